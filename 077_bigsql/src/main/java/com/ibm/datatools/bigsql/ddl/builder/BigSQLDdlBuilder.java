/*
 * Turns database model objects into Big SQL DDL text: CREATE HADOOP TABLE, CREATE VIEW and CREATE
 * SCHEMA statements, many ALTER TABLE variants, and constraint additions that carry Hadoop trust
 * and optimization clauses. createTable writes the column list and then calls getHiveSpecific,
 * which appends partitioning, either row and file format or a storage handler, location, table
 * properties and hints, in that fixed order. The generator field supplies the selected engineering
 * options that decide whether COMMENT and IF NOT EXISTS clauses appear. Most ALTER methods build
 * the table name the same way: quote the parts if asked, then prefix the schema name if asked.
 * They return the statement text, or null for inputs they do not handle.
 */
package com.ibm.datatools.bigsql.ddl.builder;

import com.ibm.datatools.bigsql.ddl.generator.BigSQLDdlGenerator;
import com.ibm.datatools.bigsql.l10n.Messages;
import com.ibm.datatools.internal.core.util.DdlBuilder;
import com.ibm.datatools.internal.core.util.EngineeringOptionID;
import com.ibm.db.models.db2.DB2Schema;
import com.ibm.db.models.db2.DB2SchemaHadoopProperties;
import com.ibm.db.models.db2.luw.LUWBaseHadoopTable;
import com.ibm.db.models.db2.luw.LUWColumn;
import com.ibm.db.models.db2.luw.LUWHadoopColumn;
import com.ibm.db.models.db2.luw.LUWHadoopDelimitedFormat;
import com.ibm.db.models.db2.luw.LUWHadoopFileFormat;
import com.ibm.db.models.db2.luw.LUWHadoopFileFormatType;
import com.ibm.db.models.db2.luw.LUWHadoopRowFormat;
import com.ibm.db.models.db2.luw.LUWHadoopSerdeFormat;
import com.ibm.db.models.db2.luw.LUWHadoopStorageHandler;
import com.ibm.db.models.db2.luw.LUWHadoopTable;
import com.ibm.db.models.db2.luw.LUWHadoopTableConstraintExtension;
import com.ibm.db.models.db2.luw.LUWView;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.constraints.CheckConstraint;
import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.constraints.TableConstraint;
import org.eclipse.datatools.modelbase.sql.constraints.UniqueConstraint;
import org.eclipse.datatools.modelbase.sql.expressions.QueryExpression;
import org.eclipse.datatools.modelbase.sql.schema.ObjectExtension;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.CheckType;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.impl.EStringToStringMapEntryImpl;

/**
 * Adds Hadoop-table syntax to the shared DdlBuilder; the inherited getName, getDoubleQuotedString,
 * getSingleQuotedString, getDataTypeString, NEWLINE and the base add*Constraint methods supply the
 * common pieces that these methods concatenate.
 */
public class BigSQLDdlBuilder extends DdlBuilder {
	/**
	 * SQL keyword fragments joined into statements with explicit spaces and NEWLINE;
	 * WITH_SERDEPROPERTIES and WITH_SERDE_PROPERTIES hold the same text, used by the row-format
	 * path and the storage-handler path respectively.
	 */
	protected static final String NONE = "NONE";
	protected static final String CHANGE = "CHANGE";
	protected static final String EXTERNAL = "EXTERNAL";
	protected static final String LOCATION = "LOCATION";
	protected static final String ROW_FORMAT = "ROW FORMAT";
	protected static final String DELIMITED = "DELIMITED";
	protected static final String FIELDS_TERMINATED_BY = "FIELDS TERMINATED BY";
	protected static final String COLLECTION_ITEMS_TERMINATED_BY = "COLLECTION ITEMS TERMINATED BY";
	protected static final String MAP_KEYS_TERMINATED_BY = "MAP KEYS TERMINATED BY";
	protected static final String LINES_TERMINATED_BY = "LINES TERMINATED BY";
	protected static final String SERDE = "SERDE";
	protected static final String WITH_SERDEPROPERTIES = "WITH SERDEPROPERTIES";
	protected static final String PARTITIONED_BY = "PARTITIONED BY";
	protected static final String SERDEPROPERTIES = "SERDEPROPERTIES";

	protected static final String HADOOP = "HADOOP";
	protected static final String IF_NOT_EXISTS = "IF NOT EXISTS";
	protected static final String AUTHORIZATION = "AUTHORIZATION";
	protected static final String WITH_SCHEMA_PROPERTIES = "WITH SCHEMAPROPERTIES";
	protected static final String STORED_AS = "STORED AS";
	/**
	 * Keywords chosen by LUWHadoopFileFormatType in getFileFormat (after STORED AS) and
	 * alterTableFileFormat (after FILEFORMAT).
	 */
	protected static final String TEXT_FILE = "TEXTFILE";
	protected static final String SEQUENCE_FILE = "SEQUENCEFILE";
	protected static final String BINARY_SEQUENCE_FILE = "BINARY SEQUENCEFILE";
	protected static final String TEXT_SEQUENCE_FILE = "TEXT SEQUENCEFILE";
	protected static final String RC_FILE = "RCFILE";
	protected static final String ORC = "ORC";
	protected static final String PARQUET_FILE = "PARQUETFILE";

	protected static final String INPUT_FORMAT = "INPUTFORMAT";
	protected static final String OUTPUT_FORMAT = "OUTPUTFORMAT";
	protected static final String INPUT_DRIVER = "INPUTDRIVER";
	protected static final String OUTPUT_DRIVER = "OUTPUTDRIVER";
	protected static final String WITH_SERDE_PROPERTIES = "WITH SERDEPROPERTIES";
	protected static final String STORED_BY = "STORED BY";
	protected static final String TABLE_PROPERTIES = "TBLPROPERTIES";
	protected static final String WITH_HINTS = "WITH HINTS";

	/**
	 * Clauses written by getTableConstraintHadoopSpecific after a constraint definition, driven by
	 * the constraint's Hadoop extension.
	 */
	protected static final String ENFORCED = "ENFORCED";
	protected static final String NOT_ENFORCED = "NOT ENFORCED";
	protected static final String TRUSTED = "TRUSTED";
	protected static final String NOT_TRUSTED = "NOT TRUSTED";
	protected static final String ENABLE_QUERY_OPTIMIZATION = "ENABLE QUERY OPTIMIZATION";
	protected static final String DISABLE_QUERY_OPTIMIZATION = "DISABLE QUERY OPTIMIZATION";

	protected static final String FILE_FORMAT = "FILEFORMAT";
	protected static final String HINTS = "HINTS";
	protected static final String FOREIGN_KEY = "FOREIGN KEY";

	protected static final String HBASE = "HBASE";
	protected static final String COLUMN_MAPPING = "COLUMN MAPPING";
	protected static final String MAPPED_BY = "MAPPED BY";
	protected static final String KEY = "KEY";
	protected static final String DEFAULT_ENCODING = "DEFAULT ENCODING";
	protected static final String USING = "USING";
	protected static final String BINARY = "BINARY";
	protected static final String FORCE_KEY_UNIQUE = "FORCE KEY UNIQUE";

