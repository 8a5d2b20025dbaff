/*
 * Represents an Informix sequence whose identity settings and privileges are read from the system
 * catalog on first access. The instance loaders check a flag, suppress EMF notification, and call
 * the static loadIdentity and loadPrivileges. Those static methods run parameterized queries
 * against syssequences or systabauth, joined to systables by owner (the schema name) and tabname
 * (the sequence name). Because they take any Sequence and Connection, they can be called without
 * an instance. refresh() only drops the flags, and the next getter reloads.
 */
package com.ibm.datatools.core.informix.load.catalog;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.internal.core.util.ModelHelper;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Iterator;

import org.eclipse.datatools.connectivity.sqm.core.definition.DataModelElementFactory;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.rte.RefreshManager;
import org.eclipse.datatools.modelbase.sql.accesscontrol.AuthorizationIdentifier;
import org.eclipse.datatools.modelbase.sql.accesscontrol.Privilege;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.GenerateType;
import org.eclipse.datatools.modelbase.sql.schema.IdentitySpecifier;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.schema.Sequence;
import org.eclipse.datatools.modelbase.sql.schema.impl.SequenceImpl;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EStructuralFeature;

public class InformixCatalogSequence extends SequenceImpl implements ICatalogObject  {

	
	/**
	 * The flags are reset, but identity and the privilege list stay in place; loadPrivileges
	 * clears the list itself and loadIdentity replaces identity.
	 */
	public void refresh() {
		identityLoaded = false;
		privilegeLoaded = false;
		RefreshManager.getInstance().referesh(this);
	}
	
	public boolean isSystemObject() {
		return false;
	}

	public Connection getConnection() {
		Database database = getCatalogDatabase();
		return ((InformixCatalogDatabase)database).getConnection();
	}
	
	/**
	 * Requires a non-null schema.
	 */
	public Database getCatalogDatabase() {
		return getSchema().getDatabase();
	}

	public IdentitySpecifier getIdentity(){
		if (!identityLoaded)
			loadIdentity();
		return identity;
	}
	
	public EList getPrivileges() {
		if (!privilegeLoaded) {
			loadPrivileges();
		}
		return privileges;
	}

	
	/**
	 * Calling the getter first forces the lazy load, so super.eIsSet reports the catalog state
	 * rather than the unloaded one.
	 */
	public boolean eIsSet(EStructuralFeature eFeature) {
		
		int id = eDerivedStructuralFeatureID(eFeature);
		
		// lazy load Sequence related features (identity, privileges)
		if (id == 10)
			getIdentity();
		else if (id == 7)
			getPrivileges();
		
		return super.eIsSet(eFeature);
	}
			
