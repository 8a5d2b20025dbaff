package com.ibm.datatools.perf.repository.api.config.impl.profiles;

import com.ibm.datatools.perf.repository.api.config.IInfoFieldMask;
import com.ibm.datatools.perf.repository.api.config.IMonitoringFeatureConfiguration;
import com.ibm.datatools.perf.repository.api.config.profiles.IBaseExtendedInsightProfile;

/**
 * This profile collects the DB2 Extended Insight data at minimal, base level.<br>
 * It holds the masks for the client's accounting, application, hostname and user details;
 * a mask that has not been set is created on first access.
 */
public class BaseExtendedInsightProfile extends AbstractMonitoringProfile implements IBaseExtendedInsightProfile
{
	private static final long serialVersionUID = -2676224746152363044L;
	
	private IInfoFieldMask clientAccountingInformationMask = null;
	private IInfoFieldMask clientApplicationNameMask = null;
	private IInfoFieldMask clientHostNameMask = null;
	private IInfoFieldMask clientUserMask = null;
	
	/**
	 * @param fc IMonitoringFeature configuration object
	 */
	public BaseExtendedInsightProfile(IMonitoringFeatureConfiguration fc) {
		super(fc);
	}
	
	/**
	 * Creates a new instance of {@link IInfoFieldMask} with its default settings.
	 * 
	 * @return a new instance of {@link IInfoFieldMask}
	 */
	@Override
	public IInfoFieldMask createNewMask(){
		// Each call builds a separate mask, so no two getters share a mask instance.
		return new InfoFieldMask();
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public IInfoFieldMask getClientAccountingInformationMask() {
		// A getter never returns null: a missing mask is created on first access and kept, so
		// later edits to the returned mask persist in this profile.
		if(clientAccountingInformationMask==null){
			clientAccountingInformationMask = createNewMask();
		}
		return clientAccountingInformationMask;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public IInfoFieldMask getClientApplicationNameMask() {
		if(clientApplicationNameMask==null){
			clientApplicationNameMask = createNewMask();
		}
		return clientApplicationNameMask;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public IInfoFieldMask getClientHostNameMask() {
		if(clientHostNameMask==null){
			clientHostNameMask = createNewMask();
		}
		return clientHostNameMask;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public IInfoFieldMask getClientUserMask() {
		if(clientUserMask==null){
			clientUserMask = createNewMask();
		}
		return clientUserMask;
	}

	/**
	 * The mask is stored as given; passing null makes the next getter call create a fresh default
	 * mask.
	 */
	@Override
	public void setClientAccountingInformationMask(IInfoFieldMask type) {
		clientAccountingInformationMask = type;
	}

	@Override
	public void setClientApplicationNameMask(IInfoFieldMask type) {
		clientApplicationNameMask = type;
	}

	@Override
	public void setClientHostNameMask(IInfoFieldMask type) {
		clientHostNameMask = type;
	}

	@Override
	public void setClientUserMask(IInfoFieldMask type) {
		clientUserMask = type;
	}
}
