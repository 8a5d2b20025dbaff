/*
 * Builds JDBC Blob and Clob objects from a byte array or a string. It first tries the DB2 JCC
 * type-2 z/OS LOB factory, and if that class is absent, it creates the legacy app driver's LOB
 * class by reflection and fills it. Both methods follow the same two-step path and log each
 * failure through DAConst when logging or tracing is on. They return null when neither driver
 * works, so callers must handle a null result.
 */
package com.ibm.datatools.dsoe.common.da;

import com.ibm.db2.jcc.t2zos.DB2LobFactory;

import java.sql.Blob;
import java.sql.Clob;

public class OSCLobFactory
{
    private static final String className = OSCLobFactory.class.getName();

    public static Blob createBlob(byte bytes[])
    {
        String methodName = "createBlob(byte abyte0[])";
        if(DAConst.isTraceEnabled())
            DAConst.traceOnly(className, methodName, "Starts to generate a Lob object.");
        
        try
        {
            // Probing with Class.forName turns a missing JCC driver into a ClassNotFoundException
            // that the catch below handles. Without the probe, the direct DB2LobFactory call would
            // fail with NoClassDefFoundError, which this catch does not handle.
            Class.forName("com.ibm.db2.jcc.t2zos.DB2LobFactory");
            return DB2LobFactory.createBlob(bytes);
        } catch(ClassNotFoundException notFound)
        {
        	if(DAConst.isLogEnabled() || DAConst.isTraceEnabled())
                DAConst.exceptionLogTrace(notFound, className, methodName, "Failed to generate Lob object with com.ibm.db2.jcc.t2zos.DB2LobFactory. Try with COM.ibm.db2.jdbc.app.DB2Blob");
        }
        
        // Fall back to the legacy app driver
        try
        {
            Blob blob = (Blob)Class.forName("COM.ibm.db2.jdbc.app.DB2Blob").newInstance();
            // JDBC LOB positions start at 1, so the whole array is written from the first byte.
            blob.setBytes(1, bytes);
            return blob;
        }
        catch(Exception e)
        {
        	if(DAConst.isLogEnabled() || DAConst.isTraceEnabled())
                DAConst.exceptionLogTrace(e, className, methodName, "Failed to generate Lob object with COM.ibm.db2.jdbc.app.DB2Blob");
        }
        // Reached only after both the JCC factory and the legacy class have failed.
        return null;
    }

    public static Clob createClob(String text)
    {
        String methodName = "createClob(String s)";
        if(DAConst.isTraceEnabled())
            DAConst.traceOnly(className, methodName, "Starts to generate a Lob object.");
        
        try
        {
            Class.forName("com.ibm.db2.jcc.t2zos.DB2LobFactory");
            return DB2LobFactory.createClob(text);
        }
        catch(ClassNotFoundException notFound)
        {
        	if(DAConst.isLogEnabled() || DAConst.isTraceEnabled())
                DAConst.exceptionLogTrace(notFound, className, methodName, "Failed to generate Lob object with com.ibm.db2.jcc.t2zos.DB2LobFactory. Try with COM.ibm.db2.jdbc.app.DB2Clob");
        }
        
        // Fall back to the legacy app driver
        try
        {
            Clob clob = (Clob)Class.forName("COM.ibm.db2.jdbc.app.DB2Clob").newInstance();
            // Offset 1 is the first character, so the entire string becomes the Clob content.
            clob.setString(1, text);
            return clob;
        }
        catch(Exception e)
        {
        	if(DAConst.isLogEnabled() || DAConst.isTraceEnabled())
                DAConst.exceptionLogTrace(e, className, methodName, "Failed to generate Lob object with COM.ibm.db2.jdbc.app.DB2Clob");
        }
        
        return null;
    }
}
