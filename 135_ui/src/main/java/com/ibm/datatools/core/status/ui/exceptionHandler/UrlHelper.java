/*
 * Base for building help links for one SQL code. Its constants name the link keys a message stores
 * and the fixed web addresses a link can point to, and subclasses supply the documentation and
 * resource-search addresses. The code given to the constructor is kept in rawCode, which
 * subclasses read and may replace; DB2UrlHelper, for example, swaps 0 for the negated undefined
 * driver code.
 */
package com.ibm.datatools.core.status.ui.exceptionHandler;

import org.eclipse.datatools.connectivity.IConnectionProfile;

public abstract class UrlHelper {

	public static final String INFO_CENTER_LINK = "com.ibm.datatools.core.status.infoCenterLink";
	public static final String SUPPORT_LINK = "com.ibm.datatools.core.status.supportLink";
	
	public static final String DEVWORKS_OPTIM_SEARCH = "com.ibm.datatools.core.status.optimSearchLink";
	/**
	 * Each per-tool search key is the DEVWORKS_OPTIM_SEARCH string plus a suffix such as ".ods".
	 */
	public static final String ODS_LINK = DEVWORKS_OPTIM_SEARCH + ".ods";
	public static final String ODA_LINK = DEVWORKS_OPTIM_SEARCH + ".oda";
	public static final String OQT_LINK = DEVWORKS_OPTIM_SEARCH + ".oqt";
	public static final String IDA_LINK = DEVWORKS_OPTIM_SEARCH + ".ida";
	public static final String DS_LINK = DEVWORKS_OPTIM_SEARCH + ".ds";
	public static final String DS_CONSOLIDATED_LINK = DEVWORKS_OPTIM_SEARCH + ".ds.consolidated";
	
	
	public static final String DEVWORKS_DATA_SERVER_SEARCH_LINK = "com.ibm.datatools.core.status.dataServerSearchLink";
	
	protected static final String SUPPORT_URL = "http://www-947.ibm.com/support/entry/portal/Overview/Software/Information_Management/Integrated_Data_Management";
	
	protected static final String ODS_FORUM_URL = "http://www.ibm.com/developerworks/forums/forum.jspa?forumID=1797";
	protected static final String ODA_FORUM_URL = "http://www.ibm.com/developerworks/forums/forum.jspa?forumID=1799";
	protected static final String OQT_FORUM_URL = "http://www.ibm.com/developerworks/forums/forum.jspa?forumID=1798";
	protected static final String IDA_FORUM_URL = "http://www.ibm.com/developerworks/forums/forum.jspa?forumID=1796";
	protected static final String DS_FORUM_URL = "http://www.ibm.com/developerworks/forums/forum.jspa?forumID=1086";
	
	
	/**
	 * Holds the same address as DS_FORUM_URL.
	 */
	protected static final String DS_CONSOLIDATED_FORUM_URL = "http://www.ibm.com/developerworks/forums/forum.jspa?forumID=1086";
	/**
	 * Signed code as passed in, or as replaced by a subclass; DB2UrlHelper compares its absolute
	 * value against the driver code ranges.
	 */
	protected int rawCode;
	
	
	public UrlHelper(int sqlCode) {
		this.rawCode = sqlCode;
	}
	
	
	/**
	 * Compose the url for the link to the data server specific information center page. (info center)
	 * @param profile
	 * @return
	 */
	public abstract String composeDataServerDocumentationUrl(IConnectionProfile profile);
	
	
	/**
	 * Compose the url for the link to the data server specific developerWorks user forum page.
	 * @return
	 */
	public abstract String composeAdditionalResourceSearchUrl();

	
	
}
