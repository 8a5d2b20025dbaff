package com.ibm.datatools.project.migration.modelmigration;

import com.ibm.datatools.internal.core.resource.DataModelResourceFactory;
import com.ibm.datatools.project.dev.routines.util.RoutinePersistence;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.project.migration.dc.DCPMapper;
import com.ibm.db.models.db2.DB2Source;
import com.ibm.etools.rdbschema.RDBDatabase;
import com.ibm.etools.rdbschema.SQLVendorType;
import com.ibm.etools.rlogic.RLDBConnection;
import com.ibm.etools.rlogic.RLRoutine;
import com.ibm.etools.rlogic.RLSource;
import com.ibm.etools.sqlmodel.SQLModelPlugin;
import com.ibm.etools.sqlquery.SQLQueryPackage;
import com.ibm.etools.sqlquery.SQLStatement;

import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.ResourceUtil;
import org.eclipse.datatools.connectivity.sqm.internal.core.definition.DatabaseDefinitionRegistryImpl;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.statements.impl.SQLStatementsFactoryImpl;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.EcoreUtil;

public class ModelMigration
{

  public final static String DATA_DEV_PROJECT_TYPE = "Development project";

  public final static String DATA_DESIGN_PROJECT_TYPE = "Design project";

  protected IProject targetProject = null;
  protected RLDBConnection oldCon = null;
  protected ConnectionInfo targetConnectionInfo = null;
  protected SQLVendorType oldDomainType = null;

  /**
   * Static, so every ModelMigration instance shares one writer and one file; a new instance
   * replaces both, and migrate() closes the writer at the end of each run.
   */
  public static PrintWriter logWriter = null;
  protected static File logFile = null;

  /**
   * 
   * @param oldCon -
   *          old db connection
   * @param aTargetProject -
   *          target project
   * @param targetConnectionInfo -
   *          target connection
   */
  public ModelMigration(RLDBConnection oldCon, IProject aTargetProject, ConnectionInfo targetConnectionInfo)
  {

    this.oldCon = oldCon;
    this.targetProject = aTargetProject;
    this.targetConnectionInfo = targetConnectionInfo;
    // The log is opened before any migration work, so migrate() can write to it. If the project
    // location cannot be resolved, logWriter stays null.
    createLogFile();

  }

  /**
   * Migrates into a development project.
   */
  public void migrate()
  {
    migrate(DATA_DEV_PROJECT_TYPE);
  }

