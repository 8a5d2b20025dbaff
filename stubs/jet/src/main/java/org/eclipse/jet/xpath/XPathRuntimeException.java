// Stands in for JET's XPathRuntimeException (org.eclipse.jet.xpath): an XPath expression failed while evaluated
// (a function given arguments it does not take).
package org.eclipse.jet.xpath;

public class XPathRuntimeException extends RuntimeException {
	private static final long serialVersionUID = 1L;

	public XPathRuntimeException(String message) {
		super(message);
	}
}
