package com.ibm.datatools.dsoe.vph.common.ui.graph.policies;

import com.ibm.datatools.dsoe.vph.common.ui.graph.editparts.CustomizatedTreeStyleJoinSequenceOperatorNodeEditPart;
import com.ibm.datatools.dsoe.vph.common.ui.graph.model.FactTableNodeElementType;
import com.ibm.datatools.dsoe.vph.common.ui.graph.model.IElementType;
import com.ibm.datatools.dsoe.vph.common.ui.graph.model.ModelingAssistantService;
import com.ibm.datatools.dsoe.vph.common.ui.graph.model.OperatorNodeElementType;
import com.ibm.datatools.dsoe.vph.common.ui.graph.tools.CreateUnspecifiedTypeConnectionRequest;
import com.ibm.datatools.dsoe.vph.common.ui.graph.tools.PopupBarTool;
import com.ibm.datatools.dsoe.vph.common.ui.util.UIPluginImages;

import java.util.List;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.FlowLayout;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.LineBorder;
import org.eclipse.draw2d.MouseEvent;
import org.eclipse.draw2d.MouseMotionListener;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.DragTracker;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.Handle;
import org.eclipse.gef.LayerConstants;
import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editpolicies.GraphicalEditPolicy;
import org.eclipse.gef.tools.TargetingTool;
import org.eclipse.swt.graphics.Image;

/**
 * The popup bar of the user defined join sequence: resting the pointer on the diagram or on an
 * operator node shows a bar of buttons, one for each node kind the modeling assistant offers there
 * (a click creates such a node through the host's command); on an operator node two more buttons
 * draw its left or right child connection (dragged onto a node, that node becomes the child; on
 * the empty diagram, or clicked, a menu offers the new child). The bar goes when the pointer leaves
 * the host and the bar.
 */
public class DockableBarEditPolicy extends GraphicalEditPolicy implements MouseMotionListener
{

	private IFigure bar = null;

	private Image leftImage = null;

	private Image rightImage = null;

	public void activate()
	{
		super.activate();
		getHostFigure().addMouseMotionListener(this);
	}

	public void deactivate()
	{
		getHostFigure().removeMouseMotionListener(this);
		hideBar();
		if (leftImage != null)
			leftImage.dispose();
		if (rightImage != null)
			rightImage.dispose();
		leftImage = null;
		rightImage = null;
		super.deactivate();
	}

	private Image getImage(IElementType type)
	{
		if (type instanceof OperatorNodeElementType)
			return UIPluginImages.IMG_OPERATOR;
		if (type instanceof FactTableNodeElementType)
			return UIPluginImages.getImage(UIPluginImages.TABLE_REFERENCE_TOOLBAR_ITEM);
		return UIPluginImages.IMG_TABLE_REFERENCE;
	}

	/**
	 * Shows the bar at the pointer (over the diagram) or under the node (over an operator node).
	 */
	void showBar(Point pointer)
	{
		hideBar();
		List<IElementType> types = ModelingAssistantService.getInstance().getTypesForPopupBar(getHost());
		if (types.isEmpty())
			return;
		bar = new Figure();
		FlowLayout layout = new FlowLayout(true);
		layout.setMinorSpacing(2);
		bar.setLayoutManager(layout);
		bar.setOpaque(true);
		bar.setBackgroundColor(ColorConstants.white);
		bar.setBorder(new LineBorder(ColorConstants.lightGray, 1));
		for (IElementType type : types)
			bar.add(new BarButton(getImage(type), type.getDisplayName(), new PopupBarTool(getHost(), type)));
		boolean operator = getHost() instanceof CustomizatedTreeStyleJoinSequenceOperatorNodeEditPart;
		if (operator)
		{
			if (leftImage == null)
				leftImage = UIPluginImages.DESC_LEFT_BOTTOM.createImage();
			if (rightImage == null)
				rightImage = UIPluginImages.DESC_RIGHT_BOTTOM.createImage();
			bar.add(new BarButton(leftImage, "left", new ChildConnectionTool(getHost(), true))); //$NON-NLS-1$
			bar.add(new BarButton(rightImage, "right", new ChildConnectionTool(getHost(), false))); //$NON-NLS-1$
		}
		IFigure layer = getLayer(LayerConstants.HANDLE_LAYER);
		Point location;
		if (operator)
		{
			Rectangle r = getHostFigure().getBounds().getCopy();
			getHostFigure().translateToAbsolute(r);
			location = r.getBottomLeft();
		}
		else
		{
			location = pointer.getCopy();
			getHostFigure().translateToAbsolute(location);
		}
		layer.translateToRelative(location);
		bar.setBounds(new Rectangle(location, bar.getPreferredSize()));
		layer.add(bar);
	}

