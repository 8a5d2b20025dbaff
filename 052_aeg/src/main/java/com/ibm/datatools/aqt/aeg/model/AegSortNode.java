/*
 * Plan node for a sort step with inherited row count, size and cost, named SORT for display and
 * dispatched to the visitor's AegSortNode overload.
 */
package com.ibm.datatools.aqt.aeg.model;

public class AegSortNode extends AegRowCountAndSizeAndCostProviderNodeW1c implements IAegCostProviderNode {
	private static final String COPYRIGHT = Copyright.COPYRIGHT;

	public AegSortNode() {
		super();
		setName("SORT"); //$NON-NLS-1$
	}

	@Override
	public void accept(IAegNodeVisitor visitor) {
		visitor.visit(this);
	}

}
