/*
 * Shows a modal dialog where the user names a new overview diagram and ticks, in a checkbox tree,
 * the model elements to place on it, with options for informational constraints and columns to
 * ignore. The tree is built under the given root from the hierarchy helper's children.
 * Relationship items come from the relationship helper, and views also get dependency items. Each
 * check change goes through handleChildrenCheckStatus and handleParentCheckStatus, which push the
 * state down to descendants and up to ancestors as checked, grayed or unchecked.
 * retrieveSelectionList then rebuilds selectionList from checked leaf objects and their
 * relationship targets. After the dialog closes, callers read the getters, which return the state
 * the widgets left behind.
 */
package com.ibm.datatools.diagram.internal.core.dialogs;

import com.ibm.datatools.diagram.internal.core.commands.IHierarchyDiagramHelper;
import com.ibm.datatools.diagram.internal.core.commands.IRelationshipDiagramHelper;
import com.ibm.datatools.diagram.internal.core.util.ResourceLoader;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.datatools.connectivity.sqm.core.ui.services.IDataToolsUIServiceManager;
import org.eclipse.datatools.modelbase.sql.schema.Dependency;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.ViewTable;
import org.eclipse.emf.ecore.ENamedElement;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.fieldassist.FieldDecorationRegistry;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.BusyIndicator;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.PlatformUI;

public class OverviewDiagramSelectionDialogWithHierarchyHelper extends Dialog
{
	private static final String INFOPOP = "com.ibm.datatools.diagram.core.infopop.overviewdgmsel";
	
	private static final IDataToolsUIServiceManager uiService = IDataToolsUIServiceManager.INSTANCE;

	private static final ResourceLoader resourceLoader = ResourceLoader.INSTANCE;

	private static final String EMPTY = "";

	/**
	 * MessageFormat pattern for dependency items: argument 0 is the dependency's EClass name,
	 * argument 1 is the target name or UNRESOLVED.
	 */
	private static final String TARGET = "{0} -> {1}";

	private static final String UNRESOLVED = "Unresolved";

	private static final String HEADER_TITLE = ResourceLoader.DATATOOLS_EXPLORER_DIAGRAM_OVERVIEW_TITLE;

	private static final String LABEL_SELECT = ResourceLoader.DATATOOLS_EXPLORER_DIAGRAM_OVERVIEW_LABEL_SELECT;

	private static final String INFORMATION_CONSTRAINT = ResourceLoader.DATATOOLS_EXPLORER_DIAGRAM_OVERVIEW_INFORMATIONAL;

	private static final String COLUMN_NAMES_TO_IGNORE = ResourceLoader.DATATOOLS_EXPLORER_DIAGRAM_OVERVIEW_COLUMNS_TO_IGNORE_LABEL;

	private static final String DIAGRAM_NAME = ResourceLoader.DATATOOLS_EXPLORER_DIAGRAM_OVERVIEW_NAME;

	private static final String RELATIONSHIP_GROUP = ResourceLoader.DATATOOLS_EXPLORER_DIAGRAM_OVERVIEW_RELATIONSHIP_GROUP;
	
	private static final String RELATEDELEMENT = ResourceLoader.DATATOOLS_EXPLORER_DIAGRAM_OVERVIEW_REFERENCED_ELEMENT;
	
	// selection size from which the performance warning is shown
	private static final int NUMBER_OF_ELEMENT_SUGGESTED = 100;
	
	private static final String PERFORMANCE_IMPACT_MSG = ResourceLoader.DATATOOLS_EXPLORER_DIAGRAM_OVERVIEW_WARNING_SELECTED_TOO_MANY;
	
	/**
	 * Icon shown beside the performance warning. It is fetched once per class load from the shared
	 * field decoration registry.
	 */
	private static final Image STD_DECORATION_IMAGE = FieldDecorationRegistry.getDefault().
			getFieldDecoration(FieldDecorationRegistry.DEC_CONTENT_PROPOSAL).getImage();

	private String diagramName;

	/**
	 * Current result of the dialog. retrieveSelectionList clears and refills it on every tree
	 * change, and getSelectedElements hands out this same list.
	 */
	private List selectionList = new LinkedList();

	/**
	 * Names already in use. getDiagramName checks the entered name against them to avoid a clash.
	 */
	private List existingNames;

	private SQLObject root;

	private TreeItem rootItem;

