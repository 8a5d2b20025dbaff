/*
 * Wraps a list of statements as an SQLIterator that attaches each statement's explain information
 * as it is taken. For DB2 for z/OS the information comes from CompUtilZOS and the cache. For any
 * other type, including a null one, the XML the cache keeps under the statement's INSTID is
 * unzipped and loaded into an LUW explain info. A statement whose information cannot be found or
 * loaded is still returned, just without it.
 */
package com.ibm.datatools.dsoe.wapc.ui.workload.model;

import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.common.da.InfoCache;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLInfo;
import com.ibm.datatools.dsoe.common.input.SQLIterator;
import com.ibm.datatools.dsoe.wapc.zos.util.CompUtilZOS;

import java.util.Iterator;
import java.util.List;

/**
 * The compared statements handed to the plan lockdown: each with the explain information the
 * cache keeps under its statement instance (INSTID) attached, as the lockdown handlers read it.
 */
public class ComparisonSQLIterator implements SQLIterator {

	private final InfoCache infoCache;

	private final Iterator<SQL> sqls;

	private final DatabaseType dbType;

	public ComparisonSQLIterator(InfoCache infoCache, List<SQL> sqls, DatabaseType dbType) {
		this.infoCache = infoCache;
		// The list's iterator is taken once here, so the caller's list must not be structurally
		// changed while iterating.
		this.sqls = sqls.iterator();
		this.dbType = dbType;
	}

	public boolean hasNext() {
		return sqls.hasNext();
	}

	public SQL next() {
		SQL sql = sqls.next();
		SQLInfo info = DatabaseType.DB2ZOS.equals(dbType) ? CompUtilZOS.getExplainInfoFromCache(infoCache, sql)
				: getLUWExplainInfo(sql);
		// With no information found, the statement is returned as it came.
		if (info != null) {
			sql.addInfo(info);
		}
		return sql;
	}

	private SQLInfo getLUWExplainInfo(SQL sql) {
		Object instid = sql.getAttr("INSTID");
		// Only an Integer INSTID is looked up; an absent or otherwise typed attribute yields no
		// information.
		List<byte[]> content = instid instanceof Integer ? infoCache.getInfoContent((Integer) instid) : null;
		String xml = content == null ? null : InfoCache.unzipXML(content);
		if (xml == null) {
			return null;
		}
		com.ibm.datatools.dsoe.explain.luw.impl.ExplainInfoImpl info = new com.ibm.datatools.dsoe.explain.luw.impl.ExplainInfoImpl();
		try {
			info.load(new StringBuffer(xml), null);
			return info;
		} catch (DSOEException e) {
			return null;
		}
	}
}
