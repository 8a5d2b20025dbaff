/*
 * Supplies the cell values for the test candidate tables grid. getColumnText formats whatever
 * getColumnObject returns. getColumnObject unwraps the row's WTSATableImpl, derives the values for
 * columns 2 and 7 itself, and reads every other column as the bean property named at that index of
 * the constructor's array. The listener, image and label-property methods do nothing or return
 * fixed values.
 */
package com.ibm.datatools.dsoe.ui.wf.review.wtsa;

import com.ibm.datatools.dsoe.common.ui.widget.AbstractTableLabelObjProvider;
import com.ibm.datatools.dsoe.common.util.BeanUtils;
import com.ibm.datatools.dsoe.common.util.StringUtils;
import com.ibm.datatools.dsoe.preferences.ui.PrefUIPlugin;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.wtsa.luw.impl.WTSATableImpl;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.swt.graphics.Image;

/**
 * Provides the labels for the WTSA test candidate tables table
 */
public class WTSATestCandidateTablesLabelProvider extends AbstractTableLabelObjProvider
{
	private String[] columns;

	int scale;

	/**
	 * Column indexes look up this array directly, so it must list the properties in the view's
	 * column order.
	 */
	public WTSATestCandidateTablesLabelProvider(String[] columns)
	{
		final IPreferenceStore preferenceStore = PrefUIPlugin.getDefault().getPreferenceStore();
		this.scale = preferenceStore.getInt("6");
		this.columns = columns;
	}

	public void addListener(ILabelProviderListener listener)
	{
	}

	public void dispose()
	{
	}

	public boolean isLabelProperty(Object element, String property)
	{
		return false;
	}

	public void removeListener(ILabelProviderListener listener)
	{
	}

	public Image getColumnImage(Object element, int columnIndex)
	{
		return null;
	}

	public Object getColumnObject(Object element, int columnIndex)
	{
		WTSAUITable uiTable = ((WTSAUITable) element);
		WTSATableImpl table = (WTSATableImpl) uiTable.getWTSATable();
		switch (columnIndex)
		{
			case 2:
				return getTableOrganizationName(table);
			case 7:
				return getCandidateTableType(table);
			default:
				return BeanUtils.getPropertyValue(table, columns[columnIndex]);
		}
	}

	public String getColumnText(Object element, int columnIndex)
	{
		return StringUtils.format(getColumnObject(element, columnIndex));
	}

	private String getTableOrganizationName(WTSATableImpl table)
	{
		// Example: organization 1 with a shadow table gives COLUMN, and organization 1 without one
		// gives ROW.
		String name = "";
		// organization 2 is column organized; a shadow table also counts as column
		if (table.getCurrentOrganization() == 2
				|| table.getShadowTable() != null)
			name = "COLUMN";
		else
			name = "ROW";
		return name;
	}

	private String getCandidateTableType(WTSATableImpl table)
	{
		// Convert takes precedence over try-shadow, and with neither flag set the cell shows a
		// dash.
		String name = "-";
		if (table.getConvert())
		{
			name = OSCUIMessages.WTSA_TABLE_COL_VALUE_CONVERT;
		}
		else if (table.getTryShadow())
		{
			name = OSCUIMessages.WTSA_TABLE_COL_VALUE_SHADOW;
		}
		return name;

	}
}
