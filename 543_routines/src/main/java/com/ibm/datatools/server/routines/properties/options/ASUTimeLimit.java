/*
 * Shows and edits the ASU time limit held in a DB2 routine's first extended-options entry, but
 * only when that entry is a zSeries one. update reads the int limit into the text field as a
 * decimal string, leaves the field empty when no such entry exists, and sets whether it can be
 * edited. onLeaveText compares the typed text with the stored value. When they differ, it parses
 * the text and runs an EMF set command through the plugin's command manager. update must run
 * first, because it sets the routine field that onLeaveText reads.
 */
package com.ibm.datatools.server.routines.properties.options;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.modeler.properties.util.PropertyUtility;
import com.ibm.datatools.server.routines.properties.PropertyTabTextElement;
import com.ibm.datatools.server.routines.util.ServerRoutinesMessages;
import com.ibm.db.models.db2.DB2ExtendedOptions;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.zSeries.ZSeriesRoutineExtOptions;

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
 * A concrete properties attribute implementation for S/390 extended routine options.
 */
public class ASUTimeLimit extends PropertyTabTextElement 
{

public ASUTimeLimit( Composite parentComposite, TabbedPropertySheetWidgetFactory factory, Control attachedControl)
{
    super( parentComposite, factory, attachedControl);
}

protected void onLeaveText(Event e)
{
        // Anything but a DB2Routine, null included, has no extended options here, so the edit is
        // ignored.
        if (!(m_routine instanceof DB2Routine))
            return;
        EList elist = ((DB2Routine) m_routine).
        		getExtendedOptions();
        if (elist.isEmpty())
            return;
        DB2ExtendedOptions extopts = (DB2ExtendedOptions) elist.get(0);
        if (extopts == null)
            return;
		if (!(extopts instanceof ZSeriesRoutineExtOptions))
			return;
        String limit = 
        		Integer.toString(((ZSeriesRoutineExtOptions)extopts).getAsuTimeLimit());
        if (limit != null && limit.length() != 0) {
	        // The comparison is textual: a stored 0 against typed "0" returns early, but typed
	        // "00" differs, so a set command runs that stores 0 again.
	        if(limit.compareTo(m_propertyNameText.getText()) == 0)
	            return;
        }
        else {
	        if((m_propertyNameText.getText().length() == 0) ||
			   (m_propertyNameText.getText().equals("")))
	                return;
        }
    // The listeners come off before the command runs and go back on afterwards, so the handler is
    // not triggered again while the model is changing.
    m_propertyNameText.removeListener(SWT.FocusOut, m_propertyNameTextListener);
    m_propertyNameText.removeListener(SWT.DefaultSelection, m_propertyNameTextListener);
    EStructuralFeature feature = 
    	extopts.eClass().getEStructuralFeature("asuTimeLimit") ; //$NON-NLS-1$
    try {
    // Text that is not a valid int, such as "abc" or an empty field, throws here. No command runs
    // and the stored limit is unchanged, but the listeners are still reattached below.
    Integer value = new Integer(m_propertyNameText.getText());
    ICommand cmd = CommandFactory.INSTANCE.createSetCommand(
    		ServerRoutinesMessages.ASU_TIME_LIMIT_CHANGE, extopts, feature, value);
    DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
    } catch (NumberFormatException nfe) {  /* just throw away the value */ }
    m_propertyNameText.addListener(SWT.FocusOut, m_propertyNameTextListener);
    m_propertyNameText.addListener(SWT.DefaultSelection, m_propertyNameTextListener);
}

public void update(SQLObject obj, boolean isReadOnly) 
{
    m_routine = (Routine) obj;
	//If the properties of this routine must not be edited, set readonly to true
	if(PropertyUtility.shouldDisableRoutineProperty(m_routine))
		isReadOnly = true;
    m_propertyNameLabel.setText(ServerRoutinesMessages.
    		ASU_TIME_LIMIT_LABEL_TEXT);
    String limit = ""; //$NON-NLS-1$
	// A null routine, a non-DB2 routine, an empty options list or a non-zSeries first entry all
	// leave limit empty, so the field is cleared.
	if(m_routine != null)
	if (m_routine instanceof DB2Routine) {
		EList elist = ((DB2Routine) m_routine).
        		getExtendedOptions();
		if (elist!=null && !elist.isEmpty()) {
		    DB2ExtendedOptions extopts = (DB2ExtendedOptions) elist.get(0);
	        if (extopts != null && extopts instanceof ZSeriesRoutineExtOptions) {
	        	int asu = ((ZSeriesRoutineExtOptions)extopts).getAsuTimeLimit();
	        	limit = Integer.toString(asu);
	        }
		}
	}
	m_propertyNameText.setText(limit);
	m_propertyNameText.setEditable(!isReadOnly);
}
}
