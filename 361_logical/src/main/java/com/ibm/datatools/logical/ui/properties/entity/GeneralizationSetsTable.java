/*
 * Shows an entity's generalization sets in a one-column table, with a toolbar of move-up and
 * move-down buttons that reorder the entity's own list. update receives the selected model object,
 * stores it as the owner entity and makes it the viewer input. The content provider then lists the
 * entity's generalization sets, and the label provider shows each set's name. Selecting a row
 * calls updateControls, which enables each button only where a move in that direction exists. The
 * button handlers move the selected set within the entity's list by one position.
 */
package com.ibm.datatools.logical.ui.properties.entity;

import com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.GeneralizationSet;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * This class draws the list of generalization sets for an entity and has the Move up, down buttons
 */
public class GeneralizationSetsTable extends AbstractGUIElement {

	/**
	 * One shared loader supplies the tooltips, column text and arrow images for every instance.
	 */
	private static ResourceLoader resourceLoader = ResourceLoader.getResourceLoader();

	// Buttons and bitmaps/images
	private Image moveUpColumnImage = null;
	private Image moveDownColumnImage = null;

	// Owner
	private Entity entity = null;

	// Widgets
	private ToolItem moveUpButton;
	private ToolItem moveDownButton;

	private Table generalizationSetsTable;
	private TableViewer generalizationSetsTableViewer;
	/**
	 * Index of the single name column: the TableColumn is created at this position, and the label
	 * provider returns the name only for this index, giving empty text for any other.
	 */
	private static final int GENERALIZATION_SET_COLUMN_INDEX = 0;

	/**
	 * Constructor for GeneralizationSetsTable.
	 * 
	 * @param parent
	 * @param toolkit
	 * @param attachedControl
	 */
	public GeneralizationSetsTable(Composite parent, TabbedPropertySheetWidgetFactory toolkit,
			Control attachedControl) {
		// All widgets are built here, so entity stays null until update is called.
		createControls(parent, toolkit, attachedControl);
	}

