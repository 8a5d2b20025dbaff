/*
 * Collects the settings for one copy from a source schema to a target object. The constructor
 * resolves the source and target databases, connections, vendor names, versions and identifiers,
 * and getters expose them. Option values stay in the map owned by an OMOptions instance, which
 * this class shares, so setters reached through getOmOptions and the typed getters here touch the
 * same entries, each getter casting to the type its key is meant to hold. InternalState and the
 * table row-count map are mutable holders that callers fill during a copy and read back through
 * this object.
 */
package com.ibm.datatools.om.common;

import com.ibm.db.models.db2.luw.LUWModule;

import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;

import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.internal.core.util.ConnectionUtil;
import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.schema.impl.SchemaImpl;
import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.datatools.sqltools.core.DatabaseIdentifier;
import org.eclipse.emf.ecore.EStructuralFeature;

public class OMOptionsInfo {

	/**
	 * Created with its defaults when this object is built; the options field is later pointed at
	 * its map.
	 */
	private OMOptions omOptions = new OMOptions();
	//holds all the options
	private HashMap<Object, Object> options;
	private SchemaImpl srcSchema = null;
	/**
	 * Stays null for a Database target, or when no schema feature is found on another target type.
	 */
	private SchemaImpl trgtSchema = null;
	private ConnectionInfo sourceConnectionInfo = null;
	private ConnectionInfo targetConnectionInfo = null;
	private String srcVendor = null; 
	private String srcVersion = null; 
	private String trgtVendor = null;
	private String trgtVersion = null;
	private DatabaseIdentifier trgtDBID = null;
	private DatabaseIdentifier srcDBID = null;
	private Database srcDataBase = null;
	private Database targetDataBase = null;
	private boolean isSameVendor = false;
	/**
	 * Null until setSrcSQLObjectTree is called; nothing in this class builds it.
	 */
	private SQLObjectTree srcSQLObjectTree = null;
	
	/**
	 * Final, so the map handed out by getTableRowcountMap is always this same instance.
	 */
	private final HashMap<String, String[]> tableRowcountMap = new HashMap<String, String[]>();
	
	// holds state that must persist over the copies
	private final InternalState internalState = new InternalState();
	
	public OMOptionsInfo(Schema srcSchema, SQLObject trgtObject) {
		super();
		// The cast throws ClassCastException for any Schema that is not a SchemaImpl.
		this.srcSchema = (SchemaImpl)srcSchema;
		// The connection must be non-null, since its database definition is read right after.
		this.sourceConnectionInfo = ConnectionUtil.getConnectionForEObject(srcSchema);
		
		//Populate source to database to the srcDataBase
		this.srcDataBase = ((SchemaImpl)srcSchema).getDatabase();
		
		this.srcVendor = this.sourceConnectionInfo.getDatabaseDefinition().getProduct();
		this.srcVersion = this.sourceConnectionInfo.getDatabaseDefinition().getVersion();
		this.srcDBID = createDatabaseID(this.sourceConnectionInfo);
		
		// find the SchemaImpl if target is different from database
		if (trgtObject instanceof Database) {		
			// A Database target leaves trgtSchema null, so getTargetSchema returns null for it.
			targetDataBase = (Database) trgtObject;
			this.targetConnectionInfo = ConnectionUtil.getConnectionForEObject(targetDataBase);
		} else if (trgtObject instanceof Schema) {
			trgtSchema = (SchemaImpl)trgtObject;
			targetDataBase = trgtSchema.getDatabase();
			this.targetConnectionInfo = ConnectionUtil.getConnectionForEObject(trgtSchema);
		}  else if (trgtObject instanceof LUWModule) {
			// For a module, the target schema is the module's owning schema.
			trgtSchema = (SchemaImpl)((LUWModule)trgtObject).getOwningSchema();
			targetDataBase = trgtSchema.getDatabase();
			this.targetConnectionInfo = ConnectionUtil.getConnectionForEObject(trgtSchema);
		} else {
			// Any other target type is probed through EMF for a structural feature named schema,
			// then Schema, whose value is taken as the target schema.
			EStructuralFeature feature = trgtObject.eClass().getEStructuralFeature("schema"); //$NON-NLS-1$
			if (feature == null) {
				feature = trgtObject.eClass().getEStructuralFeature("Schema");
			}
			// When neither feature exists, targetDataBase and targetConnectionInfo stay null.
			if (feature != null) {				
				trgtSchema = (SchemaImpl)trgtObject.eGet(feature);
				targetDataBase = trgtSchema.getDatabase();
				this.targetConnectionInfo = ConnectionUtil.getConnectionForEObject(trgtSchema);
			}
		}
		
		// One of the branches above must have set targetConnectionInfo, or reading its definition
		// here throws NullPointerException.
		this.trgtVendor = this.targetConnectionInfo.getDatabaseDefinition().getProduct();
		this.trgtVersion = this.targetConnectionInfo.getDatabaseDefinition().getVersion();
		this.trgtDBID = createDatabaseID(this.targetConnectionInfo);
		
		this.isSameVendor = isSourceTargetSameDBVendor(this.sourceConnectionInfo, this.targetConnectionInfo);
		
		//share the option map of OMOptions
		this.options = omOptions.getOmOptions();
	
	}

