/*
 * Converts a database described in the newer SQL object model (Database, Schema, Table, Column and
 * their constraints) into the older RDB schema model (RDBDatabase, RDBSchema, RDBTable, RDBView,
 * RDBColumn and SQLConstraint). convert(Database) must run first, because it creates the old
 * database, sets its vendor domain and records the vendor string that column type lookups read.
 * traverseDatabase then handles each schema in turn. Within a schema it converts tables with their
 * columns and local constraints, then views, and foreign keys last so that referenced tables and
 * keys already exist. Column types are resolved through per-domain caches of the vendor's
 * predefined types, and converted databases, schemas, tables and views go to the migrator's save
 * list, with losses reported through migrator.log.
 */
package com.ibm.datatools.reverse.migration.converters;

import com.ibm.datatools.common.util.SQLIdentifier;
import com.ibm.datatools.migration.helper.TableHelper;
import com.ibm.datatools.reverse.migration.ReverseMigration;
import com.ibm.datatools.reverse.migration.nl.RMTranslatableResources;
import com.ibm.etools.ddl2xmi.DDL2XMI;
import com.ibm.etools.ddl2xmi.DDL2XMIException;
import com.ibm.etools.rdbschema.RDBAbstractTable;
import com.ibm.etools.rdbschema.RDBColumn;
import com.ibm.etools.rdbschema.RDBDatabase;
import com.ibm.etools.rdbschema.RDBMember;
import com.ibm.etools.rdbschema.RDBMemberType;
import com.ibm.etools.rdbschema.RDBPredefinedType;
import com.ibm.etools.rdbschema.RDBReferenceByKey;
import com.ibm.etools.rdbschema.RDBSchema;
import com.ibm.etools.rdbschema.RDBSchemaFactory;
import com.ibm.etools.rdbschema.RDBTable;
import com.ibm.etools.rdbschema.RDBTableType;
import com.ibm.etools.rdbschema.SQLBinaryLargeObject;
import com.ibm.etools.rdbschema.SQLBitString;
import com.ibm.etools.rdbschema.SQLCharacterLargeObject;
import com.ibm.etools.rdbschema.SQLCharacterStringType;
import com.ibm.etools.rdbschema.SQLConstraint;
import com.ibm.etools.rdbschema.SQLDefinedType;
import com.ibm.etools.rdbschema.SQLFloat;
import com.ibm.etools.rdbschema.SQLInterval;
import com.ibm.etools.rdbschema.SQLIntervalQualifier;
import com.ibm.etools.rdbschema.SQLNationalCharacterStringType;
import com.ibm.etools.rdbschema.SQLNumeric;
import com.ibm.etools.rdbschema.SQLPrimitives;
import com.ibm.etools.rdbschema.SQLReference;
import com.ibm.etools.rdbschema.SQLTime;
import com.ibm.etools.rdbschema.SQLTimestamp;
import com.ibm.etools.rdbschema.SQLVendor;
import com.ibm.etools.rdbschema.SQLVendorType;
import com.ibm.etools.rdbschema.impl.RDBSchemaFactoryImpl;
import com.ibm.etools.sqlmodel.SQLModelPlugin;
import com.ibm.etools.sqlparse.SqlParserException;
import com.ibm.etools.sqlquery.RDBView;
import com.ibm.etools.sqlquery.SQLQuery;
import com.ibm.etools.sqlquery.SQLQueryFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.constraints.CheckConstraint;
import org.eclipse.datatools.modelbase.sql.constraints.Constraint;
import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.constraints.PrimaryKey;
import org.eclipse.datatools.modelbase.sql.constraints.UniqueConstraint;
import org.eclipse.datatools.modelbase.sql.datatypes.ApproximateNumericDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.BinaryStringDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.BooleanDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.CharacterSet;
import org.eclipse.datatools.modelbase.sql.datatypes.CharacterStringDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.ConstructedDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.DataLinkDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.DateDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.ExactNumericDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.FixedPrecisionDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.IntegerDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.IntervalDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.IntervalQualifierType;
import org.eclipse.datatools.modelbase.sql.datatypes.NumberDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.NumericalDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.PrimitiveType;
import org.eclipse.datatools.modelbase.sql.datatypes.SQLDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.TimeDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.XMLDataType;
import org.eclipse.datatools.modelbase.sql.expressions.QueryExpression;
import org.eclipse.datatools.modelbase.sql.expressions.SearchCondition;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.ReferentialActionType;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.DerivedTable;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.datatools.modelbase.sql.tables.TemporaryTable;
import org.eclipse.datatools.modelbase.sql.tables.ViewTable;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EEnumLiteral;
import org.eclipse.osgi.util.NLS;

/**
 *
 * This class provides conversion routines for most objects in the SQL Object Model
 * e.g. Table ... RDBTable But it gives no assurance as to the completeness or correctness of
 * the conversion.
 *
 *
 */
public class RMMigration implements IRMMigration {

	/**
	 * Receives every save-list entry and log message, and supplies the connection info and SQL
	 * name formatting used during conversion.
	 */
	protected ReverseMigration migrator;
	protected String relativePath = null;

	//model factories
	protected RDBSchemaFactory factory;
	/**
	 * Filled on first use by getQueryFactory, so read it through that method rather than directly.
	 */
	protected SQLQueryFactory queryFactory;

	/**
	 * Cache from an SQLVendor domain to its SQLPrimitives. Created on the first getSQLPrimitives
	 * call and filled one domain at a time.
	 */
	protected HashMap sqlPrimitivesMap;
	/**
	 * Cache from an SQLVendor domain to the name/JDBC-number lookup map that initPrimitives builds
	 * for it.
	 */
	protected HashMap typeMaps;

	/**
	 * The old database under construction. It is set by convert(Database), and getSQLPrimitives
	 * and getTypeMap read its domain, so no column type can be converted before convert(Database)
	 * has run.
	 */
	protected RDBDatabase db;
	/**
	 * Raw vendor string of the new database, compared against literal vendor names throughout
	 * getTypeKey. It stays null until convert(Database) runs, and the equals calls in getTypeKey
	 * would then throw.
	 */
	protected String dbVendor;

	/**
	 * Every base or temporary table converted by traverseSchema, in conversion order. It is never
	 * cleared, so it spans all schemas converted so far. convertForeignKey searches it by table
	 * name, and views are never added.
	 */
	protected ArrayList oldTableCollection = new ArrayList();

	@SuppressWarnings("unused")
	private RMMigration() {
		// do not use this constructor
		// only here to prevent creating a no-argument constructor
	}

