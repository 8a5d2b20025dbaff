/*
 * Maps the commit-on-return flag of a DB2 routine's first extended-options entry to a check
 * button, when that entry is a zSeries one. update sets the button from the flag, or to false when
 * no such entry exists. onSelectionChanged compares the button with the flag. If they differ, it
 * runs an EMF set command with the new Boolean through the plugin's command manager. Both paths
 * rely on the routine that update stores.
 */
package com.ibm.datatools.server.routines.properties.options;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.modeler.properties.util.PropertyUtility;
import com.ibm.datatools.server.routines.properties.PropertyTabButtonElement;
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
 * A concrete attribute implementation for S/390 routine options that involve a commit-on-return button.
 */
public class CommitOnReturn extends PropertyTabButtonElement 
{

public CommitOnReturn( Composite parentComposite, TabbedPropertySheetWidgetFactory factory, Control attachedControl)
{
    super( parentComposite, factory, attachedControl);
}

protected void onSelectionChanged(Event e)
{
    if (m_routine == null || !(m_routine instanceof DB2Routine))
		return;
	EList elist = ((DB2Routine) m_routine).
		getExtendedOptions();
	if (elist.isEmpty())
		return;
	DB2ExtendedOptions extopts = (DB2ExtendedOptions) elist.get(0);
	if (extopts == null || !(extopts instanceof ZSeriesRoutineExtOptions))
		return;
	boolean isCommitOnReturn = ((ZSeriesRoutineExtOptions)extopts).isCommitOnReturn();
	// Equal states mean the button already matches the model, as right after update sets it, so no
	// command is issued.
	if(isCommitOnReturn != m_propertyNameButton.getSelection()) {
		// The listeners are removed for the duration of the command so the handler is not
		// re-entered, then added back.
		m_propertyNameButton.removeListener(SWT.FocusOut, m_propertyNameListener);
		m_propertyNameButton.removeListener(SWT.DefaultSelection, m_propertyNameListener);
		EStructuralFeature feature = 
			extopts.eClass().getEStructuralFeature("commitOnReturn") ; //$NON-NLS-1$
		ICommand cmd = CommandFactory.INSTANCE.createSetCommand(
				ServerRoutinesMessages.COMMIT_ON_RETURN_CHANGE, 
				extopts,
				feature, 
				new Boolean(m_propertyNameButton.getSelection()));
		DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
		m_propertyNameButton.addListener(SWT.FocusOut, m_propertyNameListener);
		m_propertyNameButton.addListener(SWT.DefaultSelection, m_propertyNameListener);		
	}

}

public void update(SQLObject obj, boolean isReadOnly) 
{
	m_routine = (Routine) obj;
	// For a null or non-DB2 routine, update returns before touching the label or button, so they
	// keep what they showed before. m_routine is still replaced, so onSelectionChanged then does
	// nothing.
	if(m_routine == null || !(m_routine instanceof DB2Routine))
		return;
	//If the properties of this routine must not be edited, set readonly to true
	if(PropertyUtility.shouldDisableRoutineProperty(m_routine))
		isReadOnly = true;
	m_propertyNameLabel.setText(ServerRoutinesMessages.COMMIT_ON_RETURN_LABEL_TEXT);
	// Stays false when the list is empty or the first entry is not zSeries options, so the button
	// shows unchecked.
	boolean isCommitOnReturn = false;
	if(m_routine != null) {
		EList elist = ((DB2Routine) m_routine).getExtendedOptions();
		if (!elist.isEmpty()) {
			DB2ExtendedOptions extopts = (DB2ExtendedOptions) elist.get(0);
			if (extopts != null && (extopts instanceof ZSeriesRoutineExtOptions))
				isCommitOnReturn = ((ZSeriesRoutineExtOptions)extopts).isCommitOnReturn();
		}
	}
	m_propertyNameButton.setSelection(isCommitOnReturn);
	m_propertyNameButton.setEnabled(!isReadOnly);
}

}
