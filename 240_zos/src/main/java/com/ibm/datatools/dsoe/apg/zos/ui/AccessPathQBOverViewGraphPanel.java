/*
 * Shows a query-block overview diagram as a single rendered bitmap on a draw2d canvas, with a
 * context menu for nodes. The diagram is read from the graph panel's model, laid out and painted
 * with AWT into a BufferedImage, copied into an SWT Image, and handed to the
 * QBOverviewDiagramFigure with an offset that centres it in the viewport. Canvas moves and resizes
 * recompute only that offset. Before the menu opens, its actions are enabled from the selected
 * node's child and collapse flags. The collapse and expand actions change those flags and
 * re-render the whole image, while the view actions forward to AccessPlanGraphPanel.
 */
package com.ibm.datatools.dsoe.apg.zos.ui;

import com.ibm.datatools.dsoe.apg.zos.APGProperties;
import com.ibm.datatools.dsoe.apg.zos.model.impl.APGSize;
import com.ibm.datatools.dsoe.apg.zos.model.impl.AccessPlanGraphModelImpl;
import com.ibm.datatools.dsoe.apg.zos.model.impl.DiagramImpl;
import com.ibm.datatools.dsoe.apg.zos.model.impl.QueryBlockOverviewDiagramImpl;
import com.ibm.datatools.dsoe.apg.zos.model.impl.QueryBlockOverviewNodeImpl;
import com.ibm.datatools.dsoe.apg.zos.ui.figure.QBOverviewDiagramFigure;
import com.ibm.datatools.dsoe.apg.zos.ui.util.ColorManager;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.awt.image.DataBufferByte;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.FigureCanvas;
import org.eclipse.draw2d.XYLayout;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.events.ControlListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

/**
 * Keeps the rendering options (properties, threeDView, showNodeHighLight) that each argument-less
 * re-render reuses; the updateQBOverviewDiagram overload with arguments replaces them.
 */
public class AccessPathQBOverViewGraphPanel
{
    /**
     * Direct colour masks for 32-bit SWT image data: SWT reads each four-byte pixel most
     * significant byte first, so the AWT TYPE_4BYTE_ABGR bytes A,B,G,R form A<<24|B<<16|G<<8|R,
     * making red the low byte, green the next and blue the third; the alpha byte lies under no
     * mask, so transparency is dropped.
     */
    private static final org.eclipse.swt.graphics.PaletteData PALETTE_DATA = new org.eclipse.swt.graphics.PaletteData(
            0x00FF, 0xFF00, 0xFF0000);

    /**
     * Source of node colours, fonts and the menu label strings; replaced by each call to the
     * updateQBOverviewDiagram overload with arguments.
     */
    APGProperties properties;

    protected FigureCanvas figureCanvas;

    /**
     * Supplies the model and receives the view requests; a null here makes the construction and
     * update paths return early with an empty canvas.
     */
    AccessPlanGraphPanel apgPanel;

    QBOverviewDiagramFigure contents;

    /**
     * Passed unchanged to drawQBNode on every render, together with showNodeHighLight.
     */
    boolean threeDView;

    boolean showNodeHighLight;

    /**
     * A single menu serves the whole canvas; its actions are enabled per selected node just before
     * it is shown.
     */
    MenuManager menuManagerForNode;

    CollapseAction collapseAction;

    CollapseRightChildrenAction collapseRightChildrenAction;

    CollapseBelowChildrenAction collapsebelowChildrenAction;

    ExpandAction expandAction;

    ViewQueryBlockGraphAction viewQueryBlockGraphAction;

    ViewQueryBlockNodeAction viewQueryBlockNodeAction;

    /**
     * Diagram given to the constructor; only doShowQueryBlockNode reads it, and only when the
     * model holds no overview diagram.
     */
    QueryBlockOverviewDiagramImpl diagram = null;

    ShowDescriptorAction showDescriptorAction;

    public AccessPathQBOverViewGraphPanel(Composite parent, AccessPlanGraphPanel apgPanel,
            QueryBlockOverviewDiagramImpl diagram, APGProperties properties, boolean threeDView,
            boolean showNodeHighLight)
    {
        // properties must be set before createContentBase runs, because createMenu builds the
        // actions and each action constructor reads its label through properties.getSTStrings();
        // contents must also exist before the canvas receives it.
        this.properties = properties;
        this.diagram = diagram;
        this.apgPanel = apgPanel;
        this.threeDView = threeDView;
        this.showNodeHighLight = showNodeHighLight;
        this.contents = new QBOverviewDiagramFigure();
        createContentBase(parent);
    }

