/*
 * Shows the generalizations of a generalization set in a two-column table, with each row's name
 * and subtype name, and lets the user reorder them with up and down tool buttons. update stores
 * the set and makes it the viewer's input, and the content provider turns the set's generalization
 * list into the table rows. Table selection changes call updateControls, which enables each move
 * button only when a move in that direction is possible. The move handlers reorder the model's
 * list directly by the selected row index, so they need update to have stored a set first.
 */
package com.ibm.datatools.logical.ui.properties.generalizationSet;

import com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.db.models.logical.Generalization;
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

public class GeneralizationTable extends AbstractGUIElement {

    /**
     * Loader for the localized strings and images used in the GUI.
     */
    private static ResourceLoader resourceLoader = ResourceLoader.getResourceLoader();

    /**
     * Kept in fields so the tool items and the loaded arrow images stay paired for the life of
     * this element.
     */
    private Image moveUpColumnImage = null;

    private Image moveDownColumnImage = null;

    /**
     * Set by update and read by both move handlers; it is null whenever the last updated object
     * was not a GeneralizationSet.
     */
    private GeneralizationSet generalizationSet = null;

    private ToolItem moveUpButton;
    private ToolItem moveDownButton;

    private Table generalizationTable;
    private TableViewer generalizationTableViewer;
    /**
     * Shared by the column creation and the label provider's switch, so column order and cell text
     * stay in step.
     */
    private static final int GENERALIZATION_COLUMN_INDEX = 0;
    private static final int SUBTYPE_COLUMN_INDEX = 1;

    /**
     * Full constructor.
     * 
     * @param composite
     *            The enclosing composite. Its layout is replaced by a one column
     *            GridLayout holding the tool bar and the table.
     * @param factory
     *            TabbedPropertySheetWidgetFactory
     * @param attachedControl
     *            The control inside of composite to which the first control of
     *            this object should be attached. (See getAttachedControl).
     */
    public GeneralizationTable(Composite composite, TabbedPropertySheetWidgetFactory factory, Control attachedControl) {
        createControls(composite, factory, attachedControl);
    }

    /**
     * Adds the tool buttons and the table to the specified <code>composite</code> in a specified
     * location
     * 
     * @param composite
     *            Composite
     * @param factory
     *            TabbedPropertySheetWidgetFactory
     * @param attachedControl
     *            Control
     */
    private void createControls(Composite composite, TabbedPropertySheetWidgetFactory factory, Control attachedControl) {

        GridLayout compositeLayout = new GridLayout(1, false);
        composite.setLayout(compositeLayout);

        // Create the tool item to move the selected generalization up in the table
        final ToolBar toolbar = new ToolBar(composite, SWT.FLAT);
        // Mouse-down moves focus to the tool bar itself before the item's selection fires.
        toolbar.addMouseListener(new MouseAdapter() {

            public void mouseDown(MouseEvent e) {
                // otherwise the tab does not access the tab control ...
                toolbar.setFocus();
            }
        });
        toolbar.setBackground(composite.getBackground());

        moveUpButton = new ToolItem(toolbar, SWT.NONE);
        // Both buttons start disabled and only updateControls turns them on, after a selection
        // exists.
        moveUpButton.setEnabled(false);
        moveUpButton.setToolTipText(resourceLoader.queryString("MOVE_UP_BUTTON_TEXT")); //$NON-NLS-1$
        moveUpColumnImage = resourceLoader.queryImage("com/ibm/datatools/modeler/properties/util/icons/uparrow.gif"); //$NON-NLS-1$
        moveUpButton.setImage(moveUpColumnImage);
        moveUpButton.addSelectionListener(new SelectionListener() {

            public void widgetSelected(SelectionEvent event) {
                onMoveUpSelected();
            }

            public void widgetDefaultSelected(SelectionEvent event) {
                // do nothing here...
            }
        });

        // Create the tool item to move the selected generalization down in the table

        moveDownButton = new ToolItem(toolbar, SWT.NONE);
        moveDownButton.setEnabled(false);
        moveDownButton.setToolTipText(resourceLoader.queryString("MOVE_DOWN_BUTTON_TEXT")); //$NON-NLS-1$
        moveDownColumnImage = resourceLoader.queryImage("com/ibm/datatools/modeler/properties/util/icons/downarrow.gif"); //$NON-NLS-1$
        moveDownButton.setImage(moveDownColumnImage);
        moveDownButton.addSelectionListener(new SelectionListener() {

            public void widgetSelected(SelectionEvent event) {
                onMoveDownSelected();
            }

            public void widgetDefaultSelected(SelectionEvent event) {
                // do nothing here...
            }
        });

        // SWT.MULTI allows several selected rows, but the move handlers act only on the single
        // index from getSelectionIndex.
        generalizationTable = new Table(composite, SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL
                | SWT.FULL_SELECTION);

        generalizationTable.setHeaderVisible(true);
        GridData data = new GridData(GridData.FILL_BOTH);
        // The 50 by 50 hints keep the table's preferred size small, while FILL_BOTH still lets it
        // grow to fill the composite.
        data.heightHint = 50;
        data.widthHint = 50;

        generalizationTable.setLayoutData(data);

        generalizationTable.addSelectionListener(new SelectionListener() {

            public void widgetSelected(SelectionEvent event) {
                updateControls();
            }

            public void widgetDefaultSelected(SelectionEvent event) {
                // do nothing here...
            }
        });

        generalizationTableViewer = new TableViewer(generalizationTable);
        // Hash lookup maps model elements to table items by equals and hashCode, which speeds the
        // refresh after a move in a long list.
        generalizationTableViewer.setUseHashlookup(true);
        // The column properties reuse the same localized strings as the column headers.
        generalizationTableViewer.setColumnProperties(new String[] {
                resourceLoader.queryString("GENERALIZATION_LABEL_TEXT"), //$NON-NLS-1$
                resourceLoader.queryString("SUBTYPE_ENTITY_LABEL_TEXT") //$NON-NLS-1$
        });

        TableColumn generalizationColumn = new TableColumn(generalizationTable, SWT.LEFT,
                GENERALIZATION_COLUMN_INDEX);
        generalizationColumn.setText(resourceLoader.queryString("GENERALIZATION_LABEL_TEXT")); //$NON-NLS-1$
        generalizationColumn.setWidth(190);

        TableColumn subtypeColumn = new TableColumn(generalizationTable, SWT.LEFT,
                SUBTYPE_COLUMN_INDEX);
        subtypeColumn.setText(resourceLoader.queryString("SUBTYPE_ENTITY_LABEL_TEXT")); //$NON-NLS-1$
        subtypeColumn.setWidth(190);

        generalizationTableViewer.setLabelProvider(new GeneralizationTableLabelProvider());
        generalizationTableViewer.setContentProvider(new GeneralizationTableContentProvider());
    }

