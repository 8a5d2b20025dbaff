package com.ibm.datatools.schema.manager.server.extensions.admin.ui;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.dependency.DatabaseImpactProvider;
import com.ibm.datatools.core.dependency.IDatabaseObject;
import com.ibm.datatools.schema.manager.server.extensions.ServerExtensionsPlugin;
import com.ibm.datatools.schema.manager.server.extensions.editor.configuration.DboPropertyEditorInput;
import com.ibm.datatools.schema.manager.server.extensions.l10n.SchemaManagerMessages;

import java.util.Iterator;
import java.util.Vector;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.widgets.FormText;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;
import org.eclipse.wst.rdb.core.internal.ui.services.IDataToolsUIServiceManager;
import org.eclipse.wst.rdb.internal.core.containment.ContainmentServiceImpl;
import org.eclipse.wst.rdb.internal.core.rte.ICatalogObject;
import org.eclipse.wst.rdb.internal.models.sql.schema.SQLObject;
import org.eclipse.wst.rdb.internal.models.sql.tables.Table;

/**
 * Holds the first section of the details section for display in the editor's right-hand panel.
 * It displays information in a tree viewer.
 * 
 */
public class RelatedSection extends AbstractSection {

	/**
	 * createRelatedEntry later replaces this layout on the same composite with a one-column
	 * layout.
	 */
	static private int NUM_COLUMNS = 2;

	private Listener relatedObjectsTreeSelectionListener;
	private Button selectAllButton;
	private Button deselectAllButton;
	private Tree relatedObjectsTree;
	private TreeViewer relatedObjectsTreeViewer;
	private boolean create;
	private ISelectionChangedListener propertiesListener;

	/**
	 * The constructor
	 * 
	 * @param page
	 *            Reference to the page
	 * @param parent
	 *            Reference to Composite
	 */
	
	public RelatedSection(DBEditorPage page, Composite parent,
			ISelectionChangedListener listener) {

		super(page, parent, Section.TWISTIE | Section.TITLE_BAR);
		// create and propertiesListener must be set before createClient, because
		// createRelatedEntry reads create to disable widgets and attaches propertiesListener to
		// the viewer.
		create = ((DboPropertyEditorInput)
				page.getEditor().getEditorInput()).isNew();
		propertiesListener = listener;
		createClient(getSection(), page.getToolkit());
		Section section = getSection();
		section.setExpanded(false);
	}
	
	/**
	 * Gets those checked DB objects that are below the root node in the Tree and which are to be regenerated.
	 * @return A SQLObject array containing those database objects to be regenerated.
	 */
	public SQLObject[] getSelectedDbObjects(){
		
		SQLObject[] selectedDbObjects = (SQLObject[])null;
		Vector selectedDbObjectsCollection = new Vector();
		
		TreeItem dummyItem;
		// Items arrive in pre-order, so the single top-level root always comes first and each
		// parent precedes its descendants.
		Vector items = getAllTreeItems(relatedObjectsTree.getItems());
		Iterator itr = items.iterator();
		// Escape the first object in the iterator, which always relates to the root node in the tree.
		if(itr.hasNext())
			dummyItem = (TreeItem)itr.next();
		
		while(itr.hasNext()){
			dummyItem = (TreeItem)itr.next();
			if(dummyItem.getChecked())
				selectedDbObjectsCollection.add(dummyItem.getData());
		}
			// An empty tree or no checked descendants gives an empty array, never null.
			selectedDbObjects = new SQLObject[selectedDbObjectsCollection.size()];
			selectedDbObjectsCollection.copyInto(selectedDbObjects);
		
		return selectedDbObjects;
	}

	/**
	 * Creates the UI in the first section.
	 * 
	 * @param section
	 * @param toolkit
	 * @see com.ibm.datatools.schema.manager.server.extensions.admin.ui.AbstractSection
	 *      #createClient(Section, FormToolkit)
	 */
	protected void createClient(Section section, FormToolkit toolkit) {
        

		FormText text = toolkit.createFormText(section, true);
		text.setText(SchemaManagerMessages.DB_EDITOR_RELATED_SECTION_DESCRIPTION, false, false);
		section.setDescriptionControl(text);

		Composite client = toolkit.createComposite(section);
		GridLayout layout = new GridLayout();
		layout.marginWidth = toolkit.getBorderStyle() != SWT.NULL ? 0 : 2;
		layout.numColumns = NUM_COLUMNS;
		client.setLayout(layout);

		IActionBars actionBars = 
			getPage().getEditor().getEditorSite().getActionBars();
		createRelatedEntry(client, toolkit, actionBars);
		
		toolkit.paintBordersFor(client);
		section.setClient(client);
		section.setText(SchemaManagerMessages.DB_EDITOR_RELATED_SECTION_TITLE);
		section.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		
		PlatformUI.getWorkbench().getHelpSystem().setHelp(client, ServerExtensionsPlugin.CONTEXT_ID_IMPACTED);
	}

