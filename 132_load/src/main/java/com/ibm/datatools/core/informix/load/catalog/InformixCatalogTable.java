/*
 * Lazily loads an Informix table's catalog metadata (columns, indexes, triggers, constraints,
 * privileges, fragments, storage space and statistics) from the informix system catalog tables
 * into the EMF table model, over the owning database's JDBC connection. Each public getter checks
 * a per-feature loaded flag. On first use it calls a synchronized private loader, which sets the
 * flag, turns off EMF notification delivery, runs a public static loader that rebuilds the list
 * from SQL results, and then restores delivery. The static loaders snapshot the current list,
 * clear it, and reuse snapshot elements whose name matches a returned row, refreshing them, so
 * existing model objects keep their identity. refresh resets the flags so the next getter call
 * reloads, and eIsSet forces loading before answering.
 */
package com.ibm.datatools.core.informix.load.catalog;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.dependency.IDatabaseObject;
import com.ibm.datatools.core.informix.load.l10n.Messages;
import com.ibm.datatools.core.re.CatalogStatistics;
import com.ibm.datatools.internal.core.util.CatalogLoadUtil;
import com.ibm.datatools.internal.core.util.ModelHelper;
import com.ibm.db.models.informix.constraints.InformixIndex;
import com.ibm.db.models.informix.constraints.InformixTableConstraint;
import com.ibm.db.models.informix.storage.InformixStorageSpace;
import com.ibm.db.models.informix.tables.InformixDistributionScheme;
import com.ibm.db.models.informix.tables.InformixExpressionFragment;
import com.ibm.db.models.informix.tables.InformixFragment;
import com.ibm.db.models.informix.tables.TablesFactory;
import com.ibm.db.models.informix.tables.impl.InformixTableImpl;

import java.math.BigInteger;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.rte.RefreshManager;
import org.eclipse.datatools.modelbase.dbdefinition.PredefinedDataTypeDefinition;
import org.eclipse.datatools.modelbase.sql.accesscontrol.AuthorizationIdentifier;
import org.eclipse.datatools.modelbase.sql.accesscontrol.Privilege;
import org.eclipse.datatools.modelbase.sql.constraints.Constraint;
import org.eclipse.datatools.modelbase.sql.constraints.SQLConstraintsPackage;
import org.eclipse.datatools.modelbase.sql.constraints.TableConstraint;
import org.eclipse.datatools.modelbase.sql.datatypes.IntervalQualifierType;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.UserDefinedType;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.ActionGranularityType;
import org.eclipse.datatools.modelbase.sql.tables.ActionTimeType;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesPackage;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Catalog-backed table whose model features stay empty until first read; the loaded flags at the
 * end of the class are the shared state linking the getters, the loaders and both refresh methods.
 */
public class InformixCatalogTable extends InformixTableImpl implements ICatalogObject, IDatabaseObject{
	
	/**
	 * Resets every lazily loaded feature so the next getter call queries the catalog again.
	 * Constraints, statistics and fragments are emptied here only when already loaded; the other
	 * lists are left in place because their loaders clear and rebuild them.
	 */
	public void refresh() {
		columnsLoaded = false;
		if (constraintLoaded) {
			constraints.clear();
			constraintLoaded = false;
		}

		triggerLoaded = false;
		indexLoaded = false;
		privilegeLoaded = false;
		if( statisticsLoaded ){
			statistics.clear();
			statisticsLoaded = false;
		}
		if (fragmentsLoaded){
			// super.getFragments() is used so that clearing does not go through the overriding
			// getter, which would first run a catalog query for fragments that are about to be
			// discarded.
			super.getFragments().clear();
			fragmentsLoaded = false;
		}
		
		storageSpaceLoaded = false;
		
		// Notification comes last, after all flags have been reset.
		RefreshManager.getInstance().referesh(this);
	}
	
	public boolean isSystemObject() {
		return false;
	}

	/**
	 * Relies on the catalog database being an InformixCatalogDatabase; the cast throws
	 * ClassCastException otherwise. Every instance loader in this class queries through this
	 * connection.
	 */
	public Connection getConnection() {
		Database db = (Database) getCatalogDatabase();
		return ((InformixCatalogDatabase)db).getConnection();
	}

	public Database getCatalogDatabase() {
		return getSchema().getDatabase();
	}

	/**
	 * Partial refresh: the impacts cache is cleared on every call whatever refreshType holds,
	 * while bit 1 of refreshType also discards cached statistics. For example, refreshType 3
	 * clears both and 2 clears only impacts. Columns, indexes and the other features are
	 * untouched.
	 */
	public void refresh(int refreshType) {
		if (0 == 0) {
			impacts.clear();
			impactsLoaded = false;
		}

		if ((1 & refreshType) == 1) {
			statistics.clear();
			statisticsLoaded = false;
		}
		RefreshManager.getInstance().referesh(this);
	}
	
	/**
	 * Each getter below follows the same pattern: it loads on the first call and then returns the
	 * inherited field, which the loader fills through the superclass accessor.
	 */
	public EList getColumns() {
		if (!columnsLoaded)
			loadColumns();
		return columns;
	}

	public EList getIndex() {
		if (!indexLoaded)
			loadIndexes();
		return index;
	}

	public EList getTriggers() {
		if (!triggerLoaded)
			loadTriggers();
		return triggers;
	}

	public EList getConstraints() {
		if (!constraintLoaded)
			loadConstraints();
		return constraints;
	}

	public EList getPrivileges() {
		if (!privilegeLoaded)
			loadPrivileges();
		return privileges;
	}
	
	public EList getFragments(){
		if ( !fragmentsLoaded ){
			loadFragments();
		}
		// Returns the superclass list directly, because calling getFragments here would recurse
		// into this override.
		return super.getFragments();
	}
	
	/**
	 * A failed or empty storage lookup leaves storageSpace null, and since the loader sets its
	 * flag first, the lookup is not retried until refresh().
	 */
	public InformixStorageSpace getStorageSpace() {
		if (!storageSpaceLoaded){
			loadStorageSpace();
		}
		return storageSpace;
	
	}
	
	/**
	 * Returns an empty array on every call; the impact queries further down are not consulted
	 * here.
	 */
	public ICatalogObject[] getImpacted() {
		return new ICatalogObject[0];
	}
	
	/**
	 * Cached until refresh() or refresh(int) with bit 1 set clears it. A failure during loading
	 * still marks statistics as loaded, so a partial list stays until then.
	 */
	public Collection getStatistics(){
		if( !statisticsLoaded ){
			statistics = getStatistics(getConnection(), this);
			statisticsLoaded = true;
		}
		return statistics;
	}
	
