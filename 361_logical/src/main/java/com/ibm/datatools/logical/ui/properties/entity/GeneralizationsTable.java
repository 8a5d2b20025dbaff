/*
 * Shows the generalizations of an entity in a three-column table (name, type and the entity at the
 * other end) and keeps a show-properties button pointed at the selected generalization. update
 * makes the entity the viewer input. Its content provider collects the generalizations, and its
 * label provider calls back into getSqlObj to choose which end to show. Selection events refresh
 * the properties button target. The move handlers reorder the entity's generalizations by running
 * a MoveCommand through the plug-in's command manager, then reselect the moved row and refresh the
 * button target.
 */
package com.ibm.datatools.logical.ui.properties.entity;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.internal.ui.command.MoveCommand;
import com.ibm.datatools.core.ui.properties.ShowPropertiesButton;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.Generalization;
import com.ibm.db.models.logical.LogicalDataModelPackage;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * Table used to render an entity's generalizations.
 */
public class GeneralizationsTable extends AbstractGUIElement {
	// Columns header
	private static final String NAME_HEADER = ResourceLoader.getResourceLoader().NAME_HEADER;
	private static final String TYPE_HEADER = ResourceLoader.getResourceLoader().TYPE_HEADER;
	private static final String ROLE_HEADER = ResourceLoader.getResourceLoader().ROLE_HEADER;
	/**
	 * The third column header comes from the logical-model resource loader, unlike the name and
	 * type headers, which come from the modeler loader.
	 */
	private static final String END_ENTITY_HEADER = com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader
			.getResourceLoader().queryString("SUPERTYPE_LABEL_TEXT");

	// Buttons
	private ToolBar toolBar;
	protected ToolItem upButton;
	protected ToolItem downButton;
	private Image upArrowBitmap;
	private Image downArrowBitmap;

	// Table & Viewer
	private Table table;

	protected TableViewer tableViewer;

	// Owner
	protected Entity entity;

	protected ShowPropertiesButton showPropertiesButton;

	/**
	 * Row index that the table reselects after a move; starts at 0.
	 */
	protected int selectedItem = 0;

	/**
	 * Constructor for GeneralizationsTable.
	 * @param aParent
	 * @param toolkit
	 * @param attachedControl
	 */
	public GeneralizationsTable(Composite aParent, TabbedPropertySheetWidgetFactory toolkit, Control attachedControl) {
		super();

		// The parent is laid out as one column holding, in creation order, the properties button,
		// the caption label and then the table.
		aParent.setLayout(new GridLayout(1, false));

		this.showPropertiesButton = new ShowPropertiesButton(aParent, toolkit);

		Label supertypeLabel = new Label(aParent, SWT.NONE);
		supertypeLabel.setText(com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader
				.getResourceLoader().queryString("GENERALIZATION_SUPERTYPE_TEXT"));

		// Create the new table
		table = toolkit.createTable(aParent, SWT.FULL_SELECTION);
		GridData gd = new GridData(GridData.GRAB_HORIZONTAL | GridData.FILL_HORIZONTAL
				| GridData.GRAB_VERTICAL | GridData.FILL_VERTICAL);
		// The grab and fill flags let the table grow with the section, while minimumHeight keeps
		// it at least 50 pixels tall.
		gd.minimumHeight = 50;
		table.setLayoutData(gd);

		table.setHeaderVisible(true);
		TableColumn col = new TableColumn(table, SWT.LEFT);
		col.setText(NAME_HEADER);
		col.setWidth(150);

		col = new TableColumn(table, SWT.LEFT);
		col.setText(TYPE_HEADER);
		col.setWidth(100);

		col = new TableColumn(table, SWT.LEFT);
		col.setText(END_ENTITY_HEADER);
		col.setWidth(100);

		tableViewer = new TableViewer(table);
		tableViewer.setContentProvider(new GeneralizationsContentProvider());
		// The label provider receives this table so it can compare each generalization's subtype
		// with the current entity.
		tableViewer.setLabelProvider(new GeneralizationsLabelProvider(this));

		// Selection handling
		table.addSelectionListener(new SelectionListener() {
			/**
			 * Update properties button target
			 * 
			 * @see org.eclipse.swt.events.SelectionListener#widgetSelected(org.eclipse.swt.events.SelectionEvent)
			 */
			public void widgetSelected(SelectionEvent e) {

				onKeyListSelectionChanged(e);

			}

			/**
			 * Update properties button target
			 * 
			 * @see org.eclipse.swt.events.SelectionListener#widgetDefaultSelected(org.eclipse.swt.events.SelectionEvent)
			 */
			public void widgetDefaultSelected(SelectionEvent e) {
				// A default selection, such as a double-click or Enter, only refreshes the button
				// target, just as a normal selection does.
				updatePropertiesButtonTarget();
			}
		});
	}

