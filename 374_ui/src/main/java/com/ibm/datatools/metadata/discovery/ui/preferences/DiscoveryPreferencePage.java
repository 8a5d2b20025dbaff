package com.ibm.datatools.metadata.discovery.ui.preferences;

import com.ibm.datatools.metadata.discovery.AlgorithmDescriptor;
import com.ibm.datatools.metadata.discovery.DiscoveryPlugin;
import com.ibm.datatools.metadata.discovery.DiscoverySessionConfig;
import com.ibm.datatools.metadata.discovery.algorithms.CompositeMetricConfig;
import com.ibm.datatools.metadata.discovery.ui.DiscoveryUIPlugin;
import com.ibm.datatools.metadata.discovery.ui.DiscoveryUIResources;
import com.ibm.datatools.metadata.discovery.ui.algorithmConfigSections.AlgorithmConfigSection;
import com.ibm.datatools.metadata.discovery.ui.algorithmConfigSections.EmptyConfigSection;
import com.ibm.datatools.metadata.discovery.ui.registry.AlgorithmUiDescriptor;
import com.ibm.datatools.metadata.discovery.ui.wizards.IntegerVerifyListener;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferencePage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StackLayout;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;
import org.eclipse.ui.PlatformUI;

/**
 * Represents the Discovery Preference Page.
 */
