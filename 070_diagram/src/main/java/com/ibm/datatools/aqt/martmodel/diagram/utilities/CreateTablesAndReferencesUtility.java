package com.ibm.datatools.aqt.martmodel.diagram.utilities;

import com.ibm.datatools.aqt.martmodel.DataType;
import com.ibm.datatools.aqt.martmodel.MartPackage;
import com.ibm.datatools.aqt.martmodel.Table;
import com.ibm.datatools.aqt.martmodel.diagram.edit.commands.ColumnCreateCommand;
import com.ibm.datatools.aqt.martmodel.diagram.edit.commands.MultipleTableCreateCommand;
import com.ibm.datatools.aqt.martmodel.diagram.edit.parts.TableEditPart;
import com.ibm.datatools.aqt.martmodel.diagram.part.MartDiagramEditor;
import com.ibm.datatools.aqt.martmodel.diagram.providers.MartElementTypes;
import com.ibm.datatools.aqt.martmodel.diagram.wizards.AddTableToCanvasWizard;
import com.ibm.datatools.aqt.martmodel.diagram.wizards.AddTableToCanvasWizardFirstPage;
import com.ibm.datatools.aqt.utilities.AqtErrorMessages;
import com.ibm.datatools.aqt.utilities.DatabaseCache;
import com.ibm.datatools.aqt.utilities.ErrorHandler;
import com.ibm.datatools.aqt.utilities.SupportedDatatypes;
import com.ibm.datatools.modeler.properties.common.PropertyUtil;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.RootEditPart;
import org.eclipse.gmf.runtime.diagram.ui.actions.internal.ArrangeAction;
import org.eclipse.gmf.runtime.diagram.ui.commands.SetBoundsCommand;
import org.eclipse.gmf.runtime.diagram.ui.editparts.DiagramRootEditPart;
import org.eclipse.gmf.runtime.draw2d.ui.mapmode.IMapMode;
import org.eclipse.gmf.runtime.draw2d.ui.mapmode.MapModeUtil;
import org.eclipse.gmf.runtime.emf.type.core.requests.CreateElementRequest;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;

/**
 * A collection of utility methods to manipulate tables and references on the Mart diagram editor
 * canvas
 */
public class CreateTablesAndReferencesUtility {

