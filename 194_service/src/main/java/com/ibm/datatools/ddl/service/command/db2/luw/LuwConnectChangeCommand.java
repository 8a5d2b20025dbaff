/*
 * Parses the text of a Db2 LUW CONNECT statement, recognising CONNECT TO followed by a name, and
 * CONNECT RESET. parseStatement reads whitespace-separated tokens, comparing keywords
 * case-insensitively. It passes the token after TO to the inherited parseConnectionName, or sets
 * the reset flag that isReset exposes.
 */
package com.ibm.datatools.ddl.service.command.db2.luw;

import com.ibm.datatools.ddl.service.command.ChangeCommandVisitor;
import com.ibm.datatools.ddl.service.command.ConnectChangeCommand;

import java.util.NoSuchElementException;
import java.util.StringTokenizer;

public class LuwConnectChangeCommand extends ConnectChangeCommand {
    
    protected static final String RESET = "RESET";
    
    private boolean isReset;

    public LuwConnectChangeCommand(String statement) {
        super(statement);
    }
    
    boolean isReset() {
        return isReset;
    }

	@Override
    protected void parseStatement() {
        // For example, "connect to mydb" hands "mydb" to parseConnectionName; a statement that
        // ends early, such as a bare CONNECT TO, makes nextToken throw, and the catch leaves
        // isReset false with no name parsed.
        try {
            StringTokenizer st = new StringTokenizer(statement);
            String token = st.nextToken();
            if ("CONNECT".equalsIgnoreCase(token)) {
                token = st.nextToken();
                if ("TO".equalsIgnoreCase(token)) {
                    token = st.nextToken();
                    // TODO - Strip off quotes and trailing ; 
                    parseConnectionName(token);
                } else if (RESET.equalsIgnoreCase(token)) {
                    isReset = true;
                }
            }
        } catch (NoSuchElementException nsee) {
            // Ignore invalid sql.
        }
    }

	@Override
	public void accept(ChangeCommandVisitor visitor) {
	    visitor.visit(this);
	}

	public static String copyright() {
		return "Licensed Materials - Property of Example Vendor 5724-X85 \ufffd Copyright Example Vendor 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
	}
}
