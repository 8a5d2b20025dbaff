package com.ibm.datatools.dsoe.common.serv;

import com.ibm.datatools.dsoe.common.trace.Tracer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.SQLException;

/**
 * This class is super class for OQWT repository operation service classes.
 */
public abstract class AbstractOQWTRepositoryService implements IOQWTRepositoryService
{
	
	//current class name for tracing purpose
	static final String	className = AbstractOQWTRepositoryService.class.getName() ;

	/**
	 * The JDBC connection to database
	 */
	Connection conn;

    /**
     * @return the conn
     */
    public Connection getConn()
    {
        return conn;
    }

    /**
     * @param conn the conn to set
     */
    public void setConn(Connection conn)
    {
        this.conn = conn;
    }

    /**
	 * Translate a CLOB content into a String.
	 * 
	 * @param data
	 *            the Clob data to convert
	 * @return String the String with the data
	 */
	public String convertClob2String(Clob data)
	{
	    // readLine drops line terminators and a "\n" is appended after every line. For example,
	    // "a\r\nb" becomes "a\nb\n": CRLF turns into LF and any non-empty result ends with a
	    // newline.
	    StringBuilder sb = new StringBuilder();
	
	    Reader reader = null;
		// SQL and IO errors are only traced. The caller gets whatever was read before the failure,
		// possibly an empty string.
		try
		{
			reader = data.getCharacterStream();
			BufferedReader bufReader = new BufferedReader(reader);
		    String line = null;
		
		    while ((line = bufReader.readLine()) != null)
		    {
		        sb.append(line + "\n");
		    }
	
		    bufReader.close();
		} catch (SQLException e)
		{
			if (Tracer.isEnabled())
			{
				Tracer.exception(35, className, "convertClob2String( Clob)", e);
			}
		} catch (IOException e)
		{
			if (Tracer.isEnabled())
			{
				Tracer.exception(35, className, "convertClob2String( Clob)", e);
			}
		} finally
		{
			if (reader != null)
			{
				try { reader.close(); } catch (IOException e) { }
			}
		}
	
		return sb.toString();
	
	}

}
