package com.ibm.datatools.db2.internal.ui.util;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.internal.core.util.ModelHelper;
import com.ibm.datatools.modeler.properties.common.PropertyUtil;
import com.ibm.db.models.db2.DB2Column;
import com.ibm.db.models.db2.DB2ModelPackage;
import com.ibm.db.models.db2.DB2Period;
import com.ibm.db.models.db2.DB2PeriodType;
import com.ibm.db.models.db2.DB2Table;
import java.util.Iterator;

import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.datatools.connectivity.sqm.core.definition.DataModelElementFactory;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.osgi.service.prefs.Preferences;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeCommand;
import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;
import org.eclipse.datatools.modelbase.sql.datatypes.CharacterSet;
import org.eclipse.datatools.modelbase.sql.datatypes.CharacterStringDataType;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import com.ibm.datatools.core.internal.ui.command.AddCommand;
import com.ibm.datatools.core.preferences.PreferenceUtil;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.db.models.db2.DB2TableOrganization;
import com.ibm.db.models.db2.GenerateType;
import com.ibm.db.models.db2.luw.LUWColumn;
import com.ibm.db.models.db2.luw.LUWPackage;
import com.ibm.db.models.db2.luw.LUWTable;
import com.ibm.db.models.db2.zSeries.CCSIDType;
import com.ibm.db.models.db2.zSeries.ZSeriesColumn;
import com.ibm.db.models.db2.zSeries.ZSeriesDatabaseInstance;
import com.ibm.db.models.db2.zSeries.ZSeriesPackage;
import com.ibm.db.models.db2.zSeries.ZSeriesTable;
import com.ibm.db.models.db2.zSeries.ZSeriesTableSpace;
import java.text.MessageFormat;
import java.util.ArrayList;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import com.ibm.datatools.db2.service.IDB2TableService;
import com.ibm.datatools.db2.internal.ui.properties.DB2PropertyUtil;
import com.ibm.db.models.db2.DB2Index;
import com.ibm.db.models.db2.DB2UniqueConstraintExtension;
import com.ibm.db.models.db2.iSeries.ISeriesColumn;
import java.util.Vector;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.sql.constraints.PrimaryKey;
import org.eclipse.datatools.modelbase.sql.constraints.UniqueConstraint;
import org.eclipse.datatools.modelbase.sql.schema.ObjectExtension;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesPackage;
import com.ibm.datatools.core.internal.ui.command.SetCommand;
import com.ibm.datatools.core.internal.ui.util.EMFUtilities;
import java.util.List;
import org.eclipse.datatools.modelbase.dbdefinition.PredefinedDataTypeDefinition;
import org.eclipse.datatools.modelbase.sql.constraints.Index;
import com.ibm.datatools.db2.ui.command.DB2CommandFactory;
import com.ibm.db.models.db2.iSeries.ISeriesPackage;
import com.ibm.db.models.db2.iSeries.ISeriesTable;
import com.ibm.db.models.db2.luw.LUWTableSpace;
import com.ibm.db.models.db2.zSeries.ZSeriesCharacterSet;
import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.datatypes.DistinctUserDefinedType;
import org.eclipse.datatools.modelbase.sql.datatypes.SQLDataTypesPackage;
import org.eclipse.datatools.modelbase.sql.datatypes.UserDefinedType;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EStringToStringMapEntryImpl;
import com.ibm.datatools.core.ui.plugin.DMPlugin;
import com.ibm.datatools.db2.internal.ui.properties.table.DB2TemporalColumnTable;
import java.sql.Date;
import java.sql.Timestamp;
import org.eclipse.jface.dialogs.MessageDialog;

/**
 * This class serves temporal table design work.
 * 
 */
/**
 * Utility class with static methods unique to temporal tables
 * 
*/

/**
 * A central place for temporal related util methods.
 *
 */
public class TemporalUtility {
    /**
     * Same text that addTransStartIDColumn, addCompleteSysPeriod and addSysTemporalColumn write
     * inline as the base name for a new transaction start ID column, so changing only this
     * constant does not change those names.
     */
    public static final String TRANS_ID = "TRANS_ID";
 
    /**
     * Vendor string compared for equality with Database.getVendor() and, ignoring case, with
     * DatabaseDefinition.getProduct() throughout; it is not final, so any reassignment changes
     * every one of those comparisons.
     */
    public static String DB2LUW = "DB2 UDB"; 

    /**
     * Selects the z/OS branches wherever the vendor or product matches it: ZSeriesTable and
     * ZSeriesColumn casts, encoding and field procedure copying, and the catalog-database checks.
     */
    public static String DB2_ZSeries = "DB2 UDB zSeries";

    /**
     * Vendor string for which isTemporalSupportedByDBServer answers false explicitly.
     */
    public static String BIG_SQL = "Big SQL";  
 

	/**
	 * Compared with the whole zSeries version string by compareTo in
	 * isTemporalSupportedByDBServer; only an exact match passes by this route.
	 */
	public static final String VERSION10_NewFunctionMode = "V10 (New-Function Mode)";
	
    /**
     * Together with the two constants below, the same text as the options
     * getTimestamp12GenerateValues returns for TIMESTAMP(12) columns.
     */
    public static final String ROW_BEGIN_LITERAL = "AS ROW BEGIN";
 
    public static final String ROW_END_LITERAL = "AS ROW END";
 
    public static final String TRANS_START_ID_LITERAL = "AS TRANSACTION START ID";
 
    /**
     * The four period literals name the begin and end sides of SYSTEM_TIME and BUSINESS_TIME; the
     * model records these roles through DB2Period objects of a DB2PeriodType, which is what the
     * predicates below test.
     */
    public static final String SYS_PERIOD_BEGIN_LITERAL = "SYSTEM_TIME begin";
 
    public static final String SYS_PERIOD_END_LITERAL = "SYSTEM_TIME end";
 
    public static final String BUS_PERIOD_BEGIN_LITERAL = "BUSINESS_TIME begin";
 
    public static final String BUS_PERIOD_END_LITERAL = "BUSINESS_TIME end";
 
    public static final String BLANK_LITERAL = "";
 
    /**
     * Same literal that canTableBeSystemTemporal and canTableBeHistoryTable compare, ignoring
     * case, against the database instance name of a catalog z/OS table space before they return
     * the catalog-table reason.
     */
    public static final String ZSERIES_CATALOG_DB = "DSNDB06";

    /**
     * Same texts that validateColumnName, isSystem_TimeColName and isBusiness_TimeColName compare
     * column names against, ignoring case.
     */
    public static final String SYSTEM_TIME_LITERAL = "SYSTEM_TIME";
 
    public static final String BUSINESS_TIME_LITERAL = "BUSINESS_TIME";
 
    /**
     * Command label used when a DB2UniqueConstraintExtension is created and added to a primary key
     * or unique constraint.
     */
    public static final String CREATE_UNIQUE_CONSTRAINT_EXTENSION = com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.CREATE_UNIQUE_CONSTRAINT_EXTENSION;
 
    /**
     * Command label for setting the business-period-without-overlap flag on an extension or an
     * index.
     */
    public static final String BUS_TIME_WITHOUT_OVERLAP = com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.BUS_TIME_WITHOUT_OVERLAP;
 
    public static final int ADD_HISTORY_TABLE_MODE = 0;
    /**
     * Derived from the previous mode, so the two modes are 0 and 1.
     */
    public static final int IDA_HISTORY_TABLE_MODE = ADD_HISTORY_TABLE_MODE + 1;

    /**
     * Label passed to createUniqueColumnName whenever a new temporal, business period or history
     * column gets a unique name.
     */
    public static final String COLUMN = com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader.DATATOOLS_CORE_UI_COMMAND_COLUMN;

    /**
     * Shared instance through which callers reach addCompleteSysPeriod, the one public method here
     * that is not static; its helpers addSysTemporalColumn and the two clone methods are instance
     * methods too.
     */
    public static final TemporalUtility INSTANCE = new TemporalUtility();

    /**
     * Instance-scope preference node created once at class load; setPrimaryKey reads the key
     * migration option from it on each call.
     */
    private static final Preferences instanceNode = new InstanceScope().getNode("com.ibm.datatools.core.ui");

	/**
	 * The codes 1, 2 and 3 match the temporalColType values that addSysTemporalColumn branches on
	 * for row begin, row end and transaction start ID.
	 */
	private static final int SYS_PERIOD_BEGIN_COL = 1;
	private static final int SYS_PERIOD_END_COL = 2;
	private static final int TRANS_START_ID_COL = 3;
 
    /**
     * Checks the vendor and version of the Database that owns obj. A null object, or one with no
     * Database, throws IllegalArgumentException instead of answering false, so callers must pass
     * objects attached to a database.
     */
    public static boolean isTemporalSupportedByDBServer(SQLObject obj) {
		if (obj == null)
			throw new IllegalArgumentException("Invalid null input"); //$NON-NLS-1$
		Database db = SQLObjectUtilities.getDatabase(obj);
		if (db == null)
			throw new IllegalArgumentException("Invalid null database");

		
		String vendor = db.getVendor();
		String version = db.getVersion();
		// DB2 LUW qualifies from a parsed version of 10.1 up: a version that parses to 10.5
		// returns true, and one that parses to 9.7 falls through to false.
		if (DB2LUW.equals(vendor)){
			float versionValue = ModelHelper.getVersionAsFloat(version);
			if( versionValue >= 10.1f )
				return true;
		}
		else if (DB2_ZSeries.equals(vendor)){
			float versionFloat = ModelHelper.getZseriesVersionAsFloat(version);
			// z/OS qualifies either when the version text equals VERSION10_NewFunctionMode exactly
			// or when its parsed value is above 10.0. A parsed 10.0 with any other text fails and
			// 11.0 passes. The version must be non-null, since compareTo is called on it.
			if (version.compareTo(VERSION10_NewFunctionMode) == 0 || versionFloat > 10.0f)
				return true;
		}
		else if (BIG_SQL.equals(vendor)){  
			// Big SQL is refused explicitly, and any vendor not named above also reaches the final
			// false.
			return false;
		}

		return false;
	}
    
	
	/**
	 * Linear scan that returns the first column flagged as row begin, or null when there is none;
	 * every column of the table is cast to DB2Column.
	 */
	public static DB2Column getRowBeginColumn(DB2Table table){
	    DB2Column curCol;
	    EList columns = table.getColumns();
		  for (Iterator iter = columns.iterator(); iter.hasNext();) {
			   curCol = (DB2Column) iter.next();
			   if (curCol.isRowBegin())
			   	   return curCol;
		  }
	      return null;
	}
	
	/**
	 * Same scan as getRowBeginColumn, testing the row end flag.
	 */
	public static DB2Column getRowEndColumn(DB2Table table){
	    DB2Column curCol;
	    EList columns = table.getColumns();
		  for (Iterator iter = columns.iterator(); iter.hasNext();) {
			   curCol = (DB2Column) iter.next();
			   if (curCol.isRowEnd())
			   	   return curCol;
		  }
	      return null;
	}
	
	/**
	 * Same scan, testing the transaction start ID flag; addSysTemporalAttributes and
	 * addCompleteSysPeriod use a null result to decide whether to add such a column.
	 */
	public static DB2Column getTransStartIDColumn(DB2Table table){
	    DB2Column curCol;
	    EList columns = table.getColumns();
		  for (Iterator iter = columns.iterator(); iter.hasNext();) {
			   curCol = (DB2Column) iter.next();
			   if (curCol.isTransStartID())
			   	   return curCol;
		  }
	      return null;
	}
	
	/**
	 * Check if a column's data type is DB2 precision TIMESTAMP(12)
	  * @param col
	  * @return true if the target column's data type is DB2 predefined TIMESTAMP(12); false otherwise
	  */
	 public static boolean isDataTypeBeTIMESTAMP12(Column col) {
	  // All three tests must hold: a predefined type named TIMESTAMP in any case, precision
	  // supported for this column, and precision exactly 12. TIMESTAMP(6), or a user-defined type
	  // named TIMESTAMP, gives false. The column must have a data type.
	  DataType dt = col.getDataType();
	  if(dt instanceof PredefinedDataType && dt.getName().equalsIgnoreCase("TIMESTAMP"))
		  if(PropertyUtil.isPrecisionSupported(col, ((PredefinedDataType)dt)))
			 if(PropertyUtil.getPrecision(((PredefinedDataType)dt))==12)
				return true;
	  return false;
	 }
	 /**
	  * Determine if a column is to set <Define SYSTEM_TIME BEGIN> for;
	  * @param col
	  * @return
	  */
	 public static boolean isSysPeriodBeginColumn(DB2Column col){
		 // The column knows the period it begins through getBeginPeriod, so no scan of the table
		 // is needed; the type is compared by identity with the enum literal.
		 DB2Period beginPeriod = col.getBeginPeriod();
		 if( beginPeriod!=null && beginPeriod.getType()==DB2PeriodType.SYSTEM_TIME_LITERAL)
		    return true;
		 return false;
	 }

	 /*
	  * Determine if a column is to set <Define SYSTEM_TIME END> for;
	  * @param col
	  * @return
	  */
	 public static boolean isSysPeriodEndColumn(DB2Column col){
		 // Mirrors isSysPeriodBeginColumn on the end side of the period.
		 DB2Period endPeriod = col.getEndPeriod();
		 if( endPeriod!=null && endPeriod.getType()==DB2PeriodType.SYSTEM_TIME_LITERAL)
		    return true;
		 return false;
	 }

	 /*
	  * Determine if a column is to set <Define BUSINESS_TIME BEGIN> for;
	  * @param col
	  * @return
	  */
	 public static boolean isBusPeriodBeginColumn(DB2Column col){
		 // Same test as isSysPeriodBeginColumn for a BUSINESS_TIME period.
		 DB2Period beginPeriod = col.getBeginPeriod();
		 if( beginPeriod!=null && beginPeriod.getType()==DB2PeriodType.BUSINESS_TIME_LITERAL)
		    return true;
		 return false;
	 }

	 /*
	  * Determine if a column is to set <Define BUSINESS_TIME END> for;
	  * @param col
	  * @return
	  */
	 public static boolean isBusPeriodEndColumn(DB2Column col){
		 // Same end-side test for a BUSINESS_TIME period.
		 DB2Period endPeriod = col.getEndPeriod();
		 if( endPeriod!=null && endPeriod.getType()==DB2PeriodType.BUSINESS_TIME_LITERAL)
		    return true;
		 return false;
	 }

	 /*
	  * Determine if a column can be set for <Define BUSINESS_TIME BEGIN>, or
	  * <Define BUSINESS_TIME END>, or <Delete BUSINESS_TIME BEGIN/END>;
	  * @param col
	  * @return true when a column can be set for a BUSINESS_TIME period definition;
	 *         false otherwise;
	  */
	 public static boolean canBeBusPeriodColumn(DB2Column col){
		 // A column that already holds either business role answers true at once, so the begin,
		 // end and delete actions stay available for it.
		 if(isBusPeriodBeginColumn(col) || isBusPeriodEndColumn(col))
			 return true;
	     // From here on the table's existing business period columns decide; a column of a non-DB2
	     // table never qualifies.
	     if(!(col.getTable() instanceof DB2Table))
	    	 return false;
		 DB2Table table = (DB2Table) col.getTable();
		 DB2Column busPeriodBeginCol = TemporalUtility.getBusPeriodBeginColumn(table);
		 DB2Column busPeriodEndCol = TemporalUtility.getBusPeriodEndColumn(table);
		 // With both sides already assigned to other columns, there is no free role left.
		 if(busPeriodBeginCol != null && busPeriodEndCol != null)
			 return false;
		 
	     Database db = SQLObjectUtilities.getDatabase(col);
		 DataType dt = col.getDataType();
		 String dtName = dt.getName();
		 String vendor = db.getVendor();
		 DataType otherType = null;
		 // The partner is whichever side is already set. Its type name must match this column's
		 // type name, ignoring case, so a DATE partner rejects a TIMESTAMP candidate.
		 if(busPeriodBeginCol != null)
			 otherType = busPeriodBeginCol.getDataType();
		 else if(busPeriodEndCol != null)
			 otherType = busPeriodEndCol.getDataType();
		 if(otherType != null && !otherType.getName().equalsIgnoreCase(dtName))
			 return false;
 
		 // Period columns must be NOT NULL and must not be identity or expression-generated
		 // columns.
		 if(col.isNullable() || col.getIdentitySpecifier()!= null || col.getGenerateExpression()!= null)
	    	 return false;
		 // A column that already serves a system-time or row-change role cannot also carry a
		 // business role.
		 if(col.isRowBegin() || col.isRowEnd() || col.isRowChangeTimestamp() || col.isTransStartID() )
		     return false;
		 if(dt instanceof PredefinedDataType){
			 // DATE qualifies for any vendor once the checks above have passed.
			 if(dtName.equalsIgnoreCase("DATE"))
				 return true;                                 

			 if(dtName.equalsIgnoreCase("TIMESTAMP")){
				 // On LUW a TIMESTAMP qualifies when there is no partner or when its precision
				 // equals the partner's. Beside a TIMESTAMP(6) begin column, TIMESTAMP(6) passes
				 // and TIMESTAMP(12) fails.
				 if(DB2LUW.equals(vendor) && (otherType == null || (PropertyUtil.getPrecision(((PredefinedDataType)dt)) == PropertyUtil.getPrecision(((PredefinedDataType)otherType)))))
					 return true; 
				 // On z/OS a TIMESTAMP qualifies only at precision 6, whatever the partner;
				 // addBusPeriodBeginColumn, addBusPeriodEndColumn and addBusPeriodColumn create
				 // business columns at that precision.
				 if(DB2_ZSeries.equals(vendor) && PropertyUtil.getPrecision(((PredefinedDataType)dt)) == 6)
					 return true; 
				}	 
		 }
		 	 
		return false;  
	 }
	 /**
	  * Find Table's SYSTEM_TIME begin column.
	  * @param table
	  * @return
	  */
     public static DB2Column getSysPeriodBeginColumn(DB2Table table){
        // Walks the periods list rather than the columns and returns the begin column of the first
        // SYSTEM_TIME period that has one. A period with no begin column is skipped, and null
        // comes back when no period qualifies.
        DB2Period period;
        EList periods = table.getPeriods();
		  for (Iterator iter = periods.iterator(); iter.hasNext();) {
		   period = (DB2Period) iter.next();
			  if(period.getType() == DB2PeriodType.SYSTEM_TIME_LITERAL && period.getBeginColumn() != null)
			   return period.getBeginColumn();
		  }
		  return (DB2Column)null;
     }
	/**
	 * Find Table's SYSTEM_TIME end column.
	  * @param table
	  * @return
	  */
     public static DB2Column getSysPeriodEndColumn(DB2Table table){
        // Same walk as getSysPeriodBeginColumn, for the end column.
        DB2Period period;
        EList periods = table.getPeriods();
		  for (Iterator iter = periods.iterator(); iter.hasNext();) {
			  period = (DB2Period) iter.next();
			  if(period.getType() == DB2PeriodType.SYSTEM_TIME_LITERAL && period.getEndColumn() != null)
				  return period.getEndColumn();
		  }
		  return (DB2Column)null;
     }
	/**
	 * Find Table's BUSINESS_TIME begin column.
	  * @param table
	  * @return
	  */
     public static DB2Column getBusPeriodBeginColumn(DB2Table table){
        // Same walk, for the begin column of a BUSINESS_TIME period.
        DB2Period period;
        EList periods = table.getPeriods();
		  for (Iterator iter = periods.iterator(); iter.hasNext();) {
			  period = (DB2Period) iter.next();
			  if(period.getType() == DB2PeriodType.BUSINESS_TIME_LITERAL && period.getBeginColumn() != null)
			   return period.getBeginColumn();
		  }
		  return (DB2Column)null;
     }
 	/**
 	 * Find Table's BUSINESS_TIME end column.
	  * @param table
	  * @return
	  */
     public static DB2Column getBusPeriodEndColumn(DB2Table table){
        // Same walk, for the end column of a BUSINESS_TIME period.
        DB2Period period;
        EList periods = table.getPeriods();
		  for (Iterator iter = periods.iterator(); iter.hasNext();) {
			  period = (DB2Period) iter.next();
			  if(period.getType() == DB2PeriodType.BUSINESS_TIME_LITERAL && period.getEndColumn() != null)
			   return period.getEndColumn();
		  }
		  return (DB2Column)null;
     } 	 
 	/**
 	 * Find Table's SYSTEM_TIME period.
	  * @param table
	  * @return
	  */
     public static DB2Period getSysPeriod(DB2Table table){
         // Returns the first SYSTEM_TIME period even when both of its columns are unset, unlike
         // the column getters above; a null table gives null.
         if(table ==  null)
        	 return null;
         DB2Period period;
         EList periods = table.getPeriods();
 		  for (Iterator iter = periods.iterator(); iter.hasNext();) {
 		   period = (DB2Period) iter.next();
 			  if(period.getType() == DB2PeriodType.SYSTEM_TIME_LITERAL)
 			   return period;
 		  }
 		  return (DB2Period)null;
      }
 	/**
 	 * Find Table's BUSINESS_TIME period.
	  * @param table
	  * @return
	  */
     public static DB2Period getBusPeriod(DB2Table table){
        // Same as getSysPeriod for BUSINESS_TIME, except that the table must not be null.
        DB2Period period;
        EList periods = table.getPeriods();
		  for (Iterator iter = periods.iterator(); iter.hasNext();) {
			  period = (DB2Period) iter.next();
			  if(period.getType() == DB2PeriodType.BUSINESS_TIME_LITERAL)
			   return period;
		  }
		  return (DB2Period)null;
     }
     
