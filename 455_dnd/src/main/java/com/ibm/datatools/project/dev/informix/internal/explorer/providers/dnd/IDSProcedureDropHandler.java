/*
 * Copies Informix catalog routines dropped onto a stored-procedure folder, a UDF folder or an
 * accessible development project into that project. handleDrop hands the dropped data to run,
 * which schedules a user-visible TransferJob that calls runIt on a worker thread. runIt splits the
 * selection into SPL routines and routines in other languages, and lists the latter in one dialog.
 * Each SPL routine is then rebuilt as a DB2Procedure; if the project already holds it, the user is
 * asked whether to overwrite, the old resource is deleted, and the new one is saved. Dialogs run
 * through Display.syncExec, so the job thread waits for each answer.
 */
package com.ibm.datatools.project.dev.informix.internal.explorer.providers.dnd;

import com.ibm.datatools.core.informix.load.catalog.InformixCatalogProcedure;
import com.ibm.datatools.project.dev.routines.dialogs.LanguageNotSupportedDialog;
import com.ibm.datatools.project.dev.node.IDatabaseDevelopmentProject;
import com.ibm.datatools.project.dev.node.IVirtual;
import com.ibm.datatools.project.dev.routines.folders.SPFolder;
import com.ibm.datatools.project.dev.routines.folders.UDFFolder;
import com.ibm.datatools.project.dev.routines.util.RoutinePersistence;
import com.ibm.datatools.project.dev.routines.util.RoutineProjectHelper;
import com.ibm.datatools.project.dev.routines.util.RoutineResourceLoader;
import com.ibm.db.models.db2.DB2ModelFactory;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2Schema;
import com.ibm.db.models.db2.DB2Source;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.OperationCanceledException;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.datatools.modelbase.sql.routines.Parameter;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.dnd.DropTargetEvent;
import org.eclipse.swt.dnd.TransferData;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.navigator.CommonDropAdapter;
import org.eclipse.ui.navigator.CommonDropAdapterAssistant;

/**
 * Processes drag and drop from the SQL Model into the Explorer
 * 
 *
 */
public class IDSProcedureDropHandler extends CommonDropAdapterAssistant {

	public IStatus handleDrop(CommonDropAdapter aDropAdapter, DropTargetEvent aDropTargetEvent, Object aTarget) {
		
		Object sel = aDropTargetEvent.data;
		
		// run always returns true, so the drop reports OK as soon as the job is scheduled,
		// whatever the job later does.
		return (run(1, sel, aTarget) ? Status.OK_STATUS : Status.CANCEL_STATUS); 
	}

	@Override
	public IStatus validateDrop(Object target, int operation, TransferData transferType) {
		
		boolean accepted = false;
		// Folder nodes are accepted without further checks, a project only while it is accessible,
		// and every other target gets CANCEL.
		if (target instanceof SPFolder ||
				target instanceof UDFFolder) {
			accepted = true;
		} else if (target instanceof IDatabaseDevelopmentProject ) {
			IProject project = ((IDatabaseDevelopmentProject) target).getProject();
			accepted = project.isAccessible();
		}
		
		return (accepted ? Status.OK_STATUS : Status.CANCEL_STATUS);
	}

	public boolean run(int aCurrentOperation, Object source, Object target) {

		// The transfer runs in the background, so the drop returns at once and the caller never
		// sees the transfer's result.
		Job job = new TransferJob(source, target);
		job.setUser(true);
		job.schedule();

		return true;
	}