    private void createContentBase(Composite parent)
    {
        setFigureCanvas(new FigureCanvas(parent));

        XYLayout layout = new XYLayout();
        contents.setLayoutManager(layout);
        getFigureCanvas().setContents(contents);

        // With tracking off, the viewport does not stretch the figure to its own size, so an image
        // larger than the canvas keeps its size and can be scrolled.
        getFigureCanvas().getViewport().setContentsTracksHeight(false);
        getFigureCanvas().getViewport().setContentsTracksWidth(false);
        // The colour taken from the node properties on the next call replaces this white.
        getFigureCanvas().setBackground(ColorConstants.white);
        getFigureCanvas().setLayoutData(new GridData(GridData.FILL_BOTH));
        getFigureCanvas().setBackground(
                ColorManager.getColor(properties.getNodeProperty().getBackgroundColor()));

        //add the size change listener for the canvas
        getFigureCanvas().addControlListener(new ControlListener()
        {
            // A move and a resize both only re-centre the existing image; neither rebuilds it.
            public void controlMoved(ControlEvent e)
            {
                adjustDiagramPosition();
            }

            public void controlResized(ControlEvent e)
            {
                adjustDiagramPosition();
            }
        });
        // The menu is attached to the canvas itself, so it opens anywhere on it; the listener
        // below runs setPopupMenuStatus on every opening, so enablement follows the node selected
        // at that moment.
        createMenu();
        this.figureCanvas.setMenu(menuManagerForNode.createContextMenu(this.figureCanvas));
        menuManagerForNode.addMenuListener(new IMenuListener()
        {
            public void menuAboutToShow(IMenuManager menuMgr)
            {
                setPopupMenuStatus();
            }
        });

        // Without a panel, a model or an overview diagram in the model, the canvas is left empty
        // and no error is raised.
        if (apgPanel == null)
            return;
        AccessPlanGraphModelImpl model = apgPanel.getModel();
        if (model == null)
            return;
        if (model.getAPGDocumentImpl() != null
                && model.getAPGDocumentImpl().getQBOverviewDiagramImpl() != null)
        {
            // This local diagram comes from the model and shadows the field given to the
            // constructor; doShowQueryBlockNode also reads the model's diagram, falling back to
            // the field only when the model has none.
            QueryBlockOverviewDiagramImpl diagram = model.getAPGDocumentImpl()
                    .getQBOverviewDiagramImpl();
            Image img = produceQBOverViewDiagramSWTImage(diagram, properties, threeDView,
                    showNodeHighLight);
            if (img == null)
                return;
            // During construction the viewport may not be laid out yet, so its bounds can be
            // smaller than the image and give an offset of 0; the resize listener re-centres once
            // the canvas gets its real size.
            Rectangle canvasBounds = getFigureCanvas().getViewport().getBounds();
            // A viewport 800 wide and an image 500 wide give cx = (800-500)/2 = 150; an image 900
            // wide gives 0, so an oversized image is pinned to the left edge rather than taking a
            // negative offset. cy works the same way on heights.
            int cx = (canvasBounds.width > img.getImageData().width) ? (canvasBounds.width - img
                    .getImageData().width) / 2 : 0;
            int cy = (canvasBounds.height > img.getImageData().height) ? (canvasBounds.height - img
                    .getImageData().height) / 2 : 0;

            contents.updateOverViewGraph(this, img, cx, cy);
        }
    }

    /**
     * Lets code holding this panel open a query block graph through the owning panel; apgPanel
     * must not be null here.
     */
    public void showQBGraph(DiagramImpl refDiagram, String refNodeImplId)
    {
        apgPanel.showQBGraph(refDiagram, refNodeImplId);
    }

    /**
     * Builds the actions in menu order: the two view actions, a separator, then descriptor,
     * collapse, collapse-right, collapse-below and expand. The fields keep each action so
     * setPopupMenuStatus can enable it.
     */
    private void createMenu()
    {
        menuManagerForNode = new MenuManager();

        viewQueryBlockGraphAction = new ViewQueryBlockGraphAction();
        menuManagerForNode.add(viewQueryBlockGraphAction);

        viewQueryBlockNodeAction = new ViewQueryBlockNodeAction();
        menuManagerForNode.add(viewQueryBlockNodeAction);

        Separator separator = new Separator();
        menuManagerForNode.add(separator);

        showDescriptorAction = new ShowDescriptorAction();
        menuManagerForNode.add(showDescriptorAction);

        collapseAction = new CollapseAction();
        menuManagerForNode.add(collapseAction);

        collapseRightChildrenAction = new CollapseRightChildrenAction();
        menuManagerForNode.add(collapseRightChildrenAction);

        collapsebelowChildrenAction = new CollapseBelowChildrenAction();
        menuManagerForNode.add(collapsebelowChildrenAction);

        expandAction = new ExpandAction();
        menuManagerForNode.add(expandAction);
    }

