/*
 * Builds image descriptors from files located relative to this class, so paths resolve inside its
 * package.
 */
package com.ibm.datatools.db2.luw.serverdiscovery.ui.icons;

import org.eclipse.jface.resource.ImageDescriptor;

   public class ImageDescription
{

   public static ImageDescriptor getDescriptor(String urlPath)
   {
      return ImageDescriptor.createFromFile(ImageDescription.class, urlPath);
   }

}