  /**
   * 
   * @param targetProjectType -
   *          target project type
   */
  public void migrate(String targetProjectType)
  {
    // create target model migration

    ITargetModelMigration targetModelMigration = null;

    // determine vendor/version of old model

    DatabaseDefinition databaseDef = null;

    String vendor = oldCon.getDbProductName();
    String version = oldCon.getDbProductVersion();

    // Maps the vendor first, because mapping the version needs the vendor that has already been
    // mapped.
    vendor = DCPMapper.mapDCVendor(vendor);
    version = DCPMapper.mapDCVersion(vendor, version);
    if (vendor != null && version != null)
    {
      databaseDef = DatabaseDefinitionRegistryImpl.INSTANCE.getDefinition(vendor, version);
    }

    if (databaseDef != null)
    {
      String product = databaseDef.getProduct();
      version = databaseDef.getVersion();
      // Product names are compared ignoring case. A product with no branch here leaves
      // targetModelMigration null, and nothing is then migrated.
      if (product.equalsIgnoreCase("DB2 UDB"))
      {
        targetModelMigration = new LUWModelMigration();
      }
      else if (product.equalsIgnoreCase("DB2 UDB iSeries"))
      {
        targetModelMigration = new ISeriesModelMigration();
      }
      else if (product.equalsIgnoreCase("DB2 UDB zSeries"))
      {
        targetModelMigration = new ZSeriesModelMigration();
      }
      else if (product.equalsIgnoreCase("IBM Cloudscape"))
      {
        targetModelMigration = new DB2ModelMigration();
      }
      else if (product.equalsIgnoreCase("Derby"))
      {
        targetModelMigration = new DB2ModelMigration();
      }

      // The lookup is repeated with the product and version the definition reports for itself, so
      // the target model is built from the registry's own names.
      databaseDef = DatabaseDefinitionRegistryImpl.INSTANCE.getDefinition(product, version);
      if (databaseDef == null || targetModelMigration == null)
	  {
	          // With no definition or no matching migration nothing is migrated; the writer is only
	          // flushed and then closed further down.
	          if (logWriter != null)
	            logWriter.flush();
	  }
      else
      {
        // create target model

        ((SQLModelMigration) targetModelMigration).initialize(product, version);
        ((SQLModelMigration) targetModelMigration).setTargetProjectType(targetProjectType);

        ((SQLModelMigration) targetModelMigration).setTargetProject(targetProject);

        // The connection key is stored only when a target connection was given.
        if (targetConnectionInfo != null)
          ProjectHelper.setConnectionKey(targetProject, targetConnectionInfo.getName());

        // convert old routines

        if (DATA_DEV_PROJECT_TYPE.equals(targetProjectType))
        {
          List oldRoutines = oldCon.getRoutines();

          Iterator it = oldRoutines.iterator();
          while (it.hasNext())
          {
            RLRoutine oldRoutine = (RLRoutine) it.next();
            Routine newRoutine = targetModelMigration.convert(oldRoutine);
            saveModel(newRoutine);
            // Only non-SQL routines carry an external source file; SQL routines are fully held in
            // the saved model.
            if (!"SQL".equals(newRoutine.getLanguage()))
              copyJavaSource(oldRoutine, newRoutine);
          }
        }

        // convert old database, table, domain objects

        else
        {
          RDBDatabase oldDB = oldCon.getRdbDb();

          // A connection that links no database model has no database to convert: the log says so,
          // and its routines and statements are migrated still.
          if (oldDB == null)
          {
            if (logWriter != null)
              logWriter.write("The connection " + oldCon.getName() + " has no database model; no database was migrated.\n");
          }
          else
          {
            Database newDB = targetModelMigration.convert(oldDB);

            // save new database/schema/tables/domains

            saveDatabase(newDB);
          }

          // find corresponding new routine element and get pointer
          // to source file

          List oldRoutines = oldCon.getRoutines();
          // Routines are looked up in the converted schemas by name, because the old routines and
          // the new schema contents are separate object graphs.
          ArrayList newSchemas = ((SQLModelMigration) targetModelMigration).getSchemas();

          Iterator ior = oldRoutines.iterator();
          while (ior.hasNext())
          {
            RLRoutine oldRoutine = (RLRoutine) ior.next();

            if (!"SQL".equals(oldRoutine.getLanguage()))
            {
              Routine newRoutine = findNewRoutine(newSchemas, oldRoutine);

              if (newRoutine != null)
                copyJavaSource(oldRoutine, newRoutine);
            }
          }
        }
     	// Runs for both project types, after the routines or the database have been converted.
     	migrateAndSaveSQLStatements(oldCon);
      }     
    }
    else
    {
      // The writer may be null here, as it may be further down.
      if (logWriter != null)
      {
        logWriter.write("Migration of this datatbase type is not supported.\n");
        logWriter.flush();
      }
    }

    if (logWriter != null)
    {
      logWriter.close();
      // Runs after close so that the final file length is known.
      removeEmptyLog();
    }

  }

  /**
   * Find the routine in the old db connection and return the updated routine from the new schemas This is needed when the old routines are obtained from the old connection and the new
   * routines are obtained from the new schemas
   * 
   * @param newSchemas -
   *          associated schemas
   * @param oldRoutine
   */
  protected Routine findNewRoutine(ArrayList newSchemas, RLRoutine oldRoutine)
  {
    // Matching is exact and case-sensitive on both the schema name and the routine name. The first
    // match wins, and if nothing matches the result is null.
    String oldSchemaName = oldRoutine.getSchema().getName();
    String oldRoutineName = oldRoutine.getName();

    Iterator ins = newSchemas.iterator();
    while (ins.hasNext())
    {
      Schema newSchema = (Schema) ins.next();
      if (newSchema.getName().equals(oldSchemaName))
      {
        Iterator inr = newSchema.getRoutines().iterator();
        while (inr.hasNext())
        {
          Routine newRoutine = (Routine) inr.next();
          if (newRoutine.getName().equals(oldRoutineName))
            return newRoutine;
        }
      }
    }
    return null;
  }

  /**
   * 
   * @param routine
   */
  protected void saveModel(SQLObject routine)
  {
    RoutinePersistence.save(routine, targetProject);
  }

  private void closeQuietly(Closeable c)
  {
    if (c != null)
    {
      try
      {
        c.close();
      }
      catch (IOException e)
      {
      }
    }
  }

  private String getParentPath(String childPath)
  {
    // Scans backwards for the last apostrophe and returns the prefix including it, or null if
    // there is none.
    for (int i = childPath.length() - 1; i >= 0; i--)
    {
      String tmp = new StringBuilder().append(childPath.charAt(i)).toString();
      System.out.println(tmp);
      if (childPath.charAt(i) == '\'')
      {
        return childPath.substring(0, i + 1);
      }
    }
    return null;
  }

