package com.ibm.datatools.transform.ui.wizards.logical;

import com.ibm.datatools.compare.internal.ui.ModelCompareEditorInput;
import com.ibm.datatools.compare.ui.CompareEditorPreCloseListener;
import com.ibm.datatools.compare.ui.extensions.filter.filterobjectprovider.FilterObject;
import com.ibm.datatools.compare.ui.extensions.filter.preference.FilterObjectPreferenceManager;
import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.wizards.newphysicalmodel.Template;
import com.ibm.datatools.core.services.INamingService;
import com.ibm.datatools.core.ui.services.IDataToolsUIServiceManager;
import com.ibm.datatools.internal.core.resource.DataModelResourceFactory;
import com.ibm.datatools.logical.ui.LogicalUIPlugin;
import com.ibm.datatools.project.internal.ui.explorer.providers.content.node.PhysicalDatabaseModel;
import com.ibm.datatools.transform.traceability.ITraceabilityProviderService;
import com.ibm.datatools.transform.ui.TransformToLogical;
import com.ibm.datatools.transform.ui.properties.util.icons.ImageDescription;
import com.ibm.datatools.transform.ui.properties.util.resources.ResourceLoader;
import com.ibm.datatools.transform.util.CheckDataModelUtility;
import com.ibm.datatools.transform.util.TransformToLogicalOptions;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.LogicalDataModelFactory;
import com.ibm.db.models.logical.Package;

import java.lang.reflect.InvocationTargetException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.compare.CompareConfiguration;
import org.eclipse.compare.CompareUI;
import org.eclipse.compare.internal.CompareUIPlugin;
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
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.workspace.util.WorkspaceSynchronizer;
import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.swt.widgets.Button;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.WorkspaceModifyOperation;

public class TransformToLogicalModelWizard extends Wizard implements INewWizard {

	private static final String NEWLINE = "\n"; //$NON-NLS-1$

	// Define page names
	public static String TRANSFORM_CHECK_MODEL_PAGE_NAME = "com.ibm.datatools.transform.ui.wizards.TransformToLogicalCheckModelPage"; //$NON-NLS-1$
	public static String TRANSFORM_CHECK_MODEL_OUTPUT_PAGE_NAME = "com.ibm.datatools.transform.ui.wizards.TransformToLogicalCheckModelOutputPage"; //$NON-NLS-1$
	public static String TRANSFORM_TARGET_OPTION_PAGE_NAME = "com.ibm.datatools.transform.ui.wizards.logical.TransformToLogicalTargetOptionPage"; //$NON-NLS-1$
	public static String NEW_MODEL_WIZARD_PAGE_NAME = "com.ibm.datatools.core.ui.wizards.NewModelWizardPage"; //$NON-NLS-1$
	public static String TRANSFORM_TO_LOGICAL_OPTIONS_PAGE_NAME = "com.ibm.datatools.transform.ui.wizards.logical.TransformToLogicalOptionsWizardPage"; //$NON-NLS-1$
	public static String TRANSFORM_TO_LOGICAL_OUTPUT_PAGE_NAME = "com.ibm.datatools.transform.ui.wizards.logical.TransformToLogicalOutputWizardPage"; //$NON-NLS-1$
	
	private static ResourceLoader resourceLoader = ResourceLoader
			.getResourceLoader();

	private TransformToLogicalCheckModelWizardPage checkModelPage; 			// Check Physical Model Wizard Page	
	private TransformToLogicalCheckModelOutputWizardPage checkModelOutputPage; // Check Physical Model Output Wizard Page
	private TransformToLogicalTargetOptionWizardPage targetOptionPage; 			// Logical Target Options Wizard Page
	private TransformToLogicalModelWizardPage specifyModelNamePage; // Specify Model Name Wizard Page	
	private TransformToLogicalOptionsWizardPage transformOptionsPage; // Transform To Logical Options Wizard Page
	private TransformToLogicalOutputWizardPage transformOutputPage; 		// Tranform Output Wizard Page
	
	private ISelection selection;

	private IWorkbench workbench;

	private Package existingRootPackage;
	private Package rootPackage;
	private boolean transformFailed = false;

	String lastProductValueSet = ""; //$NON-NLS-1$
	String lastVersionValueSet = ""; //$NON-NLS-1$
	private Object[] selectedObjects = null; 

	private IStatus validateStatus = null;
	private int validationCancelCount = 0;
	private int validationErrorCount = 0;
	private int validationWarningCount = 0;
	private int validationInfoCount = 0;

	private FilterObjectPreferenceManager filterObjectPreferenceManager = FilterObjectPreferenceManager.getInstance();
	private ComparisonFilterWizardPage comparisonFilterWizardPage;
	private String vendorName;
	private List<FilterObject> filterObjectList;
	private static final String FILTER_WIZARD_PAGE_NAME = "Filter Criteria";
	
	// The ldm file extension
	private static final String LDM_FILE_EXTENSION = "ldm";
	private String modelType = filterObjectPreferenceManager.getModelTypeByFileExtension(LDM_FILE_EXTENSION);
	
	// Instance AttributeColumnMap
    HashMap<Column, Attribute> createTraceabilityMap;
    HashMap<Attribute, Column>existingTraceabilityMap;

