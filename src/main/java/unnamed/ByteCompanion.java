/*
 * Holds the byte range and width as constants and one shared INSTANCE. The two empty static
 * methods exist only to carry the SinceKotlin annotation.
 */
package unnamed;

import androidx.annotation.NonNull;

import kotlin.SinceKotlin;

public final class ByteCompanion {
  public static final byte MIN_VALUE = -128;
  public static final byte MAX_VALUE = 127;
  public static final int SIZE_BYTES = 1;
  public static final int SIZE_BITS = 8;
  @NonNull
  public static final ByteCompanion INSTANCE = new ByteCompanion();

  @SinceKotlin(
     version = "1.3"
  )
  public static void checkVersionLegacy() {
  }

  @SinceKotlin(
     version = "1.3"
  )
  public static void checkVersion() {
  }
}
