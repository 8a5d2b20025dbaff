/*
 * Builds a two-part pod area: a narrow left strip of collapsed pod entries and a right panel that
 * lays out expanded pods in a grid or shows one maximized pod alone. setCurrentPods is the main
 * entry point. It stores the layout of the row being left (mode, maximized pod, expanded list,
 * column count, selected pod) into that row's wrapper. It then renames each configured pod to its
 * template plus a per-template counter and splits the pods so that expanded types go to the grid
 * and the rest go to the strip. expandPod, collapsePod and setCurrentMiximizedPod keep both panels
 * in step by hiding a type in one panel and showing it in the other. setMetadata must run before
 * setCurrentPods gets a non-null row, because the template and configuration lookups read the
 * stored metadata. getCurrentOperatorLayoutValue maps the renamed types back to the pods' own
 * types and produces a preference string.
 */
package com.ibm.datatools.dsoe.tap.ui;

import com.ibm.datatools.dsoe.preferences.ui.impl.APEPage.PodState;
import com.ibm.datatools.dsoe.tap.core.model.Pod;
import com.ibm.datatools.dsoe.tap.core.model.TAPRowData;
import com.ibm.datatools.dsoe.tap.core.model.UIConfigurationRegister.Metadata;
import com.ibm.datatools.dsoe.tap.core.model.UIConfigurationRegister.OperatorConfigurationInfo;
import com.ibm.datatools.dsoe.tap.core.model.UIConfigurationRegister.PodConfigurationInfo;
import com.ibm.datatools.dsoe.tap.ui.model.Messages;
import com.ibm.datatools.dsoe.tap.ui.model.PodWrapper;
import com.ibm.datatools.dsoe.tap.ui.model.TAPPanelService;
import com.ibm.datatools.dsoe.tap.ui.model.TAPRowDataWrapper;
import com.ibm.datatools.dsoe.tap.ui.util.Utility;
import com.ibm.datatools.dsoe.tap.ui.widgets.Constants;
import com.ibm.datatools.dsoe.ui.util.FontPropertyChangeListener;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.TraverseEvent;
import org.eclipse.swt.events.TraverseListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Layout;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * create the visualization Pod and Pod entire area, holding all Pods and manage the pods in it,
 * delegate methods in PodPanel to extended and collapsed Pod Panel
 * 
 * 
 */
public class PodContainerViewer extends Composite implements IPodContainerService {

	/**
	 * Layout modes stored in PodPanel.mode and saved on row wrappers: NORMAL_MODE tiles the
	 * expanded pods in a grid, and MAXIMIZED_MODE gives the whole pod panel to one entry.
	 */
	public final static int NORMAL_MODE = 1;
	public final static int MAXIMIZED_MODE = 2;

	private CollapsedPodPanel collapsedPodPanel = null;
	private PodPanel podPanel = null;
	private FormToolkit toolkit = null;
	private Metadata metadata = null;

	/**
	 * Maps a configured pod type to its template; setMetadata fills it and keeps the first
	 * template seen for each type, and new ExpandedPodEntry widgets read it.
	 */
	private Map<String, String> templateMaps = null;
	/**
	 * Row whose pods are on screen; when setCurrentPods replaces it, the current panel layout is
	 * written into this wrapper first so it can be restored later.
	 */
	private TAPRowDataWrapper currentSelectedRow = null;

	private TAPPanelService service = null;

	/**
	 * Null while no row is shown, and then getCurrentOperatorType and
	 * getCurrentOperatorLayoutValue both return null.
	 */
	private OperatorLayoutInfo currentOperatorLayoutInfo = null;

	/**
	 * Two unequal grid columns: the collapsed strip keeps its preferred width at the left and
	 * fills the height, while the pod panel grabs all remaining width and height. Both panels
	 * follow dialog font changes through FontPropertyChangeListener.
	 */
	public PodContainerViewer(Composite parent, FormToolkit toolkit, int style, final TAPPanelService service) {
		super(parent, style);
		this.service = service;
		this.templateMaps = new Hashtable<String, String>();
		this.toolkit = toolkit;
		GridLayout layout = new GridLayout();
		layout.makeColumnsEqualWidth = false;
		layout.numColumns = 2;
		this.setLayout(layout);
		this.setBackground(Constants.POD_BGCOLOR);

		collapsedPodPanel = new CollapsedPodPanel(this, SWT.FLAT);
		GridData gd = new GridData();
		gd.grabExcessVerticalSpace = true;
		gd.verticalAlignment = GridData.FILL;
		gd.horizontalAlignment = GridData.BEGINNING;
		collapsedPodPanel.setLayoutData(gd);
		collapsedPodPanel.setBackground(Constants.POD_BGCOLOR);
		FontPropertyChangeListener.regist(JFaceResources.DIALOG_FONT, collapsedPodPanel);

		podPanel = new PodPanel(this, SWT.FLAT);
		gd = new GridData();
		gd.grabExcessVerticalSpace = true;
		gd.verticalAlignment = GridData.FILL;
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = GridData.FILL;
		podPanel.setLayoutData(gd);
		podPanel.setBackground(Constants.POD_BGCOLOR);
		FontPropertyChangeListener.regist(JFaceResources.DIALOG_FONT, podPanel);
	}

	/**
	 * clean the POD container
	 * 
	 */
	public void clean() {
		// PodPanel.clear also clears each entry, forgets its cached widgets and returns to normal
		// mode, while the strip only hides and forgets its entries; currentSelectedRow and
		// currentOperatorLayoutInfo are left as they are.
		collapsedPodPanel.clear();
		podPanel.clear();
	}

	/**
	 * Layout for PodPanel only, since it casts the composite and reads its mode and columnNums.
	 * Normal mode tiles the visible children as equal cells in a grid. Maximized mode sets bounds
	 * only on the maximized entry; setCurrentMaxizedPod hides the others.
	 */
	private class ExpandedPodPanelLayout extends Layout {

		private int space = 5;

		public int marginWidth = 5;

		public int marginHeight = 8;

