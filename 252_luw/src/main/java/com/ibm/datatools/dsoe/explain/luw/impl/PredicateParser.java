/*
 * Parses predicate text from an explain into a search-condition tree, binds each column reference
 * in that tree to a catalog table, and records the predicate's form. Two public entry points share
 * one flow: fix parameter-marker names, parse, resolve names, then classify. One path resolves
 * each column through base tables and then correlation-name maps. The other resolves through the
 * table references plus a caller-owned map keyed by correlation and column name that grows across
 * calls. Resolution changes the column objects inside the tree by setting both their table
 * expression and table-in-database.
 */
package com.ibm.datatools.dsoe.explain.luw.impl;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.explain.common.exception.ExplainException;
import com.ibm.datatools.dsoe.explain.common.util.EPLogTracer;
import com.ibm.datatools.dsoe.explain.luw.ExplainPredicate;
import com.ibm.datatools.dsoe.explain.luw.TableRef;
import com.ibm.datatools.dsoe.explain.luw.helper.NameResolution;
import com.ibm.datatools.dsoe.explain.luw.list.ExplainOperatorIterator;
import com.ibm.datatools.dsoe.explain.luw.list.ExplainStreams;
import com.ibm.datatools.dsoe.explain.luw.list.TableRefs;
import com.ibm.datatools.dsoe.modelhelper.luw.ModelHelper;
import com.ibm.datatools.dsoe.modelhelper.luw.PredicateHelper;
import com.ibm.db.models.db2.luw.LUWColumn;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.query.QuerySearchCondition;
import org.eclipse.datatools.modelbase.sql.query.TableInDatabase;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionColumn;

public class PredicateParser
{
	/**
	 * Passed as the class argument to every entry, exit and exception trace call in this class.
	 */
	private static final String className = PredicateParser.class.getName();
	
