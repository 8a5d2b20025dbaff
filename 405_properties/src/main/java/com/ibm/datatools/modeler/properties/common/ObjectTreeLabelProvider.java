/*
 * Labels EMF objects in a tree, taking the icon and, when no name exists, the type text from the
 * data tools label service. An object with no container from the containment service gets a suffix
 * in parentheses. The suffix is its resource path when it has a resource with a URI, and otherwise
 * its connection name. getPath turns platform URIs into workspace-relative paths and other URIs
 * into file paths.
 */
package com.ibm.datatools.modeler.properties.common;

import com.ibm.datatools.core.DataToolsPlugin;

import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.core.ui.services.IDataToolsUIServiceManager;
import org.eclipse.datatools.connectivity.sqm.internal.core.util.ConnectionUtil;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.ENamedElement;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class ObjectTreeLabelProvider extends LabelProvider
{
	private static final IDataToolsUIServiceManager imageService = IDataToolsUIServiceManager.INSTANCE;
	
  public Image getImage(Object element)	
  {
    return imageService.getLabelService().getElementIcon(element);
  }
  
  public String getText(Object element) 
  {
    // The name is used only when it is non-null; an unnamed ENamedElement or any other element
    // falls back to the display type.
    String txt = null;
    if(element instanceof ENamedElement)
    {
       txt = ((ENamedElement)element).getName();    	
    }
    if(txt == null)
    {
    	txt = imageService.getLabelService().getElementDisplayType(element);
    }
    
    // The cast has no check, so only EObjects may be passed here.
    EObject o = (EObject)element;    
    EObject container = DataToolsPlugin.getDefault().getContainmentService().getContainer(o);
    if (container == null)
    {
    	Resource resource = o.eResource();
    	if (resource != null)
    	{    		
    		URI uri = resource.getURI();
    		if (uri != null)
        	{        		
        	    // For example, Orders held in platform:/resource/proj/folder/model.dbm reads
        	    // "Orders (proj/folder/model.dbm)".
        	    txt = txt + " (" + getPath(uri) + ")";    //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        	}
    		
    	} else
    	{
    		ConnectionInfo info = ConnectionUtil.getConnectionForEObject(o);
    		if (info != null)
    		{
    			txt = txt + " (" + info.getName() + ")";    			  //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$

    		}
    	}
    }
           
    return txt;
  }

  /**
   * For platform URIs, drops the first segment and decodes only "%20", giving for example
   * "proj/folder/model.dbm".
   */
  private String getPath (URI uri)
  {	  
		String scheme = uri.scheme();
		if (scheme != null && scheme.equals("platform")) //$NON-NLS-1$
		{
			StringBuffer platformResourcePath = new StringBuffer();
			int size = uri.segmentCount();
			for (int i = 1; i < size; i++)
			{
				String segment = uri.segment(i);
				if (i > 1)
				{
					platformResourcePath.append('/');
				}
				platformResourcePath.append(segment.replaceAll("%20", " "));				 //$NON-NLS-1$ //$NON-NLS-2$
			}
			return platformResourcePath.toString();
		}
		else
		{
			// Other schemes are turned into a local file path by EMF's toFileString.
			return uri.toFileString();
		}
	}
  
}
