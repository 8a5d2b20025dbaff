/*
 * Turns a parsed SQL query model into formatted SQL text, one AnnotateLineValue per output line,
 * and records for each model node the range of lines it occupies. When enabled, it also attaches
 * annotations to table and predicate lines. getSQL looks up, by reflection, an appendSpecificSQL
 * overload whose first parameter is the node's model interface. Each overload writes its keywords
 * and recurses through appendSQL for child nodes. All text goes through append, which either
 * extends the last line or opens a new one, depending on the Context's next line number, indent
 * and prefix. Overloads mostly work on a copy of the Context and merge it back with updateFromCopy
 * when they finish.
 */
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
import com.ibm.datatools.dsoe.modelhelper.luw.ExpressionHelper;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import org.eclipse.datatools.modelbase.sql.query.QueryExpressionRoot;
import org.eclipse.datatools.modelbase.sql.query.QuerySearchCondition;
import org.eclipse.datatools.modelbase.sql.query.QuerySelect;
import org.eclipse.datatools.modelbase.sql.query.QueryStatement;
import org.eclipse.datatools.modelbase.sql.query.ResultColumn;
import org.eclipse.datatools.modelbase.sql.query.TableInDatabase;
import org.eclipse.datatools.modelbase.sql.query.TableReference;
import org.eclipse.datatools.modelbase.sql.query.WithTableSpecification;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.datatools.sqltools.parsers.sql.query.SQLQueryParseResult;
import org.eclipse.datatools.modelbase.sql.query.OrderByOrdinal;
import org.eclipse.datatools.modelbase.sql.query.QueryDeleteStatement;
import org.eclipse.datatools.modelbase.sql.query.QueryInsertStatement;
import org.eclipse.datatools.modelbase.sql.query.TableExpression;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionColumn;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionNested;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionScalarSelect;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionSimple;
import org.eclipse.datatools.modelbase.sql.query.ValuesRow;
import org.eclipse.datatools.modelbase.sql.datatypes.BinaryStringDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.CharacterStringDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.IntegerDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.PrimitiveType;
import org.eclipse.datatools.modelbase.sql.query.OrderByResultColumn;
import org.eclipse.datatools.modelbase.sql.query.OrderBySpecification;
import org.eclipse.datatools.modelbase.sql.query.OrderByValueExpression;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionCast;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionCombined;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionCombinedOperator;
import org.eclipse.datatools.modelbase.sql.query.helper.DataTypeHelper;
import com.ibm.db.models.sql.query.db2.DB2TableQueryLateral;
import org.eclipse.datatools.modelbase.sql.datatypes.ApproximateNumericDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.datatypes.DateDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.DistinctUserDefinedType;
import org.eclipse.datatools.modelbase.sql.datatypes.FixedPrecisionDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.TimeDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.XMLDataType;
import org.eclipse.datatools.modelbase.sql.query.QueryExpressionBody;
import org.eclipse.datatools.modelbase.sql.query.QueryValueExpression;
import org.eclipse.datatools.modelbase.sql.query.TableCorrelation;
import org.eclipse.datatools.modelbase.sql.query.TableFunction;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionFunction;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionUnaryOperator;
import org.eclipse.datatools.modelbase.sql.query.GroupingExpression;
import org.eclipse.datatools.modelbase.sql.query.NullOrderingType;
import org.eclipse.datatools.modelbase.sql.query.OrderingSpecType;
import org.eclipse.datatools.modelbase.sql.query.ResultTableAllColumns;
import org.eclipse.datatools.modelbase.sql.query.SuperGroupType;
import org.eclipse.datatools.modelbase.sql.query.TableJoined;
import org.eclipse.datatools.modelbase.sql.query.TableJoinedOperator;
import org.eclipse.datatools.modelbase.sql.query.TableNested;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionCaseSearch;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionCaseSearchContent;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionCaseSimple;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionCaseSimpleContent;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionDefaultValue;
import org.eclipse.datatools.modelbase.sql.query.GroupingSets;
import org.eclipse.datatools.modelbase.sql.query.GroupingSetsElementExpression;
import org.eclipse.datatools.modelbase.sql.query.GroupingSetsElementSublist;
import org.eclipse.datatools.modelbase.sql.query.SuperGroup;
import org.eclipse.datatools.modelbase.sql.query.SuperGroupElementExpression;
import org.eclipse.datatools.modelbase.sql.query.SuperGroupElementSublist;
import org.eclipse.datatools.modelbase.sql.query.UpdateAssignmentExpression;
import org.eclipse.datatools.modelbase.sql.query.UpdateSource;
import org.eclipse.datatools.modelbase.sql.query.UpdateSourceExprList;
import org.eclipse.datatools.modelbase.sql.query.UpdateSourceQuery;
import org.eclipse.datatools.modelbase.sql.query.WithTableReference;
import org.eclipse.emf.common.util.EList;
import org.eclipse.datatools.modelbase.sql.query.ColumnName;
import org.eclipse.datatools.modelbase.sql.query.QueryCombinedOperator;
import org.eclipse.datatools.modelbase.sql.query.QueryUpdateStatement;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionCaseElse;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionLabeledDuration;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionLabeledDurationType;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionNullValue;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionVariable;
import org.eclipse.datatools.modelbase.sql.query.util.SQLQuerySourceFormat;
import com.ibm.datatools.dsoe.annotation.formatting.impl.SourceWriterHelper.Context;
import com.ibm.datatools.dsoe.sa.luw.util.SARoutines;
import org.eclipse.datatools.modelbase.sql.query.PredicateBasic;
import org.eclipse.datatools.modelbase.sql.query.PredicateComparisonOperator;
import org.eclipse.datatools.modelbase.sql.query.PredicateInValueList;
import org.eclipse.datatools.modelbase.sql.query.PredicateInValueRowSelect;
import org.eclipse.datatools.modelbase.sql.query.PredicateLike;
import org.eclipse.datatools.modelbase.sql.query.SearchConditionCombined;
import org.eclipse.datatools.modelbase.sql.query.SearchConditionCombinedOperator;
import org.eclipse.datatools.modelbase.sql.query.SearchConditionNested;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionRow;
import org.eclipse.datatools.modelbase.sql.datatypes.ArrayDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.ElementType;
import org.eclipse.datatools.modelbase.sql.datatypes.MultisetDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.StructuredUserDefinedType;
import org.eclipse.datatools.modelbase.sql.query.PredicateBetween;
import org.eclipse.datatools.modelbase.sql.query.PredicateExists;
import org.eclipse.datatools.modelbase.sql.query.PredicateIsNull;
import org.eclipse.datatools.modelbase.sql.query.PredicateQuantifiedRowSelect;
import org.eclipse.datatools.modelbase.sql.query.PredicateQuantifiedType;
import org.eclipse.datatools.modelbase.sql.query.PredicateQuantifiedValueSelect;
import org.eclipse.datatools.modelbase.sql.query.util.SQLQueryArrayDataType;
import org.eclipse.datatools.modelbase.sql.query.util.SQLQueryMultisetDataType;
import org.eclipse.datatools.modelbase.sql.query.MergeInsertSpecification;
import org.eclipse.datatools.modelbase.sql.query.MergeOnCondition;
import org.eclipse.datatools.modelbase.sql.query.MergeOperationSpecification;
import org.eclipse.datatools.modelbase.sql.query.MergeSourceTable;
import org.eclipse.datatools.modelbase.sql.query.MergeTargetTable;
import org.eclipse.datatools.modelbase.sql.query.MergeUpdateSpecification;
import org.eclipse.datatools.modelbase.sql.query.Predicate;
import org.eclipse.datatools.modelbase.sql.query.QueryMergeStatement;
import org.eclipse.datatools.modelbase.sql.query.UpdatabilityType;
import org.eclipse.datatools.modelbase.sql.query.UpdateOfColumn;

/**
 * Dispatch is by reflection, not by Java overload resolution. appendSQL finds an
 * appendSpecificSQL(Interface, List, Context) declared on the writer's runtime class, or on a
 * superclass that still implements IDSOESQLSourceWriter. A subclass can therefore add or replace
 * the rendering of one model type by declaring a method with that exact signature. Overloads whose
 * first parameter is an operator or ordering value take a StringBuffer instead and are called
 * directly by their neighbours.
 */
public class DSOESQLSourceWriter implements IDSOESQLSourceWriter {
	/**
	 * Used as the class label in every trace entry, including those of the static lookup helpers,
	 * so traces from a subclass still name this class.
	 */
	protected static final String CLASS_NAME = DSOESQLSourceWriter.class
			.getName();	
	/**
	 * Quote character passed to StatementHelper.convertCatalogIdentifierToSQLFormat for every
	 * table, column, schema, function and correlation name. Nothing in this class reassigns it.
	 */
	private char delimitedIdentifierQuote = '\"';
	// Variable to ensure that SQL document is processed one time only per getSQL(SQLQueryObject
	// queryObject) call
	private static final ThreadLocal<Object> externalyProcessed = new ThreadLocal<Object>();
	
	/**
	 * Keys passed to SourceWriterHelper.sortConditionList when the AND/OR terms of a condition are
	 * written. While it holds the empty literal assigned by the default constructor, terms keep
	 * their parse order.
	 */
	private String sortKeys = "";
	/**
	 * Not read by the formatting logic itself. It is forwarded unchanged to the view/MQT lookup,
	 * the table and predicate annotation helpers, and the external writer's config.
	 */
	private boolean refreshDB = false;
	/**
	 * Forwarded to the view/MQT definition lookup and to the external writer's config. It stays
	 * null when the default constructor is used.
	 */
	private String defaultSchema = null;
	/**
	 * When true, each table written by appendSpecificSQL(TableInDatabase) is looked up as a view
	 * or MQT. If a definition comes back, that definition is written inline right after the
	 * table's line.
	 */
	private boolean isMergeViewMQTDefn = true;
	/**
	 * Guards every annotation call in this class: tables, all predicate kinds, and the skewed and
	 * default-value column lists stored on predicate start lines.
	 */
	private boolean isGenerateAnnotation = true;

	/**
	 * Passed as the last argument of every SourceWriterHelper.updateSQLSourceInfo call, which
	 * records each model node's line range.
	 */
	protected boolean refreshSourceInfo = true;
	/**
	 * Database connection handed to the view/MQT lookup, the annotation helpers and the SARoutines
	 * skew queries. It is null with the default constructor.
	 */
	private Connection connection = null;
	/**
	 * Set after the first reflective failure is written to the plug-in log, so one writer instance
	 * logs only its first failure. Later failures are still traced and rethrown.
	 */
	private boolean runtimeErrorOccurred = false;

	/**
	 * Sets the same defaults as the field initializers. connection and defaultSchema stay null, so
	 * lookups that need the database get no connection from this writer.
	 */
	public DSOESQLSourceWriter() {
		
		sortKeys = "";
		refreshDB = false;
		isMergeViewMQTDefn = true;
		isGenerateAnnotation = true;

		refreshSourceInfo = true;

	}

	/**
	 * Copies each setting out of the config once at construction; the writer never reads the
	 * config object again, so later changes to it have no effect here.
	 */
	public DSOESQLSourceWriter(DSOESQLSourceWriterConfig srcFormat) {

		sortKeys = ((DSOESQLSourceWriterConfig) srcFormat).getSortKeys();
		defaultSchema = srcFormat.getDefaultSchema();
		refreshDB = srcFormat.isRefreshDB();
		connection = srcFormat.getViewMQTConnection();
		isMergeViewMQTDefn = srcFormat.isMergeViewMQTDefn();
		isGenerateAnnotation = srcFormat.isGenerateAnnotation();

		// Source-info refreshing follows the annotation flag rather than a setting of its own.
		// Disabling annotation therefore also passes false to every updateSQLSourceInfo call.
		refreshSourceInfo = ((DSOESQLSourceWriterConfig) srcFormat)
				.isGenerateAnnotation();
	}

