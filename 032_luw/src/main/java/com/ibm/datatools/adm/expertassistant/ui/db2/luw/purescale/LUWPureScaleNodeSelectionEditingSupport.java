package com.ibm.datatools.adm.expertassistant.ui.db2.luw.purescale;

import com.ibm.datatools.adm.expertassistant.db2.luw.generic.model.helper.LUWGenericCommandModelHelper;
import com.ibm.db.models.db2.luw.LUWMember;

import java.util.ArrayList;

import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.CheckboxCellEditor;
import org.eclipse.jface.viewers.EditingSupport;

/**
 * The check box of a cluster node: checking it puts the node into the command (at its place in
 * the displayed order), clearing it takes it out. Editing is turned off while a selection
 * criterion other than choosing by hand applies; with single selection, checking a node clears
 * the others.
 */
public class LUWPureScaleNodeSelectionEditingSupport extends EditingSupport {

	private final LUWGenericPureScaleCompositeWidget widget;
	private final CellEditor cellEditor;
	private boolean allowEditing = true;
	private boolean allowMultiSelection = true;

	public LUWPureScaleNodeSelectionEditingSupport(LUWGenericPureScaleCompositeWidget widget) {
		super(widget.getTableViewer());
		this.widget = widget;
		this.cellEditor = new CheckboxCellEditor(widget.getTableViewer().getTable());
	}

	public boolean isAllowEditing() {
		return allowEditing;
	}

	public void setAllowEditing(boolean allowEditing) {
		this.allowEditing = allowEditing;
	}

	public void setAllowMultiSelection(boolean allowMultiSelection) {
		this.allowMultiSelection = allowMultiSelection;
	}

	protected boolean canEdit(Object element) {
		return allowEditing && element instanceof LUWMember;
	}

	protected CellEditor getCellEditor(Object element) {
		return cellEditor;
	}

	protected Object getValue(Object element) {
		return Boolean.valueOf(widget.isPureScaleNodeSetInModel((LUWMember) element));
	}

	protected void setValue(Object element, Object value) {
		LUWMember node = (LUWMember) element;
		boolean choose = Boolean.TRUE.equals(value);
		if (choose && !widget.isPureScaleNodeSetInModel(node)) {
			if (!allowMultiSelection && !widget.getCommand().getPureScaleNodes().isEmpty()) {
				LUWGenericCommandModelHelper.removePureScaleNodesFromModel(widget.getCommand(),
						new ArrayList<LUWMember>(widget.getCommand().getPureScaleNodes()));
			}
			LUWGenericCommandModelHelper.addPureScaleNodesToModelAtIndex(widget.getCommand(), node,
					widget.getIndexToInsertPureScaleNodeInModel(node));
		} else if (!choose && widget.isPureScaleNodeSetInModel(node)) {
			LUWGenericCommandModelHelper.removePureScaleNodesFromModel(widget.getCommand(), node);
		}
		widget.resetAllFiltersAndRefresh();
		widget.updateComboBox();
		getViewer().update(element, null);
	}
}
