/*
 * Draws one table-reference node of a join sequence graph as a rounded box. The box holds an
 * optional "(id)" label, a "schema.name" label and an optional "<access type>" label, all read
 * from the node's property sets once, when the figure is built. A mouse press on the figure
 * notifies every registered selection listener. Callers then set the node's look through select,
 * which changes the outline, and setHighlighted, which changes fill and text colors; both
 * revalidate and repaint.
 */
package com.ibm.datatools.dsoe.vph.joinsequence.ui.figures;

import com.ibm.datatools.dsoe.vph.joinsequence.core.model.IAtomicProperty;
import com.ibm.datatools.dsoe.vph.joinsequence.core.model.IJoinSequenceNode;
import com.ibm.datatools.dsoe.vph.joinsequence.core.model.IPropertySet;
import com.ibm.datatools.dsoe.vph.joinsequence.core.model.ITableReferenceNode;
import com.ibm.datatools.dsoe.vph.joinsequence.ui.IJoinSequenceNodeFigure;
import com.ibm.datatools.dsoe.vph.joinsequence.ui.util.Utility;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.GridData;
import org.eclipse.draw2d.GridLayout;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.MouseEvent;
import org.eclipse.draw2d.MouseListener;
import org.eclipse.draw2d.PositionConstants;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.swt.graphics.Font;

/**
 * The TableReferenceNode FIGURE USED IN GEF.
 */
public class TableReferenceNodeFigure extends Figure implements IJoinSequenceNodeFigure{

	/**
	 * Inner box that holds every label; its fill, line and foreground settings carry the highlight
	 * and selection states.
	 */
	private RoundRectangleFigure top = null;
	private ITableReferenceNode model = null;
	/**
	 * Fixed size reported by getPreferredSize whatever the hints are, so it must be non-null
	 * before layout runs.
	 */
	private Dimension size = null;
	private List<INodeSelectionListener> listeners = null;
	private boolean selected = false;
	private boolean highlighted = false;
	
	private Label idLabel = null;
	private Label labelA = null;
	private Label labelB = null;

	/**
	 * Fields are assigned before buildFigure because the label getters read model; listeners
	 * exists before any mouse press can reach onMousePressed.
	 */
	public TableReferenceNodeFigure(ITableReferenceNode model, Dimension size){
		this.model = model;
		this.size = size;
		listeners = new ArrayList<INodeSelectionListener>();
		buildFigure();
	}
	
	public Dimension getPreferredSize(int wHint, int hHint) {
		// Returns a fresh copy each call, so a caller that changes the result does not change the
		// stored size.
		return new Dimension(size.width, size.height);
	}

	public boolean isSelected() {
		return selected;
	}

	public boolean isHighlighted() {
		return this.highlighted;
	}

	@Override
	public void setHighlighted(boolean highlighted)
	{
		// Highlighting touches only fill and foreground, while select touches only line width and
		// color, so both states can show at once.
		this.highlighted = highlighted;
		if(this.highlighted){
			this.top.setFillColor(ColorConstants.darkGreen);
			this.top.setForegroundColor(ColorConstants.white);
		}
		else{
			this.top.setFillColor(ColorConstants.titleGradient);
			this.top.setForegroundColor(ColorConstants.titleForeground);
		}
		this.revalidate();
		this.repaint();
	}

