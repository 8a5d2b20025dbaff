/*
 * Lets the user pick, in a checkbox tree, which columns of one table of a reference (the dependent
 * table or the parent table, chosen by a flag) are listed in that reference's dependent or parent
 * column list. On open, the page checks each table column whose name already appears in that list
 * and records it in a shared set. Check events and filter refreshes keep that set current. On
 * finish, the wizard compares every table column with the set and queues add or remove commands
 * for the matching reference column entries. It runs them all as one command on the editing
 * domain's command stack.
 */
package com.ibm.datatools.aqt.martmodel.diagram.wizards;

import com.ibm.datatools.aqt.martmodel.Column;
import com.ibm.datatools.aqt.martmodel.DataType;
import com.ibm.datatools.aqt.martmodel.MartFactory;
import com.ibm.datatools.aqt.martmodel.ParentCardinality;
import com.ibm.datatools.aqt.martmodel.Reference;
import com.ibm.datatools.aqt.martmodel.ReferenceColumnType;
import com.ibm.datatools.aqt.utilities.ImageProvider;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.eclipse.datatools.connectivity.sqm.core.ui.services.IDataToolsUIServiceManager;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesPackage;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.edit.command.AddCommand;
import org.eclipse.emf.edit.command.RemoveCommand;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.CheckboxTreeViewer;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbench;

/**
 * A wizard for editing the dependent or parent columns in a reference.
 */
public class AddColumnsToBothListWizard extends Wizard implements INewWizard {

    /**
     * The only page of this wizard; performFinish reads its checkedColumns set to decide what to
     * add and what to remove.
     */
    private final AddColumnToDetailsDepTableFirstPage firstPage;
    /**
     * Stays false until performFinish succeeds, so callers can tell a finished run from a
     * cancelled one.
     */
    private boolean isFinished = false;
    private Reference ref;
    private TransactionalEditingDomain editDomain;
    /**
     * Selects the side for the page, the content provider and performFinish alike: true uses
     * getDependent() and getDependentColumn(), false uses getParent() and getParentColumn().
     */
    protected boolean isCalledForDepList;

    /**
     * A wizard for selecting the dependent or parent columns of a reference.
     * 
     * @param ref
     *            the reference to edit, must not be null
     * @param editDomain
     *            the editing domain the changes are executed in
     * @param isCalledForDepList
     *            true to edit the dependent columns, false for the parent
     *            columns
     */
    public AddColumnsToBothListWizard(Reference ref,
            TransactionalEditingDomain editDomain, boolean isCalledForDepList) {
        super();
        // Rejects a null reference before any field is assigned; the editing domain is not checked
        // here and is first used in performFinish.
        if (ref == null) {
            throw new IllegalArgumentException(
                    AqtWizardMessages.PROVIDED_REFERENCE_NOT_NULL);
        }
        this.ref = ref;
        this.setWindowTitle(AqtWizardMessages.ADD_COLUMN);
        this.isCalledForDepList = isCalledForDepList;
        this.editDomain = editDomain;

        // The page is an inner class, so it reads ref and isCalledForDepList from this wizard
        // instance; both are assigned above, before the page is created.
        firstPage = new AddColumnToDetailsDepTableFirstPage(
                AqtWizardMessages.ADD_COLUMN_TO_LIST);

        setDefaultPageImageDescriptor(ImageDescriptor
                .createFromImage(ImageProvider
                        .getImage("wizard/NewReference")));
    }

    /**
     * 
     * @see org.eclipse.jface.wizard.Wizard#addPages()
     */
    public void addPages() {
        super.addPage(firstPage);
    }

    /**
     * Internal wizard ended reference.
     * 
     * @return
     */
    public boolean isFinished() {
        return isFinished;
    }

