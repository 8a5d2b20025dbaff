package com.ibm.datatools.diagram.core.services;

import com.ibm.datatools.datanotation.DataDiagramKind;
import com.ibm.datatools.datanotation.DataDiagramNotation;
import com.ibm.datatools.datanotation.DataDiagramViewKind;
import com.ibm.datatools.diagram.core.explorer.virtual.IDiagramFolder;
import com.ibm.datatools.diagram.core.explorer.virtual.IOverviewDiagramNode;
import com.ibm.datatools.diagram.core.explorer.virtual.IVirtualNodeFactory;
import com.ibm.datatools.diagram.internal.core.commands.IHierarchyDiagramHelper;
import com.ibm.datatools.diagram.internal.core.commands.IRelationshipDiagramHelper;
import com.ibm.datatools.diagram.internal.core.services.ServiceManager;

import java.util.List;

import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.jface.viewers.IStructuredSelection;

/**
 * An interface to provide references to important services implementing
 * important services for Data Diagram. Those services include:
 * {@link IVirtualNodeFactory}
 */
public interface IServiceManager
{
	/**
	 * Singleton
	 */
	public static IServiceManager INSTANCE = new ServiceManager();

	/**
	 * @return an {@link IVirtualNodeFactory}
	 */
	public IVirtualNodeFactory getVirtualNodeFactory();

	/**
	 * This method provides a shortcut for opening a common
	 * <code>DBOverview</code> diagram based on provided parameters:
	 * 
	 * @param command
	 *          {@link IDiagramCreationCommand} which creates overview diagram
	 * @param selection
	 *          {@link IStructuredSelection} of either {@link Database}s or
	 *          {@link Schema}s
	 * @param databaseSQLObjectsType
	 *          String indicating SQLObjects type
	 * @param dataDiagramNotation
	 *          {@link DataDiagramNotation}.
	 * @param dataDiagramKind
	 *          {@link DataDiagramKind}
	 * @param dataDiagramViewKind
	 *          {@link DataDiagramViewKind}
	 * @param tableWhereClause
	 *          String representation of SQL WHERE clause
	 * @param showAllTables
	 *          if all tables should be shown in populated diagram
	 * @param showAllViews
	 *          if all views should be shown in populated diagram
	 * @param relHelper
	 *          {@link IRelationshipDiagramHelper}
	 * @return
	 */
	public Diagram addDBOverviewDiagram(IDiagramCreationCommand command,
			IStructuredSelection selection, String databaseSQLObjectsType,
			DataDiagramNotation dataDiagramNotation,
			DataDiagramKind dataDiagramKind,
			DataDiagramViewKind dataDiagramViewKind, String tableWhereClause,
			boolean showAllTables, boolean showAllViews,
			IRelationshipDiagramHelper relHelper);

	/**
	 * This method will add an IOverviewDiagramNode to the specified diagram
	 * folder.
	 * 
	 * @param command
	 *          {@link IDiagramCreationCommand} which creates overview diagram
	 * @param diagramFolder
	 *          {@link IDiagramFolder}
	 * @param databaseSQLObjectsType
	 *          String indicating SQLObjects type
	 * @param databaseQualifierName
	 *          String for the object type
	 * @param defaultDiagram
	 *          Boolean default diagram indicator
	 * @param dataDiagramNotation
	 *          {@link DataDiagramNotation}.
	 * @param dataDiagramKind
	 *          {@link DataDiagramKind}
	 * @param dataDiagramViewKind
	 *          {@link DataDiagramViewKind}
	 * @param tableWhereClause
	 *          String representation of SQL WHERE clause
	 * @param showAllTables
	 *          if all tables should be shown in populated diagram
	 * @param showAllViews
	 *          if all views should be shown in populated diagram
	 * @return
	 */
	public IOverviewDiagramNode addOverviewDiagram(
			IDiagramCreationCommand command, IDiagramFolder diagramFolder,
			String databaseSQLObjectsType, String databaseQualifierName,
			boolean defaultDiagram, DataDiagramNotation dataDiagramNotation,
			DataDiagramKind dataDiagramKind,
			DataDiagramViewKind dataDiagramViewKind, String tableWhereClause,
			List sqlObjectList, boolean showAllTables, boolean showAllViews,
			IRelationshipDiagramHelper relHelper);

