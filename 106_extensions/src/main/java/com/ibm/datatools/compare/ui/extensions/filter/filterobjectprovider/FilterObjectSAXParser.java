package com.ibm.datatools.compare.ui.extensions.filter.filterobjectprovider;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Reads a list of filter objects (the object types a comparison can be limited to) from XML:
 * <pre>
 * &lt;filterObjects&gt;
 *   &lt;filterObject name="TABLE" qualifiedName="org.eclipse.datatools.modelbase.sql.tables.Table" default="true"&gt;
 *     &lt;ancestor name="SCHEMA"/&gt;
 *   &lt;/filterObject&gt;
 * &lt;/filterObjects&gt;
 * </pre>
 * An ancestor names a filter object listed before; a missing default is true.
 */
public class FilterObjectSAXParser {

	private FilterObjectSAXParser() {
	}

	/** @return the filter objects of the stream, in order */
	public static List<FilterObject> startParse(InputStream is) throws Exception {
		final List<FilterObject> result = new ArrayList<FilterObject>();
		final Map<String, FilterObject> byName = new HashMap<String, FilterObject>();
		SAXParserFactory factory = SAXParserFactory.newInstance();
		factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true); //$NON-NLS-1$
		SAXParser parser = factory.newSAXParser();
		parser.parse(is, new DefaultHandler() {
			private FilterObject current;

			public void startElement(String uri, String localName, String qName, Attributes attributes) {
				if ("filterObject".equals(qName)) { //$NON-NLS-1$
					current = new FilterObject();
					current.setName(attributes.getValue("name")); //$NON-NLS-1$
					current.setQualifiedName(attributes.getValue("qualifiedName")); //$NON-NLS-1$
					boolean status = !"false".equals(attributes.getValue("default")); //$NON-NLS-1$ //$NON-NLS-2$
					current.setDefaultStatus(status);
					current.setPersistedStatus(status);
					current.setCurrentStatus(status);
					current.setAncestors(new ArrayList<FilterObject>());
					result.add(current);
					byName.put(current.getName(), current);
				} else if ("ancestor".equals(qName) && current != null) { //$NON-NLS-1$
					FilterObject ancestor = byName.get(attributes.getValue("name")); //$NON-NLS-1$
					if (ancestor != null) {
						current.getAncestors().add(ancestor);
					}
				}
			}

			public void endElement(String uri, String localName, String qName) {
				if ("filterObject".equals(qName)) { //$NON-NLS-1$
					current = null;
				}
			}
		});
		return result;
	}
}
