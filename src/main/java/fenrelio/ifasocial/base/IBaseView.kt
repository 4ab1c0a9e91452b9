package fenrelio.ifasocial.base

/**
 * What every screen offers its presenter: short messages as text or as a string resource.
 */
interface IBaseView {
    fun showToast(message: String)
    fun showToast(message: Int)
}
