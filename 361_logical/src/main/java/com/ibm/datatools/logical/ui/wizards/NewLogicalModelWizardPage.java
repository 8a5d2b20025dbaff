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
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.dialogs.ResourceChooserDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.window.Window;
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
import org.eclipse.ui.navigator.CommonViewer;

/**
 * Wizard page that picks a template, the destination folder and a unique .ldm file name for a new
 * logical data model.
 */
public class NewLogicalModelWizardPage extends WizardPage implements INewLogicalModelWizardPage {
	private static final ResourceLoader coreResourceLoader = ResourceLoader.getResourceLoader();
	// size of the placeholder image in the template table
	public static final int IMAGE_MAX_WIDTH = 16;
	public static final int IMAGE_MAX_HEIGHT = 16;
	public static final int DESCRIPTION_MINIMUM_WIDTH = 100;
	
	/**
	 * With the dot, for file names; LDM_EXTENSION is the bare form used to look up the explorer
	 * viewer.
	 */
	private static final String PROJECT_EXPLORER_EXTENSION = ".ldm"; //$NON-NLS-1$
	private static final String LDM_EXTENSION = "ldm"; //$NON-NLS-1$
	
	private String getExtension() {
        return PROJECT_EXPLORER_EXTENSION;
	}

	private Text containerText;
	private Text fileText;
	private ISelection selection;
	private Tree fileTypesTree;
	protected Table templateControl;
	protected Text descriptionControl;
	private boolean blankModelTemplate;
	private boolean isFilenameRedefined;
	private Text templateContainerText;

	/**
	 * Creates the page for the given workbench selection.
	 * 
	 * @param selection
	 */
	public NewLogicalModelWizardPage(ISelection selection) {
		super("NewModelWizardPage");
		setTitle(com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader.getResourceLoader()
              .queryString("NEW_LOGICAL_DATA_MODEL")); 
		setDescription(com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader.getResourceLoader()
              .queryString("WIZARD_FILE_CREATION_TEXT") + getExtension() + " " + com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader.getResourceLoader()
              .queryString("FILE_EXTENSION_TEXT")); 
		this.selection = selection;
	}

	/**
	 * When the active explorer viewer for .ldm files asks for a default project, one is created
	 * and becomes the selection. The label argument is not used.
	 */
	private void initializeLabel(Label label) {

		// attempt to use an active viewer is a CNF view
		CommonViewer viewer = EclipseShell.getInstance().getActiveExplorerViewer(LDM_EXTENSION);
		if (viewer != null) {
			// we have a viewer, does it have any projects ? if not, we will
			// create one.
			IEMFExplorerAdapter explorerAdapter = IDataToolsUIServiceManager.INSTANCE.getExplorerAdapterService(viewer);
			if (viewer != null && explorerAdapter.shouldCreateDefaultProject()) {
				IProject project = explorerAdapter.createDefaultProject();
				// after a project has been created, the selection point will be
				// set to that project.
				selection = new StructuredSelection(project);
			}
		}

	}

