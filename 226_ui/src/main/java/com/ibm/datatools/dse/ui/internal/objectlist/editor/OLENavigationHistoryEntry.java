package com.ibm.datatools.dse.ui.internal.objectlist.editor;

import com.ibm.datatools.dse.ui.internal.objectlist.prop.impl.ObjectListContext;

/**
 * One navigation step: a context plus the name shown for it in the history drop-down.
 */
public class OLENavigationHistoryEntry {

	/** static number for next entry index */
	private static int nextIndex = 0;

	/** unique identifier, only for internal use */
	public final int index;
	/** shows the connection profile and object list path
	 * It's usually used for displaying the descriptive name */
	private String containerName;
	
	/** shows the whole object list context hierarchy and stores states */
	private ObjectListContext contextObject;
	
	
	public OLENavigationHistoryEntry(ObjectListContext contextObject, String containerName) {
		this.contextObject = contextObject;
		this.containerName = containerName;
		// The counter is static and shared by all entries, so indexes strictly increase in
		// creation order; jumpToEntry relies on this.
		this.index = nextIndex++;
	}
	
	/**
	 * @return the contextObject
	 */
	public ObjectListContext getOLEContext() {
		return contextObject;
	}
	
	/**
	 * @return the containerName
	 */
	public String getContainerName() {
		return containerName;
	}
	
	@Override
	public String toString()
	{
		// Shows the context's simple container type, not containerName.
		return contextObject.simpleContainerType;
	}
	
    /**
     * Copyright notice
     */
    public static String copyright() {
        return "Licensed Materials - Property of Example Corp 5724-X85 \u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
    }
}