	/**
	 * All other state is filled lazily or by convert(Database). The migrator must be non-null,
	 * since nearly every method calls into it.
	 */
	public RMMigration(ReverseMigration migrator) {
		this.migrator = migrator;
	}

	/**
	 * Caches the shared RDBSchemaFactory singleton on first call. Every create call in this class
	 * goes through here.
	 */
	protected RDBSchemaFactory getFactory() {
		if (factory == null) {
			factory = RDBSchemaFactory.eINSTANCE;
		}
		return factory;
	}

	/**
	 * Looks up the primitives for the current database domain. On a miss it turns the domain's
	 * vendor type into its EEnumLiteral via the RDB schema package, asks RDBSchemaFactoryImpl for
	 * the primitives of that literal's value, and caches the result. On the very first call the
	 * map is only created, so the lookup is skipped and the result is always built.
	 */
	protected SQLPrimitives getSQLPrimitives() {
		SQLPrimitives sqlPrimitives = null;
		SQLVendor domain = db.getDomain();

		if (sqlPrimitivesMap == null) {
			sqlPrimitivesMap = new HashMap();
		} else {
			sqlPrimitives = (SQLPrimitives) sqlPrimitivesMap.get(domain);
		}

		if (sqlPrimitives == null) {
			SQLVendorType vendorType = domain.getDomainType();
			EEnumLiteral eel = SQLModelPlugin.getRDBSchemaPackage().getSQLVendorType().getEEnumLiteral(vendorType.getValue());
			sqlPrimitives = RDBSchemaFactoryImpl.getPrimitivesFor(eel.getValue());
			sqlPrimitivesMap.put(domain, sqlPrimitives);
		}

		return sqlPrimitives;
	}

	/**
	 * Same caching pattern as getSQLPrimitives, one level up. getSQLPrimitives is still called on
	 * every call, even when the cached map is found, so the primitives cache is filled as a side
	 * effect.
	 */
	protected HashMap getTypeMap() {
		HashMap map = null;
		SQLPrimitives sqlPrimitives = getSQLPrimitives();
		SQLVendor domain = db.getDomain();

		if (typeMaps == null) {
			typeMaps = new HashMap();
		} else {
			map = (HashMap) typeMaps.get(domain);
		}

		if (map == null) {
			map = initPrimitives(sqlPrimitives);
			typeMaps.put(domain, map);
		}

		return map;
	}

	/*
	 * Build a HashMap of SQL types from the SQLPrimitives object passed in We'll
	 * use it to lookup old logical types in the new object model defined by the
	 * passed in sqlPrimitives object to get the corresponding logical type.
	 */
	protected HashMap initPrimitives(SQLPrimitives sqlPrimitives) {
		// Each RDBPredefinedType that has a type enum is stored under its name and under its JDBC
		// type number written as a decimal string. A later type with the same name replaces the
		// earlier one. For the JDBC key the first type seen is kept: if two types report the same
		// number, that number's key maps to whichever came first in getTypes. Elements that are
		// not RDBPredefinedType, or that have no type enum, are left out.
		HashMap map = new HashMap(35);

		EList types = sqlPrimitives.getTypes();

		Iterator i = types.iterator();
		Object pdt;
		SQLDefinedType dt = null;

		while (i.hasNext()) {
			pdt = i.next();
			if (pdt instanceof RDBPredefinedType) {
				if (((RDBPredefinedType) pdt).hasTypeEnum()) {
					dt = ((RDBPredefinedType) pdt).getTypeEnum();
				}
				if (dt != null) {
					map.put(((RDBPredefinedType) pdt).getName(), pdt);

					String jdbc_key = Integer.toString(((RDBPredefinedType) pdt).getJdbcEnumType().intValue());
					if (!map.containsKey(jdbc_key)) {
						map.put(jdbc_key, pdt);
					}
				}
				// Resetting dt after each element keeps a type without a type enum from being
				// admitted because of the previous element's value.
				dt = null;
			}
		}

		return map;
	}

