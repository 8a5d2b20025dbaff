package com.ibm.datatools.dimensional.ui.properties;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeTransactionalCommand;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.dimensional.ui.services.IDimensionalNavigationService;
import com.ibm.datatools.dimensional.ui.util.resources.ResourceLoader;
import com.ibm.db.models.dimensional.AggregationRule;
import com.ibm.db.models.dimensional.Dimension;
import com.ibm.db.models.dimensional.DimensionalFactory;
import com.ibm.db.models.dimensional.Fact;
import com.ibm.db.models.dimensional.Measure;
import com.ibm.db.models.dimensional.util.DimensionalHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.layout.TableColumnLayout;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ColumnViewerEditorActivationEvent;
import org.eclipse.jface.viewers.ColumnViewerEditorActivationStrategy;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.ComboBoxCellEditor;
import org.eclipse.jface.viewers.FocusCellOwnerDrawHighlighter;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerEditor;
import org.eclipse.jface.viewers.TableViewerFocusCellManager;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.PlatformUI;

/**
 * Aggregation Rule Editor
 *
 */
public class AggregationRuleDialog extends TitleAreaDialog {
	
	// for loading the toolbar icons
	private static final com.ibm.datatools.modeler.properties.util.resources.ResourceLoader modelerResourceLoader =
			com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.getResourceLoader();
	
	// Button list
	private ToolItem addButton;
	private ToolItem deleteButton;
	private ToolItem moveUpButton;
	private ToolItem moveDownButton;

	// Table List
	private ToolBar toolBar;
	private TableViewer tableViewer;
	private Table table;
	private Measure measure;
	/**
	 * Working copy of the measure's rules, filled in createTableArea; it is edited in place and
	 * only written back to the measure in okPressed, so Cancel leaves the model unchanged.
	 */
	private List<AggregationRule> aggRules;
	
	// Hardcoded aggregation function list
	private final String[] aggFuncList = { "SUM", //$NON-NLS-1$
										   "AVG", //$NON-NLS-1$
										   "MAX", //$NON-NLS-1$
										   "MIN", //$NON-NLS-1$
										   "STDDEV", //$NON-NLS-1$
										   "COUNT"}; //$NON-NLS-1$
	
	// Getting the dialog text properties
	private static final String DIMENSION_COLUMN = ResourceLoader.COL_DIMENSION_TEXT;
	/**
	 * These column property names are the keys the cell modifier compares against, so they must
	 * stay equal to the strings passed to setColumnProperties.
	 */
	private static final String AGG_FUNCTION_COLUMN = ResourceLoader.COL_AGG_FUNCTION_TEXT;

	/**
	 * @param parentShell
	 */
	private AggregationRuleDialog(Shell parentShell) {
		super(parentShell);

		setShellStyle(SWT.DIALOG_TRIM | SWT.RESIZE | SWT.APPLICATION_MODAL);
	}

	/**
	 * Public entry point; the measure is resolved from the selected object and every later method
	 * dereferences it, so a null result fails on the first use after the assert.
	 */
	public AggregationRuleDialog(Shell parentShell, SQLObject sqlObj) {
		this(parentShell);
		measure = DimensionalHelper.getMeasure(sqlObj);
		assert(measure != null);
	}
	
	@Override
	public void create() {
		super.create();
		this.setTitle(ResourceLoader.AGGREGATION_RULE_DIALOG_TITLE);
		this.setMessage(ResourceLoader.AGGREGATION_RULE_DIALOG_DESC);
	}
	
