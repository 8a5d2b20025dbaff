// Stand-in for org.eclipse.gmf.runtime.draw2d.ui.figures.WrapLabel of the graphical modelling runtime (not
// served): a label (icon and text) whose text wraps at its width when wrapping is on (the text flow of
// draw2d, served 3.2), aligned left, centre or right.
package org.eclipse.gmf.runtime.draw2d.ui.figures;

import org.eclipse.draw2d.BorderLayout;
import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.PositionConstants;
import org.eclipse.draw2d.text.FlowPage;
import org.eclipse.draw2d.text.ParagraphTextLayout;
import org.eclipse.draw2d.text.TextFlow;
import org.eclipse.swt.graphics.Image;

public class WrapLabel extends Figure {

	private final Label icon = new Label();

	private final FlowPage page = new FlowPage();

	private final TextFlow text = new TextFlow();

	private boolean wrap;

	public WrapLabel() {
		this(""); //$NON-NLS-1$
	}

	public WrapLabel(String s) {
		setLayoutManager(new BorderLayout());
		add(icon, BorderLayout.LEFT);
		page.add(text);
		add(page, BorderLayout.CENTER);
		setTextWrap(false);
		setText(s);
	}

	public String getText() {
		return text.getText();
	}

	public void setText(String s) {
		text.setText(s == null ? "" : s); //$NON-NLS-1$
	}

	public Image getIcon() {
		return icon.getIcon();
	}

	public void setIcon(Image image) {
		icon.setIcon(image);
		icon.setVisible(image != null);
	}

	/** Wraps the text at the label's width, or keeps it on one line, truncated. */
	public void setTextWrap(boolean wrap) {
		this.wrap = wrap;
		// the text flow takes its flow context from the page when added to it: added again after its new layout
		boolean inPage = text.getParent() == page;
		if (inPage) {
			page.remove(text);
		}
		text.setLayoutManager(new ParagraphTextLayout(text,
				wrap ? ParagraphTextLayout.WORD_WRAP_SOFT : ParagraphTextLayout.WORD_WRAP_TRUNCATE));
		if (inPage) {
			page.add(text);
		}
		revalidate();
	}

	/** PositionConstants.LEFT, CENTER or RIGHT. */
	public void setTextWrapAlignment(int alignment) {
		page.setHorizontalAligment(alignment == PositionConstants.CENTER ? PositionConstants.CENTER
				: alignment == PositionConstants.RIGHT ? PositionConstants.RIGHT : PositionConstants.LEFT);
	}

	private boolean underline;

	private boolean strikeThrough;

	/** Underlines the text (drawn under the text flow). */
	public void setTextUnderline(boolean underline) {
		this.underline = underline;
		repaint();
	}

	/** Strikes the text through (drawn across the text flow). */
	public void setTextStrikeThrough(boolean strikeThrough) {
		this.strikeThrough = strikeThrough;
		repaint();
	}

	protected void paintChildren(org.eclipse.draw2d.Graphics graphics) {
		super.paintChildren(graphics);
		if (underline || strikeThrough) {
			org.eclipse.draw2d.geometry.Rectangle r = text.getBounds();
			graphics.setForegroundColor(getForegroundColor());
			if (underline) {
				graphics.drawLine(r.x, r.bottom() - 1, r.right(), r.bottom() - 1);
			}
			if (strikeThrough) {
				int y = r.y + r.height / 2;
				graphics.drawLine(r.x, y, r.right(), y);
			}
		}
	}
}
