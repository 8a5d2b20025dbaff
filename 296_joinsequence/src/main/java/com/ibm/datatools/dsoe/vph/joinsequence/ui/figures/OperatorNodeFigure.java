/*
 * Shows one operator node of a join sequence as a fixed-size rounded box. An inner title box lists
 * the operator id in parentheses and the operator type, both read as atomic properties from the
 * model. A mouse press on the figure passes the figure to every registered selection listener.
 * Callers then drive the visual state through select, which thickens and recolors the title
 * outline, and setHighlighted, which swaps its fill and text colors. Both methods edit only the
 * title box that buildFigure creates, so the constructor's call to buildFigure has to come first.
 */
package com.ibm.datatools.dsoe.vph.joinsequence.ui.figures;

import com.ibm.datatools.dsoe.vph.joinsequence.core.model.IAtomicProperty;
import com.ibm.datatools.dsoe.vph.joinsequence.core.model.IJoinSequenceNode;
import com.ibm.datatools.dsoe.vph.joinsequence.core.model.IOperatorNode;
import com.ibm.datatools.dsoe.vph.joinsequence.ui.IJoinSequenceNodeFigure;
import com.ibm.datatools.dsoe.vph.joinsequence.ui.util.Utility;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.GridData;
import org.eclipse.draw2d.GridLayout;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.MouseEvent;
import org.eclipse.draw2d.MouseListener;
import org.eclipse.draw2d.PositionConstants;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.swt.graphics.Font;

public class OperatorNodeFigure extends RoundRectangleFigure implements IJoinSequenceNodeFigure{
	/**
	 * Inner title box that holds both labels; highlighting and selection restyle this box rather
	 * than the outer figure.
	 */
	private RoundRectangleFigure top = null;
	private Dimension size = null;
	private IOperatorNode model = null;
	private boolean highlighted = false;
	/**
	 * Notified in insertion order on each mouse press. Null is never added, but the same listener
	 * can be added twice and is then called twice.
	 */
	private List<INodeSelectionListener> listeners = null;
	private boolean selected = false;
	
	public OperatorNodeFigure(IOperatorNode model, Dimension size){
		this.model = model;
		this.size = size;
		this.listeners = new ArrayList<INodeSelectionListener>();
		buildFigure();
	}
	
	public boolean isSelected(){
		return this.selected;
	}
	
	public boolean isHighlighted(){
		return this.highlighted;
	}
	
	public void setHighlighted(boolean highlighted){
		this.highlighted = highlighted;
		if(this.highlighted == true){
			this.top.setFillColor(ColorConstants.darkGreen);
			this.top.setForegroundColor(ColorConstants.white);
		}else{
			this.top.setFillColor(ColorConstants.titleGradient);
			this.top.setForegroundColor(ColorConstants.titleForeground);
		}
		revalidate();
		repaint();
	}
	
	/**
	 * Ignores both hints and returns a copy of the size passed to the constructor, so the layout
	 * cannot stretch or shrink the node.
	 */
	public Dimension getPreferredSize(int wHint, int hHint){
		return new Dimension(size.width, size.height);
	}
	
