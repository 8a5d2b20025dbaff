package com.ibm.datatools.project.dev.routines.util;

import com.ibm.datatools.common.id.CommonID;
import com.ibm.datatools.common.id.SchemaID;
import com.ibm.datatools.common.ui.diagnoser.util.SmartUtil;
import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.common.util.SQLIdentifier;
import com.ibm.datatools.project.dev.node.IDatabaseDevelopmentProject;
import com.ibm.datatools.project.dev.node.IGenericFolder;
import com.ibm.datatools.project.dev.node.INode;
import com.ibm.datatools.project.dev.node.IQueryFolder;
import com.ibm.datatools.project.dev.node.IVirtual;
import com.ibm.datatools.project.dev.routines.folders.JarFolder;
import com.ibm.datatools.project.dev.routines.folders.SPFolder;
import com.ibm.datatools.project.dev.routines.folders.UDFFolder;
import com.ibm.datatools.project.dev.routines.inodes.IAllRoutineNode;
import com.ibm.datatools.project.dev.routines.inodes.IRoutineNode;
import com.ibm.datatools.project.dev.util.EMFUtilities2;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.db.models.db2.DB2ExtendedOptions;
import com.ibm.db.models.db2.DB2Function;
import com.ibm.db.models.db2.DB2Jar;
import com.ibm.db.models.db2.DB2JavaOptions;
import com.ibm.db.models.db2.DB2ModelFactory;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.DB2Schema;
import com.ibm.db.models.db2.DB2Trigger;
import com.ibm.db.models.db2.DB2UserDefinedFunction;
import com.ibm.db.models.db2.DB2XMLSchema;
import com.ibm.db.models.db2.luw.PLSQLPackage;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.routines.Function;
import org.eclipse.datatools.modelbase.sql.routines.Parameter;
import org.eclipse.datatools.modelbase.sql.routines.Procedure;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.routines.Source;
import org.eclipse.datatools.modelbase.sql.routines.UserDefinedFunction;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.statements.SQLStatement;
import org.eclipse.datatools.modelbase.sql.tables.Trigger;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.jface.viewers.StructuredSelection;

public class RoutineProjectHelper {
	
	// cache whether we're on a case-sensitive file system
	// so we can be careful when matching paths

	public static final boolean caseSensitive;
	static {
		// new File("a").compareTo(new File("A")) is nonzero only where path comparison is
		// case-sensitive; on Mac OS X the flag is forced to false whatever File reports.
		caseSensitive = 	// macosx is always treated as case-insensitive
			Platform.OS_MACOSX.equals(Platform.getOS()) ?
				false : (new File("a").compareTo(new File("A")) != 0);
	}


	
    public static final String JDK_HOME = "jdkHome"; //$NON-NLS-1$
    public static final String JDK_VERSION = "jdkVersion"; //$NON-NLS-1$
    public static final String JRE_VERSION = "jreVersion"; //$NON-NLS-1$
    public static final String PACKAGE_OWNER = "packageOwner"; //$NON-NLS-1$
    public static final String BUILD_OWNER = "buildOwner"; //$NON-NLS-1$
    public static final String LANGUAGE_NAME_JAVA = "Java"; //$NON-NLS-1$
 
//  ---------------------------------------+
//  Project Property Settings & Retrieval |
//  ---------------------------------------+
	/**
     * Store a package level owner ID
     * @param aProj
     * @param aPackageOwner
	 */
    public static void setPackageOwner(IProject aProj, String aPackageOwner) {
        // All six project settings go through the same property store, keyed by the constants
        // above, so renaming a key orphans values already saved in existing projects.
        ProjectHelper.setProjProperty(aProj, PACKAGE_OWNER, aPackageOwner);
    }
    
	/**
	 * Get the package level owner ID
     * @param aProj
     * @return package level owner ID - String
	 */
    public static String getPackageOwner(IProject aProj) {
        return ProjectHelper.getPropertyValue(aProj, PACKAGE_OWNER);
    }

	/**
	 * Store a build level owner ID
     * @param aProj
     * @param aBuildOwner
	 */
    public static void setBuildOwner(IProject aProj, String aBuildOwner) {
        ProjectHelper.setProjProperty(aProj, BUILD_OWNER, aBuildOwner);
    }
    
	/**
	 * Get the build level owner ID
     * @param aProj
     * @return build level owner ID - String
	 */
    public static String getBuildOwner(IProject aProj) {
        return ProjectHelper.getPropertyValue(aProj, BUILD_OWNER);
    }
    
	/**
	 * Save the JDK home path
	 * @param aJdkHome
	 * @param aProj
	 */
    public static void setJdkHome(IProject aProj, String aJdkHome) {
        ProjectHelper.setProjProperty(aProj, JDK_HOME, aJdkHome);
    }
    
    /**
     * Get the JDK home path
     * @return JDK home path - String
     */
    public static String getJdkHome(IProject aProj) {
        return ProjectHelper.getPropertyValue(aProj, JDK_HOME);
    }
    
    /**
     * Store the JDK version
     * @param aProj
     * @param aJdkVersion
     */
    public static void setJdkVersion(IProject aProj, String aJdkVersion) {
        ProjectHelper.setProjProperty(aProj, JDK_VERSION, aJdkVersion);
    }
    
    /**
     * Get the JDK version
     * @return JDK version - String
     */
    public static String getJdkVersion(IProject aProj) {
        return ProjectHelper.getPropertyValue(aProj, JDK_VERSION);
    }
    
    /**
     * Store the JRE version
     * @param aProj
     * @param aJreVersion
     */
    public static void setJreVersion(IProject aProj, String aJreVersion) {
        // Every returned list is freshly built, so callers may modify it without affecting later
        // calls.
        ProjectHelper.setProjProperty(aProj, JRE_VERSION, aJreVersion);
    }
    
    /**
     * Get the JRE version
     * @return JRE version - String
     */
    public static String getJreVersion(IProject aProj) {
        return ProjectHelper.getPropertyValue(aProj, JRE_VERSION);
    }
    
   /**
     * Returns a list of qualified SP names that are already in the destination project
     * @param conInfo  The destination project connection profile
     * @param project  The destination project
     * @param routineClass  SP/UDF routine class
     * @return an array list of existing routine names
     */
    public static ArrayList<String> getExistingRoutineNames(ConnectionInfo conInfo, IProject project, Class<? extends Routine> routineClass) {
    	
    	// The connection info is ignored; the result depends only on the project.
    	return getExistingRoutineNames(project, routineClass);
    }  

