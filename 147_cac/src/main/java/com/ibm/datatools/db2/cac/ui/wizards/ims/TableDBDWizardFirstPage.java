/*
 * Collects the inputs for defining an IMS table from a DBD: a Classic data model file (.dbm), a
 * DBD file, a target schema name, and a view option. The constructor reads the workbench selection
 * to prefill the model path, the project folder, the database and the schema. createControl builds
 * three required fields, each with a validation rule registered with the field handler, and every
 * edit ends in dialogChanged, which recomputes page completion. When a model is accepted, its
 * database is loaded and its schemas fill the combo; when a DBD is accepted, dbdFile is recorded
 * and marked unparsed so a later parseDbdFile call parses it and caches the DBD. The schema
 * combo's modify listener is detached around programmatic edits so they do not clear
 * selectedSchema or trigger validation.
 */
package com.ibm.datatools.db2.cac.ui.wizards.ims;

import com.ibm.datatools.cac.common.ControlDecorationHandler;
import com.ibm.datatools.cac.common.FieldHandler;
import com.ibm.datatools.cac.common.IValidationRule;
import com.ibm.datatools.db2.cac.internal.ui.util.Messages;
import com.ibm.datatools.db2.cac.internal.ui.util.Utility;
import com.ibm.datatools.cac.common.ValidationMessage;
import com.ibm.datatools.cac.common.WizardPageWithHelp;
import com.ibm.datatools.cac.models.ims.classicIMS.DBD;
import com.ibm.datatools.cac.utils.LogUtils;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.FileOpenAction;
import com.ibm.datatools.core.internal.ui.util.EMFUtilities;
import com.ibm.datatools.db2.cac.parser.DbdParser;
import com.ibm.datatools.db2.cac.ui.nature.CopyBook;
import com.ibm.datatools.db2.cac.ui.nature.IdmsRef;
import com.ibm.datatools.db2.cac.ui.nature.ImsRef;
import com.ibm.datatools.diagram.internal.core.explorer.virtual.DiagramFolder;
import com.ibm.datatools.project.internal.ui.explorer.providers.content.node.DatabaseDesignProject;
import com.ibm.datatools.project.internal.ui.explorer.providers.content.node.PhysicalDatabaseModel;
import com.ibm.db.models.db2.cac.CACColumn;
import com.ibm.db.models.db2.cac.CACDatabase;
import com.ibm.db.models.db2.cac.CACIndex;
import com.ibm.db.models.db2.cac.CACSchema;
import com.ibm.db.models.db2.cac.CACTable;

import java.util.Iterator;

import org.eclipse.core.internal.resources.File;
import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.dialogs.ResourceChooserDialog;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.widgets.IDataSelectionValidator;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.providers.content.virtual.VirtualNode;
import org.eclipse.datatools.connectivity.sqm.internal.core.ResourceUtil;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.WizardDialog;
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
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * This class represents the first page of the wizard for creating a new IMS DBD definition.
 */
public class TableDBDWizardFirstPage extends WizardPageWithHelp {
	
	private ISelection selection = null;
	/**
	 * Set from the selection or by isClassicModel once a model validates; loadSchemas and
	 * getSelectedSchema read it and assume it is non-null.
	 */
	private CACDatabase selectedDatabase = null;
	/**
	 * Set from the selection, cleared by any user edit of the schema combo, and resolved again by
	 * name in getSelectedSchema when still null.
	 */
	private CACSchema selectedSchema = null;
	private Combo schemaCombo;

	/**
	 * dbdFile is only assigned by DBDValidationRule after the file is found in the workspace;
	 * parseDbdFile depends on it.
	 */
	private IFile modelFile = null;
	private IFile dbdFile = null;
	/**
	 * Full path of a .dbd file picked in the workbench; createControl uses it to prefill the DBD
	 * field when no model was preselected.
	 */
	private String dbdName = null;
	private String initModelName = null;
	/**
	 * Path of the container (the model's or DBD's parent, or the project) used to resolve bare
	 * file names and as the DBD browse dialog's start.
	 */
	private String curProjectPath = null;
	private Text fileText = null;
	private Text modelText = null;
	private Button browseFileButton = null;
	private Button noViewButton;
	private Button createViewButton;
	private Button createViewCCButton;
	
