/*
 * Popup action that adds a domain to the selected schema and passes the new domain to the post
 * action. It sets no icon or text and relies on the base class for enablement.
 */
package com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup;

import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.internal.ui.util.CoreUIDebugOptions;
import com.ibm.datatools.core.internal.ui.util.logging.Logger;
import com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader;

import org.eclipse.datatools.modelbase.sql.datatypes.Domain;
import org.eclipse.datatools.modelbase.sql.schema.Schema;

/**
 * Action class for adding a Domain for the schema.
 */
public class AddDomainAction extends AbstractAction {

	private static final String ADD_DOMAIN = ResourceLoader.DATATOOLS_CORE_UI_COMMAND_ADD_DOMAIN;

	public void initialize() {
	}

	public void run() {
		try {
			Schema schema = (Schema)getUniqueSelection(Schema.class);
			// A failing selection, factory call or execute ends in the logging catch below.
			final IDataToolsCommand cmd = commandFactory.createAddDomainCommand(ADD_DOMAIN, schema);
			execute(cmd);
			// No post action runs when the command reports no affected objects; otherwise the
			// first object is cast to Domain.
			if (cmd.getAffectedObjects().size() > 0) {
				Domain domain = (Domain)cmd.getAffectedObjects().iterator().next();
				super.executePostAction(domain);
			}

		} catch (Exception e) {
			Logger.log(this, e, CoreUIDebugOptions.LOG_ME);
		}
	}

}
