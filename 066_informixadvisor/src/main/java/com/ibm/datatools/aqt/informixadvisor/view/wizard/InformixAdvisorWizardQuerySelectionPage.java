/*
 * Wizard page where the user picks a trace source (the database server or an unload file), runs
 * trace collection through the wizard's AdvisorController, and checks the gathered queries to
 * accelerate. Choosing a radio button or editing the file path calls collectTraceInformation,
 * which empties the tree, installs a matching collector on the controller and runs a progress
 * dialog that is given this page and the controller. setQueryGroups fills the tree with collected
 * groups or reports that none were found. Check changes copy the tree's checked leaves into the
 * model's Query objects, and checkPageCompletion enables the next step only when the model has
 * selected groups and no error is shown. createControl must run before resetPage or
 * setQueryGroups, since both use the widgets it builds.
 */
package com.ibm.datatools.aqt.informixadvisor.view.wizard;

import com.ibm.datatools.aqt.informixadvisor.controller.AdvisorController;
import com.ibm.datatools.aqt.informixadvisor.model.Query;
import com.ibm.datatools.aqt.informixadvisor.model.QueryGroup;
import com.ibm.datatools.aqt.informixadvisor.model.logic.gathering.FileTraceInfoCollector;
import com.ibm.datatools.aqt.informixadvisor.model.logic.gathering.TraceInfoCollector;
import com.ibm.datatools.aqt.informixadvisor.view.TableViewSorter;
import com.ibm.datatools.aqt.informixadvisor.view.composites.QueryTableComposite;
import com.ibm.datatools.aqt.informixadvisor.view.composites.QueryTableContentProvider;
import com.ibm.datatools.aqt.informixadvisor.view.composites.QueryTableLabelProvider;
import com.ibm.datatools.aqt.informixadvisor.view.dialogs.TraceCollectionDialog;
import com.ibm.datatools.aqt.informixadvisor.view.dialogs.UnloadQueryDialog;
import com.ibm.datatools.aqt.martmodel.diagram.wizards.AqtWizardMessages;

import java.io.File;
import java.util.Collection;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.dialogs.ContainerCheckedTreeViewer;
import org.eclipse.ui.forms.events.HyperlinkEvent;
import org.eclipse.ui.forms.events.IHyperlinkListener;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Hyperlink;

/**
 * Query selection page
 */
public class InformixAdvisorWizardQuerySelectionPage extends WizardPage {

    /**
     * Thrown by getTraceFile when the entered path is missing, is not a regular file or cannot be
     * read; it carries no message, and collectTraceInformation turns it into the page's error
     * text.
     */
    public static class InvalidTraceFileException extends Exception {
        private static final long serialVersionUID = -677530334994401008L;
    }

    /** Query list */
    protected Tree tree;
    /**
     * The cast in createControl requires QueryTableComposite built with true to return this viewer
     * type. Checking a group checks all its queries, and a partly checked group stays checked
     * (grayed), which lets updateSelectedQueries look only under checked top-level items.
     */
    protected ContainerCheckedTreeViewer treeViewer;
    protected QueryTableContentProvider contentProvider = new QueryTableContentProvider(false);
    protected QueryTableLabelProvider labelProvider = new QueryTableLabelProvider(false, false);

    /** Trace file selection elements */
    protected Text fileTextField;
    /**
     * Created in createControl only to build the help hyperlink; it owns display resources, so
     * dispose releases it.
     */
    protected FormToolkit toolkit;
    protected Button retrieveFromDBButton;
    protected Button extractFromFileButton;

    /**
     * The null check covers a page whose controls were never created.
     */
    @Override
    public void dispose() {
        super.dispose();
        if (toolkit != null) {
            toolkit.dispose();
        }
    }

    /**
     * Construct a new select queries wizard page
     */
    protected InformixAdvisorWizardQuerySelectionPage(String pageName) {
        super(pageName);
        setTitle("Query Selection");
    }

    /**
     * Disable or enable Control as well as all its children
     */
    public void recursiveSetEnabled(Control ctrl, boolean enabled) {
        ctrl.setEnabled(enabled);
        if (ctrl instanceof Composite) {
            Composite comp = (Composite) ctrl;
            for (Control c : comp.getChildren()) {
                recursiveSetEnabled(c, enabled);
            }
        }
    }