	/**
	 * Derives the name key that convert(SQLDataType) looks up in getTypeMap. The choice goes first
	 * by the new type's class, then by its primitive type, and finally by dbVendor or the type's
	 * own name. The first matching instanceof branch wins, so a type that also belongs to a class
	 * tested later never reaches that branch. Constructed and XML types, and any class not listed,
	 * return null, and the caller then falls back to a character type.
	 */
	protected String getTypeKey(SQLDataType newType, RDBMember oldObject) {
		String key = null;

		if (newType instanceof ConstructedDataType) {
			migrator.log("Sorry, we don't migrate constructed data types, yet.");
		} else if (newType instanceof BinaryStringDataType) {
			PrimitiveType pt = ((PredefinedDataType) newType).getPrimitiveType();

			if (pt.equals(PrimitiveType.BIGINT_LITERAL)) {
				key = SQLDefinedType.BITVARYING_LITERAL.getName();
			} else {
				pt = ((PredefinedDataType) newType).getPrimitiveType();

				if (pt.equals(PrimitiveType.BINARY_LITERAL)) {
					// Vendor-specific names for fixed binary. For example, a BINARY primitive
					// under vendor "Oracle" yields "RAW", and a vendor not listed here yields
					// "BINARY".
					if (dbVendor.equals("DB2 UDB zSeries")) {
						key = "ROWID";
					} else if (dbVendor.equals("Oracle")) {
						key = "RAW";
					} else if (dbVendor.equals("Informix")) {
						key = "BYTE";
					} else {
						key = "BINARY";
					}
				} else if (pt.equals(PrimitiveType.BINARY_VARYING_LITERAL)) {
					int jdbcType = pt.getValue();
					if (jdbcType == 12) {
						key = SQLDefinedType.CHARACTERVARYING_LITERAL.getName();
					} else if (dbVendor.equals("Oracle")) {
						key = "LONG RAW";
					} else if (dbVendor.equals("Sybase") || dbVendor.equals("SQL Server") || dbVendor.equals("DB2 UDB iSeries")) {
						key = "VARBINARY";
					} else {
						key = "BIT VARYING";
					}
				} else if (dbVendor.equals("Derby")) {
					key = "BINARY LARGE OBJECT";
				} else if (dbVendor.equals("Sybase")) {
					key = "BINARY";
				} else if (dbVendor.equals("SQL Server")) {
					key = "IMAGE";
				} else {
					// BINARY_LARGE_OBJECT_LITERAL
					key = "BLOB";
				}
			}
		} else if (newType instanceof BooleanDataType) {
			key = SQLDefinedType.BOOLEAN_LITERAL.getName();
		} else if (newType instanceof CharacterStringDataType) {
			PrimitiveType pt = ((PredefinedDataType) newType).getPrimitiveType();

			// Character types are chosen by primitive type, then vendor. For example, a CLOB
			// primitive gives "TEXT" on Sybase or SQL Server and "CLOB" elsewhere.
			if (pt.equals(PrimitiveType.CHARACTER_LARGE_OBJECT_LITERAL)) {
				if (dbVendor.equals("Derby")) {
					key = "CHARACTER LARGE OBJECT";
				} else if (dbVendor.equals("Sybase") || dbVendor.equals("SQL Server")) {
					key = "TEXT";
				} else {
					key = "CLOB";
				}
			} else if (pt.equals(PrimitiveType.CHARACTER_VARYING_LITERAL)) {
				if (dbVendor.equals("Cloudscape")) {
					key = "LONG VARCHAR";
				} else if (dbVendor.equals("Derby")) {
					key = "CHARACTER VARYING";
				} else if (dbVendor.equals("Oracle")) {
					key = "LONG";
				} else {
					key = "VARCHAR";
				}
			} else if (pt.equals(PrimitiveType.CHARACTER_LITERAL)) {
				if (dbVendor.equals("Derby")) {
					key = "CHARACTER";
				} else {
					key = "CHAR";
				}
			} else if (pt.equals(PrimitiveType.NATIONAL_CHARACTER_LARGE_OBJECT_LITERAL)) {
				if (dbVendor.equals("Oracle")) {
					key = "NCLOB";
				} else if (dbVendor.equals("SQL Server")) {
					key = "NTEXT";
				} else {
					key = "DBCLOB";
				}
			} else if (pt.equals(PrimitiveType.NATIONAL_CHARACTER_VARYING_LITERAL)) {
				// National varying types are told apart by the new type's name. VARGRAPHIC becomes
				// "VARG" on the two DB2 host vendors and "VARGRAPHIC" elsewhere, and any name not
				// listed falls to "LONG NVARCHAR".
				if (newType.getName().equals("VARGRAPHIC")
						&& (dbVendor.equals("DB2 UDB iSeries") || dbVendor.equals("DB2 UDB zSeries"))) {
					key = "VARG";
				} else if (newType.getName().equals("VARGRAPHIC")) {
					key = "VARGRAPHIC";
				} else if (newType.getName().equals("LONG VARGRAPHIC")) {
					key = "LONG VARGRAPHIC";
				} else if (newType.getName().equals("NVARCHAR2")) {
					key = "NVARCHAR2";
				} else if (newType.getName().equals("NVARCHAR")) {
					key = "NVARCHAR";
				} else {
					key = "LONG NVARCHAR";
				}
			} else if (newType.getName().equals("GRAPHIC")) {
				key = "GRAPHIC";
			} else if (dbVendor.equals("Sybase") && newType.getName().equals("NCHAR")) {
				key = "NCHARACTER";
			} else {
				// NATIONAL_CHARACTER_LITERAL
				key = "NCHAR";
			}
		} else if (newType instanceof DataLinkDataType) {
			if (dbVendor.equals("Oracle")) {
				key = "BFILE";
			} else {
				key = SQLDefinedType.DATALINK_LITERAL.getName();
			}
		} else if (newType instanceof DateDataType) {
			if (dbVendor.equals("Sybase") || dbVendor.equals("SQL Server")) {
				key = "DATETIME";
			} else {
				key = SQLDefinedType.DATE_LITERAL.getName();
			}
		} else if (newType instanceof IntervalDataType) {
			key = SQLDefinedType.INTERVAL_LITERAL.getName();
		} else if (newType instanceof NumberDataType) {
			// This is VERY broad, every number type is mapped to NUMERIC
			key = SQLDefinedType.NUMERIC_LITERAL.getName();
		} else if (newType instanceof ApproximateNumericDataType) {
			PrimitiveType pt = ((PredefinedDataType) newType).getPrimitiveType();

			if (pt.equals(PrimitiveType.DOUBLE_PRECISION_LITERAL)) {
				if (dbVendor.equals("Sybase")) {
					key = "DOUBLE PRECISION";
				} else {
					key = "DOUBLE";
				}
			} else if (pt.equals(PrimitiveType.REAL_LITERAL)) {
				if (dbVendor.equals("Informix")) {
					key = "SMALLFLOAT";
				} else {
					key = SQLDefinedType.REAL_LITERAL.getName();
				}
			} else {
				// FLOAT_LITERAL
				key = "FLOAT";
			}
		} else if (newType instanceof FixedPrecisionDataType) {
			// Fixed-precision types are matched by type name, so a name not listed here, such as
			// DECIMAL, falls to the DECIMAL literal's name.
			if (newType.getName().equals("MONEY")) {
				key = "MONEY";
			} else if (newType.getName().equals("SMALLMONEY")) {
				key = "SMALLMONEY";
			} else if (newType.getName().equals("NUMERIC")) {
				key = "NUMERIC";
			} else if (newType.getName().equals("NUMBER")) {
				key = "NUMBER";
			} else {
				// FIXED_PRECISION_LITERAL
				key = SQLDefinedType.DECIMAL_LITERAL.getName();
			}
		} else if (newType instanceof IntegerDataType) {
			PrimitiveType pt = ((PredefinedDataType) newType).getPrimitiveType();

			if (pt.equals(PrimitiveType.SMALLINT_LITERAL)) {
				// SMALL_INTEGER_LITERAL
				key = SQLDefinedType.SMALLINT_LITERAL.getName();
			} else if (pt.equals(PrimitiveType.BIGINT_LITERAL)) {
				// BIG_INTEGER_LITERAL
				// Informix uses INT8 for big integers
				if (dbVendor.equals("Informix")) {
					key = "INT8";
				} else {
					key = "BIGINT";
				}

			} else if ((dbVendor.equals("Sybase") || dbVendor.equals("SQL Server")) && newType.getName().equals("BIT")) {
				key = "BIT";
			} else {
				// INTEGER_LITERAL
				key = "INTEGER";
			}
		} else if (newType instanceof TimeDataType) {
			PrimitiveType pt = ((PredefinedDataType) newType).getPrimitiveType();

			if (pt.equals(PrimitiveType.TIME_LITERAL)) {
				key = SQLDefinedType.TIME_LITERAL.getName();
			} else {
				// TIMESTAMP_LITERAL
				key = SQLDefinedType.TIMESTAMP_LITERAL.getName();
			}
		} else if (newType instanceof XMLDataType) {
			// XML types produce no key. For a column, a log line names the type and gives the
			// column, schema and table names formatted for the current connection. The owning
			// table must already be set on the column, which convert(Column) arranges before type
			// conversion.
			if (oldObject instanceof RDBColumn) {
				String[] subs;
				RDBColumn oldColumn = (RDBColumn) oldObject;
				RDBAbstractTable table = oldColumn.getOwningTable();
				RDBSchema schema = table.getSchema();
				ConnectionInfo conInfo = migrator.getConnectionInfo();
				subs = new String[] {
					newType.getName(),
					SQLIdentifier.toSQLFormat(oldColumn.getName(),conInfo),
					SQLIdentifier.toSQLFormat(schema.getName(),conInfo),
					SQLIdentifier.toSQLFormat(table.getName(),conInfo)
				};
				migrator.log(NLS.bind(RMTranslatableResources.COLUMN_TYPE_NOT_SUPPORTED,subs));
			}
		} // else key will be set to null

		return key;
	}

