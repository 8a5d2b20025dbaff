/*
 * Builds an SWT row of controls for choosing a performance data type (workbench profiler or OPM),
 * picking a data set, and optionally comparing it with a second saved set. The bar writes every
 * choice into the ProfileDataSelector as side A, side B, compare flag, second-column type and sort
 * flag. The active DataManager fills savedDataList, whose indexes line up with the entries of
 * combo A. populateComboBoxes reloads both combos, and enableDisableButtons recomputes control
 * state after each change. widgetSelected receives events from every owned control and dispatches
 * on the event source.
 */
package com.ibm.datatools.javatool.plus.ui.widgets;

import com.ibm.datatools.appmgmt.metadata.datatransfer.DataInfo;
import com.ibm.datatools.appmgmt.metadata.datatransfer.DataInfo.PerformanceDataType;
import com.ibm.datatools.appmgmt.metadata.datatransfer.DataManager;
import com.ibm.datatools.appmgmt.metadata.datatransfer.OPMDataManager;
import com.ibm.datatools.javatool.plus.ui.PlusResourceLoader;
import com.ibm.datatools.javatool.plus.ui.PlusUIPlugin;
import com.ibm.datatools.javatool.plus.ui.profile.DisplayOPMPerformanceDatasetPropertiesDialog;
import com.ibm.datatools.javatool.plus.ui.profile.DisplayPerformanceDatasetPropertiesDialog;
import com.ibm.datatools.javatool.plus.ui.profile.ImportOPMPerformanceDataSetDialog;
import com.ibm.datatools.javatool.plus.ui.profile.ImportPerformanceDataHandler;
import com.ibm.datatools.javatool.plus.ui.profile.ProfileDataSelector;
import com.ibm.datatools.javatool.plus.ui.profile.ProfileDataSelector.ProfileSecondColumnType;

import java.text.DateFormat;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.accessibility.ACC;
import org.eclipse.swt.accessibility.AccessibleAdapter;
import org.eclipse.swt.accessibility.AccessibleEvent;
import org.eclipse.swt.custom.BusyIndicator;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;

public class PerformanceDataSetActionBar extends Composite implements SelectionListener {
	private Combo perfDataTypeCombo;
	private Combo comboB;
	private Combo comboA;
	private Button detailsBtn;
	Composite parent;
	Button compareButton;
	/**
	 * The bar creates these items but only sets their icons and tooltips; their actions come from
	 * listeners attached through the add...SelectionListener methods.
	 */
	ToolItem importItem, exportItem, saveItem , deleteItem;
	DataManager manager;
	/**
	 * Index i of this list is entry i of combo A; combo B leaves out the entry marked as current
	 * data.
	 */
	List<DataInfo> savedDataList;
	Label showLabel;
	private Combo show;
	private Button sortBy;
	/**
	 * Set through showTableView; the sort checkbox appears only when this is true and compare is
	 * checked.
	 */
	private boolean showSortBy = false;
	/**
	 * Cached value of the type combo, refreshed in createControl and on type changes;
	 * enableDisableButtons reads this value, not the live combo.
	 */
	private DataInfo.PerformanceDataType currentePerformanceDataType;
	DateFormat dateFormatter = DateFormat.getDateTimeInstance();
	private ProfileDataSelector profileDataSelector;
	/**
	 * The order must match the entries added to the show combo, because a selection index is used
	 * directly as an index into this array.
	 */
	private ProfileSecondColumnType[] showTypes = new ProfileSecondColumnType[] { 
			ProfileDataSelector.ProfileSecondColumnType.Value,
			ProfileDataSelector.ProfileSecondColumnType.Difference,
			ProfileDataSelector.ProfileSecondColumnType.Percentage 
	};
	
	/**
	 * Appended as the last entry of combo A for OPM data and recognised by its text when selected,
	 * so it must not equal a formatted data set label.
	 */
	protected static String IMPORT_OPM_DATA = PlusResourceLoader.PerformanceDataSetActionBar_ImportData;
	
