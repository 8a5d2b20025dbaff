/*
 * Edits a Datacom table's URT name in an 8-character text field with a label to its left. Nothing
 * is checked per keystroke. On focus out or Enter, onLeaveText stores the trimmed text with a set
 * command if isValidEntry accepts it and it differs from the model, and otherwise restores the
 * model's value. update supplies the table that onLeaveText writes to and sets whether the field
 * can be edited.
 */
package com.ibm.datatools.db2.cac.ui.properties.table;

import com.ibm.datatools.db2.cac.internal.ui.util.Messages;
import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.db2.cac.ui.properties.AbstractClassicGUIElement;
import com.ibm.db.models.db2.cac.CACDatacomTable;
import com.ibm.db.models.db2.cac.CACModelPackage;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class DatacomURTname extends AbstractClassicGUIElement {

    private Text urtNameText = null;
    private CACDatacomTable datacomTable = null;
    private Listener urtNameTextListener = null;
    private CLabel urtNameLabel = null;

    public DatacomURTname(Composite parent, TabbedPropertySheetWidgetFactory factory, Control attachedControl) {
        super();

        urtNameText = factory.createText(parent, ""); //$NON-NLS-1$
        FormData data = new FormData();
        data.left = new FormAttachment(0, 110);
        data.right = new FormAttachment(100, 0);
        data.top = new FormAttachment(attachedControl, 4, SWT.BOTTOM);
        urtNameText.setLayoutData(data);
        // Input is capped at 8 characters.
        urtNameText.setTextLimit(8);
        urtNameText.addModifyListener(new ModifyListener() {
            public void modifyText(ModifyEvent e) {

            }
        });

        urtNameLabel = factory.createCLabel(parent, Messages.DatacomURTname_0);
        data = new FormData();
        data.left = new FormAttachment(0, 0);
        data.right = new FormAttachment(urtNameText, -5);
        data.top = new FormAttachment(urtNameText, 0, SWT.CENTER);
        urtNameLabel.setLayoutData(data);

        urtNameTextListener = new Listener() {
            public void handleEvent(Event e) {
                onLeaveText(e);
            }
        };
        urtNameText.addListener(SWT.FocusOut, urtNameTextListener);
        urtNameText.addListener(SWT.DefaultSelection, urtNameTextListener);
    }

    private void onLeaveText(Event e) {
        // Invalid or blank input is reverted to the URT name stored in the model (blank if none).
        if (urtNameText.getText().trim().length() > 0 && isValidEntry()) {
            // Compares the untrimmed text, so " URT1" against a stored "URT1" issues a command
            // that stores "URT1".
            if (datacomTable.getUrtName() == null || !datacomTable.getUrtName().equals(urtNameText.getText())) {
                EStructuralFeature feature = CACModelPackage.eINSTANCE.getCACDatacomTable_UrtName();
                ICommand cmd = CommandFactory.INSTANCE.createSetCommand(Messages.DatacomURTname_1, datacomTable,
                        feature, urtNameText.getText().trim());
                DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
            }
        } else {
            urtNameText.setText(datacomTable.getUrtName() == null ? "" : datacomTable.getUrtName()); //$NON-NLS-1$
        }
    }

    /**
     * A non-Datacom object keeps the previous table and text; the enabled state changes only when
     * it differs from what readOnly asks for.
     */
    @Override
    public void update(SQLObject obj, boolean readOnly) {
        if (obj instanceof CACDatacomTable) {
            datacomTable = (CACDatacomTable) obj;
            if (datacomTable.getUrtName() == null)
                urtNameText.setText("");
            else
                urtNameText.setText(datacomTable.getUrtName());
        }

        if (readOnly) {
            if (urtNameText.getEnabled())
                urtNameText.setEnabled(false);
        } else {
            if (!urtNameText.getEnabled()) {
                urtNameText.setEnabled(true);
            }
        }
    }

    /**
     * Returns the text field so an element placed below can attach to it.
     */
    public Control getAttachedControl() {
        return urtNameText;
    }

    /**
     * "URT.01$" passes, "1URT" fails on its leading digit and "UR-T" fails on the dash. The blank
     * check comes first so that charAt(0) below never runs on an empty string. isLetterOrDigit
     * also accepts letters and digits outside ASCII.
     */
    private boolean isValidEntry() {
        /*---------------------- Reject an empty URT name -------------------*/
        if (urtNameText.getText().trim().length() == 0)
            return false;
        String sAccessText = urtNameText.getText().trim();

        //Check if the first character is a digit, if so, it is invalid
        if (Character.isDigit(sAccessText.charAt(0)))
            return false;

        // Besides a period(.) in any position, $, #, and @ symbol within the name, no special
        // characters can be used as part of the name
        for (int i = 0; i < sAccessText.length(); i++) {
            if (!Character.isLetterOrDigit(sAccessText.charAt(i))) {
                if (sAccessText.charAt(i) != '.' && sAccessText.charAt(i) != '$' && sAccessText.charAt(i) != '@'
                        && sAccessText.charAt(i) != '#')
                    return false;
            }
        }

        return true;

    }
}
