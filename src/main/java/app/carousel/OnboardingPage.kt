package app.carousel

/**
 * The My Day tip cards; each has a flag in carousel.CarouselData.
 */
enum class OnboardingPage {
    Activity,
    Calendar,
    Notification,
    Plan,
    Widgets,
}
