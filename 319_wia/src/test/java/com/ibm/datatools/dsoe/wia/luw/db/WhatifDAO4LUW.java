/*
 * Records the what-if steps asked of the DB2 for LUW data access instead of running them: init
 * keeps its config, the clean, insert, lock and explain steps append tags to calls, inserted
 * indexes pile up in inserted, and explain info handed back goes to saved by statement number.
 * These collections are static and this class never empties them, so a test clears them between
 * runs.
 */
package com.ibm.datatools.dsoe.wia.luw.db;

import com.ibm.datatools.dsoe.common.IExplainInfo;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLManager;
import com.ibm.datatools.dsoe.wia.config.WIACommonConfig;
import com.ibm.datatools.dsoe.wia.whatif.CommonWhatifResult;
import com.ibm.datatools.dsoe.wia.whatif.VirtualIndex;
import com.ibm.datatools.dsoe.wia.whatif.WhatifDAO;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in, in this part's tests, for 321's what-if data access of DB2 for LUW (which explains on the
 * server with its virtual index table): it records what it is asked, and an explain gives a plan that
 * names its statement.
 */
public class WhatifDAO4LUW extends WhatifDAO {
	public static WIACommonConfig config;

	/**
	 * Tags in call order: init, clean (from either delete method), insert, lock, and explain
	 * followed by schema and text.
	 */
	public static final List<String> calls = new ArrayList<String>();

	public static final List<VirtualIndex> inserted = new ArrayList<VirtualIndex>();

	/**
	 * Keeps insertion order; saving the same statement number again replaces its info.
	 */
	public static final Map<Integer, IExplainInfo> saved = new LinkedHashMap<Integer, IExplainInfo>();

	public void init(Connection conn, WIACommonConfig config) {
		WhatifDAO4LUW.config = config;
		calls.add("init");
	}

	public CommonWhatifResult getWhatifResult(SQL sql) {
		return null;
	}

	protected void deleteAllInVirtualIndexesTable() {
		calls.add("clean");
	}

	protected void deleteIndexesInVirtualIndexTable(Collection<VirtualIndex> viList) {
		calls.add("clean");
	}

	public void insertIndexes(Collection<VirtualIndex> viList) {
		calls.add("insert");
		inserted.addAll(viList);
	}

	public void cleanExplainTable() {
	}

	protected SQL callExplainCommand(String sqlText, String sqlSchema) {
		// Schema APP and text SELECT 1 give the tag explain APP SELECT 1.
		calls.add("explain " + sqlSchema + " " + sqlText);
		return SQLManager.create(sqlText, null);
	}

	public void lockVirtualIndexTable() {
		calls.add("lock");
	}

	protected boolean setSpecialRegister(Object insID) {
		return true;
	}

	public IExplainInfo getExplainInfo(SQL sql) {
		final String text = sql.getText();
		// The proxy answers toString with plan of and the statement text; every other call on it
		// returns null.
		return (IExplainInfo) Proxy.newProxyInstance(IExplainInfo.class.getClassLoader(), new Class<?>[] { IExplainInfo.class },
				(p, m, a) -> m.getName().equals("toString") ? "plan of " + text : null);
	}

	public IExplainInfo getExplainInfo(SQL sql, boolean unique) {
		return getExplainInfo(sql);
	}

	public void updateExplainInfo(int sqlno, IExplainInfo explainInfo) {
		saved.put(sqlno, explainInfo);
	}
}
