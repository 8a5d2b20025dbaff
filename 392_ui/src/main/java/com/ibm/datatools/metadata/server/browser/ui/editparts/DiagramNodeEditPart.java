/*
 * Shows one tree node of the diagram as a panel that holds an icon, a label, and a plus/minus
 * image for nodes that can expand. createFigure builds these figures and sizes the panel from
 * them. It also creates seven connection anchors whose offsets come from the panel size. The
 * getSource/TargetConnectionAnchor methods pick one of these anchors by icon type, link kind and
 * the relative positions of the linked nodes. While active, the edit part listens to its Node as
 * an EMF adapter and refreshes its connections or visuals according to the changed feature.
 * refreshVisuals moves the figure to the model's x/y position through the parent's layout
 * constraint. The plus/minus image, the label font and the anchors are set up in createFigure and
 * the constructor, so they must exist before any refresh.
 */
package com.ibm.datatools.metadata.server.browser.ui.editparts;

import com.ibm.datatools.metadata.server.browser.core.model.ModelPackage;
import com.ibm.datatools.metadata.server.browser.core.model.Node;
import com.ibm.datatools.metadata.server.browser.core.model.RelationshipLink;
import com.ibm.datatools.metadata.server.browser.ui.ServerBrowserEditorPlugin;
import com.ibm.datatools.metadata.server.browser.ui.editpolicy.DiagramNodeEditPolicy;
import com.ibm.datatools.metadata.server.browser.ui.editpolicy.NodeComponentEditPolicy;
import com.ibm.datatools.metadata.server.browser.ui.editpolicy.NodeEditPartSelectionEditPolicy;
import com.ibm.datatools.metadata.server.browser.ui.figures.NodeIconImageFigure;
import com.ibm.datatools.metadata.server.browser.ui.figures.NodeLabel;
import com.ibm.datatools.metadata.server.browser.ui.figures.NodePanel;
import com.ibm.datatools.metadata.server.browser.ui.figures.PlusMinusImageFigure;
import com.ibm.datatools.metadata.server.browser.ui.preferences.TVPreferencePage;
import com.ibm.datatools.metadata.server.browser.ui.utils.DebugUtils;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.Platform;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.draw2d.ActionEvent;
import org.eclipse.draw2d.ChopboxAnchor;
import org.eclipse.draw2d.ConnectionAnchor;
import org.eclipse.draw2d.FreeformLayout;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.MouseEvent;
import org.eclipse.draw2d.MouseListener;
import org.eclipse.draw2d.PositionConstants;
import org.eclipse.draw2d.ToolbarLayout;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.draw2d.text.FlowPage;
import org.eclipse.draw2d.text.ParagraphTextLayout;
import org.eclipse.draw2d.text.TextFlow;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.gef.ConnectionEditPart;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.NodeEditPart;
import org.eclipse.gef.Request;
import org.eclipse.gef.editparts.AbstractGraphicalEditPart;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;

/**
 * 
 * @see com.ibm.datatools.metadata.server.browser.core.model.Node
 *  
 */
