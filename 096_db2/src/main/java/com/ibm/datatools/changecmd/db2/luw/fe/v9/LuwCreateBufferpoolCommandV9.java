/*
 * Version 9 create buffer pool command. The base class receives the buffer pool and a V9 template
 * shared by all instances, and accept routes LUW visitors using this class's own type.
 */
package com.ibm.datatools.changecmd.db2.luw.fe.v9;

import com.ibm.datatools.changecmd.db2.luw.fe.LuwCreateBufferpoolCommand;
import com.ibm.datatools.changecmd.db2.luw.internal.fe.v9.tmpl.LuwCreateBufferpoolTmplV9;
import com.ibm.datatools.changecmd.db2.luw.visitor.LuwChangeCommandVisitor;
import com.ibm.db.models.db2.luw.LUWBufferPool;

public class LuwCreateBufferpoolCommandV9 extends LuwCreateBufferpoolCommand {

	
	public static String copyright() {
		return
			"Licensed Materials - Property of IBM 5724-X85 \u00A9 Copyright IBM Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	}	
	
  
    /**
     * Static and final, so the template is built once and reused by every instance.
     */
    private static final LuwCreateBufferpoolTmplV9 s_templateV9 = new LuwCreateBufferpoolTmplV9 ();

    
    /**
     * C'tor
     * 
     * @param p_buffpool
     */
    public LuwCreateBufferpoolCommandV9(LUWBufferPool p_buffpool) 
    {
        super (p_buffpool, s_templateV9);  
    }

    /**
     * Override to allow visiting of command.
     */
    @Override
	public void accept(LuwChangeCommandVisitor visitor, Object data) {
            // Because this is typed as the V9 class here, the compiler chooses the most specific
            // visit overload for it.
            visitor.visit(this,data);
    }


}
