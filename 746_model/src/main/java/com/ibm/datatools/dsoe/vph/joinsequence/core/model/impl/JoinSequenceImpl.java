package com.ibm.datatools.dsoe.vph.joinsequence.core.model.impl;

import com.ibm.datatools.dsoe.vph.joinsequence.core.model.DBPlatform;
import com.ibm.datatools.dsoe.vph.joinsequence.core.model.IJoinSequence;
import com.ibm.datatools.dsoe.vph.joinsequence.core.model.IQueryBlock;

import java.util.ArrayList;
import java.util.List;

public class JoinSequenceImpl implements IJoinSequence {
	private final DBPlatform platform;
	private final List<IQueryBlock> queryBlocks = new ArrayList<IQueryBlock>();

	public JoinSequenceImpl(DBPlatform platform) {
		this.platform = platform;
	}

	public DBPlatform getDBPlatform() {
		return platform;
	}

	public List<IQueryBlock> getQueryBlocks() {
		return queryBlocks;
	}
}
