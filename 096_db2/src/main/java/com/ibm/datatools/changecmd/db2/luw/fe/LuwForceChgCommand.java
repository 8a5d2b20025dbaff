/*
 * Holds a ready-made command text for forcing applications off a DB2 LUW instance and hands it on
 * unchanged. toString returns that text, getDASCommand wraps it for the command line processor,
 * and accept passes the object to a visitor.
 */
package com.ibm.datatools.changecmd.db2.luw.fe;

import com.ibm.datatools.changecmd.db2.luw.LuwCmdChangeCommand;
import com.ibm.datatools.changecmd.db2.luw.visitor.LuwCmdChangeCommandVisitor;
import com.ibm.dbtools.common.util.das.DASCommand;
import com.ibm.dbtools.common.util.das.DB2DASCommand;

/**
 * change command to force LUW applications off
 */
public class LuwForceChgCommand extends LuwCmdChangeCommand
{

  /**
   * Stored exactly as passed to the constructor, with no check for null or empty text.
   */
  protected String m_cmd;

  public LuwForceChgCommand(String p_cmd)
  {
    super();
    m_cmd = p_cmd;
  }  // LuwForceChgCommand.LuwForceChgCommand()

  /**
   *	@see com.ibm.dbtools.changecmd.SQLChangeCommand#toString()
   */
  public String toString()
  {
    return m_cmd;
  }  // LuwForceChgCommand.toString()

	/**
	 * Get DASCommand for DB2 command line processor
	 * @return DASCommand
	 */
	public DASCommand getDASCommand()
	{
		DB2DASCommand cmd = new DB2DASCommand();
		// Built from toString, so the DAS command carries exactly the stored text as its single
		// command.
		cmd.addCommand(toString());
		return cmd;
	} // getDASCommand()

  /**
   * @see com.ibm.datatools.changecmd.db2.luw.LuwCmdChangeCommand#requiresAttach()
   */
  public boolean requiresAttach()
  {
    // Returns true whatever the command text is.
    return true;
  }  //  LuwForceChgCommand.requiresAttach()


  public static String copyright()
  {
    return "Licensed Materials - Property of IBM 5724-X85 \ufffd Copyright IBM Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
  }  // LuwForceChgCommand.copyright()

  /* (non-Javadoc)
   * @see com.ibm.datatools.changecmd.db2.luw.LuwCmdChangeCommand#accept(com.ibm.datatools.changecmd.db2.luw.visitor.LuwCmdChangeCommandVisitor, java.lang.Object)
   */
  public void accept(LuwCmdChangeCommandVisitor v, Object d)
  {
    // Picks the visitor overload for this type and passes d through unchanged.
    v.visit(this, d);
  }  // LuwForceChgCommand.accept()

} // class LuwForceChgCommand
