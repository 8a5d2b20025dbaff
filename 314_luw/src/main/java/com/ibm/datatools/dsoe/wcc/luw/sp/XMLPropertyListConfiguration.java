package com.ibm.datatools.dsoe.wcc.luw.sp;

import java.io.StringReader;
import java.util.Iterator;
import java.util.Properties;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * Reads the explain procedure's input, a property list XML: the first dict of key elements each
 * followed by its string or integer value.
 */
public class XMLPropertyListConfiguration {

	private final Properties data = new Properties();

	/** Reads the keys and values; a key without a value, or a value of another type, is refused. */
	public void load(StringReader input) throws ConfigurationException {
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			Element dict = (Element) factory.newDocumentBuilder().parse(new InputSource(input))
					.getDocumentElement().getElementsByTagName("dict").item(0);
			NodeList keys = dict.getElementsByTagName("key");
			for (int i = 0; i < keys.getLength(); i++) {
				Node value = keys.item(i).getNextSibling();
				while (value.getNodeType() != Node.ELEMENT_NODE) {
					value = value.getNextSibling();
				}
				String text = value.getTextContent() == null ? "" : value.getTextContent().trim();
				Object o;
				if (value.getNodeName().equals("integer")) {
					o = Integer.valueOf(text);
				} else if (value.getNodeName().equals("string")) {
					o = text;
				} else {
					throw new ConfigurationException("88010101");
				}
				data.put(keys.item(i).getTextContent().trim(), o);
			}
		} catch (ConfigurationException e) {
			throw e;
		} catch (Exception e) {
			throw new ConfigurationException("88010101");
		}
	}

	public Iterator getKeys() {
		return data.keySet().iterator();
	}

	public Object getProperty(Object key) {
		return data.get(key);
	}
}
