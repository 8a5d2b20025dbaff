/*
 * Gives each project a stable id stored in a .oslc JSON file at the project root. If the file
 * exists, its uuid value is read; otherwise a new UUID is generated and written there. The
 * container's name is the project name.
 */
package com.ibm.datatools.oslc.client.eclipse.util;

import com.ibm.datatools.oslc.core.client.model.Container;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;

import org.apache.commons.json.JSONException;
import org.apache.commons.json.JSONObject;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.emf.ecore.util.EcoreUtil;

public class ProjectContainer extends Container {

	@SuppressWarnings( "unused" )
	public ProjectContainer(IProject project)
	{
	  String uuid = null;
	  // getFile only builds a handle; exists below decides whether to read or create.
	  IFile ifile = project.getFile(".oslc"); //$NON-NLS-1$
	  try 
	  {
	    InputStream istream = null;
	    if ( ifile.exists() )
	    {
	      istream = ifile.getContents();
	      StringBuilder sb = new StringBuilder();
	      try
	      {
	      Reader reader = new InputStreamReader(istream, "UTF-8"); //$NON-NLS-1$
	      char[] buffer = new char[64];
	      int pos = 0;
	      // Reads in 64-character chunks until read returns -1 at end of stream.
	      int length = reader.read(buffer, 0, buffer.length); 
	      while ( length != -1 )
	      {
	        sb.append( buffer, pos, length );
	        length = reader.read( buffer, pos, buffer.length );
	      }
	      }
	      finally
	      {
	        // The stream is closed in finally, even when reading throws, before the text is
	        // parsed.
	        istream.close();
	      }
	      JSONObject json = new JSONObject( sb.toString() );
	      // A missing uuid key throws JSONException, which is caught below and leaves uuid null.
	      uuid = json.getString("uuid"); //$NON-NLS-1$
	
	    } 
	    else 
	    {
	      JSONObject json = new JSONObject();
	      uuid = EcoreUtil.generateUUID();
	      json.put("uuid", uuid); //$NON-NLS-1$
	      istream = new ByteArrayInputStream(json.toString().getBytes("UTF-8")); //$NON-NLS-1$
	      // The file is written only when absent, so later constructions read back the same id.
	      ifile.create(istream, true, new NullProgressMonitor());
	      istream.close();
	    }
	
	  } 
	  catch (UnsupportedEncodingException e) 
	  { 
	    //TODO - log this activity to the eclipse error log
	  } 
	  catch (CoreException e) 
	  { 
	    //TODO - log this activity to the eclipse error log
	  } 
	  catch (IOException e) 
	  { 
	    //TODO - log this activity to the eclipse error log
	  } 
	  catch (JSONException e) 
	  {
	    //TODO - log this activity to the eclipse error log
	  }
	  // If reading failed, uuid is null here. If only the write failed, the generated UUID is used
	  // but not stored, so the next construction makes a different one.
	  this.setId(uuid);
	  this.setName(project.getName());
	}
}
