package com.ibm.datatools.dsoe.annotation.formatting.impl;

import com.ibm.datatools.dsoe.annotation.formatting.api.AnnotateLineValue;
import com.ibm.datatools.dsoe.annotation.formatting.api.IDSOESQLSourceWriter;
import com.ibm.datatools.dsoe.annotation.util.AnnoTracer;
import com.ibm.datatools.dsoe.modelhelper.luw.ExpressionHelper;
import java.sql.Connection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import org.eclipse.datatools.modelbase.sql.query.QueryExpressionRoot;
import org.eclipse.datatools.modelbase.sql.query.QuerySearchCondition;
import org.eclipse.datatools.modelbase.sql.query.QuerySelect;
import org.eclipse.datatools.modelbase.sql.query.QueryStatement;
import org.eclipse.datatools.modelbase.sql.query.ResultColumn;
import org.eclipse.datatools.modelbase.sql.query.TableInDatabase;
import org.eclipse.datatools.modelbase.sql.query.TableReference;
import org.eclipse.datatools.modelbase.sql.query.WithTableSpecification;
import org.eclipse.datatools.modelbase.sql.query.helper.StatementHelper;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.datatools.sqltools.parsers.sql.query.SQLQueryParseResult;

public class DSOESQLSourceWriter implements IDSOESQLSourceWriter {
	
	protected final static String CLASS_NAME = DSOESQLSourceWriter.class.getName();

	/**
	 * The quote character used in delimited identifiers.
	 */
	private char delimitedIdentifierQuote = '"';
	
	/**
	 * Specifies if database should be refreshed for formatting each statement.
	 */
	private boolean refreshDB = false;
	
	/**
	 * Default schema name.
	 */
	private String defaultSchema = null;
	
	/**
	 * Boolean indicating if formatting should merge VIEW/MQT definition.
	 */
	private boolean isMergeViewMQTDefn = true;
	
	/**
	 * Boolean indicating if formatting should generate annotation. 
	 */
	private boolean isGenerateAnnotation = true;
	
	/**
	 * Boolean indicating whether formatting should refresh source info elements
	 */
	protected boolean refreshSourceInfo = true;
	
	/**
	 * Connection
	 */
	private Connection connection = null;
	
	/**
	 * The method appends the SQL fragment for a QueryExpressionRoot object into the given line buffer.
	 * <br>The SQL fragment for QueryExpressionRoot is simple:
	 * <pre>
	 * WITH {with_clause} <query>;
	 * </pre>
	 * 
	 * @param qryExprRoot
	 *            a QueryExpressionRoot object.
	 * @param lineBuffer
	 *            a list of AnnotateLineValue objects.
	 * @param context
	 *            a Context object
	 * @exception NullPointerException
	 *                if context is null.
	 */
	protected void appendSpecificSQL(QueryExpressionRoot qryExprRoot, List<AnnotateLineValue> lineBuffer, SourceWriterHelper.Context context) {
		
		if (AnnoTracer.isTraceEnabled()) 
			AnnoTracer.traceEntry(CLASS_NAME, "appendSpecificSQL(QueryExpressionRoot)");
		
		// Work goes to a copy so changes to prefix and indent stay local; the counter and shared
		// maps are copied back by updateFromCopy at the end.
		SourceWriterHelper.Context localContext = context.getCopy();
		localContext.setPrefix("");
		// Do nothing if query is null
		if (qryExprRoot != null) {			
			List withTableSpecList = qryExprRoot.getWithClause();
			if (withTableSpecList != null && ! withTableSpecList.isEmpty()) {
				
				
				append("WITH", lineBuffer, localContext);
				
				SourceWriterHelper.stayAtCurrentLine(localContext);
				
				// Further WITH tables line up after "WITH ", with a comma as their prefix.
				int tableIndent = "WITH".length() + FormatConst.SPACE_STRING.length();
				Iterator withIt = withTableSpecList.iterator();
				while (withIt.hasNext()) {

					
					// append with_table_specification
					WithTableSpecification tableWith = (WithTableSpecification) withIt.next();
					appendSQL(tableWith, lineBuffer, localContext);
					
					if (withIt.hasNext()) {
						// append comma
						setContextIndentAndPrefix(localContext, tableIndent, FormatConst.COMMA_STRING);
					}
				}

				// append query
				
				// reset context indent
				setContextIndentAndPrefix(localContext, context.getIndent(), "");
				
				// Closes the last WITH line so the main query starts on a new line.
				localContext.getNextLineNo();
				
				// The main query after a WITH clause counts as top, so its SELECT gets type "O".
				context.setIsTop(true);
				localContext.setIsTop(true);
				
				appendSQL(qryExprRoot.getQuery(), lineBuffer, localContext);
				
			} else {
				appendSQL(qryExprRoot.getQuery(), lineBuffer, localContext);
			}
			context.updateFromCopy(localContext);
		}
		
		if (AnnoTracer.isTraceEnabled()) 
			AnnoTracer.traceExit(CLASS_NAME, "appendSpecificSQL(QueryExpressionRoot)");
	}
	
