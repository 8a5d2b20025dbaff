/*
 * Tree node built from a repository RuntimeGroup. It keeps the group's name and starts with a
 * single Version child made from the group's version, contact info and active flag. More versions
 * can be appended, and each one gets this node as its parent.
 */
package com.ibm.datatools.javatool.plus.ui.transferMetadata;

import com.ibm.pdq.runtime.internal.repository.api.RuntimeGroup;

import java.util.ArrayList;
import java.util.List;

public class MetadataRuntimeGroupNode extends Model {
	
	private String name;
	private List<Version> lstVersionName;
	
	public MetadataRuntimeGroupNode(RuntimeGroup grp) {
		name = grp.getName();
		lstVersionName = new ArrayList<Version>();
		Version version = new Version(grp.getVersion(), grp.getContactInfo(), grp.isActive());
		
		addVersion(version);
	}
	
	public String getName() {
		return name.toString();
	}

	public void addVersion(Version version) {
		version.setParent(this);
		lstVersionName.add(version);
	}
		
	@Override
	public Model getChild(int index) {		
		Model model = null;
		if (lstVersionName != null){
			// An index past the end returns null rather than throwing.
			if (index < lstVersionName.size()){
				model = lstVersionName.get(index);
			}
		}
		return model;
	}

	@Override
	public int getNumChildren() {
		return lstVersionName == null ? 0 : lstVersionName.size();
	}
	
	public void initChildren() {}

}
