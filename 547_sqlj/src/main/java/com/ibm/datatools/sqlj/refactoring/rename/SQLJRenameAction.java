/*
 * Enables and runs the SQLJ rename from a workbench selection. Each selection change records the
 * selected file, builds a new SQLJRenameSupport when exactly one file is selected, and enables the
 * action only when that support's precheck is OK. A click first checks that the recorded file is
 * on its Java project's classpath. It then opens the rename dialog through the support built at
 * the last selection change, so selectionChanged must run before run.
 */
package com.ibm.datatools.sqlj.refactoring.rename;

import com.ibm.datatools.sqlj.ResourceHandler;
import com.ibm.datatools.sqlj.SQLJPlugin;
import com.ibm.datatools.sqlj.core.utils.ProjectUtilities;
import com.ibm.datatools.sqlj.utils.SQLJUtilities;

import java.util.Iterator;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jdt.core.ICompilationUnit;
import org.eclipse.jdt.core.IJavaElement;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IActionDelegate;

/**
 * An action that invokes SQLJRenameSupport, the same way the JDT rename action might
 */
public class SQLJRenameAction implements IActionDelegate {
	
	/**
	 * The file from the last selection whose first element was a file; a later selection holding
	 * something else leaves it unchanged.
	 */
	IFile selectedFile;
	/**
	 * Replaced by canEnable whenever exactly one file is selected.
	 */
	SQLJRenameSupport support;

	// This is called when the action is clicked
	/**
	 * @see IActionDelegate#run(IAction)
	 */
	public void run(IAction action) {
		// A file outside the project's classpath gets an information dialog and no rename.
		if (!ProjectUtilities.getJavaProject(selectedFile.getProject()).isOnClasspath(selectedFile)) {
			MessageDialog.openInformation(Display.getCurrent().getActiveShell(), 
				ResourceHandler.SQLJ_Rename_notOnBuildPath_title, 
				ResourceHandler.SQLJ_Rename_notOnBuildPath_message);
			return;
		}
		
		try {
			support.openDialog(Display.getCurrent().getActiveShell());
		} catch (CoreException e) {
			// Failures from the precheck or the dialog are written to the plugin log, not shown to
			// the user.
			SQLJPlugin.getDefault().writeLog(e.getStatus());
		}
	}

	// This is called when the selection in the workbench window is changed
	/**
	 * @see IActionDelegate#selectionChanged(IAction, ISelection)
	 */
	public void selectionChanged(IAction action, ISelection selection) {
		Object sel = getSelection(selection);
		if (sel instanceof IFile) {
			selectedFile = (IFile)sel;
		}
		
		try {
			action.setEnabled(canEnable((IStructuredSelection)selection));
		} catch ( CoreException e ) {
			SQLJPlugin.getDefault().writeLog(e.getStatus());
		}
	}
	
	private boolean canEnable( IStructuredSelection selection ) throws CoreException {
		IJavaElement element= getJavaElement(selection);
		if (element == null)
			return false;
		
		// flag 1: update references
		support = SQLJRenameSupport.create((ICompilationUnit)element, null, 1);
		// Only a fatal precheck entry disables the action, because preCheck reports OK for every
		// other status.
		if (support != null && support.preCheck().isOK()) {
			return true;
		} else {
			return false;
		}
	}
	
	private IJavaElement getJavaElement(final IStructuredSelection selection){
		// A multiple selection, e.g. two .sqlj files, disables the action.
		if (selection.size() != 1)
			return null;
		Object first= selection.getFirstElement();
		if (!(first instanceof IFile))
			return null;
	
		return SQLJUtilities.createSQLJCompilationUnit((IFile)first);		
	}

	protected Object getSelection(ISelection selection) {
		if (selection == null)
			return null;
		
		Object result= null;
		if (selection instanceof IStructuredSelection){
			IStructuredSelection structuredSelection= ((IStructuredSelection)selection);
			Iterator iterator= structuredSelection.iterator();
			if (iterator.hasNext())
				result= iterator.next();
		}
		return result;
	}

}
