/*
 * Changes the data type of a DB2 model column together with its history-table counterpart and, for
 * business-period columns, the opposite period column and that column's history counterpart. It
 * does this by composing model commands and running them through the DataTools command manager. A
 * type string is first parsed by the inner DataTypeInfo class. If it names a valid predefined
 * type, updatePredefinedType executes the type change and then adjusts key, identity, nullability,
 * length, precision, scale and bit-data settings; otherwise a user-defined type whose name matches
 * is assigned. Static helpers compose single property changes (scale, length, several kinds of
 * precision, nullability) into a caller's composite command without executing it, build numbered
 * unique names, and list a zSeries or LUW database node's children by EClass, the LUW lookups
 * running inside the command manager.
 */
package com.ibm.datatools.db2.internal.ui.util;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeCommand;
import com.ibm.datatools.core.internal.ui.util.EMFUtilities;
import com.ibm.datatools.core.preferences.PreferenceUtil;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.common.PropertyUtil;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;
import com.ibm.db.models.db2.DB2Column;
import com.ibm.db.models.db2.DB2ModelPackage;
import com.ibm.db.models.db2.DB2Schema;
import com.ibm.db.models.db2.DB2Table;
import com.ibm.db.models.db2.GenerateType;
import com.ibm.db.models.db2.luw.LUWDatabase;
import com.ibm.db.models.db2.luw.LUWPackage;
import com.ibm.db.models.db2.zSeries.ZSeriesDatabase;
import com.ibm.db.models.db2.zSeries.ZSeriesDatabaseInstance;
import com.ibm.db.models.db2.zSeries.ZSeriesPackage;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.dbdefinition.PredefinedDataTypeDefinition;
import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.constraints.SQLConstraintsPackage;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.datatypes.FixedPrecisionDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.IntervalDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.NumericalDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.TimeDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.UserDefinedType;
import org.eclipse.datatools.modelbase.sql.routines.SQLRoutinesPackage;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesPackage;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.ENamedElement;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.transaction.RunnableWithResult;
import org.eclipse.gmf.runtime.common.core.command.ICommand;

/**
 * Constructing the non-static inner class DataTypeInfo needs an enclosing instance, which the
 * instance methods setCompleteDataType and setFullyQualifiedDataType supply implicitly; callers
 * reach them through INSTANCE, while the other helpers are static.
 */
public class TemporalUtility0
{
   public static final String TRANS_ID = "TRANS_ID";
   public static String DB2LUW = "DB2 UDB";
   public static String DB2_ZSeries = "DB2 UDB zSeries";
   public static final String VERSION10_NewFunctionMode = "V10 (New-Function Mode)";
   
   /**
    * Clause text used in DB2 DDL for generated row-begin, row-end and transaction-start-id
    * columns.
    */
   public static final String ROW_BEGIN_LITERAL = "AS ROW BEGIN";
   public static final String ROW_END_LITERAL = "AS ROW END";
   public static final String TRANS_START_ID_LITERAL = "AS TRANSACTION START ID";
   
   /**
    * Labels for the begin and end of each of the two periods, plus an empty alternative.
    */
   public static final String SYS_PERIOD_BEGIN_LITERAL = "SYSTEM_TIME begin";
   public static final String SYS_PERIOD_END_LITERAL = "SYSTEM_TIME end";
   public static final String BUS_PERIOD_BEGIN_LITERAL = "BUSINESS_TIME begin";
   public static final String BUS_PERIOD_END_LITERAL = "BUSINESS_TIME end";
   public static final String BLANK_LITERAL = "";
   

   /**
    * Name of the DB2 for z/OS catalog database.
    */
   public static final String ZSERIES_CATALOG_DB = "DSNDB06";
   
   public static final String SYSTEM_TIME_LITERAL = "SYSTEM_TIME";
   public static final String BUSINESS_TIME_LITERAL = "BUSINESS_TIME";
   
   /**
    * Two mode codes, 0 and 1, for history-table handling.
    */
   public static final int ADD_HISTORY_TABLE_MODE = 0;
   public static final int IDA_HISTORY_TABLE_MODE = 1;
   
   /**
    * Cached command resource name.
    */
   public static final String COLUMN = com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader.DATATOOLS_CORE_UI_COMMAND_COLUMN;
   
   /**
    * Singleton instance.
    */
    public final static TemporalUtility0 INSTANCE = new TemporalUtility0();
    
    
	/**
	 * Dispatches on the runtime type of parentObject. The database node itself is answered from
	 * dbase, an instance node yields its tablespaces and a schema yields its tables, routines,
	 * sequences or packages, each chosen by eClass. Any other parent, or an eClass the chosen
	 * branch does not handle, gives null. Unlike the LUW overload, these lookups are not wrapped
	 * in a command-manager call.
	 */
	public static Object[] getChildren(ZSeriesDatabase dbase, SQLObject parentObject, EClass eClass) {
    	if (parentObject instanceof ZSeriesDatabase) {
            return getObjectsOfType(dbase, eClass);
		} else if (parentObject instanceof ZSeriesDatabaseInstance) {
			return getObjectsOfType(dbase, (ZSeriesDatabaseInstance)parentObject, eClass);
        } else if (parentObject instanceof Schema) {
        	return getObjectsOfType(dbase, (Schema)parentObject, eClass);
        }
    	
        return null;
    }

    /**
     * Same dispatch for an LUW database, but each lookup runs through runCommandWithResult on the
     * DataTools command manager and the array comes back as that command's result. The Database
     * test comes first, then Schema, then PersistentTable, and a table yields only its indexes.
     */
    public static Object[] getChildren(LUWDatabase dbase, SQLObject parentObject, EClass eClass)
    {
         if (parentObject instanceof Database)
         {
             return getObjectsOfTypeInCommand(dbase, eClass);
         }
         else if (parentObject instanceof Schema)
         {
             return getObjectsOfTypeInCommand(dbase, (Schema) parentObject, eClass);
         }
         else if (parentObject instanceof PersistentTable)
         {           
             return getObjectsOfTypeInCommand(dbase, (PersistentTable) parentObject, eClass);
         }    
         
        return null;
    }
    
	/**
	 * Parses a column type expression such as "DECIMAL(10,2)" or "VARCHAR(20) FOR BIT DATA" into a
	 * type name, a single size number used as both length and precision, a scale and a FOR BIT
	 * DATA flag. It then looks up the predefined type definition for that name in the database's
	 * definition.
	 */
	private class DataTypeInfo
    {
        private int precision = 0;
        private int scale = 0;
        private String nameStr = "";
        private boolean forBitData = false;
        private Column column;
        /**
         * Becomes false only when construction throws a Throwable that is not an Exception; a
         * NumberFormatException from a malformed size is printed and leaves this true.
         */
        private boolean canBeParsed = true;
        private Database db = null;        
        private PredefinedDataTypeDefinition pdtDef = null;
        
