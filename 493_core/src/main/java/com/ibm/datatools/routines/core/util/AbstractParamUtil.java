package com.ibm.datatools.routines.core.util;

import com.ibm.datatools.routines.core.model.ParameterType;
import com.ibm.datatools.routines.core.model.ParameterUtil;

import java.util.Iterator;
import java.util.Vector;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.dbdefinition.PredefinedDataTypeDefinition;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.routines.Parameter;

/**
 * Default implementation of the IParamUtil interface, delegating mostly to ParameterUtil.
 * Meant to be used as a base class for more specific implementations.
 */
public class AbstractParamUtil implements IParamUtil 
{
	/**
	 * Stateless; every method either delegates or answers from the given database definition.
	 */
	public AbstractParamUtil()
	{
		super();
	}

	/**
	 * @param object -
	 *
	 * @return int -
	 */
	public int getObjectType(Object object) 
	{
		return ParameterUtil.getObjectType(object);
	}

	/**
	 * @param dbDef
	 *
	 * @return Iterator<PredefinedDataTypeDefinition> -
	 */
	public Iterator<PredefinedDataTypeDefinition> getDataTypeDefinitions(DatabaseDefinition dbDef) 
	{
		// Throws NullPointerException when dbDef is null.
		return(dbDef.getPredefinedDataTypes());
	}

	/**
	 * 
	 * @param dbDef -
	 * @param dataTypes -
	 *
	 * @return Vector<ParameterType> -
	 */
	public Vector<ParameterType> getValidParameters(DatabaseDefinition dbDef, Iterator<PredefinedDataTypeDefinition> dataTypes) 
	{
		return ParameterUtil.getValidParameters(dbDef, dataTypes);
	}

	/**
	 * Always returns false in this implementation.
	 */
	public boolean removeParameterOfSQLType(String nameValue, int parmType) 
	{
		// Subclasses that can remove parameters of a given SQL type override this; callers must
		// treat false as nothing removed.
		return false;
	}


	/**
	 * @param dbDef -
	 * @param aMT -
	 *
	 * @return boolean -
	 */
	public boolean isForBitDataRequired(DatabaseDefinition dbDef, DataType aMT) 
	{
		return ParameterUtil.isForBitDataRequired(dbDef, aMT);
	}

	/**
	 * @param dbDef -
	 * @param aMT -
	 *
	 * @return boolean -
	 */
	public boolean isLengthRequired(DatabaseDefinition dbDef, DataType aMT) 
	{
		// A type with no name cannot be looked up, so it never asks for a length.
		if (aMT.getName() == null) return false;
		
		// The database definition decides first; ParameterUtil is asked only when this database
		// has no definition for the type name.
		PredefinedDataTypeDefinition pdtDef = dbDef.getPredefinedDataTypeDefinition(aMT.getName());
		
		if (pdtDef != null) 
			return(pdtDef.isLengthSupported()); 
		else
			return ParameterUtil.isLengthRequired(aMT);
	}

	/**
	 * Same lookup order as isLengthRequired: database definition first, then ParameterUtil.
	 */
	public boolean isPrecisionRequired(DatabaseDefinition dbDef, DataType aMT) 
	{
		if (aMT.getName() == null) return false;
		
		PredefinedDataTypeDefinition pdtDef = dbDef.getPredefinedDataTypeDefinition(aMT.getName());
		
		if (pdtDef != null) 
			return(pdtDef.isPrecisionSupported()); 
		else
			return ParameterUtil.isPrecisionRequired(aMT);
	}
	
	/**
	 * @param dbDef -
	 * @param aMT -
	 *
	 * @return boolean -
	 */
	public boolean isScaleRequired(DatabaseDefinition dbDef, DataType aMT) 
	{
		// Same lookup order as isLengthRequired: database definition first, then ParameterUtil.
		if (aMT.getName() == null) return false;
		
		PredefinedDataTypeDefinition pdtDef = dbDef.getPredefinedDataTypeDefinition(aMT.getName());
		
		if (pdtDef != null) 
			return(pdtDef.isScaleSupported()); 
		else
			return ParameterUtil.isScaleRequired(aMT);
	}
	

	/**
	 * @param dbDef -
	 * @param aMT -
	 *
	 * @return boolean -
	 */
	public boolean isEncodingRequired(DatabaseDefinition dbDef, DataType aMT) 
	{
		return ParameterUtil.isEncodingRequired(dbDef, aMT);
	}

	/**
	 * @param dbDef - 
	 * @param aMT -
	 *
	 * @return boolean -
	 */
	public boolean isMagnitudeRequired(DatabaseDefinition dbDef, DataType aMT) 
	{
		return ParameterUtil.isMagnitudeRequired(dbDef, aMT);
	}


	/**
	 * @see IParamUtil#getDDLTypeString(DatabaseDefinition, Parameter)
	 */
	public String getDDLTypeString(DatabaseDefinition dbDef, Parameter aRlParm) {
		// dbDef is not used here; the DDL text depends only on the parameter.
		return ParameterUtil.getDDLTypeString(aRlParm);
	}

	/**
	 * @see IParamUtil#getDDLTypeString(DatabaseDefinition, DataType, boolean)
	 */
	public String getDDLTypeString(DatabaseDefinition dbDef, DataType dt,
			boolean isAsLocator) {
		// dbDef is not used here; the DDL text depends only on the data type and the locator flag.
		return ParameterUtil.getDDLTypeString(dt, isAsLocator);
	}

}