  protected void migrateAndSaveSQLStatements(RLDBConnection oldCon)
  {
    // *** CODE FOR MIGRATING SQL STATEMENTS/QUERIES

    String conFileURI = oldCon.eResource().getURI().toString();
    String conFileName = oldCon.getDocFileName();
    if (conFileName == null)
      conFileName = oldCon.eResource().getURI().lastSegment();

    // Strips the file name off the URI to get the folder URI. For example, ".../proj/con.xmi"
    // minus "con.xmi" gives ".../proj/". A connection with no document file name is named by its URI.
    String conDirURI = conFileURI.substring(0, conFileURI.length() - conFileName.length());

    String conFileCompletePath = oldCon.eResource().getURI().toFileString();
    String parentFolderPath = conFileCompletePath.substring(0, conFileCompletePath.length() - conFileName.length());

    // get all files/dirs from the connection's folder

    File sqlStmtDir = new File(parentFolderPath);

    // If the connection folder is missing, or is not a directory, no statements are migrated and
    // nothing is reported.
    if (sqlStmtDir.isDirectory())
    {
      File[] all_files = sqlStmtDir.listFiles();

      for (int i = 0; i < all_files.length; i++)
      {
        File f = all_files[i];
        // first check if it is a .sqx (SQL Statement) file, then migrate and save

        if (f.getAbsolutePath().endsWith(".sqx"))
        {
          try
          {
            // Each statement is loaded by URI relative to the connection's folder, through the
            // shared SQL model resource set.
            URI sqlModelURI = URI.createURI(new StringBuilder().append(conDirURI).append(f.getName()).toString());
            Resource oldSqlModelResource;

            oldSqlModelResource = SQLModelPlugin.getResourceSet().getResource(sqlModelURI, true);

            if ((oldSqlModelResource != null) && (oldSqlModelResource.getContents() != null) && (oldSqlModelResource.getContents().size() > 0))
            {
              // Only the first SQLStatement object in the resource is migrated.
              SQLStatement oldSQLStmt = (SQLStatement) EcoreUtil.getObjectByType(oldSqlModelResource.getContents(), SQLQueryPackage.eINSTANCE.getEClassifier("SQLStatement"));
              if ((oldSQLStmt != null) && (oldSQLStmt instanceof SQLStatement))
              {

                String sql = oldSQLStmt.generateStatementString();
                org.eclipse.datatools.modelbase.sql.statements.SQLStatement newStmt = SQLStatementsFactoryImpl.eINSTANCE.createSQLStatementDefault();
                newStmt.setSQL(sql);

                // now name the statement
                String oldSQLFileName = f.getName();
                // *** assumes file ends with ".sqx", so strip of last four characters
                String newSQLFileName = oldSQLFileName.substring(0, (oldSQLFileName.length() >= 4) ? (oldSQLFileName.length() - 4) : oldSQLFileName.length());

                // save
                saveSQLStatement(newStmt, newSQLFileName);
              }
            }
          }
          catch (Exception e)
          {
            // ignore, as a .sqx file may reference a table that is invalid, so loading it fails and an exception gets thrown as a result.
            // here we ignore, and continue, as migration should not get hung up due to a malformed or invalid .sqx
          }

        } // if sqx file

      } // for exit
    } // if sqlstmtdir isDirectory
  } // migrateSaveSqlStmt

