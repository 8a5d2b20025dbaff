package com.ibm.datatools.changecmd.db2.luw.fe;

import com.ibm.datatools.changecmd.db2.luw.LuwSysChangeCommand;
import com.ibm.datatools.changecmd.db2.luw.visitor.LuwSysChangeCommandVisitor;
import com.ibm.dbtools.changecmd.ChangeCommandResult;

import org.eclipse.datatools.connectivity.IConnectionProfile;

/**
 * Represents the parameters necessary to set up a db2look command.
 */
public class LuwDb2LookCommand extends LuwSysChangeCommand {
	/** Stores the value of the database that will be extracted from. */
	private String m_dbName;

	/** Stores the value of the DBMS terminator */
	private char m_terminator;

	/** Stores the name of the schema. */
	private String m_schemaName;

	/** Stores the flag for whether to include user-defined physical components. */
	private boolean m_includeUserPhysical;

	/** Stores the flag for whether to extract the ddl. */
	private boolean m_extractDDL = true;

	/** Stores the flag for whether to extract the DCL (GRANT statements). */
	private boolean m_extractDCL = false;

	/**
	 * Create an empty LuwDb2LookCommand.
	 */
	public LuwDb2LookCommand() {
		super();
		// Semicolon is the default terminator; toString() emits -td only when a different one is
		// set, so the default stays implicit.
		m_terminator = ';';
		// A null schema means all user logical objects, the same state setAllUserLogical()
		// restores.
		m_schemaName = null;
		m_includeUserPhysical = false;
	}

	/**
	 * Sets the database name.
	 * 
	 * @param p_dbName
	 *            The value to which the database will be set.
	 */
	public void setDatabaseName(String p_dbName) {
		m_dbName = p_dbName;
	}

	/**
	 * Gets the database name.
	 * 
	 * @return The database that will be extracted from.
	 */
	@Override
	public String getDatabaseName() {
		return m_dbName;
	}

	/**
	 * Sets the DBMS terminator.
	 * 
	 * @param p_terminator
	 *            The new DBMS terminator.
	 */
	public void setTerminator(char p_terminator) {
		m_terminator = p_terminator;
	}

	/**
	 * Gets the terminator.
	 * 
	 * @return The terminator that will be used in the commands.
	 */
	public char getTerminator() {
		return m_terminator;
	}

	/**
	 * Sets the schema name.
	 * 
	 * @param p_schemaName
	 *            The new schema.
	 */
	public void setSchemaName(String p_schemaName) {
		m_schemaName = p_schemaName;
	}

	/**
	 * Gets the schema name.
	 * 
	 * @return The schema to be extracted from.
	 */
	public String getSchemaName() {
		return m_schemaName;
	}

	/**
	 * Sets the extractor to extract all logical user objects.
	 */
	public void setAllUserLogical() {
		// Clearing the schema is what selects -a in toString(); there is no separate flag.
		m_schemaName = null;
	}

	/**
	 * Determine is schema being processed is only generic all. (Default)
	 * 
	 * @return True if the schema is all otherwise false.
	 */
	public boolean isAllUserLogical() {
		if (m_schemaName == null) {
			return true;
		}
		return false;
	}

	/**
	 * Sets the flag controlling whether physical objects should be included.
	 * 
	 * @param p_flag
	 *            The flag for including physical objects.
	 */
	public void setUserPhysical(boolean p_flag) {
		m_includeUserPhysical = p_flag;
	}

	/**
	 * Determines if physical objects should be included.
	 * 
	 * @return True if physical objects should be included; otherwise false.
	 */
	public boolean isUserPhysical() {
		return m_includeUserPhysical;
	}

	/**
	 * Return a string containing the command string
	 * 
	 * @return A string containing the command string
	 */
	@Override
	public String toString() {
		StringBuffer command = new StringBuffer("db2look"); //$NON-NLS-1$

		// Database to extract from.
		command.append(" -d ").append(m_dbName); //$NON-NLS-1$

		// include DDL
		if (isExtractDDL()) {
			command.append(" -e"); //$NON-NLS-1$
		}

		//include user GRANT statemetns
		if (isExtractDCL()) {
			command.append(" -x"); //$NON-NLS-1$
		}

		// -l is only added while DDL extraction is on; with -e off the physical flag is ignored.
		if (isExtractDDL() && isUserPhysical()) {
			command.append(" -l"); //$NON-NLS-1$
		}

		// An empty schema name is treated like null and also yields -a, so -z is never emitted
		// with no name.
		if (isAllUserLogical() || getSchemaName().equals("")) { //$NON-NLS-1$
			command.append(" -a"); //$NON-NLS-1$
		} else {
			command.append(" -z ").append(getSchemaName()); //$NON-NLS-1$
		}

		// Set the DBMS terminator.
		if (m_terminator != ';') {
			command.append(
					" -td ").append(getTerminator()); //$NON-NLS-1$
		}

		// The command always ends with one trailing space, e.g. "db2look -d SAMPLE -e -a ".
		command.append(" "); //$NON-NLS-1$
		return command.toString();
	}

	/**
	 * Execute command
	 */
	@Override
	public ChangeCommandResult execute(IConnectionProfile p_mgr) {
		// The profile name overwrites any database name set earlier, so the command targets the
		// profile being executed.
		setDatabaseName(p_mgr.getName());
		return super.execute(p_mgr);
	}

	// ///////////////////////////////////////////////////////////////////
	// / Begin getters and setters of class attributes ///
	// ///////////////////////////////////////////////////////////////////

	/**
	 * Getter for the m_extractDCL variable.
	 * 
	 * @return the m_extractDCL
	 */
	public boolean isExtractDCL() {
		return m_extractDCL;
	}

	/**
	 * Setter for the m_extractDCL variable.
	 * 
	 * @param p_extractDCL
	 *            Should equal true if we should extract the DCL (GRANT statements)
	 * 
	 */
	public void setExtractDCL(boolean p_extractDCL) {
		m_extractDCL = p_extractDCL;
	}

	/**
	 * Getter for the m_extractDDL variable.
	 * 
	 * @return the m_extractDDL
	 */
	public boolean isExtractDDL() {
		return m_extractDDL;
	}

	/**
	 * Setter for the m_extractDDL variable.
	 * 
	 * @param p_extractDDL
	 *            Should equal true if we should extract the ddl
	 */
	public void setExtractDDL(boolean p_extractDDL) {
		m_extractDDL = p_extractDDL;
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
	 * Visitor design pattern execution
	 */
	@Override
	public void accept(LuwSysChangeCommandVisitor visitor, Object data) {
		visitor.visit(this, data);
	}

}
