/*
 * Represents a database user whose received role authorizations and received privileges are read
 * lazily from the Informix system catalog over the catalog database's JDBC connection. Each load
 * runs once, is guarded by its own flag, and runs with change notifications switched off; refresh
 * clears the cached lists and flags so the next access reloads. The static loaders run one query
 * keyed on the authorization name. They resolve each row to a model object (a role, the database,
 * a table, routine, sequence or user-defined type) and call that object's own loading method, so
 * the catalog objects fetch their own authorization data.
 */
package com.ibm.datatools.core.informix.load.catalog;

import com.ibm.datatools.core.catalog.ICatalogAuthorizationIdentifier;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Iterator;

import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.rte.RefreshManager;
import org.eclipse.datatools.modelbase.sql.accesscontrol.AuthorizationIdentifier;
import org.eclipse.datatools.modelbase.sql.accesscontrol.Role;
import org.eclipse.datatools.modelbase.sql.accesscontrol.impl.UserImpl;
import org.eclipse.datatools.modelbase.sql.datatypes.UserDefinedType;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.schema.Sequence;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EStructuralFeature;

public class InformixCatalogUser extends UserImpl implements ICatalogObject, ICatalogAuthorizationIdentifier {

	/**
	 * Received privileges and role authorizations are cleared only if they were loaded, and their
	 * flags are reset so the next access queries the catalog again; the object is then handed to
	 * the refresh manager.
	 */
	@Override
	public void refresh() {
		if (receivedPrivilegesLoaded) {
			receivedPrivilege.clear();
			receivedPrivilegesLoaded = false;
		}
		// The granted privilege list has no loaded flag here and is emptied on every refresh.
		getGrantedPrivilege().clear();

		if (receivedRoleAuthorizationLoaded) {
			receivedRoleAuthorization.clear();
			receivedRoleAuthorizationLoaded = false;
		}		
		RefreshManager.getInstance().referesh(this);
	}
	
	public boolean isSystemObject()
	{
		return false;
	}
	/**
	 * get the JDBC connection for this catalog database
	 */
	@Override
	public Connection getConnection() {
		// The cast requires the owning database to be an InformixCatalogDatabase; any other
		// database type throws ClassCastException.
		Database database = getDatabase();
		return ((InformixCatalogDatabase)database).getConnection();
	}

	public Database getCatalogDatabase() {
		return getDatabase();
	}

	/**
	 * Returns the received role authorizations, loading them from the catalog on first access.
	 */
	@Override
	public EList getReceivedRoleAuthorization() {
		if (!receivedRoleAuthorizationLoaded) {
			loadReceivedRoleAuthorization();
		}
		return receivedRoleAuthorization;
	}
	
	/**
	 * Before the superclass answers, two feature IDs trigger their lazy loads, so a caller
	 * checking whether the feature is set sees catalog content instead of an empty list.
	 */
	@Override
	public boolean eIsSet(EStructuralFeature eFeature)
	{
		int id = eDerivedStructuralFeatureID(eFeature);
		switch(id)
		{
			case 10:
				getReceivedRoleAuthorization();
				break;
			case 13:
				loadReceivedPrivilege();
		}
		return super.eIsSet(eFeature);
	}		

	/**
	 * load existing granted role .
	 */
	private synchronized void loadReceivedRoleAuthorization() {
		// The flag is set before loading, so a repeated call returns at once. It stays true even
		// when the query fails, because the static loader swallows its exceptions, and only
		// refresh allows a retry.
		if (receivedRoleAuthorizationLoaded)
			return;
		receivedRoleAuthorizationLoaded = true;
		boolean deliver = eDeliver();
		eSetDeliver(false);
		// The superclass getter is used to reach the backing list without re-entering the lazy
		// override.
		loadReceivedRoleAuthorization(getConnection(), super.getReceivedRoleAuthorization(), this);
		eSetDeliver(deliver);
	}

	/**
	 * load existing privilege .
	 */
	private synchronized void loadReceivedPrivilege()
	{
		// Unlike the role load, the flag is reset on an exception so the next access tries again.
		if( receivedPrivilegesLoaded )
			return;
		receivedPrivilegesLoaded = true;
		boolean deliver = eDeliver();
		eSetDeliver( false );
	
		try
		{
			loadReceivedPrivilege(getConnection(), super.getReceivedPrivilege(), this, "U");
		}
		catch( Exception e )
		{
			receivedPrivilegesLoaded = false;
		}		

		eSetDeliver( deliver );		
	}	

