/*
 * Shows and edits the collection ID (colid) of the first extended-options entry of a DB2 routine.
 * update copies colid into the text field and applies the read-only state. The field stays empty
 * when the routine is not a DB2Routine or has no entry or value. onLeaveText writes changed text
 * back with an EMF set command on the colid feature, executed by the plugin's command manager.
 * Unlike the ASU time limit, any DB2ExtendedOptions kind qualifies, and the value is stored as a
 * plain string.
 */
package com.ibm.datatools.server.routines.properties.options;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.modeler.properties.util.PropertyUtility;
import com.ibm.datatools.server.routines.properties.PropertyTabTextElement;
import com.ibm.datatools.server.routines.util.ServerRoutinesMessages;
import com.ibm.db.models.db2.DB2ExtendedOptions;
import com.ibm.db.models.db2.DB2Routine;

import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * A concrete properties attribute implementation for S/390 routine options that involve a collection ID.
 */
public class CollectionID extends PropertyTabTextElement 
{

public CollectionID( Composite parentComposite, TabbedPropertySheetWidgetFactory factory, Control attachedControl)
{
    super( parentComposite, factory, attachedControl);
}

protected void onLeaveText(Event e)
{
        if (!(m_routine instanceof DB2Routine))
            return;
        EList elist = ((DB2Routine) m_routine).
        		getExtendedOptions();
        if (elist.isEmpty())
            return;
        // Only the entry at index 0 is read or changed; later entries are never consulted.
        DB2ExtendedOptions extopts = (DB2ExtendedOptions) elist.get(0);
        if (extopts == null)
            return;
        String collid = extopts.getColid();
        // A null colid matches an empty field, so leaving an unset ID blank issues no command.
        // Otherwise an exact, case-sensitive string comparison decides, so "abc" against "ABC"
        // triggers a change.
        if (collid == null) {
			if((m_propertyNameText.getText().length() == 0) ||
			   (m_propertyNameText.getText().equals("")))  //$NON-NLS-1$
                return;

		}
	    else if(collid.compareTo(m_propertyNameText.getText()) == 0)
            return;
    // Detaching the listeners keeps the handler from being triggered during command execution;
    // they are restored once the command has run.
    m_propertyNameText.removeListener(SWT.FocusOut, m_propertyNameTextListener);
    m_propertyNameText.removeListener(SWT.DefaultSelection, m_propertyNameTextListener);
    EStructuralFeature feature = 
    	extopts.eClass().getEStructuralFeature("colid") ; //$NON-NLS-1$
    ICommand cmd = CommandFactory.INSTANCE.createSetCommand(
    		ServerRoutinesMessages.COLLECTION_ID_CHANGE, extopts, feature, m_propertyNameText.getText());
    DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
    m_propertyNameText.addListener(SWT.FocusOut, m_propertyNameTextListener);
    m_propertyNameText.addListener(SWT.DefaultSelection, m_propertyNameTextListener);
}

public void update(SQLObject obj, boolean isReadOnly) 
{
    m_routine = (Routine) obj;
	//If the properties of this routine must not be edited, set readonly to true
	if(PropertyUtility.shouldDisableRoutineProperty(m_routine))
		isReadOnly = true;
    m_propertyNameLabel.setText(ServerRoutinesMessages.COLLECTION_ID_LABEL_TEXT);
    String collid = ""; //$NON-NLS-1$
	if(m_routine != null)
	if (m_routine instanceof DB2Routine) {
		EList elist = 
			((DB2Routine) m_routine).getExtendedOptions();
		if (!elist.isEmpty()) {
		    DB2ExtendedOptions extopts = (DB2ExtendedOptions) elist.get(0);
	        if (extopts != null)
				if (extopts.getColid() != null)
					collid = extopts.getColid();
		}
	}
	m_propertyNameText.setText(collid);
	m_propertyNameText.setEditable(!isReadOnly);
}
}
