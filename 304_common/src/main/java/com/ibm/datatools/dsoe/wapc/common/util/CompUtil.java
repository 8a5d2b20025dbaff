package com.ibm.datatools.dsoe.wapc.common.util;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.dsoe.common.DSOEConstants;
import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.DB2LUWVersion;
import com.ibm.datatools.dsoe.common.da.DBUtil;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.FilterManager;
import com.ibm.datatools.dsoe.common.input.FilterType;
import com.ibm.datatools.dsoe.common.input.exception.FilterDirectoryMissingException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.common.resource.ResourceReader;
import com.ibm.datatools.dsoe.common.resource.ResourceReaderException;
import com.ibm.datatools.dsoe.wapc.common.api.CompCondition;
import com.ibm.datatools.dsoe.wapc.common.api.CompConditionOperator;
import com.ibm.datatools.dsoe.wapc.common.api.ExplainVersionType;
import com.ibm.datatools.dsoe.wapc.common.api.SessionStatus;
import com.ibm.datatools.dsoe.wapc.common.api.StatementChangeCategory;
import com.ibm.datatools.dsoe.wapc.common.api.StatementEntry;
import com.ibm.datatools.dsoe.wapc.common.api.pkg.PreFilterType;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.management.ManagementFactory;
import java.lang.management.RuntimeMXBean;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.core.runtime.Platform;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * <p>
 * This class is a collection of utilities's methods.
 * </p>
 */
public class CompUtil
{

	public final static String KEY_USERNAME = "org.eclipse.datatools.connectivity.db.username";

	private static DecimalFormat df = new DecimalFormat("#.######");

	public static String lineSeparator = System.getProperty("line.separator");

	public static String DEFAULT_REPORT_DECIMAL_FORMAT = "default";
	public static String CONTINENTAL_REPORT_DECIMAL_FORMAT = "continental";

	/**
	 * 
	 * Check if it is a predefined filter
	 * 
	 * @param desc
	 * @return
	 */
	public static boolean isPreFilter(String desc)
	{
		try
		{
			PreFilterType type = PreFilterType.valueOf(desc);
			// valueOf never returns null, so an unknown name is reported through the exception. A
			// null desc throws NullPointerException, which is not caught here.
			if (type != null)
				return true;
		}
		catch (IllegalArgumentException e)
		{
			return false;
		}
		return false;
	}

	/**
	 * get client ip address
	 * 
	 * @return
	 */
	public static String getClientIPAddress()
	{
		try
		{
			InetAddress inet = InetAddress.getLocalHost();
			return inet.getHostAddress();
		}
		catch (UnknownHostException e)
		{
			return "0.0.0.0";
		}
	}

	public static String getJVMPid()
	{
		RuntimeMXBean runtimeMXBean = ManagementFactory.getRuntimeMXBean();
		String name = runtimeMXBean.getName();
		// Takes the part of the runtime name before "@". If the name has no "@", indexOf returns
		// -1 and substring throws.
		return name.substring(0, name.indexOf("@"));
	}

	/**
	 * Run GC once and wait a second when less than 40% of the total heap-size is free
	 */
	public static void gc()
	{
		long heapSize = Runtime.getRuntime().totalMemory();
		long heapFreeSize = Runtime.getRuntime().freeMemory();

		// The free ratio is computed only against the currently committed heap, not the maximum
		// heap size. Adding 0.0 forces floating division.
		if ((heapFreeSize + 0.0) / heapSize < 0.40)
		{
			System.gc();

			try
			{
				TimeUnit.SECONDS.sleep(1);
			}
			catch (InterruptedException e)
			{
				// do nothing
			}
		}
	}

	public static List<String> getFileNames(List<File> files)
	{
		ArrayList<String> result = new ArrayList<String>();
		for (File f : files)
			result.add(f.getPath());
		return result;
	}

	/**
	 * get client ID
	 * 
	 * @return
	 */
	public static String getClientID()
	{
		// The client ID combines the host address and the JVM pid, so two processes on one host
		// get different IDs.
		return getClientIPAddress() + "+" + getJVMPid();
	}

	public static String getUserID(Connection conn)
	{
		ConnectionInfo info = ConnectionFactory.getConnectionInfo(conn);
		if (info != null)
		{
			Properties base = info.getConnectionProfile().getBaseProperties();
			return base.getProperty(KEY_USERNAME);
		}
		return "";
	}

