package com.ibm.datatools.visualexplain.apg.ui.util;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

public class FileUtilities {
	private static long lastId = 0L;

	/**
	 * gets a temp directory
	 * @param subcomp - sub component
	 */
	public static String getTempDir(String subcomp)
	{
		String tmpDir = System.getProperty("java.io.tmpdir");
		tmpDir = appendFS(tmpDir);

		tmpDir += subcomp + getUniqueId();

		return tmpDir;
	}
	/**
	 * appends a file seperator to a input string
	 * @param s - input string
	 * @return returns a file path appended with file seperator
	 */
	public static String appendFS(String s)
	{
		return s.endsWith(File.separator)?s:s+File.separatorChar;
	}

	/**
	 * returns a unique id within this JVM.
	 * @return returns a unique id within this JVM.
	 */
	public static String getUniqueId() {
	    long id = 0L;
	    do {
	        // The loop waits until the clock moves past the last id handed out, so two calls in
	        // quick succession get different values. The id is the millisecond time in hex.
	        id = System.currentTimeMillis();
	        try {
	            Thread.sleep(1);
	        } catch (Exception ex) {
	        	// ignored
	        }
	    } while (lastId == id);

	    // lastId is a static field with no locking, so uniqueness holds only for calls made one
	    // after another.
	    lastId = id;
	    return Long.toHexString(id);
	}
	
	/**
	 * Format a unique file name for the location.
	 * @param location
	 * @param prefix
	 * @param filename
	 * @return
	 */
	public static String getTempFileName(String location, String prefix, String filename){
		
		//if no location specified, default to the current dir
		if (location == null)
		{
			location = System.getProperty("user.dir");
		}
		
		// A null prefix is joined as the text "null"; the location defaults to the current working
		// directory.
		String tempFileName = location + 
							  File.separator + 
							  prefix +
							  filename + 
							  getUniqueId();
		return tempFileName;
	}
	
    /**
     *  Quick and dirty helper method that searches for fromStr in inString
     *  and replaces it with toStr, returning the result.
     *  @param inString  The original string on which to perform the replacement.
     *  @param fromStr   The string to find and replace.
     *  @param toStr     The string to replace fromStr with.
     *  @return  A new string with fromStr replaced with toStr.  The original
     *           string is unchanged.
     */
	public static String replaceStr(String inString, String fromStr, String toStr) {
        // An empty search string would match at every position without advancing, so it is
        // rejected.
        if (fromStr.equals("")) {
            throw new IllegalArgumentException("Original string must have content.");
        }

        StringBuffer result = new StringBuffer();
        int idxOld = 0;
        int startIdx = 0;
        while ((idxOld = inString.indexOf(fromStr, startIdx)) >= 0) {
            result.append(inString.substring(startIdx, idxOld));
            result.append(toStr);
            // The search continues after the inserted match, so text that appears because of a
            // replacement is not replaced again. For example, "aaa" with "aa" replaced by "b"
            // gives "ba".
            startIdx = idxOld + fromStr.length();
        }

        result.append(inString.substring(startIdx));

        return result.toString();
    }	
	
	public static String readFile(String file) {
		StringBuffer contents = new StringBuffer();
		BufferedReader input =  null;
	    try {
	      //use buffering, reading one line at a time
	      File scriptfile = new File(file);
	      // Read errors are only printed, so a missing or unreadable file gives the content read
	      // so far, which may be an empty string.
	      input = new BufferedReader(new FileReader(scriptfile));
	      String line = null;
	      while (( line = input.readLine()) != null){
	        contents.append(line);
	        // Each line ends with the platform separator, including the last line, whatever line
	        // endings the file used.
	        contents.append(System.getProperty("line.separator"));
	      }
	    }
	    catch (FileNotFoundException ex) {
	      ex.printStackTrace();
	    }
	    catch (IOException ex){
	      ex.printStackTrace();
	    }
	    finally {
	      try {
	    	if (input!= null) input.close();
	      }
	      catch (IOException ex){
	        ex.printStackTrace();
	      }
	    }
		
		return contents.toString();
	}
	
	public static String removeNewLineAndMultiSpaceChars(String input) {
	    int len = input.length();
	    int size = 0;
	    char buffer[] = new char[len];
	    // prev starts as a space, so leading spaces are dropped. Every '\n' is removed, and a
	    // space that follows another space is skipped. For example, "  a  b\nc" becomes "a bc".
	    char prev = ' ';
	    for (int i = 0; i < len; i++) {
	        char curr = input.charAt(i);
	        if ((curr == '\n')
	                || (prev == ' ' && curr == ' ')) {
	            /* do nothing */
	        } else {
	            buffer[size++] = input.charAt(i);
	        }
	        prev = curr;
	    }
	    return new String(buffer, 0, size);
	}
	
    /**
     * Utility method to write out data to a file.  If a file of the same name
     * exists, it is overwritten.
     */
    public static void writeFile (String filename, String data) {
    	if(filename == null){
    		filename = System.getProperty("java.io.tmpdir") + File.separator + "DWB_VE_LOG";
    	}
        String file = filename;
        PrintWriter outFile = null;
        try {
            // FileWriter replaces any existing file. A null file name writes to DWB_VE_LOG in the
            // temporary directory. Errors are only printed.
            outFile = new PrintWriter(new BufferedWriter(new FileWriter(file)));
            outFile.println(data);
            outFile.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }	
}
