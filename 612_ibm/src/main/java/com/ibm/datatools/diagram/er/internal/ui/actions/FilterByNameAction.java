package com.ibm.datatools.diagram.er.internal.ui.actions;

import com.ibm.datatools.datanotation.DataFilteringCriteria;
import com.ibm.datatools.diagram.er.internal.ui.util.ResourceLoader;
import com.ibm.datatools.diagram.internal.er.util.ERProperties;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.gef.commands.CompoundCommand;
import org.eclipse.gmf.runtime.diagram.ui.internal.actions.PropertyChangeAction;
import org.eclipse.gmf.runtime.diagram.ui.requests.ChangePropertyValueRequest;
import org.eclipse.gmf.runtime.notation.Filtering;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbenchPage;

/**
 * FilterByNameAction provides a filtering by name action for an ERDiagram.
 * This action shows filtering by name dialog and sets Model element filtering preferences.
 */
public class FilterByNameAction extends PropertyChangeAction {

	/** the action label */
	public static final String STR = ResourceLoader.DATATOOLS_ER_UI_FILTER_BY_NAME;
	/** the constant for filtering compartment items operation */
	private static final String COMMAND_LABEL = com.ibm.datatools.diagram.internal.er.util.resources.ResourceLoader.DATATOOLS_DIAGRAM_ER_FILTER_COMPARTMENT_ITEMS;
	/** the filtering keys currently set on the diagram */
	private List<String> filteringKeyList = new ArrayList<String>();
	/** names of all DataFilteringCriteria values */
	private static String[] filteringCriteria = new String[DataFilteringCriteria.VALUES.size()];

	static {

		// Fills the array in the order of DataFilteringCriteria.VALUES; its size was fixed from
		// the same list, so every slot is filled.
		Iterator it = DataFilteringCriteria.VALUES.iterator();
		int index = 0;
		while (it.hasNext()) {
			DataFilteringCriteria dfc = (DataFilteringCriteria) it.next();
			filteringCriteria[index] = dfc.getName();
			index++;
		}
	}

	/**
	 * Constructs a FilterByNameAction action
	 * 
	 * @param workbenchPage
	 *            the workbench page
	 */
	public FilterByNameAction(IWorkbenchPage workbenchPage) {
		super(workbenchPage, ERProperties.FILTERING_KEYS, STR);
		setId("com.ibm.datatools.diagram.er.ui.filterByName"); //$NON-NLS-1$
		setText(STR);
		setToolTipText(STR);
	}

	/**
	 * This action builds its commands in doRun, so there is no single new property value.
	 * @see org.eclipse.gmf.runtime.diagram.ui.internal.actions.PropertyChangeAction#getNewPropertyValue()
	 */
	protected Object getNewPropertyValue()
	{
		return null;
	}

	/**
	 * Opens the name filter dialog and applies the chosen filtering keys to the diagram.
	 */
	protected void doRun(IProgressMonitor progressMonitor) {

		// The list is a field, so it is emptied to drop keys from an earlier run.
		filteringKeyList.clear();

		Shell shell = getDiagramGraphicalViewer().getControl().getShell();		

		FilterNameDialog filDia = new FilterNameDialog(shell);

		// get the current filtering keys of the diagram
		List<String> tempList = (List<String>) getOperationSetPropertyValue(getPropertyId());
		filteringKeyList.addAll(tempList);

		String tempKey = null;
		// Takes the first current key that contains any criterion name; later matching keys are
		// ignored.
		for (String key : filteringKeyList) {
			for (String criterion : FilterByNameAction.filteringCriteria) {
				if (key.contains(criterion)) {
					tempKey = key;
					break;
				}
			}
			if (tempKey != null) {
				break;
			}
		}
		if (tempKey != null) {
			// A matched key is read as criterion=input, split at the first '='; a key without '='
			// gives -1 and substring throws.
			int index = tempKey.indexOf("=");
			String criteria = tempKey.substring(0, index);
			String userInput = tempKey.substring(index + 1);
			filDia.setNameCriteria(criteria);
			filDia.setInput(userInput);
			filDia.setTempList(filteringKeyList);
		} else {
			// With no name key yet, the dialog starts at starts-with and an empty input.
			filDia.setNameCriteria(DataFilteringCriteria.STARTS_WITH_LITERAL.getName());
			filDia.setInput("");
			filDia.setTempList(filteringKeyList);
		}

		// The dialog replaces its list on Filter (or when its name box is unchecked); after a plain
		// Cancel or window close it still holds the list given to it, and the diagram is left
		// unchanged.
		filDia.open();
		if (filDia.getTempList() == filteringKeyList) {
			return;
		}
		CompoundCommand cc = new CompoundCommand(COMMAND_LABEL);

		// create request to change properties of model object
		cc.add(getCommand(new ChangePropertyValueRequest(ERProperties.FILTERING_KEYS,
				ERProperties.FILTERING_KEYS, filDia.getTempList())));

		// Filtering is set to automatic together with the keys, in one compound command so both
		// change as one step.
		cc.add(getCommand(new ChangePropertyValueRequest(ERProperties.FILTERING,
				ERProperties.FILTERING, Filtering.AUTOMATIC_LITERAL)));

		// execute the compound command
		execute(cc, progressMonitor);
	}

}
