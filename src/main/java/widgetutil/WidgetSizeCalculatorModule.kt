package widgetutil


class WidgetSizeCalculatorModule {
    /**
     * Creates a new WidgetSizeCalculator on every call.
     */
    fun provideWidgetSizeCalculator(): WidgetSizeCalculator = WidgetSizeCalculator()
}