	/**
	 * return if a DB2 version is DB2 version 9 or above, excluding version 9 with mode below 5
	 * and version 10 with mode below 2
	 * 
	 * @param conn
	 * @return
	 */
	public static boolean isV9Up(Connection conn)
	{
		int dbVersion = ConnectionFactory.getDBVersion(conn);
		int mode = ConnectionFactory.getDBMod(conn);

		// Version 10 with mode below 2 is excluded in the same way as version 9 with mode below 5;
		// every version above 10 passes whatever its mode.
		boolean V10CM8 = (dbVersion == 10 && mode < 2);
		boolean V9CM = (dbVersion == 9 && mode < 5);
		if (dbVersion >= 9 && !V10CM8 && !V9CM)
			return true;
		return false;
	}

	/**
	 * return if a DB2 version is DB2 version 10 or above
	 * 
	 * @param conn
	 * @return
	 */
	public static boolean isV10Up(Connection conn)
	{
		int dbVersion = ConnectionFactory.getDBVersion(conn);
		int mode = ConnectionFactory.getDBMod(conn);

		// Version 10 with mode below 5 does not count; version 11 and above pass regardless of
		// mode.
		boolean V10CM = (dbVersion == 10 && mode < 5);

		if (dbVersion >= 10 && !V10CM)
			return true;
		return false;
	}

	/**
	 * return if a DB2 version is DB2 version 11 or above
	 * 
	 * @param conn
	 * @return
	 */
	public static boolean isV11Up(Connection conn)
	{
		int dbVersion = ConnectionFactory.getDBVersion(conn);
		int mode = ConnectionFactory.getDBMod(conn);

		// Version 11 with mode below 5 does not count; any higher version passes.
		boolean V11CM = (dbVersion == 11 && mode < 5);

		if (dbVersion >= 11 && !V11CM)
			return true;
		return false;
	}

	/**
	 * return if SET_PLAN_HINT_SP is available
	 * 
	 * @param conn
	 * @return
	 */
	public static boolean isSET_PLAN_HINT_SP_Available(Connection conn)
	{
		int dbVersion = ConnectionFactory.getDBVersion(conn);
		// Requires fix pack V9_7FP7 on version 9, or V10_1FP2 on version 10 and above. Versions
		// below 9 always return false.
		if ((dbVersion == 9 && DBUtil.isGreaterEqualThanDB2LUWVersion(conn,
				DB2LUWVersion.V9_7FP7))
				|| (dbVersion >= 10 && DBUtil.isGreaterEqualThanDB2LUWVersion(conn,
						DB2LUWVersion.V10_1FP2)))
			return true;
		return false;
	}

	/**
	 * return if displayAPG is available
	 * 
	 * @param conn
	 * @return
	 */
	public static boolean isDisplayAPG_Available(Connection conn)
	{
		int dbVersion = ConnectionFactory.getDBVersion(conn);
		if ((dbVersion == 9 && DBUtil.isGreaterEqualThanDB2LUWVersion(conn, DB2LUWVersion.V9_7))
				|| dbVersion >= 10)
			return true;
		return false;
	}

	/**
	 * return if VPH is supported
	 * 
	 * @param conn
	 * @return
	 */
	public static boolean isVPHSupported(Connection conn)
	{
		// z/OS connections are always supported; the checks after this apply only to LUW. On
		// version 9, two LUW ranges qualify: from V9_5FP9 up to but not including V9_7, and from
		// V9_7FP2 onward.
		if (ConnectionFactory.isDB2ZOS(conn))
			return true;

		int dbVersion = ConnectionFactory.getDBVersion(conn);
		if ((dbVersion == 9
				&& DBUtil.isGreaterEqualThanDB2LUWVersion(conn, DB2LUWVersion.V9_5FP9) && DBUtil.isLessThanDB2LUWVersion(
				conn, DB2LUWVersion.V9_7))
				|| (dbVersion == 9 && DBUtil.isGreaterEqualThanDB2LUWVersion(conn,
						DB2LUWVersion.V9_7FP2))
				|| dbVersion >= 10)
			return true;
		return false;
	}

	/**
	 * get string from CLOB
	 * 
	 * @param c
	 * @return
	 */
	public static String getStringFromClob(Clob c)
	{
		if (c == null)
			return null;
		try
		{
			// The Clob length is cast to int, and Clob positions start at 1. A SQLException is
			// swallowed, so the caller gets null, the same result as a null Clob.
			return c.getSubString(1, (int) c.length());
		}
		catch (SQLException e)
		{
		}
		return null;
	}

	public static String getTempPath()
	{
		// Every call creates a new folder named by the current millisecond time, so two calls in
		// the same millisecond share one folder.
		String path = DSOEConstants.TEMP_PATH + new Date().getTime() + File.separator;
		File folder = new File(path);
		if (!folder.exists())
			folder.mkdirs();
		return path;
	}

