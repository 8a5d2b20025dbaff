package com.ibm.pdq.runtime.internal.repository.metadata.loader;

import com.ibm.pdq.runtime.internal.repository.manager.RepositoryDataFactory;
import com.ibm.pdq.runtime.internal.repository.sql.pkg.pk1.AccessMetaData;
import com.ibm.datatools.appmgmt.common.all.util.SQLUtilities;

import java.sql.Connection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * Internal cache containing the list of stmt + metadatasrc + project + app that are already in the repository, so that any duplicate 
 * captured statements do not get a new entry.
 * 
 */
public class MetadataSourceStmtCache
{
	// Keys built by generateKey from stmt, metadatasrc, project and app keys
	private HashSet<String> cache = new HashSet<String>();

	/**
	 * True only when the same four keys, including which ones are null, were added or loaded
	 * before.
	 */
	public boolean contains( Integer stmtKey, Integer metadataSrcKey, Integer projectKey, Integer appKey )
	{
		String strKey = generateKey( stmtKey, metadataSrcKey, projectKey, appKey );
		return cache.contains( strKey );
	}

	public void add( Integer stmtKey, Integer metadataSrcKey, Integer projectKey, Integer appKey )
	{
		String strKey = generateKey( stmtKey, metadataSrcKey, projectKey, appKey );
		cache.add( strKey );
	}
	
	/**
	 * Adds each matching repository row to the existing entries without clearing them. Returns the
	 * number of rows read, so duplicate rows are counted even though the set keeps only one entry.
	 */
	public int load( Connection connection, String metadataSchema, String projectName, String appName, String appVersion )
	{
		int numValuesLoaded = 0;
		AccessMetaData data = RepositoryDataFactory.getData( AccessMetaData.class, connection );
		List<Map<String,Object>> rs = null;

		// The query is chosen by which filters are non-null. appVersion is used only when appName
		// is also given.
		if ( projectName != null )
		{
			if ( appName != null )
			{
				if ( appVersion != null )
				{
					// project != null (specified). application name + app version != null (specified)
					rs = data.getMSSC5( projectName, appName, appVersion );
				}
				else
				{
					// project != null (specified). application name != null (specified). app version == null (unspecified)
					rs = data.getMSSC6( projectName, appName );
				}
			}
			else
			{
				// project != null (specified). application name == null (unspecified)
				rs = data.getMSSC2( projectName );
			}
		}
		else
		{
			// project == null (unspecified)
			if ( appName != null )
			{
				if ( appVersion != null )
				{
					// project == null (unspecified). app name + app version != null (specified)
					rs = data.getMSSC3( appName, appVersion );
				}
				else
				{
					// project == null (unspecified). app name != null (specified). app version == null (unspecified)
					rs = data.getMSSC4( appName );
				}
			}
			else
			{
				// project == null (unspecified). app name == null (unspecified). app version == null (unspecified)
				rs = data.getMSSC1();
			}
		}

		int siz = rs.size();
		for( int index = 0; index < siz; ++index )
		{
			Map<String, Object> row = rs.get(index);
			Integer stmtKey = SQLUtilities.getIntegerFromNumber( row.get( "stmt_key" ) );
			Integer metadataSrcKey = SQLUtilities.getIntegerFromNumber( row.get( "metadatasrc_key" ) );
			Integer projectKey = SQLUtilities.getIntegerFromNumber( row.get( "project_key" ) );
			Integer appKey = SQLUtilities.getIntegerFromNumber( row.get( "app_key" ) );
			add( stmtKey, metadataSrcKey, projectKey, appKey );
			++numValuesLoaded;
		}
		return numValuesLoaded;
	}
	
	/**
	 * Example: keys 12, 3, null, 7 give "stmtKey:12,metadataSrcKey:3,projectKey:<null>,appKey:7".
	 * A null key gets its own "<null>" form, so it never equals a number. add and contains both
	 * build keys here, so they always agree on field order.
	 */
	private String generateKey( Integer stmtKey, Integer metadataSrcKey, Integer projectKey, Integer appKey )
    {
	    StringBuilder sb = new StringBuilder();
	    if ( stmtKey != null )
	    {
	    	sb.append( "stmtKey:" );
	    	sb.append( stmtKey );
	    }
	    else
	    {
	    	sb.append( "stmtKey:<null>" );
	    }
	    sb.append( ',' );
	    if ( metadataSrcKey != null )
	    {
	    	sb.append( "metadataSrcKey:" );
	    	sb.append( metadataSrcKey );
	    }
	    else
	    {
	    	sb.append( "metadataSrcKey:<null>" );
	    }
	    sb.append( ',' );
	    if ( projectKey != null )
	    {
	    	sb.append( "projectKey:" );
	    	sb.append( projectKey );
	    }
	    else
	    {
	    	sb.append( "projectKey:<null>" );
	    }
	    sb.append( ',' );
	    if ( appKey != null )
	    {
	    	sb.append( "appKey:" );
	    	sb.append( appKey );
	    }
	    else
	    {
	    	sb.append( "appKey:<null>" );
	    }
	    return sb.toString();
    }
}