	/**
	 * Lays out the parent as one column holding the toolbar above the table; both buttons start
	 * disabled and are enabled only later by updateControls.
	 */
	private void createControls(Composite parent, TabbedPropertySheetWidgetFactory toolkit, Control attachedControl) {
		GridLayout layout = new GridLayout(1, false);
		parent.setLayout(layout);

		// Move buttons
		final ToolBar moveToolBar = new ToolBar(parent, SWT.FLAT);
		moveToolBar.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(MouseEvent e) {
				moveToolBar.setFocus();
			}
		});
		moveToolBar.setBackground(parent.getBackground());
		moveUpButton = new ToolItem(moveToolBar, SWT.NONE);
		moveUpButton.setEnabled(false);
		moveUpButton.setToolTipText(resourceLoader.queryString("MOVE_UP_BUTTON_TEXT")); //$NON-NLS-1$
		moveUpColumnImage = resourceLoader.queryImage("com/ibm/datatools/modeler/properties/util/icons/uparrow.gif");//$NON-NLS-1$
		moveUpButton.setImage(moveUpColumnImage);
		// Pressing the button moves the selected row up; the default-selection event is ignored.
		moveUpButton.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent event) {
				onMoveUpSelected();
			}

			public void widgetDefaultSelected(SelectionEvent event) {
				/* DO NOTHING */
			}

		});

		moveDownButton = new ToolItem(moveToolBar, SWT.NONE);
		moveDownButton.setEnabled(false);
		moveDownButton.setToolTipText(resourceLoader.queryString("MOVE_DOWN_BUTTON_TEXT")); //$NON-NLS-1$
		moveDownColumnImage = resourceLoader.queryImage("com/ibm/datatools/modeler/properties/util/icons/downarrow.gif");//$NON-NLS-1$
		moveDownButton.setImage(moveDownColumnImage);
		moveDownButton.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent event) {
				onMoveDownSelected();
			}

			public void widgetDefaultSelected(SelectionEvent event) {
				/* DO NOTHING */
			}
		});

		// Generalization set list
		generalizationSetsTable = new Table(parent, SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL | SWT.FULL_SELECTION);
		generalizationSetsTable.setHeaderVisible(true);
		GridData gd = new GridData(GridData.GRAB_HORIZONTAL | GridData.FILL_HORIZONTAL
				| GridData.GRAB_VERTICAL | GridData.FILL_VERTICAL);
		// The 50-pixel hints set only the preferred size; the grab and fill flags let the table
		// expand into any extra room the parent gives.
		gd.heightHint = 50;
		gd.widthHint = 50;
		generalizationSetsTable.setLayoutData(gd);
		// Every change of row selection re-evaluates which move buttons are enabled.
		generalizationSetsTable.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent event) {
				updateControls();
			}

			public void widgetDefaultSelected(SelectionEvent event) {
				/* DO NOTHING */
			}
		});

		generalizationSetsTableViewer = new TableViewer(generalizationSetsTable);
		// Hash lookup lets the viewer map each generalization set object to its table item through
		// a hash table instead of a linear search.
		generalizationSetsTableViewer.setUseHashlookup(true);
		// The column property and the column header use the same localized text.
		generalizationSetsTableViewer.setColumnProperties(new String[] { resourceLoader
				.queryString("GENERALIZATION_SET_LABEL_TEXT") });//$NON-NLS-1$
		TableColumn column = new TableColumn(generalizationSetsTable, SWT.LEFT, GENERALIZATION_SET_COLUMN_INDEX);
		column.setText(resourceLoader.queryString("GENERALIZATION_SET_LABEL_TEXT"));
		column.setWidth(190);
		generalizationSetsTableViewer.setLabelProvider(new GeneralizationSetsTableLabelProvider());
		generalizationSetsTableViewer.setContentProvider(new GeneralizationSetsTableContentProvider());
	}

	/**
	 * Moves the selected generalization set one row up in the list. Active if the row
	 * being moved is not the first row
	 */
	public void onMoveUpSelected() {
		EList generalizationSets = entity.getGeneralizationSets();
		int index = generalizationSetsTable.getSelectionIndex();
		// EList.move takes the target index first and the source index second, so with the row at
		// index 2 selected the set moves to index 1 and the set that was at 1 shifts to 2. This
		// relies on updateControls enabling the button only when the selection index is above 0,
		// and on update having set entity.
		generalizationSets.move(index - 1, index);
	}

	/**
	 * Moves the selected generalization set one row down in the list
	 */
	public void onMoveDownSelected() {
		EList generalizationSets = entity.getGeneralizationSets();
		int index = generalizationSetsTable.getSelectionIndex();
		// The target is index + 1: with three sets and index 1 selected, the set moves to index 2.
		// updateControls disables this button when the last row is selected, so the target stays
		// inside the list.
		generalizationSets.move(index + 1, index);
	}

	/**
	 * Derives both button states from the current selection: up is enabled when the selected index
	 * is above 0, and down when the selection is not the last row. With three rows and row 0
	 * selected, up is disabled and down enabled; with no rows or no selection, both are disabled.
	 */
	public void updateControls() {
		if (generalizationSetsTable.getItemCount() > 0 && generalizationSetsTable.getSelectionCount() > 0) {
			if (generalizationSetsTable.getSelectionIndex() > 0) {
				moveUpButton.setEnabled(true);
			} else {
				moveUpButton.setEnabled(false);
			}
			if (generalizationSetsTable.getSelectionIndex() == generalizationSetsTable.getItemCount() - 1) {
				moveDownButton.setEnabled(false);
			} else {
				moveDownButton.setEnabled(true);
			}
		} else {
			moveUpButton.setEnabled(false);
			moveDownButton.setEnabled(false);
		}
	}

	@Override
	public void update(SQLObject sqlObject, boolean isReadOnly) {

		// Accepts an Entity as the new owner, or null to clear the table; any other object type
		// keeps the previous entity and input, but the buttons and rows are still refreshed.
		if (sqlObject instanceof Entity) {
			entity = (Entity) sqlObject;
			generalizationSetsTableViewer.setInput(entity);
		} else if (sqlObject == null) {
			entity = null;
			generalizationSetsTableViewer.setInput(null);
		}
		// Button states and rows are recomputed against the current input before the superclass
		// update runs.
		updateControls();
		generalizationSetsTableViewer.refresh();
		super.update(sqlObject, isReadOnly);
	}

	/**
	 * Supplies only text: the set's name for column 0, empty text for any other column, and no
	 * images.
	 */
	class GeneralizationSetsTableLabelProvider extends LabelProvider implements ITableLabelProvider {

		/**
		 * @see ITableLabelProvider#getColumnImage(Object, int)
		 */
		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}

		/**
		 * @see ITableLabelProvider#getColumnText(Object, int)
		 */
		public String getColumnText(Object element, int columnIndex) {
			GeneralizationSet generalizationSet = (GeneralizationSet) element;
			switch (columnIndex) {
			case GENERALIZATION_SET_COLUMN_INDEX:
				return generalizationSet.getName();
			default:
				return ""; //$NON-NLS-1$
			}
		}
	}

	/**
	 * Lists the generalization sets of the input entity in their stored order, read again on each
	 * call; the input must be an Entity because of the cast.
	 */
	class GeneralizationSetsTableContentProvider implements IStructuredContentProvider {

		public GeneralizationSetsTableContentProvider() {
			super();
		}

		/**
		 * @see IStructuredContentProvider#getElements(Object)
		 */
		public Object[] getElements(Object inputElement) {
			Entity entity = (Entity) inputElement;
			return entity.getGeneralizationSets().toArray();
		}

		/**
		 * @see IContentProvider#dispose()
		 */
		public void dispose() {
			// no-op
		}

		/**
		 * @see IContentProvider#inputChanged(Viewer, Object, Object)
		 */
		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
			// no-op
		}

	}
}