        DataTypeInfo(Column column, String expression, Database database)
        {
            // If parsing throws, the pdtDef lookup below is skipped, so pdtDef stays null and all
            // three is...Configurable methods return false. Example: "DECIMAL(1x,2)" sets nameStr
            // to "DECIMAL", then parseInt fails on "1x", leaving precision 0, scale 0 and pdtDef
            // null.
            try
            {
                
                this.column = column;
                db = database;
                parseDataTypeExpression(expression);
                // The lookup uses nameStr after parsing, which for bit-data forms is either the
                // whole expression or the name with " () FOR BIT DATA" appended, so the definition
                // is found only under that combined name.
                pdtDef = AbstractGUIElement.getDBDefinition(db).getPredefinedDataTypeDefinition(nameStr);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            catch (Throwable e)
            {
                canBeParsed = false;
            }
        }
        
        public String getDataTypeName() 
        {
            return nameStr;
        }
        
        /**
         * Length and precision come from the same parsed number; which of the two it means depends
         * on the type.
         */
        public int getLength()
        {
            return precision;
        }
        
        public int getPrecision()
        {
            return precision;
        }        
        
        public int getScale()
        {
            return scale;
        } 
        
        public boolean isForBitData() {
            return forBitData;
        }
        
        /**
         * Accepts the parse only if the parse completed and the name resolves to a predefined
         * definition. The name must also be the first name of one of the definitions in the list,
         * and any positive size or scale must be one that definition supports. A negative size or
         * scale rejects it.
         */
        public boolean isValid()
        {
            if (!canBeParsed)
            {                
                return false;
            }
            
            // Is predefined datatype?
            PredefinedDataTypeDefinition pdt = AbstractGUIElement.getDBDefinition(db).getPredefinedDataTypeDefinition(nameStr);
            if (pdt == null)
            {               
                return false;
            }
            
            // A name found by the lookup above is still rejected unless it equals the first entry
            // of some definition's name list, so a name that appears only as a later entry fails
            // here.
            Iterator defaultValItor = AbstractGUIElement.getDBDefinition(db).getPredefinedDataTypes();
            boolean resolvable = false;
            while(defaultValItor.hasNext())
            {
                if (((PredefinedDataTypeDefinition)defaultValItor.next()).getName().get(0).equals(nameStr))
                {
                    resolvable = true;
                    break;
                }
            }
            
            if (!resolvable)
            {
                return false;
            }
            
            // Example: for "CHAR(10)" precision is 10, so the definition found for CHAR must
            // support precision or length; "X(10,2)" additionally needs scale support for the
            // scale 2. Negative values arise only from a parsed minus sign, as in "CHAR(-1)".
            if (precision >= 0 && scale >= 0)
            {
                if (precision > 0)
                {                    
                    if (!pdt.isPrecisionSupported() && !pdt.isLengthSupported())
                    {
                        return false;
                    }
                }
                if (scale > 0)
                {
                    if (!pdt.isScaleSupported())
                    {
                        return false;
                    }
                }
            }
            else
            {
                return false;
            }

            return true;
        }
        
        /**
         * Depends only on the definition and not on the parsed length; the precision and scale
         * checks below also require the parsed value to be above 0.
         */
        public boolean isLengthConfigurable() 
        {                       
            if (pdtDef == null)
            {
                return false;
            }
            return pdtDef.isLengthSupported();
        }
        
        
        
        public boolean isPrecisionConfigurable()
        {
            if (pdtDef == null)
            {
                return false;
            }
            if (precision > 0 && pdtDef.isPrecisionSupported())
            {
                return true;
            }
            return false;
        }
        
        public boolean isScaleConfigurable()
        {
            if (pdtDef == null)
            {
                return false;
            }
            if (scale > 0 && pdtDef.isScaleSupported())
            {
                return true;
            }
            return false;
        }
        
        /**
         * Three shapes are handled. Without "(" the whole expression is the name and size and
         * scale are 0, so "CHAR FOR BIT DATA" keeps that full name with forBitData true. With one
         * number, "VARCHAR(20) FOR BIT DATA" gives name "VARCHAR () FOR BIT DATA" and precision
         * 20. With two, "DECIMAL(10, 2)" gives name "DECIMAL", precision 10 and scale 2. Trailing
         * text other than FOR BIT DATA is dropped.
         */
        private void parseDataTypeExpression(String expression)
        {
            int index  = expression.indexOf("(");
            if (index < 0)
            {                
                scale = 0;
                precision = 0;
                
                // This check is case-sensitive, whereas the FOR BIT DATA checks after a closing
                // parenthesis use equalsIgnoreCase.
                index = expression.indexOf("FOR BIT DATA");
                if (index < 0)
                {
                    this.nameStr = expression;
                    forBitData = false;
                }
                else
                {
                    this.nameStr = expression;
                    forBitData = true;
                }
                
            }
            else
            {
                this.nameStr = expression.substring(0, index).trim();
                
                // From here on expression holds only the text after "(", so the indexes below are
                // relative to it.
                expression = expression.substring(index + 1).trim();
                index = expression.indexOf(",");
                if (index < 0)
                {
                    index = expression.indexOf(")");
                    if (index < 0)
                    {
                        // Without a closing parenthesis the name is kept and size and scale stay
                        // at their initial 0.
                        return;
                    }
                    // Empty parentheses, as in "X()", give a size of 5.
                    if (index == 0)
                    {
                        precision = 5;
                    }
                    else
                    {
                        // parseInt throws NumberFormatException on text that is not an integer;
                        // the constructor catches it.
                        precision = Integer.parseInt(expression.substring(0, index).trim());
                    }
                    scale = 0;
                    expression = expression.substring(index + 1).trim();
                    if (expression.equalsIgnoreCase("FOR BIT DATA"))
                    {
                        forBitData = true;
                        // The suffix makes the looked-up name differ from the plain type name, for
                        // example "VARCHAR () FOR BIT DATA", while the parsed size is kept.
                        this.nameStr += " () FOR BIT DATA";
                    }
                    else
                    {
                        forBitData = false;
                    }
                }
                else
                {
                    precision = Integer.parseInt(expression.substring(0, index).trim());
                    
                    expression = expression.substring(index + 1).trim();
                    index = expression.indexOf(")");
                    if (index < 0)
                    {
                        // Example: "DECIMAL(10,2" stops here with name "DECIMAL", precision 10 and
                        // scale 0.
                        return;
                    }
                    scale = Integer.parseInt(expression.substring(0, index).trim());
                    expression = expression.substring(index + 1).trim();
                    if (expression.equalsIgnoreCase("FOR BIT DATA"))
                    {
                        forBitData = true;
                        this.nameStr += " () FOR BIT DATA";
                    }
                    else
                    {
                        forBitData = false;
                    }
                }
            }
        }
    }

    
    /**
     * Sets the data type of the column, its history column and the matching business period columns.
     * A name that is not a valid predefined type is looked up among the user-defined types.
     * @param column
     * @param completeDataType
     * @param historyTable
     * @param db
     * @param historyCol
     * @return always true
     */
    public boolean setCompleteDataType(final Column column, String completeDataType,  
                                       final DB2Table historyTable, final Database db, final DB2Column historyCol){
    	DataTypeInfo datatype = new DataTypeInfo(column, completeDataType, db);
        DB2Column otherColumn = null;
        DB2Column otherHistoryColumn = null;
        // For a business-period begin or end column, otherColumn is the opposite end in the same
        // table and otherHistoryColumn is that column's match in the history table. Both stay null
        // for any other column, and both stay null when no opposite column is found.
        if ((column instanceof DB2Column) &&
        	((TemporalUtility.isBusPeriodBeginColumn((DB2Column)column)) ||
			 (TemporalUtility.isBusPeriodEndColumn((DB2Column)column))))
        {
        	DB2Column busPeriodCol = (DB2Column) column;
        	
        	if (TemporalUtility.isBusPeriodBeginColumn(busPeriodCol)) {
        		otherColumn = TemporalUtility.getBusPeriodEndColumn((DB2Table)busPeriodCol.getTable());
        	} else {
        		otherColumn = TemporalUtility.getBusPeriodBeginColumn((DB2Table)busPeriodCol.getTable());
        	}
        	
        	//will be only be here if we already have period
        	if ((otherColumn != null) && (historyTable != null))
        	{
        		otherHistoryColumn = TemporalUtility.findMatchingHistoryColumn(historyTable, otherColumn);
        	}
        }
        
        // A valid predefined type goes to updatePredefinedType, which finds the partner columns
        // again on its own; otherColumn and otherHistoryColumn above are used only by the
        // user-defined branch.
        if (datatype.isValid())
        {
            updatePredefinedType(column, completeDataType, historyTable, db, historyCol);
            return true;
        }
        else
        {                        
            // Otherwise the parsed name is compared, case-sensitively and without schema, with
            // each user-defined type of the database. The first match is applied; if none matches,
            // nothing changes, yet true is still returned.
            Iterator udtItor = db.getUserDefinedTypes().iterator();
            while(udtItor.hasNext())
            {
                UserDefinedType type =  ((UserDefinedType)udtItor.next());
                if (!type.getName().equals(datatype.nameStr))
                {
                    continue;
                }
                else
                {
                    // One composite command carries the type change for the column and for each of
                    // up to three related columns, so the command manager executes them together.
                    final DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(ResourceLoader.DOMAIN_CHANGE);
                    cmd.compose(CommandFactory.INSTANCE.createAddDataTypeCommand(ResourceLoader.DOMAIN_CHANGE,column, type));
                    if (historyCol != null) {
                        cmd.compose(CommandFactory.INSTANCE.createAddDataTypeCommand(ResourceLoader.DOMAIN_CHANGE,historyCol, type));
                    }
                    if (otherColumn != null) {
                        cmd.compose(CommandFactory.INSTANCE.createAddDataTypeCommand(ResourceLoader.DOMAIN_CHANGE,otherColumn, type));
                    }
                    if (otherHistoryColumn != null) {
                        cmd.compose(CommandFactory.INSTANCE.createAddDataTypeCommand(ResourceLoader.DOMAIN_CHANGE,otherHistoryColumn, type));
                    }
                    DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
                    break;
                }                               
            }  
            return true;
        }                
    }
    
