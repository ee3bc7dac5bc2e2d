/*
 * Pairs a path with a way to open an input stream on it.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public interface ContentSource {
    String getPath();

    InputStream open() throws IOException;
}