	/**
	 * Caches the SQLQueryFactory singleton on first call. It is used only to create views.
	 */
	protected SQLQueryFactory getQueryFactory() {
		if (queryFactory == null) {
			queryFactory = SQLQueryFactory.eINSTANCE;
		}
		return queryFactory;
	}

	/**
	 * Any vendor/version pair that getSQLVendorType cannot map becomes SQL99, so convert(Database)
	 * always gets a non-null vendor type.
	 */
	protected SQLVendorType getVendorType(Database newDatabase) {
		String vendor = newDatabase.getVendor();
		String version = newDatabase.getVersion();

		SQLVendorType type = getSQLVendorType(vendor, version);

		if (type == null) {
			type = SQLVendorType.SQL99_LITERAL;
		}
		return type;
	}

	// Vendor name -> (version -> SQLVendorType), filled lazily by mapVendors
	static protected HashMap vendorMap;

	/**
	 * mapVendors runs on every call, but it only adds its entry when absent, so repeated calls
	 * leave the map unchanged. The map is static, so all instances share it. mapVendors is public
	 * and non-final, so subclasses can register more vendors. With only the JDBC entry, ("JDBC",
	 * "3.0") returns SQL99_LITERAL. JDBC with any other version returns null without logging, and
	 * any other vendor is logged as having no reverse migration and returns null.
	 */
	@Override
	public SQLVendorType getSQLVendorType(String vendor, String version) {
		if (vendorMap == null) {
			vendorMap = new HashMap();
			mapVendors(vendorMap);
		} else {
			mapVendors(vendorMap);
		}

		HashMap versionMap = (HashMap) vendorMap.get(vendor);
		if (versionMap != null) {
			// Catalog version strings are normalised to the map's version keys before lookup. For
			// example, "V5R3" becomes "53" and "V8 (Compatibility Mode)" becomes "8 (Compatibility
			// Mode)".
			if (version.equals("V5R3")) {
				version = "53";
			} else if (version.equals("V5R2")) {
				version = "52";
			} else if (version.equals("V8 (New-Function Mode)")) {
				version = "8 (New-Function Mode)";
			} else if (version.equals("V8 (Compatibility Mode)")) {
				version = "8 (Compatibility Mode)";
			}
			return (SQLVendorType) versionMap.get(version);
		}

		String[] subs = { vendor, version };
		migrator.log(NLS.bind(RMTranslatableResources.NO_REVERSE_MIGRATION_AVAILABLE, subs));

		return null;
	}

	@Override
	public void setRelativePath(String relativePath) {
		this.relativePath = relativePath;
	}

	/**
	 * Registers vendor "JDBC" with version "3.0" mapped to SQL99. Existing entries are never
	 * replaced.
	 */
	public void mapVendors(HashMap vendorMap) {
		if (vendorMap.get("JDBC") == null) {
			// this vendor is used by some table handles but not part of the list
			// of vendors we can reverse - are we sure we just want to return null?
			HashMap sqlVendor = new HashMap();
			sqlVendor.put("3.0", SQLVendorType.SQL99_LITERAL);
			vendorMap.put("JDBC", sqlVendor);
		}
	}

	/**
	 * Must be the first conversion call. It sets db and dbVendor, which all later type conversion
	 * depends on, and it returns the same RDBDatabase that traverseDatabase expects as
	 * oldDatabase.
	 */
	@Override
	public RDBDatabase convert(Database newDatabase) {
		RDBSchemaFactory factory = getFactory();

		db = factory.createRDBDatabase();

		// The vendor type's value selects the SQLVendor that becomes the database domain. This
		// domain object is the key for both type caches.
		SQLVendor sqlVendor = RDBSchemaFactoryImpl.getVendorFor(getVendorType(newDatabase).getValue());
		db.setDomain(sqlVendor);
		db.setName(newDatabase.getName());

		// The raw vendor string is kept, rather than the mapped vendor type, because getTypeKey
		// branches on the literal vendor names.
		dbVendor = newDatabase.getVendor();

		migrator.addToSaveList(db);

		return db;
	}

	/*
	 * The convert methods create an appropriate converted object for the new object
	 * being passed in by Object Tools.
	 *
	 * The traverse methods are called to recursively traverse a the objects contained
	 * by the passed in new object. The traversed object will be converted into the appropriate
	 * object in the old object model.
	 *
	 * The order of operations in the traverse methods is used to support the formation of
	 * foreign keys as the model is traversed.
	 */

	/**
	 * Traverse a new model database starting at all sub-schemas.
	 *
	 */
	@Override
	public void traverseDatabase(Database newDatabase, RDBDatabase oldDatabase) {

		// Convert all the schemas first

		EList schemas = newDatabase.getSchemas();
		// Each schema is converted and fully traversed before the next one starts. A schema's
		// foreign keys are therefore resolved when its own traversal ends, when oldTableCollection
		// holds only the tables of this and earlier schemas.
		Iterator si = schemas.iterator();
		Schema newSchema;

		while (si.hasNext()) {
			newSchema = (Schema) si.next();
			RDBSchema oldSchema = convert(newSchema, oldDatabase);

			// Recurse into tables and columns

			traverseSchema(newSchema, oldSchema);
		}
	}

	/**
	 * Links the new schema to the database in both directions. Only the first schema comment is
	 * reported as lost, with the schema name, and no comment is carried over.
	 */
	public RDBSchema convert(Schema newSchema, RDBDatabase oldDatabase) {
		RDBSchema schema = getFactory().createRDBSchema();

		schema.setDatabase(oldDatabase);
		oldDatabase.getSchemata().add(schema);
		schema.setName(newSchema.getName());

		EList cmts = newSchema.getComments();
		if (cmts != null && cmts.size() > 0) {
			String[] subs = { schema.getName(), (String) cmts.get(0) };
			migrator.log(NLS.bind(RMTranslatableResources.LOST_COMMENTS_SCHEMA, subs));
		}

		migrator.addToSaveList(schema);

		return schema;
	}

