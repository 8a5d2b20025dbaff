package com.ibm.datatools.adm.expertassistant.ui.db2.luw.purescale;

import com.ibm.db.models.db2.luw.LUWMember;

import java.util.Comparator;

/**
 * Orders the cluster nodes by the column last clicked (id, host, port, state or type); the same
 * column again reverses the order. The check box column keeps the order.
 */
public class LUWPureScaleTableColumnComparator implements Comparator<LUWMember> {

	private int columnIndex = 0;
	private boolean descending = false;

	public void setColumn(int column) {
		if (column == columnIndex) {
			descending = !descending;
		} else {
			columnIndex = column;
			descending = false;
		}
	}

	public int compare(LUWMember n1, LUWMember n2) {
		int rc;
		switch (columnIndex) {
		case 1:
			rc = Integer.compare(n1.getId(), n2.getId());
			break;
		case 2:
			rc = LUWGenericPureScaleLabelProvider.host(n1).compareTo(LUWGenericPureScaleLabelProvider.host(n2));
			break;
		case 3:
			rc = Integer.compare(n1.getLogicalPort(), n2.getLogicalPort());
			break;
		case 4:
			rc = Integer.compare(n1.getState() == null ? -1 : n1.getState().getValue(), n2.getState() == null ? -1 : n2.getState().getValue());
			break;
		case 5:
			rc = Integer.compare(n1.getType() == null ? -1 : n1.getType().getValue(), n2.getType() == null ? -1 : n2.getType().getValue());
			break;
		default:
			rc = 0;
		}
		return descending ? -rc : rc;
	}
}
