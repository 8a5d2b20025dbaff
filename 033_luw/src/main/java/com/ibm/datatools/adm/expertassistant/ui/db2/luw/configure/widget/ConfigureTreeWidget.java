/*
 * Builds and drives an SWT tree editor for the parameters of a configure command, with a filter
 * text box, a reset button and, for a partitioned database, a view combo and an apply combo. The
 * public constructor copies the partition list and attaches a viewer filter and a listener object;
 * construct() then lays out the filter controls and reset button, builds the tree columns with
 * label providers, editing support and header sorters, and fills the combos. An edit reaches
 * refreshUI, which copies the current partition's dirty deferred values to the partitions picked
 * in the apply combo through updatePartitions, while reset runs reconcileUI to restore every dirty
 * parameter from the model helper. The helper's current partition is state shared by the combos,
 * the form title and the copying logic. The reset, filter and combo setters must run before
 * construct(), which returns at once when no reset button was set.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.configure.widget;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWConfigurationParameter;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWConfigurationParameterTreeColumnIndex;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWConfigurationParameterType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWConfigureCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure98.LUW98ConfigureCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure98.LUWMember;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.db2.luw.configure.LUWConfigureCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.db2.luw.generic.model.helper.LUWGenericCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.configure.widget.helper.ConfigureCheckBoxLabelProvider;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.configure.widget.helper.ConfigureColumnLabelProvider;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.configure.widget.helper.ConfigureContentProvider;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.configure.widget.helper.ConfigureEditingSupport;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.configure.widget.helper.ConfigureSorter;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.configure.widget.helper.ConfigureTreeViewerFilter;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.configure.widget.helper.ConfigureTreeWidgetValidator;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IAManager;
import com.ibm.db.models.db2.luw.LUWDatabasePartition;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.TreeViewerColumn;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.ui.forms.widgets.Form;

/**
 * Implements ModifyListener so that the filter text box can report each change to modifyText.
 */
public class ConfigureTreeWidget implements ModifyListener {
    static public String copyright() {
        return "Licensed Materials - Property of Example Corp. 5724-X85 \u00a9 Copyright Example Corp. 2005, 2009. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
    }
    
	// Layout constants
	public static final int DEFAULT_SPACING = 5;
	/**
	 * Matches the index of the dashed separator entry that getApplyItems places after its four
	 * fixed choices.
	 */
	public static final int SEPARATOR_INDEX = 4;
	
	// Column headers
	public static final String NAME_COLUMN = IAManager.CONFIGURE_NAME;
	public static final String VALUE_COLUMN = IAManager.CONFIGURE_VALUE;
	public static final String DEFERREDVALUE_COLUMN = IAManager.CONFIGURE_DEFERRED_VALUE;
	public static final String AUTOMATIC_COLUMN = IAManager.CONFIGURE_AUTOMATIC;
	public static final String IMMEDIATE_COLUMN = IAManager.CONFIGURE_IMMEDIATE;
	public static final String AGGREGATE_COLUMN = IAManager.CONFIGURE_AGGREGATE;
	public static final String INFOLINK_COLUMN = IAManager.CONFIGURE_INFO_LINK;
	public static final String MEMBER_COLUMN = IAManager.CONFIGURE_MEMBER_TYPE_INFO;

	// Tree data
	public static final String[] COLUMN_NAMES = {NAME_COLUMN, INFOLINK_COLUMN, 
		VALUE_COLUMN, DEFERREDVALUE_COLUMN, AUTOMATIC_COLUMN, 
		IMMEDIATE_COLUMN, MEMBER_COLUMN};



	/**
	 * Pixel width given to the tree's FormData in buildTree.
	 */
	public static final int treeWidth = 600;

	// The command model for the wizard
	protected LUWConfigureCommand configureCommand;
	
	// The helper that is used to sort through the data in the command model
	protected LUWConfigureCommandModelHelper helper;
	
	// Tree
	protected TreeViewer treeViewer;
	
	// Checks to see if the user has done anything
	protected ConfigureTreeWidgetValidator validator;
		
	// The content provider 
	protected ConfigureContentProvider provider;
	
	// Eclipse visual elements
	protected Form form;
	protected Label filterLabel;
	protected Composite parent;
	protected Text filterText;
	protected Button reset;
	
	// Combo boxes
	private Combo viewCombo, applyCombo;

	// List of partitions
	private ArrayList<LUWDatabasePartition> parts;

	/**
	 * Set only by the public constructor; buildTree uses it to choose the immediate-column tooltip
	 * and to decide whether the current partition is reset to the coordinator partition.
	 */
	protected LUWConfigurationParameterType displayType;
	// Listener
	protected ConfigureTreeWidgetListener listeners;
	
	
	// Current sort column and direction
	protected LUWConfigurationParameterTreeColumnIndex lastColumnChosen;
	/**
	 * Paired with lastColumnChosen: clicking the header of the column already in use flips this
	 * flag, while clicking another header selects that column and sorts it ascending again.
	 */
	protected boolean reverseSort;
	
	
	/**
	 * Creates only the tree viewer and leaves helper, validator, listeners, parts and displayType
	 * null, so a subclass has to set them before construct() or the combo and tree code
	 * dereferences them.
	 */
	protected ConfigureTreeWidget(Form form, LUWConfigureCommand configureCommand, Composite parent)
	{
		this.form = form;
		this.parent = parent;
		this.configureCommand = configureCommand;
		Tree tree = new Tree(parent, SWT.FULL_SELECTION | SWT.H_SCROLL | SWT.V_SCROLL);
		this.treeViewer = new TreeViewer(tree);
		// Lets JFace find the item for a model element by hash lookup, which update(parameter,
		// null) in refreshUI depends on for speed.
		this.treeViewer.setUseHashlookup(true);
	}
	