	@Override
	protected Control createDialogArea(Composite parent) {

		Composite composite = new Composite(parent, SWT.NONE);

		GridLayout gridLayout = new GridLayout();
		gridLayout.marginHeight = convertVerticalDLUsToPixels(IDialogConstants.VERTICAL_MARGIN);
		gridLayout.marginWidth = convertHorizontalDLUsToPixels(IDialogConstants.HORIZONTAL_MARGIN);
		gridLayout.verticalSpacing = convertVerticalDLUsToPixels(IDialogConstants.VERTICAL_SPACING);
		gridLayout.horizontalSpacing = convertHorizontalDLUsToPixels(IDialogConstants.HORIZONTAL_SPACING);
		gridLayout.numColumns = 1;
		composite.setLayout(gridLayout);

		GridData data = new GridData(GridData.HORIZONTAL_ALIGN_FILL
				| GridData.FILL_BOTH);
		data.widthHint = 400;
		data.heightHint = 350;
		composite.setLayoutData(data);

		// add context-sensitive help on the dialog
		PlatformUI.getWorkbench().getHelpSystem().setHelp(composite, "com.ibm.datatools.dimensional.ui.agg_rules");		 //$NON-NLS-1$

		createToolBarArea(composite);
		createTableArea(composite);
		
		updateButtons();

		return composite;
	}
	
