package com.ibm.datatools.db2.luw.serverdiscovery.ui.explorer.providers.label;

import com.ibm.datatools.core.db2.luw.load.catalog.LUWCatalogFederatedServer;
import com.ibm.datatools.db2.luw.serverdiscovery.model.LUWDiscoveredServer;
import com.ibm.datatools.db2.luw.serverdiscovery.ui.UiPlugin;
import com.ibm.datatools.db2.luw.serverdiscovery.ui.virtual.DataSourceNode;
import com.ibm.datatools.db2.luw.serverdiscovery.ui.virtual.DiscoveredServersNode;

import java.net.URL;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;
import org.eclipse.emf.ecore.ENamedElement;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * This is the label provider for the server explorer based UI
 */
public class ServerExplorerLabelProvider extends LabelProvider 
{
   

   public void initialize(String aViewerId)
   {
      
   }
   
   public String getDescription(Object anElement)
   {
      return "";
   }
   
   /**
    * Maps an element to its bundle-relative icon path, e.g. a DiscoveredServersNode gives
    * "icons/closedFolder.gif"; any unlisted type gives null.
    */
   private String getDescriptor(Object hint) 
   {
     StringBuffer result = new StringBuffer(ImagePath.PLUGIN_ICON_DIRECTORY);
     
     // Order matters only if one object matches several types; the first matching branch wins.
     if(hint instanceof LUWCatalogFederatedServer)
     {
        result.append(ImagePath.DISCOVERED_SERVER);
     }
     else if(hint instanceof DiscoveredServersNode)
     {
        result.append(ImagePath.CLOSED_FOLDER);
     }
     else if(hint instanceof DataSourceNode)
     {
       result.append(ImagePath.CLOSED_FOLDER); 
     }
     else if(hint instanceof LUWDiscoveredServer)
     {
        result.append(ImagePath.DISCOVERED_SERVER);
     }
     else 
     {
       return null;
     }       
     
     return result.toString();
   }
   
   /**
    * An element with no mapped icon gets none here, so another label provider can give it one.
    */
   public Image getImage(Object element)
   {
      String path = getDescriptor(element);
      return path == null ? null : queryImageFromRegistry(path);
   }
   
   public String getText(Object element)
   {
      // Virtual nodes are checked before model elements, so an object that is both shows its
      // display name.
      if(element instanceof IVirtualNode)
      {
         return ((IVirtualNode)element).getDisplayName();
      }
      else if (element instanceof ENamedElement)
      {
         return ((ENamedElement)element).getName();
      }
      else
      {
         return super.getText(element);
      }      
   }
   
   /**
    * Attempts to get the image that resides at path <b>aPath</b> from the
    * image registry. If it is not found, it creates an image and adds
    * it to the registry at tag <b>aPath</b>.
    * 
    * @param aPath
    * @return org.eclipse.swt.graphics.Image
    */
   public Image queryImageFromRegistry(String aPath)
   {
     Image image = null; 
     
     // The image path doubles as the registry key, so each icon is created once and reused from
     // then on.
     if((image = UiPlugin.getDefault().getImageRegistry().get(aPath)) == null)
     {
        image = getImageDescriptor(aPath).createImage();
        // The registry now holds the image, so callers should not dispose what this returns.
        UiPlugin.getDefault().getImageRegistry().put(aPath, image);
     }      
     
     return image;
   }
   
   public ImageDescriptor getImageDescriptor(String key) 
   {
     IPath path = new Path(key);
     // FileLocator.find returns null when the path is not inside the bundle.
     URL imageURL = FileLocator.find(UiPlugin.getDefault().getBundle(), path, null);
     return ImageDescriptor.createFromURL(imageURL);
   }

}
