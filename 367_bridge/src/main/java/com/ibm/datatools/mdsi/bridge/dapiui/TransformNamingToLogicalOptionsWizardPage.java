/*
 * Builds the last page of the glossary import wizard, where the user picks the model file target,
 * edits the data type default patterns and sets the transform options. The model target is either
 * a new file named in a text field or an existing file picked through a workspace dialog.
 * createControl lays out every widget and then calls initialize, which loads the checkboxes and
 * package name from the plugin preference store, so every getter needs createControl to have run
 * first. Each edit to the model name, target path or package name reruns validatePage and stores
 * the result as page completion. The hosting wizard reads the final choices through the public
 * getters.
 */
package com.ibm.datatools.mdsi.bridge.dapiui;

import com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader;
import com.ibm.datatools.mdsi.bridge.dapiui.table.DataTypeDefaultTable;
import com.ibm.datatools.mdsi.bridge.dapiui.table.TransformerPatternElement;
import com.ibm.datatools.mdsi.bridge.dapiui.util.resources.DapiUIResources;

import java.util.Iterator;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.dialogs.ResourceChooserDialog;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.widgets.IDataSelectionValidator;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;

/**
 * Implements SelectionListener itself only for the browse button, which is the one widget that
 * registers this page; the radio buttons and tool items use their own anonymous listeners.
 */
public class TransformNamingToLogicalOptionsWizardPage extends WizardPage implements SelectionListener {
     public static String N2L_IGNORE_CASE = "N2L_TransformWizard_SelectedIgnoreCase";
     public static String N2L_DOMAIN = "N2L_TransformWizard_SelectedDomain"; 
     public static String N2L_RELATIONSHIPS = "N2L_TransformWizard_SelectedRelationships";
     public static String N2L_TRACEABILITY = "N2L_TransformWizard_SelectedCreateTraceability";
     public static String N2L_PACKAGE_NAME = "N2L_TransformWizard_SelectedPackageName";
	private Button ignoreCaseCheckBox;
	private Button domainCheckBox;
	private Button relationshipsCheckBox;
	private Button traceabilityCheckBox;
	private Text packageNameText;
   
    
	/**
	 * Each pattern row lives in two places, the viewer's rows and the table's content list; add
	 * and delete update both, and delete relies on their orders matching.
	 */
	protected DataTypeDefaultTable _patternTable;

	protected ToolBar toolbar;
	protected ToolItem newColumnToolItem;
	protected ToolItem deleteColumnToolItem;
	protected ToolItem upColumnToolItem;
	protected ToolItem downColumnToolItem;
    /**
     * Row index written only by the up and down moves, so the moved row stays selected after the
     * table is rebuilt.
     */
    protected int m_selectedItem;
    
    private Button btnCreate;
    private Button btnExisting;
    protected Text targetFileText;
    protected Button browseTarget;
    protected Label modelLabel;
    protected Label targetLabel;
    protected Text modelText;
    protected String modelFileName;
	protected ImportGlossaryModelWizard theWizard;
    
	protected TransformNamingToLogicalOptionsWizardPage(ImportGlossaryModelWizard master, String pageName) {
		super(pageName);
		// store the wizard hosting this page
		theWizard = master;
		setTitle(DapiUIResources.TRANSFORM_OPTIONS_PAGE_TITLE);
		setDescription(DapiUIResources.TRANSFORM_OPTIONS_PAGE_TEXT);
	}
	