    /**
     * Could we finish? Is the first page currently marked complete?
     * 
     * @return
     */
    @Override
    public boolean canFinish() {
        // Page completeness is set only by the page's check-state listener, so finishing depends
        // on the count kept there.
        if (firstPage.isPageComplete()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * @see org.eclipse.jface.wizard.Wizard#performFinish()
     */
    public boolean performFinish() {
        if (canFinish()) {
            // Collecting every addition and removal in one compound command lets them run as a
            // single step on the command stack.
            CompoundCommand comm = new CompoundCommand();

            // Walks every column of the chosen table, including columns the content provider
            // hides, so a hidden column absent from checkedColumns is treated as unchecked.
            for (Iterator iter = (isCalledForDepList ? ref.getDependent() : ref
                    .getParent()).getColumn().iterator(); iter.hasNext();) {
                boolean alreadyIncluded = false;
                Column col = (Column) iter.next();

                // if checked
                if (firstPage.checkedColumns.contains(col)) {
                    Column parentCol = null;

                    EList parentList = isCalledForDepList ? ref
                            .getDependentColumn() : ref.getParentColumn();

                    // creating new ref.col type
                    ReferenceColumnType refCol = MartFactory.eINSTANCE
                            .createReferenceColumnType();
                    // Only the name is copied; reference column entries are tied to table columns
                    // by name alone, as in the duplicate check below.
                    refCol.setName(col.getName());

                    // check whether the column is already in the list
                    for (Iterator iter1 = parentList.iterator(); iter1
                            .hasNext();) {
                        ReferenceColumnType element = (ReferenceColumnType) iter1
                                .next();
                        // Matching by name means a column that is checked and already listed
                        // queues no command; for example, with ID already in the list and ID still
                        // checked, the list is left as it is.
                        if (element.getName().equals(col.getName())) {
                            alreadyIncluded = true;
                            break;
                        }
                    }
                    // Only names not yet in the list produce an AddCommand, so finishing twice
                    // with the same selection adds nothing the second time.
                    if (!alreadyIncluded) {

                        if (isCalledForDepList) {
                            comm.append(new AddCommand(editDomain, ref
                                    .getDependentColumn(), refCol));
                        } else {
                            comm.append(new AddCommand(editDomain, ref
                                    .getParentColumn(), refCol));
                        }
                    }

                }// if unchecked
                else {
                    // For an unchecked column, every entry with the same name is queued for
                    // removal; the list itself is not changed until the command runs, so indexing
                    // into it stays valid.
                    EList temp = isCalledForDepList ? ref.getDependentColumn()
                            : ref.getParentColumn();
                    for (int i = 0; i < temp.size(); i++) {
                        if (((ReferenceColumnType) temp.get(i)).getName()
                                .equals(col.getName())) {
                            if (isCalledForDepList) {
                                comm.append(new RemoveCommand(editDomain, ref
                                        .getDependentColumn(), temp.get(i)));
                            } else {
                                comm.append(new RemoveCommand(editDomain, ref
                                        .getParentColumn(), temp.get(i)));
                            }
                        }
                    }
                }
            }
            // The model changes only here, after the whole loop has built the command; nothing
            // above touches the reference directly.
            editDomain.getCommandStack().execute(comm);
            isFinished = true;
            return true;
        }
        // Reached when the page is not complete; the flag is reset so isFinished reports no
        // result.
        isFinished = false;
        return false;
    }

    /**
     * @see org.eclipse.ui.IWorkbenchWizard#init(org.eclipse.ui.IWorkbench,
     *      org.eclipse.jface.viewers.IStructuredSelection)
     */
    public void init(IWorkbench workbench, IStructuredSelection selection) {
    }

    /**
     * Non-static inner page; it needs the enclosing wizard's ref and isCalledForDepList to fill
     * and seed its tree.
     */
    public class AddColumnToDetailsDepTableFirstPage extends WizardPage {
        private CheckboxTreeViewer treeViewer;
        private Tree selectionTree;
        // columns that are currently checked, restored after filtering
        Set<Column> checkedColumns = new HashSet<Column>();

        /**
         * Create the page listing the columns of the dependent or parent
         * table. The page is complete once at least one column is checked.
         * 
         * @param pageName
         *            name of the wizard page
         */
        protected AddColumnToDetailsDepTableFirstPage(String pageName) {
            super(pageName);
            setTitle(AqtWizardMessages.ADD_COLUMN);
            setMessage(AqtWizardMessages.ADD_COLUMN_TO_LIST);
            // Starts incomplete; only a check-state change can make it complete, so preselected
            // columns alone do not enable Finish.
            setPageComplete(false);
        }

        private CheckboxTreeViewer getTreeViewer() {
            return this.treeViewer;
        }

        /**
         * @see org.eclipse.jface.dialogs.IDialogPage#createControl(org.eclipse.swt.widgets.Composite)
         */
        public void createControl(Composite parent) {
            Composite container = new Composite(parent, 8388608);
            container.setLayout(new FormLayout());

            // Filter text -----------------------------------------
            TreeViewerTextFilter filter = new TreeViewerTextFilter(container,
                    0, false);
            FormData filterFD = new FormData();
            filterFD.top = new FormAttachment(0, 4);
            filterFD.left = new FormAttachment(0, 4);
            filterFD.right = new FormAttachment(100, -4);
            filter.setLayoutData(filterFD);

            // Selection tree for the columns of the table ---------------------
            selectionTree = new Tree(container, 8391458);
            FormData navTD = new FormData();
            // Attaching the tree's top to the filter and its other three sides to the container
            // lets the tree take all the space the filter leaves.
            navTD.top = new FormAttachment(filter, 0);
            navTD.left = new FormAttachment(0, 4);
            navTD.right = new FormAttachment(100, -4);
            navTD.bottom = new FormAttachment(100, -4);
            selectionTree.setLayoutData(navTD);

            treeViewer = new CheckboxTreeViewer(selectionTree);
            treeViewer.setContentProvider(new AddColumnToDetailsDepTableWizardCP());
            treeViewer.setLabelProvider(new AddColumnToDetailsDepTableWizardLP());

            // The filter needs the viewer so it can refresh the tree when its text changes.
            filter.setTreeViewer(treeViewer);

            // Passing the reference as input is what the content provider's getElements expects;
            // any other input shows nothing.
            treeViewer.setInput(ref);

            // add a filter listener to reselect the items if the tree is
            // refreshed
            filter.addFilterListener(new FilterListener() {
                @Override
                public void handleFilterEvent() {
                    // The viewer forgets check marks when refreshed, so checkedColumns serves as
                    // the record and is reapplied after each filter event.
                    Iterator iter = checkedColumns.iterator();
                    while (iter.hasNext()) {
                        treeViewer.setChecked(iter.next(), true);
                    }

                }
            });

            // Preselects table columns already in the reference list: with entries ID and CODE and
            // a table with ID, NAME and CODE, ID and CODE are checked and added to checkedColumns.
            for (Iterator iter = (isCalledForDepList ? ref.getDependent() : ref
                    .getParent()).getColumn().iterator(); iter.hasNext();) {
                Column col = (Column) iter.next();
                Iterator iter1 = isCalledForDepList ? ref.getDependentColumn()
                        .iterator() : ref.getParentColumn().iterator();
                while (iter1.hasNext()) {
                    ReferenceColumnType refCol = (ReferenceColumnType) iter1
                            .next();
                    if (col.getName().equals(refCol.getName())) {
                        treeViewer.setChecked(col, true);
                        checkedColumns.add(col);
                    }
                }
            }

            treeViewer.addCheckStateListener(new ICheckStateListener() {
                // The count starts at the size of the existing reference column list, not at the
                // number of checked columns; each check adds one, each uncheck subtracts one. For
                // example, with two existing entries, unchecking both gives 0 and the page becomes
                // incomplete; checking one again gives 1 and it becomes complete.
                int count = isCalledForDepList ? ref.getDependentColumn()
                        .size() : ref.getParentColumn().size();

                public void checkStateChanged(CheckStateChangedEvent event) {
                    if (event.getChecked()) {

                        // Only Column elements go into the set, yet the count is incremented for
                        // every check event.
                        if (event.getElement() instanceof Column) {
                            checkedColumns.add((Column) event.getElement());
                        }
                        count++;
                    } else {
                        checkedColumns.remove((Column) event.getElement());
                        count--;
                    }

                    // Any positive count marks the page complete; zero or below makes it
                    // incomplete and disables Finish through canFinish.
                    if (count > 0) {
                        AddColumnToDetailsDepTableFirstPage.this
                                .setPageComplete(true);
                    } else {
                        AddColumnToDetailsDepTableFirstPage.this
                                .setPageComplete(false);
                    }
                }

            });

            setControl(container);
        }

        /**
         * Content provider for the column tree.
         */
        public class AddColumnToDetailsDepTableWizardCP implements
                ITreeContentProvider {

            public void dispose() {
            }

            public void inputChanged(Viewer viewer, Object oldInput,
                    Object newInput) {
            }

            @Override
            public Object[] getChildren(Object parentElement) {

                // the columns are at the leaf level so no children
                return null;
            }

            /**
             * Returns a flat list of columns of the chosen table, possibly narrowed to types
             * compatible with the parent column types.
             */
            public Object[] getElements(Object inputElement) {
                // show only columns of the ref referenced tables
                if (inputElement instanceof Reference) {
                    Reference ref = (Reference) inputElement;

                    Set<DataType> parentDataTypes = new HashSet<DataType>();

                    // if cardinality is 1 - get the data types from the parent
                    // table refcols - if cardinality is n - everything is
                    // allowed
                    if (ref.getParentCardinality() != ParentCardinality.N) {
                        // Each parent column entry is matched by name against the parent table's
                        // columns, and the types compatible with that column's type are added to
                        // the allowed set.
                        for (Iterator iter = ref.getParentColumn().iterator(); iter
                                .hasNext();) {
                            ReferenceColumnType parentCol = (ReferenceColumnType) iter
                                    .next();
                            for (Iterator iter1 = ref.getParent().getColumn()
                                    .iterator(); iter1.hasNext();) {
                                Column col = (Column) iter1.next();
                                if (parentCol.getName().equals(col.getName())) {

                                    parentDataTypes.addAll(DataType
                                            .getCompatibleDataTypes(col
                                                    .getDataType()));
                                }
                            }
                        }
                    }

                    // With cardinality N every column is shown; otherwise a column is shown only
                    // if its data type is in the collected set, so an empty parent column list
                    // yields an empty set and no columns.
                    List columns = new ArrayList();
                    for (Iterator iter = (isCalledForDepList ? ref
                            .getDependent() : ref.getParent()).getColumn()
                            .iterator(); iter.hasNext();) {
                        Column col = (Column) iter.next();
                        if (ref.getParentCardinality() == ParentCardinality.N
                                || parentDataTypes.contains(col.getDataType())) {
                            columns.add(col);
                        }
                    }
                    // For any input other than a Reference, null is returned and the tree shows
                    // nothing.
                    return columns.toArray();
                } else {
                    return null;
                }
            }

            /**
             * Columns are top-level leaves, so no element has a parent.
             */
            public Object getParent(Object element) {
                return null;
            }

            public boolean hasChildren(Object element) {
                // the columns are at the leaf level so no children
                return false;
            }
        }

        /**
         * Label provider for the column tree.
         */
        public class AddColumnToDetailsDepTableWizardLP implements
                ILabelProvider {

            public Image getImage(Object element) {
                // Every element gets the same column image from the data tools image service,
                // whatever its type.
                return IDataToolsUIServiceManager.INSTANCE
                        .getImageService(SQLTablesPackage.eINSTANCE.getColumn());
            }

            @Override
            public String getText(Object element) {
                if (element instanceof Column) {
                    Column col = (Column) element;
                    // Shows the column name followed by the string form of its data type in angle
                    // brackets.
                    return col.getName() + " <" + col.getDataType() + ">";
                } else {
                    return null;
                }
            }

            public void addListener(ILabelProviderListener listener) {
                // do nothing
            }

            public void dispose() {
                // do nothing
            }

            public boolean isLabelProperty(Object element, String property) {
                // No property change ever requires relabelling, so the viewer does not update
                // labels on property events.
                return false;
            }

            public void removeListener(ILabelProviderListener listener) {
                // do nothing
            }

        }

    }

}
