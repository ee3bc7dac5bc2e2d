/*
 * Serializable tree node of public fields; itemList holds children and, like params, starts null
 * while strings start empty.
 */
package fenladex.xwms.hd.entity;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class MenusItem implements Serializable {
    public String action = "";
    public List<MenusItem> itemList;
    public String name = "";
    public String parent = "";
    public Map<String, Object> params = null;
    public String id = "";
}
