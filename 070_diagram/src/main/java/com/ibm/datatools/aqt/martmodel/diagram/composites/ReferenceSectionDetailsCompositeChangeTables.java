/*
 * Exchanges the parent and dependent roles of a Reference when its single push button is pressed.
 * setReference must be called first to supply the reference and the editor. Until then, or while
 * the editor's database cache is missing or not initialized, a click does nothing. On a click the
 * handler builds one CompoundCommand that sets the parent and dependent tables and their name and
 * schema strings to the swapped values. It then adds column-list changes chosen from the
 * cardinality and the new parent's base table, runs the command on the editor's command stack and
 * notifies the reference.
 */
package com.ibm.datatools.aqt.martmodel.diagram.composites;

import com.ibm.datatools.aqt.martmodel.MartPackage;
import com.ibm.datatools.aqt.martmodel.ParentCardinality;
import com.ibm.datatools.aqt.martmodel.Reference;
import com.ibm.datatools.aqt.martmodel.Table;
import com.ibm.datatools.aqt.martmodel.diagram.part.MartDiagramEditor;
import com.ibm.datatools.aqt.martmodel.diagram.sheet.Messages;
import com.ibm.datatools.aqt.martmodel.diagram.utilities.MartDiagramUtilities;
import com.ibm.datatools.aqt.martmodel.util.AcceleratorNotification;
import com.ibm.datatools.aqt.utilities.GenericAccessibleAdapter;
import com.ibm.datatools.aqt.utilities.ImageProvider;

import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;

/**
 * Composite with a button that exchanges the parent and dependent roles of a reference.
 */
public class ReferenceSectionDetailsCompositeChangeTables extends Composite {
	private final Composite innerComposite;
	/**
	 * Reference that the button edits; it is null until setReference, and a click is ignored while
	 * it or mde is null.
	 */
	private Reference ref = null;
	private MartDiagramEditor mde = null;
	/**
	 * Notification delivered to the adapters of ref through eNotify after a swap has executed.
	 */
	private final Notification dummyNot = new AcceleratorNotification(1007);
	/**
	 * Base tables from the database cache for the current parent and dependent; setReference fills
	 * them, and each click reads them again before swapping them.
	 */
	private BaseTable baseTableParent;
	private BaseTable baseTableDependent;
	
