/*
 * Builds a two-pane chooser for sort columns: a list of available columns on the left, an ordered
 * sort table on the right, move buttons between them, and up, down, ascending and descending
 * controls beside the table. The constructor only stores the parent, so createContent must run
 * before init or any handler, because it creates every widget the other methods use. Moving a
 * column takes its text out of one widget and adds it to the other. Each table item keeps
 * Boolean.TRUE (ascending) or Boolean.FALSE (descending) as its data, with a matching arrow image.
 * After each change selectColumn and selectTableItem reset which buttons are enabled, and
 * checkStatus, sortList and createBottom are empty hooks that subclasses can override.
 */
package com.ibm.datatools.dsoe.preferences.ui.util;

import com.ibm.datatools.dsoe.preferences.ui.PrefConstants;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;

public class SortPageUtil {
	/**
	 * Available columns not yet in the sort order; each item is a plain column name.
	 */
	public List list;

	private Button add;

	private Button addAll;

	private Button remove;

	private Button removeAll;

	/**
	 * Chosen sort columns in display order; selectTableItem compares item data by identity, so
	 * only the Boolean.TRUE and Boolean.FALSE constants may be stored.
	 */
	public Table sortTable;

	private Button up;

	private Button down;

	private Button ascd;

	private Button desc;

	/**
	 * Container given to the constructor; createContent builds everything inside it.
	 */
	private Composite parent;

