/*
 * Builds a two-list column chooser in SWT. The left list holds the available columns and the right
 * list holds the displayed ones; buttons or double-clicks move items between the lists or reorder
 * the right list. createCustomizeColumnPart must run before init or any move method, because it
 * creates every widget they use. After each move, selectColumn and selectCustomizeColumn recompute
 * which buttons are enabled. The up and down handlers rely on that enabling, since they assume a
 * single selected item with a neighbour. init fills both lists and sets per-column tooltips.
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

public class CustomizeColumnPart {

	private Composite container;

	/**
	 * Available columns that are not displayed.
	 */
	public List list;

	private Button addButton;

	private Button addAllButton;

	private Button removeButton;

	private Button removeAllButton;

	/**
	 * Displayed columns, which the up and down buttons reorder.
	 */
	public List customizeList; // Customize View

	private Button upButton;

	private Button downButton;

	private String avail;

	private String display;

	public CustomizeColumnPart(Composite cp, String avail, String display) {
		this.container = cp;
		this.avail = avail;
		this.display = display;
	}

	public void createCustomizeColumnPart() {
		// container area
		GridLayout layout = new GridLayout();
		// The four columns are the left list, the add/remove buttons, the right list and the
		// up/down buttons. Each label spans two columns, so each header sits above a list and its
		// button column.
		layout.numColumns = 4;
		container.setLayout(layout);

		// available field label
		Label label = new Label(container, SWT.LEFT);
		label.setText(avail);
		GridData data = new GridData();
		data.horizontalSpan = 2;
		label.setLayoutData(data);
		// selected field label
		label = new Label(container, SWT.LEFT);
		label.setText(display);
		data = new GridData();
		data.horizontalSpan = 2;
		label.setLayoutData(data);

		// Available fields list
		list = new List(container, SWT.BORDER | SWT.MULTI | SWT.V_SCROLL | SWT.H_SCROLL);
		data = new GridData(GridData.FILL_BOTH);
		// Preferred size is about five rows high and 140 pixels wide; FILL_BOTH lets the list grow
		// beyond that.
		data.heightHint = list.getItemHeight() * 5;
		data.widthHint = 140;
		list.setLayoutData(data);
		list.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				selectColumn();
			}
		});
		list.addMouseListener(new MouseAdapter() {
			public void mouseDoubleClick(MouseEvent e) {
				// Double-click moves the selection to the right list, the same as the > button.
				addColumn();
			}
		});

		// button
		Composite buttons = new Composite(container, SWT.NONE);
		buttons.setLayout(new GridLayout());
		// add
		addButton = PrefUIUtil.createButton(buttons, ">");
		// Created here so that < sits directly under >, above >> and <<.
		removeButton = PrefUIUtil.createButton(buttons, "<");
		addButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				addColumn();
			}
		});
		addButton.setToolTipText(PrefConstants.CUSTOMIZE_COLUMN_PAGE_ADD_tooltip);

		addAllButton = PrefUIUtil.createButton(buttons, ">>");
		addAllButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				addAllColumn();
			}
		});
		addAllButton.setToolTipText(PrefConstants.CUSTOMIZE_COLUMN_PAGE_ADDALL_tooltip);

		// remove
		removeButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				removeColumn();
			}
		});
		removeButton.setToolTipText(PrefConstants.CUSTOMIZE_COLUMN_PAGE_REMOVE_tooltip);

		removeAllButton = PrefUIUtil.createButton(buttons, "<<");
		removeAllButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				removeAllColumn();
			}
		});
		removeAllButton.setToolTipText(PrefConstants.CUSTOMIZE_COLUMN_PAGE_REMOVEALL_tooltip);

		// customize List
		customizeList = new List(container, SWT.BORDER | SWT.MULTI | SWT.V_SCROLL | SWT.H_SCROLL);
		data = new GridData(GridData.FILL_BOTH);
		data.heightHint = list.getItemHeight() * 5;
		data.widthHint = 140;
		customizeList.setLayoutData(data);
		customizeList.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				selectCustomizeColumn();
			}
		});
		customizeList.addMouseListener(new MouseAdapter() {
			public void mouseDoubleClick(MouseEvent e) {
				// Double-click on the right list moves its selection back to the left list.
				removeColumn();
			}
		});

		// Buttons
		buttons = new Composite(container, SWT.NONE);
		buttons.setLayout(new GridLayout());

		// up down buttons
		upButton = PrefUIUtil.createButton(buttons, PrefConstants.CUSTOMIZE_COLUMN_PAGE_UP_LABEL);
		upButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				upTableItem();
			}
		});
		upButton.setToolTipText(PrefConstants.CUSTOMIZE_COLUMN_PAGE_Up_tooltip);

		downButton = PrefUIUtil.createButton(buttons, PrefConstants.CUSTOMIZE_COLUMN_PAGE_DOWN_LABEL);
		downButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				downTableItem();
			}
		});
		downButton.setToolTipText(PrefConstants.CUSTOMIZE_COLUMN_PAGE_Down_tooltip);
	}

	protected void downTableItem() {
		int index = customizeList.getSelectionIndex();
		// Swaps the selected item with the one below it. Trace [A,B,C] at index 0: both removes at
		// 0 leave [C], adding A then B at 0 gives [B,A,C], and selecting 1 keeps A selected.
		String up = customizeList.getItem(index);
		String down = customizeList.getItem(index + 1);
		customizeList.remove(index);
		customizeList.remove(index);
		customizeList.add(up, index);
		customizeList.add(down, index);
		customizeList.setSelection(index + 1);
		customizeList.setFocus();
		selectCustomizeColumn();
	}

	protected void upTableItem() {
		int index = customizeList.getSelectionIndex();
		// Swaps the selected item with the one above it. Trace [A,B,C] at index 2: both removes at
		// 1 leave [A], adding B then C at 1 gives [A,C,B], and selecting 1 keeps C selected.
		String down = customizeList.getItem(index);
		String up = customizeList.getItem(index - 1);
		customizeList.remove(index - 1);
		customizeList.remove(index - 1);
		customizeList.add(up, index - 1);
		customizeList.add(down, index - 1);
		customizeList.setSelection(index - 1);
		customizeList.setFocus();
		selectCustomizeColumn();
	}

	protected void removeAllColumn() {
		for (int i = 0; i < customizeList.getItemCount(); i++) {
			// Items are appended to the end of the available list in their displayed order, not
			// put back in their earlier positions.
			list.add(customizeList.getItem(i));
		}
		customizeList.removeAll();
		selectColumn();
		selectCustomizeColumn();
	}

	protected void removeColumn() {
		int[] indices = customizeList.getSelectionIndices();
		// Names are read by index before the removal by index, because removing first would shift
		// the indices.
		for (int i = 0; i < indices.length; i++) {
			String name = customizeList.getItem(indices[i]);
			list.add(name);
		}
		customizeList.remove(indices);
		selectColumn();
		selectCustomizeColumn();
	}

	protected void addAllColumn() {
		for (int i = 0; i < list.getItemCount(); i++) {
			customizeList.add(list.getItem(i));
		}
		list.removeAll();
		selectColumn();
		selectCustomizeColumn();
	}

	protected void addColumn() {
		int[] indices = list.getSelectionIndices();
		for (int i = 0; i < indices.length; i++) {
			// Copied by index before list.remove, for the same reason as in removeColumn.
			customizeList.add(list.getItem(indices[i]));
		}
		list.remove(indices);
		selectColumn();
		selectCustomizeColumn();
	}

	protected void selectCustomizeColumn() {
		// Remove needs any selection, while up and down need exactly one selected item. Remove-all
		// needs at least one displayed item.
		int count = customizeList.getSelectionCount();
		if (count > 0) {
			removeButton.setEnabled(true);
			if (count == 1) {
				// With three items, index 0 enables only down and index 2 enables only up.
				int index = customizeList.getSelectionIndex();
				if (index > 0) {
					upButton.setEnabled(true);
				} else {
					upButton.setEnabled(false);
				}
				if (index < customizeList.getItemCount() - 1) {
					downButton.setEnabled(true);
				} else {
					downButton.setEnabled(false);
				}
			} else {
				upButton.setEnabled(false);
				downButton.setEnabled(false);
			}
		} else {
			removeButton.setEnabled(false);
			upButton.setEnabled(false);
			downButton.setEnabled(false);
		}
		if (customizeList.getItemCount() > 0) {
			removeAllButton.setEnabled(true);
		} else {
			removeAllButton.setEnabled(false);
		}
	}

	protected void selectColumn() {
		// Add follows the selection, and add-all follows whether any available item remains.
		if (list.getSelectionCount() > 0) {
			addButton.setEnabled(true);
		} else {
			addButton.setEnabled(false);
		}
		if (list.getItemCount() > 0) {
			addAllButton.setEnabled(true);
		} else {
			addAllButton.setEnabled(false);
		}
	}

	public void init(String[] cols, String[] viewColumns) {
		list.removeAll();
		// The displayed list is taken as given. Each entry of cols that is not already displayed
		// goes to the available list in cols order, so cols [A,B,C] with viewColumns [B] give left
		// [A,C] and right [B].
		customizeList.setItems(viewColumns);
		for (int i = 0; i < cols.length; i++) {
			// not selected
			if (customizeList.indexOf(cols[i]) == -1) {
				list.add(cols[i]);
			}
		}

		if (list.getItemCount() > 0) {
			addAllButton.setEnabled(true);
		} else {
			addAllButton.setEnabled(false);
		}
		if (customizeList.getItemCount() > 0) {
			removeAllButton.setEnabled(true);
		} else {
			removeAllButton.setEnabled(false);
		}

		// Both lists start with no selection, so every selection-driven button starts disabled.
		upButton.setEnabled(false);
		downButton.setEnabled(false);
		addButton.setEnabled(false);
		removeButton.setEnabled(false);

		setTooltip(cols);
	}

	private void setTooltip(String[] cols) {
		StringBuilder sb = new StringBuilder();
		for (String col : cols) {
			// One line per column in the form "name: tooltip"; the same text is set on both lists.
			sb.append(col).append(": ").append(AnnotationTooltipMessages.getTooltip(col))
					.append("\n");
		}
		// Drops the final newline; an empty cols array leaves an empty tooltip.
		if (sb.length() > 0) {
			sb.deleteCharAt(sb.length() - 1);
		}

		list.setToolTipText(sb.toString());
		customizeList.setToolTipText(sb.toString());
	}

}