	/**
	 * Parse the original predicate text into a search condition and resolve
	 * its column names against the input streams of the predicate's first operator.
	 */
	public static ParsedPredicateImpl buildPredicateParseTree(String originalPredicateText, ExplainPredicate explainPredicate,
			TableRefs objectReferences, CorrelationNameMaps nameMaps) throws ExplainException
	{	
		final String methodName = "buildPredicateParseTree(String, ObjectReferenceImpl[])";		
		EPLogTracer.entryTraceOnly(className, methodName, "Starting to build LUW explain predicate parse tree");
		
		ParsedPredicateImpl parsedPredicate = null;
		QuerySearchCondition searchCondition = null;
		String predicateText;
		
		// Null text skips parsing entirely, so the method returns null rather than an empty parsed
		// predicate.
		if(originalPredicateText != null)
		{
			predicateText = ModelHelper.fixParameterMarkerName(originalPredicateText);
		}
		else
		{
			predicateText = null;
		}	
		
		if(predicateText != null)
		{
			// Created before the try so the catch block can clear its search condition and still
			// return the object.
			parsedPredicate = new ParsedPredicateImpl();
			try
			{
				searchCondition = ModelHelper.buildPredicateParseTree(predicateText);
				// The tree is stored before names are resolved, so an unresolved predicate still
				// keeps its parse tree; resolution later changes columns inside this same tree.
				parsedPredicate.setSearchCondition(searchCondition);
				boolean nameResolvedOK = false;
				if(searchCondition != null)
				{
					// Only the first operator attached to the predicate is used; with no
					// operators, nameResolvedOK stays false and the form is set to 0.
					ExplainOperatorIterator iterator = explainPredicate.getExplainOperators().iterator();
					if(iterator.hasNext())
					{
						ExplainOperatorImpl expOperator = (ExplainOperatorImpl)iterator.next();
						nameResolvedOK = resolveNames(searchCondition, expOperator.getInputStreams(), objectReferences, nameMaps);						
					}
					
					if (nameResolvedOK)
					{
						// The form is computed only when every column was bound; 0 is the value
						// used for unresolved predicates.
						int predicateForm = PredicateHelper.searchConditionForm(searchCondition);
						parsedPredicate.setPredicateForm(predicateForm);
					}
					else
					{
						parsedPredicate.setPredicateForm(0);
						EPLogTracer.infoLogTrace(predicateText, methodName, "Can not resolve column reference");
					}
				}
				else
				{
					// When the parser returns no tree, the form is not set by this method.
					EPLogTracer.infoLogTrace(predicateText, methodName, "Can not build the predicate");
				}		
			}
			catch (DSOEException e)
			{
				// On a parse failure the caller still gets a non-null object, but with a null
				// search condition.
				parsedPredicate.setSearchCondition(null);
				EPLogTracer.infoLogTrace(predicateText, methodName, "Can not build the predicate");
			}
		}
				
		EPLogTracer.exitTraceOnly(className, methodName, "End of building LUW explain predicate parse tree");
		return parsedPredicate;
	}
	
	
	/**
	 * Same flow as the overload above, but resolution uses only the table references and
	 * columnMap; columnMap may be null, in which case no lookup or caching happens.
	 */
	public static ParsedPredicateImpl buildPredicateParseTree(String originalPredicateText, ExplainPredicateImpl expPredicate,
			TableRefs objectReferences, HashMap<String, QualifiedSourceColumn> columnMap) 
	{
		final String methodName = "buildPredicateParseTree(String, ExplainPredicateImpl, ObjectReferenceImpl[], HashMap<String, QualifiedSourceColumn>)";		
		EPLogTracer.entryTraceOnly(className, methodName, "Starting to build LUW explain predicate parse tree");
		
		ParsedPredicateImpl parsedPredicate = null;
		QuerySearchCondition searchCondition = null;
		String predicateText;
		
		if(originalPredicateText != null)
		{
			predicateText = ModelHelper.fixParameterMarkerName(originalPredicateText);
		}
		else
		{
			predicateText = null;
		}	
		
		if(predicateText != null)
		{
			parsedPredicate = new ParsedPredicateImpl();
			try
			{
				searchCondition = ModelHelper.buildPredicateParseTree(predicateText);
				parsedPredicate.setSearchCondition(searchCondition);
				boolean nameResolvedOK = false;
				if(searchCondition != null)
				{					
					nameResolvedOK = resolveNames(searchCondition, objectReferences, columnMap);						
					
					if (nameResolvedOK)
					{
						int predicateForm = PredicateHelper.searchConditionForm(searchCondition);
						parsedPredicate.setPredicateForm(predicateForm);
					}
					else
					{
						parsedPredicate.setPredicateForm(0);
						EPLogTracer.infoLogTrace(predicateText, methodName, "Can not resolve column reference");
					}
				}
				else
				{
					EPLogTracer.infoLogTrace(predicateText, methodName, "Can not build the predicate");
				}
			}
			catch (DSOEException e)
			{
				parsedPredicate.setSearchCondition(null);
				EPLogTracer.infoLogTrace(predicateText, methodName, "Can not build the predicate");
			}
		}
				
		EPLogTracer.exitTraceOnly(className, methodName, "End of building LUW explain predicate parse tree");
		return parsedPredicate;
	}
	
	
	/**
	 * Attempts every column even after one fails, so each column still gets bound where possible;
	 * the result is true only if all columns resolved. A tree with no columns, such as a predicate
	 * on constants only, counts as resolved.
	 */
	public static boolean resolveNames(QuerySearchCondition searchCondition, ExplainStreams explainStreams,
			TableRefs tableRefs, CorrelationNameMaps nameMaps) throws ExplainException
	{
		final String methodName = "resolveNames(QuerySearchCondition, ExplainStreams, TableRefs, CorrelationNameMaps )";		
		EPLogTracer.entryTraceOnly(className, methodName, "Starting to resolve columns in the search condition object");
		
		boolean nameResolved = false;
		boolean oneNameFailed = false;		
		
		List<ValueExpressionColumn> columnList = PredicateHelper.getAllColumns(searchCondition);
		if(columnList.size() == 0)
		{
			nameResolved = true;
			return nameResolved;
		}
		else
		{
			Iterator<ValueExpressionColumn> columnListIt = columnList.iterator();
			while(columnListIt.hasNext())
			{
				ValueExpressionColumn valueExprColumn = columnListIt.next();
				nameResolved = resolveColumnName(valueExprColumn, explainStreams, tableRefs, nameMaps);
				// The latch is needed because nameResolved holds only the last column's outcome;
				// for columns [unresolved, resolved] it ends true and is overridden below.
				if((nameResolved == false) && (oneNameFailed == false))
				{
					oneNameFailed = true;
				}
			}
		}
		
		if(oneNameFailed)
		{
			nameResolved = false;
		}
		
		EPLogTracer.exitTraceOnly(className, methodName, "End of building LUW explain predicate parse tree");
		
		return nameResolved;
	}
	
