/*
 * Tracks which SQL objects are being created or altered in a static map shared by every instance,
 * and keeps the Server Explorer tree in step with it. register records an object once and
 * refreshes or updates its tree node; dispose removes it and updates the node again. getState and
 * provides answer from the same map.
 */
package com.ibm.datatools.schema.manager.server.extensions.admin.ui;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.wst.rdb.core.internal.ui.services.IStateProvider;
import org.eclipse.wst.rdb.internal.core.RDBCorePlugin;
import org.eclipse.wst.rdb.internal.core.containment.ContainmentService;
import org.eclipse.wst.rdb.internal.models.sql.schema.SQLObject;
import org.eclipse.wst.rdb.server.internal.ui.services.IServicesManager;

public class AdminStateProvider 
implements IStateProvider 
{

   private static final ContainmentService containment = RDBCorePlugin.getDefault().getContainmentService();
   private static final IServicesManager manager = IServicesManager.INSTANCE;

   private static final Map stateMap = new HashMap();

   public static void register(SQLObject object, State state) 
   {
      // A repeat register for an object already recorded is ignored, so its first state holds
      // until dispose.
      if (!stateMap.containsKey(object)) 
      {
         stateMap.put(object, state);

         ISelection selection = new StructuredSelection(object);

         if (state == State.CREATE) 
         {
            // The parent is refreshed first so the new child exists in the tree before
            // selectAndReveal selects it.
            manager.getServerExplorerContentService()
            .refreshNode(containment.getContainer(object));
            manager.getServerExplorerContentService().selectAndReveal(selection, false);
         } 
         else if (state == State.ALTER) 
         {
            manager.getServerExplorerContentService().updateNode(object);
            manager.getServerExplorerContentService().clearSelection();
         }
      }
   }

   public static void dispose(SQLObject object) 
   {
      if (stateMap.containsKey(object)) 
      {
         stateMap.remove(object);
         manager.getServerExplorerContentService().updateNode(object);
      }
   }

   public State getState(SQLObject element) 
   {
      // Returns null for objects never registered or already disposed.
      return (State) stateMap.get(element);
   }

   public boolean provides(SQLObject element) 
   {
      return stateMap.containsKey(element);
   }

}
