/*
 * Builds and drives the composition part of the discovery preference page: a group with two radio
 * buttons beside a stacked area. The stacked area shows either an orderable list of the checked
 * algorithms (compose by sequence) or one percentage field per weight-capable algorithm (compose
 * by weight). createGroupComposition must run first, since it builds both panes, fills them from
 * the algorithm descriptors and picks the visible one. The refresh methods keep both panes in step
 * as the set of checked algorithms changes, and the save methods copy the list order or the
 * percentages into the descriptors, a session config or the plugin preference store. While weight
 * mode is shown, each edit re-checks that the enabled percentages total 100 and marks the page
 * invalid otherwise; switching to sequence mode clears that error.
 */
package com.ibm.datatools.metadata.discovery.ui.preferences;

import com.ibm.datatools.metadata.discovery.DiscoveryPlugin;
import com.ibm.datatools.metadata.discovery.DiscoverySessionConfig;
import com.ibm.datatools.metadata.discovery.algorithms.CompositeMetricConfig;
import com.ibm.datatools.metadata.discovery.ui.DiscoveryUIResources;
import com.ibm.datatools.metadata.discovery.ui.registry.AlgorithmUiDescriptor;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StackLayout;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.Text;

public class CompositionSection {
	
	private final static int HORZ_SPAN_RADIO_PART = 1;
	private final static int HORZ_SPAN_STACKLAYOUT_PART = 1;
	
	// Token for the % sign used in the "composition by weight" section
	private final static String TOKEN_PERCENT = "%"; //$NON-NLS-1$
	// Token for the ":" used in the "composition by weight" section
	private final static String TOKEN_COLON = ":"; //$NON-NLS-1$
	// Token for the starting default value for the "composition by weight" section text fields
	private final static String TOKEN_ZERO_PERCENT = "0";
	
	/**
	 * Stays null until createGroupComposition runs; the validation code skips all page updates
	 * while it is null.
	 */
	private DiscoveryPreferencePage fDiscoveryPrefPage = null;
	// The parent composite
	private Composite fParent = null;	
	
	// The containing composite for the "Compose By " section
	private Composite fCompositeComposeBy = null;
	
	// The StackLayout for the "Compose By " section
	private StackLayout fCompositeComposeByStackLayout = null;
	
	// The "by weight" composite
	private Composite fCompositeByWeight = null;
	
	// the "by sequence" composite
	private Composite fCompositeBySequence = null;	

	
	// group box for combining two composite group boxes:
	private Group fGrpComposition = null;	
	
	// up/down buttons for the composition by sequence section:
	private Button fBtnMoveUp = null;
	private Button fBtnMoveDown = null;		
	
	// radio button for setting composition by sequence:
	protected Button fRdBtnBySequence = null;
	// radio button for setting composition by weight:
	protected Button fRdBtnByWeight = null;	
	/**
	 * Maps algorithm id to its ComposeByWeightItem row. It is filled once by
	 * createCompositeByWeight and holds only algorithms that support composition by weight, so
	 * lookups for other ids return null.
	 */
	private HashMap fComposeByWeightItems = new HashMap();
	
	// listbox for composition by sequence:
	private List fListComposeBySequence = null;

	/**
	 * Direction codes passed to swapListboxItems by the move buttons.
	 */
	private static final int MOVE_UP = 0;
	private static final int MOVE_DOWN = 1;
	
	/**
	 * Only stores the parent; no widget exists yet, so most other methods would fail on null
	 * widgets until createGroupComposition has run.
	 */
	public CompositionSection(Composite parent) {
		fParent = parent;
	}
	
