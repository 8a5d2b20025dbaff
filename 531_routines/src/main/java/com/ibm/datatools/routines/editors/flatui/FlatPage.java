/*
 * Forms the base for one tab of a flat editor: an outer control, either scrollable or plain, whose
 * content is built only on first activation. That content is a heading strip painted above a
 * two-column grid of registered sections. createControl makes only the outer control.
 * setActivated(true) later builds fControl2 with FormLayout, which reserves getTitleHeight pixels
 * at the top for the heading that paintControl draws, and lets each section create its control in
 * registration order. The page listens to the JFace font registry, so a font change reloads the
 * header font and lays the sections out again. Read-only state, refresh, disposal and deactivation
 * are passed on to each section.
 */
package com.ibm.datatools.routines.editors.flatui;

import java.util.Iterator;
import java.util.Vector;

import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.graphics.Color;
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
import org.eclipse.swt.widgets.ScrollBar;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.actions.ActionFactory;

public abstract class FlatPage implements IFlatPage {

    protected WidgetFactory fWf;
    protected Color fHeadingBackground = null;
    protected Color fHeadingForeground = null;
    protected boolean fHeadingVisible = true;
    protected Image fHeadingImage;
    protected String fHeadingText;
    /**
     * Tab index assigned by the hosting editor through setPageIndex.
     */
    protected int fPageIndex;
    protected Composite fParent;
    private boolean fScrollable = true;
    protected Font fTitleFont;
    protected Vector fSections = null;
    /**
     * Outer control returned as the tab's page control; it exists once createControl has run.
     */
    protected Composite fControl1;
    /**
     * Content composite that holds the heading strip and the section grid. It stays null until the
     * first setActivated(true), and getTitleHeight needs it.
     */
    protected Composite fControl2;
    private int TITLE_HMARGIN = 10;
    private int TITLE_VMARGIN = 5;
    protected String fTabText;
    private boolean fVerticalFit = true;

    /**
     * Lays out fControl2, whose only child is the section grid, and keeps the heading strip free
     * above that child.
     */
    class FormLayout extends Layout {
        protected Point computeSize(Composite composite, int wHint, int hHint, boolean flushCache) {
            // When both hints are given they are returned unchanged. Otherwise the size is the
            // grid's preferred size plus the heading height; for example, a 300x200 grid with a
            // 27-pixel heading reports 300x227.
            if (wHint != SWT.DEFAULT && hHint != SWT.DEFAULT) {
                return new Point(wHint, hHint);
            }

            Control[] children = composite.getChildren();
            Control client = children[0];
            Point csize = client.computeSize(SWT.DEFAULT, SWT.DEFAULT, flushCache);
            if (fHeadingVisible) {
                csize.y += getTitleHeight();
            }
            return csize;
        }

        protected void layout(Composite composite, boolean flushCache) {
            Rectangle clientArea = composite.getClientArea();
            Control[] children = composite.getChildren();
            Control client = children[0];
            // The grid fills the client area below the heading; with the heading hidden it starts
            // at the top.
            int theight = fHeadingVisible ? getTitleHeight() : 0;
            client.setBounds(clientArea.x, clientArea.y + theight, clientArea.width, clientArea.height - theight);
        }
    }

    /**
     * The page registers itself as a font-registry listener, which dispose removes. The banner
     * image comes from the widget factory.
     */
    public FlatPage(WidgetFactory wf) {
        super();
        fWf = wf;
        fTitleFont = JFaceResources.getHeaderFont();
        JFaceResources.getFontRegistry().addListener(this);
        createHeadingImage();
    }

    /**
     * Only the outer control is built here. setScrollable and setVerticalFit must be called before
     * this to take effect. With vertical fit, the scrolled composite stretches its content to the
     * viewport in both directions.
     */
    public void createControl(Composite parent) {

        fParent = parent;

        setHeadingForeground(fWf.getColor("__blackColor"));

        if (fScrollable) {
            ShowFocusScrolledComposite scomp = new ShowFocusScrolledComposite(fParent, SWT.V_SCROLL | SWT.H_SCROLL);

            if (isVerticalFit()) {
                scomp.setExpandHorizontal(true);
                scomp.setExpandVertical(true);
            }

            initializeScrollBars(scomp);
            fControl1 = scomp;
        } else {
            // The plain composite uses a zero-margin GridLayout, which is why fControl2 later gets
            // FILL_BOTH grid data.
            fControl1 = new Composite(fParent, SWT.NULL);
            GridLayout layout = new GridLayout();
            layout.marginHeight = 0;
            layout.marginWidth = 0;
            fControl1.setLayout(layout);
        }
    }