	public void createControl(Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		composite.setLayout(layout);
		// Setting numColumns after setLayout still takes effect, because GridLayout reads its
		// fields only when the composite is laid out.
		layout.numColumns = 1;
		composite.setLayoutData(new GridData(GridData.FILL_BOTH));

		Group modelGroup = new Group(composite, SWT.NONE);
		modelGroup.setText(""); //$NON-NLS-1$
		layout = new GridLayout();
		// Three columns fit label, text and browse button. The model row fills only two cells, so
		// the next radio button, which spans three, cannot fit in the one free cell and wraps to a
		// row of its own.
		layout.numColumns = 3;
		layout.marginWidth = 0;
		modelGroup.setLayout(layout);
		modelGroup.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		// new model option
		btnCreate = new Button(modelGroup, SWT.RADIO);
		btnCreate.setText(DapiUIResources._UI_ImportSelectProjectPage_model_create);
		GridData gd = new GridData();
		gd.horizontalSpan = 3;
		btnCreate.setLayoutData(gd);
		// Create mode is the initial choice, which is why the existing-file widgets are disabled
		// further down to match.
		btnCreate.setSelection(true);
		// ldm file label and textfield
		modelLabel = new Label(modelGroup, SWT.LEFT);
		gd = new GridData();
		gd.horizontalIndent = 20;
		modelLabel.setLayoutData(gd);
		modelLabel.setText(DapiUIResources._UI_ImportSelectProjectPage_modelName_label);
		modelText = new Text(modelGroup, SWT.BORDER | SWT.SINGLE);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		// The small width hint stops the text from sizing itself to its content, while
		// FILL_HORIZONTAL still stretches it over the free width.
		gd.widthHint=32;
		modelText.setLayoutData(gd);
		modelText.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				setPageComplete(validatePage());
			}
		});
		// existing model option
		btnExisting = new Button(modelGroup, SWT.RADIO);
		btnExisting.setText(DapiUIResources._UI_ImportSelectProjectPage_model_update);
		gd = new GridData();
		gd.horizontalSpan = 3;
		btnExisting.setLayoutData(gd);
		// existing target file label and text field
		targetLabel = new Label(modelGroup, SWT.LEFT);
		targetLabel.setText(DapiUIResources._UI_ImportSelectProjectPage_target_label);
		gd = new GridData();
		gd.horizontalIndent = 20;
		targetLabel.setLayoutData(gd);

		targetFileText = new Text(modelGroup, SWT.BORDER);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.widthHint=32;
		targetFileText.setLayoutData(gd);
		targetFileText.setFont(composite.getFont());
		// fieldModifyListener is an instance field initializer, so it is already set when
		// createControl runs, since field initializers run before the constructor body.
		targetFileText.addListener(SWT.Modify, fieldModifyListener);
		
		browseTarget = new Button(modelGroup, SWT.PUSH);
		browseTarget.setFont(composite.getFont());
		browseTarget.setText(DapiUIResources._UI_ImportSelectProjectPage_browse_target);
		gd = new GridData();
		browseTarget.setLayoutData(gd);
		targetLabel.setEnabled(false);
		targetFileText.setEnabled(false);
		browseTarget.setEnabled(false);
		browseTarget.addSelectionListener(this);
		btnCreate.addSelectionListener(new SelectionListener() {
			public void widgetDefaultSelected(SelectionEvent e) {
			}

			public void widgetSelected(SelectionEvent e) {
				// SWT sends a selection event to both radio buttons when the choice changes, one
				// being deselected. Each listener reads its own button's state, so both events
				// lead to the same enablement.
				modelLabel.setEnabled(btnCreate.getSelection());
				modelText.setEnabled(btnCreate.getSelection());
				targetLabel.setEnabled(!btnCreate.getSelection());
				targetFileText.setEnabled(!btnCreate.getSelection());
				targetFileText.setEditable(false); // force user to choose dialog
				browseTarget.setEnabled(!btnCreate.getSelection());
				setPageComplete(validatePage());
			}
		});
		btnExisting.addSelectionListener(new SelectionListener() {
			public void widgetDefaultSelected(SelectionEvent e) {
			}

			public void widgetSelected(SelectionEvent e) {
				modelLabel.setEnabled(!btnExisting.getSelection());
				modelText.setEnabled(!btnExisting.getSelection());
				targetLabel.setEnabled(btnExisting.getSelection());
				targetFileText.setEnabled(btnExisting.getSelection());
				targetFileText.setEditable(false); // force user to choose dialog
				browseTarget.setEnabled(btnExisting.getSelection());
				// Switching mode revalidates at once, because validatePage checks a different
				// field in each mode.
				setPageComplete(validatePage());
			}
		});

		Group dataTypeDefautsGroup = new Group(composite, SWT.NONE);
		dataTypeDefautsGroup.setText(DapiUIResources.DATATYPE_GROUP_OPTIONS_TITLE);
		GridLayout dataTypeDefautsGroupLayout = new GridLayout();
		dataTypeDefautsGroup.setLayout(dataTypeDefautsGroupLayout);
		dataTypeDefautsGroupLayout.numColumns = 1;
		dataTypeDefautsGroup.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		// Toolbar to add/delete/move pattern
		toolbar = new ToolBar(dataTypeDefautsGroup, SWT.FLAT);
		toolbar.setBackground(dataTypeDefautsGroup.getBackground());

		newColumnToolItem = new ToolItem(toolbar, SWT.NONE);
		// Tool icons are fetched from the plugin by key.
		Image newColumnImage = DapiuiPlugin.getPlugin().getImage("new");
		newColumnToolItem.setImage(newColumnImage);
		newColumnToolItem.setToolTipText(ResourceLoader.properties_PropertyListEditor_newToolItemToolTip);
		newColumnToolItem.setEnabled(true);
		newColumnToolItem.addSelectionListener(new SelectionListener() {

            public void widgetDefaultSelected(SelectionEvent e) {
            }

            public void widgetSelected(SelectionEvent e) {                
                // The page is marked incomplete while the row is being added, then revalidated.
                // The final state is whatever validatePage decides, including for an empty package
                // name.
                setPageComplete(false);
				onNewSelected(e);
				setPageComplete(validatePage());                
            }
			
		});

		deleteColumnToolItem = new ToolItem(toolbar, SWT.NONE);
		deleteColumnToolItem.setEnabled(false);
		Image deleteColumnImage = DapiuiPlugin.getPlugin().getImage("delete");
		deleteColumnToolItem.setImage(deleteColumnImage);
		deleteColumnToolItem.setToolTipText(ResourceLoader.properties_PropertyListEditor_deleteToolItemToolTip);
		deleteColumnToolItem.setEnabled(true);
		deleteColumnToolItem.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent event) {
				onDeleteSelected(event);
			}

			public void widgetDefaultSelected(SelectionEvent event) {
			}
		});

		upColumnToolItem = new ToolItem(toolbar, SWT.NONE);
		upColumnToolItem.setEnabled(false);
		Image upColumnImage = DapiuiPlugin.getPlugin().getImage("uparrow");
		upColumnToolItem.setImage(upColumnImage);
		upColumnToolItem.setToolTipText(ResourceLoader.properties_PropertyListEditor_moveUpToolItemToolTip);
		upColumnToolItem.setEnabled(true);
		upColumnToolItem.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent event) {
				onUpSelected(event);
			}

			public void widgetDefaultSelected(SelectionEvent event) {
			}
		});
		downColumnToolItem = new ToolItem(toolbar, SWT.NONE);
		downColumnToolItem.setEnabled(false);
		Image downColumnImage = DapiuiPlugin.getPlugin().getImage("downarrow");
		downColumnToolItem.setImage(downColumnImage);
		downColumnToolItem.setToolTipText(ResourceLoader.properties_PropertyListEditor_moveDownToolItemToolTip);
		downColumnToolItem.setEnabled(true);
		downColumnToolItem.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent event) {
				onDownSelected(event);
			}

			public void widgetDefaultSelected(SelectionEvent event) {
			}
		});

		_patternTable = new DataTypeDefaultTable(dataTypeDefautsGroup);
		// Rows are loaded before the selection listener is attached, so loading them does not
		// drive the tool item state.
		_patternTable.populateTableContent();
		if (_patternTable.getTableViewer()!=null){
			_patternTable.getTableViewer().addSelectionChangedListener(new ISelectionChangedListener(){

                public void selectionChanged(SelectionChangedEvent event) {
                    onTableItemSelectionChanged();
                } 
			});
		}
		// Focus and a default selection are given to the table at startup. When the table exposes
		// a cursor, it is put on the first row.
		_patternTable.getTable().forceFocus();
		_patternTable.setDefaultSelection();
		if (_patternTable.getCursor()!=null){
			_patternTable.getCursor().setSelection(0, true);
		}
		ignoreCaseCheckBox = new Button(dataTypeDefautsGroup, SWT.CHECK);
		ignoreCaseCheckBox.setText(DapiUIResources.IGNORE_CASE_OPTION_TEXT);
		ignoreCaseCheckBox.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		Group miscellaneousGroup = new Group(composite, SWT.NONE);
		miscellaneousGroup.setText(DapiUIResources.MISCELLANEOUS_OPTIONS_GROUP_TITLE);
		GridLayout miscellaneousGroupLayout = new GridLayout();
		// Two columns place the option checkboxes and the package name group side by side.
		miscellaneousGroupLayout.numColumns = 2;
		miscellaneousGroup.setLayout(miscellaneousGroupLayout);
		GridData miscellaneousGroupData = new GridData(GridData.FILL_HORIZONTAL);
		miscellaneousGroup.setLayoutData(miscellaneousGroupData);		
		Group miscellaneousOtherGroup = new Group(miscellaneousGroup, SWT.NONE);
		GridLayout miscellaneousOtherGroupLayout = new GridLayout();
		miscellaneousOtherGroup.setLayout(miscellaneousOtherGroupLayout);
		GridData miscellaneousOtherGroupData = new GridData(GridData.FILL_BOTH);
		miscellaneousOtherGroup.setLayoutData(miscellaneousOtherGroupData);		
		domainCheckBox = new Button(miscellaneousOtherGroup, SWT.CHECK);
		domainCheckBox.setText(DapiUIResources.GENERATE_DOMAIN_OPTION_TEXT);
		domainCheckBox.setLayoutData(new GridData(GridData.FILL_BOTH));

		relationshipsCheckBox = new Button(miscellaneousOtherGroup, SWT.CHECK);
		relationshipsCheckBox.setText(DapiUIResources.GENERATE_RELATIONSHIPS_OPTION_TEXT);
		relationshipsCheckBox.setLayoutData(new GridData(GridData.FILL_BOTH));

		traceabilityCheckBox = new Button(miscellaneousOtherGroup, SWT.CHECK);
		traceabilityCheckBox.setText(DapiUIResources.MISCELLANEOUS_TRACEABILITY_OPTION_TEXT);		
		traceabilityCheckBox.setLayoutData(new GridData(GridData.FILL_BOTH));		

		// Package Name
		Group miscellaneousNameGroup = new Group(miscellaneousGroup, SWT.NONE);
		GridLayout miscellaneousNameGroupLayout = new GridLayout();
		miscellaneousNameGroup.setLayout(miscellaneousNameGroupLayout);
		// Label and text share one row of the name group.
		miscellaneousNameGroupLayout.numColumns=2;
		GridData miscellaneousNameGroupData = new GridData(GridData.FILL_BOTH);
		miscellaneousNameGroup.setLayoutData(miscellaneousNameGroupData);
		
		Label schemaNameLabel = new Label(miscellaneousNameGroup, SWT.NONE);
		schemaNameLabel.setText(DapiUIResources.MISCELLANEOUS_PACKAGE_NAME_TEXT);

		packageNameText = new Text(miscellaneousNameGroup, SWT.BORDER);
		GridData schemaNameGridData = new GridData();
		schemaNameGridData.widthHint = 100;
		packageNameText.setLayoutData(schemaNameGridData);
		packageNameText.addListener(SWT.Modify, fieldModifyListener);
		
		// initialize must run after every widget exists. Its setText on the package name fires the
		// modify listener, and validatePage reads the radio buttons and both file fields. For
		// example, with the default package name and an empty model name in create mode,
		// validatePage sets the empty file error and marks the page incomplete.
		initialize();
		
		setControl(composite);
	}

	/**
	 * Shared by the target path and package name fields; each change recomputes completion.
	 */
	private Listener fieldModifyListener = new Listener() {
		public void handleEvent(Event e) {
			setPageComplete(validatePage());
        }
    };	

	public boolean isIgnoreCaseSelected() {
		return ignoreCaseCheckBox.getSelection();
	}

	public boolean isCreateDomainSelected() {
		return domainCheckBox.getSelection();
	}

	public boolean isCreateRelationshipsSelected() {
		return relationshipsCheckBox.getSelection();
	}
	
	public boolean isCreateTraceabilitySelected() {
		return traceabilityCheckBox.getSelection();
	}

	/**
	 * Returned untrimmed, although validatePage trims it when checking for emptiness.
	 */
	public String getPackageName() {
		return packageNameText.getText();
	}

	public DataTypeDefaultTable  getPatternTable(){
		return _patternTable;
	}
	
	/**
	 * True for a new model, false when updating an existing file picked through the dialog.
	 */
	public boolean isCreateNewModel_ldm() {
		return btnCreate.getSelection();
	}
	
	public String getModelFileName_ldm() {
		// Trimmed so stray spaces do not enter the file name or the existence check.
		return modelText.getText().trim();
	}

	public void setModelFileName_ldm(String newFileName) {
		modelText.setText(newFileName);
	}

	/**
	 * In create mode the project path from the select project page is joined with the model name
	 * by the platform separator. For example "/proj" and "m.ldm" give "/proj/m.ldm" where the
	 * separator is "/". In existing mode the trimmed dialog path is returned as it stands.
	 */
	public String getTargetFileName_ldm() {
		if(isCreateNewModel_ldm()) {
			ImportSelectProjectPage thisPage = ((ImportGlossaryModelWizard) getWizard()).getImportSelectProjectPage();
			return new StringBuilder(String.valueOf(thisPage.getProjectPath()))
								.append(System.getProperty("file.separator"))
								.append(getModelFileName_ldm()).toString(); //$NON-NLS-1$
		} else {
			return targetFileText.getText().trim();
		}
	}

	/*
	 * Return the page before this one
	 */
	public IWizardPage getPreviousPage() {
		return getWizard().getPreviousPage(this);
	}

	/**
	 * Always false, so the wizard never offers Next from this page.
	 */
	public boolean canFlipToNextPage() {
		return false;
	}

	protected boolean isNTOLPageCurrentPage() {
		return isCurrentPage();
	}

	/*
	 * Add check to see if the target file exists already
	 */
	protected boolean validatePage() {
		boolean valid = true;
		// An empty package name, or existing mode with no target picked, makes the page invalid
		// here without touching the error message, so any message already shown stays as it is.
		if(packageNameText.getText().trim().length() == 0 || (btnExisting.getSelection() && targetFileText.getText().trim().length() == 0)) {
			valid = false;
		} else if(btnCreate.getSelection()) {
			if(modelText.getText().trim().length() == 0) {
				setErrorMessage(DapiUIResources._UI_ImportWizard_Error_File_Empty);
				valid = false;
			} else {
				// Whether the file exists is asked of the wizard, using the trimmed model name
				// only.
				boolean fileExists = ((ImportGlossaryModelWizard) getWizard()).isFileExists(getModelFileName_ldm());
				if(fileExists == true) {
					setErrorMessage(DapiUIResources._UI_ImportWizard_Error_File_Exists);
					valid = false;
				} else {
					setErrorMessage(null);
				}
			}
		}
		return valid;
	}
	
	private void initialize() {
		DapiuiPlugin.getDefault().getDialogSettings();
		IPreferenceStore prefStore = DapiuiPlugin.getDefault().getPreferenceStore();
				
		// IPreferenceStore returns false for a boolean key with no stored value and an empty
		// string for a missing string key, so a first run shows every box unchecked.
		boolean bIgnore = prefStore.getBoolean("dapiui.transform.ignore"); //$NON-NLS-1$
		boolean bDomain = prefStore.getBoolean("dapiui.transform.domain"); //$NON-NLS-1$
		boolean bRelationship = prefStore.getBoolean("dapiui.transform.relationship"); //$NON-NLS-1$
		boolean bTraceability = prefStore.getBoolean("dapiui.transform.traceability"); //$NON-NLS-1$
		String packageName = prefStore.getString("dapiui.transform.package"); //$NON-NLS-1$
		
		if(ignoreCaseCheckBox != null) {
			ignoreCaseCheckBox.setSelection(bIgnore);
		}
		if(domainCheckBox != null) {
			domainCheckBox.setSelection(bDomain);
		}
		if(relationshipsCheckBox != null) {
			relationshipsCheckBox.setSelection(bRelationship);
		}
	    
		if(traceabilityCheckBox != null) {
			traceabilityCheckBox.setSelection(bTraceability);
	     }
		
		// An empty stored name is replaced by the default package name text, so the field never
		// starts blank.
		if ((packageName!= null) && packageName.length()==0){
			packageName=DapiUIResources.DEFAULT_PACKAGE_NAME_TEXT;
		}
		packageNameText.setText(packageName);
	}
	
	protected void onNewSelected(SelectionEvent event) {
	try {
		// A new row starts with a pattern of "%" followed by the pattern column text, and with
		// VARCHAR of length 64.
		String default_pattern = "%"+DapiUIResources.MODEL_TRANSFORM_TABLE_COLUMN_PATTERN; //$NON-NLS-1$
		TransformerPatternElement aPattern = new TransformerPatternElement(default_pattern, "VARCHAR", "64", " ", " "); //$NON-NLS-1$ //$NON-NLS-2$
		// Added to both the viewer and the content list in the same order, so later index-based
		// removals and moves keep them aligned.
		_patternTable.getTableViewer().add(aPattern);
		_patternTable.getTransformerTableContentList().add(aPattern);
		_patternTable.getTable().setFocus();
		// Opens the editor on the first column so the user can type the new pattern straight away.
		_patternTable.getTableViewer().editElement(aPattern, 0);
        onTableItemSelectionChanged();
        if (_patternTable.getCursor()!=null){
			_patternTable.getCursor().setSelection(0, true);
		}		
	} catch (Exception e) {
	 e.printStackTrace();
	}    
		
	}
	
	public void onDeleteSelected(SelectionEvent event) {
		try{
			// Any open cell editor is closed before rows change.
			_patternTable.getTableViewer().cancelEditing();		
			if (_patternTable.getTable().getSelectionCount() > 0) {        
				 // The element is removed from the viewer by identity but from the list by
				 // selection index, which holds only while table order and list order match. Only
				 // the first selected row is removed.
				 int selectedItemIndex=_patternTable.getTable().getSelectionIndex();  		
			     TransformerPatternElement typeMap = (TransformerPatternElement) _patternTable.getTable().getSelection()[0].getData();
			     _patternTable.getTableViewer().remove(typeMap);     
			     _patternTable.getTransformerTableContentList().remove(selectedItemIndex);
				 _patternTable.getTable().setFocus();	
			}
			// selection can change due to the removal of one
				onTableItemSelectionChanged();
					  
		}catch(Exception e){
			e.printStackTrace();
		}	
	
	}
	
	private void onUpSelected(SelectionEvent event) {
		_patternTable.getTableViewer().cancelEditing();
		// Index 0 cannot move up, and -1, meaning no selection, fails the same check.
		if (_patternTable.getTable().getSelectionIndex() > 0) {
			int sel = _patternTable.getTable().getSelectionIndex();
			_patternTable.getTransformerTableContentList().moveUp(sel);
			// Resetting the input rebuilds the rows from the reordered list.
			_patternTable.getTableViewer().setInput(_patternTable.getTransformerTableContentList());
			_patternTable.getTable().redraw();
			_patternTable.getTableViewer().refresh();
         // The first row (sel 0) is excluded by the check above, so this never gives -1.
         m_selectedItem = sel-1;
         _patternTable.getTable().setSelection(m_selectedItem);
         onTableItemSelectionChanged();
		}
		
		
	}
	
	private void onDownSelected(SelectionEvent event) {
		_patternTable.getTableViewer().cancelEditing();
		// With no selection sel is -1, which the check below excludes.
		int sel = _patternTable.getTable().getSelectionIndex();
		// For example, with three rows, row 1 moves to row 2, but row 2 fails the check because 2
		// is not below 2.
		if (sel >= 0 && sel < _patternTable.getTable().getItemCount() - 1) {
			// Same rebuild as moving up: the list is reordered first, then the viewer is reset
			// from it.
			_patternTable.getTransformerTableContentList().moveDown(sel);
			_patternTable.getTableViewer().setInput(_patternTable.getTransformerTableContentList());
			_patternTable.getTable().redraw();
			_patternTable.getTableViewer().refresh();
         m_selectedItem = sel+1;
	      _patternTable.getTable().setSelection(m_selectedItem);
	     onTableItemSelectionChanged();
		}
	}
	
    public void onTableItemSelectionChanged(){    	
    	// Delete is enabled only while at least one row is selected.
    	if (_patternTable.getTable().getSelectionCount() > 0){
			deleteColumnToolItem.setEnabled(true);
		} else {
			deleteColumnToolItem.setEnabled(false);
		}
    	//ensure always has a selection
    	if (_patternTable.getCursor().getRow() == null && _patternTable.getTable().getItemCount() > 0 ) {
    		// The cursor is moved to the last row and keeps its current column.
    		_patternTable.getCursor().setSelection(_patternTable.getTable().getItemCount()-1, _patternTable.getCursor().getColumn()); 
    	}
    	// With no selection the index is -1, so Down is enabled whenever the table has at least
    	// one row; onDownSelected then rejects -1 itself. With zero rows, -1 is not below -1, so
    	// Down is disabled.
    	if (_patternTable.getTable().getSelectionIndex() < _patternTable.getTable().getItemCount() - 1) {
			downColumnToolItem.setEnabled(true);
		} else{
		 downColumnToolItem.setEnabled(false);
		}	
    	
    	// Up is enabled only below the first row.
    	if (_patternTable.getTable().getSelectionIndex()> 0) {
			upColumnToolItem.setEnabled(true);
		} else {
			upColumnToolItem.setEnabled(false);
		}
    }

	public void widgetDefaultSelected(SelectionEvent e) {		
	}

	/**
	 * Only the browse button is handled; events from any other source do nothing.
	 */
	public void widgetSelected(SelectionEvent e) {
		Object obj = e.getSource();
		System.out.println("PPP...I am here...widgetSelected..."); //$NON-NLS-1$
		if(obj == browseTarget) {
			final ResourceChooserDialog dialog = new ResourceChooserDialog(getShell(),
					ResourcesPlugin.getWorkspace().getRoot(), false, null, true);		
			dialog.showClosedProjects(false);
			// Only .ldm files are listed, and only in projects that have the named nature.
			dialog.setFileFilter(new String[] {"ldm"}); //$NON-NLS-1$
			dialog.setProjectNatureFilter(new String[] {"com.ibm.datatools.core.ui.DatabaseDesignNature"}); //$NON-NLS-1$
			dialog.setValidator(new IDataSelectionValidator() {
				// Returning null accepts the selection, and returning a string rejects it and
				// supplies the message. The selection is accepted if any element in it is a file;
				// any exception while iterating rejects it.
				public String isValid(IStructuredSelection selection) {
					boolean isValid = false;
				    		
						try {
							final Iterator selectionElements = selection.iterator();
						 	while (selectionElements.hasNext()) {
						 		if (selectionElements.next() instanceof IFile)
						 			isValid = true;
							}
						} catch (Exception e) {
							isValid = false;
						}    
					
						if (isValid)
						    return null;
						else
						    return ResourceLoader.DATATOOLS_CORE_UI_DIALOGS_GLOSSARYREFERENCEDIALOG_MESSAGE;
					}				
			});
		
			// On OK, the first element of the first result is written as a full workspace path
			// into the read-only target field. That change fires fieldModifyListener, which
			// revalidates the page.
			if(dialog.open() == Window.OK) {
				Object [] result = dialog.getResult();
				IStructuredSelection selection =(IStructuredSelection)result[0];
				targetFileText.setText(((IResource)selection.getFirstElement()).getFullPath().toString());
			}
		}
	}
}
