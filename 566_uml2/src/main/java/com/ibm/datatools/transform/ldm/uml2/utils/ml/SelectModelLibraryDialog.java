package com.ibm.datatools.transform.ldm.uml2.utils.ml;

import com.ibm.datatools.transform.ldm.uml2.LdmToUmlPlugin;
import com.ibm.datatools.transform.ldm.uml2.l10n.LdmToUmlTransformMessages;
import com.ibm.xtools.uml.core.internal.constants.UmlConstants;
import com.ibm.xtools.uml.msl.internal.util.UML2LibraryDescriptor;
import com.ibm.xtools.uml.ui.internal.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.gmf.runtime.emf.core.edit.MEditingDomain;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;
import org.eclipse.uml2.uml.UMLPackage;

/**
 * Dialog with three exclusive sources for a UML model library: a deployed library, a workspace
 * file, or a file system path.
 */
public class SelectModelLibraryDialog
	extends Dialog {

	public static final String SELECTMODELLIBRARYDIALOG_HELPID = "com.ibm.xtools.modeler.ui.cmui1600"; //$NON-NLS-1$

	private Button deployedLibraryRadio;

	private Combo deployedLibraryCombo;

	private Button wsFileRadio;

	private Text wsFileText;

	private Button wsBrowseButton;

	private IPath iPath;

	private Button fileRadio;

	private Text fileText;

	private Button browseButton;

	private org.eclipse.uml2.uml.Package modelLibrary;

	private List<UML2LibraryDescriptor> systemLibraries;

	private String dialogTitle;

	private static final int DEFAULT_MIN_WIDTH = 300;

	/**
	 * Constructor which uses the default shell as it's parent.
	 */
	public SelectModelLibraryDialog(List<? extends UML2LibraryDescriptor> systemLibraries, String dialogTitle) {
		this(DisplayUtil.getDefaultShell(), systemLibraries, dialogTitle);
	}

	/**
	 * Constructor which takes an externally specified shell as it's parent.
	 */
	public SelectModelLibraryDialog(Shell parentShell, List<? extends UML2LibraryDescriptor> systemLibraries, String dialogTitle) {
		super(parentShell);

		// the UML2LibraryDescriptor objects supplied in this list correspond to System libraries
		// deployed with the product.
		this.systemLibraries = new ArrayList<UML2LibraryDescriptor>(systemLibraries);
		if (dialogTitle != null) {
			this.dialogTitle = dialogTitle;
		} else {
			this.dialogTitle = LdmToUmlTransformMessages.SelectModelLibraryDialog_Title;
		}

	}

	/**
	 * Get the loaded {@link org.eclipse.uml2.uml.Package} that matches the selection.
	 * 
	 * @return The library model element or <code>null</code>.
	 */
	public org.eclipse.uml2.uml.Package getModelLibrary() {
		return modelLibrary;
	}

	/**
	 * @see org.eclipse.jface.window.Window#configureShell(org.eclipse.swt.widgets.Shell)
	 */
	protected void configureShell( Shell newShell ) {
		super.configureShell(newShell);
		newShell.setText(dialogTitle);
	}

	/**
	 * @see org.eclipse.jface.dialogs.Dialog#createDialogArea(org.eclipse.swt.widgets.Composite)
	 */
	protected Control createDialogArea( Composite parent ) {

		Composite composite = (Composite) super.createDialogArea(parent);

		// The width comes from a message string so it can be localized; the combo and text fields
		// use three quarters of it.
		int width = calculateWidth();

		if (!(composite.getLayout() instanceof GridLayout)) {
			composite.setLayout(new GridLayout());
		}

		createDeployedLibraryGroup(composite, width);

		createWorkspaceFileGroup(composite, width);

		createFileGroup(composite, width);

		// assign Ids to help menu buttons
		PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, SELECTMODELLIBRARYDIALOG_HELPID);

		return composite;
	}

	/**
	 * Creates a group to allow users to select a deployed library.
	 * 
	 * @param composite
	 *            The parent composite to contain the group.
	 * @param width
	 *            The required width of the arrangement.
	 */
	private void createDeployedLibraryGroup( Composite composite, int width ) {
		deployedLibraryRadio = new Button(composite, SWT.RADIO);
		deployedLibraryRadio.setText(LdmToUmlTransformMessages.SelectModelLibraryDialog_DeployedLibraryRadioButton_Text);
		// The deployed source is the default choice, so only its controls start enabled.
		deployedLibraryRadio.setSelection(true);

		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		data.widthHint = width;
		deployedLibraryRadio.setLayoutData(data);

		deployedLibraryRadio.addSelectionListener(new SelectionAdapter() {

			public void widgetSelected( SelectionEvent event ) {
				// Radio buttons also fire this event when they are deselected, so the group is
				// only switched on for the button being selected.
				if (deployedLibraryRadio.getSelection()) {
					deployedGroupIsActive();
				}
			}
		});

		deployedLibraryCombo = new Combo(composite, SWT.BORDER | SWT.READ_ONLY);

		initializeLibraries();

		// With no libraries nothing is selected, and OK then reports the empty-path error.
		if (deployedLibraryCombo.getItemCount() > 0) {
			deployedLibraryCombo.select(0);
		}

		data = new GridData();
		// For example, a width of 400 gives the combo a width hint of 300.
		data.widthHint = width * 3 / 4;

		deployedLibraryCombo.setLayoutData(data);
	}

	/**
	 * Creates a group to allow users to select a workspace file.
	 * 
	 * @param composite
	 *            The parent composite to contain the group.
	 * @param width
	 *            The required width of the arrangement.
	 */
	private void createWorkspaceFileGroup( Composite composite, int width ) {
		wsFileRadio = new Button(composite, SWT.RADIO);
		wsFileRadio.setText(LdmToUmlTransformMessages.SelectModelLibraryDialog_WorkspaceFileRadioButton_Text);
		wsFileRadio.setSelection(false);

		wsFileRadio.addSelectionListener(new SelectionAdapter() {

			public void widgetSelected( SelectionEvent event ) {
				if (wsFileRadio.getSelection()) {
					workspaceFileGroupIsActive();
				}
			}
		});

		Composite wsFileComposite = new Composite(composite, SWT.NONE);

		GridLayout wsFileCompositeLayout = new GridLayout();
		wsFileCompositeLayout.numColumns = 2;
		wsFileCompositeLayout.marginHeight = 0;
		wsFileCompositeLayout.marginWidth = 0;
		wsFileComposite.setLayout(wsFileCompositeLayout);

		wsFileText = new Text(wsFileComposite, SWT.SINGLE | SWT.BORDER);
		wsFileText.setText("");

		GridData data = new GridData();
		data.widthHint = width * 3 / 4;
		wsFileText.setLayoutData(data);
		// The field starts disabled and is only filled by browsing; the text itself is never read
		// when loading.
		wsFileText.setEnabled(false);

		wsBrowseButton = new Button(wsFileComposite, SWT.PUSH);
		wsBrowseButton.setText(LdmToUmlTransformMessages.SelectModelLibraryDialog_BrowseButton_Text);
		wsBrowseButton.setEnabled(false);

		wsBrowseButton.addSelectionListener(new SelectionAdapter() {

			public void widgetSelected( SelectionEvent event ) {
				browseForWorkspaceFile();
			}
		});
	}

	/**
	 * Creates a group to allow users to select a file.
	 * 
	 * @param composite
	 *            The parent composite to contain the group.
	 * @param width
	 *            The required width of the arrangement.
	 */
	private void createFileGroup( Composite composite, int width ) {
		fileRadio = new Button(composite, SWT.RADIO);
		fileRadio.setText(LdmToUmlTransformMessages.SelectModelLibraryDialog_FileRadioButton_Text);
		fileRadio.setSelection(false);

		fileRadio.addSelectionListener(new SelectionAdapter() {

			public void widgetSelected( SelectionEvent event ) {
				if (fileRadio.getSelection()) {
					fileGroupIsActive();
				}
			}
		});

		Composite fileComposite = new Composite(composite, SWT.NONE);

		GridLayout fileCompositeLayout = new GridLayout();
		fileCompositeLayout.numColumns = 2;
		fileCompositeLayout.marginHeight = 0;
		fileCompositeLayout.marginWidth = 0;
		fileComposite.setLayout(fileCompositeLayout);

		fileText = new Text(fileComposite, SWT.SINGLE | SWT.BORDER);
		fileText.setText("");

		GridData data = new GridData();
		data.widthHint = width * 3 / 4;
		fileText.setLayoutData(data);
		fileText.setEnabled(false);

		browseButton = new Button(fileComposite, SWT.PUSH);
		browseButton.setText(LdmToUmlTransformMessages.SelectModelLibraryDialog_BrowseButton_Text);
		browseButton.setEnabled(false);

		browseButton.addSelectionListener(new SelectionAdapter() {

			public void widgetSelected( SelectionEvent event ) {
				browseForFile();
			}
		});
	}

	/**
	 * OK button was selected.
	 * 
	 * @see org.eclipse.jface.dialogs.Dialog#okPressed()
	 */
	protected void okPressed() {
		try {
			// The result is reset first, so a failed load leaves getModelLibrary returning null.
			modelLibrary = null;

			if (deployedLibraryRadio.getSelection()) {
				// Library selected from drop-down is a system library.
				int idx = deployedLibraryCombo.getSelectionIndex();
				if (idx > -1) {
					// Request system library using currently selected library path.
					UML2LibraryDescriptor desc = systemLibraries.get(idx);
					modelLibrary = desc.getLibrary();
				} else {
					throw new LoadException(
						LdmToUmlTransformMessages.SelectModelLibraryDialog__EXC__LoadException_EmptyPath);
				}

			} else if (wsFileRadio.getSelection()) {
				// Workspace file was selected.
				if (iPath != null) {
					modelLibrary = loadLibrary(iPath.toOSString());
				} else {
					// A null iPath means nothing usable was browsed, so the empty-path error is shown.
					throw new LoadException(
						LdmToUmlTransformMessages.SelectModelLibraryDialog__EXC__LoadException_EmptyPath);
				}

			} else {
				// A file was selected.
				modelLibrary = loadLibrary(fileText.getText());
			}
			// super.okPressed is only reached when loading succeeds; any exception keeps the
			// dialog open and shows its message.
			super.okPressed();

		} catch (Exception exc) {
			displayError(exc.getMessage());
		}
	}

	/**
	 * Initialize the list of library files.
	 */
	private void initializeLibraries() {
		if (systemLibraries != null) {
			int count = systemLibraries.size();
			for (int i = 0; i < count; i++) {
				UML2LibraryDescriptor desc = systemLibraries.get(i);
				deployedLibraryCombo.add(desc.getName());
			}
		}
	}

	/**
	 * Handle the changes on the deployed group.
	 */
	private void deployedGroupIsActive() {
		// Each handler enables its own group and clears the other radio buttons, because the
		// radios share their parent with other controls.
		deployedLibraryCombo.setEnabled(true);

		wsFileRadio.setSelection(false);
		wsFileText.setEnabled(false);
		wsBrowseButton.setEnabled(false);

		fileRadio.setSelection(false);
		fileText.setEnabled(false);
		browseButton.setEnabled(false);
	}

	/**
	 * Handle the changes on the workspace file group.
	 */
	private void workspaceFileGroupIsActive() {
		wsFileText.setEnabled(true);
		wsBrowseButton.setEnabled(true);

		deployedLibraryRadio.setSelection(false);
		deployedLibraryCombo.setEnabled(false);

		fileRadio.setSelection(false);
		fileText.setEnabled(false);
		browseButton.setEnabled(false);
	}

	/**
	 * Handle the changes on the file group.
	 */
	private void fileGroupIsActive() {
		fileText.setEnabled(true);
		browseButton.setEnabled(true);

		wsFileRadio.setSelection(false);
		wsFileText.setEnabled(false);
		wsBrowseButton.setEnabled(false);

		deployedLibraryRadio.setSelection(false);
		deployedLibraryCombo.setEnabled(false);
	}

	/**
	 * Popup a browse dialog.
	 */
	private void browseForWorkspaceFile() {
		String[] filterExtensions = new String[]{ UmlConstants.MODEL_EXTENSION };
		FilteredFileSelectionDialog dialog = new FilteredFileSelectionDialog(getShell(), filterExtensions);

		dialog.setTitle(dialogTitle);
		dialog.setMessage(dialogTitle);
		dialog.setInput(ResourcesPlugin.getWorkspace().getRoot());
		dialog.setBlockOnOpen(true);
		dialog.setHelpID(SELECTMODELLIBRARYDIALOG_HELPID);
		dialog.open();

		Object[] resourceList = dialog.getResult();

		// The filter dialog allows more than one file, but a choice is only taken when exactly one
		// resource is returned.
		if (resourceList != null && resourceList.length == 1) {

			IResource res = (IResource) resourceList[0];
			// The field shows the workspace path, while iPath stores the file system location used
			// for loading.
			wsFileText.setText(res.getFullPath().toOSString());
			// getLocation can return null for a resource with no local location, and the workspace
			// choice then loads nothing.
			iPath = res.getLocation();
		}
	}

	/**
	 * Popup a browse dialog.
	 */
	private void browseForFile() {
		FileDialog dlg = new FileDialog(getShell(), SWT.OPEN);

		String filePath = dlg.open();

		if (filePath != null) {
			fileText.setText(filePath);
		}
	}

	/**
	 * Calculate the dialog's default width.
	 * 
	 * @return The default width in points.
	 */
	private int calculateWidth() {
		// A value that is not a number falls back to the default of 300.
		int width = DEFAULT_MIN_WIDTH;
		try {
			width = Integer.parseInt(LdmToUmlTransformMessages.SelectModelLibraryDialog_Width);
		} catch (NumberFormatException exc) {
			exc.printStackTrace();
		}
		return width;
	}

	/**
	 * Load a library model.
	 * 
	 * @param libraryPath
	 *            The path.
	 * @return The loaded {@link org.eclipse.uml2.uml.Package}.
	 * @throws LoadException
	 */
	protected org.eclipse.uml2.uml.Package loadLibrary(String libraryPath)
			throws LoadException {

		// A null or empty path is rejected before any resource load is attempted.
		if (libraryPath == null || libraryPath.length() == 0) {
			throw new LoadException(LdmToUmlTransformMessages.SelectModelLibraryDialog__EXC__LoadException_EmptyPath);
		}

		org.eclipse.uml2.uml.Package loadedModel = null;

		Resource resource = MEditingDomain.INSTANCE.loadResource(libraryPath);
		if (resource != null) {
			List<EObject> contents = resource.getContents();
			// The first Package in the resource's top-level contents is taken; any later ones are
			// ignored.
			loadedModel = (org.eclipse.uml2.uml.Package) EcoreUtil.getObjectByType(contents,
				UMLPackage.Literals.PACKAGE);
		}

		// A resource without a Package and a Package that is not a model library both give the
		// same wrong-file-type error.
		if (loadedModel == null) {
			throw new LoadException(
				LdmToUmlTransformMessages.SelectModelLibraryDialog__EXC__LoadException_WrongFileType);
		} else if (!loadedModel.isModelLibrary()) {
			throw new LoadException(
				LdmToUmlTransformMessages.SelectModelLibraryDialog__EXC__LoadException_WrongFileType);
		}
		return loadedModel;
	}

	/**
	 * Displays an error dialog.
	 * 
	 * @param errStr
	 *            The error message.
	 */
	protected void displayError( String errStr) {
		// The message of the exception is shown through an ERROR status that carries
		// GENERAL_UI_FAILURE.
		Status status = new Status(IStatus.ERROR, LdmToUmlPlugin.getPluginId(),
			ModelerStatusCodes.GENERAL_UI_FAILURE, errStr, null);
		ErrorDialog
			.openError(DisplayUtil.getDefaultShell(),
				LdmToUmlTransformMessages.SelectModelLibraryDialog_ErrDialogBox_Title, null,
				status);
	}

	/**
	 * An exception indicating that the supplied library path is invalid.
	 */
	private class LoadException
		extends Exception {

		private static final long serialVersionUID = -7633675098198813255L;

		public LoadException(String errMsg) {
			super(errMsg);
		}
	}

} // end of SelectModelLibraryDialog