    /**
     * Requires at least one registered section, since fSections is created only by
     * registerSection. Each section's control becomes one cell of the two-column grid, in
     * registration order.
     */
    protected void createSectionControls(Composite formParent) {

        Iterator iterator = fSections.iterator();
        while (iterator.hasNext()) {
            IFlatPageSection fps = (IFlatPageSection) iterator.next();
            Control secCon = fps.createControl(formParent);
            fps.setGridData(secCon);
        }
    }

    private void createHeadingImage() {
        fHeadingImage = fWf.getBanner();
    }

    public void dispose() {
        JFaceResources.getFontRegistry().removeListener(this);

        if (fSections != null) {
            Iterator iter = fSections.iterator();
            while (iter.hasNext()) {
                IFlatPageSection section = (IFlatPageSection) iter.next();
                section.dispose();
            }
        }
    }

    public Composite getPageControl() {
        return fControl1;
    }

    public final Color getHeadingBackground() {
        return fHeadingBackground;
    }

    public final Color getHeadingForeground() {
        return fHeadingForeground;
    }

    public final Image getHeadingImage() {
        return fHeadingImage;
    }

    public final String getHeadingText() {
        return fHeadingText;
    }

    /**
     * The heading height is the title font height plus the top and bottom margins, or the banner
     * height if that is larger. On the motif platform the banner is not drawn, so it is ignored.
     * For example, font height 17 gives 17+5+5=27, and a 40-pixel banner raises it to 40.
     */
    protected final int getTitleHeight() {
        int imageHeight = 0;

        if (fHeadingImage != null && !SWT.getPlatform().equals("motif")) {
            Rectangle r = fHeadingImage.getBounds();
            imageHeight = r.height;
        }

        // The GC holds a native resource, so it is disposed once the metrics are read.
        GC gc = new GC(fControl2);
        gc.setFont(fTitleFont);
        FontMetrics fm = gc.getFontMetrics();
        int fontHeight = fm.getHeight();

        gc.dispose();

        int height = fontHeight + TITLE_VMARGIN + TITLE_VMARGIN;

        return Math.max(height, imageHeight);
    }

    private final static int HBAR_INCREMENT = 10;
    private final static int HPAGE_INCREMENT = 40;
    public final static int VBAR_INCREMENT = 10;
    public final static int VPAGE_INCREMENT = 40;
    protected final static int HSPACING = 10;
    protected final static int VSPACING = 20;

    /**
     * Line scrolling moves 10 pixels and page scrolling 40; a bar is null when the composite lacks
     * that scroll style.
     */
    protected final void initializeScrollBars(ScrolledComposite scomp) {

        ScrollBar bar = scomp.getHorizontalBar();
        if (bar != null) {
            bar.setIncrement(HBAR_INCREMENT);
            bar.setPageIncrement(HPAGE_INCREMENT);
        }

        bar = scomp.getVerticalBar();
        if (bar != null) {
            bar.setIncrement(VBAR_INCREMENT);
            bar.setPageIncrement(VPAGE_INCREMENT);
        }
    }

    public boolean isHeadingVisible() {
        return fHeadingVisible;
    }

    public boolean isVerticalFit() {
        return fVerticalFit;
    }

