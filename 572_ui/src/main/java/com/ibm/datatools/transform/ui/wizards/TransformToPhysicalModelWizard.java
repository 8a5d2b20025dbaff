/*
 * Turns the logical model objects the user selected into a physical database model, then either
 * saves it as a new model file or opens it in a compare editor against an existing physical model.
 * The pages can check the logical model, then choose the target, name a new model, set transform
 * options, set comparison filters (only when the target is an existing model) and show the output.
 * getNextPage and getPreviousPage route between these pages by the target choice. The fields
 * database and existingDatabase must be set up by updateRootDatabaseFromTemplate or
 * updateRootPackageFromExistingModel, except for a new model without a template.
 * createPhysicalModel then fills database and the result maps, and performFinish saves or compares
 * database.
 */
package com.ibm.datatools.transform.ui.wizards;

import com.ibm.datatools.compare.internal.ui.ModelCompareEditorInput;
import com.ibm.datatools.compare.ui.PropertyMergeViewer;
import com.ibm.datatools.compare.ui.extensions.filter.filterobjectprovider.FilterObject;
import com.ibm.datatools.compare.ui.extensions.filter.preference.FilterObjectPreferenceManager;
import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.wizards.newphysicalmodel.Template;
import com.ibm.datatools.core.services.INamingService;
import com.ibm.datatools.core.ui.services.IDataToolsUIServiceManager;
import com.ibm.datatools.internal.core.util.CloneUtil;
import com.ibm.datatools.logical.internal.ui.explorer.providers.content.node.LogicalDatabaseModel;
import com.ibm.datatools.transform.ui.TransformToPhysical;
import com.ibm.datatools.transform.ui.TransformUIPlugin;
import com.ibm.datatools.transform.ui.diagrams.ITransformDiagramProviderService;
import com.ibm.datatools.transform.ui.properties.util.icons.ImageDescription;
import com.ibm.datatools.transform.ui.properties.util.resources.ResourceLoader;
import com.ibm.datatools.transform.ui.util.DenormalizationMap;
import com.ibm.datatools.transform.ui.util.DiagramTransformationHelper;
import com.ibm.datatools.transform.ui.wizards.logical.ComparisonFilterWizardPage;
import com.ibm.datatools.transform.util.CheckDataModelUtility;
import com.ibm.datatools.transform.util.TransformToPhysicalOptions;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.eclipse.compare.CompareConfiguration;
import org.eclipse.compare.CompareUI;
import org.eclipse.compare.internal.CompareEditor;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.ISafeRunnable;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.core.runtime.QualifiedName;
import org.eclipse.core.runtime.SafeRunner;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.sql.datatypes.UserDefinedType;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.schema.helper.DatabaseHelper;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.workspace.util.WorkspaceSynchronizer;
import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Button;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IPartListener;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.WorkspaceModifyOperation;

/**
 * A single instance carries all state between pages, so each page reads and writes the wizard's
 * fields through its public methods rather than through its own copies.
 */
public class TransformToPhysicalModelWizard extends Wizard implements INewWizard {

	// Wizard page names
	public static String TRANSFORM_CHECK_MODEL_PAGE_NAME = "com.ibm.datatools.transform.ui.wizards.TransformToPhysicalCheckModelPage"; 
	/**
	 * getNextPage, getPreviousPage and canFinish compare these names with getName(), so each page
	 * must be constructed with its matching constant or navigation will not recognise it.
	 */
	public static String TRANSFORM_CHECK_MODEL_OUTPUT_PAGE_NAME =  "com.ibm.datatools.transform.ui.wizards.TransformToPhysicalCheckModelOutputPage"; 
	public static String TRANSFORM_TARGET_OPTION_PAGE_NAME = "com.ibm.datatools.transform.ui.wizards.TransformToPhysicalTargetOptionPage"; 
	public static String NEW_MODEL_WIZARD_PAGE_NAME = "com.ibm.datatools.core.ui.wizards.NewModelWizardPage"; 
	public static String TRANSFORM_TO_PHYSICAL_OPTIONS_PAGE_NAME = "com.ibm.datatools.transform.ui.wizards.TransformToPhysicalOptionsWizardPage"; 
	public static String TRANSFORM_TO_PHYSICAL_OUTPUT_PAGE_NAME = "com.ibm.datatools.transform.ui.wizards.TransformToPhysicalOutputWizardPage";
	private static final boolean CLONE_CROSS_MODEL_REFERENCE = false;
	
	/**
	 * Shared by every instance; it resolves the localized message keys used for titles, progress
	 * texts and output messages.
	 */
	private static ResourceLoader resourceLoader = ResourceLoader.getResourceLoader();
	
	private TransformToPhysicalCheckModelWizardPage checkModelPage;
	private TransformToPhysicalCheckModelOutputWizardPage checkModelOutputPage;
	private TransformToPhysicalTargetOptionWizardPage targetOptionPage;
	private TransformToPhysicalModelWizardPage specifyModelNamePage;
	private TransformToPhysicalOptionsWizardPage transformOptionsPage;
	private TransformToPhysicalOutputWizardPage transformOutputPage;
    private ISelection selection;
    private IWorkbench workbench;
    /**
     * Root of either the loaded template model or the existing target model. It supplies
     * user-defined types, the database definition, the compare partner and the vendor name for
     * filter preferences.
     */
    private Database existingDatabase;
    /**
     * Root that the transform writes into: a clone of the template, a copy of the existing model,
     * or a fresh database. performFinish saves or compares exactly this object.
     */
    private Database database;
    private Object []selectedObjects = null;
    /**
     * Set from the transform result in createPhysicalModel and read in createResource, where
     * diagrams are created only when it is not null.
     */
    private HashMap logicalToPhysicalMap = null;
    private DenormalizationMap denormalizedEntitiesMap = null;
    /**
     * Result of the last validateLogicalModel run. It keeps its earlier value when a later check
     * throws.
     */
    private IStatus validateStatus = null;
    /**
     * These four counters are rebuilt from zero by each getFormattedOutput call, so they only
     * describe the last status formatted.
     */
    private int validationCancelCount = 0;
    private int validationErrorCount = 0;
    private int validationWarningCount = 0;
    private int validationInfoCount = 0;
    /**
     * Set by createPhysicalModel; while true, canFinish keeps Finish disabled even on the output
     * page.
     */
    private boolean transformFailed = false;
    /**
     * The extension is passed to the filter preference manager to find the model type that keys
     * the comparison filter preferences.
     */
    private static final String PDM_FILE_EXTENSION = "l2p";
    /**
     * Used both as the filter page's name and as the value matched in getNextPage and
     * getPreviousPage.
     */
    private static final String FILTER_WIZARD_PAGE_NAME = "Filter Criteria";
    /**
     * modelType and vendorName are filled in getNextPage when leaving the options page for an
     * existing target. They key every filter preference read and write.
     */
    private String modelType;
    private String vendorName;
	/**
	 * Loaded together with the filter page's buttons and kept in the same order, because
	 * performFilterSelectionChange pairs them by index.
	 */
	private List<FilterObject> filterObjectList;
    private ComparisonFilterWizardPage comparisonFilterWizardPage;

    private static final String NEWLINE = "\n";
    /**
     * A singleton that holds filter choices for the session and can also persist them.
     */
    private FilterObjectPreferenceManager manager = FilterObjectPreferenceManager.getInstance();
    
    /**
     * Constructor for TransformToPhysicalModelWizard.
     * 
     * @param selectedObjects the objects selected for the transformation. 
     */
    public TransformToPhysicalModelWizard(Object []selectedObjects) {
		// The selected objects are kept as given; the transform, validation, diagram helper and
		// getSelectedModel all read from this array.
		super();
        setWindowTitle(resourceLoader.queryString("TRANSFORM_TO_PHYSICAL_WIZARD_TITLE"));
        setDefaultPageImageDescriptor(ImageDescription.getTransformToPhysicalModelWizardDescriptor());
        this.selectedObjects = selectedObjects;
        // A progress monitor is required because validation, transformation and finishing all run
        // through getContainer().run.
        setNeedsProgressMonitor(true);
    }
    
