/*
 * Builds a property-sheet tab for an accelerator category. A row of start, stop, add and remove
 * buttons sits above a seven-column table of the category's accelerators showing name, state,
 * coordinator and worker CPU use, memory use, software version and trace profile. The table's
 * input is the category from the property sheet's selection, set either when the controls are
 * created or later in setInput. Table row selections drive every button action except add, which
 * follows the category selection. The content provider listens to the accelerator model while it
 * has input and updates or refreshes rows when the shown category changes.
 */
package com.ibm.datatools.aqt.dse.dwaadmin;

import com.ibm.datatools.aqt.dse.AbstractAccelerator;
import com.ibm.datatools.aqt.dse.Accelerator;
import com.ibm.datatools.aqt.dse.AcceleratorCategory;
import com.ibm.datatools.aqt.dse.AcceleratorRoot;
import com.ibm.datatools.aqt.dse.DSEMessages;
import com.ibm.datatools.aqt.dse.IAcceleratorModelListener;
import com.ibm.datatools.aqt.dse.IAqtDseNode;
import com.ibm.datatools.aqt.dse.VirtualAccelerator;
import com.ibm.datatools.aqt.dse.actions.AddAcceleratorAction;
import com.ibm.datatools.aqt.dse.actions.RemoveAcceleratorAction;
import com.ibm.datatools.aqt.dse.actions.StartAcceleratorAction;
import com.ibm.datatools.aqt.dse.actions.StopAcceleratorAction;
import com.ibm.datatools.aqt.dse.trace.ConfigureTraceAction;
import com.ibm.datatools.aqt.dse.utilities.DWAInfoUtility;
import com.ibm.datatools.aqt.martmodel.CTraceConfig;
import com.ibm.datatools.aqt.ui.widgets.ActionButtonFactory;
import com.ibm.datatools.aqt.utilities.ImageProvider;

import java.text.DecimalFormat;