	/**
	 * Leaves generator null, so createTable, createSchema and getPartitionedBy, which read
	 * generator.getSelectedOptions(), need an instance built with the other constructor.
	 */
	public BigSQLDdlBuilder() {
	}

	/**
	 * The generator's selected options control the COMMENT and IF NOT EXISTS clauses in the
	 * statements built here.
	 */
	public BigSQLDdlBuilder(BigSQLDdlGenerator generator) {
		this.generator = generator;
	}

	/**
	 * Writes the header, one tab-indented line per non-partition column with commas between them,
	 * a closing parenthesis, an optional COMMENT, then the Hadoop clauses. Example: columns A, B
	 * and partition column P give "CREATE HADOOP TABLE T (", lines for A and B, ") ", then
	 * PARTITIONED BY listing P.
	 */
	public String createTable(LUWHadoopTable table, boolean quoteIdentifiers,
			boolean qualifyNames) {
		StringBuffer statement = new StringBuffer();
		// The external flag only adds the EXTERNAL keyword; the rest of the statement is built the
		// same way.
		if (table.isExternal()) {
			statement.append("CREATE EXTERNAL HADOOP TABLE "
					+ getName(table, quoteIdentifiers, qualifyNames) + " " + "("
					+ NEWLINE);
		} else {
			statement.append("CREATE HADOOP TABLE "
					+ getName(table, quoteIdentifiers, qualifyNames) + " " + "("
					+ NEWLINE);
		}
		// partition columns are emitted in the PARTITIONED BY clause instead
		List<Column> regularColumns = new ArrayList<Column>();
		for (Iterator<?> rcit = table.getColumns().iterator(); rcit.hasNext();) {
			Column column = (Column) rcit.next();
			if ((table instanceof LUWHadoopTable)
					&& table.getPartitionColumns().contains(column)) {
				continue;
			}
			regularColumns.add(column);
		}
		// Because regularColumns already omits partition columns, the comma test on it.hasNext()
		// leaves the last listed column without a trailing comma.
		for (Iterator<?> it = regularColumns.iterator(); it.hasNext();) {
			Column column = (Column) it.next();
			if ((table instanceof LUWHadoopTable)
					&& table.getPartitionColumns().contains(column)) {
				continue;
			}
			// appendNullable is true so NOT NULL is written for non-nullable columns; the column
			// COMMENT follows the engineering option.
			statement.append("\t\t"
					+ getColumnString(column, quoteIdentifiers, qualifyNames,
							EngineeringOptionID
									.generateCommentStatement(generator
											.getSelectedOptions()), true));
			if (it.hasNext()) {
				statement.append(",");
			}
			statement.append(NEWLINE);
		}
		// The closing parenthesis depends on the full column list, partition columns included, so
		// a table whose only columns are partition columns still gets an empty "( )" body, while a
		// table with no columns gets no closing parenthesis.
		if (table.getColumns().size() > 0) {
			statement.append("\t) ");
		}

		// The table COMMENT needs both the option selected and a non-empty description.
		if (EngineeringOptionID.generateCommentStatement(generator
				.getSelectedOptions())) {
			String comment = table.getDescription();
			if (comment != null && comment.length() > 0) {
				statement.append(NEWLINE + "\t" + "COMMENT" + " "
						+ getSingleQuotedString(comment) + " ");
			}
		}

		// The parameter is already typed LUWHadoopTable and was dereferenced above, so every call
		// reaching this point appends the Hadoop-specific clauses.
		if (table instanceof LUWHadoopTable) {
			statement.append(getHiveSpecific(table, quoteIdentifiers,
					qualifyNames));
		}

		return statement.toString();
	}

	/**
	 * Returns null after reporting through the engineering callback when the view has no query
	 * expression; otherwise the stored SQL text is appended unchanged after AS. Example: a view V
	 * with a local check type gives "CREATE VIEW V AS", newline, the SQL, newline, "WITH LOCAL
	 * CHECK OPTION".
	 */
	public String createView(LUWView view, boolean quoteIdentifiers,
			boolean qualifyNames) {

		QueryExpression expression = view.getQueryExpression();
		if (expression == null) {
			getEngineeringCallBack().writeMessage(
					MessageFormat.format(Messages.FE_VIEW_HAS_NO_BODY,
							getName(view, false, true)));
			return null;
		}

		String sql = expression.getSQL();

		String viewDefinition = "CREATE ";
		if (view.isFederated())
			viewDefinition += "FEDERATED ";
		viewDefinition += "VIEW " + getName(view, quoteIdentifiers, qualifyNames)
				+ " ";

		// getViewColumnList returns null when no explicit column list should be written, and then
		// the parentheses are skipped.
		String columns = getViewColumnList(view, quoteIdentifiers);
		if (columns != null) {
			viewDefinition += "(" + columns + ")" + " ";
		}
		viewDefinition += "AS" + NEWLINE;

		viewDefinition += sql;

		// Check types other than cascaded and local add no WITH CHECK OPTION clause.
		CheckType checkType = view.getCheckType();
		if (checkType == CheckType.CASCADED_LITERAL) {
			viewDefinition += NEWLINE + "WITH" + " " + "CASCADED" + " "
					+ "CHECK" + " " + "OPTION";
		} else if (checkType == CheckType.LOCAL_LITERAL) {
			viewDefinition += NEWLINE + "WITH" + " " + "LOCAL" + " " + "CHECK"
					+ " " + "OPTION";
		}

		return viewDefinition;
	}

	/**
	 * Clause order is CREATE SCHEMA [IF NOT EXISTS] name, AUTHORIZATION, COMMENT, LOCATION, WITH
	 * SCHEMAPROPERTIES; every Hadoop clause is guarded because the schema may carry no Hadoop
	 * properties, and empty strings are treated like null.
	 */
	public String createSchema(DB2Schema schema, boolean quoteIdentifiers,
			boolean qualifyNames) {

		StringBuffer statement = new StringBuffer();
		DB2SchemaHadoopProperties hadoopProperties = schema
				.getHadoopProperties();
		String schemaName = getName(schema, quoteIdentifiers, qualifyNames);
		if (EngineeringOptionID.generateIfNotExistsClause(generator
				.getSelectedOptions())) {
			statement.append("CREATE SCHEMA" + " " + IF_NOT_EXISTS);
		} else {
			statement.append("CREATE SCHEMA");
		}
		// A null or empty name leaves a bare CREATE SCHEMA.
		if (schemaName != null && schemaName.length() > 0) {
			statement.append(" " + schemaName + " ");
		}
		if (hadoopProperties != null) {
			String authorization = hadoopProperties.getAuthorization();
			if (authorization != null && authorization.length() > 0) {
				statement.append(NEWLINE + "\t" + AUTHORIZATION + " "
						+ getSingleQuotedString(authorization) + " ");
			}
		}
		if (EngineeringOptionID.generateCommentStatement(generator
				.getSelectedOptions())) {
			String comment = schema.getDescription();
			if (comment != null && comment.length() > 0) {
				statement.append(NEWLINE + "\t" + "COMMENT" + " "
						+ getSingleQuotedString(comment) + " ");
			}
		}
		if (hadoopProperties != null) {
			String location = hadoopProperties.getLocation();
			if (location != null && location.length() > 0) {
				statement.append(NEWLINE + "\t" + LOCATION + " "
						+ getSingleQuotedString(location) + " ");
			}
		}
		// Each property becomes 'key' = 'value' on its own line, separated by " ,". Example:
		// entries a=1 and b=2 give "(", "'a' = '1' ,", "'b' = '2'", ")" on successive lines.
		if (hadoopProperties != null) {
			EMap<String, String> schemaProperties = hadoopProperties
					.getSchemaProperties();
			if (schemaProperties != null && schemaProperties.size() > 0) {
				statement.append(NEWLINE + "\t" + WITH_SCHEMA_PROPERTIES + " ");
				statement.append(NEWLINE + "\t" + "(");
				for (Iterator<?> iter = schemaProperties
						.iterator(); iter.hasNext();) {
					// Iterating an EMap yields its map entries; getTypedKey and getTypedValue give
					// the key and value strings.
					EStringToStringMapEntryImpl property = (EStringToStringMapEntryImpl) iter
							.next();
					statement.append(NEWLINE + "\t" + "\t"
							+ getSingleQuotedString(property.getTypedKey()));
					statement.append(" = ");
					statement.append(getSingleQuotedString(property
							.getTypedValue()));
					if (iter.hasNext()) {
						statement.append(" ,");
					}
				}
				statement.append(NEWLINE + "\t" + ")");
			}
		}
		return statement.toString();
	}

