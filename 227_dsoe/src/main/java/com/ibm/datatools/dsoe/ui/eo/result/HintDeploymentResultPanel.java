/*
 * Shows diagnostic problems as an owner-drawn tree of rich text, with a vertical ruler of
 * annotation columns on its left. The constructor builds the tree with one column, routes measure,
 * erase and paint events through a single TextLayout that is reloaded from each row's DataEntry,
 * creates the ruler and adds a fixed root node with error and warning category children. loadModel
 * then fills the categories from an IProblems, rewrites the count labels, expands the nodes,
 * resizes the column and relayouts. AnnotatedTableLayout puts the ruler on the left at its own
 * width and gives the tree the rest. Vertical scrolling notifies viewpoint listeners so annotation
 * views can follow the visible rows.
 */
package com.ibm.datatools.dsoe.ui.eo.result;

import com.ibm.datatools.dsoe.common.XMLUtil;
import com.ibm.datatools.dsoe.eo.zos.model.customization.IProblem;
import com.ibm.datatools.dsoe.eo.zos.model.customization.IProblems;
import com.ibm.datatools.dsoe.eo.zos.model.customization.ProblemType;
import com.ibm.datatools.dsoe.tap.ui.annotation.AnnotationModel;
import com.ibm.datatools.dsoe.tap.ui.annotation.IViewpointChangeListener;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.vph.core.model.IProperty;
import com.ibm.datatools.dsoe.vph.core.model.ITableReferenceIdentifier;
import com.ibm.datatools.dsoe.vph.core.model.customization.IOperatorNode;
import com.ibm.datatools.dsoe.vph.core.util.Utility;
import com.ibm.datatools.dsoe.vph.luw.ui.RichTextHelper;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.graphics.TextLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Layout;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.forms.widgets.FormToolkit;

public class HintDeploymentResultPanel extends Composite implements ITargetAnnotatedViewer {



	private FormToolkit toolkit = null;
	private Tree tree = null;
	private CompositeRuler ruler = null;

	/**
	 * One layout reused for measuring, painting and width calculation; it is reloaded before each
	 * use and disposed with the panel.
	 */
	private TextLayout textLayout = null;

	/**
	 * Root node; errorItem and warningItem are its children, created once and reused across every
	 * loadModel.
	 */
	private TreeItem problemsItem = null;
	private TreeItem errorItem = null;
	private TreeItem warningItem = null;


	/**
	 * Created lazily by the first addViewpointChangeListener.
	 */
	private List<IViewpointChangeListener> listeners = null;
	private AnnotationModel annotationModel = null;
	private IProblems problems = null;


