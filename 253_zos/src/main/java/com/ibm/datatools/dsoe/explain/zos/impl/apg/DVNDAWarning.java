/*
 * Collects DVNDAException warnings in one Vector, either passed in or built from a code and
 * tokens. printAllWarnings writes them through DVNTrace in insertion order, and clean() empties
 * the list. getAllWarnings returns the live Vector, so callers' edits change this list.
 */
package com.ibm.datatools.dsoe.explain.zos.impl.apg;

import java.util.Vector;

class DVNDAWarning 
{
	
	Vector getAllWarnings()
	{
		return warningVec;
	}
	
	void addWarning(DVNDAException warning)
	{
		warningVec.add(warning);
	}
	
	void addWarning(int warning_code, String[] warning_token)
	{
		DVNDAException warning = new DVNDAException(warning_code, warning_token);				
		warningVec.add(warning);
	}
	
	void printAllWarnings()
	{
		DVNTrace.write("\nList all warnings:");
		for(int i = 0; i < warningVec.size(); i++)
		{
			DVNDAException warning = (DVNDAException)warningVec.elementAt(i);
			DVNTrace.write("Warning: " + warning.getErrorCode() + " " + warning.getErrorMessage());
		}
	}
	
	void clean() { warningVec.removeAllElements(); }
	

	Vector warningVec = new Vector();
}
