/*
 * Defines an action that lists constraints, with the constraints label and the table
 * check-constraint icon. Its factory hook returns an LUWConstraintSubset for the inherited subset
 * action to show.
 */
package com.ibm.datatools.dse.db2.luw.ui.internal.actions.objectlist;

import com.ibm.datatools.core.ui.icons.ImageDescription;
import com.ibm.datatools.dse.db2.luw.ui.Copyright;
import com.ibm.datatools.dse.db2.luw.ui.internal.content.flatfolders.custom.LUWConstraintSubset;
import com.ibm.datatools.dse.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.uom.internal.content.flatfolders.FlatFolder;
import com.ibm.datatools.uom.ui.internal.actions.objectlist.AbstractShowSubsetAction;

public class ShowConstraintSubsetAction extends AbstractShowSubsetAction {

    public ShowConstraintSubsetAction() {
        super(IAManager.ShowAction_ConstraintsLabel);
        
        setImageDescriptor(ImageDescription.getTableCheckConstraintDescriptor());
    }

    /**
     * Returns a new folder on every call, named with the label passed in.
     */
    protected FlatFolder createFolder(String label) {
        return new LUWConstraintSubset(label);
    }
    
    public static String copyright() {
        return Copyright.IBM_COPYRIGHT;
    }    
}
