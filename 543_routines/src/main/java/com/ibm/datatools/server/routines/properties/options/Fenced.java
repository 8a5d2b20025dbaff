package com.ibm.datatools.server.routines.properties.options;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.server.routines.properties.PropertyTabButtonElement;
import com.ibm.datatools.server.routines.util.ServerRoutinesMessages;
import com.ibm.db.models.db2.DB2Routine;

import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * Properties > Fenced is shown as a button
 */
public class Fenced extends PropertyTabButtonElement {

	/**
	 * Constructor
	 * @param composite
	 * @param factory
	 * @param attachedControl
	 */
	public Fenced(
			Composite composite, 
			TabbedPropertySheetWidgetFactory factory, 
			Control attachedControl)
	{
		super(composite, factory, attachedControl);
	}

	/**
	 * Gets the data to put into the widgets
	 * @param obj - SQLObject to extract data from
	 * @param isReadOnly - if the widget is ReadOnly or not
	 */
	@Override
	public void update(SQLObject obj, boolean isReadOnly)
	{
		m_routine = (Routine)obj;
		
        // Returns before setting the label or enablement, so the widget keeps its previous state
        // for null or non-DB2 input.
        if (m_routine == null)
            return;

        if (!(m_routine instanceof DB2Routine))
        	return;
        	
		m_propertyNameLabel.setText(ServerRoutinesMessages.FENCED_LABEL_TEXT);
		if(m_routine!=null)
		{
	        String fenced = ((DB2Routine)m_routine).getFenced();
	        // Only the exact string "FENCED" counts; null, "NOT FENCED" or any other value shows
	        // as unchecked.
	        boolean isFenced = "FENCED".equals(fenced); //$NON-NLS-1$
			m_propertyNameButton.setSelection(isFenced);
		}
		m_propertyNameButton.setEnabled(!isReadOnly);
	}
	
	/**
	 * Handles the data changed event.
	 * @param e - the event
	 */
	@Override
	protected void onSelectionChanged(Event e)
	{
        if (m_routine==null)
        	return;

        if (!(m_routine instanceof DB2Routine))
        	return;
        
        // Get current field value from model.
        String fenced = ((DB2Routine) m_routine).getFenced();
        // Must match the comparison in update() so that the button and the model agree on what
        // fenced means.
        boolean isFenced = "FENCED".equals(fenced); //$NON-NLS-1$

        // Check if user selected (changed) the field.
        if (isFenced != m_propertyNameButton.getSelection()) {

            // Unregister listeners.
            m_propertyNameButton.removeListener(SWT.FocusOut, m_propertyNameListener);
            // Detached so the model change fired by the command does not re-enter this handler.
            m_propertyNameButton.removeListener(SWT.DefaultSelection, m_propertyNameListener);

            // Create command to be able to undo/redo any changes made to the model
            EStructuralFeature feature = m_routine.eClass().getEStructuralFeature("fenced"); //$NON-NLS-1$
            // The model stores a string, not a boolean, so the check state is mapped to "FENCED"
            // or "NOT FENCED".
            String fencedValue = null;
            if (m_propertyNameButton.getSelection())
                fencedValue = "FENCED"; //$NON-NLS-1$
            else
                fencedValue = "NOT FENCED"; //$NON-NLS-1$
            ICommand cmd = CommandFactory.INSTANCE.createSetCommand(ServerRoutinesMessages.FENCED_CHANGE,
                    m_routine, feature, fencedValue);

            // Execute command.
            DataToolsPlugin.getDefault().getCommandManager().execute(cmd);

            // Register the listeners again.
            m_propertyNameButton.addListener(SWT.FocusOut, m_propertyNameListener);
            m_propertyNameButton.addListener(SWT.DefaultSelection, m_propertyNameListener);
        }
	}
}
