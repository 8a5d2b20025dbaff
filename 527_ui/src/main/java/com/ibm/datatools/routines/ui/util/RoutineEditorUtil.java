/*
 * Helpers for routine editors: a save dialog for local SQL files, writing an editor document to
 * disk, trimming whitespace, and creating workspace copies of files in the temporary project tied
 * to a connection. The two temp-file methods chain, with the first reading a local file and
 * handing its text to the second, which stores it in that project.
 */
package com.ibm.datatools.routines.ui.util;

import com.ibm.datatools.project.dev.routines.util.RoutinePersistenceHelper;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.routines.core.util.Utility;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.jface.text.IDocument;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Shell;

public class RoutineEditorUtil {
	
	public static final String SQL_FILE_SUFFIX = ".sql";
	
	/**
	 * The suffix is both appended to the proposed name and used as the first filter, e.g. "PROC1"
	 * with ".sql" proposes PROC1.sql and filters *.sql then *.*; overwrite confirmation is
	 * enabled.
	 */
	public static FileDialog createLocalSQLFileDialog(Shell parentShell, String fileName, String suffix) {
		
		FileDialog dialog = new FileDialog(parentShell, SWT.SAVE);
		dialog.setText("Save to Directory");				
		dialog.setFileName(fileName + suffix);
		dialog.setFilterExtensions(new String[] { "*" + suffix, "*.*" });		
	
		dialog.setOverwrite(true);
		
		return dialog;
		
	}
	
	/**
	 * Replaces the whole file with the document text encoded in the platform default charset; IO
	 * failures are logged, not thrown, so callers cannot tell whether the write happened.
	 */
	public static void writeToFile(String filePath, IDocument doc) {
		try {
			File file = new File(filePath);					
			if(!file.exists())
				file.createNewFile();
			FileOutputStream outStream = new FileOutputStream(file);
			try {
				BufferedOutputStream bStream = new BufferedOutputStream(outStream);		
				byte[] contentBytes = doc.get().getBytes();
				bStream.write(contentBytes);
				bStream.flush();
				// Closing the buffered stream also closes the file stream; the finally close still
				// runs if writing throws.
				bStream.close();
			} finally {
				outStream.close();			
			}
		}

		catch(IOException e) {
			RoutinesUILog.error(null, e);
		}	
	}
	
	/**
	 * Removes leading tabs, spaces and newlines one character at a time, e.g. "\n  SELECT" becomes
	 * "SELECT"; other whitespace such as a carriage return stops the loop, an all-blank string
	 * becomes empty, and null throws.
	 */
	public static String stripLeading(String srcString) {
		
		String result = srcString;
		
		while(result.startsWith("\t") ||  result.startsWith(" ") || result.startsWith("\n")) {
			result = result.substring(1, result.length());
		}
		
		return result;
		
	}
	
	/**
	 * Mirror of stripLeading for the end of the string, trimming the same three characters.
	 */
	public static String stripTrailing(String srcString) {
		String result = srcString;
		
		while(result.endsWith("\t") ||  result.endsWith(" ") || result.endsWith("\n")) {
			result = result.substring(0, result.length() - 1);
		}
		
		return result;			
		
	}
	
	/**
	 * filePath and fileName are joined without a separator, so filePath must end with one; returns
	 * null when that file does not exist.
	 */
	public static IFile CreateTempResouceFileInWorkSpace(String filePath, String fileName, ConnectionInfo connInfo) throws IOException {
		String source = "";
		File file = new File(filePath + fileName);
		if (!file.exists())
			return null;
			
		source = Utility.getSourceFromFile(file);
		return CreateTempResourceFileInWorkSpace(fileName, source, connInfo);
	}
	
	/**
	 * The file is created under the temporary project for the connection, and its content is
	 * written by saveFileConent.
	 */
	public static IFile CreateTempResourceFileInWorkSpace(String fileName, String source, ConnectionInfo connInfo) throws IOException {
		IProject project;
		
		project = ProjectHelper.getTemporaryProjectForConnection(connInfo);
		IFile file = project.getFile(fileName);
		RoutinePersistenceHelper.saveFileConent(file, source);
		return file;
	}

}
