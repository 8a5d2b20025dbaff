/*
 * Static helpers for the mart diagram editor. They build EMF commands that clear, swap or fill the
 * parent and dependent column lists of a Reference, open the reference wizard and roll back its
 * changes on cancel, and find editors, tables and reference edges so they can be selected on the
 * canvas. The column-list helpers only append commands to the caller's CompoundCommand, so nothing
 * changes until the caller executes it. editReference is the only method here that executes a
 * command on the editing domain's command stack. The other methods adjust the workbench UI:
 * backgrounds, canonical refresh and the property sheet.
 */
package com.ibm.datatools.aqt.martmodel.diagram.utilities;

import com.ibm.datatools.aqt.martmodel.Mart;
import com.ibm.datatools.aqt.martmodel.MartFactory;
import com.ibm.datatools.aqt.martmodel.MartPackage;
import com.ibm.datatools.aqt.martmodel.ParentCardinality;
import com.ibm.datatools.aqt.martmodel.Reference;
import com.ibm.datatools.aqt.martmodel.ReferenceColumnType;
import com.ibm.datatools.aqt.martmodel.ReferenceType;
import com.ibm.datatools.aqt.martmodel.Table;
import com.ibm.datatools.aqt.martmodel.diagram.edit.parts.MartEditPart;
import com.ibm.datatools.aqt.martmodel.diagram.edit.parts.Reference2EditPart;
import com.ibm.datatools.aqt.martmodel.diagram.edit.parts.ReferenceEditPart;
import com.ibm.datatools.aqt.martmodel.diagram.edit.parts.TableEditPart;
import com.ibm.datatools.aqt.martmodel.diagram.part.MartDiagramEditor;
import com.ibm.datatools.aqt.martmodel.diagram.wizards.EditReferenceWizard;
import com.ibm.datatools.aqt.martmodel.util.MartModelValidator;
import com.ibm.datatools.aqt.utilities.ErrorHandler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.IPath;
import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.constraints.IndexMember;
import org.eclipse.datatools.modelbase.sql.constraints.UniqueConstraint;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.common.command.StrictCompoundCommand;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.command.AddCommand;
import org.eclipse.emf.edit.command.RemoveCommand;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.gmf.runtime.common.ui.util.PropertySheetUtil;
import org.eclipse.gmf.runtime.diagram.ui.editparts.ConnectionNodeEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.CanonicalEditPolicy;
import org.eclipse.gmf.runtime.diagram.ui.parts.IDiagramGraphicalViewer;
import org.eclipse.gmf.runtime.emf.core.util.EMFCoreUtil;
import org.eclipse.gmf.runtime.notation.Edge;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

/**
 * Holds only static methods and no state; each method gets what it needs from its arguments or
 * from the active workbench.
 */
public class MartDiagramUtilities
{
	/**
	 * Removes all columns from both lists of the reference
	 * 
	 * @param editor
	 * @param reference
	 * @param compoundCommand
	 */
	public static void deleteBothLists( MartDiagramEditor editor,
			Reference reference,
			CompoundCommand compoundCommand )
	{
		// Remove all columns from the lists.
		for (Iterator iter = reference.getDependentColumn().iterator(); iter.hasNext();)
		{
			ReferenceColumnType oldRemoveRct = (ReferenceColumnType) iter.next();
			// The removal is only queued, so the list is not changed while it is being iterated.
			// The removals run when the caller executes the compound command, before any commands
			// appended after this call.
			compoundCommand.append( new RemoveCommand( editor.getEditingDomain( ),
					reference.getDependentColumn( ),
					oldRemoveRct ) );
		}
		// The parent list is handled the same way as the dependent list, and its entries are
		// queued for removal after the dependent ones.
		for (Iterator iter = reference.getParentColumn().iterator(); iter.hasNext();)
		{
			ReferenceColumnType oldRemoveRct = (ReferenceColumnType) iter.next();
			compoundCommand.append( new RemoveCommand( editor.getEditingDomain( ),
					reference.getParentColumn( ),
					oldRemoveRct ) );
		}
		// Clear the parent unique constraint name
		compoundCommand.append( new SetCommand( editor.getEditingDomain( ),
				reference,
				MartPackage.eINSTANCE.getReference_ParentUniqueConstraintName( ),
				null ) );
	}