	/**
	 * Sets the selected item as the target for the properties dialog
	 */
	protected void updatePropertiesButtonTarget() {
		// The button targets a generalization only when exactly one row is selected and gets null
		// otherwise; the table is created without SWT.MULTI, so at most one row is selected.
		TableItem[] sel = tableViewer.getTable().getSelection();
		if (sel.length != 1) {
			showPropertiesButton.setTargetObject(null);
		} else {
			showPropertiesButton.setTargetObject(sel[0].getData());
		}
	}

	/**
	 * @see com.ibm.datatools.modeler.properties.common.AbstractGUIElement#update(SQLObject,
	 *      boolean)
	 */
	@Override
	public void update(SQLObject sqlObj, boolean isGroupReadonly) {
		super.update(sqlObj, isGroupReadonly);
		tableViewer.setInput(sqlObj);
		// sqlObj must be an Entity or null, because the cast would otherwise throw
		// ClassCastException; setInput has already run, so the content provider has rebuilt its
		// rows before the properties target is recomputed.
		this.entity = (Entity) sqlObj;
		updatePropertiesButtonTarget();
	}

	public Entity getOwner() {
		return this.entity;
	}

	/**
	 * Returns the same entity as getOwner; the label provider compares each generalization's
	 * subtype against it.
	 */
	public SQLObject getSqlObj() {
		return this.entity;
	}

	public void dispose() {
	}

	/**
	 * Moves an item up in the list of generalizations
	 */
	private void onClickMoveUp() {
		int selectedIndex = table.getSelectionIndex();
		// Moves only when a row other than the first is selected: with index 2, the command moves
		// the generalization from 2 to 1, and row 1 is then selected so the selection follows it.
		if (selectedIndex > 0) {
			Generalization data = (Generalization) table
					.getSelection()[0].getData();
			moveUpInKeyList(this.getOwner(), selectedIndex);
			selectedItem = selectedIndex - 1;
			table.setSelection(selectedItem);

			onKeyListSelectionChanged(null);
		}
	}

	/**
	 * Moves an item down in the list of generalizations
	 */
	private void onClickMoveDown() {
		int selectedIndex = table.getSelectionIndex();
		// Requires a selected row that is not the last: with 4 rows, index 3 fails 3 > 3, and -1
		// (no selection) fails the second test, so nothing moves.
		if (table.getItemCount() - 1 > selectedIndex && -1 < selectedIndex) {
			Generalization data = (Generalization) table
					.getSelection()[0].getData();
			moveDownInKeyList(this.getOwner(), selectedIndex);
			// The selection follows the moved generalization to its new row before the properties
			// target is refreshed.
			selectedItem = selectedIndex + 1;
			table.setSelection(selectedItem);
			onKeyListSelectionChanged(null);
		}
	}

	/**
	 * Selection changed event handler for the generalizations list.
	 * 
	 * @param event
	 *            A selection event
	 */
	private void onKeyListSelectionChanged(SelectionEvent event) {
		updatePropertiesButtonTarget();
	}

	/**
	 * Moves the item at the given index up in the list
	 */
	private void moveUpInKeyList(EObject owner, int attrbIndex) {
		// Identifies the Entity generalizations feature that MoveCommand reorders; returns without
		// doing anything if the package does not provide it.
		EStructuralFeature feature = LogicalDataModelPackage.eINSTANCE.getEntity_Generalizations();
		if (feature == null)
			return;
		ResourceLoader resourceLoader = GeneralizationsTable.resourceLoader;
		String label = ResourceLoader.MOVEUP_CHANGE;
		// The command moves the element at attrbIndex to attrbIndex - 1 in the owner's
		// generalizations, and the plug-in's command manager executes it.
		IDataToolsCommand cmd = new MoveCommand(label, this
				.getOwner(), feature, attrbIndex, attrbIndex - 1);
		DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
	}

	/**
	 * Moves the item at the given index down in the list
	 */
	private void moveDownInKeyList(EObject owner, int attrbIndex) {
		EStructuralFeature feature = LogicalDataModelPackage.eINSTANCE.getEntity_Generalizations();
		if (feature == null)
			return;
		ResourceLoader resourceLoader = GeneralizationsTable.resourceLoader;
		String label = ResourceLoader.MOVEDOWN_CHANGE;
		// Same as moveUpInKeyList but targets attrbIndex + 1; for example, index 1 moves to 2.
		IDataToolsCommand cmd = new MoveCommand(label, this
				.getOwner(), feature, attrbIndex, attrbIndex + 1);
		DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
	}
}
