package com.ibm.datatools.routines.ui.editors.jar;

import com.ibm.datatools.routines.RoutinesPlugin;
import com.ibm.datatools.routines.editors.util.RoutineEditWidgetFactory;

import java.net.MalformedURLException;
import java.net.URL;

import org.eclipse.jface.preference.JFacePreferences;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontMetrics;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Layout;

/**
 * This is the basic editor form page class for the tabbed editors
 */
public class MultiPageRoutineEditorPage extends MultiPageRoutineEditorScrollablePage implements IPropertyChangeListener {
	/**
	 * Reserves a strip at the top of the composite for the title and gives the rest to the first
	 * child; it assumes at least one child.
	 */
	class PageLayout extends Layout {
		protected Point computeSize(Composite composite, int wHint, int hHint, boolean flushCache) {
			// When both hints are given they are returned unchanged; otherwise the title height is
			// added to the child's preferred height.
			if (wHint != -1 && hHint != -1) {
				return new Point(wHint, hHint);
			}
			Control client = composite.getChildren()[0];
			Point csize = client.computeSize(-1, -1, flushCache);
			if (headingVisible)
				csize.y += getTitleHeight();
			return csize;
		}
		protected void layout(Composite composite, boolean flushCache) {
			Rectangle clientArea = composite.getClientArea();
			Control client = composite.getChildren()[0];
			int theight = headingVisible ? getTitleHeight() : 0;
			// Example: a 300-pixel client area with a 25-pixel title leaves a 275-pixel child
			// starting 25 pixels down.
			client.setBounds(clientArea.x, clientArea.y + theight, clientArea.width, clientArea.height - theight);
		}
	}

	// instance fields
	private String title = "";
	private Font titleFont;
	private int TITLE_VMARGIN = 5;
	private Composite control;

	private RoutineEditWidgetFactory factory;
	private Image headingImage;
	private boolean headingVisible = true;
	private final URL BASE_URL = RoutinesPlugin.getInstallURL();
	protected String ICONS_PATH = "icons/";

	protected final int SIZING_CLIENT_AREA_WIDTH = 450;

	MultiPageRoutineEditorHeader header;

	/**
	 * Constructs an editor page.
	 */
	public MultiPageRoutineEditorPage(RoutineEditWidgetFactory factory) {
		this.factory = factory;

		this.titleFont = JFaceResources.getHeaderFont();

		// Register this page as a preference listener.
		JFacePreferences.getPreferenceStore().addPropertyChangeListener(this);
	}

	public Control getContent(Composite parent, boolean showHome) {
		Composite container = (Composite) super.createContent(parent, showHome);
		return container;
	}

	public Control createChildContent(Composite parent, boolean showHome) {
		header = new MultiPageRoutineEditorHeader(parent, SWT.NULL);
		header.setLayout(new PageLayout());
		// Both banner and home images are created anew and never disposed in this class.
		Image backGroundImage = create(ICONS_PATH, "page_banner.gif");
		header.setBackgroundImage(backGroundImage);
		header.setText(title);
		if (showHome) {
			Image buttonImage = create(ICONS_PATH, "home_nav.gif");
			header.setButtonImage(buttonImage);
		}
		Composite formParent = factory.createComposite(header);
		createPageContent(formParent);
		control = header;
		return header;
	}

	/**
	 * Creates the control content of this page.
	 * 
	 * @param parent
	 *            parent control
	 */
	protected void createPageContent(Composite parent) {
		GridLayout layout = new GridLayout();
		layout.numColumns = 1;
		parent.setLayout(layout);
		GridData data = new GridData(GridData.FILL_BOTH);
		parent.setLayoutData(data);
	}

	/**
	 * Returns the title of this page.
	 */
	public String getTitle() {
		return title;
	}

	/**
	 * Returns the title area height.
	 */
	private int getTitleHeight() {
		int imageHeight = 0;
		// On the motif platform the heading image is not counted toward the title height.
		if (headingImage != null && !SWT.getPlatform().equals("motif")) {
			imageHeight = headingImage.getBounds().height;
		}
		int fontHeight = 0;
		if (control != null) {
			// A GC is created just to measure the header font and is disposed right away.
			GC gc = new GC(control);
			gc.setFont(JFaceResources.getHeaderFont());
			FontMetrics fm = gc.getFontMetrics();
			fontHeight = fm.getHeight();
			gc.dispose();
		}
		// Example: an 18-pixel font with 5-pixel margins gives 28, unless the heading image is
		// taller.
		int height = fontHeight + TITLE_VMARGIN + TITLE_VMARGIN;
		return Math.max(height, imageHeight);
	}

	/**
	 * Sets the title of this page.
	 */
	public void setTitle(String newTitle) {
		title = newTitle;
		if (control != null) {
			// The title is stored even before the control exists; createChildContent applies it
			// later.
			if (control instanceof MultiPageRoutineEditorHeader) {
				((MultiPageRoutineEditorHeader) control).setText(newTitle);
			}
			control.redraw();
		}
	}

	/**
	 * Loads an image from the prefix and name specified.
	 * 
	 * @param prefix
	 *            path prefix for the image.
	 * @param name
	 *            file name of the image to load.
	 */
	public Image create(String prefix, String name) {
		return ImageDescriptor.createFromURL(makeImageURL(prefix, name))
				.createImage();
	}

	/**
	 * Returns an URL with its path correctly built in order to access a graphic
	 * file.
	 */
	private URL makeImageURL(String prefix, String name) {
		String path = prefix + name;
		URL url = null;
		try {
			// A malformed URL yields null, which is then passed on to createFromURL.
			url = new URL(this.BASE_URL, path);
		} catch (MalformedURLException e) {
		}
		return url;
	}

	/**
	 * Adds a selection listener to the page header.
	 */
	public void addSelectionListenerToHeader(SelectionListener listener) {
		// Valid only after createChildContent has built the header.
		header.addSelectionListener(listener);
	}

	/**
	 * Handles property change notifications.
	 * 
	 * @param e
	 *            the property change event
	 */
	public void propertyChange(PropertyChangeEvent e) {
		// If the hyperlinking colors change, refresh the links on this page.
		if (e.getProperty().equals(JFacePreferences.HYPERLINK_COLOR)
				|| e.getProperty().equals(JFacePreferences.ACTIVE_HYPERLINK_COLOR)) {
			factory.updateHyperlinkColors();
		}
	}

	public void dispose() {
		// Fails if the page content was never created, since header is still null.
		header.dispose();
		JFacePreferences.getPreferenceStore().removePropertyChangeListener(
				this);
	}
}