	/**
	 * @param parent
	 *            Parent.
	 * @param style
	 *            Style.
	 */
	public ReferenceSectionDetailsCompositeChangeTables(final Composite parent,
			final int style) {
		super(parent, style);

		setLayout(new FormLayout());
		
		
		// innerComposite
		innerComposite = new Composite(this, style);
		{
			FormData formData = new FormData();
			// The inner composite is inset by 4 pixels on every side of this composite.
			formData.top = new FormAttachment(0, 4);
			formData.left = new FormAttachment(0, 4);
			formData.right = new FormAttachment(100, -4);
			formData.bottom = new FormAttachment(100, -4);
			innerComposite.setLayoutData(formData);
		}
		{
			FormLayout formLayout = new FormLayout();
			innerComposite.setLayout(formLayout);
		}
		
		
		// Button for switching tables
		Button btnChangeTables = new Button(innerComposite, SWT.PUSH);
		btnChangeTables.setToolTipText(Messages.EXCHANGE_ROLES);
		btnChangeTables.getAccessible().addAccessibleListener(new GenericAccessibleAdapter(Messages.EXCHANGE_ROLES));		
		btnChangeTables.setImage(ImageProvider.getImage("SwitchTables-16"));   //$NON-NLS-1$
		btnChangeTables.addSelectionListener(new SelectionListener() {
			public void widgetDefaultSelected(final SelectionEvent e) {
			}

			public void widgetSelected(final SelectionEvent e) {
				// if db is not connected, quit the method immediately
				if(	ref == null || 
					mde == null || 
					mde.getDbCache() == null ||
					mde.getDbCache().isInitialized(true)!= true) return;

				// switch tables, switch also strings of names/schemes in ref and copy (reverse) child- and parent-list; 'ref' is altered.
				Table tempTable = ref.getParent();
				Table tempTable2 = ref.getDependent();
				// A reference that lacks either end cannot be swapped, so the click ends before
				// any command is built.
				if (tempTable == null || tempTable2 == null) return;
				// read the base tables of the current roles so that they always match 'ref'
				baseTableParent = mde.getDbCache().getTableWithName(tempTable.getSchema(), tempTable.getName());
				baseTableDependent = mde.getDbCache().getTableWithName(tempTable2.getSchema(), tempTable2.getName());
				
				
				// All changes go into one compound command, so the swap executes, and can be
				// undone, as a single step on the command stack.
				CompoundCommand cmd = new CompoundCommand();
				
				// The old parent becomes the dependent and the old dependent becomes the parent,
				// and each table is set together with its name and schema strings so they stay in
				// step; for example, parent S.A and dependent S.B become parent S.B and dependent
				// S.A.
				cmd.append(new SetCommand(mde.getEditingDomain(), ref, MartPackage.eINSTANCE.getReference_Dependent(), tempTable));
				cmd.append(new SetCommand(mde.getEditingDomain(), ref, MartPackage.eINSTANCE.getReference_DependentTableName(), tempTable.getName()));
				cmd.append(new SetCommand(mde.getEditingDomain(), ref, MartPackage.eINSTANCE.getReference_DependentTableSchema(), tempTable.getSchema()));
				cmd.append(new SetCommand(mde.getEditingDomain(), ref, MartPackage.eINSTANCE.getReference_Parent(), tempTable2));
				cmd.append(new SetCommand(mde.getEditingDomain(), ref, MartPackage.eINSTANCE.getReference_ParentTableName(), tempTable2.getName()));
				cmd.append(new SetCommand(mde.getEditingDomain(), ref, MartPackage.eINSTANCE.getReference_ParentTableSchema(), tempTable2.getSchema()));


				
				// swap the cached parent and dependent base tables
				BaseTable temp = baseTableParent;
				// After the swap, baseTableParent holds the old dependent's base table, which is
				// the new parent that the list handling below works from.
				baseTableParent=baseTableDependent;
				baseTableDependent=temp;
				
				
				// With parent cardinality N the column lists go to changeLists; otherwise the new
				// parent's perfect unique key, when getPerfectUnique finds one, drives
				// fillListsClever, and without one both lists are deleted. The cardinality is read
				// from ref, which the queued SetCommands have not changed yet.
				if ( ref.getParentCardinality()==ParentCardinality.N ) {
					MartDiagramUtilities.changeLists( mde, ref, cmd );
				}else{
					if( MartDiagramUtilities.getPerfectUnique(baseTableParent)!= null)
						MartDiagramUtilities.fillListsClever( mde, baseTableParent, baseTableDependent, ref, cmd, MartDiagramUtilities.getPerfectUnique(baseTableParent) );
					else
						MartDiagramUtilities.deleteBothLists( mde, ref, cmd );
				}
				
				
				// Nothing runs until the whole compound is built, so ref still holds the old roles
				// while the helpers append their commands; ref is notified only when the command
				// executed.
				if (cmd.canExecute()) {
					mde.getEditingDomain().getCommandStack().execute(cmd);
					ref.eNotify(dummyNot);  // 强制通知
				} 
				
			}
		});
	}

	/**
	 * @param mde Mart diagram editor.
	 * @param ref Reference to ref.
	 */
	public void setReference(final MartDiagramEditor mde, final Reference ref) {
		
		// Base tables are looked up only when both ends exist and the editor's cache is
		// initialized.
		if(	ref != null &&
			ref.getParent()!=null &&
			ref.getDependent()!=null &&
			mde != null &&
			mde.getDbCache() != null &&
			mde.getDbCache().isInitialized(false,false)== true ){
			baseTableParent = mde.getDbCache().getTableWithName(ref.getParent().getSchema(), ref.getParent().getName());
			baseTableDependent = mde.getDbCache().getTableWithName(ref.getDependent().getSchema(), ref.getDependent().getName());
		}
		
		// mde and ref are stored even when the guard fails, so a later click still uses them; the
		// cached base tables then keep their earlier values until a click reads them again.
		this.mde = mde;
		this.ref = ref;

	}

	/**
	 * @return Reference.
	 */
	public Reference getReference() {
		return ref;
	}

}
