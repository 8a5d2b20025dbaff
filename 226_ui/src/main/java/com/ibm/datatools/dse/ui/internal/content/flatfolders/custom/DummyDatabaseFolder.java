package com.ibm.datatools.dse.ui.internal.content.flatfolders.custom;

import com.ibm.datatools.dse.ui.internal.content.loadmgr.ILoadManagerListener;
import com.ibm.datatools.uom.internal.content.loadmgr.LoadManager;
import com.ibm.datatools.uom.internal.content.loadmgr.LoadUtility;
import com.ibm.datatools.uom.internal.i18n.IAManager;

import org.eclipse.datatools.modelbase.sql.schema.Database;

/**
 * Provide a means to select a database when the connection mapped to the Database is not open
 * <p>
 * The folder is parented by the given database and acts as a placeholder for it; loading its
 * contents loads the parent connection of the database.
 */
public class DummyDatabaseFolder extends DatabaseSubset {

  public DummyDatabaseFolder(Database db) {	  
    // A null database gives a folder with the generic database title and no parent.
    super(db, ( db != null ? db.getName() : IAManager.DSESelectionListener_Database_OLE_Page_title ));	  
    if( db != null ) {
      // The description is the database display type, set only when a database is given.
      setDescription( uiService.getLabelService(db).getDisplayType() );
    }
  }
  
  public Object getNonFolderParent(){
    // Goes through the inherited getParent. That is the first associated object if any were set,
    // otherwise the database from the constructor.
    return getParent();
  }
  
  protected void loadContents(ILoadManagerListener progressListener) {
    // Loads the connection that parents the database, so the database can be selected while its
    // connection is closed.
    LoadManager.load(this, progressListener, LoadUtility.loadParentConnection);
  }
  
  public static String copyright() {
    return "Licensed Materials - Property of Example Vendor 5724-X85 © Copyright Example Vendor Inc. 2005, 2010. All Rights Reserved. " + 
        "US Government Users Restricted Rights - Use, duplication or disclosure " + 
        "restricted by GSA ADP Schedule Contract with Example Vendor Inc.";
  }
}
