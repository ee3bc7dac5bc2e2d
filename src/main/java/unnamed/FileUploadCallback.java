/*
 * Receives one upload's outcome: both names on success, the file on failure.
 */
package unnamed;

import java.io.File;

/**
 * Outcome of uploading one file.
 */
public interface FileUploadCallback {
    void onSuccess(String oldName, String newName);

    void onFailure(File file);
}