    /**
     * Adding the page to the wizard.
     */
    public void addPages() {
        // Both check pages are constructed even when the preference leaves them out, so
        // checkModelPage is never null when isModelToBeChecked or getPreviousPage reads it.
        checkModelPage = new TransformToPhysicalCheckModelWizardPage(TRANSFORM_CHECK_MODEL_PAGE_NAME, selection);
        checkModelOutputPage = new TransformToPhysicalCheckModelOutputWizardPage(TRANSFORM_CHECK_MODEL_OUTPUT_PAGE_NAME, selection);
        // The preference decides whether the wizard starts on the check page or directly on the
        // target option page.
        if (CheckDataModelUtility.isCheckLogicalModelPreference())
        {
            addPage(checkModelPage);
            addPage(checkModelOutputPage);
        }
        // The pages get the selection that init or setSelection stored, so one of those must be
        // called before the framework calls addPages.
        targetOptionPage = new TransformToPhysicalTargetOptionWizardPage(TRANSFORM_TARGET_OPTION_PAGE_NAME, selection);
        addPage(targetOptionPage);
        specifyModelNamePage = new TransformToPhysicalModelWizardPage(NEW_MODEL_WIZARD_PAGE_NAME, selectedObjects);
        addPage(specifyModelNamePage);
        transformOptionsPage = new TransformToPhysicalOptionsWizardPage(TRANSFORM_TO_PHYSICAL_OPTIONS_PAGE_NAME, selection);        
        addPage(transformOptionsPage);
        // The filter page is always added, but getNextPage only routes to it when an existing
        // model is the target.
        comparisonFilterWizardPage = new ComparisonFilterWizardPage(FILTER_WIZARD_PAGE_NAME);
        addPage(comparisonFilterWizardPage);
        transformOutputPage = new TransformToPhysicalOutputWizardPage(TRANSFORM_TO_PHYSICAL_OUTPUT_PAGE_NAME, selection);        
        addPage(transformOutputPage);
    }

    /**
     * This method saves the following user selections for later use:
     * 1. Database type and version for the new model
     * 2. User's choice of all of the options wizard page options.
     * 3. User's choice to create model from template and the
     *    template container
     * 4. The selected target model
     * These settings are stored in the plugin's dialog settings.
     */
	private void saveWizardDialogPageSettings()
	{
		// The values go into the plugin's dialog settings under the keys the pages define.
		// updateRootPackageFromExistingModel later reads SCHEMA_NAME back to choose the default
		// target schema.
		IDialogSettings settings = TransformUIPlugin.getDefault().getDialogSettings();
		settings.put(TransformToPhysicalModelWizardPage.DATABASE_TYPE, specifyModelNamePage.getDatabaseType());
		settings.put(TransformToPhysicalModelWizardPage.DATABASE_VERSION, specifyModelNamePage.getDatabaseVersion());
		settings.put(TransformToPhysicalModelWizardPage.CREATE_FROM_TEMPLATE, 
				     specifyModelNamePage.isCreateFromTemplateSelected());
		settings.put(TransformToPhysicalModelWizardPage.TEMPLATE_CONTAINER, 
				     specifyModelNamePage.getTemplateContainerName());
		settings.put(TransformToPhysicalOptionsWizardPage.UPPER_NAME_CASE, 
					 Boolean.toString(transformOptionsPage.isUpperCaseNameSelected()));
		settings.put(TransformToPhysicalOptionsWizardPage.LOWER_NAME_CASE, 
					 transformOptionsPage.isLowerCaseNameSelected());
		settings.put(TransformToPhysicalOptionsWizardPage.TITLE_NAME_CASE, 
					 transformOptionsPage.isCapitalCaseNameSelected());
		settings.put(TransformToPhysicalOptionsWizardPage.EXISTING_NAME_CASE, 
					 transformOptionsPage.isExistingCaseNameSelected());
		settings.put(TransformToPhysicalOptionsWizardPage.DEFAULT_DATATYPE, 
					 transformOptionsPage.getDefaultDataType());
		settings.put(TransformToPhysicalOptionsWizardPage.DEFAULT_LENGTH, 
					 transformOptionsPage.getDefaultLength());
		settings.put(TransformToPhysicalOptionsWizardPage.DEFAULT_PRECISION, 
					 transformOptionsPage.getDefaultPrecision());
		settings.put(TransformToPhysicalOptionsWizardPage.DEFAULT_SCALE, 
					 transformOptionsPage.getDefaultScale());
		settings.put(TransformToPhysicalOptionsWizardPage.IDENTITY_COLUMN, 
					 Boolean.toString(transformOptionsPage.isIdentityColumnSelected()));
		settings.put(TransformToPhysicalOptionsWizardPage.SEQUENCE, 
					 transformOptionsPage.isSequenceSelected());
		settings.put(TransformToPhysicalOptionsWizardPage.COMMENTS, 
					 Boolean.toString(transformOptionsPage.isCommentsSelected()));
		settings.put(TransformToPhysicalOptionsWizardPage.NAME_SOURCE, 
					 Boolean.toString(transformOptionsPage.isNameAsNameSourceSelected()));
		settings.put(TransformToPhysicalOptionsWizardPage.LABEL_SOURCE, 
					 Boolean.toString(transformOptionsPage.isLabelAsNameSourceSelected()));
		settings.put(TransformToPhysicalOptionsWizardPage.NAME_AS_LABEL_SOURCE, 
					 Boolean.toString(transformOptionsPage.isNameAsLabelSourceSelected()));
		settings.put(TransformToPhysicalOptionsWizardPage.LABEL_AS_LABEL_SOURCE, 
					 Boolean.toString(transformOptionsPage.isLabelAsLabelSourceSelected()));
		settings.put(TransformToPhysicalOptionsWizardPage.ANNOTATIONS, 
					 Boolean.toString(transformOptionsPage.isAnnotationsSelected()));
		settings.put(TransformToPhysicalOptionsWizardPage.URLS, 
					 Boolean.toString(transformOptionsPage.isURLsSelected()));
		settings.put(TransformToPhysicalOptionsWizardPage.DEPENDENCIES, 
					 Boolean.toString(transformOptionsPage.isDependenciesSelected()));
		settings.put(TransformToPhysicalOptionsWizardPage.DIAGRAMS, 
					 Boolean.toString(transformOptionsPage.isCreateDiagramSelected()));
		settings.put(TransformToPhysicalOptionsWizardPage.TRACEABILITY, 
					 Boolean.toString(transformOptionsPage.isCreateTraceabilitySelected()));
		settings.put(TransformToPhysicalOptionsWizardPage.SCHEMA_NAME, 
					 transformOptionsPage.getSchemaName());
		settings.put(TransformToPhysicalOptionsWizardPage.JOIN_TABLE_SEPARATOR, 
					 transformOptionsPage.getJoinTableSeparator());
		settings.put(TransformToPhysicalOptionsWizardPage.TYPE_TABLE_SUFFIX, 
					 transformOptionsPage.getTypeTableSuffix());
		settings.put(TransformToPhysicalOptionsWizardPage.KEY_COLUMN_ORDER, 
					 transformOptionsPage.isKeyColumnOrderSelected());
		// This key is a literal rather than a page constant. The model name is stored even when a
		// new model is the target.
		settings.put("TransformWizard_SelectedTargetModel", targetOptionPage.getModelName());
		settings.put(TransformToPhysicalOptionsWizardPage.APPEND_NEW_COLUMNS, 
				 transformOptionsPage.isAppendColumnsSelected());

		
	}
	
	/**
	 * This method stores the changes in filtering option selection to temporary memory
	 * structure which would then be used to filter the compare tree for comparison
	 */
	private void performFilterSelectionChange () {
		
		// The page is created in addPages, so this only guards calls made before the pages exist.
		if ( comparisonFilterWizardPage == null )
			return;
		
		List<Button> filterObjectButtonList = comparisonFilterWizardPage.getFilterObjectButtonList();
		
		// filterObjectList stays null until getNextPage loads it for an existing target, so a
		// new-model run leaves the filter preferences untouched.
		if ( filterObjectList != null && filterObjectButtonList != null ) {
			
			// Buttons and filter objects are matched by position. If the counts differ, none of
			// the selections is copied.
			if ( filterObjectList.size() == filterObjectButtonList.size() ) {
				
				// Example: with buttons [on, off, on], the filter objects at indices 0 and 2 get
				// current status true and index 1 gets false.
				for ( int step = 0; step < filterObjectButtonList.size(); step++) {
					
					Button filterObjectButton = filterObjectButtonList.get(step);
					boolean selected = filterObjectButton.getSelection();
					FilterObject filterObject = filterObjectList.get(step);
					filterObject.setCurrentStatus(selected);
				}
				
				// When the override button is checked, the choices and the include-all flag are
				// written to the session and also saved persistently. Otherwise only the session
				// values change.
				if ( comparisonFilterWizardPage.getPreferenceOverrideButton() != null && comparisonFilterWizardPage.getPreferenceOverrideButton().getSelection() ) {
					manager.updateFilterObjectPreferences(modelType, vendorName, filterObjectList);
					manager.updateSessionIncludeAllPreference ( modelType, vendorName, comparisonFilterWizardPage.getIncludeAllButton().getSelection());
					manager.saveFilterObjectPreferences ( modelType, vendorName );
					manager.saveIncludeAllPreference ( modelType, vendorName, comparisonFilterWizardPage.getIncludeAllButton().getSelection());
				}
				else {
					manager.updateFilterObjectPreferences(modelType, vendorName, filterObjectList);
					manager.updateSessionIncludeAllPreference ( modelType, vendorName, comparisonFilterWizardPage.getIncludeAllButton().getSelection());
				}					
			}
		}
	}
	
