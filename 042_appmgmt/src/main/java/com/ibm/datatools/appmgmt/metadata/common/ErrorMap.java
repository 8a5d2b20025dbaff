package com.ibm.datatools.appmgmt.metadata.common;

import com.ibm.datatools.appmgmt.common.all.metadata.SourceInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

/**
 * A class for managing errors found during an analysis process. The only requirement for creating errors is that an
 * error must have an error location defined. This is the list of SourceInfo objects which identify the file, source 
 * range, and expression in the SCL.
 * 
 * The two most important operations for the error map are to add an error to it and to get the error associated with an
 * error location. Adding errors is self-explanatory, getting them requires some more detail.
 * 
 * Users should have a reference to the set of error locations contained in the error map. This set can be obtained by
 * calling the getErrorLocations method which will return a Set of List objects which contain SourceInfo objects. From 
 * the error locations you can get the SQL which caused the error for that location. Another call to the error map can
 * be made to get a list of error strings associated with the current error location.
 * 
 * Note error locations could actually have many errors associated with them, buts its' possible to only have some but
 * not all errors associated with the location. This choice is made externally of this class.
 */
public class ErrorMap 
{
	/**
	 * Keys are whole SourceInfo lists compared with List.equals, so a lookup needs an equal list
	 * in the same order. A key list must not be changed after it is added, or its entry can no
	 * longer be found.
	 */
	private HashMap<List<SourceInfo>, ErrorInfo> errorMap = new HashMap<List<SourceInfo>, ErrorInfo>() ;
	
	/**
	 * Returns a set of an error locations, the objects keys in this set are List objects of SourceInfo objects.
	 * @return Set of error locations.
	 */
	public Set<List<SourceInfo>> getErrorLocations ()
	{
		// This is the live key view of the map. Later addError calls show up in it, and removing a
		// key from it removes that entry.
		return errorMap.keySet() ;
	}

	/**
	 * Retrieves the SQL for the given error location
	 * @param SourceInfo list describing the error location
	 * @return String containing sql
	 */
	public String getSqlForLocation (List<SourceInfo> errorLocation)
	{
		String sql = null ;
		// Returns null both for an unknown location and for a location added with a null sql.
		ErrorInfo ei = errorMap.get(errorLocation) ;
		if (ei != null)
		{
			sql = ei.sql ;
		}
		return sql ;
	}
	
	/**
	 * Retrives a list of strings, containing the description of the errors
	 * @param SourceInfo list describing the error location
	 * @return List of String objects
	 */
	public List<String> getErrorMsgsForLocation (List<SourceInfo> errorLocation)
	{
		List<String> errors = null ;
		ErrorInfo ei = errorMap.get(errorLocation) ;
		if (ei != null)
		{
			// The caller gets the same list that was passed to addError, so changes to it are seen
			// by later callers.
			errors = ei.errors ;
		}
		return errors ;		
	}

	/**
	 * Adds an error to the error map.
	 * @param SourceInfo list describing the error location
	 * @param Check locations SQL
	 * @param List of error message strings associated with the location.
	 */
	public void addError (List<SourceInfo> errorLocation, String sql, List<String> errorMsgs)
	{
		// A second add for an equal location replaces the earlier sql and messages rather than
		// merging them.
		errorMap.put (errorLocation, new ErrorInfo (errorMsgs, sql)) ;
	}

	private class ErrorInfo 
	{
		public String sql = null ;
		public List<String> errors = null ;

		public ErrorInfo (List<String> errors, String sql)
		{
			this.errors = errors ;
			this.sql = sql ;
		}
	}
}
