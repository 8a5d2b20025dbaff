package com.ibm.datatools.informix.storage.ui.properties.fragmentation;

/**
 * The list of a table's fragments in the storage options section. The fragment dialogs read and set
 * the index of the fragment selected in it: -1 when none is selected, so a new fragment is appended.
 */
public class FragmentList {

	public static int selectedIndex = -1;

}
