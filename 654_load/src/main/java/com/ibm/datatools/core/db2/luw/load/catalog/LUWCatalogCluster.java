package com.ibm.datatools.core.db2.luw.load.catalog;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import com.ibm.datatools.internal.core.util.CatalogLoadUtil;
import com.ibm.db.models.db2.DB2DatabaseManager;
import com.ibm.db.models.db2.DB2Member;
import com.ibm.db.models.db2.DB2ModelFactory;
import com.ibm.db.models.db2.impl.DB2ClusterImpl;

/**
 * The pureScale cluster of a DB2 instance: its members are read from SYSIBMADM.DB2_MEMBER.
 */
public class LUWCatalogCluster extends DB2ClusterImpl {

	private String level;
	private DB2DatabaseManager instance;

	/** The version of the instance's server. */
	public String getLevel() {
		return level;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	/** The instance the cluster belongs to. */
	public DB2DatabaseManager getInstance() {
		return instance;
	}

	public void setInstance(DB2DatabaseManager instance) {
		this.instance = instance;
	}

	/**
	 * Replaces the members with those of SYSIBMADM.DB2_MEMBER (their id, home and current host and
	 * state), in the order of their ids.
	 */
	public void loadMembers(Connection connection) throws SQLException {
		getMembers().clear();
		Statement s = connection.createStatement();
		ResultSet r = null;
		try {
			r = s.executeQuery("SELECT ID, HOME_HOST, CURRENT_HOST, STATE FROM SYSIBMADM.DB2_MEMBER ORDER BY ID"); //$NON-NLS-1$
			while (r.next()) {
				DB2Member member = DB2ModelFactory.eINSTANCE.createDB2Member();
				member.setId(r.getInt("ID")); //$NON-NLS-1$
				member.setName(String.valueOf(member.getId()));
				member.setHomeHost(LUWCatalogDatabase.trim(r.getString("HOME_HOST"))); //$NON-NLS-1$
				member.setCurrentHost(LUWCatalogDatabase.trim(r.getString("CURRENT_HOST"))); //$NON-NLS-1$
				member.setState(LUWCatalogDatabase.trim(r.getString("STATE"))); //$NON-NLS-1$
				getMembers().add(member);
			}
		} finally {
			CatalogLoadUtil.safeClose(s, r);
		}
	}
}
