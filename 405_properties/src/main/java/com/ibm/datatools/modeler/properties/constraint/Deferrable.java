package com.ibm.datatools.modeler.properties.constraint;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.sql.constraints.TableConstraint;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 *  Deferrable
 */
public class Deferrable extends AbstractGUIElement 
{
    // Interface for DeferralType enumeration variables
    public interface DeferralType
    {
        /**
         * These values are only compared with each other; they need to stay distinct.
         */
        public static final int initiallyDeferred    = 1;
        public static final int initiallyImmediate   = 2;
    } 

    ResourceLoader      theResourceLoader = ResourceLoader.getResourceLoader();

    private static final String INITIALLY_IMMEDIATE_STRING      = ResourceLoader.INITIALLY_IMMEDIATE_STRING; 
    private static final String INITIALLY_DEFERRED_STRING       = ResourceLoader.INITIALLY_DEFERRED_STRING;  

    private Button                      m_deferrableCheckBox;
    private CCombo                      m_comboBox;                                       
    private TableConstraint    m_keyConstraint;  
    private Listener                    m_deferredTypeChangedListener;

    public Deferrable(Composite composite, TabbedPropertySheetWidgetFactory factory, Control attachedControl)
    {
        // Deferrable checkbox
        //
        m_deferrableCheckBox = factory.createButton(composite, "", SWT.FLAT | SWT.CHECK); 
        m_deferrableCheckBox.setSize(new Point(140, 21));
        // The checkbox stays disabled until update decides whether deferral applies.
        m_deferrableCheckBox.setEnabled(false);
        FormData data = new FormData();
        data.left = new FormAttachment(0, 3);
        if (attachedControl != null)
        {
            data.top = new FormAttachment(attachedControl, 4, SWT.BOTTOM);
        }
        else
        {
            data.top = new FormAttachment(0, 5);
        }
        m_deferrableCheckBox.setLayoutData(data);
        m_deferrableCheckBox .setText(ResourceLoader.DEFERRABLE_CHECKBOX_TEXT);
        // -1 is SWT.DEFAULT, so this is the checkbox's preferred size including its label.
        Point pt = m_deferrableCheckBox.computeSize(-1, -1);
        // Combo box
        //
        m_comboBox = factory.createCCombo(composite, SWT.FLAT);
        data = new FormData();
        // A wide checkbox label pushes the combo to the right of the checkbox
        if (pt.x > 105)
        {
            data.left = new FormAttachment(m_deferrableCheckBox, 3, SWT.RIGHT);
        }
        else
        {
            // Otherwise the combo sits at a fixed x of 110. Example: an 80-pixel-wide checkbox
            // still puts the combo at 110.
            data.left = new FormAttachment(0, 110);
        }
        // The combo is centered vertically on the checkbox.
        data.top = new FormAttachment(m_deferrableCheckBox, 0, SWT.CENTER);
        m_comboBox.setLayoutData(data); 

        // Add Event Listeners
        m_deferrableCheckBox.addListener(SWT.Selection, new Listener(){public void handleEvent(Event event) {onCheckedChangedDeferrable(m_deferrableCheckBox, event);}});
        // The listener is kept in a field so it can be detached while the combo is changed from
        // code.
        m_deferredTypeChangedListener = new Listener() {public void handleEvent(Event event) {onDeferredTypeChanged(m_comboBox, event);}};
        m_comboBox.addListener(SWT.Selection, m_deferredTypeChangedListener); 
        
    }

    
    /**
     *  Return the control attached to this control
     * 
     * @return Control
     */
    public Control getAttachedControl()
    {
        return m_deferrableCheckBox;
    }
    
