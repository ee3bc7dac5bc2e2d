/*
 * Wraps one nullable object reference in a holder whose final field cannot be reassigned.
 */
package unnamed;

import androidx.annotation.Nullable;

import androidx.annotation.Keep;

/**
 * 为引用类型数据而设的持有容器
 */
public final class ObjectHolder {

    @Keep
    @Nullable
    public final Object value;

   public ObjectHolder(@Nullable Object value){
        this.value =value;
   }
}
