/*
 * Turns diagram-palette requests into model edits for an LUW storage diagram. A component request
 * creates a regular or large table space, or a buffer pool, under the database that owns the
 * diagram. A relationship request adds a table to one of a table space's table lists.
 * understandsRequest and the two supports methods filter requests first. The get...Command methods
 * then build a composite: it runs the model command and afterwards adapts the result through
 * AdaptDomainElementInfoCommand, and both steps share one DomainElementInfo. Diagram ends are
 * turned back into model objects by getPSMElement, either through the storage viz provider
 * singleton or through an SQL object adapter.
 */
package com.ibm.datatools.db2.luw.storage.diagram.ui.viz;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.core.ui.diagram.adapters.ISQLObjectAdapter;
import com.ibm.datatools.db2.luw.storage.diagram.ui.LUWStorageDiagramUIPlugin;
import com.ibm.datatools.db2.luw.ui.command.LUWCommandFactory;
import com.ibm.datatools.viz.sqlmodel.internal.util.ElementVizProvider;
import com.ibm.db.models.db2.luw.LUWDatabase;
import com.ibm.db.models.db2.luw.LUWPackage;
import com.ibm.db.models.db2.luw.LUWTable;
import com.ibm.db.models.db2.luw.LUWTableSpace;
import com.ibm.db.models.db2.luw.TableSpaceType;
import com.ibm.xtools.mmi.core.ITarget;
import com.ibm.xtools.mmi.core.ITargetSynchronizer;
import com.ibm.xtools.umlviz.ui.internal.commands.AbstractDomainElementCommand;
import com.ibm.xtools.umlviz.ui.internal.commands.AdaptDomainElementInfoCommand;
import com.ibm.xtools.umlviz.ui.internal.util.DomainElementInfo;

import java.util.Collection;
import java.util.Iterator;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.common.core.command.CompositeCommand;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.gmf.runtime.common.core.command.UnexecutableCommand;
import org.eclipse.gmf.runtime.diagram.core.internal.services.semantic.AbstractSemanticProvider;
import org.eclipse.gmf.runtime.diagram.core.internal.services.semantic.CreateComponentElementRequest;
import org.eclipse.gmf.runtime.diagram.core.internal.services.semantic.CreateRelationshipElementRequest;
import org.eclipse.gmf.runtime.diagram.core.internal.services.semantic.SemanticRequest;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.uml2.uml.Component;

public class LUWStorageDiagramSemanticProvider extends AbstractSemanticProvider 
{
	/**
	 * Editing domain read once when the class is initialized and shared by every instance; each
	 * adapt step composed below runs against it.
	 */
	private static final TransactionalEditingDomain DOMAIN = DataToolsPlugin.getDefault().getEditingDomain();
	
	/**
	 * For a diagram, returns the container of the diagram's container, the same two steps
	 * getDatabase takes to reach the database; any other object comes back unchanged.
	 */
	private EObject getContext(EObject context)
	{
		if (context instanceof Diagram)
			return context.eContainer().eContainer();
		else
			return context;
	}

	protected boolean understandsRequest(SemanticRequest semanticRequest) 
	{
		// Only the two creation request types are accepted here; every other request type is left
		// to other providers.
		Object requestType = semanticRequest.getRequestType();
		
		if ("create_relationship_element" != requestType && "create_component_element" != requestType)
			return false;
		else
			return true;
	}
	
	protected boolean supportsCreateComponentElementRequest(CreateComponentElementRequest semanticRequest)
	{
		// Only table space and buffer pool element types qualify; the realization types go through
		// the relationship path instead.
		if (semanticRequest.getElementType() instanceof LUWItemTypeInfo 
				&& (semanticRequest.getElementType() == LUWItemTypeInfo.LUW_REGULAR_TABLESPACE_TYPE_INFO
						|| semanticRequest.getElementType() == LUWItemTypeInfo.LUW_LOB_TABLESPACE_TYPE_INFO
						|| semanticRequest.getElementType() == LUWItemTypeInfo.LUW_BUFFERPOOL_TYPE_INFO))
			return true;
		else
			return false;
	}
	
