/*
 * Shows a list of predicate strings as a vertical column of left-aligned labels, one label per
 * string in list order. Every label shares a single font and color taken from the registries. A
 * null or empty list gives a figure with no children.
 */
package com.ibm.datatools.dsoe.vph.common.ui.graph.figures;

import com.ibm.datatools.dsoe.vph.common.ui.graph.model.IUIConstant;
import com.ibm.datatools.dsoe.vph.common.ui.util.ColorRegistry;
import com.ibm.datatools.dsoe.vph.common.ui.util.FontRegistry;

import java.util.List;

import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.FlowLayout;
import org.eclipse.draw2d.Label;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;

/**
 * <p>
 * This class represents the predicate list figure in the table reference node figure.
 * </p>
 */
public class LocalPredicatesFigure extends Figure
{

	private List<String> predicates = null;

	/**
	 * <p>
	 * Initiates the figure with the predicate list.
	 * </p>
	 * 
	 * @param predicates
	 */
	public LocalPredicatesFigure(List<String> predicates)
	{
		Font predicateFont;
		Color predicateColor;
		this.predicates = predicates;
		FlowLayout layout = new FlowLayout();
		// Vertical flow stacks the labels top to bottom, so each predicate gets its own row.
		layout.setHorizontal(false);
		this.setLayoutManager(layout);
		// The font and color are looked up once, before the loop, and every label reuses them.
		predicateFont = FontRegistry.getInstance().getFont(null, IUIConstant.PREDICATE_FONTDATA);
		predicateColor = ColorRegistry.getInstance().getColor(IUIConstant.PREDICATE_COLOR);
		// With a null list the figure stays empty.
		if (this.predicates != null)
		{
			int count = this.predicates.size();
			for (int i = 0; i < count; i++)
			{
				String predicate = this.predicates.get(i);
				Label label = new Label();
				label.setForegroundColor(predicateColor);
				label.setFont(predicateFont);

				label.setTextAlignment(Label.LEFT);
				label.setText(predicate);

				this.add(label);

			}
		}

	}

}
