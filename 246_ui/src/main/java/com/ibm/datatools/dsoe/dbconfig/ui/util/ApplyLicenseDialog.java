package com.ibm.datatools.dsoe.dbconfig.ui.util;

import com.ibm.datatools.dsoe.dbconfig.ui.DBCResource;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Shell;

/**
 * Shown before configuring a database whose license covers only the base tuning features (or
 * none) while its configuration is incorrect or disabled: it names the database and says the
 * license is applied on the database (nothing is applied from here, the license stays as it is).
 * OK goes on to the configuration with the features the license allows; Cancel stops there.
 */
public class ApplyLicenseDialog extends MessageDialog
{
	public ApplyLicenseDialog(Shell parentShell, String databaseName)
	{
		super(parentShell, DBCConstants.MENU_ITEM, null,
				DBCResource.getMessage("CONFIG_DIALOG_APPLY_LICENSE_DESC", new String[] { databaseName }), //$NON-NLS-1$
				MessageDialog.INFORMATION, new String[] { IDialogConstants.OK_LABEL, IDialogConstants.CANCEL_LABEL }, 0);
	}

	/** OK (IDialogConstants.OK_ID) or Cancel (IDialogConstants.CANCEL_ID, also when closed). */
	public int open()
	{
		return super.open() == 0 ? IDialogConstants.OK_ID : IDialogConstants.CANCEL_ID;
	}
}