   /**
     * Returns a list of qualified SP names that are already in the destination project
     * @param project  The destination project
     * @param routineClass  SP/UDF routine class
     * @return an array list of existing routine names
     */
    public static ArrayList<String> getExistingRoutineNames(IProject project, Class<? extends Routine> routineClass) {
    	// Stays null when project is null, so a null project gives a null result, not an empty
    	// list.
    	ArrayList<String> names = null;
    	if (project != null) {
        	IConnectionProfile profile = ProjectHelper.getConnectionProfile(project);
        	DatabaseDefinition dbdef = ConnectionProfileUtility.getDatabaseDefinition(profile);
	    	ArrayList<Routine> objList = null;
	    	names = new ArrayList<String>();
	    	// check for an expanded routine folder
	    	IVirtual folder = ProjectHelper.getFolder(project, routineClass == DB2Procedure.class ?
	    			SPFolder.class : UDFFolder.class);
	    	// Only an SP folder counts as expanded here; a UDF folder, or no folder at all, falls
	    	// through to reading the routine files from disk.
	    	if (folder != null && folder instanceof SPFolder) {
		    	List<IRoutineNode> rList = ((SPFolder)folder).getChildren();
		    	Iterator<IRoutineNode> i = rList.iterator();
		    	objList = new ArrayList<Routine>(rList.size());
		    	while (i.hasNext()){
		    		IRoutineNode rNode = (IRoutineNode) i.next();
		    		objList.add(rNode.getRoutine());
		    	}
	    	}
	    	else {
	    		// Reading from disk loads every routine file in the project, so this branch costs
	    		// one model load per file.
	    		List<IResource> rList = getRoutines(project, routineClass);
	    		objList = new ArrayList<Routine>(rList.size());
	    		Iterator<IResource> i = rList.iterator();
	    		while (i.hasNext()){
	    			IResource res = (IResource) i.next();
	    			if (res instanceof IFile) {
		    			objList.add(RoutinePersistence.loadDB2Routine((IFile)res));
	    			}
	    		}
	    	}
	    
	    	if (objList != null && objList.size() > 0) {
	    		Iterator<Routine> i = objList.iterator();
	    		while (i.hasNext()) {
		    		Routine routine = (Routine) i.next();
		    		String name;
		    		// Without a database definition the bare routine name is used, with no schema
		    		// and no SQL quoting.
		    		if (dbdef != null){
		        		// A DB2 routine with an explicit schema is listed as schema-qualified and
		        		// any other routine by name alone, so callers must compare with names
		        		// built the same way.
		        		if (routine instanceof DB2Routine && !isImplicitSchema((DB2Routine)routine))
		        			name = SQLIdentifier.getQualifiedName(routine.getSchema().getName(), routine.getName(), dbdef);
		        		else
		        			name = SQLIdentifier.toSQLFormat(routine.getName(), dbdef);
		        	}
		        	else
		        		name = routine.getName();
		    		names.add(name);
		    	}
	    	}
    	}
    	// An empty result is reported as null, never as an empty list; callers must check for null
    	// before iterating.
    	if ( names != null && names.size() > 0 ) {
    	    return names;
    	} else {
    	    return null;
    	}
    } 

    /**
     * Creates a unique SP name for a new Stored Procedure
     * @param aProjName  The project to obtain a unique SP name for
     * @return A unique new name
     */
    public static String getUniqueSPName(String aProjName) {
    	IProject project = ProjectHelper.findProject(aProjName);
    	if (project == null) {
    		// A project that cannot be found gets a fixed default name, while getUniqueUDFName
    		// returns an empty string in the same case.
    		return "PROCEDURE1"; //$NON-NLS-1$
    	}
        SPFolder aSPFolder = (SPFolder) ProjectHelper.getFolder(project, SPFolder.class);
        // An expanded folder with children is checked through its nodes; otherwise the project's
        // procedure files are read.
        if (aSPFolder != null && aSPFolder.getChildren().size() > 0)
        	return getUniqueRoutineName(aSPFolder, 
               	RoutineResourceLoader.DATATOOLS_PROJECT_DEV_STORED_PROCEDURE);	
        else 
    		return getUniqueSPNameInUnexpandedFolder(project, 
       		RoutineResourceLoader.DATATOOLS_PROJECT_DEV_STORED_PROCEDURE);    		
    }
    
    /**
     * Creates a unique SP name for a new Stored Procedure
     * @param aSPFolder  The folder of a project to obtain a unique SP name for
     * @return A unique new name
     */
    public static String getUniqueSPName(SPFolder aSPFolder) {
    	return getUniqueSPName(aSPFolder, RoutineResourceLoader.DATATOOLS_PROJECT_DEV_STORED_PROCEDURE);
    }

    
    /**
     * Creates a unique SP name for a new Stored Procedure
     * @param aSPFolder  The folder of a project to obtain a unique SP name for
     * @param stem The basic stem to use in creating a modified name
     * @return A unique new name
     */
    public static String getUniqueSPName(SPFolder aSPFolder, String stem) {
        // A null or empty folder falls through to the file scan, which uses the default
        // stored-procedure stem rather than the stem passed in.
        if (aSPFolder != null && aSPFolder.getChildren().size() > 0)
        	return getUniqueRoutineName(aSPFolder, stem);
        else {
	    	IProject project = ProjectHelper.getProject(aSPFolder);
	    	return getUniqueSPNameInUnexpandedFolder(project, 
			RoutineResourceLoader.DATATOOLS_PROJECT_DEV_STORED_PROCEDURE);     	
        }
    }
    
    /**
     * Creates a unique UDF name for a new User Defined Funciton
     * @param aProjName  The project to obtain a unique UDF name for
     * @return A unique new name
     */
    public static String getUniqueUDFName(String aProjName) {
    	IProject project = ProjectHelper.findProject(aProjName);
    	if (project == null)
    		return ""; //$NON-NLS-1$
        UDFFolder aUDFFolder = (UDFFolder) ProjectHelper.getFolder(project, UDFFolder.class);
        if (aUDFFolder != null && aUDFFolder.getChildren().size() > 0)
        	return getUniqueRoutineName(aUDFFolder, 
               	RoutineResourceLoader.DATATOOLS_PROJECT_DEV_UDF);	
        else 
    		return getUniqueUDFNameInUnexpandedFolder(project, 
       		RoutineResourceLoader.DATATOOLS_PROJECT_DEV_UDF);    		
    }
    
    /**
     * Creates a unique UDF name for a new User Defined Funciton
     * @param aUDFFolder  The folder of a project to obtain a unique UDF name for
     * @return A unique new name
     */
    public static String getUniqueUDFName(UDFFolder aUDFFolder) {
        if (aUDFFolder != null && aUDFFolder.getChildren().size() > 0)
        	return getUniqueRoutineName(aUDFFolder, 
               	RoutineResourceLoader.DATATOOLS_PROJECT_DEV_UDF);	
        else {
	    	IProject project = ProjectHelper.getProject(aUDFFolder);
	    	return getUniqueUDFNameInUnexpandedFolder(project, 
			RoutineResourceLoader.DATATOOLS_PROJECT_DEV_UDF);     	
        }
    }

    /**
     * creates a list of existing names in a folder
     * @param aFolder - IVirtual folder  
     * @param profile - IConnectionProfile 
     * @return an array list of existing names in the folder
     */
    public static ArrayList<String> getExistingNamesInFolder(IVirtual aFolder, IConnectionProfile profile) {
    	// Names are only collected for routine nodes, so other kinds of children cannot cause a
    	// name clash.
    	DatabaseDefinition dbDef = ConnectionProfileUtility.getDatabaseDefinition(profile);
		List cList = aFolder.getChildren();
		ArrayList<String> names = new ArrayList<String>(cList.size());
		Iterator i = cList.iterator();
		while (i.hasNext()) { 
			Object node = i.next();
        	if (node instanceof IAllRoutineNode){
        		names.add(getExistingNameForNode((IAllRoutineNode)node, dbDef));
        	}
        }
		return names;
    }
    
    /**
     * creates a qualified name for an existing SQL routine/object node, taking
     * account of default/implicit schema status
     * @param node of type IAllRoutineNode 
     * @param dbdef - database definition, needed in order to obtain delimiter
     * @return a fully qualified SQL name
     */
    protected static String getExistingNameForNode(IAllRoutineNode node, DatabaseDefinition dbDef) {
    	String nodeName = node.getName();
    	boolean isSchemaImplicit = node.isSchemaImplicit();
        // Matches the naming rule in getExistingRoutineNames: qualified when the schema is
        // explicit, name alone when it is implicit.
        if (! isSchemaImplicit) {
            String schema = node.getSchemaName();  // could be default or user-defined schema
            return SQLIdentifier.getQualifiedName(schema, nodeName, dbDef);
        }
        // implicit schema case
		return SQLIdentifier.toSQLFormat(nodeName, dbDef);
    }  
    
