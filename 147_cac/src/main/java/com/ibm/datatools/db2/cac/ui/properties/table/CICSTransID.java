package com.ibm.datatools.db2.cac.ui.properties.table;

import com.ibm.datatools.db2.cac.internal.ui.util.Messages;
import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.db2.cac.ui.properties.AbstractClassicGUIElement;
import com.ibm.db.models.db2.cac.CACCICSVSAMTable;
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

/**
 * Implements a GUI Element that displays the <i>CICS Transaction ID</i> attribute for a
 * {@link CACCICSVSAMTable} object.
 */
public class CICSTransID extends AbstractClassicGUIElement {
    // GUI Elements
    private Text tranIdText = null;

    // Models
    private CACCICSVSAMTable cicsTable = null;
    private Listener tranIdTextListener = null;
    private CLabel tranIdLabel = null;

    /**
     * Constructs this GUI Element and initializes the controls.
     * @param parent The Composite where the controls are created.
     * @param factory The TabbedPropertySheetWidgetFactory to be used to create the controls.
     * @param attachedControl The Control to attach the controls to.
     */
    public CICSTransID(final Composite parent, final TabbedPropertySheetWidgetFactory factory, final Control attachedControl) {
        // Create the text control
        tranIdText = factory.createText(parent, ""); //$NON-NLS-1$

        FormData data = new FormData();
        data.left = new FormAttachment(0, 110);
        data.right = new FormAttachment(100, 0);
        data.top = new FormAttachment(attachedControl, 4, SWT.BOTTOM);
        tranIdText.setLayoutData(data);

        // Restrict the length of the text control
        tranIdText.setTextLimit(4);
        tranIdText.addModifyListener(new ModifyListener()
        {
            public void modifyText(ModifyEvent e)
            {
                dialogChanged();
            }
        });

        // Create a label to go with the text control.
        tranIdLabel = factory.createCLabel(parent, Messages.CICS_PROP_TRANSID);
        data = new FormData();
        data.left = new FormAttachment(0, 0);
        data.right = new FormAttachment(tranIdText, -5);
        data.top = new FormAttachment(tranIdText, 0, SWT.CENTER);
        tranIdLabel.setLayoutData(data);

        // Create a listener for the text control.
        tranIdTextListener = new Listener()
        {
            public void handleEvent(Event e)
            {
                onLeaveText(e);
            }
        };

        // Add the text listener to the different focus events.
        tranIdText.addListener(SWT.FocusOut, tranIdTextListener);
        tranIdText.addListener(SWT.Traverse, tranIdTextListener);
    }

    /**
     * Listener for the tranId control. This method handles updating the entered value into the
     * {@link CACCICSVSAMTable} when the text control loses focus.
     * @param e An Event object that describes the event that was fired.
     */
    private void onLeaveText(Event e)
    {
        // The trimmed text is compared and stored; a null stored value counts as an empty one.
        if (!(cicsTable.getCicsTransid() == null ? "" : cicsTable.getCicsTransid()).equals(tranIdText.getText().trim()))
        {
            EStructuralFeature feature = CACModelPackage.eINSTANCE.getCACCICSVSAMTable_CicsTransid();
            ICommand cmd = CommandFactory.INSTANCE.createSetCommand(Messages.CICSTransID_0, cicsTable, feature, tranIdText.getText()
                .trim());
            // Running the set through the shared command manager makes the change undoable. It
            // assumes update has already set cicsTable; an earlier focus or traverse event would
            // throw a NullPointerException.
            DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
        }
    }

    /**
     * Updates the GUI Element with data from {@code obj}. If {@code obj} is not the type that the
     * control is capable of displaying, then this operation has no effect.
     * @param obj A SQLObject to gather data from.
     * @param readOnly Indicates if the controls should be editable or not.
     */
    @Override
    public void update(SQLObject obj, boolean readOnly)
    {
        // Objects of any other type leave cicsTable and the text unchanged, but the enabled state
        // below is still applied.
        if (obj instanceof CACCICSVSAMTable)
        {
            cicsTable = (CACCICSVSAMTable) obj;

            if (cicsTable.getCicsTransid() == null)
            {
                tranIdText.setText("");
            }
            else
            {
                tranIdText.setText(cicsTable.getCicsTransid());
            }
        }

        if (readOnly)
        {
            if (tranIdText.getEnabled())
            {
                tranIdText.setEnabled(false);
            }
        }
        else
        {
            if (!tranIdText.getEnabled())
            {
                tranIdText.setEnabled(true);
            }
        }
    }

    /**
     * Retrieves that {@link Control} that other controls within this GUI Element would be attached
     * to on the screen.
     * @return A Control object.
     */
    public Control getAttachedControl()
    {
        return tranIdText;
    }

    /**
     * This method is called when a change is made to the control handling the "Transaction ID"
     * field. It removes dashes and spaces from the entered value and converts it to upper case.
     */
    private void dialogChanged()
    {
        // Editing runs on every keystroke. For example, "ab-c" becomes "ABC". The guard skips
        // setText when the cleaned text already matches, which stops the recursive modify events
        // from looping.
        String s = tranIdText.getText();
        StringBuffer sb = new StringBuffer();
        if (s.length() > 0)
        {
            for (int i = 0; i < s.length(); i++)
            {
                if (s.charAt(i) != '-' && s.charAt(i) != ' ')
                    sb.append(s.charAt(i));
            }

            if (!s.equals(sb.toString().toUpperCase()))
            {
                // The caret position is taken before the text shrinks, so after removing a dash it
                // can sit one place past the edit; setSelection clamps it to the new length.
                int position = tranIdText.getCaretPosition();
                tranIdText.setText(sb.toString().trim().toUpperCase());
                tranIdText.setSelection(position);
            }
        }
    }
}
