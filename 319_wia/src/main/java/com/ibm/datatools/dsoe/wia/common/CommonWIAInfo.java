package com.ibm.datatools.dsoe.wia.common;

import java.util.Collection;
import java.util.Properties;

/**
 * The result of an index analysis of a workload.
 */
public interface CommonWIAInfo extends QIAWIASharedMethod {
	public Collection<WIAStatement> getStatements();

	/** The parameters the analysis ran with. */
	public Properties getParameters();

	/** When the analysis began (the review tells a rerun of the same analysis by it). */
	public java.sql.Timestamp getBeginTS();

	/** The kind of a z/OS analysis (index advisor, changed constraints, what-if); null for other platforms. */
	public WIAInfoType getInfoType();
}
