/*
 * Runs an Optim paste as a background Eclipse job and steers the wizard's page order. performPaste
 * reads the options and the Optim DDL generation page from the wizard pages. When DDL is to run on
 * the server, the job regenerates DDL if the options changed, reusing a source object tree already
 * stored in the options, or otherwise takes the page's statements, and then deploys them. It then
 * generates Optim copy/paste info and, if chosen, an IQE script, and a done listener opens a
 * script in an editor on the UI thread. getNextPage routes between the tabs, data subset and DDL
 * pages, and canFinish requires the subset and DDL pages to be complete.
 */
package com.ibm.datatools.om.ui.actions;

import com.ibm.datatools.data.extensions.Activator;
import com.ibm.datatools.om.common.SQLObjectTree;
import com.ibm.datatools.om.common.messages.MessageLogger;
import com.ibm.datatools.om.common.messages.OMMessages;
import com.ibm.datatools.om.common.util.OMUtil;
import com.ibm.datatools.om.controller.api.OMController;
import com.ibm.datatools.om.ui.IAManager;
import com.ibm.datatools.om.ui.tabs.AbstractTabsWizardPage;
import com.ibm.datatools.om.ui.tabs.DDLGenerateWizardPage;
import com.ibm.datatools.om.ui.tabs.DSETabsWizardPage;
import com.ibm.datatools.om.ui.tabs.DataSubsetAndPrivacyWizardPage;
import com.ibm.datatools.om.ui.tabs.OptimDDLGenWizardPage;
import com.ibm.datatools.om.ui.tabs.OptimTabsWizardPage;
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
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.osgi.util.NLS;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

@SuppressWarnings("restriction")
public class OptimPasteAction extends AbstractPasteAction {

    /**
     * Set by the loop in performPaste and read by the job and its listener after scheduling; when
     * several pages match, it holds the last one in the list.
     */
    private OptimDDLGenWizardPage optimDDLGenWizPg = null;
    /**
     * Serves both as the job title, with "..." appended, and as the monitor's task name.
     */
    private String jobName;

