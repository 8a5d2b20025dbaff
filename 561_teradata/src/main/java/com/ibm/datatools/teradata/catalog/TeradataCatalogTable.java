/*
 * Reads a table's columns, constraints, indexes and triggers from the database's DBC dictionary
 * views and builds model objects for them on first access. Each of the four list getters checks a
 * loaded flag. If the flag is clear, it calls a synchronized private loader, which sets the flag,
 * turns off EMF notification, runs the matching public static loader on the connection from the
 * owning catalog database, and then restores notification. refresh clears all four flags, so the
 * next access reloads. The static loaders build SQL against DBC views, map catalog codes to model
 * values, and use createName to give unique default names to unnamed objects.
 */
package com.ibm.datatools.teradata.catalog;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.preferences.PreferenceUtil;
import com.ibm.datatools.internal.core.util.ModelHelper;
import com.ibm.datatools.teradata.ddl.TeradataDdlParser;
import com.ibm.datatools.teradata.util.TeradataUtil;
import com.ibm.db.models.teradata.TeradataColumn;
import com.ibm.db.models.teradata.impl.TeradataTableImpl;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

import org.eclipse.datatools.connectivity.sqm.core.definition.DataModelElementFactory;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.rte.RefreshManager;
import org.eclipse.datatools.modelbase.dbdefinition.FieldQualifierDefinition;
import org.eclipse.datatools.modelbase.dbdefinition.PredefinedDataTypeDefinition;
import org.eclipse.datatools.modelbase.sql.constraints.Constraint;
import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.datatypes.CharacterStringDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.UserDefinedType;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.GenerateType;
import org.eclipse.datatools.modelbase.sql.schema.IdentitySpecifier;
import org.eclipse.datatools.modelbase.sql.schema.ReferentialActionType;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.ActionGranularityType;
import org.eclipse.datatools.modelbase.sql.tables.ActionTimeType;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesPackage;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.datatools.modelbase.sql.tables.Trigger;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * A catalog-backed table whose lists are filled lazily from the live connection rather than set up
 * front. The boolean fields at the end record which lists are current.
 */
