/*
 * Reads a DB2 Java stored procedure's catalog data through JDBC and turns it into model objects:
 * the Java options with class, method and jar, the external name, and the source. Subclasses
 * supply getProcInfo, which locates the procedure's class and jar, and getProfileData, which gives
 * the DB2 package and collection. Several results are loaded on first use and kept in fields
 * shared by the methods: myProcInfo by the source, options and external-name paths, profileData by
 * the package and collection getters, and jarbytes by isSQLJ. getSource calls getDB2Source, which
 * fills mySourceList from sysibm.sysjarcontents and then writes the main class's source into the
 * project.
 */
package com.ibm.datatools.routines.dbservices.java.db2;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.common.util.ReuseStringBuffer;
import com.ibm.datatools.db2.catalog.JavaProcedureInfo;
import com.ibm.datatools.project.dev.routines.util.DatabaseResolver;
import com.ibm.datatools.routines.core.java.util.JavaUtility;
import com.ibm.datatools.routines.core.model.ModelFactory;
import com.ibm.datatools.routines.core.model.ModelUtil;
import com.ibm.datatools.routines.core.parser.ClassInfo;
import com.ibm.datatools.routines.core.util.JavaSPHelper;
import com.ibm.datatools.routines.core.util.Utility;
import com.ibm.datatools.routines.dbservices.java.DbServicesJavaPlugin;
import com.ibm.datatools.routines.dbservices.util.SysJarObjects;
import com.ibm.db.models.db2.DB2Jar;
import com.ibm.db.models.db2.DB2JavaOptions;
import com.ibm.db.models.db2.DB2ModelFactory;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2Schema;
import com.ibm.db.models.db2.DB2Source;

import java.io.File;
import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Source;
import org.eclipse.datatools.modelbase.sql.schema.Database;

public abstract class DB2JavaRoutineExtracter implements JavaProcedureInfo
{
	protected DB2Procedure myRtn = null;
	protected Connection myCon = null;
	protected ConnectionInfo myConInfo = null;
	protected ArrayList mySourceList = new ArrayList();	// contains SysjarcontentsInfo items
	/**
	 * Catalog location of the procedure's class and method, loaded on first use through
	 * getProcInfo and then reused by every method that needs it.
	 */
	protected CatalogProcInfo myProcInfo = null;
	protected SysJarObjects myJarObjects = null;
	/**
	 * Jar bytes fetched once by isSQLJ and reused on later calls, whatever jar id those calls
	 * pass.
	 */
	protected byte[] jarbytes = null;
	/**
	 * SQLJ profile data cached by getDB2Package and getCollectionName; it stays null while loading
	 * fails, so each later call tries again.
	 */
	protected Db2Package.ProfileData profileData = null;

	/**
	 * One source row from sysibm.sysjarcontents: the class name, its source with the eye catcher
	 * stripped, whether the eye catcher marked it as SQLJ, and the DB2 package name read from its
	 * options.
	 */
	public class SysjarcontentsInfo
	{
		public String classname;
		public String classsource;
		public boolean isSQLJ = false;
		public String db2PackageName = null;

		SysjarcontentsInfo(String cn, String cs, boolean isSQLJ, String pn)
		{
			this.classname = cn;
			this.classsource = cs;
			this.isSQLJ = isSQLJ;
			this.db2PackageName = pn;
		}

		public String toString()
		{
			ReuseStringBuffer ts = ReuseStringBuffer.getBuffer(1024);
			ts
				.append(super.toString())
				.append(" (classname: ").append(classname) //$NON-NLS-1$
				.append(", classsource: ").append(classsource) //$NON-NLS-1$
				.append(", isSQLJ: ").append(isSQLJ) //$NON-NLS-1$
				.append(", db2PackageName: ").append(db2PackageName) //$NON-NLS-1$
				.append(')');
			return ReuseStringBuffer.toString(ts);
		}
	}
	
	/**
	 * Where the catalog places the procedure: the jar's schema and id, an optional Java package,
	 * the class and the method; getExternalName joins these into one string.
	 */
	protected class CatalogProcInfo
	{
		public String jarschema;
		public String jar_id;
		// package is optional
		public String packagename;
		public String classname;
		public String methodname;

