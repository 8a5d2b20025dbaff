/*
 * Shows a checkbox tree of components grouped under two fixed roots, SC and DC, and keeps a check
 * flag and a bound status for each component. The constructor creates the SWT tree, the viewer,
 * both providers and a CheckboxTreeViewerManager. init must run before any other method, because
 * it fills the root and child arrays and the name lookup map. Each check change made here calls
 * tv.setChecked and then manager.stateChanged with the same value. refresh turns the subsystem's
 * bound map into child, root and subsystem status, and the query methods filter the child arrays
 * by check flag and status.
 */
package com.ibm.datatools.dsoe.dbconfig.ui.wizards;

import com.ibm.datatools.dsoe.dbconfig.ui.actions.StatusType;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.Subsystem;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCFGUtil;
import com.ibm.datatools.dsoe.dbconfig.ui.util.ImageEntry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.eclipse.jface.viewers.CheckboxTreeViewer;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.ITreeViewerListener;
import org.eclipse.jface.viewers.TreeExpansionEvent;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Tree;

public class PackageCheckBoxTree {	
	
	Tree tree;
	CheckboxTreeViewer tv;
	ReportOptionContentProvider cp;

	private DBCFGPackage sc;
	private DBCFGPackage dc;
	private	DBCFGPackage[] scList;
	private	DBCFGPackage[] dcList;
	private Subsystem subsystem;
	private Composite composite;
	/**
	 * Maps a name to its package: "SC", "DC" and each sub-component id, all filled by init.
	 * getDependency and getReverseDependency use it to turn dependency names back into tree
	 * elements.
	 */
	HashMap map = new HashMap();
	public CheckboxTreeViewerManager manager;
	/**
	 * When false, the label provider returns no image, so status icons are hidden.
	 */
	private boolean status;
	ICheckboxTreeViewerCaller caller;
	
	/**
	 * The caller is assigned before createCheckboxTreeViewer because the manager is built there
	 * with it. status is assigned afterwards, which still works because the label provider reads
	 * it on each getImage call.
	 */
	public PackageCheckBoxTree(Composite composite, Subsystem subsystem, boolean status, ICheckboxTreeViewerCaller caller) {
		this.subsystem = subsystem;
		this.composite = composite;
		this.caller = caller;
		createCheckboxTreeViewer();
		this.status = status;
	}
	
	private void createCheckboxTreeViewer(){

		tree = new Tree(composite,SWT.CHECK|SWT.BORDER);
		
		tv = new CheckboxTreeViewer(tree);
		tv.setUseHashlookup(true);
		
		cp = new ReportOptionContentProvider();
		tv.setContentProvider(cp);

		tv.setLabelProvider(new ReportOptionLabelProvider());
		
		manager = new CheckboxTreeViewerManager(tv, caller);
				
		GridData data = new GridData(GridData.FILL_BOTH);
		// The height of 7 rows is provisional; init replaces this layout data once the number of
		// components is known.
		data.heightHint = tree.getItemHeight() * 7;
		tree.setLayoutData(data);	
	}
	