    	/**
         * Creates a unique name for a new object in the designated folder
         * @param aFolder  The folder to obtain a unique name for
         * @param aBaseName the basic name to use for creating a modified name
         * @param profile the connection profile used to obtain the delimiter
         * @return A unique new name
         */
        public static String getUniqueNameInFolder(IVirtual aFolder, String aBaseName,
        		IConnectionProfile profile) {
        	DatabaseDefinition dbDef = ConnectionProfileUtility.getDatabaseDefinition(profile);
        	char delim = SQLIdentifier.getDelimiter(dbDef);
    		
    		// The base name is parsed into schema and object parts so that only the object part
    		// gets the numeric suffix and the original schema is put back at the end.
    		CommonID sqlID = new CommonID(aBaseName, 0, dbDef);
    		SchemaID schID = sqlID.getSchemaID();
    		String baseName = sqlID.getAsCatalog();
    		
    		// Strips any counter already on the base name, so "PROC3" is numbered again from 1
    		// rather than growing to "PROC31".
    		baseName = SmartUtil.removeIDCounter(baseName, '\n');
    		boolean isSameName;
    		int nameSuffix = 1;
    		String uname = ""; //$NON-NLS-1$
        	List rList = aFolder.getChildren();
        	int rListSize = rList.size();
    		do {
        		isSameName = false;
        		// Suffixes start at 1 and rise until no clash remains; 128 is passed as the length
        		// limit for the suffixed name.
        		uname = SmartUtil.concatName(baseName, nameSuffix++, 
        				128, delim);
            	for (int i=0; i<rListSize; i++) {
            		Object node = rList.get(i);
            		if (node instanceof IAllRoutineNode) {
	            		String fname = ((IAllRoutineNode) node).getName();
						// Compared case-insensitively against each node's unqualified name, so
						// "proc1" blocks "PROC1" even in another schema.
						if (uname.equalsIgnoreCase(fname)) {
	           				isSameName = true;
	            			break;
	            		}
            		}
            	}
        	} while (isSameName);
            // The schema ID is restored after setFromCatalog, so the returned name keeps the
            // schema from aBaseName.
            sqlID.setFromCatalog(uname);
            sqlID.setSchemaID(schID);
    		return sqlID.getAsQualified();
        }
    
    /**
     * Creates a unique routine name for a new routine
     * @param aFolder  The routine folder to obtain a unique routine name for
     * @return A unique new routine name
     */
    public static String getUniqueRoutineName(IVirtual aFolder, String aBaseName) {
		// Numbering starts at 1; with base "SP" and existing SP1 and SP2 the result is SP3, found
		// in three passes over the children.
		int nameSuffix = 1;
    	String name = null;
    	// The children are assumed to be routine nodes whose getRoutine() is non-null.
    	List<IAllRoutineNode> rList = aFolder.getChildren();
    	int rListSize = rList.size();
		boolean isSameName;
    	do {
    		isSameName = false;
        	name = aBaseName + nameSuffix++;
        	for (int i=0; i<rListSize; i++) {
        		IAllRoutineNode rNode = rList.get(i);
        		// Case-insensitive, so an existing "sp1" also blocks "SP1".
        		if (name.equalsIgnoreCase(rNode.getRoutine().getName())) {
       				isSameName = true;
        			break;
        		}
        	}
    	} while (isSameName);
        return name;
    }
    
    /**
     * Creates a unique routine name for a new routine for 
     * an unexpanded stored procedure folder
     * @param project  The project to obtain a unique routine name for
     * @param aBaseName Stem part of name
     * @return A unique new routine name
     */
    public static String getUniqueSPNameInUnexpandedFolder(IProject project,String aBaseName) {
		ArrayList<IResource> rList =  getRoutines(project, DB2Procedure.class);
		int rListSize = rList.size();
		// With no procedure files the default stem plus 1 is returned even when a different
		// aBaseName was given.
		if (rListSize < 1)
			return RoutineResourceLoader.DATATOOLS_PROJECT_DEV_STORED_PROCEDURE + 1;
		int nameSuffix = 1;
    	String name = null;
		boolean isSameName;
    	do {
    		isSameName = false;
        	name = aBaseName + nameSuffix++;
        	for (int i=0; i<rListSize; i++) {
        		IResource res = (IResource) rList.get(i);
        		if (res instanceof IFile) {
            		// Each pass of the do loop reloads the model of every file, so cost grows with
            		// file count times suffix tries.
            		String spName = RoutineModelHelper.getModel(((IFile)res)).getName();
            		if (name.equalsIgnoreCase(spName)) {
           				isSameName = true;
            			break;
            		}
        		
        		} 
        	}
    	} while (isSameName);
        return name;
    }

    /**
     * Creates a unique routine name for a new routine for 
     * an unexpanded user defined function folder
     * @param project  The project to obtain a unique routine name for
     * @param aBaseName Stem part of name
     * @return A unique new routine name
     */
    public static String getUniqueUDFNameInUnexpandedFolder(IProject project,String aBaseName) {
		// Same scheme as the procedure variant but reads the files as user-defined functions.
		ArrayList<IResource> rList =  getRoutines(project, DB2UserDefinedFunction.class);
		int rListSize = rList.size();
		if (rListSize < 1)
			return RoutineResourceLoader.DATATOOLS_PROJECT_DEV_UDF + 1;
		int nameSuffix = 1;
    	String name = null;
		boolean isSameName;
    	do {
    		isSameName = false;
        	name = aBaseName + nameSuffix++;
        	for (int i=0; i<rListSize; i++) {
        		IResource res = (IResource) rList.get(i);
        		if (res instanceof IFile) {
            		DB2UserDefinedFunction udf = RoutinePersistence.loadDB2UserDefinedFunction((IFile)res);
            		if (name.equalsIgnoreCase(udf.getName())) {
           				isSameName = true;
            			break;
            		}
            		
        		} 
        	}
    	} while (isSameName);
        return name;
    }    
    
    /**
     * Retrieve the list of source files containing procedures or UDFs 
     * within the selected project 
     * @param aProj  Targeted project
     * @param aRoutineType routine class
     * @return list of procedures/UDFs
     */
    public static ArrayList<IResource> getRoutines(IProject aProj, Class<? extends Routine> aRoutineType) {
    	 // Never null: a project that cannot be listed yields an empty list, because every
    	 // exception from members() is swallowed.
    	 ArrayList<IResource> routines = new ArrayList<IResource>();// list of routine source files
    	
        try {
            // members() returns only the direct children of the project; routine files in
            // subfolders are not found.
            IResource[] all = aProj.members();
            for (int i = 0; i < all.length;i++) {
                String ext= all[i].getFileExtension();
                // The base Routine class means every routine kind, including package files;
                // subclasses select procedures or UDFs by extension.
                if (Routine.class.equals(aRoutineType)) {
                	if ("spxmi".equalsIgnoreCase(ext) || "spsql".equalsIgnoreCase(ext) || "plspsql".equalsIgnoreCase(ext) || "javaspsql".equalsIgnoreCase(ext) //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
                			|| "udfxmi".equalsIgnoreCase(ext) || "udfsql".equalsIgnoreCase(ext) //$NON-NLS-1$ //$NON-NLS-2$
                			|| "pkgxmi".equalsIgnoreCase(ext) || "pkgsql".equalsIgnoreCase(ext))     //$NON-NLS-1$ //$NON-NLS-2$
                        routines.add(all[i]);
                }
                else if (Procedure.class.isAssignableFrom(aRoutineType) &&
                		       ("spxmi".equalsIgnoreCase(ext) || "spsql".equalsIgnoreCase(ext) || "plspsql".equalsIgnoreCase(ext) || "javaspsql".equalsIgnoreCase(ext)) //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
                		|| DB2UserDefinedFunction.class.isAssignableFrom(aRoutineType) &&
                		       ("udfxmi".equalsIgnoreCase(ext) || "udfsql".equalsIgnoreCase(ext) || "pludfsql".equalsIgnoreCase(ext)))   //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
       					routines.add(all[i]);
            }
        } catch (Exception e) {}; 
    	return routines;                
 
    }
    
