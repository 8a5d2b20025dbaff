package com.ibm.datatools.logical.util;

import java.io.InputStream;

import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Finds whether a logical model file uses a domain as the data type of a group attribute, without
 * loading the model (see {@link DomainSAXParser}): the attributes of the file's attribute groups
 * are matched by their data type, which names the domain by its qualified name.
 */
public class DomainReferenceSAXParser {

	/** Whether a group attribute of the model read from the stream has the domain as its type; the stream is closed. */
	public static boolean searchDomainferenceForGroupAttribute(final String domainName, InputStream contents) throws Exception {
		final boolean[] found = new boolean[1];
		try {
			SAXParserFactory factory = SAXParserFactory.newInstance();
			factory.setNamespaceAware(true);
			factory.newSAXParser().parse(contents, new DefaultHandler() {
				private int depth;

				private boolean wrapped;

				private int groupDepth = -1;

				public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
					depth++;
					if (depth == 1 && "XMI".equals(localName)) { //$NON-NLS-1$
						wrapped = true;
					} else if (depth == (wrapped ? 2 : 1)) {
						String type = attributes.getValue("http://www.w3.org/2001/XMLSchema-instance", "type"); //$NON-NLS-1$ //$NON-NLS-2$
						String cls = type != null ? type.substring(type.indexOf(':') + 1) : localName;
						groupDepth = "AttributeGroup".equals(cls) ? depth : -1; //$NON-NLS-1$
					} else if (groupDepth > 0 && depth == groupDepth + 1 && domainName.equals(attributes.getValue("dataType"))) { //$NON-NLS-1$
						found[0] = true;
						throw new SAXException("found"); //$NON-NLS-1$
					}
				}

				public void endElement(String uri, String localName, String qName) {
					depth--;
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
