package com.ibm.datatools.dsoe.workflow.ui.api;

import java.sql.Timestamp;
import java.util.HashSet;
import java.util.Set;

import com.ibm.datatools.dsoe.wia.common.CommonIndex;
import com.ibm.datatools.dsoe.wia.common.WIATable;

/**
 * What the user had selected in the index advisor's review when it was closed: the tables and the
 * indexes, each by "creator.name", with the begin time of the analysis they belong to. The review
 * of the same analysis (same begin time) restores that selection when it is opened again.
 */
public class PreviousWIASelectedObjects {

	public Timestamp beginTime;

	private Set<String> selectedTable = new HashSet<String>();

	private Set<String> selectedIndex = new HashSet<String>();

	public PreviousWIASelectedObjects(Timestamp beginTime, Object[] selTables, Object[] selectedData) {
		this.beginTime = beginTime;
		if (selTables != null)
			for (Object obj : selTables)
				if (obj instanceof WIATable)
					selectedTable.add(((WIATable) obj).getCreator() + "." + ((WIATable) obj).getName());
		if (selectedData != null)
			for (Object obj : selectedData)
				if (obj instanceof CommonIndex)
					selectedIndex.add(((CommonIndex) obj).getCreator() + "." + ((CommonIndex) obj).getName());
	}

	public Set<String> getSelectedTable() {
		return selectedTable;
	}

	public Set<String> getSelectedIndex() {
		return selectedIndex;
	}
}