	/**
	 * Reads the one systables row for this table, matched by name then owner, and turns selected
	 * columns into CatalogStatistics entries with localized names and descriptions.
	 */
	private Collection getStatistics(Connection connection, InformixCatalogTable table) {
		Collection statistics = new ArrayList();	
		PreparedStatement s = null;
		ResultSet r = null;
		try{
			String query= new StringBuilder("SELECT st.partnum, st.locklevel, st.rowsize, st.fextsize, st.ncols, ") //$NON-NLS-1$
			.append("st.nextsize, st.npused, st.nrows, st.nindexes, st.created, st.secpolicyid, ") //$NON-NLS-1$
			.append("st.protgranularity, st.ustlowts ").toString();  //$NON-NLS-1$
			
			query += "FROM informix.systables st "
				+ "WHERE st.tabname=?" 
				+ " AND st.owner=?";		
			
			s = connection.prepareStatement(query);
			s.setString(1, table.getName());
			s.setString(2, table.getSchema().getName());
			r = s.executeQuery();
			// If no row matches, the column reads below throw and the outer catch returns the
			// statistics gathered so far, which is none at this point.
			r.next();
			
			CatalogStatistics stats = null;
			// Numeric values are converted to BigInteger and a value of -1 is left out of the
			// list; for example nrows -1 adds no row-count entry while nrows 0 adds one.
			BigInteger partnum = r.getBigDecimal("partnum").toBigInteger(); //$NON-NLS-1$
			if( partnum != null && partnum.intValue() != -1 ){
				stats = 
					new CatalogStatistics(PARTNUM,
						Messages.IDS_TABLE_PARTNUM_NAME,
						Messages.IDS_TABLE_PARTNUM_DESCRIPTION,
						partnum,
						INFORMIX_SYSTABLES );
				statistics.add( stats );
			}
			BigInteger rowsize = r.getBigDecimal(ROWSIZE).toBigInteger();
			if( rowsize != null && rowsize.intValue() != -1 ){
				stats = 
					new CatalogStatistics(ROWSIZE,
						Messages.IDS_TABLE_ROWSIZE_NAME,
						Messages.IDS_TABLE_ROWSIZE_DESCRIPTION,
						rowsize,
						INFORMIX_SYSTABLES );
				statistics.add( stats );
			}
			BigInteger ncols = r.getBigDecimal(NCOLS).toBigInteger();
			if( ncols != null && ncols.intValue() != -1 ){
				stats = 
					new CatalogStatistics(NCOLS,
						Messages.IDS_TABLE_NCOLS_NAME,
						Messages.IDS_TABLE_NCOLS_DESCRIPTION,
						ncols,
						INFORMIX_SYSTABLES );
				statistics.add( stats );					
			}
			BigInteger nrows = r.getBigDecimal(NROWS).toBigInteger();
			if( nrows != null && nrows.intValue() != -1 ){
				stats = 
					new CatalogStatistics(NROWS,
						Messages.IDS_TABLE_NROWS_NAME,
						Messages.IDS_TABLE_NROWS_DESCRIPTION,
						nrows,
						INFORMIX_SYSTABLES );
				statistics.add( stats );
			}

			BigInteger nindexes = r.getBigDecimal(NINDEXES).toBigInteger();
			if( nindexes != null && nindexes.intValue() != -1 ) {
				stats = 
					new CatalogStatistics(NINDEXES,
						Messages.IDS_TABLE_NINDEXES_NAME,
						Messages.IDS_TABLE_NINDEXES_DESCRIPTION,
						nindexes,
						INFORMIX_SYSTABLES );
				statistics.add( stats );
			}
			
			// Lock-level codes map to a localized label, compared ignoring case: B or P to page, R
			// to row and T to table. A null or empty lock level adds nothing.
			String locklevel = r.getString(LOCKLEVEL);
			if( locklevel != null && !locklevel.equals(EMPTY_STRING) ){
				if( locklevel.equalsIgnoreCase(PAGE_B) || locklevel.equalsIgnoreCase(PAGE_P)){
					stats = 
						new CatalogStatistics(LOCKLEVEL,
							Messages.IDS_TABLE_LOCKLEVEL_NAME,
							Messages.IDS_TABLE_LOCKLEVEL_DESCRIPTION,
							Messages.IDS_TABLE_LOCKLEVEL_PAGE_NAME,
							INFORMIX_SYSTABLES );
				} else if( locklevel.equalsIgnoreCase(ROW)){
					stats = 
						new CatalogStatistics(LOCKLEVEL,
							Messages.IDS_TABLE_LOCKLEVEL_NAME,
							Messages.IDS_TABLE_LOCKLEVEL_DESCRIPTION,
							Messages.IDS_TABLE_LOCKLEVEL_ROW_NAME,
							INFORMIX_SYSTABLES );
				} else if( locklevel.equalsIgnoreCase(TABLE)){
					stats = 
						new CatalogStatistics(LOCKLEVEL,
							Messages.IDS_TABLE_LOCKLEVEL_NAME,
							Messages.IDS_TABLE_LOCKLEVEL_DESCRIPTION,
							Messages.IDS_TABLE_LOCKLEVEL_TABLE_NAME,
							INFORMIX_SYSTABLES );
				} 
				statistics.add(stats);
			}
			
			BigInteger npused = r.getBigDecimal(NPUSED).toBigInteger();
			if( npused != null && npused.intValue() != -1 ) {
				stats = 
					new CatalogStatistics(NPUSED,
						Messages.IDS_TABLE_NPUSED_NAME,
						Messages.IDS_TABLE_NPUSED_DESCRIPTION,
						npused,
						INFORMIX_SYSTABLES );
				statistics.add( stats );
			}
			String created = r.getString(CREATED);
			if( created!= null && !created.equals(EMPTY_STRING) ){
				stats = 
					new CatalogStatistics(CREATED,
						Messages.IDS_TABLE_CREATED_NAME,
						Messages.IDS_TABLE_CREATED_DESCRIPTION,
						created,
						INFORMIX_SYSTABLES );
				statistics.add( stats );
			}

			// secpolicyid, protgranularity and ustlowts are each read inside their own try. A
			// failure reading one of them therefore adds an entry with an empty value instead of
			// abandoning the remaining statistics.
			try{
				BigInteger secpolicyid = r.getBigDecimal(SECPOLICYID).toBigInteger();
				if( secpolicyid!= null && secpolicyid.intValue() != -1 ){
					stats = 
						new CatalogStatistics(SECPOLICYID,
							Messages.IDS_TABLE_SECPOLICYID_NAME,
							Messages.IDS_TABLE_SECPOLICYID_DESCRIPTION,
							secpolicyid,
							INFORMIX_SYSTABLES );
					statistics.add( stats );
				}				
			} catch( Exception e ){
				stats = 
					new CatalogStatistics(SECPOLICYID,
						Messages.IDS_TABLE_SECPOLICYID_NAME,
						Messages.IDS_TABLE_SECPOLICYID_DESCRIPTION,
						EMPTY_STRING,
						INFORMIX_SYSTABLES );	
				statistics.add( stats );
			}	
			
			try{
				BigInteger protgranularity = r.getBigDecimal(PROTGRANULARITY).toBigInteger();
				if( protgranularity != null && protgranularity.intValue() != -1 ){
					stats = 
						new CatalogStatistics(PROTGRANULARITY,
							Messages.IDS_TABLE_PROTGRANULARITY_NAME,
							Messages.IDS_TABLE_PROTGRANULARITY_DESCRIPTION,
							protgranularity,
							INFORMIX_SYSTABLES );
					statistics.add( stats );
				}			
			}  catch( Exception e ){
				stats = 
					new CatalogStatistics(PROTGRANULARITY,
						Messages.IDS_TABLE_PROTGRANULARITY_NAME,
						Messages.IDS_TABLE_PROTGRANULARITY_DESCRIPTION,
						EMPTY_STRING,
						INFORMIX_SYSTABLES );
				statistics.add( stats );
			}
			
			try{
				String ustlowts = r.getString(USTLOWTS);
				if( ustlowts!= null && !ustlowts.equals(EMPTY_STRING) ){
					stats = 
						new CatalogStatistics(USTLOWTS,
							Messages.IDS_TABLE_USTLOWTS_NAME,
							Messages.IDS_TABLE_USTLOWTS_DESCRIPTION,
							ustlowts,
							INFORMIX_SYSTABLES );
					statistics.add( stats );
				}	
			} catch( Exception e ){
				stats = 
					new CatalogStatistics(USTLOWTS,
						Messages.IDS_TABLE_USTLOWTS_NAME,
						Messages.IDS_TABLE_USTLOWTS_DESCRIPTION,
						EMPTY_STRING,
						INFORMIX_SYSTABLES );
			statistics.add( stats );
			}						
		}catch( Exception e ){
			System.out.println( e.getMessage() );
		} finally {
			// Closes the statement and result set on every path, including after an exception.
			CatalogLoadUtil.safeClose(s, r);
		}
		return statistics;
	}
	
	/**
	 * Forces the matching lazy load before delegating, so an EMF caller asking whether a feature
	 * is set sees catalog data rather than an unloaded empty list. Ids not listed fall straight
	 * through to the superclass.
	 */
	public boolean eIsSet(EStructuralFeature eFeature){
		
		// feature ids: columns, constraints, triggers, index, privileges, fragments, storage space
		int id = eDerivedStructuralFeatureID(eFeature);
		if (id == 8) {
			getColumns();
		} else if (id == 18) {
			getConstraints();
		} else if (id == 13) {
			getTriggers();
		} else if (id == 14) {
			getIndex();
		} else if (id == 7) {
			getPrivileges();
		} else if (id == 21) {
			getFragments();
		} else if (id == 20) {
			getStorageSpace();
		}
		
		return super.eIsSet(eFeature);

	}

	/**
	 * Loads the table's columns into the inherited list and rebuilds the name-to-column cache that
	 * getColumn reads.
	 */
	synchronized private void loadColumns() {
		
		if (columnsLoaded)
			return;
		
		// The flag is set before loading, so a nested getColumns call during loading returns the
		// partial list instead of recursing. A failed load is also not retried until refresh().
		columnsLoaded = true;	
		
		EList columnList = super.getColumns();
	
		// Cleared before the connection check, so with no connection the cache ends up empty and
		// getColumn returns null for every name.
		cachedColumn.clear();
		
		Connection connection = getConnection();				
		if (connection == null) 
			return;		
		
		// Notifications are switched off while the list is rebuilt, so listeners are not told of
		// every clear and add. The saved setting is restored afterwards, even after a swallowed
		// exception.
		boolean deliver = eDeliver();
		eSetDeliver(false);
		
		try {

			// Passes the same inherited list that columnList refers to, so cacheColumn below sees
			// the rebuilt contents.
			loadColumns( connection, super.getColumns(), this );
			
		} catch (Exception e) {
		}			
		// Runs even if loading failed, caching whatever columns were added before the failure.
		this.cacheColumn(columnList);	
		
		eSetDeliver(deliver);		
		
	}
	
	synchronized private void loadIndexes() {
		if (indexLoaded)
			return;
		
		indexLoaded = true;

		super.getIndex().clear();
		
		// During a batch load the index list is left empty yet marked loaded, so indexes are not
		// fetched for this table until refresh().
		if (((InformixCatalogDatabase) getCatalogDatabase()).isBatchLoad())
			return;		
		
		boolean deliver = eDeliver();
		eSetDeliver(false);
		
		try{
			// The database's load options can make the static loader skip indexes entirely; the
			// list has already been cleared either way.
			loadIndexes( getConnection(), super.getIndex(), this, 
				((InformixCatalogDatabase) getCatalogDatabase()).getLoadOptions());
		}catch( Exception e ){	
		}
		
		eSetDeliver(deliver);
	}
	