	/**
	 * Clears both lists and changes the lists of the reference
	 * 
	 * @param editor
	 * @param reference
	 * @param compoundCommand
	 */
	public static void changeLists( MartDiagramEditor editor,
			Reference reference,
			CompoundCommand compoundCommand )
	{
		// Clear both lists
		deleteBothLists( editor, reference, compoundCommand );
		// Change the lists
		for (Iterator iter = reference.getDependentColumn().iterator(); iter.hasNext();)
		{
			// The lists still hold their original entries here, because deleteBothLists only
			// queued the removals. On execution the lists are first emptied and then refilled
			// swapped. For example, dependent [A] and parent [B] end up as dependent [B] and
			// parent [A].
			ReferenceColumnType oldAddRct = (ReferenceColumnType) iter.next();
			compoundCommand.append( new AddCommand( editor.getEditingDomain( ),
					reference,
					MartPackage.eINSTANCE.getReference_ParentColumn( ),
					oldAddRct ) );
		}
		// The parent unique constraint name stays null after execution: deleteBothLists queued its
		// clearing, and nothing here sets it again.
		for (Iterator iter = reference.getParentColumn().iterator(); iter.hasNext();)
		{
			ReferenceColumnType oldAddRct = (ReferenceColumnType) iter.next();
			compoundCommand.append( new AddCommand( editor.getEditingDomain( ),
					reference,
					MartPackage.eINSTANCE.getReference_DependentColumn( ),
					oldAddRct ) );
		}
	}

