/*
 * Implements JDBC ParameterMetaData over a list of query-model host variables, without touching a
 * database. Every per-parameter method turns the 1-based JDBC index into a list position through
 * dataType, then inspects the DataType subclass the model gives. A host variable with no type
 * yields a null name, zero precision and scale, and unsigned. Nullability is reported as unknown,
 * the mode is IN for every parameter, and class names are unsupported.
 */
package com.ibm.datatools.javatool.ui.util;

import java.sql.ParameterMetaData;
import java.sql.SQLException;
import java.util.List;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.sql.datatypes.BinaryStringDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.CharacterStringDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.datatypes.ExactNumericDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.NumericalDataType;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionVariable;

/**
 * The parameter metadata of a parsed statement, read from the data types the query model gives its
 * host variables (as ModelResultSetMetaData does for its result columns).
 */
public class ModelParameterMetaData implements ParameterMetaData {

	/**
	 * Needed only to turn a model type into a java.sql.Types code through ModelHelper.
	 */
	protected DatabaseDefinition dbDef;

	protected List<ValueExpressionVariable> parameters;

	public ModelParameterMetaData(DatabaseDefinition dbDef, List<ValueExpressionVariable> parameters) {
		this.dbDef = dbDef;
		this.parameters = parameters;
	}

	/**
	 * JDBC counts from 1, so parameter 1 reads list entry 0; an index of 0 or past the size throws
	 * IndexOutOfBoundsException from List.get.
	 */
	private DataType dataType(int param) {
		return parameters.get(param - 1).getDataType();
	}

	public int getParameterCount() throws SQLException {
		return parameters.size();
	}

	/** The java.sql.Types code of the parameter's type; -5555 when the model gives it none. */
	public int getParameterType(int param) throws SQLException {
		DataType type = dataType(param);
		return type == null ? -5555 : ModelHelper.getDataTypeEnum(dbDef, type);
	}

	public String getParameterTypeName(int param) throws SQLException {
		DataType type = dataType(param);
		return type == null ? null : type.getName();
	}

	/** The length of a string type, the digits of a numeric type, else 0. */
	public int getPrecision(int param) throws SQLException {
		DataType type = dataType(param);
		// A null type fails every instanceof check and gets 0; for example, CHAR(10) gives 10 and
		// DECIMAL(7,2) gives 7.
		if (type instanceof CharacterStringDataType) {
			return ((CharacterStringDataType) type).getLength();
		}
		if (type instanceof BinaryStringDataType) {
			return ((BinaryStringDataType) type).getLength();
		}
		if (type instanceof NumericalDataType) {
			return ((NumericalDataType) type).getPrecision();
		}
		return 0;
	}

	public int getScale(int param) throws SQLException {
		DataType type = dataType(param);
		// Only exact numeric types have a scale: DECIMAL(7,2) gives 2, while a floating type gives
		// 0.
		return type instanceof ExactNumericDataType ? ((ExactNumericDataType) type).getScale() : 0;
	}

	public int isNullable(int param) throws SQLException {
		return parameterNullableUnknown;
	}

	public boolean isSigned(int param) throws SQLException {
		// True for any numerical type, false for a string type or a missing type.
		return dataType(param) instanceof NumericalDataType;
	}

	public String getParameterClassName(int param) throws SQLException {
		throw new SQLException("Function not supported"); //$NON-NLS-1$
	}

	public int getParameterMode(int param) throws SQLException {
		return parameterModeIn;
	}

	public boolean isWrapperFor(Class<?> iface) throws SQLException {
		return iface.isInstance(this);
	}

	public <T> T unwrap(Class<T> iface) throws SQLException {
		// Only unwraps to a type this object already is: ParameterMetaData returns this, while any
		// unrelated interface throws.
		if (iface.isInstance(this)) {
			return iface.cast(this);
		}
		throw new SQLException("Not a wrapper for " + iface.getName()); //$NON-NLS-1$
	}
}
