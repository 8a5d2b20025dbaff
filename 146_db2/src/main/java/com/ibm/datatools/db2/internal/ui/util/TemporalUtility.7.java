package com.ibm.datatools.db2.internal.ui.util;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.AddCommand;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeCommand;
import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.internal.ui.util.EMFUtilities;
import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.db2.ui.command.DB2CommandFactory;
import com.ibm.datatools.modeler.properties.common.PropertyUtil;
import com.ibm.datatools.modeler.properties.util.PropertyUtility;
import com.ibm.db.models.db2.DB2Column;
import com.ibm.db.models.db2.DB2Period;
import com.ibm.db.models.db2.DB2PeriodType;
import com.ibm.db.models.db2.DB2Table;
import com.ibm.db.models.db2.DB2UniqueConstraintExtension;
import com.ibm.db.models.db2.iSeries.ISeriesColumn;
import com.ibm.db.models.db2.iSeries.ISeriesPackage;
import com.ibm.db.models.db2.iSeries.ISeriesTable;
import com.ibm.db.models.db2.luw.LUWColumn;
import com.ibm.db.models.db2.luw.LUWPackage;
import com.ibm.db.models.db2.luw.LUWTable;
import com.ibm.db.models.db2.luw.LUWTableSpace;
import com.ibm.db.models.db2.zSeries.ZSeriesCharacterSet;
import com.ibm.db.models.db2.zSeries.ZSeriesColumn;
import com.ibm.db.models.db2.zSeries.ZSeriesDatabaseInstance;
import com.ibm.db.models.db2.zSeries.ZSeriesPackage;
import com.ibm.db.models.db2.zSeries.ZSeriesTable;
import com.ibm.db.models.db2.zSeries.ZSeriesTableSpace;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.datatools.connectivity.sqm.core.definition.DataModelElementFactory;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.modelbase.dbdefinition.PredefinedDataTypeDefinition;
import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.constraints.PrimaryKey;
import org.eclipse.datatools.modelbase.sql.constraints.UniqueConstraint;
import org.eclipse.datatools.modelbase.sql.datatypes.CharacterStringDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.datatypes.DistinctUserDefinedType;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.SQLDataTypesPackage;
import org.eclipse.datatools.modelbase.sql.datatypes.UserDefinedType;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EStringToStringMapEntryImpl;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.osgi.service.prefs.Preferences;

public class TemporalUtility {

	public static String DB2LUW = "DB2 UDB"; //$NON-NLS-1$
	public static String DB2_ZSeries = "DB2 UDB zSeries"; //$NON-NLS-1$

	private static final Preferences instanceNode = new InstanceScope().getNode("com.ibm.datatools.core.ui"); //$NON-NLS-1$
	
	/**
	 * Copies the source column's type onto the target. A predefined type is rebuilt from the
	 * definition, carrying length or precision, then scale, and the character-set subtype. A name
	 * the definition does not know is treated as a distinct user-defined type that is referenced
	 * by name and schema.
	 */
	private void cloneZSeriesColumnDataType(ZSeriesColumn srcColumn, ZSeriesColumn targetColumn, Table targetTable, Schema targetSchema, DatabaseDefinition def, 
			DataModelElementFactory factory) {
		
		DataType srcDataType = srcColumn.getDataType();
		
		PredefinedDataType srcType = def.getPredefinedDataType(srcDataType.getName());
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
				// Timestamp types keep their precision in fractionalSecondsPrecision, not
				// precision. Setting precision on them would target the wrong feature.
				if( typeName.equalsIgnoreCase("TIMESTAMP") || //$NON-NLS-1$
						typeName.equalsIgnoreCase("TIMESTAMP WITH TIME ZONE") ) //$NON-NLS-1$
					feature = targetType.eClass().getEStructuralFeature("fractionalSecondsPrecision"); //$NON-NLS-1$				
				else 
					feature = targetType.eClass().getEStructuralFeature("precision"); //$NON-NLS-1$
				int precision = com.ibm.datatools.modeler.properties.common.PropertyUtil.getPrecision((PredefinedDataType)srcDataType);
				targetType.eSet(feature, (new Integer(precision)));				
			}
			
			
			if (targetTypeDefinition.isScaleSupported()) {					
				EStructuralFeature feature = targetType.eClass().getEStructuralFeature("scale"); //$NON-NLS-1$
				int scale = com.ibm.datatools.modeler.properties.common.PropertyUtil.getScale((PredefinedDataType)srcDataType);
				targetType.eSet(feature, (new Integer(scale)));				
			}
		
