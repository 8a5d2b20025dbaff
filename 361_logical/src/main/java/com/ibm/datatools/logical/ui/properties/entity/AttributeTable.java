/*
 * Shows an entity's attributes in an editable ten-column SWT table, with a toolbar to add, delete
 * and reorder them. The constructor builds the toolbar, the table, move-only drag and drop, and
 * one cell editor per column, then attaches label, content and cell-modifier providers that
 * receive this object as context. update(SQLObject, boolean) stores the current entity, loads the
 * domain models its project references, and resets the viewer input while the details section's
 * resource-set listener is suspended. The add and move handlers first deactivate any open cell
 * editor, and delete cancels editing. Each handler then runs a command through the plugin's
 * command manager and calls onColumnTableItemSelectionChanged to recompute button enablement and
 * the cursor cell.
 */
package com.ibm.datatools.logical.ui.properties.entity;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeCommand;
import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.internal.ui.modelexplorer.providers.content.listeners.emf.IResourceListener;
import com.ibm.datatools.core.internal.ui.modelexplorer.providers.content.listeners.emf.impl.ResourceAdapterManager;
import com.ibm.datatools.core.preferences.PreferenceUtil;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.core.ui.properties.MultiSelectedTableCursor;
import com.ibm.datatools.core.ui.properties.util.TableViewerDropAdapter;
import com.ibm.datatools.logical.ui.LogicalUIPlugin;
import com.ibm.datatools.logical.ui.command.LogicalCommandFactory;
import com.ibm.datatools.logical.ui.properties.DomainTypeTreeLabelProvider;
import com.ibm.datatools.logical.ui.properties.attribute.AttributeTypeSelectionValidator;
import com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader;
import com.ibm.datatools.logical.util.DataTypeInstanceHelper;
import com.ibm.datatools.logical.util.DataTypeRegistry;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.common.IPropertyElement;
import com.ibm.datatools.modeler.properties.common.SelectElementCellEditor;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.GroupAttribute;

import java.util.Arrays;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.edit.ui.dnd.LocalTransfer;
import org.eclipse.emf.edit.ui.dnd.ViewerDragAdapter;
import org.eclipse.emf.transaction.impl.InternalTransactionalEditingDomain;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.CheckboxCellEditor;
import org.eclipse.jface.viewers.ComboBoxCellEditor;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * Property-sheet element that edits the attributes of the Entity held in the entity field, which
 * every toolbar handler reads.
 */
