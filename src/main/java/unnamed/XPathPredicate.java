/*
 * Attribute expression that prints inside square brackets and hands itself to a visitor through
 * accept.
 */
package unnamed;

import com.hp.hpl.sparta.xpath.XPathException;

public class XPathPredicate extends AttributeExpression {
   public XPathPredicate(String text) {
      super(text);
   }

   public void accept(ExpressionVisitor visitor) throws XPathException {
      visitor.visit(this);
   }

   public String toString() {
      return "[" + super.toString() + "]";
   }
}