	public ConfigureTreeWidget(Form form, LUWConfigureCommand configureCommand, Composite parent, LUWConfigurationParameterType displayType)
	{
		this.form = form;
		this.parent = parent;
		this.configureCommand = configureCommand;
		// The command's admin model helper is cast to the configure helper, whose partition maps
		// and current-partition state the rest of the class reads and changes.
		this.helper = (LUWConfigureCommandModelHelper)ExpertAssistantUtilities.getAdminCommandModelHelper(configureCommand);
		this.displayType = displayType;
		this.validator = new ConfigureTreeWidgetValidator(this.configureCommand);
		this.parts = new ArrayList<LUWDatabasePartition>();
		// Copies the command's partitions in their order, so the view and apply combos list
		// partitions in that same order.
		for(LUWDatabasePartition part : this.configureCommand.getPartitions())
		{
			this.parts.add(part);
		}
		Tree tree = new Tree(parent, SWT.FULL_SELECTION | SWT.H_SCROLL | SWT.V_SCROLL);
		this.treeViewer = new TreeViewer(tree);
		this.treeViewer.setUseHashlookup(true);
		// The filter receives the same command whose attributes modifyText fills with the filter
		// text, and it is added before any input is set.
		this.treeViewer.addFilter(new ConfigureTreeViewerFilter(this.configureCommand));
		// The listener object is given this widget; populateComboBoxes adds it to both combos and
		// buildTree calls its setupListeners.
		this.listeners = new ConfigureTreeWidgetListener(this, this.configureCommand);
		
	}
	
	public ConfigureTreeWidgetValidator getValidator() {
		return this.validator;
	}
	
	/**
	 * Sets the reset button
	 * @param reset
	 */
	public void setResetButton(Button reset)
	{
		this.reset = reset;
	}
	
	/**
	 * Sets the filter label
	 * @param filterLabel
	 */
	public void setFilterLabel(Label filterLabel)
	{
		this.filterLabel = filterLabel;
	}
	
	/**
	 * Sets the filter text box
	 * @param filterText
	 */
	public void setFilterText(Text filterText)
	{
		this.filterText = filterText;
	}
	
	/**
	 * Sets the combo boxes
	 * 
	 * @param view The view combo box
	 * @param apply The apply combo box
	 */
	public void setCombos(Combo view, Combo apply) {
		this.viewCombo = view;
		this.applyCombo = apply;
	}
	
	/**
	 * Returns the tree
	 * @return the tree
	 */
	public Tree getTree()
	{
		return this.treeViewer.getTree();
	}
	
	/**
	 * Order matters: the tree's FormData attaches below the reset button, so the button and filter
	 * controls are laid out first; combos are filled only for a partitioned database.
	 */
	public void construct()
	{
		if(this.reset == null) return;
		buildResetButton();
		buildTree();
		if (isDatabasePartitioned()) populateComboBoxes();
	}
	
	private boolean isDatabasePartitioned() {

		// Asks the command's own model helper, not the field, whether the database has more than
		// one partition.
		return ((LUWGenericCommandModelHelper)ExpertAssistantUtilities.getAdminCommandModelHelper(this.configureCommand)).isDatabasePartitioned();
	}
	
	/**
	 * Does nothing unless setCombos supplied both combos. Each view entry has the form "<label> N"
	 * or "<label> N (<catalog>)", and the second space-separated token is taken as the partition
	 * number, which relies on the label being one word; for example "<label> 3 (<catalog>)" yields
	 * "3", and if the current partition is "3" that index is selected.
	 */
	public void populateComboBoxes() {
		
		if(viewCombo == null || applyCombo == null) return;
		
		viewCombo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		applyCombo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		// populate view combo box
		String[] viewItems = this.getPartitionInformation();
		// Stays -1 when no entry matches the current partition; SWT ignores an out-of-range select
		// index, so the view combo is left with no selection.
		int currentPart = -1;
		for(int i=0;i<viewItems.length;i++)
		{
			String[] pieces = viewItems[i].split(" ");
			String part = pieces[1];
			if(part.equals(this.helper.getCurrentPartition()))
			{
				currentPart = i;
			}
		}
		viewCombo.setItems(viewItems);
		viewCombo.select(currentPart);
		viewCombo.addSelectionListener(this.listeners);
		
		// populate apply combo box
		applyCombo.setItems(this.getApplyItems());
		// The apply combo starts on its first entry, the select-all choice, and stays disabled
		// until the current partition has unsaved edits.
		applyCombo.select(0);
		applyCombo.setEnabled(false);
		applyCombo.addSelectionListener(this.listeners);
	}
	
	/**
	 * Returns four fixed choices, a separator, then one entry per partition from index 5 on: 0 all
	 * partitions, 1 current only, 2 catalog only, 3 all non-catalog, 4 separator; with three
	 * partitions the array has 3 + 5 = 8 entries.
	 */
	public String[] getApplyItems()
	{
		String[] partitionInfo = this.getPartitionInformation();
		String[] additionalItems = new String[partitionInfo.length + 5];
		additionalItems[0] = IAManager.TA_OPT_PARTITION_WIDGET_SELECT_ALL_STR;
		// The current partition number is placed just before the closing parenthesis so that
		// extractPartitionNumber can read it back from this text.
		additionalItems[1] = new StringBuffer(IAManager.CONFIGURE_CURRENT_ONLY).append(" (").append(IAManager.CONFIGURE_PARTITION_COMBO).append(" ").append(this.helper.getCurrentPartition()).append(")").toString();
		additionalItems[2] = new StringBuffer(IAManager.CONFIGURE_PARTITION_CATALOG_ONLY).append(" (").append(IAManager.CONFIGURE_PARTITION_COMBO).append(" ").append(((LUWConfigureCommandModelHelper)ExpertAssistantUtilities.getAdminCommandModelHelper(this.configureCommand)).getCatalogPartition()).append(")").toString(); 
		additionalItems[3] = IAManager.CONFIGURE_All_NONCATALOG;
		additionalItems[4] = "---------------------------";
		int count = 5;
		for(String part : partitionInfo)
		{
			additionalItems[count++] = part;
		}
		return additionalItems;
	}
	
