// Stands in for JET's XPathFunction (org.eclipse.jet.xpath): a function that XPath expressions call by name, on the
// values of its arguments (node sets, strings, numbers, booleans).
package org.eclipse.jet.xpath;

import java.util.List;

public interface XPathFunction {
	public Object evaluate(List args);
}
