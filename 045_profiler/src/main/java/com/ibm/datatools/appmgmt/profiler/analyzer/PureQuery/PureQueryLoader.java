/*
 * Stores the paired SQL call records from PureQueryAnalyzer as rows of XTOOL.PQSQLSEXEC for one
 * project. The constructor picks a connection, loads the function-to-line cache, prepares the
 * insert, deletes the project's existing rows and commits, then reads trace method definitions.
 * Each addRecord sets all fifteen insert parameters and runs one insert. visitEnd commits and
 * closes the insert statement, after which addRecord can no longer insert. appInfo is read at
 * every insert, so setAppInfo affects only rows inserted after it is called.
 */
package com.ibm.datatools.appmgmt.profiler.analyzer.PureQuery;

import com.ibm.datatools.appmgmt.AppmgmtPlugin;
import com.ibm.datatools.appmgmt.Utility;
import com.ibm.datatools.appmgmt.profiler.client.config.TraceMethods;
import com.ibm.datatools.appmgmt.profiler.client.writer.TargetMethod;
import com.ibm.datatools.appmgmt.repository.FunctionToLineNumberCache;
import com.ibm.datatools.appmgmt.common.all.ConnectionException;
import com.ibm.datatools.appmgmt.common.all.metadata.SourceInfo;
import com.ibm.datatools.appmgmt.common.all.metadata.loader.RepositorySetupException;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Arrays;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