	/**
	 * For each column, first looks up "correlation.column" in columnMap; on a miss it finds the
	 * base table by correlation name, checks the column exists in the catalog, binds it and caches
	 * the result for later predicates.
	 */
	private static boolean resolveNames(QuerySearchCondition searchCondition, TableRefs tableRefs,
			HashMap<String, QualifiedSourceColumn> columnMap) throws ExplainException
	{
		final String methodName = "resolveNames(QuerySearchCondition, TableRefs, HashMap<String, QualifiedSourceColumn> )";		
		EPLogTracer.entryTraceOnly(className, methodName, "Starting to resolve columns in the search condition object");
		
		boolean nameResolved = false;
		boolean oneNameFailed = false;		
		
		List<ValueExpressionColumn> columnList = PredicateHelper.getAllColumns(searchCondition);
		if(columnList.size() == 0)
		{
			nameResolved = true;
			return nameResolved;
		}
		else
		{
			Iterator<ValueExpressionColumn> columnListIt = columnList.iterator();
			while(columnListIt.hasNext())
			{
				ValueExpressionColumn valueExprColumn = columnListIt.next();
			
				String columnName = valueExprColumn.getName();
				
				// A nameless column counts as a failure but does not stop the loop or throw.
				if(columnName == null)
				{
					EPLogTracer.infoLogTrace(columnName, methodName, "No name for this column");
					//hopefully it is parameter marker or constant
					oneNameFailed = true;
					continue;
				}
				
				// A column with no table qualifier is a hard error, unlike a missing name.
				if(valueExprColumn.getTableExpr() == null) 
				{
					OSCMessage msg = new OSCMessage("03010201", columnName);
					EPLogTracer.exceptionTraceOnly(new DSOEException(null), className, methodName, msg.getEnglishString());
					throw new ExplainException(null, msg);
				}
								
				String tableCorrelationName = valueExprColumn.getTableExpr().getName();
				if(tableCorrelationName == null || tableCorrelationName.isEmpty())
				{
					OSCMessage msg = new OSCMessage("03010201", columnName);
					EPLogTracer.exceptionTraceOnly(new DSOEException(null), className, methodName, msg.getEnglishString());
					throw new ExplainException(null, msg);
				}
				
				//here I need to check if we have stored the real table that this column is from
				
				String twoPartName = tableCorrelationName + "." + columnName;
				// Cache key example: correlation name T1 and column C1 give "T1.C1", so the same
				// column name under different correlations is cached separately.
				QualifiedSourceColumn baseSourceColumn;
				if(columnMap != null)
				{
					baseSourceColumn = columnMap.get(twoPartName);
				}
				else
				{
					baseSourceColumn = null;
				}
				
				TableRefImpl tableRef;
				
				// A cache hit binds to the stored table's query table without checking the catalog
				// again.
				if(baseSourceColumn != null)
				{
					//the column name is already resolved
					valueExprColumn.setTableExpr(baseSourceColumn.getTableRef().getQueryTable());
					valueExprColumn.setTableInDatabase(baseSourceColumn.getTableRef().getQueryTable());					
				}
				else
				{
					// Names starting with '$' are treated as derived columns: they count as
					// failures and are never cached.
					if(columnName.charAt(0) == '$')
					{
						EPLogTracer.infoLogTrace(columnName, methodName, "This is a derived column that can not be resolved");
						//This is derived column, can not resolve this one
						oneNameFailed = true;
						continue;
					}
					
					tableRef = (TableRefImpl)NameResolution.findBaseTable(tableCorrelationName, tableRefs);
					// No matching base table is a soft failure: the column stays unbound and the
					// loop moves on.
					if(tableRef == null || tableRef.getQueryTable() == null)
					{
						oneNameFailed = true;
					}
					else
					{
						TableInDatabase queryTable = tableRef.getQueryTable();
						// Only columns found in the catalog are bound and cached; an unknown
						// column in a known table throws, which ends resolution for the whole
						// tree.
						if(ModelHelper.getLUWCatalogColumn(columnName, queryTable) != null)
						{
							valueExprColumn.setTableExpr(queryTable);
							valueExprColumn.setTableInDatabase(queryTable);
							
							//now I also need to store the real resolved column correlation name
							QualifiedSourceColumn qualifiedSourceColumn = new QualifiedSourceColumn();
							qualifiedSourceColumn.setColumName(columnName);
							qualifiedSourceColumn.setTableRef(tableRef);
							if(columnMap != null)
							{
								columnMap.put(twoPartName, qualifiedSourceColumn);
							}
						}
						else
						{
							//The column does not exist
							OSCMessage msg = new OSCMessage("03010201", valueExprColumn.getSQL());
							EPLogTracer.exceptionTraceOnly(new DSOEException(null), className, methodName, msg.getEnglishString());
							throw new ExplainException(null, msg);
						}
					}
				}				
			}
		}
		
		// True only when no column hit a failure path; columns bound from the cache count as
		// successes.
		if(oneNameFailed)
		{
			nameResolved = false;
		}
		else
		{
			nameResolved = true;
		}
		
		EPLogTracer.exitTraceOnly(className, methodName, "End of building LUW explain predicate parse tree");
		return nameResolved;
	}
	
	
	/**
	 * Resolves one column in two steps: through a base table found by correlation name, then, if
	 * none was found, through the correlation-name maps. It returns false for nameless or '$'
	 * columns, or when neither step finds a table.
	 */
	public static boolean resolveColumnName(ValueExpressionColumn valueExprColumn, ExplainStreams inputStreams,
				TableRefs tableRefs, CorrelationNameMaps nameMaps) throws ExplainException
	{
		final String methodName = "resolveColumnName(valueExpressionColumn, ObjectReferenceImpl[])";
		
		boolean nameResolved = false;
		
		String columnName = valueExprColumn.getName();
		
		// The null check short-circuits, so charAt is only reached for non-null names.
		if(columnName == null || columnName.charAt(0) == '$')
		{
			nameResolved = false;
			EPLogTracer.infoLogTrace(columnName, methodName, "This is a derived column");
			return nameResolved;
		}
		
		//In explain, tableCorrelationName should not have been null
		String tableCorrelationName = valueExprColumn.getTableExpr().getName();
		if(tableCorrelationName == null || tableCorrelationName.isEmpty())
		{
			nameResolved = false;
			OSCMessage msg = new OSCMessage("03010201", columnName);
			EPLogTracer.exceptionTraceOnly(new DSOEException(null), className, methodName, msg.getEnglishString());
			throw new ExplainException(null, msg);
		}
		
		//here we first check if the column is from a base table
		TableRef tableRef = NameResolution.findBaseTable(tableCorrelationName, tableRefs);
		// If a base table is found but lacks the column, the method throws and the correlation
		// fallback below is never tried; the fallback runs only when no base table, or no query
		// table, was found.
		if(tableRef != null && tableRef.getQueryTable() != null)
		{
			TableInDatabase queryTable = tableRef.getQueryTable();
			LUWColumn column = ModelHelper.getLUWCatalogColumn(columnName, queryTable);
			if(column != null)
			{
				valueExprColumn.setTableExpr(queryTable);
				valueExprColumn.setTableInDatabase(queryTable);
				nameResolved = true;
			}
			else
			{
				OSCMessage msg = new OSCMessage("03010201", valueExprColumn.getSQL());
				EPLogTracer.exceptionTraceOnly(new DSOEException(null), className, methodName, msg.getEnglishString());
				throw new ExplainException(null, msg);
			}
		}
				
		//here we falls back to the code to search from correlation names 
		if(nameResolved == false)
		{			
			EPLogTracer.infoLogTrace(columnName, methodName, "Column name is not resolved in the table referenced in explain");
			
			//the column is from a correlation name
			TableRef referencedTable = NameResolution.findCorrelationTable(tableCorrelationName, columnName, nameMaps, tableRefs);
			
			if(referencedTable != null)
			{
				nameResolved = true;
				valueExprColumn.setTableExpr(referencedTable.getQueryTable());
				valueExprColumn.setTableInDatabase(referencedTable.getQueryTable());
			}		
		}
		
		EPLogTracer.exitTraceOnly(className, methodName, "End of resolving columns in the search condition object");
		// False here means neither the base-table step nor the correlation step found a table.
		return nameResolved;
	}
}
