package com.ibm.db2zos.osc.sc.apg.ui.model.impl;

import com.ibm.db2zos.osc.sc.apg.ui.model.api.DataSeq;

/**
 * One entry of a data view: the id of a descriptor's data and its place in the view.
 */
public class DataSeqImpl implements DataSeq {

	private String dataid;
	private int order;

	public String getDataid() {
		return dataid;
	}

	public void setDataid(String dataid) {
		this.dataid = dataid;
	}

	public int getOrder() {
		return order;
	}

	public void setOrder(int order) {
		this.order = order;
	}
}
