/*
 * Builds and drives an SWT tree table for viewing and editing one kind of configuration parameter
 * (database, instance or registry) held in a configure command model. It also manages a filter
 * box, a reset button and, for a partitioned database, a view combo and an apply combo. The caller
 * passes in the reset button, filter label, filter text, checkbox and combos through the setters,
 * then calls construct, which lays them out, fills the tree from a content provider and wires the
 * listeners. The select methods set the command's target partition type and copy the current
 * partition's dirty parameters into the target partitions. The helper's per-partition parameter
 * maps and the command attributes (current partition, filter texts, description flags) are state
 * shared with the content provider, filter, validator and ConfigureTreeWidgetListener.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.configure.widget;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWConfigurationParameter;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWConfigurationParameterTreeColumnIndex;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWConfigurationParameterType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWConfigureCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWConfigureCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWConfigureTargetPartitionType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure98.LUW98ConfigureCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure98.LUWMember;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.db2.luw.configure.LUWConfigureCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.db2.luw.generic.model.helper.LUWGenericCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.model.util.AbstractCommandModelHelper;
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
import java.util.Iterator;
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
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.ui.forms.widgets.Form;

/**
 * Implements ModifyListener only for the filter text box, which buildFilterTextBox registers;
 * combo and other tree events go to the separate ConfigureTreeWidgetListener.
 */
public class ConfigureTreeWidget implements ModifyListener {

	protected Form form;
	protected Button reset;
	protected Label filterLabel;
	protected Text filterText;
	protected Button includeDescriptionInFilter;
	/**
	 * Both combos stay null until setCombos is called, and populateComboBoxes does nothing while
	 * either is null.
	 */
	private Combo viewCombo;
	private Combo applyCombo;
	protected TreeViewer treeViewer;
	protected LUWConfigureCommand configureCommand;
	protected LUWConfigureCommandModelHelper helper;
	protected LUWConfigurationParameterType displayType;
	protected ConfigureTreeWidgetValidator validator;
	protected ConfigureContentProvider provider;
	/**
	 * Holds the partitions read from the command once, in the constructor; every combo label built
	 * by getPartitionInformation comes from this list.
	 */
	private ArrayList<LUWDatabasePartition> parts;
	protected Composite parent;
	/**
	 * One listener object is shared by setupListeners, both combos and the event that refreshUI
	 * replays.
	 */
	protected ConfigureTreeWidgetListener listeners;
	/**
	 * Shared by every sortable header: clicking the header already recorded here flips
	 * reverseSort, and clicking another header records it and resets reverseSort to ascending.
	 */
	protected LUWConfigurationParameterTreeColumnIndex lastColumnChosen;
	protected boolean reverseSort;
	public static final int DEFAULT_SPACING = 5;
	/**
	 * Position of the dashed separator entry in the apply combo; it equals the literal 4 used in
	 * getApplyItems, and partition entries start right after it.
	 */
	public static final int SEPARATOR_INDEX = 4;
	public static final String NAME_COLUMN = IAManager.CONFIGURE_NAME;
	public static final String VALUE_COLUMN = IAManager.CONFIGURE_VALUE;
	public static final String DEFERREDVALUE_COLUMN = IAManager.CONFIGURE_DEFERRED_VALUE;
	public static final String AUTOMATIC_COLUMN = IAManager.CONFIGURE_AUTOMATIC;
	public static final String IMMEDIATE_COLUMN = IAManager.CONFIGURE_IMMEDIATE;
	public static final String AGGREGATE_COLUMN = IAManager.CONFIGURE_AGGREGATE;
	public static final String INFOLINK_COLUMN = IAManager.CONFIGURE_INFO_LINK;
	public static final String MEMBER_COLUMN = IAManager.CONFIGURE_MEMBER_TYPE_INFO;
	/**
	 * Positional column properties for the viewer; the first six match, in order, the six columns
	 * that buildTree(ConfigureContentProvider) creates.
	 */
	public static final String[] COLUMN_NAMES = new String[] { NAME_COLUMN, INFOLINK_COLUMN, VALUE_COLUMN, DEFERREDVALUE_COLUMN, AUTOMATIC_COLUMN, IMMEDIATE_COLUMN, MEMBER_COLUMN };

	/**
	 * Width given to the tree's FormData in buildTree; a subclass can change it before construct
	 * runs.
	 */
	protected int treeWidth = 600;

	/**
	 * Returns a constant legal notice string and takes no part in building the widget.
	 */
	public static String copyright() {
		return "Licensed Materials - " + "Property of Example Corp 5724-X85 \u00a9 Copyright Example Corp. 2005, 2014." + " All Rights Reserved. US Government Users " + "Restricted Rights - Use, duplication or " + "disclosure restricted by GSA ADP Schedule " + "Contract with Example Corp.";
	}

