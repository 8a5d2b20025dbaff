package com.ibm.datatools.dsoe.common.ui.util;

import com.ibm.datatools.dsoe.common.trace.Tracer;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;

/**
 * file operation functions
 * 
 */

public class FileUtility
{

	private static final String className = FileUtility.class.getName();

	/*
	 * generates a temporary directory name. Must be unique in a multi-user system. directory is
	 * returned without a trailing file separator.
	 */
	public static String getTempDir(String subcomp)
	{
		// The directory is only named here, not created, and carries no trailing separator.
		String tmpDir = System.getProperty("java.io.tmpdir");
		tmpDir = appendFS(tmpDir) + subcomp + getUniqueId();
		return tmpDir;
	}

	/*
	 * generates a unique number to be used in the filenames at the end of directory name or file
	 * prefix. Only needs to be unique amongst its fellow temporary directories.
	 */
	private static long lastId = 0;

	/**
	 * Adds a separator only when s lacks one, so "/tmp/" stays "/tmp/" and "/tmp" becomes "/tmp/".
	 */
	public static String appendFS(String s)
	{
		if (s.endsWith(File.separator))
			return s;
		return s + File.separatorChar;
	}

	public static String getUniqueId()
	{
		long id = 0;
		// Loops until the clock reading differs from the previous call's value, so two calls in
		// one millisecond still get distinct ids. The hex form of 255 would be "ff".
		do
		{
			id = System.currentTimeMillis();
			try
			{
				Thread.sleep(1);
			}
			catch (Exception e)
			{
			}
		}
		while (lastId == id);
		lastId = id;

		return Long.toHexString(id);
	}

	/*
	 * returns a name that can be used for temp file
	 */
	public static String getTempFileName(String location, String prefix, String filename)
	{
		if (location == null)
			location = System.getProperty("user.dir");

		// The id follows the name directly; a null location falls back to the working directory.
		String tempFileName = location + File.separator + prefix + filename + getUniqueId();

		if (Tracer.isEnabled())
		{
			Tracer.trace(0, className, "getTempFileName( String location, String prefix, String "
					+ "filename )", "Temp file name generated = "
					+ (tempFileName != null ? tempFileName : "NULL"));
		}

		return tempFileName;
	}

	/**
	 * Replaces every occurrence of a sub-string in a string by another string.
	 * 
	 * @param inString
	 *            - Main String
	 * @param fromStr
	 *            - sub-string to be replaced
	 * @param toStr
	 *            - sub-string used to replace
	 * @return inString - substitution
	 */
	public static String replaceStr(String inString, String fromStr, String toStr)
	{
		if (fromStr.equals(""))
			throw new IllegalArgumentException("Original string must have content.");

		StringBuffer result = new StringBuffer();
		int i, idxOld = 0;
		// An empty fromStr would match at idxOld forever and never advance, hence the check above.
		// Matches do not overlap and run left to right, so replacing "aa" with "b" in "aaa" gives
		// "ba".
		while ((i = inString.indexOf(fromStr, idxOld)) >= 0)
		{
			result.append(inString.substring(idxOld, i));
			result.append(toStr);

			idxOld = i + fromStr.length();
		}

		result.append(inString.substring(idxOld));
		return result.toString();
	}

	/*
	 * read in a script file and return its contents
	 */
	public static String readFile(String file)
	{
		StringBuffer contents = new StringBuffer();
		BufferedReader input = null;
		try
		{
			File scriptfile = new File(file);
			input = new BufferedReader(new FileReader(scriptfile));

			String line = null;
			/*
			 * readLine is a bit quirky : it returns the content of a line MINUS the newline. it
			 * returns null only for the END of the stream. it returns an empty String if two
			 * newlines appear in a row.
			 */
			while ((line = input.readLine()) != null)
			{
				// Each line is ended with the platform separator, so a last line without a newline
				// gains one and mixed line endings become uniform.
				contents.append(line);
				contents.append(System.getProperty("line.separator"));
			}
		}
		catch (FileNotFoundException ex)
		{
			ex.printStackTrace();
			if (Tracer.isEnabled())
			{
				Tracer.exception(0, className, "readFile( String )", ex);
			}
		}
		catch (IOException ex)
		{
			ex.printStackTrace();
			if (Tracer.isEnabled())
			{
				Tracer.exception(0, className, "readFile( String )", ex);
			}
		}
		finally
		{
			try
			{
				if (input != null)
				{
					// close both "input" and its underlying
					// FileReader
					input.close();
				}
			}
			catch (IOException ex)
			{
				ex.printStackTrace();
				if (Tracer.isEnabled())
				{
					Tracer.exception(0, className, "readFile( String )", ex);
				}
			}
		}
		// On a read failure the text read so far is returned, possibly empty but never null.
		return contents.toString();
	}

