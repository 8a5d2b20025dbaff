package com.ibm.datatools.logical.util;

import java.io.InputStream;

import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Finds whether a logical model file holds an attribute reference to a group attribute, without
 * loading the model (see {@link DomainSAXParser}): an attribute reference matches where its
 * reference URI is the one asked for, or where its group and attribute names end the qualified
 * name asked for.
 */
public class AttributeReferenceSAXParser {

	/** Whether the model read from the stream refers to the group attribute; the stream is closed. */
	public static boolean search(final String groupAttribute, InputStream contents) throws Exception {
		final boolean[] found = new boolean[1];
		try {
			SAXParserFactory factory = SAXParserFactory.newInstance();
			factory.setNamespaceAware(true);
			factory.newSAXParser().parse(contents, new DefaultHandler() {
				public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
					String referenceURI = attributes.getValue("referenceURI"); //$NON-NLS-1$
					String groupName = attributes.getValue("groupName"); //$NON-NLS-1$
					String attributeName = attributes.getValue("attributeName"); //$NON-NLS-1$
					if (groupAttribute.equals(referenceURI) || (groupName != null && attributeName != null
							&& (groupAttribute.equals(groupName + "/" + attributeName) //$NON-NLS-1$
									|| groupAttribute.endsWith("/" + groupName + "/" + attributeName)))) { //$NON-NLS-1$ //$NON-NLS-2$
						found[0] = true;
						throw new SAXException("found"); //$NON-NLS-1$
					}
				}
			});
		} catch (SAXException e) {
			if (!found[0]) {
				throw e;
			}
		} finally {
			contents.close();
		}
		return found[0];
	}
}
