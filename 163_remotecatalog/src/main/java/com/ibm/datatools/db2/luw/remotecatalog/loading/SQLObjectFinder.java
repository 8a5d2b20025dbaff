/*
 * Looks up schemas, tables, columns and constraints in the enterprise-catalog model and, when
 * asked, creates a missing entry together with its paired vendor object. Each find method builds a
 * probe object and binary-searches the parent's raw child list. On a miss it inserts the catalog
 * object and its vendor counterpart at the same insertion point, so the two parallel lists keep
 * matching positions. Column creation derives an SQL data type from the database definition, with
 * an Oracle-only path that parses TIMESTAMP and INTERVAL type names. Every child list must already
 * be sorted by the comparator passed in, or the search result and insertion point are unreliable.
 */
package com.ibm.datatools.db2.luw.remotecatalog.loading;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatForeignKey;
import com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatModelFactory;
import com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatPrimaryKey;
import com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatRemoteColumn;
import com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatRemoteDatabase;
import com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatRemoteSchema;
import com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatRemoteTable;
import com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatUniqueConstraint;
import com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.impl.ECatRemoteDatabaseImpl;
import com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.impl.ECatRemoteSchemaImpl;
import com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.impl.ECatRemoteTableImpl;
import com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.impl.ECatUniqueConstraintImpl;
import com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.impl.VendorObjectsHelper;
import com.ibm.datatools.metadata.ec.EnterpriseCatalogPlugin;

import java.sql.SQLException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.dbdefinition.PredefinedDataTypeDefinition;
import org.eclipse.datatools.modelbase.sql.constraints.Constraint;
import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.constraints.PrimaryKey;
import org.eclipse.datatools.modelbase.sql.constraints.UniqueConstraint;
import org.eclipse.datatools.modelbase.sql.datatypes.IntervalQualifierType;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.ecore.EStructuralFeature;

public class SQLObjectFinder
{


	/**
	 * The whole type name must match, so it must end in a closing parenthesis. "TIMESTAMP(0)"
	 * captures "0", but "TIMESTAMP(6) WITH TIME ZONE" does not match at all.
	 */
	private static Pattern timestampPattern =
		Pattern.compile("(?:TIMESTAMP)\\s*\\((.*)\\)", Pattern.CASE_INSENSITIVE
						| Pattern.DOTALL);
	/**
	 * Needs two parenthesised parts. For "INTERVAL DAY(9) TO SECOND(9)", backtracking leaves group
	 * 1 as "9" and group 2 as "9".
	 */
	private static Pattern intervalPattern1 =
		Pattern.compile("(?:INTERVAL).*\\((.*)\\).*\\((.*)\\)", Pattern.CASE_INSENSITIVE
						|Pattern.DOTALL);
	/**
	 * The single-group fallback. For "INTERVAL YEAR(2) TO MONTH", group 1 is "2".
	 */
	private static Pattern intervalPattern2 =
		Pattern.compile("(?:INTERVAL).*\\((.*)\\).*", Pattern.CASE_INSENSITIVE
				|Pattern.DOTALL);