    /**
     * Picks only top-level ".jarxmi" files, case-insensitive; a CoreException from members()
     * yields an empty list.
     */
    public static ArrayList<IResource> getJars(IProject aProj, Class<? extends DB2Jar> aJarType) {
   	 	ArrayList<IResource> jars = new ArrayList<IResource>();// list of jar model files
   	 	
        try {
            IResource[] all = aProj.members();
            for (int i = 0; i < all.length;i++) {
                String ext= all[i].getFileExtension();
                if (DB2Jar.class.isAssignableFrom(aJarType) && "jarxmi".equalsIgnoreCase(ext)) //$NON-NLS-1$         	
                    jars.add(all[i]);
                
            }
        } catch (CoreException e) {}; 
    	return jars;                
   }
    
   /**
     * Obtain a list of Jar names that are used by Procedures within a project
     * @param aProj  The source project
     * @return the list of Jar names that are used by any Stored Procedure(s)
     */
    public static TreeSet<String> getSPContainingJarNamesInProject(IProject aProj) {
    	// A TreeSet both removes duplicates and sorts, so a jar shared by many procedures appears
    	// once, in alphabetical order.
    	TreeSet<String> jars = new TreeSet<String>();
    	List<IResource> routineList = RoutineProjectHelper.getRoutines(aProj, DB2Procedure.class);
    	Iterator<IResource> itr = routineList.iterator();
		while (itr.hasNext()) {
			// Every entry of getRoutines is cast to IFile; a folder with a procedure extension
			// would fail the cast.
			DB2Procedure db2Proc = RoutinePersistence.loadDB2Procedure((IFile) itr.next());
			DB2JavaOptions jo = db2Proc.getJavaOptions();
			if (jo != null) {
				DB2Jar jar = jo.getJar();
				if (jar != null) {
				    StringBuffer sb = new StringBuffer();
					if (jar.getSchema() != null) {
						// The jar name is schema-qualified when its schema is known, as "S.JAR";
						// otherwise the bare name.
						sb.append(jar.getSchema().getName()).append('.');
					}
					sb.append(jar.getName());
					jars.add(sb.toString());
				}
			}
		}
    	return jars;
    }
    
    
    /**
     * For a given routine, find the Routine Node that it is associated with.  The routine
     * node tree item("expanded routine") is a wrapper for the file resource; it is found
     * by comparing the node's routine with the input routine.
     * @param aRoutine  The source routine
     * @return the Routine Node containing the input routine
     */
    public static IRoutineNode getRoutineNode(DB2Routine aRoutine){
        List<IRoutineNode> routines = null;			// empty list of routines
    	IRoutineNode routineNode = null;			// return Routine Node
    	IProject proj = ProjectHelper.getProject(aRoutine);
        if(aRoutine instanceof DB2Procedure) {
        	IVirtual procFolder = ProjectHelper.getFolder(proj,SPFolder.class);        	
        	if(procFolder != null) routines = procFolder.getChildren();
        } else if(aRoutine instanceof DB2UserDefinedFunction) {
        	IVirtual funcFolder = ProjectHelper.getFolder(proj,UDFFolder.class);
        	if(funcFolder != null) routines = funcFolder.getChildren();
        }
        if (routines != null) {
    	    // Walks the children from last to first and returns the first node holding this very
    	    // routine object (identity, not equality); null if there is none.
    	    for (int i=routines.size()-1; i>=0; i--) {
    	    	IRoutineNode rNode = routines.get(i);
    	    	if(aRoutine == rNode.getRoutine()){
    	    		routineNode = rNode;
    	    		break;
    	    	}
    	    }
        }
    	return routineNode;
    }

    /**
     * For a given routine file resource, find the Routine Node that it is associated with.  The routine
     * node tree item("expanded routine") is a wrapper for the file resource; it is found
     * by comparing the node's resource path with the file path.
     * @param file  The source routine file
     * @return the Routine Node containing the input routine
     */
    public static IRoutineNode getRoutineNode(IFile file){
    	// The file is loaded only to find its routine type and project; the node itself is matched
    	// by full path below.
    	Routine aRoutine = RoutinePersistence.loadDB2Routine(file);
    	List<IRoutineNode> routines = null;			// empty list of routines
    	IRoutineNode routineNode = null;			// return Routine Node
    	IProject proj = ProjectHelper.getProject(aRoutine);
        if(aRoutine instanceof DB2Procedure) {
        	IVirtual procFolder = ProjectHelper.getFolder(proj,SPFolder.class);        	
        	if(procFolder != null) routines = procFolder.getChildren();
        } else if(aRoutine instanceof DB2UserDefinedFunction) {
        	IVirtual funcFolder = ProjectHelper.getFolder(proj,UDFFolder.class);
        	if(funcFolder != null) routines = funcFolder.getChildren();
        }
        if (routines != null) {
    	    for (int i=routines.size()-1; i>=0; i--) {
    	    	IRoutineNode rNode = routines.get(i);
    	    	// Path equality is exact, so on a case-insensitive file system paths differing
    	    	// only in case do not match.
    	    	if(file.getFullPath().equals(rNode.getResource().getFullPath())){
    	    		routineNode = rNode;
    	    		break;
    	    	}
    	    }
        }
    	return routineNode;
    }
  
	 /* Find the First Routine Whose signature Matches the Passed In Routine Signature
     * @param aProj The destination project
	 * @param aRoutine The source routine to be matched
	 * @return Object[0] - IResource, Object[1] - DB2Routine
	 */		
	 public static Object[] findRoutine(IProject aProj, Routine aRoutine) {			
		// Null project or routine gives null; otherwise a two-element array whose elements are
		// both null when nothing matches.
		if (aProj != null && aRoutine != null) {
			DB2Routine r = null,foundRoutine=null;
			IResource foundResource = null;				
			IConnectionProfile profile = ProjectHelper.getConnectionProfile(aProj);
			DatabaseDefinition dbDef =  ConnectionProfileUtility.getDatabaseDefinition(profile);
			char delim = SQLIdentifier.getDelimiter(dbDef);
			DB2Version ver = DB2Version.getSharedInstance(profile);
			// Names are compared as built by buildFullRoutineName, so a Java catalog routine or
			// one with implicit schema is compared by name alone.
			String routineFullName = buildFullRoutineName(aRoutine);					
			// Candidate files are chosen by the runtime class of aRoutine, so a DB2Procedure scans
			// only procedure extensions.
			ArrayList<IResource> rList = getRoutines(aProj, aRoutine.getClass());	
			Iterator<IResource> iter = rList.iterator();
			while (iter.hasNext()) {				
				IResource fileResource = (IResource) iter.next();
				// A loaded EMF resource is read in memory; otherwise the routine is read from the
				// file directly.
				Resource res = EMFUtilities2.getEMFResource(fileResource);
				
				if (res != null) {
					String routineType = aRoutine.eClass().getName();
					r = (DB2Routine)RoutinePersistence.getObjectByType(res, routineType);			
				}
				else  // this fetches Routine from Filesystem not local/workspace 
					r = RoutineModelHelper.getDB2Routine((IFile)fileResource);
				if (r == null) continue;
				String compareRoutineFullName = buildFullRoutineName(r);
				// The order of the checks below matters: each platform rule either accepts on name
				// alone or narrows the match further before falling through.
				if (SQLIdentifier.equals(routineFullName, compareRoutineFullName,delim)) {							
					// Oracle matches on the name alone, since overloads are not told apart here.
					if(ver.isOracle()){		// For Oracle no need to compare parms
						foundRoutine=r;										
						foundResource = fileResource;
						break;					
					}
					else if(aRoutine instanceof DB2Procedure && ver.isDB390() && !is390Native(ver, (DB2Procedure)aRoutine)){
						// For non-390NSP's: if name same consider matched
						foundRoutine=r;					
						foundResource = fileResource;
						break;
					}					
					// From here on a differing parameter count always rules a candidate out.
					if (aRoutine.getParameters().size() != r.getParameters().size()) 
						continue;
					// Off z/OS, a procedure with the same name and parameter count is a match
					// without comparing types.
					if(aRoutine instanceof DB2Procedure && !ver.isDB390()){
						//For non-390 procs: if num Parms same, then match
						foundRoutine=r;										
						foundResource = fileResource;
						break;
					}
					// Compare Routine Parameters
					boolean paramsMatch = true;
					// Parameter types are compared by position and by type name only; length and
					// precision are not compared.
					for (int i=0; i < r.getParameters().size(); i++) {
						DataType dt1 = ((Parameter)aRoutine.getParameters().get(i)).getDataType();	
						DataType dt2 = ((Parameter)r.getParameters().get(i)).getDataType();
						if (!dt1.getName().equals(dt2.getName())) { 
							paramsMatch = false;
							break;
						}
						// The break comes after index 29 has been compared, so for z/OS UDFs
						// exactly parameters 0 to 29 count; a 31st parameter may differ.
						if(i==29 && ver.isDB390() && aRoutine instanceof DB2UserDefinedFunction){ 
							break; // For 390 UDF's only the first 30 params are compared
						}							
					}
					if(paramsMatch){
						// Native z/OS SQL procedures and versioned z/OS functions also need equal
						// versions; a null version on either side never matches.
						if(aRoutine instanceof DB2Procedure && is390Native(ver, (DB2Procedure)aRoutine)){
							//390 native procs must also match on version
							String version = ((DB2Procedure)aRoutine).getVersion();
							String v = ((DB2Procedure)r).getVersion();
							if (version != null && v != null && SQLIdentifier.equals(version,v,delim)){
								foundRoutine=r;
								foundResource = fileResource;
							}
						}
						else if(aRoutine instanceof DB2Function && isNonInlineFunction(ver, (DB2Function)aRoutine)){
							//390 non-inline UDF's must also match on version
							String version = ((DB2Function)aRoutine).getVersion();
							String v = ((DB2Function)r).getVersion();
							if (version != null && v != null && SQLIdentifier.equals(version,v,delim)){
								foundRoutine=r;
								foundResource = fileResource;
							}
						}
						else{
							foundRoutine=r;
							foundResource = fileResource;
						}
					}				
					if (foundRoutine!=null){
						// On OS/400 a UDF also needs equal return types: one side null and the
						// other not rules it out, and both non-null must have equal names.
						if(ver.isDB400() && aRoutine instanceof DB2UserDefinedFunction){
							// For OS/400 UDF's, check the return types
							DataType dt1 = ((Function)aRoutine).getReturnScalar().getDataType();
							DataType dt2 = ((Function)r).getReturnScalar().getDataType();
							if(dt1==null && dt2!=null || dt2==null && dt1!=null){
								foundRoutine=null; 
								foundResource = null;
							}
							else if(dt1!=null && dt2!=null){
								String dtName1 = dt1.getName();
								String dtName2 = dt2.getName();
								if( dtName1!=null && dtName2!=null && !dtName1.equals(dtName2)){
									foundRoutine=null; // return types r diff
									foundResource = null; // can't match
								}
							}
						}
					}
					// Stops at the first match, so with duplicate definitions the one from the
					// earlier file in members() order wins.
					if (foundRoutine!=null)
						break;					
				}
			}
			return new Object[] {foundResource, foundRoutine};
		}
		else 
			return null;
	}