	private synchronized void loadIdentity(){
		// do we have it?
		if (identityLoaded) return;
		
		// cache current delivery flag and turn off event notification 
		boolean deliver = eDeliver();
		eSetDeliver(false);
		
		try {
			loadIdentity (getConnection(), this);		
		}
		catch (Exception e){
		}

		// This is set even when the query failed, so a failed identity load is not retried until
		// refresh().
		identityLoaded = true;
		
		
		eSetDeliver(deliver);
	}
	private synchronized void loadPrivileges() {
		// do we have it?
		if (privilegeLoaded) return;
		// The flag is set before loading, and a failure is swallowed below, so a failed load is
		// not retried until refresh().
		privilegeLoaded = true;
		
		EList privileges = super.getPrivileges();
		for (Iterator iter = privileges.iterator(); iter.hasNext();) {
			Privilege privilege = (Privilege)iter.next();
			// Grantor and grantee are dropped before clearing, so the discarded privilege objects
			// keep no references to authorization identifiers.
			privilege.setGrantor(null);
			privilege.setGrantee(null);
		
		}
		privileges.clear();
		
		// cache current delivery flag and turn off event notification 
		boolean deliver = eDeliver();
		eSetDeliver(false);
		
			
		try {
			// The empty filter means privileges for all grantees are loaded.
			InformixCatalogSequence.loadPrivileges(getConnection(),privileges, this,"");
		}
		catch (Exception e){
		}
		
		eSetDeliver(deliver);
	}
	
	
	/**
	 * Creates one IdentitySpecifier per matching row and sets it on the sequence, so with several
	 * rows the last one wins. SQLException escapes only from prepare or execute; errors while
	 * reading rows are swallowed.
	 */
	public static void loadIdentity(Connection connection, Sequence sequence) throws SQLException {
		
		Database database = sequence.getSchema().getDatabase();
		DatabaseDefinition databaseDefinition = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(database);
		DataModelElementFactory factory = databaseDefinition.getDataModelElementFactory();
	
		String query = "SELECT s.start_val,s.inc_val,s.max_val,s.min_val,s.cycle" +
					   " FROM informix.syssequences s, informix.systables t WHERE s.tabid = t.tabid AND " +
					   "t.owner =?" +
				       " AND t.tabname =?";

		PreparedStatement s = connection.prepareStatement(query,
					ResultSet.TYPE_SCROLL_INSENSITIVE,
					ResultSet.CONCUR_READ_ONLY,
					ResultSet.HOLD_CURSORS_OVER_COMMIT);
		// Parameter 1 is the owner, taken from the schema name; parameter 2 is the table name,
		// taken from the sequence name.
		s.setString(1, sequence.getSchema().getName());
		s.setString(2, sequence.getName());
		
		ResultSet r;
		try {
			r = s.executeQuery();
		} catch (SQLException e) {
			s.close();
			throw e;
		}
		try{
			while (r.next()) {
				IdentitySpecifier identity = (IdentitySpecifier)factory.create(SQLSchemaPackage.eINSTANCE.getIdentitySpecifier());
				
				// Every loaded identity is marked ALWAYS_GENERATED.
				identity.setGenerationType(GenerateType.ALWAYS_GENERATED_LITERAL);
				
				
				BigDecimal increment = r.getBigDecimal("inc_val");
				if (increment != null)
				  identity.setIncrement(increment.toBigInteger());

				// max_val sets the maximum and min_val sets the minimum; a null column leaves that
				// bound unset.
				BigDecimal minValue = r.getBigDecimal("max_val");
				if (minValue != null)
				  identity.setMaximum(minValue.toBigInteger());

				BigDecimal maxValue = r.getBigDecimal("min_val");
				if (maxValue != null)
				  identity.setMinimum(maxValue.toBigInteger());

				// When start_val is null, the start falls back to the minimum just read, which is
				// itself null if min_val was null.
				BigDecimal startValue = r.getBigDecimal("start_val");
				if (startValue != null)
				  identity.setStartValue(startValue.toBigInteger());
				else
				  identity.setStartValue(identity.getMinimum());

				String cycle = r.getString("cycle");
				// Only "1" turns cycling on. A null cycle throws NullPointerException, which the
				// catch below swallows, so that row's identity is never set on the sequence.
				if(cycle.equals("1"))
					identity.setCycleOption(true);
				else
					identity.setCycleOption(false);
				
				sequence.setIdentity(identity);
				}
		}
		catch (Exception e){
		}
		// Not reached if executeQuery throws; the statement is then closed above.
		r.close();
		s.close();
	}


