/*
 * Runs a modal dialog in which the user chooses which SQL monitoring columns to show and in what
 * order. The constructor splits every SQLMonitoringColumn value into two lists: selectedColumns,
 * which keeps the caller's order, and availableColumns, which holds the rest. createDialogArea
 * builds two list viewers, with add/remove buttons between them, move up/down tool items and a
 * restore-defaults button, and then wires the listeners. Each action edits the two lists directly,
 * refreshes the viewers and recomputes which buttons are enabled. refreshButtonBar keeps OK
 * disabled while no column is selected, and the caller reads the result through
 * getSelectedColumns.
 */
package com.ibm.datatools.aqt.acceleditor.dialogs;

import com.ibm.datatools.aqt.acceleditor.editor.SQLMonitoringFilteredTableViewerComposite;
import com.ibm.datatools.aqt.acceleditor.editor.SQLMonitoringFilteredTableViewerComposite.SQLMonitoringColumn;
import com.ibm.datatools.aqt.utilities.AccessibilityUtility;
import com.ibm.datatools.aqt.utilities.GenericAccessibleAdapter;
import com.ibm.datatools.aqt.utilities.ImageProvider;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.ListViewer;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.PlatformUI;

public class SQLMonitoringReorderColumnsDialog extends TitleAreaDialog{

	protected Label avLabel; 
	protected ListViewer avViewer;
	protected Button addButton;
	protected Button addAllButton;
	protected Button removeButton;
	protected Button removeAllButton;
	protected Label selLabel;
	protected ListViewer selViewer;
	protected ToolItem moveUpButton;
	protected ToolItem moveDownButton;
	protected Button restoreDefaultsButton;
	protected ToolBar moveUpToolbar;
	protected ToolBar moveDownToolbar;
	/**
	 * Reused while building the layout: each control gets a fresh FormData assigned here just
	 * before setLayoutData, so controls never share one layout object.
	 */
	protected FormData formData;
	/**
	 * Pixel height given to both list viewers through their FormData.
	 */
	protected final int DEFAULT_LISTVIEWER_HEIGHT = 220;
	/**
	 * Filled in the constructor with its own copy of the caller's list, so later changes to the
	 * caller's list do not reach it.
	 */
	protected List<SQLMonitoringColumn> initiallySelectedColumns = new ArrayList<SQLMonitoringColumn>();
	/**
	 * Columns not currently shown. This list is the input of avViewer, so it must be changed in
	 * place, followed by avViewer.refresh(), rather than replaced.
	 */
	protected List<SQLMonitoringColumn> availableColumns;
	/**
	 * Shown columns in display order. This list is the input of selViewer, and the list index
	 * equals the row index in the viewer, which the move methods rely on.
	 */
	protected List<SQLMonitoringColumn> selectedColumns;
	

	public SQLMonitoringReorderColumnsDialog(Shell parentShell, List<SQLMonitoringColumn> initiallySelectedColumns) {
		super(parentShell);
		// The argument is copied into two separate lists, so editing selectedColumns leaves
		// initiallySelectedColumns as passed in.
		this.initiallySelectedColumns.addAll(initiallySelectedColumns);
		selectedColumns = new ArrayList<SQLMonitoringColumn>();
		selectedColumns.addAll(initiallySelectedColumns);
		availableColumns = new ArrayList<SQLMonitoringColumn>();
		// Available columns follow enum order. For example, with enum values A, B, C, D and an
		// initial selection [C, A], selected is [C, A] and available is [B, D].
		for(SQLMonitoringColumn col : SQLMonitoringColumn.values())
			if(!selectedColumns.contains(col))
				availableColumns.add(col);
	}
	

	@Override
	protected void configureShell(Shell newShell)
	{
		super.configureShell(newShell);
		// Sets the window title; the title area heading is set separately in createDialogArea.
		newShell.setText(Messages.SQLMonitoringReorderColumnsDialog_ShellTitle);
	}
	

