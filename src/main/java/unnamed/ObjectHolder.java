package unnamed;

import androidx.annotation.Keep;

/**
 * 为引用类型数据而设的持有容器
 */
public final class ObjectHolder {

    @Keep
    @Nullable2
    public final Object value;

   /**
    * Holds any reference, including null; value is final, so the reference never changes after
    * construction.
    */
   public ObjectHolder(@Nullable2 Object value){
        this.value =value;
   }
}
