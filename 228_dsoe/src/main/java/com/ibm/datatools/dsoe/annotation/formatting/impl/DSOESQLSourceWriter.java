package com.ibm.datatools.dsoe.annotation.formatting.impl;

import com.ibm.datatools.dsoe.annotation.exception.AnnotationCoreException;
import com.ibm.datatools.dsoe.annotation.formatting.api.AnnotateLineValue;
import com.ibm.datatools.dsoe.annotation.formatting.api.IDSOESQLSourceWriter;
import com.ibm.datatools.dsoe.annotation.util.AnnoTracer;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.parse.luw.util.ParseLUWUtilPlugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;
import org.eclipse.datatools.modelbase.sql.query.QueryCombined;
import org.eclipse.datatools.modelbase.sql.query.QueryNested;
import org.eclipse.datatools.modelbase.sql.query.QuerySelectStatement;
import org.eclipse.datatools.modelbase.sql.query.QueryValues;
import org.eclipse.datatools.modelbase.sql.query.SQLQueryObject;
import org.eclipse.datatools.modelbase.sql.query.UpdatabilityExpression;
import org.eclipse.datatools.modelbase.sql.query.helper.StatementHelper;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

public class DSOESQLSourceWriter implements IDSOESQLSourceWriter {
	protected static final String CLASS_NAME = DSOESQLSourceWriter.class
			.getName();	
	private char delimitedIdentifierQuote = '\"';
	// Variable to ensure that SQL document is processed one time only per getSQL(SQLQueryObject
	// queryObject) call
	protected static Object lastExternalyProcessed = null;
	
	private String sortKeys = "";
	private boolean refreshDB = false;
	private String defaultSchema = null;
	private boolean isMergeViewMQTDefn = true;
	private boolean isGenerateAnnotation = true;

	protected boolean refreshSourceInfo = true;
	private Connection connection = null;
	private boolean runtimeErrorOccurred = false;

	public DSOESQLSourceWriter() {
		
		sortKeys = "";
		refreshDB = false;
		isMergeViewMQTDefn = true;
		isGenerateAnnotation = true;

		refreshSourceInfo = true;

	}

	public DSOESQLSourceWriter(DSOESQLSourceWriterConfig srcFormat) {

		// The cast is redundant, since the parameter already has this type.
		sortKeys = ((DSOESQLSourceWriterConfig) srcFormat).getSortKeys();
		defaultSchema = srcFormat.getDefaultSchema();
		refreshDB = srcFormat.isRefreshDB();
		connection = srcFormat.getViewMQTConnection();
		isMergeViewMQTDefn = srcFormat.isMergeViewMQTDefn();
		isGenerateAnnotation = srcFormat.isGenerateAnnotation();

		// This follows isGenerateAnnotation, so turning off annotation also stops source info from
		// being refreshed.
		refreshSourceInfo = ((DSOESQLSourceWriterConfig) srcFormat)
				.isGenerateAnnotation();
	}

