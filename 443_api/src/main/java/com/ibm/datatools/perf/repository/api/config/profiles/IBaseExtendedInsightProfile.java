package com.ibm.datatools.perf.repository.api.config.profiles;

import com.ibm.datatools.perf.repository.api.config.IInfoFieldMask;

/**
 * Represents a base container class for basic Extended Insight feature profile
 * configuration.
 * 
 */
public interface IBaseExtendedInsightProfile extends IBaseMonitoringProfile {
	/**
	 * Creates a new instance of {@link IInfoFieldMask}.
	 * 
	 * @return a new instance of {@link IInfoFieldMask}
	 */
	public IInfoFieldMask createNewMask();

	/**
	 * Allows setting the client user masking profile.
	 * 
	 * @param clientUserMask Client's user mask.
	 */
	void setClientUserMask(final IInfoFieldMask clientUserMask); 	

	/**
	 * Allows setting the client hostname masking profile.
	 * 
	 * @param clientHostNameMask Client's hostname mask.
	 */
	void setClientHostNameMask(final IInfoFieldMask clientHostNameMask); 
	
	/**
	 * Allows setting the client application name masking profile.
	 * 
	 * @param clientApplicationNameMask Client's application name mask.
	 */
	void setClientApplicationNameMask(final IInfoFieldMask clientApplicationNameMask); 	
	
	/**
	 * Allows setting the client accounting information masking profile.
	 * 
	 * @param clientAccountingInformationMask Client's accounting information mask.
	 */
	void setClientAccountingInformationMask(final IInfoFieldMask clientAccountingInformationMask); 	

	
	/**
	 * Returns the client user masking profile.
	 * 
	 * @return client user masking profile.
	 */
	IInfoFieldMask getClientUserMask();

	/**
	 * Returns the client hostname masking profile.
	 * 
	 * @return client hostname masking profile.
	 */
	IInfoFieldMask getClientHostNameMask(); 

	/**
	 * Returns the client application name masking profile.
	 * 
	 * @return client application name masking profile.
	 */
	IInfoFieldMask getClientApplicationNameMask();

	/**
	 * Returns the client accounting information masking profile.
	 * 
	 * @return client accounting information masking profile.
	 */
	IInfoFieldMask getClientAccountingInformationMask();
}