    /**
     * Parses completeDataType separately for each affected column, so all of them receive the same
     * name, size, scale and bit-data setting. Type-change and key-migration commands are composed
     * and executed first. Only then are constraint, length, precision, scale and bit-data settings
     * adjusted, because the precision, scale and row-change-timestamp steps read each column's
     * data type through getDataType after the change.
     */
    private void updatePredefinedType(Column column, String completeDataType,  DB2Table historyTable, Database db, DB2Column historyCol  )    
    {
        DatabaseDefinition dbDef = AbstractGUIElement.getDBDefinition(db);
        DataTypeInfo datatype = new DataTypeInfo(column, completeDataType, db);
        DataTypeInfo historyDatatype = null;
        DataType oldHistoryType = null;
        PredefinedDataType pHistoryDBType = null;
        String propertyText = null;
        
        if (historyCol != null) {
	        historyDatatype = new DataTypeInfo(historyCol, completeDataType, db);
	        oldHistoryType = historyCol.getDataType(); 
	        if (historyDatatype != null)
	        {
	        	pHistoryDBType = dbDef.getPredefinedDataType(historyDatatype.nameStr);
	        }
        }

        DB2Column otherColumn = null;
        DataTypeInfo otherDatatype = null;
        DataType oldOtherType = null;
        PredefinedDataType pOtherDBType = null;
        DB2Column otherHistoryColumn = null;
        DataTypeInfo otherHistoryDatatype = null;
        DataType oldOtherHistoryType = null;
        PredefinedDataType pOtherHistoryDBType = null;
        
        // Decides whether the zSeries TIMESTAMP size step near the end applies.
        boolean isBusPeriodColumn = false;
        if ((column instanceof DB2Column) &&
            ((TemporalUtility.isBusPeriodBeginColumn((DB2Column)column)) ||
             (TemporalUtility.isBusPeriodEndColumn((DB2Column)column))))
        {
        	isBusPeriodColumn = true;
        	DB2Column busPeriodCol = (DB2Column) column;
        	
        	if (TemporalUtility.isBusPeriodBeginColumn(busPeriodCol)) {
        		otherColumn = TemporalUtility.getBusPeriodEndColumn((DB2Table)busPeriodCol.getTable());
        	} else {
        		otherColumn = TemporalUtility.getBusPeriodBeginColumn((DB2Table)busPeriodCol.getTable());
        	}
        	
        	//will be only be here if we already have period
        	if (otherColumn != null) {
	        	otherDatatype = new DataTypeInfo(otherColumn, completeDataType, db);
		        oldOtherType = otherColumn.getDataType(); 
		        if (otherDatatype != null)
		        {
		        	pOtherDBType = dbDef.getPredefinedDataType(otherDatatype.nameStr);
		        }
		        
		        // The partner's history column is looked up only when a history table is given,
		        // and only after the partner itself has been found.
		        if (historyTable != null) {
			        otherHistoryColumn = TemporalUtility.findMatchingHistoryColumn(historyTable, otherColumn);
			        
			        if (otherHistoryColumn != null)
			        {
			        	otherHistoryDatatype = new DataTypeInfo(otherHistoryColumn, completeDataType, db);
				        oldOtherHistoryType = otherHistoryColumn.getDataType(); 
				        
				        if (otherHistoryDatatype != null)
				        {
				        	pOtherHistoryDBType = dbDef.getPredefinedDataType(otherHistoryDatatype.nameStr);
				        }
			        }
		        }
        	}
        }
      
        // When the name has no predefined type in the definition, no command is built or executed,
        // yet the adjustments after this block still run against the column's existing type.
        PredefinedDataType pDBType = dbDef.getPredefinedDataType(datatype.nameStr);

        if (pDBType != null)
        {
            propertyText = ResourceLoader.DATATYPE_CHANGE;
            DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(propertyText);

            DataType oldType = column.getDataType();
            // A column that already has a predefined type is switched through
            // PropertyUtil.setColumnDataType, which receives both the old and the new type. When
            // the old type is a user-defined type or absent, an add-data-type command attaches the
            // new type directly.
            if (oldType instanceof PredefinedDataType)
            {
                PropertyUtil.setColumnDataType(propertyText, cmd, dbDef, column, (PredefinedDataType) oldType, pDBType);
                // The history column is switched only when it has an old type and its new
                // predefined type was found.
                if ((historyCol != null) && (oldHistoryType != null) && (pHistoryDBType != null)) {
                  PropertyUtil.setColumnDataType(propertyText, cmd, dbDef, historyCol, (PredefinedDataType) oldHistoryType, pHistoryDBType);
                }
                if (otherColumn != null) {
                	PropertyUtil.setColumnDataType(propertyText, cmd, dbDef, otherColumn, (PredefinedDataType) oldOtherType, pOtherDBType);
                }
                if (otherHistoryColumn != null) {
                   	PropertyUtil.setColumnDataType(propertyText, cmd, dbDef, otherHistoryColumn, (PredefinedDataType) oldOtherHistoryType, pOtherHistoryDBType);
                }
                
                // On zSeries a ROWID column, and its history column, is also made GENERATED ALWAYS
                // and not nullable within the same composite command. The test needs the exact
                // text "ROWID" in any letter case.
                if (completeDataType.equalsIgnoreCase("ROWID") && 
                	dbDef.getProduct().equalsIgnoreCase(TemporalUtility.DB2_ZSeries) && 
                	column instanceof DB2Column)
                {

                    EStructuralFeature feature = 
                        DB2ModelPackage.eINSTANCE.getDB2Column_GenerationType();
                        cmd.compose(CommandFactory.INSTANCE.createSetCommand(
                            ResourceLoader.GENERATED_CHANGE, 
                            column, feature,
                            GenerateType.ALWAYS_LITERAL));
                        // setColumnNullable composes its foreign-key multiplicity updates into
                        // this same command rather than executing them.
                        setColumnNullable(column,new Boolean(false),cmd);
                        
                        if (historyCol != null) {
                                cmd.compose(CommandFactory.INSTANCE.createSetCommand(
                                    ResourceLoader.GENERATED_CHANGE, 
                                    historyCol, feature,
                                    GenerateType.ALWAYS_LITERAL));                                

                                setColumnNullable(historyCol,new Boolean(false),cmd);

                        }
                }
            }
            else
            {
                cmd.compose(CommandFactory.INSTANCE.createAddDataTypeCommand(
                     propertyText, 
                     column, pDBType));
                if ((historyCol != null) && (oldHistoryType != null)) {
                 cmd.compose(CommandFactory.INSTANCE.createAddDataTypeCommand(
                                    propertyText, 
                                    historyCol, pHistoryDBType));
                }
                if (otherColumn != null) {
                	cmd.compose(CommandFactory.INSTANCE.createAddDataTypeCommand(
                				propertyText, 
                				otherColumn, pOtherDBType));	
                }
                
                if (otherHistoryColumn != null) {
                	cmd.compose(CommandFactory.INSTANCE.createAddDataTypeCommand(
                			propertyText, 
                			otherHistoryColumn, pOtherHistoryDBType));	
                }
            }
            // Each primary-key member whose type changes gets a key-migration command, composed
            // only when it reports it can execute. For the history column the key comes from
            // historyTable, so historyTable must be non-null whenever historyCol is in a primary
            // key.
            if (column.isPartOfPrimaryKey())
            {
                org.eclipse.gmf.runtime.common.core.command.ICommand keyMigrationCmd = CommandFactory.INSTANCE.createKeyMigrationCommand(propertyText, 
                    ((BaseTable) column.getTable()).getPrimaryKey(), column,
                    -1, -1); 
                if (keyMigrationCmd.canExecute())
                {
                    cmd.compose(keyMigrationCmd);
                }
            }
            
            if ( (historyCol != null) && (historyCol.isPartOfPrimaryKey()) ) {
                org.eclipse.gmf.runtime.common.core.command.ICommand keyMigrationCmd = CommandFactory.INSTANCE.createKeyMigrationCommand(propertyText, 
                        historyTable.getPrimaryKey(), historyCol,
                        -1, -1); 
                    if (keyMigrationCmd.canExecute())
                    {
                        cmd.compose(keyMigrationCmd);
                    }
            }
            if ( (otherColumn != null) && (otherColumn.isPartOfPrimaryKey()) ) {
            	org.eclipse.gmf.runtime.common.core.command.ICommand keyMigrationCmd = CommandFactory.INSTANCE.createKeyMigrationCommand(propertyText, 
            		    ((BaseTable) otherColumn.getTable()).getPrimaryKey(), otherColumn,
            	        -1, -1); 
            	    if (keyMigrationCmd.canExecute())
            	    {
            	        cmd.compose(keyMigrationCmd);
            	    }
            }
            
            if ( (otherHistoryColumn != null) && (otherHistoryColumn.isPartOfPrimaryKey()) ) {
            	org.eclipse.gmf.runtime.common.core.command.ICommand keyMigrationCmd = CommandFactory.INSTANCE.createKeyMigrationCommand(propertyText, 
            		    ((BaseTable) otherHistoryColumn.getTable()).getPrimaryKey(), otherHistoryColumn,
            	        -1, -1); 
            	    if (keyMigrationCmd.canExecute())
            	    {
            	        cmd.compose(keyMigrationCmd);
            	    }
            }
                                        
            // Executes everything composed above as one command.
            DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
        }

        // These checks run after the type change. A column whose new type may not be in a primary
        // key, be an identity column, be in a unique key or be nullable loses that setting, and
        // each rule is applied to every one of the four columns that is present.
        if (!PropertyUtil.queryCanBeInPrimaryKeyConstraint(column, db) && column.isPartOfPrimaryKey())
        {
            PropertyUtil.setPrimaryKey(column, false);  
        }
        if (historyCol != null) {
            if (!PropertyUtil.queryCanBeInPrimaryKeyConstraint(historyCol, db) && historyCol.isPartOfPrimaryKey())
            {
                PropertyUtil.setPrimaryKey(historyCol, false);  
            }
        }
        
        if (otherColumn != null) {
        	if (!PropertyUtil.queryCanBeInPrimaryKeyConstraint(otherColumn, db) && otherColumn.isPartOfPrimaryKey())
        	{
        		PropertyUtil.setPrimaryKey(otherColumn, false);  
        	}
        }

        if (otherHistoryColumn != null) {
        	if (!PropertyUtil.queryCanBeInPrimaryKeyConstraint(otherHistoryColumn, db) && otherHistoryColumn.isPartOfPrimaryKey())
        	{
        		PropertyUtil.setPrimaryKey(otherHistoryColumn, false);  
        	}
        }

        if (!PropertyUtil.queryCanBeIdentityColumn(column, db))
        {
            PropertyUtil.setIdentity(column, false);
        }
        if (historyCol != null) {
            if (!PropertyUtil.queryCanBeIdentityColumn(historyCol, db))
            {
                PropertyUtil.setIdentity(historyCol, false);
            }
        }
        
        if (otherColumn != null) {
        	if (!PropertyUtil.queryCanBeIdentityColumn(otherColumn, db))
        	{
        		PropertyUtil.setIdentity(otherColumn, false);
        	}
        }
        if (otherHistoryColumn != null) {
            if (!PropertyUtil.queryCanBeIdentityColumn(otherHistoryColumn, db))
            {
                PropertyUtil.setIdentity(otherHistoryColumn, false);
            }
        }
        
        if (!PropertyUtil.queryCanBeInUniqueKeyConstraint(column, db)) 
        {
            PropertyUtil.setUniqueKey(column, false);
        }
        if (historyCol != null) {
            if (!PropertyUtil.queryCanBeInUniqueKeyConstraint(historyCol, db)) 
            {
                PropertyUtil.setUniqueKey(historyCol, false);
            }   
        }
        
        if (otherColumn != null) {
        	if (!PropertyUtil.queryCanBeInUniqueKeyConstraint(otherColumn, db)) 
        	{
        		PropertyUtil.setUniqueKey(otherColumn, false);
        	}
        }   
        if (otherHistoryColumn != null) {
            if (!PropertyUtil.queryCanBeInUniqueKeyConstraint(otherHistoryColumn, db)) 
            {
                PropertyUtil.setUniqueKey(otherHistoryColumn, false);
            }
        }
        
        if (!PropertyUtil.queryCanBeNullable(column, db)) 
        {
            PropertyUtil.setNullable(column, false);
        }
        if (historyCol != null) {
            if (!PropertyUtil.queryCanBeNullable(historyCol, db)) 
            {
                PropertyUtil.setNullable(historyCol, false);
            }
        }
        
        if (otherColumn != null) {
        	if (!PropertyUtil.queryCanBeNullable(otherColumn, db)) 
        	{
        		PropertyUtil.setNullable(otherColumn, false);
        	}
        }
        
        if (otherHistoryColumn != null) {
            if (!PropertyUtil.queryCanBeNullable(otherHistoryColumn, db)) 
            {
                PropertyUtil.setNullable(otherHistoryColumn, false);
            }
        }

        // A parsed length of 0 means the expression gave none. If the new type's own length is
        // also 0 it becomes 1; otherwise the type's length is kept. Example: "CHAR" parses to
        // length 0, so a CHAR type of length 0 is set to 1, while "CHAR(8)" sets 8.
        if (datatype.isLengthConfigurable()) 
        {
            if (datatype.getLength() == 0)
            {
                if (pDBType != null && PropertyUtil.getLength(pDBType) == 0)
                {
                    int defaultLength = 1;
                    PropertyUtil.setLength(column, pDBType, defaultLength);
                }
            }
            else
            {
                PropertyUtil.setLength(column, pDBType, datatype.getLength());
            }
        }
        
        if (historyDatatype != null) {
            if (historyDatatype.isLengthConfigurable()) {
                if (historyDatatype.getLength() == 0)
                {
                    if (pHistoryDBType != null && PropertyUtil.getLength(pHistoryDBType) == 0)
                    {
                        int defaultLength = 1;
                        PropertyUtil.setLength(historyCol, pHistoryDBType, defaultLength);
                    }
                }
                else
                {
                    PropertyUtil.setLength(historyCol, pHistoryDBType, historyDatatype.getLength());
                }               
            }
        }
        
        if (otherDatatype != null) {
        	if (otherDatatype.isLengthConfigurable()) 
        	{
        		if (otherDatatype.getLength() == 0)
        		{
        			if (pOtherDBType != null && PropertyUtil.getLength(pOtherDBType) == 0)
        			{
        				int defaultLength = 1;
        				PropertyUtil.setLength(otherColumn, pOtherDBType, defaultLength);
        			}
        		}
        		else
        		{
        			PropertyUtil.setLength(otherColumn, pOtherDBType, otherDatatype.getLength());
        		}
        	}
        }
        
        if (otherHistoryDatatype != null) {
            if (otherHistoryDatatype.isLengthConfigurable()) {
                if (otherHistoryDatatype.getLength() == 0)
                {
                    if (pOtherHistoryDBType != null && PropertyUtil.getLength(pOtherHistoryDBType) == 0)
                    {
                        int defaultLength = 1;
                        PropertyUtil.setLength(otherHistoryColumn, pOtherHistoryDBType, defaultLength);
                    }
                }
                else
                {
                    PropertyUtil.setLength(otherHistoryColumn, pOtherHistoryDBType, otherHistoryDatatype.getLength());
                }               
            }
        }
        
        // The cast expects a type with configurable precision to be a FixedPrecisionDataType.
        // Precision and scale are applied only when the parsed value is above 0.
        if (datatype.isPrecisionConfigurable()) {
            PropertyUtil.setPrecision((FixedPrecisionDataType)column.getDataType(), 
                datatype.getPrecision());
        }
        if (historyDatatype != null) {
            if (historyDatatype.isPrecisionConfigurable()) {
                PropertyUtil.setPrecision((FixedPrecisionDataType)historyCol.getDataType(), 
                        historyDatatype.getPrecision());
            }
        }
        
        if (otherDatatype != null) {
        	if (otherDatatype.isPrecisionConfigurable()) {
        		PropertyUtil.setPrecision((FixedPrecisionDataType)otherColumn.getDataType(), 
        				otherDatatype.getPrecision());
        	}
        }
        
        if (otherHistoryDatatype != null) {
            if (otherHistoryDatatype.isPrecisionConfigurable()) {
                PropertyUtil.setPrecision((FixedPrecisionDataType)otherHistoryColumn.getDataType(), 
                		otherHistoryDatatype.getPrecision());
            }
        }
        
        if (datatype.isScaleConfigurable())
        {            
            PropertyUtil.setScale((FixedPrecisionDataType)column.getDataType(), 
                datatype.getScale());
        }

        if (historyDatatype != null) {
            if (historyDatatype.isScaleConfigurable())
            {            
                PropertyUtil.setScale((FixedPrecisionDataType)historyCol.getDataType(), 
                        historyDatatype.getScale());
            }
        }
        
        if (otherDatatype != null) {
        	if (otherDatatype.isScaleConfigurable())
        	{            
        		PropertyUtil.setScale((FixedPrecisionDataType)otherColumn.getDataType(), 
        				otherDatatype.getScale());
        	}
        }
        
        if (otherHistoryDatatype != null) {
            if (otherHistoryDatatype.isScaleConfigurable())
            {            
                PropertyUtil.setScale((FixedPrecisionDataType)otherHistoryColumn.getDataType(), 
                		otherHistoryDatatype.getScale());
            }
        }
        
        // Only setForBitData(…, true) is called here; nothing in this method switches the flag
        // off.
        if (datatype.isForBitData())
        {
            PropertyUtil.setForBitData(column, true);
            
        }
        
        if (historyDatatype != null)  {
            if (historyDatatype.isForBitData())
            {
                PropertyUtil.setForBitData(historyCol, true);
            }
        }
        
        if (otherDatatype != null) {
        	if (otherDatatype.isForBitData())
        	{
        		PropertyUtil.setForBitData(otherColumn, true);
        	}
        }
        
        if (otherHistoryDatatype != null)  {
            if (otherHistoryDatatype.isForBitData())
            {
                PropertyUtil.setForBitData(otherHistoryColumn, true);
            }
        }

        //if datatype is timestamp and is busPeriod, set to six
        if (isBusPeriodColumn && (completeDataType.equalsIgnoreCase("TIMESTAMP") && 
        						  dbDef.getProduct().equalsIgnoreCase(TemporalUtility.DB2_ZSeries)))
        {
        	// For a zSeries business-period column given exactly "TIMESTAMP", the column, its
        	// history column and both partner columns get precision and length 6 through
        	// PropertyUtil. A string with an explicit size such as "TIMESTAMP(12)" fails the
        	// equalsIgnoreCase test and keeps its parsed size.
        	PropertyUtil.setPrecisionAndLength(column, (PredefinedDataType)column.getDataType(),6);
        	if (historyCol != null) {
        		PropertyUtil.setPrecisionAndLength(historyCol, (PredefinedDataType)historyCol.getDataType(),6);
        	}
        	if (otherColumn != null) {
        		PropertyUtil.setPrecisionAndLength(otherColumn, (PredefinedDataType)otherColumn.getDataType(),6);
            	// otherHistoryColumn is only ever found through otherColumn, so nesting the check
            	// here skips no case.
            	if (otherHistoryColumn != null) {
            		PropertyUtil.setPrecisionAndLength(otherHistoryColumn, (PredefinedDataType)otherHistoryColumn.getDataType(),6);
            	}
        	}
        }
        
        //if it isn't a time datatype, then drop ROW CHANGE TIMESTAMP
        if ((column instanceof DB2Column) && 
        	(((DB2Column)column).isRowChangeTimestamp()) &&
        	!(column.getDataType() instanceof TimeDataType))
        {
			// The ROW CHANGE TIMESTAMP flag is cleared, matching the ROW
			// CHANGE TIMESTAMP clear in setFractionalSecondsPrecision.
			EStructuralFeature feature = column.eClass().getEStructuralFeature("rowChangeTimestamp");
			// This command runs on its own, after and apart from the main composite command. It is
			// built only when the column still has the flag set but its new type is not a
			// TimeDataType.
			ICommand cmd = CommandFactory.INSTANCE.createSetCommand(ResourceLoader.GENERATED_CHANGE, 
			                          column, 
			                          feature, 
			                          Boolean.valueOf(false));   
			
			DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
        }
    }
    
   
	/**
     * Composes the commands that set the nullability of the column and update the
     * parent multiplicity of the foreign keys it belongs to.
     * @param column
     * @param isNullable
     * @param cmd
     */
    public static void setColumnNullable(Column column, boolean isNullable, DataToolsCompositeCommand cmd)
    {
        String label = ResourceLoader.NULLABLE_CHANGE;
        // Only a column in some foreign key affects the multiplicity annotations; the nullable
        // flag itself is set at the end in every case.
        if (column.isPartOfForeignKey())
        {
            // Every foreign key of the table is visited, including keys that do not contain the
            // column. With isNullable true each of them is marked ZERO_TO_ONE, and with false a
            // key without the column is marked ONE.
            Iterator fkItor = ((BaseTable)column.getTable()).getForeignKeys().iterator();
            // isMandatory is reset for each key, so a key found optional does not make the later
            // foreign keys in the loop ZERO_TO_ONE.
            boolean isMandatory = true;
            while (fkItor.hasNext())
            {
                ForeignKey fk = (ForeignKey) fkItor.next();          
                isMandatory = true;
                // The do-while(false) block exists only so that break can leave it early.
                do{
                    if (isNullable)
                    {
                        isMandatory = false;      
                        break;
                    }
                    else if (fk.getMembers().contains(column))
                    {
                        Iterator memItor = fk.getMembers().iterator();
                        while (memItor.hasNext())
                        {
                            Column aMember = (Column) memItor.next();
                            if (aMember.isNullable())
                            {
                                if (!aMember.equals(column))
                                {
                                    isMandatory = false;
                                    break;
                                }
                            }
                        }
                    }
                } while(false);
                String multiplicity = null;
                if (isMandatory)
                {
                    multiplicity = RDBCorePlugin.ONE;
                }
                else
                {
                    multiplicity = RDBCorePlugin.ZERO_TO_ONE;
                }
                // Each foreign key is expected to carry the FK_MODELING_RELATIONSHIP annotation,
                // since its details are read without a null check. An annotation command is
                // composed only when the multiplicity differs from the stored one.
                final EAnnotation annotation = fk.getEAnnotation(RDBCorePlugin.FK_MODELING_RELATIONSHIP);
                final String parentMultiplicity = (String) annotation.getDetails().get(RDBCorePlugin.FK_PARENT_MULTIPLICITY);
                if (multiplicity != null && !multiplicity.equals(parentMultiplicity))
                {
                    cmd.compose(CommandFactory.INSTANCE.createAddAnnotationEntryCommand(label, fk, 
                        RDBCorePlugin.FK_MODELING_RELATIONSHIP,
                        RDBCorePlugin.FK_PARENT_MULTIPLICITY, 
                        multiplicity));
                }
            }
        }
        EStructuralFeature feature = 
        column.eClass().getEStructuralFeature("nullable"); //$NON-NLS-1$
        // Composed after the annotation commands; nothing is executed here, so the caller must
        // execute cmd.
        cmd.compose(CommandFactory.INSTANCE.createSetCommand(label, column, feature, new Boolean(isNullable)));
   }
	