    /**
     * @see IDialogPage#createControl(Composite)
     */
    public void createControl(final Composite parent) {

        // Topmost composite
        final Composite composite = new Composite(parent, SWT.NONE);
        // FormLayout places each child by FormData attachments, either a percentage of the
        // parent's size plus a pixel offset, or an edge of a sibling control.
        composite.setLayout(new FormLayout());

        // Trace collection method
        Group traceCollectionGroup = new Group(composite, SWT.NONE);
        traceCollectionGroup.setText("Trace Collection Method");
        traceCollectionGroup.setLayout(new FormLayout());

        FormData formData = new FormData();
        // (0, 4) means 0% of the parent plus 4 px; with right at (100, -4) the group spans the
        // full width with a 4 px margin on each side.
        formData.top = new FormAttachment(0, 4);
        formData.left = new FormAttachment(0, 4);
        formData.right = new FormAttachment(100, -4);
        traceCollectionGroup.setLayoutData(formData);

        retrieveFromDBButton = new Button(traceCollectionGroup, SWT.RADIO);
        retrieveFromDBButton.setText("Retrieve trace information from database server");

        formData = new FormData();
        formData.top = new FormAttachment(0, 4);
        formData.left = new FormAttachment(0, 4);
        retrieveFromDBButton.setLayoutData(formData);

        extractFromFileButton = new Button(traceCollectionGroup, SWT.RADIO);
        extractFromFileButton.setText("Extract trace information from unload file");

        formData = new FormData();
        // Attaching to a control puts this button's top 5 px below that control's bottom edge.
        formData.top = new FormAttachment(retrieveFromDBButton, 5);
        formData.left = new FormAttachment(0, 4);
        extractFromFileButton.setLayoutData(formData);

        final Button browseButton = new Button(traceCollectionGroup, SWT.PUSH);
        browseButton.setText("Browse");
        retrieveFromDBButton.addSelectionListener(new SelectionListener() {

            @Override
            public void widgetSelected(SelectionEvent e) {
                // SWT sends selection events to both the radio button being selected and the one
                // being cleared, so the listener acts only when this button is now the selected
                // one.
                if (retrieveFromDBButton.getSelection()) {
                    fileTextField.setEnabled(false);
                    browseButton.setEnabled(false);
                    // The database source needs no path, so the file widgets are disabled and
                    // collection starts at once.
                    collectTraceInformation(true);
                    checkPageCompletion();
                }
            }

            @Override
            public void widgetDefaultSelected(SelectionEvent e) {
            }

        });
        extractFromFileButton.addSelectionListener(new SelectionListener() {

            @Override
            public void widgetSelected(SelectionEvent e) {
                if (extractFromFileButton.getSelection()) {
                    fileTextField.setEnabled(true);
                    browseButton.setEnabled(true);
                    // Switching to file mode tries the current path immediately; if it does not
                    // name a readable file, the page shows "Please specify a valid trace file."
                    // until it does.
                    collectTraceInformation(false);
                    checkPageCompletion();
                }
            }

            @Override
            public void widgetDefaultSelected(SelectionEvent e) {
            }

        });

        formData = new FormData();
        formData.top = new FormAttachment(extractFromFileButton, 2);
        formData.right = new FormAttachment(100, -4);
        browseButton.setLayoutData(formData);

        fileTextField = new Text(traceCollectionGroup, SWT.BORDER);
        formData = new FormData();
        formData.top = new FormAttachment(extractFromFileButton, 4);
        // The 21 px left offset lines the field up under the radio button's label rather than its
        // circle.
        formData.left = new FormAttachment(0, 21);
        formData.right = new FormAttachment(browseButton, -4);
        fileTextField.setLayoutData(formData);
        // Every edit, including the setText done by the Browse button, reruns file collection, so
        // a partly typed path shows the invalid-file error until the text names a readable file.
        fileTextField.addModifyListener(new ModifyListener() {

            @Override
            public void modifyText(ModifyEvent e) {
                collectTraceInformation(false);
                checkPageCompletion();
            }

        });

        toolkit = new FormToolkit(traceCollectionGroup.getDisplay());
        final Hyperlink hyperlink = toolkit.createHyperlink(traceCollectionGroup,
                "How can I create the unload file?", SWT.NONE);
        hyperlink.setBackground(traceCollectionGroup.getBackground());

        formData = new FormData();
        formData.top = new FormAttachment(fileTextField, 5);
        formData.left = formData.left = new FormAttachment(0, 21);
        hyperlink.setLayoutData(formData);

        hyperlink.addHyperlinkListener(new IHyperlinkListener() {

            @Override
            public void linkExited(HyperlinkEvent e) {
            }

            @Override
            public void linkEntered(HyperlinkEvent e) {
            }

            @Override
            public void linkActivated(HyperlinkEvent e) {
                new UnloadQueryDialog(getShell()).open();
            }

        });

        // Neither radio button is selected at first, so the file widgets start disabled.
        fileTextField.setEnabled(false);
        browseButton.setEnabled(false);
        browseButton.addSelectionListener(new SelectionListener() {

            @Override
            public void widgetDefaultSelected(SelectionEvent e) {
            }

            @Override
            public void widgetSelected(SelectionEvent e) {
                FileDialog fd = new FileDialog(getWizard().getContainer().getShell(), SWT.OPEN);
                fd.setText(AqtWizardMessages.DeployMartWizardFirstPage_OpemXML);
                String[] filterExt = { "*.unl", "*.*" };
                fd.setFilterPath("C:/");
                fd.setFilterExtensions(filterExt);
                // Dialog cancelled: keep the current file name
                if (fd.open() == null) {
                    return;
                }
                // The full path is joined from the dialog's directory and the chosen file name;
                // Path.fromOSString and toOSString rebuild it with the platform's separators.
                // Setting the text fires the modify listener, which already runs collection.
                IPath iPath = Path.fromOSString(fd.getFilterPath() + File.separator + fd.getFileName());
                fileTextField.setText(iPath.toOSString());
                checkPageCompletion();
            }

        });

        // Query table
        Group queriesGroup = new Group(composite, SWT.NONE);
        queriesGroup.setText("Queries");
        queriesGroup.setLayout(new FormLayout());

        formData = new FormData();
        formData.top = new FormAttachment(traceCollectionGroup, 4);
        formData.left = new FormAttachment(0, 4);
        formData.right = new FormAttachment(100, -4);
        formData.bottom = new FormAttachment(100, -4);
        queriesGroup.setLayoutData(formData);

        QueryTableComposite table = new QueryTableComposite(queriesGroup, SWT.NONE, true);
        tree = table.getTree();
        treeViewer = (ContainerCheckedTreeViewer) table.getTreeViewer();
        treeViewer.addCheckStateListener(new ICheckStateListener() {
            @Override
            public void checkStateChanged(CheckStateChangedEvent event) {
                // The model must be updated before checkPageCompletion, since completion reads the
                // model's selected groups.
                updateSelectedQueries();
                checkPageCompletion();
            }
        });
        table.setContentProvider(contentProvider);
        table.setLabelProvider(labelProvider);
        table.setSorter(new TableViewSorter());

        // resetPage uses the radio buttons and the tree, so it must run after they are created
        // above.
        resetPage();
        setControl(composite);
    }

