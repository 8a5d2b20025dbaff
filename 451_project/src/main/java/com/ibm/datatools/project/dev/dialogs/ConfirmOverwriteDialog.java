/*
 * Asks the user whether to overwrite an existing object and returns the index of the button
 * chosen. The message depends on the object's type: XML schema documents and JARs get their
 * project and name filled in, and anything else gets the query message as it stands.
 */
package com.ibm.datatools.project.dev.dialogs;

import com.ibm.datatools.project.internal.dev.util.ResourceLoader;
import com.ibm.db.models.db2.DB2Jar;
import com.ibm.db.models.db2.DB2XMLSchemaDocument;

import java.text.MessageFormat;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Shell;

public class ConfirmOverwriteDialog {
	
	private Shell myShell;	
	private String myProjName;
	private Object myObject;
	
	/**
	 * These values match the button order, because MessageDialog's return code is the index of the
	 * button pressed.
	 */
	public static final int YES=0;
	public static final int YES_TO_ALL=1;
	public static final int NO=2;
	public static final int CANCEL=3;
	
	public ConfirmOverwriteDialog(Shell aShell,String aProjName,
			Object anObj) {
		myShell = aShell;
		myObject = anObj;
		myProjName = aProjName;
	}
	
	/**
	 * Launches the confirmation dialog and returns the
	 * result.
	 * 
	 * @return One of "YES, YES_TO_ALL, NO, or CANCEL".
	 */
	public int open() {
		String message = null;
		if(myObject instanceof DB2XMLSchemaDocument) {
			message = ResourceLoader.DATATOOLS_PROJECT_DEV_CONFIRM_OVERWRITE_XSD_MSG;		
		}		
		else if (myObject instanceof DB2Jar) {
			DB2Jar jar = (DB2Jar) myObject;
			// A JAR in schema APP named J1 gives "APP.J1"; without a schema, only the name is
			// used.
			String jarQName = (jar.getSchema() == null) ? 
					jar.getName() : 
						jar.getSchema().getName() + "." + jar.getName(); //$NON-NLS-1$
			message = MessageFormat.format(
					ResourceLoader.DATATOOLS_PROJECT_DEV_CONFIRM_OVERWRITE_JAR_MSG, myProjName, jarQName);
		}
		else {
			message = ResourceLoader.DATATOOLS_PROJECT_DEV_CONFIRM_OVERWRITE_QUERY_MSG;
		}
		
		// The XSD message gets the project and document names here; the query message is used
		// without arguments.
		if (myObject instanceof DB2XMLSchemaDocument) {
			message = MessageFormat.format(message, myProjName, 
					((DB2XMLSchemaDocument)myObject).getName());
		}

		MessageDialog dialog = new MessageDialog(myShell, 
			ResourceLoader.DATATOOLS_PROJECT_DEV_CONFIRM_OVERWRITE_TITLE,
			null,
			message, 
			MessageDialog.QUESTION, 
			new String[] {IDialogConstants.YES_LABEL,
			IDialogConstants.YES_TO_ALL_LABEL,
			IDialogConstants.NO_LABEL,
			IDialogConstants.CANCEL_LABEL },
			YES);

		// YES is passed as the index of the default button.
		dialog.open();
		return dialog.getReturnCode();
	}

}