     /**
      * Does nothing when the flag already has the requested value, which also keeps the mutual
      * calls below from looping.
      */
     public static void setRowBegin(DB2Column col, boolean b){
    	 if(col.isRowBegin() == b) return;
    	 //set column <as row begin> attribute
    	 EStructuralFeature feature = DB2ModelPackage.eINSTANCE.getDB2Column_RowBegin();
		 ICommand cmd = CommandFactory.INSTANCE.createSetCommand(com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.ROW_BEGIN_CHANGE, col, feature, new Boolean(b));
         // Each flag change is its own command, run at once by the command manager rather than
         // composed.
         DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
         // Turning the flag on clears the other two generated roles on the same column, so a
         // column holds at most one of row begin, row end and transaction start ID. Those calls
         // return at once when the other flag is already off.
         if(b == true) {
           //make sure the column is not set <as row end>
		   setRowEnd(col, false);
           //make sure the column is not set <as transaction start id>
		   setTransStartID(col, false);
		 }
         // Turning a flag off on a column without a generate expression runs the set-generated
         // command with true. Example: setRowBegin(col, true) on a row end column sets row begin,
         // then setRowEnd(col, false) clears row end and, since the column has no expression, runs
         // this generated step inside that call.
         if(b == false && col.getGenerateExpression() == null) {
        	 //set <As Generated> for a column
             cmd = CommandFactory.INSTANCE.createSetGeneratedColumnCommand(com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.GENERATED_CHANGE, col, true);
             DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
		 }
     }

     /**
      * Mirror of setRowBegin for the row end flag, with the same early return, clearing of the
      * other roles and generated step.
      */
     public static void setRowEnd(DB2Column col, boolean b){
    	 if(col.isRowEnd() == b) return;
    	 //set column <as row end> attribute
    	 EStructuralFeature feature = DB2ModelPackage.eINSTANCE.getDB2Column_RowEnd();
		 ICommand cmd = CommandFactory.INSTANCE.createSetCommand(com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.ROW_END_CHANGE, col, feature, new Boolean(b));
         DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
         if(b == true) {
           //make sure the column is not set <as row begin>
		   setRowBegin(col, false);
           //make sure the column is not set <as transaction start id>
		   setTransStartID(col, false);
		 }
         if(b == false && col.getGenerateExpression() == null) {
        	 //set <As Generated> for a column
             cmd = CommandFactory.INSTANCE.createSetGeneratedColumnCommand(com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.GENERATED_CHANGE, col, true);
             DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
		 }
     }

     /**
      * Mirror of setRowBegin for the transaction start ID flag.
      */
     public static void setTransStartID(DB2Column col, boolean b){
    	 if(col.isTransStartID() == b) return;
    	 //set column <as transaction start id> attribute
    	 EStructuralFeature feature = DB2ModelPackage.eINSTANCE.getDB2Column_TransStartID();
		 ICommand cmd = CommandFactory.INSTANCE.createSetCommand(com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.TRANS_START_ID_CHANGE, col, feature, new Boolean(b));
         DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
         if(b == true) {
           //make sure the column is not set <as row begin>
		   setRowBegin(col, false);
           //make sure the column is not set <as row end>
		   setRowEnd(col, false);
		 }
         if(b == false && col.getGenerateExpression() == null) {
        	 //set <As Generated> for a column
             cmd = CommandFactory.INSTANCE.createSetGeneratedColumnCommand(com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.GENERATED_CHANGE, col, true);
             DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
		 }
     }

     /**
      * Only columns of a DB2Table are handled; any other column returns with no change.
      */
     public static void setSysPeriodBeginColumn(DB2Column col){
         if(!(col.getTable() instanceof DB2Table)) return;
         DB2Table table = (DB2Table) col.getTable();
         
         Database db = SQLObjectUtilities.getDatabase(col);
         // The element factory comes from the definition registered for the column's Database and
         // is used only when a new period must be created.
         DatabaseDefinition def =DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(db);
         DataModelElementFactory factory = def.getDataModelElementFactory();

    	 //has already been done
         if(isSysPeriodBeginColumn(col))
        	 return;
         //clear all old stuff
         clearPeriodAttribute(col);
         //clear stuff done, now start to set
		  EList periods = table.getPeriods();
		  
		  // The period is looked up after clearPeriodAttribute has run, because clearing may
		  // remove it. Example: if col was the only end column of SYSTEM_TIME, clearing its end
		  // leaves the period with no begin, the period is removed, and a new one is created here
		  // with col as its begin.
		  DB2Period sysPeriod = TemporalUtility.getSysPeriod(table); 
		  if(sysPeriod == null) {
			  // A new period is configured while still detached: type first, then begin column,
			  // and only then is it added at the end of the table's periods list, so the table
			  // never holds a period without its type.
			  sysPeriod = (DB2Period)factory.create(DB2ModelPackage.eINSTANCE.getDB2Period());
			  
			  EStructuralFeature feature = DB2ModelPackage.eINSTANCE.getDB2Period_Type();
		      ICommand cmd = CommandFactory.INSTANCE.createSetCommand(com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.PERIOD_TYPE_CHANGE, sysPeriod, feature, DB2PeriodType.SYSTEM_TIME_LITERAL);
			  DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
	          //set column property as <Define SYSTEM_TIME BEGIN>
			  feature = DB2ModelPackage.eINSTANCE.getDB2Period_BeginColumn();
		      cmd = CommandFactory.INSTANCE.createSetCommand(com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.SYS_PERIOD_BEGIN_CHANGE, sysPeriod, feature, col);
			  DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
			  
			  feature = DB2ModelPackage.eINSTANCE.getDB2Table_Periods();
              // Index periods.size() appends; the list was read before the add, so the index
              // equals the current count.
              cmd = CommandFactory.INSTANCE.createAddCommand(com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.SYS_PERIOD_CHANGE, table, feature, sysPeriod, periods.size());
			  DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
		  }else {
	          //set column property as <Define SYSTEM_TIME BEGIN>
			  EStructuralFeature feature = DB2ModelPackage.eINSTANCE.getDB2Period_BeginColumn();
		      // An existing SYSTEM_TIME period only has its begin reference replaced, in one
		      // command.
		      ICommand cmd = CommandFactory.INSTANCE.createSetCommand(com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.SYS_PERIOD_BEGIN_CHANGE, sysPeriod, feature, col);
			  DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
		  }	 
     }
     /**
      * Same sequence as setSysPeriodBeginColumn on the end side: skip non-DB2 tables, return if
      * col is already the end column, clear any old role, then reuse or create the SYSTEM_TIME
      * period.
      */
     public static void setSysPeriodEndColumn(DB2Column col){
              if(!(col.getTable() instanceof DB2Table)) return;
              DB2Table table = (DB2Table) col.getTable();
              
              Database db = SQLObjectUtilities.getDatabase(col);
              DatabaseDefinition def =DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(db);
              DataModelElementFactory factory = def.getDataModelElementFactory();

         	 //has already been done
              if(isSysPeriodEndColumn(col))
             	 return;
              //clear all old stuff
              clearPeriodAttribute(col);
              //clear stuff done, now start to set
       		  EList periods = table.getPeriods();
       		  
       		  // Looked up after clearing, for the same reason as in setSysPeriodBeginColumn.
       		  DB2Period sysPeriod = TemporalUtility.getSysPeriod(table); 
       		  if(sysPeriod == null) {
       			  // The new period gets its type, then its end column, and is then appended to the
       			  // table's periods.
       			  sysPeriod = (DB2Period)factory.create(DB2ModelPackage.eINSTANCE.getDB2Period());
       			  
       			  EStructuralFeature feature = DB2ModelPackage.eINSTANCE.getDB2Period_Type();
       		      ICommand cmd = CommandFactory.INSTANCE.createSetCommand(com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.PERIOD_TYPE_CHANGE, sysPeriod, feature, DB2PeriodType.SYSTEM_TIME_LITERAL);
       			  DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
       	          //set column property as <Define SYSTEM_TIME END>
       			  feature = DB2ModelPackage.eINSTANCE.getDB2Period_EndColumn();
       		      cmd = CommandFactory.INSTANCE.createSetCommand(com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.SYS_PERIOD_END_CHANGE, sysPeriod, feature, col);
       			  DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
       			  
       			  feature = DB2ModelPackage.eINSTANCE.getDB2Table_Periods();
                  cmd = CommandFactory.INSTANCE.createAddCommand(com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.SYS_PERIOD_CHANGE, table, feature, sysPeriod, periods.size());
       			  DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
       		  }else {
       	          //set column property as <Define SYSTEM_TIME END>
       			  EStructuralFeature feature = DB2ModelPackage.eINSTANCE.getDB2Period_EndColumn();
       		      ICommand cmd = CommandFactory.INSTANCE.createSetCommand(com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.SYS_PERIOD_END_CHANGE, sysPeriod, feature, col);
       			  DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
       		  }	 
                
   }
     /**
      * Business-time counterpart of setSysPeriodBeginColumn, in the same
      * clear-then-reuse-or-create order.
      */
     public static void setBusPeriodBeginColumn(DB2Column col){
         if(!(col.getTable() instanceof DB2Table)) return;
         DB2Table table = (DB2Table) col.getTable();
         
         Database db = SQLObjectUtilities.getDatabase(col);
         DatabaseDefinition def =DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(db);
         DataModelElementFactory factory = def.getDataModelElementFactory();

    	 //has already been done
         if(isBusPeriodBeginColumn(col))
        	 return;
         //clear all old stuff
         clearPeriodAttribute(col);
         //clear stuff done, now start to set
		  EList periods = table.getPeriods();
		  
		  DB2Period busPeriod = TemporalUtility.getBusPeriod(table); 
		  if(busPeriod == null) {
			  // Creates and configures the BUSINESS_TIME period before adding it to the table.
			  busPeriod = (DB2Period)factory.create(DB2ModelPackage.eINSTANCE.getDB2Period());
			  
			  EStructuralFeature feature = DB2ModelPackage.eINSTANCE.getDB2Period_Type();
		      ICommand cmd = CommandFactory.INSTANCE.createSetCommand(com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.PERIOD_TYPE_CHANGE, busPeriod, feature, DB2PeriodType.BUSINESS_TIME_LITERAL);
			  DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
	          //set column property as <Define BUSINESS_TIME BEGIN>
			  feature = DB2ModelPackage.eINSTANCE.getDB2Period_BeginColumn();
		      cmd = CommandFactory.INSTANCE.createSetCommand(com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.BUS_PERIOD_BEGIN_CHANGE, busPeriod, feature, col);
			  DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
			  
			  feature = DB2ModelPackage.eINSTANCE.getDB2Table_Periods();
              cmd = CommandFactory.INSTANCE.createAddCommand(com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.BUS_PERIOD_CHANGE, table, feature, busPeriod, periods.size());
			  DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
		  }else {
	          //set column property as <Define BUSINESS_TIME BEGIN>
			  EStructuralFeature feature = DB2ModelPackage.eINSTANCE.getDB2Period_BeginColumn();
		      ICommand cmd = CommandFactory.INSTANCE.createSetCommand(com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.BUS_PERIOD_BEGIN_CHANGE, busPeriod, feature, col);
			  DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
		  }	 
     }

	

	
	
    /**
     * Business-time end counterpart; unlike the three setters above, it casts the table directly,
     * so the column must belong to a DB2Table.
     */
    public static void setBusPeriodEndColumn(DB2Column col)
    {
    	DB2Table table = (DB2Table)col.getTable();
        Database db = SQLObjectUtilities.getDatabase(col);
        DatabaseDefinition def =  DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(db);
        DataModelElementFactory factory = def.getDataModelElementFactory();
        // Returning here leaves an existing end assignment untouched; otherwise the column's
        // previous role is cleared before getBusPeriod is called.
        if (isBusPeriodEndColumn(col))  return;
        clearPeriodAttribute(col);      
        
        EList periods = table.getPeriods();
        DB2Period busPeriod =getBusPeriod(table);
		ICommand cmd;
		EStructuralFeature feature;
		if (busPeriod == null)
		{
            // The command order matches the other setters: type, end column, then the add to the
            // periods list.
            busPeriod = (DB2Period)factory.create(DB2ModelPackage.eINSTANCE.getDB2Period());
			feature = DB2ModelPackage.eINSTANCE.getDB2Period_Type();
			cmd = CommandFactory.INSTANCE.createSetCommand(ResourceLoader.PERIOD_TYPE_CHANGE, busPeriod,feature,DB2PeriodType.BUSINESS_TIME_LITERAL);
			DataToolsPlugin.getDefault().getCommandManager().execute(cmd);		
			
			feature = DB2ModelPackage.eINSTANCE.getDB2Period_EndColumn();
			cmd = CommandFactory.INSTANCE.createSetCommand(ResourceLoader.BUS_PERIOD_END_CHANGE, busPeriod,feature,col);
			DataToolsPlugin.getDefault().getCommandManager().execute(cmd);		
			
			feature = DB2ModelPackage.eINSTANCE.getDB2Table_Periods();
			cmd = CommandFactory.INSTANCE.createAddCommand(ResourceLoader.BUS_PERIOD_CHANGE, table, feature, busPeriod, periods.size());	
			DataToolsPlugin.getDefault().getCommandManager().execute(cmd);					
		}
		else

		{
			// For an existing period only the end column reference is replaced.
			feature = DB2ModelPackage.eINSTANCE.getDB2Period_EndColumn();
			cmd = CommandFactory.INSTANCE.createSetCommand(ResourceLoader.BUS_PERIOD_END_CHANGE, busPeriod,feature,col);
			DataToolsPlugin.getDefault().getCommandManager().execute(cmd);		
		}
    }
    

    /**
     * Clears the three generated roles in turn. Each role that was set is turned off with its own
     * command and, on a column without a generate expression, is followed by the set-generated
     * command.
     */
    public static void clearTemporalGenAttribute(DB2Column col)
    {
		setRowBegin(col, false);	
		setRowEnd(col, false);			
		setTransStartID(col, false);   
    }
    
    public static void clearSysPeriodBegin(DB2Table table)
    {
       // Nothing is done when no SYSTEM_TIME period has a begin column.
       if(getSysPeriodBeginColumn(table) == null) return;           
    	DB2Period sysPeriod = getSysPeriod(table);
    	EStructuralFeature feature = DB2ModelPackage.eINSTANCE.getDB2Period_BeginColumn();
	    // Clears the begin reference of the first SYSTEM_TIME period by setting it to null.
	    ICommand cmd = CommandFactory.INSTANCE.createSetCommand(ResourceLoader.SYS_PERIOD_BEGIN_CHANGE, sysPeriod,feature,null);
		DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
		// The end column is read after the begin command has run. A period left with neither
		// column is removed from the table, and one that still has an end stays.
		if (sysPeriod.getEndColumn() == null)
		{		
			feature = DB2ModelPackage.eINSTANCE.getDB2Table_Periods();
			cmd = CommandFactory.INSTANCE.createRemoveCommand(ResourceLoader.SYS_PERIOD_CHANGE, table, feature, sysPeriod);	
			DataToolsPlugin.getDefault().getCommandManager().execute(cmd);	
		}
    }
    
    public static void clearBusPeriodBegin(DB2Table table)
    {
       // Business-time counterpart of clearSysPeriodBegin, with the same rule of clearing and then
       // removing the period if it is empty.
       if(getBusPeriodBeginColumn(table) == null) return;           
    	DB2Period busPeriod = getBusPeriod(table);
    	EStructuralFeature feature = DB2ModelPackage.eINSTANCE.getDB2Period_BeginColumn();
	    ICommand cmd = CommandFactory.INSTANCE.createSetCommand(ResourceLoader.BUS_PERIOD_BEGIN_CHANGE, busPeriod,feature,null);
		DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
		if (busPeriod.getEndColumn() == null)
		{		
			feature = DB2ModelPackage.eINSTANCE.getDB2Table_Periods();
			cmd = CommandFactory.INSTANCE.createRemoveCommand(ResourceLoader.BUS_PERIOD_CHANGE, table, feature, busPeriod);	
			DataToolsPlugin.getDefault().getCommandManager().execute(cmd);	
		}
    }    
    
    public static void clearBusPeriod(DB2Table table, DataToolsCompositeCommand cmd)
    {
    	// All three steps go into a nested composite labelled for the period change, which is then
    	// composed into the caller's cmd; nothing runs here, and the caller executes cmd.
    	DataToolsCompositeCommand command = new DataToolsCompositeCommand(ResourceLoader.BUS_PERIOD_CHANGE);
    	DB2Period busPeriod = getBusPeriod(table);
    	// Without a business period nothing is added to cmd.
    	if(busPeriod == null) return;
    	EStructuralFeature feature = DB2ModelPackage.eINSTANCE.getDB2Period_BeginColumn();
	    // Order inside the composite: null the begin reference, null the end reference, then
	    // remove the period from the table.
	    command.compose(CommandFactory.INSTANCE.createSetCommand(ResourceLoader.BUS_PERIOD_BEGIN_CHANGE, busPeriod,feature,null));
	    feature = DB2ModelPackage.eINSTANCE.getDB2Period_EndColumn();
	    command.compose(CommandFactory.INSTANCE.createSetCommand(ResourceLoader.BUS_PERIOD_END_CHANGE, busPeriod,feature,null));
		feature = DB2ModelPackage.eINSTANCE.getDB2Table_Periods();
		command.compose(CommandFactory.INSTANCE.createRemoveCommand(ResourceLoader.BUS_PERIOD_CHANGE, table, feature, busPeriod));		
		cmd.compose(command);

    }   
    
    public static void clearSysPeriod(DB2Table table, DataToolsCompositeCommand cmd)
    {
    	// System-time counterpart of clearBusPeriod: the same three commands in the same order,
    	// nested and composed into cmd without being run.
    	DataToolsCompositeCommand command = new DataToolsCompositeCommand(ResourceLoader.SYS_PERIOD_CHANGE);
    	DB2Period sysPeriod = getSysPeriod(table);
    	if(sysPeriod == null) return;
    	EStructuralFeature feature = DB2ModelPackage.eINSTANCE.getDB2Period_BeginColumn();
	    command.compose(CommandFactory.INSTANCE.createSetCommand(ResourceLoader.SYS_PERIOD_BEGIN_CHANGE, sysPeriod,feature,null));
	    feature = DB2ModelPackage.eINSTANCE.getDB2Period_EndColumn();
	    command.compose(CommandFactory.INSTANCE.createSetCommand(ResourceLoader.SYS_PERIOD_END_CHANGE, sysPeriod,feature,null));
		feature = DB2ModelPackage.eINSTANCE.getDB2Table_Periods();
		command.compose(CommandFactory.INSTANCE.createRemoveCommand(ResourceLoader.SYS_PERIOD_CHANGE, table, feature, sysPeriod));		
		cmd.compose(command);

    }    
    
    public static void clearSysPeriodEnd(DB2Table table)
    {
       // End-side counterpart of clearSysPeriodBegin: null the end reference, then remove the
       // period if its begin is also unset.
       if(getSysPeriodEndColumn(table) == null) return;           
    	DB2Period sysPeriod = getSysPeriod(table);
    	EStructuralFeature feature = DB2ModelPackage.eINSTANCE.getDB2Period_EndColumn();
	    ICommand cmd = CommandFactory.INSTANCE.createSetCommand(ResourceLoader.SYS_PERIOD_END_CHANGE, sysPeriod,feature,null);
		DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
		if (sysPeriod.getBeginColumn() == null)
		{		
			feature = DB2ModelPackage.eINSTANCE.getDB2Table_Periods();
			cmd = CommandFactory.INSTANCE.createRemoveCommand(ResourceLoader.SYS_PERIOD_CHANGE, table, feature, sysPeriod);	
			DataToolsPlugin.getDefault().getCommandManager().execute(cmd);	
		}
    }
    
    public static void clearBusPeriodEnd(DB2Table table)
    {
       // Business end counterpart, with the same removal rule.
       if(getBusPeriodEndColumn(table) == null) return;           
    	DB2Period busPeriod = getBusPeriod(table);
    	EStructuralFeature feature = DB2ModelPackage.eINSTANCE.getDB2Period_EndColumn();
	    ICommand cmd = CommandFactory.INSTANCE.createSetCommand(ResourceLoader.BUS_PERIOD_END_CHANGE, busPeriod,feature,null);
		DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
		if (busPeriod.getBeginColumn() == null)
		{		
			feature = DB2ModelPackage.eINSTANCE.getDB2Table_Periods();
			cmd = CommandFactory.INSTANCE.createRemoveCommand(ResourceLoader.BUS_PERIOD_CHANGE, table, feature, busPeriod);	
			DataToolsPlugin.getDefault().getCommandManager().execute(cmd);	
		}
    }  
    
