package com.ibm.db2zos.osc.sc.apg.ui.model.impl;

import java.util.ArrayList;
import java.util.List;

import com.ibm.db2zos.osc.sc.apg.ui.model.api.DataTitle;

/**
 * The column titles of a descriptor's data: the name column's title and the value columns' titles.
 */
public class DataTitleImpl implements DataTitle {

	private String nameTitle;
	private final List<String> titleValues = new ArrayList<String>();

	public String getNameTitle() {
		return nameTitle;
	}

	public void setNameTitle(String nameTitle) {
		this.nameTitle = nameTitle;
	}

	public List getTitleValues() {
		return titleValues;
	}

	public void addTitleValue(String value) {
		titleValues.add(value);
	}
}
