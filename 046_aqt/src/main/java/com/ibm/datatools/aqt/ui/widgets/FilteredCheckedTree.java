package com.ibm.datatools.aqt.ui.widgets;

import com.ibm.datatools.aqt.utilities.ImageProvider;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.dialogs.ContainerCheckedTreeViewer;
import org.eclipse.ui.internal.WorkbenchMessages;
import org.eclipse.ui.progress.WorkbenchJob;

/**
 * This composite encapsulates a simple Tree widget of type Check.<br><br>
 * It is created in order to implement a check-filtering simply customizing it instead of implementing or extending every aspect.
 * The <code>FilteredCheckedTree</code> can be seen just like a <code>FilteredTree</code> or even a <code>Composite</code>.<br><br>
 * The filtering part is intrinsically provided in the control. At client side just implements an instance of the
 * <code>FilteredCheckedTreePatternFilter</code> object to provide the filter criteria and pass it as argument.<br><br>
 * To get checked leaf elements just call the <code>getCheckedLeafNodes</code> method<br><br>
 * The <b>IAction</b> for a special action button can be provided at creation or not.<br><br>
 * This composite provides all the features for the checking of the elements. It provides a Select and an Unselect
 * buttons to change the checked property.<br><br>
 * Optionally there is an Expand and a Collapse button.<br>
 * 
 * <b>Caution!!</b> It is quite dangerous to use this composite without the {@link FilteredCheckedTreePatternFilter} class. The
 * reason is that it works properly only with that class whose purpose is to help keeping the elements checked
 * although they aren't visible because of a particular pattern on the Tree. Hence although this subclass of the DatabasePatternFilter 
 * can be used separately without the domain its purpose will be missed without this the FilteredCheckedTree.
 * 
 */
public class FilteredCheckedTree extends CheckFilterTree {

	protected ContainerCheckedTreeViewer mTreeViewer = null;

	// Listeners set.
	private Set<IUnSelectAllListener> mUnSelectAllListener = new HashSet<FilteredCheckedTree.IUnSelectAllListener>();

	// Leaf elements that have to be checked again after a refresh.
	Set<Object> mElementsToCheck = new HashSet<Object>();

	/// Action to show through the additional button if provided in the constructor.
	protected IAction mAdditionalActionForToolbar = null;
	
	private static final String COPYRIGHT = "*************************************************************\n" + //$NON-NLS-1$ 
	"Licensed Materials - Property of Acme\n" + //$NON-NLS-1$ 
	"5697-DA6\n" + //$NON-NLS-1$ 
	"(C) Copyright Acme Corp. 2010, 2016.\n" + //$NON-NLS-1$ 
	"US Government Users Restricted Rights -\n" + //$NON-NLS-1$ 
	"Use, duplication or disclosure restricted by GSA ADP Schedule\n" + //$NON-NLS-1$ 
    "Contract with Acme Corporation\n" + //$NON-NLS-1$ 
	"*************************************************************"; //$NON-NLS-1$

	/**
	 * Clients must register an implementation of this interface to 
	 * get notified when all elements have been checked or unchecked.
	 *
	 */
	public interface IUnSelectAllListener {

		/**
		 * @param setAllChecked <code>true</code> when the work is to check all elements
		 * in the filtered tree, <code>false</code> to unselect all elements in the filtered tree.
		 */
		public void finished( boolean setAllChecked );

	}

	private String oldFilterText;

	@Override
	protected void textChanged() {
		// Leaving the initial hint text, meaning the first real typing, unchecks everything and
		// tells listeners about it. oldFilterText is null before the first change.
		if( oldFilterText != null
				&& oldFilterText.equals( WorkbenchMessages.FilteredTree_FilterMessage ) ) {
			mTreeViewer.setAllChecked( false );
			// mUnSelectAllListener is created at declaration and is reset by the three-argument
			// and four-argument constructors; it is never null.
			for( IUnSelectAllListener listener : mUnSelectAllListener ) {
				listener.finished( false );
			}

		}
		super.textChanged();
		oldFilterText = getFilterString();
	}

	/**
	 * Constructor
	 * 
	 * @param parent
	 */
	public FilteredCheckedTree( Composite parent ) {
		super( parent );
	}

