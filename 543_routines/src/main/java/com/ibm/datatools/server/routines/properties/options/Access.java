package com.ibm.datatools.server.routines.properties.options;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.modeler.properties.util.PropertyUtility;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;
import com.ibm.datatools.server.routines.properties.PropertyTabComboBoxElement;
import com.ibm.datatools.server.routines.util.ServerRoutinesMessages;

import java.util.Iterator;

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
 * Represents the combo box for selecting the
 * data access property for the routine.
 */
public class Access extends PropertyTabComboBoxElement 
{

public Access( Composite parentComposite, TabbedPropertySheetWidgetFactory factory, Control attachedControl)
{
    super( parentComposite, factory, attachedControl);
}

//*****************************************************//
/* Called whenever the current selection changes,
 * updating the controls appropriately.
 * @param obj the currently selected SQLObject (could be
 * null)
 */
//*****************************************************//
public void update(SQLObject obj, boolean isReadOnly) 
{
	//If the properties of this routine must not be edited, set readonly to true
	if(PropertyUtility.shouldDisableRoutineProperty((Routine)obj))
		isReadOnly = true;
	m_propertyLabel.setText(ServerRoutinesMessages.
	DATAACCESS_LABEL_TEXT);
    // A null selection leaves the old items and the old routine in place.
    if (obj != null) {
    m_routine = (Routine) obj;
    // Clears the list before refilling it, so repeated updates do not pile up duplicate entries.
    clearControls();
    Iterator iter = DataAccess.VALUES.iterator();
    while (iter.hasNext()) 
	{
		// Every DataAccess literal is listed in enumeration order; the text shown must match a
		// literal name for DataAccess.get to resolve it later.
		m_propertyComboBox.add((iter.next().toString()));
	}
    
    DataAccess value = m_routine.getSqlDataAccess();
    if (value != null) {
        m_propertyComboBox.setText(value.getName());
    }
    // The list is read-only, so only listed names can reach onSelectionChanged.
    m_propertyComboBox.setEditable(false);
    m_propertyComboBox.setEnabled(!isReadOnly);
	}
}

//*****************************************************//
/* Called when the user has selected something different
 * in the combo box.
 */
//*****************************************************//
protected void onSelectionChanged(Object source, Event event) 
{
	// Without a routine from update there is no target for the command.
	if (m_routine == null)
		return;

	String displayVal = m_propertyComboBox.getText();
    DataAccess defaultVal = m_routine.getSqlDataAccess();
    // An unset current value always counts as a change; otherwise only a different name triggers
    // the set command.
    if (defaultVal == null || 
    (defaultVal != null && defaultVal.getName().compareTo(displayVal) != 0)) 
	{
        //remove the listener 
        m_propertyComboBox.removeListener(SWT.FocusOut, 
        m_propertyChangedHandler);
        // Listeners are removed so that events fired while the model changes cannot run this
        // handler again.
        m_propertyComboBox.removeListener(SWT.DefaultSelection, 
        m_propertyChangedHandler);
        EStructuralFeature feature = 
        m_routine.eClass().getEStructuralFeature("sqlDataAccess");  //$NON-NLS-1$
        //create the set command   
        ICommand cmd = CommandFactory.INSTANCE.createSetCommand(
        ResourceLoader.DATAACCESS_CHANGE, m_routine, feature, DataAccess.get(displayVal));
        //execute the command 
        DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
        //add the listener back again  
        m_propertyComboBox.addListener(SWT.FocusOut, 
        m_propertyChangedHandler);
        m_propertyComboBox.addListener(SWT.DefaultSelection, 
        m_propertyChangedHandler);
    }
}
}
