/*
 * Reads the statements staged in the source or target staging table, with their texts, into one of
 * two maps keyed by each statement's identifier. Callers call a read method, then fetch the filled
 * map through its getter. The query is chosen by the connected DB2 level. From DB2 10 each row
 * carries a whole text. Older levels return the text as hex pieces, which are gathered by sequence
 * number and then joined and decoded after the result set is closed.
 */
package com.ibm.datatools.dsoe.wapc.zos.dao;

import com.ibm.datatools.dsoe.common.XMLUtil;
import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.input.PackageStmtDecodingUtils;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.wapc.common.util.CompUtil;
import com.ibm.datatools.dsoe.wapc.zos.dao.sqls.PackageStatementTextManagerSQLS;
import com.ibm.datatools.dsoe.wapc.zos.dao.sqls.PreFilterSQLGenerator;
import com.ibm.datatools.dsoe.wapc.zos.dao.sqls.StagingTableManagerSQLS;
import com.ibm.datatools.dsoe.wapc.zos.dto.PackageStatement;

import java.io.UnsupportedEncodingException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * The texts of the staged package statements of each side (SYSPACKSTMT: the STATEMENT column from
 * DB2 10, else the statement's bytes, in sequence number order, decoded by the package's encoding),
 * keyed by the statements' identifiers.
 */
public class PackageStatementTextManager {

	/**
	 * Connection of the generator, used for the DB2 level checks and for looking up each package's
	 * encoding.
	 */
	private final Connection conn;

	/**
	 * getSourceMap hands out this map object itself, so callers see later reads and clears.
	 */
	private final Map<String, PackageStatement> sourceMap = new HashMap<String, PackageStatement>();

	private final Map<String, PackageStatement> targetMap = new HashMap<String, PackageStatement>();

	public PackageStatementTextManager(PreFilterSQLGenerator generator) {
		this.conn = generator.getConnection();
	}

	public void clear() {
		sourceMap.clear();
		targetMap.clear();
	}

	public Map<String, PackageStatement> getSourceMap() {
		return sourceMap;
	}

	public Map<String, PackageStatement> getTargetMap() {
		return targetMap;
	}

	/** @return how many target statements have a text */
	public int getQualifiedPkgStmtWithTextFromTarget(DynamicSQLExecutor executor) throws ConnectionFailException,
			OSCSQLException {
		return read(executor, StagingTableManagerSQLS.PACKAGE_STAGING_TARGET_TABLE_NAME, targetMap);
	}

	/** @return how many source statements have a text */
	public int getQualifiedPkgStmtWithTextFromSource(DynamicSQLExecutor executor) throws ConnectionFailException,
			OSCSQLException {
		return read(executor, StagingTableManagerSQLS.PACKAGE_STAGING_SOURCE_TABLE_NAME, sourceMap);
	}

	private int read(DynamicSQLExecutor executor, String table, Map<String, PackageStatement> map)
			throws ConnectionFailException, OSCSQLException {
		// Both levels are tested: the V11 flag adds EXPANSION_REASON to each statement, and the
		// V10 flag alone decides whether the text arrives whole or in pieces.
		boolean v11 = CompUtil.isV11Up(conn);
		boolean v10 = CompUtil.isV10Up(conn);
		String sql = v11 ? PackageStatementTextManagerSQLS.SELECT_QUALIFIED_PKG_STMT_WITH_TEXT_V11
				: v10 ? PackageStatementTextManagerSQLS.SELECT_QUALIFIED_PKG_STMT_WITH_TEXT_V10
						: PackageStatementTextManagerSQLS.SELECT_QUALIFIED_PKG_STMT_WITH_TEXT;
		// Every '#' in the chosen query becomes the staging table name.
		executor.setSQLStatement(sql.replace("#", table));
		// Per statement identifier, its hex pieces kept sorted by sequence number, so rows may
		// arrive in any order.
		Map<String, TreeMap<Integer, String>> pieces = new HashMap<String, TreeMap<Integer, String>>();
		ResultSet rs = null;
		try {
			rs = executor.executeQuery();
			while (rs.next()) {
				PackageStatement ps = new PackageStatement();
				ps.setCollectionID(rs.getString("COLLID").trim());
				ps.setName(rs.getString("NAME").trim());
				ps.setVersion(rs.getString("VERSION"));
				ps.setOwner(rs.getString("OWNER").trim());
				ps.setBindTime(rs.getTimestamp("BINDTIME"));
				ps.setQueryNo(rs.getInt("QUERYNO"));
				if (v11)
					ps.setExpansionReason(rs.getString("EXPANSION_REASON"));
				String id = ps.getIdentifier();
				if (v10) {
					ps.setText(rs.getString("STATEMENT"));
					// A later row with the same identifier replaces the earlier entry.
					map.put(id, ps);
					continue;
				}
				// before DB2 10 a statement's bytes come in pieces, the first giving its length
				if (!map.containsKey(id)) {
					// TLENGTH is parsed as hexadecimal, so "1A" gives a length of 26 bytes; only
					// the first row of a statement sets it and creates its piece map.
					ps.setLength(Integer.parseInt(rs.getString("TLENGTH"), 16));
					map.put(id, ps);
					pieces.put(id, new TreeMap<Integer, String>());
				}
				// A repeated SEQNO for one statement keeps the last piece read.
				pieces.get(id).put(rs.getInt("SEQNO"), rs.getString("HEXTEXT"));
			}
			rs.close();
		} catch (SQLException e) {
			throw new OSCSQLException(e, new OSCMessage("04010201"), e.getErrorCode(), e.getSQLState());
		} finally {
			if (rs != null) {
				try {
					rs.close();
				} catch (SQLException ignored) {
				}
			}
		}
		// Runs after the result set is closed; each statement that had pieces gets its joined hex
		// and its decoded text.
		for (Map.Entry<String, TreeMap<Integer, String>> e : pieces.entrySet()) {
			PackageStatement ps = map.get(e.getKey());
			StringBuilder hex = new StringBuilder();
			for (String piece : e.getValue().values())
				hex.append(piece);
			ps.setHexText(hex.toString());
			ps.setText(decode(ps));
		}
		// The map's size after this read, which also counts entries left from earlier reads unless
		// clear was called.
		return map.size();
	}

	/** the text of a statement's bytes: after their 8-byte head, in the package's encoding */
	private String decode(PackageStatement ps) {
		String hex = ps.getHexText();
		int length = ps.getLength();
		// The first 16 hex digits are the 8-byte head; with length 26 the text is hex digits 16 up
		// to 68. A shorter string yields everything after the head, or an empty string when even
		// the head is incomplete.
		String text = hex.length() >= 16 + 2 * length ? hex.substring(16, 16 + 2 * length) : hex.substring(Math.min(16, hex.length()));
		char encoding = PackageStmtDecodingUtils.getEncodingOfPackage(conn, ps.getCollectionID(), ps.getName(), ps.getVersion());
		// The encoding is recorded on the statement as well as used below.
		ps.setEncoding(encoding);
		// Any code other than 'U' is decoded by decodeTheHexStringAsVE; 'U' reads the bytes as
		// UTF-8.
		if (encoding != 'U')
			return PackageStmtDecodingUtils.decodeTheHexStringAsVE(text);
		try {
			return new String(XMLUtil.hexStringToBytes(text), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			// Every Java platform must support UTF-8, so this branch is not expected to run.
			return PackageStmtDecodingUtils.decodeTheHexStringAsVE(text);
		}
	}
}
