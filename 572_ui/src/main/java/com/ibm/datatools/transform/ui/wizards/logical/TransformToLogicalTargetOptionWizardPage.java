/*
 * Offers a choice between a new logical model and an existing .ldm file in the workspace, and
 * keeps the page's completion in step with it. Each radio button change, text edit and browse
 * result calls dialogChanged, which enables the path field and browse button only for an existing
 * model, validates the path and, once it names an existing file, asks the wizard to refresh its
 * root package from that model. initialize restores the last target path from the plug-in's dialog
 * settings after the controls exist.
 */
package com.ibm.datatools.transform.ui.wizards.logical;

import com.ibm.datatools.transform.ui.TransformUIPlugin;
import com.ibm.datatools.transform.ui.properties.util.resources.ResourceLoader;

import java.io.File;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.dialogs.ResourceChooserDialog;
import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

import com.ibm.datatools.transform.ui.util.UIHelper;

/**
 * Lets the user choose between creating a new logical data model and
 * using an existing logical data model in their workspace.
 */
public class TransformToLogicalTargetOptionWizardPage extends WizardPage {

	/**
	 * Dialog settings key under which the wizard keeps the last target model path.
	 */
	public static final String TARGET_MODEL = TransformToLogicalOptionsWizardPage.LOGICAL_TARGET_MODEL;
	
	private static final String FILE_EXTENSION = ".ldm"; //$NON-NLS-1$
	private Button checkButton;
	private IFile file = null;
	private Text modelText;
	private ISelection selection;
	private Button browseButton;
	private Button newModelButton;
	private Button existingModelButton;
	private String databaseName;

