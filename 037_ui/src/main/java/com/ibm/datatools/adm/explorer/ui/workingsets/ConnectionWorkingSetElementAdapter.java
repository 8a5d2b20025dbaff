/*
 * Supplies the working set element adapter hook for connection working sets. Construction and
 * dispose do nothing, and no fields are held. adaptElements ignores its input and returns a new
 * empty array on every call.
 */
package com.ibm.datatools.adm.explorer.ui.workingsets;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.ui.IWorkingSet;
import org.eclipse.ui.IWorkingSetElementAdapter;

public class ConnectionWorkingSetElementAdapter implements
		IWorkingSetElementAdapter {

	public ConnectionWorkingSetElementAdapter() {

	}

	public void dispose() {

	}

	/**
	 * A null elements array throws NullPointerException, because its length sizes the list before
	 * anything else runs.
	 */
	public IAdaptable[] adaptElements(IWorkingSet ws, IAdaptable[] elements) {
		// No elements are adapted; an empty array is always returned
		List<IAdaptable> result = new ArrayList<IAdaptable>(elements.length);
		return result.toArray(new IAdaptable[result.size()]);
	}

  
  public static String copyright()
  {
    return "Licensed Materials - Property of Example 5724-X85 \u00a9 Copyright Example Corp. 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
  }
}
