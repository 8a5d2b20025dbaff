/*
 * Shows the existing indexes of a list of tables in a tree, each with a check box image that marks
 * the index as disabled. In what-if mode it adds tool bar and pop-up menu actions that check or
 * clear every index. update fills the tree and seeds each check box from a preset drop map, from
 * the index's WIA data, or as greyed out. Clicks on the image and the bulk actions then change
 * UIIndex state directly. After each change the panel redraws, re-enables the bulk actions by what
 * is left to check or clear, and calls setStatus(true) on the advisor panel.
 */
package com.ibm.datatools.dsoe.ui.detail;

import com.ibm.datatools.dsoe.common.ui.widget.TableViewModel;
import com.ibm.datatools.dsoe.common.ui.widget.TableViewerHelper;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.model.UIIndex;
import com.ibm.datatools.dsoe.ui.model.UITable;
import com.ibm.datatools.dsoe.ui.project.IContext;
import com.ibm.datatools.dsoe.ui.util.CheckBoxStatus;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.ImageEntry;
import com.ibm.datatools.dsoe.ui.wf.common.IndexAdvisorBasicPanel;
import com.ibm.datatools.dsoe.ui.wf.review.wia.model.RunMode;
import com.ibm.datatools.dsoe.ui.wf.review.wia.model.ViewModelFactory;
import com.ibm.datatools.dsoe.wia.common.WIAExistingIndex;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.forms.widgets.FormToolkit;

public class ExistingIndexPanel extends AbstractPanel
{
	private ToolItem selectAll, deselectAll;
	private MenuItem selectAllMenuItem, deselectAllMenuItem;
	private Tree tree;
	private TreeViewer viewer;
	private IndexAdvisorBasicPanel indexAdvisorBasicPanel;
	private RunMode mode;
	/**
	 * Keyed by creator and name joined with a dot. When set before update, an entry fixes that
	 * index's check box as checked, with the mapped value passed as the second flag.
	 */
	private Map<String, Boolean> wiaDropIndexList;

	public ExistingIndexPanel(Composite parent, FormToolkit toolkit, RunMode mode,
			IContext context,
			IndexAdvisorBasicPanel indexAdvisorBasicPanel)
	{
		super(parent, toolkit, context);
		this.mode = mode;
		this.indexAdvisorBasicPanel = indexAdvisorBasicPanel;
	}

