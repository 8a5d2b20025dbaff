/*
 * Lets the user choose and order sort keys, converting between a comma-separated string of signed
 * one-based key positions and a SortPageUtil widget that holds an available list and a sort table.
 * There are two independent variants: one uses the six-entry KEYS set and the other, with the _LUW
 * suffix, uses the two-entry KEYS_LUW set. The constructor only stores the parent and the initial
 * string. The matching createPartControl method builds the widgets and decodes that string through
 * init and process. getValue encodes the table back, and it and setEnabled need the widgets built
 * first.
 */
package com.ibm.datatools.dsoe.preferences.ui.impl;

import com.ibm.datatools.dsoe.preferences.ui.PrefConstants;
import com.ibm.datatools.dsoe.preferences.ui.util.AnnotationTooltipMessages;
import com.ibm.datatools.dsoe.preferences.ui.util.ArraysUtil;
import com.ibm.datatools.dsoe.preferences.ui.util.PrefUIUtil;
import com.ibm.datatools.dsoe.preferences.ui.util.SortColumn;
import com.ibm.datatools.dsoe.preferences.ui.util.SortPageUtil;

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

public class SortFactorDialog {
	
	private static final String CLASS_NAME = SortFactorDialog.class.getName();

	private Group sortGroup;
	private Composite top;
	private String sortkeys;
	
	/**
	 * Array order is the encoding: the key at position i is stored as i+1, so reordering entries
	 * changes the meaning of every saved string.
	 */
	private String[] KEYS = new String[]{
			PrefConstants.ANNOTATION_MESSAGE_EVALUATE_STAGE,
			PrefConstants.ANNOTATION_MESSAGE_FILTER_FACTOR,
			PrefConstants.ANNOTATION_MESSAGE_LOCAL_JOIN,
			PrefConstants.ANNOTATION_MESSAGE_TABLE_REF,
			PrefConstants.ANNOTATION_MESSAGE_OPERATOR_TYPE,
			PrefConstants.ANNOTATION_MESSAGE_QUALIFIED_ROWS, };
	/**
	 * The same constants get different numbers here than in KEYS. Local join is 1 here but 3 in
	 * KEYS.
	 */
	private String[] KEYS_LUW = new String[]{
			PrefConstants.ANNOTATION_MESSAGE_LOCAL_JOIN,
			PrefConstants.ANNOTATION_MESSAGE_TABLE_REF };
	
	private SortPageUtil sort;
	private SortPageUtil sort_LUW;
	
	public SortFactorDialog(Composite parent, String value) {
		top = parent;
		sortkeys = value;
	}
	
	public void createPartControl(){
		
		if (PrefUIUtil.isTraceEnabled())
			PrefUIUtil
					.entryTraceOnly(CLASS_NAME, "createContents",
							"Begin to create Sort Factor Dialog page.  And load preference value");
		
		sortGroup = new Group(top, SWT.NONE);
		sortGroup.setText(PrefConstants.FORMAT_PAGE_SORTKEYS);
		sortGroup.setLayoutData(PrefUIUtil.createGrabHorizon());
		sortGroup.setLayout(new GridLayout());
		
		sort = new SortPageUtil(sortGroup);
		sort.createContent();
		
		// Both layout datas are cast to GridData; the list, the table and the table's only read
		// column are each set to 140 pixels wide.
		GridData gd = (GridData) sort.list.getLayoutData();
		gd.widthHint = 140;
		gd = (GridData) sort.sortTable.getLayoutData();
		gd.widthHint = 140;

		TableColumn column = sort.sortTable.getColumn(0);
		column.setWidth(140);
		
		sort.sortTable.addSelectionListener(new SelectionAdapter(){
			public void widgetSelected(SelectionEvent e) {
				// set tooltip if the entry is only one!
				setTooltip();
			}
			
		});
		sort.sortTable.layout();
		init(sortkeys);
		
		
		if (PrefUIUtil.isTraceEnabled())
			PrefUIUtil
					.exitTraceOnly(CLASS_NAME, "createContents",
							"Succeeded to create Sort Factor Dialog page,  and load preference value");
		
	}
	
	/**
	 * With exactly one row selected, the row's text is looked up in KEYS and that key's tooltip is
	 * shown. With zero or several rows selected, the tooltip is cleared.
	 */
	protected void setTooltip() {
		int count = sort.sortTable.getSelectionCount();

		if (count == 1) {
			int index = sort.sortTable.getSelectionIndex();
			if (index != -1) {
				TableItem item = sort.sortTable.getItem(index);
				int keyIndex = ArraysUtil.find(KEYS, item.getText(0));
				String key = KEYS[keyIndex];
				sort.sortTable.setToolTipText(AnnotationTooltipMessages.getTooltip(key));
			} else {
				sort.sortTable.setToolTipText(null);
			}
		} else {
			sort.sortTable.setToolTipText(null);
		}
	}
	
	/**
	 * process fills list with the chosen SortColumns and list2 with the unchosen key names.
	 * sort.init receives the available names first and the sort columns second.
	 */
	public void init(String value) {
		ArrayList list = new ArrayList();
		ArrayList list2 = new ArrayList();
		process(value, list, list2);
		sort.init((String[]) list2.toArray(new String[list2.size()]),
				(SortColumn[]) list.toArray(new SortColumn[list.size()]));
	}
	
