package com.ibm.datatools.server.routines.properties.options;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.modeler.properties.util.PropertyUtility;
import com.ibm.datatools.server.routines.properties.PropertyTabTextElement;
import com.ibm.datatools.server.routines.util.ServerRoutinesMessages;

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
 * Associated with Routine property tabs Input is LabeledText widget
 */
public class SpecificName extends PropertyTabTextElement {

	/**
	 * Constructor - sets up widget
	 * @param parent - the composite parent widget
	 * @param widgetFactory - the flat form composite widget factory
	 */
	public SpecificName(Composite parent, TabbedPropertySheetWidgetFactory widgetFactory, Control mainViewer) {
		super(parent, widgetFactory, mainViewer);
	}

	/**
	 * Execute command on leave text element
	 */
	@Override
	protected void onLeaveText(Event event) {
		if (m_routine == null) {
			return;
		}
		String name = m_routine.getSpecificName();
		
		// Allow empty strings 
        if (name == null) {
            // With no stored specific name, a blank field is not written, so a null name is not
            // replaced by an empty string.
            if ((m_propertyNameText.getText().length() != 0)
                    && !(m_propertyNameText.getText().equals(""))) {
                // Execute command only when we have value set
            } else {
                // Do nothing
                return;
            }
		} else {
			// compareTo is case-sensitive, so a change of case alone counts as a change and is
			// saved.
			if (name.compareTo(m_propertyNameText.getText()) != 0) {
				// Execute command
			} else {
				// Do nothing
				return;
			}			
		}

		// Disable listener
		m_propertyNameText.removeListener(SWT.FocusOut,
				m_propertyNameTextListener);
		// Listeners are detached during execution to prevent a recursive save when the model
		// changes.
		m_propertyNameText.removeListener(SWT.DefaultSelection,
				m_propertyNameTextListener);

		// Resolves the feature by the name "specificName" on the routine's own class.
		EStructuralFeature feature = m_routine.eClass()
				.getEStructuralFeature("specificName");

		ICommand command = CommandFactory.INSTANCE.createSetCommand(
				ServerRoutinesMessages.SPECIFICNAME_CHANGE,
				m_routine, feature,
				m_propertyNameText.getText());
		DataToolsPlugin.getDefault().getCommandManager().execute(command);

		// Re-enable listener
		m_propertyNameText.addListener(SWT.FocusOut,
				m_propertyNameTextListener);
		m_propertyNameText.addListener(SWT.DefaultSelection,
				m_propertyNameTextListener);
	}

	/**
	 * Update the widget
	 * @param selectedRoutine - the new selected routine
	 */
	public void update(SQLObject selectedRoutine, boolean readOnly) {
		m_routine = (Routine) selectedRoutine;
		// Read-only is forced when the property utility says this routine's properties should be
		// disabled; it is never relaxed here.
		if(PropertyUtility.shouldDisableRoutineProperty(m_routine)) readOnly = true;
		
		// Label name 
		m_propertyNameLabel.setText(ServerRoutinesMessages.SPECIFICNAME_LABEL_TEXT);

		// A null routine leaves the text unchanged rather than clearing it.
		if (m_routine != null) {
			String specificName = m_routine.getSpecificName();
			if ((m_routine != null) && (specificName != null)) {
				m_propertyNameText.setText(specificName);				
			} else
				m_propertyNameText.setText("");
		}
		m_propertyNameText.setEditable(!readOnly);
	}
}
