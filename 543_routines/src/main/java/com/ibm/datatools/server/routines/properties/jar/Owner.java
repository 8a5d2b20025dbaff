package com.ibm.datatools.server.routines.properties.jar;

import com.ibm.datatools.server.routines.util.ServerRoutinesMessages;
import com.ibm.db.models.db2.DB2Jar;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * This class defines a property tab text element for the owner field of a Jar class.
 *
 */
public class Owner extends PropertyTabTextElement {

	/**
	 * Constructor
	 * @param composite				The composite containing this text element
	 * @param factory				The widget factory to use to create the widget.
	 * @param attachedControl		The control to attach the text element to.
	 */
	public Owner(Composite composite,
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
		// The same message key labels the owner row in GeneralJarPropertiesSection.
		return ServerRoutinesMessages.JAROWNER_LABEL_TEXT;
	}

	/**
	 * Override method
	 */
	protected String getPropertyText(DB2Jar jar) {
		// A null jar yields an empty string; a jar with no owner returns null, which update() in
		// the base class turns into empty text.
		if (jar != null)
			return jar.getOwner();
		return "";  //$NON-NLS-1$
	}
}
