package com.ibm.datatools.adm.db2.luw.ui.internal.configure.widget;

import com.ibm.datatools.adm.db2.luw.ui.internal.configure.ConfigureCheckBoxLabelProvider;
import com.ibm.datatools.adm.db2.luw.ui.internal.configure.ConfigureColumnLabelProvider;
import com.ibm.datatools.adm.db2.luw.ui.internal.configure.ConfigureContentProvider;
import com.ibm.datatools.adm.db2.luw.ui.internal.configure.ConfigureEditingSupport;
import com.ibm.datatools.adm.db2.luw.ui.internal.configure.ConfigureInput;
import com.ibm.datatools.adm.db2.luw.ui.internal.configure.ConfigureSorter;
import com.ibm.datatools.adm.db2.luw.ui.internal.configure.model.ConfigureParameter;
import com.ibm.datatools.adm.db2.luw.ui.internal.configure.model.ConfigureParameterList;
import com.ibm.datatools.adm.db2.luw.ui.internal.configure.model.ConfigurePartitionedInstance;
import com.ibm.datatools.adm.db2.luw.ui.internal.configure.util.ConfigureConstants;
import com.ibm.datatools.adm.db2.luw.ui.internal.configure.util.ConfigureConstants.ApplyToPartition;
import com.ibm.datatools.adm.db2.luw.ui.internal.configure.util.ConfigureConstants.ColumnIndex;
import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.db2.luw.ui.internal.util.model.Partition;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.TreeViewerColumn;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.ui.forms.widgets.Form;

public class ConfigureTreeWidget {
	
	/**
	 * The associated Form which this tree and buttons are built in. 
	 */
	protected Form form;
	
	/**
	 * The undo button. 
	 */
	protected Button reset;
	
	/**
	 * The combo boxes which exist only for partitioned database showing views of the different partitions. 
	 */
	private Combo viewCombo, applyCombo;
	
	/**
	 * The tree viewer. 
	 */
	protected TreeViewer treeViewer;
	
	/**
	 * The ConfigureInput associated with this tree widget. 
	 */
	protected ConfigureInput configureInput;
	
	/**
	 * The ConfigureContentProvider associated with this tree widget. 
	 */
	protected ConfigureContentProvider provider;
	
	/**
	 * The model associated with this tree widget. 
	 */
	private ConfigurePartitionedInstance model;
	
	/**
	 * The parts list associated with this model. 
	 */
	private List<Partition> parts;
	
	/**
	 * True if this is built for the database, false if it is built for an instance. 
	 */
	protected boolean isDatabase;
	
	/**
	 * The parent composite which the tree is built relative to in the UI. 
	 */
	protected Composite parent;
	
	/**
	 * The listeners associated with this widget. 
	 */
	protected ConfigureTreeWidgetListener listeners;
	
	/** the index of the last column the user chose to sort by */
	protected ConfigureConstants.ColumnIndex lastColumnChosen;
	
	/** true iff the sort is ordered based upon the reverse of the column contents */
	protected boolean reverseSort;
	
	/**
	 * The copyright. 
	 * @return String the copyright string. 
	 */
	public static String copyright(){
		return "Licensed Materials - Property of Example Corp. 5724-X85 \u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
	}
	
	/**
	 * Constructor. 
	 * @param theForm The Form.
	 * @param theInput The ConfigureInput
	 * @param theParent The parent
	 * @param isDB True if this is for Database, false if it is for an Instance.
	 */
	public ConfigureTreeWidget(Form theForm, ConfigureInput theInput, Composite theParent, boolean isDB){
		this.form = theForm;
		this.parent = theParent;
		this.isDatabase = isDB;
		this.configureInput = theInput;
		if (isDB){
			this.model = theInput.getDatabaseModel();		
		} else {
			// The instance model is cast to the partitioned type, so a non-partitioned instance
			// model fails here with ClassCastException.
			this.model = (ConfigurePartitionedInstance)theInput.getInstanceModel();
		}
		
		// partitions
		this.parts = new ArrayList<Partition>();
		// Copies the model's partitions so later combo text follows this order, even after
		// setInstanceModel swaps the model.
		for (Partition part : model.getParts()){
			this.parts.add(part);
		}
		
		Tree tree = new Tree(parent, SWT.FULL_SELECTION | SWT.H_SCROLL | SWT.V_SCROLL);	
		treeViewer = new TreeViewer(tree);
		treeViewer.setUseHashlookup(true);
		listeners = new ConfigureTreeWidgetListener(this);
		model.addPropertyChangeListener(listeners);
	}
	
