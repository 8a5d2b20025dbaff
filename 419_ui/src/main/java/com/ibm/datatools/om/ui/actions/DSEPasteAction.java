/*
 * Runs a paste as a background Eclipse job. performPaste reads the options and the DDL generation
 * page from the wizard pages. The job then either regenerates dependent objects, transformed
 * objects and DDL when the options changed, or reuses the page's results when they did not.
 * Results live in fields inherited from the superclass: the job writes them on a worker thread and
 * its done listener reads them afterwards on the UI thread. The job can also write an IQE script
 * and deploy DDL and data, and on success the listener opens a script in an editor; canFinish
 * decides whether the wizard's Finish is allowed.
 */
package com.ibm.datatools.om.ui.actions;

import com.ibm.datatools.data.extensions.Activator;
import com.ibm.datatools.om.common.OMOptionsInfo;
import com.ibm.datatools.om.common.SQLObjectTree;
import com.ibm.datatools.om.common.messages.MessageLogger;
import com.ibm.datatools.om.common.messages.OMMessages;
import com.ibm.datatools.om.common.util.OMUtil;
import com.ibm.datatools.om.controller.api.OMController;
import com.ibm.datatools.om.ui.IAManager;
import com.ibm.datatools.om.ui.tabs.DSEDDLGenWizardPage;
import com.ibm.datatools.om.ui.tabs.DSETabsWizardPage;
import com.ibm.datatools.om.ui.util.OMConnectionUtil;
import com.ibm.dbtools.om.common.ui.dialog.PasteDeploymentWizardPage;

import java.util.ArrayList;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.OperationCanceledException;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.IJobChangeEvent;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.core.runtime.jobs.JobChangeAdapter;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.osgi.util.NLS;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

/**
 * The paste action for DSE. It extracts the necessary information from the
 * wizard pages and passes it down to the controller.
 */

@SuppressWarnings("restriction")
public class DSEPasteAction extends AbstractPasteAction {
    /**
     * Found by the loop in performPaste and read later by the job and its listener; when several
     * pages match, it holds the last DDL generation page in the list.
     */
    private DSEDDLGenWizardPage dseDDLGenWizPg = null;
    /**
     * Used both as the job title, with "..." appended, and as the task name given to the monitor.
     */
    private String jobName;

