/*
 * Plan node named DELETE with one child slot and visitor dispatch.
 */
package com.ibm.datatools.aqt.aeg.model;

public class AegDeleteNode extends AegNodeW1c {
	public AegDeleteNode() {
		this.setName("DELETE");
	}

	@Override
	public void accept(IAegNodeVisitor visitor) {
		visitor.visit(this);
	}
}
