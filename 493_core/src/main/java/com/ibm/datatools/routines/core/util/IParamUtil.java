/*
 * Declares the services a parameter helper gives, checked against a DatabaseDefinition: listing
 * predefined data types, filtering them into ParameterType entries, removing parameters of a given
 * SQL type, deciding which attributes a DataType needs, and rendering DDL type text.
 */
package com.ibm.datatools.routines.core.util;

import com.ibm.datatools.routines.core.model.ParameterType;

import java.util.Iterator;
import java.util.Vector;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.dbdefinition.PredefinedDataTypeDefinition;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.routines.Parameter;

public interface IParamUtil
{
	public int getObjectType(Object element);
	public Iterator<PredefinedDataTypeDefinition> getDataTypeDefinitions(DatabaseDefinition definition);
	/**
	 * Takes an iterator of the same element type that getDataTypeDefinitions returns, so the
	 * result of that call can be passed straight in.
	 */
	public Vector<ParameterType> getValidParameters(DatabaseDefinition definition, Iterator<PredefinedDataTypeDefinition>  dataTypeDefinitions);
	public boolean removeParameterOfSQLType(String name, int sqlTypeID);
	public boolean isForBitDataRequired(DatabaseDefinition definition, DataType object);
	public boolean isLengthRequired(DatabaseDefinition definition, DataType object);
	public boolean isPrecisionRequired(DatabaseDefinition definition, DataType object);
	public boolean isScaleRequired(DatabaseDefinition definition, DataType object);
	public boolean isEncodingRequired(DatabaseDefinition definition, DataType object);
	public boolean isMagnitudeRequired(DatabaseDefinition definition, DataType object);
	public String getDDLTypeString(DatabaseDefinition definition, Parameter parm);
	/**
	 * Overload that works from a bare DataType instead of a Parameter; what the flag changes is
	 * left to each implementer.
	 */
	public String getDDLTypeString(DatabaseDefinition definition, DataType dataType, boolean isInnerForBlob);
}