	@Override
	public List<AnnotateLineValue> getSQL(SQLQueryObject queryObject) 
			throws AnnotationCoreException {
		if (AnnoTracer.isTraceEnabled()) {
			AnnoTracer.traceEntry(CLASS_NAME, "getSQL(SQLQueryObject)");
		}
		
		// A new buffer is made per call and returned even when queryObject is null, in which case
		// it stays empty.
		List<AnnotateLineValue> lineBuffer = new ArrayList<AnnotateLineValue>();
		if (queryObject != null) {
			try {
				// The result is not used here. The static lookup catches NoSuchMethodException
				// itself and returns null when no overload exists, and appendSQL below then routes
				// such an object to appendExternalSQL.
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
				
				// This message id is also used for runtime failures below; in both cases the
				// original exception travels as the cause.
				OSCMessage mess = new OSCMessage("99020108");
				throw new AnnotationCoreException(nsme, mess);
			}
			// Each top-level call builds a fresh SourceWriterHelper and an inner Context from it,
			// so no line counter, indent, prefix or table-to-line map carries over from an earlier
			// call.
			SourceWriterHelper formatHelper = new SourceWriterHelper();
			SourceWriterHelper.Context context = formatHelper.new Context();
			try {
				// Failures from anywhere in the recursive writers arrive here as RuntimeException,
				// including the wrappers appendSQL makes from InvocationTargetException. They are
				// converted to the checked AnnotationCoreException.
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

	/**
	 * Entry for callers that already hold a buffer and Context: the lines written continue the
	 * caller's numbering, and the same buffer is returned. Within this class it writes the value
	 * expression of an unnamed ORDER BY result column. A missing overload is reported here as an
	 * unchecked exception.
	 */
	public List<AnnotateLineValue> getSQL(SQLQueryObject queryObject, List<AnnotateLineValue> lineBuffer, SourceWriterHelper.Context context) {
		if (AnnoTracer.isTraceEnabled()) {
			AnnoTracer.traceEntry(CLASS_NAME, "getSQL(SQLQueryObject)");
		}
		
		if (queryObject != null) {
			try {
				// Unlike the one-argument getSQL, a null lookup result is fatal here. An object
				// with no overload anywhere in the writer hierarchy never reaches the
				// external-writer fallback through this entry.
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
			
			// Uses the caller's Context itself, not a copy, so the caller's line counter advances
			// with every line written.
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
		// Starting from the runtime class lets an overload declared in a subclass win over the one
		// declared here for the same interface.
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
		
		// A null object yields null, which every caller treats the same as a missing overload.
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
		// EMF implementation classes end in Impl, while the overloads here are declared for the
		// model interfaces. The interface name is therefore derived from the class name and looked
		// up among the class's interfaces.
		if (sqlObjectClass.getName().endsWith("Impl")) {
			interfaceName = getInterfaceName((sqlObject).getClass());
			Class[] sqlObjectInterfaces = sqlObjectClass.getInterfaces();
			for (int i = 0; i < sqlObjectInterfaces.length; i++) {
				// Only interfaces listed directly on the concrete class are compared. If none has
				// the derived name, the concrete class itself is used as the parameter type, and
				// the lookup then needs an overload declared for that exact class.
				Class interfaceClass = sqlObjectClass.getInterfaces()[i];
				if (interfaceClass.getName().equals(interfaceName)) {
					sqlObjectInterfaceClass = interfaceClass;
					break;
				}
			}
		}
		
		// The interface-keyed search walks up the writer class hierarchy, not the model class
		// hierarchy.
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
		
		// Null inputs give null rather than an exception.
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
			// getDeclaredMethod matches parameter types exactly: the first must be the model
			// interface itself and the second exactly java.util.List. An overload declared with a
			// super-interface or with ArrayList is not found. It returns protected and private
			// methods too, which appendSQL makes callable with setAccessible before invoking.
			Class[] methodArgTypes = { queryObjectInterfaceClass, annotateLineValueBufferClass, SourceWriterHelper.Context.class };
			appendSQL = sourceWriterClass.getDeclaredMethod("appendSpecificSQL", methodArgTypes);
		} catch (NoSuchMethodException e) {		

			// If no specific method is found in the class itself,
			// check the parent class
			Class superClass = sourceWriterClass.getSuperclass();
			if ((superClass != null) 
					&& IDSOESQLSourceWriter.class.isAssignableFrom(superClass)) {
				// A Method found on a superclass is later invoked on the subclass instance.
				// Method.invoke still dispatches to an override of that overload in the subclass.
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
		// For a class a.b.impl.XImpl, lastIndexOf(".impl.") finds the dot before impl, and one
		// past it is where impl starts. Deleting five characters there removes "impl.", giving
		// a.b.XImpl.
		if (sqlObjectClass.getPackage().getName().endsWith("impl")) {
			int implStart = className.lastIndexOf(".impl.") + 1;
			int implEnd = implStart + 5;
			className.delete(implStart, implEnd);
		}
		// The trailing Impl is then cut, so a.b.XImpl becomes a.b.X. A name that does not end in
		// Impl keeps its last segment unchanged.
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
		// Becomes true only when the XML writer returns without an exception; the model-text
		// fallback below leaves it false.
		boolean foundExternalSourceWriter = false;
		// Guard against re-entry: if the XML writer ends up back here for the same object, the
		// second call returns false instead of recursing. The marker is kept per thread and is
		// restored when the call ends.
		Object previous = externalyProcessed.get();
		if (previous != queryObject) {
			externalyProcessed.set(queryObject);
			try {
				// DSOESQLXMLSourceWriter gets a copy of the default config with this writer's sort
				// keys, default schema, refresh flag, connection, view/MQT merge flag and
				// annotation flag laid over it. Both writers therefore work under the same
				// settings.
				DSOESQLSourceWriterConfig srcFormatCopy = DSOESQLSourceWriterConfig.copyDefaultConfig();
				srcFormatCopy.setSortKeys(sortKeys);
				srcFormatCopy.setDefaultSchema(defaultSchema);
				srcFormatCopy.setRefreshDB(refreshDB);
				srcFormatCopy.setViewMQTConnection(connection);
				srcFormatCopy.setMergeViewMQTDefn(isMergeViewMQTDefn);
				srcFormatCopy.setGenerateAnnotation(isGenerateAnnotation);
				DSOESQLXMLSourceWriter xmlWriter = new DSOESQLXMLSourceWriter(srcFormatCopy);
				// It appends into the caller's buffer through the caller's Context, so its lines
				// follow those already written.
				xmlWriter.getSQL(queryObject, externalSQL, context);
				// externalSQL is the caller's buffer and not null on the paths shown. The marker is
				// restored on every exit, letting the same object be processed again later.
				if (externalSQL != null) {
					foundExternalSourceWriter = true;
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
				// Text produced by the query model itself, used as the last resort.
				String defaultSQLText = queryObject.getSQL();
				if ((defaultSQLText == null) || (defaultSQLText.trim().equals(""))){
					if (AnnoTracer.isTraceEnabled()) {
						AnnoTracer.traceError(CLASS_NAME, "appendExternalSQL(SQLQueryObject)", "appendSQL(\"" + queryObject.getClass().getName() + "\")" + " not found in DS source writer.");
					}
					
					ParseLUWUtilPlugin.writeLog(4, 0, 
							"appendSQL(\"" + queryObject.getClass().getName() + "\")"
							+ " not found in DS source writer.", null);
					// Blank fallback text is treated as failure. The exception has an empty
					// message, so the details are only in the log and trace entries written just
					// above.
					throw new RuntimeException("");
				}
				// The fallback text goes through append as one fragment. Even multi-line SQL
				// therefore sits in a single AnnotateLineValue, and no table or predicate
				// annotations are produced for it.
				append(defaultSQLText, externalSQL, context);
			} finally {
				externalyProcessed.set(previous);
			}
		}
		
		if (AnnoTracer.isTraceEnabled()) {
			AnnoTracer.traceExit(CLASS_NAME, "appendExternalSQL(SQLQueryObject)");
		}
		
		// False both when the object was already in progress on this thread, in which case nothing
		// is written, and when the model-text fallback was used.
		return foundExternalSourceWriter;
	}
	
	/**
	 * Entry for child nodes typed only as SQLObject, such as data types, correlations and value
	 * rows. Objects that are SQLQueryObjects are forwarded to the other overload so they keep the
	 * external-writer fallback.
	 */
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
				// Turning a null lookup into NoSuchMethodException sends it to the silent branch
				// below. A non-query object with no overload therefore adds no text at all.
				throw new NoSuchMethodException("appendSQL(\"" + sqlObject.getClass().getName() + "\")" + " not found in " + getClass().getName());
			}
			Object[] invokationArgs = { sqlObject, lineBuffer, context };
			getSQL.setAccessible(true);
			// The overload runs on this instance with the caller's buffer and Context, so whatever
			// it writes continues the caller's lines.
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
			
			// Logged only once per writer instance; every failure still propagates.
			if (!runtimeErrorOccurred) {
				ParseLUWUtilPlugin.writeLog(4, 0, 
						"Runtime error occurred when invoking LUW Query Annotation of SQLObject.",
						ite.getTargetException());
				runtimeErrorOccurred = true;
			}

			// The target exception is rethrown as the cause. Every nesting level is itself invoked
			// reflectively, so a failure deep in the tree is wrapped once per level on its way
			// back to getSQL.
			throw new RuntimeException("", ite.getTargetException());
		}
		
		if (AnnoTracer.isTraceEnabled()) {
			AnnoTracer.traceExit(CLASS_NAME, "appendSQL(SQLObject)");
		}
	}
	
	/**
	 * Java picks this overload at compile time whenever the argument's static type is
	 * SQLQueryObject or a subtype; reflection then picks the appendSpecificSQL at run time.
	 */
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
			// A query node with no overload is rendered by DSOESQLXMLSourceWriter or by its own
			// model text. Only when that reports false is the gap traced, and the node then adds
			// nothing.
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
			// Access and argument failures from invoke are traced and swallowed. The node is left
			// without text while the run continues.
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
			
			// Shares the once-per-instance flag with the SQLObject overload, so only the first
			// failure of either kind reaches the plug-in log.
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
	
	/**
	 * Writes a full SELECT statement: the query expression, then ORDER BY and any FOR READ ONLY or
	 * FOR UPDATE clause, each starting on its own line. It then records the statement's line range
	 * and the relevant table rows.
	 */
	protected void appendSpecificSQL(QuerySelectStatement selectStmt,
			List<AnnotateLineValue> lineBuffer,SourceWriterHelper.Context context) {
		if (AnnoTracer.isTraceEnabled()) {
			AnnoTracer.traceEntry(CLASS_NAME, "appendSpecificSQL(QuerySelectStatement)");
		}
		
		int startLineNo = -1;
		int endLineNo = -1;
		// startLineNo is the line the first fragment will land on. That is the buffer's last line
		// when the Context is staying on it, otherwise the line about to be created. The other
		// overloads use the same pattern.
		startLineNo = context.getNextLineNo();
		SourceWriterHelper.Context copyContext = context.getCopy();
		// The statement is written with an empty prefix, so a prefix meant for the caller's next
		// line is not placed in front of SELECT or WITH.
		copyContext.setPrefix("");
		if (selectStmt.getQueryExpr() != null) {
			// Set on both Contexts. The QuerySelect overload tags its first line Q when this flag
			// is set and the Context is not marked top, and O otherwise.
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
			// With no query expression, the placeholder "SELECT * " and "FROM " land on two
			// separate lines, because nothing between the two appends keeps the Context on the
			// current line.
			append("SELECT * ", lineBuffer, copyContext);
			append("FROM ", lineBuffer, copyContext);
		}
		// Index of the last line written for the statement, since lines are only ever added at the
		// end of the buffer.
		endLineNo = lineBuffer.size() - 1;
		// The start line's end marker is changed here only when ORDER BY or an updatability clause
		// exists. Combined queries and nested VALUES queries are left to their own overloads; any
		// other query gets the start line's end set to endLineNo.
		if (!(((selectStmt.getOrderByClause() == null) || (selectStmt.getOrderByClause().isEmpty())) 
				&& (selectStmt.getUpdatabilityExpr() == null))){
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
		// Merges the copy's progress back, so the caller's line counter matches the buffer again.
		context.updateFromCopy(copyContext);

		// Records the statement's first and last line in its source info.
		SourceWriterHelper.updateSQLSourceInfo(
				selectStmt.getSourceInfo(), startLineNo, endLineNo, refreshSourceInfo);			

		// Statement overloads finish by passing the map that the table, column, correlation and
		// WITH-reference overloads filled in to SourceWriterHelper.setRelevantRows.
		SourceWriterHelper.setRelevantRows(context.getRelevantRowsMap(), lineBuffer);
		if (AnnoTracer.isTraceEnabled()) {
			AnnoTracer.traceExit(CLASS_NAME, "appendSpecificSQL(QuerySelectStatement)");
		}
	}

	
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
		
		// The copy drops the caller's prefix; the indent, prefix and isTop flag used for the WITH
		// items are then set on it.
		SourceWriterHelper.Context localContext = context.getCopy();
		localContext.setPrefix("");
		// Do nothing if query is null
		if (qryExprRoot != null) {			
			List withTableSpecList = qryExprRoot.getWithClause();
			if (withTableSpecList != null && ! withTableSpecList.isEmpty()) {
				
				
				// WITH is followed by stayAtCurrentLine, so the first specification's name is
				// glued to the WITH line. WithTableSpecification measures back four characters
				// from the end of that line to find the column where WITH began.
				append("WITH", lineBuffer, localContext);
				
				SourceWriterHelper.stayAtCurrentLine(localContext);
				
				// Width of WITH plus the space string; later specifications start at this column.
				int tableIndent = "WITH".length() + FormatConst.SPACE_STRING.length();
				Iterator withIt = withTableSpecList.iterator();
				while (withIt.hasNext()) {

					
					// append with_table_specification
					WithTableSpecification tableWith = (WithTableSpecification) withIt.next();
					appendSQL(tableWith, lineBuffer, localContext);
					
					// After every specification but the last, the next one is set to open a new
					// line at tableIndent with the comma string as its prefix, giving a
					// leading-comma layout.
					if (withIt.hasNext()) {
						// append comma
						setContextIndentAndPrefix(localContext, tableIndent, FormatConst.COMMA_STRING);
					}
				}

				// append query
				
				// reset context indent
				setContextIndentAndPrefix(localContext, context.getIndent(), "");
				
				localContext.getNextLineNo();
				
				// isTop marks the main query after the WITH list as the outermost one, so the
				// QuerySelect overload tags its first line O. WithTableSpecification clears the
				// flag before writing each list query.
				context.setIsTop(true);
				localContext.setIsTop(true);
				
				appendSQL(qryExprRoot.getQuery(), lineBuffer, localContext);
				
			} else {
				// Without a WITH list the query is written directly with the copy's state.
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
		
		// Keywords are built in buffers first so their lengths can drive the continuation indents
		// below.
		final StringBuffer sbSelect = new StringBuffer();
		final StringBuffer sbFrom = new StringBuffer();
		final StringBuffer where = new StringBuffer();
		
		int startLineNo = -1;
		int endLineNo = -1;
		int otherClausesIndent = 0;
		
		// get start line no
		startLineNo = context.getNextLineNo();
		
		// The copy keeps the caller's prefix. A prefix such as "WHERE " or a leading comma is
		// therefore written in front of SELECT whenever SELECT opens a new line.
		SourceWriterHelper.Context localContext = context.getCopy();
		
		// select clause
		sbSelect.append("SELECT");
		sbSelect.append(' ');
		if (select.isDistinct()) {
			sbSelect.append("DISTINCT");
			sbSelect.append(' ');
		}
		
		// selStIdx is the line SELECT will land on; it later receives the select clause's end
		// line.
		int selStIdx = lineBuffer.size();
		
		// otherClausesIndent is the column for FROM, WHERE and the later clauses. It is the
		// Context's indent when SELECT opens a fresh line, or the length of the last line when
		// SELECT is glued to it. For example, if the last line is "    ( " (six characters) and
		// the Context stays on it, SELECT is appended there and FROM starts at column 6.
		if (lineBuffer.size() > 0) {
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
		// The first line is tagged Q when the Context is not marked top and its parent-statement
		// flag is set, and O otherwise. isTop is then cleared so selects nested inside this one
		// are never treated as top.
		if(localContext.getIsTop()==false && localContext.getIsParentQuerySelectStmt())
		{
			if(localContext.getIsTop()==false)
				((AnnotateLineValueImpl)lineBuffer.get(startLineNo)).setType("Q");
		}
		else
			((AnnotateLineValueImpl)lineBuffer.get(startLineNo)).setType("O");
		localContext.setIsTop(false);		
		
		
		if (select.getSelectClause() != null && ! select.getSelectClause().isEmpty()) {
			
			int offset = sbSelect.length();
			
			
			// The first select item is glued to the SELECT line through the stayAtCurrentLine
			// above.
			SQLObject sqlObject = (SQLObject)select.getSelectClause().get(0);

			appendSQL(sqlObject, lineBuffer, localContext);
			
			if (select.getSelectClause().size() > 0) {
				// Continuation items start one SELECT-text width past the caller's indent. With
				// indent 0, "SELECT " gives column 7 and "SELECT DISTINCT " gives column 16.
				int nextObjIndent = context.getIndent() + sbSelect.length();
				setContextIndentAndPrefix(localContext, nextObjIndent, "");
				// Each later item opens a new line at that column starting with ", ", then stays
				// on it for the item itself, so commas lead the lines.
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

		// FROM always opens a new line at otherClausesIndent, with the prefix cleared.
		setContextIndentAndPrefix(localContext, otherClausesIndent, "");
		
		append(sbFrom.toString(), lineBuffer, localContext);
		
		SourceWriterHelper.stayAtCurrentLine(localContext);
		
		if (select.getFromClause() != null && ! select.getFromClause().isEmpty()) {
			
			int offset = sbFrom.length();
			TableReference firstTableRef = (TableReference)select.getFromClause().get(0);
			
			// The first table reference is glued to the FROM line. appendSQLForTableExpression
			// handles nested queries and table functions as well as plain tables.
			appendSQLForTableExpression(firstTableRef, lineBuffer, localContext);
			
			if (select.getFromClause().size() > 0) {
				// Later tables open lines indented by the width of "FROM " past
				// otherClausesIndent, each starting with ", ".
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
			
			
			
			// WHERE is given as a prefix rather than as text, so it is written by whichever append
			// first opens a line for the condition. appendForQuerySearchCondition adds the prefix
			// length to the indent of its AND/OR lines, which puts them under the first condition.
			setContextIndentAndPrefix(localContext, otherClausesIndent, where.toString());
			appendSQL(whereClause, lineBuffer, localContext);
			
		}

		// group by clause
		if (select.getGroupByClause() != null && ! select.getGroupByClause().isEmpty()) {
			
			
			
			setContextIndentAndPrefix(localContext, otherClausesIndent, "");
			
			// GROUP BY is written as text and the Context stays on its line, so the first grouping
			// item follows it directly.
			append("GROUP BY" + FormatConst.SPACE_STRING, lineBuffer, localContext);
			
			
			SourceWriterHelper.stayAtCurrentLine(localContext);
			
			// Grouping items that wrap start four columns past otherClausesIndent.
			setContextIndentAndPrefix(localContext, otherClausesIndent + 4, "");
			appendSQLForSQLObjectList(select.getGroupByClause(), lineBuffer, localContext);
		}

		// having clause
		if (select.getHavingClause() != null) {
			StringBuffer having = new StringBuffer();
			having.append("HAVING");
			having.append(' ');

			// HAVING uses the same prefix technique as WHERE, so its AND/OR lines line up after
			// "HAVING ".
			setContextIndentAndPrefix(localContext, otherClausesIndent, having.toString());
			appendSQL(select.getHavingClause(), lineBuffer, localContext);
		}
		
		// order by clause
		List sortSpecList = select.getSortSpecList();
		if (StatementHelper.isOrderByClauseContainsValidOrderBySpecification(sortSpecList)) {
			// ORDER BY opens its own line at otherClausesIndent with no prefix.
			setContextIndentAndPrefix(localContext, otherClausesIndent, "");
			appendSQLForOrderByClause(sortSpecList, lineBuffer, localContext);
		}
		
		// fetch clause
		int rowFetchLimit = select.getRowFetchLimit();
		
		// A limit of zero or less means no FETCH FIRST clause; otherwise it opens its own line at
		// otherClausesIndent.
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

		// The table name, and " AS " when a correlation follows, are built in one buffer and
		// appended as a single fragment.
		StringBuffer sb = new StringBuffer();
		SourceWriterHelper.Context localContext = context.getCopy();
		localContext.setPrefix("");
		
		appendSQLForTableInDatabase(tableInDB, sb);
		
		// append correlation name
		if (tableInDB.getTableCorrelation() != null) {
			
			// The correlation itself is written by the TableCorrelation overload, glued to the AS
			// text through stayAtCurrentLine.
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
		
		// The table-to-lines map is created on first use and kept on the copy; statement overloads
		// later pass it to setRelevantRows.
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
			// The view/MQT map is created on first use and kept on the copy. It is handed to the
			// lookup together with the connection, default schema and refresh flag.
			HashMap<String, SQLQueryParseResult> viewMQTMap = localContext.getViewMQTMap();
			if (viewMQTMap == null) {
				viewMQTMap = new HashMap<String, SQLQueryParseResult>();
				localContext.setViewMQTMap(viewMQTMap);
			}
			
			// A null result, or a result without a query statement, leaves the table exactly as
			// written.
			SQLQueryParseResult defnParseResult = SourceWriterHelper.getQueryModelForViewMQT(tableInDB, connection, defaultSchema, false, refreshDB, viewMQTMap); 
			if (defnParseResult != null) {
				QueryStatement defnStmt = defnParseResult.getQueryStatement();
				if (defnStmt != null) {
					if (AnnoTracer.isTraceEnabled()) 
						AnnoTracer.traceInfo(CLASS_NAME, "appendSpecificSQL(TableInDatabase)", "view/MQT definition: " + defnStmt.getSQL());
							
					// start is the table's last line. It gets the V or M tag, the table's fully
					// qualified name, and finally an end line spanning the whole inline
					// definition.
					int start = lineBuffer.size()-1;
					if(ExpressionHelper.isView(tableInDB)) {
						((AnnotateLineValueImpl)lineBuffer.get(start)).setType("V");
					}
					else if(ExpressionHelper.isMQT(tableInDB)) {
						((AnnotateLineValueImpl)lineBuffer.get(start)).setType("M");
					
					}
					
					String name = ExpressionHelper.getFullyQualifiedTableName(tableInDB);
					((AnnotateLineValueImpl)lineBuffer.get(start)).setName(name);
					
					// The definition begins on a new line, index start+1, because the last append
					// left the Context ready for a fresh line. That first line is retagged O
					// afterwards, replacing whatever tag the definition's own writer gave it.
					appendSQL(defnStmt, lineBuffer, localContext);
					
					((AnnotateLineValueImpl)lineBuffer.get(start+1)).setType("O");
					((AnnotateLineValueImpl)lineBuffer.get(start)).setEndLine(lineBuffer.size()-1);
					
				}
			}
		}
		
		context.updateFromCopy(localContext);
		
		// Annotation happens last, after any inline definition has been appended.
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
		// A table resolved to a catalog object is written through its base table, with identifier
		// conversion and a schema qualifier when the schema has a non-empty name. Schema S and
		// table T give S.T when neither needs delimiting.
		if (tableInDB.getDatabaseTable() != null) {
			
			Table baseTable = ExpressionHelper.findBaseTable(tableInDB.getDatabaseTable());
			
			Schema schema = (Schema)baseTable.getSchema();
			tableName = StatementHelper.convertCatalogIdentifierToSQLFormat(baseTable.getName(), getDelimitedIdentifierQuote());
			if (schema != null && schema.getName() != null && schema.getName().length() > 0) {
				String schemaName = StatementHelper.convertCatalogIdentifierToSQLFormat(schema.getName(), getDelimitedIdentifierQuote());
				sb.append(schemaName);
				sb.append('.');
			}

		} else {

			// Without a catalog table the stored name is written as is, with no identifier
			// conversion and no schema.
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
		
		// The expression is written first with the copy's empty prefix; an alias then follows on
		// the expression's last line.
		appendSQL(result.getValueExpr(), lineBuffer, localContext);
		// Names that are null or blank after trimming produce no AS clause.
		if (result.getName() != null && result.getName().trim().length() > 0) {
			
			SourceWriterHelper.stayAtCurrentLine(localContext);
			sb.append(' ');
			sb.append("AS");
			sb.append(' ');
			// The alias goes through the same identifier conversion as table and column names.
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
		
		// Adds a blank line only when the buffer is not empty and its last line is not already
		// blank, so calls never stack blank lines. The counter moves only when a line is actually
		// added.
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
				
		// Null text is ignored and the Context is left untouched.
		if (txt == null) {
			return null;
		}

		int size = lineBuffer.size();
		
		if (size > 0 && size - context.getNextLineNo() == 1) {
			String text = ((AnnotateLineValueImpl)lineBuffer.get(size - 1)).getText();
			((AnnotateLineValueImpl)lineBuffer.get(size - 1)).setText(text + txt);
			context.setNextLineNo(context.getNextLineNo() + 1);			
			return ((AnnotateLineValueImpl)lineBuffer.get(size - 1));
		} else if (size == context.getNextLineNo()) {
			AnnotateLineValueImpl line = new AnnotateLineValueImpl();
			line.setLineNo(context.getNextLineNo());
			context.setNextLineNo(context.getNextLineNo() + 1);
			StringBuffer buffer = new StringBuffer();
			// The indent is spaces only. The prefix is written only here, when a line is opened,
			// never when text is glued onto an existing line.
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
		
		// A line holding only whitespace counts as empty because the text is trimmed; an empty
		// buffer counts as empty too.
		if(lineBuffer.size() > 0){
			AnnotateLineValue line = (AnnotateLineValue)lineBuffer.get(lineBuffer.size()-1);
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
		// A subclass can override this to change the quote used for every identifier the writer
		// converts.
		return delimitedIdentifierQuote;
	}

    protected void appendSpecificSQL(QueryInsertStatement insertStmt,
            List<AnnotateLineValue> lineBuffer, SourceWriterHelper.Context context) {

        if (AnnoTracer.isTraceEnabled()) {
            AnnoTracer.traceEntry(CLASS_NAME,
                    "appendSpecificSQL(QueryInsertStatement)");
        }

        int startLineNo = -1;
        startLineNo = context.getNextLineNo();
        // The copy keeps the caller's prefix, so that prefix is written in front of INSERT if
        // INSERT opens a line.
        SourceWriterHelper.Context copy = context.getCopy();

        // With no target table nothing is written, but the source info and relevant-row steps
        // below still run.
        if (insertStmt.getTargetTable() != null) {
            TableReference tableRef = insertStmt.getTargetTable();
            StringBuffer sbInsert = new StringBuffer();
            sbInsert.append("INSERT"); //$NON-NLS-1$
            sbInsert.append(' ');
            sbInsert.append("INTO"); //$NON-NLS-1$
            sbInsert.append(' ');
            // "INSERT INTO " is 12 characters, so the source query or VALUES keyword starts seven
            // columns past the statement's indent, under INTO.
            int srcQueryOrValuesIndent = copy.getIndent() + sbInsert.length() - 5;
            append(sbInsert.toString(), lineBuffer, copy);
            SourceWriterHelper.stayAtCurrentLine(copy);

            appendSQL(tableRef, lineBuffer, copy);

            // The column list goes in parentheses glued to the table name's line.
            if (!insertStmt.getTargetColumnList().isEmpty()) {
                SourceWriterHelper.stayAtCurrentLine(copy);

                // left paren
                append(FormatConst.PAREN_LEFT_STRING + FormatConst.SPACE_STRING, lineBuffer, copy);
                // update indent & append target columns
                List targetColumnList = insertStmt.getTargetColumnList();
                SourceWriterHelper.stayAtCurrentLine(copy);
                // Wrapped column names align right after the opening parenthesis and space: the
                // caller's indent plus the current line's length.
                int targetColIndent = context.getIndent()
                        + lineBuffer.get(lineBuffer.size() - 1).getText().length();
                setContextIndentAndPrefix(copy, targetColIndent, ""); //$NON-NLS-1$
                appendSQLForSQLObjectList(targetColumnList, lineBuffer, copy);

                // right paren
                setContextIndentAndPrefix(copy, targetColIndent - 2, ""); //$NON-NLS-1$
                // The closing parenthesis opens its own line two columns left of the column names.
                append(FormatConst.PAREN_RIGHT_STRING, lineBuffer, copy);
            }

            if (insertStmt.getSourceQuery() != null) {
                setContextIndentAndPrefix(copy, srcQueryOrValuesIndent, ""); //$NON-NLS-1$

                // A source query is written at the source indent. It opens a new line, since the
                // last append left no stay in effect.
                appendSQL(insertStmt.getSourceQuery(), lineBuffer, copy);
            }
            else {
                setContextIndentAndPrefix(copy, srcQueryOrValuesIndent, ""); //$NON-NLS-1$
                // VALUES opens a new line at the source indent, and the first row is glued to it.
                append("VALUES", lineBuffer, copy); //$NON-NLS-1$
                SourceWriterHelper.stayAtCurrentLine(copy);

                if (!insertStmt.getSourceValuesRowList().isEmpty()) {

                    Iterator it = insertStmt.getSourceValuesRowList().iterator();

                    while (it.hasNext()) {
                        ValuesRow row = (ValuesRow) it.next();
                        // Rows are written at eight columns past the source indent. The first row
                        // still lands on the VALUES line because of the stay just set.
                        setContextIndentAndPrefix(copy, srcQueryOrValuesIndent + 8, ""); //$NON-NLS-1$
                        appendSQL(row, lineBuffer, copy);
                        // The ", " separator between rows opens a new line at that indent and the
                        // next row is glued after it, so every row after the first begins with the
                        // separator.
                        if (it.hasNext()) {
                            append("," + FormatConst.SPACE_STRING, lineBuffer,
                                    copy);
                            SourceWriterHelper.stayAtCurrentLine(copy);
                        }
                    }
                }
            }
        }

        context.updateFromCopy(copy);

        SourceWriterHelper.updateSQLSourceInfo(insertStmt.getSourceInfo(), startLineNo,
                lineBuffer.size() - 1, refreshSourceInfo);

        SourceWriterHelper.setRelevantRows(context.getRelevantRowsMap(), lineBuffer);
        if (AnnoTracer.isTraceEnabled()) {
            AnnoTracer.traceExit(CLASS_NAME, "appendSpecificSQL(QueryInsertStatement)");
        }
    }

    protected void appendSpecificSQL(ValueExpressionColumn column, List<AnnotateLineValue> lineBuffer,
            SourceWriterHelper.Context context) {

        if (AnnoTracer.isTraceEnabled()) {
            AnnoTracer.traceEntry(CLASS_NAME,
                    "appendSpecificSQL(ValueExpressionColumn)");
        }

        int startLineNo = -1, endLineNo = -1;
        startLineNo = context.getNextLineNo();
        StringBuffer sb = new StringBuffer();
        SourceWriterHelper.Context copy = context.getCopy();
        copy.setPrefix(""); //$NON-NLS-1$

        // A column with a table expression is qualified by, in order of preference, the
        // correlation name, the qualified database table name, or the table expression's own
        // converted name, each followed by a dot.
        TableExpression tableExpr = column.getTableExpr();

        if (tableExpr != null) {

            if (tableExpr.getTableCorrelation() != null) {
                String tableCorrName = tableExpr.getTableCorrelation().getName();
                tableCorrName = StatementHelper.convertCatalogIdentifierToSQLFormat(
                        tableCorrName, getDelimitedIdentifierQuote());
                sb.append(tableCorrName);
            }
            else if (tableExpr instanceof TableInDatabase) {
                TableInDatabase tableInDB = (TableInDatabase) tableExpr;
                appendSQLForTableInDatabase(tableInDB, sb);
            }
            else {
                sb.append(StatementHelper.convertCatalogIdentifierToSQLFormat(tableExpr.getName(),
                        getDelimitedIdentifierQuote()));
            }

            sb.append('.');

        }

        // The column name itself always goes through identifier conversion.
        sb.append(StatementHelper.convertCatalogIdentifierToSQLFormat(column.getName(),
                getDelimitedIdentifierQuote()));

        // wrapSQL puts a unary sign in front of the qualified name, e.g. "-T.C".
        wrapSQL(column, sb);
        append(sb.toString(), lineBuffer, copy);

        endLineNo = lineBuffer.size() - 1;

        SourceWriterHelper.updateSQLSourceInfo(column.getSourceInfo(), startLineNo, endLineNo,
                refreshSourceInfo);

        TableReference baseTable = column.getTableExpr();
        // Record the lines written for this column as relevant rows of its table
        // (the table may be null)
        HashMap<TableReference, HashSet<Integer>> relevantRowsMap = copy.getRelevantRowsMap();

        if (relevantRowsMap == null) {
            relevantRowsMap = new HashMap<TableReference, HashSet<Integer>>();
            copy.setRelevantRowsMap(relevantRowsMap);
        }
        // Unqualified columns all share the HashMap's null key. A table seen before adds these
        // lines to its existing set.
        HashSet<Integer> relevantRowsLineNosSet = relevantRowsMap.get(baseTable);
        if (relevantRowsLineNosSet == null) {
            if (startLineNo != -1) {
                HashSet<Integer> newLineNoSet = new HashSet<Integer>();

                for (int i = startLineNo; i < lineBuffer.size(); i++)
                    newLineNoSet.add(new Integer(i));

                relevantRowsMap.put(baseTable, newLineNoSet);
            }
        }
        else {
            if (startLineNo != -1)
                for (int i = startLineNo; i < lineBuffer.size(); i++)
                    relevantRowsLineNosSet.add(new Integer(i));
        }

        context.updateFromCopy(copy);

        if (AnnoTracer.isTraceEnabled()) {
            AnnoTracer.traceExit(CLASS_NAME, "appendSpecificSQL(ValueExpressionColumn)");
        }
    }

    protected void appendSpecificSQL(ValueExpressionSimple exprSimple,
            List<AnnotateLineValue> lineBuffer, SourceWriterHelper.Context context) {

        if (AnnoTracer.isTraceEnabled()) {
            AnnoTracer.traceEntry(CLASS_NAME,
                    "appendSpecificSQL(ValueExpressionSimple)");
        }
        int startLineNo = -1, endLineNo = -1;
        startLineNo = context.getNextLineNo();
        StringBuffer sbExpr = new StringBuffer();
        SourceWriterHelper.Context copy = context.getCopy();
        copy.setPrefix(""); //$NON-NLS-1$

        // The stored value is written verbatim, without identifier conversion; wrapSQL then puts
        // any sign in front of it.
        sbExpr.append(exprSimple.getValue());

        wrapSQL(exprSimple, sbExpr);

        append(sbExpr.toString(), lineBuffer, copy);

        context.updateFromCopy(copy);

        endLineNo = lineBuffer.size() - 1;

        SourceWriterHelper.updateSQLSourceInfo(exprSimple.getSourceInfo(), startLineNo, endLineNo,
                refreshSourceInfo);

        if (AnnoTracer.isTraceEnabled()) {
            AnnoTracer.traceExit(CLASS_NAME, "appendSpecificSQL(ValueExpressionSimple)");
        }
    }

    protected void appendSpecificSQL(ValuesRow valuesRow, List<AnnotateLineValue> lineBuffer,
            SourceWriterHelper.Context context) {

        if (AnnoTracer.isTraceEnabled()) {
            AnnoTracer.traceEntry(CLASS_NAME, "appendSpecificSQL(ValuesRow)");
        }

        int startLineNo = -1;
        int endLineNo = -1;
        startLineNo = context.getNextLineNo();

        SourceWriterHelper.Context copy = context.getCopy();
        copy.setPrefix(""); //$NON-NLS-1$

        // A row of one value is normally wrapped as "( value )". A nested expression or scalar
        // subquery already writes its own parentheses, so it is written bare.
        if (valuesRow.getExprList().size() == 1) {

            if (valuesRow.getExprList().get(0) instanceof ValueExpressionNested
                    || valuesRow.getExprList().get(0) instanceof ValueExpressionScalarSelect) {

                appendSQLForSQLObjectList(valuesRow.getExprList(), lineBuffer, copy);
            }
            else {
                // generate left paren
                append(FormatConst.PAREN_LEFT_STRING + FormatConst.SPACE_STRING, lineBuffer, copy);
                // The value is glued to the opening parenthesis, and the closing " )" text is
                // glued to the value's last line.
                SourceWriterHelper.stayAtCurrentLine(copy);
                // generate expression
                appendSQLForSQLObjectList(valuesRow.getExprList(), lineBuffer, copy);
                // generate right paren
                copy.setIndent(copy.getIndent() - 2);
                SourceWriterHelper.stayAtCurrentLine(copy);
                append(FormatConst.SPACE_STRING + FormatConst.PAREN_RIGHT_STRING, lineBuffer, copy);
            }
        }
        else if (valuesRow.getExprList().size() > 1) {

            // With several values, the opening parenthesis starts the row and wrapped values align
            // with the first value.
            append(FormatConst.PAREN_LEFT_STRING + FormatConst.SPACE_STRING, lineBuffer, copy);
            int nextValueIndent = lineBuffer.get(lineBuffer.size() - 1).getText().length();
            // rightParenIndent is the column where the parenthesis text began: the line length
            // minus the widths of the parenthesis and space strings.
            int rightParenIndent = nextValueIndent - FormatConst.PAREN_LEFT_STRING.length()
                    - FormatConst.SPACE_STRING.length();
            SourceWriterHelper.stayAtCurrentLine(copy);
            // Values are written with this column as indent and the comma string as prefix; the
            // list writer clears the prefix before it writes its first ", " separator.
            setContextIndentAndPrefix(copy, nextValueIndent, ","); //$NON-NLS-1$
            appendSQLForSQLObjectList(valuesRow.getExprList(), lineBuffer, copy);

            // The closing parenthesis opens its own line at rightParenIndent.
            setContextIndentAndPrefix(copy, rightParenIndent, ""); //$NON-NLS-1$
            append(FormatConst.PAREN_RIGHT_STRING, lineBuffer, copy);
        }

        context.updateFromCopy(copy);

        endLineNo = lineBuffer.size() - 1;
        SourceWriterHelper.updateSQLSourceInfo(valuesRow.getSourceInfo(), startLineNo, endLineNo,
                refreshSourceInfo);

        if (AnnoTracer.isTraceEnabled()) {
            AnnoTracer.traceExit(CLASS_NAME, "appendSpecificSQL(ValuesRow)");
        }

    }

    /**
     * Writes the objects in order, with a ", " separator glued to the end of the previous object's
     * last line. Each following object opens a new line at the Context's indent, unless
     * forceSQLObjectStayAtCurrentLine keeps it on the same line. With the list flag set, the
     * simple values 1, 2 and 3 come out as "1, 2, 3" on one line.
     */
    protected void appendSQLForSQLObjectList(List sqlObjectList, List<AnnotateLineValue> lineBuffer,
            SourceWriterHelper.Context context) {

        if (AnnoTracer.isTraceEnabled()) {
            AnnoTracer.traceEntry(CLASS_NAME, "appendSQLForSQLObjectList(List)");
        }

        SourceWriterHelper.Context copy = context.getCopy();
        // The list flag is set on the copy because forceSQLObjectStayAtCurrentLine reads it from
        // the copy.
        copy.setStayAtCurrentLineForList(context.isStayAtCurrentLineForList());

        if (sqlObjectList != null) {
            Iterator it = sqlObjectList.iterator();

            while (it.hasNext()) {
                SQLObject sqlObject = (SQLObject) it.next();

                // Null entries write nothing of their own, not even a separator.
                if (sqlObject != null) {
                    // keep simple values and columns on the current line if requested
                    if (forceSQLObjectStayAtCurrentLine(sqlObject, copy))
                        SourceWriterHelper.stayAtCurrentLine(copy);

                    appendSQL(sqlObject, lineBuffer, copy);

                    if (it.hasNext()) {
                        // The prefix is cleared before the first separator, so a prefix the caller
                        // set applies at most to the first object's line.
                        copy.setPrefix(""); //$NON-NLS-1$
                        StringBuffer sb = new StringBuffer();
                        sb.append(',');
                        sb.append(' ');
                        SourceWriterHelper.stayAtCurrentLine(copy);
                        append(sb.toString(), lineBuffer, copy);
                    }
                }
            }
        }

        context.updateFromCopy(copy);
        if (AnnoTracer.isTraceEnabled()) {
            AnnoTracer.traceExit(CLASS_NAME, "appendSQLForSQLObjectList(List)");
        }
    }

    /**
     * Tells whether a simple value or column in a list must stay on the current line.
     */
    private boolean forceSQLObjectStayAtCurrentLine(SQLObject sqlObject, SourceWriterHelper.Context context) {

        boolean stay = false;

        boolean forceStayWithContext = false;
        boolean valueExpressionSimple = false;
        boolean valueExpressionColumn = false;

        forceStayWithContext = context.isStayAtCurrentLineForList();

        if (sqlObject instanceof ValueExpressionSimple)
            valueExpressionSimple = true;

        if (sqlObject instanceof ValueExpressionColumn)
            valueExpressionColumn = true;

        // Only simple values and plain column references stay on the line, and only when the
        // Context's list flag is set; every other object opens its line as usual.
        stay = (forceStayWithContext && valueExpressionSimple)
                || (forceStayWithContext && valueExpressionColumn);

        return stay;

    }

    protected void appendSpecificSQL(ValueExpressionScalarSelect exprSelect,
            List<AnnotateLineValue> lineBuffer, SourceWriterHelper.Context context) {

        if (AnnoTracer.isTraceEnabled()) {
            AnnoTracer.traceEntry(CLASS_NAME,
                    "appendSpecificSQL(ValueExpressionScalarSelect)");
        }

        int startLineNo = -1;
        startLineNo = context.getNextLineNo();

        // The copy keeps the caller's prefix, so the sign fragment appended first is where that
        // prefix lands if a line is opened.
        SourceWriterHelper.Context copy = context.getCopy();

        StringBuffer sb = new StringBuffer();

        wrapSQL(exprSelect, sb);

        // Appending the sign text first, even when it is empty, fixes the line the expression
        // starts on. The following stayAtCurrentLine glues the parenthesis to it. Many value
        // overloads below use the same idiom.
        append(sb.toString(), lineBuffer, copy);
        SourceWriterHelper.stayAtCurrentLine(copy);
        // left paren
        append(FormatConst.PAREN_LEFT_STRING + FormatConst.SPACE_STRING, lineBuffer, copy);
        SourceWriterHelper.stayAtCurrentLine(copy);
        // The subquery is indented to the end of the parenthesis text, and the closing parenthesis
        // later opens a line two columns left of that.
        int queryExprIndent = lineBuffer.get(lineBuffer.size() - 1).getText().length();
        setContextIndentAndPrefix(copy, queryExprIndent, ""); //$NON-NLS-1$
        appendSQL(exprSelect.getQueryExpr(), lineBuffer, copy);

        // right paren
        setContextIndentAndPrefix(copy, queryExprIndent - 2, ""); //$NON-NLS-1$
        append(FormatConst.PAREN_RIGHT_STRING, lineBuffer, copy);

        context.updateFromCopy(copy);

        // The range ends at the last line's own line number, which append sets equal to the line's
        // index when it opens the line.
        SourceWriterHelper.updateSQLSourceInfo(exprSelect.getSourceInfo(), startLineNo,
                lineBuffer.get(lineBuffer.size() - 1).getLineNo(), refreshSourceInfo);

        if (AnnoTracer.isTraceEnabled()) {
            AnnoTracer.traceExit(CLASS_NAME, "appendSpecificSQL(ValueExpressionScalarSelect)");
        }
    }

    protected void appendSpecificSQL(QueryDeleteStatement deleteStmt,
            List<AnnotateLineValue> lineBuffer, SourceWriterHelper.Context context) {

        if (AnnoTracer.isTraceEnabled()) {
            AnnoTracer.traceEntry(CLASS_NAME,
                    "appendSpecificSQL(QueryDeleteStatement)");
        }

        int startLineNo = -1;
        int endLineNo = -1;

        startLineNo = context.getNextLineNo();

        SourceWriterHelper.Context copy = context.getCopy();
        copy.setPrefix(""); //$NON-NLS-1$

        // Saved so WHERE can return to the DELETE column.
        int otherClausesIndent = copy.getIndent();

        StringBuffer sbDelete = new StringBuffer();
        sbDelete.append("DELETE"); //$NON-NLS-1$
        sbDelete.append(' ');
        sbDelete.append("FROM"); //$NON-NLS-1$

        sbDelete.append(' ');
        // The target table is glued to "DELETE FROM " by the stay that follows.
        append(sbDelete.toString(), lineBuffer, copy);

        SourceWriterHelper.stayAtCurrentLine(copy);

        TableReference tableRef = deleteStmt.getTargetTable();

        appendSQL(tableRef, lineBuffer, copy);

        if (deleteStmt.getWhereClause() != null) {
            setContextIndentAndPrefix(copy, otherClausesIndent, ""); //$NON-NLS-1$

            // Unlike QuerySelect, WHERE is written as text with an empty prefix. The AND/OR lines
            // of the condition therefore start at the WHERE column, not under the first condition.
            append("WHERE" + FormatConst.SPACE_STRING, lineBuffer, copy); //$NON-NLS-1$

            SourceWriterHelper.stayAtCurrentLine(copy);

            appendSQL(deleteStmt.getWhereClause(), lineBuffer, copy);
        }

        if (deleteStmt.getWhereCurrentOfClause() != null) {
            // cursor references are not written; a placeholder text is appended instead
            append(
                    "  CURSOR REFERENCE TO BE getSQL()ed IN " + deleteStmt.getClass() + "! ", lineBuffer, copy); //$NON-NLS-1$ //$NON-NLS-2$
        }

        context.updateFromCopy(copy);

        endLineNo = lineBuffer.size() - 1;

        SourceWriterHelper.updateSQLSourceInfo(deleteStmt.getSourceInfo(), startLineNo, endLineNo,
                refreshSourceInfo);

        SourceWriterHelper.setRelevantRows(context.getRelevantRowsMap(), lineBuffer);

        if (AnnoTracer.isTraceEnabled()) {
            AnnoTracer.traceExit(CLASS_NAME, "appendSpecificSQL(QueryDeleteStatement)");
        }

    }

    protected void appendSpecificSQL(OrderByOrdinal orderByOrd, List<AnnotateLineValue> lineBuffer,
            SourceWriterHelper.Context context) {

        if (AnnoTracer.isTraceEnabled()) {
            AnnoTracer.traceEntry(CLASS_NAME, "appendSpecificSQL(OrderByOrdinal)");
        }

        int startLineNo = -1;
        int endLineNo = -1;

        startLineNo = context.getNextLineNo();

        SourceWriterHelper.Context copy = context.getCopy();
        copy.setPrefix(""); //$NON-NLS-1$

        StringBuffer localSb = new StringBuffer();
        // The ordinal is written as a number followed by any ordering suffixes from wrapSQL, e.g.
        // "2 DESC NULLS LAST".
        localSb.append(orderByOrd.getOrdinalValue());

        wrapSQL(orderByOrd, localSb);

        append(localSb.toString(), lineBuffer, copy);

        context.updateFromCopy(copy);

        endLineNo = lineBuffer.size() - 1;

        SourceWriterHelper.updateSQLSourceInfo(orderByOrd.getSourceInfo(), startLineNo,
                endLineNo, refreshSourceInfo);

        if (AnnoTracer.isTraceEnabled()) {
            AnnoTracer.traceExit(CLASS_NAME, "appendSpecificSQL(OrderByOrdinal)");
        }

    }

    protected void appendSpecificSQL(final OrderByResultColumn orderByExpr, final List<AnnotateLineValue> lineBuffer,
            final SourceWriterHelper.Context context) {
        
        if (AnnoTracer.isTraceEnabled()) {
            AnnoTracer.traceEntry(CLASS_NAME, "appendSpecificSQL(OrderByResultColumn)");
        }
        int startLineNo = -1;
        int endLineNo = -1;
        
        startLineNo = context.getNextLineNo();
        
        SourceWriterHelper.Context copy = context.getCopy();

        copy.setPrefix(""); // no prefix

        // Nothing is written when the specification or its result column is null.
        if (orderByExpr != null && orderByExpr.getResultCol() != null) {
            ResultColumn resultColumn = orderByExpr.getResultCol();
            String orderByColumnName = null;
            // A named result column is referenced by its converted alias. An unnamed one repeats
            // its value expression through the three-argument getSQL, which throws if that
            // expression has no overload.
            if (resultColumn.getName() != null) {
                orderByColumnName = StatementHelper.convertCatalogIdentifierToSQLFormat(resultColumn.getName(),
                        getDelimitedIdentifierQuote());
                append(orderByColumnName, lineBuffer, copy);
            } else { // if the column name is not available use the value expression instead.
                getSQL(resultColumn.getValueExpr(), lineBuffer, copy);
            }
            StringBuffer sb = new StringBuffer();

            // The ordering suffix is glued to the last line of the name or expression.
            SourceWriterHelper.stayAtCurrentLine(copy);
            wrapSQL(orderByExpr, sb);
            append(sb.toString(), lineBuffer, copy);
            // assign to formatting context
            context.updateFromCopy(copy);

            endLineNo = lineBuffer.size() - 1;
            SourceWriterHelper.updateSQLSourceInfo(orderByExpr.getSourceInfo(), startLineNo, endLineNo,
                    refreshSourceInfo);

            if (AnnoTracer.isTraceEnabled()) {
                AnnoTracer.traceExit(CLASS_NAME, "appendSpecificSQL(OrderByResultColumn)");
            }
            return;
        }

    }

    protected void appendSpecificSQL(final OrderByValueExpression orderByExpr,
            final List<AnnotateLineValue> lineBuffer, final SourceWriterHelper.Context context) {
        if (AnnoTracer.isTraceEnabled()) {
            AnnoTracer.traceEntry(CLASS_NAME, "appendSpecificSQL(OrderByValueExpression)");
        }
        
        int startLineNo = -1;
        int endLineNo = -1;
        startLineNo = context.getNextLineNo();
        
        SourceWriterHelper.Context copy = context.getCopy();
        copy.setPrefix(""); // no prefix
        StringBuffer sb = new StringBuffer();
        // The expression comes first; the ASC/DESC and NULLS suffixes are then glued to its last
        // line.
        appendSQL(orderByExpr.getValueExpr(), lineBuffer, copy);
        

        SourceWriterHelper.stayAtCurrentLine(copy);
        wrapSQL(orderByExpr, sb);

        append(sb.toString(), lineBuffer, copy);
        // assign to formatting context
        context.updateFromCopy(copy);
        
        endLineNo = lineBuffer.size() - 1;
        SourceWriterHelper.updateSQLSourceInfo(orderByExpr.getSourceInfo(), startLineNo, endLineNo,
                refreshSourceInfo);
        
        if (AnnoTracer.isTraceEnabled()) {
            AnnoTracer.traceExit(CLASS_NAME, "appendSpecificSQL(OrderByValueExpression)");
        }
    }

    protected void appendSQLForOrderByClause(List orderByClause, final List<AnnotateLineValue> lineBuffer,
            final SourceWriterHelper.Context context) {
        if (AnnoTracer.isTraceEnabled()) {
            AnnoTracer.traceEntry(CLASS_NAME, "appendSQLForOrderByClause(List)");
        }
        SourceWriterHelper.Context copy = context.getCopy();
        // no next line prefix
        copy.setPrefix("");

        StringBuffer sb = new StringBuffer();
        sb.append("ORDER BY");
        sb.append(' ');
        // ORDER BY opens a new line at the Context's indent, and the first specification is glued
        // to it.
        append(sb.toString(), lineBuffer, copy);

        SourceWriterHelper.stayAtCurrentLine(copy);

        // indent the following lines relative to the ORDER BY keyword, less 4 characters
        int nextColIndent = copy.getIndent() + "ORDER BY".length() - 4;
        // "ORDER BY" is eight characters, so wrapped specifications start four columns past the
        // clause's indent. At indent 2 they start at column 6.
        copy.setIndent(nextColIndent);

        Iterator it = orderByClause.iterator();
        while (it.hasNext()) { // loop over order by specification
            OrderBySpecification orderBySpec = (OrderBySpecification) it.next();
            // Invalid specifications write nothing; whether a separator follows depends only on
            // whether more entries remain.
            if (StatementHelper.isOrderBySpecificationValid(orderBySpec)) {
                appendSQL(orderBySpec, lineBuffer, copy);
            }
            // The comma and space open the next specification's line at that indent, and the
            // specification is glued after them.
            if (it.hasNext()) {
                append(FormatConst.COMMA_STRING + FormatConst.SPACE_STRING, lineBuffer, copy);
                SourceWriterHelper.stayAtCurrentLine(copy);
            }
        }// while next order by specification
      
        // assign to formatting context
        context.updateFromCopy(copy);

        if (AnnoTracer.isTraceEnabled()) {
            AnnoTracer.traceExit(CLASS_NAME, "appendSQLForOrderByClause(List)");
        }
    }

    protected void appendSpecificSQL(ValueExpressionNested exprNest, List<AnnotateLineValue> lineBuffer,
            SourceWriterHelper.Context context) {
        if (AnnoTracer.isTraceEnabled()) {
            AnnoTracer.traceEntry(CLASS_NAME, "appendSpecificSQL(ValueExpressionNested)");
        }
        
        int startLineNo = -1;
        int endLineNo = -1;
        startLineNo = context.getNextLineNo();
        
        SourceWriterHelper.Context copy = context.getCopy();
        // no prefix
        copy.setPrefix("");

        StringBuffer sb = new StringBuffer();
        wrapSQL(exprNest, sb);
        // The sign fragment fixes the start line, and the parentheses and nested expression are
        // then glued in sequence. A one-line expression is written as "( a + b )", while a
        // multi-line one gets " )" on its last line.
        append(sb.toString(), lineBuffer, copy);
        SourceWriterHelper.stayAtCurrentLine(copy);

        // append left parentheses
        append(FormatConst.PAREN_LEFT_STRING + ' ', lineBuffer, copy);
        SourceWriterHelper.stayAtCurrentLine(copy);
        // append the content within the parentheses
        appendSQL(exprNest.getNestedValueExpr(), lineBuffer, copy);
        
        SourceWriterHelper.stayAtCurrentLine(copy);
        // append right parentheses
        append(' ' + FormatConst.PAREN_RIGHT_STRING, lineBuffer, copy);

        // assign to formatting context
        context.updateFromCopy(copy);
        
        endLineNo = lineBuffer.size() - 1;
        SourceWriterHelper.updateSQLSourceInfo(exprNest.getSourceInfo(), startLineNo, endLineNo,
                refreshSourceInfo);
        
        if (AnnoTracer.isTraceEnabled()) {
            AnnoTracer.traceExit(CLASS_NAME, "appendSpecificSQL(ValueExpressionNested)");
        }
    }

    protected void appendSpecificSQL(ValueExpressionCombined exprCombined, List<AnnotateLineValue> lineBuffer,
            SourceWriterHelper.Context context) {
        if (AnnoTracer.isTraceEnabled()) {
            AnnoTracer.traceEntry(CLASS_NAME, "appendSpecificSQL(ValueExpressionCombined)");
        }

        int startLineNo = -1;
        int endLineNo = -1;
        startLineNo = context.getNextLineNo();
        
        SourceWriterHelper.Context copy = context.getCopy();
        // no prefix
        copy.setPrefix("");

        if (exprCombined.getLeftValueExpr() != null) {
            // Left operand, a space, the operator, a space and the right operand are glued one
            // after another. "A + B" stays on one line unless an operand itself spans lines.
            appendSQL(exprCombined.getLeftValueExpr(), lineBuffer, copy);
        }
        
        SourceWriterHelper.stayAtCurrentLine(copy);
        
        append((" "), lineBuffer, copy);
        
        SourceWriterHelper.stayAtCurrentLine(copy);
        
        // The operator overload is called directly, not through the reflective dispatch.
        appendSpecificSQL(exprCombined.getCombinedOperator(), lineBuffer, copy);
        
        SourceWriterHelper.stayAtCurrentLine(copy);
        
        append(" ", lineBuffer, copy);
        
        SourceWriterHelper.stayAtCurrentLine(copy);

        if (exprCombined.getRightValueExpr() != null) {
            appendSQL(exprCombined.getRightValueExpr(), lineBuffer, copy);
        }

        // assign to formatting context
        context.updateFromCopy(copy);
        
        endLineNo = lineBuffer.size() - 1;
        SourceWriterHelper.updateSQLSourceInfo(exprCombined.getSourceInfo(), startLineNo, endLineNo,
                refreshSourceInfo);
        
        if (AnnoTracer.isTraceEnabled()) {
            AnnoTracer.traceExit(CLASS_NAME, "appendSpecificSQL(ValueExpressionCombined)");
        }
    }

    protected void appendSpecificSQL(ValueExpressionCast castExpr, final List<AnnotateLineValue> lineBuffer,
            SourceWriterHelper.Context context) {
        if (AnnoTracer.isTraceEnabled()) {
            AnnoTracer.traceEntry(CLASS_NAME, "appendSpecificSQL(ValueExpressionCast)");
        }

        int startLineNo = -1;
        int endLineNo = -1;
        startLineNo = context.getNextLineNo();
        
        SourceWriterHelper.Context copy = context.getCopy();
        // no prefix
        copy.setPrefix("");

        StringBuffer sbExpr = new StringBuffer();
        wrapSQL(castExpr, sbExpr);
        append(sbExpr.toString(), lineBuffer, copy);
        SourceWriterHelper.stayAtCurrentLine(copy);

        // "CAST (" follows any sign, and the expression, " AS ", the data type and the closing
        // parenthesis are glued in turn, e.g. "CAST (X AS INTEGER)".
        append("CAST (", lineBuffer, copy);
        SourceWriterHelper.stayAtCurrentLine(copy);
        appendSQL(castExpr.getValueExpr(), lineBuffer, copy);
        SourceWriterHelper.stayAtCurrentLine(copy);
        append(" AS ", lineBuffer, copy);
        SourceWriterHelper.stayAtCurrentLine(copy);
        // The data type goes through the SQLObject dispatch, so a type with no overload adds
        // nothing between AS and the closing parenthesis.
        appendSQL(castExpr.getDataType(), lineBuffer, copy);
        SourceWriterHelper.stayAtCurrentLine(copy);
        
        append(FormatConst.PAREN_RIGHT_STRING, lineBuffer, copy);
        // assign to formatting context
        context.updateFromCopy(copy);
        
        endLineNo = lineBuffer.size() - 1;
        SourceWriterHelper.updateSQLSourceInfo(castExpr.getSourceInfo(), startLineNo, endLineNo, refreshSourceInfo);
        
        if (AnnoTracer.isTraceEnabled()) {
            AnnoTracer.traceExit(CLASS_NAME, "appendSpecificSQL(ValueExpressionCast)");
        }
    }

    protected void appendSpecificSQL(ValueExpressionCombinedOperator op, List<AnnotateLineValue> lineBuffer,
            SourceWriterHelper.Context context) {
        if (AnnoTracer.isTraceEnabled()) {
            AnnoTracer.traceEntry(CLASS_NAME, "appendSpecificSQL(ValueExpressionCombinedOperator)");
        }

        SourceWriterHelper.Context copy = context.getCopy();
        // no prefix
        copy.setPrefix("");
        
        // Maps the operator's value to its symbol: 0 gives +, 1 gives -, 2 gives *, 3 gives / and
        // 4 gives ||. Any other value writes nothing.
        int operator = op.getValue();
        switch(operator) {
        case 0:
            append("+", lineBuffer, copy);
            break;
        case 1:
            append("-", lineBuffer, copy);
            break;
        case 2:
            append("*", lineBuffer, copy);
            break;
        case 3:
            append("/", lineBuffer, copy);
            break;
        case 4:
            append("||", lineBuffer, copy);
            break;
        }
        // assign to formatting context
        context.updateFromCopy(copy);
        
        if (AnnoTracer.isTraceEnabled()) {
            AnnoTracer.traceExit(CLASS_NAME, "appendSpecificSQL(ValueExpressionCombinedOperator)");
        }
    }

    protected void appendSpecificSQL(QueryNested qryNest, List<AnnotateLineValue> lineBuffer,
            SourceWriterHelper.Context context) {
        if (AnnoTracer.isTraceEnabled()) {
            AnnoTracer.traceEntry(CLASS_NAME, "appendSpecificSQL(QueryNested)");
        }

        
        int startLineNo = -1;
        int endLineNo = -1;
        startLineNo = context.getNextLineNo();
        
        SourceWriterHelper.Context copy = context.getCopy();

        // The opening parenthesis and space are glued to the caller's line when the caller is
        // staying on it, and the nested query is glued after them.
        append(FormatConst.PAREN_LEFT_STRING + FormatConst.SPACE_STRING,
                lineBuffer, copy);
        SourceWriterHelper.stayAtCurrentLine(copy);
        
        // The nested query's continuation lines align with its first keyword: the length of the
        // line holding the opening parenthesis.
        int queryExprIndent = lineBuffer.get(lineBuffer.size() - 1).getText().length();
        setContextIndentAndPrefix(copy, queryExprIndent, "");
        appendSQL(qryNest.getNestedQuery(), lineBuffer, copy);

        // move the indent back to where the opening parenthesis begins
        setContextIndentAndPrefix(copy, queryExprIndent - FormatConst.SPACE_STRING.length()
                - FormatConst.PAREN_LEFT_STRING.length(), "");
        // The closing parenthesis opens a line at the column where the opening parenthesis text
        // began. The QuerySelect overload counts this line in its end-line marker.
        append(FormatConst.PAREN_RIGHT_STRING, lineBuffer, copy);

        List sortSpecList = qryNest.getSortSpecList();
        // ORDER BY and FETCH FIRST for the nested query follow on their own lines, at the indent
        // now pointing at the parenthesis.
        if (StatementHelper.isOrderByClauseContainsValidOrderBySpecification(sortSpecList)) {
            appendSQLForOrderByClause(sortSpecList, lineBuffer, copy);
        }

        // fetch first section
        int rowFetchLimit = qryNest.getRowFetchLimit();
        if (rowFetchLimit > 0) {
            StringBuffer sb = new StringBuffer();
            appendSQLForFetchFirstClause(rowFetchLimit, sb);
            append(sb.toString(), lineBuffer, copy);
        }
        
        // assign to formatting context
        context.updateFromCopy(copy);

        endLineNo = lineBuffer.size() - 1;
        SourceWriterHelper.updateSQLSourceInfo(qryNest.getSourceInfo(), startLineNo, endLineNo, refreshSourceInfo);
        
        if (AnnoTracer.isTraceEnabled()) {
            AnnoTracer.traceExit(CLASS_NAME, "appendSpecificSQL(QueryNested)");
        }
    }

    protected void appendSpecificSQL(PrimitiveType primitiveType, List<AnnotateLineValue> lineBuffer,
            SourceWriterHelper.Context context) {
        if (AnnoTracer.isTraceEnabled()) {
            AnnoTracer.traceEntry(CLASS_NAME, "appendSpecificSQL(PrimitiveType)");
        }
        
        SourceWriterHelper.Context copy = context.getCopy();
        // no prefix
        copy.setPrefix("");
        
        if (primitiveType != null) {
            // A null primitive type writes nothing; otherwise the SQL name comes from
            // DataTypeHelper.
            String typeName = DataTypeHelper.getPrimitiveTypeName(primitiveType);
            append(typeName, lineBuffer, copy);
        }
        
        // assign to formatting context
        context.updateFromCopy(copy);
        if (AnnoTracer.isTraceEnabled()) {
            AnnoTracer.traceExit(CLASS_NAME, "appendSpecificSQL(PrimitiveType)");
        }
    }

    protected void appendSpecificSQL(IntegerDataType dataType, List<AnnotateLineValue> lineBuffer,
            SourceWriterHelper.Context context) {
        if (AnnoTracer.isTraceEnabled()) {
            AnnoTracer.traceEntry(CLASS_NAME, "appendSpecificSQL(IntegerDataType)");
        }
        
        SourceWriterHelper.Context copy = context.getCopy();
        // no prefix
        copy.setPrefix("");
        
        // A non-empty model name wins; otherwise the primitive type's name is written. The date,
        // time, XML, character and numeric overloads make the same choice.
        String typeName = dataType.getName();
        if (typeName != null && typeName.length() > 0) {
            append(typeName, lineBuffer, copy);
        } else {
            PrimitiveType primitiveType = dataType.getPrimitiveType();
            appendSpecificSQL(primitiveType, lineBuffer, copy);
        }
        
        // assign to formatting context
        context.updateFromCopy(copy);
        if (AnnoTracer.isTraceEnabled()) {
            AnnoTracer.traceExit(CLASS_NAME, "appendSpecificSQL(IntegerDataType)");
        }
    }

    protected void appendSpecificSQL(BinaryStringDataType dataType, List<AnnotateLineValue> lineBuffer,
            SourceWriterHelper.Context context) {
        if (AnnoTracer.isTraceEnabled()) {
            AnnoTracer.traceEntry(CLASS_NAME, "appendSpecificSQL(BinaryStringDataType)");
        }
                    String typeName = dataType.getName();
           
        SourceWriterHelper.Context copy = context.getCopy();
        // no prefix
        copy.setPrefix("");
            StringBuffer lengthSB = new StringBuffer();

            // A name containing "(" after its first character is treated as a template with a slot
            // for the length.
            int parenLoc = typeName != null ? typeName.indexOf('(') : -1;
            // The length is inserted right after "(". A name "BINARY()" with length 16 becomes
            // "BINARY(16)". A zero length inserts nothing and leaves the name unchanged.
            if (parenLoc > 0) { // length is given in data type, insert length at
                                // it's place
                if (dataType.getLength() > 0) {
                    // Large binary objects get the K/M/G size notation from
                    // appendSQLForLargeObjectSize instead of the plain number.
                    if (dataType.getPrimitiveType() == PrimitiveType.BINARY_LARGE_OBJECT_LITERAL) {
                        appendSQLForLargeObjectSize(dataType.getLength(), lengthSB);
                    } else {
                        lengthSB.append(dataType.getLength());
                    }
                }

                String dataTypeLen = lengthSB.toString();

                typeName = typeName.substring(0, parenLoc + 1) + dataTypeLen + typeName.substring(parenLoc + 1);
                    append(typeName, lineBuffer, copy);
            } else {
                // Otherwise the name, or the primitive name, is written, and a positive length is
                // glued to it in parentheses with no space. A large object of length 2048 gets
                // "(2K)".
                if (typeName != null && typeName.length() > 0) {
                        append(typeName, lineBuffer, copy);
                } else {
                    PrimitiveType primitiveType = dataType.getPrimitiveType();
                        appendSpecificSQL(primitiveType, lineBuffer, copy);
                }
                int dataTypeLen = dataType.getLength();
                if (dataTypeLen > 0) {
                    SourceWriterHelper.stayAtCurrentLine(copy);
                    lengthSB.append('(');
                    if (dataType.getPrimitiveType() == PrimitiveType.BINARY_LARGE_OBJECT_LITERAL) {
                        appendSQLForLargeObjectSize(dataTypeLen, lengthSB);
                    } else
                        lengthSB.append(dataTypeLen);
                    lengthSB.append(')');

                        append(lengthSB.toString(), lineBuffer, copy);
                }
            }
        // assign to formatting context
        context.updateFromCopy(copy);
        if (AnnoTracer.isTraceEnabled()) {
            AnnoTracer.traceExit(CLASS_NAME, "appendSpecificSQL(BinaryStringDataType)");
        }
    }

    protected void appendSpecificSQL(CharacterStringDataType dataType, List<AnnotateLineValue> lineBuffer,
            SourceWriterHelper.Context context) {
        if (AnnoTracer.isTraceEnabled()) {
            AnnoTracer.traceEntry(CLASS_NAME, "appendSpecificSQL(CharacterStringDataType)");
        }
        
        SourceWriterHelper.Context copy = context.getCopy();
        // no prefix
        copy.setPrefix("");

        String typeName = dataType.getName();
        if (typeName != null && typeName.length() > 0) {
            append(typeName, lineBuffer, copy);
        } else {
            PrimitiveType primitiveType = dataType.getPrimitiveType();
            appendSpecificSQL(primitiveType, lineBuffer, copy);
        }
        // Character types glue " (length)" with a space before the parenthesis, e.g. " (20)".
        // Character and national character large objects use the K/M/G notation instead of the
        // plain number.
        if (dataType.getLength() > 0) {
            SourceWriterHelper.stayAtCurrentLine(copy);
            StringBuffer sb = new StringBuffer();
            sb.append(' ');
            sb.append('(');
            if (dataType.getPrimitiveType() == PrimitiveType.CHARACTER_LARGE_OBJECT_LITERAL
                    || dataType.getPrimitiveType() == PrimitiveType.NATIONAL_CHARACTER_LARGE_OBJECT_LITERAL) {
                appendSQLForLargeObjectSize(dataType.getLength(), sb);
            } else
                sb.append(dataType.getLength());
            sb.append(')');
            append(sb.toString(), lineBuffer, copy);
        }
        // assign to formatting context
        context.updateFromCopy(copy);
        if (AnnoTracer.isTraceEnabled()) {
            AnnoTracer.traceExit(CLASS_NAME, "appendSpecificSQL(CharacterStringDataType)");
        }
    }

	/**
	 * Appends a well-formated SQL string for the large object size.
	 * 
	 * @param size large object size
	 * @param sb source buffer
	 */
	protected void appendSQLForLargeObjectSize(int size, StringBuffer sb) {

		if (AnnoTracer.isTraceEnabled()) {
			AnnoTracer.traceEntry(CLASS_NAME, "appendSQLForLargeObjectSize");
		}

		int kilo = 1024;
		int mega = 1024 * 1024;
		int giga = 1024 * 1024 * 1024;

		// Sizes above 1024 that are multiples of 1024 are scaled. 2048 gives 2K, 1048576 gives
		// 1024K (the M branch needs a size strictly above 1024*1024), 2097152 gives 2M and
		// 1073741824 gives 1024M. A size of exactly 1024, or one not divisible by 1024, is written
		// as the plain number.
		if (size > kilo && size % kilo == 0) {
			// does not cover terra or above.
			if (size > mega && size % mega == 0) {
				if (size > giga && size % giga == 0) { // giga
					sb.append(size / giga);
					sb.append('G');
				} else {
					sb.append(size / mega); // mega
					sb.append('M');
				}
			} else { // kilo
				sb.append(size / kilo);
				sb.append('K');
			}
		} else {
			// Integer.MAX_VALUE, 2147483647, is not a multiple of 1024 and is written as 2G.
			if (size == Integer.MAX_VALUE) // 2G for over 2G
			{
				sb.append(2);
				sb.append('G');
			} else {
				sb.append(size);
			}
		}

		if (AnnoTracer.isTraceEnabled()) {
			AnnoTracer.traceExit(CLASS_NAME, "appendSQLForLargeObjectSize");
		}

	}

	/**
	 * Appends a well-formated SQL string for a DateDataType object.
	 * 
	 * @param dataType DateDataType object that represents a simple DataType object, that is,
	 *        a scalar-valued object.
	 * @param lineBuffer list of AnnotateLineValue objects in which SQL strings are buffered
	 * @param context current context
	 */
	protected void appendSpecificSQL(DateDataType dataType, List<AnnotateLineValue> lineBuffer,
			SourceWriterHelper.Context context) {

		if (AnnoTracer.isTraceEnabled()) {
			AnnoTracer.traceEntry(CLASS_NAME, "appendSpecificSQL(DateDataType)");
		}

		SourceWriterHelper.Context copyContext = context.getCopy();
		copyContext.setPrefix("");

		String typeName = dataType.getName();
		if (typeName != null && typeName.length() > 0) {
			append(typeName, lineBuffer, copyContext);
		} else {
			PrimitiveType primitiveType = dataType.getPrimitiveType();
			appendSpecificSQL(primitiveType, lineBuffer, copyContext);
		}

		context.updateFromCopy(copyContext);

		if (AnnoTracer.isTraceEnabled()) {
			AnnoTracer.traceExit(CLASS_NAME, "appendSpecificSQL(DateDataType)");
		}

	}

	/**
	 * Appends a well-formated SQL string for a TimeDataType object.
	 * 
	 * @param dataType TimeDataType object that represents a simple DataType object, that is,
	 *        a scalar-valued object.
	 * @param lineBuffer list of AnnotateLineValue objects in which SQL strings are buffered
	 * @param context current context
	 */
	protected void appendSpecificSQL(TimeDataType dataType, List<AnnotateLineValue> lineBuffer,
			SourceWriterHelper.Context context) {

		if (AnnoTracer.isTraceEnabled()) {
			AnnoTracer.traceEntry(CLASS_NAME, "appendSpecificSQL(TimeDataType)");
		}
		SourceWriterHelper.Context copyContext = context.getCopy();
		copyContext.setPrefix("");

		String typeName = dataType.getName();
		if (typeName != null && typeName.length() > 0) {
			append(typeName, lineBuffer, copyContext);
		} else {
			PrimitiveType primitiveType = dataType.getPrimitiveType();
			appendSpecificSQL(primitiveType, lineBuffer, copyContext);
		}

		context.updateFromCopy(copyContext);

		if (AnnoTracer.isTraceEnabled()) {
			AnnoTracer.traceExit(CLASS_NAME, "appendSpecificSQL(TimeDataType)");
		}

	}

	/**
	 * Appends a well-formated SQL string for a FixedPrecisionDataType object.
	 * 
	 * @param dataType FixedPrecisionDataType object that represents a simple DataType object, that is,
	 *        a scalar-valued object.
	 * @param lineBuffer list of AnnotateLineValue objects in which SQL strings are buffered
	 * @param context current context
	 */
	protected void appendSpecificSQL(FixedPrecisionDataType dataType, List<AnnotateLineValue> lineBuffer,
			SourceWriterHelper.Context context) {

		if (AnnoTracer.isTraceEnabled()) {
			AnnoTracer.traceEntry(CLASS_NAME, "appendSpecificSQL(FixedPrecisionDataType)");
		}

		StringBuffer sb = new StringBuffer();
		SourceWriterHelper.Context copyContext = context.getCopy();
		copyContext.setPrefix("");

		String typeName = dataType.getName();
		if (typeName != null && typeName.length() > 0) {
			append(typeName, lineBuffer, copyContext);
		} else {
			PrimitiveType primitiveType = dataType.getPrimitiveType();
			appendSpecificSQL(primitiveType, lineBuffer, copyContext);
		}
		// Precision 0 writes no parentheses, and scale 0 omits the scale. Precision 10 with scale
		// 2 gives " (10,2)", and precision 5 with scale 0 gives " (5)".
		if (dataType.getPrecision() != 0) {
			SourceWriterHelper.stayAtCurrentLine(copyContext);
			sb.append(' ');
			sb.append('(');
			sb.append(dataType.getPrecision());
			if (dataType.getScale() != 0) {
				sb.append(',');
				sb.append(dataType.getScale());
			}
			sb.append(')');
			append(sb.toString(), lineBuffer, copyContext);
		}

		context.updateFromCopy(copyContext);

		if (AnnoTracer.isTraceEnabled()) {
			AnnoTracer.traceExit(CLASS_NAME, "appendSpecificSQL(FixedPrecisionDataType)");
		}

	}

	/**
	 * Appends a well-formated SQL string for a ApproximateNumericDataType object.
	 * 
	 * @param dataType ApproximateNumericDataType object that represents a simple DataType object, that is,
	 *        a scalar-valued object.
	 * @param lineBuffer list of AnnotateLineValue objects in which SQL strings are buffered
	 * @param context current context
	 */

	protected void appendSpecificSQL(ApproximateNumericDataType dataType, List<AnnotateLineValue> lineBuffer,
			SourceWriterHelper.Context context) {

		if (AnnoTracer.isTraceEnabled()) {
			AnnoTracer.traceEntry(CLASS_NAME, "appendSpecificSQL(ApproximateNumericDataType)");
		}
		SourceWriterHelper.Context copyContext = context.getCopy();
		copyContext.setPrefix("");

		String typeName = dataType.getName();
		if (typeName != null && typeName.length() > 0) {
			append(typeName, lineBuffer, copyContext);
		} else {
			PrimitiveType primitiveType = dataType.getPrimitiveType();
			appendSpecificSQL(primitiveType, lineBuffer, copyContext);
		}
		// Only the precision is written, e.g. " (53)"; precision 0 adds nothing.
		if (dataType.getPrecision() != 0) {
			SourceWriterHelper.stayAtCurrentLine(copyContext);

			StringBuffer sb = new StringBuffer();
			sb.append(' ');
			sb.append('(');
			sb.append(dataType.getPrecision());
			sb.append(')');
			append(sb.toString(), lineBuffer, copyContext);
		}
		context.updateFromCopy(copyContext);
		if (AnnoTracer.isTraceEnabled()) {
			AnnoTracer.traceExit(CLASS_NAME, "appendSpecificSQL(ApproximateNumericDataType)");
		}

	}

	/**
	 * Appends a well-formated SQL string for a DistinctUserDefinedType object.
	 * 
	 * @param dataType DistinctUserDefinedType object that represents a simple DataType object, that is,
	 *        a scalar-valued object.
	 * @param lineBuffer list of AnnotateLineValue objects in which SQL strings are buffered
	 * @param context current context
	 */
	protected void appendSpecificSQL(DistinctUserDefinedType dataType, List<AnnotateLineValue> lineBuffer,
			SourceWriterHelper.Context context) {

		if (AnnoTracer.isTraceEnabled()) {
			AnnoTracer.traceEntry(CLASS_NAME, "appendSpecificSQL(DistinctUserDefinedType)");
		}

		StringBuffer sb = new StringBuffer();
		SourceWriterHelper.Context copyContext = context.getCopy();
		copyContext.setPrefix("");
		// The schema qualifier is added only for a schema with a non-empty name; both parts go
		// through identifier conversion.
		Schema schema = dataType.getSchema();
		if (schema != null && schema.getName() != null && schema.getName().length() > 0) {
			String schemaName = StatementHelper.convertCatalogIdentifierToSQLFormat(schema.getName(), getDelimitedIdentifierQuote());
			sb.append(schemaName);
			sb.append('.');
		}
		String typeName = dataType.getName();
		typeName = StatementHelper.convertCatalogIdentifierToSQLFormat(typeName, getDelimitedIdentifierQuote());
		sb.append(typeName);
		append(sb.toString(), lineBuffer, copyContext);

		context.updateFromCopy(copyContext);

		if (AnnoTracer.isTraceEnabled()) {
			AnnoTracer.traceExit(CLASS_NAME, "appendSpecificSQL(DistinctUserDefinedType)");
		}

	}

	/**
	 * Appends a well-formated SQL string for a XMLDataType object.
	 * 
	 * @param dataType XMLDataType object that represents a simple DataType object, that is,
	 *        a scalar-valued object.
	 * @param lineBuffer list of AnnotateLineValue objects in which SQL strings are buffered
	 * @param context current context
	 */
	protected void appendSpecificSQL(XMLDataType dataType, List<AnnotateLineValue> lineBuffer, SourceWriterHelper.Context context) {

		if (AnnoTracer.isTraceEnabled()) {
			AnnoTracer.traceEntry(CLASS_NAME, "appendSpecificSQL(XMLDataType)");
		}

		SourceWriterHelper.Context copyContext = context.getCopy();
		copyContext.setPrefix("");

		String typeName = dataType.getName();
		if (typeName != null && typeName.length() > 0) {
			append(typeName, lineBuffer, copyContext);
		} else {
			PrimitiveType primitiveType = dataType.getPrimitiveType();
			appendSpecificSQL(primitiveType, lineBuffer, copyContext);
		}
		context.updateFromCopy(copyContext);

		if (AnnoTracer.isTraceEnabled()) {
			AnnoTracer.traceExit(CLASS_NAME, "appendSpecificSQL(XMLDataType)");
		}
	}

	/**
	 * Wraps up the SQL string for a QueryValueExpression object.
	 * 
	 * @param expr QueryValueExpression object that represents a value expression in a query
	 * @param toWrapUp the SQL string to wrap up
	 */
	protected void wrapSQL(QueryValueExpression expr, StringBuffer toWrapUp) {

		if (AnnoTracer.isTraceEnabled()) {
			AnnoTracer.traceEntry(CLASS_NAME, "wrapSQL(QueryValueExpression)");
		}
		// Inserts the sign at position 0 of the buffer, so it precedes any text already built
		// there. With no unary operator the buffer is unchanged.
		if (expr.getUnaryOperator() != null) {
			StringBuffer prefix = new StringBuffer();
			appendSpecificSQL(expr.getUnaryOperator(), prefix);
			toWrapUp.insert(0, prefix);
		}
		if (AnnoTracer.isTraceEnabled()) {
			AnnoTracer.traceExit(CLASS_NAME, "wrapSQL(QueryValueExpression)");
		}

	}

	/**
	 * Appends a well-formated SQL string for a ValueExpressionUnaryOperator object.
	 * 
	 * @param op ValueExpressionUnaryOperator object that represents a simple expression, that is,
	 *        an expression containing a single operand, for example, an expression consisting of
	 *        the unary operator + (plus sign) combined with a host variable.
	 * @param sb source buffer
	 */

	protected void appendSpecificSQL(ValueExpressionUnaryOperator op, StringBuffer sb) {
		if (AnnoTracer.isTraceEnabled()) {
			AnnoTracer.traceEntry(CLASS_NAME, "appendSpecificSQL(ValueExpressionUnaryOperator)");
		}
		// Value 1 writes "+", value 2 writes "-", and any other value writes nothing.
		int operator = op.getValue();
		// operator value 1 is plus, 2 is minus
		switch (operator) {
		case 1:
			sb.append("+");
			break;
		case 2:
			sb.append("-");
			break;
		default:
			break;
		}
		if (AnnoTracer.isTraceEnabled()) {
			AnnoTracer.traceExit(CLASS_NAME, "appendSpecificSQL(ValueExpressionUnaryOperator)");
		}
	}

	/**
	 * Appends a well-formated SQL string for a ValueExpressionFunction object.
	 * 
	 * @param function ValueExpressionFunction object that represents an expression in which a built-in function
	 *        is invoked
	 * @param lineBuffer list of AnnotateLineValue objects in which SQL strings are buffered
	 * @param context current context
	 */
	protected void appendSpecificSQL(ValueExpressionFunction function, List<AnnotateLineValue> lineBuffer,
			SourceWriterHelper.Context context) {

		if (AnnoTracer.isTraceEnabled()) {
			AnnoTracer.traceEntry(CLASS_NAME, "appendSpecificSQL(ValueExpressionFunction)");
		}

		int startLineNo = -1;
		int endLineNo = -1;

		startLineNo = context.getNextLineNo();

		SourceWriterHelper.Context copyContext = context.getCopy();
		copyContext.setPrefix("");
		StringBuffer sbExpr = new StringBuffer();
		wrapSQL(function, sbExpr);
		// The sign fragment fixes the start line and carries any caller prefix; the rest of the
		// call is glued to it.
		append(sbExpr.toString(), lineBuffer, copyContext);
		SourceWriterHelper.stayAtCurrentLine(copyContext);
		sbExpr = new StringBuffer();
		// A schema qualifier is added when the resolved function has a schema with a name.
		if (function.getFunction() != null && function.getFunction().getSchema() != null
				&& function.getFunction().getSchema().getName() != null) {
			sbExpr.append(StatementHelper.convertCatalogIdentifierToSQLFormat(function.getFunction().getSchema().getName(), getDelimitedIdentifierQuote()));
			sbExpr.append('.');
		}
		// Special registers are written as their name followed by the first parameter's value,
		// when there is one, with no parentheses. The first parameter is cast to
		// ValueExpressionSimple.
		if (function.isSpecialRegister()) {
			sbExpr.append(function.getName());
			List paramList = function.getParameterList();
			if (!paramList.isEmpty()) {
				ValueExpressionSimple simpleExpr = (ValueExpressionSimple) paramList.get(0);
				String value = simpleExpr.getValue();
				if (value != null) {
					sbExpr.append(' ');
					sbExpr.append(value);
				}
			}
			append(sbExpr.toString(), lineBuffer, copyContext);
			// For this register, the function's data type is written after the text through the
			// data-type dispatch.
			if (function.getName().equalsIgnoreCase("CURRENT_TRANSFORM_GROUP_FOR_TYPE")) {
				DataType datatype = function.getDataType();
				sbExpr.append(' ');
				SourceWriterHelper.stayAtCurrentLine(copyContext);

				appendSQL(datatype, lineBuffer, copyContext);
			}
		} else {

			// Ordinary functions are written as the converted name, "(", an optional DISTINCT, the
			// arguments and ")".
			sbExpr.append(StatementHelper.convertCatalogIdentifierToSQLFormat(function.getName(), getDelimitedIdentifierQuote()));
			sbExpr.append('(');
			if (function.isDistinct()) {
				sbExpr.append("DISTINCT");
				sbExpr.append(' ');
			}
			List paramList = function.getParameterList();
			// COUNT with a null or empty parameter list is written as COUNT(*), with the closing
			// parenthesis added at the end of the method.
			boolean isCountAll = function.getName().equalsIgnoreCase("COUNT") && (paramList == null || paramList.isEmpty());
			if (isCountAll) {
				sbExpr.append("*");
				append(sbExpr.toString(), lineBuffer, copyContext);
				SourceWriterHelper.stayAtCurrentLine(copyContext);
			} else if (paramList != null) {
				append(sbExpr.toString(), lineBuffer, copyContext);
				SourceWriterHelper.stayAtCurrentLine(copyContext);
				int nextParamIndent = copyContext.getIndent();
				// Wrapped arguments of SUBSTR align two columns past the start of the SUBSTR name;
				// for other functions they align after the opening parenthesis. On a line "
				// SUBSTR(" the name starts at column 2, so wrapped arguments start at column 4.
				if (function.getName().equalsIgnoreCase("SUBSTR"))
					nextParamIndent = lineBuffer.get(lineBuffer.size() - 1).getText().lastIndexOf("SUBSTR") + 2;
				else
					nextParamIndent = lineBuffer.get(lineBuffer.size() - 1).getText().length();
				copyContext.setIndent(nextParamIndent);
				appendSQLForSQLObjectList(paramList, lineBuffer, copyContext);
				// With arguments, the closing parenthesis is glued to the last argument's line.
				// With an empty list the earlier stay is still in effect, so it is glued to the
				// name, e.g. "F()".
				if (!paramList.isEmpty()) {
					SourceWriterHelper.stayAtCurrentLine(copyContext);
				}
			}
			append(FormatConst.PAREN_RIGHT_STRING, lineBuffer, copyContext);
		}

		context.updateFromCopy(copyContext);
		endLineNo = lineBuffer.size() - 1;
		SourceWriterHelper.updateSQLSourceInfo(function.getSourceInfo(), startLineNo, endLineNo, refreshSourceInfo);
		if (AnnoTracer.isTraceEnabled()) {
			AnnoTracer.traceExit(CLASS_NAME, "appendSpecificSQL(ValueExpressionFunction)");
		}

	}

	/**
	 * Appends a well-formated SQL string for a TableReference object.
	 * 
	 * @param tableRef TableReference object that represents a table referenced in a table expression,
	 *        which, in turn, is in a query.
	 * @param lineBuffer list of AnnotateLineValue objects in which SQL strings are buffered
	 * @param context current context
	 */
	protected void appendSQLForTableExpression(TableReference tableRef, List<AnnotateLineValue> lineBuffer,
			SourceWriterHelper.Context context) {

		if (AnnoTracer.isTraceEnabled()) {
			AnnoTracer.traceEntry(CLASS_NAME, "appendSQLForTableExpression(TableReference)");
		}

		int startLineNo = -1;
		startLineNo = context.getNextLineNo();

		SourceWriterHelper.Context copyContext = context.getCopy();
		copyContext.setPrefix("");

		// Nested queries in FROM need parentheses and an optional correlation; table functions and
		// other references go to their own overloads.
		if (tableRef instanceof QueryExpressionBody) {
			QueryExpressionBody nestedQuery = (QueryExpressionBody) tableRef;
			// Inner lines are indented two columns past the end of the current line.
			copyContext.setIndent(lineBuffer.get(lineBuffer.size() - 1).getText().length() + 2);
			int leftParenIndent = copyContext.getIndent();
			/*
			 * a select, combined or values query gets TABLE before the left parenthesis
			 */
			if ((nestedQuery instanceof QuerySelect) || (nestedQuery instanceof QueryCombined) || (nestedQuery instanceof QueryValues)) {
				// A bare SELECT, combined or VALUES query is written as TABLE ( query ), with
				// TABLE glued to the caller's line.
				append("TABLE", lineBuffer, copyContext);
				SourceWriterHelper.stayAtCurrentLine(copyContext);
				append(' ' + FormatConst.PAREN_LEFT_STRING + ' ', lineBuffer, copyContext);
				// The query moves five more columns in, and leftParenIndent is one column left of
				// it, where the closing parenthesis goes. With a FROM line five characters long,
				// the inner indent is 7, the query starts at 12 and ")" at 11.
				copyContext.setIndent(copyContext.getIndent() + 5);
				leftParenIndent = copyContext.getIndent() - 1;
				// The caller's isTop flag is cleared so the nested select is not tagged as the top
				// query.
				context.setIsTop(false);
			} else {
				// Other query bodies get only "( ", and the query is glued to it.
				append(FormatConst.PAREN_LEFT_STRING + ' ', lineBuffer, copyContext);
				SourceWriterHelper.stayAtCurrentLine(copyContext);
			}
			// In the TABLE case nothing stays on the "( " line, so the query opens a new line at
			// the inner indent.
			appendSQL(nestedQuery, lineBuffer, copyContext);

			// The closing parenthesis opens its own line at leftParenIndent.
			copyContext.setIndent(leftParenIndent);
			append(FormatConst.PAREN_RIGHT_STRING, lineBuffer, copyContext);
			TableCorrelation tableCorr = null;
			// For a LATERAL table query, the correlation belongs to the enclosing
			// DB2TableQueryLateral rather than to the query itself.
			if (nestedQuery.eContainer() != null && nestedQuery.eContainer() instanceof DB2TableQueryLateral) {
				tableCorr = ((DB2TableQueryLateral) nestedQuery.eContainer()).getTableCorrelation();
			} else {
				tableCorr = nestedQuery.getTableCorrelation();
			}
			if (tableCorr != null) {
				// AS opens a new line five columns left of the closing parenthesis, and the
				// correlation is glued after it; in the example above, at column 6.
				copyContext.setIndent(leftParenIndent - 5);
				append("AS ", lineBuffer, copyContext);
				SourceWriterHelper.stayAtCurrentLine(copyContext);
				appendSQL(tableCorr, lineBuffer, copyContext);
			}
		} else if (tableRef instanceof TableFunction) {

			TableFunction tableFunction = (TableFunction) tableRef;
			appendSQL(tableFunction, lineBuffer, copyContext);
		} else {
			// Plain tables, joins and nested tables go through the reflective dispatch.
			appendSQL(tableRef, lineBuffer, copyContext);
		}
		context.updateFromCopy(copyContext);
		int i = lineBuffer.size() - 1;
		SourceWriterHelper.updateSQLSourceInfo(tableRef.getSourceInfo(), startLineNo, lineBuffer.size() - 1, refreshSourceInfo);

		if (AnnoTracer.isTraceEnabled()) {
			AnnoTracer.traceExit(CLASS_NAME, "appendSQLForTableExpression(TableReference)");
		}

	}

	/**
	 * Appends a well-formated SQL string for a TableCorrelation object.
	 * 
	 * @param tableCorrelation TableCorrelation object that represents a correlation
	 * for a table, a view, a nickname, a table function, or a nested table expression.
	 * @param lineBuffer list of AnnotateLineValue objects in which SQL strings are buffered
	 * @param context current context
	 */
	protected void appendSpecificSQL(TableCorrelation tableCorrelation, List<AnnotateLineValue> lineBuffer,
			SourceWriterHelper.Context context) {

		if (AnnoTracer.isTraceEnabled()) {
			AnnoTracer.traceEntry(CLASS_NAME, "appendSpecificSQL(TableCorrelation)");
		}

		int startLineNo = -1;
		int endLineNo = -1;

		startLineNo = context.getNextLineNo();

		SourceWriterHelper.Context copyContext = context.getCopy();
		// The correlation is written with an empty prefix at the copy's indent.
		setContextIndentAndPrefix(copyContext, copyContext.getIndent(), "");
		append(StatementHelper.convertCatalogIdentifierToSQLFormat(tableCorrelation.getName(), getDelimitedIdentifierQuote()), lineBuffer, copyContext);
		List columnNameList = null;
		// An empty column list is treated like none. Otherwise the names follow " (", with the
		// first name glued to it and later names aligned after it.
		if (tableCorrelation.getColumnNameList().size() > 0) {
			columnNameList = tableCorrelation.getColumnNameList();
		}
		if (columnNameList != null) {
			SourceWriterHelper.stayAtCurrentLine(copyContext);

			append(' ' + FormatConst.PAREN_LEFT_STRING, lineBuffer, copyContext);
			SourceWriterHelper.stayAtCurrentLine(copyContext);
			// Wrapped names align right after the opening parenthesis.
			copyContext.setIndent(lineBuffer.get(lineBuffer.size() - 1).getText().length());
			appendSQLForSQLObjectList(columnNameList, lineBuffer, copyContext);
			SourceWriterHelper.stayAtCurrentLine(copyContext);
			append(FormatConst.PAREN_RIGHT_STRING, lineBuffer, copyContext);
		}
		endLineNo = lineBuffer.size() - 1;
		SourceWriterHelper.updateSQLSourceInfo(tableCorrelation.getSourceInfo(), startLineNo, endLineNo, refreshSourceInfo);
		HashMap<TableReference, HashSet<Integer>> relevantRowsMap = copyContext.getRelevantRowsMap();
		if (relevantRowsMap == null) {
			relevantRowsMap = new HashMap<TableReference, HashSet<Integer>>();
			copyContext.setRelevantRowsMap(relevantRowsMap);
		}

		// The lines are attributed to the table expression the correlation belongs to, sharing its
		// set with the table's own lines.
		HashSet<Integer> relevantRowsLineNosSet = relevantRowsMap.get(tableCorrelation.getTableExpr());

		if (relevantRowsLineNosSet == null) {

			if (startLineNo != -1) {
				HashSet<Integer> newLineNoSet = new HashSet<Integer>();
				for (int i = startLineNo; i < lineBuffer.size(); i++) {
					newLineNoSet.add(new Integer(i));
				}
				relevantRowsMap.put(tableCorrelation.getTableExpr(), newLineNoSet);
			}
		} else {
			if (startLineNo != -1) {
				for (int i = startLineNo; i < lineBuffer.size(); i++) {
					relevantRowsLineNosSet.add(new Integer(i));
				}
			}
		}

		context.updateFromCopy(copyContext);

		if (AnnoTracer.isTraceEnabled()) {
			AnnoTracer.traceExit(CLASS_NAME, "appendSpecificSQL(TableCorrelation)");
		}

	}

  protected void appendSpecificSQL(ValueExpressionDefaultValue exprDefault,
      List<AnnotateLineValue> lineBuffer, SourceWriterHelper.Context context) {
    if (AnnoTracer.isTraceEnabled()) {
      AnnoTracer.traceEntry(CLASS_NAME, "appendSpecificSQL(ValueExpressionDefaultValue)");
    }

    int startLineNo = -1;
    int endLineNo = -1;
    startLineNo = context.getNextLineNo();
    SourceWriterHelper.Context cx_0 = context.getCopy();
    cx_0.setPrefix("");
    append("DEFAULT", lineBuffer, cx_0);
    context.updateFromCopy(cx_0);
    endLineNo = lineBuffer.size() - 1;

    SourceWriterHelper.updateSQLSourceInfo(exprDefault.getSourceInfo(),
        startLineNo, endLineNo, refreshSourceInfo);
    if (AnnoTracer.isTraceEnabled()) {
      AnnoTracer.traceExit(CLASS_NAME, "appendSpecificSQL(ValueExpressionDefaultValue)");
    }
  }

  protected void appendSpecificSQL(ValueExpressionCaseSimple caseExpr,
      List<AnnotateLineValue> lineBuffer, SourceWriterHelper.Context context) {
    if (AnnoTracer.isTraceEnabled()) {
      AnnoTracer.traceEntry(CLASS_NAME, "appendSpecificSQL(ValueExpressionCaseSimple)");
    }

    int startLineNo = -1;
    int endLineNo = -1;
    startLineNo = context.getNextLineNo();
    SourceWriterHelper.Context cx_0 = context.getCopy();
    cx_0.setPrefix("");
    // CASE
    StringBuffer sbExpr = new StringBuffer();
    wrapSQL(caseExpr, sbExpr);
    append(sbExpr.toString(), lineBuffer, cx_0);
    SourceWriterHelper.stayAtCurrentLine(cx_0);

    int size = -1;
    if (caseExpr.getContentList() != null) {
      size = caseExpr.getContentList().size();
    }

    // CASE follows any sign on the same line, and the case operand is glued after it.
    append("CASE ", lineBuffer, cx_0);
    SourceWriterHelper.stayAtCurrentLine(cx_0);
    // WHEN
    int nextWhenIndent = lineBuffer.get(lineBuffer.size() - 1).getText().length();
    // nextWhenIndent is taken before the operand is written, so the WHEN, ELSE and END lines all
    // start right after "CASE ". A CASE starting at column 10 puts them at column 15.
    appendSQL(caseExpr.getValueExpr(), lineBuffer, cx_0);
    // content
    cx_0.setIndent(nextWhenIndent);
    if (caseExpr.getContentList() != null) {
      for (Iterator caseIt = caseExpr.getContentList().iterator(); caseIt.hasNext();) {
        ValueExpressionCaseSimpleContent oneCase =
            (ValueExpressionCaseSimpleContent) caseIt.next();
        // Each WHEN opens a new line, since the operand's last append left no stay in effect.
        appendSQL(oneCase, lineBuffer, cx_0);
      }
    }

    // ELSE
    if (caseExpr.getCaseElse() != null) {
      appendSQL(caseExpr.getCaseElse(), lineBuffer, cx_0);
    }
    // END
    append("END", lineBuffer, cx_0);
    context.updateFromCopy(cx_0);
    endLineNo = lineBuffer.size() - 1;

    SourceWriterHelper.updateSQLSourceInfo(caseExpr.getSourceInfo(),
        startLineNo, endLineNo, refreshSourceInfo);
    if (AnnoTracer.isTraceEnabled()) {
      AnnoTracer.traceExit(CLASS_NAME, "appendSpecificSQL(ValueExpressionCaseSimple)");
    }
  }

  protected void appendSpecificSQL(ValueExpressionCaseSearch caseExpr,
      List<AnnotateLineValue> lineBuffer, SourceWriterHelper.Context context) {
    if (AnnoTracer.isTraceEnabled()) {
      AnnoTracer.traceEntry(CLASS_NAME, "appendSpecificSQL(ValueExpressionCaseSearch)");
    }

    int startLineNo = -1;
    int endLineNo = -1;
    startLineNo = context.getNextLineNo();
    SourceWriterHelper.Context cx_0 = context.getCopy();
    cx_0.setPrefix("");
    // CASE
    StringBuffer sbExpr = new StringBuffer();
    wrapSQL(caseExpr, sbExpr);
    append(sbExpr.toString(), lineBuffer, cx_0);
    SourceWriterHelper.stayAtCurrentLine(cx_0);

    int size = -1;
    if (caseExpr.getSearchContentList() != null) {
      size = caseExpr.getSearchContentList().size();
    }

    append("CASE ", lineBuffer, cx_0);
    SourceWriterHelper.stayAtCurrentLine(cx_0);
    // WHEN
    int nextWhenIndent = lineBuffer.get(lineBuffer.size() - 1).getText().length();
    // content
    cx_0.setIndent(nextWhenIndent);
    // With no operand, the first WHEN is glued to "CASE " by the stay above, giving "CASE WHEN
    // ...". Later WHEN, ELSE and END lines align under that first WHEN.
    if (caseExpr.getSearchContentList() != null) {
      for (Iterator caseIt = caseExpr.getSearchContentList().iterator(); caseIt.hasNext();) {
        ValueExpressionCaseSearchContent oneCase =
            (ValueExpressionCaseSearchContent) caseIt.next();
        appendSQL(oneCase, lineBuffer, cx_0);
      }
    }

    // ELSE
    if (caseExpr.getCaseElse() != null) {
      appendSQL(caseExpr.getCaseElse(), lineBuffer, cx_0);
    }
    // END
    append("END", lineBuffer, cx_0);
    context.updateFromCopy(cx_0);
    endLineNo = lineBuffer.size() - 1;

    SourceWriterHelper.updateSQLSourceInfo(caseExpr.getSourceInfo(),
        startLineNo, endLineNo, refreshSourceInfo);

    if (AnnoTracer.isTraceEnabled()) {
      AnnoTracer.traceExit(CLASS_NAME, "appendSpecificSQL(ValueExpressionCaseSearch)");
    }

  }

  protected void appendSpecificSQL(ValueExpressionCaseSearchContent caseSearchContent,
      List<AnnotateLineValue> lineBuffer, SourceWriterHelper.Context context) {
    if (AnnoTracer.isTraceEnabled()) {
      AnnoTracer.traceEntry(CLASS_NAME, "appendSpecificSQL(ValueExpressionCaseSearchContent)");
    }

    int startLineNo = -1;
    startLineNo = context.getNextLineNo();
    SourceWriterHelper.Context cx_0 = context.getCopy();
    cx_0.setPrefix(""); // WHEN
    // WHEN is glued to the line only if the caller left a stay in effect, as the searched CASE
    // does for its first branch; otherwise it opens a line.
    append("WHEN ", lineBuffer, cx_0);
    SourceWriterHelper.stayAtCurrentLine(cx_0);
    // After the condition no stay is set, so "THEN " opens a new line at the WHEN column, and the
    // result is then glued to it.
    appendSQL(caseSearchContent.getSearchCondition(), lineBuffer, cx_0);
    // THEN
    append("THEN ", lineBuffer, cx_0);
    SourceWriterHelper.stayAtCurrentLine(cx_0);
    appendSQL(caseSearchContent.getValueExpr(), lineBuffer, cx_0);
    context.updateFromCopy(cx_0);
    int i = lineBuffer.size() - 1;

    SourceWriterHelper.updateSQLSourceInfo(
        caseSearchContent.getSourceInfo(), startLineNo,
        lineBuffer.size() - 1, refreshSourceInfo);

    if (AnnoTracer.isTraceEnabled()) {
      AnnoTracer.traceExit(CLASS_NAME, "appendSpecificSQL(ValueExpressionCaseSearchContent)");
    }
  }

  protected void appendSpecificSQL(ValueExpressionCaseSimpleContent caseSimpleContent,
      List<AnnotateLineValue> lineBuffer, SourceWriterHelper.Context context) {
    if (AnnoTracer.isTraceEnabled()) {
      AnnoTracer.traceEntry(CLASS_NAME, "appendSpecificSQL(ValueExpressionCaseSimpleContent)");
    }

    int startLineNo = -1;
    startLineNo = context.getNextLineNo();
    SourceWriterHelper.Context cx_0 = context.getCopy();
    cx_0.setPrefix(""); // WHEN
    // Same layout as the searched form: the WHEN value on one line and the THEN result starting
    // the next.
    append("WHEN ", lineBuffer, cx_0);
    SourceWriterHelper.stayAtCurrentLine(cx_0);
    appendSQL(caseSimpleContent.getWhenValueExpr(), lineBuffer, cx_0);
    // THEN
    append("THEN ", lineBuffer, cx_0);
    SourceWriterHelper.stayAtCurrentLine(cx_0);
    appendSQL(caseSimpleContent.getResultValueExpr(), lineBuffer, cx_0);
    context.updateFromCopy(cx_0);
    int i = lineBuffer.size() - 1;

    SourceWriterHelper.updateSQLSourceInfo(
        caseSimpleContent.getSourceInfo(), startLineNo,
        lineBuffer.size() - 1, refreshSourceInfo);

    if (AnnoTracer.isTraceEnabled()) {
      AnnoTracer.traceExit(CLASS_NAME, "appendSpecificSQL(ValueExpressionCaseSimpleContent)");
    }
  }

  protected void appendSpecificSQL(ResultTableAllColumns result,
      List<AnnotateLineValue> lineBuffer, SourceWriterHelper.Context context) {

    if (AnnoTracer.isTraceEnabled()) {
      AnnoTracer.traceEntry(CLASS_NAME, "appendSpecificSQL(ResultTableAllColumns)");
    }
    int startLineNo = -1;
    int endLineNo = -1;
    startLineNo = context.getNextLineNo();
    SourceWriterHelper.Context cx_0 = context.getCopy();
    cx_0.setPrefix("");

    StringBuffer sb = new StringBuffer();
    // The qualifier is a non-blank correlation name, else the qualified database table, else the
    // table expression's unconverted name. With no table expression, the result column's own name
    // is used. ".*" is then added, e.g. "T.*".
    if (result.getTableExpr() != null) {
      TableExpression tableExpr = result.getTableExpr();
      TableCorrelation tableCor = tableExpr.getTableCorrelation();
      if (tableCor != null && tableCor.getName() != null
          && tableCor.getName().trim().length() > 0) {
        String tableCorrName = tableCor.getName();
        tableCorrName = StatementHelper.convertCatalogIdentifierToSQLFormat(tableCorrName,
            getDelimitedIdentifierQuote());
        sb.append(tableCorrName);
      } else {
        // A database table writes its qualified name into the builder, followed by ".*".
        if (tableExpr instanceof TableInDatabase) {

          TableInDatabase tableInDB = (TableInDatabase) tableExpr;
          appendSQLForTableInDatabase(tableInDB, sb);
        } else {
          sb.append(tableExpr.getName());
        }
      }
      // <table name> || alias name> .* are for all columns belong to a
      // table
    } else {
      sb.append(result.getName());
    }
    sb.append('.');
    sb.append("*");

    append(sb.toString(), lineBuffer, cx_0);
    context.updateFromCopy(cx_0);

    endLineNo = lineBuffer.size() - 1;
    SourceWriterHelper.updateSQLSourceInfo(result.getSourceInfo(),
        startLineNo, endLineNo, refreshSourceInfo);
    if (AnnoTracer.isTraceEnabled()) {
      AnnoTracer.traceExit(CLASS_NAME, "appendSpecificSQL(ResultTableAllColumns)");
    }
  }

  protected void appendSpecificSQL(TableJoinedOperator op, StringBuffer sb) {
    if (AnnoTracer.isTraceEnabled()) {
      AnnoTracer.traceEntry(CLASS_NAME, "appendSpecificSQL(TableJoinedOperator)");
    }
    // Value 1 writes INNER, and 2 to 4 write LEFT OUTER, RIGHT OUTER and FULL OUTER; other values
    // write nothing.
    int operator = op.getValue();
    switch (operator) {
      case 1:
        sb.append("INNER");
        break;
      case 2:
        sb.append("LEFT");
        sb.append(' ');
        sb.append("OUTER");
        break;
      case 3:
        sb.append("RIGHT");
        sb.append(' ');
        sb.append("OUTER");
        break;
      case 4:
        sb.append("FULL");
        sb.append(' ');
        sb.append("OUTER");
        break;
    }
    if (AnnoTracer.isTraceEnabled()) {
      AnnoTracer.traceExit(CLASS_NAME, "appendSpecificSQL(TableJoinedOperator)");
    }
  }

  protected void appendSpecificSQL(TableJoined tableJoined, List<AnnotateLineValue> lineBuffer,
      SourceWriterHelper.Context context) {
    if (AnnoTracer.isTraceEnabled()) {
      AnnoTracer.traceEntry(CLASS_NAME, "appendSpecificSQL(TableJoined)");
    }
    int startLineNo = -1;
    startLineNo = context.getNextLineNo();

    StringBuffer sb = new StringBuffer();
    SourceWriterHelper.Context cx_0 = context.getCopy();
    cx_0.setPrefix("");

    // left
    append(FormatConst.PAREN_LEFT_STRING, lineBuffer, cx_0);
    // The left table is glued to the opening parenthesis.
    SourceWriterHelper.stayAtCurrentLine(cx_0);

    appendSQLForTableExpression(tableJoined.getTableRefLeft(), lineBuffer, cx_0);

    // join operator
    setContextIndentAndPrefix(cx_0, cx_0.getIndent() + 3, "");
    // The join keyword opens a new line three columns past the copy's indent. The default inner
    // join writes no keyword, so that text is " JOIN " with a leading space; an explicit type
    // gives e.g. "LEFT OUTER JOIN ".
    if (tableJoined.getJoinOperator() != TableJoinedOperator.DEFAULT_INNER_LITERAL) {
      appendSpecificSQL(tableJoined.getJoinOperator(), sb);
    }
    sb.append(' ');
    sb.append("JOIN");
    sb.append(' ');
    // The right table is glued to the JOIN text.
    append(sb.toString(), lineBuffer, cx_0);
    SourceWriterHelper.stayAtCurrentLine(cx_0);

    // right
    appendSQLForTableExpression(tableJoined.getTableRefRight(), lineBuffer, cx_0);

    // join condition:
    sb = new StringBuffer();

    // ON opens a new line at the same column, and the join condition is glued to it.
    sb.append("ON");
    sb.append(' ');
    append(sb.toString(), lineBuffer, cx_0);
    SourceWriterHelper.stayAtCurrentLine(cx_0);

    appendSQL(tableJoined.getJoinCondition(), lineBuffer, cx_0);
    // The closing parenthesis opens its own line one column left of the JOIN and ON lines.
    setContextIndentAndPrefix(cx_0, cx_0.getIndent() - 1, "");
    // right brace
    append(FormatConst.PAREN_RIGHT_STRING, lineBuffer, cx_0);

    context.updateFromCopy(cx_0);
    int i = lineBuffer.size() - 1;
    SourceWriterHelper.updateSQLSourceInfo(tableJoined.getSourceInfo(),
        startLineNo, lineBuffer.size() - 1, refreshSourceInfo);
    if (AnnoTracer.isTraceEnabled()) {
      AnnoTracer.traceExit(CLASS_NAME, "appendSpecificSQL(TableJoined)");
    }
  }

  protected void appendSpecificSQL(TableNested tableNested, List<AnnotateLineValue> lineBuffer,
      SourceWriterHelper.Context context) {
    if (AnnoTracer.isTraceEnabled()) {
      AnnoTracer.traceEntry(CLASS_NAME, "appendSpecificSQL(TableNested)");
    }
    int startLineNo = -1;
    int endLineNo = -1;
    startLineNo = context.getNextLineNo();
    SourceWriterHelper.Context cx_0 = context.getCopy();
    cx_0.setPrefix("");

    TableReference tableRef = null;
    tableRef = tableNested.getNestedTableRef();

    // Joined references write their own parentheses, so only other nested references are wrapped
    // here.
    if (!(tableRef instanceof TableJoined)) {
      append(FormatConst.PAREN_LEFT_STRING, lineBuffer, cx_0);
    }
    appendSQLForTableExpression(tableRef, lineBuffer, cx_0);
    if (!(tableRef instanceof TableJoined)) {
      append(FormatConst.PAREN_RIGHT_STRING, lineBuffer, cx_0);
    }
    context.updateFromCopy(cx_0);
    endLineNo = lineBuffer.size() - 1;
    SourceWriterHelper.updateSQLSourceInfo(tableNested.getSourceInfo(),
        startLineNo, endLineNo, refreshSourceInfo);

    if (AnnoTracer.isTraceEnabled()) {
      AnnoTracer.traceExit(CLASS_NAME, "appendSpecificSQL(TableNested)");
    }

  }

  protected void appendSpecificSQL(OrderingSpecType orderingType, StringBuffer sb) {
    if (AnnoTracer.isTraceEnabled()) {
      AnnoTracer.traceEntry(CLASS_NAME, "appendSpecificSQL(OrderingSpecType)");
    }
    // Value 1 writes ASC, 2 writes DESC, and others write nothing.
    int type = orderingType.getValue();
    switch (type) {
      case 1:
        sb.append("ASC");
        break;
      case 2:
        sb.append("DESC");
        break;
    }
    if (AnnoTracer.isTraceEnabled()) {
      AnnoTracer.traceExit(CLASS_NAME, "appendSpecificSQL(OrderingSpecType)");
    }
  }

  protected void wrapSQL(OrderBySpecification orderBySpec, StringBuffer toWrapUp) {
    if (AnnoTracer.isTraceEnabled()) {
      AnnoTracer.traceEntry(CLASS_NAME, "wrapSQL(OrderBySpecification)");
    }
    // Appends rather than prepends: first " ASC" or " DESC", then " NULLS FIRST" or " NULLS LAST".
    // The NONE values add nothing, not even the space.
    OrderingSpecType orderingSpecType = orderBySpec.getOrderingSpecOption();
    if (orderingSpecType != OrderingSpecType.NONE_LITERAL) {
      toWrapUp.append(' ');
      appendSpecificSQL(orderingSpecType, toWrapUp);
    }

    NullOrderingType nullOrderingType =
        orderBySpec.getNullOrderingOption();
    if (nullOrderingType != NullOrderingType.NONE_LITERAL) {
      toWrapUp.append(' ');
      appendSpecificSQL(nullOrderingType, toWrapUp);
    }
    if (AnnoTracer.isTraceEnabled()) {
      AnnoTracer.traceExit(CLASS_NAME, "wrapSQL(OrderBySpecification)");
    }
  }

  protected void appendSpecificSQL(NullOrderingType nullOrderingType, StringBuffer sb) {
    if (AnnoTracer.isTraceEnabled()) {
      AnnoTracer.traceEntry(CLASS_NAME, "appendSpecificSQL(NullOrderingType)");
    }
    int type = nullOrderingType.getValue();
    switch (type) {
      case 1:
        sb.append("NULLS FIRST");
        break;
      case 2:
        sb.append("NULLS LAST");
        break;
    }
    if (AnnoTracer.isTraceEnabled()) {
      AnnoTracer.traceExit(CLASS_NAME, "appendSpecificSQL(NullOrderingType)");
    }
  }

  protected void appendSpecificSQL(GroupingExpression groupingExpr,
      List<AnnotateLineValue> lineBuffer, SourceWriterHelper.Context context) {
    if (AnnoTracer.isTraceEnabled()) {
      AnnoTracer.traceEntry(CLASS_NAME, "appendSpecificSQL(GroupingExpression)");
    }
    int startLineNo = -1;
    int endLineNo = -1;
    startLineNo = context.getNextLineNo();
    SourceWriterHelper.Context cx_0 = context.getCopy();
    cx_0.setPrefix("");
    // Only the underlying expression is written.
    appendSQL(groupingExpr.getValueExpr(), lineBuffer, cx_0);
    context.updateFromCopy(cx_0);
    endLineNo = lineBuffer.size() - 1;
    SourceWriterHelper.updateSQLSourceInfo(groupingExpr.getSourceInfo(),
        startLineNo, endLineNo, refreshSourceInfo);
    if (AnnoTracer.isTraceEnabled()) {
      AnnoTracer.traceExit(CLASS_NAME, "appendSpecificSQL(GroupingExpression)");
    }
  }

  protected void appendSpecificSQL(SuperGroupType type, StringBuffer sb) {
    if (AnnoTracer.isTraceEnabled()) {
      AnnoTracer.traceEntry(CLASS_NAME, "appendSpecificSQL(SuperGroupType)");
    }
    // Value 0 writes CUBE and 2 writes ROLLUP. Other values, including 1, write nothing, leaving
    // only the parenthesis.
    int grouping = type.getValue();
    switch (grouping) {
      case 0:
        sb.append("CUBE");
        break;
      case 2:
        sb.append("ROLLUP");
        break;
    }
    if (AnnoTracer.isTraceEnabled()) {
      AnnoTracer.traceExit(CLASS_NAME, "appendSpecificSQL(SuperGroupType)");
    }
  }

    //| GROUPING SETS SPECIFIC
    //| *******************************************************************************
	protected void appendSpecificSQL(SuperGroup superGroup,
			List<AnnotateLineValue> lineBuffer, SourceWriterHelper.Context context) {
		if ( AnnoTracer.isTraceEnabled() ) {


			AnnoTracer.traceEntry(CLASS_NAME,"appendSpecificSQL(SuperGroup)");
		}

		
		int startLineNo = -1;
		int endLineNo = -1;
		startLineNo = context.getNextLineNo();
		StringBuffer sb = new StringBuffer();
		SourceWriterHelper.Context innerContext = context.getCopy();
		innerContext.setPrefix("");
	
		appendSpecificSQL(superGroup.getSuperGroupType(),sb);
		sb.append('(');
		// No stay follows the keyword, so the elements start on the next line and the closing
		// parenthesis opens another line, all at the copy's indent.
		append(sb.toString(),lineBuffer,innerContext);
		List superGroupElementList = superGroup.getSuperGroupElementList();
		appendSQLForSQLObjectList(superGroupElementList,lineBuffer,innerContext);
		append(FormatConst.PAREN_RIGHT_STRING,lineBuffer,innerContext);
		context.updateFromCopy(innerContext);
		
		endLineNo = lineBuffer.size()-1;
		SourceWriterHelper.updateSQLSourceInfo(superGroup.getSourceInfo(), startLineNo, endLineNo, refreshSourceInfo);
		if ( AnnoTracer.isTraceEnabled() ) {
			AnnoTracer.traceExit(CLASS_NAME,"appendSpecificSQL(SuperGroup)");
		}
	}
	
	protected void appendSpecificSQL(SuperGroupElementExpression superGroupElementExpr,
			List<AnnotateLineValue> lineBuffer, SourceWriterHelper.Context context) {
		if ( AnnoTracer.isTraceEnabled() ) {
			AnnoTracer.traceEntry(CLASS_NAME,"appendSpecificSQL(SuperGroupElementExpression)");
		}
		int startLineNo = -1;
		int endLineNo = -1;
		startLineNo = context.getNextLineNo();
		SourceWriterHelper.Context innerContext = context.getCopy();
		innerContext.setPrefix("");
	
		appendSQL(superGroupElementExpr.getGroupingExpr(),lineBuffer,innerContext);
		context.updateFromCopy(innerContext);

		endLineNo = lineBuffer.size()-1;
		SourceWriterHelper.updateSQLSourceInfo(superGroupElementExpr.getSourceInfo(), startLineNo, endLineNo,refreshSourceInfo);

		if ( AnnoTracer.isTraceEnabled() ) {
			AnnoTracer.traceExit(CLASS_NAME,"appendSpecificSQL(SuperGroupElementExpression)");
		}
		
	}

	protected void appendSpecificSQL(SuperGroupElementSublist superGroupSublist,
			List<AnnotateLineValue> lineBuffer, SourceWriterHelper.Context context) {
		if ( AnnoTracer.isTraceEnabled() ) {
			AnnoTracer.traceEntry(CLASS_NAME,"appendSpecificSQL(SuperGroupElementSublist)");
		}

		
		int startLineNo = -1;
		int endLineNo = -1;
		startLineNo = context.getNextLineNo();
		
		StringBuffer sb = new StringBuffer();
		SourceWriterHelper.Context innerContext = context.getCopy();
		innerContext.setPrefix("");
		
		// The opening parenthesis, each element and the closing parenthesis open lines at the
		// copy's indent, because no stay is set between them.
		append(FormatConst.PAREN_LEFT_STRING,lineBuffer,innerContext);
		
		List superGroupElementExprList = superGroupSublist.getSuperGroupElementExprList();
		appendSQLForSQLObjectList(superGroupElementExprList,lineBuffer,innerContext);
		
		append(FormatConst.PAREN_RIGHT_STRING,lineBuffer,innerContext);
		
		context.updateFromCopy(innerContext);

		endLineNo = lineBuffer.size()-1;
		SourceWriterHelper.updateSQLSourceInfo(superGroupSublist.getSourceInfo(), startLineNo, endLineNo, refreshSourceInfo);

		if ( AnnoTracer.isTraceEnabled() ) {
			AnnoTracer.traceExit(CLASS_NAME,"appendSpecificSQL(SuperGroupElementSublist)");
		}
		
	}
	
	
	
	protected void appendSpecificSQL(GroupingSets groupingSets,
			List<AnnotateLineValue> lineBuffer, SourceWriterHelper.Context context) {
		if ( AnnoTracer.isTraceEnabled() ) {
			AnnoTracer.traceEntry(CLASS_NAME,"appendSpecificSQL(GroupingSets)");
		}
		
		
		int startLineNo = -1;
		startLineNo = context.getNextLineNo();
		
		StringBuffer sb = new StringBuffer();
		SourceWriterHelper.Context innerContext = context.getCopy();
		innerContext.setPrefix("");
		
		append("GROUPING SETS"+FormatConst.SPACE_STRING+FormatConst.PAREN_LEFT_STRING,lineBuffer,innerContext);
		SourceWriterHelper.stayAtCurrentLine(innerContext);
		// Elements align right after "GROUPING SETS (", and the closing parenthesis opens a line
		// one column left of them.
		int nextObjectIndent = lineBuffer.get(lineBuffer.size()-1).getText().length();
		innerContext.setIndent(nextObjectIndent);
		
		List groupingSetsElementList = groupingSets.getGroupingSetsElementList();
		appendSQLForSQLObjectList(groupingSetsElementList,lineBuffer,innerContext);		
		setContextIndentAndPrefix(innerContext, nextObjectIndent-1, "");
		append(FormatConst.PAREN_RIGHT_STRING,lineBuffer,innerContext);
		context.updateFromCopy(innerContext);
		int endLineNo = lineBuffer.size()-1;
		SourceWriterHelper.updateSQLSourceInfo(groupingSets.getSourceInfo(), startLineNo, lineBuffer.size()-1, refreshSourceInfo);
		if ( AnnoTracer.isTraceEnabled() ) {
			AnnoTracer.traceExit(CLASS_NAME,"appendSpecificSQL(GroupingSets)");
		}
		
	}
	protected void appendSpecificSQL(GroupingSetsElementExpression groupingSetsElementExpr,
			List<AnnotateLineValue> lineBuffer, SourceWriterHelper.Context context) {
		if ( AnnoTracer.isTraceEnabled() ) {
			AnnoTracer.traceEntry(CLASS_NAME,"appendSpecificSQL(GroupingSetsElementExpression)");
		}
		int startLineNo = -1;
		int endLineNo = -1;
		startLineNo = context.getNextLineNo();
		SourceWriterHelper.Context innerContext = context.getCopy();
		// The copy keeps the caller's prefix here, unlike the sibling overloads, which clear it.
		appendSQL(groupingSetsElementExpr.getGrouping(),lineBuffer,innerContext);
		context.updateFromCopy(innerContext);
		endLineNo = lineBuffer.size()-1;
		SourceWriterHelper.updateSQLSourceInfo(groupingSetsElementExpr.getSourceInfo(), startLineNo, endLineNo, refreshSourceInfo);

		if ( AnnoTracer.isTraceEnabled() ) {
			AnnoTracer.traceExit(CLASS_NAME,"appendSpecificSQL(GroupingSetsElementExpression)");
		}
		
	}
	protected void appendSpecificSQL(GroupingSetsElementSublist groupingSetsSublist,
			List<AnnotateLineValue> lineBuffer, SourceWriterHelper.Context context) {
		if ( AnnoTracer.isTraceEnabled() ) {
			AnnoTracer.traceEntry(CLASS_NAME,"appendSpecificSQL(GroupingSetsElementSublist)");
		}
		int startLineNo = -1;
		startLineNo = context.getNextLineNo();
		
		SourceWriterHelper.Context innerContext = context.getCopy();
		innerContext.setPrefix("");
		
		append(FormatConst.PAREN_LEFT_STRING,lineBuffer,innerContext);
		SourceWriterHelper.stayAtCurrentLine(innerContext);
		setContextIndentAndPrefix(innerContext,innerContext.getIndent()-1,"");
		
		List groupingSetsElementExprList = groupingSetsSublist.getGroupingSetsElementExprList();
		
		// Elements align after the opening parenthesis, and the closing parenthesis opens a line
		// one column left of them. This indent replaces the one set just before.
		int nextObjectIndent = lineBuffer.get(lineBuffer.size()-1).getText().length();
		innerContext.setIndent(nextObjectIndent);
		appendSQLForSQLObjectList(groupingSetsElementExprList,lineBuffer,innerContext);
		innerContext.setIndent(nextObjectIndent-1);
		append(FormatConst.PAREN_RIGHT_STRING,lineBuffer,innerContext);
		context.updateFromCopy(innerContext);
		int endLineNo = lineBuffer.size()-1;
		SourceWriterHelper.updateSQLSourceInfo(groupingSetsSublist.getSourceInfo(), startLineNo, lineBuffer.size()-1, refreshSourceInfo);
		if ( AnnoTracer.isTraceEnabled() ) {
			AnnoTracer.traceExit(CLASS_NAME,"appendSpecificSQL(GroupingSetsElementSublist)");
		}
	}
	
	
    //| WITHTABLEREFERENCE AND WITHTABLESPECIFICATION
    //| *******************************************************************************
	protected void appendSpecificSQL(WithTableReference withTableRef, 
			List<AnnotateLineValue> lineBuffer, SourceWriterHelper.Context context) {
		if ( AnnoTracer.isTraceEnabled() ) {

			AnnoTracer.traceEntry(CLASS_NAME,"appendSpecificSQL(WithTableReference)");
		}

		
		int startLineNo = -1;
		int endLineNo = -1;
		startLineNo = context.getNextLineNo();
		StringBuffer sb = new StringBuffer();
		SourceWriterHelper.Context innerContext = context.getCopy();
		
		// Written as the converted WITH name, followed by " AS " and the correlation when one
		// exists.
		sb.append( StatementHelper.convertCatalogIdentifierToSQLFormat(withTableRef.getName(),
				getDelimitedIdentifierQuote() ));
		if(withTableRef.getTableCorrelation()!=null)
		{
			sb.append(' ');
			sb.append("AS");
			sb.append(' ');
			append(sb.toString(),lineBuffer,innerContext);
			// No stay precedes the correlation, so the TableCorrelation overload opens a new line
			// for it at the copy's indent.
			appendSQL(withTableRef.getTableCorrelation(),lineBuffer,innerContext);
		}
		else
			append(sb.toString(),lineBuffer,innerContext);
		endLineNo = lineBuffer.size()-1;
		SourceWriterHelper.updateSQLSourceInfo(withTableRef.getSourceInfo(), startLineNo, endLineNo, refreshSourceInfo);
		
		// remember which output lines belong to this table reference
		HashMap<TableReference, HashSet<Integer>> relevantRowsMap = innerContext.getRelevantRowsMap();
		if (relevantRowsMap==null){
			relevantRowsMap = new HashMap (); 
			innerContext.setRelevantRowsMap(relevantRowsMap);
		}
		// Lines from startLineNo onward are attributed to this WITH reference, the same way as for
		// database tables.
		HashSet<Integer> relevantRowsLineNosSet = relevantRowsMap.get(withTableRef);
		if (relevantRowsLineNosSet == null)
		{
			if(startLineNo!=-1)
			{
			HashSet<Integer> newLineNoSet=new HashSet();
			for( int i=startLineNo; i < lineBuffer.size(); i++ ){
				newLineNoSet.add(new Integer(i));
			}			
			relevantRowsMap.put(withTableRef, newLineNoSet);			
		}
		}	
		else{
			if(startLineNo!=-1)
			{
			for( int i=startLineNo; i < lineBuffer.size(); i++ ){
				relevantRowsLineNosSet.add(new Integer(i));
			}
			}
		}		
		context.updateFromCopy(innerContext);
		if ( AnnoTracer.isTraceEnabled() ) {
			AnnoTracer.traceExit(CLASS_NAME,"appendSpecificSQL(WithTableReference)");
		}
	}
	
	protected void appendSpecificSQL(WithTableSpecification withTable, List<AnnotateLineValue> lineBuffer, SourceWriterHelper.Context context) {
		if ( AnnoTracer.isTraceEnabled() ) {

			AnnoTracer.traceEntry(CLASS_NAME,"appendSpecificSQL(WithTableSpecification)");
		}
		
		int startLineNo = -1;
		int endLineNo = -1;
		startLineNo = context.getNextLineNo();
		StringBuffer sb = new StringBuffer();
		SourceWriterHelper.Context innerContext = context.getCopy();
		
		// withIndent is the column where WITH starts. For the first specification, the last line
		// ends in "WITH" and the Context is staying on it.
		int withIndent = lineBuffer.get(lineBuffer.size()-1).getText().length() - "WITH".length();
		
		// For the first specification, the name is glued after WITH with a leading space. Later
		// ones are written on the comma-prefixed line that the root overload opens.
		sb.append(' ');
		sb.append( StatementHelper.convertCatalogIdentifierToSQLFormat(withTable.getName(),
				getDelimitedIdentifierQuote() ));

		
		// A column list follows in parentheses; names align after the "( " text, and the closing
		// parenthesis opens a line three columns left of them.
		if(!withTable.getColumnNameList().isEmpty()){
			sb.append('(');
			sb.append(' ');
		
			append(sb.toString(),lineBuffer,innerContext);
			
			SourceWriterHelper.stayAtCurrentLine(innerContext);
			int nextObjectIndent = lineBuffer.get(lineBuffer.size()-1).getText().length();
			setContextIndentAndPrefix(innerContext,nextObjectIndent,"");
			
			List columnNameList = withTable.getColumnNameList();
			
			appendSQLForSQLObjectList(columnNameList,lineBuffer,innerContext);
							
			setContextIndentAndPrefix(innerContext,nextObjectIndent-3,"");
			append(FormatConst.PAREN_RIGHT_STRING,lineBuffer,innerContext);
		}
		else
			append(sb.toString(),lineBuffer,innerContext);
		
		// "AS (" opens a new line two columns past WITH. The query opens lines six columns past
		// it, and the closing parenthesis goes three columns past it. With WITH at column 0, these
		// are columns 2, 6 and 3.
		setContextIndentAndPrefix(innerContext,withIndent + 2,"");
	
		append("AS"+FormatConst.SPACE_STRING+'(',lineBuffer,innerContext);
		// isTop is cleared on both Contexts so the list query is not tagged as the top query.
		context.setIsTop(false);
		innerContext.setIsTop(false);
		setContextIndentAndPrefix(innerContext,withIndent + 6,"");
		
		appendSQL(withTable.getWithTableQueryExpr(),lineBuffer,innerContext);
		setContextIndentAndPrefix(innerContext,withIndent + 3,"");
		
		
		append(FormatConst.PAREN_RIGHT_STRING,lineBuffer,innerContext);
		context.updateFromCopy(innerContext);
		
		endLineNo = lineBuffer.size()-1;
		SourceWriterHelper.updateSQLSourceInfo(withTable.getSourceInfo(), startLineNo, endLineNo, refreshSourceInfo);
		if ( AnnoTracer.isTraceEnabled() ) {
			AnnoTracer.traceExit(CLASS_NAME,"appendSpecificSQL(WithTableSpecification)");
		}
		
	}
	protected void appendSpecificSQL(UpdateAssignmentExpression expr, List<AnnotateLineValue> lineBuffer, SourceWriterHelper.Context context) {
		if ( AnnoTracer.isTraceEnabled() ) {
			AnnoTracer.traceEntry(CLASS_NAME,"appendSpecificSQL(UpdateAssignmentExpression)");
		}

		int startLineNo = -1;
		int endLineNo = -1;
		startLineNo = context.getNextLineNo();
		StringBuffer sb = new StringBuffer();
		SourceWriterHelper.Context innerContext = context.getCopy();
		innerContext.setPrefix("");
		if(!expr.getTargetColumnList().isEmpty()){
			EList columns = expr.getTargetColumnList();
			// A single target column is written alone. Several are wrapped in parentheses, with
			// wrapped names aligned after "(" and the closing parenthesis one column left of them.
			if (columns.size() == 1){
				ValueExpressionColumn col = (ValueExpressionColumn) columns.get(0);
				appendSQL(col,lineBuffer,innerContext);
			}
			else {
				append(FormatConst.PAREN_LEFT_STRING,lineBuffer,innerContext);
				SourceWriterHelper.stayAtCurrentLine(innerContext);
				int nextObjectIndent = lineBuffer.get(lineBuffer.size()-1).getText().length();
				innerContext.setIndent(nextObjectIndent);
				appendSQLForSQLObjectList(columns,lineBuffer,innerContext);
				innerContext.setIndent(nextObjectIndent-1);
				append(FormatConst.PAREN_RIGHT_STRING,lineBuffer,innerContext);
				
			}
		}

		// No stay is set after the targets, so "= " opens a new line at the copy's indent, and the
		// source is glued after it.
		append("="+FormatConst.SPACE_STRING,lineBuffer,innerContext);
		SourceWriterHelper.stayAtCurrentLine(innerContext);
		
		// The source is sent through the reflective dispatch to the expression-list or subquery
		// overload.
		UpdateSource updateSrc = expr.getUpdateSource();
		appendSQL(updateSrc,lineBuffer,innerContext);
		
		context.updateFromCopy(innerContext);
		endLineNo = lineBuffer.size()-1;
		SourceWriterHelper.updateSQLSourceInfo(expr.getSourceInfo(), startLineNo, endLineNo, refreshSourceInfo);

		if ( AnnoTracer.isTraceEnabled() ) {
			AnnoTracer.traceExit(CLASS_NAME,"appendSpecificSQL(UpdateAssignmentExpression)");
		}
		
	}

	
	protected void appendSpecificSQL(UpdateSourceExprList sourceExprList, List<AnnotateLineValue> lineBuffer, SourceWriterHelper.Context context) {
		if ( AnnoTracer.isTraceEnabled() ) {
			AnnoTracer.traceEntry(CLASS_NAME,"appendSpecificSQL(UpdateSourceExprList)");
		}
	
		int startLineNo = -1;
		int endLineNo = -1;
		startLineNo = context.getNextLineNo();
		StringBuffer sb = new StringBuffer();
		SourceWriterHelper.Context innerContext = context.getCopy();
		innerContext.setPrefix("");
		EList values = sourceExprList.getValueExprList();
		if(values != null)
		{
			// One value is written bare. Several are wrapped in parentheses, with wrapped values
			// aligned after "(" and the closing parenthesis one column left of them.
			if (values.size() == 1){
				QueryValueExpression expr = (QueryValueExpression) values.get(0);
				appendSQL(expr,lineBuffer,innerContext);
			}
			else {
				append(FormatConst.PAREN_LEFT_STRING,lineBuffer,innerContext);
				SourceWriterHelper.stayAtCurrentLine(innerContext);
				int nextValueIndent = lineBuffer.get(lineBuffer.size()-1).getText().length();
				innerContext.setIndent(nextValueIndent);
				appendSQLForSQLObjectList(values, lineBuffer, innerContext);
				innerContext.setIndent(nextValueIndent - 1);
				append(FormatConst.PAREN_RIGHT_STRING, lineBuffer, innerContext);
			}
		}
		context.updateFromCopy(innerContext);
		endLineNo = lineBuffer.size()-1;
		SourceWriterHelper.updateSQLSourceInfo(sourceExprList.getSourceInfo(), startLineNo, endLineNo, refreshSourceInfo);

		if ( AnnoTracer.isTraceEnabled() ) {
			AnnoTracer.traceExit(CLASS_NAME,"appendSpecificSQL(UpdateSourceExprList)");
		}
		
	}


	protected void appendSpecificSQL(UpdateSourceQuery sourceQuery, List<AnnotateLineValue> lineBuffer, SourceWriterHelper.Context context) {
		if ( AnnoTracer.isTraceEnabled() ) {

			AnnoTracer.traceEntry(CLASS_NAME,"appendSpecificSQL(UpdateSourceQuery)");
		}

		int startLineNo = -1;
		int endLineNo = -1;
		startLineNo = context.getNextLineNo();
		
		StringBuffer sb = new StringBuffer();
		SourceWriterHelper.Context innerContext = context.getCopy();
		innerContext.setPrefix("");
		append(FormatConst.PAREN_LEFT_STRING+FormatConst.SPACE_STRING,lineBuffer,innerContext);
		SourceWriterHelper.stayAtCurrentLine(innerContext);
		// The query is glued to the "( " line. rightIndent is one less than that line's length,
		// and the closing parenthesis opens a line at rightIndent minus one, two columns left of
		// where the query text starts.
		int rightIndent = lineBuffer.get(lineBuffer.size()-1).getText().length() - 1;
		appendSQL(sourceQuery.getQueryExpr(), lineBuffer, innerContext);
		innerContext.setIndent(rightIndent-1);
		append(FormatConst.PAREN_RIGHT_STRING, lineBuffer, innerContext);
		context.updateFromCopy(innerContext);
		endLineNo = lineBuffer.size()-1;
		SourceWriterHelper.updateSQLSourceInfo(sourceQuery.getSourceInfo(), startLineNo, endLineNo, refreshSourceInfo);

		if ( AnnoTracer.isTraceEnabled() ) {
			AnnoTracer.traceExit(CLASS_NAME,"appendSpecificSQL(UpdateSourceQuery)");
		}
		
	}

	/**
	 * Converts a QueryUpdateStatement object to its SQL text and appends the text to the line buffer.
	 * @param updateStmt
	 * @param lineBuffer
	 * @param context
	 */
	protected void appendSpecificSQL(QueryUpdateStatement updateStmt,
			List<AnnotateLineValue> lineBuffer, SourceWriterHelper.Context context) {
		if (AnnoTracer.isTraceEnabled()) {
			AnnoTracer.traceEntry(CLASS_NAME, "appendSpecificSQL(QueryUpdateStatement)");
		}
		int startLineNo = -1;
		int endLineNo = -1;

		startLineNo = context.getNextLineNo();

		StringBuffer sb = new StringBuffer();

		// create a new context with current indentation
		SourceWriterHelper.Context copyCx = context.getCopy();
		copyCx.setPrefix("");

		// Saved so WHERE can return to the UPDATE column.
		int otherClausesIndent = copyCx.getIndent();

		append("UPDATE" + FormatConst.SPACE_STRING, lineBuffer, copyCx);
		// keep the target table name on the current line
		SourceWriterHelper.stayAtCurrentLine(copyCx);

		// The target table is glued to "UPDATE "; a null table writes nothing.
		TableInDatabase targetTable = updateStmt.getTargetTable();
		if (targetTable != null) {
			appendSQL(targetTable, lineBuffer, copyCx);
		}

		// deal with set expressions
		if (!updateStmt.getAssignmentClause().isEmpty()) {
			// SET opens a new line at the statement's indent. The first assignment is glued to it;
			// lines the assignments open use an indent two columns further in.
			append("SET ", lineBuffer, copyCx);
			SourceWriterHelper.stayAtCurrentLine(copyCx);

			int nextExprIndent = copyCx.getIndent() + 2;
			copyCx.setIndent(nextExprIndent);
			Iterator it = updateStmt.getAssignmentClause().iterator();

			while (it.hasNext()) {
				UpdateAssignmentExpression assign = (UpdateAssignmentExpression) it
						.next();
				appendSQL(assign, lineBuffer, copyCx);
				// Between assignments, a comma string is glued to the previous assignment's last
				// line; the next assignment then opens its own line.
				if (it.hasNext()) {
					SourceWriterHelper.stayAtCurrentLine(copyCx);
					append(FormatConst.COMMA_STRING, lineBuffer, copyCx);
				}
			}
		}

		// As in DELETE, WHERE is plain text with an empty prefix at the statement's indent.
		if (updateStmt.getWhereClause() != null) {
			setContextIndentAndPrefix(copyCx, otherClausesIndent, "");
			sb.append("WHERE" + FormatConst.SPACE_STRING);
			append(sb.toString(), lineBuffer, copyCx);
			SourceWriterHelper.stayAtCurrentLine(copyCx);
			appendSQL(updateStmt.getWhereClause(), lineBuffer, copyCx);
			sb = new StringBuffer();
		}

		if (updateStmt.getWhereCurrentOfClause() != null) {
			sb.append("  CURSOR REFERENCE TO BE getSQL()ed IN "
					+ updateStmt.getClass() + "! ");
			append(sb.toString(), lineBuffer, copyCx);
		}
		context.updateFromCopy(copyCx);

		endLineNo = lineBuffer.size() - 1;
		SourceWriterHelper.updateSQLSourceInfo(updateStmt.getSourceInfo(), startLineNo,
				endLineNo, this.refreshSourceInfo);
		SourceWriterHelper.setRelevantRows(context.getRelevantRowsMap(), lineBuffer);
		if (AnnoTracer.isTraceEnabled()) {
			AnnoTracer.traceExit(CLASS_NAME, "appendSpecificSQL(QueryUpdateStatement)");
		}
	}

	/**
	 * Converts a QueryValues object to its SQL text and appends the text to the line buffer.
	 * @param queryValues
	 * @param lineBuffer
	 * @param context
	 */
	protected void appendSpecificSQL(QueryValues queryValues,
			List<AnnotateLineValue> lineBuffer, SourceWriterHelper.Context context) {
		if (AnnoTracer.isTraceEnabled()) {
			AnnoTracer.traceEntry(CLASS_NAME, "appendSpecificSQL(QueryValues)");
		}
		int startLineNo = -1;
		int endLineNo = -1;

		startLineNo = context.getNextLineNo();

		// create a new context with the current indentation
		SourceWriterHelper.Context copyCx = context.getCopy();
		copyCx.setPrefix("");

		// The rows are glued after "VALUES " and separated by ", "; each later row opens a line at
		// the copy's indent.
		append("VALUES" + FormatConst.SPACE_STRING, lineBuffer, copyCx);

		SourceWriterHelper.stayAtCurrentLine(copyCx);
		// align valuesRow with current line
		List valuesRowList = queryValues.getValuesRowList();
		appendSQLForSQLObjectList(valuesRowList, lineBuffer, copyCx);
		// append the "order by .. fetch first"
		List sortSpecList = queryValues.getSortSpecList();
		// ORDER BY and FETCH FIRST follow on their own lines.
		if (StatementHelper
				.isOrderByClauseContainsValidOrderBySpecification(sortSpecList)) {
			appendSQLForOrderByClause(sortSpecList, lineBuffer, copyCx);
		}
		int rowFetchLimit = queryValues.getRowFetchLimit();
		if (rowFetchLimit > 0) {
			StringBuffer sbValues = new StringBuffer();
			appendSQLForFetchFirstClause(rowFetchLimit, sbValues);
			append(sbValues.toString(), lineBuffer, copyCx);
		}

		context.updateFromCopy(copyCx);

		endLineNo = lineBuffer.size() - 1;
		SourceWriterHelper.updateSQLSourceInfo(queryValues.getSourceInfo(), startLineNo,
				endLineNo, this.refreshSourceInfo);
		if (AnnoTracer.isTraceEnabled()) {
			AnnoTracer.traceExit(CLASS_NAME, "appendSpecificSQL(QueryValues)");
		}
	}

	/**
	 * Converts a ColumnName object to its SQL text and appends the text to the line buffer.
	 * @param columnName
	 * @param lineBuffer
	 * @param context
	 */
	protected void appendSpecificSQL(ColumnName columnName,
			List<AnnotateLineValue> lineBuffer, SourceWriterHelper.Context context) {
		if (AnnoTracer.isTraceEnabled()) {
			AnnoTracer.traceEntry(CLASS_NAME, "appendSpecificSQL(ColumnName)");
		}
		int startLineNo = -1;
		int endLineNo = -1;

		startLineNo = context.getNextLineNo();

		// create a new context with the current indentation
		SourceWriterHelper.Context copyCx = context.getCopy();
		copyCx.setPrefix("");
		// Written with identifier conversion only, with no qualifier.
		append(StatementHelper.convertCatalogIdentifierToSQLFormat(columnName.getName(),
				getDelimitedIdentifierQuote()), lineBuffer, copyCx);

		context.updateFromCopy(copyCx);

		endLineNo = lineBuffer.size() - 1;
		SourceWriterHelper.updateSQLSourceInfo(columnName.getSourceInfo(), startLineNo,
				endLineNo, this.refreshSourceInfo);
		if (AnnoTracer.isTraceEnabled()) {
			AnnoTracer.traceExit(CLASS_NAME, "appendSpecificSQL(ColumnName)");
		}
	}

	/**
	 * Converts a ValueExpressionVariable object to its SQL text and appends the text to the line buffer.
	 * @param variable
	 * @param lineBuffer
	 * @param context
	 */
	protected void appendSpecificSQL(ValueExpressionVariable variable,
			List<AnnotateLineValue> lineBuffer, SourceWriterHelper.Context context) {
		if (AnnoTracer.isTraceEnabled()) {
			AnnoTracer.traceEntry(CLASS_NAME, "appendSpecificSQL(ValueExpressionVariable)");
		}
		int startLineNo = -1;
		int endLineNo = -1;

		startLineNo = context.getNextLineNo();

		StringBuffer sbExpr = new StringBuffer();

		// create a new context with the current indentation
		SourceWriterHelper.Context copyCx = context.getCopy();
		copyCx.setPrefix("");

		// The host-variable prefix and parameter marker default to ":" and "?". They are replaced
		// by the characters of the node's SQL source format when it has one.
		String hostVarPrefix = ":";
		String paramMarker = "?";
		if (variable.getSourceInfo() != null && variable.getSourceInfo().getSqlFormat() != null) {
			SQLQuerySourceFormat sf = variable.getSourceInfo().getSqlFormat();
			hostVarPrefix = String.valueOf(sf.getHostVariablePrefix());
			paramMarker = String.valueOf(sf.getParameterMarker());
		} 
		
		// A named variable is written as prefix plus name, e.g. ":EMPNO"; an unnamed one as the
		// parameter marker. Any sign goes in front.
		if (variable.getName() != null) {
			sbExpr.append(hostVarPrefix);
			sbExpr.append(variable.getName());
		} else
			// if the host variable name does not exist, it can use the parameter marker instead
			sbExpr.append(paramMarker);

		wrapSQL(variable, sbExpr);
		append(sbExpr.toString(), lineBuffer, copyCx);

		context.updateFromCopy(copyCx);

		endLineNo = lineBuffer.size() - 1;
		SourceWriterHelper.updateSQLSourceInfo(variable.getSourceInfo(), startLineNo,
				endLineNo, this.refreshSourceInfo);
		if (AnnoTracer.isTraceEnabled()) {
			AnnoTracer.traceExit(CLASS_NAME, "appendSpecificSQL(ValueExpressionVariable)");
		}
	}

	/**
	 * Converts a ValueExpressionLabeledDuration object to its SQL text and appends the text to the line buffer.
	 * @param duration
	 * @param lineBuffer
	 * @param context
	 */
	protected void appendSpecificSQL(ValueExpressionLabeledDuration duration,
			List<AnnotateLineValue> lineBuffer, SourceWriterHelper.Context context) {
		if (AnnoTracer.isTraceEnabled()) {
			AnnoTracer.traceEntry(CLASS_NAME, "appendSpecificSQL(ValueExpressionLabeledDuration)");
		}
		int startLineNo = -1;
		int endLineNo = -1;

		startLineNo = context.getNextLineNo();

		StringBuffer sbDuration = new StringBuffer();

		// create a new context with the current indentation
		SourceWriterHelper.Context copyCx = context.getCopy();
		copyCx.setPrefix("");

		// Written as the expression, a space and the unit, all glued together, e.g. "3 DAYS".
		appendSQL(duration.getValueExpr(), lineBuffer, copyCx);
		SourceWriterHelper.stayAtCurrentLine(copyCx);

		append(String.valueOf(' '), lineBuffer, copyCx);
		SourceWriterHelper.stayAtCurrentLine(copyCx);

		appendSpecificSQL(duration.getLabeledDurationType(), sbDuration);
		wrapSQL(duration, sbDuration);
		append(sbDuration.toString(), lineBuffer, copyCx);

		context.updateFromCopy(copyCx);

		endLineNo = lineBuffer.size() - 1;
		SourceWriterHelper.updateSQLSourceInfo(duration.getSourceInfo(), startLineNo,
				endLineNo, this.refreshSourceInfo);
		if (AnnoTracer.isTraceEnabled()) {
			AnnoTracer.traceExit(CLASS_NAME, "appendSpecificSQL(ValueExpressionLabeledDuration)");
		}
	}

	/**
	 * Converts a ValueExpressionLabeledDurationType object to its SQL text and appends the text to the string buffer.
	 * @param duration
	 * @param sb
	 */
	protected void appendSpecificSQL(ValueExpressionLabeledDurationType duration,
			StringBuffer sb) {
		if (AnnoTracer.isTraceEnabled()) {
			AnnoTracer.traceEntry(CLASS_NAME, "appendSpecificSQL(ValueExpressionLabeledDurationType)");
		}
		// Values 0 to 6 map to YEARS, MONTHS, DAYS, HOURS, MINUTES, SECONDS and MICROSECONDS;
		// other values write nothing.
		int type = duration.getValue();

		//append the string according the value
		switch (type) {
		case 0:
			sb.append("YEARS");
			break;
		case 1:
			sb.append("MONTHS");
			break;
		case 2:
			sb.append("DAYS");
			break;
		case 3:
			sb.append("HOURS");
			break;
		case 4:
			sb.append("MINUTES");
			break;
		case 5:
			sb.append("SECONDS");
			break;
		case 6:
			sb.append("MICROSECONDS");
			break;
		default:
			// no error case needed
		}
		if (AnnoTracer.isTraceEnabled()) {
			AnnoTracer.traceExit(CLASS_NAME, "appendSpecificSQL(ValueExpressionLabeledDurationType)");
		}
	}

	/**
	 * Converts a QueryCombined object to its SQL text and appends the text to the line buffer.
	 * @param qryComb
	 * @param lineBuffer
	 * @param context
	 */
	protected void appendSpecificSQL(QueryCombined qryComb,
			List<AnnotateLineValue> lineBuffer, SourceWriterHelper.Context context) {
		if (AnnoTracer.isTraceEnabled()) {
			AnnoTracer.traceEntry(CLASS_NAME, "appendSpecificSQL(QueryCombined)");
		}

		int startLineNo = -1;
		int endLineNo = -1;

		startLineNo = context.getNextLineNo();

		// saves the combined operator (UNION, ..)
		StringBuffer sb = new StringBuffer();

		// create a new context with the current indentation
		SourceWriterHelper.Context copyCx = context.getCopy();
		copyCx.setPrefix("");

		copyCx.getNextLineNo();

		// the nested queries are not written as direct parts of a select statement
		context.setIsParentQuerySelectStmt(false);

		// Clearing the parent flag makes both operand selects tag their first lines O rather than
		// Q.
		copyCx.setIsParentQuerySelectStmt(false);

		// call the left query from the combined query
		appendSQL(qryComb.getLeftQuery(), lineBuffer, copyCx);

		// append the combined operator (e.g. UNION)
		appendSpecificSQL(qryComb.getCombinedOperator(), sb);
		// The operator opens its own line at the copy's indent, between the two queries.
		append(sb.toString(), lineBuffer, copyCx);

		// check if the right query is nested
		boolean isRightQueryNested = qryComb.getRightQuery() instanceof QueryCombined;

		// A right operand that is itself combined is wrapped in parentheses; the "(" opens a line
		// and the right query is glued to it.
		if (isRightQueryNested) {
			append(FormatConst.PAREN_LEFT_STRING, lineBuffer, copyCx);
			// align signal ( with current line
			SourceWriterHelper.stayAtCurrentLine(copyCx);
		}

		// append the right query of the operator (e.g. UNION SELECT ...)
		copyCx.getNextLineNo();

		// the nested queries are not written as direct parts of a select statement
		context.setIsParentQuerySelectStmt(false);

		copyCx.setIsParentQuerySelectStmt(false);

		appendSQL(qryComb.getRightQuery(), lineBuffer, copyCx);

		// The matching closing parenthesis opens its own line after the right query.
		if (isRightQueryNested) {
			append(FormatConst.PAREN_RIGHT_STRING, lineBuffer, copyCx);
		}

		List sortSpecList = qryComb.getSortSpecList();
		if (StatementHelper
				.isOrderByClauseContainsValidOrderBySpecification(sortSpecList)) {
			// ORDER BY and FETCH FIRST for the whole combination follow the right query on their
			// own lines.
			appendSQLForOrderByClause(sortSpecList, lineBuffer, copyCx);
		}
		// append "FETCH FIRST n ROWS ONLY", if exists
		int rowFetchLimit = qryComb.getRowFetchLimit();
		if (rowFetchLimit > 0) {
			sb.setLength(0);
			appendSQLForFetchFirstClause(rowFetchLimit, sb);
			append(sb.toString(), lineBuffer, copyCx);
		}

		context.updateFromCopy(copyCx);
		endLineNo = lineBuffer.size() - 1;
		SourceWriterHelper.updateSQLSourceInfo(qryComb.getSourceInfo(), startLineNo,
				endLineNo, this.refreshSourceInfo);
		if (AnnoTracer.isTraceEnabled()) {
			AnnoTracer.traceExit(CLASS_NAME, "appendSpecificSQL(QueryCombined)");
		}
	}

	/**
	 * Converts a ValueExpressionNullValue object to its SQL text and appends the text to the line buffer.
	 * @param exprNull
	 * @param lineBuffer
	 * @param context
	 */
	protected void appendSpecificSQL(ValueExpressionNullValue exprNull,
			List<AnnotateLineValue> lineBuffer, SourceWriterHelper.Context context) {
		if (AnnoTracer.isTraceEnabled()) {
			AnnoTracer.traceEntry(CLASS_NAME, "appendSpecificSQL(ValueExpressionNullValue)");
		}
		int startLineNo = -1;
		int endLineNo = -1;

		startLineNo = context.getNextLineNo();

		// create a new context with the current indentation
		SourceWriterHelper.Context copyCx = context.getCopy();
		copyCx.setPrefix("");

		append("NULL", lineBuffer, copyCx);

		context.updateFromCopy(copyCx);

		endLineNo = lineBuffer.size() - 1;
		SourceWriterHelper.updateSQLSourceInfo(exprNull.getSourceInfo(), startLineNo,
				endLineNo, this.refreshSourceInfo);
		if (AnnoTracer.isTraceEnabled()) {
			AnnoTracer.traceExit(CLASS_NAME, "appendSpecificSQL(ValueExpressionNullValue)");
		}
	}

	/**
	 * Converts a ValueExpressionCaseElse object to its SQL text and appends the text to the line buffer.
	 * @param caseElse
	 * @param lineBuffer
	 * @param context
	 */
	protected void appendSpecificSQL(ValueExpressionCaseElse caseElse,
			List<AnnotateLineValue> lineBuffer, SourceWriterHelper.Context context) {
		if (AnnoTracer.isTraceEnabled()) {
			AnnoTracer.traceEntry(CLASS_NAME, "appendSpecificSQL(ValueExpressionCaseElse)");
		}
		int startLineNo = -1;
		int endLineNo = -1;

		startLineNo = context.getNextLineNo();

		// create a new context with the current indentation
		SourceWriterHelper.Context copyCx = context.getCopy();
		copyCx.setPrefix("");

		append("ELSE" + FormatConst.SPACE_STRING, lineBuffer, copyCx);
		SourceWriterHelper.stayAtCurrentLine(copyCx);

		appendSQL(caseElse.getValueExpr(), lineBuffer, copyCx);

		context.updateFromCopy(copyCx);

		endLineNo = lineBuffer.size() - 1;
		SourceWriterHelper.updateSQLSourceInfo(caseElse.getSourceInfo(), startLineNo,
				endLineNo, this.refreshSourceInfo);
		if (AnnoTracer.isTraceEnabled()) {
			AnnoTracer.traceExit(CLASS_NAME, "appendSpecificSQL(ValueExpressionCaseElse)");
		}
	}

	/**
	 * Converts a QueryCombinedOperator object to its SQL text and appends the text to the string buffer.
	 * @param op
	 * @param sb
	 */
	protected void appendSpecificSQL(QueryCombinedOperator op, StringBuffer sb) {
		if (AnnoTracer.isTraceEnabled()) {
			AnnoTracer.traceEntry(CLASS_NAME, "appendSpecificSQL(QueryCombinedOperator)");
		}

		int operator = op.getValue();
		switch (operator) {
		case 0:
			sb.append("UNION");
			break;
		case 1:
			sb.append("UNION ALL");
			break;
		case 2:
			sb.append("INTERSECT");
			break;
		case 3:
			sb.append("INTERSECT ALL");
			break;
		case 4:
			sb.append("EXCEPT");
			break;
		case 5:
			sb.append("EXCEPT ALL");
			break;
		}
		if (AnnoTracer.isTraceEnabled()) {
			AnnoTracer.traceExit(CLASS_NAME, "appendSpecificSQL(QueryCombinedOperator)");
		}
	}

	/**
	 * Converts a TableFunction object to its SQL text and appends the text to the line buffer.
	 * @param tableFunc
	 * @param lineBuffer
	 * @param context
	 */
	protected void appendSpecificSQL(TableFunction tableFunc,
			List<AnnotateLineValue> lineBuffer, SourceWriterHelper.Context context) {
		if (AnnoTracer.isTraceEnabled()) {
			AnnoTracer.traceEntry(CLASS_NAME, "appendSpecificSQL(TableFunction)");
		}
		int startLineNo = -1;
		int endLineNo = -1;

		startLineNo = context.getNextLineNo();

		StringBuffer sb = new StringBuffer();

		// create a new context with the current indentation
		SourceWriterHelper.Context copyCx = context.getCopy();
		copyCx.setPrefix("");

		// Built as "TABLE (" followed by the optionally schema-qualified function name and "(",
		// all appended as one fragment.
		sb.append("TABLE" + FormatConst.SPACE_STRING + FormatConst.PAREN_LEFT_STRING);

		// add the schema name as qualifier of the function name
		if (tableFunc.getFunction() != null
				&& tableFunc.getFunction().getSchema() != null
				&& tableFunc.getFunction().getSchema().getName() != null) {
			sb.append(StatementHelper.convertCatalogIdentifierToSQLFormat(tableFunc
					.getFunction().getSchema().getName(), getDelimitedIdentifierQuote()));
			sb.append('.');
		}

		sb.append(StatementHelper.convertCatalogIdentifierToSQLFormat(
				tableFunc.getName(), getDelimitedIdentifierQuote()));
		sb.append('(');

		// append the function name to the line buffer
		append(sb.toString(), lineBuffer, copyCx);
		SourceWriterHelper.stayAtCurrentLine(copyCx);

		// Arguments are glued after the name's parenthesis and separated by the list writer.
		List paramList = tableFunc.getParameterList();
		if (paramList != null) {
			appendSQLForSQLObjectList(paramList, lineBuffer, copyCx);
		}

		// Two closing parentheses end the argument list and the TABLE wrapper. With no arguments,
		// the stay set above is still in effect, so they close the name line; otherwise they open
		// a new line after the last argument.
		sb = new StringBuffer();

		// append the closing parentheses
		append(new StringBuilder(FormatConst.PAREN_RIGHT_STRING)
				.append(FormatConst.PAREN_RIGHT_STRING).toString(), lineBuffer, copyCx);

		// if tableFunc has a tableCorrelation, append its SQL statement
		TableCorrelation tableCorr = tableFunc.getTableCorrelation();
		// The correlation follows as " AS name", glued to the last line.
		if (tableCorr != null) {
			SourceWriterHelper.stayAtCurrentLine(copyCx);

			append(new StringBuilder(FormatConst.SPACE_STRING).append("AS")
					.append(FormatConst.SPACE_STRING).toString(), lineBuffer, copyCx);
			SourceWriterHelper.stayAtCurrentLine(copyCx);
			appendSQL(tableCorr, lineBuffer, copyCx);
		}

		context.updateFromCopy(copyCx);

		endLineNo = lineBuffer.size() - 1;
		SourceWriterHelper.updateSQLSourceInfo(tableFunc.getSourceInfo(), startLineNo,
				endLineNo, this.refreshSourceInfo);
		if (AnnoTracer.isTraceEnabled()) {
			AnnoTracer.traceExit(CLASS_NAME, "appendSpecificSQL(TableFunction)");
		}
	}

	/**
	 * Write subclasses' ValueExpressionRow information to SQL clause.
	 */
	protected void appendSpecificSQL(
			ValueExpressionRow valExprRow, List<AnnotateLineValue> lineBuffer, Context context) {
		if(AnnoTracer.isTraceEnabled()) AnnoTracer.traceEntry(CLASS_NAME, "appendSpecificSQL(ValueExpressionRow)");
		int startLineNo = -1;
		int endLineNo = -1;
		startLineNo = context.getNextLineNo();
		
		// new a context for this method.
		Context cx = context.getCopy();

		// append the left parenthesis
		cx.setPrefix("");
		// The parenthesis fixes the start line, and values align right after it.
		append(FormatConst.PAREN_LEFT_STRING, lineBuffer, cx);
		
		// update the indent.
		int nextObjectIndent = lineBuffer.get(lineBuffer.size() - 1).getText().length();
		cx.setIndent(nextObjectIndent);
		
		// append value list
		cx.setStayAtCurrentLineForList(true);
		// With the list flag set, simple values and columns stay on one line, e.g. "(1, 2)"; other
		// values open lines at the aligned indent. The flag is cleared afterwards so it does not
		// affect later writes on this copy.
		appendSQLForSQLObjectList(valExprRow.getValueExprList(), lineBuffer, cx);
		cx.setStayAtCurrentLineForList(false);
		// The closing parenthesis is glued to the last value's line.
		SourceWriterHelper.stayAtCurrentLine(cx);
	
		// append the right parenthesis
		append(FormatConst.PAREN_RIGHT_STRING, lineBuffer, cx);
		
		context.updateFromCopy(cx);
		endLineNo = lineBuffer.size() - 1;
		SourceWriterHelper.updateSQLSourceInfo(valExprRow.getSourceInfo(), startLineNo, endLineNo, refreshSourceInfo);
		if(AnnoTracer.isTraceEnabled()) AnnoTracer.traceExit(CLASS_NAME, "appendSpecificSQL(ValueExpressionRow)");
	}
	
	/**
	 * Sets both values in place on the Context passed in.
	 */
	public void setContextIndentAndPrefix(Context context, int indent, String prefix) {
		context.setIndent(indent);
		context.setPrefix(prefix);
	}
	
	/**
	 * Flattens a condition into its top-level terms and writes them as a first term followed by
	 * operator-and-term pairs. The first term continues where the Context is. Each operator opens
	 * a new line indented past the current prefix, and its term is glued after it. With indent 0
	 * and prefix "WHERE ", the output is "WHERE A = 1" then "      AND B = 2".
	 */
	private void appendForQuerySearchCondition(QuerySearchCondition qSearchCond, List<AnnotateLineValue> lineBuffer, Context context) {
		if(AnnoTracer.isTraceEnabled()) AnnoTracer.traceEntry(CLASS_NAME, "appendForQuerySearchCondition(QuerySearchCondition)");
		
		SearchConditionCombinedOperator topOperator = null;
		java.util.List<QuerySearchCondition> conditionList = new ArrayList<QuerySearchCondition>();
		// getConditionList fills conditionList with the terms and returns the operator that joins
		// them.
		topOperator = SourceWriterHelper.getConditionList(qSearchCond, conditionList);
		java.util.List<QuerySearchCondition> sortedConditionList = null;
		// Sorting applies unless sortKeys is the same empty-string literal the default constructor
		// assigns; the comparison is by reference.
		if (sortKeys != "") {
			sortedConditionList = SourceWriterHelper.sortConditionList(conditionList, sortKeys);
		} else {
			sortedConditionList = conditionList;
		}
		Iterator<QuerySearchCondition> conditionListIter = sortedConditionList.iterator();

		// At least one term is required, as next() is called without a hasNext check.
		QuerySearchCondition condition = (QuerySearchCondition) conditionListIter.next();
		if (condition != null) {
			// A term that is itself combined goes through wrapSearchCondCombined, which adds
			// parentheses unless the helper judges it top level.
			if (condition instanceof SearchConditionCombined) {
				wrapSearchCondCombined((SearchConditionCombined) condition, lineBuffer, context);
			} else {
				appendSQL(condition, lineBuffer, context);
			}
		}

		while (conditionListIter.hasNext()) {
			Context cx = context.getCopy();
			// The operator line's indent includes the current prefix length, so AND/OR line up
			// with the first term after the prefix rather than with the prefix itself.
			cx.setIndent(context.getIndent() + context.getPrefix().length());
			cx.setPrefix("");
			
			append(topOperator.getLiteral(), lineBuffer, cx);
			
			// Merged back before the stay, so the next glue targets the operator line just
			// written.
			context.updateFromCopy(cx);
			SourceWriterHelper.stayAtCurrentLine(context);
			// A space and then the next term are glued after the operator.
			append(FormatConst.SPACE_STRING, lineBuffer, context);
			
			SourceWriterHelper.stayAtCurrentLine(context);
			
			condition = (QuerySearchCondition) conditionListIter.next();
			if (condition != null) {
				if (condition instanceof SearchConditionCombined) {
					wrapSearchCondCombined((SearchConditionCombined) condition, lineBuffer, context);
				} else {
					appendSQL(condition, lineBuffer, context);
				}
			}
		}
		
		if(AnnoTracer.isTraceEnabled()) AnnoTracer.traceExit(CLASS_NAME, "appendForQuerySearchCondition(QuerySearchCondition)");
	}
	
	/**
	 * Write subclasses' SearchConditionCombined information to SQL clause.
	 * 
	 * @param condCombined
	 */
	protected void appendSpecificSQL(
			SearchConditionCombined condCombined, List<AnnotateLineValue> lineBuffer, Context context) {
		if(AnnoTracer.isTraceEnabled()) AnnoTracer.traceEntry(CLASS_NAME, "appendSpecificSQL(SearchConditionCombined)");
		int startLineNo = -1;
		int endLineNo = -1;
		startLineNo = context.getNextLineNo();	
		// Writes directly into the caller's Context, with no copy, so the caller's prefix and
		// indent apply to the first term.
		appendForQuerySearchCondition(condCombined, lineBuffer, context);
		endLineNo = lineBuffer.size() - 1;
		SourceWriterHelper.updateSQLSourceInfo(condCombined.getSourceInfo(), startLineNo, endLineNo,
				refreshSourceInfo);
		if(AnnoTracer.isTraceEnabled()) AnnoTracer.traceExit(CLASS_NAME, "appendSpecificSQL(SearchConditionCombined)");
	}

	/**
	 * Write subclasses' SearchConditionCombinedOperator information into
	 * the line buffer.
	 * 
	 * @param op
	 */
	protected void appendSpecificSQL(
			SearchConditionCombinedOperator op, List<AnnotateLineValue> lineBuffer, Context context) {
		if(AnnoTracer.isTraceEnabled()) AnnoTracer.traceEntry(CLASS_NAME, "appendSpecificSQL(SearchConditionCombinedOperator)");
		// Value 0 writes AND and 1 writes OR through the Context given; other values write
		// nothing.
		int operator = op.getValue();
		switch (operator) {
		case 0:
			append("AND", lineBuffer, context);
			break;
		case 1:
			append("OR", lineBuffer, context);
			break;
		}
		if(AnnoTracer.isTraceEnabled()) AnnoTracer.traceExit(CLASS_NAME, "appendSpecificSQL(SearchConditionCombinedOperator)");
	}
	
	/**
	 * Write subclasses' SearchConditionNested information to SQL clause.
	 */
	protected void appendSpecificSQL(
			SearchConditionNested condNest, List<AnnotateLineValue> lineBuffer, Context context) {
		if(AnnoTracer.isTraceEnabled()) AnnoTracer.traceEntry(CLASS_NAME, "appendSpecificSQL(SearchConditionNested)");
		int startLineNo = -1;
		int endLineNo = -1;
		startLineNo = context.getNextLineNo();
		// Handled by the same flattening writer as a combined condition, directly on the caller's
		// Context.
		appendForQuerySearchCondition(condNest, lineBuffer, context);
		endLineNo = lineBuffer.size() - 1;
		SourceWriterHelper.updateSQLSourceInfo(condNest.getSourceInfo(), startLineNo, endLineNo, refreshSourceInfo);
		if(AnnoTracer.isTraceEnabled()) AnnoTracer.traceExit(CLASS_NAME, "appendSpecificSQL(SearchConditionNested)");
	}

	/**
	 * Extract properties from down level's specific PredicateBasic
	 * 
	 * @param predicate
	 */
	protected void appendSpecificSQL(
			PredicateBasic predicate, List<AnnotateLineValue> lineBuffer, Context context) {
		if(AnnoTracer.isTraceEnabled()) AnnoTracer.traceEntry(CLASS_NAME, "appendSpecificSQL(PredicateBasic)");
		int startLineNo = -1;
		int endLineNo = -1;
		startLineNo = context.getNextLineNo();
		StringBuffer sbPred = new StringBuffer();
		// The predicate returned by SourceWriterHelper.notPushDownForPredicate is what gets
		// written and annotated; all later steps use it instead of the argument.
		PredicateBasic pred = (PredicateBasic) SourceWriterHelper.notPushDownForPredicate(predicate);
		// Like most predicate overloads, this one writes through the caller's Context without a
		// copy. The caller's prefix, such as "WHERE ", is therefore written by the first line this
		// predicate opens.
		wrapSQLLeft(pred, lineBuffer, context);
		// The empty fragment opens the predicate's line, with indent and prefix, when no NOT text
		// already did; stayAtCurrentLine then glues the left operand to it.
		append(sbPred.toString(), lineBuffer, context);
		sbPred.setLength(0);
		SourceWriterHelper.stayAtCurrentLine(context);
		if (pred.getLeftValueExpr() != null) {
			appendSQL(pred.getLeftValueExpr(), lineBuffer, context);
		}
		sbPred.append(' ');
		// The comparison operator is written between single spaces, e.g. " = ", and glued to the
		// left operand's last line.
		if (pred.getComparisonOperator() != null) {
			appendSpecificSQL(pred.getComparisonOperator(), sbPred);
		}
		sbPred.append(' ');
		SourceWriterHelper.stayAtCurrentLine(context);
		append(sbPred.toString(), lineBuffer, context);
		if (pred.getRightValueExpr() != null) {
			SourceWriterHelper.stayAtCurrentLine(context);
			appendSQL(pred.getRightValueExpr(), lineBuffer, context);
		}
		// A selectivity clause is glued after the right operand as " SELECTIVITY value".
		if (pred.isHasSelectivity()) {
			SourceWriterHelper.stayAtCurrentLine(context);
			sbPred.setLength(0);
			sbPred.append(' ');
			sbPred.append("SELECTIVITY");
			sbPred.append(' ');
			sbPred.append(pred.getSelectivityValue());
			append(sbPred.toString(), lineBuffer, context);
		}
		
		// Closes the parenthesis of a negated condition on the last line.
		wrapSQLRight(pred, lineBuffer);
		endLineNo = lineBuffer.size() - 1;
		SourceWriterHelper.updateSQLSourceInfo(pred.getSourceInfo(), startLineNo, endLineNo,
				refreshSourceInfo);
		// Besides the predicate annotation, the predicate's start line gets the point-skewed and
		// default-value column lists that SARoutines computes against the connection.
		if(isGenerateAnnotation) {
			SourceWriterHelper.setAnnotationForPredicate(pred, lineBuffer, refreshDB, connection);
			AnnotateLineValueImpl line = (AnnotateLineValueImpl)lineBuffer.get(startLineNo);
			line.setDataSkewedColumns(SARoutines.getPointSkewedColumns(pred, connection));
			line.setDefaultValueColumns(SARoutines.getPointSkewedColumnsByColOpDefaultValue(pred, connection));
		}
		if(AnnoTracer.isTraceEnabled()) AnnoTracer.traceExit(CLASS_NAME, "appendSpecificSQL(PredicateBasic)");
	}

	/**
	 * Extract properties from down level's specific
	 * PredicateComparisonOperator. And write it into StringBuffer.
	 * 
	 * @param op
	 * @param sb
	 */
	protected void appendSpecificSQL(
			PredicateComparisonOperator op, StringBuffer sb) {
		if(AnnoTracer.isTraceEnabled()) AnnoTracer.traceEntry(CLASS_NAME, "appendSpecificSQL(PredicateComparisonOperator)");
		// Values 0 to 5 map to =, <>, <, >, <= and >=; other values write nothing.
		int operator = op.getValue();
		switch (operator) {
		case 0:
			sb.append("=");
			break;
		case 1:
			sb.append("<>");
			break;
		case 2:
			sb.append("<");
			break;
		case 3:
			sb.append(">");
			break;
		case 4:
			sb.append("<=");
			break;
		case 5:
			sb.append(">=");
			break;
		}
		if(AnnoTracer.isTraceEnabled()) AnnoTracer.traceExit(CLASS_NAME, "appendSpecificSQL(PredicateComparisonOperator)");
	}

	/**
	 * Extract properties from down level's specific PredicateInValueList
	 * 
	 * @param predicateInValueList
	 */
	protected void
	appendSpecificSQL(PredicateInValueList predicateInValueList, List<AnnotateLineValue> lineBuffer, Context context)
	{
		if(AnnoTracer.isTraceEnabled()) AnnoTracer.traceEntry(CLASS_NAME, "appendSpecificSQL(PredicateInValueList)");
		int startLineNo = -1;
		int endLineNo = -1;
		startLineNo = context.getNextLineNo();
		
		StringBuffer sbPred = new StringBuffer();
		PredicateInValueList predInValueList = (PredicateInValueList) SourceWriterHelper.notPushDownForPredicate(predicateInValueList);
		wrapSQLLeft(predInValueList, lineBuffer, context);
		append(sbPred.toString(), lineBuffer, context);
		sbPred.setLength(0);
		SourceWriterHelper.stayAtCurrentLine(context);
		// The tested expression is glued to the predicate's opening line.
		appendSQL(predInValueList.getValueExpr(), lineBuffer, context);
		sbPred.append(' ');
		if (predInValueList.isNotIn()) {
			sbPred.append("NOT");
			sbPred.append(' ');
		}
		sbPred.append("IN");
		sbPred.append(' ');
		
		// The IN text and "(" are written only when a value list exists.
		if (predInValueList.getValueExprList() != null) {		
			sbPred.append('(');	
			SourceWriterHelper.stayAtCurrentLine(context);
			append(sbPred.toString(), lineBuffer, context);
			
			// Values that wrap start one space-string width past the end of the "(" line. A
			// closing parenthesis on its own line starts at the column right after the opening
			// one.
			int leftParenIndent = lineBuffer.get(lineBuffer.size() - 1).getText().length();
			int contentIndent = leftParenIndent + FormatConst.SPACE_STRING.length();
			Context cx = context.getCopy();
			cx.setIndent(contentIndent);
			cx.setPrefix("");
			
			// With the list flag set, simple values and columns stay on the "(" line, so "X IN (1,
			// 2, 3)" is written as one line.
			cx.setStayAtCurrentLineForList(true);
			int listStartLineNo = lineBuffer.size() - 1;
			appendSQLForSQLObjectList(predInValueList.getValueExprList(), lineBuffer, cx);
			cx.setStayAtCurrentLineForList(false);
			int listEndLineNo = cx.getNextLineNo() - 1;
			// If no value opened a new line, the closing parenthesis is glued to the "(" line;
			// otherwise it opens its own line at leftParenIndent.
			if (listEndLineNo == listStartLineNo) {
				SourceWriterHelper.stayAtCurrentLine(cx);
			}
			
			cx.setIndent(leftParenIndent);
			append(FormatConst.PAREN_RIGHT_STRING, lineBuffer, cx);
			
			context.updateFromCopy(cx);
		}

		
		wrapSQLRight(predInValueList, lineBuffer);
		endLineNo = lineBuffer.size() - 1;
		SourceWriterHelper.updateSQLSourceInfo(predInValueList.getSourceInfo(), startLineNo, endLineNo,
				refreshSourceInfo);
		if(isGenerateAnnotation) {
			SourceWriterHelper.setAnnotationForPredicate(predInValueList, lineBuffer, refreshDB, connection);
			AnnotateLineValueImpl line = (AnnotateLineValueImpl)lineBuffer.get(startLineNo);
			line.setDataSkewedColumns(SARoutines.getPointSkewedColumns(predInValueList, connection));
			line.setDefaultValueColumns(SARoutines.getPointSkewedColumnsByColOpDefaultValue(predInValueList, connection));
		}	
		if(AnnoTracer.isTraceEnabled()) AnnoTracer.traceExit(CLASS_NAME, "appendSpecificSQL(PredicateInValueList)");
	}

	/**
	 * Extract clauses from rows which are selected from the
	 * PredicateInValueRowSelect
	 * 
	 * @param predicateInRowSelect
	 */
	protected void appendSpecificSQL(
			PredicateInValueRowSelect predicateInRowSelect, List<AnnotateLineValue> lineBuffer, Context context) {
		if(AnnoTracer.isTraceEnabled()) AnnoTracer.traceEntry(CLASS_NAME, "appendSpecificSQL(PredicateInValueRowSelect)");
		int startLineNo = -1;
		int endLineNo = -1;
		startLineNo = context.getNextLineNo();
		
		StringBuffer sbPred = new StringBuffer();
		PredicateInValueRowSelect predInRowSelect = (PredicateInValueRowSelect) SourceWriterHelper.notPushDownForPredicate(predicateInRowSelect);
		wrapSQLLeft(predInRowSelect, lineBuffer, context);
		// A copy is used here, unlike most predicate overloads, and all of this predicate's text
		// goes through it.
		Context cx = context.getCopy();
		
		// The value row is written as "( a, b )", with simple values kept on one line; if the
		// values wrap, the closing text opens its own line.
		if (predInRowSelect.getValueExprList() != null) {	
			sbPred.append('(');
			sbPred.append(' ');
			append(sbPred.toString(), lineBuffer, cx);
			// Values that wrap align at the end of the "( " text.
			int leftParenIndent = lineBuffer.get(lineBuffer.size() - 1).getText().length() - FormatConst.SPACE_STRING.length();
			int contentIndent = leftParenIndent + FormatConst.SPACE_STRING.length();
			cx.setIndent(contentIndent);
			cx.setPrefix("");
			
			cx.setStayAtCurrentLineForList(true);
			int listStartLineNo = lineBuffer.size() - 1;
			appendSQLForSQLObjectList(predInRowSelect.getValueExprList(), lineBuffer, cx);
			cx.setStayAtCurrentLineForList(false);
			int listEndLineNo = cx.getNextLineNo() - 1;
			if (listEndLineNo == listStartLineNo) {
				SourceWriterHelper.stayAtCurrentLine(cx);
			}
			
			sbPred.setLength(0);
			sbPred.append(' ');
			sbPred.append(')');
			cx.setIndent(leftParenIndent - FormatConst.SPACE_STRING.length());
			append(sbPred.toString(), lineBuffer, cx);
		}
		
		sbPred.setLength(0);
		sbPred.append(' ');
		if (predInRowSelect.isNotIn()) {
			sbPred.append("NOT");
			sbPred.append(' ');
		}
		sbPred.append("IN");
		sbPred.append(' ');
	
		// " IN (" or " NOT IN (" is glued to the row's last line. The subquery then opens lines
		// one space-string width past the parenthesis.
		if (predInRowSelect.getQueryExpr() != null) {
			sbPred.append('(');
			
			SourceWriterHelper.stayAtCurrentLine(cx);
			append(sbPred.toString(), lineBuffer, cx);
			
			int leftParenIndent = lineBuffer.get(lineBuffer.size() - 1).getText().length();
			int contentIndent = leftParenIndent + FormatConst.SPACE_STRING.length();
			cx.setIndent(contentIndent);
			cx.setPrefix("");
			
			appendSQL(predInRowSelect.getQueryExpr(), lineBuffer, cx);
			
			if (cx.getNextLineNo() - 1 == startLineNo) { // stay at the original start line when the query expression is at the same line.
				SourceWriterHelper.stayAtCurrentLine(cx);
			}
			
			StringBuffer par = new StringBuffer();
			par.append(')');	
			// Otherwise the closing parenthesis opens its own line at the end column of the
			// opening one.
			cx.setIndent(leftParenIndent);
			append(par.toString(), lineBuffer, cx);
		}
		context.updateFromCopy(cx);
	
		wrapSQLRight(predInRowSelect, lineBuffer);
		endLineNo = lineBuffer.size() - 1;
		SourceWriterHelper.updateSQLSourceInfo(predInRowSelect.getSourceInfo(), startLineNo, endLineNo,
				refreshSourceInfo);
		if(isGenerateAnnotation) {
			SourceWriterHelper.setAnnotationForPredicate(predInRowSelect, lineBuffer, refreshDB, connection);
			AnnotateLineValueImpl line = (AnnotateLineValueImpl)lineBuffer.get(startLineNo);
			line.setDataSkewedColumns(SARoutines.getPointSkewedColumns(predInRowSelect, connection));
			line.setDefaultValueColumns(SARoutines.getPointSkewedColumnsByColOpDefaultValue(predInRowSelect, connection));			
		}
		if(AnnoTracer.isTraceEnabled()) AnnoTracer.traceExit(CLASS_NAME, "appendSpecificSQL(PredicateInValueRowSelect)");
	}

	/**
	 * Write PredicateLike information to SQL clause.
	 * 
	 * @param predLike
	 */
	protected void appendSpecificSQL(
			PredicateLike predLike, List<AnnotateLineValue> lineBuffer, Context context) {
		if(AnnoTracer.isTraceEnabled()) AnnoTracer.traceEntry(CLASS_NAME, "appendSpecificSQL(PredicateLike)");
		int startLineNo = -1;
		int endLineNo = -1;
		startLineNo = context.getNextLineNo();
		StringBuffer sbPred = new StringBuffer();
		PredicateLike like = (PredicateLike) SourceWriterHelper.notPushDownForPredicate(predLike);
		wrapSQLLeft(like, lineBuffer, context);
		append(sbPred.toString(), lineBuffer, context);
		sbPred.setLength(0);
		SourceWriterHelper.stayAtCurrentLine(context);
		// The matching expression, [NOT] LIKE, the pattern and any ESCAPE clause are glued in
		// sequence on the predicate's line.
		appendSQL(like.getMatchingValueExpr(), lineBuffer, context);
		sbPred.append(' ');
		if (like.isNotLike()) {
			sbPred.append("NOT");
			sbPred.append(' ');
		}
		sbPred.append("LIKE");
		sbPred.append(' ');
		SourceWriterHelper.stayAtCurrentLine(context);
		append(sbPred.toString(), lineBuffer, context);
		sbPred.setLength(0);
		SourceWriterHelper.stayAtCurrentLine(context);
		appendSQL(like.getPatternValueExpr(), lineBuffer, context);
		// The ESCAPE clause is written only when an escape expression exists.
		if (like.getEscapeValueExpr() != null) {
			sbPred.append(' ');
			sbPred.append("ESCAPE");
			sbPred.append(' ');
			SourceWriterHelper.stayAtCurrentLine(context);
			append(sbPred.toString(), lineBuffer, context);
			sbPred.setLength(0);
			SourceWriterHelper.stayAtCurrentLine(context);
			appendSQL(like.getEscapeValueExpr(), lineBuffer, context);
		}
		wrapSQLRight(like, lineBuffer);
		endLineNo = lineBuffer.size() - 1;
		SourceWriterHelper.updateSQLSourceInfo(like.getSourceInfo(), startLineNo, endLineNo, refreshSourceInfo);
		// Only the general predicate annotation is set here; no skewed-column lists are stored for
		// LIKE.
		if(isGenerateAnnotation) {
			SourceWriterHelper.setAnnotationForPredicate(like, lineBuffer, refreshDB, connection);
		}
		if(AnnoTracer.isTraceEnabled()) AnnoTracer.traceExit(CLASS_NAME, "appendSpecificSQL(PredicateLike)");
	}

	 /**
	  * Append between predicate
	  * @param predBetween
	  * @param lineBuffer
	  * @param context
	  */
	protected void appendSpecificSQL(PredicateBetween predBetween, List<AnnotateLineValue> lineBuffer, Context context) {
		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceEntry(CLASS_NAME, "appendSpecificSQL(PredicateBetween)");
		int startLineNo = -1;
		int endLineNo = -1;
		//Save the start line number
		startLineNo = context.getNextLineNo();
		StringBuffer sbPred = new StringBuffer();
		PredicateBetween between = (PredicateBetween)SourceWriterHelper.notPushDownForPredicate(predBetween);
		wrapSQLLeft(between, lineBuffer, context);
		// NOT is written before the tested expression, giving "NOT X BETWEEN 1 AND 5". Without
		// NOT, the empty fragment opens the line instead.
		if (between.isNotBetween())
		{
			sbPred.append("NOT");
			sbPred.append(' ');
		}
		append(sbPred.toString(), lineBuffer, context );
		sbPred.setLength(0);
		SourceWriterHelper.stayAtCurrentLine(context);
		appendSQL(between.getLeftValueExpr(), lineBuffer, context);
		sbPred.append(' ');
		sbPred.append("BETWEEN");
		sbPred.append(' ');
		SourceWriterHelper.stayAtCurrentLine(context);
		append(sbPred.toString(), lineBuffer, context);
		sbPred.setLength(0);
		SourceWriterHelper.stayAtCurrentLine(context);
		appendSQL(between.getRightValueExpr1(), lineBuffer, context);
		sbPred.append(' ');
		sbPred.append("AND");
		sbPred.append(' ');
		SourceWriterHelper.stayAtCurrentLine(context);
		append(sbPred.toString(), lineBuffer, context);
		sbPred.setLength(0);
		SourceWriterHelper.stayAtCurrentLine(context);
		appendSQL(between.getRightValueExpr2(), lineBuffer, context);
		wrapSQLRight(between, lineBuffer);
		//Save the end line number
		endLineNo = lineBuffer.size() - 1;
		SourceWriterHelper.updateSQLSourceInfo(between.getSourceInfo(), startLineNo, endLineNo, refreshSourceInfo);
		//Set annotation
		if (isGenerateAnnotation)
			SourceWriterHelper.setAnnotationForPredicate(between, lineBuffer, refreshDB, connection);
		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceExit(CLASS_NAME, "appendSpecificSQL(PredicateBetween)");
	}
	
	/**
	 * Append is null 
	 * @param predicateNull
	 * @param lineBuffer
	 * @param context
	 */
	protected void appendSpecificSQL(PredicateIsNull predicateNull, List<AnnotateLineValue> lineBuffer, Context context) {
		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceEntry(CLASS_NAME, "appendSpecificSQL(PredicateIsNull)");
		int startLineNo = -1;
		int endLineNo = -1;
		//Save the start line number
		startLineNo = context.getNextLineNo();
		StringBuffer sbPred = new StringBuffer();
		PredicateIsNull predNull = (PredicateIsNull)SourceWriterHelper.notPushDownForPredicate(predicateNull);
		wrapSQLLeft(predNull, lineBuffer, context);
		append(sbPred.toString(), lineBuffer, context);
		sbPred.setLength(0);
		SourceWriterHelper.stayAtCurrentLine(context);
		appendSQL(predNull.getValueExpr(), lineBuffer, context);
		sbPred.append(' ');
		sbPred.append("IS");
		sbPred.append(' ');
		// Written as the expression followed by " IS NULL" or " IS NOT NULL", glued together.
		if (predNull.isNotNull())
		{
			sbPred.append("NOT");
			sbPred.append(' ');
		}
		sbPred.append("NULL");
		SourceWriterHelper.stayAtCurrentLine(context);
		append(sbPred.toString(), lineBuffer, context );
		sbPred.setLength(0);
		wrapSQLRight(predNull, lineBuffer);
		//Save the end line number
		endLineNo = lineBuffer.size() - 1;
		SourceWriterHelper.updateSQLSourceInfo(predNull.getSourceInfo(), startLineNo, endLineNo, refreshSourceInfo);
		//Set annotation
		if (isGenerateAnnotation)
		{
			SourceWriterHelper.setAnnotationForPredicate(predNull, lineBuffer, refreshDB, connection);
			AnnotateLineValueImpl line = (AnnotateLineValueImpl)lineBuffer.get(startLineNo);
			line.setDataSkewedColumns(SARoutines.getPointSkewedColumns(predNull, this.connection));
			line.setDefaultValueColumns( SARoutines.getPointSkewedColumnsByColOpDefaultValue(predNull, this.connection));
		}
		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceExit(CLASS_NAME, "appendSpecificSQL(PredicateIsNull)");
	}

	/**
	 * Append predicate exists 
	 * @param predExists
	 * @param lineBuffer
	 * @param context
	 */
	protected void appendSpecificSQL(PredicateExists predExists, List<AnnotateLineValue> lineBuffer, Context context) {
		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceEntry(CLASS_NAME, "appendSpecificSQL(PredicateExists)");
		int startLineNo = -1;
		int endLineNo = -1;
		//Save the start line number
		startLineNo = context.getNextLineNo();
		StringBuffer sbPred = new StringBuffer();
		PredicateExists exists = (PredicateExists)SourceWriterHelper.notPushDownForPredicate(predExists);
		wrapSQLLeft(exists, lineBuffer, context);
		//Left parenthesis of subquery
		sbPred.append("EXISTS");
		sbPred.append(' ');
		sbPred.append('(');
		// "EXISTS (" opens or continues the predicate's line. The subquery then opens new lines
		// one space-string width past the parenthesis.
		append(sbPred.toString(), lineBuffer, context);
		int leftParenIndent = lineBuffer.get(lineBuffer.size() - 1).getText().length();
		int contentIndent = leftParenIndent + FormatConst.SPACE_STRING.length();
		Context childContext = context.getCopy();
		childContext.setIndent(contentIndent);
		childContext.setPrefix(""); // No prefix

		appendSQL(exists.getQueryExpr(), lineBuffer, childContext);		
		//Right parenthesis of subquery
		childContext.setIndent(leftParenIndent);
		// The closing parenthesis opens its own line at the column right after the opening one.
		sbPred.setLength(0);
		sbPred.append(')');
		
		append(sbPred.toString(), lineBuffer, childContext);	
		context.updateFromCopy(childContext);
		wrapSQLRight(exists, lineBuffer);
		//Save the end line number
		endLineNo = lineBuffer.size() -1;
		SourceWriterHelper.updateSQLSourceInfo(exists.getSourceInfo(), startLineNo, endLineNo, refreshSourceInfo);
		//Set annotation
		if (isGenerateAnnotation)
			SourceWriterHelper.setAnnotationForPredicate(exists, lineBuffer, refreshDB, connection);
		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceExit(CLASS_NAME, "appendSpecificSQL(PredicateExists)");
	}
	
	protected void appendSpecificSQL(PredicateQuantifiedType quantifier, StringBuffer sb)
	{
		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceEntry(CLASS_NAME, "appendSpecificSQL(PredicateQuantifiedType)");
		// Value 1 writes ANY, 2 writes ALL and 0 writes SOME; other values write nothing.
		int operator = quantifier.getValue();
		switch (operator) {
		case 1: // ANY
			sb.append("ANY");
			break;
		case 2: // ALL
			sb.append("ALL");
			break;
		case 0: // SOME
			sb.append("SOME");
			break;
		default:
			break;
		}
		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceExit(CLASS_NAME, "appendSpecificSQL(PredicateQuantifiedType)");
	}
	
	/**
	 * Append quantified predicate
	 * @param predicateQuantified
	 * @param lineBuffer
	 * @param context
	 */
	protected void appendSpecificSQL(PredicateQuantifiedValueSelect predicateQuantified, List<AnnotateLineValue> lineBuffer, Context context) {
		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceEntry(CLASS_NAME, "appendSpecificSQL(PredicateQuantifiedValueSelect)");
		int startLineNo = -1;
		int endLineNo = -1;
		//Save the start line number
		startLineNo = context.getNextLineNo();
		StringBuffer sbPred = new StringBuffer();
		PredicateQuantifiedValueSelect predQuantified = (PredicateQuantifiedValueSelect)SourceWriterHelper.notPushDownForPredicate(predicateQuantified);
		wrapSQLLeft(predQuantified, lineBuffer, context);
		append(sbPred.toString(), lineBuffer, context);
		sbPred.setLength(0);
		SourceWriterHelper.stayAtCurrentLine(context);
		appendSQL(predQuantified.getValueExpr(), lineBuffer, context);
		sbPred.append(' ');
		// The expression, operator and quantifier are glued together, e.g. "X > ALL ( ...".
		appendSpecificSQL(predQuantified.getComparisonOperator(), sbPred);
		sbPred.append(' ');
		appendSpecificSQL(predQuantified.getQuantifiedType(), sbPred);
		sbPred.append(' ');
		if(predQuantified.getQueryExpr() != null) {
			sbPred.append('(');
			sbPred.append(' ');
			SourceWriterHelper.stayAtCurrentLine(context);
			append(sbPred.toString(), lineBuffer, context);	
			int leftParenIndent = lineBuffer.get(lineBuffer.size() - 1).getText().length() - FormatConst.SPACE_STRING.length();
			int contentIndent = leftParenIndent + FormatConst.SPACE_STRING.length();
			Context childContext = context.getCopy();
			childContext.setIndent(contentIndent);
			childContext.setPrefix(""); // No prefix
			int contentStartLine = lineBuffer.size() - 1;
			appendSQL(predQuantified.getQueryExpr(), lineBuffer, childContext);	
			// If the subquery stayed on the parenthesis line, the closing " )" is glued to it;
			// otherwise it opens a line.
			if(childContext.getNextLineNo() - 1 == contentStartLine)
				SourceWriterHelper.stayAtCurrentLine(childContext);
			sbPred.setLength(0);
			sbPred.append(' ');
			sbPred.append(')');
			childContext.setIndent(leftParenIndent - FormatConst.SPACE_STRING.length());
			append(sbPred.toString(), lineBuffer, childContext);	
			context.updateFromCopy(childContext);		
		}
		wrapSQLRight(predQuantified, lineBuffer);
		//Save the end line number
		endLineNo = lineBuffer.size() - 1;
		SourceWriterHelper.updateSQLSourceInfo(predQuantified.getSourceInfo(), startLineNo, endLineNo, refreshSourceInfo);
		//Set annotation
		if (isGenerateAnnotation)
			SourceWriterHelper.setAnnotationForPredicate(predQuantified, lineBuffer, refreshDB, connection);
		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceExit(CLASS_NAME, "appendSpecificSQL(PredicateQuantifiedValueSelect)");
	}
	
	/**
	 * Append predicate quantified row 
	 * @param predicateQuantified
	 * @param lineBuffer
	 * @param context
	 */
	protected void appendSpecificSQL(PredicateQuantifiedRowSelect predicateQuantified, List<AnnotateLineValue> lineBuffer, Context context) {
		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceEntry(CLASS_NAME, "appendSpecificSQL(PredicateQuantifiedRowSelect)");
		int startLineNo = -1;
		int endLineNo = -1;
		//Save the start line number
		startLineNo = context.getNextLineNo();
		StringBuffer sbPred = new StringBuffer();
		PredicateQuantifiedRowSelect predQuantified = (PredicateQuantifiedRowSelect)SourceWriterHelper.notPushDownForPredicate(predicateQuantified);
		wrapSQLLeft(predQuantified, lineBuffer, context);

		// The whole predicate is written through one copy: the value row, then " = " with the
		// quantifier, then the subquery.
		Context childContext = context.getCopy();
		sbPred.append('(');
		sbPred.append(' ');
		append(sbPred.toString(), lineBuffer, childContext);	
		
		int leftParenIndent = lineBuffer.get(lineBuffer.size() - 1).getText().length() - FormatConst.SPACE_STRING.length();
		int contentIndent = leftParenIndent + FormatConst.SPACE_STRING.length();
		childContext.setIndent(contentIndent);
		childContext.setPrefix(""); // No prefix
		childContext.setStayAtCurrentLineForList(true);
		int listStartLineNo = lineBuffer.size() - 1;
		appendSQLForSQLObjectList(predQuantified.getValueExprList(), lineBuffer, childContext);	
		childContext.setStayAtCurrentLineForList(false);
		if(childContext.getNextLineNo() - 1 == listStartLineNo)
		{
			SourceWriterHelper.stayAtCurrentLine(childContext);				
		}
		childContext.setIndent(leftParenIndent - FormatConst.SPACE_STRING.length());
		append(FormatConst.SPACE_STRING + FormatConst.PAREN_RIGHT_STRING, lineBuffer, childContext);	

		SourceWriterHelper.stayAtCurrentLine(childContext);

		sbPred.setLength(0);
		sbPred.append(' ');
		// This predicate form always writes "=" as its comparison.
		sbPred.append("=");
		sbPred.append(' ');
		appendSpecificSQL(predQuantified.getQuantifiedType(), sbPred);
		sbPred.append(' ');
		if(predQuantified.getQueryExpr() != null) {
			sbPred.append('(');
			append(sbPred.toString(), lineBuffer, childContext);	
			// The subquery opens lines one space-string width past the end of the "(" text. A
			// closing parenthesis on its own line starts at that end column.
			int RHSleftParenIndent = lineBuffer.get(lineBuffer.size() - 1).getText().length();
			int RHScontentIndent = RHSleftParenIndent + FormatConst.SPACE_STRING.length();
			childContext.setIndent(RHScontentIndent);
			childContext.setPrefix(""); // No prefix
			int RHSStartLine = lineBuffer.size() - 1;
			appendSQL(predQuantified.getQueryExpr(), lineBuffer, childContext);	
			if(childContext.getNextLineNo() - 1 == RHSStartLine)
				SourceWriterHelper.stayAtCurrentLine(childContext);
			StringBuffer par = new StringBuffer();
			par.append(')');
			childContext.setIndent(RHSleftParenIndent);
			append(par.toString(), lineBuffer, childContext);	
		}
		context.updateFromCopy(childContext);	
		wrapSQLRight(predQuantified, lineBuffer);

		//Save the end line number
		endLineNo = lineBuffer.size() - 1;
		SourceWriterHelper.updateSQLSourceInfo(predQuantified.getSourceInfo(), startLineNo, endLineNo, refreshSourceInfo);
		//Set annotation
		if (isGenerateAnnotation)
			SourceWriterHelper.setAnnotationForPredicate(predQuantified, lineBuffer, refreshDB, connection);
		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceExit(CLASS_NAME, "appendSpecificSQL(PredicateQuantifiedRowSelect)");
	}

	
	protected void appendSpecificSQL(ArrayDataType arrayDataType, List<AnnotateLineValue> lineBuffer, Context context)
	{
		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceEntry(CLASS_NAME, "appendSpecificSQL(ArrayDataType");
		Context childContext = context.getCopy();
		childContext.setPrefix(""); // No prefix
		StringBuffer sb = new StringBuffer();
		// The element type is written first, then " ARRAY" glued to it, with "[n]" when a maximum
		// cardinality is set, e.g. "INTEGER ARRAY[10]".
		ElementType elementType = arrayDataType.getElementType();
		if (elementType != null)
		{
			DataType dataType = elementType.getDataType();
			if (dataType != null)
			{
				appendSQL(dataType, lineBuffer, childContext);
			}
		}
		SourceWriterHelper.stayAtCurrentLine(childContext);
		sb.append(' ');
		sb.append("ARRAY");
		if (arrayDataType.getMaxCardinality() != 0)
		{
			sb.append('[');
			sb.append(arrayDataType.getMaxCardinality());
			sb.append(']');
		}
		append(sb.toString(), lineBuffer, childContext);
		context.updateFromCopy(childContext);
		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceExit(CLASS_NAME, "appendSpecificSQL(ArrayDataType");
	}
	
	protected void appendSpecificSQL(MultisetDataType multisetDataType, List<AnnotateLineValue> lineBuffer, Context context)
	{
		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceEntry(CLASS_NAME, "appendSpecificSQL(MultisetDataType");
		Context childContext = context.getCopy();
		childContext.setPrefix(""); // No prefix
		ElementType elementType = multisetDataType.getElementType();
		if (elementType != null)
		{
			DataType dataType = elementType.getDataType();
			if (dataType != null)
			{
				appendSQL(dataType, lineBuffer, childContext);
			}
		}
		SourceWriterHelper.stayAtCurrentLine(childContext);
		// Written as the element type followed by " MULTISET".
		append(FormatConst.SPACE_STRING + "MULTISET", lineBuffer, childContext);
		context.updateFromCopy(childContext);
		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceExit(CLASS_NAME, "appendSpecificSQL(MultisetDataType");
	}

	protected void appendSpecificSQL(SQLQueryArrayDataType type, List<AnnotateLineValue> lineBuffer, Context context)
	{
		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceEntry(CLASS_NAME, "appendSpecificSQL(SQLQueryArrayDataType");
		// getDeclaredMethod matches the interface exactly, so this subtype needs its own overload;
		// it forwards to the ArrayDataType rendering.
		appendSpecificSQL((ArrayDataType)type, lineBuffer, context);
		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceExit(CLASS_NAME, "appendSpecificSQL(SQLQueryArrayDataType");
	}

	protected void appendSpecificSQL(SQLQueryMultisetDataType type, List<AnnotateLineValue> lineBuffer, Context context)
	{
		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceEntry(CLASS_NAME, "appendSpecificSQL(SQLQueryMultisetDataType");
		// Same reason as the array subtype: an exact-interface overload that forwards to the
		// MultisetDataType rendering.
		appendSpecificSQL((MultisetDataType)type, lineBuffer, context);
		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceExit(CLASS_NAME, "appendSpecificSQL(SQLQueryMultisetDataType");
	}
	
	protected void appendSpecificSQL(StructuredUserDefinedType type, List<AnnotateLineValue> lineBuffer, Context context)
	{
		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceEntry(CLASS_NAME, "appendSpecificSQL(StructuredUserDefinedType)");
		Context childContext = context.getCopy();
		childContext.setPrefix(""); // No prefix
		String typeName = type.getName();
		//Convert the type name to SQL format to handle case-sensitive object name
		typeName = StatementHelper.convertCatalogIdentifierToSQLFormat(typeName, getDelimitedIdentifierQuote());
		// Only the converted type name is written, without a schema.
		append(typeName, lineBuffer, childContext);
		context.updateFromCopy(childContext);
		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceExit(CLASS_NAME, "appendSpecificSQL(StructuredUserDefinedType)");
	}

	protected void appendSpecificSQL(UpdatabilityExpression updatabilityExpr,
			List<AnnotateLineValue> lineBuffer, SourceWriterHelper.Context context) {

		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceEntry(CLASS_NAME,
					"appendSpecificSQL(StructuredUserDefinedType)");

		int startLineNo = -1;
		int endLineNo = -1;

		startLineNo = context.getNextLineNo();

		StringBuffer sb = new StringBuffer();

		// Writes through the caller's Context without a copy, so it takes the caller's indent and
		// prefix.
		UpdatabilityType updateType = updatabilityExpr.getUpdatabilityType();
		appendSpecificSQL(updateType, sb);
		// FOR READ ONLY or FOR UPDATE opens or continues a line, as the Context's state decides.
		append(sb.toString(), lineBuffer, context);

		List updateOfColList = updatabilityExpr.getUpdateOfColumnList();
		// Columns follow " OF ", glued to the keyword line, and align after it when they wrap.
		if (updateOfColList != null && updateOfColList.size() > 0) {

			SourceWriterHelper.stayAtCurrentLine(context);
			append(FormatConst.SPACE_STRING + "OF" + FormatConst.SPACE_STRING,
					lineBuffer, context);
			SourceWriterHelper.stayAtCurrentLine(context);

			// Context for a list of things
			SourceWriterHelper.Context childContext = context.getCopy();

			childContext.setPrefix("");

			int nextColIndent = ((AnnotateLineValue) lineBuffer.get(lineBuffer
					.size() - 1)).getText().length();
			childContext.setIndent(nextColIndent);

			appendSQLForSQLObjectList(updateOfColList, lineBuffer, childContext);

			context.updateFromCopy(childContext);
		}

		endLineNo = lineBuffer.size() - 1;
		SourceWriterHelper.updateSQLSourceInfo(updatabilityExpr.getSourceInfo(),
				startLineNo, endLineNo, refreshSourceInfo);

		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceExit(CLASS_NAME,
					"appendSpecificSQL(UpdatabilityExpression)");
	}

	protected void appendSpecificSQL(UpdatabilityType updatabilityType,
			StringBuffer sb) {
		// Value 0 writes FOR READ ONLY and 1 writes FOR UPDATE; other values write nothing.
		int updateType = updatabilityType.getValue();
		switch (updateType) {
		case 0:
			sb.append("FOR");
			sb.append(' ');
			sb.append("READ");
			sb.append(' ');
			sb.append("ONLY");
			break;
		case 1:
			sb.append("FOR");
			sb.append(' ');
			sb.append("UPDATE");
			break;
		}
	}

	protected void appendSpecificSQL(UpdateOfColumn updateOfCol,
			List<AnnotateLineValue> lineBuffer, SourceWriterHelper.Context context) {
		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceEntry(CLASS_NAME,
					"appendSpecificSQL(UpdateOfColumn");

		int startLineNo = -1;
		int endLineNo = -1;

		startLineNo = context.getNextLineNo();

		StringBuffer sb = new StringBuffer();
		sb.append(StatementHelper.convertCatalogIdentifierToSQLFormat(
				updateOfCol.getName(), getDelimitedIdentifierQuote()));

		// Written through the caller's Context, with identifier conversion.
		append(sb.toString(), lineBuffer, context);

		endLineNo = lineBuffer.size() - 1;
		SourceWriterHelper.updateSQLSourceInfo(updateOfCol.getSourceInfo(),
				startLineNo, endLineNo, refreshSourceInfo);

		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceExit(CLASS_NAME,
					"appendSpecificSQL(UpdateOfColumn");
	}

	protected void appendSQLForFetchFirstClause(int aRowFetchLimit,
			StringBuffer sb) {
		// A limit of 1 writes "FETCH FIRST ROW ONLY", a limit of 10 writes "FETCH FIRST 10 ROWS
		// ONLY", and zero or less writes nothing.
		if (aRowFetchLimit > 0) {
			sb.append("FETCH");
			sb.append(' ');
			sb.append("FIRST");
			sb.append(' ');
			if (aRowFetchLimit == 1)
				sb.append("ROW");
			else {
				sb.append(aRowFetchLimit);
				sb.append(' ');
				sb.append("ROWS");
			}
			sb.append(' ');
			sb.append("ONLY");
		}
	}

	protected void appendSpecificSQL(QueryMergeStatement mergeStmt,
			List<AnnotateLineValue> lineBuffer, SourceWriterHelper.Context context) {
		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceEntry(CLASS_NAME,
					"appendSpecificSQL(QueryMergeStatement");

		int startLineNo = -1;
		int endLineNo = -1;

		startLineNo = context.getNextLineNo();

		StringBuffer sb = new StringBuffer();

		// childContext is copied before any text is written and carries the fixed indents set
		// below.
		SourceWriterHelper.Context childContext = context.getCopy();

		sb.append("MERGE");
		sb.append(' ');
		sb.append("INTO");
		sb.append(' ');

		// MERGE INTO is written through the caller's Context, which then stays on that line.
		append(sb.toString(), lineBuffer, context);
		SourceWriterHelper.stayAtCurrentLine(context);

		MergeTargetTable targetTable = mergeStmt.getTargetTable();
		// Indents here are absolute columns, not offsets from the caller's indent: 11 for the
		// target, the width of "MERGE INTO ".
		childContext.setIndent("MERGE".length() + 1
				+ "INTO".length() + 1);
		appendSQL(targetTable, lineBuffer, childContext);

		// USING returns to the caller's indent; the source then gets indent 6, the width of "USING
		// ".
		childContext.setIndent(context.getIndent());
		append("USING" + FormatConst.SPACE_STRING, lineBuffer, childContext);

		SourceWriterHelper.stayAtCurrentLine(childContext);

		MergeSourceTable sourceTable = mergeStmt.getSourceTable();
		childContext.setIndent("USING".length() + 1);
		appendSQL(sourceTable, lineBuffer, childContext);

		childContext.setIndent(context.getIndent());
		append("ON" + FormatConst.SPACE_STRING, lineBuffer, childContext);
		SourceWriterHelper.stayAtCurrentLine(childContext);

		MergeOnCondition onCondition = mergeStmt.getOnCondition();
		// ON is followed by the condition at indent 3, the width of "ON ".
		childContext.setIndent("ON".length() + 1);
		appendSQL(onCondition, lineBuffer, childContext);

		List specOperList = mergeStmt.getOperationSpecList();
		Iterator specOperListIter = specOperList.iterator();
		while (specOperListIter.hasNext()) {
			MergeOperationSpecification operSpec = (MergeOperationSpecification) specOperListIter
					.next();

			// Each WHEN clause starts at the caller's indent. Operation specifications of other
			// kinds are skipped.
			childContext.setIndent(context.getIndent());

			if (operSpec instanceof MergeUpdateSpecification) {
				MergeUpdateSpecification updateSpec = (MergeUpdateSpecification) operSpec;

				appendSQL(updateSpec, lineBuffer, childContext);
			} else if (operSpec instanceof MergeInsertSpecification) {
				MergeInsertSpecification insertSpec = (MergeInsertSpecification) operSpec;

				appendSQL(insertSpec, lineBuffer, childContext);
			}
		}

		endLineNo = lineBuffer.size() - 1;
		SourceWriterHelper.updateSQLSourceInfo(mergeStmt.getSourceInfo(), startLineNo,
				endLineNo, refreshSourceInfo);

		// The copy is merged back only after the statement's source info is recorded.
		context.updateFromCopy(childContext);

		// update relevant rows
		SourceWriterHelper.setRelevantRows(context.getRelevantRowsMap(), lineBuffer);

		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceExit(CLASS_NAME,
					"appendSpecificSQL(QueryMergeStatement");
	}

	protected void appendSpecificSQL(MergeTargetTable targetTable,
			List<AnnotateLineValue> lineBuffer, SourceWriterHelper.Context context) {
		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceEntry(CLASS_NAME,
					"appendSpecificSQL(MergeTargetTable");

		int startLineNo = -1;
		int endLineNo = -1;

		startLineNo = context.getNextLineNo();
		TableExpression tableExpr = targetTable.getTableExpr();

		// The target's table expression is written through the caller's Context.
		appendSQL(tableExpr, lineBuffer, context);
		endLineNo = lineBuffer.size() - 1;
		SourceWriterHelper.updateSQLSourceInfo(targetTable.getSourceInfo(), startLineNo,
				endLineNo, refreshSourceInfo);

		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceExit(CLASS_NAME,
					"appendSpecificSQL(MergeTargetTable");
	}

	protected void appendSpecificSQL(MergeSourceTable sourceTable,
			List<AnnotateLineValue> lineBuffer, SourceWriterHelper.Context context) {
		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceEntry(CLASS_NAME,
					"appendSpecificSQL(MergeSourceTable");
		int startLineNo = -1;
		int endLineNo = -1;

		startLineNo = context.getNextLineNo();

		TableReference tableRef = sourceTable.getTableRef();
		// The source reference goes through appendSQLForTableExpression, so a nested query source
		// gets TABLE ( ... ) and its correlation.
		appendSQLForTableExpression(tableRef, lineBuffer, context);

		endLineNo = lineBuffer.size() - 1;
		SourceWriterHelper.updateSQLSourceInfo(sourceTable.getSourceInfo(), startLineNo,
				endLineNo, refreshSourceInfo);

		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceExit(CLASS_NAME,
					"appendSpecificSQL(MergeSourceTable");
	}

	protected void appendSpecificSQL(MergeOnCondition onCondition,
			List<AnnotateLineValue> lineBuffer, SourceWriterHelper.Context context) {
		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceEntry(CLASS_NAME,
					"appendSpecificSQL(MergeOnCondition");

		int startLineNo = -1;
		int endLineNo = -1;

		startLineNo = context.getNextLineNo();
		QuerySearchCondition searchCond = onCondition.getSearchCondition();
		// The search condition is written through the caller's Context.
		appendSQL(searchCond, lineBuffer, context);

		endLineNo = lineBuffer.size() - 1;
		SourceWriterHelper.updateSQLSourceInfo(onCondition.getSourceInfo(), startLineNo,
				endLineNo, refreshSourceInfo);

		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceExit(CLASS_NAME,
					"appendSpecificSQL(MergeOnCondition");
	}

	protected void appendSpecificSQL(MergeUpdateSpecification updateSpec,
			List<AnnotateLineValue> lineBuffer, SourceWriterHelper.Context context) {
		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceEntry(CLASS_NAME,
					"appendSpecificSQL(MergeUpdateSpecification");
		int startLineNo = -1;
		int endLineNo = -1;

		startLineNo = context.getNextLineNo();

		StringBuffer sb = new StringBuffer();

		sb.append("WHEN");
		sb.append(' ');
		sb.append("MATCHED");
		sb.append(' ');
		sb.append("THEN");
		// WHEN MATCHED THEN goes through the caller's Context. UPDATE SET then opens a new line at
		// column 5, the width of "WHEN ".
		append(sb.toString(), lineBuffer, context);

		sb.setLength(0);
		sb.append("UPDATE");
		sb.append(' ');
		sb.append("SET");
		sb.append(' ');

		SourceWriterHelper.Context childContext = context.getCopy();

		setContextIndentAndPrefix(childContext, "WHEN".length()
				+ 1, "");

		append(sb.toString(), lineBuffer, childContext);
		SourceWriterHelper.stayAtCurrentLine(childContext);

		// update
		List assignExprList = updateSpec.getAssignementExprList();
		Iterator assignExprListIter = assignExprList.iterator();

		// Assignments use column 16: 5 plus the widths of "UPDATE " and "SET ".
		childContext.setIndent(childContext.getIndent() + "UPDATE".length()
				+ 1 + "SET".length()
				+ 1);

		while (assignExprListIter.hasNext()) {
			UpdateAssignmentExpression assignExpr = (UpdateAssignmentExpression) assignExprListIter
					.next();
			appendSQL(assignExpr, lineBuffer, childContext);
			// A comma string is glued after each assignment but the last.
			if (assignExprListIter.hasNext()) {
				SourceWriterHelper.stayAtCurrentLine(childContext);
				append(FormatConst.COMMA_STRING, lineBuffer, childContext);
			}
		}

		context.updateFromCopy(childContext);

		endLineNo = lineBuffer.size() - 1;
		SourceWriterHelper.updateSQLSourceInfo(updateSpec.getSourceInfo(), startLineNo,
				endLineNo, refreshSourceInfo);

		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceExit(CLASS_NAME,
					"appendSpecificSQL(MergeUpdateSpecification");
	}

	protected void appendSpecificSQL(MergeInsertSpecification insertSpec,
			List<AnnotateLineValue> lineBuffer, SourceWriterHelper.Context context) {
		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceEntry(CLASS_NAME,
					"appendSpecificSQL(MergeInsertSpecification");

		int startLineNo = -1;
		int endLineNo = -1;

		startLineNo = context.getNextLineNo();

		StringBuffer sb = new StringBuffer();
		sb.append("WHEN");
		sb.append(' ');
		sb.append("NOT");
		sb.append(' ');
		sb.append("MATCHED");
		sb.append(' ');
		sb.append("THEN");
		append(sb.toString(), lineBuffer, context);

		sb.setLength(0);
		sb.append("INSERT");
		sb.append(' ');
		sb.append('(');
		int leftParenIndent = sb.length();

		SourceWriterHelper.Context childContext = context.getCopy();

		int insertIndent = "WHEN".length() + 1;

		setContextIndentAndPrefix(childContext, insertIndent, "");

		append(sb.toString(), lineBuffer, childContext);

		List targetColList = insertSpec.getTargetColumnList();
		childContext.setIndent(leftParenIndent + 1);

		int beforeList = lineBuffer.size();
		childContext.setStayAtCurrentLineForList(true);
		appendSQLForSQLObjectList(targetColList, lineBuffer, childContext);
		childContext.setStayAtCurrentLineForList(false);
		int afterList = lineBuffer.size();
		if (beforeList == afterList) // in case of an empty list, remain on
										// the same
			// line
			SourceWriterHelper.stayAtCurrentLine(childContext);

		childContext.setIndent(leftParenIndent); // again the same logic but
													// now to append the
													// closing parenthesis --
													// leftParenIndent points
													// to the previous item at
													// "("

		append(FormatConst.PAREN_RIGHT_STRING, lineBuffer, childContext);

		childContext.setIndent(insertIndent + "INSERT".length()
				+ 1);

		append("VALUES ", lineBuffer, childContext);
		childContext.setIndent("VALUES".length() + 1);

		ValuesRow sourceValuesRow = insertSpec.getSourceValuesRow();
		SourceWriterHelper.stayAtCurrentLine(childContext);

		appendSQL(sourceValuesRow, lineBuffer, childContext);

		context.updateFromCopy(childContext);

		endLineNo = lineBuffer.size() - 1;
		SourceWriterHelper.updateSQLSourceInfo(insertSpec.getSourceInfo(), startLineNo,
				endLineNo, refreshSourceInfo);

		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceExit(CLASS_NAME,
					"appendSpecificSQL(MergeInsertSpecification");
	}

	protected void wrapSQLLeft(Predicate pred, List<AnnotateLineValue> lineBuffer,
			SourceWriterHelper.Context context) {
		if (pred.isNegatedPredicate()) {
			StringBuffer prefix = new StringBuffer(4);
			prefix.append("NOT");
			prefix.append(' ');
			append(prefix.toString(), lineBuffer, context);
			SourceWriterHelper.stayAtCurrentLine(context);
		}

		wrapSQLLeft((QuerySearchCondition) pred, lineBuffer, context);
	}

	protected void wrapSQLRight(Predicate pred, List<AnnotateLineValue> lineList) {
		wrapSQLRight((QuerySearchCondition) pred, lineList);
	}

	protected void wrapSQLLeft(QuerySearchCondition cond,
			List<AnnotateLineValue> lineBuffer, SourceWriterHelper.Context context) {
		if (cond.isNegatedCondition()) {
			StringBuffer prefix = new StringBuffer(4);
			prefix.append("NOT");
			prefix.append(' ');
			prefix.append('(');
			append(prefix.toString(), lineBuffer, context);
			SourceWriterHelper.stayAtCurrentLine(context);
		}
	}

	protected void wrapSQLRight(QuerySearchCondition cond,
			List<AnnotateLineValue> lineList) {
		if (cond.isNegatedCondition()) {
			AnnotateLineValueImpl endLine = (AnnotateLineValueImpl) lineList
					.get(lineList.size() - 1);
			String endWrappedText = endLine.getText() + ')';
			endLine.setText(endWrappedText);
		}
	}

	protected void wrapSearchCondCombined(SearchConditionCombined originalCond,
			List<AnnotateLineValue> lineBuffer, SourceWriterHelper.Context context) {
		boolean needParen = false;

		if (!SourceWriterHelper.isTopSearchConditionCombined(originalCond))
			needParen = true;
		else
			needParen = false;

		int indent = 0;
		SourceWriterHelper.Context childContext = context.getCopy();

		if (needParen) {
			append(FormatConst.PAREN_LEFT_STRING + ' ', lineBuffer,
					context);
			SourceWriterHelper.stayAtCurrentLine(context);

			// indent position is where the first letter of the parenthesis
			// is
			indent = ((AnnotateLineValue) lineBuffer.get(lineBuffer.size() - 1))
					.getText().length() - FormatConst.SPACE_STRING.length()
					- String.valueOf('(').length();
			childContext.setIndent(indent);
			childContext.setPrefix("");
		}

		appendSQL(originalCond, lineBuffer, childContext);

		if (needParen)
			append(FormatConst.PAREN_RIGHT_STRING, lineBuffer, childContext);

		context.updateFromCopy(childContext);

	}

	protected void appendStringAndStayAtCurrentLine(StringBuffer sb,
			List<AnnotateLineValue> lineBuffer, SourceWriterHelper.Context context) {

		append(sb.toString(), lineBuffer, context);
		sb.setLength(0);
		SourceWriterHelper.stayAtCurrentLine(context);
	}
}
