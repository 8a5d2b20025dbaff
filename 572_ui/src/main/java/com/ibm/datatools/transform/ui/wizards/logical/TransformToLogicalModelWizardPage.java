package com.ibm.datatools.transform.ui.wizards.logical;

import com.ibm.datatools.core.internal.ui.util.EMFUtilities;
import com.ibm.datatools.core.internal.ui.wizards.newphysicalmodel.FileType;
import com.ibm.datatools.core.internal.ui.wizards.newphysicalmodel.Template;
import com.ibm.datatools.core.internal.ui.wizards.newphysicalmodel.TypesAndTemplatesParser;
import com.ibm.datatools.core.ui.services.IDataToolsUIServiceManager;
import com.ibm.datatools.logical.ui.LogicalUIPlugin;
import com.ibm.datatools.transform.ui.TransformUIPlugin;
import com.ibm.datatools.transform.ui.properties.util.resources.ResourceLoader;

import java.io.File;
import java.util.Vector;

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

/**
 * This class provides a page which contains the model file, template, and
 * template folder selections
 */
public class TransformToLogicalModelWizardPage extends WizardPage {

	/**
	 * Persisted template container
	 */
	public static String LOGICAL_TEMPLATE_CONTAINER = "TransformWizard_LogicalTemplateFolder"; //$NON-NLS-1$
	
	/** This defines the maximum width of an icon image */
	public static final int IMAGE_MAX_WIDTH = 16;

	/** This defines the maximum height of an icon image */
	public static final int IMAGE_MAX_HEIGHT = 16;

	/** This defines the minimum width for the template description */
	public static final int DESCRIPTION_MINIMUM_WIDTH = 100;

	private static final String FILE_EXTENSION = ".ldm"; //$NON-NLS-1$

	private Text containerText;
	private Text fileText;
	private Object[] selectedObjects;
	private Tree fileTypesTree;
	private Text templateContainerText;
	private Table templateControl;
	private Text descriptionControl;
	private boolean blankModelTemplate;
	private boolean isFilenameRedefined;

	private static ResourceLoader resourceLoader = ResourceLoader.getResourceLoader();	


	/**
	 * Constructor for TransformToLogicalModelWizardPage.
	 *
	 * @param pageName Name of the page
	 * @param selectedObjects The currently selected objects
	 */
	public TransformToLogicalModelWizardPage(String pageName,  Object[] selectedObjects  ) {
		super(pageName);
		
		

		setTitle(resourceLoader.queryString("LOGICAL_MODEL_FILE_PAGE_TITLE")); //$NON-NLS-1$
		setDescription(resourceLoader.queryString("LOGICAL_MODEL_FILE_TEXT")); //$NON-NLS-1$
		
		this.selectedObjects = selectedObjects;		
	}

