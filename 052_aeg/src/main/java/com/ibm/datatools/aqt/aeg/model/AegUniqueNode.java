/*
 * Plan node for a UNIQUE step with inherited row count, size and cost, dispatched to the visitor's
 * AegUniqueNode overload.
 */
package com.ibm.datatools.aqt.aeg.model;

public class AegUniqueNode extends AegRowCountAndSizeAndCostProviderNodeW1c {
	private static final String COPYRIGHT = Copyright.COPYRIGHT;

	public AegUniqueNode() {
		super();
		setName("UNIQUE"); //$NON-NLS-1$
	}

	@Override
	public void accept(IAegNodeVisitor visitor) {
		visitor.visit(this);
	}

}
