/*
 * Cancels calls in the shared client's running-call list, either all of them or only those whose
 * request tag is the very same object given, and can report whether such a tagged call is running.
 * The other static methods only start new request builders, some preset to GET, to POST, or to
 * POST with JSON.
 */
package unnamed;

import java.util.List;

public class OkHttpCanceller {


    public static void cancelByTag(Object tag) {
        // A null tag does nothing.
        if (tag == null) {
            return;
        }
        List<okhttp3.Call> registrations = HttpClientHolder.getInstance().getDispatcher().runningCalls();
        for (okhttp3.Call call : registrations) {
            // Tags are compared by identity, so an equal but distinct tag object does not match.
            if (tag == call.request().tag()) {
                call.cancel();
            }
        }
    }




    public static void cancelAll() {
        List<okhttp3.Call> registrations = HttpClientHolder.getInstance().getDispatcher().runningCalls();
        for (okhttp3.Call call : registrations) {
            call.cancel();
        }

    }


    public static RequestFactory createRequestFactory() {
        return new RequestFactory();
    }

    public static BaseRequest post() {
        return new BaseRequest().method(FluentRequest.POST);
    }

    public static BaseRequest createRequest() {
        return new BaseRequest();
    }

    public static BaseRequest createJsonRequest() {
        return new BaseRequest().method(FluentRequest.POST).json();
    }

    /**
     * Uses the same identity test as cancelByTag, and a null tag gives false.
     */
    public static boolean hasCallWithTag(Object tag) {
        if (tag == null) {
            return false;
        }
        List<okhttp3.Call> registrations = HttpClientHolder.getInstance().getDispatcher().runningCalls();
        for (okhttp3.Call call : registrations) {
            if (tag == call.request().tag()) {
                return true;
            }
        }
        return false;
    }


    public static BaseRequest get() {
        return new BaseRequest().method(FluentRequest.GET);
    }




}
