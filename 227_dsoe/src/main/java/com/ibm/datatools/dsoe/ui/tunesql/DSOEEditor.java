/*
 * An Eclipse editor that shows one SQL statement in a tab folder with its tabs along the bottom:
 * tab 0 is the query tab, and each later tab shows one version of the statement, keyed by the
 * version name that is also its tab text. init registers the editor and builds a Context from a
 * DSOEEditorInput; createPartControl runs after it and reads the context's version to choose the
 * first tab. Two maps, one of tab handlers and one of tab items, look tabs up by version name;
 * showResultTab adds to both, and the selection and focus listeners use the selected tab's text to
 * find its handler. Saving saves the statement and marks open versions saved; dispose releases the
 * tabs and the connection wrapper, and may remove the tuning folder group in pure query projects.
 */
package com.ibm.datatools.dsoe.ui.tunesql;

import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.ui.MessageCenter;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.action.TuneAllAction;
import com.ibm.datatools.dsoe.ui.project.DSOEEditorInput;
import com.ibm.datatools.dsoe.ui.project.IContext;
import com.ibm.datatools.dsoe.ui.project.IIntegrationProjectHandler;
import com.ibm.datatools.dsoe.ui.project.IProjectHandler;
import com.ibm.datatools.dsoe.ui.project.ProjectExplorerContentProvider;
import com.ibm.datatools.dsoe.ui.project.impl.Context;
import com.ibm.datatools.dsoe.ui.project.model.IStatement;
import com.ibm.datatools.dsoe.ui.project.model.IStatementGroup;
import com.ibm.datatools.dsoe.ui.project.model.IVersion;
import com.ibm.datatools.dsoe.ui.util.DSOEUIConstants;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Properties;
import java.util.Set;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabFolder2Adapter;
import org.eclipse.swt.custom.CTabFolderEvent;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.TraverseEvent;
import org.eclipse.swt.events.TraverseListener;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.EditorPart;

public class DSOEEditor extends EditorPart {

	/**
	 * The tab folder that holds every tab; index 0 is the query tab, and result tabs follow it in
	 * the order they were opened.
	 */
	public CTabFolder container;
	private TabHandler4Query queryTab;
	/**
	 * Reported through isDirty; change it only through setDirty so the workbench is notified.
	 */
	private boolean dirty = false;

	public DSOEEditorInput input;

	public IContext context;

	/**
	 * Both maps are keyed by version name, the same string shown as the tab text; lookups by tab
	 * text depend on that match.
	 */
	private HashMap<String, TabHandler4Advisors> name2TabHandler = new HashMap<String, TabHandler4Advisors>();
	private HashMap<String, CTabItem> name2CTabItem = new HashMap<String, CTabItem>();

	/**
	 * keeps active version
	 */
	private IVersion activeVersion;

	/**
	 * Saves the statement first, then walks the open result tabs and marks each tab's version
	 * saved when the tab has one, so it is no longer flagged as needing a save; finally clears the
	 * editor's dirty flag.
	 */
	public void doSave(IProgressMonitor monitor) {
		//governing statement will be saved
		context.getStatement().save();

		Set<String> keySet = name2TabHandler.keySet();
		Iterator<String> iter = keySet.iterator();
		TabHandler4Advisors ta = null;
		IVersion version = null;

		while (iter.hasNext()) {
			ta = name2TabHandler.get(iter.next());
			version = ta.getVersion();

			if (ta != null && version != null)
				version.setSaved(true);
		}

		this.setDirty(false);

	}

	/**
	 * Save As does nothing, which matches isSaveAsAllowed returning false.
	 */
	public void doSaveAs() {
	}

	/**
	 * Only a DSOEEditorInput registers the editor with EditorRegister under its statement and
	 * creates the Context; for any other input the context is left unset.
	 */
	public void init(IEditorSite site, IEditorInput input)
			throws PartInitException {
		setSite(site);
		setInput(input);

		if (input != null) {
			this.setPartName(input.getName());

			if (input instanceof DSOEEditorInput) {
				this.input = (DSOEEditorInput) input;
				EditorRegister.register(this.input.stmt, this);
				context = new Context(this.input.stmt);

				//setVersion(), setEditor() should be run before open() is runed
				context.setVersion(this.input.version);
				context.setEditor(this);
			}
		}

	}