	/**
	 * This method performs tasks that need to be done when the user selects Finish 
	 * in the transform logical to physical wizard.  If the user chose to create a 
	 * new physical model, a resource for the database is created and saved to the
	 * location specified by the user in the specify physical database wizard page.
	 * Otherwise the transformed database is compared with the existing model.
	 * Optional diagrams are generated based on user's preference.
	 * 
	 * @return boolean indicating the success of finish
	 */
	public boolean performFinish()
	{
		boolean result = true;
		// Settings are saved before any work starts, so they persist even if the save or compare
		// fails.
		saveWizardDialogPageSettings();
		WorkspaceModifyOperation operation = null;
		String cName = "";
		final String containerName;
		String fName = "";
		final String fileName;
		String pName = "";
		Template template = null;
		final Template templateModel;
		
		// Only the inputs for the chosen target are read; the others stay empty strings or null.
		if ( targetOptionPage.isNewModelSelected() ) {
			cName = specifyModelNamePage.getContainerName();
			fName = specifyModelNamePage.getFileNameWithExtension(); 
			template = specifyModelNamePage.getSelectedTemplate();
		}
		else {
			pName = targetOptionPage.getModelName();
		}
		
		// The anonymous operation below can only capture final locals, so the values chosen above
		// are copied into finals here.
		containerName = cName;
		fileName = fName;
		final String pathName = pName;
		templateModel = template;
		
		//Perform Filtering Option changes
		performFilterSelectionChange();
		
		// The operation first applies the filter choices just stored through
		// performFilterSelectionChange, then either saves database as a new resource or opens the
		// compare editor.
		operation = new WorkspaceModifyOperation() 
		{
			protected void execute(IProgressMonitor monitor) throws InvocationTargetException
			{
				try 
				{
					if ( targetOptionPage.isNewModelSelected() )
					{
						// database is the field filled before the output page was reached, not a
						// parameter of performFinish.
						createResource(containerName, fileName, templateModel, database, monitor);
					}
					else
					{
						compareResource( pathName, database, monitor );
					}
				}
				catch (Exception e) 
				{
					// A failure while creating or comparing the resource is passed on, so Finish
					// reports it and keeps the wizard open.
					throw new InvocationTargetException(e);
				}
				finally
				{
					// The monitor is closed on success and on failure.
					monitor.done();
				}
			}
		};
		
		try 
		{
			// fork is false, so the operation runs in the UI thread, and cancelable is false, so
			// the user cannot stop it. The exceptions caught here are shown to the user, and
			// performFinish then returns false.
			getContainer().run(false, false, operation);
		}
		catch (Exception e) 
		{
			System.out.println(e.getMessage());
			result = false;
			// The operation wraps failures in InvocationTargetException, so the wrapped cause is
			// unpacked to show the underlying error instead of the wrapper.
			Throwable cause = (e.getCause() != null) ? e.getCause() : e;
			MessageDialog.openError(getShell(), getWindowTitle(), cause.toString());
		}
		return result;
	}

    /**
     * Creation of the physical database model that is the output of the
     * logical to physical transformation.
     * 
     * @throws CoreException
     */
    public void createPhysicalModel()  throws CoreException
    {
        // Runs the transform and fills the output page, but saves nothing; the result stays in
        // database and the map fields until performFinish. Failures are reported as text on the
        // output page and in transformFailed, not as an exception.
        WorkspaceModifyOperation operation = new WorkspaceModifyOperation()
        {
            protected void execute(IProgressMonitor monitor)
            {
                try
                {
                	monitor.subTask(resourceLoader.queryString("PROGRESS_BAR_CREATING_DATABASE_TEXT"));//$NON-NLS-1$
    				monitor.worked(1);
                	DatabaseDefinition dbDef = null;
                	Schema newTargetSchema = null;
                    // Maps each user-defined type name in existingDatabase to its type and is
                    // handed to the transform. With duplicate names, the type met last replaces
                    // the earlier one.
                    HashMap existingObjectMap = new HashMap();
                    if ( targetOptionPage.isNewModelSelected() )
                    {
                        // In the template case database is already the clone made by
                        // updateRootDatabaseFromTemplate, so only the type map and definition are
                        // taken from the template root.
                        if (specifyModelNamePage.isCreateFromTemplateSelected())
                        {
                            if (existingDatabase != null)
                            {
                                Iterator udtIterator = existingDatabase.getUserDefinedTypes().iterator();
                                while (udtIterator.hasNext())
                                {
                                    UserDefinedType currentUDT = (UserDefinedType) udtIterator.next();
                                    existingObjectMap.put(currentUDT.getName(), currentUDT);
                                }
                                dbDef = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(existingDatabase);
                            }
                        }
                        else
                        {
                        	// Without a template a new empty database is built from the definition
                        	// for the chosen type and version, and the vendor and version are
                        	// copied onto it.
                        	String dbType = specifyModelNamePage.getDatabaseType();
                        	String dbVersion = specifyModelNamePage.getDatabaseVersion();
                        	dbDef = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(dbType, dbVersion);
                    		database = (Database)dbDef.getDataModelElementFactory().create(SQLSchemaPackage.eINSTANCE.getDatabase());
                    		database.setVendor(dbType);
                    		database.setVersion(dbVersion);
                    		// The vendor string is compared ignoring case to choose which
                    		// localized default name the new database gets.
                    		if (database.getVendor().equalsIgnoreCase("DB2 UDB zSeries"))
                    		{
                                database.setName(resourceLoader.queryString("DEFAULT_LOCATION_NAME_TEXT"));
                    		}
                    		else
                    		{
                                database.setName(resourceLoader.queryString("DEFAULT_DATABASE_NAME_TEXT"));
                    		}
                        }
                    }
                    else
                    {
                        // For an existing target, database is the copy made by
                        // updateRootPackageFromExistingModel, and the definition comes from the
                        // loaded original.
                        if (existingDatabase != null)
                        {
                            Iterator udtIterator = existingDatabase.getUserDefinedTypes().iterator();
                            while (udtIterator.hasNext())
                            {
                                UserDefinedType currentUDT = (UserDefinedType) udtIterator.next();
                                existingObjectMap.put(currentUDT.getName(), currentUDT);
                            }
                        }
                        dbDef = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(existingDatabase);
                    }
                    // If the database already has a schema with the option's name, it is reused.
                    // Otherwise a schema is created with that name, or with "Schema" when the name
                    // is null or empty, and added to database.
                    String     targetSchemaName = transformOptionsPage.getSchemaName();
                    newTargetSchema = DatabaseHelper.findSchema(database, targetSchemaName);
                    if (newTargetSchema == null)
                    {
                    	newTargetSchema = (Schema) dbDef.getDataModelElementFactory().create(SQLSchemaPackage.eINSTANCE.getSchema());
                        if (targetSchemaName != null && targetSchemaName.length() > 0)
                        {
                        	newTargetSchema.setName(targetSchemaName);
                        }
                        else
                        {
                        	newTargetSchema.setName("Schema");
                        }
                    	database.getSchemas().add(newTargetSchema);
                    }
                    TransformToPhysicalOptions transformOptions = transformOptionsPage.getOptions();
                    //
                    // Ensure Access and Physical name separators match as they may have
                    // have been changed while using the wizard
                    //
                    transformOptions.setPhysicalNameSeparator(INamingService.INSTANCE.getSeparatorForPhysical());
                    transformOptions.setLogicalNameSeparator(INamingService.INSTANCE.getSeparatorForLogical());
                    String[] warnings = null;
                    TransformToPhysical transformToPhysical = new TransformToPhysical(newTargetSchema, dbDef, 
                    		transformOptions, existingObjectMap, monitor);
                    // The transform returns its warnings, and the two result maps kept here drive
                    // diagram creation later in createResource or the compare path.
                    warnings = transformToPhysical.transform(selectedObjects);
                    logicalToPhysicalMap = transformToPhysical.getTransformResultMap();
                    denormalizedEntitiesMap = transformToPhysical.getTransformDenormalizationResultMap();
                    StringBuffer outputMessageText = new StringBuffer();
                    // Example: with two warnings the text is the completion line, a blank line,
                    // the problems heading, a blank line, each warning on its own line, and then
                    // the instruction for Finish.
                    outputMessageText.append(resourceLoader.queryString("TRANSFORM_PHYSICAL_MODEL_COMPLETE_TEXT") + "\n\n");// NLS
                    if (warnings != null && warnings.length > 0)
                    {
                        outputMessageText.append(resourceLoader.queryString("TRANSFORM_PROBLEMS_ENCOUNTERED_TEXT") + "\n\n");// NLS
                        for (int i=0; i<warnings.length; i++)
                        {
                            outputMessageText.append(warnings[i] + NEWLINE);
                        }
                    }
                    // Both branches end with the Finish instruction for their target. The compare
                    // branch adds a note that diagrams are handled after the compare editor
                    // closes.
                    if ( targetOptionPage.isNewModelSelected() )
                    {                    
                        outputMessageText.append(NEWLINE + resourceLoader.queryString("FINISH_TO_SAVE_MODEL_TO_RESOURCE_TEXT") + NEWLINE);// NLS
                        transformOutputPage.setText(outputMessageText.toString());
                    }
                    else
                    {
                        outputMessageText.append(NEWLINE + resourceLoader.queryString("FINISH_TO_COMPARE_MODEL_TO_RESOURCE_TEXT") + NEWLINE);// NLS
                        outputMessageText.append(NEWLINE + resourceLoader.queryString("DIAGRAMS_TRANSFORMED_CLOSE_COMPARE_EDITOR_TEXT") + NEWLINE);// NLS
                        transformOutputPage.setText(outputMessageText.toString());
                    }
                    // Cleared on success, so a repeated transform after an earlier failure enables
                    // Finish again.
                    transformFailed = false;
                }
                catch (Exception e)
                {
                    System.out.println(e.getMessage());
                    transformFailed = true;
                    // String.valueOf keeps the text building even when the exception has no
                    // message; the text then ends in "null".
                    transformOutputPage.setText(resourceLoader.queryString("TRANSFORM_PROBLEMS_ENCOUNTERED_TEXT") + NEWLINE + NEWLINE + String.valueOf(e.getMessage()));
                }
                finally
                {
                    monitor.done();
                }
            }
        };
        try
        {
            // The operation catches its own exceptions, so this catch only sees failures of the
            // container run itself and just prints them.
            getContainer().run(false, false, operation);
        }
        catch (Exception e)
        {
            System.out.println(e.getMessage());
        }
     }
                
