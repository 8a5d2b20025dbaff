/*
 * Builds the table that lists an entity's relationships, with a properties button above it that
 * targets the chosen row. The constructor lays out the button and a four-column table. It connects
 * a TableViewer to RelationshipsContentProvider for the rows and to RelationshipsLabelProvider for
 * the cell text. update passes the selected object to the viewer, keeps it for the label
 * provider's role and end-entity columns, and resets the button target.
 */
package com.ibm.datatools.logical.ui.properties.entity;

import com.ibm.datatools.core.ui.properties.ShowPropertiesButton;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class RelationShipsTable extends AbstractGUIElement {

    /**
     * Column captions are read once when the class loads; the first three come from the modeler's
     * shared resources and the last from the logical plugin's own strings.
     */
    private static final String NAME_HEADER = ResourceLoader.getResourceLoader().NAME_HEADER;
    private static final String TYPE_HEADER = ResourceLoader.getResourceLoader().TYPE_HEADER;
    private static final String ROLE_HEADER = ResourceLoader.getResourceLoader().ROLE_HEADER;
    private static final String END_ENTITY_HEADER = com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader.getResourceLoader().queryString("END_ENTITY_HEADER");
    protected TableViewer tableViewer;
    protected SQLObject sqlObj;
    protected ShowPropertiesButton showPropertiesButton;

    public RelationShipsTable(Composite composite, TabbedPropertySheetWidgetFactory factory, Control attachedControl) {
        // A one-column grid stacks the button above the table, and the table fills the remaining
        // space.
        composite.setLayout(new GridLayout(1, false));
        showPropertiesButton = new ShowPropertiesButton(composite, factory);

        // FULL_SELECTION highlights the whole row, so clicking any cell selects that row.
        Table table = factory.createTable(composite, SWT.FULL_SELECTION);
        table.setLayoutData(new GridData(GridData.FILL_BOTH));
        table.setHeaderVisible(true);

        // Build the columns.
        TableColumn col = new TableColumn(table, SWT.LEFT);
        col.setText(NAME_HEADER);
        // Widths are in pixels: 150 for the name column and 100 for each of the other three.
        col.setWidth(150);
        col = new TableColumn(table, SWT.LEFT);
        col.setText(TYPE_HEADER);
        col.setWidth(100);
        col = new TableColumn(table, SWT.LEFT);
        col.setText(ROLE_HEADER);
        col.setWidth(100);
        col = new TableColumn(table, SWT.LEFT);
        col.setText(END_ENTITY_HEADER);
        col.setWidth(100);

        tableViewer = new TableViewer(table);
        tableViewer.setContentProvider(new RelationshipsContentProvider());
        // The label provider keeps a reference to this table so it can read getSqlObj when it
        // decides which end is the current entity.
        tableViewer.setLabelProvider(new RelationshipsLabelProvider(this));

        // Both single selection and default selection (double-click or Enter) only retarget the
        // button.
        table.addSelectionListener(new SelectionListener() {
      
            public void widgetSelected(SelectionEvent e) {
                updatePropertiesButtonTarget();
            }

            public void widgetDefaultSelected(SelectionEvent e) {
                updatePropertiesButtonTarget();
            }
        });
    }

    protected void updatePropertiesButtonTarget() {
        TableItem[] sel = tableViewer.getTable().getSelection();
        // With no row or more than one row selected the button gets no target; otherwise it gets
        // the row's model element, which the viewer stores as item data.
        if (sel.length != 1) {
            showPropertiesButton.setTargetObject(null);
        } else {
            showPropertiesButton.setTargetObject(sel[0].getData());
        }

    }

    public void update(SQLObject obj, boolean isReadOnly) {
        super.update(obj, isReadOnly);
        // setInput makes the content provider rebuild its rows from obj.
        tableViewer.setInput(obj);
        sqlObj = obj;
        // Recomputes the button target from the selection left after the rows are rebuilt.
        updatePropertiesButtonTarget();
    }

    /**
     * Object from the last update; the label provider compares relationship ends with it by
     * identity.
     */
    public SQLObject getSqlObj() {
        return sqlObj;
    }

}
