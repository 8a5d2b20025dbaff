package com.ibm.datatools.server.routines.properties.options;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.modeler.properties.util.PropertyUtility;
import com.ibm.datatools.server.routines.properties.PropertyTabComboBoxElement;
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
 * Properties > Options > External Security is a combobox
 */
public class ExternalSecurity extends PropertyTabComboBoxElement {

	/**
	 * The index in this array is the stored externalSecurity value: 0, 1 and 2 map to these three
	 * entries in this order.
	 */
	private static final String[] VALUES_ARRAY = new String[] {
		ServerRoutinesMessages.EXTERNAL_SECURITY_DB2,
		ServerRoutinesMessages.EXTERNAL_SECURITY_USER,
		ServerRoutinesMessages.EXTERNAL_SECURITY_DEFINER
	};

	/**
	 * Constructor
	 * @param composite
	 * @param factory
	 * @param attachedControl
	 */
	public ExternalSecurity(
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
		// Overrides the isReadOnly variable if the current database connection is active.
		if( PropertyUtility.shouldDisableRoutineProperty( ((Routine)obj)) )
		{
			// The cast comes first, so a null obj reaches shouldDisableRoutineProperty as null
			// before the null check below.
			isReadOnly = true;
		}				
		
		m_propertyLabel.setText(ServerRoutinesMessages.EXTERNAL_SECURITY_LABEL_TEXT);

		if (obj == null)
			return;

		m_routine = (Routine)obj;
		
		// Cleared before adding, so repeated updates do not append duplicate entries.
		clearControls();
		
		// add the values to the list.
		for (int i=0; i<VALUES_ARRAY.length; i++) {
			m_propertyComboBox.add(VALUES_ARRAY[i]);
		}

		int security = -1; 
		// Only the first extended-options entry is read, and only if it is zSeries options;
		// otherwise security stays -1 and no item is shown selected.
		EList elist = ((DB2Routine)m_routine).getExtendedOptions();
		if (!elist.isEmpty()) {
			DB2ExtendedOptions extopts = (DB2ExtendedOptions) elist.get(0);
			
			if (extopts != null && extopts instanceof ZSeriesRoutineExtOptions) {
				security = ((ZSeriesRoutineExtOptions)extopts).getExternalSecurity();
			}
		}

		// select current external security
		if (security != -1) {
			// No range check here, unlike the handler; a stored value above 2 throws
			// ArrayIndexOutOfBoundsException.
			m_propertyComboBox.setText(VALUES_ARRAY[security]);
		}
		
		// Read-only text means the combo text always matches one array entry, so the reverse
		// lookup below finds an index.
		m_propertyComboBox.setEditable(false);
		m_propertyComboBox.setEnabled(!isReadOnly);
	}

	/**
	 * Handles the combo box selection event.
	 * @param source - the source of the event
	 * @param event - the event
	 */
	@Override
	protected void onSelectionChanged(Object source, Event event)
	{
		if (m_routine == null)
			return;

		if (!(m_routine instanceof DB2Routine))
			return;

		EList elist = ((DB2Routine)m_routine).getExtendedOptions();
		if (elist.isEmpty()) 
			return;
	
		DB2ExtendedOptions extopts = (DB2ExtendedOptions) elist.get(0);
		if (extopts == null)
			return;

		if (!(extopts instanceof ZSeriesRoutineExtOptions)) 
			return;

		int security = ((ZSeriesRoutineExtOptions)extopts).getExternalSecurity();
		// Values outside 0..2 leave the model untouched.
		if (security < 0 || security >= VALUES_ARRAY.length)
			return;

		String securityDef = VALUES_ARRAY[security]; // Current external security
		String securitySel = m_propertyComboBox.getText();
		
		// If the text already matches the current value, no command is issued, so reselecting an
		// entry adds nothing to undo history.
		if (securityDef.compareTo(securitySel) == 0) { 
			return;
		}

		// unregister this listener temporarily until command completes 
		m_propertyComboBox.removeListener(SWT.FocusOut, m_propertyChangedHandler);
		m_propertyComboBox.removeListener(SWT.DefaultSelection, m_propertyChangedHandler);

		EStructuralFeature feature = extopts.eClass().getEStructuralFeature("externalSecurity"); //$NON-NLS-1$
		int secval = -1;
		// Reverse lookup from display text to stored index; for example, the second entry gives 1.
		for (int i = 0 ; i < VALUES_ARRAY.length; i++) {
			if (VALUES_ARRAY[i].equals(securitySel)) {
				secval = i;
				break;
			}
		}
		if (secval > -1) {
			Integer value = new Integer(secval);
			String label = ServerRoutinesMessages.EXTERNAL_SECURITY_CHANGE;
			ICommand cmd = CommandFactory.INSTANCE.createSetCommand(label, extopts, feature, value);

			// Execute command.
			DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
		}

		// Restored even when no match was found, so the listeners are never left detached.
		m_propertyComboBox.addListener(SWT.FocusOut, m_propertyChangedHandler);
		m_propertyComboBox.addListener(SWT.DefaultSelection, m_propertyChangedHandler);
	}
}
