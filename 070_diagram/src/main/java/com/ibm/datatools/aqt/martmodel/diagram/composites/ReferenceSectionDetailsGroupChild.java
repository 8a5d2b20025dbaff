/*
 * Shows the dependent side of a Reference: its schema-qualified table name and a table of its
 * dependent key columns, with a toolbar to add, delete and reorder those columns. setReference
 * supplies the reference, the editor and the editing domain and fills the viewer; the toolbar and
 * Delete-key handlers read these fields, so it has to be called before any of them fire. Each edit
 * runs as an EMF command on the editing domain's command stack and is followed by
 * ref.eNotify(dummyNot). A TableCursor marks the selected row, and the handlers find the column by
 * comparing its name with the row text. updateButtonStatus enables the buttons from the column
 * count when the cursor gains focus and after a delete, while losing focus disables them.
 */
package com.ibm.datatools.aqt.martmodel.diagram.composites;

import com.ibm.datatools.aqt.martmodel.MartPackage;
import com.ibm.datatools.aqt.martmodel.ParentCardinality;
import com.ibm.datatools.aqt.martmodel.Reference;
import com.ibm.datatools.aqt.martmodel.ReferenceColumnType;
import com.ibm.datatools.aqt.martmodel.diagram.part.MartDiagramEditor;
import com.ibm.datatools.aqt.martmodel.diagram.sheet.Messages;
import com.ibm.datatools.aqt.martmodel.diagram.utilities.ReferenceDetailsTableContentProvider;
import com.ibm.datatools.aqt.martmodel.diagram.utilities.ReferenceDetailsTableLabelProvider;
import com.ibm.datatools.aqt.martmodel.diagram.wizards.AddColumnsToBothListWizard;
import com.ibm.datatools.aqt.martmodel.util.AcceleratorNotification;
import com.ibm.datatools.aqt.utilities.GenericToolbarAccessibleAdapter;

import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.edit.command.MoveCommand;
import org.eclipse.emf.edit.command.RemoveCommand;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.TableCursor;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.PlatformUI;

/**
 * Group showing the dependent table of a reference and its key columns.
 */
public class ReferenceSectionDetailsGroupChild extends Composite {
	/**
	 * Reference whose dependent columns are shown and edited; it is null until setReference.
	 */
	private Reference ref = null;
	/**
	 * Editing domain of mde, set by setReference and null when mde is null; every command runs on
	 * its command stack.
	 */
	private TransactionalEditingDomain editDomain;
	/**
	 * Notification sent to the adapters of ref after each toolbar or Delete-key action.
	 */
	private Notification dummyNot = new AcceleratorNotification(1003);
	private Text tableNameChildLabel;
	private TableViewer tabViewChild;
	private ToolItem arrowUpButton;
	private ToolItem arrowDownButton;
	private ToolItem deleteButton;
	private TableCursor cursor;
	private ReferenceDetailsTableLabelProvider tableLabProv = new ReferenceDetailsTableLabelProvider();
	private ReferenceDetailsTableContentProvider tableConProvChild = new ReferenceDetailsTableContentProvider(false);
	/**
	 * Dependent base table from the editor's database cache; setReference keeps the previous value
	 * when the cache is not initialized, and stops before filling the viewer while it is null.
	 */
	private BaseTable baseTableDependent;
	private MartDiagramEditor mde;
	private Table columnDataTypeTableChild;
	private Label keyColumnsLabelChild;
	private Group childGroup;
	private KeyListener delKeyListener;

