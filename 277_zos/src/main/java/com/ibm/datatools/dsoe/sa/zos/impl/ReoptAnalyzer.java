/*
 * Collects the text of the query's significant predicates that can become high confidence, in the
 * order the query yields them.
 */
package com.ibm.datatools.dsoe.sa.zos.impl;

import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.sa.zos.util.SAConst;

import java.util.LinkedList;

public final class ReoptAnalyzer
{
  private static String className = ReoptAnalyzer.class.getName();
  
  private ReoptAnalyzer()
  {   
  }
  
  public static String[] analyze(CSQuery query)
  {
    if(SAConst.isTraceEnabled())
      Tracer.entry(7, className, "analyze", null);
    
    LinkedList<String> result = new LinkedList<String>();
    
    for(SignificantPredicate p : query.getSignificantPredicates())
    {
      // Predicates that cannot become high confidence are skipped.
      if(p.canBecomeHighConfidence())
        result.add(p.getText());
    }
    
    if(SAConst.isTraceEnabled())
      Tracer.exit(7, className, "analyze", null);
    
	// Returns an empty array, not null, when no predicate qualifies.
	return result.toArray(new String[0]);
  }
}