		@Override
		protected Point computeSize(Composite composite, int wHint, int hHint, boolean flushCache) {
			PodPanel panel = (PodPanel) composite;
			if (panel.getMode() == NORMAL_MODE) {
				Control[] children = composite.getChildren();
				int maxWidth = 0;
				int maxHeight = 0;

				List<Control> visibleChildren = new ArrayList<Control>();

				// calculate the max size of the visible children
				for (Control c : children) {
					if (c != null && c.isVisible()) {
						visibleChildren.add(c);
						Point size = c.computeSize(wHint, hHint, flushCache);
						maxWidth = Math.max(maxWidth, size.x);
						maxHeight = Math.max(maxHeight, size.y);
					}
				}

				// Rows are the ceiling of visible children over columns: 5 visible pods in 2
				// columns give 2 full rows plus a remainder of 1, so 3 rows. With no visible child
				// the row count is 0 and the height is only the margins, 16.
				int culumnNum = panel.columnNums;
				int rowNum = visibleChildren.size() / culumnNum;
				if (visibleChildren.size() % culumnNum > 0) {
					rowNum++;
				}

				// plus margins
				int width = maxWidth * culumnNum + 2 * marginWidth;
				int height = maxHeight * rowNum + 2 * marginHeight;
				if (wHint != SWT.DEFAULT) {
					width = wHint;
				}
				if (hHint != SWT.DEFAULT) {
					height = hHint;
				}
				return new Point(width, height);
			} else {
				// With no maximized type, or with no entry of that type, the preferred size is
				// just the margins (10 by 16) unless a hint overrides it.
				String selectedPod = panel.getCurrentMaxizedPod();
				if (selectedPod == null) {
					int width = 2 * marginWidth;
					int height = 2 * marginHeight;
					if (wHint != SWT.DEFAULT) {
						width = wHint;
					}
					if (hHint != SWT.DEFAULT) {
						height = hHint;
					}
					return new Point(width, height);
				}
				ExpandedPodEntry entry = panel.getPodEntry(selectedPod);
				if (entry == null) {
					int width = 2 * marginWidth;
					int height = 2 * marginHeight;
					if (wHint != SWT.DEFAULT) {
						width = wHint;
					}
					if (hHint != SWT.DEFAULT) {
						height = hHint;
					}
					return new Point(width, height);
				}
				// The maximized entry's own preferred size plus the margins on both sides.
				Point size = entry.computeSize(wHint, hHint, flushCache);
				int width = size.x + 2 * marginWidth;
				int height = size.y + 2 * marginHeight;
				if (wHint != SWT.DEFAULT) {
					width = wHint;
				}
				if (hHint != SWT.DEFAULT) {
					height = hHint;
				}
				return new Point(width, height);
			}
		}

		@Override
		protected void layout(Composite composite, boolean flushCache) {
			PodPanel panel = (PodPanel) composite;
			Control[] children = composite.getChildren();
			// A panel with no children keeps nothing to place.
			if (children == null || children.length == 0) {
				return;
			}

			if (panel.getMode() == NORMAL_MODE) {
				int culumnNum = panel.columnNums;
				// The usable area is the client area inset by the margins, 5 on the left and right
				// and 8 on the top and bottom.
				Rectangle rect = composite.getClientArea();
				int x = rect.x + marginWidth;
				int y = rect.y + marginHeight;
				int w = rect.width - marginWidth * 2;
				int h = rect.height - marginHeight * 2;

				List<Control> visibleChildren = new ArrayList<Control>();

				// collect the visible children
				for (Control c : children) {
					if (c != null && c.isVisible()) {
						visibleChildren.add(c);
					}
				}

				if (visibleChildren.size() == 0) {
					return;
				}

				// minus spaces
				int rowNum = visibleChildren.size() / culumnNum;
				if (visibleChildren.size() % culumnNum > 0) {
					rowNum++;
				}
				int x1 = x;
				int y1 = y;
				// Cell size after removing the gaps: w = 410 and 2 columns give (410-5)/2 = 202,
				// so integer division can leave a pixel or two unused at the right or bottom.
				int w1 = (w - (culumnNum - 1) * space) / culumnNum;
				int h1 = (h - (rowNum - 1) * space) / rowNum;
				for (int i = 0; i < rowNum; i++) {
					int x2 = x1;
					int y2 = y1 + i * (h1 + space);
					for (int j = 0; j < culumnNum; j++) {
						// Cells fill row by row in the order of visibleChildren, so the last row
						// may have empty cells; x2 still advances past them.
						int index = culumnNum * i + j;
						if (index < visibleChildren.size()) {
							Control c = visibleChildren.get(index);
							c.setBounds(x2, y2, w1, h1);
						}
						x2 = x2 + w1 + space;
					}
				}
			} else {
				// Only the maximized entry is placed, filling the whole inset client area.
				String selectedPod = panel.getCurrentMaxizedPod();
				if (selectedPod != null) {
					ExpandedPodEntry entry = panel.getPodEntry(selectedPod);
					if (entry != null) {
						Rectangle rect = composite.getClientArea();
						int x = rect.x + marginWidth;
						int y = rect.y + marginHeight;
						int w = rect.width - marginWidth * 2;
						int h = rect.height - marginHeight * 2;
						entry.setBounds(x, y, w, h);
					}
				}
			}
		}
	}

	/**
	 * Stacks the visible CollapsedPodEntry children top to bottom at their preferred heights and
	 * the full client width, with 3 pixels between entries; other children are ignored.
	 */
	private class CollapsedPodPanelLayout extends Layout {
		private int space = 3;

		public int marginWidth = 0;

		public int marginHeight = 5;

		@Override
		protected Point computeSize(Composite composite, int wHint, int hHint, boolean flushCache) {
			CollapsedPodPanel panel = (CollapsedPodPanel) composite;
			Control[] entries = panel.getChildren();
			// Width and height start from the hints, not from zero. With hHint at SWT.DEFAULT (-1)
			// and two entries 20 high, the height is -1+23+23 = 45, plus 10 for the margins, so
			// 55.
			int w = wHint;
			int h = hHint;
			for (Control c : entries) {
				if (c instanceof CollapsedPodEntry) {
					CollapsedPodEntry entry = (CollapsedPodEntry) c;
					if (entry.isVisible()) {
						Point size = entry.getPreferedSize();
						w = Math.max(w, size.x);
						h += size.y;
						h += space;
					}
				}
			}
			return new Point(w + marginWidth * 2, h + marginHeight * 2);
		}

