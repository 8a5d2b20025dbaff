package com.ibm.datatools.routines.dbservices.oracle.plsql.services;

import com.ibm.datatools.routines.dbservices.db.util.GenericDatabaseService;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Procedure;
import org.eclipse.datatools.modelbase.sql.routines.Routine;

/**
 * The database service of an Oracle server: routines are looked up in its catalog views
 * (ALL_OBJECTS), their source read with DBMS_METADATA, the current schema from the session's
 * context. Oracle routines are PL/SQL and have no specific names: a routine's name stands for it.
 */
public class OracleDatabaseService extends GenericDatabaseService {

	public OracleDatabaseService(ConnectionInfo conInfo, Connection con) throws Exception {
		super(conInfo, con);
	}

	/**
	 * The catalog's object type of a routine.
	 */
	static String getObjectType(Routine rtn) {
		return rtn instanceof Procedure ? "PROCEDURE" : "FUNCTION"; //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * The owner of a routine: its schema, else the current schema.
	 */
	private String getOwner(Routine rtn) throws SQLException {
		return rtn.getSchema() != null ? rtn.getSchema().getName() : getCurrentSchema();
	}

	public boolean existingInServer(Routine rtn, String[] specificName) throws SQLException, Exception {
		PreparedStatement stmt = myCon.prepareStatement(
				"SELECT OBJECT_NAME FROM ALL_OBJECTS WHERE OBJECT_TYPE = ? AND OBJECT_NAME = ? AND OWNER = ?"); //$NON-NLS-1$
		try {
			stmt.setString(1, getObjectType(rtn));
			stmt.setString(2, rtn.getName().trim());
			stmt.setString(3, getOwner(rtn).trim());
			ResultSet rs = stmt.executeQuery();
			try {
				if (rs.next()) {
					specificName[0] = rs.getString(1);
					return true;
				}
				return false;
			} finally {
				rs.close();
			}
		} finally {
			stmt.close();
		}
	}

	public String getLanguage(Routine rtn, String schemaName, String specificName) throws SQLException, Exception {
		return "PL/SQL"; //$NON-NLS-1$
	}

	public String getRoutineSource(Routine rtn) throws Exception {
		PreparedStatement stmt = myCon.prepareStatement("SELECT DBMS_METADATA.GET_DDL(?, ?, ?) FROM DUAL"); //$NON-NLS-1$
		try {
			stmt.setString(1, getObjectType(rtn));
			stmt.setString(2, rtn.getName().trim());
			stmt.setString(3, getOwner(rtn).trim());
			ResultSet rs = stmt.executeQuery();
			try {
				return rs.next() ? rs.getString(1) : ""; //$NON-NLS-1$
			} finally {
				rs.close();
			}
		} finally {
			stmt.close();
		}
	}

	public String getCurrentSchema() throws SQLException {
		PreparedStatement stmt = myCon.prepareStatement("SELECT SYS_CONTEXT('USERENV', 'CURRENT_SCHEMA') FROM DUAL"); //$NON-NLS-1$
		try {
			ResultSet rs = stmt.executeQuery();
			try {
				return rs.next() ? rs.getString(1) : null;
			} finally {
				rs.close();
			}
		} finally {
			stmt.close();
		}
	}
}
