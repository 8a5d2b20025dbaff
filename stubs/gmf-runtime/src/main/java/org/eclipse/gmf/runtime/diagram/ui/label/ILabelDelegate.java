// Stand-in for org.eclipse.gmf.runtime.diagram.ui.label.ILabelDelegate of the graphical modelling runtime
// (not served): the label of a text compartment, whatever figure shows it.
package org.eclipse.gmf.runtime.diagram.ui.label;

public interface ILabelDelegate {

	String getText();

	void setText(String text);

	void setTextUnderline(boolean underline);

	void setTextStrikeThrough(boolean strikeThrough);

	/** PositionConstants.LEFT, CENTER or RIGHT: where the label's text and icon sit in it. */
	void setAlignment(int alignment);

	/** PositionConstants.LEFT, CENTER or RIGHT: how the lines of the text are justified. */
	void setTextJustification(int justification);
}