public class PureQueryLoader extends PureQueryAnalyzer
{
  /**
   * constructor
   * @param con
   * @param schema  It is not necessary for PureQueryLoader to have a schema field. But the FunctionToLine number cache requires it. 
   * @param projectName
   * @throws SQLException 
   * @throws RepositorySetupException 
   * @throws ConnectionException 
   */
  public PureQueryLoader(Connection con, String schema, String projectName)
      throws SQLException, ConnectionException, RepositorySetupException
  {
    // A null connection falls back to Utility.getDefaultConnection("IBMPDQ").
    if (con == null)
    {
      this.connection = Utility.getDefaultConnection("IBMPDQ");
    } else
    {
      this.connection = con;
    }
    this.projectName = projectName;
    this.functionToLineNumberCache = FunctionToLineNumberCache.loadCache(schema, projectName, connection);
    this.insertProfileRecordStmt = this.connection
        .prepareStatement("insert into XTOOL.PQSQLSEXEC (THREADID, ENTRY, EXIT, APPINFO, SQLHASH, PROJECT, PATH, LINENO, OBJECTID, TARGETCLASS, TARGETMETHOD, SIGNATURE, PARAMETERS, STMTOP, RETURNOBJECTID) values (?, ? , ? , ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
    // Clears rows from an earlier load of the same project, so a reload does not duplicate them.
    // The delete is committed before any insert is made.
    PreparedStatement deleteProjectRowStmt = this.connection
        .prepareStatement("delete from XTOOL.PQSQLSEXEC where PROJECT = ?");
    try
    {
      deleteProjectRowStmt.setString(1, projectName);
      deleteProjectRowStmt.executeUpdate();
    } finally
    {
      // Closed in finally, so the statement is released even when the delete throws.
      deleteProjectRowStmt.close();
    }
    this.connection.commit();

    // If the trace file is missing or fails to load, traceMethods stays null and every row gets
    // operation type "E".
    loadTraceMethods();

  }

  /**
   * a private method to help load trace methods 
   */
  private void loadTraceMethods(){
    File f = AppmgmtPlugin.getInstance().getMethodTraceFile();
    // A missing file is silently skipped, and any load error is only printed.
    if (f.exists()) {
      FileInputStream is = null;
      try {
        is = new FileInputStream(f);
        traceMethods = TraceMethods.loadFrom(is, null);
      } catch (FileNotFoundException e) {
        e.printStackTrace();
      } catch (SAXException e) {
        e.printStackTrace();
      } catch (IOException e) {
        e.printStackTrace();
      } catch (ParserConfigurationException e) {
        e.printStackTrace();
      } finally {
        // The stream is closed whether or not loading succeeded.
        if(is!= null){
        try {
          is.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
        }
      }
    }
  }
  /**
   * setter method
   * @param s
   */
  public void setAppInfo(String s)
  {
    appInfo = s;
  }

  /**
   * Add a record to table PQSQLSEXEC
   */
  protected void addRecord(SQLProfileRecord record, int nestingLevel) throws Exception
  {
    // use functionCache to find the path and line number
    String path = null;
    int lineNum = 0;
    TargetMethod tm = record.getTargetMethod();
    if (tm != null && tm.getOwnerClass() != null)
    {
      // The owner class arrives in slash form: "com/x/Foo" becomes "com.x.Foo" for the cache
      // lookup.
      String cls = tm.getOwnerClass().replaceAll("/", ".");
      SourceInfo si = functionToLineNumberCache.getMapping(cls, tm.getName(),
          tm.getSignature());
      if (si != null)
      {
        path = si.getPath();
        lineNum = si.getLineNumber();
      }
    }
    // When there is no target method, or the cache has no mapping for it, the path is built from
    // the entry's class and source file and the line comes from the entry record.
    if (path == null)
    {
      path = getPath(record);
      lineNum = record.getLineNumber();
    }

    // Parameter indexes follow the column list of the insert: THREADID, ENTRY, EXIT, APPINFO,
    // SQLHASH, PROJECT, PATH, LINENO.
    insertProfileRecordStmt.setLong(1, record.getThreadId());
    insertProfileRecordStmt.setLong(2, record.getEntryTime());
    insertProfileRecordStmt.setLong(3, record.getExitTime());
    insertProfileRecordStmt.setString(4, appInfo);
    insertProfileRecordStmt.setInt(5, record.getSqlHashCode());
    insertProfileRecordStmt.setString(6, projectName);
    insertProfileRecordStmt.setString(7, path);
    insertProfileRecordStmt.setInt(8, lineNum);

    TargetMethod targetMethod = record.getTargetMethod();
    if (targetMethod != null)
    {
      insertProfileRecordStmt.setInt(9, targetMethod.getOwnerObjectId());
      // TARGETCLASS keeps the slash form. Only the lookups use the dotted name.
      insertProfileRecordStmt.setString(10, targetMethod.getOwnerClass());
      insertProfileRecordStmt.setString(11, targetMethod.getName());
      insertProfileRecordStmt.setString(12, targetMethod.getSignature());
      // here we should set both parameters and classes based on the signature. And it might not be all serializable. 
      Object[] parameters = targetMethod.getMethodParams();
      if(parameters != null){
      ByteArrayOutputStream os = new ByteArrayOutputStream();
      ObjectOutputStream oos = new ObjectOutputStream(os);
      // Uses Java serialization of the argument list. A non-serializable argument throws here, the
      // exception leaves addRecord, and visitMethodExit prints it, so that row is not inserted.
      oos.writeObject(Arrays.asList(parameters));
      os.close();
      insertProfileRecordStmt.setBytes(13, os.toByteArray());
      }else{
        insertProfileRecordStmt.setNull(13, Types.BLOB);          
      }
      
      //here we need to calculate the stmtOp
      String opType;
      TraceMethods tm2 = traceMethods;
      // The operation type is looked up by dotted class name, method name and signature.
      opType = (tm2 == null) ? null : tm2.getOperationType(convertSlashToDot(targetMethod.getOwnerClass()),targetMethod.getName(), targetMethod.getSignature());
      if(opType == null){
        opType = "E"; //opType could be null. In this case set the default op type to "E"
        
      }
      insertProfileRecordStmt.setString(14, opType);
      }else{
      // The prepared statement is reused for every row and keeps earlier parameter values. Every
      // column is therefore set explicitly, as typed nulls here, so a record without a target
      // method does not inherit the previous row's values.
      insertProfileRecordStmt.setNull(9, Types.INTEGER);
      insertProfileRecordStmt.setNull(10, Types.VARCHAR);
      insertProfileRecordStmt.setNull(11, Types.VARCHAR);
      insertProfileRecordStmt.setNull(12, Types.VARCHAR);
      insertProfileRecordStmt.setNull(13, Types.BLOB);
      insertProfileRecordStmt.setNull(14, Types.VARCHAR);
    }

    if (record.isReturnObjectIdPresent())
    {
      insertProfileRecordStmt.setInt(15, record.getReturnObjectId());
    } else
    {
      // RETURNOBJECTID is 0 when the exit carried no object id, so a stored 0 cannot be told apart
      // from a real id of 0.
      insertProfileRecordStmt.setInt(15, 0);
    }

    try
    {
      insertProfileRecordStmt.executeUpdate();
    } catch (SQLException e)
    {
      e.printStackTrace();
      // Rethrown to visitMethodExit, which prints it again and moves on to the next event.
      throw e;
    }
  }

  /**
   * Get the path
   * @param record
   * @return
   */
  private String getPath(SQLProfileRecord record)
  {
    // "com/x/Foo" with source "Foo.java" gives "com/x/Foo.java". A class with no slash, such as
    // "Foo", gives "/Foo.java".
    String className = record.getClassName();
    int i = className.lastIndexOf('/');
    if (i != -1)
    {
      String packageName = className.substring(0, i);
      return packageName + "/" + record.getSourceFile();
    } else
    {
      return "/" + record.getSourceFile();
    }
  }

  public void visitEnd()
  {
    try
    {
      connection.commit();
    } catch (SQLException e)
    {
      e.printStackTrace();
    } finally
    {
      try
      {
        // Closed in finally, so a failed commit still releases the statement.
        insertProfileRecordStmt.close();
      } catch (SQLException e)
      {
        e.printStackTrace();
      }
    }
  }
  
  private String convertSlashToDot(String className)
  {
    return className.replace('/', '.');
  }

  private Connection connection;
  private String appInfo;
  /**
   * Prepared once in the constructor, reused for every row, and closed in visitEnd.
   */
  private PreparedStatement insertProfileRecordStmt;
  private String projectName;
  private FunctionToLineNumberCache functionToLineNumberCache = null;

  /**
   * Null when the trace file is missing or could not be loaded.
   */
  private TraceMethods traceMethods;

}
