/*
 * Renders one query block as a container whose freeform contents hold a figure for each member
 * node and an EdgeFigure for each graph edge, all placed by rectangles precomputed in a
 * LayoutContext. build walks the block's nodes breadth first. It creates table reference and
 * operator figures directly and nests a new QueryBlockFigure for each inner query block, which
 * builds its own contents the same way. Table and operator figures are registered in the shared
 * figureMap by node id and wired to the one selection listener passed down the nesting. When
 * showQueryBlockBoundary is set, a header shows the block id and paintFigure outlines the block,
 * with selection thickening the outline.
 */
package com.ibm.datatools.dsoe.vph.joinsequence.ui.figures;

import com.ibm.datatools.dsoe.vph.joinsequence.core.model.IAtomicProperty;
import com.ibm.datatools.dsoe.vph.joinsequence.core.model.IJoinSequenceNode;
import com.ibm.datatools.dsoe.vph.joinsequence.core.model.IOperatorNode;
import com.ibm.datatools.dsoe.vph.joinsequence.core.model.IPropertySet;
import com.ibm.datatools.dsoe.vph.joinsequence.core.model.IQueryBlock;
import com.ibm.datatools.dsoe.vph.joinsequence.core.model.ITableReferenceNode;
import com.ibm.datatools.dsoe.vph.joinsequence.layout.api.IEdge;
import com.ibm.datatools.dsoe.vph.joinsequence.layout.api.IGraph;
import com.ibm.datatools.dsoe.vph.joinsequence.layout.api.INode;
import com.ibm.datatools.dsoe.vph.joinsequence.layout.api.LayoutContext;
import com.ibm.datatools.dsoe.vph.joinsequence.ui.IJoinSequenceNodeFigure;
import com.ibm.datatools.dsoe.vph.joinsequence.ui.IScalable;
import com.ibm.datatools.dsoe.vph.joinsequence.ui.util.Utility;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.MarginBorder;
import org.eclipse.draw2d.MouseEvent;
import org.eclipse.draw2d.MouseListener;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.swt.graphics.Font;

public class QueryBlockFigure extends GroupFigure implements IJoinSequenceNodeFigure{

	private Dimension size = null;
	private IQueryBlock model = null;	
	private boolean showQueryBlockBoundary = false;
	private INodeSelectionListener listener = null;
	private Map<String,IJoinSequenceNodeFigure> figureMap = null;
	private List<INodeSelectionListener> listeners = null;
	private boolean selected = false;
	/**
	 * Unscaled bounding rectangle of this block's layout graph, set at the end of build and read
	 * by getMinimumSize.
	 */
	private Rectangle bds = null;
	/**
	 * Supplies the zoom factor, which is read each time a size is requested, so sizes follow later
	 * scale changes without a rebuild.
	 */
	private IScalable scalableContext = null ;
	
	public QueryBlockFigure(IQueryBlock model,Dimension size, LayoutContext context, boolean showQueryBlockBoundary,INodeSelectionListener listener,Map<String,IJoinSequenceNodeFigure> figureMap,IScalable scalableContext ){
		this.scalableContext = scalableContext;
		this.figureMap = figureMap;
		this.showQueryBlockBoundary = showQueryBlockBoundary;
		this.size = size;
		Font labelAFont = Utility.getLabelAFont();
		this.model = model;
		if (this.showQueryBlockBoundary) {
			Label qbLabel = new Label(getId());
			qbLabel.setFont(labelAFont);
			create(qbLabel);
		} else {
			create(null);
		}
		setBorder(new MarginBorder(0, 0, 0, 0));
		setOpaque(true);
		if(getHeader() != null){
			getHeader().setOpaque(true);
			getHeader().setBorder(new MarginBorder(4, 4, 4, 4));
			getHeader().setBackgroundColor(ColorConstants.titleGradient);
			getHeader().setForegroundColor(ColorConstants.titleForeground);
		}
		
		// Stored before build because createNodeFigure hands this field to each child figure and
		// nested block.
		this.listener = listener;
		this.listeners = new ArrayList<INodeSelectionListener>();
		build(model,context);
		this.addSelectionListener(this.listener);
		if(getHeader() != null){
			getHeader().addMouseListener(new MouseListener(){

				public void mouseDoubleClicked(MouseEvent arg0) {
					
				}

				public void mousePressed(MouseEvent arg0) {
					onMousePressed();
				}

				public void mouseReleased(MouseEvent arg0) {
					
				}
				
			});
		}

	}
	