		@Override
		protected void layout(Composite composite, boolean flushCache) {
			CollapsedPodPanel panel = (CollapsedPodPanel) composite;
			Control[] entries = panel.getChildren();
			Rectangle rect = composite.getClientArea();
			int x = rect.x + marginWidth;
			int y = rect.y + marginHeight;
			// Every entry gets the same full width, so the strip width comes from the grid column
			// and the widest preferred entry.
			int w = rect.width - marginWidth * 2;
			for (Control c : entries) {
				if (c instanceof CollapsedPodEntry) {
					CollapsedPodEntry entry = (CollapsedPodEntry) c;
					if (entry.isVisible()) {
						Point size = entry.getPreferedSize();
						entry.setBounds(x, y, w, size.y);
						y = y + size.y + space;
					}
				}
			}
		}
	}

	/**
	 * Added to every pod entry in both panels. Escape, Return and Tab-next send focus to the main
	 * table through the service. Ctrl+Up does the same. Plain Up and Down arrows move focus among
	 * the visible entries of the entry's own panel and cross to the other panel at the ends.
	 */
	private class PodEntryTraverseListener implements TraverseListener {

		private PodEntry entry = null;

		public PodEntryTraverseListener(PodEntry entry) {
			this.entry = entry;
		}

		public void keyTraversed(TraverseEvent e) {
			switch (e.detail) {
			case SWT.TRAVERSE_ESCAPE:
			case SWT.TRAVERSE_RETURN:
			// When service is set, these keys hand focus to the main table and stop. When service
			// is null they fall through to the next cases, which set doit so normal SWT traversal
			// goes ahead.
			case SWT.TRAVERSE_TAB_NEXT: {
				if (service != null) {
					service.setMainTableInFocus();
					return;
				}
			}
			case SWT.TRAVERSE_TAB_PREVIOUS:
			case SWT.TRAVERSE_PAGE_PREVIOUS:
			case SWT.TRAVERSE_PAGE_NEXT:
				e.doit = true;
				break;
			default:
			}
			// Checked before the plain arrow handling, so Ctrl+Up leaves the pods instead of
			// moving to the previous entry.
			if (e.keyCode == SWT.ARROW_UP && ((e.stateMask & SWT.CTRL) != 0) && service != null) {
				service.setMainTableInFocus();
				return;
			}
			if (e.keyCode == SWT.ARROW_DOWN) {
				if (e.getSource() != null && e.getSource() instanceof CollapsedPodEntry) {
					CollapsedPodEntry barItem = (CollapsedPodEntry) e.getSource();
					if (barItem == null) {
						return;
					}
					// The visible list is rebuilt from the panel's entry order on each key press,
					// so arrow order follows the pod order given to showPods.
					List<CollapsedPodEntry> items = collapsedPodPanel.getAllVisibleEntries();
					int absoluteIndex = items.indexOf(barItem);
					if (absoluteIndex == -1) {
						return;
					}
					int index = absoluteIndex + 1;
					if (index >= 0 && index < items.size()) {
						CollapsedPodEntry next = items.get(index);
						if (next != null)
							next.setFocus();
					} else if (index == -1 || index == items.size()) {
						// Down from the last visible strip entry moves to the first visible
						// expanded entry; nothing happens if no expanded entry is visible.
						List<ExpandedPodEntry> openItems = podPanel.getAllVisibleEntries();
						if (openItems != null && openItems.size() > 0) {
							ExpandedPodEntry entry = openItems.get(0);
							entry.setFocus();
						}
					}
				} else if (e.getSource() != null && e.getSource() instanceof ExpandedPodEntry) {
					ExpandedPodEntry barItem = (ExpandedPodEntry) e.getSource();
					if (barItem == null) {
						return;
					}
					List<ExpandedPodEntry> items = podPanel.getAllVisibleEntries();
					int absoluteIndex = items.indexOf(barItem);
					if (absoluteIndex == -1) {
						return;
					}
					int index = absoluteIndex + 1;
					if (index >= 0 && index < items.size()) {
						ExpandedPodEntry next = items.get(index);
						if (next != null)
							next.setFocus();
					} else if (index == -1 || index == items.size()) {
						// Down from the last visible expanded entry wraps to the first visible
						// strip entry.
						List<CollapsedPodEntry> openItems = collapsedPodPanel.getAllVisibleEntries();
						if (openItems != null && openItems.size() > 0) {
							CollapsedPodEntry entry = openItems.get(0);
							entry.setFocus();
						}
					}
				}
			} else if (e.keyCode == SWT.ARROW_UP) {
				if (e.getSource() != null && e.getSource() instanceof CollapsedPodEntry) {
					CollapsedPodEntry barItem = (CollapsedPodEntry) e.getSource();
					if (barItem == null) {
						return;
					}
					List<CollapsedPodEntry> items = collapsedPodPanel.getAllVisibleEntries();
					int absoluteIndex = items.indexOf(barItem);
					if (absoluteIndex == -1) {
						return;
					}
					// Up from the first entry gives index -1 and moves to the first, not the last,
					// visible entry of the other panel.
					int index = absoluteIndex - 1;
					if (index >= 0 && index < items.size()) {
						CollapsedPodEntry next = items.get(index);
						if (next != null)
							next.setFocus();
					} else if (index == -1 || index == items.size()) {
						List<ExpandedPodEntry> openItems = podPanel.getAllVisibleEntries();
						if (openItems != null && openItems.size() > 0) {
							ExpandedPodEntry entry = openItems.get(0);
							entry.setFocus();
						}
					}
				} else if (e.getSource() != null && e.getSource() instanceof ExpandedPodEntry) {
					ExpandedPodEntry barItem = (ExpandedPodEntry) e.getSource();
					if (barItem == null) {
						return;
					}
					List<ExpandedPodEntry> items = podPanel.getAllVisibleEntries();
					int absoluteIndex = items.indexOf(barItem);
					if (absoluteIndex == -1) {
						return;
					}
					int index = absoluteIndex - 1;
					if (index >= 0 && index < items.size()) {
						ExpandedPodEntry next = items.get(index);
						if (next != null)
							next.setFocus();
					} else if (index == -1 || index == items.size()) {
						List<CollapsedPodEntry> openItems = collapsedPodPanel.getAllVisibleEntries();
						if (openItems != null && openItems.size() > 0) {
							CollapsedPodEntry entry = openItems.get(0);
							entry.setFocus();
						}
					}
				}
			}
		}
	}

