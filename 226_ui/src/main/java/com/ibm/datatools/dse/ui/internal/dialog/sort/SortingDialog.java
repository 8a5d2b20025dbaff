/*
 * Shows a table of the model's sortable properties where the user picks a sort order and direction
 * for each, then writes the chosen sort keys back to the model's sorter on OK. createDialogArea
 * builds one SortingDialogInfo row per sortable property, seeded from the sorter's current state,
 * and gives the row array to a TableViewer. The viewer's cell modifier sends each edit to
 * changeSorting. changeSorting keeps the orders of sorted rows numbered 1 to numSortProperties
 * without gaps, which okPressed relies on when it packs the rows into a SortInfo array.
 */
package com.ibm.datatools.dse.ui.internal.dialog.sort;

import com.ibm.datatools.uom.ui.internal.dialog.sort.SortingDialogContentProvider;
import com.ibm.datatools.uom.ui.internal.dialog.sort.SortingDialogInfo;
import com.ibm.datatools.uom.ui.internal.dialog.sort.SortingDialogLabelProvider;
import com.ibm.datatools.core.ui.properties.CommonTableCursor;
import com.ibm.datatools.uom.internal.i18n.IAManager;
import com.ibm.datatools.dse.ui.internal.objectlist.editor.ObjectListModel;
import com.ibm.datatools.uom.internal.objectlist.prop.ObjectListSorter.SortDirection;
import com.ibm.datatools.uom.internal.objectlist.prop.PropertyArrangement;
import com.ibm.datatools.uom.internal.objectlist.prop.SortInfo;
import com.ibm.datatools.uom.internal.objectlist.prop.impl.PropertyInfo;
import com.ibm.datatools.dse.ui.internal.objectlist.prop.impl.PropertySet;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ComboBoxCellEditor;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;

public class SortingDialog extends Dialog
{
	/**
	 * Used as the viewer's column properties, so these label strings are also the keys the cell
	 * modifier matches on.
	 */
	private static final String[] columnHeaders = { IAManager.SortingDialog_Property, IAManager.SortingDialog_SortOrder,
			IAManager.SortingDialog_SortDirection };
	/**
	 * Index 0 is the blank choice for no sorting; the positions match the cell modifier's
	 * direction index, 1 ascending and 2 descending.
	 */
	private static final String[] SORT_DIRECTION_STRINGS = { "", IAManager.SortingDialog_Ascending, IAManager.SortingDialog_Descending };

	private ObjectListModel model;
	/**
	 * One row per sortable property, in arrangement order; filled by createDialogArea and read by
	 * okPressed and changeSorting, so both need the dialog area to exist first.
	 */
	private SortingDialogInfo[] dialogInfo;
	/**
	 * Count of rows currently sorted, equal to the highest order in use; starts at the sorter's
	 * existing key count and is kept in step by changeSorting.
	 */
	private int numSortProperties;

	public static String copyright()
	{
		return "Licensed Materials - Property of Acme 5724-X85 " + //$NON-NLS-1$
				"\u00A9 Copyright Acme Ltd. 2005, 2010. All Rights Reserved. " + //$NON-NLS-1$
				"US Government Users Restricted Rights - Use, duplication or disclosure " + //$NON-NLS-1$
				"restricted by GSA ADP Schedule Contract with Acme Ltd."; //$NON-NLS-1$
	}

	public SortingDialog(Shell shell, ObjectListModel model)
	{
		super(shell);
		this.model = model;
		SortInfo[] sortinfos = this.model.objectListSorter.getSortInfo();
		// A null sort info array counts as no sorted properties.
		numSortProperties = (sortinfos != null ? sortinfos.length : 0);
	}

	@Override
	protected void okPressed()
	{
		// Sized by the running count and filled by order position, so a row with order 2 goes to
		// index 1; rows with order 0 are left out.
		SortInfo[] sinfos = new SortInfo[numSortProperties];
		for (SortingDialogInfo info : dialogInfo)
		{
			int order = info.getOrder();
			if (order > 0)
			{
				SortInfo sinfo = new SortInfo(info.propinfo, info.getDirection());
				sinfos[order - 1] = sinfo;
			}
		}
		model.objectListSorter.setSortInfo(sinfos);
		super.okPressed();
	}

