/*
 * Plan node for a subquery with inherited row count and size, named SUBQUERY; it does not declare
 * IAegCostProviderNode.
 */
package com.ibm.datatools.aqt.aeg.model;

public class AegSubQueryNode extends AegRowCountAndSizeProviderNodeW1c {
	private static final String COPYRIGHT = Copyright.COPYRIGHT;

	public AegSubQueryNode() {
		super();
		setName("SUBQUERY"); //$NON-NLS-1$
	}

	@Override
	public void accept(IAegNodeVisitor visitor) {
		visitor.visit(this);
	}

}
