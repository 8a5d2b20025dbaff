package com.ibm.datatools.dsoe.ape.web.extender.zos;

import com.ibm.datatools.dsoe.ape.web.adaptor.model.Node;

import java.util.List;

/**
 * A rule that searches the nodes of an access plan graph.
 */
public interface ISearchRules {
	/**
	 * @return the identifiers of the nodes that the rule finds, in the nodes' order
	 */
	public List<String> search(List<Node> nodes);
}
