/*
 * A Table that also carries a processed flag, false at construction and changed only through
 * setProcessed.
 */
package com.ibm.datatools.dsoe.sw.zos.impl;

class MQT extends Table {
	private boolean processed;

	MQT(String creator, String name) {
		super(creator, name);
	}

	MQT() {
		super();
	}

	/*@ pure @*/boolean isProcessed() {
		return processed;
	}

	void setProcessed(boolean processed) {
		this.processed = processed;
	}
}
