/*
 * Binds a checkbox to the null-call flag of a function routine. update loads the flag into the
 * button and sets whether it is enabled. onSelectionChanged writes a changed selection back
 * through a set command. Only routines that are FunctionImpl instances are read or written; for
 * any other routine the button selection is never taken from the model.
 */
package com.ibm.datatools.server.routines.properties.options;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.modeler.properties.util.PropertyUtility;
import com.ibm.datatools.server.routines.properties.PropertyTabButtonElement;
import com.ibm.datatools.server.routines.util.ServerRoutinesMessages;

import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.routines.SQLRoutinesPackage;
import org.eclipse.datatools.modelbase.sql.routines.impl.FunctionImpl;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * Routine properties tab "Null Call" checkbox.
 *
 */
public class NullCall extends PropertyTabButtonElement 
{

	public NullCall(Composite parentComposite, TabbedPropertySheetWidgetFactory widgetFactory, Control after) {
		super(parentComposite,widgetFactory,after);	
	}
	
	public void update(SQLObject obj, boolean isReadOnly) {
		
		m_routine = (Routine)obj;
		
		// The routine can force read-only even when the caller allows editing, based on
		// PropertyUtility's check.
		if (PropertyUtility.shouldDisableRoutineProperty(m_routine))
			isReadOnly = true;

		boolean isNullCall = false;
		m_propertyNameLabel.setText(ServerRoutinesMessages.NULL_CALL_LABEL_TEXT);
		// For a routine that is not a FunctionImpl, the selection keeps whatever it was before,
		// and only the enabled state changes.
		if (obj != null && obj instanceof FunctionImpl)
		{
			isNullCall  = ((FunctionImpl)obj).isNullCall();
			m_propertyNameButton.setSelection(isNullCall);
		}
		
		m_propertyNameButton.setEnabled(!isReadOnly);
	}
	
	protected void onSelectionChanged(Event e) {

		
		if (m_routine != null && m_routine instanceof FunctionImpl )
		{
			boolean isNullCall  = ((FunctionImpl)m_routine).isNullCall();
			// A command is issued only when the button differs from the model. For example, a
			// model value of false with the box now checked writes true; an unchanged value
			// produces no command.
			if (isNullCall != m_propertyNameButton.getSelection()) {
				// The focus-out and default-selection listeners are detached while the command
				// executes and attached again afterward.
				m_propertyNameButton.removeListener(SWT.FocusOut, m_propertyNameListener);
				m_propertyNameButton.removeListener(SWT.DefaultSelection, m_propertyNameListener);
				
				EStructuralFeature feature  = SQLRoutinesPackage.eINSTANCE.getFunction_NullCall();
			    ICommand cmd = CommandFactory.INSTANCE.createSetCommand(ServerRoutinesMessages.NULL_CALL_ACTION_CHANGE,m_routine,feature,new Boolean(m_propertyNameButton.getSelection()));
			    DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
				
				m_propertyNameButton.addListener(SWT.FocusOut, m_propertyNameListener);
				m_propertyNameButton.addListener(SWT.DefaultSelection, m_propertyNameListener);
				
			}
		}
	}
	

}
