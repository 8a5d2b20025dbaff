/*
 * A modal dialog that lets the user name a new overview diagram and tick, in a check tree, the
 * schema and the child elements to place on it. The tree holds the schema as its root, with the
 * children sorted by name beneath it. Check clicks go through the tree listener, which mirrors
 * each checked item's data into selectionList and reports additions and removals to the optional
 * relationship helper. After the dialog closes, callers read getSelectedElements and
 * getDiagramName, and the latter changes the typed name so it differs from the existing diagram
 * names.
 */
package com.ibm.datatools.dimensional.diagram.dialogs;

import com.ibm.datatools.diagram.internal.core.commands.IRelationshipDiagramHelper;
import com.ibm.datatools.diagram.internal.core.util.ResourceLoader;
import com.ibm.datatools.dimensional.diagram.resources.DimensionalResourceLoader;
import com.ibm.datatools.dimensional.diagram.utils.DimensionalIconsUtils;
import com.ibm.db.models.dimensional.Fact;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.core.runtime.Platform;
import org.eclipse.datatools.connectivity.sqm.core.ui.services.IDataToolsUIServiceManager;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.BusyIndicator;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.PlatformUI;

public class OverviewDiagramSelectionDialog extends Dialog {

	private static final String INFOPOP = "com.ibm.datatools.dimensional.diagram.fact_obj_sel";
		
	private class AlphabeticalComparator implements Comparator<SQLObject> {
		public final int compare(SQLObject pFirst, SQLObject pSecond){
			return pFirst.getName().compareToIgnoreCase(pSecond.getName());			
		}	
	}
	
	private static final IDataToolsUIServiceManager uiService = IDataToolsUIServiceManager.INSTANCE;	
	private static final ResourceLoader resourceLoader = ResourceLoader.INSTANCE;
	private static final String EMPTY = "";
	private static final String HEADER_TITLE = DimensionalResourceLoader.DATATOOLS_DIMENSIONAL_FACTS_SELECTION_DIALOG_TITLE;	
	private static final String DESC = DimensionalResourceLoader.DATATOOLS_DIMENSIONAL_FACTS_SELECTION_DIALOG_DESC;	
	private static final String LABEL_SELECT = ResourceLoader.DATATOOLS_EXPLORER_DIAGRAM_OVERVIEW_LABEL_SELECT;
	private static final String DIAGRAM_NAME = ResourceLoader.DATATOOLS_EXPLORER_DIAGRAM_OVERVIEW_NAME;

	private String diagramName; // valid diagram name in text field
	// list which includes the client side of the checkbox selection
	private List selectionList = new LinkedList();

	// list which includes all the existing model diagrams
	private List existingNames;
	// root represents the root element of the selection tree
	// child represents a list contaning all the children of the selection tree root node (schema)
	private List child;
	private SQLObject root;

	private TreeItem rootSchema;
	private Text name;
	private Tree selectionTree;
	private boolean informationalConstraint;
	
	private boolean drawClusters = false;
	private SelectionListener treeSelectionListener;
	private IRelationshipDiagramHelper relationshipHelper;


	public OverviewDiagramSelectionDialog(SQLObject root, List child, List existingNames, String displayName, IRelationshipDiagramHelper relationshipHelper) {

		// Must be built on the UI thread: Display.getCurrent() returns null on any other thread,
		// and the call for the active shell would then fail.
		super(Display.getCurrent().getActiveShell());
		setShellStyle(SWT.BORDER | SWT.TITLE | SWT.CLOSE | SWT.APPLICATION_MODAL | SWT.RESIZE);
		this.root = root; 
		this.child = child;
		this.existingNames = existingNames;
		diagramName = displayName;
		this.relationshipHelper = relationshipHelper;
	}