		CatalogProcInfo()
		{}

		CatalogProcInfo(
			String js,
			String ji,
			String pn,
			String cn,
			String mn)
		{
			jarschema = js;
			jar_id = ji;
			packagename = pn;
			classname = cn;
			methodname = mn;
		}

		public String toString()
		{
			ReuseStringBuffer ts = ReuseStringBuffer.getBuffer(1024);
			ts
				.append(super.toString())
				.append(" (jarschema: ").append(jarschema) //$NON-NLS-1$
				.append(", jar_id: ").append(jar_id) //$NON-NLS-1$
				.append(", packagename: ").append(packagename) //$NON-NLS-1$
				.append(", classname: ").append(classname) //$NON-NLS-1$
				.append(", methodname: ").append(methodname) //$NON-NLS-1$
				.append(')');
			return ReuseStringBuffer.toString(ts);
		}
	}

	/**
	 * Constructs a DB2 Java routine extracter
	 * 
	 * @param aRtn
	 * @param aCon
	 * @throws Exception
	 */
	public DB2JavaRoutineExtracter(DB2Procedure aRtn, Connection aCon)
		throws Exception
	{
		super();
		this.myRtn = aRtn;
		this.myCon = aCon;
		// This constructor resolves ConnectionInfo from the routine, while the next one takes it
		// from the caller; getJavaProcedure dereferences myConInfo, so it must not be null there.
		this.myConInfo = DatabaseResolver.determineConnectionInfo(aRtn);

		this.myJarObjects = new SysJarObjects(myCon);
	}
	
	/**
	 * This is the same constructor as above except that the
	 * ConnectionInfo object is passed in rather than resolved from the routine
	 */
	public DB2JavaRoutineExtracter(DB2Procedure aRtn, Connection aCon, ConnectionInfo conInfo)
		throws Exception
	{
		super();
		this.myRtn = aRtn;
		this.myCon = aCon;
		this.myConInfo = conInfo;

		this.myJarObjects = new SysJarObjects(myCon);
	}

	/**
	 * Returns the package name given fully qualified class name
	 * 
	 * @param qualifiedClassName
	 * @return
	 */
	static protected String getPackageNameFromClassName(String qualifiedClassName)
	{
		if (qualifiedClassName == null)
			return null;

		// Example: "com.x.Foo" gives "com.x", while "Foo", having no dot, gives null, meaning the
		// default package.
		int lastdot = qualifiedClassName.lastIndexOf('.');

		if (lastdot == -1)
		{
			return null;
		}
		String packagename =
			qualifiedClassName.substring(0, lastdot);
		return packagename;
	}
	
	/**
	 * Returns the class name without package name given fully qualified class name
	 * 
	 * @param qualifiedClassName
	 * @return
	 */
	static protected String removePackageNameFromClassName(String qualifiedClassName)
	{
		if (qualifiedClassName == null)
			return null;

		// Example: "com.x.Foo" gives "Foo"; a name with no dot is returned as it is.
		int lastdot = qualifiedClassName.lastIndexOf('.');

		if (lastdot == -1)
		{
			return qualifiedClassName;
		}
		String unqualified =
			qualifiedClassName.substring(lastdot + 1);
		return unqualified;
	}