    /**
     * Only collects state and schedules the job, returning before the paste work runs. Any
     * exception while preparing is logged, and the job is then not scheduled.
     */
    public void performPaste(final ISelection pasteSelection, ArrayList<WizardPage> wizardPageArray) {
        try {
            // collect the options from the tabs wizard page and the DDL
            // generation page
            for (WizardPage wizPg : wizardPageArray) {
                // When several pages match, the last one wins. When none does, omOptionsInfo and
                // isStateChanged keep their prior values.
                if (wizPg instanceof OptimTabsWizardPage) {
                    omOptionsInfo = ((OptimTabsWizardPage)wizPg).getOmOptInfo();
                    isStateChanged = ((OptimTabsWizardPage)wizPg).getStateChanged();
                }

                if (wizPg instanceof OptimDDLGenWizardPage) {
                    optimDDLGenWizPg = (OptimDDLGenWizardPage)wizPg;
                }
            }

            // The message is bound with the source and target vendor names taken from the options.
            jobName = NLS.bind(OMMessages.COPYING_OBJECTS, omOptionsInfo.getSrcVendor(), omOptionsInfo.getTrgtVendor());

            Job optimPasteJob = new Job(jobName + "...") {
                public IStatus run(IProgressMonitor monitor) {
                    try {
                        // Total work is 5 × 100 = 500 units. The changed-options path reports 100
                        // at start, then 100 after each of the data type update, tree step,
                        // transformation and DDL generation, reaching 500.
                        final int WORK_AMOUNT = 100;
                        final int PROGRESS_MARKS = 5;

                        // Start the Task
                        monitor.beginTask(jobName, PROGRESS_MARKS * WORK_AMOUNT);
                        monitor.worked(1 * WORK_AMOUNT);
                        // get a handle for OMControllerFactory instance
                        omControllerFactory = OMController.getInstance();
                        // Regeneration and deployment happen only when the execute-on-server
                        // option is set; otherwise the job goes straight to generating the Optim
                        // info.
                        if (omOptionsInfo.getDDLGenExeDDLonServer()) {
                            // When the options are unchanged, the DDL page's statements are
                            // deployed as they are.
                            if (isStateChanged) {
                                // the options have changed, so generate
                                // the ddl stmts again
                                OMUtil.handleCanceledMonitor(monitor);
                                // proceed only if there are objects to take
                                // further
                                // action on
                                if (OMConnectionUtil.getUsrSelObjects() != null) {

                                    // update DataType Mapping map into
                                    // omOptionsInfo
                                    omControllerFactory.getDataTypeMappingInstance()
                                        .updateDataTypeMapping(omOptionsInfo);

                                    monitor.worked(1 * WORK_AMOUNT);
                                    // A tree stored in the options by an earlier run is reused.
                                    // Extraction runs only when none is stored, and its result is
                                    // saved for later runs.
                                    SQLObjectTree sqlObjectTree = omOptionsInfo.getSrcSQLObjectTree();
                                    if(sqlObjectTree == null){
                                    	
                                    	// 2. Using given parameter values,
                                        // generate the Grouping of related objects,
                                        // dependents objects
                                        OMUtil.handleCanceledMonitor(monitor);
                                        monitor.setTaskName(IAManager.Generate_Dependent_Objects + "...");
                                        
                                        sqlObjectTree = omControllerFactory.getExtractDependentObjInstance()
                                            .extractDependentObjects(omOptionsInfo,
                                                OMConnectionUtil.getUsrSelObjects(), monitor);

                                        
                                        omOptionsInfo.setSrcSQLObjectTree(sqlObjectTree);
                                    }
                                    
                                    // Reported whether or not extraction ran, so the progress
                                    // total stays the same.
                                    monitor.worked(1 * WORK_AMOUNT);

                                    OMUtil.handleCanceledMonitor(monitor);
                                    monitor.setTaskName(OMMessages.TRANSFORM_OBJECTS + "...");
                                    // 3. calling the transform copied
                                    // objects in the
                                    // selected grouping order
                                    SQLObject[] results = omControllerFactory.getTransformationInstance()
                                        .transformSQLObjects(omOptionsInfo, sqlObjectTree.getSQLObjects(), monitor);
                                    // A null transform result leaves the previous targetSQLObjects
                                    // in place, and DDL is then generated from those.
                                    if (results != null) {
                                        targetSQLObjects = results;
                                    }
                                    monitor.worked(1 * WORK_AMOUNT);

                                    // 4. To Generate DDL for the
                                    // transformed sql
                                    // objects
                                    OMUtil.handleCanceledMonitor(monitor);
                                    monitor.setTaskName(IAManager.Generate_DDL_stmts + "...");
                                    ddlStmts = omControllerFactory.getGenerateDDLInstance()
                                        .generateDDLStmts(omOptionsInfo, targetSQLObjects, monitor);
                                    monitor.worked(1 * WORK_AMOUNT);

                                }
                            } else {
                                // use the ddl statements generated from DDL
                                // generation page
                                ddlStmts = optimDDLGenWizPg.getDdlStmts();
                            }
                            // submit the DDL to the database server
                            deployStatus = omControllerFactory.getDeploymentInstance()
                                .optimDeployment(omOptionsInfo, ddlStmts, monitor, false);
                        }

                        // Generate the Optim Copy/paste info for the copied
                        // objects
                        omControllerFactory.getOptimInfoGenInstance().optimInfoGenerator(omOptionsInfo);

                        // The Optim info above is generated on every run that gets this far,
                        // whatever the execute-on-server option, before this optional script step.
                        if (omOptionsInfo.getDDLGenOpenDDLinIQE()) {
                            // build a DDL Info model and generate Optim IQE script
                            // based on these selected options.
                            omControllerFactory.getIQEFileInstance().genOptim_IQEFile(omOptionsInfo, monitor);
                        }
                    } catch (OperationCanceledException e) {
                        // Any step that raises OperationCanceledException ends the job here; the
                        // finally block still runs.
                        return Status.CANCEL_STATUS;
                    } catch (Exception e) {
                        // Errors are logged and the job reports an error, so the done listener
                        // does not act.
                        MessageLogger.writeToLog(4, 0, e.getMessage(), e, Activator.getDefault());
                        return new Status(IStatus.ERROR, com.ibm.datatools.om.ui.Activator.PLUGIN_ID,
                            e.getMessage(), e);
                    } finally {
                        // Runs on every outcome, so errors logged without an exception still open
                        // the Problems view.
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
                    // Reached only if no exception escaped the steps.
                    return Status.OK_STATUS;
                }
            };

            optimPasteJob.addJobChangeListener(new JobChangeAdapter() {
                @Override
                public void done(IJobChangeEvent event) {
                    // Equivalent to: job OK and either the IQE option is set or deployStatus is
                    // false. With the IQE option off, a deployment returning true opens nothing,
                    // while false leads to the script being generated and opened. If deployment
                    // was skipped, the value deployStatus already held decides.
                    if (event.getResult().isOK() &&
                        (omOptionsInfo.getDDLGenOpenDDLinIQE() ||
                            (!deployStatus && !omOptionsInfo.getDDLGenOpenDDLinIQE()))) {
                        // The done callback does not run on the UI thread, so page and editor work
                        // is posted to the display thread.
                        PlatformUI.getWorkbench().getDisplay().asyncExec(new Runnable() {
                            public void run() {
                                try {
                                    if (omOptionsInfo.getDDLGenOpenDDLinIQE()) {
                                        omControllerFactory.getIQEFileInstance().openDDLFileIntoEditor(omOptionsInfo);
                                    } else {
                                        // The preview changes only when the statements were
                                        // regenerated in this run.
                                        if (isStateChanged) {
                                            optimDDLGenWizPg.setPreviewDDLText(ddlStmts);
                                        }
                                        // build a DDL Info model and generate Optim
                                        // IQE script
                                        // based on these selected options.
                                        omControllerFactory.getIQEFileInstance().genOptim_IQEFile(omOptionsInfo,
                                            new NullProgressMonitor());
                                        // open the newly generated file to the
                                        // Editor
                                        omControllerFactory.getIQEFileInstance().openDDLFileIntoEditor(omOptionsInfo);
                                    }
                                } catch (Exception e) {
                                    // Only logged, because the job's OK status is already final.
                                    MessageLogger.writeToLog(4, 0, e.getMessage(), e,
                                        Activator.getDefault());
                                }
                            }
                        });
                    }
                }
            });

            // Marks the job as user-initiated so the workbench shows its progress; schedule
            // returns immediately.
            optimPasteJob.setUser(true);
            optimPasteJob.schedule();

        } catch (Exception e) {
            MessageLogger.writeToLog(4, 0, e.getMessage(), e, Activator.getDefault());
        }

    }

    /**
     * Besides choosing the page that follows wizardPage, each call syncs the changed flag between
     * the tabs page and the DDL generation page.
     */
    @Override
    public WizardPage getNextPage(ArrayList<WizardPage> wPG, IWizardPage wizardPage, IStructuredSelection currentSelection) {
        WizardPage nextPage = null;
        AbstractTabsWizardPage currPage = null;
        DataSubsetAndPrivacyWizardPage dtSubPvcyWizPg = null;
        DDLGenerateWizardPage ddlGenWizPg = null;

        // Both DSE and Optim tabs pages are held as currPage; for repeated page types, the last
        // one in the list wins.
        for (WizardPage wizPg : wPG) {
            if (wizPg instanceof DSETabsWizardPage) {
                currPage = (DSETabsWizardPage)wizPg;
            } else if (wizPg instanceof OptimTabsWizardPage) {
                currPage = (OptimTabsWizardPage)wizPg;
            } else if (wizPg instanceof DataSubsetAndPrivacyWizardPage) {
                dtSubPvcyWizPg = (DataSubsetAndPrivacyWizardPage)wizPg;
            } else if (wizPg instanceof DDLGenerateWizardPage) {
                ddlGenWizPg = (DDLGenerateWizardPage)wizPg;
            }
        }

        // leaving the DDL generation page resets the changed state of the
        // tabs page
        if (ddlGenWizPg.isCurrPage()) {
            // This runs before the copy below, so when both pages report being current, the DDL
            // page receives false.
            currPage.setStateChanged(false);
        }

        if (currPage.isCurrPage()) {
            // Hands the tabs page's changed flag to the DDL generation page while the tabs page is
            // current.
            ddlGenWizPg.setStateChange(currPage.getStateChanged());
        }

        // The deployment page leads back to the tabs page, DSE tabs to the DDL page, Optim tabs to
        // the data subset page, and data subset to the DDL page; any other page gives null. For
        // example, from an Optim tabs page the order is tabs, data subset, DDL generation.
        if (wizardPage instanceof PasteDeploymentWizardPage && currPage != null) {
            nextPage = currPage;
        } else if (wizardPage instanceof DSETabsWizardPage) {
            nextPage = ddlGenWizPg;
        } else if (wizardPage instanceof OptimTabsWizardPage) {
            nextPage = dtSubPvcyWizPg;
        } else if (wizardPage instanceof DataSubsetAndPrivacyWizardPage) {
            nextPage = ddlGenWizPg;
        }
        return nextPage;
    }

    /**
     * Finish is allowed only when both the data subset page and the DDL generation page report
     * complete; all other pages are ignored.
     */
    @Override
    public boolean canFinish(ArrayList<WizardPage> wizardPageArrayLst) {
        boolean canFin = false;
        // datasubset page
        DataSubsetAndPrivacyWizardPage dtSubPvcyWizPg = null;

        for (WizardPage wizPg : wizardPageArrayLst) {
            if (wizPg instanceof DataSubsetAndPrivacyWizardPage) {
                dtSubPvcyWizPg = (DataSubsetAndPrivacyWizardPage)wizPg;
            } else if (wizPg instanceof DDLGenerateWizardPage) {
                // Stores the page in the inherited ddlGenWizPg field, the same field
                // DSEPasteAction.canFinish reads.
                ddlGenWizPg = (DDLGenerateWizardPage)wizPg;
            }
        }
        if (dtSubPvcyWizPg.isPageComplete() && ddlGenWizPg.isPageComplete()) {
            canFin = true;
        }

        return canFin;
    }

}