public class AttributeTable extends AbstractGUIElement implements IPropertyElement {
	/**
	 * One shared loader supplies every localized label, tooltip, command name and toolbar image
	 * used below.
	 */
	private static ResourceLoader resourceLoader = ResourceLoader.getResourceLoader();
	private Table attributeTable = null;
	private TableViewer attributeTableViewer = null;
	private AttributeDetails attributeDetails = null;
	/**
	 * Keyboard cell cursor over the viewer; handlers move it to the selected row after each
	 * command so the highlighted cell follows the selection.
	 */
	private MultiSelectedTableCursor cursor; 
	/**
	 * Null when nothing is shown or when update received a non-Entity object.
	 */
	private Entity entity = null;
	private CheckboxCellEditor primaryKeyEditor = null;
	private CheckboxCellEditor surrogateKeyEditor = null;
	/**
	 * Kept as a field because update replaces its selection validator with one scoped to the
	 * current entity's package.
	 */
	private SelectElementCellEditor datatypeEditor = null;
	private CheckboxCellEditor requiredEditor = null;
	private CheckboxCellEditor derivedEditor = null;
	/**
	 * Kept as a field because its item list is rebuilt per attribute by resetDefaultValueCombo and
	 * addDefaultValue, and read back by getChoices.
	 */
	private ComboBoxCellEditor defaultValueEditor = null;
	private TextCellEditor periodEditor = null;
	private Image newColumnImage = null;
	private Image deleteColumnImage = null;
	private Image upMoveColumnImage = null;
	private Image downMoveColumnImage = null;
	private ToolItem newColumnToolItem = null;
	private ToolItem deleteColumnToolItem = null;
	private ToolItem upMoveToolItem = null;
	private ToolItem downMoveToolItem = null;
	/**
	 * Each index is the previous one plus one, so NAME is 0, TYPE is 3 and PERIOD is 9; the same
	 * numbers place the TableColumns and index the ten-slot editors array.
	 */
	protected static final int NAME_COLUMN_INDEX = 0;
	protected static final int PRIMARY_KEY_COLUMN_INDEX = NAME_COLUMN_INDEX + 1;
	protected static final int SURROGATE_KEY_COLUMN_INDEX = PRIMARY_KEY_COLUMN_INDEX + 1;
	protected static final int TYPE_COLUMN_INDEX = SURROGATE_KEY_COLUMN_INDEX + 1;
	protected static final int LENGTH_PRECISION_COLUMN_INDEX = TYPE_COLUMN_INDEX + 1;
	protected static final int SCALE_COLUMN_INDEX = LENGTH_PRECISION_COLUMN_INDEX + 1;
	protected static final int REQUIRED_COLUMN_INDEX = SCALE_COLUMN_INDEX + 1;
	protected static final int DERIVED_COLUMN_INDEX = REQUIRED_COLUMN_INDEX + 1;
	protected static final int DEFAULT_VALUE_COLUMN_INDEX = DERIVED_COLUMN_INDEX + 1;
	protected static final int PERIOD_COLUMN_INDEX = DEFAULT_VALUE_COLUMN_INDEX + 1;
	/**
	 * Order must match the column index constants, because the array becomes the viewer's column
	 * properties and the cell modifier receives these localized strings as property names.
	 */
	private String[] columnNames = new String[] {resourceLoader.queryString("ATTRIBUTE_NAME_TEXT"),
											resourceLoader.queryString("ATTRIBUTE_PRIMARY_KEY_TEXT"),
											resourceLoader.queryString("ATTRIBUTE_SURROGATE_KEY_TEXT"),
											resourceLoader.queryString("ATTRIBUTE_TYPE_TEXT"),
											resourceLoader.queryString("ATTRIBUTE_LENGTH_PRECISION_TEXT"),
											resourceLoader.queryString("ATTRIBUTE_SCALE_TEXT"),
											resourceLoader.queryString("ATTRIBUTE_REQUIRED_TEXT"),
											resourceLoader.queryString("ATTRIBUTE_DERIVED_TEXT"),
											resourceLoader.queryString("ATTRIBUTE_DEFVAL_DERIVEXP_TEXT"),
											resourceLoader.queryString("ATTRIBUTE_PERIOD_TEXT")
	};
	/**
	 * Builds the widgets in this order: toolbar, table, viewer, drag and drop, columns with their
	 * editors, providers, and finally the cursor over the configured viewer.
	 */
	public AttributeTable(Composite composite, TabbedPropertySheetWidgetFactory factory, Control attachedControl, AttributeDetails attributeDetailsSection) {
		GridLayout compositeLayout = new GridLayout(1, false);
		composite.setLayout(compositeLayout); 
		this.attributeDetails = attributeDetailsSection;
		// On a mouse down the toolbar takes keyboard focus from the table before a tool item runs.
		final ToolBar toolbar = new ToolBar(composite, SWT.FLAT);
		toolbar.addMouseListener(new MouseAdapter() {
			public void mouseDown(MouseEvent e) {
				toolbar.setFocus();
			}
		});
		toolbar.setBackground(composite.getBackground());
		newColumnToolItem = new ToolItem(toolbar, SWT.NONE);
		newColumnToolItem.setToolTipText(resourceLoader.queryString("NEW_BUTTON_TEXT"));
		newColumnImage = resourceLoader.queryImage("com/ibm/datatools/logical/ui/properties/util/icons/new.gif");
		newColumnToolItem.setImage(newColumnImage);
		newColumnToolItem.addSelectionListener(new SelectionListener() {
										public void widgetSelected(SelectionEvent event) {
											onNewSelected(event);
										}
										public void widgetDefaultSelected(SelectionEvent event) {}
		});
		deleteColumnToolItem = new ToolItem(toolbar, SWT.NONE);
		// Delete, up and down start disabled; onColumnTableItemSelectionChanged enables them once
		// a suitable selection exists.
		deleteColumnToolItem.setEnabled(false);
		deleteColumnToolItem.setToolTipText(resourceLoader.queryString("DELETE_BUTTON_TEXT"));
		deleteColumnImage = resourceLoader.queryImage("com/ibm/datatools/logical/ui/properties/util/icons/delete.gif");
		deleteColumnToolItem.setImage(deleteColumnImage);
		deleteColumnToolItem.addSelectionListener(new SelectionListener() {
										public void widgetSelected(SelectionEvent event) {
											onDeleteSelected(event);
										}
										public void widgetDefaultSelected(SelectionEvent event) {}
		});
		upMoveToolItem = new ToolItem(toolbar, SWT.NONE);
		upMoveToolItem.setEnabled(false);
		upMoveToolItem.setToolTipText(resourceLoader.queryString("MOVE_UP_BUTTON_TEXT"));
		upMoveColumnImage = resourceLoader.queryImage("com/ibm/datatools/logical/ui/properties/util/icons/uparrow.gif");
		upMoveToolItem.setImage(upMoveColumnImage);
		upMoveToolItem.addSelectionListener(new SelectionListener() {
										public void widgetSelected(SelectionEvent event) {
											onUpMoveSelected(event);
										}
										public void widgetDefaultSelected(SelectionEvent event) {}
		});

		downMoveToolItem = new ToolItem(toolbar, SWT.NONE);
		downMoveToolItem.setEnabled(false);
		downMoveToolItem.setToolTipText(resourceLoader.queryString("MOVE_DOWN_BUTTON_TEXT"));
		downMoveColumnImage = resourceLoader.queryImage("com/ibm/datatools/logical/ui/properties/util/icons/downarrow.gif");
		downMoveToolItem.setImage(downMoveColumnImage);
		downMoveToolItem.addSelectionListener(new SelectionListener() {
										public void widgetSelected(SelectionEvent event) {
											onDownMoveSelected(event);
										}
										public void widgetDefaultSelected(SelectionEvent event) {}
		});

		
		// MULTI allows several rows to be selected; delete works on all of them, but the move
		// buttons only enable for exactly one.
		attributeTable = new Table(composite, SWT.V_SCROLL | SWT.H_SCROLL | SWT.MULTI | SWT.FULL_SELECTION);
		attributeTable.setHeaderVisible(true);
		GridData data = new GridData(GridData.FILL_BOTH);
		// Small size hints keep the table's preferred size low, so FILL_BOTH sizes it from the
		// composite and not from its row count.
		data.heightHint = 50;
		data.widthHint = 50;
		attributeTable.setLayoutData(data);
		attributeTableViewer = new TableViewer(attributeTable);
		// Hash lookup lets the viewer find the row for an Attribute quickly, which update(obj,
		// property) and editElement rely on.
		attributeTableViewer.setUseHashlookup(true);
		attributeTableViewer.setColumnProperties(columnNames);
		attributeTable.addSelectionListener(new SelectionListener() {
																																				
														public void widgetSelected(SelectionEvent event) {
															onColumnTableItemSelectionChanged(event);
														}
														public void widgetDefaultSelected(SelectionEvent event) {}
																																				
		});
		
		// Rows can only be moved, and only within this workbench session through LocalTransfer;
		// the drop adapter performs the move in the shared editing domain.
		int dndOperations = DND.DROP_MOVE;
		Transfer[] transfers = new Transfer[] {LocalTransfer.getInstance()};
		InternalTransactionalEditingDomain domain = (InternalTransactionalEditingDomain) DataToolsPlugin.getDefault().getEditingDomain();
		attributeTableViewer.addDragSupport(dndOperations, transfers, new ViewerDragAdapter(attributeTableViewer));
		attributeTableViewer.addDropSupport(dndOperations, 
																			transfers, 
																			new TableViewerDropAdapter(domain, attributeTableViewer)	);
		
		// Ten slots, one per column index 0 to 9; a new column needs a new constant, a larger
		// array and a matching columnNames entry.
		CellEditor[] editors = new CellEditor[10];
		TableColumn tableColumn = new TableColumn(attributeTable, SWT.LEFT, NAME_COLUMN_INDEX);
		tableColumn.setText(resourceLoader.queryString("ATTRIBUTE_NAME_TEXT"));
		tableColumn.setWidth(150);
		TextCellEditor nameEditor = new TextCellEditor(attributeTable);
		editors[NAME_COLUMN_INDEX] =  nameEditor;
		
		
		tableColumn = new TableColumn(attributeTable, SWT.CENTER, PRIMARY_KEY_COLUMN_INDEX);
		tableColumn.setText(resourceLoader.queryString("ATTRIBUTE_PRIMARY_KEY_TEXT"));
		tableColumn.setWidth(70);
		primaryKeyEditor = new CheckboxCellEditor(attributeTable);
		editors[PRIMARY_KEY_COLUMN_INDEX] = primaryKeyEditor;

		tableColumn = new TableColumn(attributeTable, SWT.CENTER, SURROGATE_KEY_COLUMN_INDEX);
		tableColumn.setText(resourceLoader.queryString("ATTRIBUTE_SURROGATE_KEY_TEXT"));
		tableColumn.setWidth(85);
		surrogateKeyEditor = new CheckboxCellEditor(attributeTable);
		editors[SURROGATE_KEY_COLUMN_INDEX] = surrogateKeyEditor;

		tableColumn = new TableColumn(attributeTable, SWT.LEFT, TYPE_COLUMN_INDEX);
		tableColumn.setText(resourceLoader.queryString("ATTRIBUTE_TYPE_TEXT"));
		tableColumn.setWidth(120);
		// The type column edits through a tree of selectable types, with this table as its
		// property source; the validator given here is replaced in update once an entity is known.
		datatypeEditor = new SelectElementCellEditor(attributeTable, SWT.DROP_DOWN, this, new DomainTypeTreeLabelProvider(), new AttributeTypeTreeContentProvider(this),  new AttributeTypeSelectionValidator());
		datatypeEditor.setPropertySource(this);
		editors[TYPE_COLUMN_INDEX] = datatypeEditor;
		
		tableColumn = new TableColumn(attributeTable, SWT.LEFT, LENGTH_PRECISION_COLUMN_INDEX);
		tableColumn.setText(resourceLoader.queryString("ATTRIBUTE_LENGTH_PRECISION_TEXT"));
		tableColumn.setWidth(100);
		TextCellEditor lengthPrecisionEditor = new TextCellEditor(attributeTable);
		editors[LENGTH_PRECISION_COLUMN_INDEX] = lengthPrecisionEditor;
		
		tableColumn = new TableColumn(attributeTable, SWT.LEFT, SCALE_COLUMN_INDEX);
		tableColumn.setText(resourceLoader.queryString("ATTRIBUTE_SCALE_TEXT"));
		tableColumn.setWidth(60);
		TextCellEditor scaleEditor = new TextCellEditor(attributeTable);
		editors[SCALE_COLUMN_INDEX] = scaleEditor;
		
		tableColumn = new TableColumn(attributeTable, SWT.LEFT, REQUIRED_COLUMN_INDEX);
		tableColumn.setText(resourceLoader.queryString("ATTRIBUTE_REQUIRED_TEXT"));
		tableColumn.setWidth(60);
		requiredEditor = new CheckboxCellEditor(attributeTable);
		editors[REQUIRED_COLUMN_INDEX] = requiredEditor;
		
		tableColumn = new TableColumn(attributeTable, SWT.LEFT, DERIVED_COLUMN_INDEX);
		tableColumn.setText(resourceLoader.queryString("ATTRIBUTE_DERIVED_TEXT"));
		tableColumn.setWidth(70);
		derivedEditor = new CheckboxCellEditor(attributeTable);
		editors[DERIVED_COLUMN_INDEX] = derivedEditor;
		
		tableColumn = new TableColumn(attributeTable, SWT.LEFT, DEFAULT_VALUE_COLUMN_INDEX);
		tableColumn.setText(resourceLoader.queryString("ATTRIBUTE_DEFVAL_DERIVEXP_TEXT"));
		tableColumn.setWidth(150);
		// Starts with no items; the list is filled later from the registry defaults for the
		// attribute's data type.
		defaultValueEditor = new TypeComboBoxCellEditor(attributeTable, new String[] {}, SWT.DROP_DOWN);
		editors[DEFAULT_VALUE_COLUMN_INDEX] = defaultValueEditor;
		
		tableColumn = new TableColumn(attributeTable, SWT.LEFT, PERIOD_COLUMN_INDEX);
		tableColumn.setText(resourceLoader.queryString("ATTRIBUTE_PERIOD_TEXT"));
		tableColumn.setWidth(70);
		periodEditor = new TextCellEditor(attributeTable);
		editors[PERIOD_COLUMN_INDEX] = periodEditor;
		
		// Registered only after all ten slots are filled, because the viewer uses the array as
		// given to open editors by column index.
		attributeTableViewer.setCellEditors(editors);		
		attributeTableViewer.setLabelProvider(new AttributeLabelProvider(this));
		attributeTableViewer.setContentProvider(new AttributeContentProvider());
		attributeTableViewer.setCellModifier(new AttributeCellModifier(this));
		
		cursor = new MultiSelectedTableCursor(attributeTableViewer);
	
	}
	/**
	 * A null object clears the viewer and cursor; for an Entity it loads referenced domain models,
	 * sets the new input and resets button and cursor state.
	 */
	public void update(SQLObject obj, boolean readOnly) {
		
		if(obj == null) {
			entity = null;
			attributeTableViewer.setInput(null);
			attributeTableViewer.refresh(); //No attributes so need to refresh after clearing what we already had.
			cursor.redraw();
			return;
		}
		if (obj instanceof Entity){
			entity = (Entity) obj;
			// The type validator is rebuilt for each entity, so type choices are checked against
			// that entity's package.
			datatypeEditor.setSelectionValidator(new AttributeTypeSelectionValidator(entity.getPackage()));
		} else {
			entity = null;
		}

		// The widget may already be disposed when the property sheet updates late; in that case
		// the entity is stored but nothing is drawn.
		if (attributeTable.isDisposed()) return;
		if (entity!=null){
			// Make sure we have loaded any domain models referenced by this entity's project.
			loadReferencedDomainModels(LogicalUIPlugin.getDefault().getProject(entity));
			
			// Suspend the resource set listener while the new input is loaded
			attributeDetails.disableResourceSetListener();
			attributeTableViewer.setInput(entity); // Load new content into this editor.
			attributeDetails.enableResourceSetListener();
			
			// canModify always returns true here, so all four buttons turn on; the selection
			// handler then turns delete and move back off when the selection does not allow them.
			EnableButtons(canModify());
			onColumnTableItemSelectionChanged(null); //Ensures that button enablement is correct.
			
			// With rows but no selection the cursor is only made visible; with a selection it
			// jumps to the first selected row and keeps its current column.
			if ((attributeTable.getSelectionCount() == 0) && (attributeTable.getItemCount() > 0)) {
				cursor.setVisible(true);
			} else if (attributeTable.getSelectionCount() > 0){
				cursor.setSelection(attributeTable.getSelection()[0], cursor.getColumn());
				cursor.setVisible(true);
			}
		}
		cursor.redraw();
	}