	/*
	 * Query the catalog and get the Java source
	 */
	protected void getRoutineSource() throws SQLException
	{
		String className = null;
		String source = null;
		PreparedStatement selstmt = null;
		ResultSet selrs = null;
		boolean hasSource = false;
		// One-element arrays are passed to JavaSPHelper.stripOffEyeCatcher and read back after it
		// returns, carrying the SQLJ flag and the preprocessor options for each row.
		boolean [] containsSqlj = new boolean[1];
		String [] prepOpts = new String[1];
		ReuseStringBuffer pib = ReuseStringBuffer.getBuffer();
		try
		{
			// A failure here is passed to the caller. If myProcInfo stays null, an SQLException is
			// thrown before the query below.
			if (myProcInfo == null)
				myProcInfo = getProcInfo();

			if (myProcInfo != null)
			{
				// The procedure's qualified class name is built as package plus class, e.g.
				// "com.x" and "Foo" give "com.x.Foo", to pick out its row among the jar's classes.
				if (myProcInfo.packagename != null)
				{
					pib
    					.append(myProcInfo.packagename) 
    					.append('.');
				}
				pib.append(myProcInfo.classname);
			}
		}
		catch (SQLException e) 
		{
    		throw e;
	    }			
		String procInfoClassName = ReuseStringBuffer.toString(pib);
		if (myProcInfo == null)
			throw new SQLException("Catalog information for the Java procedure was not found"); //$NON-NLS-1$

		// Only rows with non-empty class_source are selected, and trailing blanks in the catalog
		// jarschema are trimmed before it is compared with the parameter.
		String selsql = "select class, class_source from sysibm.sysjarcontents " 
		    + "where length(class_source) > 0 and RTRIM(jarschema) = ? and jar_id = ?";    
		try
		{
			selstmt = myCon.prepareStatement(selsql);
			selstmt.setString(1, myProcInfo.jarschema);
			selstmt.setString(2, myProcInfo.jar_id);
			selrs = selstmt.executeQuery();

			while (selrs.next())
			{
				className = selrs.getString(1);
				source = selrs.getString(2);

                if (source != null)
                {
                	if (source.length() != 0)
                	{
                		// Strip off the eye catcher and extract some info from it
                		source = JavaSPHelper.stripOffEyeCatcher(source, containsSqlj, prepOpts);
                		String db2package = JavaSPHelper.extractDb2PackageName(prepOpts[0]);
                		
                		// The row whose class matches the procedure's class goes to index 0 and
                		// the rest are appended, so getDB2Source can take the main class from the
                		// front of the list.
                		if (className.equals(procInfoClassName))
                		{	
                		    mySourceList.add(0, new SysjarcontentsInfo(className, source, containsSqlj[0], db2package));	
                		}	
                		else
                		{
                		    mySourceList.add(new SysjarcontentsInfo(className, source, containsSqlj[0], db2package));
                		}
                		hasSource = true;
                	}
                }
			}

			// If no source, then just create the structure
			if (!hasSource)
			{
				// A placeholder with null fields ensures the list has an entry, which getDB2Source
				// reads as a procedure without stored source.
				mySourceList.add(new SysjarcontentsInfo(null, null, false, null));
				hasSource = true;
			}
		}
		finally
		{
			if (selrs != null)
			{
				selrs.close();
			}
			if (selstmt != null)
			{
				selstmt.close();
			}
			selrs = null;
			selstmt = null;
			// The commit ends the unit of work the query started; a failing commit is ignored so
			// it cannot hide an earlier exception.
			try {myCon.commit();} catch (SQLException e) {}
		}
	}

