package com.ibm.datatools.aqt.ui.widgets;

import com.ibm.icu.text.NumberFormat;

import org.eclipse.jface.action.ContributionItem;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;

/**
 * This composite provides a TreeViewer with a filtering header above it.
 * Contribution items and actions can be added to the toolbar of the
 * filtering header.
 */
public abstract class FilteredTableTreeViewerComposite extends Composite implements IFilteringChangedListener {
	/** This static formatter is used to display integer numbers */
	protected static NumberFormat numberFormat = NumberFormat.getIntegerInstance();
	
	/** The filtering composite used to filter data in the tree viewer. */
	protected FilteringComposite filteringComposite;
	
	/** The tree viewer displaying data */
	protected TreeViewer treeViewer;

	private static final String COPYRIGHT = "*************************************************************\n" + //$NON-NLS-1$
	"Licensed Materials - Property of Acme\n" + //$NON-NLS-1$
	"5697-DA6\n" + //$NON-NLS-1$
	"(C) Copyright Acme Corp. 2010, 2016.\n" + //$NON-NLS-1$
	"US Government Users Restricted Rights -\n" + //$NON-NLS-1$
	"Use, duplication or disclosure restricted by GSA ADP Schedule\n" + //$NON-NLS-1$
	"Contract with Acme Corporation\n" + //$NON-NLS-1$
	"*************************************************************"; //$NON-NLS-1$

	/**
	 * This constructor will build a FilteredTableTreeViewerComposite 
	 * with a bordered viewer composite and a default filtering style.
	 * 
	 * @see #FilteredTableTreeViewerComposite(Composite, int, int, int)
	 */
	public FilteredTableTreeViewerComposite(Composite parent, int style) {
		// The style argument goes to the tree, while the viewer composite gets a border and the
		// filtering composite gets no style.
		this(parent, SWT.BORDER, SWT.NONE, style);
	}
	
	/**
	 * This constructor will build a FilteredTableTreeViewerComposite with a filtering header that is 
	 * connected to a TreeViewer object.
	 * 
	 * @param parent The parent of this composite object.
	 * @param viewerStyle This style will be applied at the creation of the viewer composite. If set to SWT.BORDER, this composite
	 * 		 will be bordered.
	 * @param filteringStyle  The style of the filtering composite.
	 * @param treeStyle The tree viewer styles applied at the creation of TreeViewer composite. 
	 */
	public FilteredTableTreeViewerComposite(Composite parent, int viewerStyle, int filteringStyle, int treeStyle) {
		super(parent, SWT.NONE);
		
		this.setBackground(parent.getBackground());	
		this.setBackgroundMode(SWT.INHERIT_DEFAULT);
		this.setFont(parent.getFont());
		
		GridLayout gridLayout = new GridLayout();
		gridLayout.marginWidth = 0;
		gridLayout.marginHeight = 0;
		gridLayout.verticalSpacing = 0;
		this.setLayout(gridLayout);
		
		Composite viewerComposite = new Composite(this, viewerStyle);
		viewerComposite.setBackground(parent.getBackground());
		viewerComposite.setBackgroundMode(SWT.INHERIT_DEFAULT);
		viewerComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		viewerComposite.setLayout(new FormLayout());
		
		// Create the filtering composite
		filteringComposite = createFilteringComposite(viewerComposite, filteringStyle);
		// Must be created before the tree, because the tree's top edge is attached to the bottom
		// of the filtering composite.
		filteringComposite.setFilteringChangedListener(this);
		FormData filteringCompositeGridData = new FormData();
		filteringCompositeGridData.left = new FormAttachment(0, 0);
		filteringCompositeGridData.top = new FormAttachment(0, 0);
		filteringCompositeGridData.right = new FormAttachment(100, 0);
		filteringComposite.setLayoutData(filteringCompositeGridData);
						
		//create the tree viewer
		treeViewer = new TreeViewer(viewerComposite, treeStyle);
		FormData treeViewerGridData = new FormData();
		treeViewerGridData.left = new FormAttachment(0, 0);
		// The tree starts at the bottom edge of the header and fills the rest of the composite.
		treeViewerGridData.top = new FormAttachment(filteringComposite, 0, SWT.BOTTOM);
		treeViewerGridData.right = new FormAttachment(100, 0);
		treeViewerGridData.bottom = new FormAttachment(100, 0);
		treeViewer.getTree().setLayoutData(treeViewerGridData);
	}

	/**
	 * Handles the filtering changed event. The filtering should probably be 
	 * done by subclasses, but this class has no idea how you filter data 
	 * exactly.
	 * Notice that this method implements the 'IFilteringChangedListener' interface.
	 */
	@Override
	public void filteringChanged() {
		// Notify the listeners of this composite with a modify event.
		notifyListeners(SWT.Modify, new Event());
	}

	/**
	 * This method creates an instance of the FilteringComposite object.
	 * It can be overwritten by subclasses to create a customized instance- so this composite layout
	 * will be the same as the one that is used commonly.
	 * @param parent The parent of the filtering composite.
	 * @return a default filtering composite or a customized one
	 */
	protected FilteringComposite createFilteringComposite(Composite parent, int style) {
		return new FilteringComposite(parent, style);
	}

	/**
	 * This method can be called by subclasses to add contribution items to the toolbar displayed by the
	 * filtering composite.
	 */
	public void addToolbarContribution(ContributionItem contributionItem) {
		// Valid only after construction, since filteringComposite is created in the constructor.
		filteringComposite.addToolbarContribution(contributionItem);
	}
	
	/**
	 * This method can be called by subclasses to add action items to the toolbar displayed by the
	 * filtering composite.
	 * 
	 * @param action
	 */
	public void addToolbarAction(IAction action) {
		filteringComposite.addToolbarAction(action);
	}

	/**
	 * This method returns the viewer that is in this viewer composite. 
	 * 
	 * @return the tree viewer which is in this composite.
	 */
	public TreeViewer getTreeViewer() {
		return this.treeViewer;
	}
	
}