    /**
     * With a banner, the strip is filled with the heading background if one is set. The banner is
     * drawn at the top-left corner, and the text is drawn transparently over it at the margin
     * offset (10, 5). Without a banner, the text is drawn at the same offset in the factory
     * colours.
     */
    private void paint(Control form, GC gc) {
        Rectangle bounds = form.getBounds();
        int height = getTitleHeight();

        if (fHeadingImage != null) {
            Rectangle imageBounds = fHeadingImage.getBounds();
            int x = bounds.width - imageBounds.width;
            int y = 0;
            x = 0;

            if (fHeadingBackground != null) {
                gc.setBackground(fHeadingBackground);
                gc.fillRectangle(0, 0, bounds.width, height);
            }

            if (!SWT.getPlatform().equals("motif")) {
                gc.drawImage(fHeadingImage, x, y);
            }

            if (fHeadingForeground != null) {
                gc.setForeground(fHeadingForeground);
            } else {
                gc.setForeground(fWf.getForegroundColor());
            }

            gc.setFont(fTitleFont);
            gc.drawText(getHeadingText(), TITLE_HMARGIN, TITLE_VMARGIN, true);
        } else {
            gc.setFont(fTitleFont);
            gc.setBackground(fWf.getColor("__default__header__"));
            gc.setForeground(fWf.getForegroundColor());
            gc.drawText(getHeadingText(), TITLE_HMARGIN, TITLE_VMARGIN, true);
        }
    }

    /**
     * The content is built only on the first activation; later activations reuse it.
     */
    public void setActivated(boolean isActivated) {
        if (isActivated) {

            if (fControl2 == null) {
                fControl2 = new Composite(fControl1, SWT.NULL);
                fControl2.setBackground(fWf.getBackgroundColor());
                fControl2.setForeground(fWf.getForegroundColor());
                fControl2.addPaintListener(this);
                fControl2.setLayout(new FormLayout());

                Composite formParent = fWf.createComposite(fControl2);

                GridLayout gl = new GridLayout();
                gl.numColumns = 2;
                gl.marginWidth = HSPACING;
                gl.horizontalSpacing = HSPACING;
                gl.verticalSpacing = VSPACING;
                formParent.setLayout(gl);

                createSectionControls(formParent);

                // The scrolled composite takes the content, and its scroll range is sized from the
                // content's preferred size.
                if (fControl1 instanceof ShowFocusScrolledComposite) {
                    ShowFocusScrolledComposite sc = (ShowFocusScrolledComposite) fControl1;
                    sc.setContent(fControl2);
                    sc.init(1);
                    updateScrolledComposite();
                }

                // FILL_BOTH matters when fControl1 is the plain GridLayout composite. The outer
                // background is matched to the content so no other colour shows around it.
                GridData gd = new GridData(GridData.FILL_BOTH);
                fControl2.setLayoutData(gd);

                fControl1.setBackground(fControl2.getBackground());
                fControl2.layout(true);
                fControl1.layout(true);
            }
        }

        // On deactivation, each table section is asked to finish table editing before the tab is
        // left; this needs fSections to be non-null.
        if (!isActivated) {
            Iterator sections = fSections.iterator();
            while (sections.hasNext()) {
                IFlatPageSection section = (IFlatPageSection) sections.next();
                if (section instanceof ITableWithButtonsSection)
                    ((ITableWithButtonsSection) section).finishTableEditing();
            }
        }
    }

    /**
     * Focus goes to the first registered section, if there is one.
     */
    public void setSectionFocus() {
        if (fSections != null && fSections.size() > 0 && fSections.get(0) instanceof IFlatPageSection) {
            ((IFlatPageSection) fSections.get(0)).setFocus();
        }
    }

    /**
     * This listener is registered only on fControl2, so event.widget is that composite.
     */
    public final void paintControl(PaintEvent event) {
        if (!fHeadingVisible) {
            return;
        }
        Control form = (Control) event.widget;
        paint(form, event.gc);
    }

    /**
     * Any font-registry change reloads the header font. If the content exists, every section is
     * notified with a null event, and the content is then laid out again, repainted and given a
     * scroll range recomputed for the new sizes.
     */
    public void propertyChange(PropertyChangeEvent event) {
        fTitleFont = JFaceResources.getHeaderFont();
        if (fControl2 != null) {
            if (fSections != null) {
                Iterator sections = fSections.iterator();
                while (sections.hasNext()) {
                    IFlatPageSection section = (IFlatPageSection) sections.next();
                    section.propertyChange(null);
                }
            }
            fControl2.layout(true);
            fControl2.redraw();
            updateScrolledComposite();
        }
    }

    /**
     * The list is created on first registration, and a section already present is ignored.
     * Sections should be registered before the first activation, since only then are their
     * controls created.
     */
    protected void registerSection(IFlatPageSection section) {
        if (fSections == null) {
            fSections = new Vector();
        }

        if (!fSections.contains(section)) {
            fSections.add(section);
        }
    }

