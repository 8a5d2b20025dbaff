package com.ibm.datatools.dsws.generator;

import com.ibm.datatools.dsws.shared.DSWSException;
import com.ibm.datatools.dsws.shared.LogMsgFormatter;
import com.ibm.datatools.dsws.shared.ServiceMetadata;
import com.ibm.datatools.dsws.shared.SharedDefaults;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.logging.Level;

/**
 * DatabaseMetaDataGenerator provides access to the metadata for the database.
 * It contains the JDBC methods that can be used to query the database for
 * type information and array parameter base types.
 */
public class DatabaseMetaDataGenerator {

	// Object array containing metadata information for database types
	private Hashtable _typeInfo = null;

	/**
	 * Keeps this initial value until init reads the type from the connection, and the DB2 checks
	 * below depend on it.
	 */
	private int _dbType = 1;

	/* ResultSet column positions for columns in JDBC type metadata */
	protected static final int TYPE_INFO_COL_POS_TYPE_NAME = 1;
	protected static final int TYPE_INFO_COL_POS_JDBC_TYPE = 2;
	protected static final int TYPE_INFO_COL_POS_PRECISION = 3;
	protected static final int TYPE_INFO_COL_POS_NULLABLE = 7;

	/* Object array offset position for type metadata attributes */
	protected static final int TYPE_INFO_POS_TYPE_NAME = 0;
	protected static final int TYPE_INFO_POS_JDBC_TYPE = 1;
	protected static final int TYPE_INFO_POS_PRECISION = 2;
	protected static final int TYPE_INFO_POS_NULLABLE = 3;
	/* Number of entries for each type information array entry */
	protected static final int TYPE_INFO_ENTRY_LENGTH = 4;

	private static final String _db2ArrayIndicatorString = "ARRAY["; //$NON-NLS-1$

	private ServiceMetadata _sm = null;

	/**
	 * Used only for DB2, and only when the driver's type info has no entry for the name. Keys must
	 * match exactly, including case and the "()" forms, and several native names share one JDBC
	 * type.
	 */
	private static Hashtable _typeLookupTableDB2 = new Hashtable();

	static {
		_typeLookupTableDB2.put("BIGINT", new Integer(java.sql.Types.BIGINT)); //$NON-NLS-1$
		_typeLookupTableDB2.put("LONG VARCHAR FOR BIT DATA", new Integer(java.sql.Types.LONGVARBINARY)); //$NON-NLS-1$
		_typeLookupTableDB2.put("VARCHAR () FOR BIT DATA", new Integer(java.sql.Types.VARBINARY)); //$NON-NLS-1$
		_typeLookupTableDB2.put("VARCHAR FOR BIT DATA", new Integer(java.sql.Types.VARBINARY)); //$NON-NLS-1$
		_typeLookupTableDB2.put("VARBINARY", new Integer(java.sql.Types.VARBINARY)); //$NON-NLS-1$
		_typeLookupTableDB2.put("CHAR () FOR BIT DATA", new Integer(java.sql.Types.BINARY)); //$NON-NLS-1$
		_typeLookupTableDB2.put("CHAR FOR BIT DATA", new Integer(java.sql.Types.BINARY)); //$NON-NLS-1$
		_typeLookupTableDB2.put("BINARY", new Integer(java.sql.Types.BINARY)); //$NON-NLS-1$
		_typeLookupTableDB2.put("LONG VARCHAR", new Integer(java.sql.Types.LONGVARCHAR)); //$NON-NLS-1$
		_typeLookupTableDB2.put("LONG VARGRAPHIC", new Integer(java.sql.Types.LONGVARCHAR)); //$NON-NLS-1$
		_typeLookupTableDB2.put("CHAR", new Integer(java.sql.Types.CHAR)); //$NON-NLS-1$
		_typeLookupTableDB2.put("GRAPHIC", new Integer(java.sql.Types.CHAR)); //$NON-NLS-1$
		_typeLookupTableDB2.put("DECIMAL", new Integer(java.sql.Types.DECIMAL)); //$NON-NLS-1$
		// Map DECFLOAT to DECIMAL
		_typeLookupTableDB2.put("DECFLOAT", new Integer(java.sql.Types.DECIMAL)); //$NON-NLS-1$
		_typeLookupTableDB2.put("INTEGER", new Integer(java.sql.Types.INTEGER)); //$NON-NLS-1$
		_typeLookupTableDB2.put("SMALLINT", new Integer(java.sql.Types.SMALLINT)); //$NON-NLS-1$
		_typeLookupTableDB2.put("REAL", new Integer(java.sql.Types.REAL)); //$NON-NLS-1$
		_typeLookupTableDB2.put("DOUBLE", new Integer(java.sql.Types.DOUBLE)); //$NON-NLS-1$
		_typeLookupTableDB2.put("VARCHAR", new Integer(java.sql.Types.VARCHAR)); //$NON-NLS-1$
		_typeLookupTableDB2.put("VARGRAPHIC", new Integer(java.sql.Types.VARCHAR)); //$NON-NLS-1$
		_typeLookupTableDB2.put("DATE", new Integer(java.sql.Types.DATE)); //$NON-NLS-1$
		_typeLookupTableDB2.put("TIME", new Integer(java.sql.Types.TIME)); //$NON-NLS-1$
		_typeLookupTableDB2.put("TIMESTAMP", new Integer(java.sql.Types.TIMESTAMP)); //$NON-NLS-1$
		_typeLookupTableDB2.put("ROWID", new Integer(java.sql.Types.OTHER)); //$NON-NLS-1$
		_typeLookupTableDB2.put("XML", new Integer(java.sql.Types.OTHER)); //$NON-NLS-1$
		_typeLookupTableDB2.put("DISTINCT", new Integer(java.sql.Types.DISTINCT)); //$NON-NLS-1$
		_typeLookupTableDB2.put("BLOB", new Integer(java.sql.Types.BLOB)); //$NON-NLS-1$
		// Map both CLOB and DBCLOB to CLOB
		_typeLookupTableDB2.put("CLOB", new Integer(java.sql.Types.CLOB)); //$NON-NLS-1$
		_typeLookupTableDB2.put("DBCLOB", new Integer(java.sql.Types.CLOB)); //$NON-NLS-1$
	}

