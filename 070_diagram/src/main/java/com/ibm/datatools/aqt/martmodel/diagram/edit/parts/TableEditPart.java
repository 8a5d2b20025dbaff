/*
 * Defines the diagram node for a mart table: a GMF shape edit part and its inner TableFigure,
 * which draws a header with the table name above two stacked panes, one for key columns and one
 * for the other columns. createNodeFigure builds a plate that holds the TableFigure, and the
 * TableFigure also serves as the default content pane. As children arrive, addFixedChild sends the
 * name edit part to the header label and each compartment edit part to its own pane;
 * getContentPaneFor gives the same mapping for later lookups. The edit policies route column
 * creation to the matching compartment, turn off moving and creating through the layout, and open
 * the properties view on a double-click. The four anchor overrides spread connection ends over the
 * figure, so links to one table do not all meet at a single point.
 */
package com.ibm.datatools.aqt.martmodel.diagram.edit.parts;

import com.ibm.datatools.aqt.martmodel.diagram.edit.policies.TableItemSemanticEditPolicy;
import com.ibm.datatools.aqt.martmodel.diagram.part.MartVisualIDRegistry;
import com.ibm.datatools.aqt.martmodel.diagram.providers.MartElementTypes;
import com.ibm.datatools.aqt.martmodel.diagram.utilities.MartDiagramUtilities;

import org.eclipse.draw2d.ConnectionAnchor;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.GridData;
import org.eclipse.draw2d.GridLayout;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.PositionConstants;
import org.eclipse.draw2d.RectangleFigure;
import org.eclipse.draw2d.StackLayout;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.PrecisionPoint;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.AccessibleEditPart;
import org.eclipse.gef.ConnectionEditPart;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editpolicies.LayoutEditPolicy;
import org.eclipse.gef.editpolicies.NonResizableEditPolicy;
import org.eclipse.gef.requests.CreateRequest;
import org.eclipse.gef.requests.ReconnectRequest;
import org.eclipse.gmf.runtime.diagram.core.edithelpers.CreateElementRequestAdapter;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editparts.ShapeNodeEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.CreationEditPolicy;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.EditPolicyRoles;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.OpenEditPolicy;
import org.eclipse.gmf.runtime.diagram.ui.requests.CreateViewAndElementRequest;
import org.eclipse.gmf.runtime.draw2d.ui.figures.ConstrainedToolbarLayout;
import org.eclipse.gmf.runtime.draw2d.ui.figures.WrappingLabel;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;
import org.eclipse.gmf.runtime.gef.ui.figures.DefaultSizeNodeFigure;
import org.eclipse.gmf.runtime.gef.ui.figures.NodeFigure;
import org.eclipse.gmf.runtime.gef.ui.figures.SlidableAnchor;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.accessibility.AccessibleControlEvent;
import org.eclipse.swt.accessibility.AccessibleEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.widgets.Display;

public class TableEditPart extends ShapeNodeEditPart {

    public final static int VISUAL_ID = 1001;

    protected IFigure contentPane;

    protected IFigure primaryShape;

    /**
     * Add anchors to entity nodes
     */
    @Override
    public ConnectionAnchor getSourceConnectionAnchor(ConnectionEditPart connEditPart) {
        // The superclass anchor is kept unless it is a default SlidableAnchor and there is a
        // connection to key on. A non-default anchor already holds a point the user chose, so it
        // is returned unchanged.
        ConnectionAnchor anchor = super.getSourceConnectionAnchor(connEditPart);
        if (anchor instanceof SlidableAnchor && null != connEditPart) {
            SlidableAnchor slidableAnchor = (SlidableAnchor) anchor;
            if (!slidableAnchor.isDefaultAnchor()) {
                return slidableAnchor;
            }
            Object destModel = connEditPart.getModel();
            PrecisionPoint p = new PrecisionPoint();
            // The relative point comes from the connection model's hash code. For example, a hash
            // of 1234 gives 34 % 100, then 34 / 200 = 0.17, plus 0.25 = 0.42. A non-negative hash
            // lands between 0.25 and 0.745. Java's remainder keeps the sign, so a negative hash
            // gives a lower value, down to -0.245.
            p.preciseX = ((destModel.hashCode() % 100) / 200d) + 0.25;
            // X and Y get the same value, so every derived anchor sits on the figure's diagonal
            // through its top-left corner.
            p.preciseY = ((destModel.hashCode() % 100) / 200d) + 0.25;
            return new SlidableAnchor(getFigure(), p);
        }
        return anchor;
    }

