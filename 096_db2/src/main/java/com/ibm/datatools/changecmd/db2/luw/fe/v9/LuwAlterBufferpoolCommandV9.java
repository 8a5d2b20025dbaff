/*
 * Version 9 alter buffer pool command; it only passes the compared item and a V9 template to the
 * base class, which handles everything else.
 */
package com.ibm.datatools.changecmd.db2.luw.fe.v9;

import com.ibm.datatools.changecmd.db2.luw.fe.LuwAlterBufferpoolCommand;
import com.ibm.datatools.changecmd.db2.luw.internal.fe.v9.tmpl.LuwAlterBufferpoolTmplV9;
import com.ibm.dbtools.common.compare.CompareItemWrapper;

public class LuwAlterBufferpoolCommandV9 extends LuwAlterBufferpoolCommand {

	/**
	 * Static and final, so one template instance is shared by every command of this class.
	 */
	private final static LuwAlterBufferpoolTmplV9 s_tmpl = new LuwAlterBufferpoolTmplV9 ();

    public LuwAlterBufferpoolCommandV9 (CompareItemWrapper p_match) 
    {
        super (p_match, s_tmpl);  
    }	
    
	public static String copyright() {
		return
			"Licensed Materials - Property of IBM 5724-X85 \u00A9 Copyright IBM Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	}
    
}
