/*
 * Turns palette requests on the storage diagram into model changes: creating a table space under
 * the diagram's database instance, and linking a table space to a table by adding the table to the
 * table space's tables. understandsRequest and the two supports methods decide which requests
 * reach the command builders. Each builder returns a composite command that first changes the
 * model and then adapts the model element into a diagram element of the requested EClass. A
 * DomainElementInfo carries that element from the first step to the second, and getPSMElement
 * resolves diagram elements back to model objects.
 */
package com.ibm.datatools.db2.zseries.storage.diagram.ui.viz;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.core.ui.diagram.adapters.ISQLObjectAdapter;
import com.ibm.datatools.db2.zseries.storage.diagram.ui.ZSeriesStorageDiagramUIPlugin;
import com.ibm.datatools.db2.zseries.ui.command.ZSeriesCommandFactory;
import com.ibm.datatools.viz.sqlmodel.internal.util.ElementVizProvider;
import com.ibm.db.models.db2.zSeries.ZSeriesDatabaseInstance;
import com.ibm.db.models.db2.zSeries.ZSeriesPackage;
import com.ibm.db.models.db2.zSeries.ZSeriesTable;
import com.ibm.db.models.db2.zSeries.ZSeriesTableSpace;
import com.ibm.xtools.mmi.core.ITarget;
import com.ibm.xtools.mmi.core.ITargetSynchronizer;
import com.ibm.xtools.umlviz.ui.internal.commands.AbstractDomainElementCommand;
import com.ibm.xtools.umlviz.ui.internal.commands.AdaptDomainElementInfoCommand;
import com.ibm.xtools.umlviz.ui.internal.util.DomainElementInfo;

import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.common.core.command.CompositeCommand;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.gmf.runtime.diagram.core.internal.services.semantic.AbstractSemanticProvider;
import org.eclipse.gmf.runtime.diagram.core.internal.services.semantic.CreateComponentElementRequest;
import org.eclipse.gmf.runtime.diagram.core.internal.services.semantic.CreateRelationshipElementRequest;
import org.eclipse.gmf.runtime.diagram.core.internal.services.semantic.SemanticRequest;
import org.eclipse.gmf.runtime.notation.Diagram;

public class ZSeriesStorageDiagramSemanticProvider extends AbstractSemanticProvider {

	/**
	 * Shared editing domain passed to every adapt command this provider builds.
	 */
	private static final TransactionalEditingDomain DOMAIN = 
		DataToolsPlugin.getDefault().getEditingDomain();
	
	private EObject getContext(EObject contextObject) {
		if ((contextObject instanceof Diagram)) {
			return contextObject.eContainer().eContainer();
		}

		return contextObject;
	}
	
	/**
	 * Accepts only relationship and component creation requests; for every other request type this
	 * provider declines.
	 */
	protected boolean understandsRequest(SemanticRequest semanticRequest) {

		Object requestType = semanticRequest.getRequestType();

		if (("create_relationship_element" == requestType) ||  //$NON-NLS-1$
			("create_component_element" == requestType)) { //$NON-NLS-1$

			return true;
		}

		return false;
	}
	
	/**
	 * Only the table space item type is supported for component creation; other item types,
	 * including the table realization type, are rejected.
	 */
	protected boolean supportsCreateComponentElementRequest(CreateComponentElementRequest semanticRequest) {

		if (!(semanticRequest.getElementType() instanceof ZSeriesItemTypeInfo)) {

			return false;
		}
 
		if (semanticRequest.getElementType() == ZSeriesItemTypeInfo.ZSERIES_TABLESPACE_TYPE_INFO) {

			return true;
		}
		else {

			return false;
		}
	}
	
	/**
	 * For the table realization type, domainModel picks the end to check: true requires the source
	 * to resolve to a table space, false requires the target to resolve to a table. An end that is
	 * not an ITarget, or any other element type, gives false.
	 */
	protected boolean supportsCreateRelationshipElementRequest(CreateRelationshipElementRequest semanticRequest, boolean domainModel) {

		if (semanticRequest.getElementType() == ZSeriesItemTypeInfo.ZSERIES_TABLE_REALIZATION_TYPE_INFO) {

			EObject temp = domainModel ? 
				semanticRequest.getSource() : semanticRequest.getTarget();

			if ((temp instanceof ITarget)) {

				Object element = getPSMElement((ITarget) temp);

				if ((domainModel && (element instanceof ZSeriesTableSpace)) 
					|| (!domainModel && (element instanceof ZSeriesTable))) {

					return true;
				} 

				return false;
			}
		}

		return false;
	}
	
	/**
	 * Resolves a diagram element to its model object in one of two ways, depending on the kind of
	 * synchronizer behind it, and returns null when the synchronizer is neither kind.
	 */
	private Object getPSMElement(ITarget target) {
		
		ITargetSynchronizer adapter = target.getTargetSynchronizer();
		
		if ((adapter instanceof ElementVizProvider)) {
			return ZSeriesStorageDiagramVizProvider.getInstance().resolveToPSMElement(target.getStructuredReference());
		}

		if ((adapter instanceof ISQLObjectAdapter)) {
			return ((ISQLObjectAdapter) adapter).getSQLObject();
		}

		return null;
	}
	
