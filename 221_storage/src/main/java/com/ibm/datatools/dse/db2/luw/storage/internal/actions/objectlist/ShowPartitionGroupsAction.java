package com.ibm.datatools.dse.db2.luw.storage.internal.actions.objectlist;

import com.ibm.datatools.dse.db2.luw.storage.Copyright;
import com.ibm.datatools.dse.db2.luw.storage.internal.content.flatfolders.PartitionGroups;
import com.ibm.datatools.dse.db2.luw.storage.internal.i18n.IAManager;
import com.ibm.datatools.dse.ui.internal.actions.objectlist.AbstractShowSubsetAction;
import com.ibm.datatools.dse.ui.internal.content.flatfolders.IFlatFolder;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.IStructuredSelection;

/**
 * Menu action that shows the partition groups folder for the SQL object most recently taken from
 * the selection.
 */
public class ShowPartitionGroupsAction extends AbstractShowSubsetAction
{
    
    /**
     * 
     * @return String
     */
    public static String copyright()
    {
        return Copyright.IBM_COPYRIGHT;
    }

    /**
	 * The text that is to be displayed for this action.
	 */
	private static final String TEXT = IAManager.FlatFolder_partition_groups;	
	
	
	/** friend SQLObject */
	private SQLObject m_friend = null;
	
	/**
	 * Create an action with the default menu text.
	 */
	public ShowPartitionGroupsAction() {
		// Only the default constructor sets a tooltip, reusing the menu text; the other
		// constructors leave the tooltip unset.
		super(TEXT);
		this.setToolTipText( TEXT );
	}
	/**
	 * Create an action with menu text provided by the caller.
	 * 
	 * @param menuText the text for the menu item for this action.
	 */
	public ShowPartitionGroupsAction(String menuText) {
		super(menuText);
	}
	/**
	 * Create an action with menu text and icon provided by the caller.
	 * 
	 * @param menuText the text for the menu item for this action.
	 * @param icon the icon for this action.
	 */
	public ShowPartitionGroupsAction(String menuText, ImageDescriptor icon) {
		super(menuText, icon);
	}
	/**
	 * Create an action with menu text and SWT style provided by the caller.
	 * 
	 * @param menuText the text for the menu item for this action.
	 * @param style the style to apply to the action.
	 */
	public ShowPartitionGroupsAction(String menuText, int style) {
		super(menuText, style);
	}
	/* (non-Javadoc)
	 * @see com.ibm.datatools.dse.ui.internal.actions.objectlist.AbstractShowSubsetAction#createFolder()
	 */
	@Override
	protected IFlatFolder createFolder() { 
		// Uses the object recorded by handleSelection; it is still null if no SQLObject has been
		// selected yet.
		return getFlatFolder(m_friend, PartitionGroups.class );
	}
	/* (non-Javadoc)
	 * @see com.ibm.datatools.dse.ui.internal.actions.objectlist.AbstractShowSubsetAction#handleSelection(org.eclipse.jface.viewers.IStructuredSelection)
	 */
	@Override
	protected void handleSelection( IStructuredSelection p_selection ) {
		// Non-SQLObject entries are ignored. When several SQLObjects are selected, the last one
		// wins. A selection with none leaves the previous value in place.
		final Object[] objs = p_selection.toArray();
		for ( Object o:objs ) {
			if (o instanceof SQLObject)
			{
				m_friend = (SQLObject)o;
			}
		}
	}
}
