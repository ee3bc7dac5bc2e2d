/*
 * Meta-annotation, usable only on annotation types, whose value names a Kotlin AnnotationRetention
 * for the annotation it marks. It is itself kept at runtime, and its value defaults to RUNTIME.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.AnnotationTarget;

/**
 * 在用于标记注解的注解上，将可以用于表明目标注解的保留性。
 */
@kotlin.annotation.Target(allowedTargets = AnnotationTarget.ANNOTATION_CLASS)
@Retention(value = RetentionPolicy.RUNTIME)
@Target(value = {ElementType.ANNOTATION_TYPE})
public @interface RetentionOverride {
    AnnotationRetention value() default AnnotationRetention.RUNTIME;
}
