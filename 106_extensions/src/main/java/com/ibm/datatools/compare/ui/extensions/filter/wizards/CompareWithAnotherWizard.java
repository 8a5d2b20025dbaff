/*
 * Runs a wizard that compares a selected SQL object with a target the user picks in a tree, then
 * opens the result in a compare editor. addPages always adds the target page, and adds a filter
 * page only when the preference manager lists filter objects for the model type and vendor taken
 * from the selected object. On finish, the filter page's check states are copied back into the
 * shared FilterObject list and stored as preferences. A command then builds or reuses the compare
 * input, sets its type filter and opens the editor. setSelectedObject must be called before pages
 * are added, since both page builders read it.
 */
package com.ibm.datatools.compare.ui.extensions.filter.wizards;

import com.ibm.datatools.compare.internal.ui.ModelCompareEditorInput;
import com.ibm.datatools.compare.ui.extensions.filter.filterobjectprovider.FilterObject;
import com.ibm.datatools.compare.ui.extensions.filter.preference.FilterObjectPreferenceManager;
import com.ibm.datatools.compare.ui.extensions.messages.NLSMessage;
import com.ibm.datatools.compare.ui.extensions.util.ComparisonFilterHelper;
import com.ibm.datatools.core.DataToolsPlugin;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.compare.CompareConfiguration;
import org.eclipse.compare.CompareUI;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.swt.widgets.Button;
import org.eclipse.ui.IWorkbenchPage;

public class CompareWithAnotherWizard extends Wizard{

	private static final String COMPARE_WITH_ANOTHER_WIZARD_TITLE = NLSMessage.COMPARE_WITH_ANOTHER_WIZARD_TITLE;
	
	private static final String COMPARISON_TARGET_SELECTION_PAGE_NAME = "comparison target selection page";
	private static final String COMPARISON_FILTER_PAGE_NAME = "comparison filter page";
	private SQLObject selectedObject;
	private IWorkbenchPage workbenchPage;
	/**
	 * Used as given when set through the setter. When null, performCommand creates one, and it is
	 * cleared after the editor opens so the next finish builds a fresh input.
	 */
	private ModelCompareEditorInput modelCompareEditorInput;
	/**
	 * Shared with the filter page. performFilterSelectionChange writes button states into it by
	 * position.
	 */
	private List<FilterObject>filterObjectList;
	private ComparisonTargetSelectionWizardPage targetPage;
	private ComparisonFilterWizardPage filterPage;
	/**
	 * Both values are derived in addFilterPage and used as keys for every preference lookup.
	 * vendorName stays null when the root element is not a Database.
	 */
	private String modelType;
	private String vendorName;
	private final String DEFAULT_FILE_EXTENSION = "dbm";
	private FilterObjectPreferenceManager filterObjectPreferenceManager;
	public void setSelectedObject(SQLObject object){	
		selectedObject = object;
	}
	
	public void setWorkbenchPage(IWorkbenchPage page){	
		workbenchPage = page;
	}
	
	public void setModelComparEditorInput (ModelCompareEditorInput input){
		modelCompareEditorInput = input;
	}
	
	public CompareWithAnotherWizard() {
		super();
		setWindowTitle(COMPARE_WITH_ANOTHER_WIZARD_TITLE);
	}

	/**
	 * Copies each check button's selection into the filter object at the same index, so both lists
	 * must have the same size and order; on any mismatch nothing is written. The list and the
	 * include-all choice then go into session preferences, and are also saved persistently when
	 * the override button is checked.
	 */
	private void performFilterSelectionChange(){
		if (filterPage == null) return;
		List<Button>filterObjectButtonList = filterPage.getFilterObjectButtonList();
		if (filterObjectList == null || filterObjectButtonList == null
				|| filterObjectList.size() != filterObjectButtonList.size()){
			return;
		}
		for (int step = 0; step < filterObjectButtonList.size(); step ++){
		
			filterObjectList.get(step).setCurrentStatus(filterObjectButtonList.get(step).getSelection());
		}
		
		if (filterPage.getPreferenceOverrideButton() != null  && 
				filterPage.getPreferenceOverrideButton().getSelection()){
		
			filterObjectPreferenceManager.updateFilterObjectPreferences(modelType, vendorName, filterObjectList);
			filterObjectPreferenceManager.saveFilterObjectPreferences(modelType, vendorName);
			filterObjectPreferenceManager.updateSessionIncludeAllPreference(modelType, vendorName,
					filterPage.getIncludeAllButton().getSelection());
			filterObjectPreferenceManager.saveIncludeAllPreference(modelType, vendorName,
					filterPage.getIncludeAllButton().getSelection());
		}else{
			filterObjectPreferenceManager.updateFilterObjectPreferences(modelType, vendorName, filterObjectList);
			filterObjectPreferenceManager.updateSessionIncludeAllPreference(modelType, vendorName,
					filterPage.getIncludeAllButton().getSelection());
		}
	}
	
