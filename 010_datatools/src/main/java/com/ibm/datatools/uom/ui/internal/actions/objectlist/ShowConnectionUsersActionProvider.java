/*
 * Supplies an action that shows the users folder of a database in the object list editor. The
 * provider keeps no state of its own: each call to getAction builds a fresh action for the given
 * database, and no condition on the selection or the connection is checked here.
 */
package com.ibm.datatools.uom.ui.internal.actions.objectlist;

import com.ibm.datatools.dse.ui.internal.actions.objectlist.AbstractShowConnectionObjectsActionProvider;
import com.ibm.datatools.core.ui.icons.ImageDescription;
import com.ibm.datatools.uom.internal.content.flatfolders.Users;
import com.ibm.datatools.uom.internal.i18n.IAManager;
import com.ibm.datatools.uom.ui.internal.content.provider.FlatFolderUtility;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.jface.action.Action;

/**
 * ShowConnectionUsersActionProvider. This action provider is responsible for providing an action to show
 * users in a database.
 *
 */
public class ShowConnectionUsersActionProvider extends AbstractShowConnectionObjectsActionProvider
{
   private class ShowConnectionUsersInObjectListAction extends
                                                       AbstractShowConnectionObjectsAction
   {
      public ShowConnectionUsersInObjectListAction(Database database)
      {
         super(IAManager.ShowUsersAction_UsersLabel, database);
         setImageDescriptor(ImageDescription.getUserDescriptor());
      }

      /**
       * Fetches the Users flat folder for the bound database through FlatFolderUtility and assigns
       * it to the inherited container field. The assignment comes first, so the folder is already
       * in place when control passes to the inherited run.
       */
      public void run()
      {
         container = FlatFolderUtility.getFlatFolder(database, Users.class);
         super.run();
      }
   }

   /**
    * Returns a show action for users.
    * @param db the given database
    * @return a show action for users
    */
   public Action getAction(Database db)
   {
      // Never returns null, so a user action is offered whenever this provider is asked.
      return new ShowConnectionUsersInObjectListAction(db);
   }

   public static String copyright()
   {
      return "Licensed Materials - Property of IBM 5724-X85 " + //$NON-NLS-1$
                                                                "\ufffd Copyright IBM Corp. 2005, 2014. " + //$NON-NLS-1$
                                                                "All Rights Reserved. US Government Users Restricted Rights - " + //$NON-NLS-1$
                                                                "Use, duplication or disclosure restricted by GSA ADP " + //$NON-NLS-1$
                                                                "Schedule Contract with IBM Corp."; //$NON-NLS-1$
   }
}
