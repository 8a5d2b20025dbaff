package com.ibm.datatools.db2.internal.ui.util;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeCommand;
import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.modeler.properties.common.PropertyUtil;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;
import com.ibm.db.models.db2.DB2Column;
import com.ibm.db.models.db2.DB2ModelPackage;
import com.ibm.db.models.db2.DB2Period;
import com.ibm.db.models.db2.DB2PeriodType;
import com.ibm.db.models.db2.DB2Table;
import java.util.Iterator;
import org.eclipse.datatools.connectivity.sqm.core.definition.DataModelElementFactory;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.sql.datatypes.CharacterSet;
import org.eclipse.datatools.modelbase.sql.datatypes.CharacterStringDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;

public class TemporalUtility
{
	public static String DB2_ZSeries = "DB2 UDB zSeries"; //$NON-NLS-1$
	
	
    /**
     * Makes the column the end column of the table's business-time period, creating and appending
     * the period if there isn't one; each step runs as its own command on the command manager.
     */
    public static void setBusPeriodEndColumn(DB2Column col)
    {
    	DB2Table table = (DB2Table)col.getTable();
        Database db = SQLObjectUtilities.getDatabase(col);
        DatabaseDefinition def =  DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(db);
        DataModelElementFactory factory = def.getDataModelElementFactory();
        // A column that is already the business end column is left alone, so repeat calls add no
        // undo entries. The lookups above still run first, so the column must belong to a table
        // inside a database with a registered definition.
        if (isBusPeriodEndColumn(col))  return;
        // Any other period role the column held is dropped first, so a column ends up in at most
        // one begin/end slot. This can remove the business period itself when the column was its
        // begin and no end was set.
        clearPeriodAttribute(col);      
        
        EList periods = table.getPeriods();
        // Looked up only after the clear above, because that clear may have removed the business
        // period from the table.
        DB2Period busPeriod =getBusPeriod(table);
		ICommand cmd;
		EStructuralFeature feature;
		if (busPeriod == null)
		{
            busPeriod = (DB2Period)factory.create(DB2ModelPackage.eINSTANCE.getDB2Period());
			feature = DB2ModelPackage.eINSTANCE.getDB2Period_Type();
			// The type is set before the period is added, so the table never holds a period with
			// no type.
			cmd = CommandFactory.INSTANCE.createSetCommand(ResourceLoader.PERIOD_TYPE_CHANGE, busPeriod,feature,DB2PeriodType.BUSINESS_TIME_LITERAL);
			DataToolsPlugin.getDefault().getCommandManager().execute(cmd);		
			
			feature = DB2ModelPackage.eINSTANCE.getDB2Period_EndColumn();
			cmd = CommandFactory.INSTANCE.createSetCommand(ResourceLoader.BUS_PERIOD_END_CHANGE, busPeriod,feature,col);
			DataToolsPlugin.getDefault().getCommandManager().execute(cmd);		
			
			feature = DB2ModelPackage.eINSTANCE.getDB2Table_Periods();
			// Inserting at periods.size() appends the new period after any existing ones.
			cmd = CommandFactory.INSTANCE.createAddCommand(ResourceLoader.BUS_PERIOD_CHANGE, table, feature, busPeriod, periods.size());	
			DataToolsPlugin.getDefault().getCommandManager().execute(cmd);					
		}
		else

		{
			feature = DB2ModelPackage.eINSTANCE.getDB2Period_EndColumn();
			cmd = CommandFactory.INSTANCE.createSetCommand(ResourceLoader.BUS_PERIOD_END_CHANGE, busPeriod,feature,col);
			DataToolsPlugin.getDefault().getCommandManager().execute(cmd);		
		}
    }
    

    /**
     * Turns off the row begin, row end and transaction start ID settings on the column; each
     * setter runs with false.
     */
    public static void clearTemporalGenAttribute(DB2Column col)
    {
		setRowBegin(col, false);	
		setRowEnd(col, false);			
		setTransStartID(col, false);   
    }
    
    /**
     * Unsets the system period's begin column and removes the period once neither end is set. Does
     * nothing when no begin column is set.
     */
    public static void clearSysPeriodBegin(DB2Table table)
    {
       if(getSysPeriodBeginColumn(table) == null) return;           
    	DB2Period sysPeriod = getSysPeriod(table);
    	EStructuralFeature feature = DB2ModelPackage.eINSTANCE.getDB2Period_BeginColumn();
	    ICommand cmd = CommandFactory.INSTANCE.createSetCommand(ResourceLoader.SYS_PERIOD_BEGIN_CHANGE, sysPeriod,feature,null);
		DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
		// The period is kept while its end column is still set and removed only when both ends are
		// empty.
		if (sysPeriod.getEndColumn() == null)
		{		
			feature = DB2ModelPackage.eINSTANCE.getDB2Table_Periods();
			cmd = CommandFactory.INSTANCE.createRemoveCommand(ResourceLoader.SYS_PERIOD_CHANGE, table, feature, sysPeriod);	
			DataToolsPlugin.getDefault().getCommandManager().execute(cmd);	
		}
    }
    