	/**
	 * The constructor.
	 */
	public TransformToLogicalModelWizard(Object[] selectedObjects) {
		super();
		setWindowTitle(resourceLoader.queryString("TRANSFORM_TO_LOGICAL_WIZARD_TITLE")); //$NON-NLS-1$
		setDefaultPageImageDescriptor(ImageDescription.getTransformToLogicalModelWizardDescriptor());
		this.selectedObjects = selectedObjects;
		setNeedsProgressMonitor(true);
	}

	/**
	 * @return the filter wizardpage with default/stored settings.
	 */
	private ComparisonFilterWizardPage createComparisonFilterWizardPage() {
		// The list is read with a null vendor; later updates use the vendorName field, which is
		// never assigned here.
		ComparisonFilterWizardPage wizardPage = new ComparisonFilterWizardPage(FILTER_WIZARD_PAGE_NAME);
		filterObjectList = filterObjectPreferenceManager.getFilterObjectList(modelType, null);

		wizardPage.setFilterObjectList(filterObjectList);
		wizardPage.setIncludeAll(filterObjectPreferenceManager.getSessionIncludeAllPreference(modelType, null));

		return wizardPage;
	}
	
	/**
	 * Adding the pages to the wizard.
	 */

	public void addPages() {
		
		checkModelPage = new TransformToLogicalCheckModelWizardPage(TRANSFORM_CHECK_MODEL_PAGE_NAME, selection);   
		checkModelOutputPage = new TransformToLogicalCheckModelOutputWizardPage(TRANSFORM_CHECK_MODEL_OUTPUT_PAGE_NAME, selection);
		
		// Check to see if preference is set to do physical model checking.
		if(CheckDataModelUtility.isCheckPhysicalModelPreference()){
			addPage(checkModelPage);             
		    addPage(checkModelOutputPage);
		}
		
		targetOptionPage = new TransformToLogicalTargetOptionWizardPage(TRANSFORM_TARGET_OPTION_PAGE_NAME, selection);
		addPage(targetOptionPage);
		specifyModelNamePage = new TransformToLogicalModelWizardPage(NEW_MODEL_WIZARD_PAGE_NAME, selectedObjects);
		addPage(specifyModelNamePage);
		transformOptionsPage = new TransformToLogicalOptionsWizardPage(TRANSFORM_TO_LOGICAL_OPTIONS_PAGE_NAME, selection);
		addPage(transformOptionsPage);
	    
		// Add comparison filter wizard page.
		comparisonFilterWizardPage = createComparisonFilterWizardPage();
		comparisonFilterWizardPage.setModelType(modelType);
		comparisonFilterWizardPage.setVendorName(null);
		addPage(comparisonFilterWizardPage);
		
		transformOutputPage = new TransformToLogicalOutputWizardPage(TRANSFORM_TO_LOGICAL_OUTPUT_PAGE_NAME, selection);
		addPage(transformOutputPage);
	}
	
	/**
	 * Save settings from the Wizard Dialog pages.
	 */
	private void saveWizardDialogPageSettings() {
		IDialogSettings settings = com.ibm.datatools.transform.ui.TransformUIPlugin.getDefault()
				.getDialogSettings();
		settings.put(TransformToLogicalOptionsWizardPage.UPPER_NAME_CASE, Boolean.toString(transformOptionsPage.isUpperCaseNameSelected()));
		settings.put(TransformToLogicalOptionsWizardPage.LOWER_NAME_CASE, transformOptionsPage.isLowerCaseNameSelected());
		settings.put(TransformToLogicalOptionsWizardPage.TITLE_NAME_CASE, transformOptionsPage.isCapitalCaseNameSelected());
		settings.put(TransformToLogicalOptionsWizardPage.EXISTING_NAME_CASE, transformOptionsPage.isExistingCaseNameSelected());
		settings.put(TransformToLogicalOptionsWizardPage.DEFAULT_DATATYPE, transformOptionsPage.getDefaultDataType());
		settings.put(TransformToLogicalOptionsWizardPage.DEFAULT_LENGTH, transformOptionsPage.getDefaultLength());
		settings.put(TransformToLogicalOptionsWizardPage.DEFAULT_PRECISION, transformOptionsPage.getDefaultPrecision());
		settings.put(TransformToLogicalOptionsWizardPage.DEFAULT_SCALE, transformOptionsPage.getDefaultScale());
		settings.put(TransformToLogicalOptionsWizardPage.NAME_SOURCE,Boolean.toString(transformOptionsPage.isNameAsNameSourceSelected()));
		settings.put(TransformToLogicalOptionsWizardPage.LABEL_SOURCE,Boolean.toString(transformOptionsPage.isLabelAsNameSourceSelected()));
		settings.put(TransformToLogicalOptionsWizardPage.NAME_AS_LABEL_SOURCE,Boolean.toString(transformOptionsPage.isNameAsLabelSourceSelected()));
		settings.put(TransformToLogicalOptionsWizardPage.LABEL_AS_LABEL_SOURCE,Boolean.toString(transformOptionsPage.isLabelAsLabelSourceSelected()));
		settings.put(TransformToLogicalOptionsWizardPage.COMMENTS,Boolean.toString(transformOptionsPage.isCommentsSelected()));
		settings.put(TransformToLogicalOptionsWizardPage.URLS,Boolean.toString(transformOptionsPage.isURLsSelected()));
		settings.put(TransformToLogicalOptionsWizardPage.ANNOTATIONS,Boolean.toString(transformOptionsPage.isAnnotationsSelected()));
		settings.put(TransformToLogicalOptionsWizardPage.DEPENDENCIES,Boolean.toString(transformOptionsPage.isDependenciesSelected()));
		settings.put(TransformToLogicalOptionsWizardPage.TRACEABILITY,Boolean.toString(transformOptionsPage.isCreateTraceabilitySelected()));
		settings.put(TransformToLogicalOptionsWizardPage.EXCLUDE_NON_TABLES,Boolean.toString(transformOptionsPage.isExcludeNonTablesSelected()));
		settings.put(TransformToLogicalOptionsWizardPage.LOGICAL_TARGET_MODEL,targetOptionPage.getModelName());
		
	}
	
