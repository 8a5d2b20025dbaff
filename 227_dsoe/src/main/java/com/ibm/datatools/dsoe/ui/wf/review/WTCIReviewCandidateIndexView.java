/*
 * Shows the candidate indexes of a what-if index analysis result in a checkbox table, inside a
 * group that also holds a button bar and a "more actions" drop-down. When a "selTables" property
 * change arrives, propertyChange calls buildContent, which creates the widgets only once, and then
 * calls updateData, which refills the table from the domain object's recommended, modified and
 * discarded indexes. Check and selection changes in the table go back into the shared business
 * model, and a double-click dispatches "showRelatedSQLSingle". isContainWAPC decides which actions
 * the toolbar, drop-down and context menu offer. updateData also obtains a project IContext,
 * borrowing the parent view's when needed, and sets the license status from it.
 */
package com.ibm.datatools.dsoe.ui.wf.review;

import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.common.ui.Context;
import com.ibm.datatools.dsoe.common.ui.impl.BaseActionManager;
import com.ibm.datatools.dsoe.common.ui.impl.IBaseAction;
import com.ibm.datatools.dsoe.common.ui.impl.UIConfig;
import com.ibm.datatools.dsoe.common.ui.impl.UIContextHelper;
import com.ibm.datatools.dsoe.common.ui.widget.TableViewModel;
import com.ibm.datatools.dsoe.common.ui.widget.TableViewerHelper;
import com.ibm.datatools.dsoe.common.util.CommonLogger;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.project.IContext;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.wf.review.wia.WIAReviewSubView;
import com.ibm.datatools.dsoe.ui.wf.review.wia.model.ViewModelFactory;
import com.ibm.datatools.dsoe.ui.wf.review.wia.model.WIAActionFactory;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wia.common.CommonIndex;
import com.ibm.datatools.dsoe.wia.common.CommonWIAInfo;

import java.beans.PropertyChangeEvent;
import java.util.Collection;
import java.util.HashSet;

import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Menu;

public class WTCIReviewCandidateIndexView extends WIAReviewSubView
{
    private static CommonLogger log = CommonLogger.getLogger(WTCIReviewCandidateIndexView.class);

    /**
     * Stays null until buildContent first runs with a domain object, and buildContent uses it as
     * its "already built" test. updateData dereferences it without a check, so buildContent must
     * have created it first.
     */
    private CheckboxTableViewer candidateIndexViewer;

    /**
     * Enclosing view whose context updateData reads to borrow an IContext; when null, nothing is
     * borrowed.
     */
    private WIAReviewSubView parentView;

    public WTCIReviewCandidateIndexView(Object parent, Context context, UIConfig config, WIAReviewSubView parentView)
    {
        super(parent, context, config);
        this.parentView = parentView;

    }

    /**
     * A "selectedData" change is copied into selTables only when its source is not this view's own
     * business model. The model's own "selectedData" events, such as the one fired from
     * buildContent, are therefore not fed back as table selections. A "selTables" change builds
     * the widgets if needed and then reloads the rows.
     */
    public void propertyChange(PropertyChangeEvent event)
    {
        super.propertyChange(event);
        if ("selectedData".equals(event.getPropertyName()) && event.getSource() != this.getIABusinessModel())
        {
            //set selected data model
            this.getIABusinessModel().setSelTables((Object[]) event.getNewValue());
        }
        if ("selTables".equals(event.getPropertyName()))
        {
            this.buildContent((Composite) this.getPeer());
            this.updateData(this.getIABusinessModel());
        }
    }

    /**
     * No wrapper composite is made, so the group is created directly on the parent passed to
     * buildContent.
     */
    protected Composite buildPanel(Composite parent)
    {
        return parent;
    }