	/**
	 * For each domain model path stored in the project preferences, this reuses the resource if
	 * the resource set has already loaded it, creates it otherwise, and loads its content through
	 * the adapter manager if it is not open yet.
	 */
	private void loadReferencedDomainModels(IProject project) {
		Object[] refs = PreferenceUtil.getDomainModelStrings(project);
		int count = refs.length;
		Resource[] refDomainModels = new Resource[count];
		ResourceSet rs = DataToolsPlugin.getDefault().getResourceSet();
		for (int i = 0; i < count; i++){
			String ref = (String) refs[i];
			try {
				URI uri = URI.createPlatformResourceURI(ref);
				refDomainModels[i] = rs.getResource(uri, false); //Check whether it's already loaded
				// The listener is paused for each reference separately; the finally block resumes
				// it even when that reference fails.
				attributeDetails.disableResourceSetListener();;
				// Short-circuit order matters: createResource runs only when getResource returned
				// null, and its result is stored in the same slot.
				if (refDomainModels[i] != null || (refDomainModels[i] = rs.createResource(uri)) != null) {
					IResourceListener listener =  ResourceAdapterManager.getManager().adapt(refDomainModels[i]);
					// load(false) runs only for a listener that exists and is not open yet, so
					// loaded models are not loaded again on every update.
					if (listener != null && !listener.isAlreadyOpen()) listener.load(false);
				}
			} catch (Exception e) {
				e.printStackTrace();
				refDomainModels[i] = null;
			} finally {
				attributeDetails.enableResourceSetListener();
			}
			
		}
	}
	
