/*
 * Generates ALTER VIEW with ENABLE or DISABLE QUERY OPTIMIZATION for a DB2 LUW view. The clause is
 * chosen from the view's optimize-query flag.
 */
package com.ibm.datatools.ddl.service.command.db2.luw;

import com.ibm.datatools.ddl.service.command.order.db2.luw.LuwChangeCommandVisitor;
import com.ibm.datatools.ddl.service.util.Flags;
import com.ibm.db.models.db2.luw.LUWView;

public class LuwAlterViewCommand  
extends LUWSQLAlterCommand {
	/**
	 * Field initializers run after the superclass constructor returns, so getChangeObject here
	 * sees the objects already passed to super. A change object that is not an LUWView fails
	 * construction at this cast.
	 */
	private final LUWView view = (LUWView) getChangeObject();
	
    private static final String ALTER_VIEW = "ALTER VIEW"; //$NON-NLS-1$
    private static final String ENABLE_QUERY_OPTIMIZATION = "ENABLE QUERY OPTIMIZATION"; //$NON-NLS-1$
    private static final String DISABLE_QUERY_OPTIMIZATION = "DISABLE QUERY OPTIMIZATION"; //$NON-NLS-1$
	
    public LuwAlterViewCommand(LUWView beforeObj, LUWView afterObj, Flags flags) {
	        super(beforeObj, afterObj, flags);
    }
    
    @Override
    protected void getDDL_internal() {
            
            appendWithSpace(ALTER_VIEW, getQualifiedName(view));
                       
	    	appendQueryOptimizationClause();
    }

    private void appendQueryOptimizationClause() {
   		// If isOptimizeQuery is true, the output is ALTER VIEW <qualified name> ENABLE QUERY
   		// OPTIMIZATION; otherwise it ends in DISABLE QUERY OPTIMIZATION.
   		appendWithSpace(view.isOptimizeQuery() ? ENABLE_QUERY_OPTIMIZATION : DISABLE_QUERY_OPTIMIZATION);			
    }
    
    @Override
    public void accept(LuwChangeCommandVisitor visitor) {
    	visitor.visit(this);
    }
    
	/**
	 * Returns the copyright.
	 */
	public static String copyright() {
		return "Licensed Materials - Property of Example Vendor 5724-X85 \ufffd Copyright Example Vendor 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$
	}	
}
