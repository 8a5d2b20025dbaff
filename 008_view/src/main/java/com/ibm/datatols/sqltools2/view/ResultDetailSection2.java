/*
 * Builds and refreshes the detail tabs for one result instance inside a shared CTabFolder, leaving
 * the folder's first tab alone. One object is kept per folder. showDetail reads the text/grid mode
 * and the single/separate window layout from the preference store, disposes the controls placed
 * last time, and then either clears the detail tabs for a null instance or builds new controls.
 * putControlInCTabItem reuses, adds or disposes tab items so there is one per control, and records
 * each item's key in _tabs. A mouse listener saves the clicked tab's key as the preferred detail
 * tab, and showTab reselects a tab by that key.
 */
package com.ibm.datatols.sqltools2.view;

import com.ibm.datatools.sqltools2.util.ResultsViewUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.eclipse.datatools.sqltools.result.Parameter;
import org.eclipse.datatools.sqltools.result.internal.ui.Messages;
import org.eclipse.datatools.sqltools.result.internal.ui.utils.PreferenceUtil;
import org.eclipse.datatools.sqltools.result.model.IResultInstance;
import org.eclipse.datatools.sqltools.result.ui.ResultViewUIUtil;
import org.eclipse.datatools.sqltools.result.ui.ResultsViewUIPlugin;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.forms.widgets.Section;

public class ResultDetailSection2 {
	/**
	 * Shared object; it is replaced whenever getInstance is given a different folder.
	 */
	private static ResultDetailSection2 _detailSection;
	private CTabFolder _tabFolder;
	/**
	 * Read from preferences on each showDetail: _mode 1 means text output and anything else grid;
	 * _window 1 means one combined tab and anything else separate tabs.
	 */
	private int _mode, _window;
	
	public static final String TAB_DETAIL_STATUS = "tab_detail_status";
	public static final String TAB_DETAIL_MESSSAGE = "tab_detail_message";
	public static final String TAB_DETAIL_PARAMETER = "tab_detail_parameter";
	public static final String TAB_DETAIL_RESULT = "tab_detail_result";
	public static final String TAB_DETAIL = "tab_detail";
	
	
	/**
	 * Maps each current detail tab to its key; the folder's first tab is never added, so clicks on
	 * it are not saved.
	 */
	HashMap<CTabItem, String> _tabs = new HashMap<CTabItem, String>();
	/**
	 * Controls placed by the last build; showDetail disposes the non-null ones before building
	 * again.
	 */
	private Control[] result;
	
	
	private ResultDetailSection2(CTabFolder tabFolder) {
		_tabFolder = tabFolder;
		_tabFolder.addMouseListener(new MouseListener() {
			
			public void mouseDoubleClick(MouseEvent e) {}
			
			public void mouseDown(MouseEvent e) {}
			
			// A click outside any tab gives a null item, so the lookup returns null, no branch
			// matches and nothing is stored.
			public void mouseUp(MouseEvent e) {
				Point point = new Point(e.x, e.y);
				CTabItem item = _tabFolder.getItem(point);
				if (TAB_DETAIL_STATUS.equalsIgnoreCase(_tabs.get(item))) {
					ResultsViewUIPlugin.getDefault().getPreferenceStore().setValue(PreferenceConstants2.DEFAULT_TAB_DETAIL_VIEW, TAB_DETAIL_STATUS);
				} else if (TAB_DETAIL_MESSSAGE.equalsIgnoreCase(_tabs.get(item))) {
					ResultsViewUIPlugin.getDefault().getPreferenceStore().setValue(PreferenceConstants2.DEFAULT_TAB_DETAIL_VIEW, TAB_DETAIL_MESSSAGE);
				} else if (TAB_DETAIL_PARAMETER.equalsIgnoreCase(_tabs.get(item))) {
					ResultsViewUIPlugin.getDefault().getPreferenceStore().setValue(PreferenceConstants2.DEFAULT_TAB_DETAIL_VIEW, TAB_DETAIL_PARAMETER);
				} else if (_tabs.get(item) != null && _tabs.get(item).startsWith(TAB_DETAIL_RESULT)) {
					ResultsViewUIPlugin.getDefault().getPreferenceStore().setValue(PreferenceConstants2.DEFAULT_TAB_DETAIL_VIEW, _tabs.get(item));
				}
			}
		});
		
	}
	

