/*
 * A review page that shows the statements of a data migration as one list: the unload DDL followed
 * by the load DDL, both produced by the LUW change plan. The constructor passes its arguments to
 * ReviewDDLPage with a fixed false in the sixth position.
 */
package com.ibm.datatools.uom.widgets.deploy;

import com.ibm.datatools.adm.common.ui.sections.ConnectionInformationSection;
import com.ibm.datatools.changeplan.model.ChangePlan;
import com.ibm.datatools.changeplan.model.db2.luw.LUWChangePlan;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.datatools.connectivity.IConnectionProfile;

/**
 * 
 * Review the unload and reload DDL used to migrate data.
 * 
 */
public class MigrateReviewDDLPage extends ReviewDDLPage {

    public MigrateReviewDDLPage(String pageName, ConnectionInformationSection.ConnectionDetails conn, IConnectionProfile connProfile,
            ChangePlan changePlan, boolean isDB2LUWConnection, boolean undoDDLCase) {
        super(pageName, conn, connProfile, changePlan, isDB2LUWConnection, false, undoDDLCase);

    }

    /**
     * Builds new lists on each call and appends the load statements after the unload ones, so
     * unload [U1, U2] and load [L1] give [U1, U2, L1].
     */
    public List<String> getCurrentDDLFromChangePlan() {
        // Non-LUW plans yield null; whether data migration is enabled is not checked here.
        if ((!(changePlan instanceof LUWChangePlan))) {
            return null;
        }
        
        List<String> unloadDDL = new ArrayList<String>();
        List<String> loadDDL = new ArrayList<String>();
        ((LUWChangePlan) changePlan).getUnloadAndReloadDDLForMigrateData(unloadDDL, loadDDL);
        unloadDDL.addAll(loadDDL);
        
        return unloadDDL;
    }

    public static String copyright() {
        return "Licensed Materials - Property of Example Corp 5724-X85 " //$NON-NLS-1$
                + "\ufffd Copyright Example Corp. 2005, 2014. All Rights Reserved. " //$NON-NLS-1$
                + "US Government Users Restricted Rights - Use, duplication or disclosure restricted " //$NON-NLS-1$
                + "by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
    }
}
