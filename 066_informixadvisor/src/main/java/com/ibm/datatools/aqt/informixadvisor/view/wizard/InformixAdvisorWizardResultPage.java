/*
 * Last wizard page: the user sets a maximum data mart size and sees which selected query groups
 * the resulting mart accelerates. The size is a number plus a binary unit, and getMemoryLimit
 * turns it into bytes or NaN. While the input is valid, the Apply button becomes the default
 * button and the shell's former default is disabled. Apply runs updateMartCoverage, which passes
 * the limit and the first page's worker node count to the controller, builds the mart and reloads
 * the tree from the model's selected groups. The page becomes complete only when the model reports
 * accelerated queries.
 */
package com.ibm.datatools.aqt.informixadvisor.view.wizard;

import com.ibm.datatools.aqt.informixadvisor.controller.AdvisorController;
import com.ibm.datatools.aqt.informixadvisor.model.QueryGroup;
import com.ibm.datatools.aqt.informixadvisor.model.exceptions.WorkflowException;
import com.ibm.datatools.aqt.informixadvisor.view.TableViewSorter;
import com.ibm.datatools.aqt.informixadvisor.view.composites.QueryTableComposite;
import com.ibm.datatools.aqt.informixadvisor.view.composites.QueryTableContentProvider;
import com.ibm.datatools.aqt.informixadvisor.view.composites.QueryTableLabelProvider;
import com.ibm.datatools.aqt.martmodel.utilities.martsize.Messages;
import com.ibm.datatools.aqt.utilities.ErrorHandler;

import java.util.List;

import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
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
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;

/**
 * Result page. Shows detailed information about the queries that will be accelerated by the
 * data mart.
 */
public class InformixAdvisorWizardResultPage extends WizardPage {

    /**
     * Each unit pairs a display label with its size in bytes as a power of 1024, and toString
     * returns the label so the ComboViewer shows it. The combo lists units in declaration order,
     * largest first. For example, 20 with _GB gives 20 × 1024³ = 21,474,836,480 bytes.
     */
    private static enum Unit {
        _YB(Messages.TableSizeInfo_YB, Math.pow(1024.0, 8.0)),
        _ZB(Messages.TableSizeInfo_ZB, Math.pow(1024.0, 7.0)),
        _PB(Messages.TableSizeInfo_EB, Math.pow(1024.0, 6.0)),
        _EB(Messages.TableSizeInfo_PB, Math.pow(1024.0, 5.0)),
        _TB(Messages.TableSizeInfo_TB, Math.pow(1024.0, 4.0)),
        _GB(Messages.TableSizeInfo_GB, Math.pow(1024.0, 3.0)),
        _MB(Messages.TableSizeInfo_MB, Math.pow(1024.0, 2.0)),
        _KB(Messages.TableSizeInfo_KB, 1024.0),
        _B(Messages.TableSizeInfo_B, 1.0);

        private final String name;
        private final double factor;

        Unit(final String name, final double factor) {
            this.name = name;
            this.factor = factor;
        }

        @Override
        public String toString() {
            return this.name;
        }

        public double getFactor() {
            return this.factor;
        }
    }

    /** Default mart size */
    protected int defMartSize = 20;

    /** Max mart size */
    protected Text memoryText;
    /**
     * Built read-only, so the user can choose only a listed unit and cannot type one.
     */
    protected Combo unitOfMemoryCombo;
    protected ComboViewer unitCV;

    /** The tree view displaying query details. */
    protected Tree tree;
    protected TreeViewer treeViewer;

    protected QueryTableContentProvider contentProvider = new QueryTableContentProvider(true);
    protected QueryTableLabelProvider labelProvider = new QueryTableLabelProvider(true, true);

    /** The update coverage button */
    protected Button updateCoverageButton;

    /**
     * Create new result page.
     *
     * @param pageName page name
     */
    protected InformixAdvisorWizardResultPage(String pageName) {
        super(pageName);
    }