	/**
	 * Arrays.asList gives a fixed-size list backed by columnNames, so callers can read it but
	 * cannot add or remove entries.
	 */
	public List getColumnNames() {
		return Arrays.asList(columnNames);
	}
	/**
	 * Only the default-value column has choices, found by comparing the property with its
	 * localized header; every other property gets an empty array.
	 */
	public String[] getChoices(String property) {
		String[] choices = new String[] {};
		if (property.equals(resourceLoader.queryString("ATTRIBUTE_DEFVAL_DERIVEXP_TEXT")) && defaultValueEditor != null) {
			choices = defaultValueEditor.getItems();
		}

		return choices;
	}
	/**
	 * Refreshes only the listed properties of the row showing obj, without rebuilding the whole
	 * table.
	 */
	public void update(SQLObject obj, String[] property) {
		attributeTableViewer.update(obj, property);
	}
	/**
	 * The cast assumes the type editor's control is a CCombo.
	 */
	public CCombo getDatatypeCombo() {
		return ((CCombo)datatypeEditor.getControl());
	}
	/**
	 * ComboBoxCellEditor builds its control as a CCombo, which makes this cast hold.
	 */
	public CCombo getDefaultValueCombo() {
		return ((CCombo)defaultValueEditor.getControl());
	}
	
