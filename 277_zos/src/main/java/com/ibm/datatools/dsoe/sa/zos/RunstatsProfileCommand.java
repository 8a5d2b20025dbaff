package com.ibm.datatools.dsoe.sa.zos;

import java.util.LinkedList;

/**
 * A command that sets or updates the RUNSTATS profile of tables: its text and the tables it is
 * for (creator and name, one after the other).
 */
public interface RunstatsProfileCommand {
	public String getText();

	public LinkedList<String> getTables();
}