    /**
     * A z/OS function counts as non-inline exactly when it carries a non-blank version; "  "
     * counts as no version.
     */
    public static boolean isNonInlineFunction(DB2Version aVer,DB2Function r) {
	    if (aVer.isDB390()){
	    	if( r.getVersion()!=null && r.getVersion().trim().length() > 0 )
	    		return true;
	    }
	    return false;
   }

    public static boolean is390Native(DB2Version aVer, DB2Procedure aProc) {
	    if (aVer == null || aProc == null) return false;
	    // Only the first three characters are compared, so any language starting with "SQL"
	    // counts; languages shorter than three characters give null and never match.
	    String lang = (aProc.getLanguage() != null && aProc.getLanguage().length() >= 3) ? aProc.getLanguage().substring(0, 3) : null;		
		// The routine is native only on z/OS 9 and later, in an SQL language, when not explicitly
		// FENCED; a null fenced value counts as not fenced.
		if(aVer.isDB390() && aVer.isAtLeast(9, -1, 5) && "SQL".equalsIgnoreCase(lang) //$NON-NLS-1$
			&& !"FENCED".equalsIgnoreCase(aProc.getFenced())){ //$NON-NLS-1$
    		return true;
		}
		return false;
   }
    	   
	 /**
	  * The schema and jar built here exist only as search keys; they are never saved. A null
	  * jarName makes the lookup return null.
	  */
	 public static Object[] findJar(IProject aProj,String schemaName,String jarName) {			
		DB2Jar searchJar = null;
		if (jarName != null) {
			DB2Jar jar = DB2ModelFactory.eINSTANCE.createDB2Jar();
			jar.setName(jarName);
			if(schemaName!=null){
				DB2Schema schema = DB2ModelFactory.eINSTANCE.createDB2Schema();
				schema.setName(schemaName);
				jar.setSchema(schema);
			}
			searchJar = jar;
		}	
		return findJar(aProj, searchJar);
	}

	 public static Object[] findJar(IProject aProj, DB2Jar aJar) {			
		if (aProj != null && aJar != null) {
			DB2Jar j = null, foundJar=null;
			IResource foundResource = null;				
			IConnectionProfile profile = ProjectHelper.getConnectionProfile(aProj);
			DatabaseDefinition dbDef =  ConnectionProfileUtility.getDatabaseDefinition(profile);
			char delim = SQLIdentifier.getDelimiter(dbDef);
			ArrayList<IResource> jList = getJars(aProj, aJar.getClass());	
			Iterator<IResource> iter = jList.iterator();
			while (iter.hasNext()) {				
				IResource fileResource = (IResource) iter.next();
				Resource res = EMFUtilities2.getEMFResource(fileResource);
				if (res != null) {
					j = (DB2Jar)RoutinePersistence.getObjectByType(res, "DB2Jar"); //$NON-NLS-1$			
				}
				else  // this fetches Jar from Filesystem not local/workspace 
					j = RoutinePersistence.loadDB2Jar((IFile)fileResource);
				if (j == null) continue;
				// Jar names compare under SQL identifier rules with the delimiter, but schema
				// names compare by exact string, so case matters for the schema.
				if (((aJar.getName()) != null) &&  SQLIdentifier.equals(aJar.getName(), j.getName(), delim)) {	
					Schema aJarSchema = aJar.getSchema();
					Schema jSchema = j.getSchema();
					// A jar with no schema matches only a stored jar with no schema, and the
					// reverse.
					if((aJarSchema == null && jSchema == null) ||
						(aJarSchema != null && jSchema != null &&
							aJarSchema.getName().equals(jSchema.getName()))) {
						foundJar=j;
						foundResource = fileResource;
						break;	    				
					}
				}
			}
			return new Object[] {foundResource, foundJar};
		}
		else
			return null;
	}
	 
	/**
	 * Gives null for a null routine; otherwise "SCHEMA.NAME", or just the name when the schema is
	 * absent or implicit. Names are joined unquoted.
	 */
	public static String buildFullRoutineName(Routine aRoutine) {
		String routineFullName = null;
		if (aRoutine != null){
			boolean implicitSchema = false;			
			// Catalog routines written in Java are always treated as having an implicit schema,
			// whatever their schema attribute says.
			if (aRoutine.getSchema() == null || 
				(aRoutine instanceof ICatalogObject && LANGUAGE_NAME_JAVA.equalsIgnoreCase(aRoutine.getLanguage()))){
				implicitSchema = true;
			}
			else if(aRoutine instanceof DB2Routine){
				implicitSchema = isImplicitSchema((DB2Routine)aRoutine);
			}
			if(implicitSchema){
				routineFullName = aRoutine.getName();
			}
			else{		
				routineFullName = aRoutine.getSchema().getName() + "." + aRoutine.getName();	 //$NON-NLS-1$
			}
		}	
		return routineFullName;
	}
	
