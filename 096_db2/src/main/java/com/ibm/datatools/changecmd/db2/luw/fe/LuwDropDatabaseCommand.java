package com.ibm.datatools.changecmd.db2.luw.fe;

import com.ibm.datatools.changecmd.db2.luw.Activator;
import com.ibm.datatools.changecmd.db2.luw.LuwCmdChangeCommand;
import com.ibm.datatools.changecmd.db2.luw.internal.fe.tmpl.LuwDropDatabaseTmpl;
import com.ibm.datatools.changecmd.db2.luw.visitor.LuwCmdChangeCommandVisitor;
import com.ibm.db.models.db2.luw.LUWDatabase;
import com.ibm.dbtools.changecmd.ChangeCommandResult;
import com.ibm.dbtools.changecmd.ChangeCommandResultImpl;
import com.ibm.dbtools.common.util.das.DASCommand;
import com.ibm.dbtools.common.util.das.DASManager;
import com.ibm.dbtools.common.util.das.DASRuntimeException;
import com.ibm.dbtools.common.util.das.DB2DASCommand;
import com.ibm.dbtools.common.util.persistence.PersistenceManager;
import com.ibm.dbtools.sql.internal.pkey.SQLDatabasePKey;
import com.ibm.dbtools.sql.pkey.PKeyProvider;

import java.sql.SQLException;

/**
 * Drops a database referenced by the connection profile. The connection will be dropped prior to
 * execution of the command. This class also explicitly supports DAS configurations. The SQL will be
 * issued as is in both modes.
 * 
 */
public class LuwDropDatabaseCommand extends LuwCmdChangeCommand {
	protected static final PKeyProvider PROVIDER = Activator.getDefault().getPKeyProvider();
	private final LuwDropDatabaseTmpl m_template = new LuwDropDatabaseTmpl();
    protected String m_statement;

    /**
	 * Create a new Drop Database change command.
	 */
	public LuwDropDatabaseCommand(LUWDatabase p_database) {
		// The key identifies the database being dropped.
		super(PROVIDER.identify(p_database));
        // The statement is generated once at construction, so later model changes are not
        // reflected.
        m_statement = m_template.generate(p_database);
	}

    /**
	 * Create a new Drop Database change command.
	 */
	public LuwDropDatabaseCommand(String p_statement) {
		// A raw statement has no model object, so an empty database key is used.
		super(new SQLDatabasePKey());
        m_statement = p_statement;
	}

	/**
	 * @return true
	 */
	@Override
	public boolean requiresAttach() {
		return true;
	}

    @Override
    public DASCommand getDASCommand(){
		//  need to explicitly disconnect here (1: connected state)
		if (1 == connProfile.getConnectionState()) {
        	connProfile.disconnect();
		}

        DB2DASCommand cmd = new DB2DASCommand();
        // The statement is passed as is, with no terminator added.
        cmd.addCommand(toString());
        return cmd;
    }

	/**
	 * Closes the connection before executing the command.
	 */
	@Override
	public ChangeCommandResult execute(PersistenceManager p_mgr) {
		try {

			// need to explicitly disconnect here
			p_mgr.getConnection().close();
			return super.execute(p_mgr);

		} catch (SQLException e) {
			Activator.log(e);
			return new ChangeCommandResultImpl(e);
		}
	}

	@Override
	public String toString() {
		return m_statement;
	}

	/**
	 * Copyright statement.
	 * 
	 * @return Copyright statement.
	 */
	public static String copyright() {
		return "Licensed Materials - Property of Examplesoft 5724-X85 \u00a9 Copyright Examplesoft Ltd. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft Ltd."; //$NON-NLS-1$
	}

	/**
	 * Visitor design pattern.
	 * 
	 * @param visitor
	 *            Visitor design pattern pointer.
	 * @param data
	 *            Objects need to pass over the nodes.
	 */
	@Override
	public void accept(LuwCmdChangeCommandVisitor visitor, Object data) {
		visitor.visit(this, data);
	}

	@Override
	public ChangeCommandResult execute(DASManager mgr) {

		// A failure (code 2) caused by SQL1137W, reported by DAS as -22220, is downgraded to a
		// warning (1) keeping its message; every other result is returned unchanged.
		ChangeCommandResult result = super.execute(mgr);
		// To check for DB2 specific return code from DAS
		// If we are seeing SQL1137W - CLP might have detected a connected state by mistake
		int SQL1137W_ReturnCode = -22220; // -22220: SQL1137W
		// 2: failed result
		if (result.getReturnCode() == 2
				&& result.getResult() instanceof DASRuntimeException
				&& ((DASRuntimeException) result.getResult()).getReturnCode() == SQL1137W_ReturnCode)
		{
			// Overwrite the result with a WARNING (1)
			result = new ChangeCommandResultImpl(
					1, 
					((DASRuntimeException) result.getResult()).getLocalizedMessage());
		}

		return result;
	}

}
