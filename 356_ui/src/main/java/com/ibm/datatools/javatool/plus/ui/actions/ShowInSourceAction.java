package com.ibm.datatools.javatool.plus.ui.actions;

import com.ibm.datatools.javatool.plus.ui.nodes.SQLRow;
import com.ibm.datatools.javatool.plus.ui.profile.ProfileView;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchWindow;

/**
 * Opens the source of the element selected in the profile view.
 * 
 *
 */
public class ShowInSourceAction  implements IViewActionDelegate {
	/**
	 * This field is static, so it holds the ProfileView from the most recent init, and that view
	 * is shared by every instance.
	 */
	protected static ProfileView profileView;
	protected IWorkbenchWindow window;
	protected Object selectedObject;
 
	public ShowInSourceAction() {
		
	}
	
	@Override
	public void init(IViewPart view) {
		
		if (view instanceof ProfileView)
			profileView = (ProfileView) view;
		
		window = view.getSite().getWorkbenchWindow();
	}
	
	/**
	 * Opens the file of a selected table row, otherwise handles the selected tree node.
	 * @param action the delegate
	 */
	
	@Override
	public void run(IAction action) {

		// Table rows open their source file directly. Any other selection is treated as a
		// double-click on the tree of the currently selected tab.
		if (selectedObject instanceof SQLRow)
			new ProfileTableDoubleClick().openFile((SQLRow)selectedObject);
		else
		{
			// This line requires that init has already stored a ProfileView, because profileView
			// is used without a null check.
			ProfileTreeDoubleClick doubleClick = new ProfileTreeDoubleClick(profileView.getSelectedTreeViewer());
			doubleClick.handleEvent(profileView.getSelectedTreeViewer().getTreeViewer(),profileView);
		}
	}
	
	/**
	 *  Remembers the first selected element. 
	 */
	
	@Override
	public void selectionChanged(IAction action, ISelection selection) {
		
		if (selection instanceof IStructuredSelection)
		{
			selectedObject = ((IStructuredSelection)selection).getFirstElement();
		}
	}
	
}
