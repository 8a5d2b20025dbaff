/*
 * Shows the comparison filter objects as check boxes and lets the user include every object or
 * only the checked ones. It can also open the filter preference page from a link. Callers pass the
 * FilterObject list through setFilterObjectList and call setIncludeAll before createControl builds
 * the widgets. They call refreshFilterObjects to rebuild the boxes after the list changes.
 * Checking a box also checks its ancestors, found by name through buttonMap, and unchecking a box
 * clears the descendants that no longer have a checked ancestor. When the next page is an output
 * page, getNextPage asks the owning wizard to create the model first.
 */
package com.ibm.datatools.transform.ui.wizards.logical;

import com.ibm.datatools.compare.ui.extensions.filter.filterobjectprovider.FilterObject;
import com.ibm.datatools.compare.ui.extensions.filter.preference.FilterObjectPreferencePage;
import com.ibm.datatools.transform.ui.properties.util.resources.ResourceLoader;
import com.ibm.datatools.transform.ui.wizards.TransformToPhysicalModelWizard;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.jface.preference.IPreferenceNode;
import org.eclipse.jface.preference.PreferenceDialog;
import org.eclipse.jface.preference.PreferenceManager;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Link;
import org.eclipse.ui.internal.WorkbenchPlugin;

public class ComparisonFilterWizardPage extends WizardPage {

	//used in resource bundle
	private static final String COMPARISON_FILTER_PAGE_TITLE = Messages.COMPARISON_FILTER_PAGE_TITLE;
	private static final String COMPARISON_FILTER_PAGE_DESCRIPTION = Messages.COMPARISON_FILTER_PAGE_DESCRIPTION;
	private static final String INCLUDE_ALL_RADIO_TEXT = Messages.INCLUDE_ALL_RADIO_TEXT;
	private static final String INCLUDE_PART_RADIO_TEXT = Messages.INCLUDE_PART_RADIO_TEXT;
	private static final String FILTER_GROUP_TEXT = Messages.FILTER_GROUP_TEXT;
	private static final String SELECT_ALL_BUTTON_TEXT = Messages.SELECT_ALL_BUTTON_TEXT;
	private static final String DESELECT_ALL_BUTTON_TEXT = Messages.DESELECT_ALL_BUTTON_TEXT;
	private static final String PREFERENCE_LINK = Messages.PREFERENCE_LINK;

	/**
	 * Id of the preference node that the link preselects; it is compared with each node id in the
	 * workbench preference manager, and if none matches, setSelectedNode is not called.
	 */
	private static final String PREFERENCE_NODE_ID = "com.ibm.datatools.compare.internal.ui.preferences.FilterObjectPreferencePage";
	private static ResourceLoader resourceLoader = ResourceLoader.getResourceLoader();

	private Button includeAllRadio;
	private Button includePartRadio;
	//used to record all filter option buttons
	private List<Button> filterObjectButtonList;
	/**
	 * Source list for the check boxes; while it is null, createFilterObjectButtons creates nothing
	 * and leaves existing boxes alone.
	 */
	private List<FilterObject> filterObjectList;
	//used to maintain relationship between check box and the superobject's button
	private Map<String,Button> buttonMap = new HashMap<String, Button>();
	private Group filterGroup;
	private Composite filterObjectComposite;
	private Button selectAllButton;
	private Button deselectAllButton;
	private Button preferenceOverrideButton;

	/**
	 * Read once, at the end of createControl, so it must be set before the page's control is
	 * created to have any effect.
	 */
	private boolean includeAll = false;
	private ScrolledComposite scrolledComposite;

	/**
	 * Copied, together with vendorName, into static fields of FilterObjectPreferencePage when the
	 * preference link is clicked and the filter node is found.
	 */
	private String modelType;
	private String vendorName;

	public void setModelType(String modelType1){
		modelType=modelType1;
	}

	public void setVendorName(String vendorName1){
		vendorName=vendorName1;
	}

	public String getModelType(){
		return modelType;
	}

	public String getVendorName(){
		return vendorName;
	}

	public void setIncludeAll(boolean includeAll1)
	{
		includeAll=includeAll1;
	}