	/**
	 * Same pattern as loadIndexes but without the batch check. Exceptions from the static loader,
	 * including SQL errors while reading rows, leave the trigger list filled as far as it got.
	 */
	synchronized private void loadTriggers() {
		if (triggerLoaded)
			return;
		triggerLoaded = true;
		
		boolean deliver = eDeliver();
		eSetDeliver(false);
		
		try{
			loadTriggers( getConnection(), super.getTriggers(), this,  
				((InformixCatalogDatabase) getCatalogDatabase()).getLoadOptions());
		} catch( Exception e ){
		}
		
		eSetDeliver(deliver);
	}
	
	/**
	 * Exceptions raised before the static loader's own try, such as a failed prepare, are
	 * swallowed here and leave the constraint list cleared.
	 */
	synchronized private void loadConstraints() {
		if (constraintLoaded)
			return;
		
		constraintLoaded = true;	
	
		boolean deliver = eDeliver();
		eSetDeliver(false);
		
		try{
			loadConstraints( getConnection(), super.getConstraints(), this );
			
		} catch( Exception e ){	
		}
		
		eSetDeliver(deliver);
		
	}
	
	/**
	 * Marks privileges loaded before reloading, which also turns getPrivilegesWithFilter into a
	 * no-op from then on.
	 */
	synchronized private void loadPrivileges() {
		if (privilegeLoaded)
			return;
		
		privilegeLoaded = true;
		
		EList privileges = super.getPrivileges();
		Iterator iter = privileges.iterator();
		while( iter.hasNext() ){
			Privilege privilege = (Privilege) iter.next();
			// Grantor and grantee are nulled on each old privilege before the list is cleared, so
			// the discarded objects no longer refer to the authorization identifiers.
			privilege.setGrantor(null);
			privilege.setGrantee(null);
		}

		// important to do clear() here, or the privileges collection might have out-dated objects 
		privileges.clear();
		
		boolean deliver = eDeliver();
		eSetDeliver(false);
		try{
			// EMPTY_STRING as the grantee filter loads privileges for every grantee.
			loadPrivileges( getConnection(), privileges, this, EMPTY_STRING);
		}catch( Exception e ){
		}	
		eSetDeliver(deliver);		
	}
	
	/**
	 * Unlike the other loaders, fragmentsLoaded is set only after the query succeeds. A failure
	 * leaves it false, so the next getFragments call tries again.
	 */
	private  synchronized void loadFragments(){
		
		Schema schema = getSchema();
		// db is used below to resolve each fragment's dbspace name.
		Database db = ModelHelper.getDatabase(schema);	
		
		boolean deliver = eDeliver();
		eSetDeliver(false);
		
		try{
			String query = new StringBuilder("SELECT f.strategy, f.partition, f.dbspace, f.exprtext ") //$NON-NLS-1$
			.append("FROM informix.sysfragments f, informix.systables t ") //$NON-NLS-1$
			.append("WHERE f.tabid > 99") //$NON-NLS-1$
			.append(" AND f.tabid = t.tabid")  //$NON-NLS-1$
			.append(" AND f.fragtype = 'T'")  //$NON-NLS-1$
			.append(" AND t.tabname = ?")  //$NON-NLS-1$
			.append(" AND t.owner = ?")  //$NON-NLS-1$
			.toString();
					
			// Parameters are the table name then the owner.
			PreparedStatement s = getConnection().prepareStatement( query );
			s.setString(1, getName());
			s.setString(2, getSchema().getName());
			ResultSet r = s.executeQuery();
			
			String distScheme = null;
			String partitionName = null;
			String dbspaceName = null;
			String expression = null;
			// Cleared only after the query has run, so a failing prepare or execute leaves any
			// earlier fragments in place.
			super.getFragments().clear();
			
			while( r.next() ){

				distScheme = r.getString("strategy"); //$NON-NLS-1$
				partitionName = r.getString("partition"); //$NON-NLS-1$
				dbspaceName = r.getString("dbspace"); //$NON-NLS-1$
				expression = r.getString("exprtext"); //$NON-NLS-1$

				InformixFragment fragment = null;
				// Strategy R yields a plain fragment and sets round-robin distribution, while E
				// yields an expression fragment and sets expression distribution. The scheme is
				// set on each row, so the last qualifying row decides. Rows with any other
				// strategy are skipped by the null check below.
				if( distScheme != null && distScheme.equals("R")){ //$NON-NLS-1$
					setDistributionScheme( InformixDistributionScheme.ROUND_ROBIN_LITERAL);
					fragment = TablesFactory.eINSTANCE.createInformixFragment();
				} else if( distScheme != null && distScheme.equals("E")){ //$NON-NLS-1$
					setDistributionScheme( InformixDistributionScheme.EXPRESSION_LITERAL);
					
					//create an expression fragment
					fragment = TablesFactory.eINSTANCE.createInformixExpressionFragment();
					if( expression != null ){						
						// An expression text of "remainder", ignoring case and surrounding spaces,
						// marks the catch-all fragment instead of storing the text. A null text
						// leaves the fragment with neither.
						if( expression.trim().equalsIgnoreCase("remainder")){ //$NON-NLS-1$ 		
							((InformixExpressionFragment)fragment).setRemainder(true);
						} else {
							((InformixExpressionFragment)fragment).setExpression( expression );
						}
					}
				}							
				if( fragment == null ){
					continue;
				}
				fragment.setName( partitionName );		
				// The dbspace name is resolved through the catalog database's getDbspace, which
				// may give null for an unknown name.
				InformixStorageSpace dbspace = ((InformixCatalogDatabase)db).getDbspace(dbspaceName);
				fragment.setDbspace( dbspace );
				super.getFragments().add( fragment );
			}					
			this.fragmentsLoaded = true;
			
			r.close();
			s.close();		
		}catch( Exception e ){
		}
		
		eSetDeliver(deliver);
	}
	

	/**
	 * Sets the flag first, so a failed lookup is not retried until refresh().
	 */
	private  synchronized void loadStorageSpace(){
		this.storageSpaceLoaded = true;
		
		Schema schema = getSchema();
		InformixCatalogDatabase db =(InformixCatalogDatabase) getCatalogDatabase();	
		
		boolean deliver = eDeliver();
		eSetDeliver(false);
		
		try{			
			// The CASE yields an empty string when partnum is 0 and otherwise the dbspace name
			// from DBINFO. Parameters are owner then table name, the reverse of the statistics
			// query.
			String query = new StringBuilder(
			"SELECT  CASE t.partnum    ") //$NON-NLS-1$
			.append("WHEN 0 THEN ''    ") //$NON-NLS-1$
			.append("ELSE DBINFO('dbspace',t.partnum)  ") //$NON-NLS-1$
			.append("\t END as space ") //$NON-NLS-1$
			.append("FROM informix.systables t ") //$NON-NLS-1$
			.append( "WHERE t.owner = ?")  //$NON-NLS-1$
			.append(" AND t.tabname=?")  //$NON-NLS-1$
			.toString();

			PreparedStatement s = getConnection().prepareStatement( query );
			s.setString(1, schema.getName());
			s.setString(2, this.getName());
			ResultSet r = s.executeQuery();

			while( r.next() ){
				String dbspace = r.getString("space"); //$NON-NLS-1$
				// A null or empty name clears the storage space; if several rows came back, the
				// last one would win.
				if( dbspace != null && !dbspace.equals(EMPTY_STRING)){
					InformixStorageSpace storageSpace = (InformixStorageSpace) db.getDbspace( dbspace );
					setStorageSpace( storageSpace );
				}else {
					setStorageSpace( null );
				}
			}
			
			r.close();
			s.close();		
		}catch( Exception e ){
		}
		
		eSetDeliver(deliver);
	}
		
