package com.ibm.datatools.javatool.ui.util;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Reads a JPA persistence file (persistence.xml), whose persistence units the data access tools
 * capture SQL for.
 */
public class PersistenceParser {
	private final String xmlFilePath;

	public PersistenceParser(String xmlFilePath) {
		this.xmlFilePath = xmlFilePath;
	}

	/**
	 * Checks that the parsed document is a persistence file: its root element is persistence.
	 * @throws Exception when it is not
	 */
	public void NodeDetails(Document document) throws Exception {
		Element root = document.getDocumentElement();
		String name = root == null ? null : (root.getLocalName() != null ? root.getLocalName() : root.getNodeName());
		if (!"persistence".equals(name)) { //$NON-NLS-1$
			throw new Exception(xmlFilePath + " is not a JPA persistence file"); //$NON-NLS-1$
		}
	}
}
