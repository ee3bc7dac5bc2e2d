/*
 * Bundles a loosely typed result with an okhttp Response, a message and a Throwable, each set
 * through setters that return this for chaining.
 */
package fenladex.xwms.hd.entity;

import okhttp3.Response;

import unnamed.BaseEntity;

public class EntityWrapper extends BaseEntity {
    private Object entity;
    private String msg;
    private Response response;
    private Throwable throwable;

    public <T> T getEntity() {
        // Unchecked cast: a wrong T fails with ClassCastException where the caller uses the value,
        // not here.
        return (T) entity;
    }

    public String getMsg() {
        return msg;
    }

    public Response getResponse() {
        return response;
    }

    public Throwable getThrowable() {
        return throwable;
    }

    public EntityWrapper setEntity(Object entity) {
        this.entity = entity;
        return this;
    }

    public EntityWrapper setMsg(String msg) {
        this.msg = msg;
        return this;
    }

    public EntityWrapper setResponse(Response response) {
        this.response = response;
        return this;
    }

    public EntityWrapper setThrowable(Throwable throwable) {
        this.throwable = throwable;
        // Overwrites msg from the throwable, which must be non-null; a later setMsg call replaces
        // this message again.
        this.msg = throwable.getMessage();
        return this;
    }
}