	/**
	 * Rebuilds columnList from syscolumns in colno order. Columns whose name is already in the
	 * list are reused and refreshed rather than recreated, so references held elsewhere stay
	 * valid. Columns no longer in the catalog drop out, because the list is cleared and only
	 * returned rows are added back. SQLExceptions from preparing or running the query propagate,
	 * while errors while reading rows are swallowed and leave the list partly filled.
	 */
	public static void loadColumns(Connection connection, EList columnList, Table table) throws SQLException{
		Schema schema = (Schema) table.getSchema();
		Database db = ModelHelper.getDatabase(schema);
		
		// The database definition supplies the predefined type definitions and the fresh
		// PredefinedDataType instances used below.
		DatabaseDefinition def = DataToolsPlugin.getDefault()
		.getDatabaseDefinitionRegistry().getDefinition(db);
		def.getDataModelElementFactory();			
		
		Column column = null;
		// The snapshot is taken before the clear so existing column objects can still be matched
		// by name.
		Object[] list = columnList.toArray();
		columnList.clear();

		String query = new StringBuilder("SELECT c.colno,c.colname,c.coltype,c.collength,")  //$NON-NLS-1$
		.append("c.colmin,c.colmax,c.extended_id") //$NON-NLS-1$
		.append( " FROM informix.syscolumns c, " ) //$NON-NLS-1$
		.append("informix.systables t " ) //$NON-NLS-1$
		.append("WHERE c.tabid = t.tabid AND t.tabname=?")  //$NON-NLS-1$
		.append(" and t.owner =?") //$NON-NLS-1$
		.append(" order by c.colno").toString();  //$NON-NLS-1$
		
		// The static loaders all prepare their queries with scroll-insensitive, updatable,
		// holdable cursor options.
		PreparedStatement s = connection.prepareStatement(query, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_UPDATABLE, ResultSet.HOLD_CURSORS_OVER_COMMIT );
		s.setString(1, table.getName());
		s.setString(2, table.getSchema().getName());
		
		ResultSet r = s.executeQuery();

		// Ordinals are looked up once. findColumn throws SQLException here, outside the try, if a
		// column is missing from the result.
		int nameOrdinal = r.findColumn("colname"); //$NON-NLS-1$
		int typeOrdinal = r.findColumn("coltype"); //$NON-NLS-1$
		int lengthOrdinal = r.findColumn("collength"); //$NON-NLS-1$
		r.findColumn("colmin"); //$NON-NLS-1$
		r.findColumn("colmax"); //$NON-NLS-1$
		int extendedIdOrdinal = r.findColumn("extended_id"); //$NON-NLS-1$

		try {
			while (r.next()) {

				String colName = r.getString(nameOrdinal).trim();				
				// Matching uses both the trimmed name and the column metaclass, so another element
				// with the same name is not picked up.
				Object element = InformixCatalogSchema.findElement(list,colName, SQLTablesPackage.eINSTANCE.getColumn());
				if (element != null) {
					column = (Column) element;
					((ICatalogObject) element).refresh();
				} else {
					column = new InformixCatalogColumn();
				} 		
				
				column.setName(colName);
				
				// coltype carries a not-null flag in bit 0x0100 and the base type code in the low
				// byte. For example, 258 (0x0102) gives a NOT NULL column of code 2, which is
				// INTEGER.
				int status = r.getInt(typeOrdinal);
				if ((status & 0x0100) == 0x0100)
					column.setNullable(false);
				else
					column.setNullable(true);				 
			
				String typeName = getDatatypeName(status & 0x00FF);
				int extended_id = r.getInt(extendedIdOrdinal);
				// A nonzero extended_id replaces the base type name with the extended type's
				// upper-cased name from sysxtdtypes, or with an empty string if none is found.
				if( extended_id != 0 ){
					typeName = getBuildInType( connection, extended_id);
				}
				
				// look up the predefined datatype definition for the column type
				PredefinedDataTypeDefinition dataTypeDef = def.getPredefinedDataTypeDefinition(typeName);
				
				if (dataTypeDef == null) {// no predefined type: resolve it as a user-defined type
					Statement _s = connection.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_UPDATABLE, ResultSet.HOLD_CURSORS_OVER_COMMIT );
					// The OUTER join keeps the sysxtdtypes row even when it has no description,
					// and the description is used as the name only when the type has none. If
					// several rows return, the last type set is kept.
					String _query = new StringBuilder("SELECT B.name,B.owner, A.description  ")  //$NON-NLS-1$
					.append("FROM OUTER informix.sysxtddesc A, informix.sysxtdtypes B ")  //$NON-NLS-1$
					.append("WHERE B.extended_id=")  //$NON-NLS-1$
					.append(extended_id)
					.append(" AND A.extended_id = B.extended_id").toString();  //$NON-NLS-1$
				
					ResultSet _r = _s.executeQuery(_query);
					while (_r.next()) {
						String usertypeSchema = _r.getString("owner").trim(); //$NON-NLS-1$
						String userTypeName = _r.getString("name");				 //$NON-NLS-1$
						if (userTypeName == null)
							userTypeName = _r.getString("description"); //$NON-NLS-1$
						// The user-defined type is looked up in the owner's schema by exact name
						// and created there if missing.
						column.setReferencedType(getUserDefinedType(table, usertypeSchema, userTypeName));					 				
					}
					_r.close();
					_s.close();
				} else {
					// collength packs size information whose meaning depends on the type; it is
					// decoded in the branches below.
					int length = r.getInt(lengthOrdinal);
					PredefinedDataType dataType = def.getPredefinedDataType(dataTypeDef);
					// TEXT always gets length 30, whatever collength holds.
					if( typeName.equals("TEXT")){ //$NON-NLS-1$
						EStructuralFeature feature = dataType.eClass().getEStructuralFeature("length"); //$NON-NLS-1$
						dataType.eSet(feature, new Integer(30));
					}
					else if (dataTypeDef.isLengthSupported()) {
						int len = length;
						// For types other than CHAR and LVARCHAR only the low byte is kept as the
						// length. For example, collength 522 (0x020A) gives 10, while a CHAR keeps
						// 522.
						if( !typeName.equals("CHAR") && !typeName.equals("LVARCHAR") ){ //$NON-NLS-1$ //$NON-NLS-2$
							len = len & 0x00FF;	
						}	
						EStructuralFeature feature = dataType.eClass().getEStructuralFeature("length"); //$NON-NLS-1$
						dataType.eSet(feature, new Integer(len));				
					}
					else if (dataTypeDef.isPrecisionSupported()) {
						// Precision is read only for types without a length, from the high byte.
						// For example, a DECIMAL collength of 2562 (0x0A02) gives precision 10
						// here and scale 2 below.
						int precision = ((length >> 8) & 0x00FF);
						EStructuralFeature feature = dataType.eClass().getEStructuralFeature("precision"); //$NON-NLS-1$
						dataType.eSet(feature, new Integer(precision));				
					}
					if (dataTypeDef.isScaleSupported()) {
						int scale = (length & 0x00FF);
						// A low byte of 255 is stored as scale 0.
						if( scale == 255 ){
							scale = 0;
						}
						EStructuralFeature feature = dataType.eClass().getEStructuralFeature("scale"); //$NON-NLS-1$
						dataType.eSet(feature, new Integer(scale));				
					}
					// DATETIME and INTERVAL also have their start and end qualifiers decoded from
					// the same collength.
					if( typeName.equals("DATETIME") || typeName.equals("INTERVAL")){ //$NON-NLS-1$ //$NON-NLS-2$
						setTimeQualifier(dataType, length);
					}
						
					// Only predefined types get a contained type; user-defined ones were given a
					// referenced type above instead.
					column.setContainedType(dataType);				
				}	
				columnList.add(column);
			}
		} catch( Exception e ){	
		}