    /**
     * Update properties for the Deferrable GUI element. If the modeling object
     * (SQLObject) is not null, then update the control with applicable  
     * Deferrable attributes.
     *
     * @param obj Key Constraint the Deferrable belongs to
     */
    public void update( SQLObject obj, boolean changeable)
    {
        // This runs before the cast, so updates arriving after disposal are ignored.
        if (m_comboBox.isDisposed() || m_deferrableCheckBox.isDisposed())
            return;
        
        m_keyConstraint = (TableConstraint) obj;
        // Refills the items, because clearControls may have emptied the combo.
        resetCombo();
        super.update(obj, changeable);
        // Is the Deferrable supported, and does it make sense for this modeling object?
        if (m_keyConstraint != null && querySupportsDeferrable( m_keyConstraint))
        {
            EnableControls(queryIsDeferrableChangeable( m_keyConstraint));
            boolean  deferrable = m_keyConstraint.isDeferrable();

            // Get the deferrable indicator
            //
            m_deferrableCheckBox.setSelection (deferrable);
            
            if (deferrable)
            {
                m_comboBox.setEnabled(true);
                // Select the constraint's initial deferral type
                //
                if (DeferralType.initiallyImmediate == getDeferType( m_keyConstraint))
                {
                    // resetCombo has just added both strings, so indexOf cannot return -1 here.
                    m_comboBox.select(m_comboBox.indexOf(INITIALLY_IMMEDIATE_STRING));
                }
                else if (DeferralType.initiallyDeferred == getDeferType( m_keyConstraint))
                {
                    m_comboBox.select(m_comboBox.indexOf(INITIALLY_DEFERRED_STRING));
                }
            }
            else
            {
                m_comboBox.setEnabled(false);
            }
        }
        // Deferrable not supported or does not make sense.  Disable controls and blank entries
        //
        else
        {
            EnableControls(false);
            clearControls(); 
        }
    }

    /**
     *  Clear the group box and return it to the original empty state.
     */
    public void clearControls() 
    { 
        m_deferrableCheckBox.setSelection(false);
        m_comboBox.removeAll();
    }

    /**
     * method to allow override
     */
    public void EnableControls(boolean changeable) 
    {
        m_deferrableCheckBox.setEnabled(changeable);
        // The combo is usable only when editing is allowed and the checkbox is checked.
        if (changeable && m_deferrableCheckBox.getSelection())
        {
            m_comboBox.setEnabled(true);
        }
        else
        {
            m_comboBox.setEnabled(false);
        }
    }

    /**
     *  Called back from the Deferrable checkbox when its checked state  
     *  changes.
     *
     *  @param  widget         The Deferrable check box control
     *  @param  event          SWT Event object reporting the event 
     */    
    private void onCheckedChangedDeferrable( Object widget, Event event )
    {
        // Update the enable/disable state of the CCombo and update model object with new deferrability indicator
        boolean enable = m_deferrableCheckBox.getSelection();
        m_comboBox.setEnabled(enable);
        // The combo is detached while it changes, so that only the deferrable flag is written
        // here.
        m_comboBox.removeListener(SWT.Selection, m_deferredTypeChangedListener);
        if (enable)
        {
            // Index 0 is the initially-immediate entry by resetCombo's order. The model's
            // initiallyDeferred value is not written by this step.
            m_comboBox.select(0);
        }
        else
        {
            resetCombo();
        }
        m_comboBox.addListener(SWT.Selection, m_deferredTypeChangedListener);
        if(null != m_keyConstraint)
        {
            setDeferrable(m_keyConstraint, m_deferrableCheckBox.getSelection());    
        }
    }

    /**
     *  Refill the CCombo box with the deferral type choices.
     */    
    private void resetCombo()
    {
        // The add order fixes the indexes: 0 is immediate and 1 is deferred.
        m_comboBox.removeAll();
        m_comboBox.add(INITIALLY_IMMEDIATE_STRING);
        m_comboBox.add(INITIALLY_DEFERRED_STRING);
    }
    
