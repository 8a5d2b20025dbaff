package com.ibm.datatools.dsoe.vph.joinsequence.core.model;

import java.util.List;

/** A query block of a join sequence; its children are its top nodes. */
public interface IQueryBlock extends IJoinSequenceNode {
	/** the top nodes of the block (its children) */
	List<IJoinSequenceNode> getRoots();

	/**
	 * a copy of this block in which every nested query block is replaced by its own top nodes, for
	 * showing the join sequence without query block boundaries
	 */
	IQueryBlock getHiddenQBCopy();

	/** a copy of this block whose nodes (nested blocks too) are copies, sharing their properties */
	IQueryBlock getCopy();
}