    /**
     * Business-time counterpart of clearSysPeriodBegin, with the same rule that a period with both
     * ends empty is removed.
     */
    public static void clearBusPeriodBegin(DB2Table table)
    {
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
    
    /**
     * Unsets both ends of the business period and removes it from the table as one composite
     * command, so a single undo restores all three changes.
     */
    public static void clearBusPeriod(DB2Table table, DataToolsCompositeCommand cmd)
    {
    	DataToolsCompositeCommand command = new DataToolsCompositeCommand(ResourceLoader.BUS_PERIOD_CHANGE);
    	DB2Period busPeriod = getBusPeriod(table);
    	// Returns before anything is executed when the table has no business period.
    	if(busPeriod == null) return;
    	EStructuralFeature feature = DB2ModelPackage.eINSTANCE.getDB2Period_BeginColumn();
	    command.compose(CommandFactory.INSTANCE.createSetCommand(ResourceLoader.BUS_PERIOD_BEGIN_CHANGE, busPeriod,feature,null));
	    feature = DB2ModelPackage.eINSTANCE.getDB2Period_EndColumn();
	    command.compose(CommandFactory.INSTANCE.createSetCommand(ResourceLoader.BUS_PERIOD_END_CHANGE, busPeriod,feature,null));
		feature = DB2ModelPackage.eINSTANCE.getDB2Table_Periods();
		command.compose(CommandFactory.INSTANCE.createRemoveCommand(ResourceLoader.BUS_PERIOD_CHANGE, table, feature, busPeriod));		
		DataToolsPlugin.getDefault().getCommandManager().execute(command);

    }   
    
    /**
     * System-time counterpart of clearBusPeriod: both ends are unset and the period is removed as
     * one undo step, or nothing happens when there is no system period.
     */
    public static void clearSysPeriod(DB2Table table, DataToolsCompositeCommand cmd)
    {
    	DataToolsCompositeCommand command = new DataToolsCompositeCommand(ResourceLoader.SYS_PERIOD_CHANGE);
    	DB2Period sysPeriod = getSysPeriod(table);
    	if(sysPeriod == null) return;
    	EStructuralFeature feature = DB2ModelPackage.eINSTANCE.getDB2Period_BeginColumn();
	    command.compose(CommandFactory.INSTANCE.createSetCommand(ResourceLoader.SYS_PERIOD_BEGIN_CHANGE, sysPeriod,feature,null));
	    feature = DB2ModelPackage.eINSTANCE.getDB2Period_EndColumn();
	    command.compose(CommandFactory.INSTANCE.createSetCommand(ResourceLoader.SYS_PERIOD_END_CHANGE, sysPeriod,feature,null));
		feature = DB2ModelPackage.eINSTANCE.getDB2Table_Periods();
		command.compose(CommandFactory.INSTANCE.createRemoveCommand(ResourceLoader.SYS_PERIOD_CHANGE, table, feature, sysPeriod));		
		DataToolsPlugin.getDefault().getCommandManager().execute(command);

    }    
    
    /**
     * Unsets the system period's end column and removes the period once its begin is also empty.
     */
    public static void clearSysPeriodEnd(DB2Table table)
    {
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
    
    /**
     * Unsets the business period's end column and removes the period once its begin is also empty.
     */
    public static void clearBusPeriodEnd(DB2Table table)
    {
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
    
    /**
     * Removes whatever single period role the column plays, executing each change at once. A
     * period left with neither begin nor end is removed from the table.
     */
    public static void clearPeriodAttribute(DB2Column col)
    {
    	DB2Table table = (DB2Table)col.getTable();      
    	// A column with no period role returns here without looking up either period.
    	if (!isSysPeriodBeginColumn(col) && !isSysPeriodEndColumn(col) && !isBusPeriodBeginColumn(col) && !isBusPeriodEndColumn(col))	return;  	    	
        DB2Period sysPeriod = getSysPeriod(table);
        DB2Period busPeriod = getBusPeriod(table);
    	// The checks form an else-if chain, so only the first matching role is cleared: system
    	// begin, then system end, then business begin, then business end.
    	if (isSysPeriodBeginColumn(col))
    	{
    		EStructuralFeature feature = DB2ModelPackage.eINSTANCE.getDB2Period_BeginColumn();
    	    ICommand cmd = CommandFactory.INSTANCE.createSetCommand(ResourceLoader.SYS_PERIOD_BEGIN_CHANGE, sysPeriod,feature,null);
    		DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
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
    
    /**
     * Same rules as the one-argument form, but the changes are composed into the caller's command
     * rather than executed. Nothing changes in the model until the caller executes that command.
     */
    public static void clearPeriodAttribute(DB2Column col, ICommand cmd)
    {
    	DB2Table table = (DB2Table)col.getTable();      
    	if (!isSysPeriodBeginColumn(col) && !isSysPeriodEndColumn(col) && !isBusPeriodBeginColumn(col) && !isBusPeriodEndColumn(col))	return;  	    	
        DB2Period sysPeriod = getSysPeriod(table);
        DB2Period busPeriod = getBusPeriod(table);
    	if (isSysPeriodBeginColumn(col))
    	{
    		EStructuralFeature feature = DB2ModelPackage.eINSTANCE.getDB2Period_BeginColumn();
    		cmd.compose(CommandFactory.INSTANCE.createSetCommand(ResourceLoader.SYS_PERIOD_BEGIN_CHANGE, sysPeriod,feature,null));
    		// This reads the current model. The other end is not touched by the composed set, so
    		// the check still holds when the command later runs.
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
     * True only for a predefined type named ROWID, compared without regard to case. User-defined
     * types with that name do not count.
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
    
    /**
     * Returns the first ROWID column in column order, or null when the table has none or no
     * columns.
     */
    public static Column getRowIDColumn(Table table)
    {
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
    
    
    /**
     * Copies the source's name onto the target through a rename command. The source name must be
     * non-null.
     */
    public static void makeSameObjectName(SQLObject source, SQLObject target)
    {
		String newValue = source.getName();
		String oldValue = target.getName(); 
		// Equal names skip the command, so no empty rename lands on the undo stack.
		if(newValue.equals(oldValue)) return;
		// The feature is looked up by the name "name" on the object's own EClass, so this works
		// for any SQLObject subtype that has that attribute.
		EStructuralFeature feature = target.eClass().getEStructuralFeature("name"); //$NON-NLS-1$
		ICommand cmd = CommandFactory.INSTANCE.createSetCommand(ResourceLoader.RENAME_CHANGE, target,feature,newValue);
	    DataToolsPlugin.getDefault().getCommandManager().execute(cmd);    	
    }
    
    
    /**
     * Always issues a rename command, even when the name is unchanged.
     */
    public static void setSQLObjectName(SQLObject obj, String newName)
    {
		EStructuralFeature feature = obj.eClass().getEStructuralFeature("name"); //$NON-NLS-1$
		ICommand cmd = CommandFactory.INSTANCE.createSetCommand(ResourceLoader.RENAME_CHANGE, obj,feature,newName);
	    DataToolsPlugin.getDefault().getCommandManager().execute(cmd);    	
    }
    
    /**
     * Gives the target column the source column's data type and adjusts character sets. Types are
     * compared by name only, so types with the same name but different lengths are treated as
     * equal and nothing changes.
     */
    public static void makeSameColumnDatatype(DB2Column source, DB2Column target)
    {
    	DataType newDataType =  source.getDataType();
		String newDataTypeName = newDataType.getName();
		DataType oldDataType = target.getDataType();
		String oldDataTypeName = oldDataType.getName();
		if(newDataTypeName.equals(oldDataTypeName)) return;		
		// The complete type string, such as a name with its length, is parsed and set on the
		// target.
		PropertyUtil.INSTANCE.setCompleteDataType(target, newDataTypeName);
        Database db = target.getTable().getSchema().getDatabase();        
        // The vendor is compared without regard to case against DB2_ZSeries. On that platform a
        // character string type with no character set gets one added.
        if(db.getVendor().equalsIgnoreCase(DB2_ZSeries) && newDataType instanceof CharacterStringDataType)
        {
        	CharacterSet charSet = ((CharacterStringDataType)newDataType).getCharacterSet();
            if(charSet == null)
    		{
            	IDataToolsCommand cmd = CommandFactory.INSTANCE.createAddCharacterSetCommand(ResourceLoader.DATATYPE_CHANGE, (CharacterStringDataType)newDataType);
        		DataToolsPlugin.getDefault().getCommandManager().execute(cmd);      			
    		}
        }
        // When the old type was a predefined character string type, its character set is removed
        // once the new type is in place.
        if(oldDataType != null && oldDataType instanceof PredefinedDataType && oldDataType instanceof CharacterStringDataType)
		{
        	IDataToolsCommand cmd = CommandFactory.INSTANCE.createDeleteCharacterSetCommand(ResourceLoader.DATATYPE_CHANGE,(CharacterStringDataType)oldDataType);
     		DataToolsPlugin.getDefault().getCommandManager().execute(cmd);      			
		}     
		
    }
	    
}