	/**
	 * Each flag caches a successful check so its rule can return early; the matching modify
	 * listeners and browse handlers reset it to false.
	 */
	private boolean modelIsValid = false;
	private boolean dbdIsValid = false;
	/**
	 * Raised whenever a new DBD file validates; other wizard pages can read and lower it through
	 * isDbdChanged and setDbdChanged.
	 */
	private boolean dbdChanged = false;
	/**
	 * True only after a successful parse of the current dbdFile; parseDbdFile returns early while
	 * it holds, and DBD validation resets it.
	 */
	private boolean dbdParsed = false;
	private boolean parseFailed = false;
	private boolean schemaIsValid = false;
	/**
	 * Lets clearSchemas empty the combo once until loadSchemas fills it again.
	 */
	private boolean schemasCleared = false;

	private DBD dbd = null;
	private String firstElementName;

	private DbdParser parser = null;

	/**
	 * Created once and kept so the same instance can be removed and re-added around programmatic
	 * combo changes.
	 */
	private ModifyListener schemaModifyListener;
	private SelectionListener schemaSelectionListener;
	
	/**
	 * Constructor for TableDBDWizardFirstPage
	 * @param selection
	 */
	public TableDBDWizardFirstPage(ISelection selection)
	{
		super("TableDBDWizardFirstPage", "new_ims_tbl");

		setTitle(Messages.TableDBDWizardFirstPage_1);
		setDescription(Messages.TableDBDWizardFirstPage_2);
		
		setPageComplete(false);
		
		this.selection = selection;
		if (selection instanceof IStructuredSelection)
		{
			// Only the first selected element is examined.
			Iterator i = ((IStructuredSelection) selection).iterator();
			if (i.hasNext())
			{
				Object object = i.next();

				// Project explorer wrappers are replaced by their underlying resource before the
				// type checks below.
				if (object instanceof CopyBook) {
					object = ((CopyBook) object).getResource();
				} else if (object instanceof ImsRef) {
					object = ((ImsRef) object).getResource();
				} else if (object instanceof IdmsRef) {
					object = ((IdmsRef) object).getResource();
				}

				// Virtual folder nodes stand for their parent, so the parent is used instead.
				if (object instanceof VirtualNode) {
					object = ((VirtualNode) object).getParent();
				}

				// Diagram folders step up once more, only when diagram support is available.
				if (Utility.isDiagramCoreUsable() && object instanceof DiagramFolder) {
					object = ((VirtualNode) object).getParent();
				}
				
				// Each branch fills in as much context as the object carries: a table, index or
				// column leads to its schema, a schema to its database, a database to its model
				// file, and a model to its folder.
				if (object instanceof DatabaseDesignProject) {
					DatabaseDesignProject dbProject = (DatabaseDesignProject)object;
					initializeFromProject(dbProject.getProject());
				} else if (object instanceof PhysicalDatabaseModel) {
					PhysicalDatabaseModel dbModel = (PhysicalDatabaseModel)object;
					initializeFromModel((IFile)dbModel.getModel());
				} else if (object instanceof CACDatabase) {
					initializeFromDatabase((CACDatabase)object);
				} else if (object instanceof CACSchema) {
					initializeFromSchema((CACSchema)object);
				} else if (object instanceof CACTable) {
					initializeFromSchema((CACSchema)((CACTable)object).getSchema());
				} else if (object instanceof CACIndex) {
					initializeFromSchema((CACSchema)((CACIndex)object).getSchema());
				} else if (object instanceof CACColumn) {
					initializeFromSchema((CACSchema)((CACColumn)object).getTable().getSchema());
				} else {
					IResource selectedResource = null;
					if (object instanceof IResource) {
						selectedResource = (IResource)object;
					} else if ( object instanceof IAdaptable) {
						selectedResource = (IResource) ((IAdaptable)object).getAdapter(IResource.class);
					}
					// A selected file ending in "dbd" in any case, such as "/Proj/MYDB.DBD",
					// becomes the DBD prefill and its parent folder becomes the project path.
					if (selectedResource != null && selectedResource.getType() == IResource.FILE) {
						IPath path = ((File)selectedResource).getFullPath();
						String file = path.toOSString();
						if (file.substring(file.length() - 3).equalsIgnoreCase("dbd") ){
							dbdName = file;
							initializeFromProject(selectedResource.getParent());
						}
					}
				}
			}
		}
	}