    public void buildContent(Composite parent)
    {
        // Without a domain object nothing is built and candidateIndexViewer stays null.
        if (getIABusinessModel().getDomainObj() == null)
            return;
        if (this.candidateIndexViewer == null)
        {

            this.createCandidateIndexTable(parent);

            // This runs after createCandidateIndexTable, so its "help" value is the one left in
            // the context. For example, with a type that is neither DB2ZOS nor DB2LUW, the table
            // code stores rev_db2zos_whatif and this branch then replaces it with
            // rev_db2luw_whatif.
            if (getIABusinessModel().getDatabaseType() == DatabaseType.DB2ZOS)
            {
                getContext().put("help", "com.ibm.datatools.dsoe.ui.rev_db2zos_whatif");
            }
            else
            {
                getContext().put("help", "com.ibm.datatools.dsoe.ui.rev_db2luw_whatif");
            }

            // Announces the current selection with a null old value once the table exists, then
            // resets the status to STATUS_INIT. Both steps happen only on the first build.
            getIABusinessModel().firePropertyChange("selectedData", null, getIABusinessModel().getSelectedData());
            getIABusinessModel().setStatus(STATUS_INIT);
        }
    }

    /**
     * The group uses a one-column grid, so the toolbar sits above the table. The table's columns
     * come from a view model chosen by database type and the house-cleaning flag.
     */
    private void createCandidateIndexTable(Composite panel)
    {
        // create a group - candidate index
        Group group = new Group(panel, SWT.NONE);
        group.setText(OSCUIMessages.QIA_TAB_GROUP_NAME);
        group.setLayoutData(GUIUtil.createGrabHorizon());

        final GridLayout grid = new GridLayout();
        group.setLayout(grid);

        if (getIABusinessModel().getDatabaseType() == DatabaseType.DB2LUW)
        {
            getContext().put("help", "com.ibm.datatools.dsoe.ui.rev_db2luw_whatif");
        }
        else
        {
            getContext().put("help", "com.ibm.datatools.dsoe.ui.rev_db2zos_whatif");
        }

        // Computed once and passed to the toolbar, the drop-down and the context menu, so all
        // three offer the same set of actions.
        boolean containWAPC = isContainWAPC();

        buildToolBar(group, containWAPC);

        // create the table        
        TableViewModel viewModel = ViewModelFactory.getTestCandidateIndexViewModel(getIABusinessModel().getDatabaseType(),
            getIABusinessModel().isHouseCleaning());
        this.candidateIndexViewer = TableViewerHelper.createCheckboxTableViewer(group, viewModel);

        WIAActionFactory.createIndexContextMenu(candidateIndexViewer.getTable(), this.getContext(), containWAPC, false);

        // On every selection event, the model's selected data becomes all checked rows rather than
        // the highlighted one. The highlighted row is stored separately, and is null when the
        // selection is empty.
        candidateIndexViewer.getTable().addSelectionListener(new SelectionListener() {

            public void widgetSelected(SelectionEvent e)
            {
                getIABusinessModel().setSelectedData(candidateIndexViewer.getCheckedElements());
                ISelection hightedItem = candidateIndexViewer.getSelection();
                getIABusinessModel().setHightedData(hightedItem.isEmpty() ? null : hightedItem);

            }

            public void widgetDefaultSelected(SelectionEvent e)
            {
            }
        });

        candidateIndexViewer.getTable().addMouseListener(new MouseListener() {

            public void mouseDoubleClick(MouseEvent e)
            {
                UIContextHelper.getEventDispatcher(getContext()).sendEvent(
                    "showRelatedSQLSingle", UIContextHelper.getModel(getContext()),
                    getContext());
            }

            public void mouseDown(MouseEvent e)
            {
            }

            public void mouseUp(MouseEvent e)
            {
            }

        });

        // The existing-index view stores its own viewer under the same "tableViewer" key, so the
        // entry holds whichever viewer was put there last.
        getContext().put("tableViewer", candidateIndexViewer);

    }

    /**
     * A four-column strip with no top or vertical margin, using its parent's background. The
     * button bar comes first, then the "more actions" label and its drop-down.
     */
    private void buildToolBar(Composite panel, boolean containWAPC)
    {
        Composite toolbarComp = new Composite(panel, SWT.NONE);
        final GridLayout glo = new GridLayout();
        glo.numColumns = 4;
        glo.marginTop = 0;
        glo.marginHeight = 0;
        toolbarComp.setLayout(glo);
        toolbarComp.setBackground(toolbarComp.getParent().getBackground());

        // for button bar

        WIAActionFactory.createRecommendatoinIndexButtonBar(toolbarComp, this.getContext(), containWAPC, false);

        // for more actions drop-down

        Label label = new Label(toolbarComp, SWT.NONE);
        label.setText(OSCUIMessages.MORE_ACTIONS);

        // One action array feeds both the popup menu and the combo drop-down, so their entries
        // match.
        IBaseAction[] dropDownActions = WIAActionFactory.createIADropDownActions(containWAPC, false, false, false);
        Menu menu = BaseActionManager.createContextMenu(dropDownActions, toolbarComp, getContext());
        WIAActionFactory.createComboDropdown(toolbarComp, dropDownActions, menu, getContext(), this);

    } // end of button panel

