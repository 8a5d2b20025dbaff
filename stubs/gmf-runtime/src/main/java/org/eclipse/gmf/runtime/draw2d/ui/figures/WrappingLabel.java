// Stand-in for org.eclipse.gmf.runtime.draw2d.ui.figures.WrappingLabel of the graphical modelling runtime
// (not served): a label figure whose text wraps at its width (draw2d's text flow, served 3.2).
package org.eclipse.gmf.runtime.draw2d.ui.figures;

import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.PositionConstants;
import org.eclipse.draw2d.StackLayout;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.draw2d.text.FlowPage;
import org.eclipse.draw2d.text.ParagraphTextLayout;
import org.eclipse.draw2d.text.TextFlow;

public class WrappingLabel extends Figure {

	private final FlowPage page = new FlowPage();

	private final TextFlow text = new TextFlow();

	private boolean wrap = true;

	public WrappingLabel() {
		this(""); //$NON-NLS-1$
	}

	public WrappingLabel(String s) {
		setLayoutManager(new StackLayout());
		text.setLayoutManager(new ParagraphTextLayout(text, ParagraphTextLayout.WORD_WRAP_SOFT));
		page.add(text);
		add(page);
		setText(s);
	}

	public String getText() {
		return text.getText();
	}

	public void setText(String s) {
		text.setText(s == null ? "" : s); //$NON-NLS-1$
	}

	public boolean isTextWrapOn() {
		return wrap;
	}

	/** Wraps the text at the label's width, or keeps it on one line, truncated. */
	public void setTextWrap(boolean wrap) {
		this.wrap = wrap;
		text.setLayoutManager(new ParagraphTextLayout(text,
				wrap ? ParagraphTextLayout.WORD_WRAP_SOFT : ParagraphTextLayout.WORD_WRAP_TRUNCATE));
		revalidate();
	}

	/** The bounds the text takes. */
	public Rectangle getTextBounds() {
		return text.getBounds().getCopy();
	}

	/** PositionConstants.LEFT, CENTER or RIGHT. */
	public void setAlignment(int alignment) {
		page.setHorizontalAligment(alignment == PositionConstants.CENTER ? PositionConstants.CENTER
				: alignment == PositionConstants.RIGHT ? PositionConstants.RIGHT : PositionConstants.LEFT);
	}
}