	/**
	 * Perform change.
	 */
	private void performFilterSelectionChange() {
		// Guard clause
		if (comparisonFilterWizardPage == null)
			return;

		List<Button> filterObjectButtonList = comparisonFilterWizardPage.getFilterObjectButtonList();

		// Guard clause
		if (filterObjectList == null || filterObjectButtonList == null || filterObjectList.size() != filterObjectButtonList.size())
			return;

		// Set the selection for the current status field of the filter objects.
		for (int step = 0; step < filterObjectButtonList.size(); step++) {
			FilterObject filterObject = filterObjectList.get(step);
			filterObject.setCurrentStatus(filterObjectButtonList.get(step).getSelection());
		}

		// When the preference override checkbox is checked, we save the filter object list and the include all button setting to the filter preference.
		if (comparisonFilterWizardPage.getPreferenceOverrideButton() != null && comparisonFilterWizardPage.getPreferenceOverrideButton().getSelection()) {
			filterObjectPreferenceManager.updateFilterObjectPreferences(modelType, vendorName, filterObjectList);
			filterObjectPreferenceManager.saveFilterObjectPreferences(modelType, vendorName);

			// If the preference override checkbox is checked, we save the include all button setting.
			filterObjectPreferenceManager.updateSessionIncludeAllPreference(modelType, vendorName, comparisonFilterWizardPage.getIncludeAllButton().getSelection());
			filterObjectPreferenceManager.saveIncludeAllPreference(modelType, vendorName, comparisonFilterWizardPage.getIncludeAllButton().getSelection());
		} 
		// When the preference override checkbox is unchecked, we don't save the filter object list preference.
		// But we still need to update the include all button preference.
		else {
			// Update the filter object list preference.
			filterObjectPreferenceManager.updateFilterObjectPreferences(modelType, vendorName, filterObjectList);

			// Update the include all preference.
			filterObjectPreferenceManager.updateSessionIncludeAllPreference(modelType, vendorName, comparisonFilterWizardPage.getIncludeAllButton().getSelection());
		}
	}
	
	/**
	 * This method is called when 'Finish' button is pressed in the wizard. We
	 * will create an operation and run it using wizard as execution context.
	 */

	public boolean performFinish() {
		boolean result = true;
		// Settings are saved before the operation runs, so they persist even when the create or
		// compare step fails.
		saveWizardDialogPageSettings();

		
		String containerName = ""; //$NON-NLS-1$
		String fileName = ""; //$NON-NLS-1$
		String pathName = ""; //$NON-NLS-1$

		// Only one of containerName/fileName or pathName is filled; the other stays an empty
		// string.
		if (targetOptionPage.isNewModelSelected()) {
			containerName = specifyModelNamePage.getContainerName();
			fileName = specifyModelNamePage.getFileNameWithExtension();
		} 
		else {
			pathName = targetOptionPage.getModelName();
		}
		
		final String containerName1 = containerName;
		final String fileName1 = fileName;
		final String pathName1 = pathName;

		// Must run before the operation, because compareResource reads the filter statuses this
		// step records.
		performFilterSelectionChange();
		
		WorkspaceModifyOperation operation = new WorkspaceModifyOperation() {
			protected void execute(IProgressMonitor monitor) throws InvocationTargetException {
				try {
					
					// Check if creating a new resource or comparing with existing resource
					if (targetOptionPage.isNewModelSelected()) {
						createResource(containerName1, fileName1, rootPackage,
								monitor);
					} else {
						compareResource(pathName1, rootPackage, monitor);
					}

				} catch (Exception e) {
					throw new InvocationTargetException(e);
				} finally {
					monitor.done();
				}
			}
		};

		try {
			// Runs in the UI thread (fork false) and cannot be cancelled. Errors inside the
			// operation are passed on here and shown to the user, and performFinish then returns
			// false, so the wizard stays open.
			getContainer().run(false, false, operation);
		} catch (Exception e) {
			System.out.println(e.getMessage());
			result = false;
			Throwable cause = (e.getCause() != null) ? e.getCause() : e;
			MessageDialog.openError(getShell(), getWindowTitle(), cause.toString());
		}
		
		return result;
	}
	

	/**
	 * Process the selected data model object
	 */

