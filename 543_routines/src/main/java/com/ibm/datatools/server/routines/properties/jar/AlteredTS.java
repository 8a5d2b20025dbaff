package com.ibm.datatools.server.routines.properties.jar;

import com.ibm.datatools.server.routines.util.ServerRoutinesMessages;
import com.ibm.db.models.db2.DB2Jar;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * This class defines a property tab text element for the "last altered timestamp" field of a DB2 Jar object.
 *
 */

public class AlteredTS extends PropertyTabTextElement {

	/**
	 * Constructor
	 * @param composite				The composite containing this text element
	 * @param factory				The widget factory to use to create the widget.
	 * @param attachedControl		The control to attach the text element to.
	 */
	public AlteredTS(Composite composite,
			TabbedPropertySheetWidgetFactory factory, Control attachedControl) {
		super(composite, factory, attachedControl);
	}

	/**
	 * Override method
	 */
	protected void onLeaveText(Event e) {
	}

	/**
	 * Override method
	 */
	protected String getPropertyLabelText() {
		// The same message key labels the altered row in GeneralJarPropertiesSection, so both
		// views show the same caption.
		return ServerRoutinesMessages.JARALTEREDTS_LABEL_TEXT;
	}

	/**
	 * Override method
	 */
	protected String getPropertyText(DB2Jar jar) {
		// A null jar yields an empty string; a jar whose altered timestamp is unset returns null,
		// which update() in the base class turns into empty text.
		if (jar != null)
			return jar.getAlteredTS();
		return "";  //$NON-NLS-1$
	}
}