	/**
	 * Appends privilege objects for systabauth rows of type 'Q' whose table matches the sequence's
	 * owner and name. An empty granteeFilter means no grantee restriction; any other value adds a
	 * third parameter, and null throws NullPointerException. Errors while reading rows are
	 * swallowed, and privileges already added stay in the list.
	 */
	public static void loadPrivileges(Connection connection, EList privilegeList, Sequence sequence,String granteeFilter) throws SQLException {
		
		Schema schema = sequence.getSchema();
		
		Database database = ModelHelper.getDatabase(schema);
		
		String query = "SELECT grantor,grantee, tabauth FROM informix.systabauth p, informix.systables t WHERE p.tabid = t.tabid AND "
							+"tabtype='Q' AND "+
							"t.owner=? " +
							" AND t.TABNAME=?";
		// This test must match the one below, so parameter 3 is bound exactly when its placeholder
		// is present.
		if (!granteeFilter.equals("")){
			query+= " AND grantee=?";
		}
		PreparedStatement s = connection.prepareStatement(query,
				ResultSet.TYPE_SCROLL_INSENSITIVE,
				ResultSet.CONCUR_READ_ONLY,
				ResultSet.HOLD_CURSORS_OVER_COMMIT);		
		s.setString(1, sequence.getSchema().getName());
		s.setString(2, sequence.getName());
		if (!granteeFilter.equals("")){
			s.setString(3, granteeFilter);
		}
		
			
		ResultSet r;
		try {
			r = s.executeQuery();
		} catch (SQLException e) {
			s.close();
			throw e;
		}
		try{
			// Each grantee is compared with this name, ignoring case, to mark privileges granted
			// to the connected user as system-granted.
			String userName = connection.getMetaData().getUserName();
			
			while (r.next()) {
					
			String grantorId = r.getString("grantor").trim();
			AuthorizationIdentifier grantor = ((InformixCatalogDatabase)database).getAuthorizationId(grantorId);
			
			String granteeId = r.getString("grantee").trim();
			AuthorizationIdentifier grantee = ((InformixCatalogDatabase)database).getAuthorizationId(granteeId);
		
			boolean isSystemGranted = userName.equalsIgnoreCase(granteeId);
			// Tab Alter Privilege
			InformixCatalogPrivilege privilege = null;
			String auth = r.getString("tabauth");
			
			// Either letter case creates the privilege, but only uppercase makes it grantable. For
			// example, tabauth "a" gives a non-grantable ALTER, and "aS" gives a non-grantable
			// ALTER plus a grantable SELECT.
			if (auth.toUpperCase().indexOf("A")!=-1){
				privilege = (InformixCatalogPrivilege)new InformixCatalogPrivilege();
				privilege.setAction("ALTER");	
				if (auth.indexOf("A")!=-1){
					privilege.setGrantable(true);	
				}

				privilegeList.add(privilege);
				privilege.setGrantor(grantor);
				privilege.setGrantee(grantee);
				InformixCatalogPrivilege.setAsSystemGranted(privilege, isSystemGranted);
			}
			
			// Tab Select
			if (auth.toUpperCase().indexOf("S")!=-1){
				privilege = (InformixCatalogPrivilege)new InformixCatalogPrivilege();
				privilege.setAction("SELECT");	
				if (auth.indexOf("S")!=-1){
					privilege.setGrantable(true);	
				}
				
				privilegeList.add(privilege);
				privilege.setGrantor(grantor);
				privilege.setGrantee(grantee);
				InformixCatalogPrivilege.setAsSystemGranted(privilege, isSystemGranted);
			}
			}					
		}
		catch  (Exception e){
		}
		r.close();
		s.close();
	}
	/**
	 * Runs only before a full load. It neither clears the list nor sets the flag, so each call
	 * appends the matching rows, and a later getPrivileges() discards them and loads all grantees.
	 */
	protected void getPrivilegesWithFilter(String grantee) throws SQLException
	{
		if (privilegeLoaded) return;
		
		
		EList privileges = super.getPrivileges();
				// cache current delivery flag and turn off event notification 
		boolean deliver = eDeliver();
		eSetDeliver(false);

		try {
			InformixCatalogSequence.loadPrivileges(getConnection(), privileges, this,grantee);
		
		}
		catch (Exception e){
		}
		
		eSetDeliver(deliver);
	}
	/**
	 * Load flags: false means the feature has not been read since creation or the last refresh().
	 */
	private boolean identityLoaded = false;

	private boolean privilegeLoaded = false;
	
}