	/**
	 * This constructor provides a filtered tree without any additional button.
	 * 
	 * @param parent
	 * @param treeStyle
	 *            The style bits for the tree.
	 * @param filter
	 *            The filter to be used by the tree.
	 * @param mShowExpandAllCollapseAll
	 *            Will use operations to expand and collapse all parents in the tree.
	 */
	public FilteredCheckedTree( Composite parent, int treeStyle,
			FilteredCheckedTreePatternFilter filter, boolean mShowExpandAllCollapseAll ) {

		super( parent );

		filter.setFilteredCheckedTree( this );
		
		mUnSelectAllListener = new HashSet<FilteredCheckedTree.IUnSelectAllListener>();

		// Must be assigned before init, because init builds the filter controls, which read this
		// flag and the additional action.
		this.mShowExpandAllCollapseAll = mShowExpandAllCollapseAll;
		super.init( treeStyle, filter );

	}

	/**
	 * This constructor provides a filtered tree with an additional button.
	 * 
	 * @param parent
	 * @param treeStyle
	 *            The style bits for the tree.
	 * @param filter
	 *            The filter to be used by the tree.
	 * @param additionalAction
	 *            The action to attach to the additional button.
	 * @param showExpandAllCollapseAll
	 *            Will use operations to expand and collapse all parents in the tree.
	 */
	public FilteredCheckedTree( Composite parent, int treeStyle,
			FilteredCheckedTreePatternFilter filter, IAction additionalAction,
			boolean showExpandAllCollapseAll ) {

		super( parent );

		this.mAdditionalActionForToolbar = additionalAction;

		filter.setFilteredCheckedTree( this );

		mUnSelectAllListener = new HashSet<FilteredCheckedTree.IUnSelectAllListener>();
		this.mShowExpandAllCollapseAll = showExpandAllCollapseAll;
		super.init( treeStyle, filter );

	}

	@Override
	protected Composite createFilterControls( Composite parent ) {

		// The superclass creates filterToolBar; the actions below are appended after its own
		// items.
		super.createFilterControls( parent );

		// The select all and unselect all buttons are always created.
		filterToolBar.add( new Separator() );

		filterToolBar.add( new SelectAllAction() );
		filterToolBar.add( new UnselectAllAction() );

		if( mShowExpandAllCollapseAll ) {
			addExpandAndCollapsActionsToToolBar();
		}

		if( mAdditionalActionForToolbar != null ) {
			filterToolBar.add( new Separator() );
			filterToolBar.add( mAdditionalActionForToolbar );
		}

		// Applies the added items to the visible toolbar; without this the new buttons do not
		// appear.
		filterToolBar.update( false );

		return parent;
	}

	/**
	 * This method will create the TreeViewer with the ContainerCheckedTreeViewer
	 */
	protected TreeViewer doCreateTreeViewer( Composite parent, int style ) {

		mTreeViewer = new ContainerCheckedTreeViewer( parent, style );

		return mTreeViewer;
	}

	/**
	 * @return The tree viewer of the filtered tree.
	 */
	@Override
	public ContainerCheckedTreeViewer getViewer() {
		return mTreeViewer;
	}
	
	/**
	 * "SELECT ALL" Button.
	 */
	protected class SelectAllAction extends Action {

		protected SelectAllAction() {
			super( "", AS_PUSH_BUTTON ); //$NON-NLS-1$
			setToolTipText( Messages.FilteredCheckedTree_SelectAll );
			setImageDescriptor( ImageProvider.getImageDescriptor( "SelectAll-16" ) ); //$NON-NLS-1$
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see org.eclipse.jface.action.Action#run()
		 */
		public void run() {
			// Checks only the top-level elements; ContainerCheckedTreeViewer propagates the check
			// down to their descendants.
			IStructuredContentProvider contentProvider = (IStructuredContentProvider)mTreeViewer
					.getContentProvider();
			Object[] nodes = contentProvider
					.getElements( mTreeViewer.getInput() );
			if( nodes != null ) {
				for( Object node : nodes ) {
					mTreeViewer.setChecked( node, true );
				}
			}

			for( Iterator<IUnSelectAllListener> iterator = mUnSelectAllListener
					.iterator(); iterator.hasNext(); ) {
				IUnSelectAllListener listener = iterator.next();
				listener.finished( true );
			}
		}
	}

	/**
	 * UnSelectAll action.
	 */
	protected class UnselectAllAction extends Action {

