/*
 * Models one repository connection profile as a tree node whose children are runtime group nodes,
 * filled from the repository on demand. initChildren connects through the profile, lists its
 * runtime groups and files them by name in a Hashtable, notifying listeners with event 0 before
 * connecting and event 1 when no connection is obtained. The name lookups trim the name before
 * searching, and index access walks the table's values in the table's own iteration order.
 */
package com.ibm.datatools.javatool.repmgmt.transferMetadata;

import com.ibm.datatools.javatool.repmgmt.utils.Helper;
import com.ibm.datatools.appmgmt.common.all.MetadataException;
import com.ibm.pdq.runtime.internal.repository.api.ManagerFactory;
import com.ibm.pdq.runtime.internal.repository.api.RuntimeGroup;
import com.ibm.pdq.runtime.internal.repository.api.RuntimeGroupManager;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Collection;
import java.util.Hashtable;
import java.util.List;

import org.eclipse.datatools.connectivity.IConnectionProfile;

public class RepositoryConnection extends Model {
	
	private IConnectionProfile connProfile;
	/**
	 * Keyed by runtime group name; one node per name, with further entries of that name attached
	 * to it as versions.
	 */
	private Hashtable<String, MetadataRuntimeGroupNode> metadataRuntimeGroups;
	
	public RepositoryConnection(IConnectionProfile conProfile) {
		connProfile = conProfile;
		metadataRuntimeGroups = new Hashtable<String, MetadataRuntimeGroupNode>();
	}
	
	public void addRuntimeGroup(MetadataRuntimeGroupNode group) {
		if (metadataRuntimeGroups == null) {
		    metadataRuntimeGroups = new Hashtable<String, MetadataRuntimeGroupNode>();
		}
	}
	
	public IConnectionProfile getConnectionProfile() {
		return connProfile;
	}

	public String getConnectionProfileName() {
	    String name = "";
	    if ((connProfile != null) && (connProfile.getName() != null)) {
	        name = connProfile.getName();
	    }
		return (name);
	}

	public int getNumChildren() {
		return ( (metadataRuntimeGroups == null) ? 0: metadataRuntimeGroups.size() );
	}

	@Override
    public void initChildren() throws MetadataException {
	    populateRuntimeGroups();
    }
	
	public Model getChild(int index) {
		Model model = null;
		// Index order is the Hashtable's iteration order, not name or insertion order; a negative
		// index is not guarded and throws.
		if ( (metadataRuntimeGroups != null) && (index < metadataRuntimeGroups.size()) ) {
		    Collection<MetadataRuntimeGroupNode> col = metadataRuntimeGroups.values();
		    Object[] tmpArray = col.toArray();
			model = (Model)(tmpArray[index]);
		}
		return model;
	}
	
	public Model getChild(String runtimeGroupName) {
        Model model = null;
        // Null or blank names give null; a name such as " G1 " is looked up as "G1".
        if ((runtimeGroupName != null) && (!runtimeGroupName.trim().isEmpty())) {
            model = metadataRuntimeGroups.get(runtimeGroupName.trim());
        }
        return model;
	}
	
	public boolean containsChild(String runtimeGroupName) {
	    boolean exists = false;
        if (metadataRuntimeGroups == null) {
            metadataRuntimeGroups = new Hashtable<String, MetadataRuntimeGroupNode>();
        }
        if ((runtimeGroupName != null) && (!runtimeGroupName.trim().isEmpty())) {
            exists = metadataRuntimeGroups.containsKey(runtimeGroupName.trim());
        }
        return exists;
	}
	
	private void populateRuntimeGroups() throws MetadataException {
		
	    // event type 0: connecting to the repository
	    notifyListeners(new ModelEvent(0, connProfile));
	    // The connection is opened here and closed in the finally block, so groups are read once
	    // per call and no connection is kept; a failed close is ignored.
	    Connection conn = Helper.getConnectionToRepository(connProfile);
	    if (conn != null) {
	        try {
	        	RuntimeGroupManager rgm = ManagerFactory.getRuntimeGroupManager(conn);
	            List<RuntimeGroup> rgList = rgm.list();
            	for (RuntimeGroup runtimeGroup : rgList) {
	               	String runtimeGrpName = runtimeGroup.getName();
	            	// Entries without a name are skipped. The first entry for a name creates the
	            	// node; each later entry with that name is added to it as a Version, so two
	            	// listed entries for G1 give one node plus one added Version.
	            	if (runtimeGrpName != null) {
	            		MetadataRuntimeGroupNode node = metadataRuntimeGroups.get(runtimeGrpName);
	            		if (node == null) {
	            			node = new MetadataRuntimeGroupNode(runtimeGroup);
		            		node.setParent(this);
	            			metadataRuntimeGroups.put(runtimeGrpName, node);
	            		}
	            		else {
	            			Version version = new Version(runtimeGroup.getVersion(), runtimeGroup.getContactInfo(), runtimeGroup.isActive());
	            			node.addVersion(version);           			
	            		}
	            	}
	          	}
	        }
	        finally {
	        	if (conn != null) {
		        	try {
		        		conn.close();
		        	}
		        	catch (SQLException e) {
		        	}
	        	}
	        }
	    }
	    else {
	        // event type 1: no connection to the repository
	        notifyListeners(new ModelEvent(1, connProfile));	    	
	    }
	}

}