	@Override
	protected void setShellStyle(int newShellStyle)
	{
		// Adds resize and maximize to whatever style the caller or superclass asked for, so the
		// lists can be enlarged.
		super.setShellStyle(newShellStyle | SWT.RESIZE | SWT.MAX);
	}
	
	
	@Override
	protected Control createDialogArea(final Composite parent){
		
		//screen reader support: add listener and focus on parent composite
		parent.getAccessible().addAccessibleListener(new GenericAccessibleAdapter(Messages.SQLMonitoringReorderColumnsDialog_Desc));
		// When a screen reader is active, focus goes to the parent first, so the accessible
		// description attached above is announced.
		if (AccessibilityUtility.IS_SCREEN_READER_USED) parent.forceFocus();
		
		// Add our dialog contents to a new Composite.
		Composite dialogComposite = (Composite) super.createDialogArea(parent);
		
		setTitle(Messages.SQLMonitoringReorderColumnsDialog_Title);
		setMessage(Messages.SQLMonitoringReorderColumnsDialog_Desc);
		setTitleImage(ImageProvider.getImage("wizard/adjust-table")); //$NON-NLS-1$

		// add scrolled composite
		ScrolledComposite scrolledComposite = new ScrolledComposite(dialogComposite, SWT.H_SCROLL | SWT.V_SCROLL);
		scrolledComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		Composite contentComposite = new Composite(scrolledComposite, SWT.NONE);
		FormLayout formLayout = new FormLayout();
		formLayout.marginWidth = 20;
		formLayout.marginHeight = 20;
		contentComposite.setLayout(formLayout);

		// The sections must be created in this order, because later FormAttachments refer to
		// controls made earlier. The buttons attach to avViewer, selLabel attaches to addButton
		// and avLabel, and restore defaults attaches to selViewer.
		createAvailableColumnsSection(contentComposite);
		
		createSelectionButtonsSection(contentComposite);
		
		createSelectedColumnsSection(contentComposite);
		
		createRestoreDefaultsSection(contentComposite);
		
		// Listeners are added only after every widget exists, since each listener touches buttons
		// from several sections.
		addListeners();
		
		scrolledComposite.setContent(contentComposite);
		// The content's preferred width becomes the minimum scroll width, so a shell narrower than
		// that shows a horizontal scroll bar instead of squeezing the lists.
		int width = contentComposite.computeSize(SWT.DEFAULT, SWT.DEFAULT).x;
		scrolledComposite.setMinSize(width, SWT.DEFAULT /*height*/);
		scrolledComposite.setExpandHorizontal(true);
		scrolledComposite.setExpandVertical(true);

		// Attaches the context help topic, so help requested inside the dialog opens that page.
		PlatformUI.getWorkbench().getHelpSystem().setHelp(dialogComposite, "com.ibm.datatools.aqt.doc.t_idaa_select_order_cols_sql_monitoring"); //$NON-NLS-1$
		
		// Fixes keyboard traversal as left list, the four transfer buttons, right list, move up,
		// move down, restore defaults. Without this, tab order would follow creation order, which
		// puts Add All before Add.
		contentComposite.setTabList(new Control[]{avViewer.getControl(), addButton, addAllButton, removeButton, removeAllButton,
                selViewer.getControl(), moveUpToolbar, moveDownToolbar, restoreDefaultsButton});
		
		return dialogComposite;
	}
	
	
	private void createAvailableColumnsSection(Composite parent) {
		// "Available Columns" label
		avLabel = new Label(parent, SWT.NONE);
		avLabel.setText(Messages.SQLMonitoringReorderColumnsDialog_AvailableLabel);
		formData = new FormData();
		formData.left = new FormAttachment(0, 0);
		formData.top = new FormAttachment(0, 0);
		avLabel.setLayoutData(formData);
		
		// list containing available columns
		avViewer = new ListViewer(parent, SWT.BORDER | SWT.SINGLE | SWT.V_SCROLL);
		formData = new FormData();
		formData.left = new FormAttachment(avLabel, 0, SWT.LEFT);
		formData.top = new FormAttachment(avLabel, 5, SWT.BOTTOM);
		// The right edge sits 25 pixels left of the horizontal midpoint, which leaves a gap for
		// the transfer buttons between the two lists.
		formData.right = new FormAttachment(50, -25);
		formData.height = DEFAULT_LISTVIEWER_HEIGHT;
		avViewer.getList().setLayoutData(formData);
		avViewer.setContentProvider(new ArrayContentProvider());
		// Rows show each column's display name, and the element is cast directly because the input
		// list holds only SQLMonitoringColumn values.
		avViewer.setLabelProvider(new LabelProvider(){
			public String getText(Object element) {
				return ((SQLMonitoringColumn)element).getName();
			}
		});
		avViewer.setInput(availableColumns);		
	}
	
	
	private void createSelectionButtonsSection(Composite parent) {
		
		// "Add All" button
		addAllButton = new Button(parent, SWT.PUSH);
		addAllButton.setImage(ImageProvider.getImage("move_all_right")); //$NON-NLS-1$
		addAllButton.setToolTipText(Messages.SQLMonitoringReorderColumnsDialog_AddAllButtonTooltip);
		// Add All starts enabled only if some column is unselected; Add starts disabled until a
		// row in the left list is picked.
		addAllButton.setEnabled(!availableColumns.isEmpty());
		formData = new FormData();
		formData.left = new FormAttachment(avViewer.getList(), 15, SWT.RIGHT);
		// Add All's bottom edge is placed 98 pixels below the top of the left list. Add is stacked
		// above it and the two remove buttons below it, so the group sits near the list's upper
		// middle.
		formData.bottom = new FormAttachment(avViewer.getList(), 98, SWT.TOP);
		addAllButton.setLayoutData(formData);

		// "Add" button
		addButton = new Button(parent, SWT.PUSH);
		addButton.setImage(ImageProvider.getImage("right_arrow_nav")); //$NON-NLS-1$
		addButton.setToolTipText(Messages.SQLMonitoringReorderColumnsDialog_AddButtonTooltip);
		addButton.setEnabled(false);
		formData = new FormData();
		formData.left = new FormAttachment(addAllButton, 0, SWT.LEFT);
		formData.bottom = new FormAttachment(addAllButton, -5, SWT.TOP);
		addButton.setLayoutData(formData);
		
		// "Remove" button
		removeButton = new Button(parent, SWT.PUSH);
		removeButton.setImage(ImageProvider.getImage("left_arrow_nav")); //$NON-NLS-1$
		removeButton.setToolTipText(Messages.SQLMonitoringReorderColumnsDialog_RemoveButtonTooltip);
		removeButton.setEnabled(false);
		formData = new FormData();
		formData.left = new FormAttachment(addAllButton, 0, SWT.LEFT);
		formData.top = new FormAttachment(addAllButton, 25, SWT.BOTTOM);
		removeButton.setLayoutData(formData);
		
		// "Remove All" button
		removeAllButton = new Button(parent, SWT.PUSH);
		removeAllButton.setImage(ImageProvider.getImage("move_all_left")); //$NON-NLS-1$
		removeAllButton.setToolTipText(Messages.SQLMonitoringReorderColumnsDialog_RemoveAllButtonTooltip);
		// Remove All starts enabled only when the initial selection is non-empty.
		removeAllButton.setEnabled(!selectedColumns.isEmpty());		
		formData = new FormData();
		formData.left = new FormAttachment(removeButton, 0, SWT.LEFT);
		formData.top = new FormAttachment(removeButton, 5, SWT.BOTTOM);
		removeAllButton.setLayoutData(formData);
		
		//add accessible adapters to buttons
		GenericAccessibleAdapter acc = new GenericAccessibleAdapter();
		addAllButton.getAccessible().addAccessibleListener(acc);
		addButton.getAccessible().addAccessibleListener(acc);
		removeAllButton.getAccessible().addAccessibleListener(acc);
		removeButton.getAccessible().addAccessibleListener(acc);
	}
	
	
	private void createSelectedColumnsSection(Composite parent) {
		// "Selected Columns" label
		selLabel = new Label(parent, SWT.NONE);
		selLabel.setText(Messages.SQLMonitoringReorderColumnsDialog_SelectedLabel);
		formData = new FormData();
		// The right column starts 15 pixels to the right of the button column, and its top lines
		// up with the "Available" label.
		formData.left = new FormAttachment(addButton, 15, SWT.RIGHT);
		formData.top = new FormAttachment(avLabel, 0, SWT.TOP);
		selLabel.setLayoutData(formData);
		
		// list containing selected columns
		selViewer = new ListViewer(parent, SWT.BORDER | SWT.SINGLE | SWT.V_SCROLL);
		formData = new FormData();
		formData.left = new FormAttachment(selLabel, 0, SWT.LEFT);
		formData.top = new FormAttachment(selLabel, 5, SWT.BOTTOM);
		// The right list stretches to the right edge of the content area, so resizing the shell
		// widens it while the left list follows the 50% mark.
		formData.right = new FormAttachment(100, 0);
		formData.height = DEFAULT_LISTVIEWER_HEIGHT;
		selViewer.getList().setLayoutData(formData);
		selViewer.setContentProvider(new ArrayContentProvider());
		selViewer.setLabelProvider(new LabelProvider(){
			public String getText(Object element) {
				return ((SQLMonitoringColumn)element).getName();
			}
		});
		selViewer.setInput(selectedColumns);
		
		// "Move Down" toolbar
		moveDownToolbar = new ToolBar(parent, SWT.FLAT);
		moveDownButton = new ToolItem(moveDownToolbar, SWT.PUSH);
		moveDownButton.setImage(ImageProvider.getImage("down_arrow")); //$NON-NLS-1$
		moveDownButton.setToolTipText(Messages.SQLMonitoringReorderColumnsDialog_MoveDownButtonTooltip);
		moveDownButton.setEnabled(false);
		formData = new FormData();
		formData.right = new FormAttachment(selViewer.getList(), 0, SWT.RIGHT);
		formData.bottom = new FormAttachment(selViewer.getList(), -5, SWT.TOP);
		// Move Down is anchored above the right list's top-right corner, and Move Up is then
		// placed directly to its left.
		moveDownToolbar.setLayoutData(formData);
		
		// "Move Up" toolbar
		moveUpToolbar = new ToolBar(parent, SWT.FLAT);
		moveUpButton = new ToolItem(moveUpToolbar, SWT.PUSH);
		moveUpButton.setImage(ImageProvider.getImage("up_arrow")); //$NON-NLS-1$
		moveUpButton.setToolTipText(Messages.SQLMonitoringReorderColumnsDialog_MoveUpButtonTooltip);
		moveUpButton.setEnabled(false);
		formData = new FormData();
		formData.right = new FormAttachment(moveDownToolbar, 0, SWT.LEFT);
		formData.bottom = new FormAttachment(moveDownToolbar, 0, SWT.BOTTOM);
		moveUpToolbar.setLayoutData(formData);
		// Each toolbar holds one image-only item, so an accessible adapter is added to each
		// toolbar.
		moveUpToolbar.getAccessible().addAccessibleListener(new GenericAccessibleAdapter());
		moveDownToolbar.getAccessible().addAccessibleListener(new GenericAccessibleAdapter());
	}
	
	
	private void createRestoreDefaultsSection(Composite parent) {
		
		// Restore Defaults button
		restoreDefaultsButton = new Button(parent, SWT.PUSH);
		restoreDefaultsButton.setText(Messages.SQLMonitoringReorderColumnsDialog_RestoreDefaultsButtonText);
		restoreDefaultsButton.setToolTipText(Messages.SQLMonitoringReorderColumnsDialog_RestoreDefaultsButtonTooltip);
		formData = new FormData();
		formData.right = new FormAttachment(100,0);
		// Placed 25 pixels below the selected list and right-aligned with it.
		formData.top = new FormAttachment(selViewer.getList(), 25, SWT.BOTTOM);
		restoreDefaultsButton.setLayoutData(formData);
	}