	public void createLogicalModel() throws CoreException {

		WorkspaceModifyOperation operation = new WorkspaceModifyOperation() {

			protected void execute(IProgressMonitor monitor) {
				try {
							monitor.subTask(resourceLoader
									.queryString("PROGRESS_BAR_CREATING_PACKAGE_TEXT")); //$NON-NLS-1$
							monitor.worked(1);
							
							// Get the target package and create a new target package with the package name
							Package targetPackage = transformOptionsPage.getTargetPackage();
							String targetPackageName = transformOptionsPage.getPackageName();
							// A new child package is made only when a name is given and differs,
							// ignoring case, from the selected target package's name. If no target
							// package was selected, the null package passes unchanged to the
							// transform.
							if(targetPackageName != null && targetPackageName.length() > 0){
								if(targetPackage != null && !targetPackage.getName().equalsIgnoreCase(targetPackageName)){
									targetPackage = LogicalDataModelFactory.eINSTANCE.createPackage();
									targetPackage.setName(targetPackageName);
									// The new package is attached under rootPackage, the working
									// copy, not under the existing model.
									rootPackage.getChildren().add(targetPackage)	;
								}
							}
							
							// Create transformation options
							TransformToLogicalOptions transformOptions = transformOptionsPage.getOptions();
							transformOptions.setPhysicalNameSeparator(INamingService.INSTANCE.getSeparatorForPhysical());
							transformOptions.setLogicalNameSeparator(INamingService.INSTANCE.getSeparatorForLogical());

							// Create a transform tool to transform the selected PDM to LDM
							String[] warnings = null;
							TransformToLogical transformToLogical = new TransformToLogical(
									targetPackage, transformOptions, monitor);
							warnings = transformToLogical.execute(selectedObjects);
							
							// Save the Transformation traceabilities
					        createTraceabilityMap = transformToLogical.getCreateTraceabilityMap();
					        existingTraceabilityMap = transformToLogical.getExistingTraceabilityMap();
							// Print stats
							StringBuffer outputMessageText = new StringBuffer();
							outputMessageText.append(resourceLoader
									.queryString("TRANSFORM_LOGICAL_MODEL_COMPLETE_TEXT") + NEWLINE + NEWLINE); //$NON-NLS-1$
							
							if (warnings != null && warnings.length > 0) {
								outputMessageText
										.append(resourceLoader
												.queryString("TRANSFORM_PROBLEMS_ENCOUNTERED_TEXT") + NEWLINE + NEWLINE); //$NON-NLS-1$
								for (int i = 0; i < warnings.length; i++) {
									outputMessageText.append(warnings[i] + NEWLINE);
								}
							}

							// Output the transformation results
							if (targetOptionPage.isNewModelSelected()) {
								outputMessageText.append(NEWLINE + resourceLoader
												.queryString("FINISH_TO_SAVE_LOGICAL_MODEL_TO_RESOURCE_TEXT")	+ NEWLINE);
								transformOutputPage.setText(outputMessageText.toString());
							} else {
								outputMessageText.append(NEWLINE + resourceLoader
												.queryString("FINISH_TO_COMPARE_LOGICAL_MODEL_TO_RESOURCE_TEXT")	+ NEWLINE);
								transformOutputPage.setText(outputMessageText.toString());
							}
							transformFailed = false;
							
				} catch (Exception e) {
					System.out.println(e.getMessage());
					transformFailed = true;
					transformOutputPage.setText(resourceLoader.queryString("TRANSFORM_PROBLEMS_ENCOUNTERED_TEXT") + NEWLINE + NEWLINE + String.valueOf(e.getMessage())); //$NON-NLS-1$
				} finally {
					monitor.done();
				}
			}
		};

		try {
			getContainer().run(false, false, operation);

		} catch (Exception e) {
			System.out.println(e.getMessage());
		}

	}

	/**
	 * Create the resource in the container and save the model
	 * 
	 * @param containerName
	 * @param fileName
	 * @param rootPackage
	 * @param monitor
	 * @throws CoreException
	 */
	private void createResource(String containerName, String fileName,
			final Package rootPackage, IProgressMonitor monitor) throws CoreException {
		
		// Update progress bar status
		monitor.subTask(resourceLoader
				.queryString("PROGRESS_BAR_CREATING_RESOURCE_TEXT")); //$NON-NLS-1$
		monitor.worked(1);

		// Create the resource
		final String pathName = new String(new StringBuilder(String.valueOf(new String(containerName + "/"))).append(fileName).toString()); //$NON-NLS-1$
		DataToolsPlugin.getDefault().getCommandManager()
				.runCommand(new Runnable() {

					@SuppressWarnings("unchecked") //$NON-NLS-1$
					public void run() {
						try {
							ResourceSet rs = DataToolsPlugin.getDefault()
									.getResourceSet();
							Resource r = rs
									.createResource(org.eclipse.emf.common.util.URI
											.createPlatformResourceURI(pathName));
							// Adding rootPackage to the new resource moves it out of any container
							// it had, so after this it belongs to the new file, with the entities,
							// relationships and packages it holds without containing them.
							r.getContents().add(rootPackage);
							for (Iterator it = RDBCorePlugin.getDefault().getContainmentService().getAllContainedElements(rootPackage).iterator(); it.hasNext();) {
								EObject e = (EObject) it.next();
								if (e.eContainer() == null) r.getContents().add(e);
							}

							// Update progress bar status for saving model
							monitor.subTask(resourceLoader
									.queryString("PROGRESS_BAR_SAVING_MODEL_TO_RESOURCE_TEXT")); //$NON-NLS-1$
							monitor.worked(2);

							IDataToolsUIServiceManager.INSTANCE
									.getEditorService().setAsDirty(r);
							IDataToolsUIServiceManager.INSTANCE
									.getEditorService().saveEditor(r);
							IDataToolsUIServiceManager.INSTANCE
									.getExplorerAdapterService(r)
									.selectNode(new StructuredSelection(r));
							// Property copying runs under SafeRunner with an empty handler, so a
							// failure here never stops the save and is not reported.
							// getSelectedModel may return null, which copyResourceProperties then
							// ignores.
							SafeRunner.run(new ISafeRunnable() {
								public void run() throws Exception {
									IFile f = WorkspaceSynchronizer
											.getFile(r);
									copyResourceProperties(
											(IResource) getSelectedModel(),
											(IResource) f);
								}

								public void handleException(Throwable ex) {
								}
							});

						} catch (Exception e) {
							System.out.println(e.getMessage());
							MessageDialog.openError(getShell(), getWindowTitle(), e.toString());
						}
					}
				});
	}