	/**
	 * This helper method will create the resource for the model containing the physical 
	 * model if diagrams are requested then they will be created.
	 * @param containerName the container for the model
	 * @param fileName the file name of the model resource
	 * @param template the template object for the optional template model
	 * @param database the database that is the root model element of the physical model
	 * @param monitor a reference to the progress monitor
	 * @throws CoreException
	 */
	private void createResource(final String containerName, final String fileName, final Template template, final Database database, IProgressMonitor monitor) 
                     throws CoreException
	{
		monitor.subTask(resourceLoader.queryString("PROGRESS_BAR_CREATING_RESOURCE_TEXT"));// NLS
		monitor.worked(1);
        // Example: container "P/models" and file "m1.x" give the workspace path "P/models/m1.x",
        // which becomes a platform resource URI below.
        final String pathName = new String(containerName + "/") + fileName;
        
        // SafeRunner hands any exception to handleException, which shows an error dialog. Such
        // failures therefore do not reach performFinish's catch, and performFinish still returns
        // true.
        DataToolsPlugin.getDefault().getCommandManager().runCommand(
        		new Runnable(){ 
        			public void run(){
        				SafeRunner.run(new ISafeRunnable(){
        					public void run() throws Exception {
        						ResourceSet resourceSet = DataToolsPlugin.getDefault().getResourceSet();
        						Resource r = resourceSet.createResource(URI.createPlatformResourceURI(pathName));
        						// Adding database to the new resource makes it that resource's
        						// root; everything it contains is saved with it.
        						r.getContents().add(database); 
        						// The schemas and tables the database holds outside its containment
        						// are roots of the resource too, or they could not be saved.
        						EObject[] dangling = IDataToolsUIServiceManager.INSTANCE.getResourceHelperService().findDanglingReference(r);
        						for (int i = 0; i < dangling.length; i++) {
        							// a contained object (a column, a key) stays in its container
        							if (dangling[i].eContainer() == null) r.getContents().add(dangling[i]);
        						}

                                // Diagrams need the result map from createPhysicalModel; when that
                                // map is null the step is skipped without a message.
                                if (transformOptionsPage.isCreateDiagramSelected())
                                {
                                	monitor.subTask(resourceLoader.queryString("PROGRESS_BAR_CREATING_DIAGRAMS_TEXT"));// NLS
                                	monitor.worked(2);
                                	if (logicalToPhysicalMap != null)
                                	{
                                    String     targetSchemaName = transformOptionsPage.getSchemaName();
                                    String     targetModelName = targetOptionPage.getModelName();
                                    TransformToPhysicalOptions transformOptions = transformOptionsPage.getOptions();
                                    DiagramTransformationHelper diagramTransformationHelper =new DiagramTransformationHelper(
                                    		selectedObjects, 
                                        targetModelName, 
                                        				 database,targetSchemaName,
                                        transformOptions, 
                                        				 selection);

                                    ITransformDiagramProviderService.eINSTANCE.createPhysicalDiagrams(
                                    		logicalToPhysicalMap, 
                                    		denormalizedEntitiesMap, 
                                    		diagramTransformationHelper);
                                    // The helper is disposed right after the diagrams are created,
                                    // since nothing later in this path uses it.
                                    diagramTransformationHelper.dispose();
                                	}
                                }

                                monitor.subTask(resourceLoader.queryString("PROGRESS_BAR_SAVING_MODEL_TO_RESOURCE_TEXT"));// NLS
                                monitor.worked(3);
                                // The resource is marked dirty before saving, then saved through
                                // the editor service, then selected in the explorer.
                                IDataToolsUIServiceManager.INSTANCE.getEditorService().setAsDirty(r);
                                IDataToolsUIServiceManager.INSTANCE.getEditorService().saveEditor(r);
                                IDataToolsUIServiceManager.INSTANCE.getExplorerAdapterService(r).selectNode(new StructuredSelection(r));
                                // The inner runner has an empty handler, so a failure while
                                // copying file properties is ignored and does not undo the save.
                                SafeRunner.run(new ISafeRunnable() {
                                    public void run() throws Exception {
                                        IFile f = WorkspaceSynchronizer.getFile(r);
                                        // Copies the selected logical model file's persistent
                                        // properties onto the new model file, through
                                        // copyResourceProperties.
                                        copyResourceProperties(getSelectedModel(), f);
                                      
                                    }
                                    public void handleException(Throwable exception) { }
                                });
        					}
        					public void handleException(Throwable exception) {
        						MessageDialog.openError(getShell(), getWindowTitle(), exception.toString());
        					}
        				});					
        			}
        		});
	}
	