  /**
   * 
   * @param oldRoutine
   * @param newRoutine
   */
  protected void copyJavaSource(RLRoutine oldRoutine, Routine newRoutine)
  {
    // get former Java source file name
    // get pointer to source file in current workspace
    // get pointer to target loc in new workspace
    // copy from old to new

    RLSource ssource = (RLSource) oldRoutine.getSource().get(0);

    String ssourceName = ssource.getFileName();
    if (ssourceName == null)
      return;

    String oldLoc = ssource.eResource().getURI().toFileString();
    // The old source file is resolved relative to the folder that holds the old routine's model
    // resource.
    String projLoc = (new File(oldLoc)).getParent();

    StringBuffer sourceFileName = new StringBuffer(128);
    sourceFileName.append(projLoc).append(File.separator).append(ssourceName);

    File sourceFile = new File(sourceFileName.toString());
    // If the source file is missing, the copy is skipped without writing anything to the log.
    if (!sourceFile.exists())
      return;

    DB2Source tsource = (DB2Source) newRoutine.getSource();
    String targetFileName = tsource.getFileName();

    StringBuffer absoluteTargetFileName = new StringBuffer(128);
    // The target path is built from the project's own location, then the file name.
    absoluteTargetFileName.append(targetProject.getLocation().toString()).append(File.separator).append(targetFileName);

    File targetFile = new File(absoluteTargetFileName.toString());

    InputStream in = null;
    OutputStream out = null;
    try
    {
      if (!targetFile.exists())
      {
        targetFile.createNewFile();
      }

      // The streams are closed on success, and in finally if an IOException is thrown in the
      // middle of the copy.
      in = new FileInputStream(sourceFile);
      out = new FileOutputStream(targetFile);

      byte[] buf = new byte[1024];
      int len;
      while ((len = in.read(buf)) > 0)
      {
        out.write(buf, 0, len);
      }
      in.close();
      out.close();
    }
    catch (IOException ioe)
    {
      // Only the exception message is logged, with no newline after it.
      if (logWriter != null)
      {
        logWriter.write(ioe.getMessage());
        logWriter.flush();
      }
    }
    finally
    {
      closeQuietly(in);
      closeQuietly(out);
    }

  }

  /**
   * 
   * @param newDB
   */
  protected void saveDatabase(Database newDB)
  {
    OutputStream out = null;
    try
    {
      IPath targetDirPath = this.targetProject.getLocation();
      // The database model is saved as "<database name>.dbm" at the project root, replacing any
      // existing file with that name.
      IPath path = targetDirPath.append(newDB.getName() + ".dbm");
      out = new FileOutputStream(path.toFile());
      DataModelResourceFactory factory = new DataModelResourceFactory();
      URI uri = URI.createURI(path.toOSString());
      Resource r = factory.createResource(uri);
      r.getContents().add(newDB);
      // Called after the database is added to the resource and before saving, so that
      // cross-references resolve inside this resource.
      ResourceUtil.resolveDanglingReferences(r);

      Map options = new HashMap();
      options.put("ENCODING", "UTF-8");
      r.save(out, options);
      out.close();
      // A refresh is needed because the file was written through java.io, so the workspace does
      // not yet know about it.
      targetProject.refreshLocal(IResource.DEPTH_INFINITE, null);
    }
    catch (Exception e)
    {
      if (logWriter != null)
      {
        logWriter.write("The database model " + newDB.getName() + " could not be saved: " + e.getMessage() + "\n");
        logWriter.flush();
      }
    }
    finally
    {
      closeQuietly(out);
    }
  }