	protected ICommand getCreateRelationshipElementCommand(CreateRelationshipElementRequest semanticRequest) {

		// The casts rely on the supports checks having passed: an end that resolves to some other
		// model type throws ClassCastException here.
		ZSeriesTableSpace tablespace = (ZSeriesTableSpace) getPSMElement((ITarget) semanticRequest.getSource());
		ZSeriesTable table = (ZSeriesTable) getPSMElement((ITarget) semanticRequest.getTarget());
		
		ICommand addTableTablespaceCommand = CommandFactory.INSTANCE.createAddCommand(ZSeriesStorageDiagramUIPlugin.getResourceString("viz.ZSeriesStorageDiagramSemanticProvider.addTablesToTablespaceCommand.label"), tablespace, //$NON-NLS-1$
			ZSeriesPackage.eINSTANCE.getZSeriesTableSpace_Tables(), table);

		CompositeCommand command = new CompositeCommand(addTableTablespaceCommand.getLabel()) {
			// The link made is the table's dependency, the second of the two results (the first is the table added).
			public CommandResult getCommandResult() {
				CommandResult result = super.getCommandResult();
				return result != null && result.getReturnValue() instanceof List
					? CommandResult.newOKCommandResult(((List<?>) result.getReturnValue()).get(1)) : result;
			}
		};
		// Composed first, so the model change is made before the adapt step below turns the table
		// into a diagram element.
		command.compose((IUndoableOperation) addTableTablespaceCommand);

		DomainElementInfo psmElementInfo = new DomainElementInfo();
		psmElementInfo.setDomainElement(table);
		
		command.compose(
			new AdaptDomainElementInfoCommand(addTableTablespaceCommand.getLabel(), 
				DOMAIN, 
				psmElementInfo, 
				semanticRequest.getElementType().getEClass()));
		
		return command;
	}
	
	protected ICommand getCreateComponentElementCommand(CreateComponentElementRequest semanticRequest) {

		// The request's context object is expected to be the diagram itself; any other type fails
		// this cast.
		ZSeriesDatabaseInstance dbInstance = getDatabaseInstance((Diagram) semanticRequest.getContextObject());
		
		IDataToolsCommand addTablespaceCommand = 
			ZSeriesCommandFactory.INSTANCE.createAddTableSpaceCommand(
				ZSeriesStorageDiagramUIPlugin.getResourceString(
					"viz.ZSeriesStorageDiagramSemanticProvider.addTablespaceCommand.label"), dbInstance); //$NON-NLS-1$
		
		// Left empty here: InternalCommand fills it with the new table space during execution, and
		// the adapt command composed after it reads it, so these two must stay in this order.
		DomainElementInfo psmElementInfo = new DomainElementInfo();

		CompositeCommand composite = new CompositeCommand(addTablespaceCommand.getLabel());
		composite.compose(new InternalCommand(addTablespaceCommand, psmElementInfo));
		composite.compose(new AdaptDomainElementInfoCommand(addTablespaceCommand.getLabel(), DOMAIN, psmElementInfo, semanticRequest.getElementType().getEClass()));

		return composite;
	}
	
	/**
	 * Walks up two containment levels, because the diagram sits in an EAnnotation owned by the
	 * database instance; a diagram stored anywhere else fails one of the casts.
	 */
	private ZSeriesDatabaseInstance getDatabaseInstance(Diagram diagram) {

		EAnnotation annotation = (EAnnotation) diagram.eContainer();
		ZSeriesDatabaseInstance dbInstance = (ZSeriesDatabaseInstance) annotation.eContainer();

		return dbInstance;
	}

	/**
	 * Wraps a data tools command as a domain-element command, so the element it creates is handed
	 * on through the shared DomainElementInfo.
	 */
	private class InternalCommand extends AbstractDomainElementCommand {
		
		private final IDataToolsCommand command;
		
		InternalCommand(IDataToolsCommand command, DomainElementInfo psmElementInfo) {
			
			super(command.getLabel(), psmElementInfo);
			this.command = command;
		}

		public CommandResult doExecuteWithResult(IProgressMonitor IProgressMonitor, IAdaptable iadaptable) throws ExecutionException {

			command.execute(IProgressMonitor, iadaptable);
			// Takes the first affected object as the created element; a command that reports no
			// affected objects makes next() throw NoSuchElementException.
			getDomainElementInfo().setDomainElement((EObject) (command.getAffectedObjects().iterator().next()));
			
			return CommandResult.newOKCommandResult();
		}

		protected CommandResult doRedoWithResult(IProgressMonitor arg0, IAdaptable arg1) throws ExecutionException {
			return null;
		}

		protected CommandResult doUndoWithResult(IProgressMonitor arg0, IAdaptable arg1) throws ExecutionException {
			return null;
		}
	}
}
