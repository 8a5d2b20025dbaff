/*
 * Shows two trees of tables with their indexes, the what-if custom indexes above and the existing
 * indexes below, next to a Run DDL hyperlink. getDDL turns each index of the custom tables into a
 * DDL string through ModelAdapter and keeps the strings in ddls. That list decides whether the
 * link is enabled and is what the dialog offers. createPartControl must run before fillData(List,
 * List) or enable, because those methods use the viewers and the link it creates. Activating the
 * link opens a dialog, and the statements it returns run in a background job on the provider's
 * connection.
 */
package com.ibm.datatools.dsoe.ui.detail;

import com.ibm.datatools.dsoe.common.da.IConnectionProvider;
import com.ibm.datatools.dsoe.common.exception.InvalidConfigurationException;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.detail.helper.zos.ModelAdapter;
import com.ibm.datatools.dsoe.ui.detail.model.IIAUIModel;
import com.ibm.datatools.dsoe.ui.model.UIIndex;
import com.ibm.datatools.dsoe.ui.model.UITable;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.IADetailDialog;
import com.ibm.datatools.dsoe.ui.util.OSCJobHandler;
import com.ibm.datatools.dsoe.ui.util.OSCUserThread;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.ui.forms.events.HyperlinkAdapter;
import org.eclipse.ui.forms.events.HyperlinkEvent;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Hyperlink;
import org.eclipse.ui.part.ViewPart;

@SuppressWarnings("unchecked")
public class WhatIfResultTabBuilder extends AbstractPanel{

	/**
	 * Tree and viewer for selectExistTableList; they stay null until createPartControl runs.
	 */
	private Tree tree;
	private TreeViewer viewer;
	/**
	 * Tree and viewer for selectCustomTableList, the tables whose indexes supply the DDL.
	 */
	private Tree customTree;
	private TreeViewer customViewer;
	private List selectExistTableList;
	private List selectCustomTableList;
	private Hyperlink runDDL; 
	private ViewPart parentViewPart;
	
	/**
	 * Supplies the connection on which the chosen DDL statements are executed.
	 */
	private IConnectionProvider conProvider;
	/**
	 * indexes holds every index of every custom table, while ddls gets one string per index that
	 * converts without error, so ddls can be shorter than indexes.
	 */
	private List<UIIndex> indexes;
	private List<String> ddls;
	
	
	/**
	 * Builds the DDL list at construction from selectCustomTableList; a null list leaves it
	 * empty.
	 */
	public WhatIfResultTabBuilder(FormToolkit toolkit, Composite top, ViewPart parentView, IIAUIModel iaModel) {
		super(top, toolkit);
		this.selectExistTableList = iaModel.getSelectExistTableList();
		this.selectCustomTableList = iaModel.getSelectCustomTableList();	
		this.toolkit = toolkit;
		this.parentViewPart = parentView;
		// Here the connection provider is built from the model's project instead of being passed
		// in by the caller.
		this.conProvider = new ProjectConnectionProvider(iaModel.getContext().getProjectModel()); 
		indexes = new ArrayList<UIIndex>();
		ddls = new ArrayList<String>();
		getDDL();
	}
	
	/**
	 * Both table lists stay null here, so the trees are empty and Run DDL is disabled until
	 * fillData(List, List) supplies the lists.
	 */
	public WhatIfResultTabBuilder(FormToolkit toolkit, Composite top, ViewPart parentView, IConnectionProvider connectionProvider){
		super(top, toolkit);
		this.toolkit = toolkit;
		this.parentViewPart = parentView;		
		this.conProvider = connectionProvider;
		indexes = new ArrayList<UIIndex>();
		ddls = new ArrayList<String>();
	}
	
