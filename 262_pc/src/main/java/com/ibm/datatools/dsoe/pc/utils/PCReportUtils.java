/*
 * Static helpers for producing HTML reports and loading database descriptor files. Dates become
 * report timestamps or compact file-name stamps, numeric strings are rounded for display, and text
 * is HTML-escaped before going into markup. A report is written to a UTF-8 file, which may be a
 * temp file chosen by the standalone or Eclipse path, and then opened with the platform's viewer.
 * The descriptor helpers and main load a descriptor through the DBDescriptorManager singleton.
 */
package com.ibm.datatools.dsoe.pc.utils;

import com.ibm.datatools.dsoe.pc.dbdescriptor.DBDescriptorManager;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class PCReportUtils
{

	/**
	 * Formats date to ISO date with "T" inserted between date and time
	 */
	public static String formatDateISO(Date date)
	{
		// Only the first colon, the one between the day and the hour, becomes "T", so the result
		// looks like 2000-01-01T12:30:45.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd:HH:mm:ss");
		String pd = sdf.format(date);
		pd = pd.replaceFirst(":", "T");
		return pd;
	}

	public static String formatDateFile(Date date)
	{
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd:HH:mm:ss");
		// Stripping every dash and colon leaves a 14-digit yyyyMMddHHmmss stamp that is safe to
		// use in file names.
		String pd = sdf.format(date);
		pd = pd.replaceAll("-", "");
		pd = pd.replaceAll(":", "");
		return pd;
	}

	public static String decValueOf(String numString, int decCount)
	{
		// A non-numeric string throws NumberFormatException, and null throws NullPointerException.
		Double num = new Double(numString);
		String pattern = "#0.";
		DecimalFormat myFormatter = null;
		int m = 1;
		// Values too large for the scaled rounding below are returned unchanged.
		if (num.compareTo(new Double(Long.MAX_VALUE)) > 0)
		{
			return numString;
		}
		for (int i = 0; i < decCount; i++)
		{
			m *= 10;
			pattern = pattern + "0";
		}
		// Rounds half up at decCount places. For "2.46" with decCount 1, m is 10, floor(24.6 +
		// 0.5) is 25, and 25 / 10 gives 2.5.
		num = Math.floor(num * m + 0.5) / m;
		// Six places get digit grouping and six decimals. Any other count is shown with exactly
		// one decimal.
		if (decCount == 6)
		{
			myFormatter = new DecimalFormat("###,###,##0.000000");
		}
		else
		{
			myFormatter = new DecimalFormat("##0.0");
		}
		String output = myFormatter.format(num);
		return output;
	}

	public static boolean isStandalone()
	{
		boolean isStandalone = true;
		try
		{
			// The result is true only when this class cannot be loaded from the running classpath.
			Class cls = Class.forName("com.ibm.datatools.dsoe.common.DSOECommon");
			isStandalone = false;
		}
		catch (ClassNotFoundException e)
		{
		}
		return isStandalone;
	}

	public static void showReport(File report)
	{
		try
		{
			String os = System.getProperty("os.name");
			// The viewer command is picked by the os.name prefix. On other systems nothing is
			// opened, and launch failures are ignored.
			if (os != null && os.startsWith("Windows"))
				Runtime.getRuntime().exec("cmd.exe /c start \"\" \"file:///" + report.getAbsolutePath() + "\"" + "\"");
			else if (os != null && os.startsWith("Linux"))
			{
				Runtime.getRuntime().exec("xdg-open  file:///" + report.getAbsolutePath() + File.separator);
			}

		}
		catch (IOException e)
		{

		}
	}

	public static void saveReport(File outFile, StringBuffer outString, Date date)
	{
		// A null file means no report is written. outString must be non-null whenever a file is
		// given.
		if (outFile != null)
		{
			PCReportUtils.writeToFile(outFile, outString.toString());
		}
	}

	public static File getTempFileForStandalone(Date date)
	{
		String temFileDir = System.getProperty("java.io.tmpdir");
		if (!temFileDir.endsWith(File.separator))
			temFileDir += File.separator;
		// The name is "OQTPCReport-" followed by the 14-digit stamp from formatDateFile and
		// ".html".
		return new File(temFileDir + File.separatorChar + "OQTPCReport-" + formatDateFile(date) + ".html");
	}

	public static File getTempFileForEclipse(Date date)
	{
		try
		{
			// createTempFile makes an empty file in the default temp directory with a generated
			// middle part. The method returns null if that fails.
			return File.createTempFile("OQTPC", "-" + formatDateFile(date) + ".html");
		}
		catch (IOException e)
		{
			return null;
		}
	}

	public static void writeToFile(File file, String output)
	{
		if (file != null)
		{
			try
			{
				BufferedWriter outFile = null;
				// Writes UTF-8, overwriting any existing content. Open and write errors are
				// swallowed, so callers cannot tell whether the file was written.
				outFile = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file), "UTF-8"));
				outFile.write(output);
				outFile.flush();
				outFile.close();
			}
			catch (FileNotFoundException e)
			{
			}
			catch (IOException e)
			{
			}
		}
	}

	public static String replaceHTMLCharacters(String str)
	{
		if (str == null || str.length() == 0)
			return str;
		// The ampersand is escaped first so that the ampersands in the entities added afterwards
		// are not escaped again.
		str = str.replaceAll("&", "&amp;");
		str = str.replaceAll("\"", "&quot;");
		str = str.replaceAll("<", "&lt;");
		str = str.replaceAll(">", "&gt;");
		return str;
	}

	public static Object getDBDescriptor(String dbDescriptorPath)
	{
		File dbDescriptor = new File(dbDescriptorPath);
		// A missing file prints a message and returns null rather than throwing.
		if (!dbDescriptor.exists())
		{
			System.out.println("DBDescriptor file not found");
			return null;
		}
		DBDescriptorManager mgr = DBDescriptorManager.getSingleton();
		Object dbdesc = mgr.getDBDescriptor(dbDescriptor);
		return dbdesc;
	}

	public static String buildPackageRef(String oldCollectionID, String newCollectionID, String packageName, String packageVersion)
	{
		String packageRef = null;
		// Blank means null or whitespace only. If both IDs are blank, only the bare package name
		// is returned. If both are set but differ, old and new are joined with a slash, as
		// "A.P(1)/B.P(1)". The equality test compares the untrimmed strings.
		if ((oldCollectionID == null || oldCollectionID.trim().length() == 0) && (newCollectionID == null || newCollectionID.trim().length() == 0))
		{
			packageRef = packageName;
		}
		else if (oldCollectionID != null && oldCollectionID.trim().length() != 0)
		{
			if (newCollectionID != null && newCollectionID.trim().length() != 0)
			{
				if (oldCollectionID.equals(newCollectionID))
				{
					packageRef = newCollectionID + "." + packageName + "(" + packageVersion + ")";
				}
				else
					packageRef = oldCollectionID + "." + packageName + "(" + packageVersion + ")" + "/" + newCollectionID + "." + packageName + "("
							+ packageVersion + ")";
			}
			else
				packageRef = oldCollectionID + "." + packageName + "(" + packageVersion + ")";
		}
		else
		{
			packageRef = newCollectionID + "." + packageName + "(" + packageVersion + ")";
		}
		return packageRef;
	}

	public static void main(String[] args)
	{
		// Expects exactly one argument, the descriptor path.
		if (args.length != 1)
		{
			System.out.println("Descriptor file not specified");
			return;
		}
		File dbDescriptor = new File(args[0]).getAbsoluteFile();
		if (!dbDescriptor.exists())
		{
			System.out.println("DBDescriptor file not found");
			return;
		}
		String fn = dbDescriptor.getAbsolutePath();
		String dir = dbDescriptor.getParent();
		// Removes the parent directory and one separator to leave the bare file name.
		String descriptorFName = fn.substring(dir.length() + 1);
		DBDescriptorManager mgr = DBDescriptorManager.getSingleton();

		// The descriptor's own directory is set on the manager before the descriptor is loaded.
		mgr.setDBDescriptorPath(dir);
		Object dbdesc = mgr.getDBDescriptor(dbDescriptor);

		String databaseName = mgr.getDatabaseName(dbdesc);
		String userName = mgr.getUserName(dbdesc);
		String passdword = Base64.decode(mgr.getPassword(dbdesc)).toString();
		String driverClassname = mgr.getDriverClassName(dbdesc);
		String connectionName = mgr.getConnectionName(dbdesc);
		String connectionURL = mgr.getConnectionURL(dbdesc);
		String identifierQuoteString = mgr.getIdentifierQuoteString(dbdesc);
		String productName = mgr.getProductName(dbdesc);
		String productVersion = mgr.getDatabaseProductVersion(dbdesc);
		System.out.println("databaseName = " + databaseName);
		System.out.println("userName = " + userName);
		// The password is masked in the output and never printed.
		System.out.println("passdword = ********");
		System.out.println("driverClassname = " + driverClassname);
		System.out.println("connectionName = " + connectionName);
		System.out.println("connectionURL = " + connectionURL);
		System.out.println("connectionName = " + connectionName);
		System.out.println("identifierQuoteString = " + identifierQuoteString);
		System.out.println("productVersion = " + productVersion);
	}

}
