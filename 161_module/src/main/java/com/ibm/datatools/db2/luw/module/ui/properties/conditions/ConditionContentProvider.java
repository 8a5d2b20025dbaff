package com.ibm.datatools.db2.luw.module.ui.properties.conditions;

import com.ibm.db.models.db2.luw.LUWModule;
import com.ibm.db.models.db2.luw.LUWModuleCondition;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 *  
 * Content Provider class for the module conditions table
 *  
 */
public class ConditionContentProvider implements IStructuredContentProvider {
    public ConditionContentProvider() {
        super();

    }

    /**
     * Gets the elements to display in the viewer
     * 
     * @param inputElement The input element:  the module whose conditions are listed
     * 
     * @return java.lang.Object[] The elements of the table.
     */
    public Object[] getElements(Object inputElement) {
        // Conditions are filtered from the module's mixed objects, keeping their order in the
        // module. Any input that is not an LUWModule, including null, gives an empty table.
        List conditions = new ArrayList();
        if (inputElement instanceof LUWModule) {
            LUWModule module = (LUWModule) inputElement;
            Iterator condItor = module.getModuleObjects().iterator();
            while (condItor.hasNext()) {
                Object moduleObj = condItor.next();

                if(moduleObj instanceof LUWModuleCondition)
                    conditions.add(moduleObj);
            }
        }
    
        return conditions.toArray();
    }
   

    /**
     * Disposes any created resources
     */
    public void dispose() {
        // No extra resources were created
    }

    /**
     * Called when the input changes
     */
    public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
        // Nothing was created that depends on the input
    }
}
