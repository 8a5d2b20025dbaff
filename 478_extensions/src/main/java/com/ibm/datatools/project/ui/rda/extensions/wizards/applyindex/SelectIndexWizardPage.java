package com.ibm.datatools.project.ui.rda.extensions.wizards.applyindex;

import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.datatools.project.ui.rda.extensions.icons.ImageDescription;
import com.ibm.datatools.project.ui.rda.extensions.util.resources.ResourceLoader;

import java.util.Iterator;

import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Table;

/**
 * This class contains a tree that displays the definitions of all indices that
 * can be applied to a table. The indices are presented in a hierarchy
 * corresponding to their location in the data model.
 */
public class SelectIndexWizardPage extends WizardPage {

	private static final String PAGE_NAME = "com.ibm.datatools.core.internal.ui.wizards.applyindex.SelectIndexWizardPage"; //$NON-NLS-1$

	/**
	 * These images are created with the current display when the page is constructed, so the page
	 * must be built on the UI thread; dispose releases them.
	 */
	private Image DATABASE_IMAGE = new Image(Display.getCurrent(), ImageDescription.getDatabaseDescriptor().getImageData());
	private Image SCHEMA_IMAGE = new Image(Display.getCurrent(), ImageDescription.getSchemaDescriptor().getImageData());
	private Image TABLE_IMAGE = new Image(Display.getCurrent(), ImageDescription.getTableDescriptor().getImageData());
	private Image INDEX_IMAGE = new Image(Display.getCurrent(), ImageDescription.getTableIndexDescriptor().getImageData());

	private Tree availableIndicesTree;
	private IStructuredSelection selection;

	/**
	 * Constructor.
	 * 
	 * @param selection
	 */
	public SelectIndexWizardPage(IStructuredSelection selection) {
		super(PAGE_NAME);
		this.selection = selection;
		setTitle(ResourceLoader.SelectIndexWizardPage_TITLE);
		setDescription(ResourceLoader.SelectIndexWizardPage_DESCRIPTION);
	}