	/**
	 * Builds a column definition: name and data type, optionally followed by
	 * NOT NULL and a COMMENT clause.
	 * 
	 * @param column
	 *            The object that contains column model information
	 * @param quoteIdentifiers
	 *            True if identifiers are to be double quoted
	 * @param qualifyNames
	 *            True if object names are to be qualified
	 * @param appendComment
	 *            True if the column comment is to be appended
	 * @param appendNullable
	 *            True if NOT NULL is to be appended for non-nullable columns
	 * @return the column definition
	 */
	protected String getColumnString(Column column, boolean quoteIdentifiers,
			boolean qualifyNames, boolean appendComment, boolean appendNullable) {
		// Only the column name is quoted; it is never qualified. The data type is resolved against
		// the schema of the column's table, so the column must be attached to a table.
		String columnName = column.getName();
		if (quoteIdentifiers) {
			columnName = getDoubleQuotedString(columnName);
		}
		String columnString = columnName
				+ " "
				+ getDataTypeString(column, column.getTable().getSchema(),
						quoteIdentifiers, qualifyNames);
		if (appendNullable) {
			if (!column.isNullable()) {
				columnString += " " + "NOT" + " " + "NULL";
			}
		}
		if (appendComment) {
			String comment = column.getDescription();
			if (comment != null && comment.length() > 0) {
				columnString += " COMMENT "
						+ getSingleQuotedString(comment);
			}
		}
		return columnString;
	}

	/**
	 * The caller passes the old name because the model already holds the new one. The old name is
	 * qualified with the table's current schema, while the new name is built with qualifyNames
	 * false. Example: schema S, old T1, new T2, qualifying without quoting gives "ALTER TABLE S.T1
	 * RENAME TO T2".
	 */
	public String alterTableRenameTableClause(LUWBaseHadoopTable table,
			String oldTableName, boolean quoteIdentifiers, boolean qualifyNames) {
		if (table == null) {
			return null;
		}
		// With no schema the literal name nullschema is used, and it is quoted like any other
		// name.
		String schemaName = (table.getSchema() != null) ? table.getSchema()
				.getName() : "nullschema";
		if (quoteIdentifiers) {
			oldTableName = getDoubleQuotedString(oldTableName);
			schemaName = getDoubleQuotedString(schemaName);
		}

		if (qualifyNames)
			oldTableName = schemaName + "." + oldTableName;

		return "ALTER TABLE " + oldTableName + " " + "RENAME" + " " + "TO" + " "
				+ getName(table, quoteIdentifiers, false);

	}

	/**
	 * Emits CHANGE COLUMN old new with no data type after the names. Example: "ALTER TABLE S.T
	 * CHANGE COLUMN OLDC NEWC". When the column has no table, tableName and schemaName stay null.
	 */
	public String alterTableRenameColumnClause(LUWColumn column,
			String oldColumnName, boolean quoteIdentifiers, boolean qualifyNames) {
		if (column == null) {
			return null;
		}

		String tableName = null;
		String schemaName = null;

		Table table = (Table) column.getTable();

		if (table != null) {
			tableName = table.getName();
			schemaName = (table.getSchema() != null) ? table.getSchema()
					.getName() : "nullschema";
		}

		String newColumnName = column.getName();
		if (quoteIdentifiers) {
			newColumnName = getDoubleQuotedString(newColumnName);
			oldColumnName = getDoubleQuotedString(oldColumnName);
			tableName = getDoubleQuotedString(tableName);
			schemaName = getDoubleQuotedString(schemaName);
		}

		if (qualifyNames)
			tableName = schemaName + "." + tableName;

		return "ALTER TABLE " + tableName + " " + CHANGE + " " + "COLUMN" + " "
				+ oldColumnName + " " + newColumnName;
	}

	/**
	 * CHANGE COLUMN takes the current name and then a full column definition, so the same name
	 * appears twice. Example: "ALTER TABLE S.T CHANGE COLUMN C C INTEGER". Returns null for tables
	 * that are not LUWBaseHadoopTable.
	 */
	public String alterTableAlterColumnDataType(Column column,
			boolean quoteIdentifiers, boolean qualifyNames,
			boolean nullableChange) {
		Table table = (Table) column.getTable();
		String columnName = column.getName();
		if (quoteIdentifiers) {
			columnName = getDoubleQuotedString(columnName);
		}
		String columnString = columnName + " "
				+ getDataTypeString(column, column.getTable().getSchema(), qualifyNames);
		if (table instanceof LUWBaseHadoopTable) {
			String statement = "ALTER TABLE "
					+ getName(table, quoteIdentifiers, qualifyNames) + " "
					+ CHANGE + " " + "COLUMN" + " " + columnName + " "
					+ columnString;
			return statement;

		}
		return null;
	}

	/*
	 * (non-Javadoc) same code to get column name and table name as the method
	 * alterTableAlterColumnDataType
	 */
	public String alterTableAlterColumnComment(Column column,
			boolean quoteIdentifiers, boolean qualifyNames,
			boolean nullableChange) {
		// Identical to the data type change except for the optional trailing COMMENT.
		Table table = (Table) column.getTable();
		String columnName = column.getName();
		if (quoteIdentifiers) {
			columnName = getDoubleQuotedString(columnName);
		}
		String columnString = columnName + " "
				+ getDataTypeString(column, column.getTable().getSchema(), qualifyNames);
		if (table instanceof LUWBaseHadoopTable) {
			String statement = "ALTER TABLE "
					+ getName(table, quoteIdentifiers, qualifyNames) + " "
					+ CHANGE + " " + "COLUMN" + " " + columnName + " "
					+ columnString;

			// Without a non-empty description the statement matches alterTableAlterColumnDataType.
			if (column.getDescription() != null
					&& column.getDescription().length() > 0)
				statement += " COMMENT "
						+ getSingleQuotedString(column.getDescription());

			return statement;

		}
		return null;
	}