	/**
	 * registeredPodEntries caches one widget per renamed type so later showPods calls reuse it.
	 * allOperatorPodEntries holds the current row's entries in pod order. visibleEntryMap records
	 * which types are collapsed here, so that leaving maximized mode can show exactly those again.
	 */
	private class CollapsedPodPanel extends Composite {
		private List<CollapsedPodEntry> allOperatorPodEntries = null;

		private Map<String, CollapsedPodEntry> visibleEntryMap = null;
		private Map<String, CollapsedPodEntry> registeredPodEntries = null;

		public CollapsedPodPanel(Composite parent, int style) {
			super(parent, style);
			registeredPodEntries = new Hashtable<String, CollapsedPodEntry>();
			allOperatorPodEntries = new ArrayList<CollapsedPodEntry>();
			visibleEntryMap = new Hashtable<String, CollapsedPodEntry>();
			this.setLayout(new CollapsedPodPanelLayout());
			// Lets the standard traversal keys go ahead when the strip itself has focus.
			this.addTraverseListener(new TraverseListener() {
				public void keyTraversed(TraverseEvent e) {
					switch (e.detail) {
					case SWT.TRAVERSE_ESCAPE:
					case SWT.TRAVERSE_RETURN:
					case SWT.TRAVERSE_TAB_PREVIOUS:
					case SWT.TRAVERSE_TAB_NEXT:
					case SWT.TRAVERSE_PAGE_PREVIOUS:
					case SWT.TRAVERSE_PAGE_NEXT:
						e.doit = true;
						break;
					default:
					}
				}
			});
		}

		/**
		 * 
		 * Get all visible pod entry
		 * 
		 * @return
		 */
		public List<CollapsedPodEntry> getAllVisibleEntries() {
			List<CollapsedPodEntry> entries = new ArrayList<CollapsedPodEntry>();
			for (CollapsedPodEntry entry : allOperatorPodEntries) {
				if (entry.isVisible()) {
					entries.add(entry);
				}
			}
			return entries;
		}

		/**
		 * clean the pod panel
		 * 
		 */
		public void clear() {
			// After this, registeredPodEntries is empty, so the next showPods creates new entries
			// instead of reusing the hidden ones.
			for (CollapsedPodEntry entry : allOperatorPodEntries) {
				entry.setVisible(false);
			}
			registeredPodEntries.clear();
			allOperatorPodEntries.clear();
			visibleEntryMap.clear();
			this.layout(true);
			this.redraw();
			// The outer composite is laid out as well because the strip's width and contents
			// decide the width of the pod panel column.
			PodContainerViewer.this.layout(true);
			PodContainerViewer.this.redraw();
		}

		/**
		 * A null type hides every entry and then shows only those in visibleEntryMap, which
		 * restores the normal strip. A type shows every entry except that one, including pods that
		 * are expanded in the grid, so the strip lists all other pods while one is maximized.
		 * visibleEntryMap is left unchanged. Any Throwable is printed and swallowed.
		 */
		public void setCurrentMaxizedPod(String type) {
			try {
				if (type == null) {
					for (CollapsedPodEntry entry : allOperatorPodEntries) {
						entry.setVisible(false);
					}
					Set<String> keys = visibleEntryMap.keySet();
					for (String key : keys) {
						CollapsedPodEntry entry = visibleEntryMap.get(key);
						entry.setVisible(true);
					}
					this.layout(true);
					this.redraw();
					PodContainerViewer.this.layout(true);
					PodContainerViewer.this.redraw();
					return;
				} else {
					for (CollapsedPodEntry entry : allOperatorPodEntries) {
						if (entry.getType().equals(type)) {
							entry.setVisible(false);
						} else {
							entry.setVisible(true);
						}
					}
					this.layout(true);
					this.redraw();
					PodContainerViewer.this.layout(true);
					PodContainerViewer.this.redraw();
					return;
				}
			} catch (Throwable e) {
				e.printStackTrace();
			}
		}

		/**
		 * Shows the entry whose type matches and records it as collapsed; nothing happens when
		 * Utility.isEmptyString reports the type as empty.
		 */
		public void showPod(String type) {
			if (Utility.isEmptyString(type)) {
				return;
			}

			for (CollapsedPodEntry entry : allOperatorPodEntries) {
				if (type.equals(entry.getType())) {
					entry.setVisible(true);
					visibleEntryMap.put(entry.getType(), entry);
				}
			}

			this.layout(true);
			this.redraw();
			PodContainerViewer.this.layout(true);
			PodContainerViewer.this.redraw();
		}

		/**
		 * Acts only on a type currently recorded as collapsed, but relayouts in every case where
		 * the type is not empty.
		 */
		public void hidePod(String type) {
			if (Utility.isEmptyString(type)) {
				return;
			}

			CollapsedPodEntry entry = visibleEntryMap.get(type);
			if (entry != null) {
				entry.setVisible(false);
				visibleEntryMap.remove(type);
			}
			this.layout(true);
			this.redraw();
			PodContainerViewer.this.layout(true);
			PodContainerViewer.this.redraw();
		}

		/**
		 * Rebuilds the strip for a new row. All old entries are hidden and the lists are reset.
		 * Cached widgets are reused and only retitled, while new ones start hidden and get one
		 * traverse listener. Only types in visibleList are shown. A null pod list leaves the strip
		 * empty, and otherwise titleMaps and visibleList are dereferenced.
		 */
		public void showPods(List<PodWrapper> podsToDisplay, Map<String, String> titleMaps,
				List<String> visibleList) {
			for (CollapsedPodEntry entry : allOperatorPodEntries) {
				entry.setVisible(false);
			}
			allOperatorPodEntries.clear();
			visibleEntryMap.clear();

			if (podsToDisplay == null) {
				this.layout(true);
				this.redraw();
				PodContainerViewer.this.layout(true);
				PodContainerViewer.this.redraw();
				return;
			}

			for (PodWrapper p : podsToDisplay) {
				CollapsedPodEntry entry = registeredPodEntries.get(p.getType());
				if (entry == null) {
					entry = new CollapsedPodEntry(this, SWT.SMOOTH, p, titleMaps.get(p.getType()),
							PodContainerViewer.this);
					entry.setVisible(false);

					registeredPodEntries.put(p.getType(), entry);
					entry.addTraverseListener(new PodEntryTraverseListener(entry));
				} else {
					entry.setTitle(titleMaps.get(p.getType()));
				}
				allOperatorPodEntries.add(entry);
				if (visibleList.contains(entry.getType())) {
					entry.setVisible(true);
					visibleEntryMap.put(entry.getType(), entry);
				}
			}

			this.layout(true);
			this.redraw();
			PodContainerViewer.this.layout(true);
			PodContainerViewer.this.redraw();
		}
	}

