package com.ibm.datatools.repmgmt.explorer.loading;

/** A tree content that loads the children of an element in the background, a loading node shown meanwhile. */
public interface ILoadingService {
	/** The text of the loading node. */
	String getLoadingDescription();

	/** The children of the element, read off the UI thread. */
	Object[] load(Object parentElement);
}
