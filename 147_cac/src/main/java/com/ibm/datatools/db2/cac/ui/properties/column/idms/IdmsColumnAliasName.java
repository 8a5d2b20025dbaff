/*
 * Shows the alias of the record path behind an IDMS column in a labelled, non-editable text field.
 * update copies the alias from the column's record into the field and sets the field's enabled
 * state from the read-only flag. Every change of the text fires dialogChanged, which rewrites it
 * without blanks and in upper case. getAttachedControl hands out the text so the next element can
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
 * Shows the record alias of a CACIDMSColumn object.
 * 
 */
public class IdmsColumnAliasName extends AbstractClassicGUIElement {

    private Text aliasNameText = null;
    /**
     * Set by update from the column it receives; cacIdmsPath holds that column's record path.
     */
    private CACIDMSColumn idmsColumn = null;
    private CLabel aliasNameLabel = null;
    private CACIDMSPath cacIdmsPath = null;

    /**
     * The Alias Name constructor.
     * 
     * @param parent The composite parent
     */
    public IdmsColumnAliasName(final Composite parent, final TabbedPropertySheetWidgetFactory factory, Control control) {
        aliasNameText = factory.createText(parent, "");//$NON-NLS-1$
        FormData fData = new FormData();
        // The text starts 130 pixels from the left edge and reaches the right edge. The label
        // fills the 130-pixel gap to its left.
        fData.left = new FormAttachment(0, 130);
        fData.right = new FormAttachment(100, 0);
        // Placed 4 pixels below control, the text field of the element above.
        fData.top = new FormAttachment(control, 4, SWT.BOTTOM);
        aliasNameText.setLayoutData(fData);
        // Not editable, so the modify listener reacts to text set by update rather than to typing.
        aliasNameText.setEditable(false);
        aliasNameText.setTextLimit(32);
        aliasNameText.addModifyListener(new ModifyListener() {

            public void modifyText(ModifyEvent event) {
                dialogChanged();
            }
        });

        aliasNameLabel = factory.createCLabel(parent, Messages.IdmsColumnAliasName_0);
        fData = new FormData();
        fData.left = new FormAttachment(0, 0);
        // The label ends 5 pixels before the text and is centred on it vertically.
        fData.right = new FormAttachment(aliasNameText, -5);
        fData.top = new FormAttachment(aliasNameText, 0, SWT.CENTER);
        aliasNameLabel.setLayoutData(fData);
    }

    public void update(SQLObject sqlObject, boolean readOnly) {
        if (sqlObject instanceof CACIDMSColumn) {
            idmsColumn = (CACIDMSColumn) sqlObject;
            cacIdmsPath = idmsColumn.getRecord();
            // A null alias shows as an empty field. setText still fires the modify listener, but
            // dialogChanged does nothing for empty text.
            if (cacIdmsPath.getAlias()==null) {
                aliasNameText.setText("");//$NON-NLS-1$
            } else {
                aliasNameText.setText(cacIdmsPath.getAlias());
            }
        }
        // The enabled state is applied even when sqlObject is not a CACIDMSColumn. It is only
        // changed when it differs from the flag.
        if (readOnly) {
            if (aliasNameText.getEnabled())
                aliasNameText.setEnabled(false);
        } else {
            if (!aliasNameText.getEnabled())
                aliasNameText.setEnabled(true);
        }
    }

    public Control getAttachedControl() {
        return aliasNameText;
    }

    /**
     * Removes blanks from the entered name and converts it to upper case.
     */
    private void dialogChanged() {
        String alias = aliasNameText.getText();
        StringBuffer sb = new StringBuffer();
        // Copies every character except ' ' into sb. For example, "ab c" gives "abc", which is
        // compared below as "ABC".
        if (alias.length() > 0) {
            for (int i = 0; i < alias.length(); i++) {
                if (alias.charAt(i) == ' ')
                    continue;
                sb.append(alias.charAt(i));
            }
            // When the text differs from its cleaned form, setText fires this listener again. The
            // second pass finds the text equal to its cleaned form and stops, so the rewrite
            // happens once.
            if (alias.equals(sb.toString().toUpperCase()) == false) {
                // The caret index is counted in the old text. After blanks are removed, the same
                // index can point past the character it was on.
                int index = aliasNameText.getCaretPosition();
                aliasNameText.setText((sb.toString().trim()).toUpperCase());
                aliasNameText.setSelection(index);
            }
            return;
        }
    }
}