	public void createComposite()
	{
		final Group group = new Group(parent, SWT.NONE);
		toolkit.adapt(group);
		group.setText(OSCUIMessages.QIA_TAB_LABEL_EXIST_INDEX);
		group.setLayoutData(GUIUtil.createGrabHorizonScreenRatio(0.4));
		group.setLayout(new GridLayout());

		// The tool items exist only in what-if mode, and updateButtonStatus relies on selectAll
		// being null otherwise.
		if (mode.isWhatif())
		{
			final Composite toolbarComp = toolkit.createComposite(group);
			toolbarComp.setLayout(new GridLayout());
			final ToolBar toolbar = new ToolBar(toolbarComp, SWT.FLAT | SWT.LEFT);
			toolbar.setBackground(toolbarComp.getParent().getBackground());
			toolbar.setLayoutData(GUIUtil.createGrabHorizon());
			toolbar.getAccessible().addAccessibleListener(GUIUtil.getAccessibleListener(toolbar));
			toolbar.setVisible(true);

			selectAll = new ToolItem(toolbar, SWT.PUSH);
			selectAll.setToolTipText(OSCUIMessages.QIA_TAB_BUTTON_SELECT_ALL);
			selectAll.setImage(ImageEntry.createImage("selectAll.png"));
			selectAll.setEnabled(true);
			selectAll.addSelectionListener(new SelectionAdapter()
			{
				public void widgetSelected(SelectionEvent e)
				{
					changeAllExisting(true);
				}
			});

			deselectAll = new ToolItem(toolbar, SWT.PUSH);
			deselectAll.setToolTipText(OSCUIMessages.QIA_TAB_BUTTON_DESELECT_ALL);
			deselectAll.setImage(ImageEntry.createImage("deselectAll.png"));
			deselectAll.setEnabled(true);
			deselectAll.addSelectionListener(new SelectionAdapter()
			{
				public void widgetSelected(SelectionEvent e)
				{
					changeAllExisting(false);
				}
			});
		}

		final TableViewModel viewModel = ViewModelFactory.getQIAExistIndexView(mode,
				context.getConnection());
		viewer = TableViewerHelper.createTreeViewer(group, viewModel);

		tree = viewer.getTree();
		
		tree.addMouseListener(new MouseAdapter()
		{
			public void mouseUp(MouseEvent e)
			{
				Point p = new Point(e.x, e.y);
				ViewerCell cell = viewer.getCell(p);
				if (cell == null)
					return;
				Image image = cell.getImage();
				if (image == null)
					return;
				// Builds the image's rectangle in tree coordinates by offsetting the cell's image
				// bounds with the image's own origin. For example, image bounds at (40,3) and a
				// 16x16 image at (0,0) give the area 40..56 by 3..19.
				int x = cell.getImageBounds().x + image.getBounds().x;
				int y = cell.getImageBounds().y + image.getBounds().y;
				Rectangle r = new Rectangle(x, y, image.getBounds().width,
						image.getBounds().height);
				// only clicks on the check box image toggle the status
				if (!r.contains(p))
					return;

				// Toggles the disable state, then re-enables the bulk actions, redraws just this
				// element and flags the advisor panel.
				UIIndex ix = (UIIndex) cell.getElement();
				ix.changDisableStatus();
				updateButtonStatus();
				viewer.refresh(ix);
				indexAdvisorBasicPanel.setStatus(true);
			}
		});

		tree.setToolTipText("");

		GridData treeData = GUIUtil.createGrabHorizonScreenRatio(0.4, 0.2);
		tree.setLayoutData(treeData);
		toolkit.adapt(tree, true, false);
		// The pop-up menu mirrors the tool items and must be built under the same condition, since
		// updateButtonStatus enables both groups together once selectAll exists.
		if (mode.isWhatif())
		{
			final Menu contextMenu = new Menu(viewer.getTree().getShell(), SWT.POP_UP);

			selectAllMenuItem = new MenuItem(contextMenu, SWT.PUSH);
			selectAllMenuItem.setText(OSCUIMessages.QIA_TAB_BUTTON_SELECT_ALL);
			selectAllMenuItem.setImage(ImageEntry.createImage("selectAll.png"));
			selectAllMenuItem.setEnabled(true);
			selectAllMenuItem.addSelectionListener(new SelectionAdapter()
			{
				public void widgetSelected(SelectionEvent e)
				{
					changeAllExisting(true);
				}
			});

			deselectAllMenuItem = new MenuItem(contextMenu, SWT.PUSH);
			deselectAllMenuItem.setText(OSCUIMessages.QIA_TAB_BUTTON_DESELECT_ALL);
			deselectAllMenuItem.setImage(ImageEntry.createImage("deselectAll.png"));
			deselectAllMenuItem.setEnabled(true);
			deselectAllMenuItem.addSelectionListener(new SelectionAdapter()
			{
				public void widgetSelected(SelectionEvent e)
				{
					changeAllExisting(false);
				}
			});
			viewer.getTree().setMenu(contextMenu);
		}
	}

	public void update(List<UITable> existTableList)
	{
		// Flattens every table's indexes into one list. The loops in this class only read
		// top-level tree items.
		List<UIIndex> input = new ArrayList<UIIndex>();
		for (UITable tab : existTableList)
		{
			input.addAll(tab.getIndexes());
		}
		for (UIIndex uiIndex : input)
		{
			String name = uiIndex.getCreator() + "." + uiIndex.getName();

			// A preset drop entry wins over every other rule. For example, creator ADMIN and name
			// IX1 look up the key ADMIN.IX1.
			if (wiaDropIndexList != null && wiaDropIndexList.get(name) != null)
			{
				uiIndex.setDisableStatus(CheckBoxStatus.newInstance(true,
						wiaDropIndexList.get(name)));
				continue;
			}

			// An index that may be disabled starts checked only when its data is a
			// WIAExistingIndex whose source is marked disabled. The permission check is told
			// whether the mode is ZOS_WHATIF, and indexes that fail it are unchecked and greyed
			// out.
			if (uiIndex.isDisablePromitted(mode == RunMode.ZOS_WHATIF))
			{
				boolean selected = false;
				if (uiIndex.getData() != null
						&& uiIndex.getData() instanceof WIAExistingIndex)
				{
					WIAExistingIndex eix = (WIAExistingIndex) uiIndex.getSource();
					selected = eix.isDisabled();
				}

				uiIndex.setDisableStatus(CheckBoxStatus.newInstance(selected, true));
			}
			else
				uiIndex.setDisableStatus(CheckBoxStatus.UncheckedAndGreyedOut);
		}
		// Setting the input replaces the whole tree, and the button state is computed afterwards
		// because it reads the new items.
		viewer.setInput(input);
		indexAdvisorBasicPanel.setStatus(true);
		updateButtonStatus();
	}