	/**
	 * Used to open the Edit Reference wizard.
	 * 
	 * @param editor
	 * @param relationReference
	 */
	public static void editReference( MartDiagramEditor editor,
			Reference relationReference )
	{
		// Check if a valid reference has been given.
		if (relationReference != null)
		{
			// Save the old values
			String oldParentUCString = relationReference.getParentUniqueConstraintName( );
			// Takes a snapshot of the reference before the wizard runs. The column lists are
			// copied into new ArrayLists so the snapshot keeps the old entries even if the wizard
			// changes the EMF lists.
			boolean oldJoinExecution = relationReference.isIsRuntimeJoin( );
			ReferenceType oldRelationType = relationReference.getReferenceType( );
			Table oldDependent = relationReference.getDependent( );
			ArrayList oldReferenceColumns = new ArrayList( );
			for (Iterator iter = relationReference.getDependentColumn( ).iterator(); iter.hasNext();)
			{
				ReferenceColumnType old = (ReferenceColumnType) iter.next( );
				oldReferenceColumns.add( old );
			}
			// On cancel, each string is written back to the same feature it is read from here, so
			// the pairing of read and write decides what gets restored.
			String oldDependentSchemaName = relationReference.getDependentTableName( );
			String oldDependentTableName = relationReference.getDependentTableSchema( );
			Table oldParent = relationReference.getParent( );
			ArrayList oldParentColumns = new ArrayList( );
			for (Iterator iter = relationReference.getParentColumn( ).iterator(); iter.hasNext();)
			{
				ReferenceColumnType old = (ReferenceColumnType) iter.next( );
				oldParentColumns.add( old );
			}
			String oldParentTableSchemaName = relationReference.getParentTableName( );
			String oldParentTableName = relationReference.getParentTableSchema( );

			IWorkbenchWindow window = PlatformUI.getWorkbench( ).getActiveWorkbenchWindow( );
			EditReferenceWizard wizard = new EditReferenceWizard( editor,
					relationReference );
			// open() returns only after the dialog closes, so isCanceled is read once the user has
			// finished with the wizard.
			WizardDialog wizardDialog = new WizardDialog( window.getShell( ), wizard );
			wizardDialog.create( );
			wizardDialog.open( );
			// On cancel, the wizard's direct changes to the reference are reversed. When the
			// wizard is finished normally, this method changes nothing further.
			if (wizard.isCanceled( ))
			{
				// Reset all modifications
				CompoundCommand cmd = new StrictCompoundCommand( );
				cmd.append( new SetCommand( editor.getEditingDomain( ),
						relationReference,
						MartPackage.eINSTANCE.getReference_ParentUniqueConstraintName( ),
						oldParentUCString ) );
				cmd.append( new SetCommand( editor.getEditingDomain( ),
						relationReference,
						MartPackage.eINSTANCE.getReference_IsRuntimeJoin( ),
						new Boolean( oldJoinExecution ) ) );
				cmd.append( new SetCommand( editor.getEditingDomain( ),
						relationReference,
						MartPackage.eINSTANCE.getReference_ReferenceType( ),
						oldRelationType ) );
				cmd.append( new SetCommand( editor.getEditingDomain( ),
						relationReference,
						MartPackage.eINSTANCE.getReference_Dependent( ),
						oldDependent ) );
				// Queues the removal of each current dependent column. get(i) reads the unchanged
				// list because nothing runs before execute. The saved columns are then queued to
				// be added back in their old order.
				for (int i = 0; i < relationReference.getDependentColumn( ).size( ); i++)
				{
					cmd.append( new RemoveCommand( editor.getEditingDomain( ),
							relationReference.getDependentColumn( ),
							relationReference.getDependentColumn( ).get( i ) ) );
				}
				for (Iterator iter = oldReferenceColumns.iterator( ); iter.hasNext( );)
				{
					ReferenceColumnType old = (ReferenceColumnType) iter.next( );
					cmd.append( new AddCommand( editor.getEditingDomain( ),
							relationReference.getDependentColumn( ),
							old ) );
				}
				cmd.append( new SetCommand( editor.getEditingDomain( ),
						relationReference,
						MartPackage.eINSTANCE.getReference_DependentTableName( ),
						oldDependentSchemaName ) );
				cmd.append( new SetCommand( editor.getEditingDomain( ),
						relationReference,
						MartPackage.eINSTANCE.getReference_DependentTableSchema( ),
						oldDependentTableName ) );
				cmd.append( new SetCommand( editor.getEditingDomain( ),
						relationReference,
						MartPackage.eINSTANCE.getReference_Parent( ),
						oldParent ) );
				// The parent columns are restored the same way: the current entries are removed,
				// then the snapshot entries are added back in order.
				for (int i = 0; i < relationReference.getParentColumn( ).size( ); i++)
				{
					cmd.append( new RemoveCommand( editor.getEditingDomain( ),
							relationReference.getParentColumn( ),
							relationReference.getParentColumn( ).get( i ) ) );
				}
				for (Iterator iter = oldParentColumns.iterator( ); iter.hasNext( );)
				{
					ReferenceColumnType old = (ReferenceColumnType) iter.next( );
					cmd.append( new AddCommand( editor.getEditingDomain( ),
							relationReference.getParentColumn( ),
							old ) );
				}
				cmd.append( new SetCommand( editor.getEditingDomain( ),
						relationReference,
						MartPackage.eINSTANCE.getReference_ParentTableName( ),
						oldParentTableSchemaName ) );
				cmd.append( new SetCommand( editor.getEditingDomain( ),
						relationReference,
						MartPackage.eINSTANCE.getReference_ParentTableSchema( ),
						oldParentTableName ) );
				// Executes the restore as a single command on the editor's command stack.
				editor.getEditingDomain( ).getCommandStack( ).execute( cmd );
			}
		}
	}

