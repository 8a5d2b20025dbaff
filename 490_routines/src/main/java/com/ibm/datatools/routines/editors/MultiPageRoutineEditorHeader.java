package com.ibm.datatools.routines.editors;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;

/**
 * The heading of a page of the multi-page routine editors: the page title drawn in the header font over the
 * banner image, with an optional home button at the right whose click is reported to the selection
 * listeners. The page's layout puts the page content below the heading.
 */
public class MultiPageRoutineEditorHeader extends Composite {
	private static final int MARGIN = 5;
	private String text = ""; //$NON-NLS-1$
	private Image buttonImage;
	private List<SelectionListener> listeners = new ArrayList<SelectionListener>();

	public MultiPageRoutineEditorHeader(Composite parent, int style) {
		super(parent, style);
		addPaintListener(e -> paint(e));
		addMouseListener(new MouseAdapter() {
			public void mouseUp(MouseEvent e) {
				if (isOnButton(e.x, e.y))
					fireSelection();
			}
		});
	}

	public void setText(String text) {
		this.text = text == null ? "" : text; //$NON-NLS-1$
		redraw();
	}

	public void setButtonImage(Image image) {
		buttonImage = image;
		redraw();
	}

	public void addSelectionListener(SelectionListener listener) {
		listeners.add(listener);
	}

	/** The home button's bounds: at the right of the heading, vertically in its margin; null without button. */
	protected Rectangle getButtonBounds() {
		if (buttonImage == null)
			return null;
		Rectangle image = buttonImage.getBounds();
		return new Rectangle(getClientArea().width - image.width - MARGIN, MARGIN, image.width, image.height);
	}

	boolean isOnButton(int x, int y) {
		Rectangle bounds = getButtonBounds();
		return bounds != null && bounds.contains(x, y);
	}

	void fireSelection() {
		Event event = new Event();
		event.widget = this;
		SelectionEvent selection = new SelectionEvent(event);
		for (SelectionListener listener : new ArrayList<SelectionListener>(listeners))
			listener.widgetSelected(selection);
	}

	private void paint(PaintEvent e) {
		GC gc = e.gc;
		gc.setFont(JFaceResources.getHeaderFont());
		gc.setForeground(getForeground());
		gc.drawText(text, MARGIN, MARGIN, SWT.DRAW_TRANSPARENT);
		Rectangle button = getButtonBounds();
		if (button != null)
			gc.drawImage(buttonImage, button.x, button.y);
	}
}
