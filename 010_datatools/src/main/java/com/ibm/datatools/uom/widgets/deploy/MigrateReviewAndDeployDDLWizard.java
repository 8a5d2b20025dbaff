/*
 * Deploys a data migration in two chained jobs: the unload DDL runs on the source connection
 * profile, and only after that job completes is the load DDL run on the wizard's own connection
 * profile. getChangePlanDDL fills the shared unloadDDL and loadDDL fields from the plan,
 * executeRunScripts refreshes them and schedules the unload job, and the job's
 * MigrateChangePlanScriptJobAdapter starts executeLoadCommand on the UI thread when the job is
 * done. Every step goes through getCurrentChangePlan, which yields a plan only for an LUW change
 * plan with data migration enabled.
 */
package com.ibm.datatools.uom.widgets.deploy;

import com.ibm.datatools.changeplan.model.ChangePlan;
import com.ibm.datatools.changeplan.model.db2.luw.LUWChangePlan;
import com.ibm.datatools.core.runner.script.execution.job.AbstractScriptExecutionJob;
import com.ibm.datatools.core.runner.script.execution.preferences.GenericScriptExecutionPreferences;
import com.ibm.datatools.core.runner.script.statement.listener.IStatementExecutionListener;
import com.ibm.datatools.uom.internal.i18n.IAManager;
import com.ibm.datatools.uom.internal.util.ObjectListUtility;
import com.ibm.datatools.uom.reports.model.DeployStatementExecutionListener;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.jobs.IJobChangeEvent;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;

/**
 * 
 * Review and deploy wizard for data migration: runs the unload DDL on the
 * source connection, then the load DDL on the target connection.
 * 
 */
public class MigrateReviewAndDeployDDLWizard extends ReviewAndDeployDDLWizard {

    /**
     * Connection profile the unload job runs against; only the five-argument constructor sets it,
     * so with the other constructor it stays null.
     */
    private IConnectionProfile sourceConnectionProfile;
    /**
     * Both lists are replaced together by getChangePlanDDL and read later by the two execution
     * steps, so they must be refreshed before the unload job is scheduled.
     */
    private List<String> unloadDDL;
    private List<String> loadDDL;

    public MigrateReviewAndDeployDDLWizard(ConnectionInfo connInfo, ChangePlan changePlan,
            boolean isDisableOptions, boolean showUndoDDL) {
        super(connInfo, changePlan, isDisableOptions, showUndoDDL);
    }
    public MigrateReviewAndDeployDDLWizard(ConnectionInfo connInfo,
            ChangePlan changePlan, IConnectionProfile tragetConnectionPropfile,
            boolean isDisableOptions, boolean showUndoDDL) {
        super(connInfo, changePlan, isDisableOptions, showUndoDDL);
        // The profile argument is stored as the source profile, which executeRunScripts uses for
        // the unload job.
        sourceConnectionProfile = tragetConnectionPropfile;
    }
    @Override
    public void refreshDDLOnNeed(){
        getChangePlanDDL();
    }
    
    /**
     * Fresh lists are made on each call and filled by the plan; when getCurrentChangePlan yields
     * null, the lists from any earlier call are left as they were.
     */
    protected void getChangePlanDDL(){
        LUWChangePlan cp = getCurrentChangePlan();
        if(cp != null){
            unloadDDL = new ArrayList<String>();
            loadDDL = new ArrayList<String>();

            cp.getUnloadAndReloadDDLForMigrateData(unloadDDL, loadDDL);
        }
    }   
    
    /**
     * Lets the plan drop statements that should not be run; without a migration-enabled LUW plan
     * the list comes back unfiltered.
     */
    private List<String> filterDDLForRun(List<String> ddl) {
        LUWChangePlan cp = getCurrentChangePlan();
        if (cp != null) {
            return cp.filterDDLToRun(ddl);
        }
        return ddl;
    }
    
    @Override
    protected ReviewDDLPage createReviewDDLPage() {
        // The review page is built for a DB2 LUW connection with the undo case off, so it shows
        // the combined unload and load DDL.
        return new MigrateReviewDDLPage(IAManager.OLEReviewDDLWizard_name, connectionDetails,
                getConnProfile(), getCurrentChangePlan(), true, false);
    }

    private AbstractScriptExecutionJob createExecutionJob(List<String> stList, IConnectionProfile connectionProfile, GenericScriptExecutionPreferences preference,
            IStatementExecutionListener listener) {
        return getCurrentChangePlan().getScriptExecutionJobByConnection(stList, connectionProfile, preference, listener);
    }
    
    @Override
    protected void executeRunScripts() {
        // The DDL is regenerated right before running so both jobs use statements that match the
        // plan's current state.
        getChangePlanDDL();
        DeployStatementExecutionListener stmtExeListener = new DeployStatementExecutionListener();
        AbstractScriptExecutionJob job = createExecutionJob(filterDDLForRun(unloadDDL), sourceConnectionProfile,
                null,
                stmtExeListener);
        // This adapter makes the load run follow the unload job, and both jobs use their own
        // statement listener.
        job.addJobChangeListener(new MigrateChangePlanScriptJobAdapter(getCurrentChangePlan(), stmtExeListener));
        job.schedule();
    }

    private void executeLoadCommand() {
        DeployStatementExecutionListener stmtExeListener = new DeployStatementExecutionListener();
        // The load statements run against getConnProfile, not the source profile, and their job
        // gets the plain adapter, so nothing is chained after it.
        AbstractScriptExecutionJob job = createExecutionJob(filterDDLForRun(loadDDL), getConnProfile(), null,
                stmtExeListener);
        job.addJobChangeListener(new ChangePlanScriptJobAdapter(getCurrentChangePlan(), stmtExeListener));
        job.schedule();
    }
    
    /**
     * Left empty, so a call to this method on this wizard does nothing.
     */
    @Override
    protected void checkWarningInfo(LUWChangePlan luwCP) {
    }

    /**
     * Returns null both for non-LUW plans and for LUW plans with data migration turned off, which
     * the callers here treat the same way.
     */
    private LUWChangePlan getCurrentChangePlan() {
        if (!(getChangePlan() instanceof LUWChangePlan)) {
            return null;
        }
        LUWChangePlan cp = (LUWChangePlan) getChangePlan();
        return cp.isDataMigrationEnabled() ? cp : null;
    }
    
    class MigrateChangePlanScriptJobAdapter extends ChangePlanScriptJobAdapter {

        public MigrateChangePlanScriptJobAdapter(LUWChangePlan currentChangePlan, DeployStatementExecutionListener stmtExeListener) {
            super(currentChangePlan, stmtExeListener);
        }

        /**
         * After the base handling, the load step is handed to the UI thread; e's result is not
         * checked here, so the load is started whenever the unload job ends.
         */
        public void done(IJobChangeEvent e) {
            super.done(e);
            ObjectListUtility.runTaskInUIThread(new Runnable() {

                public void run() {
                    executeLoadCommand();
                }
            });
        }
    }

    /**
     * Always true for this wizard.
     */
    public boolean isMigrateDataWizard() {
        return true;
    }

    public static String copyright() {
        return "Licensed Materials - Property of Example Corp 5724-X85 " //$NON-NLS-1$
                + "\ufffd Copyright Example Corp. 2005, 2014. All Rights Reserved. " //$NON-NLS-1$
                + "US Government Users Restricted Rights - Use, duplication or disclosure restricted " //$NON-NLS-1$
                + "by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
    }
}
