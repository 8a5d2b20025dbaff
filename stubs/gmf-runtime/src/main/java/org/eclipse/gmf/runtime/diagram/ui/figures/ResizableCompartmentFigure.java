// Stand-in for org.eclipse.gmf.runtime.diagram.ui.figures.ResizableCompartmentFigure of the graphical
// modelling runtime (not served): a compartment of a shape: an optional title above a scroll pane whose
// contents hold the compartment's children; its ratio is its share of the shape's height.
package org.eclipse.gmf.runtime.diagram.ui.figures;

import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.ScrollPane;
import org.eclipse.draw2d.ToolbarLayout;

public class ResizableCompartmentFigure extends Figure {

	private final Label title;

	private final ScrollPane scrollPane = new ScrollPane();

	private final Figure contents = new Figure();

	private Double ratio;

	public ResizableCompartmentFigure(String compartmentTitle) {
		ToolbarLayout layout = new ToolbarLayout();
		layout.setStretchMinorAxis(true);
		setLayoutManager(layout);
		title = new Label(compartmentTitle == null ? "" : compartmentTitle); //$NON-NLS-1$
		add(title);
		contents.setLayoutManager(new ToolbarLayout());
		scrollPane.setContents(contents);
		add(scrollPane);
		setTitleVisibility(compartmentTitle != null);
	}

	public void setTitleVisibility(boolean visible) {
		title.setVisible(visible);
		revalidate();
	}

	public ScrollPane getScrollPane() {
		return scrollPane;
	}

	/** The figure that holds the compartment's children. */
	public IFigure getContentPane() {
		return contents;
	}

	public Double getRatio() {
		return ratio;
	}

	public void setRatio(Double ratio) {
		this.ratio = ratio;
		revalidate();
	}
}