	/**
	 * Sets the column's name, type, precision, scale and nullable fields with values retrieved from
	 * the corresponding BaseTable column. If the "supported" parameter is true, the column's
	 * "accelerated" field is set according to whether its datatype is supported; otherwise it is
	 * set to false
	 * 
	 * @param mde
	 *            the editor used to edit the column's field
	 * @param column
	 *            the BaseTable column with values to fill in
	 * @param emfColumn
	 *            the EMF column to fill in
	 * @param supported
	 *            true if the column may be set as supported, false otherwise
	 */
	public static void fillEmfColumnWithDataFromBaseTableColumn(
			final MartDiagramEditor mde, final Column column,
			final com.ibm.datatools.aqt.martmodel.Column emfColumn,
			boolean supported) {
		if (mde == null) {
			throw new IllegalArgumentException(
					Messages.CreateTablesAndReferencesUtility_EditorCantBeNull);
		}
		if (column == null) {
			throw new IllegalArgumentException(
					Messages.CreateTablesAndReferencesUtility_BaseColumnCantBeNull);
		}
		if (emfColumn == null) {
			throw new IllegalArgumentException(
					Messages.CreateTablesAndReferencesUtility_EmfColumnCantBeNull);
		}

		// All settings go into one compound command so they run as a single step on the editing
		// domain's command stack.
		CompoundCommand cc = new CompoundCommand();
		cc.append(new SetCommand(mde.getEditingDomain(), emfColumn,
				MartPackage.eINSTANCE.getColumn_Name(), column.getName()));
		// The SQL type name is looked up in the Mart DataType enumeration and is also used below
		// for the accelerated check, so both rely on the same name.
		String datatype = column.getDataType().getName();
		cc.append(new SetCommand(mde.getEditingDomain(), emfColumn,
				MartPackage.eINSTANCE.getColumn_DataType(), DataType
						.getByName(datatype)));
		cc.append(new SetCommand(mde.getEditingDomain(), emfColumn,
				MartPackage.eINSTANCE.getColumn_Precision(),
				getColumnPrecision(column)));
		cc.append(new SetCommand(mde.getEditingDomain(), emfColumn,
				MartPackage.eINSTANCE.getColumn_Scale(), getColumnScale(column)));
		// When supported is false, the column is never marked accelerated, whatever its datatype.
		if (supported) {
			cc
					.append(new SetCommand(
							mde.getEditingDomain(),
							emfColumn,
							MartPackage.eINSTANCE.getColumn_Accelerated(),
							SupportedDatatypes.isSupportedDatatype(datatype)));
		} else {
			cc.append(new SetCommand(mde.getEditingDomain(), emfColumn,
					MartPackage.eINSTANCE.getColumn_Accelerated(), Boolean.FALSE));
		}
		if (column.isNullable()) {
			cc.append(new SetCommand(mde.getEditingDomain(), emfColumn,
					MartPackage.eINSTANCE.getColumn_Nullable(), true));
		} else {
			cc.append(new SetCommand(mde.getEditingDomain(), emfColumn,
					MartPackage.eINSTANCE.getColumn_Nullable(), false));
		}

		// syncExec runs the command on the UI thread and blocks the caller until it has finished,
		// so the column is fully filled in when this method returns, even when it is called from a
		// background job.
		Display.getDefault().syncExec(new Runnable() {
			public void run() {
				mde.getEditingDomain().getCommandStack().execute(cc);
			}
		});
	}

	/**
	 * Gets the scale of the specified database table column. If the column's datatype is scalable,
	 * a BigInteger containing the scale is returned. If the column's datatype is not scalable or if
	 * it is not a primitive datatype, a null value is returned
	 * 
	 * @param column
	 *            the column we want to obtain the scale of
	 * @return the scale of the column, or null if the column possesses no scale
	 */
	public static BigInteger getColumnScale(Column column) {
		org.eclipse.datatools.modelbase.sql.datatypes.DataType type = column.getDataType();
		// Only predefined SQL types carry a scale here; distinct or user-defined types fall
		// through and give null.
		if (type instanceof PredefinedDataType) {
			if (PropertyUtil.isScaleSupported(column,
					(PredefinedDataType) type)) {
				int scale = PropertyUtil
						.getScale((PredefinedDataType) type);
				// The int scale is converted through its decimal string, so a scale of 2 becomes
				// BigInteger 2.
				return new BigInteger(Integer.toString(scale));
			}
		}
		return null;
	}

	/**
	 * Gets the precision of the specified database table column. If the column's datatype is
	 * precision-capable, then a BigInteger containing its precision is returned. If the datatype is
	 * not precision-capable but is capable of possessing a length, then its length is returned.
	 * Finally, if the datatype has no precision or length, then null is returned
	 * 
	 * @param column
	 *            the column whose precision we want to obtain
	 * @return the column's precision or length, or null if the column possesses neither
	 */
	public static BigInteger getColumnPrecision(Column column) {
		org.eclipse.datatools.modelbase.sql.datatypes.DataType type = column.getDataType();
		if (type instanceof PredefinedDataType) {
			// Precision is tried before length, so a type that supports both reports its
			// precision; for example DECIMAL(10,2) gives 10, and a type with only a length, such
			// as one declared CHAR(20), gives 20.
			if (PropertyUtil.isPrecisionSupported(column,
					(PredefinedDataType) type)) {
				int precision = PropertyUtil
						.getPrecision((PredefinedDataType) type);
				return new BigInteger(Integer.toString(precision));
			} else if (PropertyUtil.isLengthSupported(column,
					(PredefinedDataType) type)) {
				int length = PropertyUtil
						.getLength((PredefinedDataType) type);
				return new BigInteger(Integer.toString(length));
			}
		}
		return null;
	}

