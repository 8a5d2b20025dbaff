package com.ibm.datatools.dse.db2.luw.storage.internal.content.flatfolders;

import com.ibm.datatools.db2.luw.storage.internal.ui.explorer.providers.virtual.LUWBufferPoolNode;
import com.ibm.datatools.dse.db2.luw.storage.Copyright;
import com.ibm.datatools.dse.db2.luw.storage.internal.content.loadmgr.LUWStorageLoadUtility;
import com.ibm.datatools.dse.db2.luw.storage.internal.i18n.IAManager;
import com.ibm.datatools.dse.ui.internal.content.loadmgr.ChildrenLoader;
import com.ibm.datatools.dse.ui.internal.content.loadmgr.ILoadManagerListener;
import com.ibm.datatools.uom.internal.content.flatfolders.CreateSupport;
import com.ibm.datatools.uom.internal.content.loadmgr.LoadManager;

/**
 * The buffer pools of a DB2 for LUW database in the object list. Written for this build after its sibling
 * folders (the part's content provider lists it; the part does not hold it).
 */
public class BufferPools extends StorageFlatFolder implements CreateSupport {

	public static String copyright() {
		return Copyright.IBM_COPYRIGHT;
	}

	public BufferPools(Object parent) {
		super(parent, BUFFERPOOLS, new LUWBufferPoolNode(null, "", "")); //$NON-NLS-1$ //$NON-NLS-2$
	}

	public String[] getCreateLabels() {
		return new String[] { IAManager.FlatFolder_Create_Buffer_Pool };
	}

	@Override
	protected boolean hasContents() {
		return true;
	}

	@Override
	protected void loadContents(ILoadManagerListener listener) {
		LoadManager.load(this, listener, new ChildrenLoader[] { LUWStorageLoadUtility.loadDbBufferPools });
	}
}
