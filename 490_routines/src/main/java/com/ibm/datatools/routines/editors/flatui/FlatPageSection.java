/*
 * Abstract base for a form-page section. It builds one composite that stacks a wrapping header, an
 * optional collapse toggle, a separator and a description label above a client composite that the
 * subclass supplies. createControl creates these children, installs SectionLayout to position
 * them, applies the stored collapsed state and then refreshes. Collapsing follows the toggle's
 * selection: setCollapsed hides the description and the client and reflows, and SectionLayout then
 * sizes and places only the header and the separator. From construction until dispose the section
 * listens to the JFace font registry, and it resizes the header and toggle when fonts change.
 */
package com.ibm.datatools.routines.editors.flatui;

import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.jface.viewers.ContentViewer;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Layout;
import org.eclipse.swt.widgets.Text;

/**
 * Section of Form page.
 * This can hold some controls (subclass responsibility to provide it) as well
 * as has a header and a separator.
 */
public abstract class FlatPageSection extends ContentViewer implements IFlatPageSection {
	public static final int SELECTION = 1;
	/**
	 * Key passed to fWf.getColor in createControl for the header colour, so a new key must be set
	 * before createControl to take effect.
	 */
	private String fHeaderColorKey = "__default__header__"; //$NON-NLS-1$
	
	/**
	 * Width hint that setGridData applies to controls.
	 */
	protected static final int WHINT = 200;
	protected static final int LEFT_SEC_WHINT = 110;
	
	/**
	 * Places the children from top to bottom, with vspacing pixels between them; the toggle sits
	 * at the left of the header line.
	 */
	class SectionLayout extends Layout {
		int vspacing = 3;
		int sepHeight = 2;
		/**
		 * Height hints are added to only when hHint is SWT.DEFAULT. Example: client 300x100,
		 * header 20 high, separator on, description 30 high: height = 100+20+3+2+3+30+3 = 161, and
		 * collapsed height = 20+3+2 = 25.
		 */
		protected Point computeSize(Composite parent, int wHint, int hHint, boolean flush) {
			int width = 0;
			int height = 0;
			int cwidth = 0;
			int collapsedHeight = 0;
			if (wHint != SWT.DEFAULT)
				width = wHint;
			if (hHint != SWT.DEFAULT)
				height = hHint;
			cwidth = width;
			if (fSectionControl != null) {
				Point csize= fSectionControl.computeSize(SWT.DEFAULT, SWT.DEFAULT, flush);
				// A width of 0 here comes either from no hint or from an explicit hint of 0, and
				// both take the client's preferred width.
				if (width == 0) {
					width = csize.x;
					cwidth = width;
				}
				if (height == 0)
					height = csize.y;
			}
			Point toggleSize = null;
			if (fCollapsable && fToggle != null)
				toggleSize = fToggle.computeSize(SWT.DEFAULT, SWT.DEFAULT, flush);

			if (hHint==SWT.DEFAULT && fHeader != null) {
				int hwidth = cwidth;
				// The toggle width plus a 5-pixel gap is taken from the header width, so the
				// header wraps within the space left beside the toggle.
				if (toggleSize != null)
					hwidth -= toggleSize.x + 5;
				Point hsize =
					fHeader.computeSize(hwidth, SWT.DEFAULT, flush);
				height += hsize.y;
				collapsedHeight = hsize.y;
				height += vspacing;
			}
			if (hHint==SWT.DEFAULT && fAddSeparator) {
				height += sepHeight;
				height += vspacing;
				collapsedHeight += vspacing + sepHeight;
			}
			if (hHint == SWT.DEFAULT && fDescriptionPainted && fDescriptionLabel != null) {
				Point dsize =
					fDescriptionLabel.computeSize(cwidth, SWT.DEFAULT, flush);
				height += dsize.y;
				height += vspacing;
			}
			// When the toggle is selected (collapsed), the height drops to header plus separator
			// only, and the width is kept.
			if (fToggle != null && fToggle.getSelection())
				height = collapsedHeight;
			return new Point(width, height);
		}
		/**
		 * Moves y down past each child placed at full client-area width; the client gets whatever
		 * height remains.
		 */
		protected void layout(Composite parent, boolean flush) {
			int width = parent.getClientArea().width;
			int height = parent.getClientArea().height;
			int y = 0;
			
			Point toggleSize = null;
			// fToggle is used whenever fCollapsable is true, so fCollapsable must not be turned on
			// after createControl has run with it off.
			if (fCollapsable)
				toggleSize = fToggle.computeSize(SWT.DEFAULT, SWT.DEFAULT, flush);
			
			if (fHeader != null) {
				int availableWidth = width;
				if (toggleSize != null)
					availableWidth -= toggleSize.x + 5;
				Point hsize =
					fHeader.computeSize(availableWidth, SWT.DEFAULT, flush);				
				int hx = 0;
				if (fToggle != null) {
					// Bottom-aligns the toggle with the header. Example: header 40 high, toggle 16
					// high, y 0: ty = 24.
					int ty = y + hsize.y - toggleSize.y;
					fToggle.setBounds(0, ty, toggleSize.x, toggleSize.y);
					hx = toggleSize.x;
				}
				// The header starts after the toggle but keeps width minus toggle minus 5, leaving
				// a 5-pixel margin on the right.
				fHeader.setBounds(hx, y, availableWidth, hsize.y);
				y += hsize.y + vspacing;
			}
			if (fAddSeparator && fSeparator != null) {
				fSeparator.setBounds(0, y, width, 2);
				y += sepHeight + vspacing;
			}
			// When collapsed, layout stops here; the description and client keep their old bounds,
			// but setCollapsed has already hidden them.
			if (fToggle != null && fToggle.getSelection()) return;
			
			if (fDescriptionPainted && fDescriptionLabel != null) {
				Point dsize =
					fDescriptionLabel.computeSize(
						width,
						SWT.DEFAULT,
						flush);
				fDescriptionLabel.setBounds(0, y, width, dsize.y);
				y += dsize.y + vspacing;
			}
			if (fSectionControl != null)
				fSectionControl.setBounds(0, y, width, height - y);
		}
	}