	public static void setScale(
            SQLObject selObj,
            PredefinedDataType dataType,
            int val,
            DataToolsCompositeCommand cmd){
            
       // Composes a scale change only when the type supports scale and the value is non-negative
       // and differs from the current scale, then composes key migration. Example: with current
       // scale 2, val 2 or val -1 composes nothing.
       if (PropertyUtil.isScaleSupported(selObj, dataType)) {
    	   FixedPrecisionDataType sdt = (FixedPrecisionDataType) dataType;
               if (sdt == null) 
            	   return;

               Integer scaleInt = new Integer(val);
               if (scaleInt.intValue() != sdt.getScale() &&
                   val >= 0) {
            	   String label = ResourceLoader.SCALE_CHANGE;
            	   EStructuralFeature feature = sdt.eClass().getEStructuralFeature("scale");
            	   cmd.compose(CommandFactory.INSTANCE.createSetCommand(label, sdt, feature, scaleInt));
            	   PropertyUtil.doKeyMigration(selObj, label, cmd);
            	}
             }
               
               return;
    }
	
	   /**
	    * The same value becomes both the trailing field precision and the scale; each setter
	    * applies only where its own checks pass.
	    */
	   public static void setTrailingPrecisionAndScale(SQLObject selObj, 
		            PredefinedDataType dataType, 
		            int val,
		            DataToolsCompositeCommand cmd)
		    {
		       setTrailingPrecision(selObj, dataType, val, cmd);
		       setScale(selObj, dataType, val, cmd);
		    }
		   