	private Text name;

	private Tree selectionTree;

	private boolean informationalConstraint;

	private String columnsToIgnore;

	private boolean drawClusters = false;

	private SelectionListener treeSelectionListener;
	
	private IRelationshipDiagramHelper relationshipHelper;

	private Button relatedElementButton;

	private IHierarchyDiagramHelper hierarchyHelper;
	
	/**
	 * Tree items whose data the hierarchy helper reports as a leaf object, collected while the
	 * tree is built. The related-element checkbox walks them to check their relationship children.
	 */
	private List<TreeItem> leafNodeTreeItem = new ArrayList<TreeItem>();
	
    /**
     * Optional objects to pre-check once the tree is built. When null or empty, the tree starts
     * fully unchecked.
     */
    private List selectedSQLObject;
    
    private Text messageLabel;
    
    private Label messageImageLabel;

	public OverviewDiagramSelectionDialogWithHierarchyHelper(SQLObject root, List existingNames,
	                                   String displayName, IRelationshipDiagramHelper relationshipHelper,
	                                   IHierarchyDiagramHelper hierarchyHelper)
	{
		// Display.getCurrent() returns null off the UI thread, so the dialog must be constructed
		// on the SWT UI thread.
		super(Display.getCurrent().getActiveShell());
		setShellStyle(SWT.CLOSE | SWT.APPLICATION_MODAL | SWT.BORDER | SWT.TITLE | SWT.RESIZE);
		this.root = root;
		this.existingNames = existingNames;
		this.diagramName = displayName;
		this.relationshipHelper = relationshipHelper;
		this.hierarchyHelper = hierarchyHelper;

	}
	
	public OverviewDiagramSelectionDialogWithHierarchyHelper(SQLObject root, List existingNames,
            String displayName, IRelationshipDiagramHelper relationshipHelper,
            IHierarchyDiagramHelper hierarchyHelper,List selectedSQLObject)
	{
		// Same as the other constructor, but also records objects that displayNode will check once
		// the tree exists.
		this(root, existingNames, displayName, relationshipHelper, hierarchyHelper);
		this.selectedSQLObject = selectedSQLObject;
	}

	/**
	 * Picks the lowest numeric suffix above the run of suffixes 1, 2, 3... already taken, or
	 * returns baseName when suffix 1 is free. Names that don't match baseName plus a number in
	 * range shrink size, so flags only covers matching suffixes.
	 */
	private String createUniqueName(Collection existing, String baseName)
	{
		int baseLength = baseName.length();
		int size = existing.size();
		boolean[] flags = new boolean[size];
		for (Iterator it = existing.iterator(); it.hasNext();)
		{
			String name = (String) it.next();
			// Example: existing {"Diagram", "Diagram1"} and base "Diagram". The plain name fails
			// parseInt and drops size to 1, "Diagram1" sets flags[0], so seq becomes 1 and the
			// result is "Diagram2".
			if (name.startsWith(baseName))
			{
				String postfix = name.substring(baseLength);
				try
				{
					int value = Integer.parseInt(postfix);
					// The range check uses size as reduced so far, so a large suffix such as
					// "Diagram7" among few names counts as non-matching and is skipped.
					if (value > 0 && value <= size)
					{
						flags[value - 1] = true;
						continue;
					}
				}
				catch (NumberFormatException e)
				{}
			}
			size--;
		}
		int seq = 0;
		for (int i = 0; i < size; i++)
		{
			if (flags[i])
			{
				seq++;
			}
			else
			{
				break;
			}
		}
		// Pre-increment turns a run of n taken suffixes into suffix n+1. A seq of 0 means suffix 1
		// is free, yet baseName itself is returned; getDiagramName handles that case.
		return seq == 0 ? baseName : baseName + ++seq;
	}


	/**
	 * Adds one child item per dependency of the element, labelled with the dependency type and its
	 * target. The dependency object is kept as item data, so addRelationshipTarget can reach the
	 * target later.
	 */
	private void addDependenciesRelationships(SQLObject element, TreeItem item) {
		for (Iterator iterator = element.getDependencies().iterator(); iterator.hasNext();) {
			Dependency dependency = (Dependency) iterator.next();
			TreeItem newItem = new TreeItem(item, SWT.NONE);
			newItem.setImage(uiService.getLabelService().getElementIcon(dependency));
			String target = EMPTY;
			// The instanceof test also rejects a null target, so the null check adds nothing;
			// targets without a name fall back to UNRESOLVED.
			if (dependency.getTargetEnd() != null
	                && dependency.getTargetEnd() instanceof ENamedElement) {
				target = MessageFormat.format(TARGET, dependency.eClass().getName(),
	                    ((ENamedElement) dependency.getTargetEnd()).getName());
	        }
			else {
				target = MessageFormat.format(TARGET, dependency.eClass().getName(), UNRESOLVED);
			}
				newItem.setData(dependency);
				newItem.setText(target);
		}
	}

