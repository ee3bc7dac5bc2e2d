package unnamed;

/** The request builder the factories of OkHttpCanceller hand out; subclasses fix a path. */
public class BaseRequest extends FluentRequest<BaseRequest> {
}
