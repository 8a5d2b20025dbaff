/*
 * Runs a load by calling a stored procedure with the text of exactly two child commands, rather
 * than executing the children one by one. Each execute overload gets a connection, either from a
 * connection profile or from a persistence manager. It then prepares the fifteen-parameter call,
 * registers the outputs, binds the two child strings and runs the call. The outcome becomes a
 * status and message, or wraps a returned result set. The composite reports the second child's
 * key, but only when there are exactly two children and that child is a load change command.
 */
package com.ibm.datatools.changecmd.db2.luw.fe;

import com.ibm.datatools.changecmd.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.changecmd.db2.luw.visitor.LuwCmdChangeCommandVisitor;
import com.ibm.dbtools.changecmd.ChangeCommand;
import com.ibm.dbtools.changecmd.ChangeCommandResult;
import com.ibm.dbtools.changecmd.ChangeCommandResultImpl;
import com.ibm.dbtools.changecmd.ChangeCommandVisitor;
import com.ibm.dbtools.changecmd.CompositeChangeCommand;
import com.ibm.dbtools.changecmd.visitor.SQLChangeCommandVisitor;
import com.ibm.dbtools.common.ConnectionService;
import com.ibm.dbtools.common.util.persistence.PersistenceManager;
import com.ibm.dbtools.sql.pkey.PKey;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.osgi.util.NLS;

