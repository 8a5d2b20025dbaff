/*
 * Flags a select clause in which aggregate functions using DISTINCT cover more than one different
 * column. analyze walks each explain query block and uses the query block mapping to find the
 * parsed subquery for that block. It collects the select-list items that are aggregate functions
 * with a DISTINCT parameter and groups them by the text of the single column inside DISTINCT. A
 * block gets one warning when it has two or more such functions and the grouping yields at least
 * two column texts; the warning carries the line numbers of every collected function.
 */
package com.ibm.datatools.dsoe.qa.zos.impl.rule;

import com.ibm.datatools.dsoe.annotation.zos.common.QueryBlockMapping;
import com.ibm.datatools.dsoe.annotation.zos.common.exception.QAUnsupportedDB2VersionException;
import com.ibm.datatools.dsoe.annotation.zos.impl.AnnotateInfoImpl;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.explain.zos.ExplainInfo;
import com.ibm.datatools.dsoe.explain.zos.QueryBlock;
import com.ibm.datatools.dsoe.explain.zos.constants.QueryType;
import com.ibm.datatools.dsoe.explain.zos.list.QueryBlockIterator;
import com.ibm.datatools.dsoe.parse.zos.FMColumn;
import com.ibm.datatools.dsoe.parse.zos.Function;
import com.ibm.datatools.dsoe.parse.zos.FunctionColumn;
import com.ibm.datatools.dsoe.parse.zos.FunctionFunction;
import com.ibm.datatools.dsoe.parse.zos.FunctionParameter;
import com.ibm.datatools.dsoe.parse.zos.ListItem;
import com.ibm.datatools.dsoe.parse.zos.ListItemFunction;
import com.ibm.datatools.dsoe.parse.zos.ParseInfo;
import com.ibm.datatools.dsoe.parse.zos.Subquery;
import com.ibm.datatools.dsoe.parse.zos.SubqueryBasic;
import com.ibm.datatools.dsoe.parse.zos.list.FunctionParameterIterator;
import com.ibm.datatools.dsoe.parse.zos.list.FunctionParameters;
import com.ibm.datatools.dsoe.parse.zos.list.ListItemIterator;
import com.ibm.datatools.dsoe.qa.zos.QueryRewriteZOSWarning;
import com.ibm.datatools.dsoe.qa.zos.QueryRewriteZOSWarnings;
import com.ibm.datatools.dsoe.qa.zos.exception.QueryRewriteZOSExplainInfoMissingException;
import com.ibm.datatools.dsoe.qa.zos.exception.QueryRewriteZOSParseTreeInfoMissingException;
import com.ibm.datatools.dsoe.qa.zos.exception.QueryRewriteZOSUnSupportedDB2Exception;
import com.ibm.datatools.dsoe.qa.zos.impl.QueryRewriteZOSAnalysisInfoImpl;
import com.ibm.datatools.dsoe.qa.zos.impl.QueryRewriteZOSMessageID;
import com.ibm.datatools.dsoe.qa.zos.impl.QueryRewriteZOSWarningImpl;
import com.ibm.datatools.dsoe.qa.zos.impl.QueryRewriteZOSWarningsImpl;
import com.ibm.datatools.dsoe.qa.zos.impl.util.QRTraceLogger;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Checks whether an aggregation function with the DISTINCT parameter is run against two or more different columns in the same SQL statement 
 *
 */

public class DistinctAggreFunAnalyzerImpl extends AbstractRuleAnalyzerImpl
{
	
	public DistinctAggreFunAnalyzerImpl()
	{
		// Sets the class name that every trace call in this analyzer logs under.
		super.CLASS_NAME = DistinctAggreFunAnalyzerImpl.class.getName();
	}
	
	@Override
	public QueryRewriteZOSWarnings analyze(
			Connection conn,
			ExplainInfo explainInfo,
			ParseInfo parseInfo,
			AnnotateInfoImpl queryAnnotationInfoImpl,
			QueryRewriteZOSAnalysisInfoImpl qrAnalysisInfoImpl)
			throws QueryRewriteZOSUnSupportedDB2Exception,
			QueryRewriteZOSExplainInfoMissingException,
			QueryRewriteZOSParseTreeInfoMissingException,
			OSCSQLException {
		
		final String METHOD_NAME = "analyze(Connection,ExplainInfo,ParseInfo,QueryAnnotationInfo,QueryRewriteAnalysisInfoImpl)";
		QRTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, 
				"Starts analysis by ExplainInfo began at " + explainInfo.getBeginTime() + " with query no." + explainInfo.getNo()
				+ " and ParseInfo began at " + parseInfo.getBeginTime()
				+ " with explain timestamp " + explainInfo.getQuery().getExplainTime());
		// Runs before any check, so even the early returns below come after prepare; every return
		// path hands back the same warnings object, which may be empty.
		super.prepare(conn, explainInfo, parseInfo, queryAnnotationInfoImpl, qrAnalysisInfoImpl);		
		QueryRewriteZOSWarningsImpl warnings = new QueryRewriteZOSWarningsImpl();

