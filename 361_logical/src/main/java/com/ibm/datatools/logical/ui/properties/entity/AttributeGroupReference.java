package com.ibm.datatools.logical.ui.properties.entity;

import org.eclipse.emf.common.util.URI;

/**
 * Name and URI pair for an attribute group. Equality and ordering both use the two fields.
 */
public class AttributeGroupReference implements Comparable {

	private String groupName = ""; //$NON-NLS-1$
	private String groupURI = ""; //$NON-NLS-1$

	/**
	 * Constructor for the AttributeGroupReference class
	 */
	public AttributeGroupReference(String aGroupName, String aGroupURI) {
		this.groupName = aGroupName;
		this.groupURI = aGroupURI;
	}

	/**
	 * Returns the current attribute group's name
	 */
	public String getGroupName() {
		return this.groupName;
	}
	
	/**
	 * Returns the current attribute group's URI
	 */
	public String getGroupURI() {
		return this.groupURI;
	}

	/**
	 * Returns the current attribute group's platform resource URI without its query
	 */
	public String getProjectModelName() {
		// Treats groupURI as a platform resource path and drops any query part before returning it
		// as a string.
		URI currentModelUri = URI.createPlatformResourceURI(groupURI);
		currentModelUri = currentModelUri.trimQuery();
		return currentModelUri.toString();
	}

	public boolean equals(final Object obj) {
		if (!(obj instanceof AttributeGroupReference))
			return false;

		AttributeGroupReference otherAttribGroup = (AttributeGroupReference)obj;
		if (otherAttribGroup.getGroupName().equals(this.getGroupName())) {
			if (otherAttribGroup.getGroupURI().equals(this.getGroupURI())) {
				return true;
			}
		}
		return false;
	}

	public int hashCode() {
		int result = (groupName == null) ? 0 : groupName.hashCode();
		return 31 * result + ((groupURI == null) ? 0 : groupURI.hashCode());
	}

	public int compareTo(final Object obj) {
		// First compare the name but also include the URI since the name
		// could be the same for all retrieved attribute groups.
		if (!(obj instanceof AttributeGroupReference))
			return -1;

		AttributeGroupReference otherAttribGroup = (AttributeGroupReference)obj;
		// Orders by name, then by URI when names tie. For example, ("A", "/p/x") sorts before
		// ("A", "/p/y"). Any other object type compares as -1.
		int name = this.getGroupName().compareTo(otherAttribGroup.getGroupName());
		int uri = this.getGroupURI().compareTo(otherAttribGroup.getGroupURI());
		return name == 0 ? uri : name;
	}

}