	@Override
	public List<AnnotateLineValue> getSQL(SQLQueryObject queryObject) 
			throws AnnotationCoreException {
		if (AnnoTracer.isTraceEnabled()) {
			AnnoTracer.traceEntry(CLASS_NAME, "getSQL(SQLQueryObject)");
		}
		
		List<AnnotateLineValue> lineBuffer = new ArrayList<AnnotateLineValue>();
		if (queryObject != null) {
			try {
				// This is only a pre-check: the Method it returns is ignored. A missing overload
				// returns null, not an exception, so a null result does not stop processing here
				// and appendSQL goes to the external fallback instead.
				getSpecificAppendSQLMethod(queryObject);
			} catch (NoSuchMethodException nsme) {
				if (AnnoTracer.isTraceEnabled()) {
					AnnoTracer.traceException(nsme, CLASS_NAME, "getSQL(SQLQueryObject)",
							"appendSQL(\"" + queryObject.getClass().getName() + "\")" + " not found in " + getClass().getName());
				}
				
				// If no specialized appendSQL method for the given argument type
				// is found, then throw an exception to indicate an error
				ParseLUWUtilPlugin.writeLog(4, 0, 
						"appendSQL(\"" + queryObject.getClass().getName() + "\")" + " not found in " + getClass().getName(), nsme);
				
				OSCMessage mess = new OSCMessage("99020108");
				throw new AnnotationCoreException(nsme, mess);
			}
			SourceWriterHelper formatHelper = new SourceWriterHelper();
			// Each top-level call gets a fresh helper context; line numbering and relevant rows
			// start from the new context's state.
			SourceWriterHelper.Context context = formatHelper.new Context();
			try {
				// Runtime failures during generation, including rethrown invocation errors, are
				// wrapped in the checked AnnotationCoreException with the same message code as a
				// missing method.
				appendSQL(queryObject, lineBuffer, context);
			} catch (RuntimeException re) {
				if (AnnoTracer.isTraceEnabled()) {
					AnnoTracer.traceException(re, CLASS_NAME, "getSQL(SQLQueryObject)",
							"Runtime error occurred in DSOESQLSourcewriter.");
				}
				
				OSCMessage mess = new OSCMessage("99020108");
				throw new AnnotationCoreException(re, mess);
			}
		}
		
		if (AnnoTracer.isTraceEnabled()) {
			AnnoTracer.traceExit(CLASS_NAME, "getSQL(SQLQueryObject)");
		}
		
		return lineBuffer;
	}

	public List<AnnotateLineValue> getSQL(SQLQueryObject queryObject, List<AnnotateLineValue> lineBuffer, SourceWriterHelper.Context context) {
		if (AnnoTracer.isTraceEnabled()) {
			AnnoTracer.traceEntry(CLASS_NAME, "getSQL(SQLQueryObject)");
		}
		
		if (queryObject != null) {
			try {
				// Unlike the top-level getSQL, a missing overload is a hard error here, not a
				// reason to fall back to external generation.
				if (getSpecificAppendSQLMethod(queryObject) == null) {
					if (AnnoTracer.isTraceEnabled()) {
						AnnoTracer.traceError(CLASS_NAME, "getSQL(SQLQueryObject)", "appendSQL(\"" + queryObject.getClass().getName() + "\")"
								+ " not found in " + getClass().getName());
					}
					
					// If no specialized appendSQL method for the given argument type
					// is found, then throw an exception to indicate an error
					throw new RuntimeException("appendSQL(\"" + queryObject.getClass().getName() + "\")" + " not found in " + getClass().getName());
				}
			} catch (NoSuchMethodException nsme) {
				if (AnnoTracer.isTraceEnabled()) {
					AnnoTracer.traceException(nsme, CLASS_NAME, "getSQL(SQLQueryObject)",
						"appendSQL(\"" + queryObject.getClass().getName() + "\")" + " not found in " + getClass().getName());
				}
				// If no specialized appendSQL method for the given argument type
				// is found, then throw an exception to indicate an error
				throw new RuntimeException("appendSQL(\"" + queryObject.getClass().getName() + "\")" + " not found in " + getClass().getName());
			}
			
			appendSQL(queryObject, lineBuffer, context);
		}
		
		if (AnnoTracer.isTraceEnabled()) {
			AnnoTracer.traceExit(CLASS_NAME, "getSQL(SQLQueryObject)");
		}
		
		return lineBuffer;
	}

	/**
	 * Finds the specific appendSQL method for the given argument type. This
	 * method searches for a method that explicitly accepts the argument type,
	 * and also checks if the argument type is an interface, which has an
	 * Object-Attribute class.
	 * 
	 * @param sqlObject
	 *            the SQL object for which a specialized appendSQL
	 *            method is sought
	 * @return The specialized Method object for the given argument type, if
	 *         found. Returns null if a specialized Method cannot be found.
	 */
	protected Method getSpecificAppendSQLMethod(SQLObject sqlObject) throws NoSuchMethodException {
		return getSpecificAppendSQLMethod(this.getClass(), sqlObject);
	}
	
