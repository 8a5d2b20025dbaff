/*
 * A checked menu action that sorts compartment items by name in descending order. A run writes a
 * one-entry map from the alphabetical sorting kind to DESCENDING into SORTING_KEYS. The same
 * compound command also sets SORTING to automatic. The action shows as checked when the
 * selection's current SORTING_KEYS map holds the alphabetical key and a descending value.
 */
package com.ibm.datatools.diagram.er.internal.ui.actions;

import com.ibm.datatools.datanotation.DataSortingKind;
import com.ibm.datatools.diagram.er.internal.ui.util.ResourceLoader;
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
 * This action sorts compartment items in descending alphabetical order.
 */
public class SortAlphabeticalDescAction extends CheckedPropertyAction {

	// LABEL is the long label
	private final static String LABEL = ResourceLoader.DATATOOLS_ER_UI_SORT_SHOW_ALPHABETICAL_DESC;
	private final static String PROPERTY_VALUE = "Alphabetical"; //$NON-NLS-1$
				
	private static final String SORTING_KIND = DataSortingKind.ALPHABETICAL_LITERAL.toString();
	private static final String COMMAND_LABEL = com.ibm.datatools.diagram.internal.er.util.resources.ResourceLoader.DATATOOLS_DIAGRAM_ER_SORT_COMPARTMENT_ITEMS;
	/**
	 * A single shared map instance with one entry, returned as the new property value and handed
	 * to every change request.
	 */
	private static final Map<String, SortingDirection>  sortingKeyMap = new HashMap<String, SortingDirection>(1) {{put(SORTING_KIND, SortingDirection.DESCENDING_LITERAL);}};


	public SortAlphabeticalDescAction(IWorkbenchPage workbenchPage) {
		super(workbenchPage,ERProperties.SORTING_KEYS,LABEL,PROPERTY_VALUE);
		setId("com.ibm.datatools.diagram.er.ui.sortAlphabeticalDesc");
		setText(LABEL);
		setToolTipText(LABEL);
	}

	@Override
	protected Object getNewPropertyValue() {
		return sortingKeyMap;
	}
	
	@Override
	protected boolean calculateChecked() {
		// The current value is read as a map, and a null map leaves the action unchecked.
		Map<?,?> tempMap = (Map<?,?>) getOperationSetPropertyValue(getPropertyId());
		if (tempMap != null) {
			// The key and the descending value are tested separately, and both must be present.
			if (tempMap.containsKey(SORTING_KIND))
				if (tempMap.containsValue(SortingDirection.DESCENDING_LITERAL)) {
					return true;
				}
		}
		return false;
	}
	
	protected void doRun(IProgressMonitor progressMonitor) {
	    CompoundCommand cc = new CompoundCommand( COMMAND_LABEL);
	    // The sorting keys are set first and SORTING is then made automatic. Both changes run as
	    // one compound command.
	    cc.add(getCommand(new ChangePropertyValueRequest( ERProperties.SORTING_KEYS, ERProperties.SORTING_KEYS, sortingKeyMap)));
	    cc.add(getCommand(new ChangePropertyValueRequest( ERProperties.SORTING, ERProperties.SORTING, Sorting.AUTOMATIC_LITERAL)));
	    execute(cc, progressMonitor);
	}
	
}