    /**
     * Add anchors to entity nodes
     */
    @Override
    public ConnectionAnchor getSourceConnectionAnchor(Request request) {
        // Unlike the edit-part variant, this one has no isDefaultAnchor check. It replaces any
        // SlidableAnchor, but only for a ReconnectRequest, and it uses the hash of the connection
        // being reconnected. Other requests get the superclass anchor unchanged.
        ConnectionAnchor anchor = super.getSourceConnectionAnchor(request);
        if (anchor instanceof SlidableAnchor && request instanceof ReconnectRequest) {
            Object destModel = ((ReconnectRequest) request).getConnectionEditPart().getModel();
            PrecisionPoint p = new PrecisionPoint();
            p.preciseX = ((destModel.hashCode() % 100) / 200d) + 0.25;
            p.preciseY = ((destModel.hashCode() % 100) / 200d) + 0.25;
            return new SlidableAnchor(getFigure(), p);
        }

        return anchor;
    }

    /**
     * Add anchors to entity nodes
     */
    @Override
    public ConnectionAnchor getTargetConnectionAnchor(ConnectionEditPart connEditPart) {
        // Mirrors getSourceConnectionAnchor(ConnectionEditPart) for the target end. It uses the
        // same hash-derived point, so both ends of one connection get the same relative position
        // on their tables.
        ConnectionAnchor anchor = super.getTargetConnectionAnchor(connEditPart);
        if (anchor instanceof SlidableAnchor && null != connEditPart) {
            SlidableAnchor slidableAnchor = (SlidableAnchor) anchor;
            if (!slidableAnchor.isDefaultAnchor()) {
                return slidableAnchor;
            }
            Object destModel = connEditPart.getModel();
            PrecisionPoint p = new PrecisionPoint();
            p.preciseX = ((destModel.hashCode() % 100) / 200d) + 0.25;
            p.preciseY = ((destModel.hashCode() % 100) / 200d) + 0.25;
            return new SlidableAnchor(getFigure(), p);
        }
        return anchor;
    }

    /**
     * Add anchors to entity nodes
     */
    @Override
    public ConnectionAnchor getTargetConnectionAnchor(Request request) {
        // Target-end twin of the request-based source method. Only reconnect requests get a
        // hash-derived anchor.
        ConnectionAnchor anchor = super.getTargetConnectionAnchor(request);
        if (anchor instanceof SlidableAnchor && request instanceof ReconnectRequest) {
            Object destModel = ((ReconnectRequest) request).getConnectionEditPart().getModel();
            PrecisionPoint p = new PrecisionPoint();
            p.preciseX = ((destModel.hashCode() % 100) / 200d) + 0.25;
            p.preciseY = ((destModel.hashCode() % 100) / 200d) + 0.25;
            return new SlidableAnchor(getFigure(), p);
        }
        return anchor;
    }

    public TableEditPart(View view) {
        super(view);
    }

