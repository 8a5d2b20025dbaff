/*
 * Tree node for one application name in a metadata schema. It holds the application's versions as
 * children and a flag that MetadataSchema sets when a row has no version. Versions are kept in a
 * list created on the first add, and each added version gets this application as its parent.
 */
package com.ibm.datatools.javatool.plus.ui.transferMetadata;

import java.util.ArrayList;

public class Application extends Model {
  
	private String name;
	private ArrayList<Version> versions;


	private boolean containsUnversioned;


	public Application(String name) {
		this.name = name;
	}


	public Application() {}
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void addVersion(Version version) {
		// Appends at the end; a list not yet created counts as size zero.
		addVersion((versions == null ? 0 : versions.size()), version);
	}

	public void addVersion(int index, Version version) {
		if (versions==null){
			versions = new ArrayList <Version>();
		}
		version.setParent(this);
		versions.add(index, version);
	}

	public int getNumChildren() {		
		return versions==null ? 0 : versions.size();
	}

	public Model getChild(int index) {
		Model model = null;
		if (versions != null){
			if (index < versions.size()){
				model = versions.get(index);
			}
		}
		return model;
	}

	public void initChildren() {}

	public boolean containsUnversioned() {
		return containsUnversioned;
	}

	public void setContainsUnversioned(boolean containsUnversioned) {
		this.containsUnversioned = containsUnversioned;
	}

}
