/*
 * Presents a DB2 routine's SQL data access setting as a yes/no check button. update checks the
 * button when the access value is at or above CONTAINS_SQL. onSelectionChanged derives the same
 * flag again from the model. When the button disagrees, it writes a new sqlDataAccess through an
 * EMF set command run by the plugin's command manager. Only DB2Routine instances are handled; any
 * other routine leaves the button untouched.
 */
package com.ibm.datatools.server.routines.properties.options;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.modeler.properties.util.PropertyUtility;
import com.ibm.datatools.server.routines.properties.PropertyTabButtonElement;
import com.ibm.datatools.server.routines.util.ServerRoutinesMessages;
import com.ibm.db.models.db2.DB2Routine;

import org.eclipse.datatools.modelbase.sql.routines.DataAccess;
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
 * A button that indicates whether the routine contains sql statements.
 * The underlying routine property is the routine's sqlDataAccess setting.
 * The button indicates true if the dataAccess is not set to NO_SQL,
 * false otherwise.
 */
public class ContainsSQL extends PropertyTabButtonElement 
{

public ContainsSQL( Composite parentComposite, TabbedPropertySheetWidgetFactory factory, Control attachedControl)
{
    super( parentComposite, factory, attachedControl);
}

public void update(SQLObject obj, boolean isReadOnly) 
{
    m_routine = (Routine) obj;
	//If the properties of this routine must not be edited, set readonly to true
	if(PropertyUtility.shouldDisableRoutineProperty(m_routine))
		isReadOnly = true;
    m_propertyNameLabel.setText(ServerRoutinesMessages.CONTAINSSQL_LABEL_TEXT);
	if (m_routine != null)
		if (m_routine instanceof DB2Routine) {
			boolean isContainsSQL = false;
		    DataAccess da = m_routine.getSqlDataAccess();
			if (da != null) {
				// Any access whose value is at or above CONTAINS_SQL counts as containing SQL, so
				// levels ordered after it also check the button.
				isContainsSQL = (da.getValue() >= DataAccess.CONTAINS_SQL);
				m_propertyNameButton.setSelection(isContainsSQL);
			}
			m_propertyNameButton.setEnabled(!isReadOnly);
	}
}

protected void onSelectionChanged(Event e) {
	if (m_routine != null)
	if (m_routine instanceof DB2Routine) {
		boolean isContainsSQL = false;
		DataAccess da = m_routine.getSqlDataAccess();
		if (da != null)
			isContainsSQL = (da.getValue() >= DataAccess.CONTAINS_SQL);
		// Only a disagreement triggers a write. A routine with an access level above CONTAINS_SQL
		// and a checked button is left alone.
		if(isContainsSQL != m_propertyNameButton.getSelection()) {
			// The listeners are taken off while the command executes so the handler does not run
			// again, and put back afterwards.
			m_propertyNameButton.removeListener(SWT.FocusOut, m_propertyNameListener);
			m_propertyNameButton.removeListener(SWT.DefaultSelection, m_propertyNameListener);
			EStructuralFeature feature = 
					m_routine.eClass().getEStructuralFeature("sqlDataAccess"); //$NON-NLS-1$
			// Only two values are ever written: unchecking stores NO_SQL and checking stores
			// CONTAINS_SQL. An access level above CONTAINS_SQL is therefore replaced by
			// CONTAINS_SQL if the user unchecks and then rechecks the button.
			DataAccess value = DataAccess.NO_SQL_LITERAL;
			if (m_propertyNameButton.getSelection())
				value = DataAccess.CONTAINS_SQL_LITERAL;
			ICommand cmd = CommandFactory.INSTANCE.createSetCommand(
					ServerRoutinesMessages.CONTAINSSQL_CHANGE,
					m_routine,
					feature,
					value);
			DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
			m_propertyNameButton.addListener(SWT.FocusOut, m_propertyNameListener);
			m_propertyNameButton.addListener(SWT.DefaultSelection, m_propertyNameListener);
			
		}
}
}
}
