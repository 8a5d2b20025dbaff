/*
 * Menu action that switches the nullable filtering key on or off for the selected diagram views
 * and sets filtering to automatic so the key takes effect. calculateChecked shows the item as
 * checked while the key is absent, and doRun toggles the key through one compound command.
 */
package com.ibm.datatools.diagram.er.internal.ui.actions;

import com.ibm.datatools.datanotation.DataFilteringKind;
import com.ibm.datatools.diagram.er.internal.ui.util.ResourceLoader;
import com.ibm.datatools.diagram.internal.er.util.ERProperties;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.gef.commands.CompoundCommand;
import org.eclipse.gmf.runtime.diagram.ui.actions.CheckedPropertyAction;
import org.eclipse.gmf.runtime.diagram.ui.requests.ChangePropertyValueRequest;
import org.eclipse.gmf.runtime.notation.Filtering;
import org.eclipse.ui.IWorkbenchPage;

public class FilterNullableAction extends CheckedPropertyAction  {

	private static final String FILTER_NULLABLE_TEXT = ResourceLoader.DATATOOLS_ER_UI_FILTER_NULLABLE;
	
	private static final String PROPERTY_VALUE = "Nullable"; //$NON-NLS-1$
	
	private static final String COMMAND_LABEL = com.ibm.datatools.diagram.internal.er.util.resources.ResourceLoader.DATATOOLS_DIAGRAM_ER_FILTER_COMPARTMENT_ITEMS;
	
	/**
	 * Reused on every run: doRun clears it, then hands this same list object to the property
	 * change request.
	 */
	private List<String> filteringKeyList;
	
	public FilterNullableAction(IWorkbenchPage workbenchPage) {
		super(workbenchPage, ERProperties.FILTERING_KEYS,
				FILTER_NULLABLE_TEXT, PROPERTY_VALUE);
		this.filteringKeyList = new ArrayList<String>();
		setId("com.ibm.datatools.diagram.er.ui.filterNullable"); //$NON-NLS-1$
		setText(FILTER_NULLABLE_TEXT);
		setToolTipText(FILTER_NULLABLE_TEXT);
	}
	
	protected boolean calculateChecked() {
		// Assumes the property holds a non-null list of key strings; checked means the nullable
		// key is absent.
		List<String> tempList = (List<String>)getOperationSetPropertyValue(getPropertyId());
		if(!tempList.contains(DataFilteringKind.NULLABLE_LITERAL.getName())){
			return true;
		}
		return false;
	}
	
	@SuppressWarnings("unchecked")
	protected void doRun(IProgressMonitor progressMonitor) {
		filteringKeyList.clear();
		List<String> tempList = (List<String>)getOperationSetPropertyValue(getPropertyId());
		filteringKeyList.addAll(tempList);
		// Toggles the key: with keys [K] and no nullable key the new list is [K, nullable]; run
		// again and it is back to [K].
		if(tempList.contains(DataFilteringKind.NULLABLE_LITERAL.getName())){
			filteringKeyList.remove(DataFilteringKind.NULLABLE_LITERAL.getName());
		}else{
			filteringKeyList.add(DataFilteringKind.NULLABLE_LITERAL.getName());
		}
		// Both property changes go into one compound command so they run as a single step under
		// one label.
		CompoundCommand cc = new CompoundCommand(COMMAND_LABEL);
		cc.add(getCommand(new ChangePropertyValueRequest(ERProperties.FILTERING_KEYS, ERProperties.FILTERING_KEYS, filteringKeyList)));
		cc.add(getCommand(new ChangePropertyValueRequest(ERProperties.FILTERING, ERProperties.FILTERING, Filtering.AUTOMATIC_LITERAL)));	    
		execute(cc, progressMonitor);
	}
}
