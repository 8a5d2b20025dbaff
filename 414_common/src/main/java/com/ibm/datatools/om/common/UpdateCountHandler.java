package com.ibm.datatools.om.common;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Tells a page whether its object and row counts still hold for the options: the options they were
 * counted with are kept, and a count is due again when an option it rests on has changed since (the
 * objects copied and whether dependent objects go with them; for the rows also the copy of data, all
 * rows or the filtered ones, and the filters and row limits).
 */
public class UpdateCountHandler {

	private Object[] objectState = null;
	private Object[] rowState = null;
	private boolean usingRowFilters = false;

	/** Keeps the options as the counts now stand for. */
	public void setOptionsState(OMOptionsInfo omOptionsInfo) {
		objectState = getObjectState(omOptionsInfo);
		rowState = getRowState(omOptionsInfo);
		usingRowFilters = false;
	}

	/** Copying data was switched on or off: the rows are counted again unless nothing is copied. */
	public void switchRowCount(OMOptionsInfo omOptionsInfo) {
		if (!omOptionsInfo.isCopyDatabaseObjandData())
			omOptionsInfo.getOmOptions().setRowCount(0);
	}

	/** A row filter was edited (true), or the filters were set aside for all rows (false). */
	public void setUsingRowFilters(boolean usingRowFilters) {
		this.usingRowFilters = usingRowFilters;
	}

	public boolean isNeedObjectRecount(OMOptionsInfo omOptionsInfo) {
		return objectState == null || !Arrays.deepEquals(objectState, getObjectState(omOptionsInfo));
	}

	public boolean isNeedRowRecount(OMOptionsInfo omOptionsInfo) {
		if (!omOptionsInfo.isCopyDatabaseObjandData())
			return false;
		return isNeedObjectRecount(omOptionsInfo) || usingRowFilters || rowState == null
				|| !Arrays.deepEquals(rowState, getRowState(omOptionsInfo));
	}

	private static Object[] getObjectState(OMOptionsInfo omOptionsInfo) {
		return new Object[] { omOptionsInfo.getUsrSelObjects(), omOptionsInfo.isCopyDependentDatabaseObj() };
	}

	private static Object[] getRowState(OMOptionsInfo omOptionsInfo) {
		boolean allRows = omOptionsInfo.isSelectAllRows();
		return new Object[] { omOptionsInfo.isCopyDatabaseObjandData(), allRows,
				allRows ? null : copy(omOptionsInfo.getFilters()), allRows ? null : copy(omOptionsInfo.getRowLimits()) };
	}

	private static Object[] copy(ArrayList<?> list) {
		return list == null ? null : list.toArray();
	}
}