	/**
	 * Called for every element item before its hierarchy children are added. Relationship items
	 * therefore come first among that item's children.
	 */
	private void addRelationships(SQLObject element, TreeItem item)
	{
		if (relationshipHelper != null) 
		{
			relationshipHelper.addRelationship(element, item);
		}
		
		if (element instanceof ViewTable)
		{
			addDependenciesRelationships(element, item);
		}
	}
	
	

	/**
	 * Builds the whole tree synchronously on the UI thread, showing a busy cursor until
	 * displayNode returns.
	 */
	private void displayNodeJob() {
		// create busy cursor until display the tree node
		BusyIndicator.showWhile(Display.getDefault(), new Runnable() {

			public void run() {
				displayNode();
				
			}});
	}
	/**
	 * Creates the single top item for root, fills the tree below it, then applies any
	 * preselection. retrieveSelectionList writes to messageLabel, so createMessageArea must
	 * already have run.
	 */
	private void displayNode()
	{
		rootItem = new TreeItem(selectionTree, SWT.NONE);
		// An element with a null or empty name is labelled with its EClass name instead;
		// displayChildren uses the same fallback.
		String rootName = (root.getName() != null && !root.getName().equals(EMPTY) ? root.getName()
				: root.eClass().getName());
		rootItem.setText(rootName);
		rootItem.setImage(uiService.getLabelService().getElementIcon(root));
		rootItem.setData(root);
		displayNodeRecursively(root, rootItem);
		selectionTree.showItem(rootItem);
		
		//checking node if it needed to be checked.
		if(selectedSQLObject != null && selectedSQLObject.size() > 0){
			checkNode(null);
			retrieveSelectionList();
		}
	}
	
	/**
	 * Depth-first walk over the whole tree, starting at the top-level items when given null. Items
	 * whose data is in selectedSQLObject are checked if they are unchecked or grayed. Recursion
	 * continues into every child, whether or not it matched.
	 */
	private void checkNode(TreeItem treeItem){
		TreeItem[] treeItems;
		if(treeItem == null){
			treeItems = selectionTree.getItems(); 
		}else{
			treeItems = treeItem.getItems();
		}
		for(int i = 0; i < treeItems.length ; i++){
			Object rootObject = treeItems[i].getData();
			if(selectedSQLObject.contains(rootObject) && (treeItems[i].getChecked() == false || treeItems[i].getGrayed() == true)){
				checkTreeItem(treeItems[i]);
			}
			checkNode(treeItems[i]);

		}
	}

	/**
	 * Checks one item as if the user had ticked it, with the tree listener detached so the change
	 * is not handled twice. A non-leaf item is fully checked and its descendants follow. A leaf
	 * object that has relationship children is only grayed, leaving those children as they are.
	 */
	private void checkTreeItem(TreeItem treeItem) {
		selectionTree.removeSelectionListener(treeSelectionListener);
		if(treeItem.getItemCount() > 0){
			if(!this.hierarchyHelper.isLeafObject((SQLObject)(treeItem.getData()))){
				setTreeItemSelected(treeItem);
				handleChildrenCheckStatus(treeItem);
			}else{
				setTreeItemGray(treeItem);
			}
		}else{
			setTreeItemSelected(treeItem);
		}
		if (treeItem.getParentItem() != null) {
			handleParentCheckStatus(treeItem);
		}
		selectionTree.addSelectionListener(treeSelectionListener);
	} 
	

	
	/**
	 * Only children that have children of their own, or are leaf objects, get tree items. Empty
	 * intermediate containers are left out. Each item's subtree is built before the next sibling
	 * is handled.
	 */
	private void displayNodeRecursively(SQLObject sqlObject, TreeItem parent) {
		// display the children firstly under root.
		List childrenDisplayList = hierarchyHelper.getChildren(sqlObject);
		for (int i = 0; i < childrenDisplayList.size(); i++) {
			SQLObject obj = (SQLObject) childrenDisplayList.get(i);
			if (hierarchyHelper.hasChildren(obj) || hierarchyHelper.isLeafObject(obj)) {
				TreeItem item = displayChildren(obj, parent);
				displayNodeRecursively(obj, item);
				if (hierarchyHelper.isLeafObject(obj)) {
					leafNodeTreeItem.add(item);
				}
				// Makes each first-level item under the root visible, so the tree opens expanded
				// one level.
				if (item.getParentItem() == this.rootItem) {
					this.selectionTree.showItem(item);
				}
			}
		}
	}	

