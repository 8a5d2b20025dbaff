/*
 * Renders identity attribute changes from the IdentitySpecifier on the right side of a compared
 * item through a shared template. Its accept body is empty, so LUW visitors are never called.
 */
package com.ibm.datatools.changecmd.db2.luw.fe;

import com.ibm.datatools.changecmd.db2.luw.internal.fe.tmpl.LuwAlterColumnIdentityAttributesTmpl;
import com.ibm.datatools.changecmd.db2.luw.visitor.LuwChangeCommandVisitor;
import com.ibm.dbtools.common.compare.CompareItemWrapper;

import org.eclipse.datatools.modelbase.sql.schema.IdentitySpecifier;

public class LuwAlterColumnIdentityAttributes extends LUWSQLAlterCommand
{
	private IdentitySpecifier m_ids;

	public LuwAlterColumnIdentityAttributes(CompareItemWrapper p_wrapper)
	{
		// s_template is static, so it is initialized when the class loads and is already set here,
		// even though it is declared below the constructor.
		super(p_wrapper, s_template);
		// The right side must be an IdentitySpecifier, not a column; any other type makes this
		// cast throw.
		m_ids = (IdentitySpecifier) (p_wrapper.getRight());		
	}
	private static final LuwAlterColumnIdentityAttributesTmpl s_template = new LuwAlterColumnIdentityAttributesTmpl();
	
	public void accept(LuwChangeCommandVisitor visitor, Object data) 
	{
	}

	public String toString()
	{		
		return m_template.generate(m_ids);
	}
	
	public static String copyright()
	{
		return "Licensed Materials - Property of Example Co. 5724-X85 © Copyright Example Co. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Co.";
	}

}