	/**
	 * Opens the Add Table to canvas wizard and preselects a given set of tables. The "add related
	 * tables" checkbox is always checked initially. Nothing happens if the editor's database cache
	 * is not available or does not contain all of the given tables
	 * 
	 * @param editor
	 *            the editor into which tables will be added upon completion
	 * @param tables
	 *            an array of tables that will be initially checked in the table list
	 * @param addRelatedTables
	 *            flag passed on to the wizard
	 */
	public static void openAddTableWizardWithTablesSelected(
			MartDiagramEditor editor, BaseTable[] tables,
			boolean addRelatedTables) {
		DatabaseCache cache = editor.getDbCache();
		// Returns without opening anything when the cache is missing or not initialized, because
		// the wizard would have no table list to work from.
		if (cache == null || !cache.isInitialized(true)) {
			return;
		}

		// If even one table is missing from the cache, the wizard is not shown at all.
		for (BaseTable table : tables) {
			if (!cache.containsTable(table)) {
				return;
			}
		}

		IResource resource = (IResource) editor.getEditorInput().getAdapter(
				IResource.class);
		AddTableToCanvasWizard wizard = new AddTableToCanvasWizard(editor,
				addRelatedTables, resource);
		wizard.init(PlatformUI.getWorkbench(), null);
		WizardDialog dialog = new WizardDialog(PlatformUI.getWorkbench()
				.getActiveWorkbenchWindow().getShell(), wizard);
		// The dialog has to be created before its pages can be reached and prechecked.
		dialog.create();

		// Precheck the specified tables on the wizard's first page
		AddTableToCanvasWizardFirstPage page = (AddTableToCanvasWizardFirstPage) wizard
				.getPages()[0];
		for (BaseTable table : tables) {
			page.handleCheckStateChange(table, true);
		}

		// The related-tables checkbox is always checked here, whatever the addRelatedTables
		// argument.
		page.setAddRelTablesButtonSelection(true);
		wizard.getContainer().updateButtons();

		// With tables prechecked the first page is skipped; with an empty array the user starts on
		// the table list.
		if (tables.length > 0) {
			dialog.showPage(wizard.getPages()[1]);
		}

		CreateElementRequest request = new CreateElementRequest(editor
				.getEditingDomain(), editor.getDiagram().getElement(),
				MartElementTypes.Table_1001);
		// The command owns the dialog and wizard and applies whatever the user confirms; execute
		// failures are logged and not rethrown.
		MultipleTableCreateCommand command = new MultipleTableCreateCommand(
				request, dialog, wizard);
		try {
			command.execute(new NullProgressMonitor(), null);
		} catch (ExecutionException e) {
			ErrorHandler.logWithStatusManager(AqtErrorMessages.AQT00001E, e);
		}
	}

	/**
	 * Adds the specified tables to the given editor's canvas by scheduling a user-visible
	 * {@link TableAddingThread} job
	 * 
	 * @param editor
	 *            the editor used for the current mart model diagram
	 * @param tables
	 *            the tables to add to the given Mart
	 * @param point
	 *            the location passed on to the adding job
	 */
	public static void addTablesToCanvas(MartDiagramEditor editor,
			BaseTable[] tables, Point point) {
		TableAddingThread thread = new TableAddingThread(editor, tables, point);
		// Marking the job as a user job makes its progress visible in the UI.
		thread.setUser(true);
		thread.schedule();
	}

	/**
	 * Performs the "Arrange All" action on the specified MartDiagramEditor's tables with the
	 * default layout options
	 * 
	 * @param mde
	 *            the editor whose tables should be arranged
	 */
	public static void arrangeAllTables(final MartDiagramEditor mde) {
		try {
			// asyncExec returns at once, so the arrangement happens later on the UI thread, and
			// exceptions from it are dropped.
			Display.getDefault().asyncExec(new Runnable() {
				public void run() {
					try {
						// Focus goes to the diagram viewer first so the arrange action acts on
						// this editor's page.
						mde.getDiagramGraphicalViewer().getControl()
								.setFocus();
						ArrangeAction arrange = ArrangeAction
								.createArrangeAllAction(mde.getEditorSite()
										.getPage());
						arrange.init();
						arrange.setup();
						arrange.run();
					} catch (Exception e) {
						
					}
				}
			});
		} catch (Exception e) {
			
		}
	}

