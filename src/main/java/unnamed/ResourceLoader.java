/*
 * Opens a named class-path resource relative to this class, wrapped in a buffered stream.
 */
package unnamed;

import java.io.BufferedInputStream;

public class ResourceLoader {

    public static BufferedInputStream openResource(String resName) {
        return new BufferedInputStream(ResourceLoader.class.getResourceAsStream(resName));
    }

}
