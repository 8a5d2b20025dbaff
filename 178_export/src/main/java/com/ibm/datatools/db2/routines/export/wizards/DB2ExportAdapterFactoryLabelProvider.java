/*
 * Supplies the icons and label text for routine model objects in the export wizard's viewers.
 * getImage picks an icon by element kind and language. getText builds a name, qualified by schema
 * unless the schema is implicit or absent. For DB2 routines it appends a parameter signature from
 * getParams, and for DB390 SQL routines a version or suffix. getParams formats each parameter with
 * spaceIn and modeName, and no state is kept between calls.
 */
package com.ibm.datatools.db2.routines.export.wizards;

import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.db2.routines.export.ExportPlugin;
import com.ibm.datatools.db2.routines.export.ExportPluginMessages;
import com.ibm.datatools.project.dev.routines.inodes.IStoredProcedure;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.routines.core.model.ParameterUtil;
import com.ibm.datatools.routines.core.util.Utility;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.DB2UserDefinedFunction;

import java.lang.reflect.Method;
import java.util.Iterator;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.modelbase.sql.routines.Parameter;
import org.eclipse.datatools.modelbase.sql.routines.ParameterMode;
import org.eclipse.datatools.modelbase.sql.routines.Procedure;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.routines.UserDefinedFunction;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class DB2ExportAdapterFactoryLabelProvider extends LabelProvider {

	public DB2ExportAdapterFactoryLabelProvider(AdapterFactory adapterFactory) {
	}

	public Image getImage(Object element) {
		Image img = null;
		if (element instanceof Procedure){
			Procedure p = (Procedure)element;
			// Java and PL/SQL procedures get their own icons, and any other language, such as SQL,
			// falls to the generic procedure icon.
			if (p.getLanguage().equalsIgnoreCase("Java"))
				img = ExportPlugin.getPlugin().getImage("java_sp");
			else if (p.getLanguage().equalsIgnoreCase("PL/SQL"))
				img = ExportPlugin.getPlugin().getImage("pl_sql_sp");
			else
				img = ExportPlugin.getPlugin().getImage("sql_sp");
		}
		else if (element instanceof UserDefinedFunction){
			UserDefinedFunction f = (UserDefinedFunction)element;
			if (f.getLanguage().equalsIgnoreCase("PL/SQL"))
				img = ExportPlugin.getPlugin().getImage("pl_sql_udf");
			else
				img = ExportPlugin.getPlugin().getImage("udf");
		}
		else if (element instanceof Routine){
			// Procedures and functions are caught by the branches above, so only other routine
			// kinds reach here; a non-PL/SQL one gets a null image.
			if (((Routine)element).getLanguage().equalsIgnoreCase("PL/SQL"))
				img = ExportPlugin.getPlugin().getImage("pl_sql_pckg");
		}
		
		return img;
	}

	public String getText(Object element) {
		StringBuffer name = new StringBuffer();
		
		if (element instanceof DB2Routine){
			DB2Routine routine = (DB2Routine)element;
			// An implicit-schema or schemaless routine shows as "P1 (...)", and any other as "S.P1
			// (...)", with the schema name and a dot in front.
			if (routine.isImplicitSchema() || routine.getSchema() == null)
				name.append(routine.getName()).append(getParams(routine));
			else
				name.append(routine.getSchema().getName()).append(".").append(routine.getName()).append(getParams(routine));
			
            IConnectionProfile profile = ProjectHelper.getConnectionProfile(
								   ProjectHelper.getProject(routine)); 
            DB2Version version = DB2Version.getSharedInstance(profile);
            // Only DB390 SQL routines get a suffix. Native SQL procedures get ':' and their
            // version, e.g. "S.P1:V1", and other procedures get the generated-C message.
            // Non-inline functions get ':' and the version only when it is nonempty.
            if ( version.isDB390() && 
				routine.getLanguage().equalsIgnoreCase("SQL") ) {
						if ( routine instanceof DB2Procedure ) {
							if ( Utility.isNativeSQLSP(routine, profile)) {
								name.append( ':' ).append( ((DB2Procedure)routine).getVersion());													
							}
							else {
								name.append( ' ' ).append( ExportPluginMessages.EXPORT_GENERATED_C_SQL_SUFFIX);																	
							}
						}
						else if (  routine instanceof DB2UserDefinedFunction ) {
							if ( Utility.isNonInlineUDF( routine, profile )) {
								String versionid = ((DB2UserDefinedFunction)routine).getVersion();
								if ( versionid != null && versionid.length() > 0 )
								{
									name.append( ':' ).append(versionid);
								}
							}
						}
					}
			
		} 
		else if (element instanceof Routine){
			Routine routine = (Routine)element;     
			boolean ImplicitSchema = true;  
			// Routines that are not DB2Routine are probed by reflection for isImplicitSchema. If
			// the method is missing or the call throws, the default of true keeps the bare name.
			Class routineClass = routine.getClass();            
			try {
				   Method m = routineClass.getMethod("isImplicitSchema",null);
				   Object isImplicitSchema = m.invoke(routine, null);
				   if (isImplicitSchema.equals(true))
					   ImplicitSchema = true;
				   else    
					   ImplicitSchema = false;
			} catch (Exception e){  
			}
			if (ImplicitSchema || routine.getSchema() == null)
				name.append(routine.getName());
			else
				name.append(routine.getSchema().getName()).append(".").append(routine.getName());
		}
		return name.toString();
	}

	/**
	 * Returns a parameter list for use in identifying the specified routine.
	 */
	private String getParams(DB2Routine routine)
	{
		StringBuffer sb = new StringBuffer();

		// parmIndent is always 0 because sb starts empty, so spaceIn adds nothing; the length test
		// below only tells the first parameter, which opens " (", from later ones, which get ", ".
		int parmIndent = sb.length();
		if (routine.getParameters() != null)
		{
			// A null parameter list yields "", an empty one " ()", and two parameters something
			// like " (A INTEGER, B INTEGER )".
			if (!routine.getParameters().isEmpty()) {
				Iterator params = routine.getParameters().iterator();
				while (params.hasNext()) {
					Parameter param = (Parameter)params.next();
					if (sb.length() > parmIndent)
						sb.append(", ").append(spaceIn(parmIndent));
					else
						sb.append(" (").append(spaceIn(parmIndent));
					// Parameter modes are written only when the routine also implements
					// IStoredProcedure, e.g. "IN A INTEGER".
					if (routine instanceof IStoredProcedure)
						sb.append(modeName(param.getMode())).append(" ");
					sb.append(param.getName()).append(" ");
					sb.append(ParameterUtil.getDDLTypeString(param));
				}
				sb.append(" )");
			}
			else
				sb.append(" ()");
		}
		return sb.toString();
	}

	protected String spaceIn(int len)
	{
		StringBuffer sb = new StringBuffer();

		for (int i = 0;i < len;i++)
		{
			sb.append(" ");
		}

		return sb.toString();
	}

	protected String modeName(ParameterMode mode)
	{
		switch (mode.getValue()){
		case ParameterMode.IN:
			return "IN";
		case ParameterMode.OUT:
			return "OUT";	
		default:
			// Any mode other than IN or OUT is labelled INOUT.
			return "INOUT";
		}
	}
}
