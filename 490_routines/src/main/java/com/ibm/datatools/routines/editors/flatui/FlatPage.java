/*
 * Builds one tab of a flat editor: a heading band painted above a two-column grid of section
 * controls. createControl makes the outer control, either scrolling or plain. The inner content,
 * with its heading and the sections registered through registerSection, is only built on the first
 * setActivated(true). The inner content uses FormLayout to reserve the title height, and
 * paintControl draws the heading into that space. The page listens to the JFace font registry from
 * construction until dispose, and rebuilds layout and scroll sizes on font changes. Read-only
 * state, focus, refresh, table-edit completion and disposal are all passed on to the registered
 * sections in order.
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

////////////////////////////////////////////////////////////////////////
//
// Flat Page
//
// A Flat Page is a scrollable region.
//
// A Flat Page contains one or more Flat Sections.
//
////////////////////////////////////////////////////////////////////////
public abstract class FlatPage implements IFlatPage {

	protected WidgetFactory fWf;

	protected Color fHeadingBackground = null;
	protected Color fHeadingForeground = null;
	protected boolean fHeadingVisible = true;
	protected Image fHeadingImage;
	protected String fHeadingText;
	/**
	 * Tab index written by the editor's addPage.
	 */
	protected int fPageIndex;

	protected Composite fParent;

	/**
	 * Read only by createControl, so setScrollable has to be called before it.
	 */
	private boolean fScrollable = true;
	protected Font fTitleFont;
	protected Vector fSections = null;
	/**
	 * Outer page control handed to the editor, either a ShowFocusScrolledComposite or a plain
	 * composite.
	 */
	protected Composite fControl1;
	/**
	 * Inner content composite. It stays null until the first activation, and getTitleHeight needs
	 * it for its GC.
	 */
	protected Composite fControl2;
	private int TITLE_HMARGIN = 10;
	private int TITLE_VMARGIN = 5;
	protected String fTabText;
	private boolean fVerticalFit = true;

	/**
	 * Places the composite's first child below a title band of getTitleHeight pixels, or at the
	 * top when the heading is hidden.
	 */
	class FormLayout extends Layout {

		/**
		 * Constructor for FormLayout.
		 */
		public FormLayout() {
			super();
		}

		/*
		 * (non-Javadoc)
		 *
		 * @see org.eclipse.swt.widgets.Layout#computeSize(org.eclipse.swt.widgets.Composite,
		 *      int, int, boolean)
		 */
		protected Point computeSize(
			Composite composite,
			int wHint,
			int hHint,
			boolean changed) {
			// When both hints are given they are returned unchanged. Otherwise the child's
			// preferred size is grown by the title height; for example, a child of 300x200 with a
			// 25-pixel title gives 300x225.
			if (wHint != -1 && hHint != -1) {
				return new Point(wHint, hHint);
			}
			Control c = composite.getChildren()[0];
			Point csize = c.computeSize(-1, -1, changed);
			if (fHeadingVisible)
				csize.y += getTitleHeight();
			return csize;
		}

		/*
		 * (non-Javadoc)
		 *
		 * @see org.eclipse.swt.widgets.Layout#layout(org.eclipse.swt.widgets.Composite,
		 *      boolean)
		 */
		protected void layout(Composite composite, boolean changed) {
			Rectangle clientArea = composite.getClientArea();
			Control c = composite.getChildren()[0];
			int theight = fHeadingVisible ? getTitleHeight() : 0;
			c.setBounds(clientArea.x, clientArea.y + theight, clientArea.width, clientArea.height  - theight );
		}
	}

	public FlatPage(WidgetFactory wf) {
		fWf = wf;
		fTitleFont = JFaceResources.getHeaderFont();
		// Registering here makes propertyChange run on font changes until dispose removes the
		// listener.
		JFaceResources.getFontRegistry().addListener(this);
		createHeadingImage();
	}

	public void createControl(Composite parent) {
		fParent = parent;
		// This overwrites any foreground set earlier, so setHeadingForeground only lasts if called
		// after createControl.
		setHeadingForeground(fWf.getColor("__blackColor"));
		if (fScrollable) {
			ShowFocusScrolledComposite scomp =
				new ShowFocusScrolledComposite(fParent, SWT.H_SCROLL | SWT.V_SCROLL);
			// With both expansions on, the content is stretched to the viewport. Scroll bars then
			// appear only when the viewport is smaller than the minimum size set in
			// updateScrolledComposite.
			if (isVerticalFit()){
				scomp.setExpandHorizontal(true);
				scomp.setExpandVertical(true);
			}

			initializeScrollBars(scomp);
			fControl1 = scomp;
		} else {
			// Zero margins let the inner content, which later gets FILL_BOTH grid data, fill this
			// composite completely.
			fControl1 = new Composite(fParent, SWT.NONE);
			GridLayout layout = new GridLayout();
			layout.marginHeight = 0;
			layout.marginWidth = 0;
			fControl1.setLayout(layout);
		}
	}

	protected void createSectionControls(Composite formParent) {
		Iterator iterator = fSections.iterator();
		while (iterator.hasNext()) {
			IFlatPageSection section = (IFlatPageSection) iterator.next();
			// Each section builds its own control in the shared two-column grid and then applies
			// its own grid data to it.
			Control retControl = section.createControl(formParent);
			section.setGridData(retControl);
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

	protected final int getTitleHeight() {
		int imageHeight = 0;
		// On motif the heading image counts toward neither the height nor the painting in paint.
		if (fHeadingImage != null && !SWT.getPlatform().equals("motif")) {
			imageHeight = fHeadingImage.getBounds().height;
		}
		GC gc = new GC(fControl2);
		gc.setFont(fTitleFont);
		FontMetrics fm = gc.getFontMetrics();
		int fontHeight = fm.getHeight();
		gc.dispose();
		// The result is the larger of the padded font height and the image height; for example, a
		// 15-pixel font gives 25, but a 40-pixel banner makes it 40.
		int height = fontHeight + TITLE_VMARGIN + TITLE_VMARGIN;
		return Math.max(height, imageHeight);
	}

	private static final int HBAR_INCREMENT = 10;
	private static final int HPAGE_INCREMENT = 40;
	public static final int VBAR_INCREMENT = 10;
	public static final int VPAGE_INCREMENT = 40;

	/**
	 * Arrow clicks scroll by 10 and page clicks by 40 in each direction where a bar exists.
	 */
	protected final void initializeScrollBars(ScrolledComposite scomp) {
		ScrollBar hbar = scomp.getHorizontalBar();
		if (hbar != null) {
			hbar.setIncrement(HBAR_INCREMENT);
			hbar.setPageIncrement(HPAGE_INCREMENT);
		}
		ScrollBar vbar = scomp.getVerticalBar();
		if (vbar != null) {
			vbar.setIncrement(VBAR_INCREMENT);
			vbar.setPageIncrement(VPAGE_INCREMENT);
		}
	}

	public boolean isHeadingVisible() {
		return fHeadingVisible;
	}

	public boolean isVerticalFit() {
		return fVerticalFit;
	}

	private void paint(Control form, GC gc) {
		Rectangle bounds = form.getBounds();
		int height = getTitleHeight();
		int x = 0;
		int y = 0;
		if (fHeadingImage != null) {
			Rectangle imageBounds = fHeadingImage.getBounds();
			x= bounds.width - imageBounds.width;
			x= 0;
			// With a heading image, a background colour, if set, fills the whole title band first,
			// so the image and text are drawn over it.
			if (fHeadingBackground != null) {
				gc.setBackground(fHeadingBackground);
				gc.fillRectangle(0, 0, bounds.width, height);
			}

			if (!SWT.getPlatform().equals("motif"))
			{
				gc.drawImage(fHeadingImage, x, y);
			}
			if (fHeadingForeground != null)
			{
				gc.setForeground(fHeadingForeground);
			} else
			{
				gc.setForeground(fWf.getForegroundColor());
			}
			gc.setFont(fTitleFont);

			// The transparent flag draws only the glyphs, leaving the band or image behind them
			// visible.
			gc.drawText(getHeadingText(), TITLE_HMARGIN, TITLE_VMARGIN, true);
		} else {
			gc.setFont(fTitleFont);
			gc.setBackground(fWf.getColor("__default__header__"));
			gc.setForeground(fWf.getForegroundColor());
			gc.drawText(getHeadingText(), TITLE_HMARGIN, TITLE_VMARGIN, true);
		}
	}

	protected static final int HSPACING = 10;
	protected static final int VSPACING = 20;

	public void setActivated(boolean isActivated) {
		// The content is built only once: a later setActivated(true) finds fControl2 already set
		// and skips this block.
		if (isActivated && fControl2 == null) {
			fControl2 = new Composite(fControl1, SWT.NONE);
			fControl2.setBackground(fWf.getBackgroundColor());
			fControl2.setForeground(fWf.getForegroundColor());

			// The page paints its own heading through paintControl, and FormLayout keeps the
			// section area below that heading.
			fControl2.addPaintListener(this);
			fControl2.setLayout(new FormLayout());
			Composite formParent = fWf.createComposite(fControl2);

			GridLayout gl = new GridLayout();
			// Sections flow two per row, with 10 pixels of horizontal margin and spacing and 20
			// pixels between rows.
			gl.numColumns = 2;
			gl.marginWidth = HSPACING;
			gl.horizontalSpacing = HSPACING;
			gl.verticalSpacing = VSPACING;

			formParent.setLayout(gl);

			//
			// Creation of composites for each section
			//

			createSectionControls(formParent);

			// The content is attached before updateScrolledComposite, because that method measures
			// fControl2 to set the scroll minimum.
			if (fControl1 instanceof ShowFocusScrolledComposite) {
				ShowFocusScrolledComposite sc =
					(ShowFocusScrolledComposite) fControl1;
				sc.setContent(fControl2);
				sc.init(1);
				updateScrolledComposite();
			}

			GridData gd = new GridData(GridData.FILL_BOTH);
			fControl2.setLayoutData(gd);
			// The outer control takes the inner background so any viewport area the content does
			// not cover matches it.
			fControl1.setBackground(fControl2.getBackground());
			fControl2.layout(true);
			fControl1.layout(true);

		}
		// Every deactivation, even of a page never activated, walks fSections, so open cell edits
		// in table sections are committed before the tab is left.
		if (!isActivated)
		{
				// When deactivating a page, finish the editing of cells inside a table
				// for sections that have one
				Iterator sections = fSections.iterator();
				while (sections.hasNext()) {
					IFlatPageSection section = (IFlatPageSection) sections.next();
					if (section instanceof ITableWithButtonsSection)
					{
						ITableWithButtonsSection tSection = (ITableWithButtonsSection)section;
						tSection.finishTableEditing();
					}
				}
		}

	}

	/**
	 * Sets the focus to the first section in the page.
	 */
	public void setSectionFocus() {
		// Only the first registered section gets focus, and only when it really implements
		// IFlatPageSection, since the Vector is untyped.
		if (fSections != null && fSections.size() > 0) {
			Object oSection = fSections.get(0);
			if (oSection instanceof IFlatPageSection) {
				IFlatPageSection section = (IFlatPageSection) oSection;
				section.setFocus();
			}
		}
	}


	public final void paintControl(PaintEvent e) {
		if (fHeadingVisible)
		{
			Control form = (Control) e.widget;
			paint(form, e.gc);
		}
	}

	/**
	 * Called on font registry changes: reloads the header font and refreshes
	 * the sections and controls.
	 */
	public void propertyChange(PropertyChangeEvent event) {
		// The font is re-read even before activation. Sections are then notified with a null
		// event, and re-layout and resizing happen only once the content exists.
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

	protected void registerSection(IFlatPageSection section)
	{
		if (fSections == null)
		{
			fSections = new Vector();
		}
		// Duplicates are ignored, so registration order fixes creation order in the grid, focus
		// target and disposal order.
		if (!fSections.contains(section))
		fSections.add(section);
	}


	protected void setScrollable(boolean isScrollable) {
		fScrollable = isScrollable;
	}

	public final void setHeadingBackground(Color newHeadingBackground) {
		fHeadingBackground = newHeadingBackground;
	}

	public final void setHeadingForeground(Color newHeadingForeground) {
		fHeadingForeground = newHeadingForeground;
	}

	/**
	 * setHeadingImage.
	 * @param headingImage
	 */
	public final void setHeadingImage(Image headingImage) {
		fHeadingImage = headingImage;
	}

	/**
	 * setHeadingVisible.
	 * @param visible
	 */
	public void setHeadingVisible(boolean visible) {
		fHeadingVisible = visible;
		// A fresh layout lets FormLayout add or remove the title band straight away.
		if (fControl2 != null)
			fControl2.layout(true);
	}

	/**
	 * setOutlineSelection.
	 * @param selection
	 */
	public void setOutlineSelection(IStructuredSelection selection) {
	}

	/**
	 * Sets the heading text.
	 * @param headingText The headingText to set
	 */
	public final void setHeadingText(String headingText) {
		fHeadingText = headingText;
	}

	/**
	 * setVerticalFit.
	 * @param newVerticalFit
	 */
	public final void setVerticalFit(boolean newVerticalFit) {
		fVerticalFit = newVerticalFit;
	}

	/**
	 * @param section
	 */
	public void unregisterSection(IFlatPageSection section)
	{
		if (fSections!= null)
		{
			if (fSections.contains(section))
				fSections.remove(section);
		}
		// The scroll minimum is recomputed after a section is dropped, so the page shrinks to its
		// remaining content.
		updateScrolledComposite();
	}


	/**
	 * updateScrolledComposite.
	 */
	public void updateScrolledComposite()
	{
		if (fControl1 instanceof ScrolledComposite) {
			ScrolledComposite sc = (ScrolledComposite) fControl1;
			// The preferred size comes from FormLayout.computeSize, so it includes the title band.
			// Using it as the minimum makes scroll bars appear once the viewport is smaller than
			// the content.
			Point newSize = fControl2.computeSize(-1, -1);
			fControl2.setSize(newSize);
			sc.setMinSize(newSize);
		}
	}
	/**
	 * Perform the actual actions on the Text controls.
	 * Default implementation will perform basic text-editing operations
	 * @param id the ActionID of the invoked action
	 * @param control the Control object that was selected on which to perform actions
	 * @return boolean, depending if the action was performed or not
	 */
	protected boolean canPerformDirectly(String id, Control control) {
		if (control instanceof Text) {
			Text text = (Text) control;
			if (id.equals(ActionFactory.CUT.getId())) {
				text.cut();
				return true;
			}
			if (id.equals(ActionFactory.COPY.getId())) {
				text.copy();
				return true;
			}
			if (id.equals(ActionFactory.PASTE.getId())) {
				text.paste();
				return true;
			}
			if (id.equals(ActionFactory.SELECT_ALL.getId())) {
				text.selectAll();
				return true;
			}
			if (id.equals(ActionFactory.DELETE.getId())) {
				int count = text.getSelectionCount();
				if (count == 0) {
					int caretPos = text.getCaretPosition();
					// Without a selection, Delete removes the character after the caret; for
					// example, in "abc" with the caret at 1 the range 1..2 is selected and
					// replaced by "", leaving "ac".
					text.setSelection(caretPos, caretPos + 1);
				}
				text.insert("");
				return true;
			}
		}
		// Any control other than Text, and any other action id, returns false so the caller can
		// handle the action itself.
		return false;
	}


	public final int getPageIndex()
	{
		return fPageIndex;
	}


	public final void setPageIndex(int pageIndex)
	{
		fPageIndex =  pageIndex;

	}
	/**
	 * setReadOnly propagates the setReadOnly call to all available sections.
	 */
	public final void setReadOnly(boolean isReadOnly) {
		if (fSections != null)
		{
			for (Iterator iterator = fSections.iterator(); iterator.hasNext();)
			{
				IFlatPageSection section = (IFlatPageSection) iterator.next();
				section.setReadOnly(isReadOnly);
			}
		}
	}

	public final String getTabText() {
		return fTabText;
	}


	public final void setTabText(String tabText)
	{
		fTabText = tabText;
	}

	public Vector getSections() {
		// The returned Vector is the page's own list, not a copy, and it is null until a section
		// is registered.
		return fSections;
	}

	public void refreshSections() {
		if (fSections != null)
		{
			Iterator iter = fSections.iterator();
			while (iter.hasNext())
			{
				// Here each registered section has to be a FlatPageSection, not just an
				// IFlatPageSection as elsewhere.
				FlatPageSection section = (FlatPageSection) iter.next();
				section.refresh();
			}
		}
	}

}