		protected UnselectAllAction() {
			super( "", AS_PUSH_BUTTON ); //$NON-NLS-1$
			setToolTipText( Messages.FilteredCheckedTree_UnselectAll );
			setImageDescriptor( ImageProvider
					.getImageDescriptor( "UnselectAll-16" ) ); //$NON-NLS-1$
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see org.eclipse.jface.action.Action#run()
		 */
		public void run() {
			Object[] nodes = mTreeViewer.getCheckedElements();
			if( nodes != null ) {
				for( Object node : nodes ) {
					// Unchecks whole subtrees so the grayed partial states of parents are cleared
					// too.
					mTreeViewer.setSubtreeChecked( node, false );
				}
			}

			for( Iterator<IUnSelectAllListener> iterator = mUnSelectAllListener
					.iterator(); iterator.hasNext(); ) {
				IUnSelectAllListener listener = iterator.next();
				listener.finished( false );
			}
		}
	}
	
	/**
	 * This method will return all the leaf elements selected.
	 * @return the checked leaf elements, including those hidden by the filter
	 */
	public Object[] getCheckedLeafNodes() {
		//take all now checked nodes
		//and collect, in a List instance, all of them (including grand-children)
		//that contain no children objects
		Object[] newCheckedNodes = mTreeViewer.getCheckedElements();
		// Leaves hidden by the filter are no longer in the viewer, so they come from the pattern
		// filter. Its type must therefore be FilteredCheckedTreePatternFilter.
		Set notShownSelectedNodes =
			((FilteredCheckedTreePatternFilter)this.getPatternFilter()).getFilteredCheckedElements();
		List allSelectedLeafNodes = new ArrayList(newCheckedNodes.length + notShownSelectedNodes.size());
		//first add the nodes which have been filtered, but not present in the tree
		allSelectedLeafNodes.addAll(notShownSelectedNodes);
		//now go through all checked nodes (which already are shown in the tree)
		ITreeContentProvider contentProvider =
			(ITreeContentProvider)mTreeViewer.getContentProvider();
		for (Object checkedNode : newCheckedNodes) {
			// Only leaves are returned; checked or grayed containers are skipped.
			if (!contentProvider.hasChildren(checkedNode))
				allSelectedLeafNodes.add(checkedNode);
		}

		return allSelectedLeafNodes.toArray();
	}
	
	/**
	 * @param listener
	 *            Add a listeners to this tree. It will be notified
	 *            when all elements have been checked or unchecked
	 */
	public void addUnSelectAllListener( IUnSelectAllListener listener ) {
		mUnSelectAllListener.add( listener );
	}

	/**
	 * @param listener
	 *            Removes the listener from this tree, so it won't be notified further on.
	 */
	public void removeUnSelectAllListener( IUnSelectAllListener listener ) {
		mUnSelectAllListener.remove( listener );
	}

	//Call before a refresh to add an element that has to be checked.
	void addElementToCheck( Object element ) {
		mElementsToCheck.add( element );
	}

	//Call before a refresh to add elements that have to be checked.
	void addAllElementsToCheck( Collection<Object> elements ) {
		mElementsToCheck.addAll( elements );
	}

	//Called after a refresh to test if the element has to be checked
	boolean isElementToCheck( Object element ) {
		return mElementsToCheck.contains( element );
	}

	@Override
	protected WorkbenchJob doCreateRefreshJob() {
		final WorkbenchJob job = super.doCreateRefreshJob();

		// Wraps the default refresh job: it saves the checked leaves, runs the original refresh,
		// then restores the checks, which the re-filter would otherwise drop.
		WorkbenchJob newJob = new WorkbenchJob( job.getName() ) {
			//This replace the old one method in order to save and reaply the checked elements.

			public IStatus runInUIThread( IProgressMonitor monitor ) {

				//clear all leaf-elements to keep checked
				mElementsToCheck.clear();
				//collect all leaf-elements which are now checked (and shown in the tree)
				ITreeContentProvider contentProvider = (ITreeContentProvider)mTreeViewer
						.getContentProvider();
				Object[] newCheckedNodes = mTreeViewer.getCheckedElements();
				for (Object node : newCheckedNodes) {
					if (!contentProvider.hasChildren(node))
						mElementsToCheck.add(node);
				}

				//call super method, i.e. refresh the filter
				IStatus status = job.runInUIThread( monitor );

				// Also includes elements that the pattern filter added through addElementToCheck
				// while the refresh was running, namely leaves that became visible again.
				mTreeViewer.setCheckedElements( mElementsToCheck.toArray() );

				return status;
			}
		};

		return newJob;
	}

}