	/**
	 * Takes the class name and properties from the storage handler when one is defined, otherwise
	 * from a SERDE row format. A class name gives "SET SERDE 'cls'" plus "WITH SERDEPROPERTIES
	 * (...)" when there are properties; no class name gives "SET SERDEPROPERTIES (...)". Example:
	 * class x.Y and a=1 gives "SET SERDE 'x.Y'", "WITH SERDEPROPERTIES (", "'a' = '1')".
	 */
	public String alterTableAlterSerdeClassNameAndProperties(
			LUWHadoopTable table, boolean quoteIdentifiers, boolean qualifyNames) {
		if (table == null) {
			return null;
		}
		String tableName = table.getName();
		String schemaName = (table.getSchema() != null) ? table.getSchema()
				.getName() : "nullschema";

		String newClassName = "";
		EMap<String, String> newProperties = null;

		// Same rule that getHiveSpecific uses, so the altered serde comes from the same source the
		// CREATE statement used.
		if (isStorageHandlerDefined(table)) {
			newClassName = table.getStorageHandler().getClassName();
			newProperties = table.getStorageHandler().getProperties();
		} else {
			LUWHadoopRowFormat rowFormat = table.getRowFormat();
			if (rowFormat instanceof LUWHadoopSerdeFormat) {
				newClassName = ((LUWHadoopSerdeFormat) rowFormat).getClassName();
				newProperties = ((LUWHadoopSerdeFormat) rowFormat)
						.getProperties();
			}
		}

		if (quoteIdentifiers) {
			tableName = getDoubleQuotedString(tableName);
			schemaName = getDoubleQuotedString(schemaName);
		}

		if (qualifyNames)
			tableName = schemaName + "." + tableName;

		String statement = "";
		LUWHadoopRowFormat rowFormat = table.getRowFormat();
		if (newClassName == null || newClassName.isEmpty()) {
			statement = "ALTER TABLE " + tableName + " " + NEWLINE + "\t"
					+ "SET" + " ";
		} else {
			statement = "ALTER TABLE " + tableName + " " + NEWLINE + "\t"
					+ "SET" + " " + SERDE + " " + getSingleQuotedString(newClassName);

			if (newProperties.size() > 0) {
				statement += " " + NEWLINE + "\t" + "WITH" + " ";
			}
		}

		// SERDEPROPERTIES follows either "SET " or "WITH ", completing one of the two forms built
		// above.
		if (newProperties.size() > 0) {
			statement += SERDEPROPERTIES + " (" + NEWLINE;
		}

		// The closing parenthesis is attached to the last entry, so an empty map writes no list;
		// with neither class nor properties the text ends at "SET ".
		for (Iterator<?> spIter = newProperties.iterator(); spIter.hasNext();) {
			EStringToStringMapEntryImpl entry = (EStringToStringMapEntryImpl) spIter
					.next();
			statement += "\t\t" + getSingleQuotedString(entry.getKey()) + " "
					+ "=" + " " + getSingleQuotedString(entry.getValue());

			if (spIter.hasNext()) {
				statement += "," + NEWLINE;
			} else {
				statement += ")";
			}
		}

		return statement;

	}

	/**
	 * Writes ALTER CHECK name followed by the Hadoop trust and optimization clauses. The
	 * constraint name is quoted when asked but never schema-qualified. Returns null without a
	 * constraint or a base table.
	 */
	public String alterTableCheckConstraint(CheckConstraint checkConstraint,
			boolean quoteIdentifiers, boolean qualifyNames) {
		String statement = "";
		if (checkConstraint == null || (checkConstraint.getBaseTable() == null)) {
			return null;
		}

		BaseTable table = checkConstraint.getBaseTable();
		String tableName = table.getName();

		String schemaName = (table.getSchema() != null) ? table.getSchema()
				.getName() : "nullschema";

		String constraintName = checkConstraint.getName();

		if (quoteIdentifiers) {
			tableName = getDoubleQuotedString(tableName);
			schemaName = getDoubleQuotedString(schemaName);
			constraintName = getDoubleQuotedString(constraintName);
		}

		if (qualifyNames)
			tableName = schemaName + "." + tableName;

		statement = "ALTER TABLE " + tableName + " ";

		// append common table constraint to the statement
		statement += NEWLINE + "\t" + "ALTER" + " " + "CHECK" + " "
				+ constraintName + " ";

		// append hadoop specific table constraint to the statement
		statement += getTableConstraintHadoopSpecific(checkConstraint,
				quoteIdentifiers, qualifyNames);

		return statement;

	}

	/**
	 * Same shape as alterTableCheckConstraint, with ALTER FOREIGN KEY in place of ALTER CHECK.
	 */
	public String alterTableReferentialConstraint(ForeignKey foreignKey,
			boolean quoteIdentifiers, boolean qualifyNames) {
		String statement = "";
		if (foreignKey == null || (foreignKey.getBaseTable() == null)) {
			return null;
		}

		BaseTable table = foreignKey.getBaseTable();
		String tableName = table.getName();

		String schemaName = (table.getSchema() != null) ? table.getSchema()
				.getName() : "nullschema";

		String constraintName = foreignKey.getName();

		if (quoteIdentifiers) {
			tableName = getDoubleQuotedString(tableName);
			schemaName = getDoubleQuotedString(schemaName);
			constraintName = getDoubleQuotedString(constraintName);
		}

		if (qualifyNames)
			tableName = schemaName + "." + tableName;

		statement = "ALTER TABLE " + tableName + " ";

		// append common table constraint to the statement
		statement += NEWLINE + "\t" + "ALTER" + " " + FOREIGN_KEY + " "
				+ constraintName + " ";

		// append hadoop specific table constraint to the statement
		statement += getTableConstraintHadoopSpecific(foreignKey,
				quoteIdentifiers, qualifyNames);

		return statement;

	}

	/**
	 * Unlike getLocation used by createTable, this writes LOCATION without checking whether the
	 * table has a location.
	 */
	public String alterTableLocation(LUWHadoopTable table,
			boolean quoteIdentifiers, boolean qualifyNames) {
		String statement = "";
		if (table == null) {
			return null;
		}

		String tableName = table.getName();
		String schemaName = (table.getSchema() != null) ? table.getSchema()
				.getName() : "nullschema";
		if (quoteIdentifiers) {
			tableName = getDoubleQuotedString(tableName);
			schemaName = getDoubleQuotedString(schemaName);
		}

		if (qualifyNames)
			tableName = schemaName + "." + tableName;

		statement = "ALTER TABLE " + tableName + " ";

		// The location is appended as a single-quoted string, like the LOCATION clause in CREATE TABLE.
		statement += NEWLINE + "\t" + LOCATION + " " + getSingleQuotedString(table.getLocation());

		return statement;
	}

