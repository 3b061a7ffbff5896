package unnamed;

/** Base of the JSON beans whose @JSONField names AnnotatedFieldFilter keeps. */
public class BaseBean {
}
