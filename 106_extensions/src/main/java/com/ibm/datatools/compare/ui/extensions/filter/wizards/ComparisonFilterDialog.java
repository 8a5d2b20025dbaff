/*
 * Shows a resizable dialog where the user chooses which object types a comparison includes: either
 * all of them or a checked subset. createDialogArea builds include-all and include-part radios, a
 * scrolled two-column grid of check buttons made from the filter object list, select-all and
 * deselect-all buttons, a preference-override check box and a link to the workbench preference
 * page. Each check button works on its own FilterObject copy kept in selectionList, and the
 * caller's objects are not updated. Checking a type also checks its ancestors, and unchecking one
 * clears dependents left without a checked ancestor. Callers set the list, the include-all flag,
 * the model type and the vendor before opening, then read the results afterwards.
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

import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.preference.IPreferenceNode;
import org.eclipse.jface.preference.PreferenceDialog;
import org.eclipse.jface.preference.PreferenceManager;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Link;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.internal.WorkbenchPlugin;

public class ComparisonFilterDialog extends TitleAreaDialog  {
	
	private static final String COMPARISON_FILTER_PAGE_TITLE = NLSMessage.COMPARISON_FILTER_PAGE_TITLE;
	private static final String COMPARISON_FILTER_PAGE_DESCRIPTION = NLSMessage.COMPARISON_FILTER_PAGE_DESCRIPTION;
	private static final String INCLUDE_ALL_RADIO_TEXT = NLSMessage.INCLUDE_ALL_RADIO_TEXT;
	
	private static final String INCLUDE_PART_RADIO_TEXT = NLSMessage.INCLUDE_PART_RADIO_TEXT;
	
	private static final String FILTER_GROUP_TEXT = NLSMessage.FILTER_GROUP_TEXT;
	
	private static final String SELECT_ALL_BUTTON_TEXT = NLSMessage.SELECT_ALL_BUTTON_TEXT;
	
	private static final String DESELECT_ALL_BUTTON_TEXT = NLSMessage.DESELECT_ALL_BUTTON_TEXT;
	
	private static final String PREFERENCE_LINK = NLSMessage.PREFERENCE_LINK;
	
	/**
	 * Id of the preference node the link preselects when that node exists in the workbench
	 * preference tree.
	 */
	private static final String PREFERENCE_NODE_ID = "com.ibm.datatools.compare.internal.ui.preferences.FilterObjectPreferencePage";
	
	private Button includeAllRadio;
	
	private Button includePartRadio;
	
	/**
	 * Built in the same order as selectionList, so index i of each list refers to the same filter
	 * object. The select-all and deselect-all handlers depend on this.
	 */
	private List<Button>filterObjectButtonList;
	
	private List<FilterObject>filterObjectList;
	
	private List<FilterObject>selectionList;
	
	/**
	 * Maps a filter object name to its check button, because ancestors are referred to by name.
	 * With duplicate names, the last button created wins.
	 */
	private Map<String, Button>buttonMap; 
	
	private Group filterObjectGroup;
	
	private Composite filterObjectComposite;
	
	private Button selectAllButton;
	
	private Button deselectAllButton;
	
	private Button preferenceOverrideButton;
	
	/**
	 * Mirrors the override check box and is updated on each of its selections.
	 */
	private boolean preferenceOveride = false;
	
	/**
	 * When set before opening, the include-all radio is preselected. After that it follows the
	 * include-all radio.
	 */
	private boolean includeAll = false;
	
	private String modelType;
	
	private String vendorName;
	
	public void setModelType (String modelType){
		this.modelType = modelType;
	}
	
	public void setVendorName(String vendorName){
		this.vendorName = vendorName;
	}
	
	public boolean getIncludeAll(){
		return includeAll;
	}
	
	public boolean getPreferenceOverride(){
		return preferenceOveride;
	}
	
	/**
	 * Returns the FilterObject copies whose current status tracks the check buttons, not the
	 * buttons themselves.
	 */
	public List<FilterObject> getFilterObjectButtonList(){
		return selectionList;
	}
	
	public void setIncludeAll(boolean includeAll){
		this.includeAll = includeAll;
	}
	
	public ComparisonFilterDialog(Shell parentShell) {
		super(parentShell);
	}
	
	public void setFilterObjectList(List<FilterObject>input){
		filterObjectList = input;
	}
	
	/**
	 * Override this method to set default shell size
	 */
	@Override
	protected void constrainShellSize() {
		super.constrainShellSize();
		// Forces a 500 by 600 shell after the default size constraint has run.
		getShell().setSize(500,  600);
	}
	
	/**
	 * Creates one check button per filter object, in list order. Each button gets a new
	 * FilterObject copy holding the name, status and ancestors; the copy is stored as the button's
	 * data and is updated when the button toggles. buttonMap is reset on every call, even when the
	 * list is null.
	 */
	private void createFilterObjectButtons (Composite parent){
		buttonMap = new HashMap<String, Button>();
		if (filterObjectList == null || parent == null){
			return;
		}
		if (filterObjectButtonList == null){
			filterObjectButtonList = new ArrayList<Button>();
		}
		selectionList = new ArrayList<FilterObject>();
		for (int step = 0; step < filterObjectList.size() ; step ++){
			Button button = new Button( parent, SWT.CHECK);
			final FilterObject temp = new FilterObject();
			final Button button1;
		
			FilterObject filterObject = filterObjectList.get(step);
			button.setText(filterObject.getName());
			button.setSelection(filterObject.getCurrentStatus());
			filterObjectButtonList.add(button);
			
			temp.setCurrentStatus(filterObject.getCurrentStatus());
			temp.setName(filterObject.getName());
			temp.setAncestors(filterObject.getAncestors());
			
			selectionList.add(temp);
			button.setData(temp);
			button1 = button;
			
			buttonMap.put(temp.getName(), button);
			
			button.addSelectionListener(new SelectionListener(){

				public void widgetDefaultSelected(SelectionEvent e) {					
				}

				// Checks every ancestor of the given button and recurses up the chain. Example: if
				// C has ancestor B and B has ancestor A, checking C checks B, then A. When an
				// ancestor named ALL is reached, every button is checked and the walk stops.
				private void selectSuperObject(Button button){
					FilterObject filterObject = (FilterObject)button.getData();
						
					List<FilterObject> ancestors = filterObject.getAncestors();
					if (ancestors == null || ancestors.size() == 0){
						
						return;
					}
					for (int step = 0; step < ancestors.size(); step ++){
						
						FilterObject superObject = ancestors.get(step);
					
						if ("ALL".equals(superObject.getName())){
							for (int i = 0; i < filterObjectButtonList.size(); i ++){
							
								Button filterObjectButton = filterObjectButtonList.get(i);
								filterObjectButton.setSelection(true);
								((FilterObject)filterObjectButton.getData()).setCurrentStatus(true);
								
							}
							return ;
						}else{
							// Ancestors other than ALL are found by name, so each one needs a
							// button in buttonMap.
							Button superButton = buttonMap.get(superObject.getName());
							
							superButton.setSelection(true);
							((FilterObject)superButton.getData()).setCurrentStatus(true);
							selectSuperObject(superButton);
						}
					}
				}
				
				// Runs after a button is cleared. For each button that lists the cleared one as an
				// ancestor, that dependent is cleared only if none of its named ancestors is still
				// checked, and the same check then repeats for it. A checked button with an ALL
				// ancestor is cleared when no button with different text is still checked.
				private void deselectSuperObject(Button button){
					for (int step = 0; step < filterObjectButtonList.size(); step ++){
						Button currentButton = filterObjectButtonList.get(step);
						
						List<FilterObject> ancestors = ((FilterObject)currentButton.getData()).getAncestors();
						if (ancestors == null || ancestors.size() == 0){
							continue;
						}
				
						for (int index = 0; index < ancestors.size(); index ++){
			
							String superObjectName = ancestors.get(index).getName();
							
							if ("ALL".equalsIgnoreCase(superObjectName) && currentButton.getSelection()){
								
								for (int i = 0; i < filterObjectButtonList.size(); i ++){
									
									Button foButton = filterObjectButtonList.get(i);
								
									if (foButton.getSelection() &&
											!foButton.getText().equals(currentButton.getText())){
										break;
									}
									
									if (i == filterObjectButtonList.size() -1){
										currentButton.setSelection(false);

										((FilterObject)currentButton.getData()).setCurrentStatus(false);
										deselectSuperObject(currentButton);
									}
								}
								
							}
							
							// Example: D has ancestors B and E. Clearing B leaves D checked if E
							// is still checked; otherwise D is cleared and D's own dependents are
							// checked the same way.
							if ( ((FilterObject)button.getData()).getName().equals(superObjectName)){
								for (int i = 0; i < ancestors.size(); i ++){
									FilterObject otherSuperObject = ancestors.get(i);
									Button otherSuperButton = buttonMap.get(otherSuperObject.getName());
									if (otherSuperButton != null && otherSuperButton.getSelection()){
										
										break;
									}
									
									if (i == ancestors.size() - 1){

										currentButton.setSelection(false);
									
										((FilterObject)currentButton.getData()).setCurrentStatus(false);
										deselectSuperObject(currentButton);
									}
									
								}
								
								// Only the first ancestor entry of a dependent that matches the
								// cleared button is handled.
								break;
							}
						}
					}
				}
				
				// Records the new state on the copy before the change spreads to ancestors or
				// dependents.
				public void widgetSelected(SelectionEvent e) {
					temp.setCurrentStatus(button1.getSelection());
					if (button1.getSelection()){
						selectSuperObject(button1);
					}else{
						deselectSuperObject(button1);
					}
				}
			});
			
		}
	}
	@Override
	protected Control createDialogArea(Composite parent) {
		getShell().setText(COMPARISON_FILTER_PAGE_TITLE);
		setTitle(COMPARISON_FILTER_PAGE_TITLE);
		setMessage(COMPARISON_FILTER_PAGE_DESCRIPTION);
		Composite composite = new Composite(parent, SWT.NONE);
		GridLayout gridLayout = new GridLayout();
		GridData gridData = new GridData(GridData.VERTICAL_ALIGN_FILL | GridData.HORIZONTAL_ALIGN_FILL | GridData.GRAB_HORIZONTAL
                | GridData.GRAB_VERTICAL);
		
		composite.setLayoutData(gridData);
		composite.setLayout(gridLayout);
		
		//Create radio button
		includeAllRadio = new Button(composite, SWT.RADIO);
		includeAllRadio.setText(INCLUDE_ALL_RADIO_TEXT);
		includePartRadio = new Button( composite, SWT.RADIO);
		includePartRadio.setText(INCLUDE_PART_RADIO_TEXT);
		// Subset mode is the default. The includeAll check at the end of this method switches to
		// include-all when it was preset.
		includePartRadio.setSelection(true);
		
		filterObjectGroup = new Group( composite, SWT.NONE);
		gridLayout  = new GridLayout ();		
		filterObjectGroup.setText(FILTER_GROUP_TEXT);
		gridData = new GridData(GridData.FILL_HORIZONTAL);
		gridData.heightHint = 300;
		gridData.widthHint = 440;
		gridData.horizontalIndent = 15;
		filterObjectGroup.setLayoutData(gridData);
		filterObjectGroup.setLayout(gridLayout);
		
		Composite parentComposite = new Composite( filterObjectGroup, SWT.NONE);
		parentComposite.setLayout(new FillLayout());
		gridData = new GridData(GridData.VERTICAL_ALIGN_FILL | GridData.HORIZONTAL_ALIGN_FILL | GridData.GRAB_HORIZONTAL
                | GridData.GRAB_VERTICAL);
		parentComposite.setLayoutData(gridData);	
		
		// Scrolls the check grid. The minimum size set below, after the buttons exist, makes
		// scroll bars appear when the grid is larger than the visible area.
		ScrolledComposite scrolledComposite = new ScrolledComposite(parentComposite, SWT.H_SCROLL | SWT.V_SCROLL| SWT.BORDER);
		gridLayout = new GridLayout ();
		scrolledComposite.setLayout(gridLayout);
		
		filterObjectComposite = new Composite(scrolledComposite, SWT.NONE);
		gridLayout = new GridLayout();
		gridLayout.numColumns = 2;
		filterObjectComposite.setLayout(gridLayout);
		filterObjectComposite.layout();
		
		// Buttons must exist before setMinSize below measures the grid, or the grid would measure
		// as empty.
		createFilterObjectButtons(filterObjectComposite);
		
		scrolledComposite.setContent(filterObjectComposite);
		scrolledComposite.setExpandVertical(true);
	    scrolledComposite.setExpandHorizontal(true);
	    scrolledComposite.setMinSize(filterObjectComposite.computeSize(SWT.DEFAULT, SWT.DEFAULT));
	    scrolledComposite.layout();
	    
	    Composite buttonBar = new Composite( filterObjectGroup, SWT.NONE);
	    gridData = new GridData(GridData.FILL_HORIZONTAL);
		gridLayout = new GridLayout();
		gridLayout.numColumns = 2;
		gridData.horizontalAlignment = GridData.END;
		buttonBar.setLayout(gridLayout);
		buttonBar.setLayoutData(gridData);
		
	    selectAllButton = new Button(buttonBar, SWT.NONE);
		selectAllButton.setText(SELECT_ALL_BUTTON_TEXT);
		
		deselectAllButton = new Button(buttonBar, SWT.NONE);
		deselectAllButton.setText(DESELECT_ALL_BUTTON_TEXT);
		
		Composite preferenceBar = new Composite(composite, SWT.NONE);

		gridLayout = new GridLayout();
		gridLayout.numColumns = 2;
		preferenceBar.setLayout(gridLayout);
		gridData = new GridData(GridData.FILL_HORIZONTAL);
		preferenceBar.setLayoutData(gridData);
		preferenceOverrideButton =  new Button(preferenceBar, SWT.CHECK);
		preferenceOverrideButton.setText("");
		preferenceOverrideButton.addSelectionListener(new SelectionListener(){

			public void widgetDefaultSelected(SelectionEvent e) {
	
			}

			public void widgetSelected(SelectionEvent e) {
				preferenceOveride = preferenceOverrideButton.getSelection();
			}
			});
		
		Link link = new Link(preferenceBar, 0);
		link.setText(PREFERENCE_LINK);
		gridData = new GridData(GridData.FILL_HORIZONTAL);
		link.setLayoutData(gridData);
		link.addSelectionListener(new SelectionListener(){

			public void widgetDefaultSelected(SelectionEvent e) {
			}

			// Opens the workbench preference dialog. When the filter node is found, the page's
			// static model type and vendor fields are set to this dialog's values first, and that
			// node is preselected; otherwise the dialog opens without a preselected node.
			public void widgetSelected(SelectionEvent e) {
				PreferenceManager manager = WorkbenchPlugin.getDefault().getPreferenceManager();
				if (manager == null) return;
				PreferenceDialog dialog = new PreferenceDialog(Display.getCurrent().getActiveShell(), 
						manager);
				Iterator iterator = manager.getElements(PreferenceManager.PRE_ORDER).iterator();
				
				while (iterator.hasNext()) {
					IPreferenceNode node = (IPreferenceNode) iterator.next();
					if (node.getId().equals(PREFERENCE_NODE_ID)) {
						FilterObjectPreferencePage.currentModelType = modelType;
						FilterObjectPreferencePage.currentVendorName = vendorName;
						dialog.setSelectedNode(PREFERENCE_NODE_ID);
						break;
					}
				}
				dialog.open();
			}
			
		});

		
		// Choosing include-all disables the subset controls. includeAll is read back from
		// includeAllRadio in both radio handlers.
		includeAllRadio.addSelectionListener(new SelectionListener(){

			public void widgetDefaultSelected(SelectionEvent e) {
			}

			public void widgetSelected(SelectionEvent e) {
				if ( ! (e.getSource() instanceof Button)) return;
				Button button = (Button) e.getSource();
				if (button.getSelection()){
					changeUIStatus(false);
				}
				includeAll = includeAllRadio.getSelection();
			}
			
		});
		
		// Choosing include-part enables the subset controls again.
		includePartRadio.addSelectionListener(new SelectionListener(){

			public void widgetDefaultSelected(SelectionEvent e) {
			}

			public void widgetSelected(SelectionEvent e) {
				if ( ! (e.getSource() instanceof Button)) return;
				Button button = (Button) e.getSource();
				if (button.getSelection()){
					changeUIStatus(true);
				}
				includeAll = includeAllRadio.getSelection();
			}
			
		});
		
		// Uses the same index in both lists, relying on their parallel order. Ancestor propagation
		// is not needed here because every type gets checked.
		selectAllButton.addSelectionListener(new SelectionListener(){

			public void widgetDefaultSelected(SelectionEvent e) {
			}

			public void widgetSelected(SelectionEvent e) {
				if (filterObjectButtonList == null) return;
				for (int step = 0; step < filterObjectButtonList.size(); step ++){
					Button button = filterObjectButtonList.get(step);
					button.setSelection(true);
					FilterObject filterObject = selectionList.get(step);
					filterObject.setCurrentStatus(true);
				}
			}
			
		});
		
		// Clears every button and copy directly, without dependent propagation.
		deselectAllButton.addSelectionListener(new SelectionListener(){

			public void widgetDefaultSelected(SelectionEvent e) {	
			}
			public void widgetSelected(SelectionEvent e) {
				if (filterObjectButtonList == null) return;
				for (int step = 0; step < filterObjectButtonList.size(); step ++){
					Button button = filterObjectButtonList.get(step);
					button.setSelection(false);
					FilterObject filterObject = selectionList.get(step);
					filterObject.setCurrentStatus(false);
				}
			}
			
		});
		
		// A preset includeAll is applied only after the listeners are attached. Setting a
		// selection from code fires no SWT selection event, so changeUIStatus is called directly.
		if (includeAll ){
			includeAllRadio.setSelection(true);
			includePartRadio.setSelection(false);
			changeUIStatus(false);
		}
		return composite;
	}
	
	@Override
	protected int getShellStyle() {
		return super.getShellStyle() | SWT.RESIZE;
	}
	
	/**
	 * Enables or disables the whole subset area: the group, the grid, both bulk buttons and each
	 * check button.
	 */
	private void changeUIStatus(boolean isEnabled){
		filterObjectGroup.setEnabled(isEnabled);
		filterObjectComposite.setEnabled(isEnabled);
		selectAllButton.setEnabled(isEnabled);
		deselectAllButton.setEnabled(isEnabled);
		if ( filterObjectButtonList == null) return;
		for (int step = 0; step < filterObjectButtonList.size(); step ++){
			Button button = filterObjectButtonList.get(step);
			button.setEnabled(isEnabled);
		}
	}
}
