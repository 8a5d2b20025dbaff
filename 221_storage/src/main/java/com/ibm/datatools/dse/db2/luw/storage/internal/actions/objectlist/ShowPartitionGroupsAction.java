package com.ibm.datatools.dse.db2.luw.storage.internal.actions.objectlist;

import com.ibm.datatools.dse.db2.luw.storage.Copyright;
import com.ibm.datatools.dse.db2.luw.storage.internal.content.flatfolders.PartitionGroups;
import com.ibm.datatools.dse.db2.luw.storage.internal.i18n.IAManager;
import com.ibm.datatools.uom.internal.content.flatfolders.FlatFolder;
import com.ibm.datatools.uom.ui.internal.actions.objectlist.AbstractShowSubsetAction;

/**
 * Shows the partition groups of the selected object's database in the object list.
 * (On the object list's show subset action: the folder is the database's PartitionGroups folder, found from the
 * selection the action is given.)
 */
public class ShowPartitionGroupsAction extends AbstractShowSubsetAction
{
    public static String copyright()
    {
        return Copyright.IBM_COPYRIGHT;
    }

	private static final String TEXT = IAManager.FlatFolder_partition_groups;

	public ShowPartitionGroupsAction() {
		super(TEXT);
		this.setToolTipText( TEXT );
	}

	public ShowPartitionGroupsAction(String menuText) {
		super(menuText);
	}

	@Override
	protected FlatFolder createFolder(String selectionLabel) {
		return getFlatFolder(PartitionGroups.class);
	}
}