	/**
	 * Scales the size given at construction and truncates the result; for example, 120x80 at scale
	 * 1.5 becomes 180x120.
	 */
	public Dimension getPreferredSize(int wHint, int hHint){
		int w =  (int)(size.width* scalableContext.getScale());
		int h=  (int)(size.height* scalableContext.getScale());
		return new Dimension(w, h);
	}

	
	private Figure createNodeFigure(IJoinSequenceNode model ,Dimension size ,LayoutContext context){
		if(model instanceof ITableReferenceNode){
			ITableReferenceNode m = (ITableReferenceNode)model;
			TableReferenceNodeFigure figure = new TableReferenceNodeFigure(m,size);
			figure.addSelectionListener(this.listener);
			this.figureMap.put(m.getId(), figure);
			return figure;
		}
		
		if(model instanceof IOperatorNode){

			IOperatorNode m = (IOperatorNode)model;
			OperatorNodeFigure figure = new OperatorNodeFigure(m,size);
			this.figureMap.put(m.getId(), figure);
			figure.addSelectionListener(this.listener);
			return figure;
		}
		
		if(model instanceof IQueryBlock){

			IQueryBlock m = (IQueryBlock)model;
			// The nested block receives the same listener, map, boundary flag and scale source, so
			// the whole tree reports to one place.
			QueryBlockFigure figure = new QueryBlockFigure(m,size,context,showQueryBlockBoundary,listener,figureMap,scalableContext);
		
			return figure;
		}
		return null;
	}
	
	/**
	 * Once build has run, the graph's bounding rectangle scaled by the current factor takes
	 * precedence over the superclass minimum; for example, 200x100 at scale 0.5 gives 100x50.
	 */
	public Dimension getMinimumSize(int wHint, int hHint){
		if(this.bds != null){
			int w =  (int)(this.bds.width * this.scalableContext.getScale());
			int h= (int) (this.bds.height * this.scalableContext.getScale());
			return new Dimension(w, h);
		}else if(this.showQueryBlockBoundary == false){
			 return super.getMinimumSize(wHint, hHint);
		}else{
			return super.getMinimumSize(wHint, hHint);
		}

	}
	
	private void build(IQueryBlock qb,LayoutContext context){
		if(qb == null)
			return;
		IGraph g = (IGraph)context.getQbBoundingMap().get(qb);

		// Nodes are taken from the front and children are appended at the back, so despite the
		// name this is a breadth-first queue that starts from the block's roots.
		List<IJoinSequenceNode> stack = new ArrayList<IJoinSequenceNode>();
		stack.addAll(qb.getRoots());
		
		while(!stack.isEmpty()){
			IJoinSequenceNode node =stack.get(0);
			stack.remove(0);
			// An inner query block gets its own figure, and its children are not queued here; the
			// nested QueryBlockFigure lays them out inside itself.
			if(node instanceof IQueryBlock){
				INode n = (INode)context.getNodeBoundingMap().get(node);
				Rectangle bds = n.getBoundingRectangle();
				Dimension size = new Dimension(bds.width,bds.height);
				Figure figure = createNodeFigure(node,size,context);
				
				getContents().add(figure);
				// The constraint is the precomputed layout rectangle, so the freeform layout
				// places the figure at that position and size.
				getContents().getLayoutManager().setConstraint(figure, bds);
				continue;
			}
			
			INode n = (INode)context.getNodeBoundingMap().get(node);
			Rectangle bds = n.getBoundingRectangle();
			Dimension size = new Dimension(bds.width,bds.height);
			Figure figure = createNodeFigure(node,size,context);
			
			getContents().add(figure);
			getContents().getLayoutManager().setConstraint(figure, bds);

			stack.addAll(node.getChildren());

			
		}
		List<IEdge> edges = g.getAllEdges();
		for(IEdge edge : edges){
			if(edge == null)
				continue;
			EdgeFigure edgeFigure = new EdgeFigure(edge);
			// A width and height of -1 make the freeform layout use the edge's preferred size, and
			// only the scaled origin from getBounds is kept.
			Rectangle bds = new Rectangle(edgeFigure.getBounds().x,edgeFigure.getBounds().y,-1,-1);
			getContents().add(edgeFigure);
			getContents().getLayoutManager().setConstraint(edgeFigure,bds );
		}
		this.bds = g.getBoundingRectangle();
	}
	