	/**
	 * The method appends the SQL fragments for QuerySelect object into the given line buffer.
	 * The SQL fragments for QuerySelect is as follows:
	 * <pre> 
	 * SELECT <column names> FROM <table names> [WHERE]...[GROUP BY]...[HAVING]
	 * </pre>
	 * 
	 * @param select
	 *            a QuerySelect object.
	 * @param lineBuffer
	 *            a list of AnnotateLineValue objects.
	 * @param context
	 *            a Context object
	 * @exception NullPointerException
	 *                if parameters are null.
	 */
	protected void appendSpecificSQL(QuerySelect select, List<AnnotateLineValue> lineBuffer, SourceWriterHelper.Context context) {

		if (AnnoTracer.isTraceEnabled()) 
			AnnoTracer.traceEntry(CLASS_NAME, "appendSpecificSQL(QuerySelect)");
		
		final StringBuffer sbSelect = new StringBuffer();
		final StringBuffer sbFrom = new StringBuffer();
		final StringBuffer where = new StringBuffer();
		
		int startLineNo = -1;
		int endLineNo = -1;
		int otherClausesIndent = 0;
		
		// get start line no
		startLineNo = context.getNextLineNo();
		
		SourceWriterHelper.Context localContext = context.getCopy();
		
		// select clause
		sbSelect.append("SELECT");
		sbSelect.append(' ');
		if (select.isDistinct()) {
			sbSelect.append("DISTINCT");
			sbSelect.append(' ');
		}
		
		// Index of the line that takes the select clause end line; this is the line that will hold
		// SELECT.
		int selStIdx = lineBuffer.size();
		
		if (lineBuffer.size() > 0) {
			// If the counter equals the buffer size, SELECT starts on a new line and later clauses
			// line up with the context indent; otherwise SELECT is joined to the last line (for
			// example after an opening parenthesis), so clauses line up under the text already on
			// that line, and that line becomes the select clause start. Example: last line "  FROM
			// (" gives an indent of 8.
			if (localContext.getNextLineNo() == lineBuffer.size()) {
				otherClausesIndent = localContext.getIndent();
			} else {
				otherClausesIndent = (lineBuffer.get(lineBuffer.size()-1)).getText().length();
				selStIdx = lineBuffer.size() - 1;
				
			}
		}
		
		append(sbSelect.toString(), lineBuffer, localContext);
		
		SourceWriterHelper.stayAtCurrentLine(localContext);
				
		int p = lineBuffer.size();
		// A nested SELECT whose parent is a query select is marked "Q"; the outermost or any other
		// SELECT is marked "O". The mark is set on the start line, which must already exist after
		// the SELECT keyword is appended.
		if(localContext.getIsTop()==false && localContext.getIsParentQuerySelectStmt())
		{
			if(localContext.getIsTop()==false)
				((AnnotateLineValueImpl)lineBuffer.get(startLineNo)).setType("Q");
		}
		else
			((AnnotateLineValueImpl)lineBuffer.get(startLineNo)).setType("O");
		// Only the first SELECT reached from a top context is treated as top; all nested parts see
		// false.
		localContext.setIsTop(false);		
		
		
		if (select.getSelectClause() != null && ! select.getSelectClause().isEmpty()) {
			
			int offset = sbSelect.length();
			
			
			SQLObject sqlObject = (SQLObject)select.getSelectClause().get(0);

			appendSQL(sqlObject, lineBuffer, localContext);
			
			if (select.getSelectClause().size() > 0) {
				// Later select items wrap under the first one: the context indent plus the width
				// of "SELECT " or "SELECT DISTINCT ".
				int nextObjIndent = context.getIndent() + sbSelect.length();
				setContextIndentAndPrefix(localContext, nextObjIndent, "");
				for (int i=1; i<select.getSelectClause().size(); i++) {
					// append comma
					append(',' + FormatConst.SPACE_STRING, lineBuffer, localContext);
					
					SourceWriterHelper.stayAtCurrentLine(localContext);
					SQLObject nextSqlObject = (SQLObject)select.getSelectClause().get(i);
					appendSQL(nextSqlObject, lineBuffer, localContext);
				}
				
			}
			
		} else {
			// Format the case of "SELECT * FROM ...".
			append("*", lineBuffer, localContext);
		}
		
		// set end line for select clause
		((AnnotateLineValueImpl)lineBuffer.get(selStIdx)).setClauseEndLine(lineBuffer.size()-1);
		
		sbFrom.append("FROM");
		sbFrom.append(' ');

		// FROM and the later clauses start on new lines at the indent found above.
		setContextIndentAndPrefix(localContext, otherClausesIndent, "");
		
		append(sbFrom.toString(), lineBuffer, localContext);
		
		SourceWriterHelper.stayAtCurrentLine(localContext);
		
		if (select.getFromClause() != null && ! select.getFromClause().isEmpty()) {
			
			int offset = sbFrom.length();
			TableReference firstTableRef = (TableReference)select.getFromClause().get(0);
			
			appendSQLForTableExpression(firstTableRef, lineBuffer, localContext);
			
			if (select.getFromClause().size() > 0) {
				setContextIndentAndPrefix(localContext, otherClausesIndent+sbFrom.length(), "");
				for (int i=1; i<select.getFromClause().size(); i++) {
					// append comma
					append(',' + FormatConst.SPACE_STRING, lineBuffer, localContext);
					
					SourceWriterHelper.stayAtCurrentLine(localContext);
					TableReference nextTableRef = (TableReference)select.getFromClause().get(i);
					appendSQLForTableExpression(nextTableRef, lineBuffer, localContext);
				}
			}
			
		}
		
		// where clause
		where.append("WHERE");
		where.append(' ');
		
		QuerySearchCondition whereClause = (QuerySearchCondition)select.getWhereClause();
		
		if (whereClause != null) {
			
			
			
			// WHERE and HAVING are passed as a prefix, so the keyword appears only if the
			// condition starts a new line.
			setContextIndentAndPrefix(localContext, otherClausesIndent, where.toString());
			appendSQL(whereClause, lineBuffer, localContext);
			
		}

		// group by clause
		if (select.getGroupByClause() != null && ! select.getGroupByClause().isEmpty()) {
			
			
			
			setContextIndentAndPrefix(localContext, otherClausesIndent, "");
			
			append("GROUP BY" + FormatConst.SPACE_STRING, lineBuffer, localContext);
			
			
			SourceWriterHelper.stayAtCurrentLine(localContext);
			
			// GROUP BY items wrap four columns past the clause indent, the width of "GROUP" minus
			// one.
			setContextIndentAndPrefix(localContext, otherClausesIndent + 4, "");
			appendSQLForSQLObjectList(select.getGroupByClause(), lineBuffer, localContext);
		}

		// having clause
		if (select.getHavingClause() != null) {
			StringBuffer having = new StringBuffer();
			having.append("HAVING");
			having.append(' ');

			setContextIndentAndPrefix(localContext, otherClausesIndent, having.toString());
			appendSQL(select.getHavingClause(), lineBuffer, localContext);
		}
		
		// order by clause
		List sortSpecList = select.getSortSpecList();
		if (StatementHelper.isOrderByClauseContainsValidOrderBySpecification(sortSpecList)) {
			setContextIndentAndPrefix(localContext, otherClausesIndent, "");
			appendSQLForOrderByClause(sortSpecList, lineBuffer, localContext);
		}
		
		// fetch clause
		int rowFetchLimit = select.getRowFetchLimit();
		
		// A fetch limit of zero or less writes no FETCH FIRST clause.
		if (rowFetchLimit > 0) {
			
			setContextIndentAndPrefix(localContext, otherClausesIndent, "");
			StringBuffer fetch = new StringBuffer();
			appendSQLForFetchFirstClause(rowFetchLimit, fetch);
			append(fetch.toString(), lineBuffer, localContext);
		}

		endLineNo = lineBuffer.size() - 1;
		
		// If the first line starts with a parenthesis character, then its end line no should include the parenthesis
		// character of the last line in this SELECT statement. Otherwise, which end line no will be set to be the
		// same as the last line of this SELECT statement.
		
		if (lineBuffer.get(startLineNo).getText().trim().startsWith("(") &&
				lineBuffer.get(startLineNo).getType().equalsIgnoreCase("Q"))  
			((AnnotateLineValueImpl)lineBuffer.get(startLineNo)).setEndLine(endLineNo + 1);
		else
			((AnnotateLineValueImpl)lineBuffer.get(startLineNo)).setEndLine(endLineNo);
		
		context.updateFromCopy(localContext);
		
		// Update source info elements if they exist.
		SourceWriterHelper.updateSQLSourceInfo(select.getSourceInfo(), startLineNo, endLineNo, refreshSourceInfo);
		
		if (AnnoTracer.isTraceEnabled()) 
			AnnoTracer.traceExit(CLASS_NAME, "appendSpecificSQL(QuerySelect)");
	}
	
