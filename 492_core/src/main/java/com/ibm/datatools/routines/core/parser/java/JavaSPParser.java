package com.ibm.datatools.routines.core.parser.java;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.eclipse.core.resources.IFile;
import org.eclipse.jdt.core.ICompilationUnit;
import org.eclipse.jdt.core.JavaCore;
import org.eclipse.jdt.core.dom.AST;
import org.eclipse.jdt.core.dom.ASTParser;
import org.eclipse.jdt.core.dom.CompilationUnit;

/**
 * Parses Java source looking for static classes that could be stored procedure
 * classes.
 */
public class JavaSPParser {
    
    JavaSPASTVisitor visitor;
    ICompilationUnit compilationUnit;
    ASTParser parser;	
	
	/**
	 * Files with the sqlj extension (any case) are read as text and have their #sql clauses
	 * blanked; any other file is parsed through its Java compilation unit.
	 */
	public JavaSPParser (IFile inputFile) {
		initParser ();
		// We cannot parse SQLJ code so we have to get rid of any SQLJ clauses so that the parse does not
		// get hung up.
		if (inputFile.getFileExtension().equalsIgnoreCase ("sqlj")) {
			// If reading the file fails, getSource returns whatever text was read up to that
			// point, so the parser may get partial or empty source.
			String javaSource = getSource (inputFile);
			char [] source = javaSource.toCharArray ();
			source = removeSQLJClauses (source);
			System.out.println ("Source: " + source.toString ());
			parser.setSource (source);		
		}		
		else {
			compilationUnit = (ICompilationUnit) JavaCore.create (inputFile);
			parser.setSource(compilationUnit);			
		}
	}
	
	/**
	 * The string is always treated as possibly containing SQLJ, so #sql clauses are blanked before
	 * parsing.
	 */
	public JavaSPParser (String javaSource) {
		initParser ();
		char [] source = javaSource.toCharArray ();
		source = removeSQLJClauses (source);
		parser.setSource (source);		
	}
	
	/**
	 * Both constructors call this first, because setSource must be given to a parser that already
	 * has its kind and binding settings.
	 */
	private void initParser () {
		parser = ASTParser.newParser(AST.JLS2);
		parser.setKind(ASTParser.K_COMPILATION_UNIT);
		parser.setResolveBindings(true);		
	}
	
	/**
	 * Parse the java source.
	 */
	public void parse () {

		// Call parse before the getters; until then they return null, or "" for the package.
		CompilationUnit compUnit = (CompilationUnit) parser.createAST(null);
		visitor = new JavaSPASTVisitor ();
		compUnit.accept(visitor);
	}
	
	/**
	 * @return A list of classes that could be stored procedures
	 */
	public ArrayList getClasses () {
		if (visitor != null)
			return visitor.classInfoList;
		else
			return null;
	}
	
	public String getPackage () {
		if (visitor != null)
			return visitor.packageName;
		else
			return "";
	}
	
	/**
	 * @return a list of parser errors
	 */
	public ArrayList getParseErrors () {
		if (visitor != null) 
			return visitor.parseErrors;
		else
			return null;
	}
	/**
	 * Blanks each #sql clause in place with spaces, so the array keeps its length and offsets. The
	 * caller's array is changed as well as returned.
	 */
	public static char[] removeSQLJClauses ( char[] charArray) {
	    int endIndex = 0;
	    int startIndex = 0;
	    String content = new String (charArray);
		// Find the #sql clause and replace it with blanks
		while ((startIndex = content.indexOf ("#sql", endIndex)) != -1) {
			// The sql statements end with a semi-colon. SQLJ extensions may also
			// be an iterator followed by a close brace.
			endIndex = content.indexOf (';', startIndex);
			// An unterminated clause is blanked to the end of the text.
			if (endIndex == -1)
				endIndex = content.length() - 1;
			String clause = content.substring (startIndex, endIndex);
			// A clause with an unmatched open brace runs to the first semicolon after the closing
			// brace. For example, "#sql { select x };" is not ended by the ';' inside the braces.
			if (clause.indexOf ('{') != -1 && clause.indexOf ('}') == -1) {
				endIndex = content.indexOf ('}', endIndex);
				if (endIndex != -1)
					endIndex = content.indexOf (';', endIndex);
			}
			if (endIndex == -1)
				endIndex = content.length() - 1;
			// The end index is inclusive, so the terminating semicolon is blanked too.
			for (int i = startIndex; i <= endIndex; i++)
				charArray [i] = ' ';
		}
		return charArray;
	}
	 
	 /**
	  * Get the text for a  file.
	  *
	  * @param iFile
	  * @return a String containing the text of the file
	  */
	 public static String getSource (IFile iFile) {
		 // Lines are joined with '\n' whatever the file's original line endings were, and the file
		 // is decoded with the platform default charset.
		 StringBuffer buffer = new StringBuffer ();
		 BufferedReader br = null;
		 try {
			 InputStream inStream = iFile.getContents ();
			 br = new BufferedReader (new InputStreamReader (inStream));
			 String line;
			 while((line = br.readLine()) != null){
				 buffer.append (line).append ('\n');				 
			 }
			 br.close ();
		 }
		 catch (Exception e) {}
		 finally {
			 if (br != null)
				 try { br.close (); } catch (Exception e) {}
		 }
		 return buffer.toString();
	 }
	
} /// class JavaSPParser