	/**
	 * This helper method will display the database that is the root of the 
	 * physical model in a compare viewer.
	 * @param pathName the path to the file to compare with
	 * @param database the database that is the root model element of the physical model
	 * @param monitor a reference to the progress monitor
	 * @throws CoreException
	 */
	private void compareResource(final String pathName, final Database database, IProgressMonitor monitor) throws CoreException
	{
		monitor.subTask(resourceLoader.queryString("PROGRESS_BAR_COMPARING_RESOURCE_TEXT"));// NLS
		monitor.worked(1);
		// The option values are read here and captured as finals for use inside the command.
		final boolean isAppendNewColumns = transformOptionsPage.isAppendColumnsSelected();
		final boolean isKeyColumnOrder = transformOptionsPage.isKeyColumnOrderSelected();
        DataToolsPlugin.getDefault().getCommandManager().runCommand(
               	new Runnable(){ 
            		public void run(){
            			try {
	        				CompareConfiguration cc = new CompareConfiguration();
	        				// These properties are passed through the compare configuration:
	        				// confirm-on-save is turned off, the two column options of the
	        				// transform are forwarded, and non-logical filtering is switched on.
	        				cc.setProperty("org.eclipse.compare.internal.CONFIRM_SAVE_PROPERTY", new Boolean(false));
	        				cc.setProperty("com.ibm.datatools.transform.ui.appendNewColumns", new Boolean(isAppendNewColumns));
	        				cc.setProperty("com.ibm.datatools.transform.ui.keyColumnOrder", new Boolean(isKeyColumnOrder));
	    					cc.setProperty("com.ibm.datatools.compare.ui.filterOutNonLogical", new Boolean(true));
	        				// The left side is made read-only.
	        				cc.setLeftEditable(false);
	        				ModelCompareEditorInput input = new ModelCompareEditorInput(cc);	        				            		
	        				// When initialization reports false, nothing is opened and no error is
	        				// shown or logged.
	        				if (!input.initializeCompareConfiguration(database, existingDatabase, false))
	        				{
	                            return;	                        
	        				}
	                    
	        				IWorkbench workbench = PlatformUI.getWorkbench();
	        				if (workbench != null) {
	        					
		        				IWorkbenchWindow workbenchWindow = workbench.getActiveWorkbenchWindow();
		        				IWorkbenchPage page = workbenchWindow.getActivePage();
	        					
	        					// For diagrams, the helper works on existingDatabase, the model
	        					// merged in the editor. A listener on the page retransforms the
	        					// diagrams once that editor closes, so they reflect the merged
	        					// result.
	        					if (transformOptionsPage.isCreateDiagramSelected()) 
		        				{
		        		            String     targetSchemaName = transformOptionsPage.getSchemaName();
		        		            String     targetModelName = targetOptionPage.getModelName();
		        		            TransformToPhysicalOptions transformOptions = transformOptionsPage.getOptions();
		        		            //
		        		            // Ensure Access and Physical name separators match as they may have
		        		            // have been changed while using the wizard
		        		            //
		        		            transformOptions.setPhysicalNameSeparator(INamingService.INSTANCE.getSeparatorForPhysical());
		        		            transformOptions.setLogicalNameSeparator(INamingService.INSTANCE.getSeparatorForLogical());
		        		            DiagramTransformationHelper diagramTransformationHelper = 
		        				      new DiagramTransformationHelper(

		        				    		  selectedObjects, 
		        				              targetModelName, 
		        				              existingDatabase, targetSchemaName, 
		        				              transformOptions, 
		        				              selection);
	
	
	
		        		            CompareEditorCloseListener compareEditorCloseListener = new CompareEditorCloseListener(input, 
		        		                                                                                                   workbenchWindow.getActivePage(), 
		        		                                                                                                   diagramTransformationHelper);
		        		            page.addPartListener(compareEditorCloseListener);
		        				}
	        					
	        					// When include-all is unchecked, type filtering is on and the
	        					// filter list holds the qualified names of every filter object
	        					// whose current status is true.
	        					if ( ( comparisonFilterWizardPage != null )&& ( comparisonFilterWizardPage.getIncludeAllButton() != null ) && 
	        							( !comparisonFilterWizardPage.getIncludeAllButton().getSelection() ) ){
	        						
	        						input.setTypeFilter ( true );
	        						
	        						// This list is read back from the manager, which
	        						// performFilterSelectionChange updated at the start of
	        						// performFinish, so the user's last choices apply.
	        						List<FilterObject> filterObjectList = manager.getFilterObjectList(modelType, vendorName);
	        						
	        						// A missing list is treated as empty, which turns filtering on
	        						// with nothing to filter.
	        						filterObjectList = ( filterObjectList == null ) ? new ArrayList<FilterObject>() : filterObjectList;
	        						
	        						List <String>typeToFilter = new LinkedList<String>();
	        						
	        						// Example: three filter objects with statuses true, false,
	        						// true and non-null names give a filter list with the first
	        						// and third names. An object with a null name is skipped even
	        						// if selected.
	        						for ( int step = 0; step < filterObjectList.size(); step++ ) {
	        						
	        							FilterObject filterObject = filterObjectList.get(step);
	        							
	        							if ( filterObject.getCurrentStatus() && filterObject.getQualifiedName() != null ) {
	        								
	        								typeToFilter.add( filterObject.getQualifiedName() );       								
	        							}	        							
	        						}
	        						
	        						input.setTypeToFilter ( typeToFilter );       						
	        					}
	        					else {
	        						
	        						// When include-all is checked, or the filter page or its
	        						// button is missing, type filtering is turned off.
	        						input.setTypeFilter(false);
	        					}
		        				
		        				CompareUI.openCompareEditorOnPage(input, page);
	        				}
            			}
                        catch (Exception e)
                        {
                            // Errors here are only logged. No dialog is shown, and performFinish
                            // still reports success.
                            TransformUIPlugin.getDefault().getLog().log(new Status(IStatus.ERROR, TransformUIPlugin.getDefault().getBundle().getSymbolicName(),
                                                                                   resourceLoader.queryString("ERROR_OPENING_COMPARE_EDITOR_ERR_MSSG_TEXT"), e));// NLS
                        }
            		}
        	});
	}
	
    /**
     * We will initialize file contents with a sample text.
     */
	private InputStream openContentStream() {
		String contents = resourceLoader.queryString("INITIAL_CONTENTS_MESSAGE_TEXT");

		return new ByteArrayInputStream(contents.getBytes());
	}

	/**
	 * Throws a CoreException with an error status carrying the given message.
	 * @param message the error message
	 * @throws CoreException
	 */
	private void throwCoreException(String message) throws CoreException 
	{
		IStatus status =
			new Status(IStatus.ERROR, "com.ibm.datatools.core.ui", IStatus.OK, message, null);
		throw new CoreException(status);
	}

    /**
     * We will accept the selection in the workbench to see if
     * we can initialize from it.
     * @see IWorkbenchWizard#init(IWorkbench, IStructuredSelection)
     */
	public void init(IWorkbench workbench, IStructuredSelection selection) 
	{
		// The selection is stored for addPages, which passes it to the pages it creates.
		this.selection = selection;
        this.workbench = workbench;
	}

    /**
     * Finish is only enabled while the output page is displayed.
     *
     * @return true if the wizard can finish.
     */
    public boolean canFinish() 
    {
        IWizardPage currentPage = getContainer().getCurrentPage();
        // Finish is enabled only on the output page, and only when building the physical model
        // there did not fail, so performFinish has a database to save or compare.
        if (!transformFailed && currentPage != null && currentPage.getName().equals(TRANSFORM_TO_PHYSICAL_OUTPUT_PAGE_NAME))
        {
            return true;
        }
        else
        {
            return false;        	
        }
    }
    
    /**
     * This function is called by the Wizard Framework when the
     * previous page is to be displayed by the back button.
     *
     * @return IWizardPage previous page to be displayed.
     */
    public IWizardPage getPreviousPage(IWizardPage wizardPage) 
    {
        // Pages with no rule here, such as the first page and the output page, get null.
        IWizardPage previousPage = null;
        if (wizardPage.getName().equals(TRANSFORM_CHECK_MODEL_OUTPUT_PAGE_NAME))
        {
            previousPage = checkModelPage;
        }
        else if (wizardPage.getName().equals(TRANSFORM_TARGET_OPTION_PAGE_NAME))
        {
            // Back from the target page leads to the check output page only when checking is
            // enabled by preference and chosen on the check page. Otherwise the result is null.
            if ( (CheckDataModelUtility.isCheckLogicalModelPreference()) && checkModelPage.isModelToBeChecked())
            {
                previousPage = checkModelOutputPage;
            }
        }
        else if (wizardPage.getName().equals(NEW_MODEL_WIZARD_PAGE_NAME))
        {
            previousPage = targetOptionPage;            
        }
        else if (wizardPage.getName().equals(TRANSFORM_TO_PHYSICAL_OPTIONS_PAGE_NAME))
        {
            // Back from the options page mirrors the forward route: the naming page for a new
            // model, otherwise straight back to the target page.
            if (  targetOptionPage.isNewModelSelected() )
            {
                previousPage = specifyModelNamePage;
            }
            else
            {
                previousPage = targetOptionPage;            
            }
        }
        else if (wizardPage.getName().equals( FILTER_WIZARD_PAGE_NAME ) )
        {
            previousPage = transformOptionsPage;
        }
        
       return previousPage;
    }

