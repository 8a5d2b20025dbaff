/*
 * Shows the record name of an IDMS column's record path in a labelled, non-editable text field.
 * update reads the record path from the column, copies its record name into the field, and sets
 * the field's enabled state from the read-only flag. Each change of the text runs dialogChanged,
 * which removes blanks and upper-cases it. getAttachedControl exposes the text so the alias row
 * can be placed below it.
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
 * Shows the record name of a CACIDMSColumn object.
 * 
 */
public class IdmsColumnRecordName extends AbstractClassicGUIElement {

    private Text recordNameText = null;
    /**
     * Set by update. cacIdmsPath holds the record path obtained from that column.
     */
    private CACIDMSColumn idmsColumn = null;
    private CLabel recordNameLabel = null;
    private CACIDMSPath cacIdmsPath = null;

    /**
     * The Record Name constructor.
     * 
     * @param parent The composite parent
     */
    public IdmsColumnRecordName(final Composite parent, final TabbedPropertySheetWidgetFactory factory, Control control) {
        recordNameText = factory.createText(parent, "");//$NON-NLS-1$
        FormData fData = new FormData();
        // The text starts 130 pixels in and runs to the right edge. The label occupies the space
        // to its left.
        fData.left = new FormAttachment(0, 130);
        fData.right = new FormAttachment(100, 0);
        // Placed 4 pixels under control, which IDMSColumnInfo supplies as the set name text.
        fData.top = new FormAttachment(control, 4, SWT.BOTTOM);
        recordNameText.setLayoutData(fData);
        // Not editable, so the listener reacts only to text set by update.
        recordNameText.setEditable(false);
        recordNameText.setTextLimit(32);
        recordNameText.addModifyListener(new ModifyListener() {

            public void modifyText(ModifyEvent event) {
                dialogChanged();
            }
        });

        recordNameLabel = factory.createCLabel(parent, Messages.IdmsColumnRecordName_0);
        fData = new FormData();
        fData.left = new FormAttachment(0, 0);
        // The label stops 5 pixels before the text and is centred on it vertically.
        fData.right = new FormAttachment(recordNameText, -5);
        fData.top = new FormAttachment(recordNameText, 0, SWT.CENTER);
        recordNameLabel.setLayoutData(fData);
    }

    public void update(SQLObject sqlObject, boolean readOnly) {
        if (sqlObject instanceof CACIDMSColumn) {
            idmsColumn = (CACIDMSColumn) sqlObject;
            cacIdmsPath = idmsColumn.getRecord();
            // A null record name is shown as an empty field, which dialogChanged then leaves
            // untouched.
            if (cacIdmsPath.getRecordName()==null) {
                recordNameText.setText("");//$NON-NLS-1$
            } else {
                recordNameText.setText(cacIdmsPath.getRecordName());
            }
        }
        // Runs even when sqlObject is not a CACIDMSColumn. The enabled state is only changed when
        // it differs from the flag.
        if (readOnly) {
            if (recordNameText.getEnabled())
                recordNameText.setEnabled(false);
        } else {
            if (!recordNameText.getEnabled())
                recordNameText.setEnabled(true);
        }
    }

    public Control getAttachedControl() {
        return recordNameText;
    }

    /**
     * Removes blanks from the entered name and converts it to upper case.
     */
    private void dialogChanged() {
        String recordName = recordNameText.getText();
        StringBuffer sb = new StringBuffer();
        // Only non-empty text is processed. Every ' ' is dropped, e.g. "dept rec" becomes
        // "deptrec".
        if (recordName.length() > 0) {
            for (int i = 0; i < recordName.length(); i++) {
                if (recordName.charAt(i) == ' ')
                    continue;
                sb.append(recordName.charAt(i));
            }
            // If the text is not already blank-free and upper case, it is replaced. The listener
            // fires again on "DEPTREC", finds nothing to change and stops.
            if (recordName.equals(sb.toString().toUpperCase()) == false) {
                // The old caret index is reused after the rewrite. Because blanks were removed, it
                // can land one or more characters later than before.
                int index = recordNameText.getCaretPosition();
                recordNameText.setText((sb.toString().trim()).toUpperCase());
                recordNameText.setSelection(index);
            }
            return;
        }
    }
}
