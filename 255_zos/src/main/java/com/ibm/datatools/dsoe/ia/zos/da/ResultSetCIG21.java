package com.ibm.datatools.dsoe.ia.zos.da;

/**
 * The IDs of the statements of a session (column ID), in the order they were stored.
 */
public class ResultSetCIG21 extends ResultSetOneColumn
{
	ResultSetCIG21()
	{
	}

	void initialize(int sessionID)
	{
		super.initialize(sessionID);
		IADBStmts stmts = db.getStmts();
		for (int i = 0; i < stmts.size(); i++)
			data.add(String.valueOf(stmts.getRealElement(i).getId()));
		loc = -1;
	}
}
