/*
 * Generates a change plan's DDL as a progress-monitored runnable and keeps the statements for the
 * caller. run chooses the undo DDL or the normal DDL by the flag given to the constructor, and
 * getGenerateDDL returns the result once run has finished.
 */
package com.ibm.datatools.uom.widgets.deploy;

import com.ibm.datatools.changeplan.model.ChangePlan;
import com.ibm.datatools.changeplan.model.db2.luw.LUWChangePlan;
import com.ibm.datatools.uom.ui.internal.i18n.IAManager;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.operation.IRunnableWithProgress;

/**
 * 
 * Monitor the progress of loading DDL. 
 *
 */
public class LoadDDLProgress implements IRunnableWithProgress {
    private ChangePlan changePlan;
    /**
     * Holds the list passed to the constructor until run replaces it with the generated
     * statements.
     */
    private List<String> ddl;
    private boolean undoDDLCase;

    public LoadDDLProgress(ChangePlan changePlan,List<String> ddl,boolean undoDDLCase){
        this.changePlan = changePlan;
        this.ddl = ddl;
        this.undoDDLCase = undoDDLCase;
    }
    public void run(IProgressMonitor monitor)throws InvocationTargetException, InterruptedException {
        // The task is declared as 200 units, but only 20 are reported before done ends it, so the
        // bar jumps straight to completion once generation returns.
        monitor.beginTask(IAManager.LoadDDLProgress_Generate_DDL,
                200);
        monitor.worked(20);
        
        // For LUW plans the first-time-generating flag is set before the DDL is requested.
        if(changePlan instanceof LUWChangePlan){
            ((LUWChangePlan)changePlan).setFirstTimeGenerating(true);
        }
 
        ddl=undoDDLCase?changePlan.getUndoDDL():changePlan.getDDL(false);
        
        monitor.done();
    }
    
    /**
     * Before run completes this still returns the list given to the constructor, so callers should
     * read it only after the runnable has been run.
     */
    public List<String> getGenerateDDL(){
        return ddl;
    }
    

    public static String copyright() {
        return "Licensed Materials - Property of Example Corp 5724-X85 " //$NON-NLS-1$
        + "\ufffd Copyright Example Corp. 2005, 2014. All Rights Reserved. " //$NON-NLS-1$
        + "US Government Users Restricted Rights - Use, duplication or disclosure restricted " //$NON-NLS-1$
        + "by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
    }
}