	public static String findValueFromFile(String file, String eyecatcher, String startKey,
			String endKey)
	{
		boolean foundEyecatcher = false;
		boolean foundStartKey = false;
		boolean foundEndKey = false;
		StringBuffer contents = new StringBuffer();
		BufferedReader input = null;
		try
		{
			File scriptfile = new File(file);
			input = new BufferedReader(new FileReader(scriptfile));

			String line = null;
			/*
			 * readLine is a bit quirky : it returns the content of a line MINUS the newline. it
			 * returns null only for the END of the stream. it returns an empty String if two
			 * newlines appear in a row.
			 */
			while ((line = input.readLine()) != null)
			{
				// The eyecatcher match is case-sensitive while both keys are matched ignoring
				// case. Lines are collected from the eyecatcher line onward, and the end key is
				// only looked for after the start key has been seen.
				if (!foundEyecatcher && line.contains(eyecatcher))
					foundEyecatcher = true;
				if (foundEyecatcher && !foundStartKey
						&& line.toUpperCase().contains(startKey.toUpperCase()))
					foundStartKey = true;
				if (foundEyecatcher && foundStartKey && !foundEndKey
						&& line.toUpperCase().contains(endKey.toUpperCase()))
				{
					// The end-key line is appended here exactly once; the next block then skips it
					// because foundEndKey is set, and no later line is collected.
					foundEndKey = true;
					contents.append(line);
					contents.append(System.getProperty("line.separator"));
				}
				if ((foundEyecatcher || foundStartKey) && !foundEndKey)
				{
					contents.append(line);
					contents.append(System.getProperty("line.separator"));
				}
			}
		}
		catch (FileNotFoundException ex)
		{
			ex.printStackTrace();
			if (Tracer.isEnabled())
			{
				Tracer.exception(0, className,
						"findValueFromFile( String file, String eyecatcher, String startKey, String endKey )",
						ex);
			}
		}
		catch (IOException ex)
		{
			ex.printStackTrace();
			if (Tracer.isEnabled())
			{
				Tracer.exception(0, className,
						"findValueFromFile( String file, String eyecatcher, String startKey, String endKey )",
						ex);
			}
		}
		finally
		{
			try
			{
				if (input != null)
				{
					// close both "input" and its underlying
					// FileReader
					input.close();
				}
			}
			catch (IOException ex)
			{
				ex.printStackTrace();
				if (Tracer.isEnabled())
				{
					Tracer.exception(0, className,
							"findValueFromFile( String file, String eyecatcher, String startKey, String endKey )",
							ex);
				}
			}
		}
		// Returns an empty string when the eyecatcher never appears or the file cannot be opened.
		return contents.toString();
	}

	public static String removeNewLineAndMultiSpaceChars(String input)
	{

		// The size of the input string will be the maximum size of the
		// output string.
		int len = input.length();
		int size = 0;
		char[] buffer = new char[len];
		// Starting prev as a space drops every leading space. prev also tracks skipped newlines,
		// so "a\n b" keeps its space and gives "a b", while "  a  b" gives "a b". Carriage returns
		// are kept.
		char prev = ' ';

		for (int i = 0; i < len; i++)
		{
			char curr = input.charAt(i);
			// Skips any newline characters and all multiple spaces:
			if (!(curr == '\n') && !((prev == ' ') && (curr == ' ')))
			{
				buffer[size++] = input.charAt(i);
			}

			prev = curr;
		}

		return new String(buffer, 0, size);
	}

	public static void writeFile(String filename, String data)
	{
		// If the filename was not set, create a temporary one.
		if (filename == null)
		{
			String tmpDir = getTempDir("OQT_UI");
			new File(tmpDir).mkdirs();
			filename = getTempFileName(tmpDir, "", "_tmp");
		}

		// Change the given filename to contain the system-specific file
		// separators.
		String file = null;

		// replaceAll treats a backslash in the replacement as an escape, so the doubled separator
		// here yields a single backslash; a lone "\\" would throw instead.
		if (File.separator.equals("\\"))
			file = filename.replaceAll("/", File.separator + File.separator);
		else
		{
			file = filename.replaceAll("/", File.separator);
		}

		PrintWriter outFile = null;
		try
		{
			outFile = new PrintWriter(new BufferedWriter(new FileWriter(file)));
			// println adds a line separator after data and uses the default charset; writeUTF8File
			// writes data unchanged as UTF-8.
			outFile.println(data);
			// flush and close
			outFile.close();
		}
		// If this fails in some way, we'll accept the failure and simply
		// not write out the file.
		catch (Exception e)
		{
			e.printStackTrace();
			if (Tracer.isEnabled())
			{
				Tracer.exception(0, className, "writeFile()", e);
			}
		}
	}