	private String fHeaderText;
	/**
	 * Horizontal span that setGridData applies, read through getHSpan.
	 */
	protected int fHSpan = 1;
	
	/**
	 * Client composite returned by createClient. Its parent is the section composite, which reflow
	 * and setFocus rely on.
	 */
	protected Composite fSectionControl;
	
	/**
	 * whether the description label is shown.
	 */
	protected boolean fDescriptionPainted = true;
	/**
	 * separator drawn below the heading.
	 */
	protected Control fSeparator;
	protected boolean fAddSeparator = true;

	/**
	 * Final and true, so createControl always creates the header.
	 */
	protected final boolean fHeaderPainted= true;

	protected Label fHeader;
	
	protected boolean fReadOnly;

	private String fDescription;

	protected Composite fParent;
	
	protected Label fDescriptionLabel;
	
	protected ToggleControl fToggle;
	protected boolean fCollapsable = true;
	
	/**
	 * Holds the collapsed state even before any widget exists, so that createControl can apply it.
	 */
	private boolean fCollapsed = false;
	
	protected WidgetFactory fWf;
	
	/**
	 * Turns the description off on the motif platform. Registers with the font registry, so
	 * dispose must be called to remove the listener.
	 */
	public FlatPageSection() {
		if (SWT.getPlatform().equals("motif")) //$NON-NLS-1$
			fDescriptionPainted = false;
		JFaceResources.getFontRegistry().addListener(this);
	}
	/**
	 * Called once by createControl, after the header, toggle, separator and description exist,
	 * with the section composite as parent; SectionLayout gives the result the remaining space.
	 */
	protected abstract Composite createClient(Composite parent);

	
	/**
	 * fWf must be set before this call. setCollapsed runs only after fSectionControl exists, so a
	 * stored collapsed state can hide the client.
	 */
	public Control createControl(Composite parent) {
		fParent = parent;
		Composite secCon = fWf.createComposite(fParent);
		SectionLayout slayout= new SectionLayout();
		secCon.setLayout(slayout);
		secCon.setData(this);
		
		Color headerColor = fWf.getColor(getHeaderColorKey());

		if (fHeaderPainted) {
			fHeader = fWf.createHeadingLabel(secCon, getHeaderText(), headerColor, SWT.WRAP);
		}
		if (fCollapsable) {
			fToggle = new ToggleControl(secCon, SWT.NULL);
			// increase size of icon relative to font
			FontData[] fd = JFaceResources.getBannerFont().getFontData();
			// The toggle height follows the first banner font entry, so the icon scales with the
			// header font.
			if (fd != null)
				fToggle.setHeight(fd[0].getHeight());
			fToggle.setBackground(fWf.getBackgroundColor());
			fToggle.setActiveDecorationColor(
					fWf.getHyperlinkColor());
			fToggle.setDecorationColor(fWf.getColor("__compSep")); //$NON-NLS-1$
			fToggle.setActiveCursor(
					fWf.getHyperlinkCursor());
			fToggle.setName(getHeaderText());
			fToggle.setDescription(getDescription());
			fToggle.addSelectionListener(new SelectionAdapter() {
				// Clicking the toggle calls setCollapsed with the new selection, which writes the
				// same selection back and reflows.
				public void widgetSelected(SelectionEvent e) {
					boolean collapsed = fToggle.getSelection();
					setCollapsed(collapsed);
				}
			});
		}
		if (fAddSeparator)
			fSeparator = fWf.createCompositeSeparator(secCon);
		// A description label exists only if setDescription was called before createControl; later
		// calls update the label only when it exists.
		if (fDescriptionPainted) {
			if (fDescription != null)
				fDescriptionLabel = fWf.createLabel(secCon, fDescription, SWT.WRAP);
		}
		fSectionControl = createClient(secCon);

			setCollapsed(fCollapsed);

		refresh();

		return secCon;

	}
	
