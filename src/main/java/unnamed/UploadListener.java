/*
 * A caller hears of a batch upload twice: onStart, then onFinish with the failed files and the
 * uploaded names together.
 */
package unnamed;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * Progress of one batch upload, reported on the main thread.
 */
public interface UploadListener {
    void onStart();

    /**
     * failed: files not uploaded; uploaded: stored name of each uploaded file, by local file name.
     */
    void onFinish(List<File> failed, Map<String, String> uploaded);
}
