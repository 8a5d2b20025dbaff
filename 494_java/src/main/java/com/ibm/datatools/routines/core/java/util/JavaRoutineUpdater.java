/*
 * Builds the file path for a Java or SQLJ routine's source and records package names on the DB2
 * source model along the way. The class name comes from the procedure's Java options, the package
 * from parsing the routine body, and the root directory from the project utility, joined as
 * root/package-directories/Class.extension.
 */
package com.ibm.datatools.routines.core.java.util;

import com.ibm.datatools.routines.core.java.parser.JavaSPParser;
import com.ibm.datatools.routines.core.util.IRoutineUpdater;
import com.ibm.datatools.routines.core.util.Utility;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2Source;

import java.io.File;

import org.eclipse.core.resources.IProject;
import org.eclipse.datatools.modelbase.sql.routines.Routine;

public class JavaRoutineUpdater implements IRoutineUpdater
{

	/**
	 * extendedInfo is the DB2 package name, used only for SQLJ routines
	 */
	public StringBuffer updateObject(IProject project, Routine rtnObj, DB2Source source, String body, boolean isSQLJ, String extendedInfo) 
	{		
		StringBuffer buffer = new StringBuffer(256);
		
    // get the unqualified class name
    String className = null;
    if(rtnObj instanceof DB2Procedure)
      className = ((DB2Procedure)rtnObj).getJavaOptions().getClassName();
    
    // Keeps only the text after the last dot, so "com.x.MySP" becomes "MySP".
    if(className != null && className.indexOf(".") != -1)
      className = className.substring(className.lastIndexOf(".") + 1, className.length());

    // set the DB2 package name for SQLJ sources and pick the file extension
    String extension = null;
    if(isSQLJ)
    {      
      // The DB2 package name is stored on the source only in the SQLJ case.
      source.setDb2PackageName(extendedInfo);
      extension = "sqlj"; //$NON-NLS-1$;
    }
    else
      extension = "java"; //$NON-NLS-1$;
		
    // The body is parsed for its package declaration, which is then also stored on the source.
    JavaSPParser parser = new JavaSPParser(body);
    parser.parse();
    String packageName = parser.getPackage();		
		source.setPackageName(packageName);
    
    String rootDir = Utility.getSourceCodePath(project, rtnObj);
    
		buffer.append(rootDir).append(File.separator);
    // A null or empty package adds no directory level, so the file sits directly under the root.
    if(packageName != null && packageName.length() > 0)
      buffer.append(packageName.replace('.', File.separatorChar)).append(File.separator);

    buffer.append(className).append('.').append(extension);
    
	  return buffer;
  }
}