	void hideBar()
	{
		if (bar != null)
		{
			if (bar.getParent() != null)
				bar.getParent().remove(bar);
			bar = null;
		}
	}

	public void mouseHover(MouseEvent me)
	{
		// over the diagram, only where no node is
		IFigure under = getHostFigure().findFigureAt(me.getLocation());
		if (getHost() instanceof CustomizatedTreeStyleJoinSequenceOperatorNodeEditPart || under == getHostFigure())
			showBar(me.getLocation());
	}

	public void mouseExited(MouseEvent me)
	{
		if (bar == null)
			return;
		Point p = me.getLocation().getCopy();
		getHostFigure().translateToAbsolute(p);
		Rectangle r = bar.getBounds().getCopy();
		bar.translateToAbsolute(r);
		if (!r.expand(8, 8).contains(p))
			hideBar();
	}

	public void mouseMoved(MouseEvent me)
	{
		if (bar == null)
			return;
		Point p = me.getLocation().getCopy();
		getHostFigure().translateToAbsolute(p);
		Rectangle r = bar.getBounds().getCopy();
		bar.translateToAbsolute(r);
		// leaving the bar's neighbourhood while moving over the host hides it
		if (!(getHost() instanceof CustomizatedTreeStyleJoinSequenceOperatorNodeEditPart) && !r.expand(40, 40).contains(p))
			hideBar();
	}

	public void mouseDragged(MouseEvent me)
	{
	}

	public void mouseEntered(MouseEvent me)
	{
	}

	/**
	 * A button of the bar: its tool handles the click or the drag that starts on it.
	 */
	private class BarButton extends Label implements Handle
	{
		private final DragTracker tracker;

		BarButton(Image image, String tooltip, DragTracker tracker)
		{
			super(image);
			this.tracker = tracker;
			setToolTip(new Label(tooltip));
		}

		public DragTracker getDragTracker()
		{
			hideBar();
			return tracker;
		}

		public Point getAccessibleLocation()
		{
			return getBounds().getCenter();
		}
	}

	/**
	 * Draws the left or right child connection of an operator node: the start request goes to the
	 * operator; the end request to the node under the pointer, or to the diagram on empty space or
	 * for a plain click (a menu of new children).
	 */
	static class ChildConnectionTool extends TargetingTool implements DragTracker
	{
		private final EditPart host;

		private final boolean left;

		ChildConnectionTool(EditPart host, boolean left)
		{
			this.host = host;
			this.left = left;
		}

		protected String getCommandName()
		{
			return REQ_CONNECTION_END;
		}

		protected Request createTargetRequest()
		{
			CreateUnspecifiedTypeConnectionRequest request = new CreateUnspecifiedTypeConnectionRequest();
			request.setToCreateLeftSideNode(left);
			request.setType(REQ_CONNECTION_START);
			return request;
		}

		private CreateUnspecifiedTypeConnectionRequest getRequest()
		{
			return (CreateUnspecifiedTypeConnectionRequest) getTargetRequest();
		}

		protected boolean handleButtonDown(int button)
		{
			if (button != 1)
				return false;
			CreateUnspecifiedTypeConnectionRequest request = getRequest();
			request.setSourceEditPart(host);
			request.setTargetEditPart(host);
			request.setLocation(getLocation());
			Command start = host.getCommand(request);
			if (start == null)
			{
				setState(STATE_INVALID);
				return true;
			}
			request.setStartCommand(start);
			request.setType(REQ_CONNECTION_END);
			stateTransition(STATE_INITIAL, STATE_DRAG);
			return true;
		}

		protected void updateTargetRequest()
		{
			getRequest().setTargetEditPart(getTargetEditPart());
			getRequest().setLocation(getLocation());
		}

		protected boolean handleDragStarted()
		{
			return stateTransition(STATE_DRAG, STATE_DRAG_IN_PROGRESS);
		}

		protected boolean handleDragInProgress()
		{
			if (isInState(STATE_DRAG_IN_PROGRESS))
			{
				updateTargetUnderMouse();
				updateTargetRequest();
				showTargetFeedback();
				setCurrentCommand(getCommand());
			}
			return true;
		}

		protected boolean handleButtonUp(int button)
		{
			if (button != 1)
				return false;
			if (isInState(STATE_DRAG))
			{
				// a plain click: the diagram offers the new child in a menu
				EditPart diagram = host.getViewer().getContents();
				getRequest().setTargetEditPart(diagram);
				setCurrentCommand(diagram.getCommand(getRequest()));
			}
			eraseTargetFeedback();
			setState(STATE_TERMINAL);
			Command command = getCurrentCommand();
			if (command != null && command.canExecute())
				executeCurrentCommand();
			handleFinished();
			return true;
		}
	}
}