	public void resetDatatypeComboValues() {
	}
	/**
	 * Takes the type name out of the attribute's full data type string and lists that type's
	 * registry default values; a null attribute leaves a single empty item.
	 */
	public void resetDefaultValueCombo(Attribute attribute) {
		if (attribute != null){
			String datatype = attribute.getDataType();
			String datatypeName = DataTypeInstanceHelper.getDefault().extractTypeName(datatype);
			String[] defaultValues = DataTypeRegistry.getInstance().getSQLDataTypeDefaultValues(datatypeName);
			defaultValueEditor.setItems(defaultValues);
		} else {
			defaultValueEditor.setItems(new String[] {""});
		}
	}
	/**
	 * Adds a default value to the default value combo list at the top of the list.
	 * 
	 * @param defaultvalue
	 */
	public void addDefaultValue(String defaultvalue) {
		// Builds a list one longer than the current one, with the new value first and the old
		// items after it, so [A, B] plus X becomes [X, A, B]. Null becomes an empty string, and
		// any failure is printed while the old items stay.
		try{
			String[] currentItems = defaultValueEditor.getItems();
			int currentItemsCount = currentItems.length;
			String[] newItems = new String[currentItems.length+1];
			newItems[0] = defaultvalue == null ? "" : defaultvalue; //$NON-NLS-1$
			for (int index = 0; index < currentItemsCount; index++)
				newItems[index+1] = currentItems[index];
			defaultValueEditor.setItems(newItems);
		}
		catch(Exception ex) {
			ex.printStackTrace();
		}
	}

