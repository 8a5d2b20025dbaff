/*
 * Maps each stack, a list of SourceInfo frames, to its stack id through a string key of the
 * project name plus each frame's path and line. load fills the map from SourceReader for one
 * project, and searchFor looks up an id by a whole stack or by a single frame. A single frame
 * gives the same key as a one-frame stack, so it finds such a stack's id.
 */
package com.ibm.datatools.appmgmt.common.all.metadata.loader;

import com.ibm.datatools.appmgmt.common.all.metadata.SourceInfo;
import com.ibm.datatools.appmgmt.common.all.metadata.SourceLocation;
import com.ibm.datatools.appmgmt.common.all.metadata.loader.dataAccess.SourceReader;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SourceTableCache {

	private HashMap<String, Integer> cache;
	
	public SourceTableCache()
	{
		cache = new HashMap<String, Integer>();
	}
	
	public Integer searchFor(SourceInfo si)
	{
		String key = generateKey(si);
		Integer value = cache.get(key);
		return value;
	}

	public Integer searchFor(List<SourceInfo> siList)
	{
		String key = generateKey(siList);
		Integer value = cache.get(key);
		return value;
	}

	public void add(int key, List<SourceInfo> stack)
	{
		String strKey = generateKey(stack);
		cache.put(strKey, key);
	}

	public void load(Connection c, String metadataSchema, String projectName) throws SQLException 
	{
		HashMap<Integer, SourceLocation> stackMap = SourceReader.getInstance(metadataSchema).getSourceInfos(projectName, null, c, null);
		
		// put current stacks into backing cache
		Set<Map.Entry<Integer, SourceLocation>> set = stackMap.entrySet(); 
		
		Iterator<Map.Entry<Integer, SourceLocation>> iter = set.iterator();
		
		// backing cache doesn't save sql, just source info
		while(iter.hasNext())
		{
			Map.Entry<Integer, SourceLocation> entry = iter.next();
			
			// Each SourceLocation is passed as the stack's frame list; a later stack with the same
			// key replaces the earlier id.
			add(entry.getKey(), entry.getValue());
		}
	}

	private String generateKey(List<SourceInfo> siList)
	{
		StringBuilder sb = new StringBuilder();
		
		// The project name comes from the first frame only, and an empty list throws
		// IndexOutOfBoundsException here. Example: frames (P, A.java, 10) and (P, B.java, 20) give
		// P:A.java:10:B.java:20.
		sb.append(siList.get(0).getProjectName());
		
		for(SourceInfo si : siList)
		{
			sb.append(':');
			sb.append(si.getPath());

			sb.append(':');
			sb.append(si.getLineNumber());
		}
		
		return sb.toString();
	}

	private String generateKey(SourceInfo si)
	{
		StringBuilder sb = new StringBuilder();
		
		sb.append(si.getProjectName());
		sb.append(':');
		sb.append(si.getPath());
		sb.append(':');
		sb.append(si.getLineNumber());
		
		return sb.toString();
	}
}
