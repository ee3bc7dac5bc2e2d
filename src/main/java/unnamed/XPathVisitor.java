/*
 * Implementors get one call per step type through accept and may end the walk by throwing
 * XPathException.
 */
package unnamed;

import com.hp.hpl.sparta.xpath.XPathException;

/**
 * Visits the steps of an XPath.
 */
public interface XPathVisitor {
    void visitParent(ParentStep step) throws XPathException;
}
