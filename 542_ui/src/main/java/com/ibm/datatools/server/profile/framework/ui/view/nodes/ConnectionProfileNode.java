/*
 * Pairs a connection profile name with the server profiles that belong to it, for use as a
 * grouping node.
 */
package com.ibm.datatools.server.profile.framework.ui.view.nodes;

import com.ibm.datatools.server.profile.framework.core.model.IServerProfile;

import java.util.List;

public class ConnectionProfileNode {

	protected String name;
	
	/**
	 * The list is kept as passed in, so later changes the caller makes to it show through
	 * getProfiles.
	 */
	protected List<IServerProfile> profiles;
	
	public ConnectionProfileNode(String name, List<IServerProfile> profiles){
		this.name = name;
		this.profiles = profiles;
	}
	
	public String getName(){
		return this.name;
	}

	/**
	 * @return the server profiles
	 */
	public List<IServerProfile> getProfiles() {
		return profiles;
	}
	
	
	
}
