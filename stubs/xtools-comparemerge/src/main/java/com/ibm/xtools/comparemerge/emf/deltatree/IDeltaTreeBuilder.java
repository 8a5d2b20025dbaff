// Stand-in for com.ibm.xtools.comparemerge.emf.deltatree.IDeltaTreeBuilder of the compare-merge framework (another
// product, not served): one way of showing a contributor's deltas as a tree.
package com.ibm.xtools.comparemerge.emf.deltatree;

import java.util.List;

public interface IDeltaTreeBuilder {

	String getID();

	String getDisplayName();

	/** The tree's top nodes (EmfStructureNode) for the deltas, leaving out those the filters hide. */
	List buildTree(List deltas, IDeltaTreeFilter[] filters, IDeltaTreeContext context);
}
