/*
 * Maps routine model objects to the identifiers and parameter rows that the SQL results view
 * shows. getUniqueId builds a key from the routine's qualified name and its parameter signature.
 * For Oracle package elements and DB2 LUW module objects, the schema and package parts come from
 * the owning package or module. createResultsViewParameters turns each model parameter into a
 * results-view row, labelled by its mode. getConnectionInfo finds the deployed connection, going
 * through the owning package for package elements.
 */
package com.ibm.datatools.plsql.core.util;

import com.ibm.datatools.common.util.ReuseStringBuffer;
import com.ibm.datatools.common.util.SQLIdentifier;
import com.ibm.datatools.project.dev.routines.util.DatabaseResolver;
import com.ibm.datatools.routines.core.model.ModelUtil;
import com.ibm.datatools.routines.core.util.ResultsViewUtil;
import com.ibm.db.models.db2.luw.LUWModule;
import com.ibm.db.models.db2.luw.LUWModuleObject;
import com.ibm.db.models.oracle.OraclePackage;
import com.ibm.db.models.oracle.OraclePackageElement;
import com.ibm.db.uibeans.Select;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Parameter;
import org.eclipse.datatools.modelbase.sql.routines.ParameterMode;
import org.eclipse.datatools.modelbase.sql.routines.Routine;

/**
 * Utility class for interacting with the results view.
 *
 */
public class PLSQLResultsViewUtil extends ResultsViewUtil {

	/**
	 * Returns a unique identifier for the routine specified. No two distinct routines will have
	 * the same identifier, and no single routine will ever have different identifiers.
	 * 
	 * @param routine
	 */
	public static String getUniqueId(Routine routine, ConnectionInfo conInfo) {
		// The buffer comes from ReuseStringBuffer.getBuffer and goes back through
		// ReuseStringBuffer.toString at the end, so every path must reach the final return.
		ReuseStringBuffer ub = ReuseStringBuffer.getBuffer();
		String schemaName = null;
		String pkgName = null;
		String routineName = null;
		
		// For a null routine nothing is appended. For a non-null routine, conInfo must be
		// non-null, because its database definition is read below.
		if (routine != null) {
			// Package elements take their schema from the owning package, not from the routine
			// itself.
			if (routine instanceof OraclePackageElement) {
				OraclePackage pkg = ((OraclePackageElement)routine).getPackage();
				if (pkg != null) {
					if (pkg.getSchema() != null) {
						schemaName = pkg.getSchema().getName();
					}
					pkgName = pkg.getName();
				}								
			} else if (routine instanceof LUWModuleObject) {
				// LUW module objects take the schema and package parts from the module and its
				// owning schema.
				LUWModule pkg = ((LUWModuleObject)routine).getModule();
				if (pkg != null) {
					if (pkg.getOwningSchema() != null) {
						schemaName = pkg.getOwningSchema().getName();
					}
					pkgName = pkg.getName();
				}								
			} else {
				// A standalone routine has no package, so pkgName stays null in the three-part
				// name below.
				if (routine.getSchema() != null) {
					schemaName = routine.getSchema().getName();
				}
			}
			routineName = routine.getName();
			// Each part that cannot be resolved stays null, for example the schema of a package
			// with no schema set.
			String[] names = new String[]{schemaName, pkgName, routineName};
			ub.append(SQLIdentifier.getQualifiedName(names, conInfo));
			
			DatabaseDefinition dbDef = conInfo.getDatabaseDefinition();
			// The parameter signature is appended in parentheses, so same-named overloads in one
			// package get different ids.
			ub.append('(').append(ModelUtil.getParameterSignature(routine, false, false, ',', dbDef, dbDef)).append(')');
		}
		return ReuseStringBuffer.toString(ub);
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.routines.core.util.ResultsViewUtil#createResultsViewParameters(com.ibm.db.uibeans.Select, java.util.List)
	 */
	public static List<org.eclipse.datatools.sqltools.result.Parameter> createResultsViewParameters(Select bean, List<Parameter> modelParameters)
	{
		// Avoid NPE if input param is null
		if (modelParameters == null) {
			// A null input gives a null result rather than an empty list, so callers must check
			// for null.
			return null;
		}

		// The list is sized to the input. The result can still be shorter, because parameters
		// whose mode is not IN, OUT or INOUT get no row.
		List<org.eclipse.datatools.sqltools.result.Parameter> resultsViewParameters =
					new ArrayList<org.eclipse.datatools.sqltools.result.Parameter>(modelParameters.size());
		
		Iterator<Parameter> itr = modelParameters.iterator();
		while(itr.hasNext()) {
			Parameter parameter = itr.next();
			String paramName = parameter.getName();
			
			// The parameter's data type must be set, or this dereference throws.
			String paramDataType = ((Parameter)parameter).getDataType().getName();
			
			String paramType = null;
			String mainParamValue = null;
			String parmOutValue = null;

			// The mode must be non-null. IN rows get an empty input value and use the constructor
			// without an output value.
			if (parameter.getMode().equals(ParameterMode.IN_LITERAL)) {
				paramType = "INPUT";
				mainParamValue = "";
				org.eclipse.datatools.sqltools.result.Parameter rvParameter = new org.eclipse.datatools.sqltools.result.Parameter(paramName, paramType, 
					mainParamValue, paramDataType);	
				resultsViewParameters.add(rvParameter);
			} else if (parameter.getMode().equals(ParameterMode.OUT_LITERAL)) {
				// OUT rows keep a null input value, since nothing is supplied on input, and carry
				// an output value.
				paramType = "OUTPUT";
				parmOutValue = getOutParameterString(bean, parameter);
				org.eclipse.datatools.sqltools.result.Parameter rvParameter = new org.eclipse.datatools.sqltools.result.Parameter(paramName, paramType, 
					mainParamValue, paramDataType, parmOutValue);	
				resultsViewParameters.add(rvParameter);
			} else if (parameter.getMode().equals(ParameterMode.INOUT_LITERAL)) {
				// IN/OUT rows carry both an empty input value and an output value.
				paramType = "IN/OUT";
				mainParamValue = "";
				parmOutValue = getOutParameterString(bean, parameter);
				org.eclipse.datatools.sqltools.result.Parameter rvParameter = new org.eclipse.datatools.sqltools.result.Parameter(paramName, paramType, 
					mainParamValue, paramDataType, parmOutValue);	
				resultsViewParameters.add(rvParameter);
			}
		}
		
		return resultsViewParameters;
	}

    protected static String getOutParameterString(Select bean, Parameter modelParameter) {
		getConnectionInfo(modelParameter.getRoutine());
		return "";
    }
    
    /**
     * Finds the ConnectionInfo to which this routine has been deployed.
     * 
     * @param routine
     * @return
     */
	protected static ConnectionInfo getConnectionInfo(Routine routine) {
		// For package elements, resolve the connection through the owning package.
		if (routine instanceof OraclePackageElement)
		{
			// The package, not the element, is what DatabaseResolver resolves for package
			// elements.
			return DatabaseResolver.determineConnectionInfo(((OraclePackageElement)routine).getPackage());
		} 
		
		return DatabaseResolver.determineConnectionInfo(routine);
		
	}
}
