/*
 * Concrete FlatFolder that loads nothing and accepts no object type. Once loaded, it therefore
 * holds an empty contents set, and a change plan merge never adds objects to it.
 */
package com.ibm.datatools.uom.internal.content.flatfolders;

import com.ibm.datatools.dse.ui.internal.content.loadmgr.ILoadManagerListener;

public class FlatFolderAdapter extends FlatFolder
{
	public FlatFolderAdapter(final Object par, final String nm)
	{
		super(par,nm);
	}

	public boolean canContainObjectType(final Object obj) {
		return false;
	}

	@Override
	protected void loadContents(final ILoadManagerListener progress) {
	}

    public static String copyright() {
		return "Licensed Materials - Property of Acme 5724-X85 \ufffd Copyright Acme Corp. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Corp.";
	}
}
