package com.ibm.datatools.db2.cac.ui.wizards.storedprocedure;

import com.ibm.datatools.cac.common.ControlDecorationHandler;
import com.ibm.datatools.cac.common.FieldHandler;
import com.ibm.datatools.cac.common.IValidationRule;
import com.ibm.datatools.db2.cac.internal.ui.util.Messages;
import com.ibm.datatools.db2.cac.internal.ui.util.Utility;
import com.ibm.datatools.cac.common.ValidationMessage;
import com.ibm.datatools.cac.common.WizardPageWithHelp;
import com.ibm.datatools.cac.utils.LogUtils;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.FileOpenAction;
import com.ibm.datatools.core.internal.ui.util.EMFUtilities;
import com.ibm.datatools.diagram.internal.core.explorer.virtual.DiagramFolder;
import com.ibm.datatools.project.internal.ui.explorer.providers.content.node.DatabaseDesignProject;
import com.ibm.datatools.project.internal.ui.explorer.providers.content.node.PhysicalDatabaseModel;
import com.ibm.db.models.db2.cac.CACColumn;
import com.ibm.db.models.db2.cac.CACDatabase;
import com.ibm.db.models.db2.cac.CACIndex;
import com.ibm.db.models.db2.cac.CACProcedure;
import com.ibm.db.models.db2.cac.CACSchema;
import com.ibm.db.models.db2.cac.CACTable;

