package com.ibm.datatools.dimensional.diagram.commands;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.AddCommand;
import com.ibm.datatools.core.internal.ui.command.DataToolsUICommandManager;
import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.internal.ui.util.NamingUtilities;
import com.ibm.datatools.diagram.internal.er.commands.DuplicateSQLObjectCommand;
import com.ibm.datatools.internal.core.util.CloneUtil;
import com.ibm.db.models.dimensional.Dimension;
import com.ibm.db.models.dimensional.DimensionalFactory;
import com.ibm.db.models.dimensional.DimensionalPackage;
import com.ibm.db.models.dimensional.Hierarchy;
import com.ibm.db.models.dimensional.Level;
import com.ibm.db.models.dimensional.LevelAttribute;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Platform;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.ENamedElement;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.clipboard.core.ClipboardSupportUtil;

/**
 * Duplicate/move commands involving hierarchies, dimensional objects and sql objects
 * are unique because of the many-to-many relationship between hierarchy and levels
 * that is modeled here
 *
 */
public class DuplicateMoveHierarchyCommand extends DuplicateSQLObjectCommand {
	
	// the editing domain
	private static final TransactionalEditingDomain DOMAIN = DataToolsPlugin.getDefault().getEditingDomain();
	
	// containment service
	private static final ContainmentService containment = DataToolsPlugin.getDefault().getContainmentService();
	
	// container to hold the clones
	private EObject targetContainer = null;

	/**
	 * Constructor taking in duplication information. Here, only one map from 
	 * all duplicated objects pertaining to the objects to be duplicated.
	 * @param label the label for the command
	 * @param elementsToBeDuplicated all the elements to be duplicated
	 * @param allDuplicatedElements map between duplicated elements
	 * @param target the target container
	 */
	public DuplicateMoveHierarchyCommand(String label, List elementsToBeDuplicated, Map allDuplicatedElements, EObject target){
		super(label, elementsToBeDuplicated, allDuplicatedElements);
		// if not a hierarchy, then its invalid
		if(elementsToBeDuplicated.size() > 0 && elementsToBeDuplicated.get(0) instanceof Hierarchy){
			// Only the first element is checked; if it is not a Hierarchy, or the target does not
			// adapt to a Dimension, targetContainer stays null and canExecute returns false.
			targetContainer = (Dimension) Platform.getAdapterManager().getAdapter(target, Dimension.class);
		}
	}	

	/*
	 * This method overrides the base implementation in order to provide
	 * a deep copied "rename safe" clone.
	 * (non-Javadoc)
	 * @see com.ibm.datatools.diagram.internal.er.commands.DuplicateSQLObjectCommand#doExecuteWithResult(org.eclipse.core.runtime.IProgressMonitor, org.eclipse.core.runtime.IAdaptable)
	 */
	protected CommandResult doExecuteWithResult(IProgressMonitor progressMonitor, IAdaptable info) throws ExecutionException {
		// sources, newObjects and tgts are read by the same index, so tgts must be at least as
		// long as sources.
		EObject[] sources = getSources();
		EObject[] newObjects = new EObject[sources.length];
		EObject[] tgts = getTargets();
		/* First deep copy the hierarchies and add them to the dimension */
		for(int i = 0; i < sources.length; i++){
			// clone a hierarchy
			newObjects[i] = cloneHierarchy((Hierarchy) sources[i]);
			
			// add this into the parent to avoid any cross resource container conflicts
			IDataToolsCommand cmd = new AddCommand("", tgts[i], DimensionalPackage.eINSTANCE.getDimension_Hierarchies(), newObjects[i]);
			// If the add cannot run, the clone stays uncontained and is placed in the source's
			// resource further down.
			if(cmd.canExecute()){
				// use the UICommandManager to make this a single command
				DataToolsUICommandManager.INSTANCE.runCommand(new Runnable(){
					public void run() {
						// Wrapping in the UI command manager makes the add a single command.
						com.ibm.datatools.core.DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
					}});
			}
		}

		// record the clones and keep uncontained ones in the source resource
		for(int i = 0; i < sources.length; i++){
			// The shared map pairs each source with its clone and is also returned as the command
			// result.
			getAllDuplicatedObjectsMap().put(sources[i], newObjects[i]);
			Resource resource = sources[i].eResource();
			if (resource != null) {
				// A clone with no container is added to the top level of the source's resource; a
				// source without a resource leaves its clone unattached.
				if (newObjects[i].eContainer() == null) {
					resource.getContents().add(newObjects[i]);
				}
			}
		}
		
		// every source goes into the target container
		EObject[] targets = new EObject[sources.length];
		for(int i = 0; i < targets.length; i++){
			// Every source goes to the one dimension chosen in the constructor.
			targets[i] = targetContainer;
		}

		// store names of all the duplicated elements, since when cloning they will be changed
		String[] oldName = new String[sources.length];
		for (int i = 0; i < oldName.length; i++) {
			// Names are read before the clone call, which may change them; every source must be an
			// ENamedElement.
			oldName[i] = ((ENamedElement)sources[i]).getName();
		}

		// Now move the sql objects according to the normal conventions
		CloneUtil.cloneWithElementMap(targets, sources, new HashMap(), true, false);
		
		// restore the names of the sources
		for (int i = 0; i < sources.length; i++) {
			final ENamedElement newObj = (ENamedElement)sources[i];
			final String name = oldName[i];
			// A source whose original name was null throws NullPointerException here; only changed
			// names are reset.
			if (!name.equals(newObj.getName())) {
				
				// set the name of the duplicated element to what it originally was and not the 
				// unique name set by the default naming service
				DataToolsPlugin.getDefault().getCommandManager().runCommand(new Runnable() {
					public void run() {
						newObj.setName(name);
					}
				});
			}
		}
		// give the clones the original names as well
		for (int i = 0; i < newObjects.length; i++) {
			final ENamedElement newObj = (ENamedElement)newObjects[i];
			final String name = oldName[i];
			// Clones get the same original names as their sources.
			if (!name.equals(newObj.getName())) {
				DataToolsPlugin.getDefault().getCommandManager().runCommand(new Runnable() {
					public void run() {
						newObj.setName(name);
					}
				});
			}
		}
		// set the names of all sources to include sqlobject move
		for (int i = 0; i < sources.length; i++) {
			// The name is recomputed against the container and feature the source has after the
			// move, then a create event is sent for it.
			NamingUtilities.setName((EObject) sources[i], containment.getContainer(sources[i]), containment
					.getContainmentFeature(sources[i]));
			ClipboardSupportUtil.sendCreateEvent((EObject) sources[i]);
		}
		
		CommandResult r = CommandResult.newOKCommandResult(getAllDuplicatedObjectsMap());
		if (!r.getStatus().isOK()) {
			return r;
		}	

		// return all the old to new map pairs
		return CommandResult.newOKCommandResult(getAllDuplicatedObjectsMap());	
	}	

