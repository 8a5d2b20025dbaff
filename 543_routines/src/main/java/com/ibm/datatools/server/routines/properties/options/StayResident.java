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
 * This is the Stay Resident property setter for the Routine
 * 
 * 
 */
public class StayResident extends PropertyTabButtonElement{

	/**
	 * Class Constructor, our superclass can do normal initialization
	 * @param parent the parent composite which will become our parent
	 * @param factory Widget Factory
	 * @param attachedControl adjacent control
	 */
	public StayResident(Composite parent, TabbedPropertySheetWidgetFactory factory, Control attachedControl){
		super(parent, factory, attachedControl);
	}

	/**
	 * Reaction to selection changed event
	 */
	protected void onSelectionChanged(Event e){
		DB2ExtendedOptions extopts = null;
		EStructuralFeature feature = null;
		ICommand cmd =null;
		//Check the validity of routine object
		if ( (m_routine==null) || (!(m_routine instanceof DB2Routine)) )
			return;
		//Check to see if it exists
		EList elist = ((DB2Routine)m_routine).getExtendedOptions();
		// Only the first extended-options entry is consulted; an empty list means there is nothing
		// to write into, so the toggle is ignored.
		if ( elist.isEmpty() )
			return;
		extopts = (DB2ExtendedOptions)elist.get(0);
		if ( extopts == null || (!(extopts instanceof ZSeriesRoutineExtOptions)))
			return;
		//If our state is modified, apply changes to the model
		boolean isStayResident = ((ZSeriesRoutineExtOptions)extopts).isStayResident();
		// Skipping when the model already matches the button avoids pushing a no-op set command
		// onto the command stack.
		if ( isStayResident == m_propertyNameButton.getSelection() )
			return;
		
		// Remove listeners
		m_propertyNameButton.removeListener(SWT.FocusOut, m_propertyNameListener);
		m_propertyNameButton.removeListener(SWT.DefaultSelection, m_propertyNameListener);
		// Create command to change property
		feature = extopts.eClass().getEStructuralFeature("stayResident");
		Boolean value = new Boolean(m_propertyNameButton.getSelection());
		cmd = CommandFactory.INSTANCE.createSetCommand(
				ServerRoutinesMessages.STAY_RESIDENT_CHANGE,
				extopts,
				feature,
				value);
		// Execute command
		DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
		// Add back listeners
		m_propertyNameButton.addListener(SWT.FocusOut, m_propertyNameListener);
		m_propertyNameButton.addListener(SWT.DefaultSelection, m_propertyNameListener);

	}//end onSelectionChanged(Event)
	
	/**
	 * Update method is called when the routine is selected
	 */
	public void update(SQLObject obj, boolean disabled) {
		//Always save our current SQLObject
		m_routine = (Routine)obj;
		// A routine flagged by the utility is forced read-only, whatever the caller passed in.
		if(PropertyUtility.shouldDisableRoutineProperty(m_routine))
			disabled = true;
		if (m_routine == null || (!(m_routine instanceof DB2Routine)))
			return;
		//Set label and composite
		m_propertyNameLabel.setText(ServerRoutinesMessages.STAY_RESIDENT_LABEL_TEXT);
		
		// With no extended options, or options that are not zSeries options, the box shows
		// unchecked.
		boolean isStayResident = false;
		if (m_routine != null){
		//Check to see if extended options exist
			EList elist = ((DB2Routine)m_routine).getExtendedOptions();
			if ( !elist.isEmpty() ){
				DB2ExtendedOptions extopts = (DB2ExtendedOptions)elist.get(0);
				if ( extopts != null && extopts instanceof ZSeriesRoutineExtOptions)
					isStayResident = ((ZSeriesRoutineExtOptions)extopts).isStayResident();
			}
		}
		
		m_propertyNameButton.setSelection(isStayResident);
		// Enablement is set even when the selection was left at its default.
		m_propertyNameButton.setEnabled(!disabled);
	}//end update(SQLObject,boolean)
}
