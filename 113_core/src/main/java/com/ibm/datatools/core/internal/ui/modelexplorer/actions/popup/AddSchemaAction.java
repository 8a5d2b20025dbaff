/*
 * Creates a schema in the single selected database through the command factory and keeps the first
 * object the command reports, so a caller can read it with getSchema after run. No icon, text or
 * enablement logic is set up here.
 */
package com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup;

import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.internal.ui.util.CoreUIDebugOptions;
import com.ibm.datatools.core.internal.ui.util.logging.Logger;
import com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;

public class AddSchemaAction extends AbstractAction {
	private static final String ADD_SCHEMA = ResourceLoader.DATATOOLS_CORE_UI_COMMAND_ADD_SCHEMA;

	/**
	 * Null until a run creates something; a later run that creates nothing or throws keeps the
	 * previous value.
	 */
	private Schema schema;
	
	public void initialize() {
		// no icon or text to set up
	}

	public void run() {
		try {
			Database database = (Database)getUniqueSelection(Database.class);
			
			IDataToolsCommand cmd = commandFactory.createAddSchemaCommand(ADD_SCHEMA, database);
			execute(cmd);
			if (cmd.getAffectedObjects().size()>0){
				schema = (Schema)cmd.getAffectedObjects().iterator().next();
			}
		}
		catch (Exception e){
			Logger.log(this,e, CoreUIDebugOptions.LOG_ME);
		}
	}
	
	public Schema getSchema(){
		return schema;
	}

}
