/*
 * Shows a list of plan table records, each a map from column name to string, in an SWT table whose
 * columns come from one of two fixed name lists picked in a read-only combo. The constructor
 * builds the widgets, then fills the combo and the table. Later, setPlanTableData or a combo
 * change rebuilds the table through refreshData. getPlainTextTable renders the same rows as
 * aligned text, using the combo's current choice, and getMessage supplies the label texts.
 */
package com.ibm.datatools.dsoe.apg.zos.ui;

import com.ibm.datatools.dsoe.apg.zos.APGProperties;

import java.util.List;
import java.util.Map;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;

public class PlanTableRecordPanel extends Composite
{

	/**
	 * Columns shown when the combo's first entry is selected. Each name is both the header text
	 * and the key looked up in every record map.
	 */
	private String[] shortFormatColumns = new String[] { "QUERYNO", "QBLOCKNO",
			"PLANNO", "PARENT_QBLOCKNO", "METHOD", "MERGE_JOIN_COLS",
			"CREATOR", "TNAME", "TABNO", "ACCESSTYPE", "MATCHCOLS",
			"ACCESSCREATOR", "ACCESSNAME", "INDEXONLY", "SORTN_JOIN",
			"SORTC_UNIQ", "SORTC_JOIN", "SORTC_ORDERBY", "SORTC_GROUPBY",
			"PREFETCH", "COLUMN_FN_EVAL", "MIXOPSEQ", "ACCESS_DEGREE",
			"ACCESS_PGROUP_ID", "JOIN_DEGREE", "JOIN_PGROUP_ID",
			"SORTC_PGROUP_ID", "SORTN_PGROUP_ID", "PARALLELISM_MODE",
			"CORRELATION_NAME", "PAGE_RANGE", "JOIN_TYPE", "QBLOCK_TYPE",
			"BIND_TIME", "PRIMARY_ACCESSTYPE", "TABLE_TYPE" };

	/**
	 * Columns shown for any other selection, including no selection. The order here is the column
	 * order both on screen and in the plain text.
	 */
	private String[] longFormatColumns = new String[] { "QUERYNO",
			"QBLOCKNO", "APPLNAME", "PROGNAME", "PLANNO", "METHOD", "CREATOR",
			"TNAME", "TABNO", "ACCESSTYPE", "MATCHCOLS", "ACCESSCREATOR",
			"ACCESSNAME", "INDEXONLY", "SORTN_UNIQ", "SORTN_JOIN",
			"SORTN_ORDERBY", "SORTN_GROUPBY", "SORTC_UNIQ", "SORTC_JOIN",
			"SORTC_ORDERBY", "SORTC_GROUPBY", "TSLOCKMODE", "TIMESTAMP",
			"REMARKS", "PREFETCH", "COLUMN_FN_EVAL", "MIXOPSEQ", "VERSION",
			"COLLID", "ACCESS_DEGREE", "ACCESS_PGROUP_ID", "JOIN_DEGREE",
			"JOIN_PGROUP_ID", "SORTC_PGROUP_ID", "SORTN_PGROUP_ID",
			"PARALLELISM_MODE", "MERGE_JOIN_COLS", "CORRELATION_NAME",
			"PAGE_RANGE", "JOIN_TYPE", "GROUP_MEMBER", "IBM_SERVICE_DATA",
			"WHEN_OPTIMIZE", "QBLOCK_TYPE", "BIND_TIME", "OPTHINT",
			"HINT_USED", "PRIMARY_ACCESSTYPE", "PARENT_QBLOCKNO", "TABLE_TYPE",
			"TABLE_ENCODE", "TABLE_SCCSID", "TABLE_MCCSID", "TABLE_DCCSID",
			"ROUTINE_ID", "CTEREF", "STMTTOKEN" };

	/**
	 * Records as a raw List of Map objects keyed by column name. It may be null, which every
	 * reader here treats as no rows. The list is stored as given, so getRecordList hands back the
	 * same reference.
	 */
	private List recordList = null;

	private CCombo formatCombo = null;

