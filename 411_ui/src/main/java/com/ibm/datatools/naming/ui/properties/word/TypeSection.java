/*
 * Edits a Word's type through a read-only drop-down beside its label. A ColumnType object maps
 * between the model and combo item indexes: update selects the index read for the input, and
 * selecting an item writes that index back through modify. Unlike the status row, the handler does
 * not call update afterwards, so the combo keeps the user's selection until the next update.
 */
package com.ibm.datatools.naming.ui.properties.word;

import com.ibm.datatools.naming.ui.properties.AbstractNamingGUIElement;
import com.ibm.datatools.naming.ui.table.ColumnType;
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

public class TypeSection extends AbstractNamingGUIElement {

    /**
     * Both getValue and modify exchange item indexes, so the combo items are taken from
     * ColumnType.VALUES to keep the positions in step.
     */
    private IColumn typeObject;

    private CCombo typeCombo;

    public TypeSection(Composite parentComposite, TabbedPropertySheetPage page) {
        // need to call the super class constructor before doing anything else

        super(page);

        // create the column object used to execute get / set value
        typeObject = new ColumnType();
        typeObject.setEditable(true);

        // create the combo box
        typeCombo = getWidgetFactory().createCCombo(parentComposite, SWT.FLAT | SWT.READ_ONLY);

        // set the combo box location
        FormData data = new FormData();
        data.top = new FormAttachment(0, 2);
        data.left = new FormAttachment(0, 110);
        data.right = new FormAttachment(typeCombo, 150, SWT.LEFT);
        typeCombo.setLayoutData(data);

        // set the values of the combo box
        typeCombo.setItems(ColumnType.VALUES);
        // The default type's value doubles as its item index, so the combo shows it before the
        // first update.
        typeCombo.select(ColumnType.DEFAULT_VALUE.getValue());

        // create the label for the combo box
        CLabel typeComboLabel = getWidgetFactory().createCLabel(parentComposite, typeObject.getLabelText());

        // set the label location
        data = new FormData();
        data.top = new FormAttachment(typeCombo, 0, SWT.TOP);
        data.left = new FormAttachment(0, 0);
        // The label lines up with the combo's top and ends 5 pixels before it, and the combo
        // starts 110 pixels in, the same offset the status and replaced-by rows use.
        data.right = new FormAttachment(typeCombo, -5);
        typeComboLabel.setLayoutData(data);

        typeCombo.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {
                onLeaveCombobox(e);
            }
        });

    }

    protected void onLeaveCombobox(SelectionEvent e) {
        SQLObject inputObject = getInputObject();
        int selectedIndex = typeCombo.getSelectionIndex();

        // Writes the raw selection index, boxed as an Integer, to the current input.
        typeObject.modify(inputObject, new Integer(selectedIndex));
    }

    public void update(SQLObject obj, boolean readOnly) {
        super.update(obj, readOnly);

        if (!typeCombo.isDisposed()) {
            // The value read back is cast to Integer and used as the index to select.
            typeCombo.select(((Integer) typeObject.getValue(obj)).intValue());
        }
    }

}
