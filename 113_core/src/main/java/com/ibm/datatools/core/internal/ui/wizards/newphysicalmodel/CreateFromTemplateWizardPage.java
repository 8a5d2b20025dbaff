package com.ibm.datatools.core.internal.ui.wizards.newphysicalmodel;

import com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader;

import java.io.File;
import java.util.Vector;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardPage;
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
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.PlatformUI;

/**
 * CreateFromTemplateWizardPage defines the page where table templates can be viewed and
 * selected.
 * 
 */
public class CreateFromTemplateWizardPage extends WizardPage {
    public static final int IMAGE_MAX_WIDTH = 16;
    public static final int IMAGE_MAX_HEIGHT = 16;
    public static final int DESCRIPTION_MINIMUM_WIDTH = 100;
    
    private static final String PROJECT_EXPLORER_EXTENSION = ".ddm";
	private static final String BLANK_MODEL_ID = "com.ibm.datatools.core.ui.template.EmptyModelTemplate";
	private ISelection selection;
    
    private Tree fileTypesTree;
    private Table templateControl;
    protected Text descriptionControl;
    
    /* Product string to match up with Template.product */
    private String allowedProduct = null;
    /* Version string to match up with Template.version */
    private String allowedVersion = null;

    private String getExtension() {
    	return PROJECT_EXPLORER_EXTENSION;
    }
    
    /**
     * Constructor for CreateFromTemplateWizardPage.
     * 
     * @param pageName the name of the page.
     * @param selection the current workbench selection.
     */
    public CreateFromTemplateWizardPage(String pageName, ISelection selection) {
        // The page title and description come from ResourceLoader; the selection is only stored
        // here.
        super(pageName);
        setTitle(ResourceLoader.NewPhysicalModelWizard_TemplatePage_title);
        setDescription(ResourceLoader.NewPhysicalModelWizard_TemplatePage_description);
        this.selection = selection;
    }

