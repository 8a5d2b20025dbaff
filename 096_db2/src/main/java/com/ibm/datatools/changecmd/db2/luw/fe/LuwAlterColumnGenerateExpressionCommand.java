/*
 * Renders an alter statement for a column's generation expression. The column on the right side of
 * the compared item is the only input to a shared template, and visits go straight to the LUW
 * visitor overload.
 */
package com.ibm.datatools.changecmd.db2.luw.fe;

import com.ibm.datatools.changecmd.db2.luw.internal.fe.tmpl.LuwAlterColumnGenerateExpressionTmpl;
import com.ibm.datatools.changecmd.db2.luw.visitor.LuwChangeCommandVisitor;
import com.ibm.db.models.db2.luw.LUWColumn;
import com.ibm.dbtools.common.compare.CompareItemWrapper;

public class LuwAlterColumnGenerateExpressionCommand extends LUWSQLAlterCommand
{
	private static final LuwAlterColumnGenerateExpressionTmpl s_template = new LuwAlterColumnGenerateExpressionTmpl();
	LUWColumn m_col;
	
	public LuwAlterColumnGenerateExpressionCommand(CompareItemWrapper p_wrapper)
	{
		super(p_wrapper, s_template);
		// The right side must be an LUWColumn; otherwise the cast throws ClassCastException during
		// construction.
		m_col = (LUWColumn) (p_wrapper.getRight());
	}

	public void accept(LuwChangeCommandVisitor visitor, Object data) 
	{
		visitor.visit(this, data);
	}

	public String toString()
	{		
		// Only the column is passed to the template, not the compared item or any match map.
		return m_template.generate(m_col);
	}
	
	public static String copyright()
	{
		return "Licensed Materials - Property of Example Co. 5724-X85 © Copyright Example Co. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Co.";
	}

}
