package com.ibm.datatools.javatool.ui.formatter;

import com.ibm.datatools.javatool.core.util.CoreUtils;

import com.ibm.datatools.javatool.core.compiler.SQLASTVisitor;
import com.ibm.datatools.javatool.core.util.ProjectHelper;
import com.ibm.datatools.javatool.core.util.SQLHelper;
import com.ibm.datatools.javatool.core.util.StringLiteralHelper;
import com.ibm.datatools.javatool.ui.DataUIPlugin;
import com.ibm.datatools.javatool.ui.ResourceLoader;
import com.ibm.datatools.javatool.ui.util.EditorHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import java.util.StringTokenizer;

import org.eclipse.core.filebuffers.FileBuffers;
import org.eclipse.core.filebuffers.ITextFileBuffer;
import org.eclipse.core.filebuffers.ITextFileBufferManager;
import org.eclipse.core.filebuffers.LocationKind;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.query.QueryStatement;
import org.eclipse.datatools.modelbase.sql.query.util.SQLQuerySourceFormat;
import org.eclipse.datatools.modelbase.sql.query.util.SQLQuerySourceInfo;
import org.eclipse.jdt.core.ICompilationUnit;
import org.eclipse.jdt.core.IJavaProject;
import org.eclipse.jdt.core.dom.AST;
import org.eclipse.jdt.core.dom.ASTNode;
import org.eclipse.jdt.core.dom.ASTParser;
import org.eclipse.jdt.core.dom.CompilationUnit;
import org.eclipse.jdt.core.dom.InfixExpression;
import org.eclipse.jdt.core.dom.StringLiteral;
import org.eclipse.jdt.core.formatter.IndentManipulation;
import org.eclipse.jdt.internal.corext.util.Strings;
import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.IRegion;
import org.eclipse.jface.text.Position;
import org.eclipse.jface.text.TextUtilities;
import org.eclipse.text.edits.MultiTextEdit;
import org.eclipse.text.edits.ReplaceEdit;
import org.eclipse.text.edits.TextEdit;

/**
 * Rewrites SQL string literals in Java source as concatenated literals, one per SQL line.
 */
public class FormatSQLHelper {
	ITextFileBufferManager manager = FileBuffers.getTextFileBufferManager();
	
	/**
	 * A literal recognized as a pure query statement is replaced alone; any other literal leads to
	 * formatting every SQL statement in the unit.
	 */
	public void formatSQLStmt(ICompilationUnit cu, ConnectionInfo conInfo, StringLiteral stringLiteral, CompilationUnit astCu) throws CoreException {
		
		/* Don't query for current schema if we don't have a connection profile */
		if (conInfo == null) {
			return;
		}
		
		/* Find the current set omitted schema so we don't write it out */
		String schema = ""; //$NON-NLS-1$
		schema = ProjectHelper.getCurrentSchema(cu.getJavaProject().getProject());
		IJavaProject javaProject = cu.getJavaProject();
		if (SQLASTVisitor.isPureQuerySQLStatement(stringLiteral, true)) {	
			int start;
			int length;
			// If the statement is part of an Infix expression, we want to grab the start location of the beginning of the Infix
			if(stringLiteral.getParent() instanceof InfixExpression) {
				// Inside a concatenation the whole infix expression is replaced, so its old pieces
				// give way to the new literal chain.
				start = stringLiteral.getParent().getStartPosition();
				length = stringLiteral.getParent().getLength();
			}else{
				start = stringLiteral.getStartPosition();
				length = stringLiteral.getLength();
			}
			
			String sqlStmt = StringLiteralHelper.getCompleteString(stringLiteral);
			if (sqlStmt != null){
				QueryStatement queryStmt = SQLHelper.getQueryStatement(sqlStmt, conInfo, schema);
				if (queryStmt != null) {
					// We don't want to add the schema if we are not trying to generate it
					setOmittedSchema(queryStmt, schema, javaProject);
					String formatSQLStmt = queryStmt.getSQL();
			    	//use text edits to format 
					try{
						// The document is always released in finally, which commits an unshared
						// dirty buffer.
						IDocument document = acquireDocument(cu);
						MultiTextEdit textEdit = new MultiTextEdit();
						updateSourceWithFormattedSQL(textEdit, start, length, formatSQLStmt, document, javaProject);
						
						try {
							// A failed apply is only logged; the release below still runs.
							textEdit.apply(document);
						} catch (Exception e) {
							DataUIPlugin.writeLog(e);
						}
					} finally {
						try {
							releaseDocument(cu);
						} catch (CoreException e) {
							DataUIPlugin.writeLog(e);
						}
					}
				}
			}
		}
		else { // Otherwise format all SQL statements in the compilation unit
			formatSQLStmts(cu, null, astCu, conInfo);
		}
	}
	
