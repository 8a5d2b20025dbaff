// Stands in for JET's NodeSet (org.eclipse.jet.xpath): the node-set value of an XPath expression, the objects it
// selected, in document order.
package org.eclipse.jet.xpath;

import java.util.Collection;

public interface NodeSet extends Collection {
}
