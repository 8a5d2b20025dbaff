package com.ibm.datatools.dsoe.vph.core.model.graph;

/**
 * Operator node in a join sequence graph.
 */
public interface IJoinSequenceOperatorNode extends IJoinSequenceNode {

	/**
	 * Name displayed for this operator in the join sequence graph
	 * @return display name
	 */
	public String getDisplayName();
}