	/**
	 * Creates the item for one element with its label, icon and relationship children. The caller
	 * adds its hierarchy children afterwards.
	 */
	private TreeItem displayChildren(SQLObject sqlObj, TreeItem parent) {

		TreeItem item = new TreeItem(parent, SWT.NONE);
		item.setData(sqlObj);
		String objName;
		String tempName = sqlObj.getName(); 
		if (tempName != null && !tempName.equals(EMPTY)) {
			objName= tempName;
		} else {
			objName= sqlObj.eClass().getName();
		}
		item.setText(objName);
		item.setImage(getChildIcon(sqlObj));
		addRelationships(sqlObj, item);
		return item;
	}

	/**
	 * A dependency contributes its target end, added once. Any other object is passed to the
	 * relationship helper, which may add targets to the same list.
	 */
	private void addRelationshipTarget(List selectionList, Object current)
	{
		if (current instanceof Dependency) {
			Object target = ((Dependency) current).getTargetEnd();
    		if (!selectionList.contains(target)) {
    			selectionList.add(target);
			}
		}
		else if (relationshipHelper != null)
		{
			relationshipHelper.addRelationshipTarget(selectionList, current);
		}
	}




	private Image getChildIcon(SQLObject element)
	{
		return uiService.getLabelService().getElementIcon(element);
	}

	/**
	 * Lays out the name row in two columns, with the relationship options group spanning both
	 * columns below it.
	 */
	private void createDiagramNameOptionsArea(Composite composite)
	{
		Composite parentComposite = new Composite(composite, SWT.NONE);
		final GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		parentComposite.setLayout(layout);
		parentComposite.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		Label label = new Label(parentComposite, SWT.NONE);
		label.setText(DIAGRAM_NAME);
		this.name = new Text(parentComposite, SWT.BORDER);
		// The text is set before the modify listener is added. The listener reads the OK button,
		// which does not exist yet while the dialog area is being built.
		name.setText(diagramName);
		name.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		name.addModifyListener(new ModifyListener()
		{
			public void modifyText(ModifyEvent e)
			{
				Button OKButton = getButton(IDialogConstants.OK_ID);
				// A blank name disables OK and leaves diagramName at its last non-blank value. A
				// non-blank name enables OK and is stored trimmed.
				String textName = name.getText().trim();
				if (!textName.equals(EMPTY))
				{
					if (!OKButton.isDisposed() && !OKButton.isEnabled())
						OKButton.setEnabled(true);
					diagramName = textName;
				}
				else if (!OKButton.isDisposed() && OKButton.isEnabled())
				{
					OKButton.setEnabled(false);
				}
			}
		});

		createInformationalConstraintArea(parentComposite);
	}

