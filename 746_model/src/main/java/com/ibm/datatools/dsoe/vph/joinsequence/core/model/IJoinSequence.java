package com.ibm.datatools.dsoe.vph.joinsequence.core.model;

import com.ibm.datatools.dsoe.vph.joinsequence.core.exception.JoinSequencePersistenceException;

import java.io.OutputStream;
import java.util.List;

/** The join sequence of a statement: its query blocks, for one database platform. */
public interface IJoinSequence {
	DBPlatform getDBPlatform();

	List<IQueryBlock> getQueryBlocks();

	/** writes the join sequence to the stream, to be read again by its implementation's load */
	void save(OutputStream os) throws JoinSequencePersistenceException;
}
