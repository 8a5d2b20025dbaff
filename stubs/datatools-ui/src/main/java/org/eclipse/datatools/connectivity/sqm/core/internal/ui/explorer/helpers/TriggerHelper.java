// Stand-in for org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.helpers.TriggerHelper of
// the data tools platform's UI (not served): the decoration shown after a trigger's name: when it fires and
// on which events.
package org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.helpers;

import org.eclipse.datatools.modelbase.sql.tables.Trigger;

public class TriggerHelper {

	public static final TriggerHelper INSTANCE = new TriggerHelper();

	/** " (AFTER INSERT, UPDATE)"; empty when the trigger names neither. */
	public String getDecoration(Trigger trigger) {
		StringBuffer events = new StringBuffer();
		if (trigger.isInsertType()) {
			events.append("INSERT"); //$NON-NLS-1$
		}
		if (trigger.isUpdateType()) {
			events.append(events.length() > 0 ? ", " : "").append("UPDATE"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
		if (trigger.isDeleteType()) {
			events.append(events.length() > 0 ? ", " : "").append("DELETE"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
		String time = trigger.getActionTime() == null ? "" : trigger.getActionTime().getName(); //$NON-NLS-1$
		String text = (time + " " + events).trim(); //$NON-NLS-1$
		return text.length() == 0 ? "" : " (" + text + ")"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}
}
