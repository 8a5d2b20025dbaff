/*
 * Builds a narrow side panel that lists wizard steps in a one-column table under a bold title
 * label, with gray frames painted around both by a paint listener on the panel. The constructor
 * chooses the title background first, because `createContent` and the painter both read
 * `lavender`. In high contrast a shared color is used; otherwise the panel owns a new color and
 * frees it when the panel is disposed. The table's input must be a `Step[]`. Each step shows its
 * text, and a step of type 2 also shows a pointer image.
 */
package com.ibm.datatools.dsoe.ui.util;

import com.ibm.datatools.dsoe.ui.OSCUIMessages;

import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.viewers.ColumnLayoutData;
import org.eclipse.jface.viewers.ColumnPixelData;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;

public class StepPart {

	private Composite parent;
	public Table table;
	public Composite content;
	private Label label;
	private Color lavender;

	public TableViewer viewer;

	/**
	 * `created` stays null in high contrast, so the dispose listener is added only for a color
	 * this instance allocated, never for the shared one.
	 */
	public StepPart(Composite parent) {
		this.parent = parent;
		Color created = null;
		if(Display.getDefault().getHighContrast()) {
			lavender = ImageEntry.getWhiteBackgroundDisable();
		}else {
			// This Color is created here and disposed together with the content composite.
			lavender = created = new Color(Display.getCurrent(), 230, 230, 250); // lavender
		}
		createContent();
		if (created != null) {
			// The `isDisposed` check keeps a second disposal from failing if the color was already
			// freed elsewhere.
			final Color owned = created;
			content.addDisposeListener(new DisposeListener() {
				public void widgetDisposed(DisposeEvent e) {
					if (!owned.isDisposed()) {
						owned.dispose();
					}
				}
			});
		}

	}

	/**
	 * Replaces `content`, `label`, `viewer` and `table` each time it runs, and the constructor
	 * already runs it once.
	 */
	public void createContent() {
		content = new Composite(parent, SWT.FLAT);
		content.addPaintListener(new BorderPainter());

		GridLayout layout = new GridLayout();
		layout.verticalSpacing = 20;
		layout.marginTop = 5;
		content.setLayout(layout);
		GridData data = new GridData();
		data.verticalAlignment = GridData.FILL;
		data.grabExcessVerticalSpace = true;
		// The width hint of 210 leaves about 10 px beside the 200 px column for the painted frame.
		data.widthHint = 210;
		content.setLayoutData(data);

		this.label = new Label(content, SWT.LEFT);
		this.label.setText(" " + OSCUIMessages.WIZARD_STEP_TITLE);
		this.label.setFont(JFaceResources.getFontRegistry().getBold(JFaceResources.DIALOG_FONT));
		this.label.setBackground(lavender);
		data = new GridData(GridData.FILL_HORIZONTAL);
		this.label.setLayoutData(data);

		// Outside high contrast the table has no scroll bars and the whole panel is disabled, so
		// the list is display only. In high contrast it scrolls, stays enabled and gets a 480 px
		// column.
		if(!parent.getDisplay().getHighContrast()) {
			viewer = new TableViewer(content, SWT.SINGLE | SWT.FULL_SELECTION);
			content.setEnabled(false);
		}else {
			viewer = new TableViewer(content, SWT.SINGLE|SWT.FULL_SELECTION|SWT.V_SCROLL|SWT.H_SCROLL);
		}

		table = viewer.getTable();
		table.setToolTipText("");
		table.setLinesVisible(false);
		table.setHeaderVisible(false);

		TableColumn column = new TableColumn(table, SWT.NONE);
		column.setText("         ");
		TableLayout tablelayout = new TableLayout();
		table.setLayout(tablelayout);
		// The `TableLayout` gives the single column a fixed pixel width instead of sizing it to
		// its contents.
		ColumnLayoutData columnLayout = new ColumnPixelData(200);
		if(parent.getDisplay().getHighContrast()) {
			columnLayout = new ColumnPixelData(480);
		}
		tablelayout.addColumnData(columnLayout);

		viewer.setLabelProvider(new StepLabelProvider());
		viewer.setContentProvider(new StepContentProvider());

		data = new GridData(GridData.FILL_BOTH);
		table.setLayoutData(data);

		FontPropertyChangeListener.regist(JFaceResources.DIALOG_FONT, table);
	}

	/**
	 * A type 1 step falls through to null, so it gets no image, and so does any type other than 2.
	 * Text is the step's text in every column, and non-`Step` elements get null.
	 */
	private class StepLabelProvider extends LabelProvider implements ITableLabelProvider {
		public Image getColumnImage(Object element, int columnIndex) {
			if (element instanceof Step) {
				Step step = (Step) element;
				if (step.getType() == 1) {

				} else if (step.getType() == 2) {
					// marks the current step
					return ImageEntry.createImage("pointer.gif");
				}
			}
			return null;
		}

		public String getColumnText(Object element, int columnIndex) {
			if (element instanceof Step) {
				Step step = (Step) element;
				return step.getText();
			}
			return null;
		}
	}

	private class StepContentProvider implements IStructuredContentProvider {
		/**
		 * Any input that is not a `Step[]`, null included, yields an empty table; a `Step[]` is
		 * returned as given.
		 */
		public Object[] getElements(Object element) {
			if (element instanceof Step[]) {
				return (Step[]) element;
			}
			return new Object[0];
		}

		public void dispose() {
		}

		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		}
	}

	/**
	 * Paints on the panel behind its children, using the label's and table's current bounds in the
	 * panel's own coordinates.
	 */
	private class BorderPainter implements PaintListener {

		public void paintControl(PaintEvent event) {
			GC gc = event.gc;
			Rectangle b = label.getBounds();
			gc.setForeground(ImageEntry.COLOR_GRAY);

			// The fill is inset by 1 px inside the frame, so the lavender band runs 6 px above and
			// 10 px below the label. The table frame starts 10 px above the table, and the two add
			// up to the layout's 20 px vertical spacing.
			gc.drawRectangle(b.x - 2, b.y - 7, b.width + 3, b.height + 17);
			gc.setForeground(ImageEntry.COLOR_GRAY);
			gc.setBackground(lavender);
			gc.fillRectangle(b.x - 1, b.y - 6, b.width + 2, b.height + 16);

			b = table.getBounds();

			gc.setForeground(ImageEntry.COLOR_GRAY);
			gc.drawRectangle(b.x - 2, b.y - 10, b.width + 3, b.height + 11);
			gc.setForeground(ImageEntry.COLOR_GRAY);
			gc.setBackground(ImageEntry.getWhiteBackground());
			// This 9 px white strip fills the gap between the table frame's top edge and the
			// table, so the frame looks joined to the table.
			gc.fillRectangle(b.x - 1, b.y - 9, b.width + 1, 9);
		}
	}

}
