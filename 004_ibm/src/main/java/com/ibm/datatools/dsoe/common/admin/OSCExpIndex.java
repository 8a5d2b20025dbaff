/*
 * Holds one index read from the DDL XML and renders it as a CREATE INDEX statement. setKey fills
 * the key list by position during the XML walk, and buildCreateQuery lists the keys in that stored
 * order, so it must run after all keys are added.
 */
package com.ibm.datatools.dsoe.common.admin;

import java.util.ArrayList;

class OSCExpIndex
{
	OSCExpIndex(String name, String unique, String type, String order, String cluster)
	{
		this.name = name;
		this.unique = unique;
		this.type = type;
		this.order = order;
		this.cluster = cluster;
	}
	
	String getName()
	{
		return name;
	}
	
	/**
	 * Example: unique Y, type 2, order ASC, cluster Y, qualifier Q, table T, index IX1 and keys A
	 * and B give "CREATE TYPE 2  UNIQUE INDEX Q.IX1 ON Q.T (A, B ASC) CLUSTER". An empty or null
	 * qualifier leaves both names unqualified.
	 */
	String buildCreateQuery(String tbName, String qualifier)
	{
		String fullname = new String();
		String fulltbname =new String();
		if(qualifier==null || qualifier.equals(""))
		{
			fullname = name;
			fulltbname = tbName;
		}
		else
		{
			fullname = qualifier+"."+name;
			fulltbname = qualifier + "."+tbName;
		}
		
		String idx = " INDEX ";
		
		if(unique.equalsIgnoreCase("Y"))
		{
			idx = " UNIQUE INDEX ";
		}
		else if(unique.equalsIgnoreCase("NOTNULL"))
		{
			idx = " UNIQUE WHERE NOT NULL INDEX ";
		}
		
		String createStr = "CREATE " + idx;
			if(type.compareTo("2")==0)
			{
				createStr = "CREATE TYPE 2 " + idx;
			}
				
		String query = createStr + fullname
						+" ON " + fulltbname + " (";
		
		for(int i =0; i< keys.size(); i++)
		{
			OSCExpIdxKey key = (OSCExpIdxKey)keys.get(i);
			
			if(i< keys.size()-1)
			{
				query += (key.getCreateName() + ", ");
			}
			else
			{
				// The index-wide order is appended only after the last key. Any other value, such
				// as the default NONE, adds nothing.
				if((order.compareTo("DESC")==0)|(order.compareTo("ASC")==0))
				{
					query += (key.getCreateName() + " "+order + ")");
				}
				else
				{	
					query += (key.getCreateName() + ")");
				}	
			}
		}
		
		if(cluster.compareTo("Y")==0)
		{
			query +=" CLUSTER";
		}
				
		return query;
	}
	
	/**
	 * Inserts at keyno minus 1, so keys must arrive numbered from 1 in ascending order, or
	 * ArrayList.add throws.
	 */
	void setKey(int keyno, OSCExpIdxKey key)
	{
		keys.add(keyno-1, key);
	}
	
	//Instance variables
	
	private String name;
	private String type;
	private String order;
	private String cluster;
	String unique;
	
	private ArrayList keys = new ArrayList();
}
