/*
 * Reports whether any component run for a single-query analysis finished, reading the invoked
 * components and their statuses from the context's session.
 */
package com.ibm.datatools.dsoe.ui.wf.review;

import com.ibm.datatools.dsoe.common.COMPONENT;
import com.ibm.datatools.dsoe.ui.project.IContext;

import java.util.HashMap;

public class ReviewSingleQueryUtils {
	
	/**
	 * 
	 * Utility to tell if the queried version has valid analysis result
	 */
	public static boolean isVersionValid(IContext context){
		
		// Stays false when the context, session or either attribute is missing, or no components
		// were invoked.
		boolean isAnalysisResultValid = false;
		
		if(context != null && context.getSession() != null ){
			COMPONENT[] tuned = (COMPONENT[])context.getSession().getAttribute("SINGLE_QUERY_INVOKED_COMPONENTS");
			HashMap<COMPONENT,String> statusMap = (HashMap<COMPONENT,String>)context.getSession().getAttribute("SINGLE_QUERY_COMPONENTS_STATUS");
			
			if(tuned != null && statusMap != null){
				
				for (int i = 0; i < tuned.length; i++) {
					// OR-ing means one FINISHED status suffices; for example, statuses FAILED then
					// FINISHED yield true.
					isAnalysisResultValid |= statusMap.get(tuned[i]).equals("FINISHED");
				}			
			}
		}
		
		return isAnalysisResultValid;
	}	

}
