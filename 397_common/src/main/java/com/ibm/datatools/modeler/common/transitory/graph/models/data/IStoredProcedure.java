/*
 * Describes a stored procedure or function in a schema-level package: it owns named parameters
 * and, for table functions, result columns, both typed as IStoredProcedureParameter and visited
 * through consumer callbacks. Scalar settings such as data type, default value, language,
 * parameter style and determinism are set and read in pairs, and each flag has both a positive and
 * a negated query. Byte codes in the nested enumerations give procedure type, language, parameter
 * style, return type and function type, and the query methods translate between these codes and
 * display names. Shape lists the property name strings for these settings.
 */
package com.ibm.datatools.modeler.common.transitory.graph.models.data;

import com.ibm.datatools.modeler.common.types.definition.INativeDataType;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

public interface IStoredProcedure extends IAbstractDataModelElement {

	// addition of objects
	public IStoredProcedureParameter addStoredProcedureParameter();

	/**
	 * Adds a parameter under the given name; the no-argument form leaves naming to the model,
	 * which createStoredProcedureParameterName can supply.
	 */
	public IStoredProcedureParameter addStoredProcedureParameter(String name);

	/**
	 * Same as the named add, but also links the new parameter to an SQLObject.
	 */
	public IStoredProcedureParameter addStoredProcedureParameter(String name,
			SQLObject sqlObject);

	// getting objects
	public IStoredProcedureParameter getStoredProcedureParameter(String name);

	// removal of objects
	public IStoredProcedureParameter removeStoredProcedureParameter(String name);

	// containment
	public boolean containsStoredProcedureParameter(String name);

	// enumeration
	public void enumerateStoredProcedureParameters(
			IStoredProcedureParameterConsumer consumer);

	/**
	 * Returns a parameter name generated by the model, for adds made without a caller-chosen name.
	 */
	public String createStoredProcedureParameterName();

	/**
	 * Return type codes; VOID is the only one, so ENUMERATION_LENGTH is 1.
	 */
	static interface IReturnTypeEnumeration {
		static final byte VOID = 0;

		static final byte ENUMERATION_LENGTH = 1;
	}

	/**
	 * Parameter style codes 0 through 6; ENUMERATION_LENGTH is 7, their count, and
	 * queryParameterStyleName turns a code into its name.
	 */
	static interface IParameterStyleEnumeration {
		static final byte DB2SQL = 0;

		static final byte GENERAL = 1;

		static final byte GENERAL_WITH_NULLS = 2;

		static final byte DB2GENRL = 3;

		static final byte DB2DARI = 4;

		static final byte JAVA = 5;

		static final byte SQL = 6;

		static final byte ENUMERATION_LENGTH = 7;
	}

	static interface procTypeEnumeration {
		static final byte PROCEDURE = 0;

		static final byte FUNCTION = 1;

		/**
		 * Larger than the number of procedure types declared here.
		 */
		static final byte ENUMERATION_LENGTH = 3;
	}

	/**
	 * Language codes 0 through 13, so ENUMERATION_LENGTH is 14; queryLanguageName and
	 * queryLanguageType convert between these codes and the names.
	 */
	static interface languageEnumeration {
		static final byte SQL = 0;

		static final byte JAVA = 1;

		static final byte C = 2;

		static final byte OLE = 3;

		static final byte ASSEMBLE = 4;

		static final byte COBOL = 5;

		static final byte PLI = 6;

		static final byte CPLUSPLUS = 7;

		static final byte CL = 8;

		static final byte COBOLLE = 9;

		static final byte FORTRAN = 10;

		static final byte REXX = 11;

		static final byte RPG = 12;

		static final byte RPGLE = 13;

		static final byte ENUMERATION_LENGTH = 14;
	}

	// singleton property methods
	public void setNativeDataType(INativeDataType nt);

	public INativeDataType getNativeDataType();

	public String getDefaultValue();

	public void setDefaultValue(String defaultValue);

	public void setDefaultValueType(byte defaultValueType);

	public byte getDefaultValueType();

	public int getDataTypeSize();

	public int getDataTypePrecision();

	public int getDataTypeScale();

	public boolean isDataTypeSizeDefined();

	public boolean isDataTypeScaleDefined();

	public boolean isDataTypePrecisionDefined();

	public boolean isDataTypeDefined();

	public boolean isForBitData();

	public void setForBitData(boolean forBitData);

	/**
	 * Language is stored as a name, not a languageEnumeration byte; use queryLanguageType to get
	 * the matching code.
	 */
	public void setLanguage(String language);

	public String getLanguage();

	/**
	 * Takes a procTypeEnumeration code, PROCEDURE or FUNCTION; queryProcedureType maps a name back
	 * to such a code.
	 */
	public void setProcType(byte procType);

	public byte getProcType();

