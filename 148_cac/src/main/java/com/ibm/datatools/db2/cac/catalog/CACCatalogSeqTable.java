/*
 * Presents a sequential-file table from the catalog as a lazily loaded model object. Columns,
 * privileges, constraints and the file attributes (data set name, name type, record exit name and
 * length) are fetched on first access through their getters, each group guarded by a flag that
 * refresh() clears. Each loader is synchronized, switches off EMF notification while it fills the
 * model and then restores the previous setting. The database is reached through the connection of
 * the CACCatalogDatabase found via the schema. Loader failures are swallowed, and whether a group
 * is retried depends on where its loader sets its flag.
 */
package com.ibm.datatools.db2.cac.catalog;

import com.ibm.db.models.db2.cac.CACSeqTable;
import com.ibm.db.models.db2.cac.NameType;
import com.ibm.db.models.db2.cac.impl.CACSeqTableImpl;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.rte.RefreshManager;
import org.eclipse.datatools.modelbase.sql.constraints.Constraint;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EStructuralFeature;

public class CACCatalogSeqTable extends CACSeqTableImpl implements ICatalogObject {

	//--------------------------------------------------------------------------

	public CACCatalogSeqTable()
	{
		super();
	}

	//--------------------------------------------------------------------------

	private boolean tableLoaded = false;
	/**
	 * columnsLoaded, privilegesLoaded and constraintLoaded are set true by their loaders and reset
	 * by refresh(); the getters test them before calling the synchronized loader, which tests
	 * again.
	 */
	private boolean columnsLoaded = false;
	private boolean privilegesLoaded = false;
	private boolean constraintLoaded = false;
	private boolean indexLoaded = true;
	//--------------------------------------------------------------------------

	public void refresh() 
	{
		// Only the flags are cleared here; the lists keep their contents until the next access
		// reloads them.
		tableLoaded = false;
		columnsLoaded = false;
		privilegesLoaded = false;
		constraintLoaded = false;
		
		RefreshManager.getInstance().referesh(this);
	}
	//--------------------------------------------------------------------------

	public boolean isSystemObject() 
	{
		return false;
	}
	//--------------------------------------------------------------------------

	public Connection getConnection() 
	{
		Database database = getCatalogDatabase();
		// The cast requires the database reached through the schema to be a CACCatalogDatabase.
		return ((CACCatalogDatabase)database).getConnection();
	}

	//--------------------------------------------------------------------------

	public Database getCatalogDatabase() 
	{
		// The table must already belong to a schema before any lazy load runs, since every loader
		// needs this path to get a connection.
		return getSchema().getDatabase();
	}

	//--------------------------------------------------------------------------

	public EList getColumns() 
	{
		if (!columnsLoaded) 
		{
			loadColumns();
		}
		return columns;
	}

	//--------------------------------------------------------------------------

	public EList getPrivileges() 
	{
		if (!privilegesLoaded) 
		{
			loadPrivileges();
		}
		return privileges;
	}

	//--------------------------------------------------------------------------

	public synchronized EList getConstraints() 
	{
		if (!constraintLoaded) 
		{
			loadConstraints();
		}
		return constraints;
	}

	//--------------------------------------------------------------------------

	public EList getIndex() 
	{
		return super.getIndex();
	}

	//--------------------------------------------------------------------------

	public boolean eIsSet(EStructuralFeature eFeature)
	{
		// Calling the matching getter first forces its lazy load, so super.eIsSet judges the
		// populated list instead of reporting an untouched feature as unset; other IDs go straight
		// to the superclass.
		int id = eDerivedStructuralFeatureID(eFeature);
		if (id == 8) /* COLUMNS */
		{
			getColumns();
		}
		else if (id == 18) /* CONSTRAINTS */
		{
			getConstraints();
		}
		else if (id == 14) /* INDEX */
		{
			getIndex();
		}
		else if (id == 7) /* PRIVILEGES */
		{
			getPrivileges();
		}
		return super.eIsSet(eFeature);
	}

	//--------------------------------------------------------------------------

	private synchronized void loadColumns() 
	{
		if (columnsLoaded) 
			return;

		boolean deliver = eDeliver();
		// Notification is off while the list is filled, so listeners do not get one event per
		// added column, and the earlier setting is restored whether or not loading succeeds.
		eSetDeliver(false);

		try
		{
			// super.getColumns() gives the raw list without re-entering the lazy check. If loading
			// throws, columnsLoaded stays false and the next getColumns() tries again.
			CACCatalogSchema.genericLoadColumns(getConnection(), super.getColumns(), this);

			// mark as loaded
			columnsLoaded = true;
		}
		catch(Exception e)
		{
		}

		// restore deliver
		eSetDeliver(deliver);
	}

	//--------------------------------------------------------------------------

	private synchronized void loadPrivileges() 
	{
		if (privilegesLoaded) 
		{
			return;
		}

		EList privilegeList = super.getPrivileges();
		// The list is emptied first so a reload after refresh() does not leave duplicate
		// privileges.
		privilegeList.clear();
		
		boolean deliver = eDeliver();
		eSetDeliver(false);

		try {
			CACCatalogSchema.genericLoadTablePrivileges(privilegeList, this);

			// mark as loaded
			privilegesLoaded = true;
		}
		catch (Exception e) 
		{
		}

		// restore deliver
		eSetDeliver(deliver);
	}

	//--------------------------------------------------------------------------