	/**
	 * Resizes all the tables on the Mart diagram editor to their default sizes
	 * 
	 * @param editor
	 *            the editor on which all tables should be resized
	 */
	public static void resizeAllTables(MartDiagramEditor editor) {
		@SuppressWarnings("unchecked")
		List<EditPart> parts = editor.getDiagramEditPart().getChildren();
		NullProgressMonitor progress = new NullProgressMonitor();
		// Only table parts are resized; other children of the diagram are skipped. Failures for
		// one table are dropped and the loop continues with the next.
		for (EditPart editPart : parts) {
			if (editPart instanceof TableEditPart) {
				TableEditPart tep = (TableEditPart) editPart;
				SetBoundsCommand command = createResizeTableCommand(editor, tep);
				try {
					command.execute(progress, null);
				} catch (ExecutionException e) {
					
				}
			}
		}
	}

	/**
	 * Creates a resize command to resize the provided EditPart to a new default size
	 * 
	 * @param editor
	 *            the mart diagram editor used to provide editing domain
	 * @param part
	 *            the editpart to resize
	 * @return a SetBoundsCommand setting the provided EditPart to the default size
	 */
	public static SetBoundsCommand createResizeTableCommand(
			final MartDiagramEditor editor, final EditPart part) {
		RootEditPart root = part.getRoot();
		IMapMode mapMode = null;
		if (root instanceof DiagramRootEditPart) {
			mapMode = ((DiagramRootEditPart) root).getMapMode();
		} else {
			// Falls back to the default map mode when the part is not under a diagram root.
			mapMode = MapModeUtil.getMapMode();
		}
		if (part.getModel() instanceof Node) {
			Node model = (Node) part.getModel();
			if (model.getElement() instanceof com.ibm.datatools.aqt.martmodel.Table) {
				com.ibm.datatools.aqt.martmodel.Table table = (com.ibm.datatools.aqt.martmodel.Table) model
						.getElement();
				int numColumns = table.getColumn().size();
				// The height is 188 device pixels for 8 or more columns, less 18 for each missing
				// column; for example 3 columns give 188 - 5*18 = 98.
				int height = 188;
				if (numColumns < 8) {
					height = height - (8 - numColumns) * 18;
				}

				// The width is 200*3/4 = 150 device pixels, converted like the height to logical
				// units with the map mode.
				SetBoundsCommand command = new SetBoundsCommand(editor
						.getEditingDomain(), "", part, new Dimension(
						mapMode.DPtoLP(200 * 3 / 4), mapMode
								.DPtoLP(height)));
				return command;
			}
		}
		// Returns null for parts whose model is not a node holding a Mart table; callers must
		// check for it.
		return null;
	}

	/**
	 * Selects the given edit parts on the Mart diagram editor and performs the "Arrange Selection"
	 * action on them. Nothing happens if there are fewer parts than tables or at most one part
	 * 
	 * @param editor
	 *            the editor whose tables should be arranged
	 */
	public static void arrangeSelectedTables(final MartDiagramEditor editor,
			Set<com.ibm.datatools.aqt.martmodel.Table> resetTables,
			List<EditPart> validParts) {
		// Returns without arranging when some reset tables have no valid part, or when there is
		// nothing to arrange between.
		if (validParts.size() < resetTables.size()) {
			return;
		}
		try {
			if (validParts.size() <= 1) {
				return;
			}
			// The selection is set first because "Arrange Selection" works on the viewer's current
			// selection.
			editor.getDiagramGraphicalViewer().getControl().setFocus();
			editor.getDiagramGraphicalViewer().setSelection(
					new StructuredSelection(validParts));
			final ArrangeAction arrange = ArrangeAction
					.createArrangeSelectionAction(editor.getEditorSite()
							.getPage());
			arrange.init();
			arrange.setActionDefinitionId("arrangeSelectionAction");
			arrange
					.setup();
			// init and setup run now, but run is deferred to the UI thread so the new selection is
			// in place when it runs.
			Display.getDefault().asyncExec(new Runnable() {
				public void run() {
					arrange.run();
				}
			});
		} catch (Exception e) {
			
		}
	}