    /**
     * setQueryGroups(null) empties and disables the tree and sets a waiting message, which the
     * next line replaces with the prompt to choose a method.
     */
    public void resetPage() {
        setQueryGroups(null);
        setMessage("Please select a trace collection method.");
        extractFromFileButton.setSelection(false);
        retrieveFromDBButton.setSelection(false);
        setPageComplete(false);
    }

    /**
     * Every gathered query is first deselected, so unchecking in the tree also clears the model.
     * Only second-level items under checked top-level items are then read, and a checked query
     * that is not supported is never selected. For example, a group with three queries, two
     * checked and one of them unsupported, yields one selected query.
     */
    public void updateSelectedQueries() {
        InformixAdvisorWizard wizard = (InformixAdvisorWizard) getWizard();

        for (Query query : wizard.getAdvisorController().getModel().getGatheredQueries()) {
            query.setSelected(false);
        }

        for (TreeItem item : tree.getItems()) {
            if (item.getChecked()) {
                for (TreeItem subitem : item.getItems()) {
                    if (subitem.getChecked()) {
                        Query query = (Query) subitem.getData();

                        if ((query != null) && query.isSupported()) {
                            query.setSelected(true);
                        }
                    }
                }
            }
        }
    }

    /**
     * Updates the page completion flag.
     */
    protected void checkPageCompletion() {
        // The flag starts false, so any path that fails or returns early leaves the page
        // incomplete.
        setPageComplete(false);
        InformixAdvisorWizard wizard;
        // Any exception while reaching the wizard, controller or model counts as an incomplete
        // page rather than propagating to the event handler.
        try {
            wizard = (InformixAdvisorWizard) getWizard();

            if (wizard.getAdvisorController().getModel().getSelectedGroups().size() > 0) {
                setPageComplete(true);
            }
            // An error message blocks completion even when groups are selected, for example after
            // an invalid trace file.
            if (getErrorMessage() != null && !getErrorMessage().isEmpty()) {
                setPageComplete(false);
            }
        } catch (Exception e) {
            setPageComplete(false);
        }
        // Refreshes the wizard buttons from the final completion state.
        getWizard().getContainer().updateButtons();
    }