	private void addListeners() {
		avViewer.addSelectionChangedListener(new ISelectionChangedListener(){
			@Override
			public void selectionChanged(SelectionChangedEvent event) {
				IStructuredSelection selection = ((IStructuredSelection)avViewer.getSelection());
				// Add follows whether anything is selected; both viewers are single-selection, so
				// that means exactly one row.
				addButton.setEnabled(!selection.isEmpty());
			}
		});
		
		selViewer.addSelectionChangedListener(new ISelectionChangedListener(){
			@Override
			public void selectionChanged(SelectionChangedEvent event) {
				IStructuredSelection selection = ((IStructuredSelection)selViewer.getSelection());
				if(selection.isEmpty()) {
					removeButton.setEnabled(false);
					moveUpButton.setEnabled(false);
					moveDownButton.setEnabled(false);
				}
				else {
					removeButton.setEnabled(true);
					// Move buttons depend on position. With three selected columns, index 0
					// disables Up, index 2 disables Down, and index 1 enables both. With a single
					// column, both stay disabled.
					int selIndex = selViewer.getList().getSelectionIndex();
					moveUpButton.setEnabled(selIndex != 0);
					moveDownButton.setEnabled(selIndex != selectedColumns.size() - 1);
				}
			}
		});
		
		addButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) { addColumn(); }
		});
		
		addAllButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) { addAllColumns(); }
		});
		
		removeButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) { removeColumn(); }
		});
		
		removeAllButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) { removeAllColumns(); }
		});
				
		moveUpButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) { moveUpColumn(); }
		});
		
		moveDownButton.addSelectionListener(new SelectionAdapter() {	
			public void widgetSelected(SelectionEvent e) { moveDownColumn(); }
		});
		
		restoreDefaultsButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) { restoreDefaults(); }
		});
	}

	
	protected void addColumn() {
		IStructuredSelection selection = (IStructuredSelection)avViewer.getSelection();
		// The list is single-selection, so this return covers the case where the button is pressed
		// with nothing selected.
		if(selection.size() != 1)
			return;
		
		SQLMonitoringColumn selCol = (SQLMonitoringColumn)selection.getFirstElement();
		// The column moves from one list to the other and is appended at the end of the selected
		// order.
		availableColumns.remove(selCol);
		selectedColumns.add(selCol);
		avViewer.refresh();
		selViewer.refresh();
		// The moved row is gone from the left list after the refresh, so nothing there is selected
		// any more.
		addButton.setEnabled(false);
		addAllButton.setEnabled(!availableColumns.isEmpty());
		removeAllButton.setEnabled(true);
		// Needed because the selected list may have gone from empty to non-empty, which must clear
		// the error and re-enable OK.
		refreshButtonBar();
	}
	

	protected void addAllColumns() {
		// Remaining columns are appended in the available list's current order, after the existing
		// selection.
		selectedColumns.addAll(availableColumns);
		availableColumns.clear();
		avViewer.refresh();
		selViewer.refresh();
		addAllButton.setEnabled(false);
		removeAllButton.setEnabled(true);
		refreshButtonBar();
	}
	
	
	protected void removeColumn() {
		IStructuredSelection selection = (IStructuredSelection)selViewer.getSelection();
		if(selection.size() != 1)
			return;
		
		SQLMonitoringColumn selCol = (SQLMonitoringColumn)selection.getFirstElement();
		// The removed column goes to the end of the available list, so that list no longer follows
		// enum order. For example, removing A from [C, A] turns [B, D] into [B, D, A].
		availableColumns.add(selCol);
		selectedColumns.remove(selCol);
		avViewer.refresh();
		selViewer.refresh();
		removeButton.setEnabled(false);
		// Remove All stays enabled only while something is still selected; Add All is always valid
		// now, since the list just gained a column.
		removeAllButton.setEnabled(!selectedColumns.isEmpty());
		addAllButton.setEnabled(true);
		refreshButtonBar();
	}
	

	protected void removeAllColumns() {
		// Clears the selection entirely, so refreshButtonBar will show the error and disable OK.
		availableColumns.addAll(selectedColumns);
		selectedColumns.clear();
		avViewer.refresh();
		selViewer.refresh();
		addAllButton.setEnabled(true);
		removeAllButton.setEnabled(false);
		refreshButtonBar();
	}
	
	
	protected void moveUpColumn() {
		IStructuredSelection selection = (IStructuredSelection)selViewer.getSelection();
		// Guards against calls with no selection or with the first row selected, matching the
		// button's enablement rule.
		if(selection.size() != 1 || selViewer.getList().getSelectionIndex() == 0)
			return;
		
		int selIndex = selViewer.getList().getSelectionIndex();
		SQLMonitoringColumn col = selectedColumns.get(selIndex); 
		// Remove then insert at one index lower swaps the column with its upper neighbour. For
		// example, [A, B, C] with C at index 2 becomes [A, C, B].
		selectedColumns.remove(selIndex);
		selectedColumns.add(selIndex-1, col);
		selViewer.refresh();
		// Selection is set by hand so it follows the moved column. A programmatic select on the
		// SWT list raises no selection event, so the button states below are also set here rather
		// than by the listener.
		selViewer.getList().select(selIndex-1);
		selViewer.getList().setFocus();
		// Only Up can become invalid after moving up; Down is always valid, because the moved
		// column now has a neighbour below it.
		if(selIndex-1 == 0)
			moveUpButton.setEnabled(false);
		if(!moveDownButton.isEnabled()) 
			moveDownButton.setEnabled(true);
	}
	
	
	protected void moveDownColumn() {
		IStructuredSelection selection = (IStructuredSelection)selViewer.getSelection();
		// Mirror of moveUpColumn: this returns when nothing is selected or the last row is
		// selected.
		if(selection.size() != 1 || selViewer.getList().getSelectionIndex() == selectedColumns.size()-1)
			return;
		
		int selIndex = selViewer.getList().getSelectionIndex();
		SQLMonitoringColumn col = selectedColumns.get(selIndex); 
		selectedColumns.remove(selIndex);
		// For example, [A, B, C] with A at index 0 becomes [B, A, C], and selection moves to index
		// 1. Since 1 is not the last index (2), Down stays enabled.
		selectedColumns.add(selIndex+1, col);
		selViewer.refresh();
		selViewer.getList().select(selIndex+1);
		selViewer.getList().setFocus();
		if(selIndex+1 == selectedColumns.size()-1)
			moveDownButton.setEnabled(false);
		if(!moveUpButton.isEnabled()) 
			moveUpButton.setEnabled(true);
	}
	
	
	protected void restoreDefaults() {
		selectedColumns.clear();
		// Selection is rebuilt from the shared default column list, and the available list is
		// recomputed in enum order, the same way the constructor does it.
		selectedColumns.addAll(SQLMonitoringFilteredTableViewerComposite.DEFAULT_MONITORING_COLUMNS);
		availableColumns.clear();
		for(SQLMonitoringColumn col : SQLMonitoringColumn.values())
			if(!selectedColumns.contains(col))
				availableColumns.add(col);
		avViewer.refresh();
		selViewer.refresh();
		// Every button state is recomputed from scratch, because whatever rows remain selected
		// after the refresh can differ from the state before.
		addButton.setEnabled(!avViewer.getSelection().isEmpty());
		addAllButton.setEnabled(availableColumns.size() > 0);
		removeButton.setEnabled(!selViewer.getSelection().isEmpty());
		removeAllButton.setEnabled(selectedColumns.size() > 0);
		moveUpButton.setEnabled(!selViewer.getSelection().isEmpty() && selViewer.getList().getSelectionIndex() != 0);
		moveDownButton.setEnabled(!selViewer.getSelection().isEmpty() && selViewer.getList().getSelectionIndex() != selectedColumns.size()-1);
		refreshButtonBar();
	}
	
	
	protected void refreshButtonBar() {
		// An empty selection blocks OK and shows an error in the title area; any other count
		// clears it. Moves leave the count unchanged and so do not call this.
		if(selectedColumns.size() == 0) {
			setErrorMessage(Messages.SQLMonitoringReorderColumnsDialog_NoSelectedColumnsError);
			getButton(IDialogConstants.OK_ID).setEnabled(false);
		}
		else {
			setErrorMessage(null);
			getButton(IDialogConstants.OK_ID).setEnabled(true);
		}
	}

	/**
	 * Returns the same list the dialog edits, not a copy, so it holds the order as last edited.
	 */
	public List<SQLMonitoringColumn> getSelectedColumns(){
		return selectedColumns;
	}
}