	// Traverse all the tables then columns then add extra stuff (constraints etc.)
	protected void traverseSchema(Schema newSchema, RDBSchema oldSchema) {
		// Runs in three passes: tables with their columns and local constraints, then views, then
		// foreign keys. Views and foreign keys are collected in HashMaps, so their processing
		// order does not follow the order of the source lists.
		Table newTable;

		HashMap views = new HashMap();
		HashMap foreignKeys = new HashMap();

		// Convert all of the tables in the schema first
		EList tables = newSchema.getTables();
		Iterator ti = tables.iterator();
		while (ti.hasNext()) {
			newTable = (Table) ti.next();
			if (getTableType(newTable).getValue() == 1) {
				// Queue views
				views.put(newTable, oldSchema);
			}else if(getTableType(newTable).getValue() == 7){
				// synonyms are not converted
				System.out.println("SYNONYM");
			} else {
				// Recording the converted table lets convertForeignKey later find a referenced
				// table's named group by name.
				RDBTable oldTable = convertTable(newTable, oldSchema);
				oldTableCollection.add(oldTable);
				traverseTable(newTable, oldTable, foreignKeys);
			}
		}

		// Now that all tables and columns have been converted traverse views
		// in order to create successfully parsed view queries
		ti = views.keySet().iterator();
		while (ti.hasNext()) {
			newTable = (Table) ti.next();
			RDBSchema viewSchema = (RDBSchema) views.get(newTable);
			// Views are converted only after every table of the schema, so the view query parser
			// can resolve the tables and columns the query refers to in the old database.
			RDBView oldView = convertView(newTable, viewSchema);

			traverseView(newTable, oldView, foreignKeys);
		}

		// Now that all tables and columns have been converted process foreign keys
		ti = foreignKeys.keySet().iterator();
		while (ti.hasNext()) {
			Constraint newConstraint = (Constraint) ti.next();
			RDBAbstractTable oldTableOrView = (RDBAbstractTable) foreignKeys.get(newConstraint);
			convertForeignKey((ForeignKey) newConstraint, oldTableOrView);
		}
	}

	// Convert but do not traverse -- returns the table
	// also does not handle any constraints on this table
	// a table has been created anyway.

	public RDBTable convertTable(Table newTable, RDBSchema oldSchema) {
		// Adds the table to the database's table group and to the schema's table list, besides
		// setting both back-references. Columns and constraints are added later by traverseTable.
		RDBTable table = getFactory().createRDBTable();

		table.setDatabase(oldSchema.getDatabase());

		oldSchema.getDatabase().getTableGroup().add(table);
		oldSchema.getTables().add(table);

		table.setSchema(oldSchema);

		RDBTableType tableType = getTableType(newTable);
		table.setTableType(tableType);
		table.setName(newTable.getName());

		migrator.addToSaveList(table);

		return table;
	}

	/**
	 * ViewTable is tested first, and anything that is neither a view nor a TemporaryTable counts
	 * as a base table.
	 */
	protected RDBTableType getTableType(Table newTable) {
		if (newTable instanceof ViewTable) {
			return RDBTableType.VIEW_LITERAL;
		} else if (newTable instanceof TemporaryTable) {
			return RDBTableType.GLOBAL_TEMPORARY_LITERAL;
		} else {
			return RDBTableType.BASE_LITERAL;
		}
	}

	/**
	 * Columns are converted before constraints, because every constraint converter finds its
	 * member columns through LookupManager.lookupColumn in the old table. Foreign keys are only
	 * collected into the caller's map here.
	 */
	protected void traverseTable(Table newTable, RDBTable oldTable, HashMap foreignKeys) {
		Column newColumn;

		// convert all the columns in the table.
		EList columns = newTable.getColumns();
		Iterator ci = columns.iterator();

		while (ci.hasNext()) {
			newColumn = (Column) ci.next();
			convert(newColumn, oldTable);
		}

		// Only base tables have constraints to process
		if (newTable instanceof BaseTable) {
			EList constraints = ((BaseTable) newTable).getConstraints();
			Iterator ti = constraints.iterator();

			while (ti.hasNext()) {
				Constraint newConstraint = (Constraint) ti.next();
				if (newConstraint instanceof PrimaryKey) {
					convertPrimaryKey((PrimaryKey) newConstraint, oldTable);
				} else if (newConstraint instanceof ForeignKey) {
					// Meeting any ForeignKey constraint adds all of the table's foreign keys to
					// the map. Since each key is its own map key, a table with two foreign keys
					// puts both twice and the map still holds two entries, one per key.
					List newFKs = TableHelper.getInstance().getForeignKeys(newTable);
					Iterator fi = newFKs.iterator();
					while (fi.hasNext()) {
						foreignKeys.put(fi.next(), oldTable);
					}
				} else if (newConstraint instanceof CheckConstraint) {
					convertCheckConstraint((CheckConstraint) newConstraint, oldTable);
				} else if (newConstraint instanceof UniqueConstraint && !(newConstraint instanceof PrimaryKey)) {
					convertUniqueConstraint((UniqueConstraint) newConstraint, oldTable);
				}
			}
		}
	}

	/**
	 * newTable must be a DerivedTable, as its query expression is read by cast. The view is added
	 * to the table group and schema tables the same way convertTable does for a table.
	 */
	public RDBView convertView(Table newTable, RDBSchema oldSchema) {
		QueryExpression qe = ((DerivedTable) newTable).getQueryExpression();
		RDBView view = getQueryFactory().createRDBView();

		view.setName(newTable.getName());
		view.setSchema(oldSchema);
		view.setDatabase(oldSchema.getDatabase());

		oldSchema.getDatabase().getTableGroup().add(view);
		oldSchema.getTables().add(view);

		view.setTableType(RDBTableType.VIEW_LITERAL);

		// Build the model for the view query via the parser.
		// On a parse error the view is left without a query and the error is logged.

		try {
			// The view's SQL is parsed against the old database into an SQLQuery, which is linked
			// to the view in both directions.
			SQLQuery query = (SQLQuery) DDL2XMI.load(oldSchema.getDatabase(), qe.getSQL());
			query.setView(view);
			view.setQuery(query);
		} catch (DDL2XMIException e) {
			// On either parser exception, the schema, view name and SQL are logged, and the view
			// is still saved, but without a query.
			String[] subs = { newTable.getSchema().getName(), newTable.getName(), qe.getSQL() };
			migrator.log(NLS.bind(RMTranslatableResources.VIEW_PARSER_EXCEPTION, subs));
		} catch (SqlParserException e) {
			String[] subs = { newTable.getSchema().getName(), newTable.getName(), qe.getSQL() };
			migrator.log(NLS.bind(RMTranslatableResources.VIEW_PARSER_EXCEPTION, subs));
		}

		migrator.addToSaveList(view);

		return view;
	}

