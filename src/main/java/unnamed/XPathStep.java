/*
 * Each concrete step passes itself to its own XPathVisitor method in accept, so a visitor never
 * has to test the step's class.
 */
package unnamed;

import com.hp.hpl.sparta.xpath.XPathException;

/**
 * One step of an XPath, such as ParentStep (".."), handed to a visitor by accept.
 */
public abstract class XPathStep {
    public abstract void accept(XPathVisitor visitor) throws XPathException;

    public abstract boolean isAbsolute();
}