	/**
	 * Finds the specific appendSQL method for the given SQL Generator class and SQL Object. This
	 * method searches for a method that explicitly accepts the argument type,
	 * and also checks if the argument type is an interface, which has an
	 * Object-Attribute class.
	 * 
	 * @param sourceWriterClass
	 *            the source writer class in which a specialized appendSQL
	 *            method is sought
	 * @param sqlObject
	 *            the SQL object for which a specialized appendSQL
	 *            method is sought
	 * @return The specialized Method object for the given argument type, if
	 *         found. Returns null if a specialized Method cannot be found.
	 */
	protected Method getSpecificAppendSQLMethod(Class sourceWriterClass, 
			SQLObject sqlObject)throws NoSuchMethodException {
		if (AnnoTracer.isTraceEnabled()) {
			AnnoTracer.traceEntry(CLASS_NAME, "getSpecificAppendSQLMethod(Class)");
		}
		
		if (sqlObject == null){
			return null;
		}
		
		// For the given class that is an interface-attribute.
		// Check if there's a specific method that can handle
		// the argument type.
		// E.g. If argType is QueryCombinedImpl,
		// then look for the method for IQueryCombined 
		String interfaceName = null;
		Method appendSQL = null;
		Class sqlObjectClass = (sqlObject).getClass();
		Class sqlObjectInterfaceClass = sqlObjectClass;
		// Model classes are commonly implementation classes named like QueryCombinedImpl. The
		// appendSpecificSQL overloads are declared on the interface, so the matching interface is
		// looked for among those the class implements directly. If none matches, the concrete
		// class is used as is.
		if (sqlObjectClass.getName().endsWith("Impl")) {
			interfaceName = getInterfaceName((sqlObject).getClass());
			Class[] sqlObjectInterfaces = sqlObjectClass.getInterfaces();
			for (int i = 0; i < sqlObjectInterfaces.length; i++) {
				Class interfaceClass = sqlObjectClass.getInterfaces()[i];
				if (interfaceClass.getName().equals(interfaceName)) {
					sqlObjectInterfaceClass = interfaceClass;
					break;
				}
			}
		}
		
		appendSQL = getSpecificAppendSQLMethod(sourceWriterClass, sqlObjectInterfaceClass);
		
		if (AnnoTracer.isTraceEnabled()) {
			AnnoTracer.traceExit(CLASS_NAME, "getSpecificAppendSQLMethod(Class)");
		}
		
		return appendSQL;		
	}	
	
	/**
	 * Finds the specific appendSQL method for the given SQL Genarator class and SQL Object interface class. This
	 * method searches for a method that explicitly accepts the argument type,
	 * and also checks if the argument type is an interface, which has an
	 * Object-Attribute class.
	 * 
	 * @param sourceWriterClass
	 *            the source writer class in which a specialized appendSQL
	 *            method is sought
	 * @param queryObjectInterfaceClass
	 *            the interface class of the SQL object
	 * @return The specialized Method object for the given argument type, if
	 *         found. Returns null if a specialized Method cannot be found.
	 */
	static Method getSpecificAppendSQLMethod(Class sourceWriterClass, Class queryObjectInterfaceClass)throws NoSuchMethodException {
		if (AnnoTracer.isTraceEnabled()) {
			AnnoTracer.traceEntry(CLASS_NAME, "getSpecificAppendSQLMethod(Class)");
		}
		
		if ((queryObjectInterfaceClass == null) || (sourceWriterClass == null)) {
			return null;
		}

		// For the given class that is an interface-attribute.
		// Check if there's a specific method that can handle
		// the argument type.
		// E.g. If argType is QueryCombinedImpl,
		// then look for the method for IQueryCombined 
		Method appendSQL = null;
		try {
			Class annotateLineValueBufferClass = List.class;
			Class[] methodArgTypes = { queryObjectInterfaceClass, annotateLineValueBufferClass, SourceWriterHelper.Context.class };
			// getDeclaredMethod matches exact parameter types and only the methods this class
			// declares. Overloads taking a supertype of the model interface are not found, and
			// inherited methods are reached only through the superclass walk below.
			appendSQL = sourceWriterClass.getDeclaredMethod("appendSpecificSQL", methodArgTypes);
		} catch (NoSuchMethodException e) {		

			// If no specific method is found in the class itself,
			// check the parent class
			Class superClass = sourceWriterClass.getSuperclass();
			// The search climbs only while the superclass is still a source writer. It stops at
			// the first class outside that hierarchy and returns null rather than throwing.
			if ((superClass != null) 
					&& IDSOESQLSourceWriter.class.isAssignableFrom(superClass)) {
				appendSQL = getSpecificAppendSQLMethod(superClass, queryObjectInterfaceClass);
			}
		}

		if (AnnoTracer.isTraceEnabled()) {
			AnnoTracer.traceExit(CLASS_NAME, "getSpecificAppendSQLMethod(Class)");
		}
		
		return appendSQL;
	}

