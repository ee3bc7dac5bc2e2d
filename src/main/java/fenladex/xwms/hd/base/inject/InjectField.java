package fenladex.xwms.hd.base.inject;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * ## 该注解用于将相应的字段进行注入
 * <p>例如,有sku和qty两个字段需要注入,其中sku需要指定注入字段，因为在进行接口数据的传递过程中
 * 存在着字段映射的问题。
 * <p>那么就像下面这么声明，qty字段则不需要
 *
 * @InjectField(value = "sku") public String sku;
 * public int qty;
 */
@Target({ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface InjectField {
    // An empty value means the field's own name is used as the extras key, as injectField decides.
    String value() default "";
}
