package com.ibm.datatools.viz.sqlmodel.ui.internal.commands;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.commands.DataToolsCommandManager;
import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.core.ui.diagram.adapters.ISQLObjectAdapter;
import com.ibm.datatools.viz.sqlmodel.ui.internal.providers.SQLRelationshipInfo;
import com.ibm.xtools.mmi.core.ITarget;
import com.ibm.xtools.umlviz.ui.internal.commands.AbstractDomainElementCommand;

import java.util.Collection;
import java.util.Iterator;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.constraints.PrimaryKey;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.transaction.RunnableWithResult;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.uml2.uml.UMLPackage;

/**
 * This class creates relationships
 */
public abstract class AbstractCreateForeignKeyRelationship extends AbstractDomainElementCommand
{
    protected EObject consumer = null;
    protected EObject supplier = null;
	private BaseTable sourceTable;
    private BaseTable targetTable;
 
	public AbstractCreateForeignKeyRelationship(String label, SQLRelationshipInfo elementInfo) 
	{
		super(label, elementInfo);
	}

    /**
     * Migrates the primary key into the target table, then reports success only if a target
     * foreign key now references that exact primary key; that key becomes the domain element.
     */
    private CommandResult getKeyMigrationCommand(PrimaryKey primaryKey)
    {
    	ICommand command = CommandFactory.INSTANCE.createKeyMigrationCommand(getLabel(), 
    			primaryKey, targetTable, isIdentifyingRelationship());

		try {
			// An execution failure is swallowed; the search below then finds no matching key and
			// the result is cancelled.
			command.execute(new NullProgressMonitor(), null);
		} catch (ExecutionException e) {
			// Do nothing
		}
		
		Collection fkeys = targetTable.getForeignKeys();
		Iterator itr = fkeys.iterator();
		boolean keyFound = false;
		
		// Stops at the first foreign key whose unique constraint equals the primary key; keys with
		// no unique constraint are skipped.
		for (;itr.hasNext() && !keyFound;) {
			ForeignKey fk = (ForeignKey) itr.next();
			
			if (fk.getUniqueConstraint() != null) {
				// The foreign key and primary key uniqueness is determined by 
				// whether or not the primary key is referenced
				if (fk.getUniqueConstraint().equals(primaryKey)) {
					getDomainElementInfo().setDomainElement(fk);
					keyFound = true;
				}
			}
		}
			
		if (keyFound) {
			return CommandResult.newOKCommandResult();
		}

		// When 1) the key was not found or 2) an exception occurred during execution of 
		// the key migration command, then we avoid returning null and return something other than 
		// newOKCommandResult.
		return CommandResult.newCancelledCommandResult();
    }

    /**
     * Used when the source table has no primary key: adds an inactive relationship and takes the
     * FK modeling annotation of the first affected foreign key as the domain element.
     */
    private CommandResult getFKAnnotationCommand()
    {
    	final CommandResult result;
    	DataToolsCommandManager comm = DataToolsPlugin.getDefault().getCommandManager();
    	
    	RunnableWithResult relationshipCreator = new RunnableWithResult.Impl() {
    		
    		public void run() {
    			
    			IDataToolsCommand command = CommandFactory.INSTANCE.createAddInactiveRelationshipCommand(getLabel(), 
    	    			sourceTable, targetTable, isIdentifyingRelationship());
    			try {
    				command.execute(new NullProgressMonitor(), null);
    				// The result is set only on success, so after a failure getResult returns null
    				// and the command result below is cancelled.
    				setResult(command);
    			} catch (ExecutionException e) {}
    		}
    	};
    	
		// Runs through the DataTools command manager rather than directly, and the result is read
		// back only after it returns.
		comm.runCommand(relationshipCreator);
		IDataToolsCommand command = (IDataToolsCommand) relationshipCreator.getResult();			
		if (command == null) {
			return CommandResult.newCancelledCommandResult();
		}
		Collection coll = command.getAffectedObjects();
		Iterator iter = coll.iterator();
				
		boolean keyFound = false;
		for (;iter.hasNext() && !keyFound;) {
			Object o = iter.next();
			// The first foreign key wins even if it has no such annotation, in which case a null
			// annotation becomes the domain element.
			if ((o instanceof ForeignKey)) {
				EAnnotation ann = ((ForeignKey)o).getEAnnotation(RDBCorePlugin.FK_MODELING_RELATIONSHIP);
				getDomainElementInfo().setDomainElement(ann);
				keyFound = true;
			}
		}		

		if (keyFound) {
			result = CommandResult.newOKCommandResult();
		} else {
			result = CommandResult.newCancelledCommandResult();
		}
		return result;
    } 
	
