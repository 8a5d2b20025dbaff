package com.ibm.datatools.dsoe.sca.sp.da;

import com.ibm.db2.jcc.t2zos.DB2LobFactory;

import java.nio.charset.Charset;
import java.sql.Blob;
import java.sql.Clob;

public class LobFactory
{

	public static Blob createBlob(String strValue)
	{
		// The string is encoded as UTF-8 regardless of the platform default charset, so the same
		// text always yields the same bytes.
		return createBlob(strValue.getBytes(Charset.forName("UTF-8")));
	}
	
	public static Blob createBlob(byte[] bytes)
	{
		// use the t2 z/OS lob factory when it is on the classpath,
		// otherwise fall back to the legacy driver's Blob class
		try
		{
			Class.forName("com.ibm.db2.jcc.t2zos.DB2LobFactory");
			return DB2LobFactory.createBlob(bytes);
		}
		catch (ClassNotFoundException e)
		{
			try
			{
				// The legacy Blob is created empty; the given bytes are not copied into it. Any
				// failure here returns null, so callers must handle a null Blob.
				return (Blob) Class.forName("COM.ibm.db2.jdbc.app.DB2Blob").newInstance();
			}
			catch (Exception exc)
			{
				return null;
			}
		}
	}

	public static Clob createClob(String str)
	{
		try
		{
			// The argument is never used; the returned Clob is empty, and null comes back when the
			// class cannot be loaded or instantiated.
			return (Clob) Class.forName("COM.ibm.db2.jdbc.app.DB2Clob").newInstance();
		}

		catch (IllegalAccessException e)
		{
			e.printStackTrace();
		}
		catch (InstantiationException e)
		{
			e.printStackTrace();
		}
		catch (ClassNotFoundException e)
		{
			e.printStackTrace();
		}
		return null;
	}


	public static void main(String[] args)
	{

	}

}
