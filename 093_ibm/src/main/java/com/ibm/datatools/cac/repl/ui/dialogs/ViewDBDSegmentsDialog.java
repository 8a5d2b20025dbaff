/*
 * Shows the segment hierarchy of one DBD as a tree in a dialog, with buttons that expand or
 * collapse every item. When the dialog area is built, populateSegmentsTree either rebuilds the
 * tree from segments already attached to the DBD model or sends a segment request to the source
 * server, passing this dialog as the listener. The reply reaches done, which builds Segment
 * objects from parent and child name pairs, stores the root on the DBD, marks it loaded and fills
 * the tree. cleanup then closes the progress dialog and expands the tree. The progress fields are
 * created on the request path and read later by done and cleanup.
 */
package com.ibm.datatools.cac.repl.ui.dialogs;

import com.ibm.datatools.cac.common.ConfigurableProgressDialog;
import com.ibm.datatools.cac.common.ExtendedDialog;
import com.ibm.datatools.cac.common.IProgressIndicator;
import com.ibm.datatools.cac.repl.ui.util.Messages;
import com.ibm.datatools.cac.common.ProgressDialogIndicator;
import com.ibm.datatools.cac.messaging.ICommandListener;
import com.ibm.datatools.cac.models.ims.classicIMS.ClassicIMSFactory;
import com.ibm.datatools.cac.models.ims.classicIMS.DBD;
import com.ibm.datatools.cac.models.ims.classicIMS.Segment;
import com.ibm.datatools.cac.models.ims.classicIMS.impl.SegmentImpl;
import com.ibm.datatools.cac.repl.paa.replyMsgs.ReplyMsg1939segments;
import com.ibm.datatools.cac.server.oper.impl.OperServer;
import com.ibm.datatools.cac.server.repl.paarequest.PAARequest_GetDBDSegments;
import com.ibm.datatools.cac.utils.CDAResources;
import com.ibm.datatools.cac.utils.LayoutUtilities;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;

/**
 * A dialog for viewing the segments of a DBD
 */
public class ViewDBDSegmentsDialog extends ExtendedDialog implements ICommandListener {
	
	/**
	 * Shows the name of the DBD being viewed, set once when the dialog area is built.
	 */
	private Label selectedDBDLabel;
	
	
	private Image expandAllImage = null;
	private Image collapseAllImage = null;
	private Tree segmentsTree = null;
	/**
	 * Created only when segments must be fetched from the server; stays null when the DBD already
	 * has its segments loaded.
	 */
	private ConfigurableProgressDialog progressDialog;
	private IProgressIndicator progressIndicator;
	/**
	 * Model object whose root segment and loaded flag are read here and written by done, so a
	 * later dialog for the same DBD can skip the server.
	 */
	private DBD dbd;
	private OperServer sourceServer;


	/**
	 * The DBD and server are only stored here; no widget exists until createDialogArea runs.
	 */
	public ViewDBDSegmentsDialog(Shell shell, DBD dbd, OperServer sourceServer) {
		super(shell);
		this.dbd = dbd;
		this.sourceServer = sourceServer;
	}
	
	/**
	 * @see org.eclipse.jface.dialogs.Dialog#createDialogArea
	 */
	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = (Composite) super.createDialogArea(parent);
		GridLayout gridLayout = LayoutUtilities.getDefaultContentGridLayout();
		// Two columns let the expand and collapse buttons share one row, while the labels and the
		// tree span both columns.
		gridLayout.numColumns = 2;
		container.setLayout(gridLayout);
		// Add the message label.
		selectedDBDLabel = new Label  (container, SWT.WRAP);
		GridData selectedDBDLabelGridData = new GridData(GridData.FILL, GridData.CENTER, false, false, 2, 1);
		selectedDBDLabelGridData.widthHint = 350;
		selectedDBDLabel.setLayoutData(selectedDBDLabelGridData);
		// The message pattern gets the DBD name as its only argument.
		selectedDBDLabel.setText(MessageFormat.format(Messages.REPLICATION_MAPPINGS_ADD_VIEW_SELECTED, dbd.getName()));
		
		expandAllImage = CDAResources.getImage("icons/expandall.gif");
		Button expandAllButton = new Button(container, SWT.NULL);
		expandAllButton.setImage(expandAllImage);
		expandAllButton.setLayoutData(new GridData());
		expandAllButton.addSelectionListener(new ExpandSegmentsListener());
		
		
		collapseAllImage = CDAResources.getImage("icons/collapseall.gif");
		Button collapseAllButton = new Button(container, SWT.NULL);
		collapseAllButton.setImage(collapseAllImage);
		collapseAllButton.setLayoutData(new GridData());
		collapseAllButton.addSelectionListener(new CollapseSegmentsListener());
		
		Label DBDSegmentsLabel = new Label  (container, SWT.WRAP);
		GridData segmentsLabelGridData = new GridData(GridData.FILL, GridData.CENTER, false, false, 2, 1);
		segmentsLabelGridData.widthHint = 350;
		DBDSegmentsLabel.setLayoutData(segmentsLabelGridData);
		DBDSegmentsLabel.setText(Messages.REPLICATION_MAPPINGS_ADD_VIEW_DESCRIPTION);
		