	/**
	 * Creates the tree and viewer at once, so getTree and getTreeViewer work before construct, but
	 * it adds no columns, content or layout data yet.
	 */
	public ConfigureTreeWidget(Form _form, LUWConfigureCommand _configureCommand, Composite _parent, LUWConfigurationParameterType _displayType) {

		form = _form;
		parent = _parent;
		configureCommand = _configureCommand;
		// The cast requires the command's admin model helper to be an
		// LUWConfigureCommandModelHelper, or a ClassCastException is thrown here.
		helper = (LUWConfigureCommandModelHelper) ExpertAssistantUtilities.getAdminCommandModelHelper(_configureCommand);
		displayType = _displayType;
		validator = new ConfigureTreeWidgetValidator(configureCommand);
		// Adds the partition references to a separate list, so partitions added to the command
		// later do not appear in the combos.
		parts = new ArrayList<LUWDatabasePartition>();
		EList<LUWDatabasePartition> partitions = configureCommand.getPartitions();
		for (LUWDatabasePartition part : partitions) {
			parts.add(part);
		}
		Tree tree = new Tree(parent, SWT.FULL_SELECTION | SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
		treeViewer = new TreeViewer(tree);
		// Hash lookup lets JFace map model elements to tree items quickly, which relies on the
		// parameters keeping stable equals and hashCode values while shown.
		treeViewer.setUseHashlookup(true);
		// Rows are filtered by ConfigureTreeViewerFilter; modifyText and the description checkbox
		// handler store filter settings in the command model and then refresh the viewer.
		treeViewer.addFilter(new ConfigureTreeViewerFilter(configureCommand));
		listeners = new ConfigureTreeWidgetListener(this, configureCommand);
	}

	public ConfigureTreeWidgetValidator getValidator() {
		return validator;
	}

	/**
	 * Subclass constructor that leaves helper, validator, displayType, parts, provider and
	 * listeners null and adds no viewer filter, so a subclass must set whichever of these the
	 * inherited methods it uses need.
	 */
	protected ConfigureTreeWidget(Form _form, LUWConfigureCommand _configureCommand, Composite _parent) {
		form = _form;
		parent = _parent;
		configureCommand = _configureCommand;
		Tree tree = new Tree(parent, SWT.FULL_SELECTION | SWT.H_SCROLL | SWT.V_SCROLL);
		treeViewer = new TreeViewer(tree);
		treeViewer.setUseHashlookup(true);
	}

	public void setResetButton(Button _reset) {
		reset = _reset;
	}

	public void setFilterLabel(Label _label) {
		filterLabel = _label;
	}

	public void setFilterText(Text _filterText) {
		filterText = _filterText;
	}

	public void setIncludeDescriptionInFilterCheckBox(Button _includeDescriptionInFilter) {
		includeDescriptionInFilter = _includeDescriptionInFilter;
	}

	public void setCombos(Combo _view, Combo _apply) {
		viewCombo = _view;
		applyCombo = _apply;
	}

	public Tree getTree() {
		return treeViewer.getTree();
	}

	/**
	 * Does nothing until a reset button has been set, so setResetButton must come before this
	 * call; the filter label, text and checkbox setters must also have been called, since they are
	 * used without null checks.
	 */
	public void construct() {
		if (reset == null) {
			return;
		}
		// The order matters: the tree's FormData attaches below filterText, and the reset button's
		// FormData attaches below and right-aligned to the tree control.
		buildFilterTextBox();
		buildTree();
		buildResetButton();
		// The view and apply combos are filled only for a partitioned database; otherwise they
		// keep whatever content they had.
		if (isDatabasePartitioned()) {
			populateComboBoxes();
		}
	}

	/**
	 * Fetches the admin model helper again and views it as a generic helper instead of using the
	 * stored helper field.
	 */
	private boolean isDatabasePartitioned() {
		return ((LUWGenericCommandModelHelper) ExpertAssistantUtilities.getAdminCommandModelHelper(configureCommand)).isDatabasePartitioned();
	}

	public void populateComboBoxes() {
		if ((viewCombo == null) || (applyCombo == null)) {
			return;
		}
		// GridData is used, so the combos' parent is expected to have a GridLayout.
		viewCombo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		applyCombo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));

		// populate the View Combo
		String[] viewItems = getPartitionInformation();
		// Stays -1 when no entry matches the current partition; SWT Combo.select ignores an
		// out-of-range index, so the view combo then shows no selection.
		int currentPart = -1;
		for (int i = 0; i < viewItems.length; i++) {
			// Compares the second space-separated word of each label with the current partition;
			// for a label built as "<label> 3 (<catalog label>)", pieces[1] is "3".
			String[] pieces = viewItems[i].split(" ");
			String part = pieces[1];
			if (part.equals(helper.getCurrentPartition())) {
				currentPart = i;
			}
		}

		viewCombo.setItems(viewItems);
		viewCombo.select(currentPart);
		// Both combos report to the same listener object, which must tell them apart by
		// event.widget.
		viewCombo.addSelectionListener(listeners);