	private void createInformationalConstraintArea(Composite composite)
	{
		Group group = new Group(composite, SWT.FLAT);
		group.setText(RELATIONSHIP_GROUP);
		group.setLayout(new GridLayout(1, true));
		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		data.horizontalSpan = 2;
		group.setLayoutData(data);
		// This checkbox has two listeners: the first records informationalConstraint, the second
		// enables the columns-to-ignore label and field. Both start disabled and false.
		final Button informationalButton = new Button(group, SWT.FLAT | SWT.CHECK);
		informationalButton.setText(INFORMATION_CONSTRAINT);
		informationalButton.addSelectionListener(new SelectionListener()
		{
			public void widgetSelected(SelectionEvent e)
			{
				informationalConstraint = informationalButton.getSelection(); 
			}

			public void widgetDefaultSelected(SelectionEvent e)
			{
				//nothing	
			}
		});
		informationalButton.setSelection(false);
		informationalConstraint = false;

		final Label columnsToIgnoreLabel = new Label(group, SWT.NONE);
		columnsToIgnoreLabel.setText(COLUMN_NAMES_TO_IGNORE);
		columnsToIgnoreLabel.setLayoutData(new GridData());
		columnsToIgnoreLabel.setEnabled(false);
		
		final Text columnsToIgnoreTextField = new Text(group, SWT.BORDER);
		columnsToIgnoreTextField.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		columnsToIgnoreTextField.setEnabled(false);
		columnsToIgnoreTextField.addModifyListener(new ModifyListener() {

			public void modifyText(ModifyEvent e) {
				// Stores the raw text. getColumnNamesToIgnore splits and trims it only when asked.
				columnsToIgnore = columnsToIgnoreTextField.getText();
			}});

		informationalButton.addSelectionListener(new SelectionListener()
		{
			public void widgetDefaultSelected(SelectionEvent e)
			{
				boolean enableColumnsToIgnore = informationalButton.getSelection();
				columnsToIgnoreLabel.setEnabled(enableColumnsToIgnore);
				columnsToIgnoreTextField.setEnabled(enableColumnsToIgnore);
			}

			public void widgetSelected(SelectionEvent e)
			{
				widgetDefaultSelected(e);
			}
		});
	}

	/**
	 * Recursive collector. A checked item, grayed included since gray always implies checked here,
	 * adds its data only if it is a leaf SQLObject not yet in the list, followed by that object's
	 * relationship targets. Recursion reaches every child, so checked leaves under unchecked
	 * parents are still found.
	 */
	private void getSelectionList(List selectionList, TreeItem treeItem)
	{
		if(treeItem != null){
			if (treeItem.getChecked())
			{	
				Object obj = treeItem.getData();
				
				if (obj instanceof SQLObject && !selectionList.contains(obj)
						&& hierarchyHelper.isLeafObject((SQLObject)obj)) 
				{
					selectionList.add(obj);
					addRelationshipTarget(selectionList, obj);
				}
			}
			TreeItem[] treeItems = treeItem.getItems();
			for (int i = 0; i < treeItems.length; i++)
			{
				getSelectionList(selectionList, treeItems[i]);
			}
		} else {
			return;
		}
	}

    /**
     * Returns false only when an item is being checked, the related-element box is off, and the
     * item is a leaf object. Under those conditions its relationship children are not ticked
     * automatically.
     */
    private boolean automaticallyCheckChildren(TreeItem treeItem, boolean treeItemCheckStatus)
            {
        if(treeItemCheckStatus && !this.relatedElementButton.getSelection()){
            if(this.hierarchyHelper.isLeafObject((SQLObject)(treeItem.getData()))){
                return false;
            }
        }
        return true;
    }

	/**
	 * Pushes an item's new state down to its subtree. With the related-element box off and the
	 * item checked, a non-leaf item becomes selected only if no descendant ended up grayed, and a
	 * leaf item is grayed. Otherwise, when unchecking or with the box on, every descendant takes
	 * the item's exact state.
	 */
	private void handleChildrenCheckStatus(TreeItem root)
	{



		boolean state = root.getChecked();
		boolean rsBtnEnable = this.relatedElementButton.getSelection();
		if(!rsBtnEnable && state){
			if (root.getItemCount() > 0)
			{
                if (this.automaticallyCheckChildren(root, state)) {
                    boolean allChecked = this.traverseCheckedStateConsideringRelationship(root);
                    if (!allChecked) {
                        this.setTreeItemGray(root);
                    } else {
                        this.setTreeItemSelected(root);
                       }
                } else {
                    this.setTreeItemGray(root);
                }
			}
                
		}else{
			if (state)
			{
				setTreeItemSelected(root);
			}
			else
			{
				setTreeItemUNSelected(root);
			}
            if (root.getItemCount() > 0) {
                traverseCheckedState(state, root);
            }
		}
	}

