/*
 * Shows a DB2 function's "secured" flag as a button in a property tab and writes selection changes
 * back to the model. update caches the routine in m_routine and sets the button from the model.
 * onSelectionChanged compares the model flag with the button state and issues a set command only
 * when they differ. Routines that are not DB2Function objects are shown but never changed.
 */
package com.ibm.datatools.server.routines.properties.options;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.server.routines.properties.PropertyTabButtonElement;
import com.ibm.datatools.server.routines.util.ServerRoutinesMessages;
import com.ibm.db.models.db2.DB2Function;
import com.ibm.db.models.db2.DB2ModelPackage;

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
 * Associated with Routine property tabs Input is Button widget
 */
public class Secured extends PropertyTabButtonElement {

	/**
	 * Constructor - sets up widget
	 * @param parent - the composite parent widget
	 * @param widgetFactory - the flat form composite widget factory
	 */
	public Secured(Composite parent, TabbedPropertySheetWidgetFactory widgetFactory, Control mainViewer) {
		super(parent, widgetFactory, mainViewer);
	}

	
	/**
	 * Update the widget
	 * @param selectedRoutine - the new selected routine
	 */
	public void update(SQLObject selectedRoutine, boolean readOnly) {
		// The cast accepts null, and the cached routine is what onSelectionChanged later reads.
		m_routine = (Routine) selectedRoutine;

		boolean isSelect = false;

		// Label name 
		m_propertyNameLabel.setText(ServerRoutinesMessages.SECURED_LABEL_TEXT);
		// For anything other than a DB2Function, the button's selection is left as it was.
		if ((selectedRoutine != null) && (selectedRoutine instanceof DB2Function)) {
			isSelect = ((DB2Function)selectedRoutine).isSecured();
			m_propertyNameButton.setSelection(isSelect);
		}
		// Enablement follows the caller's readOnly flag for every routine type.
		m_propertyNameButton.setEnabled(!readOnly);
	}

	/**
	 * Execute the command when the selection is changed
	 */
	@Override
	protected void onSelectionChanged(Event event) {
		if ((m_routine == null) || 
				!(m_routine instanceof DB2Function)) {
			return;
		}
		
		// The model's current value is the baseline, so clicking back to the stored state issues
		// no command.
		boolean oldFlag = ((DB2Function)m_routine).isSecured();
		
		// For example, a stored false with the button selected sets the flag to true.
		if (oldFlag != m_propertyNameButton.getSelection()) {
			
			// Disable listener
			m_propertyNameButton.removeListener(SWT.FocusOut,
					m_propertyNameListener);
			m_propertyNameButton.removeListener(SWT.DefaultSelection,
					m_propertyNameListener);

			// The feature comes from the DB2 model package instead of a name lookup.
			EStructuralFeature feature = DB2ModelPackage.eINSTANCE
					.getDB2Function_Secured();
			// The new value is boxed as a Boolean because the set command takes an Object.
			ICommand command = CommandFactory.INSTANCE.createSetCommand(
					ServerRoutinesMessages.SECURED_ACTION_CHANGE,
					m_routine, feature,
					new Boolean(m_propertyNameButton.getSelection()));
			
			DataToolsPlugin.getDefault().getCommandManager().execute(command);

			// Re-enable listener
			m_propertyNameButton.addListener(SWT.FocusOut,
					m_propertyNameListener);
			m_propertyNameButton.addListener(SWT.DefaultSelection,
					m_propertyNameListener);
		}
	}
}