    /**
     * @see IDialogPage#createControl(Composite)
     */
    public void createControl(final Composite parent) {

        final Composite composite = new Composite(parent, SWT.NONE);
        composite.setLayout(new FormLayout());

        // Max. mart size
        Label label = new Label(composite, SWT.NONE);
        label.setText("Maximum size of resulting data mart: ");

        FormData formData = new FormData();
        formData.top = new FormAttachment(0, 7);
        formData.left = new FormAttachment(0, 7);
        label.setLayoutData(formData);

        memoryText = new Text(composite, SWT.BORDER);
        // With the GB unit selected below, the starting limit is 20 GB.
        memoryText.setText(String.valueOf(defMartSize));

        formData = new FormData();
        formData.top = new FormAttachment(0, 5);
        formData.left = new FormAttachment(label, 5);
        formData.width = 40;
        memoryText.setLayoutData(formData);

        unitOfMemoryCombo = new Combo(composite, SWT.BORDER | SWT.DROP_DOWN | SWT.READ_ONLY);

        formData = new FormData();
        formData.top = new FormAttachment(0, 5);
        formData.left = new FormAttachment(memoryText, 5);
        unitOfMemoryCombo.setLayoutData(formData);

        unitCV = new ComboViewer(unitOfMemoryCombo);
        unitCV.add(Unit.values());
        unitCV.setSelection(new StructuredSelection(Unit._GB), true);

        updateCoverageButton = new Button(composite, SWT.PUSH);
        updateCoverageButton.setEnabled(false);
        // Captures the shell's default button as the page is built; the listeners below restore it
        // as default when the input becomes invalid.
        final Button finishButton = parent.getShell().getDefaultButton();

        unitCV.addSelectionChangedListener(new ISelectionChangedListener() {
            @Override
            public void selectionChanged(SelectionChangedEvent event) {
                // A valid limit makes Apply the default button, so Enter applies it, and disables
                // the captured button until coverage is applied. An invalid limit disables Apply
                // and restores the default but does not re-enable that button. getMemoryLimit also
                // sets or clears the error message.
                double memoryLimit = getMemoryLimit();
                if (!Double.valueOf(memoryLimit).isNaN()) {
                    updateCoverageButton.setEnabled(true);
                    parent.getShell().setDefaultButton(updateCoverageButton);
                    finishButton.setEnabled(false);
                } else {
                    updateCoverageButton.setEnabled(false);
                    parent.getShell().setDefaultButton(finishButton);
                }
            }
        });

        memoryText.addModifyListener(new ModifyListener() {
            @Override
            public void modifyText(ModifyEvent e) {
                // Same handling as for a unit change, so editing either part of the size gives the
                // same button state.
                double memoryLimit = getMemoryLimit();
                if (!Double.valueOf(memoryLimit).isNaN()) {
                    updateCoverageButton.setEnabled(true);
                    parent.getShell().setDefaultButton(updateCoverageButton);
                    finishButton.setEnabled(false);
                } else {
                    updateCoverageButton.setEnabled(false);
                    parent.getShell().setDefaultButton(finishButton);
                }
            }
        });
        // Two selection listeners are registered: this one disables Apply on each press, and the
        // one below runs the coverage update, so Apply stays off until the size or unit changes
        // again.
        updateCoverageButton.addSelectionListener(new SelectionListener() {

            @Override
            public void widgetSelected(SelectionEvent e) {
                updateCoverageButton.setEnabled(false);
            }

            @Override
            public void widgetDefaultSelected(SelectionEvent e) {
            }
        });
        updateCoverageButton.setText("Apply");

        formData = new FormData();
        formData.top = new FormAttachment(0, 5);
        formData.left = new FormAttachment(unitOfMemoryCombo, 5);
        updateCoverageButton.setLayoutData(formData);
        updateCoverageButton.addSelectionListener(new SelectionListener() {

            @Override
            public void widgetSelected(SelectionEvent e) {
                updateMartCoverage();
            }

            @Override
            public void widgetDefaultSelected(SelectionEvent e) {
            }
        });
        updateCoverageButton.setFocus();

        // Group with list of optimizable queries
        Group queriesGroup = new Group(composite, SWT.NONE);
        queriesGroup.setText("Queries");
        queriesGroup.setLayout(new FormLayout());

        formData = new FormData();
        formData.top = new FormAttachment(unitOfMemoryCombo, 5);
        formData.left = new FormAttachment(0, 5);
        formData.right = new FormAttachment(100, -5);
        formData.bottom = new FormAttachment(100, -5);
        queriesGroup.setLayoutData(formData);

        // Built with false, so the plain TreeViewer it returns needs no cast.
        QueryTableComposite table = new QueryTableComposite(queriesGroup, SWT.NONE, false);
        tree = table.getTree();
        treeViewer = table.getTreeViewer();
        table.setContentProvider(contentProvider);
        table.setLabelProvider(labelProvider);
        table.setSorter(new TableViewSorter());

        setTitle("Accelerated Queries");
        setMessage("All queries marked green will be accelerated by the generated data mart."
                + " By raising the maximum mart size the amount of accelerated queries can usually be increased.");
        // The page stays incomplete until an Apply produces accelerated queries.
        setPageComplete(false);
        setControl(composite);
    }

