/*
 * Shows a dialog for choosing the members of an inversion entry: attributes are picked with check
 * boxes and SQL expressions are kept in a list that the user can add to, edit and remove from. The
 * constructor copies each existing expression member and its text into two index-aligned lists,
 * and the expression buttons change only the text list. Nothing in the model changes until OK is
 * pressed. okPressed then compares both selections with the entry's current members and runs
 * commands to remove, update and add members.
 */
package com.ibm.datatools.logical.ui.properties.inversionEntry;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeTransactionalCommand;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.InversionEntry;
import com.ibm.db.models.logical.InversionEntryMember;
import com.ibm.db.models.logical.LogicalDataModelFactory;
import com.ibm.db.models.logical.LogicalDataModelPackage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.IInputValidator;
import org.eclipse.jface.dialogs.InputDialog;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ListViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

public class InversionEntryMemberDialog extends TitleAreaDialog
{
	  /**
	   * The inversion entry being edited; its members are read to fill both viewers and are
	   * changed only in okPressed.
	   */
	  private InversionEntry m_inversionEntry;
	  /**
	   * Existing members that have an expression. The entry at index i pairs with
	   * expressionSqlList at index i.
	   */
	  private List expressionMemberList;
	  /**
	   * Text shown in the expression viewer. Indices below expressionMemberList.size() hold the
	   * current text of the existing member at the same index, or null once it is removed. Entries
	   * appended past that size are new expressions. Removals set a slot to null rather than
	   * deleting it, so the pairing by index holds.
	   */
	  private List expressionSqlList;
	  private CheckboxTableViewer attributeViewer;
	  private ListViewer expressionViewer;
	  private Composite attributeControl;
	  private Composite expressionControl;
	  private InversionEntryAttributeContentProvider attributeContentProvider;
	  private InversionEntryAttributeLabelProvider attributeLabelProvider;
	  private InversionEntryExpressionContentProvider expressionContentProvider;
	  private InversionEntryExpressionLabelProvider expressionLabelProvider;
	  private Button newButton;
	  private Button editButton;
	  private Button removeButton;
	  /**
	   * Width and height hints, in pixels, for the attribute table; the two constants after them
	   * do the same for the expression list.
	   */
	  private static int COLUMN_SELECTION_WIDTH = 300;
	  private static int COLUMN_SELECTION_HEIGHT = 200;
	  private static int EXPRESSION_SELECTION_WIDTH = 240;
	  private static int EXPRESSION_SELECTION_HEIGHT = 150;

	public InversionEntryMemberDialog(Shell parentShell, InversionEntry inversionEntry, InversionEntryAttributeContentProvider iCP, InversionEntryAttributeLabelProvider iLP, InversionEntryExpressionContentProvider iECP, InversionEntryExpressionLabelProvider iELP) {
		super(parentShell);
		// Adds SWT.RESIZE so the user can resize the dialog.
		setShellStyle(getShellStyle() | SWT.RESIZE);
		this.m_inversionEntry = inversionEntry;
		// Runs before the providers are stored because it reads only the entry. Both lists must
		// exist before createDialogArea hands expressionSqlList to the viewer.
		createExpressionLists();
		this.attributeContentProvider = iCP;
		this.attributeLabelProvider = iLP;
		this.expressionContentProvider = iECP;
		this.expressionLabelProvider = iELP;
	}
	
	@Override
	public void create()
	{
		// The title area exists only after super.create(), so the message can only be set after
		// it.
		super.create();
		super.setMessage(ResourceLoader.getResourceLoader().queryString("properties.InversionEntry.selectMembersMessage"));
	}
	
	@Override
	protected void configureShell(Shell shell)
	{
		super.configureShell(shell);

		shell.setText(com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.SELECT_MEMBERS_TITLE);
	}
	
	private void createExpressionLists()
	{
		this.expressionMemberList = new ArrayList();
		this.expressionSqlList = new ArrayList();

		// Existing members are scanned in order, so expressionMemberList keeps the entry's member
		// order.
		List members = m_inversionEntry.getMembers();
		
		for (Iterator it = members.iterator(); it.hasNext ();) {
			InversionEntryMember member = (InversionEntryMember) it.next();
			// A member with both an attribute and an expression is still listed here. okPressed
			// handles it as an attribute member, though.
			if (member.getExpression() != null) {
				expressionMemberList.add(member);
				expressionSqlList.add(member.getExpression());
			}
		}		
	}