	/**
	 * mode and columnNums drive ExpandedPodPanelLayout. currentMaxizedPod names the pod shown
	 * alone in maximized mode. selectedPod names the highlighted entry. The three collections play
	 * the same roles as in CollapsedPodPanel, with visibleEntryMap holding the expanded types.
	 */
	private class PodPanel extends Composite {
		private int mode = NORMAL_MODE;// NORMAL_MODE or MAXIMIZED_MODE
		private int columnNums = 2;
		private List<ExpandedPodEntry> allOperatorPodEntries = null;
		private Map<String, ExpandedPodEntry> visibleEntryMap = null;

		private String currentMaxizedPod = null;
		private String selectedPod = null;

		private Map<String, ExpandedPodEntry> registeredPodEntries = null;

		public PodPanel(Composite parent, int style) {
			super(parent, style);
			registeredPodEntries = new Hashtable<String, ExpandedPodEntry>();
			allOperatorPodEntries = new ArrayList<ExpandedPodEntry>();
			visibleEntryMap = new Hashtable<String, ExpandedPodEntry>();
			this.setLayout(new ExpandedPodPanelLayout());
			this.addTraverseListener(new TraverseListener() {
				public void keyTraversed(TraverseEvent e) {
					switch (e.detail) {
					case SWT.TRAVERSE_ESCAPE:
					case SWT.TRAVERSE_RETURN:
					case SWT.TRAVERSE_TAB_PREVIOUS:
					case SWT.TRAVERSE_TAB_NEXT:
					case SWT.TRAVERSE_PAGE_PREVIOUS:
					case SWT.TRAVERSE_PAGE_NEXT:
						e.doit = true;
						break;
					default:
					}
				}
			});
			initAccessible();
		}

		private void initAccessible() {
		}

		/**
		 * 
		 * Get all visible pod entry
		 * 
		 * @return
		 */
		public List<ExpandedPodEntry> getAllVisibleEntries() {
			List<ExpandedPodEntry> entries = new ArrayList<ExpandedPodEntry>();
			for (ExpandedPodEntry entry : allOperatorPodEntries) {
				if (entry.isVisible()) {
					entries.add(entry);
				}
			}
			return entries;
		}

		/**
		 * Returns the expanded types from visibleEntryMap in Hashtable order; maximizing does not
		 * remove keys, so this is still the normal-mode set while a pod is maximized.
		 */
		public List<String> getCurrentVisiblePods() {
			List<String> pods = new ArrayList<String>();
			Set<String> keys = visibleEntryMap.keySet();
			for (String key : keys) {
				pods.add(key);
			}
			return pods;
		}

		public int getColumnCount() {
			return this.columnNums;
		}

		/** Clean the pod panel */
		public void clear() {
			for (ExpandedPodEntry entry : allOperatorPodEntries) {
				entry.clear();
				entry.setVisible(false);
			}
			currentMaxizedPod = null;
			selectedPod = null;
			allOperatorPodEntries.clear();
			visibleEntryMap.clear();
			registeredPodEntries.clear();

			this.setMode(PodContainerViewer.NORMAL_MODE);
		}

		/**
		 * Show one pod with a pod type
		 * 
		 * @param type
		 *            the pod type
		 */
		public void showPod(String type) {
			// Marks the type as expanded and shows its entry. In maximized mode the layout still
			// places only the maximized entry, which is why expandPod leaves maximized mode first.
			if (Utility.isEmptyString(type)) {
				return;
			}

			for (ExpandedPodEntry entry : allOperatorPodEntries) {
				if (type.equals(entry.getType())) {
					entry.setVisible(true);
					visibleEntryMap.put(entry.getType(), entry);
				}
			}
			this.layout(true);
			this.redraw();
			PodContainerViewer.this.layout(true);
			PodContainerViewer.this.redraw();
		}

		/**
		 * Hide one pod with a pod type
		 * 
		 * @param type
		 *            pod type
		 */
		public void hidePod(String type) {
			// Removes the type from the expanded set and hides it if it was expanded; other types
			// are ignored.
			if (Utility.isEmptyString(type)) {
				return;
			}

			ExpandedPodEntry entry = visibleEntryMap.get(type);
			if (entry != null) {
				entry.setVisible(false);
				visibleEntryMap.remove(type);
			}
			this.layout(true);
			this.redraw();
			PodContainerViewer.this.layout(true);
			PodContainerViewer.this.redraw();
		}

		/**
		 * Show pods, all pods and title information must be passed in
		 * 
		 * @param podsToDisplay
		 *            all pods
		 * @param titleMaps
		 *            title maps of all pods
		 * @param visibleList
		 *            visible pod types
		 */
		public void showPods(List<PodWrapper> podsToDisplay, Map<String, String> titleMaps,
				List<String> visibleList, String database) {
			for (ExpandedPodEntry entry : allOperatorPodEntries) {
				entry.setVisible(false);
			}
			allOperatorPodEntries.clear();
			visibleEntryMap.clear();

			if (podsToDisplay == null) {
				this.setMode(PodContainerViewer.NORMAL_MODE);
				return;
			}

			for (PodWrapper p : podsToDisplay) {
				ExpandedPodEntry entry = registeredPodEntries.get(p.getType());
				if (entry == null) {
					entry = new ExpandedPodEntry(this, toolkit, SWT.SMOOTH, p, titleMaps.get(p.getType()),
							getTemplateByPodType(p.getModel().getType()), PodContainerViewer.this, 1, database);
					entry.setVisible(false);

					registeredPodEntries.put(p.getType(), entry);
					entry.addTraverseListener(new PodEntryTraverseListener(entry));

				} else {
					entry.setTitle(titleMaps.get(p.getType()));
				}

				allOperatorPodEntries.add(entry);
				if (visibleList.contains(entry.getType())) {
					visibleEntryMap.put(p.getType(), entry);
					entry.setVisible(true);
				}
				entry.setModel(p, database);
			}
			this.setMode(PodContainerViewer.NORMAL_MODE);
		}

		public String getCurrentMaxizedPod() {
			return currentMaxizedPod;
		}