	/**
	 * Lays out a four-column grid: available list, a column of move buttons, the sort table, and a
	 * column of order buttons, with a full-width bottom row handed to createBottom.
	 */
	public void createContent() {
		Composite composite = new Composite(parent, SWT.NONE);
		GridData gridData = new GridData(GridData.FILL_BOTH);
		gridData.widthHint = 500;
		composite.setLayoutData(gridData);
		GridLayout layout = new GridLayout();
		layout.numColumns = 4;
		composite.setLayout(layout);

		// Each label spans two grid columns, so one sits above the list and its buttons and the
		// other above the table and its buttons.
		Label AvLabel = new Label(composite, SWT.LEFT);
		AvLabel.setText(PrefConstants.SORT_PAGE_AVAILABLE_LABEL);
		gridData = new GridData();
		gridData.horizontalSpan = 2;
		AvLabel.setLayoutData(gridData);
		AvLabel = new Label(composite, SWT.LEFT);
		AvLabel.setText(PrefConstants.SORT_PAGE_SORT_LABEL);
		gridData = new GridData();
		gridData.horizontalSpan = 2;
		AvLabel.setLayoutData(gridData);
		// The list gets its own composite with a 120 by 120 hint so the left pane keeps a steady
		// size.
		Composite comp2 = new Composite(composite, SWT.NONE);
		gridData = new GridData(GridData.FILL_BOTH);
		gridData.heightHint = 120;
		gridData.widthHint = 120;
		comp2.setLayoutData(gridData);
		GridLayout gridLayout = new GridLayout();
		comp2.setLayout(gridLayout);

		list = new List(comp2, SWT.V_SCROLL | SWT.H_SCROLL | SWT.MULTI | SWT.BORDER);
		gridData = new GridData(GridData.FILL_BOTH);
		// Sized to show about five rows: an item height of 18 pixels gives a hint of 90.
		gridData.heightHint = list.getItemHeight() * 5;
		gridData.widthHint = 120;
		list.setLayoutData(gridData);
		// Selecting in the list only refreshes whether add and add-all are enabled.
		list.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				selectColumn();

			}
		});
		// A double-click moves every selected list item to the end of the sort table, as the >
		// button does.
		list.addMouseListener(new MouseAdapter() {
			public void mouseDoubleClick(MouseEvent e) {
				addColumn();
			}
		});
		Composite comp3 = new Composite(composite, SWT.NONE);

		GridLayout gridLayout1 = new GridLayout();

		comp3.setLayout(gridLayout1);
		// > and >> add to the sort table, while < and << return items to the list; only the return
		// paths also call the sortList hook, after the names have been appended to the list.
		add = PrefUIUtil.createButton(comp3, ">");
		add.addSelectionListener(new SelectionAdapter()

		{
			@Override
			public void widgetSelected(SelectionEvent e) {
				addColumn();
			}
		});
		// The tooltip text is stored both as the button's default data and under the OSC_TOOLTIP
		// key before hover help is turned on for the button.
		add.setData(PrefConstants.SORT_PAGE_ADD_tooltip);
		add.setData("OSC_TOOLTIP", PrefConstants.SORT_PAGE_ADD_tooltip);
		PrefToolTip t = new PrefToolTip();
		t.activateHoverHelp(add);
		remove = PrefUIUtil.createButton(comp3, "<");
		remove.addSelectionListener(new SelectionAdapter()

		{
			@Override
			public void widgetSelected(SelectionEvent e) {
				removeColumn();
				sortList();

			}
		});
		remove.setData(PrefConstants.SORT_PAGE_REMOVE_tooltip);
		remove.setData("OSC_TOOLTIP", PrefConstants.SORT_PAGE_REMOVE_tooltip);
		PrefToolTip t2 = new PrefToolTip();
		t2.activateHoverHelp(remove);
		addAll = PrefUIUtil.createButton(comp3, ">>");
		addAll.addSelectionListener(new SelectionAdapter()

		{
			@Override
			public void widgetSelected(SelectionEvent e) {
				addAllColumn();
			}
		});
		addAll.setData(PrefConstants.SORT_PAGE_ADDALL_tooltip);
		addAll.setData("OSC_TOOLTIP", PrefConstants.SORT_PAGE_ADDALL_tooltip);
		PrefToolTip t1 = new PrefToolTip();
		t1.activateHoverHelp(addAll);
		removeAll = PrefUIUtil.createButton(comp3, "<<");
		removeAll.addSelectionListener(new SelectionAdapter()

		{
			@Override
			public void widgetSelected(SelectionEvent e) {
				removeAllColumn();
				sortList();

			}
		});

		removeAll.setData(PrefConstants.SORT_PAGE_REMOVEALL_tooltip);
		removeAll.setData("OSC_TOOLTIP", PrefConstants.SORT_PAGE_REMOVEALL_tooltip);
		PrefToolTip t3 = new PrefToolTip();
		t3.activateHoverHelp(removeAll);

		// MULTI lets several rows be selected at once for a direction change or removal; up and
		// down still need exactly one.
		sortTable = new Table(composite, SWT.MULTI | SWT.FULL_SELECTION | SWT.BORDER);

		sortTable.setHeaderVisible(false);
		sortTable.setLinesVisible(false);

		gridData = new GridData(GridData.FILL_BOTH);
		gridData.heightHint = sortTable.getItemHeight() * 5;
		gridData.widthHint = 120;
		sortTable.setLayoutData(gridData);
		sortTable.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				selectTableItem();
			}
		});
		// Double-clicking the table returns its selected columns to the list, as the < button
		// does.
		sortTable.addMouseListener(new MouseAdapter()

		{
			public void mouseDoubleClick(MouseEvent e) {
				removeColumn();
				sortList();
			}
		});

		// The single column carries the name text and the direction image; headers are hidden, so
		// this title does not show.
		String sortColumnTitle = PrefConstants.SORT_PAGE_COLUMN_LABEL;
		TableColumn sortCol3 = new TableColumn(sortTable, SWT.NONE);
		sortCol3.setText(sortColumnTitle);
		sortCol3.setWidth(110);

		// comp3 is reused for the second button column, to the right of the table.
		comp3 = new Composite(composite, SWT.NONE);

		gridLayout1 = new GridLayout();
		comp3.setLayout(gridLayout1);
		// Unlike the move buttons, the order buttons use the native tooltip.
		up = PrefUIUtil.createButton(comp3, PrefConstants.SORT_PAGE_UP_LABEL);
		up.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				upTableItem();
			}
		});
		up.setToolTipText(PrefConstants.SORT_PAGE_Up_tooltip);

		down = PrefUIUtil.createButton(comp3, PrefConstants.SORT_PAGE_DOWN_LABEL);
		down.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				downTableItem();
			}
		});
		down.setToolTipText(PrefConstants.SORT_PAGE_Down_tooltip);

		// The two radios share one composite, so SWT also notifies the radio that becomes
		// deselected, and each handler reads its own selection state.
		ascd = PrefUIUtil.createButton(comp3, PrefConstants.SORT_PAGE_ASCEND_LABEL, SWT.RADIO);
		ascd.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				asendSort();
			}
		});
		ascd.setToolTipText(PrefConstants.SORT_PAGE_Ascending_tooltip);
		ascd.setLayoutData(new GridData(GridData.VERTICAL_ALIGN_CENTER));
		desc = PrefUIUtil.createButton(comp3, PrefConstants.SORT_PAGE_DESCEND_LABEL, SWT.RADIO);
		desc.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				descendSort();
			}
		});
		desc.setToolTipText(PrefConstants.SORT_PAGE_Descending_tooltip);
		desc.setLayoutData(new GridData(GridData.VERTICAL_ALIGN_CENTER));

		// The bottom composite spans all four grid columns and is filled by createBottom, which is
		// empty here.
		Composite bottonComp = new Composite(composite, SWT.NONE);
		gridData = new GridData();
		gridData.horizontalSpan = 4;
		gridData.grabExcessHorizontalSpace = true;
		bottonComp.setLayoutData(gridData);
		bottonComp.setLayout(new GridLayout());
		this.createBottom(bottonComp);
	}

	/**
	 * implements any content to be created by different subclasses
	 * @param left
	 */
	public void createBottom(Composite left) {

	}

	/**
	 * Runs after columns go back to the available list; it is empty here, so returned names stay
	 * in append order.
	 */
	public void sortList() {

	}

	/**
	 * Constructor for reusable SortPageUtil
	 * @param parent
	 */
	public SortPageUtil(Composite parent) {
		// All widget fields stay null until createContent runs.
		this.parent = parent;
	}

	/**
	 * Handles descending order of a column
	 */
	protected void descendSort() {
		// Applies to every selected row. When desc turns on, the rows become descending. The else
		// branch handles the event sent as desc turns off because ascd was clicked, and marks the
		// rows ascending. asendSort mirrors this, so one click gives the same result through
		// either handler.
		int[] sels = this.sortTable.getSelectionIndices();
		for (int i = 0; i < sels.length; i++) {
			int index = sels[i];
			TableItem item = sortTable.getItem(index);
			if (desc.getSelection()) {
				item.setImage(0, ImageEntry.createImage("down.gif"));
				item.setData(Boolean.FALSE);
			} else {
				item.setImage(0, ImageEntry.createImage("up.gif"));
				item.setData(Boolean.TRUE);
			}
		}

	}

	/**
	 * Handles ascending order of a column
	 */
	protected void asendSort() {
		// Mirror of descendSort, keyed on the ascd radio.
		int[] sels = this.sortTable.getSelectionIndices();
		for (int i = 0; i < sels.length; i++) {
			int index = sels[i];
			TableItem item = sortTable.getItem(index);
			if (ascd.getSelection()) {
				item.setImage(0, ImageEntry.createImage("up.gif"));
				item.setData(Boolean.TRUE);
			} else {
				item.setImage(0, ImageEntry.createImage("down.gif"));
				item.setData(Boolean.FALSE);
			}
		}
	}

	/**
	 * Handles moveing down an item in the order of columns
	 */
	protected void downTableItem() {

		// Needs exactly one selected row that is not the last, which is the only case in which
		// selectTableItem enables down. The row is rebuilt, not moved. Example: rows A, B, C with
		// B at 1; disposing B leaves A, C, and inserting at 2 gives A, C, B.
		int index = sortTable.getSelectionIndex();
		TableItem item = sortTable.getItem(index);
		Object data = item.getData();
		String str = item.getText();
		item.dispose();
		item = new TableItem(this.sortTable, SWT.NULL, index + 1);

		item.setText(0, str);
		// The arrow image is chosen from the copied flag so it matches the restored data.
		if (data == Boolean.TRUE) {
			item.setImage(0, ImageEntry.createImage("up.gif"));
		} else {
			item.setImage(0, ImageEntry.createImage("down.gif"));
		}
		item.setData(data);
		// Reselecting the moved row and calling selectTableItem updates up and down for its new
		// position.
		this.sortTable.setSelection(index + 1);

		this.sortTable.setFocus();
		selectTableItem();
	}

	/**
	 * Handles moveing up an Item in the order of columns
	 */
	protected void upTableItem() {
		// Needs one selected row that is not the first. Example: A, B, C with B at 1; disposing B
		// leaves A, C, and inserting at 0 gives B, A, C.
		int index = sortTable.getSelectionIndex();
		TableItem item = sortTable.getItem(index);
		Object data = item.getData();
		String str = item.getText();
		item.dispose();
		item = new TableItem(this.sortTable, SWT.NULL, index - 1);

		item.setText(0, str);
		if (data == Boolean.TRUE) {
			item.setImage(0, ImageEntry.createImage("up.gif"));
		} else {
			item.setImage(0, ImageEntry.createImage("down.gif"));
		}
		item.setData(data);
		this.sortTable.setSelection(index - 1);
		this.sortTable.setFocus();
		selectTableItem();
	}

	/**
	 * Removes all columns from order list
	 */
	protected void removeAllColumn() {

		// Copies every table name, in table order, to the end of the available list before the
		// table is cleared.
		for (int i = 0; i < this.sortTable.getItemCount(); i++) {
			this.addItem(sortTable.getItem(i).getText(0));
		}
		sortTable.removeAll();
		// Both refreshers run because both widgets changed; then the checkStatus hook runs.
		selectColumn();
		selectTableItem();
		this.checkStatus();
	}

	/**
	 * Removes selected columns from order list and returns them to available column list
	 */
	protected void removeColumn() {
		// All selected names are read before remove(sels), since removing rows first would shift
		// the later indices.
		int[] sels = this.sortTable.getSelectionIndices();
		for (int i = 0; i < sels.length; i++) {
			String name = sortTable.getItem(sels[i]).getText(0);
			this.addItem(name);
		}
		this.sortTable.remove(sels);
		selectColumn();
		this.selectTableItem();
		this.checkStatus();
	}

	/**
	 * Adds all columns to order list
	 */
	protected void addAllColumn() {

		// Each available column is appended to the table as ascending; this.removeAll() is this
		// class's own method and clears the list, not the table.
		for (int i = 0; i < this.list.getItemCount(); i++) {
			TableItem item = new TableItem(sortTable, SWT.SINGLE | SWT.FULL_SELECTION | SWT.BORDER);
			item.setImage(0, ImageEntry.createImage("up.gif"));
			item.setText(0, list.getItem(i));
			item.setData(Boolean.TRUE);
		}
		this.removeAll();
		selectColumn();
		this.selectTableItem();
		this.checkStatus();
	}

	/**
	 * Adds selected column to order list
	 */
	protected void addColumn() {
		// Names are read before removeItem(sels) shifts the list. New rows go to the end of the
		// table, ascending by default. With nothing selected, the loop and the removal do nothing.
		int[] sels = list.getSelectionIndices();
		for (int i = 0; i < sels.length; i++) {
			TableItem item = new TableItem(sortTable, SWT.SINGLE | SWT.FULL_SELECTION | SWT.BORDER);
			item.setImage(0, ImageEntry.createImage("up.gif"));
			item.setText(0, list.getItem(sels[i]));
			item.setData(Boolean.TRUE);
		}

		this.removeItem(sels);
		selectColumn();
		this.selectTableItem();
		this.checkStatus();
	}

	/**
	 * Handles status when an Item is selected from Order list
	 */
	protected void selectTableItem() {
		// Up needs one selected row above index 0, and down needs one above the last index. With
		// rows A, B, C and only C selected, up is on and down is off. Any selection of several
		// rows turns both off.
		int count = sortTable.getSelectionCount();
		if (count > 0) {
			this.remove.setEnabled(true);
			this.ascd.setEnabled(true);
			this.desc.setEnabled(true);
			if (count == 1) {
				int index = sortTable.getSelectionIndex();
				if (index > 0) {
					up.setEnabled(true);
				} else {
					up.setEnabled(false);
				}
				if (index < sortTable.getItemCount() - 1) {
					down.setEnabled(true);
				} else {
					down.setEnabled(false);
				}
			} else {
				up.setEnabled(false);
				down.setEnabled(false);
			}
			// The radios show a direction only if every selected row has the same flag; a mixed
			// selection clears both.
			int[] selections = sortTable.getSelectionIndices();
			Object flag = this.sortTable.getItem(selections[0]).getData();
			boolean allSameOrder = true;
			for (int i = 1; i < selections.length; i++) {
				TableItem item = sortTable.getItem(selections[i]);
				if (item.getData() != flag) {
					allSameOrder = false;
					break;
				}
			}
			if (allSameOrder) {
				// Any flag other than Boolean.TRUE counts as descending.
				if (flag == Boolean.TRUE) {
					ascd.setSelection(true);
					desc.setSelection(false);
				} else {
					desc.setSelection(true);
					ascd.setSelection(false);
				}
			} else {
				desc.setSelection(false);
				ascd.setSelection(false);
			}
		} else {
			remove.setEnabled(false);

			ascd.setEnabled(false);
			desc.setEnabled(false);
			up.setEnabled(false);
			down.setEnabled(false);
		}
		// Remove-all depends on the table having rows, not on the selection.
		if (this.sortTable.getItemCount() > 0) {
			this.removeAll.setEnabled(true);
		} else {
			this.removeAll.setEnabled(false);
		}
	}

	/**
	 * Handles status when an Item is selected from available column list
	 */
	protected void selectColumn() {
		// Add needs a list selection; add-all needs at least one list item.
		if (list.getSelectionCount() > 0) {
			add.setEnabled(true);

		} else {
			add.setEnabled(false);
		}
		if (list.getItemCount() > 0) {
			addAll.setEnabled(true);
		} else {
			addAll.setEnabled(false);
		}
	}

	/**
	 * Inits tool status and some tool content
	 * @param availableFilters
	 * @param selectedFilters
	 */
	public void init(String[] availableFilters, SortColumn[] selectedFilters) {
		// Both widgets are cleared first, so a repeated call replaces the content. Neither array
		// may be null. Selected columns fill the table in array order with their direction, and
		// available names go to the list.
		this.sortTable.removeAll();
		this.removeAll();
		TableItem item;
		SortColumn filter;

		for (int i = 0; i < selectedFilters.length; i++) {
			item = new TableItem(sortTable, SWT.SINGLE | SWT.FULL_SELECTION | SWT.BORDER);
			filter = selectedFilters[i];
			item.setText(0, filter.name);
			if (filter.asc) {
				item.setImage(0, ImageEntry.createImage("up.gif"));

				item.setData(Boolean.TRUE);
			} else {
				item.setImage(0, ImageEntry.createImage("down.gif"));
				item.setData(Boolean.FALSE);
			}
		}
		for (int i = 0; i < availableFilters.length; i++) {
			addItem(availableFilters[i]);

		}
		if (list.getItemCount() > 0) {
			addAll.setEnabled(true);
		} else {
			addAll.setEnabled(false);
		}
		if (this.sortTable.getItemCount() > 0) {
			this.removeAll.setEnabled(true);
		} else {
			this.removeAll.setEnabled(false);
		}
		// Nothing is selected after loading, so every button that depends on a selection starts
		// disabled.
		add.setEnabled(false);
		remove.setEnabled(false);

		up.setEnabled(false);
		down.setEnabled(false);
		ascd.setEnabled(false);
		desc.setEnabled(false);
	}

	/**
	 * Hook for subclasses to check the page status after a change
	 */
	public void checkStatus() {

	}

	/**
	 * Adds an item to available column list
	 */
	public void addItem(String str) {
		// list.add appends at the end and keeps names that are already present.
		list.add(str);
	}

	/**
	 * Removes an item from available column list
	 */
	public void removeItem(int[] indices) {
		// Indices are current list positions, read from the selection before any change.
		list.remove(indices);
	}

	/**
	 * Removes all from available column list
	 */
	public void removeAll() {
		list.removeAll();
	}

}
