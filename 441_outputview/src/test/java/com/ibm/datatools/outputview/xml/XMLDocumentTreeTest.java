/*
 * Parses a one-element XML string with XMLResultParser, builds an XMLDocumentTree on a throwaway
 * shell from the document and the parser's declaration, and checks the labels and nesting of the
 * tree items.
 */
package com.ibm.datatools.outputview.xml;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TreeItem;
import org.junit.jupiter.api.Test;
import org.w3c.dom.Document;

/** An XML value of a routine's result shown as a tree: the declaration at the root, then elements, attributes and text. */
class XMLDocumentTreeTest {

	@Test
	void xmlResultShownAsATree() {
		String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><order id=\"7\"><item>pen</item></order>";
		XMLResultParser parser = new XMLResultParser(xml);
		Document document = parser.parse();

		Shell shell = new Shell(Display.getDefault());
		try {
			// The declaration comes from the parser, not the Document, and becomes the text of the
			// root item.
			XMLDocumentTree tree = new XMLDocumentTree(shell, SWT.NONE, document, parser.getXMLDeclaration());
			TreeItem root = tree.getTree().getItem(0);
			assertEquals("<?xml version=\"1.0\" encoding=\"UTF-8\"?>", root.getText());
			TreeItem order = root.getItem(0);
			assertEquals("<order>", order.getText());
			// order has two children: its attribute first, then the item element; the text under
			// <item> is not checked.
			assertEquals(2, order.getItemCount());
			assertEquals("id=\"7\"", order.getItem(0).getText());
			assertEquals("<item>", order.getItem(1).getText());
		} finally {
			shell.dispose();
		}
	}
}
