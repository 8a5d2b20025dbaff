package com.ibm.datatools.changecmd.db2.luw.fe;

import com.ibm.datatools.changecmd.db2.CommandTmpl;
import com.ibm.datatools.changecmd.db2.luw.internal.fe.tmpl.LuwCreateBufferpoolTmpl;
import com.ibm.datatools.changecmd.db2.luw.visitor.LuwChangeCommandVisitor;
import com.ibm.db.models.db2.luw.LUWBufferPool;

/**
 * This class represents the CREATE BUFFERPOOL command generated
 * for an LUW model.
 * 
 */
public class LuwCreateBufferpoolCommand
		extends LUWSQLCreateCommand {
	/**
	 * This shared template is the default used by the one-argument constructor.
	 */
	private static final LuwCreateBufferpoolTmpl m_template = new LuwCreateBufferpoolTmpl();

	/**
	 * Constructor for LuwCreateBufferpoolCommand
	 * 
	 * @param p_buffpool
	 */
	public LuwCreateBufferpoolCommand(LUWBufferPool p_buffpool) {
		super(p_buffpool, m_template);
	}

	/**
	 * Constructor for LuwCreateBufferpoolCommand
	 * 
	 * @param pBP
	 * @param pTemplate
	 */
	public LuwCreateBufferpoolCommand(LUWBufferPool pBP, CommandTmpl pTemplate) {
		// Lets a caller supply a different template for the same buffer pool, in place of the
		// shared default CREATE BUFFERPOOL template.
		super(pBP, pTemplate);
	}

	public void accept(LuwChangeCommandVisitor visitor,
			Object data) {
		visitor.visit(this, data);
	}

	/**
	 * @return String Defines the Copyright
	 */
	public static String copyright() { return "Licensed Materials - Property of Example Vendor Ltd. 5724-X85 \u00a9 Copyright Example Vendor Ltd. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Ltd."; } //$NON-NLS-1$
}
