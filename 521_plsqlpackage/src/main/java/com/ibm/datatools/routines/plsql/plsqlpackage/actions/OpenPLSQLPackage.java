/*
 * Opens a PL/SQL package in the routine package editor. A caller sets the package with setPackage
 * and then calls run, which chooses the editor id and queues the opening on the UI thread with
 * display.asyncExec. The queued work maps the package's EMF resource URI to a workspace file,
 * opens it with that editor id and records the editor as the file's default. workbenchPage and
 * display are captured when the object is built, so it needs an active workbench window then.
 * Failures in run and in the queued work are written to the routines plug-in log rather than
 * thrown.
 */
package com.ibm.datatools.routines.plsql.plsqlpackage.actions;

import com.ibm.datatools.routines.RoutinesPlugin;
import com.ibm.datatools.routines.ui.editors.AbstractMultiPageRoutineEditor;
import com.ibm.datatools.routines.ui.editors.AbstractRoutineEditor;
import com.ibm.db.models.oracle.OraclePackage;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.ide.IDE;
import org.eclipse.ui.part.FileEditorInput;

public class OpenPLSQLPackage {


	protected OraclePackage pkg;
	/**
	 * Evaluated in the constructor; if there is no active workbench window, getActivePage is
	 * called on null and construction throws.
	 */
	protected IWorkbenchPage workbenchPage = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
	protected Display display = workbenchPage.getWorkbenchWindow().getShell().getDisplay();
	protected String editorID;
	protected AbstractRoutineEditor routineEditor;
	protected static final String PLATFORM_PROTOCOL = "platform"; //$NON-NLS-1$
	protected static final String PLATFORM_RESOURCE = "resource"; //$NON-NLS-1$
	
	public void run() {
		
		System.out.print("OpenOraclePackage invoked !"); //$NON-NLS-1$
		
		try{
			// setEditorID must run before open because the queued runnable reads editorID through
			// getEditorID when it later executes.
			setEditorID();
			open();			
		}catch(Exception e){
			RoutinesPlugin.getDefault().writeLog(IStatus.ERROR, IStatus.OK, e.getMessage(), e);
			
		}
          
    }
	
	
	private void open() throws Exception{
		if(display!=null){
        	// asyncExec returns at once, so exceptions inside the runnable are caught and logged
        	// there and never reach run's catch block.
        	display.asyncExec(new Runnable() {
			    public void run() {
			    	try {
			    		URI uri = null;
			    		IResource r = null;
			    		IEditorPart ep = null;
						Resource pkgResource = pkg.eResource();
						// A package with no EMF resource leaves r null, so there is no file to
						// hand to the editor.
						if (pkgResource != null) {
							uri = pkgResource.getURI();
							if (isPlatformResourceURI(uri)) {
								r = getPlatformFile( uri );
							}
							else {
								// Non-platform URIs are treated as file URIs: toFileString gives a
								// local path, and getFileForLocation maps it to a workspace file,
								// or null if it lies outside the workspace.
								r = ResourcesPlugin.getWorkspace().getRoot().getFileForLocation(new Path(pkgResource.getURI().toFileString()));
							}
						}
						String edID = getEditorID();
						ep = IDE.openEditor(getWorkbenchPage(), new FileEditorInput((IFile) r) , edID, true);
						if (ep != null){
							if(ep instanceof AbstractMultiPageRoutineEditor){
								AbstractMultiPageRoutineEditor editorPart = (AbstractMultiPageRoutineEditor)ep;
								// For a multi-page editor, the DDL page is kept in routineEditor
								// and given the same input, but only when the editor reports
								// source retrieval.
								if (editorPart.isGetSource() && editorPart.getDDLEditor()!=null){
									routineEditor = editorPart.getDDLEditor();
									routineEditor.setInput(ep.getEditorInput());
								}
							}
							else if(ep instanceof AbstractRoutineEditor){
								// routineEditor is set only by the multi-page branch above, so
								// this branch changes something only if an earlier open on the
								// same instance stored one.
								if(routineEditor != null){
									routineEditor.setInput(ep.getEditorInput());
								}
							}
							
							// Makes this editor the default for the file, so later plain opens of
							// it use the package editor too.
							IDE.setDefaultEditor((IFile) r, edID);
						}
					}  catch (Exception e) {
						RoutinesPlugin.getDefault().writeLog(IStatus.ERROR, IStatus.OK, e.getMessage(), e);
					}
			     }	
			});	        	
        }
	}

	
	protected IWorkbenchPage getWorkbenchPage(){
		return workbenchPage;
	}
	
	protected void setEditorID() {
		// editorID stays null unless a package has been set. The package editor is the one the routine
		// plug-in registers (its specification and body pages).
		if (pkg instanceof OraclePackage) {
			editorID = "com.ibm.datatools.routine.editors.PLSQLPackageFormEditor"; //$NON-NLS-1$
		}
	}
	
	public String getEditorID() {
		return editorID;
	}
	
	/**
	 * For platform:/resource/Proj/pkg.xmi, path() is "/resource/Proj/pkg.xmi", and cutting
	 * "resource".length()+1 = 9 characters leaves "/Proj/pkg.xmi", a workspace-relative path;
	 * other URIs give null.
	 */
	public static IFile getPlatformFile( URI uri ) {
		if (isPlatformResourceURI(uri)) {
	        String fileString = uri.path();
	       	fileString = fileString.substring( PLATFORM_RESOURCE.length()+1 );
	        return ResourcesPlugin.getWorkspace().getRoot().getFile(new Path(fileString));
		}
	    return null;
	} 
	
	/**
	 * Both the "platform" scheme and a first segment of "resource" are required;
	 * platform:/plugin/... URIs fail the second test.
	 */
	public static boolean isPlatformResourceURI(URI uri) {
		if (PLATFORM_PROTOCOL.equals( uri.scheme()) && PLATFORM_RESOURCE.equals( uri.segment(0))){
			return true;
		}
		return false;
	}
	
	public void setPackage(OraclePackage opkg){
		pkg = opkg;
	}
}