	/**
	 * This method will add an IOverviewDiagramNode to the specified diagram
	 * folder.
	 * 
	 * @param command
	 *          {@link IDiagramCreationCommand} which creates overview diagram
	 * @param diagramFolder
	 *          {@link IDiagramFolder}
	 * @param databaseSQLObjectsType
	 *          String indicating SQLObjects type
	 * @param databaseQualifierName
	 *          String for the object type
	 * @param defaultDiagram
	 *          Boolean default diagram indicator
	 * @param dataDiagramNotation
	 *          {@link DataDiagramNotation}.
	 * @param dataDiagramKind
	 *          {@link DataDiagramKind}
	 * @param dataDiagramViewKind
	 *          {@link DataDiagramViewKind}
	 * @param tableWhereClause
	 *          String representation of SQL WHERE clause
	 * @param showAllTables
	 *          if all tables should be shown in populated diagram
	 * @param showAllViews
	 *          if all views should be shown in populated diagram
	 * @param hHelper
	 *          {@link IHierarchyDiagramHelper} for creating tables/views
	 *          hierarchy
	 * @return
	 */
	public IOverviewDiagramNode addOverviewDiagram(
			IDiagramCreationCommand command, IDiagramFolder diagramFolder,
			String databaseSQLObjectsType, String databaseQualifierName,
			boolean defaultDiagram, DataDiagramNotation dataDiagramNotation,
			DataDiagramKind dataDiagramKind,
			DataDiagramViewKind dataDiagramViewKind, String tableWhereClause,
			List sqlObjectList, boolean showAllTables, boolean showAllViews,
			IRelationshipDiagramHelper relHelper, IHierarchyDiagramHelper hHelper);

	/**
	 * This method will add an IOverviewDiagramNode to the specified diagram
	 * folder, with an optional {@link Diagram} refresh in case diagram is
	 * already opened
	 * 
	 * @param command
	 *          {@link IDiagramCreationCommand} which creates overview diagram
	 * @param diagramFolder
	 *          {@link IDiagramFolder}
	 * @param databaseSQLObjectsType
	 *          String indicating SQLObjects type
	 * @param databaseQualifierName
	 *          String for the object type
	 * @param defaultDiagram
	 *          Boolean default diagram indicator
	 * @param dataDiagramNotation
	 *          {@link DataDiagramNotation}.
	 * @param dataDiagramKind
	 *          {@link DataDiagramKind}
	 * @param dataDiagramViewKind
	 *          {@link DataDiagramViewKind}
	 * @param tableWhereClause
	 *          String representation of SQL WHERE clause
	 * @param showAllTables
	 *          if all tables should be shown in populated diagram
	 * @param showAllViews
	 *          if all views should be shown in populated diagram
	 * @param hHelper
	 *          {@link IHierarchyDiagramHelper} for creating tables/views
	 *          hierarchy
	 * @param refresh
	 *          Boolean indicating whether diagram should be forcefully refreshed
	 *          or not
	 * @return
	 */
	public IOverviewDiagramNode addOverviewDiagram(
			IDiagramCreationCommand command, IDiagramFolder diagramFolder,
			String databaseSQLObjectsType, String databaseQualifierName,
			boolean defaultDiagram, DataDiagramNotation dataDiagramNotation,
			DataDiagramKind dataDiagramKind,
			DataDiagramViewKind dataDiagramViewKind, String tableWhereClause,
			List sqlObjectList, boolean showAllTables, boolean showAllViews,
			IRelationshipDiagramHelper relHelper, IHierarchyDiagramHelper hHelper, boolean refresh);

	/**
	 * This method will try to open the overview diagram.
	 * 
	 * @param command
	 *          {@link IDiagramCreationCommand} which creates overview diagram
	 * @param diagramModel
	 *          {@link IOverviewDiagramNode} overview diagram
	 * @param databaseSQLObjectsType
	 *          String indicating SQLObjects type
	 * @param databaseQualifierName
	 *          String for the object type
	 * @param dataDiagramNotation
	 *          {@link DataDiagramNotation}.
	 * @param dataDiagramKind
	 *          {@link DataDiagramKind}
	 * @param dataDiagramViewKind
	 *          {@link DataDiagramViewKind}
	 * @param tableWhereClause
	 *          String representation of SQL WHERE clause
	 * @param sqlObjectList
	 *          List of SQLObjects
	 * @param relHelper
	 *          {@link IRelationshipDiagramHelper}
	 */
	public void openOverviewDiagram(IDiagramCreationCommand command,
			IOverviewDiagramNode diagramModel, String databaseSQLObjectsType,
			String databaseQualifierName, DataDiagramNotation dataDiagramNotation,
			DataDiagramKind dataDiagramKind,
			DataDiagramViewKind dataDiagramViewKind, String tableWhereClause,
			List sqlObjectList, IRelationshipDiagramHelper relHelper);

}