	/**
	 * composeMode is expected to be one of the CompositeMetricConfig compose-mode constants. The
	 * radio buttons must be created before the weight rows, because each row's text listener reads
	 * fRdBtnBySequence as soon as the row sets its initial text.
	 */
	protected void createGroupComposition(DiscoveryPreferencePage discoveryPrefPage,
			                              ArrayList algorithmUiDescriptors,
			                              int composeMode) {
		fDiscoveryPrefPage = discoveryPrefPage;
		// for Composition By Sequence and Composition by Weight:
		// create the container for the controls:
		fGrpComposition  = new Group(fParent, SWT.NONE);
		// Two columns: the radio-button column on the left, the stacked pane on the right.
		fGrpComposition.setLayout(new GridLayout(2, false));	
		fGrpComposition.setLayoutData(new GridData(GridData.FILL_BOTH));	
		
		createBySequenceAndByWeightRadioButtons(composeMode);			
		/*
		 *  
		 * for use in "composition by sequence" and "composition by weight":
		 * 
		 */
		fCompositeComposeBy = new Composite(fGrpComposition, SWT.NONE);
		// The StackLayout shows only its topControl, so both panes live in one cell and switching
		// just changes which one is on top.
		fCompositeComposeByStackLayout = new StackLayout();
		fCompositeComposeBy.setLayout(fCompositeComposeByStackLayout);
		fCompositeComposeBy.setLayoutData(new GridData(GridData.FILL_BOTH));	
		
		/*
		 * 
		 * composition by sequence Composite and its controls:
		 * 
		 */	
		createCompositeBySequence();
		/*
		 * 
		 * composition by weight Composite and its controls:
		 * 
		 */		
		createCompositeByWeight(algorithmUiDescriptors);
		// Set when any checked algorithm cannot be weighted; in that case weight mode cannot be
		// shown even if composeMode asks for it.
		boolean checkedAlgorithmUiDescriptorsDoNotSupportCompositionByWeight = false;
        ArrayList checkedAlgorithmUiDescriptors = new ArrayList();
		// collect the checked algorithms and note whether any of them does not support composeByWeight
		Iterator iter = algorithmUiDescriptors.iterator();
		while (iter.hasNext()) {
			AlgorithmUiDescriptor algorithmUiDescriptor = (AlgorithmUiDescriptor) iter.next();
        	if (algorithmUiDescriptor.getAlgorithmDescriptor().isChecked()) {
        		checkedAlgorithmUiDescriptors.add(algorithmUiDescriptor);
        		if (!algorithmUiDescriptor.getAlgorithmDescriptor().supportsCompositionByWeight()) {
        			checkedAlgorithmUiDescriptorsDoNotSupportCompositionByWeight = true;
        		}
        	}
		}
		// show "by weight" unless "by sequence" is requested or a checked algorithm does not support weights
		if ((composeMode != CompositeMetricConfig.COMPOSE_BY_SEQ) && 
			    !checkedAlgorithmUiDescriptorsDoNotSupportCompositionByWeight) {
			// by weight
			fCompositeComposeByStackLayout.topControl = fCompositeByWeight;
			fGrpComposition.setText(DiscoveryUIResources.LBL_COMPOSITION_BY_WEIGHT);
			// Both panes are filled whichever one is on top, so a later radio switch shows ready
			// content. Passing true loads the stored percentages instead of splitting 100 evenly.
			refreshCompositeByWeight(checkedAlgorithmUiDescriptors, true);
			refreshListComposeBySequence(checkedAlgorithmUiDescriptors);
		}
		else {
			// by sequence
			fCompositeComposeByStackLayout.topControl = fCompositeBySequence;
			fGrpComposition.setText(DiscoveryUIResources.LBL_COMPOSITION_BY_SEQUENCE);
			// On this first call the list is empty, so refreshListComposeBySequence orders the
			// items by their stored positions. If a checked algorithm cannot be weighted,
			// refreshCompositeByWeight also forces the sequence radio on and disables the weight
			// radio.
			refreshListComposeBySequence(checkedAlgorithmUiDescriptors);
			refreshCompositeByWeight(checkedAlgorithmUiDescriptors, true);
		}
		
		
	}

