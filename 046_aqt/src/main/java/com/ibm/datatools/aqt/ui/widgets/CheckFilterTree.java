package com.ibm.datatools.aqt.ui.widgets;

import com.ibm.datatools.aqt.utilities.ImageProvider;

import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.action.ToolBarManager;
import org.eclipse.jface.window.DefaultToolTip;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Layout;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.dialogs.FilteredTree;
import org.eclipse.ui.dialogs.PatternFilter;
import org.eclipse.ui.progress.WorkbenchJob;

/**
 * A CheckFilterTree is a Tree with a Filter control
 * 
 * @see FilteredTree
 *
 */
public class CheckFilterTree extends FilteredTree {

	/**
	 * Defines if the user checks or unchecks the check box
	 */
	protected boolean mIsFilterUnchecked = false;

	/**
	 * Checkbox to define the algorithm of the filter
	 */
	protected Button mFilterCheckbox = null;

	/**
	 * Clears the filter text
	 */
	protected IAction mClearAction = null;

	private List<IAction> mActionsToAdd = null;

	/**
	 * The toolbar where the buttons for all actions are aligned
	 */
	protected ToolBarManager importExportToolBar;

	/**
	 * Whether the Expand and collapse action should be created or not
	 */
	protected boolean mShowExpandAllCollapseAll = false;

	/**
	 * Whether tree is initialized completely or not
	 */
	protected boolean isInitialized = false;

	/** Milliseconds to delay the update job of the tree */
	protected long progressiveDelay = 0;

	/**
	 * The delay is capped at 1000 ms here, so the returned value always lies between 200 and 1200
	 * ms. For example, a refresh that once took 3000 ms gives a delay of 200 + 1000 = 1200.
	 */
	protected long getRefreshJobDelay() {
		if (progressiveDelay > 1000) {
			progressiveDelay = 1000; // limit delay
		}
		return 200 + progressiveDelay;
	}

	/**
	 * Create a refresh job that loads asynchronously
	 */
	@Override
	protected WorkbenchJob doCreateRefreshJob() {
		// The parent's job is wrapped so that it runs inside this job's UI-thread pass. The time
		// it takes can then be measured and fed back into getRefreshJobDelay.
		final WorkbenchJob superJob = super.doCreateRefreshJob();
		return new WorkbenchJob(superJob.getName()) {
			/*
			 * (non-Javadoc)
			 * @see
			 * org.eclipse.ui.progress.UIJob#runInUIThread(org.eclipse.core.
			 * runtime.IProgressMonitor)
			 */
			@Override
			public IStatus runInUIThread(IProgressMonitor monitor) {
				// All three delay measurements count from this start time, so each later value
				// includes the earlier steps.
				long start = System.currentTimeMillis();
				// run normal pattern filter refresh job
				IStatus rc = superJob.runInUIThread(monitor);

				// let actions of refresh job run before
				while (getDisplay().readAndDispatch()) {
					;
				}

				// get delay for refreshing
				long delay = System.currentTimeMillis() - start;
				// progressiveDelay only ever grows here. A slow refresh therefore lengthens every
				// later refresh delay, up to the 1000 ms cap.
				progressiveDelay = delay > progressiveDelay ? delay : progressiveDelay;

				// Cancel is checked only after the filter refresh has finished. The expand and
				// notify steps are then skipped.
				if (monitor.isCanceled()) {
					return Status.CANCEL_STATUS;
				}

				// The first run does not expand the tree, so the initial display keeps its
				// collapsed state.
				if (isInitialized == true) {
					getViewer().expandAll();
				}

				// let actions of expand all run before processing further
				while (getDisplay().readAndDispatch()) {
					;
				}
				// get delay for expanding nodes
				delay = System.currentTimeMillis() - start;
				progressiveDelay = delay > progressiveDelay ? delay : progressiveDelay;

				if (monitor.isCanceled()) {
					return Status.CANCEL_STATUS;
				}

				// Modify listeners are notified only after filtering and expanding are done, so
				// they see the final item counts.
				notifyListeners(SWT.Modify, new Event());
				// get delay for notifying listeners
				delay = System.currentTimeMillis() - start;
				progressiveDelay = delay > progressiveDelay ? delay : progressiveDelay;

				// This is set only after a full pass that was not cancelled.
				isInitialized = true;

				return rc;
			}
		};
	}

	/**
	 * Constructor
	 * 
	 * @param parent
	 */
	public CheckFilterTree(Composite parent) {
		super(parent);
	}

	/**
	 * @param parent
	 * @param treeStyle
	 * @param filter
	 */
	public CheckFilterTree(Composite parent, int treeStyle, PatternFilter filter) {
		// init must run after the super constructor, because FilteredTree(Composite) does not
		// build the controls itself.
		this(parent);
		this.init(treeStyle, filter);
	}

