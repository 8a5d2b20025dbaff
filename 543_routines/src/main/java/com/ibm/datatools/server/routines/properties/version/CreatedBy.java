package com.ibm.datatools.server.routines.properties.version;

import com.ibm.datatools.server.routines.properties.PropertyTabTextElement;
import com.ibm.datatools.server.routines.util.ServerRoutinesMessages;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2UserDefinedFunction;

import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * The widget to show the authorization ID that created a versioned routine
 *
 */
public class CreatedBy extends PropertyTabTextElement {

	/**
	 * a constructor for creating a property element
	 * @param composite the parent widget
	 * @param factory the wiget factory
	 * @param attachedControl the control attached to the name label
	 */
	public CreatedBy(final Composite composite, TabbedPropertySheetWidgetFactory factory, Control attachedControl) {
		super(composite, factory, attachedControl);
	}

	protected void onLeaveText(Event e) {
		//Do nothing for readonly field.
	}

	public void update(final SQLObject obj, final boolean readOnly) {
		// The cast runs before the null check, so a non-Routine object throws ClassCastException;
		// null passes through.
		m_routine = (Routine) obj;
		m_propertyNameLabel.setText(ServerRoutinesMessages.CREATED_BY_LABEL_TEXT);
		String createdBy = null;
		String version = null;
		if (obj != null) {
			if (obj instanceof DB2Procedure) {
				version = ((DB2Procedure) obj).getVersion();
			} else if (obj instanceof DB2UserDefinedFunction) {
				version = ((DB2UserDefinedFunction) obj).getVersion();
			}
		}
		// Only versioned routines show a creator; a null or empty version leaves the field blank
		// even when an authorization ID exists.
		if ((version != null) && (version.length() > 0)) {
			createdBy = m_routine.getAuthorizationID();
		}
		// A null creator becomes an empty string so text from a previously selected routine is
		// cleared.
		if (createdBy != null) {
			m_propertyNameText.setText(createdBy);
		} else {
			m_propertyNameText.setText("");
		}
		// Set on every update, ignoring readOnly, because this field is display only.
		m_propertyNameText.setEditable(false);
	}
}
