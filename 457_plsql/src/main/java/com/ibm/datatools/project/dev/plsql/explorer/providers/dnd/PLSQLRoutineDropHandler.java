package com.ibm.datatools.project.dev.plsql.explorer.providers.dnd;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.project.dev.routines.util.DatabaseResolver;
import com.ibm.datatools.project.dev.routines.util.RoutinePersistence;
import com.ibm.datatools.project.dev.routines.util.RoutineProjectHelper;
import com.ibm.datatools.routines.core.model.ParameterUtil;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.routines.Parameter;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.jface.viewers.StructuredSelection;

/**
 * Base for drop handlers that turn a dropped SQL object into a PL/SQL routine file in the project;
 * subclasses supply the routine and the typed source.
 */
public abstract class PLSQLRoutineDropHandler<SQLObjectType extends SQLObject> extends PLSQLDropHandler<SQLObjectType> {
	protected int confirmOverwrite(SQLObject o, String s) {
		return PLSQLDropHelper.confirmOverwrite(this.ddProj.getProject(), o.getName(), s);
	}

	/*
	 * uses the unique ID, hence the routine type, and the name to find
	 * the corresponding PLSQL file in UDP.  The PLSQL file is then
	 * deleted from the project.
	 * 
	 * @param o the routine object to remove from the UDP.
	 */
	protected void deletePLSQLObj(SQLObjectType o, IProgressMonitor monitor) {
		// The lookup goes through a freshly built routine, so the match depends on the routine
		// type and name that createPlsqlRoutine produces.
		Object[] objs = RoutineProjectHelper.findRoutine(this.ddProj.getProject(), createPlsqlRoutine(o));
		
		// Only the first slot of the lookup result is treated as the file to delete; when it is
		// null nothing is deleted.
		if (objs[0] != null) {
			try {
				IFile file = (IFile)objs[0];
				file.delete(true, monitor);
			} catch (CoreException e) {
				// cannot delete -- stop the overwrite
				throw new RuntimeException(e);
			}
		}
	}
	
	/**
	 * Called again on every find, delete and save, so each call builds a new routine from the same
	 * drop source.
	 */
	protected abstract Routine createPlsqlRoutine(SQLObjectType dropSource);
	
	/*
	 * check to see whether the corresponding PLSQL file exists in UDP
	 * this is done via IDs, hence routine type, and the routine name
	 * 
	 * @param o -- routine object to check for existence
	 * @return true if the PLSQL file exists in UDP. False otherwise.  
	 */
	protected boolean findPLSQLObj(SQLObjectType o) {
		Object[] objs = RoutineProjectHelper.findRoutine(this.ddProj.getProject(), createPlsqlRoutine(o));
		
		// Existence is judged from the second slot of the lookup result, not the first slot that
		// deletePLSQLObj deletes.
		if (objs[1] != null) {
			return true;
		}
		
		return false;
	}
	
	protected String getObjectName(SQLObjectType obj) {
		return obj.getName();
	}
	
	protected abstract SQLObjectType getInstanceOfSourceType(Object source);
	
	protected void savePLSQLObj(SQLObjectType o) {
		Routine rout = createPlsqlRoutine(o);
		RoutinePersistence.save(rout, this.ddProj.getProject());
	}
	
	@Override
	protected IConnectionProfile getObjectConnectionProfile(SQLObjectType obj) {
		// The profile is resolved from a one-element selection that wraps the object.
		return DatabaseResolver.determineConnectionProfile( new StructuredSelection(obj) );
	}
	
	protected void setParameterMaximum(Parameter parameter, IConnectionProfile profile) {
		final DatabaseDefinition dbDef = ConnectionProfileUtility.getDatabaseDefinition(profile);
		final DataType dt = parameter.getDataType();
		
		// A type that takes a length is only given its maximum length; precision and scale are set
		// only when length does not apply.
		if (ParameterUtil.isLengthSupported(dbDef, dt)) {
			ParameterUtil.setMaxLength(dbDef, dt);
		} else {
			if (ParameterUtil.isPrecisionSupported(dbDef, dt)) {
				ParameterUtil.setMaxPrecision(dbDef, dt);
			}
			// Scale is checked apart from precision, so a type may get either, both or neither.
			if (ParameterUtil.isScaleSupported(dbDef, dt)) {
				ParameterUtil.setMaxScale(dbDef, dt);
			}
		}
	}
}