	/**
	 * Fires PROP_DIRTY on every call, even when the value does not change, so the workbench
	 * redraws the dirty marker.
	 */
	public void setDirty(boolean b) {
		dirty = b;
		firePropertyChange(PROP_DIRTY);
	}

	public boolean isDirty() {
		return dirty;
	}

	public boolean isSaveAsAllowed() {
		return false;
	}

	/**
	 * Reads the input through the query tab's editor, so the part controls must already exist.
	 * When the statement's group belongs to a project whose handler is an integration handler, the
	 * flag is cleared first, so closing never prompts; otherwise the current flag decides.
	 */
	public boolean isSaveOnCloseNeeded() {
		DSOEEditorInput in = (DSOEEditorInput) queryTab.editor.getEditorInput();
		IStatementGroup stmtgrp = in.getGroup();
		if (stmtgrp != null) {
			IProjectHandler projHandler = stmtgrp.getParent()
					.getProjectHandler();
			if (projHandler != null
					&& projHandler instanceof IIntegrationProjectHandler) {
				setDirty(false);
				firePropertyChange(PROP_INPUT);
			}
		}
		return isDirty();
	}

	/**
	 * The query tab is inserted at index 0 before any result tab. If the context carries a
	 * version, its result tab is appended at index 1 and selected; otherwise the query tab is
	 * selected.
	 */
	public void createPartControl(Composite parent) {
		parent.setLayout(new FillLayout());

		container = new CTabFolder(parent, SWT.FLAT | SWT.BOTTOM);

		addTabListener();

		queryTab = new TabHandler4Query(this);
		Control control = queryTab.createPartControl();

		CTabItem item = new CTabItem(container, SWT.NULL, 0);
		item.setControl(control);
		item.setText(OSCUIMessages.DSOEEDITOR_QUERY_TAB_NAME);

		if (context.getVersion() == null) {
			showQueryTab();
		} else {
			showResultTab(context.getVersion().getName());
		}

		setHelp(container, "com.ibm.datatools.dsoe.ui.dsoe_editor");
	}

	/**
	 *  Binds a context-sensitive help ID to a control in a workbench window.
	 */
	public void setHelp(Control ct, String contextId) {
		getSite()
				.getWorkbenchWindow()
				.getWorkbench()
				.getHelpSystem()
				.setHelp(ct, contextId);
	}