	/**
	 * Contructore - very basic
	 * @param theForm The Form.
	 * @param theInput The ConfigureInput
	 * @param theParent The parent
	 */
	protected ConfigureTreeWidget(Form theForm, ConfigureInput theInput, Composite theParent){
		// This constructor sets neither model, isDatabase nor listeners; getInstanceModel then
		// falls back to the input's instance model, and construct and the combo methods need them
		// set by other means.
		this.form = theForm;
		this.parent = theParent;
		this.configureInput = theInput;
		Tree tree = new Tree(parent, SWT.FULL_SELECTION | SWT.H_SCROLL | SWT.V_SCROLL);
		treeViewer = new TreeViewer(tree);
		treeViewer.setUseHashlookup(true);
	}
	
	/**
	 * Set the instance model replacement. 
	 * @param modelReplacement the model replacement
	 */
	public void setInstanceModel(ConfigurePartitionedInstance modelReplacement){
		this.model = modelReplacement;
	}
	
	/**
	 * Sets the reset button created outside of this tree.  Once the tree is complete it will refresh the button based upon the status of the model.
	 * @param resetButton the reset Button
	 */
	public void setResetButton(Button resetButton){
		this.reset = resetButton;
	}
	
	/**
	 * Sets the combos. 
	 * @param theViewCombo The view combo
	 * @param theApplyCombo The apply combo
	 */
	public void setCombos(Combo theViewCombo, Combo theApplyCombo){
		this.viewCombo = theViewCombo;
		this.applyCombo = theApplyCombo;
	}
	
	/**
	 * Gets the Tree created. 
	 * @return Tree the tree
	 */
	public Tree getTree(){
		return treeViewer.getTree();
	}
	
	/**
	 * Constructs the tree and gets it built.  
	 */
	public void construct(){
		// Without a reset button nothing is built, because both buildResetButton and the tree
		// layout, which is attached below the button, need it.
		if (reset == null){
			return;			
		}
		buildResetButton();
		buildTree();
		// The combos are filled only for partitioned models, and only after buildTree has set the
		// current partition, so the view combo selects the right item.
		if (model.isPartitioned()){
			populateComboBoxes();
		}		
	}
	
	/**
	 * Populate the combo boxes for Partitioned Database view on the tree.  
	 */
	public void populateComboBoxes(){
		// Both combos must be set through setCombos; otherwise nothing is filled and the layout
		// data is left unchanged.
		if (viewCombo == null || applyCombo == null){
			return;			
		}		
		viewCombo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		applyCombo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		
		// the items in the viewCombo
		String[] viewItems = getPartitionInformation();
		// the current partition is what should be viewed when the tree is opened; this is the selected first index. 
		String[] pieces;
		String part;
		// Stays -1 when no item matches the model's current partition, and Combo.select(-1) then
		// leaves the view combo with no selection.
		int currentPart = -1;
		
		for (int i = 0; i < viewItems.length; i++){
			pieces = viewItems[i].split(" "); //$NON-NLS-1$
			// Items come from getPartitionInformation as "<label> <number>" or "<label> <number>
			// (<catalog label>)", so the second token is the partition number; this assumes the
			// partition label itself holds no space.
			part = pieces[1];
			if (part.equalsIgnoreCase(model.getCurrentPartition())){
				currentPart = i;
			}
		}

		viewCombo.setItems(viewItems);
		viewCombo.select(currentPart);
		viewCombo.addSelectionListener(listeners);
		
		// the items in the applyCombo
		applyCombo.setItems(getApplyItems());
		applyCombo.select(0);
		applyCombo.setEnabled(false);
		applyCombo.addSelectionListener(listeners);		
	}
	
