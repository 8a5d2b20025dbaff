package com.ibm.datatools.db2.cac.ui.properties.table;

import com.ibm.datatools.db2.cac.internal.ui.util.Messages;
import com.ibm.datatools.cac.utils.LogUtils;
import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.db2.cac.ui.properties.AbstractClassicGUIElement;
import com.ibm.db.models.db2.DataCaptureType;
import com.ibm.db.models.db2.cac.CACColumn;
import com.ibm.db.models.db2.cac.CACNativeVSAMTable;
import com.ibm.db.models.db2.cac.CACTable;

import java.util.Iterator;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * Implements a GUI Element that displays the <i>Data Capture</i> attribute of a
 * {@link CACTable} object.
 */
public class DataCapture extends AbstractClassicGUIElement
{
    private CCombo m_dataCaptureCombo;
    private Listener m_listener;
    private CACTable m_table;

    /**
     * Constructs this GUI Element and initializes the controls.
     * @param parent The Composite where the controls are created.
     * @param factory The TabbedPropertySheetWidgetFactory to be used to create the controls.
     * @param attachedControl The Control to attach the controls to.
     */
    public DataCapture(final Composite parent, final TabbedPropertySheetWidgetFactory factory, final Control attachedControl)
    {
        m_dataCaptureCombo = factory.createCCombo(parent, SWT.READ_ONLY | SWT.SINGLE);
        FormData data = new FormData();
        data.left = new FormAttachment(0, 110);
        data.right = new FormAttachment(100, 0);
        data.top = new FormAttachment(attachedControl, 4, SWT.BOTTOM);
        m_dataCaptureCombo.setLayoutData(data);

        // Create a label to go with the combo box.
        CLabel dataCapture = factory.createCLabel(parent,Messages.DATA_CAPTURE, SWT.NONE);
        data = new FormData();
        data.left = new FormAttachment(0, 0);
        data.right = new FormAttachment(m_dataCaptureCombo, -5);
        data.top = new FormAttachment(m_dataCaptureCombo, 0, SWT.CENTER);
        dataCapture.setLayoutData(data);

        // Create a listener for the combo box.
        m_listener = new Listener()
        {
            public void handleEvent(Event event)
            {
                onDataCaptureChanged(m_dataCaptureCombo, event);
            }
        };

        // Add the combo box listener to the different focus events.
        m_dataCaptureCombo.addListener(SWT.Selection, m_listener);
        m_dataCaptureCombo.addListener(SWT.Traverse, m_listener);
    }

    /**
     * Updates the GUI Element with data from <code>obj</code>. If <code>obj</code> is not the type that the
     * control is capable of displaying, then this operation has no effect.
     * @param obj A SQLObject to gather data from.
     * @param readOnly Indicates if the controls should be editable or not.
     */
    @Override
    public void update(SQLObject obj, boolean readOnly)
    {
        if (obj != null)
        {
            m_table = (CACTable)obj;
            clearControls();
            // Items are rebuilt on each update because clearControls removes them all. The
            // selection works only if the stored enum name matches one of these two message
            // strings exactly; otherwise indexOf returns -1 and nothing is selected.
            m_dataCaptureCombo.add(Messages.DataCapture_0);
            m_dataCaptureCombo.add(Messages.DataCapture_1);
            String dataCapture = m_table.getDataCapture().getName();
            if (dataCapture != null)
                m_dataCaptureCombo.select(m_dataCaptureCombo.indexOf(dataCapture));
        }

        if (readOnly)
        {
            if (m_dataCaptureCombo.getEnabled())
                m_dataCaptureCombo.setEnabled(false);
        }
        else
        {
            // In the editable branch m_table must already be set, because a null obj on the first
            // update would fail at the DBMS type lookup.
            m_dataCaptureCombo.setEnabled(true);
            // These are raw DBMS type values. Those in the first group allow editing unless a
            // column has a field procedure, those in the last group never allow it, and any other
            // value leaves the combo enabled.
            switch (m_table.getDbmsType().getValue())
            {
                case 0:
                case 3:
                case 4:
                case 7:
                    if (isFieldProcs())
                        m_dataCaptureCombo.setEnabled(false);
                    break;
                case 6:
                    /* If XM is not used, the data capture value can not be changed */
                    if (((CACNativeVSAMTable)m_table).getXmURL() == null
                        || ((CACNativeVSAMTable)m_table).getXmURL().trim().equals(""))
                    {
                        m_dataCaptureCombo.setEnabled(false);
                        break;
                    }
                    if (isFieldProcs())
                        m_dataCaptureCombo.setEnabled(false);
                    break;
                case 1:
                case 2:
                case 5:
                    m_dataCaptureCombo.setEnabled(false);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * This is to check whether there are field procs for the table or not
     * @return true if there is field proc.
     */
    private boolean isFieldProcs()
    {
        // Non-CACColumn entries are skipped. An empty fieldProc string counts as having no field
        // procedure.
        for (Iterator iter = m_table.getColumns().iterator(); iter.hasNext();)
        {
            Object curElement = iter.next();
            if (curElement instanceof CACColumn)
                if ((((CACColumn)curElement).getFieldProc() != null)
                    && (((CACColumn)curElement).getFieldProc().length() > 0))
                    return true;
        }
        return false;
    }

    /**
     * Handles the <i>Data Capture</i> combo box value changing.
     * @param source The control that caused the event
     * @param event The event that occurred
     */
    private void onDataCaptureChanged(Object source, Event event)
    {
        try
        {
            // Get the enumeration for the selected value from the list
            String dc = m_dataCaptureCombo.getText();
            // The combo text is looked up as an enum literal name, so a display string that
            // matches no literal gives null and nothing is changed.
            DataCaptureType type = DataCaptureType.get(dc);

            if (type == null || (type.getName().compareTo(m_table.getDataCapture().getName()) == 0))
                return;
            
            // remove listener to avoid looping
            m_dataCaptureCombo.removeListener(SWT.Selection, m_listener);
            m_dataCaptureCombo.removeListener(SWT.Traverse, m_listener);
            
            EStructuralFeature feature = m_table.eClass().getEStructuralFeature("dataCapture"); //$NON-NLS-1$
            // The feature is looked up by the name "dataCapture", which must match the model's
            // attribute name or the lookup yields null.
            IDataToolsCommand cmd = CommandFactory.INSTANCE.createSetCommand("Data Capture Change", m_table, feature, type);
            DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
            
            // reset listener
            m_dataCaptureCombo.addListener(SWT.Selection, m_listener);
            m_dataCaptureCombo.addListener(SWT.Traverse, m_listener);
        }
        catch (Exception ex)
        {
            LogUtils.getInstance().writeTrace(ex.getMessage(), ex);
        }
    }

    /**
     * Clear this GUI Element's controls of all data they may currently contain.
     */
    @Override
    public void clearControls()
    {
        m_dataCaptureCombo.removeAll();
    }

    /**
     * Retrieves that {@link Control} that other controls within this GUI Element would be attached
     * to on the screen.
     * @return A Control object.
     */
    public Control getAttachedControl()
    {
        return m_dataCaptureCombo;
    }
}
