/*
 * Lists the existing indexes of the what-if domain object in a plain, non-checkbox table, with a
 * what-if button bar above it and a context menu. As in the sibling views, a "selTables" change
 * builds the widgets once and then reloads the rows. The table is not created at all when no
 * project IContext is found up the context chain; the viewer then stays null, so buildContent
 * tries again on its next call and updateData returns early. Row selection sets the selected data
 * and a status, and updateData sets the status from the row count.
 */
package com.ibm.datatools.dsoe.ui.wf.review;

import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.common.ui.Context;
import com.ibm.datatools.dsoe.common.ui.impl.UIConfig;
import com.ibm.datatools.dsoe.common.ui.impl.UIContextHelper;
import com.ibm.datatools.dsoe.common.ui.widget.TableViewModel;
import com.ibm.datatools.dsoe.common.ui.widget.TableViewerHelper;
import com.ibm.datatools.dsoe.common.ui.widget.WidgetHelper;
import com.ibm.datatools.dsoe.common.util.CommonLogger;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.project.IContext;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.wf.review.wia.WIAReviewSubView;
import com.ibm.datatools.dsoe.ui.wf.review.wia.model.ViewModelFactory;
import com.ibm.datatools.dsoe.ui.wf.review.wia.model.WIAActionFactory;
import com.ibm.datatools.dsoe.wia.common.CommonIndex;
import com.ibm.datatools.dsoe.wia.common.CommonWIAInfo;
import com.ibm.datatools.dsoe.wia.common.WIAExistingIndex;

import java.beans.PropertyChangeEvent;
import java.util.Collection;
import java.util.HashSet;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Menu;

public class WTCIReviewExistingIndexView extends WIAReviewSubView
{
    private static CommonLogger log = CommonLogger.getLogger(WTCIReviewExistingIndexView.class);

    /**
     * Stays null when no project IContext was found.
     */
    private TableViewer existIndexViewer;

    public WTCIReviewExistingIndexView(Object parent, Context context, UIConfig config)
    {
        super(parent, context, config);
    }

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

    protected Composite buildPanel(Composite parent)
    {
        return parent;
    }

    public void buildContent(final Composite parent)
    {
        if (getIABusinessModel().getDomainObj() == null)
            return;
        if (this.existIndexViewer == null)
        {
            // Widgets go straight onto the parent; buildPanel adds no wrapper.
            Composite panel = parent;

            this.createExistingIndexTable(panel);
            WidgetHelper.setChildrenBackground(panel);

            if (getIABusinessModel().getDatabaseType() == DatabaseType.DB2ZOS)
            {
                getContext().put("help", "com.ibm.datatools.dsoe.ui.rev_db2zos_whatif");
            }
            else
            {
                getContext().put("help", "com.ibm.datatools.dsoe.ui.rev_db2luw_whatif");
            }
            this.getIABusinessModel().firePropertyChange("selectedData", null, this.getIABusinessModel().getSelectedData());
            this.getIABusinessModel().setStatus(STATUS_INIT);

        }
    }

    private void createExistingIndexTable(Composite panel)
    {
        // The project context supplies the connection that the table's view model needs.
        IContext context = findContext(getContext());

        if (context == null)
        {
            return;
        }

        // create a group - existing index
        Group group = new Group(panel, SWT.NONE);
        group.setText(OSCUIMessages.WIA_TAB_SECTION_EXISTING_INDEX);
        group.setLayoutData(GUIUtil.createGrabBoth());
        final GridLayout grid = new GridLayout();
        group.setLayout(grid);

        // create the tool bar
        buildToolBar(group);

        // create the table
        TableViewModel viewModel = ViewModelFactory.getReviewTestCandidateExistIndexViewModel(getIABusinessModel().getDatabaseType(),
            getIABusinessModel().isHouseCleaning(), context.getConnection());
        // The columns come from a view model chosen by database type, the house-cleaning flag and
        // the project connection.
        this.existIndexViewer = TableViewerHelper.createTableViewer(group, viewModel);

        // The menu is created for the group but attached to the table, so it pops up over the
        // rows.
        Menu contextMenu = WIAActionFactory.createWhatIfExistContextMenu(group, this.getContext());

        existIndexViewer.getTable().setMenu(contextMenu);

        existIndexViewer.getTable().addSelectionListener(new SelectionListener() {

            public void widgetSelected(SelectionEvent e)
            {
                Object[] obj = TableViewerHelper.getSelectedData(existIndexViewer);
                getIABusinessModel().setSelectedData(obj);

                // Only the first selected row is checked, and it is cast to WIAExistingIndex. For
                // example, if the first of two selected rows has no relevant SQL, the status is
                // STATUS_VIEW even when the second row has some.
                if (obj.length == 0 || ((WIAExistingIndex) obj[0]).getRelevantSQLStatements().isEmpty())
                {
                    getIABusinessModel().setStatus(STATUS_VIEW);
                }
                else
                {
                    getIABusinessModel().setStatus(STATUS_SELECTED);
                }
            }

            public void widgetDefaultSelected(SelectionEvent e)
            {
            }
        });

        existIndexViewer.getTable().addMouseListener(new MouseListener() {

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
        // Starts with no row selected, which matches the STATUS_VIEW or STATUS_INIT that
        // updateData sets.
        existIndexViewer.getTable().deselectAll();

        getContext().put("tableViewer", this.existIndexViewer);

    } //end of table creates

    /**
     * Asks the business model for a project context at each level, walking up through the parents.
     * It returns null once it passes the root.
     */
    private IContext findContext(Context context)
    {
        if (context == null)
        {
            return null;
        }

        IContext projectContext = this.getIABusinessModel().getProjectContext(context);

        if (projectContext != null)
        {
            return projectContext;
        }

        return findContext(context.getParent());
    }

    private void buildToolBar(Composite panel)
    {
        WIAActionFactory.createWhatIfExistButtonBar(panel, this.getContext());
    }

    public void updateData(Object model)
    {
        if (this.getIABusinessModel().getDomainObj() == null)
        {
            log.warn("the selected table is null");
            return;
        }

        if (this.existIndexViewer == null)
        {
            return;
        }

        // collect existing indexes
        Collection<CommonIndex> existingIndexes = new HashSet<CommonIndex>();
        // The HashSet shows each existing index once by CommonIndex equality, with no fixed row
        // order.
        existingIndexes.addAll(((CommonWIAInfo) this.getIABusinessModel().getDomainObj()).getExistingIndexes());

        if (existingIndexes != null)
        {
            this.existIndexViewer.setInput(existingIndexes);
        }

        // The status follows the table's actual row count after setInput: 0 rows gives
        // STATUS_INIT, and 1 or more gives STATUS_VIEW.
        if (this.existIndexViewer.getTable().getItemCount() < 1)
        {
            this.getIABusinessModel().setStatus(STATUS_INIT);
        }
        else
        {
            this.getIABusinessModel().setStatus(STATUS_VIEW);
        }
    }
}