	/**
	 * determine if a string is an integer, the integer must not be negative
	 * 
	 * @param s
	 * @return
	 */
	public static boolean isInteger(String s)
	{
		boolean result = false;
		try
		{
			// Negative numbers count as invalid; null and non-numeric text are caught and return
			// false.
			result = Integer.parseInt(s) >= 0;
		}
		catch (Exception e)
		{
			result = false;
		}
		return result;
	}

	/**
	 * trans a list of files to a list of strings
	 * 
	 * @param files
	 * @return
	 */
	public static List<String> transFileToPath(List<File> files)
	{
		if (files == null)
			return null;
		ArrayList<String> paths = new ArrayList<String>(files.size());
		for (File f : files)
			paths.add(f.getPath());
		return paths;
	}

	/**
	 * test if a string is not empty and at least minLength long (-1 means no minimum);
	 * testChar is not checked
	 * 
	 * @param s
	 * @param minLength
	 * @return
	 */
	public static boolean isStringValid(String s, String testChar, int minLength)
	{
		if (s == null || s.equals(""))
		{
			return false;
		}
		else
		{
			// A minLength of -1 turns off the length check; testChar is never used.
			if (minLength == -1 || s.length() >= minLength)
				return true;
		}
		return false;
	}

	/**
	 * transform a string to a list
	 * 
	 * @param string
	 * @param delimiter
	 * @return
	 */
	public static ArrayList<String> transStringToList(String string, String delimiter)
	{
		// Null or empty input returns null instead of an empty list. The delimiter is used as a
		// regex, and empty pieces are dropped.
		if (!CompUtil.isStringValid(string, delimiter, 1))
			return null;
		String[] arrays = string.split(delimiter);
		ArrayList<String> result = new ArrayList<String>();

		for (String s : arrays)
		{
			if (!s.equals(""))
				result.add(s);
		}
		return result;
	}

	/**
	 * transform a list to a string with separators
	 * 
	 * @param list
	 * @param delimiter
	 * @return
	 */
	public static String transListToString(List<String> list, String delimiter)
	{
		if (list == null || list.size() == 0)
			return null;
		StringBuilder sb = new StringBuilder();
		for (String s : list)
			sb.append(s).append(delimiter);
		// Removes only one character, so the result is right only for a single-character
		// delimiter. For an empty list the method returned null earlier instead of "".
		sb.deleteCharAt(sb.length() - 1);
		return sb.toString();
	}

	public static String getDecimalFormat(double d)
	{
		return df.format(new Double(d).doubleValue());
	}

	/**
	 * get a XML string , the string will be null if it is "null" or ""
	 * 
	 * @param s
	 * @return
	 */
	public static String getXMLStringNull(String s)
	{
		if (s == null)
		{
			return null;
		}
		else if (s.trim().equalsIgnoreCase("") || s.trim().equalsIgnoreCase("null"))
		{
			return null;
		}
		return s;
	}

	/**
	 * get a XML string, will be an empty string if it is null or "null"
	 * 
	 * @param s
	 * @return
	 */
	public static String getXMLStringNotNull(String s)
	{
		if (s == null)
			return "";
		else if (s.trim().equalsIgnoreCase("null"))
			return "";
		return s;
	}

	/**
	 * get a XML Integer
	 * 
	 * @param s
	 * @return
	 */
	public static int getXMLInteger(String s)
	{
		try
		{
			Integer re = Integer.parseInt(s);
			return re;
		}
		catch (Exception e)
		{

		}
		return 0;
	}

	public static int getXMLInteger(String s, int defaultValue)
	{
		try
		{
			Integer re = Integer.parseInt(s);
			return re;
		}
		catch (Exception e)
		{

		}
		return defaultValue;
	}

	public static long getXMLLong(String s)
	{
		try
		{
			Long re = Long.parseLong(s);
			return re;
		}
		catch (Exception e)
		{

		}
		return 0;
	}

	/**
	 * Get a XML double
	 * 
	 * @param s
	 * @return
	 */
	public static double getXMLDouble(String s)
	{
		try
		{
			Double re = Double.parseDouble(s);
			return re;
		}
		catch (Exception e)
		{

		}
		return 0;
	}

	/**
	 * get a XML Boolean
	 * 
	 * @param s
	 * @return
	 */
	public static boolean getXMLBoolean(String s)
	{
		try
		{
			Boolean re = Boolean.parseBoolean(s);
			return re;
		}
		catch (Exception e)
		{

		}
		return false;
	}

