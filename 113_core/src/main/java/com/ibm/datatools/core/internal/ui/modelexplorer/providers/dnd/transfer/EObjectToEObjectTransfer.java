package com.ibm.datatools.core.internal.ui.modelexplorer.providers.dnd.transfer;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.commands.DataToolsCommandManager;
import com.ibm.datatools.core.internal.ui.command.DataToolsCommand;
import com.ibm.datatools.core.internal.ui.util.EMFUtilities;
import com.ibm.datatools.core.internal.ui.util.NamingUtilities;
import com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader;
import com.ibm.datatools.internal.core.util.CloneUtil;
import com.ibm.datatools.internal.core.util.DataElementUtilities;
import com.ibm.datatools.internal.core.util.IDataElementUncommonContainment;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.connectivity.sqm.internal.core.ResourceUtil;
import org.eclipse.datatools.connectivity.sqm.internal.core.util.CatalogUtil;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.ENamedElement;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.transaction.RunnableWithResult;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.widgets.Display;

/**
 * Performs transfers on EObjects
 * 
 */
public class EObjectToEObjectTransfer implements ITransfer {
	
	private static final DataToolsCommandManager commandManager = DataToolsPlugin.getDefault().getCommandManager();
	private static final ContainmentService containment = RDBCorePlugin.getDefault().getContainmentService();
   
	private static final String DND_CUT = ResourceLoader.DATATOOLS_CORE_UI_COMMAND_DRAG_DROP_CUT;
	private static final String DND_COPY = ResourceLoader.DATATOOLS_CORE_UI_COMMAND_DRAG_DROP_COPY;
	private static final String DND_CLOSED_TITLE = ResourceLoader.CLOSED_CONNECTION_TITLE;
	private static final String DND_CLOSED_MESSAGE = ResourceLoader.CLOSED_DND_CONNECTION_MESSAGE;
   
	private static final String HISTORY_TABLE = "historyTable"; //$NON-NLS-1$
   
	private EObject[] newTargets; // Proposed game plan for sources_ (where they will go in the new model)
	private EObject[] oldTargets; // Where to remove sources_ for de-parenting
	private EObject newtarget;
	private EObject[] sources_;
	private EStructuralFeature parentFeature;
	private Connection connection;
   
	/**
	 * Determines the label to use for the command.  The two choices are
	 *    cut
	 *    copy
	 * @param operation the operation to perform
	 * @return the label to use for the command
	 */
	private String getLabel( int operation) {
		if ( operation == DND.DROP_MOVE ) {
			return DND_CUT;
		}
		return DND_COPY;
	}
	
	/**
	 * @param sources
	 * @return if one of the sources_ is at top level
	 */
	private boolean isRoot( EObject[] sources) {
		// Any single source without a container makes the whole batch count as root.
		int n = sources.length;
		for ( int i = 0 ; i < n ; i++ ) {
			EObject parent = containment.getContainer( sources[i] );
			if ( parent == null ) {
				return true;
			}
		}
		return false;
	}
	
    /**
     * @param operation the DND operation
     * @param sources the objects that are being cut and pasted 
     * @return if reparenting should be performed
     */
    private boolean reparent( int operation, EObject[] sources ) {
        // A move whose sources include a top-level object is treated as a copy, and the originals
        // are left in place.
        return operation == DND.DROP_MOVE && !isRoot( sources );
    }
	