	/**
	 * Marks which suffixes 1..n of baseName are taken and returns baseName plus one more than the
	 * length of the unbroken run from 1. Example: {"Diagram","Diagram1","Diagram2"} with base
	 * "Diagram": the bare name does not parse and drops size from 3 to 2, suffixes 1 and 2 set
	 * both flags, seq becomes 2, and the result is "Diagram3".
	 */
	private String createUniqueName(Collection existed, String baseName) {
		int baseLength = baseName.length();
		int size = existed.size();
		boolean flags[] = new boolean[size];
		for (Iterator it = existed.iterator(); it.hasNext();) {
			String name = (String) it.next();
			if (name.startsWith(baseName)) {
				String postfix = name.substring(baseLength);
				try {
					int value = Integer.parseInt(postfix);
					if (value > 0 && value <= size) {
						flags[value - 1] = true;
						continue;
					}
				} catch (NumberFormatException e) {
				}
			}
			// Names that don't carry a usable numeric suffix shrink the range of suffixes that are
			// checked.
			size--;
		}
		int seq = 0;
		for (int i = 0; i < size; i++) {
			if (flags[i]) {
				// increase seq for the next possible name.
				seq++;
			} else {
				break;
			}
		}
		// With no run at all, seq stays 0 and the base name itself is returned, even if that name
		// is taken.
		return seq == 0 ? baseName : baseName + (++seq);
	}

	private void displaySchemaNodeJob() {
		// Shows the busy cursor while the tree is filled, because building an item and icon for
		// each child runs on the UI thread.
		BusyIndicator.showWhile(Display.getDefault(), new Runnable() {
			public void run() {
				displaySchemaNode();
			}
		});
	}

	private void displaySchemaNode() {
		rootSchema = new TreeItem(selectionTree, SWT.NULL);
		rootSchema.setText(root.getName());
		rootSchema.setImage(uiService.getLabelService(root).getIcon());
		rootSchema.setData(root);

		// adding the facts sub categories starting from the schema node
		List displayList = new ArrayList(child);
		// Names are compared without regard to case, so "dim" and "Dim" sort next to each other.
		Collections.sort(displayList, new AlphabeticalComparator());
		for (int i = 0; i < displayList.size(); i++) {
			SQLObject element = (SQLObject)displayList.get(i);
			TreeItem item = new TreeItem(rootSchema, SWT.NULL);
			item.setData(element);
			item.setText(element.getName());
			item.setImage(getChildIcon(element));			
			selectionTree.showItem(item);
		}
		selectionTree.showItem(rootSchema);
	}
	

	private void addFactsRelationships(Object current){
		if (relationshipHelper != null){
			relationshipHelper.addRelationshipTarget(selectionList, current);
		}
	}

	private void removeFactsRelationships(Object current){
		if (relationshipHelper != null){
			relationshipHelper.removedRelationshipTarget(selectionList, current);
		}
	}	

	/**
	 * Adds or removes the item's data only when its membership actually changes, so the
	 * relationship helper is told once per real change even when this is called repeatedly for the
	 * same item.
	 */
	private void restoreSelectionListIntegrity(boolean isChecked, TreeItem item) {
		Object current = item.getData();

		if (isChecked) {
			if (!selectionList.contains(current)) {
				selectionList.add(current);
				addFactsRelationships(current);
				
			}
		} else { // remove the element and the relationship to the other
			// elements
			if (selectionList.contains(current)) {
				selectionList.remove(current);
				removeFactsRelationships(current);
			}
		}
	}
	
	private Image getChildIcon(SQLObject element){
		
		// elements adapting to Fact get the facts icon
		
		if  (Platform.getAdapterManager().getAdapter(element,	Fact.class) != null){
			return DimensionalIconsUtils.getFactsImage();
		}
		
		return uiService.getLabelService(element).getIcon();
	}