		   public static void setTrailingPrecision(SQLObject selObj, PredefinedDataType dataType, int val,
		           DataToolsCompositeCommand cmd)
		   {
		       // Acts only on interval types that support a trailing field qualifier; negative and
		       // unchanged values compose nothing.
		       if (PropertyUtil.isTrailingFieldQualifierSupported(selObj, dataType) && dataType instanceof IntervalDataType)
		       {
		           Integer precisionInt = new Integer(val);
		           IntervalDataType idt = (IntervalDataType)dataType;
		           if (precisionInt.intValue() != idt.getTrailingFieldPrecision() && val >= 0)
		           {
		                final String label = ResourceLoader.TRAILING_PRECISION_CHANGE;
		                final EStructuralFeature feature = idt.eClass().getEStructuralFeature("trailingFieldPrecision");
		                cmd.compose(CommandFactory.INSTANCE.createSetCommand(label, idt, feature, precisionInt));
		                PropertyUtil.doKeyMigration(selObj, label, cmd);
		            }
		        }
		    }
		   
	   public static void setLength(
	            SQLObject selObj,
	            PredefinedDataType dataType,
	            final int length,
	            DataToolsCompositeCommand cmd){
	       // There is no check for a negative length; an equal length returns early, and a type
	       // whose EClass has no "length" feature is left unchanged.
	       if (PropertyUtil.isLengthSupported(selObj, dataType)) {
	            int val = PropertyUtil.getLength(dataType);
	            if(length == val){
	            	return;
	            	}
	              EStructuralFeature feature = 
	                dataType.eClass().getEStructuralFeature("length"); //$NON-NLS-1$
	              if (feature != null) {
	            	  final String label = ResourceLoader.LENGTH_CHANGE;
	            	  cmd.compose(CommandFactory.INSTANCE.createSetCommand(label, 
	                                     dataType, feature, new Integer(length))); 
	                  PropertyUtil.doKeyMigration(selObj, label, cmd);
	              }
	       } 
	   }
	   