	/**
	 * Mirrors traverseTable for views: columns first, then the primary key found by TableHelper,
	 * then foreign keys queued for the last pass. The primary key may be null, and
	 * convertPrimaryKey returns null for that case.
	 */
	protected void traverseView(Table newTable, RDBView oldView, HashMap foreignKeys) {
		Column newColumn;

		// convert columns in the view table.
		EList columns = newTable.getColumns();
		Iterator ci = columns.iterator();

		while (ci.hasNext()) {
			newColumn = (Column) ci.next();
			convert(newColumn, oldView);
		}
		// Primary key for view
		PrimaryKey newPK = TableHelper.getInstance().getPrimaryKey(newTable);
		convertPrimaryKey(newPK, oldView);

		// Foreign keys for view
		List newFKs = TableHelper.getInstance().getForeignKeys(newTable);
		Iterator fi = newFKs.iterator();
		while (fi.hasNext()) {
			foreignKeys.put(fi.next(), oldView);
		}
	}

	/**
	 * The column is attached to its table before its type is converted, because getTypeKey reads
	 * the owning table and its schema when it reports an unsupported XML type.
	 */
	protected RDBColumn convert(Column newColumn, RDBAbstractTable oldTable) {
		RDBColumn column = getFactory().createRDBColumn();

		column.setOwningTable(oldTable);
		oldTable.getColumns().add(column);
		column.setName(newColumn.getName());
		column.setAllowNull(newColumn.isNullable());
		column.setDefaultValue(newColumn.getDefaultValue());

		SQLDataType newType = newColumn.getContainedType();
		RDBMemberType type = convert(newType, column);
		column.setType(type);

		return column;
	}

	/**
	 * Only PredefinedDataType values are converted; any other type returns null and the column is
	 * left untyped. Lookup order is the JDBC_ENUM_KEY annotation detail, then the name key from
	 * getTypeKey, then "CHAR", then "CHARACTER". The column gets the getCopy result of the matched
	 * map entry, not the entry itself. If none of the four keys is found, pdt stays null and the
	 * getCopy call throws.
	 */
	protected RDBMemberType convert(SQLDataType newType, RDBColumn oldColumn) {
		RDBMemberType oldType = null;

		if (newType instanceof PredefinedDataType) {
			String key1 = null;
			String key2 = null;
			HashMap map = getTypeMap();
			RDBPredefinedType pdt = null;

			EAnnotation annotation = newType.getEAnnotation("JDBC_ENUM");
			if (annotation != null) {
				key1 = newType.getEAnnotationDetail(annotation, "JDBC_ENUM_KEY");
			}

			// The annotation key is tried against the map, whose entries initPrimitives stores
			// under both type names and JDBC type numbers.
			if (key1 != null && map.containsKey(key1)) {
				pdt = (RDBPredefinedType) map.get(key1);
			}

			if (pdt == null) {
				key2 = getTypeKey(newType, oldColumn);
				if (key2 != null) {
					pdt = (RDBPredefinedType) map.get(key2);
				}
			}

			if (pdt == null) {
				pdt = (RDBPredefinedType) map.get("CHAR");
				migrator.log(key2 + "is not a supported data type and will be replaced by a character type.");
			}
			// This second fallback covers type maps that have no "CHAR" entry.
			if (pdt == null) {
				pdt = (RDBPredefinedType) map.get("CHARACTER");
			}

			oldType = (RDBPredefinedType) pdt.getCopy();
			((RDBPredefinedType) oldType).setTypeFor(oldColumn);

			// Copy lengths, precisions etc. only where the old and new type kinds match.

			if ((oldType instanceof SQLCharacterStringType) && (newType instanceof CharacterStringDataType)) {
				// Size attributes are copied as strings, and only for the first branch whose old
				// and new kinds match. For example, a character type of length 20 gets length "20"
				// plus the character set name when one is set.
				String strnum = Integer.toString(((CharacterStringDataType) newType).getLength());
				((SQLCharacterStringType) oldType).setLength(strnum);

				CharacterSet cs = ((CharacterStringDataType) newType).getCharacterSet();
				if (cs != null) {
					((SQLCharacterStringType) oldType).setCharacterSet(cs.getName());
				}

			} else if ((oldType instanceof SQLNationalCharacterStringType) && (newType instanceof CharacterStringDataType)) {
				String strnum = Integer.toString(((CharacterStringDataType) newType).getLength());
				((SQLNationalCharacterStringType) oldType).setLength(strnum);

			} else if ((oldType instanceof SQLBitString) && (newType instanceof BinaryStringDataType)) {
				String strnum = Integer.toString(((BinaryStringDataType) newType).getLength());
				((SQLBitString) oldType).setLength(strnum);

			} else if ((oldType instanceof SQLFloat) && (newType instanceof NumericalDataType)) {
				String strnum = Integer.toString(((NumericalDataType) newType).getPrecision());
				((SQLFloat) oldType).setPrecision(strnum);

			} else if ((oldType instanceof SQLNumeric) && (newType instanceof ExactNumericDataType)) {
				// Exact numerics copy both precision and scale, so DECIMAL(10,2) gives precision
				// "10" and scale "2".
				String strnum = Integer.toString(((ExactNumericDataType) newType).getPrecision());
				((SQLNumeric) (oldType)).setPrecision(strnum);
				strnum = Integer.toString(((ExactNumericDataType) newType).getScale());
				((SQLNumeric) oldType).setScale(strnum);

			} else if ((oldType instanceof SQLTime) && (newType instanceof TimeDataType)) {
				((SQLTime) oldType).setTimezone(((TimeDataType) newType).isTimeZone());
				String strnum = Integer.toString(((TimeDataType) newType).getFractionalSecondsPrecision());
				((SQLTime) oldType).setPrecision(strnum);

			} else if ((oldType instanceof SQLTimestamp) && (newType instanceof TimeDataType)) {
				((SQLTimestamp) oldType).setTimezone(((TimeDataType) newType).isTimeZone());
				String strnum = Integer.toString(((TimeDataType) newType).getFractionalSecondsPrecision());
				((SQLTimestamp) oldType).setPrecision(strnum);

			} else if ((oldType instanceof SQLInterval) && (newType instanceof IntervalDataType)) {
				String strnum = Integer.toString(((IntervalDataType) newType).getFractionalSecondsPrecision());
				((SQLInterval) oldType).setFractionalSecondsPrecision(strnum);
				strnum = Integer.toString(((IntervalDataType) newType).getLeadingFieldPrecision());
				((SQLInterval) oldType).setLeadingPrecision(strnum);
				// The interval qualifier comes from the new type's leading qualifier only.
				SQLIntervalQualifier qualifier = getSQLIntervalQualifier((IntervalDataType) newType);
				((SQLInterval) oldType).setQualifier(qualifier);

			} else if ((oldType instanceof SQLBinaryLargeObject) && (newType instanceof BinaryStringDataType)) {
				String strnum = Integer.toString(((BinaryStringDataType) newType).getLength());
				((SQLBinaryLargeObject) oldType).setLength(strnum);

			} else if ((oldType instanceof SQLCharacterLargeObject) && (newType instanceof CharacterStringDataType)) {
				String strnum = Integer.toString(((CharacterStringDataType) newType).getLength());
				((SQLCharacterLargeObject) oldType).setLength(strnum);

			}

		}

		return oldType;
	}

