/*
 * Declares one handler per node kind (header, footer, element step, label, row, cell) so a
 * traversal can dispatch each node to its own method.
 */
package unnamed;

import com.hp.hpl.sparta.xpath.XPathException;

/**
 * 节点遍历接口，定义遍历行为
 */
public interface NodeVisitor {
    void visitHeader(HeaderNode headerNode);

    void visitFooter(FooterNode footerNode);

    /**
     * Only element visits may throw XPathException.
     */
    void visitElement(ParentStep parentStep) throws XPathException;

    void visitLabel(LabelNode labelNode);

    void visitRow(RowNode rowNode);

    void visitCell(CellNode cellNode);
}