	/**
	 * Writes FILEFORMAT followed by the format keyword, or for a custom format the INPUTFORMAT and
	 * OUTPUTFORMAT class names and optionally the driver names. Unlike getFileFormat it writes no
	 * STORED AS and indents custom lines one level less.
	 */
	public String alterTableFileFormat(LUWHadoopTable table,
			boolean quoteIdentifiers, boolean qualifyNames) {
		String statement = "";
		if (table == null) {
			return null;
		}

		String tableName = table.getName();
		String schemaName = (table.getSchema() != null) ? table.getSchema()
				.getName() : "nullschema";
		if (quoteIdentifiers) {
			tableName = getDoubleQuotedString(tableName);
			schemaName = getDoubleQuotedString(schemaName);
		}

		if (qualifyNames)
			tableName = schemaName + "." + tableName;

		statement = "ALTER TABLE " + tableName + " ";

		statement += NEWLINE + "\t" + FILE_FORMAT + " ";

		LUWHadoopFileFormatType formatType = table.getFileFormat().getType();
		if (formatType != null) {
			// A null format type leaves the statement ending at FILEFORMAT.
			if (formatType == LUWHadoopFileFormatType.TEXTFILE_LITERAL)
				statement += TEXT_FILE + " ";
			else if (formatType == LUWHadoopFileFormatType.SEQUENCEFILE_LITERAL)
				statement += SEQUENCE_FILE + " ";
			else if (formatType == LUWHadoopFileFormatType.BINARY_SEQUENCEFILE_LITERAL)
				statement += BINARY_SEQUENCE_FILE + " ";
			else if (formatType == LUWHadoopFileFormatType.TEXT_SEQUENCEFILE_LITERAL)
				statement += TEXT_SEQUENCE_FILE + " ";
			else if (formatType == LUWHadoopFileFormatType.RCFILE_LITERAL)
				statement += RC_FILE + " ";
			else if (formatType == LUWHadoopFileFormatType.ORC_LITERAL)
				statement += ORC + " ";
			else if (formatType == LUWHadoopFileFormatType.PARQUETFILE_LITERAL)
				statement += PARQUET_FILE + " ";
			else if (formatType == LUWHadoopFileFormatType.CUSTOM_LITERAL) {
				LUWHadoopFileFormat customFileFormat = (LUWHadoopFileFormat) table
						.getFileFormat();

				if (customFileFormat == null) {
					return statement;
				}

				String inputFormatClass = customFileFormat
						.getInputFormatClassName() == null ? ""
						: customFileFormat.getInputFormatClassName();
				String outputFormatClass = customFileFormat
						.getOutputFormatClassName() == null ? ""
						: customFileFormat.getOutputFormatClassName();
				String inputDriverClass = customFileFormat
						.getInputDriverClassName() == null ? ""
						: customFileFormat.getInputDriverClassName();
				String outputDriverClass = customFileFormat
						.getOutputDriverClassName() == null ? ""
						: customFileFormat.getOutputDriverClassName();
				// With all four class names blank the statement stops at FILEFORMAT. Otherwise
				// both format names are written together, an unset one as '', and the drivers
				// follow only when at least one driver name is set.
				if (inputFormatClass.length() == 0
						&& outputFormatClass.length() == 0
						&& inputDriverClass.length() == 0
						&& outputDriverClass.length() == 0) {
					return statement;
				}

				statement += NEWLINE + "\t" + INPUT_FORMAT + " "
						+ getSingleQuotedString(inputFormatClass) + " ";
				statement += NEWLINE + "\t" + OUTPUT_FORMAT + " "
						+ getSingleQuotedString(outputFormatClass) + " ";
				if (inputDriverClass.length() == 0
						&& outputDriverClass.length() == 0) {
					return statement;
				}

				statement += NEWLINE + "\t" + INPUT_DRIVER + " "
						+ getSingleQuotedString(inputDriverClass) + " ";
				statement += NEWLINE + "\t" + OUTPUT_DRIVER + " "
						+ getSingleQuotedString(outputDriverClass) + " ";
			}
		}

		return statement;
	}

	/**
	 * hints is treated as an EList of string map entries and only the keys are listed. Example:
	 * keys a and b give "ALTER TABLE S.T", "DROP HINTS", "('a','b') ". Null or empty hints return
	 * an empty string, while a null table returns null.
	 */
	public String alterTableDropHints(Table table, Object hints,
			boolean quoteIdentifiers, boolean qualifyNames) {
		String statement = "";
		if (table == null) {
			return null;
		}

		String tableName = table.getName();
		String schemaName = (table.getSchema() != null) ? table.getSchema()
				.getName() : "nullschema";
		if (quoteIdentifiers) {
			tableName = getDoubleQuotedString(tableName);
			schemaName = getDoubleQuotedString(schemaName);
		}

		if (qualifyNames)
			tableName = schemaName + "." + tableName;

		if (hints != null && ((EList<?>) hints).size() > 0) {
			statement = "ALTER TABLE " + tableName + " ";
			statement += NEWLINE + "DROP" + " " + HINTS + " ";
			statement += NEWLINE + "\t" + "(";
			for (Iterator<?> iter = ((EList<?>) hints).iterator(); iter
					.hasNext();) {
				EStringToStringMapEntryImpl hint = (EStringToStringMapEntryImpl) iter
						.next();
				String key = hint.getKey();
				statement += getSingleQuotedString(key);
				if (iter.hasNext()) {
					statement += ",";
				}
			}
			statement += ") ";
		}

		return statement;
	}

	/**
	 * Lists every hint as 'key' = 'value' separated by " ,". There is no empty check, so a table
	 * without hints still gets the ADD clause with an empty list.
	 */
	public String alterTableAddHints(LUWHadoopTable table,
			boolean quoteIdentifiers, boolean qualifyNames) {
		String statement = "";
		if (table == null) {
			return null;
		}

		String tableName = table.getName();
		String schemaName = (table.getSchema() != null) ? table.getSchema()
				.getName() : "nullschema";
		if (quoteIdentifiers) {
			tableName = getDoubleQuotedString(tableName);
			schemaName = getDoubleQuotedString(schemaName);
		}

		if (qualifyNames)
			tableName = schemaName + "." + tableName;

		statement += "ALTER TABLE " + tableName + " ";

		statement += NEWLINE + "\t" + "ADD" + " ";

		statement += NEWLINE + "\t" + "\t" + "(";

		for (Iterator<?> iter = table.getHints().iterator(); iter.hasNext();) {
			EStringToStringMapEntryImpl property = (EStringToStringMapEntryImpl) iter
					.next();
			statement += NEWLINE + "\t" + "\t"
					+ getSingleQuotedString(property.getTypedKey());
			statement += " = ";
			statement += getSingleQuotedString(property.getTypedValue());
			if (iter.hasNext()) {
				statement += " ,";
			}
		}

		statement += NEWLINE + "\t" + ")";

		return statement;
	}

	/**
	 * getTableProperties returns an empty string for no properties, in which case the statement
	 * ends at "SET ".
	 */
	public String alterTableSetTableProperties(LUWHadoopTable table,
			boolean quoteIdentifiers, boolean qualifyNames) {
		String statement = "";
		if (table == null) {
			return null;
		}

		String tableName = table.getName();
		String schemaName = (table.getSchema() != null) ? table.getSchema()
				.getName() : "nullschema";
		if (quoteIdentifiers) {
			tableName = getDoubleQuotedString(tableName);
			schemaName = getDoubleQuotedString(schemaName);
		}

		if (qualifyNames)
			tableName = schemaName + "." + tableName;

		statement += "ALTER TABLE " + tableName + " ";

		statement += NEWLINE + "\t" + "SET" + " ";

		statement += getTableProperties(table, quoteIdentifiers, qualifyNames);

		return statement;
	}