	/**
	 * load existing granted role .
	 */
	protected static void loadReceivedRoleAuthorization(Connection connection, EList receivedRoleAuth,
		AuthorizationIdentifier authid) {
		// Any SQL failure is swallowed, leaving the caller's list as it was.
		try {
			String query = "" +
				"SELECT rolename FROM informix.sysroleauth"
					+ " WHERE grantee = ?";
			
			PreparedStatement s = connection.prepareStatement(query, java.sql.ResultSet.TYPE_SCROLL_INSENSITIVE,java.sql.ResultSet.CONCUR_READ_ONLY,java.sql.ResultSet.HOLD_CURSORS_OVER_COMMIT);
			ResultSet r = null;
			try {
			s.setString(1, authid.getName());
			r = s.executeQuery();
			while (r.next()) {
				// The name is trimmed before lookup because fixed-length character columns can
				// come back space-padded.
				String roleName = r.getString("rolename").trim();
				AuthorizationIdentifier role = ((InformixCatalogDatabase)authid.getDatabase()).getAuthorizationId(roleName);
				// Only identifiers that resolve to a Role have their role authorizations loaded;
				// other matches and unknown names are skipped.
				if (role instanceof Role) 
				{
					((Role) role).getRoleAuthorization();
				}					
			}
			} finally {
				// The nested finally closes the statement even if closing the result set throws.
				try {
					if (r != null)
						r.close();
				} finally {
					s.close();
				}
			}
		}
		catch( Exception e )
		{
		}		
	}
	
	/**
	 * Triggers loading of the privileges received by the given authorization id
	 * on the database and on the objects it was granted access to.
	 */
	protected static void loadReceivedPrivilege(
		Connection connection,
		EList privileges, 
		AuthorizationIdentifier authId,
		String granteeType)
	{
		// Five branches are combined with UNION, and each tags its rows with a one-letter object
		// type. The first branch reads the user's own row and reports 'G' or 'D' with empty name
		// and owner. The table branches differ only in that the last keeps rows whose tabtype is
		// 'Q'.
		String query = "" +
			"SELECT case when usertype ='G' then 'G'  else 'D' end AS object_type, '' AS object_name," +
			"'' AS object_owner FROM informix.sysusers " +
				"WHERE username = ?" +
			" UNION SELECT 'T' AS object_type, " +
				"T.tabname AS object_name," +
				"T.owner AS object_owner" +
				" FROM informix.systabauth P, " +
				"informix.systables T" +
				" WHERE P.tabid = T.tabid " +
				"AND P.grantee = ?" +
			" UNION SELECT 'R' AS object_type, " +
				"p.procname AS object_name," +
				"P.owner AS object_owner" +
				" FROM informix.sysprocauth A, " +
				"informix.sysprocedures p" +
				" WHERE A.procid = P.procid " +
				"AND A.grantee = ?" +
			" UNION SELECT 'U' AS object_type, " +
				"T.name AS object_name," +
				"T.owner AS object_owner" +
				" FROM informix.sysxtdtypeauth P, " +
				"informix.sysxtdtypes t" +
				" WHERE P.type = T.type " +
				"AND P.grantee = ?" +
			" UNION SELECT 'Q' AS object_type, " +
				"T.tabname AS object_name," +
				"T.owner AS object_owner" +
				" FROM informix.systabauth P, " +
				"informix.systables T" +
				" WHERE P.tabid = T.tabid AND tabtype='Q'" +
				" AND P.grantee = ?";
			
		try
		{
			PreparedStatement s = connection.prepareStatement(query, java.sql.ResultSet.TYPE_SCROLL_INSENSITIVE,java.sql.ResultSet.CONCUR_READ_ONLY,java.sql.ResultSet.HOLD_CURSORS_OVER_COMMIT);
			ResultSet r = null;
			try
			{
			// The query has five placeholders, one per UNION branch, and all are bound to the same
			// grantee name.
			for (int i = 1; i <= 5; i++)
			{
				s.setString(i, authId.getName());
			}
			r = s.executeQuery();
			while (r.next())
			{
				// Errors are caught per row, so one bad row is skipped and the loop continues with
				// the next.
				try
				{
				String obj_type = r.getString("object_type");
				// The name may be null, while the owner is trimmed without a check. A null owner
				// therefore throws, and only that row is skipped.
				String obj_name = r.getString("object_name") == null ? "": r.getString("object_name").trim();
				String obj_owner = r.getString("object_owner").trim();
				// Database-level rows load the database's privileges filtered to this grantee.
				// Rows tagged 'G' match no branch and are ignored.
				if (obj_type.equals("D") || obj_type.equals("C"))
				{
					Database database = authId.getDatabase();
					if (database instanceof InformixCatalogDatabase)
					{
						((InformixCatalogDatabase)database).getPrivilegesWithFilter(authId.getName());
					}
				}
				else if (obj_type.equals("T"))
				{
					// The catalog owner column is used as the schema name for the lookup.
					Table table = getTable(authId, obj_owner,obj_name);
					if (table instanceof InformixCatalogTable)
					{
						((InformixCatalogTable)table).getPrivilegesWithFilter(authId.getName());
					}
					else if (table instanceof InformixCatalogView)
					{
						((InformixCatalogView)table).getPrivilegesWithFilter(authId.getName());
					}
					else if (table instanceof InformixCatalogSynonym)
					{
						((InformixCatalogSynonym)table).getPrivilegesWithFilter(authId.getName());
					}
				}
				else if (obj_type.equals("R"))
				{
					// Routines are matched on their specific name, not their plain name.
					Routine routine = getRountine(authId, obj_owner, obj_name);
					if (routine instanceof InformixCatalogProcedure)
					{
						((InformixCatalogProcedure)routine).getPrivilegesWithFilter(authId.getName());
					}
					else if (routine instanceof InformixCatalogFunction)
					{
						((InformixCatalogFunction)routine).getPrivilegesWithFilter(authId.getName());
					}
				}
				else if (obj_type.equals("Q"))
				{
					Sequence sequence = getSequence(authId, obj_owner, obj_name);
					if (sequence instanceof InformixCatalogSequence)
					{
						((InformixCatalogSequence)sequence).getPrivilegesWithFilter(authId.getName());
					}
				} else if (obj_type.equals("U"))
				{
                    // User-defined types get an unfiltered privilege load, and only when the type
                    // is found.
                    UserDefinedType udt = getUserDefinedType(authId, obj_owner, obj_name);
                    if (udt != null) {
	                    udt.getPrivileges() ;
	                }
				}
				}
				catch( Exception e )
				{
				}
			}
			}
			finally
			{
				try
				{
					if (r != null)
						r.close();
				}
				finally
				{
					s.close();
				}
			}
		}
		catch( Exception e )
		{
		}
	}