	private EObject[] clone( final EObject[] sources, IProgressMonitor monitor, int n, final boolean copyReferences, final int operation ) {
		int w = n;
		newTargets = new EObject[sources.length];
		oldTargets = new EObject[sources.length];
		
		EObject oldTarget = null;
		for ( int i = 0 ; i < sources.length ; i++ ) {
			// Every source is proposed to land in the same drop target.
			newTargets[i] = newtarget;
			// oldTarget is never assigned inside the loop, so each entry is always the source's
			// own current container.
			oldTargets[i] = (oldTarget != null? oldTarget: containment.getContainer( sources[i] ));	
			
			//Fully load catalog objects before cloning
			if(sources[i] instanceof ICatalogObject){
				// loading uses 7/8 of this share of the progress; the remaining 1/8 is reported after cloning
				w = n >> 3;
				// Loading gets n minus w of the share; with n = 33, w = 4 and loading reports 29.
				// A later catalog source recomputes w from the same n, so the value is the same
				// for every such source.
				new CatalogUtil().load(sources[i], monitor, n - w);
				
				if(monitor.isCanceled()) {
					return null;
				}
			}			
		}

		
		// sync mode
		RunnableWithResult runnable;
		// Cloning runs on the UI thread and blocks until it finishes, so the result can be read
		// directly after syncExec returns.
		Display.getDefault().syncExec(runnable = new RunnableWithResult.Impl(){
			@Override
            public void run() {
				EObject[] newObjects = CloneUtil.cloneWithElementMap( newTargets, sources, new HashMap<EObject, EObject>(), reparent( operation, sources ), copyReferences );
				setResult( newObjects );
			}
		});

		// monitor.worked(w) runs only after a successful clone. When there are no catalog sources,
		// w stays n and the whole share is reported here.
		EObject[] newObjects = (EObject[]) runnable.getResult();
		if ( monitor.isCanceled() ) {
			return null;
		}
		monitor.worked( w );
		return newObjects;
	}

	/**
	 * Called before clone.  Does nothing at this level
	 */
	private void startTransfer() {
	}

	/**
	 * Called after clone.  Final processing
	 * @param newObjects objects to be used as sources_ for the command
	 * @return the input if successful, otherwise null
	 */
	private EObject[] completeTransfer( EObject[] newObjects ) {
		return newObjects;
	}
	
	/**
	 * Collects the history tables of the selected temporal tables that live in the same schema.
	 * @param selected the selected objects
	 * @return the dependent history tables
	 */
	private List getDependentObjects(List selected) {
		Iterator selectedIterator = selected.iterator();
		List dependentObjects = new ArrayList();
		
		while (selectedIterator.hasNext()) {
			Object obj = selectedIterator.next();
			if (obj instanceof SQLObject) {
				SQLObject sqlObject = (SQLObject) obj;				
				EStructuralFeature historyTableFeature = sqlObject.eClass().getEStructuralFeature(HISTORY_TABLE);
				
				if (historyTableFeature != null && sqlObject.eIsSet(historyTableFeature)) {
					Table temporalTable = (Table)sqlObject;
					Table historyTable = (Table) sqlObject.eGet(historyTableFeature);					
					// This assumes both tables have a schema with a non-null name; otherwise it
					// throws NullPointerException.
					if (temporalTable.getSchema().getName().equals(historyTable.getSchema().getName()) && !selected.contains(historyTable)) {
						dependentObjects.add(historyTable);
					}
				}
			}		
		}
		return dependentObjects;
	}

