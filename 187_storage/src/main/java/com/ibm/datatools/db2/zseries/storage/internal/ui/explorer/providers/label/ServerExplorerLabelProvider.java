package com.ibm.datatools.db2.zseries.storage.internal.ui.explorer.providers.label;

import org.eclipse.emf.ecore.ENamedElement;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;
import org.eclipse.datatools.connectivity.sqm.core.ui.services.IDataToolsUIServiceManager;

/**
 * 
 * This label provider retrieves icons from the label service that the
 * (@link IDataToolsUIServiceManager) returns for the element
 * 
 */
public class ServerExplorerLabelProvider extends LabelProvider implements
                                                              ILabelProvider {
   
   /**
    * The icon comes from whatever label service the shared service manager returns for this
    * element's type.
    */
   public Image getImage(Object element) {
   	
      
      return labelService.getLabelService(element).getIcon();
   }
   
   /**
    * If the element is an IVirtualNode, its display name is returned; if it
    * is an ENamedElement, the name of the element is returned. Otherwise null
    * is returned.
    */
   public String getText(Object element) {
      if (element instanceof IVirtualNode) 
    	  element = ((IVirtualNode)element).getDisplayName();
      else if (element instanceof ENamedElement) 
    	  element = ((ENamedElement) element).getName();
      else return null;
      // The variable is reused for the name, so this cast relies on getDisplayName and getName
      // both returning String; a non-String display name would throw ClassCastException here.
      return (String)element;
   }

   
   
   /**
    * Shared across all instances of this provider.
    */
   private static final IDataToolsUIServiceManager labelService = IDataToolsUIServiceManager.INSTANCE;
}