    @Override
    protected void createDefaultEditPolicies() {
        // Creation requests for columns are forwarded to a child compartment found by semantic
        // hint: hint 5001 for non-key and foreign-key columns, hint 5002 for key columns. If that
        // compartment is absent, the result is null, so the tool is refused. Other request types
        // fall back to the standard creation behaviour.
        installEditPolicy(EditPolicyRoles.CREATION_ROLE, new CreationEditPolicy() {

            public Command getCommand(Request request) {
                if (understandsRequest(request)) {
                    if (request instanceof CreateViewAndElementRequest) {
                        final CreateElementRequestAdapter adapter =
                                ((CreateViewAndElementRequest) request).getViewAndElementDescriptor().getCreateElementRequestAdapter();
                        final IElementType type =
                                (IElementType) adapter.getAdapter(IElementType.class);
                        if (type == MartElementTypes.NonPKColumn_2001) {
                            final EditPart container =
                                    getChildBySemanticHint(MartVisualIDRegistry.getType(5001));
                            return container == null ? null : container.getCommand(request);
                        } else if (type == MartElementTypes.FKColumn_2003) {
                            final EditPart container =
                                    getChildBySemanticHint(MartVisualIDRegistry.getType(5001));
                            return container == null ? null : container.getCommand(request);
                        } else if (type == MartElementTypes.PKColumn_2002) {
                            final EditPart container =
                                    getChildBySemanticHint(MartVisualIDRegistry.getType(5002));
                            return container == null ? null : container.getCommand(request);
                        }
                    }
                    return super.getCommand(request);
                }
                return null;
            }

        });
        // The three policies installed after this call replace whatever the superclass set for
        // those roles, because GEF keeps one policy per role.
        super.createDefaultEditPolicies();
        installEditPolicy(EditPolicyRoles.SEMANTIC_ROLE, new TableItemSemanticEditPolicy());
        installEditPolicy(EditPolicy.LAYOUT_ROLE, createLayoutEditPolicy());

        // Opening the node shows the properties view as a side effect. It returns no command, so
        // nothing goes on the command stack.
        installEditPolicy(EditPolicyRoles.OPEN_ROLE, new OpenEditPolicy() {

            protected Command getOpenCommand(Request request) {
                MartDiagramUtilities.openPropertiesViewAndRefreshSelection();

                return null;
            }
        });
    }

    protected LayoutEditPolicy createLayoutEditPolicy() {
        // Children keep their own drag policy when they have one; otherwise they get a
        // non-resizable policy. Move and create commands are null, so this layout refuses to move
        // or drop children inside the table.
        LayoutEditPolicy lep = new LayoutEditPolicy() {

            protected EditPolicy createChildEditPolicy(EditPart child) {
                EditPolicy result = child.getEditPolicy(EditPolicy.PRIMARY_DRAG_ROLE);
                if (result == null) {
                    result = new NonResizableEditPolicy();
                }
                return result;
            }

            protected Command getMoveChildrenCommand(Request request) {
                return null;
            }

            protected Command getCreateCommand(CreateRequest request) {
                return null;
            }
        };
        return lep;
    }

    protected IFigure createNodeShape() {
        // The accessible name is read from the name label each time it is requested, so it follows
        // renames without being rebuilt. Only the name is answered; the other accessibility
        // queries leave the event unchanged.
        TableFigure figure = new TableFigure();
        accessibleEP = new AccessibleEditPart() {

            public void getChildCount(AccessibleControlEvent e) {
            }

            public void getChildren(AccessibleControlEvent e) {
            }

            public void getLocation(AccessibleControlEvent e) {
            }

            public void getName(AccessibleEvent e) {
                e.result =
                        NLS.bind(Messages.TableEditPart_TableEditPartAccessibleTitle,
                                figure.getFigureTableNameFigure().getText());
            }

            public void getState(AccessibleControlEvent e) {
            }
        };
        // Stored so that getPrimaryShape and the child-placement methods can reach the header
        // label and the two panes.
        primaryShape = figure;
        return figure;
    }

    public TableFigure getPrimaryShape() {
        return (TableFigure) primaryShape;
    }

