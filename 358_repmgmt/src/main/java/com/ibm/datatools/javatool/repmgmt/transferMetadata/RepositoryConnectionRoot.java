/*
 * Holds the top-level list of repository connection nodes, one per profile passed to
 * addConnection, and serves them by index; the list is created lazily and can be null until the
 * first add or getChildren call.
 */
package com.ibm.datatools.javatool.repmgmt.transferMetadata;

import java.util.ArrayList;

import org.eclipse.datatools.connectivity.IConnectionProfile;

public class RepositoryConnectionRoot extends Model {
	
	private ArrayList<RepositoryConnection> connections;
	
	public RepositoryConnectionRoot() {

	}
	
	public void addConnection(IConnectionProfile connProfile) {
		if (connections == null) {
			connections = new ArrayList<RepositoryConnection>();
		}
		connections.add(new RepositoryConnection(connProfile));
	}
	
	public int getNumChildren() {
		return ( (connections == null) ? 0: connections.size() );
	}

	@Override
    public void initChildren() throws Exception {
		// Not applicable
    }

	
	public ArrayList<RepositoryConnection> getChildren() {
		if (connections == null) {
			connections = new ArrayList<RepositoryConnection>();
		}
	    return connections;
    }

	
	public Model getChild(int index) {
		Model model = null;
		// Gives null before any add or when the index is past the end; a negative index is not
		// guarded.
		if ((connections != null) && (index < connections.size())) {
			return (connections.get(index));
		}
		return model;
	}
}
