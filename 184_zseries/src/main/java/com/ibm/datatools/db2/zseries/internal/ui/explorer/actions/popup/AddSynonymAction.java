/*
 * Context-menu action that adds a synonym to the selected schema through a command from the
 * zSeries command factory, then hands the new synonym to the inherited post-action step. It
 * enables itself only for schemas whose database vendor is exactly "DB2 UDB zSeries".
 */
package com.ibm.datatools.db2.zseries.internal.ui.explorer.actions.popup;

import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.core.internal.ui.util.CoreUIDebugOptions;
import com.ibm.datatools.core.internal.ui.util.logging.Logger;
import com.ibm.datatools.core.ui.icons.ImageDescription;
import com.ibm.datatools.db2.zseries.internal.ui.util.ResourceLoader;
import com.ibm.datatools.db2.zseries.ui.command.ZSeriesCommandFactory;
import com.ibm.datatools.internal.core.util.ModelHelper;
import com.ibm.db.models.db2.zSeries.ZSeriesSynonym;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.SelectionChangedEvent;

public class AddSynonymAction extends AbstractAction {
	private static final String COMMAND = ResourceLoader.DATATOOLS_DB2_ZSERIES_UI_COMMAND_ADD_SYNONYM;
	private static final ZSeriesCommandFactory zSeriesFactory = ZSeriesCommandFactory.INSTANCE;
	private static final String TEXT = ResourceLoader.DATATOOLS_DB2_ZSERIES_ACTION_SYNONYM;

	public void initialize() {
		ImageDescriptor descriptor = ImageDescription.getAliasDescriptor();
		// The same alias image is passed for both image parameters and the same text for both text
		// parameters.
		initializeAction(descriptor, descriptor, TEXT, TEXT);
	}
	
	public void run() {
		try {
			Schema schema = (Schema) getUniqueSelection(Schema.class);
			IDataToolsCommand cmd = zSeriesFactory.createAddSynonymCommand(COMMAND, schema);
			execute(cmd);
			// Takes the command's first affected object as the created synonym; an empty result or
			// an object of another type throws and is logged below.
			ZSeriesSynonym synonym = (ZSeriesSynonym) cmd.getAffectedObjects().iterator().next();
			super.executePostAction(synonym);
		} catch (Exception e) {
			Logger.log(this, e, CoreUIDebugOptions.LOG_ME);
		}
	}
	
    public void selectionChanged(SelectionChangedEvent event) {
		try {
			super.selectionChanged(event);
			Schema schema = (Schema)getUniqueSelection(Schema.class);
			// With no single Schema selected, the enabled state is left as the superclass set it.
			if(schema != null){
				Database db = ModelHelper.getDatabase(schema);
				
				String dbVender=db.getVendor();
				if(dbVender.equals("DB2 UDB zSeries"))
					setEnabled(true);
				else
				{
					setEnabled(false);
				}
			}
			
		} catch (Exception e) {
			Logger.log(this, e, CoreUIDebugOptions.LOG_ME);
		}			
    }
}
