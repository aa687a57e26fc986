package common;

import net.base.BaseRequest;

/**
 * A request with no fields of its own, for endpoints that need only the common fields.
 */
public class EmptyRequest extends BaseRequest {
}