	public boolean canModify() {
		//TODO Readonly support
		return true;
	}

	/**
	 * The new attribute goes just after the selected row; without a selection it goes after the
	 * cursor row, and without either after the last row. With three rows and nothing selected,
	 * selIndex is 2 and the attribute is inserted at 3.
	 */
	public void onNewSelected(SelectionEvent event) {
		
		if (entity != null) {
			// Any open cell editor is closed before the rows change under it.
			saveEditorValue();
			int selIndex = attributeTable.getSelectionIndex();
			if (selIndex == -1){
				
				TableItem row = cursor.getRow();
				if(row == null){
					// In an empty table this gives -1, so the attribute is inserted at index 0.
					selIndex = (attributeTable.getItemCount() - 1); ///Default to last item in list
				}
				else {	
					attributeTable.setSelection(row);
					// The cursor row is selected first, so the index read back is the table's own
					// selection index.
					selIndex = attributeTable.getSelectionIndex(); //Try selection index again to make sure it is set in the table widget.
				}
				
			}
			IDataToolsCommand cmd = LogicalCommandFactory.INSTANCE.createAddEntityAttributeCommand(resourceLoader.queryString("ADD_ATTRIBUTE_CHANGE"), entity, selIndex + 1);
			EStructuralFeature feature = entity.eClass().getEStructuralFeature("attributes"); //$NON-NLS-1$
			cmd.compose(CommandFactory.INSTANCE.createMoveUpCommand(resourceLoader.queryString("MOVE_ATTRIBUTE_UP_CHANGE"), entity, feature, selIndex + 1));
			cmd.compose(CommandFactory.INSTANCE.createMoveDownCommand(resourceLoader.queryString("MOVE_ATTRIBUTE_UP_CHANGE"), entity, feature, selIndex + 1));
			DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
			attributeTable.setFocus();
			
			// The added attribute is the first affected object of the command; its name cell is
			// opened for editing at once and the cursor is moved to its row.
			Attribute attribute = (Attribute) cmd.getAffectedObjects().iterator().next();
			if (attribute != null) {
				attributeTable.setFocus();
				attributeTableViewer.editElement(attribute, 0);
				cursor.setSelection(attributeTable.getSelectionIndex(), cursor.getColumn());
			}
		}
		// Runs even without an entity so the buttons stay correct; passing the event lets the
		// handler see it came from the new button and put the cursor in column 0.
		onColumnTableItemSelectionChanged(event);

	}
	