	public void formatSQLStmts(ICompilationUnit cu, ConnectionInfo conInfo) {
		CompilationUnit astCu =  CoreUtils.parseCompilationUnit(cu, true);
		formatSQLStmts(cu, null, astCu, conInfo);
	}
	
	/**
	 * With a null inputDocument this method acquires and releases the buffer itself; otherwise the
	 * caller owns the document and its saving. A null astCu is parsed from the document text.
	 */
	public void formatSQLStmts(ICompilationUnit cu, IDocument inputDocument, CompilationUnit astCu, ConnectionInfo conInfo) {
		
		/* Don't query for current schema if we don't have a connection profile */
		if (conInfo == null) {
			return;
		}
		
		try{
			IDocument document;
			if(inputDocument == null){
				document = acquireDocument(cu);
			}else{
				document = inputDocument;
			}
			if (astCu == null) {
				astCu = parseDocument(document, cu);
			}
			IJavaProject javaProject = cu.getJavaProject();
			String schema = ProjectHelper.getCurrentSchema(javaProject.getProject());
			// Ranges are read from this one snapshot and all edits go into one MultiTextEdit
			// applied at the end, so earlier replacements changing length never shift later
			// offsets.
			char[] source = document.get().toCharArray();
			SQLASTNodeVisitor sqlASTVisitor = new SQLASTNodeVisitor(javaProject.getProject(), conInfo, source, astCu, cu);
			/* Because of performance, we don't want to produce problem markers, key words, etc. */
			sqlASTVisitor.setFormatOnly(true);
			astCu.accept(sqlASTVisitor);
			ArrayList<Position> newSqlAnnotationPositions = sqlASTVisitor.getSQLAnnotationPosition();
			ArrayList<StringLiteral> stringLiteralNodes = sqlASTVisitor.getStringLiteral();
			if(!stringLiteralNodes.isEmpty()){
				String sqlStmt = ""; //$NON-NLS-1$
				String formatSQLStmt = ""; //$NON-NLS-1$
				// The first range comes from index 0; later ones are read at index i + 1 below.
				int start = newSqlAnnotationPositions.get(0).getOffset();
				int length = newSqlAnnotationPositions.get(0).getLength();
				// The root covers the whole document; overlapping child edits make add or apply
				// throw, which the outer catch logs.
				final MultiTextEdit textEdit = new MultiTextEdit(0, document.getLength());
				for (int i = 0; i < stringLiteralNodes.size(); i++) {
					sqlStmt = StringLiteralHelper.getCompleteString(stringLiteralNodes.get(i)); 
					if (sqlStmt != null){
						QueryStatement queryStmt = SQLHelper.getQueryStatement(sqlStmt, conInfo, schema);
						if (queryStmt != null) {
							// We don't want to add the schema if we are not trying to generate it
							setOmittedSchema(queryStmt, schema,  javaProject);
							formatSQLStmt = queryStmt.getSQL();
							try {
								updateSourceWithFormattedSQL(textEdit, start, length, formatSQLStmt, document, javaProject);
							} catch (CoreException e) {
								DataUIPlugin.writeLog(e);
								// Later statements are skipped, but edits already added are still
								// applied below.
								break;
							}	    
						}
					}
					//Getting the next Annotation information for next SQL in the list
					if(i < stringLiteralNodes.size()-1){
						newSqlAnnotationPositions = sqlASTVisitor.getSQLAnnotationPosition();
						start = newSqlAnnotationPositions.get(i +1).getOffset();
						length = newSqlAnnotationPositions.get(i +1).getLength();
					}
				}
				textEdit.apply(document);
			}
		} catch (Exception e){
			DataUIPlugin.writeLog(e);	
		} finally {
			if(inputDocument == null){
				try {
					releaseDocument(cu);
				} catch (CoreException e) {
					DataUIPlugin.writeLog(e);	
				}
			}
		}
	}
	/*
	 * Renders the lines of the formatted SQL statement as concatenated Java string literals.
	 * 
	 * @param formatSQLStmt The formatted SQL statement.
	 * @param indentStr The indentation placed before each continuation line.
	 * @return The Java source for the SQL statement.
	 */
	protected String getJavaFormat(String formatSQLStmt, String indentStr){
		// Blank lines are dropped by the tokenizer, and the input needs at least one non-newline
		// character or nextToken throws. Each line but the last keeps a space for its line break.
		// Example: "SELECT *\nFROM T" with indent "  " gives "SELECT * " CRLF, then "  + " and
		// "FROM T" in quotes; a single line still ends with CRLF.
		String indentString = indentStr;
		StringTokenizer tokenizer = new StringTokenizer(formatSQLStmt, "\n"); //$NON-NLS-1$
		StringBuffer buf = new StringBuffer(); 
		int tokens = tokenizer.countTokens();
		buf.append("\"").append(tokenizer.nextToken()).append(tokens > 1 ? " \"\r\n" : "\"\r\n"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		if (tokens > 1){
			for (int i = 1; i < tokens-1; i++){
				buf.append(indentString).append("+ \"").append(tokenizer.nextToken()).append(" \"\r\n"); //$NON-NLS-1$ //$NON-NLS-2$
			} 
			buf.append(indentString).append("+ \"").append(tokenizer.nextToken()).append("\""); //$NON-NLS-1$ //$NON-NLS-2$
		}
		formatSQLStmt = buf.toString();
		return formatSQLStmt;
	}
	
	/*
	 * Acquires the document for the given compilation unit.
	 * 
	 * @param cu The compilation unit to get the document.
	 * @return The document representing the compilation unit.
	 * @throws CoreException if unable to acquire the document.
	 */
	protected IDocument acquireDocument(ICompilationUnit cu) throws CoreException {						
		IPath path= cu.getPath();
		// Every call must be paired with releaseDocument, since each connect counts toward the
		// buffer's lifetime.
		manager.connect(path, LocationKind.NORMALIZE, new NullProgressMonitor());
		ITextFileBuffer fileBuffer= manager.getTextFileBuffer(path, LocationKind.NORMALIZE);
		return fileBuffer.getDocument();
	}

	/*
	 * Releases the document for the given compilation unit.
	 * 
	 * @param cu The compilation unit to get the document.
	 */
	protected void releaseDocument(ICompilationUnit cu) throws CoreException {							
		IPath path= cu.getPath();
		ITextFileBuffer fileBuffer= manager.getTextFileBuffer(path, LocationKind.NORMALIZE);
		if (fileBuffer == null) {
			return;
		}
		// A shared buffer is left dirty so its other holder decides about saving.
		if(fileBuffer.isDirty() && !fileBuffer.isShared()){
			fileBuffer.commit(new NullProgressMonitor(), false);
		}
		manager.disconnect(path, LocationKind.NORMALIZE, new NullProgressMonitor());
	}

	/*
	 * Updates source with text edits of the formatted SQL statement.
	 * 
	 * @param rootEdit The text edits to contain the edits.
	 * @param start The start location of the statement.
	 * @param length The length of the statement.
	 * @param formatSQLStmt The formatted SQL statement.
	 * @param document The document to that contains the data.
	 * @param javaProject The Project that contains the data.
	 * @throws CoreException if unable to update with the formatted SQL statement.
	 */
	protected void updateSourceWithFormattedSQL(TextEdit rootEdit, int start, int length, String formatSQLStmt, IDocument document, IJavaProject javaProject) throws CoreException { 
		
		//escape string so Java can process it
		formatSQLStmt = formatSQLStmt.replace("\\", "\\\\"); //$NON-NLS-1$ //$NON-NLS-2$
		formatSQLStmt = formatSQLStmt.replace("\"", "\\\""); //$NON-NLS-1$ //$NON-NLS-2$
		
		//Get the indentation
		
		// Calculate the indent for the multi-line text 
		int regionOffset = getDocumentRegionOffset(start, document);
		
		// The indent is the start's column in characters, a tab counting as one; start 120 on a
		// line beginning at 112 gives 8 spaces.
		int indentStringLen = start - regionOffset;
		String indentString="";
		if(indentStringLen > 0){																							
			char[] charArr = new char[indentStringLen];
			Arrays.fill(charArr, ' ');
			indentString = String.copyValueOf(charArr); 
			formatSQLStmt = getJavaFormat(formatSQLStmt, indentString);
		}else{
			formatSQLStmt = getJavaFormat(formatSQLStmt, ""); //$NON-NLS-1$
		}

		//add formatted SQL string into text edits
		ReplaceEdit replace = replace(document, start, length, formatSQLStmt, javaProject);
		rootEdit.addChild(replace);
	}
	
	protected int getDocumentRegionOffset(int start, IDocument document) throws CoreException {
		IRegion region = null;
		int regionOffset = 0;
		try {
			region = document.getLineInformationOfOffset(start);
			regionOffset = region.getOffset();
		} catch (BadLocationException e) {													
			// Wrapped so callers handle a single exception type.
			IStatus status= new Status(IStatus.ERROR, "", 0, ResourceLoader.FormatSQLAction_WrongRange, e); //$NON-NLS-1$
			throw new CoreException(status);
		}
		return regionOffset;
	}
	/*
	 * Creates edits to replace the offset and length with the supplied text.
	 * The text will be formatted (indented).
	 */
	protected ReplaceEdit replace(IDocument fDocument, int offset, int length, String text, IJavaProject javaProject) throws CoreException {
	
			IRegion region = null;
			String line="";
			try {
				Map options = javaProject.getOptions(true);
				int tabWidth = IndentManipulation.getTabWidth(options);
				int indentWidth = IndentManipulation.getIndentWidth(options);
				region = fDocument.getLineInformationOfOffset(offset);
				line = fDocument.get(region.getOffset(), region.getLength());
				String indentString= Strings.getIndentString(line, javaProject);
				String lineDelim= TextUtilities.getDefaultLineDelimiter(fDocument);
				// The first line is left as is; later lines get the statement line's indentation
				// added, and CRLF becomes the document's delimiter.
				String indentedString= Strings.changeIndent(text, 0, tabWidth, indentWidth, indentString, lineDelim);
				return new ReplaceEdit(offset, length, indentedString);
			} catch (BadLocationException e) {
				IStatus status= new Status(IStatus.ERROR, "", 0, ResourceLoader.FormatSQLAction_WrongRange, e); //$NON-NLS-1$
				throw new CoreException(status);	
			}	
	}
	
	/*
	 * Sets the omitted qualifier in the query statement to avoid generating 
	 * table schema prefixes for tables whose names were unqualified in the 
	 * query string. 
	 */
	
	protected void setOmittedSchema(QueryStatement queryStmt, String schema, IJavaProject javaProject) {
		SQLQuerySourceInfo sourceInfo = queryStmt.getSourceInfo();
		SQLQuerySourceFormat sourceFormat = sourceInfo.getSqlFormat();
		// A null omitted schema writes every schema out; otherwise the current schema is left off
		// qualified names.
		if(ProjectHelper.isGenerateSchema(javaProject.getProject())){
			sourceFormat.setOmitSchema(null);
		}
		else{
			sourceFormat.setOmitSchema(schema);
		}
	}
	
	protected CompilationUnit parseDocument(IDocument document, ICompilationUnit cu) {
		/*	Create parser */
		try {
			// Bindings are resolved against the project, which needs the unit name from the
			// resource path.
			ASTParser parser = ASTParser.newParser(AST.JLS3);
			parser.setSource(document.get().toCharArray());
			parser.setResolveBindings(true);
			parser.setUnitName(cu.getResource().getFullPath().toString());
			parser.setProject(cu.getJavaProject());
			ASTNode result = null;
			result = parser.createAST(null);
			return (CompilationUnit)result;
		} catch (IllegalStateException e) {
			// The parser can be in an invalid state; abort the parse in that case.
			throw new IllegalArgumentException();
		}
	}
}