	/**
	 * The listener is bound to one folder, so a new folder needs a new object; asking again with
	 * the same folder returns the existing one.
	 */
	public static ResultDetailSection2 getInstance(CTabFolder tabFolder) {
		if (_detailSection == null || _detailSection._tabFolder != tabFolder) {
			_detailSection = new ResultDetailSection2(tabFolder);
		}
		
		return _detailSection;
	}
	
	public void showDetail(IResultInstance instance) {
		IPreferenceStore store = ResultsViewUIPlugin.getDefault().getPreferenceStore();
		_mode = PreferenceUtil.getInt(store, PreferenceConstants2.SQL_RESULTS_VIEW_DISPLAY_MODE, true);
		_window = PreferenceUtil.getInt(store, PreferenceConstants2.SQL_RESULTS_VIEW_DISPLAY_WINDOW, true); 
		
		
		// Old controls go first, so tabs reused for the new build do not keep the previous
		// instance's widgets alive.
		if (this.result != null && this.result.length > 0) {
			for (int i = 0; i < this.result.length; i++) {
				if (this.result[i] != null) {
					this.result[i].dispose();
				}
			}
		}
		// clear the detail tabs if instance is null
		if (instance == null) {
			// A null instance leaves the first tab and no detail tabs at all.
			Iterator<CTabItem> tabiter = _tabs.keySet().iterator();
			while (tabiter.hasNext()) {
				tabiter.next().dispose();
			}
			
			_tabs.clear();
			return;
		}
		
		createResultSection(instance);
	}
	
	/**
	 * Resets mode and window to -1 and disposes the detail tabs, skipping ones already disposed;
	 * the controls in result are not disposed here.
	 */
	public void dispose() {
		_mode = -1;
		_window = -1;
		
		Iterator<CTabItem> iter = _tabs.keySet().iterator();
		while (iter.hasNext()) {
			CTabItem tab = iter.next();
			if (!tab.isDisposed()) {
				tab.dispose();
			}
		}
		_tabs.clear();	
		
	}
	
	/**
	 * create detail section which include status/message/parameter/result of instance
	 * @param instance
	 */
	private void createResultSection(IResultInstance instance) {
		if (_window == 1) {
			buildPartInSingleWindow(instance);
		} else {
			buildPartInMultiWindow(instance);
		}
	}
	
	
	
	/**
	 * Display detail in separated tab item
	 * @param instance
	 */
	private void buildPartInMultiWindow(IResultInstance instance) {
		// Fixed slots: 0 status, 1 message, 2 parameters, with slot 2 left null when the instance
		// has no parameters.
		Control[] controls = new Control[3];
		if (instance == null) {
			return;
		}
		controls[0] = ResultSectionFactory2.createStatusPart(_tabFolder, instance, SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL);
		
		controls[1] = ResultSectionFactory2.createMessagePart(_tabFolder, instance);
		
		ArrayList<Parameter> params = ResultSectionFactory2.getParamFromInstance(instance);
		if (params.size() == 0) {
			controls[2] = null;
		} else {
			if (_mode == 1) {
				controls[2] = ResultSectionFactory2.createParameterPartInText(_tabFolder, params);
			} else {
				controls[2] = ResultSectionFactory2.createParameterPartInGrid(_tabFolder, params);
			}
		}
		
		Control[] results = null;
		if (_mode == 1) {
			results = ResultSectionFactory2.createResultPartInText(_tabFolder, instance);
		} else {
			results = ResultSectionFactory2.createResultPartInGrid(_tabFolder, instance);
		}
		
		// The result controls start at slot 3. With no results the array still has 4 slots and
		// slot 3 stays null. Example: 2 results give 5 slots, so the tabs are status, message,
		// parameters, Result1 and Result2.
		Control[] items = new Control[results.length > 0 ? results.length + controls.length : 4];
		System.arraycopy(results, 0, items, 3, results.length);
		System.arraycopy(controls, 0, items, 0, 3);
		
		putControlInCTabItem(items, instance.getStatus());
		
	}
	
