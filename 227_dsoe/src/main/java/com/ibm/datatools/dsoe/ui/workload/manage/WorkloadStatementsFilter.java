/*
 * Viewer filter that shows only SQL elements, limited to a single source when one is given.
 */
package com.ibm.datatools.dsoe.ui.workload.manage;

import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.ui.wf.capture.SQLUtil;
import com.ibm.datatools.dsoe.ui.workload.WorkloadSubsystem;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

public class WorkloadStatementsFilter extends ViewerFilter {
	/**
	 * Null means no source filtering.
	 */
	private String sourceType;

	public WorkloadStatementsFilter(String sourceType, WorkloadSubsystem subsystem) {
		this.sourceType = sourceType;
	}

	/**
	 * Non-SQL elements are always hidden. With a null sourceType every SQL passes. Otherwise the
	 * statement's SOURCE attribute must equal sourceType exactly, and a null attribute value fails
	 * equals, so that statement is hidden.
	 */
	public boolean select(Viewer viewer, Object parentElement, Object element) {
		if (element instanceof SQL) {
			SQL sql = (SQL) element;
			if (sourceType == null) // show all statements
				return true;
			else {
				String value = SQLUtil.getAttrInString(sql, "SOURCE");
				if (sourceType.equals(value)) // only show statements for the
												// selected
					// source
					return true;
				else
					// not show statements for other sources
					return false;
			}
		}
		return false;
	}

}