    /**
     * Returns false when TASK_ID is absent or "-1". It returns true when WORKLOAD_ID is absent,
     * when no summary view is found up the context chain, or when that view has no current
     * workload. Otherwise it compares the ids: WORKLOAD_ID "12" with workload id 12 gives true,
     * and with id 13 gives false.
     */
    private boolean isContainWAPC()
    {
        CommonWIAInfo info = (CommonWIAInfo) getIABusinessModel().getDomainObj();
        String taskId = info.getParameters().getProperty("TASK_ID");
        if (taskId == null || "-1".equals(taskId))
        {
            return false;
        }
        String wlId = info.getParameters().getProperty("WORKLOAD_ID");
        if (wlId == null)
        {
            return true;
        }
        WTCIReviewSummaryView view = (WTCIReviewSummaryView) recursiveFind(getContext(), WTCIReviewSummaryView.class.getName());
        if (view == null)
        {
            return true;
        }
        Workload wl = getIABusinessModel().getCurrentWorkload(view.getContext());
        if (wl == null)
        {
            return true;
        }

        return wlId.equals(String.valueOf(wl.getId())) ? true : false;
    }

    /**
     * Checks the given context, then each parent in turn, returning the first non-null find
     * result, or null after the root. The recursion depth equals the length of the chain.
     */
    private Object recursiveFind(Context context, String name)
    {
        Object obj = context.find(name);
        if (obj != null)
            return obj;

        if (context.getParent() != null)
        {
            return recursiveFind(context.getParent(), name);
        }
        else
        {
            return null;
        }
    }

    public void updateData(Object model)
    {
        if (this.getIABusinessModel().getDomainObj() == null)
        {
            log.warn("the selected table is null");
            return;
        }

        // collect candidate indexes
        Collection<CommonIndex> indexes = new HashSet<CommonIndex>();
        // The HashSet shows an index only once when it appears in more than one of the three
        // lists, by CommonIndex equality, and gives the rows no fixed order.
        indexes.addAll(((CommonWIAInfo) this.getIABusinessModel().getDomainObj()).getRecommendedIndexes());
        indexes.addAll(((CommonWIAInfo) this.getIABusinessModel().getDomainObj()).getModifiedIndexes());
        indexes.addAll(((CommonWIAInfo) this.getIABusinessModel().getDomainObj()).getDiscardedIndexes());

        this.candidateIndexViewer.setInput(indexes);

        // Runs on every refresh, so any checks the user made before a new "selTables" change are
        // replaced.
        TableViewerHelper.selectAll(candidateIndexViewer);

        // With no candidates, the status returns to STATUS_INIT and any highlight is cleared,
        // since no row can back it.
        if (indexes.isEmpty())
        {
            getIABusinessModel().setStatus(STATUS_INIT);
            getIABusinessModel().setHightedData(null);
        }

        // When this view's context lacks an IContext, one is taken from the parent view and stored
        // here, so later calls take the else branch. The license status changes only when an
        // IContext is actually found.
        if (this.getContext().get(IContext.class.getName()) == null)
        {
            if (this.parentView != null)
            {
                IContext iContext = (IContext) this.parentView.getContext().get(IContext.class.getName());
                if (iContext != null)
                {
                    this.getContext().put(IContext.class.getName(), iContext);
                    this.setIContext(iContext);
                    if (isLicEnabled())
                        getIABusinessModel().setLicStatus(LIC_STATUS_ENABLED);
                    else
                        getIABusinessModel().setLicStatus(LIC_STATUS_DISABLED);
                }
            }
        }
        else
        {
            this.setIContext((IContext) getContext().get(IContext.class.getName()));
            if (isLicEnabled())
                getIABusinessModel().setLicStatus(LIC_STATUS_ENABLED);
            else
                getIABusinessModel().setLicStatus(LIC_STATUS_DISABLED);
        }
    }
}