		r.close();
		s.close();

	}
	
	/**
	 * Rebuilds indexList for the table, reusing and refreshing existing index objects matched by
	 * name. The list is cleared before the options check, so when indexes are skipped it ends up
	 * empty.
	 */
	public static void loadIndexes(Connection connection, EList indexList, Table table,
		int options) throws SQLException {
	
		Object[] list = indexList.toArray();
		indexList.clear();
	
		InformixCatalogDatabase db = (InformixCatalogDatabase) table.getSchema()
		.getDatabase();

		// option bit 1: skip loading indexes
		if ((options & 1) == 1) {
			return;
		}
		
		String query = new StringBuilder("SELECT DISTINCT ind.idxname,ind.owner,")  //$NON-NLS-1$
			.append("ind.clustered,ind.idxtype,f.dbspace ")  //$NON-NLS-1$
			.append("FROM informix.sysindexes ind ")  //$NON-NLS-1$
			.append("LEFT OUTER JOIN informix.systables t ON t.tabid = ind.tabid ") //$NON-NLS-1$
			.append("LEFT OUTER JOIN informix.sysfragments f ON f.indexname = ind.idxname ")  //$NON-NLS-1$
			.append("WHERE t.tabname =?") //$NON-NLS-1$
			.append( " AND t.owner = ?") //$NON-NLS-1$
			.toString();
			
		// Parameters are the table name then the owner.
		PreparedStatement s = connection.prepareStatement(query, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_UPDATABLE, ResultSet.HOLD_CURSORS_OVER_COMMIT );
		s.setString(1, table.getName());
		s.setString(2, table.getSchema().getName());

		ResultSet r = s.executeQuery();

		try {
			while (r.next()) {
				String indName = r.getString("idxname");  //$NON-NLS-1$
				InformixIndex index = null;

				// Only new indexes get their name set; reused ones keep the name they already had.
				Object element = InformixCatalogSchema.findElement(list, indName, SQLConstraintsPackage.eINSTANCE.getIndex());
				
				if (element != null) {
					index = (InformixIndex) element;
					((ICatalogObject) element).refresh();
				}else{
					index = new InformixCatalogIndex();
					index.setName(indName);
				}
				
				String idxtype = r.getString("idxtype");     //$NON-NLS-1$
				// Only idxtype U marks the index unique and only clustered C marks it clustered;
				// any other value clears the flag. A null in either column throws and ends the
				// loop through the catch below, keeping the indexes added so far.
				if( idxtype.equals("U")){ //$NON-NLS-1$
					index.setUnique(true);
				}else{
					index.setUnique(false);
				}

				String clustered= r.getString("clustered");  //$NON-NLS-1$
				if (clustered.equals("C")){	 //$NON-NLS-1$
					index.setClustered(true);
				}else{
					index.setClustered(false);
				}
				
				// names starting with a digit are system generated
				Pattern pattern = Pattern.compile("[0-9].*", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);  //$NON-NLS-1$
				// The name is trimmed before matching, so padding does not hide a leading digit.
				// For example, "123_ix" is marked system generated and "ix_123" is not.
				Matcher matcher = pattern.matcher(indName.trim());
				boolean b = matcher.matches();
				if(b) {
					index.setSystemGenerated(true);
				}else{
					index.setSystemGenerated(false);
				}
				
				// The dbspace comes from the sysfragments outer join and is null for an index
				// without a fragment row, which clears its storage space. The cast assumes every
				// list element is an InformixCatalogIndex.
				String dbspace = r.getString("dbspace");  //$NON-NLS-1$
				if( dbspace != null && !dbspace.equals(EMPTY_STRING)){
					InformixStorageSpace storageSpace = (InformixStorageSpace) db.getDbspace( dbspace );
					((InformixCatalogIndex) index).setStorageSpace(storageSpace);
				}else{
					((InformixCatalogIndex) index).setStorageSpace(null);
				}
					
				// The index's schema is its own owner, which may differ from the table's, resolved
				// relative to the table's schema.
				String schemaName = r.getString("owner").trim();  //$NON-NLS-1$
				index.setSchema( getSchema( table, schemaName ) );
				indexList.add(index);

			}

		} catch (Exception e) {
		}

		r.close();
		s.close();
	}
	
	/**
	 * Rebuilds triggerList, reusing and refreshing triggers matched by trimmed name. There is no
	 * try here, so any exception while reading rows propagates to the caller after the list has
	 * been cleared.
	 */
	public static void loadTriggers(Connection connection, EList triggerList, Table table, int options) throws SQLException {
		Object[] list = triggerList.toArray();
		triggerList.clear();
	
		// option bit 2: skip loading triggers
		if ((options & 2) == 2) {
			return;
		}
			
		// Parameters are owner then table name. Joining sysobjstate on name, owner and objtype 'T'
		// supplies the enabled state, so a trigger without such a row is not returned.
		String query = new StringBuilder(
			"SELECT trigname, trig.owner AS schemaname, event, old, new, state ") //$NON-NLS-1$	
			.append(" FROM informix.systriggers trig, informix.systables t, informix.sysobjstate o ") //$NON-NLS-1$
			.append(" WHERE trig.tabid = t.tabid ") //$NON-NLS-1$
			.append(" AND t.owner =?") //$NON-NLS-1$
			.append(" AND t.tabname =?" ) //$NON-NLS-1$
			.append(" AND o.name  = trig.trigname").append(" AND o.owner = trig.owner") //$NON-NLS-1$
			.append(" AND o.objtype = 'T'").toString(); //$NON-NLS-1$
			
			
		PreparedStatement s = connection.prepareStatement(query, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_UPDATABLE, ResultSet.HOLD_CURSORS_OVER_COMMIT );		
		s.setString(1, table.getSchema().getName());
		s.setString(2, table.getName());
		
		ResultSet r = s.executeQuery();
		
		while( r.next() ){
			String trigName = r.getString("trigname").trim(); //$NON-NLS-1$
			EClass metaclass = SQLTablesPackage.eINSTANCE.getTrigger();
		
			InformixCatalogTrigger trigger= null;
			Object element = InformixCatalogSchema.findElement(list, trigName, metaclass);
			if (element != null) {
				trigger = (InformixCatalogTrigger) element;
				((ICatalogObject) element).refresh();
			} else{
				trigger = new InformixCatalogTrigger();
				trigger.setName(trigName);
			}
			
			String trigSchema = r.getString("schemaname").trim();  //$NON-NLS-1$
			trigger.setSchema(getSchema( table, trigSchema));
			
			// BEFORE is the default, and a lowercase event code switches the action time to
			// INSTEAD OF. For example, "i" sets insert type plus INSTEAD OF, while "I" sets only
			// insert type. Any other code sets no event type.
			trigger.setActionTime(ActionTimeType.BEFORE_LITERAL);
			
			String event = r.getString("event");  //$NON-NLS-1$
			if( event.equals("D")){ //$NON-NLS-1$
				trigger.setDeleteType( true );
			}else if( event.equals("d")){ //$NON-NLS-1$
				trigger.setDeleteType(true);
				trigger.setActionTime(ActionTimeType.INSTEADOF_LITERAL);
			}else if( event.equals("I")){ //$NON-NLS-1$
				trigger.setInsertType(true);
			}else if( event.equals("i")){ //$NON-NLS-1$
				trigger.setInsertType(true);
				trigger.setActionTime(ActionTimeType.INSTEADOF_LITERAL);
			}else if( event.equals("U")){ //$NON-NLS-1$
				trigger.setUpdateType(true);
			}else if( event.equals("u")){ //$NON-NLS-1$
				trigger.setUpdateType(true);
				trigger.setActionTime(ActionTimeType.INSTEADOF_LITERAL);
			}
			
			String oldRow = r.getString("old");  //$NON-NLS-1$
			trigger.setOldRow(oldRow);
			String newRow = r.getString("new");  //$NON-NLS-1$
			trigger.setNewRow(newRow);
			
			// Row granularity is set only when an old or new correlation name exists; otherwise
			// the granularity is left as it was.
			if( oldRow != null || newRow != null){
				trigger.setActionGranularity(ActionGranularityType.ROW_LITERAL);
			}
			
			String triggerMode = r.getString("state"); //$NON-NLS-1$
			// State E enables the trigger and D disables it; any other or null state leaves the
			// disabled flag untouched.
			if( triggerMode != null && triggerMode.equals("E") ){ //$NON-NLS-1$
				trigger.setDisabled(false);
			}else if( triggerMode != null && triggerMode.equals("D") ){ //$NON-NLS-1$
				trigger.setDisabled( true );
			}
			triggerList.add(trigger);
		}
		
		r.close();
		s.close();				
	}
	
	/**
	 * Rebuilds constraintList with the table's check, primary key, unique and foreign key
	 * constraints, reusing existing ones matched by name and metaclass.
	 */
	public static void loadConstraints(Connection connection, EList constraintList, Table table) throws SQLException{
		Object[] list = constraintList.toArray();
		constraintList.clear();
		
		// The WHERE test on o.tabid means a constraint appears only when it has a sysobjstate row
		// for the same table. Parameters are owner then table name.
		String query = new StringBuilder(
			"SELECT DISTINCT c.constrname, c.constrtype, o.state ") //$NON-NLS-1$
			.append("FROM informix.sysconstraints c ") //$NON-NLS-1$
			.append("LEFT OUTER JOIN informix.sysobjstate o ON o.name = c.constrname ")  //$NON-NLS-1$
			.append("LEFT OUTER JOIN informix.systables t ON t.tabid = c.tabid ") //$NON-NLS-1$
			.append("WHERE o.tabid = c.tabid AND t.owner=?") //$NON-NLS-1$
			.append(" AND t.tabname=?") //$NON-NLS-1$
			.toString();
		
		PreparedStatement s = connection.prepareStatement(query, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_UPDATABLE, ResultSet.HOLD_CURSORS_OVER_COMMIT );
		s.setString(1, table.getSchema().getName());
		s.setString(2, table.getName());
		
		ResultSet r = s.executeQuery();

		try {
			while ( r.next() ){
				String constName =  r.getString("constrname");  //$NON-NLS-1$
				String type = r.getString("constrtype");  //$NON-NLS-1$
				String state = r.getString("state");  //$NON-NLS-1$
				
				Constraint constraint = null;
				EClass metaclass = null;
				Object sqlElement = null;
				
				// Type codes C, P, U and R select the metaclass used to find an existing element;
				// any other code leaves it null.
				if( type.equals("C")){ //$NON-NLS-1$
					metaclass = SQLConstraintsPackage.eINSTANCE.getCheckConstraint();
				}
				else if( type.equals("P")){ //$NON-NLS-1$
					metaclass = SQLConstraintsPackage.eINSTANCE.getPrimaryKey();
				}
				else if( type.equals("U")){ //$NON-NLS-1$
					metaclass = SQLConstraintsPackage.eINSTANCE.getUniqueConstraint();
				}
				else if( type.equals("R")){ //$NON-NLS-1$
					metaclass = SQLConstraintsPackage.eINSTANCE.getForeignKey();
				}
				sqlElement = InformixCatalogSchema.findElement(list, constName, metaclass);
		
				// A reused constraint is refreshed but keeps its current name and mode; only newly
				// created ones are named and given the state below.
				if (sqlElement != null) {	
					constraint = (Constraint) sqlElement;
					((ICatalogObject) sqlElement).refresh();
				}else {
					if( type.equals("C")){ //$NON-NLS-1$
						constraint = new InformixCatalogCheckConstraint();
					}
					else if( type.equals("P")){ //$NON-NLS-1$
						constraint = new InformixCatalogPrimaryKey();
					}
					else if( type.equals("U")){ //$NON-NLS-1$
						constraint = new InformixCatalogUniqueConstraint();
					}
					else if( type.equals("R")){ //$NON-NLS-1$
						constraint = new InformixCatalogForeignKey();
					}else{
						// Constraints of an unlisted type with no existing match are skipped.
						continue;
					}

					constraint.setName(constName);	
					// The state maps to the mode constants at the end of the class. E, G and F
					// give enabled, filtering with error and filtering without error, all
					// enforced; D gives disabled and not enforced. A null state leaves the
					// defaults.
					if (state != null) {
						if (state.equals("E")) { //$NON-NLS-1$
							// if it is enabled then constraint is enforced
							constraint.setEnforced(true);
							((InformixTableConstraint) constraint).setConstraintMode(ENABLED);
						} else if (state.equals("G")) { //$NON-NLS-1$
							constraint.setEnforced(true);
							((InformixTableConstraint) constraint).setConstraintMode(FILTERING_WITH_ERROR);
						} else if (state.equals("F")){ //$NON-NLS-1$
							constraint.setEnforced(true);
							((InformixTableConstraint) constraint).setConstraintMode(FILTERING_WITHOUT_ERROR);
						} else if (state.equals("D")){ //$NON-NLS-1$
							constraint.setEnforced(false);
							((InformixTableConstraint) constraint).setConstraintMode(DISABLED);
						}
					}
				}
				constraintList.add( constraint );
			}	
		} catch (Exception e) {
			// Errors while reading rows are printed, and the constraints gathered so far are kept.
			e.printStackTrace();
		}
		
		r.close();
		s.close();
	}
	
	/**
	 * Appends one privilege per action letter found in each systabauth row for the table, without
	 * clearing the list first. A non-empty granteeFilter adds a grantee condition, bound as the
	 * third parameter. Errors from preparing or running the query propagate, while errors while
	 * reading rows are swallowed.
	 */
	public static void loadPrivileges(Connection connection, EList privilegeList, Table table, String granteeFilter ) throws SQLException {
	
		Schema schema = (Schema) table.getSchema();
		Database db = ModelHelper.getDatabase(schema);
		String query = "SELECT grantor,grantee, tabauth " +  //$NON-NLS-1$
		"FROM informix.systabauth p, informix.systables t "  + //$NON-NLS-1$
		"WHERE p.tabid = t.tabid AND t.owner=? " +  //$NON-NLS-1$
		" AND t.tabname=?" ; //$NON-NLS-1$
		if( !granteeFilter.equals(EMPTY_STRING) ){
			query += " AND grantee=?";
		}
		PreparedStatement s = connection.prepareStatement(query, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_UPDATABLE, ResultSet.HOLD_CURSORS_OVER_COMMIT );
		s.setString(1, table.getSchema().getName());
		s.setString(2, table.getName());
		if( !granteeFilter.equals(EMPTY_STRING) ){
			s.setString(3, granteeFilter);
		}
		ResultSet r = s.executeQuery();

		try{			
			// The connection's user name decides which privileges are flagged as system granted.
			String userName = connection.getMetaData().getUserName();

			while (r.next()) {
				String grantorId = r.getString("grantor"); //$NON-NLS-1$
				// Grantor and grantee are trimmed before being resolved to the database's
				// authorization identifiers.
				grantorId = grantorId.trim();
				AuthorizationIdentifier grantor = ((InformixCatalogDatabase) db).getAuthorizationId(grantorId);

				String granteeId = r.getString("grantee"); //$NON-NLS-1$
				granteeId = granteeId.trim();
				AuthorizationIdentifier grantee = ((InformixCatalogDatabase) db).getAuthorizationId(granteeId);	
				
				// True when the grantee equals the connected user, ignoring case.
				boolean isSystemGranted = userName.equalsIgnoreCase(granteeId);
				
				InformixCatalogPrivilege privilege = null;
				
				String auth = r.getString("tabauth" ); //$NON-NLS-1$
				
				// An action is present when its letter appears in either case, and grantable only
				// when it appears in uppercase. For example, tabauth "Su-i---" gives a grantable
				// SELECT plus non-grantable UPDATE and INSERT, and nothing else. Other characters
				// such as '-' are ignored.
				if( auth.toUpperCase().indexOf("A") != -1 ) { //$NON-NLS-1$
					privilege = new InformixCatalogPrivilege();
					privilege.setAction("ALTER"); //$NON-NLS-1$
					if( auth.indexOf( "A" ) != -1 ) { //$NON-NLS-1$
						privilege.setGrantable(true);
					}
					privilegeList.add(privilege);
					privilege.setGrantor(grantor);
					privilege.setGrantee(grantee);
					InformixCatalogPrivilege.setAsSystemGranted( privilege, isSystemGranted);
				}
				
				if( auth.toUpperCase().indexOf("D") != -1) { //$NON-NLS-1$
					privilege = new InformixCatalogPrivilege();
					privilege.setAction("DELETE"); //$NON-NLS-1$
					if( auth.indexOf( "D" ) != -1 ) { //$NON-NLS-1$
						privilege.setGrantable(true);
					}
					privilegeList.add(privilege);
					privilege.setGrantor(grantor);
					privilege.setGrantee(grantee);
					InformixCatalogPrivilege.setAsSystemGranted( privilege, isSystemGranted);
				}
					
				if( auth.toUpperCase().indexOf("X") != -1) { //$NON-NLS-1$
					privilege = new InformixCatalogPrivilege();
					privilege.setAction("INDEX"); //$NON-NLS-1$
					if( auth.indexOf( "X" ) != -1 ) { //$NON-NLS-1$
						privilege.setGrantable(true);
					}
					privilegeList.add(privilege);
					privilege.setGrantor(grantor);
					privilege.setGrantee(grantee);	
					InformixCatalogPrivilege.setAsSystemGranted( privilege, isSystemGranted);
				}
				if( auth.toUpperCase().indexOf("I") != -1) { //$NON-NLS-1$
					privilege = new InformixCatalogPrivilege();
					privilege.setAction("INSERT"); //$NON-NLS-1$
					if( auth.indexOf( "I" ) != -1 ) { //$NON-NLS-1$
						privilege.setGrantable(true);
					}
					privilegeList.add(privilege);
					privilege.setGrantor(grantor);
					privilege.setGrantee(grantee);	
					InformixCatalogPrivilege.setAsSystemGranted( privilege, isSystemGranted);
				}
				if( auth.toUpperCase().indexOf("S") != -1) { //$NON-NLS-1$
					privilege = new InformixCatalogPrivilege();
					privilege.setAction("SELECT"); //$NON-NLS-1$
					if( auth.indexOf( "S" ) != -1 ) { //$NON-NLS-1$
						privilege.setGrantable(true);
					}
					privilegeList.add(privilege);
					privilege.setGrantor(grantor);
					privilege.setGrantee(grantee);
					InformixCatalogPrivilege.setAsSystemGranted( privilege, isSystemGranted);
				}
				
				if( auth.toUpperCase().indexOf("R") != -1) { //$NON-NLS-1$
					privilege = new InformixCatalogPrivilege();
					privilege.setAction("REFERENCES"); //$NON-NLS-1$
					if( auth.indexOf( "R" ) != -1 ) { //$NON-NLS-1$						
						privilege.setGrantable(true);
					}
					privilegeList.add(privilege);
					privilege.setGrantor(grantor);
					privilege.setGrantee(grantee);	
					InformixCatalogPrivilege.setAsSystemGranted( privilege, isSystemGranted);
				}					
				
				if( auth.toUpperCase().indexOf("U") != -1) { //$NON-NLS-1$
					privilege = new InformixCatalogPrivilege();
					privilege.setAction("UPDATE"); //$NON-NLS-1$
					if( auth.indexOf("U") != -1) { //$NON-NLS-1$
						privilege.setGrantable(true);
					}
					privilegeList.add(privilege);
					privilege.setGrantor(grantor);
					privilege.setGrantee(grantee);		
					InformixCatalogPrivilege.setAsSystemGranted( privilege, isSystemGranted);
				}
				
				// Privileges are appended in the order of these checks: ALTER, DELETE, INDEX,
				// INSERT, SELECT, REFERENCES, UPDATE and finally UNDER for N.
				if( auth.toUpperCase().indexOf("N") != -1) { //$NON-NLS-1$
					privilege = new InformixCatalogPrivilege();
					privilege.setAction("UNDER"); //$NON-NLS-1$
					if( auth.indexOf( "N" ) != -1 ) { //$NON-NLS-1$	
						privilege.setGrantable(true);			
					}
					privilegeList.add(privilege);
					privilege.setGrantor(grantor);
					privilege.setGrantee(grantee);		
					InformixCatalogPrivilege.setAsSystemGranted( privilege, isSystemGranted);
				}
			}			
		}catch(Exception e) {				
		}		
		
		// Also reached after a swallowed row error.
		r.close();
		s.close();
	}
	
	/**
	 * Maps an Informix column type code to its datatype name.
	 */
	public static String getDatatypeName(int type) {
		
		String typeName = EMPTY_STRING;
		// Any code not listed, such as 9, yields an empty string; code 4118 shares ROW with 22.
		// loadColumns passes only the low byte of coltype.
		switch( type )
		{
			case 0:
			{	
				typeName = "CHAR"; //$NON-NLS-1$
			}
			break;
			case 1:
			{
				typeName = "SMALLINT"; //$NON-NLS-1$
			}
			break;
			case 2:
			{
				typeName = "INTEGER"; //$NON-NLS-1$
			}
			break;
			case 3:
			{
				typeName = "FLOAT"; //$NON-NLS-1$
			}
			break;
			case 4:
			{
				typeName = "SMALLFLOAT"; //$NON-NLS-1$
			}
			break;		
			case 5:
			{
				typeName = "DECIMAL"; //$NON-NLS-1$
			}
			break;	
			case 6:
			{
				typeName = "SERIAL"; //$NON-NLS-1$
			}
			break;	
			case 7:	
			{
				typeName = "DATE"; //$NON-NLS-1$
			}
			break;			
			case 8:
			{
				typeName = "MONEY"; //$NON-NLS-1$
			}
			break;	
			case 10:
			{
				typeName = "DATETIME"; //$NON-NLS-1$
			}
			break;		
			case 11:
			{
				typeName = "BYTE"; //$NON-NLS-1$
			}
			break;	
			case 12:
			{
				typeName = "TEXT"; //$NON-NLS-1$
			}
			break;		
			case 13:
			{
				typeName = "VARCHAR"; //$NON-NLS-1$
			}
			break;
			case 14:
			{
				typeName = "INTERVAL"; //$NON-NLS-1$
			}
			break;				
			case 15:
			{
				typeName = "NCHAR"; //$NON-NLS-1$
			}
			break;				
			case 16:
			{
				typeName = "NVARCHAR"; //$NON-NLS-1$
			}
			break;	
			case 17:
			{
				typeName = "INT8"; //$NON-NLS-1$
			}
			break;	
			case 18:
			{
				typeName = "SERIAL8"; //$NON-NLS-1$
			}
			break;
			case 19:
			{
				typeName = "SET"; //$NON-NLS-1$
			}
			break;
			case 20:	
			{
				typeName = "MULTISET"; //$NON-NLS-1$
			}
			break;
			case 21:
			{
				typeName = "LIST"; //$NON-NLS-1$
			}
			break;
			case 22:
			case 4118:
			{
				typeName = "ROW"; //$NON-NLS-1$
			}
			break;			
		
			case 40:
			{
				typeName = "LVARCHAR"; //$NON-NLS-1$
			}
			break;	
			case 52:
			{
				typeName = "BIGINT"; //$NON-NLS-1$
			}
			break;				
			case 53:
			{
				typeName = "BIGSERIAL"; //$NON-NLS-1$
			}
			break;		
			default:
			{
				typeName = EMPTY_STRING; 
			}
			break;
		}
		return typeName;
	}	
	
	/**
	 * Get name of extended data type
	 * 
	 * argument:
	 * 	connection some valid connection to the catalog database 
	 * 	extended_id the extended_id of the data type whose name is requested
	 * 
	 * return the upper-case name of the extended data type, or an empty string
	 */	
	protected static String getBuildInType(Connection connection, int extended_id){
		
		
		try{
			Statement s = connection.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_UPDATABLE, ResultSet.HOLD_CURSORS_OVER_COMMIT );
			// extended_id is an int concatenated into the query text. A null name or any other
			// exception is swallowed and also yields the empty string.
			String query = "SELECT name FROM informix.sysxtdtypes WHERE extended_id=" + extended_id;  //$NON-NLS-1$
			ResultSet r = s.executeQuery( query );
			if( r.next() ){
				String typeName = r.getString("name");  //$NON-NLS-1$
				r.close();
				s.close();
				return typeName.toUpperCase();		
			}
			r.close();
			s.close();
		} catch( Exception e){
		}		
		return EMPTY_STRING;
	}	
			
	/**
	 * Sets the leading and trailing qualifiers of a DATETIME or INTERVAL type
	 * from the encoded column length.
	 * 
	 * @param dataType
	 * @param length
	 */
	protected static void setTimeQualifier(PredefinedDataType dataType, int length){
		// The start qualifier comes from bits 4 to 7 of collength and the end qualifier from bits
		// 0 to 3. For example, a low byte of 0x4A gives a start of 4 (DAY) and an end of 10
		// (SECOND). Codes 11 to 15 mean FRACTION with a field precision of the code minus 10, so
		// 13 gives fraction precision 3. Any unlisted code, such as 1 or 3, leaves that qualifier
		// unset.
		EStructuralFeature feature = dataType.eClass().getEStructuralFeature("leadingQualifier"); //$NON-NLS-1$
		
		int qualifier = (length >> 4) & 0x000F;
		switch(qualifier)
		{
			case 0:
				dataType.eSet(feature, IntervalQualifierType.YEAR_LITERAL);
				break;
			case 2:
				dataType.eSet(feature, IntervalQualifierType.MONTH_LITERAL);
				break;
			case 4:
				dataType.eSet(feature, IntervalQualifierType.DAY_LITERAL);
				break;
			case 6:
				dataType.eSet(feature, IntervalQualifierType.HOUR_LITERAL);
				break;
			case 8:
				dataType.eSet(feature, IntervalQualifierType.MINUTE_LITERAL);
				break;
			case 10:
				dataType.eSet(feature, IntervalQualifierType.SECOND_LITERAL);
				break;
			case 11:
				dataType.eSet(feature, IntervalQualifierType.FRACTION_LITERAL);
				dataType.eSet(dataType.eClass().getEStructuralFeature("leadingFieldPrecision"), new Integer(1));
				break;
			case 12:
				dataType.eSet(feature, IntervalQualifierType.FRACTION_LITERAL);
				dataType.eSet(dataType.eClass().getEStructuralFeature("leadingFieldPrecision"), new Integer(2));
				break;
			case 13:
				dataType.eSet(feature, IntervalQualifierType.FRACTION_LITERAL);
				dataType.eSet(dataType.eClass().getEStructuralFeature("leadingFieldPrecision"), new Integer(3));
				break;
			case 14:
				dataType.eSet(feature, IntervalQualifierType.FRACTION_LITERAL);
				dataType.eSet(dataType.eClass().getEStructuralFeature("leadingFieldPrecision"), new Integer(4));
				break;
			case 15:
				dataType.eSet(feature, IntervalQualifierType.FRACTION_LITERAL);
				dataType.eSet(dataType.eClass().getEStructuralFeature("leadingFieldPrecision"), new Integer(5));
				break;
			default:
				break;
		}
		
		// The end qualifier uses the same code table as the start qualifier, writing its fraction
		// precision to the trailing precision feature.
		feature = dataType.eClass().getEStructuralFeature("trailingQualifier");  //$NON-NLS-1$
		qualifier = length & 0x000F;
		switch(qualifier)
		{
		case 0:
			dataType.eSet(feature, IntervalQualifierType.YEAR_LITERAL);
			break;
		case 2:
			dataType.eSet(feature, IntervalQualifierType.MONTH_LITERAL);
			break;
		case 4:
			dataType.eSet(feature, IntervalQualifierType.DAY_LITERAL);
			break;
		case 6:
			dataType.eSet(feature, IntervalQualifierType.HOUR_LITERAL);
			break;
		case 8:
			dataType.eSet(feature, IntervalQualifierType.MINUTE_LITERAL);
			break;
		case 10:
			dataType.eSet(feature, IntervalQualifierType.SECOND_LITERAL);
			break;
		case 11:
			dataType.eSet(feature, IntervalQualifierType.FRACTION_LITERAL);
			dataType.eSet(dataType.eClass().getEStructuralFeature("trailingFieldPrecision"), new Integer(1)); //$NON-NLS-1$
			break;
		case 12:
			dataType.eSet(feature, IntervalQualifierType.FRACTION_LITERAL);
			dataType.eSet(dataType.eClass().getEStructuralFeature("trailingFieldPrecision"), new Integer(2)); //$NON-NLS-1$
			break;
		case 13:
			dataType.eSet(feature, IntervalQualifierType.FRACTION_LITERAL);
			dataType.eSet(dataType.eClass().getEStructuralFeature("trailingFieldPrecision"), new Integer(3)); //$NON-NLS-1$
			break;
		case 14:
			dataType.eSet(feature, IntervalQualifierType.FRACTION_LITERAL);
			dataType.eSet(dataType.eClass().getEStructuralFeature("trailingFieldPrecision"), new Integer(4)); //$NON-NLS-1$
			break;
		case 15:
			dataType.eSet(feature, IntervalQualifierType.FRACTION_LITERAL);
			dataType.eSet(dataType.eClass().getEStructuralFeature("trailingFieldPrecision"), new Integer(5)); //$NON-NLS-1$
			break;
		default:
			break;
		}		
	}
				
	/**
	 * Resolves a schema by name relative to the table's schema; used for the owners of indexes,
	 * triggers and user-defined types.
	 */
	private static Schema getSchema(Table table, String schemaName) {
		Schema s = table.getSchema();
		return InformixCatalogSchema.getSchema((Schema) s, schemaName);
	}

	/**
	 * Returns the first user-defined type in the owner's schema whose name matches exactly,
	 * comparing case-sensitively. Otherwise it creates a distinct user-defined type with that name
	 * and sets its schema.
	 */
	private static UserDefinedType getUserDefinedType(Table table, String schemaName, String userDefinedTypeName){
		Schema schema = getSchema(table, schemaName);
		
		EList userDefinedTypeList = schema.getUserDefinedTypes();		
		Iterator it= userDefinedTypeList.iterator();
		while( it.hasNext() ){
			UserDefinedType userDefinedType = (UserDefinedType) it.next();
			if( userDefinedType.getName().equals(userDefinedTypeName)){
				return userDefinedType;		
			}
		}		
		UserDefinedType newType = new InformixCatalogDistinctUserDefinedType();
		newType.setName(userDefinedTypeName);
		newType.setSchema(schema);
		return newType;
	}
	
	/**
	 * Keys columns by name, so with duplicate names the last column wins.
	 */
	private void cacheColumn(EList columns) {
		Iterator iter = columns.iterator();
		while (iter.hasNext())
		{
			Column column = (Column) iter.next();
			cachedColumn.put(column.getName(), column);
		}
	}

	/**
	 * Reads only the cache and never triggers loading. It returns null until getColumns has run,
	 * and after refresh() it still returns the previous columns until the next load clears the
	 * cache.
	 */
	Column getColumn(String columnName)
	{
		return (Column) cachedColumn.get(columnName);
	}
	
	/**
	 * Combines the dependent synonyms, views and foreign key constraints found by the three
	 * queries below over one connection. Each part gives an empty or partial collection on
	 * SQLException.
	 */
	private Collection getImpactedObjects() {
		
		Collection impacts = new ArrayList();
		Connection connection = getConnection(); 
		impacts.addAll(getImpactedSynonyms(connection, this));
		impacts.addAll(getImpactedViews(connection, this));
		impacts.addAll(getImpactedConstraints(connection, this));
		return impacts;
	}
	
	/**
	 * Finds synonyms whose base table is this table and resolves each to a model table; names that
	 * do not resolve are left out. SQLExceptions are swallowed and yield the entries found so far.
	 */
	protected static Collection getImpactedSynonyms( Connection connection, Table table ){
		Collection impacts = new ArrayList();
		try{
			String query = new StringBuilder(
			"SELECT T.tabname,T.owner ").append("FROM informix.syssyntable S, informix.systables T, ") //$NON-NLS-1$ //$NON-NLS-2$
				.append("informix.systables BT WHERE ") //$NON-NLS-1$
				.append(" S.btabid = BT.tabid AND S.tabid = T.tabid AND BT.tabname =?") //$NON-NLS-1$
				.append(" AND BT.owner =?") //$NON-NLS-1$
				.toString();		
			PreparedStatement s = connection.prepareStatement(query, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_UPDATABLE, ResultSet.HOLD_CURSORS_OVER_COMMIT );
			s.setString(1, table.getName());
			s.setString(2, table.getSchema().getName());
			ResultSet r = s.executeQuery();
			while ( r.next() ){
				String tabName= r.getString("tabname"); //$NON-NLS-1$
				tabName = tabName.trim();
				String schemaName = r.getString("owner"); //$NON-NLS-1$
				schemaName = schemaName.trim();
				Table t = InformixCatalogView.getTable( table, schemaName, tabName );
				if( t!= null ){
					impacts.add(t);
				}
			}	
			r.close();
			s.close();
		}catch( SQLException e ) {	
		}
		return impacts;
	}
	
	/**
	 * Finds objects recorded in sysdepend as depending on this table where the base type is V or
	 * T. Parameters are owner then name, the reverse order of the synonym query.
	 */
	protected static Collection getImpactedViews( Connection connection, Table table ){
		Collection impacts = new ArrayList();
		try{	
				String query = new StringBuilder(
					"SELECT v.tabname,v.owner FROM informix.sysdepend d, ") //$NON-NLS-1$
					.append("informix.systables v, informix.systables b ") //$NON-NLS-1$
					.append("WHERE d.btabid = b.tabid AND d.dtabid = v.tabid ") //$NON-NLS-1$
					.append("AND d.btype in ('V','T') AND b.owner=?") //$NON-NLS-1$
					.append(" AND b.tabname =?") //$NON-NLS-1$
					.toString();
				PreparedStatement s = connection.prepareStatement(query, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_UPDATABLE, ResultSet.HOLD_CURSORS_OVER_COMMIT );
				s.setString(1, table.getSchema().getName());
				s.setString(2, table.getName());
				ResultSet r = s.executeQuery();
				while ( r.next() ){
					String tabName= r.getString("tabname"); //$NON-NLS-1$
					tabName = tabName.trim();
					String schemaName = r.getString("owner"); //$NON-NLS-1$
					schemaName = schemaName.trim();
					Table t = InformixCatalogView.getTable( table, schemaName, tabName );
					
					if( t!= null ){
						impacts.add(t);
					}
				}	
				r.close();
				s.close();
			}catch( SQLException e ) {	
		}
		
		return impacts;
	}
	
	/**
	 * Finds foreign key constraints in other tables that reference this table, resolving each by
	 * owner, table name and constraint name.
	 */
	protected static Collection getImpactedConstraints( Connection connection, Table table ) {
		Collection impacts = new ArrayList();
		try{
			String query = new StringBuilder(
				"SELECT fk.constrname,ft.tabname, ft.owner ") //$NON-NLS-1$
				.append("FROM informix.sysreferences r, informix.sysconstraints fk, ") //$NON-NLS-1$
				.append("informix.systables ft, informix.systables ut ") //$NON-NLS-1$
				.append("WHERE r.ptabid = ut.tabid AND r.constrid = fk.constrid AND fk.tabid = ft.tabid ") //$NON-NLS-1$
				.append("AND ut.tabname=?") //$NON-NLS-1$
				.append( " AND ut.owner = ?") //$NON-NLS-1$
					.toString();
			PreparedStatement s = connection.prepareStatement(query, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_UPDATABLE, ResultSet.HOLD_CURSORS_OVER_COMMIT );
			s.setString(1, table.getName());
			s.setString(2, table.getSchema().getName());
		
			ResultSet r = s.executeQuery();
	
			while ( r.next() ){
				String constName =  r.getString("constrname");  //$NON-NLS-1$
				constName = constName.trim();
				String tabName= r.getString("tabname"); //$NON-NLS-1$
				tabName = tabName.trim();
				String schemaName = r.getString("owner"); //$NON-NLS-1$
				schemaName = schemaName.trim();
				TableConstraint constraint = InformixCatalogView.getTableConstraint( table, schemaName, tabName, constName );
				if( constraint!= null ){
					impacts.add(constraint);
				}
			}
			r.close();
			s.close();			
		}catch (SQLException e) {			
		}		
		return impacts;
	}
	
	/**
	 * Loads only one grantee's privileges, appending to the inherited list without clearing it or
	 * setting privilegeLoaded. Repeated calls therefore append again, and a later getPrivileges
	 * still performs a full reload that replaces them. Once a full load has happened, the method
	 * does nothing.
	 */
	protected void getPrivilegesWithFilter( String grantee ) throws SQLException {
		
		if( privilegeLoaded ){
			return;
		}
		
		EList privileges = super.getPrivileges();

		boolean deliver = eDeliver();
		eSetDeliver(false);
		try{
			loadPrivileges( getConnection(), privileges, this, grantee);
		}catch( Exception e ){
		}	
		eSetDeliver(deliver);			
	}
	
	/**
	 * Per-feature loaded flags: getters load when a flag is false, loaders set it, and refresh()
	 * and refresh(int) reset it.
	 */
	private boolean columnsLoaded = false;
	private boolean constraintLoaded = false;
	private boolean indexLoaded = false;
	private boolean triggerLoaded = false;
	private boolean privilegeLoaded = false;
	private boolean impactsLoaded = false;
	private boolean statisticsLoaded = false;
	private boolean fragmentsLoaded = false;
	private boolean storageSpaceLoaded = false;
	
	/**
	 * Name-to-column map, rebuilt by loadColumns and read by getColumn.
	 */
	private HashMap cachedColumn = new HashMap();
	
	/**
	 * Cleared by refresh(int) on every call.
	 */
	private Collection impacts = new ArrayList();
	/**
	 * Cached result of getStatistics, replaced on each reload.
	 */
	private Collection statistics = new ArrayList();
	
	/**
	 * Column names of informix.systables, used both as result column labels and as statistic keys.
	 */
	private static final String NPUSED = "npused"; //$NON-NLS-1$
	private static final String NROWS = "nrows"; //$NON-NLS-1$
	private static final String NCOLS = "ncols"; //$NON-NLS-1$
	private static final String NINDEXES = "nindexes"; //$NON-NLS-1$
	private static final String PARTNUM = "partnum"; //$NON-NLS-1$
	private static final String LOCKLEVEL = "locklevel";  //$NON-NLS-1$
	private static final String ROWSIZE = "rowsize"; //$NON-NLS-1$
	private static final String FEXTSIZE = "fextsize"; //$NON-NLS-1$
	private static final String NEXTSIZE = "nextsize"; //$NON-NLS-1$
	private static final String CREATED= "created"; //$NON-NLS-1$
	private static final String SECPOLICYID = "secpolicyid"; //$NON-NLS-1$
	private static final String PROTGRANULARITY = "protgranularity"; //$NON-NLS-1$
	private static final String USTLOWTS = "ustlowts"; //$NON-NLS-1$
	/**
	 * Source label attached to every statistic entry.
	 */
	private static final String INFORMIX_SYSTABLES= "informix.systables"; //$NON-NLS-1$
	
	private static final String EMPTY_STRING = ""; //$NON-NLS-1$
	/**
	 * locklevel codes compared ignoring case; PAGE_B and PAGE_P both map to the page label.
	 */
	private static final String PAGE_B = "B"; //$NON-NLS-1$
	private static final String PAGE_P = "P"; //$NON-NLS-1$
	private static final String ROW = "R"; //$NON-NLS-1$
	private static final String TABLE = "T"; //$NON-NLS-1$
	
	
	/**
	 * Constraint mode values passed to setConstraintMode for sysobjstate states E, G, F and D
	 * respectively.
	 */
	private static final int ENABLED = 1;
	private static final int FILTERING_WITH_ERROR = 2;
	private static final int FILTERING_WITHOUT_ERROR = 3;
	private static final int DISABLED = 4;


}
