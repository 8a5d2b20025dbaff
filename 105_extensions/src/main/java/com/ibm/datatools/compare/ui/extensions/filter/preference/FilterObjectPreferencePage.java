/*
 * Builds a workbench preference page where the user picks a model type and, when the manager
 * reports vendor support, a database vendor, and then either includes every filter object or
 * checks individual ones. Working copies of each filter object list are fetched lazily from
 * FilterObjectPreferenceManager and cached in filterObjectMap, so edits survive switching between
 * combo entries until performOk writes them back through the manager. A model change rebuilds the
 * vendor list, the checkboxes and the include-all state, and a vendor change rebuilds the last
 * two. Checking or unchecking a box cascades along the objects' ancestors, and performDefaults
 * resets every cached list and include-all flag.
 */
package com.ibm.datatools.compare.ui.extensions.filter.preference;

import com.ibm.datatools.compare.ui.extensions.filter.filterobjectprovider.FilterObject;
import com.ibm.datatools.compare.ui.extensions.messages.NLSMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferencePage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;
import org.eclipse.ui.PlatformUI;

public class FilterObjectPreferencePage extends PreferencePage implements
		IWorkbenchPreferencePage {

	/**
	 * Localized labels, resolved once from NLSMessage when the class loads.
	 */
	private static final String COMPARISON_FILTER_PAGE_TITLE = NLSMessage.COMPARISON_FILTER_PAGE_TITLE_PREFERENCE;
	private static final String VENDOR_LIST_TITLE = NLSMessage.VENDOR_LIST_TITLE;
	private static final String INCLUDE_ALL_RADIO_TEXT = NLSMessage.INCLUDE_ALL_RADIO_TEXT;
	private static final String INCLUDE_PART_RADIO_TEXT = NLSMessage.INCLUDE_PART_RADIO_TEXT;
	private static final String FILTER_GROUP_TEXT = NLSMessage.FILTER_GROUP_TEXT;
	private static final String SELECT_ALL_BUTTON_TEXT = NLSMessage.SELECT_ALL_BUTTON_TEXT;
	private static final String DESELECT_ALL_BUTTON_TEXT = NLSMessage.DESELECT_ALL_BUTTON_TEXT;
	private Combo vendorListCombo;
	private Combo modelListCombo;
	private Label vendorLabel;
	private Button selectAllButton;
	private Button deselectAllButton;
	
	private Button includeAllRadio;
	private Button includePartRadio;
	/**
	 * Checkboxes for the list on screen; refreshFilterOptions disposes and rebuilds them, and
	 * select all, deselect all and changeUIStatus act on them.
	 */
	private List<Button> filterObjectButtonList;
	/**
	 * Model types as returned by the manager in createModelList; updatePreferences walks this list
	 * to save include-all flags.
	 */
	private List<String> modelList;
	/**
	 * Points at the cached list for whichever model and vendor loadFilterObjectList loaded last,
	 * which need not be the one on screen, for example during performDefaults.
	 */
	private List<FilterObject> filterObjectList;
	private Group filterObjectGroup;
	private Composite filterObjectComposite;
	private ScrolledComposite scrolledComposite;
	
	/**
	 * Cache of working copies keyed by model type. The value is a List<FilterObject> for models
	 * without vendor support and a Map from vendor name to List<FilterObject> otherwise, e.g. {M:
	 * {V1: [...], V2: [...]}, N: [...]}.
	 */
	private Map<String, Object> filterObjectMap;
	/**
	 * Include-all choice keyed by plain concatenation: model M with vendor V uses "MV", and a
	 * model without vendors uses "M" because the vendor combo text is then empty.
	 */
	private Map<String, Boolean> includeAllPreferenceMap;
	/**
	 * Checkboxes keyed by filter object name + model type + vendor name, used to find an
	 * ancestor's checkbox by name while cascading.
	 */
	private Map<String, Button> buttonMap;

	/**
	 * Kept so refreshVendorList can detach it while refilling the vendor combo and attach it again
	 * afterwards; it stays null until createContents adds it.
	 */
	private ModifyListener vendorListModifyListener = null;

	private FilterObjectPreferenceManager filterObjectPreferenceManager;

	/**
	 * Model type and vendor remembered by the manager, set in createContents and used to preselect
	 * combo entries; being static, they are shared by every instance of the page.
	 */
	public static String currentModelType = null;
	public static String currentVendorName = null;

	@Override
	public boolean performOk() {
		// Writes every cached list and include-all flag before the base class finishes.
		updatePreferences();
		return super.performOk();
	}

	/**
	 * Resets the objects in filterObjectList, so the caller must first load the list for the same
	 * model and vendor. The statuses are pushed to the manager and saved, include-all is stored as
	 * false, and the page switches to partial mode. When no list is loaded, only the radios
	 * change.
	 */
	private void restoreDefault(String modelType, String vendorName) {
		includePartRadio.setSelection(true);
		includeAllRadio.setSelection(false);

		if (filterObjectList == null) {
			return;
		}

		for (int i = 0; i < filterObjectList.size(); i++) {
			FilterObject filterObject = (FilterObject) filterObjectList.get(i);
			filterObject.setCurrentStatus(filterObject.getDefaultStatus());
		}
		
		filterObjectPreferenceManager.updateFilterObjectPreferences(modelType, vendorName, filterObjectList);
		filterObjectPreferenceManager.saveFilterObjectPreferences(modelType, vendorName);
		filterObjectPreferenceManager.updateSessionIncludeAllPreference(modelType, vendorName, false);
		filterObjectPreferenceManager.saveIncludeAllPreference(modelType, vendorName, false);
		changeUIStatus(true);
		return;
	}

	@Override
	protected void performDefaults() {
		super.performDefaults();

		// Models without vendor support are reset once with a null vendor and use the model type
		// as their include-all key; other models are reset once per vendor and use model type +
		// vendor as the key.
		List<String> modeList = filterObjectPreferenceManager.getModelTypes();
		if (modeList == null) {
			return;
		}
		String modelType = null;
		String vendorName = null;
		List<String> vendorList = null;
		for (int i = 0; i < modeList.size(); i++) {
			modelType = (String) modeList.get(i);

			if (filterObjectPreferenceManager.supportDBVendor(modelType) == false) {
				this.loadFilterObjectList(modelType, null);
				this.restoreDefault(modelType, null);
				this.includeAllPreferenceMap.put(modelType, false);
			} else {
				vendorList = this.filterObjectPreferenceManager.getDBVendorList(modelType);
				for (int j = 0; j < vendorList.size(); j++) {
					vendorName = (String) vendorList.get(j);
					this.loadFilterObjectList(modelType, vendorName);
					this.restoreDefault(modelType, vendorName);
					this.includeAllPreferenceMap.put(
							modelType + vendorName, false);
				}
			}
		}
		// The loop left filterObjectList on the last model and vendor it visited, so the
		// checkboxes are rebuilt from the reset cache for the combo selection.
		refreshFilterOptions();
		changeUIStatus(true);
	}

	/**
	 * Runs in two passes. First, every cached list is handed to the manager and saved, including
	 * lists for selections no longer on screen. Then an include-all flag is saved for each model
	 * type and vendor the manager lists, defaulting to false when the page never recorded one.
	 */
	private void updatePreferences() {
		String modelType = null;
		String vendorName = null;
		Object fo = null;
		for (Iterator<String> it = filterObjectMap.keySet().iterator(); it
				.hasNext();) {
			modelType = (String) it.next();
			vendorName = null;
			fo = filterObjectMap.get(modelType);

			// The type of the cached value tells the two shapes of filterObjectMap apart: a List
			// for a model without vendors, and a Map of vendor to List otherwise.
			if (fo instanceof List) {
				filterObjectPreferenceManager.updateFilterObjectPreferences(modelType, vendorName, (List<FilterObject>)fo);
				filterObjectPreferenceManager.saveFilterObjectPreferences(modelType, vendorName);
			} else if (fo instanceof Map) {
				for (Iterator<String> iter = ((Map<String, Object>) fo).keySet()
						.iterator(); iter.hasNext();) {
					vendorName = (String) iter.next();
					List<FilterObject> fol = (List<FilterObject>) ((Map<String, Object>) fo)
							.get(vendorName);
					filterObjectPreferenceManager.updateFilterObjectPreferences(modelType, vendorName, fol);
					filterObjectPreferenceManager.saveFilterObjectPreferences(modelType, vendorName);
				}
			}
		}

		// update all persisted include all preferences
		List<String> modeL = modelList;
		List<String> vendorList = null;
		boolean includeAll = false;
		for (Iterator<String> it = modeL.iterator(); it.hasNext();) {
			modelType = (String) it.next();
			vendorList = this.filterObjectPreferenceManager.getDBVendorList(modelType);
			
			// With no vendors, the vendor is saved as an empty string and the map key is the model
			// type alone, which matches the key refreshIncludeAll builds from an empty vendor
			// combo.
			if(vendorList == null || vendorList.isEmpty()){
				vendorName = "";
				includeAll = (this.includeAllPreferenceMap.get(modelType) != null) ? ((Boolean)this.includeAllPreferenceMap.get(modelType)).booleanValue() : false;
				
				saveIncludeAllStatus(modelType, vendorName, includeAll);
			}
			else {
				for (String vendor : vendorList) {
					includeAll = (this.includeAllPreferenceMap.get(modelType + vendor) != null) ? ((Boolean)this.includeAllPreferenceMap.get(modelType + vendor)).booleanValue() : false;
					saveIncludeAllStatus(modelType, vendor, includeAll);
				}
			}
		}
		/** --- Save the new current users' model type and vendor to the persisted storage --- */
		FilterObjectPreferenceManager manager = FilterObjectPreferenceManager.getInstance();
		// Stores the combo selection under the same key createContents reads, so the page reopens
		// on that selection.
		manager.setCurrentModelCriteria("object_filter_preference", modelListCombo.getText(), this.vendorListCombo.getText());
	}
	
	/**
	 * Updates the session value first and then the persisted value for one model and vendor.
	 */
	private void saveIncludeAllStatus(String modelType, String vendor, boolean includeAll){
		this.filterObjectPreferenceManager.updateSessionIncludeAllPreference(modelType, vendor, includeAll);
		this.filterObjectPreferenceManager.saveIncludeAllPreference(modelType, vendor, includeAll);
	}

	/**
	 * Builds the widgets top to bottom in a two-column grid, fills them from the manager, and
	 * attaches listeners only after that first fill, so the first refreshes are called directly
	 * here.
	 */
	protected Control createContents(Composite parent) {
		PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, "com.ibm.datatools.compare.ui.extensions.prefObjectFilters");

		this.filterObjectPreferenceManager = FilterObjectPreferenceManager
				.getInstance();

		Map<String, String> modelCriterion = this.filterObjectPreferenceManager.getCurrentModelCriteria("object_filter_preference");
		// Without stored criteria both values become empty strings, which match no combo entry and
		// leave the first entries selected; a missing key gives null, with the same effect.
		this.currentModelType = (modelCriterion != null) ? modelCriterion.get("model_type") : "";
		this.currentVendorName = (modelCriterion != null) ? modelCriterion.get("vendor") : "";

		// Both caches start empty each time the page contents are created.
		this.filterObjectMap = new HashMap<String, Object>();
		this.includeAllPreferenceMap = new HashMap<String, Boolean>();

		Composite mainComposite = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		GridData compositeLayoutData = new GridData(
				GridData.FILL_BOTH);

		mainComposite.setLayout(layout);
		mainComposite.setLayoutData(compositeLayoutData);

		Label modelLabel = new Label(mainComposite, SWT.NONE);
		modelLabel.setText(COMPARISON_FILTER_PAGE_TITLE);

		modelListCombo = new Combo(mainComposite, SWT.READ_ONLY);
		GridData dbLabelComboLayoutData = new GridData(GridData.FILL_HORIZONTAL);
		modelListCombo.setLayoutData(dbLabelComboLayoutData);
		
		this.vendorLabel = new Label(mainComposite, SWT.NONE);
		this.vendorLabel.setText(VENDOR_LIST_TITLE);

		vendorListCombo = new Combo(mainComposite, SWT.READ_ONLY);
		dbLabelComboLayoutData = new GridData(GridData.FILL_HORIZONTAL);
		vendorListCombo.setLayoutData(dbLabelComboLayoutData);

		Label separator = new Label(mainComposite, SWT.SEPARATOR
				| SWT.HORIZONTAL);
		GridData separatorLayoutData = new GridData(GridData.FILL_HORIZONTAL);
		separatorLayoutData.horizontalSpan = 2;
		separator.setLayoutData(separatorLayoutData);

		includeAllRadio = new Button(mainComposite, SWT.RADIO);
		GridData includeAllLayoutData = new GridData(GridData.FILL_HORIZONTAL);
		includeAllLayoutData.horizontalSpan = 2;
		includeAllRadio.setText(INCLUDE_ALL_RADIO_TEXT);
		includeAllRadio.setLayoutData(includeAllLayoutData);

		includePartRadio = new Button(mainComposite, SWT.RADIO);
		includeAllLayoutData = new GridData(GridData.FILL_HORIZONTAL);
		includeAllLayoutData.horizontalSpan = 2;
		includePartRadio.setText(INCLUDE_PART_RADIO_TEXT);
		includePartRadio.setLayoutData(includeAllLayoutData);
		includePartRadio.setSelection(true);

		filterObjectGroup = new Group(mainComposite, SWT.NONE);
		compositeLayoutData = new GridData(GridData.FILL_BOTH);
		layout = new GridLayout();
		layout.numColumns = 2;
		compositeLayoutData.horizontalSpan = 2;
		compositeLayoutData.horizontalIndent = 15;
		// Fixed height hint, so a long list of checkboxes scrolls inside the group instead of
		// stretching the page.
		compositeLayoutData.heightHint = 300;
		filterObjectGroup.setLayout(layout);
		filterObjectGroup.setLayoutData(compositeLayoutData);
		filterObjectGroup.setText(FILTER_GROUP_TEXT);

		Composite wrapperComposite = new Composite(filterObjectGroup,
				SWT.NONE);
		// because the filterObjectComposite will be put into the
		// wrapperComposite
		wrapperComposite.setLayout(new FillLayout());
		compositeLayoutData = new GridData(GridData.FILL_BOTH);				 
		wrapperComposite.setLayoutData(compositeLayoutData);

		// The checkboxes live in filterObjectComposite, which is this scrolled composite's
		// content. With expansion on, the content fills the viewport, and scrollbars appear once
		// the viewport is smaller than the minimum size set below.
		scrolledComposite = new ScrolledComposite(wrapperComposite, SWT.V_SCROLL | SWT.H_SCROLL | SWT.BORDER);		
		scrolledComposite.setLayout(new GridLayout());
		scrolledComposite.setExpandHorizontal(true);
		scrolledComposite.setExpandVertical(true);

		filterObjectComposite = new Composite(scrolledComposite, SWT.NONE);
		layout = new GridLayout();
		layout.numColumns = 2;
		compositeLayoutData = new GridData(GridData.FILL_BOTH);				 
		compositeLayoutData.horizontalSpan = 2;
		filterObjectComposite.setLayout(layout);
		filterObjectComposite.setLayoutData(compositeLayoutData);

		// The minimum size is the composite's preferred size (SWT.DEFAULT for both hints);
		// refreshFilterOptions sets it again after rebuilding the checkboxes.
		scrolledComposite.setMinSize(filterObjectComposite.computeSize(-1, -1));		
		scrolledComposite.setContent(filterObjectComposite);
		scrolledComposite.layout();
		filterObjectComposite.layout();

		Composite buttonBar = new Composite(filterObjectGroup, SWT.NONE);
		layout = new GridLayout();
		layout.numColumns = 2;
		compositeLayoutData = new GridData(GridData.FILL_HORIZONTAL);
		compositeLayoutData.horizontalAlignment = GridData.END;
		compositeLayoutData.horizontalSpan = 2;
		buttonBar.setLayout(layout);
		buttonBar.setLayoutData(compositeLayoutData);

		selectAllButton = new Button(buttonBar, SWT.NONE);
		selectAllButton.setText(SELECT_ALL_BUTTON_TEXT);		
		GridData selectLayoutData = new GridData(GridData.FILL_HORIZONTAL);
		selectAllButton.setLayoutData(selectLayoutData);

		deselectAllButton = new Button(buttonBar, SWT.NONE);
		deselectAllButton.setText(DESELECT_ALL_BUTTON_TEXT);

		// The vendor combo depends on the model selection. refreshIncludeAll runs before any
		// checkbox exists, so in include-all mode changeUIStatus disables only the group, the
		// composite and the two buttons, and the checkboxes created next sit inside that disabled
		// composite.
		createModelList();
		refreshVendorList();
		refreshIncludeAll();
		refreshFilterOptions();

		// A vendor change rebuilds the checkboxes before it re-reads include-all, so
		// changeUIStatus reaches the new checkboxes.
		vendorListModifyListener = new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				refreshFilterOptions();
				refreshIncludeAll();
			}
		};
		vendorListCombo.addModifyListener(vendorListModifyListener);

		// SWT sends a radio a selection event both when it is chosen and when the other radio
		// takes the selection, so this records true or false under the current model + vendor key.
		// The include-part listener never writes the map.
		includeAllRadio.addSelectionListener(new SelectionAdapter(){
			public void widgetSelected(SelectionEvent e) {
				if (!(e.getSource() instanceof Button)) {
					return;
				}
				Button button = (Button) e.getSource();
				
				if(button.getSelection()){
					changeUIStatus(false);
				}
				String modelType = modelListCombo.getText();
				String vendorName = vendorListCombo.getText();			
				includeAllPreferenceMap.put(modelType + vendorName, button.getSelection());
			}
		});
		
		
		// Acts only when this radio becomes selected, and then re-enables the filter controls.
		this.includePartRadio.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				if (!(e.getSource() instanceof Button))
					return;
				Button button = (Button) e.getSource();
				if(button.getSelection())
					changeUIStatus(button.getSelection());
			}
		
		});

		// Checks every checkbox, then marks each object in the cached list for the current
		// selection as included. loadFilterObjectList returns the same list the checkboxes were
		// built from, so widgets and objects stay in step. No ancestor cascading runs, because
		// setSelection fires no selection event.
		selectAllButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				if (filterObjectButtonList == null)
					return;

				for (int i = 0; i < filterObjectButtonList.size(); i++) {
					Button button = (Button) filterObjectButtonList.get(i);
					button.setSelection(true);
				}
				
				String modelType = modelListCombo.getText();
				String vendorName = vendorListCombo.getText();
				loadFilterObjectList(modelType, vendorName);
												
				for (int i = 0; i < filterObjectList.size(); i++) {
					FilterObject fo = (FilterObject) filterObjectList.get(i);
					fo.setCurrentStatus(true);
				}
			}
		});

		// Same as select all, with false.
		deselectAllButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				if (filterObjectButtonList == null)
					return;

				for (int i = 0; i < filterObjectButtonList.size(); i++) {
					Button button = (Button) filterObjectButtonList.get(i);
					button.setSelection(false);
				}
				String modelType = modelListCombo.getText();
				String vendorName = vendorListCombo.getText();
				loadFilterObjectList(modelType, vendorName);
												
				for (int i = 0; i < filterObjectList.size(); i++) {
					FilterObject fo = filterObjectList.get(i);
					fo.setCurrentStatus(false);
				}
			}
		});

		// A model change refills the vendor combo while its listener is detached, then refreshes
		// the checkboxes and include-all once, here.
		modelListCombo.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				refreshVendorList();
				refreshFilterOptions();
				refreshIncludeAll();
			}
		});

		return mainComposite;
	}

	/**
	 * Reads the persisted flag from the manager rather than from the map, so revisiting a
	 * selection replaces any choice recorded for it in this session. True switches the page to
	 * include-all mode, and false to partial mode.
	 */
	private void refreshIncludeAll() {
		String modelType = modelListCombo.getText();
		String vendorName = vendorListCombo.getText();		
		
		boolean includeAllPreference = false;
		String key = modelType + vendorName;
		includeAllPreference = this.filterObjectPreferenceManager.getPersistedIncludeAllPreference(modelType, vendorName);
		this.includeAllPreferenceMap.put(key, includeAllPreference);
		changeUIStatus(!includeAllPreference);
	}
	
	/**
	 * Builds new FilterObject instances, so status changes made on the page do not reach the
	 * manager's objects. Each copy starts with its current status set to the source's persisted
	 * status, not its current one, and takes the source's ancestors and preference name. Null
	 * input gives null.
	 */
	private List<FilterObject> copyFilterObjectList(List<FilterObject> filterObjects) {
		if (filterObjects == null) {
			return null;
		}

		List<FilterObject> newList = new ArrayList<FilterObject>();
		FilterObject fo = null;

		for (int i = 0; i < filterObjects.size(); i++) {
			fo = new FilterObject();			
			fo.setName(filterObjects.get(i).getName());
			fo.setCurrentStatus(filterObjects.get(i).getPersistedStatus());
			fo.setPersistedStatus(filterObjects.get(i).getPersistedStatus());
			fo.setDefaultStatus(filterObjects.get(i).getDefaultStatus());
			fo.setAncestors(filterObjects.get(i).getAncestors());
			fo.setPreferenceName(filterObjects.get(i).getPreferenceName());
			newList.add(fo);
		}
		return newList;
	}

	/**
	 * Sets filterObjectList for the given selection. It fetches and copies from the manager only
	 * on first use and caches the copy in filterObjectMap, so later calls for the same model and
	 * vendor return the same list with its unsaved edits. A null list from the manager is cached
	 * as null and fetched again on the next call.
	 */
	@SuppressWarnings("unchecked")
	private void loadFilterObjectList(String modelType, String vendorName) {
		if (this.filterObjectMap.get(modelType) != null) {
			if (this.filterObjectPreferenceManager.supportDBVendor(modelType) == true) {
				Map<String, List<FilterObject>> filterMap = (Map<String, List<FilterObject>>)this.filterObjectMap.get(modelType);
				if (filterMap.get(vendorName) == null) {
					this.filterObjectList = this.filterObjectPreferenceManager
							.getFilterObjectList(modelType, vendorName);
					this.filterObjectList = copyFilterObjectList(this.filterObjectList);
					filterMap.put(vendorName, this.filterObjectList);
				} else {
					this.filterObjectList = (List<FilterObject>) filterMap
							.get(vendorName);
				}
			} else {
				this.filterObjectList = (List<FilterObject>) this.filterObjectMap
						.get(modelType);
			}
		} else {
			// First visit to this model type; for a vendor model, a new vendor map is created that
			// holds only this vendor's list.
			if (this.filterObjectPreferenceManager.supportDBVendor(modelType) == true) {
				Map<String, List<FilterObject>> filterMap = new HashMap<String, List<FilterObject>>();
				this.filterObjectList = this.filterObjectPreferenceManager.getFilterObjectList(modelType, vendorName);
				this.filterObjectList = copyFilterObjectList(this.filterObjectList);
				filterMap.put(vendorName, this.filterObjectList);
				this.filterObjectMap.put(modelType, filterMap);
			} else {
				this.filterObjectList = this.filterObjectPreferenceManager
						.getFilterObjectList(modelType, vendorName);
				this.filterObjectList = copyFilterObjectList(this.filterObjectList);
				this.filterObjectMap.put(modelType, this.filterObjectList);
			}
		}
	}

	/**
	 * Replaces the checkboxes with one per object in the cached list for the combo selection, and
	 * wires each one to cascade along ancestors. A vendor model with no vendor chosen returns
	 * early and leaves the previous checkboxes in place.
	 */
	private void refreshFilterOptions() {
		if (this.buttonMap == null) {
			this.buttonMap = new HashMap<String, Button>();
		}

		String modelType = modelListCombo.getText();
		String vendorName = vendorListCombo.getText();

		if (filterObjectPreferenceManager.supportDBVendor(modelType) == true
				&& (vendorName == null ||"".equalsIgnoreCase(vendorName.trim()))) {
			return;
		}

		// Old checkboxes are disposed; their buttonMap entries for the same name, model and vendor
		// are overwritten as the new checkboxes are created below.
		if (filterObjectButtonList != null) {
			for (int i = 0; i < filterObjectButtonList.size(); i++) {
				((Button) filterObjectButtonList.get(i)).dispose();
			}
		}

		filterObjectButtonList = new ArrayList<Button>();

		loadFilterObjectList(modelType, vendorName);

		for (int i = 0; i < filterObjectList.size(); i++) {
			Button button = new Button(filterObjectComposite, SWT.CHECK);
			FilterObject filterObject = filterObjectList.get(i);

			button.setText(filterObject.getName());

			String prefix = filterObjectPreferenceManager.createFilterObjectPreferenceName(modelType, vendorName);

			if (prefix != null && filterObject != null) {
				String name = filterObjectPreferenceManager.neatPropertyName(prefix
						+ filterObject.getPreferenceName());
				IPreferenceStore preferenceStore = this.filterObjectPreferenceManager.getPreferenceStore();
				// A stored preference value overrides the status copied when the list was first
				// loaded, and it also resets the current status unless it was changed on this page.
				if (filterObjectPreferenceManager.getPreferenceStore().contains(name)) {
					// Example: a copy with persisted and current both true and a stored false ends
					// with both false. If the page had already set current to false and the store
					// holds true, persisted becomes true and current stays false.
					boolean unchanged = filterObject.getCurrentStatus() == filterObject.getPersistedStatus();
					filterObject.setPersistedStatus(preferenceStore.getBoolean(name));
					if (unchanged) {
						filterObject.setCurrentStatus(filterObject.getPersistedStatus());
					}
				}
				// Selection and data are set only when the manager returns a prefix; the listeners
				// below read the FilterObject back through getData.
				button.setSelection(filterObject.getCurrentStatus());
				button.setData(filterObject);
			}
			filterObjectButtonList.add(button);
			// Plain concatenation, e.g. name T, model M and vendor V give "TMV"; for a model
			// without vendors the vendor part is empty.
			this.buttonMap.put(filterObject.getName() + modelType + vendorName, button);

			button.addSelectionListener(new SelectionListener() {
				public void widgetDefaultSelected(SelectionEvent e) {
				}

				// Checking an object checks each ancestor's checkbox, found in buttonMap by name,
				// marks that ancestor included and recurses upward. For example, if C's ancestor
				// is B and B's ancestor is A, checking C checks B and then A. An ancestor named
				// ALL instead checks every checkbox and ends the walk.
				private void selectSuperObject(Button button) {
					FilterObject filterObject = (FilterObject) button
							.getData();
					List<FilterObject> ancestors = filterObject.getAncestors();
					if (ancestors == null || ancestors.size() == 0) {
						return;
					}

					FilterObject superObject = null;
					for (int i = 0; i < ancestors.size(); i++) {
						superObject = ancestors.get(i);							
						if("ALL".equals(superObject.getName())){
							for (int j = 0; j < filterObjectButtonList.size(); j++) {
								Button filterObjectButton = (Button) filterObjectButtonList.get(j);
								filterObjectButton.setSelection(true);
								((FilterObject)filterObjectButton.getData()).setCurrentStatus(true);
							}
							return;
						}
						Button superButton = (Button) buttonMap.get(superObject.getName() + modelType + vendorName);
						
						superButton.setSelection(true);
						((FilterObject)superButton.getData()).setCurrentStatus(true);
						selectSuperObject(superButton);
					}
				}
				
				// Cascades an uncheck downward. It scans every checkbox for objects related to the
				// unchecked one, unchecks those that no longer qualify, and recurses from each of
				// them.
				private void deselectSuperObject(Button button) {					
					List<FilterObject> ancestors = null;					
					Button currentButton = null;
					String superObjectName = null;					
					FilterObject superObject = null;
					
					for (int i = 0; i < filterObjectButtonList.size(); i++) {	
						currentButton = (Button)filterObjectButtonList.get(i);
						
						ancestors = ((FilterObject)currentButton.getData()).getAncestors();
						if (ancestors == null || ancestors.size() == 0) {
							continue;
						}
						for(int j = 0; j < ancestors.size(); j++){
							superObjectName = ancestors.get(j).getName();
							// An object whose ancestors include ALL (any case) is unchecked only
							// when it is the last checked box. The inner scan stops at the first
							// other checked box; reaching the final index without stopping
							// unchecks the object and cascades from it.
							if("ALL".equalsIgnoreCase(superObjectName) && currentButton.getSelection()){
								for(int k=0; k<filterObjectButtonList.size(); k++){
									Button foButton = (Button)filterObjectButtonList.get(k);
									if(foButton.getSelection() || (foButton.getText().equals(currentButton.getText()))){
										if(foButton.getSelection() && !foButton.getText().equals(currentButton.getText()))
											break;
									}
									
									if(k == filterObjectButtonList.size() - 1){
										currentButton.setSelection(false);
										((FilterObject)currentButton.getData()).setCurrentStatus(false);
										deselectSuperObject(currentButton);
									}
								}
							}
							// An object that names the unchecked one as an ancestor stays checked
							// while any of its ancestors' checkboxes is still checked. For
							// example, B with ancestors A and C keeps its check when A is
							// unchecked but C is checked, and loses it once both are unchecked. An
							// ancestor with no checkbox counts as unchecked.
							if(((FilterObject)button.getData()).getName().equals(superObjectName)){
								for(int k=0; k<ancestors.size(); k++){
									superObject = ancestors.get(k);
									Button otherSuperButton = (Button) buttonMap.get(superObject.getName() + modelType + vendorName);
									if(otherSuperButton != null && otherSuperButton.getSelection()){
										break;
									}
									if(k == ancestors.size() - 1){
										currentButton.setSelection(false);
										((FilterObject)currentButton.getData()).setCurrentStatus(false);
										deselectSuperObject(currentButton);
									}
								}
								break;
							}
						}																				
					}
				}

				// filterObject is the object this checkbox was created for; its status follows the
				// checkbox before cascading, and the cascades set the other objects' statuses
				// themselves.
				public void widgetSelected(SelectionEvent e) {
					filterObject.setCurrentStatus(button.getSelection());					
					if (button.getSelection())
						selectSuperObject(button);
					else
						deselectSuperObject(button);
				}	
			});
		}

		// Lays out the new checkboxes and resets the scroll minimum to their size.
		filterObjectComposite.layout();
		scrolledComposite.setMinSize(filterObjectComposite.computeSize(-1, -1));
	}

	/**
	 * Refills the vendor combo for the selected model with the vendor modify listener detached, so
	 * clearing and refilling the combo triggers no refresh; the caller refreshes afterwards. The
	 * remembered vendor is preselected, otherwise the first entry. A model without vendor support,
	 * or with an empty vendor list, leaves the combo empty and disabled.
	 */
	private void refreshVendorList() {
		String modelType = modelListCombo.getText();
		if (modelType == null) {
			this.vendorListCombo.removeAll();
			this.vendorListCombo.setEnabled(false);
			this.vendorLabel.setEnabled(false);
			return;
		}
		FilterObjectPreferenceManager manager = FilterObjectPreferenceManager
				.getInstance();
		if (manager.supportDBVendor(modelType) == true) {
			if (vendorListModifyListener != null) {
				this.vendorListCombo.removeModifyListener(vendorListModifyListener);
			}
			this.vendorListCombo.removeAll();
			this.vendorListCombo.setEnabled(true);
			this.vendorLabel.setEnabled(true);
			List<String> vendorList = manager.getDBVendorList(modelType);
			if (vendorList == null || vendorList.isEmpty()) {
				vendorListCombo.setEnabled(false);
				this.vendorLabel.setEnabled(false);
				return;
			}

			String vendor = null;
			int location = 0;
			for (int i = 0; i < vendorList.size(); i++) {
				vendor = (String) vendorList.get(i);

				if (vendor != null) {
					vendorListCombo.add(vendor);
					if (vendor.equals(this.currentVendorName)) {
						location = i;
					}
				}
			}
			
			vendorListCombo.select(location);

			if (vendorListModifyListener != null) {
				vendorListCombo.addModifyListener(vendorListModifyListener);
			}
		} else {
			this.vendorListCombo.removeAll();
			this.vendorListCombo.setEnabled(false);
			this.vendorLabel.setEnabled(false);
		}
	}

	/**
	 * Fills the model combo from the manager and selects the remembered model type, or the first
	 * entry when none matches; with no model types the combo stays empty.
	 */
	private void createModelList() {
		this.modelListCombo.removeAll();
		this.modelList = this.filterObjectPreferenceManager.getModelTypes();

		if (modelList == null || modelList.isEmpty()) {
			return;
		}

		String modelType = null;
		int location = 0;
		for (int i = 0; i < modelList.size(); i++) {
			modelType = (String) modelList.get(i);

			if (modelType != null) {
				modelListCombo.add(modelType);

				if (modelType.equals(this.currentModelType)) {
					location = i;
				}
			}
		}
		modelListCombo.select(location);
	}

	/**
	 * True means partial mode: the include-part radio is selected, and the group, the composite,
	 * both bulk buttons and every current checkbox are enabled. False means include-all mode, with
	 * all of them disabled. setSelection here fires no selection event.
	 */
	private void changeUIStatus(boolean isEnabled) {
		this.includeAllRadio.setSelection(!isEnabled);
		this.includePartRadio.setSelection(isEnabled);
		this.filterObjectGroup.setEnabled(isEnabled);
		this.filterObjectComposite.setEnabled(isEnabled);
		this.selectAllButton.setEnabled(isEnabled);
		this.deselectAllButton.setEnabled(isEnabled);

		if (this.filterObjectButtonList == null) {
			return;
		}
		Button button = null;
		for (int i = 0; i < this.filterObjectButtonList.size(); i++) {
			button = (Button) this.filterObjectButtonList.get(i);

			button.setEnabled(isEnabled);
		}
	}

	/**
	 * Re-reads include-all before rebuilding the checkboxes, so changeUIStatus acts on the old
	 * checkboxes, and the new ones sit inside whatever state the composite was given.
	 */
	public void refreshPageFromPreference() {
		refreshIncludeAll();
		refreshFilterOptions();		
	}

	/**
	 * Nothing is taken from the workbench; all page state is created in createContents.
	 */
	public void init(IWorkbench workbench) {
	
	}
}