	/**
	 * Returns an ISelectionChangedListener that passes selection changes
	 * on to handleTableSelectionChanged.
	 * 
	 */
	public ISelectionChangedListener createTblSelChngLstnr(){
		// Each call returns a new listener that forwards to handleTableSelectionChanged.
		ISelectionChangedListener selectionChangedListener = 
		  new ISelectionChangedListener() {
		  public void selectionChanged(SelectionChangedEvent event) {
		    handleTableSelectionChanged(event);				
		  }};
		return selectionChangedListener;
	}
	
	/**
	 * Lays out the section composite and then its parent, so the parent asks
	 * SectionLayout.computeSize again and picks up a changed collapsed or font height.
	 */
	protected void reflow() {
		if (fSectionControl != null && !fSectionControl.isDisposed()) {
			Composite comp = fSectionControl.getParent();
			if (comp != null && !comp.isDisposed()) {
				comp.layout(true);
				Composite parent = comp.getParent();
				if (parent != null && !parent.isDisposed())
					parent.layout(true);
			}
		}
	}
	
	/**
	 * Adds a label and then a combo to parent, each in its own cell, so parent is expected to use
	 * a GridLayout; the combo fills horizontally.
	 */
	protected CCombo createCombo(Composite parent, String label) {
		fWf.createLabel(parent, label);
		CCombo combo = fWf.createCCombo(parent);
		GridData gd = new GridData(GridData.FILL_HORIZONTAL | GridData.VERTICAL_ALIGN_CENTER);
		combo.setLayoutData(gd);
		return combo;
	}
	
	protected Text createText(int style, Composite parent, String label) {
		fWf.createLabel(parent, label);
		Text text = fWf.createText(parent, "", style);
		GridData gd = new GridData(GridData.FILL_HORIZONTAL | GridData.VERTICAL_ALIGN_CENTER);
		text.setLayoutData(gd);
		return text;
	}

    protected Text createText(Composite parent, String label) {
    	// Same as the labelled variant with a horizontal span of 1.
    	return createText(parent, label, 1);
    }
    protected Text createText(Composite parent, String label, int span) {
        fWf.createLabel(parent, label);
        Text text = fWf.createText(parent, ""); //$NON-NLS-1$
               
        GridData gd = new GridData(GridData.FILL_HORIZONTAL | GridData.VERTICAL_ALIGN_CENTER);
        gd.horizontalSpan = span;
        text.setLayoutData(gd);
        return text;
    }
    
    /**
     * Adds no label, so the text field takes the cells a label would otherwise use.
     */
    protected Text createText(Composite parent, int span) {
        Text text = fWf.createText(parent, ""); //$NON-NLS-1$
               
        GridData gd = new GridData(GridData.FILL_HORIZONTAL | GridData.VERTICAL_ALIGN_CENTER);
        gd.horizontalSpan = span;
        text.setLayoutData(gd);
        return text;
    }
	/**
	 * Only removes the font listener; the widgets are not disposed here.
	 */
	public void dispose() {
		JFaceResources.getFontRegistry().removeListener(this);
	}
	
