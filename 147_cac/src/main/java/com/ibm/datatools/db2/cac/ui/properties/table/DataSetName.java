package com.ibm.datatools.db2.cac.ui.properties.table;

import com.ibm.datatools.db2.cac.internal.ui.util.Messages;
import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.db2.cac.ui.properties.AbstractClassicGUIElement;
import com.ibm.db.models.db2.cac.CACModelPackage;
import com.ibm.db.models.db2.cac.CACNativeVSAMTable;
import com.ibm.db.models.db2.cac.CACSeqTable;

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
 * Implements a GUI Element that displays the <i>Data Set Name</i> attribute for a
 * {@link CACNativeVSAMTable} or {@link CACSeqTable} object.
 */
public class DataSetName extends AbstractClassicGUIElement {
    // GUI Elements
    private Text datasetText = null;

    // Models
    private CACNativeVSAMTable vsamTable = null;
    private CACSeqTable seqTable = null;
    private Listener datasetTextListener = null;
    private CLabel datasetLabel = null;
    private ModifyListener modifyListener = null;

    /**
     * Constructs this GUI Element and initializes the controls.
     * @param parent The Composite where the controls are created.
     * @param factory The TabbedPropertySheetWidgetFactory to be used to create the controls.
     * @param attachedControl The Control to attach the controls to.
     */
    public DataSetName(final Composite parent, final TabbedPropertySheetWidgetFactory factory, final Control attachedControl) {
        // Create the text control
        datasetText = factory.createText(parent, "");

        FormData data = new FormData();
        data.left = new FormAttachment(0, 110);
        data.right = new FormAttachment(100, 0);
        data.top = new FormAttachment(attachedControl, 4, SWT.BOTTOM);
        datasetText.setLayoutData(data);

        // Create a label to go with the text control.
        datasetLabel = factory.createCLabel(parent, Messages.DataSetName_0);
        data = new FormData();
        data.left = new FormAttachment(0, 0);
        data.right = new FormAttachment(datasetText, -5);
        data.top = new FormAttachment(datasetText, 0, SWT.CENTER);
        datasetLabel.setLayoutData(data);

        // Create a listener for the text control.
        datasetTextListener = new Listener() {
            public void handleEvent(Event e)
            {
                onLeaveText(e);
            }
        };

        modifyListener = new ModifyListener() {

            /* (non-Javadoc)
             * @see org.eclipse.swt.events.ModifyListener#modifyText(org.eclipse.swt.events.ModifyEvent)
             */
            public void modifyText(ModifyEvent e) {
                //remove listener to avoid looping
                datasetText.removeModifyListener(modifyListener);
                dialogChanged();
                datasetText.addModifyListener(modifyListener);
            }
            
        };
        
        // Add the text listener to the different focus events.
        datasetText.addListener(SWT.FocusOut, datasetTextListener);
        datasetText.addListener(SWT.Traverse, datasetTextListener);
        datasetText.addModifyListener(modifyListener);
    }

    /**
     * Listener for the datasetText control. This method handles updating the entered value into the
     * {@link CACNativeVSAMTable} or {@link CACSeqTable} when the text control loses focus.
     * @param e An Event object that describes the event that was fired.
     */
    private void onLeaveText(Event e)
    {
        if (vsamTable != null)
        {
            // The trimmed text is compared and stored; a null stored name counts as an empty one.
            if (!(vsamTable.getDataSetName() == null ? "" : vsamTable.getDataSetName()).equals(datasetText.getText().trim()))
            {
                EStructuralFeature feature = CACModelPackage.eINSTANCE.getCACNativeVSAMTable_DataSetName();
                ICommand cmd = CommandFactory.INSTANCE.createSetCommand(Messages.DataSetName_1, vsamTable, feature, datasetText
                    .getText().trim());
                DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
            }
        }
        else if (seqTable != null)
        {
            if (!(seqTable.getDataSetName() == null ? "" : seqTable.getDataSetName()).equals(datasetText.getText().trim()))
            {
                EStructuralFeature feature = CACModelPackage.eINSTANCE.getCACSeqTable_DataSetName();
                ICommand cmd = CommandFactory.INSTANCE.createSetCommand(Messages.DataSetName_1, seqTable, feature, datasetText
                    .getText().trim());
                DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
            }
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
        if (obj instanceof CACNativeVSAMTable)
        {
            vsamTable = (CACNativeVSAMTable) obj;

            // A null name clears the field so the previous table's text is not kept.
            if (vsamTable.getDataSetName() != null)
            {
                datasetText.setText(vsamTable.getDataSetName());
            }
            else
            {
                datasetText.setText("");
            }
            // name type 0 allows 8 characters, any other name type allows 44
            if(vsamTable.getNameType().getValue()==0) 
            	datasetText.setTextLimit(8);
            else
            	datasetText.setTextLimit(44);
        }
        else if (obj instanceof CACSeqTable)
        {
            seqTable = (CACSeqTable) obj;
            vsamTable = null;

            if (seqTable.getDataSetName() != null)
            {
                datasetText.setText(seqTable.getDataSetName());
            }
            else
            {
                datasetText.setText("");
            }
            // name type 0 allows 8 characters, any other name type allows 44
            if(seqTable.getNameType().getValue()==0) 
            	datasetText.setTextLimit(8);
            else
            	datasetText.setTextLimit(44);
        }

        if (readOnly)
        {
            if (datasetText.getEnabled())
            {
                datasetText.setEnabled(false);
            }
        }
        else
        {
            if (!datasetText.getEnabled())
            {
                datasetText.setEnabled(true);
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
        return datasetText;
    }

    /**
     * Retrieves the text control this class manages.
     * @return A Text object.
     */
    protected Text getDatasetText()
    {
        return datasetText;
    }

    /**
     * This method is called when a change is made to the control handling the "Dataset Name"
     * field. It removes dashes and spaces from the entered value and converts it to upper case.
     */
    private void dialogChanged()
    {
        String s = datasetText.getText();
        StringBuffer sb = new StringBuffer();
        if (s.length() > 0)
        {
            for (int i = 0; i < s.length(); i++)
            {
                if (s.charAt(i) != '-' && s.charAt(i) != ' ')
                    sb.append(s.charAt(i));
            }

            // For example, "my-data set" becomes "MYDATASET". The comparison skips setText once
            // the text is already clean, so this method is idempotent.
            if (!s.equals(sb.toString().toUpperCase()))
            {
                // The caret is saved before the text shrinks and restored afterwards; it may land
                // past the edit point, and setSelection clamps it to the text length.
                int position = datasetText.getCaretPosition();
                datasetText.setText(sb.toString().trim().toUpperCase());
                datasetText.setSelection(position);
            }
        }
    }
}
