/*
 * Opens a DB2 routine model object in a workbench editor. The constructor captures the active page
 * and its display. run first picks an editor ID from the routine type, then open queues the editor
 * work onto the UI thread. That work maps the routine's EMF resource URI to a workspace file,
 * opens it with the chosen ID, refreshes the DDL source page when one is reported, and registers
 * the ID as the file's default editor. setRoutine must be called before run, because the queued
 * work dereferences routine. Exceptions are written to the plugin log rather than thrown to the
 * caller.
 */
package com.ibm.datatools.routines.actions;

import org.eclipse.core.runtime.jobs.Job;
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
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.jobs.ISchedulingRule;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.ide.IDE;
import org.eclipse.ui.part.FileEditorInput;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.sqltools.result.OperationCommand;

/**
 * The action used to open a routine in editor.
 * 
 */
public class OpenRoutine implements IOpenRoutine
{
	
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
			
	/**
	 * When true, a Java routine is saved through RoutinePersistence under a workspace rule before
	 * its file is opened; no other path reads it.
	 */
	boolean bFileNameChanged = false;
	
	//This is used for parsing resource URI
	protected static final String PLATFORM_PROTOCOL = "platform";
	/**
	 * Together with PLATFORM_PROTOCOL, this marks URIs of the form platform:/resource/Project/file
	 * as workspace-relative; getPlatformFile strips this segment from the path.
	 */
	protected static final String PLATFORM_RESOURCE = "resource";
	
	/**
	 * Default constructor
	 */
	public OpenRoutine()
	{
		// Must run on the UI thread with an active window and page, since every link of this call
		// chain is dereferenced without a check.
		wbPage = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
		display = wbPage.getWorkbenchWindow().getShell().getDisplay();		
	}
		
	/**
	 * @param rt the routine to open
	 */
	public void setRoutine(Routine rt)
	{
		routine = rt;
	}
	
	/**
	 * @param routine the object to check
	 * @return true for Java or SQL procedures and SQL functions
	 */
	public static boolean validateObjectType(Object routine)
	{
		
	
		// Only DB2 procedures written in Java or SQL, and DB2 functions written in SQL, pass. The
		// language match ignores case, so "JAVA" or "sql" also count. Any other object, including
		// null, returns false.
		if (routine instanceof DB2Procedure) {

			DB2Procedure sp = (DB2Procedure) routine;
			if (sp.getLanguage().equalsIgnoreCase("java")
					|| sp.getLanguage().equalsIgnoreCase("SQL")) {
				return true;
			} else {
				return false;
			}
		} else if (routine instanceof DB2UserDefinedFunction) {

			DB2UserDefinedFunction udf = (DB2UserDefinedFunction) routine;
			if (udf.getLanguage().equalsIgnoreCase("SQL")) {
				return true;
			} else {
				return false;
			}
		}
		return false;
	}
	
	/**
	 * editorID is set before open so that the queued UI task reads the chosen value. Exceptions
	 * thrown here are logged; those raised inside the queued task are logged by that task.
	 */
	public void run()
	{
		try 
		{
			setEditorID();
			open();
		} 
		catch (Exception e) 
		{
			RoutinesPlugin.getDefault().writeLog(IStatus.ERROR, 0,e.getMessage(), e);
		}
	}	

