package com.ibm.datatools.dsoe.ui.wf.review;

import java.util.Map;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * Shows a plan table record (a map of column name to value) in the plan table of the access path
 * advisor details: the value of each column of ReviewAccessPathAdvisorDetailsTab.PLANTABLE_COLUMN, in
 * its order; a missing value shows empty.
 */
public class PlanTableLabelProvider extends LabelProvider implements ITableLabelProvider
{
	public Image getColumnImage(Object element, int columnIndex)
	{
		return null;
	}

	public String getColumnText(Object element, int columnIndex)
	{
		if (!(element instanceof Map) || columnIndex >= ReviewAccessPathAdvisorDetailsTab.PLANTABLE_COLUMN.length)
			return ""; //$NON-NLS-1$
		Object value = ((Map) element).get(ReviewAccessPathAdvisorDetailsTab.PLANTABLE_COLUMN[columnIndex]);
		return value == null ? "" : value.toString().trim(); //$NON-NLS-1$
	}
}
