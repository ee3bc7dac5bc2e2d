/*
 * Reports a batch outcome through one of two methods; both carry the request list, and failure
 * also adds an error message.
 */
package unnamed;

import java.util.List;

/** Result of HttpClientHolder.send: the requests that came back failed or were not sent. */
public abstract class BatchCallback<T> {

    public abstract void onSuccess(List<FluentRequest<T>> results);

    public abstract void onFailure(String error, List<FluentRequest<T>> results);
}
