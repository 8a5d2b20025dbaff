/*
 * Feeds a JFace table viewer its rows: a Vector input is turned into an array of row elements, and
 * the viewer is remembered on each input change.
 */
package com.ibm.datatools.db2.cac.ui.providers;

import java.util.Vector;

import org.eclipse.jface.viewers.IContentProvider;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;

public class AdabasTableContentProvider implements IContentProvider, IStructuredContentProvider 
{
  protected TableViewer viewer = null;	
  
  public void dispose()
  {
  	
  }

  public void inputChanged(Viewer viewer, Object oldInput, Object newInput)
  {
  	this.viewer = (TableViewer) viewer;
  }

  public Object[] getElements(Object iElem)
  {
  	
  	// Null or non-Vector input returns null, not an empty array.
  	if(iElem instanceof Vector)
  	{
  		
  		return ((Vector)iElem).toArray();
    }
  	else 
  	  return null;
	
  }
}
