package com.ibm.datatools.server.routines.properties.options;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.modeler.properties.util.PropertyUtility;
import com.ibm.datatools.server.routines.properties.PropertyTabButtonElement;
import com.ibm.datatools.server.routines.util.ServerRoutinesMessages;
import com.ibm.db.models.db2.DB2Function;

import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.routines.SQLRoutinesPackage;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * zSeries Deterministic is displayed as a button.
 */
public class Deterministic4ZSeriesUDF extends PropertyTabButtonElement {

	/**
	 * Constructor
	 * @param composite
	 * @param factory
	 * @param attachedControl
	 */
	public Deterministic4ZSeriesUDF(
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
        // The cast runs before any null check, so a null obj leaves m_routine null, and only the
        // instanceof test below guards the model read.
        m_routine = (Routine) obj;
        
		// Overrides the isReadOnly variable if the current database connection is active.
        if( PropertyUtility.shouldDisableRoutineProperty(m_routine))
        {
        	isReadOnly = true;
        }

		// Stays false for anything but a DB2Function, so the button keeps whatever selection it
		// showed for the previous object.
		boolean isDeterministic = false;

		m_propertyNameLabel.setText(ServerRoutinesMessages.DETERMINISTIC_LABEL_TEXT);
		if(obj!=null)
		{
			if(obj instanceof DB2Function)
			{
				isDeterministic = ((DB2Function)obj).isDeterministic();
				m_propertyNameButton.setSelection(isDeterministic);
			}
		}

		// Enablement is set even when obj is null or not a DB2Function, so the button may be
		// active with no model behind it.
		m_propertyNameButton.setEnabled(!isReadOnly);
	}

	/**
	 * Handles the data changed event.
	 * @param e - the event
	 */
	@Override
	protected void onSelectionChanged(Event e)
	{
        // update() may have stored null or a non-function routine; either way there is nothing to
        // write.
        if (m_routine==null)
            return;

        if (!(m_routine instanceof DB2Function))
        	return;
        
        // Get current field value from model.
        boolean isDeterministic = ((DB2Function) m_routine).isDeterministic();

        // Check if user selected (changed) the field.
        if (isDeterministic != m_propertyNameButton.getSelection()) {

            // Unregister listeners.
            m_propertyNameButton.removeListener(SWT.FocusOut, m_propertyNameListener);
            // The listeners are detached while the command runs so that change notifications fired
            // by the set do not re-enter this handler.
            m_propertyNameButton.removeListener(SWT.DefaultSelection, m_propertyNameListener);

            // Create command to be able to undo/redo any changes made to the model
            EStructuralFeature feature = SQLRoutinesPackage.eINSTANCE.getRoutine_Deterministic();
            // The value is taken from the button after the compare, so a click that ends on the
            // model's value issues no command.
            ICommand cmd = CommandFactory.INSTANCE.createSetCommand(ServerRoutinesMessages.DETERMINISTIC_ACTION_CHANGE,
                    m_routine, feature, new Boolean(m_propertyNameButton.getSelection()));

            // Execute command.
            DataToolsPlugin.getDefault().getCommandManager().execute(cmd);

            // Register the listeners again.
            m_propertyNameButton.addListener(SWT.FocusOut, m_propertyNameListener);
            m_propertyNameButton.addListener(SWT.DefaultSelection, m_propertyNameListener);
        }
	}
}