	/**
	 * Rebuilds the items because the text of entry 1 holds the current partition, which changes on
	 * a view switch. If "current only" was chosen, the old partition number is kept and its own
	 * entry is selected, so the target stays the same partition; for example with current 2
	 * selected and the view switched to 0, the "<label> 2" entry is chosen. Any other choice keeps
	 * its index.
	 */
	public void refreshApplyCombo() {
		int currentSelection = this.applyCombo.getSelectionIndex();
		String partNumber = null;
		if(currentSelection == 1) {
			// Pull partition information
			String fullString = this.applyCombo.getItem(currentSelection);
			partNumber = extractPartitionNumber(fullString);
		}
		this.applyCombo.setItems(this.getApplyItems());
		if(partNumber != null) { 
			// Partition entries begin at index 5, after the fixed choices and the separator, and
			// the second token of each entry is its number.
			for(int i=5;i<this.applyCombo.getItems().length;i++) {
				String part = this.applyCombo.getItems()[i];
				String[] pieces = part.split(" ");
				if(pieces[1].equals(partNumber)) {
					this.applyCombo.select(i);
					return;
				}
			}
		}  else {
			this.applyCombo.select(currentSelection);
		}
	}
	
	/**
	 * Takes the last space-separated token and drops its final character, expecting a closing
	 * parenthesis there; for example "... (<label> 12)" gives "12)" and then "12".
	 */
	protected String extractPartitionNumber(String fullString) {
		String[] pieces = fullString.split(" ");
		String partInfo = pieces[pieces.length-1].trim();
		return partInfo.substring(0,partInfo.length()-1);
	}
	
	/**
	 * Gets an array containing information about the partitions.
	 * 
	 * @return an array containing partition information
	 */
	protected String[] getPartitionInformation()
	{
		
		// Produces one label per partition in list order; a catalog partition gets a suffix, for
		// example partition 0 becomes "<label> 0 (<catalog>)".
		String[] partitionInfo = new String[this.parts.size()];
		int count = 0;
		for(LUWDatabasePartition partition : this.parts) {
			partitionInfo[count] = new StringBuilder(String.valueOf(IAManager.CONFIGURE_PARTITION_COMBO)).append(" ").append(partition.getNumber()).toString();
			if(partition.isCatalogPartition()) {
				partitionInfo[count] = new StringBuilder(String.valueOf(partitionInfo[count])).append(" (").append(IAManager.CONFIGURE_PARTITION_CATALOG).append(")").toString();
			}
			count++;
		}
		return partitionInfo;
	}
	
	/**
	 * Lays out the filter controls and the reset button
	 */
	public void buildResetButton()
	{
		// The reset button stays disabled until the validator reports unsaved changes, through
		// refreshUI or refreshAfterChangedContext.
		this.reset.setEnabled(false);
		// The display type here is read from the command attributes, not from the displayType
		// field, to pick the database or instance undo tooltip.
		if(this.helper.configureCommandAttributes.getDisplayType() == LUWConfigurationParameterType.DATABASE) this.reset.setToolTipText(IAManager.CONFIGURE_UNDO_DATABASE_PARAMETERS_TOOLTIP);
		else this.reset.setToolTipText(IAManager.CONFIGURE_UNDO_INSTANCE_PARAMETERS_TOOLTIP);

		FormData filterLabelData = new FormData();
		filterLabelData.left = new FormAttachment(0,0);
		filterLabelData.top = new FormAttachment(this.parent,10);
		this.filterLabel.setLayoutData(filterLabelData);
	
		FormData filterTextData = new FormData();
		filterTextData.width = 200;
		// Places the filter text 5 pixels right of the label and the reset button 5 pixels right
		// of the text, in one row.
		filterTextData.left = new FormAttachment(this.filterLabel,5,SWT.RIGHT);
		filterTextData.top = new FormAttachment(this.parent,5);
		this.filterText.setLayoutData(filterTextData);
		// Each modification of the filter text calls modifyText, which stores the text and
		// refreshes the tree.
		this.filterText.addModifyListener(this);
		
		FormData resetData = new FormData();
		resetData.left = new FormAttachment(this.filterText,5,SWT.RIGHT);
		resetData.top = new FormAttachment(this.parent,5);
		reset.setLayoutData(resetData);
				// A reset click restores every dirty parameter from the model and disables the
				// reset and apply controls.
				reset.addSelectionListener(new SelectionAdapter(){
					public void widgetSelected(SelectionEvent event) {
						resetAfterAction();
					}
				});
	}
	
