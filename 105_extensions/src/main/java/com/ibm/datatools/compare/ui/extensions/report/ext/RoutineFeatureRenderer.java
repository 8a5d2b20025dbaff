/*
 * Renders a Routine's "source" feature as its body text and its "parameters" feature as a
 * signature list. For parameters it reaches the database definition through the routine's schema
 * and database, takes that definition's DDL generator, and picks a builder: the core generator's
 * own DdlBuilder, or a new GenericDdlBuilder for the generic generator. Each parameter becomes
 * "(mode name type)", with entries separated by ", ", where the type text comes from the
 * DdlBuilder or, with the generic builder, from the type's name. Other features give null.
 */
package com.ibm.datatools.compare.ui.extensions.report.ext;

import com.ibm.datatools.compare.IFeatureRenderer;
import com.ibm.datatools.internal.core.util.CoreDdlGenerator;
import com.ibm.datatools.internal.core.util.DdlBuilder;
import com.ibm.datatools.internal.core.util.ModelHelper;

import java.util.Iterator;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.core.rte.DDLGenerator;
import org.eclipse.datatools.connectivity.sqm.core.rte.fe.GenericDdlBuilder;
import org.eclipse.datatools.connectivity.sqm.core.rte.fe.GenericDdlGenerator;
import org.eclipse.datatools.connectivity.sqm.internal.core.definition.DatabaseDefinitionRegistryImpl;
import org.eclipse.datatools.modelbase.sql.routines.Parameter;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.routines.Source;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

public class RoutineFeatureRenderer implements IFeatureRenderer {
	public RoutineFeatureRenderer() {}
	public String getValue(EObject data, EStructuralFeature feature, Object value) {
		if ("source".equals(feature.getName()))
			return getRoutineSource((Routine)data, feature, value);
		else if ("parameters".equals(feature.getName()))
			return getRoutineParameters((Routine)data, feature, value);
		else 
			return null;
	}
	private String getRoutineSource(Routine routine, EStructuralFeature feature, Object value) {
		Source source = null;
		// A supplied value must be a Source; otherwise the routine's own source is used, and
		// having no source gives null.
		if (value != null)
			source = (Source)value;
		else
			source = routine.getSource();
		if (source != null)
			return source.getBody();
		else
			return null;
	}
	private String getRoutineParameters(Routine routine, EStructuralFeature feature, Object list) {
		StringBuffer buf = new StringBuffer();
		DatabaseDefinition dbdef = getDatabaseDefinition(routine);
		DDLGenerator ddlGenerator = dbdef.getDDLGenerator();
		Object ddlBuilder = null;
		if (ddlGenerator instanceof CoreDdlGenerator)
			ddlBuilder = ((CoreDdlGenerator)ddlGenerator).getDdlBuilder();
		else if (ddlGenerator instanceof GenericDdlGenerator)
			ddlBuilder = new GenericDdlBuilder(); // the generic generator does not hand out its builder
		// Any other generator, or a core generator that returns no builder, yields an empty string
		// rather than null.
		if (ddlBuilder != null) {
			return getFullParameterString(ddlBuilder, routine, list);
		}							
		return "";
	}
	/*
	 * Get list of parameter signature string for routine.
	 * Do actual work of getting the parameter information.
	 * ddlBuilder is an instance of DdlBuilder or GenericDdlBuilder
	 */
	private String getFullParameterString(Object ddlBuilder, Routine routine, Object list) {
		EList parms = null;
		// A supplied list takes precedence over the routine's own parameters.
		if (list != null)
			parms = (EList)list;
		else
			parms = routine.getParameters();
		StringBuffer buf = new StringBuffer();
		String result = "";
		// With no parameters the buffer stays empty and the result is "". One parameter with mode
		// IN, name X and type INTEGER, through the generic builder, gives "(IN X INTEGER)"; a
		// second one follows after ", ".
		if (!parms.isEmpty()) {
			Iterator it = parms.iterator();
			while (it.hasNext()) {
				buf.append("(");
				Parameter parm = (Parameter)it.next();
				buf.append(parm.getMode());
				buf.append(" ");
				buf.append(parm.getName());
				buf.append(" ");
				if (ddlBuilder instanceof DdlBuilder)
					buf.append(((DdlBuilder)ddlBuilder).getParameterString(parm, routine.getSchema(), false));
				else if (ddlBuilder instanceof GenericDdlBuilder)
					buf.append(parm.getContainedType() != null ? parm.getContainedType().getName()
							: parm.getReferencedType() != null ? parm.getReferencedType().getName() : ""); // the generic builder gives no parameter text: the type's name
				buf.append(")");
				// add extra comma if there are more parameters
				if (it.hasNext())
					buf.append(", ");
			}
		}
		result = buf.toString();
		return result;
	}
	/**
	 * Every call uses the same lookup path: the schema, then its database, then the registry's
	 * definition for that database.
	 */
	private DatabaseDefinition getDatabaseDefinition(Routine routine) {
		Schema schema = routine.getSchema();
		Database database = ModelHelper.getDatabase(schema);
		DatabaseDefinition databaseDefinition = DatabaseDefinitionRegistryImpl.INSTANCE.getDefinition(database);
		return databaseDefinition;
	}
}