	/**
	 * Fills both Columns-Lists of the relation automatically. Does not set
	 * names and execution/type.
	 * 
	 * @param dependentTable
	 * @param parentTable
	 * @param compoundCommand
	 * @param uniqueName
	 */
	public static void fillListsClever( MartDiagramEditor editor,
			BaseTable parentTable,
			BaseTable dependentTable,
			Reference reference,
			CompoundCommand compoundCommand,
			String uniqueName )
	{
		// Abort if nothing is to do
		if (reference == null
				|| reference.getParentCardinality( ) == ParentCardinality.N
				|| editor == null
				|| parentTable == null
				|| dependentTable == null
				|| compoundCommand == null
				|| uniqueName == null)
			return;
		// The clearing is queued even if the named key is not found later. In that case, after
		// execution the reference has empty lists and no parent unique constraint name. The early
		// return above, taken for cardinality N or any null argument, queues nothing at all.
		deleteBothLists( editor, reference, compoundCommand );
		boolean parentTableContainsUnique = false;
		Object parentUC = null;
		// Looks for a unique constraint with exactly this name. The first match adds one parent
		// column per member column, in member order. For example, a constraint "PK_ORD" on
		// (ORDER_ID) gives a parent list of [ORDER_ID].
		for (int i1 = 0; i1 < parentTable.getUniqueConstraints( ).size( ); i1++)
		{
			Object next = parentTable.getUniqueConstraints( ).get( i1 );
			if (next instanceof UniqueConstraint)
			{
				UniqueConstraint uc = (UniqueConstraint) next;
				if (uniqueName.equals( uc.getName( ) ))
				{
					parentTableContainsUnique = true;
					parentUC = uc;
					for (Iterator i2 = uc.getMembers( ).iterator( ); i2.hasNext( );)
					{
						Object nextColumn = i2.next( );
						if (nextColumn instanceof Column)
						{
							Column parentColumn = (Column) nextColumn;
							ReferenceColumnType parentColumnType = MartFactory.eINSTANCE.createReferenceColumnType( );
							parentColumnType.setName( parentColumn.getName( ) );
							compoundCommand.append( new AddCommand( editor.getEditingDomain( ),
									reference.getParentColumn( ),
									parentColumnType ) );
						}
					}
					break;
				}
			}
		}
		// Indexes are searched only when no unique constraint has the name. An index counts only
		// if the validator accepts it as unique over not-nullable columns.
		if (!parentTableContainsUnique)
		{
			for (Iterator iterator = parentTable.getIndex( ).iterator( ); iterator.hasNext( );)
			{
				Object nextIndex = iterator.next( );
				if (nextIndex instanceof Index)
				{
					Index index = (Index) nextIndex;
					if (MartModelValidator.isIndexUniqueAndReferencesNotNullableColumns( index )
							&& index.getName( ).equals( uniqueName ))
					{
						parentTableContainsUnique = true;
						parentUC = index;
						for (Iterator iterator2 = index.getMembers( ).iterator( ); iterator2.hasNext( );)
						{
							Object indexMember = iterator2.next( );
							if (indexMember instanceof IndexMember)
							{
								Column parentColumn = ((IndexMember) indexMember).getColumn( );
								ReferenceColumnType rct = MartFactory.eINSTANCE.createReferenceColumnType( );
								rct.setName( parentColumn.getName( ) );
								compoundCommand.append( new AddCommand( editor.getEditingDomain( ),
										reference.getParentColumn( ),
										rct ) );
							}
						}
						break;
					}
				}
			}
		}
		// If selected unique constraint not found, abort
		if (!parentTableContainsUnique)
			return;
		// Set the parent unique constraint name
		compoundCommand.append( new SetCommand( editor.getEditingDomain( ),
				reference,
				MartPackage.eINSTANCE.getReference_ParentUniqueConstraintName( ),
				uniqueName ) );
		// Dependent columns come from every foreign key of the dependent table whose referenced
		// constraint is the chosen parent key.
		boolean addedDependentColumns = false;
		// First: Test if there exists suitable foreign keys
		for (Iterator iter = dependentTable.getForeignKeys( ).iterator( ); iter.hasNext( );)
		{
			Object next = iter.next( );
			if (next instanceof ForeignKey)
			{
				ForeignKey fk = (ForeignKey) next;
				UniqueConstraint uniqueRef = fk.getUniqueConstraint( );
				if (uniqueRef != null && parentTable.equals( uniqueRef.getBaseTable( ) )
						&& uniqueRef.equals( parentUC ))
				{
					for (Iterator i = fk.getMembers( ).iterator( ); i.hasNext( );)
					{
						Object fkMember = i.next( );
						if (fkMember instanceof Column)
						{
							Column fkColumn = (Column) fkMember;
							ReferenceColumnType dependentColumn = MartFactory.eINSTANCE.createReferenceColumnType( );
							dependentColumn.setName( fkColumn.getName( ) );
							compoundCommand.append( new AddCommand( editor.getEditingDomain( ),
									reference.getDependentColumn( ),
									dependentColumn ) );
							addedDependentColumns = true;
						}
					}
				}
			}
		}
		// The fallback applies only to single-column keys. Each dependent column with the same
		// name and the same data type class as the key column is added. Data types are compared by
		// class only, so a length or precision difference does not prevent a match. If nothing
		// matches, the dependent list stays empty while the parent list and name are still set.
		if (!addedDependentColumns)
		{
			// Second: Same columns heuristic
			if (parentUC instanceof UniqueConstraint)
			{
				UniqueConstraint uc = (UniqueConstraint) parentUC;
				// The name test repeats the lookup condition above, so for a parentUC found there
				// only the single-column test can fail.
				if (uniqueName.equals( uc.getName( ) )
						&& uc.getMembers( ).size( ) == 1
						&& uc.getMembers( ).get( 0 ) instanceof Column)
				{
					Column parentColumn = (Column) uc.getMembers( ).get( 0 );
					for (Iterator iterator = dependentTable.getColumns( ).iterator( ); iterator.hasNext( );)
					{
						Object col = iterator.next( );
						if (col instanceof Column)
						{
							Column dependentColumn = (Column) col;
							if (dependentColumn.getDataType( ).getClass( ).equals( parentColumn.getDataType( )
									.getClass( ) )
									&& dependentColumn.getName( ).equals( parentColumn.getName( ) ))
							{
								ReferenceColumnType rct = MartFactory.eINSTANCE.createReferenceColumnType( );
								rct.setName( dependentColumn.getName( ) );
								compoundCommand.append( new AddCommand( editor.getEditingDomain( ),
										reference.getDependentColumn( ),
										rct ) );
							}
						}
					}
				}
			}
			else if (parentUC instanceof Index)
			{
				// The index branch mirrors the unique constraint branch. It reads the single
				// parent column through the IndexMember.
				Index index = (Index) parentUC;
				if (MartModelValidator.isIndexUniqueAndReferencesNotNullableColumns( index )
						&& index.getName( ).equals( uniqueName )
						&& index.getMembers( ).size( ) == 1
						&& index.getMembers( ).get( 0 ) instanceof IndexMember)
				{
					IndexMember indexMember = (IndexMember) index.getMembers( ).get( 0 );
					Column parentColumn = indexMember.getColumn( );
					for (Iterator iterator = dependentTable.getColumns( ).iterator( ); iterator.hasNext( );)
					{
						Object col = iterator.next( );
						if (col instanceof Column)
						{
							Column dependentColumn = (Column) col;
							// For an index the parent type is also read through getDataType.
							if (dependentColumn.getDataType( ).getClass( ).equals( parentColumn.getDataType( ).getClass( ) )
									&& dependentColumn.getName( ).equals( parentColumn.getName( ) ))
							{
								ReferenceColumnType rct = MartFactory.eINSTANCE.createReferenceColumnType( );
								rct.setName( dependentColumn.getName( ) );
								compoundCommand.append( new AddCommand( editor.getEditingDomain( ),
										reference.getDependentColumn( ),
										rct ) );
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Finds the active DiagramEditor
	 * 
	 * @return the active DiagramEditor
	 */
	public static MartDiagramEditor findEditor( )
	{
		// Any exception in the call chain, such as a missing active window or page, yields null,
		// just like an active editor of another type.
		IEditorPart editor = null;
		try
		{
			editor = PlatformUI.getWorkbench( )
					.getActiveWorkbenchWindow( )
					.getActivePage( )
					.getActiveEditor( );
		}
		catch (Exception e)
		{
			return null;
		}
		if (editor instanceof MartDiagramEditor)
		{
			return (MartDiagramEditor) editor;
		}
		return null;
	}

	/**
	 * Searches every editor of the active page and returns the first MartDiagramEditor whose input
	 * path equals the given one. getEditor(true) restores editors that are not yet instantiated,
	 * so calling this can create editor instances.
	 */
	public static MartDiagramEditor findEditor( IPath editorInputPath )
	{
		MartDiagramEditor result = null;
		try
		{
			IEditorReference[] editors = PlatformUI.getWorkbench( )
					.getActiveWorkbenchWindow( )
					.getActivePage( )
					.getEditorReferences( );
			for (int i = 0; i < editors.length; i++)
			{
				if (editors[i].getEditor( true ) instanceof MartDiagramEditor)
				{
					MartDiagramEditor curEditor = (MartDiagramEditor) editors[i].getEditor( true );
					if ((curEditor).getEditorInputPath( ).equals( editorInputPath ))
					{
						return curEditor;
					}
				}
			}
		}
		catch (Exception e)
		{
			return null;
		}
		return null;
	}

	/**
	 * You can give me a table - I will give you a perfect unique constraint
	 * that links to these table
	 * 
	 * @param table
	 * @return Give me a table - I will give you a perfect unique constraint
	 *         that links to these table. Or null if no table is given or no
	 *         suitable constraint exists
	 */
	public static String getPerfectUnique( BaseTable table )
	{
		if (table == null)
			return null;
		// The lookup follows a fixed priority: the primary key first, then the table's only unique
		// constraint, then its only index if the validator accepts it. For example, a table with
		// no primary key, two unique constraints and one qualifying index returns the index name.
		if (table.getPrimaryKey( ) != null)
			return table.getPrimaryKey( ).getName( );
		if (table.getUniqueConstraints( ).size( ) == 1)
			return ((UniqueConstraint) table.getUniqueConstraints( ).get( 0 )).getName( );
		// The index step runs only when the table has exactly one index; with several indexes the
		// result is null.
		if (table.getIndex( ).size( ) == 1)
		{
			for (Iterator iterator = table.getIndex( ).iterator( ); iterator.hasNext( );)
			{
				Object indexObj = iterator.next( );
				if (indexObj instanceof Index)
				{
					Index index = (Index) indexObj;
					if (MartModelValidator.isIndexUniqueAndReferencesNotNullableColumns( index ))
						return index.getName( );
				}
			}
		}
		return null;
	}

	/**
	 * Sets a composite, its background and all its children to the given color.
	 * Used to set the editing color recursively in form input.
	 * 
	 * @param control
	 * @param color
	 */
	public static void setControlBackground( Control control, Color color )
	{
		// Children are coloured first and the control itself last, and the recursion reaches every
		// nested composite.
		if (control instanceof Composite)
		{
			for (Control child : ((Composite) control).getChildren( ))
			{
				setControlBackground( child, color );
			}
		}
		control.setBackground( color );
	}

	/**
	 * Updates the view of the given editpart;
	 * 
	 * @param editPart
	 */
	public static void refreshEditorView( MartEditPart editPart )
	{
		// Looks up the policy installed under the "Canonical" role and refreshes it so the diagram
		// views follow the semantic model. If no such policy is installed, nothing is refreshed.
		CanonicalEditPolicy equivalent = (CanonicalEditPolicy) editPart.getEditPolicy( "Canonical" ); //$NON-NLS-1$
		if (equivalent != null)
			equivalent.refresh( );
	}

	/**
	 * Selects the connection in the diagram in order to see to which two tables
	 * it refers
	 * 
	 * @param editor
	 * @param reference
	 */
	public static void selectReferenceOnCanvas( MartDiagramEditor editor,
			Reference reference )
	{
		if (editor == null || reference == null)
			return;

		// Get the view viewer
		IDiagramGraphicalViewer viewer = editor.getDiagramGraphicalViewer( );
		List referenceItems = null;
		// Parent cardinality 1
		if (reference.getParentCardinality( ) == ParentCardinality._1)
			referenceItems = viewer.findEditPartsForElement( EMFCoreUtil.getProxyID( reference ),
					ReferenceEditPart.class );
		// Parent cardinality N
		else if (reference.getParentCardinality( ) == ParentCardinality.N)
			referenceItems = viewer.findEditPartsForElement( EMFCoreUtil.getProxyID( reference ),
					Reference2EditPart.class );

		if (referenceItems == null)
			return;

		// Select the edge and reveal.
		for (Iterator iter = referenceItems.iterator( ); iter.hasNext( );)
		{
			Object edge = iter.next( );
			if (edge instanceof ConnectionNodeEditPart)
			{
				ConnectionNodeEditPart connectionNode = (ConnectionNodeEditPart) edge;
				if (connectionNode.getModel( ) instanceof Edge)
				{
					EObject edgeElement = ((Edge) connectionNode.getModel( )).getElement( );
					// Only the edge whose view element is this reference is selected. If several
					// edges match, each one deselects the others, so the last one stays selected
					// and revealed.
					if (edgeElement != null && edgeElement.equals( reference ))
					{
						// Select exactly one element, deselect all others
						viewer.deselectAll( );
						viewer.select( connectionNode );
						viewer.reveal( connectionNode );
					}
				}
			}
		}
	}

	/**
	 * Finds a table in the given editors canvas area
	 * 
	 * @param editor
	 * @param table
	 * @return The table or null if not found
	 */
	public static Table findTableInCanvas( MartDiagramEditor editor,
			BaseTable table )
	{
		if (table == null)
			return null;
		// The BaseTable must have a schema, because its name is read without a null check.
		return findTableInCanvas( editor, table.getSchema( ).getName( ), table.getName( ) );
	}

	/**
	 * Finds a table in the given editors canvas area
	 * 
	 * @param editor
	 * @param schemaName
	 * @param tableName
	 * @return The table or null if table or schema or editor is null or if
	 *         table cannot be found
	 */
	public static Table findTableInCanvas( MartDiagramEditor editor,
			String schemaName,
			String tableName )
	{
		if (tableName == null || schemaName == null || editor == null)
			return null;

		EList elements = null;
		// Tables are searched only when the diagram's root element is a Mart; otherwise the result
		// is null.
		EObject element = editor.getDiagram( ).getElement( );
		if (element instanceof Mart)
		{
			elements = ((Mart) element).getTable( );
			for (Iterator iterator = elements.iterator( ); iterator.hasNext( );)
			{
				Table next = (Table) iterator.next( );
				// Matching is exact and case-sensitive on both table name and schema, and the
				// first match wins.
				if (next.getName( ).equals( tableName ) && next.getSchema( ).equals( schemaName ))
				{
					return next;
				}
			}
		}
		return null;
	}

	/**
	 * Selects the given table in the diagram and reveals it
	 * 
	 * @param editor
	 * @param table
	 */
	public static void selectTableOnCanvas( MartDiagramEditor editor,
			Table table )
	{
		if (editor != null && table != null)
		{
			IDiagramGraphicalViewer viewer = editor.getDiagramGraphicalViewer( );
			// Finds the table's edit parts through its proxy ID. Selection then follows the same
			// rules as for references: a match needs a Node view whose element is this table.
			List tableObjects = viewer.findEditPartsForElement( EMFCoreUtil.getProxyID( table ),
					TableEditPart.class );
			if (tableObjects == null)
				return;

			for (Iterator iterator = tableObjects.iterator( ); iterator.hasNext( );)
			{
				Object possibleTable = iterator.next( );
				if (possibleTable instanceof TableEditPart)
				{
					TableEditPart tep = (TableEditPart) possibleTable;
					Object tepModel = tep.getModel( );
					if (tepModel instanceof Node)
					{
						EObject tepElement = ((Node) tepModel).getElement( );
						if (tepElement instanceof Table && tepElement.equals( table ))
						{
							// Select exactly one element, deselect all others
							viewer.deselectAll( );
							viewer.select( tep );
							viewer.reveal( tep );
						}
					}
				}
			}
		}
	}

	/**
	 * Opens the properties view and refreshes the selection.
	 */
	public static void openPropertiesViewAndRefreshSelection( )
	{
		try
		{
			// showView opens the property sheet, or activates it if it is already open.
			PlatformUI.getWorkbench( )
					.getActiveWorkbenchWindow( )
					.getActivePage( )
					.showView( "org.eclipse.ui.views.PropertySheet" ); //$NON-NLS-1$
			IEditorPart part = PlatformUI.getWorkbench( )
					.getActiveWorkbenchWindow( )
					.getActivePage( )
					.getActiveEditor( );
			// Passes the diagram viewer's current selection to the property sheet, so the sheet
			// shows the diagram's selection rather than its own.
			if (part instanceof MartDiagramEditor)
			{
				PropertySheetUtil.setCurrentPageSelection( part,
						((MartDiagramEditor) part).getDiagramGraphicalViewer( )
								.getSelection( ) );
			}
		}
		catch (PartInitException e)
		{
			// Only PartInitException from showView is handled, and it is logged with the status
			// manager.
			ErrorHandler.logWithStatusManager( Messages.MartDiagramUtilities_ErrorOpeningPropertiesView, e );
		}
	}
}
