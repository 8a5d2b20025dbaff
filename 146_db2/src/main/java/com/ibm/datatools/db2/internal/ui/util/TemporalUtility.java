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

/**
 * This class serves temporal table design work.
 * 
 */
public class TemporalUtility {
    public static final String TRANS_ID = "TRANS_ID";
 
    public static String DB2LUW = "DB2 UDB"; 

    public static String DB2_ZSeries = "DB2 UDB zSeries";

    public static String BIG_SQL = "Big SQL";  
 

	public static final String VERSION10_NewFunctionMode = "V10 (New-Function Mode)";
	
    public static final String ROW_BEGIN_LITERAL = "AS ROW BEGIN";
 
    public static final String ROW_END_LITERAL = "AS ROW END";
 
    public static final String TRANS_START_ID_LITERAL = "AS TRANSACTION START ID";
 
    public static final String SYS_PERIOD_BEGIN_LITERAL = "SYSTEM_TIME begin";
 
    public static final String SYS_PERIOD_END_LITERAL = "SYSTEM_TIME end";
 
    public static final String BUS_PERIOD_BEGIN_LITERAL = "BUSINESS_TIME begin";
 
    public static final String BUS_PERIOD_END_LITERAL = "BUSINESS_TIME end";
 
    public static final String BLANK_LITERAL = "";
 
    public static final String ZSERIES_CATALOG_DB = "DSNDB06";

    public static final String SYSTEM_TIME_LITERAL = "SYSTEM_TIME";
 
    public static final String BUSINESS_TIME_LITERAL = "BUSINESS_TIME";
 
    public static final String CREATE_UNIQUE_CONSTRAINT_EXTENSION = com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.CREATE_UNIQUE_CONSTRAINT_EXTENSION;
 
    public static final String BUS_TIME_WITHOUT_OVERLAP = com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.BUS_TIME_WITHOUT_OVERLAP;
 
    public static final int ADD_HISTORY_TABLE_MODE = 0;
    /**
     * The history table modes are 0 for add and 1 for IDA.
     */
    public static final int IDA_HISTORY_TABLE_MODE = ADD_HISTORY_TABLE_MODE + 1;

    public static final String COLUMN = com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader.DATATOOLS_CORE_UI_COMMAND_COLUMN;

    public static final TemporalUtility INSTANCE = new TemporalUtility();

    private static final Preferences instanceNode = new InstanceScope().getNode("com.ibm.datatools.core.ui");

	/**
	 * These numbered column roles are 1 for SYSTEM_TIME begin, 2 for SYSTEM_TIME end and 3 for
	 * transaction start id.
	 */
	private static final int SYS_PERIOD_BEGIN_COL = 1;
	private static final int SYS_PERIOD_END_COL = 2;
	private static final int TRANS_START_ID_COL = 3;
 
    /**
     * Throws IllegalArgumentException when the object is null or has no database. DB2 UDB
     * qualifies from version 10.1. zSeries qualifies on the exact V10 New-Function Mode version
     * string or a version above 10.0. Every other vendor, including Big SQL, returns false.
     */
    public static boolean isTemporalSupportedByDBServer(SQLObject obj) {
		if (obj == null)
			throw new IllegalArgumentException("Invalid null input"); //$NON-NLS-1$
		Database db = SQLObjectUtilities.getDatabase(obj);
		if (db == null)
			throw new IllegalArgumentException("Invalid null database");

		
		String vendor = db.getVendor();
		String version = db.getVersion();
		if (DB2LUW.equals(vendor)){
			float versionValue = ModelHelper.getVersionAsFloat(version);
			if( versionValue >= 10.1f )
				return true;
		}
		else if (DB2_ZSeries.equals(vendor)){
			float versionFloat = ModelHelper.getZseriesVersionAsFloat(version);
			// A zSeries version of exactly 10.0 qualifies only through the exact New-Function Mode
			// string.
			if (version.compareTo(VERSION10_NewFunctionMode) == 0 || versionFloat > 10.0f)
				return true;
		}
		else if (BIG_SQL.equals(vendor)){  
			return false;
		}

		return false;
	}
    
	
	/**
	 * Returns the first column flagged ROW BEGIN, in column order, or null when none is flagged.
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
	 * Returns the first column flagged ROW END, or null when none is flagged.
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
	 * Returns the first column flagged TRANSACTION START ID, or null when none is flagged.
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
		 // A column that already bounds the BUSINESS_TIME period always stays eligible. This lets
		 // it be redefined or removed even when both ends are set.
		 if(isBusPeriodBeginColumn(col) || isBusPeriodEndColumn(col))
			 return true;
	     if(!(col.getTable() instanceof DB2Table))
	    	 return false;
		 DB2Table table = (DB2Table) col.getTable();
		 DB2Column busPeriodBeginCol = TemporalUtility.getBusPeriodBeginColumn(table);
		 DB2Column busPeriodEndCol = TemporalUtility.getBusPeriodEndColumn(table);
		 // Once both ends exist, no other column can join the period.
		 if(busPeriodBeginCol != null && busPeriodEndCol != null)
			 return false;
		 
	     Database db = SQLObjectUtilities.getDatabase(col);
		 DataType dt = col.getDataType();
		 String dtName = dt.getName();
		 String vendor = db.getVendor();
		 DataType otherType = null;
		 // When one end already exists, the new column must have the same data type name. For
		 // example, a TIMESTAMP end cannot pair with a DATE begin.
		 if(busPeriodBeginCol != null)
			 otherType = busPeriodBeginCol.getDataType();
		 else if(busPeriodEndCol != null)
			 otherType = busPeriodEndCol.getDataType();
		 if(otherType != null && !otherType.getName().equalsIgnoreCase(dtName))
			 return false;
 
		 // Period columns must be NOT NULL and must not be identity or generated columns.
		 if(col.isNullable() || col.getIdentitySpecifier()!= null || col.getGenerateExpression()!= null)
	    	 return false;
		 // Columns that already carry a system-time role are excluded.
		 if(col.isRowBegin() || col.isRowEnd() || col.isRowChangeTimestamp() || col.isTransStartID() )
		     return false;
		 if(dt instanceof PredefinedDataType){
			 if(dtName.equalsIgnoreCase("DATE"))
				 return true;                                 

			 if(dtName.equalsIgnoreCase("TIMESTAMP")){
				 // On DB2 UDB, a TIMESTAMP must have the same precision as the existing end. If no
				 // end exists yet, any precision is accepted.
				 if(DB2LUW.equals(vendor) && (otherType == null || (PropertyUtil.getPrecision(((PredefinedDataType)dt)) == PropertyUtil.getPrecision(((PredefinedDataType)otherType)))))
					 return true; 
				 // On zSeries, only TIMESTAMP with precision 6 is accepted, whatever the other
				 // end's precision is. DATE is accepted on every vendor by the check above.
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
      * The early return when the flag already has the requested value is what ends the mutual
      * calls. Setting a flag to true clears the other two flags, and each of those clears only if
      * that flag is currently set. Without this return, the three setters would keep calling one
      * another.
      */
     public static void setRowBegin(DB2Column col, boolean b){
    	 if(col.isRowBegin() == b) return;
    	 //set column <as row begin> attribute
    	 EStructuralFeature feature = DB2ModelPackage.eINSTANCE.getDB2Column_RowBegin();
		 ICommand cmd = CommandFactory.INSTANCE.createSetCommand(com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.ROW_BEGIN_CHANGE, col, feature, new Boolean(b));
         DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
         // ROW BEGIN, ROW END and TRANSACTION START ID are exclusive on one column, so turning one
         // on turns the other two off. Each of those calls runs as its own command.
         if(b == true) {
           //make sure the column is not set <as row end>
		   setRowEnd(col, false);
           //make sure the column is not set <as transaction start id>
		   setTransStartID(col, false);
		 }
         // After a flag is turned off, a column with no generate expression is marked generated
         // again. This also runs when the other setters clear this flag.
         if(b == false && col.getGenerateExpression() == null) {
        	 //set <As Generated> for a column
             cmd = CommandFactory.INSTANCE.createSetGeneratedColumnCommand(com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.GENERATED_CHANGE, col, true);
             DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
		 }
     }