    /**
     * Update the tree viewer input with the selected query groups
     */
    public void updateTreeViewer() {
        // Only the model's selected groups are shown, copied into an array as viewer input;
        // refresh redraws labels for the current model state.
        InformixAdvisorWizard wizard = (InformixAdvisorWizard) getWizard();
        List<QueryGroup> queryGroups = wizard.getAdvisorController().getModel().getSelectedGroups();
        QueryGroup[] input = queryGroups.toArray(new QueryGroup[queryGroups.size()]);
        treeViewer.setInput(input);
        treeViewer.refresh();
    }

    /**
     * Get memory limit from user input
     *
     * @return the memory limit as double in byte if the specified value is valid, Double.NaN
     *         otherwise
     */
    public double getMemoryLimit() {
        // The error is cleared first, so a valid value removes an earlier message; a valid value
        // does not set the page complete, since only checkPageCompletion does.
        setErrorMessage(null);
        try {
            // unitCV is null before createControl runs, which gives NaN rather than a
            // NullPointerException.
            if (unitCV == null) {
                setPageComplete(false);
                setErrorMessage("Please specify a valid number for maximum data mart size.");
                return Double.NaN;
            }
            ISelection selection = unitCV.getSelection();
            if ((selection == null) || selection.isEmpty()) {
                setPageComplete(false);
                setErrorMessage("Please specify a valid number for maximum data mart size.");
                return Double.NaN;
            }
            // Unit exists, parse float
            Object elem = ((IStructuredSelection) selection).getFirstElement();
            double factor = ((Unit) elem).getFactor();
            double memoryLimit = Double.parseDouble(memoryText.getText()) * factor;
            // Zero and negative sizes fall through to the NaN path, so "0" and "-5" both give NaN.
            if (memoryLimit > 0.0) {
                return memoryLimit;
            }
        } catch (Exception e) {
        }
        setPageComplete(false);
        setErrorMessage("Please specify a valid number for maximum data mart size.");
        return Double.NaN;
    }

    /**
     * Update the mart coverage of controller
     */
    public void updateMartCoverage() {
        double memoryLimit = getMemoryLimit();
        if (Double.valueOf(memoryLimit).isNaN() || (memoryLimit < 0)) {
            return;
        }

        InformixAdvisorWizard wizard = (InformixAdvisorWizard) getWizard();
        AdvisorController ctrl = wizard.getAdvisorController();
        // Limit and worker count must be set on the controller before createDataMart, which builds
        // the mart from them.
        ctrl.setMaximumMartSize(memoryLimit);
        ctrl.setWorkerNodes(wizard.firstPage.getNumberOfWorkerNodes());
        try {
            ctrl.createDataMart();
        } catch (WorkflowException e) {
            // A failed build is only logged; the tree and the completion flag are still refreshed
            // from whatever the model holds.
            ErrorHandler.logWithStatusManager(e.getMessage(), e);
        }
        updateTreeViewer();
        checkPageCompletion();
    }

    /**
     * Check wizard page completion
     */
    private void checkPageCompletion() {
        InformixAdvisorWizard wizard = (InformixAdvisorWizard) getWizard();
        // Completion depends only on the model having at least one accelerated query.
        if (wizard.getAdvisorController().getModel().getAcceleratedQueries().size() > 0) {
            setPageComplete(true);
        } else {
            setPageComplete(false);
        }
    }

    public void resetPage() {
        // setText fires the modify listener, which with a valid 20 enables Apply; disabling it on
        // the next line must come after so the button ends up off.
        memoryText.setText(defMartSize + "");
        updateCoverageButton.setEnabled(false);
    }
}