			if( targetType instanceof CharacterStringDataType) {				
				// The character set is read from the type that the definition resolves for the
				// source name, not from the source column's own type object.
				ZSeriesCharacterSet srcCharacterSet = (ZSeriesCharacterSet)((CharacterStringDataType)srcType).getCharacterSet();				
				if( srcCharacterSet != null ) {
					ZSeriesCharacterSet targetCharacterSet = (ZSeriesCharacterSet)factory.create(SQLDataTypesPackage.eINSTANCE.getCharacterSet());					
					targetCharacterSet.setSubtype(srcCharacterSet.getSubtype());
					((CharacterStringDataType)targetType).setCharacterSet(targetCharacterSet);					
				}			
			}
			targetColumn.setContainedType(targetType);
		
		} else {
			UserDefinedType srcUDT = srcColumn.getReferencedType();
			// The new type holds only the name and schema, so the target column refers to the type
			// rather than owning a copy of it.
			UserDefinedType targetUDT = (UserDefinedType) factory.create(ZSeriesPackage.eINSTANCE.getZSeriesDistinctUserDefinedType());
			targetUDT.setName(srcUDT.getName());
			targetUDT.setSchema(srcUDT.getSchema());
			targetColumn.setReferencedType(targetUDT);
		}
	}

	/**
	 * Same as the zSeries variant, but it also copies the length semantic and does not copy a
	 * character set. Only the exact name TIMESTAMP uses fractionalSecondsPrecision here.
	 */
	private void cloneLUWColumnDataType(LUWColumn srcColumn, LUWColumn targetColumn, Table targetTable, Schema targetSchema, DatabaseDefinition def, 
			DataModelElementFactory factory) {
		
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
				// A missing qualifier leaves the target's length semantic unset.
				if (lengthQualifier != null) {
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
			UserDefinedType targetUDT = (DistinctUserDefinedType) factory.create(SQLDataTypesPackage.eINSTANCE.getDistinctUserDefinedType());
			targetUDT.setSchema(srcUDT.getSchema());
			targetUDT.setName(srcUDT.getName());
			targetColumn.setReferencedType(targetUDT);
		}
		
		
	}

	/**
	 * Stores lengthType as the value of the single LENGTH_SEMANTIC_TYPE entry in the
	 * LENGTH_SEMANTIC annotation, creating the annotation first if dataType has none. The add and
	 * the value set run as two separate commands.
	 */
	public static void setLengthSemantic(PredefinedDataType dataType,String lengthType){
		String label = com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.LENGTH_QUALIFIER_CHANGE;
		DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(label);
		EAnnotation annotation = null;
		String eaName ="LENGTH_SEMANTIC"; //$NON-NLS-1$
		annotation = dataType.getEAnnotation(eaName);
		if(annotation == null){
			EClass eaEClass = EcorePackage.eINSTANCE.getEAnnotation();
			annotation = (EAnnotation) eaEClass.getEPackage().getEFactoryInstance().create(eaEClass);
			// The new annotation gets exactly one detail entry with no value. The code below
			// relies on that entry being at index 0.
			EStringToStringMapEntryImpl mapEntry = (EStringToStringMapEntryImpl) annotation.eClass().getEPackage().getEFactoryInstance().create(EcorePackage.eINSTANCE.getEStringToStringMapEntry());
			mapEntry.setKey("LENGTH_SEMANTIC_TYPE"); //$NON-NLS-1$
			annotation.setSource(eaName);
			annotation.getDetails().add(mapEntry);			
			EStructuralFeature feature  = dataType.eClass().getEStructuralFeature("eAnnotations");
			ICommand addCmd = new AddCommand(label, dataType, feature, annotation);
			DataToolsPlugin.getDefault().getCommandManager().execute(addCmd);

		}
		
		if(annotation != null){
			// Only the first detail entry is updated. Any other entries on an existing annotation
			// are left alone.
			EObject mapObj = (EObject) annotation.getDetails().get(0);
			EStructuralFeature feature = mapObj.eClass().getEStructuralFeature("value"); //$NON-NLS-1$
			cmd.compose(CommandFactory.INSTANCE.createSetCommand(label, mapObj, feature, lengthType));
			if(cmd.canExecute())
			DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
	
		}
	
	}


	/**
	 * Any product other than zSeries or LUW gets an iSeries column.
	 */
	public static DB2Column createDB2Column(DatabaseDefinition def, DataModelElementFactory factory){
		
		DB2Column column = null;
		
		if(def.getProduct().equalsIgnoreCase(PropertyUtility.DB2_ZSeries))
			column = (ZSeriesColumn) factory.create(ZSeriesPackage.eINSTANCE.getZSeriesColumn());
		else if(def.getProduct().equalsIgnoreCase(PropertyUtility.DB2LUW))
			column = (LUWColumn) factory.create(LUWPackage.eINSTANCE.getLUWColumn());
		else
			column = (ISeriesColumn) factory.create(ISeriesPackage.eINSTANCE.getISeriesColumn());
		
		return column;
		
	}
	
	/**
	 * Adds col to, or removes it from, the table's primary key, then in one composite command
	 * migrates keys, drops an emptied key and updates relationship types. Tables that are not
	 * BaseTable are left untouched. Exceptions are printed, not rethrown, so a failure part way
	 * through can leave the commands already executed applied.
	 */
	public static void setPrimaryKey(final Column col, boolean isPrimaryKey, DB2Column historyColumn){
		
		IDataToolsCommand createCmd = null;
		ICommand addCmd = null;
		try {
			
			
			Table table = col.getTable();
			final PrimaryKey currentPK;
			if (!(table instanceof BaseTable )) return;
			PrimaryKey pk = ((BaseTable) table).getPrimaryKey();
			String label = com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.PRIMARYKEY_CHANGE;
			int colIndex = -1;
			//Check to see if this table has primary key
			if( pk == null )
			{
				// A new key holds only this column, so its position is 0.
				colIndex = 0;
				// The table doesn't have Primary Key yet, Create PK to this table and add the changed column to PK
				createCmd = DB2CommandFactory.INSTANCE.createAddPrimaryKeyConstraintCommand(label, (BaseTable )table, col, historyColumn);
				DataToolsPlugin.getDefault().getCommandManager().execute(createCmd);
				// The add command's first affected object is taken as the newly created primary
				// key.
				pk = (PrimaryKey) createCmd.getAffectedObjects().iterator().next();
				currentPK = pk;
				// If the table has foreign key referenced to it, add the fk to Primary key
				
				for (Iterator fkItor = ((BaseTable) col.getTable()).getReferencingForeignKeys().iterator(); fkItor.hasNext();)
				{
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
					addCmd = DB2CommandFactory.INSTANCE.createAddPrimaryKeyColumnCommand(label, pk, col, historyColumn);
					// The size is read before the add runs, so it is the index the column is
					// appended at. For example, 2 existing members give index 2.
					colIndex = pk.getMembers().size();
					DataToolsPlugin.getDefault().getCommandManager().execute(addCmd);	
				}else{
					// The position is captured before removal so key migration knows which slot
					// the column left.
					colIndex = pk.getMembers().indexOf(col);
					ICommand removeCmd = CommandFactory.INSTANCE.createRemoveCommand(label, pk, feature, col);
					DataToolsPlugin.getDefault().getCommandManager().execute(removeCmd);
					// The key is read again from the table after the removal, in case the remove
					// command changed it.
					pk = ((BaseTable) table).getPrimaryKey();
				}
			}
			
			DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(label);
			// Exactly one of these is -1: oldIndex when the column is added, newIndex when it is
			// removed.
			int oldIndex, newIndex;
			if(isPrimaryKey){
				oldIndex = -1;
				newIndex = colIndex; 
			}else {
				newIndex = -1;
				oldIndex = colIndex;				
			}
			
			// key migration
			if(pk != null && instanceNode.getBoolean("COM.IBM.DATATOOLS.CORE.UI.PREFERENCES.KEY.MIGRATION_OPTION",true)){ //$NON-NLS-1$
				ICommand keyMigrationCmd = CommandFactory.INSTANCE.createKeyMigrationCommand(label, pk, col, oldIndex, newIndex);				
				if( keyMigrationCmd.canExecute()){
					// Key migration runs only while a primary key exists and the shared
					// key-migration preference is on. The preference defaults to true when it has
					// never been set.
					cmd.compose(keyMigrationCmd);
				}
					
			}
			// Check for empty primary key
			if( pk.getMembers().isEmpty() ) {
				cmd.compose(CommandFactory.INSTANCE.createDeleteCommand(label, pk));
			}
				
			// update the relationship type
			ICommand updateRelCmd = PropertyUtil.UpdateRelationshipType(label, col, isPrimaryKey);
			if( updateRelCmd.canExecute()){
				cmd.compose(updateRelCmd);
			}
				
			
			if( cmd.canExecute() ) {				
				DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Any product other than zSeries or LUW gets an iSeries table.
	 */
	public static DB2Table createDB2Table(DatabaseDefinition def, DataModelElementFactory factory){
		
		DB2Table table = null;
		
		if(def.getProduct().equalsIgnoreCase(PropertyUtility.DB2_ZSeries))
			table = (ZSeriesTable) factory.create(ZSeriesPackage.eINSTANCE.getZSeriesTable());
		else if(def.getProduct().equalsIgnoreCase(PropertyUtility.DB2LUW))
			table = (LUWTable) factory.create(LUWPackage.eINSTANCE.getLUWTable());
		else
			table = (ISeriesTable) factory.create(ISeriesPackage.eINSTANCE.getISeriesTable());
		
		return table;
	}

	/**
	 * True only for an 8-character name of the form DSN followed by 5 characters that parse as an
	 * int, for example DSN00012. Any other length or prefix gives false.
	 */
	public static boolean isImplicitDatabase(ZSeriesDatabaseInstance db)
	{
		String dbName = db.getName();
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
	
	/**
	 * Sets the table space through a command only for zSeries and LUW databases. Other vendors are
	 * left unchanged. A null tablespace clears the feature.
	 */
	public static void setTableSpace(DB2Table table, SQLObject tablespace) {
		Database db = SQLObjectUtilities.getDatabase(table);
	    String vendor = db.getVendor();
	    // The vendor is matched exactly and case-sensitively here, unlike the product checks in
	    // createDB2Column.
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

	/**
	 * True when the table has a business period and either the constraint already uses that period
	 * without overlap, or neither period column belongs to a unique constraint yet. A null
	 * constraint, a table that is not DB2, or a table with no business period gives false.
	 */
	public static boolean canEnableBusTimeWithoutOverlap(UniqueConstraint uc) {
		if (uc == null)
			return false;
		DB2UniqueConstraintExtension ucExt = getDB2UniqueConstraintExtension(uc);
		Table table = uc.getBaseTable();
		if (table != null && table instanceof DB2Table) {
			DB2Period busPeriod = getBusPeriod((DB2Table) table);
			if (busPeriod != null) {
				DB2Column busBeginColumn = busPeriod.getBeginColumn();
				DB2Column busEndColumn = busPeriod.getEndColumn();
				if ((ucExt != null && ucExt.isBusPeriodWithoutOverlap())
						|| (!busBeginColumn.isPartOfUniqueConstraint() && !busEndColumn.isPartOfUniqueConstraint()))
					return true;
			}
		}
		return false;
	}

	/**
	 * A table is system temporal as soon as any one of its periods has type SYSTEM_TIME.
	 */
	public static boolean isSystemTemporalTable(DB2Table table) {
		List<DB2Period> periods = table.getPeriods();
		for (DB2Period period : periods) {
			if (period.getType().equals(DB2PeriodType.SYSTEM_TIME_LITERAL))
				return true;
		}
		return false;
	}


	/**
	 * A column is not deletable when it is a system period column or transaction-start-id column
	 * and the table has a history table, or when it is an uncatalogued business period column
	 * whose resource is in a resource set. On zSeries it is also not deletable when a catalogued
	 * history table has a catalogued matching column. Catalogued period columns of catalogued
	 * tables, and any column of a table that has a temporal table, are not deletable either.
	 * Columns outside a DB2Table are always deletable.
	 */
	public static boolean canDeleteColumn(DB2Column col) {
		if (col.getTable() instanceof DB2Table) {
			DB2Table table = (DB2Table) col.getTable();
			DB2Table historyTable = table.getHistoryTable();
			DB2Table temporalTable = table.getTemporalTable();
			
			Database db = SQLObjectUtilities.getDatabase(table);
			if ((isSysPeriodBeginColumn(col) || isSysPeriodEndColumn(col) || col.isTransStartID()) && historyTable != null)
				return false; // system time period column of temporal table and system-period temporal table: not deletable
			else if ((isBusPeriodBeginColumn(col) || isBusPeriodEndColumn(col)) && !(col instanceof ICatalogObject) && EMFUtilities.hasResourceInResourceSet(col))
				return false; // business time period column of temporal table: not deletable
			else if (DB2_ZSeries.equals(db.getVendor()) && historyTable != null && historyTable instanceof ICatalogObject) {
				DB2Column historyColumn = findMatchingHistoryColumn(historyTable, col);
				if (historyColumn instanceof ICatalogObject)
					return false; // not deletable
			}
			// This check runs even when the zSeries branch above found no catalogued history
			// column.
			if (table instanceof ICatalogObject
					&& (isBusPeriodBeginColumn(col) || isBusPeriodEndColumn(col) || isSysPeriodBeginColumn(col) || isSysPeriodEndColumn(col))
					&& col instanceof ICatalogObject) {
				return false;
			}
			else if (temporalTable != null)
				return false;
		}
		return true;
	}

}