    /**
     *  Called back from the CCombo box used to view and select  
     *  the deferrability type.
     *
     *  @param  widget         The Deferred CCombo control
     *  @param  event          SWT Event object reporting the event 
     */    
    private void onDeferredTypeChanged( Object widget, Event event )
    {
        //Update the model object with new selection
        String selection = m_comboBox.getItem(m_comboBox.getSelectionIndex());
        // Text that matches neither string falls back to initially immediate.
        int deferralType = DeferralType.initiallyImmediate;
        if (selection.equals(INITIALLY_IMMEDIATE_STRING))
        {
            deferralType = DeferralType.initiallyImmediate;
        }
        else if (selection.equals(INITIALLY_DEFERRED_STRING))
        {
            deferralType = DeferralType.initiallyDeferred;
        }
        setDeferType( m_keyConstraint,  deferralType);
    }

   
    /**
     * Is a Deferrable is supported, and if so does it make sense for the given 
     * Key Constraint
     */
    public boolean querySupportsDeferrable(TableConstraint keyConstraint)
    {
        // RI Constraint must be associated with a database in order to determine if
        // Deferrable is supported and its usage makes sense 
        BaseTable table = keyConstraint.getBaseTable();
        // A constraint with no table or schema never shows deferral.
        if (table == null)  
            return false;
        Schema schema = table.getSchema();
        if (schema == null)  
            return false;
        return (queryIsDeferrableChangeable(keyConstraint));
    }
        

    /**
     * Should the Deferrable be changeable for the given Key Constraint?
     */
    public boolean queryIsDeferrableChangeable(TableConstraint keyConstraint)
    {
        // Get the DBDefinition corresponding to the given key Constraint to see if the database 
        // product supports Deferrable and is DEFERRABLE easily changeable 
        Database database = SQLObjectUtilities.getDatabase(keyConstraint);
        if (database == null)
            return false;

        DatabaseDefinition dbDefinition = AbstractGUIElement.getDBDefinition( database);
        // An Oracle definition passes even when it reports no support, if its version text
        // contains "8", "9" or "10" anywhere. Example: "9.2" passes and "11" does not.
        if (!dbDefinition.supportsDeferrableConstraints() &&
            ((!dbDefinition.getProduct().equalsIgnoreCase("ORACLE")) ||
             (dbDefinition.getVersion().indexOf("8") == -1 && dbDefinition.getVersion().indexOf("9") == -1 && dbDefinition.getVersion().indexOf("10") == -1)))
                return false;        
        return true;
    }    

    /**
     * Turn the Deferrable on or off for the given Key Constraint by changing 
     * its "deferrable" attribute.
     */
    public void setDeferrable(TableConstraint keyConstraint, boolean bIsDeferrable)
    {
       // Each call executes its own command, so the flag and the deferral type undo separately.
       EStructuralFeature feature = (EStructuralFeature) keyConstraint.eClass().getEStructuralFeature("deferrable");
       ICommand cmd = CommandFactory.INSTANCE.createSetCommand(ResourceLoader.DEFERRABLE_CHANGE,keyConstraint, feature, new Boolean(bIsDeferrable));
       DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
    }   

    /**
     * Get the deferral type indicator (DeferralType.initiallyImmediate or 
     * DeferralType.initiallyDeferred) from the given Key Constraint.
     *
     * @return Deferrable type indicator
     */
    public int getDeferType(TableConstraint keyConstraint) 
    {
        // Return the corresponding defer type indicator
        if (keyConstraint.isInitiallyDeferred())
            return DeferralType.initiallyDeferred;  
        else
            return DeferralType.initiallyImmediate;
    }
    
    /**
     * Set the deferral type indicator (DeferralType.initiallyImmediate or 
     * DeferralType.initiallyDeferred) of the given Key Constraint by changing 
     * its "initiallyDeferred" attribute.
     */
    public void setDeferType(TableConstraint keyConstraint, int defferalType) 
    {
        boolean isInitiallyDeferred = false;
        if (defferalType == DeferralType.initiallyDeferred) isInitiallyDeferred = true; 
        // Only initiallyDeferred maps to true; every other value writes false.
        EStructuralFeature feature = (EStructuralFeature) keyConstraint.eClass().getEStructuralFeature("initiallyDeferred");
        ICommand cmd = CommandFactory.INSTANCE.createSetCommand(ResourceLoader.DEFERRABLE_CHANGE,keyConstraint, feature, new Boolean(isInitiallyDeferred));
        DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
    }

}
