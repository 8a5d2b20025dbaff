/*
 * Represents a rollforward database command that must run without the caller's open connection.
 * Both execute overloads close that connection first and then hand off to the superclass. The text
 * comes only from the string constructor; the database constructor sets just the key.
 */
package com.ibm.datatools.changecmd.db2.luw.fe;

import com.ibm.datatools.changecmd.db2.luw.Activator;
import com.ibm.datatools.changecmd.db2.luw.LuwCmdChangeCommand;
import com.ibm.datatools.changecmd.db2.luw.visitor.LuwCmdChangeCommandVisitor;
import com.ibm.db.models.db2.luw.LUWDatabase;
import com.ibm.dbtools.changecmd.ChangeCommandResult;
import com.ibm.dbtools.changecmd.ChangeCommandResultImpl;
import com.ibm.dbtools.common.ConnectionService;
import com.ibm.dbtools.common.util.persistence.PersistenceManager;
import com.ibm.dbtools.sql.internal.pkey.SQLDatabasePKey;
import com.ibm.dbtools.sql.pkey.PKeyProvider;

import java.sql.Connection;
import java.sql.SQLException;

import org.eclipse.datatools.connectivity.IConnectionProfile;

public class LuwRollforwardDatabaseCommand extends LuwCmdChangeCommand 
{

  /**
   * Set only by the string constructor; after the database constructor it stays null, and so does
   * toString.
   */
  protected String m_statement;


  public static String copyright()
  {
    return "Licensed Materials - Property of Example Corp 5724-X85 \u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
  }

  /**
   * Resolved once at class load from the plugin's default instance and shared by all instances.
   */
  protected static final PKeyProvider PROVIDER =
    Activator.getDefault().getPKeyProvider();

  /**
   * Construct a rollforward database statement object for the given database.
   * 
   * @param p_database
   */
  public LuwRollforwardDatabaseCommand (LUWDatabase p_database)
  {
    // The key is derived from the database model object; no statement text is stored.
    super(PROVIDER.identify(p_database));
  }


  /**
   * Construct a rollforward database statement object based on the already
   * generated SQL statement.
   * 
   * @param p_statement
   */
  public LuwRollforwardDatabaseCommand (String p_statement)
  {
    // A fresh database key is used because no model object is available for the prebuilt
    // statement.
    super (new SQLDatabasePKey());
    m_statement = p_statement;
  }


  /**
   * Closes the current connection before executing the command.
   */
  public ChangeCommandResult execute (PersistenceManager p_mgr)
  {
    try
    {
      // The connection is closed before the command runs. If closing throws, the superclass
      // execute is skipped.
      p_mgr.getConnection().close();
      return super.execute(p_mgr);
    }
    catch (SQLException e)
    {
      Activator.log(e);
      // A SQLException from the try block is logged and returned as a failed result instead of
      // propagating.
      return new ChangeCommandResultImpl(e);
    }
  }


  /**
   * Closes the profile's connection, if any, before executing the command.
   */
  public ChangeCommandResult execute (IConnectionProfile p_info)
  {
    try
    {
      Connection conn = ConnectionService.getConnection(p_info);
      if (conn != null)
      {
        // A missing connection is skipped, and the command still runs.
        conn.close();
      }
      return super.execute(p_info);

    }
    catch (SQLException e)
    {
      Activator.log(e);
      return new ChangeCommandResultImpl(e);
    }
  }


  /**
   * @see java.lang.Object#toString()
   */
  public String toString()
  {
    return m_statement;
  }

	public void accept (LuwCmdChangeCommandVisitor visitor, Object data) 
	{
		visitor.visit(this, data);
	}	
  
}