	private void createDiagramNameOptionsArea(Composite composite) {

		Composite parentComposite = new Composite(composite, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		parentComposite.setLayout(layout);
		parentComposite.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		// Diagram name input text area
		Label label = new Label(parentComposite, SWT.NONE);
		label.setText(DIAGRAM_NAME);
		name = new Text(parentComposite, SWT.BORDER);
		name.setText(diagramName);
		name.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		name.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				// An empty field is ignored, so clearing the text keeps the last non-empty name as
				// diagramName.
				if ( !name.getText().equals(EMPTY) ) {
					diagramName = name.getText();
				}
			}
		});

		// Informational List
		createInformationalConstraintArea(parentComposite);

	}

	private void createDiagramSelectionArea(Composite composite) {
		// Facts Selection
		createSelectionTreeDialogArea(composite);
	}

	private void createInformationalConstraintArea(Composite composite) {

		Composite group = new Composite(composite, SWT.NONE );
		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		data.horizontalSpan = 2;
		data.grabExcessVerticalSpace = true;
		data.verticalIndent = 20;
		group.setLayoutData(data);
		group.setLayout(new FillLayout());

		Label label = new Label(group, SWT.WRAP);
		label.setText(DESC);

	}
	

	/**
	 * Clears the grayed state and pushes the item's check state down to every descendant. Each
	 * child is synced here and again at the top of the recursive call, and the contains checks
	 * make that second sync do nothing.
	 */
	private void setRecursiveCheck(TreeItem rootItem) {

		rootItem.setGrayed(false);
		boolean isChecked = rootItem.getChecked();
		restoreSelectionListIntegrity(isChecked, rootItem);

		TreeItem[] children = rootItem.getItems();
		for (int i = 0, n = children.length; i < n; i++) {
			children[i].setChecked(isChecked);
			restoreSelectionListIntegrity(isChecked, children[i]);
			setRecursiveCheck(children[i]);
		}
	}

	/**
	 * The list is emptied first. When unchecking, no removals reach the relationship helper; when
	 * checking, every descendant is added again through setRecursiveCheck.
	 */
	private void setAllChecks(TreeItem root) {

		boolean state = root.getChecked();
		this.selectionList.clear();
		traverseCheckedState(state, root);

	}

	private void traverseCheckedState(boolean state, TreeItem root) {

		TreeItem[] children = root.getItems();
		for (int i = 0, n = children.length; i < n; i++) {
			children[i].setChecked(state);
			// setRecursiveCheck already covers the whole subtree, so the recursion below repeats
			// that work without adding duplicates.
			if (state) {
				EObject data = (EObject) children[i].getData();
				setRecursiveCheck(children[i]);
			}

			if (children[i].getItemCount() != 0) {
				traverseCheckedState(state, children[i]);
			}
		}
	}

	private void createSelectionTreeDialogArea(Composite composite) {

		Composite parentComposite = new Composite(composite, SWT.FLAT);
		parentComposite.setLayout(new GridLayout());
		GridData data = new GridData(GridData.FILL_BOTH);
		data.widthHint = 260;
		parentComposite.setLayoutData(data);

		Label label = new Label(parentComposite, SWT.NONE);
		label.setText(LABEL_SELECT);
		label.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		// Selection Tree Area -- add a listener to the the tree view
		selectionTree = new Tree(parentComposite, SWT.FLAT | SWT.BORDER | SWT.CHECK | SWT.MULTI
				| SWT.H_SCROLL | SWT.V_SCROLL);
		selectionTree.setLayoutData(new GridData(GridData.FILL_BOTH));
		
		displaySchemaNodeJob();
		selectionTree.addSelectionListener(treeSelectionListener = new SelectionListener() {

			public void widgetSelected(SelectionEvent e) {
				// Detached while this handler updates the tree and re-attached at its end.
				selectionTree.removeSelectionListener(treeSelectionListener);
				Object source = e.item;
				// A click on the root or on any item with children propagates its state to the
				// whole subtree. A click on the root also empties the list first, so it is rebuilt
				// from the new state.
				if (source instanceof TreeItem && (((TreeItem) source).getItems().length != 0
						|| ((TreeItem) source).getParentItem() == null)) {
					TreeItem treeItem = (TreeItem) source;
					if (treeItem.getParentItem() == null) {
						selectionList.clear();
					}
					setRecursiveCheck((TreeItem) source);
				}
				else if (source instanceof TreeItem) { 
					int count = 0;
					
					boolean isChecked = ((TreeItem) source).getChecked();
					// leaves are always below the root item, so the parent item is not null
					restoreSelectionListIntegrity(isChecked,(TreeItem) source);
					
					TreeItem[] children = ((TreeItem) source).getParentItem().getItems();
					for (int i = 0, n = children.length; i < n; i++) {
						if (children[i].getChecked()) {
							count++;
						}
					}
					// The parent counts as checked if any sibling is checked.
					boolean checkParent = (count != 0) ? true : false;
					((TreeItem) source).getParentItem().setChecked(checkParent);
					
					Object parent = ((TreeItem) source).getParentItem().getData() ;
					
					if ( checkParent && (parent instanceof SQLObject) && (!selectionList.contains(parent)) ) {
						    selectionList.add(parent) ;
					}
					else if ( !checkParent && (parent instanceof SQLObject) && (selectionList.contains(parent)) ) {
					    selectionList.remove(parent) ;		
					}
										
					((TreeItem) source).getParentItem().setGrayed(count !=
						children.length && count != 0);
				}
					selectionTree.addSelectionListener(treeSelectionListener);
			}

			public void widgetDefaultSelected(SelectionEvent e) {
			}

		});		
		
	
	}

	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		shell.setText(HEADER_TITLE);
		shell.setImage(resourceLoader.queryAbsolutePathImageFromRegistry("diagram.gif")); //$NON-NLS-1$
	}	
	
	/**
	 * The name field and description come first, then the selection tree, which is filled as it is
	 * created.
	 */
	protected Control createDialogArea(Composite parent) {
		Composite parentComposite = new Composite(parent, SWT.NONE);
		GridLayout gridLayout = new GridLayout();
		gridLayout.marginHeight = convertVerticalDLUsToPixels(IDialogConstants.VERTICAL_MARGIN);
		gridLayout.marginWidth = convertHorizontalDLUsToPixels(IDialogConstants.HORIZONTAL_MARGIN);
		gridLayout.verticalSpacing = convertVerticalDLUsToPixels(IDialogConstants.VERTICAL_SPACING);
		gridLayout.horizontalSpacing = convertHorizontalDLUsToPixels(IDialogConstants.HORIZONTAL_SPACING);		
		gridLayout.numColumns = 1;
		parentComposite.setLayout(gridLayout);
		GridData data = new GridData(GridData.FILL_BOTH);
		data.widthHint = 400;
		data.heightHint = 350;
		parentComposite.setLayoutData(data);

		// the dialog area structure is composed of as follows: \ 
		// 	createDiagramNameOptionsArea composition:
		// 							 			\------ diagram options area
		// 							  			\------ informational contraint selection area
		// 	
		// 	createDiagramSelectionArea composition:
		// 							  			\------ schema elements (facts) selection area
		createDiagramNameOptionsArea(parentComposite); // includes informational constraint selection
		createDiagramSelectionArea(parentComposite); // includes schema element (facts) list selection
		PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, INFOPOP);
		return parentComposite;
	}

	public boolean shouldDrawClusters() {
		return drawClusters;
	}

	public boolean isInformationConstraintSelected() {
		return informationalConstraint;
	}

	/**
	 * Returns the dialog's own list rather than a copy.
	 */
	public List getSelectedElements() {
		return selectionList;
	}

	public String getDiagramName() {
		if (existingNames.contains(diagramName)) {
			String name = createUniqueName(existingNames, diagramName);
			// If the generated name is still taken, as when createUniqueName hands back the base
			// name, the digit 1 is appended, for example "Diagram" becomes "Diagram1".
			return existingNames.contains(name) ? name + 1 : name;
		} else {
			return diagramName;
		}
	}
}
