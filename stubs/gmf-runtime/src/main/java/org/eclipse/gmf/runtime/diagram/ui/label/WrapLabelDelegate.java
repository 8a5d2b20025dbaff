// Stand-in for org.eclipse.gmf.runtime.diagram.ui.label.WrapLabelDelegate of the graphical modelling
// runtime (not served): the label delegate of a WrapLabel.
package org.eclipse.gmf.runtime.diagram.ui.label;

import org.eclipse.gmf.runtime.draw2d.ui.figures.WrapLabel;

public class WrapLabelDelegate implements ILabelDelegate {

	private final WrapLabel label;

	public WrapLabelDelegate(WrapLabel label) {
		this.label = label;
	}

	public String getText() {
		return label.getText();
	}

	public void setText(String text) {
		label.setText(text);
	}

	public void setTextUnderline(boolean underline) {
		label.setTextUnderline(underline);
	}

	public void setTextStrikeThrough(boolean strikeThrough) {
		label.setTextStrikeThrough(strikeThrough);
	}

	/**
	 * This stub sets the wrap alignment here, as setTextJustification does; the runtime's delegate
	 * sets the label alignment.
	 */
	public void setAlignment(int alignment) {
		label.setTextWrapAlignment(alignment);
	}

	public void setTextJustification(int justification) {
		label.setTextWrapAlignment(justification);
	}
}