	/**
	 * get a XML Timestamp
	 * 
	 * @param s
	 * @return
	 */
	public static Timestamp getXMLTimestamp(String s)
	{
		try
		{
			Timestamp re = Timestamp.valueOf(s);
			return re;
		}
		catch (Exception e)
		{

		}
		return null;
	}

	/**
	 * get PreFilterType from a String
	 * 
	 * @param s
	 * @return
	 */
	public static PreFilterType getXMLPreFilterType(String s)
	{
		try
		{
			return PreFilterType.valueOf(s);

		}
		catch (Exception e)
		{

		}
		// Unknown names map to PRE_FILTER_UNDEFINED instead of throwing.
		return PreFilterType.PRE_FILTER_UNDEFINED;
	}

	/**
	 * get SessionStatus from a String
	 * 
	 * @param s
	 * @return
	 */
	public static SessionStatus getXMLSessionStatus(String s)
	{
		try
		{
			return SessionStatus.valueOf(s);

		}
		catch (Exception e)
		{

		}
		// Unknown or null status text maps to NOT_STARTED.
		return SessionStatus.NOT_STARTED;
	}

	public static boolean getPlanRecordBoolean(String s)
	{
		if (s == null)
			return false;
		// Only an exact "Y" is true; "y" and " Y" are false.
		if (s.equals("Y"))
			return true;
		else
			return false;
	}

	/**
	 * 
	 * @param s
	 * @return
	 */
	public static int getPlanRecordInt(String s)
	{
		try
		{
			Integer re = Integer.parseInt(s);
			return re;
		}
		catch (Exception e)
		{

		}
		// -1 is returned for null or unparsable text.
		return -1;
	}

	public static boolean isPlanRecordBlank(String s)
	{
		if (s == null || "".equals(s.trim()))
			return true;
		else
			return false;
	}

	public static String getPlanDisplayString(Object s)
	{
		return s == null ? "" : s.toString().trim();
	}

	/**
	 * get StatementChangeCategory from a String
	 * 
	 * @param s
	 * @return
	 */
	public static StatementChangeCategory getXMLStatementChangeCategory(String s)
	{
		try
		{
			return StatementChangeCategory.valueOf(s);

		}
		catch (Exception e)
		{

		}
		// Unknown text maps to NO_CHANGE.
		return StatementChangeCategory.NO_CHANGE;
	}

	/**
	 * get ExplainVersionType from a String
	 * 
	 * @param t
	 * @return
	 */
	public static ExplainVersionType getXMLExplainVersionType(String t)
	{
		try
		{
			return ExplainVersionType.valueOf(t);

		}
		catch (Exception e)
		{

		}
		// Unknown text maps to REEXPLAIN.
		return ExplainVersionType.REEXPLAIN;
	}

	/**
	 * delete a folder and its sub-folders
	 * 
	 * @param folderPath
	 */
	public static void deleteFolder(String folderPath)
	{
		File folder = new File(folderPath);
		if (folder.exists() && folder.isDirectory())
		{
			File[] children = folder.listFiles();
			// listFiles returns null when the folder cannot be listed, and this loop would then
			// throw. Contents are deleted before the folder itself because a non-empty directory
			// cannot be deleted.
			for (File f : children)
			{
				if (f.isDirectory())
				{
					deleteFolder(f.getPath());
				}
				else
				{
					f.delete();
				}
			}
			folder.delete();
		}
	}

	/**
	 * copy a file
	 * 
	 * @param original
	 * @param target
	 * @throws DSOEException
	 */
	public static void copyFile(String original, String target) throws DSOEException
	{
		File oldFile = new File(original);
		File newFile = new File(target);

		// A missing source does nothing and throws nothing. The streams are closed even if an
		// IOException occurs during the copy.
		if (oldFile.exists() && oldFile.isFile())
		{
			// delete if exists
			if (newFile.exists())
			{
				newFile.delete();
			}
			try
			{
				FileInputStream input = new FileInputStream(oldFile);
				try
				{
					FileOutputStream output = new FileOutputStream(newFile);
					try
					{
						byte[] b = new byte[5 * 1024];
						int len;
						while ((len = input.read(b)) != -1)
						{
							output.write(b, 0, len);
						}
						output.flush();
					}
					finally
					{
						output.close();
					}
				}
				finally
				{
					input.close();
				}
			}
			catch (IOException e)
			{
				throw new DSOEException(e);
			}
		}
	}