    /**
     * Re-renders with the stored options; the collapse and expand handlers call this after
     * changing a node's flags.
     */
    public void updateQBOverviewDiagram()
    {
        updateQBOverviewDiagram(apgPanel, properties, threeDView, showNodeHighLight);
    }

    /**
     * Stores the new options first, so later argument-less calls reuse them, then rebuilds the
     * image from the model's current overview diagram and re-centres it. The options stay stored
     * even when the model or diagram is missing and nothing is redrawn.
     */
    public void updateQBOverviewDiagram(AccessPlanGraphPanel apgPanel, APGProperties properties,
            boolean threeDView, boolean showNodeHighLight)
    {
        this.properties = properties;
        this.apgPanel = apgPanel;
        this.threeDView = threeDView;
        this.showNodeHighLight = showNodeHighLight;

        if (apgPanel == null)
            return;
        AccessPlanGraphModelImpl model = apgPanel.getModel();
        if (model == null)
            return;
        if (model.getAPGDocumentImpl() != null
                && model.getAPGDocumentImpl().getQBOverviewDiagramImpl() != null)
        {
            QueryBlockOverviewDiagramImpl diagram = model.getAPGDocumentImpl()
                    .getQBOverviewDiagramImpl();
            Image img = produceQBOverViewDiagramSWTImage(diagram, properties, threeDView,
                    showNodeHighLight);
            // A failed render returns without passing anything to the figure.
            if (img == null)
            {
                return;
            }
            Rectangle canvasBounds = getFigureCanvas().getViewport().getBounds();
            int cx = (canvasBounds.width > img.getImageData().width) ? (canvasBounds.width - img
                    .getImageData().width) / 2 : 0;
            int cy = (canvasBounds.height > img.getImageData().height) ? (canvasBounds.height - img
                    .getImageData().height) / 2 : 0;

            contents.updateOverViewGraph(this, img, cx, cy);
        }
    }

    /**
     * Re-centres without re-rendering, using the bounds of the image the figure already holds;
     * when the figure reports no bounds, nothing moves.
     */
    public void adjustDiagramPosition()
    {
        Rectangle overViewBounds = contents.getQBOverViewDiagramBounds();
        if (overViewBounds == null)
            return;
        Rectangle canvasBounds = getFigureCanvas().getViewport().getBounds();
        int cx = (canvasBounds.width > overViewBounds.width) ? (canvasBounds.width - overViewBounds.width) / 2
                : 0;
        int cy = (canvasBounds.height > overViewBounds.height) ? (canvasBounds.height - overViewBounds.height) / 2
                : 0;

        contents.adjustOverViewImagePosition(cx, cy);
    }