	/**
	 * Rebuilds indexes and ddls from the current custom indexes, replacing any earlier entries.
	 */
	private void getDDL(){
		indexes.clear();
		ddls.clear();
		if(selectCustomTableList == null)
			return;
		Iterator it = selectCustomTableList.iterator();
		while(it.hasNext()){
			UITable table = (UITable)it.next();
			// Indexes are gathered in table order, so ddls keeps that same order.
			indexes.addAll(table.getIndexes());
		}
		String ddl = null;
		it = indexes.iterator();
		while(it.hasNext()){
			UIIndex index = (UIIndex)it.next();
			try {
				// When the conversion throws, no DDL is added for that index.
				ddl = ModelAdapter.transToQiaVirtualIndex(index, true).getDDL();
			} catch (InvalidConfigurationException e) {
				if(GUIUtil.isTraceEnabled()){
				GUIUtil.exceptionTraceOnly(e, IndexAdvisorPanel.class.getName(), "run show what-if result", "exception when getting UIINDEX DDL list");
				}
				// continue skips the add below, so the ddl value left over from the previous index
				// is never added again for the index that failed.
				continue;
			}
			// One entry per index whose DDL could be built.
			ddls.add(ddl);
		}
	}

	
	@Override
	public void createPartControl() {
		
		Composite listFrame = toolkit.createComposite(parent);
		listFrame.setLayoutData(GUIUtil.createGrabBoth());
		listFrame.setLayout(new GridLayout());

		toolkit.createLabel(listFrame, OSCUIMessages.QIA_TAB_WHATIF_RESULT_CUSTOMIZE_INDEX);
		
		// This viewer creates its own tree, while the existing-index tree is created directly and
		// wrapped afterwards; the two trees appear in listFrame in the order of their labels.
		customViewer = new TreeViewer(listFrame, SWT.V_SCROLL | SWT.FULL_SELECTION | SWT.BORDER); 
		customViewer.setContentProvider(new QIACustomContentProvider());
		customViewer.setLabelProvider(new QIACustomLabelProvider());
		
		customTree = customViewer.getTree();
		
		toolkit.adapt(customTree);
		customTree.setHeaderVisible(true);
		customTree.setLinesVisible(true);
		GridData gd2 = GUIUtil.createGrabBoth();
		// A heightHint of 150 gives each tree a fixed preferred height instead of the height of
		// its contents.
		gd2.heightHint = 150;
		customTree.setLayoutData(gd2);
		
		addTreeColumn(customTree, CustomizeIndexPanel.CUSTOM_TREE_COLUMNS);
		
		toolkit.createLabel(listFrame, OSCUIMessages.QIA_TAB_WHATIF_RESULT_EXIST_INDEX);
		
		tree = new Tree(listFrame, SWT.V_SCROLL | SWT.FULL_SELECTION | SWT.BORDER);
	    tree.setToolTipText(""); //$NON-NLS-1$
	    
		toolkit.adapt(tree);
	
		viewer = new TreeViewer(tree);
		viewer.setContentProvider(new QIACustomContentProvider());
		viewer.setLabelProvider(new QIARecommendationLabelProvider());
		
		addTreeColumn(tree, ExistingIndexPanel.COLUMNS);
		
		tree.setHeaderVisible(true);
		tree.setLinesVisible(true);
		
		gd2 = GUIUtil.createGrabBoth();
		gd2.heightHint = 150;
		tree.setLayoutData(gd2);
		
		GridData buttonData = new GridData();
		buttonData.verticalAlignment = SWT.BEGINNING;
		
		//create button area
		Composite rightFrame = toolkit.createComposite(parent);
		GridData gdata = GUIUtil.createGrabBoth();
		gdata.horizontalAlignment = SWT.BEGINNING;
		rightFrame.setLayoutData(gdata);
		rightFrame.setLayout(new GridLayout());
 
		toolkit.createLabel(rightFrame, ""); //$NON-NLS-1$
		
		//Run DDL
		runDDL = toolkit.createHyperlink(rightFrame, OSCUIMessages.QIA_TAB_BUTTON_RUN_DDL, SWT.NONE);
		runDDL.addHyperlinkListener(new HyperlinkAdapter(){
			public void linkActivated(HyperlinkEvent e) {
				runDDL();
			}
		});
		// The link is usable only when at least one custom index produced a DDL string.
		runDDL.setEnabled(!ddls.isEmpty());

		fillData();
		
	}

	private void fillData() {
		// Empty lists are not set as input here, whereas fillData(List, List) sets them.
		if(selectCustomTableList != null && ! selectCustomTableList.isEmpty()){
			customViewer.setInput(selectCustomTableList);
			customViewer.expandAll();
		}
		if(selectExistTableList != null && ! selectExistTableList.isEmpty()){
			viewer.setInput(selectExistTableList);
			viewer.expandAll();
		}
		
	}
	
	/**
	 * A null argument keeps that viewer's previous input, but the field still becomes null; a null
	 * custom list therefore leaves no DDLs.
	 */
	public void fillData(List selectCustomTableList, List selectExistTableList) {	
		this.selectCustomTableList = selectCustomTableList ;
		this.selectExistTableList = selectExistTableList ;	
		
		if(selectCustomTableList != null ){
			customViewer.setInput(selectCustomTableList);
			customViewer.expandAll();
		}
		if(selectExistTableList != null ){
			viewer.setInput(selectExistTableList);
			viewer.expandAll();
		}
		// Recomputes DDLs from the new custom list; a null custom list leaves no DDLs.
		this.getDDL();	
		
		runDDL.setEnabled(!ddls.isEmpty());
		
	}
	
	protected void runDDL(){

		List ddlList = this.ddls;
		
		if(ddlList == null)
			return; 
		
	    IADetailDialog wiadialog = new IADetailDialog(parent.getShell(), ddlList, 2);
		// Statements run only when open returns 0, and they are the dialog's getDDLs result, not
		// ddls itself.
		if(wiadialog.open() == 0){
			List<String> list = wiadialog.getDDLs();
			
			// Because of &&, connect() is never called when the list is empty, and nothing runs if
			// connect() returns false.
			if(list.size() > 0 && conProvider.connect()){
				OSCUserThread thread = new RunDDLAction(conProvider.getConnection(), list);
				OSCJobHandler job = new OSCJobHandler(parentViewPart, OSCUIMessages.PROGRESS_EXECUTEDDL, thread);
				// The job is shown to the user and cannot be cancelled once it is scheduled.
				job.setCancelable(false);
				job.setUser(true);
				job.schedule();
			}
		}
		
	}
	
	/**
	 * This replaces the link state derived from ddls, so enable(true) turns Run DDL on even when
	 * ddls is empty.
	 */
	public void enable(boolean enabled){
		tree.setEnabled(enabled);
		customTree.setEnabled(enabled);
		runDDL.setEnabled(enabled);
	}
}