	/**
	 * Cancels any open edit, then removes all selected attributes in one composite command, so a
	 * single undo restores them.
	 */
	public void onDeleteSelected(SelectionEvent event) {
		attributeTableViewer.cancelEditing();
		if (attributeTable.getSelectionCount() > 0) {
			// The first selected position is kept to choose the row to select once the deleted
			// rows are gone.
			int selectedItemIndex = attributeTable.getSelectionIndices()[0];
			
			DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(resourceLoader.queryString("DELETE_ATTRIBUTE_CHANGE"));
			TableItem[] selections = attributeTable.getSelection();
			
			for (int i = 0; i < selections.length; i++)	{
				Attribute attribute = (Attribute) selections[i].getData();
				//If this attribute has a ref to a group attribute, prompt the user because the whole group will be removed from the entity.
				if (attribute.getAttributeReference()!=null){
					GroupAttribute groupAttribute = LogicalUIPlugin.getDefault().getGroupAttribute(attribute.getAttributeReference());
					if (groupAttribute != null){
						// MessageDialog.open returns the index of the pressed button, and Proceed
						// is button 0, which equals Dialog.OK.
						if(showWarningDialog(resourceLoader.queryString("DELETE_ENTITY_ATTRIBUTE_WARNING_TITLE"), resourceLoader.queryString("DELETE_ENTITY_ATTRIBUTE_WARNING_MESSAGE"))==Dialog.OK) {
							cmd.compose(LogicalCommandFactory.INSTANCE.createRemoveEntityAttributeGroupCommand(resourceLoader.queryString("DELETE_ATTRIBUTE_CHANGE"), attribute.getEntity(), groupAttribute.getAttributeGroup()));
						}	
					} else {
						cmd.compose(LogicalCommandFactory.INSTANCE.createRemoveEntityAttributeCommand(resourceLoader.queryString("DELETE_ATTRIBUTE_CHANGE"), attribute,true));
					}
				} else {
					cmd.compose(LogicalCommandFactory.INSTANCE.createRemoveEntityAttributeCommand(resourceLoader.queryString("DELETE_ATTRIBUTE_CHANGE"), attribute,true));
				}
			}
			DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
			
			attributeTable.setFocus();
			// Clamps to the new last row: with five rows and the last one (index 4) deleted, four
			// remain and the index becomes 3. If every row was deleted this gives -1, and the
			// item-count checks below skip selection.
			selectedItemIndex = Math.min(attributeTable.getItemCount() - 1, selectedItemIndex);
			if ((attributeTable.getSelectionCount() == 0) && (attributeTable.getItemCount() > 0)) {
				selectedItemIndex = attributeTable.getItemCount() <= selectedItemIndex ? attributeTable.getItemCount() - 1 : selectedItemIndex;
				attributeTableViewer.setSelection(new StructuredSelection(attributeTableViewer.getElementAt(selectedItemIndex)));
			}
			if (attributeTable.getItemCount() > 0)
				cursor.setSelection(selectedItemIndex, cursor.getColumn());
		}
		onColumnTableItemSelectionChanged(null);
	}

	/**
	 * Moves the one selected attribute up one place and keeps it selected; the first row cannot
	 * move up.
	 */
	public void onUpMoveSelected(SelectionEvent event) {
		saveEditorValue();
		
		if (attributeTable.getSelectionIndex() > 0) {
			
			int newSelectionIndex = attributeTable.getSelectionIndex();
			if (attributeTable.getSelectionCount() > 0)	{
				EStructuralFeature feature = entity.eClass().getEStructuralFeature("attributes"); //$NON-NLS-1$
				ICommand cmd = CommandFactory.INSTANCE.createMoveUpCommand(resourceLoader.queryString("MOVE_ATTRIBUTE_UP_CHANGE"), entity, feature, newSelectionIndex);
				DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
				// The outer check ensures the index is at least 1, so an attribute at index 2 ends
				// up selected at 1.
				int selectedAttrb = Math.max(0, newSelectionIndex - 1);
				attributeTable.setSelection(selectedAttrb);
				cursor.setSelection(selectedAttrb, cursor.getColumn());
				attributeTable.setFocus();
				onColumnTableItemSelectionChanged(null);
			}
		}
	}