	public OMOptions getOmOptions()
	{
		return omOptions;
	}
	
	public HashMap<Object, Object> getOptions()
	{
		return options;
	}
	
	//General options
	public boolean isCopyDatabaseObjandData() {
		// Boolean getters unbox the stored value, so each key must hold a Boolean; keys seeded by
		// OMOptions have one unless a caller has put null.
		boolean value = (java.lang.Boolean) options.get(OMOptionsKeys.Copy_Database_Object_and_Data);
		return value;
	}
	public boolean isCopyDatabaseObjOnly() {
		boolean value = (java.lang.Boolean) options.get(OMOptionsKeys.Copy_Database_Objects_only);
		return value;
	}
	public boolean isCopyDependentDatabaseObj() {
		boolean value = (java.lang.Boolean) options.get(OMOptionsKeys.Copy_Dependent_Database_Objects);
		return value;
	}
	public boolean isCopyContainedDatabaseObj() {
		boolean value = (java.lang.Boolean) options.get(OMOptionsKeys.Copy_Contained_Database_Objects);
		return value;
	}
	public boolean isOverwriteObjExist() {
		boolean value = (java.lang.Boolean) options.get(OMOptionsKeys.Overwrite_If_Objects_Exist);
		return value;
	}
	public boolean isQuotedIdentifiers() {
		boolean value = (java.lang.Boolean) options.get(OMOptionsKeys.Use_Quoted_Identifiers);
		return value;
	}

	public boolean isGenerateTablespaceName() {
		boolean value = (java.lang.Boolean) options.get(OMOptionsKeys.Generate_Tablespace_Names);
		return value;
	}
	/**
	 * No default exists for this key, so it returns null until set.
	 */
	public String getTablespaceNameForTables() {
		String value = (java.lang.String) options.get(OMOptionsKeys.Tablespace_Name_For_Tables);
		return value;
	}
	public String getDatabaseName() {
		return (java.lang.String) options.get(OMOptionsKeys.Database_Name);
	}
	public String getStoGroupName() {
		return (java.lang.String) options.get(OMOptionsKeys.Stogroup_Name);
	}
	public String getEncodingScheme() {
		return (java.lang.String) options.get(OMOptionsKeys.Encoding_Scheme);
	}

	/**
	 * Always false; no option key backs it.
	 */
	public boolean isDeployDebugableRoutines() {
		boolean value = false;
		return value;
	}
	