	/**
	 * diaplay detail in a single window
	 * @param instance
	 */
	private void buildPartInSingleWindow(IResultInstance instance) {
		// A single slot, so putControlInCTabItem makes exactly one tab, labelled as the result
		// tab.
		Control[] controls = new Control[1];
		if (instance == null) {
			return;
		}
		
		if (_mode != 1) { //grid mode
			
			final ScrolledComposite sc1 = new ScrolledComposite(_tabFolder, SWT.H_SCROLL | SWT.V_SCROLL);
		    sc1.getVerticalBar().setIncrement(17); //scroll one line one time
		    
		    sc1.setLayout(new FillLayout());
		    sc1.setExpandHorizontal(true);
		    sc1.setExpandVertical(true);
		    GridData gd = new GridData(GridData.FILL_BOTH);
		    sc1.setLayoutData(gd);
		    
		    final Composite comp = new Composite(sc1, 4);
		    sc1.setContent(comp);
		    
			GridLayout layout = new GridLayout();
			layout.marginHeight = 0;
			layout.marginWidth = 0;
			layout.numColumns = 1;
			layout.verticalSpacing = 0;
			comp.setLayout(layout);
			
			controls[0] = sc1;
			
			//status part
			GridData data = new GridData(GridData.FILL_HORIZONTAL);
			Section statusSection = new Section(comp, Section.TWISTIE | Section.CLIENT_INDENT);
			statusSection.setExpanded(true);
			// The section title is the command text without its head comment, on one line, cut to
			// 50 characters plus "..." when longer.
			String title = ResultsViewUtil.removeHeadComment(instance.getOperationCommand().getDisplayString());
			title = title.replaceAll(System.getProperty("line.separator"), "  ");
			if (title.length() > 50) {
				title = title.substring(0, 50) + "...";
			}
			statusSection.setText(title);
			statusSection.setClient(ResultSectionFactory2.createStatusPart(statusSection, instance, SWT.MULTI));
			statusSection.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		  
		    //message part
		    if (ResultSectionFactory2.getMessageString(instance).length()>0) {
		    	Section section = new Section(comp, Section.TWISTIE | Section.CLIENT_INDENT);
		    	Control message = ResultSectionFactory2.createMessagePart(section, instance);
				section.setExpanded(true);
				section.setText(Messages.MultipleTabsModeSection_message);
				section.setClient(message);
				section.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
			}
		    
		    //parameter part
			ArrayList<Parameter> params = ResultSectionFactory2.getParamFromInstance(instance);
			if (params.size() > 0) {
				Section section = new Section(comp, Section.TWISTIE | Section.CLIENT_INDENT);
				section.setExpanded(true);
				section.setText(Messages.MultipleTabsGridSection_parameter);
				section.setClient(ResultSectionFactory2.createParameterPartInGrid(section, params));
				section.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));				
			} 
			
			//result table part
			Control[] results = ResultSectionFactory2.createResultPartInGridInSection(comp, instance);
			// Result sections are stretched across the width and opened; other returned controls
			// keep their own layout data.
			for (int i = 0; i < results.length; i++) {
				if (results[i] instanceof Section) {
					results[i].setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
					((Section)results[i]).setExpanded(true);
				}
			}
			
			// When anything besides the status section was added, status is collapsed so the other
			// parts get the room.
			if (comp.getChildren().length > 1) {
			  statusSection.setExpanded(false);
			}
			