	/**
	 * Provides the partition items for the apply combo box.  0 index - select all, 1 index - select current only, 2 index - select catalog partition only, 3 index - all non-catalog partitions.  
	 * @return String[] the items for the apply combo: the selection options, a separator, then one item per partition. 
	 */
	public String[] getApplyItems(){
		String[] partitionInfo = getPartitionInformation();
		// Five fixed entries come first: four selection options and a separator. With three
		// partitions the array has 8 items and the partitions sit at indexes 5 to 7.
		String[] additionalItems = new String[partitionInfo.length+5];
		additionalItems[0] = IAManager.TA_OPT_PARTITION_WIDGET_SELECT_ALL_STR;
		additionalItems[1] = IAManager.ConfigureCurrentOnly+" ("+IAManager.ConfigurePARTITION+" "+model.getCurrentPartition()+")"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		additionalItems[2] = IAManager.ConfigurePartitionCatalogOnly+" ("+IAManager.ConfigurePARTITION+" "+model.getCatalogPartitionNumber()+")"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		additionalItems[3] = IAManager.ConfigureAllNonCatalog;
		additionalItems[4] = "---------------------------"; //$NON-NLS-1$
		int count = 5;
		for (String part : partitionInfo){
			additionalItems[count++] = part;
		}
		return additionalItems; 
	}
	
	/**
	 * Refresh the apply combo values to reflect changes to the current partition.  
	 */
	public void refreshApplyCombo(){
		int currentSelection = applyCombo.getSelectionIndex();
		String[] pieces;
		String fullString, partNumber;
		partNumber = null;
		// The CURRENT item embeds the partition number as "... (<label> <n>)". It is read before
		// setItems replaces the list, because the rebuilt item will show the new current partition
		// instead.
		if (currentSelection==ApplyToPartition.CURRENT.eval()){
			// possible that current has changed; save this as we want to select the new current
			fullString = applyCombo.getItem(currentSelection);
			partNumber = extractPartitionNumber(fullString);	
		}				
		
		applyCombo.setItems(getApplyItems());
		
		if (partNumber!=null){
			String part;
			// Starts at 5 to skip the four options and the separator, so only per-partition items
			// are split and compared on their second token.
			for (int i = 5; i < applyCombo.getItems().length; i++){
				part = applyCombo.getItems()[i];
				pieces = part.split(" "); //$NON-NLS-1$
				if (pieces[1].equals(partNumber)){
					applyCombo.select(i);
					break; 
				}
			}			
		} else {
			// select whatever is there
			applyCombo.select(currentSelection);
		}
		// Runs on both paths so the input hears of the new apply choice after the items were
		// replaced.
		configureInput.updated();
	}
	
	/**
	 * Extract the partition number from the partition information string in format: PARTITION [#, number] ([option]).  
	 * @param fullString The full string
	 * @return String the partition number extracted.
	 */
	protected String extractPartitionNumber(String fullString){
		String[] pieces;
		String partInfo;
		pieces = fullString.split(" "); //$NON-NLS-1$
		// The last token is "<n>)" for the CURRENT and catalog apply items, so dropping its final
		// character leaves n; for example "(PARTITION 3)" gives "3". A string not ending in ")"
		// loses its last real character.
		partInfo = pieces[pieces.length-1].trim();
		return partInfo.substring(0,partInfo.length()-1);		
	}
	
	/**
	 * Get the partition information for the view combo items.  Partition number and the additional information provided as a text on each. 
	 * @return String[] the String which corresponds to the combo items.
	 */
	protected String[] getPartitionInformation(){
		// Sized from getNumberOfParts while filled from the parts list copied in the constructor;
		// a model replaced through setInstanceModel with a different count would leave null slots
		// or overflow the array.
		String[] partitionInfo = new String[model.getNumberOfParts()];
		// get the current partitions in order 
		int count = 0;
		
		for (Partition partition : parts){
			partitionInfo[count] = IAManager.ConfigurePARTITION+" "+partition.getPartitionNum(); //$NON-NLS-1$
			if (partition.isCatalogPartition()){
				partitionInfo[count] = partitionInfo[count] + " (" + IAManager.ConfigurePartitionCatalog + ")"; //$NON-NLS-1$ //$NON-NLS-2$
			} 
			count++;
		}
		return partitionInfo;
	}
	