	// convenience routine
	protected SQLIntervalQualifier getSQLIntervalQualifier(IntervalDataType newType) {
		// Maps the leading interval field from year to minute by identity. Any other value falls
		// to SECOND.
		IntervalQualifierType iqt = newType.getLeadingQualifier();

		if (iqt.equals(IntervalQualifierType.YEAR_LITERAL)) {
			return SQLIntervalQualifier.SQL_YEAR_LITERAL;
		} else if (iqt.equals(IntervalQualifierType.MONTH_LITERAL)) {
			return SQLIntervalQualifier.SQL_MONTH_LITERAL;
		} else if (iqt.equals(IntervalQualifierType.DAY_LITERAL)) {
			return SQLIntervalQualifier.SQL_DAY_LITERAL;
		} else if (iqt.equals(IntervalQualifierType.HOUR_LITERAL)) {
			return SQLIntervalQualifier.SQL_HOUR_LITERAL;
		} else if (iqt.equals(IntervalQualifierType.MINUTE_LITERAL)) {
			return SQLIntervalQualifier.SQL_MINUTE_LITERAL;
		} else { // SECOND_LITERAL
			return SQLIntervalQualifier.SQL_SECOND_LITERAL;
		}
	}

	/**
	 * Builds a PRIMARYKEY constraint whose name is SQL-formatted, plus an SQLReference holding the
	 * member columns under the unformatted name. Both are attached only when the owner is an
	 * RDBTable, and the reference is appended to the table's named group. convertForeignKey later
	 * takes a referenced table's first named group entry as its target.
	 */
	protected SQLConstraint convertPrimaryKey(PrimaryKey newPrimaryKey, RDBAbstractTable oldTable) {

		if (newPrimaryKey == null) {
			return null;
		}

		SQLConstraint constraint = getFactory().createSQLConstraint();

		constraint.setType("PRIMARYKEY");

		constraint.setName(migrator.toSQLFormat(newPrimaryKey.getName()));
		if (oldTable instanceof RDBTable) {
			constraint.setTable((RDBTable) oldTable);
			((RDBTable) oldTable).getConstraints().add(constraint);
		}

		EList newMembers = newPrimaryKey.getMembers();

		SQLReference ref = getFactory().createSQLReference();
		ref.setName(newPrimaryKey.getName());
		ref.setConstraint(constraint);
		if (oldTable instanceof RDBTable) {
			ref.setTable((RDBTable) oldTable);
			((RDBTable) oldTable).getNamedGroup().add(ref);
		}

		EList members = ref.getMembers();

		Column newColumn;
		RDBColumn column;
		Iterator mi = newMembers.iterator();

		while (mi.hasNext()) {
			newColumn = (Column) mi.next();
			// The member columns must already be converted in oldTable, because they are found
			// there through LookupManager.
			column = LookupManager.lookupColumn(oldTable, newColumn);
			members.add(column);
		}

		constraint.setPrimaryKey(ref);

		return constraint;
	}