	/**
	 * Finds the name of the interface of the SQL Object instance. 
	 * 
	 * @param sqlObjectClass
	 *            the class of the SQL Object
	 * @return The name of the interface of the SQL Object instance.
	 *         
	 */
	static String getInterfaceName(Class sqlObjectClass) {
		if (AnnoTracer.isTraceEnabled()) {
			AnnoTracer.traceEntry(CLASS_NAME, "getInterfaceName(Class)");
		}
		
		if (sqlObjectClass == null) {
			return null;
		}
		StringBuffer className = null;
		String interfaceName = null;
		className = new StringBuffer(sqlObjectClass.getName());
		// Drops the ".impl" package segment. For a.b.impl.XImpl, implStart points just past the
		// dot before "impl", and deleting 5 characters removes "impl.", giving a.b.XImpl.
		// getPackage() returning null would throw here.
		if (sqlObjectClass.getPackage().getName().endsWith("impl")) {
			int implStart = className.lastIndexOf(".impl.") + 1;
			int implEnd = implStart + 5;
			className.delete(implStart, implEnd);
		}
		// Strips the trailing 4-character "Impl", so a.b.XImpl becomes a.b.X.
		if (sqlObjectClass.getName().endsWith("Impl")) {
			className.delete(className.length() - 4, className.length());	
		}
		interfaceName = className.toString();

		if (AnnoTracer.isTraceEnabled()) {
			AnnoTracer.traceExit(CLASS_NAME, "getInterfaceName(Class)");
		}
		return interfaceName;
	}