	/**
	 * Performs the transfer using the previously supplied sources_.
	 * @param operation indicates the operation, move or copy
	 * @param monitor the progress monitor
	 * @param copyReferences whether references should be replicated 
	 * @param shouldCreateCommand whether the command should be executed
	 * @param hasCreatedResource whether a resource has been created
	 * @return an array of new objects to paste or null to indicate an error cond
	 */
	@Override
	public EObject[] transfer( int operation, IProgressMonitor monitor, boolean copyReferences, boolean shouldCreateCommand, boolean hasCreatedResource ) {
		ArrayList selected = new ArrayList();
		selected.addAll(Arrays.asList(sources_));
		// History tables of selected temporal tables join the transfer only when they share the
		// temporal table's schema name, so the pair is copied or moved together.
		List dependentObjects = getDependentObjects(selected);
		selected.addAll(dependentObjects);
		sources_ = new EObject[selected.size()];
		selected.toArray(sources_);

		startTransfer();
		// Integer share of a 100-unit progress budget per source, e.g. 3 sources give 33 each. An
		// empty sources_ array makes this divide by zero.
		int n = 100 / sources_.length;
		
		//Special handling for LUW table spaces and table space groups
		ArrayList list = new ArrayList();
		EObject[] newGroups = null;
		
		// Table space groups are collected and cloned only for a plain copy. With copyReferences,
		// the reference is assumed to be carried over by cloning.
		if(operation == DND.DROP_COPY && !copyReferences)
		    newGroups = specialHandling(operation, monitor, list);
		
		EObject [] newObjects = clone(sources_, monitor, n, copyReferences, operation);
		if ( newObjects == null ) {
			return completeTransfer( null );
		}
		
		//Add the found table space group to the sources and newObjects arrays
        if (!list.isEmpty()) {
            ArrayList tempList = new ArrayList(Arrays.asList(sources_));
            tempList.addAll(list);
            sources_ = new EObject[tempList.size()];
            tempList.toArray(sources_);
        }
		
        if (newGroups != null) {
            ArrayList tempList = new ArrayList(Arrays.asList(newObjects));
            tempList.addAll(Arrays.asList(newGroups));
            newObjects = new EObject[tempList.size()];
            tempList.toArray(newObjects);
        }

		// If cancellation came from a dropped catalog connection, the user is told why progress
		// stopped. Every cancel still returns null.
		if ( monitor.isCanceled() ) {
			// check to see if the connection has closed, in either the copy or cut action
			try {
				// if the connection is closed, display an error that tells the user why the progress bar quit 
				if(connection != null && connection.isClosed()) {
					Display.getDefault().syncExec(new Runnable() {
				        @Override
                        public void run() {
				            MessageDialog.openError(Display.getCurrent().getActiveShell(), DND_CLOSED_TITLE, 
				            		DND_CLOSED_MESSAGE);
				        }
				    });
				}
			} catch (SQLException e) {
				return completeTransfer(null);
			}

			return completeTransfer( null );
		}
		
		// Engage naming service for all new objects
		final String[] oldNames = new String[newObjects.length];
		for ( int i = 0 ; i < newObjects.length ; i++ ) {
			//Copy old names
			oldNames[i] = ( newObjects[i] != null && newObjects[i] instanceof ENamedElement ? ((ENamedElement)newObjects[i]).getName() : null );
			// Set the new name if it duplicates one present in the current model
			EObject target = newtarget;
			EStructuralFeature feature = parentFeature;
			// Without a parent feature, objects dropped on a Database may really belong to another
			// container, such as a schema. The naming check must therefore look in that container
			// so duplicates are found there.
			if ( feature == null && target instanceof Database && newObjects[i] instanceof SQLObject ) { // Accommodate redistributed features and containers
				EClass eclass = newObjects[i].eClass();
				IDataElementUncommonContainment util = DataElementUtilities.getDataElementUncommonContainmentUtilities( eclass.getEPackage().getNsURI(), eclass.getName() );
				if ( util != null ) {
					target = util.getContainer( (SQLObject)newObjects[i] );
					feature = util.getFeature( (SQLObject)newObjects[i] );
				}
			}
			EObject source = NamingUtilities.setName( newObjects[i], target, feature );
			// A null result from the naming service aborts the whole transfer.
			if ( source == null || monitor.isCanceled() ) {
				return completeTransfer( null );
			}
		}
		

		// Construct the command
		DataToolsCommand command;
		
		// Sources now include the added groups, so reparenting is decided on the enlarged array.
		if ( reparent( operation, sources_ ) ) {
			command = new ReparentCommand( getLabel( operation ), newTargets, oldTargets, newObjects, oldNames, monitor, hasCreatedResource );
		}
		else {
			command = new CopyCommand( getLabel( operation ), newObjects, new EObject[0], monitor, hasCreatedResource );
		}
		
	    // Explicitly resolve dangling references of the target resource
	    // after the objects have been cloned.
	    final EObject[] newObjects2 = newObjects;
        // Only sources_[0] is tested, so a batch that mixes catalog and model objects is
        // classified by its first element.
        final boolean isSourceCatalogObject = !EMFUtilities.hasResourceInResourceSet(sources_[0]);
		
		// Nothing to do once the user cancels
		if ( monitor.isCanceled() ) {
			return completeTransfer( null );
		}
		
		// If a resource was already created, the command is built but not executed here.
		if ( shouldCreateCommand && !hasCreatedResource ) {
		    // copy/cut sources
		    if (command.canExecute()) {
    			Display.getDefault().syncExec(new Runnable() {
    		        public void run() {
    			        commandManager.execute(command);
    		        }
    			});
    		}
		}
		// Dangling references are resolved even when the command was not executed. This is skipped
		// when the target is not in a resource.
		if(newtarget.eResource() != null){
            Display.getDefault().syncExec(new Runnable() {
                public void run() {
        			commandManager.runCommand(new Runnable() {
        				public void run() {
        					ResourceUtil.resolveDanglingReferences(newtarget.eResource());
        					//Only for sources that live in a resource set
        					if (!isSourceCatalogObject){        					
        					    CloneUtil.updateReferencesToCloned(newObjects2, newtarget
        								.eResource().getResourceSet());
        					}
        				}
        			});
        		}
            });
		}
		return completeTransfer( newObjects );
	}
	
