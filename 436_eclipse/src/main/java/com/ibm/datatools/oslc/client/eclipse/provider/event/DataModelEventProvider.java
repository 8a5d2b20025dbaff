/*
 * Keeps a list of tracked items and, for each registered event listener, adds a workspace resource
 * change listener that reports content edits to those items. addItem and removeItem maintain the
 * shared selectedItems list, which both inner classes read through the outer instance. On each
 * post-change event the resource listener walks the delta with a new visitor. The visitor matches
 * changed files to tracked items by project name and file name, and each match is passed once to
 * the listener's update method. The list is read when the event arrives, so items added after a
 * listener is registered are still matched.
 */
package com.ibm.datatools.oslc.client.eclipse.provider.event;

import com.ibm.datatools.oslc.core.client.event.EventListener;
import com.ibm.datatools.oslc.core.client.event.IEventProvider;
import com.ibm.datatools.oslc.core.client.model.Item;

import java.util.LinkedList;
import java.util.List;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceChangeListener;
import org.eclipse.core.resources.IResourceDelta;
import org.eclipse.core.resources.IResourceDeltaVisitor;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;

public class DataModelEventProvider implements IEventProvider
{
   private List<Item> selectedItems = new LinkedList<Item>();

   @Override
   public void addEventListener( EventListener eventListener )
   {
      // Each call registers a separate workspace listener, so adding the same event listener twice
      // reports each change to it twice.
      IResourceChangeListener listener = new DataModelResourceChangeListener ( eventListener );
      // PRE_CLOSE and PRE_DELETE are subscribed too, but resourceChanged acts only on POST_CHANGE,
      // so close and delete events have no effect.
      ResourcesPlugin.getWorkspace().addResourceChangeListener( listener,
         IResourceChangeEvent.POST_CHANGE | IResourceChangeEvent.PRE_CLOSE | IResourceChangeEvent.PRE_DELETE ); 
   }

   /*
    * (non-Javadoc)
    * 
    * @see com.ibm.datatools.oslc.core.client.event.IEventProvider#addItem(com.ibm.datatools.oslc.core.client.model.Item
    * )
    */
   @Override
   public void addItem( Item item )
   {
      // contains compares with Item's equals, so an item equal to one already tracked is not added
      // a second time.
      if ( !selectedItems.contains( item ) )
      {
         selectedItems.add( item );
      }
   }

   /*
    * (non-Javadoc)
    * 
    * @see com.ibm.datatools.oslc.core.client.event.IEventProvider#removeItem(com.ibm.datatools.oslc.core.client.model.
    * Item)
    */
   @Override
   public void removeItem( Item item )
   {
      // Removal also goes by equals; removing an untracked item does nothing.
      if ( selectedItems.contains( item ) )
      {
         selectedItems.remove( item );
      }
   }

   /**
    * Tells its event listener of each selected item whose file content changed.
    */
   class DataModelResourceChangeListener implements IResourceChangeListener
   {
      private final EventListener eventListener;

      public DataModelResourceChangeListener( EventListener eventListener )
      {
         this.eventListener = eventListener;
      }

      @Override
      public void resourceChanged( IResourceChangeEvent event )
      {
         if ( event.getType() == IResourceChangeEvent.POST_CHANGE )
         {
            IResourceDelta delta = event.getDelta();
            // A new visitor for each event gives an empty itemsToUpdate list, so only this event's
            // matches are reported.
            DataModelResourceDeltaVisitor visitor = new DataModelResourceDeltaVisitor();
            try
            {
               // The whole delta tree is walked before any listener call, so an item matched by
               // several deltas is updated once. If the walk throws CoreException, no item is
               // reported for this event.
               delta.accept( visitor );
               for ( Item item : visitor.getItemsToUpdate() )
               {
                  eventListener.update( item );
               }
            }
            catch ( CoreException exc )
            {
               // TODO: Log Error
            }
         }
      } // end resourceChanged
   
   } // end DataModelResourceChangeListener

   class DataModelResourceDeltaVisitor implements IResourceDeltaVisitor
   {
      /**
       * Items to report for one event, kept unique by equals.
       */
      private List<Item> itemsToUpdate = new LinkedList<Item>();

      public List<Item> getItemsToUpdate()
      {
         return itemsToUpdate;
      }

      @Override
      public boolean visit( IResourceDelta delta ) throws CoreException
      {
         // check change
         if ( delta.getKind() == IResourceDelta.CHANGED )
         {
            // check content change
            if ( ( delta.getFlags() & IResourceDelta.CONTENT ) != 0 )
            {
               // Only CHANGED deltas with the CONTENT flag reach here. For example, a saved edit
               // to file a.xml in project P is looked up as ("P", "a.xml").
               IResource resource = delta.getResource();
               String projectName = resource.getProject().getName();
               String fileName = resource.getName();
               Item item = findItem( projectName, fileName );
               // The FILE check comes after the lookup, so a folder or project whose name matches
               // an item is still dropped here.
               if ( resource.getType() == IResource.FILE && item != null )
               {
                  if ( !itemsToUpdate.contains( item ) )
                  {
                     itemsToUpdate.add( item );
                  }
               }
               // Every branch returns true, so the walk descends into all children; file deltas
               // sit below their project and folder deltas.
               return true;
            }// endif content change
         } // endif resource change

         return true;
      } // end visit

      private Item findItem( String project, String file )
      {
         // A null or empty project or file name never matches.
         if ( project == null || file == null )
         {
            return null;
         }
         if ( project.length() == 0 || file.length() == 0 )
         {
            return null;
         }
         for ( Item item : selectedItems )
         {
            IPath filePath = Path.fromOSString( item.getItemUri() );
            if ( project.equals( item.getContainer().getName() ) && file.equals( filePath.lastSegment() ) )
            {
               // The first match in list order wins, so among two tracked items in one project
               // with the same file name, only the earlier one is reported.
               return item;
            }
         }
         return null;
      } // end findItem

   } // end DataModelResourceDeltaVisitor
} // end DataModelEventProvider