import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.RowData;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.SelectionListenerAction;
import org.eclipse.ui.views.properties.tabbed.AbstractPropertySection;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class AllAcceleratorsGeneralPropertySection extends AbstractPropertySection {
    /**
     * The quoted percent sign is a literal suffix, so values print as given without being
     * multiplied by 100, with up to two decimals: 37.5 becomes "37.5 %" and 40.0 becomes "40 %".
     */
    private static final DecimalFormat PERCENTAGE_FORMAT = new DecimalFormat("0.## '%'");
    private Composite container;
    private TableViewer mTableViewer;
    /**
     * Kept in its own field so the table listener can skip it and setInput can pass it the
     * category selection.
     */
    private final AddAcceleratorAction mAddAcceleratorAction = new AddAcceleratorAction(DSEMessages.ADD_PPP);
    /**
     * Array order is the left-to-right order of the buttons.
     */
    private final SelectionListenerAction[] mActionArray = new SelectionListenerAction[]{new StartAcceleratorAction(), new StopAcceleratorAction(), mAddAcceleratorAction, new RemoveAcceleratorAction(DSEMessages.REMOVE)};

    public boolean shouldUseExtraSpace() {
        return true;
    }

    public void setInput(IWorkbenchPart part, ISelection selection) {
        super.setInput(part, selection);
        // The viewer is null until createControls has run; in that case this step is skipped and
        // createControls sets the table input itself.
        if (this.mTableViewer != null && selection instanceof IStructuredSelection) {
            Object object = ((StructuredSelection)selection).getFirstElement();
            if (object instanceof AcceleratorCategory) {
                this.mTableViewer.setInput(object);
                // Only the add action sees the category; the other actions are driven by the
                // table's row selection.
                this.mAddAcceleratorAction.selectionChanged((IStructuredSelection)selection);
            }
            // Relayout runs for any structured selection, even when the element is not a category
            // and the table keeps its old input.
            this.container.layout();
        }
    }

    public void createControls(Composite parent, TabbedPropertySheetPage aTabbedPropertySheetPage) {
        super.createControls(parent, aTabbedPropertySheetPage);
        TabbedPropertySheetWidgetFactory factory = this.getWidgetFactory();
        this.container = factory.createFlatFormComposite(parent);
        Composite buttonSection = factory.createComposite(this.container);
        FormData formData = new FormData();
        formData.top = new FormAttachment(0, 0);
        formData.left = new FormAttachment(0, 0);
        formData.right = new FormAttachment(100, 0);
        buttonSection.setLayoutData(formData);
        buttonSection.setLayout(new RowLayout());
        SelectionListenerAction[] actionButtonInfo = this.mActionArray;
        int nActionButtonInfo = actionButtonInfo.length;
        for (int i = 0; i < nActionButtonInfo; ++i) {
            SelectionListenerAction info = actionButtonInfo[i];
            // A 12-pixel empty label placed before an add or trace-configuration button sets it
            // apart from the buttons before it.
            Label filler = null;
            if (info instanceof AddAcceleratorAction || info instanceof ConfigureTraceAction) {
                filler = this.getWidgetFactory().createLabel(buttonSection, null);
                RowData rowData = new RowData();
                rowData.width = 12;
                filler.setLayoutData(rowData);
            }

            Button button = ActionButtonFactory.createButton(buttonSection, info, factory);
            RowData rowData = new RowData();
            // Buttons are at least 61 pixels wide and grow to their preferred width when the label
            // needs more; -1 is SWT's default-size hint.
            rowData.width = Math.max(61, button.computeSize(-1, -1).x);
            button.setLayoutData(rowData);
        }

        Table table = factory.createTable(this.container, 65538);
        table.setHeaderVisible(true);
        table.setLinesVisible(true);
        formData = new FormData();
        // The table sits below the button row and is attached to the left, right and bottom edges,
        // so it takes all the remaining space.
        formData.top = new FormAttachment(buttonSection);
        formData.left = new FormAttachment(0, 0);
        formData.right = new FormAttachment(100, 0);
        formData.bottom = new FormAttachment(100, 0);
        table.setLayoutData(formData);
        TableColumn column1 = new TableColumn(table, 16384);
        column1.setText(DSEMessages.NAME);
        column1.setWidth(100);
        TableColumn column2 = new TableColumn(table, 16384);
        column2.setText(DSEMessages.CURRENT_STATE);
        column2.setWidth(100);
        TableColumn column3 = new TableColumn(table, 16384);
        column3.setText(DSEMessages.AllAcceleratorsGeneralPropertySection_coordinatorCpuUsage);
        column3.setWidth(100);
        TableColumn column4 = new TableColumn(table, 16384);
        column4.setText(DSEMessages.AllAcceleratorsGeneralPropertySection_workerCpuUsage);
        column4.setWidth(100);
        TableColumn column5 = new TableColumn(table, 16384);
        column5.setText(DSEMessages.RAM__USAGE);
        column5.setWidth(100);
        TableColumn column6 = new TableColumn(table, 16384);
        column6.setText(DSEMessages.AllAcceleratorsGeneralPropertySection_softwareVersion);
        column6.setWidth(100);
        TableColumn column7 = new TableColumn(table, 16384);
        column7.setText(DSEMessages.TRACE_LEVEL);
        column7.setWidth(100);
        this.mTableViewer = new TableViewer(table);
        // JFace needs the providers in place before setInput, which calls the content provider's
        // inputChanged.
        this.mTableViewer.setLabelProvider(new AllAcceleratorsGeneralPropertySection.InnerTableLabelProvider());
        this.mTableViewer.setContentProvider(new AllAcceleratorsGeneralPropertySection.InnerTableContentProvider());
        this.mTableViewer.addSelectionChangedListener(new AllAcceleratorsGeneralPropertySection.InnerTableListener());
        // Sets the table input from the selection held at creation time, covering the case where
        // setInput ran before the viewer existed.
        ISelection selection = this.getSelection();
        if (selection instanceof IStructuredSelection) {
            Object object = ((IStructuredSelection)selection).getFirstElement();
            if (object instanceof AcceleratorCategory) {
                this.mTableViewer.setInput(object);
            }
        }
        PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, "com.ibm.datatools.aqt.doc.r_dwa_accelerators_general_props");
    }

    /**
     * Forwards each table selection to every action except add, so start, stop and remove update
     * their state for the chosen rows.
     */
    private class InnerTableListener implements ISelectionChangedListener {
        private InnerTableListener() {
        }

        public void selectionChanged(SelectionChangedEvent arg0) {
            SelectionListenerAction[] actionArray = AllAcceleratorsGeneralPropertySection.this.mActionArray;
            int nActionArray = actionArray.length;
            for (int i = 0; i < nActionArray; ++i) {
                SelectionListenerAction action = actionArray[i];
                if (action != AllAcceleratorsGeneralPropertySection.this.mAddAcceleratorAction) {
                    action.selectionChanged(arg0);
                }
            }
        }
    }

    /**
     * Gives an icon only in the first column, with separate images for real and virtual
     * accelerators; column texts come from the accelerator and its info object.
     */
    private static class InnerTableLabelProvider implements ITableLabelProvider {
        private InnerTableLabelProvider() {
        }

        public void addListener(ILabelProviderListener arg0) {
        }

        public void removeListener(ILabelProviderListener arg0) {
        }

        public void dispose() {
        }

        public boolean isLabelProperty(Object arg0, String arg1) {
            return false;
        }

        public Image getColumnImage(Object element, int index) {
            if (index == 0) {
                if (element instanceof Accelerator) {
                    return ImageProvider.getImage("Accelerators-16");
                }

                if (element instanceof VirtualAccelerator) {
                    return ImageProvider.getImage("AcceleratorExplainOnly-16");
                }
            }

            return null;
        }

        public String getColumnText(Object element, int index) {
            // Elements that are not accelerators get null text in every column.
            if (element instanceof AbstractAccelerator) {
                AbstractAccelerator accel = (AbstractAccelerator) element;
                DWAInfoUtility.AccelInfo accelInfo = accel.getAccelInfo();
                switch (index) {
                    case 0:
                        return accel.getName();
                    case 1:
                        return accel.getStatusString();
                    case 2:
                        // A missing info object, a value of -1 or lower, or NaN (which fails the >
                        // test) shows "-".
                        if (accelInfo == null || !(accelInfo.avgCpuUtilOnCoordNodes > -1.0D)) {
                            return "-";
                        }

                        return AllAcceleratorsGeneralPropertySection.PERCENTAGE_FORMAT.format(accelInfo.avgCpuUtilOnCoordNodes);
                    case 3:
                        if (accelInfo == null || !(accelInfo.avgCpuUtilOnWorkerNodes > -1.0D)) {
                            return "-";
                        }

                        return AllAcceleratorsGeneralPropertySection.PERCENTAGE_FORMAT.format(accelInfo.avgCpuUtilOnWorkerNodes);
                    case 4:
                        if (accelInfo != null) {
                            double memAvail = accelInfo.getSharedMemoryAvailable();
                            double memTotal = accelInfo.getSharedMemoryTotal();
                            if (memAvail > -1.0D && memTotal > -1.0D) {
                                // Share of shared memory in use: with a total of 200 and 50
                                // available, (200 - 50) * 100 / 200 = 75, which prints as "75 %".
                                return AllAcceleratorsGeneralPropertySection.PERCENTAGE_FORMAT.format((memTotal - memAvail) * 100.0D / memTotal);
                            }
                        }

                        return "-";
                    case 5:
                        return accel.getCSourceVersionIdentifier();
                    case 6:
                        // Without a trace configuration the column shows "-"; otherwise it shows
                        // the name of the active trace profile.
                        CTraceConfig traceConfig = accel.getTraceConfig();
                        if (traceConfig != null) {
                            return traceConfig.getActiveTraceProfile().getName();
                        }

                        return "-";
                    default:
                        return null;
                }
            } else {
                return null;
            }
        }
    }

    /**
     * Lists the category's children and, while the viewer has input, listens to the accelerator
     * model so the rows follow changes.
     */
    private class InnerTableContentProvider implements IStructuredContentProvider, IAcceleratorModelListener {
        private InnerTableContentProvider() {
        }

        public void dispose() {
            AcceleratorRoot.getInstance().removeModelListener(this);
        }

        public void inputChanged(Viewer arg0, Object arg1, Object arg2) {
            // A null new input means the viewer was cleared, so the model listener is dropped; any
            // other input registers it.
            if (arg2 == null) {
                AcceleratorRoot.getInstance().removeModelListener(this);
            } else {
                AcceleratorRoot.getInstance().addModelListener(this);
            }
        }

        public Object[] getElements(Object arg0) {
            if (arg0 instanceof AcceleratorCategory) {
                AcceleratorCategory accelCat = (AcceleratorCategory) arg0;
                // Only a category input yields rows.
                return accelCat.getChildren();
            } else {
                return null;
            }
        }

        public void modelChanged(EventType evt, IAqtDseNode[] nodes, IAqtDseNode parent) {
            // Events for other parents, or for a category that is no longer the table's input, are
            // ignored.
            if (parent instanceof AcceleratorCategory && parent == AllAcceleratorsGeneralPropertySection.this.mTableViewer.getInput()) {
                boolean refresh = true;
                // Only an UPDATED event for exactly one node relabels just that row. Example: one
                // updated accelerator redraws its row only, while the same event with two nodes,
                // or any other event type, refreshes the whole table.
                if (evt == EventType.UPDATED && nodes != null && nodes.length == 1) {
                    refresh = false;
                    AllAcceleratorsGeneralPropertySection.this.mTableViewer.update(nodes[0], null);
                }

                if (refresh) {
                    AllAcceleratorsGeneralPropertySection.this.mTableViewer.refresh();
                }

                // Setting the current selection again fires the table listener, so the button
                // actions are re-evaluated against the changed accelerators.
                AllAcceleratorsGeneralPropertySection.this.mTableViewer.setSelection(AllAcceleratorsGeneralPropertySection.this.mTableViewer.getSelection());
            }

        }
    }
}
