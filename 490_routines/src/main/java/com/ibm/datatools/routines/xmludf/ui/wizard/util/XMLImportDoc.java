package com.ibm.datatools.routines.xmludf.ui.wizard.util;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

import com.ibm.datatools.routines.xmludf.ui.wizard.XMLUdfCreateWizard;

/**
 * A sample XML document read by the XML table function wizard's document page: the elements that can be
 * taken as the table (absolute XPaths of elements with a repeating child element), for each table its
 * row elements (the repeating children's names, relative XPaths) and the column paths of its first row
 * (the row's attributes as "@name" and its leaf elements, relative to the row), which the column dialog
 * offers one by one. A document with no repeating element gives its root as the table and the root's
 * children as rows. Written from its caller (XMLUdfCreatePageDocDesc); it was in no part.
 */
public class XMLImportDoc {

	private final ArrayList<String> tablePaths = new ArrayList<String>();
	private final ArrayList<ArrayList<String>> rowElements = new ArrayList<ArrayList<String>>();
	private final ArrayList<ArrayList<String>> columnElements = new ArrayList<ArrayList<String>>();

	/** Reads the document: 0, or -1 when it can't be read or parsed or has no element to take as rows. */
	public int buildTableFromDoc(String fileLocation, XMLUdfCreateWizard wizard) {
		tablePaths.clear();
		rowElements.clear();
		columnElements.clear();
		Element root;
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
			factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true); //$NON-NLS-1$
			DocumentBuilder builder = factory.newDocumentBuilder();
			root = builder.parse(new File(fileLocation.trim())).getDocumentElement();
		} catch (Exception e) {
			return -1;
		}
		collectTables(root, "/" + root.getNodeName()); //$NON-NLS-1$
		if (tablePaths.isEmpty()) {
			Map<String, Element> children = firstChildrenByName(root);
			if (children.isEmpty()) {
				return -1;
			}
			addTable("/" + root.getNodeName(), children, children.keySet()); //$NON-NLS-1$
		}
		return 0;
	}

	private void collectTables(Element element, String path) {
		Map<String, Integer> counts = new LinkedHashMap<String, Integer>();
		for (Node n = element.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n.getNodeType() == Node.ELEMENT_NODE) {
				Integer c = counts.get(n.getNodeName());
				counts.put(n.getNodeName(), c == null ? 1 : c + 1);
			}
		}
		Set<String> repeated = new LinkedHashSet<String>();
		for (Map.Entry<String, Integer> e : counts.entrySet()) {
			if (e.getValue() > 1) {
				repeated.add(e.getKey());
			}
		}
		if (!repeated.isEmpty() && !tablePaths.contains(path)) {
			addTable(path, firstChildrenByName(element), repeated);
		}
		Set<String> visited = new LinkedHashSet<String>();
		for (Node n = element.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n.getNodeType() == Node.ELEMENT_NODE && visited.add(n.getNodeName())) {
				collectTables((Element) n, path + "/" + n.getNodeName()); //$NON-NLS-1$
			}
		}
	}

	private void addTable(String path, Map<String, Element> firstChildren, Set<String> rows) {
		tablePaths.add(path);
		rowElements.add(new ArrayList<String>(rows));
		ArrayList<String> columns = new ArrayList<String>();
		Element firstRow = firstChildren.get(rows.iterator().next());
		collectColumns(firstRow, "", columns); //$NON-NLS-1$
		columnElements.add(columns);
	}

	private static Map<String, Element> firstChildrenByName(Element element) {
		Map<String, Element> children = new LinkedHashMap<String, Element>();
		for (Node n = element.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n.getNodeType() == Node.ELEMENT_NODE && !children.containsKey(n.getNodeName())) {
				children.put(n.getNodeName(), (Element) n);
			}
		}
		return children;
	}

	private static void collectColumns(Element element, String prefix, ArrayList<String> columns) {
		NamedNodeMap attributes = element.getAttributes();
		for (int i = 0; i < attributes.getLength(); i++) {
			String name = attributes.item(i).getNodeName();
			if (!name.startsWith("xmlns")) { //$NON-NLS-1$
				add(columns, prefix + "@" + name); //$NON-NLS-1$
			}
		}
		Map<String, Element> children = firstChildrenByName(element);
		for (Element child : children.values()) {
			String path = prefix + child.getNodeName();
			if (firstChildrenByName(child).isEmpty()) {
				add(columns, path);
				NamedNodeMap childAttributes = child.getAttributes();
				for (int i = 0; i < childAttributes.getLength(); i++) {
					add(columns, path + "/@" + childAttributes.item(i).getNodeName()); //$NON-NLS-1$
				}
			} else {
				collectColumns(child, path + "/", columns); //$NON-NLS-1$
			}
		}
	}

	private static void add(ArrayList<String> columns, String path) {
		if (!columns.contains(path)) {
			columns.add(path);
		}
	}

	/** The absolute XPaths of the elements that can be taken as the table, in document order. */
	public ArrayList getTablePaths() {
		return tablePaths;
	}

	/** The row elements of the table at the index (relative XPaths), or null. */
	public ArrayList getRowElementsFor(int tableIndex) {
		return tableIndex >= 0 && tableIndex < rowElements.size() ? rowElements.get(tableIndex) : null;
	}

	/** The column paths of the first row of the table at the index, relative to the row, or null. */
	public ArrayList getColumnElementsFor(int tableIndex) {
		return tableIndex >= 0 && tableIndex < columnElements.size() ? columnElements.get(tableIndex) : null;
	}
}