	public ComparisonFilterWizardPage(String pageName) {
		super(pageName);
	}

	public Button getIncludeAllButton(){
		return includeAllRadio;
	}

	public Button getPreferenceOverrideButton(){
		return preferenceOverrideButton;
	}

	public List<Button> getFilterObjectButtonList(){
		return filterObjectButtonList;
	}

	public void setFilterObjectList(List<FilterObject> input)
	{
		filterObjectList=input;
	}

	/**
	 * Disposes the previous boxes and creates one check box per FilterObject, in list order. Each
	 * box starts checked or unchecked from getCurrentStatus and carries its FilterObject as widget
	 * data for the listeners. buttonMap is never cleared, only overwritten by name, so for two
	 * objects with the same name it keeps the later box.
	 */
	private void createFilterObjectButtons(Composite parent){
		if(filterObjectList==null||parent==null)
		{
			return;
		}

		if(filterObjectButtonList!=null)
		{
			// Old boxes are disposed before the list is replaced; otherwise they would stay in the
			// composite next to the new ones.
			for(int step=0;step<filterObjectButtonList.size();step++)
			{
				Button button=filterObjectButtonList.get(step);
				button.dispose();

			}
			filterObjectButtonList=new ArrayList<Button>();
		}else
		{
			filterObjectButtonList=new ArrayList<Button>();
		}

		for(int step=0;step<filterObjectList.size();step++)
		{
			Button button=new Button(parent,SWT.CHECK);
			FilterObject filterObject=filterObjectList.get(step);
			button.setText(filterObject.getName());

			//set checkbox status according to the information in preference
			button.setSelection(filterObject.getCurrentStatus());
			button.setData(filterObject);
			buttonMap.put(filterObject.getName(), button); //maintain <name,button> pairs
			filterObjectButtonList.add(button);
			// Checking a box spreads upward to its ancestors; unchecking spreads downward to the
			// boxes that depend on it.
			button.addSelectionListener(new SelectionListener(){
				public void widgetDefaultSelected(SelectionEvent e) {}
				//******************************************************
				//select/deselect button, its ancestors, and all ancestor's subordinates logic 
				private void selectSuperObject(Button button)
				{
					// For each ancestor, checks its box and recurses on that box, so a whole chain
					// is checked. For example, if C has ancestor B and B has ancestor A, checking
					// C checks B and then A. An ancestor named "ALL" instead checks every box and
					// ends the walk.
					FilterObject filterObject=(FilterObject)button.getData();
					List<FilterObject> ancestors = filterObject.getAncestors();
					if(ancestors==null||ancestors.size()==0)
					{
						return;
					}else
					{
						for(int count=0;count<ancestors.size();count++)
						{
							FilterObject tmp=ancestors.get(count);
							if("ALL".equals(tmp.getName()))
							{
								for(int step=0;step<filterObjectButtonList.size();step++)
								{
									Button tmpButton=filterObjectButtonList.get(step);
									tmpButton.setSelection(true);
								}
								return;
							}else
							{
								Button tmpButton = buttonMap.get(tmp.getName());
								tmpButton.setSelection(true);
								selectSuperObject(tmpButton);
							}
						}
					}
				}

				private void deselectSuperObject(Button button)
				{
					try{
						// Scans every box. It unchecks a box whose ancestors include the unchecked
						// object, but only if none of that box's ancestor boxes is still checked,
						// and then recurses from the newly unchecked box. For example, D with
						// ancestors B and E stays checked after B is unchecked while E is checked,
						// and is cleared if E is unchecked too.
						for( int step=0; step<filterObjectButtonList.size(); step++)
						{
							Button tmpButton = filterObjectButtonList.get(step);
							//check out tmpButton's superobjects
							List<FilterObject> ancestors = ((FilterObject)tmpButton.getData()).getAncestors();
							if(ancestors!=null&&ancestors.size()!=0){
								for( int count=0; count<ancestors.size(); count++)
								{
									String tmpSortId = ancestors.get(count).getName();
									// A checked box that has an "ALL" ancestor is unchecked, and
									// then recursed on, when no other box text is checked. The
									// inner loop reaches the last index only if it never breaks on
									// another checked box.
									if("ALL".equalsIgnoreCase(tmpSortId)&&tmpButton.getSelection())
									{
										for(int i=0; i<filterObjectButtonList.size(); i++)
										{
											Button button2 = filterObjectButtonList.get(i);
											if(button2.getSelection()&&!button2.getText().equals(tmpButton.getText()))
											{
												break;
											}
											if(i==filterObjectButtonList.size()-1){
												tmpButton.setSelection(false);
												deselectSuperObject(tmpButton);
											}
										}
									}

									FilterObject parentObject=(FilterObject)button.getData();
									// Handles only boxes that list the clicked object among their
									// ancestors; the break after it stops scanning that box's
									// ancestors once the match is handled.
									if(parentObject.getName().equals(tmpSortId))
									{

										for( int i=0; i<ancestors.size(); i++)
										{
											FilterObject parentObject2 = ancestors.get(i);
											Button button2 = buttonMap.get(parentObject2.getName());
											if(button2.getSelection())
											{
												break;
											}
											if(i==ancestors.size()-1){
												tmpButton.setSelection(false);
												deselectSuperObject(tmpButton);
											}
										}
										break;
									}
								}
							}
						}
					}catch(Exception e)
					{
						// Any exception, such as one raised by a map lookup without an entry, ends
						// the whole pass and is printed; boxes already changed keep their new
						// state.
						e.printStackTrace();
					}
				}

				//******************************************************

				public void widgetSelected(SelectionEvent e) {
					if(button.getSelection())
					{
						selectSuperObject(button);
					}else
					{
						deselectSuperObject(button);
					}
				}
			});
		}
	}

