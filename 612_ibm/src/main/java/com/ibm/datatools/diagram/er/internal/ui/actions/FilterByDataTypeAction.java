package com.ibm.datatools.diagram.er.internal.ui.actions;

import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.datatools.datanotation.DataDiagram;
import com.ibm.datatools.diagram.er.internal.ui.util.ResourceLoader;
import com.ibm.datatools.diagram.internal.er.util.ERDiagramFilterManager;
import com.ibm.datatools.diagram.internal.er.util.ERProperties;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gef.commands.CompoundCommand;
import org.eclipse.gmf.runtime.diagram.ui.internal.actions.PropertyChangeAction;
import org.eclipse.gmf.runtime.diagram.ui.requests.ChangePropertyValueRequest;
import org.eclipse.gmf.runtime.notation.Filtering;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbenchPage;

/**
 * FilterByDataTypeAction provides a filtering by datatype action for an ERDiagram.  This action shows filtering
 * by datatype dialog and sets Model element filtering preferences.
 */
public class FilterByDataTypeAction extends PropertyChangeAction {

	/** the action label */
	public static final String STR = ResourceLoader.DATATOOLS_ER_UI_FILTER_BY_DATATYPE;
	/** the operation label */
	private static final String COMMAND_LABEL = com.ibm.datatools.diagram.internal.er.util.resources.ResourceLoader.DATATOOLS_DIAGRAM_ER_FILTER_COMPARTMENT_ITEMS;
	/** the data type list available for the diagram's database */
	private List<String> filteringDataTypeList = new ArrayList<String>();
	/** the data type array available in the diagram */
	private String[] filteringDataTypeArray;
	/** the filtering keys currently set on the diagram */
	private List<String> filteringKeyList = new ArrayList<String>();

	/**
	 * Constructs a FilterByDataTypeAction action
	 * 
	 * @param workbenchPage
	 *            the workbench page
	 */
	public FilterByDataTypeAction(IWorkbenchPage workbenchPage) {
		super(workbenchPage, ERProperties.FILTERING_KEYS, STR);
		setId("com.ibm.datatools.diagram.er.ui.filterByDataType");
		setText(STR);
		setToolTipText(STR);

	}

	/**
	 * @see org.eclipse.gmf.runtime.diagram.ui.internal.actions.PropertyChangeAction#getNewPropertyValue()
	 */
	protected Object getNewPropertyValue()
	{
		// Commands are built in doRun, so there is no single new value.
		return null;
	}

	/**
	 * Opens the datatype filter dialog and applies the chosen filtering keys to the diagram.
	 */
	protected void doRun(IProgressMonitor progressMonitor) {

		// The list is a field, so it is emptied to drop keys from an earlier run.
		filteringKeyList.clear();

		Shell shell = getDiagramGraphicalViewer().getControl().getShell();
		EObject obj = (EObject) getDiagramEditPart().getModel();

		// Null when the diagram model is null; the loop below then fails on the array.
		filteringDataTypeArray = getDataTypeList(obj);

		FilterDataTypeDialog filDia = new FilterDataTypeDialog(shell);
		filDia.setShowDataTypeList(filteringDataTypeArray);

		// get the current filtering keys of the diagram
		List<String> tempList = (List<String>) getOperationSetPropertyValue(getPropertyId());
		// The diagram's current keys seed the dialog, which edits this list and returns it through
		// getTempList.
		filteringKeyList.addAll(tempList);

		List<String> tempDatatypeList = new ArrayList<String>();

		// Keeps only current keys that are also data types of this diagram; a key matching twice
		// in the array is added twice.
		for (String key : filteringKeyList) {
			for (String dataType : filteringDataTypeArray) {
				if (key.equals(dataType)) {
					tempDatatypeList.add(key);
				}
			}
		}
		// Both branches pass the same values, so an empty hide list is passed unchanged.
		if (!tempDatatypeList.isEmpty()) {
			filDia.setHideList(tempDatatypeList);
			filDia.setTempList(filteringKeyList);
		} else {
			filDia.setHideList(tempDatatypeList);
			filDia.setTempList(filteringKeyList);
		}

		// The dialog replaces its list only on Filter; after Cancel or a window close it still holds
		// the list given to it, and the diagram is left unchanged.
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

	/**
	 * Returns the datatype list available in the ERDiagram
	 * 
	 * @param obj
	 * @return String[]
	 */
	protected String[] getDataTypeList(EObject obj) {

		if (obj != null) {

			Database db = SQLObjectUtilities.getDatabase(obj);

			// The diagram model must be a DataDiagram, else this cast throws ClassCastException.
			DataDiagram diagram = (DataDiagram) obj;

			filteringDataTypeList = ERDiagramFilterManager.getInstance().getDataTypes(db, diagram);

			String[] filteringDataTypesArray = new String[filteringDataTypeList.size()];

			filteringDataTypeList.toArray(filteringDataTypesArray);

			return filteringDataTypesArray;
		}

		return null;
	}

}
