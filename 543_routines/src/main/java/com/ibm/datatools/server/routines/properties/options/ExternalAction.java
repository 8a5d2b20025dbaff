package com.ibm.datatools.server.routines.properties.options;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.modeler.properties.util.PropertyUtility;
import com.ibm.datatools.server.routines.properties.PropertyTabButtonElement;
import com.ibm.datatools.server.routines.util.ServerRoutinesMessages;
import com.ibm.db.models.db2.DB2Function;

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
 * Properties > External Action is shown as a button
 */
public class ExternalAction extends PropertyTabButtonElement {

	/**
	 * Constructor
	 * @param composite
	 * @param factory
	 * @param attachedControl
	 */
	public ExternalAction(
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
        // Cast before the null test; a null obj makes m_routine null and the early return below
        // skips all widget updates.
        m_routine = (Routine) obj;
        
		// Overrides the isReadOnly variable if the current database connection is active.
        if( PropertyUtility.shouldDisableRoutineProperty(m_routine))
        {
        	isReadOnly = true;
        }
		
		m_propertyNameLabel.setText(ServerRoutinesMessages.EXTERNAL_ACTION_LABEL_TEXT);
		
        // Clear the button first so that for null or non-function input the early returns below
        // do not leave it in its prior state.
        m_propertyNameButton.setSelection(false);
        m_propertyNameButton.setEnabled(false);
        if (m_routine == null)
            return;

        if (!(m_routine instanceof DB2Function))
        	return;
        
        boolean isExternalAction = false;
        isExternalAction = ((DB2Function)m_routine).isExternalAction();

		m_propertyNameButton.setSelection(isExternalAction);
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

        // Only DB2 functions carry the external action value read below.
        if (!(m_routine instanceof DB2Function))
        	return;
        
        // Get current field value from model.
        boolean isExternalAction = ((DB2Function) m_routine).isExternalAction();

        // Check if user selected (changed) the field.
        if (isExternalAction != m_propertyNameButton.getSelection()) {

            // Unregister listeners.
            m_propertyNameButton.removeListener(SWT.FocusOut, m_propertyNameListener);
            // Detaching the listeners keeps model notifications from the set command from calling
            // back into this handler.
            m_propertyNameButton.removeListener(SWT.DefaultSelection, m_propertyNameListener);

            // Create command to be able to undo/redo any changes made to the model
            EStructuralFeature feature = m_routine.eClass().getEStructuralFeature("externalAction"); //$NON-NLS-1$
            // The feature is looked up by name on the routine's own EClass, so it must define
            // "externalAction".
            ICommand cmd = CommandFactory.INSTANCE.createSetCommand(ServerRoutinesMessages.EXTERNAL_ACTION_CHANGE,
                    m_routine, feature, new Boolean(m_propertyNameButton.getSelection()));

            // Execute command.
            DataToolsPlugin.getDefault().getCommandManager().execute(cmd);

            // Register the listeners again.
            m_propertyNameButton.addListener(SWT.FocusOut, m_propertyNameListener);
            m_propertyNameButton.addListener(SWT.DefaultSelection, m_propertyNameListener);
        }
	}
}
