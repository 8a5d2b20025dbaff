/*
 * Edits a Word's status through a read-only drop-down placed beside its label in a property sheet.
 * A ColumnStatus object does the reading and writing. The update method selects the index that
 * object returns for the input. Choosing an item passes the new index to modify and then calls
 * update again, so the combo shows what the model holds after the change.
 */
package com.ibm.datatools.naming.ui.properties.word;

import com.ibm.datatools.naming.ui.properties.AbstractNamingGUIElement;
import com.ibm.datatools.naming.ui.table.ColumnStatus;
import com.ibm.datatools.naming.ui.table.IColumn;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class StatusSection extends AbstractNamingGUIElement {

    /**
     * Works in combo item indexes for both getValue and modify, which is why the combo items come
     * from ColumnStatus.VALUES.
     */
    private IColumn statusObject;

    private CCombo statusCombo;

    public StatusSection(Composite parentComposite, TabbedPropertySheetPage page) {
        // need to call the super class constructor before doing anything else
        super(page);

        // create the column object used to execute get / set value
        statusObject = new ColumnStatus(this.getShell());
        statusObject.setEditable(true);

        // create the combo box
        statusCombo = getWidgetFactory().createCCombo(parentComposite, SWT.FLAT | SWT.READ_ONLY);

        // set the combo box location
        FormData data = new FormData();
        data.top = new FormAttachment(0, 3);
        data.left = new FormAttachment(0, 110);
        data.right = new FormAttachment(statusCombo, 150, SWT.LEFT);
        statusCombo.setLayoutData(data);

        // set the values of the combo box
        statusCombo.setItems(ColumnStatus.VALUES);
        // Until the first update the combo shows the default status; its value is used directly as
        // an item index, so VALUES has to list the statuses in the same order as their values.
        statusCombo.select(ColumnStatus.DEFAULT_VALUE.getValue());

        // create the label for the combo box
        CLabel statusComboLabel = getWidgetFactory().createCLabel(parentComposite, statusObject.getLabelText());

        // set the label location
        data = new FormData();
        data.top = new FormAttachment(statusCombo, 0, SWT.TOP);
        data.left = new FormAttachment(0, 0);
        data.right = new FormAttachment(statusCombo, -5);
        // The label shares the combo's top and ends 5 pixels before it, and the combo starts 110
        // pixels in to leave room for the label.
        statusComboLabel.setLayoutData(data);

        statusCombo.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {
                onLeaveCombobox(e);
            }
        });
    }

    protected void onLeaveCombobox(SelectionEvent e) {
        SQLObject inputObject = getInputObject();
        int selectedIndex = statusCombo.getSelectionIndex();

        // The selected index is boxed as an Integer because modify takes an Object value.
        statusObject.modify(inputObject, new Integer(selectedIndex));

        // Reading the value back right after the change makes the combo show the stored value
        // rather than the raw selection.
        update(inputObject, true);
    }

    public void update(SQLObject obj, boolean readOnly) {
        super.update(obj, readOnly);

        if (!statusCombo.isDisposed()) {
            // getValue is expected to return an Integer here, which is used as the item index to
            // select.
            statusCombo.select(((Integer) statusObject.getValue(obj)).intValue());
        }
    }
}
