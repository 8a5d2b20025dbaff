package com.ibm.datatools.aqt.dse;

/**
 * An accelerator query table of a deployed mart: its name and the SQL that defines it.
 */
public class AQT {

	private final String mName;

	private final String mSql;

	private final DeployedMart mMart;

	public AQT(String name, String sql, DeployedMart mart) {
		mName = name;
		mSql = sql;
		mMart = mart;
	}

	public String getName() {
		return mName;
	}

	public String getSQL() {
		return mSql;
	}

	public DeployedMart getParentAqtNode() {
		return mMart;
	}
}