    /**
     * This function is called by the Wizard Framework when the
     * next page well be displayed by the next button.
     *
     * @return IWizardPage next page to be displayed.
     */
    public IWizardPage getNextPage(IWizardPage wizardPage) 
    {
        IWizardPage nextPage = null;        
        if (wizardPage.getName().equals(TRANSFORM_CHECK_MODEL_PAGE_NAME))
        {
            // The check output page is shown only when the user asked for a check; otherwise the
            // target page follows directly.
            if ( checkModelPage.isModelToBeChecked() )
            {
                nextPage = checkModelOutputPage;
            }
            else
            {
                nextPage = targetOptionPage;
            }
        }
        else if (wizardPage.getName().equals(TRANSFORM_CHECK_MODEL_OUTPUT_PAGE_NAME))
        {
            nextPage = targetOptionPage;
        }
        else if (wizardPage.getName().equals(TRANSFORM_TARGET_OPTION_PAGE_NAME))
        {
            // For a new model, the options page is switched out of retransform mode. Schema
            // browsing is allowed only for template models, and appending columns is disabled.
            if ( targetOptionPage.isNewModelSelected() )
            {
                transformOptionsPage.setIsRetransform(false);
                transformOptionsPage.enableDiagramsSelectedButton(true);
                if (specifyModelNamePage.isCreateFromTemplateSelected())
                {
                    transformOptionsPage.enableSchemaBrowseButton(true);                	
                }
                else
                {
                    transformOptionsPage.enableSchemaBrowseButton(false);
                }
                transformOptionsPage.enableAppendNewColumnsButton(false);
                nextPage = specifyModelNamePage;
            }
            else
            {
                // For an existing model, the options page is in retransform mode with schema
                // browsing and column appending enabled, and the naming page is skipped.
                transformOptionsPage.setIsRetransform(true);
                transformOptionsPage.enableDiagramsSelectedButton(true);
                transformOptionsPage.enableSchemaBrowseButton(true);
                transformOptionsPage.enableAppendNewColumnsButton(true);
                nextPage = transformOptionsPage;
            }
        }
        else if (wizardPage.getName().equals(NEW_MODEL_WIZARD_PAGE_NAME))
        {
            // The chosen type and version decide which key-generation choices the options page
            // allows. Example: if sequences are supported but identity columns are not, the
            // sequence button is enabled and selected while the identity button is disabled and
            // cleared. If both are supported, both are enabled and their selections are left
            // unchanged.
            DatabaseDefinition databaseDefinition = RDBCorePlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(
                                                              specifyModelNamePage.getDatabaseType(),
                                                              specifyModelNamePage.getDatabaseVersion());
            
            if (databaseDefinition.supportsSequence())
            {
                transformOptionsPage.enableSequenceSelectedButton(true);
                if (!databaseDefinition.supportsIdentityColumns())
                {
                    transformOptionsPage.setSequenceSelection(true);                	
                }
            }
            else
            {
                transformOptionsPage.enableSequenceSelectedButton(false);
                transformOptionsPage.setSequenceSelection(false);
            }
            if (databaseDefinition.supportsIdentityColumns())
            {
                transformOptionsPage.enableIdentityColumnSelectedButton(true);
                if (!databaseDefinition.supportsSequence())
                {
                    transformOptionsPage.setIdentitySelection(true);                	
                }
            }
            else
            {
                transformOptionsPage.enableIdentityColumnSelectedButton(false);
                transformOptionsPage.setIdentitySelection(false);
            }
            // Schema browsing follows the same rule as when leaving the target page: for a new
            // model, allowed only with a template.
            if ( targetOptionPage.isNewModelSelected() )
            {
                if (specifyModelNamePage.isCreateFromTemplateSelected())
                {
                    transformOptionsPage.enableSchemaBrowseButton(true);                	
                }
                else
                {
                    transformOptionsPage.enableSchemaBrowseButton(false);
                }
            }
            else
            {
                transformOptionsPage.enableSchemaBrowseButton(true);
            }
            nextPage = transformOptionsPage;
        }
        else if (wizardPage.getName().equals(TRANSFORM_TO_PHYSICAL_OPTIONS_PAGE_NAME))
        {
            // A new model goes straight to the output page. An existing model first gets its
            // filter context and then goes to the filter page.
            if ( targetOptionPage.isNewModelSelected() )
            {
                nextPage = transformOutputPage;
            }
            else
            {
                // BEGIN - Associate modelname with filters
                	vendorName = existingDatabase.getVendor();
                	// The vendor comes from existingDatabase, which must already be loaded by
                	// updateRootPackageFromExistingModel, and the model type comes from the fixed
                	// extension.
                	modelType = manager.getModelTypeByFileExtension(PDM_FILE_EXTENSION);
                
                String currentModelType = comparisonFilterWizardPage.getModelType();
                String currentVendorName = comparisonFilterWizardPage.getVendorName();
                
                // If previous filter info isn't set or the new pdm's values are different then update the filter object list for pdm
                if ( ( currentModelType != modelType ) || ( currentVendorName != vendorName ) ) {
                	   	
	                
                    // This reload refills filterObjectList and the page's buttons together, which
                    // keeps the index pairing that performFilterSelectionChange relies on. The
                    // page state is passed the inverse of the include-all preference.
                    filterObjectList = manager.getFilterObjectList(modelType, vendorName);               	
                	boolean includeAll = manager.getSessionIncludeAllPreference ( modelType, vendorName );

	                comparisonFilterWizardPage.setModelType(modelType);
	                comparisonFilterWizardPage.setVendorName(vendorName);
	                comparisonFilterWizardPage.setIncludeAll(includeAll);
	                comparisonFilterWizardPage.setFilterObjectList(filterObjectList);
	                comparisonFilterWizardPage.refreshFilterObjects();
                    comparisonFilterWizardPage.changeUIStatus( !includeAll );
                }
                // END - Associate modelname with filters
                
                nextPage = comparisonFilterWizardPage;

            }
        }
        else if (wizardPage.getName().equals( FILTER_WIZARD_PAGE_NAME ) )
        {
        	// The filter page is always followed by the output page.
        	nextPage = transformOutputPage;
        }

        return nextPage;
    }

    public void updateRootDatabaseFromTemplate()
    {
        // Acts only for a new model built from a selected template; in all other cases database
        // and existingDatabase are left as they are.
        if ( targetOptionPage.isNewModelSelected() )
        {
            if (specifyModelNamePage.isCreateFromTemplateSelected())
            {
                Template template = specifyModelNamePage.getSelectedTemplate();
                if (template != null)
                {
                    // If the template cannot be loaded, database is cleared too, so no stale clone
                    // from an earlier choice remains.
                    existingDatabase = getDatabaseFromTemplate(template);
                    if (existingDatabase == null)
                    {
                        database = null;
                        return;
                    }
	                //Clones all cross reference elements
	                database = (Database) CloneUtil.cloneSingleObject(existingDatabase);
	                // If the template has schemas, its first schema becomes the default target
	                // schema before the element-map clone runs.
	                if (existingDatabase.getSchemas().size() > 0)
	                {
	                    transformOptionsPage.setTargetSchema((Schema)existingDatabase.getSchemas().get(0));
	                    
	   
					    // Two parallel arrays are built with one slot per contained element of
					    // existingDatabase. Example: three contained elements give objectArray
					    // [e1, e2, e3] and databaseArray [database, database, database].
					    int i = 0;
					    // The containment service is queried three times, and the arrays assume
					    // each call returns the same number of elements.
					    EObject []objectArray = new EObject[RDBCorePlugin.getDefault().getContainmentService().getContainedElements(existingDatabase).size()];
					    EObject []databaseArray = new EObject[RDBCorePlugin.getDefault().getContainmentService().getContainedElements(existingDatabase).size()];
					    for (Iterator containedElementsIter = RDBCorePlugin.getDefault().getContainmentService().getContainedElements(existingDatabase).iterator(); containedElementsIter.hasNext();) {
							EObject obj = (EObject) containedElementsIter.next();
							databaseArray[i] = database;
							objectArray[i++] = obj; 
						}
					    
	                    CloneUtil.cloneWithElementMap(databaseArray,objectArray,new HashMap(),false,true); //clones specific map of child parent elements to augment cross-model references
	                }        
	                else
	                {
	                    // A template without schemas gets a new "Schema" in the clone only; the
	                    // loaded template root stays unchanged.
	                    DatabaseDefinition dbDef = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(database);
	                    Schema targetSchema = (Schema) dbDef.getDataModelElementFactory().create(SQLSchemaPackage.eINSTANCE.getSchema());
	                    targetSchema.setName("Schema");
	                    database.getSchemas().add(targetSchema);
	                    transformOptionsPage.setTargetSchema(targetSchema);
	                } 
                }

            }
        }
    }
    