	/**
	 * The command can execute only if there is a target dimension and
	 * all objects to be duplicated are sql objects.
	 */
	public boolean canExecute()
	{
		// Null when the constructor found no Hierarchy or no Dimension adapter.
		if(targetContainer == null)
			return false;

		for(Iterator iter = getObjectsToBeDuplicated().iterator(); iter.hasNext(); ){
			EObject original = (EObject)iter.next();
			// A single non-SQLObject blocks the whole command.
			if (!(original instanceof SQLObject)){
				return false;
			}
		}
		return true;
	}
	
	/**
	 * Clones a Hierarchy
	 * @param hierarchy the hierarchy to be cloned
	 */
	private Hierarchy cloneHierarchy(Hierarchy hierarchy){		
		// clone the scalar features
		Hierarchy newHier = DimensionalFactory.eINSTANCE.createHierarchy();
		newHier.setName(hierarchy.getName());
		newHier.setLabel(hierarchy.getLabel());
		// The root level is shared with the original rather than cloned.
		newHier.setRootLevel(hierarchy.getRootLevel());
		newHier.setType(hierarchy.getType());
		
		// Levels are cloned per hierarchy with no cache, so a level shared by two source
		// hierarchies becomes two separate levels.
		for(Level level : hierarchy.getLevels()){			
			// actually clone a level
			Level newLevel = cloneLevel(level);
			
			newHier.getLevels().add(newLevel);
		}
		
		return newHier;	
	}
	
	/**
	 * Clones a level
	 * @param level the level to be cloned
	 */
	private Level cloneLevel(Level level){
		// clone the scalar features
		Level newLevel = DimensionalFactory.eINSTANCE.createLevel();
		newLevel.setName(level.getName());
		newLevel.setLabel(level.getLabel());
		newLevel.setUseParentKey(level.getUseParentKey());
		
		for(LevelAttribute levelAttr : level.getAttributes()){			
			// do a deep copy of the attribute
			LevelAttribute newLevelAttr = cloneLevelAttribute(levelAttr);

			newLevel.getAttributes().add(newLevelAttr);
			
			// special consideration for the key and caption. If the key/caption attrs are the same,
			// then both should refer to the same clone
			if(level.getKey() == levelAttr){
				newLevel.setKey(newLevelAttr);
			}
			if(level.getCaption() == levelAttr){
				newLevel.setCaption(newLevelAttr);
			}
		}
		
		return newLevel;
	}
	
	/**
	 * Clones a levelAttribute
	 */
	private LevelAttribute cloneLevelAttribute(LevelAttribute levelAttribute){
		LevelAttribute newLevelAttr = DimensionalFactory.eINSTANCE.createLevelAttribute();
		// The SQL object is shared by reference; only the roles are copied into the new
		// attribute's list.
		newLevelAttr.setSQLObject(levelAttribute.getSQLObject());
		
		/* set the roles */
		for(String role : levelAttribute.getRoles()){
			newLevelAttr.getRoles().add(role);			
		}
		
		return newLevelAttr;
	}
}
