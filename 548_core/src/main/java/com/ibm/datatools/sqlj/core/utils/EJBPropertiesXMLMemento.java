package com.ibm.datatools.sqlj.core.utils;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * An element of an EJB project's deploy properties (.settings/.webspheredeploy): its child
 * elements by name and its attributes as strings.
 */
public class EJBPropertiesXMLMemento {

	private final Element element;

	private EJBPropertiesXMLMemento(Element element) {
		this.element = element;
	}

	/** The document element of the XML read from the stream (closed here). */
	public static EJBPropertiesXMLMemento loadMemento(InputStream in) throws CoreException {
		try {
			try {
				return new EJBPropertiesXMLMemento(DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement());
			} finally {
				in.close();
			}
		} catch (Exception e) {
			throw new CoreException(new Status(IStatus.ERROR, "com.ibm.datatools.sqlj.core", e.getMessage(), e)); //$NON-NLS-1$
		}
	}

	/** The first child element of the name, or null. */
	public EJBPropertiesXMLMemento getChild(String name) {
		for (Node n = element.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element && name.equals(n.getNodeName())) {
				return new EJBPropertiesXMLMemento((Element) n);
			}
		}
		return null;
	}

	/** The attribute of the name, or null when the element has none. */
	public String getString(String name) {
		return element.hasAttribute(name) ? element.getAttribute(name) : null;
	}
}