    public static void clearPeriodAttribute(DB2Column col)
    {
    	// Undoes the period role that col holds and removes the period from the table when that
    	// role was its last column; a column with no role returns with no change.
    	DB2Table table = (DB2Table)col.getTable();      
    	if (!isSysPeriodBeginColumn(col) && !isSysPeriodEndColumn(col) && !isBusPeriodBeginColumn(col) && !isBusPeriodEndColumn(col))	return;  	    	
        DB2Period sysPeriod = getSysPeriod(table);
        DB2Period busPeriod = getBusPeriod(table);
    	// The chain runs one branch per call, in the order system begin, system end, business
    	// begin, business end, so a column with a system begin role has only that role cleared.
    	if (isSysPeriodBeginColumn(col))
    	{
    		EStructuralFeature feature = DB2ModelPackage.eINSTANCE.getDB2Period_BeginColumn();
    	    ICommand cmd = CommandFactory.INSTANCE.createSetCommand(ResourceLoader.SYS_PERIOD_BEGIN_CHANGE, sysPeriod,feature,null);
    		DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
    		// The other side is read after the clearing command has executed. Example: if col
    		// begins SYSTEM_TIME and the period's end is another column, the begin is nulled, the
    		// end remains, and the period stays.
    		if (sysPeriod.getEndColumn() == null)
    		{		
    			feature = DB2ModelPackage.eINSTANCE.getDB2Table_Periods();
    			cmd = CommandFactory.INSTANCE.createRemoveCommand(ResourceLoader.SYS_PERIOD_CHANGE, table, feature, sysPeriod);	
    			DataToolsPlugin.getDefault().getCommandManager().execute(cmd);		
    		}
    	}
    	else if (isSysPeriodEndColumn(col))
    	{
    		EStructuralFeature feature = DB2ModelPackage.eINSTANCE.getDB2Period_EndColumn();
    	    ICommand cmd = CommandFactory.INSTANCE.createSetCommand(ResourceLoader.SYS_PERIOD_END_CHANGE, sysPeriod,feature,null);
    		DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
    		if (sysPeriod.getBeginColumn() == null)
    		{		
    			feature = DB2ModelPackage.eINSTANCE.getDB2Table_Periods();
    			cmd = CommandFactory.INSTANCE.createRemoveCommand(ResourceLoader.SYS_PERIOD_CHANGE, table, feature, sysPeriod);	
    			DataToolsPlugin.getDefault().getCommandManager().execute(cmd);		
    		}  		
    	}
    	else if (isBusPeriodBeginColumn(col))
    	{
    		EStructuralFeature feature = DB2ModelPackage.eINSTANCE.getDB2Period_BeginColumn();
    	    ICommand cmd = CommandFactory.INSTANCE.createSetCommand(ResourceLoader.BUS_PERIOD_BEGIN_CHANGE, busPeriod,feature,null);
    		DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
    		if (busPeriod.getEndColumn() == null)
    		{		
    			feature = DB2ModelPackage.eINSTANCE.getDB2Table_Periods();
    			cmd = CommandFactory.INSTANCE.createRemoveCommand(ResourceLoader.BUS_PERIOD_CHANGE, table, feature, busPeriod);	
    			DataToolsPlugin.getDefault().getCommandManager().execute(cmd);		
    		}   		
    	}
    	else if (isBusPeriodEndColumn(col))
    	{
    		EStructuralFeature feature = DB2ModelPackage.eINSTANCE.getDB2Period_EndColumn();
    	    ICommand cmd = CommandFactory.INSTANCE.createSetCommand(ResourceLoader.BUS_PERIOD_END_CHANGE, busPeriod,feature,null);
    		DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
    		if (busPeriod.getBeginColumn() == null)
    		{		
    			feature = DB2ModelPackage.eINSTANCE.getDB2Table_Periods();
    			cmd = CommandFactory.INSTANCE.createRemoveCommand(ResourceLoader.BUS_PERIOD_CHANGE, table, feature, busPeriod);	
    			DataToolsPlugin.getDefault().getCommandManager().execute(cmd);		
    		}   		
    	}
    
    }
    
    public static void clearPeriodAttribute(DB2Column col, ICommand cmd)
    {
    	// Same decisions as clearPeriodAttribute(DB2Column), but the commands are composed into
    	// cmd instead of run; the checks read the model as it is now, before cmd executes.
    	DB2Table table = (DB2Table)col.getTable();      
    	if (!isSysPeriodBeginColumn(col) && !isSysPeriodEndColumn(col) && !isBusPeriodBeginColumn(col) && !isBusPeriodEndColumn(col))	return;  	    	
        DB2Period sysPeriod = getSysPeriod(table);
        DB2Period busPeriod = getBusPeriod(table);
    	if (isSysPeriodBeginColumn(col))
    	{
    		EStructuralFeature feature = DB2ModelPackage.eINSTANCE.getDB2Period_BeginColumn();
    		cmd.compose(CommandFactory.INSTANCE.createSetCommand(ResourceLoader.SYS_PERIOD_BEGIN_CHANGE, sysPeriod,feature,null));
    		// When the period has no end column in the current model, the removal is composed
    		// right after the set, so cmd first nulls the begin and then removes the period.
    		if (sysPeriod.getEndColumn() == null)
    		{		
    			feature = DB2ModelPackage.eINSTANCE.getDB2Table_Periods();
    			cmd.compose(CommandFactory.INSTANCE.createRemoveCommand(ResourceLoader.SYS_PERIOD_CHANGE, table, feature, sysPeriod));	
    		}
    	}
    	else if (isSysPeriodEndColumn(col))
    	{
    		EStructuralFeature feature = DB2ModelPackage.eINSTANCE.getDB2Period_EndColumn();
    		cmd.compose(CommandFactory.INSTANCE.createSetCommand(ResourceLoader.SYS_PERIOD_END_CHANGE, sysPeriod,feature,null));
    		if (sysPeriod.getBeginColumn() == null)
    		{		
    			feature = DB2ModelPackage.eINSTANCE.getDB2Table_Periods();
    			cmd.compose(CommandFactory.INSTANCE.createRemoveCommand(ResourceLoader.SYS_PERIOD_CHANGE, table, feature, sysPeriod));	
    		}  		
    	}
    	else if (isBusPeriodBeginColumn(col))
    	{
    		EStructuralFeature feature = DB2ModelPackage.eINSTANCE.getDB2Period_BeginColumn();
    		cmd.compose(CommandFactory.INSTANCE.createSetCommand(ResourceLoader.BUS_PERIOD_BEGIN_CHANGE, busPeriod,feature,null));
    		if (busPeriod.getEndColumn() == null)
    		{		
    			feature = DB2ModelPackage.eINSTANCE.getDB2Table_Periods();
    			cmd.compose(CommandFactory.INSTANCE.createRemoveCommand(ResourceLoader.BUS_PERIOD_CHANGE, table, feature, busPeriod));	
    		}   		
    	}
    	else if (isBusPeriodEndColumn(col))
    	{
    		EStructuralFeature feature = DB2ModelPackage.eINSTANCE.getDB2Period_EndColumn();
    		cmd.compose(CommandFactory.INSTANCE.createSetCommand(ResourceLoader.BUS_PERIOD_END_CHANGE, busPeriod,feature,null));
    		if (busPeriod.getBeginColumn() == null)
    		{		
    			feature = DB2ModelPackage.eINSTANCE.getDB2Table_Periods();
    			cmd.compose(CommandFactory.INSTANCE.createRemoveCommand(ResourceLoader.BUS_PERIOD_CHANGE, table, feature, busPeriod));	
    		}   		
    	}
    
    }

    /**
     * True only for a predefined type named ROWID in any case; a user-defined type with that name
     * does not count.
     */
    public static boolean isRowIDColumn(Column col)
    {
    	DataType dt = col.getDataType();
    	if(dt instanceof PredefinedDataType && dt.getName().equalsIgnoreCase("ROWID")) //$NON-NLS-1$
    	{
    		return true;
    	}
    	return false;
    	
    }
    
    public static Column getRowIDColumn(Table table)
    {
    	// Returns the first ROWID column of any Table, or null.
    	EList columns = table.getColumns();
    	Iterator iter = columns.iterator();
    	while(iter.hasNext())
    	{
    		Column curCol = (Column)iter.next();
    		if(isRowIDColumn(curCol))
    			return curCol;
    	}
    	return null;
    }
    
    
    public static void makeSameObjectName(SQLObject source, SQLObject target)
    {
		// The source must have a non-null name, since equals is called on it; equal names create
		// no command.
		String newValue = source.getName();
		String oldValue = target.getName(); 
		if(newValue.equals(oldValue)) return;
		// The name feature is looked up by name on the target's EClass, so any SQLObject whose
		// model has a name attribute works here.
		EStructuralFeature feature = target.eClass().getEStructuralFeature("name"); //$NON-NLS-1$
		ICommand cmd = CommandFactory.INSTANCE.createSetCommand(ResourceLoader.RENAME_CHANGE, target,feature,newValue);
	    DataToolsPlugin.getDefault().getCommandManager().execute(cmd);    	
    }
    
    
    public static void setSQLObjectName(SQLObject obj, String newName)
    {
		// Unlike makeSameObjectName, the rename command runs even when the name is unchanged.
		EStructuralFeature feature = obj.eClass().getEStructuralFeature("name"); //$NON-NLS-1$
		ICommand cmd = CommandFactory.INSTANCE.createSetCommand(ResourceLoader.RENAME_CHANGE, obj,feature,newName);
	    DataToolsPlugin.getDefault().getCommandManager().execute(cmd);    	
    }
    
    public static void makeSameColumnDatatype(DB2Column source, DB2Column target)
    {
    	// Data types are compared by name only, so VARCHAR(10) against VARCHAR(20) returns early;
    	// length, precision and scale are copied by separate methods afterwards.
    	DataType newDataType =  source.getDataType();
		String newDataTypeName = newDataType.getName();
		// The old type object is kept before replacement so that its character set can be deleted
		// below.
		DataType oldDataType = target.getDataType();
		String oldDataTypeName = oldDataType.getName();
		if(newDataTypeName.equals(oldDataTypeName)) return;		
		// Replaces the target's whole data type by name.
		PropertyUtil.INSTANCE.setCompleteDataType(target, newDataTypeName);
        // The target must be attached all the way to its Database, since the vendor is read
        // through table, schema and database.
        Database db = target.getTable().getSchema().getDatabase();        
        // On z/OS, a character string source type with no character set gets one through the
        // add-character-set command, which is built on newDataType, the source column's type
        // object.
        if(db.getVendor().equalsIgnoreCase(DB2_ZSeries) && newDataType instanceof CharacterStringDataType)
        {
        	CharacterSet charSet = ((CharacterStringDataType)newDataType).getCharacterSet();
            if(charSet == null)
    		{
            	IDataToolsCommand cmd = CommandFactory.INSTANCE.createAddCharacterSetCommand(ResourceLoader.DATATYPE_CHANGE, (CharacterStringDataType)newDataType);
        		DataToolsPlugin.getDefault().getCommandManager().execute(cmd);      			
    		}
        }
        // When the replaced type was a predefined character string, its character set is deleted
        // through a command.
        if(oldDataType != null && oldDataType instanceof PredefinedDataType && oldDataType instanceof CharacterStringDataType)
		{
        	IDataToolsCommand cmd = CommandFactory.INSTANCE.createDeleteCharacterSetCommand(ResourceLoader.DATATYPE_CHANGE,(CharacterStringDataType)oldDataType);
     		DataToolsPlugin.getDefault().getCommandManager().execute(cmd);      			
		}     
		
    }

	
	/**
	 * Replaces or adds the new history table as a property of the temporal table.
	 * Also adds a copy of every temporal table column to the history table.
	 * @param temporalTable DB2Table
	 * @param historyTable DB2Table
	 */
    public static void addNewHistoryTable(DB2Table temporalTable, DB2Table historyTable) {
    	// Vendor, definition and element factory all come from the temporal table's schema. A null
    	// historyTable means a new table is built; otherwise the given table is emptied and
    	// refilled.
    	Schema schema = temporalTable.getSchema();
    	Database db = SQLObjectUtilities.getDatabase(schema);
    	String vendor = db.getVendor();
    	
		DatabaseDefinition def = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(ModelHelper.getDatabase(schema));
		DataModelElementFactory factory = def.getDataModelElementFactory();
		
		if (historyTable != null) { // A history table was selected
			EList historyColumns = historyTable.getColumns();
			int size = historyColumns.size();

			// Deletes every existing column: the count is captured first and index 0 is always
			// taken, because each executed delete shifts the list. Example: with 3 columns, three
			// deletes each remove the current first column.
			for (int i=0; i < size; i++) { 
				DB2Column column = (DB2Column)historyColumns.get(0);    // Remove all columns from existing history table
				removeColumn(historyTable, column);
			}

		} 
		else { // create a new history table
			
			// First create the new history table
			if(DB2_ZSeries.equals(vendor)) {
				// Only z/OS and LUW get a new history table; for any other vendor the method
				// returns with nothing changed.
				historyTable = (DB2Table)
					factory.create(ZSeriesPackage.eINSTANCE.getZSeriesTable());
			}
			else if(DB2LUW.equals(vendor)){
			
				historyTable = (DB2Table)
					factory.create(LUWPackage.eINSTANCE.getLUWTable());
			}
			else return;
			
			// The name pattern comes from the "hist_table_key" preference expanded for this
			// temporal table and is then made unique among the schema's tables.
			String historyTableNameConvention = PreferenceUtil.getExpandedString("hist_table_key", temporalTable);
			String historyTableName = CommandFactory.INSTANCE.createUniqueName(schema.getTables(), historyTableNameConvention);
			historyTable.setName(historyTableName);
			// Name and ROW organization are set directly on the new table before the AddCommand
			// attaches it to the schema.
			historyTable.setOrganizeBy(DB2TableOrganization.ROW_LITERAL);
			
			IDataToolsCommand cmd =
				new AddCommand(com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.CREATE_TABLE, 
						schema, 
						SQLSchemaPackage.eINSTANCE.getSchema_Tables(), historyTable);
			DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
			
			// If the old history table comes from the catalog, the columns of it that are
			//   not catalog objects are removed from the new history table.
			DB2Table oldHistoryTable = temporalTable.getHistoryTable();
			// Applies only when the temporal table already has a history table that is a catalog
			// object.
			if (oldHistoryTable != null) {
				if (oldHistoryTable instanceof ICatalogObject){
				EList<DB2Column> oldHistoryColumns = oldHistoryTable.getColumns();
				
				ArrayList newColumns = new ArrayList();
				
				/* Collect the columns of the old history table that are not catalog objects,
				 * then remove each of them from the history table. */
				for (DB2Column oldHistoryColumn : oldHistoryColumns) {
					// Non-catalog columns are gathered first and deleted in a second loop, so the
					// for-each over oldHistoryColumns never iterates a list that the deletes
					// change.
					if (!(oldHistoryColumn instanceof ICatalogObject)) {
						newColumns.add(oldHistoryColumn);
					}
				}
				for (int i=0; i<newColumns.size(); i++){
					// removeColumn builds its delete command from the column alone, so each delete
					// acts on the column where it lives, in the old history table.
					removeColumn(historyTable, (DB2Column)newColumns.get(i));
				}
				}
			}
		}
		
		// On z/OS this copies the temporal table's encoding to the history table before any
		// columns are added; for other vendors it returns at once.
		makeSameTableEncoding(temporalTable, historyTable); // Make the temporal table and history table encoded states the same.

		EList temporalColumns = temporalTable.getColumns();
		DB2Column temporalColumn = null;

		// Appends one history column per temporal column, in the temporal table's order; position
		// -1 means append.
		for (int i=0; i < temporalColumns.size(); i++) { 
			temporalColumn = (DB2Column)temporalColumns.get(i);
			
			// Now add a matching column to the history table for each column in the temporal table
			
			addTemporalColumnToHistoryTable(historyTable, temporalColumn, -1 /*append*/);
	
		}
		
		// Finally, change the history table property
		
		setHistoryTable(temporalTable, historyTable);
		
    }
    

	public static void setHistoryTable(DB2Table temporalTable, DB2Table historyTable) {
		// Sets the temporal table's history table reference with one executed command.
		EStructuralFeature feature = DB2ModelPackage.eINSTANCE.getDB2Table_HistoryTable();
		
		IDataToolsCommand cmd = 
			CommandFactory.INSTANCE.createSetCommand(com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.HISTORY_TABLE_CHANGE,
				temporalTable, feature, historyTable);
		
		DataToolsPlugin.getDefault().getCommandManager().execute(cmd);

	}

    /**
     * Add a column matching the temporal column to the history table
     * @param temporalColumn The temporal column
     */
    public static void addTemporalColumnToHistoryTable(DB2Table historyTable, DB2Column temporalColumn, int position) {
		DB2Column historyColumn;
		EList historyColumns = historyTable.getColumns();
    	IDataToolsCommand cmd;
    	
    	// -1 appends at the current column count; any other value is used as the insert index.
    	if (position == -1) {
		    cmd = CommandFactory.INSTANCE.createAddColumnCommand(com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.ADDCOLUMN_CHANGE, 
		    		historyTable, historyColumns.size());
    	}
    	else {
		    cmd = CommandFactory.INSTANCE.createAddColumnCommand(com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.ADDCOLUMN_CHANGE, 
		    		historyTable, position);

    	}
	    DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
	    // The new column is the first affected object of the executed add command, so its
	    // attributes can only be copied after the command has run.
	    historyColumn = (DB2Column)cmd.getAffectedObjects().iterator().next();

	    setHistoryColumnAttributes(temporalColumn, historyColumn);
    }
    
    /**
     * Removes the temporal column from its history table 
     * @param historyTable
     * @param temporalColumn
     */
    public static void removeTemporalColumnFromHistoryTable(DB2Table historyTable, DB2Column temporalColumn) {
    	// Matching is by exact, case-sensitive name; when nothing matches, nothing is deleted.
    	DB2Column historyColumn = findMatchingHistoryColumn(historyTable, temporalColumn);
    	if (historyColumn != null) {
    		removeColumn(historyTable, historyColumn);
    	}
    }

    public static void removeTemporalColumnFromHistoryTable(DB2Table historyTable, DB2Column temporalColumn,
    							ICommand cmd) {
    	// Same match, but the delete is composed into cmd for the caller to run.
    	DB2Column historyColumn = findMatchingHistoryColumn(historyTable, temporalColumn);
    	if (historyColumn != null) {
    		cmd.compose(CommandFactory.INSTANCE.createDeleteCommand(com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.REMOVECOLUMN_CHANGE, historyColumn));
    	}
    }

    /**
     * Remove the given table from a schema
     * @param table The table to remove
     */
    public static void removeTable(DB2Table table) {
    	// A null table is ignored.
    	if (table == null) return;

        EStructuralFeature feature = SQLSchemaPackage.eINSTANCE.getSchema_Tables();
        // Removes the table from its own schema's tables feature, so the table must still be in a
        // schema.
        ICommand cmd = CommandFactory.INSTANCE.createRemoveCommand(com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.REMOVETABLE_CHANGE,
                                                       table.getSchema(), feature, table);
        DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
    }

	public static void setColumnGenerateType(DB2Column column, GenerateType generateType) {
		// Sets the generation type unconditionally, even when the column already has this value.
		EStructuralFeature feature = DB2ModelPackage.eINSTANCE.getDB2Column_GenerationType();
		
		ICommand cmd = 
			CommandFactory.INSTANCE.createSetCommand(com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.GENERATED_CHANGE,
				column, feature, generateType);
		DataToolsPlugin.getDefault().getCommandManager().execute(cmd);

	}

	 public static void makeSameColumnLengthAndPrecision(DB2Column source, DB2Column target) {
        int newValue = 0;  // Separate variable for oldValue to avoid puzzling through two parameters
        int oldValue = 0;  // at once in the if statements below
        
        DataType sourceDataType = source.getDataType();
        DataType targetDataType = target.getDataType();

        // Only predefined types carry length or precision; a source with any other type returns
        // here.
        if (!(sourceDataType instanceof PredefinedDataType) || 
        	 !(sourceDataType instanceof PredefinedDataType)) return;

        // if length is supported for the source, copy that over
        if (PropertyUtil.isLengthSupported(source, (PredefinedDataType) sourceDataType) && 
        	PropertyUtil.isLengthSupported(target, (PredefinedDataType) targetDataType)) {
            // Length is copied only when both columns support it; otherwise precision is used when
            // the source supports it, and the target's precision is read for comparison. Example:
            // source VARCHAR(20) and target VARCHAR(10) give 20 against 10; source TIMESTAMP(12)
            // and target TIMESTAMP(6) give 12 against 6.
            newValue = PropertyUtil.getLength((PredefinedDataType)sourceDataType);
            oldValue = PropertyUtil.getLength((PredefinedDataType)targetDataType);
        }
        else if (PropertyUtil.isPrecisionSupported(source, (PredefinedDataType) sourceDataType)) {
            newValue = PropertyUtil.getPrecision((PredefinedDataType)sourceDataType);
            oldValue = PropertyUtil.getPrecision((PredefinedDataType)targetDataType);
        }

        // When neither branch applied, both values stay 0 and nothing is changed.
        if (newValue == oldValue) return;  // Don't make command if target same as source
        
        // Otherwise, now senses destination type and sets precision or length appropriately

       	if (PropertyUtil.isLengthSupported(target, (PredefinedDataType)targetDataType) ||
       		PropertyUtil.isPrecisionSupported(target, (PredefinedDataType)targetDataType)) {

        	// The setter writes newValue as precision or length, whichever the target type
        	// supports; a target that supports neither is left as it is.
        	PropertyUtil.setPrecisionAndLength(target, (PredefinedDataType)targetDataType, newValue);
       	}

	}
	
    public static void makeSameColumnScale(DB2Column source, DB2Column target) {
        int newValue = 0;  // Separate variable for oldValue to avoid puzzling through two parameters
        int oldValue = 0;  // at once in the if statements below
        
        DataType sourceDataType = source.getDataType();
        DataType targetDataType = target.getDataType();

        // Non-predefined source types carry no scale and return here.
        if (!(sourceDataType instanceof PredefinedDataType) || 
	       	 !(sourceDataType instanceof PredefinedDataType)) return;

        // if scale is supported for both source and target, copy that over
        if (PropertyUtil.isScaleSupported(source, (PredefinedDataType) sourceDataType) && 
            PropertyUtil.isScaleSupported(target, (PredefinedDataType) targetDataType)) {
            // Scale is copied only when both columns support it; otherwise both values stay 0 and
            // the method returns. Example: source DECIMAL(9,2) and target DECIMAL(9,0) give 2
            // against 0, so the target's scale becomes 2.
            newValue = PropertyUtil.getScale((PredefinedDataType)sourceDataType);
            oldValue = PropertyUtil.getScale((PredefinedDataType)targetDataType);
        }

        if (newValue == oldValue) return;  //Don't make command if target same as source
        
        // Otherwise, now sets precision and scale if target supports scale)
        
        if (PropertyUtil.isScaleSupported(target, (PredefinedDataType) targetDataType)) {
        	PropertyUtil.setTrailingPrecisionAndScale(target, (PredefinedDataType)targetDataType, newValue);
        }
    }