	// alter table drop column col_name
	public String alterTableDropColumn(Table table, Column column,
			boolean quoteIdentifiers, boolean qualifyNames) {
		// Tables that are not BaseTable give null; the column name is quoted when asked but never
		// qualified.
		if (table instanceof BaseTable) {
			String columnName = column.getName();
			if (quoteIdentifiers) {
				columnName = getDoubleQuotedString(columnName);
			}

			String statement = "ALTER TABLE "
					+ getName(table, quoteIdentifiers, qualifyNames)
					+ " DROP COLUMN " + columnName;
			return statement;
		}
		return null;
	}

	// alter table add [column_spec]
	public String alterTableAddColumn(Column column, boolean quoteIdentifiers,
			boolean qualifyNames) {
		// getColumnString is called with both flags off, so NOT NULL is never written here and the
		// COMMENT below is added whenever a description exists, whatever the comment option says.
		Table table = (Table) column.getTable();
		if (table instanceof BaseTable) {
			String statement = "ALTER TABLE "
					+ getName(table, quoteIdentifiers, qualifyNames) + " "
					+ "ADD" + " "
					+ getColumnString(column, quoteIdentifiers, qualifyNames, false, false);

			if (column.getDescription() != null
					&& column.getDescription().length() > 0)
				statement += " COMMENT "
						+ getSingleQuotedString(column.getDescription());

			return statement;
		}
		return null;
	}

	// alter table alter col_name set not null
	public String alterTableaAlterColumnSetNotNull(Column column,
			boolean quoteIdentifiers, boolean qualifyNames) {
		Table table = (Table) column.getTable();
		if (table instanceof BaseTable) {
			String columnName = column.getName();
			if (quoteIdentifiers) {
				columnName = getDoubleQuotedString(columnName);
			}
			// A nullable column gives null, as does a table that is not a BaseTable.
			if (column.isNullable() == false) {
				String statement = "ALTER TABLE "
						+ getName(table, quoteIdentifiers, qualifyNames) + " "
						+ "ALTER" + " " + columnName + " " + "SET" + " " + "NOT"
						+ " " + "NULL";
				return statement;
			}
		}
		return null;
	}

	/**
	 * The base class builds the constraint text; a null from it is passed on, and otherwise the
	 * NOT ENFORCED, trust and optimization clauses are appended.
	 */
	@Override
	public String
			addCheckConstraint(CheckConstraint constraint,
					boolean quoteIdentifiers, boolean qualifyNames) {
		String statement =
				super.addCheckConstraint(constraint, quoteIdentifiers,
						qualifyNames);
		if (statement == null) {
			return null;
		}

		statement +=
				getTableConstraintHadoopSpecific(constraint, quoteIdentifiers,
						qualifyNames);

		return statement;
	}

	/**
	 * Same pattern as addCheckConstraint for unique and primary-key constraints.
	 */
	@Override
	public String
			addUniqueConstraint(UniqueConstraint constraint,
					boolean quoteIdentifiers, boolean qualifyNames) {
		String statement =
				super.addUniqueConstraint(constraint, quoteIdentifiers,
						qualifyNames);
		if (statement == null) {
			return null;
		}

		statement +=
				getTableConstraintHadoopSpecific(constraint, quoteIdentifiers,
						qualifyNames);

		return statement;
	}

	/**
	 * Same pattern as addCheckConstraint for foreign keys.
	 */
	@Override
	public String
			addForeignKey(ForeignKey foreignKey, boolean quoteIdentifiers,
					boolean qualifyNames) {
		String statement =
				super.addForeignKey(foreignKey, quoteIdentifiers, qualifyNames);
		if (statement == null) {
			return null;
		}

		statement +=
				getTableConstraintHadoopSpecific(foreignKey, quoteIdentifiers,
						qualifyNames);

		return statement;
	}

	/**
	 * NOT ENFORCED is written whenever the extension sets either Boolean; each non-null Boolean
	 * then picks TRUSTED or NOT TRUSTED and ENABLE or DISABLE QUERY OPTIMIZATION. Example: trusted
	 * false, optimization unset gives "NOT ENFORCED NOT TRUSTED". With no extension the result is
	 * empty, so the constraint text is unchanged.
	 */
	private String getTableConstraintHadoopSpecific(
			TableConstraint tableConstraint, boolean quoteIdentifiers,
			boolean qualifyNames) {
		StringBuffer statement = new StringBuffer();
		if (tableConstraint == null) {
			return statement.toString();
		}

		LUWHadoopTableConstraintExtension ext =
				getLUWHadoopTableConstraintExtension(tableConstraint);

		if ((ext != null)
				&& ((ext.getTrusted() != null) || (ext
						.getQueryOptimizationEnabled() != null))) {
			statement.append(NEWLINE + "\t" + NOT_ENFORCED + " ");
		}

		// The Boolean is unboxed only after its null check, so a null value writes no clause
		// instead of throwing.
		if ((ext != null) && (ext.getTrusted() != null)
				&& ext.getTrusted() == true) {
			statement.append(NEWLINE + "\t" + TRUSTED + " ");
		} else if ((ext != null) && (ext.getTrusted() != null)
				&& ext.getTrusted() == false) {
			statement.append(NEWLINE + "\t" + NOT_TRUSTED + " ");
		}

		if ((ext != null) && (ext.getQueryOptimizationEnabled() != null)
				&& ext.getQueryOptimizationEnabled() == true) {
			statement.append(NEWLINE + "\t" + ENABLE_QUERY_OPTIMIZATION + " ");
		} else if ((ext != null) && (ext.getQueryOptimizationEnabled() != null)
				&& ext.getQueryOptimizationEnabled() == false) {
			statement.append(NEWLINE + "\t" + DISABLE_QUERY_OPTIMIZATION + " ");
		}

		return statement.toString();

	}

	/**
	 * A defined storage handler replaces both ROW FORMAT and STORED AS with STORED BY;
	 * partitioning always comes first and hints last.
	 */
	private String getHiveSpecific(LUWHadoopTable table,
			boolean quoteIdentifiers, boolean qualifyNames) {
		StringBuffer statement = new StringBuffer();
		statement.append(getPartitionedBy(table, quoteIdentifiers, qualifyNames));

		if (!isStorageHandlerDefined(table)) {
			statement
					.append(getHiveRowFormat(table, quoteIdentifiers, qualifyNames));
			statement
					.append(getFileFormat(table, quoteIdentifiers, qualifyNames));
		} else {
			statement
					.append(getStorageHander(table, quoteIdentifiers, qualifyNames));
		}
		statement.append(getLocation(table, quoteIdentifiers, qualifyNames));
		statement
				.append(getTableProperties(table, quoteIdentifiers, qualifyNames));
		statement.append(getHints(table, quoteIdentifiers, qualifyNames));

		return statement.toString();

	}

	/**
	 * An empty string is returned when the location is null or empty, so no LOCATION clause is
	 * written.
	 */
	private String getLocation(LUWHadoopTable table, boolean quoteIdentifiers,
			boolean qualifyNames) {
		String statement = "";
		String location = table.getLocation();

		if (location != null && location.length() > 0) {
			return NEWLINE + "\t" + LOCATION + " "
					+ getSingleQuotedString(location) + " ";
		}

		return statement;
	}

