/*
 * Sets the sorting keys of the selected shapes to a single kind in ascending order and turns on
 * automatic sorting. The one-entry key map is built in the constructor and is both the new
 * property value and the value each run sends. A run always replaces the keys with that map, so
 * running it again does not toggle the sort off. The action is checked while the shapes' key map
 * holds its kind.
 */
package com.ibm.datatools.diagram.logical.ie.internal.ui.actions;

import com.ibm.datatools.datanotation.DataSortingKind;
import com.ibm.datatools.diagram.internal.er.util.ERProperties;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.gef.commands.CompoundCommand;
import org.eclipse.gmf.runtime.diagram.ui.actions.CheckedPropertyAction;
import org.eclipse.gmf.runtime.diagram.ui.requests.ChangePropertyValueRequest;
import org.eclipse.gmf.runtime.notation.Sorting;
import org.eclipse.gmf.runtime.notation.SortingDirection;
import org.eclipse.ui.IWorkbenchPage;

/**
 * Sorts the attributes of the selected entity shapes by one sorting kind (the shapes' sorting keys hold that kind, ascending; checked while they do).
 */
abstract class SortKindAction extends CheckedPropertyAction {

	private static final String PROPERTY_VALUE = "Automatic"; //$NON-NLS-1$
	private static final String COMMAND_LABEL = com.ibm.datatools.diagram.internal.er.util.resources.ResourceLoader.DATATOOLS_DIAGRAM_ER_SORT_COMPARTMENT_ITEMS;

	private final String kind;

	/**
	 * Holds only this action's kind once the constructor has run; the same map object goes into
	 * every change request.
	 */
	private final Map<String, SortingDirection> sortingKeyMap = new HashMap<String, SortingDirection>(1);

	SortKindAction(IWorkbenchPage workbenchPage, String id, String label, DataSortingKind kind) {
		super(workbenchPage, ERProperties.SORTING_KEYS, label, PROPERTY_VALUE);
		// The key is the kind's string form, the same form that calculateChecked looks for.
		this.kind = kind.toString();
		sortingKeyMap.put(this.kind, SortingDirection.ASCENDING_LITERAL);
		setId(id);
		setText(label);
		setToolTipText(label);
	}

	@Override
	protected Object getNewPropertyValue() {
		return sortingKeyMap;
	}

	@SuppressWarnings({ "unchecked" })
	@Override
	protected boolean calculateChecked() {
		// No key map counts as unchecked, unlike the filtering actions. Example: with keys
		// {Natural: ascending}, the natural sort action is checked and the data type sort is not.
		Map tempMap = (Map) getOperationSetPropertyValue(getPropertyId());
		return tempMap != null && tempMap.containsKey(kind);
	}

	@Override
	protected void doRun(IProgressMonitor progressMonitor) {
		CompoundCommand cc = new CompoundCommand(COMMAND_LABEL);
		// Replaces every sorting key the shapes had with this single kind.
		cc.add(getCommand(new ChangePropertyValueRequest(ERProperties.SORTING_KEYS, ERProperties.SORTING_KEYS, sortingKeyMap)));
		cc.add(getCommand(new ChangePropertyValueRequest(ERProperties.SORTING, ERProperties.SORTING, Sorting.AUTOMATIC_LITERAL)));
		execute(cc, progressMonitor);
	}
}
