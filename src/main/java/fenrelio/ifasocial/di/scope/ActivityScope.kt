/*
 * Declares a javax.inject scope annotation that is kept at runtime and documented.
 */
package fenrelio.ifasocial.di.scope

import java.lang.annotation.Documented
import javax.inject.Scope
import kotlin.annotation.MustBeDocumented

@Scope
@Documented
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class ActivityScope