	//Data type mapping options
	public HashMap<String, String> getDataTypePair() {
		// The unchecked cast checks only that the value is a HashMap, so element types are not
		// verified here.
		@SuppressWarnings("unchecked")
		HashMap<String, String> value = (HashMap<String, String>) options.get(OMOptionsKeys.DataTypePair);
		return value;
	}
	public String[] getSrcDataTypeList() {
		// Returns the stored array itself, so element changes made by one reader are seen by every
		// other.
		String[] value = (String[]) options.get(OMOptionsKeys.SrcDataTypeList);
		return value;
	}
	public HashMap<String, ArrayList<String>> getAllowedDataTypLst() {
		@SuppressWarnings("unchecked")
		HashMap<String, ArrayList<String>> value = (HashMap<String, ArrayList<String>>) options.get(OMOptionsKeys.AllowedDataTypeList);
		return value;
	}
	public HashMap<String, ArrayList<String>> getLenghtMinMax() {
		@SuppressWarnings("unchecked")
		HashMap<String, ArrayList<String>> value = (HashMap<String, ArrayList<String>>) options.get(OMOptionsKeys.LenghtMinMax);
		return value;
	}
	public HashMap<String, ArrayList<String>> getScaleMinMax() {
		@SuppressWarnings("unchecked")
		HashMap<String, ArrayList<String>> value = (HashMap<String, ArrayList<String>>) options.get(OMOptionsKeys.ScaleMinMax);
		return value;
	}
	public HashMap<String, String> getLengthNA() {
		@SuppressWarnings("unchecked")
		HashMap<String, String> value = (HashMap<String, String>) options.get(OMOptionsKeys.LengthNA);
		return value;
	}
	public HashMap<String, String> getScaleNA() {
		@SuppressWarnings("unchecked")
		HashMap<String, String> value = (HashMap<String, String>) options.get(OMOptionsKeys.ScaleNA);
		return value;
	}
	public HashMap<String, String> getUpdatedLength() {
		@SuppressWarnings("unchecked")
		HashMap<String, String> value = (HashMap<String, String>) options.get(OMOptionsKeys.UpdatedLength);
		return value;
	}
	public HashMap<String, String> getUpdatedScale() {
		@SuppressWarnings("unchecked")
		HashMap<String, String> value = (HashMap<String, String>) options.get(OMOptionsKeys.UpdatedScale);
		return value;
	}
	public boolean isInsertNewRows() {
		// InsertNewRows has no default, so a Boolean must be set before this is called.
		boolean value = (java.lang.Boolean) options.get(OMOptionsKeys.InsertNewRows);
		return value;
	}
	public boolean isSelectAllRows() {
		boolean value = (java.lang.Boolean) options.get(OMOptionsKeys.SelectAllRows);
		return value;
	}
	

	//Data subset options
	public boolean isGenerateDataSubset() {
		//CHKSTYL:OFF - literal object key
		boolean value = (java.lang.Boolean) options.get(OMOptionsKeys.GenerateDataSubset);
		//CHKSTYL:ON
		// without a data subset, the subset settings are cleared
		if(!value) {
			// The keys stay with null values, so this getter discards subset settings; for
			// example, after setFilters(list) with GenerateDataSubset false, one call here makes
			// getFilters return null.
			options.put(OMOptionsKeys.AllTables, null);
			options.put(OMOptionsKeys.Filters, null);
			options.put(OMOptionsKeys.RowLimits, null);
		}
		//CHKSTYL:OFF - literal object key
		return value;
		//CHKSTYL:ON
	}
	@SuppressWarnings("unchecked")
	public ArrayList<PersistentTable> getAllTables() {
		// Null when unset or cleared by isGenerateDataSubset.
		ArrayList<PersistentTable> value = (ArrayList<PersistentTable>) options.get(OMOptionsKeys.AllTables);
		return value;
	}
	@SuppressWarnings("unchecked")
	public ArrayList<String> getFilters() {
		ArrayList<String> value = (ArrayList<String>) options.get(OMOptionsKeys.Filters);
		return value;
	}
	@SuppressWarnings("unchecked")
	public ArrayList<Integer> getRowLimits() {
		ArrayList<Integer> value = (ArrayList<Integer>) options.get(OMOptionsKeys.RowLimits);
		return value;
	}
	