	protected void buildFigure() {
		Font labelAFont = Utility.getLabelAFont();
		Font labelBFont = Utility.getLabelBFont();
		Font idFont = Utility.getIdFont();

		GridLayout layout = new GridLayout();
		// Zero margins and one column let the inner box fill the whole figure.
		layout.marginWidth = 0;
		layout.marginHeight = 0;
		layout.numColumns = 1;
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
		contentLayout.marginHeight = 6;
		// Two columns put idLabel and labelA side by side on the first row; labelB, if present,
		// spans both columns on a second row.
		contentLayout.numColumns = 2;
		contentLayout.verticalSpacing = 0;
		contentLayout.horizontalSpacing = 0;
		top.setLayoutManager(contentLayout);

		String id = getId();
		// A blank id still yields an added empty label, so labelA stays in the second column; for
		// example "7" becomes "(7)" and "  " becomes "".
		if(id.trim().length() == 0){
			id = "";
		}
		else{
			id = "(" + id + ")";
		}
		idLabel = new Label(id);
		idLabel.setTextAlignment(PositionConstants.RIGHT);
		top.add(idLabel);
		GridData gridData = new GridData();
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalAlignment = GridData.FILL;
		gridData.verticalAlignment = GridData.BEGINNING;
		contentLayout.setConstraint(idLabel, gridData);
		idLabel.setFont(idFont);
		
		//labelA
		String label_a = getSchema() + "." + getName();
	    // With no schema and no name the text is just ".", since both getters return "" in that
	    // case.
	    labelA = new Label(label_a);
	    labelA.setTextAlignment(PositionConstants.LEFT);
	    top.add(labelA);
	    gridData = new GridData();
	    gridData.grabExcessHorizontalSpace = true;
	    gridData.horizontalAlignment = GridData.FILL;
	    gridData.verticalAlignment = GridData.CENTER;
	    contentLayout.setConstraint(labelA, gridData);
	    labelA.setFont(labelAFont);
	    
		//labelB
		String label_b = getAccessType();
		if(label_b.trim().length() == 0){
			label_b = "";
		}
		else{
			label_b = "<" + label_b + ">";
		}
		// This test runs after the wrapping, so labelB is created only for a non-blank access type
		// and otherwise stays null.
		if(label_b.trim().length() > 0){
	    labelB = new Label(label_b);
	    labelB.setTextAlignment(PositionConstants.CENTER);
	    top.add(labelB);
	    gridData = new GridData();
	    gridData.grabExcessHorizontalSpace = true;
	    gridData.horizontalAlignment = GridData.FILL;
	    gridData.verticalAlignment = GridData.CENTER;
	    gridData.horizontalSpan = 2;
	    contentLayout.setConstraint(labelB, gridData);
	    labelB.setFont(labelBFont);
		}
		
	    // Selection fires on the press itself; double-click and release do nothing.
	    this.addMouseListener(new MouseListener(){
			@Override
			public void mouseDoubleClicked(MouseEvent me) {
			}
			@Override
			public void mousePressed(MouseEvent me) {
				onMousePressed();
			}
			@Override
			public void mouseReleased(MouseEvent me) {
			}
	    });
	}
	
	private void onMousePressed() {
	    // With no listeners the press is ignored; otherwise each listener is told, in the order
	    // they were added.
	    if(this.listeners == null || this.listeners.size() <= 0) return;
	    for(INodeSelectionListener listener : this.listeners) listener.onSelected(this);
	}
	
	public String getId(){
		if(this.model == null) return "";
		// Each getter returns "" when the model, the property set or the named property is
		// missing, so buildFigure gets text rather than null in those cases.
		IPropertySet set = (IPropertySet)model.getPropertyByName("IDENTIFILER");
	    if(set == null) return "";
	    IAtomicProperty prop = (IAtomicProperty)set.findPropertyByName("IDENTIFILER.ID");
	    return prop == null ? "" : prop.getValue();
	}
	
	public String getSchema(){
		if(this.model == null) return "";
		IPropertySet set = (IPropertySet)model.getPropertyByName("IDENTIFILER");
	    if(set == null) return "";
	    IAtomicProperty prop = (IAtomicProperty)set.findPropertyByName("IDENTIFILER.TBSCHEMA");
	    return prop == null ? "" : prop.getValue();
	}

	public String getName(){
		if(this.model == null) return "";
		IPropertySet set = (IPropertySet)model.getPropertyByName("IDENTIFILER");
	    if(set == null) return "";
	    IAtomicProperty prop = (IAtomicProperty)set.findPropertyByName("IDENTIFILER.TBNAME");
	    return prop == null ? "" : prop.getValue();
	}
	
	public String getAccessType(){
		if(this.model == null) return "";
		// The access type lives in its own "ACCESS" set, separate from the identifier set that
		// holds id, schema and name.
		IPropertySet set = (IPropertySet)model.getPropertyByName("ACCESS");
	    if(set == null) return "";
	    IAtomicProperty prop = (IAtomicProperty)set.findPropertyByName("ACCESS.ACCESS_TYPE");
	    return prop == null ? "" : prop.getValue();
	}
	
	@Override
	public IJoinSequenceNode getModel() {
		return this.model;
	}

	@Override
	public void addSelectionListener(INodeSelectionListener listener) {
		// Null is ignored, but duplicates are kept, so a listener added twice is notified twice
		// per press.
		if(listener != null) this.listeners.add(listener);
	}

	@Override
	public void select(boolean selected) {
		this.selected = selected;
		if(selected){
			// The outline stays on in both states; selection shows as a 2-pixel dark green line
			// versus a 1-pixel line in the default color.
			this.top.setOutlineShape(true);
			this.top.setLineWidth(2);
			this.top.setLineColor(ColorConstants.darkGreen);
		}
		else{
			this.top.setOutlineShape(true);
			this.top.setLineWidth(1);
			this.top.setLineColor(ColorConstants.buttonDarker);
		}
		this.revalidate();
		this.repaint();
	}

	@Override
	public void removeSelectionListener(INodeSelectionListener listener) {
		// Removes only the first matching entry, so a listener added twice keeps one registration.
		if(listener != null) this.listeners.remove(listener);
	}

}
