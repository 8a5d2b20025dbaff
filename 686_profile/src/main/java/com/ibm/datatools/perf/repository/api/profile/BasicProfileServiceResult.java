package com.ibm.datatools.perf.repository.api.profile;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.ibm.datatools.perf.repository.api.profile.exceptions.ProfileBaseException;

/**
 * The outcome of a profile service operation that succeeded: the managed database it concerned and the warnings
 * gathered on the way (an operation that fails throws instead).
 */
public class BasicProfileServiceResult
{
	private final List<ProfileBaseException> warnings = new ArrayList<ProfileBaseException>();
	private final List<String> warningMessages = new ArrayList<String>();
	private IManagedDatabase database;

	public void addWarning(ProfileBaseException warning)
	{
		this.warnings.add(warning);
		this.warningMessages.add(warning.getLocalizedMessage());
	}

	/**
	 * Adds a warning given as its text (of a server's answer).
	 */
	public void addWarning(String warningMessage)
	{
		this.warningMessages.add(warningMessage);
	}

	/**
	 * @return the texts of all warnings in the order they were added, those added as exceptions too
	 */
	public List<String> getWarningMessages()
	{
		return Collections.unmodifiableList(this.warningMessages);
	}

	/**
	 * @return the warnings in the order they were added
	 */
	public List<ProfileBaseException> getWarningExceptions()
	{
		return Collections.unmodifiableList(this.warnings);
	}

	public boolean hasWarnings()
	{
		return !this.warningMessages.isEmpty();
	}

	public IManagedDatabase getDatabase()
	{
		return this.database;
	}

	public void setDatabase(IManagedDatabase database)
	{
		this.database = database;
	}
}
