/*
 * Lets the user pick a source directory, choose XML files in a filtered folder tree and name a
 * target project (existing or new) for a mart import. The path text drives the tree, since every
 * edit resets the tree's input. The two composites report back through testIfPageIsComplete, which
 * is the only place the page becomes complete. The import wizard reads the result through
 * getXMLFile, getProjectName and createNewProject, then calls saveSettings so the chosen directory
 * is restored next time. setSelection must run before createControl, because the import-to
 * composite is built with the stored selection.
 */
package com.ibm.datatools.aqt.project.wizards;

import com.ibm.datatools.aqt.project.Activator;
import com.ibm.datatools.aqt.project.DataMartsFolder;
import com.ibm.datatools.aqt.project.composites.ImportToCompositeImportWizard;
import com.ibm.datatools.aqt.project.composites.TreeViewerCompositeImportWizard;

import java.io.File;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.DirectoryDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.help.IWorkbenchHelpSystem;

public class ImportMartWizardFirstPage extends WizardPage {

	private IStructuredSelection selection;

	private Text pathOfDirectory;

	private TreeViewerCompositeImportWizard folderAndFileTreeComposite;

	private ImportToCompositeImportWizard importToComposite;

	/**
	 * Name of the dialog-settings section this page reads and writes.
	 */
	private final static String IMPORT_WIZARD = "AQT_IMPORT_MART_WIZARD"; //$NON-NLS-1$;

	/**
	 * Key within that section under which the last source directory is stored.
	 */
	private final static String IMPORT_DIRECTORY = "AQT_IMPORT_DIRECTORY"; //$NON-NLS-1$;

	private IDialogSettings settings;

	/**
	 * Constructor for ImportMartWizardFirstPage.
	 *
	 * @param pageName
	 */
	protected ImportMartWizardFirstPage(String pageName) {
		super(pageName);
		// Stays false until testIfPageIsComplete finds both composites valid and at least one file
		// chosen.
		setPageComplete(false);
		setTitle(AqtWizardMessages.IMPORTWIZARD_IMPORT_DATA_MART);
		setMessage(AqtWizardMessages.IMPORTWIZARD_SPECIFY_SOURCE_FILE_AND_TARGET_PROJECT);

		// getSection returns null the first time the wizard is used, so the section is then added
		// once and reused on later runs.
		settings = Activator.getDefault().getDialogSettings().getSection(
					IMPORT_WIZARD);
		if (settings == null) {
			settings = Activator.getDefault().getDialogSettings().addNewSection(
					IMPORT_WIZARD);
		}
	}

	@Override
	public void createControl(Composite parent) {
		ScrolledComposite scrolledComposite = new ScrolledComposite(parent, SWT.DEFAULT);

		Composite composite = new Composite(scrolledComposite, SWT.FLAT);
		composite.setLayout(new FormLayout());
		FormData data = new FormData();
		data.top = new FormAttachment(0, 4);
		data.left = new FormAttachment(0, 4);
		data.right = new FormAttachment(100, -4);
		data.bottom = new FormAttachment(100, -4);
		composite.setLayoutData(data);

		initializeDialogUnits(composite);
		Composite topComposite = new Composite(composite, SWT.FLAT);
		topComposite.setLayout(new FormLayout());
		data = new FormData();
		data.top = new FormAttachment(0, 4);
		data.left = new FormAttachment(0, 4);
		data.right = new FormAttachment(100, -4);
		topComposite.setLayoutData(data);

		pathOfDirectory = new Text(topComposite, SWT.BORDER);
		// Fires on every change to the path text, including the text set by Browse and by the
		// saved directory below, and points the tree at the new path.
		pathOfDirectory.addModifyListener(new ModifyListener() {

			@Override
			public void modifyText(ModifyEvent e) {
				if (pathOfDirectory.getText() != null) {
					folderAndFileTreeComposite.getFolderTree().setInput(
							pathOfDirectory.getText());
					folderAndFileTreeComposite.selectFolder();
				}
			}
		});

		final Button browse = new Button(topComposite, SWT.PUSH);
		browse.addSelectionListener(new SelectionListener() {

			@Override
			public void widgetSelected(SelectionEvent e) {

				handleBrowseFileSystem(pathOfDirectory);
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
			}

		});
		browse.setText(AqtWizardMessages.IMPORTWIZARD_BROWSE_DOTDOTDOT);
		data = new FormData();
		data.top = new FormAttachment(0, 4);
		data.right = new FormAttachment(100, -4);
		browse.setLayoutData(data);

		Label pathLabel = new Label(topComposite, SWT.NONE);
		pathLabel.setText(AqtWizardMessages.IMPORTWIZARD_FROM_DIRECTORY_COLON);
		data = new FormData();
		// Centres the label vertically on the Browse button.
		data.top = new FormAttachment(browse, 0, SWT.CENTER);
		data.left = new FormAttachment(0, 4);
		pathLabel.setLayoutData(data);

		data = new FormData();
		data.top = new FormAttachment(browse, 0, SWT.CENTER);
		data.left = new FormAttachment(pathLabel, 4);
		data.right = new FormAttachment(browse, -4);
		pathOfDirectory.setLayoutData(data);

		// Both composites receive this page so they can call back into it.
		folderAndFileTreeComposite = new TreeViewerCompositeImportWizard(composite, SWT.NONE, this);
		// The composite is built with the selection stored by setSelection, so that call must come
		// before this method.
		importToComposite = new ImportToCompositeImportWizard(composite, SWT.NONE, selection, this);
		data = new FormData();
		data.left = new FormAttachment(0, 4);
		data.right = new FormAttachment(100, -4);
		data.bottom = new FormAttachment(100, -4);
		importToComposite.setLayoutData(data);

		folderAndFileTreeComposite.addFilterType("xml");
		data = new FormData();
		data.top = new FormAttachment(topComposite, 4);
		data.left = new FormAttachment(0, 4);
		data.right = new FormAttachment(100, -4);
		// The tree fills the space between the path row and the import-to composite pinned to the
		// bottom.
		data.bottom = new FormAttachment(importToComposite, -4);
		folderAndFileTreeComposite.setLayoutData(data);

		// Null on first use. The text is set only after the tree composite exists, because the
		// modify listener dereferences it.
		String file = settings.get(IMPORT_DIRECTORY);

		if (file != null) {
			pathOfDirectory.setText(file);
		}

		IWorkbenchHelpSystem helpSystem = PlatformUI.getWorkbench()
					.getHelpSystem();
		helpSystem.setHelp(parent, "com.ibm.datatools.aqt.doc.t_dwa_import_data_mart");

		scrolledComposite.setContent(composite);
		scrolledComposite.setExpandHorizontal(true);
		scrolledComposite.setExpandVertical(true);
		setControl(scrolledComposite);
	}

