/*
 * XPath step for the parent axis, printed as "..": a shared, non-absolute instance that dispatches
 * to the visitor's visitParent.
 */
package unnamed;

import com.hp.hpl.sparta.xpath.XPathException;

public class ParentStep extends XPathStep {
    public static final ParentStep INSTANCE = new ParentStep();

    @Override
    public void accept(XPathVisitor visitor) throws XPathException {
        visitor.visitParent(this);
    }

    @Override
    public boolean isAbsolute() {
        return false;
    }

    @Override
    public String toString() {
        return "..";
    }
}