	/**
	 * Create the Tree list for the related database objects for selected database object
	 * in the left-hand panel.
	 */
	private void createRelatedEntry(Composite client, FormToolkit toolkit,
			IActionBars actionBars) {
		
		Composite container = client;
		GridLayout layout = new GridLayout();
        layout.numColumns = 1;
        container.setLayout(layout);
        PlatformUI.getWorkbench().getHelpSystem().setHelp(container,
                "com.ibm.datatools.schema.manager.server.extensions.context_id");
        
		Group group = new Group(container, SWT.NONE);
		group.setText(SchemaManagerMessages.Related_GROUP);		
		GridData gd = new GridData(GridData.FILL_BOTH);
		group.setLayoutData(gd);
		
		layout = new GridLayout();
		layout.numColumns = 2;
		group.setLayout(layout);
		
		// SWT.CHECK puts a checkbox on each item; those check states are what getSelectedDbObjects
		// reads.
		relatedObjectsTree = new Tree(group, SWT.SINGLE | SWT.BORDER | SWT.CHECK);
		// The tree is disabled while the edited object is being created
		relatedObjectsTree.setEnabled(!create);
		gd = new GridData(GridData.FILL_BOTH);
		gd.heightHint = 300;
		relatedObjectsTree.setLayoutData(gd);
		
		relatedObjectsTreeSelectionListener = new Listener()
		{
		
			public void handleEvent(Event event) {
				
				if (event.detail != SWT.CHECK)
					return;
				relatedObjectsTree.removeListener(SWT.Selection,relatedObjectsTreeSelectionListener);
				// Ensure that the status of the children is same as that of its parent
				
		        checkAllTreeItems(((TreeItem)event.item).getItems(),
		                ((TreeItem)event.item).getChecked());
				
		        updateParentCheckState((TreeItem)event.item);
				
		        relatedObjectsTree.addListener(SWT.Selection,relatedObjectsTreeSelectionListener);
			}
			
		};		
		relatedObjectsTree.addListener(SWT.Selection, relatedObjectsTreeSelectionListener);
		relatedObjectsTreeViewer = new TreeViewer(relatedObjectsTree);
		// The properties listener is optional; without it selections in the tree notify nobody.
		if (propertiesListener !=null)
			relatedObjectsTreeViewer.addSelectionChangedListener(propertiesListener);				
		
		Composite buttonComposite = new Composite(group,SWT.NONE);
        layout = new GridLayout();
        
        layout.numColumns = 1;
    
        layout.verticalSpacing = 5;
        buttonComposite.setLayout(layout);
        buttonComposite.setLayoutData(new GridData(GridData.FILL_VERTICAL|GridData.VERTICAL_ALIGN_BEGINNING));

		selectAllButton = new Button(buttonComposite, SWT.NONE);
		selectAllButton.setText(SchemaManagerMessages.SELECT_ALL_BUTTON);		
		selectAllButton.setLayoutData(new GridData(GridData.FILL_HORIZONTAL | GridData.VERTICAL_ALIGN_BEGINNING));
		selectAllButton.setEnabled(!create);
		selectAllButton.addListener(SWT.Selection,new Listener()
		{
			public void handleEvent(Event event) {
				// Root and every descendant are set alike, so parent states stay consistent
				// without calling updateParentCheckState.
				checkAllTreeItems(relatedObjectsTree.getItems(), true);				
			}
		});
		
		deselectAllButton = new Button(buttonComposite, SWT.NONE);
		deselectAllButton.setText(SchemaManagerMessages.DESELECT_ALL_BUTTON);
		deselectAllButton.setEnabled(!create);
		deselectAllButton.setLayoutData(new GridData(GridData.FILL_HORIZONTAL | GridData.VERTICAL_ALIGN_BEGINNING));
		deselectAllButton.addListener(SWT.Selection, new Listener()
		{
			public void handleEvent(Event event) {
				checkAllTreeItems(relatedObjectsTree.getItems(),false);				
			}
		});
		
		populateTree(relatedObjectsTree);		
	}

	/**
     * updateParentCheckState(TreeItem) is a function in which the 'check' state 
	 * of all the parents of a TreeItem are updated. The updation of the the check state depends on the 
	 * check state of its children. 
	 * If we select all the children then the check state of 
	 * their parents automatically gets checked. If we deselect any child then the check 
	 * state of all its parents automatically gets unchecked
	 *  
     * @param ti
     */
	private void updateParentCheckState(TreeItem ti){
		if (ti.getParentItem() != null){
			// For now let assume that all the children are selected
			boolean stateChanged = true;
			TreeItem pti = ti.getParentItem();
	
			/* If atleast one of the children is unselected then completely ignore the change.
			 * Any child being unselected implies that the parent should not also be selected.
			 */
			TreeItem[] tis = pti.getItems();
			int length = tis.length;
			for(int i=0; i<length;i++){
				if(!tis[i].getChecked()) 
				{
					stateChanged=false;
					break;
				}
				}
			// The parent ends up checked only if all its direct children are checked; for example,
			// with child A checked and B unchecked the parent is unchecked, and so is every
			// ancestor above it.
			pti.setChecked(stateChanged);
			// Recursion stops at a top-level item, whose parent item is null; ti itself is never
			// changed here.
			updateParentCheckState(pti);
		}
	}
	/**
	 * Computes the objects impacted by the given database object.
	 * 
	 * @param object
	 * @return the impacted catalog objects
	 */
	protected ICatalogObject[] getData(IDatabaseObject object) {
		
		DatabaseImpactProvider provider = DataToolsPlugin
				.getDefault().getDatabaseImpactProvider();
		ICatalogObject[] results = provider.getImpacted(object);
		
		return results;
	}


