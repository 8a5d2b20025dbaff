/*
 * Handles drops of Informix catalog functions onto a stored procedure folder, a UDF folder or an
 * accessible database development project. handleDrop schedules a workspace-locking user job whose
 * runIt keeps the SPL functions and shows the others in a not-supported dialog. Each SPL function
 * is rebuilt field by field as a new DB2UserDefinedFunction. On a name conflict, an overwrite
 * dialog decides whether the existing resource is deleted. The new function is then saved into the
 * project while the monitor advances across about 90 units.
 */
package com.ibm.datatools.project.dev.informix.internal.explorer.providers.dnd;

import com.ibm.datatools.core.informix.load.catalog.InformixCatalogFunction;
import com.ibm.datatools.project.dev.routines.dialogs.LanguageNotSupportedDialog;
import com.ibm.datatools.project.dev.node.IDatabaseDevelopmentProject;
import com.ibm.datatools.project.dev.node.IVirtual;
import com.ibm.datatools.project.dev.routines.folders.SPFolder;
import com.ibm.datatools.project.dev.routines.folders.UDFFolder;
import com.ibm.datatools.project.dev.routines.util.RoutinePersistence;
import com.ibm.datatools.project.dev.routines.util.RoutineProjectHelper;
import com.ibm.datatools.project.dev.routines.util.RoutineResourceLoader;
import com.ibm.db.models.db2.DB2ModelFactory;
import com.ibm.db.models.db2.DB2Schema;
import com.ibm.db.models.db2.DB2Source;
import com.ibm.db.models.db2.DB2UserDefinedFunction;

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
 * The drop handler for the IDSFunction dnd
 *
 */
public class IDSFunctionDropHandler extends CommonDropAdapterAssistant {

	/**
	 * Because run always returns true once it has scheduled the job, later failures or
	 * cancellation never reach this status.
	 */
	public IStatus handleDrop(CommonDropAdapter aDropAdapter, DropTargetEvent aDropTargetEvent, Object aTarget) {
		Object source = aDropTargetEvent.data;
		return run(1, source, aTarget) ? Status.OK_STATUS : Status.CANCEL_STATUS;
	}

	/**
	 * Both routine folder types are valid targets, and so is a project whose IProject is
	 * accessible. Everything else is refused with CANCEL_STATUS.
	 */
	public IStatus validateDrop(Object target, int operation, TransferData transferType) {
		boolean b = ((target instanceof SPFolder) || (target instanceof UDFFolder));
		if (!b && (target instanceof IDatabaseDevelopmentProject)) {
			IProject p = ((IDatabaseDevelopmentProject)target).getProject();
			b = p.isAccessible();
		}
		return b ? Status.OK_STATUS : Status.CANCEL_STATUS;
	}


	/**
	 * Returns before any work runs. runIt executes on a job thread, so its dialogs are posted to
	 * the display with syncExec.
	 */
	public boolean run(int aCurrentOperation, final Object source, Object target) {
		
		@SuppressWarnings("serial")
		Job j = new Job( RoutineResourceLoader.DATATOOLS_PROJECT_DEV_EXPLORER_DND) {
			private Object selection;
			private Object target;

			public Job init(Object it, Object aTarget) { 
				this.selection = it;
				this.target = aTarget;
				// The rule is the workspace root, so no other resource-rule job runs while
				// functions are deleted and saved.
				setRule(ResourcesPlugin.getWorkspace().getRoot());
				return this; 
			}
			
			// Marks 5 of 100 units up front, and runIt uses up to 90 more. monitor.done() in
			// finally also runs when cancellation throws out of runIt.
			public IStatus run(IProgressMonitor monitor) {
				try {
					monitor.beginTask(RoutineResourceLoader.DATATOOLS_PROJECT_DEV_EXPLORER_DND, 100);
					monitor.worked(5);
					runIt(selection, target, monitor);
				} finally {
					monitor.done();
				}
				if (monitor.isCanceled()) 
					return Status.CANCEL_STATUS;
				else
					return Status.OK_STATUS;
			}
		}.init(source, target);
		j.setUser(true);
		j.schedule();
		return true;
	}

