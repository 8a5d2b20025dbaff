/*
 * Edits a trigger's action time through a read-only combo laid out below another control, with a
 * caption to its left. update loads the trigger, adjusts the combo's entries for the database
 * vendor and shows the current value. Choosing an entry runs onActionTimeChanged, which writes the
 * value through a set command on the plugin's command manager and then calls update again. update
 * must run before any selection, because the change handler uses the trigger it stored.
 */
package com.ibm.datatools.modeler.properties.trigger;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;

import java.util.Iterator;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.ActionTimeType;
import org.eclipse.datatools.modelbase.sql.tables.Trigger;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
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

public class ActionTime extends AbstractGUIElement 
{

    private CCombo m_actionTimeCombo;
    private Trigger m_trigger;
    private Listener m_listener;
    private CLabel m_label = null;

    
    public ActionTime( Composite composite, TabbedPropertySheetWidgetFactory tabFactory, Control attachedControl )
    {
        m_label = tabFactory.createCLabel( composite, ResourceLoader.TRIGGER_ACTION_TIME_LABEL_TEXT); 
        m_actionTimeCombo = tabFactory.createCCombo( composite, SWT.FLAT | SWT.DROP_DOWN | SWT.READ_ONLY );
        
        // The combo starts with every ActionTimeType in VALUES order, and the selected index is
        // what onActionTimeChanged passes to ActionTimeType.get.
        Iterator typeItor = ActionTimeType.VALUES.iterator();
        while (typeItor.hasNext()) 
        {
            ActionTimeType type = (ActionTimeType)typeItor.next();
            m_actionTimeCombo.add(type.toString());
        }
        FormData m_actionTimeComboFormData = new FormData();
        // The combo runs from 110 pixels in from the left edge to 40 percent of the composite's
        // width, directly under attachedControl.
        m_actionTimeComboFormData.left = new FormAttachment( 0, 110);
        m_actionTimeComboFormData.right = new FormAttachment( 40, 0 );
        m_actionTimeComboFormData.top = new FormAttachment(attachedControl, 0); 
        m_actionTimeCombo.setLayoutData(m_actionTimeComboFormData);

        FormData m_labelFormData = new FormData();
        m_labelFormData.left = new FormAttachment( 0, 0 );
        m_labelFormData.right = new FormAttachment(m_actionTimeCombo, -5 );
        m_labelFormData.top = new FormAttachment(m_actionTimeCombo, 0, SWT.CENTER);
        m_label.setLayoutData(m_labelFormData);

        m_listener = new Listener()
        {
        public void handleEvent(Event e)
        {   
            onActionTimeChanged(e);
        }};

        // Combo events of type 13 call onActionTimeChanged through the listener kept in
        // m_listener.
        m_actionTimeCombo.addListener(13, m_listener);


    }

    
                              
    /* (non-Javadoc)
     * @see com.ibm.datatools.modeler.properties.common.AbstractGUIElement#update(org.eclipse.datatools.modelbase.sql.schema.SQLObject, boolean)
     */
    public void update(SQLObject obj, boolean isReadOnly) {

        // The cast expects a Trigger; a null object skips loading and only sets the enabled state.
        m_trigger = (Trigger)obj;
        m_readOnly=isReadOnly;

        if(m_trigger!=null)
        {
            try
            {
                Database database = SQLObjectUtilities.getDatabase(m_trigger);
            // for Informix & Sybase the action time 
            // combo is cleared and hidden
                    if ((database != null && database.getVendor().equalsIgnoreCase("Informix")) || (database != null && database.getVendor().equalsIgnoreCase("Sybase"))) { 
                         // Informix and Sybase triggers return here with the combo empty, hidden
                         // and disabled, skipping EnableControls, so the read-only flag cannot
                         // enable it again.
                         ClearControls();
                         HideControls();
                         return;
                }
                    // Visibility is restored because the same element may have been hidden for an
                    // earlier Informix or Sybase trigger.
                    m_actionTimeCombo.setVisible(true);
                    m_label.setVisible(true);
                    
                    // MySQL does not support INSTEAD OF trigger action time 
                    if (database != null && database.getVendor().equalsIgnoreCase("MySQL")) {
                        // The indexOf checks let repeated updates remove or add the INSTEAD OF
                        // entry only once; the else branch puts it back at the index equal to its
                        // enum value, matching how onActionTimeChanged maps an index through
                        // ActionTimeType.get.
                        if (m_actionTimeCombo.indexOf(ActionTimeType.INSTEADOF_LITERAL.toString()) != -1)
                            m_actionTimeCombo.remove(ActionTimeType.INSTEADOF_LITERAL.toString());
                    }
                    else if (m_actionTimeCombo.indexOf(ActionTimeType.INSTEADOF_LITERAL.toString()) == -1)
                        m_actionTimeCombo.add(ActionTimeType.INSTEADOF_LITERAL.toString(), ActionTimeType.INSTEADOF_LITERAL.getValue());
                            
            }
            catch (Exception e)
            {
                // A failure while finding the database or vendor is only printed; the current
                // action time is still shown below.
                e.printStackTrace();
            }
            // A null action time leaves whatever text the combo already had.
            ActionTimeType actionTime = m_trigger.getActionTime();
            if(actionTime!=null)
                    m_actionTimeCombo.setText(actionTime.getName());
        }
        
        EnableControls(!m_readOnly);
    
            
    }

    
    private void onActionTimeChanged(Event e)
    {
        // The feature is found by name on the trigger's EClass so the generic set command can
        // change it.
        EStructuralFeature feature = m_trigger.eClass().
                                    getEStructuralFeature("actionTime");
        // The selected index becomes the new value, e.g. index 0 gives ActionTimeType.get(0).
        ActionTimeType actionTime = ActionTimeType.get(m_actionTimeCombo.getSelectionIndex());
        ICommand cmd = CommandFactory.INSTANCE.createSetCommand(ResourceLoader.TRIGGER_ACTIONTIME_CHANGE, m_trigger, feature, actionTime);        
        
        DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
        
        // refresh the combo from the changed trigger
        update(m_trigger, m_readOnly);
        
    }

    /* (non-Javadoc)
     * @see com.ibm.datatools.modeler.properties.common.AbstractGUIElement#getAttachedControl()
     */
    public Control getAttachedControl() {
        // Elements placed after this one attach below the combo, as GeneralTriggerDetails does
        // with Granularity.
        return m_actionTimeCombo;
    }
   
    public void ClearControls() {
        m_actionTimeCombo.setText("");
    }

    /* (non-Javadoc)
     * @see com.ibm.datatools.modeler.properties.common.AbstractGUIElement#EnableControls(boolean)
     */
    public void EnableControls(boolean enable) {
        m_actionTimeCombo.setEnabled(enable);
    }
   
    public void HideControls() {
        // Disabling as well as hiding means a later EnableControls call is what lets the combo
        // take input again.
        m_actionTimeCombo.setEnabled(false);
        m_actionTimeCombo.setVisible(false);
        m_label.setVisible(false);
    }
}
