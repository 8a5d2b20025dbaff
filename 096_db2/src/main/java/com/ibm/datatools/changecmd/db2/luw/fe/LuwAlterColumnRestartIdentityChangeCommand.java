/*
 * Renders a statement that restarts a column's identity at a given value. The command is keyed by
 * the identity the plugin's key provider computes for the column. The template receives the column
 * and the restart value, and pkeys adds the parent of the column's key to the inherited keys.
 */
package com.ibm.datatools.changecmd.db2.luw.fe;

import com.ibm.datatools.changecmd.db2.luw.Activator;
import com.ibm.datatools.changecmd.db2.luw.LuwChangeCommand;
import com.ibm.datatools.changecmd.db2.luw.internal.fe.tmpl.LuwAlterColumnRestartIdentityTmpl;
import com.ibm.datatools.changecmd.db2.luw.util.exception.Debug;
import com.ibm.datatools.changecmd.db2.luw.visitor.LuwChangeCommandVisitor;
import com.ibm.dbtools.sql.pkey.PKey;

import java.util.Collection;

import org.eclipse.datatools.modelbase.sql.tables.Column;

public class LuwAlterColumnRestartIdentityChangeCommand extends LuwChangeCommand
{
	private final LuwAlterColumnRestartIdentityTmpl m_template = new LuwAlterColumnRestartIdentityTmpl();
	private Column m_column;
	/**
	 * Held as an int, so a restart value outside the int range cannot be expressed.
	 */
	private int m_resetValue;
	
	public LuwAlterColumnRestartIdentityChangeCommand(Column p_column, int resetValue)
	{
		// The key provider is fetched from the activator on every construction; the key is
		// computed from the column once and stays fixed for the command's life.
		super(Activator.getDefault().getPKeyProvider().identify(p_column));
		m_resetValue = resetValue;
		m_column = p_column;
	}

	public String toString()
	{
		Debug.assertion("Column can't be null", m_column != null);
		// The int is boxed to an Integer inside the array; the template sees the column at index 0
		// and the value at index 1.
		return m_template.generate(new Object[]{m_column, m_resetValue});
	}

	public void accept(LuwChangeCommandVisitor visitor, Object data)
	{
		visitor.visit(this, data);
	}
	
	
	@Override
     public Collection<PKey> pkeys() 
    {
      Collection<PKey> result = super.pkeys();      
    // Adds straight to the collection returned by super.pkeys(), so that collection must be
    // non-null and modifiable.
    result.add(pkey().getParentPKey());
      
      return result;
	}
	

	public static String copyright()
	{
		return "Licensed Materials - Property of Example Co. 5724-X85 © Copyright Example Co. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Co.";
	}

}
