/*
 * Shows the element name of an IDMS column in a labelled, non-editable text field. update copies
 * the name straight from the column and sets the field's enabled state from the read-only flag.
 * Each text change runs dialogChanged, which strips blanks and upper-cases the text.
 * getAttachedControl exposes the text so IdmsColumnSetName can be placed below it.
 */
package com.ibm.datatools.db2.cac.ui.properties.column.idms;

import com.ibm.datatools.db2.cac.internal.ui.util.Messages;
import com.ibm.datatools.db2.cac.ui.properties.AbstractClassicGUIElement;
import com.ibm.db.models.db2.cac.CACIDMSColumn;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * Shows the element name of a CACIDMSColumn object.
 * 
 */
public class IdmsColumnElementName extends AbstractClassicGUIElement {

    private Text elementNameText = null;
    /**
     * Set by update to the last CACIDMSColumn it received.
     */
    private CACIDMSColumn idmsColumn = null;
    private CLabel elementNameLabel = null;

    /**
     * The Element Name constructor.
     * 
     * @param parent The composite parent
     */
    public IdmsColumnElementName(final Composite parent, final TabbedPropertySheetWidgetFactory factory, Control control) {
        elementNameText = factory.createText(parent, "");//$NON-NLS-1$
        FormData fData = new FormData();
        // The text begins 130 pixels from the left edge and stretches to the right edge, leaving
        // that gap for the label.
        fData.left = new FormAttachment(0, 130);
        fData.right = new FormAttachment(100, 0);
        // control is null when IDMSColumnInfo builds this first row. Otherwise the text sits 4
        // pixels below it.
        fData.top = new FormAttachment(control, 4, SWT.BOTTOM);
        elementNameText.setLayoutData(fData);
        // Not editable, so only text set by update reaches the modify listener.
        elementNameText.setEditable(false);
        elementNameText.setTextLimit(32);
        elementNameText.addModifyListener(new ModifyListener() {

            public void modifyText(ModifyEvent event) {
                dialogChanged();
            }
        });

        elementNameLabel = factory.createCLabel(parent, Messages.IdmsColumnElementName_0);
        fData = new FormData();
        fData.left = new FormAttachment(0, 0);
        // The label ends 5 pixels left of the text and is centred on it vertically.
        fData.right = new FormAttachment(elementNameText, -5);
        fData.top = new FormAttachment(elementNameText, 0, SWT.CENTER);
        elementNameLabel.setLayoutData(fData);
    }

    public void update(SQLObject sqlObject, boolean readOnly) {
        if (sqlObject instanceof CACIDMSColumn) {
            idmsColumn = (CACIDMSColumn) sqlObject;
            // A null element name shows as an empty field. The listener fires on that setText, but
            // empty text is left alone.
            if (idmsColumn.getElementName()==null) {
                elementNameText.setText("");//$NON-NLS-1$
            } else {
                elementNameText.setText(idmsColumn.getElementName());
            }
        }
        // Applied whatever the type of sqlObject. setEnabled is called only when the current state
        // differs from the flag.
        if (readOnly) {
            if (elementNameText.getEnabled())
                elementNameText.setEnabled(false);
        } else {
            if (!elementNameText.getEnabled())
                elementNameText.setEnabled(true);
        }
    }

    public Control getAttachedControl() {
        return elementNameText;
    }

    /**
     * Removes blanks from the entered name and converts it to upper case.
     */
    private void dialogChanged() {
        String elementName = elementNameText.getText();
        StringBuffer sb = new StringBuffer();
        // Empty text is skipped. Otherwise every ' ' is dropped, e.g. "emp id" becomes "empid".
        if (elementName.length() > 0) {
            for (int i = 0; i < elementName.length(); i++) {
                if (elementName.charAt(i) == ' ')
                    continue;
                sb.append(elementName.charAt(i));
            }
            // On a mismatch, setText fires the listener again. That pass sees "EMPID" equal to its
            // cleaned form and stops, so there is no endless loop.
            if (elementName.equals(sb.toString().toUpperCase()) == false) {
                // The caret is restored to its old index, which is counted before blanks were
                // removed.
                int index = elementNameText.getCaretPosition();
                elementNameText.setText((sb.toString().trim()).toUpperCase());
                elementNameText.setSelection(index);
            }
            return;
        }
    }
}
