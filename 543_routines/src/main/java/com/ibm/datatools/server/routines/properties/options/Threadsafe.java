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
 * This is the Threadsafe property setter for procedure/function
 * 
 */
public class Threadsafe extends PropertyTabButtonElement{

	/**
	 * Class Constructor, our superclass can do normal initialization
	 * @param parent the parent composite which will become our parent
	 * @param factory Widget Factory
	 * @param attachedControl adjacent control
	 */
	public Threadsafe(Composite parent, TabbedPropertySheetWidgetFactory factory, Control attachedControl){
		super(parent, factory, attachedControl);
	}

	/**
	 * Update method is called when the routine is selected
	 */
	public void update(SQLObject obj, boolean disabled) {
		//Always save our current SQLObject
		m_routine = (Routine)obj;
		if (m_routine == null || (!(m_routine instanceof DB2Routine)))
			return;
		//Set label and composite
		m_propertyNameLabel.setText(ServerRoutinesMessages.THREADSAFE_LABEL_TEXT);
		if (m_routine != null){
			// The stored value may carry padding, so it is trimmed before comparing; null counts
			// as not threadsafe.
			String threadSafe = ((DB2Routine)m_routine).getThreadsafe();
			if (threadSafe != null) {
				threadSafe = threadSafe.trim();
			}

			//Setting button value
			boolean isThreadSafe = "THREADSAFE".equals(threadSafe);
			m_propertyNameButton.setSelection(isThreadSafe);
		}
		m_propertyNameButton.setEnabled(!disabled);
	}//end update(SQLObject,boolean)

	/**
	 * Reaction to selection changed event
	 */
	protected void onSelectionChanged(Event e) {
		//Check the validity of routine object
		if (m_routine == null || (!(m_routine instanceof DB2Routine)))
			return;
		
		String threadSafe = ((DB2Routine)m_routine).getThreadsafe();
		if (threadSafe != null) {
			threadSafe = threadSafe.trim();
		}
		boolean isThreadSafe = "THREADSAFE".equals(threadSafe);
		// The same parse as in update is repeated so that the comparison matches what the button
		// was set from.
		if ( isThreadSafe == m_propertyNameButton.getSelection() )
			return;
		//If our state is modified, apply changes to the model
		// Remove listeners
		m_propertyNameButton.removeListener(SWT.FocusOut, m_propertyNameListener);
		m_propertyNameButton.removeListener(SWT.DefaultSelection, m_propertyNameListener);
		// Create command to change property
		EStructuralFeature feature = null;
		ICommand cmd =null;
		// The feature is resolved by name on the routine's class, so the string must match the
		// model attribute.
		feature = m_routine.eClass().getEStructuralFeature("threadsafe");
		String value = null;
		// Unchecking writes "NOT THREADSAFE" explicitly rather than clearing the attribute, so the
		// model always holds one of two values after a change.
		if (m_propertyNameButton.getSelection()) {
			value = "THREADSAFE";
		}
		else {
			value = "NOT THREADSAFE";
		}
		cmd = CommandFactory.INSTANCE.createSetCommand(
				ServerRoutinesMessages.THREADSAFE_CHANGE,
				m_routine,
				feature,
				value);
		// Execute command
		DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
		// Add back listeners
		m_propertyNameButton.addListener(SWT.FocusOut, m_propertyNameListener);
		m_propertyNameButton.addListener(SWT.DefaultSelection, m_propertyNameListener);
	}//end onSelectionChanged(Event)

}
