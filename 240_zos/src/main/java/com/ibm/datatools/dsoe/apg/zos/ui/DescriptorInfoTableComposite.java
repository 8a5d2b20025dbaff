/*
 * Shows one descriptor's attributes in an SWT table fed by a DescriptorInfoTableModel, with a
 * read-only combo that switches among the descriptor's attribute views. displayDescriptorInfo
 * stores the descriptor, builds a new model on its first view and fills the combo. Picking another
 * combo entry passes the matching view to the model and refills the table. fillTable rebuilds
 * columns and rows from the current model, so model and descriptor must be set before it runs.
 * Combo entries share indexes with the descriptor's view list, which showView relies on.
 */
package com.ibm.datatools.dsoe.apg.zos.ui;

import com.ibm.datatools.dsoe.apg.zos.APGProperties;
import com.ibm.datatools.dsoe.apg.zos.model.api.AttrView;
import com.ibm.datatools.dsoe.apg.zos.model.api.Descriptor;
import com.ibm.datatools.dsoe.apg.zos.model.api.Node;
import com.ibm.datatools.dsoe.apg.zos.model.impl.DescriptorInfoTableCellValue;
import com.ibm.datatools.dsoe.apg.zos.ui.util.ColorManager;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * The attributes of a descriptor in a table (name, value and the other columns the descriptor
 * titles), coloured by attribute type, with a choice of the descriptor's attribute views.
 */
public class DescriptorInfoTableComposite extends Composite
{
	private APGProperties properties;

	private Combo viewCombo;

	private Table table;

	private Descriptor descriptor;

	/**
	 * Null whenever no descriptor is shown; fillTable then leaves the table with no columns and no
	 * rows.
	 */
	private DescriptorInfoTableModel model;

	public DescriptorInfoTableComposite(Composite parent, int style, APGProperties properties, FormToolkit toolkit)
	{
		super(parent, style);
		this.properties = properties;
		setLayout(new GridLayout(1, false));
		viewCombo = new Combo(this, SWT.READ_ONLY);
		viewCombo.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		// Fires when the user picks a view; select calls from code do not send SWT.Selection, so
		// displayDescriptorInfo fills the table itself.
		viewCombo.addListener(SWT.Selection, e -> showView());
		table = new Table(this, SWT.BORDER | SWT.FULL_SELECTION | SWT.V_SCROLL | SWT.H_SCROLL);
		table.setLayoutData(new GridData(GridData.FILL_BOTH));
		table.setHeaderVisible(true);
		table.setLinesVisible(true);
		// The tooltip is the model's column 0 tip for the row under the pointer. It is cleared
		// over empty space or when nothing is shown.
		table.addListener(SWT.MouseHover, e -> {
			TableItem item = table.getItem(new org.eclipse.swt.graphics.Point(e.x, e.y));
			if (item == null || model == null)
				table.setToolTipText(null);
			else
				table.setToolTipText(model.getToolTipAt(table.indexOf(item), 0));
		});
		if (toolkit != null)
		{
			toolkit.adapt(this);
			toolkit.adapt(table, false, false);
		}
		// Starts empty, with the combo hidden and excluded from the layout.
		clearContent();
	}

	public void displayDescriptorInfo(Node node)
	{
		displayDescriptorInfo(node == null ? null : node.getDescriptor());
	}

	public void displayDescriptorInfo(Descriptor descriptor)
	{
		this.descriptor = descriptor;
		// The combo is emptied first so old view names do not stay, even when the new descriptor
		// is null.
		viewCombo.removeAll();
		if (descriptor == null)
		{
			model = null;
			fillTable();
			return;
		}
		String[] views = descriptor.getAttrViews();
		// The model opens on the first view, or on null when the descriptor has none.
		String firstView = views != null && views.length > 0 ? views[0] : null;
		model = new DescriptorInfoTableModel(properties, descriptor, firstView);
		for (int i = 0; views != null && i < views.length; i++)
		{
			// The entry text is the view's type looked up in the document and translated through
			// the strings table. Without a document or view, the raw view name is translated
			// instead.
			AttrView view = descriptor.getParentDocument() == null ? null : descriptor.getParentDocument().getAttrView(views[i]);
			viewCombo.add(properties.getSTStrings().getString(view != null ? view.getViewType() : views[i]));
		}
		if (viewCombo.getItemCount() > 0)
			viewCombo.select(0);
		// One view needs no choice, so the combo is hidden and excluded from the grid; with views
		// A and B it shows with A selected.
		viewCombo.setVisible(viewCombo.getItemCount() > 1);
		((GridData) viewCombo.getLayoutData()).exclude = viewCombo.getItemCount() <= 1;
		fillTable();
		// Lays out again so the combo's changed exclude flag takes effect.
		layout(true);
	}

	/**
	 * The descriptor shown (null when none).
	 */
	public Descriptor getDescriptor()
	{
		return descriptor;
	}

	Table getTable()
	{
		return table;
	}

	private void showView()
	{
		if (model == null || descriptor == null)
			return;
		int index = viewCombo.getSelectionIndex();
		String[] views = descriptor.getAttrViews();
		// An index of -1 or one out of range keeps the model's current view, but the table is
		// still refilled.
		if (index >= 0 && views != null && index < views.length)
			model.setAttrView(views[index]);
		fillTable();
	}

	private void fillTable()
	{
		// Redraw stays off while the columns are disposed and rebuilt, so the table does not
		// flicker.
		table.setRedraw(false);
		table.removeAll();
		TableColumn[] old = table.getColumns();
		// Old columns are disposed rather than reused, as a new model may have a different column
		// count.
		for (int i = 0; i < old.length; i++)
			old[i].dispose();
		if (model != null)
		{
			int columns = model.getColumnCount();
			for (int c = 0; c < columns; c++)
			{
				TableColumn column = new TableColumn(table, SWT.LEFT);
				column.setText(model.getColumnName(c));
			}
			for (int r = 0; r < model.getRowCount(); r++)
			{
				TableItem item = new TableItem(table, SWT.NONE);
				for (int c = 0; c < columns; c++)
				{
					Object value = model.getValueAt(r, c);
					// Cell values may carry their own text and colours; other values show their
					// toString, and null shows as empty.
					if (value instanceof DescriptorInfoTableCellValue)
					{
						DescriptorInfoTableCellValue cell = (DescriptorInfoTableCellValue) value;
						item.setText(c, cell.getDisplayText() == null ? "" : cell.getDisplayText());
						item.setBackground(c, ColorManager.getColor(cell.getDisplayBGColor()));
						item.setForeground(c, ColorManager.getColor(cell.getDisplayFGColor()));
					}
					else
						item.setText(c, value == null ? "" : value.toString());
				}
			}
			// Columns are packed after all rows exist, so each width fits its longest text.
			for (int c = 0; c < columns; c++)
				table.getColumn(c).pack();
		}
		table.setRedraw(true);
	}

	public void setUIEnable(boolean enable)
	{
		viewCombo.setEnabled(enable);
		table.setEnabled(enable);
	}

	public void clearContent()
	{
		// The cast picks the Descriptor overload; a bare null would be ambiguous between Node and
		// Descriptor.
		displayDescriptorInfo((Descriptor) null);
		// On null, displayDescriptorInfo returns before it sets the combo's visibility, so the
		// combo is hidden and excluded here.
		viewCombo.setVisible(false);
		((GridData) viewCombo.getLayoutData()).exclude = true;
	}
}