	@Override
	public boolean canFlipToNextPage() {
		// Returns true without checking anything, so Next is enabled even when no filter box is
		// checked.
		return true;
	}

	@Override
	public IWizardPage getNextPage() {
		// Before returning the wizard's next page, checks whether it is the physical or the
		// logical output page of a transform wizard, and if so builds the target model so that
		// page has it to show.
		IWizardPage wp = getWizard().getNextPage(this);
		if(getWizard() instanceof TransformToPhysicalModelWizard && TransformToPhysicalModelWizard.TRANSFORM_TO_PHYSICAL_OUTPUT_PAGE_NAME.equals(wp.getName())){
			//create new physical model in the wizard
			try {
				((TransformToPhysicalModelWizard)getWizard()).createPhysicalModel();
			} catch (Exception e) {
				// A creation failure is only printed to standard output; the page is still
				// returned and the wizard moves on.
				System.out.println(resourceLoader.queryString("PHYSICAL_MODEL_CREATION_ERROR_TEXT") + e.getMessage());
			}
		}
		else if (getWizard() instanceof TransformToLogicalModelWizard && TransformToLogicalModelWizard.TRANSFORM_TO_LOGICAL_OUTPUT_PAGE_NAME.equals(wp.getName())){
			//create new logical model in the wizard
			try {
				((TransformToLogicalModelWizard)getWizard()).createLogicalModel();
			} catch (Exception e) {
				// Uses the same error text key as the physical branch.
				System.out.println(resourceLoader.queryString("PHYSICAL_MODEL_CREATION_ERROR_TEXT") + e.getMessage());
			}
		}
		return wp;			
	}