	   public static void setFractionalSecondsPrecision(
	            SQLObject selObj,
	            PredefinedDataType dataType,
	            int val,
	            DataToolsCompositeCommand cmd){
	        // A negative value is not filtered out here. Separately from any precision change,
	        // every value other than 6 composes a command clearing the object's rowChangeTimestamp
	        // flag; val 3 clears it, while val 6 leaves it as it is.
	        if (PropertyUtil.isFractionalSecondsPrecisionSupported(selObj, dataType) 
	            && dataType instanceof TimeDataType) {
	            Integer precisionInt = new Integer(val);
	            TimeDataType tdt =(TimeDataType)dataType;
	            
	            if (precisionInt.intValue() != tdt.getFractionalSecondsPrecision()) {
	            	final String label = ResourceLoader.PRECISION_CHANGE;
	                final EStructuralFeature feature = 
	                    tdt.eClass().getEStructuralFeature(
	                    "fractionalSecondsPrecision"); //$NON-NLS-1$
	                cmd.compose(CommandFactory.INSTANCE.createSetCommand(label, 
	                    tdt, feature, precisionInt));
	                PropertyUtil.doKeyMigration(selObj, label, cmd);
	            }
	            
	            //drop row change timestamp if the precision is not 6
	            if (precisionInt.intValue() != 6) {
	            	final String label = ResourceLoader.COL_ROW_CHANGE_TIMESTAMP_TEXT;
	                final EStructuralFeature feature = 
	                	selObj.eClass().getEStructuralFeature("rowChangeTimestamp");
	                cmd.compose(CommandFactory.INSTANCE.createSetCommand(ResourceLoader.COL_ROW_CHANGE_TIMESTAMP_TEXT, 
		                selObj, feature, new Boolean(false)));
	                PropertyUtil.doKeyMigration(selObj, label, cmd);
	            }
	        }
	   }
	   
	   public static void setPrecisionType(
	            SQLObject selObj,
	            PredefinedDataType dataType,
	            int val,
	            DataToolsCompositeCommand cmd){
	        // Acts only on NumericalDataType; negative and unchanged values compose nothing.
	        if (PropertyUtil.isPrecisionSupported(selObj, dataType)) {
	            Integer precisionInt = new Integer(val);
	            if (dataType instanceof  NumericalDataType) {
	                NumericalDataType vpdt =(NumericalDataType)dataType;
	                if (precisionInt.intValue() != vpdt.getPrecision() && val >= 0) {
	                	final String label = ResourceLoader.PRECISION_CHANGE;
	                    final EStructuralFeature feature = 
	                        vpdt.eClass().getEStructuralFeature("precision"); //$NON-NLS-1$
	                    cmd.compose(CommandFactory.INSTANCE.createSetCommand(label, vpdt, 
	                        feature, precisionInt));
	                    PropertyUtil.doKeyMigration(selObj, label, cmd);
	                }
	            }
	        }

	  }
	   
	   public static void setLeadingPrecision(SQLObject selObj, PredefinedDataType dataType, int val, DataToolsCompositeCommand cmd)
		   {
		       // Acts only on interval types that support a leading field qualifier; negative and
		       // unchanged values compose nothing.
		       if (PropertyUtil.isLeadingFieldQualifierSupported(selObj, dataType) && dataType instanceof IntervalDataType)
		       {
		           Integer precisionInt = new Integer(val);
		           IntervalDataType idt = (IntervalDataType)dataType;
		           if (precisionInt.intValue() != idt.getLeadingFieldPrecision() && val >= 0)
		           {
		                final String label = ResourceLoader.LEADING_PRECISION_CHANGE;
		               final EStructuralFeature feature = idt.eClass().getEStructuralFeature("leadingFieldPrecision");
		               cmd.compose(CommandFactory.INSTANCE.createSetCommand(label, idt, feature, precisionInt));
		               PropertyUtil.doKeyMigration(selObj, label, cmd);
		           }
		       }
	   }
	   
	   
	   public static void setPrecisionAndLength(SQLObject selObj, PredefinedDataType dataType, int val,
		        DataToolsCompositeCommand cmd)
		    {
		        // The same value goes to whichever precision fits the type and then to the length,
		        // so a type supporting both ends up with both set to val.
		        setPrecision(selObj, dataType, val, cmd);
		        setLength(selObj, dataType, val, cmd);
		    }
		   
		   public static void setPrecision(SQLObject selObj, PredefinedDataType dataType, int val, DataToolsCompositeCommand cmd)
		   {
		       // Picks the setter by type: numeric precision, interval leading precision or time
		       // fractional-seconds precision. Any other type is left unchanged.
		       if (dataType instanceof NumericalDataType)
		       {
		           setPrecisionType(selObj, dataType, val, cmd);
		       }
		       else if (dataType instanceof IntervalDataType)
		       {
		           setLeadingPrecision(selObj, dataType, val, cmd);
		       }
		       else if (dataType instanceof TimeDataType)
		       {
		           setFractionalSecondsPrecision(selObj, dataType, val, cmd);
		       }
		   }
    