public class TeradataCatalogTable extends TeradataTableImpl implements
		ICatalogObject {

	/**
	 * Clearing the flags only marks the lists stale. The reload itself happens on the next getter
	 * call, so the old contents stay visible until then.
	 */
	public void refresh() {
		columnsLoaded = false;
		constraintLoaded = false;
		indexLoaded = false;
		triggerLoaded = false;
		RefreshManager.getInstance().referesh(this);
	}

	public boolean isSystemObject() {
		return false;
	}

	/**
	 * Throws ClassCastException if the schema's database is not a TeradataCatalogDatabase, and
	 * fails if the table has no schema.
	 */
	public Connection getConnection() {
		Database database = (Database) getCatalogDatabase();
		return ((TeradataCatalogDatabase) database).getConnection();
	}

	public Database getCatalogDatabase() {
		return getSchema().getDatabase();
	}

	/**
	 * The first call after construction or refresh runs loadColumns. Later calls return the same
	 * list without touching the connection.
	 */
	public EList getColumns() {

		if (!columnsLoaded) {
			loadColumns();
		}

		return columns;
	}

	public EList getConstraints() {
		if (!constraintLoaded) {
			loadConstraints();
		}

		return constraints;
	}

	public EList getIndex() {
		if (!indexLoaded) {
			loadIndexes();
		}

		return index;
	}

	public EList getTriggers() {
		if (!triggerLoaded) {
			loadTriggers();
		}

		return triggers;
	}

	/**
	 * Forcing the matching lazy load before delegating means super.eIsSet sees the loaded list
	 * rather than an unloaded, empty one.
	 */
	public boolean eIsSet(EStructuralFeature eFeature) {
		int id = eDerivedStructuralFeatureID(eFeature);
		// feature ids: 8 columns, 18 constraints, 14 index, 13 triggers
		if (id == 8) {
			getColumns();
		} else if (id == 18) {
			getConstraints();
		} else if (id == 14) {
			getIndex();
		} else if (id == 13) {
			getTriggers();
		}

		return super.eIsSet(eFeature);
	}

	/**
	 * Synchronized, and the flag is checked again inside, so two threads coming through getColumns
	 * load only once. The flag is set before any query, so a load that fails or has no connection
	 * is not retried until refresh.
	 */
	private synchronized void loadColumns() {
		if (columnsLoaded) {
			return;
		}

		columnsLoaded = true;

		// This is the superclass list itself. The static loader refills it in place, so after that
		// call it holds the new columns and is the list that gets cached.
		EList columnList = super.getColumns();
		// The name cache is emptied before the connection check, so with no connection getColumn
		// finds nothing in it.
		cachedColumn.clear();

		Connection connection = getConnection();

		if (connection == null) {
			return;
		}

		// Notification is turned off so refilling the list does not fire an event for every
		// column; the previous setting is put back afterwards.
		boolean deliver = eDeliver();
		eSetDeliver(false);

		try {
			loadColumns(connection, super.getColumns(), this);
		} catch (SQLException e) {
		}
		// Runs even when the query threw, so the cache holds whatever columns were added before
		// the failure.
		cacheColumn(columnList);
		eSetDeliver(deliver);
	}
	
	/**
	 * Same once-only pattern as loadColumns. Unlike columns, the list is cleared here and nothing
	 * is reused, so each load creates new constraint objects.
	 */
	private synchronized void loadConstraints() {
		if (constraintLoaded) {
			return;
		}

		constraintLoaded = true;

		// Fetched through super, so the list is obtained without going back through the lazy
		// override.
		EList constraints = super.getConstraints();
		constraints.clear();

		Connection connection = getConnection();

		if (connection == null) {
			return;
		}

		boolean deliver = eDeliver();
		eSetDeliver(false);

		// All three loaders append to the same list, so constraints generated with createName get
		// suffixes that avoid names already loaded in earlier steps. If one loader throws, the
		// later ones still run.
		try {
			loadUniqueConstraints(connection, constraints, this);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		try {
			loadReferenceConstraints(connection, constraints, this);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		try {
			loadCheckConstraints(connection, constraints, this);
		} catch (SQLException e) {
			e.printStackTrace();
		}

		eSetDeliver(deliver);
	}

	/**
	 * Same once-only pattern as the other loaders.
	 */
	private synchronized void loadIndexes() {
		if (indexLoaded) {
			return;
		}

		indexLoaded = true;

		// Each loaded index is given a schema, so old indexes are detached from their schemas
		// before the table's list is cleared.
		removeFromSchemas(super.getIndex());
		super.getIndex().clear();

		// The flag is already set at this point, so a batch load or a skipped option leaves the
		// list empty until refresh.
		TeradataCatalogDatabase database = (TeradataCatalogDatabase) getCatalogDatabase();
		// load option bit 1 skips indexes
		if (database.isBatchLoad()
				|| (database.getLoadOptions() & 1) == 1
				|| database.getConnection() == null) {
			return;
		}

		boolean deliver = eDeliver();
		eSetDeliver(false);

		try {
			loadIndexes(getConnection(), super.getIndex(), this);
		} catch (SQLException e) {
			e.printStackTrace();
			// Resetting the flag makes the next getIndex call try again after an SQL failure. The
			// column, constraint and trigger loaders keep their flag set on failure.
			indexLoaded = false;
		}

		eSetDeliver(deliver);
	}
	
	private synchronized void loadTriggers() {
		if (triggerLoaded) {
			return;
		}

		triggerLoaded = true;

		// Old triggers are detached from their schema's trigger list by walking a snapshot taken
		// before any removal.
		Object[] oldTriggers = super.getTriggers().toArray();
		for (int i = 0; i < oldTriggers.length; i++) {
			Trigger trigger = (Trigger) oldTriggers[i];
			if (trigger.getSchema() != null)
				trigger.getSchema().getTriggers().remove(trigger);
		}
		super.getTriggers().clear();

		// The same skip rules as for indexes apply. Triggers are cleared before this check, so a
		// skipped load leaves the table with none.
		TeradataCatalogDatabase database = (TeradataCatalogDatabase) getCatalogDatabase();
		// load option bit 2 skips triggers
		if (database.isBatchLoad()
				|| (database.getLoadOptions() & 2) == 2
				|| database.getConnection() == null) {
			return;
		}

		boolean deliver = eDeliver();
		eSetDeliver(false);

		try {
			loadTriggers(getConnection(), super.getTriggers(), this);
		} catch (SQLException e) {
		}

		eSetDeliver(deliver);
	}

	/**
	 * Rebuilds columnList in ColumnId order. Columns that were already in the list are reused by
	 * name and refreshed, so existing references to them stay valid. Columns no longer in the
	 * catalog are dropped. The statement is closed even if a query or row throws.
	 */
	public static void loadColumns(Connection connection, EList columnList,
			Table table) throws SQLException {
		// The database definition supplies both the factory for identity specifiers and the
		// predefined type objects used below.
		Schema schema = table.getSchema();
		Database database = ModelHelper.getDatabase(schema);
		DatabaseDefinition databaseDefinition = DataToolsPlugin.getDefault()
				.getDatabaseDefinitionRegistry().getDefinition(database);

		DataModelElementFactory factory = databaseDefinition
				.getDataModelElementFactory();

		// This snapshot is the only place old columns survive the clear; findElement searches it
		// by name and column kind.
		Object[] list = columnList.toArray();
		columnList.clear();

		Statement s = connection.createStatement();
		try {
		String query = new StringBuilder("SELECT COLUMNNAME, CommentString,COLUMNTYPE ,"
				+ "ColumnLength,"
				+ "DecimalTotalDigits, DecimalFractionalDigits, ColumnUDTName,"
				+ "DefaultValue, TRIM(Nullable) AS IS_NULLABLE, IdColType, TRIM(ColumnUDTName) as UDTName,"
				+ "TRIM(Compressible) AS Compressible,CompressValueList "
				+ "FROM DBC.Columns  WHERE DatabaseName='")
				.append(TeradataUtil.getIdentifier(table.getSchema().getName()))
				.append("'")
				.append(" AND TableName='")
				.append(TeradataUtil.getIdentifier(table.getName())).append("'")
				.append(" ORDER BY ColumnId").toString();
		ResultSet r = s.executeQuery(query);

		// Column positions are looked up once, so each row is read by index instead of by label.
		int nameOrdinal = r.findColumn("COLUMNNAME");
		int commentOrdinal = r.findColumn("CommentString");
		int typeOrdinal = r.findColumn("COLUMNTYPE");
		int lengthOrdinal = r.findColumn("ColumnLength");
		int precisionOrdinal = r.findColumn("DecimalTotalDigits");
		int scaleOrdinal = r.findColumn("DecimalFractionalDigits");
		int defaultValueOrdinal = r.findColumn("DefaultValue");
		int nullableOrdinal = r.findColumn("IS_NULLABLE");
		int colTypeOrdinal = r.findColumn("IdColType");
		int compressibleOrdinal = r.findColumn("Compressible");
		int compressValueOrdinal = r.findColumn("CompressValueList");
		
		while (r.next()) {
			// Names come back padded with spaces, so they are trimmed before matching. A null name
			// would throw here.
			String colName = r.getString(nameOrdinal).trim();

			Object element = TeradataCatalogSchema
					.findElement(list, colName,
							SQLTablesPackage.eINSTANCE.getColumn());

			Column column;

			// The cast to ICatalogObject assumes every matched old column is a catalog object.
			if (element != null) {
				column = (Column) element;
				((ICatalogObject) element).refresh();
			} else {
				column = new TeradataCatalogColumn();
			}

			column.setName(colName);

			String comments = r.getString(commentOrdinal);
			column.setDescription(comments);

			String defaultValue = r.getString(defaultValueOrdinal);
			column.setDefaultValue(defaultValue);

			String nullable = r.getString(nullableOrdinal);

			// Only a 'Y' in either case makes the column nullable; null or any other value means
			// not nullable.
			if ("Y".equalsIgnoreCase(nullable)) {
				column.setNullable(true);
			} else {
				column.setNullable(false);
			}

			String colType = r.getString(colTypeOrdinal);

			// A null IdColType means no identity. Any other value gets a new identity specifier on
			// every load: 'GA' gives ALWAYS, and every other code gives DEFAULT.
			if (colType == null) {
				column.setIdentitySpecifier(null);
			} else {
				IdentitySpecifier identitySpecifier = (IdentitySpecifier) factory
						.create(SQLSchemaPackage.eINSTANCE
								.getIdentitySpecifier());
				column.setIdentitySpecifier(identitySpecifier);

				if (colType.equals("GA")) {
					identitySpecifier
							.setGenerationType(GenerateType.ALWAYS_GENERATED_LITERAL);
				} else {
					identitySpecifier
							.setGenerationType(GenerateType.DEFAULT_GENERATED_LITERAL);
				}
			}
			
			String isCompress = r.getString(compressibleOrdinal);
			// Assumes every column here is a TeradataColumn. Compress is set on every load, so a
			// reused column does not keep an earlier value.
			if("C".equals(isCompress)){
				((TeradataColumn)column).setCompress(true);
			} else {
				((TeradataColumn)column).setCompress(false);
			}
			// Compress values are set only when present, so a reused column keeps its earlier list
			// when the catalog now returns null.
			String compressValue = r.getString(compressValueOrdinal);
			if(compressValue != null){
				((TeradataColumn)column).setCompressValues(compressValue);
			}
			
			// Maps the raw code; for example 'CV' becomes 'VARCHAR'. An unmapped code gives an
			// empty name. When the definition has no type of the mapped name, the row goes to the
			// user-defined type branch below.
			String typeName = getDatatypeName(r.getString(typeOrdinal));

			PredefinedDataTypeDefinition typeDefinition = 
				databaseDefinition.getPredefinedDataTypeDefinition(typeName);

			if (typeDefinition != null) {
				// getInt returns 0 for SQL NULL, so types without a length or digits read as 0
				// here.
				int length = r.getInt(lengthOrdinal);
				int precision = r.getInt(precisionOrdinal);
				int scale = r.getInt(scaleOrdinal);
				
				PredefinedDataType type = 
					databaseDefinition.getPredefinedDataType(typeDefinition);

				// Length and precision exclude each other: a type that supports length never gets
				// a precision, even if it supports both. For a precision-only type,
				// DecimalTotalDigits 10 sets precision 10.
				if (typeDefinition.isLengthSupported()) {
					EStructuralFeature feature = type.eClass()
							.getEStructuralFeature("length");
					type.eSet(feature, new Integer(length));
				} else if (typeDefinition.isPrecisionSupported()) {
					EStructuralFeature feature = type.eClass()
							.getEStructuralFeature("precision");
					type.eSet(feature, new Integer(precision));
				}

				if (typeDefinition.isScaleSupported()) {
					// Turning 255 into 0 here also keeps that value out of the trailing field
					// precision set below.
					if (scale == 255) 
						scale = 0;
					
					EStructuralFeature feature = type.eClass()
							.getEStructuralFeature("scale");
					type.eSet(feature, new Integer(scale));
				}

				// For interval types the leading field precision comes from DecimalTotalDigits,
				// the same value read as precision above.
				if (typeDefinition.isLeadingFieldQualifierSupported()) {
					setLeadingQualifier(typeDefinition, type, typeName);

					EStructuralFeature leadingFeature = type.eClass()
							.getEStructuralFeature("leadingFieldPrecision");

					type.eSet(leadingFeature, new Integer(precision));
				}

				// The trailing field precision reuses scale after the 255-to-0 step.
				if (typeDefinition.isTrailingFieldQualifierSupported()) {
					setTrailingQualifier(typeDefinition, type, typeName);

					EStructuralFeature trailingFeature = type.eClass()
							.getEStructuralFeature("trailingFieldPrecision");
					type.eSet(trailingFeature, new Integer(scale));
				}

				column.setContainedType(type);
			} else {
				// Read by label because no ordinal was looked up for it; UDTName is ColumnUDTName
				// after TRIM.
				String userTypeName = r.getString("UDTName");
				
				// With no user type name either, the column falls back to a Char type of length 5,
				// and the unresolved name is printed to standard output.
				if(userTypeName == null){
					System.out.println(new StringBuilder("Unresolved datatype:").append(typeName).toString());
					CharacterStringDataType dataType=(CharacterStringDataType)databaseDefinition.getPredefinedDataType("Char");

					dataType.setLength(5);
					column.setContainedType(dataType);
				} else {
					// User types are looked up by name in schema SYSUDTLIB. If that schema has no
					// such type, a new distinct type object is created for it.
					column.setReferencedType(
							getUserDefinedType(table, "SYSUDTLIB", userTypeName));
					
				}
			}
			
			columnList.add(column);
		}
		
		r.close();
		} finally {
			s.close();
		}
	}
	

	/**
	 * Reads key ('K') and unique ('U') index rows from DBC.Indices. Each row becomes a primary key
	 * or a unique constraint that carries its IndexNumber. DISTINCT gives one row per number, name
	 * and type combination.
	 */
	public static void loadUniqueConstraints(Connection connection,
			EList constraintList, Table table) throws SQLException {
		String query = new StringBuilder("SELECT DISTINCT IndexNumber, "
				 + "TRIM(TRAILING FROM IndexName) AS CONST_NAME," 
				 + "IndexType   "
				 + " FROM DBC.Indices    WHERE DatabaseName='")
				 .append(TeradataUtil.getIdentifier(table.getSchema().getName()))
				 .append("'")
				 .append("   AND TableName='")
				 .append(TeradataUtil.getIdentifier(table.getName())).append("'")
				 .append("   AND IndexType In ('K','U')")
				 .toString();

		Statement s = connection.createStatement();
		try {
		ResultSet r = s.executeQuery(query);

		while (r.next()) {
			String constName = r.getString("CONST_NAME");

			Constraint constraint = null;
			
			int indexNumber = r.getInt("IndexNumber");
			String type = r.getString("IndexType");
			Object o;
			
			if ("K".equals(type)) {
				o = new TeradataCatalogPrimaryKey();
				((TeradataCatalogPrimaryKey)o).setIndexNumber(indexNumber);
			} else if ("U".equals(type)) {
				o = new TeradataCatalogUniqueConstraint();
				((TeradataCatalogUniqueConstraint)o).setIndexNumber(indexNumber);
			} else{
				// The WHERE clause already limits the types to K and U, so this branch only skips
				// unexpected values.
				continue;
			}
			
			((Constraint)o).setName(
					constName != null ? constName : createName(constraintList,
							PreferenceUtil.getExpandedUniqueConstraintString(
								table, null)));

			// Adding the constraint before reading the next row lets createName see this name when
			// it generates a default for a later unnamed constraint.
			constraintList.add(o);
		}
		r.close();
		} finally {
			s.close();
		}
	}

	/**
	 * Reads the foreign keys in which this table is the child, ordered by IndexID. Every key gets
	 * NO ACTION for update and delete, and its parent table is resolved by schema and table name.
	 */
	public static void loadReferenceConstraints(Connection connection,
			EList constraintList, Table table) throws SQLException {

		String query = new StringBuilder("SELECT DISTINCT TRIM(TRAILING FROM IndexName) AS CONST_NAME,"
				 + " IndexID, TRIM(TRAILING FROM ParentDB) AS ParentSchema,"
                 + " TRIM(TRAILING FROM ParentTable) AS ParentTable"
                 + " FROM DBC.All_RI_Children "
                 + " WHERE ChildDB='")
				 .append(TeradataUtil.getIdentifier(table.getSchema().getName()))
				 .append("'")
				 .append(" AND ChildTable='")
				 .append(TeradataUtil.getIdentifier(table.getName())).append("'")
				 .append(" ORDER BY IndexID")
				 .toString();

		Statement s = connection.createStatement();
		try {
		ResultSet r = s.executeQuery(query);

		while (r.next()) {
			String constName = r.getString("CONST_NAME");

			TeradataCatalogForeignKey constraint 
				= new TeradataCatalogForeignKey();
			
			int indexId = r.getInt("IndexID");
			constraint.setIndexId(indexId);
			
			constraint.setOnUpdate(ReferentialActionType.NO_ACTION_LITERAL);
			constraint.setOnDelete(ReferentialActionType.NO_ACTION_LITERAL);
			
			// ParentSchema is trimmed in SQL and again here; a null value would throw.
			String refTabSchema = r.getString("ParentSchema").trim();

			String refTabName = r.getString("ParentTable");
			Table parentTable = TeradataCatalogSchema.getTable(table
					.getSchema(), refTabSchema, refTabName);

			// The resolved parent table feeds the default-name pattern used when the catalog gives
			// no name.
			constraint.setName(constName != null ? constName : createName(
					constraintList, PreferenceUtil.getExpandedFKString(table,
							parentTable)));

			constraintList.add(constraint);
		}
		r.close();
		} finally {
			s.close();
		}
	}

	/**
	 * Runs two queries on one statement: column-level check text from DBC.Columns, then named
	 * table-level constraints from DBC.Table_LevelConstraints. Each text is parsed into a check
	 * constraint by a new TeradataDdlParser.
	 */
	public static void loadCheckConstraints(Connection connection,
			EList constraintList, Table table) throws SQLException {
		
		String column_level = new StringBuilder(
				"SELECT  TRIM(TRAILING FROM COLUMNNAME) AS COLUMNNAME,"
				+ "TRIM(TRAILING FROM ColumnConstraint) as CONST_TEXT " 
				+ "FROM DBC.Columns WHERE DatabaseName='")
				.append(TeradataUtil.getIdentifier(table.getSchema().getName()))
				.append("'")
				.append(" AND TableName='")
				.append(TeradataUtil.getIdentifier(table.getName())).append("'")
				.append(" AND CONST_TEXT <>''")
				.toString();

		Statement s = connection.createStatement();
		try {
		ResultSet r = s.executeQuery(column_level);
		
		while (r.next()) {
			TeradataCatalogCheckConstraint constraint 
				= new TeradataCatalogCheckConstraint();
			String colName = r.getString("COLUMNNAME");
			String constText = r.getString("CONST_TEXT");
			
			// The static helper always returns a column. If the name is not found, it creates a
			// new Char(5) column for this table.
			Column column = getColumn(table, colName);
			
			// Column-level checks get no name from this query, so every one is named through
			// createName against the list built so far.
			constraint.setName(createName(constraintList, 
					PreferenceUtil.getExpandedCheckConstraintString(
							table, column)));
			constraint.setColumn(column);
			
			DatabaseDefinition dbDef = DataToolsPlugin.getDefault().
				getDatabaseDefinitionRegistry().getDefinition(
					table.getSchema().getDatabase());
			TeradataDdlParser parser 
				= new TeradataDdlParser(dbDef);
			
			parser.parseCheckConstraint(constraint, constText);
			constraintList.add(constraint);
		}
		r.close();
		
		
		String table_level = new StringBuilder(
				"SELECT DISTINCT TRIM(TRAILING FROM ConstraintName) AS CONST_NAME,"
				+ "TRIM(ConstraintText) AS CONST_TEXT "
				+ "FROM DBC.Table_LevelConstraints  WHERE DataBaseName='")
				.append(TeradataUtil.getIdentifier(table.getSchema().getName())).append("'")
				.append(" AND TableName='")
				.append(TeradataUtil.getIdentifier(table.getName())).append("'")
				.toString();
		
		// The same Statement can run a second query because the first ResultSet was closed just
		// above.
		r = s.executeQuery(table_level);
		while (r.next()) {
			TeradataCatalogCheckConstraint constraint 
				= new TeradataCatalogCheckConstraint();
			
			String constName = r.getString("CONST_NAME");
			// Table-level names are taken from the catalog with no fallback, so a null name stays
			// null.
			constraint.setName(constName);
			
			String constText = r.getString("CONST_TEXT");
			
			DatabaseDefinition dbDef = DataToolsPlugin.getDefault().
				getDatabaseDefinitionRegistry().getDefinition(
					table.getSchema().getDatabase());
			TeradataDdlParser parser 
				= new TeradataDdlParser(dbDef);
			
			parser.parseCheckConstraint(constraint, constText);
			constraintList.add(constraint);
		}
		
		r.close();
		} finally {
			s.close();
		}
	}

	
	/**
	 * Each trigger row becomes a TeradataCatalogTrigger. An Event of 'I', 'D' or 'U' sets exactly
	 * one of insert, delete or update; any other value leaves all three false. An unrecognised
	 * action time or kind leaves that field unset.
	 */
	public static void loadTriggers(Connection connection, EList triggerList,
			Table table) throws SQLException {
		String query = new StringBuilder("SELECT TRIM(TRAILING FROM TriggerName) AS TriggerName, " 
				+ "TRIM(TRAILING FROM DataBaseName) AS TriggerSchema, "
				+ "TRIM(Event) AS Event, "
				+ "TRIM(ActionTime) AS ActionTime, "
				+ "TRIM(Kind) AS Kind, " 
				+ "RequestText, "
				+ "TRIM(EnabledFlag) AS EnabledFlag, "
				+ "OrderNumber, "
				+ "TriggerComment "
				+ "  FROM DBC.Triggers  "
				+ " WHERE SubjectTableDataBaseName='")
				.append(TeradataUtil.getIdentifier(table.getSchema().getName())).append("'")
				.append("  AND TableName='")
				.append(TeradataUtil.getIdentifier(table.getName())).append("'")
				.toString();
		
		Statement s = connection.createStatement();
		try {
		ResultSet r = s.executeQuery(query);
		while (r.next()) {
			TeradataCatalogTrigger trigger  
				= new TeradataCatalogTrigger();
			String name = r.getString("TriggerName");
			trigger.setName(name);
			
			String event = r.getString("Event");			
			trigger.setInsertType("I".equals(event));	
			trigger.setDeleteType("D".equals(event));
			trigger.setUpdateType("U".equals(event));

			String actionTime = r.getString("ActionTime");
			if("A".equals(actionTime)){
				trigger.setActionTime(ActionTimeType.AFTER_LITERAL);
			} else if ("B".equals(actionTime)){
				trigger.setActionTime(ActionTimeType.BEFORE_LITERAL);
			} else if ("I".equals(actionTime)){
				trigger.setActionTime(ActionTimeType.INSTEADOF_LITERAL);
			}
			
			String kind = r.getString("Kind");
			if("S".equals(kind)){
				trigger.setActionGranularity(
						ActionGranularityType.STATEMENT_LITERAL);
			} else if ("R".equals(kind)){
				trigger.setActionGranularity(
						ActionGranularityType.ROW_LITERAL);
			}
			
			String comments = r.getString("TriggerComment");
			trigger.setDescription(comments);
			
			// The trigger's schema is the database that holds the trigger, which can differ from
			// the table's schema; it is resolved by name. A null value would throw on trim.
			String trigSchema = r.getString("TriggerSchema").trim();
			trigger.setSchema(getSchema(table, trigSchema));
			
			triggerList.add(trigger);
		}
		r.close();
		} finally {
			s.close();
		}

	}

	/**
	 * Iterates over a snapshot of the list; indexes with no schema are skipped.
	 */
	static void removeFromSchemas(EList indexList) {
		Object[] oldList = indexList.toArray();
		for (int i = 0; i < oldList.length; i++) {
			Index index = (Index) oldList[i];
			if (index.getSchema() != null)
				index.getSchema().getIndices().remove(index);
		}
	}

	/**
	 * Reads indexes of type P, S or Q from DBC.Indices. P and Q are marked clustered and S is not.
	 * Each index is given the table's schema.
	 */
	public static void loadIndexes(Connection connection, EList indexList,
			Table table) throws SQLException {

		String query = new StringBuilder("SELECT DISTINCT IndexNumber, "
				+"TRIM(TRAILING FROM IndexName) AS CONST_NAME,"
				+ "TRIM(UniqueFlag) AS IsUnique,"
				+ "IndexType  FROM DBC.Indices  WHERE DatabaseName='")
				.append(TeradataUtil.getIdentifier(table.getSchema().getName()))
				.append("'")
				.append(" AND TableName='")
				.append(TeradataUtil.getIdentifier(table.getName())).append("'")
				.append(" AND IndexType In ('P','S','Q')")
				.toString();

		Statement s = connection.createStatement();
		try {
		ResultSet r = s.executeQuery(query);
		
		while (r.next()) {
			TeradataCatalogIndex index = new TeradataCatalogIndex();
			int indexNumber = r.getInt("IndexNumber");
			index.setIndexNumber(indexNumber);
			
			String idxName = r.getString("CONST_NAME");
			index.setName(idxName != null ? idxName 
				: createName(indexList, PreferenceUtil.getExpandedIndexString(
						table, null)));
			
			String type = r.getString("IndexType");
			if("P".equals(type) || "Q".equals(type)){
				index.setClustered(true);
			} else {
				index.setClustered(false);
			}
			
			String isUnique = r.getString("IsUnique");
			// UniqueFlag is trimmed in SQL, and a null value would throw here. Anything not
			// starting with 'Y' leaves unique at its default.
			if(isUnique.startsWith("Y")){
				index.setUnique(true);
			}
			
			indexList.add(index);
			
			index.setSchema(table.getSchema());
			indexList.add(index);
		}

		r.close();
		} finally {
			s.close();
		}

	}

	/**
	 * Finds the first free numeric suffix for baseName among the existing names. An exact match
	 * marks slot 0, and baseName followed by n marks slot n when n is below the count. Any other
	 * name lowers the count of slots checked. Example with base 'CK' and names 'CK', 'CK1', 'X':
	 * size is 3, flags 0 and 1 are set, 'X' lowers size to 2, the run length is 2, and the result
	 * is 'CK2'. Every name must be non-null.
	 */
	protected static String createName(Collection existed, String baseName) {
		int baseLength = baseName.length();
		int size = existed.size();

		boolean[] flags = new boolean[size];

		for (Iterator it = existed.iterator(); it.hasNext();) {
			SQLObject object = (SQLObject) it.next();
			String name = object.getName();

			if (name.startsWith(baseName)) {
				String postfix = name.substring(baseLength);
				try {
					int value = -1;

					// An empty suffix means the bare base name is already taken, which counts as
					// slot 0.
					if (postfix.equals("")) {
						value = 0;
					} else {
						value = Integer.parseInt(postfix);
					}

					// A suffix such as '-1' parses but fails this range check, as does any value
					// too large to index flags.
					if (value >= 0 && value < size) {
						flags[value] = true;
						continue;
					}
				} catch (NumberFormatException e) {
					// Continue
				}
			}

			// If this does not catch we should have one too many names
			size--;

		}

		// seq stops at the first unmarked slot. For example, flags true, false, true give seq 1
		// and the name baseName1.
		int seq = 0;
		for (int i = 0; i < size; i++) {
			if (flags[i]) {
				seq++;
			} else {
				break;
			}
		}

		// seq 0 means slot 0 is free, so the bare base name is returned.
		if (seq > 0) {
			return baseName + seq;
		} else {
			return baseName;
		}
	}

	/**
	 * Rebuilds the name lookup from the loaded list; a later column with the same name replaces an
	 * earlier one.
	 */
	private void cacheColumn(EList columns) {
		Iterator iter = columns.iterator();

		while (iter.hasNext()) {
			Column column = (Column) iter.next();
			cachedColumn.put(column.getName(), column);
		}
	}

	/**
	 * Calls getColumns first so the cache is filled before the lookup. Returns null when no loaded
	 * column has that exact name.
	 */
	Column getColumn(String columnName) {
		getColumns();
		return (Column) cachedColumn.get(columnName);
	}

	/**
	 * Maps a padded catalog type code to the type name used by the database definition. Unknown
	 * codes map to "". Throws if the type is null. The map is built lazily under the class
	 * lock.
	 */
	protected static synchronized String getDatatypeName(String type) {
		if (datatypeMap == null) {
			buildDatatypeMap();
		}

		// The code is trimmed before lookup, so a padded code such as 'I ' finds the entry for 'I'
		// and returns INTEGER.
		if (datatypeMap.containsKey(type.trim())) {
			return (String) datatypeMap.get(type.trim());
		} else {
			return "";
		}
	}

	/**
	 * Called only from getDatatypeName under its class lock, so the map is built once per class
	 * load. A column gets a predefined type only when the mapped name matches a predefined type
	 * definition. UD and US both map to UDT.
	 */
	private static void buildDatatypeMap() {
		datatypeMap = new HashMap();

		datatypeMap.put("I1", "BYTEINT");
		datatypeMap.put("I2", "SMALLINT");
		datatypeMap.put("I", "INTEGER");
		datatypeMap.put("I8", "BIGINT");
		datatypeMap.put("D", "DECIMAL");
		datatypeMap.put("F", "FLOAT");
		
		datatypeMap.put("DA", "DATE");
		datatypeMap.put("AT", "TIME");
		datatypeMap.put("TS", "TIMESTAMP");
		datatypeMap.put("TZ", "TIME WITH TIME ZONE");
		datatypeMap.put("SZ", "TIMESTAMP WITH TIME ZONE");
		
		datatypeMap.put("YR", "INTERVAL YEAR");
		datatypeMap.put("YM", "INTERVAL YEAR TO MONTH");
		datatypeMap.put("MO", "INTERVAL MONTH");
		datatypeMap.put("DY", "INTERVAL DAY");
		datatypeMap.put("DH", "INTERVAL DAY TO HOUR");
		datatypeMap.put("DM", "INTERVAL DAY TO MINUTE");
		datatypeMap.put("DS", "INTERVAL DAY TO SECOND");
		datatypeMap.put("HR", "INTERVAL HOUR");
		datatypeMap.put("HM", "INTERVAL HOUR TO MINUTE");
		datatypeMap.put("HS", "INTERVAL HOUR TO SECOND");
		datatypeMap.put("MI", "INTERVAL MINUTE");
		datatypeMap.put("MS", "INTERVAL MINUTE TO SECOND");
		datatypeMap.put("SC", "INTERVAL SECOND");
		
		datatypeMap.put("CF", "CHAR");
		datatypeMap.put("CV", "VARCHAR");
		datatypeMap.put("CO", "CLOB");
		datatypeMap.put("BF", "BYTE");
		datatypeMap.put("BO", "BLOB");
		
		datatypeMap.put("UD", "UDT");
		datatypeMap.put("US", "UDT");
		
		datatypeMap.put("BV", "VARBINARY");
		
		datatypeMap.put("GF", "GRAPHIC");
		datatypeMap.put("GV", "VARGRAPHIC");
	}

	/**
	 * Assumes the name starts with 'INTERVAL '; a shorter name would throw. The text after that
	 * prefix is cut before 'TO' if present. For example, 'INTERVAL DAY TO SECOND' gives 'DAY' and
	 * 'INTERVAL HOUR' gives 'HOUR'. The qualifier is set only when the definition lists one of
	 * that name.
	 */
	private static void setLeadingQualifier(
			PredefinedDataTypeDefinition typeDefinition, PredefinedDataType dataType, String datatypeName) {
		String leadingQualifier = null;

		leadingQualifier = datatypeName.substring("INTERVAL".length() + 1).trim();

		if (leadingQualifier.indexOf("TO") > 0) {
			leadingQualifier = leadingQualifier.substring(0,
					leadingQualifier.indexOf("TO")).trim();
		}

		if (leadingQualifier != null) {
			FieldQualifierDefinition qualifierDefinition = findLeadingQualifier(
					typeDefinition, leadingQualifier);

			if (qualifierDefinition != null) {
				EStructuralFeature feature = dataType.eClass()
						.getEStructuralFeature("leadingQualifier");
				dataType.eSet(feature, qualifierDefinition.getName());
			}
		}
	}

	/**
	 * Linear search by qualifier name. It returns null when nothing matches, and the caller then
	 * leaves the leading qualifier unset.
	 */
	private static FieldQualifierDefinition findLeadingQualifier(
			PredefinedDataTypeDefinition typeDefinition, String qualifier) {
		FieldQualifierDefinition qualifierDefinition = null;
		for (Iterator iterator = typeDefinition
				.getLeadingFieldQualifierDefinition().iterator(); iterator
				.hasNext();) {
			FieldQualifierDefinition candidate = (FieldQualifierDefinition) iterator
					.next();

			if (qualifier.equals(candidate.getName().getName())) {
				qualifierDefinition = candidate;
				break;
			}
		}

		return qualifierDefinition;
	}

	/**
	 * Takes the text after the first 'TO'; for example, 'INTERVAL DAY TO SECOND' gives 'SECOND'.
	 * The qualifier is set only when the definition lists a trailing qualifier of that name.
	 */
	private static void setTrailingQualifier(
			PredefinedDataTypeDefinition typeDefinition,
			PredefinedDataType dataType, String datatypeName) {
		String trailingQualifier = null;

		trailingQualifier = datatypeName.substring(datatypeName.indexOf("TO") + 2).trim();

		if (trailingQualifier != null) {
			FieldQualifierDefinition qualifierDefinition = findTrailingQualifier(
					typeDefinition, trailingQualifier);

			if (qualifierDefinition != null) {
				EStructuralFeature feature = dataType.eClass()
						.getEStructuralFeature("trailingQualifier");
				dataType.eSet(feature, qualifierDefinition.getName());
			}
		}
	}

	/**
	 * Same search as findLeadingQualifier, over the trailing qualifier list.
	 */
	private static FieldQualifierDefinition findTrailingQualifier(PredefinedDataTypeDefinition typeDefinition, String qualifier) {
		
		FieldQualifierDefinition qualifierDefinition = null;
		
		for (Iterator iterator = typeDefinition.getTrailingFieldQualifierDefinition().iterator(); iterator.hasNext();) {
			FieldQualifierDefinition candidate = (FieldQualifierDefinition) iterator.next();

			if (qualifier.equals(candidate.getName().getName())) {
				qualifierDefinition = candidate;
				break;
			}
		}

		return qualifierDefinition;
	}

	/**
	 * Resolves a schema by name, starting from the table's own schema.
	 */
	private static Schema getSchema(Table table, String schemaName) {
		Schema s = table.getSchema();
		return TeradataCatalogSchema.getSchema(s, schemaName);

	}

	/**
	 * Tries the catalog table's name cache first, then a linear scan of getColumns. If both fail,
	 * it creates a new column with a Char(5) type on this table, so every path returns a non-null
	 * column.
	 */
	private static Column getColumn(Table table, String columnName) {
		
		Column c = null;
		
		if (table instanceof TeradataCatalogTable) {
			c = ((TeradataCatalogTable) table).getColumn(columnName);
			if(c != null) return c;
		}
		
		Iterator it = table.getColumns().iterator();
		while(it.hasNext()){
			c = (Column)it.next();
			if(c.getName().equals(columnName)){
				return c;
			}
		}
		
		Column column = new TeradataCatalogColumn();
		column.setName(columnName);
		column.setTable(table);
		
		Database database = (Database)table.getSchema().getDatabase();
		DatabaseDefinition def = 
			DataToolsPlugin.getDefault().
			getDatabaseDefinitionRegistry().getDefinition(database);
		
		CharacterStringDataType dataType=(CharacterStringDataType)def.getPredefinedDataType("Char");
		
		dataType.setLength(5);
		column.setContainedType(dataType);
		return column;
	}

	
	/**
	 * Looks up the type by exact name in the named schema. If none matches, it creates a distinct
	 * user-defined type with that name and sets its schema to that schema.
	 */
	private static UserDefinedType getUserDefinedType(Table table,
			String schemaName, String userDefinedTypeName) {
		Schema schema = getSchema(table, schemaName);

		for (Iterator it = schema.getUserDefinedTypes().iterator(); it.hasNext();) {
			UserDefinedType userDefinedType = (UserDefinedType) it.next();

			if (userDefinedType.getName().equals(userDefinedTypeName)) {
				return userDefinedType;
			}
		}

		UserDefinedType userDefinedType = new TeradataCatalogDistinctUserDefinedType();
		userDefinedType.setName(userDefinedTypeName);
		userDefinedType.setSchema(schema);
		return userDefinedType;
	}

	/**
	 * Maps column name to column for this table. cacheColumn fills it after each column load, and
	 * getColumn reads it.
	 */
	private HashMap cachedColumn = new HashMap();

	/**
	 * Shared by all tables; it stays null until the first getDatatypeName call builds it.
	 */
	private static HashMap datatypeMap = null;

	/**
	 * Each flag is set at the start of its loader and cleared by refresh.
	 */
	private boolean columnsLoaded = false;

	private boolean constraintLoaded = false;

	private boolean indexLoaded = false;

	private boolean triggerLoaded = false;

}
