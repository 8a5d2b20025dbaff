package com.ibm.datatools.oracle.accesscontrol.util;

import com.ibm.datatools.oracle.accesscontrol.catalog.OracleCatalogRole;
import com.ibm.datatools.oracle.accesscontrol.catalog.OracleCatalogUser;
import com.ibm.datatools.oracle.catalog.OracleCatalogDatabase;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Iterator;

import org.eclipse.datatools.modelbase.sql.accesscontrol.AuthorizationIdentifier;
import org.eclipse.datatools.modelbase.sql.schema.Database;

/**
 * Finds the users and roles of an Oracle database by name.
 */
public class OracleAccesscontrolUtil {

	private OracleAccesscontrolUtil() {
	}

	/**
	 * The authorization identifier of that name in the database. One it does not hold yet is added
	 * to it: a role for type R, a user for type U, and for any other type a role when the data
	 * dictionary lists a role of that name (DBA_ROLES), else a user.
	 */
	public static synchronized AuthorizationIdentifier getAuthorizationId(Database database, String name, String type) {
		for (Iterator it = database.getAuthorizationIds().iterator(); it.hasNext();) {
			AuthorizationIdentifier authId = (AuthorizationIdentifier) it.next();
			if (name.equals(authId.getName()))
				return authId;
		}
		boolean role = "R".equals(type) || (!"U".equals(type) && isRole(database, name)); //$NON-NLS-1$ //$NON-NLS-2$
		AuthorizationIdentifier authId = role ? (AuthorizationIdentifier) new OracleCatalogRole() : new OracleCatalogUser();
		authId.setName(name);
		boolean deliver = database.eDeliver();
		database.eSetDeliver(false);
		database.getAuthorizationIds().add(authId);
		database.eSetDeliver(deliver);
		return authId;
	}

	private static boolean isRole(Database database, String name) {
		if (!(database instanceof OracleCatalogDatabase))
			return false;
		try {
			PreparedStatement s = ((OracleCatalogDatabase) database).getConnection().prepareStatement("SELECT ROLE FROM DBA_ROLES WHERE ROLE = ?"); //$NON-NLS-1$
			try {
				s.setString(1, name);
				ResultSet r = s.executeQuery();
				return r.next();
			} finally {
				s.close();
			}
		} catch (SQLException e) {
			return false;
		}
	}
}