	/**
	 * Returns the schema whose trimmed name compares equal under nameComparator. If none exists
	 * and canCreate is true, it creates and returns a new schema; otherwise it returns null.
	 */
	public static ECatRemoteSchema findSchema(
		ECatRemoteDatabase ecatDB, 
		SQLObjectNameComparator nameComparator,
		String schemaName, 
		boolean canCreate) throws SQLException 
	{
		//Find a record of this schema in ecat db; creating if necessary
		//first, try to find a record of this schema.
		ECatRemoteSchema ecatSchema = ECatModelFactory.eINSTANCE.createECatRemoteSchema();
		// A new schema keeps only the trimmed name, and every lookup trims too, so a padded name
		// still finds it later.
		ecatSchema.setName(schemaName.trim());
		// This list is changed in place below, and it must stay sorted under nameComparator for
		// the binary search to work.
		List schemaList = ((ECatRemoteDatabaseImpl)ecatDB).basicGetSchemas();
		
		// A negative result encodes the insertion point as -(point)-1. For example, -3 means the
		// name belongs at position 2.
		int index = Collections.binarySearch(schemaList, ecatSchema, nameComparator);
		if (index >= 0)
		{
			//found schema record
			ecatSchema = (ECatRemoteSchema) schemaList.get(index);
		}
		else if (canCreate)
		{
			//have to create schema record in ecat
			int insertionPoint = -index - 1;
			// The catalog schema is inserted before its vendor schema is created and linked.
			schemaList.add(insertionPoint, ecatSchema);
			Schema vendorSchema = 
				VendorObjectsHelper.createVendorSchema(ecatSchema, ecatDB.getVendorDatabase()); 
			ecatSchema.setVendorSchema(vendorSchema);

			//  Add vendor schema record to the database's schema list
			//  Use insertionPoint as index to ensure same positions in
			//   the two lists
			Database vendorDatabase = ecatDB.getVendorDatabase();
			// Reusing insertionPoint keeps the vendor list aligned, but only while both lists
			// already held the same objects in the same order.
			vendorDatabase.getSchemas().add(insertionPoint, vendorSchema);	
		}
		else 
		{
			ecatSchema = null;
		}
		return ecatSchema;
	}


	/**
	 * Works like findSchema, but also records tableType on a table it creates.
	 */
	public static ECatRemoteTable findTable(
		ECatRemoteSchema ecatSchema,
		SQLObjectNameComparator nameComparator,
		String tableName, 
		boolean canCreate, String tableType) 
	{
		ECatRemoteTable ecatTable = ECatModelFactory.eINSTANCE.createECatRemoteTable();
		List tableList = ((ECatRemoteSchemaImpl)ecatSchema).basicGetTables();
		ecatTable.setName(tableName.trim());
		int index = Collections.binarySearch(tableList, ecatTable, nameComparator);
		if (index >= 0)
		{
			ecatTable = (ECatRemoteTable) tableList.get(index);
			// An existing table with no type takes the type from this call. A type that is already
			// set is never overwritten.
			if (ecatTable.getTableType() == null)
				ecatTable.setTableType(tableType);
		}
		else if (canCreate)
		{
			int insertionPoint = -index - 1;
			// The probe itself becomes the stored table, so its trimmed name is kept.
			tableList.add(insertionPoint, ecatTable);

			//Set type in ecat table
			ecatTable.setTableType(tableType);


			//Create/set appropriate BaseTable as vendorTable
			BaseTable vendorTable = 
				VendorObjectsHelper.createVendorTable(ecatTable, ecatSchema.getVendorSchema());
			ecatTable.setVendorTable(vendorTable);

			//  Also add vendor table to list in schema
			//  Use insertionPoint to ensure both lists have same 
			//   positions 
			Schema vendorSchema = ecatSchema.getVendorSchema();
			// The same position is used in the vendor schema's table list, so the two lists stay
			// parallel.
			vendorSchema.getTables().add(insertionPoint, vendorTable);
		}
		else
		{
			ecatTable = null;
		}
		return ecatTable;
	}


