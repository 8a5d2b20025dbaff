/*
 * Adds an index to the one selected materialized view from a popup menu action. initialize uses
 * the index icon and the same text for label and tooltip. run gets the add-index command from
 * OracleCommandFactory, runs it only when it can execute, and then passes the created index to the
 * shared post-action step.
 */
package com.ibm.datatools.oracle.internal.ui.actions.popup;

import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.core.internal.ui.util.CoreUIDebugOptions;
import com.ibm.datatools.core.internal.ui.util.logging.Logger;
import com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader;
import com.ibm.datatools.oracle.ui.commands.OracleCommandFactory;
import com.ibm.db.models.oracle.MaterializedView;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.icons.ImageDescription;
import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.jface.resource.ImageDescriptor;

public class AddMVIndexAction extends AbstractAction {
  /**
   * The command label comes from the core resource bundle, while the visible text comes from the
   * Oracle bundle, hence the fully qualified second ResourceLoader.
   */
  private static final String LABEL = ResourceLoader.DATATOOLS_CORE_UI_COMMAND_ADD_INDEX;
  private static final String TEXT  = com.ibm.datatools.oracle.internal.ui.util.ResourceLoader.DATATOOLS_ORACLE_UI_ACTIONS_INDEX;
  
  @Override public void initialize() {
    ImageDescriptor descriptor  = ImageDescription.getIndexDescriptor();
    initializeAction(descriptor, descriptor, TEXT, TEXT);
  }

  /**
   * Override to pass in a MaterializedView
   */
  @Override public void run() {
    try {
      MaterializedView mv = (MaterializedView) getUniqueSelection(MaterializedView.class);
      IDataToolsCommand cmd = OracleCommandFactory.INSTANCE.createAddIndexCommand(LABEL, mv);
      if (cmd.canExecute()) {
        execute(cmd);
        // The first affected object is taken as the new index; an empty collection would make
        // next() throw, and the catch below logs that.
        Index index = (Index)cmd.getAffectedObjects().iterator().next();
        super.executePostAction(index);
      }
    } catch (Exception e) {
      Logger.log(this, e, CoreUIDebugOptions.LOG_ME);
    }
  }
}