	protected void paintFigure(Graphics g) {
		super.paintFigure(g);
		if (this.showQueryBlockBoundary) {
			Rectangle r = getBounds();
			g.setBackgroundColor(ColorConstants.white);
			
			if (this.selected ) {
				g.setForegroundColor(ColorConstants.darkGreen);
				g.setLineStyle(Graphics.LINE_SOLID);
				g.setLineWidth(2);				
			} else {
				g.setForegroundColor(ColorConstants.darkGreen);
				g.setLineStyle(Graphics.LINE_SOLID);
				g.setLineWidth(1);
			}

			// The outline is drawn one pixel inside the figure's bounds; bounds (0,0,100,50) give
			// the rectangle (1,1,98,48).
			final Rectangle rect = new Rectangle(r.x + 1, r.y + 1, r.width - 2, r.height - 2);
			g.drawRectangle(rect);
		}
	}

	/**
	 * The block counts as virtual unless it has an IDENTIFILER property set and an
	 * IDENTIFILER.GENERATED property whose value is not "Y". A missing model or property also
	 * counts as virtual.
	 */
	public boolean isVirtual(){
		if(model == null)
			return true;
		IPropertySet set = (IPropertySet)model.getPropertyByName("IDENTIFILER");
		if(set == null){
			return true;
		}else{
			IAtomicProperty prop = (IAtomicProperty)model.getPropertyByName("IDENTIFILER.GENERATED");
			if(prop == null)
				return true;
			String v = prop.getValue();
			if("Y".equals(v)){
				return true;
			}
			return false;
				
		}

	}
	
	/**
	 * Returns the IDENTIFILER.ID value from inside the IDENTIFILER property set, or an empty
	 * string when the model, the set or the property is missing.
	 */
	public String getId() {
		if(model == null)
			return "";
		IPropertySet set = (IPropertySet)model.getPropertyByName("IDENTIFILER");
		if(set == null){
			return "";
		}else{
			IAtomicProperty prop = (IAtomicProperty)set.findPropertyByName("IDENTIFILER.ID");
			if(prop == null){
				return "";
			}
			return prop.getValue();
				
		}
	}


	public IJoinSequenceNode getModel() {
		return this.model;
	}

	public void addSelectionListener(INodeSelectionListener listener) {
		if(listener != null){
			this.listeners.add(listener);
		}	
	}

	public void removeSelectionListener(INodeSelectionListener listener) {
		if(listener != null){
			this.listeners.remove(listener);
		}	
	}
	
	
	
	private void onMousePressed(){
		if(this.listeners ==null || this.listeners.size() <= 0)
			return;
		for(INodeSelectionListener l : this.listeners){
			l.onSelected(this);
		}
	}

	public void setHighlighted(boolean highlighted) {
		
	}

	
	/**
	 * The header is recolored only when the boundary is shown. The outline width comes from
	 * paintFigure, which reads the selected flag during the repaint triggered below.
	 */
	public void select(boolean selected){
		this.selected = selected;
		if(getHeader() != null){
			if(this.selected == true){
				getHeader().setBackgroundColor(ColorConstants.darkGreen);
				getHeader().setForegroundColor(ColorConstants.white);
			}else{
				getHeader().setBackgroundColor(ColorConstants.titleGradient);
				getHeader().setForegroundColor(ColorConstants.titleForeground);
			}
		}
		this.revalidate();
		this.repaint();
	}

}