    /**
     * This function return a string that is the unique column name for the column object and the column name pattern,
     * shortened to maxLength when maxLength is positive.
     * @param existed collection of named elements already in use
     * @param baseName
     * @param pattern
     * @param maxLength
     * @return
     */
    public static  String createUniqueColumnName(Collection existed, String baseName, String pattern, int maxLength)
    {
        //first look if does the pattern work
        String newName = createUniqueColumnName(existed, baseName, pattern);
        // Only a name longer than maxLength is shortened, and createUniqueName then appends a
        // number. Example: maxLength 8 and "START_TS_HIST" (13 characters) give base "START_T", so
        // "START_T1" when no existing name is "START_T" followed by a number.
        if (maxLength > 0 && newName.length() > maxLength)
        {
            newName = createUniqueName(existed, newName, maxLength);
        }
        return newName;
    }
    
    /**
     * This function return a string that is the unique column name for the column object and the
     * column name pattern.
     */
    public static String createUniqueColumnName(Collection existed, String baseName, String pattern)
    {
        // Three cases skip the placeholder logic and take a numbered name from createUniqueName,
        // which appends a number even when the plain name is free. A null pattern, an empty one or
        // exactly "{column}" numbers baseName, so "COL" becomes "COL1" when no COLn exists. A
        // pattern without "{column}" is itself numbered.
        if (pattern == null)
        {
            return createUniqueName(existed, baseName);
        }
        else if (pattern.length() == 0 || pattern.equals("{column}"))
        {
            return createUniqueName(existed, baseName);
        }
        else if (pattern.length() > 0 && pattern.indexOf("{column}") < 0)
        {
            return createUniqueName(existed, pattern);
        }
        // Names are collected only from ENamedElement members, skipping null names; matching here
        // is case-sensitive, unlike createUniqueName.
        List nameList = new ArrayList();
        Iterator itor = existed.iterator(); 
        while(itor.hasNext())
        {
            Object anObj = itor.next();
            if (anObj instanceof ENamedElement)
            {
                String name = ((ENamedElement) anObj).getName();
                if (name != null)
                {
                    nameList.add(name);
                }
            }
        }
        int i = 1;

        String aName;
        // The pattern with baseName in place of the placeholder is tried first. If that name is
        // taken, a counter starting at 1 is appended to baseName inside the pattern until the
        // result is free. Example: pattern "{column}_HIST", base "ID" and existing "ID_HIST" give
        // "ID1_HIST".
        aName = PreferenceUtil.replaceAllNoExpression(pattern, "\\{column\\}", baseName);
        if (!nameList.contains(aName))
        {
            return aName;
        }
        // Each counter value yields a different name, so the loop returns after at most
        // nameList.size() + 1 tries.
        while(true)
        {
            aName = PreferenceUtil.replaceAllNoExpression(pattern, "\\{column\\}", baseName + Integer.toString(i));
            if (!nameList.contains(aName))
            {
                return aName;
            }
            i++;
        }
    }
    
    /**
     * Every element of existed must be an ENamedElement, because the iterator casts each one. A
     * name counts when it starts with baseName ignoring case and the rest parses as an integer
     * from 1 to size; such numbers are marked in flags, and every other element reduces size.
     * Example: "COL1", "COL3", "OTHER" with base "COL" mark 1 and 3, size drops to 2, giving
     * "COL2"; "COL1", "COL2", "OTHER" give "COL3".
     */
    public static String createUniqueName(Collection existed, String baseName)
    {    
        int baseLength = baseName.length();
        int size = existed.size();
        boolean[] flags = new boolean[size];

        Iterator<ENamedElement> it = existed.iterator();
        while (it.hasNext())
        {
            ENamedElement object = it.next();
            String name = object.getName();
            if (name != null && name.toUpperCase().startsWith(baseName.toUpperCase()))
            {
                String postfix = name.substring(baseLength);
                // An empty or non-numeric remainder, as for a name equal to baseName, throws
                // NumberFormatException, and the element is counted as not matching.
                try
                {
                    int value = Integer.parseInt(postfix);
                    if (value > 0 && value <= size)
                    {
                        flags[value - 1] = true;
                        continue;
                    }
                }
                catch (NumberFormatException e)
                {
                }
            }
            size--;
        }
        int seq = 1;
        // Stops at the first unmarked slot or at size, so seq is one more than the run of
        // consecutive marked numbers starting at 1.
        for (int i = 0; i < size && flags[i]; i++)
        {
            seq++;
        }

        return baseName + seq;
    }
    
    public static String createUniqueName(Collection existed, String baseName, int maxLength)
    {    
        int baseLength = baseName.length();
        // A base as long as maxLength or longer is cut to maxLength - 1 characters, leaving room
        // for a one-digit number.
        if (baseLength >= maxLength)
        {
            baseName = baseName.substring(0, maxLength - 1);
            baseLength = maxLength - 1;
        }
        int size = existed.size();
        boolean[] flags = new boolean[size];

        Iterator<ENamedElement> it = existed.iterator();
        while (it.hasNext())
        {
            ENamedElement object = it.next();
            String name = object.getName();
            if (name != null && name.toUpperCase().startsWith(baseName.toUpperCase()))
            {
                String postfix = name.substring(baseLength);
                try
                {
                    int value = Integer.parseInt(postfix);
                    if (value > 0 && value <= size)
                    {
                        flags[value - 1] = true;
                        continue;
                    }
                }
                catch (NumberFormatException e)
                {
                }
            }
            size--;
        }
        int seq = 1;
        for (int i = 0; i < size && flags[i]; i++)
        {
            seq++;
        }
        String newName = baseName + seq;
        // When the number makes the name too long, the base is cut to leave room for its digits
        // and the search repeats. Example: maxLength 8, base "ABCDEFG" and existing "ABCDEFG1" to
        // "ABCDEFG9" give seq 10 and "ABCDEFG10" of 9 characters. The retry with "ABCDEF" finds
        // only non-numeric remainders such as "G1", giving "ABCDEF1".
        if (newName.length() > maxLength)
        {
            return createUniqueName(existed, baseName.substring(0, maxLength - Integer.toString(seq).length()), maxLength);
        }
        else
        {
            return newName;
        }
    }   
   
    /**
     * Runs the schema lookup inside the command manager via runCommandWithResult and returns its
     * result, which is null when the lookup does not handle the eClass.
     */
    private static Object[] getObjectsOfTypeInCommand(final LUWDatabase dbase, final Schema schema, final EClass eClass)
    {
        Object[] objects =
            (Object[])DataToolsPlugin.getDefault().getCommandManager().runCommandWithResult(
                new RunnableWithResult.Impl()
                {
                    public void run()
                    {
                        setResult(getObjectsOfType(dbase, schema, eClass));
                    }
                });
        return objects;
    }
    
  private static Object[] getObjectsOfType(LUWDatabase dbase, PersistentTable table, EClass eClass)
  {
      // A table yields its indexes for an index EClass and null for anything else.
      if (SQLConstraintsPackage.eINSTANCE.getIndex().isSuperTypeOf(eClass))
      {
          return table.getIndex().toArray();
      } 
      return null;
  } 
  
  /**
   * Same command-wrapped pattern as above, for the children of a table.
   */
  private static Object[] getObjectsOfTypeInCommand(final LUWDatabase dbase, 
          final PersistentTable parentObject, final EClass eClass)
      {
          Object[] objects =
              (Object[])DataToolsPlugin.getDefault().getCommandManager().runCommandWithResult(
                  new RunnableWithResult.Impl()
                  {
                      public void run()
                      {
                          setResult(getObjectsOfType(dbase, parentObject, eClass));
                      }
                  });
          return objects;
      }
  
  /**
   * Same command-wrapped pattern as above, for database-level children.
   */
  private static Object[] getObjectsOfTypeInCommand(final LUWDatabase dbase, final EClass eClass)
  {
      Object[] objects =
          (Object[])DataToolsPlugin.getDefault().getCommandManager().runCommandWithResult(
              new RunnableWithResult.Impl()
              {
                  public void run()
                  {
                      setResult(getObjectsOfType(dbase, eClass));
                  }
              });
      return objects;
  }
  private static Object[] getObjectsOfType(LUWDatabase dbase, EClass eClass)
      {
          // For a schema class and for each class that isContainedBySchema lists, the database
          // level returns its schemas, so a request for tables yields schemas at this level;
          // tablespace classes give the database's tablespaces.
          if (SQLSchemaPackage.eINSTANCE.getSchema().isSuperTypeOf(eClass) ||
              isContainedBySchema(eClass))
          {
              return dbase.getSchemas().toArray();
          } 
          else if (LUWPackage.eINSTANCE.getLUWTableSpace().isSuperTypeOf(eClass))
          {
              return dbase.getTablespaces().toArray();
          }
          return null;
      }

