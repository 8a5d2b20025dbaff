package com.ibm.datatools.project.dev.sybaseants.internal.explorer.providers.dnd;

import com.ibm.datatools.project.dev.routines.internal.explorer.providers.dnd.DropRoutineHandler;
import com.ibm.datatools.sybase.catalog.SybaseCatalogProcedure;
import com.ibm.db.models.db2.DB2ModelFactory;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2Schema;
import com.ibm.db.models.db2.DB2Source;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.datatools.modelbase.sql.routines.Parameter;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;

/**
 * Copies procedures of a Sybase database into a data development project (dropped or pasted on the project or its
 * Sybase procedures folder): each Sybase catalog procedure as an SQL procedure of the project (name, schema, source,
 * parameters, description), saved as the routine drop saves routines.
 */
public class SybaseProcedureDropHandler extends DropRoutineHandler {

	@Override
	public boolean runIt(Object source, Object target, IProgressMonitor aMonitor) {
		if (source instanceof IStructuredSelection) {
			List<Object> converted = new ArrayList<Object>();
			for (Iterator<?> it = ((IStructuredSelection) source).iterator(); it.hasNext();) {
				Object o = it.next();
				converted.add(o instanceof SybaseCatalogProcedure ? createProcedure((SybaseCatalogProcedure) o) : o);
			}
			source = new StructuredSelection(converted);
		}
		return super.runIt(source, target, aMonitor);
	}

	/** The project's SQL procedure for a procedure of the Sybase catalog. */
	@SuppressWarnings("unchecked")
	public static DB2Procedure createProcedure(SybaseCatalogProcedure procedure) {
		DB2Procedure proc = DB2ModelFactory.eINSTANCE.createDB2Procedure();
		proc.setName(procedure.getName());
		proc.setDescription(procedure.getDescription());
		proc.setLanguage("SQL"); //$NON-NLS-1$
		DB2Source source = DB2ModelFactory.eINSTANCE.createDB2Source();
		if (procedure.getSource() != null) {
			source.setBody(procedure.getSource().getBody());
		}
		proc.setSource(source);
		proc.getParameters().addAll((List<Parameter>) EcoreUtil.copyAll(procedure.getParameters()));
		if (procedure.getSchema() != null) {
			DB2Schema schema = DB2ModelFactory.eINSTANCE.createDB2Schema();
			schema.setName(procedure.getSchema().getName());
			proc.setSchema(schema);
		}
		return proc;
	}
}