	private void open() throws Exception
	{
		if (display != null) 
		{
			// asyncExec returns at once, so run finishes before the editor exists. With a null
			// display nothing is opened.
			display.asyncExec(new Runnable() 
			{
				public void run() 
				{
					try 
					{
						IResource r = null;
						IEditorPart ep = null;
						// Java routines differ from the other branch only by the optional save
						// first and by ignoring a plain RoutineEditor result.
						if(routine.getLanguage().equalsIgnoreCase("Java")){							
							if (bFileNameChanged &&
							    routine != null &&
							    routine.eResource() != null)  {								
								// The save holds the workspace build rule, and the rule is ended
								// in finally so it is released even if the save throws. When the
								// resource has no IFile, a null project is passed.
								ISchedulingRule rule = ResourcesPlugin.getWorkspace().getRuleFactory().buildRule();
								try{
									Job.getJobManager().beginRule(rule, null);
									IFile file = EMFUtilities2.getIFile(routine.eResource());
									RoutinePersistence.save(routine, file != null ? file.getProject() : null);
								}
								finally{
									Job.getJobManager().endRule(rule);
								}
							}							
							Resource routineRes = routine.eResource();
							if (routineRes != null)
							{							
								URI uri = routineRes.getURI();
								if (isPlatformResourceURI(uri)) {
									r = getPlatformFile(uri);
								} else {
									// A URI outside the platform:/resource scheme is treated as a
									// file-system location and looked up as a workspace file by
									// that location.
									r = ResourcesPlugin.getWorkspace().getRoot().getFileForLocation(new Path(routineRes.getURI().toFileString()));
								}
								ep = IDE.openEditor(getWorkbenchPage(), new FileEditorInput((IFile)r), getEditorID());
								if (ep != null && ep instanceof AbstractMultiPageRoutineEditor) {
									AbstractMultiPageRoutineEditor editorPart = (AbstractMultiPageRoutineEditor)ep;
									// The source page is reset only when the editor reports source
									// retrieval and actually has a DDL page. The kept
									// routineEditor is then given the multi-page editor's current
									// input.
									if (editorPart.isGetSource() && (editorPart.getDDLEditor() != null)){										
										routineEditor = editorPart.getDDLEditor();
										// reset the source editor
										routineEditor.setInput(ep.getEditorInput());
									} 
								}
							} 						
						}
						else{
							Resource routineRes = routine.eResource();
							if (routineRes != null) 
							{							
								URI uri = routineRes.getURI();
								if (isPlatformResourceURI(uri)) {
									r = getPlatformFile(uri);
								} else {
									r = ResourcesPlugin.getWorkspace().getRoot().getFileForLocation(new Path(routineRes.getURI().toFileString()));
								}
								ep = IDE.openEditor(getWorkbenchPage(), new FileEditorInput((IFile)r), getEditorID());
								if (ep != null) {
									if (ep instanceof AbstractMultiPageRoutineEditor) {
										AbstractMultiPageRoutineEditor editorPart = (AbstractMultiPageRoutineEditor)ep;
										if (editorPart.isGetSource() && (editorPart.getDDLEditor() != null)){										
											routineEditor = editorPart.getDDLEditor();
											// reset the source editor
											routineEditor.setInput(ep.getEditorInput());
										} 
									} else if (ep instanceof RoutineEditor) {
										// For a plain RoutineEditor result, only a routineEditor
										// kept from an earlier open by this object is reset. On a
										// fresh object the field is null, so nothing happens.
										if (routineEditor != null) {
											// reset the source editor
											routineEditor.setInput(ep.getEditorInput());
										}
									}
								} 	
							}
						}					
						// make this editor the default one for the file
						if(ep != null){
							// Done only after a successful open, so later opens of this file
							// elsewhere in the workbench pick the same editor ID.
							IDE.setDefaultEditor((IFile)r, getEditorID());
						}	
					} 
					catch (Exception e) 
					{						
						RoutinesPlugin.getDefault().writeLog(IStatus.ERROR, 0,e.getMessage(), e);						
					}
				}
			});
		}
	}
	
	/**
	 * Chooses the editor ID from the routine type.
	 */
	protected void setEditorID()
	{
		// Procedures get the multi-page routine editor and UDFs get the multi-page UDF editor. Any
		// other routine leaves editorID unchanged, which is null on a fresh object.
		if (routine instanceof DB2Procedure)
		{
			editorID = "com.ibm.datatools.routines.editors.MultiPageRoutineEditor";
		}
		else if (routine instanceof DB2UserDefinedFunction)
		{
			editorID = "com.ibm.datatools.routines.editors.MultiPageUDFEditor";
		}
	}
	
	/**
	 * @return the editor ID
	 */
	public String getEditorID()
	{
		return editorID;
	}
	
	/**
	 * @return the active workbench page
	 */
	public IWorkbenchPage getWorkbenchPage()
	{
		return wbPage;
	}	
	
	
	public static boolean isPlatformResourceURI(URI uri) {
		// Example: platform:/resource/Proj/r.xmi has scheme "platform" and first segment
		// "resource", so it returns true, while file:/tmp/r.xmi returns false.
		if (PLATFORM_PROTOCOL.equals(uri.scheme()) && PLATFORM_RESOURCE.equals(uri.segment(0))) {
			return true;
		} else {
			return false;
		}
	}
	
	public static IFile getPlatformFile(URI uri) {
		IFile file = null;
		if (isPlatformResourceURI(uri)) {
			String fileString = uri.path();
			// For platform:/resource/Proj/r.xmi, path() is /resource/Proj/r.xmi. Dropping the
			// first 9 characters ("resource".length() plus one) leaves /Proj/r.xmi, a workspace
			// path. Non-platform URIs return null.
			fileString = fileString.substring(PLATFORM_RESOURCE.length()+1);
			file = ResourcesPlugin.getWorkspace().getRoot().getFile(
					new Path(fileString));
		}
		return file;
	}
}
