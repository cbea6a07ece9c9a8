package app.ui.checklist

/**
 * What a save-changes dialog layout calls: confirm saves, dismiss closes.
 */
interface DialogViewModel {
    fun confirm()

    fun dismiss()
}