		// A pruned query is not examined; it gets an empty warning set.
		if (explainInfo.getQuery().getType() == QueryType.PRUNED)
		{
			QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Finishes analysis by ExplainInfo began at " + explainInfo.getBeginTime() + " with query no." + explainInfo.getNo()
					+ " and ParseInfo began at " + parseInfo.getBeginTime()
					+ " with explain timestamp " + explainInfo.getQuery().getExplainTime());
			return warnings;
		}
		try
		{
			// An unsupported DB2 version reported by query annotation is not passed on to the
			// caller; the analysis simply ends with no warnings.
			super.getQBlockPredMapping();			
		} catch (QAUnsupportedDB2VersionException usve) {
			QRTraceLogger.traceException(usve, CLASS_NAME, METHOD_NAME, "not supported DB2 version is found by Query Annotation");
			QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns no warning for internal error occurs");
			return warnings;
		}

		QueryBlockMapping qbMap = qrInfoImpl.getQueryBlockMapping();		
    	// Without the mapping no query block can be tied to its parsed subquery, so nothing can be
    	// checked.
    	if (qbMap == null)
    	{
    		QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns no warning by without query block mapping");
    		return warnings;
    	}    	

        QueryBlock qb;
        Subquery subQuery;
		QueryBlockIterator qbItr = explainInfo.getQuery().getQueryBlocks().iterator();

		while (qbItr.hasNext())
		{
			qb = qbItr.next();
			// Only a SubqueryBasic result has its select clause inspected; any other subquery
			// type, or null, fails the instanceof test and the block is skipped.
			subQuery = qrInfoImpl.getQueryBlockMapping().getSubqueryInQueryModel(qb);
			
			if (subQuery instanceof SubqueryBasic)
			{
				ListItemIterator selectItems = ((SubqueryBasic)subQuery).getSelClause().getListItems().iterator();
				ListItem selItem;
				// Created fresh for each query block, so functions from different blocks are never
				// counted together.
				List<ListItemFunction> distinctAggrFuns = new ArrayList<ListItemFunction>();
				
				while (selectItems.hasNext())
				{
					selItem = selectItems.next();
					if (isAggregationFunctionWithDistinct(selItem))
					{
						distinctAggrFuns.add((ListItemFunction)selItem);
					}					
				}
				
				// A single DISTINCT aggregate cannot conflict with another one, so a block with
				// only COUNT(DISTINCT A) produces nothing.
				if (distinctAggrFuns.size() > 1)
				{
					// Keyed by exact column text, so "A" and "T.A" count as different columns.
					// Functions whose DISTINCT does not wrap exactly one column are left out of
					// the map, but they stay in distinctAggrFuns and still add their line numbers
					// to the warning.
					HashMap<String, ArrayList<ListItem>> paraColMap = new HashMap<String, ArrayList<ListItem>>();
					for (int i = 0; i < distinctAggrFuns.size(); i++)
					{
						ListItemFunction daf = distinctAggrFuns.get(i);
						
						FMColumn paraCol =  getParaCol(daf);
						if (paraCol != null)
						{
							ArrayList<ListItem> itemList = paraColMap.get(paraCol.getText());
							if (itemList == null)
							{
								ArrayList<ListItem> newItemList = new ArrayList<ListItem>();
								newItemList.add(daf);
								paraColMap.put(paraCol.getText(), newItemList);
							}
							else
							{
								itemList.add(daf);
							}
						}
					}
					//The parameters of the different functions with DISTINCT are not the same column
					if (paraColMap.keySet().size() > 1)
					{
						// For example, COUNT(DISTINCT A) with SUM(DISTINCT A) gives one key and no
						// warning, while COUNT(DISTINCT A) with SUM(DISTINCT B) gives keys A and B
						// and one warning for the block.
						warnings.add(issueMultDistAggrFunWarning(distinctAggrFuns));
					}
				}
			}
		}
			
		QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Finishes analysis by ExplainInfo began at " + explainInfo.getBeginTime() + " with query no." + explainInfo.getNo()
				+ " and ParseInfo began at " + parseInfo.getBeginTime()
				+ " with explain timestamp " + explainInfo.getQuery().getExplainTime());
		return warnings;
	}
	
	/**
	 * Scans the function's parameters in order and returns the column of the first DISTINCT
	 * parameter that wraps exactly one column argument. It returns null when there is no parameter
	 * list or when no DISTINCT parameter qualifies.
	 */
	private FMColumn getParaCol(ListItemFunction daf)
	{
		final String METHOD_NAME = "getParaCol";
		QRTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "");
		
		Function fun = ((ListItemFunction)daf).getFunction();
	
	    if(fun.getFunctionParameters()!=null)
	    {
	      FunctionParameterIterator paras = fun.getFunctionParameters().iterator();
	      FunctionParameter para;
	      while (paras.hasNext())
	      {
	    	  para = paras.next();
	    	  if ((para instanceof FunctionFunction) 
	    			  && ((FunctionFunction)para).getFunction().getName().equalsIgnoreCase("DISTINCT"))
	    	  {
	    		  // A DISTINCT that does not qualify does not end the scan; the loop goes on to
	    		  // later parameters.
	    		  FunctionParameters innerParas = ((FunctionFunction)para).getFunction().getFunctionParameters();  
	    		  //Only a DISTINCT with a single parameter is considered
	    		  if (innerParas.size() == 1)
	    		  {
	    			  FunctionParameterIterator paraIter = innerParas.iterator();
	    			  // The size was checked to be 1, so a single next() reaches the only
	    			  // argument.
	    			  FunctionParameter para1 = paraIter.next();
	    			  //The parameter is a FunctionColumn
	    			  if (para1 instanceof FunctionColumn)
	    			  {
	    				  QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, ((FunctionColumn)para1).getColumn().getText());
	    				  return ((FunctionColumn)para1).getColumn();
	    			  }
	    		  }
	    	  }
	      }
	    }
	    QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "null:the para is not a column");
	    return null;
	}
	
	/**
	 * Builds one warning with the rule's severity and the DISTINCT_AGG_FUNCTION message, then
	 * attaches the source line numbers of all the given functions.
	 */
	private QueryRewriteZOSWarning issueMultDistAggrFunWarning(List<ListItemFunction> distinctAggrFuns)
	{
		final String METHOD_NAME = "issueMultDistAggrFunWarning";
		QRTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "");
		
		QueryRewriteZOSWarningImpl warning = generateWarning();
		
		warning.setWarningSeverity(rule.getWarningSeverity());
		OSCMessage msg = new OSCMessage(QueryRewriteZOSMessageID.DISTINCT_AGG_FUNCTION.toString());
		warning.setMessage(msg);
		
		// Line numbers are concatenated in list order without removing duplicates; for example,
		// functions on lines {3} and {4, 5} give {3, 4, 5}.
		List<Integer> lineNumbers = new ArrayList<Integer>();		
		
		for (int i = 0; i < distinctAggrFuns.size(); i++)
		{
			ListItem daf = distinctAggrFuns.get(i);

			for (int j = 0; j < daf.getLineNumbers().length; j++)
			{
				lineNumbers.add(new Integer(daf.getLineNumbers()[j]));
			}
		}
		
		// Copied into a primitive array because the warning takes int[].
		int[] lns = new int[lineNumbers.size()];
		for (int i = 0; i < lineNumbers.size(); i++)
		{
			lns[i] = lineNumbers.get(i).intValue();
		}
		
		warning.setLineNumbers(lns);
		
		QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "");
		return warning;
	}
	
	/**
	 * Returns true only for a ListItemFunction named AVG, XMLAGG, COUNT, COUNT_BIG, VARIANCE, SUM
	 * or STDDEV, compared case-insensitively, that has a parameter which is itself a function
	 * named DISTINCT. What is inside the DISTINCT is left for getParaCol to examine.
	 */
	private boolean isAggregationFunctionWithDistinct(ListItem selItem)
	{
		final String METHOD_NAME = "isAggregationFunctionWithDistinct";
		
		QRTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, selItem.getText());
		if (selItem instanceof ListItemFunction)
		{
			Function fun = ((ListItemFunction)selItem).getFunction();
			String funName = fun.getName();
			// A missing or empty function name is treated as not an aggregate, and the method
			// returns before any name comparison.
			if ((funName == null) || (funName.equals("")))
				return false;
			
			if (funName.equalsIgnoreCase("AVG") 
					|| funName.equalsIgnoreCase("XMLAGG")
					|| funName.equalsIgnoreCase("COUNT")
					|| funName.equalsIgnoreCase("COUNT_BIG")
					|| funName.equalsIgnoreCase("VARIANCE")
					|| funName.equalsIgnoreCase("SUM")
					|| funName.equalsIgnoreCase("STDDEV"))
	        {
	          // An aggregate with no parameter list cannot carry DISTINCT, so the method falls
	          // through to false.
	          if(fun.getFunctionParameters()!=null)
	          {
	            FunctionParameterIterator paras = fun.getFunctionParameters().iterator();
	            FunctionParameter para;
	            while (paras.hasNext())
	            {
	            	para = paras.next();
	            	if ((para instanceof FunctionFunction) 
	            			&& ((FunctionFunction)para).getFunction().getName().equalsIgnoreCase("DISTINCT"))
	            	{
	            		QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "True");
	            		return true;
	            	}
	            }
	          }
	        }		
		}
		QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "False");
		return false;
    }
	
}