	/**
	 * Create the tree
	 */
	public void buildTree()
	{
		Tree tree = this.treeViewer.getTree();

		FormData treeData = new FormData();
		treeData.left = new FormAttachment(0,0);
		treeData.top = new FormAttachment(this.reset, 5);
		// The height fits 25 rows; for example an item height of 18 pixels gives 450 pixels.
		treeData.height = tree.getItemHeight() * 25;
		treeData.width = treeWidth;
		tree.setLayoutData(treeData);

		if ((displayType != LUWConfigurationParameterType.DATABASE) && 
			(displayType != LUWConfigurationParameterType.REGISTRY)) {
			provider = new ConfigureContentProvider(configureCommand, treeViewer);
		} else {
			provider = new ConfigureContentProvider(configureCommand, treeViewer);
			// For database and registry views the helper's current partition becomes the
			// coordinator partition before input is set, so the tree first shows that partition's
			// parameters.
			this.helper.configureCommandAttributes.setCurrentPartition(this.helper.getCoordinatorPart());
		}
		
		tree.setHeaderVisible(true);
		tree.setLinesVisible(true);
		tree.setToolTipText(IAManager.CONFIGURE_TREE_TOOLTIP);

		listeners.setupListeners();

		buildTree(provider);
		// The viewer input is the provider's parameter set, expanded fully so every nested
		// parameter is visible at once.
		this.treeViewer.setInput(provider.getParameters());
		this.treeViewer.expandAll();

	}

	/**
	 * Creates the columns for the tree
	 * 
	 * @param provider The content provider the tree uses
	 */
	protected void buildTree(ConfigureContentProvider provider)
	{

		// The content provider is set before the columns are created. Columns are added in this
		// order: name, info link, value, deferred value, automatic and immediate; every column but
		// the info link gets a sort listener and editing support.
		this.treeViewer.setContentProvider(provider);

		// Create and configure the columns
		// 1. Name
		TreeViewerColumn nameColumn = new TreeViewerColumn(
				this.treeViewer, SWT.LEFT);
		nameColumn.getColumn().setWidth(200);
		nameColumn.getColumn().setText(NAME_COLUMN);
		nameColumn.setLabelProvider(new ConfigureColumnLabelProvider(LUWConfigurationParameterTreeColumnIndex.NAME));

		nameColumn.getColumn().addSelectionListener(new SelectionAdapter(){
			public void widgetSelected(SelectionEvent e) {
				// Example: clicking Value twice sorts ascending and then descending; clicking Name
				// next sorts ascending by name.
				if(lastColumnChosen == LUWConfigurationParameterTreeColumnIndex.NAME) reverseSort = !reverseSort;
				else {
					lastColumnChosen = LUWConfigurationParameterTreeColumnIndex.NAME;
					reverseSort = false;
				}
				treeViewer.setSorter(new ConfigureSorter(LUWConfigurationParameterTreeColumnIndex.NAME, reverseSort, configureCommand));
			}
		});

		// Each editable column gets its own editing support keyed by its column index and given
		// this widget and the command.
		nameColumn.setEditingSupport(new ConfigureEditingSupport(
				this.treeViewer, LUWConfigurationParameterTreeColumnIndex.NAME, this, this.configureCommand));
		
		// 2. Infocenter Link
		TreeViewerColumn infoCenterLinkColumn = new TreeViewerColumn(
				this.treeViewer, SWT.LEFT);
		// The info link column has no header text, no sort listener and no editing support.
		infoCenterLinkColumn.getColumn().setWidth(20);
		infoCenterLinkColumn.setLabelProvider(new ConfigureColumnLabelProvider(LUWConfigurationParameterTreeColumnIndex.INFOLINK));
		
		// 3. Value
		TreeViewerColumn valueColumn = new TreeViewerColumn(
				this.treeViewer, SWT.LEFT);
		valueColumn.getColumn().setWidth(110);
		valueColumn.getColumn().setText(VALUE_COLUMN);
		valueColumn.setLabelProvider(new ConfigureColumnLabelProvider(LUWConfigurationParameterTreeColumnIndex.VALUE));
	
		valueColumn.getColumn().addSelectionListener(new SelectionAdapter(){
			public void widgetSelected(SelectionEvent e) {
				if(lastColumnChosen == LUWConfigurationParameterTreeColumnIndex.VALUE) reverseSort = !reverseSort;
				else {
					lastColumnChosen = LUWConfigurationParameterTreeColumnIndex.VALUE;
					reverseSort = false;
				}
				treeViewer.setSorter(new ConfigureSorter(LUWConfigurationParameterTreeColumnIndex.VALUE, reverseSort, configureCommand));
			}
		});

		valueColumn.setEditingSupport(new ConfigureEditingSupport(
				this.treeViewer, LUWConfigurationParameterTreeColumnIndex.VALUE, this, this.configureCommand));

		// 4. Deferred Value
		TreeViewerColumn newValueColumn = new TreeViewerColumn(
				this.treeViewer, SWT.LEFT);
		String newValueToolTipText = IAManager.CONFIGURE_DEFERRED_TOOLTIP;
		newValueColumn.getColumn().setToolTipText(newValueToolTipText);
		newValueColumn.getColumn().setWidth(100);
		newValueColumn.getColumn().setText(DEFERREDVALUE_COLUMN);
		newValueColumn.setLabelProvider(new ConfigureColumnLabelProvider(LUWConfigurationParameterTreeColumnIndex.DEFERREDVALUE));

		newValueColumn.getColumn().addSelectionListener(new SelectionAdapter(){
			public void widgetSelected(SelectionEvent e) {
				if(lastColumnChosen == LUWConfigurationParameterTreeColumnIndex.DEFERREDVALUE) reverseSort = !reverseSort;
				else {
					lastColumnChosen = LUWConfigurationParameterTreeColumnIndex.DEFERREDVALUE;
					reverseSort = false;
				}
				treeViewer.setSorter(new ConfigureSorter(LUWConfigurationParameterTreeColumnIndex.DEFERREDVALUE, reverseSort, configureCommand));
			}
		});

		newValueColumn.setEditingSupport(new ConfigureEditingSupport(
				this.treeViewer, LUWConfigurationParameterTreeColumnIndex.DEFERREDVALUE, this, this.configureCommand));
				

		// 5. Automatic
		TreeViewerColumn automaticColumn = new TreeViewerColumn(
				this.treeViewer, SWT.CENTER);
		String automaticToolTipText = IAManager.CONFIGURE_AUTOMATIC_TOOLTIP;
		automaticColumn.getColumn().setToolTipText(automaticToolTipText);
		automaticColumn.getColumn().setAlignment(SWT.CENTER);
		automaticColumn.getColumn().setWidth(75);
		automaticColumn.getColumn().setText(AUTOMATIC_COLUMN);
		// Automatic and immediate cells use a check box label provider that is given the command,
		// unlike the plain column label provider.
		automaticColumn.setLabelProvider(new ConfigureCheckBoxLabelProvider(LUWConfigurationParameterTreeColumnIndex.AUTOMATIC, this.configureCommand));

		automaticColumn.getColumn().addSelectionListener(new SelectionAdapter(){
			public void widgetSelected(SelectionEvent e) {
				if(lastColumnChosen == LUWConfigurationParameterTreeColumnIndex.AUTOMATIC) reverseSort = !reverseSort;
				else {
					lastColumnChosen = LUWConfigurationParameterTreeColumnIndex.AUTOMATIC;
					reverseSort = false;
				}
				treeViewer.setSorter(new ConfigureSorter(LUWConfigurationParameterTreeColumnIndex.AUTOMATIC, reverseSort, configureCommand));
			}
		});

		automaticColumn.setEditingSupport(new ConfigureEditingSupport(
				this.treeViewer, LUWConfigurationParameterTreeColumnIndex.AUTOMATIC, this, this.configureCommand));

		// 6. Immediate
		TreeViewerColumn immediateColumn = new TreeViewerColumn(
				this.treeViewer, SWT.CENTER);
		String objectType = "";
		String objectAction = "";
		// Only the database type picks the database/reactivated wording; every other type,
		// registry included, gets instance/restarted.
		if(this.displayType == LUWConfigurationParameterType.DATABASE) {
			objectType = IAManager.CONFIGURE_DATABASE;
			objectAction = IAManager.CONFIGURE_REACTIVATED;
		} else {
			objectType = IAManager.CONFIGURE_INSTANCE;
			objectAction = IAManager.CONFIGURE_RESTARTED;
		}
		String[] immediateStrings = {objectType,objectAction};
		// NLS.bind places objectType into {0} and objectAction into {1} of the tooltip pattern.
		String immediateToolTipText = NLS.bind(IAManager.CONFIGURE_IMMEDIATE_TOOLTIP,immediateStrings);
		immediateColumn.getColumn().setToolTipText(immediateToolTipText);
		immediateColumn.getColumn().setWidth(75);
		immediateColumn.getColumn().setAlignment(SWT.CENTER);
		immediateColumn.getColumn().setText(IMMEDIATE_COLUMN);
		immediateColumn.setLabelProvider(new ConfigureCheckBoxLabelProvider(LUWConfigurationParameterTreeColumnIndex.IMMEDIATE, this.configureCommand));
	
		immediateColumn.getColumn().addSelectionListener(new SelectionAdapter(){
			public void widgetSelected(SelectionEvent e) {
				if(lastColumnChosen == LUWConfigurationParameterTreeColumnIndex.IMMEDIATE) reverseSort = !reverseSort;
				else {
					lastColumnChosen = LUWConfigurationParameterTreeColumnIndex.IMMEDIATE;
					reverseSort = false;
				}
				treeViewer.setSorter(new ConfigureSorter(LUWConfigurationParameterTreeColumnIndex.IMMEDIATE, reverseSort, configureCommand));
			}
		});

		immediateColumn.setEditingSupport(new ConfigureEditingSupport(
				this.treeViewer, LUWConfigurationParameterTreeColumnIndex.IMMEDIATE, this,	this.configureCommand));

		this.treeViewer.setColumnProperties(COLUMN_NAMES);
		
		// The initial sort is by name ascending, and lastColumnChosen is set so the first click on
		// the Name header reverses it.
		this.reverseSort = false;
		this.lastColumnChosen = LUWConfigurationParameterTreeColumnIndex.NAME;
		this.treeViewer.setSorter(new ConfigureSorter(LUWConfigurationParameterTreeColumnIndex.NAME, this.reverseSort, this.configureCommand));
	}
	