	public DB2Source getDB2Source() throws Exception
	{
		// Entries are added to mySourceList on each call; the list is not cleared here.
		getRoutineSource();

		/* The first item in mySourceList is the source of the procedure's class, if found
		 */
		String javasource = null;
		if (mySourceList.isEmpty())
			return null;		
		else
		{
			SysjarcontentsInfo ci = (SysjarcontentsInfo) mySourceList.get(0);
			javasource = ci.classsource;
			boolean isSQLJ = ci.isSQLJ;			
			String filename = null;
			String packagename = null;
			String db2PackageName = null;
			
			// get the DB2 package name, whether the procedure is SQLJ
			db2PackageName = getDB2Package();
			
			// determine location for the source file
			String projloc =
				Utility.getSUBuilderProjectLoc(myRtn).toOSString();
			// The target path is the project location, the source root, the directory from
			// JavaSPHelper.convertPackageName and the class name from the parsed source, falling
			// back to the routine's name when no class was parsed.
			String rootPath = Utility.getSourceCodePath(myRtn);

			if (javasource != null && javasource.length() > 0)
			{
				Object[] parsedResult
					= JavaUtility.parseJavaSource(javasource);
				packagename = (String) parsedResult[0];
				ArrayList classes = (ArrayList) parsedResult[1];
				String sourceClassName = classes.size() > 0 ? ((ClassInfo)classes.get(0)).getClassName() : myRtn.getName();	
				
				String relativePath =
					JavaSPHelper.convertPackageName(packagename);
				ReuseStringBuffer buf = ReuseStringBuffer.getBuffer();
				buf
					.append(projloc).append(File.separator)
					.append(rootPath).append(File.separator)
					.append(relativePath).append(File.separator)
					.append(sourceClassName);
				// The extension is .sqlj when the profile yields a DB2 package name, or when the
				// eye catcher marks the class as SQLJ, in which case the package name is taken
				// from that eye catcher; otherwise it is .java.
				if (db2PackageName == null)
				{
					if (isSQLJ)
					{
						buf.append(".sqlj"); //$NON-NLS-1$
						db2PackageName = ci.db2PackageName;
					}
					else
					{
						buf.append(".java"); //$NON-NLS-1$
					}					
				}
				else
				{
					buf.append(".sqlj"); //$NON-NLS-1$
				}
				
				filename = ReuseStringBuffer.toString(buf);
			
				try
				{
					File file = new File(filename);
					Utility.copySourceToFile(javasource, file);
				}
				catch (IOException e)
				{
					// A failed write is only printed; the DB2Source is still built, naming a file
					// that may not exist.
					e.printStackTrace();
				}
			} // if javasource
			else
			{
				// Without stored source the body is empty, the file name stays null, and the
				// package comes from the catalog class name.
				javasource = "";
				packagename =
					getPackageNameFromClassName(myProcInfo.classname);
			}
			DB2Source mySource =
				DB2ModelFactory.eINSTANCE.createDB2Source();
			mySource.setFileName(filename);
			mySource.setPackageName(packagename);
			mySource.setDb2PackageName(db2PackageName);
			mySource.setBody(javasource);

			return mySource;
		}
	}

	/**
	 * Subclass hooks: getProcInfo may return null when the catalog has no entry, and
	 * getProfileData supplies the SQLJ profile read by the package and collection getters.
	 */
	abstract protected CatalogProcInfo getProcInfo() throws SQLException;
	abstract protected Db2Package.ProfileData getProfileData() throws Exception;

	public DB2JavaOptions getJavaProcedure()
		
	{
		DB2JavaOptions javasp = null;
        // if the java options object is already set just return it 
	    if (myRtn != null && myRtn.getJavaOptions() != null)
	    {
	        // Options already on the routine are returned unchanged and nothing is read from the
	        // catalog.
	        return myRtn.getJavaOptions();
	    }
		try
		{
			if (myProcInfo == null)
				myProcInfo = getProcInfo();

			if (myProcInfo != null)
			{
				ModelFactory mf = ModelFactory.getInstance();
				javasp = mf.createDB2JavaOptions();
				
				String notqualifiedname = removePackageNameFromClassName(myProcInfo.classname);
				javasp.setClassName(notqualifiedname);
				
				String method = myProcInfo.methodname;
				javasp.setMethodName(method);

				// Now locate the JAR object and set the reference
				Database db = null;
				// The shared database model is used while the profile is online, and the cached
				// one when it is working offline.
				if (!ConnectionProfileUtility.isWorkingOffline(myConInfo.getConnectionProfile()))
				{
					db = myConInfo.getSharedDatabase();
				}
				else
				{
					db = myConInfo.getCachedDatabase();
				}

				if (myProcInfo.jar_id != null && myProcInfo.jar_id.trim().length() > 0)
				{
					DB2Jar jar =
						ModelUtil.findJar(
							myConInfo,
							db,
							myProcInfo.jarschema,
							myProcInfo.jar_id);

					// A jar not found in the model is created here under the catalog jar id, with
					// its schema taken from the model when a DB2Schema is there, or made new
					// otherwise.
					if (jar == null)
					{
						jar = mf.createDB2Jar();
						jar.setName(myProcInfo.jar_id);

						// Reuse a schema that's already in the cache if there is one
						Object o = ModelUtil.findSchema(myConInfo, db, myProcInfo.jarschema);
                    	if (o == null || !(o instanceof DB2Schema))
                    	{
                        	o = mf.createSchema(myProcInfo.jarschema);
                    	}
                    	if (o != null && o instanceof DB2Schema)
                    	{
                    		jar.setSchema((DB2Schema)o);
                    	}
					}
					// The SQLJ flag depends on whether the jar's bytes hold an SQLJ profile, found
					// through isSQLJ with the jar's schema name.
					javasp.setSqlj(isSQLJ(myProcInfo.jar_id, jar.getSchema()));
					javasp.setJar(jar);
				}
			}
		}
		catch (SQLException e1)
		{
			DbServicesJavaPlugin.getPlugin().writeLog(Status.ERROR, 0, e1.getMessage(), e1);
		}
		return javasp;
	}

