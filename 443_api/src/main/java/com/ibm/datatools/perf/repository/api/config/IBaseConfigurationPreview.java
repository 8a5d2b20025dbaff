package com.ibm.datatools.perf.repository.api.config;

/**
 * This interface provides information about those parts of the extended insight and base profile that can be
 * configured through the OMPE. This information is available even when an Extended Insight profile is not yet 
 * available in the OMPE.
 * 
 * 
 */
public interface IBaseConfigurationPreview {

	/**
	 * Provides information about whether any containers for the MON_NO_TS_DATA Tablespace are configured in the OMPE 
	 * Performance Warehouse. The Extended Insight Tablespace contains information about Extended Insight objects. 
	 * The base tablespace is that part of the Performance Warehouse which may not be appropriate for data residing on SSDs.
	 * 
	 * @return boolean
	 */
	public boolean isExtendedInsightDataCollected();
}
