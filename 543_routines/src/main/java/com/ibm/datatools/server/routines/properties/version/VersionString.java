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
 * The widget to show the version of a routine
 * 
 *
 */
public class VersionString extends PropertyTabTextElement {

	/**
	 * a constructor for creating a property element
	 * @param composite the parent widget
	 * @param factory the wiget factory
	 * @param attachedControl the control attached to the name label
	 */
	public VersionString(final Composite composite, TabbedPropertySheetWidgetFactory factory, Control attachedControl) {
		super(composite, factory, attachedControl);	
	}

	protected void onLeaveText(Event e) {
		//Do nothing for readonly field.
	}

	public void update(final SQLObject obj, final boolean readOnly) {
		// The cast runs before the null check, so a non-Routine object throws ClassCastException.
		m_routine = (Routine) obj;
		m_propertyNameLabel.setText(ServerRoutinesMessages.VERSION_LABEL_TEXT);
		String versionString = null;
		if (obj != null) {
			if (obj instanceof DB2Procedure) {
				versionString = ((DB2Procedure) obj).getVersion();
			} else if (obj instanceof DB2UserDefinedFunction) {
				versionString = ((DB2UserDefinedFunction) obj).getVersion();
			}
		}

		if ((versionString != null) && versionString.length()>0) {
			m_propertyNameText.setText(versionString);
		}
		// An empty version shows as an empty field and null is mapped to empty, so stale text is
		// always replaced.
		if (versionString != null) {
			m_propertyNameText.setText(versionString);
		} else {
			m_propertyNameText.setText("");
		}
		// Always read-only, whatever readOnly says.
		m_propertyNameText.setEditable(false);
	}
}