	/**
	 * Constructs a HintDeploymentResultPanel with the given toolkit, parent and style
	 * 
	 * @param toolkit
	 * @param parent
	 * @param style
	 */
	public HintDeploymentResultPanel(FormToolkit toolkit, Composite parent, int style) {
		super(parent, style);
		this.toolkit = toolkit;


		// AnnotatedTableLayout reads this panel's tree and ruler fields and places nothing until
		// both exist.
		AnnotatedTableLayout layout = new AnnotatedTableLayout(this);
		this.setLayout(layout);


		this.tree = toolkit.createTree(this, 8389376);
		this.tree.setHeaderVisible(false);
		this.tree.setLinesVisible(false);

		GridData gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = GridData.FILL;
		gd.verticalAlignment = GridData.FILL;
		gd.grabExcessVerticalSpace = true;
		this.tree.setLayoutData(gd);



		toolkit.adapt(this.tree);

		// The tree has only this column; its starting width of 100 is replaced by autoAdaptWidth.
		TreeColumn column = new TreeColumn(this.tree, SWT.LEFT);
		column.setText("");
		column.setWidth(100);

		this.textLayout = new TextLayout(parent.getDisplay());
		this.textLayout.setOrientation(SWT.NONE);
		// The TextLayout is not a child widget, so it is disposed explicitly along with the panel.
		this.addListener(SWT.Dispose, new Listener() {
			public void handleEvent(Event event) {
				if (textLayout != null && !textLayout.isDisposed())
					textLayout.dispose();
			}
		});
		// One listener handles the three owner-draw events: MeasureItem sizes the row, EraseItem
		// suppresses native text and PaintItem draws the image and rich text.
		Listener listener = new Listener() {
			public void handleEvent(Event event) {
				TreeItem item = (TreeItem) event.item;
				if (item == null)
					return;

				switch (event.type) {
				case SWT.EraseItem: {
					erase(event);
					break;
				}
				case SWT.MeasureItem: {
					measure(event, textLayout);
					break;
				}
				case SWT.PaintItem: {
					paint(event, textLayout);
					break;
				}
				default:
					break;
				}
			}
		};
		this.tree.addListener(SWT.MeasureItem, listener);
		this.tree.addListener(SWT.EraseItem, listener);
		this.tree.addListener(SWT.PaintItem, listener);


		// Both plain and default selection take the same path.
		this.tree.addSelectionListener(new SelectionListener() {

			public void widgetSelected(SelectionEvent e) {
				select();
			}

			public void widgetDefaultSelected(SelectionEvent e) {
				select();
			}
		});

		// hook vertical scroll event
		this.tree.getVerticalBar().addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event event) {
				// Nothing is notified until a listener has been registered.
				if (listeners == null)
					return;
				for (IViewpointChangeListener l : listeners) {
					l.viewpointChanged();
				}
			}
		});



		// Gap of 1 pixel between ruler columns; passing this panel as the target viewer makes
		// ruler relayouts call relayout here.
		this.ruler = new CompositeRuler(1);
		this.ruler.addDecorator(new ProblemRulerColumn());
		this.ruler.createControl(this, this);

		// The tree structure must exist before autoAdaptWidth, which measures the rows.
		this.buildTreeStructure();

		this.autoAdaptWidth();

		this.layout(true);

	}

	/**
	 * Depth counted from 1 at top level: the root is 1, a category is 2 and a problem row is 3;
	 * null gives 0.
	 */
	private int getLevel(TreeItem item) {
		// result of hierarchical tree
		if (item == null)
			return 0;
		int inc = 1;
		TreeItem parent = item.getParentItem();
		while (parent != null) {
			inc++;
			parent = parent.getParentItem();
		}
		return inc;
	}

	/**
	 * With null data only the font is set, so the layout keeps the text it last held.
	 */
	public void populateTextLayout(Control control, TextLayout layout, DataEntry data, boolean selected) {
		layout.setFont(control.getFont());
		if (data != null) {
			data.renderModel.setFont(control.getFont());
			RichTextHelper.render(layout, data.renderModel, selected);
		}
	}

	/**
	 * Selection is checked because the rich text is rendered differently for selected rows. Width
	 * grows by image width + 6 and text width + 4; height is the larger of the current height,
	 * image + 2 and text + 2. A 16x16 image with 120x15 text adds 22 + 124 to the width and gives
	 * a height of at least 18.
	 */
	private void measure(Event event, TextLayout textLayout) {
		if (this.tree == null || this.tree.isDisposed())
			return;
		TreeItem item = (TreeItem) event.item;
		boolean selected = false;
		TreeItem[] selectedItems = this.tree.getSelection();
		if (selectedItems != null) {
			for (TreeItem sel : selectedItems) {
				if (sel == item) {
					selected = true;
					break;
				}
			}
		}

		Image image = item.getImage(0);
		if (image != null) {
			Rectangle imageRect = image.getBounds();
			event.width += imageRect.width + 6;
			event.height = Math.max(event.height, imageRect.height + 2);
		}
		populateTextLayout(this.tree, textLayout, (DataEntry) item.getData(), selected);
		Rectangle rect = textLayout.getBounds();
		event.width += rect.width + 4;
		event.height = Math.max(event.height, rect.height + 2);
	}

	/**
	 * Clearing FOREGROUND stops native text drawing while the background and selection highlight
	 * are still painted.
	 */
	private void erase(Event event) {
		event.detail &= ~SWT.FOREGROUND;
	}

	/**
	 * The image is centred vertically when the row is taller than it, else drawn 1 pixel below the
	 * row top; a row of height 20 with a 16-pixel image puts it at event.y + 2. The text starts 6
	 * pixels plus the image width right of the item bounds and is centred vertically.
	 */
	private void paint(Event event, TextLayout textLayout) {
		if (this.tree == null || this.tree.isDisposed())
			return;
		TreeItem item = (TreeItem) event.item;
		boolean selected = false;
		TreeItem[] selectedItems = this.tree.getSelection();
		if (selectedItems != null) {
			for (TreeItem sel : selectedItems) {
				if (sel == item) {
					selected = true;
					break;
				}
			}
		}

		Image image = item.getImage(0);
		populateTextLayout(this.tree, textLayout, (DataEntry) item.getData(), selected);

		Rectangle availableBounds = ((TreeItem) event.item).getBounds(event.index);
		Rectangle requiredBounds = textLayout.getBounds();

		int imageWidth = 0;
		if (image != null) {
			int x = event.x + 1;
			int y = availableBounds.height > image.getBounds().height ? (availableBounds.height - image.getBounds().height)
					/ 2 + event.y
					: event.y + 1;
			event.gc.drawImage(image, x, y);

			imageWidth = image.getBounds().width;
		}

		textLayout.draw(event.gc, availableBounds.x + 6 + imageWidth, availableBounds.y
				+ (availableBounds.height - requiredBounds.height) / 2);
	}

	/**
	 * Builds the fixed root, error and warning nodes with counts of "0"; a null model marks a
	 * category row.
	 */
	private void buildTreeStructure() {
		this.tree.removeAll();
		this.problemsItem = new TreeItem(this.tree, SWT.NONE);
		this.problemsItem.setImage(0, UIConstants.IMG_OPTIMIZATION_GUIDELINES_PROBLEMS_NODE);

		DataEntry entry = new DataEntry();
		String[] tokens = new String[] { "0" };
		entry.model = null;
		entry.renderModel = RichTextHelper.parse(this.getRichTextMessage(OSCUIMessages.DIAGNOSTIC_MESSAGES_NODE, tokens), this.tree.getFont());
		this.problemsItem.setData(entry);

		// error category
		this.errorItem = new TreeItem(problemsItem, SWT.NONE);
		errorItem.setImage(0, UIConstants.ERROR_IMG);

		DataEntry entry1 = new DataEntry();
		String[] tokens1 = new String[] { "0" };
		entry1.model = null;
		entry1.renderModel = RichTextHelper.parse(this.getRichTextMessage(OSCUIMessages.ERROR_CATEGORY_NODE_NAME, tokens1), this.tree.getFont());
		errorItem.setData(entry1);

		// warning category
		this.warningItem = new TreeItem(problemsItem, SWT.NONE);
		warningItem.setImage(0, UIConstants.WARNING_IMG);
		DataEntry entry2 = new DataEntry();
		String[] tokens2 = new String[] { "0" };
		entry2.model = null;
		entry2.renderModel = RichTextHelper.parse(this.getRichTextMessage(OSCUIMessages.WARNING_CATEGORY_NODE_NAME, tokens2), this.tree.getFont());
		warningItem.setData(entry2);
	}

	/**
	 * Each token becomes a string, with null giving "null", and is passed through
	 * XMLUtil.replaceIllegalChar before formatting, because the result is parsed as rich text
	 * markup; the pattern itself is not escaped.
	 */
	public String getRichTextMessage(String msg, Object[] tokens) {
		Object[] newTokens = new Object[tokens.length];
		for (int i = 0; i < tokens.length; i++) {
			String tok = "" + tokens[i];
			newTokens[i] = XMLUtil.replaceIllegalChar(tok);
		}
		return MessageFormat.format(msg, newTokens);
	}

	/**
	 * Sets each column width to the widest of its header text + 15 and each row's rendered text +
	 * 15, where column 0 adds 32 per tree level. For a problem row at level 3 with text 200 wide:
	 * 200 + 15 + 96 = 311.
	 */
	private void autoAdaptWidth() {

		final int SPACE = 15;

		if (this.tree == null)
			return;

		int w = this.tree.getBounds().width - this.tree.getBorderWidth() * 2;
		w = w < 0 ? 0 : w;

		// set width for each column
		TreeColumn[] columns = this.tree.getColumns();
		int[] widths = new int[columns.length];

		// The GC is used only to measure header text.
		GC gc = new GC(this.tree.getDisplay());
		if (this.tree.getHeaderVisible()) {
			gc.setFont(this.tree.getFont());
			int count = columns.length;
			for (int i = 0; i < count; i++) {
				widths[i] = gc.stringExtent(columns[i].getText()).x + SPACE;
			}
		}

		// Removing index 0 makes this list a FIFO queue, so the items are visited breadth-first.
		List<TreeItem> stack = new ArrayList<TreeItem>();
		TreeItem[] rows = this.tree.getItems();
		for (TreeItem row : rows) {
			stack.add(row);
		}

		while (!stack.isEmpty()) {
			TreeItem row = stack.get(0);
			stack.remove(0);

			int count = columns.length;
			for (int i = 0; i < count; i++) {

				this.populateTextLayout(this.tree, this.textLayout, (DataEntry) row.getData(), false);
				int wi = this.textLayout.getBounds().width + SPACE;
				if (i == 0) {
					// result of hierarchical tree
					wi += 32 * this.getLevel(row);
				}

				widths[i] = Math.max(widths[i], wi);

			}

			TreeItem[] rows_ = row.getItems();
			for (TreeItem row_ : rows_) {
				stack.add(row_);
			}
		}
		gc.dispose();

		int count = columns.length;
		for (int i = 0; i < count; i++) {
			TreeColumn c = columns[i];
			c.setWidth(widths[i]);
		}

	}


	/**
	 * Builds "creator.name(tabid)", drops the creator when it is empty, and returns the TABID
	 * value alone when the name is empty; creator "A", name "T1" and tabid "3" give "A.T1(3)". A
	 * null reference gives "".
	 */
	public String getTableReferenceDisplayName(ITableReferenceIdentifier tableReference) {
		if (tableReference == null)
			return "";

		String tabno = "";
		String creator = "";
		String name = "";

		IProperty attr = null;
		attr = tableReference.getTableIdentiferPropertyByName("TABID");
		tabno = attr.getValue();

		attr = tableReference.getTableIdentiferPropertyByName("TABLE_CREATOR");
		if (attr != null)
			creator = attr.getValue() + "";
		attr = tableReference.getTableIdentiferPropertyByName("TABLE_NAME");
		if (attr != null)
			name = attr.getValue() + "";

		if (Utility.isEmptyString(name))
			return tabno;

		if (Utility.isEmptyString(creator))
			return name + "(" + tabno + ")";

		return creator + '.' + name + "(" + tabno + ")";
	}

	/**
	 * Returns the JOIN_METHOD setting when present, else "JOIN"; a null node also gives "JOIN".
	 */
	private String getOperatorName(IOperatorNode model) {
		if (model == null)
			return "JOIN";
		IProperty p = model.getSettings().findPropertyByName("JOIN_METHOD");
		if (p != null)
			return p.getValue();
		return "JOIN";
	}

	/**
	 * whole framework population
	 */
	public void loadModel(IProblems problems) {
		// With null problems the categories are emptied and every count label shows 0.
		this.problems = problems;
		this.loadProblems();
		this.exandAll();

		this.autoAdaptWidth();
		this.relayout();
	}


	/**
	 * population for Hint Problems
	 * 
	 */
	private void loadProblems() {
		// Old children are removed first so reloading does not duplicate rows. Only ERROR and
		// WARNING problems become rows, and suggestionCount stays 0, so the root total is errors
		// plus warnings. Any Throwable is printed and the remaining steps are skipped, which can
		// leave the older labels in place.
		try {
			// remove old children before reloading
			this.errorItem.removeAll();
			this.warningItem.removeAll();

			int errorCount = 0, warningCount = 0, suggestionCount = 0;

			if (this.problems != null && this.problems.getAllProblems() != null) {
				List<IProblem> items = this.problems.getAllProblems();
				for (Iterator<IProblem> iterator = items.iterator(); iterator.hasNext();) {
					IProblem p = iterator.next();
					if (p.getType() == ProblemType.ERROR) {
						TreeItem newItem = new TreeItem(this.errorItem, SWT.NONE);
						newItem.setImage(0, UIConstants.ERROR_IMG);

						DataEntry entry = new DataEntry();
						// The problem message is used as is, not as a MessageFormat pattern.
						String[] tokens = new String[0];
						entry.model = p;
						entry.renderModel = RichTextHelper.parse(p.getMessage() + "", this.tree.getFont());
						newItem.setData(entry);
						errorCount++;
					} else if (p.getType() == ProblemType.WARNING) {
						TreeItem newItem = new TreeItem(this.warningItem, SWT.NONE);
						newItem.setImage(0, UIConstants.WARNING_IMG);

						DataEntry entry = new DataEntry();
						String[] tokens = new String[0];
						entry.model = p;
						entry.renderModel = RichTextHelper.parse(p.getMessage() + "", this.tree.getFont());
						newItem.setData(entry);
						warningCount++;
					}
				}
			}

			// Labels are rebuilt after the loop so they carry the final counts.
			DataEntry entry = new DataEntry();
			String[] tokens = new String[] { errorCount + "" };
			entry.model = null;
			entry.renderModel = RichTextHelper.parse(this.getRichTextMessage(OSCUIMessages.ERROR_CATEGORY_NODE_NAME, tokens), this.tree.getFont());
			this.errorItem.setData(entry);

			DataEntry entry1 = new DataEntry();
			String[] tokens1 = new String[] { warningCount + "" };
			entry1.model = null;
			entry1.renderModel = RichTextHelper.parse(this.getRichTextMessage(OSCUIMessages.WARNING_CATEGORY_NODE_NAME, tokens1),
					this.tree.getFont());
			this.warningItem.setData(entry1);

			DataEntry entry2 = new DataEntry();
			String[] tokens2 = new String[] { (errorCount + warningCount + suggestionCount) + "" };
			entry2.model = null;
			entry2.renderModel = RichTextHelper.parse(this.getRichTextMessage(OSCUIMessages.DIAGNOSTIC_MESSAGES_NODE, tokens2), this.tree.getFont());
			this.problemsItem.setData(entry2);
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	/**
	 * A null model is passed to the ruler, which passes it to each column and asks this panel to
	 * relayout.
	 */
	private void clearAnnotation() {
		this.annotationModel = null;
		if (this.ruler != null)
			this.ruler.setModel(this.annotationModel);
		this.tree.redraw();
	}


	/**
	 * viewer selection handling
	 */
	private void select() {
		if (this.tree == null || this.tree.isDisposed())
			return;

		TreeItem[] selectedItems = this.tree.getSelection();

		// An empty selection clears the annotation; otherwise only a redraw is needed so rows
		// repaint with their selected-state rendering.
		if (selectedItems == null || selectedItems.length == 0) {
			clearAnnotation();
			return;
		}

		this.tree.redraw();
	}


	/**
	 * expand all others
	 */
	private void exandAll() {
		// Expands only the three fixed nodes.
		this.problemsItem.setExpanded(true);
		this.errorItem.setExpanded(true);
		this.warningItem.setExpanded(true);
	}

	public void addViewpointChangeListener(IViewpointChangeListener listener) {
		// A null listener is ignored, and a duplicate is kept and notified twice.
		if (listener != null) {
			if (this.listeners == null)
				this.listeners = new ArrayList<IViewpointChangeListener>();
			this.listeners.add(listener);
		}
	}

	public Rectangle getItemBounds(TreeItem item) {
		if (item == null)
			return null;
		// The item bounds are shifted by the header height, when the header is visible, plus the
		// tree border, so a ruler laid out at the tree's y can line up with the row; a null item
		// gives null.
		Rectangle bds = item.getBounds();
		bds.y += ((this.tree.getHeaderVisible() ? this.tree.getHeaderHeight() : 0) + this.tree.getBorderWidth());
		return bds;
	}

	private class AnnotatedTableLayout extends Layout {

		private HintDeploymentResultPanel viewer = null;

		public AnnotatedTableLayout(HintDeploymentResultPanel viewer) {
			this.viewer = viewer;
		}

		/**
		 * Margins are added on each side in both computeSize and layout.
		 */
		public int marginWidth = 0;
		public int marginHeight = 0;

		/*
		 * Overridden to return the preferred size of the control.
		 */
		protected Point computeSize(Composite composite, int wHint, int hHint, boolean flushCache) {
			// Preferred width is the ruler width plus the tree's preferred width, and height is
			// the tree's; ruler 23 and tree 300 give 323. A non-default hint replaces the computed
			// value.
			int width = 0;
			int height = 0;

			if (this.viewer != null) {
				Tree tree = this.viewer.tree;
				if (tree != null && this.viewer.ruler != null && this.viewer.ruler.getControl() != null) {
					width += this.viewer.ruler.getWidth();

					Point tableSize = tree.computeSize(wHint, hHint, flushCache);
					width += tableSize.x;
					height = tableSize.y;
				}
			}

			width += 2 * this.marginWidth;
			height += 2 * this.marginHeight;

			if (wHint != SWT.DEFAULT) {
				width = wHint;
			}
			if (hHint != SWT.DEFAULT) {
				height = hHint;
			}
			return new Point(width, height);
		}

		// Overriden to layout the children of the control.
		protected void layout(Composite composite, boolean flushCache) {
			// The ruler takes the left strip at its own width and full height, and the tree gets
			// the remaining width at the same y.
			if (this.viewer != null) {
				Tree tree = this.viewer.tree;
				if (tree != null && this.viewer.ruler != null && this.viewer.ruler.getControl() != null) {
					Rectangle rect = composite.getClientArea();
					rect.x += this.marginWidth;
					rect.y += this.marginHeight;
					rect.width -= 2 * this.marginWidth;
					rect.height -= 2 * this.marginHeight;

					int x, y, width, height;

					x = rect.x;
					y = rect.y;
					width = this.viewer.ruler.getWidth();
					height = rect.height;
					this.viewer.ruler.getControl().setBounds(new Rectangle(x, y, width, height));

					x = rect.x + this.viewer.ruler.getWidth();
					y = rect.y;
					width = rect.width - this.viewer.ruler.getWidth();
					height = rect.height;
					tree.setBounds(new Rectangle(x, y, width, height));

					System.out.println("width: " + width + " height: " + height);
				}
			}
		}
	}

	/**
	 * Tree item data: the problem model and its rendered text.
	 */
	private class DataEntry {
		/**
		 * The IProblem for a problem row, null for the root and category rows.
		 */
		public Object model = null;
		public RichTextHelper.RichTextModel renderModel = null;
	}


	/**
	 * Re-runs AnnotatedTableLayout; CompositeRuler calls this when its model or columns change.
	 */
	@Override
	public void relayout() {
		this.layout(true);
	}
}
