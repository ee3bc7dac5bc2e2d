/*
 * Root type for response beans; the fixed serialVersionUID keeps serialized instances readable
 * across builds whose fields stay compatible.
 */
package unnamed;

import java.io.Serializable;

/**
 * Base of the JSON beans the backend returns and the screens pass around; serializable so a bean
 * can travel in an Intent or Bundle.
 */
public class BaseEntity implements Serializable {
    private static final long serialVersionUID = 1L;
}