	/**
	 * Walks every ancestor up to the top and sets each from its direct children. If none are
	 * checked the ancestor is unchecked; if some are, it is gray; if all are checked but one is
	 * gray, it is gray; otherwise it is selected.
	 */
	private void handleParentCheckStatus(TreeItem treeItem)
	{
		TreeItem parentItem = treeItem.getParentItem();
		boolean checkedEvent = treeItem.getChecked();
		boolean parentChecked = parentItem.getChecked();

		// An item unchecked under an already unchecked parent cannot change any ancestor, so that
		// case skips the walk.
		if (checkedEvent || (!checkedEvent && parentChecked))
		{
			// Select parent if all the children are selected,else set the
			// temproarily possible check state(as possible check state is not
			// evaluated completely at this stage).

			while (parentItem != null)
			{
				TreeItem[] childItems = parentItem.getItems();
				int checkedItemsNumber = 0;
				boolean containsGray = false;
                // Stopping at the first gray child can leave the count short, but a gray child is
                // always checked, so the result is still gray. Example: 3 children with 2 checked
                // gives a gray parent.
                for (int i = 0; i < childItems.length; i++)
                {
                    if (childItems[i].getChecked())
                        checkedItemsNumber++;
                    if (!containsGray && childItems[i].getGrayed()) {
                        containsGray = true;
                        break;
                    }
                }
				// If none children of parent are selected then parent to
				// unselected
    
				if (checkedItemsNumber <= 0)
				{
					setTreeItemUNSelected(parentItem);
				}
				else if (checkedItemsNumber > 0 && checkedItemsNumber < childItems.length)
				{
					setTreeItemGray(parentItem);
				}
                else if (containsGray) {
                    setTreeItemGray(parentItem);
                }
				else
				{
					setTreeItemSelected(parentItem);
				}
				parentItem = parentItem.getParentItem();
			}

		}
	}

	/**
	 * Plain recursive copy of one checked state to every descendant, with grayed cleared.
	 */
	private void traverseCheckedState(boolean state, TreeItem root)
	{
		TreeItem[] children = root.getItems();
		int n = children.length;

		for (int i = 0; i < n; i++)
		{
			if (state)
				setTreeItemSelected(children[i]);
			else
				setTreeItemUNSelected(children[i]);

			if (children[i].getItemCount() != 0)
				traverseCheckedState(state, children[i]);
		}
	}

    /**
     * Checks the subtree while leaving leaf objects' relationship items untouched. Items without
     * children are selected. A leaf object with children is grayed, as is any item whose subtree
     * held a gray. Returns true only when nothing below was grayed, so the caller can choose
     * between selected and gray.
     */
    private boolean traverseCheckedStateConsideringRelationship(TreeItem root) {
        boolean allChildrenCheckedwithoutGray = true;
        TreeItem[] children = root.getItems();
        int n = children.length;
        for (int i = 0; i < n; i++) {
            if (children[i].getItemCount() != 0) {
                boolean shouldCheckChildren = this.automaticallyCheckChildren(children[i], true);
                if (shouldCheckChildren) {
                    boolean childrenStatus = this.traverseCheckedStateConsideringRelationship(children[i]);
                    if (childrenStatus) {
                        this.setTreeItemSelected(children[i]);
                    } else {
                        this.setTreeItemGray(children[i]);
                        allChildrenCheckedwithoutGray = false;
                    }
                } else {
                    allChildrenCheckedwithoutGray = false;
                    this.setTreeItemGray(children[i]);
                }
            } else {
                this.setTreeItemSelected(children[i]);
            }
        }
        return allChildrenCheckedwithoutGray;
    }