	/**
	 * Returns true only when the source is an IStructuredSelection holding at least one SPL
	 * routine, even if every routine was skipped or the loop stopped on Cancel. Throws
	 * OperationCanceledException if the monitor is cancelled between routines.
	 */
	public boolean runIt(Object source, Object target, IProgressMonitor aMonitor) {
		
		IProgressMonitor monitor = aMonitor;
		boolean rtn = false;
		
		if (source instanceof IStructuredSelection) {
			
			IStructuredSelection selection = (IStructuredSelection) source;
			List<InformixCatalogProcedure> filteredObjects = new ArrayList<InformixCatalogProcedure>();
			List<InformixCatalogProcedure> notSupportedObjects = new ArrayList<InformixCatalogProcedure>();
			
			//Separate the SPL routines from those in unsupported languages
			for (Iterator<?> i = selection.iterator(); i.hasNext();) {
				Object o = i.next();
				if (o instanceof InformixCatalogProcedure) {
					InformixCatalogProcedure idsProc = (InformixCatalogProcedure) o;
					// The language match ignores case; selected items that are not Informix
					// catalog procedures are dropped silently.
					if (idsProc.getLanguage().equalsIgnoreCase("SPL")) {
						filteredObjects.add(idsProc);
					} else {
						notSupportedObjects.add(idsProc);
					}
				}
			}
			
			// A virtual folder node resolves to its parent project; any other target leaves ddProj
			// null and fails the assertion.
			IDatabaseDevelopmentProject ddProj = null;
			if (target instanceof IDatabaseDevelopmentProject) {
				ddProj = (IDatabaseDevelopmentProject) target;
			} else if (target instanceof IVirtual) {
				ddProj = (IDatabaseDevelopmentProject) ((IVirtual) target).getParent();
			}
			Assert.isNotNull(ddProj);

			if (!notSupportedObjects.isEmpty()) {
				StringBuffer sb= new StringBuffer();
				// One unsupported routine gets a message naming it and its language; several get
				// one general message.
				if (notSupportedObjects.size() == 1) {
					sb.append(MessageFormat.format(RoutineResourceLoader.DATATOOLS_PROJECT_DEV_SP_LANG_NOT_SUPPORTED2, 
							notSupportedObjects.get(0).getName(),
							notSupportedObjects.get(0).getLanguage() ));
				} else {
					sb.append(MessageFormat.format(RoutineResourceLoader.DATATOOLS_PROJECT_DEV_LANG_NOT_SUPPORTED_MULT.substring(2),
							RoutineResourceLoader.DATATOOLS_PROJECT_DEV_LANG_NOT_SUPPORTED_MULT2));
				}
				
				final String msg = sb.toString();
				// Keyed by routine name, so two unsupported routines with the same name keep only
				// the last language.
				Map<String, String> routLangsNotSupported = new HashMap<String, String>();
				for (InformixCatalogProcedure idsProc : notSupportedObjects) {
					routLangsNotSupported.put(idsProc.getName(), idsProc.getLanguage());
				}

				// The job thread blocks until the dialog closes; the SPL routines are copied
				// afterwards.
				Display.getDefault().syncExec(new Runnable() {
					
					public void run() {
						LanguageNotSupportedDialog langDialog = new LanguageNotSupportedDialog(
								PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), 
								msg,
								RoutineResourceLoader.DATATOOLS_PROJECT_DEV_LANG_NOT_SUPPORTED_MULT2,
								routLangsNotSupported);
						
						langDialog.open();
					}
				});
				
			}
			
			if (!filteredObjects.isEmpty()) {
				
				/*
				 * 	rc == 0 means we overwrite this target
				 *  rc == 1 means we overwrite all targets without asking again
				 *  rc == 2 means we skip this target
				 *  rc == 3 means we cancel out of this operation at the first overwrite encountered
				 */
				int rc = 0;
				int count = 0;
				int groupSize = 1;
				int routineCnt = filteredObjects.size();
				// Progress spreads 90 units over the routines. For 200 routines, groupSize =
				// (200+89)/90 = 3 and the increment is 90/(200/3) = 90/66 = 1, reported once every
				// 3 saves; for 10 routines, groupSize is 1 and each save reports 9.
				if (routineCnt > 90) {
					groupSize = (routineCnt + 89) / 90;
				}
				int workedIncrement;
				if (routineCnt == 0) {
					workedIncrement = 90;
				}else {
					workedIncrement =  90 / ( routineCnt / groupSize);
				}

				for ( InformixCatalogProcedure idsRoutine : filteredObjects) {
					
					if (monitor.isCanceled()) {
						throw new OperationCanceledException();
					}
					
					if (idsRoutine != null) {
						if (monitor != null) {
							monitor.subTask(NLS.bind(RoutineResourceLoader.DATATOOLS_PROJECT_DEV_LOADING_RESOURCE, idsRoutine.getName()));
						}
					}

					DB2Procedure targetRoutine = createTargetRoutine(idsRoutine, ddProj);
					
					// The first array element, when not null, is the workspace resource of the
					// existing routine with the same identity.
					Object foundRoutine[] = RoutineProjectHelper.findRoutine(ddProj.getProject(), targetRoutine); 
					if (foundRoutine[0] != null) {
						// After Yes to All (rc 1), later conflicts are overwritten without asking
						// again.
						if ( rc != 1) {
							rc = confirmOverwrite(ddProj.getProject(), targetRoutine.getName(),
									RoutineResourceLoader.DATATOOLS_PROJECT_DEV_CONFIRM_OVERWRITE_SP_MSG);
						}
						if (rc == 3) {
							/*
							 * Bail out of any further operations
							 */
							break;
						} else if (rc == 2) {
							/*
							 * Skip this one
							 */
							continue;
						}
						
						// The old resource is deleted with force before the new copy is written.
						IResource res = (IResource) foundRoutine[0];
						try {
							// The existing resource is removed before saving. If the delete fails,
							// the trace is printed and this routine is skipped.
							res.delete(true, monitor);
						} catch (CoreException e) {
							e.printStackTrace();
							continue;
						}
						
					}
					
					
					// Only saved routines add to count, so skipped ones do not advance progress.
					RoutinePersistence.save(targetRoutine, ddProj.getProject());
					
					count++;
					// count / groupSize is 1 exactly when count reaches groupSize, and the reset
					// starts the next group.
					if (count / groupSize == 1) {
						monitor.worked(workedIncrement);
						count = 0;
					}
					
				}
				

				
				rtn = true;
			}
		}
		return rtn;
	}

	/**
	 * Builds a new DB2 model from the catalog routine: a new DB2Schema holding only the schema
	 * name, a new source with the same body, and copies of the parameters made by
	 * EcoreUtil.copyAll, plus the authorization ID, creation timestamp, description and security
	 * setting.
	 */
	private DB2Procedure createTargetRoutine( InformixCatalogProcedure idsRoutine, IDatabaseDevelopmentProject ddProj) {
		DB2Procedure proc = DB2ModelFactory.eINSTANCE.createDB2Procedure();
		proc.setName(idsRoutine.getName());
		DB2Schema sch = DB2ModelFactory.eINSTANCE.createDB2Schema();
		sch.setName(idsRoutine.getSchema().getName());
		proc.setSchema(sch);
				
		proc.setLanguage(idsRoutine.getLanguage());
		DB2Source db2source = DB2ModelFactory.eINSTANCE.createDB2Source();
		db2source.setBody(idsRoutine.getSource().getBody());
		proc.setSource(db2source);
		List<Parameter> parameters = proc.getParameters(); 
		// copyAll adds copies, so the catalog routine's own parameter list is left as it was.
		parameters.addAll(EcoreUtil.copyAll(idsRoutine.getParameters()));
		proc.setAuthorizationID(idsRoutine.getAuthorizationID());
		proc.setCreationTS(idsRoutine.getCreationTS());
		proc.setDescription(idsRoutine.getDescription());
		proc.setSecurity(idsRoutine.getSecurity());
		
		RoutineProjectHelper.setBuiltFlag(proc, idsRoutine, ddProj);

		
		
		return proc;
	}

	/**
	 * Formats the message with the project name as {0} and the routine name as {1}, and returns
	 * the pressed button's index: 0 Yes, 1 Yes to All, 2 No, 3 Cancel.
	 */
	private int confirmOverwrite(IProject aProj, String plSqlObjectName, String message) {
		// A one-element array lets the UI-thread runnable pass its result back to the waiting job
		// thread.
		final int[] dialogRC = new int[1];
		final String dialogMsg = MessageFormat.format(message, 
				aProj.getName(), plSqlObjectName);

		Display.getDefault().syncExec(new Runnable() {
			
			public void run() {
				MessageDialog dialog = new MessageDialog(
						PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), 
						RoutineResourceLoader.DATATOOLS_PROJECT_DEV_CONFIRM_OVERWRITE_TITLE, 
						null, dialogMsg, 
						MessageDialog.QUESTION, 
						new String[] { IDialogConstants.YES_LABEL,
						IDialogConstants.YES_TO_ALL_LABEL, 
						IDialogConstants.NO_LABEL,
						IDialogConstants.CANCEL_LABEL }, 
						0); // default is "Yes"

				dialog.open();
				// A negative return code, such as from closing the dialog without a button, counts
				// as Cancel (3).
				dialogRC[0] = dialog.getReturnCode() < 0 ? 3 : dialog.getReturnCode();
			}
		});
			
		return dialogRC[0];
	}

	/**
	 * Job that holds the dropped selection and target and runs runIt with its progress monitor.
	 */
	private class TransferJob extends Job {
		
		private Object selection;
		private Object target;
		
		public TransferJob(Object selection, Object target) {
			super(RoutineResourceLoader.DATATOOLS_PROJECT_DEV_EXPLORER_DND);
			this.selection = selection;
			this.target = target;
			// Locking the workspace root keeps other workspace jobs out while resources are
			// deleted and saved.
			this.setRule(ResourcesPlugin.getWorkspace().getRoot());
		}
		
		public IStatus run(IProgressMonitor monitor) {
			
			try {
				// The task has 100 units: 5 reported here and up to 90 spread over the saves in
				// runIt.
				monitor.beginTask(RoutineResourceLoader.DATATOOLS_PROJECT_DEV_EXPLORER_DND, 100);
				monitor.worked(5);
				
				// runIt's boolean result is ignored; the job's status depends only on
				// cancellation.
				runIt(selection, target, monitor);
			} finally {
				// done is called even when runIt throws, including OperationCanceledException,
				// which then leaves run.
				monitor.done();
			}
			// A cancelled monitor gives CANCEL; every other finish, including a false result from
			// runIt, gives OK.
			if (monitor.isCanceled()) {
				return Status.CANCEL_STATUS;
			}
			return Status.OK_STATUS;

		}
	}
}