	private void addTabListener() {
		container.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// Index -1 means nothing is selected. Tab 0 refreshes the query tab; any other tab
				// finds its handler by its text.
				int index = container.getSelectionIndex();
				if (index != -1) {
					if (index == 0) {
						queryTab.update();
					} else {
						TabHandler th = name2TabHandler.get(container.getSelection().getText());
						if (th != null) {
							th.update();
							if (th instanceof TabHandler4Advisors) {
							}
						}
					}
				}
			}
		});

		// For these traversal keys doit is set to true, so the traversal goes ahead instead of
		// being consumed by the tab folder.
		container.addTraverseListener(new TraverseListener() {
			public void keyTraversed(TraverseEvent e) {
				switch (e.detail) {
				case SWT.TRAVERSE_ESCAPE:
				case SWT.TRAVERSE_RETURN:
				case SWT.TRAVERSE_TAB_PREVIOUS:
				case SWT.TRAVERSE_TAB_NEXT:
				case SWT.TRAVERSE_PAGE_PREVIOUS:
				case SWT.TRAVERSE_PAGE_NEXT:
					e.doit = true;
				}
			}
		});

		container.addCTabFolder2Listener(new CTabFolder2Adapter() {
			// Fired by a tab's close button; result tabs are created with SWT.CLOSE and the query
			// tab without it. The handler is removed from the handler map, closed and then
			// disposed.
			public void close(final CTabFolderEvent event) {
				CTabItem tab = (CTabItem) event.item;
				String tabname = tab.getText();
				TabHandler4Advisors tabhandler = name2TabHandler.remove(tabname);
				tabhandler.close();
				tabhandler.dispose();

			}
		});

		container.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent event) {
				// ESC is ignored while the query tab is selected, so that tab cannot be closed
				// this way.
				if (container.getSelectionIndex() == 0)
					return;

				switch (event.keyCode) {
				case SWT.ESC:

					CTabItem selectedItem = container.getSelection();

					//reduce the time cost to dispose the CTabItem if it's not showing.
					if (selectedItem.isShowing()) {
						String tabname = selectedItem.getText();
						// The handler, the CTabItem and both map entries are removed and disposed.
						TabHandler tabhandler = name2TabHandler.remove(tabname);
						if (tabhandler != null)
							tabhandler.dispose();
						name2CTabItem.remove(tabname);
						selectedItem.dispose();
					}

					break;

				default:
					break;

				}
			}
		});
	}

	/**
	 * Show result tab for the version with given name.
	 * @param version the version name
	 * @return the TabHandler of the result tab
	 */
	public TabHandler showResultTab(String version) {
		// Opens or creates the tab with no replacement SQL and a maxPart of -1.
		return showResultTab(version, null, -1);
	}

	/**
	 * Show result tab for the version with given name, and creates a new 
	 * version if the version with given name doesn't exist.
	 * 
	 * @param version the version name
	 * @param sql a new sql, will be set as the value of VSQL when create a new version
	 * @param maxPart the maximum part number passed to the result tab
	 * @return the TabHandler of the result tab
	 */
	public TabHandler showResultTab(String version, SQL sql, int maxPart) {
		//check existence of the ctab item
		TabHandler4Advisors advisorTab = name2TabHandler.get(version);

		// No tab is open for this name. If the statement has no version of that name, one is
		// created with REEXPLAIN set to NO and EXPLAIN_MODE set to "2" in its context_options, and
		// it becomes the active version. Its SQL is the given SQL if there is one, otherwise the
		// context's VSQL; it is marked unsaved and the project explorer is refreshed. For example,
		// showResultTab("V1") with only the query tab open creates V1 and opens its tab at index
		// 1.
		if (advisorTab == null) {
			if (!context.getStatement().containsChild(version)) 
			{
				IVersion vs = context.getStatement().addVersion(version);
				Properties props = vs.getProperties("context_options");

				//Set REEXPLAIN to NO when create version
				props.setProperty("REEXPLAIN", "NO");
				//Set EXPLAIN_MODE when create version
				props.setProperty("EXPLAIN_MODE", String.valueOf(2));
				vs.saveProperties("context_options", props);

				//record the newly created version as the active version
				this.setActiveVersion(vs);
				if (sql != null) {
					vs.setSQL(sql);
				}
				//otherwise use the VSQL of the context
				else if (context.getVSQL() != null) {
					vs.setSQL(context.getVSQL());
				}

				//need to save
				vs.setSaved(false);
				
				ProjectExplorerContentProvider.refreshElement(context.getStatement());
			}
				
			// A version that already exists but has no open tab also reaches here and gets a tab,
			// without its properties being changed.
			advisorTab = new TabHandler4Advisors(this, version);
			advisorTab.setMaxPart(maxPart);
			Control control = advisorTab.createPartControl();

			// The new tab is appended after all existing tabs, so its index equals the item count
			// before insertion.
			int index = container.getItemCount();
			CTabItem item = new CTabItem(container, SWT.CLOSE, index);
			item.setControl(control);
			item.setText(version);

			name2TabHandler.put(version, advisorTab);
			name2CTabItem.put(version, item);

			context.getStatement().getVersion(version);

			container.setSelection(index);
		} else {
			// The tab index is found by an exact text match, the same as the map lookup above.
			int index = getResultTabIndex(version);
			if (index != -1)
				container.setSelection(index);
		}

		// Both branches end here, so the selected tab is refreshed whether it was just created or
		// already open.
		advisorTab.setToUpdate(true);
		advisorTab.update();

		return advisorTab;
	}

	/**
	 * Starts at 1 so the query tab is never matched, then scans for an exact text match; returns
	 * -1 when no result tab has that name.
	 */
	private int getResultTabIndex(String version) {
		for (int i = 1; i < container.getItemCount(); i++) {
			if (container.getItem(i).getText().equals(version))
				return i;
		}
		//not found
		return -1;
	}

	public void showQueryTab() {
		container.setSelection(0);
		queryTab.update();
	}

	/**
	 * Broadcasts UPDATE_CLEAR for the statement and unregisters the editor before anything else is
	 * torn down. The project cleanup reads the input through queryTab, so it has to come before
	 * queryTab is disposed and set to null.
	 */
	public void dispose() {
		MessageCenter.getInstance().fireMessage(DSOEUIConstants.UPDATE_CLEAR, context.getStatement());

		EditorRegister.unregister(this);

		DSOEEditorInput in = (DSOEEditorInput) queryTab.editor.getEditorInput();
		IStatementGroup stmtgrp = in.getGroup();
		if (stmtgrp != null && stmtgrp.getParent() != null) {
			IProjectHandler projHandler = stmtgrp.getParent().getProjectHandler();
			if (projHandler != null
					&& projHandler instanceof IIntegrationProjectHandler) {
				boolean ispq = false;
				ispq = ((IIntegrationProjectHandler) projHandler).checkPureQueryProject(stmtgrp.getParent().getName());

				// For a pure query project the statement is removed from its group. If the group's
				// folder in the project then holds no subfolders, the group is removed from the
				// project and the project's .config file is deleted; for example, a folder holding
				// only files gives foldercount 0 and triggers the removal.
				if (ispq) {
					//perform removing of tuningqueryfolder for pure query project
					Object[] stmts = stmtgrp.getChildren();

					//remove statement

					for (int i = 0; i < stmts.length; i++) {
						IStatement stmt = (IStatement) stmts[i];
						// Identity comparison: only the editor's own statement object matches.
						if (stmt == in.getStmt()) {
							stmtgrp.removeStatement(in.getStmt().getName());
						}
					}
					try {
						IProject proj = (IProject) context.getProjectModel().getProjectHandler().getResource();
						IFolder tuningfolder = proj.getFolder(stmtgrp.getName());
						IResource[] folder = tuningfolder.members();
						int foldercount = 0;
						for (int i = 0; i < folder.length; i++) {
							if (folder[i] instanceof IFolder)
								foldercount++;
						}

						if (foldercount == 0) {
							projHandler.removeChild(stmtgrp.getName());

							IProject project = projHandler.getResource()
									.getProject();

							if (project != null) {
								IFile config = project.getFile(".config");
								if (config != null) {
									((IIntegrationProjectHandler) projHandler).deleteConfigFile(config);
								}
							}
						}

					} catch (CoreException e) {
						// A CoreException here is only traced, and only when tracing is enabled;
						// the rest of dispose still runs.
						if(GUIUtil.isTraceEnabled())
						{
							GUIUtil.exceptionTraceOnly(e,"DSOEEditor","dispose()","Failed to QueryTunerFolder in Pure Query project");
						}
						
					}
				}
			}
		}
		
		//set static queryTab to null
		if (TuneAllAction.tabHandler4Query == queryTab)
			TuneAllAction.tabHandler4Query = null;
			
		queryTab.dispose();
		queryTab = null;

		// Disposes every handler still in the map; the map itself is not cleared.
		Iterator<String> iter = this.name2TabHandler.keySet().iterator();
		TabHandler th = null;

		while (iter.hasNext()) {
			th = this.name2TabHandler.get(iter.next());
			th.dispose();
		}

		container.dispose();

		// The connection wrapper is disposed only when one exists.
		if(context.getConnectionWrapper()!=null){
			context.getConnectionWrapper().dispose();
		}

		super.dispose();
	}

	/**
	 * Falls back to tab 0 when nothing is selected, focuses that tab's control and refreshes its
	 * handler. The editor focused most recently supplies TuneAllAction's static query tab, and
	 * dispose clears that field only while it still points at this editor.
	 */
	public void setFocus() {
		int index = container.getSelectionIndex();

		if (index == -1) 
			index = 0;

		Control control = container.getItem(index).getControl();
		if (control != null) 
			control.setFocus();

		if (index == 0) 
			queryTab.update();
		else {
			TabHandler th = name2TabHandler.get(container.getItem(index).getText());
			if (th != null) 
				th.update();
		}
		
		//make this editor's query tab the one used by TuneAllAction
		TuneAllAction.tabHandler4Query = queryTab;
	}

	/**
	 * Only delegates; overriding with public access lets other classes rename the part.
	 */
	public void setPartName(String partName) {
		super.setPartName(partName);
	}

	/**
	 * For each name that has an open tab item, the item and its handler are disposed and both map
	 * entries are removed; a name with no tab item is skipped even when a handler is mapped to it.
	 */
	public void closeVersion(Set<String> versionNameSet) {
		Iterator<String> iterator = versionNameSet.iterator();
		CTabItem item;
		TabHandler4Advisors tabHandler;
		String versionName;
		while (iterator.hasNext()) {
			versionName = iterator.next();
			item = name2CTabItem.get(versionName);
			tabHandler = name2TabHandler.get(versionName);
			if (item != null) {
				item.dispose();
				if(tabHandler != null)
					tabHandler.dispose();
				name2CTabItem.remove(versionName);
				name2TabHandler.remove(versionName);
			}
		}
		container.layout();
	}

	/**
	 * Moves both map entries from oldName to newName and sets the handler's name before update, so
	 * the refresh reads the new name; for example, renaming V1 to V2 leaves both maps keyed by V2.
	 */
	public void renameVersion(String oldName, String newName) {
		//for the editor
		CTabItem item = name2CTabItem.get(oldName);

		//for the tabHandler
		TabHandler4Advisors tabHandler = name2TabHandler.get(oldName);

		//only rename when both are present
		if (item != null && tabHandler != null) {
			//set new name to tabItem
			item.setText(newName);
			//set new name to tabHandler
			tabHandler.name = newName;
			tabHandler.update();
			//remove
			name2CTabItem.remove(oldName);
			name2TabHandler.remove(oldName);
			//put again
			name2CTabItem.put(newName, item);
			name2TabHandler.put(newName, tabHandler);
		}
		container.layout();
	}
	
	/**
	 * lock the editor
	 */
	public void lockEditor()
	{
		//display.syncExec
		PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable()
		{
			public void run() {
				container.setEnabled(false);
				DSOEEditor.this.setPartName(getPartName() + " " + OSCUIMessages.PROJVIEW_BUSY);
			}
		});
	}
	
	/**
	 * unlock the editor
	 */
	public void unlockEditor()
	{
		// Returns at once when the display is already disposed, because syncExec cannot run then.
		if (PlatformUI.getWorkbench().getDisplay().isDisposed())
			return;
		
		PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable()
		{
			public void run() {
				container.setEnabled(true);
				
				// Cuts the name from the first " " plus busy label to the end. Locking twice gives
				// "Q1 Busy Busy", and one unlock restores "Q1" (with "Busy" standing for the
				// label).
				if (DSOEEditor.this.getPartName().indexOf(" " + OSCUIMessages.PROJVIEW_BUSY) >= 0 ) {
					DSOEEditor.this.setPartName(getPartName().substring(0, getPartName().indexOf(" " + OSCUIMessages.PROJVIEW_BUSY)));
				}
			}
		});
	}
	
	/**
	 * update the VPH of the specified version name
	 * @param versionName
	 */
	public void updateVPH(String versionName)
	{
		// Expects a result tab open for this version name; the handler is used without a null
		// check.
		TabHandler4Advisors tabHandler4Advisors = name2TabHandler.get(versionName);
		tabHandler4Advisors.updateVPH();
	}

	/**
	 * Like updateVPH, this expects an open result tab for the name.
	 */
	public void showVPH(String versionName)
	{
		TabHandler4Advisors tabHandler4Advisors = name2TabHandler.get(versionName);
		tabHandler4Advisors.showVPH();
	}
	/**
	 * @return the activeVersion
	 */
	public IVersion getActiveVersion() {
		return activeVersion;
	}

	/**
	 * @param activeVersion the activeVersion to set
	 */
	protected void setActiveVersion(IVersion activeVersion) {
		// Set only by showResultTab, and only when it creates a new version.
		this.activeVersion = activeVersion;
	}
	
	public TabHandler4Query getQueryTab()
	{
		return queryTab;
	}
	
	/**
	 * Expects the context to have a connection wrapper; unlike dispose, there is no null check
	 * here.
	 */
	public void refreshConnection(){
		this.context.getConnectionWrapper().refreshConnection();
	}
}