	public void init() {

		// Both roots start with status NO and no parent. Their real status comes only from
		// refresh.
		sc = new DBCFGPackage("SC", StatusType.NO, null);
		map.put("SC", sc);
		dc = new DBCFGPackage("DC", StatusType.NO, null);
		map.put("DC", dc);
		
		// Each child gets its root as the third constructor argument, which getParent later
		// returns.
		String[] ids = DBCFGUtil.getSubComponents("SC", subsystem);
		scList = new DBCFGPackage[ids.length];
		for(int i=0;i<ids.length;i++){
			scList[i] = new DBCFGPackage(ids[i],StatusType.NO,sc);
			map.put(ids[i], scList[i]);
		}

		ids = DBCFGUtil.getSubComponents("DC", subsystem);
		dcList = new DBCFGPackage[ids.length];
		for(int i=0;i<ids.length;i++){
			dcList[i] = new DBCFGPackage(ids[i],StatusType.NO,dc);
			map.put(ids[i], dcList[i]);
		}
		
		// The roots are expanded before they are checked, so their child items exist when the
		// manager propagates the check.
		tv.setInput(new DBCFGPackage[]{sc,dc});
		tv.setExpandedState(sc, true);
		tv.setExpandedState(dc, true);
		tv.setChecked(sc, true);
		manager.stateChanged(sc, true);
		tv.setChecked(dc, true);
		manager.stateChanged(dc, true);
		// all components start out checked
		for(int i=0;i<scList.length;i++){
			scList[i].checked = true;
		}
		
		for(int i=0;i<dcList.length;i++){
			dcList[i].checked = true;
		}
		GridData data = new GridData(GridData.FILL_BOTH);
		// The rows are all children plus the two roots, e.g. 4 SC and 3 DC components give a
		// height of 9 item heights.
		data.heightHint = tree.getItemHeight() * (scList.length+dcList.length+2);
		tree.setLayoutData(data);	
		
		tv.addTreeListener(new ITreeViewerListener(){

			public void treeCollapsed(TreeExpansionEvent event) {
				
			}

			public void treeExpanded(TreeExpansionEvent event) {
				// The update is deferred with asyncExec so it runs after the expansion has been
				// processed. It then pushes every child's stored checked flag back into the viewer
				// and the manager.
				Display.getCurrent().asyncExec(new Runnable(){

					public void run() {
						for(int i=0;i<scList.length;i++){
							tv.setChecked(scList[i], scList[i].checked);
							manager.stateChanged(scList[i], scList[i].checked);
						}	
						
						for(int i=0;i<dcList.length;i++){
							tv.setChecked(dcList[i], dcList[i].checked);
							manager.stateChanged(dcList[i], dcList[i].checked);
						}
					}
					
				});
			}
			
		});
	}
	
	/**
	 * With all set, this returns every component whose status is YES. Otherwise a component must
	 * also be checked. The order is SC children first, then DC children.
	 */
	public String[] getFreeableComponent(boolean all) {

		List list = new ArrayList();
		if(all){
			for(int i=0;i<scList.length;i++){
				if(scList[i].status == StatusType.YES)
					list.add(scList[i].name);
			}
			for(int i=0;i<dcList.length;i++){
				if(dcList[i].status == StatusType.YES)
					list.add(dcList[i].name);
			}		
		}else{
			for(int i=0;i<scList.length;i++){
				if(scList[i].checked && scList[i].status == StatusType.YES)
					list.add(scList[i].name);
			}	
			
			for(int i=0;i<dcList.length;i++){
				if(dcList[i].checked && dcList[i].status == StatusType.YES)
					list.add(dcList[i].name);
			}			
		}

		return (String[])list.toArray(new String[list.size()]);	
	}

	/**
	 * With all set, this returns every component name regardless of status. Otherwise it returns
	 * the same result as getCheckedComponent.
	 */
	public String[] getBindableComponent(boolean all) {
		List list = new ArrayList();
		if(all){
			for(int i=0;i<scList.length;i++){
				list.add(scList[i].name);	
			}
			
			for(int i=0;i<dcList.length;i++){
				list.add(dcList[i].name);	
			}		
			return (String[])list.toArray(new String[list.size()]);	
		}else{
			return getCheckedComponent();
		}
	}
	
	/**
	 * Reads the model's checked flags rather than the viewer, in SC-then-DC order.
	 */
	public String[] getCheckedComponent(){
		List list = new ArrayList();
		for(int i=0;i<scList.length;i++){
			if(scList[i].checked){
				list.add(scList[i].name);	
			}
		}
		
		for(int i=0;i<dcList.length;i++){
			if(dcList[i].checked){
				list.add(dcList[i].name);	
			}
		}
		return (String[])list.toArray(new String[list.size()]);	
	}
	
	public DBCFGPackage[] getCheckedPackage(){
		List list = new ArrayList();
		for(int i=0;i<scList.length;i++){
			if(scList[i].checked){
				list.add(scList[i]);	
			}
		}
		
		for(int i=0;i<dcList.length;i++){
			if(dcList[i].checked){
				list.add(dcList[i]);	
			}
		}
		return (DBCFGPackage[])list.toArray(new DBCFGPackage[list.size()]);	
	}
	
	/**
	 * Keeps the dependencies of p that are neither bound (status YES) nor checked, listing each
	 * only once. Every dependency name is expected to be a key in map.
	 */
	public DBCFGPackage[] getDependency(DBCFGPackage p) {
		List list = new ArrayList();
		String[] dependencies = DBCFGUtil.getDependency(p.name);
		for(int j=0;j<dependencies.length;j++){
			DBCFGPackage dp = (DBCFGPackage)map.get(dependencies[j]);
			if(dp.status != StatusType.YES && !dp.checked &&(!list.contains(dp)))
				list.add(dp);
		}
		return (DBCFGPackage[])list.toArray(new DBCFGPackage[list.size()]);	
	}
	