	/**
	 * Make target column same nullability as source column
	 * @param source column
	 * @param target column
	 */
	public static void makeSameColumnNull(DB2Column source, DB2Column target) {
		// Equal nullability needs no command.
		if (source.isNullable() == target.isNullable()) return; // same already
		PropertyUtil.setColumnNullable(target, source.isNullable());
	}

	/**
	 * Make target column same hidden attribute as source column (DB2 z/OS or DB2 LUW)
	 * @param source column
	 * @param target column
	 */
	public static void makeSameColumnHidden(DB2Column source, DB2Column target) {
    	// The vendor is read from the source column's schema, and both columns are cast to the
    	// z/OS or LUW column class that vendor implies; other vendors get no change.
    	Schema schema = source.getTable().getSchema();
    	Database db = SQLObjectUtilities.getDatabase(schema);
    	String vendor = db.getVendor();
    	ICommand cmd;
    	if(DB2_ZSeries.equals(vendor)) {

    		// if the hidden state is already consistent, just return
    		if (((ZSeriesColumn) source).isHidden() == ((ZSeriesColumn) target).isHidden()) return;
    	
    		// The flag is boxed because the set command takes an Object value.
    		Boolean newValue = new Boolean(((ZSeriesColumn) source).isHidden());
    		EStructuralFeature feature = ZSeriesPackage.eINSTANCE.getZSeriesColumn_Hidden();
        
    		cmd = CommandFactory.INSTANCE.createSetCommand(
    				com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.HIDDEN_CHANGE, target, feature, newValue);
    		DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
    	}
    	else if(DB2LUW.equals(vendor)) {
    		// if the hidden state is already consistent, just return
    		if (((LUWColumn) source).isHidden() == ((LUWColumn) target).isHidden()) return;
    	
    		Boolean newValue = new Boolean(((LUWColumn) source).isHidden());
    		EStructuralFeature feature = LUWPackage.eINSTANCE.getLUWColumn_Hidden();
        
    		cmd = CommandFactory.INSTANCE.createSetCommand(
    				com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.HIDDEN_CHANGE, target, feature, newValue);
    		DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
    	}
	}
	
	/**
	 * Make target column same field procedure as source column (DB2 z/OS only)
	 * @param source
	 * @param target
	 */
	public static void makeSameColumnFieldProc(DB2Column source, DB2Column target) {
    	Schema schema = source.getTable().getSchema();
    	Database db = SQLObjectUtilities.getDatabase(schema);
    	String vendor = db.getVendor();
    	// Field procedures exist only on z/OS columns; for any other vendor this returns at once.
    	if(!DB2_ZSeries.equals(vendor)) {
    		return; // no field procs for DB2 UDB
    	}
    	
    	String sourceFP = ((ZSeriesColumn) source).getFieldProcName();
    	String targetFP = ((ZSeriesColumn) target).getFieldProcName();

    	// nothing to do if both are null or both are equal
    	if ((sourceFP == null && targetFP == null) ||
    	    (sourceFP != null && targetFP != null && sourceFP.equals(targetFP))) {
    		return;
    	}

   		// Reached when exactly one name is null or the two names differ; the target is set to the
   		// source's name, which clears it when the source has none.
   		EStructuralFeature feature = ZSeriesPackage.eINSTANCE.getZSeriesColumn_FieldProcName();
       
		ICommand cmd = CommandFactory.INSTANCE.createSetCommand(
    				com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.FIELD_PROC_CHANGE, target, feature, sourceFP);
		DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
	}

   	public static void makeSameLengthQualifier(DB2Column source, DB2Column target) {

		String lengthQualifier;

		DataType sourceDataType = source.getDataType();
		DataType targetDataType = target.getDataType();
	
		// Only the target's type is checked here; the source's type must be predefined as well,
		// since it is cast below.
		if (!(targetDataType instanceof PredefinedDataType)) return;

		lengthQualifier = PropertyUtil.getLengthQualifier((PredefinedDataType)sourceDataType);
		
		// A null qualifier leaves the target's length semantic as it is.
		if (lengthQualifier != null) {
			setLengthSemantic((PredefinedDataType)targetDataType, lengthQualifier);
		}			

	}

   	public static void makeSameTableEncoding(DB2Table source, DB2Table target) {

    	Schema schema = source.getSchema();
    	Database db = SQLObjectUtilities.getDatabase(schema);
    	String vendor = db.getVendor();
    	// Encoding exists only on z/OS tables; other vendors return here.
    	if(!DB2_ZSeries.equals(vendor)) {
    		return; // only used for DB2 z/OS
    	}

    	// The source encoding must be non-null, since equals is called on it.
    	if (((ZSeriesTable) source).getEncoding().equals(((ZSeriesTable) target).getEncoding())) {
    		return; // same already
    	}

   		CCSIDType newValue = ((ZSeriesTable) source).getEncoding();
   		EStructuralFeature feature = ZSeriesPackage.eINSTANCE.getZSeriesTable_Encoding();
       
		ICommand cmd = CommandFactory.INSTANCE.createSetCommand(
    				com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.ENCODING_CHANGE, target, feature, newValue);
		DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
	}

	/**
	 * Copies the appropriate attributes of the temporal column to the newly
	 * added history column.
	 * @param temporalColumn
	 * @param historyColumn
	 */
	public static void setHistoryColumnAttributes(DB2Column temporalColumn, DB2Column historyColumn) {
	    
	    // Now do the job starting with the proper naming convention name of the column.
	    
	    makeSameObjectName(temporalColumn, historyColumn);  // history column name same as temporal
	    
	    // Copy over temporal datatype name to history table column and copy over length/scale/special attributes
	    
	    DataType temporalDataType = temporalColumn.getDataType();
	    // The steps run in this order because each later copy reads the target's data type: name
	    // first, then the whole data type by name, then length or precision, scale, nullability,
	    // hidden flag, field procedure and length qualifier. The temporal type name is read here
	    // so that ROWID can be tested.
	    String temporalDataTypeName = temporalDataType.getName();

	    // Replaces the history column's type when the names differ; a ROWID temporal column then
	    // also sets the history column's generation to ALWAYS.
	    makeSameColumnDatatype(temporalColumn, historyColumn);
	    
	    //If history column is of ROWID types, also set Generated value to ALWAYS
	    if(temporalDataTypeName.equalsIgnoreCase("ROWID"))
	    	setColumnGenerateType(historyColumn, GenerateType.ALWAYS_LITERAL);
	
	    // Length and precision are copied after the type replacement, so they apply to the history
	    // column's new type object.
	    makeSameColumnLengthAndPrecision(temporalColumn, historyColumn);
	    makeSameColumnScale(temporalColumn, historyColumn);
	    makeSameColumnNull(temporalColumn, historyColumn);
	    makeSameColumnHidden(temporalColumn, historyColumn);
	    makeSameColumnFieldProc(temporalColumn, historyColumn);
	    makeSameLengthQualifier(temporalColumn, historyColumn);

	}
	
	/**
	 * Finds the history column with the same name as a temporal column.
	 * @param historyTable
	 * @param temporalColumn
	 * @return the matching history column or null
	 */
	public static DB2Column findMatchingHistoryColumn(DB2Table historyTable, DB2Column temporalColumn) {

		// Returns the first history column whose name equals the temporal column's name exactly,
		// case included, or null when none does.
		EList columns = historyTable.getColumns();
		
		for (int i=0; i < columns.size(); i++) { 
			DB2Column historyColumn = (DB2Column)columns.get(i);
			if (historyColumn.getName().equals(temporalColumn.getName())) {
				return historyColumn;
			}
		}
		return null;	
	}
	
	
	/**
	 * For each column in the temporal table, locate the history column with the same name
	 * and copy the attributes of the temporal column to it.
	 * @param historyTable
	 * @param temporalTable
	 */
	public static void makeSameColumnAttributes(DB2Table temporalTable, DB2Table historyTable) {
		
		// Every temporal column needs a history column of the same name, since the result of
		// findMatchingHistoryColumn is passed on unchecked.
		DB2Column historyColumn = null;
		DB2Column temporalColumn = null;
		EList temporalColumns = temporalTable.getColumns();
		
		for (int i=0; i < temporalColumns.size(); i++) { 
			temporalColumn = (DB2Column)temporalColumns.get(i);
			historyColumn = findMatchingHistoryColumn(historyTable, temporalColumn);
		    setHistoryColumnAttributes(temporalColumn, historyColumn);
		}
	}

	/**
	 * Returns null if the table can be system temporal or returns the explanation
	 *  as to why it cannot be so
	 * @param table The table we are considering
	 * @return String or null
	 */
	public static String canTableBeSystemTemporal(DB2Table table) {

		// The first reason found is returned, formatted with the table name; null means that no
		// check failed.
		EList columns = table.getColumns();
		DB2Column column = null;

		for (int i=0; i < columns.size(); i++) { 
			column = (DB2Column)columns.get(i);
			
			if(table instanceof ZSeriesTable)
			{
				// On a z/OS table every column is cast to ZSeriesColumn, and any security label
				// column rules the table out.
				if (((ZSeriesColumn)column).isAsSecurityLabel()) {
					return MessageFormat.format(com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.MESSAGE_BAD_REASON_SECURITY_LABEL, table.getName());
				}
			}
			else if(table instanceof LUWTable)
			{
				// no security label check for LUW tables
			}
		}

		if(table instanceof ZSeriesTable)
		{
			ZSeriesTableSpace tsp = ((ZSeriesTable)table).getTableSpace();
			// Only a catalog table with a table space is checked, by comparing its database
			// instance name with the catalog database literal.
			if (tsp != null && table instanceof ICatalogObject) {
				ZSeriesDatabaseInstance dbInst = tsp.getDatabaseInstance();
				
				if (dbInst.getName().equalsIgnoreCase("DSNDB06")) {
					return MessageFormat.format(com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.MESSAGE_BAD_REASON_CATALOG_TABLE, table.getName());
				}
			}
		
			if (tsp != null) {
				// The table space must hold this table alone, counting tables, MQTs and auxiliary
				// tables: a table plus one auxiliary table gives 2 and is refused.
				int total = tsp.getTables().size() + tsp.getMQTs().size() + tsp.getAuxTables().size();
				
				if (total > 1) {
					return MessageFormat.format(com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.MESSAGE_BAD_REASON_MULTIPLE_TABLES, table.getName());
				}
			}
		}

		return null; // no compelling reason to say no
	}
	
	/**
	 * Add the BEGIN timestamp column (if not already present)
	 * @param temporalTable
	 */
	public static void addRowBeginColumn(DB2Table temporalTable) {
		// Nothing is added when a row begin column already exists.
		if (getRowBeginColumn(temporalTable) != null) {
			return;		// begin column already exists
		}

		EList temporalColumns = temporalTable.getColumns();		

		// The empty column is appended through an executed command and read back from the
		// command's affected objects.
		IDataToolsCommand cmd = CommandFactory.INSTANCE.createAddColumnCommand(com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.ADDCOLUMN_CHANGE, 
				temporalTable, temporalColumns.size());		
		DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
		DB2Column rowBeginColumn = (DB2Column)cmd.getAffectedObjects().iterator().next();

		Database db = SQLObjectUtilities.getDatabase(rowBeginColumn);
		DatabaseDefinition def = AbstractGUIElement.getDBDefinition(db);
		// The maximum identifier length from the database definition bounds the unique name.
		int max = def.getMaximumIdentifierLength(rowBeginColumn);

		// The base name comes from the "system_start_key" preference expanded for the table and is
		// made unique among the table's columns.
		String name = 
			CommandFactory.INSTANCE.createUniqueColumnName(temporalTable.getColumns(), COLUMN, PreferenceUtil.getExpandedString("system_start_key", temporalTable), max);
		
		setSQLObjectName(rowBeginColumn, name);

		// Now set the datatype of the object to be TIMESTAMP

		DataType oldDataType = rowBeginColumn.getDataType();

		// The type is replaced by name; the previous type object, saved just above, is used only
		// to drop its character set.
		PropertyUtil.INSTANCE.setCompleteDataType(rowBeginColumn, "TIMESTAMP");
		   
	    if (oldDataType != null && 
	    	oldDataType instanceof PredefinedDataType &&
	    	oldDataType instanceof CharacterStringDataType) {    
	    		
	  		cmd = CommandFactory.INSTANCE.createDeleteCharacterSetCommand(com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.DATATYPE_CHANGE, 
	    			(CharacterStringDataType)oldDataType);
	  		DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
	    }

	    // Row begin columns are TIMESTAMP(12), which is what isDataTypeBeTIMESTAMP12 tests for.
	    PropertyUtil.setPrecisionAndLength(rowBeginColumn, (PredefinedDataType)rowBeginColumn.getDataType(), 12);
	  		
		// NOT NULL is set before the row begin flag.
		PropertyUtil.setColumnNullable(rowBeginColumn, false);
		// Set last: on a fresh column the clearing calls inside setRowBegin find the other flags
		// already off and return.
		setRowBegin(rowBeginColumn, true);

	}

	/**
	 * Add the END timestamp column (if not already present)
	 * @param temporalTable
	 */
	public static void addRowEndColumn(DB2Table temporalTable) {
		// Same sequence as addRowBeginColumn, with the "system_end_key" name pattern and the row
		// end flag.
		if (getRowEndColumn(temporalTable) != null) {
			return;		// end column already exists
		}

		EList temporalColumns = temporalTable.getColumns();		

		IDataToolsCommand cmd = CommandFactory.INSTANCE.createAddColumnCommand(com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.ADDCOLUMN_CHANGE, 
				temporalTable, temporalColumns.size());		
		DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
		DB2Column rowEndColumn = (DB2Column)cmd.getAffectedObjects().iterator().next();

		Database db = SQLObjectUtilities.getDatabase(rowEndColumn);
		DatabaseDefinition def = AbstractGUIElement.getDBDefinition(db);
		int max = def.getMaximumIdentifierLength(rowEndColumn);

		String name = 
			CommandFactory.INSTANCE.createUniqueColumnName(temporalTable.getColumns(), COLUMN, PreferenceUtil.getExpandedString("system_end_key", temporalTable), max);
		
		setSQLObjectName(rowEndColumn, name);

		// Now set the datatype of the object to be TIMESTAMP

		DataType oldDataType = rowEndColumn.getDataType();
		
		PropertyUtil.INSTANCE.setCompleteDataType(rowEndColumn, "TIMESTAMP");
		   
	    if (oldDataType != null && 
		    	oldDataType instanceof PredefinedDataType &&
		    	oldDataType instanceof CharacterStringDataType) {    
		    		
		  		cmd = CommandFactory.INSTANCE.createDeleteCharacterSetCommand(com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.DATATYPE_CHANGE, 
		    			(CharacterStringDataType)oldDataType);
		  		DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
		    }

	    PropertyUtil.setPrecisionAndLength(rowEndColumn, (PredefinedDataType)rowEndColumn.getDataType(), 12);

		PropertyUtil.setColumnNullable(rowEndColumn, false);
		setRowEnd(rowEndColumn, true);
	}

	
	/**
	 * Adds a new column to a temporal table to record the transaction start ID
	 * @param temporalTable A system period or bitemporal table
	 */
	public static void addTransStartIDColumn(DB2Table temporalTable){
		// Same sequence as addRowBeginColumn with the base name TRANS_ID; the differences are a
		// nullable column and the transaction start ID flag.
		if(getTransStartIDColumn(temporalTable) != null){
			return;
		}
		EList temporalColumns = temporalTable.getColumns();
		IDataToolsCommand cmd = CommandFactory.INSTANCE.createAddColumnCommand(com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.ADDCOLUMN_CHANGE,temporalTable, temporalColumns.size());
		DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
		DB2Column transStartIDColumn = (DB2Column) cmd.getAffectedObjects().iterator().next();
		Database db = SQLObjectUtilities.getDatabase(transStartIDColumn);
		DatabaseDefinition def = AbstractGUIElement.getDBDefinition(db);
		int max = def.getMaximumIdentifierLength(transStartIDColumn);
		String name = CommandFactory.INSTANCE.createUniqueColumnName(temporalTable.getColumns(), COLUMN, "TRANS_ID", max); //$NON-NLS-1$
		setSQLObjectName(transStartIDColumn, name);
		
		// Set data type
		DataType oldDataType = transStartIDColumn.getDataType();
		PropertyUtil.INSTANCE.setCompleteDataType(transStartIDColumn, "TIMESTAMP"); //$NON-NLS-1$
		// If the old data type had a charset, remove it
		if (oldDataType != null) {
			if(oldDataType instanceof PredefinedDataType){
				if(oldDataType instanceof CharacterStringDataType){
			        IDataToolsCommand icmd = CommandFactory.INSTANCE.createDeleteCharacterSetCommand(com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.DATATYPE_CHANGE, (CharacterStringDataType)oldDataType);
			        DataToolsPlugin.getDefault().getCommandManager().execute(icmd);
				}
			}
		}
	    // Transaction Timestamp is defined as TIMESTAMP(12)
		PropertyUtil.setPrecisionAndLength(transStartIDColumn, (PredefinedDataType) transStartIDColumn.getDataType(), 12);
	    // Nullable, while row begin and row end are NOT NULL; getTimestamp12GenerateValues offers
	    // only this role to nullable columns.
	    PropertyUtil.setColumnNullable(transStartIDColumn, true);
	    
	    setTransStartID(transStartIDColumn, true);
	}
	
	/**
	 * 	Adds the SYSTEM_TIME period to a temporal table, but does not add a transaction start ID column to the table
	 * @param temporalTable A system period or bitemporal table
	 */
	public static void addSysPeriod(DB2Table temporalTable){
		// Row begin and row end columns are created only when missing and are then assigned to the
		// SYSTEM_TIME period.
		if(getRowBeginColumn(temporalTable) == null){
			addRowBeginColumn(temporalTable);
		}
		if(getRowEndColumn(temporalTable) == null){
			addRowEndColumn(temporalTable);
		}
		// Looked up again because the add methods do not return the new column; each setter
		// creates the period if needed or reuses it.
		setSysPeriodBeginColumn(getRowBeginColumn(temporalTable));
		setSysPeriodEndColumn(getRowEndColumn(temporalTable));
		
		// A table not organized by ROW is switched to ROW by an executed command.
		if (temporalTable.getOrganizeBy() != DB2TableOrganization.ROW_LITERAL){
			EStructuralFeature feature = DB2ModelPackage.eINSTANCE.getDB2Table_OrganizeBy();
			IDataToolsCommand cmd = CommandFactory.INSTANCE.createSetCommand(com.ibm.datatools.db2.internal.ui.util.ResourceLoader.MODIFY_TABLE_STORAGE_TYPE, temporalTable, feature , DB2TableOrganization.ROW_LITERAL);
			DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
		}
	}
	
	/**
	 * Adds the column storing the business period begin
	 * @param temporalTable A business period or bitemporal table
	 */
	public static void addBusPeriodBeginColumn(DB2Table temporalTable){
		
		// Nothing happens when a business begin column already exists.
		if (getBusPeriodBeginColumn(temporalTable) != null) return;
		
		// The new column follows the existing end column's type: DATE when the end is DATE,
		// otherwise TIMESTAMP(6), which also applies when there is no end column yet.
		DB2Column busPeriodEndColumn = getBusPeriodEndColumn(temporalTable);
		boolean useDate = false;
		if (busPeriodEndColumn != null) {
			DataType dt = busPeriodEndColumn.getDataType();
			if (dt.getName().equalsIgnoreCase("DATE")) useDate = true; //$NON-NLS-1$
		}
        EList temporalColumns = temporalTable.getColumns();
		IDataToolsCommand cmd = CommandFactory.INSTANCE.createAddColumnCommand(com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.ADDCOLUMN_CHANGE,temporalTable, temporalColumns.size());
		DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
		DB2Column busPeriodBeginColumn = (DB2Column) cmd.getAffectedObjects().iterator().next();
		Database db = SQLObjectUtilities.getDatabase(busPeriodBeginColumn);
		DatabaseDefinition def = AbstractGUIElement.getDBDefinition(db);
		int max = def.getMaximumIdentifierLength(busPeriodBeginColumn);
		String name = CommandFactory.INSTANCE.createUniqueColumnName(temporalTable.getColumns(), COLUMN, PreferenceUtil.getExpandedString("app_start_key",temporalTable), max); //$NON-NLS-1$
		setSQLObjectName(busPeriodBeginColumn, name);
		
		// Set data type
		DataType oldDataType = busPeriodBeginColumn.getDataType();
		// Example: with a DATE end column the new begin is DATE; with a TIMESTAMP(6) end, or no
		// end, it is TIMESTAMP(6), the precision canBeBusPeriodColumn requires on z/OS.
		if (useDate) {
			PropertyUtil.INSTANCE.setCompleteDataType(busPeriodBeginColumn,"DATE"); //$NON-NLS-1$
		}
		else {
			PropertyUtil.INSTANCE.setCompleteDataType(busPeriodBeginColumn,"TIMESTAMP"); //$NON-NLS-1$
			PropertyUtil.setPrecisionAndLength(busPeriodBeginColumn, (PredefinedDataType) busPeriodBeginColumn.getDataType(), 6);
		}
		// If the old data type had a charset, remove it
		if (oldDataType != null) {
			if(oldDataType instanceof PredefinedDataType){
				if(oldDataType instanceof CharacterStringDataType){
			        IDataToolsCommand icmd = CommandFactory.INSTANCE.createDeleteCharacterSetCommand(com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.DATATYPE_CHANGE, (CharacterStringDataType)oldDataType);
			        DataToolsPlugin.getDefault().getCommandManager().execute(icmd);
				}
			}
		}
	    // NOT NULL is set before the column becomes the period's begin.
	    PropertyUtil.setColumnNullable(busPeriodBeginColumn, false);
	    // Creates or reuses the BUSINESS_TIME period through the executing setter.
	    setBusPeriodBeginColumn(busPeriodBeginColumn);
	}