	public DatabaseMetaDataGenerator(ServiceMetadata sm) {
		_sm = sm;
	}

	public boolean init(Connection con) throws DSWSException {
		if (_sm.getLogger().isLoggable(Level.FINE)) {
			_sm.getLogger().log(Level.FINE,
					LogMsgFormatter.traceEntry(getClass(), "init()"));
		}

		// Type info is fetched once per instance. clear() drops it, so the next init queries the
		// connection again.
		if (_typeInfo == null) {
			try {
				retrieveTypeInfo(con);

				_dbType = SharedDefaults.getDatabaseType(con);
			} catch (SQLException sqle) {
				throw new DSWSException(sqle);
			}
		}

		if (_sm.getLogger().isLoggable(Level.FINE)) {
			_sm.getLogger().log(Level.FINE,
					LogMsgFormatter.traceExit(getClass(), "init()"));
		}

		return true;
	}

	public void clear() {
		if (_typeInfo != null) {
			_typeInfo.clear();
			_typeInfo = null;
		}
	}

	public int getJDBCType(String typeName) {
		if (_sm.getLogger().isLoggable(Level.FINE)) {
			_sm.getLogger().log(Level.FINE,
					LogMsgFormatter.traceEntry(getClass(), "getJDBCType()")); //$NON-NLS-1$
			if (_sm.getLogger().isLoggable(Level.FINEST)) {
				_sm.getLogger().log(Level.FINEST, "type name: " + typeName); //$NON-NLS-1$
			}
		}

		// Types.NULL means unknown. It is returned for a null name, or for a name found neither in
		// driver metadata nor, for DB2, in the fallback table. Driver metadata takes precedence
		// over the table.
		int jdbcType = java.sql.Types.NULL;
		if (_typeInfo != null && typeName != null) {
			Object[] metadataEntry = (Object[]) _typeInfo.get(typeName);
			if (metadataEntry != null) {
				jdbcType = ((Integer) metadataEntry[TYPE_INFO_POS_JDBC_TYPE]).intValue();
			}
		}

		if (jdbcType == java.sql.Types.NULL && typeName != null) {
			if (SharedDefaults.isDB2Database(_dbType)) {
				Integer temp = (Integer) _typeLookupTableDB2.get(typeName);
				if (temp != null)
					jdbcType = temp.intValue();
			}
		}

		if (_sm.getLogger().isLoggable(Level.FINE)) {
			if (_sm.getLogger().isLoggable(Level.FINEST)) {
				_sm.getLogger().log(Level.FINEST,
						"JDBC type" + Integer.toString(jdbcType)); //$NON-NLS-1$
			}
			_sm.getLogger().log(Level.FINE,
					LogMsgFormatter.traceExit(getClass(), "getJDBCType()")); //$NON-NLS-1$
		}

		return jdbcType;
	}

	/**
	 * Returns the base JDBC type of parameter at specified position.
	 * 
	 * @param jpmd
	 *            parameter meta data
	 * @param pos
	 */
	public int getArrayParameterJDBCBaseType(JDBCParameterMetaDataGenerator jpmd,
			int pos) throws SQLException, DSWSException {
		int jdbcType = java.sql.Types.NULL;

		if (_sm.getLogger().isLoggable(Level.FINE)) {
			_sm.getLogger().log(
					Level.FINE,
					LogMsgFormatter.traceEntry(getClass(),
							"getArrayParameterJDBCBaseType()")); //$NON-NLS-1$
		}

		// Array parameters are supported only for DB2; any other database type throws
		// DSWSException.
		boolean isDB2Database = SharedDefaults.isDB2Database(_dbType);

		if (isDB2Database) {
			// DB2 -- calculate base JDBC type
			String baseType = getArrayParameterNativeBaseType(jpmd, pos);
			// baseType is null when the parameter type has no usable ARRAY[ marker, and
			// getJDBCType then returns Types.NULL.
			jdbcType = getArrayJDBCBaseTypeDB2(baseType);

			if (_sm.getLogger().isLoggable(Level.FINE)) {
				if (_sm.getLogger().isLoggable(Level.FINEST)) {
					_sm.getLogger().log(Level.FINEST,
							"array base JDBC type" + Integer.toString(jdbcType)); //$NON-NLS-1$
				}
				_sm.getLogger().log(
						Level.FINE,
						LogMsgFormatter.traceExit(getClass(),
								"getArrayParameterJDBCBaseType()")); //$NON-NLS-1$
			}
			return jdbcType;
		} else {
			// Only DB2 supports arrays currently
			throw new DSWSException(LogMsgFormatter.log(3,
					DSWSGeneratorMessages.DSWS_GENERATOR_MSG029),
					27);
		}

	}

