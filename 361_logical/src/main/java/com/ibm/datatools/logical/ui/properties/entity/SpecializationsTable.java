/*
 * Builds the specializations panel of an entity's property view. It shows a properties button, a
 * toolbar with up and down arrows, a label, and a three-column table. The table is fed by a
 * TableViewer whose rows come from SpecializationsContentProvider for the entity passed to update.
 * Each selection change retargets the properties button and re-enables the arrows to fit the
 * selected row. Clicking an arrow runs a MoveCommand on the entity's specializations list through
 * the shared command manager, then reselects the moved row.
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
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * Class that defines the GUI Composite of the Specializations view.
 *	
 */
public class SpecializationsTable extends AbstractGUIElement {
	/**
	 * Header texts are read once, when the class initializes. The subtype header comes from the
	 * logical-specific resource loader instead of the common one.
	 */
	private static final String NAME_HEADER = ResourceLoader.getResourceLoader().NAME_HEADER;
	private static final String TYPE_HEADER = ResourceLoader.getResourceLoader().TYPE_HEADER;
	private static final String ROLE_HEADER = ResourceLoader.getResourceLoader().ROLE_HEADER;
	private static final String END_ENTITY_HEADER = com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader.getResourceLoader().queryString("SUBTYPE_LABEL_TEXT");
	
	private ToolBar toolBar;
	protected ToolItem upButton;
	protected ToolItem downButton;
    private Image upArrowBitmap;
    private Image downArrowBitmap;
    private Table table;
	protected TableViewer tableViewer;
	protected Entity entity;
	protected ShowPropertiesButton showPropertiesButton;
    /**
     * Holds the row index reselected after a move; only the two move handlers write it.
     */
    protected int selectedItem = 0;

	/**
	 * SpecializationsTable.
	 * 
	 * @param composite the composite containing all other widgets in this table
	 * @param widgetFactory
	 * @param attachedControl
	 */
	public SpecializationsTable(Composite composite, TabbedPropertySheetWidgetFactory widgetFactory, Control attachedControl) {

		// Toolbar & header
		
		composite.setLayout(new GridLayout(1, false));
		// Its target object is kept in step with the table selection by
		// updatePropertiesButtonTarget.
		showPropertiesButton = new ShowPropertiesButton(composite, widgetFactory); 
		// create an empty panel to display arrow buttons
        toolBar = new ToolBar(composite, SWT.FLAT);
        toolBar.setBackground(composite.getBackground());
        GridData data = new GridData();
        toolBar.setLayoutData(data);
		// Disposing the toolbar forwards to dispose(), which has no body in this class.
		toolBar.addListener (SWT.Dispose, new Listener() {
			public void handleEvent (Event event) {
				SpecializationsTable.this.dispose();
			}
		});
		upButton = new ToolItem (toolBar, 0);
		upArrowBitmap = resourceLoader.queryImage("com/ibm/datatools/modeler/properties/util/icons/uparrow.gif");
		upButton.setImage(upArrowBitmap);
		// Both arrows start disabled; onKeyListSelectionChanged enables them once a row is
		// selected.
		upButton.setEnabled(false);
		upButton.addListener (SWT.Selection, new Listener() {
			public void handleEvent (Event event) {
				SpecializationsTable.this.onClickMoveUp();
			}
		});
		downButton = new ToolItem (toolBar, 0);
		downArrowBitmap = resourceLoader.queryImage("com/ibm/datatools/modeler/properties/util/icons/downarrow.gif");
		downButton.setImage(downArrowBitmap);
		downButton.setEnabled(false);
		downButton.addListener (SWT.Selection, new Listener () {
			public void handleEvent (Event event) {
				SpecializationsTable.this.onClickMoveDown();
			}
		});
		Label label = new Label(composite, SWT.NONE);
		label.setText(com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader.getResourceLoader().queryString("GENERALIZATION_SUBTYPE_TEXT"));
		table = widgetFactory.createTable(composite, SWT.FULL_SELECTION);
		GridData gd = new GridData(GridData.VERTICAL_ALIGN_FILL | GridData.HORIZONTAL_ALIGN_FILL | GridData.GRAB_HORIZONTAL | GridData.GRAB_VERTICAL);
		// Keeps at least 50 pixels of table height when the grabbed space is smaller.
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
		// Rows come from the content provider for whatever input update later passes to setInput.
		tableViewer = new TableViewer(table);
		tableViewer.setContentProvider(new SpecializationsContentProvider());
		tableViewer.setLabelProvider(new SpecializationsLabelProvider(this));
		table.addSelectionListener(new SelectionListener() {
		    public void widgetSelected(SelectionEvent e) {
		        onKeyListSelectionChanged(e);
		    }
		    public void widgetDefaultSelected(SelectionEvent e) {
		        // The ShowPropertiesButton listens for this event to open a dialog.
		        // So set the target before that happens.
		        updatePropertiesButtonTarget();
		    }
		});	
	}