		//Add segments tree
		segmentsTree = new Tree(container, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
		GridData segmentsTreeGridData = new GridData(GridData.FILL, GridData.FILL, true, true);
		segmentsTreeGridData.horizontalSpan = 2;
		segmentsTreeGridData.heightHint = 300;
		segmentsTreeGridData.widthHint = LayoutUtilities.WIDTH_HINT;
		segmentsTree.setLayoutData(segmentsTreeGridData);
		
		populateSegmentsTree();
		
		return container;
	}
	
	@Override
	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		shell.setText(Messages.REPLICATION_MAPPINGS_ADD_VIEW_TITLE);
	}
	
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		createButton(parent, IDialogConstants.CLOSE_ID, Messages.CLOSE_BUTTON_TEXT,
			true);
	}

	public String getHelpId() {
		return "view_dbd_segments";
	}

	/**
	 * Selection listener for the expand all segments in tree button.
	 */
	private class ExpandSegmentsListener extends SelectionAdapter {
		/**
		 * Expands every top-level item and all of its descendants.
		 */
		public void widgetSelected(SelectionEvent e) {
			expandTree(); 
		}
	}
	/**
	 * Selection listener for the collapse all segments in tree button.
	 */
	private class CollapseSegmentsListener extends SelectionAdapter {
		public void widgetSelected(SelectionEvent e) {
			// Collapses each top-level item and, through collapseAll, every descendant under it.
			TreeItem[] items = segmentsTree.getItems();
			int count = items.length;
			for (int i = 0; i < count; i++) { 
				collapseAll(items[i]); 
			}
		}
	}	
	
	/**
	 * Expand all items and children of a tree item
	 * 
	 * @param item the tree item to expand (as well as all its children)
	 */
	private void expandAll(TreeItem item) {
		// Recursion depth equals the depth of the segment hierarchy; an item with no children ends
		// the descent.
		item.setExpanded(true);
		TreeItem[] items = item.getItems();
		int count = items.length;
		for (int i = 0; i < count; i++) { 
			expandAll(items[i]); 
		}
	}	
	
	/**
	 * Collapse all items and children of a tree item
	 * 
	 * @param item the tree item to collapse (as well as all its children)
	 */
	private void collapseAll(TreeItem item) {
		// Mirrors expandAll: the item is collapsed first, then each child in turn.
		item.setExpanded(false);
		TreeItem[] items = item.getItems();
		int count = items.length;
		for (int i = 0; i < count; i++) { 
			collapseAll(items[i]); 
		}
	}
	
	/**
	 * Populate the tree widget with the DBD segments
	 */
	private void populateSegmentsTree() {
		
		boolean segmentFound = false;
		
		// If the DBD segments are already loaded, use them instead of calling the server again
		if (dbd.isSegmentsLoaded()) {
			// This top-level item is added before the root is checked.
			TreeItem item = new TreeItem(segmentsTree, 0);
			if (dbd.getRoot() != null) {
				segmentFound = true;
				item.setText(dbd.getRoot().getName());
				// This path never calls cleanup, so a tree built from a loaded model starts
				// collapsed, while one built from a server reply is expanded.
				traverseSegments((SegmentImpl)dbd.getRoot(), item);
			}
		}
		
		if (!segmentFound) {
			// The progress dialog and indicator are kept in fields because done and cleanup report
			// to them after the request.
			progressDialog = new ConfigurableProgressDialog(Display.getCurrent().getActiveShell(), 
					Messages.REPLICATION_MAPPINGS_ADD_GET_DBD_TITLE, Messages.REPLICATION_MAPPINGS_ADD_GET_DBD_TITLE);
			progressDialog.setDetailButtonAllowed(true);
			progressIndicator = new ProgressDialogIndicator(progressDialog);
			progressDialog.setMaximum(3);
			progressIndicator.taskStart();
			progressDialog.setCancelButtonAllowed(false);
			progressDialog.setCloseButtonEnabled(false);
			
			PAARequest_GetDBDSegments dbdSegmentsRequest = new PAARequest_GetDBDSegments(this);
			// A non-null, non-empty return is an immediate failure message; otherwise the result
			// is expected through done, which runs cleanup itself.
			String replyMessage = dbdSegmentsRequest.executeRequest(dbd.getDisplayName(), sourceServer);
			progressIndicator.reportProgress(Messages.REPLICATION_MAPPINGS_ADD_GET_DBD_PROGRESS);
			
			if (replyMessage != null && !replyMessage.isEmpty()) {
				progressIndicator.reportError(replyMessage);
				cleanup();
			}
		}
	}
	private void cleanup() {
		// After a reported error the progress dialog is not closed, so the error stays visible to
		// the user; the tree is expanded in both cases.
		if (!progressIndicator.hasErrors()) {
			progressIndicator.taskEnd();
			progressDialog.closeOnSuccess(true);
		}

		expandTree();
	}
	/**
	 * Expand all items and children of the tree widget
	 */
	private void expandTree() {
		TreeItem[] items = segmentsTree.getItems();
		int count = items.length;
		for (int i = 0; i < count; i++) { 
			expandAll(items[i]); 
		}
	}
	
	@Override
	protected void buttonPressed(int buttonId) {
		// Lets the base dialog handle the id first, then closes on the close button, the only
		// button this dialog creates.
		super.buttonPressed(buttonId);
		if (buttonId == IDialogConstants.CLOSE_ID) {
			close();
		} 
	}
	
	/**
	 * Depth-first search from segmentElement for a segment named parent; at each match a new child
	 * named segmentName is appended to that segment's leaves. Matching is by name alone, so the
	 * child is added under every matching segment the search reaches. Leaves that are not Segments
	 * are skipped. If no segment matches, the child is silently dropped. Example: rows (A,"0"),
	 * (B,A), (C,B) give root A; B matches at A; for C, A does not match, so A's leaves are
	 * searched and B takes C.
	 */
	private void processSegment(Segment segmentElement, String parent, String segmentName) {
		if (!segmentElement.getName().equals(parent)) {
			Iterator selectionElements = segmentElement.getLeaves().iterator() ;
			
			while (selectionElements.hasNext()) {
				Object curElement = selectionElements.next() ;
				
				if (curElement instanceof Segment) {
					processSegment((Segment) curElement, parent, segmentName);
				}
			}
		}
		
		else {		 
			Segment childSegment = ClassicIMSFactory.eINSTANCE.createSegment();
			childSegment.setName(segmentName);
			childSegment.setParentSegment(segmentElement);
			segmentElement.getLeaves().add(childSegment);
		}
	}
	
	/**
	 * Adds one TreeItem per leaf of curSeg under curTreeItem, in list order, then recurses into
	 * that leaf. The size check is on curSeg, so inside the loop it always passes; recursion stops
	 * when a leaf's own list is empty.
	 */
	private void traverseSegments(SegmentImpl curSeg, TreeItem curTreeItem) {
		
		List<SegmentImpl> segsList = curSeg.getLeaves();
		for (int i = 0; i < segsList.size(); i++) {
			TreeItem subItem = new TreeItem(curTreeItem, 0);
			subItem.setText(segsList.get(i).getName());
			if (curSeg.getLeaves().size() > 0) {
				traverseSegments((SegmentImpl)segsList.get(i),  subItem);
			}
		}
	}

	@Override
	public void done(boolean status, HashMap properties) {
		
		ArrayList<ReplyMsg1939segments> segsList = new ArrayList<ReplyMsg1939segments>();
		ReplyMsg1939segments segment = null;
		Segment rootSegment = null;
		String segmentName = null;
		String parentName = null;
		
		// On success the "reply" property holds the segment rows; on failure "error_messages"
		// holds the text.
		if (status) {
			segsList = (ArrayList)properties.get("reply");
			// Set before the tree is built, so a later dialog for this DBD reads the model instead
			// of asking the server.
			dbd.setSegmentsLoaded(true);
			Iterator<ReplyMsg1939segments> segsItr = segsList.iterator();
			
			progressIndicator.reportProgress(Messages.REPLICATION_MAPPINGS_ADD_GET_DBD_PROGRESS_DONE);

			while (segsItr.hasNext()) {
				segment = segsItr.next();
				
				segmentName = segment.getSegmentName();
				parentName = segment.getSegmentParent();
				
				// A parent of "0" or empty marks the root; any other value must name a segment
				// already built, so parents must come before their children in the reply.
				if (!parentName.equals("0") && !parentName.equals("") ) {
					// Add the child segment under its parent
					processSegment(rootSegment, parentName, segmentName);
				}
				
				else {
					// This is the root element for the DBD. Each DBD will have only one root
					rootSegment = ClassicIMSFactory.eINSTANCE.createSegment();
					// A second root row would replace the first root, both here and on the DBD.
					rootSegment.setName(segmentName);
					dbd.setRoot(rootSegment);
				}
			}
			
			// Now display the segments in a tree 
			TreeItem item = new TreeItem(segmentsTree, 0);
			
			// A reply with no root row leaves the DBD without a root, and one item with the
			// no-segments message is shown instead.
			if (dbd.getRoot() == null) {
				item.setText(Messages.REPLICATION_MAPPINGS_ADD_VIEW_NO_SEGMENTS);
			}
			
			else {							
				item.setText(dbd.getRoot().getName());			
				traverseSegments((SegmentImpl)dbd.getRoot(), item);
			}
		}
		else {
			String errorMessage = (String)properties.get("error_messages");
			// Falls back to the generic progress error when the reply carries no usable text.
			if (errorMessage == null || errorMessage.isEmpty()) {
				errorMessage = Messages.REPLICATION_MAPPINGS_ADD_PROGRESS_ERROR;
			}
			progressIndicator.reportError(errorMessage);
		}
		// Runs on both outcomes; after an error the progress dialog stays open and only the tree
		// is expanded.
		cleanup();
	}
	
}
