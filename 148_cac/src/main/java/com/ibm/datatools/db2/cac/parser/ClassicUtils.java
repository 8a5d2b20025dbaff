package com.ibm.datatools.db2.cac.parser;

import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;

/**
 * Static helpers only; the class holds no state.
 */
public class ClassicUtils {

	/**
	 * Creates an error marker of the given type on the resource and returns its id.
	 */
	public static long addProblemMarker(IResource resource, String errorMessage, String markerType, int lineNumber)
	{
		IMarker marker = null;
		try 
		{
			// If createMarker throws, marker stays null and -1 is returned below.
			marker = resource.createMarker(markerType);  
			marker.setAttribute("message", errorMessage);   
			// Severity is always error, whatever the caller's message.
			marker.setAttribute("severity", IMarker.SEVERITY_ERROR);
			marker.setAttribute("lineNumber", lineNumber);
		} 
	    catch(CoreException ce) 
	    {
			ce.printStackTrace();
			if (marker == null)
				return -1;
		}
		// The id returned lets the caller find or delete the marker later.
		return marker.getId();
	}
}
