/*
 * Lets the user filter compartment items by a name criterion and text, stored among the diagram's
 * filtering keys. A static block loads the names of every DataFilteringCriteria value into an
 * array. Each run copies the current keys into a static list and looks for the first key that
 * contains any of those names. If one is found, it is split at '=' to prefill the dialog's
 * criterion and input. If the dialog returns a different list object, one compound command stores
 * it as the new keys and sets filtering to automatic.
 */
package com.ibm.datatools.diagram.logical.ie.internal.ui.actions;

import com.ibm.datatools.datanotation.DataFilteringCriteria;
import com.ibm.datatools.diagram.internal.er.util.ERProperties;
import com.ibm.datatools.diagram.logical.ie.internal.ui.util.ResourceLoader;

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
 * Filter by Name Action
 * 
 */
public class FilterByNameAction extends PropertyChangeAction {

    /**
     * the name of this action
     */
    public static final String STR = ResourceLoader.INSTANCE.queryString("DATATOOLS.IE.UI_FILTER_BY_NAME_ACTION"); //$NON-NLS-1$

    private static final String COMMAND_LABEL = com.ibm.datatools.diagram.internal.er.util.resources.ResourceLoader.DATATOOLS_DIAGRAM_ER_FILTER_COMPARTMENT_ITEMS;
    
    private static List<String> filteringKeyList = new ArrayList<String>();

    /**
     * Sized to the number of criteria; the static block below fills every slot in iteration order.
     */
    private static String[] filteringCriteria = new String[DataFilteringCriteria.VALUES
                .size()];

    static {
        Iterator it = DataFilteringCriteria.VALUES.iterator();
        int index = 0;
        DataFilteringCriteria dfc = null;
        while (it.hasNext()) {
            dfc = (DataFilteringCriteria) it.next();
            filteringCriteria[index] = dfc.getName();
            index++;
        }
    }

    public FilterByNameAction(IWorkbenchPage workbenchPage) {
        super(workbenchPage, ERProperties.FILTERING_KEYS, STR);
        setId("com.ibm.datatools.diagram.er.ui.filterByName"); //$NON-NLS-1$
        setText(STR);
        setToolTipText(STR);
    }


    protected Object getNewPropertyValue() {
        return null;
    }

    protected void doRun(IProgressMonitor progressMonitor) {
    	// Static and shared by every instance; it is cleared so keys from an earlier run do not
    	// remain.
    	filteringKeyList.clear();
        Shell shell = getDiagramGraphicalViewer().getControl().getShell();
        FilterNameDialog filDia = new FilterNameDialog(shell);
        List<String> tempList = (List<String>) getOperationSetPropertyValue(getPropertyId());
        filteringKeyList.addAll(tempList);
        String tempKey = null;
        // Stops at the first key that contains any criterion name anywhere in it, since contains
        // is used rather than a prefix test. The inner break only leaves the criteria loop, so the
        // outer check is needed to stop scanning the keys.
        for(String key1:filteringKeyList){
        	for(String key2:filteringCriteria){
        		if(key1.contains(key2)){
        			tempKey = key1;
        			break;
        		}
        	}
        	if(tempKey!=null){
            	break;
            }
        }
        if(tempKey!=null){
        	// Expects the key to have the form criteria=input and splits it at the first '='. For
        	// example, a criterion C and key "C=ab:cd" give criterion "C" and input "ab,cd",
        	// because stored ':' characters are shown to the user as ','.
        	int key3 = tempKey.indexOf("=");
            String criteria = tempKey.substring(0,key3);
            String userInput = tempKey.substring(key3+1);
            filDia.setNameCriteria(criteria);
            filDia.setInput(userInput.replace(':', ','));
            filDia.setTempList(filteringKeyList);
        }else{
        	// With no name key present, the dialog starts on the starts-with criterion with empty
        	// input.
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
        cc.add(getCommand(new ChangePropertyValueRequest(ERProperties.FILTERING_KEYS,
        		ERProperties.FILTERING_KEYS, filDia.getTempList())));

        cc.add(getCommand(new ChangePropertyValueRequest(ERProperties.FILTERING,
        		ERProperties.FILTERING, Filtering.AUTOMATIC_LITERAL)));
        
        execute(cc, progressMonitor);
    }
}
