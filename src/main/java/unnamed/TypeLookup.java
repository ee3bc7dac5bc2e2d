package unnamed;

@SinceKotlin(
   version = "1.1"
)
public interface TypeLookup extends LookupBase {
   @Nullable2
   LookupEntry get(@NonNull2 String name);
}