	@SuppressWarnings("unchecked")
	private void compareResource(String pathName, Package rootPackage, IProgressMonitor monitor)
			throws CoreException {

		// Update progress bar status
		monitor.subTask(resourceLoader
				.queryString("PROGRESS_BAR_COMPARING_RESOURCE_TEXT")); //$NON-NLS-1$
		monitor.worked(1);
	
		
		try {
		    CompareConfiguration cc = new CompareConfiguration();
			cc.setProperty("org.eclipse.compare.internal.CONFIRM_SAVE_PROPERTY", new Boolean(false)); //$NON-NLS-1$
			cc.setLeftEditable(false);
			cc.setProperty("com.ibm.datatools.compare.ui.filterOutNonLogical", new Boolean(true));//$NON-NLS-1$
			if(transformOptionsPage.isCreateTraceabilitySelected()){
                // The listener and the attribute-column map reach the compare editor only through
                // these properties, and only when traceability was chosen.
                CompareEditorPreCloseListener compareEditorListener = new TransformCompareEditorPreCloseListener(
                        existingRootPackage, createTraceabilityMap);
			    cc.setProperty("com.ibm.datatools.compare.ui.editorPreCloseListener",compareEditorListener); //$NON-NLS-1$
			    cc.setProperty("com.ibm.datatools.transform.ui.attributeColumnMap", existingTraceabilityMap);     //$NON-NLS-1$
			}
			ModelCompareEditorInput input = new ModelCompareEditorInput(cc);
			// Compares the transformed copy against the loaded existing model; if the compare
			// input cannot be set up, nothing is opened and no traceability is written.
			boolean ok = input.initializeCompareConfiguration(rootPackage,existingRootPackage);
			if (!ok)
				return;

			IWorkbench workbench = PlatformUI.getWorkbench();
			if (workbench != null) {
				IWorkbenchWindow workbenchWindow = workbench.getActiveWorkbenchWindow();
				// getActiveWorkbenchWindow can return null when no window is active; any exception
				// that follows is caught and logged below.
				IWorkbenchPage page = workbenchWindow.getActivePage(); 

				// A type filter applies only when "include all" is unchecked; the types then
				// filtered are those whose current status is true. The list is re-read from the
				// preference manager, so it reflects what performFilterSelectionChange stored.
				if (comparisonFilterWizardPage != null && comparisonFilterWizardPage.getIncludeAllButton() != null
						&& !comparisonFilterWizardPage.getIncludeAllButton().getSelection()) {
					// Filter out the selected types.
					List<FilterObject> filterObjectList = filterObjectPreferenceManager.getFilterObjectList(modelType, vendorName);
					filterObjectList = (filterObjectList == null) ? new ArrayList<FilterObject>() : filterObjectList;
					List<String> typeToFilter = new ArrayList<String>();
					for (int step = 0; step < filterObjectList.size(); step++) {
						FilterObject filterObject = filterObjectList.get(step);
						if (filterObject.getCurrentStatus()) {
							typeToFilter.add(filterObject.getQualifiedName());
						}
					}
					input.setTypeToFilter(typeToFilter);
					input.setTypeFilter(true);
				} else {
					input.setTypeFilter(false);
				}
				
				boolean compareResultOK = CompareUIPlugin.getDefault().compareResultOK(input,null);
				// When the compare shows no differences, the editor and its pre-close listener
				// never run, so traceability is written directly below instead.
				if (compareResultOK)
					CompareUI.openCompareEditorOnPage(input,page);
				
				else if(transformOptionsPage.isCreateTraceabilitySelected() && createTraceabilityMap !=null && !createTraceabilityMap.isEmpty()){
                    DataToolsPlugin.getDefault().getCommandManager()
                    .runCommand(new Runnable() {               
                        @SuppressWarnings("unchecked")//$NON-NLS-1$
                        public void run() {
                            try{
                            Iterator entriesIter = createTraceabilityMap.entrySet().iterator();
                            while(entriesIter.hasNext()){
                                Map.Entry entry = (Map.Entry)entriesIter.next();
                                Column source = (Column)entry.getKey();
                                Attribute target = (Attribute) entry.getValue();
                                // Each created attribute is matched to the existing model by its
                                // qualified package/entity/attribute name; every match gets a
                                // traceability link from the source column, so a name found
                                // several times yields several links and an unmatched name yields
                                // none.
                                String packagePath = LogicalUIPlugin.getDefault().getAttributeQualifiedName(target.getEntity().getPackage(), 
                                        target.getEntity(), 
                                        target);
                                List existingTargets = LogicalUIPlugin.getDefault().findAttributeByQualifiedName(existingRootPackage,packagePath);
                                Iterator targetIter = existingTargets.iterator();
                                while(targetIter.hasNext()){
                                    ITraceabilityProviderService.eINSTANCE.createTraceability(source, (EObject) targetIter.next());
                                }
                            }
                            }catch(Exception e){
                                LogicalUIPlugin.getDefault().writeLog(IStatus.ERROR, 0, "Transform PDM to LDM Wizard - CompareResource - Create Traceabilities", e);//$NON-NLS-1$
                            }                               
                        } });             
                }
			}// end of workbench !=null
		} catch (Exception e) {
			LogicalUIPlugin.getDefault().writeLog(IStatus.ERROR, 0, "Transform PDM to LDM Wizard - CompareResource", e);//$NON-NLS-1$
		}
	}