    /**
     * Returns true when the child has a fixed slot in the figure, which stops addChildVisual from
     * also adding it to the general content pane. The name edit part is not added as a figure; it
     * is only told which label to drive.
     */
    protected boolean addFixedChild(EditPart childEditPart) {
        if (childEditPart instanceof TableNameEditPart) {
            ((TableNameEditPart) childEditPart)
                    .setLabel(getPrimaryShape().getFigureTableNameFigure());
            return true;
        }
        if (childEditPart instanceof TableColumnItemCompartmentEditPart) {
            IFigure pane = getPrimaryShape().getFigureTableColumns();
            // Both panes already have a StackLayout from createContents, so this call keeps it
            // rather than installing a toolbar layout.
            setupContentPane(pane);
            pane.add(((TableColumnItemCompartmentEditPart) childEditPart).getFigure());
            return true;
        }
        if (childEditPart instanceof TablePKeyItemCompartmentEditPart) {
            IFigure pane = getPrimaryShape().getFigurePKeyColumns();
            setupContentPane(pane);
            pane.add(((TablePKeyItemCompartmentEditPart) childEditPart).getFigure());
            return true;
        }
        return false;
    }

    /**
     * Undoes addFixedChild for the two compartments. The name edit part is not matched here, so it
     * falls through to the superclass removal.
     */
    protected boolean removeFixedChild(EditPart childEditPart) {
        if (childEditPart instanceof TableColumnItemCompartmentEditPart) {
            IFigure pane = getPrimaryShape().getFigureTableColumns();
            setupContentPane(pane);
            pane.remove(((TableColumnItemCompartmentEditPart) childEditPart).getFigure());
            return true;
        }
        if (childEditPart instanceof TablePKeyItemCompartmentEditPart) {
            IFigure pane = getPrimaryShape().getFigurePKeyColumns();
            setupContentPane(pane);
            pane.remove(((TablePKeyItemCompartmentEditPart) childEditPart).getFigure());
            return true;
        }
        return false;
    }

    @Override
    protected void addChildVisual(EditPart childEditPart, int index) {
        if (addFixedChild(childEditPart)) {
            return;
        }
        // Non-fixed children go at index -1, which appends them at the end of the content pane
        // whatever index was requested.
        super.addChildVisual(childEditPart, -1);
    }

    @Override
    protected void removeChildVisual(EditPart childEditPart) {
        if (removeFixedChild(childEditPart)) {
            return;
        }
        super.removeChildVisual(childEditPart);
    }

    /**
     * Must agree with addFixedChild so that the framework looks for each compartment's figure in
     * the same pane it was placed in.
     */
    @Override
    protected IFigure getContentPaneFor(IGraphicalEditPart editPart) {
        if (editPart instanceof TableColumnItemCompartmentEditPart) {
            return getPrimaryShape().getFigureTableColumns();
        }
        if (editPart instanceof TablePKeyItemCompartmentEditPart) {
            return getPrimaryShape().getFigurePKeyColumns();
        }
        return super.getContentPaneFor(editPart);
    }

    protected NodeFigure createNodePlate() {
        // Default size is 40 by 40 device pixels, converted through the map mode into the
        // diagram's logical units.
        DefaultSizeNodeFigure result =
                new DefaultSizeNodeFigure(getMapMode().DPtoLP(40), getMapMode().DPtoLP(40));
        return result;
    }

    /**
     * Creates figure for this edit part.
     */
    @Override
    protected NodeFigure createNodeFigure() {
        NodeFigure figure = createNodePlate();
        // A StackLayout makes the table shape fill the whole plate.
        figure.setLayoutManager(new StackLayout());
        IFigure shape = createNodeShape();
        figure.add(shape);
        // The TableFigure already has a GridLayout, so setupContentPane keeps it and returns the
        // shape itself as the content pane.
        contentPane = setupContentPane(shape);
        return figure;
    }

    /**
     * Default implementation treats passed figure as content pane.
     * Respects layout one may have set for generated figure.
     * @param nodeShape instance of generated figure class
     */
    protected IFigure setupContentPane(IFigure nodeShape) {
        // A toolbar layout with 5 device pixels of spacing is added only to figures that have no
        // layout yet; an existing layout is never replaced.
        if (nodeShape.getLayoutManager() == null) {
            ConstrainedToolbarLayout layout = new ConstrainedToolbarLayout();
            layout.setSpacing(getMapMode().DPtoLP(5));
            nodeShape.setLayoutManager(layout);
        }
        return nodeShape; // use nodeShape itself as contentPane
    }