    /**
     * Runs each time the context menu is about to open. With no figure or no selected node, every
     * action is disabled, so the menu still opens but does nothing. Otherwise all seven actions
     * are first enabled, and the checks below narrow only the four collapse and expand actions.
     * Any Throwable is printed and leaves the states as far as they had been set.
     */
    private void setPopupMenuStatus()
    {
        try
        {
            if (contents == null)
            {
                viewQueryBlockGraphAction.setEnabled(false);
                viewQueryBlockNodeAction.setEnabled(false);
                collapseAction.setEnabled(false);
                collapseRightChildrenAction.setEnabled(false);
                collapsebelowChildrenAction.setEnabled(false);
                expandAction.setEnabled(false);
                showDescriptorAction.setEnabled(false);
                return;
            }
            QueryBlockOverviewNodeImpl node = contents.getCurrentSelectedNode();
            if (node == null)
            {
                viewQueryBlockGraphAction.setEnabled(false);
                viewQueryBlockNodeAction.setEnabled(false);
                collapseAction.setEnabled(false);
                collapseRightChildrenAction.setEnabled(false);
                collapsebelowChildrenAction.setEnabled(false);
                expandAction.setEnabled(false);
                showDescriptorAction.setEnabled(false);
                return;
            }
            else
            {
                viewQueryBlockGraphAction.setEnabled(true);
                viewQueryBlockNodeAction.setEnabled(true);
                collapseAction.setEnabled(true);
                collapseRightChildrenAction.setEnabled(true);
                collapsebelowChildrenAction.setEnabled(true);
                expandAction.setEnabled(true);
                showDescriptorAction.setEnabled(true);
            }

            // Shape cases: with no children, nothing can collapse or expand. With children but no
            // below child, a collapsed or left-collapsed node allows only expand, otherwise
            // collapse and collapse-right. With children but no left child, a collapsed or
            // below-collapsed node allows only expand, otherwise collapse and collapse-below.
            if (!node.hasChild())
            {
                collapseAction.setEnabled(false);
                collapseRightChildrenAction.setEnabled(false);
                collapsebelowChildrenAction.setEnabled(false);
                expandAction.setEnabled(false);
            }
            else if (!node.hasBelowChild())
            {
                if (node.isCollapsed() || node.isLeftCollapsed())
                {
                    collapseAction.setEnabled(false);
                    collapseRightChildrenAction.setEnabled(false);
                    collapsebelowChildrenAction.setEnabled(false);
                    expandAction.setEnabled(true);
                }
                else
                {
                    collapseAction.setEnabled(true);
                    collapseRightChildrenAction.setEnabled(true);
                    collapsebelowChildrenAction.setEnabled(false);
                    expandAction.setEnabled(false);
                }
            }
            else if (!node.hasLeftChild())
            {
                if (node.isCollapsed() || node.isBelowCollapsed())
                {
                    collapseAction.setEnabled(false);
                    collapseRightChildrenAction.setEnabled(false);
                    collapsebelowChildrenAction.setEnabled(false);
                    expandAction.setEnabled(true);
                }
                else
                {
                    collapseAction.setEnabled(true);
                    collapseRightChildrenAction.setEnabled(false);
                    collapsebelowChildrenAction.setEnabled(true);
                    expandAction.setEnabled(false);
                }
            }
            else if (node.isCollapsed())
            {
                collapseAction.setEnabled(false);
                collapseRightChildrenAction.setEnabled(false);
                collapsebelowChildrenAction.setEnabled(false);
                expandAction.setEnabled(true);
            }
            else if (node.isLeftCollapsed())
            {
                collapseAction.setEnabled(true);
                collapseRightChildrenAction.setEnabled(false);
                collapsebelowChildrenAction.setEnabled(true);
                expandAction.setEnabled(true);
            }
            else if (node.isBelowCollapsed())
            {
                collapseAction.setEnabled(true);
                collapseRightChildrenAction.setEnabled(true);
                collapsebelowChildrenAction.setEnabled(false);
                expandAction.setEnabled(true);
            }
            else
            {
                collapseAction.setEnabled(true);
                collapseRightChildrenAction.setEnabled(true);
                collapsebelowChildrenAction.setEnabled(true);
                expandAction.setEnabled(false);
            }
        }
        catch (Throwable er)
        {
            er.printStackTrace();
        }
    }

    private void setFigureCanvas(FigureCanvas canvas)
    {
        figureCanvas = canvas;
    }

    protected FigureCanvas getFigureCanvas()
    {
        return figureCanvas;
    }

    /**
     * Package-private cleanup that leaves the canvas and menu alone and only asks the figure to
     * release its image.
     */
    void disposeQBOverViewGraph()
    {
        if (contents != null)
            contents.disposeOverViewImage();
    }

    /**
     * Marks the selected node collapsed and re-renders the whole overview; does nothing without a
     * figure or a selection.
     */
    private void doCollapse()
    {
        if (contents == null)
            return;
        QueryBlockOverviewNodeImpl node = contents.getCurrentSelectedNode();
        if (node == null)
            return;

        node.setCollapsed();
        updateQBOverviewDiagram();
    }

    private void doCollapseBelowChildAction()
    {
        if (contents == null)
            return;
        QueryBlockOverviewNodeImpl node = contents.getCurrentSelectedNode();
        if (node == null)
            return;

        node.setBelowCollapsed();
        updateQBOverviewDiagram();
    }

    /**
     * Calls setLeftCollapsed, matching setPopupMenuStatus, which ties the collapse-right action to
     * the left-collapsed flag.
     */
    private void doCollapseRightChildAction()
    {
        if (contents == null)
            return;
        QueryBlockOverviewNodeImpl node = contents.getCurrentSelectedNode();
        if (node == null)
            return;

        node.setLeftCollapsed();
        updateQBOverviewDiagram();
    }

