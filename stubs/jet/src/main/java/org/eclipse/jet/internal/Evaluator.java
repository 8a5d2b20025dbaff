// Part of the stand-in for the JET runtime (org.eclipse.jet): XPath expressions of tag attributes evaluated
// by the JDK's XPath on the context's document, $name read from the context's variables.
package org.eclipse.jet.internal;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.namespace.QName;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.eclipse.jet.JET2Context;
import org.eclipse.jet.taglib.JET2TagException;
import org.eclipse.jet.xpath.XPathUtil;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class Evaluator {

	private static final XPathFactory FACTORY = XPathFactory.newInstance();

	private static final Pattern EMBEDDED = Pattern.compile("\\{([^}]*)\\}"); //$NON-NLS-1$

	private final JET2Context context;
	private final XPath xpath;

	public Evaluator(final JET2Context context) {
		this.context = context;
		this.xpath = FACTORY.newXPath();
		xpath.setXPathVariableResolver((QName name) -> {
			Object value = context.getVariable(name.getLocalPart());
			// the JDK's XPath takes a node set as a NodeList only (a DOM element is one too, of its children)
			if (value instanceof Node) {
				final Node node = (Node) value;
				return new NodeList() {
					public Node item(int index) {
						return index == 0 ? node : null;
					}

					public int getLength() {
						return 1;
					}
				};
			}
			return value;
		});
	}

	/** The nodes the expression selects; when it gives no node set, its string (or number, or boolean) value. */
	public Object select(String expression) {
		try {
			return (NodeList) xpath.evaluate(expression, context.getSource(), XPathConstants.NODESET);
		} catch (XPathExpressionException notNodes) {
			return evaluate(expression, XPathConstants.STRING);
		}
	}

	public NodeList nodes(String expression) {
		Object value = select(expression);
		if (value instanceof NodeList)
			return (NodeList) value;
		throw new JET2TagException("not a node set: " + expression); //$NON-NLS-1$
	}

	public boolean test(String expression) {
		return ((Boolean) evaluate(expression, XPathConstants.BOOLEAN)).booleanValue();
	}

	public String string(String expression) {
		return XPathUtil.xpathString(select(expression));
	}

	/** The attribute text with each {expression} in it replaced by its string value. */
	public String embedded(String text) {
		if (text == null)
			return null;
		Matcher m = EMBEDDED.matcher(text);
		StringBuffer result = new StringBuffer();
		while (m.find())
			m.appendReplacement(result, Matcher.quoteReplacement(string(m.group(1))));
		m.appendTail(result);
		return result.toString();
	}

	private Object evaluate(String expression, QName type) {
		try {
			return xpath.evaluate(expression, context.getSource(), type);
		} catch (XPathExpressionException e) {
			throw new JET2TagException(expression + ": " + e.getMessage(), e); //$NON-NLS-1$
		}
	}
}