	/** 
	 * This defines the UI components for the wizard page 
	 * @param parent Parent composite
	 */
	public void createControl(Composite parent) {
		Composite topLevel = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		topLevel.setLayout(layout);
		
		layout.numColumns = 1;
		layout.verticalSpacing = 20;
		topLevel.setLayoutData(new GridData(GridData.FILL_BOTH));
		
		PlatformUI.getWorkbench().getHelpSystem().setHelp(topLevel, "com.ibm.datatools.transform.ui.trans_ldm_model_file");	

		Composite folderFileGroup = new Composite(topLevel, SWT.NONE);
		GridLayout folderFileGroupLayout = new GridLayout();
		folderFileGroupLayout.numColumns = 3;
		folderFileGroup.setLayout(folderFileGroupLayout);
		folderFileGroup.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		Label label = new Label(folderFileGroup, SWT.NULL);
		label.setText(resourceLoader.queryString("DESTINATION_FOLDER_MENU_BUTTON_TEXT")); //$NON-NLS-1$
		
		containerText = new Text(folderFileGroup, SWT.BORDER | SWT.SINGLE);
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
				
		IProject[] projects = ResourcesPlugin.getWorkspace().getRoot().getProjects();
		
		for ( int i = 0; i < projects.length; i ++ )
		{
			if ( projects[i].isOpen())
			{
				containerText.setText(projects[i].getName());
				break;
			}
		}
		
		containerText.setLayoutData(gd);
		containerText.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				dialogChanged();
			}
		});

		Button button = new Button(folderFileGroup, SWT.PUSH);
		button.setText(resourceLoader.queryString("BROWSE_MENU_BUTTON_TEXT")); //$NON-NLS-1$
		button.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				handleBrowse();
			}
		});
		
		label = new Label(folderFileGroup, SWT.NULL);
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

		// The top level group surrounds everything below the file name group
		Group templateGroup = new Group(topLevel, SWT.NONE);
		GridLayout templateGroupLayout = new GridLayout();
		templateGroupLayout.numColumns = 1;
		templateGroupLayout.verticalSpacing = 10;
		templateGroupLayout.marginWidth = 5;
		templateGroupLayout.marginHeight = 5;
		templateGroup.setLayout(templateGroupLayout);
		templateGroup.setLayoutData(new GridData(GridData.FILL_BOTH));

		// This group is to hold the File Types and Templates tables, labels
		Composite fileTypesAndTemplatesGroup = new Composite(templateGroup, SWT.NONE);
		GridLayout fileTypesAndTemplatesGroupLayout = new GridLayout();
		fileTypesAndTemplatesGroupLayout.numColumns = 2;
		fileTypesAndTemplatesGroupLayout.marginWidth = 0;
		fileTypesAndTemplatesGroupLayout.marginHeight = 0;
		fileTypesAndTemplatesGroup.setLayout(fileTypesAndTemplatesGroupLayout);		
		fileTypesAndTemplatesGroup.setLayoutData(new GridData(GridData.FILL_BOTH));
		
		// File types label
		Label types = new Label(fileTypesAndTemplatesGroup, SWT.NULL);
		types.setText(ResourceLoader.getResourceLoader().queryString("FILE_TYPES_TEXT")); //$NON-NLS-1$
		types.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING));

		// Templates label
		Label instances = new Label(fileTypesAndTemplatesGroup, SWT.NULL);
		instances.setText(ResourceLoader.getResourceLoader().queryString("TEMPLATES_TEXT")); //$NON-NLS-1$
		instances.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING));

		// This describes the various file types containing templates
		fileTypesTree = new Tree(fileTypesAndTemplatesGroup, SWT.V_SCROLL | SWT.BORDER);
		fileTypesTree.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent event) {
				// update the templates table when you click on a file type
				TreeItem[] treeItems = fileTypesTree.getSelection();
				if (treeItems.length > 0) {
					updateTemplates(treeItems[0], templateControl);
				}
			}
		});
		fileTypesTree.setLayoutData(new GridData(GridData.FILL_BOTH));

		// This describes the various templates for each file type
		templateControl = new Table(fileTypesAndTemplatesGroup, SWT.V_SCROLL | SWT.BORDER);
		// Set up selection listener so that when the template choice is changed,
		// update the description
		templateControl.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent event) {
				updateDescription();
			}
		});
		templateControl.addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent event) {
				disposeItemImages(templateControl.getItems());
			}
		});
		templateControl.setLayoutData(new GridData(GridData.FILL_BOTH));

		// create group to hold description label/text 
		Composite descriptionGroup = new Composite(templateGroup, SWT.NONE);
		GridLayout descriptionGroupLayout = new GridLayout();
		descriptionGroupLayout.numColumns = 1;
		descriptionGroupLayout.marginWidth = 0;
		descriptionGroupLayout.marginHeight = 0;
		descriptionGroup.setLayout(descriptionGroupLayout);
		descriptionGroup.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		// description label
		Label descriptionLabel = new Label(descriptionGroup, SWT.NULL);
		descriptionLabel.setText(ResourceLoader.getResourceLoader().queryString("DESCRIPTION_FOLDER_TEXT")); //$NON-NLS-1$

		// description text
		descriptionControl = new Text(descriptionGroup, SWT.MULTI | SWT.BORDER 
				| SWT.READ_ONLY | SWT.WRAP | SWT.V_SCROLL);
		GridData gridData = new GridData(GridData.FILL_HORIZONTAL);
		gridData.heightHint = descriptionControl.getLineHeight() * 5;
		descriptionControl.setLayoutData(gridData);		

		// group to hold template folder label and text/button combo
		Composite templateFolderGroup = new Composite(templateGroup, SWT.NONE);
		GridLayout templateFolderGroupLayout = new GridLayout();
		templateFolderGroupLayout.numColumns = 3;
		templateFolderGroupLayout.marginWidth = 0;
		templateFolderGroupLayout.marginHeight = 0;
		templateFolderGroup.setLayout(templateFolderGroupLayout);
		templateFolderGroup.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		label = new Label(templateFolderGroup, SWT.NULL);		
		label.setText(resourceLoader.queryString("TEMPLATE_FOLDER_MENU_BUTTON_TEXT")); //$NON-NLS-1$
				
		templateContainerText = new Text(templateFolderGroup, SWT.BORDER | SWT.SINGLE);
		GridData tgd = new GridData(GridData.FILL_HORIZONTAL);
		templateContainerText.setLayoutData(tgd);
		templateContainerText.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				dialogTemplateChanged();
			}
		});

		Button templateFolderButton = new Button(templateFolderGroup, SWT.PUSH);
		templateFolderButton.setText(resourceLoader.queryString("BROWSE_MENU_BUTTON_TEXT")); //$NON-NLS-1$
		templateFolderButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				handleTemplateBrowse();
			}
		});

		setControl(topLevel);
		// Validate once before initialize() so the page starts with a correct error state, then
		// again afterwards, because initialize() sets the container, template folder and file name
		// fields and the last check must see those values.
		dialogChanged();
		initialize();
		dialogChanged();
	}


	/**
	 * Initialize variable settings
	 */
	private void initialize() {

		((TransformToLogicalModelWizard) getWizard()).updateRootPackageFromTemplate();
		// The template folder last saved in the dialog settings under LOGICAL_TEMPLATE_CONTAINER
		// takes precedence. If nothing is saved or the value is empty, the logical template
		// install location is used.
		String templateContainerValue = TransformUIPlugin.getDefault().getDialogSettings().get(LOGICAL_TEMPLATE_CONTAINER);
		openEditors();
		if (templateContainerValue != null && templateContainerValue.length() > 0) {			
			// Setting the text fires dialogTemplateChanged, which parses the templates and fills
			// the file type tree and the template table.
			templateContainerText.setText(templateContainerValue);
		}
		// Set the default template container to the template folder
		else {
			templateContainerText.setText( LogicalUIPlugin.getLogicalTemplateInstallLocation().toOSString());
		}
		
		// Clearing this flag lets updateFilename replace the file name with the selected
		// template's name.
		isFilenameRedefined = false;
		// This runs after the first open project has already been put into the container field in
		// createControl, so a selected resource or SQL object overrides that default.
		this.initialPopulateContainerNameField();
		// makeFilename returns a full workspace path. Everything up to the last '/' and the
		// extension after the last '.' is stripped off, so only the bare name goes into the file
		// name field.
		String newFilename = makeFilename(getBaseFileName());
		newFilename = newFilename.substring(newFilename.lastIndexOf('/') + 1);
		// The check is "> 0", not ">= 0", so a name that starts with its only dot is kept whole.
		if (newFilename.lastIndexOf('.') > 0 ) {
			newFilename = newFilename.substring(0,newFilename.lastIndexOf('.'));
		}
		fileText.setText(newFilename);
	}
	
	/**
	 * Open the editor for any selected model files rather than default model editors.
	 */
	private void openEditors() {
		
		for (Object object : this.selectedObjects) {
			IResource selectedResource = null;

			if (object instanceof IResource) {
				selectedResource = (IResource) object;
			} else if (object instanceof IAdaptable) {
				selectedResource = (IResource) ((IAdaptable) object).getAdapter(IResource.class);
			} else if (object instanceof EObject) {
				selectedResource = EMFUtilities.getIFile(((EObject) object).eResource());
			}

			if (selectedResource != null 
					&& selectedResource.getType() == IResource.FILE){
				IEditorDescriptor editorDescriptor = IDE.getDefaultEditor((IFile)selectedResource);
				IEditorRegistry editorRegistry = PlatformUI.getWorkbench().getEditorRegistry();
				IEditorDescriptor[] editors = editorRegistry.getEditors(selectedResource.getName());
				IEditorDescriptor defaultEditorDescriptor = null;
				
				if ( editors != null && editors.length > 0 )
				{
					defaultEditorDescriptor = editors[0];
				}
					
				if ( editorDescriptor != null && editorDescriptor.getId() != null )
				{
					if ( defaultEditorDescriptor != null && defaultEditorDescriptor.getId() != null &&
						 !editorDescriptor.getId().equals(defaultEditorDescriptor.getId()))
					{
						try {
							if (EclipseUtilities.getActivePage() != null) {
							  // The matching flags reuse an editor that already shows this input
							  // with this editor id, instead of opening a second one.
							  EclipseUtilities.getActivePage().openEditor(new FileEditorInput(
										(IFile) selectedResource), defaultEditorDescriptor.getId(), false,
										IWorkbenchPage.MATCH_INPUT | IWorkbenchPage.MATCH_ID);
							}
						} catch (PartInitException e) {
							e.printStackTrace();
						}
					}
					else {
						IDataToolsUIServiceManager.INSTANCE.getEditorService().openFile((IFile)selectedResource);
					}
				}
			}
		}
	}

	/**
	 * Recursive function to populate the file tree given the parametrized tree of
	 * FileType objects
	 * @param fileTypes FileType object
	 * @param parent TreeItem parent
	 * @return TreeItem added
	 */
	private TreeItem populateTree(FileType fileTypes,TreeItem parent ) {
		TreeItem treeItem;
		if ( parent == null ) {
			treeItem = new TreeItem(fileTypesTree, SWT.NONE);
		} else {
			treeItem = new TreeItem(parent, SWT.NONE);
		}
		treeItem.setText(fileTypes.getName().substring(fileTypes.getName().lastIndexOf(File.separator)+1));
		treeItem.setData(fileTypes);
		if ( fileTypes.getFileTypes() != null ) {
			for ( int i = 0; i < fileTypes.getFileTypes().size(); i++ ) {
				populateTree(( FileType )fileTypes.getFileTypes().elementAt( i ),treeItem);
			}
		}
		return treeItem;
	}

	/**
	 * Expand all of the tree items
	 * @param aTree Tree containing items to be expaned
	 */
	private void expandTreeItems(Tree aTree) {
		TreeItem[] items = aTree.getItems();
		for (int i = 0; i < items.length; i++) {
			expandItem(items[i]);
		}
	}

	/**
	 * Expand a single tree item
	 * @param item Tree item to expand
	 */
	private void expandItem(TreeItem item) {
		item.setExpanded(true);
		TreeItem[] items = item.getItems();
		for (int i = 0; i < items.length; i++) {
			expandItem(items[i]);
		}
	}

	/**
	 * Populate the container name field from the first selected object.
	 */
	protected void initialPopulateContainerNameField() {
		Object selectedObject;
		int i = 0;
		// With an empty selection nothing is changed.
		if ( i < selectedObjects.length ) {			
			selectedObject = selectedObjects[i];
			IResource container = null;			
			if ( selectedObject instanceof IResource) {
				container = (IResource)selectedObject;
			} else if ( selectedObject instanceof IAdaptable ) {
				container = (IResource)((IAdaptable)selectedObject).getAdapter(IResource.class);
			} 
			if( container != null ) {
				if (container.getType() == IResource.FILE) {
					container = container.getParent();
				}
				if ( container.isAccessible() ) {				
					String path = container.getFullPath().toString();
					containerText.setText( path.substring(1,path.length()) );					
				} 
			} else if ( selectedObject instanceof SQLObject ){
					SQLObject sqlObject = (SQLObject)selectedObject;
						Resource resource = sqlObject.eResource();
						if ( null != resource ) {
							// getIFile is dereferenced without a null check. A resource with no
							// workspace file would throw here.
							IProject project = EMFUtilities.getIFile(resource).getProject();					
							if ( project != null ) {
								containerText.setText( project.getName() );
							}
						}
			} 			
		}
	}
	
	
	/**
	 * This method returns the base filename
	 * 
	 * @return String name of the base file name
	 */
	private String getBaseFileName() {
	
		String baseFileName = ""; //$NON-NLS-1$
		if ( this.selectedObjects.length > 0 )
		{
			Object object = this.selectedObjects[0];
			IResource selectedResource = null;
			
			if ( object instanceof IResource )
			   selectedResource = (IResource )object;
			else if ( object instanceof IAdaptable )
			   selectedResource = ( IResource ) ( (IAdaptable )object).getAdapter(IResource.class);
			else if ( object instanceof EObject )
			   selectedResource = EMFUtilities.getIFile(((EObject)object).eResource());
		    if ( selectedResource != null && selectedResource.getType() == IResource.FILE )
			{
				baseFileName = selectedResource.getName();
				String extension = selectedResource.getFileExtension();
				if ( extension != null ) {
					// The extension and the dot before it are cut off. For "sample.dbm" with
					// extension "dbm", lastIndexOf gives 7, and the substring (0, 6) gives
					// "sample".
					baseFileName = baseFileName.substring(0, baseFileName.lastIndexOf(extension) - 1);
				}
			}
		}
		// If no file is selected, or the name without its extension is empty, the localized
		// default model name is used.
		if ( baseFileName == null || baseFileName.length() <= 0 ) {
			baseFileName = resourceLoader.queryString("DATABASE_MODEL_TEXT"); //$NON-NLS-1$
		}	
		return baseFileName;
	}
	
	/**
	 * Return the selected template object
	 * @return Template object identifying selected template
	 */
	public Template getSelectedTemplate() {
		if ( templateControl != null ) {
			TableItem[] tableItems = templateControl.getSelection();
			if ( tableItems != null && tableItems.length > 0 ) {
				TableItem item = templateControl.getSelection()[0];
				
				Object obj = item.getData();
				
				Template template = (Template) obj;				
				return template;
			}
		}		
		return null;
	}
	
	/**
	 * Get the template container name from the template text field widget
	 * @return The template container string
	 */
	public String getTemplateContainerName() {
		return templateContainerText.getText();
	}
	
	/**
	 * Tries "<container>/<base>.ldm", then "<base>1.ldm", "<base>2.ldm" and so on, and returns the
	 * first path that neither the workspace nor the file system holds. Example: if "Model.ldm" and
	 * "Model1.ldm" exist, the result is "/<container>/Model2.ldm". The argument is returned only
	 * when makeAndAppendFilename gives null.
	 */
	private String makeFilename( String originalFilename ) {
		int i = 0;		
		while(true)	{
			IFile newFile = makeAndAppendFilename(i);
			if(null == newFile)	{
				return originalFilename;
			}
			if(!fileExists(newFile))
				return newFile.toString();					
			i++;			
		}
	}

	private IFile makeAndAppendFilename(int i) {
		IWorkspace workspace = ResourcesPlugin.getWorkspace();		
		String number;
		Integer count = new Integer(i);
		
		if ( i != 0 )
		{
			// Index 0 adds no suffix, so the first candidate is the bare base name.
			number = new String( count.toString() );
		}
		else {
			number = new String(""); //$NON-NLS-1$
		}
		
		// The candidate name comes from getBaseFileName(), not from the value passed to
		// makeFilename. The caller's name only comes back as the fallback.
		IPath newPath = new Path( String.valueOf('/') + containerText.getText().trim() + String.valueOf('/') + getBaseFileName() + number + FILE_EXTENSION );
		return workspace.getRoot().getFile( newPath );		
	}
	
	/**
	 * Checks to see if a file exists
	 * @param file File to test for existance
	 * @return true if file exists, false if not
	 */
	private boolean fileExists( IFile file ) {
		boolean result = false;
		if( file.exists() )	{
			result = true;
		} else {
		    // getLocation() can return null when the location cannot be determined, for example
		    // when the project does not exist; the file then does not exist.
		    IPath path = file.getLocation();		    
		    if (path != null) {
		    	String osPath = path.toOSString();		    
		    	File osFile = new File(osPath);
		    	result = osFile.exists();
		    }
		}		
		return result;
	}

	/**
	 * Uses the standard container selection dialog to
	 * choose the new value for the container field.
	 */
	private void handleBrowse() {
		ResourceChooserDialog dialog = new ResourceChooserDialog( getShell(),ResourcesPlugin.getWorkspace().getRoot(),false,resourceLoader.queryString("SELECT_NEW_FILE_CONTAINER_MESG_TEXT"),false); //$NON-NLS-1$
		dialog.setFileFilter(new String[] {"ldm"}); //$NON-NLS-1$
		dialog.showClosedProjects(false);
		dialog.setProjectNatureFilter(new String[] {"com.ibm.datatools.core.ui.DatabaseDesignNature"}); //$NON-NLS-1$
		
		if (dialog.open() == Window.OK) {
			
			Object[] result = dialog.getResult();
			// Only the first entry of the dialog result is used. It is expected to be an
			// IStructuredSelection.
			IStructuredSelection selection = (IStructuredSelection)result[0];
			
			Object selectedObject = selection.getFirstElement();
			if ( selectedObject instanceof IProject )
			{
				String newFilename = makeFilename(this.getBaseFileName());
				
				newFilename = newFilename.substring(newFilename.lastIndexOf('/') + 1);
				
				if (newFilename.lastIndexOf('.') > 0 ) {
					newFilename = newFilename.substring(0,newFilename.lastIndexOf('.'));
				}
				// A file name the user has already typed is kept. A suggested name is filled in
				// only when the field is empty.
				if ( fileText.getText() == null || fileText.getText().length() <= 0 )
				{
					fileText.setText( newFilename ); 
				}								
				// toOSString can give a path with a leading separator and platform separators.
				// dialogChanged adds another '/' in front before validating it.
				containerText.setText( ((IResource)selection.getFirstElement()).getFullPath().toOSString() );
			}		
		}
	}

	/**
	 * Uses the standard directory selection dialog to
	 * choose the new value for the template text field.
	 */	
	private void handleTemplateBrowse() {
		DirectoryDialog dialog = new DirectoryDialog(getShell(), SWT.SINGLE);

		String path = dialog.open();

		// if user selected a directory,
		if (path != null && path.length() > 0) {
			templateContainerText.setText(path);
		}
	}

	/**
	 * Gets the next page
	 * @return Next wizard page
	 */
	public IWizardPage getNextPage() {
		return getWizard().getNextPage(this);
	}

	/**
	 * Gets the previous page
	 * @return Previous wizard page
	 */
	public IWizardPage getPreviousPage() {
		return getWizard().getPreviousPage(this);
	}

	/**
	 * Ensures that both text fields are set.
	 */
	private void dialogChanged() {
		String container = getContainerName();
		String fileName = getFileName();		
		
		if ( container.length() == 0 ) {
			updateError(resourceLoader.queryString("FILE_CONTAINER_SPECIFY_MESG_TEXT")); //$NON-NLS-1$

			return;
		}		

		IPath containerPath = new Path( String.valueOf('/') + containerText.getText().trim() );
		// A container of only "/" or separators has no segments and is reported as non-existent.
		if ( containerPath.segmentCount() == 0 ) {
			updateError(resourceLoader.queryString("FILE_CONTAINER_NOT_EXISTS_MESG_TEXT")); //$NON-NLS-1$
			return;
		} 	
		else if ( containerPath.segmentCount() == 1 ) {

			if(!(ResourcesPlugin.getWorkspace().getRoot().exists(containerPath) &&
					ResourcesPlugin.getWorkspace().getRoot().getProject(containerText.getText().trim()).exists())) 			  	
			{								
				updateError(resourceLoader.queryString("FILE_CONTAINER_NOT_EXISTS_MESG_TEXT")); //$NON-NLS-1$
				return;					
			}
		} else {				
			if(!(ResourcesPlugin.getWorkspace().getRoot().exists(containerPath) &&
					ResourcesPlugin.getWorkspace().getRoot().getFolder(containerPath).exists())) 			  	
			{					
				updateError(resourceLoader.queryString("FILE_CONTAINER_NOT_EXISTS_MESG_TEXT")); //$NON-NLS-1$
				return;					
			}
		}

		if (fileName.length() == 0) {
			updateError(resourceLoader.queryString("FILE_NAME_SPECIFY_MESG_TEXT")); //$NON-NLS-1$
			return;
		}

		IStatus status = ResourcesPlugin.getWorkspace().validateName( fileName, IResource.FILE );		

		if ( !status.isOK() ) {
			updateError( status.getMessage() );
			return;
		}		

		String invalidString = "#"; //$NON-NLS-1$
		if( fileName.indexOf( invalidString ) != -1 ) {
			updateError( NLS.bind(org.eclipse.core.internal.utils.Messages.resources_invalidCharInName, invalidString, fileName ) );			
			return;
		}

		invalidString = "?"; //$NON-NLS-1$
		if( fileName.indexOf( invalidString ) != -1 ) {
			updateError( NLS.bind(org.eclipse.core.internal.utils.Messages.resources_invalidCharInName, invalidString, fileName) );			
			return;
		}

		// This branch calls setErrorMessage directly and not updateError, so it does not change
		// the page's completion state.
		if (getFileName().trim().length() == 0) {
			setErrorMessage( NLS.bind(org.eclipse.core.internal.utils.Messages.resources_invalidName, fileName) );
			return;
		}

		IPath newPath = new Path(String.valueOf('/') + containerText.getText().trim() + String.valueOf('/') + getFileNameWithExtension());
		IFile file = ResourcesPlugin.getWorkspace().getRoot().getFile(newPath);
		if (fileExists(file)) {
			updateError(resourceLoader.queryString("FILE_ALREADY_EXISTS_MESG_TEXT")); //$NON-NLS-1$
			return;
		}
		
		updateError(null);
	}

	/**
	 * Updates the template tree when the template directory changes
	 */
	private void dialogTemplateChanged() {
		TypesAndTemplatesParser parser = new TypesAndTemplatesParser(ResourceLoader.
			getResourceLoader().
				queryString("TEMPLATE_NEW_LOGICAL_MODEL_FILENAME_TEXT")); //$NON-NLS-1$
		parser.getFileTypes().setAllowedFileType(Template.LOGICAL_MODEL);
		try 
		{
			parser.parse(templateContainerText.getText());
		}
		catch (Exception e) {
			// do nothing
		}
		fileTypesTree.removeAll();
		// The root item is always created, even when no file types were parsed, so selecting it
		// and calling updateTemplates below never works on a missing item.
		TreeItem rootItem = populateTree(parser.getFileTypes(), null);
		TreeItem[] selectedTreeItems = { rootItem };
		fileTypesTree.setSelection(selectedTreeItems);
		expandTreeItems(fileTypesTree);
		updateTemplates(rootItem, templateControl);
		((TransformToLogicalModelWizard)getWizard()).updateRootPackageFromTemplate();
	}
	
	private void updateError(String message) {
		setErrorMessage(message);
		setPageComplete(message == null);
	}

	/**
	 * @return the currently selected container
	 */
	public String getContainerName() {
		return containerText.getText();
	}

	/**
	 * @return the name of the file (without .ldm extension)
	 */
	public String getFileName() {
		return fileText.getText();
	}

	/**
	 * @return the name of the file (with .ldm extension)
	 */	
	public String getFileNameWithExtension() {
		return fileText.getText() + FILE_EXTENSION;
	}

	/**
	 * Updated the templates table with the passed
	 * file type data.
	 *
	 * @param item File type item
	 * @param templateTable Table to update
	 */
	private void updateTemplates(TreeItem item, Table templateTable ) {
	
		TableItem[] oldItems = templateTable.getItems();
		Image[] oldImages = new Image[oldItems.length];
		for (int i = 0; i < oldItems.length; i++)
			oldImages[i] = oldItems[i].getImage();
		templateTable.removeAll();		
		for (int i = 0; i < oldImages.length; i++)
			if (oldImages[i] != null && !oldImages[i].isDisposed())
				oldImages[i].dispose();
		int templateSelectionIndex = 0;

		// Add the first row as blank item
		TableItem firstRow = new TableItem(templateTable, SWT.NULL);
		// A new Image is created on every call and is disposed once its row is removed again.
		Image image = new Image( fileTypesTree.getDisplay(), IMAGE_MAX_WIDTH, IMAGE_MAX_HEIGHT );
		firstRow.setImage( image );
		
		if ( item.getData() != null ) {
			FileType fileTypes = (FileType)item.getData();
			Vector templates = fileTypes.getTemplates();
			if ( templates != null && templates.size() > 0 ) {
				for (int i = 0; i < templates.size(); i++ ) {
					TableItem newItem = new TableItem(templateTable,SWT.NULL);

					Template selectedTemplate = (Template)templates.elementAt(i);					
					
					// store the index containing the "blank" model template. We will pre-select that entry
					// from the template table.
					if (isBlankModelTemplate(selectedTemplate)) {
						templateSelectionIndex = i; 
					}
										
					newItem.setText(selectedTemplate.getTemplateName());
					newItem.setData(selectedTemplate);
					
					// An icon is loaded only while the tree has a selection holding a FileType. A
					// missing or unreadable icon file is ignored, and the row is shown without an
					// image.
					TreeItem[] selectedItems = fileTypesTree.getSelection();
					if ( selectedItems.length > 0 ) {
						FileType selectedFileType = (FileType) selectedItems[0].getData();
						if (selectedFileType != null ) {
							try {
								Display device = templateTable.getDisplay();			
								// One Image per template row is created on each refresh and is
								// disposed on the next refresh or with the table.
								Image icon = new Image(device,selectedTemplate.getIconFilename());				
								newItem.setImage(icon);
							} catch (Exception e) {
								// do nothing
							}
						}
					}
				}
			}
		}
		
		// remove the blank first row again
		templateTable.remove(0);
		image.dispose();
		
		// templateSelectionIndex stays 0 unless a blank model template is found.
		// isBlankModelTemplate always returns false, so the first template is selected. On an
		// empty table the selection is empty, and updateDescription shows the not-found text.
		templateTable.setSelection(templateSelectionIndex);
		updateDescription();
		
		// The page counts as complete only while at least one template is listed and the
		// container and file name fields hold no error.
		setPageComplete(getErrorMessage() == null && validatePage());		
	}

	private void disposeItemImages(TableItem[] items) {
		for (int i = 0; i < items.length; i++) {
			Image itemImage = items[i].getImage();
			if (itemImage != null && !itemImage.isDisposed())
				itemImage.dispose();
		}
	}
	
	/**
	 * This method checks and indicates whether this wizard page is "complete".
	 * It is complete when the templates table contains at least one template.
	 * 
	 * @return True if the templates table is not empty, otherwise returns false.
	 */
	public boolean validatePage(){
		return templateControl.getItemCount() > 0;
	}
	
	/**
	 * Is the argument Template a blank model Template?
	 * 
	 * @param template
	 * @return always false; no template is treated as the blank model
	 */
	private boolean isBlankModelTemplate(Template template) {
		return false;
	}

	/**
	 * Updates the template description
	 */
	private void updateDescription() {
		TableItem[] tableItems = templateControl.getSelection();

		if ( tableItems.length > 0 ){
				Template template = (Template) tableItems[0].getData();
				this.blankModelTemplate = isBlankModelTemplate(template);
				
				// The cast assumes every table row holds a Template in its data. The description
				// text is set from it without a null check.
				descriptionControl.setText( template.getDescription() );
		} else {
			descriptionControl.setText(ResourceLoader.getResourceLoader().
					queryString("LOGICAL_TEMPLATE_NOT_FOUND_MESG_TEXT")); //$NON-NLS-1$
		}
		
		updateFilename();
	}
	
	/**
	 * Update the filename.  Use the selected Template as the name with number appended.
	 */
	private void updateFilename()
	{
		TableItem[] tableItems = templateControl.getSelection();

		if ( tableItems.length > 0 ){
			Template template = (Template) tableItems[0].getData();
			// When isFilenameRedefined is set, the name the user entered is left as it is.
			if ( isFilenameRedefined )
				return;
			
			// The template name has to go into the field first, because makeFilename is passed
			// getFileName(), whose value makeFilename returns only as its fallback.
			fileText.setText(template.getTemplateName());
			String newFilename = makeFilename(this.getFileName());
			
			newFilename = newFilename.substring(newFilename.lastIndexOf('/') + 1);
			
			if (newFilename.lastIndexOf('.') > 0 ) {
			    newFilename = newFilename.substring(0,newFilename.lastIndexOf('.'));
			} 

			fileText.setText(newFilename); 
			
		} else {
			fileText.setText("UNTITLED_FILENAME");
		}			
		
	}
}