	/**
	 * A checked index enables deselect-all and an unchecked one enables select-all. The statuses
	 * are compared by reference with the Checked and Unchecked constants, so any other status
	 * enables neither.
	 */
	private void updateButtonStatus()
	{
		boolean selectExisting = false;
		boolean deselectExisting = false;
		for (int j = 0; j < tree.getItems().length; j++)
		{
			TreeItem tabItem = tree.getItems()[j];
			Object obj = tabItem.getData();
			if (obj != null && obj instanceof UIIndex)
			{
				UIIndex existIdx = (UIIndex) obj;
				if (existIdx.getDisableStatus() == CheckBoxStatus.Checked)
				{
					deselectExisting = true;
				}
				else if (existIdx.getDisableStatus() == CheckBoxStatus.Unchecked)
				{
					selectExisting = true;
				}

			}
		}
		// Outside what-if mode no tool or menu items were created, so there is nothing to enable.
		if (selectAll == null)
			return;

		selectAll.setEnabled(selectExisting);
		selectAllMenuItem.setEnabled(selectExisting);
		deselectAll.setEnabled(deselectExisting);
		deselectAllMenuItem.setEnabled(deselectExisting);
	}

	public Tree getTable()
	{
		return tree;
	}

	/**
	 * Takes effect only if called before update, which reads the map while building its input.
	 */
	public void setWiaDropIndex(Map<String, Boolean> ixList)
	{
		wiaDropIndexList = ixList;
	}

	/**
	 * Only checks the indexes whose name is in the set, and leaves the others as they are. No
	 * refresh or button update happens here.
	 */
	public void updateWiaDropIndex(Set<String> ixList)
	{
		for (int i = 0; i < tree.getItems().length; i++)
		{
			TreeItem tabItem = tree.getItems()[i];
			UIIndex uiIndex = (UIIndex) tabItem.getData();
			String name = uiIndex.getCreator() + "." + uiIndex.getName();
			if (ixList.contains(name))
			{
				uiIndex.setDisableChecked(true);
			}
		}
	}

	/**
	 * Collects the top-level indexes whose status reports selected, in tree order. An empty tree
	 * gives an empty list.
	 */
	public ArrayList<UIIndex> getDisabledIndexes()
	{
		ArrayList<UIIndex> disabled = new ArrayList<UIIndex>();
		for (int j = 0; j < tree.getItems().length; j++)
		{
			TreeItem tabItem = tree.getItems()[j];
			Object obj = tabItem.getData();
			if (obj != null && obj instanceof UIIndex)
			{
				UIIndex existIdx = (UIIndex) obj;
				if (existIdx.getDisableStatus().isSelected())
					disabled.add(existIdx);
			}
		}
		return disabled;
	}

	/**
	 * Sets the same check state on every top-level index, then updates the bulk actions before
	 * redrawing.
	 */
	private void changeAllExisting(boolean selected)
	{
		for (int j = 0; j < tree.getItems().length; j++)
		{
			TreeItem tabItem = tree.getItems()[j];
			Object obj = tabItem.getData();
			if (obj != null && obj instanceof UIIndex)
			{
				UIIndex existIdx = (UIIndex) obj;
				existIdx.setDisableChecked(selected);
			}
		}
		updateButtonStatus();
		refresh();
	}

	/**
	 * Matches an index by its name and creator, then by its table's name and creator, and clears
	 * the greyed-out flag on each match. The WIA table creator is compared with the UI table's
	 * getTableCreator.
	 */
	public void ungreyedOutExistingIndex(WIAExistingIndex index)
	{
		for (int j = 0; j < tree.getItems().length; j++)
		{
			TreeItem tabItem = tree.getItems()[j];
			Object obj = tabItem.getData();
			if (obj != null && obj instanceof UIIndex)
			{
				UIIndex existIdx = (UIIndex) obj;
				if (index.getName().equals(existIdx.getName())
						&& index.getCreator().equals(existIdx.getCreator()))
				{
					if (index.getTable().getName().equals(existIdx.getTable().getName())
							&& index.getTable().getCreator().equals(existIdx.getTable().getTableCreator()))
					{
						existIdx.setDisableGreyedOut(false);
					}
				}
			}
		}
		refresh();
	}

	/**
	 * Re-setting the same input makes the viewer rebuild its items from the model, so every
	 * changed status is redrawn.
	 */
	private void refresh()
	{
		viewer.setInput(viewer.getInput());
		indexAdvisorBasicPanel.setStatus(true);
	}
}
