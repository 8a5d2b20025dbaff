/*
 * Turns user input on a configuration tree viewer into edits, selection moves, tooltips, view and
 * scope changes, and a refresh after execution. setupListeners attaches only the key, traverse,
 * mouse and hover roles to the viewer's tree, so this object must also be registered separately as
 * a selection and property-change listener for those roles to fire. Editing is opened only on rows
 * whose data is a ConfigureParameter that is not read-only. mouseUp stores a timestamp in lastup,
 * and mouseDoubleClick reads it to decide whether to edit.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.configure.widget;

import com.ibm.datatools.adm.db2.luw.ui.internal.configure.model.ConfigureParameter;
import com.ibm.datatools.adm.db2.luw.ui.internal.configure.model.DatabaseParameter;
import com.ibm.datatools.adm.db2.luw.ui.internal.configure.util.ConfigureConstants;
import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;

import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.events.TraverseEvent;
import org.eclipse.swt.events.TraverseListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;

/**
 * This class is the listener for all events on the general tree.
 */
public class ConfigureTreeWidgetListener implements KeyListener,
		TraverseListener, MouseListener, Listener, IPropertyChangeListener,
		SelectionListener {

	private ConfigureTreeWidget treeWidget;
	/**
	 * Taken once from the tree widget in the constructor; every listener is attached through this
	 * viewer's tree.
	 */
	private TreeViewer viewer;

	/**
	 *
	 * @return String
	 */
	public static String copyright() {
		return "Licensed Materials - Property of IBM " //$NON-NLS-1$
				+ "5724-X85 "
				+ "\u00a9 Copyright IBM Corp. 2005, 2010. " //$NON-NLS-1$
				+ "All Rights Reserved. " //$NON-NLS-1$
				+ "US Government Users Restricted Rights - " //$NON-NLS-1$
				+ "Use, duplication or disclosure restricted " //$NON-NLS-1$
				+ "by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	}

	/**
	 * Constructor
	 *
	 * @param tw
	 *            the tree widget
	 */
	public ConfigureTreeWidgetListener(ConfigureTreeWidget tw) {
		treeWidget = tw;
		viewer = treeWidget.getTreeViewer();
	}

	/**
	 * Initialize listeners
	 */
	public void setupListeners() {
		addKeyListeners();
		addTabListener();
		addMouseListener();
		addToolTipListener();
	}

	/**
	 * Add listener for tooltip
	 */
	public void addToolTipListener() {
		viewer.getTree().addListener(SWT.MouseHover, this);
	}

	/**
	 * Add listener for mouse click
	 */
	public void addMouseListener() {
		viewer.getTree().addMouseListener(this);
	}

	/**
	 * Add tab listener
	 */
	public void addTabListener() {
		viewer.getTree().addTraverseListener(this);
	}

	/**
	 * Add key listener
	 */
	public void addKeyListeners() {
		viewer.getTree().addKeyListener(this);
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see
	 * org.eclipse.swt.events.KeyListener#keyPressed(org.eclipse.swt.events
	 * .KeyEvent)
	 */
	public void keyPressed(KeyEvent e) {
		// The cast holds because setupListeners attaches this handler only to a Tree.
		Tree t = (Tree) e.getSource();
		TreeItem[] ti = t.getSelection();
		TreeItem item = null;
		if (ti.length > 0)
			item = ti[0];
		else
			return;

		if (!(item.getData() instanceof ConfigureParameter))
			return;

		ConfigureParameter cp = (ConfigureParameter) item.getData();

		if (cp.isReadOnly())
			return;

		// Enter or Delete opens the deferred-value cell editor, a plain space opens the Automatic
		// column, and Shift+space opens the Immediate column.
		if (e.character == '\r' || e.character == SWT.DEL) {
			viewer.editElement(item.getData(),
					ConfigureConstants.ColumnIndex.DEFERREDVALUE.eval());
		} else if (e.keyCode == 32) {
			// spacebar
			boolean hasShift = e.stateMask == SWT.SHIFT;
			int auto = ConfigureConstants.ColumnIndex.AUTOMATIC.eval();
			int immediate = ConfigureConstants.ColumnIndex.IMMEDIATE.eval();
			int colIndex = auto;
			if (hasShift)
				colIndex = immediate;

			viewer.editElement(item.getData(), colIndex);
		}
	}

	/**
	 * not used
	 */
	public void keyReleased(KeyEvent e) {
	}

	/**
	 * Responds to tab events
	 */
	public void keyTraversed(TraverseEvent e) {
		Tree t = (Tree) e.getSource();
		TreeItem[] ti = t.getSelection();
		TreeItem item = null;
		if (ti.length > 0)
			item = ti[0];
		else
			return;

		// Only forward Tab is handled; setting doit to false stops focus leaving the tree, and the
		// next item is selected instead, while Shift+Tab keeps default traversal.
		if (e.detail == SWT.TRAVERSE_TAB_NEXT) {
			e.doit = false;
			TreeItem sib = getSibling(item);
			viewer.setSelection(new StructuredSelection(sib.getData()), true);
		}
	}

	/**
	 * A parameter row is found among its parent's children by case-insensitive name, and the next
	 * child is returned; after the last child, the next category heading is returned. Any other
	 * row, such as a heading, yields its first child. Example: children A and B, Tab on B moves to
	 * the next heading.
	 */
	private TreeItem getSibling(TreeItem item) {
		Object o = item.getData();

		if (o instanceof DatabaseParameter) {
			DatabaseParameter db = (DatabaseParameter) o;
			String name = db.getName();

			TreeItem parent = item.getParentItem();
			TreeItem[] chil = parent.getItems();
			for (int i = 0; i < chil.length; ++i) {
				DatabaseParameter dbchil = (DatabaseParameter) chil[i]
						.getData();
				String currName = dbchil.getName();
				if (currName.equalsIgnoreCase(name)) {
					if (i + 1 == chil.length) {
						// chil[0].getParentItem() is the same item as parent, the heading that
						// owns these children.
						return getCategorySibling(chil[0].getParentItem());
					} else {
						return chil[i + 1];
					}
				}
			}

			return null;
		}

		return getChildSibling(item);
	}

	private TreeItem getChildSibling(TreeItem item) {
		TreeItem[] children = item.getItems();
		return children[0];
	}

	/**
	 * Headings carry String data and are matched case-insensitively; the last heading wraps to the
	 * first, so Tab cycles through the whole tree.
	 */
	private TreeItem getCategorySibling(TreeItem item) {
		String heading = (String) item.getData();
		Tree tParent = item.getParent();
		TreeItem[] cats = tParent.getItems();
		for (int i = 0; i < cats.length; ++i) {
			String currHead = (String) cats[i].getData();
			if (heading.equalsIgnoreCase(currHead)) {
				if (i + 1 == cats.length) {
					return cats[0];
				} else {
					return cats[i + 1];
				}
			}
		}

		return null;
	}

	/**
	 * Event time of the most recent single-click mouse-up; SWT event times are in milliseconds.
	 */
	private int lastup;

	/*
	 * (non-Javadoc)
	 *
	 * @see
	 * org.eclipse.swt.events.MouseListener#mouseDoubleClick(org.eclipse.swt
	 * .events.MouseEvent)
	 */
	public void mouseDoubleClick(MouseEvent e) {
		// The editor opens only if the double-click comes within 175 ms of the last single-click
		// release. Example: lastup 1000, double-click at 1150 gives 150, so it edits; at 1200 it
		// does not.
		if (e.time - lastup < 175) {
			Tree t = (Tree) e.getSource();
			TreeItem[] ti = t.getSelection();
			TreeItem item = null;
			if (ti.length > 0)
				item = ti[0];
			else
				return;

			if (!(item.getData() instanceof ConfigureParameter))
				return;

			ConfigureParameter cp = (ConfigureParameter) item.getData();

			if (cp.isReadOnly())
				return;
			viewer
					.editElement(item.getData(),
							ConfigureConstants.ColumnIndex.DEFERREDVALUE
									.eval());
		}
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see
	 * org.eclipse.swt.events.MouseListener#mouseDown(org.eclipse.swt.events.
	 * MouseEvent)
	 */
	public void mouseDown(MouseEvent e) {
		// Any mouse press cancels an active cell edit before a new selection or edit begins.
		viewer.cancelEditing();
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see
	 * org.eclipse.swt.events.MouseListener#mouseUp(org.eclipse.swt.events.
	 * MouseEvent)
	 */
	public void mouseUp(MouseEvent e) {
		if (e.count == 1) {
			lastup = e.time;
		}
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see org.eclipse.swt.widgets.Listener#handleEvent(org.eclipse.swt.widgets.Event)
	 */
	public void handleEvent(Event event) {
		// Runs on mouse hover and rebuilds the tree's tooltip for the row under the pointer; empty
		// space leaves the tooltip unchanged.
		Tree tree = viewer.getTree();
		Point pt = new Point(event.x, event.y);
		TreeItem item = tree.getItem(pt);
		if (item == null)
			return;

		// Rows without a parameter, such as category headings, get the generic tree tooltip.
		if (!(item.getData() instanceof ConfigureParameter)) {
			tree.setToolTipText(IAManager.Configure_Tree_ToolTip);
			return;
		}
		ConfigureParameter cp = (ConfigureParameter) item.getData();

		String currToolTip = cp.getDescription();
		if (cp.isReadOnly()) {
			currToolTip += " (" + IAManager.ConfigureReadOnly + ")";
		}

		String[] range = cp.getRange();
		// The bracket is appended if either bound is non-empty. Example: bounds "1" and "100" add
		// " [1, 100]".
		if ((range[0] != null && range[0].length() != 0)
				|| (range[1] != null && range[1].length() != 0)) {
			currToolTip += " [" + range[0] + ", " + range[1] + "]";
		}

		// do any formatting needed to hint
		if (cp.getHint().length() > 0) {
			currToolTip += System.getProperty("line.separator");
			String hint = cp.getHint();
			//Limit to 3 lines or 150 chars per line
			hint = processHint(hint);
			currToolTip += hint;
		}

		// Falls back to the generic tooltip when no text was built.
		if (currToolTip == null || currToolTip.length() == 0) {
			currToolTip = IAManager.Configure_Tree_ToolTip;
		}
		tree.setToolTipText(currToolTip);
	}

	/**
	 * Splits on single spaces and adds each word plus a space to the current line; when that line
	 * reaches 150 characters it is ended. The first break starts a new line, and the second
	 * appends "...", a line separator and the referral text, then stops. So at most two full lines
	 * of hint text appear before truncation.
	 */
	private String processHint(String hint) {
		String[] tokens = hint.split(" ");
		String curr = "";
		String result = "";
		int numLines = 1;
		boolean hadToBreak = false;

		for (String s : tokens) {
			curr += s;
			curr += " ";
			if (curr.length() >= 150) {
				// move to next line
				++numLines;
				result += curr;
				if (numLines >= 3) {
					// add ellipsis and see full documentation, then break
					result += "...";
					result += System.getProperty("line.separator");
					result += "(" + IAManager.ConfigureToolTipReferral + ")";
					hadToBreak = true;
					break;
				} else {
					result += System.getProperty("line.separator");
					curr = new String();

				}
			}
		}

		// With no break, the result is the single line, trailing space included; otherwise the
		// leftover partial line is added unless the loop truncated.
		if (numLines == 1) {
			result = curr;
		} else {
			if (!hadToBreak) {
				result += curr;
			}
		}

		return result;

	}

	/**
	 * When an execution is complete, do post processing
	 */
	public void propertyChange(PropertyChangeEvent event) {

		// Only the POST_EXECUTION property is acted on; other properties are ignored.
		if (event.getProperty().equals("POST_EXECUTION")) {
			final Display display = viewer.getTree().getDisplay();

			// asyncExec on a disposed Display throws, so the refresh is skipped once the display
			// is gone.
			if (display.isDisposed()) {
				return;
			}

			// Runs resetAfterAction later on the display's UI thread, where SWT allows widget
			// access.
			display.asyncExec(new Runnable() {
				public void run() {
					// refresh tree so applied items are refreshed
					treeWidget.resetAfterAction();
				}
			});
		}
	}

	/**
	 * not used
	 */
	public void widgetDefaultSelected(SelectionEvent e) {
	}

	/**
	 * Handle combo widget selection
	 */
	public void widgetSelected(SelectionEvent e) {
		if (e.widget instanceof Combo) {
			Combo c = (Combo) e.widget;
			String selection = c.getText();

			if (e.widget.equals(treeWidget.getViewCombo())) {
				// The view combo text is read as space-separated words, and the second word is the
				// view name, e.g. "X Y" passes "Y".
				String[] pieces = selection.split(" ");
				treeWidget.switchView(pieces[1]);
			} else if (e.widget.equals(treeWidget.getApplyCombo())) {
				if (treeWidget instanceof ConfigureMemberTreeWidget) {
					// member
					if (c.getSelectionIndex() == 2) {
						c.select(0);
					}

					switch (c.getSelectionIndex()) {
					case 0:
					case 2:
						treeWidget.selectAll(true);
						break;
					case 1:
						((ConfigureMemberTreeWidget) treeWidget)
								.selectCurrentMember();
						break;
					default:
						String[] pieces = selection.split(" ");
						((ConfigureMemberTreeWidget) treeWidget)
								.selectMember(pieces[1]);
						break;
					}
				} else {
					// Partition scope: index 4 is shown as index 0 and both select all; indices 1
					// to 3 pick current, catalog or non-catalog partitions; higher indices select
					// the partition named by the second word.
					if (c.getSelectionIndex() == 4) {
						c.select(0);
					}

					switch (c.getSelectionIndex()) {
					case 0:
					case 4:
						treeWidget.selectAll(true);
						break;
					case 1:
						treeWidget.selectCurrentPartition();
						break;
					case 2:
						treeWidget.selectCatalogPartition();
						break;
					case 3:
						treeWidget.selectNonCatalogPartitions();
						break;
					default:
						String[] pieces = selection.split(" ");
						treeWidget.selectPartition(pieces[1]);
						break;
					}

				}
			}

		}
	}

}
