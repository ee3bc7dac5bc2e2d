package fenladex.xwms.hd.base.inject;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * ## 该注解用于将相应的字段进行注入
 * <p>功能，通过菜单标识查找所启动的Activity所对应的MenuItem数据，将其params字段进行注入
 * <p>例如下面的Sample
 * @InjectPamara(key = "key",value = "testParams") public int bizType;
 * <h3>${KEY}的指定原理</h3>
 * <p>1、通过外部指定菜单标识</p>
 * <p>2、默认使用启动所指定的Action（
 * 例如，Intent i = new Intent(Intent.ACTION_XXX); startActivity(i);</p>
 */
@Target({ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface InjectPamara {

    //# 菜单标识，默认使用页面Action作为标识
    String key() default "";

    /**
     * 参数名，默认使用字段名
     */
    String value() default "";
}