	/** transform a string seperated by ",": abc,bcd,dcd to ('abc','bcd','dcd')
	 * @param all
	 * @return
	 */
	public static String getInListString(String all)
	{
		StringBuilder sb = new StringBuilder();
		String[] list = all.split(",");
		if (list != null && list.length > 0)
		{
			sb.append("(");
			for (String s : list)
			{
				if (!"".equals(s.trim()))
					sb.append("'").append(s.trim()).append("',");
			}
			// Drops the comma after the last item; when no items were added, the last character is
			// "(" and it is kept.
			if (sb.charAt(sb.length() - 1) == ',')
				sb.deleteCharAt(sb.length() - 1);
			sb.append(")");
		}
		return sb.toString();
	}

	/** transform a string seperated by ",": abc,bcd,dcd to ['abc','bcd','dcd']
	 * @param all
	 * @return
	 */
	public static ArrayList<String> getInListStringAsList(String all)
	{

		ArrayList<String> result = new ArrayList<String>();
		String[] list = all.split(",");
		if (list != null && list.length > 0)
		{
			for (String s : list)
			{
				if (!"".equals(s.trim()))
					result.add(s.trim());
			}

			return result;
		}
		return result;
	}

	/** test if a string separated by "," holds more than one non-blank item
	 * @param all
	 * @return
	 */
	public static boolean isInListString(String all)
	{
		String[] list = all.split(",");
		int count = 0;
		// Returns true only when at least two non-blank items are present; a single item such as
		// "a," gives false.
		if (list != null && list.length > 1)
		{
			for (String s : list)
			{
				if (!"".equals(s.trim()))
					count++;
			}
			if (count > 1)
				return true;
			else
				return false;
		}
		else
		{
			return false;
		}
	}

	public static void main(String[] args)
	{
		test("123");
		test("1234", "1");
		test("12345", "1", "2");

	}

	public static void test(String key, String... names)
	{
		System.out.println(key);
		if (names != null)
		{
			for (String name : names)
				System.out.println("-" + name);
			if (names.length > 0)
				System.out.println("--" + names[0]);
		}
	}

	public static String[] getXMLStringArray(Element e, String name)
	{
		String[] result =
		{ "", "" };
		NodeList nl = e.getElementsByTagName(name);
		// Reads only when exactly one matching descendant exists; with none or several, the
		// defaults are returned. Missing attributes come back as empty strings.
		if (nl != null && nl.getLength() == 1)
		{
			Element vl = (Element) nl.item(0);
			result[0] = CompUtil.getXMLStringNotNull(vl.getAttribute("old"));
			result[1] = CompUtil.getXMLStringNotNull(vl.getAttribute("new"));
		}
		return result;
	}

	public static boolean[] getXMLBooleanArray(Element e, String name)
	{
		boolean[] result = new boolean[2];
		NodeList nl = e.getElementsByTagName(name);
		if (nl != null && nl.getLength() == 1)
		{
			Element vl = (Element) nl.item(0);
			result[0] = CompUtil.getXMLBoolean(vl.getAttribute("old"));
			result[1] = CompUtil.getXMLBoolean(vl.getAttribute("new"));
		}
		return result;
	}

	public static int[] getXMLIntegerArray(Element e, String name)
	{
		int[] result =
		{ -1, -1 };
		NodeList nl = e.getElementsByTagName(name);
		if (nl != null && nl.getLength() == 1)
		{
			Element vl = (Element) nl.item(0);
			result[0] = CompUtil.getXMLInteger(vl.getAttribute("old"), -1);
			result[1] = CompUtil.getXMLInteger(vl.getAttribute("new"), -1);
		}
		return result;
	}

	public static double[] getXMLDoubleArray(Element e, String name)
	{
		double[] result =
		{ 0, 0 };
		NodeList nl = e.getElementsByTagName(name);
		if (nl != null && nl.getLength() == 1)
		{
			Element vl = (Element) nl.item(0);
			result[0] = CompUtil.getXMLDouble(vl.getAttribute("old"));
			result[1] = CompUtil.getXMLDouble(vl.getAttribute("new"));
		}
		return result;
	}

	public static String[] getArrayFromString(String attribute, int length)
	{
		String[] result = new String[length];

		if (attribute == null || attribute.trim().equals(""))
			return result;
		// Splits into single characters and keeps at most the given length; unfilled slots stay
		// null.
		for (int i = 0; i < attribute.length() && i < length; i++)
			result[i] = String.valueOf(attribute.charAt(i));
		return result;
	}

	public static boolean valueInList(String value, String[] list)
	{
		boolean result = false;

		for (String s : list)
		{
			if (s.equals(value))
			{
				result = true;
				break;
			}
		}
		return result;
	}