	/**
	 * Builds the radios, a group with the scrolled check boxes and the select/deselect bar, then
	 * the preference checkbox and link. It adds the listeners, and only at the end applies
	 * includeAll so that changeUIStatus finds every widget already created.
	 */
	public void createControl(Composite parent) {
		setTitle(COMPARISON_FILTER_PAGE_TITLE);
		setMessage(COMPARISON_FILTER_PAGE_DESCRIPTION);
		Composite composite = new Composite(parent, SWT.NONE);
		GridLayout gridLayout = new GridLayout();	
		GridData gridData = new GridData(GridData.FILL_BOTH);
		composite.setLayoutData(gridData);
		composite.setLayout(gridLayout);

		//create page contents
		//create "Include all objects" radio button
		includeAllRadio = new Button(composite, SWT.RADIO);
		includeAllRadio.setText(INCLUDE_ALL_RADIO_TEXT);

		//create "Include part of objects" radio button
		includePartRadio = new Button(composite, SWT.RADIO);
		includePartRadio.setText(INCLUDE_PART_RADIO_TEXT);
		// Partial inclusion is the default; includeAll may switch it at the end of this method.
		includePartRadio.setSelection(true);

		filterGroup = new Group(composite, SWT.NONE);
		gridLayout = new GridLayout();	
		filterGroup.setText(FILTER_GROUP_TEXT);
		gridData = new GridData(GridData.FILL_HORIZONTAL);
		// Fixed size hints bound the filter area; when there are more boxes than fit, the scrolled
		// composite shows scroll bars.
		gridData.heightHint=300;
		gridData.widthHint=440;
		gridData.horizontalIndent=15;
		filterGroup.setLayoutData(gridData);
		filterGroup.setLayout(gridLayout);

		Composite parentComposite = new Composite(filterGroup, SWT.NONE);
		parentComposite.setLayout(new FillLayout());
		gridData = new GridData(GridData.FILL_BOTH);
		parentComposite.setLayoutData(gridData);

		scrolledComposite = new ScrolledComposite(parentComposite, SWT.H_SCROLL | SWT.V_SCROLL|SWT.BORDER);
		gridLayout= new GridLayout();
		scrolledComposite.setLayout(gridLayout);

		//filterObjectComposite is the container that used to hold all check box button of 
		//comparison filter
		filterObjectComposite = new Composite(scrolledComposite,SWT.NONE);
		gridLayout = new GridLayout();
		// Two columns, so the check boxes flow in pairs.
		gridLayout.numColumns=2;
		filterObjectComposite.setLayout(gridLayout);
		filterObjectComposite.layout();

		//create button check box
		createFilterObjectButtons(filterObjectComposite);

		// The content and minimum size are set after the boxes exist, because computeSize measures
		// the boxes currently in the composite.
		scrolledComposite.setContent(filterObjectComposite);
		//Set the minimum size
		scrolledComposite.setExpandVertical(true);
		scrolledComposite.setExpandHorizontal(true);
		scrolledComposite.setMinSize(filterObjectComposite.computeSize(SWT.DEFAULT, SWT.DEFAULT));
		scrolledComposite.layout();

		Composite buttonBar = new Composite(filterGroup,SWT.NONE);
		gridData = new GridData(GridData.FILL_HORIZONTAL);
		gridLayout = new GridLayout();
		gridLayout.numColumns=2;
		gridData.horizontalAlignment=GridData.END;
		buttonBar.setLayout(gridLayout);
		buttonBar.setLayoutData(gridData);

		//set select all button text
		selectAllButton = new Button(buttonBar, SWT.NONE);
		selectAllButton.setText(SELECT_ALL_BUTTON_TEXT);

		//set deselect all button text
		deselectAllButton = new Button(buttonBar, SWT.NONE);
		deselectAllButton.setText(DESELECT_ALL_BUTTON_TEXT);


		Composite preferenceBar = new Composite(composite,SWT.NONE);
		gridLayout = new GridLayout();
		gridLayout.numColumns=2;
		preferenceBar.setLayout(gridLayout);
		gridData = new GridData(GridData.FILL_HORIZONTAL);
		preferenceBar.setLayoutData(gridData);

		preferenceOverrideButton = new Button(preferenceBar, SWT.CHECK);
		// The box has no text of its own; the link created next to it in the two-column bar acts
		// as its label. Callers read its state through getPreferenceOverrideButton.
		preferenceOverrideButton.setText("");


		Link link = new Link(preferenceBar,SWT.NONE);
		link.setText(PREFERENCE_LINK);
		gridData = new GridData(GridData.FILL_HORIZONTAL);
		link.setLayoutData(gridData);

		link.addSelectionListener(new SelectionListener(){
			public void widgetDefaultSelected(SelectionEvent e) {

			}

			public void widgetSelected(SelectionEvent e) {
				// Opens the workbench preference dialog; if the manager is null, nothing opens.
				// The model type and vendor name are handed over only when the filter node is
				// found.
				PreferenceManager manager=WorkbenchPlugin.getDefault().getPreferenceManager();
				if(manager!=null)
				{
					PreferenceDialog dialog = new PreferenceDialog(getContainer().getShell(),manager);
					// PRE_ORDER visits nested nodes too, so the filter node is found even when it
					// sits below a top-level category.
					Iterator it=manager.getElements(PreferenceManager.PRE_ORDER).iterator();
					while(it.hasNext())
					{
						IPreferenceNode node=(IPreferenceNode)it.next();
						if(node.getId().equals(PREFERENCE_NODE_ID))
						{
							FilterObjectPreferencePage.currentModelType=modelType;
							FilterObjectPreferencePage.currentVendorName=vendorName;
							dialog.setSelectedNode(PREFERENCE_NODE_ID);
							break;
						}
					}
					dialog.open();
				}
			}

		});

		includeAllRadio.addSelectionListener(new SelectionListener(){
			public void widgetDefaultSelected(SelectionEvent e) {}
			public void widgetSelected(SelectionEvent e) {
				// SWT radio buttons also fire when they lose selection, so each radio reacts only
				// when it becomes selected.
				if(!(e.getSource() instanceof Button)){
					return;
				}
				Button button = (Button)e.getSource();
				if(button.getSelection()){
					changeUIStatus(false);
				}
			}
		});

		includePartRadio.addSelectionListener(new SelectionListener(){
			public void widgetDefaultSelected(SelectionEvent e) {}
			public void widgetSelected(SelectionEvent e) {
				if(!(e.getSource() instanceof Button)){
					return;
				}
				Button button = (Button)e.getSource();
				if(button.getSelection()){
					changeUIStatus(true);
				}
			}
		});

		selectAllButton.addSelectionListener(new SelectionListener(){
			public void widgetDefaultSelected(SelectionEvent e) {}
			public void widgetSelected(SelectionEvent e) {
				// setSelection does not fire the boxes' selection listeners, so ancestor
				// propagation is not run here; every box is simply set.
				if(filterObjectButtonList==null)
				{
					return;
				}
				for(int step=0;step<filterObjectButtonList.size();step++)
				{
					Button button=filterObjectButtonList.get(step);
					button.setSelection(true);
				}
			}
		});

		deselectAllButton.addSelectionListener(new SelectionListener(){
			public void widgetDefaultSelected(SelectionEvent e) {}
			public void widgetSelected(SelectionEvent e) {
				if(filterObjectButtonList==null)
				{
					return;
				}
				for(int step=0;step<filterObjectButtonList.size();step++)
				{
					Button button=filterObjectButtonList.get(step);
					button.setSelection(false);
				}
			}
		});

		if(includeAll){
			includeAllRadio.setSelection(true);
			includePartRadio.setSelection(false);
			// Both radio states are set again inside changeUIStatus, which also disables the
			// filter widgets.
			changeUIStatus(false);
		}

		// WizardPage needs the top-level control registered before the wizard can show the page.
		setControl(composite);
	}

	/**
	 * Keeps the two radios consistent with the requested mode and enables or disables every filter
	 * widget to match. It must run after createControl, since it uses widgets built there.
	 */
	public void changeUIStatus(boolean isEnabled) {

		includeAllRadio.setSelection(!isEnabled);
		includePartRadio.setSelection(isEnabled);

		filterGroup.setEnabled(isEnabled);
		filterObjectComposite.setEnabled(isEnabled);
		selectAllButton.setEnabled(isEnabled);
		deselectAllButton.setEnabled(isEnabled);
		if(filterObjectButtonList==null)
		{
			return;
		}

		for(int step=0;step<filterObjectButtonList.size();step++)
		{
			Button button=filterObjectButtonList.get(step);
			button.setEnabled(isEnabled);
		}	
	}

	/**
	 * Rebuilds the boxes from the current filterObjectList, then lays out again and recomputes the
	 * scroll minimum size so the scroll area fits the new number of boxes.
	 */
	public void refreshFilterObjects(){
		createFilterObjectButtons(filterObjectComposite);
		filterObjectComposite.layout();
		scrolledComposite.setMinSize(filterObjectComposite.computeSize(SWT.DEFAULT, SWT.DEFAULT));
		scrolledComposite.layout();
	}
}
