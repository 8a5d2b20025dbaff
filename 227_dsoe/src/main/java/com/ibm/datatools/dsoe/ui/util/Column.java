package com.ibm.datatools.dsoe.ui.util;

/**
 * A column of a table being exported: its header text and its index among the table's columns as
 * they were created (the index its items' texts are read by).
 */
class Column {

	final String name;

	final int order;

	Column(String name, int order) {
		this.name = name;
		this.order = order;
	}
}
