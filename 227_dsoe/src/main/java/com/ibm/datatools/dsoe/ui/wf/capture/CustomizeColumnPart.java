/*
 * Two-list column picker: the left list holds the available columns and the right list holds the
 * chosen ones in display order. The add and remove buttons, or a double-click, move entries
 * between the lists, and Up and Down swap the single selected entry with its neighbour. After each
 * change, selectColumn and selectCustomizeColumn recompute which buttons are enabled.
 * createCustomizeColumnPart must run before init or any action, since it creates all the widgets;
 * callers read the result from the two public lists.
 */
package com.ibm.datatools.dsoe.ui.wf.capture;

import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.preferences.ui.util.AnnotationTooltipMessages;
import com.ibm.datatools.dsoe.ui.util.FontPropertyChangeListener;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;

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

public class CustomizeColumnPart
{

	private Composite container;

	/**
	 * Available columns that are not yet displayed.
	 */
	public List list;

	private Button addButton;

	private Button addAllButton;

	private Button removeButton;

	private Button removeAllButton;

	/**
	 * Displayed columns; their item order is the display order.
	 */
	public List customizeList;

	private Button upButton;

	private Button downButton;

	private String avail;

	private String display;

	public CustomizeColumnPart(Composite container, String avail, String display)
	{
		this.container = container;
		this.avail = avail;
		this.display = display;
	}

