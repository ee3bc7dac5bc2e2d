/*
 * A predicate visitor whose visit may fail with an XPathException.
 */
package unnamed;

import com.hp.hpl.sparta.xpath.XPathException;

/**
 * Visits the expressions of an XPath.
 */
public interface ExpressionVisitor {
    void visit(XPathPredicate predicate) throws XPathException;
}