	/**
	 * Appends the SQL statement for the given query object by calling an
	 * external document generated SQL to be appended.
	 * 
	 * @param queryObject
	 *            the query object from which the SQL should be generated
	 * @param externalSQL
	 *            the buffer to which the external SQL is appended
	 * @return boolean true if the appendexternalSQL was able to locate an
	 *         appendSpecific method implemented
	 */
	protected boolean appendExternalSQL(SQLQueryObject queryObject, List<AnnotateLineValue> externalSQL, SourceWriterHelper.Context context) {
		if (AnnoTracer.isTraceEnabled()) {
			AnnoTracer.traceEntry(CLASS_NAME, "appendExternalSQL(SQLQueryObject)");
		}
		boolean foundExternalSourceWriter = false;
		// Guard against re-entry: if the XML writer ends up back here for the same object, the
		// second call returns false instead of recursing. The marker is static, so it is shared by
		// every instance and thread.
		if (lastExternalyProcessed != queryObject) {
			lastExternalyProcessed = queryObject;
			try {
				DSOESQLSourceWriterConfig srcFormatCopy = DSOESQLSourceWriterConfig.copyDefaultConfig();
				srcFormatCopy.setSortKeys(sortKeys);
				srcFormatCopy.setDefaultSchema(defaultSchema);
				srcFormatCopy.setRefreshDB(refreshDB);
				srcFormatCopy.setViewMQTConnection(connection);
				srcFormatCopy.setMergeViewMQTDefn(isMergeViewMQTDefn);
				srcFormatCopy.setGenerateAnnotation(isGenerateAnnotation);
				DSOESQLXMLSourceWriter xmlWriter = new DSOESQLXMLSourceWriter(srcFormatCopy);
				xmlWriter.getSQL(queryObject, externalSQL, context);
				// externalSQL is the caller's buffer and not null on the paths shown, so success
				// clears the marker, letting the same object be processed again later. After an
				// exception the marker keeps pointing at queryObject.
				if (externalSQL != null) {
					foundExternalSourceWriter = true;
					lastExternalyProcessed = null;
				}
			} catch (Exception e) {
				if (AnnoTracer.isTraceEnabled()) {
					AnnoTracer.traceException(e, CLASS_NAME, "appendExternalSQL(SQLQueryObject)",
							"appendSpecificSQL(\"" + queryObject.getClass().getName() + "\")" + " not found in any DSOE source writer." +
							" Attempt to use DS' getSQL.");
				}
				
				ParseLUWUtilPlugin.writeLog(2, 0, 
						"appendSpecificSQL(\"" + queryObject.getClass().getName() + "\")"
						+ " not found in any DSOE source writer.", e);
				// Fallback after the XML writer fails: use the text the model produces itself.
				// Blank or null text leaves nothing to show, so the failure goes upward as a
				// RuntimeException.
				String defaultSQLText = queryObject.getSQL();
				if ((defaultSQLText == null) || (defaultSQLText.trim().equals(""))){
					if (AnnoTracer.isTraceEnabled()) {
						AnnoTracer.traceError(CLASS_NAME, "appendExternalSQL(SQLQueryObject)", "appendSQL(\"" + queryObject.getClass().getName() + "\")" + " not found in DS source writer.");
					}
					
					ParseLUWUtilPlugin.writeLog(4, 0, 
							"appendSQL(\"" + queryObject.getClass().getName() + "\")"
							+ " not found in DS source writer.", null);
					throw new RuntimeException("");
				}
				append(defaultSQLText, externalSQL, context);
			} 
		}
		
		if (AnnoTracer.isTraceEnabled()) {
			AnnoTracer.traceExit(CLASS_NAME, "appendExternalSQL(SQLQueryObject)");
		}
		
		return foundExternalSourceWriter;
	}
	
	protected void appendSQL(SQLObject sqlObject, List<AnnotateLineValue> lineBuffer, SourceWriterHelper.Context context) {
		if (AnnoTracer.isTraceEnabled()) {
			AnnoTracer.traceEntry(CLASS_NAME, "appendSQL(SQLObject)");
		}
		
		if (sqlObject == null) {
			return;
		} else if (sqlObject instanceof SQLQueryObject) {
			appendSQL((SQLQueryObject) sqlObject, lineBuffer, context);
			return; 
		}
		
		try {
			Method getSQL = getSpecificAppendSQLMethod(sqlObject);
			if (getSQL == null) {
				throw new NoSuchMethodException("appendSQL(\"" + sqlObject.getClass().getName() + "\")" + " not found in " + getClass().getName());
			}
			Object[] invokationArgs = { sqlObject, lineBuffer, context };
			// appendSpecificSQL overloads are protected and may be declared in a superclass, so
			// access is forced before invoking reflectively on this.
			getSQL.setAccessible(true);
			getSQL.invoke(this, invokationArgs);
		} catch (NoSuchMethodException nsme) {
			//Some SQL Object is ignored
		} catch (IllegalAccessException iae) {
			if (AnnoTracer.isTraceEnabled()) {
				AnnoTracer.traceException(iae, CLASS_NAME, "appendSQL(SQLObject)", iae.getMessage());
			}
		} catch (InvocationTargetException ite) {
			if (AnnoTracer.isTraceEnabled()) {
				AnnoTracer.traceException(ite.getTargetException(), CLASS_NAME, "appendSQL(SQLObject)",
						ite.getTargetException().getMessage());
				AnnoTracer.traceException(ite, CLASS_NAME, "appendSQL(SQLObject)", ite.getMessage());
			}
			
			// Only the first invocation failure per writer instance is written to the log, so
			// nested failures rethrown up the recursion do not log the same error again. The
			// exception is still rethrown every time.
			if (!runtimeErrorOccurred) {
				ParseLUWUtilPlugin.writeLog(4, 0, 
						"Runtime error occurred when invoking LUW Query Annotation of SQLObject.",
						ite.getTargetException());
				runtimeErrorOccurred = true;
			}

			// The message is empty and the cause is the exception the target method threw,
			// unwrapped from the reflection wrapper.
			throw new RuntimeException("", ite.getTargetException());
		}
		
		if (AnnoTracer.isTraceEnabled()) {
			AnnoTracer.traceExit(CLASS_NAME, "appendSQL(SQLObject)");
		}
	}
	