	public void doGlobalAction(String actionId) {
	}
	
	public final String getDescription() {
		return fDescription;
	}

	public String getHeaderColorKey() {

		return fHeaderColorKey;
	}
	public final String getHeaderText() {
		return fHeaderText;
	}
	
	public boolean isReadOnly() {
		return fReadOnly;
	}
	protected final void setAddSeparator(boolean newAddSeparator) {
		fAddSeparator= newAddSeparator;
	}
	/**
	 * Replaces each '\n' with a space and leaves other characters, including '\r', so "a\r\nb"
	 * becomes "a\r b". A null argument throws NullPointerException at old.length().
	 */
	private String trimNewLines(String old) {
		StringBuffer buff= new StringBuffer();
		for (int i = 0; i < old.length(); i++) {
			char c= old.charAt(i);
			if (c == '\n')
				buff.append(' ');
			else
				buff.append(c);
		}
		return buff.toString();
	}

	protected void setDescription(String newDescription) {
		fDescription = trimNewLines(newDescription);
		if (fDescriptionLabel != null)
			fDescriptionLabel.setText(fDescription);
	}

	/**
	 * Gives focus to the section composite that is the client's parent, not to the client itself.
	 */
	public void setFocus() {
		if (fSectionControl != null && !fSectionControl.isDisposed()) {
			Composite comp= fSectionControl.getParent();
			comp.setFocus();
		}
	}

	public void setGridData(Control control) {
		GridData gd = new GridData(GridData.FILL_HORIZONTAL | GridData.VERTICAL_ALIGN_BEGINNING);
		gd.widthHint = WHINT;
		gd.horizontalSpan = getHSpan();
		control.setLayoutData(gd);
	}
	
	protected int getHSpan() {
		return fHSpan;
	}
	protected void setHSpan(int span) {
		fHSpan = span;
	}

	public final void setHeaderColorKey(String newHeaderColorKey) {

		fHeaderColorKey= newHeaderColorKey;
	}
	/**
	 * Updates the header label if it exists; otherwise the text is used when createControl runs.
	 */
	protected final void setHeaderText(String newHeaderText) {
		fHeaderText= newHeaderText;
		if (fHeader != null) {
			fHeader.setText(fHeaderText);
		}
	}
	

	public final void setReadOnly(boolean newReadOnly) {
		fReadOnly = newReadOnly;
	}
	
	/**
	 * Any font-registry change, whatever its property, reapplies the banner font to the header and
	 * toggle, then reflows the parents and lays out the client.
	 */
	public void propertyChange(PropertyChangeEvent event) {
		if (fHeader != null && !fHeader.isDisposed())
			fHeader.setFont(JFaceResources.getBannerFont());
		if (fToggle != null && !fToggle.isDisposed()) {
			FontData[] fd = JFaceResources.getBannerFont().getFontData();
			if (fd != null)
				fToggle.setHeight(fd[0].getHeight());
		}
		if (fSectionControl != null && !fSectionControl.isDisposed()) {
			reflow();
			fSectionControl.layout(true);
		}
	}
	
	
	/* (non-Javadoc)
	 * @see com.ibm.datatools.routines.editors.flatui.IFlatPageSection#getCollapsable()
	 */
	public final boolean getCollapsable() {
		return fCollapsable;
	}
	
	
	/* (non-Javadoc)
	 * @see com.ibm.datatools.routines.editors.flatui.IFlatPageSection#getControl()
	 */
	public Control getControl() {
		return fSectionControl;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.datatools.routines.editors.flatui.IFlatPageSection#setCollapsed(boolean)
	 */
	public void setCollapsed(boolean collapsed) {
		fCollapsed = collapsed;
		if (fToggle != null) {
			fToggle.setSelection(collapsed);
			reflow();
			if (fDescriptionLabel != null)
				fDescriptionLabel.setVisible(!collapsed);
			if (fSectionControl != null) {
				fSectionControl.setVisible(!collapsed);
			}
		}
	}
	
	
	/**
	 * Read only by createControl and SectionLayout, so this has effect only before createControl.
	 */
	public final void setCollapsable(boolean collapsable) {
		fCollapsable = collapsable;
	}
	
	/**
	 * Handle table selection changed.
	 */
	protected void handleTableSelectionChanged(SelectionChangedEvent event) {
		
	}

}