	/**
	 * The method appends the SQL fragment for a TableInDatabase object into the given line buffer.
	 * <p>
	 * The SQL fragment for TableInDatabase is simple:
	 * 
	 * <pre>
	 *  [&lt;schema&gt;.]&lt;table&gt; {[AS] &lt;correlation-clause&gt;}
	 * </pre>
	 * 
	 * @param tableInDB
	 *            a TableInDatabase object.
	 * @param lineBuffer
	 *            a list of AnnotateLineValue objects.
	 * @param context
	 *            a Context object
	 * @exception NullPointerException
	 *                if tableInDB or lineBuffer is null.
	 */
	protected void appendSpecificSQL(TableInDatabase tableInDB, List<AnnotateLineValue> lineBuffer, SourceWriterHelper.Context context) {

		if (AnnoTracer.isTraceEnabled()) 
			AnnoTracer.traceEntry(CLASS_NAME, "appendSpecificSQL(TableInDatabase)");
		
		int startLineNo = -1;
		int endLineNo = -1;
		
		// set start line no
		startLineNo = context.getNextLineNo();

		StringBuffer sb = new StringBuffer();
		SourceWriterHelper.Context localContext = context.getCopy();
		localContext.setPrefix("");
		
		appendSQLForTableInDatabase(tableInDB, sb);
		
		// append correlation name
		if (tableInDB.getTableCorrelation() != null) {
			
			sb.append(' ');
			sb.append("AS");
			sb.append(' ');
			append(sb.toString(), lineBuffer, localContext);
			SourceWriterHelper.stayAtCurrentLine(localContext);
			appendSQL(tableInDB.getTableCorrelation(), lineBuffer, localContext);
			
		} else {

			append(sb.toString(), lineBuffer, localContext);
		}
		// set end line no
		endLineNo = lineBuffer.size() - 1;
		
		// Update source info elements if they exist.
		SourceWriterHelper.updateSQLSourceInfo(tableInDB.getSourceInfo(), startLineNo, endLineNo, refreshSourceInfo);
		
		// Records every line this table reference covers, joined to any lines from earlier visits,
		// so annotations can find the rows for each table. The map is created on first use and
		// shared by way of the context.
		HashMap<TableReference, HashSet<Integer>> relevantRowsMap = localContext.getRelevantRowsMap();
		if (relevantRowsMap == null) {
			relevantRowsMap = new HashMap<TableReference, HashSet<Integer>>();
			localContext.setRelevantRowsMap(relevantRowsMap);
		}
		
		HashSet<Integer> relevantRowsLineNosSet = relevantRowsMap.get(tableInDB);
		if (relevantRowsLineNosSet == null) {
			if (startLineNo != -1) {
				HashSet<Integer> newLineNoSet = new HashSet<Integer>();
				for (int i=startLineNo; i<lineBuffer.size(); i++) {
					newLineNoSet.add(new Integer(i));
				}
				relevantRowsMap.put(tableInDB, newLineNoSet);
			}
		} else {
			if (startLineNo != -1) {
				for (int i=startLineNo; i<lineBuffer.size(); i++) {
					relevantRowsLineNosSet.add(new Integer(i));
				}
			}			
		}
				
		// Merge view/MQT definition if relevant input arguments are set
		if (isMergeViewMQTDefn) {
			HashMap<String, SQLQueryParseResult> viewMQTMap = localContext.getViewMQTMap();
			if (viewMQTMap == null) {
				viewMQTMap = new HashMap<String, SQLQueryParseResult>();
				localContext.setViewMQTMap(viewMQTMap);
			}
			
			// View and MQT parse results are cached in the context map, so a definition used more
			// than once is fetched only once per format run.
			SQLQueryParseResult defnParseResult = SourceWriterHelper.getQueryModelForViewMQT(tableInDB, connection, defaultSchema, false, refreshDB, viewMQTMap); 
			if (defnParseResult != null) {
				QueryStatement defnStmt = defnParseResult.getQueryStatement();
				if (defnStmt != null) {
					if (AnnoTracer.isTraceEnabled()) 
						AnnoTracer.traceInfo(CLASS_NAME, "appendSpecificSQL(TableInDatabase)", "view/MQT definition: " + defnStmt.getSQL());
							
					// The last line, which holds the table name, is marked "V" or "M" and named;
					// the definition follows, and the line after it is marked "O" as the start of
					// the merged query. The end line then covers the whole merged definition.
					int start = lineBuffer.size()-1;
					if(ExpressionHelper.isView(tableInDB)) {
						((AnnotateLineValueImpl)lineBuffer.get(start)).setType("V");
					}
					else if(ExpressionHelper.isMQT(tableInDB)) {
						((AnnotateLineValueImpl)lineBuffer.get(start)).setType("M");
					
					}
					
					String name = ExpressionHelper.getFullyQualifiedTableName(tableInDB);
					((AnnotateLineValueImpl)lineBuffer.get(start)).setName(name);
					
					appendSQL(defnStmt, lineBuffer, localContext);
					
					((AnnotateLineValueImpl)lineBuffer.get(start+1)).setType("O");
					((AnnotateLineValueImpl)lineBuffer.get(start)).setEndLine(lineBuffer.size()-1);
					
				}
			}
		}
		
		context.updateFromCopy(localContext);
		
		// Annotation is added after the context is updated, so it sees the full set of lines for
		// this table.
		if (isGenerateAnnotation)
			SourceWriterHelper.setAnnotationForTable(tableInDB, lineBuffer, refreshDB, connection);
		
		if (AnnoTracer.isTraceEnabled()) 
			AnnoTracer.traceExit(CLASS_NAME, "appendSpecificSQL(TableInDatabase)");
	}

