/*
 * Builds an SWT group around a SortPageUtil list and table pair that lets the user choose and
 * order sort attributes. It converts between that widget state and a comma-separated string of
 * 1-based key positions, where a negative position means descending. The key set comes from the
 * database type given to the constructor. createPartControl must run before init, getValue or
 * setEnabled, because they use the widgets it creates, and it calls init itself with the
 * constructor's value.
 */
package com.ibm.datatools.dsoe.ui.util;

import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.preferences.ui.util.AnnotationTooltipMessages;
import com.ibm.datatools.dsoe.ui.wf.capture.SortColumn;

import java.util.ArrayList;
import java.util.StringTokenizer;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;

public class SortFactorPart
{

	private Group sortGroup;
	private Composite top;

	private String sortkeys;

	private String[] KEYS_ZOS = { OSCUIMessages.ANNOTATION_MESSAGE_EVALUATE_STAGE,
			OSCUIMessages.ANNOTATION_MESSAGE_FILTER_FACTOR,
			OSCUIMessages.ANNOTATION_MESSAGE_LOCAL_JOIN, OSCUIMessages.ANNOTATION_MESSAGE_TABLE_REF,
			OSCUIMessages.ANNOTATION_MESSAGE_OPERATOR_TYPE,
			OSCUIMessages.ANNOTATION_MESSAGE_QUALIFIED_ROWS };

	private String[] KEYS_LUW = { OSCUIMessages.ANNOTATION_MESSAGE_LOCAL_JOIN,
			OSCUIMessages.ANNOTATION_MESSAGE_TABLE_REF };

	private String[] KEYS;

	DatabaseType type;
	private SortPageUtil sort;

	/**
	 * @param parent
	 * @param value
	 * @param type
	 */
	public SortFactorPart(Composite parent, String value, DatabaseType type)
	{
		top = parent;
		sortkeys = value;

		this.type = type;
		// KEYS fixes both the labels shown and what each number in the sort string means. A number
		// therefore refers to a key only within the key set of the database type it was written
		// for.
		if (type == DatabaseType.DB2ZOS)
			KEYS = KEYS_ZOS;
		if (type == DatabaseType.DB2LUW)
			KEYS = KEYS_LUW;
	}

	public void createPartControl()
	{
		sortGroup = new Group(top, SWT.NONE);
		sortGroup.setText(OSCUIMessages.FORMAT_PAGE_SORTKEYS);
		sortGroup.setLayoutData(GUIUtil.createGrabHorizon());
		sortGroup.setLayout(new GridLayout());

		sort = new SortPageUtil(sortGroup);
		sort.createContent();
		sort.overrideLabels(OSCUIMessages.SORT_FACTOR_PART_AVAILABLE_ATTR,
				OSCUIMessages.SORT_FACTOR_PART_SORT_ATTR);
		((GridData) sort.list.getLayoutData()).widthHint = 140;

		((GridData) sort.sortTable.getLayoutData()).widthHint = 160;
		TableColumn column = sort.sortTable.getColumn(0);
		column.setWidth(160);



		sort.sortTable.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				// Refreshes the table tooltip on every selection change.
				setTooltip();
			}
		});

		sort.sortTable.layout();

		init(sortkeys);
	}

	protected void setTooltip()
	{
		int count = sort.sortTable.getSelectionCount();
		if (count == 1)
		{
			int index = sort.sortTable.getSelectionIndex();
			if (index != -1)
			{
				TableItem item = sort.sortTable.getItem(index);
				// Rows show the key text itself, so looking the label up in KEYS recovers the key
				// whose tooltip is shown.
				int keyIndex = ArraysUtil.find(KEYS, item.getText(0));

				String key = KEYS[keyIndex];

				sort.sortTable.setToolTipText(AnnotationTooltipMessages.getTooltip(key));

			}
			else
			{
				sort.sortTable.setToolTipText(null);
			}
		}
		else
		{
			sort.sortTable.setToolTipText(null);
		}

	}

	public void init(String value)
	{
		// list gets the chosen SortColumns in string order, and available gets the unchosen keys
		// in KEYS order.
		ArrayList list = new ArrayList();
		ArrayList available = new ArrayList();

		process(value, list, available);

		sort.init((String[]) available.toArray(new String[available.size()]),
				(SortColumn[]) list.toArray(new SortColumn[list.size()]));
	}

	private void process(String sortkeys, ArrayList list, ArrayList available)
	{
		ArrayList names = new ArrayList();

		// With the LUW keys, "2,-1" gives TABLE_REF ascending and then LOCAL_JOIN descending,
		// leaving nothing available. Non-integer tokens, zero and out-of-range numbers are
		// skipped. A repeated number adds its key twice.
		if (sortkeys != null && !sortkeys.equals(""))
		{
			StringTokenizer st = new StringTokenizer(sortkeys, ",");
			while (st.hasMoreTokens())
			{
				try
				{
					int value = Integer.parseInt(st.nextToken().trim());
					if (value < 0)
					{
						int index = Math.abs(value) - 1;
						if (index >= 0 && index < KEYS.length)
						{
							list.add(new SortColumn(KEYS[index], false));
							names.add(KEYS[index]);
						}
					}
					else
					{
						int index = value - 1;
						if (index >= 0 && index < KEYS.length)
						{
							list.add(new SortColumn(KEYS[index], true));
							names.add(KEYS[index]);
						}
					}
				}
				catch (NumberFormatException e)
				{
					continue;
				}
			}
		}

		// Keys named in the string are left out of the available list, even when they appear more
		// than once.
		for (int i = 0; i < KEYS.length; i++)
		{
			if (names.contains(KEYS[i]) == false)
			{
				available.add(KEYS[i]);
			}
		}
	}

	public String getValue()
	{
		TableItem[] items = sort.sortTable.getItems();
		StringBuffer buffer = new StringBuffer();

		boolean empty = true;
		for (int i = 0; i < items.length; i++)
		{
			TableItem item = items[i];

			// Each row's data is read as a Boolean ascending flag. A descending first key followed
			// by an ascending second key yields "-1,2".
			boolean asc = ((Boolean) item.getData()).booleanValue();
			int index = ArraysUtil.find(KEYS, item.getText(0));

			if (index != -1)
			{
				// Positions are 1-based so the sign can carry direction, since index 0 could not
				// be negated.
				index = ++index;
				if (asc == false)
				{
					index = -index;
				}
				if (empty)
				{
					empty = false;
				}
				else
				{
					// Commas go only between entries, so an empty table yields "".
					buffer.append(",");
				}
				buffer.append(String.valueOf(index));
			}
		}
		return buffer.toString();
	}

	/**
	 * Needs createPartControl to have run first, since sortGroup is created there.
	 */
	public void setEnabled(boolean enabled)
	{
		sortGroup.setEnabled(enabled);
	}
}
