/*
 * Formats SQL for a rewrite copy by changing how one kind of function call is written and leaving
 * all others to the parent writer. A COALESCE call with at least two parameters that passes
 * QRRoutine.containSameParameters is written as the text from wrapSQL followed by only its first
 * parameter, with the remaining parameters dropped. Output for that case goes through a copy of
 * the caller's context with an empty prefix, and the caller's context is then updated from that
 * copy.
 */
package com.ibm.datatools.dsoe.qa.luw.rewrite;

import com.ibm.datatools.dsoe.annotation.formatting.api.AnnotateLineValue;
import com.ibm.datatools.dsoe.annotation.formatting.impl.DSOESQLSourceWriter;
import com.ibm.datatools.dsoe.annotation.formatting.impl.DSOESQLSourceWriterConfig;
import com.ibm.datatools.dsoe.annotation.formatting.impl.FormatConst;
import com.ibm.datatools.dsoe.annotation.formatting.impl.SourceWriterHelper;
import com.ibm.datatools.dsoe.qa.common.util.QRTracer;
import com.ibm.datatools.dsoe.qa.luw.impl.ruleAnalyzer.QRRoutine;

import java.util.List;

import org.eclipse.datatools.modelbase.sql.query.QueryValueExpression;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionCombined;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionFunction;

/**
 * Extend DSOESQLSourceWriter to do format for rewrite copy
 * @see DSOESQLSourceWriter
 */
public class QALUWSourceWriter extends DSOESQLSourceWriter
{
   /**
     * Constructor
     */
	public QALUWSourceWriter(DSOESQLSourceWriterConfig srcFormat)
	{
		super(srcFormat);
	}
   
    @Override
    protected void appendSpecificSQL(ValueExpressionFunction function, List<AnnotateLineValue> lineBuffer, SourceWriterHelper.Context context)
    {
    	final String METHOD_NAME = "appendSpecificSQL(ValueExpressionFunction)";
    	QRTracer.traceEntry(CLASS_NAME, METHOD_NAME);
    	
    	// The name match is exact and case-sensitive, so only the name "COALESCE" takes the
    	// rewrite path.
    	if (function.getName().equals("COALESCE") && function.getParameterList().size() >= 2 &&
    			QRRoutine.containSameParameters(function))
    	{
    		QRTracer.traceInfo(CLASS_NAME, METHOD_NAME, "Start rewriting: " + function.getSourceInfo().getSourceSnippet());
    		
    		//rewrite coalesce function for QA
    		SourceWriterHelper.Context copyContext = context.getCopy();
	   		copyContext.setPrefix("");
	   		StringBuffer sbExpr = new StringBuffer();
	   		wrapSQL(function, sbExpr);
	   		append(sbExpr.toString(), lineBuffer, copyContext);
	       	// Keeps the parameter that follows on the same line as the text just appended.
	       	SourceWriterHelper.stayAtCurrentLine(copyContext);
	       	
	       	List paramList = function.getParameterList();
	       	
			QueryValueExpression firstParam = null;
			if (paramList != null && !paramList.isEmpty())
			{
				firstParam = (QueryValueExpression) paramList.get(0);
				
				// A combined expression such as A + B is wrapped as (A + B), so it stays one group
				// next to the text written before it.
				boolean needParen = needParenForParam(firstParam);
	    		if (needParen)
	    		{
	    			append(FormatConst.PAREN_LEFT_STRING, lineBuffer, copyContext);
	        		SourceWriterHelper.stayAtCurrentLine(copyContext);
	    		}

	    		appendSQL(firstParam, lineBuffer, copyContext);
	    		if (needParen)
	    		{
	    			SourceWriterHelper.stayAtCurrentLine(copyContext);
	    			append(FormatConst.PAREN_RIGHT_STRING, lineBuffer, copyContext);
	    		}
			}
			
	       	// Gives the caller's context the position reached in the copy.
	       	context.updateFromCopy(copyContext);	
    	} else
    	{
    	    super.appendSpecificSQL(function, lineBuffer, context);
    	}
	   		
    	
    	
    	QRTracer.traceExit(CLASS_NAME, "appendSpecificSQL(ValueExpressionFunction)");	
    }

    /**
     * Returns true only for a ValueExpressionCombined.
     */
    private boolean needParenForParam(QueryValueExpression param)
	{
    	boolean needParen = false;
   		if (param instanceof ValueExpressionCombined)
    		needParen =true;
   		return needParen;
	}

}