	/**
	 * Check all the TreeItem objects in the given array and recursively moves
	 * downwards in the hierarchy.
	 */
	private void checkAllTreeItems(TreeItem[] items, boolean select) {
		
		int noOfItems = items.length;
		
		for(int i=0; i<noOfItems; i++){
			items[i].setChecked(select);
			checkAllTreeItems(items[i].getItems(), select);			
		}		
	}

	/**
	 *  Generates the tree structure for children of given tree item parent.
	 *  @param parent Parent TreeItem
	 *  @param dboObj The non-null database object, whose children need to be found out.
     */
	protected void createTreeChildrenItem(TreeItem parent, SQLObject dboObj) {
		
		// Only IDatabaseObject instances can be asked for impacted objects; other objects get no
		// children.
		if(!(dboObj instanceof IDatabaseObject))
			return;
		
		Object[] children = getData((IDatabaseObject)dboObj);
		int noOfChildren = children.length;
		
		for(int i=0; i<noOfChildren; i++){
			Object child = children[i];
			TreeItem temp = new TreeItem(parent, SWT.NULL);
			// Each impacted object must be a SQLObject for its name, and for the recursion below.
			temp.setText(((SQLObject)child).getName());
			temp.setImage(IDataToolsUIServiceManager.INSTANCE.getLabelService(child).getIcon());
			temp.setData(child);
			// New items start checked, so by default every impacted object is selected for
			// regeneration.
			temp.setChecked(true);			
			createTreeChildrenItem(temp, (SQLObject)child);
		}
	}
	
	/**
	 * Populates the tree with the root object and its children.
	 * @param curTree Tree that has to be populated.
	 */
	protected void populateTree(Tree curTree){
		IEditorInput editorInput = getPage().getEditor().getEditorInput();
		SQLObject selectedObject =
			(SQLObject)((DboPropertyEditorInput)editorInput).getSelectedObj();
		EObject tableObj = ContainmentServiceImpl.INSTANCE.getContainer(selectedObject);
		// When the selected object is contained in a Table, the tree is rooted at that table
		// instead, showing the table's impacted objects.
		SQLObject rootObj = (tableObj instanceof Table)? (SQLObject)tableObj : selectedObject;
		TreeItem rootTreeItem = new TreeItem(curTree, SWT.NONE);
		rootTreeItem.setText(rootObj.getName());
		rootTreeItem.setImage(IDataToolsUIServiceManager.INSTANCE.getLabelService(rootObj).getIcon());
		rootTreeItem.setData(rootObj);		
		
		// Generates the tree
		createTreeChildrenItem(rootTreeItem, rootObj);
		
		// Expanded only after the children exist, since an item without children cannot be
		// expanded.
		rootTreeItem.setExpanded(true);
		rootTreeItem.setChecked(true);
	}
	
	/**
	  * Recursively cycles through the items of subtrees and adds them to a FIFO buffer.
	 * @param ti Array of TreeItem objects
	 * @return A vector containing the children of objects in the array ti
	 */
	private Vector getAllTreeItems(TreeItem[] ti)
	{
		// Each item is followed by its whole subtree; for example, root R with children A (holding
		// A1) and B gives R, A, A1, B. An empty array gives an empty vector.
		Vector vt = new Vector();
		int len = ti.length;
		for(int i=0; i<len; i++){
			vt.add(ti[i]);
			vt.addAll(getAllTreeItems(ti[i].getItems()));
		}
		return vt;
	}

	/**
	 * Enables or disables the select/deselect buttons and the tree 
	 * according to whether the edited object is new.
	 */	
	public void refresh()
	{
		// Re-reads isNew so the tree and buttons become usable once the object is no longer new;
		// the tree contents are not rebuilt.
		create = ( (DboPropertyEditorInput)getPage().getEditor().getEditorInput() ).isNew();
		selectAllButton.setEnabled(!create);
		deselectAllButton.setEnabled(!create);		
		relatedObjectsTree.setEnabled(!create);
	}
	
	public TreeViewer getRelatedObjectsTreeViewer(){
		return this.relatedObjectsTreeViewer;
	}

}