public class DiscoveryPreferencePage extends PreferencePage implements
		IWorkbenchPreferencePage, PropertyChangeListener {

	
	
	/**
	 * The delimiter string to store enumeration values.
	 */
	public static String DELIMITER = ";";
	

	/**
	 * The tab folder.
	 */
	private TabFolder fTabFolder = null;

	/**
	 * The tab item for General Configuration. 
	 */
	private TabItem fTabItemGeneral = null;

	/**
	 * The tab item for Algorithm Configuration.
	 */
	private TabItem fTabItemAlgorithms = null;

	/**
	 * The General Tab - Checkbox Show Scoping Wizard.
	 */
	private Button fCheckBtnShowScoping = null;
	/**
	 * The General Tab - Radio Button Select Src Element.
	 */
	private Button fRdBtnSelSrcElement = null;
	/**
	 * The General Tab - Radio Button Select Tgt Element.
	 */
	private Button fRdBtnSelTgtElement = null;
	/**
	 * The General Tab - Text Number of Matches.
	 */
	private Text fTxtNumberOfMatches = null;


	/**
	 * The Composite which contains an Algorithm Configuration Section.
	 */
	private Composite fAlgorithmConfigComposite = null;
	/**
	 * The stack layout of the Algorithm Configuration Section.
	 */
	private StackLayout fAlgorithmConfigSectionStackLayout = null;
	
	
	/**
	 * HashMap containing AlgorithmConfigSections (the key is the algorithmId, the value the
	 * created AlgorithmConfigSection).
	 */
	private HashMap fAlgorithmConfigSections;
	
	
	/**
	 * The description of the algorithms.
	 */
	private AlgorithmDescriptionSection fAlgorithmDescriptionSection = null;
	
	/**
	 * The table with all registered algorithms.
	 */
	private AlgorithmDescriptionTableSection fAlgorithmDescriptionTableSection = null;
	
	/**
	 * The composition settings - by sequence or by weight.
	 */
	private CompositionSection fCompositionSection = null;
	

	/**
	 * Used in performApply() and performOk() to check if Apply button was pressed.
	 */
	private boolean fApplyButtonPressed = false;

	/**
	 * Constructor.
	 */
	public DiscoveryPreferencePage() {
		super();
	}
	
	
	/* 
	 * (non-Javadoc)
	 * @see java.beans.PropertyChangeListener#propertyChange(java.beans.PropertyChangeEvent)
	 */
	public void propertyChange(PropertyChangeEvent event) {
		if (event.getPropertyName().equals("AlgorithmSelectionChanged")) { //$NON-NLS-1$
			String algorithmId = (String)event.getNewValue();
			
			AlgorithmConfigSection algorithmConfigSection = (AlgorithmConfigSection)fAlgorithmConfigSections.get(algorithmId);
			// A null section means the algorithm has no config section, so both the visible
			// section and the description stay as they were.
			if (algorithmConfigSection != null) {
				
				// The stack layout shows the section's parent composite, the one created per
				// algorithm in createTabContentsAlgorithms(). The layout() call is needed for the
				// new top control to be drawn.
				fAlgorithmConfigSectionStackLayout.topControl = algorithmConfigSection.getParent();
				fAlgorithmConfigComposite.layout();
				
				fAlgorithmDescriptionSection.loadAppropriateDescription(algorithmId);
			}

			
		} else if (event.getPropertyName().equals("PropUpdateComposition")) {  //$NON-NLS-1$
			// The same list feeds both the sequence list and the weight controls. Passing false
			// here, unlike performDefaults() which passes true, is the only difference between the
			// two refresh paths.
			if (event.getNewValue() != null) { 
				fCompositionSection.refreshListComposeBySequence((ArrayList)event.getNewValue());
				fCompositionSection.refreshCompositeByWeight((ArrayList)event.getNewValue(), false);
			}
		}
		
	}

	
	
	
	/**
	 * Saves the General Tab Preferences in the preference store.
	 * Used in performOk.
	 */
	public void saveGeneralTabPreferenceData() {

		boolean bShowScopingPage = fCheckBtnShowScoping.getSelection();
		// This assumes the field holds a parsable integer. An empty field throws
		// NumberFormatException here, so the page must be valid before this is called.
		int numberOfMatches = (new Integer(fTxtNumberOfMatches.getText())).intValue();
		boolean bForEachSelSrcElement = fRdBtnSelSrcElement.getSelection();

		// User interface settings
		IPreferenceStore prefStore = DiscoveryUIPlugin.getDefault().getPreferenceStore();
		// The show-scoping flag lives in the UI plugin store, while the settings below go to the
		// core DiscoveryPlugin store. The same split must be kept in createTabContentsGeneral()
		// and performDefaults().
		prefStore.setValue("discovery.ui.general.ShowScopingPage", bShowScopingPage); //$NON-NLS-1$
		
		// Execution of algorithm settings
		prefStore = DiscoveryPlugin.getDefault().getPreferenceStore();
		prefStore.setValue("discovery.general.NumberOfMatches", numberOfMatches); //$NON-NLS-1$
		prefStore.setValue("discovery.general.ForEachSelectedSourceElement", bForEachSelSrcElement); //$NON-NLS-1$

	}
	
	
	/*
	 * (non-Javadoc)
	 * @see org.eclipse.jface.preference.PreferencePage#createContents(org.eclipse.swt.widgets.Composite)
	 */
	protected Control createContents(Composite parent) {
		
		fTabFolder = new TabFolder(parent, SWT.NONE);
		fTabFolder.setLayoutData(new GridData(GridData.FILL_BOTH));
		
		fTabItemGeneral = new TabItem(fTabFolder, SWT.NONE);
		fTabItemGeneral.setText(DiscoveryUIResources.LBL_PREF_PAGE_GENERAL); 
		createTabContentsGeneral();		
		
		fTabItemAlgorithms = new TabItem(fTabFolder, SWT.NONE);
		fTabItemAlgorithms.setText(DiscoveryUIResources.LBL_PREF_PAGE_ALGORITHMS); 
		createTabContentsAlgorithms();
		
		return fTabFolder;
	}
	

	/**
	 * Creates the contents of the General Tab.
	 */
	private void createTabContentsGeneral() {
		
		// Get preference settings of this page and set them in controls
		// User interface settings
		IPreferenceStore prefStore = DiscoveryUIPlugin.getDefault().getPreferenceStore();
		boolean bShowScopingPage = prefStore
				.getBoolean("discovery.ui.general.ShowScopingPage"); //$NON-NLS-1$
		// Execution of algorithm settings
		prefStore = DiscoveryPlugin.getDefault().getPreferenceStore();
		int numberOfMatches = prefStore.getInt("discovery.general.NumberOfMatches"); //$NON-NLS-1$
		boolean bForEachSelSrcElement = prefStore.getBoolean("discovery.general.ForEachSelectedSourceElement"); //$NON-NLS-1$
		
		// Create Composite for this TabItem
		Composite compositePrefPageGeneral = new Composite(fTabFolder, SWT.NONE);
		// This composite is the tab's control, and setControl() is called on the tab at the end of
		// this method.
		compositePrefPageGeneral.setLayout(new GridLayout(1, true));
	    PlatformUI.getWorkbench().getHelpSystem().setHelp(compositePrefPageGeneral,
				"com.ibm.datatools.metadata.mapping.ui.mdmgr_map_disc_pref"); //$NON-NLS-1$

		// Set Layout Data for this page
		GridData gridDataGeneral = new GridData();
		compositePrefPageGeneral.setLayoutData(gridDataGeneral);

		// **********************************************************************
		// Group - General: Show Scoping | Wizard
		// **********************************************************************
		Group grpCompositeLookForRelationships = new Group(compositePrefPageGeneral, SWT.NONE);
		grpCompositeLookForRelationships.setLayout(new GridLayout(2, false));
		grpCompositeLookForRelationships.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		grpCompositeLookForRelationships.setText(DiscoveryUIResources.LBL_PREF_PAGE_GENERAL_DESC);
		
		// Show the scoping page
		fCheckBtnShowScoping = new Button(grpCompositeLookForRelationships, SWT.CHECK);
		fCheckBtnShowScoping.setLayoutData(DiscoveryPreferencePage.setSimpleGridData(-1, 1, -1,
				GridData.FILL, -1, -1, false));
		fCheckBtnShowScoping.setText(DiscoveryUIResources.LBL_PREF_PAGE_GENERAL_SHOW_SCOPING);
		fCheckBtnShowScoping.setSelection(bShowScopingPage);

		// **********************************************************************
		// Group - Execution of algorithms
		// **********************************************************************
		Group grpFindConfig = new Group(compositePrefPageGeneral, SWT.NONE);
		grpFindConfig.setLayout(new GridLayout(2, false));
		grpFindConfig.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		grpFindConfig.setText(DiscoveryUIResources.LBL_SCOPING_SCOPE);
				
		Label lblNumberOfMatches = new Label(grpFindConfig, SWT.NONE);
		lblNumberOfMatches.setLayoutData(new GridData());

		lblNumberOfMatches.setText(DiscoveryUIResources.LBL_PREF_PAGE_GENERAL_NUMBER_OF_MATCHES);
		fTxtNumberOfMatches = new Text(grpFindConfig, SWT.BORDER);
		GridData gd = new GridData();
		gd.widthHint = 50;
		fTxtNumberOfMatches.setLayoutData(gd);
		
		fTxtNumberOfMatches.setText(new Integer(
				numberOfMatches).toString());
		// only integers are accepted
		fTxtNumberOfMatches.addVerifyListener(new IntegerVerifyListener());
		
		
		fTxtNumberOfMatches.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				validate();
			}
		});

		// Execute the discovery algorithms: for each source SELECT 
		fRdBtnSelSrcElement = new Button(grpFindConfig, SWT.RADIO);
		gd = new GridData();
		gd.horizontalSpan = 2;
		fRdBtnSelSrcElement.setLayoutData(gd);
		fRdBtnSelSrcElement.setText(DiscoveryUIResources.LBL_PREF_PAGE_GENERAL_SOURCE_ELEMENT);
		// Execute the discovery algorithms: for each target SELECT 
		fRdBtnSelTgtElement = new Button(grpFindConfig, SWT.RADIO);
		gd = new GridData();
		gd.horizontalSpan = 2;
		fRdBtnSelTgtElement.setLayoutData(gd);
		fRdBtnSelTgtElement.setText(DiscoveryUIResources.LBL_PREF_PAGE_GENERAL_TARGET_ELEMENT);

		// The selection of both radio buttons is set explicitly
		fRdBtnSelSrcElement.setSelection(bForEachSelSrcElement);
		// Each radio button is set separately; setting only one would not clear the other in code.
		// The two always hold opposite values, so target is the "not source" case.
		fRdBtnSelTgtElement.setSelection(! bForEachSelSrcElement);

	
		// Set General Tab Item
		fTabItemGeneral.setControl(compositePrefPageGeneral);
	}

	/**
	 * Creates the contents of the Algorithms Tab.
	 * It creates the Algorithm table, the algorithm configuration sections, the composition section
	 * and the description field.
	 * 
	 * If no algorithm extensions are available then the Algorithm Tab is removed.
	 */
	private void createTabContentsAlgorithms() {
		
	    // Get the algorithm descriptors for the registered scenarios.
		ArrayList allAlgorithmDescriptors = DiscoveryPlugin.getDefault().getDiscoveryRegistry().getAlgorithmDescriptorsForRegisteredScenarios();
		// Get AlgorithmUiDescriptors
	    ArrayList allAlgorithmUiDescriptors = DiscoveryUIPlugin.getDefault().getDiscoveryUiRegistry().getAlgorithmUiDescriptors(allAlgorithmDescriptors);

		// Only remove Algorithm tab if:
		// 1) no registered algorithms available
		// OR
		// 2) no registered algorithm has a configuration section (AlgorithmConfigurationSection)
	    if (allAlgorithmUiDescriptors.size() == 0) {
			// no algorithm extensions available
			// remove the tab item
			fTabItemAlgorithms.dispose();
			return;
		} else {
			boolean noAlgorithmHasConfigurationSection = true;
			Iterator iter = allAlgorithmUiDescriptors.iterator();
			while (iter.hasNext()) {
			    AlgorithmUiDescriptor algorithmUiDescriptor = (AlgorithmUiDescriptor)iter.next();
			    // There is an algorithm having a configuration section
			    // The configuration section is not an EmptyConfigSection
			    if (algorithmUiDescriptor.getAlgorithmConfigurationSection() != null && 
			    	! (algorithmUiDescriptor.getAlgorithmConfigurationSection() instanceof EmptyConfigSection) ) {
			    	// A single descriptor with a non-null section that is not an
			    	// EmptyConfigSection is enough to keep the tab.
			    	noAlgorithmHasConfigurationSection = false;
				}
			}
			// An EmptyConfigSection counts as having no configuration. The tab is therefore
			// dropped if every descriptor has either no section or an empty one.
			if (noAlgorithmHasConfigurationSection) {
				// no algorithm configuration sections available
				// remove the tab item
				fTabItemAlgorithms.dispose();
				return;
			}
		}
	    
		Composite compositePrefPageAlgorithmTab = new Composite(fTabFolder, SWT.NONE);
		GridLayout layout = new GridLayout(1, true);
		compositePrefPageAlgorithmTab.setLayout(layout);
		GridData gridData = new GridData(GridData.FILL_BOTH);
		compositePrefPageAlgorithmTab.setLayoutData(gridData);


		
		// The algorithm selection table
		fAlgorithmDescriptionTableSection = new AlgorithmDescriptionTableSection(compositePrefPageAlgorithmTab);
		// Register as PropertyChangeListener
		fAlgorithmDescriptionTableSection.addPropertyChangeListener(this);
		// The list of algorithms that will be shown in the Table
		fAlgorithmDescriptionTableSection.createTableDiscoveryAlgorithms(allAlgorithmDescriptors);
		
		
		// Create the controls for the configuration parameters
		// The controls that will be contained in one umbrella composite element - the Algorithm Configuration Section
		fAlgorithmConfigComposite = new Composite(compositePrefPageAlgorithmTab, SWT.NONE);
		fAlgorithmConfigSectionStackLayout = new StackLayout();
		fAlgorithmConfigComposite.setLayout(fAlgorithmConfigSectionStackLayout);
		fAlgorithmConfigComposite.setLayoutData(new GridData(GridData.FILL_BOTH));
	    	    
		// Create AlgorithmConfigSections and put them in HashMap
		fAlgorithmConfigSections = new HashMap();
		String initiallySelectedAlgorithmId = null;
		Iterator iter = allAlgorithmUiDescriptors.iterator();
		while (iter.hasNext()) {
			
			AlgorithmUiDescriptor algorithmUiDescriptor = (AlgorithmUiDescriptor)iter.next();
			// The first Algorithm Id is the initially selected one
			if (initiallySelectedAlgorithmId == null) {
				initiallySelectedAlgorithmId = algorithmUiDescriptor.getAlgorithmId();
			}
			// Create for every algorithm an Composite to group all controls for one algorithm configuration section.
			Composite compositeAlgorithmConfig = new Composite(fAlgorithmConfigComposite, SWT.NONE);
			layout = new GridLayout(1, true);
			layout.marginHeight = 0;
			layout.marginWidth = 0;
			compositeAlgorithmConfig.setLayout(layout);

			AlgorithmConfigSection algorithmConfigSection = algorithmUiDescriptor.getAlgorithmConfigurationSection();
			// Descriptors without a config section still get an empty composite, but they are left
			// out of the map. Selecting such an algorithm therefore leaves the stack layout
			// unchanged.
			if (algorithmConfigSection != null) {
			    // Create Control for this AlgorithmConfigSection
			    algorithmConfigSection.createControl(compositeAlgorithmConfig, algorithmUiDescriptor);
				// Put AlgorithmConfigSection in HashMap
				fAlgorithmConfigSections.put(algorithmUiDescriptor.getAlgorithmId(), algorithmConfigSection);
			}
			
		}

		// Make topmost visible composite of AlgorithmConfigSections the first algorithm's parent
		AlgorithmConfigSection topAlgorithmConfigSection = (AlgorithmConfigSection) fAlgorithmConfigSections.get(initiallySelectedAlgorithmId);
		// The first descriptor may have no config section and so no map entry. In that case the
		// first section the HashMap returns is shown instead. That order is unspecified, so the
		// shown section can differ between runs.
		if (topAlgorithmConfigSection != null) {
			fAlgorithmConfigSectionStackLayout.topControl = topAlgorithmConfigSection.getParent();
		} else {
			// Make the top-most algorithm configuration section visible
			int numberOfAlgorithmConfigSections = fAlgorithmConfigSections.size();
			if (numberOfAlgorithmConfigSections > 0) {
				// The values of the HashMap are not returned in any particular order,
				// so simply the first returned section is shown.
				Collection algorithmConfigSectionsCollection = fAlgorithmConfigSections.values();
				iter = algorithmConfigSectionsCollection.iterator();
				while (iter.hasNext()) {
					AlgorithmConfigSection algorithmConfigSection = (AlgorithmConfigSection)iter.next();
					// Only the first value is needed, so the loop is left after one pass.
					fAlgorithmConfigSectionStackLayout.topControl = algorithmConfigSection.getParent();
					break; //while
				}				
			}
		}  // else
		
		
			
		// Algorithm Composition
		// Load preference page data
		IPreferenceStore prefStore = DiscoveryPlugin.getDefault().getPreferenceStore();
		// The composition setting is a single boolean, so COMPOSE_MODE_NA is only an initial
		// value. It is always replaced by either the sequence mode or the weight mode.
		boolean isBySequence = prefStore.getBoolean("discovery.CompositionBySequence"); //$NON-NLS-1$
		int composeMode = CompositeMetricConfig.COMPOSE_MODE_NA;
		if (isBySequence) {
			composeMode = CompositeMetricConfig.COMPOSE_BY_SEQ;
		} else {
			composeMode = CompositeMetricConfig.COMPOSE_BY_WEIGHT;
		}
		
		fCompositionSection = new CompositionSection(compositePrefPageAlgorithmTab);
		// The composition section is given this page as its listener target. Its updates come back
		// through propertyChange() as "PropUpdateComposition".
		fCompositionSection.createGroupComposition(this, allAlgorithmUiDescriptors, composeMode);

				
		// The description area showing the description of the algorithm selected in the algorithm selection table
		fAlgorithmDescriptionSection = new AlgorithmDescriptionSection(compositePrefPageAlgorithmTab);
		fAlgorithmDescriptionSection.createDescriptionText();

		// Add modify listeners to the weight controls
		addWeightModifyListeners();

		// Validation 
		fCompositionSection.fRdBtnBySequence.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent e) {
				validate();
			}
			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});
		fCompositionSection.fRdBtnByWeight.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent e) {
				validate();
			}
			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});

		// Help context for this page
	    PlatformUI.getWorkbench().getHelpSystem().setHelp(compositePrefPageAlgorithmTab,
				"com.ibm.datatools.metadata.mapping.ui.mdmgr_map_disc_pref2"); //$NON-NLS-1$
	
		
		// Set Algorithm Tab Item
		fTabItemAlgorithms.setControl(compositePrefPageAlgorithmTab);
	}
	

	/**
	 * Saves all settings of all algorithm configuration sections in the preference store.
	 */
	public void saveAllAlgorithmConfigsInPreferenceStore() {
		
		Collection algorithmConfigSections = fAlgorithmConfigSections.values();
		Iterator iter = algorithmConfigSections.iterator();
		while (iter.hasNext())
		{
			AlgorithmConfigSection algorithmConfigSection = (AlgorithmConfigSection)iter.next();
			algorithmConfigSection.saveAlgorithmConfigInPreferenceStore();
		}
		
	}
	
	
	/**
	 * The validation method of the GENERAL tab.
	 */
	private void validateGeneralTab() {
		try {
			// An empty field is invalid. Only the upper bound is checked here; the verify listener
			// is what restricts input to integers. A value too large for an int throws
			// NumberFormatException, which also marks the page invalid.
			if (fTxtNumberOfMatches.getText().length() > 0 
					&& Integer.valueOf(fTxtNumberOfMatches.getText()).intValue() <= DiscoverySessionConfig.DISCOVERY_NUMBER_OF_MATCHES_MAX) {
				setValid(true);
			} else {
				setValid(false);
			}
		} catch (NumberFormatException e) {
			setValid(false);
		}
	}
	
	
	/**
	 * The validation method of the ALGORITHMS tab.
	 */
	private void validateAlgorithmTab() {
		// Compose by Weight active
		// AND Sum of all weights = 100
		if(!fCompositionSection.isBySequenceFromGui()){
			if (!fCompositionSection.isTotalWeightsEqualTo100Percent()) {	
				setErrorMessage(DiscoveryUIResources.ERROR_MSG_WEIGHT_PERCENT);
				setValid(false);
			}
			else {
				setErrorMessage(null);
			}
		}
		else {
			setErrorMessage(null);
		}

		// The validity set by the GENERAL tab is kept otherwise
		if (fAlgorithmDescriptionTableSection.getCheckedAlgorithmsUiFromGui().size() == 0) {
			setValid(false);
		}
	}
	

	/**
	 * Validates the entries of all tabs.
	 */
	public void validate() {
		// GENERAL TAB
		validateGeneralTab();
		// ALGORITHMS TAB
		if (! fTabItemAlgorithms.isDisposed()) {
			validateAlgorithmTab();
		}
	}
	
	
	/*
	 * (non-Javadoc)
	 * @see org.eclipse.ui.IWorkbenchPreferencePage#init(org.eclipse.ui.IWorkbench)
	 */
	public void init(IWorkbench workbench) {
		
		// Set the preference store for the preference page.
		setPreferenceStore(DiscoveryUIPlugin.getDefault().getPreferenceStore());
		
	}
	
	
	/*
	 * Description: easy util for setting grid data
	 */
	public static GridData setSimpleGridData(int nHorzIndent, int nHorzSpan,
			int nVertSpan, int nHorzAlignment, int nWidthHint, int nHeightHint,
			boolean grabExcessHorizontalSpace) {
		GridData gridData = new GridData();

		// Any value of zero or below, typically -1, means "keep the GridData default". For
		// example, (-1, 1, -1, FILL, -1, -1, false) sets only the span to 1 and the alignment to
		// FILL. The grab flag is always applied.
		if (nHorzIndent > 0)
			gridData.horizontalIndent = nHorzIndent;
		if (nHorzSpan > 0)
			gridData.horizontalSpan = nHorzSpan;
		if (nVertSpan > 0)
			gridData.verticalSpan = nVertSpan;
		if (nHorzAlignment > 0)
			gridData.horizontalAlignment = nHorzAlignment;
		if (nWidthHint > 0)
			gridData.widthHint = nWidthHint;
		if (nHeightHint > 0)
			gridData.heightHint = nHeightHint;

		gridData.grabExcessHorizontalSpace = grabExcessHorizontalSpace;

		return gridData;
	}

	/*
	 * Description: static imple to insertBlankline for dialog
	 */
	public static Label insertBlankline(Composite composite, int nNumColumns) {

		Label blankline = new Label(composite, SWT.NONE);
		GridData gridDataBlankline = new GridData();
		// The label spans nNumColumns columns, so it fills one whole row of a GridLayout with that
		// many columns.
		gridDataBlankline.horizontalSpan = nNumColumns;
		gridDataBlankline.grabExcessHorizontalSpace = true;
		blankline.setLayoutData(gridDataBlankline);
		return blankline;
	}
	
	
	/**
	 * Adds ModifyListeners for all the weight text fields.
	 */
	private void addWeightModifyListeners() {
		// Add Modify listener for text fields
		Collection composeByWeightItems = fCompositionSection.getComposeByWeightItems();
		Iterator iter = composeByWeightItems.iterator();
		while (iter.hasNext())
		{
			CompositionSection.ComposeByWeightItem composeByWeightItem = (CompositionSection.ComposeByWeightItem)iter.next();
		    // Listeners are attached only to the weight items present now. Items created later by
		    // refreshCompositeByWeight() do not get one from here.
		    composeByWeightItem.getTextComposeByWeightPercent().addModifyListener(new ModifyListener() {
				public void modifyText(ModifyEvent e) {
					validate();
				}
			});
		}
		
	}
	
	//----------EVENT HANDLING----------//

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.jface.preference.IPreferencePage#
	 * performDefaults()
	 */
	protected void performDefaults() {

		// **********************************************************************
		// GENERAL TAB
		// **********************************************************************
		// Get preference settings of this page and set them in controls
		// User interface settings
		IPreferenceStore prefStore = DiscoveryUIPlugin.getDefault().getPreferenceStore();
		// Default values are read with the getDefault* methods and only shown in the controls.
		// Nothing is written to the store until performOk().
		boolean bShowScopingPage = prefStore	.getDefaultBoolean("discovery.ui.general.ShowScopingPage"); //$NON-NLS-1$

		// Execution of all discovery algorithm settings
		prefStore = DiscoveryPlugin.getDefault().getPreferenceStore();
		int numberOfMatches = prefStore.getDefaultInt("discovery.general.NumberOfMatches"); //$NON-NLS-1$
		boolean bForEachSelSrcElement = prefStore.getDefaultBoolean("discovery.general.ForEachSelectedSourceElement"); //$NON-NLS-1$

		fCheckBtnShowScoping.setSelection(bShowScopingPage);
		fTxtNumberOfMatches.setText(new Integer(numberOfMatches).toString());
		fRdBtnSelSrcElement.setSelection(bForEachSelSrcElement);
		fRdBtnSelTgtElement.setSelection(! bForEachSelSrcElement);

		
		// **********************************************************************
		// ALGORITHMS TAB
		// **********************************************************************
		if (! fTabItemAlgorithms.isDisposed()) {
			
			ArrayList allAlgorithmDescriptors = DiscoveryPlugin.getDefault().getDiscoveryRegistry()
	            .getAlgorithmDescriptorsForRegisteredScenarios();
	
			// For each algorithm the default check values have to be restored
			Iterator iter = allAlgorithmDescriptors.iterator();
			while (iter.hasNext()) {
				AlgorithmDescriptor algorithmDescriptor = (AlgorithmDescriptor)iter.next();
				// This resets the checked flag on the descriptor objects themselves, before the
				// table is reloaded from them below.
				algorithmDescriptor.setChecked(algorithmDescriptor.isCheckedDefault());
			}
			
			
			// Display default values of the table
			fAlgorithmDescriptionTableSection.loadAlgorithmsIntoTable(allAlgorithmDescriptors);
		
			// Display default values of algorithm configuration parameters which have been loaded from the preference store
			Collection algorithmConfigSections = fAlgorithmConfigSections.values();
			iter = algorithmConfigSections.iterator();
			while (iter.hasNext())
			{
				AlgorithmConfigSection algorithmConfigSection = (AlgorithmConfigSection)iter.next();
				algorithmConfigSection.loadAndShowDefaultValuesFromPreferenceStore();
			}
			
			// Algorithm Composition settings - LOADED FROM DEFAULT PREFERENCE STORE
			// Display them in controls
			prefStore = DiscoveryPlugin.getDefault().getPreferenceStore();
			boolean isComposeBySequence = prefStore.getDefaultBoolean("discovery.CompositionBySequence"); //$NON-NLS-1$
		    fCompositionSection.setComposeBySequenceRdBtnSelection(isComposeBySequence);
			
			// The current AlgorithmDescriptions
		    ArrayList allAlgorithmUiDescriptors = DiscoveryUIPlugin.getDefault().getDiscoveryUiRegistry().getAlgorithmUiDescriptors(allAlgorithmDescriptors);
		    ArrayList checkedAlgorithmUiDescriptors = new ArrayList();
		    iter = allAlgorithmUiDescriptors.iterator();
		    while (iter.hasNext()) {
		    	AlgorithmUiDescriptor algorithmUiDescriptor = (AlgorithmUiDescriptor) iter.next();
		    	// Only the algorithms checked by default after the reset above go into the
		    	// composition lists.
		    	if (algorithmUiDescriptor.getAlgorithmDescriptor().isChecked()) {
		    		checkedAlgorithmUiDescriptors.add(algorithmUiDescriptor);
		    	}
			}
		    // Update the compose by sequence list and the compose by weight list
		    fCompositionSection.cleanupCompositionBySequenceList();
		    fCompositionSection.refreshListComposeBySequence(checkedAlgorithmUiDescriptors);
		    fCompositionSection.refreshCompositeByWeight(checkedAlgorithmUiDescriptors, true);

		    // Selecting row 0 is skipped for an empty table.
		    if (fAlgorithmDescriptionTableSection.fTableDiscoveryAlgorithms.getItemCount() > 0) {
		    	// Select first row
		    	fAlgorithmDescriptionTableSection.fTableDiscoveryAlgorithms.select(0);
		    }
		    
		}
		
		
		super.performDefaults();
		
	}

	
	/* (non-Javadoc)
	 * @see org.eclipse.jface.preference.IPreferencePage#performApply()
	 */
	protected void performApply() {
		// The flag is read by performOk(), which the framework calls from inside
		// super.performApply(). It must therefore be set before the super call.
		fApplyButtonPressed = true;
		
		// Call super
		super.performApply();
	}
	
	
	
	/**
	 * (non-Javadoc)
	 * @see org.eclipse.jface.preference.PreferencePage#performOk()
	 */
	public boolean performOk() {
		
		// Listeners are detached only when Apply was not pressed first. After Apply the page stays
		// open, so the table must keep notifying this page. The flag is reset below so that a
		// later OK on the same page behaves like a plain OK.
		if (fApplyButtonPressed == false && ! fTabItemAlgorithms.isDisposed()) {
			// Remove registered property change listeners. 
			fAlgorithmDescriptionTableSection.removePropertyChangeListener(this);
		}
		
		// Store changed preferences
		saveGeneralTabPreferenceData();
		// These writes are skipped when the algorithm tab was removed, because the sections they
		// rely on were never created.
		if (! fTabItemAlgorithms.isDisposed()) {
			saveAllAlgorithmConfigsInPreferenceStore();
		    // Store selected algorithms in the preference store
			fAlgorithmDescriptionTableSection.saveAlgorithmCheckedStatusInPreferenceStore();
			// Store the composition algorithm settings to the preference store
			fCompositionSection.saveCompositionSettingsToPreferenceStore();
		}
		
		
		// Save preferences
	    DiscoveryPlugin.getDefault().savePluginPreferences();
	    // Both plugin stores are persisted, because the general tab writes to the UI plugin store
	    // and to the core plugin store.
	    DiscoveryUIPlugin.getDefault().savePluginPreferences();

	    fApplyButtonPressed = false;
		return super.performOk();
	}
	
	
	
	
	/* 
	 * (non-Javadoc)
	 * @see org.eclipse.jface.preference.PreferencePage#performCancel()
	 */
	public boolean performCancel() {
		
		// Cancel always detaches this page from the table, whatever the Apply state. It is guarded
		// because the table section exists only when the tab was built.
		if (! fTabItemAlgorithms.isDisposed()) {
			// Remove registered property change listeners. 
			fAlgorithmDescriptionTableSection.removePropertyChangeListener(this);
		}
		
		return super.performCancel();
	}


	public void performHelp() {
		super.performHelp();
	}

}
