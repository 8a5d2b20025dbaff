package com.ibm.datatools.perf.repository.api.profile;

/**
 * Told the percentage of an operation's work that is done.
 */
public interface IProgressCallback
{
	/**
	 * @return false to stop the operation
	 */
	public boolean progressUpdate(int percentageComplete);
}