	protected abstract boolean isIdentifyingRelationship();

	 /**
	   * Check whether creation of this command links the elements of a given kind
	   *
	   * @param elementKind
	   *            the element kind to check against
	   * @return true if the element kind is the same as the element kind of the source or target of the link created by this
	   *         command
	   */
	 protected boolean isSupportedElementKind(EClass elementKind) 
	 {
		 // Only the UML Association kind is supported, compared by EClass equality.
		 return (elementKind.equals(UMLPackage.eINSTANCE.getAssociation()));
	}

	/**
	 * This method is responsible for using the source and target information to compute the model change.
	 * 
	 * @param monitor
	 *            progress monitor
	 * @param info
	 *            the adaptable info
	 * @return the command result
	 * @throws ExecutionException
	 */
	protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException 
	{

		// Target maps to consumer and source to supplier: the key migrates from the source table
		// into the target table.
		consumer = (ITarget)((SQLRelationshipInfo)getDomainElementInfo()).getTargetPsmElement();
		supplier = (ITarget)((SQLRelationshipInfo)getDomainElementInfo()).getSourcePsmElement();
		
		// Casts assume canExecute already confirmed both sides adapt to BaseTable.
		this.sourceTable = (BaseTable)((ISQLObjectAdapter)((ITarget)supplier).getTargetSynchronizer()).getSQLObject();
		this.targetTable = (BaseTable)((ISQLObjectAdapter)((ITarget)consumer).getTargetSynchronizer()).getSQLObject();

		// Execution and redo share one path, so a redo recreates the relationship from the tables
		// cached here.
		return doRedoWithResult(monitor, info);
	}

	/**
	 * Default undo behavior
	 * 
	 * @param monitor
	 *            progress monitor
	 * @param info
	 *            the adaptable info
	 * @return the command result
	 * @throws ExecutionException
	 */
	protected CommandResult doUndoWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException 
    
	{
		// Undo changes nothing in the model and always reports success.
		return CommandResult.newOKCommandResult();
	}

	/**
	 * Default redo behavior
	 * 
	 * @param monitor
	 *            progress monitor
	 * @param info
	 *            the adaptable info
	 * @return the command result
	 * @throws ExecutionException
	 */
	protected CommandResult doRedoWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {

        // The source's primary key picks the path: key migration if present, otherwise an
        // annotated inactive relationship.
        PrimaryKey primKey = sourceTable.getPrimaryKey();
        
        if (primKey != null) {
        	return getKeyMigrationCommand(primKey);
        } else {
        	return getFKAnnotationCommand();
        }			
	}

    /**
     * Refreshes consumer and supplier from the element info, so a later execute reads the same
     * ends; true only if both are non-null and both adapt to BaseTable.
     */
    public boolean canExecute() {
        consumer = (ITarget)((SQLRelationshipInfo)getDomainElementInfo()).getTargetPsmElement();
        supplier = (ITarget)((SQLRelationshipInfo)getDomainElementInfo()).getSourcePsmElement();

        if ((supplier != null) && (consumer != null)){
            ISQLObjectAdapter sourceAdapter = (ISQLObjectAdapter)((ITarget)supplier).getTargetSynchronizer();
            ISQLObjectAdapter targetAdapter = (ISQLObjectAdapter)((ITarget)consumer).getTargetSynchronizer();
            
            if (sourceAdapter.getSQLObject() instanceof BaseTable && targetAdapter.getSQLObject() instanceof BaseTable) {
                return true;
            }
        }
        return false;
    }
}