    /**
     * @see org.eclipse.jface.dialogs.IDialogPage#createControl(Composite)
     */
    public void createControl(Composite parent) {
        Composite topLevel = new Composite(parent, SWT.NONE);
        GridLayout layout = new GridLayout();
        layout.numColumns = 1;
        topLevel.setLayout(layout);
        topLevel.setLayoutData(new GridData(GridData.FILL_BOTH));

        PlatformUI.getWorkbench().getHelpSystem().setHelp(topLevel, "com.ibm.datatools.core.ui.infopop.physical_wiz_template"); //$NON-NLS-1$

        //Types and Templates Group
        Composite fileTypesAndTemplates = new Composite(topLevel, SWT.NONE);
        layout = new GridLayout(2, true);
        layout.marginWidth = 0;
        layout.marginHeight = 0;
        fileTypesAndTemplates.setLayout(layout);
        fileTypesAndTemplates.setLayoutData(new GridData(GridData.FILL_BOTH));
        
        // types label
        Label types = new Label(fileTypesAndTemplates, SWT.NONE);
        types.setText(ResourceLoader.NewPhysicalModelWizard_TemplatePage_typesLabel);
        types.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING));
        // instances label
        Label instances = new Label(fileTypesAndTemplates, SWT.NONE);
        instances.setText(ResourceLoader.NewPhysicalModelWizard_TemplatePage_templatesLabel);
        instances.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING));        
        
        // file types tree
        fileTypesTree = new Tree(fileTypesAndTemplates, SWT.BORDER);
        // Only the first selected tree item drives the template table; an empty selection leaves
        // the table as it is.
        fileTypesTree.addSelectionListener(new SelectionAdapter() {

            public void widgetSelected(SelectionEvent event) {
                TreeItem[] treeItems = fileTypesTree.getSelection();
                if (treeItems.length > 0) {
                    updateTemplates(treeItems[0], templateControl);
                }
            }
        });
        fileTypesTree.setLayoutData(new GridData(GridData.FILL_BOTH));

        // templates table
        templateControl = new Table(fileTypesAndTemplates, SWT.BORDER);
        templateControl.addSelectionListener(new SelectionAdapter() {

            public void widgetSelected(SelectionEvent event) {
                updateDescription();
            }
        });
        templateControl.addDisposeListener(new DisposeListener() {
            public void widgetDisposed(DisposeEvent event) {
                disposeTemplateImages(templateControl);
            }
        });
        templateControl.setLayoutData(new GridData(GridData.FILL_BOTH));
        
        // description label
        Label descriptionLabel = new Label(topLevel, SWT.NONE);
        descriptionLabel.setText(ResourceLoader.NewPhysicalModelWizard_TemplatePage_descriptionLabel);
        descriptionLabel.setLayoutData(new GridData());

        // description area
        descriptionControl = new Text(topLevel, SWT.BORDER | SWT.READ_ONLY | SWT.WRAP | SWT.MULTI | SWT.V_SCROLL);
        GridData gridData = new GridData(GridData.FILL_BOTH);
        // Sizes the description box to five text lines, so its height follows the font.
        gridData.heightHint = descriptionControl.getLineHeight() * 5;
        descriptionControl.setLayoutData(gridData);
        
        
        //Template Folder Selection Group
        Composite templateFolderGroup = new Composite(topLevel, SWT.NULL);
        GridLayout templateFolderGroupLayout = new GridLayout();
        templateFolderGroupLayout.numColumns = 3;
        templateFolderGroupLayout.marginWidth = 0;
        templateFolderGroupLayout.marginHeight = 0;
        templateFolderGroup.setLayout(templateFolderGroupLayout);
        templateFolderGroup.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

        // folder label
        Label Folerlabel = new Label(templateFolderGroup, SWT.NONE);
        Folerlabel.setText(ResourceLoader.NewPhysicalModelWizard_TemplatePage_templateFolderText);
        Folerlabel.setLayoutData(new GridData());

        // folder text
        templateContainerText = new Text(templateFolderGroup, SWT.SINGLE | SWT.BORDER);
        GridData tgd = new GridData(GridData.FILL_HORIZONTAL);
        templateContainerText.setLayoutData(tgd);
        // Every keystroke in the folder field reparses that folder and rebuilds the tree and
        // table.
        templateContainerText.addModifyListener(new ModifyListener(){
        	public void modifyText(ModifyEvent e) {
        		dialogTemplateChanged();
        	}
        });

        // folder button
        Button templateFolderButton = new Button(templateFolderGroup, SWT.PUSH);
        templateFolderButton.setText(ResourceLoader.NewPhysicalModelWizard_TemplatePage_browseButton);
        templateFolderButton.addSelectionListener(new SelectionAdapter() {
        	public void widgetSelected(SelectionEvent e) {
        		handleTemplateBrowse();
        	}
        });
        templateFolderButton.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_END));
        
        // Must run after templateContainerText exists, since initialize reads and sets it.
        initialize();
        
        setControl(topLevel);
    }

    /**
     * Populates the tree and table with the supplied templates and sets the
     * default template folder.
     */
    private void initialize() {

        // populate the tree with the DataTools provided template data
        TypesAndTemplatesParser t = new TypesAndTemplatesParser(ResourceLoader.NewPhysicalModelWizard_TemplatePage_parserType);
        t.getFileTypes().setAllowedFileType(Template.PHYSICAL_MODEL);
        t.getFileTypes().setAllowedProduct(allowedProduct);
        t.getFileTypes().setAllowedVersion(allowedVersion);
        
        // The first load always parses the supplied install folder, not the folder field, which is
        // still empty at this point.
        t.parse(getTemplateInstallLocation().toOSString());

        TreeItem rootItem = populateTree(t.getFileTypes(), null);
        TreeItem[] selectedTreeItems = new TreeItem[] { rootItem };
        fileTypesTree.setSelection(selectedTreeItems);
        expandTreeItems(fileTypesTree);

        updateTemplates(rootItem, templateControl);
        //Set default directory for Template Selection
        String templateContainerValue = templateContainerText.getText();
        // The field is normally empty on first use, so it gets the install location; setting the
        // text fires the modify listener, which parses the same folder again.
        if(templateContainerValue != null && templateContainerValue.length() > 0) {
        	templateContainerText.setText(templateContainerValue);
        } else {
        	templateContainerText.setText(getTemplateInstallLocation().toOSString());
        }
        
        isFilenameRedefined = false;
     }

    /**
     * Populate the tree with the contents of the FileType object.
     * 
     * @param fileTypes - The FileType object with the file structure
     * @return TreeItem - parent of file structure
     */
    private TreeItem populateTree(FileType fileTypes, TreeItem parent) {
        TreeItem ti;
        if (parent == null) {
            ti = new TreeItem(fileTypesTree, SWT.NONE);
        } else {
            ti = new TreeItem(parent, SWT.NONE);
        }
        
        // Shows only the last path segment, so "a/b/PhysicalModel" appears as "PhysicalModel"; a
        // name without a separator shows whole, and a null name throws.
        ti.setText(fileTypes.getName().substring(
                fileTypes.getName().lastIndexOf(File.separator) + 1));
        ti.setData(fileTypes);
        if (fileTypes.getFileTypes() != null) {
            for (int i = 0; i < fileTypes.getFileTypes().size(); i++) {
                // Recurses depth first, so the tree mirrors the whole FileType hierarchy in its
                // stored sorted order.
                populateTree((FileType) fileTypes.getFileTypes().elementAt(i), ti);
            }
            return ti;
        }
        return ti;
    }

    /**
     * Expand all tree items in a tree.
     * 
     */
    private void expandTreeItems(Tree aTree) {
        TreeItem[] items = aTree.getItems();
        for (int i = 0; i < items.length; i++) {
            expandItem(items[i]);
        }
    }
    
    /**
     * Expand an item of the tree, including all of its children.
     * 
     */
    private void expandItem(TreeItem item) {
        item.setExpanded(true);
        TreeItem[] items = item.getItems();
        for (int i = 0; i < items.length; i++) {
            expandItem(items[i]);
        }
    }     
        
    /**
     * Determine if an given file exists
     * 
     * @return boolean - True means the file exists, false otherwise
     */
	private boolean fileExists(IFile file) {
		boolean result = false;
		if(file.exists()) {
			result = true;
			
		} else {
			// Falls back to the file system for files the workspace does not know about; a null
			// location would throw here.
			IPath path = file.getLocation();
			String osPath = path.toOSString();
			File osFile = new File(osPath);
			result = osFile.exists();
		}
		return result;
	}
    
    /**
     * @see IWizardPage#getNextPage()
     */
    public IWizardPage getNextPage() {
        // Returning null makes this page the last page of the wizard.
        return null;
    }

	private void updateStatus(String message) {        
		setMessage(message);
		// A null message clears both the message and the error and marks the page complete; any
		// other message marks it incomplete.
		if (message == null) {
			updateError(null);
		}
		setPageComplete(message == null);
	}
    
	private void updateError(String message) {
		setErrorMessage(message);
		setPageComplete(message == null);
	}
    
    /**
     * Populate table with template elements for the selected FileType tree item.
     * 
     * @param item - selected tree item.
     * @param templateTable - template table.
     */
    protected void updateTemplates(TreeItem item, Table templateTable) {
        // Rebuilds the table from scratch each time the tree selection or the folder changes.
        disposeTemplateImages(templateTable);
        templateTable.removeAll();
        int templateSelectionIndex = 0;
        //Add a placeholder row with a blank image first; it is removed below
        final TableItem firstRow = new TableItem(templateTable, SWT.NONE);
        // The placeholder's 16x16 image is set before any real row, and it is removed again by
        // remove(0) below.
        Image image = new Image(fileTypesTree.getDisplay(), IMAGE_MAX_WIDTH, IMAGE_MAX_HEIGHT);
        firstRow.setImage(image);
        
        if (item.getData() != null) {
            FileType fileTypes = (FileType) item.getData();
            Vector templates = fileTypes.getTemplates();
            if (templates != null) {
                if (templates.size() > 0) {
                    for (int i = 0; i < templates.size(); i++) {
                        TableItem newItem = new TableItem(templateTable, SWT.NONE);
                        Template selectedTemplate = (Template) templates.elementAt(i);
                        
                        // if this is the blank model, remember the selection index
                        if (isBlankModelTemplate(selectedTemplate)) {
                      		// Indices count templates only; once the placeholder at row 0 is
                      		// removed, index i matches table row i. If no template is the blank
                      		// model, row 0 stays selected.
                      		templateSelectionIndex = i;                        	
                        }
                        
                        newItem.setText(selectedTemplate.getTemplateName());
                        newItem.setData(selectedTemplate);
    					// The icon is loaded only while some tree item holding a FileType is
    					// selected.
    					TreeItem[] selectedItems = fileTypesTree.getSelection();
    				    // Show the template's icon
                        if(selectedItems.length > 0) {
        					FileType selectedFileType = (FileType) selectedItems[0].getData();
    				        if(selectedFileType != null) {
    				            try {
    				                Display device = templateTable.getDisplay();
    				                // A missing or unreadable icon file is ignored, so the row
    				                // stays without an icon.
    				                Image icon = new Image(device, selectedTemplate.getIconFilename());
    				                newItem.setImage(icon);
    				            }
    				            catch (Exception e) {
    				            }                            
    				        }
    				    }
                    }
                }
            }
        }    
        // Drops the placeholder row, leaving only the template rows, which may be none.
        templateTable.remove(0);
        image.dispose();
        templateTable.setSelection(templateSelectionIndex);
        updateDescription();
        // The page is complete only when at least one template is listed.
        setPageComplete(validatePage());
    }

    private void disposeTemplateImages(Table table) {
        TableItem[] items = table.getItems();
        for (int i = 0; i < items.length; i++) {
            Image icon = items[i].getImage();
            if (icon != null && !icon.isDisposed()) {
                icon.dispose();
            }
        }
    }

    // keep track of whether or not the currently selected template is 
    // the empty model
    private boolean blankModelTemplate;
    
    
	/**
	 * Returns whether or not the empty model template is selected on this wizard page.
	 * @return whether or not the empty model template is selected on this wizard page.
	 */
	public boolean isBlankModelTemplate() {
		return blankModelTemplate;
	}    

	/**
	 * Returns if the given template is for the blank model.
	 * @param template the template to check for blankness.
	 * @return if the given template is for the blank model.
	 */
	private boolean isBlankModelTemplate(Template template) {
		return BLANK_MODEL_ID.equals(template.getId());
	}
    
    /**
     * Update the content of the description widget to match the current template.
     * 
     */
    protected void updateDescription() {
    	TableItem[] tableItems = templateControl.getSelection();
    	if (tableItems.length > 0) {
    		Template template = (Template)tableItems[0].getData();
    		// Set only while a row is selected; with no selection the flag keeps its last value.
    		blankModelTemplate = isBlankModelTemplate(template);
        	descriptionControl.setText(template.getDescription());
    	} else {
    		descriptionControl.setText(ResourceLoader.NewPhysicalModelWizard_TemplatePage_defaultDesciptionText);
    	}
    }
    
    /**
     * Returns whether the template table contains any templates.
     */
    public boolean validatePage() {
    	if (templateControl.getItemCount() > 0) {
    		return true;
    	}
		return false;
    }

    /**
     * Returns the template currently selected in the template table.
     */
    public Template getSelectedTemplate() {
        // Throws when nothing is selected, so callers rely on validatePage having returned true.
        TableItem item = templateControl.getSelection()[0];
        Object obj = item.getData();
        return (Template) obj;
    }

    /**
     * Obtain the location of the template objects provided as part of the product for the physical model.
     * 
     * @return IPath The full path to the starting directory
     */
    public  IPath getTemplateInstallLocation() {
    	// start with the top-level template install location
    	String installLocation = TemplateUtil.getSuppliedTemplateDirectory().toOSString();
    	// append the name of the sub-folder for this category of template
    	installLocation += PHYSICAL_MODEL_TEMPLATE_CATEGORY_DIR;
    	// the trailing separator
    	installLocation += File.separator;
        // For example "<supplied dir>" + "PhysicalModel" + separator; no separator is added
        // between the first two parts, so the supplied directory must already end with one.
        return new Path(installLocation);
    }

    /**
     * Define the name of the template category directory.
     * 
     */
    public static final String PHYSICAL_MODEL_TEMPLATE_CATEGORY_DIR = "PhysicalModel";
    
    /**
     * Reloads the template tree and table from the folder in the template field.
     * This method gets called whenever the contents of text changes.
     */
    private void dialogTemplateChanged() {

        TypesAndTemplatesParser t = new TypesAndTemplatesParser(ResourceLoader.NewPhysicalModelWizard_TemplatePage_parserType);
        t.getFileTypes().setAllowedFileType(Template.PHYSICAL_MODEL);
        t.getFileTypes().setAllowedProduct(allowedProduct);
        t.getFileTypes().setAllowedVersion(allowedVersion);
        t.parse(templateContainerText.getText());

        // The tree is cleared before repopulating so that the old root item does not remain next
        // to the new one.
        fileTypesTree.removeAll();
        TreeItem rootItem = populateTree(t.getFileTypes(), null);
        TreeItem[] selectedTreeItems = new TreeItem[] { rootItem };
        fileTypesTree.setSelection(selectedTreeItems);
        expandTreeItems(fileTypesTree);

        updateTemplates(rootItem, templateControl);
    }    	

    /**
     * Uses a directory dialog to choose the new value for
     * the template folder field.
     */
    private void handleTemplateBrowse() {
        DirectoryDialog dialog = new DirectoryDialog(getShell(), SWT.SINGLE);
		String path = dialog.open();    
		
		if (path != null && path.length() > 0) {
			templateContainerText.setText(path);
		}
    }    

    /**
     * Sets the allowed product and reloads the templates
     */  
    public void setAllowedProduct(String allowedProduct) {
        this.allowedProduct = allowedProduct;
        // The version setter does not reload; set the version before the product to apply both.
        dialogTemplateChanged();
    }
    
    /**
     * Returns the allowed product
     */
    public String getAllowedProduct() {
        return allowedProduct;
    }
    
    /**
     * Sets the Version of the Template
     */
    public void setAllowedVersion(String allowedVersion) {
        this.allowedVersion = allowedVersion;
    }
    
    /**
     * Returns the Version of the Template
     */
    public String getAllowedVersion() {
        return allowedVersion;
    }    

    private Text templateContainerText;
    @SuppressWarnings("unused")
	private boolean isFilenameRedefined;    
    
}
