package com.ibm.datatools.db2.cac.ui.wizards;

import com.ibm.datatools.db2.cac.internal.ui.util.Messages;

/**
 * The native VSAM table page of the combined CICS and native VSAM wizard: the table over the
 * same copybook level, in the native model's schema, that the CICS page maps.
 */
public class NativeVSAMPage extends TableVSAMPage {

	public NativeVSAMPage(int type, String helpId) {
		super("NativeVSAMPage", type, helpId); //$NON-NLS-1$
		setDescription(Messages.CicsAndNativeVsamWizardFirstPage_6);
	}
}
