/*
 * Watches workbench part events for the editor of one model file that is tied to one connection
 * profile, and recognizes that editor by comparing its title with the file's last path segment.
 * When that editor opens, the model path associated with the profile is reported to the model
 * provider as opened. When it closes while the workbench itself stays up, the user may be asked
 * whether to reopen it. A yes queues the reopen on the UI thread; otherwise the listener removes
 * itself through the registry and the model is reported as closed.
 */
package com.ibm.datatools.server.pdm.extensions.internal.ui.listener;

import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.FileOpenAction;
import com.ibm.datatools.server.pdm.extensions.internal.ui.util.ConnectionProfileHelper;
import com.ibm.datatools.server.pdm.extensions.ui.Activator;
import com.ibm.datatools.server.pdm.extensions.ui.util.resources.ResourceLoader;
import com.ibm.datatools.server.pdm.extensions.util.ModelProvider;

import java.text.MessageFormat;

import org.eclipse.core.resources.IFile;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IPartListener;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PlatformUI;

public class DataModelEditorCloseListener implements IPartListener {

	/**
	 * Profile whose associated model path is reported to the model provider and whose name appears
	 * in the close warning.
	 */
	private IConnectionProfile connectionProfile = null;
	/**
	 * Model file whose editor this listener tracks; its last path segment is the title that
	 * isDataModelEditor compares against.
	 */
	private IFile modelFile = null;

	/**
	 * Creates a listener for the editor of the given model file, which is
	 * associated with the given connection profile.
	 * 
	 * @param modelFile
	 * @param connectionProfile
	 */
	public DataModelEditorCloseListener(IFile modelFile,
			IConnectionProfile connectionProfile) {
		super();
		this.connectionProfile = connectionProfile;
		this.modelFile = modelFile;
	}

	public void partOpened(IWorkbenchPart part) {
		boolean isDataModelEditor = isDataModelEditor(part);
		if (isDataModelEditor) {
			String path = ConnectionProfileHelper.getInstance()
					.getAssociatedModelPath(connectionProfile);
			ModelProvider.getInstance().notifyModelOpened(path);
		}
	}

	public void partActivated(IWorkbenchPart part) {
		// No real implementation necessary
	}

	public void partDeactivated(IWorkbenchPart part) {
		// No real implementation necessary
	}

	public void partBroughtToTop(IWorkbenchPart part) {
		// No real implementation necessary
	}

	public void partClosed(IWorkbenchPart part) {

		boolean isDataModelEditor = isDataModelEditor(part);
		IWorkbench workbench = PlatformUI.getWorkbench();

		// When the whole workbench is closing, the prompt, the unregistering and the closed
		// notification are all skipped, so shutdown does not ask about each editor.
		if (isDataModelEditor && !workbench.isClosing()) {
			boolean reOpenEditor = openMessageDialogWithToggle(part);
			if (reOpenEditor) {
				// asyncExec runs the reopen after the current close event has been dispatched,
				// instead of opening a new editor from inside the close callback.
				Display.getDefault().asyncExec(new Runnable() {
					@Override
					public void run() {
						new FileOpenAction(modelFile).run();
					}
				});
			} else {
				// Declining to reopen ends tracking: the registry entry for this file and profile
				// is removed before the model is reported closed.
				DataModelEditorCloseListenerRegistry.getDefault()
						.unregisterDataModelEditorCloseListener(modelFile,
								connectionProfile);

				String path = ConnectionProfileHelper.getInstance()
						.getAssociatedModelPath(connectionProfile);
				ModelProvider.getInstance().notifyModelClosed(path);

			}

		}
	}

	private boolean openMessageDialogWithToggle(IWorkbenchPart part) {
		// Stays false when the "don't ask" preference is set, so in that case the editor is never
		// reopened and the model is reported closed.
		boolean reOpenEditor = false;
		IPreferenceStore store = Activator.getDefault().getPreferenceStore();
		String prefKey = "preferenceWarningOnDatamodelClose"; //$NON-NLS-1$
		// A preference store returns false for a key that was never set, so the question is asked
		// by default until the preference is stored as true.
		boolean dontAsk = store.getBoolean(prefKey);
		if (!dontAsk) {
			String dataModelName = part.getTitle();
			String connectionName = connectionProfile.getName();
			Shell parent = PlatformUI.getWorkbench().getDisplay()
					.getActiveShell();
			String title = ResourceLoader.DataModelEditorCloseListener_WarningDialogTitle;
			String message = MessageFormat.format(
					ResourceLoader.DataModelEditorCloseListener_WarningDialogMessage,
					connectionName, dataModelName);
			// openQuestion returns true when the user picks Yes, which is taken as the request to
			// reopen; placeholder {0} gets the connection name and {1} the editor title.
			reOpenEditor = MessageDialog.openQuestion(parent, title, message);
		}
		return reOpenEditor;
	}

	private boolean isDataModelEditor(IWorkbenchPart part) {
		boolean isDataModelEditor = false;

		String editorName = part.getTitle();

		//Get file name of the data model
		String dataModelName = modelFile.getFullPath().lastSegment().trim();

		// Exact, case-sensitive match: file /proj/Sales.dbm gives "Sales.dbm", so only a part
		// titled exactly "Sales.dbm" counts; only the file name is trimmed, not the title.
		if (editorName.equals(dataModelName)) {
			return true;
		}

		return isDataModelEditor;
	}

}
