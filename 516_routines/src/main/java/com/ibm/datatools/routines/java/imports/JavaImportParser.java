package com.ibm.datatools.routines.java.imports;

import com.ibm.datatools.routines.core.java.parser.JavaSPParser;
import com.ibm.datatools.routines.core.parser.ClassInfo;
import com.ibm.datatools.routines.imports.IImportParser;
import com.ibm.datatools.routines.imports.ImportWizardAssist;
import com.ibm.datatools.routines.ui.util.RoutinesUILog;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Parses a Java stored procedure source file and stores its content, package and
 * matching class information in the import wizard assistant. The class is marked
 * as correct when a class named like the file is found. UDF files are not parsed.
 */
public class JavaImportParser implements IImportParser {
	
	
	public boolean parseStoredProcedure(String curFileName, ImportWizardAssist assist) {
		boolean outputSPEX = false; 
		// Reset first so an unreadable or unmatched file leaves no class info from an earlier
		// file.
		assist.setJavaSPClassInfo(null);
		assist.setClassInfoCorrect(false);
			
		File inputJavaFile = new File(curFileName);
 
		BufferedReader reader = null;
 
		try {
			reader = new BufferedReader(new FileReader(inputJavaFile));
		} catch (FileNotFoundException e) {
			RoutinesUILog.error("com.ibm.datatools.routines.java", e);
		}
 
		// A missing file is only logged. The method then returns false with content and package
		// untouched.
		if (reader != null) {
		// read it with BufferedReader
			StringBuffer strBuffer = new StringBuffer();
 
			String line = null;
			try {
				line = reader.readLine();
 
				while (line != null) {
					// Every line is re-terminated with '\n', whatever line ending the file used.
					strBuffer.append(line).append('\n');
					line = reader.readLine();
				}
			} catch (IOException e) {
				RoutinesUILog.error("com.ibm.datatools.routines.java", e);
			} finally {
				try {
					reader.close();
				} catch (IOException e) {
					RoutinesUILog.error("com.ibm.datatools.routines.java", e);
				}
			}
				
			assist.setJavaFileContent(strBuffer.toString());
			// parse the file and fill appropriate fields
			JavaSPParser javaParser = new JavaSPParser(assist.getJavaFileContent());
			javaParser.parse();
			ClassInfo classInfo = null;
			if(javaParser.getParseErrors().isEmpty()) {
				// The class name is the text between the last separator and the last dot, e.g.
				// "src/pkg/Foo.java" gives "Foo". The name must therefore have an extension.
				int pathIndex = curFileName.lastIndexOf(File.separator);
				int exlIndex = curFileName.lastIndexOf('.');
				String className = curFileName.substring(pathIndex+1, exlIndex);
				ArrayList<ClassInfo> classes = javaParser.getClasses();
				Iterator<ClassInfo> c = classes.iterator();
				while (c.hasNext()) {
					classInfo = c.next();
					if (classInfo.getClassName().equals(className)){
						assist.setClassInfoCorrect(true);
						assist.setJavaClassName(classInfo.getClassName());
						outputSPEX = true;
						break;
					}
				}
				assist.setPackage(javaParser.getPackage());
			} 
			// Without a match this holds the last class scanned, or null after parse errors, while
			// class-info-correct stays false.
			assist.setJavaSPClassInfo(classInfo);
		}
		return outputSPEX;
	}
	
	/**
	 * UDF files are never parsed, and this always reports false.
	 */
	public boolean parseUDF(String curFileName, ImportWizardAssist assist) {
		return false;
	}
}