    /**
     * Returns as soon as the job is scheduled, so the paste work runs later. Any exception while
     * collecting the pages or building the job is logged, and the job is then not scheduled.
     */
    public void performPaste(final ISelection pasteSelection, ArrayList<WizardPage> wizardPageArray) {
        try {
            // collect the options from the tabs wizard page and the DDL
            // generation page
            for (WizardPage wizPg : wizardPageArray) {
                // When several pages match, the last one wins. When none matches, omOptionsInfo
                // and isStateChanged keep whatever they held before.
                if (wizPg instanceof DSETabsWizardPage) {
                    omOptionsInfo = ((DSETabsWizardPage)wizPg).getOmOptInfo();
                    isStateChanged = ((DSETabsWizardPage)wizPg).getStateChanged();
                }
                if (wizPg instanceof DSEDDLGenWizardPage) {
                    dseDDLGenWizPg = (DSEDDLGenWizardPage)wizPg;
                }
            }

            // Loading the page's objects and statements up front gives the job values to use even
            // when regeneration is skipped or the transform returns null.
            if (omOptionsInfo.getDDLGenOpenDDLinIQE()) {
                // take the sql objects and the DDL statements from the DDL
                // generation page
                targetSQLObjects = dseDDLGenWizPg.getTargetSQLObjects();
                ddlStmts = dseDDLGenWizPg.getDdlStmts();
            }

            jobName = NLS.bind(OMMessages.COPYING_OBJECTS_DATA, omOptionsInfo.getSrcVendor(), omOptionsInfo.getTrgtVendor());

            // The anonymous job reads and writes the inherited fields directly, so it uses their
            // values at the time run executes, not at the time of scheduling.
            Job dsePasteJob = new Job(jobName + "...") {
                public IStatus run(IProgressMonitor monitor) {
                    try {
                        // With 1000 units per mark and 5 marks the total is 5000. The
                        // changed-options path reports 1000 at start and 1000 after each of
                        // extraction, transformation and DDL generation, reaching 4000 before the
                        // IQE and deployment steps.
                        final int WORK_AMOUNT = 1000;
                        final int PROGRESS_MARKS = 5;

                        // Start the Task
                        monitor.beginTask(jobName, PROGRESS_MARKS * WORK_AMOUNT);
                        monitor.worked(1 * WORK_AMOUNT);
                        // get a handle for OMControllerFactory instance
                        omControllerFactory = OMController.getInstance();

                        // When the options were not changed on the tabs page, the earlier results
                        // from the DDL generation page are reused instead of being recomputed.
                        if (isStateChanged) {
                            // proceed only if there are objects to take
                            // further
                            // action on
                            if (OMConnectionUtil.getUsrSelObjects() != null) {

                                // Called with the monitor before each step. An
                                // OperationCanceledException raised anywhere in the job ends it
                                // with the cancel status below.
                                OMUtil.handleCanceledMonitor(monitor);
                                // 1. update DataType Mapping map into
                                // omOptionsInfo
                                omControllerFactory.getDataTypeMappingInstance()
                                    .updateDataTypeMapping(omOptionsInfo);

                                OMUtil.handleCanceledMonitor(monitor);
                                // 2. Using given parameter values, generate
                                // the
                                // Grouping of related objects, dependents
                                // objects
                                monitor.setTaskName(IAManager.Generate_Dependent_Objects + "...");
                                // Builds the tree of the selected objects plus their dependents in
                                // grouping order; its objects are the input to the transformation.
                                SQLObjectTree sqlObjectTree = omControllerFactory.getExtractDependentObjInstance()
                                    .extractDependentObjects(omOptionsInfo,
                                        OMConnectionUtil.getUsrSelObjects(), monitor);
                                monitor.worked(1 * WORK_AMOUNT);

                                // Stored on every regeneration, replacing any tree saved in the
                                // options by an earlier run.
                                omOptionsInfo.setSrcSQLObjectTree(sqlObjectTree);

                                OMUtil.handleCanceledMonitor(monitor);
                                // 3. calling the transform copied objects in
                                // the
                                // selected grouping order
                                monitor.setTaskName(OMMessages.TRANSFORM_OBJECTS + "...");
                                SQLObject[] results = omControllerFactory.getTransformationInstance()
                                    .transformSQLObjects(omOptionsInfo, sqlObjectTree.getSQLObjects(), monitor);
                                // A null result keeps the previous targetSQLObjects, which may be
                                // the ones preloaded from the DDL generation page.
                                if (results != null) {
                                    targetSQLObjects = results;
                                }
                                monitor.worked(1 * WORK_AMOUNT);
                                // 4. To Generate DDL for the transformed
                                // sql
                                // objects
                                OMUtil.handleCanceledMonitor(monitor);
                                monitor.setTaskName(IAManager.Generate_DDL_stmts + "...");
                                // DDL is generated from targetSQLObjects, so it reflects the
                                // transform result, or the previous objects if the transform
                                // returned null.
                                ddlStmts = omControllerFactory.getGenerateDDLInstance()
                                    .generateDDLStmts(omOptionsInfo, targetSQLObjects, monitor);
                                monitor.worked(1 * WORK_AMOUNT);
                            }
                        } else {
                            // use the target SQL objects from the previous
                            // DDL generation
                            targetSQLObjects = dseDDLGenWizPg.getTargetSQLObjects();
                            ddlStmts = dseDDLGenWizPg.getDdlStmts();
                            // This path reports 2000 units, so with the 1000 at start it reaches
                            // 3000 before the later steps.
                            monitor.worked(2 * WORK_AMOUNT);
                        }

                        // The script is written here, inside the job and with its monitor; for
                        // this option the done listener only opens it.
                        if (omOptionsInfo.getDDLGenOpenDDLinIQE()) {
                            // build a DDL Info model and generate DDL
                            // script
                            // based on these selected options.
                            omControllerFactory.getIQEFileInstance().genDSE_IQEFile(omOptionsInfo,
                                targetSQLObjects, monitor, true);
                            monitor.worked(1 * WORK_AMOUNT);
                        }

                        // 5. To submit the DDL and data to the database
                        // server if that option is selected
                        if (omOptionsInfo.getDDLGenExeDDLonServer()) {
                            OMUtil.handleCanceledMonitor(monitor);
                            monitor.setTaskName(OMMessages.DEPLOY_Objects + "...");
                            // Deployment is skipped when there are no statements. deployStatus
                            // then keeps its earlier value, which the done listener still tests.
                            if (ddlStmts.size() >= 1) {
                                deployStatus = omControllerFactory.getDeploymentInstance()
                                    .ddlAndDataDeployment(omOptionsInfo, targetSQLObjects, ddlStmts, monitor,
                                        false);

                            }
                            monitor.worked(1 * WORK_AMOUNT);
                        }

                    } catch (OperationCanceledException e) {
                        // The finally block below still runs after this return.
                        return Status.CANCEL_STATUS;
                    } catch (Exception e) {
                        // Failures are logged and run returns an error status, so the done
                        // listener below does not act after an error or a cancel.
                        MessageLogger.writeToLog(4, 0, e.getMessage(), e, Activator.getDefault());
                        return new Status(IStatus.ERROR, com.ibm.datatools.om.ui.Activator.PLUGIN_ID,
                            e.getMessage(), e);
                    } finally {
                        // Runs on every outcome, including success and cancel, so errors the
                        // controller logged without throwing still bring up the Problems view.
                        if (MessageLogger.getErrorCount() > 0) {
                            try {
                                MessageLogger.showProblemsView();
                            } catch (PartInitException e) {
                                MessageLogger.writeToLog(4, 0, e.getMessage(), e,
                                    Activator.getDefault());
                            }
                        }
                        monitor.done();
                    }
                    // Reached only when no exception escaped the steps.
                    return Status.OK_STATUS;
                }

            };

            dsePasteJob.addJobChangeListener(new JobChangeAdapter() {
                @Override
                public void done(IJobChangeEvent event) {
                    // The condition reduces to: job OK and either the IQE option is set or
                    // deployStatus is false. For example, with the IQE option off, a deployment
                    // that returned true opens nothing, while false leads to the script being
                    // generated and opened.
                    if (event.getResult().isOK() &&
                        (omOptionsInfo.getDDLGenOpenDDLinIQE() ||
                            (!deployStatus && !omOptionsInfo.getDDLGenOpenDDLinIQE()))) {
                        // The done callback does not run on the UI thread, so editor and page
                        // updates are posted to the display thread with asyncExec.
                        PlatformUI.getWorkbench().getDisplay().asyncExec(new Runnable() {
                            public void run() {
                                try {
                                    if (omOptionsInfo.getDDLGenOpenDDLinIQE()) {
                                        omControllerFactory.getIQEFileInstance().openDDLFileIntoEditor(omOptionsInfo);
                                    } else {
                                        // The preview text is refreshed only when the statements
                                        // were regenerated in this run.
                                        if (isStateChanged) {
                                            dseDDLGenWizPg.setPreviewDDLText(ddlStmts);
                                        }
                                        // build a DDL Info model and
                                        // generate
                                        // DDL
                                        // script based on these selected
                                        // options.
                                        omControllerFactory.getIQEFileInstance().genDSE_IQEFile(omOptionsInfo,
                                            targetSQLObjects, new NullProgressMonitor(), false);
                                        // open the newly generated file to
                                        // the
                                        // Editor
                                        omControllerFactory.getIQEFileInstance().openDDLFileIntoEditor(omOptionsInfo);
                                    }
                                } catch (Exception e) {
                                    // Failures here are only logged, because the job has already
                                    // finished with OK status.
                                    MessageLogger.writeToLog(4, 0, e.getMessage(), e,
                                        Activator.getDefault());
                                }
                            }
                        });

                    }
                }
            });

            // Marks the job as user-initiated so the workbench shows its progress to the user;
            // schedule then returns at once.
            dsePasteJob.setUser(true);
            dsePasteJob.schedule();
        } catch (final Exception e) {
            MessageLogger.writeToLog(4, 0, e.getMessage(), e, Activator.getDefault());
        }

    }

    @Override
    public boolean canFinish(ArrayList<WizardPage> wizardPageArrayLst) {
        // Starts from the superclass result; the later checks can only narrow it to false.
        boolean canFin = super.canFinish(wizardPageArrayLst);
        // ddlGenWizPg is an inherited field, and through its wizard's container it gives the page
        // currently shown.
        IWizardPage currentWizPg = ddlGenWizPg.getWizard().getContainer().getCurrentPage();
        // Finish is refused while the deployment page is showing.
        canFin = canFin && !(currentWizPg instanceof PasteDeploymentWizardPage);
        for (WizardPage wizPg : wizardPageArrayLst) {
            if (wizPg instanceof DSETabsWizardPage) {
                OMOptionsInfo omOptionsInfo = ((DSETabsWizardPage)wizPg).getOmOptInfo();
                boolean isUpdateButtonEnabled = ((DSETabsWizardPage)wizPg).isUpdateButtonEnable();
                // Because of the break, only the first tabs page is checked. Finish also needs the
                // row limit not to be exceeded and the update button not to be enabled.
                canFin = canFin && !OMUtil.isExceedRowLimit(omOptionsInfo) && !isUpdateButtonEnabled;
                break;
            }
        }
        return canFin;
    }
}