	public static void writeUTF8File(String filename, String data)
	{
		// If the filename was not set, create a temporary one.
		if (filename == null)
		{
			String tmpDir = getTempDir("OQT_UI_UTF8_");
			new File(tmpDir).mkdirs();
			filename = getTempFileName(tmpDir, "", "_tmp");
		}

		// Change the given filename to contain the system-specific file
		// separators.
		String file = null;
		if (File.separator.equals("\\"))
			file = filename.replaceAll("/", File.separator + File.separator);
		else
		{
			file = filename.replaceAll("/", File.separator);
		}
		BufferedWriter bw = null;
		try
		{
			bw = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file), "UTF-8"));
			bw.write(data);
			bw.flush();
			bw.close();
		}
		// If this fails in some way, we'll accept the failure and simply
		// not write out the file.
		catch (Exception e)
		{
			e.printStackTrace();
			if (Tracer.isEnabled())
			{
				Tracer.exception(0, className, "writeUTF8File()", e);
			}
		}
		finally
		{
			if (bw != null)
			{
				try
				{
					bw.close();
				}
				catch (IOException e)
				{
				}
			}
		}
	}

	public static String formatTS(Date date)
	{
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd:HH:mm:ss");
		String dateString = dateFormat.format(date);

		// Removing the dashes and colons leaves a 14-digit yyyyMMddHHmmss string.
		dateString = dateString.replaceAll("-", "").replaceAll(":", "");
		return dateString;
	}

	public static String getRandomString(int length)
	{
		Random rnd = new Random(System.currentTimeMillis());
		StringBuffer s = new StringBuffer(length);
		for (int i = 0; i < length; i++)
		{
			// nextInt returns 0 to 24 here, so the characters run from 'a' to 'y'. The seed is the
			// current time, so two calls in the same millisecond return the same string.
			s.append((char) ('a' + rnd.nextInt('z' - 'a')));
		}
		return s.toString();
	}

	public static String DBCONFIG_CACHE_FILE_SAMPLE_SUFFIX = "_sampledbconfig";
	public static String DBCONFIG_CACHE_FILE_FULL_SUFFIX = "_fulldbconfig";
	public static String DBCONFIG_REPORT_FULL_SUFFIX = "_fulldbconfig_report";

	public static String getFullDBConfigFilename(ConnectionInfo coninfo)
	{
		// Null connection info gives a null name rather than an exception.
		if (coninfo != null)
		{
			return replaceInvalidFilenameChars(coninfo.getName()) + FileUtility.DBCONFIG_CACHE_FILE_FULL_SUFFIX + ".xml";
		}
		return null;
	}
	
	public static String getFullDBConfigReportFileName(ConnectionInfo coninfo)
	{
		if (coninfo != null)
		{
			return replaceInvalidFilenameChars(coninfo.getName()) + FileUtility.DBCONFIG_REPORT_FULL_SUFFIX + ".html";
		}
		return null;
	}

	public static String getSampleDBConfigFilename(ConnectionInfo coninfo)
	{
		if (coninfo != null)
		{
			return replaceInvalidFilenameChars(coninfo.getName()) + FileUtility.DBCONFIG_CACHE_FILE_SAMPLE_SUFFIX + ".xml";
		}
		return null;
	}

	public static String replaceInvalidFilenameChars(String str)
	{

		if(str != null)
		{
			// an invalid character is replaced by its 1-based index in these arrays
			char[] windowsInvalidFileChars = {'>','<','/','\'','"','*','|','?','\\',':','#','%'};
			char[] unixInvalidFileChars = {'>','<','/','\'','"','*','|','?','\\',':','#','%',';',' '};
			
			String newstr = new String();
			char[] chs = str.toCharArray();
			
			int i = 0, j = 0;
			boolean found = false;

			boolean isWindows = System.getProperty("os.name").startsWith("Windows");
			
			for (i =0; i < chs.length; i++)
		    {
		    	Character ch = new Character(chs[i]);
				
				found = false;
		    	
		    	// control characters and characters outside the valid XML ranges become "0"
		    	if (ch <= 0x1F ||
		    		(ch != 0x09 && //TAB
		    		ch != 0x0A && //LF
		    		ch != 0x0D && //CR
		    		!(ch >= 0x20 && ch <= 0xD7FF) && // 0020 to D7FF
		    		!(ch >= 0xE000 && ch <= 0xFFFD) && // E000 to FFFD
		    		!(ch >= 0x10000 && ch <= 0x10FFFF))) // 10000 to 10FFFF
		    	{
		    		found = true;
		    		newstr += "0";
		    	}
				
				if (!found)
				{
					if(isWindows)
					{
						for (j = 0; j < windowsInvalidFileChars.length; j++)
						{
							if (ch == windowsInvalidFileChars[j])
							{
								found = true;
								// The index is appended as decimal text, so ':' becomes "10" and
								// "a:b" becomes "a10b". Results differ between Windows and other
								// systems, since only the Unix list holds ';' and space.
								newstr += j+1;
								break;
							}
						}
						if (!found)
						{
							newstr += ch;
						}
					}
					else //Unix and Linux file names
					{
						for (j = 0; j < unixInvalidFileChars.length; j++)
						{
							if (ch == unixInvalidFileChars[j])
							{
								found = true;
								newstr += j+1;
								break;
							}
						}
						if (!found)
						{
							newstr += ch;
						}
					}
				}				
		    }
			
			return newstr;
		}
		return null;
	}

	public static String replaceIllegalChar4XML(String str)
	{

		String newstr = new String();
		// A null str throws here. The five XML predefined entities are escaped one character at a
		// time.
		char[] chs = str.toCharArray();
		for (int i = 0; i < chs.length; i++)
		{
			Character ch = new Character(chs[i]);
			String s = ch.toString();
			
			if (s.equals(">"))
				s = "&gt;";	
			else if (s.equals("<"))
				s = "&lt;";	
			else if (s.equals("'"))
				s = "&apos;";	
			else if (s.equals("\""))
				s = "&quot;";	
			else if (s.equals("&"))
				s = "&amp;";	
			
			newstr += s;
		}
		return newstr;
	}
	
	public static boolean isReportInPath(String path, String eyecatcher)
	{
		if (path != null && eyecatcher != null)
		{
			if (Tracer.isEnabled())
			{
				Tracer.entry(0, className, "isReportInPath( String, String, String )",
				"get report files from analysis result");
			}
			
			File dir = new File(path);
		    
		    String[] children = dir.list();
		    // list() gives null both for a missing path and for a plain file.
		    if (children == null) {
		        // Either dir does not exist or is not a directory
		    	if (Tracer.isEnabled())
				{
					Tracer.trace(0, className, "isReportInPath( String, String, String )", "Directory, " + path
							+ " contains no files.");
				}
		    	return false;
		    } else {
		        for (int i=0; i < children.length; i++) {
		            // Get filename of file or directory
		            String filename = children[i];
		            
		            // Extensions match ignoring case. Text reports are checked between "(" and
		            // ")", HTML reports within the title element; the first match returns true.
		            if (filename.toLowerCase().endsWith(".txt"))
		            {
			            String fileContent = findValueFromFile (path + File.separator + filename, eyecatcher, "(", ")");
			            if (fileContent.contains(eyecatcher))
			    			return true;
		            }
		            else if (filename.toLowerCase().endsWith(".html"))
		            {
			            String fileContent = findValueFromFile (path + File.separator + filename, eyecatcher, "<title>", "</title>");
		    			if (fileContent.contains(eyecatcher))
		    				return true;
		            }
		        }
		    }
		    
		    if (Tracer.isEnabled())
			{
				Tracer.exit(0, className, "isReportInPath( String, String, String )", 
						"Cannot find any report from input path.");
			}
		}
		else
		{
			if (Tracer.isEnabled())
			{
				Tracer.trace(0, className, "isReportInPath( String, String, String )", 
						"Report directory path and/or eyecatcher are null.");
			}
		}
		
		return false;		
	}
	
	public static boolean verifyReportType(String reportFile, String eyecatcher) 
	{
		// A missing file also returns false without reading.
		if (reportFile != null && eyecatcher != null && (new File(reportFile)).exists())
		{
			if (Tracer.isEnabled())
			{
				Tracer.entry(0, className, "verifyReportType( String, String )",
				"verify report is the expected type");
			}
			
            if (reportFile.toLowerCase().endsWith(".txt"))
            {
	            String fileContent = findValueFromFile (reportFile, eyecatcher, "(", ")");
	            if (fileContent.contains(eyecatcher))
	    			return true;
            }
            else if (reportFile.toLowerCase().endsWith(".html"))
            {
	            String fileContent = findValueFromFile (reportFile, eyecatcher, "<title>", "</title>");
    			if (fileContent.contains(eyecatcher))
    				return true;
            }
		    
		    if (Tracer.isEnabled())
			{
				Tracer.exit(0, className, "verifyReportType( String, String )", 
						reportFile + " is not " + eyecatcher);
			}
		}
		else
		{
			if (Tracer.isEnabled())
			{
				Tracer.trace(0, className, "verifyReportType( String, String )", 
						"Report file name and/or eyecatcher are null.");
			}
		}
		
		return false;		
	}
}
