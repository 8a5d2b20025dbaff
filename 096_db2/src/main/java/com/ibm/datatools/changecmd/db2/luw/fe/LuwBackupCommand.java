/*
 * Wraps the text of a backup command for execution through DAS and fills in the connection
 * profile's password when the command names that profile's user. execute stores the profile in a
 * field for the length of the superclass call and clears it afterwards. getDASCommand reads that
 * field to build the command text through replacePassword, so it sees a profile only while execute
 * is running.
 */
package com.ibm.datatools.changecmd.db2.luw.fe;

import com.ibm.datatools.changecmd.db2.luw.LuwCmdChangeCommand;
import com.ibm.datatools.changecmd.db2.luw.visitor.LuwCmdChangeCommandVisitor;
import com.ibm.dbtools.changecmd.ChangeCommandResult;
import com.ibm.dbtools.common.ConnectionService;
import com.ibm.dbtools.common.util.das.DASCommand;
import com.ibm.dbtools.common.util.das.DB2DASCommand;
import com.ibm.dbtools.sql.pkey.PKey;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.datatools.connectivity.IConnectionProfile;

/**
 * Change command for backup
 * 
 */

public class LuwBackupCommand extends LuwCmdChangeCommand {
	/**
	 * Default command kind that getType reports until setType replaces it.
	 */
	private Class m_type = LUWSQLCreateCommand.class;
	private IConnectionProfile m_profile = null;

	public LuwBackupCommand(String p_ChangeCommand, PKey p_pkey) {
		super(p_pkey);

		m_ChangeCommandText = p_ChangeCommand;
	}

	public boolean requiresConnect() {
		return true;
	}

	public int type() {
		return 0;
	}

	public void setType(Class p_type) {
		m_type = p_type;
	}

	public Class getType() {
		return m_type;
	}

	public boolean isUserInString() {
		// look for " backup db/database <db_name> user ", case insensitive
		String pattern =
			         "backup\\s+(?:db|database)\\s+\\S+\\s+user\\s+";
		Pattern p = Pattern.compile(pattern, Pattern.CASE_INSENSITIVE);
		Matcher m = p.matcher(this.toString());
		// Uses find rather than matches, so the phrase may sit anywhere in the text; "BACKUP
		// DATABASE sample USER bob USING x" matches.
		return m.find();
	}

	public boolean userMatchesConnProfile(IConnectionProfile profile) {
		if (isUserInString()) {
			String user = ConnectionService.getUserName(profile);

			// verify user = that in the backup command
			String[] pieces = this.toString().trim().split("\\s+");
			// Checks token positions on the trimmed text. For "backup db sample user bob",
			// pieces[3] is user and pieces[4] is bob, which is compared to the profile user
			// without regard to case.
			if (pieces.length >= 5 && pieces[3].equalsIgnoreCase("user")
					&& pieces[4].equalsIgnoreCase(user))
				return true;
		}
		return false;
	}

	public String replacePassword(IConnectionProfile profile) {
		if (userMatchesConnProfile(profile)) {
			// verify user = that in the backup command and then replace the
			// password
			String pattern =
				         "backup\\s+(?:db|database)\\s+\\S+\\s+user\\s+\\S+\\s+using\\s+(\\S+)(?:\\s+|$)";
			Pattern p = Pattern.compile(pattern, Pattern.CASE_INSENSITIVE);
			Matcher m = p.matcher(this.toString());

			String password = ConnectionService.getPassword(profile);

			if (m.find()) {
				StringBuffer tmp = new StringBuffer(this.toString());
				// Group 1 is the token after using, so in "backup db s user bob using old to d"
				// the word old is replaced by the profile password.
				tmp.replace(m.start(1), m.end(1), password);
				return tmp.toString();
			} else {
				pattern =
					         "backup\\s+(?:db|database)\\s+\\S+\\s+user\\s+\\S+";
				p = Pattern.compile(pattern, Pattern.CASE_INSENSITIVE);
				m = p.matcher(this.toString());
				if (m.find()) {
					StringBuffer tmp = new StringBuffer(this.toString());
					// With no using clause, the password goes right after the user name: "backup
					// db s user bob to d" becomes "backup db s user bob using <password> to d".
					tmp.insert(m.end(), " using " + password);
					return tmp.toString();
				}
			}
		}
		return this.toString();
	}

	public ChangeCommandResult execute(IConnectionProfile p_profile) {
		m_profile = p_profile;
		ChangeCommandResult result = super.execute(p_profile);
		m_profile = null;
		return result;
	}

	public DASCommand getDASCommand() {
		DB2DASCommand cmd = new DB2DASCommand();
		cmd.addCommand(this.replacePassword(m_profile));

		return cmd;
	}

	public String toString() {
		return m_ChangeCommandText;
	}

	public static String copyright() {
        return "Licensed Materials - Property of IBM 5724-X85 \u00a9 Copyright IBM Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	}

	public void accept(LuwCmdChangeCommandVisitor visitor, Object data) {
		visitor.visit(this, data);

	}

}
