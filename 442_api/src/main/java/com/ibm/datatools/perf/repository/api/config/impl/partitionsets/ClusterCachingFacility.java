/*
 * Read-only value object describing one cluster caching facility; its id, current host, state and
 * alert are set once by the constructor. For the partition-member interface it gives fixed
 * answers: no role, not dropped, neither global nor local, not changeable, not dirty and no
 * temporary id. Assigning a role always throws. The host name is the current host, and the unique
 * identifier joins the host name and the id.
 */
package com.ibm.datatools.perf.repository.api.config.impl.partitionsets;

import com.ibm.datatools.perf.repository.api.partitionsets.IClusterCachingFacility;
import com.ibm.datatools.perf.repository.api.partitionsets.IPartitionRole;

public class ClusterCachingFacility implements IClusterCachingFacility {

	private static final String COPYRIGHT = new String("Licensed Materials - Property of IBM\n" +
														 "5724-F89\n" +
														 "5724-F90\n" +
														 "5655-J49\n" +
														 "5655-J50\n" +
														 "5697-H82\n\n" +
														 "(C) Copyright IBM Corp. 1985, 2009.\n");

	private int id = 0;
	private String currentHost = null;
	private String state = null;
	private String alert = null;
	
	public ClusterCachingFacility(int _id, String _currentHost, String _state, String _alert) {
		this.id	 = _id;
		this.currentHost = _currentHost;
		this.state = _state;
		this.alert = _alert;
	}
	
	public int getId() {
		return id;
	}

	public String getCurrentHost() {
		return currentHost;
	}

	public String getState() {
		return state;
	}

	public String getAlert() {
		return alert;
	}
	
	public String getHostName() {
		return getCurrentHost();
	}
	
	/**
	 * Returns null because a facility has no partition role; callers must handle null here.
	 */
	public IPartitionRole getRole() {
		return null;
	}
	
	public boolean isDropped() {
		return false;
	}
	
	public boolean isGlobal() {
		return false;
	}
	
	public boolean isLocal() {
		return false;
	}
	
	/**
	 * Throws for every argument, including null, so a role can never be set on this object.
	 */
	public void setRole(IPartitionRole newRole) {
		throw new IllegalArgumentException("Setting a role to a cluster caching facility is not supported.");
	}
	
	/**
	 * Plain concatenation with no separator; for example, host "nodeA" and id 128 give "nodeA128",
	 * and a null host gives "null128".
	 */
	public String getUniqueIdentifier() {
		return getHostName() + getId();
	}
	
	public boolean isChangingAllowed() {
		return false;
	}
	
	public boolean isDirty() {
		return false;
	}
	
	public boolean isTemporaryId() {
		return false;
	}
}
