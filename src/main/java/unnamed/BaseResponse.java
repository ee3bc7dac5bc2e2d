package unnamed;
public class BaseResponse extends BaseEntity {}
