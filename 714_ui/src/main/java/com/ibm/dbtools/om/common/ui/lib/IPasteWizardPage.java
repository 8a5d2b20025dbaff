package com.ibm.dbtools.om.common.ui.lib;

import com.ibm.dbtools.om.common.ui.dialog.PasteWizard;

import org.eclipse.jface.viewers.IStructuredSelection;

/**
 * A page of the paste wizard, given the paste's target selection as the wizard opens (before its
 * control is made).
 */
public interface IPasteWizardPage {

	void selectionInfo(PasteWizard parent, IStructuredSelection selection);
}