		// populate the Apply Combo
		applyCombo.setItems(getApplyItems());
		// Index 0 is the select-all entry, so a newly filled apply combo targets every partition.
		applyCombo.select(0);
		applyCombo.setEnabled(true);
		applyCombo.addSelectionListener(listeners);

	}

	/**
	 * Builds the apply combo entries: four fixed choices at 0 to 3, the separator at 4, then one
	 * entry per partition. With three partitions the array has 3 + 5 = 8 slots and the partitions
	 * fill 5, 6 and 7.
	 */
	public String[] getApplyItems() {
		String[] partitionInfo = getPartitionInformation();
		String[] additionalItems = new String[partitionInfo.length + 5];
		additionalItems[0] = IAManager.TA_OPT_PARTITION_WIDGET_SELECT_ALL_STR;
		// Entry 1 ends with "(<partition label> N)", where N is the current partition;
		// extractPartitionNumber depends on that ending.
		additionalItems[1] = new StringBuffer(IAManager.CONFIGURE_CURRENT_ONLY).append(" (").append(IAManager.CONFIGURE_PARTITION_COMBO).append(" ").append(helper.getCurrentPartition()).append(")").toString();
		// The catalog partition number comes from a fresh lookup of the model helper rather than
		// from the stored helper field.
		additionalItems[2] = new StringBuffer(IAManager.CONFIGURE_PARTITION_CATALOG_ONLY).append(" (").append(IAManager.CONFIGURE_PARTITION_COMBO).append(" ").append(((LUWConfigureCommandModelHelper) ExpertAssistantUtilities.getAdminCommandModelHelper(configureCommand)).getCatalogPartition()).append(")").toString();
		additionalItems[3] = IAManager.CONFIGURE_All_NONCATALOG;
		additionalItems[4] = "---------------------------";
		int count = 5;
		for (String part : partitionInfo) {
			additionalItems[count++] = part;
		}
		return additionalItems;
	}

	/**
	 * Rebuilds the apply entries after the current partition changed. If "current only" was
	 * selected, its old partition number is read first, and the specific entry for that partition
	 * is selected instead; any other choice keeps its index.
	 */
	public void refreshApplyCombo() {
		int currentSelection = applyCombo.getSelectionIndex();
		String partNumber = null;
		if (currentSelection == 1) {
			// The item text must be read before setItems below replaces it with the label for the
			// new current partition.
			String fullString = applyCombo.getItem(currentSelection);
			partNumber = extractPartitionNumber(fullString);
		}
		applyCombo.setItems(getApplyItems());
		if (partNumber != null) {
			// Starts at 5 to skip the four fixed choices and the separator; if no entry matches,
			// the method reaches its end without calling select.
			for (int i = 5; i < applyCombo.getItems().length; i++) {
				String part = applyCombo.getItems()[i];
				String[] pieces = part.split(" ");
				if (pieces[1].equals(partNumber)) {
					applyCombo.select(i);
					return;
				}
			}
		} else {
			// The fixed entries and partition entries keep their positions when the items are
			// rebuilt, so the same index still names the same choice.
			applyCombo.select(currentSelection);
		}
	}

	/**
	 * Takes the last space-separated word and drops its final character; for "... (<label> 2)" the
	 * last word is "2)" and the result is "2". Input ending in a word of length zero would throw.
	 */
	protected String extractPartitionNumber(String fullString) {
		String[] pieces = fullString.split(" ");
		String partInfo = pieces[pieces.length - 1].trim();
		return partInfo.substring(0, partInfo.length() - 1);
	}

	/**
	 * Returns one label per entry of parts, in list order: "<partition label> <number>", with "
	 * (<catalog label>)" appended for catalog partitions.
	 */
	protected String[] getPartitionInformation() {
		String[] partitionInfo = new String[parts.size()];
		int count = 0;
		for (LUWDatabasePartition partition : parts) {
			partitionInfo[count] = new StringBuilder(IAManager.CONFIGURE_PARTITION_COMBO).append(" ").append(partition.getNumber()).toString();
			if (partition.isCatalogPartition()) {
				String itemText = partitionInfo[count];
				partitionInfo[count] = new StringBuilder(itemText).append(" (").append(IAManager.CONFIGURE_PARTITION_CATALOG).append(")").toString();
			}
			count++;
		}
		return partitionInfo;
	}

	/**
	 * Lays out the label, filter text and description checkbox in one row using FormData, so their
	 * parent must use a FormLayout.
	 */
	public void buildFilterTextBox() {
		FormData filterLabelData = new FormData();
		filterLabelData.left = new FormAttachment(0, 0);
		// The label's top offset is twice that of the text box and checkbox, which roughly aligns
		// the label with the text baseline.
		filterLabelData.top = new FormAttachment(parent, DEFAULT_SPACING * 2);
		filterLabel.setLayoutData(filterLabelData);

		FormData filterTextData = new FormData();
		filterTextData.width = 200;
		filterTextData.left = new FormAttachment(filterLabel, DEFAULT_SPACING, SWT.RIGHT);
		filterTextData.top = new FormAttachment(parent, DEFAULT_SPACING);
		filterText.setLayoutData(filterTextData);
		// Every keystroke in the box calls modifyText on this widget.
		filterText.addModifyListener(this);

		FormData filterCheckBoxData = new FormData();
		filterCheckBoxData.left = new FormAttachment(filterText, DEFAULT_SPACING * 3, SWT.RIGHT);
		filterCheckBoxData.top = new FormAttachment(parent, DEFAULT_SPACING);
		includeDescriptionInFilter.setLayoutData(filterCheckBoxData);
		// Setting the selection from code fires no SelectionEvent in SWT, so the model's
		// include-description flag is written only when the user toggles the box.
		includeDescriptionInFilter.setSelection(true);
		includeDescriptionInFilter.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent event) {
				Button includeDescription = (Button) event.widget;
				String currentFilterText = "";
				// Only DATABASE and INSTANCE write the flag and read the filter text; for any
				// other display type currentFilterText stays empty and the handler does nothing
				// more.
				switch (displayType) {
				case DATABASE:
					AbstractCommandModelHelper.setModelSingleFeatureValue(helper.configureCommandAttributes, LUWConfigureCommandPackage.eINSTANCE.getLUWConfigureCommandAttributes_IncludeDescriptionInDatabaseFilter(), Boolean.valueOf(includeDescription.getSelection()).booleanValue());
					currentFilterText = helper.configureCommandAttributes.getDatabaseFilterText();
					break;

				case INSTANCE:
					AbstractCommandModelHelper.setModelSingleFeatureValue(helper.configureCommandAttributes, LUWConfigureCommandPackage.eINSTANCE.getLUWConfigureCommandAttributes_IncludeDescriptionInInstanceFilter(), Boolean.valueOf(includeDescription.getSelection()).booleanValue());
					currentFilterText = helper.configureCommandAttributes.getInstanceFilterText();
					break;
				}
				// The tree is refreshed and expanded only when a filter text is set; with an empty
				// text the toggle leaves the tree as it is.
				if (currentFilterText.isEmpty() == false) {
					treeViewer.refresh();
					treeViewer.expandAll();
				}
			}
		});
	}

	/**
	 * The button starts disabled and is enabled later by refreshUI, refreshAfterChangedContext or
	 * resetAfterExecutionCompletion when the validator reports dirty parameters.
	 */
	public void buildResetButton() {
		reset.setEnabled(false);
		if (displayType == LUWConfigurationParameterType.DATABASE) {
			reset.setToolTipText(IAManager.CONFIGURE_UNDO_DATABASE_PARAMETERS_TOOLTIP);
		} else {
			reset.setToolTipText(IAManager.CONFIGURE_UNDO_INSTANCE_PARAMETERS_TOOLTIP);
		}
		FormData resetData = new FormData();
		// Placed under the tree with its right edge aligned to the tree, and its bottom pinned a
		// few pixels above the parent's bottom edge.
		resetData.top = new FormAttachment(treeViewer.getControl(), DEFAULT_SPACING);
		resetData.bottom = new FormAttachment(100, -DEFAULT_SPACING);
		resetData.right = new FormAttachment(treeViewer.getControl(), 0, SWT.RIGHT);
		reset.setLayoutData(resetData);
		// Clicking reset discards pending edits through resetAfterAction.
		reset.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent event) {
				resetAfterAction();
			}
		});

	}

	/**
	 * Sets the tree's layout, chooses the content provider, registers listeners, adds the columns
	 * and then loads the input.
	 */
	public void buildTree() {
		Tree tree = treeViewer.getTree();
		FormData treeData = new FormData();
		treeData.left = new FormAttachment(0, 0);
		treeData.top = new FormAttachment(filterText, DEFAULT_SPACING);
		// The height is 24 rows of the tree's current item height.
		treeData.height = tree.getItemHeight() * 24;
		treeData.width = treeWidth;
		tree.setLayoutData(treeData);
		// Both branches create the same provider; only DATABASE and REGISTRY first switch the
		// current partition to the coordinator partition.
		if ((displayType == LUWConfigurationParameterType.DATABASE) || (displayType == LUWConfigurationParameterType.REGISTRY)) {
			provider = new ConfigureContentProvider(configureCommand, treeViewer);
			// This happens before provider.getParameters below, so the initial input is read with
			// the coordinator partition as the current one.
			helper.configureCommandAttributes.setCurrentPartition(helper.getCoordinatorPart());
		} else {
			provider = new ConfigureContentProvider(configureCommand, treeViewer);
		}
		tree.setHeaderVisible(true);
		tree.setLinesVisible(true);
		tree.setToolTipText(IAManager.CONFIGURE_TREE_TOOLTIP);
		// The shared listener is set up before the columns and input exist.
		listeners.setupListeners();
		buildTree(provider);
		List<LUWConfigurationParameter> parameters = provider.getParameters();
		// The content provider must already be set, which buildTree(provider) does, before this
		// input is given to the viewer.
		treeViewer.setInput(parameters);
		treeViewer.expandAll();
	}

	/**
	 * Adds six columns in the order name, info link, value, deferred value, automatic, immediate;
	 * every column but the info link has a sorting header, and each of those also gets a
	 * ConfigureEditingSupport bound to this widget.
	 */
	protected void buildTree(ConfigureContentProvider _provider) {
		treeViewer.setContentProvider(_provider);
		TreeViewerColumn nameColumn = new TreeViewerColumn(treeViewer, SWT.LEFT);
		nameColumn.getColumn().setWidth(200);
		nameColumn.getColumn().setText(NAME_COLUMN);
		nameColumn.setLabelProvider(new ConfigureColumnLabelProvider(LUWConfigurationParameterTreeColumnIndex.NAME));
		// Clicking the name header twice in a row flips the order; clicking it after another
		// header starts again ascending.
		nameColumn.getColumn().addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				if (lastColumnChosen == LUWConfigurationParameterTreeColumnIndex.NAME) {
					reverseSort = !reverseSort;
				} else {
					lastColumnChosen = LUWConfigurationParameterTreeColumnIndex.NAME;
					reverseSort = false;
				}
				treeViewer.setSorter(new ConfigureSorter(LUWConfigurationParameterTreeColumnIndex.NAME, reverseSort, configureCommand));
			}

		});
		nameColumn.setEditingSupport(new ConfigureEditingSupport(treeViewer, LUWConfigurationParameterTreeColumnIndex.NAME, this, configureCommand));

		// The info link column has no header text, sorting handler or editing support.
		TreeViewerColumn infoCenterLinkColumn = new TreeViewerColumn(treeViewer, SWT.LEFT);
		infoCenterLinkColumn.getColumn().setWidth(20);
		infoCenterLinkColumn.setLabelProvider(new ConfigureColumnLabelProvider(LUWConfigurationParameterTreeColumnIndex.INFOLINK));

		TreeViewerColumn valueColumn = new TreeViewerColumn(treeViewer, SWT.LEFT);
		valueColumn.getColumn().setWidth(110);
		valueColumn.getColumn().setText(VALUE_COLUMN);
		valueColumn.setLabelProvider(new ConfigureColumnLabelProvider(LUWConfigurationParameterTreeColumnIndex.VALUE));
		valueColumn.getColumn().addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				if (lastColumnChosen == LUWConfigurationParameterTreeColumnIndex.VALUE) {
					reverseSort = !reverseSort;
				} else {
					lastColumnChosen = LUWConfigurationParameterTreeColumnIndex.VALUE;
					reverseSort = false;
				}
				treeViewer.setSorter(new ConfigureSorter(LUWConfigurationParameterTreeColumnIndex.VALUE, reverseSort, configureCommand));
			}

		});
		valueColumn.setEditingSupport(new ConfigureEditingSupport(treeViewer, LUWConfigurationParameterTreeColumnIndex.VALUE, this, configureCommand));

		TreeViewerColumn newValueColumn = new TreeViewerColumn(treeViewer, SWT.LEFT);
		String newValueToolTipText = IAManager.CONFIGURE_DEFERRED_TOOLTIP;

		newValueColumn.getColumn().setToolTipText(newValueToolTipText);
		newValueColumn.getColumn().setWidth(100);
		newValueColumn.getColumn().setText(DEFERREDVALUE_COLUMN);
		newValueColumn.setLabelProvider(new ConfigureColumnLabelProvider(LUWConfigurationParameterTreeColumnIndex.DEFERREDVALUE));
		newValueColumn.getColumn().addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				if (lastColumnChosen == LUWConfigurationParameterTreeColumnIndex.DEFERREDVALUE) {
					reverseSort = !reverseSort;
				} else {
					lastColumnChosen = LUWConfigurationParameterTreeColumnIndex.DEFERREDVALUE;
					reverseSort = false;
				}
				treeViewer.setSorter(new ConfigureSorter(LUWConfigurationParameterTreeColumnIndex.DEFERREDVALUE, reverseSort, configureCommand));
			}

		});
		newValueColumn.setEditingSupport(new ConfigureEditingSupport(treeViewer, LUWConfigurationParameterTreeColumnIndex.DEFERREDVALUE, this, configureCommand));

		// The automatic and immediate columns are centred and use a checkbox label provider that
		// also receives the command.
		TreeViewerColumn automaticColumn = new TreeViewerColumn(treeViewer, SWT.CENTER);
		String automaticToolTipText = IAManager.CONFIGURE_AUTOMATIC_TOOLTIP;

		automaticColumn.getColumn().setToolTipText(automaticToolTipText);
		automaticColumn.getColumn().setAlignment(SWT.CENTER);
		automaticColumn.getColumn().setWidth(75);
		automaticColumn.getColumn().setText(AUTOMATIC_COLUMN);
		automaticColumn.setLabelProvider(new ConfigureCheckBoxLabelProvider(LUWConfigurationParameterTreeColumnIndex.AUTOMATIC, configureCommand));
		automaticColumn.getColumn().addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				if (lastColumnChosen == LUWConfigurationParameterTreeColumnIndex.AUTOMATIC) {
					reverseSort = !reverseSort;
				} else {
					lastColumnChosen = LUWConfigurationParameterTreeColumnIndex.AUTOMATIC;
					reverseSort = false;
				}
				treeViewer.setSorter(new ConfigureSorter(LUWConfigurationParameterTreeColumnIndex.AUTOMATIC, reverseSort, configureCommand));
			}

		});
		automaticColumn.setEditingSupport(new ConfigureEditingSupport(treeViewer, LUWConfigurationParameterTreeColumnIndex.AUTOMATIC, this, configureCommand));

		TreeViewerColumn immediateColumn = new TreeViewerColumn(treeViewer, SWT.CENTER);
		String objectType = "";
		String objectAction = "";
		// Any display type other than DATABASE, including REGISTRY, gets the instance wording in
		// the immediate column's tooltip.
		if (displayType == LUWConfigurationParameterType.DATABASE) {
			objectType = IAManager.CONFIGURE_DATABASE;
			objectAction = IAManager.CONFIGURE_REACTIVATED;

		} else {
			objectType = IAManager.CONFIGURE_INSTANCE;
			objectAction = IAManager.CONFIGURE_RESTARTED;
		}
		String[] immediateStrings = new String[] { objectType, objectAction };
		// NLS.bind fills placeholders {0} and {1} of the message with the object type and the
		// action.
		String immediateToolTipText = NLS.bind(IAManager.CONFIGURE_IMMEDIATE_TOOLTIP, immediateStrings);
		immediateColumn.getColumn().setToolTipText(immediateToolTipText);
		immediateColumn.getColumn().setWidth(75);
		immediateColumn.getColumn().setAlignment(SWT.CENTER);
		immediateColumn.getColumn().setText(IMMEDIATE_COLUMN);
		immediateColumn.setLabelProvider(new ConfigureCheckBoxLabelProvider(LUWConfigurationParameterTreeColumnIndex.IMMEDIATE, configureCommand));
		immediateColumn.getColumn().addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				if (lastColumnChosen == LUWConfigurationParameterTreeColumnIndex.IMMEDIATE) {
					reverseSort = !reverseSort;
				} else {
					lastColumnChosen = LUWConfigurationParameterTreeColumnIndex.IMMEDIATE;
					reverseSort = false;
				}
				treeViewer.setSorter(new ConfigureSorter(LUWConfigurationParameterTreeColumnIndex.IMMEDIATE, reverseSort, configureCommand));
			}

		});
		immediateColumn.setEditingSupport(new ConfigureEditingSupport(treeViewer, LUWConfigurationParameterTreeColumnIndex.IMMEDIATE, this, configureCommand));
		// Must match the column creation order above, since JFace column properties are matched by
		// position.
		treeViewer.setColumnProperties(COLUMN_NAMES);
		// Starts sorted by name, ascending, and records name as the last header so the first click
		// on it reverses the order.
		reverseSort = false;
		lastColumnChosen = LUWConfigurationParameterTreeColumnIndex.NAME;
		treeViewer.setSorter(new ConfigureSorter(LUWConfigurationParameterTreeColumnIndex.NAME, reverseSort, configureCommand));
	}

	/**
	 * Walks every dirty parameter of this display type: with false, each is refreshed and marked
	 * clean; with true, each goes through the IfChanged variant, which may keep a pending value.
	 * Parameters that are not dirty are left untouched.
	 */
	public void reconcileUI(boolean _isAfterExecution) {
		switch (displayType) {
		case DATABASE:
			if (!helper.isDatabasePartitioned()) {
				// The maps are keyed by partition number as a string; an unpartitioned database
				// uses the current partition's key only.
				EList<LUWConfigurationParameter> list = (EList<LUWConfigurationParameter>) helper.parameterListForPartitions.get(helper.getCurrentPartition());
				for (LUWConfigurationParameter parameter : list) {
					if ((_isAfterExecution == false) && (parameter.isDirty() == true)) {
						refreshAndMarkParametersAsClean(parameter);
					} else if ((_isAfterExecution == true) && (parameter.isDirty() == true)) {
						refreshAndMarkParametersAsCleanIfChanged(parameter);
					}
				}
			} else {
				// A partitioned database visits each partition of the command, looking up its list
				// under Integer.toString of its number.
				Iterator<LUWDatabasePartition> iter = configureCommand.getPartitions().iterator();
				while (iter.hasNext()) {
					LUWDatabasePartition partition = iter.next();
					EList<LUWConfigurationParameter> list = (EList<LUWConfigurationParameter>) helper.parameterListForPartitions.get(Integer.toString(partition.getNumber()));
					for (LUWConfigurationParameter parameter : list) {
						if ((_isAfterExecution == false) && (parameter.isDirty() == true)) {
							refreshAndMarkParametersAsClean(parameter, partition.getNumber());
						} else if ((_isAfterExecution == true) && (parameter.isDirty() == true)) {
							refreshAndMarkParametersAsCleanIfChanged(parameter, partition.getNumber());
						}
					}
				}
			}
			break;
		case INSTANCE:
			// Instance parameters are stored under the fixed key "INSTANCE" in the same map as
			// database parameters.
			EList<LUWConfigurationParameter> tmpList = (EList<LUWConfigurationParameter>) helper.parameterListForPartitions.get("INSTANCE");
			for (LUWConfigurationParameter parameter : tmpList) {
				if ((_isAfterExecution == false) && (parameter.isDirty() == true)) {
					refreshAndMarkParametersAsClean(parameter);

				} else if ((_isAfterExecution == true) && (parameter.isDirty() == true)) {
					refreshAndMarkParametersAsCleanIfChanged(parameter);
				}
			}
			break;
		case REGISTRY:
			if (!helper.isDatabasePartitioned()) {
				// Registry variables live in a separate map, registryVariablesListForPartitions,
				// keyed the same way.
				EList<LUWConfigurationParameter> list = (EList<LUWConfigurationParameter>) helper.registryVariablesListForPartitions.get(helper.getCurrentPartition());
				for (LUWConfigurationParameter parameter : list) {
					if ((_isAfterExecution == false) && (parameter.isDirty() == true)) {
						refreshAndMarkParametersAsClean(parameter);
					} else if ((_isAfterExecution == true) && (parameter.isDirty() == true)) {
						refreshAndMarkParametersAsCleanIfChanged(parameter);
					}
				}
			} else {
				Iterator<LUWDatabasePartition> iter = configureCommand.getPartitions().iterator();
				while (iter.hasNext()) {
					LUWDatabasePartition partition = iter.next();
					EList<LUWConfigurationParameter> list = (EList<LUWConfigurationParameter>) helper.registryVariablesListForPartitions.get(Integer.toString(partition.getNumber()));
					for (LUWConfigurationParameter parameter : list) {
						if ((_isAfterExecution == false) && (parameter.isDirty() == true)) {
							refreshAndMarkParametersAsClean(parameter, partition.getNumber());
						} else if ((_isAfterExecution == true) && (parameter.isDirty() == true)) {
							refreshAndMarkParametersAsCleanIfChanged(parameter, partition.getNumber());
						}
					}
				}
			}
			break;
		}
		// A single refresh after all parameters are reconciled updates every visible row.
		treeViewer.refresh();
	}

	/**
	 * Reloads the parameter for the current database partition and then clears its dirty flag,
	 * discarding the user's edit.
	 */
	protected void refreshAndMarkParametersAsClean(LUWConfigurationParameter parameter) {
		refreshParameter(parameter);
		parameter.setDirty(false);

	}

	protected void refreshAndMarkParametersAsClean(LUWConfigurationParameter parameter, int partition) {
		refreshParameter(parameter, Integer.toString(partition));
		parameter.setDirty(false);
	}

	/**
	 * Keeps an edit that has not taken effect yet. The deferred value is read before and after
	 * refresh; if it changed and the flags are not "AUTOMATIC", the old value is written back and
	 * the parameter stays dirty. Example: "100" before, "80" after, flags empty, so "100" is
	 * restored. In every other case the parameter is marked clean.
	 */
	protected void refreshAndMarkParametersAsCleanIfChanged(LUWConfigurationParameter parameter) {
		// Both reads are on the same object, so a change is seen only when the refresh updates the
		// parameter in place; the returned object is not used.
		String valueBeforeRefresh = parameter.getDeferred_value();
		refreshParameter(parameter);
		String valueAfterRefresh = parameter.getDeferred_value();

		if (!(valueBeforeRefresh.equals(valueAfterRefresh))) {
			if (!parameter.getDeferred_value_flags().equals("AUTOMATIC")) {
				// Writing through setModelSingleFeatureValue restores the value the user had set,
				// and the dirty flag is left as it was, so the row still counts as pending.
				AbstractCommandModelHelper.setModelSingleFeatureValue(parameter, LUWConfigureCommandPackage.eINSTANCE.getLUWConfigurationParameter_Deferred_value(), valueBeforeRefresh);
			} else {
				parameter.setDirty(false);
			}
		} else {
			parameter.setDirty(false);
		}
	}

	/**
	 * Same as the single-argument version, but the parameter is refreshed for the given partition
	 * number.
	 */
	protected void refreshAndMarkParametersAsCleanIfChanged(LUWConfigurationParameter parameter, int partition) {
		String valueBeforeRefresh = parameter.getDeferred_value();
		refreshParameter(parameter, Integer.toString(partition));
		String valueAfterRefresh = parameter.getDeferred_value();

		if (!(valueBeforeRefresh.equals(valueAfterRefresh))) {
			if (!parameter.getDeferred_value_flags().equals("AUTOMATIC")) {
				AbstractCommandModelHelper.setModelSingleFeatureValue(parameter, LUWConfigureCommandPackage.eINSTANCE.getLUWConfigurationParameter_Deferred_value(), valueBeforeRefresh);
			} else {
				parameter.setDirty(false);
			}
		} else {
			parameter.setDirty(false);
		}
	}

	/**
	 * Redraws one parameter's row, enables reset when anything is dirty, and then replays a
	 * selection of the apply combo into the shared listener, so its handling of the current apply
	 * choice runs again after this change.
	 */
	public void refreshUI(LUWConfigurationParameter parameter) {
		treeViewer.update(parameter, null);
		// The reset button must have been set, since it is used here without a null check.
		reset.setEnabled(validator.isDirty());

		if ((applyCombo != null) && (listeners != null)) {
			// The synthetic event only sets its widget, which is the field a listener needs to
			// tell the apply combo apart from the view combo.
			Event e = new Event();
			e.widget = applyCombo;
			SelectionEvent selectionEvent = new SelectionEvent(e);
			listeners.widgetSelected(selectionEvent);
		}
	}

	/**
	 * Copies the current partition's dirty parameters into each listed partition by name and marks
	 * the copies dirty. For the database type it also refreshes, in the other listed partitions,
	 * dirty parameters that are not dirty in the current partition. Partitions not in the list are
	 * left as they are.
	 */
	protected void updatePartitions(ArrayList<String> _partitionsToUpdate) {
		if (displayType == LUWConfigurationParameterType.DATABASE) {
			// mirror all dirty changes to current partition in the other partions to be applied
			List<LUWConfigurationParameter> dirty = validator.getDirtyParameters(helper.getCurrentPartition());

			for (String partitionNumber : _partitionsToUpdate) {
				// Called for each target before its list is read from the map below.
				helper.getParametersFor(partitionNumber);

				for (LUWConfigurationParameter dirtyParameter : dirty) {
					// Database copies take the deferred value, its flags and the immediate
					// setting; only the first parameter with a matching name is updated.
					for (LUWConfigurationParameter parameter : (EList<LUWConfigurationParameter>) helper.parameterListForPartitions.get(partitionNumber)) {
						if (dirtyParameter.getName().equals(parameter.getName())) {
							parameter.setDeferred_value(dirtyParameter.getDeferred_value());
							parameter.setDeferred_value_flags(dirtyParameter.getDeferred_value_flags());
							parameter.setImmediate(dirtyParameter.isImmediate());
							parameter.setDirty(true);
							break;
						}
					}
				}
				// remove any dirty statements from the other partitions as they have been reset
				if (!(partitionNumber.equals(helper.getCurrentPartition()))) {
					// Pruning runs only when the two dirty counts differ. Example: current dirty
					// {A, B} and partition 2 dirty {A, B, C}: C is refreshed and marked clean.
					List<LUWConfigurationParameter> dirtyParametersInOtherPartition = validator.getDirtyParameters(partitionNumber);
					if (!(dirty.size() == dirtyParametersInOtherPartition.size())) {
						for (LUWConfigurationParameter dirtyParameterInOtherPartition : dirtyParametersInOtherPartition) {
							boolean found = false;
							for (LUWConfigurationParameter dirtyParameter : dirty) {
								if (dirtyParameter.getName().equals(dirtyParameterInOtherPartition.getName())) {
									found = true;
									break;
								}
							}
							if (found == false) {
								refreshParameter(dirtyParameterInOtherPartition, partitionNumber);
								dirtyParameterInOtherPartition.setDirty(false);
							}
						}
					}
				}
			}
		} else if (displayType == LUWConfigurationParameterType.REGISTRY) {
			// mirror all dirty changes to current partition in the other partions to be applied
			List<LUWConfigurationParameter> dirty = validator.getDirtyParameters(helper.getCurrentPartition());
			// Registry copies carry only the deferred value, and registry partitions are not
			// pruned.
			for (String partitionNumber : _partitionsToUpdate) {
				helper.getParametersFor(partitionNumber);

				for (LUWConfigurationParameter dirtyParameter : dirty) {
					for (LUWConfigurationParameter parameter : (EList<LUWConfigurationParameter>) helper.registryVariablesListForPartitions.get(partitionNumber)) {
						if (dirtyParameter.getName().equals(parameter.getName())) {
							parameter.setDeferred_value(dirtyParameter.getDeferred_value());
							parameter.setDirty(true);
							break;
						}
					}
				}
			}
		}
		// Refreshes the tree and then sets the reset button from the validator's dirty state.
		treeViewer.refresh();
		refreshAfterChangedContext();
	}

	/**
	 * Member version of updatePartitions that acts only for the database type: it mirrors dirty
	 * parameters into the listed members, prunes extra dirty ones, and then discards edits in
	 * members that are not listed.
	 */
	protected void updateMembers(ArrayList<String> _membersToUpdate) {
		if (displayType == LUWConfigurationParameterType.DATABASE) {
			// mirror all dirty changes to current partition in the other partitions to be applied
			List<LUWConfigurationParameter> dirty = validator.getDirtyParameters(helper.getCurrentPartition());

			for (String partitionNumber : _membersToUpdate) {
				helper.getParametersFor(partitionNumber);

				for (LUWConfigurationParameter dirtyParameter : dirty) {
					for (LUWConfigurationParameter parameter : (EList<LUWConfigurationParameter>) helper.parameterListForPartitions.get(partitionNumber)) {
						if (dirtyParameter.getName().equals(parameter.getName())) {
							parameter.setDeferred_value(dirtyParameter.getDeferred_value());
							parameter.setDeferred_value_flags(dirtyParameter.getDeferred_value_flags());
							parameter.setImmediate(dirtyParameter.isImmediate());
							parameter.setDirty(true);
							break;
						}
					}
				}
				// remove any dirty statements from the other partitions as they have been reset
				if (!(partitionNumber.equals(helper.getCurrentPartition()))) {

					List<LUWConfigurationParameter> dirtyParametersInOtherPartition = validator.getDirtyParameters(partitionNumber);
					if (!(dirty.size() == dirtyParametersInOtherPartition.size())) {
						for (LUWConfigurationParameter dirtyParameterInOtherPartition : dirtyParametersInOtherPartition) {
							boolean found = false;
							for (LUWConfigurationParameter dirtyParameter : dirty) {
								if (dirtyParameter.getName().equals(dirtyParameterInOtherPartition.getName())) {
									found = true;
									break;
								}
							}
							if (found == false) {
								refreshParameter(dirtyParameterInOtherPartition, partitionNumber);
								dirtyParameterInOtherPartition.setDirty(false);
							}
						}
					}
				}
			}
			// this block of code is to take care of resetting anything not selected
			// also handles dirty count == 0
			if (!(_membersToUpdate.size() == ((LUW98ConfigureCommandAttributes) helper.configureCommandAttributes).getMemberList().size()) || (dirty.size() == 0)) {
				// Runs when not every member was listed or nothing is dirty. With no dirty
				// parameters every member is reset; otherwise only unlisted ones. Example: members
				// 0, 1, 2 and list [0] with A dirty resets 1 and 2.
				ArrayList<String> membersToReset = new ArrayList<String>();
				if (dirty.size() == 0) {
					// when this happens, we need to build the list all members
					for (LUWMember member : ((LUW98ConfigureCommandAttributes) helper.configureCommandAttributes).getMemberList()) {
						membersToReset.add(member.getMemberNumber());
					}
				} else {
					// Requires the command attributes to be LUW98ConfigureCommandAttributes, or
					// these casts throw ClassCastException.
					for (LUWMember member : ((LUW98ConfigureCommandAttributes) helper.configureCommandAttributes).getMemberList()) {
						if (!(_membersToUpdate.contains(member.getMemberNumber()))) {
							membersToReset.add(member.getMemberNumber());
						}
					}
				}
				// Member numbers serve as keys into the same map as partition numbers, and each
				// dirty parameter there is refreshed for that key and marked clean.
				for (String partition : membersToReset) {
					EList<LUWConfigurationParameter> list = (EList<LUWConfigurationParameter>) helper.parameterListForPartitions.get(partition);
					for (LUWConfigurationParameter parameter : list) {
						if (parameter.isDirty()) {
							refreshParameter(parameter, partition);
							parameter.setDirty(false);
						}
					}
				}
			}
		}
		treeViewer.refresh();
		refreshAfterChangedContext();
	}

	/**
	 * Sets the current partition before refreshModel, so the new input and the form title use it;
	 * the apply combo and reset button are updated afterwards.
	 */
	public void switchView(String _partNumber) {
		helper.configureCommandAttributes.setCurrentPartition(_partNumber);
		refreshModel();
		refreshApplyCombo();
		refreshAfterChangedContext();
	}

	/**
	 * Enables reset only while the validator reports a dirty parameter in any partition.
	 */
	public void refreshAfterChangedContext() {
		if (validator.isDirty()) {
			validator.isCurrentPartitionDirty();
			reset.setEnabled(true);
		} else {
			reset.setEnabled(false);
		}
	}

	/**
	 * Discards all pending edits for this display type and disables reset.
	 */
	public void resetAfterAction() {
		reconcileUI(false);
		treeViewer.refresh();
		reset.setEnabled(false);
	}

	/**
	 * Keeps values the server does not show yet and enables reset only if some parameters are
	 * still dirty afterwards.
	 */
	public void resetAfterExecutionCompletion() {
		reconcileUI(true);
		treeViewer.refresh();
		reset.setEnabled(validator.isDirty());
	}

	public TreeViewer getTreeViewer() {
		return treeViewer;
	}

	/**
	 * Reloads the provider's parameters as the new input and sets the form title to the message
	 * text with the current partition appended directly.
	 */
	public void refreshModel() {
		treeViewer.setInput(provider.getParameters());
		treeViewer.expandAll();
		treeViewer.refresh();
		form.setText(new StringBuilder(IAManager.CONFIGURE_MODIFY_DB_CONFIG_PARAMS_FOR_PARTITION).append(helper.getCurrentPartition()).toString());

	}

	public Combo getViewCombo() {
		return viewCombo;
	}

	public Combo getApplyCombo() {
		return applyCombo;
	}

	/**
	 * Builds a list of every partition number and targets all partitions; the _selected argument
	 * is not read.
	 */
	public void selectAll(boolean _selected) {
		ArrayList<String> partitionsToUpdate = new ArrayList<String>();
		for (LUWDatabasePartition partition : configureCommand.getPartitions()) {
			partitionsToUpdate.add(Integer.toString(partition.getNumber()));
		}
		// The target type is written to the command before updatePartitions copies values, so both
		// stay in step.
		configureCommand.setTargetPartitionType(LUWConfigureTargetPartitionType.ALL_PARTITION);
		updatePartitions(partitionsToUpdate);
	}

	/**
	 * Targets only the current partition and records its number as the command's target partition
	 * number.
	 */
	public void selectCurrentPartition() {
		ArrayList<String> partitionsToUpdate = new ArrayList<String>();
		partitionsToUpdate.add(helper.getCurrentPartition());
		configureCommand.setTargetPartitionType(LUWConfigureTargetPartitionType.CURRENT_PARTITION);
		configureCommand.setTargetParitionNumber(helper.getCurrentPartition());
		updatePartitions(partitionsToUpdate);
	}

	/**
	 * Collects every partition flagged as a catalog partition; with none flagged, the list is
	 * empty and nothing is copied.
	 */
	public void selectCatalogPartition() {
		ArrayList<String> partitionsToUpdate = new ArrayList<String>();
		for (LUWDatabasePartition partition : configureCommand.getPartitions()) {
			if (partition.isCatalogPartition()) {
				partitionsToUpdate.add(Integer.toString(partition.getNumber()));
			}
		}
		configureCommand.setTargetPartitionType(LUWConfigureTargetPartitionType.CATALOG_PARTITION);
		updatePartitions(partitionsToUpdate);
	}

	/**
	 * Collects every partition not flagged as a catalog partition.
	 */
	public void selectNonCatalogPartitions() {
		ArrayList<String> partitionsToUpdate = new ArrayList<String>();
		for (LUWDatabasePartition partition : configureCommand.getPartitions()) {
			if (!partition.isCatalogPartition()) {
				partitionsToUpdate.add(Integer.toString(partition.getNumber()));
			}
		}
		configureCommand.setTargetPartitionType(LUWConfigureTargetPartitionType.NON_CATALOG_PARTITIONS);
		updatePartitions(partitionsToUpdate);
	}

	/**
	 * Targets one partition chosen by the caller, given as its number in string form.
	 */
	public void selectPartition(String _part) {
		ArrayList<String> partitionsToUpdate = new ArrayList<String>();
		partitionsToUpdate.add(_part);
		configureCommand.setTargetPartitionType(LUWConfigureTargetPartitionType.SELECTED_PARTITION);
		configureCommand.setTargetParitionNumber(_part);
		updatePartitions(partitionsToUpdate);
	}

	/**
	 * Stores the filter text in the attribute matching the display type, then refreshes and
	 * expands the tree so the viewer filter applies the new text.
	 */
	public void modifyText(ModifyEvent e) {
		Text t = (Text) e.widget;
		// Only the filter box is handled; modifications of any other Text are ignored.
		if (t.equals(filterText)) {
			switch (displayType) {
			case DATABASE:
				helper.configureCommandAttributes.setDatabaseFilterText(filterText.getText());
				break;
			case INSTANCE:
				helper.configureCommandAttributes.setInstanceFilterText(filterText.getText());
				break;
			case REGISTRY:
				helper.configureCommandAttributes.setRegistryFilterText(filterText.getText());
			}
			treeViewer.refresh();
			treeViewer.expandAll();
		}
	}

	/**
	 * Reloads the parameter for the helper's current database partition, which is read through
	 * getCurrentDbPartition rather than getCurrentPartition.
	 */
	public LUWConfigurationParameter refreshParameter(LUWConfigurationParameter _current) {
		return helper.refreshParameter(_current, helper.getCurrentDbPartition());
	}

	/**
	 * Reloads the parameter for the partition given as a string and returns whatever the helper
	 * returns.
	 */
	public LUWConfigurationParameter refreshParameter(LUWConfigurationParameter _current, String partition) {
		return helper.refreshParameter(_current, partition);
	}

}
