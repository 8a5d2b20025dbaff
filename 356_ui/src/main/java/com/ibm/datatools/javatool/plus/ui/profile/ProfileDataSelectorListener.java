/*
 * Callbacks for selection changes and display-option changes sent by ProfileDataSelector.
 */
package com.ibm.datatools.javatool.plus.ui.profile;

import com.ibm.datatools.appmgmt.metadata.datatransfer.DataInfo;

public interface ProfileDataSelectorListener {
	public void selectedProfileUpdated(DataInfo origSource1, DataInfo source1, DataInfo origSource2, DataInfo source2);

	public void selectedProfileUpdated();

	public void viewOptionChanged();
}