	/**
	 * The method appends the SQL fragments for TableInDatabase objects into the given StringBuffer.
	 * 
	 * @param tableInDB
	 *            a TableInDatabase object.
	 * @param sb
	 *            a StringBuffer object
	 * @exception NullPointerException
	 *                if tableInDB or sb is null.
	 */
	protected void appendSQLForTableInDatabase(TableInDatabase tableInDB, StringBuffer sb) {
		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceEntry(CLASS_NAME, "appendSQLForTableInDatabase(TableInDatabase)");

		String tableName = null;
		if (tableInDB.getDatabaseTable() != null) {
			
			// A table in the catalog is written by its base table name, with a schema prefix only
			// when the schema name is not empty; otherwise the name from the parsed text is used
			// unchanged.
			Table baseTable = ExpressionHelper.findBaseTable(tableInDB.getDatabaseTable());
			
			Schema schema = (Schema)baseTable.getSchema();
			tableName = StatementHelper.convertCatalogIdentifierToSQLFormat(baseTable.getName(), getDelimitedIdentifierQuote());
			if (schema != null && schema.getName() != null && schema.getName().length() > 0) {
				String schemaName = StatementHelper.convertCatalogIdentifierToSQLFormat(schema.getName(), getDelimitedIdentifierQuote());
				sb.append(schemaName);
				sb.append('.');
			}

		} else {

			tableName = tableInDB.getName();
		}
		sb.append(tableName);

		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceExit(CLASS_NAME, "appendSQLForTableInDatabase(TableInDatabase)");
	}