	private void throwCoreException(String message) throws CoreException {
		IStatus status = new Status(IStatus.ERROR,
				"com.ibm.datatools.core.ui", IStatus.OK, message, null); //$NON-NLS-1$
		throw new CoreException(status);
	}

	/**
	 * We will accept the selection in the workbench to see if we can initialize
	 * from it.
	 * 
	 * @see IWorkbenchWizard#init(IWorkbench, IStructuredSelection)
	 */
	public void init(IWorkbench workbench, IStructuredSelection selection) {
		this.selection = selection;
		this.workbench = workbench;
	}

	/**
	 * Finish is enabled only on the output page, because the transform result shown there is what
	 * Finish saves or compares.
	 */
	public boolean canFinish() {
		
		IWizardPage currentPage = getContainer().getCurrentPage();
		// Finish is enabled only on the output page, and only when the transform there did not fail.
		if (!transformFailed && currentPage != null && currentPage.getName().equals(TRANSFORM_TO_LOGICAL_OUTPUT_PAGE_NAME))
			return true;
		else
			return false;
	}
	
	/**
	 * This method is to get the previous page of the method parameter page.
	 */
	public IWizardPage getPreviousPage(IWizardPage wizardPage) {
		IWizardPage previousPage = null;

		if (wizardPage.getName().equals(TRANSFORM_CHECK_MODEL_OUTPUT_PAGE_NAME)) {
			previousPage = checkModelPage;
		} else if (wizardPage.getName().equals(TRANSFORM_TARGET_OPTION_PAGE_NAME)) {
			// The target page goes back to the check output page only when checking is both
			// enabled and chosen; otherwise it has no previous page.
			if (CheckDataModelUtility.isCheckPhysicalModelPreference()	&& checkModelPage.isModelToBeChecked() ){
				previousPage = checkModelOutputPage;
			}
		} else if (wizardPage.getName().equals(NEW_MODEL_WIZARD_PAGE_NAME)) {
			previousPage = targetOptionPage;
		} else if (wizardPage.getName().equals(TRANSFORM_TO_LOGICAL_OPTIONS_PAGE_NAME)) {
			if(targetOptionPage.isNewModelSelected()){
				previousPage = specifyModelNamePage;
			}else{
				previousPage = targetOptionPage;
			}
		} else if (wizardPage.getName().equals(FILTER_WIZARD_PAGE_NAME)) {
			previousPage = transformOptionsPage;
		}
		return previousPage;
	}

	/**
	 * This method is to get the next page of the method parameter page.
	 */
	public IWizardPage getNextPage(IWizardPage wizardPage) {
		IWizardPage nextPage = null;
		
			if (wizardPage.getName().equals(TRANSFORM_CHECK_MODEL_PAGE_NAME)) {
				if (checkModelPage.isModelToBeChecked()){
				   nextPage = checkModelOutputPage;
				}else{
					nextPage = targetOptionPage;
				}
			} else if (wizardPage.getName().equals(TRANSFORM_CHECK_MODEL_OUTPUT_PAGE_NAME)) {
				   nextPage = targetOptionPage;
			} else if (wizardPage.getName().equals(TRANSFORM_TARGET_OPTION_PAGE_NAME)) {
				if (targetOptionPage.isNewModelSelected()){
					nextPage = specifyModelNamePage;
				} else {
					nextPage = transformOptionsPage;
				}
			} else if (wizardPage.getName().equals(NEW_MODEL_WIZARD_PAGE_NAME)) {
				nextPage = transformOptionsPage;
			} else if (wizardPage.getName().equals(TRANSFORM_TO_LOGICAL_OPTIONS_PAGE_NAME)) {
				if (targetOptionPage.isNewModelSelected()){
					nextPage = transformOutputPage;
				}
				else{
					nextPage = comparisonFilterWizardPage;
				}
			} else if (wizardPage.getName().equals(FILTER_WIZARD_PAGE_NAME)) {
				nextPage = transformOutputPage;
			}
		return nextPage;
	}

	/**
	 * Update the root package with the default package template
	 * 
	 */
	public Package updateRootPackageFromTemplate() {
		
		if (targetOptionPage.isNewModelSelected()) {
			Template template = specifyModelNamePage.getSelectedTemplate();
			
			if(template!=null){
				existingRootPackage = getRootPackageFromTemplate(template);
				rootPackage = (existingRootPackage == null) ? null : copyPackage(existingRootPackage);
				transformOptionsPage.setTargetPackage(rootPackage);
			}
		}
		return rootPackage;
	}
	

