/*
 * Holds the rows and byte size predicted for a limit operator, together with the node that was on
 * top of the parser's stack when they were read.
 */
package com.ibm.datatools.aqt.aeg.plan.parser;

import com.ibm.datatools.aqt.aeg.model.AegNode;

public class LimitNode {
	private double rows = -1.0;
	
	private double size = -1.0;
	
	private AegNode predecessorNode;
	
	public LimitNode(double rows, double size, AegNode node) {
		this.rows = rows;
		this.size = size;
		this.predecessorNode = node;
	}
	
	public double getRows() {
		return rows;
	}

	public double getSize() {
		return size;
	}

	public AegNode getPredecessorNode() {
		return predecessorNode;
	}
}