    /**
     * This helper method will set the database and the Schema that will be used when comparing with the existing physical model.
     */
    public void updateRootPackageFromExistingModel()
    {
        // Acts only for an existing target. It loads that model, copies it into database and picks
        // the default target schema.
        if ( !targetOptionPage.isNewModelSelected() )
        {
            String pathName = targetOptionPage.getModelName();
            
            if ((pathName != null) && (pathName.length() > 0))
            {
            	// On a load failure database is cleared and no schema is chosen.
            	existingDatabase = getDatabaseFromExistingFile(pathName);
            	if (existingDatabase == null)
            	{
            		database = null;
            		return;
            	}
            	//Does not clone cross reference elements
            	database = (Database)EcoreUtil.copy(existingDatabase);
            }
            
        	// When the model name is empty nothing is loaded, and the schemas come from whatever
        	// existingDatabase already holds.
        	List schemas = existingDatabase.getSchemas();
        	if (schemas.size() > 0)
            {
                // The first schema is the default, replaced by any schema whose name equals the
                // saved SCHEMA_NAME setting. If several match, the last one wins. Example: schemas
                // A and B with saved name "B" give B; with saved name "C", A stays.
                transformOptionsPage.setTargetSchema((Schema)schemas.get(0));
                IDialogSettings settings = TransformUIPlugin.getDefault().getDialogSettings();
                String defaultSchemaName = settings.get(TransformToPhysicalOptionsWizardPage.SCHEMA_NAME);
                Iterator iterator = schemas.iterator();
                while ( iterator.hasNext() )
                {
                    Schema schema = (Schema) iterator.next();
                    if ( schema.getName().equals(defaultSchemaName) )
                    {
                        transformOptionsPage.setTargetSchema(schema);
                    }
                }
            }
            else
            {
                // A model without schemas gets a new "Schema" added to the copy only.
                DatabaseDefinition dbDef = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(database);
                Schema targetSchema = (Schema) dbDef.getDataModelElementFactory().create(SQLSchemaPackage.eINSTANCE.getSchema());
                targetSchema.setName("Schema");
                database.getSchemas().add(targetSchema);
                transformOptionsPage.setTargetSchema(targetSchema);
            }
        }
    }
	
    /**
     * This helper method will open the template file
     * and return the database model element that represents the root of the template file.
     * If anything throws an exception while while retrieving the database root, then null
     * will be returned.
     * @param template the template whose file holds the template model
     */
	private Database getDatabaseFromTemplate(Template template)
    {
        // The template path is read as a file-system URI and loaded into the shared resource set.
        // The first root is cast to Database. Any failure, including an empty path, no contents or
        // a root of another type, yields null.
        Database templateDatabase = null;
		ResourceSet resourceSet = DataToolsPlugin.getDefault().getResourceSet();
		Resource r = null;
		try
		{            
            String pathName = template.getFilename();
            if ((pathName != null) && (pathName.length() > 0))
            {
                r = resourceSet.getResource(URI.createFileURI(pathName), true);
                templateDatabase = (Database) r.getContents().get(0);
            }
		}
		catch (Exception e)
		{
			templateDatabase = null;
		}
		return templateDatabase;	
    }
    
	/**
     * This helper method will open the existing model file from the specified path
     * and return the database model element that represents the root of the file.
     * If anything throws an exception while while retrieving the database root, then null
     * will be returned.
     * @param pathName the workspace path of the existing model resource
     */
	private Database getDatabaseFromExistingFile(String pathName)
    {
        // The path is a workspace path turned into a platform resource URI, loaded into the shared
        // resource set, and its first root is taken as the Database. Any exception yields null.
        Database existingDatabase = null;
		ResourceSet resourceSet = DataToolsPlugin.getDefault().getResourceSet();
		Resource r = null;
		try
		{
            if ( (pathName != null) && ( pathName.length() > 0 ) )
            {
                r = resourceSet.getResource(URI.createPlatformResourceURI(pathName), true);
                existingDatabase = (Database) r.getContents().get(0);
            }
		}
		catch (Exception e)
		{
			existingDatabase = null;
		}
		return existingDatabase;	
    }
        	
	/**
	 * This listener implements IPartListener for a compare editor.  When the editor is closed
	 * then a dispose listener is installed on the PropertyMergeViewer.  If the PropertyMergeViewer 
	 * is not available then the diagrams are retransformed right away. When the property merge 
	 * viewer is disposed then the diagrams are retransformed based on the modifications done by 
	 * the user in the compare editor if any. Once the diagrams are retransformed the helper is 
	 * disposed.  Additionally the reference to the compare editor's 
	 * ModelCompareEditorInput is explicitly set to null to Allow the garbage collector to reclaim 
	 * the memory tree that the editor was displaying. Finally remove self from the list of listener 
	 * to the workbench part.
	 */
	private final class CompareEditorCloseListener implements IPartListener 
	{
		/**
		 * The key is looked up through resourceLoader when a retransform fails.
		 */
		private static final String ERROR_RETRANSFORMING_DIAGRAMS_ERR_MSSG_TEXT = "ERROR_RETRANSFORMING_DIAGRAMS_ERR_MSSG_TEXT";// NLS
		private ModelCompareEditorInput input;
		private IWorkbenchPage page;
		/**
		 * The helper is owned by this listener, which disposes of it after retransforming.
		 */
		private DiagramTransformationHelper diagramTransformationHelper;

		private CompareEditorCloseListener(ModelCompareEditorInput input, IWorkbenchPage page,
										   DiagramTransformationHelper diagramTransformationHelper) {
			this.input = input;
			this.page = page;
			this.diagramTransformationHelper = diagramTransformationHelper;
		}

		public void partOpened(IWorkbenchPart part)
		{
		}	
		
		public void partActivated(IWorkbenchPart part)
		{
		}
		
		public void partDeactivated(IWorkbenchPart part)
		{
		}	
		
		public void partBroughtToTop(IWorkbenchPart part)
		{
		}

		/**
		 * Only the close of the compare editor showing this listener's own input counts. Other
		 * parts closing on the page are ignored.
		 */
		public void partClosed(IWorkbenchPart part) 
		{
			boolean isCompareEditor = false;
			if ( part instanceof CompareEditor )
			{
				CompareEditor compareEditor = (CompareEditor)part;
				isCompareEditor = ( input == compareEditor.getEditorInput() );
			}
			
			if ( !isCompareEditor )
			{
				return;
			}
			
			transformDiagramsWhenPropertyMergeViewerIsDisposed();

			// The listener removes itself and drops its references after its one use, so later
			// part events cannot trigger it again.
			page.removePartListener(this);
			input = null;
			page = null;
		}

		private void transformDiagramsWhenPropertyMergeViewerIsDisposed() 
		{
			// If the property merge viewer or its control is absent or already disposed, the
			// diagrams are retransformed at once. Otherwise retransforming waits until that
			// control is disposed, so changes made in the viewer are taken into account.
			PropertyMergeViewer propertyMergeViewer = input.getPropertyMergeViewer();
			
			if ( propertyMergeViewer == null || propertyMergeViewer.getControl() == null ||
				 propertyMergeViewer.getControl().isDisposed()) 
			{
				retransformDiagrams();
			}
			else 
			{
				propertyMergeViewer.getControl().addDisposeListener(new DisposeListener() 
				{
					public void widgetDisposed(DisposeEvent e) 
					{
						retransformDiagrams();
					}
				});
			}
		}

		private void retransformDiagrams() {
			try 
			{
				// A CoreException is logged and disposal still follows, so the helper is released
				// on both success and failure.
				diagramTransformationHelper.retransformDiagrams();
			} 
			catch (CoreException e)
			{
				TransformUIPlugin.getDefault().getLog().log(new Status(IStatus.ERROR, TransformUIPlugin.getDefault().getBundle().getSymbolicName(), 
						resourceLoader.queryString(ERROR_RETRANSFORMING_DIAGRAMS_ERR_MSSG_TEXT), e));// NLS
			}
			diagramTransformationHelper.dispose();
			diagramTransformationHelper = null;
		}
	}
	
