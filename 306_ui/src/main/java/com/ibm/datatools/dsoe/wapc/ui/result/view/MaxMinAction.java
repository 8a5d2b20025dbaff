package com.ibm.datatools.dsoe.wapc.ui.result.view;

import org.eclipse.jface.action.Action;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.widgets.Control;

import com.ibm.datatools.dsoe.wapc.ui.Messages;

/**
 * The maximize/restore button of a comparison view's section: maximize lets the section fill the
 * sash form it is in, restore shows all sections of the sash form again.
 */
public class MaxMinAction extends Action {

	private final Control section;

	private final SashForm sashForm;

	public MaxMinAction(Control section, SashForm sashForm) {
		super(Messages.VIEW_ACCESSPATH_SECTION_ACTION_MAX);
		this.section = section;
		this.sashForm = sashForm;
	}

	public void run() {
		if (sashForm.isDisposed() || section.isDisposed()) {
			return;
		}
		boolean maximize = sashForm.getMaximizedControl() != section;
		sashForm.setMaximizedControl(maximize ? section : null);
		setText(maximize ? Messages.VIEW_ACCESSPATH_SECTION_ACTION_MIN : Messages.VIEW_ACCESSPATH_SECTION_ACTION_MAX);
	}
}
