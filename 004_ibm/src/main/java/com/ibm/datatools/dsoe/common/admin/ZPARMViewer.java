/*
 * Builds a map of ZPARM objects keyed by parameter name, either from the text returned by the
 * SYSPROC.DSNWZP stored procedure or from a demo text file. Both paths replace the zparms field
 * with a new map and feed the text to parse. parse splits each line on '/', keeps lines with
 * exactly seven fields, and adds a description looked up in a resource bundle by the first field.
 * A later call therefore builds a new map and leaves the one returned earlier unchanged.
 */
package com.ibm.datatools.dsoe.common.admin;

import com.ibm.datatools.dsoe.common.TutorialConstants;
import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.sql.Connection;
import java.util.HashMap;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

/**
 * 
 * The ZPARMViewer could be used to list all ZPARMs
 * 
 */
public class ZPARMViewer
{
	private HashMap zparms = new HashMap();

	public HashMap list(Connection con) throws ConnectionFailException, OSCSQLException
	{
		zparms = new HashMap();
		DynamicSQLExecutor executor = SQLExecutorFactory.newDynamicSQLExecutor(con);
		try
		{
			String sql = "CALL SYSPROC.DSNWZP(?)";
			executor.setSQLStatement(sql);
			// The procedure takes no input parameters and returns the whole parameter list as one
			// VARCHAR output.
			ParaType[] outParaType =
			{ ParaType.VARCHAR };
			Object[] outParaData = new Object[1];
			executor.executeStoredProc(null, null, outParaType, outParaData);
			parse((String) outParaData[0]);
			return zparms;
		}
		catch (ConnectionFailException e)
		{
			throw e;
		}
		catch (com.ibm.datatools.dsoe.common.da.exception.OSCSQLException e)
		{
			throw e;
		}
		finally
		{
			// The executor is released on every exit, including rethrown exceptions.
			SQLExecutorFactory.releaseSQLExecutor(executor);
		}
	}

	public HashMap listTutorial() 
	{
		zparms = new HashMap();
			String demoResult = readDemo();
			parse(demoResult);
			return zparms;
	}
	
	/**
	 * On an IOException the failure is only traced, and whatever lines were read so far are
	 * returned, possibly an empty string, which parses to an empty map.
	 */
	public String readDemo()
	{
		StringBuffer parm = new StringBuffer();
		BufferedReader in;
	    
		String fileName=TutorialConstants.DEMO_PATH + File.separator+ "ZPARM.txt";
	    try
		{
			in = new BufferedReader(new FileReader(fileName));
		    String line;
		    while ((line = in.readLine()) != null)
		    {
		    		parm.append(line + '\n');
		    }
		    in.close();
		}
		catch (IOException e)
		{
			if (AdminConst.isTraceEnabled())
			{
				AdminConst.exceptionTraceOnly(e, CLASS_NAME, "readDemo", "Failed to read the ZPARM file.");
			}
		}
		return parm.toString();			
	}

	private void parse(String zparms)
	{
		StringTokenizer line_st = new StringTokenizer(zparms, "\n");
		while (line_st.hasMoreTokens())
		{
			String lineToken = line_st.nextToken();
			StringBuffer lineBuffer = new StringBuffer(lineToken);
			// A space is inserted before each '/', working from the end so earlier indexes stay
			// valid; StringTokenizer skips empty tokens, so "A//B" becomes "A / /B" and yields
			// "A", "" and "B" after trimming, keeping an empty middle field.
			for (int i = lineToken.length() - 1; i >= 0; i--)
			{
				if (lineToken.charAt(i) == '/')
					lineBuffer.insert(i, ' ');
			}
			lineToken = lineBuffer.toString();
			StringTokenizer param_st = new StringTokenizer(lineToken, "/");
			int tokenCount = param_st.countTokens();
			// Lines without exactly seven fields are skipped silently; the array gets one more
			// slot for the description.
			if (tokenCount == 7)
			{
				String param[] = new String[tokenCount + 1];
				int idx = 0;
				while (param_st.hasMoreTokens())
				{
					param[idx] = param_st.nextToken().trim();
					idx++;
				}
				try
				{
					// The description is looked up by the first field, and a missing key gives an
					// empty description.
					param[idx] = zparamBundle.getString(param[0]);
				}
				catch (MissingResourceException e)
				{
					param[idx] = "";
				}
				ZPARM zparm = new ZPARM(param);
				// Rows are keyed by parameter name, so a later line with the same name replaces an
				// earlier one.
				this.zparms.put(zparm.getParamName(), zparm);
			}
		}
	}

	/**
	 * Loaded once when the class is initialised; if the bundle cannot be found, getBundle throws
	 * and class initialisation fails.
	 */
	private static ResourceBundle zparamBundle = ResourceBundle
			.getBundle("com.ibm.datatools.dsoe.common.admin.ZPARM");
	private static final String CLASS_NAME = ZPARMViewer.class.getName();
}
