/*
 * Collects where and how to create a physical data model file: a workspace container, a file name,
 * a database product and version, and optionally a template taken from a template folder.
 * createControl builds the widgets, fills the product combo from the DatabaseDefinitionRegistry
 * and restores saved dialog settings. It then calls initialize, which opens editors for the
 * selected objects and proposes a container and a unique file name. Field edits run dialogChanged,
 * which checks the fields in a fixed order and sets the error message and page completion;
 * template edits run dialogTemplateChanged, updateTemplates and updateDescription, which rebuild
 * the file type tree, the template table and the description. Both combos map each displayed
 * string to a registry key through setData, and several methods cast getWizard() to
 * TransformToPhysicalModelWizard, so the page must be hosted by that wizard.
 */
package com.ibm.datatools.transform.ui.wizards;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.util.EMFUtilities;
import com.ibm.datatools.core.internal.ui.wizards.newphysicalmodel.FileType;
import com.ibm.datatools.core.internal.ui.wizards.newphysicalmodel.Template;
import com.ibm.datatools.core.internal.ui.wizards.newphysicalmodel.TypesAndTemplatesParser;
import com.ibm.datatools.core.ui.services.IDataToolsUIServiceManager;
import com.ibm.datatools.logical.ui.LogicalUIPlugin;
import com.ibm.datatools.transform.ui.TransformUIPlugin;
import com.ibm.datatools.transform.ui.properties.util.resources.ResourceLoader;

import java.io.File;
import java.util.Iterator;
import java.util.Vector;

import org.eclipse.core.internal.utils.Messages;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinitionRegistry;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.dialogs.ResourceChooserDialog;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.util.EclipseUtilities;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.DirectoryDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.IEditorDescriptor;
import org.eclipse.ui.IEditorRegistry;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.ide.IDE;
import org.eclipse.ui.part.FileEditorInput;

public class TransformToPhysicalModelWizardPage extends WizardPage {
	/**
	 * Keys into TransformUIPlugin's dialog settings, which this page only reads: DATABASE_TYPE and
	 * DATABASE_VERSION pick the initial combo entries, CREATE_FROM_TEMPLATE the check box state
	 * and TEMPLATE_CONTAINER the template folder.
	 */
	public static String DATABASE_TYPE = "TransformWizard_SelectedDatabaseType"; //$NON-NLS-1$
	public static String DATABASE_VERSION = "TransformWizard_SelectedDatabaseVersion"; //$NON-NLS-1$
	public static String CREATE_FROM_TEMPLATE = "TransformWizard_CreateFromTemplate"; //$NON-NLS-1$
	public static String TEMPLATE_CONTAINER = "TransformWizard_TemplateFolder"; //$NON-NLS-1$

	/**
	 * Size of the blank placeholder image that updateTemplates puts on a temporary first table row
	 * before it adds the template rows.
	 */
	public static final int IMAGE_MAX_WIDTH = 16;
	public static final int IMAGE_MAX_HEIGHT = 16;
	public static final int DESCRIPTION_MINIMUM_WIDTH = 100;
	/**
	 * Appended by makeAndAppendFilename and getFileNameWithExtension; the file name field itself
	 * is always shown without it.
	 */
	private static final String FILE_EXTENSION = ".dbm"; //$NON-NLS-1$

	private Text containerText;

	private Text fileText;

	private Object[] selectedObjects;

	private Combo dbTypeCombo;
	private Combo dbVersionCombo;
	private Button createFromTemplateButton;
	private Tree fileTypesTree;
	private Text templateContainerText;
	private Table templateControl;
	private Text descriptionControl;
	private boolean blankModelTemplate;
	/**
	 * Reset to false in initialize; while it is true, updateFilename leaves the file name field as
	 * it is instead of proposing a name from the selected template.
	 */
	private boolean isFilenameRedefined;

	private static ResourceLoader resourceLoader = ResourceLoader
			.getResourceLoader();

	/**
	 * Registry product key, not display text, because selectDBType compares it with the combo's
	 * data; it is used when there is no saved product or the saved one is not listed.
	 */
	private static String DEFAULT_PRODUCT = "DB2 UDB";//$NON-NLS-1$

	/**
	 * Registry version key used by onDatabaseTypeChanged when the saved version is missing or not
	 * offered for the selected product.
	 */
	private static String DEFAULT_VERSION = "V8.2";//$NON-NLS-1$

	/**
	 * Constructor for TransformToPhysicalModelWizardPage.
	 * 
	 * @param pageName
	 * @param selectedObjects
	 */
	public TransformToPhysicalModelWizardPage(String pageName, Object[] selectedObjects) {
		// selectedObjects is read by openEditors, initialPopulateContainerNameField and
		// getBaseFileName, which all read its length without a null check, so the array must not
		// be null; an empty array leaves the defaults in place.
		super(pageName);
		setTitle(resourceLoader
				.queryString("PHYSICAL_MODEL_FILE_PAGE_TITLE")); //$NON-NLS-1$
		setDescription(resourceLoader.queryString("PHYSICAL_MODEL_FILE_TEXT")); //$NON-NLS-1$
		this.selectedObjects = selectedObjects;
	}