	/**
	 * When sourceOnly is true only the source end is checked, otherwise the target end, after the
	 * full pair check that precedes it.
	 */
	protected boolean supportsCreateRelationshipElementRequest(CreateRelationshipElementRequest semanticRequest, boolean sourceOnly)
	{
		if (semanticRequest.getElementType() == LUWItemTypeInfo.LUW_TABLE_REALIZATION_TYPE_INFO) {
			// With both ends known, a table space to table pair is
			// accepted before the single-end check below.
			if (!sourceOnly) {
				EObject sourceElement = semanticRequest.getSource();
				EObject targetElement = semanticRequest.getTarget();
				
				if (sourceElement instanceof ITarget && targetElement instanceof ITarget) {
					Object sourceObj = getPSMElement((ITarget)sourceElement);
					Object targetObj = getPSMElement((ITarget)targetElement);
					
					if (sourceObj instanceof LUWTableSpace && targetObj instanceof LUWTable)
						return true;
				}
			}
			
			// The single-end check lets a table target pass without looking at the source;
			// getCreateRelationshipElementCommand still returns UnexecutableCommand if the source
			// is not a table space.
			EObject contextElement = sourceOnly ? semanticRequest.getSource() : semanticRequest.getTarget();
			
			if (contextElement instanceof ITarget) {
				Object psmElement = getPSMElement((ITarget)contextElement);
				
				if ((sourceOnly && psmElement instanceof LUWTableSpace)
						|| (!sourceOnly && psmElement instanceof LUWTable))
					return true;
			}
		}
		else if (semanticRequest.getElementType() == LUWItemTypeInfo.LUW_INDEX_TABLE_REALIZATION_TYPE_INFO) {
			if (!sourceOnly) {
				EObject sourceElement = semanticRequest.getSource();
				EObject targetElement = semanticRequest.getTarget();
				
				if (sourceElement instanceof ITarget && targetElement instanceof ITarget) {
					Object sourceObj = getPSMElement((ITarget)sourceElement);
					Object targetObj = getPSMElement((ITarget)targetElement);
					
					if (sourceObj instanceof LUWTableSpace && targetObj instanceof LUWTable
							&& ((LUWTableSpace)sourceObj).getTablespaceType() == TableSpaceType.REGULAR_LITERAL)
						return true;
				}
			}
			
			EObject contextElement = sourceOnly ? semanticRequest.getSource() : semanticRequest.getTarget();
			
			if (contextElement instanceof ITarget) {
				Object psmElement = getPSMElement((ITarget)contextElement);
				
				if ((sourceOnly && psmElement instanceof LUWTableSpace
						&& ((LUWTableSpace)psmElement).getTablespaceType() == TableSpaceType.REGULAR_LITERAL)
						|| (!sourceOnly && psmElement instanceof LUWTable))
					return true;
			}
		}
		
		// Other element types, and ends that are not ITarget, are refused.
		return false;
	}
	
	/**
	 * The end's synchronizer decides how it is resolved: viz-provider elements go through their
	 * structured reference, SQL adapters hand over their object, and anything else yields null,
	 * which fails every instanceof test in the callers.
	 */
	private Object getPSMElement(ITarget vizElement)
	{
		ITargetSynchronizer vizAdapter = vizElement.getTargetSynchronizer();
		
		if (vizAdapter instanceof ElementVizProvider)
			return LUWStorageDiagramVizProvider.getInstance().resolveToPSMElement(vizElement.getStructuredReference());
		else if (vizAdapter instanceof ISQLObjectAdapter)
			return ((ISQLObjectAdapter)vizAdapter).getSQLObject();
		else
			return null;
	}
	
	protected ICommand getCreateRelationshipElementCommand(CreateRelationshipElementRequest semanticRequest)
	{
		Object sourceObj = getPSMElement((ITarget)semanticRequest.getSource());
		Object targetObj = getPSMElement((ITarget)semanticRequest.getTarget());
		
		// Only a table space to table pair produces a command; any other pairing gets
		// UnexecutableCommand.
		if (sourceObj instanceof LUWTableSpace && targetObj instanceof LUWTable) {
			LUWTableSpace tableSpace = (LUWTableSpace)getPSMElement((ITarget)semanticRequest.getSource());
			LUWTable table = (LUWTable)getPSMElement((ITarget)semanticRequest.getTarget());
			
			DomainElementInfo elementInfo = new DomainElementInfo(); 
			ICommand relationshipElementCommand = null;
			
			// The source diagram element is cast to Component to build the proxy that stands for
			// the new realization link.
			if (semanticRequest.getElementType() == LUWItemTypeInfo.LUW_TABLE_REALIZATION_TYPE_INFO) {
				elementInfo.setDomainElement(new LUWTableRealizationProxyElement((Component)semanticRequest.getSource(), table));
				// The table list depends on the space type: REGULAR_LITERAL uses the regular-data
				// list, and any other type, for example LARGE_LITERAL, uses the LOB-data list.
				EReference listReference = tableSpace.getTablespaceType() == TableSpaceType.REGULAR_LITERAL ? LUWPackage.eINSTANCE.getLUWTableSpace_RegularDataTables() : LUWPackage.eINSTANCE.getLUWTableSpace_LOBDataTables();
				relationshipElementCommand = CommandFactory.INSTANCE.createAddCommand(LUWStorageDiagramUIPlugin.getResourceString("viz.LUWStorageDiagramSemanticProvider.addTablesToTablespaceCommand.label"), 
						tableSpace, 
						listReference, 
						table);
			}
			else if (semanticRequest.getElementType() == LUWItemTypeInfo.LUW_INDEX_TABLE_REALIZATION_TYPE_INFO) {
				// Index realizations always go into the index-data list, whatever the space type.
				elementInfo.setDomainElement(new LUWIndexTableRealizationProxyElement((Component)semanticRequest.getSource(), table));
				relationshipElementCommand = CommandFactory.INSTANCE.createAddCommand(LUWStorageDiagramUIPlugin.getResourceString("viz.LUWStorageDiagramSemanticProvider.addTablesToTablespaceCommand.label"), 
						tableSpace, 
						LUWPackage.eINSTANCE.getLUWTableSpace_IndexDataTables(), 
						table);
			}
			
			// The composite takes the add command's label, so undo and redo show the same text.
			CompositeCommand compositeCommand = new CompositeCommand(relationshipElementCommand.getLabel())
			{
			    // Report the second returned value as the result when the composite yields several
			    public CommandResult getCommandResult()
			    {
			    	CommandResult result = super.getCommandResult();
			    	Object object = result.getReturnValue();
			    	// With two or more values, the first is skipped and the second is reported.
			    	// For example, [addResult, adaptedElement] yields adaptedElement, the value
			    	// from the adapt step composed second.
			    	if (object instanceof Collection && ((Collection<?>) object).size() > 1)
			    	{
			    		Iterator iter = ((Collection<?>) object).iterator();
			    		iter.next();
			    		return CommandResult.newOKCommandResult(iter.next());
			    	}
			    	return result;
			    }
			};
			// Order matters: the table is added to the list first, then the adapt step turns the
			// proxy already stored in elementInfo into its diagram element.
			compositeCommand.compose(relationshipElementCommand);
			compositeCommand.compose(new AdaptDomainElementInfoCommand(relationshipElementCommand.getLabel(), DOMAIN, elementInfo, semanticRequest.getElementType().getEClass()));
			
			return compositeCommand;
		}
		else
			return UnexecutableCommand.INSTANCE;
	}
	
