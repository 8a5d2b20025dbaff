package com.ibm.datatools.routines.editors;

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
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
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
 * Editor page that draws a banner header above the page content and listens to JFace preference
 * changes so hyperlink colors follow the user's settings.
 */
public class MultiPageRoutineEditorPage extends
		MultiPageRoutineEditorScrollablePage implements IPropertyChangeListener 
{
	/**
	 * The title of the page.
	 */
	private String title = ""; //$NON-NLS-1$
	/**
	 * The heading font.
	 */
	private Font titleFont;
	/**
	 * The title vertical margin.
	 */
	private int TITLE_VMARGIN =5;
	/**
	 * The page content control.
	 */
	private Composite control;
	private RoutineEditWidgetFactory factory;
	private Image headingImage;
	private boolean headingVisible = true;
	
	private final URL BASE_URL = RoutinesPlugin.getInstallURL();

	/**
	 * The base location for icons
	 */
	protected String ICONS_PATH = "icons/"; //$NON-NLS-1$
	
	
	/**
	 * Preferred width for the client area of the form.
	 */
	protected final int SIZING_CLIENT_AREA_WIDTH = 450;
	
	MultiPageRoutineEditorHeader header;

	/**
	 * Lays out the header's first child below the title strip; the header must have at least one
	 * child or both methods throw ArrayIndexOutOfBoundsException.
	 */
	class PageLayout extends Layout 
	{
		/* (non-Javadoc)
		 * @see org.eclipse.swt.widgets.Layout#computeSize(org.eclipse.swt.widgets.Composite, int, int, boolean)
		 */
		protected Point computeSize(Composite composite, int wHint, int hHint,
				boolean flushCache) {
			// Both hints given means the caller has fixed the size, so the child is not measured.
			if (wHint != SWT.DEFAULT && hHint != SWT.DEFAULT)
				return new Point(wHint, hHint);
			Control client = composite.getChildren()[0];
			Point csize = client.computeSize(SWT.DEFAULT, SWT.DEFAULT,
					flushCache);
			if (headingVisible)
				csize.y += getTitleHeight();
			return csize;
		}
		protected void layout(Composite composite, boolean flushCache) 
		{
			Rectangle r = composite.getClientArea();
			Control client = composite.getChildren()[0];
			// Title strip height is reserved only while the heading is visible; the child gets the
			// remaining client area.
			int theight = headingVisible ? getTitleHeight() : 0;
			client
					.setBounds(r.x, r.y + theight, r.width, r.height - theight);
		}
	}

	/**
	 * @param factory
	 */
	public MultiPageRoutineEditorPage(RoutineEditWidgetFactory factory) {
		this.factory = factory;

		//Initialize fonts to the current fonts
		this.titleFont = JFaceResources.getHeaderFont();
		
		// Registers with the global preference store; dispose() must run to remove this listener
		// or the page stays reachable from the store.
		JFacePreferences.getPreferenceStore().addPropertyChangeListener(this);
	}
	
	public Control getContent(Composite parent, boolean showHome) {
		Composite container = (Composite)super.createContent(parent, showHome);
		return container;
	}

	/**
	 * Builds the header, its banner and optional home button, then the page content; control is
	 * set only after this, so getTitleHeight() returns just the margins before it.
	 */
	public Control createChildContent(Composite parent, boolean showHome) 
	{
		header = new MultiPageRoutineEditorHeader(parent, SWT.NULL);
		
		header.setLayout(new PageLayout());
		
		Image backGroundImage = create(ICONS_PATH, "page_banner.gif");//$NON-NLS-1$
		header.setBackgroundImage(backGroundImage);
		disposeWithHeader(backGroundImage);
		header.setText(title);
		
		if (showHome) 
		{
			Image buttonImage = create(ICONS_PATH, "home_nav.gif");//$NON-NLS-1$
			header.setButtonImage(buttonImage);
			disposeWithHeader(buttonImage);
		}
		
		// This composite becomes the header's first child, which PageLayout positions under the
		// title.
		Composite formParent = factory.createComposite(header);

		createPageContent(formParent);
		control = header;
		return header;
	}

	private void disposeWithHeader(final Image image) {
		header.addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent e) {
				image.dispose();
			}
		});
	}

	/**
	 * Clients should override this method and create the page contents
	 * here.
	 * 
	 * @param parent the parent composite
	 */
	protected void createPageContent(Composite parent) 
	{
		GridLayout layout = new GridLayout();
		layout.numColumns = 1;
		parent.setLayout(layout);
		parent.setLayoutData(new GridData(GridData.FILL_HORIZONTAL | GridData.FILL_VERTICAL));
	}

	public String getTitle() {
		return title;
	}
	
	/**
	 * Height is the header font height plus a 5-pixel margin above and below, or the heading image
	 * height if taller; for example, a 15-pixel font gives 25.
	 */
	private int getTitleHeight() {
		int imageHeight = 0;
		// The heading image is not counted on the motif platform.
		if (headingImage != null && !SWT.getPlatform().equals("motif")) //$NON-NLS-1$
			imageHeight = headingImage.getBounds().height;
		int fontHeight = 0;
		if (control != null) {
			// A GC holds a native resource, so it is disposed right after reading the font
			// metrics.
			GC gc = new GC(control);
			gc.setFont(JFaceResources.getHeaderFont());
			FontMetrics fm = gc.getFontMetrics();
			fontHeight = fm.getHeight();
			gc.dispose();
		}
		int height = fontHeight + TITLE_VMARGIN + TITLE_VMARGIN; 
		return Math.max(height, imageHeight);
	}
	

	/**
	 * Stores the title even before the control exists so createChildContent() can apply it later.
	 */
	public void setTitle(String newTitle)
	{
		title = newTitle;
		
		if (control != null) {
			if (control instanceof MultiPageRoutineEditorHeader)
				((MultiPageRoutineEditorHeader) control).setText(newTitle);
			control.redraw();
		}
	}
	
	/**
	 * This method creates and maintains a set of icons
	 * It returns the requested icon or null if none could be found.
	 *
	 * @param prefix the prefix to prepend to iconfiles
	 * @param name the name of the file
	 * @return Image -> the image object or null
	 */
	public Image create(String prefix, String name) {
	  // If makeImageURL returns null the descriptor cannot load the file; createImage() then falls
	  // back to JFace's default image rather than returning null.
	  ImageDescriptor desc = ImageDescriptor.createFromURL(makeImageURL(prefix, name));
	  return desc.createImage() ;
	}
	
	/**
	 * This method makes the URL for the specified icon.
	 *
	 * @param prefix the prefix to prepend to the file name
	 * @param name the name of the file
	 * @return URL -> the URL determined or null if one could not be determined
	 *
	 */
	private URL makeImageURL(String prefix, String name) {
		// The prefix is expected to end with a slash, e.g. "icons/" + "home_nav.gif" resolves to
		// icons/home_nav.gif under the plugin install URL.
		String path = prefix + name;
	  URL url = null;
	  try {
	  	url = new URL(BASE_URL, path);
	  }
	  catch (MalformedURLException exc) {
	  }
	  return url;
	}	
	
	/**
	 * This method sets up SelectionListener to
	 * the Titlebar button instead of overriding doAction()
	 */	
	public void addSelectionListenerToHeader(SelectionListener listener){
		// Valid only after createChildContent(); before that header is null and this throws
		// NullPointerException.
		header.addSelectionListener(listener);
	}

	public void propertyChange(PropertyChangeEvent e)
	{
		if (	e.getProperty().equals(JFacePreferences.HYPERLINK_COLOR) ||
				e.getProperty().equals(JFacePreferences.ACTIVE_HYPERLINK_COLOR))
		{
			factory.updateHyperlinkColors();
		}
	}
	
	/**
	 * Removes the preference listener registered in the constructor; header must already exist or
	 * this throws before the listener is removed.
	 */
	public void dispose(){
		header.dispose();
		JFacePreferences.getPreferenceStore().removePropertyChangeListener(this);
	}
}