	/**
	 * Moves the selected attribute down one place and keeps it selected; the last row cannot move
	 * down.
	 */
	public void onDownMoveSelected(SelectionEvent event) {
		saveEditorValue();
		if (attributeTable.getSelectionIndex() < attributeTable.getItemCount() - 1) {
			
			int newSelectionIndex = attributeTable.getSelectionIndex();
			// Needed because getSelectionIndex is -1 with no selection, which passes the outer
			// check: with three rows, -1 is less than 2.
			if (attributeTable.getSelectionCount() > 0) {
				EStructuralFeature feature = entity.eClass().getEStructuralFeature("attributes"); //$NON-NLS-1$
				ICommand cmd = CommandFactory.INSTANCE.createMoveDownCommand(resourceLoader.queryString("MOVE_ATTRIBUTE_DOWN_CHANGE"), entity, feature, newSelectionIndex);
				DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
				// An attribute at index 1 ends up selected at index 2.
				int selectedAttrb = Math.max(0, newSelectionIndex + 1);
				attributeTable.setSelection(selectedAttrb);
				cursor.setSelection(selectedAttrb, cursor.getColumn());
				attributeTable.setFocus();
				onColumnTableItemSelectionChanged(null);
			}
		}
	}
	/**
	 * Sets button enablement from the current selection and moves the cursor to the selected row.
	 * Up and down need exactly one selected row that is not the first, or not the last. Delete
	 * needs at least one selected row, and none of them may be an attribute with a begin or end
	 * period.
	 */
	public void onColumnTableItemSelectionChanged(SelectionEvent event) {
		
		if (!canModify())
			return;
		// Delete is turned on here only for a moment; the period check below decides its final
		// state whenever something is selected.
		if (attributeTable.getSelectionCount() == 1) {
			deleteColumnToolItem.setEnabled(true);
			if (attributeTable.getSelectionIndex() < attributeTable.getItemCount() - 1)
				downMoveToolItem.setEnabled(true);
			else
				downMoveToolItem.setEnabled(false);
			if (attributeTable.getSelectionIndex() > 0)
				upMoveToolItem.setEnabled(true);
			else
				upMoveToolItem.setEnabled(false);
		} else {
			upMoveToolItem.setEnabled(false);
			downMoveToolItem.setEnabled(false);
		}
		if (attributeTable.getSelectionCount() > 0) {
			//Disable delete if any selected attribute has a begin or end period.
			int[] indices = attributeTable.getSelectionIndices();
			TableItem[] items = attributeTable.getItems();
			Entity entity = (Entity)getObject();
			boolean enableDelete = true;
			for(int i = 0; i < indices.length; i++){
				// A row is matched to its attribute by the first column's text, which is the name;
				// the first attribute with that name decides.
				TableItem selectedTableItem = items[indices[i]];
				
				//Find the attribute in the entity that has the same name, and see if it has a period.
				List<Attribute> attributes = entity.getAttributes();
				
				for (Attribute attribute : attributes) {
					if(attribute.getName().equals(selectedTableItem.getText())){
						if(attribute.getBeginPeriod()!=null || attribute.getEndPeriod()!=null)
							enableDelete = false;
						break;
					}
				}
				
				
			}
			deleteColumnToolItem.setEnabled(enableDelete);
			// After an add the cursor goes to the name column (0); otherwise it keeps the column
			// it was in.
			if(event!=null && event.getSource().equals(newColumnToolItem))
				cursor.setSelection(attributeTable.getSelectionIndex(), 0);
			else
				cursor.setSelection(attributeTable.getSelectionIndex(), cursor.getColumn());
		} else {
			deleteColumnToolItem.setEnabled(false);
		}
	}

	/**
	 * The entity being edited, or null when none is shown.
	 */
	public EObject getObject() {
		return entity;
	}
	
	/**
	 * Deactivates every active cell editor so that no editor is left open over rows that a command
	 * is about to insert or move.
	 */
	protected void saveEditorValue(){
		if (attributeTableViewer.isCellEditorActive()) {
			CellEditor[] editors = attributeTableViewer.getCellEditors();
			CellEditor editor;
			for (int i = 0; i < editors.length; i++) {
				editor = editors[i];
				if (editor.isActivated()) {
					editor.deactivate();
				}
			}
		}
	}

	/**
	 * The default-value combo receives values that are not item indices; ComboBoxCellEditor
	 * accepts only an Integer index, so anything else just clears the text.
	 */
	private class TypeComboBoxCellEditor extends ComboBoxCellEditor {

		public TypeComboBoxCellEditor(Composite parent, String[] strings, int i) {
			super(parent, strings, i);
		}

		protected void doSetValue(Object value) {
			if (!(value instanceof Integer)) {
				((CCombo)getControl()).setText("");
				return;
			}
			super.doSetValue(value);
		}
		
		
	}

	/**
	 * Mutable holder that lets the runnable passed to syncExec return the pressed button, which a
	 * final local cannot do.
	 */
	private class DialogStatus {
		private int value;
		public DialogStatus(int value){
			this.value = value;
		}

		public int getValue() {
			return value;
		}

		public void setValue(int value) {
			this.value = value;
		}
	}
	/**
	 * Shows a warning with Proceed (index 0) and Cancel (index 1) on the UI thread and blocks
	 * until it closes; Cancel is the default button, and the holder starts at 1 so that anything
	 * not set by the dialog counts as cancel.
	 */
	private int showWarningDialog(final String title, final String message) {
		final DialogStatus status = new DialogStatus(1); 

		Display.getDefault().syncExec(new Runnable() {
			public void run() {
				Dialog dialog= new MessageDialog(
						PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(),
						title,
						null, 		// accept the default window icon
						message,
						MessageDialog.WARNING,
						new String[] { resourceLoader.queryString("PROCEED_BUTTON"),resourceLoader.queryString("CANCEL_BUTTON")}, 
						1); 
				status.setValue(dialog.open());
			}}
		);
		
		return status.getValue();
	}
	
	/**
	 * Sets all four tool items to the same state; callers then run the selection handler to turn
	 * off the ones the selection does not allow.
	 */
	private void EnableButtons(boolean modify) {
		newColumnToolItem.setEnabled(modify);
		deleteColumnToolItem.setEnabled(modify);
		upMoveToolItem.setEnabled(modify);
		downMoveToolItem.setEnabled(modify);
	}
	

}
