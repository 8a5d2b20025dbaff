/*
 * Wizard page for a new domain model (.ddm) file: the user picks a template from a tree of file
 * types parsed from a template folder, a workspace container, and a file name. createControl
 * builds every widget and then calls initialize, which parses the install template folder, fills
 * the tree and template table, and proposes a free file name. Modify listeners tie the pieces
 * together: edits to the container or file name revalidate the page, and edits to the template
 * folder reparse it and rebuild the tree and table. The public getters read the widgets, so they
 * can only be called after createControl has run.
 */
package com.ibm.datatools.logical.ui.wizards;

import com.ibm.datatools.core.internal.ui.util.EclipseShell;
import com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader;
import com.ibm.datatools.core.internal.ui.wizards.newphysicalmodel.FileType;
import com.ibm.datatools.core.internal.ui.wizards.newphysicalmodel.Template;
import com.ibm.datatools.core.internal.ui.wizards.newphysicalmodel.TypesAndTemplatesParser;
import com.ibm.datatools.core.ui.modelexplorer.services.IEMFExplorerAdapter;
import com.ibm.datatools.core.ui.services.IDataToolsUIServiceManager;
import com.ibm.datatools.logical.ui.LogicalUIPlugin;

import java.io.File;
import java.text.MessageFormat;
import java.util.Iterator;
import java.util.Vector;

import org.eclipse.core.internal.utils.Messages;
import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.DirectoryDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.dialogs.ContainerSelectionDialog;
import org.eclipse.ui.navigator.CommonViewer;

/**
 * The "New" wizard page allows choosing a template, the container for the new file and the file
 * name (without the ddm extension).
 */

public class NewDomainModelWizardPage extends WizardPage implements INewLogicalModelWizardPage {

	private static final ResourceLoader coreResourceLoader = ResourceLoader.getResourceLoader();

	/**
	 * Width of the blank placeholder image that updateTemplates puts on its temporary first table
	 * row.
	 */
	public static final int IMAGE_MAX_WIDTH = 16;

	/**
	 * Height of that placeholder image; together with the width it gives a 16×16 image.
	 */
	public static final int IMAGE_MAX_HEIGHT = 16;

	public static final int DESCRIPTION_MINIMUM_WIDTH = 100;

	/**
	 * the magic extension of the Domain Model file
	 */
	private static final String PROJECT_EXPLORER_EXTENSION = ".ddm";

	/**
	 * the magic extension of the Domain Model file with the period removed.
	 */
	private static final String DOMAIN_EXTENSION = "ddm";

	/** the Container text field */
	private Text containerText;

	/** the File Name text field */
	private Text fileText;

	/** the "Add as reference" check button */
	private Button addAsReference;

	/** the current Selection */
	private ISelection selection;

	/**
	 * Tree of parsed file types; each item holds its FileType as data, and populateTree builds it
	 * recursively from the parser's root.
	 */
	private Tree fileTypesTree;

	/**
	 * Template table; each row holds a Template as data and may own an icon Image, which
	 * disposeTemplateImages frees before the rows are cleared and when the page is disposed.
	 */
	private Table templateControl;

	private Text descriptionControl;

	/**
	 * Set by updateDescription from isBlankModelTemplate(Template), which returns false, so this
	 * flag only ever receives false here.
	 */
	private boolean blankModelTemplate;

	/**
	 * When true, updateFilename leaves the file name field alone; the only assignment here, in
	 * initialize, sets it to false.
	 */
	private boolean isFilenameRedefined;

	/**
	 * Operating-system path of the folder that templates are parsed from; every change to its text
	 * reparses that folder through dialogTemplateChanged.
	 */
	private Text templateContainerText;

	/**
	 * Method getExtension.
	 * 
	 * @return String
	 */
	private String getExtension() {
		// The extension keeps its leading period, so callers append it directly to a bare name,
		// for example "Model" becomes "Model.ddm".
		return PROJECT_EXPLORER_EXTENSION;
	}

