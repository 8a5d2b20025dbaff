/*
 * Holds the column from the right side of a compared item and renders it through a shared
 * generation-type template when printed. Its accept body is empty, so LUW visitors passed to it
 * are never called.
 */
package com.ibm.datatools.changecmd.db2.luw.fe;

import com.ibm.datatools.changecmd.db2.luw.internal.fe.tmpl.LuwAlterColumnGenerationTypeTmpl;
import com.ibm.datatools.changecmd.db2.luw.visitor.LuwChangeCommandVisitor;
import com.ibm.db.models.db2.luw.LUWColumn;
import com.ibm.dbtools.common.compare.CompareItemWrapper;

public class LuwAlterColumnGenerationType extends LUWSQLAlterCommand
{
	private static final LuwAlterColumnGenerationTypeTmpl s_template = new LuwAlterColumnGenerationTypeTmpl();
	LUWColumn m_col;
	
	public LuwAlterColumnGenerationType(CompareItemWrapper p_wrapper)
	{
		super(p_wrapper, s_template);
		// Throws ClassCastException if the right side is not an LUWColumn.
		m_col = (LUWColumn) (p_wrapper.getRight());
	}

	public void accept(LuwChangeCommandVisitor visitor, Object data) 
	{
	}

	public String toString()
	{		
		return m_template.generate(m_col);
	}
	
	public static String copyright()
	{
		return "Licensed Materials - Property of Example Co. 5724-X85 © Copyright Example Co. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Co.";
	}

}
