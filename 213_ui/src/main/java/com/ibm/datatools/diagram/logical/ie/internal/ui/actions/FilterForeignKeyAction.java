package com.ibm.datatools.diagram.logical.ie.internal.ui.actions;

import com.ibm.datatools.datanotation.DataFilteringKind;
import com.ibm.datatools.diagram.internal.er.util.ERProperties;
import com.ibm.datatools.diagram.logical.ie.internal.ui.util.ActionIDs;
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
 * Filters the foreign key attributes out of the selected entity shapes: the kind is added to the shapes' filtering keys, or taken out again (checked while the attributes are
 * shown, as Filter Nullable).
 */
public class FilterForeignKeyAction extends CheckedPropertyAction {

	private static final String LABEL = ResourceLoader.INSTANCE.queryString("DATATOOLS.IE.UI_FILTER_FOREIGNKEY_ACTION"); //$NON-NLS-1$
	private static final String PROPERTY_VALUE = "ForeignKey"; //$NON-NLS-1$
	private static final String COMMAND_LABEL = com.ibm.datatools.diagram.internal.er.util.resources.ResourceLoader.DATATOOLS_DIAGRAM_ER_FILTER_COMPARTMENT_ITEMS;

	private List<String> filteringKeyList = new ArrayList<String>();

	public FilterForeignKeyAction(IWorkbenchPage workbenchPage) {
		super(workbenchPage, ERProperties.FILTERING_KEYS, LABEL, PROPERTY_VALUE);
		setId(ActionIDs.FILTER_FOREIGNKEY);
		setText(LABEL);
		setToolTipText(LABEL);
	}

	@SuppressWarnings("unchecked")
	protected boolean calculateChecked() {
		List<String> tempList = (List<String>) getOperationSetPropertyValue(getPropertyId());
		return tempList == null || !tempList.contains(DataFilteringKind.FOREIGN_KEY_LITERAL.getName());
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void doRun(IProgressMonitor progressMonitor) {
		filteringKeyList.clear();
		List<String> tempList = (List<String>) getOperationSetPropertyValue(getPropertyId());
		if (tempList != null) {
			filteringKeyList.addAll(tempList);
		}
		if (filteringKeyList.contains(DataFilteringKind.FOREIGN_KEY_LITERAL.getName())) {
			filteringKeyList.remove(DataFilteringKind.FOREIGN_KEY_LITERAL.getName());
		} else {
			filteringKeyList.add(DataFilteringKind.FOREIGN_KEY_LITERAL.getName());
		}
		CompoundCommand cc = new CompoundCommand(COMMAND_LABEL);
		cc.add(getCommand(new ChangePropertyValueRequest(ERProperties.FILTERING_KEYS, ERProperties.FILTERING_KEYS, filteringKeyList)));
		cc.add(getCommand(new ChangePropertyValueRequest(ERProperties.FILTERING, ERProperties.FILTERING, Filtering.AUTOMATIC_LITERAL)));
		execute(cc, progressMonitor);
	}
}