	/**
	 * convertForeignKey Propagate constraint data cascade delete, cascade update, etc.
	 *
	 * @param newForeignKey
	 * @param oldTable
	 * @return SQLConstraint
	 */
	protected SQLConstraint convertForeignKey(ForeignKey newForeignKey, RDBAbstractTable oldTable) {

		// Returns null, creating nothing, for a null key and for a key that has neither a
		// referenced table nor member columns. Otherwise it builds a FOREIGNKEY constraint, an
		// RDBReferenceByKey holding the key's own columns, and a target reference tied to the
		// referenced unique constraint.
		if (newForeignKey == null) {
			return null;
		}

		String newName = newForeignKey.getName();
		newForeignKey.getBaseTable();
		Table newReferencedTable = null;
		EList newReferencedMembers = null;

		// The Oracle derived-table reference takes priority over the plain referenced table.
		if (newForeignKey.getReferencedOracleDerivedTable() != null) {
			newReferencedTable = (Table) newForeignKey.getReferencedOracleDerivedTable();
		} else {
			newReferencedTable = (Table) newForeignKey.getReferencedTable();
		}

		if (newReferencedTable != null) {
			newReferencedMembers = newForeignKey.getReferencedMembers();
		} else {
			// Without a referenced table, the table is taken from
			// the first member column of the foreign key.
			newReferencedMembers = newForeignKey.getMembers();
			if (newReferencedMembers != null && newReferencedMembers.size() > 0) {
				if (newReferencedTable == null) {
					Column refColumn = (Column) newReferencedMembers.get(0);
					newReferencedTable = refColumn.getTable();
				}
			} else {
				return null;
			}
		}

		// foreign key constraint
		SQLConstraint constraint = getFactory().createSQLConstraint();
		// The constraint name is SQL-formatted, while the RDBReferenceByKey below keeps the raw
		// name.
		constraint.setType("FOREIGNKEY");
		constraint.setName(migrator.toSQLFormat(newName));
		if (oldTable instanceof RDBTable) {
			constraint.setTable((RDBTable) oldTable);
			((RDBTable) oldTable).getConstraints().add(constraint);
		}

		// foreign key UsedInKeys
		RDBReferenceByKey refKey = getFactory().createRDBReferenceByKey();
		// Like the constraint, the reference is added to a named group only when the owner is an
		// RDBTable.
		if(oldTable instanceof RDBTable){
			EList group = ((RDBTable) oldTable).getNamedGroup();
			group.add(refKey);
		}

		refKey.setName(newName);
		refKey.setConstraint(constraint);

		// foreign key Target UsedInKeys
		SQLReference target = getFactory().createSQLReference();

		// The target is the first named group of the converted table
		// that owns the referenced unique constraint.
		String tableName = "";
		RDBTable nameGroupTable = null;
		// Tables are matched by name alone across every converted table, and the first match wins.
		// If two schemas both hold a table of that name, the one converted first is used.
		for(int i=0; i<oldTableCollection.size(); i++){
			tableName = ((RDBTable)oldTableCollection.get(i)).getName();
			if(tableName.equals(((Table)((ForeignKey)newForeignKey).getUniqueConstraint().getBaseTable()).getName())){
				nameGroupTable = ((RDBTable)oldTableCollection.get(i));
				break;
			}
		}
		// When the referenced table was found, the target is taken to be the first named group of
		// the matched table, which is the reference that convertPrimaryKey adds for a primary key.
		// This assumes its primary key was converted before any other named group was added.
		if (nameGroupTable != null) {
			// The reference pulled from the named group replaces the freshly created target. If no
			// table matched, the fresh reference, attached to nothing, stays the target.
			target = (SQLReference)nameGroupTable.getNamedGroup().get(0);
		}

		refKey.setTarget(target);

		// The schema comes from the referenced table chosen above, while the table is looked up
		// through the base table of the key's unique constraint.
		RDBSchema oldRefSchema = LookupManager.lookupSchema((RDBDatabase) oldTable.getDatabase(), (Schema) newReferencedTable.getSchema());

		RDBAbstractTable oldRefTable = LookupManager.lookupTable(oldRefSchema, (Table) newForeignKey.getUniqueConstraint().getBaseTable());

		// Views carry no constraints in the old model, so only a referenced
		// table can supply the target constraint.
		if (oldRefTable instanceof RDBTable) {
			// When the target is the primary-key reference taken from the named group, this call
			// sets that reference's constraint to the looked-up one.
			SQLConstraint oldUnique = LookupManager.lookupConstraint((RDBTable) oldRefTable, (UniqueConstraint) newForeignKey.getUniqueConstraint());
			target.setConstraint(oldUnique);
		}

		// On Delete: a NO ACTION rule is left unset

		ReferentialActionType newOnDelete = newForeignKey.getOnDelete();
		// NO ACTION leaves the old rule unset. Any other delete rule is stored as its text and
		// marks the delete target; for example, CASCADE stores "CASCADE" with deleteTarget true.
		if (!newOnDelete.equals(ReferentialActionType.NO_ACTION_LITERAL)) {
			refKey.setOnDelete(convertReferenceAction(newOnDelete));
			refKey.setDeleteTarget(true);
		}

		// On Update:
		ReferentialActionType newOnUpdate = newForeignKey.getOnUpdate();
		// Update rules follow the same NO ACTION test, but they set only the action text.
		if (!newOnUpdate.equals(ReferentialActionType.NO_ACTION_LITERAL)) {
			refKey.setOnUpdate(convertReferenceAction(newOnUpdate));
		}

		// foreign key references
		EList oldReferencedMembers = refKey.getMembers();

		Column newColumn;
		RDBColumn column;
		// Each member belongs to the key's own table, so it is looked up in oldTable, which must
		// already have its columns.
		Iterator ri = newForeignKey.getMembers().iterator();

		while (ri.hasNext()) {
			newColumn = (Column) ri.next();
			// Each member column is the key's own, so it is looked up in the owning table.
			column = LookupManager.lookupColumn(oldTable, newColumn);
			oldReferencedMembers.add(column);
		}

		constraint.setReferenceByKey(refKey);

		return constraint;

	}

	/**
	 * convertReferenceAction
	 * CASCADE
	 * NO ACTION
	 * RESTRICT
	 * SET NULL
	 * SET DEFAULT
	 *
	 * @param referenceAction
	 * @return String
	 */
	public String convertReferenceAction(ReferentialActionType referenceAction) {

		// Returns the old model's text for each of the five referential actions, and null for any
		// other value.
		if (referenceAction.equals(ReferentialActionType.NO_ACTION_LITERAL)) {
			return "NO ACTION";
		} else if (referenceAction.equals(ReferentialActionType.RESTRICT_LITERAL)) {
			return "RESTRICT";
		} else if (referenceAction.equals(ReferentialActionType.CASCADE_LITERAL)) { // "DELETE CASCADE"
			return "CASCADE";
		} else if (referenceAction.equals(ReferentialActionType.SET_NULL_LITERAL)) {
			return "SET NULL";
		} else if (referenceAction.equals(ReferentialActionType.SET_DEFAULT_LITERAL)) {
			return "SET DEFAULT";
		}
		return null;
	}

	/**
	 * Copies the search condition's SQL text as the constraint body and adds the constraint to the
	 * table's constraint list. The constraint name is SQL-formatted.
	 */
	protected SQLConstraint convertCheckConstraint(CheckConstraint newConstraint, RDBTable oldTable) {
		SQLConstraint constraint = getFactory().createSQLConstraint();

		constraint.setType("CHECK");
		constraint.setName(migrator.toSQLFormat(newConstraint.getName()));

		SearchCondition newCondition = (SearchCondition) newConstraint.getSearchCondition();
		String body = newCondition.getSQL();

		constraint.setBody(body);

		oldTable.getConstraints().add(constraint);

		return constraint;
	}

	/**
	 * Copies the constraint name unchanged and finds each member column in the old table, so
	 * traverseTable's column pass must have run first.
	 */
	protected SQLConstraint convertUniqueConstraint(UniqueConstraint newConstraint, RDBTable oldTable) {

		SQLConstraint constraint = getFactory().createSQLConstraint();

		constraint.setType("UNIQUE");
		constraint.setName(newConstraint.getName());

		EList newMembers = newConstraint.getMembers();
		EList members = constraint.getMembers();

		Column newColumn;
		RDBColumn column;
		Iterator mi = newMembers.iterator();

		while (mi.hasNext()) {
			newColumn = (Column) mi.next();
			column = LookupManager.lookupColumn(oldTable, newColumn);
			members.add(column);
		}

		// The constraint is attached only through the table's constraint list.
		oldTable.getConstraints().add(constraint);

		return constraint;
	}

}
