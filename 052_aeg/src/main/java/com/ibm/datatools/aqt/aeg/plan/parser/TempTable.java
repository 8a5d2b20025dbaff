/*
 * Holds a temp table's id, the plan node that feeds it and its append flag; stream-append parsing
 * attaches only predecessor nodes whose flag equals 1.
 */
package com.ibm.datatools.aqt.aeg.plan.parser;

import com.ibm.datatools.aqt.aeg.model.AegNode;

public class TempTable {
	private long id;
	private AegNode predecessorNode;
	private byte append;

	public TempTable(final long id, final AegNode predecessorNode, final byte append) {
		this.id = id;
		this.predecessorNode = predecessorNode;
		this.append = append;
	}

	public long getId() {
		return id;
	}

	public AegNode getPredecessorNode() {
		return predecessorNode;
	}

	public byte getAppend() {
		return append;
	}
}
