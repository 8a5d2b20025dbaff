/*
 * Builds and drives the model association controls for a dialog page: a text field for a workspace
 * path to a .dbm physical data model, a browse button, and an "open model on connection" check
 * box. Each edit of the text re-checks the extension and whether the file exists, sets the page
 * error, and enables the check box only for an existing .dbm file, caching the resolved IFile.
 * associateModelWithConnection then stores the path on the profile, moves the editor close
 * listener from the previous model to the new one, and opens the new model when the profile is
 * connected and the box is enabled and checked. createControl must run before methods that touch
 * the widgets.
 */
package com.ibm.datatools.server.pdm.extensions.internal.ui.wizards;

import com.ibm.datatools.server.pdm.extensions.internal.ui.listener.DataModelEditorCloseListenerRegistry;
import com.ibm.datatools.server.pdm.extensions.internal.ui.util.ConnectionProfileHelper;
import com.ibm.datatools.server.pdm.extensions.ui.util.resources.ResourceLoader;

import java.io.File;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.datatools.connectivity.ConnectionProfileException;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.internal.ui.ConnectivityUIPlugin;
import org.eclipse.datatools.connectivity.internal.ui.dialogs.ExceptionHandler;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.dialogs.ResourceChooserDialog;
import org.eclipse.jface.dialogs.DialogPage;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class ModelAssociationDialogPageDelegate {
	/**
	 * Only projects with this nature are offered in the browse dialog.
	 */
	private static final String DATA_DESIGN_NATURE = "com.ibm.datatools.core.ui.DatabaseDesignNature"; //$NON-NLS-1$
	private static final String PDM_FILE_EXTENSION = "dbm"; //$NON-NLS-1$
	private static final String EMPTY_STRING = ""; //$NON-NLS-1$

	private DialogPage dialogPage = null;

	private Text modelText;

	private Button browseButton;

	private Button openModelOnConnectionButton;

	/**
	 * Resolved from the last non-empty path that passed the extension check, and kept after a
	 * later rejected entry; used to preselect in the browse dialog and to register the close
	 * listener.
	 */
	private IFile file;

	public ModelAssociationDialogPageDelegate(DialogPage dialogPage) {
		this.dialogPage = dialogPage;
		this.dialogPage
				.setDescription(ResourceLoader.NewDatabaseConnnectionWizardModelReferencePage_description);
	}

	private Shell getShell() {
		return dialogPage.getShell();
	}

	/**
	 * Returns null before createControl has made the text field.
	 */
	public String getModelPath() {
		if (modelText != null)
			return modelText.getText();
		else
			return null;
	}

	/**
	 * Returns false only when storing the association fails, after an exception dialog; none of
	 * the later steps run in that case.
	 */
	public boolean associateModelWithConnection(IConnectionProfile profile) {
		String previousModelPath = null;

		//Associate the physical model with the connection profile
		String newModelPath = getModelPath();
		try {
			// The helper returns the path associated before this call, which decides the listener
			// moves below.
			previousModelPath = ConnectionProfileHelper.getInstance()
					.setOrReplaceAssociatedModel(newModelPath, profile);
		} catch (ConnectionProfileException e) {
			// Display exception dialog and return
			ExceptionHandler.showException(
					getShell(),
					ConnectivityUIPlugin
							.getDefault()
							.getResourceString(
									"dialog.exception.title"), ConnectivityUIPlugin //$NON-NLS-1$
							.getDefault()
							.getResourceString(
									"dialog.exception.message", //$NON-NLS-1$
									new Object[] { e.getMessage() }), e);
			return false;
		}

		//Set the property to open the model editor on connection only when the 'open on connect'
		//option is enabled
		if (openModelOnConnectionButton.isEnabled()) {
			ConnectionProfileHelper.getInstance()
					.setPropertyOpenAssociatedModelOnConnect(
							openModelOnConnectionButton.getSelection(), profile);
		}

		//Unregister any previous model editor close listener associated with the connection
		if (previousModelPath != null
				&& !previousModelPath.trim().isEmpty()
				&& !previousModelPath.equals(newModelPath)) {
			// The old listener is removed only for a non-blank previous path that differs from the
			// new one: previous "/p/A.dbm" and new "/p/B.dbm" unregisters for A, while saving
			// "/p/A.dbm" again keeps it.
			IPath previousPath = new Path(previousModelPath);
			IFile previousModelFile = ResourcesPlugin.getWorkspace().getRoot()
					.getFile(previousPath);
			DataModelEditorCloseListenerRegistry
					.getDefault()
					.unregisterDataModelEditorCloseListener(previousModelFile,
							profile);
		}

		//Register editor close listener for opening new model only if the model path is replaced/new
		if (newModelPath != null
				&& !newModelPath.trim().isEmpty()
				&& !newModelPath.equals(previousModelPath)
				&& openModelOnConnectionButton.isEnabled()
				&& isOpenReferencedModel()
				// the profile is connected
				&& profile.getConnectionState() == IConnectionProfile.CONNECTED_STATE) {
			//Register listener for model editor close on the file
			DataModelEditorCloseListenerRegistry.getDefault()
					.registerDataModelEditorCloseListener(file, profile);
			//Open the associated physical model
			ConnectionProfileHelper.getInstance().openAssociatedModel(profile);
		}
		// Success is reported even when no listener was registered and no model was opened.
		return true;
	}

	public void initControls() {
		modelText.setText(EMPTY_STRING);
		modelText.setSelection(0);

		// Clears any error left by earlier validation so the page starts without one.
		dialogPage.setErrorMessage(null);

	}

	public Composite createControl(Composite parent) {
		GridLayout layout = new GridLayout();

		Composite container = new Composite(parent, SWT.NONE);
		// Three columns: label, text and browse button on the first row; on the second row a
		// spacer label and the check box spanning two columns.
		layout.numColumns = 3;
		container.setLayout(layout);

		Label label = new Label(container, SWT.NONE);
		label
				.setText(ResourceLoader.CPWsRefsPropertyPage_PhysicalDataModel);
		label.setLayoutData(new GridData());

		modelText = new Text(container, SWT.SINGLE | SWT.BORDER);
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 1;
		modelText.setLayoutData(gd);
		modelText.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				modelTextChanged();
			}
		});

		browseButton = new Button(container, SWT.PUSH);
		browseButton
				.setText(ResourceLoader.CPWsRefsPropertyPage_SpecifyModel_browseButton);
		browseButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				handleBrowse();
			}
		});
		browseButton.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_END));

		// Second row
		new Label(container, SWT.NONE);

		this.openModelOnConnectionButton = new Button(container, SWT.CHECK);
		openModelOnConnectionButton
				.setText(ResourceLoader.NewDatabaseConnnectionWizardModelReferencePage_openModelOnConnectionButtonLabel);
		// Checked by default but disabled until modelTextChanged accepts an existing .dbm path.
		openModelOnConnectionButton.setSelection(true);
		openModelOnConnectionButton.setEnabled(false);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 2;
		openModelOnConnectionButton.setLayoutData(gd);

		return container;
	}

	protected void modelTextChanged() {
		//Check the extension type
		String fileName = getModelPath();
		if (fileName != null && fileName.length() > 0) {
			// "/p/m.DBM" gives ext "DBM", accepted because case is ignored; "/p/m.txt" is
			// rejected; a path with no dot skips this check and goes straight to resolution and
			// the existence test.
			int dotLoc = fileName.lastIndexOf('.');
			if (dotLoc != -1) {
				String ext = fileName.substring(dotLoc + 1);
				if (!ext.equalsIgnoreCase(PDM_FILE_EXTENSION)) {
					updateError(ResourceLoader.CPWsRefsPropertyPage_SpecifyModel_invalidExtensionMessage);
					openModelOnConnectionButton.setEnabled(false);
					return;
				}
			}
			IPath newPath = new Path(getModelPath().trim());
			try {
				// Any exception while resolving the path into a workspace file is reported the
				// same way as a missing file.
				file = ResourcesPlugin.getWorkspace().getRoot().getFile(newPath);
			} catch (Exception e) {
				updateError(ResourceLoader.CPWsRefsPropertyPage_SpecifyModel_fileNotExistMessage);
				openModelOnConnectionButton.setEnabled(false);
				return;
			}
			//Check if the file exists
			if (fileExists(file)) {
				openModelOnConnectionButton.setEnabled(true);
			} else {
				updateError(ResourceLoader.CPWsRefsPropertyPage_SpecifyModel_fileNotExistMessage);
				openModelOnConnectionButton.setEnabled(false);
				return;
			}
		} else {
			openModelOnConnectionButton.setEnabled(false);
		}
		// Reached only for empty text or an existing file, and both cases clear the error.
		updateError(null);
	}

	private void handleBrowse() {
		PdmFileSelectionValidator validator = new PdmFileSelectionValidator();
		IContainer container = ResourcesPlugin.getWorkspace().getRoot();
		ResourceChooserDialog dialog;
		// With a previously resolved file, the chooser opens with that file preselected.
		if (file != null) {
			dialog = new ResourceChooserDialog(getShell(), container, file,
					false, null, true);
		} else {
			dialog = new ResourceChooserDialog(getShell(), container, false,
					null, true);
		}
		dialog
				.setMessage(ResourceLoader.PdmFileResourceChooserDialogMessage_SelectPDM);
		dialog.showClosedProjects(false);
		dialog.setFileFilter(new String[] { PDM_FILE_EXTENSION });
		dialog.setProjectNatureFilter(new String[] { DATA_DESIGN_NATURE });
		dialog.setValidator(validator);
		if (dialog.open() == Window.OK) {
			Object[] result = dialog.getResult();
			// Only the first element of the first result is used; writing its full path to the
			// text fires the modify listener, which validates it.
			IStructuredSelection selection = (IStructuredSelection) result[0];
			modelText.setText(((IResource) selection.getFirstElement())
					.getFullPath().toOSString());
		}

	}

	/**
	 * Falls back to the file system location when the workspace does not report the file, for
	 * example a file added outside Eclipse; a null location gives false.
	 */
	private boolean fileExists(IFile file) {
		boolean result = false;
		if (file.exists()) {
			// this physical resource exists
			result = true;
		} else {
			IPath path = file.getLocation();
			if (path != null) {
				String osPath = path.toOSString();
				File osFile = new File(osPath);
				result = osFile.exists();
			}
		}
		return result;
	}

	private void updateError(String message) {
		dialogPage.setErrorMessage(message);
		// Clears the normal message together with setting the error.
		dialogPage.setMessage(null);
	}

	/**
	 * The page is always complete, so an empty or rejected path never blocks the wizard.
	 */
	public boolean isPageComplete() {
		return true;
	}

	public void setModelText(String modelText) {
		// Guard lets this be called before createControl or after the widget is disposed.
		if (this.modelText != null && !this.modelText.isDisposed()) {
			this.modelText.setText(modelText);
		}
	}

	public void setOpenModelOnConnectionButton(boolean isOpenModelOnConnection) {
		openModelOnConnectionButton.setSelection(isOpenModelOnConnection);

	};

	public void setFocus() {
		modelText.setFocus();
	}

	/**
	 * @return the status of the "Open model on connection" button
	 */
	protected boolean isOpenReferencedModel() {
		// Defaults to true while the check box has not been created.
		boolean isOpenReferencedModel = true;
		if (openModelOnConnectionButton != null) {
			isOpenReferencedModel = openModelOnConnectionButton.getSelection();
		}
		return isOpenReferencedModel;
	}
}