	/**
	 * The actions listed in the list will be added as buttons
	 * into a separate toolbar.
	 * 
	 * @param parent
	 * @param treeStyle
	 * @param filter
	 * @param actions
	 */
	public CheckFilterTree(Composite parent, int treeStyle, PatternFilter filter,
			List<IAction> actions, boolean showExpandAllCollapseAll) {

		this(parent);
		// These fields must be set before init, because createFilterControls reads mActionsToAdd
		// while init runs.
		mActionsToAdd = actions;
		mShowExpandAllCollapseAll = showExpandAllCollapseAll;

		this.init(treeStyle, filter);

		// The expand and collapse actions are added after init, because filterToolBar exists only
		// once the filter controls have been built.
		if (showExpandAllCollapseAll == true) {
			addExpandAndCollapsActionsToToolBar();
		}
	}

	/**
	 * Adds two actions into the toolbar:
	 * <ul>
	 * <li>One for expanding all nodes in the table list</li>
	 * <li>One for collapsing all nodes in the table list</li>
	 * </ul>
	 */
	protected void addExpandAndCollapsActionsToToolBar() {
		this.filterToolBar.add(new Separator());
		this.filterToolBar.add(new ExpandAllTablesAction(this));
		this.filterToolBar.add(new CollapseAllTablesAction(this));
		this.filterToolBar.update(true);
	}

	@Override
	protected void init(int treeStyle, PatternFilter filter) {

		// The preference is both defaulted and forced to true before super.init, which reads it
		// while building the controls.
		PlatformUI.getPreferenceStore().setDefault("SHOW_FILTERED_TEXTS", true);

		PlatformUI.getPreferenceStore().setValue("SHOW_FILTERED_TEXTS", true);

		super.init(treeStyle, filter);
	}