	/**
	 * The selector is stored before createControl runs because createControl ends in
	 * populateComboBoxes, which writes to it.
	 */
	public PerformanceDataSetActionBar(Composite parent, int style, ProfileDataSelector profileDataSelector) {
		super(parent, style);
		this.parent = parent;
		this.profileDataSelector = profileDataSelector;
		createControl(parent);
	}
	
	public void addImportButtonSelectionListener(SelectionListener listener) {
		importItem.addSelectionListener(listener);
	}
	
	
	public void addExportButtonSelectionListener(SelectionListener listener) {
		exportItem.addSelectionListener(listener);
	}
	
	public void addSaveButtonSelectionListener(SelectionListener listener) {
		saveItem.addSelectionListener(listener);
	}
	
	public void addDeleteButtonSelectionListener(SelectionListener listener) {
		deleteItem.addSelectionListener(listener);
	}
	
	public void addComparePerformanceDataListener(SelectionListener listener) {
		compareButton.addSelectionListener(listener);
	}

	/**
	 * The side A data set is remembered as an object, not an index, because the list is reloaded.
	 * Only that object is reselected afterwards, found with indexOf, which matches by equals. On
	 * the first call from createControl, savedDataList is still null, but selectionIndexA is -1,
	 * so the size check is never reached.
	 */
	public void populateComboBoxes() {		
		int selectionIndexA = comboA.getSelectionIndex();
		int selectionIndexB = comboB.getSelectionIndex();
		
		DataInfo currentDataInfo = null;
		if (selectionIndexA >= 0 && selectionIndexA < savedDataList.size()) {
			currentDataInfo = savedDataList.get(comboA.getSelectionIndex());
		}
		
		// get all data
		if(getPerfDataTypeSelection() == PerformanceDataType._profiler){
			savedDataList = manager.listData(true);
		} else {
			savedDataList = manager.listData(false);
		}
		
		comboA.removeAll();
		comboB.removeAll();
		
		for (DataInfo savedDataInfo : savedDataList) {
			comboA.add(DisplayFormatter.format(savedDataInfo, " | ", dateFormatter)); //$NON-NLS-1$
		}
		
		// Add the import option to the list of choices in combo box A for OPM.
		if(getPerfDataTypeSelection() == PerformanceDataType._OPM) {
			// Added after all data sets, so its index equals savedDataList.size() and never maps
			// to a list element.
			comboA.add(IMPORT_OPM_DATA);			
		}
		
		// the current data is not offered for comparison
		for (DataInfo savedDataInfo : savedDataList) {
			if (savedDataInfo.isCurrentData() == false) {
				comboB.add(DisplayFormatter.format(savedDataInfo, " | ", dateFormatter)); //$NON-NLS-1$
			}
		}
		
		if (currentDataInfo != null) {
			int newIndex = savedDataList.indexOf(currentDataInfo);
			if (newIndex >= 0) {
				comboA.select(newIndex);
			}
		}
		
		// No earlier selection survived. Profiler data with at least one set falls back to entry
		// 0; OPM data or an empty list clears side A.
		if (comboA.getSelectionIndex() == -1) {
			// autofill the first entry only for profiler data
			if (getPerfDataTypeSelection() == PerformanceDataType._profiler && savedDataList.size() > 0){
				comboA.select(0);
				profileDataSelector.setSideA(savedDataList.get(0));
			} else {
				profileDataSelector.setSideA(null);				
			}
		}
		
		// Only when a set was selected before and is found again is side A re-sent.
		if (selectionIndexA != -1 && comboA.getSelectionIndex() != -1) {
			profileDataSelector.setSideA(savedDataList.get(comboA.getSelectionIndex()));
		}

		// combo B skips the current data entry for profiler data, so its indexes are shifted by one
		int indexDisplacement = 0;
		if(getPerfDataTypeSelection() == PerformanceDataType._profiler){
			indexDisplacement = 1;
		}
		if (!(selectionIndexB == -1 && savedDataList.size()>0) && selectionIndexB != -1 && comboB.getSelectionIndex() != -1) {			
			profileDataSelector.setSideB(savedDataList.get(comboB.getSelectionIndex()+indexDisplacement));
		}

		// Button state is recomputed before the broadcast, so listeners are notified only after
		// both sides have been set.
		enableDisableButtons();
		profileDataSelector.broadcastEvent();
	
	}
	