			// Without a minimum size the scrolled composite would shrink the content instead of
			// showing scroll bars.
			sc1.setMinSize(comp.computeSize(SWT.DEFAULT, SWT.DEFAULT));
		    
		    
		} else { // text mode
			controls[0] = ResultSectionFactory2.createTextViewerPart(_tabFolder, instance);
		}
		
		
		// The instance status selects the image shown on the first tab.
		putControlInCTabItem(controls, instance.getStatus());
	}
	
	/**
	 * put every part into a ctab item of ctabfolder
	 * @param controls
	 * @param status
	 */
	private void putControlInCTabItem(Control[] controls, int status) {
		// Null controls get no tab, so only non-null ones count toward the tabs needed.
		int controlCount = 0;
		for(int i = 0 ; i < controls.length; i++) {
			if (controls[i] != null) {
				controlCount++;
			}
		}
		
		ArrayList<CTabItem> items =new ArrayList<CTabItem>();
		int itemCount = _tabFolder.getItemCount() - 1; //first tab item is not a detail tab
		
		// Keys are rebuilt from scratch below, so stale items never remain in the map.
		_tabs.clear();
		
		for (int i = 1; i <= itemCount; i++) {
			items.add(_tabFolder.getItem(i));
		}
		
		// Adds only the missing tabs. Example: 2 existing detail tabs and 5 controls add 3 new
		// ones.
		if (controlCount > itemCount) {
			for (int i = itemCount; i < controlCount; i++) {
				items.add(new CTabItem(_tabFolder, 16898));
			}
		}
		
		Iterator<CTabItem> iter = items.iterator();
		CTabItem item = null;
		// The slot index, not the tab position, fixes label and key. With slot 2 null, Result1
		// lands on the third tab, and numbering starts at 1 because slot 3 maps to 1.
		for (int i = 0; i < controls.length; i++) {
			if (controls[i] != null) {
				item = iter.next();
				item.setControl(controls[i]);				
				if (i == 0) {
					if (_window == 1) {
						item.setText(Messages.ResultSection_result);
					} else {
						item.setText(Messages.ResultHistorySection_status);
					}
					_tabs.put(item, TAB_DETAIL_STATUS);
					item.setImage(ResultViewUIUtil.getOperationCommandStatusImage(status));
				}	
				else if (i == 1) {
					item.setText(Messages.MultipleTabsModeSection_message);
					_tabs.put(item, TAB_DETAIL_MESSSAGE);
				}
				else if (i == 2) {
					item.setText(Messages.MultipleTabsGridSection_parameter);
					_tabs.put(item, TAB_DETAIL_PARAMETER);
				}
				else {
					item.setText(Messages.ResultSection_result + (i-2));
					_tabs.put(item, TAB_DETAIL_RESULT + (i-2));
					
				}
			}
		}
		// Tabs left over from a larger earlier build are disposed. If the selected one is among
		// them, the saved preferred tab is asked for first.
		while (iter.hasNext()) {
			item = iter.next();
			if (_tabFolder.getSelection() == item) {
				showTab(ResultsViewUIPlugin.getDefault().getPreferenceStore().getString(PreferenceConstants2.DEFAULT_TAB_DETAIL_VIEW));	
			}
			item.dispose();
		}
		// Kept so the next showDetail can dispose these controls.
		this.result = controls;
	}
	

	
	/**
	 * Uses the current display, so it must be called on the UI thread. The tab is picked 400 ms
	 * later against whatever _tabs holds then.
	 */
	public void showTab(final String tabName) {
		if (_tabFolder == null) return;
		
		//select the tab after a short delay
		Display.getCurrent().timerExec(400, new Runnable(){
			public void run() {
				// An unknown key, such as one for a result tab the new instance lacks, falls back
				// to the status tab.
				if (!_tabs.containsValue(tabName)) {
					Iterator<CTabItem> iter = _tabs.keySet().iterator();
					while (iter.hasNext()) {
						CTabItem item = iter.next();
						if (TAB_DETAIL_STATUS.equals(_tabs.get(item))) {
							_tabFolder.setSelection(item);
						}
					}
					return;
				}
				
				Iterator<CTabItem> keys = _tabs.keySet().iterator();
				while(keys.hasNext()) {
					CTabItem item = keys.next();
					// Matching ignores case, and the last matching tab wins.
					if (tabName.equalsIgnoreCase(_tabs.get(item))) {
						_tabFolder.setSelection(item);
					}
				}
			}
	
		});
	}

}
