/*
 * Provides a checkable diagram action that applies descending alphabetical sorting to compartment
 * items. Running it issues one compound command that stores a one-entry sorting-keys map and sets
 * the sorting mode to automatic. The check mark is derived by reading the selection's sorting-keys
 * value back and testing for the alphabetical key together with a descending direction. A single
 * static map serves both as the value written and as the new property value.
 */
package com.ibm.datatools.diagram.logical.ie.internal.ui.actions;

import com.ibm.datatools.datanotation.DataSortingKind;
import com.ibm.datatools.diagram.internal.er.util.ERProperties;
import com.ibm.datatools.diagram.logical.ie.internal.ui.util.ResourceLoader;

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
 * SortAlphabeticalDescAction is an action for descending alphabetical sorting.
 *
 */
public class SortAlphabeticalDescAction extends CheckedPropertyAction {
	private static final String STR = ResourceLoader.INSTANCE.queryString("DATATOOLS.IE.UI.SORT.ALPHABETICAL.DESC.ACTION"); //$NON-NLS-1$
	private static final String PROPERTY_VALUE = "Alphabetical"; //$NON-NLS-1$
	private static final String SORTING_KIND = DataSortingKind.ALPHABETICAL_LITERAL.toString();
	private static final String COMMAND_LABEL = com.ibm.datatools.diagram.internal.er.util.resources.ResourceLoader.DATATOOLS_DIAGRAM_ER_SORT_COMPARTMENT_ITEMS;
	/**
	 * Shared by all instances: the alphabetical sorting kind mapped to the descending direction.
	 */
	private static final Map<String, SortingDirection> sortingKeyMap = new HashMap<String, SortingDirection>(1) {
		{
			put(SORTING_KIND, SortingDirection.DESCENDING_LITERAL);
		}
	};
	
	/**
	 * The constructor.
	 * @param workbenchPage
	 */
	public SortAlphabeticalDescAction(IWorkbenchPage workbenchPage){
		super(workbenchPage, ERProperties.SORTING_KEYS, STR, PROPERTY_VALUE);
		
		setId("com.ibm.datatools.diagram.logical.ie.ui.sortAlphabeticalDescAction"); //$NON-NLS-1$
		setText(STR);
		setToolTipText(STR);
	}
	
	/**
	 * @see org.eclipse.gmf.runtime.diagram.ui.actions.PropertyAction#getNewPropertyValue()
	 */
	@Override
	protected Object getNewPropertyValue() {
		return sortingKeyMap;
	}

	/**
	 * @see org.eclipse.gmf.runtime.diagram.ui.actions.CheckedPropertyAction#calculateChecked()
	 */
	@SuppressWarnings({ "unchecked"})
	@Override
	protected boolean calculateChecked() {
		// The action is unchecked when this value is null. For instance, {ALPHABETICAL=DESCENDING}
		// gives true, and {ALPHABETICAL=ASCENDING} gives false since descending is not among the
		// values.
		Map tempMap = (Map)getOperationSetPropertyValue(getPropertyId());
		if(tempMap != null && tempMap.containsKey(SORTING_KIND) && 
			tempMap.containsValue(SortingDirection.DESCENDING_LITERAL)){
			return true;
		}
		return false;
	}

	@Override
	protected void doRun(IProgressMonitor progressMonitor) {
		CompoundCommand cc = new CompoundCommand(COMMAND_LABEL);
		// The keys change and the mode change are bundled in one compound command, so they are
		// undone and redone as a single step under the sort label.
		cc.add(getCommand(new ChangePropertyValueRequest(ERProperties.SORTING_KEYS, ERProperties.SORTING_KEYS, sortingKeyMap)));
		cc.add(getCommand(new ChangePropertyValueRequest(ERProperties.SORTING, ERProperties.SORTING, Sorting.AUTOMATIC_LITERAL)));
		execute(cc, progressMonitor);
	}
}