	/**
	 * The opposite filter to getDependency: it keeps packages that depend on p, are bound and are
	 * unchecked. Names that are not in map are skipped.
	 */
	public DBCFGPackage[] getReverseDependency(DBCFGPackage p) {
		List list = new ArrayList();
		String[] dependencies = DBCFGUtil.getReverseDependency(p.name);
		for(int j=0;j<dependencies.length;j++){
			DBCFGPackage dp = (DBCFGPackage)map.get(dependencies[j]);
			if(dp != null&& dp.status == StatusType.YES && !dp.checked &&(!list.contains(dp)))
				list.add(dp);
		}
		return (DBCFGPackage[])list.toArray(new DBCFGPackage[list.size()]);	
	}
	
	/**
	 * Checks each given package in the viewer and notifies the manager. Nothing is ever unchecked
	 * here.
	 */
	public void setChecked(DBCFGPackage[] ps){
		for(int i=0;i<ps.length;i++){
			tv.setChecked(ps[i], true);
			manager.stateChanged(ps[i], true);
		}	
	}

	/**
	 * Unchecks only the children. The roots are left to whatever the manager derives.
	 */
	public void clear() {
		for(int i=0;i<scList.length;i++){
			tv.setChecked(scList[i], false);
			manager.stateChanged(scList[i], false);
		}	
		
		for(int i=0;i<dcList.length;i++){
			tv.setChecked(dcList[i], false);
			manager.stateChanged(dcList[i], false);
		}
	}

	/**
	 * A component is checked only when its value is the Boolean.TRUE instance. A missing name
	 * unchecks it.
	 */
	public void setChecked(HashMap map){
		for(int i=0;i<scList.length;i++){
			boolean b = (map.get(scList[i].name)==Boolean.TRUE);
			tv.setChecked(scList[i], b);
			manager.stateChanged(scList[i], b);
		}	
		
		for(int i=0;i<dcList.length;i++){
			boolean b = (map.get(dcList[i].name)==Boolean.TRUE);
			tv.setChecked(dcList[i], b);
			manager.stateChanged(dcList[i], b);
		}
	}
	
	/**
	 * Compares the viewer's check state with the given map and stops at the first difference.
	 * Every component name must map to a Boolean, or the cast or unboxing fails.
	 */
	public boolean isModified(HashMap map){
		
		boolean modified = false;
		
		// check sc
		for(int i=0;i<scList.length;i++){
			boolean b = ((Boolean)map.get(scList[i].name)).booleanValue();
			boolean b1 = tv.getChecked(scList[i]);
			if(b != b1){
				modified = true;
				break;
			}
		}
		
		if(!modified){
			for(int i=0;i<dcList.length;i++){
				boolean b = ((Boolean)map.get(dcList[i].name)).booleanValue();
				boolean b1 = tv.getChecked(dcList[i]);
				if(b != b1){
					modified = true;
					break;
				}
			}			
		}
		return modified;
	}
	
