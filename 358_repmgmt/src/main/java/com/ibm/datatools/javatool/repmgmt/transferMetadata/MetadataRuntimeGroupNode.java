package com.ibm.datatools.javatool.repmgmt.transferMetadata;

import com.ibm.pdq.runtime.internal.repository.api.RuntimeGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Encapsulates the RuntimeGroup object
 *
 */
public class MetadataRuntimeGroupNode extends Model {
	
	private String name; 
	/** runtime group version list*/
    private List <Version> lstVersionName;
    
	/**
	 * Constructor
	 * @param grp - runtime group object
	 */
	public MetadataRuntimeGroupNode(RuntimeGroup grp) {
		// The group passed in becomes the first version; later versions of the same name are added
		// with addVersion.
		name = grp.getName();
		lstVersionName = new ArrayList<Version>();
		addVersion(new Version(grp.getVersion(), grp.getContactInfo(), grp.isActive()));
	}

	public String getName() { 
		return name.toString(); 
	}
	
	/**
	 * Sets the parent back link before adding so every child in the list points to this node.
	 */
	public void addVersion(Version version) {
		version.setParent(this);
        lstVersionName.add(version);
	}

	@Override
	/**
	 * This method is used to retrieve the specific child based on the ranking index.
	 * 
	 * @param index  child index
	 * @return  child objects
	 */
	public Model getChild(int index) {
		Model model = null;
		  
		// Out-of-range indexes return null instead of throwing; negative indexes are not checked.
		if (lstVersionName != null && index < lstVersionName.size()) { 
		  model = lstVersionName.get(index); 
		}
		  
		return model;
	}

	/**
	 * This method is defined for interface
	 */
	public void initChildren() {
		// do nothing
	}
	
	@Override
	/**
	 * This method is used to retrieve the number of child objects.
	 * 
	 * @return the number of child nodes.
	 */
	public int getNumChildren() {
		return (lstVersionName==null? 0: lstVersionName.size());
	}

}
