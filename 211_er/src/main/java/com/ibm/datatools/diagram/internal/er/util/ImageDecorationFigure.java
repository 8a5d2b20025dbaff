package com.ibm.datatools.diagram.internal.er.util;

import com.ibm.datatools.diagram.internal.core.util.ResourceLoader;

import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.MouseEvent;
import org.eclipse.draw2d.MouseListener;
import org.eclipse.draw2d.MouseMotionListener;
import org.eclipse.draw2d.PositionConstants;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gmf.runtime.draw2d.ui.mapmode.MapModeUtil;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Cursor;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

/**
 * A figure which displays like an Image. Used to decorate elements to contain
 * additional information.
 */
public class ImageDecorationFigure extends Figure {
	private Image img;
	/**
	 * Kept in logical units and zero when there is no image; setImage is the only place that
	 * updates it.
	 */
	private Dimension size = new Dimension();
	private int alignment;

	/**
	 * Creates a new ImageDecorationFigure. The default alignment is
	 * PositionConstants.CENTER
	 * 
	 * @see PositionConstants
	 */
	public ImageDecorationFigure() {
		this(null, PositionConstants.CENTER);
	}

	/**
	 * Creates a new ImageDecorationFigure. The default alignment is
	 * PositionConstants.CENTER
	 * 
	 * @param image
	 *            The {@link Image}to be used by the figure
	 * @see PositionConstants
	 */
	public ImageDecorationFigure(Image image) {
		this(image, PositionConstants.CENTER);
	}

	/**
	 * Creates a new ImageDecorationFigure.
	 * 
	 * @param image
	 *            The {@link Image} to be used by the figure
	 * @param alignment
	 *            The alignment to be used to place the image in the figure
	 */
	public ImageDecorationFigure(Image image, int alignment) {
		setImage(image);
		setAlignment(alignment);

		/* Mouse listener */
		addMouseListener(new MouseListener() {

			public void mousePressed(MouseEvent me) {
			}

			public void mouseReleased(MouseEvent me) {
			}

			public void mouseDoubleClicked(MouseEvent me) {
			}
		});

		/* Mouse Motion listener */
		addMouseMotionListener(new MouseMotionListener() {
			private Cursor cursor = null;
			private Image previousImage = null; // store image to restore after hover
			private Shell shell = null; // shell whose cursor was changed on entry

			public void mouseDragged(MouseEvent me) {
			}

			// A new Cursor is made on each entry and disposed on exit. mouseExited relies on a
			// prior mouseEntered, since cursor is null otherwise.
			public void mouseEntered(MouseEvent me) {
				// Change cursor
				cursor = new Cursor(Display.getDefault(), SWT.CURSOR_HELP);
				shell = Display.getDefault().getActiveShell();
				if (shell != null)
					shell.setCursor(cursor);

				// save current image and replace it with the quick assist image
				previousImage = getImage();
				// setImage recomputes size and revalidates, so the hover image can change the
				// figure's preferred size while the pointer is over it.
				setImage(ResourceLoader.INSTANCE.queryAbsolutePathImageFromRegistry("quickassist.gif"));
			}

			public void mouseExited(MouseEvent me) {
				// Set cursor back to default
				if (shell != null)
					shell.setCursor(null);
				shell = null;
				cursor.dispose();
				cursor = null;

				// restore previous image
				setImage(previousImage);
				previousImage = null;
			}

			public void mouseHover(MouseEvent me) {
			}

			public void mouseMoved(MouseEvent me) {
			}
		});
	}

	/**
	 * Returns the <code>Image</code> used to display this
	 * <code>ImageDecorationFigure</code>
	 * 
	 * @return the image used to display the figure
	 * 
	 */
	public Image getImage() {
		return img;
	}

	/**
	 * Returns the preferred size of the figure.
	 * 
	 * @param wHint-
	 *            the width hint
	 * @param hHint-
	 *            the height hint
	 */
	public Dimension getPreferredSize(int wHint, int hHint) {
		// Both hints are ignored. The stored Dimension is returned itself, not a copy.
		return size;
	}

	/**
	 * Renders the figure and paints its image.
	 * 
	 * @param graphics -
	 *            Graphics for rendering figure
	 */
	protected void paintFigure(Graphics graphics) {
		super.paintFigure(graphics);
		
		// Nothing is drawn when there is no image, but the superclass still paints the background.
		if(getImage() == null ) {
		    return;
		}
		
		Rectangle area = getClientArea();
		int x = 0, y = 0;

		// Y Alignment
		switch (alignment & 0x05) {		    
		case PositionConstants.TOP:
			y = area.y;
			break;
		case PositionConstants.BOTTOM:
			y = area.y + area.height - size.height;
			break;
		default:
			y = area.y + (area.height - size.height) / 2;
		}

		// X Alignment
		switch (alignment & 0x18) {
		case PositionConstants.LEFT:
			x = area.x;
			break;
		case PositionConstants.RIGHT:
			x = area.x + area.width - size.width;
			break;
		default:
			x = area.x + (area.width - size.width) / 2;
		}

		// Draw image
		graphics.drawImage(getImage(), x, y);
	}

	/**
	 * Sets the tooltip to be displayed.
	 * 
	 * @param message -
	 *            the message to be displayed
	 * 
	 */
	public void setToolTip(String message, int color) {
		// Replaces any earlier tooltip with a plain label holding the message.
		Label l = new Label();
		l.setText(message);
		super.setToolTip(l);
	}

	/**
	 * Sets the alignment of this ImageDecorationFigure
	 * 
	 * @param align
	 *            The value for alignment
	 * 
	 */
	public void setAlignment(int align) {
		alignment = align;
	}

	/**
	 * Sets the image of this ImageDecorationFigure and updates its size
	 * 
	 * @param image
	 *            The image to display, or <code>null</code>
	 * 
	 */
	public void setImage(Image image) {
		// Setting the same image again skips revalidate and repaint.
		if (img == image) {
			return;
		}

		img = image;
		if (img != null) {
			org.eclipse.swt.graphics.Rectangle r = image.getBounds();
			// Image bounds are device pixels; they are converted to the current map mode's logical
			// units so they match getClientArea() coordinates.
			size = new Dimension(MapModeUtil.getMapMode().DPtoLP(r.width), MapModeUtil.getMapMode().DPtoLP(r.height));
		} else {
			size = new Dimension();
		}
		revalidate();
		repaint();
	}
}