	//Errors and warnings options
	public boolean isErorrsandWarning() {
		// ErrorsandWarning and ErrorsOnly have no default, so each needs a Boolean set before its
		// getter runs.
		boolean value = (java.lang.Boolean) options.get(OMOptionsKeys.ErrorsandWarning);
		return value;
	}
	public boolean isErorrsOnly() {
		boolean value = (java.lang.Boolean) options.get(OMOptionsKeys.ErrorsOnly);
		return value;
	}
	
	public boolean isStoponFirstError() {
		// StoponFirstError and RollBackonError both default to false.
		boolean value = (java.lang.Boolean) options.get(OMOptionsKeys.StoponFirstError);
		return value;
	}
	public boolean isRollBackonError() {
		boolean value = (java.lang.Boolean) options.get(OMOptionsKeys.RollBackonError);
		return value;
	}
	
	//DDL generation options
	public StringWriter getDDLGenWriter() {
		// Null unless a writer was stored through setDDLGenWriter.
		StringWriter value = (java.io.StringWriter) options.get(OMOptionsKeys.DDL_Gen_Writer);
		return value;
	}
	public String getDDLGenTerminator() {
		String value = (java.lang.String) options.get(OMOptionsKeys.DDL_Gen_Terminator);
		return value;
	}
	public String getDDLGenProjectName() {
		String value = (java.lang.String) options.get(OMOptionsKeys.DDL_Gen_Project_Name);
		return value;
	}
	public String getDDLGenFileName() {
		String value = (java.lang.String) options.get(OMOptionsKeys.DDL_Gen_File_Name);
		return value;
	}
	public String getDDLGenResourcePath() {
		String value = (java.lang.String) options.get(OMOptionsKeys.DDL_Gen_Resouce_Path);
		return value;
	}
	public boolean getDDLGenExeDDLonServer() {
		// No default, so a Boolean must be set before this is called.
		boolean value = (java.lang.Boolean) options.get(OMOptionsKeys.DDL_Gen_Exe_DDL_on_Server);
		return value;
	}
	public boolean getDDLGenOpenDDLinIQE() {
		boolean value = (java.lang.Boolean) options.get(OMOptionsKeys.DDL_Gen_Open_DDL_in_IQE);
		return value;
	}
	
	@SuppressWarnings("unchecked")
	public Hashtable<ForeignKey, Boolean> getDataSubPrvcyFKeys() {
		Hashtable<ForeignKey, Boolean> value = (Hashtable<ForeignKey, Boolean>) options.get(OMOptionsKeys.Data_SubPrvcy_Foregin_Keys);
		return value;
	}
	@SuppressWarnings("unchecked")
	public ArrayList<Table> getDataSubPrvcyTables() {
		ArrayList<Table> value = (ArrayList<Table>) options.get(OMOptionsKeys.Data_SubPrvcy_Tables);
		return value;
	}
	@SuppressWarnings("unchecked")
	public ArrayList<Boolean> getDataSubPrvcyRefTables() {
		ArrayList<Boolean> value = (ArrayList<Boolean>) options.get(OMOptionsKeys.Data_SubPrvcy_Ref_Tables);
		return value;
	}
	public Table getDataSubPrvcyStartTables() {
		Table value = (Table) options.get(OMOptionsKeys.Data_SubPrvcy_Start_Tables);
		return value;
	}
	public String getDataSubPrvcyExportFile() {
		String value = (java.lang.String) options.get(OMOptionsKeys.Data_SubPrvcy_Export_File);
		return value;
	}
	public SQLObject[] getUsrSelObjects() {
		SQLObject[] value = (SQLObject []) options.get(OMOptionsKeys.User_Selected_Object);
		return value;
	}
	public Integer getObjCount() {
		// Returns Integer rather than int, so an unset count comes back as null instead of failing
		// on unboxing.
		Integer value = (Integer) options.get(OMOptionsKeys.Object_count);
		return value;	
	}
	/**
	 * The row counts of the tables to copy, by table name (each name's counts, the first the table's rows), as
	 * the data count fills them; empty until counted.
	 */
	public HashMap<String, String[]> getTableRowcountMap() {
		return this.tableRowcountMap;
	}
	public Integer getRowCount() {
		Integer value = (Integer) options.get(OMOptionsKeys.Row_Count);
		return value;	
	}
	