    private void doExpandAction()
    {
        if (contents == null)
            return;
        QueryBlockOverviewNodeImpl node = contents.getCurrentSelectedNode();
        if (node == null)
            return;

        node.setExpanded();
        updateQBOverviewDiagram();
    }

    /**
     * Opens a DescriptorDialog on the active workbench window's shell for the model node the
     * selected overview node refers to. Any Throwable, such as from having no active window, is
     * printed, and no dialog appears.
     */
    private void doShowNodeDescriptor()
    {
        if (contents == null)
            return;
        QueryBlockOverviewNodeImpl node = contents.getCurrentSelectedNode();
        if (node == null)
            return;
        try
        {
            Shell shell = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();
            DescriptorDialog dia = new DescriptorDialog(shell, properties, node.getRefNodeImpl());
            dia.open();
        }
        catch (Throwable e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Asks the panel to show the selected node's referenced node inside the overview's referenced
     * diagram, preferring the model's current overview diagram over the one given to the
     * constructor; with neither, nothing happens.
     */
    private void doShowQueryBlockNode()
    {
        if (apgPanel != null && contents.getCurrentSelectedNode() != null)
        {
            QueryBlockOverviewDiagramImpl current = diagram;
            AccessPlanGraphModelImpl model = apgPanel.getModel();
            if (model != null && model.getAPGDocumentImpl() != null
                    && model.getAPGDocumentImpl().getQBOverviewDiagramImpl() != null)
                current = model.getAPGDocumentImpl().getQBOverviewDiagramImpl();
            if (current == null)
                return;
            apgPanel.showQueryBlockNode(current.getRefDiagramImpl(), contents
                    .getCurrentSelectedNode().getRefNodeImpl());
        }
    }

    /**
     * Passes the selected node's referenced diagram and the id of its referenced node, not the
     * node object, to the owning panel.
     */
    private void doShowQueryBlockGraph()
    {
        if (apgPanel != null && contents.getCurrentSelectedNode() != null)
        {
            apgPanel.showQBGraph(contents.getCurrentSelectedNode().getRefDiagramImpl(), contents
                    .getCurrentSelectedNode().getRefNodeImplId());
        }
    }

    /**
     * Returns null when the diagram is null or any step throws; otherwise returns a new SWT Image
     * on the default Display. The calls run in order: labels, layout against a scratch graphics,
     * then node shapes. The final image is sized only afterwards, from the bounding rectangle the
     * layout leaves.
     */
    public Image produceQBOverViewDiagramSWTImage(QueryBlockOverviewDiagramImpl diagram,
            APGProperties properties, boolean threeDView, boolean showNodeHighLight)
    {
        try
        {
            if (diagram == null)
                return null;

            // A 10 by 10 scratch image exists only to get a Graphics2D with the same rendering
            // hints as the final one, so font metrics and layout are measured the way the drawing
            // is done.
            BufferedImage awtImage = new BufferedImage(10, 10, BufferedImage.TYPE_4BYTE_ABGR);
            Graphics2D g2 = (Graphics2D) awtImage.getGraphics();
            g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            g2.setRenderingHint(RenderingHints.KEY_COLOR_RENDERING,
                    RenderingHints.VALUE_COLOR_RENDER_QUALITY);
            g2.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
            Font nodeFont = properties.getNodeProperty().getNodeFont();

            FontMetrics fm = g2.getFontMetrics(nodeFont);

            // Spacing is a third of the widest glyph advance plus 5, at least 12 wide, and one
            // line height, at least 13 high. A max advance of 30 and height 16 give 15 by 16; an
            // advance of 12 gives 9, raised to 12. A max advance of -1 gives 0 in integer
            // division, so the width becomes 12.
            APGSize sizeOfSpacing = new APGSize(Math.max(fm.getMaxAdvance() / 3 + 5, 12),
                    Math.max(fm.getHeight(), 13));

            diagram.buildDisplayedLabel(properties.getNodeProperty());
            diagram.calculateView(sizeOfSpacing, g2, properties.getNodeProperty().getNodeFont(),
                    false);
            diagram.getRootNodeImpl().getNodeShapeFromProperty(properties.getNodeProperty());

            // The image is the layout's bounding width and height plus 5 pixels each; the fill
            // below covers exactly that area, so every pixel starts in the background colour
            // before nodes are drawn.
            awtImage = new BufferedImage(diagram.getBoundingRectangle().width + 5, diagram
                    .getBoundingRectangle().height + 5, BufferedImage.TYPE_4BYTE_ABGR);

            g2 = (Graphics2D) awtImage.getGraphics();
            g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            g2.setRenderingHint(RenderingHints.KEY_COLOR_RENDERING,
                    RenderingHints.VALUE_COLOR_RENDER_QUALITY);
            g2.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
            java.awt.Rectangle r = diagram.getBoundingRectangle();

            g2.setColor(properties.getNodeProperty().getBackgroundColor());
            g2.fillRect(0, 0, r.width + 5, r.height + 5);

            diagram.drawQBNode(g2, nodeFont, threeDView, showNodeHighLight);

            if (awtImage == null)
            {
                return null;
            }
            else
            {
                int width = awtImage.getWidth();
                int height = awtImage.getHeight();

                // With depth 32, SWT computes a row length of width*4 bytes, matching the ABGR
                // raster rows, so the byte array can be assigned directly. getData() returns a
                // copy of the whole raster, so flushing the BufferedImage afterwards does not
                // affect the SWT image.
                org.eclipse.swt.graphics.ImageData swtImageData = new org.eclipse.swt.graphics.ImageData(
                        width, height, 32, PALETTE_DATA);
                swtImageData.data = ((DataBufferByte) awtImage.getData().getDataBuffer())
                        .getData();

                org.eclipse.swt.graphics.Image swtImage = new org.eclipse.swt.graphics.Image(Display
                        .getDefault(), swtImageData);

                awtImage.flush();
                awtImage = null;

                return swtImage;
            }
        }
        catch (Throwable er)
        {
            er.printStackTrace();
        }
        return null;
    }

    /**
     * Reads its label key through the outer properties in the constructor, as every action below
     * does, so properties must be set before createMenu runs.
     */
    private class ViewQueryBlockGraphAction extends Action
    {
        public ViewQueryBlockGraphAction()
        {
            super(properties.getSTStrings().getString(
                    "QBOVERVIEW_CONTEXT_MENU_VIEW_QUERY_BLOCK_GRAPH"));
        }

        public void run()
        {
            doShowQueryBlockGraph();
        }
    }

    private class ViewQueryBlockNodeAction extends Action
    {
        public ViewQueryBlockNodeAction()
        {
            super(properties.getSTStrings().getString(
                    "QBOVERVIEW_CONTEXT_MENU_VIEW_QUERY_BLOCK_NODE"));
        }

        public void run()
        {
            doShowQueryBlockNode();
        }
    }

    /**
     * Collapses the selected node fully through doCollapse.
     */
    private class CollapseAction extends Action
    {
        public CollapseAction()
        {
            super(properties.getSTStrings().getString("QBOVERVIEW_CONTEXT_MENU_COLLAPSE"));
        }

        public void run()
        {
            doCollapse();
        }
    }

    private class CollapseBelowChildrenAction extends Action
    {
        public CollapseBelowChildrenAction()
        {
            super(properties.getSTStrings().getString(
                    "QBOVERVIEW_CONTEXT_MENU_COLLAPSE_BELOW_NODE"));
        }

        public void run()
        {
            doCollapseBelowChildAction();
        }
    }

    /**
     * Runs doCollapseRightChildAction, which sets the node's left-collapsed flag.
     */
    private class CollapseRightChildrenAction extends Action
    {
        public CollapseRightChildrenAction()
        {
            super(properties.getSTStrings().getString(
                    "QBOVERVIEW_CONTEXT_MENU_COLLAPSE_RIGHT_NODE"));
        }

        public void run()
        {
            doCollapseRightChildAction();
        }
    }

    /**
     * Clears the node's collapse state through setExpanded and re-renders.
     */
    private class ExpandAction extends Action
    {
        public ExpandAction()
        {
            super(properties.getSTStrings().getString("QBOVERVIEW_CONTEXT_MENU_EXPAND"));
        }

        public void run()
        {
            doExpandAction();
        }
    }

    private class ShowDescriptorAction extends Action
    {
        public ShowDescriptorAction()
        {
            super(properties.getSTStrings().getString("QBOVERVIEW_CONTEXT_MENU_SHOW_DESCRIPTOR"));
        }

        public void run()
        {
            doShowNodeDescriptor();
        }
    }

    /**
     * Returns the panel last stored by the constructor or by the updateQBOverviewDiagram overload
     * with arguments; it may be null.
     */
    public AccessPlanGraphPanel getApgPanel()
    {
        return apgPanel;
    }

}
