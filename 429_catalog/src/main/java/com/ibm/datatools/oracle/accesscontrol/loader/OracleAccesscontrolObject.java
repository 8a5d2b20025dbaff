package com.ibm.datatools.oracle.accesscontrol.loader;

import com.ibm.datatools.oracle.accesscontrol.util.OracleAccesscontrolUtil;
import com.ibm.datatools.oracle.catalog.OracleCatalogDatabase;
import com.ibm.datatools.oracle.util.OracleUtil;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.modelbase.sql.accesscontrol.AuthorizationIdentifier;
import org.eclipse.datatools.modelbase.sql.accesscontrol.Privilege;
import org.eclipse.datatools.modelbase.sql.accesscontrol.SQLAccessControlFactory;
import org.eclipse.datatools.modelbase.sql.datatypes.UserDefinedType;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.schema.Sequence;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.common.util.EList;

/**
 * The privileges one grantee holds on one catalog object (a table, view, routine, sequence or
 * type), read from the data dictionary's table privileges.
 */
public class OracleAccesscontrolObject {

	private final ICatalogObject catalogObject;
	private final String granteeName;

	public OracleAccesscontrolObject(ICatalogObject catalogObject, String granteeName) {
		this.catalogObject = catalogObject;
		this.granteeName = granteeName;
	}

	/**
	 * Reads the grantee's privileges on the object into the object's privileges, each with its
	 * action, grantor and grant option, and with the grantee, whose received privileges it joins.
	 * The grantee's earlier ones on the object, and any left without a grantee by a refresh, are
	 * replaced.
	 * 
	 * @return the object's privileges
	 */
	public EList getPrivileges() {
		SQLObject object = (SQLObject) catalogObject;
		OracleCatalogDatabase database = (OracleCatalogDatabase) catalogObject.getCatalogDatabase();
		EList privileges = object.getPrivileges();
		List removed = new ArrayList();
		List removedGrantees = new ArrayList();
		for (Iterator it = privileges.iterator(); it.hasNext();) {
			Privilege privilege = (Privilege) it.next();
			if (privilege.getGrantee() == null || granteeName.equals(privilege.getGrantee().getName())) {
				removed.add(privilege);
				removedGrantees.add(privilege.getGrantee());
				privilege.setGrantee(null);
				it.remove();
			}
		}
		int kept = privileges.size();
		String query;
		switch (database.getCatalogType()) {
		case 1:
			query = "SELECT GRANTOR, PRIVILEGE, GRANTABLE FROM ALL_TAB_PRIVS WHERE TABLE_SCHEMA = ?"; //$NON-NLS-1$
			break;
		case 2:
			query = "SELECT GRANTOR, PRIVILEGE, GRANTABLE FROM DBA_TAB_PRIVS WHERE OWNER = ?"; //$NON-NLS-1$
			break;
		default:
			query = "SELECT GRANTOR, PRIVILEGE, GRANTABLE FROM USER_TAB_PRIVS WHERE OWNER = ?"; //$NON-NLS-1$
			break;
		}
		query += " AND TABLE_NAME = ? AND GRANTEE = ?"; //$NON-NLS-1$
		try {
			PreparedStatement s = database.getConnection().prepareStatement(query);
			try {
				s.setString(1, getSchema(object).getName());
				s.setString(2, object.getName());
				s.setString(3, OracleUtil.getIdentifier(granteeName));
				ResultSet r = s.executeQuery();
				while (r.next()) {
					Privilege privilege = SQLAccessControlFactory.eINSTANCE.createPrivilege();
					privilege.setAction(r.getString("PRIVILEGE").trim()); //$NON-NLS-1$
					privilege.setGrantable("YES".equals(r.getString("GRANTABLE"))); //$NON-NLS-1$ //$NON-NLS-2$
					privilege.setGrantor(OracleAccesscontrolUtil.getAuthorizationId(database, r.getString("GRANTOR").trim(), "")); //$NON-NLS-1$ //$NON-NLS-2$
					privileges.add(privilege);
					privilege.setGrantee(OracleAccesscontrolUtil.getAuthorizationId(database, granteeName, "")); //$NON-NLS-1$
				}
			} finally {
				s.close();
			}
		} catch (SQLException e) {
			e.printStackTrace();
			while (privileges.size() > kept) {
				((Privilege) privileges.remove(privileges.size() - 1)).setGrantee(null);
			}
			for (int i = 0; i < removed.size(); i++) {
				Privilege privilege = (Privilege) removed.get(i);
				privileges.add(privilege);
				privilege.setGrantee((AuthorizationIdentifier) removedGrantees.get(i));
			}
		}
		return privileges;
	}

	/**
	 * The schema that holds the object: a table, routine, sequence or type.
	 */
	private static Schema getSchema(SQLObject object) {
		if (object instanceof Table)
			return ((Table) object).getSchema();
		if (object instanceof Routine)
			return ((Routine) object).getSchema();
		if (object instanceof Sequence)
			return ((Sequence) object).getSchema();
		return ((UserDefinedType) object).getSchema();
	}
}
