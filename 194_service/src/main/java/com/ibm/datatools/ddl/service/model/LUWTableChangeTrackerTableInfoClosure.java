/*
 * Comparator that sorts column info by ascending position before the change, computed as the
 * difference of the two beforePosition values.
 */
package com.ibm.datatools.ddl.service.model;

import java.util.Comparator;

/**
 * Orders columns by their position before the change.
 */
class LUWTableChangeTrackerTableInfoClosure implements Comparator<LUWTableChangeTracker.ColumnInfo> {
	final LUWTableChangeTracker.TableInfo tableInfo;

	LUWTableChangeTrackerTableInfoClosure(LUWTableChangeTracker.TableInfo tableInfo) {
		this.tableInfo = tableInfo;
	}
	@Override
	public int compare(LUWTableChangeTracker.ColumnInfo colinfo1, LUWTableChangeTracker.ColumnInfo colinfo2) {
		return colinfo1.beforePosition - colinfo2.beforePosition;
	}
}
