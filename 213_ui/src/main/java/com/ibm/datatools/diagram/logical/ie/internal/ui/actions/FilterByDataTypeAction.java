/*
 * Lets the user pick which data types to hide from diagram compartments and stores that choice in
 * the diagram's filtering keys. Each run copies the current keys into a static list and marks
 * those that equal a data type from the filter manager as already hidden. It then opens the data
 * type dialog with all types, the hidden ones and the full key list. If the dialog hands back a
 * different list object, one compound command sets the keys to that list and switches filtering to
 * automatic.
 */
package com.ibm.datatools.diagram.logical.ie.internal.ui.actions;

import com.ibm.datatools.diagram.internal.er.util.ERProperties;
import com.ibm.datatools.diagram.logical.ie.internal.ui.util.ResourceLoader;
import com.ibm.datatools.diagram.logical.internal.ie.util.IEDiagramFilterManager;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.gef.commands.CompoundCommand;
import org.eclipse.gmf.runtime.diagram.ui.internal.actions.PropertyChangeAction;
import org.eclipse.gmf.runtime.diagram.ui.requests.ChangePropertyValueRequest;
import org.eclipse.gmf.runtime.notation.Filtering;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbenchPage;

/**
 * Filter by Data Type Action
 * 
 */
public class FilterByDataTypeAction extends PropertyChangeAction {

    /**
     * the action text
     */
    public static final String STR = ResourceLoader.INSTANCE.queryString("DATATOOLS.IE.UI_FILTER_BY_DATATYPE_ACTION"); //$NON-NLS-1$

    private static final String COMMAND_LABEL = com.ibm.datatools.diagram.internal.er.util.resources.ResourceLoader.DATATOOLS_DIAGRAM_ER_FILTER_COMPARTMENT_ITEMS;

    private List<String> filteringDataTypeList = new ArrayList<String>();

    private String[] filteringDataTypeArray;
    
    private static List<String> filteringKeyList = new ArrayList<String>();

    /**  
     * @param workbenchPage
     */
    public FilterByDataTypeAction(IWorkbenchPage workbenchPage) {
        super(workbenchPage, ERProperties.FILTERING_KEYS, STR);
        setId("com.ibm.datatools.diagram.er.ui.filterByDataType"); //$NON-NLS-1$
        setText(STR);
        setToolTipText(STR);

    }

    protected Object getNewPropertyValue() {
        return null;
    }

    protected void doRun(IProgressMonitor progressMonitor) {
        
        // The list is static, so every instance uses the same one; clearing it first drops keys
        // left from an earlier run before it is refilled from the diagram.
        filteringKeyList.clear();
        Shell shell = getDiagramGraphicalViewer().getControl().getShell();
        filteringDataTypeList = IEDiagramFilterManager.getInstance().getDataTypes();
        filteringDataTypeArray = new String[filteringDataTypeList.size()];
        filteringDataTypeList.toArray(filteringDataTypeArray);
        FilterDataTypeDialog filDia = new FilterDataTypeDialog(shell);
        filDia.setShowDataTypeList(filteringDataTypeArray);
        // Reads the current FILTERING_KEYS value and casts it to a list of strings. It can hold
        // keys that are not data types; those pass through to the dialog untouched.
        List<String> tempList = (List<String>) getOperationSetPropertyValue(getPropertyId());
        filteringKeyList.addAll(tempList);
        List<String> tempDatatypeList = new ArrayList<String>();
        // Keeps only keys that equal a known data type, in key order. For example, types [A, B, C]
        // and keys [A, N, B] give a hide list of [A, B].
        for(String key1:filteringKeyList){
        	for(String key2:filteringDataTypeArray){
        		if(key1.equals(key2)){
        			tempDatatypeList.add(key1);
        		}
        	}
        }
        if(!tempDatatypeList.isEmpty()){
        	filDia.setHideList(tempDatatypeList);
        	filDia.setTempList(filteringKeyList);
        }else{
        	filDia.setHideList(tempDatatypeList);
        	filDia.setTempList(filteringKeyList);
        }

        // open() blocks until the dialog shell is disposed, so getTempList below reads the result
        // of the dialog. The dialog replaces its list only on Filter; after Cancel or a window
        // close it still holds the list given to it, and the diagram is left unchanged.
        filDia.open();
        // This is an identity check, not equals: a Filter click always yields a new list, so the
        // commands run even when its contents match the old keys.
        if (filDia.getTempList() == filteringKeyList) {
            return;
        }

        // Both property changes go into one compound command, so they are executed together by a
        // single execute call.
        CompoundCommand cc = new CompoundCommand(COMMAND_LABEL);

        cc.add(getCommand(new ChangePropertyValueRequest(ERProperties.FILTERING_KEYS,
        		ERProperties.FILTERING_KEYS, filDia.getTempList())));

        // After the keys change, filtering is set to automatic.
        cc.add(getCommand(new ChangePropertyValueRequest(ERProperties.FILTERING, ERProperties.FILTERING,
                Filtering.AUTOMATIC_LITERAL)));

        execute(cc, progressMonitor);
    }
}