	public void createCustomizeColumnPart()
	{

		GridData gdata = new GridData(GridData.GRAB_HORIZONTAL | GridData.GRAB_VERTICAL | GridData.HORIZONTAL_ALIGN_FILL
				| GridData.VERTICAL_ALIGN_FILL);
		container.setLayoutData(gdata);

		GridLayout layout = new GridLayout();
		// Four grid columns: available list, move buttons, displayed list, up/down buttons; each
		// header label spans two of them.
		layout.numColumns = 4;
		container.setLayout(layout);

		Label label = new Label(container, SWT.LEFT);
		label.setText(avail);
		GridData data = new GridData();
		data.horizontalSpan = 2;
		label.setLayoutData(data);

		label = new Label(container, SWT.LEFT);
		label.setText(display);
		data = new GridData();
		data.horizontalSpan = 2;
		label.setLayoutData(data);

		list = new List(container, SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER);
		data = new GridData(GridData.GRAB_HORIZONTAL | GridData.GRAB_VERTICAL | GridData.HORIZONTAL_ALIGN_FILL
				| GridData.VERTICAL_ALIGN_FILL);
		// Room for about five rows; the displayed list below reuses this list's item height, so
		// both lists are the same height.
		data.heightHint = list.getItemHeight() * 5;
		data.widthHint = 120;
		list.setLayoutData(data);

		list.addSelectionListener(new SelectionAdapter()
		{
			@Override
			public void widgetSelected(SelectionEvent e)
			{
				selectColumn();
			}
		});

		// A double-click acts like the ">" button and moves every selected entry.
		list.addMouseListener(new MouseAdapter()
		{
			public void mouseDoubleClick(MouseEvent e)
			{
				addColumn();
			}

		});

		Composite buttons = new Composite(container, SWT.NONE);
		buttons.setLayout(new GridLayout());

		addButton = GUIUtil.createButton(buttons, ">");
		addButton.addSelectionListener(new SelectionAdapter()
		{
			@Override
			public void widgetSelected(SelectionEvent e)
			{
				addColumn();
			}
		});
		addButton.setToolTipText(OSCUIMessages.CUSTOMIZE_COLUMN_PAGE_ADD_tooltip);
		addAllButton = GUIUtil.createButton(buttons, ">>");
		addAllButton.addSelectionListener(new SelectionAdapter()
		{
			@Override
			public void widgetSelected(SelectionEvent e)
			{
				addAllColumn();
			}
		});
		addAllButton.setToolTipText(OSCUIMessages.CUSTOMIZE_COLUMN_PAGE_ADDALL_tooltip);

		removeButton = GUIUtil.createButton(buttons, "<");
		removeButton.addSelectionListener(new SelectionAdapter()
		{
			@Override
			public void widgetSelected(SelectionEvent e)
			{
				removeColumn();
			}
		});
		removeButton.setToolTipText(OSCUIMessages.CUSTOMIZE_COLUMN_PAGE_REMOVE_tooltip);

		removeAllButton = GUIUtil.createButton(buttons, "<<");
		removeAllButton.addSelectionListener(new SelectionAdapter()
		{
			@Override
			public void widgetSelected(SelectionEvent e)
			{
				removeAllColumn();
			}
		});
		removeAllButton.setToolTipText(OSCUIMessages.CUSTOMIZE_COLUMN_PAGE_REMOVEALL_tooltip);

		customizeList = new List(container, SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER);
		data = new GridData(GridData.GRAB_HORIZONTAL | GridData.GRAB_VERTICAL | GridData.HORIZONTAL_ALIGN_FILL
				| GridData.VERTICAL_ALIGN_FILL);
		data.heightHint = list.getItemHeight() * 5;
		data.widthHint = 140;
		customizeList.setLayoutData(data);

		customizeList.addSelectionListener(new SelectionAdapter()
		{

			@Override
			public void widgetSelected(SelectionEvent e)
			{
				selectCustomizeColumn();
			}
		});

		// A double-click on the displayed list acts like the "<" button.
		customizeList.addMouseListener(new MouseAdapter()
		{
			public void mouseDoubleClick(MouseEvent e)
			{
				removeColumn();
			}

		});

		buttons = new Composite(container, SWT.NONE);
		buttons.setLayout(new GridLayout());

		upButton = GUIUtil.createButton(buttons, OSCUIMessages.CUSTOMIZE_COLUMN_PAGE_UP_LABEL);
		upButton.addSelectionListener(new SelectionAdapter()
		{
			@Override
			public void widgetSelected(SelectionEvent e)
			{
				upTableItem();
			}
		});
		upButton.setToolTipText(OSCUIMessages.CUSTOMIZE_COLUMN_PAGE_Up_tooltip);
		downButton = GUIUtil.createButton(buttons, OSCUIMessages.CUSTOMIZE_COLUMN_PAGE_DOWN_LABEL);
		downButton.addSelectionListener(new SelectionAdapter()
		{
			@Override
			public void widgetSelected(SelectionEvent e)
			{
				downTableItem();
			}
		});
		downButton.setToolTipText(OSCUIMessages.CUSTOMIZE_COLUMN_PAGE_Down_tooltip);
		FontPropertyChangeListener.regist("org.eclipse.jface.dialogfont", list);
		FontPropertyChangeListener.regist("org.eclipse.jface.dialogfont", customizeList);
		FontPropertyChangeListener.regist("org.eclipse.jface.dialogfont", container);
	}