	/**
	 * The method appends the SQL fragment for a ResultColumn object into the given line buffer.
	 * <p>
	 *  The SQL fragment for ResultColumn is simple:
	 * <pre>
	 * [&lt;table_correlation&gt;.]{&lt;expr&gt; | *} {[AS] &lt;column_name&gt;]
	 * </pre>
	 * 
	 * @param result
	 *            a ResultColumn object.
	 * @param lineBuffer
	 *            a list of AnnotateLineValue objects.
	 * @param context
	 *            a Context object
	 * @exception NullPointerException
	 *                if result or lineBuffer is null.
	 */
	protected void appendSpecificSQL(ResultColumn result, List<AnnotateLineValue> lineBuffer, SourceWriterHelper.Context context) {

		if (AnnoTracer.isTraceEnabled()) 
			AnnoTracer.traceEntry(CLASS_NAME, "appendSpecificSQL(ResultColumn)");
		
		StringBuffer sb = new StringBuffer();
		int startLineNo = -1;
		
		// get start line no
		startLineNo = context.getNextLineNo();
		
		SourceWriterHelper.Context localContext = context.getCopy();
		localContext.setPrefix("");
		
		appendSQL(result.getValueExpr(), lineBuffer, localContext);
		// A blank or whitespace-only result name writes no AS clause.
		if (result.getName() != null && result.getName().trim().length() > 0) {
			
			SourceWriterHelper.stayAtCurrentLine(localContext);
			sb.append(' ');
			sb.append("AS");
			sb.append(' ');
			String colName = StatementHelper.convertCatalogIdentifierToSQLFormat(result.getName(), getDelimitedIdentifierQuote());
			sb.append(colName);
			
			append(sb.toString(), lineBuffer, localContext);
		}
		
		context.updateFromCopy(localContext);
			
		// Update source info elements if they exist.
		SourceWriterHelper.updateSQLSourceInfo(result.getSourceInfo(), startLineNo, lineBuffer.size()-1, refreshSourceInfo);

		if (AnnoTracer.isTraceEnabled()) 
			AnnoTracer.traceExit(CLASS_NAME, "appendSpecificSQL(ResultColumn)");
	}
	
