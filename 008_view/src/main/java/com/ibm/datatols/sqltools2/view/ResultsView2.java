/*
 * Shows SQL execution results as a bottom-aligned tab folder: a history tab listing result
 * instances, plus detail tabs supplied by ResultDetailSection2. createPartControl builds the
 * toolbar and both pages, then calls refresh, which loads every result from the result manager
 * into the history section, settles on a current instance, syncs the selection and schedules the
 * detail display. Clicks on the tab folder record the last-used tab in the DEFAULT_TAB_RESULT_VIEW
 * preference, and showTab reads it back after each refresh. The memento kept by init is consumed
 * while building the history page, so init must run before createPartControl.
 */
package com.ibm.datatols.sqltools2.view;

import com.ibm.datatools.sqltools2.SQLResultsViewMessages;

import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.datatools.sqltools.result.ResultsViewPlugin;
import org.eclipse.datatools.sqltools.result.internal.ui.view.ResultsView;
import org.eclipse.datatools.sqltools.result.model.IResultInstance;
import org.eclipse.datatools.sqltools.result.ui.ResultsViewUIPlugin;
import org.eclipse.datatools.sqltools.result.ui.view.ResultsViewControl;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.text.IFindReplaceTarget;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IMemento;
import org.eclipse.ui.IViewSite;
import org.eclipse.ui.PartInitException;

public class ResultsView2 extends ResultsView {
	ResultHistorySection2 _resultHistorySection;
	private CTabFolder _tabFolder;
	private ResultDetailSection2 _resultDetailSection;
	public static final String TAB_HISTORY = "tab_history"; //$NON-NLS-1$
	public static final String TAB_OTHER = "tab_other"; //$NON-NLS-1$
	
	private IMemento _memento;
	
	/**
	 * The control must be a ResultsViewControl2, because createToolBar and showDetail cast it to
	 * that type to reach the previous/next actions.
	 */
	public ResultsView2() {
		this.set_resultsViewControl(new ResultsViewControl2(this));
	}
	
	public void init(IViewSite site, IMemento memento) throws PartInitException {		
		super.init(site, memento);
		// Kept because the history section is built later, in createPartControl, and reads its
		// saved state from this memento.
		_memento = memento;
		ResultsViewPlugin.getDefault().saveResult();
	}
	
	public void saveState(IMemento memento) {
		super.saveState(memento);
		// Lets the history section write its own state into the memento that init later hands back
		// to it.
		_resultHistorySection.saveState(memento);
	}

