package com.ibm.datatools.server.routines.properties.options;

import com.ibm.datatools.server.routines.properties.PropertyTabTextElement;
import com.ibm.datatools.server.routines.util.ServerRoutinesMessages;
import com.ibm.db.models.db2.DB2Procedure;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * PropertyTabTextElement is a graphical text element that contains the name of
 * the attribute, a label with the value of the attribute and the actual text
 * box that contains the attributes value.
 *  
 */
public class ZSeriesSQLNativeDebugMode extends PropertyTabTextElement  
{
	/**
	 * Creates the debug mode element.
	 * 
	 * @param composite
	 *            a <code>Composite</code> value
	 * @param factory
	 *            a <code>TabbedPropertySheetWidgetFactory</code> value
	 * @param attachedControl
	 *            a <code>Control</code> value
	 */
	public ZSeriesSQLNativeDebugMode(Composite composite,TabbedPropertySheetWidgetFactory factory, Control attachedControl)
	{
		super(composite, factory, attachedControl);
	}
    
	/**
	 * Writes the text typed into the field back to the procedure on focus-out.
	 */
	protected void onLeaveText(Event e)
	{
		if (m_routine instanceof DB2Procedure)
		{
			DB2Procedure procedure = (DB2Procedure)m_routine;
			String text = m_propertyNameText.getText();
			String debugId = procedure.getDebugId() == null ? "" : procedure.getDebugId(); //$NON-NLS-1$
			if (procedure.getVersion() != null && procedure.getVersion().length() > 0 && !text.equals(debugId))
				procedure.setDebugId(text);
		}
	}

	/**
	 * Updates the text element from the given routine.
	 * 
	 * @param schema
	 *            a <code>SQLObject</code> value
	 * @param isReadOnly
	 *            a <code>boolean</code> value indicating whether the
	 *            shemas is in read only mode which means that the field
	 *            widgets will be disabled.
	 */
	public void update(SQLObject schema, boolean isReadOnly)
	{
		m_routine = (Routine)schema;
		m_propertyNameLabel.setText(ServerRoutinesMessages.getString("DEBUG_MODE_LABEL_TEXT"));    //$NON-NLS-1$

		boolean enabled = false;
		String debugMode = null;
		// The debug id is shown only for procedures with a non-empty version; otherwise the field
		// is cleared, even when a debug id exists.
		if (schema instanceof DB2Procedure)
		{
			if (((DB2Procedure)schema).getVersion()!= null && (((DB2Procedure)schema).getVersion().length() > 0))
				debugMode = ((DB2Procedure)schema).getDebugId();
		}
		if (debugMode != null)
		{
			m_propertyNameText.setText(debugMode);
			enabled = true;
		}
		if (!enabled)
			m_propertyNameText.setText("");

		// The field stays editable unless read-only.
		m_propertyNameText.setEditable(!isReadOnly);

	}
}