	/**
	 * Partition columns use the same line format as the table body, NOT NULL included. Each one is
	 * cast to LUWHadoopColumn, and an empty partition list gives an empty string.
	 */
	private String getPartitionedBy(LUWHadoopTable table,
			boolean quoteIdentifiers, boolean qualifyNames) {
		StringBuffer statement = new StringBuffer();
		if (table.getPartitionColumns().size() > 0) {
			statement.append(NEWLINE + "\t" + PARTITIONED_BY + " " + "(" + NEWLINE);
		}

		for (Iterator<?> pcIter = table.getPartitionColumns().iterator(); pcIter
				.hasNext();) {
			LUWHadoopColumn column = (LUWHadoopColumn) pcIter.next();
			statement
					.append("\t\t"
							+ getColumnString(column, quoteIdentifiers,
									qualifyNames,
									EngineeringOptionID
											.generateCommentStatement(generator
													.getSelectedOptions()), true));
			if (pcIter.hasNext()) {
				statement.append(",");
			}
			statement.append(NEWLINE);
		}

		if (table.getPartitionColumns().size() > 0) {
			statement.append("\t) ");
		}
		return statement.toString();
	}

	/**
	 * A delimited format writes ROW FORMAT DELIMITED and then one indented line for each non-empty
	 * terminator. A serde format writes ROW FORMAT SERDE 'class' and an optional WITH
	 * SERDEPROPERTIES list. Any other row format, or none, gives an empty string.
	 */
	private String getHiveRowFormat(LUWHadoopTable table,
			boolean quoteIdentifiers, boolean qualifyNames) {
		String statement = "";
		LUWHadoopRowFormat rowFormat = table.getRowFormat();
		if (rowFormat != null) {
			if (rowFormat instanceof LUWHadoopDelimitedFormat) {
				statement += NEWLINE + "\t" + ROW_FORMAT + " " + DELIMITED
						+ " ";
				String fieldsTerminatedBy = ((LUWHadoopDelimitedFormat) rowFormat)
						.getFieldsTerminatedBy();
				if (fieldsTerminatedBy != null
						&& fieldsTerminatedBy.length() > 0) {
					statement += NEWLINE + "\t" + "\t" + FIELDS_TERMINATED_BY
							+ " " + getSingleQuotedString(fieldsTerminatedBy)
							+ " ";
				}

				String collectionItemsTerminatedBy = ((LUWHadoopDelimitedFormat) rowFormat)
						.getCollectionItemsTerminatedBy();
				if (collectionItemsTerminatedBy != null
						&& collectionItemsTerminatedBy.length() > 0) {
					statement += NEWLINE
							+ "\t"
							+ "\t"
							+ COLLECTION_ITEMS_TERMINATED_BY
							+ " "
							+ getSingleQuotedString(collectionItemsTerminatedBy)
							+ " ";
				}

				String mapKeysTerminatedBy = ((LUWHadoopDelimitedFormat) rowFormat)
						.getMapKeysTerminatedBy();
				if (mapKeysTerminatedBy != null
						&& mapKeysTerminatedBy.length() > 0) {
					statement += NEWLINE + "\t" + "\t" + MAP_KEYS_TERMINATED_BY
							+ " " + getSingleQuotedString(mapKeysTerminatedBy)
							+ " ";
				}

				String linesTerminatedBy = ((LUWHadoopDelimitedFormat) rowFormat)
						.getLinesTerminatedBy();
				if (linesTerminatedBy != null && linesTerminatedBy.length() > 0) {
					statement += NEWLINE + "\t" + "\t" + LINES_TERMINATED_BY
							+ " " + getSingleQuotedString(linesTerminatedBy)
							+ " ";
				}
			} else if (rowFormat instanceof LUWHadoopSerdeFormat) {
				statement += NEWLINE + "\t" + ROW_FORMAT + " " + SERDE + " ";
				String serdeClassName = ((LUWHadoopSerdeFormat) rowFormat)
						.getClassName();
				if (serdeClassName != null && serdeClassName.length() > 0) {
					statement += getSingleQuotedString(serdeClassName) + " ";
				}
				EMap<String, String> serdeproperties = ((LUWHadoopSerdeFormat) rowFormat)
						.getProperties();

				// As in the serde alter statement, the closing parenthesis rides on the last
				// entry; these entries use "=" with no surrounding spaces.
				if (serdeproperties.size() > 0) {
					statement += NEWLINE + "\t" + WITH_SERDEPROPERTIES + " "
							+ "(" + NEWLINE;
				}

				for (Iterator<?> spIter = serdeproperties.iterator(); spIter
						.hasNext();) {
					EStringToStringMapEntryImpl entry = (EStringToStringMapEntryImpl) spIter
							.next();
					statement += "\t\t"
							+ getSingleQuotedString(entry.getKey()) + "="
							+ getSingleQuotedString(entry.getValue());

					if (spIter.hasNext()) {
						statement += "," + NEWLINE;
					} else {
						statement += ")";
					}
				}
				return statement;
			}
		}
		return statement;
	}

	/**
	 * Built-in types write STORED AS plus the keyword. Custom types write STORED AS, then
	 * INPUTFORMAT and OUTPUTFORMAT on deeper-indented lines, then driver names only when one is
	 * set. Example: input I, output O, no drivers gives "STORED AS", "INPUTFORMAT 'I'",
	 * "OUTPUTFORMAT 'O'".
	 */
	private String getFileFormat(LUWHadoopTable table,
			boolean quoteIdentifiers, boolean qualifyNames) {
		String statement = "";
		LUWHadoopFileFormat fileFormat = (LUWHadoopFileFormat) table
				.getFileFormat();
		LUWHadoopFileFormatType formatType = null;
		if (fileFormat != null) {
			formatType = fileFormat.getType();

		}
		if (formatType != null) {
			if (formatType == LUWHadoopFileFormatType.TEXTFILE_LITERAL)
				statement += NEWLINE + "\t" + STORED_AS + " " + TEXT_FILE + " ";
			else if (formatType == LUWHadoopFileFormatType.SEQUENCEFILE_LITERAL)
				statement += NEWLINE + "\t" + STORED_AS + " " + SEQUENCE_FILE
						+ " ";
			else if (formatType == LUWHadoopFileFormatType.BINARY_SEQUENCEFILE_LITERAL)
				statement += NEWLINE + "\t" + STORED_AS + " "
						+ BINARY_SEQUENCE_FILE + " ";
			else if (formatType == LUWHadoopFileFormatType.TEXT_SEQUENCEFILE_LITERAL)
				statement += NEWLINE + "\t" + STORED_AS + " "
						+ TEXT_SEQUENCE_FILE + " ";
			else if (formatType == LUWHadoopFileFormatType.RCFILE_LITERAL)
				statement += NEWLINE + "\t" + STORED_AS + " " + RC_FILE + " ";
			else if (formatType == LUWHadoopFileFormatType.ORC_LITERAL)
				statement += NEWLINE + "\t" + STORED_AS + " " + ORC + " ";
			else if (formatType == LUWHadoopFileFormatType.PARQUETFILE_LITERAL)
				statement += NEWLINE + "\t" + STORED_AS + " " + PARQUET_FILE
						+ " ";
			else if (formatType == LUWHadoopFileFormatType.CUSTOM_LITERAL) {
				LUWHadoopFileFormat customFileFormat = table.getFileFormat();

				if (customFileFormat == null) {
					return statement;
				}

				String inputFormatClass = customFileFormat
						.getInputFormatClassName() == null ? ""
						: customFileFormat.getInputFormatClassName();
				String outputFormatClass = customFileFormat
						.getOutputFormatClassName() == null ? ""
						: customFileFormat.getOutputFormatClassName();
				String inputDriverClass = customFileFormat
						.getInputDriverClassName() == null ? ""
						: customFileFormat.getInputDriverClassName();
				String outputDriverClass = customFileFormat
						.getOutputDriverClassName() == null ? ""
						: customFileFormat.getOutputDriverClassName();
				// A custom format with no class names writes nothing, not even STORED AS.
				if (inputFormatClass.length() == 0
						&& outputFormatClass.length() == 0
						&& inputDriverClass.length() == 0
						&& outputDriverClass.length() == 0) {
					return statement;
				}

				statement += NEWLINE + "\t" + STORED_AS + " ";
				statement += NEWLINE + "\t" + "\t" + INPUT_FORMAT + " "
						+ getSingleQuotedString(inputFormatClass) + " ";
				statement += NEWLINE + "\t" + "\t" + OUTPUT_FORMAT + " "
						+ getSingleQuotedString(outputFormatClass) + " ";
				if (inputDriverClass.length() == 0
						&& outputDriverClass.length() == 0) {
					return statement;
				}

				statement += NEWLINE + "\t" + "\t" + INPUT_DRIVER + " "
						+ getSingleQuotedString(inputDriverClass) + " ";
				statement += NEWLINE + "\t" + "\t" + OUTPUT_DRIVER + " "
						+ getSingleQuotedString(outputDriverClass) + " ";
			}
		}

		return statement;
	}

