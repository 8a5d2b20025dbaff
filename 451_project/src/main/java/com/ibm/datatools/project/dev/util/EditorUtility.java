package com.ibm.datatools.project.dev.util;

import com.ibm.datatools.project.dev.DevPlugin;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.util.EclipseUtilities;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.FileEditorInput;

/**
 * Utilities to deal with editors in the SQL Editor.
 *
 */
public class EditorUtility {

	/**
	 * Finds the open editor associated with an input element in the active
	 * page.
	 * 
	 * @param inputElement
	 *            The element for which to find the editor.
	 * @return The matching IEditorPart or <code>null</code> if there's no
	 *         open editor for this element.
	 */
	public static IEditorPart isOpenInEditor(Object inputElement) {
		// Any failure in building the input is logged and treated as no open editor.
		IEditorInput input = null;
		try {
			input = getEditorInput(inputElement);
		} catch (Exception e) {
			DevPlugin.writeLog(IStatus.ERROR, IStatus.OK, e.toString(), e);
		}

		if (input != null) {
			IWorkbenchPage p = getActivePage();
			if (p != null)
				return p.findEditor(input);
		}
		return null;
	}

	/**
	 * @return active workbench window.
	 */
	public static  IWorkbenchWindow getActiveWorkbenchWindow() {
		IWorkbenchWindow window = PlatformUI.getWorkbench()
				.getActiveWorkbenchWindow();
		// This returns the same value in both cases, so null is passed straight through.
		return (window != null ? window : null);
	}

	/**
	 * @return active workbench page.
	 */
	public static IWorkbenchPage getActivePage() {
		IWorkbenchWindow win = getActiveWorkbenchWindow();
		return win != null ? win.getActivePage() : null;

	}

	/**
	 * Returns an editor input for the given element if it is an IFile.
	 * 
	 * @param inputElement
	 * @return IEditorInput the editor input to be used in opening the file, or
	 *         null if the element is not an IFile.
	 */
	public static IEditorInput getEditorInput(Object inputElement) {
		// Anything that is not an IFile, adaptable objects included, gives null.
		if (inputElement instanceof IFile) {
			return new FileEditorInput((IFile) inputElement);
		}
		return null;
	}

	/**
	 * If the editor associated with the given resource is open and dirty,
	 * saves it after prompting with the save dialog.
	 * 
	 * @param resource
	 */
	public static void promptSave(IResource resource) {
		// Only files can have an editor found this way; an editor is saved only when it is both
		// open and dirty.
		if (resource instanceof IFile) {
			IEditorPart editor = EditorUtility.isOpenInEditor((IFile) resource);
			if (editor != null) {
                IWorkbenchPage page = EclipseUtilities.getActivePage();
                // With true, the save dialog is shown first, so the user can still decline the
                // save.
                if (page != null && editor.isDirty()) 
                    page.saveEditor(editor, true);
			}
		}
	}

}
