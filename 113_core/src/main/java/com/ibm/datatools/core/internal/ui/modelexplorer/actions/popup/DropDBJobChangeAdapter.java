package com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup;

import com.ibm.db.models.db2.luw.LUWGenericServer;

import java.util.ArrayList;
import java.util.Iterator;

import org.eclipse.core.runtime.jobs.IJobChangeEvent;
import org.eclipse.core.runtime.jobs.JobChangeAdapter;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.server.internal.ui.services.IServicesManager;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * Listens for the end of a drop job and refreshes the explorer nodes affected by it, because
 * dropped objects are not removed from the tree on their own.
 */
class DropDBJobChangeAdapter extends JobChangeAdapter {

  private SQLObject[] sqlObjects = null;

  private ArrayList refreshSchemaList = null;

  public DropDBJobChangeAdapter(final SQLObject[] objects, final ArrayList schemaList) {
    this.sqlObjects = objects;
    this.refreshSchemaList = schemaList;
  }

  public void done(IJobChangeEvent event) {
    // When objects are dropped the nodes in the explorer tree are not removed.
    // This class listens for the done event and refreshes the tree.

    // if a server was dropped, refresh its database
    if(sqlObjects[0] != null && sqlObjects[0] instanceof LUWGenericServer){

      ICatalogObject catalogObject = (ICatalogObject)sqlObjects[0];
      Database database = catalogObject.getCatalogDatabase();
      if(database != null)
        IServicesManager.INSTANCE.getServerExplorerRefreshService().refresh(database);

    } else {

      // Each schema in the list is refreshed in turn; the list must not be null here, and an empty
      // list refreshes nothing.
      Iterator itRefreshSchemas = refreshSchemaList.iterator();
      while (itRefreshSchemas.hasNext()) {
        IServicesManager.INSTANCE.getServerExplorerRefreshService().refresh(itRefreshSchemas.next());
      }
    }
  }

}