	/**
	 * rootPackage stays unchanged for an empty path or a file that fails to load, but the target
	 * package is still reset to it.
	 */
	public Package updateRootPackageFromExistingModel() {
		
		if (!targetOptionPage.isNewModelSelected()) {
			String pathName = targetOptionPage.getModelName();
			if (pathName!= null && pathName.length() > 0) {
				existingRootPackage = getRootPackageFromExistingFile(pathName);
				if (existingRootPackage != null) {
					rootPackage = copyPackage(existingRootPackage);
				}
			}
			// This runs even when no path was given, so the options page then gets whatever
			// rootPackage held before.
			transformOptionsPage.setTargetPackage(rootPackage);
		}
		return rootPackage;
	}
	
	@SuppressWarnings("unchecked")
    private Package getRootPackageFromTemplate(Template template){
		Package templateRootPackage = null;
		ResourceSet rs = DataToolsPlugin.getDefault().getResourceSet();
		Resource r = null;
		
		try{
			String pathName = template.getFilename();
			if (pathName != null && pathName.length() > 0) {
				r = new DataModelResourceFactory().createResource(org.eclipse.emf.common.util.URI.createFileURI(pathName));
	            Map options = new HashMap();
	            options.put("DECLARE_XML", Boolean.TRUE); //$NON-NLS-1$
	            options.put("ENCODING", "UTF-8"); //$NON-NLS-1$ //$NON-NLS-2$
	            // The template is loaded through its own resource outside the shared resource set,
	            // so it is not added to that set. Any load failure is swallowed and null is
	            // returned.
	            r.load(options);
				// Assumes the first root object of the file is a logical Package; otherwise the
				// cast fails and null is returned.
				templateRootPackage = (com.ibm.db.models.logical.Package) r.getContents().get(0);
			}
		} catch (Exception e){
			
		}
		return templateRootPackage;
	}

	@SuppressWarnings("unchecked")
    private Package getRootPackageFromExistingFile(String pathName){
		Package existingRootPackage = null;
		ResourceSet rs = DataToolsPlugin.getDefault().getResourceSet();
		Resource r = null;

		try{
			if (pathName != null && pathName.length() > 0) {
				// Loads through the shared resource set, so an already open model is reused rather
				// than read again. Failures are printed and null is returned, and the caller then
				// skips the file.
				r = rs.getResource(org.eclipse.emf.common.util.URI.createPlatformResourceURI(pathName), true);
				existingRootPackage = (com.ibm.db.models.logical.Package) r.getContents().get(0);
			}
		} catch (Exception e){
			e.printStackTrace();
		}
		return existingRootPackage;
	}

	/**
	 * Copies only the package tree (name, label, description, target namespace and child packages,
	 * recursively); entities and other contents are not copied. The copy is what the transform
	 * writes into, so the source model stays untouched and can still be compared. A null argument
	 * raises NullPointerException.
	 */
	private Package copyPackage(Package existingPackage) {
		Package newPackage = LogicalDataModelFactory.eINSTANCE.createPackage();
		newPackage.setName(existingPackage.getName());
		newPackage.setLabel(existingPackage.getLabel());
		newPackage.setDescription(existingPackage.getDescription());
		newPackage.setTargetNamespace(existingPackage.getTargetNamespace());

		// Add child packages
		for (Iterator it = existingPackage.getChildren().iterator(); it
				.hasNext();) {
			newPackage.getChildren().add(
					copyPackage((Package) it.next()));
		}
		return newPackage;
	}
	
