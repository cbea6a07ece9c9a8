package widget


class WidgetStoreModule {
    /**
     * Creates a new WidgetStore on every call.
     */
    fun provideWidgetStore(): WidgetStore = WidgetStore()
}