	synchronized void getPrivilegesWithFilter(String granteeFilter) 
	{
		// Adds grantee-filtered privileges only while the full set is not loaded, and leaves
		// privilegesLoaded false, so a later getPrivileges() still runs the full load, which
		// clears this list first.
		if (privilegesLoaded) 
		{
			return;
		}

		EList privilegeList = super.getPrivileges();
		
		try {
			CACCatalogSchema.genericGetPrivilegesWithFilter(privilegeList, this, granteeFilter);
		}
		catch (Exception e) 
		{
		}
	}

	//--------------------------------------------------------------------------

	private synchronized void loadConstraints() 
	{
		if (constraintLoaded) 
		{
			return;
		}

		// mark as loaded
		constraintLoaded = true;

		// constraintLoaded was already set above, so a failed primary-key lookup is not retried
		// until refresh() clears it.
		boolean deliver = eDeliver();
		eSetDeliver(false);

		try 
		{
			loadPrimaryKey(getConnection(), super.getConstraints(), this);
		}
		catch (Exception e) 
		{
		}
		
		// restore deliver
		eSetDeliver(deliver);
	}

	//--------------------------------------------------------------------------

	private synchronized void loadTable(CACSeqTable table) 
	{
		if (tableLoaded) 
		{
			return;
		}

		boolean deliver = eDeliver();
		eSetDeliver(false);
		
		// When the sequential system tables are absent, nothing is queried and tableLoaded stays
		// false, so each file-attribute getter tries again on its next call.
		boolean seqSystemTablesExist = ((CACCatalogDatabase)getCatalogDatabase()).isSeqSystemTablesExist();
		if (seqSystemTablesExist) 
		{
			String query = "";
			ResultSet r;
			Statement s;
			// Both names pass through quote(), so a creator written A'B is sent as 'A''B'.
			query = new StringBuilder("SELECT DYNAMIC_ALLOCATION, FILE_NAME,RECORD_EXIT_NAME, RECORD_EXIT_MAXIMUM_LENGTH  FROM SYSCAC.SYSSEQTABLES  WHERE CREATOR = '").append(quote(schema.getName())).append("' AND NAME = '").append(quote(getName())).append("'")
					.toString();		
			try {
				s = getConnection().createStatement();
				try {
				r = s.executeQuery(query);
				// Only the first matching row is read; if none match, the attributes keep their
				// current values, yet tableLoaded is still set below.
				if (r.next()) {
					String ds = r.getString("DYNAMIC_ALLOCATION");
					// A DYNAMIC_ALLOCATION of exactly "Y" selects the DS name type; null, "N" or
					// any other value selects DD.
					if (ds != null && ds.equals("Y"))
						table.setNameType(NameType.DS_LITERAL);
					else
						table.setNameType(NameType.DD_LITERAL);
					
					table.setDataSetName(r.getString("FILE_NAME"));
					table.setRecordExitName(r.getString("RECORD_EXIT_NAME"));
					table.setRecordExitMaxLen(r.getInt("RECORD_EXIT_MAXIMUM_LENGTH"));
				}
				r.close();
				} finally {
					s.close();
				}
				
				tableLoaded = true;
			} catch (Exception e) {}
		}
		
		eSetDeliver(deliver);
	}
	
	//----------------------------------------------------------------------------------------------------

	public static void loadPrimaryKey(Connection connection, EList constraintList, Table table) throws SQLException 
	{
		// The list is cleared, then one CACCatalogPrimaryKey named "Primary" is added for each
		// SYSIBM.SYSCOLUMNS row with KEYSEQ 1, so a table without such a column ends with an empty
		// list. Errors are printed to standard output and do not reach the caller.
		constraintList.clear();
		try 
		{
			Statement s;
			ResultSet r;
			Constraint constraint;
			
			String query = new StringBuilder("SELECT NAME FROM SYSIBM.SYSCOLUMNS WHERE KEYSEQ=1 AND TBCREATOR='").append(quote(table.getSchema().getName())).append("'").append(" AND TBNAME='").append(quote(table.getName())).append("'" )
				.toString();
			s = connection.createStatement();
			try {
			r= s.executeQuery(query);
			while (r.next()) {
				constraint = new CACCatalogPrimaryKey();
				constraint.setName("Primary");
				constraintList.add(constraint);
			}
			r.close();
			} finally {
				s.close();
			}
		} catch (Exception e) {System.out.println(e.toString());}		
	}

	//----------------------------------------------------------------------------------------------------

	// doubles single quotes so a name can be placed inside an SQL string literal
	private static String quote(String value)
	{
		// For example, A'B becomes A''B, and null stays null.
		return value == null ? null : value.replace("'", "''");
	}

	//----------------------------------------------------------------------------------------------------

	@Override
	public String getDataSetName() {
		// Each of the four file-attribute getters triggers the same one-time loadTable(this),
		// which fills all four attributes in one query.
		if (!tableLoaded) {
			loadTable(this);
		}		
		return super.getDataSetName();
	}

	@Override
	public NameType getNameType() {
		if (!tableLoaded) {
			loadTable(this);
		}		
		return super.getNameType();
	}

	@Override
	public int getRecordExitMaxLen() {
		if (!tableLoaded) {
			loadTable(this);
		}		
		return super.getRecordExitMaxLen();
	}

	@Override
	public String getRecordExitName() {
		if (!tableLoaded) {
			loadTable(this);
		}		
		return super.getRecordExitName();
	}
}
