package com.ibm.datatools.viz.sqlmodel.ui.internal.wizards.outlinediagram;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.interaction.wizards.common.AbstractWizardPage;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.util.resources.ResourceLoader;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;

public class SelectTablesPage extends AbstractWizardPage 
{
	private static final ContainmentService containmentService = DataToolsPlugin.getDefault().getContainmentService();

	private Tree tree;
	private OutlineConfigurationData data;
	private List selectedItems = new LinkedList();
	
	public SelectTablesPage(final String pageName)
	{
		super(pageName);
	}
	
	/**
	 * Walks down recursively but keeps only databases, schemas and tables; any other element is
	 * dropped together with its subtree.
	 */
	private void displayTables(SQLObject obj, TreeItem node)
	{
		List list = new java.util.ArrayList(containmentService.getContainedDisplayableElements(obj));
		for(Iterator iterator=list.iterator();iterator.hasNext();)
		{
			SQLObject object = (SQLObject)iterator.next();
			if(object instanceof Database || object instanceof Schema || object instanceof Table)
				displayTables(object, setTreeItem(object, node));
		}
	}
	
	/**
	 * This method sets the item in the tree to the given node as parameter
	 * @param obj
	 * @param node
	 * @return tree item added
	 */
	private TreeItem setTreeItem(SQLObject obj, TreeItem node)
	{
		TreeItem item = new TreeItem(node, SWT.NONE);
		item.setText(obj.getName());
		item.setImage(getImage(obj));
		item.setData(obj);
		tree.showItem(item);
		return item;
	}
		
	/**
	 * This method sets the item in the tree as parent
	 * @param obj
	 * @return tree item added
	 */
	private TreeItem setTreeItem(SQLObject obj)
	{
		TreeItem item = new TreeItem(tree, SWT.NONE);
		item.setText(obj.getName());
		item.setImage(getImage(obj));
		return item;
	}	
	
	/**
	 * This is the image to be displayed on every item added to the tree viewer
	 * @param obj
	 * @return the corresponding image of the given obj
	 */
	private Image getImage(SQLObject obj)
	{
		Image image = null;
		if(obj instanceof Database)
		{
			image = ResourceLoader.getResourceLoader().queryImageFromRegistry("database.gif");
		}
		else if(obj instanceof Schema)
		{
			image = ResourceLoader.getResourceLoader().queryImageFromRegistry("schema.gif");
		}
		else if(obj instanceof Table)
		{
			image = ResourceLoader.getResourceLoader().queryImageFromRegistry("table.gif");
		}
		return image;
	}
	
	/**
	 * This method gets all table objects selected in the tree
	 */
	private void retrieveCheckedElements(TreeItem[]children)
	{
		for(int i=0,j=children.length;i<j;i++)
		{
			TreeItem childItem = children[i];
			if(childItem.getData() != null)
				if(childItem.getChecked())
					if(childItem.getData() instanceof Table)
					{
						selectedItems.add(childItem.getData());
					}
			retrieveCheckedElements(childItem.getItems());
		}
	}
	
	/**
	 * Sets the checked state of the given items and all their descendants.
	 */
	private void checkSubTree(TreeItem[]childs, boolean state)
	{
		for(int i=0,j=childs.length;i<j;i++)
		{
			TreeItem item = childs[i];
			item.setChecked(state);			
			checkSubTree(item.getItems(), state);
		}
	}
	
	/**
	 * Returns true when every given item is checked.
	 */
	private boolean getParentState(TreeItem[]childs)
	{
		for(int i=0,j=childs.length;i<j;i++)
		{
			if(!childs[i].getChecked())
				return false;
		}
		return true;
	}
	
	protected void createControlForPage(Composite parent) 
	{
		GridLayout layout = new GridLayout();
		parent.setLayout(layout);
		parent.setLayoutData(new GridData(GridData.FILL_BOTH));
		new Label(parent, SWT.NONE).setText(com.ibm.datatools.viz.sqlmodel.ui.internal.util.ResourceLoader.INSTANCE.queryString("COM.IBM.DATATOOLS.VIZ.SQLMODEL.UI.OUTLINE_TABLE_SELECTION"));
		tree = new Tree(parent, SWT.MULTI|SWT.CHECK|SWT.H_SCROLL|SWT.V_SCROLL);
		tree.setLayoutData(new GridData(GridData.FILL_BOTH));
		tree.addSelectionListener(new SelectionListener()
				{
					public void widgetDefaultSelected(SelectionEvent e) {}
					// Grays the parent when any sibling is unchecked, then applies a toggled
					// item's checked state to all its descendants. Only the direct parent is
					// updated, not higher ancestors.
					public void widgetSelected(SelectionEvent e) {
						TreeItem item = (TreeItem) e.item;
						TreeItem parent = item.getParentItem();
						if(parent != null)
						{
							if(getParentState(parent.getItems()))
								parent.setGrayed(false);
							else parent.setGrayed(true);
						}
						if(e.detail == SWT.CHECK)
							checkSubTree(item.getItems(), item.getChecked());
						
						// Any click in the tree makes this the final page, even when nothing ends
						// up checked.
						enableFinish();
						disableNext();
					}
				});
		data = (OutlineConfigurationData)getConfigurationData(); 
		SQLObject rootNode = data.getRootNode();
		displayTables(rootNode, setTreeItem(rootNode));
	}

	protected String getSubtitle() {
		return com.ibm.datatools.viz.sqlmodel.ui.internal.util.ResourceLoader.INSTANCE.queryString("COM.IBM.DATATOOLS.VIZ.SQLMODEL.UI.OUTLINE_TABLE_SELECT_DESCRIPTION");
	}

	/**
	 * Runs the collection on every call into the same selectedItems list.
	 */
	protected boolean retrieveData() 
	{
		retrieveCheckedElements(tree.getItems());
		data.setTablesSelected(selectedItems);
		return true;
	}
}