public class LuwDB2LoadCompositeChangeCommand extends CompositeChangeCommand {
	public static String copyright() {
		return "Licensed Materials - Property of IBM 5724-X85 © Copyright IBM Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	}
	
	/**
	 * Procedure name placed inside the JDBC call escape braces by both execute overloads. The
	 * field is protected and not final, so subclasses can replace it.
	 */
	protected String  DB2LOAD_SP = "call sysproc.db2load";

    /**
     * Overridden to dispatch to the specific visit method based on the type of
     * visitor.
     */
    public void accept(ChangeCommandVisitor visitor, Object feData)
    {
		// The LUW check comes first, so a visitor that implements both interfaces gets the LUW
		// overload. Visitors of neither type are ignored.
		if (visitor instanceof LuwCmdChangeCommandVisitor) {
			accept((LuwCmdChangeCommandVisitor)visitor, feData);
		} else if (visitor instanceof SQLChangeCommandVisitor) {
			accept((SQLChangeCommandVisitor)visitor, feData);
		}
    }

    public void accept(SQLChangeCommandVisitor visitor, Object feData)
    {
	visitor.visit(this, feData);
    }

    public void accept(LuwCmdChangeCommandVisitor visitor, Object feData)
    {
	visitor.visit(this, feData);
    }
    
    /**
     * Get primary key. The LuwDB2LoadChgCommand object
     * will have a valid primary key assigned for the table
     * being operated on.  
     */
	public PKey pkey() {
		// Any other child count, or a second child of another type, yields null, and then pkeys
		// returns null as well.
		List cmds = getChangeCommands();
		if ( cmds != null && cmds.size() == 2 ) {
			ChangeCommand cmd = (ChangeCommand)cmds.get(1);
			if ( cmd instanceof LuwDB2LoadChgCommand ) {
				return cmd.pkey();
			}
		}
		return null;
	}
	
	public Collection<PKey> pkeys() {
		// pkey is evaluated twice. The result is either a one-element list or null, never an empty
		// list.
		if ( pkey() != null ) {
			Collection<PKey> result = new ArrayList<PKey>(1);
			result.add(pkey());
			return result;
		}
		else {
			return null;
		}
	}

	/**
	 * We have to double up all the quote characters in order to pass this string
	 * as an argument to the stored procedure
	 */
	public String adjustLiteralString(String p_string) {
		// Example: a'b'c becomes a''b''c. Each pass appends the text before the next quote plus
		// two quotes, then drops that prefix and the quote from p_string. Whatever follows the
		// last quote is appended at the end. A null argument throws NullPointerException at
		// indexOf.
		String tempString = "";
		char c = '\'';
		
		int index = p_string.indexOf(c);
		while (index >= 0) {
			String leftStr = p_string.substring(0, index);
			tempString += (leftStr + "''");
			p_string = p_string.substring(index + 1);
			index = p_string.indexOf(c);
		}
		
		tempString += p_string;
		return tempString;
	}

	protected int getStatus(SQLWarning p_warnings) {
		// Maps the warnings to a status. No warning gives 0. If the first warning has a positive
		// vendor error code the status is 1, and a zero or negative code gives 2. Only the head
		// warning is examined, not any chained ones.
		int status = 0;
		if (p_warnings == null) {
			return 0;
		}
		else {
			if (p_warnings.getErrorCode() > 0) {
				status = 1;
			}
			else {
				status = 2;
			}
			return status;
		}
	}

	/**
	 * Closes quietly, so a failure while closing never replaces the result being returned.
	 */
	private static void closeStatement(CallableStatement p_stmt) {
		if (p_stmt != null) {
			try {
				p_stmt.close();
			} catch (SQLException e) {
				// nothing more can be done here
			}
		}
	}
	
	public ChangeCommandResult execute(IConnectionProfile connInfo) {
	    CallableStatement stmt = null;
	    try {
		List<ChangeCommand> changeCommands = getChangeCommands();
		// Both children must be present. Otherwise nothing runs and status 2 is returned with a
		// fixed message.
		if ( changeCommands != null && changeCommands.size() == 2 ) {
			// Fifteen placeholders. Positions 4 to 15 are registered as outputs below, and
			// positions 5 and 15 are also bound to empty strings, which makes them in-out
			// parameters.
			String command = "{" + DB2LOAD_SP + " (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?) }";
			Connection conn = ConnectionService.getConnection(connInfo);
		    stmt = conn.prepareCall(command);
		    ResultSet rs;
		    stmt.registerOutParameter(4, java.sql.Types.INTEGER);
		    stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
		    stmt.registerOutParameter(6, java.sql.Types.BIGINT);
		    stmt.registerOutParameter(7, java.sql.Types.BIGINT);
		    stmt.registerOutParameter(8, java.sql.Types.BIGINT);
		    stmt.registerOutParameter(9, java.sql.Types.BIGINT);
		    stmt.registerOutParameter(10, java.sql.Types.BIGINT);
		    stmt.registerOutParameter(11, java.sql.Types.BIGINT);
		    stmt.registerOutParameter(12, java.sql.Types.BIGINT);
		    stmt.registerOutParameter(13, java.sql.Types.BIGINT);
		    stmt.registerOutParameter(14, java.sql.Types.BIGINT);
		    stmt.registerOutParameter(15, java.sql.Types.VARCHAR);
		    
		    // Next we'll pass in the parameters
		    int numElements = 0;
		    // The first child's text goes into parameter 2 and the second child's into parameter
		    // 3. numElements only walks indexes 0 and 1.
		    ChangeCommand command1 = changeCommands.get(numElements++);
		    String p2 = command1.toString();
		    
		    command1 = changeCommands.get(numElements++);
		    String p3 = command1.toString();
		    
		    stmt.setInt(1, 1);
		    stmt.setString(2, p2);
		    stmt.setString(3, p3);
		    stmt.setString(5, "");
		    
		    stmt.setString(15, "");
		    stmt.execute();
		    // Warnings are read from the statement after execution, and their first entry sets the
		    // status in both branches below.
		    SQLWarning sw = stmt.getWarnings();
		    rs = stmt.getResultSet();
			// Without a result set, the message is the warning text if there is one. Failing that,
			// it reports an update count above zero, and otherwise the generic success text. The
			// statement is closed before returning.
			if (rs == null) {
				String message = IAManager.SQLChangeCommand_sqlCommandSuccessMessage;
				int status = getStatus(sw);
				if (sw != null) {
					message = sw.getLocalizedMessage();
				} else if (stmt.getUpdateCount() > 0){
					message = NLS.bind(IAManager.SQLChangeCommand_SQLCommandUpdateMessage, Integer.toString(stmt.getUpdateCount()));
				}
				ChangeCommandResult result = new ChangeCommandResultImpl(status, message);
				closeStatement(stmt);
				return result;
			}
			else {
				// The statement stays open here because closing a JDBC statement also closes its
				// result set, which the caller receives inside the result.
				ChangeCommandResult result = new ChangeCommandResultImpl(getStatus(sw), (Object)rs);
				return result;
			}
		}
		else {
			return new ChangeCommandResultImpl(2, IAManager.LuwDB2LoadCompositeChangeCommand_NoChangeCommandForDB2LOAD);
		}
	    } catch (SQLException e) {
			// stmt is still null if the failure came before prepareCall returned, and
			// closeStatement accepts that. The exception becomes the result instead of being
			// thrown.
			closeStatement(stmt);
			return new ChangeCommandResultImpl(e);
		}
	}

	/**
	 * Same sequence and status rules as the profile-based overload, except that the connection
	 * comes from the persistence manager.
	 */
	public ChangeCommandResult execute(PersistenceManager p_mgr) {
	    CallableStatement stmt = null;
	    try {
		List<ChangeCommand> changeCommands = getChangeCommands();
		if ( changeCommands != null && changeCommands.size() == 2 ) {
			String command = "{" + DB2LOAD_SP + " (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?) }";
		    stmt = p_mgr.getConnection().prepareCall(command);
		    ResultSet rs;
		    stmt.registerOutParameter(4, java.sql.Types.INTEGER);
		    stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
		    stmt.registerOutParameter(6, java.sql.Types.BIGINT);
		    stmt.registerOutParameter(7, java.sql.Types.BIGINT);
		    stmt.registerOutParameter(8, java.sql.Types.BIGINT);
		    stmt.registerOutParameter(9, java.sql.Types.BIGINT);
		    stmt.registerOutParameter(10, java.sql.Types.BIGINT);
		    stmt.registerOutParameter(11, java.sql.Types.BIGINT);
		    stmt.registerOutParameter(12, java.sql.Types.BIGINT);
		    stmt.registerOutParameter(13, java.sql.Types.BIGINT);
		    stmt.registerOutParameter(14, java.sql.Types.BIGINT);
		    stmt.registerOutParameter(15, java.sql.Types.VARCHAR);
		    
		    // Next we'll pass in the parameters
		    int numElements = 0;
		    ChangeCommand command1 = changeCommands.get(numElements++);
		    String p2 = command1.toString();
		    
		    command1 = changeCommands.get(numElements++);
		    String p3 = command1.toString();
		    
		    stmt.setInt(1, 1);
		    stmt.setString(2, p2);
		    stmt.setString(3, p3);
		    stmt.setString(5, "");
		    
		    stmt.setString(15, "");
		    stmt.execute();
		    SQLWarning sw = stmt.getWarnings();
		    rs = stmt.getResultSet();
			if (rs == null) {
				String message = IAManager.SQLChangeCommand_sqlCommandSuccessMessage;
				int status = getStatus(sw);
				if (sw != null) {
					message = sw.getLocalizedMessage();
				} else if (stmt.getUpdateCount() > 0){
					message = NLS.bind(IAManager.SQLChangeCommand_SQLCommandUpdateMessage, Integer.toString(stmt.getUpdateCount()));
				}
				ChangeCommandResult result = new ChangeCommandResultImpl(status, message);
				closeStatement(stmt);
				return result;
			}
			else {
				ChangeCommandResult result = new ChangeCommandResultImpl(getStatus(sw), (Object)rs);
				return result;
			}
		}
		else {
			return new ChangeCommandResultImpl(2, IAManager.LuwDB2LoadCompositeChangeCommand_NoChangeCommandForDB2LOAD);
		}
	    } catch (SQLException e) {
			closeStatement(stmt);
			return new ChangeCommandResultImpl(e);
		}
	}
	
}
