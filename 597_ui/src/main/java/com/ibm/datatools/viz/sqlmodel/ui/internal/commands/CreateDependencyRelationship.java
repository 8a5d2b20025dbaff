package com.ibm.datatools.viz.sqlmodel.ui.internal.commands;

import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.core.ui.command.DeletionService;
import com.ibm.datatools.core.ui.diagram.adapters.ISQLObjectAdapter;
import com.ibm.datatools.viz.sqlmodel.ui.internal.providers.SQLRelationshipInfo;
import com.ibm.datatools.viz.sqlmodel.ui.internal.util.ResourceLoader;
import com.ibm.xtools.mmi.core.ITarget;
import com.ibm.xtools.mmi.core.ITargetSynchronizer;
import com.ibm.xtools.umlviz.ui.internal.commands.AbstractDomainElementCommand;

import java.util.Iterator;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.uml2.uml.UMLPackage;
import org.eclipse.datatools.modelbase.sql.schema.Dependency;
import org.eclipse.datatools.modelbase.sql.tables.Table;

/**
 * Create dependency between tables command.
 *
 */
public class CreateDependencyRelationship extends AbstractDomainElementCommand
{
  private static final String label = ResourceLoader.INSTANCE.queryString("COM.IBM.DATATOOLS.VIZ.PALETTE.DEPENDENCY"); //$NON-NLS-1$
  /** The client of the dependency. */
  private EObject client;
  
  /** The supplier of the dependency. */
  private EObject supplier;
  
  private Table clientTable;
  private Table supplierTable;
	
  private Dependency dependency = null;
  
  public CreateDependencyRelationship(SQLRelationshipInfo elemInfo)
  {
    super(label, elemInfo);
  }
  
  
  /**
   * Determines whether specified diagram element can be handled by this command
   * 
   * @param elementKind metaclass of the element
   */
  protected boolean isSupportedElementKind(final EClass elementKind)
  {
    return elementKind.equals(UMLPackage.eINSTANCE.getDependency());
  }
  
  /**
   * Perform the command 
   * 
   * @param monitor For reporting progress for long-running operations
   * @param info For communicating additional information to the operation
   * 
   */
  protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info)
    throws ExecutionException
  {
    
    // Note the reversal: the relationship target becomes the supplier and its source becomes the
    // client. Both adapters must be ISQLObjectAdapters over Tables, or the casts throw.
    supplier = ((ITarget)((SQLRelationshipInfo)getDomainElementInfo()).getTargetPsmElement());
    client = ((ITarget)((SQLRelationshipInfo)getDomainElementInfo()).getSourcePsmElement());

    ITargetSynchronizer vizAdapter = ((ITarget)supplier).getTargetSynchronizer();
    supplierTable = (Table)((ISQLObjectAdapter)vizAdapter).getSQLObject();
    vizAdapter = ((ITarget)client).getTargetSynchronizer();
    clientTable = (Table)((ISQLObjectAdapter)vizAdapter).getSQLObject();
    // Execute caches the tables first, because redo reads clientTable and supplierTable.
    return doRedoWithResult(monitor, info);
  }
  
  /**
   * Undo the command 
   * 
   * @param monitor For reporting progress for long-running operations
   * @param info For communicating additional information to the operation
   * 
   */
  protected CommandResult doUndoWithResult(IProgressMonitor monitor, IAdaptable info)
    throws ExecutionException
  {
    // Relies on a prior successful redo; if no dependency was recorded, a null is passed to
    // delete.
    DeletionService.INSTANCE.createDeleteCommand(label, dependency).execute(new NullProgressMonitor(), null);
    dependency = null;
    return CommandResult.newOKCommandResult();
  }

  /**
   * Redo the command 
   * 
   * @param monitor For reporting progress for long-running operations
   * @param info For communicating additional information to the operation
   * 
   */
  protected CommandResult doRedoWithResult(IProgressMonitor monitor, IAdaptable info)
    throws ExecutionException
  {
    IDataToolsCommand command = CommandFactory.INSTANCE.
	    createAddDependencyCommand(getLabel(), clientTable, supplierTable);
	// Unlike the other commands here, this lets an ExecutionException escape to the caller.
	command.execute(new NullProgressMonitor(), null);
	// The first Dependency among the affected objects becomes the domain element and is kept for
	// undo. If there is none, the result is cancelled and dependency stays as it was.
	for (Iterator i = command.getAffectedObjects().iterator(); i.hasNext();)
	{
		Object object = i.next();
		if (object instanceof Dependency)
		{
			dependency = (Dependency) object;
			getDomainElementInfo().setDomainElement(dependency);
			return CommandResult.newOKCommandResult();
		}
	}
    return CommandResult.newCancelledCommandResult();
  }
}
