package com.ibm.datatools.dsoe.sca.sp.da;

import com.ibm.db2.jcc.t2zos.DB2LobFactory;

import java.nio.charset.Charset;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.SQLException;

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
				// The given bytes are copied into the legacy Blob. Any
				// failure here returns null, so callers must handle a null Blob.
				Blob blob = (Blob) Class.forName("COM.ibm.db2.jdbc.app.DB2Blob").newInstance();
				if (bytes != null)
				{
					blob.setBytes(1, bytes);
				}
				return blob;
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
			// The text is copied into the returned Clob, and null comes back when the
			// class cannot be loaded or instantiated.
			Clob clob = (Clob) Class.forName("COM.ibm.db2.jdbc.app.DB2Clob").newInstance();
			if (str != null)
			{
				clob.setString(1, str);
			}
			return clob;
		}
		catch (SQLException e)
		{
			e.printStackTrace();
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
