/*
 * Shows the set name of an IDMS column's record path in a labelled, non-editable text field.
 * update takes the record path from the column, copies its set name into the field, and sets the
 * field's enabled state from the read-only flag. Each text change runs dialogChanged, which strips
 * blanks and upper-cases the text. getAttachedControl exposes the text so the record name row can
 * be placed below it.
 */
package com.ibm.datatools.db2.cac.ui.properties.column.idms;

import com.ibm.datatools.db2.cac.internal.ui.util.Messages;
import com.ibm.datatools.db2.cac.ui.properties.AbstractClassicGUIElement;
import com.ibm.db.models.db2.cac.CACIDMSColumn;
import com.ibm.db.models.db2.cac.CACIDMSPath;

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
 * Shows the set name of a CACIDMSColumn object.
 * 
 */
public class IdmsColumnSetName extends AbstractClassicGUIElement {

    private Text setNameText = null;
    /**
     * Set by update. cacIdmsPath holds the column's record path, from which the set name is read.
     */
    private CACIDMSColumn idmsColumn = null;
    private CLabel setNameLabel = null;
    private CACIDMSPath cacIdmsPath = null;

    /**
     * The Set Name Section constructor.
     * 
     * @param parent The composite parent
     */
    public IdmsColumnSetName(final Composite parent, final TabbedPropertySheetWidgetFactory factory, Control control) {
        setNameText = factory.createText(parent, "");//$NON-NLS-1$
        FormData fData = new FormData();
        // The text begins 130 pixels from the left edge and stretches to the right edge, leaving
        // the gap for the label.
        fData.left = new FormAttachment(0, 130);
        fData.right = new FormAttachment(100, 0);
        // Positioned 4 pixels below control, the element name text in IDMSColumnInfo.
        fData.top = new FormAttachment(control, 4, SWT.BOTTOM);
        setNameText.setLayoutData(fData);
        // Not editable, so only text set by update triggers the modify listener.
        setNameText.setEditable(false);
        setNameText.setTextLimit(32);
        setNameText.addModifyListener(new ModifyListener() {

            public void modifyText(ModifyEvent event) {
                dialogChanged();
            }
        });

        setNameLabel = factory.createCLabel(parent, Messages.IdmsColumnSetName_0);
        fData = new FormData();
        fData.left = new FormAttachment(0, 0);
        // The label ends 5 pixels left of the text and is vertically centred on it.
        fData.right = new FormAttachment(setNameText, -5);
        fData.top = new FormAttachment(setNameText, 0, SWT.CENTER);
        setNameLabel.setLayoutData(fData);
    }

    public void update(SQLObject sqlObject, boolean readOnly) {
        if (sqlObject instanceof CACIDMSColumn) {
            idmsColumn = (CACIDMSColumn) sqlObject;
            cacIdmsPath = idmsColumn.getRecord();
            // A null set name shows as an empty field. The modify listener fires, but empty text
            // is ignored.
            if (cacIdmsPath.getSetName()==null) {
                setNameText.setText("");//$NON-NLS-1$
            } else {
                setNameText.setText(cacIdmsPath.getSetName());
            }
        }
        // Applied for any sqlObject, including non-IDMS ones. setEnabled is called only when the
        // state actually changes.
        if (readOnly) {
            if (setNameText.getEnabled())
                setNameText.setEnabled(false);
        } else {
            if (!setNameText.getEnabled())
                setNameText.setEnabled(true);
        }
    }

    public Control getAttachedControl() {
        return setNameText;
    }

    /**
     * Removes blanks from the entered name and converts it to upper case.
     */
    private void dialogChanged() {
        String setName = setNameText.getText();
        StringBuffer sb = new StringBuffer();
        // Empty text does nothing. Otherwise each ' ' is dropped, e.g. "emp set" becomes "empset".
        if (setName.length() > 0) {
            for (int i = 0; i < setName.length(); i++) {
                if (setName.charAt(i) == ' ')
                    continue;
                sb.append(setName.charAt(i));
            }
            // On a mismatch, setText re-fires the listener. The second pass sees "EMPSET"
            // unchanged by cleaning and stops, so the text is rewritten once.
            if (setName.equals(sb.toString().toUpperCase()) == false) {
                // The caret is restored at its old index, counted before blanks were removed.
                int index = setNameText.getCaretPosition();
                setNameText.setText((sb.toString().trim()).toUpperCase());
                setNameText.setSelection(index);
            }
            return;
        }
    }
}