	private String[] getValidSortOrderStrings(int numproperties)
	{
		// Counts sortable properties with the same filter createDialogArea uses to build rows, so
		// the order choices run from blank up to the row count.
		int numSortable = 0;
		PropertyArrangement arr = model.propertyArrangement;
		for (String propid : arr.getPropertyIds())
		{
			PropertyInfo propinfo = arr.getPropertySet().getProperty(propid);
			if (propinfo.isSortable()) numSortable++;
		}
		// Index 0 holds the blank entry, so a combo index equals the order number: with three
		// sortable properties the choices are blank, 1, 2, 3.
		String[] ret = new String[numSortable + 1];
		ret[0] = "";
		for (int ii = 1; ii < ret.length; ii++) ret[ii] = Integer.toString(ii);
		return ret;
	}

	/*
	 * (non-Javadoc) Method declared on Dialog.
	 */
	@Override
	protected Control createDialogArea(Composite parent)
	{
		// set the language dependent dialog title
		getShell().setText(IAManager.SortingDialog_Title);

		// page group
		Composite container = (Composite) super.createDialogArea(parent);
		GridLayout glayout = new GridLayout(3, false);
		glayout.marginHeight = 10;
		glayout.marginWidth = 10;
		container.setLayout(glayout);

		// create the table
		Table sortTable = new Table(container, SWT.NULL | SWT.SINGLE | SWT.FULL_SELECTION | SWT.BORDER);
		GridData gdata = new GridData(GridData.FILL, GridData.FILL, true, true);
		sortTable.setLayoutData(gdata);

		// configure table layout and style
		TableLayout layout = new TableLayout();
		sortTable.setLayout(layout);
		sortTable.setLinesVisible(true);
		sortTable.setHeaderVisible(true);

		TableColumn propertyCol = new TableColumn(sortTable, SWT.CENTER, 0);
		propertyCol.setText(IAManager.SortingDialog_Property);
		TableColumn orderCol = new TableColumn(sortTable, SWT.CENTER, 1);
		orderCol.setText(IAManager.SortingDialog_SortOrder);
		TableColumn directionCol = new TableColumn(sortTable, SWT.CENTER, 2);
		directionCol.setText(IAManager.SortingDialog_SortDirection);

		propertyCol.setWidth(150);
		orderCol.setWidth(150);
		directionCol.setWidth(150);

		// provider columns
		TableViewer sortTableViewer = new TableViewer(sortTable);
		sortTableViewer.setContentProvider(new SortingDialogContentProvider());
		sortTableViewer.setLabelProvider(new SortingDialogLabelProvider());

		List<SortingDialogInfo> sortdlginfo = new ArrayList<SortingDialogInfo>();

		PropertyArrangement arr = model.propertyArrangement;
		PropertySet propset = arr.getPropertySet();

		// Only sortable properties get a row; a property the sorter already knows keeps its
		// current order and direction, others start unsorted.
		for (String propid : arr.getPropertyIds())
		{
			PropertyInfo propinfo = propset.getProperty(propid);
			if (propinfo.isSortable())
			{
				SortInfo propsortinfo = model.objectListSorter.getPropertySortInfo(propinfo);
				SortingDialogInfo info;
				if (propsortinfo != null)
				{
					info = new SortingDialogInfo(model.objectListSorter, propsortinfo);
				}
				else
				{
					info = new SortingDialogInfo(propinfo);
				}
				sortdlginfo.add(info);
			}
		}
		dialogInfo = sortdlginfo.toArray(new SortingDialogInfo[sortdlginfo.size()]);
		sortTableViewer.setInput(dialogInfo);

		// Editors are matched to columns by position; the property column's text editor never
		// opens because the cell modifier refuses edits there.
		CellEditor[] editors = new CellEditor[3];
		editors[0] = new TextCellEditor(sortTable, SWT.READ_ONLY);
		// The order combo reports the selected index, which maps straight to the order number.
		editors[1] = new ComboBoxCellEditor(sortTable, getValidSortOrderStrings(numSortProperties), SWT.READ_ONLY);
		editors[2] = new ComboBoxCellEditor(sortTable, SORT_DIRECTION_STRINGS, SWT.READ_ONLY);

		sortTableViewer.setColumnProperties(columnHeaders);
		sortTableViewer.setCellModifier(new SortingDialogCellModifier(sortTableViewer, this));
		sortTableViewer.setCellEditors(editors);

		new CommonTableCursor(sortTableViewer);

		return container;
	}

