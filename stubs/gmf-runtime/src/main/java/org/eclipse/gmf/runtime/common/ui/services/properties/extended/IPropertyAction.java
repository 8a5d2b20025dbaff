// Stand-in for org.eclipse.gmf.runtime.common.ui.services.properties.extended.IPropertyAction of the graphical
// modelling runtime (not served): what a button of a MultiButtonCellEditor does; it answers the new value or null.
package org.eclipse.gmf.runtime.common.ui.services.properties.extended;

import org.eclipse.swt.widgets.Control;

public interface IPropertyAction {

	/** Runs the action for the editor's control; returns the new value, or null to keep the old one. */
	Object execute(Control owner);
}
