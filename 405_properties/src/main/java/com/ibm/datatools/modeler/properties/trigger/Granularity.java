/*
 * Edits a trigger's action granularity through a read-only combo placed under another control,
 * with a caption to its left. update loads the trigger, hides both widgets for Informix and
 * otherwise shows the current granularity. A selection runs onGranularityChanged, which sets the
 * actionGranularity feature through a command on the plugin's command manager and calls update
 * again. update must have stored a trigger before any selection is handled.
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
import org.eclipse.datatools.modelbase.sql.tables.ActionGranularityType;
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

public class Granularity extends AbstractGUIElement 
{
    private CCombo m_actionGranularity;
    private Trigger m_trigger;
    
    private CLabel m_label = null;
    
    public Granularity( Composite composite, TabbedPropertySheetWidgetFactory tabFactory, Control attachedControl )
    {

        m_label = tabFactory.createCLabel( composite, ResourceLoader.TRIGGER_GRANULARITY_TEXT); 
        m_actionGranularity = tabFactory.createCCombo( composite, SWT.FLAT | SWT.DROP_DOWN | SWT.READ_ONLY );

        FormData m_actionGranularityFormData = new FormData();
        // The combo spans from 110 pixels in to 40 percent of the width, the same columns as
        // ActionTime, directly below attachedControl.
        m_actionGranularityFormData.left = new FormAttachment( 0, 110);
        m_actionGranularityFormData.right = new FormAttachment( 40, 0 );
        m_actionGranularityFormData.top = new FormAttachment(attachedControl, 0); 
        m_actionGranularity.setLayoutData(m_actionGranularityFormData);
        
        // Entries follow ActionGranularityType.VALUES, and the selected index is what
        // onGranularityChanged passes to ActionGranularityType.get.
        Iterator typeItor = ActionGranularityType.VALUES.iterator();
        while (typeItor.hasNext()) 
        {
            ActionGranularityType type = (ActionGranularityType)typeItor.next();
            m_actionGranularity.add(type.toString());
        }
        
        FormData m_labelFormData = new FormData();
        m_labelFormData.left = new FormAttachment( 0, 0 );
        // The caption ends 5 pixels left of the combo and is centred on it vertically.
        m_labelFormData.right = new FormAttachment(m_actionGranularity, -5 );
        m_labelFormData.top = new FormAttachment(m_actionGranularity, 0, SWT.CENTER);
        m_label.setLayoutData(m_labelFormData);
        

        Listener listener = new Listener()
        {
        public void handleEvent(Event e)
        {
            onGranularityChanged(e);
        }};
        
        // Combo events of type 13 run onGranularityChanged.
        m_actionGranularity.addListener(13, listener);
    }
    
            

    
    /* (non-Javadoc)
     * @see com.ibm.datatools.modeler.properties.common.AbstractGUIElement#update(org.eclipse.datatools.modelbase.sql.schema.SQLObject, boolean)
     */
    public void update(SQLObject obj, boolean isReadOnly) {
        // Once the combo is disposed, an update touches no widget and leaves the stored trigger
        // and read-only flag unchanged.
        if(m_actionGranularity.isDisposed())
        {
            return;
        }

        // Stores the trigger and read-only flag for the change handler; a null object skips
        // loading and only sets the enabled state.
        m_trigger = (Trigger)obj;
        m_readOnly=isReadOnly;
        if(m_trigger!=null)
        {
            try
            {
                Database database = SQLObjectUtilities.getDatabase(m_trigger);
                // for Informix the granularity combo is cleared and hidden
                if ((database != null && database.getVendor().equalsIgnoreCase("Informix"))) {
                     // Informix triggers return here with the combo cleared, disabled and hidden,
                     // so the read-only flag cannot enable it again.
                     ClearControls();
                     HideControls();
                     return;
                }
            }
            catch (Exception e)
            {
                // A failed vendor lookup is only printed; the widgets are still shown with the
                // current value.
                e.printStackTrace();
            }
            // Shown again because an earlier Informix trigger may have hidden them; unlike
            // ActionTime, this also runs after a failed vendor lookup.
            m_actionGranularity.setVisible(true);
            m_label.setVisible(true);
            // A null granularity leaves the previous combo text in place.
            ActionGranularityType ag = m_trigger.getActionGranularity();
            if(ag!=null)
                 m_actionGranularity.setText(ag.getName());
        }
        
        // Sets the enabled state directly, with the same effect as EnableControls.
        m_actionGranularity.setEnabled(!m_readOnly);
        
        }
    


    private void onGranularityChanged(Event e)
    {
        
        EStructuralFeature feature = m_trigger.eClass().
                                    getEStructuralFeature("actionGranularity");
        // The selection index is looked up as a value, e.g. index 1 gives
        // ActionGranularityType.get(1).
        ActionGranularityType granularity = ActionGranularityType.get(m_actionGranularity.getSelectionIndex());
        ICommand cmd = CommandFactory.INSTANCE.createSetCommand(ResourceLoader.TRIGGER_ACTIONGRANULARITY_CHANGE, m_trigger, feature, granularity);        
        
        // The trigger changes only through this command on the plugin's command manager, not by a
        // direct setter.
        DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
        
        // refresh the combo from the changed trigger
        update(m_trigger, m_readOnly);
        
    }

    public void ClearControls() {
        m_actionGranularity.setText("");
    }

    /* (non-Javadoc)
     * @see com.ibm.datatools.modeler.properties.common.AbstractGUIElement#EnableControls(boolean)
     */
    public void EnableControls(boolean enable) {
        m_actionGranularity.setEnabled(enable);
    }

    public void HideControls() {
        // Disabled as well as hidden; update is what makes the widgets visible again.
        m_actionGranularity.setEnabled(false);
        m_actionGranularity.setVisible(false);
        m_label.setVisible(false);
    }

    /* (non-Javadoc)
     * @see com.ibm.datatools.modeler.properties.common.AbstractGUIElement#getAttachedControl()
     */
    public Control getAttachedControl() {
        // GeneralTriggerDetails attaches TriggerEvent below this combo.
        return m_actionGranularity;
    }


}
