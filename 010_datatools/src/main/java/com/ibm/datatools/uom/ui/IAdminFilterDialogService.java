/*
 * Declares a service that tells whether a filter wizard dialog should open for a flat folder, and
 * that opens one on a given shell and returns it.
 */
package com.ibm.datatools.uom.ui;

import com.ibm.datatools.uom.internal.content.flatfolders.FlatFolder;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.widgets.Shell;

public interface IAdminFilterDialogService {

	/**
	 * Interface fields are implicitly static final constants.
	 */
	final public static String IBM_COPYRIGHT = "Licensed Materials - Property of Contoso " +
	"5724-X85 \ufffd " +
	"Copyright Contoso Ltd. 2011, 2012. All Rights Reserved. US Government Users Restricted Rights - " +
	"Use, duplication or disclosure restricted by GSA ADP Schedule Contract " +
	"with Contoso Ltd.";

	public abstract boolean shouldOpenFilterWizardDialog(
			FlatFolder flatFolder);

	public abstract Dialog openFilterWizardDialog(FlatFolder flatFolder,
			Shell shell);

}
