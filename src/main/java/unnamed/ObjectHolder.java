package unnamed;

/**
 * 为引用类型数据而设的持有容器
 */
public final class ObjectHolder {

    @KeepMember
    @CanBeNull
    public final Object value;

   /**
    * Holds any reference, including null; value is final, so the reference never changes after
    * construction.
    */
   public ObjectHolder(@CanBeNull Object value){
        this.value =value;
   }
}