     /**
      * This works the same way as setRowBegin. The flag change is executed first, then the
      * exclusive flags are cleared, then the generated marking is applied when the flag was turned
      * off.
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
      * This works the same way as setRowBegin, for the transaction start id flag.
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

     public static void setSysPeriodBeginColumn(DB2Column col){
         if(!(col.getTable() instanceof DB2Table)) return;
         DB2Table table = (DB2Table) col.getTable();
         
         Database db = SQLObjectUtilities.getDatabase(col);
         // The element factory comes from the database definition, so the new period is created as
         // the model type for that vendor.
         DatabaseDefinition def =DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(db);
         DataModelElementFactory factory = def.getDataModelElementFactory();

    	 //has already been done
         if(isSysPeriodBeginColumn(col))
        	 return;
         //clear all old stuff
         clearPeriodAttribute(col);
         //clear stuff done, now start to set
		  EList periods = table.getPeriods();
		  
		  // A table holds at most one SYSTEM_TIME period here. It is reused when present, so the
		  // end column set earlier stays paired with this begin column.
		  DB2Period sysPeriod = TemporalUtility.getSysPeriod(table); 
		  if(sysPeriod == null) {
			  sysPeriod = (DB2Period)factory.create(DB2ModelPackage.eINSTANCE.getDB2Period());
			  
			  // The type is set before the period is added to the table. Once added, lookups by
			  // type such as getSysPeriod find it fully formed.
			  EStructuralFeature feature = DB2ModelPackage.eINSTANCE.getDB2Period_Type();
		      ICommand cmd = CommandFactory.INSTANCE.createSetCommand(com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.PERIOD_TYPE_CHANGE, sysPeriod, feature, DB2PeriodType.SYSTEM_TIME_LITERAL);
			  DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
	          //set column property as <Define SYSTEM_TIME BEGIN>
			  feature = DB2ModelPackage.eINSTANCE.getDB2Period_BeginColumn();
		      cmd = CommandFactory.INSTANCE.createSetCommand(com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.SYS_PERIOD_BEGIN_CHANGE, sysPeriod, feature, col);
			  DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
			  
			  feature = DB2ModelPackage.eINSTANCE.getDB2Table_Periods();
              // The add index is the current list size, so the new period is appended after any
              // existing periods.
              cmd = CommandFactory.INSTANCE.createAddCommand(com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.SYS_PERIOD_CHANGE, table, feature, sysPeriod, periods.size());
			  DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
		  }else {
	          //set column property as <Define SYSTEM_TIME BEGIN>
			  EStructuralFeature feature = DB2ModelPackage.eINSTANCE.getDB2Period_BeginColumn();
		      ICommand cmd = CommandFactory.INSTANCE.createSetCommand(com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.SYS_PERIOD_BEGIN_CHANGE, sysPeriod, feature, col);
			  DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
		  }	 
     }
     /**
      * This mirrors setSysPeriodBeginColumn for the end column. The same order applies: clear the
      * old roles, create the period if needed, set the type, set the column, then append.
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
       		  
       		  DB2Period sysPeriod = TemporalUtility.getSysPeriod(table); 
       		  if(sysPeriod == null) {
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
      * This mirrors setSysPeriodBeginColumn for the BUSINESS_TIME period.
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

	
}
