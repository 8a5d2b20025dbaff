/*
 * Parses a DB2 CONNECT statement once, when the command is built, into either a connection name or
 * a reset flag. execute then drives an Eclipse connection profile from that parse. A reset
 * disconnects only when the profile reports state 1. Any other statement drops the existing
 * connection and reconnects. The connect status becomes result code 0 for success or 2 for
 * failure, and accept hands the command to a generic change-command visitor.
 */
package com.ibm.datatools.changecmd.db2.luw.fe;

import com.ibm.dbtools.changecmd.ChangeCommandResult;
import com.ibm.dbtools.changecmd.ChangeCommandResultImpl;
import com.ibm.dbtools.changecmd.ChangeCommandVisitor;
import com.ibm.dbtools.changecmd.ConnectChangeCommand;

import java.util.StringTokenizer;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.osgi.util.NLS;

public class DB2LuwConnectChangeCommand extends ConnectChangeCommand
{
    
    public static final String CONNECT = "CONNECT"; //$NON-NLS-1$
    public static final String TO = "TO"; //$NON-NLS-1$
    public static final String RESET = "RESET"; //$NON-NLS-1$
    /**
     * Filled in by the constructor and never changed afterwards, so isReset and getConnectionName
     * give the same answers for the whole life of the command.
     */
    private ParseConnectStatement m_parser;

    
    public DB2LuwConnectChangeCommand(String p_statement)
    {
        super(p_statement);
        m_parser = new ParseConnectStatement(p_statement);
        // parse must run here, before any getter is called; until it runs the name stays null and
        // the reset flag stays false.
        m_parser.parse();
    }

    
    
    public boolean isReset()
    {
        return m_parser.isReset();
    }

    /**
     * The database or alias named after CONNECT TO, null for CONNECT RESET.
     */
    public String getConnectionName()
    {
        return m_parser.getConnectionName();
    }

    /**
     * Splits on whitespace only and compares keywords ignoring case, so punctuation stays in a
     * token: "connect to SAMPLE;" yields the name "SAMPLE;", while "Connect Reset" sets the reset
     * flag.
     */
    private class ParseConnectStatement
    {
        String m_statement;
        String m_connectionName;
        private boolean m_reset;

        ParseConnectStatement(String p_stmt)
        {
            m_statement = p_stmt;
        }

        String getStatement()
        {
            return m_statement;
        }

        String getConnectionName()
        {
            return m_connectionName;
        }
        
        boolean isReset()
        {
            return m_reset;
        }
        
        void parse()
        {
            StringTokenizer tok = new StringTokenizer(getStatement());
            // If the first token is not CONNECT, or the statement is empty, both defaults are kept
            // and the command behaves as a plain reconnect with a null name.
            if (tok.hasMoreElements() && DB2LuwConnectChangeCommand.CONNECT.compareToIgnoreCase(tok.nextToken()) == 0)
            {
                // A bare "CONNECT" with no following token, or "CONNECT TO" with no name, leaves
                // the name null and the reset flag false.
                String next = tok.hasMoreTokens() ? tok.nextToken() : ""; //$NON-NLS-1$
                if (DB2LuwConnectChangeCommand.TO.compareToIgnoreCase(next) == 0)
                {
                    // Only the third token is taken as the name; later tokens in "CONNECT TO
                    // SAMPLE USER x" are never read.
                    m_connectionName = tok.hasMoreTokens() ? tok.nextToken() : null;
                }
                else if (DB2LuwConnectChangeCommand.RESET.compareToIgnoreCase(next) == 0)
                {
                    m_reset = true;
                }
            }
        }
    }

    
    
    public ChangeCommandResult execute( IConnectionProfile profile)
    {
        // Starting from OK means a reset on a profile that is not in state 1 still reports
        // success.
        IStatus connectResult = Status.OK_STATUS;
        if(isReset()){
            //there aren't any connections to reset if we have already disconnected/closed the connection
            // 1 is the connected state of the profile
            if(1 == profile.getConnectionState()){
                connectResult = profile.disconnect();
            }
        }
        else {
            //drop any existing connection before connecting again
            profile.disconnect();
            // Only the connect status decides the outcome; the status returned by the preceding
            // disconnect is discarded.
            connectResult = profile.connectWithoutJob();
        }
        ChangeCommandResultImpl result = null;
        // Success needs a status equal to the shared OK_STATUS; code 0 marks success and 2 marks
        // failure, and both carry the connection name (null for a reset).
        if (Status.OK_STATUS.equals(connectResult))
        {
            result = new ChangeCommandResultImpl(0, NLS.bind("Success",//$NON-NLS-1$
                getConnectionName()));
        }
        else
        {
            result = new ChangeCommandResultImpl(2, NLS.bind("Connect Failure",//$NON-NLS-1$
                getConnectionName()));
        }
        return result;
    }

    /**
     * A null profile counts as closed, and so does any state other than 1.
     */
    public boolean isConnectionClosed(IConnectionProfile connInfo)
    {
        boolean isClosed = true;
        if(connInfo != null && 1 == connInfo.getConnectionState()){
            isClosed = false;
        }
        return isClosed;
    }

    /**
     * Double dispatch: the visitor's overload for this concrete type handles the command.
     */
    public void accept(ChangeCommandVisitor visitor, Object data) {
        visitor.visit(this, data);
     }
    
    public static String copyright() { return "Licensed Materials - Property of Northwind 5724-X85 \u00a9 Copyright Northwind Ltd. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Ltd."; } //$NON-NLS-1$
}
