package com.ibm.datatools.changecmd.core.script.export;

import com.ibm.datatools.core.connection.information.IConnectionDescriptor;
import com.ibm.dbtools.changecmd.ChangeCommand;

import java.util.List;

import org.eclipse.datatools.connectivity.internal.ConnectionProfile;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * Shows a script for export (to be saved to a file); contributed to the extension point
 * {@value ScriptDecoratorExtensionPointManager#EXTENSION_POINT} for a database vendor.
 */
@SuppressWarnings("restriction")
public interface IExportScriptHandler {

	/** Called once, after the handler is made and before it opens. */
	void init();

	/** Opens the export of the change commands' script. */
	void open(Shell shell, ConnectionProfile connectionProfile, FormToolkit toolkit, List<ChangeCommand> changeCommands);

	/** Opens the export of a script given as text. */
	void open(Shell shell, IConnectionDescriptor connDescriptor, FormToolkit toolkit, String scriptStatements);
}
