/*
 * Displays and edits the parent side of a mart Reference: the parent table's qualified name, a
 * combo of candidate unique keys, and a table of the reference's parent columns with a toolbar to
 * add, delete and reorder them. setReference binds the editor and reference, resolves the parent
 * and dependent BaseTables through the editor's database cache, fills the combo and shows either
 * the combo or the toolbar depending on parent cardinality. Each edit runs as a command on the
 * editing domain's command stack and is followed by ref.eNotify(dummyNot); updateButtonStatus then
 * matches the toolbar's enabled state to the number of parent columns.
 */
package com.ibm.datatools.aqt.martmodel.diagram.composites;

import com.ibm.datatools.aqt.martmodel.MartPackage;
import com.ibm.datatools.aqt.martmodel.ParentCardinality;
import com.ibm.datatools.aqt.martmodel.Reference;
import com.ibm.datatools.aqt.martmodel.ReferenceColumnType;
import com.ibm.datatools.aqt.martmodel.diagram.part.MartDiagramEditor;
import com.ibm.datatools.aqt.martmodel.diagram.sheet.Messages;
import com.ibm.datatools.aqt.martmodel.diagram.utilities.MartDiagramUtilities;
import com.ibm.datatools.aqt.martmodel.diagram.utilities.ReferenceDetailsTableContentProvider;
import com.ibm.datatools.aqt.martmodel.diagram.utilities.ReferenceDetailsTableLabelProvider;
import com.ibm.datatools.aqt.martmodel.diagram.wizards.AddColumnsToBothListWizard;
import com.ibm.datatools.aqt.martmodel.util.AcceleratorNotification;
import com.ibm.datatools.aqt.martmodel.util.MartModelValidator;
import com.ibm.datatools.aqt.utilities.GenericToolbarAccessibleAdapter;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.constraints.IndexMember;
import org.eclipse.datatools.modelbase.sql.constraints.UniqueConstraint;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.edit.command.MoveCommand;
import org.eclipse.emf.edit.command.RemoveCommand;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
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

public class ReferenceSectionDetailsGroupParent extends Composite {

	/**
	 * Set only by setReference; it is still null while the constructor builds the widgets.
	 */
	Reference ref;
	/**
	 * Taken from the editor in setReference; a call with a null editor keeps the previous domain.
	 */
	TransactionalEditingDomain editDomain;

	/**
	 * One notification instance, reused for every eNotify on the reference after a change.
	 */
	Notification dummyNot = new AcceleratorNotification(1002);

	private Text tableNameParentLabel;

	private ComboViewer uniqueConstraintCombo;

	/**
	 * Created by a field initializer, which runs before the constructor body, so
	 * getUniqueConstraintCombo can register it when the constructor calls that method.
	 */
	private ISelectionChangedListener uniqueComboListener = new ISelectionChangedListener() {

		public void selectionChanged(SelectionChangedEvent event) {

			ISelection sel = event.getSelection();
			String selUnName = null;

			if (sel instanceof IStructuredSelection) {
				IStructuredSelection iss = (IStructuredSelection) sel;

				Object opt = iss.getFirstElement();
				if (opt instanceof Index) {
					selUnName = ((Index) opt).getName();
				} else if (opt instanceof UniqueConstraint) {
					selUnName = ((UniqueConstraint) opt).getName();
				}

				// A selected element that is neither an Index nor a UniqueConstraint leaves the
				// name null, so nothing is executed.
				if (selUnName != null) {
					CompoundCommand cc = new CompoundCommand();
					// fillListsClever fills the compound command from the chosen key name and both
					// resolved tables; it is run as a single command so the change undoes as one
					// step.
					MartDiagramUtilities.fillListsClever(mde,
							baseTableParent, baseTableDependent, ref, cc,
							selUnName);
					editDomain.getCommandStack().execute(cc);

					ref.eNotify(dummyNot);
				}
			}
		}
	};

	private TableViewer tabViewParent;

