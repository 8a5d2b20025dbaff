package com.ibm.datatools.dsoe.common.admin;

import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.StaticSQLExecutor;
import com.ibm.datatools.dsoe.common.da.TableManagerStaticSQLExecutorImpl;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Manages the migration of DSOE tables:
 * 			1) Load migration paths and table versions from the DDL file, set up class MigrationPath, OSCTable and DSOETable
 *  		2) Load the list of actual tables, Table_a, Table_b, Table_c
 *  		3) Based on version input: OE, DB version ,output profile list:
 *  			profile 1 Table_a
 *  			profile 2 Table_b
 *  			profile 3 Table_c
 */
public class MigrationManager {
	private DSOEDDLParser mParser;
	private String mCreator;
	private Connection mConnection;
	private String mOeVersion;
	
	private List<MigrationPath> mPaths;
	private List<DSOETable> mTables;
	
	private int mDbInfo; //Database version info, V8NFM, V9NFM, V8CM, or V9CM
	private List<OSCTableProperties> mExistingTables; //Those tables exist in database
	
	private static final int DB_V8 = 0x01;
	private static final int DB_V9 = 0x02;
	private static final int DB_CM = 0x04;
	private static final int DB_NFM = 0x08;

	//	table status in migration
	public static final int TABLE_VERSION_CURRENT = 0;
	public static final int TABLE_VERSION_OLD = 1;
	public static final int TABLE_VERSION_UNKNOWN = 2;
	
	private static String className = MigrationManager.class.getName();

	/**
	 * Constructs the MigrationManager with the table creator and OE version.
	 * 
	 * @param creatorName
	 * @param oeVersion
	 */
	public MigrationManager(String creatorName, String oeVersion){
		mCreator = creatorName;
		mOeVersion = oeVersion;
	}
	
	public void setConnection(Connection conn){
		mConnection = conn;
	}
	
	//load the database information about version, mode, and coexistence
	public void loadDatabaseInfo() 
		throws OSCSQLException, ConnectionFailException, StaticSQLExecutorException{
		int dbVersion = ConnectionFactory.getDBVersion(mConnection);
		int dbMode = ConnectionFactory.getDbMode(mConnection);
		int dbCoexist = ConnectionFactory.isDataSharingCoexist(mConnection);
		
		// Order matters: the V9 tests come first, and the V8 coexistence test must precede the
		// plain V8 mode tests, because a coexisting V8 would otherwise be classed by its mode
		// alone. If the version is below 8, no branch runs and mDbInfo keeps its previous value,
		// which is 0 on a new instance.
		if (dbVersion >= 9 && dbMode >= 5)
			mDbInfo = DB_V9 | DB_NFM;
		else if (dbVersion >= 9 && dbMode < 5)
			mDbInfo = DB_V9 | DB_CM;
		else if (dbVersion == 8 && dbCoexist == 1){ //coexistence mode
			mDbInfo = DB_V8 | DB_V9 | DB_CM | DB_NFM; //tables in coexistence mode are based on V9
			if (AdminConst.isTraceEnabled())
				AdminConst.traceOnly(className, "loadDatabaseInfo()", "Version of DB2: V8, but catalog is V9, it is datasharing coexistence.");
		}
		else if (dbVersion == 8 && dbMode >= 5)
			mDbInfo = DB_V8 | DB_NFM;
		else if (dbVersion == 8 && dbMode < 5)
			mDbInfo = DB_V8 | DB_CM;
	}
	
	public String getDatabaseVersionMode(){
		// Cases are OR-ed flags, e.g. DB_V9 | DB_CM = 2 + 4 = 6. Coexistence sets all four flags
		// (15) and reports V9CM. Any other value, such as 0 before loadDatabaseInfo runs, yields
		// "".
		switch(mDbInfo){
		case 6 : //0110
			return "V9CM";
		case 5 : //0101
			return "V8CM";
		case 9 : //1001
			return "V8NFM";
		case 10: //1010
			return "V9NFM";
		case 15: //1111 V8 coexisting with V9
			return "V9CM";
		default:
			return "";
		}
	}