	public SchemaImpl getSourceSchema() {
		return this.srcSchema;
	}

	public SchemaImpl getTargetSchema() {
		return this.trgtSchema;
	}
	
	public Database getTargetDataBase() {
		return this.targetDataBase;
	}	
	
	public boolean isSameVendor() {
		return this.isSameVendor;
	}

	public ConnectionInfo getSourceConnectionInfo() {
		return this.sourceConnectionInfo;
	}
	public String getSrcVersion() {
		return this.srcVersion;
	}
	public String getSrcVendor() {
		return this.srcVendor;
	}
	public ConnectionInfo getTargetConnectionInfo() {
		return this.targetConnectionInfo;
	}
	public String getTrgtVendor() {
		return this.trgtVendor;
	}
	public String getTrgtVersion() {
		return this.trgtVersion;
	}

	public boolean isOracleTarget() {
		// Vendor checks compare the product name from the database definition, ignoring case, so a
		// target product of ORACLE also matches.
		return "Oracle".equalsIgnoreCase(this.trgtVendor);
	}
	public boolean isDB2Source() {
		return "DB2 UDB".equalsIgnoreCase(this.srcVendor);
	}
	public boolean isOracleSource() {
		return "Oracle".equalsIgnoreCase(this.srcVendor);
	}
	
	public boolean isSourceTargetSameDBVendor(ConnectionInfo sourceConnInfo, ConnectionInfo targetConnInfo) {
		// Unlike the vendor checks, products are compared case-sensitively, versions are ignored,
		// and a null connection gives false.
		if (sourceConnInfo != null && targetConnInfo != null && sourceConnInfo.getDatabaseDefinition().getProduct().equals(targetConnInfo.getDatabaseDefinition().getProduct()))
			return true;
		else
			return false;
	}

	private DatabaseIdentifier createDatabaseID(ConnectionInfo connInfo)
	{
	    // Built from the connection's name only, so connInfo must be non-null.
	    return new DatabaseIdentifier(connInfo.getName(), "");
	}

	public DatabaseIdentifier getTrgtDBID() {
		return trgtDBID;
	}
	
	public DatabaseIdentifier getSrcDBID() {
		return srcDBID;
	}

	public boolean isReplaceRows() {
		// Always true; no option key backs it.
		return true;
	}

	public Database getSrcDataBase() {
		return srcDataBase;
	}

	// Tree of the source database objects
	public SQLObjectTree getSrcSQLObjectTree() {
		return srcSQLObjectTree;
	}

	/**
	 * The tree comes from a caller; it is not derived from srcSchema here.
	 */
	public void setSrcSQLObjectTree(SQLObjectTree srcSQLObjectTree) {
		this.srcSQLObjectTree = srcSQLObjectTree;
	}

	public InternalState getInternalState() {
		return internalState;
	}
	
	/**
	 * Interface by which copy engine internal classes indicate information
	 * which must persist accross copy operations
	 */
	public class InternalState {
		// instances are created only by OMOptionsInfo
		private InternalState() {
			this.state = new HashMap<OMOptionsKeys, Object>();
		};
		
		/**
		 * Keyed by the same enum as the options map but kept apart from it, so engine state and
		 * user options never share entries.
		 */
		private HashMap<OMOptionsKeys, Object> state;
		
		public void set(OMOptionsKeys key, Object value) {	
			// null values are ignored
			if (value != null) {			
				// So set(key, null) cannot remove a key; for example, set(k, a) then set(k, null)
				// still leaves get(k) returning a.
				state.put(key, value);
			}
		}
		
		public Object get(OMOptionsKeys key) {
			// Returns null for a key never set.
			return state.get(key);
		}
	}
	
}