	/**
	 * Collects only Database children of selected PhysicalDatabaseModel nodes; other selections
	 * are not checked.
	 */
	public void validatePhysicalModel() {
	
		// Check the selected Physical Models
		SQLObject[] sqlObjects = new SQLObject[0];
		List<SQLObject> sqlObjectList = new ArrayList<SQLObject>();
		for (int i = 0; i < selectedObjects.length; i++) {
			Object currentObject = selectedObjects[i];
			if (currentObject instanceof PhysicalDatabaseModel) {
				for (Iterator modelContentIterator = ((PhysicalDatabaseModel) currentObject)
						.getChildren().iterator(); modelContentIterator
						.hasNext();) {
					Object obj = modelContentIterator.next();
					if (obj != null && obj instanceof Database) {
						sqlObjectList.add((Database) obj);
					}
				}
			}
		}
	
		final SQLObject[] finalObjects = sqlObjectList.toArray(sqlObjects);
	
		IRunnableWithProgress operation = new IRunnableWithProgress() {
			public void run(IProgressMonitor monitor) {
				try {
					validateStatus = CheckDataModelUtility.checkPhysicalModel(finalObjects,resourceLoader.queryString("PHYSICAL_MODEL_VALIDATION_PROGRESS_MSG_TEXT"), monitor);	//$NON-NLS-1$
	
				} catch (Exception e) {
					System.out.println(e.getMessage());
				} finally {
					monitor.done();
				}
			}
		};
	
		try {
			getContainer().run(false, false, operation);
	
		} catch (Exception e) {
			System.out.println(e.getMessage());
		}
	
		// If the check threw, validateStatus keeps any earlier value, or null, which shows the "no
		// status" text.
		checkModelOutputPage.setText(getFormattedOutput(validateStatus));
	
	}
	/**
	 * takes the results of the physical model validation and formats the output by building the message that will be displayed on the wizard page.
	 * 
	 * @param status IStatus	The resulting status from the physical model validation 
	 * @return String of the formatted message ready for display
	 */
	public String getFormattedOutput(IStatus status) {

		if (status != null) {

			boolean msgsExist = false;
			StringBuffer output = new StringBuffer();
			output.append(resourceLoader
					.queryString("PHYSICAL_MODEL_VALIDATION_COMPLETE_MSG_TEXT")); //$NON-NLS-1$
			output.append("\n"); //$NON-NLS-1$

			// obtain the validation status and increment count.
			resetValidateMessageCounts();
			setValidationMessageCounts(status);

			// write out the validation status
			if (validationCancelCount > 0) {
				msgsExist = true;
				output.append("\n"); //$NON-NLS-1$
				output.append(MessageFormat.format(resourceLoader
						.queryString("MODEL_VALIDATION_CANCEL_CNT_MSG_TEXT"), //$NON-NLS-1$
						new Object[] { String
								.valueOf(validationCancelCount) }));
			}

		

			if (validationErrorCount > 0) {
				msgsExist = true;
				output.append("\n"); //$NON-NLS-1$
				output.append(MessageFormat.format(resourceLoader
						.queryString("MODEL_VALIDATION_ERROR_CNT_MSG_TEXT"), //$NON-NLS-1$
						new Object[] { String.valueOf(validationErrorCount) }));
			}

			if (validationWarningCount > 0) {
				msgsExist = true;
				output.append("\n"); //$NON-NLS-1$
				output.append(MessageFormat
						.format(resourceLoader
								.queryString("MODEL_VALIDATION_WARNING_CNT_MSG_TEXT"), new Object[] { String //$NON-NLS-1$
								.valueOf(validationWarningCount) }));
			}

			if (validationInfoCount > 0) {
				msgsExist = true;
				output.append("\n"); //$NON-NLS-1$
				output.append(MessageFormat.format(resourceLoader
						.queryString("MODEL_VALIDATION_INFO_CNT_MSG_TEXT"), //$NON-NLS-1$
						new Object[] { String.valueOf(validationInfoCount) }));
			}

			if (msgsExist) {
				output.append("\n\n"); //$NON-NLS-1$
				output.append(resourceLoader
						.queryString("MODEL_VALIDATION_SEE_DETAILS_MSG_TEXT")); //$NON-NLS-1$
			}

			return output.toString();
		} else {
			//write out if there is no status
			return (resourceLoader
					.queryString("PHYSICAL_MODEL_VALIDATION_COMPLETE_NO_STATUS_MSG_TEXT")); //$NON-NLS-1$
		}
	}
	/**
	 * Determine severity count for physical Model validation status in either an IStatus or MultiStatus.  MultiStatus may contain more IStatus as children of itself or as children of
	 * its children.
	 * @param status IStatus The overall status of the validation
	 */
	private void setValidationMessageCounts(IStatus status) {

		if (status instanceof MultiStatus) {
			IStatus[] stats = ((MultiStatus) status).getChildren();
			for (int i = 0; i < stats.length; i++) {

				setValidationMessageCounts(stats[i]);

			}
			return;
		} else {
			switch (status.getSeverity()) {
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
	/**
	 * Initializes the severity counts for validation status.
	 */
	private void resetValidateMessageCounts() {
		validationCancelCount = 0;
		validationErrorCount = 0;
		validationWarningCount = 0;
		validationInfoCount = 0;
	}
	public boolean isModelToBeChecked(){
		return checkModelPage.isModelToBeChecked();
	}

	public String getTargetModelName(){
		
		return targetOptionPage.getModelName();
		
	}
	
	public boolean isNewModelSelected(){
		return targetOptionPage.isNewModelSelected();
	}

	/**
	 * This method returns the IFile that represents the model used in this
	 * wizard. It could be an IFile or a resource contained in an IFile or an
	 * EObject, in which case we get the IFile from its enclosing WKS resource.
	 * 
	 * @return <code>IFile</code> the model used for this wizard or <code>null</code>
	 */
	protected IFile getSelectedModel() {
		for (Object o : selectedObjects) {
			if (o instanceof IFile)
				return (IFile) o;
			else if (o instanceof IAdaptable) {
				IAdaptable adaptable = (IAdaptable) o;
				IResource rs = (IResource) adaptable.getAdapter(IResource.class);
				if (rs instanceof IFile)
					return (IFile) rs;
			} 
			else if (o instanceof EObject) {
				EObject eObj = (EObject) o;
				Resource r = eObj.eResource();
				if (r != null){
					return WorkspaceSynchronizer.getFile(r);
				}
			}
		}
		return null;
	}

	/**
	 * Copy resource properties
	 * 
	 * @param IResource source
	 * @param IResource target
	 * @exception CoreException
	 */
	@SuppressWarnings("unchecked")
    protected void copyResourceProperties(IResource source, IResource target) throws CoreException {
		
		if (source == null || target == null) return;
		// Dont do this if the file was deleted
		if (!source.exists() || !target.exists()) return;
		Map srcProperties = source.getPersistentProperties();
		for (Object o : srcProperties.entrySet()) {
			Map.Entry entry = (Map.Entry) o;
			String prefix = "com.ibm.datatools."; //$NON-NLS-1$
			// The key is a QualifiedName, so String.valueOf renders it as text before the prefix
			// test; the cast back to QualifiedName on the next line relies on
			// getPersistentProperties keying by QualifiedName.
			if (String.valueOf(entry.getKey()).trim().startsWith(prefix))
				target.setPersistentProperty((QualifiedName)entry.getKey(), (String)entry.getValue());
		}
	}
}
