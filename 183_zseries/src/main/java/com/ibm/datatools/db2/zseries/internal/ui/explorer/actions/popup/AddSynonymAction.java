/*
 * Adds a synonym under the schema selected in the explorer. The action is offered only for schemas
 * of zSeries databases. run asks the zSeries command factory for an add-synonym command on that
 * schema and executes it. It then hands the created synonym to the post-action step.
 */
package com.ibm.datatools.db2.zseries.internal.ui.explorer.actions.popup;

import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.core.internal.ui.util.CoreUIDebugOptions;
import com.ibm.datatools.core.internal.ui.util.logging.Logger;
import com.ibm.datatools.db2.zseries.internal.ui.util.ResourceLoader;
import com.ibm.datatools.db2.zseries.ui.command.ZSeriesCommandFactory;
import com.ibm.db.models.db2.zSeries.ZSeriesSynonym;
import com.ibm.xtools.common.core.command.ICommand;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.wst.rdb.internal.models.sql.schema.Schema;

public class AddSynonymAction extends AbstractAction{
	/**
	 * Label passed to the factory for the add-synonym command.
	 */
	private static final String COMMAND=ResourceLoader.DATATOOLS_DB2_ZSERIES_UI_COMMAND_ADD_SYNONYM;
	private static final ZSeriesCommandFactory zSeriesFactory = ZSeriesCommandFactory.INSTANCE;

/* (non-Javadoc)
 * @see org.eclipse.ui.IActionDelegate#run(org.eclipse.jface.action.IAction)
 */
	public void run(IAction action) {
		try{
			// Yields the single selected Schema; if this fails, the exception is caught below.
			Schema schema =  (Schema)getUniqueSelection(Schema.class);
		    ICommand addSynonymCommand = zSeriesFactory.createAddSynonymCommand(COMMAND, schema);
		    execute(addSynonymCommand);
		    // Takes the first affected object as the new synonym; an empty result or a non-synonym
		    // object throws and is logged below.
		    super.executePostAction((ZSeriesSynonym)addSynonymCommand.getAffectedObjects().iterator().next());
		}catch (Exception e){
			Logger.log(this, e, CoreUIDebugOptions.LOG_ME);
		}		
	}

/* (non-Javadoc)
 * @see org.eclipse.ui.IActionDelegate#selectionChanged(org.eclipse.jface.action.IAction, org.eclipse.jface.viewers.ISelection)
 */
	public void selectionChanged(IAction action, ISelection selection) {
		
		try {
			// Lets the base class record the selection first, so getUniqueSelection sees the new
			// one.
			super.selectionChanged(action, selection);
			Schema schema =  (Schema)getUniqueSelection(Schema.class);
			// With no single schema selected, the enablement left by the base class stands.
			if (schema != null ){
				// The database's vendor string decides whether this action applies.
				String pluginID = schema.getDatabase().getVendor();
				// enable only for zSeries databases
				if (pluginID.equals("DB2 UDB zSeries")){
					action.setEnabled(true);
				} else {
					action.setEnabled(false);
				}
			}
		} catch (Exception e) {
		}
	}
}