	protected void appendSQL(SQLQueryObject queryObject, List<AnnotateLineValue> lineBuffer, SourceWriterHelper.Context context) {
		if (AnnoTracer.isTraceEnabled()) {
			AnnoTracer.traceEntry(CLASS_NAME, "appendSQL(SQLQueryObject)");
		}
		
		if (queryObject == null) {
			return;
		}
		
		try {
			Method getSQL = getSpecificAppendSQLMethod(queryObject);
			if (getSQL == null) {
				throw new NoSuchMethodException("appendSQL(\"" + queryObject.getClass().getName() + "\")" + " not found in " + getClass().getName());
			}
			Object[] invokationArgs = { queryObject, lineBuffer, context };
			getSQL.setAccessible(true);
			getSQL.invoke(this, invokationArgs);
		} catch (NoSuchMethodException nsme) {
			// Query objects without a specific overload are handed to the XML writer, with
			// fallback to the model's own getSQL text.
			boolean isSqlGenerated = appendExternalSQL(queryObject, lineBuffer, context);
			if (!isSqlGenerated){
				String interfaceName = getInterfaceName((queryObject).getClass());
				if (AnnoTracer.isTraceEnabled()) {
					AnnoTracer.traceException(nsme, CLASS_NAME, "appendSQL(SQLQueryObject)",
							"\n" + getClass().getName() + ": getSQL(" + interfaceName
							+ ") not implemented for given argument type: " + (queryObject).getClass().getName());
				}
			}
			
		} catch (IllegalAccessException iae) {
			if (AnnoTracer.isTraceEnabled()) {
				AnnoTracer.traceException(iae, CLASS_NAME, "appendSQL(SQLQueryObject)", iae.getMessage());
			}
		} catch (IllegalArgumentException iae) {
			if (AnnoTracer.isTraceEnabled()) {
				AnnoTracer.traceException(iae, CLASS_NAME, "appendSQL(SQLQueryObject)", iae.getMessage());
			}
		} catch (InvocationTargetException ite) {
			if (AnnoTracer.isTraceEnabled()) {
				AnnoTracer.traceException(ite.getTargetException(), CLASS_NAME, "appendSQL(SQLQueryObject)",
						ite.getTargetException().getMessage());
				AnnoTracer.traceException(ite, CLASS_NAME, "appendSQL(SQLQueryObject)", ite.getMessage());
			}
			
			if (!runtimeErrorOccurred) {
				ParseLUWUtilPlugin.writeLog(4, 0, 
						"Runtime error occurred when invoking LUW Query Annotation of SQLQueryObject.",
						ite.getTargetException());
				runtimeErrorOccurred = true;
			}
			
			throw new RuntimeException("", ite.getTargetException());
		}
		
		if (AnnoTracer.isTraceEnabled()) {
			AnnoTracer.traceExit(CLASS_NAME, "appendSQL(SQLQueryObject)");
		}
	}
	