	/**
	 * Only OK and Cancel are offered, with OK as the default button.
	 */
	protected void createButtonsForButtonBar(Composite parent)
	{
		createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
		createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
	}

	/**
	 * Applies one row's edit and renumbers the other sorted rows so orders stay a gapless 1 to
	 * numSortProperties sequence. Setting only a direction on an unsorted row appends it last;
	 * choosing only an order for an unsorted row makes it ascending; clearing either the direction
	 * or the order of a sorted row unsorts it.
	 */
	public void changeSorting(SortingDialogInfo info, SortDirection newdirection, int neworder)
	{
		if ((info.getDirection() == newdirection) && (info.getOrder() == neworder)) return; // nothing changed

		// The count is raised before the new order is chosen, so an unsorted row being added gets
		// the new last position and survives the clamp below.
		boolean wasSorted = (info.getDirection() != SortDirection.SORT_NONE);
		if (!wasSorted)
		{
			numSortProperties++;
		}

		// Possible cases:
		// 1. direction changed, order same
		// 2. order changed, direction same
		// 3. both changed
		if (info.getDirection() != newdirection) // case 1 or 3
		{
			if (newdirection == SortDirection.SORT_NONE)
			{
				neworder = 0;
			}
			else if (!wasSorted)
			{
				neworder = numSortProperties;
			}
		}
		else if (info.getOrder() != neworder) // case 2
		{
			if (neworder == 0)
			{
				newdirection = SortDirection.SORT_NONE;
			}
			else if (!wasSorted)
			{
				newdirection = SortDirection.SORT_ASCENDING;
			}
		}

		// A sorted row being cleared frees its slot.
		if (wasSorted && newdirection == SortDirection.SORT_NONE)
		{
			numSortProperties--;
		}

		// Clamps an order past the end: with A=1 and B=2 sorted, picking 3 for A ends as 2, and B
		// then drops to 1.
		if (neworder > numSortProperties)
		{
			neworder = numSortProperties;
		}
		int oldorder = info.getOrder();
		if (neworder != oldorder)
		{
			for (SortingDialogInfo dlginfo : dialogInfo)
			{
				if (dlginfo != info)
				{
					int order = dlginfo.getOrder();
					if (order >= 1)
					{ // existing entry (number 1, 2, 3, ...)
						// removingbefore means the edited row sat above this one, so its leaving
						// moves this one up; insertingbefore means it lands at or above this one
						// and pushes it down. A row hit by both keeps its order. Example with A=1,
						// B=2, C=3, moving C to 1: A and B are only inserted before, so they
						// become 2 and 3.
						boolean removingbefore = ((oldorder != 0) && (oldorder < order));
						// When the edited row came from above, a tie uses strict less-than,
						// because this row has already moved up into that slot: moving A from 1 to
						// 2 leaves B at 1.
						boolean insertingbefore = ((neworder != 0) && (removingbefore ? (neworder < order) : (neworder <= order)));
						// same order: insertion always before existing entry, indexes at or after the new index will be incremented
						// moving order: if moving order is higher indexes in between will be decremented, insertion is always before
						if (insertingbefore != removingbefore)
						{
							if (insertingbefore)
							{
								dlginfo.setOrder(order + 1);
							}
							if (removingbefore)
							{
								dlginfo.setOrder(order - 1);
							}
						}
					}
				}
			}
		}
		info.setDirection(newdirection);
		info.setOrder(neworder);
	}
}
