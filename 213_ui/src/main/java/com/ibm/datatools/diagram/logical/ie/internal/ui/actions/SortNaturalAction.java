package com.ibm.datatools.diagram.logical.ie.internal.ui.actions;

import com.ibm.datatools.datanotation.DataSortingKind;
import com.ibm.datatools.diagram.internal.er.util.ERProperties;
import com.ibm.datatools.diagram.logical.ie.internal.ui.util.ActionIDs;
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
 * Sorts the attributes of the selected entity shapes in their natural order (the shapes' sorting keys hold that kind, ascending; checked while they do).
 */
public class SortNaturalAction extends CheckedPropertyAction {

	private static final String STR = ResourceLoader.INSTANCE.queryString("DATATOOLS.IE.UI.SORT.NATURAL"); //$NON-NLS-1$
	private static final String PROPERTY_VALUE = "Automatic"; //$NON-NLS-1$
	private static final String SORTING_KIND = DataSortingKind.NATURAL_LITERAL.toString();
	private static final String COMMAND_LABEL = com.ibm.datatools.diagram.internal.er.util.resources.ResourceLoader.DATATOOLS_DIAGRAM_ER_SORT_COMPARTMENT_ITEMS;
	private static final Map<String, SortingDirection> sortingKeyMap = new HashMap<String, SortingDirection>(1) {
		{
			put(SORTING_KIND, SortingDirection.ASCENDING_LITERAL);
		}
	};

	public SortNaturalAction(IWorkbenchPage workbenchPage) {
		super(workbenchPage, ERProperties.SORTING_KEYS, STR, PROPERTY_VALUE);
		setId(ActionIDs.SORT_NATURAL);
		setText(STR);
		setToolTipText(STR);
	}

	@Override
	protected Object getNewPropertyValue() {
		return sortingKeyMap;
	}

	@SuppressWarnings({ "unchecked" })
	@Override
	protected boolean calculateChecked() {
		Map tempMap = (Map) getOperationSetPropertyValue(getPropertyId());
		return tempMap != null && tempMap.containsKey(SORTING_KIND);
	}

	@Override
	protected void doRun(IProgressMonitor progressMonitor) {
		CompoundCommand cc = new CompoundCommand(COMMAND_LABEL);
		cc.add(getCommand(new ChangePropertyValueRequest(ERProperties.SORTING_KEYS, ERProperties.SORTING_KEYS, sortingKeyMap)));
		cc.add(getCommand(new ChangePropertyValueRequest(ERProperties.SORTING, ERProperties.SORTING, Sorting.AUTOMATIC_LITERAL)));
		execute(cc, progressMonitor);
	}
}