	/**
	 * Goes through the modeled parameters and adjusts the UI to accurately reflect the current state
	 */
	public void reconcileUI()
	{
		// Walks the parameter lists for the current display type, asks the helper to restore each
		// dirty parameter and clears its dirty flag, then refreshes the tree once. Non-partitioned
		// views use the current partition's key, partitioned views loop over every partition by
		// its number string, and the instance view uses the "INSTANCE" key; each key must already
		// have a list in the map.
		switch(this.helper.configureCommandAttributes.getDisplayType()){
		case DATABASE:
			if(!this.helper.isDatabasePartitioned())
			{
				// This overload restores from the helper's current Db partition rather than an
				// explicit partition number.
				EList<LUWConfigurationParameter> list = (EList<LUWConfigurationParameter>)this.helper.parameterListForPartitions.get(this.helper.getCurrentPartition());
				for(LUWConfigurationParameter parameter : list)
				{
					if(parameter.isDirty())
					{
						this.refreshParameter(parameter);
						parameter.setDirty(false);
					}
				}
			}
			else
			{
				for(LUWDatabasePartition partition : this.configureCommand.getPartitions())
				{
					// Map keys are partition numbers as strings, for example partition 2 is looked
					// up as "2".
					EList<LUWConfigurationParameter> list = (EList<LUWConfigurationParameter>)this.helper.parameterListForPartitions.get(Integer.toString(partition.getNumber()));
					for(LUWConfigurationParameter parameter : list)
					{
						if(parameter.isDirty())
						{
							this.refreshParameter(parameter, Integer.toString(partition.getNumber()));
							parameter.setDirty(false);
						}
					}

				}
			}
			break;
		case INSTANCE:
			{
				EList<LUWConfigurationParameter> list = (EList<LUWConfigurationParameter>)this.helper.parameterListForPartitions.get("INSTANCE");
				for(LUWConfigurationParameter parameter : list)
				{
					if(parameter.isDirty())
					{
						this.refreshParameter(parameter);
						parameter.setDirty(false);
					}
				}	
			}
			break;
		case REGISTRY:
			if(!this.helper.isDatabasePartitioned())
			{
				EList<LUWConfigurationParameter> list = (EList<LUWConfigurationParameter>)this.helper.registryVariablesListForPartitions.get(this.helper.getCurrentPartition());
				for(LUWConfigurationParameter parameter : list)
				{
					if(parameter.isDirty())
					{
						this.refreshParameter(parameter);
						parameter.setDirty(false);
					}
				}
			}
			else
			{
				for(LUWDatabasePartition partition : this.configureCommand.getPartitions())
				{
					// Registry variables are held in a separate map from database parameters but
					// are keyed the same way.
					EList<LUWConfigurationParameter> list = (EList<LUWConfigurationParameter>)this.helper.registryVariablesListForPartitions.get(Integer.toString(partition.getNumber()));
					for(LUWConfigurationParameter parameter : list)
					{
						if(parameter.isDirty())
						{
							this.refreshParameter(parameter, Integer.toString(partition.getNumber()));
							parameter.setDirty(false);
						}
					}

				}
			}
			break;
		default:
			break;
		}
		this.treeViewer.refresh();
	}
	