	/**
	 * Searches with columnNumberComparator, not by name. The probe carries both the trimmed name
	 * and the column number. Nullability, default and type are applied only to a newly created
	 * column; an existing column is returned unchanged.
	 */
	public static ECatRemoteColumn findColumn(
		ECatRemoteTable ecatTable,
		ColumnNumberComparator columnNumberComparator,
		String columnName, 
		boolean canCreate, 
		String typeName, 
		int columnSize,
		int columnScale,
		String nullable, 
		String dataDefault, int columnNumber
	) throws SQLException {
		ECatRemoteColumn ecatColumn = ECatModelFactory.eINSTANCE.createECatRemoteColumn();
		ecatColumn.setName(columnName.trim());
		ecatColumn.setNumber(columnNumber);
		
		// The database is needed only for the type lookup when a column is created.
		Schema ecatSchema = ecatTable.getSchema();
		Database db = ecatSchema.getDatabase();
		
		List columnList = ((ECatRemoteTableImpl)ecatTable).basicGetColumns();

		int index = Collections.binarySearch(columnList, ecatColumn, columnNumberComparator);
		if (index >= 0) {
			ecatColumn = (ECatRemoteColumn) columnList.get(index);
		}
		else if (canCreate) {
			int insertionPoint = -index - 1;
			columnList.add(insertionPoint, ecatColumn);
			//set vars in ecatColumn
			ecatColumn.setNullable("Y".equals(nullable));
			ecatColumn.setDefaultValue(dataDefault);

			PredefinedDataType containedType = 
				getContainedType(db, typeName, columnSize, columnScale);
			// The contained type may be null when no database definition or type definition is
			// found.
			ecatColumn.setContainedType(containedType);
			
			//create/set vendor column
			Column vendorColumn = VendorObjectsHelper.createVendorColumn(ecatColumn, ecatTable.getVendorTable());
			ecatColumn.setVendorColumn(vendorColumn);
			
			//Update vendorTable - columns list
			Table vendorTable = ecatTable.getVendorTable();
			// The vendor column goes into the vendor table's column list at the catalog column's
			// position.
			vendorTable.getColumns().add(insertionPoint, vendorColumn);
		}
		else {
			ecatColumn = null;
		}
		return ecatColumn;
	}
	
	
	/**
	 * Resolves a type object from the database definition registered for db. With no definition,
	 * it logs and returns null. The Oracle date-time parser runs first, and the generic lookup is
	 * used whenever that gives null.
	 */
	private static PredefinedDataType getContainedType(Database db, String typeName, int columnSize, int columnScale)
	{
		PredefinedDataType type = null;
		DatabaseDefinition databaseDefinition =
			DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(db);
			
		if(databaseDefinition != null)
		{
			// A missing type name is replaced by "?" and logged, and the lookup still goes ahead
			// under that name.
			if (typeName == null) {
				typeName = "?";
				EnterpriseCatalogPlugin.getDefault().log("No type name for column on database vendor/version: " + 
														db.getVendor() + "/" + db.getVersion(), 
													 4,//Status.ERROR
													 null);
			}
			
			if (isOracle(db.getVendor())) {
				type = getOracleDateTimeType(databaseDefinition, typeName);
			}
			// Non-Oracle vendors, and Oracle names the date-time parser could not resolve, take
			// this generic path using the full type name.
			if (type == null) {
				PredefinedDataTypeDefinition typeDefinition = 
					databaseDefinition.getPredefinedDataTypeDefinition(typeName);
				if(typeDefinition != null)
				{
					type = databaseDefinition.getPredefinedDataType(typeDefinition);
					String featureName = null;
					// Length is preferred over precision, so columnSize fills only one of them.
					// For example, a definition that supports precision and scale but not length,
					// given size 10 and scale 2, gets precision 10 and scale 2.
					if(typeDefinition.isLengthSupported()) {
						featureName = "length";
					}
					else if(typeDefinition.isPrecisionSupported()) {
						featureName = "precision";
					}
					if(featureName != null) {
						// The feature is found by name on the type's EClass, so the type object
						// must have a feature of that name.
						EStructuralFeature feature = type.eClass().getEStructuralFeature(featureName);
						type.eSet(feature, new Integer(columnSize));
					}
					if(typeDefinition.isScaleSupported()) {
						EStructuralFeature feature = type.eClass().getEStructuralFeature("scale");
						type.eSet(feature, new Integer(columnScale));
					}
				}
			}
			}
		else {
			EnterpriseCatalogPlugin.getDefault().log("No database definition found for database vendor/version: " + 
					db.getVendor() + "/" + db.getVersion(), 
				 4,//Status.ERROR
				 null);
		}
		return type;
	}
	/**
	 * The match ignores case, and a null vendor gives false.
	 */
	private static boolean isOracle(String vendor) {
		return "ORACLE".equalsIgnoreCase(vendor);
	}
	/**
	 * An empty string yields 0, "6" yields 6, and non-numeric text throws NumberFormatException.
	 * The value must not be null.
	 */
	private static Integer getIntegerFromString(String value) {
		Integer result = null;
		if (value.length() > 0) {
		  result = new Integer(value);
		}
		else {
			result = new Integer(0);
		}
		return result;
	}
	/**
	 * The keyword check uses a case-sensitive indexOf, so only upper-case TIMESTAMP or INTERVAL
	 * names reach the patterns. TIMESTAMP is tested before INTERVAL. Any other name, or a
	 * TIMESTAMP name that does not match, returns null.
	 */
	private static PredefinedDataType getOracleDateTimeType(DatabaseDefinition databaseDefinition, String typename)
	{
		PredefinedDataType type = null;
		
		if (typename.indexOf("TIMESTAMP") != -1) {
			Matcher matcher = timestampPattern.matcher(typename);
			if (matcher.matches()) {
				PredefinedDataTypeDefinition typeDefinition = 
					databaseDefinition.getPredefinedDataTypeDefinition("TIMESTAMP");
				if(typeDefinition != null)
				{
					type = databaseDefinition.getPredefinedDataType(typeDefinition);
					// For "TIMESTAMP(6)", fractionalSecondsPrecision becomes 6 when the definition
					// supports precision.
					if(typeDefinition.isPrecisionSupported()) {
						EStructuralFeature feature = type.eClass().getEStructuralFeature("fractionalSecondsPrecision");
						type.eSet(feature, getIntegerFromString(matcher.group(1).trim()));
					}
				}
			}
		}
		else if (typename.indexOf("INTERVAL") != -1) {
			Matcher matcher = intervalPattern1.matcher(typename);
			PredefinedDataTypeDefinition typeDefinition = 
				databaseDefinition.getPredefinedDataTypeDefinition("INTERVAL");
			
			// The type comes from the INTERVAL definition whether or not either pattern matches,
			// so a non-matching INTERVAL name returns the plain interval type.
			type = databaseDefinition.getPredefinedDataType(typeDefinition);
			if (matcher.matches()) {
				// The two-group form is always recorded as DAY to SECOND, whatever words the name
				// contains. "INTERVAL DAY(9) TO SECOND(9)" sets a leading precision of 9 and a
				// fractional precision of 9.
				if(typeDefinition != null && typeDefinition.isPrecisionSupported()) {
					EStructuralFeature feature = type.eClass().getEStructuralFeature("leadingQualifier");
					type.eSet(feature, IntervalQualifierType.DAY_LITERAL);
					feature = type.eClass().getEStructuralFeature("leadingFieldPrecision");
					type.eSet(feature, getIntegerFromString((matcher.group(1)).trim()));
					feature = type.eClass().getEStructuralFeature("trailingQualifier");
					type.eSet(feature, IntervalQualifierType.SECOND_LITERAL);
					feature = type.eClass().getEStructuralFeature("fractionalSecondsPrecision");
					type.eSet(feature, getIntegerFromString((matcher.group(2)).trim()));
				}
			}
			else
			{
				// The one-group form is recorded as YEAR to MONTH. Both qualifiers are set even
				// when precision is not supported. "INTERVAL YEAR(2) TO MONTH" also gets a leading
				// precision of 2.
				matcher = intervalPattern2.matcher(typename);
				if (matcher.matches()) {
					if (typeDefinition != null) {
						EStructuralFeature feature = type.eClass().getEStructuralFeature("leadingQualifier");
						type.eSet(feature, IntervalQualifierType.YEAR_LITERAL);
						if(typeDefinition.isPrecisionSupported()) {
							feature = type.eClass().getEStructuralFeature("leadingFieldPrecision");
							type.eSet(feature, getIntegerFromString((matcher.group(1)).trim()));
						}
						feature = type.eClass().getEStructuralFeature("trailingQualifier");
						type.eSet(feature, IntervalQualifierType.MONTH_LITERAL);
					}
				}
			}
		}
		
		return type;
	}
	
	
	
