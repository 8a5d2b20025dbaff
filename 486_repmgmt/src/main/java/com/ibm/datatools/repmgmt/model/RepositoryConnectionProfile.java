package com.ibm.datatools.repmgmt.model;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.ui.views.properties.IPropertySource;

/**
 * Represents a repository connection profile.
 *
 */
public class RepositoryConnectionProfile implements IAdaptable {

	/** Repository name */
	protected String repositoryName;

	/** Connection profile */
	protected IConnectionProfile conProfile;
	
	/** Connection profile name */
	protected String conProfileName;

	
	/**
	 * Only names are stored; the connection profile is looked up later, on first call to
	 * getConProfile.
	 */
	public RepositoryConnectionProfile(String repositoryName, String conProfileName) {
		super();
		this.repositoryName = repositoryName;
		this.conProfileName = conProfileName;
	}

	/**
	 * Returns name of connection profile
	 * 
	 * @return
	 */
	public String getConnectionProfileName() {
		return conProfileName;
	}
	/**
	 * Returns connection profile.
	 * 
	 * @return
	 */
	public IConnectionProfile getConProfile() {
		// A null lookup result is not cached, so a missing profile is searched for again on every
		// call.
		if (conProfile == null)
			conProfile = ProfileManager.getInstance().getProfileByName(conProfileName);
		return conProfile;
	}

	/**
     * Sets the connectionProfile.
     * @param conProfile The connectionProfile to set
     */
    public void setConProfile(IConnectionProfile conProfile) {
        // A value set here is returned without lookup, even if it does not match conProfileName.
        this.conProfile = conProfile;
    }
	
	/**
	 * Returns whether this node has children; it never has.
	 */
	public boolean hasChildren() {
		return false;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.core.runtime.IAdaptable#getAdapter(java.lang.Class)
	 */
	public Object getAdapter(Class adapter) {
		// Only property sources are offered; any other adapter type gets null.
		if (adapter == IPropertySource.class){
			return new RepmgmtPropertySource(this);			
		}	
		return null;
	}

	/**
	 * Returns the repository name.
	 */
	public String getName() {
		return repositoryName;

	}

	/**
	 * Returns the children of this node.
	 */
	public Object[] getChildren() {
		// no children
		return new Object[0];
	}

}