    /**
     * Enables the move buttons according to the current table selection.
     */
    public void updateControls() {
        // This covers an empty table and a table with no selection by disabling both buttons. For
        // 3 rows, a selection at 0 enables only down, at 1 enables both, and at 2 enables only up.
        if (generalizationTable.getItemCount() > 0 && generalizationTable.getSelectionCount() > 0) {
            if (generalizationTable.getSelectionIndex() > 0)
                moveUpButton.setEnabled(true);
            else
                moveUpButton.setEnabled(false);

            if (generalizationTable.getSelectionIndex() == (generalizationTable.getItemCount() - 1))
                moveDownButton.setEnabled(false);
            else
                moveDownButton.setEnabled(true);
        } else {
            moveUpButton.setEnabled(false);
            moveDownButton.setEnabled(false);
        }
    }

    /**
     * @see com.ibm.datatools.modeler.properties.common.IPropertyElement#update(SQLObject, boolean)
     */
    @Override
    public void update(SQLObject obj, boolean readOnly) {

        if (obj instanceof GeneralizationSet) {
            this.generalizationSet = (GeneralizationSet) obj;
            // Setting the input makes the viewer ask the content provider for the set's
            // generalizations and rebuild the rows.
            generalizationTableViewer.setInput(generalizationSet);
        } else {
            this.generalizationSet = null;
            generalizationTableViewer.setInput(null);
        }

        // Runs after the input change so the button states match the rebuilt table, whose old
        // selection no longer applies.
        updateControls();
        generalizationTableViewer.refresh();

        // The base update runs last, after this element has rebuilt its own table.
        super.update(obj, readOnly);

    }

    /**
     * Moves the selected generalization one position up.
     */
    public void onMoveUpSelected() {
        // Precondition: generalizationSet is non-null and the selection index is at least 1, which
        // updateControls ensures by enabling this button only in that case.
        EList generalizations = generalizationSet.getGeneralizations();
        int index = generalizationTable.getSelectionIndex();
        // EList.move takes the new position first, then the old one. With row 2 selected, the
        // element at 2 moves to 1 and the element that was at 1 shifts to 2.
        generalizations.move(index - 1, index);
    }

    /**
     * Moves the selected generalization one position down.
     */
    public void onMoveDownSelected() {
        EList generalizations = generalizationSet.getGeneralizations();
        int index = generalizationTable.getSelectionIndex();
        // With row 0 of 3 selected, the element at 0 moves to 1. The button is disabled on the
        // last row, so index + 1 stays within the list.
        generalizations.move(index + 1, index);
    }

    class GeneralizationTableLabelProvider extends LabelProvider implements ITableLabelProvider {

        public Image getColumnImage(Object element, int columnIndex) {
            return null;
        }

        public String getColumnText(Object element, int columnIndex) {
            // The cast relies on the content provider supplying only the entries of the set's
            // generalization list.
            Generalization generalization = (Generalization) element;
            switch (columnIndex) {
                case GENERALIZATION_COLUMN_INDEX:
                    return generalization.getName();
                case SUBTYPE_COLUMN_INDEX:
                    // The second column shows the name of the generalization's subtype, read
                    // through getSubtype.
                    return generalization.getSubtype().getName();
                default:
                    // Any column index other than the two defined ones gets an empty cell.
                    return ""; //$NON-NLS-1$
            }
        }
    }

    class GeneralizationTableContentProvider implements IStructuredContentProvider {

        public Object[] getElements(Object inputElement) {
            GeneralizationSet generalizationSet = (GeneralizationSet) inputElement;
            // Returns a snapshot array of the list, so a later move shows in the table only after
            // the viewer fetches the elements again.
            return generalizationSet.getGeneralizations().toArray();
        }

        public void dispose() {
        }

        public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
        }
    }
}