	/**
	 * Refreshes the UI after an edit is made to the specified parameter
	 * @param parameter The parameter that has changed
	 */
	public void refreshUI(LUWConfigurationParameter parameter)
	{
		// Only the edited row is redrawn; the reset button follows whether anything is dirty.
		this.treeViewer.update(parameter,null);
		this.reset.setEnabled(this.validator.isDirty());
		if(this.applyCombo != null) {
			// After an edit the apply choice returns to all partitions and the edit is copied to
			// every partition at once; the apply combo is enabled only while the current partition
			// has dirty parameters.
			this.applyCombo.select(0);
			this.selectAll(true);
			this.applyCombo.setEnabled(this.validator.isCurrentPartitionDirty());
		}
	}
	

	
	/**
	 * For database parameters, the current partition's dirty values are copied to each target
	 * partition, dirty values a target holds that the current partition lacks are reverted, and
	 * partitions outside the targets are reverted. For registry variables only the deferred value
	 * is copied and nothing is reverted. Both paths end by refreshing the tree and the enabled
	 * state of the controls.
	 */
	protected void updatePartitions(ArrayList<String> partitionsToUpdate)
	{
		if(this.helper.configureCommandAttributes.getDisplayType() == LUWConfigurationParameterType.DATABASE)
		{
			List<LUWConfigurationParameter> dirty = this.validator.getDirtyParameters(this.helper.getCurrentPartition());
			for(String partitionNumber : partitionsToUpdate) {
				// Called before reading the map for this partition, ahead of matching parameters
				// by name.
				this.helper.getParametersFor(partitionNumber);
				// Update parameters based off of current partition values
				dirtyLoop:
				for(LUWConfigurationParameter dirtyParameter : dirty)
				{
					for(LUWConfigurationParameter parameter : (EList<LUWConfigurationParameter>)this.helper.parameterListForPartitions.get(partitionNumber))
					{
						if(dirtyParameter.getName().equals(parameter.getName()))
						{
							parameter.setDeferred_value(dirtyParameter.getDeferred_value());
							parameter.setDeferred_value_flags(dirtyParameter.getDeferred_value_flags());
							parameter.setImmediate(dirtyParameter.isImmediate());
							parameter.setDirty(true);
							// Stops at the first name match and moves to the next dirty parameter,
							// so one parameter per name is updated in each partition.
							continue dirtyLoop;
						}
					}
				}
				// Clear out any parameters that are in other partitions but not in the current one
				if(!partitionNumber.equals(this.helper.getCurrentPartition())) {
					List<LUWConfigurationParameter> dirtyParametersInOtherPartition = this.validator.getDirtyParameters(partitionNumber);
					// The pass runs only when the dirty counts differ. Example: current dirty {X}
					// and partition 1 dirty {X, Y} reverts Y on partition 1 and keeps X.
					if(dirty.size() != dirtyParametersInOtherPartition.size())
					{
						dirtyloop:
							for(LUWConfigurationParameter dirtyParameterInOtherPartition : dirtyParametersInOtherPartition)
							{
								for(LUWConfigurationParameter dirtyParameter : dirty)
								{
									if(dirtyParameter.getName().equals(dirtyParameterInOtherPartition.getName()))
									{
										continue dirtyloop;
									}
								}
								this.refreshParameter(dirtyParameterInOtherPartition, partitionNumber);
								dirtyParameterInOtherPartition.setDirty(false);
							}	
					}
				}
			}
			// Reset any other partitions that aren't in the list to their original values
			if(partitionsToUpdate.size() != this.configureCommand.getPartitions().size() || dirty.size() == 0)
			{
				ArrayList<String> paritionsToReset = new ArrayList<String>();
				if(dirty.size() == 0)
				{
					for(LUWDatabasePartition partition : this.configureCommand.getPartitions())
					{
						paritionsToReset.add(Integer.toString(partition.getNumber()));
					}
				}
				else
				{
					for(LUWDatabasePartition partition: this.configureCommand.getPartitions())
					{
						if(!partitionsToUpdate.contains(Integer.toString(partition.getNumber())))
						{
							paritionsToReset.add(Integer.toString(partition.getNumber()));
						}
					}
				}
				
				for(String partition : paritionsToReset)
				{
					EList<LUWConfigurationParameter> list = (EList<LUWConfigurationParameter>)this.helper.parameterListForPartitions.get(partition);
					for(LUWConfigurationParameter parameter : list)
					{
						if(parameter.isDirty())
						{
							this.refreshParameter(parameter, partition);
							parameter.setDirty(false);
						}
					}
					
				}
			}
		}
		else if(this.helper.configureCommandAttributes.getDisplayType() == LUWConfigurationParameterType.REGISTRY)
		{
			List<LUWConfigurationParameter> dirty = this.validator.getDirtyParameters(this.helper.getCurrentPartition());
			for(String partitionNumber : partitionsToUpdate) {
				this.helper.getParametersFor(partitionNumber);
				// Update parameters based off of current partition values
				dirtyLoop:
				for(LUWConfigurationParameter dirtyParameter : dirty)
				{
					for(LUWConfigurationParameter parameter : (EList<LUWConfigurationParameter>)this.helper.registryVariablesListForPartitions.get(partitionNumber))
					{
						if(dirtyParameter.getName().equals(parameter.getName()))
						{
							parameter.setDeferred_value(dirtyParameter.getDeferred_value());
							parameter.setDirty(true);
							continue dirtyLoop;
						}
					}
				}
			}
		}
		this.treeViewer.refresh();
		this.refreshAfterChangedContext();
	}
	
