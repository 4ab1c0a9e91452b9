package fenrelio.ifasocial.base

/**
 * A presenter reaches its screen only between viewActive and viewInactive.
 */
interface IBasePresenter<V : IBaseView> {
    fun viewActive(view: V)
    fun viewInactive()
}
