/*
 * Builds a right-click menu for an analysis tree and rebuilds its items each time it opens. On
 * SWT.Show, handleEvent disposes the old items. It then adds one "show Java file" item unless the
 * first selected node is a project, package or source node. Choosing that item runs the
 * double-click action on the result viewer, so setResultTreeViewer must be called before any item
 * is chosen.
 */
package com.ibm.datatools.javatool.analysis.ui.views;

import com.ibm.datatools.javatool.analysis.ui.AnalysisUIPlugin;
import com.ibm.datatools.javatool.analysis.ui.ResourceLoader;
import com.ibm.datatools.javatool.analysis.ui.actions.AnalysisDoubleClickAction;
import com.ibm.datatools.javatool.analysis.ui.nodes.PackageNode;
import com.ibm.datatools.javatool.analysis.ui.nodes.ProjectNode;
import com.ibm.datatools.javatool.analysis.ui.nodes.SourceNode;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.events.MenuEvent;
import org.eclipse.swt.events.MenuListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;

public class AnalysisViewMenu implements MenuListener, SelectionListener,
		Listener {

	protected Tree analysisTree;
	protected Menu analysisMenu; /* the menu */
	protected StyledText styledText;
	protected MenuItem action; /* one item for the menu */
	protected MenuItem menuSeparator; /* the separator of the menu */
	protected AnalysisTreeViewer resultViewer;

	/**
	 * Constructor for AnalysisViewMenu.
	 */
	public AnalysisViewMenu(Tree tree) {
		super();

		analysisTree = tree;

		/* create the menu */
		analysisMenu = new Menu(analysisTree);
		// Registering for SWT.Show makes handleEvent rebuild the items just before each display.
		listenAll();
	}

	/**
	 * listen To all
	 */
	private void listenAll() {
		analysisMenu.addListener(SWT.Show, this);
		analysisMenu.addMenuListener(this);

	}

	/**
	 * The item is created as a child of analysisMenu; assigning to mItem only changes the local
	 * parameter, so the caller's reference stays as it was.
	 */
	private void setMenuItem(MenuItem mItem, String text, String image, int style) {
		if (SWT.SEPARATOR == style) {
			mItem = new MenuItem(analysisMenu, SWT.SEPARATOR);
		} else {
			mItem = new MenuItem(analysisMenu, SWT.NONE);
			mItem.setText(text);
			// The image path must be non-null; an empty string means the item gets no icon.
			if (!image.equals("")) {
				mItem.setImage(AnalysisUIPlugin.getDefault().getImage(image));
			}
			mItem.addSelectionListener(this);
		}
	}

	/**
	 * @return Returns the analysisMenu.
	 */
	public Menu getMenu() {
		return analysisMenu;
	}

	/**
	 * @param resultViewer
	 *            The resultViewer to set.
	 */
	public void setResultTreeViewer(AnalysisTreeViewer resultViewer) {
		this.resultViewer = resultViewer;
	}

	/*
	 * implements MenuListener
	 */
	public void menuHidden(MenuEvent e) {
	}

	public void menuShown(MenuEvent event) {
		event.getSource();
	}

	/**
	 * Reacts to the Widget being selected.
	 */
	public void widgetSelected(SelectionEvent event) {
		final Object source = event.getSource();

		if (!(source instanceof MenuItem)) {
			return;
		}
		MenuItem mItem = (MenuItem) source;

		// Action is only applicable to source file.
		TreeItem treeItem = (TreeItem) analysisTree.getSelection()[0];

		// Only the first selected item is read; this item exists only after handleEvent found a
		// non-empty selection.
		Object selObject = treeItem.getData();
		if ((selObject instanceof ProjectNode)
				|| (selObject instanceof PackageNode)
				|| (selObject instanceof SourceNode)) {
			return;
		}

		// The action is picked by comparing labels, so this string must match the text handleEvent
		// gave the item.
		if (mItem.getText().equals(
				ResourceLoader.AnalysisView_Menu_ShowJavaFile)) {
			AnalysisDoubleClickAction evt = new AnalysisDoubleClickAction(
					resultViewer);
			// Reuses the double-click behaviour, which needs resultViewer to be set.
			evt.handleEvent(resultViewer.getTreeViewer(), resultViewer.getView());
		}
	}

	/**
	 * Reacts to the Widget being selected by default.
	 */
	public void widgetDefaultSelected(SelectionEvent event) {
	}

	public void handleEvent(Event event) {

		// clear all menu items
		MenuItem[] menuItems = analysisMenu.getItems();
		// Disposing first keeps items from piling up across openings.
		for (int i = 0; i < menuItems.length; i++) {
			menuItems[i].dispose();
		}

		String menuText = "";

		TreeItem[] treeItems = analysisTree.getSelection();
		// With nothing selected the menu stays empty.
		if (treeItems.length == 0) { // no selected items
			return;
		}
		TreeItem item = treeItems[0];

		Object selObject = item.getData();

		if ((selObject instanceof ProjectNode)
				|| (selObject instanceof PackageNode)
				|| (selObject instanceof SourceNode)) {
			// no menu item for project, package and source nodes
		} else {
			menuText = ResourceLoader.AnalysisView_Menu_ShowJavaFile;
			String image = "icons/javafile.gif";
			// Style 0 is not SWT.SEPARATOR, so a normal labelled item with an icon is created.
			setMenuItem(action, menuText, image, 0);
		}

	}
}
