package com.ibm.datatools.oslc.client.eclipse.ui.actions;

import com.ibm.datatools.core.http.server.StartupManager;
import com.ibm.datatools.oslc.client.eclipse.ui.editors.PreferenceBrowserInput;
import com.ibm.datatools.oslc.client.eclipse.ui.i18n.IAManager;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.IWorkbenchWindowActionDelegate;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.progress.IProgressService;

/**
 * Handles the Preferences menu action. Starts the HTTP server if needed and
 * opens the preference browser editor, or activates it if it is already open.
 * 
 */
public class PreferenceAction implements IWorkbenchWindowActionDelegate {
	private Shell shell;

	/**
	 * The action has been activated. The argument of the method represents the specific action proxy that is created by the platform.
	 *             
	 * @param action An action proxy that handles the presentation portion of the action.
	 */
	public void run(IAction action) {
		try {
			IProgressService progressService = PlatformUI.getWorkbench().getProgressService();

			progressService.busyCursorWhile(new IRunnableWithProgress() {
				public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
					// busyCursorWhile runs this code off the UI thread, so the workbench and
					// editor calls are posted to the display thread. They run after the busy
					// cursor ends, so the outer catch never sees their exceptions.
					Display.getDefault().asyncExec(new Runnable() {
						public void run() {
							try {
								// The server is started before the editor opens, and only when it
								// is not already running.
								if (!StartupManager.isStarted()) {
									StartupManager.start();
								}
								boolean alreadyOpen = false;
								IWorkbenchPage activePage = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
								for (IEditorReference ref : activePage.getEditorReferences()) {
									String id = ref.getId();
									// This id must match the one passed to openEditor below, or a
									// second preference editor opens.
									if (id != null && id.equals("com.ibm.datatools.oslc.client.eclipse.ui.editors.PreferenceBrowser")) {
										// Passing true restores the editor if it has not been
										// restored yet. The loop does not stop at the first match.
										activePage.activate(ref.getEditor(true));
										alreadyOpen = true;
									}
								}
								if (!alreadyOpen) {
									PreferenceBrowserInput browserInput = new PreferenceBrowserInput();
									activePage.openEditor(browserInput, "com.ibm.datatools.oslc.client.eclipse.ui.editors.PreferenceBrowser");
								}
							} catch (PartInitException e) {
								// opening the editor failed.  Displaying an error dialog to inform user
								MessageDialog.openError(shell, IAManager.ERROR, IAManager.CANNOT_LAUNCH_BROWSER);
							}
						}
					});
				}
			});

		} catch (Exception e) {
			MessageDialog.openError(shell, IAManager.ERROR, IAManager.CANNOT_LAUNCH_BROWSER);

		}
	}

	/**
	 * Called when this action delegate is disposed. There is nothing to clean up.
	 */
	public void dispose() {
	}

	/**
	 * Initializes this action delegate with the workbench window it will work in.
	 * 
	 * @param window The window that provides the context for this delegate.            
	 */
	public void init(IWorkbenchWindow window) {
		// This shell is the parent for the error dialogs in run.
		this.shell = window.getShell();
	}

	/**
	 * The selection in the workbench has changed.  This action delegate ignores it.
	 *
	 * @param action The action proxy that handles the presentation portion of the action.         
	 * @param selection The current selection.
	 */
	public void selectionChanged(IAction action, ISelection selection) {
	}
}
