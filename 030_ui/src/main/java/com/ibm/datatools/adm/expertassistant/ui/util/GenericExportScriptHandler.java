/*
 * Shows generated SQL change scripts in a simple export dialog. Both open overloads turn their
 * input into a String array, pass it to SimpleExportScriptDialog through setCommands, and then
 * open the dialog. Exceptions raised along the way are printed and not passed back to the caller.
 */
package com.ibm.datatools.adm.expertassistant.ui.util;

import com.ibm.datatools.changecmd.core.script.export.IExportScriptHandler;
import com.ibm.datatools.core.connection.information.IConnectionDescriptor;
import com.ibm.dbtools.changecmd.ChangeCommand;
import com.ibm.datatools.adm.ui.internal.editor.dialogs.SimpleExportScriptDialog;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.datatools.connectivity.internal.ConnectionProfile;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.forms.widgets.FormToolkit;

public class GenericExportScriptHandler implements IExportScriptHandler {

	public GenericExportScriptHandler() {
		super();		
	}


	/**
	 * Returns a fixed notice string and reads no instance state.
	 */
	public static String copyright() {
		return "Licensed Materials - Property of Example Vendor 5724-L29 " + //$NON-NLS-1$
		"\ufffd Copyright Example Vendor 2005, 2009. All Rights Reserved. " + //$NON-NLS-1$
		"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$
	}
	
	  
	public void init() {
		// no initialization needed
	}

	@Override
	public void open(Shell shell, ConnectionProfile connProfile, FormToolkit toolkit, List<ChangeCommand> changeCommands) {

        // Exceptions from toString, dialog construction or opening are caught here and printed to
        // standard error, so callers get no failure signal.
        try
        {
			List<String> commands = new ArrayList<String>();
			for (ChangeCommand changeCommand : changeCommands)
			{
				// Each command's toString output becomes one array entry, kept in list order; for
				// example, two commands yield a two-element array.
				commands.add(changeCommand.toString());
			}

			SimpleExportScriptDialog saveDialog =  new SimpleExportScriptDialog(shell, toolkit);
			saveDialog.setCommands(commands.toArray(new String[commands.size()]));
			saveDialog.open();
		}
		catch (Exception exception) {
			exception.printStackTrace();
		}		
	}
	
	
	/**
	 * Opens the export dialog for a script given as a single String
	 * instead of a list of ChangeCommands.
	 */
	@Override
	public void open(Shell shell, IConnectionDescriptor connDescriptor, FormToolkit toolkit, String scriptStatements) {
		
		try {
			List<String> commands = new ArrayList<String>();
			// The whole script is added as a single element, so the dialog gets a one-element
			// array however many statements the text holds.
			commands.add(scriptStatements);
			SimpleExportScriptDialog saveDialog = new SimpleExportScriptDialog(shell, toolkit);
			saveDialog.setCommands(commands.toArray(new String[commands.size()]));
			saveDialog.open();
		}
		catch (Exception exception) {
			exception.printStackTrace();
		}
	}

}