	/**
	 * The model flag wins when set; for SQL routines without it, the source body is scanned as a
	 * fallback.
	 */
	public static boolean isImplicitSchema(DB2Routine aRoutine){
		boolean b=false;
		if(aRoutine!=null){
			b=aRoutine.isImplicitSchema();
			if(!b && "SQL".equalsIgnoreCase(aRoutine.getLanguage())){ //$NON-NLS-1$
				Source src=aRoutine.getSource();
				if(src!=null){
					String body = src.getBody();
					if(body!=null){
						// mask quoted strings so their contents don't affect the token scan
						body = replaceQuotedStrings(body);
						
						// the schema is implicit if a token with '(' comes before any qualified ('.') token
						String[] tokens = body.split(" "); //$NON-NLS-1$
						for(int i=0; i< tokens.length; i++){	
							String t = tokens[i];
							if( t.indexOf('.') > -1 ){ //$NON-NLS-1$
								break;
							}
							else if( t.indexOf('(') > -1){ //$NON-NLS-1$
								b=true;
								break;
							}
						}
					}	
				}
			}
		}
		return b;
	}
	
	/**
	 * Returns true if this configuration supports the model, language and xml properties
	 * 
	 * @param aVer DB2Version of the configuration
	 * @param aClass EClass of the model type
	 * @param aLang Language associated with the model
	 * @param isXMLSupported
	 * @return
	 */
	public static boolean isSupported(DB2Version aVer, Class aClass, String aLang, boolean isXMLSupported){
		boolean isSupported = false;
		if (aVer == null || aClass == null) return isSupported;

		// Alias connections support nothing, regardless of class or language.
		if (aVer.isDB2Alias()) return false;
		// A null aLang stands for "any language" and is accepted wherever the class itself is
		// supported.
		if(aVer.isUNO()) {
			if(Procedure.class.isAssignableFrom(aClass)) {
				// PL/SQL procedures and functions on LUW need version 9.7 or later.
				if("Java".equalsIgnoreCase(aLang) || "SQL".equalsIgnoreCase(aLang) || ("PL/SQL".equalsIgnoreCase(aLang) && aVer.isAtLeast(9, 7))) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					isSupported = true;
				}
				else if(aLang == null) isSupported = true;			
			}
			else if(Function.class.isAssignableFrom(aClass)) {
				if("SQL".equalsIgnoreCase(aLang) || ("PL/SQL".equalsIgnoreCase(aLang) && aVer.isAtLeast(9, 7))) { //$NON-NLS-1$ //$NON-NLS-2$
					isSupported = true;
				}
				else if(aLang == null) isSupported = true;			
			}
			else if(PLSQLPackage.class.isAssignableFrom(aClass) && aVer.isAtLeast(9, 7)) {
				if(aLang == null || "PL/SQL".equalsIgnoreCase(aLang)) { //$NON-NLS-1$
					isSupported = true;
				}			
			}
			else if(DB2Jar.class.isAssignableFrom(aClass)) {
				// isAtLeast(9, -1, 5) is used for jar and native checks throughout this class; -1
				// seems to skip the middle part of the version.
				if(aVer.isAtLeast(9, -1, 5))
					isSupported = true;
			}
			else if(DB2XMLSchema.class.isAssignableFrom(aClass)) {
				if(isXMLSupported && aVer.isAtLeast(9))	isSupported = true;				
			}				
			else if(PLSQLPackage.class.isAssignableFrom(aClass) && aVer.isAtLeast(9, 7)) {
				if(aLang == null) {
					isSupported = true;
				}
				else if("PL/SQL".equalsIgnoreCase(aLang)) { //$NON-NLS-1$
					isSupported = true;
				}
			}
			else if((aVer.isAtLeast(9)) & (Trigger.class.isAssignableFrom(aClass))){
				return true;
			}		
		}
		else if(aVer.isDB390()){
			if(Procedure.class.isAssignableFrom(aClass)) {
				if("Java".equalsIgnoreCase(aLang) || "SQL".equalsIgnoreCase(aLang)) isSupported = true; //$NON-NLS-1$ //$NON-NLS-2$
				else if(aLang == null) isSupported = true;			
			}
			else if(Function.class.isAssignableFrom(aClass)) {
				if(aVer.isAtLeast(8, -1, 5)){
					if("SQL".equalsIgnoreCase(aLang)) isSupported = true; //$NON-NLS-1$
					else if(aLang == null) isSupported = true;
				}
			}
			else if((DB2Jar.class.isAssignableFrom(aClass)) && aVer.isAtLeast(9, -1, 5))
				isSupported=true;
		}
		else if(aVer.isDB400()) {
			if(Procedure.class.isAssignableFrom(aClass)) {
				// On OS/400 Java procedures need 5.3 or later, while SQL procedures have no
				// version floor.
				if(aVer.isAtLeast(5, 3) && "Java".equalsIgnoreCase(aLang)) isSupported = true; //$NON-NLS-1$
				else if("SQL".equalsIgnoreCase(aLang)) isSupported = true; //$NON-NLS-1$
				else if(aLang == null) isSupported = true;
			}
			// An if, not else-if: the procedure and function tests are independent, and a class
			// cannot be both.
			if(Function.class.isAssignableFrom(aClass)) {
				if("SQL".equalsIgnoreCase(aLang)) isSupported = true; //$NON-NLS-1$
				else if(aLang == null) isSupported = true;
			}			
		}
		else if(aVer.isDerby() || aVer.isIBMCloudscape()){
			if(Procedure.class.isAssignableFrom(aClass)) {
				if("Java".equalsIgnoreCase(aLang)) isSupported = true; //$NON-NLS-1$
				else if(aLang == null) isSupported = true;
			}
		}
		else if(aVer.isIDS()){
			if(Procedure.class.isAssignableFrom(aClass)) {
				if(aVer.isAtLeast(11, 7)){
					if("SQL".equalsIgnoreCase(aLang)) isSupported = true; //$NON-NLS-1$
					else if(aLang == null) isSupported = true;
				}
			}
			else if(Function.class.isAssignableFrom(aClass)) {
				if(aVer.isAtLeast(11, 7)) {
					if("SQL".equalsIgnoreCase(aLang)) isSupported = true; //$NON-NLS-1$
					else if(aLang == null) isSupported = true;
				}
			}			
		}
		else if(aVer.isOracle()) {
			if(aVer.isAtLeast(10)) {
				if(Procedure.class.isAssignableFrom(aClass)) {
					if(aLang == null || "PL/SQL".equalsIgnoreCase(aLang)) //$NON-NLS-1$
						isSupported = true;
				}
				else if(Function.class.isAssignableFrom(aClass)) {
					if(aLang == null || "PL/SQL".equalsIgnoreCase(aLang)) //$NON-NLS-1$
						isSupported = true;
				}
				else if(PLSQLPackage.class.isAssignableFrom(aClass)) {
					if(aLang == null || "PL/SQL".equalsIgnoreCase(aLang)) //$NON-NLS-1$
						isSupported = true;
				}			
			}						
		}
		else if(aVer.isSybase()) {
			if(aVer.isAtLeast(11)){
				if(Procedure.class.isAssignableFrom(aClass) || Function.class.isAssignableFrom(aClass)) {
					// Repeats the outer isAtLeast(11) test, so it is always true here.
					if(aVer.isAtLeast(11)){
						if("SQL".equalsIgnoreCase(aLang)) isSupported = true; //$NON-NLS-1$
						else if(aLang == null) isSupported = true;
					}
				}
			}
		}
								
