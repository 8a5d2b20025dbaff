/*
 * Wraps a workspace file as a datamodel item. Its name is the file name without extension, its URI
 * is the full workspace path, and its id is read from the model on first request and then cached.
 */
package com.ibm.datatools.oslc.client.eclipse.util;

import com.ibm.datatools.oslc.core.client.model.Item;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.IPath;

public class ModelItem extends Item 
{

	 private IFile ifile;
	  
	  public ModelItem(IFile ifile)
	  {
	      super();
	      this.ifile = ifile;
	      IPath ipath = ifile.getFullPath();
	      setContentProviderId("datamodel");
	      setItemName(ipath.removeFileExtension().lastSegment());
	      setItemUri(ipath.toOSString());
	  }
	  
	  @Override
	  public String getItemId(  )
	  {
	    if ( this.itemId == null )
	    {
	      this.itemId = EclipseClientUtil.getId( this.ifile );
	    }
	    return this.itemId;
	  }

	  
}