	protected void buildFigure(){
		Font labelAFont = Utility.getLabelAFont();
		Font idFont = Utility.getIdFont();
		
		
		GridLayout layout = new GridLayout();
		layout.marginWidth = 0;
		layout.marginHeight = 0;
		layout.numColumns = 2;
		setLayoutManager(layout);

		top = new RoundRectangleFigure();
		top.setGradient(false);
		top.setFillColor(ColorConstants.titleGradient);
		top.setOutlineShape(true);
		top.setLineColor(ColorConstants.buttonDarker);
		top.setForegroundColor(ColorConstants.titleForeground);
		add(top);
		
		GridLayout contentLayout = new GridLayout();
		contentLayout.marginWidth = 7;
		contentLayout.marginHeight = 5;
		contentLayout.numColumns = 2;
		contentLayout.verticalSpacing = 0;
		contentLayout.horizontalSpacing = 0;
		top.setLayoutManager(contentLayout);
		
		// A blank id produces an empty label rather than "()"; for example, id "3" shows as "(3)".
		String id = getOperatorId();
		if(id.trim().length() == 0){
			id = "";
		}else{
			id = new StringBuilder("(").append(id).append(")").toString();
		}
		Label idLabel = new Label(id);
		idLabel.setTextAlignment(PositionConstants.RIGHT);
		top.add(idLabel);
		GridData gridData = new GridData();
		// Both labels grab excess width in the two-column title layout, so they share one row: the
		// right-aligned id first, then the operator type.
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalAlignment = GridData.FILL;
		gridData.verticalAlignment = GridData.BEGINNING;
		contentLayout.setConstraint(idLabel, gridData);
		idLabel.setFont(idFont);

		String label_a = getOperatorName();
		Label labelA = new Label(label_a);
		labelA.setTextAlignment(PositionConstants.LEFT);
		top.add(labelA);
		GridData gridData1 = new GridData();
		gridData1.grabExcessHorizontalSpace = true;
		gridData1.horizontalAlignment = GridData.FILL;
		gridData1.verticalAlignment = GridData.CENTER;
		contentLayout.setConstraint(labelA, gridData1);
		labelA.setFont(labelAFont);
		
		//listener
		this.addMouseListener(new MouseListener(){

			public void mouseDoubleClicked(MouseEvent arg0) {
								
			}

			public void mousePressed(MouseEvent arg0) {
				onMousePressed();
			}

			public void mouseReleased(MouseEvent arg0) {
								
			}	
		});
		
	}
	
	
	private void onMousePressed(){
		if(this.listeners ==null || this.listeners.size() <= 0)
			return;
		for(INodeSelectionListener l : this.listeners){
			l.onSelected(this);
		}
	}
	
	public String getName() {
		if(model == null)
			return "";
		String s = "";
		IAtomicProperty id = (IAtomicProperty)model.getPropertyByName("OPERATOR_ID");
		// Unlike getOperatorId, this adds the parentheses even when the id property is missing, so
		// a node with only type "X" yields "()X", and one with id 3 yields "(3)X".
		s = new StringBuilder("(").append((id == null ? "" : id.getValue())).append(")").toString();
		IAtomicProperty type = (IAtomicProperty)model.getPropertyByName("OPERATOR_TYPE");
		s = new StringBuilder(s).append((type == null ? "" : type.getValue())).toString();
		return s;
	}

	public String getOperatorId() {
		if(model == null)
			return "";
		IAtomicProperty id = (IAtomicProperty)model.getPropertyByName("OPERATOR_ID");
		return id == null ? "" : id.getValue();
	}
	
	public String getOperatorName() {
		if(model == null)
			return "";
		IAtomicProperty type = (IAtomicProperty)model.getPropertyByName("OPERATOR_TYPE");
		return type == null ? "" : type.getValue();
	}

	public IJoinSequenceNode getModel() {
		return this.model;
	}

	public void addSelectionListener(INodeSelectionListener listener) {
		if(listener != null){
			this.listeners.add(listener);
		}	
	}

	/**
	 * Only the title box's outline width and color change; the flag itself is read back through
	 * isSelected.
	 */
	public void select(boolean selected) {
		this.selected = selected;
		
		if(this.selected == true){
			top.setOutlineShape(true);
			top.setLineWidth(2);
			top.setLineColor(ColorConstants.darkGreen);
		}else{
			top.setOutlineShape(true);
			top.setLineWidth(1);
			top.setLineColor(ColorConstants.buttonDarker);
		}
		this.revalidate();
		this.repaint();
	}

	public void removeSelectionListener(INodeSelectionListener listener) {
		if(listener != null){
			this.listeners.remove(listener);
		}		
	}

}