	/**
	 * Requires exactly one selected entry that is not last, the only case in which
	 * selectCustomizeColumn enables Down. For [A,B,C] with A selected, both removes at 0 leave
	 * [C], adding A and then B at 0 gives [B,A,C], and the selection moves to A at 1.
	 */
	protected void downTableItem()
	{
		int index = customizeList.getSelectionIndex();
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

	/**
	 * Mirror of downTableItem; requires a single selection below the first row. For [A,B,C] with B
	 * selected, both removes at 0 leave [C], adding A and then B at 0 gives [B,A,C], and B stays
	 * selected at 0.
	 */
	protected void upTableItem()
	{
		int index = customizeList.getSelectionIndex();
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

	protected void removeAllColumn()
	{

		// Removed entries are appended to the end of the available list, so its earlier order is
		// not restored.
		for (int i = 0; i < customizeList.getItemCount(); i++)
		{
			list.add(customizeList.getItem(i));
		}
		customizeList.removeAll();
		selectColumn();
		selectCustomizeColumn();
	}

	protected void removeColumn()
	{
		int[] indices = customizeList.getSelectionIndices();
		for (int i = 0; i < indices.length; i++)
		{
			// Names are read before the batch remove, since removing entries shifts the indices of
			// later ones.
			String name = customizeList.getItem(indices[i]);
			list.add(name);
		}

		customizeList.remove(indices);
		selectColumn();
		selectCustomizeColumn();
	}

	protected void addAllColumn()
	{
		for (int i = 0; i < list.getItemCount(); i++)
		{
			customizeList.add(list.getItem(i));
		}

		// The available list is cleared only after all its items are copied, so the loop bound
		// stays valid while copying.
		list.removeAll();
		selectColumn();
		selectCustomizeColumn();
	}

	protected void addColumn()
	{
		// Selected entries are appended to the end of the displayed list in index order.
		int[] indices = list.getSelectionIndices();
		for (int i = 0; i < indices.length; i++)
		{
			customizeList.add(list.getItem(indices[i]));
		}

		list.remove(indices);
		selectColumn();
		selectCustomizeColumn();
	}

	/**
	 * Remove is enabled for any selection. Up and Down are enabled only for a single selection, Up
	 * when it is not first and Down when it is not last. Remove All is enabled whenever the
	 * displayed list has items. With three items and the middle one selected, Remove, Up and Down
	 * are all enabled.
	 */
	protected void selectCustomizeColumn()
	{
		int count = customizeList.getSelectionCount();
		if (count > 0)
		{
			removeButton.setEnabled(true);
			if (count == 1)
			{
				int index = customizeList.getSelectionIndex();
				if (index > 0)
					upButton.setEnabled(true);
				else
					upButton.setEnabled(false);
				if (index < customizeList.getItemCount() - 1)
					downButton.setEnabled(true);
				else
					downButton.setEnabled(false);
			}
			else
			{
				upButton.setEnabled(false);
				downButton.setEnabled(false);
			}
		}
		else
		{
			removeButton.setEnabled(false);
			upButton.setEnabled(false);
			downButton.setEnabled(false);
		}

		if (customizeList.getItemCount() > 0)
			removeAllButton.setEnabled(true);
		else
			removeAllButton.setEnabled(false);
	}

	/**
	 * Add needs a selection in the available list; Add All needs that list to be non-empty.
	 */
	protected void selectColumn()
	{

		if (list.getSelectionCount() > 0)
		{
			addButton.setEnabled(true);
		}
		else
		{
			addButton.setEnabled(false);
		}

		if (list.getItemCount() > 0)
			addAllButton.setEnabled(true);
		else
			addAllButton.setEnabled(false);
	}

	/**
	 * viewColumns become the displayed list in their given order, and each entry of cols that is
	 * not already displayed goes to the available list in cols order. For example, cols [A,B,C]
	 * with viewColumns [C] give available [A,B] and displayed [C]. Nothing is selected afterwards,
	 * so the selection-dependent buttons start disabled.
	 */
	public void init(String[] cols, String[] viewColumns)
	{
		list.removeAll();
		customizeList.setItems(viewColumns);

		for (int i = 0; i < cols.length; i++)
		{
			if (customizeList.indexOf(cols[i]) == -1)
			{
				list.add(cols[i]);
			}
		}

		if (list.getItemCount() > 0)
			addAllButton.setEnabled(true);
		else
			addAllButton.setEnabled(false);

		if (customizeList.getItemCount() > 0)
			removeAllButton.setEnabled(true);
		else
			removeAllButton.setEnabled(false);

		upButton.setEnabled(false);
		downButton.setEnabled(false);
		addButton.setEnabled(false);
		removeButton.setEnabled(false);
	}

	/**
	 * Builds one "column: tooltip" line per column, drops the trailing newline, and sets the same
	 * text on both lists; an empty array gives an empty string.
	 */
	private void setTooltip(String[] cols)
	{
		StringBuilder sb = new StringBuilder();
		for (String col : cols)
		{
			sb.append(col);
			sb.append(": ");
			sb.append(AnnotationTooltipMessages.getTooltip(col));
			sb.append("\n");
		}
		if (sb.length() > 0)
			sb.deleteCharAt(sb.length() - 1);

		list.setToolTipText(sb.toString());
		customizeList.setToolTipText(sb.toString());

	}
}