	/**
	 * Returns the base native type of parameter at specified position.
	 * 
	 * @param jpmd
	 *            parameter meta data
	 * @param pos
	 */
	public String getArrayParameterNativeBaseType(JDBCParameterMetaDataGenerator jpmd,
			int pos) throws SQLException, DSWSException {
		String arrayType = null;

		if (_sm.getLogger().isLoggable(Level.FINE)) {
			_sm.getLogger().log(
					Level.FINE,
					LogMsgFormatter.traceEntry(getClass(),
							"getArrayParameterNativeBaseType()")); //$NON-NLS-1$
		}

		boolean isDB2Database = SharedDefaults.isDB2Database(_dbType);

		if (isDB2Database) {
			// DB2 -- calculate native base type
			arrayType = getArrayNativeBaseTypeDB2(jpmd.getParameterTypeName(pos));

			if (_sm.getLogger().isLoggable(Level.FINE)) {
				if (_sm.getLogger().isLoggable(Level.FINEST)) {
					_sm.getLogger().log(Level.FINEST,
							"array base type" + arrayType); //$NON-NLS-1$
				}
				_sm.getLogger().log(
						Level.FINE,
						LogMsgFormatter.traceExit(getClass(),
								"getArrayParameterNativeBaseType()")); //$NON-NLS-1$
			}
			return arrayType;
		} else {
			// Only DB2 supports arrays currently
			throw new DSWSException(LogMsgFormatter.log(3,
					DSWSGeneratorMessages.DSWS_GENERATOR_MSG029),
					27);
		}

	}

	private void retrieveTypeInfo(Connection con) throws SQLException {
		if (_sm.getLogger().isLoggable(Level.FINE)) {
			_sm.getLogger().log(Level.FINE,
					LogMsgFormatter.traceEntry(getClass(), "retrieveTypeInfo()"));
		}

		DatabaseMetaData metaData = con.getMetaData();
		ResultSet rs = metaData.getTypeInfo();

		_typeInfo = new Hashtable();
		// A type name reported more than once keeps the values of its last row.
		while (rs.next()) {
			Object[] metadataEntry = new Object[TYPE_INFO_ENTRY_LENGTH];

			metadataEntry[TYPE_INFO_POS_TYPE_NAME] = (String) rs.getString(TYPE_INFO_COL_POS_TYPE_NAME);
			metadataEntry[TYPE_INFO_POS_JDBC_TYPE] = new Integer(rs.getInt(TYPE_INFO_COL_POS_JDBC_TYPE));
			metadataEntry[TYPE_INFO_POS_PRECISION] = new Integer(rs.getInt(TYPE_INFO_COL_POS_PRECISION));
			metadataEntry[TYPE_INFO_POS_NULLABLE] = new Short(rs.getShort(TYPE_INFO_COL_POS_NULLABLE));
			_typeInfo.put(metadataEntry[TYPE_INFO_POS_TYPE_NAME], metadataEntry);
		}
		rs.close();

		if (_sm.getLogger().isLoggable(Level.FINE)) {
			_sm.getLogger().log(Level.FINE,
					LogMsgFormatter.traceExit(getClass(), "retrieveTypeInfo()"));
		}
	}

	/**
	 * The extracted base name resolves like any other type name, driver metadata first.
	 */
	private int getArrayJDBCBaseTypeDB2(String nativeBaseType) {
		return getJDBCType(nativeBaseType);
	}

	/**
	 * Returns the DB2 native type for the base type of the DB2 array type
	 * nativeType e.g. getArrayNativeBaseTypeDB2 ("VARCHAR ARRAY[100]") returns
	 * "VARCHAR"
	 */
	private String getArrayNativeBaseTypeDB2(String nativeType) throws SQLException {
		// Seek for substring ARRAY[..] and extract
		String baseType = null;
		if (nativeType != null) {
			// ARRAY[ must start at index 2 or later, and the one character before it is dropped.
			// For example, in "VARCHAR ARRAY[100]" the index is 8 and substring(0, 7) gives
			// "VARCHAR". Otherwise null is returned.
			if (nativeType.indexOf(_db2ArrayIndicatorString) > 1) {
				baseType = nativeType.substring(0, nativeType.indexOf(_db2ArrayIndicatorString) - 1);
			}
		}
		return baseType;
	}
}