	/**
	 * A target is set only when exactly one row is selected; the target is the model element the
	 * viewer stored on that item.
	 */
	protected void updatePropertiesButtonTarget()
	{
		TableItem[] sel = tableViewer.getTable().getSelection();
		if (sel.length != 1)
			// Zero or multiple selections -> no target for properties button.
			showPropertiesButton.setTargetObject(null);
		else
			showPropertiesButton.setTargetObject(sel[0].getData());
	}
	
	/**
	 * Changes the content of the composite. Expects to be passed the
	 * entity that owns the specializations.
	 * @param obj
	 * @param isReadOnly true if the contents are read-only
	 */
	public void update(SQLObject obj, boolean isReadOnly) {
		// The input is handed to the viewer before the cast. A non-Entity object therefore throws
		// here after the viewer already has it. A null input passes the cast and skips the
		// retarget, so the button keeps its previous target.
		super.update(obj, isReadOnly);
		tableViewer.setInput(obj);
		entity = (Entity)obj;
		
		if (entity != null) {
			updatePropertiesButtonTarget();
		}
	}

	public Entity getOwner() {
		return entity;
	}

	public SQLObject getSqlObj() {
		return entity;
	}

	/**
	 * Called when the toolbar is disposed.
	 */
	public void dispose() {
	}
	
    private void onClickMoveUp() {
		// getSelectionIndex gives -1 with no selection, so the test below rejects both that case
		// and the first row. Example: row 2 selected, so the command moves list item 2 to 1, row 1
		// is selected, and the arrows are recomputed.
		int selectedIndex = table.getSelectionIndex();
    	if (selectedIndex > 0) { 
			Generalization data = (Generalization)table.getSelection()[0].getData();
			moveUpInKeyList(getOwner(), selectedIndex);
			selectedItem = selectedIndex - 1;
			table.setSelection(selectedItem);
			onKeyListSelectionChanged(null);
    	}
    }

    private void onClickMoveDown() {
		int selectedIndex = table.getSelectionIndex();
		// Accepts only indices 0 through count-2. Example with 4 rows: index 3 is rejected and -1
		// is rejected; index 2 moves to 3 and row 3 becomes selected.
		if ((table.getItemCount() -1) > selectedIndex && -1 < selectedIndex) {
			Generalization data = (Generalization)table.getSelection()[0].getData();
			moveDownInKeyList(getOwner(), selectedIndex);
			selectedItem = selectedIndex + 1;
			table.setSelection(selectedItem);
			onKeyListSelectionChanged(null);
    	}
    }

	/**
	 * The event argument is not read, so the move handlers pass null. Example with 3 rows: index 0
	 * disables up and enables down, index 2 does the reverse, and with one row both are disabled.
	 * Without an owner the arrows keep their current state.
	 */
	private void onKeyListSelectionChanged(SelectionEvent event) {
	    updatePropertiesButtonTarget();
	    
		if (getOwner() != null) {
			int keySelectedIndex = table.getSelectionIndex();
			boolean isUpEnabled = true;
			boolean isDownEnabled = true;
			if (keySelectedIndex < 0) {
				isUpEnabled = false;
				isDownEnabled = false;
			}
			else {
				if (keySelectedIndex == 0) 
					isUpEnabled = false;
				if (keySelectedIndex == table.getItemCount()-1) 
					isDownEnabled = false;
			}
			upButton.setEnabled(isUpEnabled);
			downButton.setEnabled(isDownEnabled);
		}
	}

	private void moveUpInKeyList(
		EObject owner,
		int attrbIndex) {
			// Targets the Entity specializations feature. The method returns without a command if
			// the package yields no feature.
			EStructuralFeature feature =
			LogicalDataModelPackage.eINSTANCE.getEntity_Specializations();
			if (feature == null)
				return;
			ResourceLoader resourceLoader = SpecializationsTable.resourceLoader;
			String label = resourceLoader.MOVEUP_CHANGE;
			// The table row index is used directly as the list index, so rows are expected to
			// follow the feature's order. The command moves the item at attrbIndex one place
			// toward the front, and MOVEUP_CHANGE supplies its label.
			IDataToolsCommand cmd =
					new MoveCommand(
							label,
							getOwner(),
							feature,
							attrbIndex,
							attrbIndex - 1);
			// Running the command through the plugin's command manager, not by editing the list
			// directly, keeps the change inside the shared command handling.
			DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
	}
	
	
	private void moveDownInKeyList(
			EObject owner,
			int attrbIndex) {
				EStructuralFeature feature =
				LogicalDataModelPackage.eINSTANCE.getEntity_Specializations();
				if (feature == null)
					return;
				ResourceLoader resourceLoader = SpecializationsTable.resourceLoader;
				String label = resourceLoader.MOVEDOWN_CHANGE;
				// Mirrors the move-up command, moving the item at attrbIndex one place toward the
				// end under the MOVEDOWN_CHANGE label.
				IDataToolsCommand cmd =
						new MoveCommand(
								label,
								getOwner(),
								feature,
								attrbIndex,
								attrbIndex + 1);
				DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
		}

}