    /**
     * Return the name of the file entered by the user
     */
    protected String getTraceFileName() {
        return fileTextField.getText();
    }

    /**
     * Return the trace file specified by the user
     */
    protected File getTraceFile() throws InvalidTraceFileException {
        // A directory, a missing path and an unreadable file all throw, so callers only ever
        // receive a readable regular file.
        File file = new File(this.getTraceFileName());
        if ((file == null) || !file.exists() || !file.isFile() || !file.canRead()) {
            throw new InvalidTraceFileException();
        }
        return file;
    }

    /**
     * Gather trace information
     *
     * @param fromDatabase determines whether info is retrieved from database or from unload file
     */
    protected void collectTraceInformation(boolean fromDatabase) {
        // Clearing first empties the tree and resets any earlier error, so results from a previous
        // source are never shown while a new collection runs.
        setQueryGroups(null);

        try {
            InformixAdvisorWizard wizard = (InformixAdvisorWizard) getWizard();
            AdvisorController ctrl = wizard.getAdvisorController();

            if (fromDatabase) {
                // Both collectors share the model's DB cache. For a file, getTraceFile is
                // evaluated before setQueryCollector is called, so an invalid path throws and
                // leaves the previous collector on the controller.
                ctrl.setQueryCollector(new TraceInfoCollector(ctrl.getModel().getDbCache()));
            } else { // fromFile
                ctrl.setQueryCollector(new FileTraceInfoCollector(ctrl.getModel().getDbCache(),
                        this.getTraceFile()));
            }

            // Show dialog that indicates progress of query collection
            TraceCollectionDialog dialog = new TraceCollectionDialog(this, ctrl);
            // The dialog is given this page and the controller, and shows progress while the
            // controller gathers queries.
            dialog.runInitWithDialog();
        } catch (InvalidTraceFileException e) {
            // checkPageCompletion, which each caller runs next, sees this message and keeps the
            // page incomplete.
            setErrorMessage("Please specify a valid trace file.");
        }
    }

    /**
     * Set the tree control contents to newly collected queries
     */
    public void setQueryGroups(Collection<QueryGroup> newQueries) {
        // Every call clears the previous error, so only the outcome of this call can leave one
        // shown.
        setErrorMessage(null);

        // Null means collection is under way: the tree is emptied and disabled and a waiting
        // message is shown.
        if (newQueries == null) {
            tree.setEnabled(false);
            setMessage(
                    "Please wait while the required trace information is being retrieved and analyzed.",
                    IMessageProvider.INFORMATION);
            treeViewer.setInput(null);
        } else if (newQueries.size() > 0) {
            // The viewer takes the groups as an array copied from the collection.
            QueryGroup[] input = newQueries.toArray(new QueryGroup[newQueries.size()]);
            treeViewer.setInput(input);
            ((TableViewSorter) treeViewer.getSorter()).doSort(treeViewer.getTree(), 2);
            ((TableViewSorter) treeViewer.getSorter()).doSort(treeViewer.getTree(), 2);
            treeViewer.refresh();
            // Expanding once makes the viewer create the child TreeItems that
            // updateSelectedQueries reads directly; collapsing again leaves only the groups
            // visible.
            treeViewer.expandAll();
            treeViewer.collapseAll();
            tree.setEnabled(true);
            setMessage("Select the queries that should be accelerated. Double-click a query to get"
                    + " detailed information. Queries that cannot be accelerated are indicated"
                    + " by a red marker.");
        } else { // newQueries.size() == 0
            // An empty result gives an error worded for whichever source is selected; if neither
            // radio button is selected, no error is set.
            if (retrieveFromDBButton.getSelection()) {
                setErrorMessage("No suitable queries found in syssqltrace table. Ensure that trace level is set to high and run the queries you want to accelerate.");
            } else if (extractFromFileButton.getSelection()) {
                setErrorMessage("No suitable queries found in specified trace file. Ensure that the specified trace file contains valid trace information unloaded from syssqltrace table.");
            }
        }
    }

}