	private Table table = null;

	private APGProperties properties = null;

	/**
	 * initUI must run before initData, since initData adds entries to formatCombo and columns to
	 * table, and both are created by initUI.
	 */
	public PlanTableRecordPanel(Composite parent, int style, List recordList,
			APGProperties properties)
	{
		super(parent, style);
		this.recordList = recordList;
		this.properties = properties;
		initUI();
		initData();
	}

	public boolean isEmpty()
	{
		if (this.recordList == null || this.recordList.size() == 0)
		{
			return true;
		}
		return false;
	}

	/**
	 * Falls back to the key itself when no properties or string source is set, so labels show raw
	 * keys instead of failing. A null key gives an empty string.
	 */
	private String getMessage(String key)
	{
		if (key == null)
			return "";
		if (properties == null)
			return key;
		if (properties.getSTStrings() == null)
			return key;
		return properties.getSTStrings().getString(key);
	}

	private void initUI()
	{
		GridLayout thisLayout = new GridLayout();
		this.setLayout(thisLayout);

		Composite bar = new Composite(this, SWT.NONE);
		GridLayout barLayout = new GridLayout();
		barLayout.numColumns = 2;
		barLayout.marginWidth = 0;
		GridData barLData = new GridData();
		barLData.grabExcessHorizontalSpace = true;
		barLData.horizontalAlignment = GridData.FILL;
		barLData.heightHint = 31;
		bar.setLayoutData(barLData);
		bar.setLayout(barLayout);

		CLabel label1 = new CLabel(bar, SWT.NONE);
		GridData label1Data = new GridData();
		label1Data.heightHint = 19;
		label1.setLayoutData(label1Data);
		label1.setText(getMessage("PLAN_TABLE_RECORD_VIEW_SELECT_FORMAT_LABEL"));

		GridData formatComboLData = new GridData();
		formatComboLData.heightHint = 16;
		formatComboLData.widthHint = 211;
		formatCombo = new CCombo(bar, SWT.FLAT | SWT.READ_ONLY | SWT.BORDER);
		formatCombo.setToolTipText(getMessage("PLAN_TABLE_RECORD_VIEW_SELECT_FORMAT_LABEL_TOOLTIP"));
		formatCombo.setLayoutData(formatComboLData);
		formatCombo.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent evt)
			{
				formatComboWidgetSelected(evt);
			}
		});

		GridData tableLData = new GridData();
		tableLData.horizontalAlignment = GridData.FILL;
		tableLData.grabExcessHorizontalSpace = true;
		tableLData.grabExcessVerticalSpace = true;
		tableLData.verticalAlignment = GridData.FILL;

		// FULL_SELECTION highlights the whole row. No columns are made here; initData and
		// refreshData add them.
		table = new Table(this, SWT.BORDER | SWT.FULL_SELECTION);
		table.setLayoutData(tableLData);
		table.setLinesVisible(true);
		table.setHeaderVisible(true);

	}

	/**
	 * Replaces the records and rebuilds the table at once, keeping the format currently chosen in
	 * the combo.
	 */
	public void setPlanTableData(List list)
	{
		this.recordList = list;
		refreshData();
	}

	/**
	 * A missing value, or one that reads as the word null in any case once trimmed, becomes an
	 * empty string, so callers never get null. The key checked below always yields an empty cell,
	 * whatever the map holds. Values are cast to String, so a non-String value in the map throws
	 * ClassCastException.
	 */
	private String getCellDataFromMap(String key, Map map)
	{
		if (key == null || map == null)
			return "";
		String value = (String) map.get(key);
		if (value == null || value.trim().equalsIgnoreCase("null"))
			value = "";
      if(key.trim().equalsIgnoreCase("IBM_SERVICE_DATA"))
         value = "";
		return value;
	}

	/**
	 * Drops rows and columns from the widget but leaves recordList as it is, so isEmpty and
	 * getPlainTextTable still see the old records.
	 */
	public void clearContent()
	{
		disposeTable();
	}

	/**
	 * Old columns must be disposed first; otherwise the new ones would be added after them and the
	 * setText indexes below would land on the old columns.
	 */
	private void refreshData()
	{
		disposeTable();

		int index = formatCombo.getSelectionIndex();
		String[] columns = null;
		// Selection index 0 picks the short list; any other index, -1 included, picks the long
		// list.
		if (index == 0)
		{
			columns = shortFormatColumns;
		}
		else
		{
			columns = longFormatColumns;
		}
		int[] columnWidths = new int[columns.length];
		for (int i = 0; i < columns.length; i++)
		{
			TableColumn c = new TableColumn(this.table, SWT.NONE);
			c.setText(columns[i]);
			c.setWidth(100);
			c.setToolTipText(columns[i]);
			// Width estimate is 12 pixels per character: a header like QUERYNO (7 characters)
			// starts at 84, while the column itself shows at 100 until the final loop.
			columnWidths[i] = columns[i].length() * 12;
		}
		if (recordList != null)
		{
			int count = recordList.size();
			for (int i = 0; i < count; i++)
			{
				Map map = (Map) recordList.get(i);
				TableItem item = new TableItem(table, SWT.NONE);
				for (int j = 0; j < columns.length; j++)
				{
					String columnName = columns[j];
					String value = getCellDataFromMap(columnName, map);
					int width = columnWidths[j];
					// A wider value raises the column's width, e.g. a 10-character value gives
					// 120, which beats the 84 estimate for QUERYNO.
					int valueWidth = value.length() * 12;
					if (valueWidth > width)
					{
						columnWidths[j] = valueWidth;
					}
					item.setText(j, value + "");
				}
			}
			// Applied only when recordList is non-null; with no list, the columns keep the
			// starting width of 100.
			for (int i = 0; i < columns.length; i++)
			{
				TableColumn c = table.getColumn(i);
				c.setWidth(columnWidths[i]);
			}
		}
		table.update();

	}

	/**
	 * Fills the combo with the two format labels and selects the first, then builds the table the
	 * same way refreshData does, so a new panel opens in the short format.
	 */
	private void initData()
	{

		formatCombo.add(getMessage("PLAN_TABLE_RECORD_VIEW_SHORT_FORMAT_COMBO_ITEM"));
		formatCombo.add(getMessage("PLAN_TABLE_RECORD_VIEW_ALL_FORMAT_COMBO_ITEM"));
		formatCombo.select(0);

		disposeTable();
		int index = formatCombo.getSelectionIndex();
		String[] columns = null;
		if (index == 0)
		{
			columns = shortFormatColumns;
		}
		else
		{
			columns = longFormatColumns;
		}
		int[] columnWidths = new int[columns.length];
		for (int i = 0; i < columns.length; i++)
		{
			TableColumn c = new TableColumn(this.table, SWT.NONE);
			c.setText(columns[i]);
			c.setWidth(100);
			c.setToolTipText(columns[i]);
			columnWidths[i] = columns[i].length() * 12;
		}
		if (recordList != null)
		{
			int count = recordList.size();
			for (int i = 0; i < count; i++)
			{
				Map map = (Map) recordList.get(i);
				TableItem item = new TableItem(table, SWT.NONE);
				for (int j = 0; j < columns.length; j++)
				{
					String columnName = columns[j];
					String value = getCellDataFromMap(columnName, map);
					int width = columnWidths[j];
					int valueWidth = value.length() * 12;
					if (valueWidth > width)
					{
						columnWidths[j] = valueWidth;
					}
					item.setText(j, value + "");
				}
			}
			for (int i = 0; i < columns.length; i++)
			{
				TableColumn c = table.getColumn(i);
				c.setWidth(columnWidths[i]);
			}
		}
		table.update();

	}

	/**
	 * Removes every row, then disposes every column, leaving an empty table ready for a new column
	 * set.
	 */
	private void disposeTable()
	{
		table.removeAll();
		TableColumn[] columns = table.getColumns();
		for (int i = 0; i < columns.length; i++)
		{
			TableColumn column = columns[i];
			column.dispose();
		}
	}

	public List getRecordList()
	{
		return this.recordList;
	}

	private void formatComboWidgetSelected(SelectionEvent evt)
	{
		this.refreshData();
	}

	/**
	 * Concatenates repeatValue num times; a num of zero or less gives an empty string. Used for
	 * the dash line under the plain-text headers.
	 */
	private String getRepeatStringWith(String repeatValue, int num)
	{
		StringBuffer buf = new StringBuffer();
		for (int i = 0; i < num; i++)
		{
			buf.append(repeatValue + "");
		}
		return buf.toString();
	}

	/**
	 * Trims the value and pads it on the right with spaces up to len characters, e.g. "12" with
	 * len 5 becomes "12" plus three spaces. A longer value comes back trimmed but not cut, and a
	 * null value yields len spaces.
	 */
	private String getStringWithWidth(String value, int len)
	{
		String originalStr = "";
		StringBuffer out = new StringBuffer();
		if (value == null)
		{
			originalStr = "";
		}
		else
		{
			originalStr = value.trim();
		}
		if (originalStr.length() <= len)
		{
			int count = len - originalStr.length();
			out.append(originalStr);
			for (int i = 0; i < count; i++)
			{
				out.append(" ");
			}
		}
		else
		{
			out.append(originalStr);
		}
		return out.toString();
	}

	/**
	 * Returns null when there are no records. Widths here count characters: each column is as wide
	 * as the longer of its name and its longest value. Cells are separated by four spaces, and
	 * CRLF ends the header row, the dash row and each record.
	 */
	public String getPlainTextTable()
	{
		if (this.recordList == null || this.recordList.size() == 0)
		{
			return null;
		}
		int index = formatCombo.getSelectionIndex();
		String[] columns = null;
		if (index == 0)
		{
			columns = shortFormatColumns;
		}
		else
		{
			columns = longFormatColumns;
		}
		int[] columnWidths = new int[columns.length];
		for (int i = 0; i < columns.length; i++)
		{
			String columnName = columns[i] + "";
			columnWidths[i] = columnName.length();
		}
		if (recordList != null)
		{
			int count = recordList.size();
			for (int i = 0; i < count; i++)
			{
				Map map = (Map) recordList.get(i);
				for (int j = 0; j < columns.length; j++)
				{
					String columnName = columns[j];
					// Width uses the untrimmed value length, while getStringWithWidth trims before
					// padding, so a padded cell never exceeds its column width.
					String value = getCellDataFromMap(columnName, map);
					int width = columnWidths[j];
					int valueWidth = value.length();
					if (valueWidth > width)
					{
						columnWidths[j] = valueWidth;
					}
				}
			}
		}
		StringBuffer buffer = new StringBuffer();
		int CELL_SPACE = 4;
		for (int i = 0; i < columns.length; i++)
		{
			String columnName = columns[i] + "";
			buffer.append(getStringWithWidth(columnName + "", columnWidths[i]));
			if (i != columns.length - 1)
			{
				// An empty string padded to CELL_SPACE gives four spaces. No separator follows the
				// last column.
				buffer.append(getStringWithWidth("", CELL_SPACE));
			}
		}
		buffer.append("\r\n");

		for (int i = 0; i < columns.length; i++)
		{
			buffer.append(getRepeatStringWith("-", columnWidths[i]));
			if (i != columns.length - 1)
			{
				buffer.append(getStringWithWidth("", CELL_SPACE));
			}
		}
		buffer.append("\r\n");
		if (recordList != null)
		{
			int count = recordList.size();
			for (int i = 0; i < count; i++)
			{
				Map map = (Map) recordList.get(i);
				for (int j = 0; j < columns.length; j++)
				{
					String columnName = columns[j];
					String value = getCellDataFromMap(columnName, map);
					buffer.append(getStringWithWidth(value + "", columnWidths[j]));
					if (j != columns.length - 1)
					{
						buffer.append(getStringWithWidth("", CELL_SPACE));
					}
				}
				buffer.append("\r\n");
			}
		}
		return buffer.toString();
	}

}