	/**
	 * Adds the column storing the business period end
	 * @param temporalTable A business period or bitemporal table
	 */
	public static void addBusPeriodEndColumn(DB2Table temporalTable){
		
		// Mirror of addBusPeriodBeginColumn on the end side: the type follows an existing begin
		// column, and the name comes from "app_end_key".
		if (getBusPeriodEndColumn(temporalTable) != null) return;
		
		DB2Column busPeriodBeginColumn = getBusPeriodBeginColumn(temporalTable);
		boolean useDate = false;
		if (busPeriodBeginColumn != null) {
			DataType dt = busPeriodBeginColumn.getDataType();
			if (dt.getName().equalsIgnoreCase("DATE")) useDate = true; //$NON-NLS-1$
		}
        EList temporalColumns = temporalTable.getColumns();
		IDataToolsCommand cmd = CommandFactory.INSTANCE.createAddColumnCommand(com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.ADDCOLUMN_CHANGE,temporalTable, temporalColumns.size());
		DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
		DB2Column busPeriodEndColumn = (DB2Column) cmd.getAffectedObjects().iterator().next();
		Database db = SQLObjectUtilities.getDatabase(busPeriodEndColumn);
		DatabaseDefinition def = AbstractGUIElement.getDBDefinition(db);
		int max = def.getMaximumIdentifierLength(busPeriodEndColumn);
		String name = CommandFactory.INSTANCE.createUniqueColumnName(temporalTable.getColumns(), COLUMN, PreferenceUtil.getExpandedString("app_end_key",temporalTable), max); //$NON-NLS-1$
		setSQLObjectName(busPeriodEndColumn, name);
		
		// Set data type
		DataType oldDataType = busPeriodEndColumn.getDataType();
		if (useDate) {
			PropertyUtil.INSTANCE.setCompleteDataType(busPeriodEndColumn,"DATE"); //$NON-NLS-1$
		}
		else {
			PropertyUtil.INSTANCE.setCompleteDataType(busPeriodEndColumn,"TIMESTAMP"); //$NON-NLS-1$
			PropertyUtil.setPrecisionAndLength(busPeriodEndColumn, (PredefinedDataType) busPeriodEndColumn.getDataType(), 6);
		}
		// If the old data type had a charset, remove it
		if (oldDataType != null) {
			if(oldDataType instanceof PredefinedDataType){
				if(oldDataType instanceof CharacterStringDataType){
			        IDataToolsCommand icmd = CommandFactory.INSTANCE.createDeleteCharacterSetCommand(com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.DATATYPE_CHANGE, (CharacterStringDataType)oldDataType);
			        DataToolsPlugin.getDefault().getCommandManager().execute(icmd);
				}
			}
		}
	    PropertyUtil.setColumnNullable(busPeriodEndColumn, false);
	    setBusPeriodEndColumn(busPeriodEndColumn);
	}

	/**
	 * Adds a SYSTEM_TIME period and creates a transaction start ID column on an existing table
	 * @param temporalTable A system period or bitemporal table
	 */
	public static void addSysTemporalAttributes(DB2Table temporalTable){
		// Adds the period first, then a transaction start ID column if the table has none.
		addSysPeriod(temporalTable);
		if(getTransStartIDColumn(temporalTable) == null)
			addTransStartIDColumn(temporalTable);		
	}
	
	/**
	 * Removes a column from a table by executing a delete command.
	 * @param table The table that holds the column.
	 * @param column Column to be removed.
	 */
	public static void removeColumn(DB2Table table, DB2Column column){
		
		// The delete command is built from the column alone and runs at once.
		ICommand cmd = CommandFactory.INSTANCE.createDeleteCommand(com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.REMOVECOLUMN_CHANGE, column);
		DataToolsPlugin.getDefault().getCommandManager().execute(cmd);				
	}
	
	/**
	 * Removes a column from a table by appending a delete command to a composite command
	 * @param table The table
	 * @param column The column to be removed
	 * @param transaction The composite command to append the delete command to.
	 */
	public static void removeColumn(DB2Table table, DB2Column column, DataToolsCompositeCommand transaction){
		// Composes the same delete into the given composite for the caller to run.
		transaction.compose(CommandFactory.INSTANCE.createDeleteCommand(com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.REMOVECOLUMN_CHANGE, column));
	}
	
	/**
	 * Returns null if the historyTable can be used as the history table of the temporalTable; otherwise returns a reason why it cannot.
	 * @param temporalTable The temporal table
	 * @param historyTable The candidate history table
	 * @return null, or the reason why the table cannot be a history table
	 */
	public static String canTableBeHistoryTable(DB2Table temporalTable, DB2Table historyTable){
		// The checks run in this order, and the first failure returns its formatted message; null
		// means the candidate passed every check.
		if (DB2UIUtility.isColumnStore(historyTable)) {
	        return MessageFormat.format(com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.MESSAGE_BAD_REASON_COLUMN_STORE_TABLE, historyTable.getName());			
		}
		// A table already serving as a history table is allowed only when it is this temporal
		// table's current history table, compared by schema name and table name.
		if(historyTable.getTemporalTable() != null){
			DB2Table sourceHistoryTable = temporalTable.getHistoryTable();
			if (sourceHistoryTable == null || !sourceHistoryTable.getSchema().getName().equals(historyTable.getSchema().getName()) || !sourceHistoryTable.getName().equals(historyTable.getName())){
		        return MessageFormat.format(com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.MESSAGE_BAD_REASON_HISTORY_TABLE, historyTable.getName());
			}
		}
		// A candidate that has a history table of its own is itself temporal and is refused.
		if(historyTable.getHistoryTable() != null){
	        return MessageFormat.format(com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.MESSAGE_BAD_REASON_TEMPORAL_TABLE, historyTable.getName());
		}
		// A z/OS catalog table whose table space lies in the catalog database is refused.
		if(historyTable instanceof ICatalogObject && historyTable instanceof ZSeriesTable){
			ZSeriesTableSpace tsp = ((ZSeriesTable)historyTable).getTableSpace();
			if(tsp != null){
				ZSeriesDatabaseInstance dbInst = tsp.getDatabaseInstance();
				if(dbInst.getName().equalsIgnoreCase("DSNDB06")){ //$NON-NLS-1$
			        return MessageFormat.format(com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.MESSAGE_BAD_REASON_CATALOG_TABLE, historyTable.getName());
				}
			}
		}
		if(historyTable instanceof ZSeriesTable){
			ZSeriesTableSpace tsp = ((ZSeriesTable)historyTable).getTableSpace();
			if (tsp != null){
				// The table space must hold the candidate alone, counting tables, MQTs and
				// auxiliary tables.
				int total = tsp.getTables().size() + tsp.getMQTs().size() + tsp.getAuxTables().size();
				if(total > 1){
			        return MessageFormat.format(com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.MESSAGE_BAD_REASON_MULTIPLE_TABLES, historyTable.getName());
				}
			}
		}
		// A table that takes part in referential integrity is refused.
		if(historyTable instanceof IDB2TableService){
			if(((IDB2TableService)historyTable).isPartOfRI()){
		        return MessageFormat.format(com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.MESSAGE_BAD_REASON_RI_CONSTRAINT, historyTable.getName());
			}
		}
		// A candidate with any period is refused.
		if ((TemporalUtility.getSysPeriod(historyTable) != null) || (TemporalUtility.getBusPeriod(historyTable) != null)) {
	        return MessageFormat.format(com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.MESSAGE_BAD_REASON_PERIOD, historyTable.getName());
		}
		EList historyColumns = historyTable.getColumns();
		EList temporalColumns = temporalTable.getColumns();
		// The column counts must match before the per-column checks. Example: 5 temporal columns
		// against 4 history columns stops here.
		if(historyColumns.size() != temporalColumns.size()){
	        return MessageFormat.format(com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.MESSAGE_BAD_REASON_UNEQUAL_COLUMNS, historyTable.getName());
		}
		// Iterate over columns
		for (int i = 0; i < historyColumns.size(); i++) {
			// Columns are compared by position, so the same columns in a different order fail on
			// the name check.
			DB2Column historyColumn = (DB2Column) historyColumns.get(i);
			DB2Column temporalColumn = (DB2Column) temporalColumns.get(i);
			// Check for security label column
			if(historyColumn instanceof ZSeriesColumn){
				// Security label, row begin, row end, transaction start ID and row change
				// timestamp columns are each refused on the candidate.
				if(((ZSeriesColumn)historyColumn).isAsSecurityLabel()){
			        return MessageFormat.format(com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.MESSAGE_BAD_REASON_SECURITY_LABEL, historyTable.getName());
				}
			}
			// Check for ROW BEGIN
			if (historyColumn.isRowBegin()) {		        
				return MessageFormat.format(com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.MESSAGE_BAD_REASON_ROW_BEGIN_COLUMN, historyTable.getName(), historyColumn.getName());
			}
			// Check for ROW END
			if (historyColumn.isRowEnd()) {		        
				return MessageFormat.format(com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.MESSAGE_BAD_REASON_ROW_END_COLUMN, historyTable.getName(), historyColumn.getName());
			}
			// Check for TRANSACTION START ID
			if (historyColumn.isTransStartID()) {		        
				return MessageFormat.format(com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.MESSAGE_BAD_REASON_TRANSID_COLUMN, historyTable.getName(), historyColumn.getName());
			}
			// Check for ROW CHANGE TIMESTAMP
			if (historyColumn.isRowChangeTimestamp()) {		        
				return MessageFormat.format(com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.MESSAGE_BAD_REASON_ROW_CHANGE_TIMESTAMP_COLUMN, historyTable.getName(), historyColumn.getName());
			}
			// For generated, identity and ROWID columns, LUW refuses all of them, and z/OS accepts
			// only a ROWID that is not GENERATED BY DEFAULT. Example: ROWID GENERATED ALWAYS
			// passes, and an identity INTEGER gets the non-ROWID message.
			if (historyColumn.getGenerateExpression() != null || historyColumn.getIdentitySpecifier() != null || historyColumn.getDataType().getName().equalsIgnoreCase("ROWID")) { //$NON-NLS-1$
				if (historyTable instanceof LUWTable) {
			        return MessageFormat.format(com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.MESSAGE_BAD_REASON_GENERATED_COLUMN, historyTable.getName(), historyColumn.getName());
				}
				else if (historyTable instanceof ZSeriesTable) {
					DataType dataType = historyColumn.getDataType();
					if (!dataType.getName().equalsIgnoreCase("ROWID")) { //$NON-NLS-1$
				        return MessageFormat.format(com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.MESSAGE_BAD_REASON_GENERATED_COLUMN_NON_ROWID, historyTable.getName(), historyColumn.getName());
					}
					if (historyColumn.getGenerationType() == GenerateType.BY_DEFAULT_LITERAL){
				        return MessageFormat.format(com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.MESSAGE_BAD_REASON_GENERATED_COLUMN_ROWID_BY_DEFAULT, historyTable.getName());
					}					
				}
			}
			// The name match is exact, case included.
			if(!historyColumn.getName().equals(temporalColumn.getName())){
		        return MessageFormat.format(com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.MESSAGE_BAD_REASON_COLUMN_NAME_MISMATCH, historyTable.getName(), historyColumn.getName());
			}
			DataType historyDataType = historyColumn.getDataType();
			DataType temporalDataType = temporalColumn.getDataType();
			// Type names are compared ignoring case. The sizes below are compared only when the
			// history type supports them, and the temporal type is cast to predefined as well.
			if(!historyDataType.getName().equalsIgnoreCase(temporalDataType.getName())){
		        return MessageFormat.format(com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.MESSAGE_BAD_REASON_COLUMN_DATATYPE_MISMATCH, historyTable.getName(), historyColumn.getName());
			}
			if (historyDataType instanceof PredefinedDataType && PropertyUtil.isLengthSupported(historyColumn, (PredefinedDataType) historyDataType)) {
				if (PropertyUtil.getLength((PredefinedDataType) historyDataType) != PropertyUtil.getLength((PredefinedDataType) temporalDataType)){
			        return MessageFormat.format(com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.MESSAGE_BAD_REASON_COLUMN_LENGTH_MISMATCH, historyTable.getName(), historyColumn.getName());
				}
			}
			if (historyDataType instanceof PredefinedDataType && PropertyUtil.isPrecisionSupported(historyColumn,(PredefinedDataType) historyDataType)) {
				if (PropertyUtil.getPrecision((PredefinedDataType) historyDataType) != PropertyUtil.getPrecision((PredefinedDataType) temporalDataType)){
			        return MessageFormat.format(com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.MESSAGE_BAD_REASON_COLUMN_PRECISION_MISMATCH, historyTable.getName(), historyColumn.getName());
				}							
			}
			// Scale is compared when the history type supports scale or trailing precision.
			if (historyDataType instanceof PredefinedDataType && (PropertyUtil.isScaleSupported(historyColumn,(PredefinedDataType) historyDataType) || PropertyUtil.isTrailingPrecisionSupported(historyColumn,(PredefinedDataType) historyColumn.getDataType()))) {
				if (PropertyUtil.getScale((PredefinedDataType) historyDataType) != PropertyUtil.getScale((PredefinedDataType) temporalDataType)){
			        return MessageFormat.format(com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.MESSAGE_BAD_REASON_COLUMN_SCALE_MISMATCH, historyTable.getName(), historyColumn.getName());
				}							
			}
			// Hidden flags must match on both z/OS and LUW columns.
			if (historyColumn instanceof ZSeriesColumn){
				if(((ZSeriesColumn) historyColumn).isHidden() != ((ZSeriesColumn) temporalColumn).isHidden()){
			        return MessageFormat.format(com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.MESSAGE_BAD_REASON_MISMATCH_HIDDEN, historyTable.getName(), historyColumn.getName());
				}
			}
			if (historyColumn instanceof LUWColumn){
				if(((LUWColumn) historyColumn).isHidden() != ((LUWColumn) temporalColumn).isHidden()){
			        return MessageFormat.format(com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.MESSAGE_BAD_REASON_MISMATCH_HIDDEN, historyTable.getName(), historyColumn.getName());
				}
			}
			if (historyColumn.isNullable() != temporalColumn.isNullable()){
		        return MessageFormat.format(com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.MESSAGE_BAD_REASON_MISMATCH_NULL, historyTable.getName(), historyColumn.getName());
			}
			// Field procedure names must both be null or be equal; the three tests cover history
			// null with temporal set, history set with temporal null, and two different names.
			if(historyColumn instanceof ZSeriesColumn && ((ZSeriesColumn)historyColumn).getFieldProcName() == null && ((ZSeriesColumn)temporalColumn).getFieldProcName() != null){
		        return MessageFormat.format(com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.MESSAGE_BAD_REASON_MISMATCH_FIELD_PROC, historyTable.getName(), historyColumn.getName());
			}
			if(historyColumn instanceof ZSeriesColumn && ((ZSeriesColumn)historyColumn).getFieldProcName() != null && ((ZSeriesColumn)temporalColumn).getFieldProcName() == null){
		        return MessageFormat.format(com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.MESSAGE_BAD_REASON_MISMATCH_FIELD_PROC, historyTable.getName(), historyColumn.getName());
			}
			if(historyColumn instanceof ZSeriesColumn && ((ZSeriesColumn)historyColumn).getFieldProcName() != null && ((ZSeriesColumn)temporalColumn).getFieldProcName() != null){
				if(!((ZSeriesColumn)historyColumn).getFieldProcName().equals(((ZSeriesColumn)temporalColumn).getFieldProcName())){
			        return MessageFormat.format(com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.MESSAGE_BAD_REASON_MISMATCH_FIELD_PROC, historyTable.getName(), historyColumn.getName());
				}
			}
		}
		return null;
	}

	public static boolean isSameTable(Table table1, Table table2) {
		// Tables match by name and schema name only; the database is not compared.
		if (table1.getName().equals(table2.getName()) && table1.getSchema().getName().equals(table2.getSchema().getName())) {
			return true;
		}
		else {
			return false;
		}
	}

	public static void setPrimaryKeyBusinessTimeWithoutOverlap(DB2Table table, boolean value) {
		// Without a primary key nothing happens.
		PrimaryKey pk = table.getPrimaryKey();
		if (pk == null)
			return;
		Database database = table.getSchema().getDatabase();
		DatabaseDefinition databaseDefinition = RDBCorePlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(database);
		DataModelElementFactory factory = databaseDefinition.getDataModelElementFactory();
		DB2UniqueConstraintExtension ucExt = getDB2UniqueConstraintExtension(pk);
		ICommand cmd = null;
		// A missing extension is created and added to the primary key by an executed command
		// before the flag is set, so the set acts on an attached extension.
		if (ucExt == null) {
			EStructuralFeature feature = SQLSchemaPackage.eINSTANCE.getSQLObject_Extensions();
			ucExt = (DB2UniqueConstraintExtension) factory.create(DB2ModelPackage.eINSTANCE.getDB2UniqueConstraintExtension());
			cmd = CommandFactory.INSTANCE.createAddCommand(CREATE_UNIQUE_CONSTRAINT_EXTENSION, pk, feature, ucExt);
			DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
		}
		EStructuralFeature feature = DB2ModelPackage.eINSTANCE.getDB2UniqueConstraintExtension_BusPeriodWithoutOverlap();
		// Sets the without-overlap flag even when it already has this value.
		cmd = CommandFactory.INSTANCE.createSetCommand(BUS_TIME_WITHOUT_OVERLAP, ucExt, feature, new Boolean(value));
		DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
	}

	/**
	 * Same steps as the executing version, composed into cmd: the add of a new extension is
	 * composed before the set of its flag, so they run in that order.
	 */
	public static void setPrimaryKeyBusinessTimeWithoutOverlap(DB2Table table, boolean value, DataToolsCompositeCommand cmd) {
		PrimaryKey pk = table.getPrimaryKey();
		if (pk == null)
			return;
		Database database = table.getSchema().getDatabase();
		DatabaseDefinition databaseDefinition = RDBCorePlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(database);
		DataModelElementFactory factory = databaseDefinition.getDataModelElementFactory();
		DB2UniqueConstraintExtension ucExt = getDB2UniqueConstraintExtension(pk);
		if (ucExt == null) {
			EStructuralFeature feature = SQLSchemaPackage.eINSTANCE.getSQLObject_Extensions();
			ucExt = (DB2UniqueConstraintExtension) factory.create(DB2ModelPackage.eINSTANCE.getDB2UniqueConstraintExtension());
			cmd.compose(CommandFactory.INSTANCE.createAddCommand(ResourceLoader.CREATE_UNIQUE_CONSTRAINT_EXTENSION, pk, feature, ucExt));
		}
		EStructuralFeature feature = DB2ModelPackage.eINSTANCE.getDB2UniqueConstraintExtension_BusPeriodWithoutOverlap();
		cmd.compose(CommandFactory.INSTANCE.createSetCommand(ResourceLoader.BUS_TIME_WITHOUT_OVERLAP, ucExt, feature, new Boolean(value)));
	}

	public static void setIndexBusinessTimeWithoutOverlap(DB2Index index, boolean value) {
		// Only a changed value, on an index of a DB2Table, creates a command.
		if (index.isBusPeriodWithoutOverlap() != value) {
			if (index.getTable() instanceof DB2Table) {
				EStructuralFeature feature = DB2ModelPackage.eINSTANCE.getDB2Index_BusPeriodWithoutOverlap();
				ICommand cmd = CommandFactory.INSTANCE.createSetCommand(BUS_TIME_WITHOUT_OVERLAP, index, feature, new Boolean(value));
				DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
			}
		}
	}

	public static void setIndexBusinessTimeWithoutOverlap(DB2Index index, boolean value, DataToolsCompositeCommand cmd) {
		// Same test, with the set composed into cmd.
		if (index.isBusPeriodWithoutOverlap() != value) {
			if (index.getTable() instanceof DB2Table) {
				EStructuralFeature feature = DB2ModelPackage.eINSTANCE.getDB2Index_BusPeriodWithoutOverlap();
				cmd.compose(CommandFactory.INSTANCE.createSetCommand(BUS_TIME_WITHOUT_OVERLAP, index, feature, new Boolean(value)));
			}
		}
	}

	public static void setUniqueConstraintBusinessTimeWithoutOverlap(UniqueConstraint uc, boolean value, DataToolsCompositeCommand cmd) {
		// The constraint must have a base table inside a schema and database, which supply the
		// element factory.
		Table table = uc.getBaseTable();
		Database database = table.getSchema().getDatabase();
		DatabaseDefinition databaseDefinition = RDBCorePlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(database);
		DataModelElementFactory factory = databaseDefinition.getDataModelElementFactory();
		DB2UniqueConstraintExtension ucExt = getDB2UniqueConstraintExtension(uc);
		// A new extension is created here and its add is composed before the flag set.
		if (ucExt == null) {
			EStructuralFeature feature = SQLSchemaPackage.eINSTANCE.getSQLObject_Extensions();
			ucExt = (DB2UniqueConstraintExtension) factory.create(DB2ModelPackage.eINSTANCE.getDB2UniqueConstraintExtension());
			cmd.compose(CommandFactory.INSTANCE.createAddCommand(CREATE_UNIQUE_CONSTRAINT_EXTENSION, uc, feature, ucExt));
		}
		EStructuralFeature feature = DB2ModelPackage.eINSTANCE.getDB2UniqueConstraintExtension_BusPeriodWithoutOverlap();
		cmd.compose(CommandFactory.INSTANCE.createSetCommand(BUS_TIME_WITHOUT_OVERLAP, ucExt, feature, new Boolean(value)));
	}

