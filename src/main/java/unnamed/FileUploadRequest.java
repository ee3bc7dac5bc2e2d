/*
 * Builds a multipart upload on top of FluentRequest. addFile collects files in order, and
 * buildRequest turns them into the body before handing over to the parent, which then sends a POST
 * with any parameters in the query string.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/** Uploads files as one multipart/form-data POST to url; each goes as part "file", named by buildKey. */
public class FileUploadRequest extends FluentRequest<FileUploadRequest> {

    private final List<File> files = new ArrayList<>();

    public FileUploadRequest(String url) {
        this.url = url;
    }

    /** The name the file is stored under; the file's own name unless a subclass decides. */
    public String buildKey(String name) {
        return name;
    }

    public FileUploadRequest addFile(File file) {
        files.add(file);
        return this;
    }

    @Override
    public Request buildRequest() throws Throwable {
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (File file : files) {
            // Every part uses the same field name, so the server receives the files as repeated
            // values of one field, in the order they were added.
            multipart.addFormDataPart("file", buildKey(file.getName()),
                    RequestBody.create(file, MediaType.parse("application/octet-stream")));
        }
        // Setting body makes the parent take its explicit-body branch, so this request is always a
        // POST whatever method holds.
        body = multipart.build();
        return super.buildRequest();
    }
}
