package com.ibm.datatools.sqlj.customize.script;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * The attributes of an SQLJ customize configuration as its launch configuration file holds them
 * (&lt;stringAttribute key= value=/&gt;, &lt;booleanAttribute .../&gt;, &lt;listAttribute key=&gt;&lt;listEntry value=/&gt;...),
 * read by the customize script outside the workbench.
 */
public class CustomizeConfigurationInfo {

	private final Map<String, String> strings = new HashMap<String, String>();
	private final Map<String, List<String>> lists = new HashMap<String, List<String>>();

	/** Reads the attributes under the configuration's root element. */
	public void initializeFromXML(Element root) {
		NodeList children = root.getChildNodes();
		for (int i = 0; i < children.getLength(); i++) {
			Node node = children.item(i);
			if (node.getNodeType() != Node.ELEMENT_NODE)
				continue;
			Element element = (Element) node;
			String key = element.getAttribute("key"); //$NON-NLS-1$
			if ("listAttribute".equals(element.getNodeName())) { //$NON-NLS-1$
				List<String> entries = new ArrayList<String>();
				NodeList items = element.getElementsByTagName("listEntry"); //$NON-NLS-1$
				for (int j = 0; j < items.getLength(); j++) {
					entries.add(((Element) items.item(j)).getAttribute("value")); //$NON-NLS-1$
				}
				lists.put(key, entries);
			} else if (element.hasAttribute("value")) { //$NON-NLS-1$
				strings.put(key, element.getAttribute("value")); //$NON-NLS-1$
			}
		}
	}

	/** The value of a string (or boolean, integer) attribute, or the default when the configuration has none. */
	public String getStringAttribute(String key, String defaultValue) {
		return strings.containsKey(key) ? strings.get(key) : defaultValue;
	}

	/** The entries of a list attribute, or the default when the configuration has none. */
	public List getListAttribute(String key, List defaultValue) {
		return lists.containsKey(key) ? lists.get(key) : defaultValue;
	}
}
