/*
 * Builds a titled, optionally collapsible section for a flat editor page. createControl stacks a
 * heading label, an optional toggle, an optional separator, an optional wrapped description and a
 * subclass-built client inside one composite, and the inner SectionLayout positions them. When the
 * toggle is selected, the layout stops after the separator and setCollapsed hides the description
 * and client, so only the header remains. The constructor registers with the JFace font registry
 * so that propertyChange can re-apply the banner font, and dispose unregisters it. createControl
 * reads the widget factory fWf, so fWf must be set before it runs.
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

public abstract class FlatPageSection extends ContentViewer implements
		IFlatPageSection {

	public static final int SELECTION = 1;

	/**
	 * Key looked up through fWf in createControl for the heading colour, so setHeaderColorKey only
	 * has an effect when called before createControl.
	 */
	private String fHeaderColorKey = "__default__header__";//$NON-NLS-1$

	/**
	 * Width hint applied by setGridData to any control it is given.
	 */
	protected static final int WHINT = 200;

	protected static final int LEFT_SEC_WHINT = 110;

	private String fHeaderText;

	/**
	 * Horizontal grid span read through getHSpan by setGridData, 1 unless setHSpan changes it.
	 */
	protected int fHSpan = 1;

	protected Composite fSectionControl;

	protected Label fHeader;

	protected Control fSeparator;

	private String fDescription;

	protected Composite fParent;

	protected Label fDescriptionLabel;

	protected ToggleControl fToggle;

	protected boolean fReadOnly;

	protected boolean fAddSeparator = true;

	/**
	 * Cleared by the constructor on motif; when false, no description label is created and both
	 * layout passes skip it.
	 */
	protected boolean fDescriptionPainted = true;

	protected final boolean fHeaderPainted = true;

	/**
	 * Read in createControl to decide whether a toggle is built, and in layout to decide whether
	 * to measure it.
	 */
	protected boolean fCollapsable = true;

	/**
	 * Remembered state that createControl re-applies through setCollapsed once the widgets exist.
	 */
	private boolean fCollapsed = false;

	protected WidgetFactory fWf;

	/**
	 * Stacks header, separator, description and client from top to bottom, separated by vspacing
	 * pixels.
	 */
	class SectionLayout extends Layout {
		int vspacing = 3;

		int sepHeight = 2;

		/**
		 * With default hints and a client of 300x100, a 20-pixel header, a separator and a
		 * 30-pixel description, height is 100+20+3+2+3+30+3 = 161 and collapsedHeight is 20+3+2 =
		 * 25.
		 */
		protected Point computeSize(Composite parent, int wHint, int hHint,
				boolean flush) {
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
				Point csize = fSectionControl.computeSize(SWT.DEFAULT,
						SWT.DEFAULT, flush);

				// A width of 0, whether from an explicit hint or no hint, is replaced by the
				// client's preferred width.
				if (width == 0) {
					width = csize.x;
					cwidth = width;
				}
				if (height == 0)
					height = csize.y;
			}
			Point toggleSize = null;

			if (fCollapsable && fToggle != null) {
				toggleSize = fToggle.computeSize(SWT.DEFAULT, SWT.DEFAULT,
						flush);
			}
			// The header is measured at the width left after the toggle and a 5-pixel gap, so its
			// wrapped height matches what layout gives it.
			if (hHint == SWT.DEFAULT && fHeader != null) {
				int hwidth = cwidth;
				if (toggleSize != null)
					hwidth = cwidth - toggleSize.x - 5;
				Point hsize = fHeader.computeSize(hwidth, SWT.DEFAULT, flush);
				height += hsize.y;
				collapsedHeight = hsize.y;
				height += vspacing;
			}
			if (hHint == SWT.DEFAULT && fAddSeparator) {
				height += sepHeight;
				height += vspacing;

				collapsedHeight += vspacing + sepHeight;
			}
			if (hHint == SWT.DEFAULT && fDescriptionPainted
					&& fDescriptionLabel != null) {
				Point dsize = fDescriptionLabel.computeSize(cwidth,
						SWT.DEFAULT, flush);
				height += dsize.y;
				height += vspacing;
			}
			// A selected toggle means collapsed, so only the header and separator height is
			// reported.
			if (fToggle != null && fToggle.getSelection())
				height = collapsedHeight;
			return new Point(width, height);
		}

		protected void layout(Composite parent, boolean flush) {
			int width = parent.getClientArea().width;
			int height = parent.getClientArea().height;
			int y = 0;
			Point toggleSize = null;

			// Relies on createControl having built fToggle whenever fCollapsable is true.
			if (fCollapsable) {
				toggleSize = fToggle.computeSize(SWT.DEFAULT, SWT.DEFAULT,
						flush);
			}
			if (fHeader != null) {
				int availableWidth = width;
				if (toggleSize != null) {
					availableWidth = width - toggleSize.x - 5;
				}

				Point hsize = fHeader.computeSize(availableWidth, SWT.DEFAULT,
						flush);
				int hx = 0;				
				
				
				if (fToggle != null) {
					// Bottom-aligns the toggle with the header's last line: a 40-pixel header and
					// a 16-pixel toggle give ty = 24.
					int ty = y + hsize.y - toggleSize.y;
					fToggle.setBounds(0, ty, toggleSize.x, toggleSize.y);
					hx = toggleSize.x;
				}
				fHeader.setBounds(hx, y, availableWidth, hsize.y);
				y += hsize.y + vspacing;
			}
			if (fAddSeparator && fSeparator != null) {
				fSeparator.setBounds(0, y, width, 2);
				y += sepHeight + vspacing;
			}
			// When collapsed, the description and client keep their old bounds; setCollapsed makes
			// them invisible instead.
			if (fToggle != null && fToggle.getSelection())
				return;
			if (fDescriptionPainted && fDescriptionLabel != null) {
				Point dsize = fDescriptionLabel.computeSize(width,
						SWT.DEFAULT, flush);
				fDescriptionLabel.setBounds(0, y, width, dsize.y);
				y += dsize.y + vspacing;
			}
			if (fSectionControl != null) {
				// The client takes all of the client-area height left below the stacked parts.
				fSectionControl.setBounds(0, y, width, height - y);
			}
		}
	}

	/**
	 * Constructs a FlatPageSection and registers it as a listener of the
	 * JFace font registry.
	 */
	public FlatPageSection() {

		if (SWT.getPlatform().equals("motif")) { //$NON-NLS-1$
			// the description is not painted on Motif
			fDescriptionPainted = false;
		}
		// Lets propertyChange react to font changes; dispose removes this listener.
		JFaceResources.getFontRegistry().addListener(this);
	}

	/**
	 * Create the client.
	 * 
	 * @param parent
	 *            org.eclipse.swt.widgets.Composite
	 * @return org.eclipse.swt.widgets.Composite Clients should create the
	 *         contents of the IFlatPageSection in this method and return them
	 *         as the visible portion of the section.
	 */
	// Abstract method that Subclasses must implement.
	protected abstract Composite createClient(final Composite parent);

	/**
	 * Create this section widget.
	 */
	public Control createControl(Composite parent) {
		fParent = parent;

		// Outer section composite that SectionLayout arranges; the subclass client becomes its
		// child.
		final Composite secCon = fWf.createComposite(fParent);

		SectionLayout slayout = new SectionLayout();
		secCon.setLayout(slayout);
		// Stores the section on its composite so code holding only the widget can reach this
		// object.
		secCon.setData(this);

		Color headerColor = fWf.getColor(getHeaderColorKey());

		fHeader = fWf.createHeadingLabel(secCon, getHeaderText(),
				headerColor, SWT.WRAP);

		if (fCollapsable) {
			fToggle = new ToggleControl(secCon, SWT.NONE);
			FontData[] fd = JFaceResources.getBannerFont()
					.getFontData();
			if (fd != null) {
				// Only the first FontData's height sizes the toggle.
				fToggle.setHeight(fd[0].getHeight());
			}
			fToggle.setBackground(fWf.getBackgroundColor());
			fToggle.setActiveDecorationColor(fWf
					.getHyperlinkColor());
			fToggle.setDecorationColor(fWf.getColor("__compSep"));//$NON-NLS-1$
			fToggle.setActiveCursor(fWf.getHyperlinkCursor());
			fToggle.setName(getHeaderText());
			fToggle.setDescription(getDescription());
			// Clicking the toggle flips its selection, which is then pushed through setCollapsed
			// to hide or show the body.
			fToggle.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					boolean collapsed = fToggle.getSelection();
					setCollapsed(collapsed);
				}
			});

		}

		if (fAddSeparator)
			fSeparator = fWf.createCompositeSeparator(secCon);

		if (fDescriptionPainted && fDescription != null)
			fDescriptionLabel = fWf.createLabel(secCon, fDescription,
					SWT.WRAP);

		// The subclass creates the contents.
		fSectionControl = createClient(secCon);
		// Applied only after the client exists so that its visibility can be set.
		setCollapsed(fCollapsed);
		refresh();
		// Returns the outer composite, whereas getControl returns the client that createClient
		// built.
		return secCon;
	}

	/**
	 * Gives subclasses a table listener that forwards every event to handleTableSelectionChanged.
	 */
	public ISelectionChangedListener createTblSelChngLstnr() {
		ISelectionChangedListener selectionChangedListener = new ISelectionChangedListener() {
			public void selectionChanged(SelectionChangedEvent event) {
				handleTableSelectionChanged(event);
			}
		};
		return selectionChangedListener;
	}

	/**
	 * Lays out the parent and the grandparent of the section control, if they
	 * exist and are not disposed.
	 */
	protected void reflow() {
		// Lays out the section composite and then its parent, so a changed header or collapse
		// height also moves the neighbouring widgets.
		if (fSectionControl == null)
			return;
		if (fSectionControl.isDisposed())
			return;
		Composite comp = fSectionControl.getParent();
		if (comp == null)
			return;
		if (comp.isDisposed())
			return;
		comp.layout(true);
		Composite parent = comp.getParent();
		if (parent == null)
			return;
		if (parent.isDisposed())
			return;
		parent.layout(true); // for the layout to take effect
	}

	/**
	 * Adds a label and a combo as two consecutive cells; the GridData assumes the parent uses a
	 * GridLayout.
	 */
	protected CCombo createCombo(Composite parent, String label) {
		fWf.createLabel(parent, label);
		CCombo combo = fWf.createCCombo(parent);
		GridData gd = new GridData(GridData.FILL_HORIZONTAL
				| GridData.VERTICAL_ALIGN_CENTER);
		combo.setLayoutData(gd);
		return combo;
	}

	/**
	 * Same label-plus-field pattern, with the caller choosing the text style.
	 */
	protected Text createText(int style, Composite parent, String label) {
		fWf.createLabel(parent, label);
		Text text = fWf.createText(parent, "", style);//$NON-NLS-1$
		GridData gd = new GridData(GridData.FILL_HORIZONTAL
				| GridData.VERTICAL_ALIGN_CENTER);
		text.setLayoutData(gd);
		return text;
	}

	/**
	 * Delegates with a span of 1.
	 */
	protected Text createText(Composite parent, String label) {
		return createText(parent, label, 1);
	}

	protected Text createText(Composite parent, String label, int span) {
		fWf.createLabel(parent, label);
		Text text = fWf.createText(parent, ""); //$NON-NLS-1$
		GridData gd = new GridData(GridData.FILL_HORIZONTAL
				| GridData.VERTICAL_ALIGN_CENTER);
		gd.horizontalSpan = span;
		text.setLayoutData(gd);
		return text;
	}

	/**
	 * Field only, with no preceding label cell.
	 */
	protected Text createText(Composite parent, int span) {
		Text text = fWf.createText(parent, "");//$NON-NLS-1$
		GridData gd = new GridData(GridData.FILL_HORIZONTAL
				| GridData.VERTICAL_ALIGN_CENTER);
		gd.horizontalSpan = span;
		text.setLayoutData(gd);
		return text;
	}

	/**
	 * Dispose of resources allocated by the IFlatPageSection
	 */
	public void dispose() {
		JFaceResources.getFontRegistry().removeListener(this);
	}

	/*
	 * Subclasses may override.
	 */
	public void doGlobalAction(String actionId) {
	}

	public final String getDescription() {
		return fDescription;
	}

	/**
	 * @return the headerColorKey
	 */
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
		fAddSeparator = newAddSeparator;
	}

	// Replaces newline characters in the string with spaces.
	private String trimNewLines(String text) {

		// Only '\n' is replaced, so a '\r' stays in place; a null text throws when its length is
		// read.
		StringBuffer buff = new StringBuffer();

		for (int i = 0; i < text.length(); i++) {

			char c = text.charAt(i);

			if (c == '\n')
				buff.append(' ');
			else
				buff.append(c);

		}
		return buff.toString();

	}

	protected void setDescription(String newDescription) {

		// Newlines are flattened so the wrapped label does its own line breaking.
		fDescription = trimNewLines(newDescription);

		if (fDescriptionLabel != null)
			fDescriptionLabel.setText(fDescription);

	}

	/**
	 * {@inheritDoc}
	 */
	public void setFocus() {
		if (fSectionControl == null)
			return;
		if (fSectionControl.isDisposed())
			return;
		// Focus goes to the section composite, the client's parent, not to the client itself.
		fSectionControl.getParent().setFocus();
	}

	/**
	 * Fills the row horizontally, starts with a WHINT width hint and spans getHSpan columns.
	 */
	public void setGridData(Control control) {
		GridData gd = new GridData(GridData.FILL_HORIZONTAL
				| GridData.VERTICAL_ALIGN_BEGINNING);
		gd.widthHint = WHINT;
		gd.horizontalSpan = getHSpan();
		control.setLayoutData(gd);
	}

	/**
	 * @return the hSpan
	 */
	protected int getHSpan() {
		return fHSpan;
	}

	/**
	 * @param span
	 *            the hSpan to set
	 */
	protected void setHSpan(int span) {
		fHSpan = span;
	}

	/**
	 * @param newheaderColorKey
	 *            the headerColorKey to set
	 */
	public final void setHeaderColorKey(String newheaderColorKey) {
		this.fHeaderColorKey = newheaderColorKey;
	}

	protected final void setHeaderText(String newHeaderText) {
		fHeaderText = newHeaderText;
		if (fHeader != null)
			fHeader.setText(fHeaderText);
	}

	public final void setReadOnly(boolean newReadOnly) {
		fReadOnly = newReadOnly;
	}

	/**
	 * Called on font registry changes; disposed widgets are skipped because the registry can still
	 * notify after the controls are gone.
	 */
	public void propertyChange(PropertyChangeEvent event) {
		// re-apply the banner font and lay the section out again
		if (fHeader != null && !fHeader.isDisposed())
			fHeader.setFont(JFaceResources.getBannerFont());
		if (fToggle != null && !fToggle.isDisposed()) {
			FontData[] fd = JFaceResources.getBannerFont()
					.getFontData();
			if (fd != null)
				fToggle.setHeight(fd[0].getHeight());
		}
		if (fSectionControl != null && !fSectionControl.isDisposed()) {
			reflow();
			// reflow covers the section and its parent; this line also lays out the client's own
			// children with the new sizes.
			fSectionControl.layout(true);
		}
	}

	public final boolean getCollapsable() {
		return fCollapsable;
	}

	public Control getControl() {
		return fSectionControl;
	}

	/**
	 * Before createControl, or when the section is not collapsable, only the flag is stored;
	 * otherwise the toggle, layout and visibility are updated together.
	 */
	public void setCollapsed(boolean collapsed) {
		fCollapsed = collapsed;
		if (fToggle != null) {
			fToggle.setSelection(collapsed);
			reflow();
			if (fDescriptionLabel != null)
				fDescriptionLabel.setVisible(!collapsed);
			if (fSectionControl != null)
				fSectionControl.setVisible(!collapsed);
		}
	}

	protected void handleTableSelectionChanged(SelectionChangedEvent e) {
		// default does nothing
	}

	/**
	 * @param collapsable
	 *            the collapsable to set
	 */
	public final void setCollapsable(boolean collapsable) {
		this.fCollapsable = collapsable;
	}
}
