/*
 * Toggles one filtering kind in the filtering keys of the selected shapes. A run reads the current
 * key list, copies it, adds the kind if it is missing or removes it if it is there, then sets both
 * the new key list and automatic filtering in one compound command. The checked state comes from
 * the same property, so the menu shows the kind checked while it is absent from the keys.
 * Subclasses supply only the id, label, property value and kind.
 */
package com.ibm.datatools.diagram.logical.ie.internal.ui.actions;

import com.ibm.datatools.datanotation.DataFilteringKind;
import com.ibm.datatools.diagram.internal.er.util.ERProperties;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.gef.commands.CompoundCommand;
import org.eclipse.gmf.runtime.diagram.ui.actions.CheckedPropertyAction;
import org.eclipse.gmf.runtime.diagram.ui.requests.ChangePropertyValueRequest;
import org.eclipse.gmf.runtime.notation.Filtering;
import org.eclipse.ui.IWorkbenchPage;

/**
 * Filters the attributes of one kind out of the selected entity shapes: the kind is added to the shapes' filtering keys, or taken out again (checked while the attributes are
 * shown, as Filter Nullable).
 */
abstract class FilterKindAction extends CheckedPropertyAction {

	private static final String COMMAND_LABEL = com.ibm.datatools.diagram.internal.er.util.resources.ResourceLoader.DATATOOLS_DIAGRAM_ER_FILTER_COMPARTMENT_ITEMS;

	private final String kind;

	/**
	 * Reused on every run, so it is cleared at the start of each one; the change request is given
	 * this list object itself.
	 */
	private List<String> filteringKeyList = new ArrayList<String>();

	FilterKindAction(IWorkbenchPage workbenchPage, String id, String label, String propertyValue, DataFilteringKind kind) {
		super(workbenchPage, ERProperties.FILTERING_KEYS, label, propertyValue);
		this.kind = kind.getName();
		setId(id);
		setText(label);
		setToolTipText(label);
	}

	@SuppressWarnings("unchecked")
	protected boolean calculateChecked() {
		List<String> tempList = (List<String>) getOperationSetPropertyValue(getPropertyId());
		// No key list set yet counts as nothing filtered, so the action is checked.
		return tempList == null || !tempList.contains(kind);
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void doRun(IProgressMonitor progressMonitor) {
		// Clearing first drops the keys of an earlier run, which may have been on other shapes.
		filteringKeyList.clear();
		List<String> tempList = (List<String>) getOperationSetPropertyValue(getPropertyId());
		if (tempList != null) {
			// The shapes' list is copied, not changed in place, so the model changes only through
			// the command.
			filteringKeyList.addAll(tempList);
		}
		// Example: with keys [NotNullable], the foreign key action gives [NotNullable,
		// ForeignKey]; run again, it gives [NotNullable].
		if (filteringKeyList.contains(kind)) {
			filteringKeyList.remove(kind);
		} else {
			filteringKeyList.add(kind);
		}
		CompoundCommand cc = new CompoundCommand(COMMAND_LABEL);
		cc.add(getCommand(new ChangePropertyValueRequest(ERProperties.FILTERING_KEYS, ERProperties.FILTERING_KEYS, filteringKeyList)));
		// Filtering is switched to automatic along with the keys, in the same compound command.
		cc.add(getCommand(new ChangePropertyValueRequest(ERProperties.FILTERING, ERProperties.FILTERING, Filtering.AUTOMATIC_LITERAL)));
		execute(cc, progressMonitor);
	}
}
