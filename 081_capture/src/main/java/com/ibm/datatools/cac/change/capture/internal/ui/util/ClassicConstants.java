/*
 * Holds context-help ID pieces and static helpers that show modal Yes/No question dialogs and turn
 * the pressed button into a string token. Each query helper builds a MessageDialog on a new Shell,
 * opens it, disposes the shell in a finally block, then uses the return code as an index into a
 * token array that parallels the button labels. A negative code, as when the dialog is closed
 * without pressing a button, yields CANCEL. setInfopopHelp joins the help prefix with a suffix and
 * registers the result on each given control.
 */
package com.ibm.datatools.cac.change.capture.internal.ui.util;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

public class ClassicConstants {

	/**
	 * Prefix that setInfopopHelp joins with one of the suffix constants below to form a full help
	 * context ID.
	 */
	public static final String INFOPOP_HELP_ID = "com.ibm.datatools.db2.cac.ui.infopop."; //$NON-NLS-1$
	public static final String INFOPOP_CONFIG_WMQ_VALUES = "config_wmq"; //$NON-NLS-1$
	
	public static final String INFOPOP_NEW_PUBQMAP = "new_pubqmap"; //$NON-NLS-1$
	public static final String INFOPOP_UPD_PUBQMAP = "upd_pubqmap"; //$NON-NLS-1$
	public static final String INFOPOP_NEW_PUB = "new_pub"; //$NON-NLS-1$
	public static final String INFOPOP_UPD_PUB = "upd_pub";	//$NON-NLS-1$
	
	/**
	 * Returns YES, ALL, NO or NOALL for the four buttons in order, or CANCEL if closed; the
	 * default button is index 3, No to All.
	 */
	public static String queryOverwrite(String title, String context){
		String[] buttonLabels={IDialogConstants.YES_LABEL, 
				IDialogConstants.YES_TO_ALL_LABEL, 
				IDialogConstants.NO_LABEL,
				IDialogConstants.NO_TO_ALL_LABEL};
		
		Shell shell=new Shell();
		MessageDialog dialog=new MessageDialog(shell, 
				title, 
				null,
				context,
				MessageDialog.QUESTION, 
				buttonLabels,
				3);
		try {
			dialog.open();
		} finally {
			shell.dispose();
		}
		// Index matches buttonLabels: pressing Yes to All returns 1, giving ALL.
		String[] buttonReturn={"YES", "ALL", "NO", "NOALL"};
		return (dialog.getReturnCode()<0 ? "CANCEL":buttonReturn[dialog.getReturnCode()]);
	}
	
	/**
	 * The default button is index 1, No; the result is YES, NO or CANCEL.
	 */
	public static String queryOne(String title, String context){
		String[] buttonLabels={IDialogConstants.YES_LABEL, IDialogConstants.NO_LABEL};
		
		Shell shell=new Shell();
		MessageDialog dialog=new MessageDialog(shell, 
				title, 
				null,
				context,
				MessageDialog.QUESTION, 
				buttonLabels,
				1);
		try {
			dialog.open();
		} finally {
			shell.dispose();
		}
		String[] buttonReturn={"YES", "NO"};
		return (dialog.getReturnCode()<0 ? "CANCEL":buttonReturn[dialog.getReturnCode()]);
	}
	
	/**
	 * The fourth button is Cancel, so CANCEL comes back both for that button (index 3, also the
	 * default) and for closing the dialog.
	 */
	public static String confirmDeleteAll(String title, String context){
		String[] buttonLabels={IDialogConstants.YES_LABEL, 
				IDialogConstants.YES_TO_ALL_LABEL,
				IDialogConstants.NO_LABEL,
				IDialogConstants.CANCEL_LABEL};
		
		Shell shell=new Shell();
		MessageDialog dialog=new MessageDialog(shell, 
				title, 
				null,
				context,
				MessageDialog.QUESTION, 
				buttonLabels,
				3);
		try {
			dialog.open();
		} finally {
			shell.dispose();
		}
		String[] buttonReturn={"YES", "ALL", "NO", "CANCEL"};
		return (dialog.getReturnCode()<0 ? "CANCEL": buttonReturn[dialog.getReturnCode()]);
	}
	
	public static void setInfopopHelp(Control[] items, String infopopID){
		for(int i=0; i<items.length; i++){
			// Example: infopopID config_wmq gives com.ibm.datatools.db2.cac.ui.infopop.config_wmq
			// on every control in items.
			PlatformUI.getWorkbench().getHelpSystem().setHelp(items[i],new StringBuffer(INFOPOP_HELP_ID).append(infopopID).toString());
		}
	}
}
