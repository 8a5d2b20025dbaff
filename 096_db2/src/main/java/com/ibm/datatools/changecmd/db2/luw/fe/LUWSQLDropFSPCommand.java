/*
 * Abstract base for drop commands whose statement text comes from a template applied to a
 * compare-item wrapper; the wrapper constructor passes the wrapper's key up and keeps both for
 * toString.
 */
package com.ibm.datatools.changecmd.db2.luw.fe;

import com.ibm.datatools.changecmd.db2.CommandTmpl;
import com.ibm.dbtools.common.compare.CompareItemWrapper;
import com.ibm.dbtools.sql.pkey.PKey;

public abstract class LUWSQLDropFSPCommand extends LUWSQLChangeCommand {

	protected CommandTmpl m_template;
	protected CompareItemWrapper m_wrapper;

	public LUWSQLDropFSPCommand (CompareItemWrapper p_wrapper, CommandTmpl p_template) {
		super(p_wrapper.pkey());
		m_template = p_template;
		m_wrapper = p_wrapper;
	}

	/**
	 * Leaves m_template and m_wrapper unset, so both must be assigned before toString dereferences
	 * m_template.
	 */
	public LUWSQLDropFSPCommand(PKey p_pkey) {
		super(p_pkey);
	}
	
	/**
	 * Renders the statement text from the stored wrapper.
	 */
	public String toString() {
		return m_template.generate(m_wrapper);
	}

	

	public static String copyright() {
		return "Licensed Materials - Property of IBM 5724-X85 © Copyright IBM Corp. 2005, 2009. All Rights Reserved." +
		 		" US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule" +
		 		" Contract with IBM Corp.";
		
	}
	
}