	private ReferenceDetailsTableLabelProvider tableLabProv = new ReferenceDetailsTableLabelProvider();
	private ReferenceDetailsTableContentProvider tableConProvParent = new ReferenceDetailsTableContentProvider(
			true);
	/**
	 * Resolved in setReference; kept across calls for the same reference while the database cache
	 * is not initialized.
	 */
	BaseTable baseTableParent, baseTableDependent;

	/**
	 * Supplies the editing domain and the database cache used to find the tables.
	 */
	MartDiagramEditor mde;

	private ToolItem arrowUpButton;
	private ToolItem arrowDownButton;
	private ToolItem deleteButton;
	private TableCursor cursor;
	private Label uniqueConstraintLabel;
	private Label nTomLabelColumns;
	private ToolBar toolbar;
	private Group iam;
	private KeyListener delKeyListener;

	public ReferenceSectionDetailsGroupParent(Composite parent, int style) {
		super(parent, style);
		setLayout(new FormLayout());

		iam = new Group(this, style);
		iam.setLayout(new FormLayout());
		FormData fd = new FormData();
		fd.top = new FormAttachment(0, 4);
		fd.left = new FormAttachment(0, 4);
		fd.right = new FormAttachment(100, -4);
		fd.bottom = new FormAttachment(100, -4);
		iam.setLayoutData(fd);
		iam.setText(Messages.PARENT_LABEL);

		uniqueConstraintLabel = new Label(iam, SWT.NONE);
		uniqueConstraintLabel.setText(Messages.UNIQUE_CONSTRAINT_LABEL);
		nTomLabelColumns = new Label(iam, SWT.NONE);
		nTomLabelColumns.setText(Messages.KEY_COLUMNS_LABEL);

		ArrayList<Label> labels = new ArrayList<Label>();
		labels.add(uniqueConstraintLabel);
		labels.add(nTomLabelColumns);

		Label tableLabelParent = new Label(iam, SWT.NONE);
		tableLabelParent.setText(Messages.TABLE_LABEL);

		// Picks the label with the most characters, not the widest in pixels, and anchors the
		// value widgets to its right edge so they line up in one column.
		Label largest = tableLabelParent;
		for (Label current : labels) {
			if (largest.getText().length() < current.getText().length())
				largest = current;
		}

		fd = new FormData();
		fd.top = new FormAttachment(0, 5);
		fd.left = new FormAttachment(0, 4);
		tableLabelParent.setLayoutData(fd);

		tableNameParentLabel = new Text(iam, SWT.READ_ONLY);
		tableNameParentLabel.setBackground(iam.getBackground());
		fd = new FormData();
		fd.top = new FormAttachment(0, 5);
		fd.left = new FormAttachment(largest, 4);
		fd.right = new FormAttachment(100, -4);
		tableNameParentLabel.setLayoutData(fd);

		uniqueConstraintCombo = getUniqueConstraintCombo(iam);
		fd = new FormData();
		// Centers the label vertically on the combo it describes.
		fd.top = new FormAttachment(uniqueConstraintCombo.getCombo(), 0,
				SWT.CENTER);
		fd.left = new FormAttachment(0, 4);
		uniqueConstraintLabel.setLayoutData(fd);
		fd = new FormData();
		fd.top = new FormAttachment(tableNameParentLabel, 5);
		fd.left = new FormAttachment(largest, 4);
		fd.right = new FormAttachment(100, -4);
		uniqueConstraintCombo.getCombo().setLayoutData(fd);
		uniqueConstraintCombo.getCombo()
				.setToolTipText(
						Messages.ReferenceSectionDetailsGroupParent_UniqueConstraintToolTip);

		toolbar = new ToolBar(iam, SWT.FLAT);

		fd = new FormData();
		// The toolbar and the combo sit at the same spot below the table name; setReference shows
		// only one of them, depending on cardinality.
		fd.top = new FormAttachment(toolbar, 0, SWT.CENTER);
		fd.left = new FormAttachment(0, 4);
		nTomLabelColumns.setLayoutData(fd);

		toolbar.setBackground(iam.getBackground());
		fd = new FormData();
		fd.top = new FormAttachment(tableNameParentLabel, 5);
		fd.left = new FormAttachment(largest, 4);
		toolbar.setLayoutData(fd);

		toolbar.getAccessible().addAccessibleListener(
				new GenericToolbarAccessibleAdapter(toolbar));

		ToolItem addColumnsWizardParent = ReferenceSectionUtil
				.getAddColumWizardItem(toolbar);
		addColumnsWizardParent.setEnabled(true);
		// WizardDialog.open blocks until the dialog closes, so the notification and button update
		// run after the wizard has made its changes.
		addColumnsWizardParent.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event e) {
				AddColumnsToBothListWizard wizard = new AddColumnsToBothListWizard(
						ref, editDomain, false);
				wizard.init(PlatformUI.getWorkbench(), null);
				WizardDialog wd = new WizardDialog(PlatformUI.getWorkbench()
						.getActiveWorkbenchWindow().getShell(), wizard);
				wd.open();

				ref.eNotify(dummyNot);

				updateButtonStatus();
			}
		});

		deleteButton = ReferenceSectionUtil.getDeleteItem(toolbar);
		deleteButton.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event e) {
				// The cursor's row is null when nothing is selected, so the handler returns
				// without changes.
				TableItem selItem = cursor.getRow();
				if (selItem == null) {
					return;
				}
				// A row is matched to a parent column by name, comparing against the row's
				// first-column text; after the removal the cursor moves to the row above, if one
				// exists.
				for (int i = 0; i < ref.getParentColumn().size(); i++) {
					ReferenceColumnType col = (ReferenceColumnType) ref
							.getParentColumn().get(i);
					if (col.getName().equals(selItem.getText())) {
						RemoveCommand rc = new RemoveCommand(editDomain,
								ref.getParentColumn(), ref.getParentColumn()
										.get(i));
						editDomain.getCommandStack().execute(rc);
						ref.eNotify(dummyNot);

						if ((i - 1) >= 0) {
							cursor.setSelection(i - 1, 0);
						}
					}
				}

				updateButtonStatus();
			}
		});

		arrowUpButton = ReferenceSectionUtil.getArrowUpItem(toolbar);
		arrowUpButton.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event e) {
				TableItem selItem = cursor.getRow();
				if (selItem == null) {
					return;
				}

				CompoundCommand cc = new CompoundCommand();

				// Starts at index 1 because the first column cannot move up. With columns [A,B,C]
				// and C selected (i=2), B is moved to 2 and then C to 1, giving [A,C,B] with the
				// cursor on row 1.
				for (int i = 1; i < ref.getParentColumn().size(); i++) {
					ReferenceColumnType col = (ReferenceColumnType) ref
							.getParentColumn().get(i);
					if (col.getName().equals(selItem.getText())) {
						ReferenceColumnType current = (ReferenceColumnType) ref
								.getParentColumn().get(i);
						ReferenceColumnType before = (ReferenceColumnType) ref
								.getParentColumn().get(i - 1);

						cc.append(new MoveCommand(editDomain, ref, MartPackage.eINSTANCE
								.getReference_ParentColumn(), before, i));
						cc.append(new MoveCommand(editDomain, ref, MartPackage.eINSTANCE
								.getReference_ParentColumn(),
								current, i - 1));
						cursor.setSelection(i - 1, 0);

						break;
					}
				}

				// An empty compound command cannot execute, so when no row matched, nothing
				// reaches the stack.
				if (cc.canExecute()) {
					editDomain.getCommandStack().execute(cc);
				}

				// Sent even when nothing moved.
				ref.eNotify(dummyNot);
			}
		});

		arrowDownButton = ReferenceSectionUtil.getArrowDownItem(toolbar);
		arrowDownButton.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event e) {
				TableItem selItem = cursor.getRow();
				if (selItem == null) {
					return;
				}

				CompoundCommand cc = new CompoundCommand();

				// Stops one short of the end because the last column cannot move down. With
				// [A,B,C] and A selected (i=0), A is moved to 1 and B to 0, giving [B,A,C] with
				// the cursor on row 1.
				for (int i = 0; i < ref.getParentColumn().size() - 1; i++) {
					ReferenceColumnType col = (ReferenceColumnType) ref
							.getParentColumn().get(i);
					if (col.getName().equals(selItem.getText())) {
						ReferenceColumnType current = (ReferenceColumnType) ref
								.getParentColumn().get(i);
						ReferenceColumnType after = (ReferenceColumnType) ref
								.getParentColumn().get(i + 1);

						cc.append(new MoveCommand(editDomain, ref, MartPackage.eINSTANCE
								.getReference_ParentColumn(),
								current, i + 1));
						cc.append(new MoveCommand(editDomain, ref, MartPackage.eINSTANCE
								.getReference_ParentColumn(), after, i));
						cursor.setSelection(i + 1, 0);

						break;
					}
				}

				if (cc.canExecute()) {
					editDomain.getCommandStack().execute(cc);
				}

				ref.eNotify(dummyNot);
			}
		});

		tabViewParent = new TableViewer(iam, SWT.BORDER);
		// Declared final so the focus listener can read this table's colors.
		final Table columnDataTypeTableParent = ReferenceSectionUtil
				.getChildTable(tabViewParent);

		cursor = ReferenceSectionUtil.getCursor(columnDataTypeTableParent);
		// The DEL key on the cursor performs the same name-matched removal as the delete button.
		delKeyListener = new KeyAdapter() {

			public void keyPressed(KeyEvent e) {

				if (e.keyCode == SWT.DEL) {
					TableItem selItem = cursor.getRow();
					for (int i = 0; i < ref.getParentColumn().size(); i++) {
						ReferenceColumnType col = (ReferenceColumnType) ref
								.getParentColumn().get(i);
						if (col.getName().equals(selItem.getText())) {
							RemoveCommand rc = new RemoveCommand(editDomain,
									ref.getParentColumn(), ref
											.getParentColumn().get(i));
							editDomain.getCommandStack().execute(rc);
							ref.eNotify(dummyNot);

							if ((i - 1) >= 0) {
								cursor.setSelection(i - 1, 0);
							}
						}
					}

					updateButtonStatus();
				}
			}
		};
		cursor.addKeyListener(delKeyListener);
		// While the cursor has focus it is drawn in the system selection colors, and otherwise in
		// the table's colors; the buttons are refreshed on both changes.
		cursor.addFocusListener(new FocusListener() {

			public void focusLost(FocusEvent e) {
				cursor.setBackground(columnDataTypeTableParent.getBackground());
				cursor.setForeground(columnDataTypeTableParent.getForeground());

				updateButtonStatus();
			}

			public void focusGained(FocusEvent e) {
				updateButtonStatus();

				cursor.setBackground(Display
						.getDefault()
						.getSystemColor(SWT.COLOR_LIST_SELECTION));
				cursor.setForeground(Display
						.getDefault()
						.getSystemColor(SWT.COLOR_LIST_SELECTION_TEXT));
			}
		});

		fd = new FormData();
		fd.top = new FormAttachment(uniqueConstraintCombo.getCombo(), 6);
		fd.left = new FormAttachment(0, 4);
		fd.right = new FormAttachment(100, -4);
		fd.bottom = new FormAttachment(100, -4);
		columnDataTypeTableParent.setLayoutData(fd);

		tabViewParent.setContentProvider(tableConProvParent);
		tabViewParent.setLabelProvider(tableLabProv);

		// Here mde and ref are still null, so sameRef is true and the reference check fails;
		// nothing is filled until a caller passes a real reference.
		setReference(mde, ref);

	}

	public void setReference(MartDiagramEditor mde, Reference ref) {
		// Captured before ref is overwritten; it decides whether tables found for an earlier
		// reference may be kept.
		boolean sameRef = this.ref == ref;
		this.ref = ref;
		this.mde = mde;

		if (this.mde != null) {
			editDomain = this.mde.getEditingDomain();
		}

		if (ref != null && ref.getParent() != null
				&& ref.getDependent() != null) {

			// The tables are looked up only when the database cache is initialized; otherwise the
			// tables found by an earlier call for the same reference are kept.
			if (this.mde != null && this.mde.getDbCache() != null
					&& this.mde.getDbCache().isInitialized(false, false)) {
				baseTableParent = this.mde.getDbCache()
						.getTableWithName(ref.getParent().getSchema(),
								ref.getParent().getName());
				baseTableDependent = this.mde.getDbCache()
						.getTableWithName(ref.getDependent().getSchema(),
								ref.getDependent().getName());
			} else if (!sameRef) {
				baseTableParent = null;
				baseTableDependent = null;
			}

			// Both tables are required; without them the combo, labels and column table keep their
			// previous content, though the buttons are still updated below.
			if (baseTableParent != null && baseTableDependent != null) {
				// build columnLists first time

				Object selectedUnique = null;

				String uid;
				// The stored constraint name is preferred; only when it is null is a key chosen by
				// getPerfectUnique from the parent table.
				if (ref.getParentUniqueConstraintName() != null)
					uid = ref.getParentUniqueConstraintName();
				else
					uid = MartDiagramUtilities
							.getPerfectUnique(baseTableParent);

				List<Object> uniqueConstraints = new ArrayList<Object>();
				Object selecteduniqueConstraint = null;

				List<UniqueConstraint> uniqueConstraintsForIndexCheckOnly = new ArrayList<UniqueConstraint>();

				for (int i = 0; i < baseTableParent.getUniqueConstraints()
						.size(); i++) {

					Object thisUnique = baseTableParent.getUniqueConstraints()
							.get(i);
					if (thisUnique instanceof UniqueConstraint) {
						uniqueConstraints.add((UniqueConstraint) thisUnique);

						uniqueConstraintsForIndexCheckOnly
								.add((UniqueConstraint) thisUnique);
						// A matching constraint is preselected only when the reference already has
						// parent columns.
						if (uid.equals(((UniqueConstraint) thisUnique)
								.getName())
								&& ref.getParentColumn().size() > 0) {
							selectedUnique = (UniqueConstraint) thisUnique;
						}
					}
				}

				// Unique indexes on non-null columns are offered after the constraints, unless one
				// matches an existing constraint. A match means the same member count and the same
				// column at each position, so an index on (A,B) duplicates a constraint on (A,B)
				// but one on (B,A) does not.
				for (int i = 0; i < baseTableParent.getIndex().size(); i++) {
					Object thisIndex = baseTableParent.getIndex().get(i);

					if (thisIndex instanceof Index) {
						Index tIx = (Index) thisIndex;

						/*
						 * Only add indexes to the unique constraint list if
						 * they are defined to be unique AND the columns are
						 * NOT NULL
						 */
						if (MartModelValidator.isIndexUniqueAndReferencesNotNullableColumns(tIx)) {
							boolean theSame = false;

							for (UniqueConstraint uCon : uniqueConstraintsForIndexCheckOnly) {
								if (uCon.getMembers().size() == tIx
										.getMembers().size()) {
									theSame = true;

									for (int k = 0; k < uCon.getMembers()
											.size(); k++) {
										if (!uCon.getMembers().get(k)
												.equals(((IndexMember) tIx.getMembers().get(k))
														.getColumn())) {
											theSame = false;
											break;
										}
									}
								}
								// When the member counts differ, theSame stays false, so the
								// search moves on to the next constraint.
								if (theSame) {
									break;
								}
							}

							if (!theSame) {
								uniqueConstraints.add(tIx);
								if (tIx.getName().equals(uid)
										&& ref.getParentColumn().size() > 0) {
									selectedUnique = tIx;
								}
							}
						}

						
					}
				}

				// The content provider hands this array back unchanged as the combo's elements.
				uniqueConstraintCombo.setInput(uniqueConstraints.toArray());

				if (selectedUnique != null) {
					// Detached around the programmatic selection so filling the combo does not run
					// fillListsClever and push a command.
					uniqueConstraintCombo
							.removeSelectionChangedListener(uniqueComboListener);
					uniqueConstraintCombo.setSelection(new StructuredSelection(
							selectedUnique), false);
					uniqueConstraintCombo
							.addSelectionChangedListener(uniqueComboListener);
				}

				// Cardinality 1 shows the key combo and hides the column toolbar; any other
				// cardinality does the reverse. The group title is bound with the matching
				// cardinality text.
				if (ref.getParentCardinality() == ParentCardinality._1) {
					uniqueConstraintLabel.setVisible(true);
					uniqueConstraintCombo.getCombo().setVisible(true);
					nTomLabelColumns.setVisible(false);
					toolbar.setVisible(false);
					iam.setText(NLS.bind(Messages.PARENT_LABEL,
							Messages.CARDINALITY_1));
				} else {
					uniqueConstraintLabel.setVisible(false);
					uniqueConstraintCombo.getCombo().setVisible(false);
					nTomLabelColumns.setVisible(true);
					toolbar.setVisible(true);
					iam.setText(NLS.bind(Messages.PARENT_LABEL,
							Messages.CARDINALITY_N));
				}

				tableNameParentLabel.setText(ref.getParent().getSchema() + "."
						+ ref.getParent().getName());
				// The column table reads its rows from the reference through the parent content
				// provider.
				tabViewParent.setInput(ref);
			}
			updateButtonStatus();
		}

	}

	private ComboViewer getUniqueConstraintCombo(Composite parent) {
		ComboViewer rc;

		rc = new ComboViewer(parent, SWT.READ_ONLY | SWT.BORDER);

		rc.setContentProvider(new UniqueConstraintContentProvider());

		rc.setLabelProvider(new LabelProvider() {
			@Override
			public String getText(Object element) {
				// Builds "name (col1, col2)". Index members are IndexMember objects whose column
				// supplies the name, while constraint members are the Column objects themselves;
				// other elements get an empty string.
				String rc = "";
				if (element instanceof Index) {
					Index tI = (Index) element;
					rc = tI.getName() + " (";
					EList members = tI.getMembers();
					for (int i = 0; i < members.size(); i++) {
						if (members.get(i) instanceof IndexMember) {
							IndexMember member = (IndexMember) members.get(i);
							rc += member.getColumn().getName();
							if (i < members.size() - 1) {
								rc += ", ";
							}
						}
					}

					rc += ")";
				} else if (element instanceof UniqueConstraint) {
					UniqueConstraint tU = (UniqueConstraint) element;
					rc = tU.getName() + " (";
					EList members = tU.getMembers();
					for (int i = 0; i < members.size(); i++) {
						if (members.get(i) instanceof Column) {
							Column member = (Column) members.get(i);
							rc += member.getName();
							if (i < members.size() - 1) {
								rc += ", ";
							}
						}
					}

					rc += ")";
				}
				return rc;
			}
		});
		rc.addSelectionChangedListener(this.uniqueComboListener);
		return rc;
	}

	/**
	 * With 0 parent columns every button is disabled, with 1 only delete is enabled, and with 2 or
	 * more all three are enabled. The add button is not changed here.
	 */
	private void updateButtonStatus() {

		switch (ref.getParentColumn().size()) {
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

	/**
	 * Accepts only an Object[] input and returns it as is; any other input yields no elements.
	 */
	private final class UniqueConstraintContentProvider implements
			IStructuredContentProvider {
		public Object[] getElements(Object inputElement) {
			if (inputElement instanceof Object[])
				return (Object[]) inputElement;
			return new Object[0];
		}

		public void dispose() {
		}

		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		}
	}
}