	private void performCommand(){
		DataToolsPlugin.getDefault().getCommandManager().runCommand(new Runnable() {
			public void run() {
				// Creates a compare input when none was supplied, with the confirm-save property
				// turned off.
				if (modelCompareEditorInput == null) {
					CompareConfiguration cc = new CompareConfiguration();
					cc.setProperty ("org.eclipse.compare.internal.CONFIRM_SAVE_PROPERTY", new Boolean(false));
					modelCompareEditorInput = new ModelCompareEditorInput(cc);
				}
				// With no filter page, no include-all button, or include-all chosen, filtering is
				// off and the type list is empty. Otherwise ComparisonFilterHelper supplies the
				// types for the current model type and vendor.
				if (filterPage == null || filterPage.getIncludeAllButton() == null
						|| filterPage.getIncludeAllButton().getSelection()){
					modelCompareEditorInput.setTypeFilter(false);
					modelCompareEditorInput.setTypeToFilter(new ArrayList<String>());
				}else{
					modelCompareEditorInput.setTypeFilter(true);
					List<String> typeToFilter = ComparisonFilterHelper.getTypeList(modelType,vendorName);
					modelCompareEditorInput.setTypeToFilter(typeToFilter);
				}
				
				// The data of the first selected tree item is the comparison target, so this step
				// needs at least one selected item.
				Object result = targetPage.getViewer().getTree().getSelection()[0].getData();
				// When initialization fails the editor is not opened and the input field keeps its
				// current value.
				if(!modelCompareEditorInput.initializeCompareConfiguration(selectedObject, (EObject)result))
					return;
				
				CompareUI.openCompareEditorOnPage(modelCompareEditorInput, workbenchPage);
				modelCompareEditorInput = null;
			}
		});
		
	}
	/**
	 * Always returns true, so the wizard closes even when the command returns early without
	 * opening an editor.
	 */
	@Override
	public boolean performFinish() {
		if(filterPage != null)
		{
			performFilterSelectionChange();
		}
		performCommand();
		return true;
	}
	
	private void addTargetPage() {
		targetPage = new ComparisonTargetSelectionWizardPage(COMPARISON_TARGET_SELECTION_PAGE_NAME);
		targetPage.setSelectedObject(selectedObject);
		addPage( targetPage );
	}
	
	private void addFilterPage() {
		String fileExtension;
		// An object with no resource falls back to the dbm extension, which then decides the model
		// type used for preference lookups.
		if (selectedObject.eResource() == null){
			fileExtension = DEFAULT_FILE_EXTENSION;
		}else{
			fileExtension = selectedObject.eResource().getURI().fileExtension();
		}
		ContainmentService containmentService = DataToolsPlugin.getDefault().getContainmentService();
		SQLObject rootElement = (SQLObject) containmentService.getRootElement(selectedObject);
		if(rootElement instanceof Database){
			vendorName = ((Database)rootElement).getVendor();
		}
		
		filterObjectPreferenceManager = FilterObjectPreferenceManager.getInstance();
		modelType = filterObjectPreferenceManager.getModelTypeByFileExtension(fileExtension);
		filterObjectList =  filterObjectPreferenceManager.getFilterObjectList(modelType, vendorName);
		// No filter page is added when the model type has no filter objects. filterPage then stays
		// null, and finish turns type filtering off.
		if (filterObjectList == null || filterObjectList.size() == 0) return;
		
		filterPage = new ComparisonFilterWizardPage(COMPARISON_FILTER_PAGE_NAME);
		filterPage.setFilterObjectList(filterObjectList);
		filterPage.setIncludeAll(filterObjectPreferenceManager.getSessionIncludeAllPreference(modelType, vendorName));
		filterPage.setModelType(modelType);
		filterPage.setVendorName(vendorName);
		addPage(filterPage);
	}
	@Override
	public void addPages() {
		// The target page is added first, so it is shown before the filter page.
		addTargetPage();
		addFilterPage();
	}

}