	/**
	 * @see IDialogPage#createControl(Composite)
	 */
	public void createControl(Composite parent) {

		// Builds the file area (container, name, product, version) and then the template group;
		// the registry, settings and initialize steps come last because they write into widgets
		// created here and fire their listeners.
		Composite topLevel = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		topLevel.setLayout(layout);
		// Setting numColumns after setLayout still takes effect, because GridLayout reads its
		// fields each time the layout is computed.
		layout.numColumns = 1;
		layout.verticalSpacing = 20;
		topLevel.setLayoutData(new GridData(GridData.FILL_BOTH));
		PlatformUI.getWorkbench().getHelpSystem()
		.setHelp(topLevel, 
		"com.ibm.datatools.transform.ui.infopop.trans_model_file");

		Composite folderFileGroup = new Composite(topLevel, SWT.NONE);
		GridLayout folderFileGroupLayout = new GridLayout();
		// Three columns: a label, a field and a Browse button; rows that have no button give their
		// second widget a horizontal span of 2.
		folderFileGroupLayout.numColumns = 3;
		folderFileGroup.setLayout(folderFileGroupLayout);
		folderFileGroup.setLayoutData(new GridData(
				GridData.FILL_HORIZONTAL));

		// Label
		Label label = new Label(folderFileGroup, SWT.NONE);
		label.setText(resourceLoader
				.queryString("DESTINATION_FOLDER_MENU_BUTTON_TEXT")); //$NON-NLS-1$
		containerText = new Text(folderFileGroup, SWT.BORDER | SWT.SINGLE);
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		// loop the projects looking for the first open one
		IProject[] projects = ResourcesPlugin.getWorkspace().getRoot()
				.getProjects();

		// The default container is the first open project in workspace order; with no open project
		// the field stays empty and dialogChanged reports that a container must be given.
		for (int i = 0; i < projects.length; i++) {
			if (projects[i].isOpen()) {
				containerText.setText(projects[i].getName());
				break;
			}
		}

		containerText.setLayoutData(gd);
		// Every change to the container text, including the setText calls made by initialize and
		// handleBrowse, checks the whole page again through dialogChanged.
		containerText.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				dialogChanged();
			}
		});

		// Browse File button
		Button button = new Button(folderFileGroup, SWT.PUSH);
		button.setText(resourceLoader.queryString("BROWSE_MENU_BUTTON_TEXT")); //$NON-NLS-1$
		button.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				handleBrowse();
			}
		});

		// Label
		label = new Label(folderFileGroup, SWT.NONE);
		label.setText(resourceLoader.queryString("FILE_NAME_MENU_BUTTON_TEXT")); //$NON-NLS-1$
		fileText = new Text(folderFileGroup, SWT.BORDER | SWT.SINGLE);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 2;
		fileText.setLayoutData(gd);
		fileText.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				dialogChanged();
			}
		});

		// database type
		label = new Label(folderFileGroup, SWT.NULL);
		label.setText(resourceLoader.queryString("DATABASE_MENU_BUTTON_TEXT")); //$NON-NLS-1$
		// READ_ONLY lets the user pick only listed items, so the combo text is always a display
		// string that setData has mapped to a registry key, or empty when nothing is selected.
		dbTypeCombo = new Combo(folderFileGroup, SWT.READ_ONLY);
		gd = new GridData();
		dbTypeCombo.setLayoutData(gd);
		// The span is set after setLayoutData but still applies, because the combo keeps a
		// reference to this same GridData object.
		gd.horizontalSpan = 2;
		// A product change refills the version combo with that product's versions and chooses one
		// of them.
		dbTypeCombo.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				onDatabaseTypeChanged();
			}
		});

		// database Version
		label = new Label(folderFileGroup, SWT.NULL);
		label.setText(resourceLoader.queryString("VERSION_MENU_BUTTON_TEXT")); //$NON-NLS-1$
		dbVersionCombo = new Combo(folderFileGroup, SWT.READ_ONLY);
		gd = new GridData();
		gd.horizontalSpan = 2;
		dbVersionCombo.setLayoutData(gd);
		dbVersionCombo.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				dialogChanged();
			}
		});

		// Create From Template
		Group templateGroup = new Group(topLevel, SWT.NONE);
		GridLayout templateGroupLayout = new GridLayout();
		templateGroupLayout.numColumns = 1;
		templateGroupLayout.verticalSpacing = 10;
		templateGroupLayout.marginWidth = 5;
		templateGroupLayout.marginHeight = 5;
		templateGroup.setLayout(templateGroupLayout);
		templateGroup.setLayoutData(new GridData(GridData.FILL_BOTH));

		// Template Group - Create from Template button, checkbox
		Composite createFromTemplateGroup = new Composite(templateGroup,
				SWT.NONE);
		GridLayout createTemplateGroupLayout = new GridLayout();
		createTemplateGroupLayout.numColumns = 2;
		createTemplateGroupLayout.marginWidth = 0;
		createTemplateGroupLayout.marginHeight = 0;
		createFromTemplateGroup.setLayout(createTemplateGroupLayout);
		createFromTemplateGroup.setLayoutData(new GridData(
				GridData.FILL_HORIZONTAL));
		// The check box switches between choosing product and version directly and choosing a
		// template; createFromTemplateButtonChanged enables one set of controls and disables the
		// other.
		createFromTemplateButton = new Button(createFromTemplateGroup,
				SWT.CHECK);
		createFromTemplateButton.setText(ResourceLoader.getResourceLoader()
				.queryString("CREATE_TEMPLATE_MENU_BUTTON_TEXT")); //$NON-NLS-1$
		gd = new GridData();
		gd.horizontalAlignment = GridData.FILL;
		createFromTemplateButton.setLayoutData(gd);
		createFromTemplateButton.addSelectionListener((new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				createFromTemplateButtonChanged();
			}
		}));

		// Template group - FileTypes Label, Instances label
		Composite fileTypesAndTemplatesGroup = new Composite(templateGroup,
				SWT.NONE);
		GridLayout fileTypesAndTemplatesGroupLayout = new GridLayout();
		fileTypesAndTemplatesGroupLayout.numColumns = 2;
		fileTypesAndTemplatesGroupLayout.marginWidth = 0;
		fileTypesAndTemplatesGroupLayout.marginHeight = 0;
		fileTypesAndTemplatesGroup.setLayout(fileTypesAndTemplatesGroupLayout);
		fileTypesAndTemplatesGroup.setLayoutData(new GridData(
				GridData.FILL_BOTH));
		Label types = new Label(fileTypesAndTemplatesGroup, SWT.NONE);
		types.setText(ResourceLoader.getResourceLoader().queryString(
				"FILE_TYPES_TEXT"));//$NON-NLS-1$
		types.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING));
		Label instances = new Label(fileTypesAndTemplatesGroup, SWT.NONE);
		instances.setText(ResourceLoader.getResourceLoader().queryString(
				"TEMPLATES_TEXT")); //$NON-NLS-1$
		instances.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING));

		// File types
		fileTypesTree = new Tree(fileTypesAndTemplatesGroup, SWT.BORDER
				| SWT.V_SCROLL);
		// Only the first selected tree item is used; its FileType data holds the templates that
		// fill the table.
		fileTypesTree.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent event) {
				TreeItem[] treeItems = fileTypesTree.getSelection();
				if (treeItems.length > 0) {
					updateTemplates(treeItems[0], templateControl);
				}
			}
		});
		fileTypesTree.setLayoutData(new GridData(GridData.FILL_BOTH));

		// Templates
		templateControl = new Table(fileTypesAndTemplatesGroup, SWT.BORDER
				| SWT.V_SCROLL);
		// A template selection refreshes the description, which in turn proposes a file name and
		// asks the wizard to refresh its root database from the template.
		templateControl.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent event) {
				updateDescription();
			}
		});
		// SWT images are operating system resources that are not freed with the table, so the
		// icons created by updateTemplates are disposed here when the table goes away.
		templateControl.addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent event) {
				disposeItemImages(templateControl.getItems());
			}
		});
		templateControl.setLayoutData(new GridData(GridData.FILL_BOTH));

		// Template Group - description label
		Composite descriptionGroup = new Composite(templateGroup, SWT.NONE);
		GridLayout descriptionGroupLayout = new GridLayout();
		descriptionGroupLayout.numColumns = 1;
		descriptionGroupLayout.marginWidth = 0;
		descriptionGroupLayout.marginHeight = 0;
		descriptionGroup.setLayout(descriptionGroupLayout);
		descriptionGroup.setLayoutData(new GridData(
				GridData.FILL_HORIZONTAL));
		Label descriptionLabel = new Label(descriptionGroup, SWT.NONE);
		descriptionLabel.setText(ResourceLoader.getResourceLoader()
				.queryString("DESCRIPTION_FOLDER_TEXT")); //$NON-NLS-1$
		descriptionControl = new Text(descriptionGroup, SWT.READ_ONLY
				| SWT.BORDER | SWT.MULTI | SWT.WRAP | SWT.V_SCROLL);
		GridData gridData = new GridData(GridData.FILL_HORIZONTAL);
		// Sets the description box to five text lines high; it scrolls vertically for longer text.
		gridData.heightHint = descriptionControl.getLineHeight() * 5;
		descriptionControl.setLayoutData(gridData);

		// Template Group - templates folder label, textfield, select from
		// Browse button
		Composite templateFolderGroup = new Composite(templateGroup, SWT.NONE);
		GridLayout templateFolderGroupLayout = new GridLayout();
		templateFolderGroupLayout.numColumns = 3;
		templateFolderGroupLayout.marginWidth = 0;
		templateFolderGroupLayout.marginHeight = 0;
		templateFolderGroup.setLayout(templateFolderGroupLayout);
		templateFolderGroup.setLayoutData(new GridData(
				GridData.FILL_HORIZONTAL));
		// Label
		label = new Label(templateFolderGroup, SWT.NONE);
		label.setText(resourceLoader
				.queryString("TEMPLATE_FOLDER_MENU_BUTTON_TEXT")); //$NON-NLS-1$
		templateContainerText = new Text(templateFolderGroup, SWT.BORDER
				| SWT.SINGLE);
		GridData tgd = new GridData(GridData.FILL_HORIZONTAL);
		templateContainerText.setLayoutData(tgd);
		// Any change to the folder path, including the setText in initialize, parses the folder
		// again and rebuilds the tree, the table and the description.
		templateContainerText.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				dialogTemplateChanged();
			}
		});

		// Browse templates folder button
		Button templateFolderButton = new Button(templateFolderGroup, SWT.PUSH);
		templateFolderButton.setText(resourceLoader
				.queryString("BROWSE_MENU_BUTTON_TEXT")); //$NON-NLS-1$
		templateFolderButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				handleTemplateBrowse();
			}
		});

		setControl(topLevel);

		// initialize the dbTypeCombo
		DataToolsPlugin dmPlugin = DataToolsPlugin.getDefault();
		DatabaseDefinitionRegistry dbDefReg = dmPlugin
				.getDatabaseDefinitionRegistry();

		// get all connectible products
		Iterator it = dbDefReg.getConnectibleProducts();

		// Each product is shown by the display string of the definition for its first listed
		// version; the display string is only shown, while the registry product key is kept as
		// data.
		while (it.hasNext()) {
			// go through all connectible products
			String dbString = (String) it.next();

			Iterator itver = dbDefReg.getVersions(dbString);

			// get one available version
			String aVersion = itver.next().toString();

			// get the product definition using a valid version
			String dbDisplayString = dbDefReg.getDefinition(dbString, aVersion)
					.getProductDisplayString();

			// Because display strings are the setData keys, two products with the same display
			// string would share one key, and the later mapping would replace the earlier one.
			dbTypeCombo.add(dbDisplayString);

			// IMPORTANT: Use the consistent string previously in dbDefReg
			dbTypeCombo.setData(dbDisplayString, dbString);
		}

		// At this point no product is selected yet, so unless a container or file name check fails
		// first, the page stops at the database type message; the call at the end computes the
		// message again.
		dialogChanged(); // update message bar

		// get previous product/version and set the defaults
		String preferredDBType = TransformUIPlugin.getDefault()
				.getDialogSettings().get(DATABASE_TYPE);

		// select the db type
		if (preferredDBType == null || !selectDBType(preferredDBType)) {
			// if preferred DB type is not available, use DB2 UDB
			selectDBType(DEFAULT_PRODUCT);
		}

		// fill and select the db versions for the selected db type
		onDatabaseTypeChanged();

		// initialize can change the container, the file name and page completion (updateTemplates
		// sets completion itself), so dialogChanged runs last to compute the final message and
		// state from the filled fields.
		initialize();
		dialogChanged(); // update message bar
	}

	/**
	 * Compares with each item's registry key, not its display text, and selects the first match;
	 * with no match the current selection stays and false is returned.
	 */
	protected boolean selectDBType(String dbType) {
		for (int i = 0; i < dbTypeCombo.getItemCount(); ++i) {
			String dbDisplayString = dbTypeCombo.getItem(i);
			String dbString = (String) dbTypeCombo.getData(dbDisplayString);

			if (dbType.equals(dbString)) {
				dbTypeCombo.select(i);
				return true;
			}
		}

		return false;
	}

	/**
	 * Restores the saved settings and fills in the initial container and
	 * file name.
	 */

	private void initialize() {

		// Initialize "Create From Template" checkbox setting
		final String createFromTemplateSetting = TransformUIPlugin.getDefault()
				.getDialogSettings().get(CREATE_FROM_TEMPLATE);
		// Boolean.valueOf treats only "true", in any letter case, as checked, so a missing, empty
		// or other value leaves the box unchecked.
		if (createFromTemplateSetting != null
				&& createFromTemplateSetting.length() > 0) {
			createFromTemplateButton.setSelection(Boolean
					.valueOf(createFromTemplateSetting)
					.booleanValue());
		} else
			createFromTemplateButton.setSelection(false);

		// enable/disable filetypes tree, descriptions, and control
		createFromTemplateButtonChanged();

		// Runs before the container and file name are filled, so opening editors does not depend
		// on those fields.
		openEditors();

		// Initialize "Template Container" position
		final String templateContainerValue = TransformUIPlugin.getDefault()
				.getDialogSettings().get(TEMPLATE_CONTAINER);
		// A saved folder is reused only if it exists and File.list() returns non-null, that is, it
		// is a readable directory; otherwise the physical template location from LogicalUIPlugin
		// is used, and either setText fires dialogTemplateChanged.
		if (templateContainerValue != null
				&& templateContainerValue.length() > 0) {
			final File templateFolder = new File(templateContainerValue);
			if (templateFolder.exists() && templateFolder.list() != null) {
				templateContainerText.setText(templateContainerValue);
			} else
				templateContainerText.setText(LogicalUIPlugin
						.getPhysicalTemplateInstallLocation().toOSString());
		} else
			templateContainerText.setText(LogicalUIPlugin
					.getPhysicalTemplateInstallLocation().toOSString());

		// Cleared before the template and file name work below, so updateFilename goes on
		// proposing names.
		isFilenameRedefined = false;
		// The container from the first selected object replaces the first open project chosen in
		// createControl.
		initialPopulateContainerNameField();

		// truncate and remove .dbm extention from filename
		String newFilename = makeFilename(getBaseFileName());
		// Keeps the text after the last '/', for example "orders1.dbm".
		newFilename = newFilename.substring(newFilename.lastIndexOf('/') + 1);
		// Cuts at the last '.' only when it is not the first character, so "orders1.dbm" becomes
		// "orders1" but a name that starts with a dot is kept whole.
		if (newFilename.lastIndexOf('.') > 0) {
			newFilename = newFilename.substring(0, newFilename
					.lastIndexOf('.'));
		}

		// what is being displayed
		fileText.setText(newFilename);
	}

	// make sure the originating editors are opened
	private void openEditors() {
		// Each selected object is resolved to a workspace file either directly, through
		// IAdaptable, or through its EMF resource. If the registry's first editor for that file
		// name differs from the IDE default, the file opens in that first editor; otherwise it
		// goes to the DataTools editor service. Objects that resolve to no file, or whose default
		// editor has no id, are skipped.
		for (Object object : selectedObjects) {
			IResource selectedResource = null;
			if (object instanceof IResource)
				selectedResource = (IResource) object;
			else if (object instanceof IAdaptable)
				selectedResource = (IResource) ((IAdaptable) object)
				.getAdapter(IResource.class);
			else if (object instanceof EObject)
				selectedResource = EMFUtilities.getIFile(((EObject) object)
						.eResource());
			if (selectedResource != null
					&& selectedResource.getType() == IResource.FILE) {
				IEditorDescriptor editorDescriptor = IDE
				.getDefaultEditor((IFile) selectedResource);
				IEditorRegistry editorRegistry = PlatformUI.getWorkbench()
				.getEditorRegistry();
				IEditorDescriptor[] editors = editorRegistry
				.getEditors(selectedResource.getName());
				IEditorDescriptor defaultEditorDescriptor = null;
				// The first descriptor the registry returns for the file name is treated as the
				// preferred editor.
				if (editors != null && editors.length > 0)
					defaultEditorDescriptor = editors[0];
				if (editorDescriptor != null
						&& editorDescriptor.getId() != null) {
					if (defaultEditorDescriptor != null
							&& defaultEditorDescriptor.getId() != null
							&& !editorDescriptor.getId().equals(
									defaultEditorDescriptor.getId())) {
						try {
							// MATCH_INPUT | MATCH_ID reuses an editor already open on the same
							// file with the same id; with no active page nothing is opened on this
							// branch.
							if (EclipseUtilities.getActivePage() != null)
								EclipseUtilities
								.getActivePage()
								.openEditor(
										new FileEditorInput(
												(IFile) selectedResource),
												defaultEditorDescriptor
												.getId(), false,
												IWorkbenchPage.MATCH_INPUT
												| IWorkbenchPage.MATCH_ID);
						} catch (PartInitException e) {
							// A failure to open one editor is printed and the loop goes on with
							// the next object.
							e.printStackTrace();
						}
					} else
						IDataToolsUIServiceManager.INSTANCE.getEditorService()
						.openFile((IFile) selectedResource);
				}
			}
		}
	}

	/**
	 * Recursively adds one tree item for fileTypes, at the top level when parent is null and
	 * otherwise under parent, then one item for each nested FileType. Each item keeps its FileType
	 * as data for updateTemplates, and the method returns the item made for the argument, which is
	 * the root when called from dialogTemplateChanged.
	 */
	private TreeItem populateTree(final FileType fileTypes,
			TreeItem parent) {
		TreeItem ti;
		if (parent == null) {
			ti = new TreeItem(fileTypesTree, SWT.NONE);
		} else {
			ti = new TreeItem(parent, SWT.NONE);
		}
		// Shows only the part after the last File.separator; with '/' as separator "a/b/Physical"
		// shows "Physical", and a name without a separator is shown whole because lastIndexOf
		// returns -1.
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

	/*
	 * expand all tree items and their children
	 */
	private void expandTreeItems(Tree aTree) {

		// Expands every top-level item and, through expandItem, all of its descendants.
		TreeItem[] items = aTree.getItems();
		for (int i = 0; i < items.length; i++) {
			expandItem(items[i]);
		}
	}

	/**
	 * Depth first: expands the item and then each child in turn, so the whole subtree is open.
	 */
	private void expandItem(TreeItem item) {
		item.setExpanded(true);
		TreeItem[] items = item.getItems();
		for (int i = 0; i < items.length; i++) {
			expandItem(items[i]);
		}
	}

	/**
	 * Fills the container field from the first selected object.
	 */

	protected void initialPopulateContainerNameField() {
		// Only the first selected object counts. A file gives its parent folder, and a folder or
		// project gives itself, shown without the leading '/': "/proj/models" becomes
		// "proj/models". An object that is neither an IResource nor adapts to one, but is an
		// SQLObject, gives the name of its EMF resource's project.
		if (selectedObjects.length > 0) {
			Object object = selectedObjects[0];
			IResource selectedResource = null;
			IResource inputElement = null;
			if (object instanceof IResource)
				inputElement = (IResource) object;
			else if (object instanceof IAdaptable)
				inputElement = (IResource) ((IAdaptable) object)
				.getAdapter(IResource.class);
			if (inputElement != null) {
				if (inputElement.getType() == IResource.FILE)
					selectedResource = inputElement.getParent();
				else
					selectedResource = inputElement;
				// An inaccessible resource, such as one in a closed project, leaves the container
				// field unchanged.
				if (selectedResource.isAccessible())
					((Text) containerText).setText(selectedResource
							.getFullPath().toString().substring(1,
									selectedResource.getFullPath()
									.toString().length()));
			} else if (object instanceof SQLObject) {
				Resource resource = ((SQLObject) object).eResource();
				if (resource != null) {
					IProject project = EMFUtilities.getIFile(resource)
					.getProject();
					if (project != null)
						containerText.setText(project.getName());
				}
			}
		}
	}

	/**
	 * Returns the name of the first selected file without its extension, for example "orders.ldm"
	 * becomes "orders": lastIndexOf("ldm") is 7, minus 1 is 6, and substring(0, 6) is "orders". It
	 * is computed again on every call, including each candidate tried by makeAndAppendFilename.
	 */
	private String getBaseFileName() {
		String baseFileName = "";
		if (selectedObjects.length > 0) {
			Object object = selectedObjects[0];
			IResource selectedResource = null;
			if (object instanceof IResource)
				selectedResource = (IResource) object;
			else if (object instanceof IAdaptable)
				selectedResource = (IResource) ((IAdaptable) object)
				.getAdapter(IResource.class);
			else if (object instanceof EObject)
				selectedResource = EMFUtilities.getIFile(((EObject) object)
						.eResource());
			if (selectedResource != null
					&& selectedResource.getType() == IResource.FILE) {
				baseFileName = selectedResource.getName();
				baseFileName = baseFileName.substring(0, baseFileName
						.lastIndexOf(selectedResource.getFileExtension()) - 1);
			}
		}
		// A name that ends empty, for example ".ldm", where the cut is at 0, falls back to the
		// DATABASE_MODEL_TEXT resource string, as does a selection with no file.
		if (baseFileName == null || baseFileName.length() <= 0)
			baseFileName = resourceLoader
			.queryString("DATABASE_MODEL_TEXT"); //$NON-NLS-1$
		return baseFileName;
	}

	/**
	 * Tries suffixes 0 (none), 1, 2 and so on until a candidate exists neither in the workspace
	 * nor on disk. Candidates are built from getBaseFileName and the container field, not from
	 * originalFilename, which is returned only when makeAndAppendFilename gives null.
	 */
	private String makeFilename(String originalFilename) {
		IFile newFile;
		int i = 0;

		while (true) {
			newFile = makeAndAppendFilename(i);
			if (newFile == null)
				return originalFilename;

			if (!fileExists(newFile))
				return newFile.toString();

			i += 1;
		}
	}

	/**
	 * Example with container " proj " and base "orders": i=0 gives "/proj/orders.dbm" and i=2
	 * gives "/proj/orders2.dbm"; the container is trimmed and may hold folders, as in
	 * "/proj/models/orders.dbm".
	 */
	private IFile makeAndAppendFilename(int i) {

		IWorkspace workspace = ResourcesPlugin.getWorkspace();

		Integer integer;
		String number;

		integer = new Integer(i);
		if (i != 0)
			number = new String(integer.toString());
		else
			number = new String("");

		IPath newPath = new Path("" + '/' + containerText.getText().trim()
				+ '/' + getBaseFileName() + number + FILE_EXTENSION);

		return workspace.getRoot().getFile(newPath);
	}

	/**
	 * A file counts as existing if the workspace knows it or a file is present on disk at its
	 * location, so a file written outside the workspace and not yet refreshed still blocks the
	 * name.
	 */
	private boolean fileExists(IFile file) {
		boolean result = false;

		if (file.exists()) {
			result = true;
		} else {
			IPath path = file.getLocation();
			// getLocation returns null when the location cannot be determined, for example when
			// the project does not exist; then only the workspace check counts.
			if (path != null) {
				String osPath = path.toOSString();
				File osFile = new File(osPath);

				result = osFile.exists();
			}
		}

		return result;
	}

	/**
	 * Uses the resource chooser dialog to choose the new value for the
	 * container field.
	 */

	private void handleBrowse() {

		// The chooser lists only open projects with the DatabaseDesignNature and shows ".dbm"
		// files; the fields change only when a project is chosen.
		ResourceChooserDialog dialog = new ResourceChooserDialog(getShell(),
				ResourcesPlugin.getWorkspace().getRoot(), false, resourceLoader
				.queryString("SELECT_NEW_FILE_CONTAINER_MESG_TEXT"), //$NON-NLS-1$
				false);

		dialog.setFileFilter(new String[] { "dbm" }); //$NON-NLS-1$
		dialog.showClosedProjects(false);
		dialog
		.setProjectNatureFilter(new String[] { "com.ibm.datatools.core.ui.DatabaseDesignNature" }); //$NON-NLS-1$

		if (dialog.open() == Window.OK) {
			Object[] result = dialog.getResult();
			// The chooser's result holds a structured selection whose first element is the chosen
			// resource.
			IStructuredSelection selection = (IStructuredSelection) result[0];
			Object selectedObject = selection.getFirstElement();
			if (selectedObject instanceof IProject) {
				String newFilename = makeFilename(getBaseFileName());
				newFilename = newFilename.substring(newFilename
						.lastIndexOf('/') + 1);
				if (newFilename.lastIndexOf('.') > 0) {
					newFilename = newFilename.substring(0, newFilename
							.lastIndexOf('.'));
				}

				// A proposed name is put in only when the file name field is empty, so a name the
				// user typed is kept.
				if (fileText.getText() == null
						|| fileText.getText().length() <= 0)
					fileText.setText(newFilename);
				containerText.setText(((IResource) selection.getFirstElement())
						.getFullPath().toOSString());
			}
		}

	}

	/**
	 * Uses the standard directory selection dialog to choose the new value for
	 * the directory field.
	 */

	private void handleTemplateBrowse() {

		// open() returns null on cancel; a non-empty path replaces the folder text and so triggers
		// dialogTemplateChanged.
		DirectoryDialog dialog = new DirectoryDialog(this.getShell(), SWT.SINGLE);

		String path = dialog.open();
		if (path != null && path.length() > 0) {
			templateContainerText.setText(path);
		}
	}

	public IWizardPage getNextPage() {
		// Page order is decided by the wizard, not by this page.
		return this.getWizard().getNextPage(this);
	}

	public IWizardPage getPreviousPage() {
		return this.getWizard().getPreviousPage(this);
	}

	private void createFromTemplateButtonChanged() {
		// When checked, the product and version combos are disabled and the template controls
		// enabled, and the wizard is asked to update its root database; unchecking does not call
		// the wizard.
		if (createFromTemplateButton.getSelection()) {
			dbTypeCombo.setEnabled(false);
			dbVersionCombo.setEnabled(false);
			fileTypesTree.setEnabled(true);
			templateContainerText.setEnabled(true);
			templateControl.setEnabled(true);
			descriptionControl.setEnabled(true);
			((TransformToPhysicalModelWizard) getWizard())
			.updateRootDatabaseFromTemplate();
		} else {
			dbTypeCombo.setEnabled(true);
			dbVersionCombo.setEnabled(true);
			fileTypesTree.setEnabled(false);
			templateContainerText.setEnabled(false);
			templateControl.setEnabled(false);
			descriptionControl.setEnabled(false);
		}
	}

	/**
	 * Checks in this order and stops at the first failure: a container is given, it exists, a file
	 * name is given, the name is a valid workspace file name without '#' or '?', the name is not
	 * blank, the .dbm file does not exist, and a product and a version are selected. Only the
	 * first failure is shown; if all pass, the message is cleared and the page is complete.
	 */
	private void dialogChanged() {
		String container = getContainerName();
		String fileName = getFileName();

		// Tests the untrimmed text, so "  " passes here and is caught below, where the trimmed
		// path "/" has zero segments.
		if (container.length() == 0) {
			updateError(resourceLoader
					.queryString("FILE_CONTAINER_SPECIFY_MESG_TEXT")); //$NON-NLS-1$
			return;
		}

		// make sure the container exists
		IPath containerPath;
		containerPath = new Path("" + '/' + containerText.getText().trim());

		if (containerPath.segmentCount() == 0) {
			updateError(resourceLoader
					.queryString("FILE_CONTAINER_NOT_EXISTS_MESG_TEXT")); //$NON-NLS-1$
			return;
		} else if (containerPath.segmentCount() == 1) {
			if (!ResourcesPlugin.getWorkspace().getRoot().exists(containerPath)
					|| !ResourcesPlugin.getWorkspace().getRoot().getProject(
							containerText.getText().trim()).exists()) {
				updateError(resourceLoader
						.queryString("FILE_CONTAINER_NOT_EXISTS_MESG_TEXT")); //$NON-NLS-1$
				return;
			}
		} else {
			if (!ResourcesPlugin.getWorkspace().getRoot().exists(containerPath)
					|| !ResourcesPlugin.getWorkspace().getRoot().getFolder(
							containerPath).exists()) {
				updateError(resourceLoader
						.queryString("FILE_CONTAINER_NOT_EXISTS_MESG_TEXT")); //$NON-NLS-1$
				return;
			}
		}

		if (fileName.length() == 0) {
			updateError(resourceLoader
					.queryString("FILE_NAME_SPECIFY_MESG_TEXT")); //$NON-NLS-1$
			return;
		}
		IStatus status = ResourcesPlugin.getWorkspace().validateName(fileName,
				IResource.FILE);
		if (!status.isOK()) {
			updateError(status.getMessage());
			return;
		}

		if (fileName.indexOf("#") != -1) //$NON-NLS-1$
		{
			updateError(NLS.bind(Messages.resources_invalidCharInName, "#",
					fileName)); //$NON-NLS-1$
			return;
		}

		if (fileName.indexOf("?") != -1) //$NON-NLS-1$
		{
			updateError(NLS.bind(Messages.resources_invalidCharInName, "?",
					fileName)); //$NON-NLS-1$
			return;
		}

		// Catches a name made only of spaces if it got this far; it sets the message directly, so
		// unlike updateError it does not change page completion.
		if (this.getFileName().trim().length() == 0) {
			this.setErrorMessage(NLS.bind(Messages.resources_invalidName,
					fileName));
			return;
		}

		// check if the filename exists
		IPath newPath = new Path("" + '/' + containerText.getText().trim()
				+ '/' + getFileNameWithExtension());

		IFile file = ResourcesPlugin.getWorkspace().getRoot().getFile(newPath);

		if (fileExists(file)) {
			updateError(resourceLoader
					.queryString("FILE_ALREADY_EXISTS_MESG_TEXT")); //$NON-NLS-1$
			return;
		}

		// Both values are registry keys read from combo data; an empty string means nothing is
		// selected.
		String dataBaseType = getDatabaseType();
		String databaseVersion = getDatabaseVersion();

		if (dataBaseType.length() == 0) {
			updateError(resourceLoader
					.queryString("DATABASE_TYPE_SPECIFY_MESG_TEXT")); //$NON-NLS-1$
			return;
		}

		if (databaseVersion.length() == 0) {
			updateError(resourceLoader
					.queryString("DATABASE_VERSION_SPECIFY_MESG_TEXT")); //$NON-NLS-1$
			return;
		}

		updateError(null);
	}

	private void dialogTemplateChanged() {
		// The parser is built with the TEMPLATE_NEW_PHYSICAL_MODEL_FILENAME_TEXT resource string
		// and limited to physical model templates before it reads the folder.
		TypesAndTemplatesParser t = new TypesAndTemplatesParser(
				ResourceLoader.getResourceLoader().queryString(
				"TEMPLATE_NEW_PHYSICAL_MODEL_FILENAME_TEXT")); //$NON-NLS-1$
		t.getFileTypes().setAllowedFileType(Template.PHYSICAL_MODEL);
		try {
			// A parse failure is swallowed, so a bad or missing folder still rebuilds the tree
			// from whatever t.getFileTypes() holds.
			t.parse(templateContainerText.getText());
		} catch (Exception e) {
			// parse errors are ignored
		}

		// remove all filetypes (and their templates)
		fileTypesTree.removeAll();

		// add and expand the new filetypes (and their templates)
		TreeItem rootItem = populateTree(t.getFileTypes(), null);
		// Selects the root so that updateTemplates, which reads the tree selection before loading
		// icons, sees a selected item.
		TreeItem[] selectedTreeItems = { rootItem };
		fileTypesTree.setSelection(selectedTreeItems);

		expandTreeItems(fileTypesTree);
		updateTemplates(rootItem, templateControl);

		((TransformToPhysicalModelWizard) getWizard())
		.updateRootDatabaseFromTemplate();
	}

	private void updateError(String message) {
		// null clears the message and marks the page complete; any text shows the error and marks
		// it incomplete.
		setErrorMessage(message);
		setPageComplete(message == null);
	}

	public String getContainerName() {
		return containerText.getText();
	}

	public String getFileName() {
		return fileText.getText();
	}

	public String getFileNameWithExtension() {
		// Always appends ".dbm" to the raw text: "orders" becomes "orders.dbm", and "orders.dbm"
		// becomes "orders.dbm.dbm".
		return new StringBuilder(String.valueOf(fileText.getText()))
		.append(FILE_EXTENSION).toString();
	}

	/**
	 * Returns the registry product key kept as the selected item's data, "" when nothing is
	 * selected, and null only before createControl has created the combo.
	 */
	public String getDatabaseType() {
		String type = null;
		if (dbTypeCombo != null) {
			type = (String) dbTypeCombo.getData(dbTypeCombo.getText());
			if (type == null)
				type = "";//$NON-NLS-1$
		}
		return type;
	}

	public String getDatabaseVersion() {
		String version = null;
		if (dbVersionCombo != null) {
			version = (String) dbVersionCombo.getData(dbVersionCombo.getText());
			if (version == null)
				version = "";//$NON-NLS-1$
		}
		return version;
	}

	/**
	 * Returns the Template kept as data on the first selected row, or null when no row is selected
	 * or the table does not exist yet.
	 */
	public Template getSelectedTemplate() {
		if (templateControl != null) {
			TableItem[] tableItems = templateControl.getSelection();
			if (tableItems != null && tableItems.length > 0) {
				TableItem item = (TableItem) templateControl.getSelection()[0];
				Object obj = item.getData();
				return (Template) obj;
			}
		}
		return null;
	}

	public boolean isCreateFromTemplateSelected() {
		return createFromTemplateButton.getSelection();
	}

	public String getTemplateContainerName() {
		return templateContainerText.getText();
	}

	private void onDatabaseTypeChanged() {
		// With no product selected, this sets the error and returns, leaving the previous version
		// list in the combo.
		final String dataBaseType = getDatabaseType();

		if (dataBaseType.length() == 0) {
			updateError(resourceLoader
					.queryString("DATABASE_TYPE_SPECIFY_MESG_TEXT")); //$NON-NLS-1$
			return;
		}

		DatabaseDefinitionRegistry dbDefReg = DataToolsPlugin.getDefault()
		.getDatabaseDefinitionRegistry();

		Iterator versions = dbDefReg.getConnectibleVersions(dataBaseType);

		dbVersionCombo.removeAll();

		// update dbVersionCombo
		String versionName = null;
		// The combo shows each version's display string and keeps the registry version key as data
		// for getDatabaseVersion and selectVersionType.
		while (versions.hasNext()) {
			versionName = (String) versions.next();

			// Both Informix 10 and Sybase 15 exist in
			// DatabaseDefinitionRegistry; skip them
			if (dataBaseType.equals("Informix") && versionName.equals("10")) //$NON-NLS-1$ //$NON-NLS-2$
				continue;
			if (dataBaseType.equals("Sybase") && versionName.equals("15")) //$NON-NLS-1$ //$NON-NLS-2$
				continue;

			String versionDisplayName = dbDefReg.getDefinition(dataBaseType,
					versionName).getVersionDisplayString();
			dbVersionCombo.add(versionDisplayName);

			// IMPORTANT: Use the consistent string previously in dbDefReg
			dbVersionCombo.setData(versionDisplayName, versionName);
		}

		// get previous default version and set it
		String dbVersion = TransformUIPlugin.getDefault().getDialogSettings()
		.get(DATABASE_VERSION);

		// select the db version
		if (dbVersion == null || !selectVersionType(dbVersion)) {
			// if preferred version is not available, use "V8.2"
			selectVersionType(DEFAULT_VERSION);
		}

		// select the first entry if no specific version is selected
		if (dbVersionCombo.getSelectionIndex() < 0
				&& dbVersionCombo.getItemCount() > 0) {
			dbVersionCombo.select(0);
		}

		// update layout because two combos have different length
		dbVersionCombo.getParent().layout();
	}

	// populate the template table for the given tree item
	private void updateTemplates(TreeItem item, Table templateTable) {
		// Images are collected before removeAll, because the rows are gone afterwards, and then
		// disposed, so that replacing the rows does not leak icons.
		TableItem[] oldItems = templateTable.getItems();
		Image[] oldImages = new Image[oldItems.length];
		for (int i = 0; i < oldItems.length; i++)
			oldImages[i] = oldItems[i].getImage();
		templateTable.removeAll();
		for (int i = 0; i < oldImages.length; i++)
			if (oldImages[i] != null && !oldImages[i].isDisposed())
				oldImages[i].dispose();

		int templateSelectionIndex = 0;
		// A temporary row with a blank 16x16 image is added first, so the table's image size is
		// set before any template icons are added; the row and its image are removed and disposed
		// after the loop.
		TableItem firstRow = new TableItem(templateTable, SWT.NONE);
		Image image = new Image(fileTypesTree.getDisplay(), IMAGE_MAX_WIDTH,
				IMAGE_MAX_HEIGHT);
		firstRow.setImage(image);
		if (item.getData() != null) {
			FileType fileTypes = (FileType) item.getData();
			Vector templates = fileTypes.getTemplates();
			if (templates != null && templates.size() > 0) {
				for (int i = 0; i < templates.size(); i++) {
					TableItem newItem = new TableItem(templateTable, SWT.NONE);
					Template selectedTemplate = (Template) templates
					.elementAt(i);
					if (isBlankModelTemplate(selectedTemplate))
						templateSelectionIndex = i;
					newItem.setText(selectedTemplate.getTemplateName());
					newItem.setData(selectedTemplate);
					TreeItem[] selectedItems = fileTypesTree.getSelection();
					if (selectedItems.length > 0) {
						FileType selectedFileType = (FileType) selectedItems[0]
						                                                     .getData();
						if (selectedFileType != null)
							try {
								Display device = templateTable.getDisplay();
								Image icon = new Image(device,
										selectedTemplate.getIconFilename());
								newItem.setImage(icon);
							} catch (Exception e) {
								// template is shown without an icon
							}
					}
				}
			}
		}
		// Removing the temporary row at index 0 moves template i to index i, which is why
		// templateSelectionIndex uses the template's position directly.
		templateTable.remove(0);
		image.dispose();
		// With no templates the table is empty, so this selects nothing, updateDescription shows
		// the not-found text and validatePage returns false.
		templateTable.setSelection(templateSelectionIndex);
		updateDescription();
		// The page is complete when at least one template row exists and the file and container
		// fields hold no error.
		setPageComplete(getErrorMessage() == null && validatePage());
	}

	private void disposeItemImages(TableItem[] items) {
		// isDisposed is checked first so that images already freed by updateTemplates are not
		// disposed twice.
		for (int i = 0; i < items.length; i++) {
			Image itemImage = items[i].getImage();
			if (itemImage != null && !itemImage.isDisposed())
				itemImage.dispose();
		}
	}

	public boolean validatePage() {
		// Valid as soon as the template table has at least one row, whichever row is selected.
		if (templateControl.getItemCount() > 0)
			return true;
		return false;
	}

	private boolean isBlankModelTemplate(Template template) {
		return false;
	}

	/**
	 * Shows the first selected template's description, or the not-found text when nothing is
	 * selected, then proposes a file name and tells the wizard, in that order.
	 */
	private void updateDescription() {
		TableItem[] tableItems = templateControl.getSelection();
		if (tableItems.length > 0) {
			Template template = (Template) tableItems[0].getData();
			blankModelTemplate = isBlankModelTemplate(template);
			descriptionControl.setText(template.getDescription());
		} else
			descriptionControl.setText(ResourceLoader.getResourceLoader()
					.queryString("PHYSICAL_TEMPLATE_NOT_FOUND_MESG_TEXT"));//$NON-NLS-1$
		updateFilename();
		((TransformToPhysicalModelWizard) getWizard())
		.updateRootDatabaseFromTemplate();
	}

	/**
	 * Unless the name was marked as redefined, the template name is shown briefly and then
	 * replaced by the unique name from makeFilename, without path and extension. Each setText runs
	 * dialogChanged. With no selected template, the field gets the literal "UNTITLED_FILENAME".
	 */
	private void updateFilename() {
		// set the filename from the selected template, without the .dbm extension
		TableItem[] tableItems = templateControl.getSelection();
		if (tableItems.length > 0) {
			Template template = (Template) tableItems[0].getData();
			if (isFilenameRedefined)
				return;
			fileText.setText(template.getTemplateName());

			String newFilename = makeFilename(getFileName());

			// truncate and remove .dbm extention from filename
			newFilename = newFilename
			.substring(newFilename.lastIndexOf('/') + 1);
			if (newFilename.lastIndexOf('.') > 0) {
				newFilename = newFilename.substring(0, newFilename
						.lastIndexOf('.'));
			}

			// display filename
			fileText.setText(newFilename);
		} else
			fileText.setText("UNTITLED_FILENAME"); //$NON-NLS-1$
	}

	/**
	 * Selects the first version whose registry key, kept as data, equals versionType; with no
	 * match the selection stays and false is returned.
	 */
	protected boolean selectVersionType(String versionType) {

		for (int i = 0; i < dbVersionCombo.getItemCount(); ++i) {
			String versionDisplayString = dbVersionCombo.getItem(i);

			String versionString = (String) dbVersionCombo
			.getData(versionDisplayString);

			if (versionType.equals(versionString)) {
				dbVersionCombo.select(i);
				return true;
			}

		}

		return false;
	}
}
