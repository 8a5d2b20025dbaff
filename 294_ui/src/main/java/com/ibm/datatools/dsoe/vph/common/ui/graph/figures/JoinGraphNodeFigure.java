/*
 * Shows a join graph node as a horizontal row holding the table reference figure followed by an
 * optional local predicates figure. Both children are created once in the constructor; showing or
 * hiding predicates adds or removes that same predicates figure rather than rebuilding it, and
 * marker changes go to the table reference figure.
 */
package com.ibm.datatools.dsoe.vph.common.ui.graph.figures;

import com.ibm.datatools.dsoe.vph.common.ui.graph.model.HighLightMarker;

import java.util.List;

import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.FlowLayout;

public class JoinGraphNodeFigure extends Figure {
	
	private TableReferenceFigure tableReferenceFigure = null;
	
	private LocalPredicatesFigure predicatesFigure = null;
	
	private boolean showLocalPredicate = false;
	
	public void setMarker(HighLightMarker marker)
	{
		tableReferenceFigure.setMarker(marker);
		
		revalidate();
		repaint();
	}
	
	public JoinGraphNodeFigure(String tabno, String tableName, String correlationName, List<String> predicates, HighLightMarker marker)
	{
		FlowLayout layout = new FlowLayout();
		layout.setHorizontal(true);
		setLayoutManager(layout);
		
		tableReferenceFigure = new TableReferenceFigure(tabno, tableName, correlationName, marker);
		add(tableReferenceFigure);
		
		predicatesFigure = new LocalPredicatesFigure(predicates);
		add(predicatesFigure);
		// The flag starts false, so this removes the predicates figure just added: predicates stay
		// hidden until setShowLocalPredicate(true).
		setShowLocalPredicate(showLocalPredicate);
	}

	public TableReferenceFigure getTableReferenceFigure() {
		return tableReferenceFigure;
	}
	
	public LocalPredicatesFigure getPredicatesFigure() {
		return predicatesFigure;
	}

	public boolean isShowLocalPredicate() {
		return showLocalPredicate;
	}

	public void setShowLocalPredicate(boolean showLocalPredicate) {
		this.showLocalPredicate = showLocalPredicate;
		if(this.showLocalPredicate)
		{
			// Checked so the figure is never added twice; when added back it goes after the table
			// reference figure.
			if(getChildren().contains(predicatesFigure)==false)
				add(predicatesFigure);
		}	
		else
		{
			if(getChildren().contains(predicatesFigure))
				remove(predicatesFigure);
		}	
		
		revalidate();
		repaint();
	}

}