		/**
		 * Linear search of the current row's entries by renamed type; returns the first match, or
		 * null for a null or unknown type.
		 */
		public ExpandedPodEntry getPodEntry(String type) {
			if (type == null) {
				return null;
			}
			for (ExpandedPodEntry entry : allOperatorPodEntries) {
				if (type.equals(entry.getType())) {
					return entry;
				}
			}
			return null;
		}

		/**
		 * The argument is ignored; this always leaves maximized mode.
		 */
		public void restoreMaximizedPod(String type) {
			setCurrentMaxizedPod(null);
		}

		public String getSelectedPod() {
			return selectedPod;
		}

		/**
		 * Clears the highlight on the previously selected entry if it still exists, then
		 * highlights the new one; null just clears the selection.
		 */
		public void setSelectedPod(String type) {
			if (selectedPod != null) {
				ExpandedPodEntry entry = getPodEntry(selectedPod);
				if (entry != null) {
					entry.setSelected(false);
				}
			}

			selectedPod = type;

			if (type == null) {
				return;
			}

			ExpandedPodEntry entry = getPodEntry(type);
			if (entry != null) {
				entry.setSelected(true);
			}
		}

		/**
		 * First returns any previously maximized entry to a hidden normal state. A null type
		 * re-shows the expanded set, switches to normal mode and selects the pod that was
		 * maximized, which is why currentMaxizedPod is cleared only after setSelectedPod. A type
		 * hides the expanded entries and shows the matching entry maximized, looking it up in the
		 * expanded map first and then in all entries, so a collapsed pod can also be maximized.
		 * Any Throwable is printed and swallowed.
		 */
		public void setCurrentMaxizedPod(String type) {
			try {
				if (!Utility.isEmptyString(currentMaxizedPod)) {
					for (ExpandedPodEntry entry : allOperatorPodEntries) {
						if (entry.getType().equals(currentMaxizedPod)) {
							entry.setVisible(false);
							entry.setState(PodContainerViewer.NORMAL_MODE);
							break;
						}
					}
				}
				if (type == null) {
					for (ExpandedPodEntry entry : allOperatorPodEntries) {
						entry.setVisible(false);
						entry.setState(PodContainerViewer.NORMAL_MODE);
					}
					Set<String> keys = visibleEntryMap.keySet();
					for (String key : keys) {
						ExpandedPodEntry entry = visibleEntryMap.get(key);
						entry.setVisible(true);
						entry.setState(PodContainerViewer.NORMAL_MODE);
					}
					this.setMode(PodContainerViewer.NORMAL_MODE);
					setSelectedPod(currentMaxizedPod);
					currentMaxizedPod = null;
					return;
				} else {
					currentMaxizedPod = type;
					Set<String> keys = visibleEntryMap.keySet();
					for (String key : keys) {
						ExpandedPodEntry entry = visibleEntryMap.get(key);

						entry.setVisible(false);
					}
					ExpandedPodEntry maximizedEntry = visibleEntryMap.get(type);
					if (maximizedEntry == null) {
						for (ExpandedPodEntry entry : allOperatorPodEntries) {
							if (type.equals(entry.getType())) {
								maximizedEntry = entry;
								break;
							}
						}
					}
					maximizedEntry.setVisible(true);
					maximizedEntry.setState(PodContainerViewer.MAXIMIZED_MODE);
					this.setMode(PodContainerViewer.MAXIMIZED_MODE);
					setSelectedPod(currentMaxizedPod);
					return;
				}
			} catch (Throwable e) {
				e.printStackTrace();
			}
		}

		/**
		 * An unchanged count skips the relayout; only this panel is relaid because its width in
		 * the grid stays the same.
		 */
		public void setColumnNums(int columnNums) {
			int old = this.columnNums;
			if (old == columnNums) {
				return;
			}
			this.columnNums = columnNums;
			this.layout(true);
			this.redraw();
		}

		public int getMode() {
			return this.mode;
		}

		/**
		 * switch between NORMAL_MODE and MAXIMIZED_MODE
		 * 
		 * @param mode
		 *            mode to set
		 */
		public void setMode(int mode) {
			// Changing the mode changes how ExpandedPodPanelLayout sizes the panel, so the outer
			// composite is laid out again as well.
			this.mode = mode;
			this.layout(true);
			this.redraw();
			PodContainerViewer.this.layout(true);
			PodContainerViewer.this.redraw();
		}
	}

	/**
	 * expand a pod with the specified pod type
	 * 
	 * @param type
	 *            the pod type
	 */
	@Override
	public void expandPod(String type) {
		// Leaving maximized mode first lets the newly expanded pod appear in the normal grid
		// instead of staying hidden behind the maximized one.
		if (this.getCurrentState() == PodContainerViewer.MAXIMIZED_MODE) {
			setCurrentMiximizedPod(null);
		}
		collapsedPodPanel.hidePod(type);
		podPanel.showPod(type);
	}

	/**
	 * collapse a pod with the specified pod type
	 * 
	 * @param type
	 *            the pod type
	 */
	@Override
	public void collapsePod(String type) {
		// Does not leave maximized mode; it only moves the type from the expanded set to the
		// strip.
		collapsedPodPanel.showPod(type);
		podPanel.hidePod(type);
	}

	/**
	 * maximize a pod with the specified pod type
	 * 
	 * @param type
	 *            the pod type
	 */
	@Override
	public void setCurrentMiximizedPod(String type) {
		// Both panels take the same type: the grid shows only that pod, and the strip shows every
		// other pod; null restores both normal views.
		collapsedPodPanel.setCurrentMaxizedPod(type);
		podPanel.setCurrentMaxizedPod(type);
	}

	/**
	 * get current status, should be one of NORMAL_MODE and MAXIMIZED_MODE
	 * 
	 * @return
	 */
	@Override
	public int getCurrentState() {
		return podPanel.getMode();
	}

	@Override
	public void setSelectedPod(String type) {
		podPanel.setSelectedPod(type);
	}

	@Override
	public void setMainTableInFocus() {
		if (service != null) {
			service.setMainTableInFocus();
		}
	}

	public String getTemplateByPodType(String podType) {
		if (podType == null) {
			return null;
		}
		return templateMaps.get(podType);
	}