	/**
	 * Copies the SPL functions of the dropped selection into the target project.
	 * Functions in other languages are reported as not supported.
	 *        
	 * @param source the dropped selection
	 * @param target the drop target
	 * @param aMonitor the progress monitor
	 * @return true if SPL functions were processed
	 */
	public boolean runIt(Object source, Object target, IProgressMonitor aMonitor) {
		IProgressMonitor monitor = aMonitor;
		boolean rtn = false;
		
		// A source that is not a structured selection leaves rtn false and changes nothing.
		if (source instanceof IStructuredSelection) {
			IStructuredSelection is = (IStructuredSelection)source;
			final List<InformixCatalogFunction> filteredObjects = new ArrayList<InformixCatalogFunction>();
			final List<InformixCatalogFunction> notSupportedObjects = new ArrayList<InformixCatalogFunction>();
			// Only InformixCatalogFunction elements are considered. The language test ignores
			// case, and non-SPL functions are set aside for the report.
			for (Iterator iter = is.iterator(); iter.hasNext();) {
				Object o = iter.next();
				if (o instanceof InformixCatalogFunction) {
					final InformixCatalogFunction idsFun = (InformixCatalogFunction)o;
					if( idsFun.getLanguage().equalsIgnoreCase("SPL"))
						filteredObjects.add((InformixCatalogFunction)o);
					else
						notSupportedObjects.add((InformixCatalogFunction)o);
				}
			}

			IDatabaseDevelopmentProject ddProj = null;
			// A virtual folder's parent is taken as the project. If neither case applies,
			// Assert.isNotNull throws before anything is shown or saved.
			if (target instanceof IDatabaseDevelopmentProject) {
				ddProj = (IDatabaseDevelopmentProject)target;
			} else if (target instanceof IVirtual) {
				ddProj = (IDatabaseDevelopmentProject)((IVirtual)target).getParent();
			}
			Assert.isNotNull(ddProj);

			if (!notSupportedObjects.isEmpty()) {
				final StringBuffer sb = new StringBuffer();
				// A single unsupported function gets a message with its name and language. Several
				// get the general multi-function text.
				if( notSupportedObjects.size() == 1) {
					sb.append(MessageFormat.format(RoutineResourceLoader.DATATOOLS_PROJECT_DEV_SP_LANG_NOT_SUPPORTED2, notSupportedObjects.get(0).getName(), notSupportedObjects.get(0).getLanguage()));
				} else {
					sb.append(MessageFormat.format(RoutineResourceLoader.DATATOOLS_PROJECT_DEV_LANG_NOT_SUPPORTED_MULT.substring(2), RoutineResourceLoader.DATATOOLS_PROJECT_DEV_LANG_NOT_SUPPORTED_MULT2));
				}
				final String msg = sb.toString();
				// Since the map is keyed by name, unsupported functions that share a name appear
				// once, with the last language seen.
				final Map<String, String> routLangsNotSupported = new HashMap<String, String>();
				for(InformixCatalogFunction idsFun:notSupportedObjects){
					routLangsNotSupported.put(idsFun.getName(),idsFun.getLanguage());
				}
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
			
			if( !filteredObjects.isEmpty() ) {				
				// The job will use 90% of the total time
				// rc is the overwrite dialog button: 0 yes, 1 yes to all, 2 no, 3 cancel
				int rc = 0;

				// It's a little difficult to come up with a way to display a meaningful progress.
				// So I'll have it move at this set increment.
				int count = 0;
				// Groups functions so the loop makes at most about 90 progress steps. For 5
				// functions, the increment is 90/5 = 18 per save. For 181, groupSize is
				// (181+89)/90 = 3, giving 181/3 = 60 groups and an increment of 90/60 = 1.
				int groupSize = 1;
				int routineCnt = filteredObjects.size();
				if( routineCnt > 90 )
					groupSize = (routineCnt + 89) / 90;
				int workedIncrement;
				if ( routineCnt == 0 )
					workedIncrement = 90;
				else
					workedIncrement = 90 / (routineCnt / groupSize);
				
				for(InformixCatalogFunction idsRoutine:filteredObjects){
					// Checked before each function, so a cancel keeps the earlier saves and skips
					// the rest.
					if (monitor.isCanceled()) {
						throw new OperationCanceledException();
					}
					if (idsRoutine != null && monitor != null) {
						monitor.subTask(NLS.bind(RoutineResourceLoader.DATATOOLS_PROJECT_DEV_LOADING_RESOURCE, idsRoutine.getName()));
					}
					
					DB2UserDefinedFunction targetRoutine = 
						createTargetRoutine(idsRoutine, ddProj);
					// A non-null found[0] is the project resource that already holds a matching
					// routine.
					Object found[] = RoutineProjectHelper.findRoutine(ddProj.getProject(),targetRoutine);
					if( found[0] != null ) {
						// routine name already exists - cannot have 2 with same name
						if (rc != 1) {
							// The dialog is skipped only after Yes to all. Yes or No applies to
							// this conflict alone.
							rc = confirmOverwrite(ddProj.getProject(), targetRoutine.getName(), RoutineResourceLoader.DATATOOLS_PROJECT_DEV_CONFIRM_OVERWRITE_SP_MSG);
						} 
						// Cancel ends the whole loop, No skips just this function, and Yes or Yes
						// to all falls through to delete.
						if( rc == 3 )
							break;
						else if ( rc == 2 ) 
							continue;
						
						// Overwrite 
						IResource res = (IResource)found[0];
						// A forced delete. If it fails, the trace is printed and this function is
						// not saved.
						try {
							// A failed delete is printed and this function is skipped.
							res.delete(true, monitor);
						} catch( CoreException e) {
							e.printStackTrace();
							continue;
						}
					}
					RoutinePersistence.save(targetRoutine,ddProj.getProject());
					
					// Move the progress along when we have done a set of routines
					count += 1;
					// count runs up to groupSize, then the monitor moves by workedIncrement and
					// count resets to 0.
					if( (count / groupSize) == 1) {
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
	 * Builds a new DB2 function instead of copying the catalog object. Name, schema name,
	 * language, body, parameters, authorization ID, creation timestamp, description and security
	 * are carried over. Parameters are deep-copied with EcoreUtil.copyAll, so they are added as
	 * new objects and not taken from the catalog function. The schema is a new DB2Schema holding
	 * only the name.
	 */
	private DB2UserDefinedFunction createTargetRoutine(final InformixCatalogFunction idsRoutine, IDatabaseDevelopmentProject ddProj) {
		final DB2UserDefinedFunction proc = DB2ModelFactory.eINSTANCE.createDB2UserDefinedFunction();
		proc.setName(((InformixCatalogFunction) idsRoutine).getName());
		DB2Schema sch =DB2ModelFactory.eINSTANCE.createDB2Schema();
		sch.setName(((InformixCatalogFunction) idsRoutine).getSchema().getName());
		proc.setSchema(sch);
		proc.setLanguage(((InformixCatalogFunction) idsRoutine).getLanguage());
		DB2Source db2source = DB2ModelFactory.eINSTANCE.createDB2Source();
		db2source.setBody(((InformixCatalogFunction) idsRoutine).getSource().getBody());
		proc.setSource(db2source);
		List<Parameter> parameters = proc.getParameters();
		parameters.addAll(EcoreUtil.copyAll(((InformixCatalogFunction) idsRoutine).getParameters()));
		proc.setAuthorizationID(((InformixCatalogFunction) idsRoutine).getAuthorizationID());
		proc.setCreationTS(((InformixCatalogFunction) idsRoutine).getCreationTS());
		proc.setDescription(((InformixCatalogFunction) idsRoutine).getDescription());
		proc.setSecurity(((InformixCatalogFunction) idsRoutine).getSecurity());
		// Called for every function, with no check of a built option first.
		RoutineProjectHelper.setBuiltFlag(proc, idsRoutine, ddProj);
		return proc;
	}

	/**
	 * Results come back through a one-element array set inside syncExec. The message gets the
	 * project name as {0} and the routine name as {1}. Closing the dialog without a button counts
	 * as 3, cancel.
	 */
	private int confirmOverwrite(final IProject aProj, final String plSqlObjectName, final String message){
		final int [] dialogRC = new int[1];
		final String dialogMsg = MessageFormat.format(message, aProj.getName(), plSqlObjectName);
		Display.getDefault().syncExec(new Runnable(){
			public void run() {
				final MessageDialog dialog = new MessageDialog(
						PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), 
						RoutineResourceLoader.DATATOOLS_PROJECT_DEV_CONFIRM_OVERWRITE_TITLE /* dialog title */,
						null, 
						dialogMsg,
						MessageDialog.QUESTION,
						new String[] { IDialogConstants.YES_LABEL, IDialogConstants.YES_TO_ALL_LABEL, IDialogConstants.NO_LABEL,IDialogConstants.CANCEL_LABEL }, 
						0);
				dialog.open();
				// closing the dialog without a button counts as cancel
				dialogRC[0] = dialog.getReturnCode() < 0 ? 3 : dialog.getReturnCode();
			}
		});
										
		return dialogRC[0];
	}	
}
