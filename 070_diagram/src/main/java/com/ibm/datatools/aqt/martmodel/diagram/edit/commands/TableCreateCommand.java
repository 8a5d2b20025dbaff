package com.ibm.datatools.aqt.martmodel.diagram.edit.commands;

import com.ibm.datatools.aqt.martmodel.MartPackage;
import com.ibm.datatools.aqt.martmodel.Table;
import com.ibm.datatools.aqt.martmodel.diagram.part.MartDiagramEditor;
import com.ibm.datatools.aqt.martmodel.diagram.utilities.CreateTablesAndReferencesUtility;
import com.ibm.datatools.aqt.martmodel.diagram.utilities.MartDiagramUtilities;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.type.core.commands.CreateElementCommand;
import org.eclipse.gmf.runtime.emf.type.core.requests.CreateElementRequest;
import org.eclipse.gmf.runtime.notation.View;

/**
 * this class is used when adding a new existing table (brought over from the left pane into the
 * right pane containing the mart diagram)
 * 
 * 
 */
/**
 * @generated
 */
public class TableCreateCommand extends CreateElementCommand {

	/**
	 * @generated NOT
	 */
	BaseTable baseTable;

	/**
	 * @generated
	 */
	public TableCreateCommand(CreateElementRequest request) {
		super(request);
	}

	/**
	 * @generated NOT
	 */
	public TableCreateCommand(CreateElementRequest request,
			BaseTable baseTable) {
		this(request);
		this.baseTable = baseTable;
	}

	MartDiagramEditor mde;

	/**
	 * @generated NOT
	 */
	public TableCreateCommand(CreateElementRequest request,
			BaseTable baseTable, MartDiagramEditor mde) {
		this(request, baseTable);
		this.mde = mde;
	}

	/**
	 * @generated
	 */
	protected EObject getElementToEdit() {
		EObject container = ((CreateElementRequest) getRequest())
				.getContainer();
		if (container instanceof View) {
			container = ((View) container).getElement();
		}
		return container;
	}

	/**
	 * @generated
	 */
	protected EClass getEClassToEdit() {
		return MartPackage.eINSTANCE.getMart();
	}

	/**
	 * @generated NOT
	 */
	protected CommandResult doExecuteWithResult(
			IProgressMonitor monitor, IAdaptable info)
			throws ExecutionException {

		CommandResult result = super
				.doExecuteWithResult(monitor, info);

		if (baseTable != null) {
			Table newTable = (Table) getNewElement();

			// look up the editor if none was supplied
			if (mde == null) {
				mde = MartDiagramUtilities.findEditor();
			}

			if (mde != null) {
				// fill the new table with data from the SQL metadata baseTable
				CreateTablesAndReferencesUtility
						.fillEmfTableWithDataFromBaseTable(mde, newTable,
								baseTable, null);
			}
		}

		return result;
	}
}