	/**
	 * Populate the dialog.
	 */
	public void createControl(Composite parent) {
		Composite topLevel = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
        layout.numColumns = 1;
		topLevel.setLayout(layout);

    	// Set the context help.
		PlatformUI.getWorkbench().getHelpSystem().setHelp(topLevel, "com.ibm.datatools.logical.ui.infopop.logical_wiz");
		
		// file types and templates area - the split screen
		Composite fileTypesAndTemplates = new Composite(topLevel, SWT.NONE);
        // this group has two areas of the same size - one for the types, the
		// other for the templates.
		layout = new GridLayout(2, true);
		layout.marginWidth = 0;
		layout.marginHeight = 0;
		fileTypesAndTemplates.setLayout(layout);
		fileTypesAndTemplates.setLayoutData(new GridData(GridData.GRAB_HORIZONTAL | GridData.FILL_HORIZONTAL));

		// headings for the splitscreen
		Label types = new Label(fileTypesAndTemplates, SWT.NONE);
		types.setText(com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader.getResourceLoader()
              .queryString("FILE_TYPES_TEXT")); 
		types.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING));
		Label instances = new Label(fileTypesAndTemplates, SWT.NONE);
		instances.setText(com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader.getResourceLoader()
              .queryString("TEMPLATES_TEXT")); 
        instances.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING));

		// tree of file types
		fileTypesTree = new Tree(fileTypesAndTemplates, SWT.BORDER);
		fileTypesTree.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// Only the first selected type drives the template list.
				TreeItem[] treeItems = fileTypesTree.getSelection();
				if (treeItems.length > 0) {
					updateTemplates(treeItems[0], templateControl);
				}
			}
		});
		fileTypesTree.setLayoutData(new GridData(GridData.FILL_BOTH | GridData.GRAB_HORIZONTAL | GridData.GRAB_VERTICAL));

		// table of instances - typically files
		templateControl = new Table(fileTypesAndTemplates, SWT.BORDER);
		templateControl.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				updateDescription();
			}
		});
		templateControl.setLayoutData(new GridData(GridData.FILL_BOTH | GridData.GRAB_HORIZONTAL | GridData.GRAB_VERTICAL));

		Label descriptionLabel = new Label( topLevel, SWT.NONE );
		descriptionLabel.setText( com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader.getResourceLoader()
              .queryString("DESCRIPTION_FOLDER_TEXT") ); 
		descriptionControl = new Text( topLevel, SWT.MULTI|SWT.READ_ONLY|SWT.BORDER|SWT.WRAP|SWT.V_SCROLL );
		GridData gridData = new GridData(GridData.FILL_HORIZONTAL);
		// Five text lines tall.
		gridData.heightHint = descriptionControl.getLineHeight() * 5;
		descriptionControl.setLayoutData( gridData );

		Composite templateFolderGroup = new Composite(topLevel, SWT.NONE);
		GridLayout templateFolderGroupLayout = new GridLayout();
		templateFolderGroupLayout.numColumns = 3;
		templateFolderGroupLayout.marginWidth = 0;
		templateFolderGroupLayout.marginHeight = 0;
		templateFolderGroup.setLayout(templateFolderGroupLayout);
		templateFolderGroup.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		Label Folerlabel = new Label(templateFolderGroup, SWT.NONE);
		Folerlabel.setText( com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader.getResourceLoader()
              .queryString("TEMPLATE_FOLDER_TEXT") ); 
		Folerlabel.setLayoutData(new GridData());
		
		templateContainerText = new Text(templateFolderGroup, SWT.SINGLE | SWT.BORDER);
		GridData tgd = new GridData(GridData.FILL_HORIZONTAL);
		templateContainerText.setLayoutData(tgd);
		templateContainerText.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				// allow the user to specify a different directory
				dialogTemplateChanged();
			}
		});

		Button templateFolderButton = new Button(templateFolderGroup, SWT.PUSH);
		templateFolderButton.setText( com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader.getResourceLoader()
              .queryString("TEMPLATE_BROWSE_TEXT") ); 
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
		label.setText( com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader.getResourceLoader()
              .queryString("DESTINATION_FOLDER_TEXT") ); 
        // Must run before initialize(), which reads the selection that this call may replace with
        // a newly created default project.
        initializeLabel(label);
        
		containerText = new Text(container, SWT.SINGLE | SWT.BORDER);
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		containerText.setLayoutData(gd);
		containerText.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				dialogChanged();
			}
		});
		
		Button button = new Button(container, SWT.PUSH);
		button.setText( com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader.getResourceLoader()
              .queryString("BROWSE_TEXT") ); 
		button.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				handleBrowse();
			}
		});
		
		label = new Label(container, SWT.NULL);
		label.setText( com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader.getResourceLoader()
              .queryString("FILE_NAME_TEXT") ); 

		fileText = new Text(container, SWT.SINGLE | SWT.BORDER);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 2;
		fileText.setLayoutData(gd);
		fileText.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				// allow user to change filename
				dialogChanged();
			}
		});

		// Runs only after every widget exists, because it writes to the container, file name and
		// template folder fields.
		initialize();
		// Sets the initial page-complete state before the control is handed to the wizard.
		dialogChanged();
		setControl(topLevel);
	}

	/**
	 * Fills the page with the file types, templates, destination folder and
	 * default file name.
	 */
	private void initialize() {
		if (selection != null) {
			initialPopulateContainerNameField();
		}
		// parse a list of types of files that can be added to the container
		// and their default filenames and what instances of those types of
		// types of files look like
		TypesAndTemplatesParser fileTypesParser = new TypesAndTemplatesParser( com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader.getResourceLoader()
              .queryString("wizards.NewLogicalModelWizardPage.fileName") ); //$NON-NLS-1$
		fileTypesParser.getFileTypes().setAllowedFileType(Template.LOGICAL_MODEL);
		fileTypesParser.parse(LogicalUIPlugin.getLogicalTemplateInstallLocation().toOSString());

		// Add the type item to the tree
		TreeItem rootItem = populateTree(fileTypesParser.getFileTypes(), null);

		TreeItem[] selectedTreeItems = new TreeItem[1];
		selectedTreeItems[0] = rootItem;
		fileTypesTree.setSelection(selectedTreeItems);

		//Expand all items of the tree
		expandTreeItems(fileTypesTree);

		updateTemplates(rootItem, templateControl);
		
		// Setting this text fires the modify listener, which reparses templates from that folder
		// and rebuilds the tree.
		String templateContainerValue = templateContainerText.getText();
		if (templateContainerValue != null && templateContainerValue.length() > 0) {
			templateContainerText.setText(templateContainerValue);
		} else {
			templateContainerText.setText(LogicalUIPlugin.getLogicalTemplateInstallLocation().toOSString());
		}

        isFilenameRedefined = false;
        initialPopulateContainerNameField();
        // Must run after the container field is filled, because makeFilename needs a valid
        // container to generate a unique name.
        String myFilename = new String(makeFilename(getBaseFileName()));
		// take just the filename, minus the path
		myFilename = myFilename.substring(myFilename.lastIndexOf('/') + 1);
		// strip off filename extension
		if (myFilename.lastIndexOf('.') > 0) {
			myFilename = myFilename.substring(0, myFilename.lastIndexOf('.'));
		}
		
		fileText.setText(myFilename);

	}

	/**
	 * Builds the tree recursively. Each item shows the name after the last path separator and
	 * keeps its FileType as data for updateTemplates. Returns the item created for fileTypes,
	 * which is the root when parent is null.
	 */
	private TreeItem populateTree(FileType fileTypes, TreeItem parent) {
		TreeItem treeItem;
		if (parent == null) {
			treeItem = new TreeItem(fileTypesTree, SWT.NULL);
		} else {
			treeItem = new TreeItem( parent, SWT.NULL );
		}
		treeItem.setText( fileTypes.getName().substring( fileTypes.getName().lastIndexOf( File.separator ) + 1 ) );
		treeItem.setData( fileTypes );

		if (fileTypes.getFileTypes() != null) {
			for (int i = 0; i < fileTypes.getFileTypes().size(); i++) {
				populateTree( (FileType) fileTypes.getFileTypes().elementAt(i), treeItem );
			}
		}
		return treeItem;
	}
	
	/**
	 * Force the tree to expand all items in the tree.
	 * 
	 * @param aTree -
	 *            Tree to be expanded
	 */
	private void expandTreeItems(Tree aTree) {
		TreeItem items[] = aTree.getItems();
		for (int x = 0; x < items.length; x++) {
			expandItem(items[x]);
		}
	}

	/**
	 * Force the tree to repaint/expand items in the tree.
	 * 
	 * @param item -
	 *            Tree Item to be repainted/expanded
	 */
	private void expandItem(TreeItem item) {
		item.setExpanded(true);
		TreeItem subItems[] = item.getItems();
		for (int x = 0; x < subItems.length; x++) {
			expandItem(subItems[x]);
		}
		return;
	}
	
	/**
	 * Default the container field to the first open project in the workspace,
	 * or to the project of the current selection.
	 */
	protected void initialPopulateContainerNameField() {
		String str = null;
		//	Iterate through the workspace
		IWorkspace workspace = ResourcesPlugin.getWorkspace();
		IProject[] projs = workspace.getRoot().getProjects();
		if (projs.length > 0) {
			// If there is a project, select the first open project.
			for (int i = 0; i < projs.length; i++) {
				if (projs[i].isOpen()) {
					str = projs[i].getFullPath().toString();
					// Drops the leading '/', so "/proj" becomes "proj". The validators add it
					// back.
					containerText.setText(str.substring(1, str.length()));
					break;
				}
			}
		} else {
			containerText.setText(""); //$NON-NLS-1$
		}

		if (selection instanceof IStructuredSelection) {
			Iterator it = ((IStructuredSelection) selection).iterator();
			if (it.hasNext()) {
				Object obj = it.next();
				IResource resource = null;
				if (obj instanceof IResource)
					resource = (IResource) obj;
				else if (obj instanceof IAdaptable) { 
					resource = (IResource) ((IAdaptable) obj).getAdapter(IResource.class);
					if (resource == null) {
						resource = (IResource) ((IAdaptable) obj).getAdapter(IContainer.class);
					}
				}
				if (resource != null) {
					IProject project = resource.getProject();
					if (project.isAccessible()) {
						str = project.getFullPath().toString();
						containerText.setText(str.substring(1, str.length()));
					}
				}
			}
		}
	}

	private String getBaseFileName() {
		return com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader.getResourceLoader()
         .queryString("LOGICAL_MODEL_FILE_TEXT"); //$NON-NLS-1$
	}
	
	/**
	 * Builds "/" + container + "/" + base name + count + ".ldm". A count of 0 adds no suffix. For
	 * example, container "proj/models" and count 2 give "/proj/models/Model2.ldm". Returns null
	 * when the container does not validate; validateContainer also updates the page messages as a
	 * side effect.
	 */
	private IFile makeAndAppendFilename(int appendCount) {
		IWorkspace workspace =  ResourcesPlugin.getWorkspace();
		String sequenceNumberString;
		Integer appendCountObj = new Integer(appendCount);
		if (appendCount != 0) {
			sequenceNumberString = new String(appendCountObj.toString());
		} else {
			sequenceNumberString = new String(""); //$NON-NLS-1$
		}

		// here we assume that the filename does not have a file extension
		if ( !validateContainer() ) {
			return null;
		}
		
		IPath nameStartPath = new Path(new StringBuilder().append('/').toString());
			
		IPath nameStartPathWithContainer = new Path( new StringBuilder().append(nameStartPath)
				.append(containerText.getText().trim()).append('/').toString() );

		IPath nameStartWithFilename = new Path( new StringBuilder().append(nameStartPathWithContainer)
				.append(getBaseFileName()).toString() );

		IPath nameStartWithAppendCount = new Path( new StringBuilder().append(nameStartWithFilename)
				.append(sequenceNumberString).toString() );
		
		IPath nameWithFileExtension = new Path( new StringBuilder().append(nameStartWithAppendCount).append(getExtension()).toString() );
			
		IResource aFileResource = workspace.getRoot().getFile(nameWithFileExtension);
		
		return (IFile) aFileResource;
	}
	
	/**
	 * Also checks the disk location, so a file that is on disk but not known to the workspace
	 * still counts as taken.
	 */
	private boolean fileExists(IFile anIFile) {
		// This utility will check both for the existance of the file both in
		// the workspace as well as the file system
		boolean returnValue = false;
		if ( anIFile.exists() ) {
			returnValue = true;
		} else {
			// need to convert this file to a java.io.File so we can see if it
			// exists
			IPath ifilePath = anIFile.getLocation();
			String filePathString = ifilePath.toOSString();
			File aFilePath = new java.io.File(filePathString);
			returnValue = aFilePath.exists();
		}
		return returnValue;
		
	}

	/**
	 * Uses the standard container selection dialog to choose the new value for
	 * the container field.
	 */
	private void handleBrowse() {
		ResourceChooserDialog aDialog = new ResourceChooserDialog(
				getShell(),
				ResourcesPlugin.getWorkspace().getRoot(),
				false,
				null,
				false
			);
		
		aDialog.showClosedProjects(false);
		if (aDialog.open() == Window.OK) {
			Object[] result = aDialog.getResult();
			// Only the first result is used.
			IStructuredSelection sel = (IStructuredSelection) result[0];
			Object first = sel.getFirstElement();
			String container = ((IResource) first).getFullPath().toOSString();
			// The path is stripped of a leading separator of either kind, so "/proj" or "\proj"
			// becomes "proj".
			if (container.startsWith( new String( new StringBuilder().append('\\').toString() ) ) || 
					container.startsWith( new String( new StringBuilder().append('/').toString() ) ) ) {
				containerText.setText(container.substring(1, container.length()));
			} else {
				containerText.setText(container);
			}
		}
	}
	
	/**
	 * This page is the last page of the wizard.
	 */
	public IWizardPage getNextPage() {
		// This is the last page of the wizard.
		return null;
	}
	
	/**
	 * Revalidates the page after one of its fields has changed.
	 */
	private void dialogChanged() {
		setPageComplete(validatePage());
	}

	/**
	 * A non-null message is shown as a plain message, not an error, but still marks the page
	 * incomplete.
	 */
	private void updateStatus( String message ) {
		setMessage( message );
		setErrorMessage( null );
		if ( message == null ) {
			updateError( null );
		}
		setPageComplete( message == null );
	}

	/**
	 * The page is complete only when there is no error.
	 */
	private void updateError( String message ) {
		setErrorMessage( message );
		setPageComplete( message == null );
	}
	
	/**
	 * updateTemplates - update the template list depending on the selection of
	 * the file type
	 * 
	 * @param item
	 * @param templateTable
	 */
	protected void updateTemplates(TreeItem item, Table templateTable) {

		TableItem[] oldItems = templateTable.getItems();
		for (int i = 0; i < oldItems.length; i++) {
			Image oldImage = oldItems[i].getImage();
			if (oldImage != null && !oldImage.isDisposed()) {
				oldImage.dispose();
			}
		}
		templateTable.removeAll();
		int defaultIndex = 0;
		// A placeholder row is added before the templates and removed again at index 0 below, so
		// that template i ends up at table index i once the loop is done.
		TableItem dummyRowItem = new TableItem(templateTable, SWT.NULL);
		// placeholder row with an empty image, removed again below
		Image loadingImage = new Image( fileTypesTree.getDisplay(), IMAGE_MAX_WIDTH, IMAGE_MAX_HEIGHT );
		dummyRowItem.setImage( loadingImage );
		if (item.getData() != null) {
			FileType fileTypes = (FileType) item.getData();
			
			Vector templates = fileTypes.getTemplates();

			if (templates != null && templates.size() > 0) {
				for (int i = 0; i < templates.size(); i++) {
					TableItem newItem = new TableItem(templateTable, SWT.NULL);
					Template selectedTemplate = (Template) templates.elementAt(i);
					if ( isBlankModelTemplate( selectedTemplate ) ) {
						// isBlankModelTemplate(Template) always returns false, so defaultIndex
						// stays 0 and the first template is preselected.
						defaultIndex = i;
					}
					newItem.setText(selectedTemplate.getTemplateName());
					newItem.setData(selectedTemplate);
					TreeItem[] selectedItems = fileTypesTree.getSelection();
					if (selectedItems.length > 0) {
						FileType selected = (FileType) selectedItems[0].getData();
						if (selected != null) {
							try {
								// use the template table display to obtain the proper
								// color scheme for this image
								Display display = templateTable.getDisplay();
								Image image = new Image(display, selectedTemplate.getIconFilename());
								newItem.setImage(image);
							} catch (Exception e) {
								// Do nothing. Just don't load icon.
							}
						}
					}
				}
			}
		}
		// Drops the placeholder row. Templates added in the loop shift down by one, so
		// defaultIndex points at the right row. With no templates the table is left empty and
		// nothing gets selected.
		templateTable.remove( 0 );
		loadingImage.dispose();
		templateTable.setSelection(defaultIndex);
		updateDescription();
		setPageComplete(validatePage());
	}
	
	public boolean isBlankModelTemplate() {
		return blankModelTemplate;
	}

	private boolean isBlankModelTemplate(Template template) {
		return false;
	}
	
	protected void updateDescription() {

		// Get the index of the selected template.
		TableItem[] tableItems = templateControl.getSelection();

		// Get the template's description.
		if ( tableItems.length > 0 ) {
			Template template = (Template) tableItems[0].getData();
			blankModelTemplate = isBlankModelTemplate(template);
			descriptionControl.setText( template.getDescription() );
		} else {
			descriptionControl.setText( com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader.getResourceLoader()
                  .queryString("DESCRIPTION_TEXT") ); 
		}
		// Choosing a template also regenerates the file name.
		updateFilename();

	}

	/**
	 * Validate the page.
	 * 
	 * @return boolean
	 */
	public boolean validatePage() {
		// At least one template row is also required.
		if ( validateContainer() && validateFilename() && templateControl.getItemCount() > 0 ) {
			return true;
		}
		return false;
	}
	
	/**
	 * The project or folder path is rebuilt as "/" + trimmed text. A single segment, such as
	 * "proj", must be an existing project. More segments, such as "proj/models", must be an
	 * existing folder. Text made only of blanks passes the empty check but fails on zero segments.
	 */
	private boolean validateContainer() {
		boolean rc = true;
		String folderStr = getContainerName();
		// Will fail on a zero length name
		if (folderStr.length() == 0) {
			updateStatus(ResourceLoader.NewPhysicalModelWizard_ModelFilePage_specifyFolderMessage);
			return false;
		}
		// Check to see if the container text is a valid project or folder
		IPath path = new Path( new StringBuilder().append('/').append(containerText.getText().trim()).toString() );
		// Will fail on a zero segment count
		if (path.segmentCount() == 0) {
			updateError(ResourceLoader.NewPhysicalModelWizard_ModelFilePage_specifyValidFolderMessage);
			return false;
		}
		// Will fail if the text contains a non-existing project.
		else if (path.segmentCount() == 1) {
			if (!ResourcesPlugin.getWorkspace().getRoot().exists(path)
					|| !ResourcesPlugin.getWorkspace().getRoot().getProject(containerText.getText().trim()).exists()) {
				updateError(ResourceLoader.NewPhysicalModelWizard_ModelFilePage_specifyValidFolderMessage);
				return false;
			}
			// Will fail if the text contains a not-existing folder inside of an existing project.
		} else {
			if (!ResourcesPlugin.getWorkspace().getRoot().exists(path)
					|| !ResourcesPlugin.getWorkspace().getRoot().getFolder(path).exists()) {
				updateError(ResourceLoader.NewPhysicalModelWizard_ModelFilePage_specifyValidFolderMessage);
				return false;
			}
		}
		return rc;
	}

	/**
	 * Checks are made in order: empty, workspace name rules, '#' and '?', blanks only, then
	 * whether "/container/name.ldm" already exists. Only the error message is set here; page
	 * completion is left to the caller.
	 */
	private boolean validateFilename() {
		
		String fileName = getFileName();
		
		// Will fail on a zero length name
		if (fileName.length() == 0) {
			setErrorMessage( com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader.getResourceLoader()
		              .queryString("FILE_NAME_SPECIFICATION_TEXT") );
			return false;
		}
		
		IStatus aWorkspaceStatus = ResourcesPlugin.getWorkspace().validateName(getFileName(), IResource.FILE);
		if (!aWorkspaceStatus.isOK()) {
			setErrorMessage(aWorkspaceStatus.getMessage());
			return false;
		}
		
		// look for illegal characters in the name 
		if (fileName.indexOf("#") != -1) {
			setErrorMessage(NLS.bind(Messages.resources_invalidCharInName, "#", fileName));
			return false;
		}
		
		if (fileName.indexOf("?") != -1) {
			setErrorMessage(NLS.bind(Messages.resources_invalidCharInName, "?", fileName));
			return false;
		}

		// Will fail on a name made only of blanks
		if (getFileName().trim().length() == 0) {
			setErrorMessage( NLS.bind(Messages.resources_invalidName, fileName) ); 
			return false;
		}
		
		// check whether the file already exists
		IPath theFileName = null;
		IPath theFileNameWithContainer = new Path(new StringBuilder().append('/').toString());
		theFileNameWithContainer = new Path( new StringBuilder().append(theFileNameWithContainer)
				.append(containerText.getText().trim()).append('/').toString() );
		theFileName = new Path( new StringBuilder().append(theFileNameWithContainer)
				.append(getFileName()).append(getExtension()).toString() );
		
		IResource aFileResource = ResourcesPlugin.getWorkspace().getRoot().getFile(theFileName);
		
		if (fileExists((IFile) aFileResource)) {
			setErrorMessage( com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader.getResourceLoader()
                    .queryString("FILE_ALREADY_EXISTS_TEXT") ); 
			return false;
		}
		// Clears any earlier file name error once every check passes.
		setErrorMessage(null);
		return true;
	}
	
	public IFile makeAndAppendFilename() {
		return makeAndAppendFilename(0);
	}

	/**
	 * Tries base name, base name + 1, base name + 2, ... until no file of that name exists in the
	 * workspace or on disk. For example, if "/proj/Model.ldm" and "/proj/Model1.ldm" exist, it
	 * returns the resource for "/proj/Model2.ldm". The name is built from getBaseFileName();
	 * aFilename is returned only when the container is invalid and no file could be built.
	 */
	private String makeFilename(String aFilename) {
		IFile theFile = null;
		String modelFilename = null;
		int appendCount = 0;
		theFile = makeAndAppendFilename(appendCount);
		while ( theFile != null && modelFilename == null) {
			boolean fileExists = fileExists(theFile);
			if (fileExists) {
				appendCount++;
				theFile = makeAndAppendFilename(appendCount);
			} else {
				// we return this value so we can reference the project
				modelFilename = theFile.toString(); 
			}

		}
		// no valid container, keep the given name
		if (modelFilename == null) {
			modelFilename = aFilename;
		}
		return modelFilename;
	}

	private void updateFilename() {
		// Get the index of the selected template.
		String filename;
		TableItem[] tableItems = templateControl.getSelection();

		// Get the template's name and set input field.
		if ( tableItems.length > 0 ) {
			Template template = (Template) tableItems[0].getData();
			// when the filename has been redefined, just use the current
			// filename and return
			if (isFilenameRedefined) {
				return;
			}
			filename = template.getTemplateName();
			fileText.setText( filename );
			// The template name set just above is used only as the fallback when there is no valid
			// container. Otherwise the generated base name replaces it. Each setText fires the
			// modify listener and revalidates the page.
			filename = new String( makeFilename(getFileName() ) );
			// take just the filename, minus the path
			filename = filename.substring( filename.lastIndexOf('/') + 1 );
			// strip off filename extension
			if (filename.lastIndexOf('.') > 0) {
				filename = filename.substring(0, filename.lastIndexOf('.'));
			}
			
			fileText.setText(filename);
		} else {
			// Shown as-is when no template is selected.
			filename = "UNTITLED_FILENAME"; 
			fileText.setText(filename);
		}		

	}
	
	/**
	 * dialogTemplateChange - update the fileTypesTree and template list after changing the template container
	 */
	private void dialogTemplateChanged() {
		// Parse a list of file types for a given category and templates
		TypesAndTemplatesParser fileTypesParser =
			new TypesAndTemplatesParser(com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader.getResourceLoader()
	          .queryString("wizards.NewLogicalModelWizardPage.fileName") ); //$NON-NLS-1$
		fileTypesParser.getFileTypes().setAllowedFileType(Template.LOGICAL_MODEL);
		// Parse failures are ignored, and the tree is rebuilt from whatever the parser holds.
		try {
			fileTypesParser.parse( templateContainerText.getText() );
		} catch (Exception ex) {}

		// Old items are removed first, so the tree only ever holds one root.
		fileTypesTree.removeAll();
		// Add the type item to the tree
		TreeItem rootItem = populateTree( fileTypesParser.getFileTypes(), null );

		TreeItem[] selectedTreeItems = new TreeItem[1];
		selectedTreeItems[0] = rootItem;
		fileTypesTree.setSelection(selectedTreeItems);

		//Expand all items of the tree
		expandTreeItems(fileTypesTree);

		updateTemplates( rootItem, templateControl );
		setPageComplete(validatePage());

	}
	
	private void handleTemplateBrowse() {
	    final DirectoryDialog fdialog = new DirectoryDialog(getShell(), SWT.SINGLE);
	    String tempname = fdialog.open();
	    if (tempname != null && tempname.length() > 0) {
	    	templateContainerText.setText(tempname);
	    }
	}

	public String getContainerName() {
		return containerText.getText();
	}

	public String getFileName() {
		return fileText.getText();
	}

	/**
	 * Appends ".ldm" to the entered name.
	 */
	public String getFileNameWithExtension() {
		return new String( new StringBuilder(fileText.getText()).append(getExtension()).toString() );
	}
	/* (non-Javadoc)
	 * @see com.ibm.datatools.logical.ui.wizards.INewLogicalModelWizardPage#getSelectedTemplate()
	 */
	public Template getSelectedTemplate() {
		// A template row must be selected, otherwise indexing the empty selection throws.
		TableItem item = templateControl.getSelection()[0];
		Object obj = item.getData();
		return (Template)obj;
	}
}