	protected Control createDialogArea(Composite parent)
	{
		GridLayout layout = new GridLayout();
		layout.numColumns = 1;
		
		GridData gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = SWT.FILL;

		// Each create call assigns the composite field that the next line lays out, so the call
		// must come first.
		createColumnControl(parent);
		attributeControl.setLayoutData(gd);
		
		gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = SWT.FILL;
		
		createExpressionControl(parent);
		expressionControl.setLayoutData(gd);

		// Runs after both create methods because it needs attributeViewer and expressionViewer.
		initializeViewers();
		
		return parent;
	}

	private void initializeViewers()
	{
		// The input must be set before setCheckedElements, because check states apply only to
		// elements the table already shows.
		attributeViewer.setInput(m_inversionEntry);

		EList memberList = m_inversionEntry.getMembers();
		// For example, members {A, B, expression "x"} leave A and B checked. An empty member list
		// leaves every box unchecked.
		if (memberList != null && !memberList.isEmpty()) {
			// Create a list of attributes which this entry has as members ...
			ArrayList members = new ArrayList();
			for (int i = 0; i < memberList.size(); i++) {
				InversionEntryMember member = (InversionEntryMember) memberList.get(i); 
				if (member.getAttribute() != null) {
					members.add(member.getAttribute());
				}
			}
			if (!members.isEmpty()) {
				// ... and check each of them.
				attributeViewer.setCheckedElements(members.toArray());
			}
		}		
		
		// The viewer's input is the same list object the buttons change, so refresh() shows edits
		// without setting the input again.
		expressionViewer.setInput(this.expressionSqlList);

	}

	private void createColumnControl(Composite parent)
	{
		attributeControl = new Composite(parent, parent.getStyle());
		GridLayout layout = new GridLayout();
		layout.numColumns = 1;
		attributeControl.setLayout(layout);
		GridData gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = GridData.FILL;
		Label columnsLabel = new Label(attributeControl, SWT.NONE);
		columnsLabel.setText(ResourceLoader.getResourceLoader().queryString("properties.InversionEntry.attributeMembersMessage"));
		columnsLabel.setLayoutData(gd);
		gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = GridData.FILL;
		gd.verticalAlignment = GridData.FILL;
		gd.widthHint = COLUMN_SELECTION_WIDTH;
		gd.heightHint = COLUMN_SELECTION_HEIGHT;
		attributeViewer = CheckboxTableViewer.newCheckList(attributeControl, SWT.MULTI | SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
		attributeViewer.getTable().setLayoutData(gd);
		attributeViewer.setContentProvider(attributeContentProvider);
		attributeViewer.setLabelProvider(attributeLabelProvider);

		// create select all and deselect all button row
		Composite SelDeselAllButtonComposite = new Composite(attributeControl, SWT.NONE);
		layout = new GridLayout();
		// Starts at zero columns because the dialog's createButton adds one column to the parent's
		// GridLayout for each button. The two buttons below therefore end up side by side.
		layout.numColumns = 0;
		layout.marginWidth = 0;
		layout.horizontalSpacing = convertHorizontalDLUsToPixels(IDialogConstants.HORIZONTAL_SPACING);
		SelDeselAllButtonComposite.setLayout(layout);
		gd = new GridData();
		gd.horizontalAlignment = GridData.END;
		gd.verticalAlignment = SWT.TOP;
		gd.grabExcessHorizontalSpace = true;
		SelDeselAllButtonComposite.setLayoutData(gd);

		// Goes through the dialog's createButton, which registers the button under the given id
		// and font settings; the listener added below does the actual work.
		Button selectButton = createButton(SelDeselAllButtonComposite, 18, com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.SELECT_ALL, false);
		SelectionListener listener = new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e)
			{
				// This only changes check states. The model is still untouched until okPressed.
				attributeViewer.setAllChecked(true);
			}
		};