	protected ICommand getCreateComponentElementCommand(CreateComponentElementRequest semanticRequest)
	{
		// The context object must be a Diagram held by an EAnnotation that the LUWDatabase owns,
		// as getDatabase casts.
		LUWDatabase database = getDatabase((Diagram)semanticRequest.getContextObject());
		
		IDataToolsCommand createTableSpaceCommand = null;
		
		// The regular type maps to REGULAR_LITERAL and the LOB type maps to LARGE_LITERAL; a
		// buffer pool has its own factory command.
		if (semanticRequest.getElementType() == LUWItemTypeInfo.LUW_REGULAR_TABLESPACE_TYPE_INFO) {
			createTableSpaceCommand = LUWCommandFactory.INSTANCE.createAddTableSpaceCommmand(LUWStorageDiagramUIPlugin.getResourceString("viz.LUWStorageDiagramSemanticProvider.addTablespaceCommand.label"), database, TableSpaceType.REGULAR_LITERAL);
		}
		else if (semanticRequest.getElementType() == LUWItemTypeInfo.LUW_LOB_TABLESPACE_TYPE_INFO) {
			createTableSpaceCommand = LUWCommandFactory.INSTANCE.createAddTableSpaceCommmand(LUWStorageDiagramUIPlugin.getResourceString("viz.LUWStorageDiagramSemanticProvider.addTablespaceCommand.label"), database, TableSpaceType.LARGE_LITERAL);
		}
		else if (semanticRequest.getElementType() == LUWItemTypeInfo.LUW_BUFFERPOOL_TYPE_INFO)
			createTableSpaceCommand = LUWCommandFactory.INSTANCE.createAddBufferPoolCommmand(LUWStorageDiagramUIPlugin.getResourceString("viz.LUWStorageDiagramSemanticProvider.addBufferpoolCommand.label"), database);
		
		// elementInfo starts empty and is filled only when InternalCommand executes. The adapt
		// step therefore has to be composed after it, or it would read an unset element.
		DomainElementInfo elementInfo = new DomainElementInfo(); 
		CompositeCommand compositeCommand = new CompositeCommand(createTableSpaceCommand.getLabel());
		compositeCommand.compose(new InternalCommand(createTableSpaceCommand, elementInfo));
		compositeCommand.compose(new AdaptDomainElementInfoCommand(createTableSpaceCommand.getLabel(), DOMAIN, elementInfo, semanticRequest.getElementType().getEClass()));
		
		return compositeCommand;
	}
	
	private LUWDatabase getDatabase(Diagram diagram)
	{
		return (LUWDatabase)((EAnnotation)diagram.eContainer()).eContainer();
	}
	
	/**
	 * Wraps a data-tools command so that, once it runs, the object it created becomes the shared
	 * DomainElementInfo's element.
	 */
	private class InternalCommand extends	AbstractDomainElementCommand
	{
		private final IDataToolsCommand	command;

		InternalCommand(IDataToolsCommand command, DomainElementInfo psmElementInfo)
		{
			super(command.getLabel(), psmElementInfo);
			this.command = command;
		}

		public CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException
		{
			this.command.execute(monitor, info);
			// Takes the first affected object; if the command reports none, next() throws
			// NoSuchElementException.
			getDomainElementInfo().setDomainElement(this.command.getAffectedObjects().iterator().next());
			return CommandResult.newOKCommandResult();
		}

		protected CommandResult doRedoWithResult(IProgressMonitor progressMonitor, IAdaptable info) throws ExecutionException
		{
			return null;
		}

		protected CommandResult doUndoWithResult(IProgressMonitor progressMonitor, IAdaptable info) throws ExecutionException
		{
			return null;
		}
	};
}