	/**
	 * Loads tables that exist in database into a list of <code>OSCTableProperties</code>,
	 * recording the base table of aliases.
	 * 
	 * @throws OSCSQLException
	 * @throws ConnectionFailException
	 * @throws StaticSQLExecutorException
	 */
	public void loadTables()
		throws OSCSQLException, ConnectionFailException, StaticSQLExecutorException{
		if (AdminConst.isTraceEnabled())
			AdminConst.entryTraceOnly(className, "loadTables()", "Loading table information");
		
		mExistingTables = new ArrayList<OSCTableProperties>();

		// Query 14 receives the whole array as one host variable, so at most 40 names are sent.
		// Later names are dropped, and a skipped name leaves its slot null.
		String[] tbNameList = new String[40];
		String[] tables = getUniqueTableVersionNames();
		
		for (int i = 0; i < tables.length && i < 40; i++){
			if (mDbInfo == (DB_V8 | DB_CM) && tables[i].toUpperCase().equals("DSN_VIRTUAL_INDEXES")) //for compatibility of V8CM, ignore this table.
				continue;
			tbNameList[i] = tables[i].toUpperCase();
		}

		StaticSQLExecutor sqlExecutor = null;
		try {
			ParaType[] pType = {ParaType.VARCHAR, ParaType.VARCHAR};
			// Names and the creator are upper-cased before the catalog lookup.
			Object[] hostVars = {tbNameList, mCreator.toUpperCase()};
			
			sqlExecutor = SQLExecutorFactory.newStaticSQLExecutor(mConnection,
                             TableManagerStaticSQLExecutorImpl.class.getName());
			ResultSet rs = null;
			rs = sqlExecutor.executeQuery(14, pType, hostVars);
			
			String tbName = "", tbCreator = "", baseTbName = "", baseTbCreator = "";
			while(rs.next()){
				tbName = rs.getString("NAME").trim();
				tbCreator = rs.getString("CREATOR").trim();
				baseTbName = rs.getString("TBNAME").trim();
				baseTbCreator = rs.getString("TBCREATOR").trim();
				
				OSCTableProperties tb = new OSCTableProperties();
				tb.setName(tbName);
				tb.setQualifier(tbCreator);
				// An empty TBNAME marks a plain table. A non-empty one marks an alias, with its
				// base table recorded.
				if (baseTbName.length() > 0){
					tb.setAlias(true);
					tb.setBaseName(baseTbName);
					tb.setBaseQualifier(baseTbCreator);
				}
				
				mExistingTables.add(tb);
			}
		} catch (SQLException sqlEx){
			throw new OSCSQLException(sqlEx, new OSCMessage("04010201"), sqlEx.getErrorCode(),
				sqlEx.getSQLState());
		} catch (OSCSQLException oscSqlEx) {
			throw oscSqlEx;
        } catch (ConnectionFailException conFailEx) {
            throw conFailEx;
        } catch (StaticSQLExecutorException staticSqlE){
            throw staticSqlE;
        }finally {
            // Always released, whether the query succeeds or throws.
            if (sqlExecutor != null) {
                SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
            }
            if (AdminConst.isTraceEnabled())
            	AdminConst.exitTraceOnly(className, "loadTables()", "Loaded table information");
        }
	}
	
	/**
	 * Returns a list of <code>DSOETable</code> objects matching the loaded existing tables
	 * by name and column count. All tables in returned list are in database.
	 * 
	 * @return 		A list of <code>DSOETable</code> objects.
	 * @throws 		OSCSQLException
	 * @throws 		ConnectionFailException
	 * @throws 		StaticSQLExecutorException
	 */
	public List<DSOETable> getExistingTables() 
		throws OSCSQLException, ConnectionFailException, StaticSQLExecutorException {
		// Requires loadDDL and loadTables to have run first. Existing tables with no DDL version
		// of the same name and column count are left out. Each table costs one column-count query.
		List<DSOETable> tables = new ArrayList<DSOETable>();
		
		Iterator<OSCTableProperties> i = mExistingTables.iterator();
		while(i.hasNext()){
			OSCTableProperties tb = i.next();
			
			int numCols = getColumnCount(tb.getName());
			DSOETable table = findTable(tb.getName(), numCols);
			if (table != null)
				tables.add(table);
		}
		
		return tables;
	}
	
	/**
	 * Returns a list of <code>DSOETable</code> objects that match to the specified OE and DB version.
	 * Table that is dependent by another table, i.e. has foreign key, is put at last of returned list.
	 *  
	 * @param oe_ver
	 * @param db_ver
	 * @return
	 */
	private List<DSOETable> getTables(String oe_ver, String db_ver){
		// Tables with no foreign keys come first and tables with foreign keys last. Each group
		// keeps DDL order, so referencing tables are not ordered among themselves.
		List<DSOETable> tables1 = new ArrayList<DSOETable>();
		List<DSOETable> tables2 = new ArrayList<DSOETable>();
		DSOETable t = null;
		
		Iterator<DSOETable> i = mTables.iterator();
		while(i.hasNext()){
			t = i.next();
			if (t.isVersion(oe_ver, db_ver)){
				if (t.getTable().getForeignKeys().size() == 0){
					tables1.add(t);
				}
				else
					tables2.add(t);
			}
		}
		
		//add the tables with foreign key at last of tables
		tables1.addAll(tables2);
		return tables1;
	}