	public void setAsDeterministic(boolean value);

	/**
	 * Shorthand for setAsDeterministic(true); setAsNonDeterministic is the false form.
	 */
	public void setAsDeterministic();

	public void setAsNonDeterministic();

	public boolean isDeterministic();

	public boolean isNotDeterministic();

	/**
	 * Style is kept as a string, while IParameterStyleEnumeration holds the byte codes named by
	 * queryParameterStyleName.
	 */
	public void setParameterStyle(String parameterStyle);

	public String getParameterStyle();

	public void setAsReturnedNull(boolean value);

	/**
	 * Shorthand for setAsReturnedNull(true); setAsNonReturnedNull sets the flag false.
	 */
	public void setAsReturnedNull();

	public void setAsNonReturnedNull();

	public boolean isReturnedNull();

	public boolean isNotReturnedNull();

	public void setActionBody(String body);

	public String getActionBody();

	public void setExternalName(String externalName);

	public String getExternalName();

	// navigation

	public IStoredProcedurePackage getOwningStoredProcedurePackage();

	/**
	 * Renames the procedure and returns a String, read as the resulting name.
	 */
	public String rename();

	public void removeFromStoredProcedurePackage();

	public String getDataTypeName();

	public boolean hasDefaultValue();

	public boolean hasNoDefaultValue();

	/**
	 * Takes the names of two parameters of this procedure and returns a boolean result.
	 */
	public boolean swap(String parm1_name, String parm2_name);

	// query(NAME, TYPE)
	public String queryDefaultValueTypeName(byte defaultValueType);

	public String queryProcedureTypeName(byte procType);

	public String queryLanguageName(byte language);

	public String queryParameterStyleName(byte parameterStyle);

	public String queryReturnTypeName(byte returnType);

	/**
	 * Reverse of queryProcedureTypeName: maps a name to its procTypeEnumeration byte.
	 */
	public byte queryProcedureType(String name);

	public byte queryLanguageType(String name);

	public boolean isDomainDataType();

	/**
	 * When isDomainDataType holds, the data type comes from this domain instead of the native
	 * type.
	 */
	public IDomain getDependingOnDomain();

	public void setDependingOnDomain(IDomain d);

	/**
	 * Takes a functionTypeEnumeration code: SCALAR_FUNCTION or TABLE_FUNCTION.
	 */
	public void setFunctionType(byte functionType);

	public byte getFunctionType();

	// interfaces
	static interface Shape extends IAbstractDataModelElement.Shape {
		/**
		 * Property name of the external name.
		 */
		static final String EXTERNAL_NAME = "externalName";

		/**
		 * Property name of the action body.
		 */
		static final String ACTION_BODY = "actionBody";

		/**
		 * Property name of the returned null flag.
		 */
		static final String RETURNED_NULL = "returnedNull";

		/**
		 * Property name of the parameter style.
		 */
		static final String PARAMETER_STYLE = "parameterStyle";

		/**
		 * Property name of the deterministic flag.
		 */
		static final String IS_DETERMINISTIC = "isDeterministic";

		/**
		 * Property name of the procedure type.
		 */
		static final String PROC_TYPE = "procType";

		/**
		 * Property name of the language.
		 */
		static final String LANGUAGE = "language";

		/**
		 * Property name of the for bit data flag.
		 */
		static final String IS_FOR_BIT_DATA = "isForBitData";

		/**
		 * Property name of the default value.
		 */
		static final String DEFAULT_VALUE = "defaultValue";

		/**
		 * Property name of the default value type.
		 */
		static final String DEFAULT_VALUE_TYPE = "defaultValueType";

		/**
		 * Property name of the return type.
		 */
		static final String RETURN_TYPE = "returnType";

		/**
		 * Property name of the function type, as set by setFunctionType.
		 */
		static final String FUNCTION_TYPE = "functionType";

	}

	/**
	 * Function kind codes 0 and 1; ENUMERATION_LENGTH matches their count of 2.
	 */
	static interface functionTypeEnumeration {
		static final byte SCALAR_FUNCTION = 0;

		static final byte TABLE_FUNCTION = 1;

		static final byte ENUMERATION_LENGTH = 2;

	}

	/**
	 * Table function result columns reuse IStoredProcedureParameter, whose
	 * ParameterTypeEnumeration has a RESULT_TABLE_COLUMN code for them.
	 */
	public IStoredProcedureParameter addTableFunctionColumn(String name);

	public IStoredProcedureParameter addTableFunctionColumn(String name,
			SQLObject sqlObject);

	/**
	 * Visits only the table function columns, separate from enumerateStoredProcedureParameters.
	 */
	public void enumerateTableFunctionColumns(
			IStoredProcedureParameterConsumer consumer);

	public IStoredProcedureParameter getTableFunctionColumn(String name);

}