	/**
	 * Lists the generate options a TIMESTAMP(12) column may take; a column outside a DB2Table gets
	 * an empty vector.
	 */
	public static Vector getTimestamp12GenerateValues(DB2Column col) {
		Vector v = new Vector();
		Table t = col.getTable();
		if (t instanceof DB2Table) {
			DB2Table table = (DB2Table) t;
			// A nullable column may only be the transaction start ID, since row begin and row end
			// columns are NOT NULL.
			if (col.isNullable()) {
				if (getTransStartIDColumn(table) == null || col.isTransStartID())
					v.add("AS TRANSACTION START ID");
			}
			else {
				// Each option is offered when the table lacks that role or this column already
				// holds it. Example: a NOT NULL column in a table whose row begin is another
				// column and which has no row end or transaction start ID gets AS ROW END and AS
				// TRANSACTION START ID.
				if (getRowBeginColumn(table) == null || col.isRowBegin())
					v.add("AS ROW BEGIN");
				if (getRowEndColumn(table) == null || col.isRowEnd())
					v.add("AS ROW END");
				if (getTransStartIDColumn(table) == null || col.isTransStartID())
					v.add("AS TRANSACTION START ID");
			}

		}
		return v;
	}

	public static void setColumnDefaultValue(Column col, String value) {

		// Skips only when a non-null value equals the current default; a null value always runs
		// the set command.
		if (value != null && col.getDefaultValue() != null && col.getDefaultValue().equals(value))
			return;

		EStructuralFeature feature = SQLTablesPackage.eINSTANCE.getColumn_DefaultValue();
		ICommand cmd = CommandFactory.INSTANCE.createSetCommand(ResourceLoader.DEFAULTVALUE_CHANGE, col, feature, value);
		DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
	}

	public static boolean queryIsGeneratedChangeable(DB2Column col) {
		// The column must be attached to a table inside a schema and database.
		Database db = col.getTable().getSchema().getDatabase();
		DatabaseDefinition dbDef = AbstractGUIElement.getDBDefinition(db);

		// Period and system-time roles fix the generated setting.
		if (col.isRowBegin() || col.isRowEnd() || col.isTransStartID() || isBusPeriodBeginColumn(col) || isBusPeriodEndColumn(col))
			return false;
		Table table = col.getTable();
		// On z/OS a TIMESTAMP(12) column without an expression is locked once the table already
		// has row begin, row end and transaction start ID columns.
		if (dbDef.getProduct().equalsIgnoreCase(DB2_ZSeries) && isDataTypeBeTIMESTAMP12(col) && table instanceof DB2Table && getRowBeginColumn((DB2Table) table) != null && getRowEndColumn((DB2Table) table) != null && getTransStartIDColumn((DB2Table) table) != null && col.getGenerateExpression() == null)
			return false;
		// When the history table comes from the catalog and its matching column does too, the
		// setting cannot change.
		if (table instanceof DB2Table && ((DB2Table) table).getHistoryTable() != null && ((DB2Table) table).getHistoryTable() instanceof ICatalogObject) {
			DB2Column historyColumn = findMatchingHistoryColumn(((DB2Table) table).getHistoryTable(), col);
			if (historyColumn instanceof ICatalogObject) {
				return false;
			}
		}
		// On LUW, a non-catalog column of a catalog table whose history table is also from the
		// catalog cannot change.
		if (dbDef.getProduct().equalsIgnoreCase(DB2LUW) && table instanceof DB2Table && ((DB2Table) table).getHistoryTable() != null && table instanceof ICatalogObject && !(col instanceof ICatalogObject) && ((DB2Table) table).getHistoryTable() instanceof ICatalogObject) {
			{
				return false;
			}
		}
		return true;
	}

	/**
	 * Returns a formatted reason or null. The period names are reserved as column names only while
	 * the table has that period, ignoring case: with a SYSTEM_TIME period, "system_time" is
	 * refused. newName must be non-null.
	 */
	public static String validateColumnName(DB2Column col, String newName) {

		Table table = col.getTable();
		String message = null;
		if (table instanceof DB2Table) {
			if (getSysPeriod((DB2Table) table) != null && newName.equalsIgnoreCase("SYSTEM_TIME"))
				message = MessageFormat.format(ResourceLoader.INVALID_COLUMN_NAME_REASON_PERIOD, newName, "SYSTEM_TIME");
			else if (getBusPeriod((DB2Table) table) != null && newName.equalsIgnoreCase("BUSINESS_TIME"))
				message = MessageFormat.format(ResourceLoader.INVALID_COLUMN_NAME_REASON_PERIOD, newName, "BUSINESS_TIME");
		}
		return message;
	}

	/**
	 * Names compare ignoring case, and col itself is excluded through equals; a null name is never
	 * a duplicate.
	 */
	public static boolean isDuplicateColumnName(Column col, String colName) {
		if (colName != null) {
			Table table = col.getTable();
			EList columns = table.getColumns();
			for (int i = 0; i < columns.size(); i++) {
				Column loopCol = (Column) columns.get(i);
				if (colName.equalsIgnoreCase(loopCol.getName()) && !loopCol.equals(col))
					return true;
			}
			return false;
		}
		return false;
	}

	public static boolean canColumnBeGeneratedTemporal(DB2Column col) {
		return true;
	}

	/**
	 * True when any column is named SYSTEM_TIME, ignoring case.
	 */
	public static boolean isSystem_TimeColName(DB2Table table) {
		EList columns = table.getColumns();
		for (int i = 0; i < columns.size(); i++) {
			Column loopCol = (Column) columns.get(i);
			if ("SYSTEM_TIME".equalsIgnoreCase(loopCol.getName()))
				return true;
		}
		return false;
	}

	/**
	 * True when any column is named BUSINESS_TIME, ignoring case.
	 */
	public static boolean isBusiness_TimeColName(DB2Table table) {
		EList columns = table.getColumns();
		for (int i = 0; i < columns.size(); i++) {
			Column loopCol = (Column) columns.get(i);
			if ("BUSINESS_TIME".equalsIgnoreCase(loopCol.getName()))
				return true;
		}
		return false;
	}

	public static boolean queryIsNullableChangeable(Column col) {

		// Expression-generated columns and foreign key members are fixed before any temporal
		// check.
		if (col.getGenerateExpression() != null || col.isPartOfForeignKey())
			return false;
		Database db = col.getTable().getSchema().getDatabase();
		DatabaseDefinition dbDef = AbstractGUIElement.getDBDefinition(db);

		if (col instanceof DB2Column) {
			// Row begin, row end and business period columns must stay NOT NULL.
			if (((DB2Column) col).isRowBegin() || ((DB2Column) col).isRowEnd() || isBusPeriodBeginColumn((DB2Column)col) || isBusPeriodEndColumn((DB2Column)col)) {
				return false;
			}
			// On z/OS a catalog transaction start ID column keeps its nullability.
			if (((DB2Column) col).isTransStartID() && dbDef.getProduct().equalsIgnoreCase(TemporalUtility.DB2_ZSeries) && col instanceof ICatalogObject) {
				{
					return false;
				}

			}
			Table table = col.getTable();
			DB2Table historyTable = null;
			if (table instanceof DB2Table)
				historyTable = ((DB2Table) table).getHistoryTable();

			// On z/OS, when the history table is from the catalog and the matching history column
			// is too, nullability is fixed.
			if (historyTable != null && historyTable instanceof ICatalogObject && dbDef.getProduct().equalsIgnoreCase(TemporalUtility.DB2_ZSeries)) {
				DB2Column historyColumn = findMatchingHistoryColumn(historyTable, (DB2Column) col);
				if (historyColumn != null && historyColumn instanceof ICatalogObject) {
					{
						return false;
					}
				}
			}

		}
		// Every other case is decided by the general DB2 rule.
		return DB2PropertyUtil.queryIsNullableChangeable(col);
	}

	public static int getMinColumnLengthAndPrecisionLimit(DB2Column col, PredefinedDataType pdt) {

		// The default minimum is 1; TIMESTAMP and TIMESTAMP WITH TIME ZONE on LUW, z/OS or iSeries
		// columns allow 0.
		int minPrecision = 1;
		if (col instanceof LUWColumn || col instanceof ZSeriesColumn || col instanceof ISeriesColumn) {
			if (pdt.getName().equalsIgnoreCase("TIMESTAMP") || pdt.getName().equalsIgnoreCase("TIMESTAMP WITH TIME ZONE")) minPrecision = 0;
		}
		int scale = 0;
		if (PropertyUtil.isScaleSupported(col, pdt))
			scale = PropertyUtil.getScale(pdt);
		// A positive scale raises the minimum to the scale: a DECIMAL with scale 2 gives 2, since
		// precision may not fall below scale.
		if (scale > 0)
			minPrecision = scale;
		return minPrecision;
	}

	public static DB2UniqueConstraintExtension getDB2UniqueConstraintExtension(SQLObject obj) {
		// A null object, such as the primary key of a table that has none, gives null.
		if (obj == null)
			return null;
		ObjectExtension oe;
		// The first extension of the DB2 unique constraint type wins.
		for (Iterator iter = obj.getExtensions().iterator(); iter.hasNext();) {
			oe = (ObjectExtension) iter.next();
			if (oe instanceof DB2UniqueConstraintExtension) {
				return (DB2UniqueConstraintExtension) oe;
			}
		}
		return null;
	}

	public static boolean isTemporalPeriodOrTransIdColumn(Column column) {
		if (column instanceof DB2Column) {
			DB2Column col = (DB2Column) column;
			// True for any column with a begin or end period of either type, or with the
			// transaction start ID flag; row begin or row end flags alone do not count.
			if (col.getBeginPeriod() != null || col.getEndPeriod() != null || col.isTransStartID()) {
				return true;
			}
		}
		return false;
	}

	public static boolean isHistoryTableColumn(Column column) {
		if (column instanceof DB2Column) {
			DB2Column col = (DB2Column) column;
			if (col.getTable() instanceof DB2Table) {
				// A column counts as a history column when its table points back to a temporal
				// table.
				if (((DB2Table) col.getTable()).getTemporalTable() != null) {
					return true;
				}
			}
		}
		return false;
	}

	public static void addBusPeriod(DB2Table temporalTable, DataToolsCompositeCommand cmd) {
		// Builds everything into cmd without running it; new columns and a new period are prepared
		// as detached objects and attached by composed add commands.
		Database db = SQLObjectUtilities.getDatabase(temporalTable);
		DatabaseDefinition def = AbstractGUIElement.getDBDefinition(db);

		DataModelElementFactory factory = def.getDataModelElementFactory();

		DB2Column busPeriodBeginColumn = getBusPeriodBeginColumn(temporalTable);
		DB2Column busPeriodEndColumn = getBusPeriodEndColumn(temporalTable);
		DB2Period busPeriod = getBusPeriod(temporalTable);
		EList periods = temporalTable.getPeriods();
		boolean addBegin = false;
		boolean addEnd = false;
		// The end column is created before the begin column, so the begin's choice of DATE or
		// TIMESTAMP sees the new end. Example: with neither column, the end becomes TIMESTAMP(6)
		// and the begin follows it as TIMESTAMP(6); with a DATE begin, the new end is DATE.
		if (busPeriodEndColumn == null) {
			addEnd = true;
			boolean useDate = false;
			if (busPeriodBeginColumn != null) {
				DataType dt = busPeriodBeginColumn.getDataType();
				if (dt.getName().equalsIgnoreCase("DATE")) useDate = true;
			}
			// The name pattern comes from the "app_end_key" preference, and addBusPeriodColumn
			// makes it unique.
			String colName = PreferenceUtil.getExpandedString("app_end_key", temporalTable);
			busPeriodEndColumn = addBusPeriodColumn(temporalTable, colName, useDate, cmd, def, factory);
			addEnd = true;
		}
		if (busPeriodBeginColumn == null) {
			addBegin = true;
			boolean useDate = false;
			if (busPeriodEndColumn != null) {
				DataType dt = busPeriodEndColumn.getDataType();
				if (dt.getName().equalsIgnoreCase("DATE")) useDate = true;
			}
			// The name pattern comes from "app_start_key".
			String colName = PreferenceUtil.getExpandedString("app_start_key", temporalTable);
			busPeriodBeginColumn = addBusPeriodColumn(temporalTable, colName, useDate, cmd, def, factory);
		}

		if (busPeriod == null) {
			busPeriod = (DB2Period) factory.create(DB2ModelPackage.eINSTANCE.getDB2Period());
			// The type is set directly on the new, detached period; its column references and its
			// add to the table are composed in that order.
			busPeriod.setType(DB2PeriodType.BUSINESS_TIME_LITERAL);

			EStructuralFeature feature = DB2ModelPackage.eINSTANCE.getDB2Period_BeginColumn();
			cmd.compose(CommandFactory.INSTANCE.createSetCommand(ResourceLoader.BUS_PERIOD_BEGIN_CHANGE, busPeriod, feature, busPeriodBeginColumn));

			feature = DB2ModelPackage.eINSTANCE.getDB2Period_EndColumn();
			cmd.compose(CommandFactory.INSTANCE.createSetCommand(ResourceLoader.BUS_PERIOD_END_CHANGE, busPeriod, feature, busPeriodEndColumn));

			feature = DB2ModelPackage.eINSTANCE.getDB2Table_Periods();
			cmd.compose(CommandFactory.INSTANCE.createAddCommand(ResourceLoader.BUS_PERIOD_CHANGE, temporalTable, feature, busPeriod, periods.size()));

		}
		else {

			// An existing period only gets the sides that were created here.
			if (addBegin) {
				EStructuralFeature feature = DB2ModelPackage.eINSTANCE.getDB2Period_BeginColumn();
				cmd.compose(CommandFactory.INSTANCE.createSetCommand(ResourceLoader.BUS_PERIOD_CHANGE, busPeriod, feature, busPeriodBeginColumn));
			}
			if (addEnd) {
				EStructuralFeature feature = DB2ModelPackage.eINSTANCE.getDB2Period_EndColumn();
				cmd.compose(CommandFactory.INSTANCE.createSetCommand(ResourceLoader.BUS_PERIOD_CHANGE, busPeriod, feature, busPeriodEndColumn));
			}

		}

		// The table's organization is set to ROW unconditionally, even when it is already ROW.
		EStructuralFeature feature = DB2ModelPackage.eINSTANCE.getDB2Table_OrganizeBy();
		cmd.compose(CommandFactory.INSTANCE.createSetCommand(com.ibm.datatools.db2.internal.ui.util.ResourceLoader.MODIFY_TABLE_STORAGE_TYPE, temporalTable, feature, DB2TableOrganization.ROW_LITERAL));

	}

	public static void removeBusPeriod(DB2Table temporalTable, DataToolsCompositeCommand cmd) {
		// The columns are read before anything is composed; both business period columns are
		// expected to exist.
		DB2Column busPeriodBeginColumn = getBusPeriodBeginColumn(temporalTable);
		DB2Column busPeriodEndColumn = getBusPeriodEndColumn(temporalTable);
		// Without-overlap flags are cleared before the period, so keys and indexes no longer refer
		// to business time once it goes.
		clearBusTimeWithoutOverlap(temporalTable, cmd);
		clearBusPeriod(temporalTable, cmd);
		DB2Table historyTable = temporalTable.getHistoryTable();
		// Catalog columns are kept; other period columns are deleted from the temporal table and,
		// matched by name, from the history table.
		if (!(busPeriodBeginColumn instanceof ICatalogObject)) {
			removeColumn(temporalTable, busPeriodBeginColumn, cmd);
			if (historyTable != null) {
				removeTemporalColumnFromHistoryTable(historyTable, busPeriodBeginColumn, cmd);
			}
		}
		if (!(busPeriodEndColumn instanceof ICatalogObject)) {
			removeColumn(temporalTable, busPeriodEndColumn, cmd);
			if (historyTable != null) {
				removeTemporalColumnFromHistoryTable(historyTable, busPeriodEndColumn, cmd);
			}
		}

	}

	// Clear all unique indexes and unique constraints with without overlaps
	// enabled
	public static void clearBusTimeWithoutOverlap(DB2Table table, DataToolsCompositeCommand cmd) {
		// Unique constraints whose extension has the without-overlap flag get it cleared through
		// cmd.
		List ucList = table.getUniqueConstraints();
		for (int i = 0; i < ucList.size(); i++) {
			if (ucList.get(i) instanceof UniqueConstraint) {
				UniqueConstraint uc = (UniqueConstraint) ucList.get(i);
				DB2UniqueConstraintExtension ucExt = getDB2UniqueConstraintExtension(uc);
				if (ucExt != null && ucExt.isBusPeriodWithoutOverlap()) {
					setUniqueConstraintBusinessTimeWithoutOverlap(uc, false, cmd);
				}
			}
		}
		EList<Index> indexes = table.getIndex();
		for (Index index : indexes) {
			// Unique DB2 indexes with the flag get the same treatment.
			if (index.isUnique() && index instanceof DB2Index && ((DB2Index) index).isBusPeriodWithoutOverlap()) {
				setIndexBusinessTimeWithoutOverlap((DB2Index) index, false, cmd);
			}
		}
	}

	// Enable system time (creating missing columns and associated history table
	// as needed).
	public void addCompleteSysPeriod(DB2Table temporalTable, DataToolsCompositeCommand cmd) {
		// Instance method reached through INSTANCE; all changes to attached objects are composed
		// into cmd for the caller to run.
		Database db = SQLObjectUtilities.getDatabase(temporalTable);
		DatabaseDefinition def = AbstractGUIElement.getDBDefinition(db);
		Schema schema = temporalTable.getSchema();
		DataModelElementFactory factory = def.getDataModelElementFactory();
		DB2Period sysPeriod = getSysPeriod(temporalTable);
		EList periods = temporalTable.getPeriods();

		DB2Table historyTable = temporalTable.getHistoryTable();

		String colName = null;
		boolean addBegin = false;
		boolean addEnd = false;

		// If no history table and temporal table is not deleted
		if (historyTable == null && EMFUtilities.hasResourceInResourceSet(temporalTable)) {
			// A history table is built only when none exists and the temporal table still has a
			// resource; otherwise historyTable may stay null and the system columns go to the
			// temporal table alone. The table class follows the product: z/OS, LUW, or iSeries for
			// anything else.
			historyTable = createDB2Table(def, factory);
			String historyTableNameConvention = PreferenceUtil.getExpandedString("hist_table_key", temporalTable);
			String historyTableName = CommandFactory.INSTANCE.createUniqueName(schema.getTables(), historyTableNameConvention);
			historyTable.setName(historyTableName);
			// Name, organization and the z/OS encoding are set directly while the table is
			// detached; the composed AddCommand attaches it to the schema.
			historyTable.setOrganizeBy(DB2TableOrganization.ROW_LITERAL);
			if (historyTable instanceof ZSeriesTable) {
				((ZSeriesTable) historyTable).setEncoding(((ZSeriesTable) temporalTable).getEncoding());
			}
			// Add history table to schema
			cmd.compose(new AddCommand(com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.CREATE_TABLE, schema, SQLSchemaPackage.eINSTANCE.getSchema_Tables(),
					historyTable));
			// Create parallel set of columns from temporal to history
			EList temporalColumns = temporalTable.getColumns();
			DB2Column temporalColumn = null;
			EList historyColumns = historyTable.getColumns();
			for (int i = 0; i < temporalColumns.size(); i++) {
				temporalColumn = (DB2Column) temporalColumns.get(i);
				// Each history column copies name, nullability, the hidden flag and, on z/OS, the
				// field procedure, and then its data type through the vendor's clone method.
				DB2Column historyColumn = createDB2Column(def, factory);
				historyColumns.add(historyColumn);
				historyColumn.setName(temporalColumn.getName());
				historyColumn.setNullable(temporalColumn.isNullable());
				if (historyColumn instanceof ZSeriesColumn) {
					((ZSeriesColumn) historyColumn).setHidden(((ZSeriesColumn) temporalColumn).isHidden());
				} else if (historyColumn instanceof LUWColumn) {
					((LUWColumn) historyColumn).setHidden(((LUWColumn) temporalColumn).isHidden());
				}
				if (historyColumn instanceof ZSeriesColumn) {
					((ZSeriesColumn) historyColumn).setFieldProcName(((ZSeriesColumn) temporalColumn).getFieldProcName());
				}
				DataType temporalDataType = temporalColumn.getDataType();
				if (historyColumn instanceof ZSeriesColumn) {
					cloneZSeriesColumnDataType((ZSeriesColumn) temporalColumn, (ZSeriesColumn) historyColumn, historyTable, temporalTable.getSchema(), def, factory);
				} else if (historyColumn instanceof LUWColumn) {
					cloneLUWColumnDataType((LUWColumn) temporalColumn, (LUWColumn) historyColumn, historyTable, temporalTable.getSchema(), def, factory);
				}
				// If ROWID, set history column to GENERATED = ALWAYS
				if (temporalDataType.getName().equalsIgnoreCase("ROWID")) {
					// ROWID history columns get generation ALWAYS through a composed command.
					EStructuralFeature feature = DB2ModelPackage.eINSTANCE.getDB2Column_GenerationType();
					cmd.compose(CommandFactory.INSTANCE.createSetCommand(com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.GENERATED_CHANGE, historyColumn, feature, GenerateType.ALWAYS_LITERAL));
				}

				// Add column to history table
				cmd.compose(new AddCommand(com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.ADDCOLUMN_CHANGE, historyTable, SQLTablesPackage.eINSTANCE.getTable_Columns(), historyColumn,
						historyColumns.size()));
			}
			// The history table reference is set after the table and its columns have been
			// composed.
			EStructuralFeature feature = DB2ModelPackage.eINSTANCE.getDB2Table_HistoryTable();
			cmd.compose(CommandFactory.INSTANCE.createSetCommand(com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.HISTORY_TABLE_CHANGE, temporalTable, feature, historyTable));
		}

		// Identify sysPeriod begin column and end column on temporal table
		DB2Column sysPeriodBeginCol = getRowBeginColumn(temporalTable);
		DB2Column sysPeriodEndCol = getRowEndColumn(temporalTable);

		// Add TRANS_ID column to temporal and history tables, if needed
		if (getTransStartIDColumn(temporalTable) == null) {
			// Columns are composed transaction start ID first, then end, then begin. None of cmd
			// has run, so each add reads the same column count and inserts at that index; for a
			// 4-column table the final order is begin at 4, end at 5 and transaction start ID at
			// 6.
			colName = ("TRANS_ID");
			addSysTemporalColumn(temporalTable, historyTable, 3, colName, true, cmd, def, factory);
		}

		// Add END ROW column to temporal and history tables, if needed
		if (sysPeriodEndCol == null) {
			addEnd = true;
			// Name pattern from "system_end_key"; addSysTemporalColumn recomputes the final name
			// from the same key.
			colName = PreferenceUtil.getExpandedString("system_end_key", temporalTable);
			sysPeriodEndCol = addSysTemporalColumn(temporalTable, historyTable, 2, colName, false, cmd, def, factory);
		}

		// Add BEGIN ROW column to temporal and history tables, if needed
		if (sysPeriodBeginCol == null) {
			addBegin = true;
			colName = PreferenceUtil.getExpandedString("system_start_key", temporalTable);
			sysPeriodBeginCol = addSysTemporalColumn(temporalTable, historyTable, 1, colName, false, cmd, def, factory);
		}

		// Add sysPeriod to temporal table
		if (sysPeriod == null) {
			// A new period gets its type directly while detached; its begin, its end and the add
			// to the periods list are composed.
			sysPeriod = (DB2Period) factory.create(DB2ModelPackage.eINSTANCE.getDB2Period());
			sysPeriod.setType(DB2PeriodType.SYSTEM_TIME_LITERAL);

			// Set begin and end columns
			EStructuralFeature feature = DB2ModelPackage.eINSTANCE.getDB2Period_BeginColumn();
			cmd.compose(CommandFactory.INSTANCE.createSetCommand(com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.SYS_PERIOD_BEGIN_CHANGE, sysPeriod, feature, sysPeriodBeginCol));
			feature = DB2ModelPackage.eINSTANCE.getDB2Period_EndColumn();
			cmd.compose(CommandFactory.INSTANCE.createSetCommand(com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.SYS_PERIOD_END_CHANGE, sysPeriod, feature, sysPeriodEndCol));

			// add to temporal table
			feature = DB2ModelPackage.eINSTANCE.getDB2Table_Periods();
			cmd.compose(CommandFactory.INSTANCE.createAddCommand(com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.SYS_PERIOD_CHANGE, temporalTable, feature, sysPeriod, periods.size()));

		} else {
			// An existing period is pointed only at the sides created in this call.
			if (addBegin) {
				EStructuralFeature feature = DB2ModelPackage.eINSTANCE.getDB2Period_BeginColumn();
				cmd.compose(CommandFactory.INSTANCE.createSetCommand(com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.SYS_PERIOD_CHANGE, sysPeriod, feature, sysPeriodBeginCol));
			}
			if (addEnd) {
				EStructuralFeature feature = DB2ModelPackage.eINSTANCE.getDB2Period_EndColumn();
				cmd.compose(CommandFactory.INSTANCE.createSetCommand(com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.SYS_PERIOD_CHANGE, sysPeriod, feature, sysPeriodEndCol));
			}
		}

		// Make sure storage type is set to row
		EStructuralFeature feature = DB2ModelPackage.eINSTANCE.getDB2Table_OrganizeBy();
		// ROW organization is composed unconditionally.
		cmd.compose(CommandFactory.INSTANCE.createSetCommand(com.ibm.datatools.db2.internal.ui.util.ResourceLoader.MODIFY_TABLE_STORAGE_TYPE, temporalTable, feature, DB2TableOrganization.ROW_LITERAL));
	}

