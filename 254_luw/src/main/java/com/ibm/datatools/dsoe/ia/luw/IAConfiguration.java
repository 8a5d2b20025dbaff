package com.ibm.datatools.dsoe.ia.luw;

import com.ibm.datatools.dsoe.ia.luw.util.IAConst;

/**
 * The settings of an index analysis: the schema the recommended indexes are created under.
 */
public class IAConfiguration {

	private String indexCreator = IAConst.DEFAULT_INDEX_CREATOR;

	public String getIndexCreator() {
		return indexCreator;
	}

	public void setIndexCreator(String indexCreator) {
		this.indexCreator = indexCreator;
	}
}