    @Override
    public IFigure getContentPane() {
        // Before createNodeFigure has run, contentPane is still null and the superclass pane is
        // used.
        if (contentPane != null) {
            return contentPane;
        }
        return super.getContentPane();
    }

    public EditPart getPrimaryChildEditPart() {
        // Looks up the child whose view has semantic hint 4001.
        return getChildBySemanticHint(MartVisualIDRegistry.getType(4001));
    }

    public class TableFigure extends RectangleFigure {

        private WrappingLabel fFigureTableNameFigure;

        private GridData constraintFFigureTableNameFigure;

        private RectangleFigure fFigureTableColumns;

        private RectangleFigure fFigurePKeyColumns;

        /**
         * Starts false, so child figures are placed in the coordinate system of the parent rather
         * than relative to this figure.
         */
        private boolean myUseLocalCoordinates = false;

        public Dimension getMinimumSize(int hint, int hint2) {
            // A 1 by 1 minimum lets the node shrink below its content without layout limits.
            return new Dimension(1, 1); // a size smaller than the minimum one 
        }

        public TableFigure() {
            // Two grid columns: the name label and a blank filler share the first row, and each
            // pane spans both columns in the rows below. Spacing is 40 between columns and -1
            // between rows, with no margins.
            GridLayout layoutThis = new GridLayout();
            layoutThis.numColumns = 2;
            layoutThis.makeColumnsEqualWidth = false;
            layoutThis.horizontalSpacing = 40;
            layoutThis.verticalSpacing =
                    -1;
            layoutThis.marginWidth = 0;
            layoutThis.marginHeight = 0;
            this.setLayoutManager(layoutThis);

            this.createContents();
        }

        /**
         * Paints the header area behind the table name.
         */
        @Override
        protected void fillShape(Graphics graphics) {
            
            // Normal mode paints two vertical gradients over the header: first across the full
            // height of the name label, then a 6-pixel band over its top edge. The rest of the
            // body is not filled here.
            if (!Display.getDefault().getHighContrast()) {
                
                // These colours are created on every paint, so they are disposed at the end of
                // this branch after the graphics colours have been restored.
                Color topHeaderColor = new Color(Display.getDefault(), 217, 217, 217);
                Color headerColor = new Color(Display.getDefault(), 227, 227, 227);
                Color bottomHeaderColor = new Color(Display.getDefault(), 245, 245, 245);
                Color oldBckColor = graphics.getBackgroundColor();
                Color oldFrgColor = graphics.getForegroundColor();
                graphics.setBackgroundColor(Display.getDefault().getSystemColor(SWT.COLOR_WHITE));
                graphics.setForegroundColor(topHeaderColor);
                Rectangle r = new Rectangle(getBounds());
                // The header height follows the name label's current bounds, so it tracks the
                // label's height hint and layout.
                r.height = fFigureTableNameFigure.getBounds().height;
                graphics.fillGradient(r, true);
                graphics.setBackgroundColor(headerColor);
                graphics.setForegroundColor(bottomHeaderColor);
                r.height = 6;
                graphics.fillGradient(r, true);
                graphics.setBackgroundColor(oldBckColor);
                graphics.setForegroundColor(oldFrgColor);
                
                topHeaderColor.dispose();
                headerColor.dispose();
                bottomHeaderColor.dispose();
            } else {
                
                // High-contrast mode uses the system title colour for both gradient ends, which
                // gives a solid header fill.
                Color headerColor = Display.getDefault().getSystemColor(SWT.COLOR_TITLE_BACKGROUND);                
                Color oldBckColor = graphics.getBackgroundColor();
                Color oldFrgColor = graphics.getForegroundColor();
                graphics.setBackgroundColor(Display.getDefault().getSystemColor(SWT.COLOR_TITLE_BACKGROUND));
                graphics.setForegroundColor(Display.getDefault().getSystemColor(SWT.COLOR_TITLE_BACKGROUND));
                Rectangle r = new Rectangle(getBounds());
                r.height = fFigureTableNameFigure.getBounds().height;
                graphics.fillGradient(r, true);
                graphics.setBackgroundColor(oldBckColor);
                graphics.setForegroundColor(oldFrgColor);
                
                // In high contrast the name width is capped at the figure width minus 72. For
                // example, with a 200-wide figure and a 150-wide preferred label, the hint becomes
                // 128 and the text wraps. A 100-wide label keeps its preferred width instead. The
                // label is validated and the figure is laid out again at once.
                if (this.fFigureTableNameFigure.getPreferredSize().width > this.getBounds().width - 72) {
                    constraintFFigureTableNameFigure.widthHint = this.getBounds().width - 72;
                    this.fFigureTableNameFigure.validate();
                    this.layout();
                } else {
                    constraintFFigureTableNameFigure.widthHint = this.fFigureTableNameFigure.getPreferredSize().width;
                    this.fFigureTableNameFigure.validate();
                    this.layout();
                }
            }
        }

