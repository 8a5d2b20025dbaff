package com.ibm.datatools.opmintg.ui.scratchpad.actions;

import java.util.ArrayList;
import java.util.List;

/**
 * The CommentsGenerator class appends a numbered comment tag to each SQL statement.
 *  
 */ 
public class CommentsGenerator {
	// statement list without the host information
	protected	ArrayList<String>	stmtList	=	null;
	// statement list with the host information
	protected	ArrayList<String>	stmtWithHost=	null;

/*
 * Constructor
 */	
	public CommentsGenerator(List<String> iStmtList, List<String> iStmtWithHost, String appName)
	{
		// Only as many pairs as the shorter list holds are tagged, and extra entries in the longer
		// list are dropped.
		int size = iStmtList.size();
		// just in case the two lists do not match up properly
		if (iStmtList.size() > iStmtWithHost.size())
			size = iStmtWithHost.size();
		stmtList	=	new ArrayList<String>();
		stmtWithHost=	new ArrayList<String>();
		for (int i=0;i<size;i++)
		{
			// The tag numbers start at 1, so with appName "app" the second statement ends in "
			// --app_2"; both lists get the same tag for the same index.
			stmtList.add((String)iStmtList.get(i)+" --"+appName+"_"+(i+1));
			stmtWithHost.add((String)iStmtWithHost.get(i)+" --"+appName+"_"+(i+1));
		}
	}
/*
 * getStmtList() method
 */	
	public	ArrayList<String>	getStmtList()
	{
		return stmtList;
	}
/*
 * getStmtWithHost() method
 */	
	public	ArrayList<String>	getStmtWithHost()
	{
		return stmtWithHost;
	}
}
