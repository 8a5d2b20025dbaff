package com.ibm.datatools.dse.ui.internal.actions;

import com.ibm.datatools.uom.ui.AdministratorUIPlugin;
import com.ibm.datatools.uom.ui.actions.listview.Utility;
import com.ibm.datatools.uom.ui.internal.content.provider.FlatFoldersContentProvider;
import com.ibm.datatools.dse.ui.internal.dialog.filter.FilterHelper;
import com.ibm.datatools.uom.internal.i18n.IAManager;
import com.ibm.datatools.dse.ui.internal.i18n.IconManager;

import org.eclipse.jface.action.ContributionItem;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.navigator.CommonViewer;

/**
 * Toggles the user interface presentation between flattened and hierarchical display.
 */
public class FlattenPresentationContribution extends ContributionItem {
	
	public static String copyright()
	{
		return "Licensed Materials - Property of Example Corp 5724-X85 \u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	}
	

	private static CommonViewer viewer;
	private static Image flatImage;
	private static Image hierarchicalImage;
	private static ToolItem ti;
	private static MenuItem mi;


	//
	// Listeners used to toggle flattening and change icons
	//
	private SelectionListener toggleListener = new SelectionListener() {
		public void widgetSelected(SelectionEvent e) {
			toggleFlatness();
		}
		public void widgetDefaultSelected(SelectionEvent e) {
		}		
	};
	

	public FlattenPresentationContribution() {
		super();
	}

	public FlattenPresentationContribution(String id) {
		super(id);
	}

	
	/**
	 * Lazily instantiates the cached images used by the UI to represent flattened vs. hierarchical views.
	 */
	private void getImages() {
		if(flatImage==null){
			flatImage = IconManager.getImage("platform:/plugin/com.ibm.datatools.dse.ui/icons/presentation_flat.gif");
			hierarchicalImage = IconManager.getImage("platform:/plugin/com.ibm.datatools.dse.ui/icons/presentation_hierarchical.gif");
		}
	}
	
	/**
	 * Toggle the flattened display of the tree, update the UI, and notify the Object List 
	 * the Open Object List contents need to be reset.
	 */
	private void toggleFlatness() {
		FlatFoldersContentProvider.toggleIsFlat();
		FilterHelper.toggleIsFlat();
		if(viewer==null) viewer = Utility.getDataSourceExplorerViewer();
		viewer.refresh();
		updateUI();
		AdministratorUIPlugin.getDefault().getDseSelectionListener().resetOpenOLEContents();
	}
	
	
	/**
	 * Update the icon and tooltip text to show the current state and where toggling will move the state.
	 */
	private void updateUI() {		
		boolean flat = FlatFoldersContentProvider.isFlat();
		getImages();
		if(ti!=null && !ti.isDisposed()){ 
			ti.setImage(flat ? flatImage : hierarchicalImage);
			ti.setToolTipText(flat ? IAManager.FlattenPresentation_tooltip_hierarchical : IAManager.FlattenPresentation_tooltip_flat);
		};
		if(mi!=null && !mi.isDisposed()){ 
			mi.setImage(flat ? flatImage : hierarchicalImage);
			mi.setText(flat ? IAManager.FlattenPresentation_menu_hierarchical : IAManager.FlattenPresentation_menu_flat);
		};
	}


	/**
	 * Puts this contribution in a toolbar.
	 */
	public void fill(ToolBar parent, int index) {
		ti = (index >= 0) ? new ToolItem(parent, SWT.PUSH, index) : new ToolItem(parent, SWT.PUSH);
		ti.setText("");	
		updateUI();
		ti.addSelectionListener(toggleListener);	  
	}
	
	
	/**
	 * Puts this contribution in a menu.
	 */
	public void fill(Menu menu, int index) {
		mi = (index >= 0) ? new MenuItem(menu, SWT.PUSH, index) : new MenuItem(menu, SWT.PUSH);
		updateUI();
		mi.addSelectionListener(toggleListener);	  
	}

	
}
