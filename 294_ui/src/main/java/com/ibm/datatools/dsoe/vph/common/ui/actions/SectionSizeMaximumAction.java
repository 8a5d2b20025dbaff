/*
 * Toggles a panel section between maximized and restored size, keeping the button's tooltip and
 * icon in step with the section's state.
 */
package com.ibm.datatools.dsoe.vph.common.ui.actions;

import com.ibm.datatools.dsoe.vph.common.ui.AbstractPanelSection;
import com.ibm.datatools.dsoe.vph.common.ui.Messages;
import com.ibm.datatools.dsoe.vph.common.ui.util.UIPluginImages;

import org.eclipse.jface.action.Action;

public class SectionSizeMaximumAction extends Action {

	public final static String ID = "MAXIMIZE_SECTION_ACTION";

	private AbstractPanelSection section = null;

	public String getId() {
		return ID;
	}

	public SectionSizeMaximumAction(AbstractPanelSection section) {
		this.section = section;

		// With a null section no tooltip or icon is set, and run does nothing.
		if (section != null) {
			if (section.isMaximized()) {
				setToolTipText(Messages.RESTORE_TOOLTIP);
				setImageDescriptor(UIPluginImages.RESTORE_ICON);
			}
			else {
				setToolTipText(Messages.MAXIMIZE_TOOLTIP);
				setImageDescriptor(UIPluginImages.MAXIMIZE_ICON);
			}
		}
	}

	public void run() {

		if (section != null) {
			if (section.isMaximized()) {
				section.fireFrameSizeRestoreRequest();
			}
			else {
				section.fireFrameSizeMaximumRequest();
			}

			// The state is read again after the request so the tooltip and icon show what the next
			// click will do. For example, after maximizing they switch to restore.
			if (section.isMaximized()) {
				this.setToolTipText("Restore");
				this.setImageDescriptor(UIPluginImages.RESTORE_ICON);
			}
			else {
				this.setToolTipText("Maximize");
				this.setImageDescriptor(UIPluginImages.MAXIMIZE_ICON);

			}

		}
	}

}