    protected void setScrollable(boolean scrollable) {
        fScrollable = scrollable;
    }

    public final void setHeadingBackground(Color newHeadingBackground) {
        fHeadingBackground = newHeadingBackground;
    }

    public final void setHeadingForeground(Color newHeadingForeground) {
        fHeadingForeground = newHeadingForeground;
    }

    public final void setHeadingImage(Image newHeadingImage) {
        fHeadingImage = newHeadingImage;
    }

    /**
     * Laying out again lets FormLayout add or reclaim the heading strip.
     */
    public void setHeadingVisible(boolean visible) {
        fHeadingVisible = visible;
        if (fControl2 != null)
            fControl2.layout(true);
    }

    public void setOutlineSelection(IStructuredSelection sel) {}

    public final void setHeadingText(String newHeadingText) {
        fHeadingText = newHeadingText;
    }

    public final void setVerticalFit(boolean newVerticalFit) {
        fVerticalFit = newVerticalFit;
    }

    /**
     * The scroll range is recomputed even if nothing was removed.
     */
    public void unregisterSection(IFlatPageSection section) {

        if (fSections != null && fSections.contains(section)) {
            fSections.remove(section);
        }

        updateScrolledComposite();
    }

    /**
     * Sizes the content to its preferred size and makes that the minimum, so scroll bars appear
     * when the viewport is smaller. For example, content preferring 500x800 in a 400x600 viewport
     * scrolls both ways. fControl2 must exist when the page is scrollable.
     */
    public void updateScrolledComposite() {
        if (fControl1 instanceof ScrolledComposite) {
            ScrolledComposite sc = (ScrolledComposite) fControl1;
            Point newSize = fControl2.computeSize(SWT.DEFAULT, SWT.DEFAULT);
            fControl2.setSize(newSize);
            sc.setMinSize(newSize);
        }
    }

    /**
     * Performs cut, copy, paste, select-all and delete directly on a Text control and returns
     * true. Any other control or action id returns false, so the caller handles it.
     */
    protected boolean canPerformDirectly(String id, Control control) {

        if (control instanceof Text) {
            Text text = (Text) control;

            if (id.equals(ActionFactory.CUT.getId())) {
                text.cut();
                return true;
            } else if (id.equals(ActionFactory.COPY.getId())) {
                text.copy();
                return true;
            } else if (id.equals(ActionFactory.PASTE.getId())) {
                text.paste();
                return true;
            } else if (id.equals(ActionFactory.SELECT_ALL.getId())) {
                text.selectAll();
                return true;
            } else if (id.equals(ActionFactory.DELETE.getId())) {

                // with nothing selected, delete the character after the caret
                int count = text.getSelectionCount();
                if (count == 0) {
                    int caretPos = text.getCaretPosition();
                    text.setSelection(caretPos, caretPos + 1);
                }

                // Inserting an empty string replaces the selection. For example, in "abc" with the
                // caret at 1, the selection covers "b" and "ac" is left.
                text.insert("");
                return true;
            }
        }
        return false;
    }

    public final int getPageIndex() {
        return fPageIndex;
    }

    public final void setPageIndex(int pageIndex) {
        fPageIndex = pageIndex;
    }

    /**
     * Passes the flag to each section; a page with no sections does nothing.
     */
    public final void setReadOnly(boolean readOnly) {

        if (fSections == null) {
            return;
        }

        Iterator iterator = fSections.iterator();
        while (iterator.hasNext()) {
            IFlatPageSection section = (IFlatPageSection) iterator.next();
            section.setReadOnly(readOnly);
        }
    }
    
   
    
    public final String getTabText(){
        return fTabText;
    }
    
   public final void setTabText(String tabText){
        fTabText = tabText;
    }  
  
  /**
   * Returns the field itself, so changes made through it affect the page; it is null before any
   * section is registered.
   */
  public Vector getSections(){
      return this.fSections;
  }
  
  /**
   * Every section must be a FlatPageSection, since each one is cast before refresh.
   */
  public void refreshSections(){
      if (fSections == null) {
          return;
      }

      Iterator iter = fSections.iterator();
      while (iter.hasNext()) {
    	  FlatPageSection section = (FlatPageSection) iter.next();
          section.refresh();
      }
      
  }
}