	protected void appendSpecificSQL(QuerySelectStatement selectStmt,
			List<AnnotateLineValue> lineBuffer,SourceWriterHelper.Context context) {
		if (AnnoTracer.isTraceEnabled()) {
			AnnoTracer.traceEntry(CLASS_NAME, "appendSpecificSQL(QuerySelectStatement)");
		}
		
		int startLineNo = -1;
		int endLineNo = -1;
		startLineNo = context.getNextLineNo();
		// Children write through a copy whose prefix is cleared, so the statement text starts
		// unprefixed. The copy's state is merged back into context only after the ORDER BY line
		// sync.
		SourceWriterHelper.Context copyContext = context.getCopy();
		copyContext.setPrefix("");
		if (selectStmt.getQueryExpr() != null) {
			context.setIsParentQuerySelectStmt(true);
			copyContext.setIsParentQuerySelectStmt(true);
			appendSQL(selectStmt.getQueryExpr(), lineBuffer, copyContext);
			
			List orderByClause = selectStmt.getOrderByClause();
			if (StatementHelper.isOrderByClauseContainsValidOrderBySpecification(orderByClause)) {
				appendSQLForOrderByClause(orderByClause, lineBuffer, copyContext);
			}
			UpdatabilityExpression updatabilityExpr = selectStmt.getUpdatabilityExpr();
			if (updatabilityExpr != null) {
				appendSQL(updatabilityExpr, lineBuffer, copyContext);
			}
	    } else {
			// With no query expression, a placeholder skeleton is written so the statement still
			// takes up lines in the buffer.
			append("SELECT * ", lineBuffer, copyContext);
			append("FROM ", lineBuffer, copyContext);
		}
		// Index of the last line appended so far, so lines startLineNo..endLineNo cover this
		// statement. With an empty buffer it is -1.
		endLineNo = lineBuffer.size() - 1;
		if (!(((selectStmt.getOrderByClause() == null) || (selectStmt.getOrderByClause().isEmpty())) 
				&& (selectStmt.getUpdatabilityExpr() == null))){
			// Only reached when an ORDER BY or updatability clause exists, which is only appended
			// when getQueryExpr() was non-null, so getQueryExpr() is not null here. The && binds
			// tighter than ||, so this reads: combined query, or a nested query whose inner query
			// is combined.
			if ((selectStmt.getQueryExpr().getQuery() instanceof QueryCombined)
					|| ((selectStmt.getQueryExpr().getQuery() instanceof QueryNested))
					&& ((((QueryNested) selectStmt.getQueryExpr().getQuery()).getNestedQuery() instanceof QueryCombined))){
				//If there is Order By clause, we do something in the QueryCombined (aka "union") specific append method
			} else if ((selectStmt.getQueryExpr().getQuery() instanceof QueryNested)
					&& ((((QueryNested) selectStmt.getQueryExpr().getQuery()).getNestedQuery()) instanceof QueryValues)){
				//If there is Order By clause, we do something in the QueryValues (aka "fetch") specific append method
			} else {
				//Sync the last line (try to locate a correct source in editor) with the ending line 
				//if there is no specific append method for Order By clause
				((AnnotateLineValueImpl) lineBuffer.get(startLineNo)).setEndLine(endLineNo);
			}
		}
		// Must run after all appends through copyContext, or state they changed, such as the line
		// counter, would be lost from the caller's context.
		context.updateFromCopy(copyContext);

		SourceWriterHelper.updateSQLSourceInfo(
				selectStmt.getSourceInfo(), startLineNo, endLineNo, refreshSourceInfo);			

		// Runs on the caller's context after the merge, so rows gathered by nested appends are
		// applied to the buffer.
		SourceWriterHelper.setRelevantRows(context.getRelevantRowsMap(), lineBuffer);
		if (AnnoTracer.isTraceEnabled()) {
			AnnoTracer.traceExit(CLASS_NAME, "appendSpecificSQL(QuerySelectStatement)");
		}
	}
}