	/**
	 * test if value is qualified by the condition of condRHS and condOP
	 * 
	 * @param value
	 * @param cond
	 * @return
	 */
	public static boolean isQualified(String value, CompCondition cond)
	{

		// A null value never qualifies for any operator, including NOT_EQUAL. Operators without a
		// case here always return false.
		switch (cond.getOp())
		{
			case EQUAL:
				if (value != null && value.equals(cond.getRhs()))
					return true;
				else
					return false;

			case NOT_EQUAL:
				if (value != null && !value.equals(cond.getRhs()))
					return true;
				else
					return false;

			case LIKE:
				if (value != null && matchSQLLike(value, cond.getRhs()))
					return true;
				else
					return false;
			default:
				return false;
		}
	}

	/**
	 * test if a string need to be processed, if queryText match with the expression
	 * 
	 * @param str
	 * @param expression
	 * @return
	 */
	public static boolean matchSQLLike(String str, String expression)
	{
		// Null or empty text or pattern never matches, so an empty LIKE pattern rejects every
		// value.
		if (str == null || expression == null || str.equals("") || expression.equals(""))
			return false;

		// SQL LIKE wildcards become regex: % turns into .* and _ turns into ., so they match any
		// character. Other characters in the expression are quoted and match literally, and
		// matches() requires the whole string to match.
		StringBuilder regex = new StringBuilder();
		for (char ch : expression.toCharArray())
		{
			if (ch == '%')
				regex.append(".*");
			else if (ch == '_')
				regex.append(".");
			else
				regex.append(Pattern.quote(String.valueOf(ch)));
		}
		Pattern pattern = Pattern.compile(regex.toString(), Pattern.DOTALL);
		Matcher matcher = pattern.matcher(str);
		return matcher.matches();
	}

	/**
	 * test if a name has existed in a list of filters
	 * 
	 * @param type
	 * @param name
	 * @return
	 */
	public static boolean isDuplicatedName(FilterType type, String name)
	{
		boolean duplicated = false;
		try
		{
			String[] filterNames = FilterManager.listFilterNames(type);

			for (String nm : filterNames)
			{
				// The name comparison ignores case. If the filter directory is missing, the method
				// reports no duplicate.
				if (nm != null && nm.equalsIgnoreCase(name))
					duplicated = true;
			}
			return duplicated;
		}
		catch (FilterDirectoryMissingException e)
		{
		}
		return duplicated;
	}

	/**
	 * delete a list of files
	 * 
	 * @param flist
	 */
	public static void deleteFileList(List<String> flist)
	{
		for (String sf : flist)
			new File(sf).delete();
	}


	/**
	 * get percentage ratio as double based on elapsed test source/target
	 * 
	 * @param source
	 *            , elapse test source
	 * @param target
	 *            , elapse test target
	 * @return (target-source)/source
	 */
	public static double getRegressRatio(int source, int target)
	{
		double result = 0;

		// Both zero gives 0.0; source zero with a positive target is capped at 1.0 instead of
		// dividing by zero; source 4 and target 6 gives (6-4)/4 = 0.5. A zero target with a
		// positive source gives -1.0, and any negative input leaves the result at 0.
		if (source == 0 && target == 0)
			result = 0.0;
		else if (source == 0 && target > 0)
			result = 1.0;
		else if (source > 0 && target >= 0)
			result = (0.0 + target - source) / (0.0 + source);

		return result;
	}

	/**
	 * get percentage ratio as double based on elapsed test source/target
	 * 
	 * @param source
	 *            , elapse test source
	 * @param target
	 *            , elapse test target
	 * @return (target-source)/source
	 */
	public static double getRegressRatio(long source, long target)
	{
		double result = 0;

		// Same rules as the int overload; the 0.0 term forces floating division, so source 4 and
		// target 6 gives 0.5 rather than the integer result 0.
		if (source == 0 && target == 0)
			result = 0.0;
		else if (source == 0 && target > 0)
			result = 1.0;
		else if (source > 0 && target >= 0)
			result = (0.0 + target - source) / (0.0 + source);

		return result;
	}

	/**
	 * get percentage ratio as double based on elapsed test source/target
	 * 
	 * @param source
	 *            , elapse test source
	 * @param target
	 *            , elapse test target
	 * @return (target-source)/source
	 */
	public static double getRegressRatio(double source, double target)
	{
		double result = 0;

		// Both near zero gives 0.0; source zero with a non-negative target gives 1.0; otherwise
		// (target-source)/source, e.g. source 2.0 and target 3.0 gives 0.5. A negative source or
		// target falls through and returns 0.
		if (equalZero(source) && equalZero(target))
			result = 0.0;
		else if (equalZero(source) && target >= 0)
			result = 1.0;
		else if (source >= 0 && target >= 0)
			result = (target - source) / source;

		return result;
	}

