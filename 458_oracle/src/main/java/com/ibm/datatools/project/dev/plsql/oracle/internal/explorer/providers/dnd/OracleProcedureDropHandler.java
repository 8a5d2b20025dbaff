/*
 * Drops Oracle catalog procedures into a PL/SQL development project, turning each into a new
 * DB2Procedure model object rather than copying the catalog object. createPlsqlRoutine copies
 * name, timestamp, security, source body and parameters field by field, then gives the result a
 * fresh schema holding only the original schema's name. Unlike the DB2 handlers it keeps no
 * delegate state; validateDrop alone decides whether the target is acceptable.
 */
package com.ibm.datatools.project.dev.plsql.oracle.internal.explorer.providers.dnd;

import com.ibm.datatools.oracle.catalog.OracleCatalogProcedure;
import com.ibm.datatools.project.dev.node.IDatabaseDevelopmentProject;
import com.ibm.datatools.project.dev.plsql.explorer.providers.dnd.PLSQLDropHelper;
import com.ibm.datatools.project.dev.plsql.explorer.providers.dnd.PLSQLRoutineDropHandler;
import com.ibm.datatools.project.dev.plsql.oracle.folders.PLSQLProceduresFolder;
import com.ibm.datatools.project.dev.routines.folders.SPFolder;
import com.ibm.datatools.project.dev.routines.util.RoutineResourceLoader;
import com.ibm.db.models.db2.DB2ModelFactory;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.DB2Schema;
import com.ibm.db.models.db2.DB2Source;

import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.modelbase.sql.routines.Parameter;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.swt.dnd.TransferData;

public class OracleProcedureDropHandler extends PLSQLRoutineDropHandler<OracleCatalogProcedure> 
{
	protected OracleCatalogProcedure getInstanceOfSourceType(Object o) {
		if (o instanceof OracleCatalogProcedure) {
			return (OracleCatalogProcedure)o;
		}
		return null;
	}

	@SuppressWarnings("unchecked")
	protected Routine createPlsqlRoutine(OracleCatalogProcedure procedure) {

		// A fresh DB2 object is built because the source is a catalog type; only the fields set
		// below carry over.
		DB2Procedure proc = DB2ModelFactory.eINSTANCE.createDB2Procedure();

		proc.setAuthorizationID(procedure.getAuthorizationID());
		proc.setCreationTS(procedure.getCreationTS());
		proc.setName(procedure.getName());
		proc.setDescription(procedure.getDescription());
		
		// Only the body text is taken from the catalog source, placed in a new DB2Source.
		DB2Source db2source = DB2ModelFactory.eINSTANCE.createDB2Source();
		db2source.setBody(procedure.getSource().getBody());
		proc.setSource(db2source);
		proc.setSecurity(procedure.getSecurity());
		proc.setLanguage("PL/SQL");

		// Parameters are deep-copied into the new procedure's list, then each copy gets its
		// maximum set from the connection profile of the dropped procedure, which is looked up
		// again for every parameter.
		List<Parameter> parameters = (List<Parameter>) proc.getParameters();
		parameters.addAll(EcoreUtil.copyAll((procedure.getParameters())));
		for (Iterator<Parameter> p = parameters.iterator(); p.hasNext();)
		{
			Parameter parm = p.next();
			setParameterMaximum(parm, getObjectConnectionProfile(procedure));
		}
		
		// The new schema carries only the name, so the procedure is not tied to the catalog schema
		// object.
		DB2Schema db2schema = DB2ModelFactory.eINSTANCE.createDB2Schema();
		db2schema.setName(procedure.getSchema().getName());

		proc.setSchema(db2schema);
		
		adjustImplicitFlag(proc);
		PLSQLDropHelper.setBuiltFlag(proc, procedure, this.ddProj);
		return proc;			
	}

	protected void adjustImplicitFlag(Routine routine)
	{
		if (routine instanceof DB2Routine) {
			// The schema is implicit unless the source names one explicitly.
			boolean explicit = hasSchema( routine.getSource() );
			((DB2Routine) routine).setImplicitSchema(!explicit);
		}
	}

	
	public IStatus validateDrop(Object target, int operation, TransferData transferType)
	{
		// A procedures folder or an SPFolder is accepted outright, a project only when it is
		// accessible, and every other target gets CANCEL_STATUS.
		boolean b = 
			target instanceof PLSQLProceduresFolder 
			|| target instanceof SPFolder;
		
		if (!b && target instanceof IDatabaseDevelopmentProject )
		{
			IProject p = ((IDatabaseDevelopmentProject)target).getProject();
			b = p.isAccessible();
		}
		return b ? Status.OK_STATUS : Status.CANCEL_STATUS;
	}
	
	protected int confirmOverwrite(OracleCatalogProcedure o)
	{
		return super.confirmOverwrite(o,RoutineResourceLoader.DATATOOLS_PROJECT_DEV_CONFIRM_OVERWRITE_SP_MSG);
	}

}