	@Override
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.setText(ResourceLoader.AGGREGATION_RULE_DIALOG_TITLE);
	}
	
	@Override
	protected void okPressed() {
		//save edits
		
		String label = ResourceLoader.AGGREGATION_RULES_CHANGE;
		DataToolsCompositeTransactionalCommand cmd = new DataToolsCompositeTransactionalCommand(label);
		
		EStructuralFeature feature = measure.eClass().getEStructuralFeature("aggregationRules");
		
		// All rule edits go through one composite command, so the whole rule list is applied as a
		// single undoable change.
		cmd.compose(CommandFactory.INSTANCE.createSetCommand(label, measure, feature, aggRules));
		if (cmd.canExecute()) {
			DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
		}
		
		super.okPressed();
	}
	
	/*
	 * Setting up the toolbar for adding, deleting and moving rows
	 * in the Aggregate Rules tableviewer
	 */
	private void createToolBarArea(Composite parentComposite) {
		Composite composite = new Composite(parentComposite, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.numColumns = 1;
		composite.setLayout(layout);
		composite.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		toolBar = new ToolBar(composite, SWT.FLAT);
		toolBar.setBackground(composite.getBackground());

		addButton = new ToolItem(toolBar, SWT.NONE);
		Image addButtonImage = modelerResourceLoader.queryImage("com/ibm/datatools/modeler/properties/util/icons/new.gif"); //$NON-NLS-1$
		addButton.setImage(addButtonImage);
		addButton.setToolTipText(ResourceLoader.NEW_BUTTON_LABEL);
		addButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent event) {
				onAddSelected();
			}
		});
		
		//Only allow Add button to be clickable when there are
		//fewer rules than Dimensions
		if (getDimensions().size() >= 1 &&
				getDimensions().size() > measure.getAggregationRules().size()) {
			addButton.setEnabled(true);
		}
		else {
			addButton.setEnabled(false);
		}

		deleteButton = new ToolItem(toolBar, SWT.NONE);
		Image deleteButtonImage = modelerResourceLoader.queryImage("com/ibm/datatools/modeler/properties/util/icons/delete.gif"); //$NON-NLS-1$
		deleteButton.setImage(deleteButtonImage);
		deleteButton.setToolTipText(ResourceLoader.DELETE_BUTTON_LABEL);
		deleteButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent event) {
				onDeleteSelected();
			}
		});
		
		moveUpButton = new ToolItem(toolBar, SWT.NONE);
		Image upArrowImg = modelerResourceLoader.queryImage("com/ibm/datatools/modeler/properties/util/icons/uparrow.gif");
		moveUpButton.setEnabled(false);
		moveUpButton.setImage(upArrowImg);
		moveUpButton.setToolTipText(ResourceLoader.MOVE_UP_BUTTON_LABEL);
		moveUpButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent event) {
				onMoveUpSelected();
			}
		});

		moveDownButton = new ToolItem(toolBar, SWT.NONE);
		Image downArrowImg = modelerResourceLoader.queryImage("com/ibm/datatools/modeler/properties/util/icons/downarrow.gif");
		moveDownButton.setEnabled(false);
		moveDownButton.setImage(downArrowImg);
		moveDownButton.setToolTipText(ResourceLoader.MOVE_DOWN_BUTTON_LABEL);
		moveDownButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent event) {
				onMoveDownSelected();
			}
		});

	}

	/*
	 * Deactivating any active cell editor, so that the edited
	 * value is displayed in the Table Viewer.
	 */
	private void saveEditorValue() {
		// Without this the value in an open combo is not committed and the table row shows the old
		// text.
		if (tableViewer.isCellEditorActive()) {
			CellEditor[] editors = tableViewer.getCellEditors();
			for (int i = 0; i < editors.length; i++) {
				CellEditor editor = editors[i];
				if (editor.isActivated()) {
					editor.deactivate();
				}
			}
		}
	}
	
	/*
	 * Setting up the table viewer for agg rules list
	 */
	private void createTableArea(Composite parentComposite) {
		Composite composite = new Composite(parentComposite, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.numColumns = 1;
		composite.setLayout(layout);
		composite.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL
				| GridData.FILL_BOTH));

		// Creating the tableviewer for aggregation rules
		tableViewer = new TableViewer(composite, SWT.FULL_SELECTION | SWT.BORDER);
		// Property order matches column order: index 0 is the dimension and index 1 the function,
		// which the editors and label provider rely on.
		tableViewer.setColumnProperties(new String[] {DIMENSION_COLUMN, AGG_FUNCTION_COLUMN});

		table = tableViewer.getTable();
		table.setHeaderVisible(true);
		table.setLinesVisible(true);
		GridData data = new GridData();
		data.grabExcessHorizontalSpace = true;
		table.setLayoutData(data);

		// Add the dimension column
		TableColumn dimCol = new TableColumn(table, SWT.NONE);
		dimCol.setText(ResourceLoader.COL_DIMENSION_TEXT);

		TableColumn aggFuncCol = new TableColumn(table, SWT.NONE);
		aggFuncCol.setText(ResourceLoader.COL_AGG_FUNCTION_TEXT);

		// creates layout for resizable columns 
		TableColumnLayout tableColLayout = new TableColumnLayout();
		// This replaces the GridLayout set above; TableColumnLayout needs the table to be the only
		// child so the weights 50:40 can split the width.
		composite.setLayout(tableColLayout);
		tableColLayout.setColumnData(dimCol,
				new ColumnWeightData(50));
		tableColLayout.setColumnData(aggFuncCol,
				new ColumnWeightData(40));
		
		// populating the CellEditor array objects
		ComboBoxCellEditor[] editors = new ComboBoxCellEditor[2];
		editors[0] = new ComboBoxCellEditor(table, getDimensionNameList(), SWT.READ_ONLY | SWT.BORDER | SWT.FLAT);
		editors[1] = new ComboBoxCellEditor(table, aggFuncList, SWT.READ_ONLY | SWT.BORDER | SWT.FLAT);
		
		//Making the combo drop down on every kind of activation
		editors[0].setActivationStyle(ComboBoxCellEditor.DROP_DOWN_ON_KEY_ACTIVATION | 
									  ComboBoxCellEditor.DROP_DOWN_ON_MOUSE_ACTIVATION | 
									  ComboBoxCellEditor.DROP_DOWN_ON_PROGRAMMATIC_ACTIVATION | 
									  ComboBoxCellEditor.DROP_DOWN_ON_TRAVERSE_ACTIVATION);
		editors[1].setActivationStyle(ComboBoxCellEditor.DROP_DOWN_ON_KEY_ACTIVATION | 
									  ComboBoxCellEditor.DROP_DOWN_ON_MOUSE_ACTIVATION | 
									  ComboBoxCellEditor.DROP_DOWN_ON_PROGRAMMATIC_ACTIVATION | 
									  ComboBoxCellEditor.DROP_DOWN_ON_TRAVERSE_ACTIVATION);

		tableViewer.setCellEditors(editors);
		tableViewer.setCellModifier(new AggregationRuleCellModifier());
		tableViewer.setLabelProvider(new AggregationRuleLabelProvider());
		tableViewer.setContentProvider(new ArrayContentProvider());
		aggRules = new ArrayList<AggregationRule>();
		
		//populate the current aggregation rules list
		for (AggregationRule rule : measure.getAggregationRules()) {
			AggregationRule copy = EcoreUtil.copy(rule);
			copy.setDimension(rule.getDimension());
			aggRules.add(copy);
		}
		// The viewer holds the same list instance, so add, remove and reorder on aggRules only
		// need a refresh to show.
		tableViewer.setInput(aggRules);
		// Update the buttons when the selection has changed
		
		tableViewer.addSelectionChangedListener(new ISelectionChangedListener() {

			public void selectionChanged(SelectionChangedEvent event) {
				updateButtons();
			}
		});
		
		// Deciding which activation events open the cell editor:
		// event type 1 only with the space key, event types 2, 4 and 5 always
		ColumnViewerEditorActivationStrategy actSupport = new ColumnViewerEditorActivationStrategy(
				tableViewer) {
			protected boolean isEditorActivationEvent(
					ColumnViewerEditorActivationEvent event) {
				boolean activateEditor = false;

				switch (event.eventType) {
				// Keyboard activation opens the editor only for the space key, so typing other
				// keys does not start an edit.
				case 1:
					switch (event.keyCode) {
					case SWT.SPACE:
						activateEditor = true;
						break;
					default:
						break;
					}
					break;
				case 2:
				case 4:
				case 5:
					activateEditor = true;
					break;
				default:
					break;
				}
				return activateEditor;
			}
		};

		TableViewerFocusCellManager focusCellManager = new TableViewerFocusCellManager(
				tableViewer, new FocusCellOwnerDrawHighlighter(tableViewer));
		
		// editor feature flags for the table viewer
		TableViewerEditor.create(tableViewer, focusCellManager, actSupport, 58);

		
	}
	
	/*
	 * Listener from Add button. Creates a new aggregation rule with the default 
	 * dimension and aggregation function list currently set
	 */
	private void onAddSelected() {
		AggregationRule aggRule = DimensionalFactory.eINSTANCE.createAggregationRule();
		// setting the default dimension to the first dimension not yet used by a rule
		if (getDimensions().size() > 0) {
			// Add is enabled only while rules are fewer than dimensions, so at least one undefined
			// dimension normally exists for index 0.
			aggRule.setDimension(getNonDefinedDimensions().get(0));
		}
		
		// setting the default aggregation function to the first function in the aggregation function list
		aggRule.setAggregate(aggFuncList[0]);
		aggRules.add(aggRule);
		
		tableViewer.refresh();
		// scroll and make the new row visible
		table.setSelection(table.getItemCount() - 1);
		table.setFocus();
		
		// disable the add button when there are no more aggregation rules for all the dimensions
		updateButtons();
	}
	
	/*
	 * Listeners for the Delete button. Deletes the aggregate rule currently
	 * selected. 
	 */
	private void onDeleteSelected() {
		int selectedIndex = table.getSelectionIndex();
		// Delete is enabled only with a selection, so the index is not -1 here.
		aggRules.remove(selectedIndex);
		
		tableViewer.refresh();
		if (table.getItemCount() > 0) {
			// If the last row was deleted, the old index is now one past the end, so the selection
			// moves to the new last row; otherwise the next row slides into the same index.
			if (selectedIndex == table.getItemCount()) { 
				table.setSelection(selectedIndex - 1);
			}
			else {
				table.setSelection(selectedIndex);
			}
		}		
		table.setFocus();
		
		updateButtons();

	}
	
	/*
	 * Determines when and when not to enable the buttons in the dialog
	 */
	private void updateButtons() {
		// Selection events can arrive while the dialog closes, after the widgets are gone.
		if (table.isDisposed())
			return;
		// Should enabled the delete button when it is possible to select something
		deleteButton.setEnabled(!tableViewer.getSelection().isEmpty());
		
		// Should enabled the add button if there are more dimensions that are not defined in 
		// the aggregation rule list
		addButton.setEnabled(aggRules.size() < getDimensions().size());
		moveUpButton.setEnabled(canMoveUp());
		moveDownButton.setEnabled(canMoveDown());		
	}
	
	/*
	 * Listener for the move down button. Moves the currently selected row
	 * in the table viewer to the next index or row in the table viewer.
	 */
	protected void onMoveDownSelected() {
		if (canMoveDown()) {
			int index = table.getSelectionIndex();
			AggregationRule agg = aggRules.remove(index);
			// Example: with 3 rules and row 1 selected, the rule moves to index 2 and the list
			// size stays 3.
			aggRules.add(index + 1, agg);
			tableViewer.refresh();
			table.setFocus();
			
			// disable the Move Down button when the list is at the end.
			updateButtons();
		}
		
		saveEditorValue();
	}
	
	/*
	 * Listener for the move up button. Moves the currently selected row
	 * up in the table viewer to the prev index or row in the table viewer.
	 */
	protected void onMoveUpSelected() {
		if (canMoveUp()) {
			int index = table.getSelectionIndex();
			AggregationRule agg = aggRules.remove(index);
			aggRules.add(index-1, agg);
			tableViewer.refresh(true);
			table.setSelection(index - 1);
			table.setFocus();
			updateButtons();
		}
		
		saveEditorValue();
	}
	
	private boolean canMoveUp() {
		if (table.isDisposed()) {
			return false;
		}
		int selectionIndex = table.getSelectionIndex();
		switch (selectionIndex) {
			case (-1):
				return false;
				
			default:
				if (selectionIndex > 0)
					return true;
		}
		return false;				
	}
	
	private boolean canMoveDown() {
		if (table.isDisposed()) {
			return false;
		}
		int selectionIndex = table.getSelectionIndex();
		switch (selectionIndex) {
			case (-1):
				return false;
				
			default:
				// Example: with 3 rules, rows 0 and 1 can move down and row 2 cannot.
				if (selectionIndex + 1 < aggRules.size())
					return true;
		}
		return false;
	}
	
	// Populating the dimension name list in the dropdown of the first column of the 
	// aggregate rules list
	private String[] getDimensionNameList() {
		List<Dimension> dimList = new ArrayList<Dimension>();
		dimList = getDimensions();
		
		String[] dimNameList = new String[dimList.size()];
		for (int i = 0; i < dimList.size(); i++) {
			// The combo shows the name of each dimension's container, in the same order as
			// getDimensions, so the combo index maps straight to a list index.
			dimNameList[i] = ((SQLObject) dimList.get(i).eContainer()).getName();
		}
		
		return dimNameList;
	}
	
	/*
	 * Getting the list of Dimensions associated with the current Fact
	 * from the dimensional navigation service.
	 */
	private List<Dimension> getDimensions() {
		
		IDimensionalNavigationService dimNavSvc = (IDimensionalNavigationService)
			PlatformUI.getWorkbench().getService(IDimensionalNavigationService.class);		
		if (dimNavSvc == null) {
			return Collections.emptyList();
		}
		
		// The fact is taken from the classification of the measure's container's container.
		Fact fact = (Fact) DimensionalHelper.getClassification((SQLObject)measure.eContainer().eContainer());
		List<Dimension> dimList = new ArrayList<Dimension>(dimNavSvc.getDimensions(fact));
		
		return dimList;
	}
	
	/*
	 * Similar to getDimensions() but exclude those Dimensions that 
	 * already exist in the current aggregation rules list.
	 */
	private List<Dimension> getNonDefinedDimensions() {
		List<Dimension> dimList = new ArrayList<Dimension>(getDimensions());
		
		for (AggregationRule aggRule : aggRules) {
			// Removes by equality, so each rule takes out at most one occurrence of its dimension.
			dimList.remove(aggRule.getDimension());
		}
		return dimList;
	}
	
	/*
	 * Setting the text for each cell to display the dimension name and aggregation function
	 * to their corresponding row and column.
	 */
	class AggregationRuleLabelProvider extends LabelProvider implements ITableLabelProvider {
		        
		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}
		
		public String getColumnText(Object element, int columnIndex) {
			AggregationRule aggRule = (AggregationRule) element;
			switch (columnIndex) {
				case 0:
					if (aggRule.getDimension() != null) {
						return DimensionalHelper.getDimensionName(aggRule.getDimension());
					}
					else
						return null;
								
				case 1:
					return aggRule.getAggregate();
		
				default:
					return null;
			}
		}
	}
	
	/*
	 * Modifies the Aggregate rules when selecting a new dimension in first column,
	 * or modifies the aggregation function for the current dimension in second column
	 * 
	 * For the first column modifier, if the selected dimension exist previously in one of the 
	 * aggregate rules currently in tableviewer, the modifier refreshes the tableviewer to 
	 * display the previous selected dimension just to prevent duplicate dimensions in 
	 * aggregate rules list. 
	 */
	class AggregationRuleCellModifier implements ICellModifier {
		public AggregationRuleCellModifier() {
			super();
		}
		
		public boolean canModify(Object element, String property) {
			return true;
		}
		
		public Object getValue(Object element, String property) {
			AggregationRule aggRule = (AggregationRule) element;
			if (property.equals(DIMENSION_COLUMN)) {
				if (aggRule.getDimension() == null)
					return new Integer(0);
				else {
					String[] dimNameList = getDimensionNameList();
					for (int i = 0; i < dimNameList.length; i++) {
						// The combo index is found by name, so two dimensions with the same name
						// map to the first match.
						if (DimensionalHelper.getDimensionName(aggRule.getDimension()).equals(dimNameList[i])) {
							return new Integer(i);
						}
					}
				}
				// Returns null when the rule's dimension is not in the current name list.
				return null;
			}
			else if (property.equals(AGG_FUNCTION_COLUMN)) {
				for (int i = 0; i < aggFuncList.length; i++) {
					if (aggRule.getAggregate().equals(aggFuncList[i]))
						return new Integer(i);
				}
			}

			return null;

		}
		
		/*
		 * Modifies the dimension and aggregation function selected in each
		 * column and row for every aggregation rule.
		 */		
		public void modify(Object element, String property, Object value) {
			// The cell modifier receives the table item, not the model element, so the rule is
			// read from its data.
			TableItem item = (TableItem) element;
			AggregationRule aggRule = (AggregationRule) item.getData();
			
			if (property.equals(DIMENSION_COLUMN)) {
				for (AggregationRule rule : aggRules) {
					// Dimensions are compared by identity; picking one already used by another
					// rule only refreshes, reverting the combo and keeping one rule per dimension.
					if (rule != aggRule && rule.getDimension() == getDimensions().get((Integer) value)) {
						// making sure that there is no duplicate dimensions currently selected in all 
						// the aggregate rules.
						tableViewer.refresh();
						return;
					}
				}
				
				// Edits change only the working copy; they reach the model when OK is pressed.
				aggRule.setDimension(getDimensions().get((Integer) value));
			}
			else if (property.equals(AGG_FUNCTION_COLUMN)) {
				aggRule.setAggregate(aggFuncList[((Integer) value).intValue()]);
			}
			
			tableViewer.refresh();
		}
	}
	
	/**
	 * Reads rules straight from a Measure; the dialog's viewer uses ArrayContentProvider over the
	 * working list instead.
	 */
	public class AggregationRuleContentProvider implements
			IStructuredContentProvider {
		public Object[] getElements(Object inputElement) {
			return ((Measure) inputElement).getAggregationRules().toArray();
		}
		
		public void dispose() {
		}

		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		}
	}
}
