package com.ibm.datatools.routines.editors;

import com.ibm.datatools.routines.ui.editors.jar.MultiPageRoutineEditorScrollablePage;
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
 * This class is the super class of the pages in the multi-page routine
 * editors. It extends the scrollable page by providing extra
 * code for the following features:
 *     - Provides the header (Icon, Text)
 *     - provides the layout information for the header and the page content.
 * 
 */
public class MultiPageRoutineEditorPage 
extends MultiPageRoutineEditorScrollablePage
implements IPropertyChangeListener {
    private String title=""; //$NON-NLS-1$
    private Font titleFont;
    private int TITLE_VMARGIN = 5;
    private Composite control;
    private RoutineEditWidgetFactory factory; 
    private Image headingImage;
	private boolean headingVisible = true;
	private final URL BASE_URL = RoutinesPlugin.getInstallURL();
    protected String ICONS_PATH = "icons/";  //$NON-NLS-1$
    protected final int SIZING_CLIENT_AREA_WIDTH = 450;
	MultiPageRoutineEditorHeader header;

    /**
     * Reserves the title height above the single child, which must exist, since getChildren()[0]
     * is used.
     */
    class PageLayout extends Layout { 
        protected Point computeSize(Composite composite, int wHint, int hHint,
		boolean flushCache) { 
            // When both hints are given they are returned as-is, without measuring the child.
            if (wHint != SWT.DEFAULT && hHint != SWT.DEFAULT)
                return new Point(wHint, hHint);
            Control client = composite.getChildren()[0];
            Point csize = client.computeSize(SWT.DEFAULT, SWT.DEFAULT, flushCache);
			if (headingVisible)
            	csize.y += getTitleHeight();
            return csize; 
        } 
        protected void layout(Composite composite, boolean flushCache) { 
            Rectangle clientArea = composite.getClientArea();
            Control client = composite.getChildren()[0];
			// The child starts below the heading; with the heading hidden it fills the whole
			// client area.
			int theight = headingVisible ? getTitleHeight() : 0;
            client.setBounds(clientArea.x , clientArea.y + theight, clientArea.width, clientArea.height - theight);
        } 
    }
    
    /**
     * Constructor
     */
    public MultiPageRoutineEditorPage(RoutineEditWidgetFactory factory) {
        this.factory = factory;
        titleFont = JFaceResources.getHeaderFont();
        // Registered for hyperlink colour changes; dispose removes this listener.
        JFacePreferences.getPreferenceStore().addPropertyChangeListener(this);
    }

    public Control getContent(Composite parent, boolean showHome) {
        Composite container = (Composite) super.createContent(parent, showHome);    
        return container;
    }
    
    /**
     * Invoked by the parent scrollable page.
     * Creates the page.
     */
    public Control createChildContent(Composite parent, boolean showHome) {
        // create the header
		header = new MultiPageRoutineEditorHeader(parent, SWT.NONE);
		header.setLayout(new PageLayout());
		final Image backGroundImage = create(ICONS_PATH, "page_banner.gif"); //$NON-NLS-1$
		header.setBackgroundImage(backGroundImage);
		header.addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent e) {
				backGroundImage.dispose();
			}
		});
		header.setText(title);
		if (showHome) {
			final Image buttonImage = create(ICONS_PATH, "home_nav.gif"); //$NON-NLS-1$
			header.setButtonImage(buttonImage);
			header.addDisposeListener(new DisposeListener() {
				public void widgetDisposed(DisposeEvent e) {
					buttonImage.dispose();
				}
			});
		}
		
        // create the contents of the page
        Composite formParent = factory.createComposite(header);
        // The subclass fills this composite, which is the header's only child as PageLayout
        // expects.
        createPageContent(formParent);
        
        control = header;
        return header;
    }
    
    /**
     * Creates the controls for this page.
     * 
     * Sub-classes should override this method to put actual contents within the
     * parent composite.
     * 
     * @param parent container 
     * parent container for the page.
     */
    protected void createPageContent(Composite parent) {
	    GridLayout layout = new GridLayout();
		layout.numColumns = 1;
		parent.setLayout(layout);
		parent.setLayoutData(new GridData(GridData.FILL_BOTH));
	}

    /**
     * Returns the current title of the tab page.
     */
    public String getTitle() {
		return title;
	}
	/**
	 * Returns the tab's title area height, in pixels.
	 * This value accounts for the larger of the image and text heights, 
	 * plus vertical margins above and below.
	 */
    private int getTitleHeight() {
		// Compute the height of the heading image
		int imageHeight = 0;
		// On Motif the image height is ignored and only the text counts.
		if (headingImage != null && !SWT.getPlatform().equals("motif")) //$NON-NLS-1$
			// On Motif, only the text is used for the heading.
			imageHeight = headingImage.getBounds().height;

		// Compute the height of the heading title
		int fontHeight = 0;
		// Before the header exists, the font height is 0, so the height is just the two margins.
		if (control != null) {
			GC gc = new GC(control);
			gc.setFont(JFaceResources.getHeaderFont());
			FontMetrics fm = gc.getFontMetrics();
			fontHeight = fm.getHeight();
			gc.dispose();
		}
		
		// With a 15-pixel font height this gives 15 + 5 + 5 = 25, unless the image is taller.
		int height = fontHeight + TITLE_VMARGIN + TITLE_VMARGIN ;
		return Math.max(height, imageHeight);
	}
	
    /**
     * Called to set the title of the tab page.
     */
    public void setTitle(String newTitle) {
	    // The title is stored even before the control exists; createChildContent applies it to the
	    // header later.
	    this.title = newTitle;
	    if (control != null) {
			if (control instanceof MultiPageRoutineEditorHeader) {
				((MultiPageRoutineEditorHeader)control).setText(newTitle);
			}
		    control.redraw();
	    }
    }

    /**
	 * Returns an Image located from the prefix and name passed in, relative
	 * to the plugin install URL.
	 */
	public Image create(String prefix, String name) {
		return ImageDescriptor.createFromURL(makeImageURL(prefix,
				name)).createImage();
	}

	private URL makeImageURL(String prefix, String name) {
		// The prefix is joined directly to the name, so it must end with a slash; "icons/" +
		// "page_banner.gif" gives "icons/page_banner.gif".
		String path = new StringBuilder(String.valueOf(prefix)).append(name).toString();
		URL url = null;
		// If the URL is malformed, null is returned and createFromURL receives null.
		try {
			url = new URL(BASE_URL, path);
		} catch (MalformedURLException e) {
			// not likely
		}
		return url;
	} 
	
	public void addSelectionListenerToHeader(SelectionListener listener) {
        // Valid only after createChildContent has built the header.
        this.header.addSelectionListener(listener);
    }
	
	/**
	 * Called when the property changes.  This can happen if the
	 * user modifies a global color or font.
	 * 
	 * @see IPropertyChangeListener
     */
	public void propertyChange(PropertyChangeEvent e){
		if(e.getProperty().equals(JFacePreferences.HYPERLINK_COLOR) ||
		   e.getProperty().equals(JFacePreferences.ACTIVE_HYPERLINK_COLOR)) {		   
			factory.updateHyperlinkColors();
	    } 
	}
	
	public void dispose(){
		// The header exists only if the page content was created.
		if (header != null)
			header.dispose();
		JFacePreferences.getPreferenceStore().removePropertyChangeListener(this);
	}
   
}
