/*
 * Tells a JFace checkbox viewer whether each WTSAUITable row is ticked by reading the table's own
 * checked flag; no row is ever greyed.
 */
package com.ibm.datatools.dsoe.ui.wf.invoke;

import com.ibm.datatools.dsoe.ui.wf.review.wtsa.WTSAUITable;

import org.eclipse.jface.viewers.ICheckStateProvider;

public class TestCandidateTablesCheckStateProvider implements ICheckStateProvider
{

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ICheckStateProvider#isChecked(java.lang.Object)
	 */
	public boolean isChecked(Object element)
	{
		// Elements must be WTSAUITable instances; anything else fails the cast with
		// ClassCastException.
		WTSAUITable table = (WTSAUITable) element;
		return table.getChecked();
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ICheckStateProvider#isGrayed(java.lang.Object)
	 */
	public boolean isGrayed(Object element)
	{
		return false;
	}
}