	// Disable system time: clear the system period, remove its non-catalog
	// columns and drop the history table
	public static void removeCompleteSysPeriod(DB2Table temporalTable, DataToolsCompositeCommand cmd) {
		// The period columns are read from the SYSTEM_TIME period before clearSysPeriod composes
		// their removal.
		DB2Column sysPeriodBeginColumn = getSysPeriodBeginColumn(temporalTable);
		DB2Column sysPeriodEndColumn = getSysPeriodEndColumn(temporalTable);
		DB2Column transStartIDColumn = getTransStartIDColumn(temporalTable);
		clearSysPeriod(temporalTable, cmd);
		DB2Table historyTable = temporalTable.getHistoryTable();
		// Catalog columns stay; other period columns and a non-catalog transaction start ID column
		// are deleted through cmd.
		if (!(sysPeriodBeginColumn instanceof ICatalogObject)) {
			removeColumn(temporalTable, sysPeriodBeginColumn, cmd);
		}
		if (!(sysPeriodEndColumn instanceof ICatalogObject)) {
			removeColumn(temporalTable, sysPeriodEndColumn, cmd);
		}
		if (transStartIDColumn != null && !(transStartIDColumn instanceof ICatalogObject)) {
			removeColumn(temporalTable, transStartIDColumn, cmd);
		}
		// A history table that still has a resource is removed from its schema, and the temporal
		// table's history reference is set to null through the historyTable feature found by name.
		if (historyTable != null && EMFUtilities.hasResourceInResourceSet(historyTable)) {
			EStructuralFeature feature = SQLSchemaPackage.eINSTANCE.getSchema_Tables();
			cmd.compose(CommandFactory.INSTANCE.createRemoveCommand(com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.REMOVETABLE_CHANGE,
					historyTable.getSchema(), feature, historyTable));
			cmd.compose(new SetCommand(com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.HISTORY_TABLE_CHANGE,
					historyTable.getTemporalTable(),
					historyTable.getTemporalTable().eClass().getEStructuralFeature("historyTable"), null));
		}
	}

	// Can the data type of this column be changed?
	public static boolean isColumnDataTypeChangeable(Column col) {
		// ROW * columns cannot be changed
		if (col instanceof DB2Column && (((DB2Column) col).isRowBegin() || ((DB2Column) col).isRowEnd() || ((DB2Column) col).isTransStartID())) {
			// Row begin, row end and transaction start ID columns keep their type.
			return false;
		}
		return true;
	}

	// Can the length of this column be changed?
	public static boolean isColumnLengthChangeable(Column col) {
		// ROW and BUSINESS_TIME TIMESTAMP columns cannot be changed
		if (col instanceof DB2Column) {
			// Generated system-time columns keep their length.
			if (((DB2Column) col).isRowBegin() || ((DB2Column) col).isRowEnd() || ((DB2Column) col).isTransStartID()) {
				return false;
			}
			Table table = col.getTable();
			if (table != null && table.getSchema() != null && table.getSchema().getDatabase() != null) {
				DatabaseDefinition dbDef = AbstractGUIElement.getDBDefinition(table.getSchema().getDatabase());
				// On z/OS, TIMESTAMP business period columns also keep their length; this is
				// checked only when table, schema and database are all present, and the column's
				// type is cast to predefined here.
				if ((isBusPeriodBeginColumn((DB2Column) col) || isBusPeriodEndColumn((DB2Column) col)) && ((PredefinedDataType) col.getDataType()).getName().equalsIgnoreCase("TIMESTAMP")
						&& dbDef.getProduct().equalsIgnoreCase(DB2_ZSeries)) {
					return false;
				}
			}
		}
		return true;
	}

	// Can the default value of this column be changed?
	public static boolean isColumnDefaultValueChangeable(Column col) {
		// Cannot set default for system temporal period columns
		if (col instanceof DB2Column && col.getTable() instanceof DB2Table) {
			// System period columns take no default.
			if (isSysPeriodBeginColumn((DB2Column) col) || isSysPeriodEndColumn((DB2Column) col)) {
				return false;
			}
			// Cannot set default for TRANS_ID while the table has a history
			// table
			DB2Table temporalTable = (DB2Table) col.getTable();
			DB2Table historyTable = temporalTable.getHistoryTable();
			// A transaction start ID column takes no default while the table has a history table.
			if (historyTable != null && ((DB2Column) col).isTransStartID()) {
				return false;
			}
		}
		// Other columns follow the general DB2 rule.
		return DB2PropertyUtil.queryIsDefaultValueChangeable(col);
	}

	// Can this column be in a primary key constraint?
	// Not allowed: Column is a bus period column and the table's primary key
	// has business time without overlaps
	public static boolean isColumnPrimaryKeyChangeable(Column col) {
		if (col instanceof DB2Column && col.getTable() instanceof DB2Table) {
			DB2Table table = (DB2Table) col.getTable();
			PrimaryKey pk = table.getPrimaryKey();
			// A null primary key gives a null extension, so tables without one go straight to the
			// general rule.
			DB2UniqueConstraintExtension ucExt = getDB2UniqueConstraintExtension(pk);
			if (ucExt != null && ucExt.isBusPeriodWithoutOverlap()) {
				// Business period columns cannot join or leave the primary key while it has
				// business time without overlap.
				if (isBusPeriodBeginColumn((DB2Column) col) || isBusPeriodEndColumn((DB2Column) col)) {
					return false;
				}
			}
		}
		return DB2PropertyUtil.queryCanBeInPrimaryKeyConstraint(col);
	}

	private static DB2Column addBusPeriodColumn(DB2Table temporalTable, String colName, boolean useDate, DataToolsCompositeCommand cmd, DatabaseDefinition def, DataModelElementFactory factory) {
		EList temporalColumns = temporalTable.getColumns();

		// Builds the column detached: a unique name from the preference base, NOT NULL, and a DATE
		// or TIMESTAMP type taken from the database definition.
		DB2Column busPeriodCol = createDB2Column(def, factory);

		// set column
		int max = def.getMaximumIdentifierLength(busPeriodCol);
		colName = CommandFactory.INSTANCE.createUniqueColumnName(temporalTable.getColumns(), COLUMN, colName, max);
		busPeriodCol.setName(colName);
		busPeriodCol.setNullable(false);
		PredefinedDataTypeDefinition typeDefinition;
		if (useDate) {
			typeDefinition = def.getPredefinedDataTypeDefinition("DATE"); //$NON-NLS-1$
		} else {
			typeDefinition = def.getPredefinedDataTypeDefinition("TIMESTAMP"); //$NON-NLS-1$
		}
		PredefinedDataType type = def.getPredefinedDataType(typeDefinition);
		if (!useDate) {
			// TIMESTAMP gets fractional seconds precision 6 through the feature found by name on
			// the type's EClass.
			EStructuralFeature feature = type.eClass().getEStructuralFeature("fractionalSecondsPrecision");
			type.eSet(feature,new Integer(6));
		}
		busPeriodCol.setContainedType(type);
			
		// add columns to temporal table
		cmd.compose(new AddCommand(com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.ADDCOLUMN_CHANGE, 
				temporalTable, SQLTablesPackage.eINSTANCE.getTable_Columns(), busPeriodCol, 
				temporalColumns.size())); 
		// Returns the detached column so that the caller can point the period at it within the
		// same composite.
		return busPeriodCol;
	}

	// Add the temporal column and history column based on the type
	// (1 = row begin, 2 = row end, 3 = transaction start ID)
	private DB2Column addSysTemporalColumn(DB2Table temporalTable, DB2Table historyTable, int temporalColType, String colName, boolean isNullable, DataToolsCompositeCommand cmd, DatabaseDefinition def,
			DataModelElementFactory factory) {
		// Builds a detached TIMESTAMP(12) column and sets its role flag directly from
		// temporalColType: 1 row begin, 2 row end, 3 transaction start ID; any other value sets no
		// flag and leaves the base name empty.
		EList temporalColumns = temporalTable.getColumns();
		DB2Column sysTemporalCol = createDB2Column(def, factory);
		// colName is only the first name; the final name is recomputed below from the base name
		// for the type code.
		sysTemporalCol.setName(colName);
		PredefinedDataTypeDefinition typeDefinition = def.getPredefinedDataTypeDefinition("TIMESTAMP"); //$NON-NLS-1$
		PredefinedDataType type = def.getPredefinedDataType(typeDefinition);
		EStructuralFeature feature = type.eClass().getEStructuralFeature("fractionalSecondsPrecision");
		type.eSet(feature,new Integer(12));
		sysTemporalCol.setContainedType(type);
		sysTemporalCol.setNullable(isNullable);
		String baseName = "";
		if (temporalColType == 1) {
			sysTemporalCol.setRowBegin(true);
			baseName = PreferenceUtil.getExpandedString("system_start_key", temporalTable);
		} else if (temporalColType == 2) {
			sysTemporalCol.setRowEnd(true);
			baseName = PreferenceUtil.getExpandedString("system_end_key", temporalTable);
		} else if (temporalColType == 3) {
			sysTemporalCol.setTransStartID(true);
			baseName = "TRANS_ID";
		}
		// add columns to temporal table
		cmd.compose(new AddCommand(com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.ADDCOLUMN_CHANGE, 
				temporalTable, SQLTablesPackage.eINSTANCE.getTable_Columns(), sysTemporalCol, 
				temporalColumns.size())); 
		// set column name
		int max = def.getMaximumIdentifierLength(sysTemporalCol);
		// The unique name is computed against the temporal table's columns as they are now; the
		// rename runs at once through the command manager, while the add waits in cmd.
		colName = CommandFactory.INSTANCE.createUniqueColumnName(temporalTable.getColumns(), COLUMN, baseName, max); 
		setSQLObjectName(sysTemporalCol, colName);

		// Add the same column on the history table
		if (historyTable != null) {
			// The history copy gets the final unique name, the same nullability and TIMESTAMP(12),
			// but no role flag.
			EList historyColumns = historyTable.getColumns();
			DB2Column sysTemporalMatchColumn = createDB2Column(def, factory);
			sysTemporalMatchColumn.setName(colName);
			sysTemporalMatchColumn.setNullable(isNullable);
			PredefinedDataTypeDefinition matchTypeDefinition = def.getPredefinedDataTypeDefinition("TIMESTAMP"); //$NON-NLS-1$
			PredefinedDataType matchType = def.getPredefinedDataType(matchTypeDefinition);
			feature = type.eClass().getEStructuralFeature("fractionalSecondsPrecision"); //$NON-NLS-1$
			matchType.eSet(feature,new Integer(12));
			sysTemporalMatchColumn.setContainedType(matchType);
			// add column to history table
			cmd.compose(new AddCommand(com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.ADDCOLUMN_CHANGE, 
					historyTable, SQLTablesPackage.eINSTANCE.getTable_Columns(), sysTemporalMatchColumn, 
					historyColumns.size())); 
		}
		// Returns the temporal column; addCompleteSysPeriod uses it as the period's begin or end.
		return sysTemporalCol;
	}

	
	private void cloneZSeriesColumnDataType(ZSeriesColumn srcColumn, ZSeriesColumn targetColumn, Table targetTable, Schema targetSchema, DatabaseDefinition def, 
			DataModelElementFactory factory) {
		
		// Builds a new type for targetColumn instead of sharing the source's type object.
		DataType srcDataType = srcColumn.getDataType();
		
		// srcType is obtained from the definition by the source type name, not the source column's
		// own type object, and it is the one whose character set is read below.
		PredefinedDataType srcType = def.getPredefinedDataType(srcDataType.getName());
		String typeName = srcDataType.getName();		
		PredefinedDataTypeDefinition targetTypeDefinition = def.getPredefinedDataTypeDefinition(typeName);
		PredefinedDataType targetType = null;
		
		// A null definition means the name is not a predefined type, and the else branch copies a
		// user-defined type instead.
		if (targetTypeDefinition != null) {
			
			targetType = def.getPredefinedDataType(targetTypeDefinition);	
	
			//length
			if (targetTypeDefinition.isLengthSupported()) {
				// Length takes precedence over precision; TIMESTAMP types store precision in
				// fractionalSecondsPrecision and other types in precision.
				int length = com.ibm.datatools.modeler.properties.common.PropertyUtil.getLength((PredefinedDataType)srcDataType);
				EStructuralFeature feature = targetType.eClass().getEStructuralFeature("length"); //$NON-NLS-1$
				targetType.eSet(feature, (new Integer(length)));
			} else if (targetTypeDefinition.isPrecisionSupported()) {
				EStructuralFeature feature;
				if( typeName.equalsIgnoreCase("TIMESTAMP") || //$NON-NLS-1$
						typeName.equalsIgnoreCase("TIMESTAMP WITH TIME ZONE") ) //$NON-NLS-1$
					feature = targetType.eClass().getEStructuralFeature("fractionalSecondsPrecision"); //$NON-NLS-1$				
				else 
					feature = targetType.eClass().getEStructuralFeature("precision"); //$NON-NLS-1$
				int precision = com.ibm.datatools.modeler.properties.common.PropertyUtil.getPrecision((PredefinedDataType)srcDataType);
				targetType.eSet(feature, (new Integer(precision)));				
			}
			
			
			// Scale is copied independently of length or precision.
			if (targetTypeDefinition.isScaleSupported()) {					
				EStructuralFeature feature = targetType.eClass().getEStructuralFeature("scale"); //$NON-NLS-1$
				int scale = com.ibm.datatools.modeler.properties.common.PropertyUtil.getScale((PredefinedDataType)srcDataType);
				targetType.eSet(feature, (new Integer(scale)));				
			}
		
			if( targetType instanceof CharacterStringDataType) {				
				// A new z/OS character set carrying only the subtype is attached to the target
				// type.
				ZSeriesCharacterSet srcCharacterSet = (ZSeriesCharacterSet)((CharacterStringDataType)srcType).getCharacterSet();				
				if( srcCharacterSet != null ) {
					ZSeriesCharacterSet targetCharacterSet = (ZSeriesCharacterSet)factory.create(SQLDataTypesPackage.eINSTANCE.getCharacterSet());					
					targetCharacterSet.setSubtype(srcCharacterSet.getSubtype());
					((CharacterStringDataType)targetType).setCharacterSet(targetCharacterSet);					
				}			
			}
			targetColumn.setContainedType(targetType);
		
		} else {
			// The user-defined type is referenced through a new z/OS distinct type object that
			// holds the source's name and schema.
			UserDefinedType srcUDT = srcColumn.getReferencedType();
			UserDefinedType targetUDT = (UserDefinedType) factory.create(ZSeriesPackage.eINSTANCE.getZSeriesDistinctUserDefinedType());
			targetUDT.setName(srcUDT.getName());
			targetUDT.setSchema(srcUDT.getSchema());
			targetColumn.setReferencedType(targetUDT);
		}
	}

	private void cloneLUWColumnDataType(LUWColumn srcColumn, LUWColumn targetColumn, Table targetTable, Schema targetSchema, DatabaseDefinition def, 
			DataModelElementFactory factory) {
		
		// Same steps as cloneZSeriesColumnDataType for LUW, with TIMESTAMP alone using
		// fractionalSecondsPrecision, the length semantic copied when supported, and no character
		// set copy.
		DataType srcDataType = srcColumn.getDataType();
		String typeName = srcDataType.getName();		
		PredefinedDataTypeDefinition targetTypeDefinition = def.getPredefinedDataTypeDefinition(typeName);
		PredefinedDataType targetType = null;
		
		if (targetTypeDefinition != null) {
			targetType = def.getPredefinedDataType(targetTypeDefinition);	
	
			//length
			if (targetTypeDefinition.isLengthSupported()) {
				int length = com.ibm.datatools.modeler.properties.common.PropertyUtil.getLength((PredefinedDataType)srcDataType);
				EStructuralFeature feature = targetType.eClass().getEStructuralFeature("length"); //$NON-NLS-1$
				targetType.eSet(feature, (new Integer(length)));
			} else if (targetTypeDefinition.isPrecisionSupported()) {
				EStructuralFeature feature;
				if (typeName.equalsIgnoreCase("TIMESTAMP")) //$NON-NLS-1$
					feature = targetType.eClass().getEStructuralFeature("fractionalSecondsPrecision"); //$NON-NLS-1$				
				else 
					feature = targetType.eClass().getEStructuralFeature("precision"); //$NON-NLS-1$
				int precision = com.ibm.datatools.modeler.properties.common.PropertyUtil.getPrecision((PredefinedDataType)srcDataType);
				targetType.eSet(feature, (new Integer(precision)));			
			}
			
			if (targetTypeDefinition.isLengthSemanticSupported()) {
				String lengthQualifier = com.ibm.datatools.modeler.properties.common.PropertyUtil.getLengthQualifier((PredefinedDataType)srcDataType);
				if (lengthQualifier != null) {
					// setLengthSemantic runs its commands at once, on a type not yet in the model.
					setLengthSemantic(targetType,lengthQualifier );
				}	
			}
			
			if (targetTypeDefinition.isScaleSupported()) {					
				EStructuralFeature feature = targetType.eClass().getEStructuralFeature("scale"); //$NON-NLS-1$
				int scale = com.ibm.datatools.modeler.properties.common.PropertyUtil.getScale((PredefinedDataType)srcDataType);
				targetType.eSet(feature, (new Integer(scale)));				
			}
			targetColumn.setContainedType(targetType);
		} else {
			UserDefinedType srcUDT = srcColumn.getReferencedType();
			// A generic distinct user-defined type carries the source's schema and name.
			UserDefinedType targetUDT = (DistinctUserDefinedType) factory.create(SQLDataTypesPackage.eINSTANCE.getDistinctUserDefinedType());
			targetUDT.setSchema(srcUDT.getSchema());
			targetUDT.setName(srcUDT.getName());
			targetColumn.setReferencedType(targetUDT);
		}
		
		
	}

