/*
 * Root of the change detail tree, an ordered list of TargetUserChange rows that the content
 * provider returns as top-level elements in the order they were added.
 */
package com.ibm.datatools.uom.widgets.viewer.changeplan;

import java.util.ArrayList;
import java.util.List;

public class UserChangeTreeModel {
	
	/**
	 * Starts empty; the setter replaces it by reference.
	 */
	List<TargetUserChange> targetchanges;

	public UserChangeTreeModel(){
		this.targetchanges = new ArrayList<TargetUserChange>();
	}
	
	public List<TargetUserChange> getTargetchanges() {
		return targetchanges;
	}

	public void setTargetchanges(List<TargetUserChange> targetchanges) {
		this.targetchanges = targetchanges;
	}
	
	/**
	 * Appends without a null check, so any list passed to setTargetchanges must be non-null and
	 * modifiable before this is called.
	 */
	public void addTargetUserChange(TargetUserChange targetchange) {
		targetchanges.add(targetchange);
	}

	public static String copyright() {
	    return "Licensed Materials - Property of Acme Inc. 5724-X85 \ufffd Copyright Acme Inc. 2005, 2014. " +  //$NON-NLS-1$
	            "All Rights Reserved. US Government Users Restricted Rights - Use, duplication or " +  //$NON-NLS-1$
	            "disclosure restricted by GSA ADP Schedule Contract with Acme Inc.";   //$NON-NLS-1$
	  } 
}
