/*
 * Converts an Oracle catalog function, dropped on a development project or on one of its function
 * folders, into a new DB2 user-defined function model. validateDrop decides which targets accept
 * the drop and getInstanceOfSourceType filters the dragged objects. createPlsqlRoutine builds the
 * routine: it copies the names, source, return shape and parameters, sets parameter lengths from
 * the source's connection profile, and attaches a schema that holds only the name. It then sets
 * the implicit-schema and built flags.
 */
package com.ibm.datatools.project.dev.plsql.oracle.internal.explorer.providers.dnd;

import com.ibm.datatools.oracle.catalog.OracleCatalogFunction;
import com.ibm.datatools.project.dev.node.IDatabaseDevelopmentProject;
import com.ibm.datatools.project.dev.plsql.explorer.providers.dnd.PLSQLDropHelper;
import com.ibm.datatools.project.dev.plsql.explorer.providers.dnd.PLSQLRoutineDropHandler;
import com.ibm.datatools.project.dev.plsql.oracle.folders.PLSQLFunctionsFolder;
import com.ibm.datatools.project.dev.routines.folders.UDFFolder;
import com.ibm.datatools.project.dev.routines.util.RoutineResourceLoader;
import com.ibm.db.models.db2.DB2ModelFactory;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.DB2Schema;
import com.ibm.db.models.db2.DB2Source;
import com.ibm.db.models.db2.DB2UserDefinedFunction;

import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.modelbase.sql.routines.Parameter;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.routines.RoutineResultTable;
import org.eclipse.datatools.modelbase.sql.routines.Source;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.swt.dnd.TransferData;

/**
 * OracleUDFDropHandler : IDropHandler for Drag and Drop from Oracle functions to a project.
 */
@SuppressWarnings("restriction")
public class OracleUDFDropHandler extends PLSQLRoutineDropHandler<OracleCatalogFunction> {

	/**
	 * Function folders of either kind always accept the drop; a project accepts it only while its
	 * workspace project is accessible, and any other target cancels. The operation and transfer
	 * type never affect the result.
	 */
	public IStatus validateDrop(Object target, int operation, TransferData transferType) {
		if (target instanceof UDFFolder || target instanceof PLSQLFunctionsFolder)
			return Status.OK_STATUS;
		else if (target instanceof IDatabaseDevelopmentProject) {
			IDatabaseDevelopmentProject proj = (IDatabaseDevelopmentProject) target;
			return proj.getProject().isAccessible() ? Status.OK_STATUS : Status.CANCEL_STATUS;
		}
		return Status.CANCEL_STATUS;
	}
	
	/**
	 * Builds a fresh user-defined function instead of copying the catalog object, so only the
	 * fields set below carry over to the project routine.
	 */
	protected Routine createPlsqlRoutine(OracleCatalogFunction sourceFunction) {
	    DB2UserDefinedFunction targetFunction = DB2ModelFactory.eINSTANCE.createDB2UserDefinedFunction();
        targetFunction.setName(sourceFunction.getName());
        targetFunction.setAuthorizationID(sourceFunction.getAuthorizationID());
        targetFunction.setCreationTS(sourceFunction.getCreationTS());
        targetFunction.setLanguage("PL/SQL");

        // source
        Source oraSource = sourceFunction.getSource();
        // The catalog source and the DB2 source are separate types, so the new source is filled
        // field by field rather than copied.
        DB2Source db2Source = DB2ModelFactory.eINSTANCE.createDB2Source();
        db2Source.setBody(oraSource.getBody());
        db2Source.setDescription(oraSource.getDescription());
        db2Source.setLabel(oraSource.getLabel());
        db2Source.setName(oraSource.getName());
        targetFunction.setSource(db2Source);

        // description
        targetFunction.setDescription(sourceFunction.getDescription());

        // return
        String functionType = "";
 
        // The profile is read once and then used for the return scalar, the return cast and every
        // parameter below.
        IConnectionProfile profile = getObjectConnectionProfile(sourceFunction);
        
        // A scalar return takes precedence over a table return: the type is S when a scalar
        // exists, T when only a table exists, and the empty string when neither is set.
        if (sourceFunction.getReturnScalar() != null) {
            functionType = "S";

			// The maximum length is adjusted on this copy, so the catalog model's parameter is
			// left unchanged.
			Parameter returnParameter = (Parameter) EcoreUtil
					.copy(sourceFunction.
							getReturnScalar());

			targetFunction.setReturnScalar(returnParameter);
			// Update the Maximum length for return parameter
			setParameterMaximum(returnParameter, profile);

		} else if (sourceFunction.getReturnTable() != null) {
			functionType = "T";
			targetFunction
					.setReturnTable((RoutineResultTable) EcoreUtil.copy(sourceFunction.getReturnTable()));
		}
        
		// Return cast
		if (sourceFunction.getReturnCast() != null) {

			Parameter returnParameter = (Parameter) EcoreUtil
					.copy(sourceFunction.getReturnCast());

			targetFunction.setReturnCast(returnParameter);
			// Update the Maximum length for return parameter
			setParameterMaximum(returnParameter, profile);

		}
		
        targetFunction.setFunctionType(functionType);
        
     // parameters
		List<Parameter> parameters = targetFunction.getParameters();
		// copyAll gives the target its own parameter objects, so the length updates in the loop
		// below touch only these copies.
		parameters.addAll(EcoreUtil.copyAll(sourceFunction.getParameters()));
		
		Iterator<Parameter> iterator = parameters.iterator();

		while (iterator.hasNext()) {
			Parameter parameter = iterator.next();
			setParameterMaximum(parameter, profile);
		}


        // Only the schema name carries over, in a new schema object, rather than the catalog
        // schema itself.
        DB2Schema db2schema = DB2ModelFactory.eINSTANCE.createDB2Schema();
        db2schema.setName(sourceFunction.getSchema().getName());
        targetFunction.setSchema(db2schema);

		// Runs after the source is set, because the implicit flag is derived from that source.
		adjustImplicitFlag(targetFunction);
		PLSQLDropHelper.setBuiltFlag(targetFunction,
				((OracleCatalogFunction) sourceFunction), ddProj);
		return targetFunction;
	}

	/**
	 * Only DB2 routines are changed; implicitSchema is the negation of the inherited hasSchema, so
	 * a source for which hasSchema is true gives implicitSchema false.
	 */
	protected void adjustImplicitFlag(Routine routine) {
		if (routine instanceof DB2Routine) {
			// determine the implicit/explicit value
			boolean explicit = hasSchema(routine.getSource());
			((DB2Routine) routine).setImplicitSchema(!explicit);
		}
	}

	@Override
	protected OracleCatalogFunction getInstanceOfSourceType(Object o) {
		// Returns null for any object that is not an Oracle catalog function.
		if (o instanceof OracleCatalogFunction)
			return (OracleCatalogFunction) o;
		return null;
	}

	protected int confirmOverwrite(OracleCatalogFunction o) {
		// Passes the function overwrite message to the base class and returns its result
		// unchanged.
		return super.confirmOverwrite(o,
				RoutineResourceLoader.DATATOOLS_PROJECT_DEV_CONFIRM_OVERWRITE_UDF_MSG);
	}

}
