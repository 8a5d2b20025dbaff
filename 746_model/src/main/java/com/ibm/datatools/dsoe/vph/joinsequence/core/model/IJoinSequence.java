package com.ibm.datatools.dsoe.vph.joinsequence.core.model;

import java.util.List;

/** The join sequence of a statement: its query blocks, for one database platform. */
public interface IJoinSequence {
	DBPlatform getDBPlatform();

	List<IQueryBlock> getQueryBlocks();
}
