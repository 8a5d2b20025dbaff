package com.ibm.datatools.diagram.internal.er.views;

import com.ibm.datatools.diagram.internal.er.views.tables.ERTableView;

/**
 * Makes the shape of a table that is neither a base table, a view nor a derived table: only its
 * name, in the table fill colour.
 */
public class ERNameView extends ERTableView {

	protected Integer getFormatFillColor() {
		return new Integer(formattingStyle.getTableFillColor());
	}
}
