/*
 * Declares a javax.inject qualifier annotation, kept at runtime, for telling apart bindings of one
 * type.
 */
package fenrelio.ifasocial.di.scope

import java.lang.annotation.Documented
import javax.inject.Qualifier
import kotlin.annotation.MustBeDocumented

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
@MustBeDocumented
@Documented
annotation class OnDestroy
