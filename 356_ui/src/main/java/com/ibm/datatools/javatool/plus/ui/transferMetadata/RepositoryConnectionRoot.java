/*
 * Top of the metadata tree, holding one RepositoryConnection per added connection profile. It
 * loads nothing itself; each connection reads its schemas only when its own initChildren runs.
 */
package com.ibm.datatools.javatool.plus.ui.transferMetadata;

import java.util.ArrayList;

import org.eclipse.datatools.connectivity.IConnectionProfile;

public class RepositoryConnectionRoot extends Model {
	
	private ArrayList<RepositoryConnection> connections;
	
	public void addConnection(IConnectionProfile connProfile) {
		if (connections == null){
			connections = new ArrayList<RepositoryConnection>();
		}
		connections.add(new RepositoryConnection(connProfile));
	}

	public int getNumChildren() {
		return (connections==null ? 0 : connections.size());
	}
	
	public void initChildren() {}
	
	public Model getChild(int i){
		Model model = null;
		if (i < connections.size()){
			model = connections.get(i);
		}
		return model;
	}	

}
