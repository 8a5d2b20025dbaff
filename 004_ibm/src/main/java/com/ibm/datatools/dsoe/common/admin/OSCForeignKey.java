/*
 * Collects a foreign key's columns, referenced table and ON DELETE action from the XML walk, and
 * renders them as a FOREIGN KEY clause.
 */
package com.ibm.datatools.dsoe.common.admin;

import java.util.ArrayList;
import java.util.Iterator;

class OSCForeignKey
{
	int getId() {return id;}
	ArrayList getKeys() {return keys;}
	OSCReferenceTable getRefTable() {return referencedTable;}
	void setOndelete(String ondelete) {this.ondelete = ondelete;}
	void setId(int id) {this.id = id;}
	
	void setKey(int keyno, OSCExpIdxKey key)
	{
		keys.add(keyno-1, key);
	}

	void setRefTable(OSCReferenceTable table)
	{
		referencedTable = table;
	}
	
	/**
	 * Example: keys A and B with ondelete CASCADE give " FOREIGN KEY  ( A , B ) " followed by the
	 * referenced table's clause and then " ON DELETE CASCADE". A null reference table, or a null
	 * or empty ondelete, adds nothing.
	 */
	String generateClause(String qualifier)
	{
		String clause = " FOREIGN KEY ";
		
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
		clause += " ) ";
		// add referenced table
		if (referencedTable != null) 
			clause += referencedTable.generateClause(qualifier);
		// add ondelete if it's applicable
		if (ondelete != null && ondelete.length() != 0) 
		{
			clause += " ON DELETE " + ondelete;
		}

		return clause;

	}

	private int id;
	private ArrayList keys = new ArrayList();
	private String ondelete;
	private OSCReferenceTable referencedTable;

}
