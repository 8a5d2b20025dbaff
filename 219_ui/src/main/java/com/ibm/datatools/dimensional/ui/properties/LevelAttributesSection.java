/*
 * Shows the attributes of one dimensional level in a four-column table in the properties view,
 * with a toolbar for adding and deleting attributes. update caches the selected Level with its
 * hierarchy and dimension, gives the Level to the table viewer as input, and then fixes the row
 * selection so the cell cursor and the delete button match it. The inner content provider turns
 * the Level's attribute list into rows, and the inner label provider draws the attribute name plus
 * three role checkbox icons. Cell edits go to a separate cell modifier that receives this section.
 * Add and delete each build one composite transactional command that also marks the dimension as
 * user defined when it is not already, and they run it through the plugin's command manager only
 * if it can execute.
 */
package com.ibm.datatools.dimensional.ui.properties;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeTransactionalCommand;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.core.ui.properties.CommonTableCursor;
import com.ibm.datatools.dimensional.ui.commands.DimensionalCommandFactory;
import com.ibm.datatools.dimensional.ui.properties.providers.LevelAttributesCellModifier;
import com.ibm.datatools.dimensional.ui.services.IDimensionalNavigationService;
import com.ibm.datatools.dimensional.ui.wizards.LevelEditorDialog;
import com.ibm.datatools.logical.ui.LogicalUIPlugin;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.common.IPropertyElement;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;
import com.ibm.db.models.dimensional.Dimension;
import com.ibm.db.models.dimensional.Hierarchy;
import com.ibm.db.models.dimensional.HierarchyTypeEnum;
import com.ibm.db.models.dimensional.Level;
import com.ibm.db.models.dimensional.LevelAttribute;
import com.ibm.db.models.dimensional.Outrigger;
import com.ibm.db.models.logical.Domain;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.CheckboxCellEditor;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.dialogs.ISelectionStatusValidator;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class LevelAttributesSection extends AbstractGUIElement implements
		IPropertyElement {

	/**
	 * One loader shared by all instances, used for every toolbar and table icon in this section.
	 */
	private static final ResourceLoader modelerResourceLoader = ResourceLoader
			.getResourceLoader();
	private Level level;
	private Hierarchy hierarchy;
	private Dimension dimension;
	private ToolItem newButton;
	private ToolItem deleteButton;
	private Table attributesTable;
	private TableViewer attributesTableViewer;
	/**
	 * Holds the names of all hierarchy type enum values, in enum order, and is filled once in the
	 * constructor.
	 */
	private final String[] typeList;
	/**
	 * These indexes must match three things: the order the columns are created in createControls,
	 * the order of the column property strings, and the slots of the cell editor array.
	 */
	private static final int ATTRIBUTE_COLUMN_INDEX = 0;
	private static final int LEVEL_KEY_COLUMN_INDEX = 1;
	private static final int CAPTION_COLUMN_INDEX = 2;
	private static final int DESCRIPTION_COLUMN_INDEX = 3;
	/**
	 * Created last in createControls because it wraps the table viewer; update moves it onto the
	 * selected row.
	 */
	private CommonTableCursor cursor;

	/**
	 * Fetched once when the class loads and shared by every instance.
	 */
	public static ContainmentService service = DataToolsPlugin.getDefault()
			.getContainmentService();

	public LevelAttributesSection(Composite parent,
			TabbedPropertySheetWidgetFactory factory, Control attachedControl) {
		// typeList is filled before createControls runs, so the controls could already read it.
		HierarchyTypeEnum[] typeEnumList = HierarchyTypeEnum.values();
		this.typeList = new String[typeEnumList.length];
		for (int i = 0; i < typeEnumList.length; i++) {
			typeList[i] = typeEnumList[i].getName();
		}
		this.createControls(parent, factory, attachedControl);
	}

	/**
	 * Builds the toolbar, the table and its viewer, wires the providers and cell modifier, lays
	 * out the widgets with FormData, and finally attaches the cell cursor. The viewer gets no
	 * input here; update supplies it.
	 */
	private void createControls(Composite parent,
			TabbedPropertySheetWidgetFactory factory, Control attachedControl) {
		ToolBar toolBar = new ToolBar(parent, SWT.FLAT);
		toolBar.setBackground(parent.getBackground());
		this.newButton = new ToolItem(toolBar, SWT.NONE);
		Image addButtonImage = modelerResourceLoader
				.queryImage("com/ibm/datatools/modeler/properties/util/icons/new.gif"); //$NON-NLS-1$
		this.newButton.setImage(addButtonImage);
		this.newButton.setToolTipText(com.ibm.datatools.dimensional.ui.util.resources.ResourceLoader.NEW_BUTTON_LABEL);
		// The new button opens the level editor dialog through onAddSelected.
		this.newButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent event) {
				LevelAttributesSection.this.onAddSelected();
			}
		});

		this.deleteButton = new ToolItem(toolBar, SWT.NONE);
		Image deleteButtonImage = modelerResourceLoader
				.queryImage("com/ibm/datatools/modeler/properties/util/icons/delete.gif"); //$NON-NLS-1$
		this.deleteButton.setImage(deleteButtonImage);
		this.deleteButton.setToolTipText(com.ibm.datatools.dimensional.ui.util.resources.ResourceLoader.DELETE_BUTTON_LABEL);
		this.deleteButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent event) {
				LevelAttributesSection.this.onDeleteSelected();
			}
		});

		// Single selection is needed because update and onDeleteSelected only ever read the first
		// selected item.
		this.attributesTable = factory.createTable(parent, SWT.SINGLE
				| SWT.H_SCROLL | SWT.V_SCROLL | SWT.FULL_SELECTION
				| SWT.BORDER);
		this.attributesTable.setHeaderVisible(true);
		// Every row selection change re-evaluates whether the delete button is enabled.
		this.attributesTable.addSelectionListener(new SelectionListener() {
			@Override
			public void widgetDefaultSelected(SelectionEvent event) {
				// Not needed
			}

			@Override
			public void widgetSelected(SelectionEvent event) {
				LevelAttributesSection.this.updateControls();
			}

		});

		this.attributesTableViewer = new TableViewer(this.attributesTable);
		// Hash lookup makes the viewer map model elements to table items through a hash table,
		// which speeds up refreshes of single attributes.
		this.attributesTableViewer.setUseHashlookup(true);
		// The cell modifier identifies a column by these property strings; their order follows the
		// index constants.
		this.attributesTableViewer.setColumnProperties(new String[] {
				com.ibm.datatools.dimensional.ui.util.resources.ResourceLoader.ATTRIBUTE_LABEL,
				com.ibm.datatools.dimensional.ui.util.resources.ResourceLoader.LEVEL_KEY_LABEL,
				com.ibm.datatools.dimensional.ui.util.resources.ResourceLoader.CAPTION_LABEL,
				com.ibm.datatools.dimensional.ui.util.resources.ResourceLoader.DESCRIPTION_LABEL });
		// One editor per column, stored at the column's index constant: text for the attribute
		// name, checkboxes for the three role columns.
		CellEditor cellEditors[] = new CellEditor[4];
		TableColumn column = new TableColumn(this.attributesTable, SWT.LEFT,
				ATTRIBUTE_COLUMN_INDEX);
		column.setText(com.ibm.datatools.dimensional.ui.util.resources.ResourceLoader.ATTRIBUTE_LABEL);
		column.setWidth(220);
		TextCellEditor attributeEditor = new TextCellEditor(
				this.attributesTable);
		cellEditors[ATTRIBUTE_COLUMN_INDEX] = attributeEditor;
		column = new TableColumn(this.attributesTable, SWT.LEFT,
				LEVEL_KEY_COLUMN_INDEX);
		column.setText(com.ibm.datatools.dimensional.ui.util.resources.ResourceLoader.LEVEL_KEY_LABEL);
		column.setWidth(80);
		CheckboxCellEditor keyEditor = new CheckboxCellEditor(
				this.attributesTable);
		cellEditors[LEVEL_KEY_COLUMN_INDEX] = keyEditor;
		column = new TableColumn(this.attributesTable, SWT.LEFT,
				CAPTION_COLUMN_INDEX);
		column.setText(com.ibm.datatools.dimensional.ui.util.resources.ResourceLoader.CAPTION_LABEL);
		column.setWidth(80);
		CheckboxCellEditor captionEditor = new CheckboxCellEditor(
				this.attributesTable);
		cellEditors[CAPTION_COLUMN_INDEX] = captionEditor;
		column = new TableColumn(this.attributesTable, SWT.LEFT,
				DESCRIPTION_COLUMN_INDEX);
		column.setText(com.ibm.datatools.dimensional.ui.util.resources.ResourceLoader.DESCRIPTION_LABEL);
		column.setWidth(80);
		CheckboxCellEditor descriptionEditor = new CheckboxCellEditor(
				this.attributesTable);
		cellEditors[DESCRIPTION_COLUMN_INDEX] = descriptionEditor;
		// The viewer is fully configured with editors, label provider, content provider and
		// modifier before update ever sets an input.
		this.attributesTableViewer.setCellEditors(cellEditors);
		this.attributesTableViewer
				.setLabelProvider(new AttributesTableLabelProvider());
		this.attributesTableViewer
				.setContentProvider(new AttributesTableContentProvider());
		this.attributesTableViewer.setCellModifier(new LevelAttributesCellModifier(
				this));

		// Set the layout of the tool bar.
		FormData formData = new FormData();
		// The toolbar spans the left 40 percent of the parent, inset 5 pixels on each side and 4
		// from the top.
		formData.left = new FormAttachment(0, 5);
		formData.right = new FormAttachment(40, -5);
		formData.top = new FormAttachment(0, 4);
		toolBar.setLayoutData(formData);

		// Set the layout of the attributes table.
		formData = new FormData();
		formData.left = new FormAttachment(0, 5);
		// The table sits directly under the toolbar, pulled up 4 pixels, with a preferred size of
		// 450 by 300.
		formData.top = new FormAttachment(toolBar, -4);
		formData.width = 450;
		formData.height = 300;
		this.attributesTable.setLayoutData(formData);
		this.cursor = new CommonTableCursor(this.attributesTableViewer);
	}

	/**
	 * @see IPropertyElement#update(SQLObject,
	 *      boolean)
	 */
	@Override
	public void update(SQLObject obj, boolean readOnlyChanged) {
		// For a Level, the hierarchy and dimension are cached for the add and delete commands. The
		// level must have a hierarchy, or the next line throws.
		if (obj instanceof Level) {
			this.level = (Level) obj;
			this.hierarchy = this.level.getHierarchy();
			this.dimension = this.hierarchy.getDimension();
			this.attributesTableViewer.setInput(this.level);
		} else {
			// Only the level is cleared here; the viewer input, hierarchy and dimension keep their
			// previous values.
			this.level = null;
		}
		this.attributesTableViewer.refresh();
		// If nothing is selected but rows exist, row 0 is selected. For example, a level with
		// three attributes shown for the first time gets its first attribute selected. Otherwise
		// the cursor moves onto the selected row and keeps its current column.
		if (this.attributesTable.getSelectionCount() == 0
				&& this.attributesTable.getItemCount() > 0) {
			this.attributesTable.setSelection(0);
			this.cursor.setVisible(true);
		} else if (this.attributesTable.getSelectionCount() > 0) {
			this.cursor.setSelection(this.attributesTable.getSelection()[0], this.cursor.getColumn());
			this.cursor.setVisible(true);
		}
		this.cursor.redraw();
		// The delete button state is refreshed after the selection is settled, and the superclass
		// update runs last.
		this.updateControls();
		super.update(obj, readOnlyChanged);
	}

	private void onAddSelected() {
		// setBlockOnOpen(true) makes open() return only after the dialog closes, so the return
		// code can be tested directly.
		LevelEditorDialog selectionDialog = new LevelEditorDialog(
				this.attributesTable.getShell());
		selectionDialog.setBlockOnOpen(true);
		selectionDialog.setLevel(this.level);
		selectionDialog.setHierarchy(this.hierarchy);
		// create() runs before setTitle and setMessage so the dialog's controls exist when they
		// are set.
		selectionDialog.create();
		selectionDialog
				.setTitle(com.ibm.datatools.dimensional.ui.util.resources.ResourceLoader.ADD_LEVEL_ATTRIBUTE);
		// The message depends on whether the dimension is backed by a physical table or by some
		// other SQL object.
		if (this.hierarchy.getDimension().getSQLObject() instanceof org.eclipse.datatools.modelbase.sql.tables.Table) {
			selectionDialog
					.setMessage(com.ibm.datatools.dimensional.ui.util.resources.ResourceLoader.LEVEL_EDITOR_DIALOG_DESC_FOR_PDM);
		} else {
			selectionDialog
					.setMessage(com.ibm.datatools.dimensional.ui.util.resources.ResourceLoader.LEVEL_EDITOR_DIALOG_DESC_FOR_LDM);
		}
		// A command is built only on OK. It holds at most the user-defined flag change; when the
		// dimension is already user defined nothing is composed, and whether it runs depends on
		// canExecute.
		if (selectionDialog.open() == Dialog.OK) {
			DataToolsCompositeTransactionalCommand cmd = new DataToolsCompositeTransactionalCommand(
					""); //$NON-NLS-1$
			if (!this.dimension.getUserDefined()) {
				cmd.compose(DimensionalCommandFactory.INSTANCE
						.createSetDimensionalUserDefinedCommand("", //$NON-NLS-1$
								this.dimension, true));
			}
			if (cmd.canExecute()) {
				DataToolsPlugin.getDefault().getCommandManager()
						.execute(cmd);
			}
		}
	}

	private void onDeleteSelected() {
		if (this.attributesTable.getSelectionCount() > 0) {
			// The index is saved before deletion so that the selection can move to a neighbouring
			// row afterwards.
			int selectedItemIndex = this.attributesTable.getSelectionIndex();
			LevelAttribute attribute = (LevelAttribute) this.attributesTable
					.getSelection()[0].getData();
			DataToolsCompositeTransactionalCommand cmd = new DataToolsCompositeTransactionalCommand(
					""); //$NON-NLS-1$
			// The deletion and the user-defined flag change are composed into one command so they
			// execute together.
			cmd.compose(CommandFactory.INSTANCE.createDeleteCommand(
					com.ibm.datatools.dimensional.ui.util.resources.ResourceLoader.DELETE_LEVEL_ATTRIBUTE, attribute));
			if (!this.dimension.getUserDefined()) {
				cmd.compose(DimensionalCommandFactory.INSTANCE
						.createSetDimensionalUserDefinedCommand("", //$NON-NLS-1$
								this.dimension, true));
			}
			if (cmd.canExecute()) {
				DataToolsPlugin.getDefault().getCommandManager()
						.execute(cmd);
			}
			this.attributesTable.setFocus();
			// If the item count now equals the saved index, the deleted row was the last one, so
			// the previous row is selected. Otherwise the same index now holds the next row.
			// Example: with three rows, deleting index 2 leaves two rows and selects index 1,
			// while deleting index 0 selects the new row 0.
			if (attributesTable.getItemCount() == selectedItemIndex) {
				attributesTable.setSelection(selectedItemIndex - 1);
			} else {
				attributesTable.setSelection(selectedItemIndex);
			}
		}
	}

	/**
	 * @see IPropertyElement#getObject()
	 */
	public EObject getObject() {
		// Returns null after update was given something other than a Level.
		return this.level;
	}

	/**
	 * Delete is enabled only when the table has rows and one of them is selected.
	 */
	private void updateControls() {
		if (this.attributesTable.getItemCount() > 0
				&& this.attributesTable.getSelectionCount() > 0) {
			this.deleteButton.setEnabled(true);
		} else {
			this.deleteButton.setEnabled(false);
		}
	}

	/**
	 * Returns the SQL objects of the outriggers of the given dimension.
	 * 
	 * @param dimension
	 *            Dimension to query for
	 * @return List The SQL objects of the outriggers, empty if the
	 *         navigation service is unavailable.
	 */
	private List getOutriggers(Dimension dimension) {
		// The navigation service is looked up from the workbench on each call and may be absent.
		IDimensionalNavigationService dimNavSvc = (IDimensionalNavigationService) PlatformUI
				.getWorkbench().getService(IDimensionalNavigationService.class);

		if (dimNavSvc == null) {
			return Collections.emptyList();
		}

		List<SQLObject> outriggers = new ArrayList<SQLObject>();
		// Each outrigger is replaced by its SQL object, in the order the service returns the
		// outriggers.
		for (Outrigger outrigger : dimNavSvc.getOutriggers(dimension)) {
			outriggers.add(outrigger.getSQLObject());
		}

		return outriggers;
	}

	/**
	 * Supplies an icon for every column but text only for the name column; the role columns show
	 * their state purely through checkbox icons.
	 */
	class AttributesTableLabelProvider extends LabelProvider implements
			ITableLabelProvider {

		public Image getColumnImage(Object element, int columnIndex) {

			LevelAttribute levelAttribute = (LevelAttribute) element;
			switch (columnIndex) {
			case ATTRIBUTE_COLUMN_INDEX:
				return modelerResourceLoader
						.queryImage("com/ibm/datatools/modeler/properties/util/icons/trans.gif"); //$NON-NLS-1$
			case LEVEL_KEY_COLUMN_INDEX:
				// Each role column checks its own role name on the attribute: _businessKey for
				// level key, _memberCaption for caption, _memberDescription for description. A
				// matching role shows the selected icon, otherwise the cleared one.
				if (levelAttribute.hasRole("_businessKey")) { //$NON-NLS-1$
					return modelerResourceLoader
							.queryImage("com/ibm/datatools/modeler/properties/util/icons/checkboxselected.gif"); //$NON-NLS-1$
				} else {
					return modelerResourceLoader
							.queryImage("com/ibm/datatools/modeler/properties/util/icons/checkboxcleared.gif"); //$NON-NLS-1$
				}
			case CAPTION_COLUMN_INDEX:
				if (levelAttribute
						.hasRole("_memberCaption")) { //$NON-NLS-1$
					return modelerResourceLoader
							.queryImage("com/ibm/datatools/modeler/properties/util/icons/checkboxselected.gif"); //$NON-NLS-1$
				} else {
					return modelerResourceLoader
							.queryImage("com/ibm/datatools/modeler/properties/util/icons/checkboxcleared.gif"); //$NON-NLS-1$
				}
			case DESCRIPTION_COLUMN_INDEX:
				if (levelAttribute
						.hasRole("_memberDescription")) { //$NON-NLS-1$
					return modelerResourceLoader
							.queryImage("com/ibm/datatools/modeler/properties/util/icons/checkboxselected.gif"); //$NON-NLS-1$
				} else {
					return modelerResourceLoader
							.queryImage("com/ibm/datatools/modeler/properties/util/icons/checkboxcleared.gif"); //$NON-NLS-1$
				}
			default:
				return null;
			}
		}

		public String getColumnText(Object element, int columnIndex) {

			LevelAttribute levelAttribute = (LevelAttribute) element;
			switch (columnIndex) {
			case ATTRIBUTE_COLUMN_INDEX:
				// The name comes from the linked SQL object; an attribute with no SQL object shows
				// no text.
				return (levelAttribute.getSQLObject() != null ? levelAttribute
						.getSQLObject().getName() : null);
			default:
				return ""; //$NON-NLS-1$
			}
		}

	}

	/**
	 * The input must be a Level; rows are its attributes in list order.
	 */
	class AttributesTableContentProvider implements IStructuredContentProvider {
		public Object[] getElements(Object inputElement) {
			return ((Level) inputElement).getAttributes().toArray();
		}

		public void dispose() {

		}

		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {

		}
	}

	/**
	 * Rejects any element that is already the SQL object of one of the current level's attributes.
	 * The list of linked objects is rebuilt on every call, and the level must not be null.
	 */
	class AttributeTreeViewerFilter extends ViewerFilter {
		public boolean select(Viewer viewer, Object parentElement,
				Object element) {
			EList levelAttributes = LevelAttributesSection.this.level
					.getAttributes();
			List sqlObjs = new ArrayList();
			for (int i = 0; i < levelAttributes.size(); i++) {
				LevelAttribute levelAttribute = (LevelAttribute) levelAttributes
						.get(i);
				sqlObjs.add(levelAttribute.getSQLObject());
			}
			if (sqlObjs.contains(element)) { // filters the existing attributes
				// from tree viewer
				return false;
			}
			return true;

		}
	}

	/**
	 * Only the first selected element is examined. An empty selection, a Domain, or any String
	 * other than the predefined data types label passes. Anything else, including that label
	 * itself, returns an error status carrying the invalid selection message.
	 */
	class levelAttributeSelectionValidator implements ISelectionStatusValidator {
		public IStatus validate(Object[] selection) {
			if (selection.length == 0) {
				return Status.OK_STATUS;
			}

			if (selection[0] instanceof Domain) {
				return Status.OK_STATUS;
			} else if (selection[0] instanceof String) {
				String selected = (String) selection[0];
				if (!selected.equals(ResourceLoader.PREDEFINED_DATA_TYPES)) {
					return Status.OK_STATUS;
				}
			}
			return new Status(IStatus.ERROR, LogicalUIPlugin.getDefault()
					.getBundle().getSymbolicName(), IStatus.ERROR,
					ResourceLoader.INVALID_SELECTION, null);
		}
	}

}
