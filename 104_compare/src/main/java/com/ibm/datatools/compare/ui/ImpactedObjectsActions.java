package com.ibm.datatools.compare.ui;

import com.ibm.datatools.core.internal.ui.util.EMFUtilities;
import com.ibm.datatools.core.ui.services.IDataToolsUIServiceManager;
import com.ibm.datatools.modeler.modelanalysis.util.icons.ImageDescription;

import java.util.ArrayList;

import org.eclipse.datatools.connectivity.sqm.server.internal.ui.services.IServicesManager;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.part.ViewPart;

/**
 * This class represents the actions part of an <code>ImpactedObjectsView</code>. 
 * It offers an action that shows the selected object in the explorer.
 * This class is implemented as an extenstion (subclass) of abstract class of 
 * <code>AbstractViewActions</code>.
 */
public class ImpactedObjectsActions extends AbstractViewActions {
	
	private Action showInModelExplorer1Action;
	
	private Action doubleClickAction;

	// the id of server explorer, if changed, please update accordingly
	private static final String SERVER_EXPLORER_ID = "org.eclipse.wst.rdb.server.ui.navigator.serverExplorer";

	/**
	 * extension name for dbm file, which is used to as the adapter id
	 */
	protected static final String DBM = "dbm";

	/**
	 * Constructor.
	 * 
	 * @param viewPart - the view part.
	 * @param viewer - the viewer.
	 */
	public ImpactedObjectsActions(ViewPart viewPart, StructuredViewer viewer) {
		super(viewPart, viewer);
	}

	/**
	 * Contributes to action bars. 
	 */
	public void contributeToActionBars() {
		IActionBars bars = viewPart.getViewSite().getActionBars();
		fillLocalPullDown(bars.getMenuManager());
		fillLocalToolBar(bars.getToolBarManager());
	}

	/**
	 * Fill in the menu items the drop down menu item.
	 * 
	 * @param manager - menu manager used to make menus.
	 */
	protected void fillLocalPullDown(IMenuManager manager) {
		// The "Additions" group marker lets other contributors insert items after this action.
		manager.add(showInModelExplorer1Action);
		manager.add(new Separator("Additions"));
	}

	/**
	 * Fill in the items in the context menu.
	 * 
	 * @param manager - menu manager to make menus.
	 */
	protected void fillContextMenu(IMenuManager manager) {
		manager.add(new Separator());
		manager.add(showInModelExplorer1Action);
		manager.add(new Separator("Additions"));
	}

	/**
	 * Fill in the menu items in the tool bar.
	 * 
	 * @param manager - menu manager to make menus.
	 */
	protected void fillLocalToolBar(IToolBarManager manager) {
		manager.add(showInModelExplorer1Action);
	}

	/**
	 * Makes each tool bar and menu item actions. 
	 */
	public void makeActions() {
		showInModelExplorer1Action = new Action() {
			public void run() {
				showSelectionInExplorer(SERVER_EXPLORER_ID);
			}
		};
		// Starts disabled and is enabled by enableActions once the viewer has something to show.
		showInModelExplorer1Action.setEnabled(false);
		showInModelExplorer1Action.setText(Messages.ImpactedObjectsView_SHOW_IN_EXPLORER);
		showInModelExplorer1Action.setToolTipText(Messages.ImpactedObjectsView_SHOW_IN_EXPLORER_TOOLTIP);
		showInModelExplorer1Action.setImageDescriptor(ImageDescription.getShowInExplorerDescriptor());

		// Double-click performs the same reveal as the menu action, but it is never disabled.
		doubleClickAction = new Action() {
			public void run() {
				showSelectionInExplorer(SERVER_EXPLORER_ID);
			}
		};

	}
	
	/**
	 * The explorerID argument is not used when choosing the target; the service picks the
	 * explorer.
	 */
	private void showSelectionInExplorer(String explorerID) {
		try {
			// retrieve the selections from the viewer
			ISelection sel = viewer.getSelection();
			// Only the first selected element is revealed; it must be an SQLObject, or the cast
			// fails and the exception is printed.
			SQLObject desc = (SQLObject) ((IStructuredSelection) sel).getFirstElement();
			ArrayList objs = new ArrayList();
			EObject targetObj = desc;
			objs.add(targetObj);
			
			// Objects stored in a workspace file are expanded in the project explorer; all others
			// are revealed in the server explorer.
			if (isProjectExplorer(targetObj)) {
				IDataToolsUIServiceManager.INSTANCE.getExplorerAdapterService(DBM)
						.expandNode(new StructuredSelection(objs));
			}
			else {
				IServicesManager.INSTANCE.getServerExplorerContentService().selectAndReveal(new StructuredSelection(objs));
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	private boolean isProjectExplorer(EObject eObject) {
		// True only when the object belongs to a resource that maps to a workspace file.
		if ((eObject == null) || (EMFUtilities.getIFile(eObject.eResource()) == null))
			return false;
		return true;
	}

	/**
	 * Hooks up the action to the double click method of
	 * the viewer.
	 */
	public void hookDoubleClickAction() {
		viewer.addDoubleClickListener(new IDoubleClickListener() {
			public void doubleClick(DoubleClickEvent event) {
				doubleClickAction.run();
			}
		});
	}
	
	public void enableActions(Object obj){
		// The argument is ignored; any call enables the action.
		showInModelExplorer1Action.setEnabled(true);
	}
}