	@Override
	protected Composite createFilterControls(Composite parent) {

		Layout layout = parent.getLayout();
		if (layout instanceof GridLayout) {
			GridLayout gl = (GridLayout) layout;
			// The grid needs three base columns plus one for each extra action.
			gl.numColumns = 3 + (mActionsToAdd == null ? 0 : mActionsToAdd.size());
		}

		// Create check box for filter options
		mFilterCheckbox = new Button(parent, SWT.CHECK);
		mFilterCheckbox.setText(Messages.CheckFilterTree_NameLike);
		GridData data = new GridData();
		data.horizontalIndent = 5;
		mFilterCheckbox.setLayoutData(data);
		mFilterCheckbox.setSelection(false);
		mFilterCheckbox.setEnabled(false);

		mFilterCheckbox.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				/*
				 * Filter is "REMOVED" if checked, not checked is equal to
				 * "not LIKE"
				 */
				mIsFilterUnchecked = !mFilterCheckbox.getSelection();
				// Trigger validate of filter text
				setFilterText(filterText.getText());
				// setFilterText alone may not refilter when the text is unchanged, so textChanged
				// forces it.
				textChanged();
			}
		});

		super.createFilterControls(parent);
		// This platform's FilteredTree makes no tool bar of its own; the actions go into one made here.
		if (this.filterToolBar == null) {
			this.filterToolBar = new ToolBarManager(SWT.FLAT | SWT.HORIZONTAL);
			this.filterToolBar.createControl(parent);
		}

		DefaultToolTip toolTip = new DefaultToolTip(filterText);
		toolTip.setText(Messages.FilteringComposite_TextfieldTooltip);

		// Intermeditate solution to replace the grey text by clearing the
		// textfield
		this.filterText.addMouseListener(new MouseAdapter() {
			public void mouseDown(MouseEvent e) {
				// A click on the initial hint text selects all of it, so the next keystroke
				// replaces it.
				if (!filterText.isDisposed() && getInitialText().equals(filterText.getText().trim())) {
					filterText.selectAll();
				}
			}
		});

		GridData textData = new GridData();
		textData.widthHint = 200;
		this.filterText.setLayoutData(textData);

		// Enable the toolbar
		this.filterToolBar.getControl().setVisible(true);

		// Only the first toolbar item is taken as the clear action. It starts out disabled.
		if (this.filterToolBar.getSize() > 0) {
			// The first toolbar item is always the clear action.
			IContributionItem item = this.filterToolBar.getItems()[0];
			if (item instanceof ActionContributionItem) {
				mClearAction = ((ActionContributionItem) item).getAction();
				mClearAction.setEnabled(false);
			}

		}

		if (mActionsToAdd != null) {
			importExportToolBar = new ToolBarManager(SWT.FLAT | SWT.HORIZONTAL);
			importExportToolBar.createControl(parent);
			GridData gd = new GridData();
			gd.horizontalAlignment = GridData.END;
			// This span of 2 together with the extra columns above keeps the toolbar at the end of
			// the row.
			gd.horizontalSpan = 2;
			gd.grabExcessHorizontalSpace = true;
			importExportToolBar.getControl().setLayoutData(gd);

			for (IAction action : mActionsToAdd) {
				importExportToolBar.add(action);
			}
			importExportToolBar.update(true);
		}
		// Update toolbar since we possibly changed it
		this.filterToolBar.update(false);

		return parent;
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.ui.dialogs.FilteredTree#clearText()
	 */
	@Override
	protected void clearText() {
		super.clearText();
	}

	@Override
	protected Text doCreateFilterText(Composite parent) {
		Text filterText = new Text(parent, SWT.SINGLE | SWT.BORDER);
		filterText.addModifyListener(new ModifyListener() {
			@Override
			public void modifyText(ModifyEvent evt) {
				if (evt.widget instanceof Text) {
					String text = ((Text) evt.widget).getText();
					// An emptied field triggers refiltering at once. The outer filterText null
					// check skips the event while the field is still being created.
					if (text != null && text.equals("") && CheckFilterTree.this.filterText != null) {
						textChanged();
					}
				}
			}
		});
		return filterText;
	}

	@Override
	protected String getFilterString() {
		// When the checkbox has been unchecked, the filter string is empty, so every element
		// matches.
		if (this.mIsFilterUnchecked) {
			return ""; //$NON-NLS-1$
		}
		return super.getFilterString();
	}

	/**
	 * Updates the toolbar to reflect the filter state
	 * 
	 * @param isFilterSet
	 *            {@code true} if the filter is set
	 */
	protected void updateToolbar(boolean isFilterSet) {
		// mClearAction is set only when the toolbar's first item is an
		// ActionContributionItem.
		if (mClearAction != null) {
			mClearAction.setEnabled(this.mIsFilterUnchecked || isFilterSet);
		}
		mFilterCheckbox.setEnabled(this.mIsFilterUnchecked || isFilterSet);
		mFilterCheckbox.setSelection(isFilterSet);
		// The unchecked state lasts for one toolbar update only. After that the checkbox follows
		// isFilterSet again.
		this.mIsFilterUnchecked = false;
	}

	/**
	 * How many child elements do the top level items of the tree have?
	 * 
	 * @return
	 */
	public int getNumberOfFilteredElements() {
		// Only the direct children of the top-level items are counted. For example, two roots with
		// 3 and 4 children give 7.
		int hitCount = 0;
		TreeItem[] viewItems = this.getViewer().getTree().getItems();
		for (TreeItem item : viewItems) {
			hitCount += item.getItemCount();
		}
		return hitCount;
	}

	/**
	 * Is this Tree filtered?
	 * 
	 * @return
	 */
	public boolean isFiltered() {
		// An unchecked checkbox always means the tree is not filtered, whatever the text says.
		if (!this.mFilterCheckbox.getSelection()) {
			return false;
		}
		// If there is any text set OR if the checkbox is checked, the tree
		// is filtered
		if (((this.getFilterControl() != null) && (!this.getFilterControl().getText().equals("") && !this
				.getFilterControl().getText().equals(Messages.FilteringComposite_DefaultText)))
				|| this.mFilterCheckbox.getSelection()) {
			return true;
		}
		return false;
	}

	/**
	 * Action to expand all
	 * 
	 */
	public class ExpandAllTablesAction extends Action {
		private final CheckFilterTree mChFilterTree;

		/**
		 * Constructor
		 * 
		 * @param chFilterTree
		 */
		public ExpandAllTablesAction(CheckFilterTree chFilterTree) {
			super();
			setToolTipText(Messages.CheckFilterTree_ExpandAllActionName);
			setImageDescriptor(ImageProvider.getImageDescriptor("expandAll")); //$NON-NLS-1$
			mChFilterTree = chFilterTree;
		}

		/*
		 * (non-Javadoc)
		 * @see org.eclipse.jface.action.Action#run()
		 */
		@Override
		public void run() {
			if (mChFilterTree != null) {
				mChFilterTree.getViewer().expandAll();
			}
		}
	}

	/**
	 * Action to collapse all
	 * 
	 */
	public class CollapseAllTablesAction extends Action {
		private final CheckFilterTree mChFilterTree;

		/**
		 * Constructor
		 * 
		 * @param chFilterTree
		 */
		public CollapseAllTablesAction(CheckFilterTree chFilterTree) {
			super();
			setToolTipText(Messages.CheckFilterTree_CollapseAllActionName);
			setImageDescriptor(ImageProvider.getImageDescriptor("collapseAll")); //$NON-NLS-1$
			mChFilterTree = chFilterTree;
		}

		/*
		 * (non-Javadoc)
		 * @see org.eclipse.jface.action.Action#run()
		 */
		@Override
		public void run() {
			if (mChFilterTree != null) {
				mChFilterTree.getViewer().collapseAll();
			}
		}
	}
}