	/**
	 * Returns a list of tables which represents versions of the same table. 
	 * 
	 * @param tableName
	 * @return
	 */
	private List<DSOETable> getTableVersions(String tableName){
		List<DSOETable> tables = new ArrayList<DSOETable>();
		DSOETable t = null;

		Iterator<DSOETable> i = mTables.iterator();
		while(i.hasNext()){
			t = i.next();
			if (t.getTableName().equals(tableName)){
				tables.add(t);
			}
		}
		
		return tables;
	}

	/**
	 * Finds a <code>DSOETable</code> object which matches to specified table name and column count.
	 * The number of table columns is used if the table has many versions.
	 * 
	 * @param name			Table name unqualified.
	 * @param numCols		Colume count, "-1" means no column check needed.
	 * @return	A <code>DSOETable</code> object that has the same table name and column count if numCols >= 0.
	 * @throws 	OSCSQLException
	 * @throws 	ConnectionFailException
	 * @throws 	StaticSQLExecutorException
	 */
	private DSOETable findTable(String name, int numCols)
		throws OSCSQLException, ConnectionFailException, StaticSQLExecutorException{
		// Returns the first match in DDL order. isInDatabase is checked only for candidates whose
		// name and column count already match.
		Iterator<DSOETable> i = mTables.iterator();		
		DSOETable t = null;
	
		while(i.hasNext()){
			DSOETable candidate = i.next();
			OSCTable tab = candidate.getTable();
			if (tab.getName().equals(name)){
				if ((numCols < 0 || tab.getColCount() == numCols) && tab.isInDatabase(mConnection, mCreator)){
					t = candidate;
					break;
				}
			}
		}
		return t;
	}
	
	private int getColumnCount(String tableName)
		throws OSCSQLException, ConnectionFailException, StaticSQLExecutorException{
		int numCols = -1;
		
		StaticSQLExecutor sqlExecutor = null;
		try {
			ParaType[] pType = {ParaType.VARCHAR, ParaType.VARCHAR};
			String[] hostVars = {tableName, mCreator};
			
			sqlExecutor = SQLExecutorFactory.newStaticSQLExecutor(mConnection,
                             TableManagerStaticSQLExecutorImpl.class.getName());
			ResultSet rs = sqlExecutor.executeQuery(8, pType, hostVars);
			// The result of next() is not checked, so the count is read from the first row.
			rs.next();
			numCols = rs.getInt(1);		
			rs.close();
		} catch (OSCSQLException oscSqlEx) {
			throw oscSqlEx;
        } catch (ConnectionFailException conFailEx) {
            throw conFailEx;
        } catch (StaticSQLExecutorException staticSqlE){
            throw staticSqlE;
        } 
        catch (SQLException ex) {
            throw new OSCSQLException(ex, new OSCMessage("04010201"), ex.getErrorCode(),
				ex.getSQLState());
        } finally {
            if (sqlExecutor != null) {
            	SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);            
            }
        }
        