	/**
	 * Resolves a schema through the Informix catalog database when available; otherwise it
	 * searches the database's schemas for an exact, case-sensitive name match. Returns null when
	 * nothing matches.
	 */
	private static Schema getSchema(AuthorizationIdentifier authId, String schemaName)
	{
		Database d = authId.getDatabase();
		if (d instanceof InformixCatalogDatabase)
		{
			return ((InformixCatalogDatabase) d).getSchema(schemaName);
		}
		else
		{
			for (Iterator it = d.getSchemas().iterator(); it.hasNext();)
			{
				Schema s = (Schema) it.next();
				if (s.getName().equals(schemaName))
					return s;
			}			
		}
		
		return null;
	}
	
	private static Table getTable(AuthorizationIdentifier authId, String schemaName, String tableName)
	{
		Schema schema = getSchema(authId, schemaName);
		if (schema == null)
			return null;
		if (schema instanceof InformixCatalogSchema)
		{
			// The catalog schema's lookup takes both the schema name and the table name. A miss in
			// the fallback loop returns null.
			return ((InformixCatalogSchema)schema).getTable(schemaName, tableName);
		}
		else
		{
			for (Iterator it = schema.getTables().iterator(); it.hasNext();)
			{
				Table table = (Table) it.next();
				if (table.getName().equals(tableName))
					return table;
			}			
		}
		return null;
	}
	
	/**
	 * Like the sequence and type helpers below, this returns null when the schema is missing or no
	 * member matches.
	 */
	private static Routine getRountine(AuthorizationIdentifier authId, String schemaName, String specificName)
	{
		Schema schema = getSchema(authId, schemaName);
		if (schema == null)
			return null;
		for (Iterator it = schema.getRoutines().iterator(); it.hasNext(); )
		{
			Routine routine = (Routine)it.next();
			if (specificName.equals(routine.getSpecificName()) )
				return routine;
		}
		return null;
	}
	private static Sequence getSequence(AuthorizationIdentifier authId, String schemaName, String sequenceName)
	{
		Schema schema = getSchema(authId, schemaName);
		if (schema == null)
			return null;
		for (Iterator it = schema.getSequences().iterator(); it.hasNext(); )
		{
			Sequence sequence = (Sequence)it.next();
			if (sequenceName.equals(sequence.getName()) )
				return sequence;
		}
		return null;
	}
	
	private static UserDefinedType getUserDefinedType(AuthorizationIdentifier authId, String schemaName, String userDefinedTypeName)
	{
			Schema schema = getSchema(authId, schemaName);
			if (schema == null)
				return null;
			for (Iterator it = schema.getUserDefinedTypes().iterator(); it.hasNext(); )
			{
				UserDefinedType userDefinedType = (UserDefinedType)it.next();
				if (userDefinedType.getName().equals(userDefinedTypeName) )
					return userDefinedType;
			}
	
		return null;
	}
	
	/**
	 * Forces the lazy load and then returns the backing field directly, bypassing any getter
	 * override.
	 */
	public EList getCatalogReceivedPrivileges() {
		loadReceivedPrivilege();
		return receivedPrivilege;
	}
	
	/**
	 * False means the list has not been loaded yet; the loaders set these flags and refresh clears
	 * them.
	 */
	private boolean receivedRoleAuthorizationLoaded = false;
	private boolean receivedPrivilegesLoaded = false;
}
