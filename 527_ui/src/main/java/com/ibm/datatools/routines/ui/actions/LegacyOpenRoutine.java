/*
 * Opens a DB2 routine in its multi-page editor, or passes every call to a wrapped opener when one
 * was supplied. Callers set the routine and then call run, which picks the editor ID from the
 * routine type and queues the open on the UI thread. The queued task may first save a Java
 * routine's model under a workspace build rule. It then resolves the routine's EMF resource URI to
 * a workspace file, opens that file in the chosen editor and records the editor as the file's
 * default. Static helpers accept Java or SQL procedures and SQL functions, and turn
 * platform:/resource URIs into workspace files.
 */
package com.ibm.datatools.routines.ui.actions;

import com.ibm.datatools.project.dev.routines.util.RoutinePersistence;
import com.ibm.datatools.project.dev.util.EMFUtilities2;
import com.ibm.datatools.routines.RoutinesPlugin;
import com.ibm.datatools.routines.dbservices.IRoutineServices;
import com.ibm.datatools.routines.dbservices.OpenOptions;
import com.ibm.datatools.routines.editors.AbstractMultiPageRoutineEditor;
import com.ibm.datatools.routines.editors.RoutineEditor;
import com.ibm.datatools.routines.editors.RoutineInput;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2UserDefinedFunction;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.jobs.ISchedulingRule;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.sqltools.result.OperationCommand;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.ide.IDE;
import org.eclipse.ui.part.FileEditorInput;

/**
 * Opens a routine in the Routine Editor, or delegates to a legacy opener
 * when one is given.
 */
public class LegacyOpenRoutine implements IOpenRoutine {

	protected Routine routine = null;
	protected IWorkbenchPage wbPage = null;
	protected Display display = null;
	protected RoutineInput routineInput = null;
	protected String editorID = null;
	protected OperationCommand outItem = null;
	protected OpenOptions openOptions = null;
	protected IRoutineServices services = null;
	protected IWorkbenchWindow window;
	protected AbstractMultiPageRoutineEditor rlRoutineEditor;
	protected RoutineEditor routineEditor;
	boolean bFileNameChanged = false;
	protected static final String PLATFORM_PROTOCOL = "platform";  //$NON-NLS-1$
	protected static final String PLATFORM_RESOURCE = "resource";  //$NON-NLS-1$

	/**
	 * When non-null, setRoutine and run forward to this opener and the fields below stay unused.
	 */
	protected com.ibm.datatools.routines.actions.IOpenRoutine legacyOpener;
	
	/**
	 * Leaves wbPage and display null, so only the delegating paths of setRoutine and run do
	 * anything.
	 */
	public LegacyOpenRoutine(com.ibm.datatools.routines.actions.IOpenRoutine openRoutine) {
		this.legacyOpener = openRoutine;
	}
	
	public LegacyOpenRoutine() {
		// Needs an active workbench window and page at construction time; the page is later the
		// target of the open.
		wbPage = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();

		display = wbPage.getWorkbenchWindow().getShell().getDisplay();
	}

	public void setRoutine(Routine rt) {
		if (legacyOpener != null) {
			legacyOpener.setRoutine(rt);
		}
		else {
			routine = rt;
		}
	}

	/**
	 * Language names are compared ignoring case, so "sql" and "Java" also pass; any other object
	 * type returns false.
	 */
	public static boolean validateObjectType(Object routine) {
		if (routine instanceof DB2Procedure) {
			DB2Procedure sp = (DB2Procedure) routine;
			if (sp.getLanguage().equalsIgnoreCase("java") || sp.getLanguage().equalsIgnoreCase("SQL")) {
				return true;
			}
		} else if (routine instanceof DB2UserDefinedFunction) {
			DB2UserDefinedFunction udf = (DB2UserDefinedFunction) routine;
			if (udf.getLanguage().equalsIgnoreCase("SQL")) {
				return true;
			}
		}
		return false;
	}

	public void run() {
		
		if (legacyOpener != null) {
			legacyOpener.run();
		}
		else {
			try {
				// The editor ID must be set before open, because the queued task reads it when it
				// runs later.
				setEditorID();
		
				open();
		
			} catch (Exception e) {
				// Failures are logged, not rethrown, so a failed open does not reach the caller.
				RoutinesPlugin.getDefault().writeLog(IStatus.ERROR, 0, e.getMessage(), e);
			}
		}
	}

