package com.ibm.datatools.javatool.plus.ui.editors.capturefile;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Tree content over a capture DOM: programSet, then package, then statement, then processedSql or
 * a cursor group.
 */
public class CaptureContentProvider implements ITreeContentProvider {

	@SuppressWarnings("unused")
	private CaptureTreeViewer captureTreeViewer = null;
	
	/**
	 * Statement type text that marks a statement as a query.
	 */
	private static String QUERY = "QUERY";

	public CaptureContentProvider(CaptureTreeViewer cTreeViewer) {
		captureTreeViewer = cTreeViewer;
	}
	
	/**
	 * ITreeContentProvider implementation. A statement gets its processedSql
	 * node as a child and, for a query with a cursor name, a group node
	 * holding the statements positioned on that cursor.
	 * 
	 */
	public Object[] getChildren(Object element) {
		ArrayList children = new ArrayList();
		if (element instanceof Element) {
			Element elem = (Element) element;
			// Handle programSet case
			if (elem.getNodeName().equals("programSet")) {
				// Searches all descendants, so packages nested at any depth are listed.
				NodeList nl = elem.getElementsByTagName("package");
				for (int i = 0; i < nl.getLength(); i++) {
					Element elemPkg = (Element) nl.item(i);
					// A package found by getElementsByTagName always has a parent, so this check
					// never drops one.
					Element statementSet = (Element) elemPkg.getParentNode();
					if (statementSet != null) {
						children.add(elemPkg);
					}
				}
			} else if (elem.getNodeName().equals("package")) {
				// Statements come from the package's parent, so sibling elements of the package
				// supply them.
				NodeList nl = ((Element) elem.getParentNode())
						.getElementsByTagName("statement");

				for (int i = 0; i < nl.getLength(); i++) {
					Element tmpElem = (Element) nl.item(i);
					if (isQuery(tmpElem)) {
						children.add(tmpElem);
					} else if (!hasCursorRelation(tmpElem)) {
						children.add(tmpElem);
					}
				}
			} else if (elem.getNodeName().equals("statement")) {
				NodeList nl = elem.getElementsByTagName("processedSql");
				if (nl.getLength() > 0) {
					Node nodeProcessedSql = nl.item(0);
					Node processedFirstChild = (Node) nodeProcessedSql
							.getFirstChild();
					// Throws if the first child's node value is null, as it is for an element
					// child.
					if (processedFirstChild != null
							&& !processedFirstChild.getNodeValue().equals("")) {
						children.add(nodeProcessedSql);
					}
				}

				if (isQuery(elem)) {
					NodeList attList = elem
							.getElementsByTagName("statementAttributes");

					if (attList.getLength() > 0) {
						Element stmtAtt = (Element) attList.item(0);

						String strCursorName = stmtAtt
								.getAttribute("cursorName");

						if (strCursorName != null && !strCursorName.equals("")) {
							List<Element> lst = getCursorRelatedStmts(strCursorName,
									elem);
							if (!lst.isEmpty()) {
								// Added only when some statement uses the cursor, so a query with
								// no positioned updates gets no empty folder.
								children.add(new FolderGroupNode(lst));
							}
						}
					}
				}
			}
		} else if (element instanceof FolderGroupNode) {
			FolderGroupNode node = (FolderGroupNode) element;
			Iterator<Element> it = node.getChildNodes().iterator();
			while (it.hasNext()) {
				children.add(it.next());
			}
		}

		return children.toArray();
	}

	/**
	 * Tree-only node that holds the statements positioned on one cursor.
	 */
	protected class FolderGroupNode {
		List<Element> list = null;

		public FolderGroupNode(List<Element> lst) {
			list = lst;
		}

		public List<Element> getChildNodes() {
			return list;
		}
	}

	public Object getParent(Object element) {

		// The parent is not tracked, so null is returned.

		return null;
	}

	public boolean hasChildren(Object element) {
		// Builds the full child list just to test it, so every expansion check walks the DOM.
		if (getChildren(element).length > 0) {
			return true;
		}
		return false;
	}

	/**
	 * ITreeContentProvider implementation. Used by the tree viewer to get the
	 * top-level nodes to display.
	 * 
	 */
	public Object[] getElements(Object element) {

		return getChildren(element);

	}

	public void dispose() {

	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {

	}

	/**
	 * Return the statements that must be grouped under the cursorName specified
	 * in the first parameter, i.e. the statements whose positionedUpdateCursor
	 * attribute names that cursor.
	 * 
	 */
	public List<Element> getCursorRelatedStmts(String cursorName, Element stmtElement) {

		List<Element> lst = new ArrayList<>();

		// Two levels up is expected to be the element holding all statements of this set.
		Element root = (Element) stmtElement.getParentNode().getParentNode();
		NodeList nl = root.getElementsByTagName("statementAttributes");
		for (int i = 0; i < nl.getLength(); i++) {
			Element elem = (Element) nl.item(i);
			if (elem.hasAttribute("positionedUpdateCursor")) {
				String posCursorName = elem
						.getAttribute("positionedUpdateCursor");
				if (posCursorName != null && posCursorName.equals(cursorName)) {
					// Two levels up from the attributes element is the owning statement.
					lst.add((Element) elem.getParentNode().getParentNode());
				}
			}
		}

		return lst;
	}

	/**
	 * Return whether the statement's attributes name a positioned update
	 * cursor.
	 * 
	 */
	public boolean hasCursorRelation(Element elem) {

		boolean hasRelation = false;

		NodeList nl = elem.getElementsByTagName("statementAttributes");

		if (nl.getLength() > 0) {
			Element elemAttr = (Element) nl.item(0);
			hasRelation = elemAttr.hasAttribute("positionedUpdateCursor");
		}

		return hasRelation;
	}

	/**
	 * Return the cursor name from the statement's attributes.
	 * 
	 */
	public String getCursorName(Element elem) {

		String cursorName = "";

		Element elemAttr = (Element) elem
				.getElementsByTagName("statementAttributes").item(0);
		// Throws if the statement has no statementAttributes element; returns empty when the
		// attribute is absent.
		cursorName = elemAttr.getAttribute("cursorName");

		return cursorName;
	}

	/**
	 * Return the whether the statement is a query or not;
	 * 
	 * 
	 */
	public boolean isQuery(Element elem) {

		boolean isQuery = false;
		Element elementType = null;
		NodeList nl = elem.getElementsByTagName("statementType");
		if (nl != null && nl.getLength() > 0) {
        	elementType = (Element) nl.item(0);
			// Throws if statementType has no child node.
			String value = elementType.getFirstChild().getNodeValue();
			if (value.equals(QUERY)) {
				isQuery = true;
			}
        }

		return isQuery;
	}

}