	/**
	 * The probe's class is chosen from constraintType first, so a created constraint has the
	 * matching catalog type. The search is by name only, though, so an existing constraint of
	 * another type with the same name is returned as is. Unlike the other finders, the name is not
	 * trimmed.
	 */
	public static Constraint findConstraint(ECatRemoteTable ecatTable, SQLObjectNameComparator nameComparator, 
											String constraintName, boolean canCreate, 
											String constraintType, String isConstrantEnforced,
											String constraintRemarks) {
		// A constraint type other than null, "P", "F" or "U" is not loaded, and null is returned.
		Constraint constraint = null;
		
		//a missing constraint type is treated as a unique constraint
		if (constraintType == null) {
			constraint = new ECatUniqueConstraintImpl();
		}
		else if (constraintType.equals("P")) {
			constraint = ECatModelFactory.eINSTANCE.createECatPrimaryKey();
		}
		else if (constraintType.equals("F")) {
			constraint = ECatModelFactory.eINSTANCE.createECatForeignKey();
		}
		else if (constraintType.equals("U")) {
			constraint = new ECatUniqueConstraintImpl();
		}
		else {
			return null;
		}
		
		constraint.setName(constraintName);
		List constraintList = ((ECatRemoteTableImpl)ecatTable).basicGetConstraints();
		int index = Collections.binarySearch(constraintList, constraint, nameComparator);
		
		if (index >= 0) {
			constraint = (Constraint) constraintList.get(index);
		}
		else if (canCreate) {
			int insertionPoint = -index - 1;
			constraintList.add(insertionPoint, constraint);
			// The constraint counts as enforced only when the flag is exactly "Y".
			constraint.setEnforced("Y".equals(isConstrantEnforced));
			constraint.setDescription(constraintRemarks);

//			create/set vendor constraint
			Constraint vendorConstraint = VendorObjectsHelper.createVendorConstraint(
														(Constraint)constraint, ecatTable.getVendorTable());

			// constraintType is tested again to pick the setter, and the vendor constraint is cast
			// to the matching vendor class.
			if ("P".equals(constraintType)) {
				((ECatPrimaryKey)constraint).setVendorPrimaryKey((PrimaryKey) vendorConstraint);
			}
			else if ("F".equals(constraintType)) {
				((ECatForeignKey)constraint).setVendorForeignKey((ForeignKey) vendorConstraint);
			}
			else if (constraintType == null || constraintType.equals("U")) {
				((ECatUniqueConstraint)constraint).setVendorUniqueConstraint((UniqueConstraint) vendorConstraint);
			}
			
			
//			Keep vendorTable - constraints in synch
			BaseTable vendorTable = ecatTable.getVendorTable();
			// The vendor constraint goes in at the same position, keeping both constraint lists
			// parallel.
			vendorTable.getConstraints().add(insertionPoint, vendorConstraint);
		}
		else {
			constraint = null;
		}

		return constraint;
	}


	/**
	 * Scans the list linearly for the first case-sensitive exact name match and returns null if
	 * there is none. Null elements and null names are skipped, and unlike the finders it needs no
	 * sorted list.
	 */
	public static SQLObject findObjectByName(List list, String objectName) {
		Iterator iter = list.iterator();
		while (iter.hasNext()) {
			SQLObject object = (SQLObject) iter.next();
			if (object != null) {
				String name = object.getName();
				if (name != null && name.equals(objectName)) {
					return object;
				}
			}
		}
		return null;
	}
	
	


	/**
	 * Prints the captured groups for two sample type names: "9" and "9" for the interval, and "0"
	 * for the timestamp.
	 */
	public static void main(String[] args) {
		String text = "INTERVAL DAY(9) TO SECOND(9)";
		Matcher matcher = intervalPattern1.matcher(text);
		if (matcher.matches()) {
			System.out.println(matcher.group(1));
			System.out.println(matcher.group(2));
		}
		text = "TIMESTAMP(0)";
		matcher = timestampPattern.matcher(text);
		if (matcher.matches()) {
			System.out.println(matcher.group(1));
		}
	}
	
	

}
