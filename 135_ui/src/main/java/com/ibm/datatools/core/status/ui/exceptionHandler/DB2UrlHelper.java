package com.ibm.datatools.core.status.ui.exceptionHandler;

import org.eclipse.datatools.connectivity.IConnectionProfile;

/**
 * DB2 link helper that also decides whether a code comes from the JCC driver.
 */
public abstract class DB2UrlHelper extends UrlHelper {
	
	private static final String JCC_SYSPLEX = "30108";
	private static final String JCC_UNDEFINED = "99999";
	private static final int JCC_RANGE1_LOW = 4200;
	private static final int JCC_RANGE1_HIGH = 4299;
	private static final int JCC_RANGE2_LOW = 4450;
	private static final int JCC_RANGE2_HIGH = 4499;
	
	
	public DB2UrlHelper(int sqlCode) {
		super(sqlCode);
		// a zero code is treated as the undefined JCC error
		if (sqlCode == 0) {
			// Code 0 becomes -99999 so it counts as the undefined JCC error in isJccError.
			this.rawCode = -1 * Integer.parseInt(JCC_UNDEFINED);
		}
	}
	
	
	/**
	 * Determine whether the error is from the JCC driver.
	 * errorCode between 4200 and 4299
	 * errorCode between 4450 and 4499
	 * errorCode is 30108
	 * errorCode is 99999
	 * @return
	 */
	protected boolean isJccError() {
		if (isRawCodeWithinRanges()) {
			return true;
		}
		
		// Sign is ignored, so -4214 and 4214 are both treated as JCC codes.
		String sqlCode = String.valueOf(Math.abs(rawCode));
		
		if (sqlCode.equals(JCC_SYSPLEX) || sqlCode.equals(JCC_UNDEFINED)){
			return true;
		}
		
		return false;
	}
	
	
	private boolean isRawCodeWithinRanges() {
		int absSqlCode = Math.abs(rawCode);
		if((JCC_RANGE1_LOW <= absSqlCode) && ( absSqlCode <= JCC_RANGE1_HIGH)) {
			return true;
		}
		
		if((JCC_RANGE2_LOW <= absSqlCode) && ( absSqlCode <= JCC_RANGE2_HIGH)) {
			return true;
		}
		
		return false;
	}
	
	
	/**
	 * Get the data server version from the profile properties
	 * @param profile
	 * @return
	 */
	protected String getDataServerVersion(IConnectionProfile profile) {
		// May return null when the profile has no version property.
		String version = profile.getBaseProperties().getProperty("org.eclipse.datatools.connectivity.db.version");
		return version;
	}
}