	/**
	 * Writes STORED BY 'class' and, when properties exist, an indented WITH SERDEPROPERTIES list.
	 * A null class name becomes an empty string, so properties without a class still produce
	 * STORED BY ''.
	 */
	private String getStorageHander(LUWHadoopTable table,
			boolean quoteIdentifiers, boolean qualifyNames) {
		String statement = "";
		LUWHadoopStorageHandler storageHandler = table.getStorageHandler();

		if (storageHandler != null) {
			String className = ((LUWHadoopStorageHandler) storageHandler)
					.getClassName() == null ? ""
					: ((LUWHadoopStorageHandler) storageHandler).getClassName();
			EMap<String, String> serdeProperties = ((LUWHadoopStorageHandler) storageHandler)
					.getProperties();

			if (className.length() == 0
					&& (serdeProperties == null || serdeProperties.size() == 0)) {
				return statement;
			}

			statement += NEWLINE + "\t" + STORED_BY + " "
					+ getSingleQuotedString(className) + " ";
			if (serdeProperties != null && serdeProperties.size() > 0) {
				statement += NEWLINE + "\t" + "\t" + WITH_SERDE_PROPERTIES + " ";
				statement += NEWLINE + "\t" + "\t" + "(";

				for (Iterator<?> iter = serdeProperties.iterator(); iter
						.hasNext();) {
					EStringToStringMapEntryImpl property = (EStringToStringMapEntryImpl) iter
							.next();
					statement += NEWLINE + "\t" + "\t" + "\t"
							+ getSingleQuotedString(property.getTypedKey());
					statement += " = ";
					statement += getSingleQuotedString(property.getTypedValue());
					if (iter.hasNext()) {
						statement += " ,";
					}
				}
				statement += NEWLINE + "\t" + "\t" + ")";
			}
		}
		return statement;
	}

	/**
	 * Shared by createTable and alterTableSetTableProperties. Writes TBLPROPERTIES and a
	 * parenthesized list of 'key' = 'value' entries separated by " ,"; null or empty properties
	 * give an empty string.
	 */
	private String getTableProperties(LUWBaseHadoopTable table,
			boolean quoteIdentifiers, boolean qualifyNames) {
		String statement = "";
		EMap<String, String> tableProperties = table.getTableProperties();
		if (tableProperties == null || tableProperties.size() == 0) {
			return statement;
		}

		statement += NEWLINE + "\t" + TABLE_PROPERTIES + " ";
		statement += NEWLINE + "\t" + "(";

		for (Iterator<?> iter = tableProperties.iterator(); iter.hasNext();) {
			EStringToStringMapEntryImpl property = (EStringToStringMapEntryImpl) iter
					.next();
			statement += NEWLINE + "\t" + "\t"
					+ getSingleQuotedString(property.getTypedKey());
			statement += " = ";
			statement += getSingleQuotedString(property.getTypedValue());
			if (iter.hasNext()) {
				statement += " ,";
			}
		}
		statement += NEWLINE + "\t" + ")";

		return statement;

	}

	/**
	 * Same list format as getTableProperties, read from the table's hints and introduced by WITH
	 * HINTS.
	 */
	private String getHints(LUWBaseHadoopTable table, boolean quoteIdentifiers,
			boolean qualifyNames) {
		String statement = "";
		EMap<String, String> tableProperties = table.getHints();
		if (tableProperties == null || tableProperties.size() == 0) {
			return statement;
		}

		statement += NEWLINE + "\t" + WITH_HINTS + " ";
		statement += NEWLINE + "\t" + "(";

		for (Iterator<?> iter = tableProperties.iterator(); iter.hasNext();) {
			EStringToStringMapEntryImpl property = (EStringToStringMapEntryImpl) iter
					.next();
			statement += NEWLINE + "\t" + "\t"
					+ getSingleQuotedString(property.getTypedKey());
			statement += " = ";
			statement += getSingleQuotedString(property.getTypedValue());
			if (iter.hasNext()) {
				statement += " ,";
			}
		}
		statement += NEWLINE + "\t" + ")";

		return statement;

	}

	/**
	 * Returns the first extension of the Hadoop constraint type, or null when the object has none.
	 */
	private static LUWHadoopTableConstraintExtension
			getLUWHadoopTableConstraintExtension(SQLObject obj) {
		for (Iterator<?> iter = obj.getExtensions().iterator(); iter.hasNext();) {
			ObjectExtension oe = (ObjectExtension) iter.next();
			if (oe instanceof LUWHadoopTableConstraintExtension) {
				return (LUWHadoopTableConstraintExtension) oe;
			}
		}
		return null;
	}

	/**
	 * A handler object with no class name and no properties counts as undefined, so createTable
	 * falls back to the row and file format clauses and the serde alter reads the row format.
	 */
	private boolean isStorageHandlerDefined(LUWHadoopTable table) {
		LUWHadoopStorageHandler sh = table.getStorageHandler();
		if (sh != null) {
			String className = sh.getClassName();
			EMap<String, String> props = sh.getProperties();
			if ((className != null && !className.isEmpty())
					|| (props != null && !props.isEmpty())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Set only by the one-argument constructor and read for its selected engineering options.
	 */
	private BigSQLDdlGenerator generator = null;
}
