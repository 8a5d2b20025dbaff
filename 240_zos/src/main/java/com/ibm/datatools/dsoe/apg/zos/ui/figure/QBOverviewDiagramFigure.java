/*
 * Shows an overview image of the query blocks and lets the user select a node by clicking it and
 * open that node's diagram by double-clicking it. A press is converted to image coordinates with
 * the cx/cy offset, matched against each node's bounding rectangle in the panel's model, and the
 * hit node is marked selected before the panel is asked to redraw. updateOverViewGraph must run
 * first, because it stores the panel and creates the label that carries the listeners.
 */
package com.ibm.datatools.dsoe.apg.zos.ui.figure;

import com.ibm.datatools.dsoe.apg.zos.model.impl.QueryBlockOverviewDiagramImpl;
import com.ibm.datatools.dsoe.apg.zos.model.impl.QueryBlockOverviewNodeImpl;
import com.ibm.datatools.dsoe.apg.zos.ui.AccessPathQBOverViewGraphPanel;

import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.MouseEvent;
import org.eclipse.draw2d.MouseListener;
import org.eclipse.draw2d.XYLayout;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.swt.graphics.Image;

public class QBOverviewDiagramFigure extends Figure {

	Label overViewLabel = null;
	/**
	 * cx and cy are where the image label sits in this figure; subtracting them turns click
	 * positions into diagram coordinates.
	 */
	int cx;
	int cy;
	AccessPathQBOverViewGraphPanel mainPanel;
	
	/**
	 * Node marked selected by the last press that hit a node; double-click opens this node's
	 * diagram.
	 */
	QueryBlockOverviewNodeImpl currentSelectedNode = null;
	
	public QBOverviewDiagramFigure() {
		setLayoutManager(new XYLayout());
	}

	/**
	 * SWT delivers the press events before the double-click, so the node under the cursor is
	 * normally already selected here.
	 */
	protected void doDoubleClick() {
		if(currentSelectedNode!=null && mainPanel != null){
			mainPanel.showQBGraph(currentSelectedNode.getRefDiagramImpl(), currentSelectedNode.getRefNodeImplId());
		}
	}	
		
	public void updateOverViewGraph(AccessPathQBOverViewGraphPanel mainPanel, Image img,
			int cx, int cy) {
		
		// The panel is stored even when the image is null, so later clicks and double-clicks can
		// reach it.
		this.mainPanel = mainPanel;
		
		if (img == null) {
			return;
		}

		// The label and its mouse listener are created once; later calls swap the image, disposing
		// the old one, and move the label.
		if (overViewLabel == null) {
			overViewLabel = new Label();
			overViewLabel.setIcon(img);
			add(overViewLabel);
			
			getLayoutManager().setConstraint(overViewLabel,
					new Rectangle(cx, cy, -1, -1));
			
			//add listener
			overViewLabel.addMouseListener(new MouseListener() {

				public void mousePressed(MouseEvent me) {	
					selectQBNode(me);
				}

				public void mouseReleased(MouseEvent me) {
					
				}


				public void mouseDoubleClicked(MouseEvent me) {
					doDoubleClick();
				}

			});

		} else {
			Image oldImg = overViewLabel.getIcon();
			if(oldImg != null && !oldImg.isDisposed())
				oldImg.dispose();

			overViewLabel.setIcon(img);
			getLayoutManager().setConstraint(overViewLabel,
					new Rectangle(cx, cy, -1, -1));
		}

		this.cx = cx;
		this.cy = cy;
		
		validate();
		repaint();

	}

	//find the overview node whose bounding rectangle contains the given point
	private QueryBlockOverviewNodeImpl getSelectedNodeFromQBOverviewDiagramModel(QueryBlockOverviewDiagramImpl model, int x, int y){
		if(model == null){
			return null;
		}
		
		QueryBlockOverviewNodeImpl node = null;
		
		// Nodes are checked in collection order and the first one containing the point wins when
		// rectangles overlap.
		Object[] nodes = model.getNodeCollection().toArray();
		
		for (int i = 0; nodes != null && i < nodes.length; i++) {

			node = (QueryBlockOverviewNodeImpl) nodes[i];
			
			if (node.getBoundingRectangle().contains(x, y) ){
				
				return node;
			}
		}

		return null;
	}
	
	private void selectQBNode(MouseEvent me){
		// Any failure while resolving the model, such as no panel yet, is caught and printed
		// instead of reaching the event loop.
		try {
			int x = me.x;
			int y = me.y;

			x = x - cx;
			y = y - cy;

			QueryBlockOverviewNodeImpl selectedNode = getSelectedNodeFromQBOverviewDiagramModel(mainPanel.getApgPanel().getModel().getAPGDocumentImpl().getQBOverviewDiagramImpl(),x,y);
			
			// A click on empty space keeps the current selection unchanged.
			if(selectedNode!=null){
				//1. deselect current
				if(currentSelectedNode!=null){
					currentSelectedNode.setSelected(false);
				}
				//2. select new selected node
				selectedNode.setSelected(true);
				
				//3. update 
				currentSelectedNode = selectedNode;
				mainPanel.updateQBOverviewDiagram();
			}
			
		}
		catch(Throwable er){
			er.printStackTrace();
		}
	}
	
	/**
	 * Moves the image without replacing it; the offsets are stored even with no label, so later
	 * clicks still map correctly.
	 */
	public void adjustOverViewImagePosition(int cx, int cy) {
		this.cx = cx;
		this.cy = cy;

		if (overViewLabel == null) {
			return;
		}

	
		getLayoutManager().setConstraint(overViewLabel,
				new Rectangle(cx, cy, -1, -1));
	
		validate();
		repaint();
			
	}
	
	public void disposeOverViewImage() {
		// The selection is cleared together with the image, so a later double-click cannot open a
		// node from the discarded diagram.
		currentSelectedNode = null;
		if (overViewLabel != null) {
			Image oldImg = overViewLabel.getIcon();
			overViewLabel.setIcon(null);
			if(oldImg != null && !oldImg.isDisposed())
				oldImg.dispose();
		}
	}
	
	public Rectangle getQBOverViewDiagramBounds(){
		// Returns null until an image label exists.
		if(overViewLabel==null)
			return null;
		else{
			return overViewLabel.getBounds();	
		}
	}

	public QueryBlockOverviewNodeImpl getCurrentSelectedNode() {
		return currentSelectedNode;
	}
	

}
