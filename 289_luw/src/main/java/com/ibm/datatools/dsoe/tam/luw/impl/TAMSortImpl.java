/*
 * Holds one sort for a statement and renders it as indented text: the statement ID, the sort
 * reasons, then each sort key numbered from 1 and indented four spaces deeper.
 */
package com.ibm.datatools.dsoe.tam.luw.impl;

import com.ibm.datatools.dsoe.tam.common.TAMSortKey;
import com.ibm.datatools.dsoe.tam.common.impl.TAMSortCommon;

public class TAMSortImpl extends TAMSortCommon 
{
	private boolean alreadyDisposed = false;
	
	public String print(String indent)
	{
		String newLine = System.getProperty("line.separator");
		StringBuffer sb = new StringBuffer();
		
		String subIndent = "    " + indent;
		sb.append(indent + "Statement ID : " + tAMStatement.getStmtID());
		sb.append(newLine);
		sb.append(sortReasons.print(indent));
		sb.append(indent + tAMSortKeys.size() + " Sort Keys : ");
		sb.append(newLine);
		for(int i =0; i<tAMSortKeys.size(); i++ )
		{
			// A newline goes before every key after the first, separating the numbered key blocks.
			if (i > 0)
				sb.append(newLine);
			sb.append(subIndent + "Sort Key " + (i + 1));
			sb.append(newLine);
			sb.append(((TAMSortKey) tAMSortKeys.get(i)).print(subIndent));
		}
		return sb.toString();
	}

	public void dispose()
	{
		// The superclass dispose runs on every call; only the flag below is set once.
		super.dispose();
   
		if (this.alreadyDisposed)
			return;
    	this.alreadyDisposed = true;
	}
}