	/**
	 * Run some special handling for tablespaces and groups.
	 * @param operation
	 * 		Represents a DND operation for tablespace and group.
	 * @param monitor
	 * 		Provides progress to user.
	 * @param list
	 * 		Stores tablespace group data seperated from clones.
	 * @return
	 * 		newly created objects in a clone.
	 */
	private EObject[] specialHandling(int operation, IProgressMonitor monitor, ArrayList list) {
	    //Special handling for LUW table spaces and table space groups
	    for (int i = 0; i < sources_.length; i++) {
	        // Only LUW table spaces are examined. Each one adds its required single-valued "group"
	        // reference at most once, and only when the target has nothing like it.
	        if(LUW_URI.equals(sources_[i].eClass().getEPackage().getNsURI())
	                && "LUWTableSpace".equals(sources_[i].eClass().getName())) { //$NON-NLS-1$
	            //Set up for the copying of the referenced group
	            Iterator referenceIterator = sources_[i].eClass().getEAllReferences().iterator();
	            while(referenceIterator.hasNext()) {
	                EReference feature = (EReference)referenceIterator.next();
	                if(feature.isRequired() && !feature.isMany() && "group".equals(feature.getName())) { //$NON-NLS-1$
	                    // Collect the group only if the target has none like it
	                    EObject found = CloneUtil.findChildLike(newtarget, (EObject)sources_[i].eGet(feature));
	                    if (found == null) {
	                        EObject source = (EObject)sources_[i].eGet(feature);
	                        if(!list.contains(source))
	                            list.add(source);
	                    }
	                    // Only the first matching "group" reference is considered.
	                    break;
	                }
	            }
	        }        
	    }
	    EObject[] newGroups = null;
	    //Transfer tablespace groups 
	    if(!list.isEmpty()) {
	        // Groups get their own 100-unit budget, separate from the one used for the main
	        // sources.
	        int n = 100 / list.size();
	        EObject[] sourceGroups = new EObject[list.size()];
	        list.toArray(sourceGroups);
	        newGroups = clone(sourceGroups, monitor, n, false, operation); 
	    }
	    
	    return newGroups;
	}

	/**
	 * Constructs an instance with the given sources and target.
	 * @param sources the list of sources_ to paste
	 * @param target the new target
	 * @param childFeature unused
	 * @param parentFeature the new parent
	 */
	public EObjectToEObjectTransfer( EObject[] sources, EObject target, EStructuralFeature childFeature, EStructuralFeature parentFeature ) {
		sources_ = sources;
		// The connection is taken from the first source only. It is used later just to explain a
		// cancel.
		if ( sources.length != 0 && sources[0] instanceof ICatalogObject ) {
			connection = ((ICatalogObject)sources[0]).getConnection();
		}
		newtarget = target;
		this.parentFeature = parentFeature;
	}
    private final static String LUW_URI = "http:///com/ibm/db/models/db2/luw.ecore"; //$NON-NLS-1$	

}
