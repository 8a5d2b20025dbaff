/*
 * Plain SQL change command that adds two pieces of state to SQLChangeCommand. One is a Class tag
 * that both constructors start as LUWSQLCreateCommand and setType can replace. The other is a
 * parsed SQLStatement that stays null until setSQLStatement is called. Visitors reach it through
 * the overload that takes the LUW-specific visitor type.
 */
package com.ibm.datatools.changecmd.db2.luw.fe;

import com.ibm.datatools.changecmd.db2.luw.visitor.LuwLpgSQLChangeCommandVisitor;
import com.ibm.dbtools.changecmd.SQLChangeCommand;
import com.ibm.dbtools.changecmd.visitor.SQLChangeCommandVisitor;
import com.ibm.dbtools.sql.pkey.PKey;

import org.eclipse.datatools.modelbase.sql.statements.SQLStatement;

/**
 * A class derived from SQLChangeCommand that carries a settable command type and an
 * optional parsed SQL statement.
 */
public class LuwLpgSQLChangeCommand extends SQLChangeCommand {
	
	private Class m_type;
	/**
	 * Null until setSQLStatement is called; getSQLStatement returns whatever was last set, null
	 * included.
	 */
	private SQLStatement m_parserStatement;
	
	public LuwLpgSQLChangeCommand(String p_Command)
	{
		super(p_Command);
		m_type = LUWSQLCreateCommand.class;
	}
	
	public LuwLpgSQLChangeCommand(String p_command, PKey p_pkey)
	{
		super(p_command, p_pkey);
		m_type = LUWSQLCreateCommand.class;
	}

	/**
	 * @param p_type
	 */
	public void setType(Class p_type) {
		m_type = p_type;
	}

	public Class getType() {
		return m_type;
	}
	
	/**
	 * @see com.ibm.dbtools.changecmd.ChangeCommand#type()
	 */
	public int type() {
		return 0;
	}
	
	public static String copyright() {
		return "Licensed Materials - Property of Northwind Labs 5724-X85 © Copyright Northwind Labs 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Labs.";
	}
	public void accept(SQLChangeCommandVisitor p_visitor,Object p_param)  {
		// Only visitors of the LUW-specific type get a visit, and any other
		// SQLChangeCommandVisitor is silently ignored. The cast makes the call pick the narrower
		// overload below, so it does not recurse.
		if (p_visitor instanceof LuwLpgSQLChangeCommandVisitor)
			accept((LuwLpgSQLChangeCommandVisitor) p_visitor,p_param);
	}
	
	public void accept(LuwLpgSQLChangeCommandVisitor p_visitor,Object p_param)  {
		p_visitor.visit(this,p_param);
	}
	
	public SQLStatement getSQLStatement () {
		return m_parserStatement;
	}

	public void setSQLStatement(SQLStatement p_parserStatement) {
		m_parserStatement = p_parserStatement;
	}
}
