/*
 * Resource for Java stored procedure files, chosen by the factory for the javaspsql extension. It
 * builds the routine through the base class, then applies Java options: when a persisted property
 * key exists, Java support and z/OS extended options are restored from the file, otherwise they
 * are initialized with defaults. Routine options and metadata are then updated again for the file.
 */
package com.ibm.datatools.project.dev.routines.resource;

import com.ibm.datatools.project.dev.routines.util.DevUIConstants;
import com.ibm.datatools.project.dev.routines.util.RoutineModelHelper;
import com.ibm.datatools.project.dev.routines.util.RoutinePersistenceHelper;
import com.ibm.db.models.db2.DB2Routine;

import org.eclipse.core.resources.IFile;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.emf.common.util.URI;

public class JavaRoutine2Resource extends Routine2ResourceImpl {

	public JavaRoutine2Resource(URI uri) {
		super(uri);
	}

	@Override
	protected Routine createRoutine(String script) {
		Routine routine = super.createRoutine(script);
		IFile file = getFile();
		// The cast assumes the base class produced a DB2Routine.
		RoutineModelHelper.checkJavaOption(file, (DB2Routine) routine);
		String libKey = RoutinePersistenceHelper.getPersistencePropertyValue(file, DevUIConstants.ROUTINE_PROPERTY_KEY_NAME);
		// A persisted key marks a file saved before, so its stored Java settings are restored
		// instead of defaulted.
		if(libKey!=null){
			RoutineModelHelper.setJavaSupportProperties(routine, file);
			RoutineModelHelper.setZOSJavaExtendedOptions(routine, file);
		} else {		
			RoutineModelHelper.initJavaSupportProperties(routine, file);
			RoutineModelHelper.initZOSJavaExtendedOptions(routine);
		}		
		RoutineModelHelper.updateRoutineOptions(file, routine);
		RoutineModelHelper.updateMetaData(file, routine);
		return routine;
	}	
}
