/*
 * Declares an annotation holding an expression string and the classes it needs imported. Its empty
 * target list allows it only as a member value inside other annotations, and it is retained in
 * class files only.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.annotation.AnnotationRetention;

@ClassTargetAnnotation
@RetentionOverride(AnnotationRetention.BINARY)
@kotlin.annotation.Target(allowedTargets = {})
@Documented
@Retention(RetentionPolicy.CLASS)
@Target({})
public @interface ImportedExpression {
    /**
     * 需要导入的类。
     */
    String[] imports();

    /**
     * 表达式
     */
    String expression();
}