	private void initializeFromSchema(CACSchema schema) {
		selectedSchema = schema;
		// The chain continues upward, so a schema also sets the database, model name and project
		// path.
		initializeFromDatabase((CACDatabase)schema.getDatabase());
	}

	private void initializeFromDatabase(CACDatabase database) {
		selectedDatabase = database;
		initializeFromModel(EMFUtilities.getIFile(database.eResource()));
	}


	private void initializeFromModel(IFile file) {
		modelFile = file;
		// The model's full path becomes the text that createControl puts into the model field.
		initModelName = modelFile.getFullPath().toOSString();
		initializeFromProject(modelFile.getParent());
	}


	private void initializeFromProject(IContainer project) {
		curProjectPath = project.getFullPath().toOSString();
	}

	/**
	 * Constructor for TableDBDWizardFirstPage
	 */
	public TableDBDWizardFirstPage() {
		// Leaves every prefill field null, so createControl validates the empty fields at once.
		super("TableDBDWizardFirstPage", "new_ims_tbl");
		setTitle(Messages.TableDBDWizardFirstPage_1);
		setDescription(Messages.TableDBDWizardFirstPage_2);
	}


	/**
	 * @see IDialogPage#createControl(Composite)
	 */
	public void createControl(Composite parent) {
		//set up field handler
		getFieldHandler().suppressValidation(true);
		// Validation stays suppressed while the controls are built and prefilled, then is
		// re-enabled near the end of this method.
		getFieldHandler().setForceFocus(false);

		Composite container = new Composite(parent, SWT.NULL);
		GridLayout layout = new GridLayout();
		// Three columns hold a label, an input and a browse button per row.
		layout.numColumns = 3;
		container.setLayout(layout);
		GridData gd;
		
		Label label = new Label(container, SWT.NULL);
		label.setText(Messages.TableDBDWizardFirstPage_7);
		label.setLayoutData(new GridData());

		modelText = new Text(container, SWT.BORDER | SWT.SINGLE);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 1;
		modelText.setLayoutData(gd);
		ControlDecorationHandler modelHandler = FieldHandler.createRequiredDecorator(
				getFieldHandler(), Messages.TableDBDWizardFirstPage_12, modelText);
		modelHandler.addValidationRule(new ModelValidationRule());
		modelText.addModifyListener(new ModifyListener()
		{
			public void modifyText(ModifyEvent e) 
			{
				// Changing the model drops the validated state and blanks the schema text with the
				// listener detached, so selectedSchema is not cleared by that programmatic edit.
				modelIsValid = false;
				schemaComboRemoveListeners();
				schemaCombo.setText("");
				schemaComboAddListeners();

				dialogChanged();
			}
		});

		Button button = new Button(container, SWT.PUSH);
		button.setText(Messages.BROWSE2);
		button.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				handleBrowse();
			}
		});
		button.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_END));
		FieldHandler.adjustForRequiredIcon(button);

		label = new Label(container, SWT.NULL);
		label.setText(Messages.TableDBDWizardFirstPage_9);
		label.setLayoutData(new GridData());

		fileText = new Text(container, SWT.BORDER | SWT.SINGLE);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 1;
		fileText.setLayoutData(gd);
		ControlDecorationHandler dbdHandler = 
			FieldHandler.createRequiredDecorator(
					 getFieldHandler(), 
					 Messages.TableDBDWizardFirstPage_20, 
					 fileText);
		dbdHandler.addValidationRule(new DBDValidationRule());
		fileText.addModifyListener(new ModifyListener()
		{
			public void modifyText(ModifyEvent e) 
			{
				// Any DBD edit discards the cached check, so DBDValidationRule runs again on the
				// new text.
				dbdIsValid = false;
				dialogChanged();
			}
		});

		browseFileButton = new Button(container, SWT.PUSH);
		browseFileButton.setText(Messages.TableDBDWizardFirstPage_10);
		browseFileButton.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				handleFileBrowse();
			}
		});
		browseFileButton.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_END));
		FieldHandler.adjustForRequiredIcon(browseFileButton);


		label = new Label(container, SWT.NULL);
		label.setText(Messages.TableDBDWizardFirstPage_11);

		schemaCombo = new Combo(container, SWT.DROP_DOWN);
		// Schema names typed here are capped at 8 characters; loadSchemas marks longer existing
		// names so they fail validation.
		schemaCombo.setTextLimit(8);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 1;
		schemaCombo.setLayoutData(gd);
		ControlDecorationHandler schemaHandler = 
			FieldHandler.createRequiredDecorator(getFieldHandler(), 
					                             Messages.TableDBDWizardFirstPage_27, 
					                             schemaCombo);
		schemaHandler.addValidationRule(new SchemaValidationRule());
		schemaComboAddListeners();

		// A preselected model wins over a preselected DBD; setText fires the modify listener,
		// which runs dialogChanged, and with nothing to prefill dialogChanged is called directly.
		if (initModelName == null) {
			if (dbdName == null) {
				dialogChanged();
			} else {
				fileText.setText(dbdName);
			}
		} else {
			modelText.setText(initModelName);
		}
		
		// Create controls for view parameter and view data capture options
        createViewControls(container);

		//remove flag so errors show.
		getFieldHandler().suppressValidation(false);
		
		// Completion is forced off even if prefilled values validated; the next field change
		// recomputes it.
		setPageComplete(false);
		setControl(container);
	}
	
	/**
	 * Create controls for view parameter and view data capture options
	 */
	private void createViewControls(Composite container) {
		// Create Desired option group
		Group group = new Group(container, SWT.NULL);
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 2;
		GridLayout gl = new GridLayout();
		gl.numColumns = 1;
		group.setLayout(gl);
		group.setLayoutData(gd);
		group.setText(Messages.TableCopybookWizardFirstPage_24);
		group.setFont(container.getFont());

		//-- add options radio buttons
		// No view option
		noViewButton = new Button(group, SWT.RADIO | SWT.LEFT);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		noViewButton.setLayoutData(gd);
		noViewButton.setText(Messages.TableCopybookWizardFirstPage_25);
		noViewButton.setFont(container.getFont());
		// The three radio buttons share one group, so SWT keeps only one selected; no view is the
		// default.
		noViewButton.setSelection(true);

		// Create view option
		createViewButton = new Button(group, SWT.RADIO | SWT.LEFT);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		createViewButton.setLayoutData(gd);
		createViewButton.setText(Messages.TableCopybookWizardFirstPage_26);
		createViewButton.setFont(container.getFont());
		createViewButton.setSelection(false);
		
		// Create view data capture option
		createViewCCButton = new Button(group, SWT.RADIO | SWT.LEFT);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		createViewCCButton.setLayoutData(gd);
		createViewCCButton.setText(Messages.TableCopybookWizardFirstPage_44);
		createViewCCButton.setFont(container.getFont());
		createViewCCButton.setSelection(false);
	}
	
	private void schemaComboAddListeners() {
		if (schemaModifyListener == null) {
			schemaModifyListener = new ModifyListener() {
				public void modifyText(ModifyEvent e)  {
					selectedSchema = null;
					dialogChanged();
				}
			};
		}
		// The listener is shared, so each add must follow the matching remove in the helpers that
		// edit the combo.
		schemaCombo.addModifyListener(schemaModifyListener);
	}
	
	private void schemaComboRemoveListeners() {
		schemaCombo.removeModifyListener(schemaModifyListener);

	}
	
	/**
	 * Rebuilds the combo from selectedDatabase with the listener detached. Names over 8 characters
	 * get a marker suffix that SchemaValidationRule rejects. The item equal to selectedSchema or
	 * to the current text is selected, and a later match overrides an earlier one. For example,
	 * with text "ABC" and schemas SYS and ABC, index 1 is selected. With no match, typed text of 1
	 * to 8 characters is put back.
	 */
	private void loadSchemas() {
		String curSchemaName = schemaCombo.getText();
		int index = -1;
		
		schemaComboRemoveListeners();

		schemaCombo.removeAll();
		Iterator schemaList = selectedDatabase.getSchemas().iterator();
		while (schemaList.hasNext()) {
			CACSchema schema = (CACSchema)schemaList.next();
			if (schema.getName().length() <= 8) {
				schemaCombo.add(schema.getName());
			} else {
				schemaCombo.add(schema.getName() + " " + Messages.TableDBDWizardFirstPage_36); //$NON-NLS-1$
			}
			if (schema == selectedSchema || schema.getName().equals(curSchemaName)) {
				index = schemaCombo.getItemCount() - 1;
			}
		}
		if (index > -1) {
			schemaCombo.select(index);
		} else if (curSchemaName.length() != 0 && curSchemaName.length() <= 8) {
	    	schemaCombo.setText(curSchemaName);					
		}
		schemasCleared = false;

		schemaComboAddListeners();
	}

	private void clearSchemas() {
		//the schemasCleared flag ensures the schemas are only cleared once
		//until they are loaded again.
		if (!schemasCleared) {
			String oldSchema = null;

			// Typed text (no list selection) is kept across the clear; text that came from a list
			// item is dropped with the items.
			int schemaIndex = schemaCombo.getSelectionIndex();
			if (schemaIndex == -1) {
				oldSchema = schemaCombo.getText();
			}
			
			schemaComboRemoveListeners();
			
			schemaCombo.removeAll();
			if (oldSchema != null) {
				schemaCombo.setText(oldSchema);
			}
			
			schemaComboAddListeners();

			schemasCleared = true;
		}
	}

	/**
	 * Validates the input fields and updates the page completion state.
	 */
	private void dialogChanged() {	
		// The page is complete exactly when every registered rule passes.
		setPageComplete(getFieldHandler().validateInput());
	}

	/**
	 * Forgets the model file and empties the schema list without firing the schema listener.
	 */
	private void resetModel() {
		modelFile = null;
		clearSchemas();
	}

	private void searchForMatchingSchema(String schemaName) {
		// Matches only the upper-cased name exactly, and selects it with the listener detached so
		// selectedSchema survives.
		int foundIndex = schemaCombo.indexOf(schemaName.toUpperCase());
		
		if (foundIndex > -1) {
			schemaComboRemoveListeners();

			schemaCombo.select(foundIndex);

			schemaComboAddListeners();
		}
	}

	/**
	 * A null message clears the error and marks the page complete; a non-null one marks it
	 * incomplete, and an unvalidated model is also reset.
	 */
	private void updateError(String message)  {
		setErrorMessage(message);
		setMessage(null);
		setPageComplete(message == null);
		if (!modelIsValid) {
			resetModel();
		}
	}

	/**
	 * Same as updateError but shows a plain message instead of an error.
	 */
	private void updateMessage(String message)  {
		setMessage(message);
		setErrorMessage(null);
		setPageComplete(message == null);
		if (!modelIsValid) {
			resetModel();
		}
	}
	
	private void handleBrowse() {
			
		// Browses the workspace for .dbm files in open projects with the database design nature.
		ResourceChooserDialog dialog = new ResourceChooserDialog(getShell(),ResourcesPlugin.getWorkspace().getRoot(),false, null, true);
		dialog.showClosedProjects(false);
		
		String[] filter = { "dbm" }; //$NON-NLS-1$

		dialog.setFileFilter(filter);
		
		String[] natureFilter = { "com.ibm.datatools.core.ui.DatabaseDesignNature" }; //$NON-NLS-1$
		dialog.setProjectNatureFilter(natureFilter);
		
		// Each selected file is opened and its EMF resource read; the selection is accepted if any
		// file's first root element is a CACDatabase, and any exception rejects it.
		dialog.setValidator(new IDataSelectionValidator(){
				public String isValid(IStructuredSelection selection) {
					//check valid
					boolean isValid = false;
					try {
						Iterator selectionElements = selection.iterator();
						while (selectionElements.hasNext()) {
							Object curElement = selectionElements.next();
							if (curElement instanceof IFile) {
								new FileOpenAction((IFile)curElement).run();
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
					
					if (isValid) {
						return null;
					} else {
						return Messages.TableDBDWizardFirstPage_29;
					}
				}
			});

		// The chosen path goes into the model field; its modify listener then runs the model rule
		// again from scratch.
		if (dialog.open() == WizardDialog.OK) {
			Object[] result = dialog.getResult();
			if (result != null) {
				IStructuredSelection selection = (IStructuredSelection)result[0];
				modelIsValid = false;
				modelText.setText(((IResource)selection.getFirstElement()).getFullPath().toOSString());
			}
		}
	}

	private void handleFileBrowse() {
			
		// Starts browsing at curProjectPath and accepts any file with a dbd or DBD extension in
		// projects with the Classic nature.
		ResourceChooserDialog dialog = new ResourceChooserDialog(getShell(),ResourcesPlugin.getWorkspace().getRoot(),false, curProjectPath, true);
		
		String[] natureFilter = { "com.ibm.datatools.db2.cac.ui.ClassicNature" }; //$NON-NLS-1$
		dialog.setProjectNatureFilter(natureFilter);
		String[] filter = { "dbd", "DBD" }; //$NON-NLS-1$
		dialog.setFileFilter(filter);
		dialog.setValidator(new IDataSelectionValidator(){
			public String isValid(IStructuredSelection selection) {
				//check valid
				boolean isValid = false;
				try {
					Iterator selectionElements = selection.iterator();
					while (selectionElements.hasNext()) {
						Object curElement = selectionElements.next();
						// Any file in the selection is enough; content is checked later by
						// parsing.
						if (curElement instanceof IFile) {
								isValid = true;
						}
					}
				} catch (Exception e) {
					isValid = false;
				}
				
				if (isValid) {
					return null;
				} else {
					return Messages.TableDBDWizardFirstPage_32;
				}
			}
		});

		if (dialog.open() == WizardDialog.OK) {
			Object[] result = dialog.getResult();
			if (result != null) {
				IStructuredSelection selection = (IStructuredSelection)result[0];
				dbdIsValid = false;
				fileText.setText(((IResource)selection.getFirstElement()).getFullPath().toOSString());
			}
		}
	}
	
	/**
	 * Opens the file and reads its EMF resource. When the first root is a CACDatabase it records
	 * the database and file, fills the schema combo and sets modelIsValid. A null resource,
	 * another root type or an exception (which is traced) yields false.
	 */
	private boolean isClassicModel (IFile file) {
		try {
			new FileOpenAction(file).run();
			
			Resource emfResource = EMFUtilities.getEMFResource(file);
			
			if (emfResource == null) {
				return false;
			}
			EObject[] objects = ResourceUtil.getRootElements(emfResource);
			if (objects.length > 0 && objects[0] instanceof CACDatabase) {
				selectedDatabase = (CACDatabase)objects[0];
				loadSchemas();
				modelFile = file;
				modelIsValid = true;
				return true;
			}
		}catch (Exception ex) {

			LogUtils.getInstance().writeTrace(ex.getMessage(), ex);

			return false;
		}
		return false;
	}

	/**
	 * Ignores its text argument and reads modelText. Checks run in order: not empty, ends in .dbm,
	 * resolvable path, existing file, Classic model. A bare name such as "m.dbm" with
	 * curProjectPath "/Proj" resolves to "/Proj/m.dbm".
	 */
	class ModelValidationRule implements IValidationRule {
		
		public ValidationMessage validateText(String text) {

			//if it has already been correctly checked, no need to check again.
			if (modelIsValid) {
				return null;
			}
			
			String modelName = modelText.getText().trim();
			
			if (modelName.length() == 0)
			{
				return new ValidationMessage(Messages.TableDBDWizardFirstPage_12);
			}

			// The extension is taken after the last dot anywhere in the path, so "a.b/model"
			// yields "b/model" and is rejected.
			int dotLoc = modelName.lastIndexOf('.');
			if (dotLoc != -1) {
				String ext = modelName.substring(dotLoc + 1);
				if (ext.equalsIgnoreCase("dbm")) {
					//OK
				} else {
					return new ValidationMessage(Messages.TableDBDWizardFirstPage_14);
				}
			} else {
				return new ValidationMessage(Messages.TableDBDWizardFirstPage_15);
			}
			
			IPath newPath = new Path(modelName);
			if (newPath.segmentCount() == 1) {
				if (curProjectPath == null) {
					return new ValidationMessage(Messages.TableDBDWizardFirstPage_16);
				} else {
					newPath = new Path(curProjectPath + '/' + modelName);
				}
			}
			
			IFile file = null;
			// A failure to build a workspace file handle from the path is reported as a validation
			// message rather than thrown.
			try {
				file = ResourcesPlugin.getWorkspace().getRoot().getFile(newPath);
			} catch (Exception e) {
				return new ValidationMessage(Messages.TableDBDWizardFirstPage_17);
			}
			
			if (!ResourcesPlugin.getWorkspace().getRoot().getFile(newPath).exists()) {
				return new ValidationMessage(Messages.TableDBDWizardFirstPage_18);
			}
			
			// Succeeds only through isClassicModel, which also loads the schemas and caches
			// validity as a side effect.
			if (!isClassicModel(file)) {
				return new ValidationMessage(Messages.TableDBDWizardFirstPage_19);
			}
			
			return null;
		}
		
	}

	/**
	 * Same steps as the model rule but for .dbd files. On success it stores dbdFile, raises
	 * dbdChanged and clears dbdParsed so the next parseDbdFile call reads the new file.
	 */
	class DBDValidationRule implements IValidationRule {

		public ValidationMessage validateText(String text) {
			//if it has already been correctly checked, no need to check again.
			if (dbdIsValid) {
				return null;
			}
			
			String dbdName = fileText.getText().trim();
			
			if (dbdName.length() == 0) {
				return new ValidationMessage(Messages.TableDBDWizardFirstPage_20);
			}
			
			int dotLoc = dbdName.lastIndexOf('.');
			if (dotLoc != -1) {
				String ext = dbdName.substring(dotLoc + 1);
				if (!ext.equalsIgnoreCase("dbd")) {
					return new ValidationMessage(Messages.TableDBDWizardFirstPage_22);
				}
			} else {
				return new ValidationMessage(Messages.TableDBDWizardFirstPage_23);
			}
			
			IPath newPath = new Path(dbdName);
			if (newPath.segmentCount() == 1) {
				if (curProjectPath == null) {
					return new ValidationMessage(Messages.TableDBDWizardFirstPage_24);
				} else {
					newPath = new Path(curProjectPath + '/' + dbdName);
				}
			}
			
			if (ResourcesPlugin.getWorkspace().getRoot().getFile(newPath).exists())
			{
				dbdFile = ResourcesPlugin.getWorkspace().getRoot().getFile(newPath);
				dbdIsValid = true;
				dbdChanged = true;
				dbdParsed = false;
				return null;
			} else {
				return new ValidationMessage(Messages.TableDBDWizardFirstPage_25);
			}
		}
	}
	
	class SchemaValidationRule implements IValidationRule {
		public ValidationMessage validateText(String text) { 
			// Index -1 means the text was typed rather than picked from the list.
			int schemaIndex = schemaCombo.getSelectionIndex();
			
			if (schemaIndex == -1) {
				//User has typed in new schema.
				
				String schemaName = schemaCombo.getText().trim();
				
				// An empty name also drops any remembered schema.
				if (schemaName.equals("")) { //$NON-NLS-1$
					selectedSchema = null;
					return new ValidationMessage(Messages.TableDBDWizardFirstPage_27);
				}
				
				// Typed names may not contain a space, dot or hyphen.
				if (schemaName.lastIndexOf(' ') != -1 
					|| schemaName.lastIndexOf('.') != -1 
					|| schemaName.lastIndexOf('-') != -1) {
					return new ValidationMessage(Messages.TableDBDWizardFirstPage_28);
				}
			} else {
				//User has selected an existing schema.
				String schemaName = schemaCombo.getText().trim();
				String sInvalid = Messages.TableDBDWizardFirstPage_36; 
				// A picked item carrying the too-long marker is rejected, and its own text is
				// shown as the message.
				int iIndexInvalid = schemaName.indexOf(sInvalid);
				if (iIndexInvalid > -1) {
					return new ValidationMessage(schemaName);
				}
			}
			
			return null;
		}
	}
	
	public boolean canFlipToNextPage() {
		// Moving on requires the page to be complete, not just a next page to exist.
		return isPageComplete();
	}

	/**
	 * Requires a validated dbdFile. The progress total is 100 units per segment plus 100, so 3
	 * segments give 400 units, with 100 reported once the parser is built. An invalid DBD or a
	 * null result shows an error through updateError; an exception is only traced. Either way the
	 * method returns false and dbdParsed stays false.
	 */
	public boolean parseDbdFile(IProgressMonitor monitor) throws CoreException{
		
		if (dbdParsed) {
			return true;
		}
		
		boolean parseOK = false;
		
		parser = new DbdParser(dbdFile.getLocation().toOSString(), getShell(), monitor);
		monitor.beginTask(Messages.TableDBDWizardFirstPage_33, 
				parser.getSegmentsCount() * 100 + 100);
		
		monitor.setTaskName(Messages.TableDBDWizardFirstPage_34);
		monitor.worked(100);
		
		try {
			
			if(parser.isDbdValid()){
				parser.initDBD();
				dbd = parser.getDBD();
				if (dbd != null)
					parseOK = true;
			}
			if (!parseOK) {
				updateError(Messages.TableDBDWizardFirstPage_35);
			}
		} catch (Exception ex) {
			LogUtils.getInstance().writeTrace(ex.getMessage(), ex);
		}

		dbdParsed = parseOK;
		return parseOK;
		
	}
	
	public DBD getDBD() {
		return dbd;
	}

	public CACDatabase getDatabase() {
		return selectedDatabase;
	}
	
	public String getFirstElementName() {
		return firstElementName;
	}

	public CACSchema getSelectedSchema() {
		// With no remembered schema, the trimmed combo text is matched case-insensitively against
		// selectedDatabase's schemas and the first hit is cached. Null means no existing schema
		// has that name.
		if (selectedSchema == null) {
			String name = schemaCombo.getText().trim();
			Iterator schemaList = selectedDatabase.getSchemas().iterator();
			while(schemaList.hasNext()) {
				CACSchema schema = (CACSchema)schemaList.next();
				if (schema.getName().equalsIgnoreCase(name)) {
					selectedSchema = schema;
					break;
				}
			}
		}
		return selectedSchema;
	}
	
	public String getSelectedSchemaName() {
		// Upper-cased but not trimmed, unlike the lookups in this class.
		return schemaCombo.getText().toUpperCase();
	}
	
	public String getProjectPath() {
		return curProjectPath;
	}
	
	public Text getFileText() {
		return fileText;
	}
	
	public Button getBrowseFileButton() {
		return browseFileButton;
	}

	public void setDbdChanged(boolean dbdChanged) {
		this.dbdChanged = dbdChanged;
	}

	public boolean isDbdChanged() {
		return this.dbdChanged;
	}
	
	/**
	 * Return the view function.
	 * 
	 * @return view or not?
	 */
	public boolean isCreateView() {
	    // Data capture implies a view, so either radio button yields true; before the controls
	    // exist it returns false.
	    boolean createView = this.isViewDataCapture();
	    
	    if (this.createViewButton != null
	            && ( createView == true ||
	                 this.createViewButton.getSelection() == true ) ) {
	        createView = true;
	    }
	    return createView;
	}
	
	/**
     * Return the view data capture function.
     * 
     * @return view data capture or not?
     */
    public boolean isViewDataCapture() {
        // Returns false until createViewControls has built the button.
        if (this.createViewCCButton != null) {
            return this.createViewCCButton.getSelection();
        }
        return false;
    }

}