	/**
	 * @param parent
	 *            Parent.
	 * @param style
	 *            Style.
	 */
	public ReferenceSectionDetailsGroupChild(final Composite parent,
			final int style) {
		super(parent, style);
		setLayout(new FormLayout());

		childGroup = new Group(this, style);
		{
			// Five grid columns: the first holds the table and key-column labels, the next four
			// are spanned by the name text and the toolbar, and the column table spans all five in
			// its own row.
			GridLayout gridLayout = new GridLayout(5, false);
			childGroup.setLayout(gridLayout);
		}

		{
			FormData formData = new FormData();
			formData.top = new FormAttachment(0, 4);
			formData.left = new FormAttachment(0, 4);
			formData.right = new FormAttachment(100, -4);
			formData.bottom = new FormAttachment(100, -4);

			childGroup.setLayoutData(formData);
		}

		childGroup.setText(Messages.CHILD_LABEL);

		
		final Label tableLabelChild = new Label(childGroup, SWT.NONE);
		{
			tableLabelChild.setText(Messages.TABLE_LABEL);
			GridData gridData = new GridData();
			gridData.verticalAlignment = GridData.CENTER;
			tableLabelChild.setLayoutData(gridData);
		}
		
		
		tableNameChildLabel = new Text(childGroup, SWT.READ_ONLY);
		// The read-only text takes the group's background so that it looks like a label.
		tableNameChildLabel.setBackground(childGroup.getBackground());
		{
			GridData gridData = new GridData();
			gridData.horizontalSpan = 4;
			gridData.horizontalAlignment = GridData.FILL;
			gridData.grabExcessHorizontalSpace = true;
			tableNameChildLabel.setLayoutData(gridData);
		}

		keyColumnsLabelChild = new Label(childGroup, SWT.NONE);
		{
			keyColumnsLabelChild.setText(Messages.KEY_COLUMNS_LABEL);
			GridData gridData = new GridData();
			gridData.verticalAlignment = GridData.CENTER;
			keyColumnsLabelChild.setLayoutData(gridData);
		}

		
		// END create and add label and text element for labeling tables of
		// reference details right hand side

		// begin create and add tool bar
		final ToolBar refSectionDetailsRightToolBar = new ToolBar(childGroup,
				SWT.FLAT);
		refSectionDetailsRightToolBar.setBackground(childGroup.getBackground());
		refSectionDetailsRightToolBar
				.getAccessible()
				.addAccessibleListener(
						new GenericToolbarAccessibleAdapter(
								refSectionDetailsRightToolBar));

		{
			GridData gridData = new GridData();
			gridData.horizontalSpan = 4;
			gridData.horizontalAlignment = GridData.FILL;
			gridData.grabExcessHorizontalSpace = true;

			refSectionDetailsRightToolBar.setLayoutData(gridData);

		}
		

		
		
		// Add : Open the wizard to add columns to the dependent list.
		final ToolItem columnWizardAdder = ReferenceSectionUtil
				.getAddColumWizardItem(refSectionDetailsRightToolBar);
		columnWizardAdder.setEnabled(true);
		columnWizardAdder.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event e) {
				
				// The wizard opens as a dialog on the workbench shell; ref is notified after the
				// dialog closes, whether or not columns were added.
				AddColumnsToBothListWizard wiz = new AddColumnsToBothListWizard(
						ref, editDomain, true);

				wiz.init(PlatformUI.getWorkbench(), null);
				WizardDialog dlg = new WizardDialog(PlatformUI.getWorkbench()
						.getActiveWorkbenchWindow().getShell(), wiz);
				dlg.open();

				ref.eNotify(dummyNot);	
			}

		});
		
		
		// Delete : Remove selected column from dependency list
		deleteButton = ReferenceSectionUtil
				.getDeleteItem(refSectionDetailsRightToolBar);
		deleteButton.addListener(SWT.Selection, new Listener() {
			public void handleEvent( Event e) {
				TableItem tmpTableItem = cursor
						.getRow();
				// The text of the row's first column is the column name used for matching.
				String selectedName = tmpTableItem.getText();
				// Every dependent column with the selected name is removed, each by its own
				// RemoveCommand and so as its own command-stack entry, and i-- makes the loop
				// check again the index that the next column shifted into. Example: with names A,
				// B, C and B selected, i=1 matches, B is removed leaving A, C, the cursor goes to
				// row 0, i returns to 0 and the loop goes on with C at index 1.
				for (int i = 0; i < ref.getDependentColumn().size(); i++) {
					// Compare the dependent column name with the selected row
					if (( (ReferenceColumnType) (ref
									.getDependentColumn().get(i)))
							.getName().equals(selectedName)) {
						RemoveCommand remColumn = new RemoveCommand(
								editDomain,
								ref.getDependentColumn(),
								ref.getDependentColumn().get(i));
						editDomain.getCommandStack().execute(
								remColumn);
						
						ref.eNotify(dummyNot);
						
						// The cursor moves back one row when i is at least 1; removing the
						// column at index 0 leaves the cursor where it is.
						if((i-1)>=0){
							cursor.setSelection(i-1,0);
						}
						i--;
						
					}
				}
				
				// reactivation of buttons
				updateButtonStatus();
			}
		});

		
		
		// Add button for moving the selected column up.
		arrowUpButton = ReferenceSectionUtil
				.getArrowUpItem(refSectionDetailsRightToolBar);

		arrowUpButton.addListener(SWT.Selection, new Listener() {
			public void handleEvent( Event e) {
				TableItem tmpTableItem = cursor
						.getRow();

				// Perform MoveCommand
				CompoundCommand cmd = new CompoundCommand();

				// Starting at 1 means the first column cannot be moved up; only the first column
				// with a matching name is moved, because break ends the loop.
				for (int i = 1; i < ref.getDependentColumn().size(); i++) {
					// Compare the dependent column name with the selected row
					if (( (ReferenceColumnType) (ref
									.getDependentColumn().get(i)))
							.getName().equals(tmpTableItem.getText())) {

						// actually change the position of the column with the
						// moveCommand!
						ReferenceColumnType tmpCol = ((ReferenceColumnType) (ref
								.getDependentColumn().get(i)));
						ReferenceColumnType tmpCol2 = ((ReferenceColumnType) (ref
								.getDependentColumn().get(i - 1)));

						// Two moves in one compound: the previous column goes to index i, then the
						// selected column goes to i-1. Example: with A, B, C and C selected (i=2),
						// B moves to 2 giving A, C, B, and C is then already at 1, so the result
						// is A, C, B.
						MoveCommand m1 = new MoveCommand(editDomain, ref,
								MartPackage.eINSTANCE
										.getReference_DependentColumn(), tmpCol2,
								i);
						cmd.append(m1);
						MoveCommand m2 = new MoveCommand(editDomain, ref,
								MartPackage.eINSTANCE
										.getReference_DependentColumn(), tmpCol,
								i - 1);
						cmd.append(m2);
						// The cursor follows the column to its new row before the command runs.
						cursor.setSelection(i-1,0);
						break;
					}

				}

				if (cmd.canExecute()) {
					editDomain.getCommandStack().execute(cmd);
					
				}
				// ref is notified even when no matching column was found and no command ran.
				ref.eNotify(dummyNot);
			}
		});

		// Add button for moving the selected column down.
		arrowDownButton = ReferenceSectionUtil
				.getArrowDownItem(refSectionDetailsRightToolBar);
		arrowDownButton.addListener(SWT.Selection, new Listener() {
			public void handleEvent( Event e) {
				TableItem tmpTableItem = cursor
						.getRow();
				// Perform MoveCommand
				CompoundCommand cmd = new CompoundCommand();
				// Stopping at size-1 means the last column cannot be moved down, and an element at
				// i+1 always exists.
				for (int i = 0; i < ref.getDependentColumn().size() - 1; i++) {

					// Compare the dependent column name with the selected row
					if (( (ReferenceColumnType) (ref
									.getDependentColumn().get(i)))
							.getName().equals(tmpTableItem.getText())) {
						// actually change the position of the column with the
						// moveCommand!
						ReferenceColumnType tmpCol = ((ReferenceColumnType) (ref
								.getDependentColumn().get(i)));
						ReferenceColumnType tmpCol2 = ((ReferenceColumnType) (ref
								.getDependentColumn().get(i + 1)));

						// Example: with A, B, C and A selected (i=0), A moves to 1 giving B, A, C,
						// and B is then already at 0, so the result is B, A, C.
						MoveCommand m1 = new MoveCommand(editDomain, ref,
								MartPackage.eINSTANCE
										.getReference_DependentColumn(), tmpCol,
								i + 1);
						cmd.append(m1);
						MoveCommand m2 = new MoveCommand(editDomain, ref,
								MartPackage.eINSTANCE
										.getReference_DependentColumn(), tmpCol2,
								i);
						cmd.append(m2);
						cursor.setSelection(i+1,0);
						break;
					}
				}

				if (cmd.canExecute()) {
					editDomain.getCommandStack().execute(cmd);
				}
				ref.eNotify(dummyNot);

			}
		});



		// END create and add tool bar


		
		// create table, table viewer, and assign contentProvider, labelProvider,
		// layoutData
		tabViewChild = new TableViewer(childGroup, SWT.BORDER);
		columnDataTypeTableChild = ReferenceSectionUtil.getChildTable(tabViewChild);
		
		
		
		// BEGIN TableCursor when user selects a cell
		// Delete key listener
		delKeyListener = new KeyAdapter() {
			
			/**
			 * {@inheritDoc}
			 * 
			 * @see org.eclipse.swt.events.KeyAdapter#keyPressed(org.eclipse.swt.events.KeyEvent)
			 */
			public void keyPressed(KeyEvent event) {
				// The Delete key on the cursor repeats the delete button's removal loop, with the
				// same per-column commands and cursor moves.
				if (event.keyCode==SWT.DEL) {
					TableItem tmpTableItem = cursor
							.getRow();
					String selectedName = tmpTableItem.getText();
					for (int i = 0; i < ref.getDependentColumn().size(); i++) {
						// Compare the dependent column name with the selected row
						if (( (ReferenceColumnType) (ref
										.getDependentColumn().get(i)))
								.getName().equals(selectedName)) {
							RemoveCommand remColumn = new RemoveCommand(
									editDomain,
									ref.getDependentColumn(),
									ref.getDependentColumn().get(i));
							editDomain.getCommandStack().execute(
									remColumn);
							
							ref.eNotify(dummyNot);
							if((i-1)>=0){
								cursor.setSelection(i-1,0);
							}
							i--;
							
						}
					}
					
					// reactivation of buttons
					updateButtonStatus();
				}
			}
		};
		
		
		// The key listener sits on the cursor, so Delete acts only while the cursor has keyboard
		// focus.
		cursor = ReferenceSectionUtil.getCursor(columnDataTypeTableChild);
		cursor.addKeyListener(delKeyListener);
		
		// highlight the cursor and update the buttons on focus changes
		cursor.addFocusListener(new FocusListener() {
            public void focusGained(FocusEvent e) {
                // if user klicked on cell -> update buttons:
            	updateButtonStatus();
            	// The cursor is painted in the system selection colours while it has focus and in
            	// the table's own colours once it loses focus.
            	cursor.setBackground(Display.getDefault().getSystemColor(SWT.COLOR_LIST_SELECTION));
            	cursor.setForeground(Display.getDefault().getSystemColor(SWT.COLOR_LIST_SELECTION_TEXT));
            }

            public void focusLost(FocusEvent e) {
            	cursor.setBackground(columnDataTypeTableChild.getBackground());
            	cursor.setForeground(columnDataTypeTableChild.getForeground());
            	
            	// Losing focus turns off the move and delete buttons; they are enabled again from
            	// the column count the next time the cursor gains focus.
            	arrowUpButton.setEnabled(false);
            	arrowDownButton.setEnabled(false);
            	deleteButton.setEnabled(false);	
            }
        });
		// END TableCursor when user selects a cell
		
		
	
		GridData gridDataCDT = new GridData(GridData.HORIZONTAL_ALIGN_END);
		gridDataCDT.verticalAlignment = GridData.FILL;
		gridDataCDT.horizontalSpan = 5;
		gridDataCDT.horizontalAlignment = GridData.FILL;
		gridDataCDT.grabExcessHorizontalSpace = true;
		gridDataCDT.grabExcessVerticalSpace = true;

		columnDataTypeTableChild.setLayoutData(gridDataCDT);
		

		tabViewChild.setContentProvider(tableConProvChild);
		tabViewChild.setLabelProvider(tableLabProv);
	}

	/**
	 * @param mde
	 *            Mart Diagram Editor
	 * @param ref
	 *            Reference to ref.
	 */
	public void setReference(final MartDiagramEditor mde, final Reference ref) {
		this.ref = ref;
		this.mde = mde;
		
		// The fields are replaced before the guards below, so a reference without both ends still
		// becomes the one the handlers use, while the label and rows keep showing the previous
		// content.
		if(mde!=null)
			editDomain = mde.getEditingDomain();
		else
			editDomain = null;
		
		if(	ref == null || 
			ref.getParent()== null ||
			ref.getDependent()== null )
			return;
		

		if(	mde != null &&
			mde.getDbCache() != null &&
			mde.getDbCache().isInitialized(false, false)== true )
			baseTableDependent = mde.getDbCache().getTableWithName(ref.getDependent().getSchema(), ref.getDependent().getName());
		// Without a dependent base table, the group title, the name text and the viewer are left
		// unchanged.
		if ( baseTableDependent == null )
			return;

		// set right hand side label
		if ( ref.getParentCardinality() == ParentCardinality._1 ) {
			childGroup.setText(NLS.bind(Messages.CHILD_LABEL, Messages.CARDINALITY_N));
		} else if ( ref.getParentCardinality() == ParentCardinality.N ) {
			childGroup.setText(NLS.bind(Messages.CHILD_LABEL, Messages.CARDINALITY_M));
		} else {
			childGroup.setText(Messages.CHILD_LABEL);
		}

		// transfer information from reference to ref details dialog:
		// RIGHT HAND SIDE
		tableNameChildLabel.setText(ref.getDependent().getSchema() + "." + ref.getDependent().getName());

		// Setting the input passes ref to the content provider, which supplies the rows of
		// dependent columns.
		tabViewChild.setInput(ref);
		
	}
	
	
	
	/**
	 * Update the status of the buttons.
	 */
	private void updateButtonStatus() {

		// Moving needs at least two columns and deleting needs at least one; without a
		// reference every button is turned off.
		switch (ref == null ? 0 : ref.getDependentColumn().size()) {
		case 0:
			arrowUpButton.setEnabled(false);
			arrowDownButton.setEnabled(false);
			deleteButton.setEnabled(false);
			break;
		case 1:
			arrowUpButton.setEnabled(false);
			arrowDownButton.setEnabled(false);
			deleteButton.setEnabled(true);
			break;
		default:
			arrowUpButton.setEnabled(true);
			arrowDownButton.setEnabled(true);
			deleteButton.setEnabled(true);
			break;
		}
	}
	
}
