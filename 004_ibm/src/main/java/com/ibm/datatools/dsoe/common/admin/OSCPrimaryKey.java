package com.ibm.datatools.dsoe.common.admin;

import java.util.ArrayList;
import java.util.Iterator;

class OSCPrimaryKey
{
	ArrayList getKeys() {return keys;}
	/**
	 * keyno is 1-based and keys must arrive in order without gaps.
	 */
	void setKey(int keyno, OSCExpIdxKey key)
	{
		keys.add(keyno-1, key);
	}
	/**
	 * Generate the PRIMARY KEY clause which is part of CREATE TABLE statement
	 * @return the PRIMARY KEY clause
	 */
	String generateClause()
	{
		String clause = " PRIMARY KEY ";
		
		Iterator itr = keys.iterator();
		// loop through keys
		int keyCount = 0;
		while (itr.hasNext())
		{
			if (keyCount == 0)
			{
				clause += " ( ";
			}
			else 
			{
				clause += " , "; 
			}
			OSCExpIdxKey curKey = (OSCExpIdxKey) itr.next();
			clause += curKey.getCreateName();
			keyCount++;
		}
		// close the parentheses
		clause += " )";
		
		return clause;
	}
	
	private ArrayList keys = new ArrayList();
}