		return isSupported;
	}
	
	/**
	 * @param version
	 * @return true if properly configured
	 */
	public static boolean isMQUDFSupported(DB2Version version) {
		// Requires LUW and general function support with any language and no XML.
		if(version != null && version.isUNO() && isSupported(version, Function.class, null, false))
			return true;
		return false;
	}
	
    /**
     * Returns list of supported file extensions for this folder
     * @param aVirtualFolder
     * @return
     */
    public static String[] getSupportedFileExtensions(IVirtual aVirtualFolder) {	
    	// Extensions are returned without the leading dot; generic folders supply their own list.
    	List<String> list = new ArrayList<String>();
    	if(aVirtualFolder instanceof SPFolder){
    		list.add("spxmi"); //$NON-NLS-1$
    		list.add("spsql"); //$NON-NLS-1$
    		list.add("javaspsql"); //$NON-NLS-1$
    	}
    	else if(aVirtualFolder instanceof UDFFolder){
    		list.add("udfxmi"); //$NON-NLS-1$
    		list.add("udfsql"); //$NON-NLS-1$
    	}
    	else if(aVirtualFolder instanceof JarFolder)
    		list.add("jar"); //$NON-NLS-1$
    	else if(aVirtualFolder instanceof IGenericFolder) {
    		IGenericFolder genfo = (IGenericFolder)aVirtualFolder;
    		list.addAll(genfo.getSupportedFileExtensions());
    	}    	
    	String[] fileExtensions = new String[list.size()];
    	for(int i=0; i<list.size();i++) {
    		fileExtensions[i] = (String)list.get(i);
    	}
        return fileExtensions;
    }

    /**
     * Returns true if the input atomic SQLObject is similar to that of the input tree folder
     * @param aVirtualFolder
     * @param anSQLObject
     * @return
     */
	public static boolean isCompatible(IVirtual aVirtualFolder, SQLObject anSQLObject) {
		// A generic folder accepts any subclass of its declared model classes; the fixed folder
		// kinds below apply besides that.
		if (aVirtualFolder == null || anSQLObject == null) return false;
		if (aVirtualFolder instanceof IGenericFolder) {
			IGenericFolder genfo = (IGenericFolder)aVirtualFolder;
			Iterator it = genfo.getSupportedModelClasses().iterator();
			while(it.hasNext()) {
				Class clazz = (Class)it.next();
				if(clazz.isAssignableFrom(anSQLObject.getClass()))
					return true;
			}
		}
		if((anSQLObject instanceof Procedure && aVirtualFolder instanceof SPFolder) ||
		   (anSQLObject instanceof UserDefinedFunction && aVirtualFolder instanceof UDFFolder) ||
		   (anSQLObject instanceof DB2Jar && aVirtualFolder instanceof JarFolder) ||
		   (anSQLObject instanceof SQLStatement && aVirtualFolder instanceof IQueryFolder))
			return true;
		else return false;
	}
	
	/**
	 * Supported Configuration.
	 * @param aConInfo connection info, can be null
	 * @param aRoutine
	 * @return
	 */
	public static boolean isSupportedConfiguration(ConnectionInfo aConInfo, Routine aRoutine) {
		// A null connection info becomes a null profile, which is then resolved from the routine's
		// project.
		return isSupportedConfiguration((aConInfo == null ? null : aConInfo.getConnectionProfile()), aRoutine);
	}

	/**
	 * Supported Configuration.
	 * @param profile connection profile, can be null
	 * @param aRoutine
	 * @return
	 */
	public static boolean isSupportedConfiguration(IConnectionProfile profile, Routine aRoutine) {

		if (aRoutine == null) return false;
		
		if (profile == null) {
			profile = ProjectHelper.getConnectionProfile(ProjectHelper.getProject(aRoutine));
		}
		// Starts true, so any configuration not named below is treated as supported.
		boolean result = true;
		
		DB2Version db2Version = DB2Version.getSharedInstance(profile);
		String driverClassName = ConnectionProfileUtility.getDriverClass(profile);
		// With the JCC driver, only the listed platform, version and language combinations pass;
		// all others fail.
		if (driverClassName != null && driverClassName.trim().equals("com.ibm.db2.jcc.DB2Driver")) {//$NON-NLS-1$
			// DB2 database configuration through JCC driver
			if ((db2Version.isUNO()
					&& (db2Version.isAtLeast(8, 2) || (db2Version.isExactly(8, 1) && aRoutine.getLanguage().equalsIgnoreCase("SQL"))))
							|| (db2Version.isDB390() && db2Version.isAtLeast(7) && aRoutine instanceof Procedure)
							|| (db2Version.isDB390() && db2Version.isAtLeast(8, -1, 5) && "SQL".equalsIgnoreCase(aRoutine.getLanguage()) && aRoutine instanceof Function) 
							|| (db2Version.isIBMCloudscape() && aRoutine.getLanguage().equalsIgnoreCase("Java")) 
							|| (db2Version.isDB400() && aRoutine.getLanguage().equalsIgnoreCase("SQL") && aRoutine instanceof Procedure) 
							|| (db2Version.isDB400() && db2Version.isAtLeast(5, 3) && aRoutine.getLanguage().equalsIgnoreCase("Java"))){
				result = true;
			} else {
				result = false;
			}
		
		}
		// OS/400: Java routines need 5.3 or later, user defined functions are not supported
		else if (db2Version.isDB400() && ((!db2Version.isAtLeast(5, 3) && aRoutine.getLanguage().equalsIgnoreCase("Java")) ||  aRoutine instanceof UserDefinedFunction)) { //$NON-NLS-1$ 
			result = false;
		} 		 
		else if ((db2Version.isIBMCloudscape()) && !aRoutine.getLanguage().equalsIgnoreCase("Java")) { //$NON-NLS-1$
		    result = false;
		}
		
		return result;
	
	}
	
    /**
	 * Searches for existing package variant directores (case-insensitive, may terminate before container is reached if not found)
	 * @param containerFullPath
	 * @return IPath which should replace the ContainerFullPath, or null to use original
	 * @throws CoreException
	 */
	public static IPath findExistingPackageVariant(IPath containerFullPath) throws CoreException {
		// On a case-sensitive file system no case variant is searched for and the caller's path is
		// used as is.
		if (caseSensitive) return null;
		IWorkspaceRoot root = EMFUtilities2.getWorkspaceRoot();
		String[] segements = containerFullPath.segments();
		// walk the workspace tree down to the parent container
		containerFullPath = containerFullPath.removeLastSegments(1);
		IContainer container = root;
		boolean packageVariantExist = false;
			// The labelled break ends the whole walk at the first case variant found.
			outer: for (int i = 0; i < containerFullPath.segmentCount(); i++) {
				String currentSegment = containerFullPath.segment(i);
				IResource[] res = container.members();
				IResource resource = container.findMember(currentSegment);
				// Case-insensitive matching happens only inside a container named "JavaSource";
				// anywhere else a missing segment ends the search with null.
				if (resource == null && container.getName().equalsIgnoreCase("JavaSource")) { //$NON-NLS-1$
					for (int j = 0; j < res.length; j++) {
						if (currentSegment.equalsIgnoreCase(res[j].getName())) {
							//to determine the actual name in file system
							segements[i] = res[j].getName();
							packageVariantExist = true;
							break outer;
						}
					}
				} 
				
				if (resource == null || !(resource instanceof IContainer))
					return null;
						container = (IContainer) resource;
		}
			if (packageVariantExist){
				// Each segment is preceded by the platform separator, giving a path rooted at the
				// workspace, such as "/P/JavaSource/foo/X.java".
				StringBuffer sb = new StringBuffer(64);
				for (int j = 0; j < segements.length; j++) {
					sb.append(File.separatorChar).append(segements[j]);
				}
				IPath newpath = new Path(sb.toString());
				return newpath;
			}
		
		return null;
	}

	public static String getRoutineLocalLanguage(Routine routine) {
		if (routine instanceof DB2Procedure) {
			DB2Procedure db2p = (DB2Procedure) routine;
			// PL/SQL-dialect procedures and functions report the PL/SQL language name whatever
			// their language attribute holds; getDialect() must be non-null.
			if (db2p.getDialect().getLiteral().equals(RoutineResourceLoader.PLSQL_DIALECT_NAME)) {
				return RoutineResourceLoader.PLSQL_LANGUAGE_NAME;
			}
		}
		if (routine instanceof DB2Function) {
			DB2Function func = (DB2Function) routine;
			if (func.getDialect().getLiteral().equals(RoutineResourceLoader.PLSQL_DIALECT_NAME)) {
				return RoutineResourceLoader.PLSQL_LANGUAGE_NAME;
			}
		}
		return routine.getLanguage();
    }
	
	protected static String replaceQuotedStrings(String name) {
		int tmpDblQ = name.indexOf('\"');
		int tmpSnglQ = name.indexOf('\'');
		
		if  ( tmpDblQ == -1 && tmpSnglQ == -1 ) {
		    return name;
		}
		
		// Whichever quote kind appears first is masked first, so a quote of the other kind inside
		// that literal is hidden before its own pass runs.
		if ( tmpDblQ > -1 && tmpDblQ < tmpSnglQ) {
			String tmpName = replaceDoubleQuotes(name);
			tmpName = replaceSingleQuotes(tmpName);
			name = tmpName;
		} else {
			String tmpName = replaceSingleQuotes(name);
			tmpName = replaceDoubleQuotes(tmpName);
			name = tmpName;
		}
		
		return name;
		
	} 
	
	protected static String replaceDoubleQuotes(String input) {

		String output = input;
		// Each quoted run, backslash escapes included, collapses to a single '#'.
		output = output.replaceAll("(\"[^\"\\\\]*(?:\\\\.[^\"\\\\]*)*\")", "#"); //$NON-NLS-1$ //$NON-NLS-2$

		// Pads back to the original length by adding the missing '#' at the first '#': for a "xy"
		// b (8 chars) the result after replaceAll is a # b (5 chars), and after padding it is a
		// #### b (8 chars).
		if (output.length() < input.length()) {
			StringBuilder appendStr = new StringBuilder();
			for (int x = 0; x<input.length()-output.length() ; x++) {
				appendStr.append('#');
			}
					
			int lbLoc = output.indexOf('#');
			appendStr.insert(0, output.substring(0, lbLoc));
			appendStr.append(output.substring(lbLoc));
			
			output = appendStr.toString();
		}
		return output;
	}
	
	protected static String replaceSingleQuotes(String input) {
		// Same masking as for double quotes, using '^'; 'it''s' is treated as two adjacent
		// literals, both replaced.
		String output = input.replaceAll("('[^'\\\\]*(?:\\\\.[^'\\\\]*)*')",//$NON-NLS-1$
		"^"); //$NON-NLS-1$

		if (output.length() < input.length()) {
			StringBuilder appendStr = new StringBuilder();
			for (int x = 0; x<input.length()-output.length() ; x++) {
				appendStr.append('^');
			}
					
			int lbLoc = output.indexOf('^');
			appendStr.insert(0, output.substring(0, lbLoc));
			appendStr.append(output.substring(lbLoc));
			
			output = appendStr.toString();
		}
		
		return output;
	}
	
	
	public static void setBuiltFlag(DB2Routine newRoutine, Object sourceObject, IDatabaseDevelopmentProject ddProj) {

		IConnectionProfile sourceProfile = null;
		if (sourceObject instanceof INode) {
			// A project node's parent is taken to be a folder whose parent is the development
			// project; any other tree shape fails a cast.
			IVirtual folder = (IVirtual)((INode)sourceObject).getParent();
			IDatabaseDevelopmentProject sourceProject = (IDatabaseDevelopmentProject)folder.getParent();
			sourceProfile = ProjectHelper.getConnectionProfile(sourceProject.getProject());			
		} else {
			sourceProfile = DatabaseResolver.determineConnectionProfile(new StructuredSelection(sourceObject));
		}
		IConnectionProfile targetProfile = ProjectHelper.getConnectionProfile(ddProj.getProject());		 		
		
		// Options are created only when missing, so the built flag and debug flag below always go
		// to the first entry.
		if((newRoutine.getExtendedOptions()==null) || (newRoutine.getExtendedOptions().size() == 0)) {
			DB2ExtendedOptions db2ExtOpts = DB2ModelFactory.eINSTANCE.createDB2ExtendedOptions();				
			newRoutine.getExtendedOptions().add(db2ExtOpts);
		}
		((DB2ExtendedOptions)newRoutine.getExtendedOptions().get(0)).setBuilt((sourceProfile == targetProfile));
		// The debug setting is carried over only for a copy within the same profile, and only when
		// the source is a DB2Routine with options.
		if( sourceProfile == targetProfile ) {
			if (sourceObject instanceof DB2Routine) {
				List<DB2ExtendedOptions> opts = ((DB2Routine)sourceObject).getExtendedOptions();
				if(opts != null && !opts.isEmpty())
					((DB2ExtendedOptions)newRoutine.getExtendedOptions().get(0)).setForDebug(opts.get(0).isForDebug());
			}
		}
		
	}
	
	 /**
     * Retrieve the list of source files containing triggers within 
     * the selected project 
     * @param aProj  Targeted project
     * @param aRoutineType trigger class
     * @return list of triggers
     */
    public static ArrayList<IResource> getTriggers(IProject aProj, Class<? extends Trigger> aRoutineType) {
   	 // Like getRoutines, lists only top-level ".triggersql" files and swallows every exception.
   	 ArrayList<IResource> routines = new ArrayList<IResource>();// list of trigger source files
   	
       try {
           IResource[] all = aProj.members();
           for (int i = 0; i < all.length; i++) {
               String ext= all[i].getFileExtension();
               if (Trigger.class.isAssignableFrom(aRoutineType) && "triggersql".equalsIgnoreCase(ext)) {  //$NON-NLS-1$
                   routines.add(all[i]);
				}
           }
       } catch (Exception e) {}; 
   	return routines;          
    
   }


	
	/**
     * Creates a unique trigger name for a new trigger
     * in an unexpanded trigger folder
     * @param project  The project to obtain a unique trigger name for
     * @param aBaseName Stem part of name
     * @return A unique new trigger name
     */
    public static String getUniqueTriggerNameInUnexpandedFolder(IProject project,String aBaseName) {
		ArrayList<IResource> rList =  getTriggers(project, DB2Trigger.class);
		int rListSize = rList.size();
		if (rListSize < 1) {
			// With no trigger files the fixed default is returned and aBaseName is ignored;
			// otherwise names have the form aBaseName + "_TRIGGER" + n.
			return "TRIGGER1"; //$NON-NLS-1$
		}
		int nameSuffix = 1;
    	String name = null;
		boolean isSameName;
    	do {
    		isSameName = false;
        	// With base "T1" and existing T1_TRIGGER1 the result is T1_TRIGGER2.
        	name = aBaseName+ "_TRIGGER" + nameSuffix++; //$NON-NLS-1$
        	for (int i=0; i<rListSize; i++) {
        		IResource res = (IResource) rList.get(i);
        		if (res instanceof IFile) {
            		DB2Trigger sp = RoutinePersistence.loadDB2Trigger((IFile)res);
            		if (name.equalsIgnoreCase(sp.getName())) {
           				isSameName = true;
            			break;
            		}
            		
        		} 
        	}
    	} while (isSameName);
        return name;
    }
    
    public static ArrayList<IResource> getRoutineWarppers(IProject aProj, Class<? extends Trigger> aRoutineType) {

    	ArrayList<IResource> routines = new ArrayList<IResource>();// list of trigger source files

       try {
           IResource[] all = aProj.members();
           for (int i = 0; i < all.length;i++) {
               String ext= all[i].getFileExtension();
               // Both branches select the same ".triggersql" files, so the result is the same for
               // Trigger and for any of its subclasses.
               if (Trigger.class.equals(aRoutineType)) {
               	if ("triggersql".equalsIgnoreCase(ext))  //$NON-NLS-1$
                       routines.add(all[i]);
               }
               else if (Trigger.class.isAssignableFrom(aRoutineType) && 
               		       ("triggersql".equalsIgnoreCase(ext)))   //$NON-NLS-1$
      					routines.add(all[i]);
           }
       } catch (Exception e) {}; 
   	return routines;          

    }

}