	/**
	 * Returns the project name
	 */
	public String getProjectName() {
		// Null until createControl has built the composite.
		if (importToComposite != null) {
			return importToComposite.getProjectName();
		} else {
			return null;
		}
	}

	/**
	 * Returns true if a new project must be created
	 */
	public boolean createNewProject() {
		if (importToComposite != null) {
			return importToComposite.createNewProject();
		} else {
			return false;
		}
	}

	/**
	 * Returns the selected mart files, or null if the file tree is not valid.
	 */
	public List<File> getXMLFile() {
		// Null if the controls are not built or the tree reports invalid input.
		if (folderAndFileTreeComposite != null
				&& folderAndFileTreeComposite.isValid()) {
			return folderAndFileTreeComposite.getXMLFile();
		} else {
			return null;
		}
	}

	/**
	 * Set the browse folder directory
	 *
	 * @param pathText
	 */
	private void handleBrowseFileSystem(Text pathText) {
		String res = getFolderFile();
		// Only a non-empty path replaces the text, which in turn refreshes the tree through the
		// modify listener.
		if (res != null && res.length() > 0) {
			pathText.setText(res);
		}
	}

	/**
	 * Test the input
	 *
	 */
	public void testIfPageIsComplete(boolean importfirst) {
		// Clears any earlier error before the composites are tested again.
		setErrorMessage(null);
		setMessage(AqtWizardMessages.IMPORTWIZARD_SPECIFY_SOURCE_FILE_AND_TARGET_PROJECT);
		// importfirst only changes the order in which the two composites are tested.
		if (importfirst) {
			importToComposite.test();
			folderAndFileTreeComposite.test();
		} else {
			folderAndFileTreeComposite.test();
			importToComposite.test();
		}

		// For example, a valid tree and project with no XML file chosen leaves the page
		// incomplete, so Finish stays disabled.
		if (folderAndFileTreeComposite.isValid()
				&& importToComposite.isValid() && getXMLFile() != null
				&& getXMLFile().size() != 0) {
			setPageComplete(true);

			setMessage(AqtWizardMessages.IMPORTWIZARD_SPECIFY_SOURCE_FILE_AND_TARGET_PROJECT);
		} else {
			setPageComplete(false);
		}

	}

	/**
	 * Choose a directory
	 */
	private String getFolderFile() {
		DirectoryDialog dialog = new DirectoryDialog(this.getShell());
		dialog.open();

		// Returns the dialog's filter path rather than the value returned by open.
		return dialog.getFilterPath();
	}

	/**
	 * Apply the user selection to the page
	 *
	 * @param currentSelection
	 */
	public void setSelection(IStructuredSelection currentSelection) {
		IStructuredSelection tmp = currentSelection;
		// A DataMartsFolder selection is replaced by its parent project and an IFile by its
		// project, so the import-to composite receives a project. Any other selection is kept as
		// given.
		if (currentSelection.getFirstElement() instanceof DataMartsFolder) {
			tmp = new StructuredSelection(((DataMartsFolder) currentSelection.getFirstElement()).getParentProject());
		}
		if (currentSelection.getFirstElement() instanceof IFile) {
			tmp = new StructuredSelection(((IFile) currentSelection.getFirstElement()).getProject());
		}
		this.selection = tmp;
	}

	/**
	 * When the import is done, this is called to save the directory path so the
	 * FileSystem can be displayed there next time
	 */
	public void saveSettings() {
		if (settings != null) {
			// Records the current path text so the next run of the page opens at the same
			// directory.
			settings.put(IMPORT_DIRECTORY, pathOfDirectory.getText());
		}
	}
}
