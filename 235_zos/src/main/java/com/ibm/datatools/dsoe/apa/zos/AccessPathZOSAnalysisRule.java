package com.ibm.datatools.dsoe.apa.zos;

/**
 * 
 * Represents an access path analysis rule <br>
 * 
 */

public interface AccessPathZOSAnalysisRule {

	public AccessPathZOSAnalysisRuleID getID();

	/**
	 * @return RuleAnalyzer
	 * @throws InstantiationException
	 * @throws IllegalAccessException
	 * @throws ClassNotFoundException
	 */
	public APAZOSRuleAnalyzer getAnalyzer()
			throws InstantiationException, IllegalAccessException,
			ClassNotFoundException;

	public APAZOSExplanation getExplanation();

	public AccessPathZOSWarningSeverity getWarningSeverity();

	/**
	 * Get the resource string key of the message to be concatenated to the text
	 * of access path warning
	 * 
	 * @return The resource string key of the message
	 */
	public AccessPathZOSAnalysisMessageID getMessageID();

	/**
	 * majorVersion is a plain number such as 8, 9 or 10, matching
	 * APAZOSSupportedDB2Version.getMajorVersion rather than its string form.
	 */
	public boolean isSupportedDB2Version(int majorVersion);

	/**
	 * Get supported DB2 versions
	 * 
	 * @return supported DB2 versions
	 */
	public APAZOSSupportedDB2Version[] getSupportedDB2Versions();

	/**
	 * The repository filters rules on this flag and saveConfig changes it on the shared rule
	 * objects.
	 */
	public boolean isEnabled();

	public void setEnabled(boolean enable);
}
