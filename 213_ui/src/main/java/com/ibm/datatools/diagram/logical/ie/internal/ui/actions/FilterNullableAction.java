/*
 * Toggles whether nullable attributes are filtered out of a diagram element by adding or removing
 * the nullable filtering key in its filtering-key list property. calculateChecked reads that list
 * and shows the item checked when the key is absent. doRun copies the list into a reusable field,
 * flips the key's presence, then applies the new list and automatic filtering mode together in one
 * compound command.
 */
package com.ibm.datatools.diagram.logical.ie.internal.ui.actions;

import com.ibm.datatools.datanotation.DataFilteringKind;
import com.ibm.datatools.diagram.internal.er.util.ERProperties;
import com.ibm.datatools.diagram.logical.ie.internal.ui.util.ResourceLoader;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.gef.commands.CompoundCommand;
import org.eclipse.gmf.runtime.diagram.ui.actions.CheckedPropertyAction;
import org.eclipse.gmf.runtime.diagram.ui.requests.ChangePropertyValueRequest;
import org.eclipse.gmf.runtime.notation.Filtering;
import org.eclipse.ui.IWorkbenchPage;

/**
 * Action to filtering nullable attributes.
 *
 */
public class FilterNullableAction extends CheckedPropertyAction{

	private static final String LABEL = ResourceLoader.INSTANCE.queryString("DATATOOLS.IE.UI_FILTER_NULLABLE_ACTION");   //$NON-NLS-1$
	private static final String PROPERTY_VALUE = "Nullable"; //$NON-NLS-1$
	private static final String COMMAND_LABEL = com.ibm.datatools.diagram.internal.er.util.resources.ResourceLoader.DATATOOLS_DIAGRAM_ER_FILTER_COMPARTMENT_ITEMS;

	/**
	 * Kept across runs and cleared at the start of each doRun, so one run's keys never carry over
	 * into the next.
	 */
	private List<String> filteringKeyList = new ArrayList<String>();
	
	public FilterNullableAction(IWorkbenchPage workbenchPage) {
		super(workbenchPage, ERProperties.FILTERING_KEYS, LABEL, PROPERTY_VALUE); 
		setId("com.ibm.datatools.diagram.er.ui.filterNullable");
		setText(LABEL);
		setToolTipText(LABEL);
	}
	/**
	 * Checked when nullable attributes are not filtered out.
	 */
	protected boolean calculateChecked() {
		List<String> tempList = (List<String>) getOperationSetPropertyValue(getPropertyId());
		
		// Checked means nullable attributes are visible, which is when the key is missing from the
		// list.
		if(!tempList.contains(DataFilteringKind.NULLABLE_LITERAL.getName()))
			return true;
		else
			return false;
	}
	
	@Override
	protected void doRun(IProgressMonitor progressMonitor) {
		// The key list is rebuilt from the current property value, not from any earlier run.
		filteringKeyList.clear();
		
		List<String> tempList = (List<String>) getOperationSetPropertyValue(getPropertyId());
		
		filteringKeyList.addAll(tempList);

		// Toggle: if the list holds only the nullable key, the new list is empty; if the list is
		// empty, the new list holds only the nullable key.
		if(tempList.contains(DataFilteringKind.NULLABLE_LITERAL.getName())) {
				filteringKeyList.remove(DataFilteringKind.NULLABLE_LITERAL.getName());
		}
		else {
			filteringKeyList.add(DataFilteringKind.NULLABLE_LITERAL.getName());		
		}
			
		CompoundCommand cc = new CompoundCommand(COMMAND_LABEL);
		cc.add(getCommand(new ChangePropertyValueRequest(ERProperties.FILTERING_KEYS,
				ERProperties.FILTERING_KEYS, filteringKeyList)));
		
		// Sets the filtering mode to automatic in the same compound command, so both property
		// changes run as one step.
		cc.add(getCommand(new ChangePropertyValueRequest(ERProperties.FILTERING,
				ERProperties.FILTERING, Filtering.AUTOMATIC_LITERAL)));
		 
		execute(cc, progressMonitor);
		
	}
}
