/*
 * Lets a user tick or untick the checkbox in column 0 of the PureScale table to add a node to the
 * widget's command or remove it. getValue reads the current membership from the widget. setValue
 * changes the model through the helper, then resets the filters, refreshes the table and updates
 * the combo box. The cell editor is supplied after construction through setCellEditor.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.purescale;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.purescale.LUWPureScaleNode;
import com.ibm.datatools.adm.expertassistant.db2.luw.generic.model.helper.LUWGenericCommandModelHelper;

import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.EditingSupport;

/**
 * PureScale-specific EditingSupport
 */
public class LUWPureScaleNodeSelectionEditingSupport extends EditingSupport {
	/**
	 * Set at construction; only column 0 has read and write behaviour, and other columns only get
	 * a row update.
	 */
	private int column;
	private CellEditor cellEditor;
	private LUWGenericPureScaleCompositeWidget pureScaleCompositeWidget = null;

	/**
	 * Constructor for LUWPureScaleNodeSelectionEditingSupport
	 * 
	 * @param pureScaleCompositeWidget
	 *            - The PureScale composite
	 * @param column
	 *            - The column index
	 */
	public LUWPureScaleNodeSelectionEditingSupport(LUWGenericPureScaleCompositeWidget pureScaleCompositeWidget, int column) {
		super(pureScaleCompositeWidget.getTableViewer());
		this.column = column;
		this.pureScaleCompositeWidget = pureScaleCompositeWidget;
	}

	/**
	 * @see org.eclipse.jface.viewers.EditingSupport#canEdit(java.lang.Object)
	 */
	protected boolean canEdit(Object element) {
		return true;
	}

	/**
	 * @see org.eclipse.jface.viewers.EditingSupport#getCellEditor(java.lang.Object)
	 */
	protected CellEditor getCellEditor(Object element) {
		// Returns null until setCellEditor has been called.
		return cellEditor;
	}

	/**
	 * Sets the cell editor
	 * 
	 * @param cellEditor
	 *            - The cell editor
	 */
	public void setCellEditor(CellEditor cellEditor) {
		this.cellEditor = cellEditor;
	}

	/**
	 * @see org.eclipse.jface.viewers.EditingSupport#getValue(java.lang.Object)
	 */
	protected Object getValue(Object element) {
		LUWPureScaleNode pureScaleNode = (LUWPureScaleNode) element;

		switch (column) {
		case 0:
			// The boolean is boxed to a Boolean, which is the type setValue casts back.
			return pureScaleCompositeWidget.isPureScaleNodeSetInModel(pureScaleNode);
		default:
			return null;
		}
		
	}

	/**
	 * @see org.eclipse.jface.viewers.EditingSupport#setValue(java.lang.Object,
	 *      java.lang.Object)
	 */
	protected void setValue(Object element, Object value) {

		LUWPureScaleNode pureScaleNode = (LUWPureScaleNode) element;

		switch (column) {
		case 0:
			// The value must be a non-null Boolean, or the cast or the unboxing throws.
			boolean addPartitionToModel = ((Boolean) value).booleanValue();
			// Both branches check the current state first, so setting the value the node already
			// has leaves the model unchanged.
			if (addPartitionToModel && !pureScaleCompositeWidget.isPureScaleNodeSetInModel(pureScaleNode)) {
				LUWGenericCommandModelHelper.addPureScaleNodesToModelAtIndex(pureScaleCompositeWidget.getCommand(), pureScaleNode, pureScaleCompositeWidget.getIndexToInsertPureScaleNodeInModel(pureScaleNode));
			} else if (!addPartitionToModel && pureScaleCompositeWidget.isPureScaleNodeSetInModel(pureScaleNode)) {
				LUWGenericCommandModelHelper.removePureScaleNodesFromModel(pureScaleCompositeWidget.getCommand(), pureScaleNode);
			}
			pureScaleCompositeWidget.resetAllFiltersAndRefresh();
			pureScaleCompositeWidget.updateComboBox();
			break;
		default:
			break;
		}
		// Runs for every column and passes null, so all labels of the row are refreshed.
		getViewer().update(element, null);
	}
}