	/**
	 * Constructor for NewDomainModelWizardPage
	 * 
	 * @param selection
	 */
	public NewDomainModelWizardPage(ISelection selection) {
		// The page title and description come from the resource bundle; the description pattern
		// receives the extension as its {0} argument.
		super("NewModelWizardPage");
		setTitle(com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader.getResourceLoader().queryString(
				"wizards.NewDomainModelWizardPage.title"));
		setDescription(MessageFormat.format(com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader.getResourceLoader().queryString(
				"wizards.NewDomainModelWizardPage.descriptionFormat"), new String[] { getExtension() }));
		this.selection = selection;
	}

	/**
	 * Creates a default project and selects it when the active explorer asks for one.
	 */
	private void initializeLabel(Label label) {
		// The label argument is not read. When the active "ddm" explorer viewer's adapter asks for
		// a default project, one is created and becomes the selection; createControl calls this
		// before initialize, so initialPopulateContainerNameField then fills the container field
		// from that project.
		CommonViewer viewer = EclipseShell.getInstance().getActiveExplorerViewer("ddm");

		if (viewer != null) {
			IEMFExplorerAdapter adapter = IDataToolsUIServiceManager.INSTANCE.getExplorerAdapterService(viewer);

			if (viewer != null && adapter.shouldCreateDefaultProject()) {

				IProject project = adapter.createDefaultProject();

				selection = new StructuredSelection(project);
			}
		}
	}

