/*
 * Turns each table row into cell text, where a row is either an SQL object or a HashMap. The
 * column ID array stored on the table under the COLUMN_IDS key maps a column index to an attribute
 * name. For SQL rows, statement text is shown as is, timestamp and time columns are formatted as
 * dates, and decimal columns are reformatted to a scale read from preferences. Empty values become
 * "-". No images are supplied and listeners are ignored.
 */
package com.ibm.datatools.dsoe.ui.wf.capture;

import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.util.StringUtils;
import com.ibm.datatools.dsoe.preferences.ui.PrefUIPlugin;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.workload.manage.WorkloadStatementTablePanelConst;

import java.sql.Timestamp;
import java.text.NumberFormat;
import java.util.HashMap;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Table;

public class CaptureOutputTableLabelProvider implements ITableLabelProvider
{

	/**
	 * Default-locale number format, used only to parse decimal cell strings back into doubles
	 * before they are reformatted.
	 */
	private NumberFormat nf = NumberFormat.getNumberInstance();

	private Table table;

	int scale;

	public CaptureOutputTableLabelProvider(Table table)
	{
		this.table = table;

		IPreferenceStore store = PrefUIPlugin.getDefault().getPreferenceStore();
		// The scale is read once when the provider is built, so a preference change only takes
		// effect once a new provider is created.
		this.scale = store.getInt("6");

	}

	public Image getColumnImage(Object element, int columnIndex)
	{

		return null;
	}

	public String getColumnText(Object element, int columnIndex)
	{
		// Looked up for every cell. The array must hold an entry for every column index the table
		// asks about, or the lookups below go out of bounds.
		String[] columnIDs = (String[]) table.getData(TableColumns.TableKey.COLUMN_IDS.toString());

		if (element instanceof SQL)
		{

			SQL sql = (SQL) element;
			if ("STMT_TEXT".equals(columnIDs[columnIndex]))
			{
				return sql.getText();
			}
			else
			{
				// Attributes whose value is a Timestamp object are formatted directly. Time
				// columns held in other types go through the string path just below.
				if (SQLUtil.getAttr(sql, columnIDs[columnIndex]) instanceof Timestamp)
				{
					Timestamp ts = (Timestamp) SQLUtil.getAttr(sql, columnIDs[columnIndex]);
					if (ts == null)
					{
						return "-";
					}
					else
					{
						return GUIUtil.getFormattedDate(ts);
					}
				}
				else if (WorkloadStatementTablePanelConst.timeList_ZOS.contains(columnIDs[columnIndex]))
				{
					String columnValue = SQLUtil.getAttrInString(sql, columnIDs[columnIndex]);
					return GUIUtil.getFormattedDate(columnValue);
				}
				else
				{
					String columnValue = SQLUtil.getAttrInString(sql, columnIDs[columnIndex]);
					// Decimal columns from either the z/OS or the LUW list are normalised to the
					// preference scale. Any other column falls through to plain text.
					if (WorkloadStatementTablePanelConst.decimalList_ZOS_List.contains(columnIDs[columnIndex])
							|| WorkloadStatementTablePanelConst.decimalList_LUW_List.contains(columnIDs[columnIndex]))
					{
						if (columnValue != null && columnValue.length() >= 1)
						{
							// A zero value is returned unchanged, skipping the parse and format
							// round trip.
							if (columnValue.trim().equalsIgnoreCase("0"))
								return columnValue;
							else
							{
								// The value is parsed with the locale-aware format and then
								// rendered by StringUtils.format using the scale read in the
								// constructor.
								double dvprec = GUIUtil.parseStringToDouble(columnValue, nf);
								return StringUtils.format(dvprec, scale);
							}
						}
						else
							return "-";
					}
					else
					{
						// A null or empty attribute is shown as "-", so blank cells stay visibly
						// empty.
						return columnValue != null && !columnValue.equalsIgnoreCase("") ? columnValue : "-";
					}
				}
			}
		}
		else if (element instanceof HashMap)
		{
			HashMap map = (HashMap) element;
			Object value = map.get(columnIDs[columnIndex]);

			if (WorkloadStatementTablePanelConst.timeList_ZOS.contains(columnIDs[columnIndex]))
			{
				String columnValue = String.valueOf(value);
				return GUIUtil.getFormattedDate(columnValue);
			}
			else
			{
				// A null map value or an empty string shows as "-". Any other value is shown
				// through its toString.
				String text = "-";
				if (value != null)
				{
					text = value.toString().equalsIgnoreCase("") ? "-" : value.toString();
				}

				return text;

			}
		}

		// Rows that are neither SQL nor HashMap get no text.
		return null;
	}

	public void addListener(ILabelProviderListener listener)
	{
	}

	public void dispose()
	{
		// Drops the table reference. Calling getColumnText after dispose would fail on the null
		// table.
		table = null;
	}

	public boolean isLabelProperty(Object element, String property)
	{
		return false;
	}

	public void removeListener(ILabelProviderListener listener)
	{
	}
}
