/*
 * Writes a list of file paths into one zip archive and then, by default, deletes the source files.
 * A hashtable of paths already written makes duplicate paths yield one entry. Any exception is
 * logged, both streams are closed, the partial archive is deleted and source files are kept.
 */
package com.ibm.datatools.db2.routines.export.wizards;

import com.ibm.datatools.db2.routines.export.ExportPlugin;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.eclipse.core.runtime.IStatus;

/**
 * Class for writing a list of files to a zip file
 */
public class ZipFiles {
    /**
     * Constructor
     */
	public ZipFiles() {
		super();
	}
	public static int zipFiles(ArrayList filesToZip, String zipfilename, String targetDir) {
		return zipFiles(filesToZip, zipfilename, targetDir, true);
	}	
	public static int zipFiles(ArrayList filesToZip, String zipfilename, String targetDir, boolean removeFilesToZip) {
		Hashtable filesZipped = new Hashtable();
		FileInputStream inStream = null;
		ZipOutputStream outStream = null;
	
		try {
			outStream = new ZipOutputStream(new FileOutputStream(zipfilename));

			for (int i =0; i < filesToZip.size() ; i++)
			{
				String inputFileName = (String)filesToZip.get(i);
				if (filesZipped.get(inputFileName) == null)
				{
					filesZipped.put(inputFileName, new Boolean(true));
					inStream = new FileInputStream(inputFileName);
					// The entry name drops as many leading characters as targetDir has, so each
					// path should start with targetDir; for example, "/out/" and "/out/a.sql" give
					// the entry "a.sql".
					ZipEntry entry =new ZipEntry(inputFileName.substring(targetDir.length()));
					outStream.putNextEntry(entry);

					int ch = 0;
					// Copies one byte at a time; at end of input it closes the source and the
					// entry before the next entry opens.
					while (ch != -1) {
						ch = inStream.read();
						if (ch != -1)
							outStream.write(ch);
						else {
							inStream.close();
							outStream.closeEntry();
						}
					}
				}	
			}
			
			outStream.close();
			
			if (removeFilesToZip)
				removeFiles(filesToZip);
		}
		catch (Exception ex) {
			ExportPlugin.getPlugin().writeLog(IStatus.ERROR,IStatus.OK,ex.getMessage(),ex);
			try { if (inStream != null) inStream.close(); } catch (Exception e) { }
			try { if (outStream != null) outStream.close(); } catch (Exception e) { }
			File zipFile = new File (zipfilename);
			if (zipFile.exists())
				zipFile.delete();
		}
		
		// Counts the input list, duplicates included, and is returned even when zipping failed.
		return filesToZip.size();
	}
		
	/**
	 * Deletes each listed path that exists; reports false only when an exception is thrown.
	 */
	private static boolean removeFiles(ArrayList fileList) { 
		boolean result = true;
		try {
			for (int i =0; i < fileList.size() ; i++)
			{ 
				File f = new File((String)fileList.get(i));
				if (f.exists())
					f.delete();
			}
		}
		catch (Exception ex) {
			result = false;
			ExportPlugin.getPlugin().writeLog(IStatus.ERROR,IStatus.OK,ex.getMessage(),ex);
		}
		return result;
	}
}
