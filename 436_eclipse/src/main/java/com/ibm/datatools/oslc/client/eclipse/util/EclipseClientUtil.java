/*
 * Static helpers for host lookups and SQL model objects. The host name and address lookups return
 * null when the local host cannot be resolved. getId(IResource) loads a model file, takes its
 * first root object and passes it to getId(SQLObject). That method uses the object's id in its XML
 * resource, or a dotted name built from its containers when the object has no resource.
 * getModificationStamp gives the local timestamp of the workspace file that holds an object, or 0.
 */
package com.ibm.datatools.oslc.client.eclipse.util;

import com.ibm.datatools.core.internal.ui.util.EMFUtilities;
import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentServiceImpl;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.XMLResource;

public class EclipseClientUtil
{
	
	protected static final String DOT = ".";
	protected static final String EMPTY_STRING = "";
	
	public static String getLocalHostAddress(){
	  
	  try 
	  { 
	    String hostAddress=InetAddress.getLocalHost().getHostAddress(); 
	       return hostAddress; 
	    } 
	    catch(UnknownHostException ex) 
	    {
	      return null;
	  } 
	} // end getLocalHostAddress 
	
	public static String getLocalHostName(){ 
	  try {
	    // getCanonicalHostName falls back to the textual IP address when it cannot resolve a fully
	    // qualified name.
	    String hostName = InetAddress.getLocalHost().getCanonicalHostName();
	    return hostName;
	  }
	   catch(UnknownHostException ex) 
	   { 
	     return null;
	  }
	  
	} // end getLocalHostName
	
	
	
	public static String getId( SQLObject sqlObject )
	{
      if ( sqlObject == null )
      {
        // A null object gives an empty id, not null.
        return EMPTY_STRING;
      }      
  
      if(sqlObject.eResource()!=null)
      {
        // The resource is cast to XMLResource, and the id is whatever that resource has stored for
        // the object.
        return ( (XMLResource) sqlObject.eResource() ).getID( sqlObject );
      }else
      {
        return getFullyQualifiedName( sqlObject );
      }
  	}
	
	public static String getFullyQualifiedName( SQLObject sqlObject )
	{
		StringBuffer name = new StringBuffer();
	    List<?> containers = ContainmentServiceImpl.INSTANCE.getAllContainers( sqlObject );
	    // Each container that is a SQLObject with a non-empty name is appended with a trailing
	    // dot, in list order. Containers named DB and S, followed by object T, give DB.S.T.
	    for ( int i = 0 ; i < containers.size() ; i++ )
	    {
	      Object container = containers.get( i );
	      if ( container instanceof SQLObject && !( (SQLObject) container ).getName().equals( EMPTY_STRING ) )
	      {
	        name.append( ( (SQLObject) container ).getName() ).append( DOT );
	      }
	    }
	    name.append( sqlObject.getName() );
	    return name.toString();
	}
	
	public static String getId( IResource file )
	{
		
		URI dbImportFileName = URI.createPlatformResourceURI(
			file.getFullPath().toOSString(), false );
		Resource dbImportedEMFModel = EMFUtilities.getOrLoadEMFResource( dbImportFileName );
		List<?> sqlObjects = SQLObjectUtilities.getRoots( dbImportedEMFModel );
		// A model with no roots gives an empty id; when there are several roots, only the first is
		// used.
		return sqlObjects.isEmpty() ? EMPTY_STRING : getId( (SQLObject) sqlObjects.get( 0 ) );
	}
	
	public static long getModificationStamp( SQLObject sqlObject )
	{
		// get the corresponding file for a sql object in the EMF model
		Resource modelResource = sqlObject.eResource();
		IFile modelFile = EMFUtilities.getIFile( sqlObject.eResource() );
		
		// 0 is returned when the object's file is not in an existing workspace project.
		if ( ( modelFile == null ) || 
		     ( modelFile.getProject() == null ) ||
			 ( !modelFile.getProject().exists() ) )
		{
			// schema may have been loaded not from the workspace
			return 0l;
		}
		else
		{
			return modelFile.getLocalTimeStamp();
		}
	} // end getModificationStamp


	
}