	/**
	 * The tree is filled and the default selection set after setControl, and page completeness is
	 * computed last so a preselected index enables Finish at once.
	 */
	public void createControl(Composite parent) {
		Composite container = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.numColumns = 1;
        container.setLayout(layout);

        Label label = new Label(container, SWT.NONE);
        label.setText(ResourceLoader.SelectIndexWizardPage_AVAILABLE_INDICES_LABEL);
        label.setLayoutData(new GridData(GridData.FILL_HORIZONTAL | GridData.VERTICAL_ALIGN_BEGINNING));

        availableIndicesTree = new Tree(container, SWT.SINGLE | SWT.BORDER);
        GridData gd = new GridData(GridData.FILL_BOTH);
        availableIndicesTree.setLayoutData(gd);

        // Each selection change recomputes completeness, so only an index item can complete the
        // page.
        availableIndicesTree.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event e) {
				setPageComplete(validatePage());
			}
		});

        setControl(container);

        populateTree(availableIndicesTree);
        setDefaultSelection();
        setPageComplete(validatePage());
	}
	
	private boolean validatePage() {
		
		return isSelectionValid(availableIndicesTree.getSelection());
	}

	/**
	 * This method sets the selection if the wizard is called for a explicit object, such as a table.
	 *
	 */
	private void setDefaultSelection() {
		if (selection != null) {
			Object selectedObject = selection.getFirstElement();
            // If no item holds the first selected object, getMatchingItem returns null and is
            // passed to setSelection as is.
            availableIndicesTree.setSelection(getMatchingItem(availableIndicesTree.getItems(), selectedObject));
		}
	}

	/**
	 * This recursive method traverses the tree looking for the specified object.
	 * 
	 * @param treeItems
	 * @param object
	 * @return the matching tree item, or null if none is found
	 */
	private TreeItem getMatchingItem(TreeItem[] treeItems, Object object) {
		// Matching is by identity, not equals, so only the same model instance placed in the tree
		// is found.
		TreeItem match = null;
		int treeItemCount = treeItems.length;
		for (int index = 0; index < treeItemCount; index++) {
			// A later sibling match replaces an earlier one; the recursive search only runs while
			// nothing has matched yet.
			if (treeItems[index].getData() == object)
				match = treeItems[index];
			if (match == null)
				match = getMatchingItem(treeItems[index].getItems(), object);
		}
		return match;
	}

	/**
	 * @return the object of the first selected tree item, or null if nothing is selected
	 */
	public SQLObject getSelectedIndex() {
		// Returns the data of the first selected item, which may be a database, schema or table
		// rather than an index; callers should check isPageComplete first.
		SQLObject selectedIndex = null;
		if (availableIndicesTree.getSelectionCount() > 0)
			selectedIndex = (SQLObject) availableIndicesTree.getSelection()[0].getData();
		return selectedIndex;
	}

	
	/**
	 * Populate the tree setting the containment hierarchy of indices within
	 * the data model.
	 * 
	 * @param tree
	 */
	protected void populateTree(Tree tree) {
		
		if (selection != null) {
			// The first selected element is cast to Index, so a selection whose first element is
			// not an index throws ClassCastException here.
			Index selectedIndex = (Index) selection.getFirstElement();
			
			// The whole database holding the selected index is shown, not only its table, so the
			// user may pick any index in the model.
			Database db = SQLObjectUtilities.getDatabase(selectedIndex);
			
			TreeItem dbItem = new TreeItem(tree, SWT.NONE);
			dbItem.setText(db.getName());
            dbItem.setImage(DATABASE_IMAGE);
            dbItem.setData(db);

			for (Iterator it = db.getSchemas().iterator(); it.hasNext(); ) {
				Schema schema = (Schema) it.next();

				TreeItem schemaItem = new TreeItem(dbItem, SWT.NONE);
				schemaItem.setText(schema.getName());
                schemaItem.setImage(SCHEMA_IMAGE);
                schemaItem.setData(schema);

				for (Iterator iterator = schema.getTables().iterator(); iterator.hasNext(); ) {
					Table table = (Table)iterator.next();
					// Tables that ApplyIndexUtil rejects are left out entirely, together with
					// their indices; schemas are always added, even when they end up empty.
					if (ApplyIndexUtil.isObjectIndexable(table)) {
						TreeItem tableItem = new TreeItem(schemaItem, SWT.NONE);
						tableItem.setText(table.getName());
                        tableItem.setImage(TABLE_IMAGE);
                        tableItem.setData(table);

						for (Iterator iter = table.getIndex().iterator(); iter.hasNext(); ) {
							Index index = (Index) iter.next();

							TreeItem indexItem = new TreeItem(tableItem, SWT.NONE);
							indexItem.setText(index.getName());
							indexItem.setImage(INDEX_IMAGE);
                            indexItem.setData(index);
						}
						// Expanding after the children are added shows every index without user
						// action.
						tableItem.setExpanded(true);
					}
				}
				schemaItem.setExpanded(true);
			}
			dbItem.setExpanded(true);
		}
	}

	/**
	 * Checks to see if the selected object in the tree is actually an index.
	 * 
	 * @param selection
	 * @return true if the first selected item holds an index
	 */
	protected boolean isSelectionValid(TreeItem[] selection) {
		boolean isValid = false;
        // Only the first selected item is checked; the tree is created with SWT.SINGLE, so there
        // is at most one.
        if (selection.length > 0 && selection[0].getData() instanceof Index)
            isValid = true;
		return isValid;
	}

	/**
	 * {@inheritDoc}
	 */
	public void dispose() {
		// The images are disposed here because images created with new Image are not freed when
		// their widgets are disposed.
		if (availableIndicesTree != null) {
			availableIndicesTree.dispose();
		}
		if (DATABASE_IMAGE != null) {
			DATABASE_IMAGE.dispose();
		}
		if (SCHEMA_IMAGE != null) {
			SCHEMA_IMAGE.dispose();
		}
		if (TABLE_IMAGE != null) {
			TABLE_IMAGE.dispose();
		}
		if (INDEX_IMAGE != null) {
			INDEX_IMAGE.dispose();
		}
	}
}