	/**
	 * Linear search by name that keeps the first match. When nothing matches, i ends equal to the
	 * list size and the selection is left alone, though the buttons are still refreshed.
	 * perfDataSetName must not be null, since equals is called on it.
	 */
	public void selectDataSet (String perfDataSetName) {
		int i = 0;
		for (i=0;i<savedDataList.size();i++){
			if (perfDataSetName.equals(savedDataList.get(i).getName())) break;
		}
		if (i<savedDataList.size()){
			comboA.select(i);
			profileDataSelector.setSideA(savedDataList.get(comboA.getSelectionIndex()));
			profileDataSelector.selectedProfileUpdated();
		}
		enableDisableButtons();
	}
	
	/**
	 * With nine columns, the type combo's span of 8 fills the first row together with its label.
	 * The next nine widgets fill the second row: label, combo A, details button, toolbar, compare,
	 * combo B, show label, show combo and sort checkbox.
	 */
	private void createControl (Composite parent) {
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 9;	
		setLayout(gridLayout);
		GridData gd3 = new GridData((GridData.FILL_HORIZONTAL));
		// With exclude set, a parent GridLayout neither sizes nor positions this bar.
		gd3.exclude = true;
		setLayoutData(gd3);
		
		Label perfTypeLbl = new Label(this, SWT.NONE);
		perfTypeLbl.setText(PlusResourceLoader.PerformanceDataSetActionBar_PerformanceDataType); 
			
		// combo box for selecting the performance data type
		perfDataTypeCombo = new Combo(this, SWT.READ_ONLY|SWT.DROP_DOWN|SWT.BORDER);	
		GridData gd = new GridData();
		gd.horizontalSpan = 8;
		perfDataTypeCombo.setLayoutData(gd);
		perfDataTypeCombo.addSelectionListener(this);
		String perfDataTypeDisplayValue = "";
		// Combo indexes follow the enum order, and getPerfDataTypeSelection maps index 0 to
		// _profiler and index 1 to _OPM, so the two orders must agree. Any other enum value would
		// repeat the previous label.
		for (PerformanceDataType perfDataType : PerformanceDataType.values()) {
				if(perfDataType == PerformanceDataType._profiler)
					perfDataTypeDisplayValue = PlusResourceLoader.PerformanceDataSetActionBar_WorkbenchSQLPerformance;
				if(perfDataType == PerformanceDataType._OPM)
					perfDataTypeDisplayValue = PlusResourceLoader.PerformanceDataSetActionBar_IBMExtendedInsight;
				perfDataTypeCombo.add(perfDataTypeDisplayValue);
		}
		perfDataTypeCombo.select(0);
		// Index 0 is selected, which getPerfDataTypeSelection reads as profiler data, matching the
		// DataManager chosen below.
		this.currentePerformanceDataType = getPerfDataTypeSelection();
		
		// initially set the data manager, since defaulting to profiler data
		manager = DataManager.getInstance();
		
		Label l = new Label(this, SWT.NONE);
		l.setText(PlusResourceLoader.Profiler_PerformanceDataSet);
		 
		comboA = new Combo(this, SWT.READ_ONLY|SWT.DROP_DOWN|SWT.BORDER);		
		gd = new GridData(GridData.FILL_HORIZONTAL);
		comboA.setLayoutData(gd);
		comboA.addSelectionListener(this);
		
		Composite btnComposite = new Composite(this, SWT.NONE);
	    btnComposite.setLayout(new GridLayout());
		
		detailsBtn = new Button(btnComposite, SWT.PUSH);
		detailsBtn.setText(PlusResourceLoader.PerformanceDataSetActionBar_Details);
		detailsBtn.setToolTipText(PlusResourceLoader.PerformanceDataSetActionBar_DetailsToolTip);
		// Inside the anonymous adapter, this refers to the adapter, so the bar is captured here
		// for the dialogs.
		final PerformanceDataSetActionBar actionBar = this; // for details button
		detailsBtn.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e){
				if(getPerfDataTypeSelection() == PerformanceDataType._OPM) {
					DisplayOPMPerformanceDatasetPropertiesDialog dialog = new DisplayOPMPerformanceDatasetPropertiesDialog(Display.getCurrent().getActiveShell(), actionBar);
					dialog.open();
				} else{
						DisplayPerformanceDatasetPropertiesDialog dialog = new DisplayPerformanceDatasetPropertiesDialog(Display.getCurrent().getActiveShell(), actionBar);
						dialog.open();
				}
			}
			
		});
		
		ToolBar toolBar = new ToolBar(this, SWT.FLAT | SWT.LEFT | SWT.WRAP);
		// The tool items show only images, so screen readers are given each item's tooltip text as
		// its accessible name.
		toolBar.getAccessible().addAccessibleListener(new AccessibleAdapter() {
			public void getName(AccessibleEvent e) {
				if (e.childID != ACC.CHILDID_SELF) {

					ToolItem item = toolBar.getItem(e.childID);
					if (item == null)
						return; // might no longer exist in which case do not
								// assign anything.

					String toolTip = item.getToolTipText();
					if (toolTip != null) {
						e.result = toolTip;
					}
					return;
				}
			}
		});

		
		importItem = new ToolItem(toolBar, SWT.PUSH);
		importItem.setImage(PlusUIPlugin.getDefault().getImage("icons/importDataSet.gif"));
		importItem.setToolTipText(PlusResourceLoader.Profile_ImportDataSet_HoverText);
		
		exportItem = new ToolItem(toolBar, SWT.PUSH);
		exportItem.setImage(PlusUIPlugin.getDefault().getImage("icons/exportDataSet.gif"));  
		exportItem.setToolTipText(PlusResourceLoader.Profile_ExportDataSet_HoverText);
		
		saveItem = new ToolItem(toolBar, SWT.PUSH);
		saveItem.setImage(PlusUIPlugin.getDefault().getImage("icons/saveDataSet.gif")); 
		saveItem.setToolTipText(PlusResourceLoader.Profile_SaveDataSet_HoverText);
		
		deleteItem = new ToolItem(toolBar, SWT.PUSH);
		deleteItem.setImage(PlusUIPlugin.getDefault().getImage("icons/deleteDataSet.gif")); 
		deleteItem.setToolTipText(PlusResourceLoader.Profile_DeleteDataSet_HoverText);
		
		compareButton = new Button(this, SWT.CHECK);
		compareButton.addSelectionListener(this);
		compareButton.setText(PlusResourceLoader.Profiler_Compare);
		
		comboB = new Combo(this, SWT.READ_ONLY|SWT.DROP_DOWN|SWT.BORDER);		
		GridData gd2 = new GridData(GridData.FILL_HORIZONTAL);
		comboB.setLayoutData(gd2);
		comboB.addSelectionListener(this);
		// The checkbox starts unchecked, so combo B starts hidden.
		if (compareButton.getSelection() == false) {
			comboB.setVisible(false);
		}
		
		showLabel = new Label(this, SWT.NONE);
		showLabel.setText(PlusResourceLoader.Profile_Column_Show_Label);
		show = new Combo(this, SWT.READ_ONLY|SWT.BORDER);
		
		for(ProfileSecondColumnType showType: showTypes){
			show.add(ProfileDataSelector.getString(showType));
		}
		// Entry 0 corresponds to showTypes[0], the Value column.
		show.select(0);
		show.addSelectionListener(this);			
		
		sortBy = new Button(this, SWT.CHECK);
		sortBy.setText(PlusResourceLoader.Profile_Column_Sort_By_Label);
		sortBy.addSelectionListener(this);
		// Called last because it ends in enableDisableButtons, which touches every control created
		// above.
		populateComboBoxes();
	}
	

	/**
	 * Later blocks override earlier ones. For example, OPM data with a selection first enables
	 * save, then the OPM check disables it. Compare mode then disables save, import and export
	 * whatever was set before. Leaving compare mode re-enables import only; export and save keep
	 * the values from the first block.
	 */
	private void enableDisableButtons() {
		if (comboA.getSelectionIndex()==-1) {			
 			exportItem.setEnabled(false);
 			saveItem.setEnabled(false);
 		} else {
 			exportItem.setEnabled(true);
 			saveItem.setEnabled(true);
 			
 			
 		}
		
		// OPM data cannot be saved
		if (getCurrentPerfDataType() == PerformanceDataType._OPM){
			saveItem.setEnabled(false);
		}
		
		if (comboA.getSelectionIndex() == -1) {
			deleteItem.setEnabled(false);
		} else {
			// The set marked as current data cannot be deleted, and no set can be deleted while
			// comparing.
			if (getComboASelection().isCurrentData() || compareButton.getSelection()) {
				deleteItem.setEnabled(false);
			} else {
				deleteItem.setEnabled(true);
			}
		}
		
		// Comparing needs at least two sets in the list and a selection in combo A.
		if (savedDataList.size() >= 2 && comboA.getSelectionIndex() != -1) {
			compareButton.setEnabled(true);
		} else {
			compareButton.setEnabled(false);
		}
		
		
		if(compareButton.getSelection()) {
			comboB.setVisible(true);
			show.setVisible(true);
			showLabel.setVisible(true);
			saveItem.setEnabled(false);
			importItem.setEnabled(false);
			exportItem.setEnabled(false);
		} else {
			comboB.setVisible(false);
			show.setVisible(false);
			showLabel.setVisible(false);
			importItem.setEnabled(true);
		}	
		
		updateSortByVisibility();
	}
	
	
	
	
	/**
	 * For profiler data, side A is forced to the current data set while comparing, so the
	 * comparison is always current against saved. For OPM data, combo A is only disabled and keeps
	 * its selection.
	 */
	private void lockComboA() {
		if (getPerfDataTypeSelection() == PerformanceDataType._profiler){
			int index = 0;
			for (DataInfo savedDataInfo : savedDataList) {
				if (savedDataInfo.isCurrentData()) {
					comboA.select(index);
					profileDataSelector.setSideA(savedDataList.get(comboA.getSelectionIndex()));
					break;
				}
				index++;
			}
		}
		comboA.setEnabled(false);
		return;
	}
	

	private void unlockComboA() {
		comboA.setEnabled(true);
		return;
	}	
	
	@Override
	public void widgetDefaultSelected(SelectionEvent e) {
	}
	
	@Override
	public void widgetSelected(SelectionEvent e) {
		if (e.getSource() == compareButton) {	
			profileDataSelector.setCompare(compareButton.getSelection());
			// Runs first so that combo B and the show controls are visible before a default is
			// chosen.
			enableDisableButtons();
			if (compareButton.getSelection() == true) {
				// Defaults to the first entry of combo B so side B is never null while comparing,
				// as long as any data exists.
				if ((comboB.getSelectionIndex() == -1) && savedDataList.size()>0) {					
					comboB.select(0);
				}
				profileDataSelector.setSideB(getComboBSelection());
				lockComboA();
			} else {
				unlockComboA();
			}
			profileDataSelector.broadcastEvent();
			
		} else if (e.getSource() == perfDataTypeCombo ){
			DataManager oldManager = manager;
			this.currentePerformanceDataType = getPerfDataTypeSelection();
			if(currentePerformanceDataType == PerformanceDataType._profiler) {
				manager = DataManager.getInstance();
			} else if(currentePerformanceDataType == PerformanceDataType._OPM) {
				manager = OPMDataManager.getInstance();
			}
			// Choosing the type that is already active keeps the same singleton manager, so
			// nothing is reset. A real switch leaves compare mode and reloads both lists.
			if(oldManager!=manager) {
				compareButton.setSelection(false);
				profileDataSelector.setCompare(false);
				unlockComboA();
				populateComboBoxes();
			}
		} else if (e.getSource() == comboA) {
			if(comboA.getText().equals(IMPORT_OPM_DATA)) {
				// The import entry must not remain selected, so selection goes back to side A's
				// entry, or to none if side A is not in the list.
				comboA.deselectAll();
				int comboIndex = savedDataList.indexOf(profileDataSelector.getSideA());
				if(comboIndex >= 0) {
					comboA.select(comboIndex);
				}
				final ImportOPMPerformanceDataSetDialog dialog 
		        = new ImportOPMPerformanceDataSetDialog(Display.getCurrent().getActiveShell(), new ImportPerformanceDataHandler(this));
				Runnable r = 
			        new Runnable() {  
			            public void run() {
			            	dialog.create();  
			          }
		     } ; 
			     // The dialog's controls are created under a busy cursor, and the dialog is opened
			     // only after that finishes.
			     BusyIndicator.showWhile(getDisplay(), r);
			     dialog.open();
			} else{
				enableDisableButtons();
				profileDataSelector.setSideA(getComboASelection());
				profileDataSelector.selectedProfileUpdated();
			}		
		} else if (e.getSource() == comboB) {
			profileDataSelector.setSideB(getComboBSelection());
			profileDataSelector.broadcastEvent();
			
		} else if (e.getSource() == show) {
			// The selection index is used directly as an index into showTypes; see the ordering
			// rule on that field.
			profileDataSelector.setSecondColumnType(showTypes[show.getSelectionIndex()]);
		} else if (e.getSource() == sortBy) {
			profileDataSelector.setSortBy(sortBy.getSelection());
		}
	}
	/**
	 * Returns null when the type combo has no selection or an index other than 0 or 1.
	 */
	protected PerformanceDataType getPerfDataTypeSelection() {
		PerformanceDataType perfDataType = null;
		if (perfDataTypeCombo.getSelectionIndex() != -1) {
			if(perfDataTypeCombo.getSelectionIndex() == 0) {
				perfDataType = DataInfo.PerformanceDataType._profiler;
			} else if(perfDataTypeCombo.getSelectionIndex() == 1) {
				perfDataType = DataInfo.PerformanceDataType._OPM;
			}
		}
		return perfDataType;
	}

	/**
	 * Unlike getPerfDataTypeSelection, this returns the value cached at the last type change.
	 */
	public PerformanceDataType getCurrentPerfDataType(){
		return this.currentePerformanceDataType;
	}
	
	/**
	 * The offset of 1 applies only to profiler data; for OPM data, combo B and the list share the
	 * same indexes.
	 */
	public DataInfo getComboBSelection() {
		if (comboB.getSelectionIndex() != -1) {
			int indexDisplacement = 0;
			if(getPerfDataTypeSelection() == PerformanceDataType._profiler){
				indexDisplacement = 1;
			}
			return savedDataList.get(comboB.getSelectionIndex()+indexDisplacement);
		}
		return null;
	}
	
	public DataInfo getComboASelection() {
		if (comboA.getSelectionIndex() != -1) {
			return savedDataList.get(comboA.getSelectionIndex());
		}
		return null;
	}
	
	public ProfileDataSelector.ProfileSecondColumnType getShowType(){
		return showTypes[show.getSelectionIndex()];
	}
	
	/**
	 * Called from outside to say whether a table view is showing; the sort checkbox follows both
	 * this flag and the compare checkbox.
	 */
	public void showTableView(boolean showTableView) {
		showSortBy = showTableView;
		updateSortByVisibility();
	}
	
	private void updateSortByVisibility() {
		if (showSortBy && compareButton.getSelection()) {
			sortBy.setVisible(true);
		} else {
			sortBy.setVisible(false);			
		}
	}
	
	
	/**
	 * Delegates to the selector, which holds the sides set by this bar.
	 */
	public DataInfo[] getDataInfo() {
		return profileDataSelector.getDataInfo();
	}
	
	public DataManager getManager(){
		return this.manager;
	}
	
}