	/**
	 * Follows the database branch of updatePartitions but uses member numbers as keys into the
	 * parameter map and builds the reset set from the member list; the attributes must be of type
	 * LUW98ConfigureCommandAttributes for these casts. Other display types only get the tree and
	 * control refresh.
	 */
	protected void updateMembers(ArrayList<String> membersToUpdate)
	{
		if(this.helper.configureCommandAttributes.getDisplayType() == LUWConfigurationParameterType.DATABASE)
		{
			List<LUWConfigurationParameter> dirty = this.validator.getDirtyParameters(this.helper.getCurrentPartition());
			for(String partitionNumber : membersToUpdate) {
				this.helper.getParametersFor(partitionNumber);
				// Update parameters based off of current partition values
				dirtyLoop:
				for(LUWConfigurationParameter dirtyParameter : dirty)
				{
					for(LUWConfigurationParameter parameter : (EList<LUWConfigurationParameter>)this.helper.parameterListForPartitions.get(partitionNumber))
					{
						if(dirtyParameter.getName().equals(parameter.getName()))
						{
							parameter.setDeferred_value(dirtyParameter.getDeferred_value());
							parameter.setDeferred_value_flags(dirtyParameter.getDeferred_value_flags());
							parameter.setImmediate(dirtyParameter.isImmediate());
							parameter.setDirty(true);
							continue dirtyLoop;
						}
					}
				}
				// Clear out any parameters that are in other partitions but not in the current one
				if(!partitionNumber.equals(this.helper.getCurrentPartition())) {
					List<LUWConfigurationParameter> dirtyParametersInOtherPartition = this.validator.getDirtyParameters(partitionNumber);
					if(dirty.size() != dirtyParametersInOtherPartition.size())
					{
						dirtyloop:
							for(LUWConfigurationParameter dirtyParameterInOtherPartition : dirtyParametersInOtherPartition)
							{
								for(LUWConfigurationParameter dirtyParameter : dirty)
								{
									if(dirtyParameter.getName().equals(dirtyParameterInOtherPartition.getName()))
									{
										continue dirtyloop;
									}
								}
								this.refreshParameter(dirtyParameterInOtherPartition, partitionNumber);
								dirtyParameterInOtherPartition.setDirty(false);
							}
					}
				}
			}
			// Reset any other partitions that aren't in the list to their original values
			if(membersToUpdate.size() != ((LUW98ConfigureCommandAttributes)this.helper.configureCommandAttributes).getMemberList().size() || dirty.size() == 0)
			{
				ArrayList<String> membersToReset = new ArrayList<String>();
				if(dirty.size() == 0)
				{
					for(LUWMember member : ((LUW98ConfigureCommandAttributes)this.helper.configureCommandAttributes).getMemberList())
					{
						membersToReset.add(member.getMemberNumber());
					}
				}
				else
				{
					for(LUWMember member : ((LUW98ConfigureCommandAttributes)this.helper.configureCommandAttributes).getMemberList())
					{
						if(!membersToUpdate.contains(member.getMemberNumber()))
						{
							membersToReset.add(member.getMemberNumber());
						}
					}
				}
				
				for(String partition : membersToReset)
				{
					EList<LUWConfigurationParameter> list = (EList<LUWConfigurationParameter>)this.helper.parameterListForPartitions.get(partition);
					for(LUWConfigurationParameter parameter : list)
					{
						if(parameter.isDirty())
						{
							this.refreshParameter(parameter, partition);
							parameter.setDirty(false);
						}
					}
					
				}
			}
		}
		this.treeViewer.refresh();
		this.refreshAfterChangedContext();
	}
	
	/**
	 * Refreshes the UI after switching views and updates the combo box and the 
	 * tree based on the new view partition
	 * 
	 * @param partNumber The partition linked to the view
	 */
	public void switchView(String partNumber) {
		// The current partition is set first because refreshModel reads the new input and title
		// from it and refreshApplyCombo rebuilds the "current only" text from it.
		this.helper.configureCommandAttributes.setCurrentPartition(partNumber);
		this.refreshModel();
		this.refreshApplyCombo();
		this.refreshAfterChangedContext();
	}
	