	/**
	 * @see IDialogPage#createControl(Composite)
	 */
	public void createControl(Composite parent) {
		// Builds the page top to bottom: the type tree and template table, the description, the
		// template folder row, then the container, file name and reference rows. initialize and
		// dialogChanged run only after every listener is attached, so the text they set triggers
		// the listeners.
		Composite topLevel = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.numColumns = 1;
		topLevel.setLayout(layout);

		// context sensitive help
		PlatformUI.getWorkbench().getHelpSystem().setHelp(topLevel,
				"com.ibm.datatools.logical.ui.infopop.newdom_mod"); //$NON-NLS-1$

		Composite fileTypesAndTemplates = new Composite(topLevel, SWT.NONE);

		// Two equal-width columns: labels on the first row, then the type tree on the left and the
		// template table on the right.
		layout = new GridLayout(2, true);
		layout.marginWidth = 0;
		layout.marginHeight = 0;

		fileTypesAndTemplates.setLayout(layout);
		fileTypesAndTemplates.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		Label types = new Label(fileTypesAndTemplates, SWT.NONE);
		types.setText(com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader.getResourceLoader().queryString(
				"wizards.NewDomainModelWizardPage.fileTypesLabel"));
		types.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING));

		Label instances = new Label(fileTypesAndTemplates, SWT.NONE);
		instances.setText(com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader.getResourceLoader().queryString(
				"wizards.NewDomainModelWizardPage.templatesLabel"));
		instances.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING));

		fileTypesTree = new Tree(fileTypesAndTemplates, SWT.BORDER);
		// Choosing a file type refills the template table from the first selected tree item's
		// FileType.
		fileTypesTree.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent event) {
				TreeItem[] treeItems = fileTypesTree.getSelection();

				if (treeItems.length > 0) {
					updateTemplates(treeItems[0], templateControl);
				}
			}
		});
		fileTypesTree.setLayoutData(new GridData(GridData.GRAB_HORIZONTAL | GridData.GRAB_VERTICAL
				| GridData.FILL_BOTH));

		templateControl = new Table(fileTypesAndTemplates, SWT.BORDER);
		// Choosing a template refreshes the description, and through updateDescription also the
		// proposed file name.
		templateControl.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent event) {
				updateDescription();
			}
		});
		templateControl.setLayoutData(new GridData(GridData.GRAB_HORIZONTAL | GridData.GRAB_VERTICAL
				| GridData.FILL_BOTH));

		Label descriptionLabel = new Label(topLevel, SWT.NONE);
		descriptionLabel.setText(com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader.getResourceLoader().queryString(
				"wizards.NewDomainModelWizardPage.descriptionFolderLabel"));

		descriptionControl = new Text(topLevel, SWT.MULTI | SWT.WRAP | SWT.BORDER | SWT.READ_ONLY | SWT.V_SCROLL);
		GridData gridData = new GridData(GridData.FILL_HORIZONTAL);
		// The read-only description area is sized to show five lines of text; longer text scrolls.
		gridData.heightHint = descriptionControl.getLineHeight() * 5;
		descriptionControl.setLayoutData(gridData);

		Composite templateFolderGroup = new Composite(topLevel, SWT.NONE);
		GridLayout templateFolderGroupLayout = new GridLayout();
		templateFolderGroupLayout.numColumns = 3;
		templateFolderGroupLayout.marginWidth = 0;
		templateFolderGroupLayout.marginHeight = 0;

		templateFolderGroup.setLayout(templateFolderGroupLayout);
		templateFolderGroup.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		Label Folerlabel = new Label(templateFolderGroup, SWT.NONE);
		Folerlabel.setText(com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader.getResourceLoader().queryString(
				"TEMPLATE_FOLDER_TEXT"));
		Folerlabel.setLayoutData(new GridData());
		templateContainerText = new Text(templateFolderGroup, SWT.SINGLE | SWT.BORDER);
		GridData tgd = new GridData(GridData.FILL_HORIZONTAL);
		templateContainerText.setLayoutData(tgd);
		// Every keystroke in the template folder field reparses that folder and rebuilds both the
		// tree and the table.
		templateContainerText.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				dialogTemplateChanged();
			}
		});

		Button templateFolderButton = new Button(templateFolderGroup, SWT.PUSH);
		templateFolderButton.setText(com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader.getResourceLoader().queryString(
				"TEMPLATE_BROWSE_TEXT"));
		templateFolderButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				handleTemplateBrowse();
			}
		});
		templateFolderButton.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_END));

		Composite container = new Composite(topLevel, SWT.NONE);
		layout = new GridLayout();
		container.setLayout(layout);
		container.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		layout.numColumns = 3;
		layout.verticalSpacing = 9;
		Label label = new Label(container, SWT.NULL);
		label.setText(com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader.getResourceLoader().queryString(
				"wizards.NewDomainModelWizardPage.destinationFolderLabel"));

		// select a default project if the explorer needs one
		initializeLabel(label);

		containerText = new Text(container, SWT.SINGLE | SWT.BORDER);
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);

		// default the container name field to the first open project
		IProject[] projects = ResourcesPlugin.getWorkspace().getRoot().getProjects();

		if (projects.length > 0) {
			for (int index = 0; index < projects.length; index++) {
				if (projects[index].isOpen()) {
					String path = projects[index].getFullPath().toString();
					// A project's full path is "/Name"; dropping the first character stores
					// "Name", which validateContainer and makeAndAppendFilename prefix with '/'
					// again. The modify listener is attached after this line, so this default does
					// not run validation.
					containerText.setText(path.substring(1, path.length()));
					break;
				}
			}
		}

		containerText.setLayoutData(gd);
		// Editing the container revalidates it, and the file-existence check in validateFilename
		// also depends on it.
		containerText.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				dialogChanged();
			}
		});

		Button button = new Button(container, SWT.PUSH);
		button.setText(com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader.getResourceLoader().queryString(
				"wizards.NewDomainModelWizardPage.browseButtonLabel"));
		button.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				handleBrowse();
			}
		});
		label = new Label(container, SWT.NULL);
		label.setText(com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader.getResourceLoader().queryString(
				"wizards.NewDomainModelWizardPage.fileNameLabel"));

		fileText = new Text(container, SWT.SINGLE | SWT.BORDER);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 2;
		fileText.setLayoutData(gd);
		fileText.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				dialogChanged();
			}
		});

		addAsReference = new Button(container, SWT.CHECK);
		addAsReference.setText(com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader.getResourceLoader().queryString(
				"ADD_AS_REFERENCE_MODEL"));
		// The reference check box starts checked; getAddAsReference reports its state.
		addAsReference.setSelection(true);
		gd = new GridData();
		gd.horizontalSpan = 2;
		addAsReference.setLayoutData(gd);

		initialize();
		dialogChanged();
		setControl(topLevel);
	}

	/**
	 * Fills the container from the selection, parses the install template folder into the tree,
	 * selects and expands the root, and fills the table. If the template folder field is empty, it
	 * is set to the install location, which through its listener reparses that folder. Finally a
	 * free default file name is proposed.
	 */
	private void initialize() {
		if (selection != null) {
			initialPopulateContainerNameField();
		}

		TypesAndTemplatesParser t = new TypesAndTemplatesParser(com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader
				.getResourceLoader().queryString("wizards.NewDomainModelWizardPage.fileName"));
		t.getFileTypes().setAllowedFileType(Template.Domain_MODEL);
		t.parse(LogicalUIPlugin.getDomainTemplateInstallLocation().toOSString());
		TreeItem rootItem = populateTree(t.getFileTypes(), null);
		TreeItem[] selectedTreeItems = { rootItem };
		fileTypesTree.setSelection(selectedTreeItems);
		expandTreeItems(fileTypesTree);
		updateTemplates(rootItem, templateControl);
		
		String templateContainerValue = templateContainerText.getText();
		if(templateContainerValue != null && templateContainerValue.length() > 0){
			templateContainerText.setText(templateContainerValue);
		}
		else{
			templateContainerText.setText(LogicalUIPlugin.getDomainTemplateInstallLocation().toOSString());
		}		
		
		isFilenameRedefined = false;
		initialPopulateContainerNameField();
		// makeFilename returns a full path string, or the bare base name when the container is
		// invalid. Cutting after the last '/' and before the last '.' turns ".../Proj/Name2.ddm"
		// into "Name2". A name without '/' is kept whole, and a '.' at index 0 is not treated as
		// an extension.
		String newFilename = makeFilename(getBaseFileName());
		newFilename = newFilename.substring(newFilename.lastIndexOf('/') + 1);
		
		if (newFilename.lastIndexOf('.') > 0) {
			newFilename = newFilename.substring(0, newFilename.lastIndexOf('.'));
		}
		fileText.setText(newFilename);
	}

	/**
	 * Creates one item for this FileType, under the tree when parent is null and under parent
	 * otherwise, then recurses into the child file types. It returns the item made at this level,
	 * which is the root item on the outer call. Only the part of the name after the last platform
	 * separator is shown.
	 */
	private TreeItem populateTree(FileType fileTypes, TreeItem parent) {
		TreeItem ti;

		if (parent == null) {
			ti = new TreeItem(fileTypesTree, SWT.NONE);
		} else {
			ti = new TreeItem(parent, SWT.NONE);
		}
		ti.setText(fileTypes.getName().substring(
				fileTypes.getName().lastIndexOf(File.separator) + 1));
		ti.setData(fileTypes);

		if (fileTypes.getFileTypes() != null) {
			for (int i = 0; i < fileTypes.getFileTypes().size(); i++) {
				populateTree((FileType) fileTypes.getFileTypes().elementAt(i), ti);
			}
		}
		return ti;
	}

	/**
	 * Expands every top-level item and, through expandItem, all of their descendants.
	 */
	private void expandTreeItems(Tree tree) {
		TreeItem[] items = tree.getItems();

		for (int i = 0; i < items.length; i += 1) {
			expandItem(items[i]);
		}
	}

	/**
	 * Expands this item and then recurses, so the whole subtree ends up open.
	 */
	private void expandItem(TreeItem item) {
		item.setExpanded(true);

		TreeItem[] items = item.getItems();

		for (int i = 0; i < items.length; i += 1) {
			expandItem(items[i]);
		}
	}

	/**
	 * Tests if the current workbench selection is a suitable container to use.
	 */
	protected void initialPopulateContainerNameField() {
		// Only the first selected element is considered. It is used as a resource directly or
		// adapted to IResource, falling back to IContainer. A file is replaced by its parent. An
		// accessible result is written without its leading '/'. Any other kind of selection, or an
		// empty one, leaves the field unchanged.
		if (selection instanceof IStructuredSelection) {
			Iterator iterator = ((IStructuredSelection) selection).iterator();

			if (iterator.hasNext()) {
				Object object = iterator.next();

				Object resource = null;

				if (object instanceof IResource) {
					resource = (IResource) object;
				} else if (object instanceof IAdaptable) {
					resource = (IResource) ((IAdaptable) object).getAdapter(IResource.class);
					if (resource == null) {
						resource = (IResource) ((IAdaptable) object).getAdapter(IContainer.class);
					}
				}
				if (resource != null) {
					if (((IResource) resource).getType() == IResource.FILE) {
						resource = ((IResource) resource).getParent();
					}
					if (((IResource) resource).isAccessible()) {
						String path = ((IResource) resource).getFullPath().toString();
						containerText.setText(path.substring(1, path.length()));
					}
				}
			}
		}
	}

	private String getBaseFileName() {
		// The base name used for every proposed file name, before makeAndAppendFilename appends a
		// numeric suffix.
		return com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader.getResourceLoader()
				.queryString("DOMAIN_MODEL_FILE_TEXT");
	}

	/**
	 * Tries suffixes 0, 1, 2 and so on until one names no existing file, and returns that file's
	 * string form. If base.ddm and base1.ddm both exist, base2.ddm is returned. When the container
	 * is invalid, makeAndAppendFilename returns null and originalFilename comes back unchanged.
	 */
	private String makeFilename(String originalFilename) {
		int i = 0;

		while (true) {
			IFile newFile = makeAndAppendFilename(i);

			if (newFile == null) {
				return originalFilename;
			} else if (!fileExists(newFile)) {
				return newFile.toString();
			}
			i += 1;
		}
	}

	/**
	 * Generates a filename that is the concatenation of Container and filename specified in the
	 * Wizard.
	 * 
	 * @return org.eclipse.core.resources.IFile
	 */
	private IFile makeAndAppendFilename(int i) {
		IWorkspace workspace = ResourcesPlugin.getWorkspace();
		Integer integer = new Integer(i);
		String number;

		// Index 0 adds no digits, so the first candidate is the plain base name.
		if (i != 0) {
			number = new String(integer.toString());
		} else {
			number = new String("");
		}
		// validateContainer also sets the page message or error and its completion state, so
		// building a name can change what the page shows.
		if (!validateContainer()) {
			return null;
		}

		// Create fully qualified file name added to the filename string.
		// Fully qualified as container + filename attributes on this wizard.
		IPath newPath = new Path(
				"" + '/' + containerText.getText().trim() + '/' + getBaseFileName() //$NON-NLS-1$ //$NON-NLS-2$
						+ number + getExtension());

		return workspace.getRoot().getFile(newPath);
	}

	/**
	 * A file counts as existing if the workspace knows it, or if a file is present at its
	 * file-system location even though the workspace has not recorded it. A file with no location
	 * counts as absent.
	 */
	private boolean fileExists(IFile file) {
		boolean result = false;

		if (file.exists()) {
			result = true;
		} else {
			IPath path = file.getLocation();

			if (path == null) {
				return false;
			}

			String osPath = path.toOSString();
			File osFile = new File(osPath);

			result = osFile.exists();
		}
		return result;
	}

	/**
	 * Uses the standard container selection dialog to choose the new value for the container field.
	 */
	private void handleBrowse() {
		// Lists only open workspace containers. Exactly one chosen container is written to the
		// field with any leading '\' or '/' removed, matching the form the rest of the page
		// expects. A cancelled dialog changes nothing.
		ContainerSelectionDialog dialog = new ContainerSelectionDialog(this.getShell(),
				ResourcesPlugin.getWorkspace().getRoot(), false, com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader
						.getResourceLoader().queryString("wizards.NewDomainModelWizardPage.browseMessage"));

		dialog.showClosedProjects(false);

		if (dialog.open() == ContainerSelectionDialog.OK) {
			Object[] result = dialog.getResult();

			if (result.length == 1) {
				String path = ((Path) result[0]).toOSString();

				if (path.startsWith("" + '\\') || path.startsWith("" + '/')) { //$NON-NLS-1$ //$NON-NLS-2$
					containerText.setText(path.substring(1, path.length()));
				} else {
					containerText.setText(path);
				}
			}
		}
	}

	/*
	 * @see IWizardPage#getNextPage()
	 */
	public IWizardPage getNextPage() {
		// this is the last page
		return null;
	}

	/**
	 * Validates the page and updates its completion state.
	 */
	private void dialogChanged() {
		// The page is complete only when the container, the file name and a non-empty template
		// table all pass validatePage.
		setPageComplete(validatePage());
	}

	/**
	 * Updates the status line and the OK button according to the given status
	 * 
	 * @param message
	 *            message to be displayed in the status line
	 */
	private void updateStatus(String message) {
		// Shows an informational message and clears any error. A non-null message marks the page
		// incomplete; validateContainer uses this for an empty container.
		setMessage(message);
		setErrorMessage(null);

		if (message == null) {
			updateError(null);
		}
		setPageComplete(message == null);
	}

	/**
	 * Updates the error line and the OK button according to the given status
	 * 
	 * @param message
	 *            message to be displayed in the status line
	 */
	private void updateError(String message) {
		// A non-null error also marks the page incomplete.
		setErrorMessage(message);
		setPageComplete(message == null);
	}

	private void updateTemplates(TreeItem item, Table templateTable) {
		// Old icons are freed before the rows are removed, because removing the rows drops the
		// references to them.
		disposeTemplateImages(templateTable);
		templateTable.removeAll();

		int templateSelectionIndex = 0;
		// A placeholder row with a blank 16×16 image is inserted first, then removed at index 0
		// and its image disposed. Afterwards template i sits at row i, so templateSelectionIndex
		// can address the rows directly.
		TableItem firstRow = new TableItem(templateTable, SWT.NONE);

		Image image = new Image(fileTypesTree.getDisplay(), IMAGE_MAX_WIDTH, IMAGE_MAX_HEIGHT);

		firstRow.setImage(image);

		if (item.getData() != null) {
			FileType fileTypes = (FileType) item.getData();
			Vector templates = fileTypes.getTemplates();

			if (templates != null && templates.size() > 0) {
				for (int i = 0; i < templates.size(); i++) {
					TableItem newItem = new TableItem(templateTable, SWT.NONE);
					Template selectedTemplate = (Template) templates.elementAt(i);

					if (isBlankModelTemplate(selectedTemplate)) {
						// isBlankModelTemplate(Template) returns false, so the selection stays at
						// row 0.
						templateSelectionIndex = i;
					}
					newItem.setText(selectedTemplate.getTemplateName());
					newItem.setData(selectedTemplate);

					TreeItem[] selectedItems = fileTypesTree.getSelection();

					if (selectedItems.length > 0) {
						FileType selectedFileType = (FileType) selectedItems[0].getData();

						if (selectedFileType != null) {
							try {
								Display device = templateTable.getDisplay();
								// Each icon is loaded from the template's icon file and is owned
								// by the row until disposeTemplateImages frees it. A file that
								// cannot be loaded leaves the row without an image.
								Image icon = new Image(device, selectedTemplate.getIconFilename());

								newItem.setImage(icon);
							} catch (Exception e) {
							}
						}
					}
				}
			}
		}
		templateTable.remove(0);
		image.dispose();
		// With no templates the table is empty, so nothing is selected; updateDescription then
		// shows the default text and an untitled name, and validatePage reports false.
		templateTable.setSelection(templateSelectionIndex);
		updateDescription();
		setPageComplete(validatePage());
	}

	public boolean isBlankModelTemplate() {
		return blankModelTemplate;
	}

	private boolean isBlankModelTemplate(Template template) {
		return false;
	}

	/**
	 * Reads the first selected row's Template to set the description and the blank-model flag,
	 * then always refreshes the proposed file name.
	 */
	private void updateDescription() {
		TableItem[] tableItems = templateControl.getSelection();

		if (tableItems.length > 0) {
			Template template = (Template) tableItems[0].getData();

			blankModelTemplate = isBlankModelTemplate(template);
			descriptionControl.setText(template.getDescription());
		} else {
			descriptionControl.setText(com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader.getResourceLoader().queryString(
					"wizards.NewDomainModelWizardPage.descriptionLabel"));
		}
		updateFilename();
	}

	/**
	 * With a selected template and no user-defined name, the field briefly holds the template
	 * name, which is the fallback if the container is invalid. It then receives the free base-name
	 * candidate, stripped of path and extension as in initialize. Each setText fires the field's
	 * listener and revalidates.
	 */
	private void updateFilename() {
		TableItem[] tableItems = templateControl.getSelection();

		if (tableItems.length > 0) {
			Template template = (Template) tableItems[0].getData();
			if (isFilenameRedefined) {
				return;
			}
			fileText.setText(template.getTemplateName());
			String newFilename = makeFilename(getFileName());
			newFilename = newFilename.substring(newFilename.lastIndexOf('/') + 1);

			if (newFilename.lastIndexOf('.') > 0) {
				newFilename = newFilename.substring(0, newFilename.lastIndexOf('.'));
			}
			fileText.setText(newFilename);
		} else {
			fileText.setText(com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader.getResourceLoader().queryString(
					"wizards.NewDomainModelWizardPage.untitledFileName")); //$NON-NLS-1$
		}
	}

	public boolean validatePage() {
		// The checks short-circuit in order, so a container problem is reported before any file
		// name problem. An empty template table fails without setting a message.
		if (!validateContainer() || !validateFilename() || templateControl.getItemCount() <= 0) {
			return false;
		}
		return true;
	}

	/**
	 * Ensures that the container name field is not empty and indicates an existing container.
	 */
	private boolean validateContainer() {
		// Empty text gives an informational message. Otherwise the trimmed text is prefixed with
		// '/': one segment must name an existing project, and more segments an existing folder.
		// Text of only spaces passes the length check but trims to "/", which has zero segments
		// and is rejected.
		boolean valid = true;

		String container = getContainerName();

		if (container.length() == 0) {
			updateStatus(ResourceLoader.NewPhysicalModelWizard_ModelFilePage_specifyFolderMessage);
			return false;
		}

		IPath containerPath = null;
		containerPath = new Path("" + '/' + containerText.getText().trim()); //$NON-NLS-1$

		if (containerPath.segmentCount() == 0) {
			updateError(ResourceLoader.NewPhysicalModelWizard_ModelFilePage_specifyValidFolderMessage);
			return false;
		}

		if (containerPath.segmentCount() == 1) {
			if (ResourcesPlugin.getWorkspace().getRoot().exists(containerPath)) {
				if (!ResourcesPlugin.getWorkspace().getRoot().getProject(containerText.getText().trim())
						.exists()) {
					updateError(ResourceLoader.NewPhysicalModelWizard_ModelFilePage_specifyValidFolderMessage);
					return false;
				}

			} else {
				updateError(ResourceLoader.NewPhysicalModelWizard_ModelFilePage_specifyValidFolderMessage);
				return false;
			}
		} else {
			// The root's existence check also succeeds for files, so the folder check rejects a
			// path such as "Proj/model.ddm" that names an existing file.
			if (ResourcesPlugin.getWorkspace().getRoot().exists(containerPath)) {
				if (!ResourcesPlugin.getWorkspace().getRoot().getFolder(containerPath).exists()) {
					updateError(ResourceLoader.NewPhysicalModelWizard_ModelFilePage_specifyValidFolderMessage);
					return false;
				}

			} else {
				updateError(ResourceLoader.NewPhysicalModelWizard_ModelFilePage_specifyValidFolderMessage);
				return false;
			}
		}

		return valid;
	}

	/**
	 * Ensures that the File name contains only valid characters and does not name an existing file.
	 */
	private boolean validateFilename() {
		// Rejects an empty name, names the workspace refuses for files, names containing '#' or
		// '?', whitespace-only names, and names whose .ddm file already exists in the container.
		// These failures only set the error text; dialogChanged sets completion from the returned
		// boolean. Success clears the error.
		String fileName = getFileName();
		if (fileName.length() == 0) {
			updateError(com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader.getResourceLoader().queryString(
					"wizards.NewDomainModelWizardPage.fileNameStatus"));
			return false;
		} else {
			// There is a filename entered, lets check its validity (according
			// to the workspace rules and according to the specific rules coded in this
			// class).

			IStatus nameStatus = ResourcesPlugin.getWorkspace().validateName(getFileName(),
					IResource.FILE);

			if (!nameStatus.isOK()) {
				setErrorMessage(nameStatus.getMessage());
				return false;
			}

			// "#" and "?" are rejected as well
			if (fileName.indexOf("#") != -1) {
				setErrorMessage(NLS.bind(Messages.resources_invalidCharInName, "#", fileName)); //$NON-NLS-2$
				return false;
			}
			if (fileName.indexOf("?") != -1) {
				setErrorMessage(NLS.bind(Messages.resources_invalidCharInName, "?", fileName)); //$NON-NLS-2$
				return false;
			}

			if (getFileName().trim().length() == 0) {
				setErrorMessage(NLS.bind(Messages.resources_invalidName, fileName));
				return false;
			}

			// The existence check applies the extension, so entering "Model" is tested as
			// Model.ddm.
			IPath newPath = new Path("" + '/' + containerText.getText().trim() + '/' //$NON-NLS-1$
					+ getFileName() + getExtension());

			IFile file = ResourcesPlugin.getWorkspace().getRoot().getFile(newPath);

			if (fileExists(file)) {
				setErrorMessage(com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader.getResourceLoader().queryString(
						"wizards.NewDomainModelWizardPage.fileExistsError"));
				return false;
			}
		}

		// everything seems to be fine.
		setErrorMessage(null);

		return true;
	}

	/**
	 * Reloads the file types and templates from the template folder.
	 */
	private void dialogTemplateChanged() {
		// Repeats initialize's parse-and-fill sequence for the folder in the text field. If
		// parsing fails, the tree is built from whatever the parser holds; the old items are
		// removed first so the tree never shows two roots.
		TypesAndTemplatesParser t = new TypesAndTemplatesParser(com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader
				.getResourceLoader().queryString("wizards.NewDomainModelWizardPage.fileName"));
		t.getFileTypes().setAllowedFileType(Template.Domain_MODEL);
		try {
			t.parse(templateContainerText.getText());
		} catch (Exception e) {
			// silently default if custom template is unreachable
		}
		fileTypesTree.removeAll(); // make sure initial tree is flushed
		TreeItem rootItem = populateTree(t.getFileTypes(), null);
		TreeItem[] selectedTreeItems = { rootItem };
		fileTypesTree.setSelection(selectedTreeItems);
		expandTreeItems(fileTypesTree);
		updateTemplates(rootItem, templateControl);
		setPageComplete(validatePage());
	}

	private void handleTemplateBrowse() {
		// A chosen directory is written to the template folder field, whose listener reparses it;
		// a cancelled dialog returns null and leaves the field unchanged.
		DirectoryDialog dialog = new DirectoryDialog(getShell(), SWT.SINGLE);

		String path = dialog.open();

		if (path != null && path.length() > 0) {
			templateContainerText.setText(path);
		}
	}

	/**
	 * Generates a filename that is the concatenation of Container and filename specified in the
	 * Wizard.
	 * 
	 * @return org.eclipse.core.resources.IFile
	 */
	public IFile makeAndAppendFilename() {
		// Index 0 gives the base name with no suffix, not the text in the file name field. The
		// result is null when the container fails validation.
		return makeAndAppendFilename(0);
	}

	/**
	 * Gets the container name.
	 * 
	 * @return Returns a String
	 */
	public String getContainerName() {
		// Returns the raw text, untrimmed and without a leading '/'.
		return containerText.getText();
	}

	/**
	 * Gets the filename without extension.
	 * 
	 * @return Returns a String
	 */
	public String getFileName() {
		return fileText.getText();
	}

	/**
	 * Returns the filename with extension.
	 * 
	 * @return Returns a String
	 */
	public String getFileNameWithExtension() {
		// For example, "Model" gives "Model.ddm".
		return fileText.getText() + getExtension();
	}

	public Template getSelectedTemplate() {
		// Expects a selected template row; with an empty selection, indexing the first element
		// throws.
		TableItem item = templateControl.getSelection()[0];
		Object obj = item.getData();

		return (Template) obj;
	}

	public boolean getAddAsReference() {
		return addAsReference.getSelection();
	}

	public void dispose() {
		// Icons belong to the table rows and must be freed explicitly. The check skips the table
		// when it was never created or is already disposed.
		if (templateControl != null && !templateControl.isDisposed()) {
			disposeTemplateImages(templateControl);
		}
		super.dispose();
	}

	/**
	 * Frees each row's image that is still live; the rows themselves stay in the table.
	 */
	private void disposeTemplateImages(Table table) {
		TableItem[] items = table.getItems();

		for (int i = 0; i < items.length; i++) {
			Image icon = items[i].getImage();

			if (icon != null && !icon.isDisposed()) {
				icon.dispose();
			}
		}
	}
}