	/**
	 * Only COMPOSE_BY_SEQ selects the sequence button; every other mode value selects the weight
	 * button.
	 */
	private void createBySequenceAndByWeightRadioButtons(int composeMode) {
		boolean isBySequence = false;
		if (composeMode == CompositeMetricConfig.COMPOSE_BY_SEQ) {
			isBySequence = true;
		}		
		/*
		 * 
		 * radio buttons for choice of "by seq" or "by weight":
		 * 
		 */
		// composite containing the radio buttons:
		Composite fRadioGrpComposite = new Composite(fGrpComposition,SWT.NONE);
		fRadioGrpComposite.setLayout(new GridLayout(1,true));
		GridData gridDataComposite = new GridData();
		gridDataComposite.verticalAlignment=SWT.BEGINNING;
		// BEGINNING keeps the radio buttons at the top of their cell when the stacked pane is
		// taller.
		fRadioGrpComposite.setLayoutData(gridDataComposite);
		
		/*
		 * radio button for composition by sequence
		 */	
		// Sequence
		fRdBtnBySequence = new Button(fRadioGrpComposite, SWT.RADIO);
		
		// set the layout data for radio button
		fRdBtnBySequence.setLayoutData(DiscoveryPreferencePage.setSimpleGridData(SWT.DEFAULT,
				  SWT.BEGINNING,
			      SWT.DEFAULT,
                  SWT.FILL,
	              SWT.DEFAULT,
	              SWT.DEFAULT,
	              false));	
		fRdBtnBySequence.setSelection(isBySequence);
		
		// Both radio listeners call the same refresh, which reads fRdBtnByWeight rather than the
		// event, so the result does not depend on which button fired.
		fRdBtnBySequence.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent e) {
				refreshCompositeComposeBy();	
			}
			public void widgetDefaultSelected(SelectionEvent e) {
			}				
		});
		/*
		 * radio button for composition by weight
		 */
		// Weighted:
		fRdBtnByWeight = new Button(fRadioGrpComposite, SWT.RADIO);
		// set the layout data for radio button
		fRdBtnByWeight.setLayoutData(DiscoveryPreferencePage.setSimpleGridData(SWT.DEFAULT,
				  SWT.BEGINNING,
			      SWT.DEFAULT,
                  SWT.FILL,
	              SWT.DEFAULT,
	              SWT.DEFAULT,
	              false));
		fRdBtnByWeight.setSelection(!isBySequence);
		fRdBtnByWeight.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent e) {
				refreshCompositeComposeBy();	
			}
			public void widgetDefaultSelected(SelectionEvent e) {
			}				
		});	
		fRdBtnBySequence.setText(DiscoveryUIResources.LBL_BY_SEQUENCE);
		fRdBtnByWeight.setText(DiscoveryUIResources.LBL_BY_WEIGHT);
	}	
	
	private void createCompositeBySequence() {
		int byRelativeSequenceButtons = 2;
		
		fCompositeBySequence = new Composite(fCompositeComposeBy, SWT.NONE);
		// Two columns: the list, then a column holding the up and down buttons.
		GridLayout layout = new GridLayout(byRelativeSequenceButtons, false);
		fCompositeBySequence.setLayout(layout);
		fCompositeBySequence.setLayoutData(new GridData(GridData.FILL_BOTH));	
		
		// listbox control:
		fListComposeBySequence = new List (fCompositeBySequence, SWT.BORDER | SWT.V_SCROLL);	
		GridData gd = new GridData(GridData.FILL_BOTH);
		gd.widthHint=200;
		fListComposeBySequence.setLayoutData(gd);
		
		// Selecting an item is what enables the move buttons; with no selection they stay
		// disabled.
		fListComposeBySequence.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				updateMoveButtonEnablement();
			}
		});			
		
		// Up and Down buttons:
		Composite buttonComposite = new Composite(fCompositeBySequence, SWT.NONE);
		layout = new GridLayout(1, false);
		layout.marginWidth=0;
		layout.marginHeight=0;
		buttonComposite.setLayout(layout);
		fBtnMoveUp = new Button(buttonComposite, 0);
		fBtnMoveUp.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_CENTER));
		fBtnMoveDown = new Button(buttonComposite, 0);
		fBtnMoveDown.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_CENTER));		
		
		
		fBtnMoveUp.setText(DiscoveryUIResources.BTN_MOVE_UP);
		fBtnMoveUp.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				swapListboxItems(MOVE_UP);
			}
		});
		fBtnMoveDown.setText(DiscoveryUIResources.BTN_MOVE_DOWN);
		fBtnMoveDown.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				swapListboxItems(MOVE_DOWN);
			}			
		});		
		
	}
	
	
	/**
	 * Creates one label and text row for each descriptor that supports weighting, whatever its
	 * checked state. Unchecked rows start disabled and are enabled later by
	 * enableByWeightControls.
	 */
	private void createCompositeByWeight(ArrayList algorithmUiDescriptors) {
		
		int HORZ_SPAN_BY_WEIGHT_LABEL_PART = 1;
		int HORZ_SPAN_BY_WEIGHT_DATA_PART = 1;
		int HORZ_SPAN_BY_WEIGHT_PERCENT_PART = 0;
		
		fCompositeByWeight = new Composite(fCompositeComposeBy, SWT.NONE);
		// The column count is 1 + 1 + 0 = 2, so each item's label and text field fill exactly one
		// row.
		fCompositeByWeight.setLayout(new GridLayout(HORZ_SPAN_BY_WEIGHT_LABEL_PART +
				                                    HORZ_SPAN_BY_WEIGHT_DATA_PART +
				                                    HORZ_SPAN_BY_WEIGHT_PERCENT_PART, false));
		fCompositeByWeight.setLayoutData(new GridData(GridData.FILL_BOTH));		
		
		
		
		Iterator iter = algorithmUiDescriptors.iterator();
		while (iter.hasNext()) {
			AlgorithmUiDescriptor algorithmUiDescriptor = 
				(AlgorithmUiDescriptor) iter.next();
			if (algorithmUiDescriptor.getAlgorithmDescriptor().supportsCompositionByWeight()) {
				ComposeByWeightItem composeByWeightItem = 
					new ComposeByWeightItem(fCompositeByWeight,
							                algorithmUiDescriptor);
				// Keyed by algorithm id so refreshCompositeByWeight can find the row for a given
				// descriptor.
				fComposeByWeightItems.put(algorithmUiDescriptor.getAlgorithmId(),composeByWeightItem);
			}
		}
	}	
	
	/**
	 * Does nothing before the page is known or while sequence mode is selected, because the 100
	 * percent rule applies only to weights. Otherwise it sets the page's valid flag and error
	 * message from isTotalWeightsEqualTo100Percent.
	 */
	protected void disableApplyAndOkButtonsIfTotalWeightsNot100Percent() {
		if (fDiscoveryPrefPage == null || fRdBtnBySequence.getSelection()) {
			return;
		}
		if (isTotalWeightsEqualTo100Percent()) {
			fDiscoveryPrefPage.setValid(true);
			fDiscoveryPrefPage.setErrorMessage(null);
		}
		else {
			fDiscoveryPrefPage.setValid(false);
			fDiscoveryPrefPage.setErrorMessage(DiscoveryUIResources.ERROR_MSG_WEIGHT_PERCENT);
		}
	}	
	
	protected boolean isTotalWeightsEqualTo100Percent() {
		// With no weight rows there is nothing to sum, so the rule counts as met.
		if (fComposeByWeightItems.size() == 0) {
			return true;
		}
		int sumOfAllWeights = 0;
		Collection composeByWeightItems = fComposeByWeightItems.values();
		try {
			Iterator iter = composeByWeightItems.iterator();
			while (iter.hasNext()) {
				ComposeByWeightItem composeByWeightItem = (ComposeByWeightItem) iter.next();
				// Disabled rows, meaning unchecked algorithms, are left out of the total. For
				// example, enabled rows at 40 and 60 plus a disabled row at 0 give 100, which is
				// valid.
				if (composeByWeightItem.isEnabled()) {
					sumOfAllWeights += composeByWeightItem.getAlgorithmPercentage();
				}
			}
			// Only the total is compared; each single value is not range-checked here.
			if (sumOfAllWeights == 100) {
				return true;
			}
			else {
				return false;
			}
		}
		catch (Exception e) {
			// A field whose text is not a whole number makes parsing throw, and that case counts
			// as not 100.
			return false;
		}
	}	
	
	/**
	 * Makes the list match checkedAlgorithmUiDescriptors. Each item's descriptor is stored on the
	 * List widget under its index as a string ("0", "1", …), so every removal, insertion and move
	 * must keep those keys in step with the item positions.
	 */
	protected void refreshListComposeBySequence(ArrayList checkedAlgorithmUiDescriptors) {
		int numberOfItems = fListComposeBySequence.getItemCount();
		
		// An empty list means either first use or after cleanupCompositionBySequenceList; the
		// items are then added in stored-position order instead of descriptor order.
		if (numberOfItems == 0) {
			// then this is initialization time; sort the selected algorithms by the positional order in the
			// list that was stored earlier:
			checkedAlgorithmUiDescriptors = sortByPositionInList(checkedAlgorithmUiDescriptors);
		}		
        ArrayList algorithmUiDescriptorsInList = new ArrayList();
		// Rebuilds the current list contents, in order, from the index-keyed data entries.
		for (int i = 0; i < numberOfItems; i++) {
			String iString = new Integer(i).toString();
			AlgorithmUiDescriptor algorithmUiDescriptorInList = 
				(AlgorithmUiDescriptor) fListComposeBySequence.getData(iString); 
			algorithmUiDescriptorsInList.add(algorithmUiDescriptorInList);
		}	
		// remove any listbox items that are no longer checked:
		if (checkedAlgorithmUiDescriptors.size() < algorithmUiDescriptorsInList.size()) {
			for (int i = 0; i < algorithmUiDescriptorsInList.size(); i++) {
				AlgorithmUiDescriptor algorithmUiDescriptorInList = 
					(AlgorithmUiDescriptor) algorithmUiDescriptorsInList.get(i);
				if (!checkedAlgorithmUiDescriptors.contains(algorithmUiDescriptorInList)) {
					// After removing item i, the data entries from i+1 onward move down one key so
					// index and data still line up. The inner loop leaves i at the last index, so
					// the outer loop ends and one call removes at most one item.
					fListComposeBySequence.remove(i);
					while (i < (algorithmUiDescriptorsInList.size() - 1)) {
						String iString = new Integer(i).toString();
						String iPlusOneString = new Integer(i+1).toString();
						fListComposeBySequence.setData(iString, fListComposeBySequence.getData(iPlusOneString));
						i++;
					}
				}
			}
		}
		// add any checkedAlgorithmUiDescriptors not currently in listbox:
		else if (checkedAlgorithmUiDescriptors.size() > algorithmUiDescriptorsInList.size()) {
			Iterator iter = checkedAlgorithmUiDescriptors.iterator();
			while (iter.hasNext()) {
				AlgorithmUiDescriptor checkedAlgorithmUiDescriptor = (AlgorithmUiDescriptor) iter.next();
				if (!algorithmUiDescriptorsInList.contains(checkedAlgorithmUiDescriptor)) {	
					// New items are appended at the end; numberOfItems is the next free index key
					// and grows with each append.
					String numberOfItemsString = new Integer(numberOfItems).toString();
					fListComposeBySequence.setData(numberOfItemsString, checkedAlgorithmUiDescriptor);
					fListComposeBySequence.add(checkedAlgorithmUiDescriptor.getAlgorithmDescriptor()
							                          .getDisplayName());
					numberOfItems++;
					algorithmUiDescriptorsInList.add(checkedAlgorithmUiDescriptor);
				}
			}
		}
		// if there is only one algorithm listed, it must be deselected
		if (fListComposeBySequence.getItemCount() == 1) {
			fListComposeBySequence.deselect(0);
		}
		// set the enable state for the fListComposeBySequence and up/down buttons:
		fListComposeBySequence.setEnabled(checkedAlgorithmUiDescriptors.size() > 1);
		updateMoveButtonEnablement();
	}	
	
	
	/**
	 * Moves the selected item one place up or down by removing it and re-inserting it, and swaps
	 * the two index-keyed data entries to match. Example: items A,B,C with C (index 2) selected
	 * and MOVE_UP: C is removed, key "2" takes B, key "1" takes C, C is inserted at 1, giving
	 * A,C,B with index 1 selected.
	 */
	protected void swapListboxItems(int nDirection) {
		int nItemsCount = fListComposeBySequence.getItemCount();
		// Expects a selection; the move buttons are enabled only when one exists.
		int nIdxSelected = fListComposeBySequence.getSelectionIndex();		
		String sSelectedItem = fListComposeBySequence.getItem(nIdxSelected);
		
		String nIdxSelectedString = new Integer(nIdxSelected).toString();
		
		Object selectedObject = fListComposeBySequence.getData(nIdxSelectedString);
		
		switch (nDirection) {
			case MOVE_UP:
				// The first item cannot move up and the last cannot move down, so those cases
				// return without changes.
				if (nIdxSelected == 0) return;
				fListComposeBySequence.remove(nIdxSelected);
				String nIdxSelectedMinusOneString = new Integer(nIdxSelected-1).toString();
				fListComposeBySequence.setData(nIdxSelectedString,fListComposeBySequence.getData(nIdxSelectedMinusOneString));
				fListComposeBySequence.setData(nIdxSelectedMinusOneString,selectedObject);
				fListComposeBySequence.add(sSelectedItem, nIdxSelected - 1);
				fListComposeBySequence.select (nIdxSelected - 1);
				break;
			case MOVE_DOWN:
				if (nIdxSelected == nItemsCount - 1) return;
				fListComposeBySequence.remove(nIdxSelected);
				String nIdxSelectedPlusOneString = new Integer(nIdxSelected+1).toString();
				fListComposeBySequence.setData(nIdxSelectedString,fListComposeBySequence.getData(nIdxSelectedPlusOneString));
				fListComposeBySequence.setData(nIdxSelectedPlusOneString,selectedObject);
				fListComposeBySequence.add(sSelectedItem, nIdxSelected + 1);
				fListComposeBySequence.select (nIdxSelected + 1);
				break;							
		}
	}	
	
	/**
	 * Both buttons share one rule: at least two items and a selection. Reaching the top or bottom
	 * is not checked here; swapListboxItems ignores those moves.
	 */
	protected void updateMoveButtonEnablement() {
		fBtnMoveUp.setEnabled(fListComposeBySequence.getItemCount() > 1 &&
				              fListComposeBySequence.getSelectionCount()> 0);
		fBtnMoveDown.setEnabled(fListComposeBySequence.getItemCount() > 1 &&
	                            fListComposeBySequence.getSelectionCount()> 0);		
	}	
	
	/**
	 * A row is enabled only if its descriptor is in the given list. Disabled rows are reset to
	 * "0", so they hold no stale weight; they are also left out of the total check either way.
	 */
	private void enableByWeightControls(ArrayList checkedAlgorithmUiDescriptors) {
		// iterate through all of the composeByWeightItems; disable those that 
		// do not appear in the checkedAlgorithmUiDescriptors list
		Collection compositeByWeightItems = fComposeByWeightItems.values();
		Iterator iter = compositeByWeightItems.iterator();
		while (iter.hasNext()) {
			ComposeByWeightItem composeByWeightItem = (ComposeByWeightItem) iter.next();
			boolean enable = checkedAlgorithmUiDescriptors.contains(composeByWeightItem.getAlgorithmUiDescriptor());
			composeByWeightItem.setEnabled(enable);
			if (!enable) {
				composeByWeightItem.getTextComposeByWeightPercent().setText("0");
			}
		}
		
	}
	
	// refresh the %weight value for each selected algorithm
	protected void refreshCompositeByWeight(ArrayList checkedAlgorithmUiDescriptors, boolean isInitializationRun) {
		// Updates the weight pane for the current checked algorithms. Collecting stops at the
		// first checked algorithm that cannot be weighted; in that case sequence mode is forced
		// and the weight radio is disabled. Otherwise the weights are loaded from the descriptors
		// (initialization) or reset to an even split.
		ArrayList checkedAlgorithmUiDescriptorsThatSupportCompositionByWeight = new ArrayList();
		boolean algorithmsThatDoNotSupportComposeByWeightSelected = false;
		// collect the algorithmUiDescriptors that support CompositionByWeight; stop at the first one that does not
		Iterator iter = checkedAlgorithmUiDescriptors.iterator();
		while (iter.hasNext()) {
			AlgorithmUiDescriptor algorithmUiDescriptor = (AlgorithmUiDescriptor) iter.next();
			if (!algorithmUiDescriptor.getAlgorithmDescriptor().supportsCompositionByWeight()) {
				algorithmsThatDoNotSupportComposeByWeightSelected = true;
				break;
			}
			else {
				checkedAlgorithmUiDescriptorsThatSupportCompositionByWeight.add(algorithmUiDescriptor);
			}
		}	
		if (algorithmsThatDoNotSupportComposeByWeightSelected) {
			fRdBtnBySequence.setSelection(true);
			fRdBtnByWeight.setSelection(false);
			fRdBtnByWeight.setEnabled(false);
			// Switches the stacked pane to the sequence list to match the forced radio selection.
			refreshCompositeComposeBy();
		}
		else if (fCompositeByWeight != null) {
			fRdBtnByWeight.setEnabled(true);
			if (checkedAlgorithmUiDescriptorsThatSupportCompositionByWeight != null) {
				int nSelectedAlgorithms = checkedAlgorithmUiDescriptorsThatSupportCompositionByWeight.size();
				
				// With no weighted algorithm checked, every row is disabled and set to 0, and
				// validation is skipped.
				if (nSelectedAlgorithms == 0) {
					enableByWeightControls(checkedAlgorithmUiDescriptorsThatSupportCompositionByWeight);					
					return;
				}			
				
				// Loads each algorithm's stored percentage into its row. Every setText fires the
				// row's modify listener, so validation runs after each field is set.
				if (isInitializationRun) {
					iter = checkedAlgorithmUiDescriptorsThatSupportCompositionByWeight.iterator();
					while (iter.hasNext()) {
						AlgorithmUiDescriptor algorithmUiDescriptor =
							(AlgorithmUiDescriptor) iter.next();
						int composeByWeightPercentage = 
							algorithmUiDescriptor.getAlgorithmDescriptor().getComposeByWeightPercentage();
						ComposeByWeightItem composeByWeightItem = 
							(ComposeByWeightItem) fComposeByWeightItems.get(algorithmUiDescriptor.getAlgorithmId());
						composeByWeightItem.getTextComposeByWeightPercent().setText(String.valueOf(composeByWeightPercentage));	
						enableByWeightControls(checkedAlgorithmUiDescriptorsThatSupportCompositionByWeight);					
					}					
				}
				else {
					// Splits 100 evenly, and the last algorithm gets the remainder so the total is
					// exactly 100. Example: 3 algorithms give 100 / 3 = 33 each, and the last gets
					// 33 + 1 = 34, so the fields show 33, 33, 34.
					int nItemData = 100 / nSelectedAlgorithms;
					int nRemainder = 100 % nSelectedAlgorithms;
	
					for (int i = 0; i < nSelectedAlgorithms; i++) {
						int nComputedValue = nItemData;
						if (i == nSelectedAlgorithms - 1) {
							nComputedValue+= nRemainder;
						}
						AlgorithmUiDescriptor algorithmUiDescriptor =
							(AlgorithmUiDescriptor) checkedAlgorithmUiDescriptorsThatSupportCompositionByWeight.get(i);
						ComposeByWeightItem composeByWeightItem = 
							(ComposeByWeightItem) fComposeByWeightItems.get(algorithmUiDescriptor.getAlgorithmId());
						composeByWeightItem.getTextComposeByWeightPercent().setText(String.valueOf(nComputedValue));	
						enableByWeightControls(checkedAlgorithmUiDescriptorsThatSupportCompositionByWeight);					
					}
				}
				// Final check once all fields hold their values, so the page state reflects the
				// complete set.
				disableApplyAndOkButtonsIfTotalWeightsNot100Percent();
			}
		}			
	}	

	/**
	 * One label and text-field row in the weight pane for one weight-capable algorithm. Its
	 * enabled flag decides whether the percentage counts toward the total and whether it is saved.
	 */
	protected class ComposeByWeightItem {
		
		private Label fLblAlgorithmName;
		private Text fTxtComposeByWeightPercent;
		private AlgorithmUiDescriptor fAlgorithmUiDescriptor;
		/**
		 * Mirrors the widgets' enabled state, so totals and saves can ask the row instead of the
		 * widgets.
		 */
		private boolean fEnabled = false;
		
		public ComposeByWeightItem(Composite parent, 
                                              AlgorithmUiDescriptor algorithmUiDescriptor) {
			fAlgorithmUiDescriptor = algorithmUiDescriptor;
			fLblAlgorithmName = createBySequenceLabelCtrl(parent);
			fTxtComposeByWeightPercent = createBySequenceTextCtrl(parent);
			// The listener is added before the initial setText below, so validation already runs
			// while the row is being created.
			fTxtComposeByWeightPercent.addModifyListener(new ModifyListener() {
				public void modifyText(ModifyEvent e) {
					disableApplyAndOkButtonsIfTotalWeightsNot100Percent();
				}				
			});
			
			// The label reads as the mnemonic display name followed by " (%):"; the tooltip shows
			// the plain display name.
			fLblAlgorithmName.setText(algorithmUiDescriptor.getAlgorithmDescriptor().getDisplayNameWithMnemonic()
					                   + " (" + TOKEN_PERCENT + ")" + TOKEN_COLON);
			fLblAlgorithmName.setToolTipText(algorithmUiDescriptor.getAlgorithmDescriptor().getDisplayName());
			fTxtComposeByWeightPercent.setText(String.valueOf(algorithmUiDescriptor.getAlgorithmDescriptor().getComposeByWeightPercentage()));
			// Rows start enabled only for algorithms that are already checked.
			setEnabled(fAlgorithmUiDescriptor.getAlgorithmDescriptor().isChecked());
		}	
		
		private Label createBySequenceLabelCtrl(Composite parent) {
			Label label = new Label (parent, SWT.NONE);
			label.setLayoutData(new GridData());
			return label;
		}		
		
		private Text createBySequenceTextCtrl(Composite parent) {
			Text text = new Text(parent,SWT.BORDER
						| SWT.RIGHT);
			GridData gd = new GridData();
			gd.widthHint=50;
			text.setLayoutData(gd);
			return text;
		}
		/**
		 * Blank or whitespace-only text counts as 0. Any other text is parsed as is, so
		 * non-numeric text throws NumberFormatException to the caller.
		 */
		public int getAlgorithmPercentage() {
			if (fTxtComposeByWeightPercent.getText().trim().length() > 0) {
				return Integer.valueOf(fTxtComposeByWeightPercent.getText()).intValue();
			}
			else {
				return 0;
			}
		}
		
	    /**
	     * Enables or disables both widgets together and records the state that isEnabled reports.
	     */
	    public void setEnabled(boolean enabled) {
			fTxtComposeByWeightPercent.setEnabled (enabled);
			fLblAlgorithmName.setEnabled(enabled);
		
			fEnabled = enabled;
		}
	    
	    public AlgorithmUiDescriptor getAlgorithmUiDescriptor() {
	    	return fAlgorithmUiDescriptor;
	    }
	    
	    public boolean isEnabled() {
	    	return fEnabled;
	    }
	    
	    public Text getTextComposeByWeightPercent() {
	    		return fTxtComposeByWeightPercent;
	    }
	}	
	
	/**
	 * Keeps the two radio buttons mutually exclusive. Setting a selection from code does not fire
	 * SWT selection events, so the stacked pane is not switched here; refreshCompositeComposeBy
	 * does that.
	 */
	public void setComposeBySequenceRdBtnSelection(boolean selected) {
		fRdBtnBySequence.setSelection(selected);
		fRdBtnByWeight.setSelection(!selected);
	}
	
	/**
	 * In sequence mode, each descriptor gets its list index as its position (top item 0). In
	 * weight mode, each enabled row's percentage is written to its descriptor, and disabled rows
	 * leave their descriptors untouched. The chosen mode is then set on the session's composite
	 * metric config.
	 */
	public void saveCompositionSettingsForDiscoverySession(DiscoverySessionConfig discoverySessionConfig) {
		int composeMode = CompositeMetricConfig.COMPOSE_MODE_NA;
		
		if (isBySequenceFromGui()) {
			composeMode = CompositeMetricConfig.COMPOSE_BY_SEQ;
			for (int i = 0; i < fListComposeBySequence.getItemCount(); i++) {
				String iString = new Integer(i).toString();
				AlgorithmUiDescriptor algorithmUiDescriptor =
					(AlgorithmUiDescriptor) fListComposeBySequence.getData(iString);	
				algorithmUiDescriptor.getAlgorithmDescriptor().setComposeBySequencePosInList(i);
			}
		}
		else {
			composeMode = CompositeMetricConfig.COMPOSE_BY_WEIGHT;
			Collection composeByWeightItems = getComposeByWeightItems();
			Iterator iter = composeByWeightItems.iterator();
			while (iter.hasNext()) {
				ComposeByWeightItem composeByWeightItem = (ComposeByWeightItem) iter.next();
				if (composeByWeightItem.isEnabled()) {
					int algorithmPercentage = composeByWeightItem.getAlgorithmPercentage();					
					// store the value in the algorithm descriptor:
					composeByWeightItem.getAlgorithmUiDescriptor().getAlgorithmDescriptor()
					.setComposeByWeightPercentage(algorithmPercentage);
				}
			}
		}		
		// store the composition mode
		discoverySessionConfig.getSchemaMatchingConfig().getCompositeMetricConfig().setCompositionMode(composeMode);
	}	
	
	
	/**
	 * Writes the same values as saveCompositionSettingsForDiscoverySession, but to the plugin
	 * preference store, under keys supplied by each algorithm's preference initializer. Entries
	 * for disabled weight rows are not written.
	 */
	protected void saveCompositionSettingsToPreferenceStore() {
		
		
		IPreferenceStore prefStore = DiscoveryPlugin.getDefault().getPreferenceStore();

		if (isBySequenceFromGui()) {
			for (int i = 0; i < fListComposeBySequence.getItemCount(); i++) {
				String iString = new Integer(i).toString();
				AlgorithmUiDescriptor algorithmUiDescriptor =
					(AlgorithmUiDescriptor) fListComposeBySequence.getData(iString);	
				String compositionBySequencePosInListString =
					algorithmUiDescriptor.getAlgorithmDescriptor().getAlgorithmPreferenceInitializer()
				    .getComposeBySequencePositionInListString();
				prefStore.setValue(compositionBySequencePosInListString,i);
			}
		}
		else {	
			Collection composeByWeightItems = getComposeByWeightItems();
			Iterator iter = composeByWeightItems.iterator();
			while (iter.hasNext()) {
				ComposeByWeightItem composeByWeightItem = (ComposeByWeightItem) iter.next();
				if (composeByWeightItem.isEnabled()) {
					int algorithmPercentage = composeByWeightItem.getAlgorithmPercentage();					
					// store the value in the preference store:
					String compositionByWeightPercentage =
						composeByWeightItem.getAlgorithmUiDescriptor().getAlgorithmDescriptor()
						.getAlgorithmPreferenceInitializer().getComposeByWeightPercentageString();
					prefStore.setValue(compositionByWeightPercentage,algorithmPercentage);
				}
			}
		}
		// The mode is stored as a boolean flag: true for sequence and false for weight.
		prefStore.setValue("discovery.CompositionBySequence",isBySequenceFromGui());
	}	
	
	protected boolean isBySequenceFromGui() {
		if (getComposeModeFromGui() == CompositeMetricConfig.COMPOSE_BY_SEQ) {
			return true;
		}
		return false;
	}
	
	/**
	 * Reads only the sequence radio, so any state other than sequence selected is reported as
	 * weight; COMPOSE_MODE_NA is never returned.
	 */
	private int getComposeModeFromGui() {
		int composeMode = CompositeMetricConfig.COMPOSE_MODE_NA;
		if (fRdBtnBySequence.getSelection()) {
			composeMode = CompositeMetricConfig.COMPOSE_BY_SEQ;
		}
		else {
			composeMode = CompositeMetricConfig.COMPOSE_BY_WEIGHT;
		}
		return composeMode;
	}
	
	/**
	 * Emptying the list makes the next refreshListComposeBySequence treat its call as
	 * initialization and re-sort by stored positions. The index-keyed data entries are not cleared
	 * here, but re-adding items overwrites them from key "0" upward.
	 */
	protected void cleanupCompositionBySequenceList() {
		// remove all elements from the listbox
		if (fListComposeBySequence.getItemCount() > 0) {
			fListComposeBySequence.removeAll();
		}
	}
	
	/**
	 * Switches the stacked pane to match the weight radio. layout() is needed so the new top
	 * control is sized and shown. Weight mode re-runs the 100 percent check; sequence mode has no
	 * such rule, so it marks the page valid and clears the error.
	 */
	protected void refreshCompositeComposeBy() {
		if (fRdBtnByWeight.getSelection()) {
			fCompositeComposeByStackLayout.topControl = fCompositeByWeight;
			fCompositeComposeBy.layout();
			fGrpComposition.setText(DiscoveryUIResources.LBL_COMPOSITION_BY_WEIGHT);
			disableApplyAndOkButtonsIfTotalWeightsNot100Percent();
			
		}
		else {
			fCompositeComposeByStackLayout.topControl = fCompositeBySequence;
			fCompositeComposeBy.layout();
			fGrpComposition.setText(DiscoveryUIResources.LBL_COMPOSITION_BY_SEQUENCE);
			if (fDiscoveryPrefPage != null) {
				fDiscoveryPrefPage.setValid(true);
				fDiscoveryPrefPage.setErrorMessage(null);
			}
		}		
	}		
	
	/**
	 * Returns the map's live values view, so it always reflects the current rows.
	 */
	protected Collection getComposeByWeightItems() {
		return fComposeByWeightItems.values();
	}	
	
	/**
	 * Insertion sort by each descriptor's stored sequence position, returning a new list and
	 * leaving the input unchanged. Each item goes before the first sorted item whose position is
	 * not lower. Example: positions 2, 0, 1 produce [2], then [0,2], then [0,1,2]. Items with
	 * equal positions end up in reverse input order.
	 */
	private ArrayList sortByPositionInList(ArrayList algorithmUiDescriptors) {
		ArrayList sortedAlgorithmUiDescriptors = new ArrayList();
		
		Iterator iter = algorithmUiDescriptors.iterator();
		while (iter.hasNext()) {
			AlgorithmUiDescriptor algorithmUiDescriptor = (AlgorithmUiDescriptor) iter.next();
			int i;
			for (i = 0; i < sortedAlgorithmUiDescriptors.size(); i++) {
				AlgorithmUiDescriptor sortedAlgorithmUiDescriptor = (AlgorithmUiDescriptor) sortedAlgorithmUiDescriptors.get(i);
               if (sortedAlgorithmUiDescriptor.getAlgorithmDescriptor().getComposeBySequencePosInList() >= 
            	   algorithmUiDescriptor.getAlgorithmDescriptor().getComposeBySequencePosInList())
               {
                   break; // insert before the first sorted item whose position is not lower
               }
			}
			sortedAlgorithmUiDescriptors.add(i, algorithmUiDescriptor);
		}
		return sortedAlgorithmUiDescriptors;		
	}
		
}
