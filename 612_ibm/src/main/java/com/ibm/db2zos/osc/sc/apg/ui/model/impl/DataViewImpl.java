package com.ibm.db2zos.osc.sc.apg.ui.model.impl;

import java.util.ArrayList;
import java.util.List;

import com.ibm.db2zos.osc.sc.apg.ui.model.api.DataView;

/**
 * A view of a descriptor's data (label, tooltip or all): the ordered data ids it shows.
 */
public class DataViewImpl implements DataView {

	private String id;
	private String type;
	private final List<DataSeqImpl> dataSeqs = new ArrayList<DataSeqImpl>();

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public List getDataSeqs() {
		return dataSeqs;
	}

	public void addDataSeq(DataSeqImpl dataSeq) {
		dataSeqs.add(dataSeq);
	}
}
