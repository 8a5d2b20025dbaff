/*
 * Base for JET XPath functions whose first argument must be a node set holding exactly one node;
 * subclasses call validateFirstArgument before they work on that node.
 */
package com.ibm.datatools.publish.core.functions;

import com.ibm.ccl.oda.emf.internal.l10n.Messages;

import java.util.List;

import org.eclipse.jet.xpath.NodeSet;
import org.eclipse.jet.xpath.XPathFunction;
import org.eclipse.jet.xpath.XPathRuntimeException;

abstract public class AbstractFunction implements XPathFunction {
	
	protected String info_type;
	
	protected NodeSet validateFirstArgument(List arguments) {
		NodeSet nodes = null;
		Object arg = arguments.get(0);
		if (arg instanceof NodeSet) {
			nodes = (NodeSet) arg;
			int i = 0;
			i = nodes.size();
			// An empty set and a set of two or more nodes both raise the same exception.
			if (i == 0 || i > 1){
				throw new XPathRuntimeException(Messages.context_invalid);
			}
			arg = arguments.get(0);
			if (arg instanceof String) {
				info_type = (String)arg;
			}
		} else {
            throw new XPathRuntimeException(Messages.context_invalid);
        }
		return nodes;
	 }



}
