/*
 * Default resource for routine files: it turns the trimmed file text into a routine model object.
 * When parsing yields nothing, an empty procedure or user-defined function is created by file
 * extension, given extended options that match the DB2 platform, and holds the script as its
 * source body. When parsing succeeds, options are restored from persisted properties or
 * initialized, depending on whether a property key exists. Both paths then update options, check
 * Java options, refresh metadata and add a validate line; saved properties come from
 * RoutinePersistenceHelper.
 */
package com.ibm.datatools.project.dev.routines.resource;

import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.project.dev.routines.util.DevUIConstants;
import com.ibm.datatools.project.dev.routines.util.RoutineModelHelper;
import com.ibm.datatools.project.dev.routines.util.RoutinePersistenceHelper;
import com.ibm.db.models.db2.DB2ModelFactory;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.DB2Source;
import com.ibm.db.models.db2.zSeries.ZSeriesFactory;

import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.emf.common.util.URI;

public class Routine2ResourceImpl extends AbstractRoutine2Resource {
	public Routine2ResourceImpl() {
		super();
	}

	public Routine2ResourceImpl(URI uri) {
		super(uri);
	}

	@Override
	protected Routine createRoutine(String script) {
		IFile file = getFile();	
		String fileExtesion = file.getFileExtension();
		Routine routine = RoutineModelHelper.parserRoutine(getFile(), script);
		if (routine == null) {
			// The last two tests succeed whenever the extension is a trailing part of the literal;
			// for example "sql" matches "plspsql".
			if ("spsql".equals(fileExtesion) || "plspsql".endsWith(fileExtesion) || "javaspsql".endsWith(fileExtesion)) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				routine = DB2ModelFactory.eINSTANCE.createDB2Procedure();

			} else if ("udfsql".endsWith(fileExtesion) || "pludfsql".endsWith(fileExtesion)) { //$NON-NLS-1$ //$NON-NLS-2$
				routine = DB2ModelFactory.eINSTANCE.createDB2UserDefinedFunction();
			}
			DB2Version version = RoutinePersistenceHelper.getDB2Version(file);
			// z/OS targets get z/Series extended options; any other platform, or an unknown
			// version, gets plain DB2 extended options.
			if(version != null && version.isDB390())
			{
				((DB2Routine) routine).getExtendedOptions().add(ZSeriesFactory.eINSTANCE.createZSeriesRoutineExtOptions());
			}
			else
			{
				((DB2Routine)routine).getExtendedOptions().add(DB2ModelFactory.eINSTANCE.createDB2ExtendedOptions());
			}
			DB2Source source = DB2ModelFactory.eINSTANCE.createDB2Source();
			// The unparsed script is kept verbatim as the routine's source body.
			source.setBody(script);
			routine.setSource(source);
		} else {
			String libKey = RoutinePersistenceHelper.getPersistencePropertyValue(file, DevUIConstants.ROUTINE_PROPERTY_KEY_NAME);
			if(libKey!=null){
				RoutineModelHelper.updateRoutineOptions(file, routine);
				// z/Series extended options are refreshed only for non-Java routines.
				if(!routine.getLanguage().equalsIgnoreCase("Java")){
					RoutineModelHelper.updateZSeriesRoutineExtOptions(routine, file);
				}				
			} else {		
				RoutineModelHelper.initRoutineOptions(routine, file);				
			}
		}
		// Runs for both new and parsed routines, after the branch-specific setup above.
		RoutineModelHelper.updateRoutineOptions(file, routine);
		if(routine.getLanguage().equalsIgnoreCase("Java")){
			RoutineModelHelper.checkJavaOption(file, (DB2Routine) routine);
		}
		RoutineModelHelper.updateMetaData(file, (DB2Routine) routine);
		// Adds the file's validate line to the routine once its options and metadata are set.
		RoutineModelHelper.addValidateLine(routine, file);
		return routine;
	}

	@Override
	protected Map<String, String> createRoutineProperties(Routine routine) {
		return RoutinePersistenceHelper.createRoutineProperties(routine);
	}

}