import java.util.Iterator;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.dialogs.ResourceChooserDialog;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.widgets.IDataSelectionValidator;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.providers.content.virtual.VirtualNode;
import org.eclipse.datatools.connectivity.sqm.internal.core.ResourceUtil;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public class StoredProcedureWizardFirstPage extends WizardPageWithHelp {
	private ISelection selection = null;
	private CACDatabase selectedDatabase = null;
	private CACSchema selectedSchema = null;
	private IFile modelFile = null;
	private String initModelName = null;
	private String curProjectPath = null;
	private boolean modelIsValid = false;
	private boolean schemasCleared = false;
	
	private ModifyListener schemaModifyListener = null;
	
	// widgets
	private Text modelText = null;
	private Text procedureNameText = null;
	private Text externalNameText = null;
	private Text runOptionsText = null;
	private Text remarksText = null;
	private Combo schemaCombo = null;
	private Combo languageCombo = null;
	private Combo resultSetsCombo = null;
	private Combo stayResidentCombo = null;
	
	static final String HELP_ID = "crt_sp";
	
	protected ControlDecorationHandler modelTextHandler;
	protected ControlDecorationHandler schemaTextHandler;
	protected ControlDecorationHandler procedureNameHandler;
	protected ControlDecorationHandler languageHandler;	
	protected ControlDecorationHandler resultSetHandler;
	protected ControlDecorationHandler stayResidentHandler;
	
	/**
	 * Class constructor.
	 * @param selection Object containing information on selected items in a tree view.
	 */
	public StoredProcedureWizardFirstPage(ISelection selection){
		super("StoredProcedureWizardFirstPage", HELP_ID);
		setTitle(Messages.StoredProcedureWizardFirstPage_1);
		setDescription(Messages.StoredProcedureWizardFirstPage_2);
		setPageComplete(false);
		this.selection = selection;
		// Initialize page from selected item in tree view
		if (selection instanceof IStructuredSelection) {
			Iterator iterator = ((IStructuredSelection)selection).iterator();
			if(iterator.hasNext()){
				Object object = iterator.next();
				// If selected object is a Virtual Node, retrieve parent object
				if (object instanceof VirtualNode) {
					object = ((VirtualNode)object).getParent();
				}
				
				// Treated as a VirtualNode to reach its parent, the same way as the branch above.
				if (Utility.isDiagramCoreUsable() && object instanceof DiagramFolder) {
					object = ((VirtualNode)object).getParent();
				}
				
				if(object instanceof DatabaseDesignProject){
					DatabaseDesignProject dbProject = (DatabaseDesignProject)object;
					initializeFromProject(dbProject.getProject());
				} else if (object instanceof PhysicalDatabaseModel){
					PhysicalDatabaseModel dbModel = (PhysicalDatabaseModel)object;
					// The model of a PhysicalDatabaseModel is assumed to be an IFile.
					initializeFromModel((IFile)dbModel.getModel());
				} else if (object instanceof CACDatabase){
					initializeFromDatabase((CACDatabase)object);
				} else if (object instanceof CACSchema){
					initializeFromSchema((CACSchema)object);
				} else if (object instanceof CACTable){
					// Tables, indexes and columns all resolve up to their schema, which then fills
					// in the database, model file and project path.
					initializeFromSchema((CACSchema)((CACTable)object).getSchema());
				} else if (object instanceof CACIndex){
					initializeFromSchema((CACSchema)((CACIndex)object).getSchema());
				} else if (object instanceof CACColumn){
					initializeFromSchema((CACSchema)((CACColumn)object).getTable().getSchema());
				}				
			}
		}
	}
	private void initializeFromSchema(CACSchema schema){
		selectedSchema = schema;
		initializeFromDatabase((CACDatabase)schema.getDatabase());		
	}
	private void initializeFromDatabase(CACDatabase database){
		selectedDatabase = database;
		initializeFromModel(EMFUtilities.getIFile(database.eResource()));
	}
	private void initializeFromModel(IFile file){
		modelFile = file;
		// This full path becomes the initial model text, which the model name rule then validates
		// to load the database.
		initModelName = modelFile.getFullPath().toOSString();
		initializeFromProject(modelFile.getParent());
	}
	private void initializeFromProject(IContainer project){
		// Initialize current project directory
		curProjectPath = project.getFullPath().toOSString();
	}
	
	public StoredProcedureWizardFirstPage(){
		super("StoredProcedureWizardFirstPage", HELP_ID);
		setTitle(Messages.StoredProcedureWizardFirstPage_1);
		setDescription(Messages.StoredProcedureWizardFirstPage_2);
		setPageComplete(false);
	}
		
	/**
	 * @see IDialogPage#createControl(Composite)
	 */
	public void createControl(Composite parent) {		
		Label label;		
		getFieldHandler().setForceFocus(false);
		Composite container = new Composite(parent, SWT.NULL);
		GridLayout layout = new GridLayout();
		layout.numColumns = 3;
		container.setLayout(layout);		
		// Initialize messaging mechanism
		getFieldHandler().setForceFocus(false);
		// Validation stays off while widgets are built, since modify listeners and required
		// decorators fire before every field exists; it is turned back on only after setControl.
		getFieldHandler().suppressValidation(true);

		// Model name fields
		
		// Create and configure model name label widget
		label = new Label(container, SWT.NULL);
		label.setText(Messages.StoredProcedureWizardFirstPage_6);
		label.setLayoutData(new GridData());
		
		// Create and configure model name text widget
		modelText = new Text(container, SWT.SINGLE | SWT.BORDER);
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 1;
		modelText.setLayoutData(gd);
		modelTextHandler = FieldHandler.createRequiredDecorator(getFieldHandler(),
				Messages.StoredProcedureWizardFirstPage_25, modelText);
		modelTextHandler.addValidationRule(new ModelNameValidationRule());
		modelText.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				// Cleared first so a model that fails validation leaves modelFile null and the
				// schema list emptied by resetModel below; only a successful isClassicModel call
				// during validation sets this back to true.
				modelIsValid = false;
				// The schema text is blanked with its listener detached so the blanking does not
				// null selectedSchema and trigger a second validation pass; the listener is
				// reattached straight after.
				schemaComboRemoveListeners();
				schemaCombo.setText("");
				schemaComboAddListeners();
				dialogChanged();				
				if (!modelIsValid) {
					resetModel();
				}				
			}
		});		
		
		// Create and configure model name browse button
		Button button = new Button(container, SWT.PUSH);
		button.setText(Messages.BROWSE);
		button.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				handleBrowse();
			}
		});
		button.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_END));	
		FieldHandler.adjustForRequiredIcon(button);
		
		// Create and configure schema name fields
		
		// Create and configure schema name label widget
		label = new Label(container, SWT.NULL);
		label.setText(Messages.StoredProcedureWizardFirstPage_8);

		// Create and configure schema name combo widget
		schemaCombo = new Combo(container, SWT.DROP_DOWN);
		// The 8 character limit matches the check used when listing schemas in loadSchemas.
		schemaCombo.setTextLimit(8);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 1;
		schemaCombo.setLayoutData(gd);

		schemaTextHandler = FieldHandler.createRequiredDecorator(getFieldHandler(),
				Messages.StoredProcedureWizardFirstPage_31, schemaCombo);
		schemaTextHandler.addValidationRule(new SchemaNameValidationRule());		
		schemaComboAddListeners();

		// Include dummy widget for third column
		label = new Label(container, SWT.NULL);
		label.setVisible(false);
		
		// Procedure name fields
		
		// Create and configure procedure name label widget
		label = new Label(container, SWT.NULL);
		label.setText(Messages.StoredProcedureWizardFirstPage_9);
		
		// Create and configure procedure name text widget
		procedureNameText = new Text(container, SWT.SINGLE | SWT.BORDER);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		procedureNameText.setLayoutData(gd);
		procedureNameText.setTextLimit(8);
		procedureNameHandler = FieldHandler.createRequiredDecorator(getFieldHandler(),
				Messages.StoredProcedureWizardFirstPage_33, procedureNameText);
		procedureNameHandler.addValidationRule(new DuplicateProcedureNameValidationRule());
		
		procedureNameText.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				dialogChanged(procedureNameText);
				dialogChanged();
			}
		});
		
		// Include dummy widget for third column
		label = new Label(container, SWT.NULL);
		label.setVisible(false);
		
		// External name fields
		
		// Create and configure external name label widget
		label = new Label(container, SWT.NULL);
		label.setText(Messages.StoredProcedureWizardFirstPage_10);
		FieldHandler.adjustForRequiredAlignment(label);
				
		// Create and configure external name text widget
		externalNameText = new Text(container, SWT.SINGLE | SWT.BORDER);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		externalNameText.setLayoutData(gd);
		externalNameText.setTextLimit(8);	
		externalNameText.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				dialogChanged(externalNameText);
				dialogChanged();
			}
		});
		
		// Include dummy widget for third column
		label = new Label(container, SWT.NULL);
		label.setVisible(false);
	
		// Language fields
		
		// Create and configure language label widget
		label = new Label(container, SWT.NULL);
		label.setText(Messages.StoredProcedureWizardFirstPage_11);
		
		// Create and configure language combo widget
		languageCombo = new Combo(container, SWT.READ_ONLY | SWT.DROP_DOWN);	
		gd = new GridData(GridData.FILL_HORIZONTAL);
		languageCombo.setLayoutData(gd);
		languageCombo.add("ASSEMBLER");
		languageCombo.add("COBOL");
		languageCombo.add("C");		
		languageHandler = FieldHandler.createRequiredDecorator(getFieldHandler(),
				Messages.StoredProcedureWizardFirstPage_35, languageCombo);

		languageCombo.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent e) {
				dialogChanged();
			}
			public void widgetDefaultSelected(SelectionEvent e){
			}
		});				
		
		// Include dummy widget for third column
		label = new Label(container, SWT.NULL);
		label.setVisible(false);
		
		// Result Sets fields
		
		// Create and configure resultSets label widget
		label = new Label(container, SWT.NULL);
		label.setText(Messages.StoredProcedureWizardFirstPage_15);
		
		// Create and configure resultSets combo widget		
		resultSetsCombo = new Combo(container, SWT.READ_ONLY | SWT.DROP_DOWN);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		resultSetsCombo.setLayoutData(gd);
		resultSetsCombo.add("0");
		resultSetsCombo.add("1");
		resultSetsCombo.setText("0");	
		resultSetHandler = FieldHandler.createRequiredDecorator(getFieldHandler(),
				Messages.StoredProcedureWizardFirstPage_36, resultSetsCombo);

		resultSetsCombo.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent e) {
				dialogChanged();
			}
			public void widgetDefaultSelected(SelectionEvent e){
			}
		});
		
		// Include dummy widget for third column
		label = new Label(container, SWT.NULL);
		label.setVisible(false);	
		
		// Stay Resident fields
		
		// Create and configure stay resident label widget
		label = new Label(container, SWT.NULL);
		label.setText(Messages.StoredProcedureWizardFirstPage_19);
		
		// Create and configure stay resident combo widget
		stayResidentCombo = new Combo(container, SWT.READ_ONLY | SWT.DROP_DOWN);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		stayResidentCombo.setLayoutData(gd);
		stayResidentCombo.add("YES");
		stayResidentCombo.add("NO");	
		stayResidentCombo.setText("NO");		
		stayResidentHandler = FieldHandler.createRequiredDecorator(getFieldHandler(),
				Messages.StoredProcedureWizardFirstPage_37, stayResidentCombo);
		stayResidentCombo.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent e) {
				dialogChanged();
			}
			public void widgetDefaultSelected(SelectionEvent e){
			}
		});
		
		// Include dummy widget for third column
		label = new Label(container, SWT.NULL);
		label.setVisible(false);	
						
		// Run options fields
		
		// Create and configure run options label widget
		label = new Label(container, SWT.NULL);
		label.setText(Messages.StoredProcedureWizardFirstPage_23);
		gd = new GridData(GridData.FILL_VERTICAL);
		label.setLayoutData(gd);
		FieldHandler.adjustForRequiredAlignment(label);
		
		// Create and configure run options text widget
		runOptionsText = new Text(container, SWT.MULTI | SWT.WRAP | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER);	
		gd = new GridData(GridData.FILL_BOTH);
		gd.heightHint = 20;
		runOptionsText.setLayoutData(gd);
		runOptionsText.setTextLimit(254);
		runOptionsText.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				dialogChanged();
			}
		});
		
		// Include dummy widget for third column
		label = new Label(container, SWT.NULL);
		label.setVisible(false);
		
		// Remarks fields
		
		// Create and configure remarks label widget
		label = new Label(container, SWT.NULL);
		label.setText(Messages.StoredProcedureWizardFirstPage_24);
		gd = new GridData(GridData.FILL_VERTICAL);		
		label.setLayoutData(gd);
		FieldHandler.adjustForRequiredAlignment(label);
		
		// Create and configure remarks text widget
		remarksText = new Text(container, SWT.MULTI | SWT.WRAP | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER);
		gd = new GridData(GridData.FILL_BOTH);
		gd.heightHint = 20;
		remarksText.setLayoutData(gd);	
		remarksText.setTextLimit(254);
		
		// Include dummy widget for third column
		label = new Label(container, SWT.NULL);
		label.setVisible(false);
		
		// Assign initial value to model name text widget
		if (initModelName != null) {
			modelText.setText(initModelName);
		}

		// Finalize page controls
		setControl(container);
		getFieldHandler().suppressValidation(false);
		// Validates the preset model name once so that, for a model chosen from the tree,
		// isClassicModel loads its database and fills the schema list before the user types
		// anything.
		modelTextHandler.doValidation();
		// Any message from that first validation is hidden and the page kept incomplete, so the
		// page opens without an error even when required fields are still empty.
		modelTextHandler.clearValidationMessages();		
		setErrorMessage(null);
		setPageComplete(false);	
	}

	/**
	 * Assign event listeners to schema name combo widget.
	 */
	private void schemaComboAddListeners() {

		// The listener is created once and reused so that removeModifyListener can detach the same
		// instance.
		if (schemaModifyListener == null)
			schemaModifyListener = new ModifyListener() {
				public void modifyText(ModifyEvent e) {
					// Any edit of the schema text discards the resolved schema, so
					// getSelectedSchema looks it up again by name.
					selectedSchema = null;
					dialogChanged();
				}
			};

		schemaCombo.addModifyListener(schemaModifyListener);		
	}
	
	/**
	 * Remove event listeners on schema name combo widget.
	 */
	private void schemaComboRemoveListeners() {
		schemaCombo.removeModifyListener(schemaModifyListener);
	}
	
	/**
	 * Load a list of schemas.
	 */
	private void loadSchemas(){
		int index = -1;
		String curSchemaName = schemaCombo.getText();
		CACSchema schema;
		
		schemaComboRemoveListeners();
		schemaCombo.removeAll();
		
		Iterator schemaList = selectedDatabase.getSchemas().iterator();
		while (schemaList.hasNext()) {
			schema = (CACSchema)schemaList.next();
			
			// Names longer than the 8 character limit are still listed but tagged with a marker,
			// which SchemaNameValidationRule then rejects when such an entry is selected.
			if (schema.getName().length() <= 8)
				schemaCombo.add(schema.getName());
			else
				schemaCombo.add(schema.getName() + " " + Messages.TableDBDWizardFirstPage_36);
			
			// Keeps the previous choice selected after the reload, matching either the preselected
			// schema object or the typed name.
			if (schema == selectedSchema || schema.getName().equals(curSchemaName))
				index = schemaCombo.getItemCount() - 1;
		}

		if (index > -1)
			schemaCombo.select(index);
		else {
			// A typed name with no match is kept as free text, but only if it fits the 8 character
			// limit.
			if (curSchemaName.length() != 0 && curSchemaName.length() <= 8)
				schemaCombo.setText(curSchemaName);
		}
	
		// Reset so the next clearSchemas call will actually empty the list.
		schemasCleared = false;
		schemaComboAddListeners();			
	}
	
	/**
	 * Erase list of schemas.
	 */
	private void clearSchemas(){
		// The flag makes repeated resets cheap and prevents the typed schema name being wiped more
		// than once.
		if (!schemasCleared) {
			String oldSchema = null;
			int schemaIndex = schemaCombo.getSelectionIndex();
			
			// Only free typed text is kept across the clear; a name that was picked from the list
			// is dropped with the list.
			if (schemaIndex == -1)
				oldSchema = schemaCombo.getText();
			
			schemaComboRemoveListeners();
			schemaCombo.removeAll();
			
			if (oldSchema != null)
				schemaCombo.setText(oldSchema);
			
			schemaComboAddListeners();
			schemasCleared = true;			
		}
	}
	
	/**
	 * Reset database model file object.
	 */
	private void resetModel(){
		modelFile = null;
		clearSchemas();		
	}
	
	/**
	 * Handle browse button.
	 */
	private void handleBrowse(){
		
		// Launch resource selection dialog
		ResourceChooserDialog dialog = new ResourceChooserDialog(getShell(), ResourcesPlugin.getWorkspace().getRoot(), false, null, true);
		dialog.showClosedProjects(false);
		dialog.setFileFilter(new String[]{"dbm"});
		dialog.setProjectNatureFilter(new String[]{"com.ibm.datatools.core.ui.DatabaseDesignNature"});
		// Accepts the selection if any selected element is a file holding a classic model; any
		// exception while checking makes the selection invalid and the dialog shows the message
		// instead.
		dialog.setValidator(new IDataSelectionValidator() {
			public String isValid(IStructuredSelection selection) {
				boolean isValid = false;
				try{
					Iterator selectionElements = selection.iterator();
					while (selectionElements.hasNext()) {
						Object curElement = selectionElements.next();
						if (curElement instanceof IFile) {
							(new FileOpenAction((IFile)curElement)).run();
							Resource emfResource = EMFUtilities.getEMFResource((IFile)curElement);
							if (emfResource != null) {
								EObject[] objects = ResourceUtil.getRootElements(emfResource);
								if (objects.length > 0 && objects[0] instanceof CACDatabase)
									isValid = true;
							}
						}
					}	
				} catch (Exception e) {
					isValid = false;
				}			
				if (isValid)
					return null;
				else
					return Messages.StoredProcedureWizardFirstPage_38;
			}			
		});
		
		if (dialog.open() == Window.OK) {
			Object[] result = dialog.getResult();
			if (result != null) {
				// Only the first result and its first element are used; the resulting path becomes
				// the model text, whose modify listener revalidates it.
				IStructuredSelection selection = (IStructuredSelection)result[0];
				// Reset before setting the text so the model name rule reloads the chosen file
				// rather than trusting an earlier valid model.
				modelIsValid = false;
				modelText.setText(((IResource)selection.getFirstElement()).getFullPath().toOSString());
			}
		}
	}
	
	/**
	 * Performs basic validation for dialog entries.
	 */
	private void dialogChanged() {
		setPageComplete(getFieldHandler().validateInput());
	}

	/**
	 * Loads classic database model from existing file.
	 * @param file Database model file.
	 * @return Boolean indicating success or failure of the operation.
	 */
	private boolean isClassicModel(IFile file) {
		// Opens the model in the editor before its resource is read; the loaded resource is then
		// checked for a CACDatabase as its first root element.
		try {
			(new FileOpenAction(file)).run();		
			// Load resource from file
			Resource emfResource = EMFUtilities.getEMFResource(file);

			if (emfResource == null)
				return false;

			// Get a reference to the contents of the resource
			EObject[] objects = ResourceUtil.getRootElements(emfResource);
			// Only a model whose first root is a CACDatabase counts as classic; on success this
			// also replaces selectedDatabase and reloads the schema list, so validating a path has
			// side effects on page state.
			if (objects.length > 0 && objects[0] instanceof CACDatabase) {
				selectedDatabase = (CACDatabase)objects[0];
				loadSchemas();
				modelFile = file;
				modelIsValid = true;
				return true;
			} else
				return false;
		} catch (Exception ex) {
			LogUtils.getInstance().writeTrace(ex.getMessage(), ex);
			return false;
		}
	}

	/**
	 * Determines if it is possible to continue to the next page of the wizard.
	 * @return Boolean indicating whether it is possible to continue to the next page of the wizard.
	 * @see IWizardPage#canFlipToNextPage()
	 */
	public boolean canFlipToNextPage(){
		 return isPageComplete();
	}
	
	protected CACDatabase getDatabase() {
		return selectedDatabase;
	}
	
	/**
	 * Returns the preselected or cached schema, otherwise looks up the combo text
	 * case-insensitively in the loaded database; returns null when no schema matches.
	 */
	protected CACSchema getSelectedSchema() {
		// Retrieve schema name from schema combo widget and locate schema in database
		
		if (selectedSchema == null) {
			String name = schemaCombo.getText().trim();
			CACSchema schema;
			
			// Requires selectedDatabase to be loaded, which happens only after a model has passed
			// validation.
			Iterator schemaList = selectedDatabase.getSchemas().iterator();
			while (schemaList.hasNext()) {
				schema = (CACSchema)schemaList.next();
				
				if (schema.getName().equalsIgnoreCase(name)) {
					selectedSchema = schema;
					break;
				}
			}		
		}
		
		return selectedSchema;
	}
	
	protected String getSelectedSchemaName() {
		// Retrieve schema name from schema combo widget
		return schemaCombo.getText().toUpperCase().trim();
	}
	
	protected String getProjectPath() {
		return curProjectPath;
	}
	
	protected String getExternalName() {
		return externalNameText.getText().toUpperCase().trim();
	}
	
	protected String getLanguage() {
		// Retrieve language from language combo widget
		return languageCombo.getText().toUpperCase().trim();
	}
	
	protected String getProcedureName() {
		return procedureNameText.getText().toUpperCase().trim();
	}	
	
	/**
	 * Remarks and run options are also returned upper-cased, so any lower-case input is not kept.
	 */
	protected String getRemarks() {
		return remarksText.getText().toUpperCase().trim();
	}	
	
	protected String getResultSets(){
		return resultSetsCombo.getText().toUpperCase().trim();
	}
		
	protected String getRunOptions(){
		return runOptionsText.getText().toUpperCase().trim();
	}	
	
	/**
	 * True only when the first entry, YES, is selected.
	 */
	protected boolean getStayResident(){
		// Retrieve stay resident value from stay resident combo widget
		if (stayResidentCombo.getSelectionIndex() == 0)
			return true;
		else
			return false;
	}	
	
	/**
	 * Verify contents of field is valid.
	 * @param text Text widget containing data to verify.
	 */
	protected void dialogChanged(Text text) {			
		String s = text.getText();
		StringBuffer sb = new StringBuffer();
		
		if (s.length() > 0) {
			for (int i=0; i<s.length(); i++) {
				if (s.charAt(i) == '-' || s.charAt(i) == ' ')
					continue;
				sb.append(s.charAt(i));
			}
			if (!s.equals(sb.toString().toUpperCase())){
				int position = text.getCaretPosition();
				text.setText(sb.toString().trim().toUpperCase());
				// The old caret position is restored, so after characters are removed it may sit
				// past the text that was typed.
				text.setSelection(position);
			}				
		}	
	}
	
	/**
	 * Model name validation rule.
	 */	
	class ModelNameValidationRule implements IValidationRule{
		
		/**
		 * Validate model name.
		 * @return Returns Validation message
		 */
		public ValidationMessage validateText(String text){
			// Validate model name
			String modelName = modelText.getText().trim();
			
			if (modelName.length() == 0) {
				return new ValidationMessage(Messages.StoredProcedureWizardFirstPage_25);
			} else if (!modelIsValid) {
				IPath newPath = new Path(modelName);
				
				// A bare file name is resolved against the project of the initial selection;
				// without one there is no folder to look in, so it is rejected.
				if (newPath.segmentCount() == 1) {
					if (curProjectPath == null)
						return new ValidationMessage(Messages.StoredProcedureWizardFirstPage_26);
					
					newPath = new Path(curProjectPath + '/' + modelName);
				}
				
				IFile file = null;
				try{
					file = ResourcesPlugin.getWorkspace().getRoot().getFile(newPath);
				} catch (Exception e) {
					return new ValidationMessage(Messages.StoredProcedureWizardFirstPage_27);
				}
				// A missing file is reported here, before isClassicModel tries to open it.
				if (!ResourcesPlugin.getWorkspace().getRoot().getFile(newPath).exists())
					return new ValidationMessage(Messages.StoredProcedureWizardFirstPage_28);
				
				if (!isClassicModel(file))
					return new ValidationMessage(Messages.StoredProcedureWizardFirstPage_29);
			}
			
			return null;	
		}			
	}
	
	/**
	 * Schema name validation rule.
	 */	
	class SchemaNameValidationRule implements IValidationRule{
		
		/**
		 * Validate schema name.
		 * @return Returns Validation message
		 */
		public ValidationMessage validateText(String text){
			// Validate schema name
			int schemaIndex = schemaCombo.getSelectionIndex();
			
			// Validate schema name
			if (schemaIndex == -1){
				String schemaName = schemaCombo.getText().trim();
	
				if (schemaName.equals("")){
					// An empty schema name also clears the cached schema, so the duplicate name
					// check stops using a stale one.
					selectedSchema = null;
					return new ValidationMessage(Messages.StoredProcedureWizardFirstPage_31);
				} else if (schemaName.lastIndexOf(' ') != -1 || schemaName.lastIndexOf('.') != -1 || schemaName.lastIndexOf('-') != -1) {
					return new ValidationMessage(Messages.StoredProcedureWizardFirstPage_32);
				}
					
			} else {
				// Reject schemas marked as exceeding the name length limit
				String schemaName = schemaCombo.getText().trim();
				// The rejected entry's own text, including the marker, is used as the error
				// message.
				String sInvalid = Messages.TableDBDWizardFirstPage_36;
				if (schemaName.indexOf(sInvalid) > -1) {
					return new ValidationMessage(schemaName);
				}
			}			
			
			return null;	
		}			
	}	
	
	/**
	 * Duplicate procedure name validation rule.
	 */		
	class DuplicateProcedureNameValidationRule implements IValidationRule{
		
		/**
		 * Validate procedure name.
		 * @return Returns Validation message
		 */
		public ValidationMessage validateText(String text){		
			// Duplicates are checked against the schema named in the combo once a database is
			// loaded; with no matching schema the rule passes.
			CACSchema schema = (selectedDatabase != null) ? getSelectedSchema() : selectedSchema;
			if (schema != null) {
				Iterator procedureList = schema.getProcedures().iterator();
				while (procedureList.hasNext()) {
					// The comparison is case-sensitive against the trimmed text, which
					// dialogChanged(Text) has already upper-cased.
					if (((CACProcedure)procedureList.next()).getName().equals(procedureNameText.getText().trim()))
						return new ValidationMessage(Messages.StoredProcedureWizardFirstPage_34);
				}
			}
			
			return null;
		}
	}	
}
