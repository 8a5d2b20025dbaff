/*
 * Loads a single PL/SQL procedure or function from script text into a DB2 routine model. The
 * script is first parsed with the PL/SQL routine parser. When parsing yields nothing, a bare
 * routine is built from the file extension, with the raw script as its source. The file's
 * persistent properties then either seed the routine's metadata or update its options, and a
 * validate line is added before the routine is returned.
 */
package com.ibm.datatools.project.dev.plsql.resource;

import com.ibm.datatools.project.dev.routines.resource.AbstractRoutine2Resource;
import com.ibm.datatools.project.dev.routines.util.RoutineModelHelper;
import com.ibm.datatools.project.dev.routines.util.RoutineParser;
import com.ibm.datatools.project.dev.routines.util.RoutineParserUtil;
import com.ibm.datatools.project.dev.routines.util.RoutinePersistenceHelper;
import com.ibm.db.models.db2.DB2ModelFactory;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.DB2Source;

import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.util.URI;

public class PLSQLRoutine2Resource extends AbstractRoutine2Resource
{

    public PLSQLRoutine2Resource(URI uri)
    {
        super(uri);
    }
    
    protected Map<String, String> createRoutineProperties(Routine routine)
    {
        return RoutinePersistenceHelper.createRoutineProperties(routine);
    }

    @SuppressWarnings("restriction")
    @Override
    protected SQLObject createRoutine(String script)
    {

        RoutineParser routineParser = RoutineParserUtil.getParser("PL/SQL");
        DB2Routine routine = (DB2Routine) routineParser.getRoutine(script);
        IFile file = this.getFile();
        
        if (routine == null) {
        	String fileExtesion = file.getFileExtension();
        	// The test passes when the file extension is a suffix of the literal, and the
        	// procedure literal is tried before the function literal.
        	if("plspsql".endsWith(fileExtesion)) {
        		routine = DB2ModelFactory.eINSTANCE.createDB2Procedure();
        	}
        	else if("pludfsql".endsWith(fileExtesion)) {
        		routine = DB2ModelFactory.eINSTANCE.createDB2UserDefinedFunction();
        	}
        	DB2Source s = DB2ModelFactory.eINSTANCE.createDB2Source();
        	s.setBody(script);
        	routine.setSource(s );
        	RoutineModelHelper.updateRoutineOptions(this.getFile(), routine);
        }
        
        
        try
        {
            // An existing file with no persistent properties gets its metadata initialised from
            // the routine; otherwise the stored options are applied to it. A CoreException here is
            // printed and the routine is still returned.
            if (file.exists() && file.getPersistentProperties().isEmpty())
            {
                RoutineModelHelper.initMetaData(file, routine);
            }
            else
            {
                RoutineModelHelper.updateRoutineOptions(file, routine);
            }
        }
        catch (CoreException e)
        {
            e.printStackTrace();
        }

        RoutineModelHelper.addValidateLine(routine, file);
        
        return routine;
    }
}