	/**
	 * Collects the template of every pod configuration across all operators. A type already
	 * present keeps its first template, so later metadata cannot change it. The metadata is also
	 * kept for setCurrentPods.
	 */
	public void setMetadata(Metadata metadata) {
		this.metadata = metadata;
		Map<String, OperatorConfigurationInfo> operators = metadata.getOperatorConfigurationInfos();
		Set<String> keys = operators.keySet();
		for (String operatorType : keys) {
			OperatorConfigurationInfo conf = operators.get(operatorType);
			List<PodConfigurationInfo> podConfs = conf.getPodConfigurationInfos();
			for (PodConfigurationInfo c : podConfs) {
				if (!templateMaps.containsKey(c.type)) {
					templateMaps.put(c.type, c.template);
				}
			}
		}
	}

	public void setCurrentPods(TAPRowDataWrapper wrapper, String database) {

		// Saves the layout of the row being left into its wrapper and marks it saved, so that
		// returning to it restores this layout instead of the configured defaults.
		if (currentSelectedRow != null) {

			currentSelectedRow.setHistorySaved(true);
			currentSelectedRow.setMode(getCurrentState());
			currentSelectedRow.setCurrentMiximizedPod(podPanel.getCurrentMaxizedPod());
			currentSelectedRow.setExpandedPodList(podPanel.getCurrentVisiblePods());
			currentSelectedRow.setColumnCount(podPanel.getColumnCount());
			currentSelectedRow.setCurrentSelectedPod(podPanel.getSelectedPod());
		}

		currentSelectedRow = wrapper;

		// A null row empties both panels through empty lists and leaves no layout info.
		if (wrapper == null) {
			// init with empty datas
			podPanel.showPods(new ArrayList<PodWrapper>(), new Hashtable<String, String>(),
					new ArrayList<String>(), database);
			collapsedPodPanel.showPods(new ArrayList<PodWrapper>(), new Hashtable<String, String>(),
					new ArrayList<String>());
			currentOperatorLayoutInfo = null;
			return;
		}

		currentOperatorLayoutInfo = new OperatorLayoutInfo();

		TAPRowData model = wrapper.getModel();

		List<String> expandedList = new ArrayList<String>();

		Map<String, String> titleMaps = new Hashtable<String, String>();
		Map<String, String> messageProfixMaps = new Hashtable<String, String>();
		Map<String, PodConfigurationInfo> podConfigurationMaps = new Hashtable<String, PodConfigurationInfo>();
		Map<String, Integer> ids = new Hashtable<String, Integer>();

		currentOperatorLayoutInfo.setOperatorType(model.getType());

		// Default of 2 columns, used when neither the configuration nor a saved layout gives a
		// count.
		int columnCount = 2;
		// Get operator configuration information
		OperatorConfigurationInfo conf = metadata.getOperatorConfigurationInfos().get(model.getType());
		if (conf != null) {
			//Get pod configuration information
			List<PodConfigurationInfo> podConfs = conf.getPodConfigurationInfos();
			// Titles, message prefixes and configurations are first keyed by the pod's own type.
			// Appending "" turns a null prefix into the string "null".
			for (PodConfigurationInfo c : podConfs) {
				titleMaps.put(c.type, Messages.getMessage(c.title));
				messageProfixMaps.put(c.type, c.messageProfix + "");
				podConfigurationMaps.put(c.type, c);
			}
		}
		List<PodWrapper> allPods = new ArrayList<PodWrapper>();
		List<Pod> pods = model.getPods();

		int unknown_count = 0;
		Map<String, String> newTypeMaps = new Hashtable<String, String>();
		// Each configured pod gets a new type of its template plus a counter per template: three
		// pods whose configurations share template A, then one with template B, become A_0, A_1,
		// A_2 and B_0. A pod without configuration still gets its message prefix but is not
		// wrapped and not mapped, so neither panel shows it.
		for (Pod p : pods) {
			p.setMessageProfix(messageProfixMaps.get(p.getType()));
			PodConfigurationInfo c = podConfigurationMaps.get(p.getType());
			String newType = "";
			if (c == null) {
				newType = "UNKNOW" + unknown_count;
				unknown_count++;
			} else {
				String template = c.template;
				Integer id = ids.get(template);
				if (id == null) {
					newType = template + "_" + 0;
					ids.put(template, 1);
				} else {
					newType = template + "_" + id;
					ids.put(template, id.intValue() + 1);
				}

				PodWrapper w = new PodWrapper(newType, p);
				allPods.add(w);
				newTypeMaps.put(p.getType(), newType);
			}
		}

		// Adds the titles and prefixes again under the new types, because the entries and the
		// panels look them up by the new type.
		if (conf != null) {
			List<PodConfigurationInfo> podConfs = conf.getPodConfigurationInfos();
			for (PodConfigurationInfo c : podConfs) {
				String type = newTypeMaps.get(c.type);
				if (type == null) {
					continue;
				}
				titleMaps.put(newTypeMaps.get(c.type), Messages.getMessage(c.title));
				messageProfixMaps.put(newTypeMaps.get(c.type), c.messageProfix + "");
			}
		}

		// A row seen for the first time gives the platform's pod layout handler a chance to work
		// on the wrapper, with the map from each pod's own type to its new type.
		if (wrapper != null && !wrapper.isHistorySaved() && this.service != null
				&& this.service.getCurrentPlatformConfiguration() != null) {
			if (this.service.getCurrentPlatformConfiguration().getPodLayoutHandler() != null) {
				this.service.getCurrentPlatformConfiguration().getPodLayoutHandler().layout(wrapper, newTypeMaps);
			}
		}

		// On a first visit, the expanded pods are the configured ones flagged expanded, mapped to
		// their new types, and all pods when there is no configuration. A saved row instead
		// restores its own column count and expanded list.
		if (!this.currentSelectedRow.isHistorySaved()) {
			if (conf != null) {
				columnCount = conf.getColumnCount();
			}
			if (conf != null) {
				List<PodConfigurationInfo> podConfs = conf.getPodConfigurationInfos();
				for (PodConfigurationInfo c : podConfs) {
					if (c.expanded) {
						expandedList.add(newTypeMaps.get(c.type));
					}
				}
				columnCount = conf.getColumnCount();
			} else {
				List<Pod> pods_ = model.getPods();
				for (Pod p : pods_) {
					expandedList.add(newTypeMaps.get(p.getType()));
				}
			}
		} else {
			columnCount = wrapper.getColumnCount();
			expandedList = wrapper.getExpandedPodList();
		}

		// Expanded types go to the grid in pod order and all other types go to the strip, so each
		// wrapped pod appears in one panel only.
		List<String> visiblePodTypes = new ArrayList<String>();
		for (PodWrapper p : allPods) {
			if (expandedList.contains(p.getType())) {
				visiblePodTypes.add(p.getType());
			}
		}
		podPanel.showPods(allPods, titleMaps, visiblePodTypes, database);
		// Set after showPods so the grid relayouts with the row's column count.
		podPanel.setColumnNums(columnCount);

		visiblePodTypes = new ArrayList<String>();
		for (PodWrapper p : allPods) {
			if (!expandedList.contains(p.getType())) {
				visiblePodTypes.add(p.getType());
			}
		}
		collapsedPodPanel.showPods(allPods, titleMaps, visiblePodTypes);

		// Maximizing and selecting run only after both panels hold the new entries, because both
		// look entries up by type; a first visit always starts unmaximized.
		if (wrapper.isHistorySaved()) {
			String maximizedPodType = wrapper.getCurrentMiximizedPod();
			setCurrentMiximizedPod(maximizedPodType);
			setSelectedPod(wrapper.getCurrentSelectedPod());
		} else {
			setCurrentMiximizedPod(null);
		}

		// allPods collects every pod's own type, including those without configuration, and
		// newTypeMaps is kept for mapping new types back.
		for (Pod pod : pods) {
			currentOperatorLayoutInfo.getAllPods().add(pod.getType());
		}
		currentOperatorLayoutInfo.setNewTypeMaps(newTypeMaps);
	}