	/**
	 * 
	 *  The method appends a new Line into the line buffer
	 * 
	 * @param lineBuffer
	 *            the line buffer
	 * @param context
	 * 			  the context holding the next line number
	 */
	protected void appendNewLine(List<AnnotateLineValue> lineBuffer, SourceWriterHelper.Context context) {
		
		// Never adds two empty lines in a row, and adds none to an empty buffer.
		if ( ! isLastLineEmpty(lineBuffer)) {
			
			AnnotateLineValueImpl line = new AnnotateLineValueImpl();
			line.setLineNo(context.getNextLineNo());
			context.setNextLineNo(context.getNextLineNo()+1);
			
			line.setText("");
			lineBuffer.add(line);
		}
		
	}
	
	/**
	 * Appends String txt to the last line of the line buffer or to a new indented line.
	 * 
	 * @param txt
	 * 			String to append.
	 * @param lineBuffer
	 * 			the line buffer list
	 * @param context
	 *            the context holding the next line number, indent and prefix
	 * @return the line the text was appended to, or null if txt is null
	 * @exception RuntimeException
	 *                if the line buffer size does not fit the context's next line number.
	 */
	protected AnnotateLineValue append(String txt, List<AnnotateLineValue> lineBuffer, SourceWriterHelper.Context context) {
				
		if (txt == null) {
			return null;
		}

		int size = lineBuffer.size();
		
		// The line-number counter is the only guard on the buffer: when it is exactly one behind
		// the size, the last line is still open and text is joined to it; when it equals the size,
		// a new line is started. Any other gap means a caller moved the counter out of step, and
		// the method fails rather than write to the wrong line.
		if (size > 0 && size - context.getNextLineNo() == 1) {
			String text = ((AnnotateLineValueImpl)lineBuffer.get(size - 1)).getText();
			((AnnotateLineValueImpl)lineBuffer.get(size - 1)).setText(text + txt);
			// Moving the counter one past the size closes the line, so the next append starts a
			// new line unless SourceWriterHelper.stayAtCurrentLine is called first.
			context.setNextLineNo(context.getNextLineNo() + 1);			
			return ((AnnotateLineValueImpl)lineBuffer.get(size - 1));
		} else if (size == context.getNextLineNo()) {
			AnnotateLineValueImpl line = new AnnotateLineValueImpl();
			line.setLineNo(context.getNextLineNo());
			context.setNextLineNo(context.getNextLineNo() + 1);
			StringBuffer buffer = new StringBuffer();
			// Indent and prefix apply only to a fresh line; text joined to an open line gets
			// neither, so a prefix set before an open line is kept for the next new line.
			for (int i=0; i<context.getIndent(); i++) {
				buffer.append(' ');
			}
			buffer.append(context.getPrefix());
			line.setText(buffer.toString()+txt);
			lineBuffer.add(line);			
			return line;
		} else {
			if (AnnoTracer.isTraceEnabled()) 
			AnnoTracer.traceError(CLASS_NAME, "append(String)", "Error occurred during formatting. Line buffer size: " + size +
					" context next line no.: " + context.getNextLineNo() + " Last appended line: " + lineBuffer.get(size-1).getText());		
			throw new RuntimeException("");
		}
	}
	
	
	/**
	 * Decides if the last line of the line buffer is empty or has some text.
	 *           
	 * @param lineBuffer
	 * 			  the lineBuffer array
	 * @return boolean 
	 * 				if an empty row is the last element in the buffer or the buffer is empty
	 */
	protected boolean isLastLineEmpty(List<AnnotateLineValue> lineBuffer){
		
		if(lineBuffer.size() > 0){
			AnnotateLineValue line = (AnnotateLineValue)lineBuffer.get(lineBuffer.size()-1);
			// A line of only whitespace counts as empty.
			if(line.getText().trim().equals("")){
				return true;
			} else {
				return false;
			}
			
		} else {
			return true; // lineBuffer is empty.
		}
	}
	
	/**
	 * Return the delimited identifier quote.
	 * 
	 * @return The delimited identifier quote character.
	 */
	protected char getDelimitedIdentifierQuote() {
		return delimitedIdentifierQuote;
	}
}