	public TransformToLogicalTargetOptionWizardPage(String pageName,
			ISelection selection) {
		// Title and description come from the resource loader; the selection is kept as given.
		super(pageName);
		setTitle(ResourceLoader.getResourceLoader().queryString("TRANSFORM_TARGET_OPTION_PAGE_TITLE"));
		setDescription(ResourceLoader.getResourceLoader().queryString("TRANSFORM_TARGET_OPTION_PAGE_TEXT"));

		this.selection = selection;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.IDialogPage#createControl(org.eclipse.swt.widgets.Composite)
	 */
	public void createControl(Composite parent) {
		Composite container = new Composite(parent, SWT.NULL);
		GridLayout layout = new GridLayout();
		layout.numColumns = 1;
		container.setLayout(layout);

		PlatformUI.getWorkbench().getHelpSystem().setHelp(container, "com.ibm.datatools.transform.ui.infopop.trans_ldm_model_target");

		// ----------- Target model button ---------------------------

		newModelButton = new Button(container, SWT.RADIO);
		newModelButton.setText(ResourceLoader.getResourceLoader().queryString("CREATE_NEW_LOGICAL_MODEL_BUTTON_TEXT"));
		GridData gd = new GridData();
		gd.horizontalAlignment = GridData.FILL;
		newModelButton.setLayoutData(gd);
		newModelButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				dialogChanged();
			}
		});
		
		existingModelButton = new Button(container, SWT.RADIO);
		existingModelButton.setText(ResourceLoader.getResourceLoader().queryString("SELECT_EXISTING_LOGICAL_MODEL_BUTTON_TEXT"));
		gd = new GridData();
		gd.horizontalAlignment = GridData.FILL;
		existingModelButton.setLayoutData(gd);
		existingModelButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				dialogChanged();
			}
		});
		

		// The new model option starts selected, so the page is complete without a path.
		newModelButton.setSelection(true);
		
		Group modelGroup = new Group(container, SWT.NONE);
		layout = new GridLayout();
		layout.numColumns = 3;
		modelGroup.setLayout(layout);
		GridData nameGridData = new GridData(GridData.FILL_HORIZONTAL);
		modelGroup.setLayoutData(nameGridData);

		Label label = new Label(modelGroup, 0);
		label.setText(ResourceLoader.getResourceLoader().queryString("EXISTING_LOGICAL_MODEL_FIELD_LABEL"));
		label.setLayoutData(new GridData());

		modelText = new Text(modelGroup, SWT.SINGLE | SWT.BORDER);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 1;
		modelText.setLayoutData(gd);
		// Every edit, including setText from initialize and handleBrowse, revalidates the page.
		modelText.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				dialogChanged();
			}
		});

		browseButton = new Button(modelGroup, SWT.PUSH);
		browseButton.setText(ResourceLoader.getResourceLoader().queryString("BROWSE_EXISTING_LOGICAL_MODELS_BUTTON_TEXT"));
		browseButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				handleBrowse();
			}
		});
		browseButton.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_END));

		setControl(container);
		// dialogChanged reads both buttons, the text field and the browse button, so it can run
		// only once all of them exist.
		dialogChanged();
		// Setting the restored text fires the modify listener, so the page is validated again with
		// that path.
		initialize();
	}

	private void initialize(){

		IDialogSettings settings = TransformUIPlugin.getDefault().getDialogSettings();
		
		String targetModelPath = settings.get(TARGET_MODEL);
		
		if(targetModelPath != null){
			modelText.setText(targetModelPath);
			// A restored path leaves the new model option selected, so the field stays disabled
			// until the user picks the existing model.
			newModelButton.setSelection(true);
		}
		
	}
	
	private boolean fileExists(IFile file) {
		boolean result = false;
		IPath path;

		// The workspace's view of the file comes first; failing that, a file at its local location
		// counts, and a file with no location counts as missing.
		if (file.exists()) {
			result = true;
		} else {
			// fall back to checking the file system location
			path = file.getLocation();
			if (path != null) {
				String osPath = path.toOSString();
				File osFile = new File(osPath);
				result = osFile.exists();
			}
		}
		return result;
	}

	/**
	 * Opens a dialog for the user to choose which datamodel they want to process.
	 *
	 */
	private void handleBrowse() {
		ResourceChooserDialog dialog = new ResourceChooserDialog(
				this.getShell(),
				ResourcesPlugin.getWorkspace().getRoot(),
				false,
				null,true);
		// Closed projects are hidden, and only .ldm files in projects with the database design
		// nature are offered.
		dialog.showClosedProjects(false);
		
		dialog.setFileFilter(new String[] {"ldm"});//$NON-NLS-1$
		
		dialog.setProjectNatureFilter(new String[] { "com.ibm.datatools.core.ui.DatabaseDesignNature" });

		if (dialog.open() == Window.OK) {
			Object[] result = dialog.getResult();
			// Only the first result and its first element are used; its full workspace path goes
			// into the field, whose modify listener then revalidates.
			IStructuredSelection selection = (IStructuredSelection) result[0]; // assume
																			   // only one
			modelText.setText(((IResource) selection.getFirstElement())
					.getFullPath().toString());
		}
	}

	public IWizardPage getNextPage() {
		// The wizard decides the page order.
		return getWizard().getNextPage(this);
	}

	/**
	 * Updates the controls for the chosen target option and, for an existing
	 * model, checks that a valid path to an existing file is entered.
	 */
	private void dialogChanged() {
		
		if(newModelButton.getSelection()){
			modelText.setEnabled(false);
			browseButton.setEnabled(false);
			// updateMessage marks the page incomplete for a non-null message, so completion is set
			// after it.
			updateMessage(ResourceLoader.getResourceLoader().queryString("TRANSFORM_TARGET_OPTION_PAGE_TEXT"));
			setPageComplete(true);
		}else{
			modelText.setEnabled(true);
			browseButton.setEnabled(true);
			String fileName = getModelName();
	
			// An empty path is asked for with a message rather than an error, and the page stays
			// incomplete.
			if (fileName.length() == 0) {
				updateMessage(ResourceLoader.getResourceLoader().queryString("SPECIFY_MODEL_FILE_MESG_TEXT"));
				return;
			}
			if (!UIHelper.isValidLogicalDataModelFileName(fileName)) {
				updateError(ResourceLoader.getResourceLoader().queryString("FILE_EXTENSION_MESG_TEXT"));
				return;
			}
			IPath newPath = new Path(getModelName().trim());
			IFile file;
			// getFile throws for a path that cannot name a workspace file, such as one with a
			// single segment; this is reported as a missing file.
			try{
			   file = ResourcesPlugin.getWorkspace().getRoot().getFile(newPath);
			}catch(Exception e){
				updateError(ResourceLoader.getResourceLoader().queryString("FILE_DOES_NOT_EXIST_MESG_TEXT"));
				this.file = null;
				return;
			}
			
			if (!fileExists(file)) {
				updateError(ResourceLoader.getResourceLoader().queryString("FILE_DOES_NOT_EXIST_MESG_TEXT"));
				this.file = null;
				return;
			}
			
			((TransformToLogicalModelWizard)getWizard()).updateRootPackageFromExistingModel();
	
			// A null error clears both messages and marks the page complete.
			updateError(null);
		}
	}

	private void updateError(String message) {
		setErrorMessage(message);
		setMessage(null);
		// The page is complete only when the error is null.
		setPageComplete(message == null);
	}

	private void updateMessage(String message) {
		setMessage(message);
		setErrorMessage(null);
		// A non-null message also leaves the page incomplete.
		setPageComplete(message == null);
	}

	public String getModelName() {
		// The raw text, not trimmed.
		return modelText.getText();
	}
	
	public boolean isNewModelSelected(){
		return newModelButton.getSelection();
	}

	public String getDatabaseName() {
		return databaseName;
	}

	public IFile getFile() {
		return file;
	}
}
