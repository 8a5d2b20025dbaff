/*
 * Lays out a ScopeFigure2 for a table and a LocalPredicatesFigure side by side in a horizontal
 * flow layout. The predicates figure can be shown or hidden by adding it to or removing it from
 * this figure's children. The constructor builds both figures, and its call to
 * setShowLocalPredicate(false) removes the predicates figure, so only the scope figure shows at
 * first.
 */
package com.ibm.datatools.dsoe.vph.common.ui.graph.figures;

import com.ibm.datatools.dsoe.vph.common.ui.graph.model.HighLightMarker;

import java.util.List;

import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.FlowLayout;
import org.eclipse.draw2d.IFigure;

public class JoinGraphScopeFigure2 extends Figure {

	private ScopeFigure2 figure = null;
	private LocalPredicatesFigure predicatesFigure = null;

	// true means also show scope's local predicates, false means no.
	private boolean showLocalPredicate = false;

	/**
	 * The predicates figure is created once and kept in a field so that it can be re-added later.
	 * When it is re-added it is appended after the scope figure.
	 */
	public JoinGraphScopeFigure2(String tabno, List<String> localPredicates, HighLightMarker marker) {
		super();
		FlowLayout layout = new FlowLayout();
		layout.setHorizontal(true);
		this.setLayoutManager(layout);
		figure = new ScopeFigure2(tabno, marker);
		add(figure);
		predicatesFigure = new LocalPredicatesFigure(localPredicates);
		add(predicatesFigure);

		setShowLocalPredicate(showLocalPredicate);

	}

	public IFigure getContents() {
		return figure.getContents();
	}

	public ScopeFigure2 getScopeFigure() {
		return figure;
	}

	/**
	 * Forwards the marker to the scope figure, then revalidates this container because the scope
	 * figure's size may change.
	 */
	public void setMarker(HighLightMarker marker) {

		this.figure.setMarker(marker);
		this.revalidate();
		this.repaint();
	}

	/**
	 * @return the predicatesFigure
	 */
	public LocalPredicatesFigure getPredicatesFigure() {
		return predicatesFigure;
	}

	/**
	 * @return the showLocalPredicate
	 */
	public boolean isShowLocalPredicate() {
		return showLocalPredicate;
	}

	/**
	 * @param showLocalPredicate
	 *            the showLocalPredicate to set
	 */
	public void setShowLocalPredicate(boolean showLocalPredicate) {
		// The contains checks stop a repeated call with the same value from adding or removing the
		// predicates figure twice. Both branches end with a relayout and repaint.
		this.showLocalPredicate = showLocalPredicate;
		if (this.showLocalPredicate) {
			if (!this.getChildren().contains(predicatesFigure)) {
				this.add(predicatesFigure);
			}
		} else {
			if (this.getChildren().contains(predicatesFigure)) {
				this.remove(predicatesFigure);
			}
		}

		this.revalidate();
		this.repaint();
	}
}