	public static void setLengthSemantic(PredefinedDataType dataType,String lengthType){
		String label = com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.LENGTH_QUALIFIER_CHANGE;
		DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(label);
		EAnnotation annotation = null;
		// The semantic is stored in an annotation with source LENGTH_SEMANTIC whose first detail
		// entry has the key LENGTH_SEMANTIC_TYPE.
		String eaName ="LENGTH_SEMANTIC"; //$NON-NLS-1$
		annotation = dataType.getEAnnotation(eaName);
		// A missing annotation is created with that one entry and added to the type's eAnnotations
		// by an executed command.
		if(annotation == null){
			EClass eaEClass = EcorePackage.eINSTANCE.getEAnnotation();
			annotation = (EAnnotation) eaEClass.getEPackage().getEFactoryInstance().create(eaEClass);
			EStringToStringMapEntryImpl mapEntry = (EStringToStringMapEntryImpl) annotation.eClass().getEPackage().getEFactoryInstance().create(EcorePackage.eINSTANCE.getEStringToStringMapEntry());
			mapEntry.setKey("LENGTH_SEMANTIC_TYPE"); //$NON-NLS-1$
			annotation.setSource(eaName);
			annotation.getDetails().add(mapEntry);			
			EStructuralFeature feature  = dataType.eClass().getEStructuralFeature("eAnnotations");
			ICommand addCmd = new AddCommand(label, dataType, feature, annotation);
			DataToolsPlugin.getDefault().getCommandManager().execute(addCmd);

		}
		
		if(annotation != null){
			// The value always goes into the first detail entry of the annotation.
			EObject mapObj = (EObject) annotation.getDetails().get(0);
			EStructuralFeature feature = mapObj.eClass().getEStructuralFeature("value"); //$NON-NLS-1$
			cmd.compose(CommandFactory.INSTANCE.createSetCommand(label, mapObj, feature, lengthType));
			// The set runs only when the composite can execute.
			if(cmd.canExecute())
			DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
	
		}
	
	}


	public static DB2Column createDB2Column(DatabaseDefinition def, DataModelElementFactory factory){
		
		DB2Column column = null;
		
		// z/OS and LUW products get their own column classes; any other product gets an iSeries
		// column.
		if(def.getProduct().equalsIgnoreCase(DB2_ZSeries))
			column = (ZSeriesColumn) factory.create(ZSeriesPackage.eINSTANCE.getZSeriesColumn());
		else if(def.getProduct().equalsIgnoreCase(DB2LUW))
			column = (LUWColumn) factory.create(LUWPackage.eINSTANCE.getLUWColumn());
		else
			column = (ISeriesColumn) factory.create(ISeriesPackage.eINSTANCE.getISeriesColumn());
		
		return column;
		
	}
	
	public static void setPrimaryKey(final Column col, boolean isPrimaryKey, DB2Column historyColumn){
		
		IDataToolsCommand createCmd = null;
		ICommand addCmd = null;
		try {
			
			
			Table table = col.getTable();
			final PrimaryKey currentPK;
			// Only base tables have primary keys; other tables return.
			if (!(table instanceof BaseTable )) return;
			PrimaryKey pk = ((BaseTable) table).getPrimaryKey();
			String label = com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.PRIMARYKEY_CHANGE;
			int colIndex = -1;
			//Check to see if this table has primary key
			if( pk == null )
			{
				// With no primary key, a new one is created by the DB2 command factory from col
				// and historyColumn, and colIndex 0 is the new member's position.
				colIndex = 0;
				// The table doesn't have Primary Key yet, Create PK to this table and add the changed column to PK
				createCmd = DB2CommandFactory.INSTANCE.createAddPrimaryKeyConstraintCommand(label, (BaseTable )table, col, historyColumn);
				DataToolsPlugin.getDefault().getCommandManager().execute(createCmd);
				// The new key is the first affected object of the executed create command.
				pk = (PrimaryKey) createCmd.getAffectedObjects().iterator().next();
				currentPK = pk;
				// If the table has foreign key referenced to it, add the fk to Primary key
				
				for (Iterator fkItor = ((BaseTable) col.getTable()).getReferencingForeignKeys().iterator(); fkItor.hasNext();)
				{
					// Each foreign key referencing the table is linked to the new key in its own
					// runCommand call; currentPK is final so the anonymous Runnable can use it.
					final ForeignKey fk = (ForeignKey) fkItor.next();
					DataToolsPlugin.getDefault().getCommandManager().runCommand(new Runnable() {
						public void run() {
							currentPK.getForeignKey().add(fk);
						}
					});
				}
			} else {
				// the table already have Primary Key
				EStructuralFeature feature = pk.eClass().getEStructuralFeature("members"); //$NON-NLS-1$
				if (isPrimaryKey)
				{
					// When adding, colIndex is the member count before the add, which is the new
					// member's position. Example: with members A and B, adding C gives 2.
					addCmd = DB2CommandFactory.INSTANCE.createAddPrimaryKeyColumnCommand(label, pk, col, historyColumn);
					colIndex = pk.getMembers().size();
					DataToolsPlugin.getDefault().getCommandManager().execute(addCmd);	
				}else{
					// When removing, colIndex is the position before removal, and the key is read
					// again afterwards. Example: removing A from A and B gives 0.
					colIndex = pk.getMembers().indexOf(col);
					ICommand removeCmd = CommandFactory.INSTANCE.createRemoveCommand(label, pk, feature, col);
					DataToolsPlugin.getDefault().getCommandManager().execute(removeCmd);
					pk = ((BaseTable) table).getPrimaryKey();
				}
			}
			
			DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(label);
			int oldIndex, newIndex;
			// Key migration gets -1 for the side that does not exist: adding gives old -1 and new
			// colIndex, removing gives old colIndex and new -1.
			if(isPrimaryKey){
				oldIndex = -1;
				newIndex = colIndex; 
			}else {
				newIndex = -1;
				oldIndex = colIndex;				
			}
			
			// key migration
			if(pk != null && instanceNode.getBoolean("COM.IBM.DATATOOLS.CORE.UI.PREFERENCES.KEY.MIGRATION_OPTION",true)){ //$NON-NLS-1$
				// Runs only when the key migration preference is true, which is its default, and
				// the migration command can execute.
				ICommand keyMigrationCmd = CommandFactory.INSTANCE.createKeyMigrationCommand(label, pk, col, oldIndex, newIndex);				
				if( keyMigrationCmd.canExecute()){
					cmd.compose(keyMigrationCmd);
				}
					
			}
			// Check for empty primary key
			if( pk.getMembers().isEmpty() ) {
				// A key left with no members is deleted in the same composite.
				cmd.compose(CommandFactory.INSTANCE.createDeleteCommand(label, pk));
			}
				
			// update the relationship type
			ICommand updateRelCmd = PropertyUtil.UpdateRelationshipType(label, col, isPrimaryKey);
			// The relationship type update joins the composite only when it can execute.
			if( updateRelCmd.canExecute()){
				cmd.compose(updateRelCmd);
			}
				
			
			// The composite runs only when it can execute; the create, add or remove steps above
			// have already run on their own.
			if( cmd.canExecute() ) {				
				DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
			}
			
		} catch (Exception e) {
			// Any exception is printed and the method returns normally, leaving in place whatever
			// commands already ran.
			e.printStackTrace();
		}
	}
	
	public static DB2Table createDB2Table(DatabaseDefinition def, DataModelElementFactory factory){
		
		DB2Table table = null;
		
		// The table class follows the product in the same way createDB2Column chooses column
		// classes.
		if(def.getProduct().equalsIgnoreCase(DB2_ZSeries))
			table = (ZSeriesTable) factory.create(ZSeriesPackage.eINSTANCE.getZSeriesTable());
		else if(def.getProduct().equalsIgnoreCase(DB2LUW))
			table = (LUWTable) factory.create(LUWPackage.eINSTANCE.getLUWTable());
		else
			table = (ISeriesTable) factory.create(ISeriesPackage.eINSTANCE.getISeriesTable());
		
		return table;
	}

	public static boolean isImplicitDatabase(ZSeriesDatabaseInstance db)
	{
		String dbName = db.getName();
		// Matches an 8-character name that starts with DSN, in any case, and whose last five
		// characters parse as an integer: DSN00012 is implicit, DSN0A123 is not, and a 7-character
		// name never is.
		if( dbName.length() == 8 ) {
			String subStr1 = dbName.substring(0, 3);
			if( subStr1.equalsIgnoreCase("DSN")) { //$NON-NLS-1$
				String subStr2 = dbName.substring(3, 8);
				try {
					Integer.parseInt(subStr2);
					return true;
				} catch( Exception e ) {
					return false;
				}
			}
		}
		return false;
	}
	
	public static void setTableSpace(DB2Table table, SQLObject tablespace) {
		Database db = SQLObjectUtilities.getDatabase(table);
	    String vendor = db.getVendor();
	    // z/OS sets the table's table space and LUW its regular data table space; other vendors
	    // change nothing. null clears the reference, and a non-null value is cast to the vendor's
	    // table space class.
	    if( DB2_ZSeries.equals(vendor)) {
	    	EStructuralFeature feature = ZSeriesPackage.eINSTANCE.getZSeriesTable_TableSpace();
	    	ICommand cmd;
	    	if(tablespace == null ) {
	    		cmd = CommandFactory.INSTANCE.createSetCommand(com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.TABLESPACE_CHANGE, table, feature, null);
	    	}else {
	    		cmd = CommandFactory.INSTANCE.createSetCommand(com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.TABLESPACE_CHANGE, table, feature, (ZSeriesTableSpace)tablespace);
	    	}
    		DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
	    }else if( DB2LUW.equals(vendor)) {
	    	EStructuralFeature feature = LUWPackage.eINSTANCE.getLUWStorageTable_RegularDataTableSpace();
	    	ICommand cmd;
	    	if(tablespace == null ) {
	    		cmd = CommandFactory.INSTANCE.createSetCommand(com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.TABLESPACE_CHANGE, table, feature, null);
	    	}else {
	    		cmd = CommandFactory.INSTANCE.createSetCommand(com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.TABLESPACE_CHANGE, table, feature, (LUWTableSpace)tablespace);
	    	}
    		DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
	    }

	}

	public static boolean canEnableBusTimeWithoutOverlap(UniqueConstraint uc) {
		// A null constraint, or one whose table is not a DB2Table with a business period, cannot
		// enable the flag.
		if (uc == null)
			return false;
		DB2UniqueConstraintExtension ucExt = getDB2UniqueConstraintExtension(uc);
		Table table = uc.getBaseTable();
		if (table != null && table instanceof DB2Table) {
			DB2Period busPeriod = getBusPeriod((DB2Table) table);
			if (busPeriod != null) {
				DB2Column busBeginColumn = busPeriod.getBeginColumn();
				DB2Column busEndColumn = busPeriod.getEndColumn();
				// Allowed when the flag is already on, so that it can be turned off, or when
				// neither period column is part of a unique constraint. Example: with the flag off
				// and the begin column already in a unique constraint, the result is false.
				if ((ucExt != null && ucExt.isBusPeriodWithoutOverlap())
						|| ((busBeginColumn == null || !busBeginColumn.isPartOfUniqueConstraint()) && (busEndColumn == null || !busEndColumn.isPartOfUniqueConstraint())))
					return true;
			}
		}
		return false;
	}

	public static boolean isSystemTemporalTable(DB2Table table) {
		// True when any period is SYSTEM_TIME, even one with no columns set.
		List<DB2Period> periods = table.getPeriods();
		for (DB2Period period : periods) {
			if (period.getType().equals(DB2PeriodType.SYSTEM_TIME_LITERAL))
				return true;
		}
		return false;
	}


	public static boolean canDeleteColumn(DB2Column col) {
		if (col.getTable() instanceof DB2Table) {
			DB2Table table = (DB2Table) col.getTable();
			DB2Table historyTable = table.getHistoryTable();
			DB2Table temporalTable = table.getTemporalTable();
			
			Database db = SQLObjectUtilities.getDatabase(table);
			// The first chain refuses system-time columns, including the transaction start ID,
			// while a history table exists; then non-catalog business period columns that still
			// have a resource; then, on z/OS with a catalog history table, the case tested below.
			if ((isSysPeriodBeginColumn(col) || isSysPeriodEndColumn(col) || col.isTransStartID()) && historyTable != null)
				return false; // system time period column of temporal table and system-period temporal table: not deletable
			else if ((isBusPeriodBeginColumn(col) || isBusPeriodEndColumn(col)) && !(col instanceof ICatalogObject) && EMFUtilities.hasResourceInResourceSet(col))
				return false; // business time period column of temporal table: not deletable
			else if (DB2_ZSeries.equals(db.getVendor()) && historyTable != null && historyTable instanceof ICatalogObject) {
				// A column whose matching history column comes from the catalog cannot be deleted.
				DB2Column historyColumn = findMatchingHistoryColumn(historyTable, col);
				if (historyColumn instanceof ICatalogObject)
					return false; // not deletable
			}
			// Period columns from the catalog in a catalog table cannot be deleted, and no column
			// of a history table can be.
			if (table instanceof ICatalogObject
					&& (isBusPeriodBeginColumn(col) || isBusPeriodEndColumn(col) || isSysPeriodBeginColumn(col) || isSysPeriodEndColumn(col))
					&& col instanceof ICatalogObject) {
				return false;
			}
			else if (temporalTable != null)
				return false;
		}
		// Columns outside a DB2Table are always deletable.
		return true;
	}

	public static void checkDefaultValueForBusPeriodColumn(DB2Column col, String newValue) {		
		// Only a non-blank value that differs from the current default is checked; each failing
		// case shows a warning dialog and returns without changing the model.
		if (newValue != null && !newValue.trim().isEmpty() && (col.getDefaultValue() == null || !col.getDefaultValue().equals(newValue))) {
			String message = null;
			// Exactly NULL, in capitals, is warned about at once.
			if (newValue.equals("NULL")) {
				message = MessageFormat.format(com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.MESSAGE_BAD_REASON_COLUMN_DEFAULT_NULL, col.getName());
				showLiveValidationWarningWindow(message);
				return;
			} else {
				// The column's table is cast to DB2Table, where the other business column is
				// found.
				DB2Table table = (DB2Table) col.getTable();
				DB2Column busPeriodBeginCol = TemporalUtility.getBusPeriodBeginColumn(table);
				DB2Column busPeriodEndCol = TemporalUtility.getBusPeriodEndColumn(table);

				message = MessageFormat.format(com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.MESSAGE_BAD_REASON_APPLICATION_COLUMN_DEFAULT, newValue, col.getName());
				
				// newTS may be null, and then the values are only compared as text.
				Timestamp newTS = getTimeStamp(newValue);
				// A column holding neither business role reaches neither branch, so nothing is
				// shown.
				if (isBusPeriodBeginColumn(col)) {
					// A begin default is checked only when the end column has a non-blank default.
					if (busPeriodEndCol == null || busPeriodEndCol.getDefaultValue() == null || busPeriodEndCol.getDefaultValue().trim().isEmpty())
						return;
					String otherValue = busPeriodEndCol.getDefaultValue();
					// Identical text warns at once; otherwise both values are parsed and the begin
					// must be earlier than the end, so a begin equal to or after the end warns.
					if (newValue.compareTo(otherValue) == 0) {
						showLiveValidationWarningWindow(message);
						return;
					}
					Timestamp otherTS = getTimeStamp(otherValue);
					if (newTS != null && otherTS != null) {
						if (newTS.compareTo(otherTS) >= 0) {
							showLiveValidationWarningWindow(message);
							return;
						}
					}
				} else if (isBusPeriodEndColumn(col)) {
					// The end-side check mirrors this with the roles swapped: the begin default
					// must be earlier than the new end value.
					if (busPeriodBeginCol == null || busPeriodBeginCol.getDefaultValue() == null || busPeriodBeginCol.getDefaultValue().trim().isEmpty())
						return;
					String otherValue = busPeriodBeginCol.getDefaultValue();
					if (otherValue.compareTo(newValue) == 0) {
						showLiveValidationWarningWindow(message);
						return;
					}
					Timestamp otherTS = getTimeStamp(otherValue);
					if (newTS != null && otherTS != null) {
						if (otherTS.compareTo(newTS) >= 0) {
							showLiveValidationWarningWindow(message);
							return;
						}
					}
				}
			}
		}
	}

	/**
	 * Parses the value, with single quotes removed, as a JDBC timestamp or, failing that,
	 * as a JDBC date at midnight.
	 * @param value
	 * @return Timestamp, or null if the value cannot be parsed
	 */
	public static Timestamp getTimeStamp(String value) {
		Timestamp timeStamp = null;
		// The value must be non-null; every single quote is removed, so a quoted SQL literal can
		// parse.
		value = value.replace("'", "");
		try {
			// Tries the JDBC timestamp form yyyy-[m]m-[d]d hh:mm:ss[.f...] first.
			timeStamp = Timestamp.valueOf(value);
		} catch (Exception e) {
			// Ignore
			try {
				// Falls back to the JDBC date form yyyy-[m]m-[d]d, taken as local midnight; when
				// both fail, null is returned.
				Date date = Date.valueOf(value);
				timeStamp = new Timestamp(date.getTime());
			} catch (Exception e1) {
				// Ignore
			}
		}
		return timeStamp;
	}

	public static void showLiveValidationWarningWindow(String message) {
		// Opens a modal warning on the active workbench window's shell, so it must be called on
		// the UI thread while a workbench window is active.
		MessageDialog.openWarning(DMPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow().getShell(), com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.LIVE_VALIDATION_WINDOW_TITLE, message);
	}

	/**
	 * Adds the begin and end columns of the system and business periods of a catalog table
	 * to the new columns of the column table, unless they are already there.
	 * @param columnTable
	 */
	public static void processColumnsAddedByCompareSync(DB2TemporalColumnTable columnTable) {
		// columnTable.getObject() must be a DB2Table.
		DB2Table table = (DB2Table) columnTable.getObject();
		DB2Period sysPeriod = getSysPeriod(table);
		DB2Period busPeriod = getBusPeriod(table);
		if (sysPeriod != null) {
			DB2Column sysBeginColumn = sysPeriod.getBeginColumn();
			DB2Column sysEndColumn = sysPeriod.getEndColumn();
			// Only a complete period whose begin column's table is a catalog object is added,
			// begin before end.
			if (sysBeginColumn != null && sysEndColumn != null) {
				if (sysBeginColumn.getTable() instanceof ICatalogObject) {
					// Only the begin column is checked for presence; when it is missing, both
					// begin and end are added.
					if (!columnTable.newColumns.contains(sysBeginColumn)) {
						columnTable.newColumns.add(sysBeginColumn);
						columnTable.newColumns.add(sysEndColumn);
					}
				}
			}
		}
		if (busPeriod != null) {
			DB2Column busBeginColumn = busPeriod.getBeginColumn();
			DB2Column busEndColumn = busPeriod.getEndColumn();
			if (busBeginColumn != null && busEndColumn != null) {
				if (busBeginColumn.getTable() instanceof ICatalogObject) {
					if (!columnTable.newColumns.contains(busBeginColumn)) {
						columnTable.newColumns.add(busBeginColumn);
						columnTable.newColumns.add(busEndColumn);
					}
				}
			}
		}
	}

	public static boolean isGeneratedTimeStamp12Column(DB2Column column) {
		// True for the three generated system-time roles, or for any TIMESTAMP(12) column with a
		// generate expression.
		if (column.isRowBegin() || column.isRowEnd() || column.isTransStartID() || (isDataTypeBeTIMESTAMP12(column) && column.getGenerateExpression() != null)) {
			return true;
		}
		return false;
	}

	// Applies a length or precision change to the column, its history column and the other
	// business period column with its history column.
	public static void handleColumnDataTypePrecisionChange(DB2Column col, PredefinedDataType dataType, int val) {
		Table table = col.getTable();
		DB2Column historyColumn = null;
		DB2Table historyTable = null;
		// The history column is found by name only when the table has a history table.
		if (table != null && table instanceof DB2Table) {
			historyTable = ((DB2Table) table).getHistoryTable();
			if (historyTable != null) {
				historyColumn = findMatchingHistoryColumn(historyTable, col);
				/**
				 * When user will set length or precision less than the existing value then show error that not support
				 */
				if (historyTable != null && historyTable instanceof ICatalogObject && historyColumn != null && historyColumn instanceof ICatalogObject) {
					//check value for precision
					try {
						// oldValue starts at val, so a type with neither length nor precision
						// never counts as shrinking.
						int oldValue = val;
						if (PropertyUtil.isLengthSupported(col, dataType)) {
							oldValue = PropertyUtil.getLength(dataType);
						} else if (PropertyUtil.isPrecisionSupported(col, dataType)) {
							oldValue = PropertyUtil.getPrecision(dataType);
						}
						// When both the history table and the history column are catalog objects,
						// a value below the current length or precision shows an error and nothing
						// changes. Example: with a current length of 20, val 10 is refused and val
						// 30 goes on.
						if(val < oldValue){
							MessageDialog.openError(DMPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow().getShell(), com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.LIVE_VALIDATION_WINDOW_TITLE, com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.INVALID_COLUMN_LENGTH_REASON_TEMPORAL);
							return;
						} 
					} catch (Exception e) {
						// An exception during this check is printed, and the change proceeds.
						e.printStackTrace();
					}
				}
			}
		}

		String label = com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.PRECISION_CHANGE;
		// All changes share one composite, executed once at the end.
		DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(label);
		TemporalUtility0.setPrecisionAndLength(col, dataType, val, cmd);
		if (historyColumn != null) {
			TemporalUtility0.setPrecisionAndLength(historyColumn, (PredefinedDataType) historyColumn.getDataType(), val, cmd);
		}
		// For a business period column, the other side and its history match get the same value,
		// keeping begin and end precision equal as canBeBusPeriodColumn expects on LUW.
		if (isBusPeriodBeginColumn(col) || isBusPeriodEndColumn(col)) {
			DB2Column otherColumn = null;

			if (isBusPeriodBeginColumn(col)) {
				otherColumn = getBusPeriodEndColumn((DB2Table) table);
			} else {
				otherColumn = getBusPeriodBeginColumn((DB2Table) table);
			}

			if (otherColumn != null) {
				TemporalUtility0.setPrecisionAndLength(otherColumn, (PredefinedDataType) otherColumn.getDataType(), val, cmd);
				if (historyTable != null) {
					DB2Column otherHistoryColumn = findMatchingHistoryColumn(historyTable, otherColumn);
					if (otherHistoryColumn != null) {
						TemporalUtility0.setPrecisionAndLength(otherHistoryColumn, (PredefinedDataType) otherHistoryColumn.getDataType(), val, cmd);
					}
				}
			}
		}
		// Runs the composite without a canExecute test.
		DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
	}
}
