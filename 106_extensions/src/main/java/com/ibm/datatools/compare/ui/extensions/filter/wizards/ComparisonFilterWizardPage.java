/*
 * Wizard page that lets the user compare either every object kind or only the kinds checked in a
 * scrollable group of checkboxes, one per FilterObject passed to setFilterObjectList.
 * createControl builds the two radios, the checkbox group with its Select All and Deselect All
 * bar, and a preference checkbox with a link, then wires all their listeners. setFilterObjectList
 * and setIncludeAll take effect only if called before createControl, since only it reads them.
 * Each checkbox listener keeps the checks consistent across the ancestor tree: checking a box also
 * checks its ancestors, and unchecking one clears descendants that have no checked ancestor left.
 * Choosing the include-all radio disables the group through changeUIStatus, and callers read the
 * final state through the getters.
 */
package com.ibm.datatools.compare.ui.extensions.filter.wizards;

import com.ibm.datatools.compare.ui.extensions.filter.filterobjectprovider.FilterObject;
import com.ibm.datatools.compare.ui.extensions.filter.preference.FilterObjectPreferencePage;
import com.ibm.datatools.compare.ui.extensions.messages.NLSMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.jface.preference.IPreferenceNode;
import org.eclipse.jface.preference.PreferenceDialog;
import org.eclipse.jface.preference.PreferenceManager;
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

	private static final String COMPARISON_FILTER_PAGE_TITLE = NLSMessage.COMPARISON_FILTER_PAGE_TITLE;
	private static final String COMPARISON_FILTER_PAGE_DESCRIPTION = NLSMessage.COMPARISON_FILTER_PAGE_DESCRIPTION;
	private static final String INCLUDE_ALL_RADIO_TEXT = NLSMessage.INCLUDE_ALL_RADIO_TEXT;
	private static final String INCLUDE_PART_RADIO_TEXT = NLSMessage.INCLUDE_PART_RADIO_TEXT;
	private static final String FILTER_GROUP_TEXT = NLSMessage.FILTER_GROUP_TEXT;
	private static final String SELECT_ALL_BUTTON_TEXT = NLSMessage.SELECT_ALL_BUTTON_TEXT;
	private static final String DESELECT_ALL_BUTTON_TEXT =  NLSMessage.DESELECT_ALL_BUTTON_TEXT;
	private static final String PREFERENCE_LINK = NLSMessage.PREFERENCE_LINK;
	/**
	 * Id of the preference node the link tries to select in the workbench Preferences dialog; it
	 * is compared with each node id by equals.
	 */
	private static final String PREFERENCE_NODE_ID = "com.ibm.datatools.compare.internal.ui.preferences.FilterObjectPreferencePage"; 
		
	private Button includeAllRadio;
	private Button includePartRadio;
	/**
	 * One checkbox per filter object, in input order. It stays null when no filter object list was
	 * set before createControl, and the listeners check for that.
	 */
	private List<Button> filterObjectButtonList;
	private List<FilterObject> filterObjectList;
	private Group filterObjectGroup;
	private Composite filterObjectComposite;
	private Button selectAllButton;
	private Button deselectAllButton;
	private Button preferenceOverrideButton;	
	/**
	 * Finds a checkbox by FilterObject name when walking ancestors. With duplicate names, the
	 * later button replaces the earlier one, and names with no button, such as "ALL", map to null.
	 */
	private Map<String, Button> buttonMap;
	/**
	 * Read only in createControl: true starts the page with the include-all radio selected and the
	 * filter group disabled.
	 */
	private boolean includeAll = false;
	/**
	 * Handed, together with vendorName, to FilterObjectPreferencePage only when the link is
	 * clicked, so both may be set any time before that.
	 */
	private String modelType;
	private String vendorName;
	
	public void setModelType(String modelType){
		this.modelType = modelType;
	}
	
	public void setVendorName(String vendorName){
		this.vendorName = vendorName;
	}
	
	public void setIncludeAll(boolean includeAll){
		this.includeAll = includeAll;
	}
	
	protected ComparisonFilterWizardPage(String pageName) {
		super(pageName);
	}
	
	public Button getIncludeAllButton() {
		return includeAllRadio;
	}
	
	public Button getPreferenceOverrideButton() {
		return preferenceOverrideButton;
	}
	
	public List<Button> getFilterObjectButtonList() {
		return filterObjectButtonList;
	}

	/**
	 * The list is stored as given, and only createControl reads it, so a call after the page is
	 * built does not change the checkboxes.
	 */
	public void setFilterObjectList(List<FilterObject>  input) {
		filterObjectList = input;
	}

	/**
	 * Creates one checkbox per FilterObject, labelled with its name, checked from its current
	 * status and holding the object as widget data, then attaches the cascading check listener.
	 * The map is reset first, and the method returns without buttons if the list or the parent is
	 * null.
	 */
	private void createFilterObjectButtons(Composite parent){
		
		buttonMap = new HashMap<String, Button>();
		
		if (filterObjectList == null || parent == null)
			return;
		// An existing list is reused, so a repeated call appends buttons instead of replacing
		// them.
		if (filterObjectButtonList == null)
			filterObjectButtonList = new ArrayList<Button>();
		
		for (int i = 0; i < filterObjectList.size(); i++) {
			
			final Button button = new Button(parent, SWT.CHECK);
			FilterObject filterObject = filterObjectList.get(i);
			button.setText(filterObject.getName());
			button.setSelection(filterObject.getCurrentStatus());
			filterObjectButtonList.add(button);
			button.setData(filterObject);
			buttonMap.put(filterObject.getName(), button);
			
			button.addSelectionListener(new SelectionListener() {

				public void widgetDefaultSelected(SelectionEvent e) {
			
				}
				
				// Checks the button of each ancestor in turn and recurses on it, so ancestors
				// listed only on the parent are reached too. Example: E with ancestors [B] and B
				// with ancestors [A] checks B, then A. Meeting "ALL" checks every box and ends the
				// walk.
				private void selectSuperObject(Button button){
					FilterObject filterObject = (FilterObject)button.getData();
					List<FilterObject> ancestors = filterObject.getAncestors();
					if (ancestors == null || ancestors.size() == 0)
						return;
					else{
						FilterObject superObject;
						Button superButton;
						Button filterObjectButton;
						for (int i = 0; i < ancestors.size(); i++){
							superObject = ancestors.get(i);
							//"ALL" is the top level object and has no button of its own:
							//select every button and stop there.
							if ("ALL".equals(superObject.getName())){
								for (int j = 0; j < filterObjectButtonList.size(); j++){
									filterObjectButton = filterObjectButtonList.get(j);
									filterObjectButton.setSelection(true);
								}
								return;
							}
							// Expects every ancestor other than "ALL" to have a checkbox under the
							// same name.
							superButton = buttonMap.get(superObject.getName());
							superButton.setSelection(true);
							selectSuperObject(superButton);
						}
					}
				}
		
				// Runs after button was unchecked, scanning every checkbox that has ancestors
				// under two rules. A checked box under "ALL" is cleared when it is the only box
				// still checked. A box that lists button among its ancestors is cleared unless
				// another of its ancestors is still checked. Each box cleared is passed back in,
				// so the clearing spreads down the tree.
				private void deselectSuperObject(Button button){
					
					for (int i = 0; i < filterObjectButtonList.size(); i++){
					
						Button currentButton = filterObjectButtonList.get(i);
						FilterObject currentObject = (FilterObject)currentButton.getData();
						List<FilterObject> ancestors = currentObject.getAncestors();
						
						if (ancestors == null || ancestors.size() == 0)
							continue;
						
						for (int j = 0; j < ancestors.size(); j++){
							FilterObject superObject = ancestors.get(j);
							String superObjectName = superObject.getName();
							
							//a selected child of "ALL" is deselected when no other button is still selected.
							if ("ALL".equalsIgnoreCase(superObjectName) && currentButton.getSelection()){
								Button filterObjectButton;
								for (int k = 0; k < filterObjectButtonList.size(); k++){
									filterObjectButton = filterObjectButtonList.get(k);
									/* Stop as soon as another button is still selected */
									if ((filterObjectButton.getSelection() || filterObjectButton.getText().equals(currentButton.getText()))
											&& filterObjectButton.getSelection() && !filterObjectButton.getText().equals(currentButton.getText()))
										break;
									// The scan reached the last box without a break, so
									// currentButton is the only checked one. Example: with X and Y
									// checked under "ALL", unchecking Y clears X as well.
									if (k== (filterObjectButtonList.size()-1)){
										currentButton.setSelection(false);
										deselectSuperObject(currentButton);
									}
								}
							}
							
							// Only descendants of the unchecked button pass this test, because its
							// name appears in currentButton's ancestor list.
							String filterObjectName = ((FilterObject)button.getData()).getName();
							if (filterObjectName.equals(superObjectName)){
								/* If we are going to unselect object B, then we needs to check if there are any other child of object A alive.
								 *  if it's true, we don't need to do anything.
								 *  But if it is false, we also need to unselect object A.
								 * 
								 *           A         ->   unselect A
								 *        B  D  C
								 *       E 
								 * 
								 */
								Button superButton;
								FilterObject nextLevelSuperObject;
								// The loop stops at the first ancestor of currentButton that is
								// still checked, and ancestors with no button are skipped.
								// Example: for D with ancestors [B, A], unchecking B keeps D while
								// A is checked, and clears D once A is unchecked too.
								for (int k = 0; k < ancestors.size(); k++){
									nextLevelSuperObject = ancestors.get(k);
									superButton = buttonMap.get(nextLevelSuperObject.getName());
									if (superButton != null && superButton.getSelection())
										break;
									if (k== (ancestors.size()-1)){
										currentButton.setSelection(false);
										deselectSuperObject(currentButton);
									}
								}
								
								// One matching ancestor per button is enough, so its remaining
								// ancestors are not examined for this click.
								break;
							}
						}
					}
				}
				
				public void widgetSelected(SelectionEvent e) {
					// SWT has already toggled the checkbox when this event arrives, so
					// getSelection gives the new state.
					if (button.getSelection()){
						selectSuperObject(button);
					}
					else{
						deselectSuperObject(button);
					}
				}
				
			});
			
		}
	
	}
	
	@Override
	public void createControl(Composite parent) {
	
		setTitle(COMPARISON_FILTER_PAGE_TITLE);
		setMessage(COMPARISON_FILTER_PAGE_DESCRIPTION);
		
		//top composite: wrap the entire content
		Composite composite = new Composite(parent, SWT.NULL);
		GridLayout gridLayout = new GridLayout();
		GridData gridData = new GridData(GridData.FILL_BOTH);
		composite.setLayoutData(gridData);
		composite.setLayout(gridLayout);
				
		//First two radio buttons
		includeAllRadio = new Button(composite, SWT.RADIO);
    	includeAllRadio.setText(INCLUDE_ALL_RADIO_TEXT);
		includePartRadio = new Button(composite, SWT.RADIO);
		includePartRadio.setText(INCLUDE_PART_RADIO_TEXT);
		// The partial option is the default, and the includeAll flag may switch it at the end of
		// createControl.
		includePartRadio.setSelection(true);
		
		//Filter Object group
		filterObjectGroup = new Group(composite, SWT.NONE);
	 	gridLayout = new GridLayout();
		filterObjectGroup.setText(FILTER_GROUP_TEXT);
		gridData = new GridData(GridData.FILL_HORIZONTAL);
		// The fixed 440 by 300 hint keeps the group's size independent of how many checkboxes it
		// holds, and the scroll bars take up the overflow.
		gridData.heightHint = 300;
		gridData.widthHint = 440;
		gridData.horizontalIndent = 15;
		filterObjectGroup.setLayoutData(gridData);
		filterObjectGroup.setLayout(gridLayout);
		
		//Scrolled container composite
		Composite parentComposite = new Composite(filterObjectGroup, SWT.NONE);
		parentComposite.setLayout(new FillLayout());
		gridData = new GridData(GridData.FILL_BOTH);
		parentComposite.setLayoutData(gridData);
		
		ScrolledComposite scrolledComposite = new ScrolledComposite(parentComposite, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);
		gridLayout = new GridLayout(); 
		scrolledComposite.setLayout(gridLayout);
				
		//filter object composite composition
		filterObjectComposite = new Composite(scrolledComposite, SWT.NONE);
	 	gridLayout = new GridLayout();
	 	// Checkboxes fill two columns, left to right, in list order.
	 	gridLayout.numColumns=2;
		filterObjectComposite.setLayout(gridLayout);
		
		filterObjectComposite.layout();
		//filter object buttons composition
		createFilterObjectButtons(filterObjectComposite);

    	scrolledComposite.setContent(filterObjectComposite); 
    	scrolledComposite.setExpandVertical(true);
    	scrolledComposite.setExpandHorizontal(true);
    	
    	// The minimum size is measured after the checkboxes exist, so the scroll bars appear once
    	// the content outgrows the visible area. Measured earlier, the composite would have no
    	// checkboxes to size.
    	scrolledComposite.setMinSize(filterObjectComposite.computeSize(SWT.DEFAULT, SWT.DEFAULT));    
    	scrolledComposite.layout();
    	//Select/Deselect All buttons
		Composite buttonBar = new Composite(filterObjectGroup, SWT.NONE);
		gridData = new GridData(GridData.FILL_HORIZONTAL);
		gridLayout = new GridLayout();
		gridLayout.numColumns = 2;
		// Right-aligns the Select All and Deselect All pair in the group.
		gridData.horizontalAlignment = GridData.END;
		buttonBar.setLayout(gridLayout);
		buttonBar.setLayoutData(gridData);
		selectAllButton = new Button(buttonBar, SWT.NONE);
		selectAllButton.setText(SELECT_ALL_BUTTON_TEXT);
		deselectAllButton = new Button(buttonBar, SWT.NONE);
		deselectAllButton.setText(DESELECT_ALL_BUTTON_TEXT);
		
		//Filter Object Preference Override Button
		Composite preferenceBar = new Composite(composite, SWT.NONE);
		gridLayout = new GridLayout();
		gridLayout.numColumns = 2;
		preferenceBar.setLayout(gridLayout);
		gridData = new GridData(GridData.FILL_HORIZONTAL);
		preferenceBar.setLayoutData(gridData);
		preferenceOverrideButton = new Button(preferenceBar, SWT.CHECK);
		// The checkbox has no text of its own, and the link beside it is the only text in this
		// bar.
		preferenceOverrideButton.setText("");
		Link link = new Link(preferenceBar, SWT.NONE);
		link.setText(PREFERENCE_LINK);
		gridData = new GridData(GridData.FILL_HORIZONTAL);
		link.setLayoutData(gridData);
		link.addSelectionListener(new SelectionListener() {

			public void widgetDefaultSelected(SelectionEvent e) {
				
			}
			
			public void widgetSelected(SelectionEvent e) {
				PreferenceManager manager = WorkbenchPlugin.getDefault().getPreferenceManager();
				// With no workbench preference manager, the click does nothing.
				if (manager != null) {
					PreferenceDialog dialog = new PreferenceDialog(getContainer().getShell(), manager);
					
					//select page Filter Object
					@SuppressWarnings("unchecked")
					Iterator iterator = manager.getElements(PreferenceManager.PRE_ORDER).iterator();
					
					while (iterator.hasNext()) {
						IPreferenceNode node = (IPreferenceNode) iterator.next();
						if (node.getId().equals(PREFERENCE_NODE_ID)) {
							// These static fields pass the model type and vendor to
							// FilterObjectPreferencePage. They are set only when its node is found
							// and otherwise keep their earlier values.
							FilterObjectPreferencePage.currentModelType = modelType;
							FilterObjectPreferencePage.currentVendorName = vendorName;
							dialog.setSelectedNode(PREFERENCE_NODE_ID);
							break;
						}
					}
					
					// If no node matched, the dialog still opens, on its default page.
					dialog.open();
				}
			}
		});
				
		//Radio button listener
		
		includeAllRadio.addSelectionListener(new SelectionListener(){

			public void widgetDefaultSelected(SelectionEvent e) {
				
			}

			public void widgetSelected(SelectionEvent e) {
				if (e.getSource() instanceof Button){
				Button button  = (Button) e.getSource();
				// SWT also notifies the radio that loses selection, so only the newly selected
				// radio acts.
				if (button.getSelection()){
					changeUIStatus(false);
				}
			}
			}
			
		});
		
		includePartRadio.addSelectionListener(new SelectionListener(){

			public void widgetDefaultSelected(SelectionEvent e) {
				
			}

			public void widgetSelected(SelectionEvent e) {
				if (e.getSource() instanceof Button){
					Button button  = (Button) e.getSource();
					// Choosing the partial option enables the group and its checkboxes again.
					if (button.getSelection())
						changeUIStatus(true);
				}
			}
			
		});
		
		selectAllButton.addSelectionListener(new SelectionListener(){

			public void widgetDefaultSelected(SelectionEvent e) {
			
			}

			public void widgetSelected(SelectionEvent e) {
				// Null when no filter object list was set before createControl.
				if (filterObjectButtonList == null)
					return;
				Button button;
				for (int i = 0; i < filterObjectButtonList.size(); i++){
					button = (Button)filterObjectButtonList.get(i);
					// setSelection sends no selection event, so these bulk changes skip the
					// ancestor cascade.
					button.setSelection(true);
				}
			}
			
		});
		
		deselectAllButton.addSelectionListener(new SelectionListener(){

			public void widgetDefaultSelected(SelectionEvent e) {
			
			}

			public void widgetSelected(SelectionEvent e) {
				if (filterObjectButtonList == null)
					return;
				Button button;
				for (int i = 0; i < filterObjectButtonList.size(); i++){
					button = (Button)filterObjectButtonList.get(i);
					button.setSelection(false);
				}
			}
		});
		
		// Applied last, once the controls exist. changeUIStatus is called directly because
		// setSelection sends no event to the radio listener.
		if (includeAll){
			includeAllRadio.setSelection(true);
			includePartRadio.setSelection(false);
			changeUIStatus(false);
		}
		
		setControl(composite);
	}
	
	/**
	 * Enables or disables the group, its button bar and every checkbox. Check states are kept, so
	 * they return unchanged when the partial option is chosen again.
	 */
	private void changeUIStatus(boolean isEnabled){
		filterObjectGroup.setEnabled(isEnabled);
		filterObjectComposite.setEnabled(isEnabled);
		selectAllButton.setEnabled(isEnabled);
		deselectAllButton.setEnabled(isEnabled);
		
		if (filterObjectButtonList == null)
			return;
		Button button;
		for (int i = 0; i < filterObjectButtonList.size(); i++){
			button = (Button)filterObjectButtonList.get(i);
			button.setEnabled(isEnabled);
		}
	}
}
