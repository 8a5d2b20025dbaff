/*
 * Copies PL/SQL objects dragged from a database or a project into a database development project.
 * handleDrop hands the dragged selection to run, which schedules a TransferJob; the job reports
 * initial progress and calls runIt. runIt filters the selection through the subclass hooks,
 * resolves the target into ddProj and checks that the target supports PL/SQL and matches the
 * source server type. It then asks about overwriting, deletes and saves each object in turn.
 * Subclasses supply the type test, lookup, delete, save, naming, profile and implicit-schema
 * hooks, and hasSchema parses source text for them. All dialogs run on the UI thread through
 * syncExec because runIt executes inside the job.
 */
package com.ibm.datatools.project.dev.plsql.explorer.providers.dnd;

import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.project.dev.routines.dialogs.LanguageNotSupportedDialog;
import com.ibm.datatools.project.dev.node.IDatabaseDevelopmentProject;
import com.ibm.datatools.project.dev.node.IVirtual;
import com.ibm.datatools.project.dev.plsql.PLSQLMessages;
import com.ibm.datatools.project.dev.routines.RoutinesDevProjPlugin;
import com.ibm.datatools.project.dev.routines.util.RoutineResourceLoader;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.db.parsers.util.plsql.PLSQLStatementInfo;
import com.ibm.db.parsers.util.plsql.ParserManagerForPLSQL;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;

import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.OperationCanceledException;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.routines.Source;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.dnd.DropTargetEvent;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.navigator.CommonDropAdapter;
import org.eclipse.ui.navigator.CommonDropAdapterAssistant;

/**
 * An Object of this class is responsible for handling drop of an PL/SQL object into
 * a database development project. It carries out the generic processing to
 * perform the drop in a background job. Subclasses provide the methods to
 * carry out the update to the Routine object specific for the Routine type
 * and check for the existence of the PL/SQL object.
 *
 */
