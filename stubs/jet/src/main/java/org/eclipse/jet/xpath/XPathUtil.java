// Stands in for JET's XPathUtil (org.eclipse.jet.xpath): the XPath string and number of a variable's value.
package org.eclipse.jet.xpath;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class XPathUtil {

	/** The string value: of a node set, its first node's (empty when none); of a whole number, without decimals. */
	public static String xpathString(Object value) {
		// a DOM element is a NodeList too (of its children): nodes first
		if (value == null)
			return ""; //$NON-NLS-1$
		if (value instanceof Node) {
			String text = ((Node) value).getTextContent();
			return text == null ? "" : text; //$NON-NLS-1$
		}
		if (value instanceof NodeList) {
			NodeList nodes = (NodeList) value;
			return nodes.getLength() == 0 ? "" : xpathString(nodes.item(0)); //$NON-NLS-1$
		}
		if (value instanceof Number) {
			double d = ((Number) value).doubleValue();
			if (d == Math.rint(d) && !Double.isInfinite(d))
				return Long.toString((long) d);
			return Double.toString(d);
		}
		return value.toString();
	}

	/** The number value: of a string (or node set) that is no number, NaN; of a boolean, 1 or 0. */
	public static double xpathNumber(Object value) {
		if (value instanceof Number)
			return ((Number) value).doubleValue();
		if (value instanceof Boolean)
			return ((Boolean) value).booleanValue() ? 1 : 0;
		try {
			return Double.parseDouble(xpathString(value).trim());
		} catch (NumberFormatException e) {
			return Double.NaN;
		}
	}
}
