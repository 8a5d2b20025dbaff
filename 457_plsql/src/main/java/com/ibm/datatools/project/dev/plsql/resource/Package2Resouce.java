/*
 * Persists an Oracle PL/SQL package as one text file holding the specification, then a delimiter
 * line, then the body. Loading parses the script into an OraclePackage, or creates an empty one,
 * and splits the text at the delimiter into spec and body sources. It then syncs metadata with the
 * file's persistent properties. Saving writes the same three parts back in that order, so both
 * methods must use the same delimiter.
 */
package com.ibm.datatools.project.dev.plsql.resource;

import com.ibm.datatools.project.dev.routines.resource.AbstractRoutine2Resource;
import com.ibm.datatools.project.dev.routines.util.DevUIConstants;
import com.ibm.datatools.project.dev.routines.util.RoutineModelHelper;
import com.ibm.datatools.project.dev.routines.util.RoutinePersistenceHelper;
import com.ibm.db.models.oracle.OracleExtendedOption;
import com.ibm.db.models.oracle.OracleModelFactory;
import com.ibm.db.models.oracle.OraclePackage;
import com.ibm.db.models.oracle.OraclePackageBody;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.routines.Source;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.common.util.URI;

/**
 *
 * DDL from this type of resource contain two scripts of CREATE:
 *  1. CREATE OR REPLACE PACAKGE <name> ...
 *  2. CREATE OR REPLACE PACAKGE BODY <name> ...
 * And they should be saved in the resource in this order.
 * 
 */
@SuppressWarnings({ "restriction"})
public class Package2Resouce extends AbstractRoutine2Resource
{

    public Package2Resouce(URI uri)
    {
        super(uri);
    }
    // Clears the file's cached routine before writing and caches the saved package afterwards, so
    // readers of the cache see the state just written.
    protected void doSave(OutputStream outputStream, Map<?, ?> options) throws IOException
    {
    	IFile file = this.getFile();
    	RoutineModelHelper.clearRoutineFromCache(file);
    	SQLObject obj = (SQLObject) this.getContents().get(0);
    	OraclePackage pkg = null;
    	// The first content object is either the package itself or a schema whose first routine is
    	// the package.
    	if(obj instanceof Schema)
    		pkg = (OraclePackage) ((Schema) obj).getRoutines().get(0);
    	else
    		pkg = (OraclePackage) obj;
    	
        Source spec = pkg.getSource();
        Source body = pkg.getPackageBody();
        this.updateMetaData(pkg);
        
        
        // Bytes use the platform default charset, and the body follows the delimiter exactly as
        // createRoutine splits it.
        outputStream.write(spec.getBody().getBytes());
        outputStream.write("\n!@!@\n".getBytes());
        outputStream.write(body.getBody().getBytes());
        
        RoutineModelHelper.cacheRoutine(file, pkg);
    }
    protected Map<String, String> createRoutineProperties(Routine routine)
    {
        return RoutinePersistenceHelper.createRoutineProperties(routine);
    }

    @SuppressWarnings("restriction")
	@Override
    protected Routine createRoutine(String script)
    {
        /*
         * assuming the ddl source is formated in a specified way:
         * 
         * create specification
         * !@!@
         * create body
         */
        OraclePackage pkg = RoutineModelHelper.parserPackage(this.getFile(), script);
        
    	if (pkg == null) {
    		pkg = OracleModelFactory.eINSTANCE.createOraclePackage();
    		pkg.setLanguage(RoutinePersistenceHelper.getLanguage(this.getFile())); // not parsed (an empty script): the file's language
    	}
    	
    	OraclePackageBody ps = OracleModelFactory.eINSTANCE.createOraclePackageBody();
        // The spec source is also created as a package body object; here it carries the
        // specification text.
        Source s = OracleModelFactory.eINSTANCE.createOraclePackageBody();

        // Ensures the package carries at least one extended option.
        if(pkg.getExtendedOptions().isEmpty()) {
        	OracleExtendedOption extOpt = OracleModelFactory.eINSTANCE.createOracleExtendedOption();
        	pkg.getExtendedOptions().add(extOpt );
        }
        
        final String delimiter = "\n!@!@\n";
        // For example, "CREATE OR REPLACE PACKAGE p ...\n!@!@\nCREATE OR REPLACE PACKAGE BODY p
        // ..." splits into two parts: the first becomes the spec and the second the body. A script
        // with no delimiter, or with several, puts the whole text into both.
        String [] strs= script.split(delimiter);
        
        if (strs.length==2) {
        	ps.setBody(strs[1]);
        	s.setBody(strs[0]);
        }
        else {
        	ps.setBody(script);
        	s.setBody(script);
        }
    	
    	
    	
        IFile file = this.getFile();
        try
        {
            if (file.exists() && file.getPersistentProperties().isEmpty())
            {
            	// The implicit-schema flag comes from the file's stored property, defaulting to
            	// true, before the properties and metadata are written.
            	pkg.setImplicitSchema(Boolean.valueOf(this.getPropertyValue(file, DevUIConstants.ROUTINE_PROPERTY_KEY_IMPLICIT_SCHEMA, "true")));
                RoutinePersistenceHelper.setPersistenceProperties(file, RoutinePersistenceHelper.createRoutineProperties(pkg));
                RoutineModelHelper.initMetaData(file, pkg);
            }
            else
            {
                RoutineModelHelper.updateRoutineOptions(file,pkg);
            }
        }
        catch (CoreException e)
        {
            e.printStackTrace();
        }
        
        // Sources are attached after the metadata step, so they replace whatever the parser had
        // set on the package.
        pkg.setPackageBody(ps);
        pkg.setSource(s);
    	
        return pkg;
    }
}
