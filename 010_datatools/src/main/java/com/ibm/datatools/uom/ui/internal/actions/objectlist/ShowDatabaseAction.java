/*
 * Shows the database that owns the selected object as a single folder in the object list editor.
 * It reuses the inherited flow that builds and displays the folder for the current selection.
 */
package com.ibm.datatools.uom.ui.internal.actions.objectlist;

import com.ibm.datatools.uom.internal.content.flatfolders.FlatFolder;
import com.ibm.datatools.dse.ui.internal.content.flatfolders.custom.DummyDatabaseFolder;
import com.ibm.datatools.uom.internal.i18n.IAManager;
import com.ibm.datatools.uom.internal.util.ObjectListUtility;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.icons.ImageDescription;
import org.eclipse.datatools.modelbase.sql.schema.Database;

public class ShowDatabaseAction extends AbstractShowSubsetAction
{
  public ShowDatabaseAction() {
    super(IAManager.ShowAction_DatabaseLabel);
    setImageDescriptor(ImageDescription.getDatabaseDescriptor());
  }

  /**
   * Ignores the label. getSelectedObject reads the selection that setSelection has just stored, so
   * the database comes from the new selection. With no database ancestor it returns null, and
   * runForCurrentSelection then shows nothing.
   */
  protected FlatFolder createFolder(String selectionLabel)
  {
    Database db = ObjectListUtility.getDatabaseAncestor(getSelectedObject());
    return db != null ? new DummyDatabaseFolder(db) : null; 
  }

  
  public static String copyright()
  {
    return 
    "Licensed Materials - Property of IBM 5724-X85 " + //$NON-NLS-1$
	    "\ufffd Copyright IBM Corp. 2005, 2014. " + //$NON-NLS-1$
    "All Rights Reserved. US Government Users Restricted Rights - " + //$NON-NLS-1$
    "Use, duplication or disclosure restricted by GSA ADP " + //$NON-NLS-1$
    "Schedule Contract with IBM Corp."; //$NON-NLS-1$
  } 
}
