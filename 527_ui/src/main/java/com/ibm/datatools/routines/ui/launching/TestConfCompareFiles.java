/*
 * Compare editor input that diffs two text files, a baseline result file and an output result
 * file. setFiles records the two paths, and one of its overloads also creates or empties the
 * files. prepareInput, called later by the compare framework, reads both files as UTF-8 text and
 * runs a two-way comparison of their contents. The paths must therefore be set before the input is
 * prepared.
 */
package com.ibm.datatools.routines.ui.launching;

import com.ibm.datatools.routines.ui.util.RoutinesUILog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.nio.charset.Charset;

import org.eclipse.compare.CompareConfiguration;
import org.eclipse.compare.CompareEditorInput;
import org.eclipse.compare.structuremergeviewer.Differencer;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;

public class TestConfCompareFiles extends CompareEditorInput{

	/**
	 * Paths read by prepareInput; they stay null until a setFiles call supplies them.
	 */
	String baseFilename = null;
	String outputFilename = null;
	
	public TestConfCompareFiles(CompareConfiguration configuration) {
		super(configuration);
	}

	/**
	 * Reads the base and output files and computes the differences between them.
	 * 
	 */
	@Override
	public Object prepareInput(IProgressMonitor monitor) throws InvocationTargetException,
			InterruptedException {

		Differencer d = new Differencer();
		StringBuilder strContent1 = new StringBuilder("");
		StringBuilder strContent2 = new StringBuilder("");
		getFileContents(baseFilename,strContent1);
		getFileContents(outputFilename,strContent2);
		// false selects a two-way comparison, so no ancestor is passed. The result is the
		// difference tree, or null when the two texts are equal.
		Object diff = d.findDifferences(false, new NullProgressMonitor(), null, null, new Input(baseFilename,strContent1.toString()), new Input(outputFilename,strContent2.toString()));
		return diff;		
	}

	/**
	 * Appends the file's characters to strContent one at a time, decoded with
	 * TestConfConstants.ENCODING_TYPE. On a missing or unreadable file, the error is only logged
	 * and strContent stays empty or partly filled, so the comparison runs on that text.
	 */
	private boolean  getFileContents(String fileName, StringBuilder strContent){
		try{
			
			Charset charset = Charset.forName(TestConfConstants.ENCODING_TYPE);
			int ch;
			InputStreamReader fin =	new InputStreamReader (new FileInputStream(fileName), charset); 
			while ((ch = fin.read()) != -1) {
				char chValue = (char)ch;
				strContent.append(chValue);
			}
			fin.close();
			return true;
		}
		catch(FileNotFoundException e){
			RoutinesUILog.error("com.ibm.datatools.routines.ui", "ERROR- TestConfCompareFiles.getFilesContents():", e);
		}
		catch(IOException ioe){
			RoutinesUILog.error("com.ibm.datatools.routines.ui", "ERROR- TestConfCompareFiles.getFilesContents():", ioe);
		}	
		
		return true;
	}
	
	/**
	 * Make new files if it is needed.
	 */
	public void setFiles(String baseResultFileFullpath, int baseFilesCount,
			String outputResultFileFullpath, int outputFilesCount) {
		// A file with a count of 0 is emptied by deleting and recreating it, a file with a
		// non-zero count is kept, and a missing file is created empty. For example, an existing
		// base file with baseFilesCount 0 becomes empty, while with a count of 2 its text stays. A
		// null path leaves its field unchanged.
		try {
			
			if(baseResultFileFullpath != null){
				File baseFile = new File(baseResultFileFullpath);
				if (baseFile.exists()){
					if(baseFilesCount == 0){
						baseFile.delete();
						baseFile.createNewFile();
					}
				}
				else
					baseFile.createNewFile();
				
				baseFilename = baseResultFileFullpath;
			}
			
			if(outputResultFileFullpath != null){				
				File outFile = new File(outputResultFileFullpath);
				if (outFile.exists()){
					if(outputFilesCount == 0){
						outFile.delete();
						outFile.createNewFile();
					}
				}
				else
					outFile.createNewFile();
				
				outputFilename = outputResultFileFullpath;
			}
		} 
		catch (IOException e) {
			// The paths are recorded even when creating a file fails, so prepareInput still tries
			// to read them.
			RoutinesUILog.error("com.ibm.datatools.routines.ui", "ERROR- TestConfCompareFile.setFiles():", e);
			if(baseResultFileFullpath != null)
				baseFilename = baseResultFileFullpath;
			if(outputResultFileFullpath != null)
				outputFilename = outputResultFileFullpath;
		}
	}
	
	/**
	 * Only records the paths and leaves the files untouched.
	 */
	public void setFiles(String baseResultFileFullpath, String outputResultFileFullpath) {
		baseFilename = baseResultFileFullpath;
		outputFilename = outputResultFileFullpath;
	}
}
