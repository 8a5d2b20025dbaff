/*
 * Container sub-view that lays out a top view, the candidate-index view and the existing-index
 * view in one scrolled panel, giving each child a new config with the same domain object.
 * buildPanel creates the ScrolledComposite. On a "selTables" change, buildContent creates the
 * inner panel and the three children once, sizes the scroll area from the font height and
 * re-announces the selection. updateData then forwards each refresh to both index views. The
 * constructor copies the IContext found in the context it is given into this view's own context.
 */
package com.ibm.datatools.dsoe.ui.wf.review;

import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.common.ui.Context;
import com.ibm.datatools.dsoe.common.ui.View;
import com.ibm.datatools.dsoe.common.ui.impl.UIConfig;
import com.ibm.datatools.dsoe.common.ui.widget.WidgetHelper;
import com.ibm.datatools.dsoe.common.util.CommonLogger;
import com.ibm.datatools.dsoe.ui.project.IContext;
import com.ibm.datatools.dsoe.ui.util.FontPropertyChangeListener;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.wf.review.wia.WIAReviewSubView;
import com.ibm.datatools.dsoe.ui.wf.review.wia.WIAReviewTopView;

import java.beans.PropertyChangeEvent;

import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.ScrollBar;

public class WTCIReviewDetailView extends WIAReviewSubView
{
    private static CommonLogger log = CommonLogger.getLogger(WTCIReviewDetailView.class);

    /**
     * Also serves as buildContent's "already built" test.
     */
    private View topView;

    private WTCIReviewCandidateIndexView candidateIndexViewer;

    private WTCIReviewExistingIndexView existIndexViewer;

    /**
     * Set by buildPanel. buildContent calls setContent and setMinSize on it, so buildPanel must
     * run first.
     */
    private ScrolledComposite sc;

    public WTCIReviewDetailView(Object parent, Context context, UIConfig config)
    {
        super(parent, context, config);
        IContext iContext = (IContext) context.get(IContext.class.getName());

        this.getContext().put(IContext.class.getName(), iContext);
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
        // The expand flags stretch the content to fill the viewport. Scrollbars appear only when
        // the viewport is smaller than the minimum size set in buildContent.
        this.sc = new ScrolledComposite(parent, SWT.V_SCROLL | SWT.H_SCROLL);
        sc.setAlwaysShowScrollBars(false);
        sc.setExpandHorizontal(true);
        sc.setExpandVertical(true);
        sc.setLayout(new GridLayout());
        sc.setLayoutData(GUIUtil.createGrabBoth());

        sc.setFont(parent.getFont());

        return sc;
    }

    public void buildContent(Composite parent)
    {
        if (getIABusinessModel().getDomainObj() == null)
            return;

        if (this.topView == null)
        {

            FontPropertyChangeListener.regist(JFaceResources.DIALOG_FONT, parent);
            Composite panel = new Composite(parent, SWT.NONE);
            GridLayout layout = new GridLayout();
            panel.setLayout(layout);
            sc.setContent(panel);

            if (this.topView == null)
            {
                this.topView = new WIAReviewTopView(panel, this.getContext(), this.getSubViewConfig(false));
                this.getContext().put(WIAReviewTopView.class.getName(), this.topView);
            }

            if (this.candidateIndexViewer == null)
            {
                // Passing this as parentView lets the candidate view borrow this view's IContext
                // in its updateData.
                this.candidateIndexViewer = new WTCIReviewCandidateIndexView(panel, this.getContext(), this.getSubViewConfig(false), this);
            }
            if (this.existIndexViewer == null)
            {
                this.existIndexViewer = new WTCIReviewExistingIndexView(panel, this.getContext(), this.getSubViewConfig(false));
            }

            WidgetHelper.setChildrenBackground(panel);

            // Falls back to 8 when the font data cannot be read or has a height below 1. With a
            // height of 10, the minimum size is 800 by 750 for DB2ZOS and 800 by 700 otherwise.
            int h = 8;
            try
            {
                h = sc.getFont().getFontData()[0].getHeight();
            }
            catch (Throwable t)
            {}
            if (h < 1)
                h = 8;

            if (getIABusinessModel().getDatabaseType() == DatabaseType.DB2ZOS)
            {
                sc.setMinSize(800, h * 75);
                getContext().put("help", "com.ibm.datatools.dsoe.ui.rev_db2zos_whatif");
            }
            else
            {
                sc.setMinSize(800, h * 70);
                getContext().put("help", "com.ibm.datatools.dsoe.ui.rev_db2luw_whatif");
            }

            ScrollBar hBar = sc.getHorizontalBar();
            if (hBar != null && !hBar.isDisposed())
            {
                // Each arrow or page step moves the content 100 pixels horizontally.
                hBar.setIncrement(100);
                hBar.setPageIncrement(100);
            }
            this.getIABusinessModel().firePropertyChange("selectedData", null, this.getIABusinessModel().getSelectedData());
            this.getIABusinessModel().setStatus(STATUS_INIT);

        }
    }

    /**
     * Every call here passes false, so no child is configured with a shared model.
     */
    private UIConfig getSubViewConfig(boolean isSharedModel)
    {

        UIConfig config = new UIConfig();
        config.setDomainObj(this.getIABusinessModel().getDomainObj());
        config.setSharedModel(isSharedModel);
        return config;
    }

    /**
     * Neither child is null-checked, so buildContent must have created them. The candidate view
     * updates first. The existing view then always sets the status, INIT or VIEW, so its status is
     * the one that remains.
     */
    public void updateData(Object model)
    {
        if (this.getIABusinessModel().getDomainObj() == null)
        {
            log.warn("the selected table is null");
            return;
        }

        //update candidate index info
        this.candidateIndexViewer.updateData(model);

        this.existIndexViewer.updateData(model);

    }
}