	/**
     * Validates the logical packages of the selected models and shows the
     * result in the check model output page.
	 */
	public void validateLogicalModel()
	{
		// A zero-length SQLObject array is passed to toArray below, so the result has the
		// SQLObject[] type that the cast needs.
		SQLObject []sqlObjects = new SQLObject[0];
		List sqlObjectList = new ArrayList();
		for (int i = 0; i < selectedObjects.length; i++) 
		{
			Object currentObject = selectedObjects[i];
			
	        // Only logical Package children of selected logical database models are checked. Other
	        // selected objects and other children are skipped, and an empty selection gives an
	        // empty array.
	        if (currentObject instanceof LogicalDatabaseModel)
	        {
	    		for (Iterator modelContentIterator = ((LogicalDatabaseModel)currentObject).getChildren().iterator(); modelContentIterator.hasNext();)
	    		{
	    			Object obj = modelContentIterator.next();
	    			if ( obj != null )
	    			{
	    				if ( obj instanceof com.ibm.db.models.logical.Package )
	    				{
	    					sqlObjectList.add((com.ibm.db.models.logical.Package)obj);
	    				}
	    			}
	    		}
	        }
	    }
		final SQLObject []finalObjects = (SQLObject[])sqlObjectList.toArray(sqlObjects);
		IRunnableWithProgress operation = new IRunnableWithProgress()
        {
            public void run(IProgressMonitor monitor)
            {
                try
                {
                	// The status is assigned only when the check returns. If it throws, the
                	// earlier status remains, which is null on a first run.
                	validateStatus = CheckDataModelUtility.checkLogicalModel(finalObjects,
                		resourceLoader.queryString("LOGICAL_MODEL_VALIDATION_PROGRESS_MSG_TEXT"),monitor);// NLS
                }
                catch (Exception e)
                {
                    System.out.println(e.getMessage());
                }
                finally
                {
                    monitor.done();
                }
            }
        };
        try
        {
            // With fork false the check runs in the UI thread and has finished before the output
            // text below is built.
            getContainer().run(false, false, operation);
        }
        catch (Exception e)
        {
            System.out.println(e.getMessage());
        }	
        checkModelOutputPage.setText(getFormattedOutput(validateStatus));
	}
	
	/**
	 * The text is a completion line followed by one line for each non-zero count, in the order
	 * cancel, error, warning, info, and a pointer to details when any count is non-zero. Example:
	 * 2 errors and 1 warning give the completion line, the error line with "2", the warning line
	 * with "1", a blank line and the details line. A null status gives the no-status message
	 * instead.
	 */
	public String getFormattedOutput(IStatus status)
	{
		if ( status != null )
		{
			boolean msgsExist = false;
			StringBuffer output = new StringBuffer();
			output.append(resourceLoader.queryString("LOGICAL_MODEL_VALIDATION_COMPLETE_MSG_TEXT"));// NLS
			output.append(NEWLINE);
			
			// The counters are reset and recounted on every call, so formatting the same status
			// twice gives the same numbers.
			resetValidateMessageCounts();
			setValidationMessageCounts(status);
			
			if ( validationCancelCount > 0 )
			{
				msgsExist = true;
				output.append(NEWLINE);
			    String cancelMsg = resourceLoader.queryString("MODEL_VALIDATION_CANCEL_CNT_MSG_TEXT");// NLS
			    output.append( MessageFormat.format(cancelMsg, new Object[]{ String.valueOf(validationCancelCount) } ) );
			}
			
			if ( validationErrorCount > 0 )
			{
				msgsExist = true;
				output.append(NEWLINE);
			    String errorMsg = resourceLoader.queryString("MODEL_VALIDATION_ERROR_CNT_MSG_TEXT");// NLS
			    output.append( MessageFormat.format(errorMsg, new Object[]{ String.valueOf(validationErrorCount) } ) );
			}
			
			if ( validationWarningCount > 0 )
			{
				msgsExist = true;
				output.append(NEWLINE);
			    String warningMsg = resourceLoader.queryString("MODEL_VALIDATION_WARNING_CNT_MSG_TEXT");// NLS
			    output.append( MessageFormat.format(warningMsg, new Object[]{ String.valueOf(validationWarningCount) } ) );
			}
			
			if ( validationInfoCount > 0 )
			{
				msgsExist = true;
				output.append(NEWLINE);
			    String infoMsg = resourceLoader.queryString("MODEL_VALIDATION_INFO_CNT_MSG_TEXT");// NLS
			    output.append( MessageFormat.format(infoMsg, new Object[]{ String.valueOf(validationInfoCount) } ) );
			}
			
			if ( msgsExist )
			{
				output.append(NEWLINE);
				output.append(NEWLINE);
				output.append( resourceLoader.queryString("MODEL_VALIDATION_SEE_DETAILS_MSG_TEXT") );
			}

			return output.toString();
		}
		else
		{
			return resourceLoader.queryString("LOGICAL_MODEL_VALIDATION_COMPLETE_NO_STATUS_MSG_TEXT");
		}
	}

	/**
	 * MultiStatus nodes are descended into recursively and are not counted themselves; only leaf
	 * statuses are counted. Example: a multi-status holding an error and a nested multi-status
	 * with two warnings counts 1 error and 2 warnings. OK leaves and empty multi-statuses add
	 * nothing.
	 */
	private void setValidationMessageCounts(IStatus status)
	{
		if ( status instanceof MultiStatus )
		{
			IStatus []stats = ((MultiStatus)status).getChildren();
			for (int i = 0; i < stats.length; i++) {
				setValidationMessageCounts(stats[i]);
			}
		}
		else
		{
			int severity = status.getSeverity();
			switch ( severity ) {
				case IStatus.INFO: 
					validationInfoCount++;
					break;
				case IStatus.WARNING: 
					validationWarningCount++;
					break;
				case IStatus.ERROR: 
					validationErrorCount++;
					break;
				case IStatus.CANCEL: 
					validationCancelCount++;
					break;
			}
		}
	}

	private void resetValidateMessageCounts()
	{
		validationCancelCount = 0;
		validationErrorCount = 0;
		validationWarningCount = 0;
		validationInfoCount = 0;
	}
	
	/**
	 * Reads checkModelPage, so it needs addPages to have run first.
	 */
	public boolean isModelToBeChecked()
	{
		return checkModelPage.isModelToBeChecked();
	}
	
	/**
	 * Returns the model that the user selected from the selected objects or null if 
	 * no such model can be determined.
	 */
	protected IFile getSelectedModel() 
	{
		// The first selected object that resolves to a file wins. Objects that resolve to no file
		// are skipped, and if none resolves the result is null.
		for (Object o:selectedObjects) {
			if(o instanceof IFile)
				return (IFile)o;
			
			// The IAdaptable test comes before the EObject branch, so an object that is both is
			// only tried through its IResource adapter.
			if (o instanceof IAdaptable) {
				IAdaptable adaptable = (IAdaptable)o;
				IResource resource = (IResource) adaptable.getAdapter(IResource.class);
				if(resource instanceof IFile)
					return (IFile)resource;
			}			
			else if(o instanceof EObject){
				EObject eObj = (EObject) o;
				Resource r = eObj.eResource();
				if (r!=null)
					return WorkspaceSynchronizer.getFile(r);
			}
		}
		return null;
	}
	
	/**
	 * Copies data model related persistent properties from a source IResource to a target IResource.
	 * @param source - the source IResource.
	 * @param target - the target IResource.
	 * @throws CoreException
	 */
    protected void copyResourceProperties(IResource source, IResource target) throws CoreException
    {
        // Nothing is copied when either resource is missing, null or does not exist; no error is
        // raised in that case.
        if (source == null || target == null || !source.exists() || !target.exists())
        {
            return;
        }

        Map srcProperties = source.getPersistentProperties();
        for (Iterator ite = srcProperties.entrySet().iterator(); ite.hasNext();)
        {
            Map.Entry entry = (Map.Entry) ite.next();
            //only copy data model properties.
            if (String.valueOf(entry.getKey()).trim().startsWith("com.ibm.datatools."))
            {
                target.setPersistentProperty((QualifiedName) entry.getKey(), (String) entry.getValue());
            }
        }
    }

	/**
	 * Set the selection for this wizard.
	 * 
	 * @param selection
	 */
	public void setSelection(ISelection selection) {
                // This replaces the selection stored by init. Pages built by addPages keep the
                // selection they received at construction.
                this.selection = selection;
        }

}
