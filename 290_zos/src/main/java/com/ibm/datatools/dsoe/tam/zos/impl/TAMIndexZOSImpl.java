package com.ibm.datatools.dsoe.tam.zos.impl;

import com.ibm.datatools.dsoe.tam.common.impl.TAMIndexCommon;
import com.ibm.datatools.dsoe.tam.zos.TAMIndexZOS;

import java.sql.Timestamp;

/** The z/OS access model's index of a table, with the time its statistics were gathered (STATSTIME). */
public class TAMIndexZOSImpl extends TAMIndexCommon implements TAMIndexZOS {

	private Timestamp statsTime;

	public TAMIndexZOSImpl() {
		super();
	}

	public Timestamp getStatsTime() {
		return statsTime;
	}

	void setStatsTime(Timestamp statsTime) {
		this.statsTime = statsTime;
	}

	public String print(String prefix) {
		return null;
	}
}
