/*
 * Coordinates a results view that pairs a result-history list with a detail area, keeping track of
 * which result instance is "current" and asking ResultsView2 to refresh whenever something
 * changes. Preference changes, connection-profile events and result-manager callbacks all arrive
 * through the listener methods. Those that touch widgets marshal the work onto the UI thread with
 * syncExec on the captured display. Clicks from the history section update the current instance
 * and the previous selection. Before each new selection replaces the previous one, the previous
 * selection's transient data is reclaimed. init must run before dispose for the preference
 * listener to be registered and later removed.
 */
package com.ibm.datatols.sqltools2.view;

import com.ibm.datatools.sqltools2.Images;
import com.ibm.datatools.sqltools2.action.NextAction;
import com.ibm.datatools.sqltools2.action.PreviousAction;

import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.IProfileListener1;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.datatools.help.ContextProviderDelegate;
import org.eclipse.datatools.sqltools.result.ResultsViewPlugin;
import org.eclipse.datatools.sqltools.result.core.IResultManagerListener;
import org.eclipse.datatools.sqltools.result.internal.model.ResultInstance;
import org.eclipse.datatools.sqltools.result.internal.ui.Messages;
import org.eclipse.datatools.sqltools.result.internal.ui.PreferenceConstants;
import org.eclipse.datatools.sqltools.result.internal.ui.actions.SwitchDesingAction;
import org.eclipse.datatools.sqltools.result.internal.ui.filters.OpenFilterDialogAction;
import org.eclipse.datatools.sqltools.result.internal.ui.view.ResultSection;
import org.eclipse.datatools.sqltools.result.internal.ui.view.ResultsView;
import org.eclipse.datatools.sqltools.result.internal.ui.view.SingleTabDisplayAction;
import org.eclipse.datatools.sqltools.result.internal.ui.view.TextModeDisplayAction;
import org.eclipse.datatools.sqltools.result.model.IResultInstance;
import org.eclipse.datatools.sqltools.result.model.ResultItem;
import org.eclipse.datatools.sqltools.result.ui.ResultViewUIUtil;
import org.eclipse.datatools.sqltools.result.ui.ResultsViewUIPlugin;
import org.eclipse.datatools.sqltools.result.ui.view.ResultsViewControl;
import org.eclipse.help.IContext;
import org.eclipse.help.IContextProvider;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.swt.custom.BusyIndicator;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IMemento;
import org.eclipse.ui.IViewSite;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.dialogs.PreferencesUtil;

/**
 * Listens to the preference store, connection profiles, the result manager and the history section
 * at once, so every UI-affecting callback must be safe to run from a non-UI thread.
 */