public abstract class PLSQLDropHandler<SourcePLSQLObjType> extends
        CommonDropAdapterAssistant {
	
	/**
	 * Target project of the current drop, set by runIt before any hook runs; the subclass lookup,
	 * delete and built-flag code reads it, and each later drop replaces it.
	 */
	protected IDatabaseDevelopmentProject ddProj;

    /**
     * Used both as the job's name and as the monitor's main task name.
     */
    protected static final String JOB_NAME = RoutineResourceLoader.DATATOOLS_PROJECT_DEV_EXPLORER_DND;

    public IStatus handleDrop(CommonDropAdapter dropAdapter,
            DropTargetEvent dropTargetEvent, Object target) {
        Object source = dropTargetEvent.data;
        // The drop is always treated as a copy. Because run returns true as soon as the job is
        // scheduled, the drop reports OK before any object is copied; problems surface only
        // through the job's dialogs and status.
        return run(DND.DROP_COPY, source, target) ? Status.OK_STATUS : Status.CANCEL_STATUS;
    }
    
    public boolean run(int aCurrentOperation, Object source, Object target) {
    	// Returns right after scheduling, while the copy itself runs later in TransferJob; setUser
    	// marks the job as user-initiated so the workbench shows its progress.
    	Job j = new TransferJob(source, target);
    	j.setUser(true);
    	j.schedule();
    	return true;
    }

    /**
     * Asks whether to replace an object already in the project; runIt reads the answer as 1 for
     * yes to all, 2 to skip this object, 3 to stop, and any other value to overwrite.
     */
    protected abstract int confirmOverwrite(SourcePLSQLObjType o);

    /**
     * Returns the argument as the handled type, or null so that runIt leaves it out of the copy.
     */
    protected abstract SourcePLSQLObjType getInstanceOfSourceType(Object source);

    /**
     * True when a matching object already exists in ddProj; only then are confirmOverwrite and
     * deletePLSQLObj called for it.
     */
    protected abstract boolean findPLSQLObj(SourcePLSQLObjType o);

    protected abstract void deletePLSQLObj(SourcePLSQLObjType o, IProgressMonitor monitor);

    protected abstract void savePLSQLObj(SourcePLSQLObjType o);

    /**
     * Supplies the name shown in progress subtasks, error dialogs and trace messages, and the key
     * of the unsupported-language list.
     */
    protected abstract String getObjectName(SourcePLSQLObjType o);

    /**
     * Profile of the database the object came from; runIt calls this only for the first filtered
     * object.
     */
    protected abstract IConnectionProfile getObjectConnectionProfile(SourcePLSQLObjType o);
    
    /**
     * This method is where the main processing of the objects selected
     * in the source occurs.  The target provided is the project or the
     * folder within the project where the drop ended.  Using the target,
     * the operation specific methods will be called to copy
     * the objects into the project.
     * 
     * @param source    Source object where the drag originated
     * @param target    Target object where the drag ended
     * @param aMonitor  Progress monitor
     * @return boolean  True if successful, otherwise false.
     */
    public boolean runIt(Object source, Object target, IProgressMonitor aMonitor) {
        IProgressMonitor monitor = aMonitor;
    	boolean rtn = false;
          // A source that is not a structured selection copies nothing and returns false.
          if (source instanceof IStructuredSelection) {
            // Cast to a structured selection
            IStructuredSelection selection = (IStructuredSelection) source;
            
            // create new array list for the filtered objects
            List<SourcePLSQLObjType> filteredObjects = new ArrayList<SourcePLSQLObjType>();
            
            // iterate through original selection, adding objects of the source type to the filtered
            // collection
            for (Iterator<?> it = selection.iterator(); it.hasNext();) {
                SourcePLSQLObjType p;
                // Items the subclass does not recognise are skipped, so a mixed selection copies
                // only the handled type.
                if ((p = getInstanceOfSourceType(it.next())) != null) {
                    filteredObjects.add(p);
                }
            }
            
            // Validate destination
            if (target instanceof IDatabaseDevelopmentProject) {
                // The target is either the project itself or a virtual folder whose parent is the
                // project.
                ddProj = (IDatabaseDevelopmentProject) target;
            } else if (target instanceof IVirtual) {
                ddProj = (IDatabaseDevelopmentProject) ((IVirtual) target).getParent();
            }
            
            // Fails with an assertion exception when ddProj is null, which ends the job before any
            // object is touched.
            Assert.isNotNull(ddProj);
            
            // An empty filtered list returns false without any dialog.
            if (! filteredObjects.isEmpty()) {
                int rc = 0;
                int count = 0;
                int groupSize = 1;
                // Progress for the objects shares 90 of the job's 100 units, since the job already
                // reported 5. For example, with 200 objects groupSize is 3 and the increment is 90 /
                // 66 = 1; with 30 objects groupSize is 1 and each save
                // adds 3.
                int routineCnt = filteredObjects.size();
                if (routineCnt > 90) {
                    groupSize = (routineCnt + 89) / 90;
                }
                int workedIncrement;
                if (routineCnt == 0) {
                    workedIncrement = 90;
                } else {
                    workedIncrement = 90 / (routineCnt / groupSize);
                }
                IConnectionProfile profile = ProjectHelper.getConnectionProfile(ddProj.getProject());
                // The target version comes from the project's connection profile; PLSQLDropHelper
                // accepts any Oracle server and DB2 from 9.7 on.
                DB2Version targetVer = DB2Version.getSharedInstance(profile);
        
                if (PLSQLDropHelper.databaseSupportsPLSQL(targetVer))
                {
                    // The first filtered object's server type stands for the whole selection; on a
                    // mismatch an information dialog is shown and runIt returns false with nothing
                    // copied.
                    SourcePLSQLObjType o = filteredObjects.get(0);
                    IConnectionProfile sourceProfile = getObjectConnectionProfile(o);
                    DB2Version sourceVer = DB2Version.getSharedInstance(sourceProfile);
                    if (!sourceVer.isSameServerType(targetVer))
                    {
                    	Display.getDefault().syncExec(
                                new Runnable() {
                                    public void run() {
                                        MessageDialog md = new MessageDialog(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), 
                                        		RoutineResourceLoader.DATATOOLS_PROJECT_DEV_SERVERS_NOT_SUPPORTED_TITLE, 
                                        		null, RoutineResourceLoader.DATATOOLS_PROJECT_DEV_SERVERS_NOT_SUPPORTED, MessageDialog.INFORMATION, 
                                                new String[] { IDialogConstants.OK_LABEL }, 0);
                                        md.open();
                                    }
                                });
                        return rtn;
                    }
                    // process each object within the filtered selection
                    for (SourcePLSQLObjType obj : filteredObjects) {
                        // A cancel from the progress dialog, or from the error handling below,
                        // stops before the next object by throwing out of runIt; the exception
                        // passes through the finally block in TransferJob.run.
                        if (monitor.isCanceled()) {
                        	throw new OperationCanceledException();
                        }
                        if (obj != null && monitor != null) {
                        	String msg = getObjectName(obj);
                        	monitor.subTask(NLS.bind(RoutineResourceLoader.DATATOOLS_PROJECT_DEV_LOADING_RESOURCE,msg));
                        }
                        
                        try{	
                            // rc persists across the loop. After Yes to All (1), later existing
                            // objects are overwritten without asking, but after Yes (0) the next
                            // existing object prompts again. Cancel (3) stops the remaining
                            // objects while those already saved stay, and No (2) skips this
                            // object, which then adds no progress.
                            if (findPLSQLObj(obj)) {
                                if (rc != 1) {
                                    rc = confirmOverwrite(obj);
                                }
                                if (rc == 3) {
                                    break;
                                } else if (rc == 2) {
                                    continue;
                                }
                                // Removes the existing copy first; the save follows only if the
                                // delete returns normally.
                                deletePLSQLObj(obj, monitor);
                            }
                    	            			
                            savePLSQLObj(obj);
                            count++;
                            // count reaches groupSize after that many saves, then progress
                            // advances and count restarts; with groupSize 3, every third saved
                            // object adds workedIncrement.
                            if (count / groupSize ==1) {
                                monitor.worked(workedIncrement);
                                count = 0;
                            }
                        } catch (NullPointerException ex) {
                            String message = MessageFormat.format(
                            		PLSQLMessages.PLSQLDropHandler_ERROR_COPYING_FROM_DB_DIALOG_MESSAGE, getObjectName(obj));
                            final String dialogMsg = message;
                            Display.getDefault().syncExec(
                                new Runnable() {
                                    public void run() {
                                        MessageDialog dialog = new MessageDialog(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(),
                                        		PLSQLMessages.PLSQLDropHandler_ERROR_COPYING_FROM_DB_DIALOG_TITLE
                                                , null, dialogMsg, MessageDialog.ERROR, 
                                                new String[] { IDialogConstants.OK_LABEL }, 0);
                                        dialog.open();
                                    }
                                });
                            String traceMsg = new StringBuilder("NullPointerException thrown while copying PL/SQL object ''")
                                .append(getObjectName(obj)).append("'' into project ''")
                                .append(ddProj.getProject().getName()).append("''.").toString();
                            if ((RoutinesDevProjPlugin.getTraceManager().isTraceable("actions", Level.SEVERE))) {
                                RoutinesDevProjPlugin.getTraceManager().logp(Level.SEVERE, getClass().getName(), "runIt()", traceMsg);
                                RoutinesDevProjPlugin.getTraceManager().throwing(getClass().getName(), "runIt()", ex);
                            }
                            // If this was the last object the loop still ends normally and runIt
                            // returns true, but the job returns CANCEL_STATUS because the monitor
                            // is cancelled.
                            monitor.setCanceled(true);
                        }

                    }
                    // Returned as true even when some objects were skipped with No.
                    rtn = true;
                    return rtn;
                    
                } else {
                	StringBuffer sb = new StringBuffer();
                	sb.append(MessageFormat.format(
                			RoutineResourceLoader.DATATOOLS_PROJECT_DEV_LANG_NOT_SUPPORTED_MULT.substring(2),
                			RoutineResourceLoader.DATATOOLS_PROJECT_DEV_LANG_NOT_SUPPORTED_MULT2));
                	final String msg = sb.toString();
                	final String title = RoutineResourceLoader.DATATOOLS_PROJECT_DEV_LANG_NOT_SUPPORTED_MULT2;

                	// No object is copied when the target cannot run PL/SQL; the dialog lists each
                	// filtered object with the language PL/SQL, and objects that share a name
                	// collapse into one map entry.
                	final Map<String, String> procMap = new HashMap<String, String>();
                	for (SourcePLSQLObjType o : filteredObjects) {
                		procMap.put(getObjectName(o), "PL/SQL");
                	}
                	Display.getDefault().syncExec(
                			new Runnable() {
                				public void run() {
                					LanguageNotSupportedDialog langDialog = new LanguageNotSupportedDialog(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell()
                							, msg, title ,procMap);
                					langDialog.open();
                				}
                			});	
                	return false;

                }  
            }
        }
        return rtn;
    }

    /**
     * Background job that runs runIt for one dropped selection and target.
     */
    private class TransferJob extends Job {
    	
    	private Object selection;
    	private Object target;

		public TransferJob(Object selection, Object target) {
			super(JOB_NAME);
			this.selection = selection;
			this.target = target;
			// With the workspace root as its scheduling rule, the job does not run alongside other
			// jobs that hold workspace rules, so its deletes and saves are not interleaved with
			// their workspace changes.
			setRule(ResourcesPlugin.getWorkspace().getRoot());
		}

		public IStatus run(IProgressMonitor monitor) {
			try {
				// Progress totals 100 units, with 5 reported here and up to 90 reported by runIt.
				monitor.beginTask(JOB_NAME, 100);
				monitor.worked(5);
				runIt(selection,target,monitor);
			} finally {
				monitor.done();
			}
			// runIt's result is ignored: the status is CANCEL only when the monitor was cancelled,
			// so drops refused for server type or language still end with OK.
			if (monitor.isCanceled()) 
				return Status.CANCEL_STATUS;
			return Status.OK_STATUS;
		}
    }

    /*
     * Returns true if the Source has schema.
     */
    protected boolean hasSchema(Source source) {
        // Parses the source body and looks only at the first statement; a non-empty schema name on
        // it gives true, while an empty parse result or any parser exception gives false.
        boolean hasSchema = false;
        String body = source.getBody();
        try {
        	List<PLSQLStatementInfo> result = new ParserManagerForPLSQL().determineType(body);
            if (result.size() > 0) {
            	PLSQLStatementInfo info = result.get(0);
                String schema = info.getSchema();
                if (schema != null && schema.length() > 0) {
                    hasSchema = true;
                }
            }
        } catch (Exception e) {
            hasSchema = false;
        }
        return hasSchema;
    }

    /**
     * Subclass hook that records whether the routine's schema was implicit;
     * OraclePackageDropHandler bases it on hasSchema of the routine's source.
     */
    protected abstract void adjustImplicitFlag(Routine routine);

}