	private void createSelectionTreeDialogArea(Composite composite)
	{
		Composite parentComposite = new Composite(composite, SWT.FLAT);
		parentComposite.setLayout(new GridLayout());
		
		GridData data = new GridData(GridData.FILL_BOTH);
		data.widthHint = 260;
		parentComposite.setLayoutData(data);

		Label label = new Label(parentComposite, SWT.NONE);
		label.setText(LABEL_SELECT);
		label.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		// Checkbox tree with multi-select. Its listener also runs on plain row selection, because
		// it ignores e.detail and simply reapplies the item's current check state.
		selectionTree = new Tree(parentComposite, SWT.FLAT | SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL | SWT.MULTI | SWT.CHECK);
		// set the layout data to fill all free space
		selectionTree.setLayoutData(new GridData(GridData.FILL_BOTH));
		selectionTree.addSelectionListener(treeSelectionListener = new SelectionListener()
		{

			public void widgetSelected(SelectionEvent e)
			{
				// The listener removes itself while it changes check states and adds itself back
				// at the end. Each event is therefore handled exactly once, followed by one
				// rebuild of the selection list.
				selectionTree.removeSelectionListener(treeSelectionListener);
				Object source = e.item;
				if (source instanceof TreeItem)
				{

					TreeItem treeItem = (TreeItem) source;
					if (treeItem.getItems().length != 0)
						handleChildrenCheckStatus(treeItem);
					if (treeItem.getParentItem() != null)
						handleParentCheckStatus(treeItem);
				}
				retrieveSelectionList();
				selectionTree.addSelectionListener(treeSelectionListener);
			}

			public void widgetDefaultSelected(SelectionEvent e)
			{ 
			}
		});

		relatedElementButton = new Button(parentComposite, SWT.CHECK);
		relatedElementButton.setText(RELATEDELEMENT);
		relatedElementButton.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		relatedElementButton.setSelection(false);
		relatedElementButton.addSelectionListener(new SelectionListener()
		{
			
			public void widgetDefaultSelected(SelectionEvent e)
			{ 
				// reserve for the default slection.
			}

			public void widgetSelected(SelectionEvent e)
			{
				// Only ticking the box acts. For each checked leaf item, any unchecked direct
				// child, its relationship item, is checked and its ancestors updated. Unticking
				// changes nothing already checked.
				if (relatedElementButton.getSelection())
				{
				    selectionTree.removeSelectionListener(treeSelectionListener);
					for (int i = 0; i < leafNodeTreeItem.size(); i++) {

						TreeItem treeItem = leafNodeTreeItem.get(i);
						TreeItem[] fkItems = null;
						if (treeItem.getChecked() && (fkItems = treeItem.getItems()).length > 0) {
							for (int k = 0; k < fkItems.length; k++) {
								if (fkItems[k].getChecked() == false) {
									setTreeItemSelected(fkItems[k]);
									handleParentCheckStatus(fkItems[k]);
								}
							}
						}
					}
					if (leafNodeTreeItem.size() > 0) {
						retrieveSelectionList();
					}
					selectionTree.addSelectionListener(treeSelectionListener);
				}
			}
			
		});
		
        // The message area to show message about the relationship between performance and
        // number of element add into overview diagram
        createMessageArea(parentComposite);
		
		// Must follow createMessageArea, because building the tree with a preselection updates the
		// warning widgets.
		displayNodeJob();
		
	}
	
	private void createMessageArea(Composite parentComposite){
		Composite messageComposite = new Composite(parentComposite, SWT.NONE);
		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		data.widthHint = 260;
		messageComposite.setLayoutData(data);
		
		GridLayout layout = new GridLayout();
        layout.numColumns = 2;
        messageComposite.setLayout(layout);

		messageImageLabel = new Label(messageComposite, SWT.NONE);
		messageImageLabel.setImage(STD_DECORATION_IMAGE);
		data = new GridData();
        data.horizontalAlignment = GridData.BEGINNING;
        data.verticalAlignment = GridData.BEGINNING;
        messageImageLabel.setLayoutData(data);

        messageLabel = new Text(messageComposite, SWT.READ_ONLY | SWT.BORDER | SWT.WRAP);
        messageLabel.setBackground(messageComposite.getDisplay().getSystemColor(
                SWT.COLOR_INFO_BACKGROUND));
        messageLabel.setForeground(messageComposite.getDisplay().getSystemColor(
                SWT.COLOR_INFO_FOREGROUND));
        messageLabel.setFont(messageComposite.getFont());
        // selectionList is still empty here, so this text is a placeholder. retrieveSelectionList
        // sets the real count before the label is shown.
        messageLabel.setText(ResourceLoader.bind(PERFORMANCE_IMPACT_MSG,selectionList.size()));
        data = new GridData(GridData.FILL_BOTH);
        messageLabel.setLayoutData(data);
        
        // set the hint message invisible at the beginning.
        this.messageImageLabel.setVisible(false);
        this.messageLabel.setVisible(false);
        
	}

	/**
	 * Gray is represented as checked plus grayed. getSelectionList therefore treats gray items as
	 * checked.
	 */
	private void setTreeItemGray(TreeItem treeItem)
	{
		treeItem.setChecked(true);
		treeItem.setGrayed(true);
	}

	private void setTreeItemSelected(TreeItem treeItem)
	{
		treeItem.setChecked(true);
		treeItem.setGrayed(false);
	}

	private void setTreeItemUNSelected(TreeItem treeItem)
	{
		treeItem.setChecked(false);
		treeItem.setGrayed(false);
	}