	private void open() throws Exception {


		if (display != null) {

			// asyncExec returns at once, so exceptions thrown by the open are caught and logged
			// inside the runnable, not in run.
			display.asyncExec(new Runnable() {
			
			public void run() {
				try {
					URI uri = null;
					IResource r = null;
					IEditorPart ep = null;

					//Check filename
					if(routine.getLanguage().equalsIgnoreCase("Java") && bFileNameChanged //$NON-NLS-1$
							&& routine != null && routine.eResource() != null) {
						// The save runs under the workspace build rule so no build or other rule
						// holder changes resources while the routine is written.
						ISchedulingRule rule = ResourcesPlugin.getWorkspace().getRuleFactory().buildRule();
		
						try {
							Job.getJobManager().beginRule(rule, null);
		
							IFile file = EMFUtilities2.getIFile(routine.eResource());
							RoutinePersistence.save(routine, (file != null ? file.getProject() : null));
						} finally {
							Job.getJobManager().endRule(rule);
						}
					}
					Resource routineRes = routine.eResource();
					if (routineRes != null) {
						uri = routineRes.getURI();
						// A platform:/resource URI maps straight to a workspace path; any other
						// URI is treated as a file-system location and looked up in the workspace
						// root.
						if(isPlatformResourceURI(uri)) {
							r = getPlatformFile(uri);
						} else {
							r = ResourcesPlugin.getWorkspace().getRoot()
								.getFileForLocation(new Path(routineRes.getURI().toFileString()));
						}
					}
		
					String edID = getEditorID();
					ep = IDE.openEditor(getWorkbenchPage(), new FileEditorInput((IFile) r), edID, true);
		
					if (ep != null) {
		
						if (ep instanceof AbstractMultiPageRoutineEditor) {
		
							AbstractMultiPageRoutineEditor editorPart = (AbstractMultiPageRoutineEditor) ep;
		
							// The DDL page is rebound to the new input only when the editor
							// reports it shows source and has a DDL editor.
							if (editorPart.isGetSource() && editorPart.getDDLEditor() != null) {
		
								routineEditor = editorPart.getDDLEditor();
		
								routineEditor.setInput(ep.getEditorInput());
							}
		
						} else if (ep instanceof RoutineEditor) {
		
							// A plain RoutineEditor updates only a DDL editor kept from an earlier
							// open on this same instance.
							if (routineEditor != null) {
								routineEditor.setInput(ep.getEditorInput());
							}
		
						}
		
						IDE.setDefaultEditor((IFile) r, edID);
					}
				} catch (Exception e) {
					RoutinesPlugin.getDefault().writeLog(IStatus.ERROR, 0, e.getMessage(), e);
				}
			}
		});
		
		}
	}

	protected void setEditorID() {

		if (routine instanceof DB2Procedure) {
			editorID = "com.ibm.datatools.routines.editors.MultiPageRoutineEditor";
		} else if (routine instanceof DB2UserDefinedFunction) {
			editorID = "com.ibm.datatools.routines.editors.MultiPageUDFEditor";
		}

	}

	public String getEditorID() {
		return editorID;
	}

	public IWorkbenchPage getWorkbenchPage() {
		return wbPage;
	}

	/**
	 * For example, platform:/resource/Proj/a.spxmi has scheme "platform" and first segment
	 * "resource", so it returns true.
	 */
	public static boolean isPlatformResourceURI( URI uri ) {
		if( PLATFORM_PROTOCOL.equals( uri.scheme() ) && PLATFORM_RESOURCE.equals( uri.segment( 0 ) ) )
			return true;

		return false;
	}

	public static IFile getPlatformFile( URI uri ) {

		if( isPlatformResourceURI( uri ) ) {

			String fileString = uri.path();
			// Drops the leading "/resource" (9 characters): the path "/resource/Proj/a.spxmi"
			// becomes "/Proj/a.spxmi", which the workspace root resolves as a file.
			fileString = fileString.substring( PLATFORM_RESOURCE.length() + 1 );

			return ResourcesPlugin.getWorkspace().getRoot().getFile( new Path( fileString ) );
		}

		return null;
	}

	public void setConnectionProfile(IConnectionProfile profile) {
		// Do nothing
	}
}
