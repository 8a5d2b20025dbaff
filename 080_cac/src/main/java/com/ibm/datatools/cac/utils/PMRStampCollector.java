package com.ibm.datatools.cac.utils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import java.util.Properties;

import org.eclipse.core.runtime.Platform;

/**
 * Writes the pmrstamp.info diagnostic file, capped at 79 characters per line and at most 97 lines,
 * and reads the release and version from the install's about.mappings file.
 */
public class PMRStampCollector {
	
	public static final String CDA_RESOURCE_PATH = "cda";
	private static final String ABOUT_MAPPINGS_PLUGIN_PATH = "com.ibm.datatools.cac";
	private static final String ABOUT_MAPPINGS_FILE = "about.mappings";
	private static final String AUTOPD = "autopd";
	private static final String AUTOPDZIP = "autopdzip";
	private static final String COLLECTOR_DIR = "collection";

	private static int PMR_STAMP_MAX_LINE_LENGTH = 79;
	private static int PMR_STAMP_MAX_LINE_COUNT = 99;

	private static String [] systemProperties = {
	  "java.version",
	  "java.vm.info",
	  "os.name",
	  "os.version",
	  "user.country",
	  "user.dir",
	  "user.home",
	  "user.language",
	  "user.name",
	  "user.timezone",
	};
	private static String [] systemPropertiesText = {
	  "Java version: ",
	  "Java VM info: ",
	  "OS name: ",
	  "OS version: ",
	  "User country: ",
	  "User dir: ",
	  "User home: ",
	  "User language: ",
	  "User name: ",
	  "User timezone: "
	};
	
	private static String [] cdaProperties = {
	  "0=",
	  "1="
	};
	private static String [] cdaPropertiesText = {
	  "Release: ",
	  "Version: "
	};
		
	/**
	 * Shared static state reset by each collect call, so concurrent collections would corrupt each
	 * other's count.
	 */
	private static int lineCount = 0;
	
