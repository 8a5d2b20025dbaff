/*
 * Records the result of one bundling change: the data interface names that just left a bundle and
 * those that just joined one. Each list is created on its first add, so its getter returns null
 * when nothing of that kind was recorded. Duplicate names are kept.
 */
package com.ibm.datatools.javatool.core.annotations;

import java.util.ArrayList;
import java.util.List;

public class BundleDelta {
	protected List<String> newlyUnbundledDataInterfaces;
	protected List<String> newlyBundledDataInterfaces; // used to determine
														// need to delete
														// corresponding impl

	public BundleDelta() {
	}

	public List<String> getNewlyUnbundledDataInterfaces() {
		return newlyUnbundledDataInterfaces;
	}

	public List<String> getNewlyBundledDataInterfaces() {
		return newlyBundledDataInterfaces;
	}

	public void addNewlyUnbundledDataInterface(String dataInterfaceName) {
		if (newlyUnbundledDataInterfaces == null)
			newlyUnbundledDataInterfaces = new ArrayList<String>();
		newlyUnbundledDataInterfaces.add(dataInterfaceName);
	}

	public void addNewlyBundledDataInterface(String dataInterfaceName) {
		if (newlyBundledDataInterfaces == null)
			newlyBundledDataInterfaces = new ArrayList<String>();
		newlyBundledDataInterfaces.add(dataInterfaceName);
	}
}