public class DiagramNodeEditPart extends AbstractGraphicalEditPart
    implements NodeEditPart, Adapter, MouseListener
{
    /**
     * These static fields are shared by every node edit part and are loaded only once, by the
     * first constructor that finds them null.
     */
    private static Image _imagePlus = null;
    private static Image _imageMinus = null;
    private static Font _fontLabel = null;
    /**
     * Set in createFigure and returned by it as this edit part's figure; the anchors are built on
     * this panel.
     */
    private NodePanel _nodePanel = null;
    private NodeIconImageFigure _nodeIconImageFigure = null;
    private PlusMinusImageFigure _plusMinusImageFigure = null;
    /**
     * Set by createFigure; when it is true, _plusMinusImageFigure is never created, and
     * refreshVisuals skips the plus/minus image.
     */
    private boolean _isLeafNode = false;

    /**
    * Constructor method
    * @param model Node object
    */
    public DiagramNodeEditPart(Node model)
    {
        super();
        setModel(model);
        // Links the model back to this edit part, so model-side code can reach the edit part from
        // the node.
        model.setDiagramNodeEditPart(this);
        
        // Lazy, one-time loading: later instances reuse the images already stored in the static
        // fields.
        if( _imagePlus == null )
        {
            _imagePlus = ServerBrowserEditorPlugin.getInstance().queryImageFromRegistry("Collapse_plus.gif");
        }

        if( _imageMinus == null )
        {
            _imageMinus = ServerBrowserEditorPlugin.getInstance().queryImageFromRegistry("Expand_minus.gif");
        }

        if( _fontLabel == null ) 
        {
			// Display.getCurrent() returns null off the UI thread, so the first instance must be
			// constructed on the UI thread for the font to get a real device.
			_fontLabel = new Font(Display.getCurrent(), "Sans Serif", 7, SWT.NORMAL);
        }
    }
    
    /* (non-Javadoc)
     * @see org.eclipse.gef.editparts.AbstractEditPart#activate()
     */
    public void activate() {
        // Guarded like deactivate, so the node gets this adapter added once per activation and
        // removed once per deactivation.
        if (isActive())
            return;

        ((Notifier) getDiagramNode()).eAdapters().add(this);
        super.activate();
    }
    /* (non-Javadoc)
     * @see org.eclipse.gef.editparts.AbstractEditPart#deactivate()
     */
    public void deactivate() {
        if (!isActive())
            return;

        ((Notifier) getDiagramNode()).eAdapters().remove(this);
        super.deactivate();
    }
    
    /**
     * @see org.eclipse.emf.common.notify.Adapter#notifyChanged(org.eclipse.emf.common.notify.Notification)
     */
    public void notifyChanged(Notification notification) 
    {
        // The feature ID is taken relative to ModelPackage. IDs 10 and 13 rebuild only the source
        // connections, and 11 and 12 rebuild only the target connections. Any other change, such
        // as a position or collapse flag, falls through to refreshVisuals.
        int featureId = notification.getFeatureID(ModelPackage.class);
        switch (featureId) 
        {
            case 10: 
            case 13: 
                refreshSourceConnections();
                break;
            case 11: 
            case 12: 
                refreshTargetConnections();
                break;
            default:
                refreshVisuals();
                break;
        }
    }

    /**
     * @see org.eclipse.gef.editparts.AbstractEditPart#createEditPolicies()
     */
    protected void createEditPolicies()
    {
        // Installs the connection-handling node policy, the selection feedback policy and the
        // component policy, so the GEF tools can work on this node.
        installEditPolicy(EditPolicy.GRAPHICAL_NODE_ROLE, new DiagramNodeEditPolicy());
        //Handles the selection feedback of the nodes
        installEditPolicy(EditPolicy.SELECTION_FEEDBACK_ROLE, new NodeEditPartSelectionEditPolicy());
        installEditPolicy(EditPolicy.COMPONENT_ROLE, new NodeComponentEditPolicy());
    }
    
    /**
     * @return the diagram node model
     */
    public Node getDiagramNode()
    {
        return (Node) getModel();
    }
    
    /**
     * @return the node panel figure
     */
    public NodePanel getNodePanel()
    {
        return _nodePanel;
    }

    /**
     * @return the diagram node image figure model
     */
    public NodeIconImageFigure getNodeIconImageFigure()
    {
        return _nodeIconImageFigure;
    }

    private NodeLabel _label;
    /**
     * @return the diagram node label figure model
     */
    public NodeLabel getLabel()
    {
        return _label;
    }

    /**
     * @return the diagram plus / minus image figure model
     */
    public PlusMinusImageFigure getPlusMinusImageFigure()
    {
        return _plusMinusImageFigure;
    }

    /**
     * @return the notifier this adapter is attached to
     */
    public Notifier getTarget()
    {
        return _target;
    }
    /**
     * @return all source <code>ConnectionEditPart</code>s.
     */
    protected List getModelSourceConnections()
    {
        //source connections are the parent links and the relationship source links
        ArrayList linkList = new ArrayList();
        // Source connections are the node's parent links followed by its relationship source
        // links, in that order.
        linkList.addAll( getDiagramNode().getParentLinks() );
        linkList.addAll( getDiagramNode().getRelationshipSourceLinks() );
        if( linkList.size() != 0 )
        {
            return linkList;
        }
        // When both lists are empty, this returns null instead of an empty list;
        // getModelTargetConnections does the same.
        return null;
    }
    /**
     * @return all target <code>ConnectionEditPart</code>s.
     */
    protected List getModelTargetConnections()
    {
        //target connections are the child links and the relationship target links
        ArrayList linkList = new ArrayList();
        // Target connections are the child links followed by the relationship target links, the
        // mirror of the source list.
        linkList.addAll( getDiagramNode().getChildLinks() );
        linkList.addAll( getDiagramNode().getRelationshipTargetLinks() );
        if( linkList.size() != 0 )
        {
            return linkList;
        }
        return null;
    }

    public ConnectionAnchor getSourceConnectionAnchor(ConnectionEditPart connection)
    {
    	DebugUtils.println(false,"getSourceConnectionAnchor(" + getDiagramNode().getLabel() + ")");
    	
        // The icon types here that return _anchorTop are exactly the types isLeafNode reports as
        // non-leaf. A non-leaf node therefore starts its links at the top centre of its panel,
        // whatever the link kind.
        switch( getDiagramNode().getIconType() )
        {
        // non-leaf node types
        case 1: 
        case 2: 
        case 3: 
        case 4: 
        case 5: 
        case 6: 
        case 21: 
        case 22: 
        case 23: 
        case 24: 
        case 25: 
        case 26: 
            return _anchorTop;
        case 7: 
        case 8: 
        case 9: 
        case 10: 
        case 11: 
        case 12: 
        case 13: 
            // Only relationship links on these icon types get position-dependent anchors; any
            // other link falls through to _anchorLeft.
            if( connection.getModel() instanceof RelationshipLink )
            {
                // When the preference returns 1, a new ChopboxAnchor on the whole figure is made
                // on every call, and the fixed anchors are not used.
                if( TVPreferencePage.useChopboxAnchorForRelationships() == 1 )
                {
                    return new ChopboxAnchor(getFigure());
                }
                else
                {
                    Node relationshipTarget = ((RelationshipLink)connection.getModel()).getRelationshipTargetNode();
                    Node relationshipSource = ((RelationshipLink)connection.getModel()).getRelationshipSourceNode();
                    // If either end of the relationship is missing, the link uses the centre of
                    // the panel.
                    if( relationshipSource == null || relationshipTarget == null )
                    {
                        return _anchorCenterImage;
                    }
                    // Worked example: source at (100,50) and target at (100,200) have equal x and
                    // a target y that is greater, so the source uses its top anchor. The target
                    // method, given the same pair, returns the target's bottom anchor.
                    if( relationshipTarget.getXPos() == relationshipSource.getXPos() )
                    {
                        if( relationshipTarget.getYPos() > relationshipSource.getYPos() )
                        {
                            return _anchorTop;
                        }
                        else
                        {
                            return _anchorBottom;
                        }
                    }

                    // When the x values differ, only the x order counts. A target to the right,
                    // for example target x 300 with source x 100, makes the source use
                    // _anchorTextLeft, and getTargetConnectionAnchor gives the target
                    // _anchorTextRight.
                    if( relationshipTarget.getXPos() > relationshipSource.getXPos() )
                    {
                        return _anchorTextLeft;
                    }
                    return _anchorTextRight;
                }
            }
            return _anchorLeft;
        // Icon types in neither list are handled like non-leaf types and use the top anchor.
        default:
                return _anchorTop;
            
        }
    }
    public ConnectionAnchor getSourceConnectionAnchor(Request request)
    {
        // Anchors are never given for create or reconnect requests, so there is no feedback anchor
        // while a link is being drawn; the target version does the same.
        return null;
    }
    public ConnectionAnchor getTargetConnectionAnchor(ConnectionEditPart connection)
    {
    	DebugUtils.println(false,"getTargetConnectionAnchor(" + getDiagramNode().getLabel() + ")");
    	
        // Mirrors getSourceConnectionAnchor with the ends swapped: non-leaf types use the bottom
        // anchor, plain links on these leaf types use the right anchor, and relationship links use
        // the same position tests with the anchors reversed.
        switch( getDiagramNode().getIconType() )
        {
        // non-leaf node types
        case 1: 
        case 2: 
        case 3: 
        case 4: 
        case 5: 
        case 6: 
        case 21: 
        case 22: 
        case 23: 
        case 24: 
        case 25: 
        case 26: 
            return _anchorBottom;
        case 7: 
        case 8: 
        case 9: 
        case 10: 
        case 11: 
        case 12: 
        case 13: 
            if( connection.getModel() instanceof RelationshipLink )
            {
                if( TVPreferencePage.useChopboxAnchorForRelationships() == 1 )
                {
                    return new ChopboxAnchor(getFigure());
                }
                else
                {
                    Node relationshipTarget = ((RelationshipLink)connection.getModel()).getRelationshipTargetNode();
                    Node relationshipSource = ((RelationshipLink)connection.getModel()).getRelationshipSourceNode();
                    if( relationshipSource == null || relationshipTarget == null )
                    {
                        return _anchorCenterImage;
                    }
                    if( relationshipTarget.getXPos() == relationshipSource.getXPos() )
                    {
                        if( relationshipTarget.getYPos() > relationshipSource.getYPos() )
                        {
                            return _anchorBottom;
                        }
                        else
                        {
                            return _anchorTop;
                        }
                    }

                    if( relationshipTarget.getXPos() > relationshipSource.getXPos() )
                    {
                        return _anchorTextRight;
                    }
                    return _anchorTextLeft;
                }
            }
            // A non-relationship link that ends on one of these icon types attaches to the right
            // middle of the panel.
            return _anchorRight;
        default:
            return _anchorBottom;
            
        }

    }
    public ConnectionAnchor getTargetConnectionAnchor(Request request)
    {
        return null;
    }

    private boolean _childrenFiltered = false;
    /**
     * One-shot switch. The first call on which the node reports filtered children changes the icon
     * and sets _childrenFiltered. Later calls do nothing, even if the node is no longer filtered.
     */
    public void resetIconToFiltered( Node node )
    {
        if( node.areChildrenFiltered() && !_childrenFiltered )
        {
            _childrenFiltered = true;
            _nodeIconImageFigure.setImage( ServerBrowserEditorPlugin.getIconByType( node.getIconType(), 1 ));
        }
    }
    /**
     * Returns true for a subset of the non-leaf icon types: 1, 2, 4, 21, 22 and 24.
     */
    public static boolean isDatabaseRootNode(Node node)
    {
        switch( node.getIconType() )
        {
        case 1: 
        case 2: 
        case 4: 
        case 21: 
        case 22: 
        case 24: 
            return true;
        default:
            return false;
        }
    }
    
    /**
     * The icon types listed here are the same set that the anchor methods treat as non-leaf; every
     * other type, including unknown ones, counts as a leaf.
     */
    public static boolean isLeafNode(Node node)
    {
        switch( node.getIconType() )
        {
        case 1: 
        case 2: 
        case 3: 
        case 4: 
        case 5: 
        case 6: 
        case 21: 
        case 22: 
        case 23: 
        case 24: 
        case 25: 
        case 26: 
            return false;
            
        default:
            return true;
        }
    }
	/* (non-Javadoc)
	 * @see org.eclipse.emf.common.notify.Adapter#isAdapterForType(java.lang.Object)
	 */
	public boolean isAdapterForType(Object type) {
		// Matches only SQLObject.class, and the argument must be non-null.
		if (type.equals(SQLObject.class))
			return true;
		else
			return false;
	}
	/* (non-Javadoc)
	 * @see org.eclipse.emf.common.notify.Adapter#setTarget(org.eclipse.emf.common.notify.Notifier)
	 */
	public void setTarget(Notifier newTarget) {
			_target = newTarget;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.gef.editparts.AbstractEditPart#getAdapter(java.lang.Class)
	 */
	public Object getAdapter(Class key) {
		if( SQLObject.class == key ) {
			return Platform.getAdapterManager().getAdapter(this,key);
		}
		return super.getAdapter(key);
	}

	/**
	 * Set only through setTarget and returned by getTarget.
	 */
	private Notifier _target;
    
    // Label Fig or FLow Page
    private TextFlow _textFlow;
    private FlowPage _flowPage;
    /**
     * Each of these seven anchors is created in createFigure and given offsets by
     * createOrUpdateAnchorsLocations from the panel size at that time.
     */
    private NodeConnectionAnchor _anchorTop;
	private NodeConnectionAnchor _anchorBottom;
	private NodeConnectionAnchor _anchorLeft;
	private NodeConnectionAnchor _anchorRight;
	private NodeConnectionAnchor _anchorCenterImage;
	private NodeConnectionAnchor _anchorTextLeft;
	private NodeConnectionAnchor _anchorTextRight;
    
    /**
     * @see org.eclipse.gef.editparts.AbstractGraphicalEditPart#refreshVisuals()
     */
    protected void refreshVisuals() 
    {
        // The figure keeps its current size and takes its position from the model. Passing the
        // rectangle to the parent's layout constraint is what moves the panel when the node's x/y
        // values change.
        Node node = (Node) getModel();
        Point location = new Point(node.getXPos(), node.getYPos());
        IFigure figure = getFigure();
        Dimension figSize = figure.getSize();
        Rectangle rect = new Rectangle(location, figSize);
        
        // _isLeafNode and _plusMinusImageFigure are set in createFigure, so this must run after
        // the figure exists. A leaf node has no plus/minus image to update.
        if( !_isLeafNode )
        {
            // A collapsed node shows the plus image and an expanded node shows the minus image,
            // the same plus image createFigure shows at first.
            if( node.isCollapsed() ) 
            {
                _plusMinusImageFigure.setImage(_imagePlus);
            }
            else
            {
                _plusMinusImageFigure.setImage(_imageMinus);
            }
        }
        
        //Call setLayoutConstraint() to request for this editpart to get resized 
        ((GraphicalEditPart) getParent()).setLayoutConstraint(this, figure, rect);
        DebugUtils.println(false,"DiagramNodeEditPart.refreshVisuals() " + figSize.toString());

        // The icon image is reset on each refresh, after the layout constraint has been set.
        _nodeIconImageFigure.setImage();
    }
    
    /**
     * Builds the panel top-down with a ToolbarLayout: icon, then label or wrapped text, then the
     * plus/minus image for non-leaf nodes. It then fixes the panel size and location and creates
     * the anchors from that size.
     */
    protected IFigure createFigure()
    {
		DebugUtils.println(false,"Call DiagramNodeEditPart.createFigure()");
		String sDebugMsg = "";        

		int nPlusMinusBtnHeight = 0;

	    Dimension displayedTextPrefSize = null;
	    
		// Any exception while building is logged, and whatever _nodePanel holds at that point is
		// returned; this is null if the panel itself was not created.
		try
		{
			Node node = (Node) getModel();
			
			ToolbarLayout nodePanelLayout = new ToolbarLayout();
	        _nodePanel = new NodePanel(this);

	        _nodePanel.setLayoutManager(nodePanelLayout);
	        
	        // The tooltip is the icon type's name, a newline, and the node label.
	        _nodePanel.setToolTip(new Label( ServerBrowserEditorPlugin.getIconNameByType( node.getIconType() ) + ":\n" + node.getLabel()));

	        _nodeIconImageFigure = new NodeIconImageFigure(this);
	        
	        _nodeIconImageFigure.setDimImage();
	        
	        _nodeIconImageFigure.setLayoutManager(new FreeformLayout());

	        _nodePanel.add( _nodeIconImageFigure );
	        	        
	        _label = new NodeLabel(node.getLabel());
	        // With truncation on, the label is a single-line NodeLabel in the small shared font,
	        // and its preferred height is added to the panel height later on.
	        if (TVPreferencePage.truncateLongText() == true) 
	        {
				_label.setFont( _fontLabel );
				displayedTextPrefSize = _label.getPreferredSize();
				_nodePanel.add( _label );
			} 
	        else 
	        {
                // With truncation off, the label is a TextFlow with soft word wrap inside a
                // centred FlowPage, so long names wrap onto more lines and do not widen the panel.
                _textFlow = new TextFlow(node.getLabel());
                ParagraphTextLayout layout = new ParagraphTextLayout(_textFlow, ParagraphTextLayout.WORD_WRAP_SOFT);
	            _textFlow.setLayoutManager(layout);
	            _flowPage = new FlowPage();
	            _flowPage.add(_textFlow);
	            _flowPage.setHorizontalAligment(PositionConstants.CENTER);
	            _textFlow.setFont(_fontLabel);
	            _flowPage.setFont(_fontLabel);
	            _nodePanel.add( _flowPage );
	            
			}
	        
		    // Only non-leaf nodes get the plus/minus image. It starts as the plus image, and its
		    // height is added to the panel height.
		    _isLeafNode = isLeafNode(node);
		    if( !_isLeafNode )
		    {
                _plusMinusImageFigure = new PlusMinusImageFigure(this);
                _plusMinusImageFigure.setImage(_imagePlus);
    	        
    	        // This listener only logs the mouse events; it does not change the collapsed
    	        // state.
    	        _plusMinusImageFigure.addMouseListener(new MouseListener() {
    	            public void mousePressed(MouseEvent me) {
    	                DebugUtils.println(false,"DiagramNodeEditPart.plusMinusImageFigure#MouseListener#mousePressed: " + me.toString());
    	            }
    	            public void mouseReleased(MouseEvent me) {
    	                DebugUtils.println(false,"DiagramNodeEditPart.plusMinusImageFigure#MouseListener#mouseReleased: " + me.toString());
    	            }
    	            public void mouseDoubleClicked(MouseEvent me) {
    	                DebugUtils.println(false,"DiagramNodeEditPart.plusMinusImageFigure#MouseListener#mouseDoubleClicked: " + me.toString());
    	            }
    	        });
    	        
                Dimension plusMinusImageSize = _plusMinusImageFigure.getPreferredSize();
                nPlusMinusBtnHeight = plusMinusImageSize.height;	
                _nodePanel.add(	_plusMinusImageFigure );
	        }	        
            // Size the panel from the icon, the plus/minus button and the label text
		    Dimension imagePreferredSize = _nodeIconImageFigure.getPreferredSize();
	        // The panel width comes from the icon, not the label. For example, an icon 32 pixels
	        // wide plus DiagramLayout.IMAGE_BORDER gives the width that the text must wrap within.
	        int nNodePanelWidth = imagePreferredSize.width;
            nNodePanelWidth += DiagramLayout.IMAGE_BORDER;
	        // Worked example: an icon 32 high, a plus/minus image 9 high and a one-line label 10
	        // high give a panel height of 51. For a leaf node the image term is 0.
	        int nNodePanelHeight = imagePreferredSize.height + nPlusMinusBtnHeight;
	        if (TVPreferencePage.truncateLongText() == true) 
	        {
	        	nNodePanelHeight += displayedTextPrefSize.height;
	        	DebugUtils.println(false,node.getLabel() + " nNodePanelHeight=" + nNodePanelHeight );
	        }
	        else 
	        {
                // wrap the text flow within the panel width
                _flowPage.setBounds(new Rectangle(0, 0, nNodePanelWidth - 1, 0));
                
                // The FlowPage's preferred size is asked for with a width hint one pixel narrower
                // than the panel. The height returned grows with the number of wrapped lines, and
                // that height is added to the panel.
                displayedTextPrefSize = _flowPage.getPreferredSize(nNodePanelWidth - 1, 0);
                nNodePanelHeight += displayedTextPrefSize.height;
            }		       
            
	        // The size set here is final for the anchors, because createOrUpdateAnchorsLocations
	        // reads it below; refreshVisuals later reuses the figure's current size.
	        _nodePanel.setSize(nNodePanelWidth, nNodePanelHeight);
            
	        // Places the panel at the model coordinates; refreshVisuals repeats this through the
	        // parent's layout constraint.
	        _nodePanel.setLocation(new Point(node.getXPos(), node.getYPos()));

	        // The panel's listener reads its children and parent but only logs the events.
	        _nodePanel.addMouseListener(new MouseListener() {    
	            public void mousePressed(MouseEvent me) {
	                NodePanel nodePanel = (NodePanel)me.getSource();
	                List listChildren = nodePanel.getChildren();
	                IFigure figureParent = nodePanel.getParent();
	                
	                DebugUtils.println(false,"DiagramNodeEditPart.NodePanel#MouseListener#mousePressed: " + me.toString());
	            }
	            public void mouseReleased(MouseEvent me) {
	                DebugUtils.println(false,"DiagramNodeEditPart.NodePanel#MouseListener#mouseReleased: " + me.toString());
	            }
	            public void mouseDoubleClicked(MouseEvent me) {
                    DebugUtils.println(false,"DiagramNodeEditPart.NodePanel#MouseListener#mouseDoubleClicked: " + me.toString());
	            }
	        });

	        DebugUtils.println(false,sDebugMsg + _nodeIconImageFigure.getLocation() + "; size=" + _nodeIconImageFigure.getSize() );

	        // Create anchors
	        _anchorTop = new NodeConnectionAnchor( _nodePanel );
	        _anchorBottom = new NodeConnectionAnchor( _nodePanel );
	        _anchorLeft = new NodeConnectionAnchor( _nodePanel );
	        _anchorRight = new NodeConnectionAnchor( _nodePanel );
	        _anchorCenterImage = new NodeConnectionAnchor( _nodePanel );
	        _anchorTextLeft = new NodeConnectionAnchor( _nodePanel );
	        _anchorTextRight = new NodeConnectionAnchor( _nodePanel );
	                
	        // Must follow setSize, because each anchor offset is computed from the panel's final
	        // width and height.
	        createOrUpdateAnchorsLocations( _nodePanel.getSize() );

		} 
		catch (Exception ex) 
		{
			// log error
			ServerBrowserEditorPlugin.getInstance().log(ex.getLocalizedMessage(), ex);
		}
		// This panel is the figure GEF keeps for this edit part, and the anchors and
		// refreshVisuals work on it.
		return _nodePanel;		
    }

    /**
     * Worked example: for a 60 by 50 panel, the offsets are top (30,0), bottom (30,50), left
     * (0,25), right (60,25), centre (30,25), text-left (0,45) and text-right (60,45). Integer
     * division rounds odd sizes down.
     */
    private void createOrUpdateAnchorsLocations(Dimension size)
    {
		DebugUtils.println(false,"Called HelloEditPart.createOrUpdateAnchorsLocations()");
        _anchorTop.setOffsetH( size.width / 2 );
    	_anchorTop.setOffsetV( 0 );
	    _anchorBottom.setOffsetH( size.width / 2 );
    	_anchorBottom.setOffsetV( size.height );
        _anchorLeft.setOffsetH( 0 );
    	_anchorLeft.setOffsetV( size.height /2 );
        _anchorRight.setOffsetH( size.width );
    	_anchorRight.setOffsetV( size.height /2 );
        _anchorCenterImage.setOffsetH( size.width / 2 );
    	_anchorCenterImage.setOffsetV( size.height /2 );
        _anchorTextLeft.setOffsetH( 0 );
    	// The text anchors sit 5 pixels above the bottom edge, at the sides next to the label, not
    	// at the vertical middle.
    	_anchorTextLeft.setOffsetV( size.height - 5 );
        _anchorTextRight.setOffsetH( size.width );
    	_anchorTextRight.setOffsetV( size.height - 5 );
}
    
    /**
     * Only the model flag is changed here. The plus/minus image follows when the model's change
     * notification reaches notifyChanged, whose default case calls refreshVisuals.
     */
    public void setCollapsed( boolean value )
    {
    	if( getDiagramNode() != null )
    	{
            Node node = getDiagramNode();
            node.setCollapsed( value );
    	}
    }
    
    public void mouseDoubleClicked(MouseEvent me)
    {
    }

	/* (non-Javadoc)
	 * @see org.eclipse.draw2d.MouseListener#mousePressed(org.eclipse.draw2d.MouseEvent)
	 */
	public void mousePressed(MouseEvent me) 
	{
		// Consuming the press marks the event as handled, so draw2d passes it no further along.
		me.consume();
		DebugUtils.println(false,"DiagramNodeEditPart#mousePressed: " + me.toString());
	}

	/* (non-Javadoc)
	 * @see org.eclipse.draw2d.MouseListener#mouseReleased(org.eclipse.draw2d.MouseEvent)
	 */
	public void mouseReleased(MouseEvent me)
	{
		DebugUtils.println(false,"DiagramNodeEditPart#mouseReleased: " + me.toString());
	}
	/* (non-Javadoc)
	 * @see org.eclipse.draw2d.ActionListener#actionPerformed(org.eclipse.draw2d.ActionEvent)
	 */
	public void actionPerformed(ActionEvent event)
	{
		DebugUtils.println(false,"DiagramNodeEditPart#actionPerformed: " + event.toString());
	}
		    
}
