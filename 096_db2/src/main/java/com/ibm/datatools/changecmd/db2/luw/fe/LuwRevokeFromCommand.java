package com.ibm.datatools.changecmd.db2.luw.fe;

import com.ibm.datatools.changecmd.db2.luw.internal.fe.tmpl.LuwRevokeFromTmpl;
import com.ibm.datatools.changecmd.db2.luw.visitor.LuwChangeCommandVisitor;
import com.ibm.dbtools.common.compare.CompareItemWrapper;
import com.ibm.dbtools.sql.internal.pkey.PKeyMap;

/**
 * LuwRevokeFromCommand generates a statement to revoke specific privilege from the target object. 
 */
public class LuwRevokeFromCommand extends LUWSQLAlterCommand{
	public static String copyright()
	{
		return "Licensed Materials - Property of Example Corp 5724-X85 \u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	}
	
	/**
	 * Template instance to produce command strings. The assumption is that only
	 * one template will be required.
	 */
	private static final LuwRevokeFromTmpl TEMPLATE = new LuwRevokeFromTmpl();
	/**
	 * Null means the template decides which privilege to revoke; otherwise this text is passed to
	 * it.
	 */
	protected String useAlternatePrivilege = null;
	
	/**
	 * Constructor
	 * @param matchMap - PkeyMap
	 * @param wrapper - Compare Item containing the 'to be' state of the 
	 *                  target object
	 */
	public LuwRevokeFromCommand(PKeyMap matchMap, CompareItemWrapper wrapper)
	{
		super(wrapper,TEMPLATE);
		m_wrapper = wrapper;
		useAlternatePrivilege = null;
	}

	/**
	 * The match map is accepted but not kept, as in the other constructor.
	 */
	public LuwRevokeFromCommand(PKeyMap matchMap, CompareItemWrapper wrapper, String alternatePrivilege)
	{
		super(wrapper,TEMPLATE);
		m_wrapper = wrapper;
		useAlternatePrivilege = alternatePrivilege;
	}

	public void accept (LuwChangeCommandVisitor visitor, Object data)
	{
		visitor.visit(this, data);
	}
	
	/**
	 * @see java.lang.Object#toString()
	 */
	public String toString()
	{
		// The template receives exactly two arguments in this order: the wrapper, then the
		// alternate privilege (possibly null).
		return m_template.generate(new Object[] { m_wrapper,useAlternatePrivilege });
	}
}