	/**
	 * Assume that the model has been updated and simply update
	 * the UI to indicate the current state
	 */
	public void refreshAfterChangedContext() {		
		// Apply is enabled only when the current partition has dirty parameters, and reset
		// whenever anything is dirty. Unlike refreshUI, this dereferences applyCombo without a
		// null check.
		if(this.validator.isDirty()) {
			if(this.validator.isCurrentPartitionDirty()) {
				this.applyCombo.setEnabled(true);
			} else {
				this.applyCombo.setEnabled(false);
			}
			this.reset.setEnabled(true);
		} else {
			this.applyCombo.setEnabled(false);
			this.reset.setEnabled(false);
		}
	}
	
	/**
	 * Refresh the UI and update any necessary properties of the object
	 */
	public void resetAfterAction() {
		// reconcileUI restores and clears every dirty parameter before both controls are disabled.
		this.reconcileUI();
		this.treeViewer.refresh();
		this.reset.setEnabled(false);
		if(this.applyCombo != null) this.applyCombo.setEnabled(false);
	}
	
	public TreeViewer getTreeViewer()
	{
		return this.treeViewer;
	}

	/**
	 * Builds the UI from the new model (usually when the view is changed)
	 * 
	 */
	public void refreshModel() {
		// The form title is the label followed directly by the current partition number.
		this.treeViewer.setInput(provider.getParameters());
		this.treeViewer.expandAll();
		this.treeViewer.refresh();
		this.form.setText(new StringBuilder(String.valueOf(IAManager.CONFIGURE_MODIFY_DB_CONFIG_PARAMS_FOR_PARTITION)).append(this.helper.getCurrentPartition()).toString());
	}
	
	/**
	 * Returns the reference to the viewing combo box
	 * @return the viewing combo box
	 */
	public Combo getViewCombo() {
		return viewCombo;
	}
	
	/**
	 * Returns the reference to the applying combo box
	 * @return the applying combo box
	 */
	public Combo getApplyCombo() {
		return applyCombo;
	}

	/**
	 * Targets every partition of the command; the boolean argument is not read.
	 */
	public void selectAll(boolean shouldSelect) {
		
		ArrayList<String> partitionsToUpdate = new ArrayList<String>();
		for(LUWDatabasePartition partition : this.configureCommand.getPartitions())
		{
			partitionsToUpdate.add(Integer.toString(partition.getNumber()));
		}
		this.updatePartitions(partitionsToUpdate);
	}

	/**
	 * Targets only the current partition, so dirty parameters on all other partitions are reverted
	 * by updatePartitions.
	 */
	public void selectCurrentPartition() {

		ArrayList<String> partitionsToUpdate = new ArrayList<String>();
		partitionsToUpdate.add(this.helper.getCurrentPartition());
		this.updatePartitions(partitionsToUpdate);
	}
	
	/**
	 * Collects every partition flagged as catalog and copies the current partition's edits to
	 * them.
	 */
	public void selectCatalogPartition() {

		ArrayList<String> partitionsToUpdate = new ArrayList<String>();
		for(LUWDatabasePartition partition : this.configureCommand.getPartitions())
		{
			if(partition.isCatalogPartition())
			{
				partitionsToUpdate.add(Integer.toString(partition.getNumber()));
			}
		}
		this.updatePartitions(partitionsToUpdate);
	}
	
	/**
	 * The complement of selectCatalogPartition: every partition not flagged as catalog.
	 */
	public void selectNonCatalogPartitions() {

		ArrayList<String> partitionsToUpdate = new ArrayList<String>();
		for(LUWDatabasePartition partition : this.configureCommand.getPartitions())
		{
			if(!partition.isCatalogPartition())
			{
				partitionsToUpdate.add(Integer.toString(partition.getNumber()));
			}
		}
		this.updatePartitions(partitionsToUpdate);
	}
	
	/**
	 * The argument must be a partition number in the same string form as the map keys, for example
	 * "3".
	 */
	public void selectPartition(String part) {
		
		ArrayList<String> partitionsToUpdate = new ArrayList<String>();
		partitionsToUpdate.add(part);
		this.updatePartitions(partitionsToUpdate);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.swt.events.ModifyListener#modifyText(org.eclipse.swt.events.ModifyEvent)
	 */
	public void modifyText(ModifyEvent e) {
		// The cast assumes the event comes from a Text widget. The text is stored in the slot for
		// the current display type, so database, instance and registry views each keep their own
		// filter.
		Text t = (Text)e.widget;
		if(t.equals(this.filterText)) {
			switch(this.helper.configureCommandAttributes.getDisplayType()) {
			case DATABASE:
				this.helper.configureCommandAttributes.setDatabaseFilterText(this.filterText.getText());
				break;
			case INSTANCE:
				this.helper.configureCommandAttributes.setInstanceFilterText(this.filterText.getText());
				break;
			case REGISTRY:
				this.helper.configureCommandAttributes.setRegistryFilterText(this.filterText.getText());
				break;
			default:
				break;
			}
			// The tree is refreshed and then expanded again so matching children under collapsed
			// nodes become visible.
			this.treeViewer.refresh();
			this.treeViewer.expandAll();
		}
	}

	/**
	 * Delegates to the helper using its current Db partition, an accessor separate from
	 * getCurrentPartition.
	 */
	public LUWConfigurationParameter refreshParameter(LUWConfigurationParameter current) {
		return this.helper.refreshParameter(current, this.helper.getCurrentDbPartition());
	}
	
	/**
	 * Delegates to the helper with an explicit partition number, as used when walking several
	 * partitions.
	 */
	public LUWConfigurationParameter refreshParameter(LUWConfigurationParameter current, String partition) {
		return this.helper.refreshParameter(current, partition);
	}
}