	/**
	 * Copies the name and schema of the base table into the EMF table, then creates and fills one
	 * EMF column per base column. Null emfTable or baseTable is rejected; a null
	 * selectedColumnNames marks every column as selectable.
	 */
	public static Table fillEmfTableWithDataFromBaseTable(
			final MartDiagramEditor mde, Table emfTable, BaseTable baseTable,
			Set<String> selectedColumnNames) {
		if (emfTable == null) {
			throw new IllegalArgumentException(
					Messages.CreateTablesAndReferencesUtility_EmfCantBeNull);
		}
		if (baseTable == null) {
			throw new IllegalArgumentException(
					Messages.CreateTablesAndReferencesUtility_BaseCantBeNull);
		}
		CompoundCommand cc = new CompoundCommand();
		cc.append(new SetCommand(mde.getEditingDomain(), emfTable,
				MartPackage.eINSTANCE.getTable_Name(), baseTable.getName()));
		cc.append(new SetCommand(mde.getEditingDomain(), emfTable,
				MartPackage.eINSTANCE.getTable_Schema(), baseTable.getSchema()
						.getName()));
		// The name and schema are committed on the UI thread before any column is created.
		Display.getDefault().syncExec(new Runnable() {
			public void run() {
				mde.getEditingDomain().getCommandStack().execute(cc);
			}
		});
		//
		// Create all the columns on the corresponding Mart
		//
		String namePrefix = baseTable.getSchema().getName() + "."
				+ baseTable.getName() + ".";
		for (Iterator iterator = baseTable.getColumns().iterator(); iterator
				.hasNext();) {
			final Column column = (Column) iterator.next();

			CreateElementRequest request;
			final ColumnCreateCommand colCreateCommand;
			// Primary key membership is checked before foreign key, so a column that is in both
			// becomes a PK column.
			if (column.isPartOfPrimaryKey()) {
				request = new CreateElementRequest(mde.getEditingDomain(),
						emfTable, MartElementTypes.PKColumn_2002);
				colCreateCommand = new ColumnCreateCommand(request);
			} else if (column.isPartOfForeignKey()) {
				request = new CreateElementRequest(mde.getEditingDomain(),
						emfTable, MartElementTypes.FKColumn_2003);
				colCreateCommand = new ColumnCreateCommand(request);
			} else {
				request = new CreateElementRequest(mde.getEditingDomain(),
						emfTable, MartElementTypes.NonPKColumn_2001);
				colCreateCommand = new ColumnCreateCommand(request);
			}
			Display.getDefault().syncExec(new Runnable() {
				public void run() {
					try {
						colCreateCommand.execute(null, null);
					} catch (ExecutionException e) {
						ErrorHandler
								.logWithStatusManager(AqtErrorMessages.AQT00001E, e);
					}
				}
			});
			// The new element is read only after syncExec has returned, because the create command
			// has run by then.
			com.ibm.datatools.aqt.martmodel.Column emfColumn = (com.ibm.datatools.aqt.martmodel.Column) colCreateCommand
					.getNewElement();
			boolean columnSelected = (selectedColumnNames == null) ? true
					: selectedColumnNames.contains(namePrefix
							+ column.getName());
			fillEmfColumnWithDataFromBaseTableColumn(mde, column, emfColumn,
					columnSelected);
		}
		return emfTable;
	}
}
