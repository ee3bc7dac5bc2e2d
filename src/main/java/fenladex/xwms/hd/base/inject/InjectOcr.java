/*
 * Declares a method annotation with no attributes, kept at runtime so reflection can detect it.
 */
package fenladex.xwms.hd.base.inject;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface InjectOcr {
}