	/**
	 * Output goes to folder/collection/autopdzip/autopd/pmrstamp.info. Any IOException silently
	 * ends writing and leaves a partial file.
	 */
	public static void collect(String folder) {
		lineCount = 0;
		
		// Create the PMR stamp output folder
		folder += File.separator+COLLECTOR_DIR+File.separator+AUTOPDZIP+File.separator+AUTOPD;
		File folderFile = new File(folder);
		if (!folderFile.exists()) {
			folderFile.mkdirs();
		}
		
		// Create the collector text file
		File file = new File(folderFile, "pmrstamp.info");
		
		BufferedWriter writer = null;
		try {
			writer = new BufferedWriter(new FileWriter(file));
			
			//Add header
			writeLine(writer, "<<<<<<<<<<<<<<<<<<<<<<<<< zENVz >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
			writeLine(writer, "For IBM Internal Use Only. Appended 'z' characters are expected");
			writeLine(writer, "-");

			// Add system information
			writeLine(writer, "SYSTEM INFORMATION");
			Properties properties = System.getProperties();
			for (int i = 0; i < systemProperties.length; i++) {
				String key = systemProperties[i];
				// Throws NullPointerException if a listed property is unset, which ends the stamp
				// early through the IOException path only if caught. It is not caught, so it
				// propagates to the caller.
				String value = properties.get(key).toString();
				
				//Replace CR and LFs, which would have an adverse affect in the pmr stamp
				value = value.replace('\n', ' ');
				value = value.replace('\r', ' ');
				
				writeLine(writer, systemPropertiesText[i] + value);
			}

			// Get the computer name from the environment variables
			Map<String, String> env = System.getenv();
			Object[] keys = env.keySet().toArray(); 
			// Sorting only fixes the iteration order; only the COMPUTERNAME entry is written, at
			// most once because map keys are unique.
			Arrays.sort(keys);
			for (int i = 0; i < keys.length; i++) {
				String key = keys[i].toString();
				if (key.equals("COMPUTERNAME")) {
					String value = env.get(key).toString();
					
					//Replace CR and LFs, which would have an adverse affect in the pmr stamp
					value = value.replace('\n', ' ');
					value = value.replace('\r', ' ');
					
					writeLine(writer, "Computer name: " + value);
				}
			}
						
			writeLine(writer, "-");

			// Add product information
			writeLine(writer, "PRODUCT");
			writeLine(writer, "Name: IBM InfoSphere Classic Data Architect");
			ArrayList<String> productSetting = getProductSettings();
			// Configuration dir is written only when about.mappings gave no release or version
			// lines.
			if (productSetting.size() > 0) {
				for (int i = 0; i < productSetting.size(); i++) {
					String value = productSetting.get(i);
					writeLine(writer, value);
				}
			} else {
				String key = "osgi.configuration.area";
				String value = System.getProperty(key);
				if (value != null) {
					
					//Replace CR and LFs, which would have an adverse affect in the pmr stamp
					value = value.replace('\n', ' ');
					value = value.replace('\r', ' ');
					
					writeLine(writer, "Configuration dir: " + value);
				}
			}
						
			writeLine(writer, "-");
			
			//Add footer
			writeLine(writer, "<<<<<<<<<<<<<<<<<<<<<<<<< zEOFz >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
		} catch (IOException ex) {
			//Ignore failure
		} finally {
			try {
				if (writer != null)
					writer.close();
			} catch (IOException e) {
				// Ignore
			}
		}
	}
	
	/**
	 * Returns an empty list when the about file is missing or unreadable. A line is matched by
	 * substring, so any line containing "0=" or "1=" counts, and only the first matching property
	 * is used per line.
	 */
	private static ArrayList<String> getProductSettings() {
		ArrayList<String> listing = new ArrayList<String>();
		
		// Try to get the about mappings file	
		File srcFile = getCDAAboutFile();
		if (srcFile != null) {	
			BufferedReader reader = null;
			try {
				reader = new BufferedReader(new FileReader(srcFile));
			    String line = null;
			    while ((line = reader.readLine()) != null) {
			    	for (int i = 0; i < cdaProperties.length; i++) {
						String property = cdaProperties[i];
						if (line.indexOf(property) != -1) {
							// Keeps everything after the first '=', so "0=11.3" becomes "Release:
							// 11.3".
							line = line.substring(line.indexOf("=") + 1);
							line = cdaPropertiesText[i] + line;
							listing.add(line);
							break;
						}
					}
			    }
			} catch (FileNotFoundException fileEx) {
				// Ignore failure
			} catch (IOException ioEx) {
				// Ignore failure
			} finally {
				try {
					if (reader != null)
						reader.close();
				} catch (IOException e) {
					// Ignore
				}
			}
			
		}
		return listing;
	}

	
	/*
	 * Write a line to the output stream, inserting a CR/LF after the line is written.
	 * Limit the number of lines writen to the maximum and also format lines that are
	 * longer than the maximum line length.
	 */
	private static void writeLine(BufferedWriter writer, String line) throws IOException {	
		// Stops at 97 lines rather than 99, which leaves room below the limit. Dropped lines are
		// echoed to stdout, not to the file.
		if (lineCount < PMR_STAMP_MAX_LINE_COUNT - 2) {
			
			//If the line length is longer than the max line length, write multiple lines
			if (line.length() > PMR_STAMP_MAX_LINE_LENGTH) {
				writeFormattedLine(writer, line);
			} else {
				writer.write(line + "\r\n");
				lineCount++;
			}
			
		} else {
			// If we exceed the max lines, alert on the console and print the dropped line
			System.err.println("PMR Stamp collector exceeded maximum allowed number of lines.");			
			System.err.println("The following line will not be included in the file:");
			System.out.println(line);
		}
	}
	
	/*
	 * Split the line into multiple lines based on the maximum line length.
	 */
	private static void writeFormattedLine(BufferedWriter writer, String line) throws IOException {		
		// startIndex stays 0 because each pass cuts the consumed prefix off leftoverLine. For
		// example, a 200-character line becomes chunks of 79, 79 and 42.
		int startIndex = 0;
		int endIndex = PMR_STAMP_MAX_LINE_LENGTH;
		
		String leftoverLine = line;
		while (leftoverLine.length() > 0) {
			if (leftoverLine.length() > PMR_STAMP_MAX_LINE_LENGTH) {
				// Each chunk goes through writeLine, so it is counted and can be dropped once the
				// line cap is reached.
				writeLine(writer, leftoverLine.substring(startIndex, endIndex));	
				leftoverLine = leftoverLine.substring(endIndex);
			}
			else {				
				writeLine(writer, leftoverLine);			
				leftoverLine = "";
			}
		}
	}


	/*
	 * Get the 'ABOUT_MAPPINGS_FILE' file which contains information about the 
	 * Classic Data Architect installation, including version and release level
	 */
	private static File getCDAAboutFile() {	
		File aboutFile = null;

		// Set the base folder to the installation folder, which should contain the 'cda' folder
		// with the about mappings file
	    String installFoldername = Platform.getInstallLocation().getURL().getFile();
	    if (installFoldername != null && installFoldername.length() > 0) {
	    	File file = new File(installFoldername+CDA_RESOURCE_PATH+File.separator+ABOUT_MAPPINGS_PLUGIN_PATH, ABOUT_MAPPINGS_FILE);
	    	if (file.exists()) aboutFile = file;
	    }
		
		return aboutFile;
	}
}