	public String getExternalName()
	{
		String externalname = null;
		ReuseStringBuffer buf = new ReuseStringBuffer();
		try
		{
			if (myProcInfo == null)
				myProcInfo = getProcInfo();

			if (myProcInfo != null)
			{
				String packagename = myProcInfo.packagename;
				String classname = myProcInfo.classname;
				String method = myProcInfo.methodname;
				// Example: jarschema "S", jar_id "J", package "com.x", class "Foo" and method
				// "run" give "S.J:com.x.Foo.run"; with no schema the prefix is just "J:", and with
				// no jar at all it is left out.
				if (myProcInfo.jarschema != null)
				{
					buf
						.append(myProcInfo.jarschema).append('.').append(myProcInfo.jar_id); 
					buf.append(':');
				}
				else if (myProcInfo.jar_id != null)
				{
					buf.append(myProcInfo.jar_id);
					buf.append(':');
				}
				
				if (packagename != null)
				{
					buf
						.append(packagename).append('.');
				}

				buf
					.append(classname).append('.').append(method);
			}
		}
		catch (Exception e)
		{
			DbServicesJavaPlugin.getPlugin().writeLog(Status.ERROR, 0, e.getMessage(), e);
			return "";
		}
		// On failure, the error is logged and an empty string is returned.
		externalname = ReuseStringBuffer.toString(buf);

		return externalname;
	}

	public Source getSource()
	{
		DB2Source source = null;
		try
		{
			source = getDB2Source();
		}
		catch (Exception e)
		{
			DbServicesJavaPlugin.getPlugin().writeLog(Status.ERROR, 0, e.getMessage(), e);
		}
		return source;
	}
	
	/**
	 * Determines is a procedure is part of SQLJ program
	 * 
	 * @param jarid
	 * @param jarschema
	 * @return true is procedure is part of SQLJ program
	 */
	protected boolean isSQLJ(String jarid, DB2Schema jarschema)
	{
		boolean result = false;

		if (jarid == null || jarschema == null)
			return false;

		try
		{
			// The bytes are fetched only on the first call; null bytes or any exception give
			// false.
			if (jarbytes == null)
			{
				jarbytes =
					myJarObjects.getJar(jarid, jarschema.getName());
			}

			if (jarbytes == null)
			{
				return false;
			}
			else
			{
				result = Db2Package.containsProfile(jarbytes);
			}
		}
		catch (Exception e)
		{
			result = false;
		}

		return result;
	}

	/**
	 * get the DB2 package name for the Java procedure
	 * This is related to whether the java procedure is SQLJ, or not.
	 *
	 */
	public String getDB2Package()
	{
		String db2package = null;

		try
		{
			// Exceptions from getProfileData are swallowed, so a failed load shows up as a null
			// package name.
			if (profileData == null)
				profileData = getProfileData();
		}
		catch (Exception e)
		{
		}
		if (profileData != null)
		{
			db2package = profileData.getRootPackage();
		}

		return db2package;
	}

	/**
	 * get the DB2 collection name for the Java procedure
	 * This is related to whether the java procedure is SQLJ, or not.
	 */
	public String getCollectionName()
	{
		String collection = null;

		try
		{
			// Shares the profileData cache with getDB2Package, so whichever is called first loads
			// it for both.
			if (profileData == null)
				profileData = getProfileData();
		}
		catch (Exception e)
		{
		}
		if (profileData != null)
		{
			collection = profileData.getCollection();
		}

		return collection;
	}
	
	/**
	 * getter method to access the MyProcInfo of DB2JavaRoutineExtracter 
	 */
	public CatalogProcInfo getMyProcInfo()
	{
		return myProcInfo;
	}
}
