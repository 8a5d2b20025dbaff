/*
 * Keeps the working sets the workbench registers with this updater in one list. Every read or
 * write synchronizes on that list. add first calls checkElementExistence, whose body is empty, and
 * then appends. remove and contains pass the working set to the list's equality checks. dispose
 * clears the list.
 */
package com.ibm.datatools.adm.explorer.ui.workingsets;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.ui.IWorkingSet;
import org.eclipse.ui.IWorkingSetUpdater;

public class ConnectionWorkingSetUpdater implements IWorkingSetUpdater {

	/**
	 * This value equals the working set id that ConnectionWorkingSetServices filters on.
	 */
	public static final String ID = "com.ibm.datatools.dse.ui.workingset.ConnectionWorkingSetPage";
	/**
	 * Duplicates are kept: adding one working set twice stores it twice, and remove drops only its
	 * first occurrence.
	 */
	private final List<IWorkingSet> fWorkingSets;
	
	public ConnectionWorkingSetUpdater(){
		super();
		fWorkingSets = new ArrayList<IWorkingSet>();
		
	}
	
	public void add(IWorkingSet workingSet) {
		checkElementExistence(workingSet);
		synchronized (fWorkingSets) {
			fWorkingSets.add(workingSet);
		}
	}

	public boolean remove(IWorkingSet workingSet) {
		synchronized (fWorkingSets) {
			// Returns false when the working set was not in the list.
			return fWorkingSets.remove(workingSet);
		}

	}

	public boolean contains(IWorkingSet workingSet) {
		synchronized (fWorkingSets) {
			return fWorkingSets.contains(workingSet);
		}
	}

	public void dispose() {
		synchronized (fWorkingSets) {
			fWorkingSets.clear();
		}
	}

	// No existence check is performed on the working set elements
	private void checkElementExistence(IWorkingSet workingSet) {

	}

  public static String copyright()
  {
    return "Licensed Materials - Property of Example 5724-X85 \u00a9 Copyright Example Corp. 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
  }
}