	private static boolean equalZero(double d)
	{
		// Returns true only when d compares equal to zero; both +0.0 and -0.0 pass, NaN and any
		// nonzero value fail.
		if ((d > 0 && d < 0) || (d >= 0 && d <= 0) || d == 0)
			return true;
		else
			return false;
	}

	/**
	 * get profile ID for a connection
	 * 
	 * @param conn
	 * @return
	 */
	public static String getProfileID(Connection conn)
	{
		// Falls back to the connection hash code when no profile is known, so that ID is valid
		// only while that connection object lives.
		String profileID = String.valueOf(conn.hashCode());
		ConnectionInfo info = ConnectionFactory.getConnectionInfo(conn);
		if (info != null)
		{
			IConnectionProfile profile = info.getConnectionProfile();
			if (profile != null)
				profileID = profile.getInstanceID();
		}
		return profileID;
	}

	/**
	 * merge two arraylists, avoid duplication
	 * 
	 * @param sourceList
	 * @param targetList
	 * @return
	 */
	public static <T> ArrayList<T> mergeList(ArrayList<T> sourceList, ArrayList<T> targetList)
	{
		ArrayList<T> result = new ArrayList<T>();
		for (T t : sourceList)
			result.add(t);
		for (T t : targetList)
		{
			// Keeps the order of sourceList and adds target items not yet present, using equals.
			// Duplicates already inside sourceList are kept, and each contains check scans the
			// whole result list.
			if (!result.contains(t))
				result.add(t);
		}
		return result;
	}

	/**
	 * get connection profile name and URL tuple for a connection
	 * 
	 * @param conn
	 * @return
	 */
	public static String[] getConnProfileNameAndURL(Connection conn)
	{
		String[] result = new String[2];
		ConnectionInfo info = ConnectionFactory.getConnectionInfo(conn);
		if (info != null)
		{
			IConnectionProfile profile = info.getConnectionProfile();
			if (profile != null)
			{
				result[0] = profile.getName();
				result[1] = ConnectionProfileUtility.getURL(profile);
			}
		}
		return result;
	}

	/**
	 * Get a message text. Messages are identified by ID.
	 * 
	 * @param id
	 *            ID of the text to be retrieved.
	 * @param tokens
	 *            tokens filled into the message.
	 * @return Text of the message.
	 */
	public static String getOSCMessage(String id, Object[] tokens)
	{
		OSCMessage message = new OSCMessage(id, tokens);
		String msg = "";
		try
		{
			// When the lookup fails, the failure is traced and an empty string is returned.
			msg = ResourceReader.getResource(message);
		}
		catch (ResourceReaderException ex)
		{
			CompTracer
					.exceptionTraceOnly(
							ex,
							CompUtil.class.getName(),
							"public static String getOSCMessage(String id, Object[] tokens)",
							"Failed to get message for id: " + id);
		}
		return msg;
	}

	public static Element getElementByTagName(Element parent, String tag)
	{
		NodeList nl = parent.getElementsByTagName(tag);
		if (nl != null && nl.getLength() > 0)
			return (Element) nl.item(0);
		return null;
	}

	public static ArrayList<Element> getElementsByTagName(Element parent, String tag)
	{
		ArrayList<Element> result = new ArrayList<Element>();
		NodeList nl = parent.getElementsByTagName(tag);
		if (nl != null && nl.getLength() > 0)
		{
			for (int i = 0; i < nl.getLength(); i++)
				result.add((Element) nl.item(i));
			return result;
		}
		return result;
	}

	public static ArrayList<Element> getChildElements(Element parent)
	{
		ArrayList<Element> result = new ArrayList<Element>();
		NodeList nodeList = parent.getChildNodes();
		if (nodeList == null || nodeList.getLength() == 0)
			return result;
		Element child = null;
		for (int i = 0; i < nodeList.getLength(); i++)
		{
			// Only element nodes are kept, so text, whitespace and comment nodes are skipped.
			if (nodeList.item(i).getNodeType() == Element.ELEMENT_NODE)
			{
				child = (Element) nodeList.item(i);
				result.add(child);
			}
		}
		return result;
	}