	/**
	 * content used for data transform
	 * 
	 * 
	 */
	private class OperatorLayoutInfo {
		private String operatorType = null;
		private List<String> allPods = null;
		private Map<String, String> newTypeMaps = null;

		public OperatorLayoutInfo() {
			allPods = new ArrayList<String>();
		}

		public List<String> getAllPods() {
			return allPods;
		}

		public String getOperatorType() {
			return operatorType;
		}

		public void setOperatorType(String operatorType) {
			this.operatorType = operatorType;
		}

		public Map<String, String> getNewTypeMaps() {
			return newTypeMaps;
		}

		/**
		 * Reverse lookup by linear scan of newTypeMaps; setNewTypeMaps must have run first.
		 * Returns null for a type with no mapping.
		 */
		public String findPodType(String newType) {
			if (newType == null) {
				return null;
			}
			Set<String> keys = newTypeMaps.keySet();
			for (String key : keys) {
				String value = newTypeMaps.get(key);
				if (newType.equals(value)) {
					return key;
				}
			}
			return null;
		}

		public void setNewTypeMaps(Map<String, String> newTypeMaps) {
			this.newTypeMaps = newTypeMaps;
		}

		/**
		 * Builds pairs of type and state, joined by "&" inside a pair and ";" between pairs. For
		 * allPods [a, b, c] and expanded [b] with no maximized pod, the result is b&X;a&Y;c&Y,
		 * where X is PodState.EXPANDED.getState() and Y is PodState.MINIMIZED.getState(). With a
		 * maximized pod, every other pod is listed as minimized in allPods order and the maximized
		 * pod comes last with the MAXIMIZED state.
		 */
		public String toPreferenceValue(String maximizedPod, List<String> expandedPods) {
			StringBuffer buf = new StringBuffer();
			if (!Utility.isEmptyString(maximizedPod)) {
				boolean first = true;
				for (String type : allPods) {
					if (type.equals(maximizedPod)) {
						continue;
					}
					if (first) {
						buf.append(type);
						buf.append("&");
						buf.append(PodState.MINIMIZED.getState());
						first = false;
					} else {
						buf.append(";");
						buf.append(type);
						buf.append("&");
						buf.append(PodState.MINIMIZED.getState());
					}
				}

				// first is still true here only when allPods has no pod other than the maximized
				// one, so no separator is written.
				if (first) {
					buf.append(maximizedPod);
					buf.append("&");
					buf.append(PodState.MAXIMIZED.getState());
					first = false;
				} else {
					buf.append(";");
					buf.append(maximizedPod);
					buf.append("&");
					buf.append(PodState.MAXIMIZED.getState());
				}
			} else {
				boolean first = true;
				for (String type : expandedPods) {
					if (first) {
						buf.append(type);
						buf.append("&");
						buf.append(PodState.EXPANDED.getState());
						first = false;
					} else {
						buf.append(";");
						buf.append(type);
						buf.append("&");
						buf.append(PodState.EXPANDED.getState());
					}
				}

				// Lists as minimized every pod not already written as expanded, including pods
				// that no panel shows.
				for (String type : allPods) {
					if (expandedPods.contains(type)) {
						continue;
					}
					if (first) {
						buf.append(type);
						buf.append("&");
						buf.append(PodState.MINIMIZED.getState());
						first = false;
					} else {
						buf.append(";");
						buf.append(type);
						buf.append("&");
						buf.append(PodState.MINIMIZED.getState());
					}
				}
			}
			return buf.toString();
		}
	}

	/**
	 * get current operator type
	 * 
	 * @return
	 */
	public String getCurrentOperatorType() {
		if (currentOperatorLayoutInfo == null) {
			return null;
		}
		return this.currentOperatorLayoutInfo.getOperatorType();
	}

	/**
	 * Turns the panel state into the preference string. In normal mode, the expanded new types are
	 * mapped back to the pods' own types, and any without a mapping are dropped. In maximized
	 * mode, only the maximized pod is mapped back. If that mapping is null, toPreferenceValue
	 * falls to its normal branch and, with no expanded pods, lists every pod as minimized.
	 */
	public String getCurrentOperatorLayoutValue() {
		if (currentOperatorLayoutInfo == null) {
			return null;
		}
		String maximizedPod = podPanel.getCurrentMaxizedPod();
		if (Utility.isEmptyString(maximizedPod)) {
			List<String> expandedPods = new ArrayList<String>();
			List<String> visiblePods = podPanel.getCurrentVisiblePods();
			for (String key : visiblePods) {
				String type = this.currentOperatorLayoutInfo.findPodType(key);
				if (type != null) {
					expandedPods.add(type);
				}
			}
			return this.currentOperatorLayoutInfo.toPreferenceValue(null, expandedPods);
		} else {
			String maximizedPodType = this.currentOperatorLayoutInfo.findPodType(maximizedPod);
			return this.currentOperatorLayoutInfo.toPreferenceValue(maximizedPodType, new ArrayList<String>());
		}
	}
}