public class ResultsViewControl2 extends ResultsViewControl implements IPropertyChangeListener,
        IProfileListener1, IContextProvider, IResultManagerListener,
        ISelectionChangedListener, IResultHistorySectionListener {
    
	/**
	 * The owning view; most handlers end by calling its refresh() rather than redrawing widgets
	 * here.
	 */
	private ResultsView2 _resultsView2;
	private SashForm _sashform;
	private Composite _leftArea;
	private Composite _detailArea;
	private ResultSection _resultSection;

	/**
	 * Instance whose details are shown; replaced on click or creation, and moved to a neighbouring
	 * row when the shown one is removed.
	 */
	private IResultInstance _currentInstance = null;
	/**
	 * Previous selection, whose transient data is reclaimed by cleanOldInstances on the next
	 * selection. Removal paths set it to null so removed instances are not reclaimed later.
	 */
	private IResultInstance[] _oldSelectedInstance = null;

	private Action _preferenceAction = null;  

	private IMemento _memento;
	private IPreferenceStore _store;
	/**
	 * Taken from Display.getCurrent() in the constructor, which returns null off the UI thread, so
	 * the control must be built on the UI thread for the syncExec calls to work.
	 */
	private Display _display;
	
	/**
	 * Cached history section; dispose sets it to null, so callbacks that refresh it are expected
	 * only before dispose.
	 */
	private ResultHistorySection2 _resultHistory;
	
	private OpenFilterDialogAction _openFilterDialogAction;

	private static final String RESULTS_FILE_NAME = "results"; 
	
	/**
	 * Help context is looked up under this plugin bundle's symbolic name; the three
	 * IContextProvider methods simply forward to this delegate.
	 */
	private ContextProviderDelegate contextProviderDelegate = new ContextProviderDelegate(ResultsViewUIPlugin.getDefault().getBundle()
	            .getSymbolicName());
	
	private TextModeDisplayAction _textModeDisplayAction;
	
	private SingleTabDisplayAction _singleTabDisplayAction;

	private SwitchDesingAction _switchDesignAction;
	
	private PreviousAction _previousAction;
	
	private NextAction _nextAction;
	
	/* (non-Javadoc)
	 * @see org.eclipse.help.IContextProvider#getContext(java.lang.Object)
	 */
	public IContext getContext(Object target) {
		return contextProviderDelegate.getContext(target);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.help.IContextProvider#getContextChangeMask()
	 */
	public int getContextChangeMask() {
		return contextProviderDelegate.getContextChangeMask();
	}

	/* (non-Javadoc)
	 * @see org.eclipse.help.IContextProvider#getSearchExpression(java.lang.Object)
	 */
	public String getSearchExpression(Object target) {
		return contextProviderDelegate.getSearchExpression(target);
	}
	
	/**
	 * The constructor.
	 */
	public ResultsViewControl2() {
		this(null);
	}
	
	/**
	 * The view must be non-null here, because createActions hands it to the previous and next
	 * actions and the history section is read from it immediately.
	 */
	public ResultsViewControl2(ResultsView2 resultsView2){
		_resultsView2 = resultsView2;
		createActions();
		_resultHistory = _resultsView2.getResultHistorySection();
		// Captured once so that callbacks arriving on worker threads can still reach the UI
		// thread.
		_display = Display.getCurrent();
	}

	/**
	 * Stores the memento and registers for preference changes.
	 */
	public void init(IViewSite site, IMemento memento) throws PartInitException {
		_memento = memento;

		// Registration here is undone in dispose, which checks that _store is set in case init
		// never ran.
		_store = ResultsViewUIPlugin.getDefault().getPreferenceStore();
		_store.addPropertyChangeListener(this);
	}
	
	public void saveState(IMemento memento) {	
		
	}
 
	/**
	 * Returns the sash form that contains the part.
	 * @return Composite that contains the part.
	 */
	public Composite getControl() {
		return _sashform;
	}

	/**
	 * Create the view's actions.
	 */
	public void createActions() {
		// Design the preference action.
		_preferenceAction = new Action(Messages.ResultsView_preference) { 
			public void run() { 
				// The dialog opens on the first page ID, and the whole array limits which
				// preference pages the dialog lists.
				String[] preferencePages = {
						 "org.eclipse.datatools.sqltools.result.displayOption",//$NON-NLS-1$
						 "org.eclipse.datatools.sqltools.result.resultHistory",//$NON-NLS-1$
						 "org.eclipse.datatools.sqltools.result.exportFormat",//$NON-NLS-1$
						 "org.eclipse.datatools.sqltools.result.resultSetViewerPreference"//$NON-NLS-1$
				};
				PreferencesUtil.createPreferenceDialogOn(null,
						preferencePages[0], preferencePages, null).open();
			} 
		};
		_preferenceAction.setImageDescriptor(Images.DESC_PREFERENCE);

		// Bound to whichever shell is active when the control is constructed.
		_openFilterDialogAction = new OpenFilterDialogAction(Display.getCurrent().getActiveShell());
		
		
		_textModeDisplayAction = new TextModeDisplayAction();
		
		// update() syncs the toggle's checked state with the current display-mode preference; it
		// is repeated in propertyChange when those preferences change.
		_textModeDisplayAction.update();
		
		_singleTabDisplayAction = new SingleTabDisplayAction();
		_singleTabDisplayAction.update();
		
		this._switchDesignAction = new SwitchDesingAction();
		
		_previousAction = new PreviousAction(_resultsView2);
		_nextAction = new NextAction(_resultsView2);
		
	}

	/**
	 * Passing the focus request to the viewer's control.
	 */
	public void setFocus() {
		if( (_sashform != null) && (!_sashform.isDisposed()) ){
			 _sashform.setFocus();
		}
	}

	/**
	 * Clean up.
	 */

	public void dispose() {	
		if(_store != null){
			_store.removePropertyChangeListener(this); 
		}
		ProfileManager pMgr = ProfileManager.getInstance();
		pMgr.removeProfileListener(this);
		_resultHistory = null;
	}

	/*
	 * @see IPropertyChangeListener#propertyChange(PropertyChangeEvent)
	 */
	public void propertyChange(PropertyChangeEvent event) {
		// The first check is not exclusive with the chain below: a display-mode change updates
		// both toggles and then also reaches the refresh branch.
		if(event.getProperty().equals(PreferenceConstants.SQL_RESULTS_VIEW_DISPLAY_MODE) || 
				event.getProperty().equals( PreferenceConstants.SQL_RESULTS_VIEW_DISPLAY_WINDOW) ){
			_singleTabDisplayAction.update();
			_textModeDisplayAction.update();
		}
		if(event.getProperty().equals(PreferenceConstants.RESULT_HISTORY_ALL_COLUMNS)){
			// The default-tab keys are skipped because doubleClick writes one of them itself;
			// refreshing on that write would redraw the view mid-click.
			_resultsView2.getResultHistorySection().reDisplayResults();
		}else if ((!event.getProperty().equalsIgnoreCase(PreferenceConstants2.DEFAULT_TAB_DETAIL_VIEW)) &&
				(!event.getProperty().equalsIgnoreCase(PreferenceConstants2.DEFAULT_TAB_RESULT_VIEW))){
			// Toggling the design preference only activates the other results view on the active
			// page; it does not refresh this one.
			if (event.getProperty().equalsIgnoreCase(PreferenceConstants2.SQL_RESULTS_VIEW_USE_NEW_DESIGN)){
				ResultsView resultsView = ResultViewUIUtil.checkResultView();
				IWorkbenchPage wPage = null;
				if(PlatformUI.getWorkbench() != null){
					wPage = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
					wPage.activate(resultsView);
				}
				
			} else {
				_resultsView2.refresh();
			}
		}
	}


	/**
	 * A non-null instance disposes the old section widget, re-lays out the detail area, then asks
	 * the same section object to show the instance. This runs under a busy cursor. A null instance
	 * only clears the area. The non-null path calls _resultSection unguarded, so setResultSection
	 * must have been called first.
	 */
	public void reDisplay(final IResultInstance instance) {
		if(instance != null)
		   BusyIndicator.showWhile(_display, new Runnable(){
				public void run() {
					_display.syncExec(new Runnable(){
						public void run(){
							if(_resultSection != null){
								Composite comp = _resultSection.getControl();
								if(comp != null){
									if(!comp.isDisposed()){
										comp.dispose();
									}
								}
							}

							_detailArea.layout(true);

		                    _resultSection.showDetail(instance);
		                    _resultHistory.refresh();
						}
					});
				}				   
			   });
		else {
			 _display.syncExec(new Runnable(){
					public void run(){
						if(_resultSection != null){
							Composite comp = _resultSection.getControl();
							if(comp != null){
								if(!comp.isDisposed()){
									comp.dispose();
								}
							}
						}

						_detailArea.layout(true);
					}
						
				});
		}
	}

	public ResultSection getResultSection() {
		return _resultSection;
	}

	public void setResultSection(ResultSection section) {
		_resultSection = section;
	}

	public Composite getLeftArea() {
		return _leftArea;
	}

	public Composite getRightArea() {
		return _detailArea;
	}

	public IResultInstance getCurrentInstance() {
		return _currentInstance;
	}

	public void refreshResults() {
		_resultHistory.refresh();
	}
	
    public void setCurrentInstance(IResultInstance instance) {
    	_currentInstance = instance;
    }

	/**
	 * Called when IConnectionProfile changed.
	 * @see IProfileListener#profileChanged(IConnectionProfile, String, String) }
	 */
	public void profileChanged(IConnectionProfile profile, String oldName, String oldDesc, Boolean oldAutoConnect){
		// Profile events can come from non-UI threads; syncExec runs the refresh on the UI thread
		// and blocks until it finishes.
		_resultsView2.getSite().getShell().getDisplay().syncExec (new Runnable () {
			public void run () {
				_resultsView2.refresh();
			}
		});

	}

	/**
	 * Called when IConnectionProfile added.  
	 * @see IProfileListener#profileAdded(IConnectionProfile) }
	 */
	public void profileAdded(IConnectionProfile profile) {
		_resultsView2.getSite().getShell().getDisplay().syncExec (new Runnable () {
			public void run () {
				_resultsView2.refresh();
			}
		});
	}

	/**
	 * Called when IConnectionProfile deleted.  
	 * @see IProfileListener#profileDeleted(IConnectionProfile) }
	 */
	public void profileDeleted(IConnectionProfile profile) {
		_resultsView2.getSite().getShell().getDisplay().syncExec (new Runnable () {
			public void run () {
				_resultsView2.refresh();
			}
		});		
	}

	/**
	 * Called when IConnectionProfile's connection state changed.  
	 * @see IProfileListener#profileChanged(IConnectionProfile) }
	 */
	public void profileChanged(IConnectionProfile profile) {
		_resultsView2.getSite().getShell().getDisplay().syncExec (new Runnable () {
			public void run () {
				_resultsView2.refresh();
			}
		});		
	}

	public IAction getOpenFilterDialogAction() {
		return _openFilterDialogAction;
	}

	public IAction getPreferenceAction() {
		return _preferenceAction;
	}
	
	public IAction getSingleTabDisplayAction(){
		return this._singleTabDisplayAction;
	}
	public IAction getTextModeDisplayAction(){
		return this._textModeDisplayAction;
	}
	
	/**
	 * Return the switch design action.
	 * 
	 * @return Action for switch design
	 */
	public SwitchDesingAction getSwitchDesingAction(){
		return this._switchDesignAction;
	}
	
	   public PreviousAction getPreviousAction() {
		   return _previousAction;
    }

	    public NextAction getNextAction() {
	    	return _nextAction;
    }

	public void resultInstanceCreated(IResultInstance result) {
		// Reclaims the old selection and records the new instance as the selection, so its data is
		// reclaimed when the next one is chosen.
		cleanOldInstances(new IResultInstance[]{ result });
		_currentInstance = result;
		_display.syncExec (new Runnable () {
			public void run () {
				_resultsView2.refresh();
			}
		});
	}

	/**
	 * Picks the row after the removed one, or the one before if it was last. Example: visible
	 * [A,B,C]: removing B selects C, removing C selects B, and a single row leaves nothing
	 * selected.
	 */
	public void resultInstanceRemoved(final IResultInstance result) {
		_display.syncExec (new Runnable () {
			public void run () {
				_currentInstance = null;
				_oldSelectedInstance = null;
				IResultInstance[] visibleItems = _resultHistory
						.getVisibleItem();
				for (int i = 0; i < visibleItems.length; i++) {
					if (visibleItems[i].equals(result)) {
						if (i < visibleItems.length - 1) {
							_currentInstance = visibleItems[i + 1];
						} else if (i > 0) {
							_currentInstance = visibleItems[i - 1];
						}
					}
				}	
				_resultsView2.refresh();
			}
		});
		
		// Saving happens after syncExec returns, so the display is already updated when results
		// are persisted.
		ResultsViewPlugin.getDefault().saveResult();
	}

	/**
	 * The results array must hold at least one element, since its last entry is read unchecked.
	 * Example: visible [A,B,C,D]; removing {B,C} scans forward from C and picks D. Removing {C,D}
	 * finds nothing after D and scans back, skipping C, to B.
	 */
	public void resultInstancesRemoved(final IResultInstance[] results) {
		_display.syncExec (new Runnable () {
			public void run () {
				_currentInstance = null;
				_oldSelectedInstance = null;
				// The position of the last removed instance decides the neighbour; rows that were
				// removed in the same batch are skipped.
				IResultInstance result = results[results.length - 1];

				IResultInstance[] visibleItems = _resultsView2
						.getResultHistorySection().getVisibleItem();
				for (int i = 0; i < visibleItems.length; i++) {
					if (visibleItems[i].equals(result)) {
						for (int j = i + 1; j < visibleItems.length && _currentInstance == null; j++) {
							if (!isRemoved(results, visibleItems[j])) {
								_currentInstance = visibleItems[j];
							}
						}
						for (int j = i - 1; j >= 0 && _currentInstance == null; j--) {
							if (!isRemoved(results, visibleItems[j])) {
								_currentInstance = visibleItems[j];
							}
						}
						break;
					}
				}	
				_resultsView2.refresh();
			}
		});
		
		ResultsViewPlugin.getDefault().saveResult();
	}

	/**
	 * Linear search using equals, matching how rows are compared to removed results.
	 */
	private static boolean isRemoved(IResultInstance[] removed, IResultInstance item) {
		for (int k = 0; k < removed.length; k++) {
			if (item.equals(removed[k])) {
				return true;
			}
		}
		return false;
	}

	public void allResultInstancesRemoved(){
		_display.syncExec (new Runnable () {
			public void run () {
				_currentInstance = null;
				_resultsView2.refresh();
			}
		});
	}
	
    /**
     * Persists every appended result for concrete ResultInstance objects. The UI is redrawn only
     * when the append belongs to the current instance, compared by identity.
     */
    public void resultInstanceAppended(IResultInstance instance, ResultItem result, int index) {
        if(instance instanceof ResultInstance){
        	ResultsViewPlugin.getDefault().saveParamAndResult((ResultInstance)instance);
        }
        if(instance == _currentInstance){
    		_resultsView2.getSite().getShell().getDisplay().syncExec (new Runnable () {
            	public void run () {
              			_resultsView2._resultHistorySection.refresh();
              			_resultsView2.getResultDetailSection().showDetail(_currentInstance);
            	}
    		});                         
        }
    }

	
	/**
	 * The history and detail are refreshed on every status change. The result manager is saved
	 * only once the instance reports finished, after the UI update.
	 */
	public void resultInstanceStatusUpdated(IResultInstance instance) {
		_display.syncExec (new Runnable () {
			public void run () {
				if(_resultsView2 != null ) {
					if(_resultsView2._resultHistorySection != null ) {
						_resultsView2._resultHistorySection.refresh();
					    _resultsView2.showDetail();
					}
				}
			}
		});	
		if(instance.isFinished()){
			ResultsViewPlugin.getDefault().saveResultManager();
		}
	}

	public void resultInstanceReset(final IResultInstance instance) {
		_display.syncExec (new Runnable () {
			public void run () {
				_resultHistory.refresh();
				if(instance == _currentInstance){
					// Only the shown instance needs its detail section reset; other rows just get
					// the history refresh above.
					_resultSection.onInstanceReseted();
				}
			}
		});	
	}
	public void parametersShow(IResultInstance instance, List params) {
		if(instance != _currentInstance){
			return;
		}		
		_display.syncExec (new Runnable () {
			public void run () {
			}
		});	
	}
	

	/**
	 * Called when the selection of a table item changes.
	 */
	public void selectionChanged(SelectionChangedEvent event) {
		
	}

	/**
	 * Stores "tab_other" as the default result-view tab, which propertyChange deliberately
	 * ignores, then switches the view to the detail tab.
	 */
	public void doubleClick(IResultInstance instance) {
	    _currentInstance = instance;
	    _resultsView2.showDetail();
	    ResultsViewUIPlugin.getDefault().getPreferenceStore().setValue(PreferenceConstants2.DEFAULT_TAB_RESULT_VIEW, "tab_other");
	    _resultsView2.showTab("tab_detail");
	}
	
	/**
	 * With more than one row selected, the current instance keeps its old value, but the whole
	 * selection is still recorded for later reclamation.
	 */
	public void singleClick(IResultInstance[] instance){
	   cleanOldInstances(instance);
	   if(instance != null && instance.length == 1){
	       _currentInstance = instance[0];
	   }
	   _resultsView2.showDetail();
	}

	/**
	 * Terminates every instance first and refreshes once at the end instead of once per instance.
	 */
	public void terminateInstance(final IResultInstance[] instances){
		for( int i = 0; i < instances.length; i++){
			instances[i].terminate();
		}
		_resultsView2.refresh();
	}

	/**
	 * Clearing the previous selection here keeps cleanOldInstances from later touching instances
	 * that have just been removed.
	 */
	public void removeInstance(final IResultInstance[] instances){
		ResultsViewUIPlugin.getResultManager().removeResultInstances(instances);
        _currentInstance = null;
		_oldSelectedInstance = null;
		_resultsView2.refresh();
	}
	
	public void removeAllInstance(){
		// Only finished instances are removed, yet the current instance is cleared even if it was
		// still running.
		ResultsViewUIPlugin.getResultManager().removeAllFinished();
        _currentInstance = null;
		_oldSelectedInstance = null;
        _resultsView2.refresh();
	}

	public void refresh(){
		_resultsView2.refresh();
	}
	
	/**
	 * Compares by identity and returns -1 when the item is not in the folder. For example, the
	 * third tab's item returns 2.
	 */
	protected int getIndexOfItem(Object item,CTabFolder _tabFolder){
		CTabItem[] items = _tabFolder.getItems();
		for(int i=0,length=items.length; i<length; i++){
			if(items[i] == item) return i;
		}
		return -1;
	}
	
	/**
	 * Reclaims transient data of each previously selected ResultInstance and of its sub-results;
	 * other IResultInstance implementations are skipped. Instances present in both the old and new
	 * selections are still reclaimed. The new array, possibly null, becomes the previous
	 * selection.
	 */
	public void cleanOldInstances(IResultInstance[] newInstances){
		if(_oldSelectedInstance != null){
			for( int i = 0; i < _oldSelectedInstance.length; i++){
				if(_oldSelectedInstance[i] instanceof ResultInstance) {
					((ResultInstance)_oldSelectedInstance[i]).reclaimedTransientThings();
					Iterator<ResultInstance> iter = ((ResultInstance)_oldSelectedInstance[i]).getSubResults().iterator();
					while(iter.hasNext()){
						((ResultInstance)iter.next()).reclaimedTransientThings();
					}
				}
			}
		}
		_oldSelectedInstance = newInstances;
	}
}