	/**
	 * get scale for report
	 * 
	 * @return
	 */
	public static String getReportDecimalFormat()
	{
		// Uses a scale of 2 when the preference is not set; the number of trailing zeros equals
		// the scale.
		int scale = Platform.getPreferencesService().getInt(
				"com.ibm.datatools.dsoe.preferences.ui",
				"6", 2, null);
		StringBuilder sb = new StringBuilder();
		String format = getReportDecimalFormatTemplate();
		// The grouping and decimal symbols are swapped for the continental template, e.g. scale 2
		// gives "###,##0.00" by default and "###.##0,00" in continental form. The template is
		// compared by reference, which holds because getReportDecimalFormatTemplate returns the
		// constant itself.
		sb.append("###").append(
				format == CONTINENTAL_REPORT_DECIMAL_FORMAT ? "." : ",").append("##0").append(
				format == CONTINENTAL_REPORT_DECIMAL_FORMAT ? "," : ".");
		for (int i = 0; i < scale; i++)
			sb.append("0");
		return sb.toString();
	}

	public static String getReportDecimalFormatTemplate()
	{
		DecimalFormat df = new DecimalFormat();
		char decimalSpliter = df.getDecimalFormatSymbols().getDecimalSeparator();
		// Chooses the continental template when the default locale uses a comma as its decimal
		// separator.
		return String.valueOf(decimalSpliter).equals(",") ? CONTINENTAL_REPORT_DECIMAL_FORMAT
				: DEFAULT_REPORT_DECIMAL_FORMAT;
	}

	public static Comparator<StatementEntry> getStatementEntrySorter()
	{
		return new Comparator<StatementEntry>()
		{
			public int compare(StatementEntry s1, StatementEntry s2)
			{
				// Sorts statements whose access path changed ahead of the others. Inside each
				// group, higher regressed ratios come first, so the order is descending.
				if (s1.isAccessPathChanged() && s2.isAccessPathChanged())
				{
					if (s1.getRegressedRatio() > s2.getRegressedRatio())
						return -1;
					else if (s1.getRegressedRatio() < s2.getRegressedRatio())
						return 1;
					else
						return 0;
				}
				else if (s1.isAccessPathChanged() && !s2.isAccessPathChanged())
				{
					return -1;
				}
				else if (!s1.isAccessPathChanged() && s2.isAccessPathChanged())
				{
					return 1;
				}
				else if (!s1.isAccessPathChanged() && !s2.isAccessPathChanged())
				{
					if (s1.getRegressedRatio() > s2.getRegressedRatio())
						return -1;
					else if (s1.getRegressedRatio() < s2.getRegressedRatio())
						return 1;
					else
						return 0;

				}
				return 0;
			}
		};
	}

	/**
	 * read a file into a string
	 * 
	 * @param fullName
	 * @return
	 * @throws IOException
	 */
	public static String readFile(String fullName) throws IOException
	{
		File file = new File(fullName);
		BufferedReader br = new BufferedReader(new FileReader(file));
		String line = null;
		StringBuilder sb = new StringBuilder();
		try
		{
			while ((line = br.readLine()) != null)
			{
				// The platform line separator replaces each original line ending, so a final separator
				// is added even when the file did not end with one.
				sb.append(line).append(lineSeparator);
			}
		}
		finally
		{
			br.close();
		}
		return sb.toString();
	}

	/**
	 * read a file into an array
	 * 
	 * @param fullName
	 * @return
	 * @throws IOException
	 */
	public static ArrayList<String> readFileInArray(String fullName) throws IOException
	{
		File file = new File(fullName);
		BufferedReader br = new BufferedReader(new FileReader(file));
		String line = null;
		ArrayList<String> result = new ArrayList<String>();
		try
		{
			while ((line = br.readLine()) != null)
			{
				result.add(line);
			}
		}
		finally
		{
			br.close();
		}
		return result;
	}

	/**
	 * write a string into a file
	 * 
	 * @param content
	 * @param fullName
	 * @throws IOException
	 */
	public static void writeFile(String content, String fullName) throws IOException
	{
		File file = new File(fullName);
		// Missing parent directories are created before writing, and an existing file is
		// overwritten.
		if (file.getParentFile() != null && !file.getParentFile().exists())
			file.getParentFile().mkdirs();
		FileWriter fw = new FileWriter(file);
		try
		{
			fw.write(content);
			fw.flush();
		}
		finally
		{
			fw.close();
		}
	}

	/**
	 * get an option for regtest ignore schema
	 * 
	 * @return
	 */
	public static boolean ignoreSchema()
	{
		return System.getProperty("com.ibm.datatools.dsoe.wapc.ignoreschema", "false").equals(
				"true");
	}
}