	public void createPartControl(Composite parent) {
		ProfileManager pMgr = ProfileManager.getInstance();
		pMgr.addProfileListener(get_resultsViewControl());
		_tabFolder = new CTabFolder(parent, SWT.BOTTOM);
		_tabFolder.setMinimizeVisible(false);
		_tabFolder.setMaximizeVisible(false);
		// remember which tab the user last clicked
		_tabFolder.addMouseListener(new MouseListener(){

			public void mouseDoubleClick(MouseEvent e) {}

			public void mouseDown(MouseEvent e) {}

			public void mouseUp(MouseEvent e) {
				Point point = new Point(e.x, e.y);
				CTabItem item = _tabFolder.getItem(point);
				// getItem returns null when the click hits no tab; null never equals item 0, so
				// such clicks also store TAB_OTHER.
				if (_tabFolder.getItem(0) == item){
					ResultsViewUIPlugin.getDefault().getPreferenceStore().setValue(
							PreferenceConstants2.DEFAULT_TAB_RESULT_VIEW, 
							TAB_HISTORY);
				} else {
					ResultsViewUIPlugin.getDefault().getPreferenceStore().setValue(
							PreferenceConstants2.DEFAULT_TAB_RESULT_VIEW, 
							TAB_OTHER);
				}
			}});
		createToolBar();
		_tabFolder.setTabHeight(20);
		_tabFolder.marginHeight = 5;
		_tabFolder.marginWidth = 5;
		_tabFolder.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, false));
		_tabFolder.setUnselectedCloseVisible(true);
		// The history page must be created first: showTab and the mouse listener treat item 0 as
		// the history tab.
		createHistoryPage(_tabFolder);
		createDetailPage(_tabFolder);
		refresh();
	}

	private void createToolBar() {
		IToolBarManager toolBar = getViewSite().getActionBars()
				.getToolBarManager();
		toolBar.add(((ResultsViewControl2) this.get_resultsViewControl())
				.getPreviousAction());
		toolBar.add(((ResultsViewControl2) this.get_resultsViewControl())
				.getNextAction());
		toolBar.add(this.get_resultsViewControl().getOpenFilterDialogAction());
		toolBar.add(this.get_resultsViewControl().getSingleTabDisplayAction());
		toolBar.add(this.get_resultsViewControl().getTextModeDisplayAction());
		toolBar.add(this.get_resultsViewControl().getPreferenceAction());
		toolBar.add(this.get_resultsViewControl().getSwitchDesingAction());
	}

	private CTabItem createHistoryPage(CTabFolder tabFolder) {
		CTabItem item = new CTabItem(tabFolder, 16898);
		item.setText(SQLResultsViewMessages.ResultHistorySection_History);
		_resultHistorySection = new ResultHistorySection2(item, _memento);
		_resultHistorySection.initColumnWith(_memento);
		// The listener is added only when the control implements the interface, so other controls
		// get no history events.
		if (this.get_resultsViewControl() instanceof IResultHistorySectionListener)
			_resultHistorySection.addResultHistorySectionListeners((IResultHistorySectionListener) this
					.get_resultsViewControl());
		return item;
	}
	
	private void createDetailPage(CTabFolder tabFolder){
		_resultDetailSection = ResultDetailSection2.getInstance(tabFolder);
	}

	public ResultHistorySection2 getResultHistorySection() {
		return _resultHistorySection;
	}

	public void clearStatusLine() {
		this.getViewSite().getActionBars().getStatusLineManager().setMessage(
				null);
	}

	public void refresh() {
		IResultInstance[] results = ResultsViewUIPlugin.getResultManager()
				.getAllResults();
		_resultHistorySection.setInput(results);
		IResultInstance[] items = _resultHistorySection.getVisibleItem();
		boolean currentInstanceExist = false;
		// The current instance counts as visible if it is a visible item itself or one of that
		// item's sub-results, matched via indexOf.
		for (int i = 0; i < items.length; i++) {
			if (items[i] == this.get_resultsViewControl().getCurrentInstance()
					|| items[i].getSubResults().indexOf(
							this.get_resultsViewControl().getCurrentInstance()) > -1) {
				currentInstanceExist = true;
				break;
			}
		}
		if (this.get_resultsViewControl().getCurrentInstance() == null
				|| !currentInstanceExist) {
			// Falls back to the last visible item; with visible items A, B, C and a current
			// instance outside them, C becomes current.
			if (items.length > 0) {
				this.get_resultsViewControl().setCurrentInstance(
						items[items.length - 1]);
			} else {
				this.get_resultsViewControl().setCurrentInstance(null);
			}
		}
		IResultInstance[] selections = _resultHistorySection
				.getSelection();
		boolean containCurrentInstance = false;
		// The selection is reset only when it lacks the current instance, so an existing
		// multi-selection that includes it is kept.
		for (int i = 0; i < selections.length; i++) {
			if (selections[i].equals(this.get_resultsViewControl().getCurrentInstance())) {
				containCurrentInstance = true;
				break;
			}
		}
		if (!containCurrentInstance) {
			_resultHistorySection.setSelection(this.get_resultsViewControl().getCurrentInstance());
		}
		showDetail();
		showTab(ResultsViewUIPlugin.getDefault().getPreferenceStore().getString(
				PreferenceConstants2.DEFAULT_TAB_RESULT_VIEW));
	}

	public void showDetail() {
		_resultHistorySection.refresh();
		// The detail pane is filled 40 ms later on the UI thread; the null checks cover a view
		// disposed before the timer fires, since dispose clears both fields.
		Display.getCurrent().timerExec(40, new Runnable() {
			public void run() {
				if (_resultDetailSection == null || _tabFolder == null) {
					return;
				}
				_resultDetailSection.showDetail(get_resultsViewControl()
						.getCurrentInstance());
				showTab(ResultsViewUIPlugin.getDefault().getPreferenceStore().getString(
						PreferenceConstants2.DEFAULT_TAB_RESULT_VIEW));
			}
		});
		((ResultsViewControl2) this.getResultsViewControl())
				.getPreviousAction().updateStatus();
		((ResultsViewControl2) this.getResultsViewControl()).getNextAction()
				.updateStatus();
	}
	
	public ResultsViewControl getResultsViewControl(){
		return this.get_resultsViewControl();
	}

	public ResultDetailSection2 getResultDetailSection() {
		return _resultDetailSection;
	}
	
	public void showTab(String tabName){
		String tab = tabName;
		// A null or empty preference falls back to the history tab.
		if (tab == null || tab.length() == 0) {
			tab = TAB_HISTORY;
		}
		if (TAB_HISTORY.equals(tab)) {
			_tabFolder.setSelection(_tabFolder.getItem(0));
		} else {
			// Any other value hands off to the detail section, which picks its own tab from the
			// separate DEFAULT_TAB_DETAIL_VIEW preference.
			this._resultDetailSection.showTab(ResultsViewUIPlugin.getDefault().getPreferenceStore().getString(
					PreferenceConstants2.DEFAULT_TAB_DETAIL_VIEW));
		}
	}

	public CTabFolder get_tabFolder() {
		return _tabFolder;
	}

	public void set_tabFolder(CTabFolder _tabFolder) {
		this._tabFolder = _tabFolder;
	}
	
	public void dispose() {
		super.dispose();
		if (_resultHistorySection != null){
			_resultHistorySection.dispose();
		}
		if (_resultDetailSection != null){
			_resultDetailSection.dispose();
		}
		// Nulling the sections and folder makes a pending showDetail timer return early instead of
		// touching disposed widgets.
		_resultHistorySection = null;
		_resultDetailSection = null;
		if (_tabFolder != null){
			_tabFolder.dispose();
		}
		_tabFolder = null;

    	IToolBarManager toolBar = this.getViewSite().getActionBars().getToolBarManager();
    	// Removes the actions that createToolBar added to this view's toolbar.
    	toolBar.removeAll();
	}
	
	public void setFocus(){
		_tabFolder.setFocus();
	}
	
	public Object getAdapter(Class adapter) {
		// Only the find/replace target of the text viewer is offered; every other adapter type, or
		// no text viewer, yields null.
		if (IFindReplaceTarget.class.equals(adapter) && this.getTextViewer() != null) {
			return this.getTextViewer().getFindReplaceTarget();
		}
		return null;
	}
}
