package com.ibm.db2zos.osc.sc.apg.ui.model.impl;

import java.util.ArrayList;
import java.util.List;

import com.ibm.db2zos.osc.sc.apg.ui.model.api.Source;
import com.ibm.db2zos.osc.sc.apg.ui.model.api.SourceType;

/**
 * The source an access plan graph document was explained from: a single query or a script, with its query texts.
 */
public class SourceImpl implements Source {

	private SourceType type;
	private String name;
	private final List<String> queryList = new ArrayList<String>();

	public SourceType getType() {
		return type;
	}

	public void setType(SourceType type) {
		this.type = type;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public List getQueryList() {
		return queryList;
	}

	public void addQuery(String query) {
		queryList.add(query);
	}
}