	/**
	 * Build the reset button and add the listener on it.
	 */
	public void buildResetButton(){
		reset.setEnabled(false);
		if (isDatabase){
			reset.setToolTipText(IAManager.ConfigureUndoDPTooltip);
		} else {
			reset.setToolTipText(IAManager.ConfigureUndoIPTooltip);
		}
		FormData resetData = new FormData();
		resetData.left = new FormAttachment(0, 0);
		// Placed 5 pixels below the parent composite; the tree in buildTree is in turn attached 5
		// pixels below this button, so this must run first.
		resetData.top = new FormAttachment(parent,5);
		reset.setLayoutData(resetData);
		reset.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent event) {
				resetAfterAction();
			}
		});
	}
	
	/**
	 * Build the tree itself.
	 */
	public void buildTree(){
		Tree tree = treeViewer.getTree();
		FormData treeData = new FormData();
		treeData.left = new FormAttachment(0, 0);
		treeData.top = new FormAttachment(reset,5);
		// Tall enough for 25 rows at the tree's current item height.
		treeData.height = tree.getItemHeight() * 25;
		treeData.width = 600;			
		tree.setLayoutData(treeData);
		if (isDatabase){				
			// The configuration content provider
			provider = new ConfigureContentProvider(configureInput, model, treeViewer);
			// The database view opens on the coordinator partition; the instance view uses the
			// "INSTANCE" pseudo partition, which other methods test for to tell the two apart.
			String coordinatorPart = model.getCoordinatorPart();
			model.setCurrentPartition(coordinatorPart);				
		} else {
			provider = new ConfigureContentProvider(configureInput, ((ConfigurePartitionedInstance)configureInput.getInstanceModel()),
					treeViewer);	
			((ConfigurePartitionedInstance)configureInput.getInstanceModel()).setCurrentPartition("INSTANCE"); //$NON-NLS-1$
		}		
		
		tree.setHeaderVisible(true);
		tree.setLinesVisible(true);
		tree.setToolTipText(IAManager.Configure_Tree_ToolTip);
		
		// Listeners are wired before the columns and input exist, so setupListeners must not
		// depend on tree items being present.
		listeners.setupListeners();
		
		// get the columns configured correctly in the order we want
		buildTree(provider);
		// The input is set only after buildTree(provider) has installed the content provider and
		// columns; setInput before setContentProvider would fail in JFace.
		treeViewer.setInput(provider.getParameters());
		treeViewer.expandAll();
	}
	
	/**
	 * Build the tree itself with the specified provier. 
	 * @param provider ConfigureContentProvider the tree provider
	 */
	protected void buildTree(ConfigureContentProvider provider){
		// Set the content provider for the tree
		treeViewer.setContentProvider(provider);	
		// the Name column
		TreeViewerColumn nameColumn = new TreeViewerColumn(treeViewer, SWT.LEFT);
		nameColumn.getColumn().setWidth(220);
		nameColumn.getColumn().setText(ConfigureConstants.NAME_COLUMN);
		nameColumn.setLabelProvider(new ConfigureColumnLabelProvider(ColumnIndex.NAME));
		nameColumn.getColumn().addSelectionListener(new SelectionAdapter(){
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Clicking the same header twice flips the order; clicking a new header starts
				// ascending on that column. The four handlers below follow the same rule.
				if (lastColumnChosen==ColumnIndex.NAME){
					reverseSort = !reverseSort;
				} else {
					lastColumnChosen = ColumnIndex.NAME;
					reverseSort = false;
				}
				treeViewer.setSorter(new ConfigureSorter(ColumnIndex.NAME, reverseSort));
			}
		});
		nameColumn.setEditingSupport(new ConfigureEditingSupport(treeViewer, ColumnIndex.NAME, this));
		
		
		// the Value column
		TreeViewerColumn valueColumn = new TreeViewerColumn(treeViewer, SWT.LEFT);
		valueColumn.getColumn().setWidth(110);
		valueColumn.getColumn().setText(ConfigureConstants.VALUE_COLUMN);
		valueColumn.setLabelProvider(new ConfigureColumnLabelProvider(ColumnIndex.VALUE));
		valueColumn.getColumn().addSelectionListener(new SelectionAdapter(){
			@Override
			public void widgetSelected(SelectionEvent e) {
				if (lastColumnChosen==ColumnIndex.VALUE){
					reverseSort = !reverseSort;
				} else {
					lastColumnChosen = ColumnIndex.VALUE;
					reverseSort = false;
				}
				treeViewer.setSorter(new ConfigureSorter(ColumnIndex.VALUE, reverseSort));
			}
		});
		valueColumn.setEditingSupport(new ConfigureEditingSupport(treeViewer, ColumnIndex.VALUE, this));
		
		// the Deferred Value column
		TreeViewerColumn newValueColumn = new TreeViewerColumn(treeViewer, SWT.LEFT);
		String newValueToolTipText = IAManager.ConfigureDeferredTooltip;
		newValueColumn.getColumn().setToolTipText(newValueToolTipText);
		newValueColumn.getColumn().setWidth(100);
		newValueColumn.getColumn().setText(ConfigureConstants.DEFERREDVALUE_COLUMN);
		newValueColumn.setLabelProvider(new ConfigureColumnLabelProvider(ColumnIndex.DEFERREDVALUE));
		newValueColumn.getColumn().addSelectionListener(new SelectionAdapter(){
			@Override
			public void widgetSelected(SelectionEvent e) {
				if (lastColumnChosen==ColumnIndex.DEFERREDVALUE){
					reverseSort = !reverseSort;
				} else {
					lastColumnChosen = ColumnIndex.DEFERREDVALUE;
					reverseSort = false;
				}
				treeViewer.setSorter(new ConfigureSorter(ColumnIndex.DEFERREDVALUE, reverseSort));
			}
		});
		newValueColumn.setEditingSupport(new ConfigureEditingSupport(treeViewer, ColumnIndex.DEFERREDVALUE, this));	
		
		
		// the Automatic column
		TreeViewerColumn automaticColumn = new TreeViewerColumn(treeViewer, SWT.CENTER);
		String automaticToolTipText = IAManager.ConfigureAutomaticTooltip;
		automaticColumn.getColumn().setToolTipText(automaticToolTipText);
		automaticColumn.getColumn().setWidth(75);
		automaticColumn.getColumn().setText(ConfigureConstants.AUTOMATIC_COLUMN);
		automaticColumn.setLabelProvider(new ConfigureCheckBoxLabelProvider(ColumnIndex.AUTOMATIC));
		automaticColumn.getColumn().addSelectionListener(new SelectionAdapter(){
			@Override
			public void widgetSelected(SelectionEvent e) {
				if (lastColumnChosen==ColumnIndex.AUTOMATIC){
					reverseSort = !reverseSort;
				} else {
					lastColumnChosen = ColumnIndex.AUTOMATIC;
					reverseSort = false;
				}
				treeViewer.setSorter(new ConfigureSorter(ColumnIndex.AUTOMATIC, reverseSort));
			}
		});
		automaticColumn.setEditingSupport(new ConfigureEditingSupport(treeViewer, ColumnIndex.AUTOMATIC, this));
		
		
		// the Immediate column
		TreeViewerColumn immediateColumn = new TreeViewerColumn(treeViewer, SWT.CENTER);
		String objectType = ""; //$NON-NLS-1$
		String objectAction = ""; //$NON-NLS-1$
		if (isDatabase){
			objectType = IAManager.ConfigureDatabase;	
			objectAction = IAManager.ConfigureReactivated;
		} else {
			objectType = IAManager.ConfigureInstance;	
			objectAction = IAManager.ConfigureRestarted;
		}
		String[] immediateStrings = {objectType,objectAction};
		// The tooltip template takes two arguments: the object kind (database or instance) and the
		// action that makes a change take effect (reactivated or restarted).
		String immediateToolTipText = NLS.bind (IAManager.ConfigureImmediateTooltip, (String[])immediateStrings);	
		immediateColumn.getColumn().setToolTipText(immediateToolTipText);
		immediateColumn.getColumn().setWidth(75);
		immediateColumn.getColumn().setText(ConfigureConstants.IMMEDIATE_COLUMN);
		immediateColumn.setLabelProvider(new ConfigureCheckBoxLabelProvider(ColumnIndex.IMMEDIATE));
		immediateColumn.getColumn().addSelectionListener(new SelectionAdapter(){
			@Override
			public void widgetSelected(SelectionEvent e) {
				if (lastColumnChosen==ColumnIndex.IMMEDIATE){
					reverseSort = !reverseSort;
				} else {
					lastColumnChosen = ColumnIndex.IMMEDIATE;
					reverseSort = false;
				}
				treeViewer.setSorter(new ConfigureSorter(ColumnIndex.IMMEDIATE, reverseSort));
			}
		});
		immediateColumn.setEditingSupport(new ConfigureEditingSupport(treeViewer, ColumnIndex.IMMEDIATE, this));
		/*
		 * Set the column properties
		 */
		treeViewer.setColumnProperties(ConfigureConstants.COLUMN_NAMES);
		
		// The initial state matches a first click on Name, so the next click on Name reverses the
		// order.
		reverseSort = false;
		lastColumnChosen = ColumnIndex.NAME;
		treeViewer.setSorter(new ConfigureSorter(ColumnIndex.NAME, reverseSort));			
	}
	
	/**
	 * Reconcile the UI to the associated model. 
	 */
	public void reconcileUI(){
		ConfigurePartitionedInstance inst = getInstanceModel();
		// update your display of data to reflect forced values/data values from the model
		if (inst.isDirty()){
			provider.resetParameters();		
			// For a real partition of a partitioned model, the reset is pushed through
			// selectAll(false), which also updates partitions and refreshes; otherwise a plain
			// refresh is enough.
			if (!inst.getCurrentPartition().equals("INSTANCE") && inst.isPartitioned()){ //$NON-NLS-1$
				selectAll(false);			
			} else {
				treeViewer.refresh();
			}
		}
	}	
	
	/**
	 * Gets the instance model associated with this widget. 
	 * @return ConfigurePartitionedInstance the instance model
	 */
	public ConfigurePartitionedInstance getInstanceModel(){
		// no model set; fall back to the input's instance model
		if (model==null){
			return (ConfigurePartitionedInstance)this.configureInput.getInstanceModel();
		} else {
			return model;
		}
	}
	
	/**
	 * Refresh the UI to reflect the changes made to the model.
	 * @param parameter The parameter changed in the model. 
	 */
	public void refreshUI(ConfigureParameter parameter){
		// update your display of data to reflect forced values/data values from the model
		ConfigurePartitionedInstance inst = getInstanceModel();
		
		// the model should be notified that this single item changed so that it can be populated elsewhere appropriately
		inst.parameterChanged(parameter);
		// refreshUI switches the current partition to the one owning the changed parameter, then
		// restores this saved value at the end, so callers keep the partition they were viewing.
		String currentPartition = inst.getCurrentPartition();
		// A parameter with no partition number belongs to the instance level, so the "INSTANCE"
		// pseudo partition is used.
		if (parameter.getDbPartitionNumber()==null){
			inst.setCurrentPartition("INSTANCE"); //$NON-NLS-1$
		} else if (!parameter.getDbPartitionNumber().equals(currentPartition)){
			inst.setCurrentPartition(parameter.getDbPartitionNumber());
		} 
	
		if (!inst.getCurrentPartition().equals("INSTANCE") && inst.isPartitioned()){ //$NON-NLS-1$
			// we set to unchecked because we undid the value for the item 
			if (!inst.isCurrentPartitionDirty()){
				selectAll(false);
			} else {
				selectAll(true);
			}			
		}
		
		reset.setEnabled(inst.isDirty());
		if (applyCombo!=null){
			applyCombo.setEnabled(inst.isDirty());
			// Any change resets the apply choice to index 0, which is the "select all" option.
			applyCombo.select(0);
		}	
		
		inst.setCurrentPartition(currentPartition);
	}
	
	/**
	 * Update all the specified partitions/partition to reflect the changed values in the model. 
	 */
	protected void updatePartitions(){
		List<ConfigureParameter> dirty = model.getParameters().getDirtyParameters();
		
		ConfigureParameterList compositeList;
		// this covers the case when we are not in partitioned database 
		if (dirty.isEmpty()){
			// is something overridden
			for (Partition part : model.getParts()){
				compositeList = model.getParametersFor(part.getPartitionNum());
				if (compositeList.isDirty()){
					dirty = compositeList.getDirtyParameters();
					break; 
				}
			}
		}
		
		model.updatePartitions(dirty);
		treeViewer.refresh();
		refreshAfterChangedContext();
	}
	
	/**
	 * Switch to looking at the specified partition.
	 * @param part the partition number
	 */
	public void switchView(String part){
		// Order matters: the model's partition changes first so refreshModel shows its parameters,
		// and refreshApplyCombo then rebuilds the CURRENT item with the new number.
		model.setCurrentPartition(part);
		refreshModel();
		refreshApplyCombo();
		refreshAfterChangedContext();
	}
	
	
	/**
	 * Refresh after a context has changed (e.g. the current partition & model) .
	 */
	public void refreshAfterChangedContext(){
		// Unlike refreshUI and resetAfterAction, this does not check applyCombo for null, so it
		// needs setCombos to have been called first.
		if (getInstanceModel().isCurrentPartitionDirty()){
			applyCombo.setEnabled(true);	
		} else {
			applyCombo.setEnabled(false);
		}		
		configureInput.modified();
		configureInput.updated();
	}
	
	/**
	 * Refresh the UI to reflect the changes made to the model.
	 */
	public void resetAfterAction(){
		reconcileUI(); 
		configureInput.modified();
		configureInput.updated();
		reset.setEnabled(false);
		if (applyCombo!=null){
			applyCombo.setEnabled(false);
		}
	}
	
	/**
	 * Get the Tree Viewer.
	 * @return TreeViewer the tree viewer
	 */
	public TreeViewer getTreeViewer(){
		return treeViewer;
	}
	
	/**
	 * Refresh the model for the tree, combo boxes, etc.
	 */
	public void refreshModel() {
		treeViewer.setInput(provider.getParameters());
		treeViewer.expandAll();
		treeViewer.refresh();
		// The form title always uses the database parameters label, even when this widget shows an
		// instance.
		form.setText(IAManager.ConfigureDatabaseParameters+" "+IAManager.ConfigurePartition+" "+getInstanceModel().getCurrentPartition()); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * Get the view combo box.
	 * @return Combo the combo
	 */
	public Combo getViewCombo() {
		return viewCombo;
	}

	/**
	 * Get the apply combo box.
	 * @return Combo the combo
	 */
	public Combo getApplyCombo() {
		return applyCombo;
	}

	/**
	 * Select or deselect all partitions. 
	 * @param toSelect true to select, false to unselect.
	 */
	public void selectAll(boolean toSelect) {
		model.selectAll(toSelect);
		updatePartitions();
	}

	/**
	 * Select current partition, deselect all other partitions. 
	 */
	public void selectCurrentPartition() {
		// unselect everything, then select only the current
		model.selectAll(false);
		selectPartition(model.getCurrentPartition(),true);
		updatePartitions();
	}

	/**
	 * Select catalog partition, deselect all other partitions. 
	 */
	public void selectCatalogPartition() {
		// unselect everything, then select only the catalog partition
		model.selectAll(false);
		selectPartition(model.getCatalogPartitionNumber(),true);
		updatePartitions();		
	}

	/**
	 * Select all non-catalog partitions, deselct all others. 
	 */
	public void selectNonCatalogPartitions() {
		// select everything, then unselect the catalog partition
		model.selectAll(true);
		selectPartition(model.getCatalogPartitionNumber(),false);
		updatePartitions();	
	}

	/**
	 * Select the specified partition part - part is the partition number - and deselect all others.
	 * @param part the partition
	 */
	public void selectPartition(String part) {
		// unselects the previously chosen, selects the new one
		model.selectAll(false);
		selectPartition(part,true);
		updatePartitions();		
	}
	
	/**
	 * Selects a given partition.  Does not update the partitions. 
	 * @param part The partition number
	 * @param toSelect Select or deselect
	 */
	protected void selectPartition(String part, boolean toSelect){
		// select or deselect the specified partition
		model.selectPart(part, toSelect);
		// Every selection change reorders the model; callers then run updatePartitions to push the
		// values.
		model.refreshOrdering();
	}
}