	/**
	 * A missing entry means UNKNOWN, Boolean.TRUE means YES, and any other value means NO.
	 */
	public void refresh(){
		HashMap map = subsystem.getPkgBoundMap();
		int unknown = 0;
		int yes = 0;
		int no = 0;
		for(int i=0;i<scList.length;i++){
			Object result = map.get(scList[i].name);
			if(result==null){
				unknown ++;
				scList[i].status = StatusType.UNKNOWN;
			}else if(result == Boolean.TRUE){
				yes ++;
				scList[i].status = StatusType.YES;
			}else{
				no ++;
				scList[i].status = StatusType.NO;	
			}
		}
		// Example with 3 SC children: one YES and two missing gives 1+0+2, which is PARTIAL. One
		// NO and two missing gives no+unknown = 3, which is NO. An empty list matches unknown == 0
		// and becomes UNKNOWN.
		if(unknown == scList.length)
			sc.status = StatusType.UNKNOWN;
		else if(yes == scList.length)
			sc.status = StatusType.YES;
		else if(no == scList.length||no+unknown==scList.length)
			sc.status = StatusType.NO;
		else
			sc.status = StatusType.PARTIAL;
			
		unknown = 0;
		yes = 0;
		no = 0;
		for(int i=0;i<dcList.length;i++){
			Object result = map.get(dcList[i].name);
			if(result==null){
				unknown ++;
				dcList[i].status = StatusType.UNKNOWN;
			}else if(result == Boolean.TRUE){
				yes ++;
				dcList[i].status = StatusType.YES;
			}else{
				no ++;
				dcList[i].status = StatusType.NO;	
			}
		}
		if(unknown == dcList.length)
			dc.status = StatusType.UNKNOWN;
		else if(yes == dcList.length)
			dc.status = StatusType.YES;
		else if(no == dcList.length||no+unknown==dcList.length)
			dc.status = StatusType.NO;
		else
			dc.status = StatusType.PARTIAL;
		
		tv.refresh();
		
		// The subsystem is YES only if both roots are YES. It is NO for NO+NO or NO with UNKNOWN,
		// and UNKNOWN only for UNKNOWN+UNKNOWN. Any other mix, such as YES+NO or YES+UNKNOWN, is
		// PARTIAL.
		if(sc.status==StatusType.YES&&dc.status==StatusType.YES)
			subsystem.setPkgStatus(StatusType.YES);
		else if(sc.status==StatusType.NO&&dc.status==StatusType.NO||
				sc.status==StatusType.NO&&dc.status==StatusType.UNKNOWN||
				sc.status==StatusType.UNKNOWN&&dc.status==StatusType.NO)
			subsystem.setPkgStatus(StatusType.NO);
		else if(sc.status==StatusType.UNKNOWN&&dc.status==StatusType.UNKNOWN){
			subsystem.setPkgStatus(StatusType.UNKNOWN);
		}else
			subsystem.setPkgStatus(StatusType.PARTIAL);

	}
	
	/**
	 * Serves the tree from the packages themselves: children come from each package's children
	 * list and parents from its parent field.
	 */
	private class ReportOptionContentProvider implements ITreeContentProvider {
		public Object[] getChildren(Object parentElement) {
			if(parentElement instanceof DBCFGPackage){
				List children = (List)((DBCFGPackage)parentElement).children;
				return (DBCFGPackage[])children.toArray(new DBCFGPackage[children.size()]);
			}
			
			return null;
		}

		public Object getParent(Object element) {
			if(element instanceof DBCFGPackage){
				return ((DBCFGPackage)element).parent;
			}
			
			return null;
		}

		public boolean hasChildren(Object element) {
			if(element instanceof DBCFGPackage){
				if(((DBCFGPackage)element).children.size()>0)
					return true;
				else
					return false;
			}else{
				return false;
			}
		}

		/**
		 * Only a DBCFGPackage array is accepted as input, as init passes. Any other input shows an
		 * empty tree.
		 */
		public Object[] getElements(Object inputElement) {
			if(inputElement instanceof DBCFGPackage[]){
				return (DBCFGPackage[])inputElement;
			}
			return new DBCFGPackage[0];
		}

		public void dispose() {
			
		}

		public void inputChanged(Viewer viewer, Object oldInput,
				Object newInput) {
			
		}
		
	}
	
	private class ReportOptionLabelProvider implements ILabelProvider {

		public Image getImage(Object element) {
			
			// The branches are checked in order, so the WCC_SP name check comes before NO. A
			// WCC_SP package with status NO therefore gets the partial icon.
			if(!status) return null;
			
			if(element instanceof DBCFGPackage){
				DBCFGPackage p = (DBCFGPackage)element;
				if(p.status == StatusType.YES){
					return ImageEntry.createImage("connected.gif");
				}else if(p.status == StatusType.PARTIAL){
					return ImageEntry.createImage("partial.gif");
				}else if(p.status == StatusType.UNKNOWN){
					return ImageEntry.createImage("unknown.gif");
				}else if(p.name.equalsIgnoreCase("WCC_SP")){
					return ImageEntry.createImage("partial.gif");
				}else if(p.status == StatusType.NO){
					return ImageEntry.createImage("disconnected.gif");
				}
			}

			return null;
		}

		public String getText(Object element) {
			if(element instanceof DBCFGPackage){
				// The shown text is the display name that DBCFGUtil gives for the package id, not
				// the id itself.
				return DBCFGUtil.getComponentName(((DBCFGPackage)element).name);
			}
			
			return null;
		}

		public void addListener(ILabelProviderListener listener) {

		}

		public void dispose() {

		}

		public boolean isLabelProperty(Object element, String property) {
			return false;
		}

		public void removeListener(ILabelProviderListener listener) {

		}
		
	}
}
