package com.ibm.datatools.appmgmt.common.all.metadata.datatransfer.import2;

import java.util.ArrayList;
import java.util.List;

/**
 * Gathers the messages of one import run and counts the statements added during it.
 */
public class ImportInfo {

	private List<String> msgs = new ArrayList<String>();
	private int numStatementsAdded = 0;

	public List<String> getMsgs()
	{
		return msgs;
	}

	public int getNumStatementsAdded()
	{
		return numStatementsAdded;
	}

	public void incrementStatementsAdded()
	{
		numStatementsAdded++;
	}
}