  private static Object[] getObjectsOfType(ZSeriesDatabase dbase, EClass eClass) {
	    // Schema-contained kinds give the schemas. Both database-instance and tablespace classes
	    // give the database instances, since tablespaces are listed per instance by the overload
	    // below. Storage-group classes give the storage groups.
	    if (SQLSchemaPackage.eINSTANCE.getSchema().isSuperTypeOf(eClass) ||
	            isContainedBySchema(eClass))
	        {
	            return dbase.getSchemas().toArray();
	        } 
		  else if (ZSeriesPackage.eINSTANCE.getZSeriesDatabaseInstance().isSuperTypeOf(eClass) ||
				   ZSeriesPackage.eINSTANCE.getZSeriesTableSpace().isSuperTypeOf(eClass)){
			 
	          return dbase.getDatabaseInstances().toArray();	    	  
		  } else if (ZSeriesPackage.eINSTANCE.getZSeriesStorageGroup().isSuperTypeOf(eClass)) {
			  return dbase.getStorageGroups().toArray();
		  }
		  return null;
	  }

  private static Object[] getObjectsOfType(Database dbase, ZSeriesDatabaseInstance dbInst, EClass eClass) {
      // Only tablespace classes yield anything under a database instance; dbase is not consulted.
      if (ZSeriesPackage.eINSTANCE.getZSeriesTableSpace().isSuperTypeOf(eClass))     
      {
      	return dbInst.getTablespaces().toArray();
      }
      return null;
  }
  
  private static boolean isContainedBySchema(EClass eClass)
  {
      // The classes listed here are answered with schemas by the database-level lookups.
      if (SQLTablesPackage.eINSTANCE.getPersistentTable().isSuperTypeOf(eClass) ||
          SQLTablesPackage.eINSTANCE.getDerivedTable().isSuperTypeOf(eClass) ||
          SQLRoutinesPackage.eINSTANCE.getUserDefinedFunction().isSuperTypeOf(eClass) ||
          SQLRoutinesPackage.eINSTANCE.getProcedure().isSuperTypeOf(eClass) ||
          SQLSchemaPackage.eINSTANCE.getSequence().isSuperTypeOf(eClass) ||
          ZSeriesPackage.eINSTANCE.getZSeriesDatabasePackage().isSuperTypeOf(eClass))
      {
          return true;
      }
      return false;
  }      
  
  private static Object[] getObjectsOfType(Database dbase, Schema schema, EClass eClass)
  {
    // Persistent and derived tables are filtered to eClass or its subtypes, and each is kept only
    // if it belongs to a resource in a resource set or is a catalog object.
    if (SQLTablesPackage.eINSTANCE.getPersistentTable().isSuperTypeOf(eClass) ||
            SQLTablesPackage.eINSTANCE.getDerivedTable().isSuperTypeOf(eClass))
    {
        Iterator i = schema.getTables().iterator();
        List tableList = new ArrayList();
        while (i.hasNext())
        {
            SQLObject obj = (SQLObject)i.next();
            if (eClass.isSuperTypeOf(obj.eClass()))
            {
                if (EMFUtilities.hasResourceInResourceSet(obj))
                {
                	tableList.add(obj);
                }
                // catalog objects are added even when they are not in a resource set
                else if (obj instanceof ICatalogObject ) 
                {
                    tableList.add(obj);
                }
            }
        }
        return tableList.toArray();
    }
    else if (SQLRoutinesPackage.eINSTANCE.getUserDefinedFunction().isSuperTypeOf(eClass))
    {
        return schema.getUDFs().toArray();
    }
    else if (SQLRoutinesPackage.eINSTANCE.getProcedure().isSuperTypeOf(eClass))
    {
        return schema.getProcedures().toArray();
    }
    else if (SQLSchemaPackage.eINSTANCE.getSequence().isSuperTypeOf(eClass))
    {
        return schema.getSequences().toArray();
    }
    else if (DB2ModelPackage.eINSTANCE.getDB2Schema().isSuperTypeOf(schema.eClass()) 
    		&& ZSeriesPackage.eINSTANCE.getZSeriesDatabasePackage().isSuperTypeOf(eClass)) {
    	// Packages are returned only when a DB2 schema is asked for a zSeries package class.
    	return ((DB2Schema)schema).getPackages().toArray();
    }
     
    return null;
  }
  
  /**
   * Sets the data type of the column, its history column and the matching business period columns.
   * User-defined types are matched by their schema-qualified name.
   * @param column
   * @param fullyQualifiedDataType
   * @param historyTable
   * @param db
   * @param historyCol
   * @return always true
   */
  public boolean setFullyQualifiedDataType(Column column, String fullyQualifiedDataType, DB2Table historyTable, Database db, DB2Column historyCol){
	// Same flow as setCompleteDataType; only the matching of user-defined type names differs.
	DataTypeInfo datatype = new DataTypeInfo(column, fullyQualifiedDataType, db);
    DB2Column otherColumn = null;
    DB2Column otherHistoryColumn = null;
    if ((column instanceof DB2Column) &&
    	((TemporalUtility.isBusPeriodBeginColumn((DB2Column)column)) ||
		 (TemporalUtility.isBusPeriodEndColumn((DB2Column)column))))
    {
    	DB2Column busPeriodCol = (DB2Column) column;
    	
    	if (TemporalUtility.isBusPeriodBeginColumn(busPeriodCol)) {
    		otherColumn = TemporalUtility.getBusPeriodEndColumn((DB2Table)busPeriodCol.getTable());
    	} else {
    		otherColumn = TemporalUtility.getBusPeriodBeginColumn((DB2Table)busPeriodCol.getTable());
    	}
    	
    	//will be only be here if we already have period
    	if ((otherColumn != null) && (historyTable != null))
    	{
    		otherHistoryColumn = TemporalUtility.findMatchingHistoryColumn(historyTable, otherColumn);
    	}
    }
    
    if (datatype.isValid())
    {
        updatePredefinedType(column, fullyQualifiedDataType, historyTable, db, historyCol);
        return true;
    }
    else
    {                        
        Iterator udtItor = db.getUserDefinedTypes().iterator();
        while(udtItor.hasNext())
        {
            UserDefinedType type =  ((UserDefinedType)udtItor.next());
           
            String udtName = type.getName(); 
            // A user-defined type in a schema with a non-empty name is matched as "SCHEMA.NAME".
            // For example, schema "S1" and type "MONEY" give "S1.MONEY", compared exactly and
            // case-sensitively with the parsed name. A type with no schema, or an empty schema
            // name, is matched by its bare name.
            if (type.getSchema() != null && !type.getSchema().getName().equals(""))
            {
            	udtName = type.getSchema().getName() + "." + udtName;
            }
            
            if (!udtName.equals(datatype.nameStr))
            {
                continue;
            }
            else
            {
                final DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(ResourceLoader.DOMAIN_CHANGE);
                cmd.compose(CommandFactory.INSTANCE.createAddDataTypeCommand(ResourceLoader.DOMAIN_CHANGE,column, type));
                if (historyCol != null) {
                    cmd.compose(CommandFactory.INSTANCE.createAddDataTypeCommand(ResourceLoader.DOMAIN_CHANGE,historyCol, type));
                }
                if (otherColumn != null) {
                    cmd.compose(CommandFactory.INSTANCE.createAddDataTypeCommand(ResourceLoader.DOMAIN_CHANGE,otherColumn, type));
                }
                if (otherHistoryColumn != null) {
                    cmd.compose(CommandFactory.INSTANCE.createAddDataTypeCommand(ResourceLoader.DOMAIN_CHANGE,otherHistoryColumn, type));
                }
                DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
                break;
            }                               
        }  
        return true;
    }          	
      
  }
    
}