	protected void configureShell(Shell shell)
	{
		super.configureShell(shell);
		shell.setText(HEADER_TITLE);
		shell.setImage(resourceLoader.queryAbsolutePathImageFromRegistry("diagram.gif"));
		
	}

	/**
	 * Builds the dialog area with dialog-unit margins and a 400 by 400 size hint: the name and
	 * options area first, then the selection tree, then the context help binding.
	 */
	protected Control createDialogArea(Composite parent)
	{
		Composite parentComposite = new Composite(parent, SWT.NONE);
		final GridLayout gridLayout = new GridLayout();
		gridLayout.marginHeight = convertVerticalDLUsToPixels(IDialogConstants.VERTICAL_MARGIN);
		gridLayout.marginWidth = convertHorizontalDLUsToPixels(IDialogConstants.HORIZONTAL_MARGIN);
		gridLayout.verticalSpacing = convertVerticalDLUsToPixels(IDialogConstants.VERTICAL_SPACING);
		gridLayout.horizontalSpacing = convertHorizontalDLUsToPixels(IDialogConstants.HORIZONTAL_SPACING);
		gridLayout.numColumns = 1;
		parentComposite.setLayout(gridLayout);
		GridData data = new GridData(GridData.FILL_BOTH);
		data.widthHint = 400;
		data.heightHint = 400;
		parentComposite.setLayoutData(data);

		createDiagramNameOptionsArea(parentComposite);
		createSelectionTreeDialogArea(parentComposite);
		PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, INFOPOP);
		return parentComposite;
	}

	/**
	 * drawClusters is private, starts false, and is not assigned anywhere in this class, so this
	 * returns false.
	 */
	public boolean shouldDrawClusters()
	{
		return drawClusters;
	}

	public boolean isInformationConstraintSelected()
	{
		return informationalConstraint;
	}

	/**
	 * Recomputes the selection from scratch on every call by walking all top-level items. At
	 * NUMBER_OF_ELEMENT_SUGGESTED or more elements, it shows the warning with the current count.
	 */
	private void retrieveSelectionList()
	{
		selectionList.clear();
		TreeItem[] items = selectionTree.getItems();
		for (int i = 0; i < items.length; i++)
		{
			getSelectionList(selectionList, items[i]);
		}
		
		if(selectionList.size() >= OverviewDiagramSelectionDialogWithHierarchyHelper.NUMBER_OF_ELEMENT_SUGGESTED){
			this.messageLabel.setText(ResourceLoader.bind(PERFORMANCE_IMPACT_MSG,selectionList.size()));
			this.messageImageLabel.setVisible(true);
			this.messageLabel.setVisible(true);
		}else{
			this.messageImageLabel.setVisible(false);
			this.messageLabel.setVisible(false);
		}
	}

	/**
	 * Only delegates to the superclass. The results stay in fields and remain readable through the
	 * getters after the dialog closes.
	 */
	protected void okPressed()
	{
		super.okPressed();
	}

	/**
	 * Returns the live list, not a copy. It reflects the last retrieveSelectionList call.
	 */
	public List getSelectedElements()
	{
		return selectionList;
	}

	/**
	 * Example: existing {"Diagram"} and name "Diagram". createUniqueName returns "Diagram" because
	 * suffix 1 is free, that is still taken, so "1" is appended and the result is "Diagram1".
	 */
	public String getDiagramName()
	{
		if (existingNames.contains(diagramName))
		{
			String name = createUniqueName(existingNames, diagramName);
			if (existingNames.contains(name))
			{
				name += 1;
			}
			return name;
		}
		return diagramName;
	}

	/**
	 * Splits the stored text on commas, trims each part and drops empty parts. Example: " A, ,B "
	 * gives [A, B]. Null or blank text gives an empty list, never null.
	 */
	public List<String> getColumnNamesToIgnore()
	{
		List<String> retVal = new ArrayList<String>();
		if (columnsToIgnore != null && columnsToIgnore.trim().length() > 0)
		{
			String[] columnNames = columnsToIgnore.split(",");
			for (int i = 0; i < columnNames.length; i++)
			{
				// Remove leading and trailing whitespace
				String columnName = columnNames[i].trim();
				if (columnName.length() > 0)
				{
					retVal.add(columnName);
				}
			}

			return retVal;
		}
		else
		{
			return retVal;
		}

	}

}