        private void createContents() {

            // In high contrast the figure takes the system widget colours instead of inheriting
            // others.
            if (Display.getDefault().getHighContrast()) {
                setBackgroundColor(Display.getDefault().getSystemColor(SWT.COLOR_WIDGET_BACKGROUND));
                setForegroundColor(Display.getDefault().getSystemColor(SWT.COLOR_WIDGET_FOREGROUND));                
            }
            
            fFigureTableNameFigure = new WrappingLabel();

            // The placeholder text is shown only until the name edit part, bound in addFixedChild,
            // sets the real name.
            fFigureTableNameFigure.setText("<...>");
            fFigureTableNameFigure.setAlignment(PositionConstants.CENTER);
            // The label fills extra width but not extra height, sits 4 units in from the left, and
            // has a fixed height of 24. The later horizontalAlignment assignment overrides the
            // alignment passed to the constructor.
            constraintFFigureTableNameFigure = new GridData(1, 1, true, false);
            constraintFFigureTableNameFigure.horizontalIndent = 4;
            constraintFFigureTableNameFigure.heightHint = 24;
            constraintFFigureTableNameFigure.horizontalAlignment = SWT.LEFT;
            add(fFigureTableNameFigure, constraintFFigureTableNameFigure);

            WrappingLabel wrappingLabel = new WrappingLabel();

            wrappingLabel.setText(" ");
            // This blank label fills the second grid column of the first row, so the key-column
            // pane starts on a new row.
            this.add(wrappingLabel);
            fFigurePKeyColumns = new RectangleFigure();

            GridData constraintFFigurePKeyColumns = new GridData(768);
            constraintFFigurePKeyColumns.horizontalSpan = 2;
            add(fFigurePKeyColumns, constraintFFigurePKeyColumns);
            // A StackLayout lets the single compartment figure added in addFixedChild fill the
            // whole pane.
            fFigurePKeyColumns.setLayoutManager(new StackLayout());

            fFigureTableColumns = new RectangleFigure();

            GridData constraintFFigureTableColumns = new GridData(1808);
            constraintFFigureTableColumns.horizontalSpan = 2;
            add(fFigureTableColumns, constraintFFigureTableColumns);
            // This pane comes after the key pane, so in the two-column grid it is drawn below it.
            fFigureTableColumns.setLayoutManager(new StackLayout());

        }

        @Override
        protected boolean useLocalCoordinates() {
            return myUseLocalCoordinates;
        }

        /**
         * Only changes the flag read by useLocalCoordinates; it does not revalidate the figure
         * itself.
         */
        protected void setUseLocalCoordinates(boolean useLocalCoordinates) {
            myUseLocalCoordinates = useLocalCoordinates;
        }

        public WrappingLabel getFigureTableNameFigure() {
            return fFigureTableNameFigure;
        }

        public RectangleFigure getFigureTableColumns() {
            return fFigureTableColumns;
        }

        public RectangleFigure getFigurePKeyColumns() {
            return fFigurePKeyColumns;
        }
    }

}
