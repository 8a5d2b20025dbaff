package com.ibm.datatools.routines.core.java.parser;

import com.ibm.datatools.routines.core.parser.ClassInfo;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.eclipse.core.resources.IFile;
import org.eclipse.jdt.core.ICompilationUnit;
import org.eclipse.jdt.core.JavaCore;
import org.eclipse.jdt.core.compiler.IProblem;
import org.eclipse.jdt.core.dom.AST;
import org.eclipse.jdt.core.dom.ASTParser;
import org.eclipse.jdt.core.dom.CompilationUnit;

/**
 * Parses Java or SQLJ source into class and method descriptions; parse() must run before any
 * getter returns data.
 */
public class JavaSPParser {
	JavaSPASTVisitor visitor;	
	ASTParser parser;
	ICompilationUnit compilationUnit;
	
	public JavaSPParser(String javaSource) {
		//initialize parser
		initParser();
		char[] source = javaSource.toCharArray();
		// #sql clauses are blanked out before parsing because they are not valid Java.
		source = removeSQLJClauses(source);
		parser.setSource(source);
	}
	
	public JavaSPParser(IFile inputFile) {
		// initialize parser
		initParser();

		if (inputFile.getFileExtension().equalsIgnoreCase("sqlj")) {
			String javaSource = getSource(inputFile);
			char[] source =  javaSource.toCharArray();
			// Remove sqlj content
			source = removeSQLJClauses(source);
			System.out.println("Source: " + source.toString());
			parser.setSource(source);
		} else {
			compilationUnit = (ICompilationUnit)JavaCore.create(inputFile);
			// Pass to the parser
			parser.setSource(compilationUnit);
		}
	}
	
	private void initParser() {
		// JLS2 limits the parser to the pre-Java-5 language level.
		parser = ASTParser.newParser(AST.JLS2);
		parser.setKind(ASTParser.K_COMPILATION_UNIT);
		parser.setResolveBindings(true);		
	}
	
	public void parse() {
		CompilationUnit compUnit = (CompilationUnit)parser.createAST(null);
		visitor = new JavaSPASTVisitor();
		// visit all the classes and methods
		compUnit.accept(visitor);
	}
	
	public ArrayList<ClassInfo> getClasses() {
		// Getters return null (or "" for the package) when parse() has not been called.
		if (visitor != null) {
			return visitor.getClasses();
		}
		return null;
	}

	public String getPackage() {
		if (visitor != null) {
			return visitor.packageName;
		}
		return "";
	}
	
	public ArrayList<IProblem> getParseErrors() {
		if (visitor != null) {
			return visitor.parseErrors;
		}
		return null;
	}


	
	/**
	 * Simple parse that blanks out all #sql parts of the input so that the
	 * remaining content can be parsed as Java.
	 * 
	 * @param charArray
	 * @return the same charArray with all SQLJ content replaced by spaces
	 */
	public static char[] removeSQLJClauses(char[] charArray) {
		int startIndex, endIndex = 0;
		endIndex = 0;
		String content = new String(charArray);
		// Blanking replaces characters with spaces in place, keeping the array length and every
		// source offset unchanged. Example: "#sql {x};" becomes nine spaces.
		while ((startIndex = content.indexOf("#sql", endIndex)) != -1) {
			endIndex = content.indexOf(';', startIndex);
			if (endIndex == -1)
				endIndex = content.length() - 1;
			String clause = content.substring(startIndex, endIndex);
			// An opening brace with no closing brace means the ';' found was inside the SQL block,
			// so the end is pushed to the ';' after the next '}'.
			if (clause.indexOf('{') != -1 && clause.indexOf('}') == -1) {
				// block not closed yet: extend to the ';' after the closing brace
				endIndex = content.indexOf('}', endIndex);
				if (endIndex != -1)
					endIndex = content.indexOf(';', endIndex);
			}
			// With no terminating ';' or '}', blanking runs to the last character.
			if (endIndex == -1)
				endIndex = content.length() - 1;
			for (int i = startIndex; i <= endIndex; i++) {
				charArray[i] = ' ';
			}
		}
		return charArray;
	}
	
	public static String getSource(IFile iFile) {
		// Read the sources
		StringBuffer buffer = new StringBuffer();
		BufferedReader bufferedReader = null;
		// Read failures are swallowed; whatever was read so far, possibly an empty string, is
		// returned.
		try {
			InputStream iStream = iFile.getContents();
			bufferedReader = new BufferedReader(
					new InputStreamReader(iStream));

			// read line by line
			String line;
			while ((line = bufferedReader.readLine()) != null) {
				// Line terminators are normalised to '\n', so offsets may differ from the file for
				// CRLF sources.
				buffer.append(line).append('\n');
			}
			bufferedReader.close();
		} catch (Exception e) {
		} finally {
			if (bufferedReader != null)
				try { bufferedReader.close(); } catch (Exception e) {}
		}
		return buffer.toString();
	}


}
