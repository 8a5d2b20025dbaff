/*
 * Popup action that creates a distinct user-defined type in the selected schema. run executes the
 * factory command and forwards the first created object to the post action. selectionChanged gates
 * the action on the vendor string of the schema's database: it starts disabled and allows seven
 * listed vendor names. For Informix and SQL Server, enablement depends on version checks in
 * DBVendorAndVersion.
 */
package com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup;

import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.internal.ui.util.CoreUIDebugOptions;
import com.ibm.datatools.core.internal.ui.util.logging.Logger;
import com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader;
import com.ibm.datatools.core.ui.icons.ImageDescription;
import com.ibm.datatools.internal.core.util.ModelHelper;

import org.eclipse.datatools.modelbase.sql.datatypes.DistinctUserDefinedType;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;

/**
 * Action class for adding a Distinct User DataType for the schema.
 */
public class AddDistinctUDTAction extends AbstractAction {

	private static final String ADD_DUDT = ResourceLoader.DATATOOLS_CORE_UI_COMMAND_ADD_DUDT;
	private static final String TEXT = ResourceLoader.DATATOOLS_CORE_UI_NEW_DISTINCTUDT;

	public void initialize() {
		ImageDescriptor descriptor = ImageDescription.getDistinctUDTDescriptor();
		initializeAction(descriptor, descriptor, TEXT, TEXT);
	}

	public void run() {
        try {
            Schema schema = (Schema)getUniqueSelection(Schema.class);
            final IDataToolsCommand cmd = commandFactory.createAddDistinctUDT(ADD_DUDT, schema);
            execute(cmd);
            if (cmd.getAffectedObjects().size() > 0) {
                // The first affected object is cast to DistinctUserDefinedType; a cast failure is
                // only logged.
                DistinctUserDefinedType sUDT = (DistinctUserDefinedType)cmd.getAffectedObjects().iterator().next();
                super.executePostAction(sUDT);
            }

        } catch (Exception e) {
            Logger.log(this, e, CoreUIDebugOptions.LOG_ME);
        }
	}

	public void selectionChanged(SelectionChangedEvent event) {
        try {
            // The first element is read before the superclass call; if the selection is not
            // structured, the cast throws before anything below runs, and the enabled state stays
            // as it was.
            Object obj = ((IStructuredSelection) event.getSelection()).getFirstElement();
            super.selectionChanged(event);
            // Disabled by default, so a schema without a database, an unlisted vendor or any
            // exception leaves it off.
            setEnabled(false);
			if (obj instanceof Schema) {
                Schema schema = (Schema)obj;
                Database db = ModelHelper.getDatabase(schema);
				if (db != null) {
  					// A null vendor makes the comparison below throw, and the empty catch keeps
  					// the action disabled.
  					String vendor = db.getVendor();
    				// Exact, case-sensitive matches: "DB2 UDB" passes straight to the enabling
    				// branch, while "db2 udb" or "Oracle" stays disabled.
    				if (vendor.equals("Sybase") ||
    				    vendor.equals("Sybase ASE") ||
                        vendor.equals("DB2 UDB iSeries") ||
                           vendor.equals("DB2 UDB") ||
                        vendor.equals("DB2 UDB zSeries") ||
                        vendor.equals("Informix") ||
                        vendor.equals("SQL Server")) {
                        // For a listed vendor that DBVendorAndVersion classifies as Informix or
                        // SQL Server, the enabled state is exactly the result of its version
                        // check.
                        if (DBVendorAndVersion.isDBVendorInformix(db.getVendor())) {
                            // check if the Informix version supports this
                            setEnabled(DBVendorAndVersion.verifyInformixDbVersion(db));

                        }
   					    else if (DBVendorAndVersion.isDBVendorSQLServer(db.getVendor())) {
                            // check if the SQL Server version supports this
                            setEnabled(DBVendorAndVersion.verifySQLServerDbVersion(db));
					    }
                        else {
                            // Each remaining listed vendor is enabled without a version check.
                            setEnabled(true);
					    }
				    }
                }
            }
        } catch (Exception e) {
        }
    }
}