  /**
   * 
   * @param sqlstmt
   * @param newName - name for sql statement in new project
   */
  protected void saveSQLStatement(org.eclipse.datatools.modelbase.sql.statements.SQLStatement sqlstmt, String newName)
  {

    InputStream inpStream = null;
    try
    {
      IFile fileResource = null;
      // The statement file takes its name from the text after the last underscore; for example,
      // "Q_Sel" becomes "Sel.sql".
      fileResource = targetProject.getFile(new Path(resolveStatementName(newName) + ".sql"));
      StringBuffer sb = new StringBuffer();
      sb.append(sqlstmt.getSQL());
      // Uses getBytes() with no argument, so the platform default charset applies.
      inpStream = new ByteArrayInputStream(sb.toString().getBytes());

      // An existing file is never overwritten, so two statements that resolve to the same name
      // keep only the first.
      if (!fileResource.exists())
      {
        fileResource.create(inpStream, true, null);
      }

    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    finally
    {
      if (inpStream != null)
      {
        try
        {
          inpStream.close();
        }
        catch (Exception e)
        {
        }
      }
    }

  }

  /**
   * 
   * @param fileName
   */
  protected String resolveStatementName(String fileName)
  {
    // finds name where the extensions should go
    int stripLoc = fileName.lastIndexOf('_');
    if (stripLoc < 0)
    {
      // couldn't find it, so must be the beginning of the
      // filename before index 0.
      stripLoc = -1;
    }
    // lastIndexOf already returns -1 when there is no underscore, so "abc" is returned whole and
    // "a_b_c" becomes "c".
    return fileName.substring(stripLoc + 1);
  }

  protected void createLogFile()
  {
    try
    {
      // Cloned before append; append returns a new path, so the project location itself is never
      // changed.
      IPath logPath = (IPath) this.targetProject.getLocation().clone();

      logPath = logPath.append("SQLModelMigration.log");
      logFile = logPath.toFile();
      OutputStream out = new FileOutputStream(logFile);
      logWriter = new PrintWriter(out);
    }
    catch (Exception e)
    {
    }
  }

  protected void removeEmptyLog()
  {
    // The file is deleted through the workspace so the resource tree stays in step; this only
    // works if the log has been refreshed into the workspace.
    if (logFile.exists() && logFile.length() == 0)
    {
      IFile f = (IFile) this.targetProject.findMember("SQLModelMigration.log");
      if (f != null)
      {
        try
        {
          f.delete(true, null);
        }
        catch (CoreException e)
        {
        }
      }
    }
  }

  /**
   * Determines the old DomainType automatically If it could not be determined it returns null
   * 
   * @param oldCon - the old db connection
   * @return the old vendor type, or null
   */
  protected static SQLVendorType convertToCorrectOldDomainType(RLDBConnection oldCon)
  {
    String newVendorString = DCPMapper.mapDCVendor(oldCon.getDbProductName());
    
    String newVersionString = DCPMapper.mapDCVersion(newVendorString, oldCon.getDbProductVersion());

    SQLVendorType oldVendorType = null;
    if (newVendorString != null && newVersionString != null)
    {
    	// Only exact vendor/version pairs are recognised; any other pair returns null.
    	if(newVendorString.equals("DB2 UDB") && newVersionString.equals("V7.1"))
    	{
    		oldVendorType = SQLVendorType.DB2UDBNT_V71_LITERAL;
    	}
    	else if(newVendorString.equals("DB2 UDB") && newVersionString.equals("V7.2"))
    	{
    		oldVendorType = SQLVendorType.DB2UDBNT_V72_LITERAL;
    	}
    	else if(newVendorString.equals("DB2 UDB") && newVersionString.equals("V8.1"))
    	{
    		oldVendorType = SQLVendorType.DB2UDBNT_V8_LITERAL;
    	}
    	else if(newVendorString.equals("DB2 UDB") && newVersionString.equals("V8.2"))
    	{
    		oldVendorType = SQLVendorType.DB2UDBNT_V82_LITERAL;
    	}  
    	else if(newVendorString.equals("DB2 Everyplace") && newVersionString.equals("8.1"))
    	{
    		oldVendorType = SQLVendorType.DB2EVERYPLACE_V81_LITERAL;
    	}
    	else if(newVendorString.equals("DB2 UDB zSeries") && newVersionString.equals("V6"))
    	{
    		oldVendorType = SQLVendorType.DB2UDBOS390_V6_LITERAL;
    	}  
    	else if(newVendorString.equals("DB2 UDB zSeries") && newVersionString.equals("V7"))
    	{
    		oldVendorType = SQLVendorType.DB2UDBOS390_V7_LITERAL;
    	}
    	else if(newVendorString.equals("DB2 UDB zSeries") && newVersionString.equals("V6"))
    	{
    		oldVendorType = SQLVendorType.DB2UDBOS390_V6_LITERAL;
    	}  
    	else if(newVendorString.equals("DB2 UDB zSeries") && newVersionString.equals("V7"))
    	{
    		oldVendorType = SQLVendorType.DB2UDBOS390_V7_LITERAL;
    	}    	  

    	else if(newVendorString.equals("DB2 UDB zSeries") && newVersionString.equals("V8 (Compatibility Mode)"))
    	{
    		oldVendorType = SQLVendorType.DB2UDBOS390_V8_LITERAL;
    	}  
    	else if(newVendorString.equals("DB2 UDB zSeries") && newVersionString.equals("V8 (New-Function Mode)"))
    	{
    		oldVendorType = SQLVendorType.DB2UDBOS390_V8_LITERAL;
    	}   
    	else if(newVendorString.equals("DB2 UDB iSeries") && newVersionString.equals("4"))
    	{
    		oldVendorType = SQLVendorType.DB2UDBAS400_V4_LITERAL;
    	}    
    	else if(newVendorString.equals("DB2 UDB iSeries") && newVersionString.equals("V5R1"))
    	{
    		oldVendorType = SQLVendorType.DB2UDBAS400_V5_LITERAL;
    	}    
    	else if(newVendorString.equals("DB2 UDB iSeries") && newVersionString.equals("V5R2"))
    	{
    		oldVendorType = SQLVendorType.DB2UDBAS400_V52_LITERAL;
    	}  
    	else if(newVendorString.equals("DB2 UDB iSeries") && newVersionString.equals("V5R3"))
    	{
    		oldVendorType = SQLVendorType.DB2UDBAS400_V53_LITERAL;
    	}   	    	
    	
    	
    	
    }
    
    return oldVendorType;
  }



} // end ModelMigration Class