		selectButton.addSelectionListener(listener);
		// deselect all button
		Button deselectButton = createButton(SelDeselAllButtonComposite, 19, com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.DESELECT_ALL, false);
		listener = new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e)
			{
				attributeViewer.setAllChecked(false);
			}
		};
		deselectButton.addSelectionListener(listener);
	}

	private void createExpressionControl(Composite parent)
	{
		expressionControl = new Composite(parent, parent.getStyle());

		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		expressionControl.setLayout(layout);
		GridData gd = new GridData();
		gd.horizontalSpan = 2;
		gd.horizontalAlignment = GridData.FILL;
		Label expressionsLabel = new Label(expressionControl, SWT.NONE);
		expressionsLabel.setText(com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.EXPRESSION_MEMBERS);
		expressionsLabel.setLayoutData(gd);

		gd = new GridData();
		gd.horizontalAlignment = GridData.FILL;
		gd.verticalAlignment = GridData.FILL;
		gd.grabExcessHorizontalSpace = true;
		gd.widthHint = EXPRESSION_SELECTION_WIDTH;
		gd.heightHint = EXPRESSION_SELECTION_HEIGHT;
				
		expressionViewer = new ListViewer(expressionControl, SWT.MULTI | SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);		
		expressionViewer.getList().setLayoutData(gd);
		expressionViewer.setContentProvider(expressionContentProvider);
		expressionViewer.setLabelProvider(expressionLabelProvider);
		
		expressionViewer.getList().addSelectionListener(new SelectionListener()
			{
				public void widgetSelected(SelectionEvent e)
				{
					IStructuredSelection selection = (IStructuredSelection)expressionViewer.getSelection();
					// Button enabling follows the number of selected rows.
					enableExpressionButtons(selection.size());
				}
				
				public void widgetDefaultSelected(SelectionEvent e) {}
			}
		);
		
		gd = new GridData();
		gd.verticalAlignment = SWT.TOP;
		gd.horizontalAlignment = GridData.FILL;
		
		Composite buttonComposite = new Composite(expressionControl, expressionControl.getStyle());
		buttonComposite.setLayoutData(gd);
		layout = new GridLayout();
		layout.numColumns = 1;
		buttonComposite.setLayout(layout);
		
		gd = new GridData();
		gd.horizontalAlignment = GridData.FILL;
		gd.verticalAlignment = GridData.FILL;
		
		newButton = new Button(buttonComposite, SWT.PUSH);
		newButton.setText(com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.NEW_EXPRESSION_BUTTON);

		SelectionListener newListener = new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e)
			{
				onNewExpressionSelected();
			}
		};
		
		newButton.setLayoutData(gd);
		newButton.addSelectionListener(newListener);

		gd = new GridData();
		gd.horizontalAlignment = GridData.FILL;
		gd.verticalAlignment = GridData.FILL;
		
		editButton = new Button(buttonComposite, SWT.PUSH);
		editButton.setText(com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.EDIT_EXPRESSION_BUTTON);

		SelectionListener editListener = new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e)
			{
				onEditExpressionSelected();
			}
		};
		
		editButton.setLayoutData(gd);
		editButton.addSelectionListener(editListener);

		gd = new GridData();
		gd.horizontalAlignment = GridData.FILL;
		gd.verticalAlignment = GridData.FILL;
		
		removeButton = new Button(buttonComposite, SWT.PUSH);
		removeButton.setText(com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.REMOVE_EXPRESSION_BUTTON);

		SelectionListener removeListener = new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e)
			{
				onRemoveExpressionSelected();
			}
		};
		
		removeButton.setLayoutData(gd);
		removeButton.addSelectionListener(removeListener);

		// At first nothing is selected, so only New is enabled.
		enableExpressionButtons(0);
	}
	
	protected void onRemoveExpressionSelected()
	{	
		// Selections are matched back to the list by text. indexOf returns the first slot that
		// holds equal text.
		String[] selectedStrings = expressionViewer.getList().getSelection();
		
		for (int i = 0; i < selectedStrings.length; i++)
		{
			int idx = this.expressionSqlList.indexOf(selectedStrings[i]);
			// Sets the slot to null instead of removing it so later indices still line up with
			// expressionMemberList. okPressed reads a null slot as "remove this member".
			this.expressionSqlList.set(idx, null);
		}
		
		expressionViewer.refresh();
		
		// The removed rows are no longer selectable, so Edit and Remove are disabled.
		enableExpressionButtons(0);
	}

	protected void onEditExpressionSelected()
	{
		// Edit is enabled only for a single selection, but this guard also covers a call with
		// nothing selected.
		if (expressionViewer.getList().getSelectionCount() == 0) return;
		
		String oldSql = expressionViewer.getList().getSelection()[0];

		InputDialog editDialog = new InputDialog(getShell(), com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.EDIT_EXPRESSION_DIALOG_TITLE, null, oldSql, new IInputValidator()
		{
			public String isValid(String text)
			{
				// Blank or whitespace-only text returns the error message, which keeps the
				// dialog's OK button disabled.
				if (text != null && !text.trim().isEmpty()) return null;
				
				return com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.IDX_MEMBER_EXPRESSION_EMPTY_TEXT;
			}
		});
		editDialog.setBlockOnOpen(true);
		
		if (editDialog.open() != Dialog.OK) return;
		
		// Trimmed so that "  a  " and "a" compare as equal below.
		String editedSql = editDialog.getValue().trim();
		
		// Unchanged text leaves the list and buttons as they are.
		if (oldSql.equals(editedSql)) return;

		// Replaces the text in place, so an existing member keeps its index and okPressed sees it
		// as changed rather than new.
		expressionSqlList.set(expressionSqlList.indexOf(oldSql), editedSql);
		
		expressionViewer.refresh();
		enableExpressionButtons(expressionViewer.getList().getSelectionCount());
	}

	protected void onNewExpressionSelected()
	{
		InputDialog editDialog = new InputDialog(getShell(), com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.NEW_EXPRESSION_DIALOG_TITLE, null, null, new IInputValidator()
		{
			public String isValid(String text)
			{
				if (text != null && !text.trim().isEmpty()) return null;
				
				return com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.IDX_MEMBER_EXPRESSION_EMPTY_TEXT;
			}
		});
		editDialog.setBlockOnOpen(true);
		
		if (editDialog.open() != Dialog.OK) return;
		
		// The validator has already rejected blank input, so the next check only repeats that rule
		// after trimming.
		String newSql = editDialog.getValue().trim();
		
		if (newSql == null || newSql.length() == 0) return;
		
		// Appended past expressionMemberList.size(), so okPressed treats this as a new member.
		expressionSqlList.add(newSql);
		
		expressionViewer.refresh();
		enableExpressionButtons(expressionViewer.getList().getSelectionCount());
	}

	/**
	 * New is always enabled, Remove needs at least one selected row, and Edit needs exactly one.
	 * For example, a count of 2 enables Remove and disables Edit.
	 */
	protected void enableExpressionButtons(int selCount)
	{
		newButton.setEnabled(true);
		
		if (selCount == 0) {
			editButton.setEnabled(false);
			removeButton.setEnabled(false);
			return;
		}
		removeButton.setEnabled(true);

		if (selCount == 1) {
			editButton.setEnabled(true);
		} else {
			editButton.setEnabled(false);
		}
	}
	
	/**
	 * Check if the entry member dialog is not the same as what is in the inversion entry DB
	 */
	@Override
	protected void okPressed()
	{
		// Used only for expression updates, which run one by one while the members are scanned.
		ICommand cmd = null;
		EStructuralFeature feature = null;

		List membersToRemove = new ArrayList();
		// get attribute selection
		Object[] selectedAttrs = this.attributeViewer.getCheckedElements();
		
		// put attributes into a list so we can update it
		List selectedAttrList = new ArrayList();
		// Copied into a mutable list. Each attribute that is already a member is taken out, so
		// only new attributes remain.
		Collections.addAll(selectedAttrList, selectedAttrs);

		// first, go through the list of members in the inversion entry and see if every member is in the selected list.
		List invEntryMembers = m_inversionEntry.getMembers();
		// Each existing member is classified here. Unchecked attributes and expressions set to
		// null are queued for removal, changed expressions are updated at once, and kept ones are
		// left alone.
		for (int i = 0; i < invEntryMembers.size(); i++) {
			InversionEntryMember member = (InversionEntryMember) invEntryMembers.get(i);
			if (member != null) {
				Attribute attr = member.getAttribute();
				// Members without an attribute are matched by identity in expressionMemberList. A
				// member with neither an attribute nor an expression is skipped.
				if (attr == null) {
					String exp = member.getExpression();
					if (exp != null) {
						int idx = expressionMemberList.indexOf(member);
						if (idx >= 0) {
							String newSql = (String)expressionSqlList.get(idx);
							if (newSql == null)
							{
								membersToRemove.add(member);
							} else if (!newSql.equals(exp)) {
								feature = LogicalDataModelPackage.eINSTANCE.getInversionEntryMember_Expression();
								cmd = CommandFactory.INSTANCE.createSetCommand(ResourceLoader.getResourceLoader().queryString("properties.InversionEntry.updateInversionEntryExpressionCommand"), member, feature, newSql);		
								// The set command changes only the member's expression, not the
								// entry's member list, so this loop's indices stay valid.
								DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
							}
							// Clears the slot whether the text was kept, changed or removed. The
							// add loop below then sees only appended expressions and never adds an
							// existing one twice.
							expressionSqlList.set(idx, null);
						}
					}

				} else {
					// if the member is in the checked list, then remove the member from the checked list
					// else we should delete this member from inversion entry 
					if (selectedAttrList.contains(attr)) {
						selectedAttrList.remove(attr);
					} else {
						membersToRemove.add(member);
					}
				}
			}
		}

		// Removals run after the scan so the member list is not changed while it is being indexed.
		Iterator it = membersToRemove.iterator();
		while (it.hasNext()) {
			removeFromKeyList((InversionEntryMember)it.next());
		}

		// Whatever remains here was checked but not yet a member.
		if (selectedAttrList.size() > 0) {
			it = selectedAttrList.iterator();
			while (it.hasNext()) {
				addToKeyList((Attribute)it.next());
			}
		}
		
		if (expressionSqlList.size() > 0) {
			it = expressionSqlList.iterator();
			while (it.hasNext())
			{
				String sql = (String)it.next();
				// Non-null values are now only the expressions appended in this dialog. For
				// example, with two existing expressions and one added, index 2 is the only slot
				// not cleared above.
				if (sql != null) addToKeyList(sql);
			}
		}
				
		// Closes the dialog only after all commands have been sent to the command manager.
		super.okPressed();
	}
	
	/**
	 * Creates a new member and attaches it to the entry in a single composite command. Any
	 * argument other than an Attribute or a String returns without running anything.
	 */
	private void addToKeyList(Object obj)
	{
		String label = ResourceLoader.getResourceLoader().queryString("properties.InversionEntry.addInversionEntryMemberCommand");
		EStructuralFeature feature = null;
		ICommand cmd = new DataToolsCompositeTransactionalCommand(label );
		InversionEntryMember member = LogicalDataModelFactory.eINSTANCE.createInversionEntryMember();

		if (obj instanceof Attribute)
		{
			feature = LogicalDataModelPackage.eINSTANCE.getInversionEntryMember_Attribute();
			// The attribute is set through a command in the same composite as the add, so both are
			// done together as one command.
			cmd.compose(CommandFactory.INSTANCE.createSetCommand(label, member, feature, (Attribute)obj));
		}
		else if (obj instanceof String)
		{
			// The member is not yet part of the model, so its expression is set directly. The add
			// command below attaches it with that expression already in place.
			member.setExpression((String)obj);			
		}
		else
		{	
			return;
		}

		feature = LogicalDataModelPackage.eINSTANCE.getInversionEntry_Members();
		cmd.compose(CommandFactory.INSTANCE.createAddCommand(label, m_inversionEntry, feature, member));

		DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
	}
	
	/**
	 * Detaches a member from the entry in one composite command. For an attribute member, the
	 * attribute reference is removed first.
	 */
	private void removeFromKeyList(InversionEntryMember member)
	{
		String label = ResourceLoader.getResourceLoader().queryString("properties.InversionEntry.removeInversionEntryMemberCommand");
		EStructuralFeature feature = null;
		ICommand cmd = new DataToolsCompositeTransactionalCommand(label );
		if (member.getAttribute() != null)
		{
			feature = LogicalDataModelPackage.eINSTANCE.getInversionEntryMember_Attribute();
			cmd.compose(CommandFactory.INSTANCE.createRemoveCommand(label, member, feature, member.getAttribute()));
		}
		else if (member.getExpression() == null)
		{
			// A member with neither an attribute nor an expression is left as it is and no command
			// runs.
			return;
		}

		// Expression-only members reach this point directly; for them only the members-list
		// removal is composed.
		feature = LogicalDataModelPackage.eINSTANCE.getInversionEntry_Members();
		cmd.compose(CommandFactory.INSTANCE.createRemoveCommand(label, m_inversionEntry, feature, member));

		DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
	}
}
