/*
 * Adds a nickname under a selected schema from a popup menu. Unlike the MQT actions, run builds
 * its command through this class's own LUWCommandFactory singleton, using the COMMAND label. It
 * executes that command and treats the first affected object as the new LUWNickname for the
 * inherited post-action step. Any exception along the way is logged, not rethrown.
 */
package com.ibm.datatools.db2.luw.internal.ui.explorer.actions.popup;

import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.core.internal.ui.util.CoreUIDebugOptions;
import com.ibm.datatools.core.internal.ui.util.logging.Logger;
import com.ibm.datatools.db2.luw.internal.ui.util.ResourceLoader;
import com.ibm.datatools.db2.luw.ui.command.LUWCommandFactory;
import com.ibm.datatools.db2.luw.ui.icons.ImageDescription;
import com.ibm.db.models.db2.luw.LUWNickname;

import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.jface.resource.ImageDescriptor;

/**
 * @see AbstractAction
 */
public class AddNicknameAction extends AbstractAction {

	private static final String COMMAND = ResourceLoader.DATATOOLS_DB2_LUW_UI_COMMAND_ADD_NICKNAME;
	/**
	 * Held statically, so every instance of this action shares the factory's INSTANCE.
	 */
	private static final LUWCommandFactory luwFactory = LUWCommandFactory.INSTANCE;
	private static final String TEXT = ResourceLoader.DATATOOLS_DB2_LUW_UI_ACTIONS_NICKNAME;

	/* (non-Javadoc)
	 * @see com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction#initialize()
	 */
	@Override public void initialize() {
		ImageDescriptor descriptor = ImageDescription.getNicknameDescriptor();
		initializeAction(descriptor, descriptor, TEXT, TEXT);
	}

	@Override public void run() {
		try {

			// If the returned object is not a Schema, this cast throws and the catch below logs
			// it.
			Schema schema = (Schema)getUniqueSelection(Schema.class);
	
			IDataToolsCommand cmd = luwFactory.createAddNicknameCommand(COMMAND, schema);
			execute(cmd);
	
			// The 'Add' was successful
			LUWNickname nickname = (LUWNickname) cmd.getAffectedObjects().iterator().next();
	
			super.executePostAction(nickname);
		}
		catch (Exception e) {
			Logger.log(this, e, CoreUIDebugOptions.LOG_ME);
		}
	}
	
}