        return numCols;
	}
	
	/**
	 * Loads the specified DDL file into lists of MigrationPath and DSOETable respectively.
	 * 
	 * @param fileName
	 * @throws Exception
	 */
	public void loadDDL(String fileName) throws Exception {
		mPaths = new ArrayList<MigrationPath>();
		mTables = new ArrayList<DSOETable>();
		
		// A leading "//" is reduced to "/", e.g. "//dir/x.ddl" becomes "/dir/x.ddl". Each call
		// replaces the previously loaded paths and tables.
		if (fileName.startsWith("//")){
			fileName = fileName.substring(1);
		}
		mParser = new DSOEDDLParser(fileName,  mPaths, mTables);
		mParser.parse();
	}
	
	private String[] getUniqueTableVersionNames(){
		// Keeps first-seen order, and several versions of one table contribute one name.
		List<String> names = new ArrayList<String>();
		DSOETable t = null;
		Iterator<DSOETable> i = mTables.iterator();
		while (i.hasNext()){
			t = i.next();
			if (!names.contains(t.getTableName()))
				names.add(t.getTableName());
		}
		
		return names.toArray(new String[names.size()]);
	}
	
	public List<MigrationAction> getMigrationActions(String tableName)
		throws OSCSQLException, ConnectionFailException, StaticSQLExecutorException{
		List<MigrationAction> actions = new ArrayList<MigrationAction>();
		// The source is the first in-database version of the table in DDL order, with no column
		// check.
		DSOETable tableFrom = findTable(tableName, -1);
		if (tableFrom == null)
			return actions;

		String[] dbvers = tableFrom.getDbVersions();
		String [] oevers = tableFrom.getOeVersions();
		MigrationPath path = null;
		boolean pathFound = false;
		
		Iterator<MigrationPath> paths_i = mPaths.iterator();
		String currentDbVer = this.getDatabaseVersionMode();
		// Picks the first path that targets the current OE version, starts at one of the table's
		// OE versions, and has either no target DB version or the current one.
		while(paths_i.hasNext()){
			path = paths_i.next();
			if (path.getToOeVersion().equals(mOeVersion)){
				//make sure the table version is what current OE/DB uses
				boolean found = false;
				for (int i = 0; i < dbvers.length && !found; i++){
					for (int j = 0; j < oevers.length; j++){
						if (path.getFromOeVersion().equals(oevers[j])){
							if (path.getToDbVersion() == null || path.getToDbVersion().equals(currentDbVer)){
								found = true;
								break;
							}
						}
					}
				}
				if (found){
					pathFound = true;
					break;
				}
			}
		}
		
		// If no path matched, path is set to null and no actions are returned.
		if (!pathFound)
			path = null;
		if (path == null)
			return actions; 
		
		//if path is matched, but db version does not match, no actions are returned.
		if (path.getToDbVersion() != null && !path.getToDbVersion().equals(currentDbVer))
			return actions;
		
		String newTableName = tableName;
		//figure out the table name after renaming.
		Iterator<MigrationAction> actions_i = path.getMigrationActions().iterator();
		MigrationAction action = null;
		// Only rename actions (type -1) are used here. If several rename this table, the last one
		// wins.
		while(actions_i.hasNext()){
			action = actions_i.next();
			String tbName = (String)action.getArg1();
			switch (action.getType()){
			case -1: //rename
				if (tbName.equals(tableName)){
					newTableName = (String)action.getArg2();
				}
				break;
			default:
				break;
			}
		}
		
		//get the new version of table
		DSOETable tableTo = null;
		// The target is the first table in getTables order with the renamed name that fits the
		// current OE and DB versions.
		Iterator<DSOETable> tables_i = getTables(mOeVersion, currentDbVer).iterator();
		while(tables_i.hasNext()){
			DSOETable candidate = tables_i.next();
			if (candidate.getTableName().equals(newTableName)){
				tableTo = candidate;
				break;
			}
		}
		
		if (tableTo == null)
			return actions;
		
		//compare two version of the table
		diffTables(actions, tableFrom, tableTo);
		// Type 5 is appended after all diff actions. It is added even when diffTables returns
		// early.
		actions.add(new MigrationAction(5, null, null));
		return actions;
	}
	
	private void diffTables(List<MigrationAction> actions, DSOETable from, DSOETable to){
		OSCTable t1 = from.getTable();
		OSCTable t2 = to.getTable();
		
		// A rename action is emitted when the names differ.
		if (!t1.getName().equals(t2.getName())){
			actions.add(new MigrationAction(-1, t1.getName(), t2.getName()));
		}
		
		// Built with the target table name, e.g. "ALTER TABLE CREATOR.NEWTAB ".
		String alterSQL = new StringBuilder("ALTER TABLE ")
			.append(mCreator).append(".").append(t2.getName()).append(" ").toString();
		
		OSCColumn[] t1cols = t1.getCols();
		OSCColumn[] t2cols = t2.getCols();
		
		// Columns are compared by position, not by name. Lengths go through Integer.parseInt, so a
		// non-numeric length throws NumberFormatException.
		if (t1.getColCount() == t2.getColCount()){
			int cols = t1.getColCount();
			for (int i = 0; i < cols; i++){
				 String otherName = t2cols[i].getName();
                 String otherType = t2cols[i].getType();
                 int otherLength = Integer.parseInt(t2cols[i].getLength());
                 boolean otherNullable = t2cols[i].isNullable();
                 boolean otherDefault = t2cols[i].hasDefault();
                 if (!t1cols[i].isSameColumn(otherName, otherType, otherLength, otherNullable, otherDefault)){
                 	actions.add(new MigrationAction(6, t2.getName(), 
                 		new StringBuilder(alterSQL).append(generateAlterColumnSQL(t1cols[i], t2cols[i])).toString()));
                 }
			 }
		}
		else { //add columns
			int colst1 = t1.getColCount();
			int colst2 = t2.getColCount();
			// If the old table has more columns, no column actions are produced.
			if (colst1 > colst2){
				if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
					AdminConst.infoLogTrace(className, "diffTables(List<MigrationAction> actions, DSOETable from, DSOETable to)",
						new StringBuilder("Old table ").append(t1.getName()).append(" has more columns than new table!").toString());
				return;
			}
			 
			for (int i = 0; i < colst2; i++) {
				// Positions shared by both tables are altered. Positions past the old count become
				// ADD COLUMN actions.
				if (i < colst1){
	                String otherName = t2cols[i].getName();
	                String otherType = t2cols[i].getType();
	                int otherLength = Integer.parseInt(t2cols[i].getLength());
	                boolean otherNullable = t2cols[i].isNullable();
	                boolean otherDefault = t2cols[i].hasDefault();
	                if (!t1cols[i].isSameColumn(otherName, otherType,
	                                otherLength, otherNullable, otherDefault)) {
	                	actions.add(new MigrationAction(6, t2.getName(),
		                		new StringBuilder(alterSQL).append(generateAlterColumnSQL(t1cols[i], t2cols[i])).toString()));
	                }
				}
	            else{ //add the new columns
	            	actions.add(new MigrationAction(6, t2.getName(),
	                	new StringBuilder(alterSQL).append(generateAddColumnSQL(t2cols[i])).toString()));
	            }
			}
		}
	}
	
	private String generateAddColumnSQL(OSCColumn c1){
		StringBuilder sql = new StringBuilder("ADD COLUMN ");
		
		sql.append(c1.buildCreateString()).append(" ");
		return sql.toString();
	}
	
	private String generateAlterColumnSQL(OSCColumn c1, OSCColumn c2){
		StringBuilder sql = new StringBuilder("ALTER COLUMN ");
		
		// Keeps the old column name with the new type and length, e.g. "ALTER COLUMN C1 SET DATA
		// TYPE VARCHAR(128) ".
		sql.append(c1.getName()).append(" SET DATA TYPE ").append(c2.getType()).append("(").append(c2.getLength()).append(") ");
		return sql.toString();
	}
	
	public List<DSOETable> getRequiredTables(){
		return getTables(mOeVersion, getDatabaseVersionMode());
	}
	
	public List<OSCTableProperties> getExistingTableProperties(){
		// Returns the same list instance built by loadTables, which is null before loadTables
		// runs.
		return mExistingTables;
	}
	
	public List<String> getExistingTableNames(){
		List<String> names = new ArrayList<String>();
		Iterator<OSCTableProperties> i = mExistingTables.iterator();
		while(i.hasNext()){
			names.add(i.next().getName());
		}
		
		return names;
	}
	
	public List<String> getRequiredTableNames(){
		List<String> names = new ArrayList<String>();
		Iterator<DSOETable> i = getTables(mOeVersion, getDatabaseVersionMode()).iterator();
		while(i.hasNext()){
			names.add(i.next().getTableName());
		}
		
		return names;
	}
	
	public int getTableStatus(String tableName)
		throws OSCSQLException, ConnectionFailException, StaticSQLExecutorException{
		int status = TABLE_VERSION_UNKNOWN;
		
		List<DSOETable> allTables = getTableVersions(tableName);
		int len = allTables.size();
		if (len == 0)
			return TABLE_VERSION_UNKNOWN;
		
		// Scans from the last DDL version back to the first. A current match stops the scan. An
		// old match only sets OLD and keeps scanning, so an earlier current version can still win.
		// If no version is in the database, the result is UNKNOWN.
		for (int i = len-1; i >= 0; i--){
			DSOETable t = allTables.get(i);
			if (t.isVersion(mOeVersion, getDatabaseVersionMode())){
				if (t.getTable().isInDatabase(mConnection, mCreator)){
					status = TABLE_VERSION_CURRENT;
					break;
				}
			}
			else if (t.getTable().isInDatabase(mConnection, mCreator)){
				status = TABLE_VERSION_OLD;
				if (mDbInfo == (DB_V8 | DB_V9 | DB_CM | DB_NFM) && t.isVersion(mOeVersion, "V8NFM")){
					status = TABLE_VERSION_CURRENT; //in coexistence mode, V8NFM tables count as current
					break;
				}
			}
		}
		
		return status;
	}

}