	/**
	 * Example: "2,-5" gives KEYS[1] with flag true and KEYS[4] with flag false, and the other four
	 * keys stay available. Non-numeric tokens and out-of-range values such as 0, 7 or -7 are
	 * skipped. A null or empty string leaves all keys available. A repeated number adds the key to
	 * the sort list twice.
	 */
	private void process(String sortkeys, ArrayList list, ArrayList list2) {
		ArrayList names = new ArrayList();
		if(sortkeys!=null && !sortkeys.equals("")){
			StringTokenizer st = new StringTokenizer(sortkeys, ",");
			while (st.hasMoreTokens()) {
				try {
					int value = Integer.parseInt(st.nextToken().trim());
					if (value < 0) {
						// For Integer.MIN_VALUE, Math.abs stays negative and the index becomes
						// Integer.MAX_VALUE, so the range check drops it.
						int index = Math.abs(value) - 1;
						if (index >= 0 && index < KEYS.length) {
							list.add(new SortColumn(KEYS[index], false));
							names.add(KEYS[index]);
						}
					} else {
						int index = value - 1;
	
						if (index >= 0 && index < KEYS.length) {
							list.add(new SortColumn(KEYS[index], true));
							names.add(KEYS[index]);
						}
					}
				} catch (NumberFormatException e) {
				}
			}
		}
		for (int i = 0; i < KEYS.length; i++) {
			if (!names.contains(KEYS[i])) {
				list2.add(KEYS[i]);
			}
		}
	}
	
	/**
	 * Reverses process in table order: each row's KEYS position plus one, negated when the row's
	 * Boolean data is false, joined by commas. Rows whose text is not in KEYS are skipped, and an
	 * empty table gives "". Each row's data must be a Boolean.
	 */
	public String getValue() {
		TableItem[] items = sort.sortTable.getItems();

		StringBuffer buffer = new StringBuffer();
		boolean empty = true;
		for (int i = 0; i < items.length; i++) {
			TableItem item = items[i];
			boolean BL = ((Boolean) item.getData()).booleanValue();
			int index = ArraysUtil.find(KEYS, item.getText(0));
			if (index != -1) {
				index++;
				if (!BL)
					index *= -1;

				if (empty)
					empty = false;
				else
					buffer.append(",");
				buffer.append(String.valueOf(index));
			}
		}
		return buffer.toString();
	}
	
	public void setEnabled(boolean enabled) {
		sortGroup.setEnabled(enabled);
	}
	
	/**
	 * Decodes the same stored sortkeys string, but against KEYS_LUW. This variant adds no tooltip
	 * listener.
	 */
	public void createPartControl_LUW(){
		sortGroup_LUW = new Group(top, SWT.NONE);
		sortGroup_LUW.setText(PrefConstants.FORMAT_PAGE_SORTKEYS);
		sortGroup_LUW.setLayoutData(PrefUIUtil.createGrabHorizon());
		sortGroup_LUW.setLayout(new GridLayout());
		
		sort_LUW = new SortPageUtil(sortGroup_LUW);
		sort_LUW.createContent();
		
		GridData gd = (GridData) sort_LUW.list.getLayoutData();
		gd.widthHint = 140;
		gd = (GridData) sort_LUW.sortTable.getLayoutData();
		gd.widthHint = 140;

		TableColumn column = sort_LUW.sortTable.getColumn(0);
		column.setWidth(140);
		
		sort_LUW.sortTable.layout();
		
		init_LUW(sortkeys);
	}
	
	public void init_LUW(String value) {
		ArrayList list = new ArrayList();
		ArrayList list2 = new ArrayList();
		process_LUW(value, list, list2);
		sort_LUW.init((String[]) list2.toArray(new String[list2.size()]),
				(SortColumn[]) list.toArray(new SortColumn[list.size()]));
	}
	
	/**
	 * Only 1, 2, -1 and -2 select keys here; every other number is dropped.
	 */
	private void process_LUW(String sortkeys, ArrayList list, ArrayList list2) {
		ArrayList names = new ArrayList();
		if(sortkeys!=null && !sortkeys.equals("")){
			StringTokenizer st = new StringTokenizer(sortkeys, ",");
			while (st.hasMoreTokens()) {
				try {
					int value = Integer.parseInt(st.nextToken().trim());
					if (value < 0) {
						int index = Math.abs(value) - 1;
						if (index >= 0 && index < KEYS_LUW.length) {
							list.add(new SortColumn(KEYS_LUW[index], false));
							names.add(KEYS_LUW[index]);
						}
					} else {
						int index = value - 1;
	
						if (index >= 0 && index < KEYS_LUW.length) {
							list.add(new SortColumn(KEYS_LUW[index], true));
							names.add(KEYS_LUW[index]);
						}
					}
				} catch (NumberFormatException e) {
				}
			}
		}
		for (int i = 0; i < KEYS_LUW.length; i++) {
			if (!names.contains(KEYS_LUW[i])) {
				list2.add(KEYS_LUW[i]);
			}
		}
	}
	
	public String getValue_LUW() {
		TableItem[] items = sort_LUW.sortTable.getItems();

		StringBuffer buffer = new StringBuffer();
		boolean empty = true;
		for (int i = 0; i < items.length; i++) {
			TableItem item = items[i];
			boolean BL = ((Boolean) item.getData()).booleanValue();
			int index = ArraysUtil.find(KEYS_LUW, item.getText(0));
			if (index != -1) {
				index++;
				if (!BL)
					index *= -1;

				if (empty)
					empty = false;
				else
					buffer.append(",");
				buffer.append(String.valueOf(index));
			}
		}
		return buffer.toString();
	}
	
	public void setEnabled_LUW(boolean enabled) {
		sortGroup_LUW.setEnabled(enabled);
	}
	
	/**
	 * Assigned only by createPartControl_LUW, so setEnabled_LUW must come after that call.
	 */
	private Group sortGroup_LUW;
}
