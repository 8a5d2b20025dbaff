/*
 * Classifies the logical entities of a package tree into facts, dimensions and outriggers, and
 * applies the result as one composite command. Detection runs in a fixed order because each stage
 * reads the previous stage's list: facts are found from each entity's adapter, dimensions are the
 * qualifying parents of the facts' relationships, and outriggers are the qualifying parents of
 * dimensions and, level by level, of other outriggers. addTableDetectResult then composes usage
 * commands for every listed entity, plus removal commands for unlisted ones, and executes them
 * together. Existing user-defined classifications are kept unless the overwrite preference is on.
 */
package com.ibm.datatools.dimensional.ui.classification;

import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeTransactionalCommand;
import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.dimensional.ui.commands.DimensionalCommandFactory;
import com.ibm.datatools.dimensional.ui.decorators.DimensionalDecorator;
import com.ibm.datatools.dimensional.ui.util.resources.ResourceLoader;
import com.ibm.db.models.dimensional.Bridge;
import com.ibm.db.models.dimensional.Classification;
import com.ibm.db.models.dimensional.Dimension;
import com.ibm.db.models.dimensional.Fact;
import com.ibm.db.models.dimensional.Measure;
import com.ibm.db.models.dimensional.MeasureType;
import com.ibm.db.models.dimensional.Outrigger;
import com.ibm.db.models.dimensional.util.DimensionalHelper;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.Package;
import com.ibm.db.models.logical.Relationship;
import com.ibm.db.models.logical.RelationshipEnd;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.datatools.modelbase.sql.schema.ObjectExtension;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.UniqueEList;

public class EntityDetectHelper {

	 /**
	  * Root package of this helper; each instance keeps its own.
	  */
	 private Package pkg;
     /**
      * Starts with the root package; generateFactsList adds every descendant package. The unique
      * list keeps a second detection run from adding the same packages again.
      */
     final List<Package> allPKGList = new UniqueEList<Package>();


	/**
	 * A fact needs at least this many relationships to distinct parent entities other than itself,
	 * as counted by the adapter's filtered relationship list.
	 */
	private int minFKNumber = 2;

	/**
	 * A fact needs at least this many numeric attributes that are not part of a foreign key.
	 */
	private int minNumericalNumber = 1;

	/**
	 * Unique lists, so adding an entity that is already present leaves the list unchanged.
	 */
	private EList<Entity> factsEntityList = null;

	private EList<Entity> dimensionEntityList = null;

	private EList<Entity> bridgeEntityList = null;
	
	private EList<Entity> outriggerEntityList = null;

	/**
	 * When true, detection may replace or remove classifications marked as user defined.
	 */
	private boolean isOverwrite = false;

	public EntityDetectHelper(Package pkg) {
		this.pkg = pkg;
		allPKGList.add(pkg);

		factsEntityList = new UniqueEList<Entity>();
		dimensionEntityList = new UniqueEList<Entity>();
		bridgeEntityList = new UniqueEList<Entity>();
		outriggerEntityList = new UniqueEList<Entity>();
		
		// The default is "false". Boolean.valueOf gives true only for "true" in any letter case,
		// so any other stored text keeps overwriting off.
		String value = Platform.getPreferencesService().getString(
				"com.ibm.datatools.core.ui",
				"dimensional_auto_discovery_overwrite",
				Boolean.toString(false), null);
		
		if (value != null && value.length() > 0) {
			isOverwrite = Boolean.valueOf(value);
		}
	}

	public void detectAllInUI() {
		// Runs detection in a background job so the UI is not blocked. Cancellation is checked
		// between stages, and nothing is changed in the model until addTableDetectResult executes
		// its command.
		Job job = new Job(ResourceLoader.ENTITY_DETECTING) {

			@Override
			protected IStatus run(IProgressMonitor monitor) {

				if (monitor.isCanceled())
					return Status.CANCEL_STATUS;

				monitor.beginTask(ResourceLoader.ENTITY_DETECTING, 100);

				generateFactsList();
				if (monitor.isCanceled())
					return Status.CANCEL_STATUS;

				// Progress units add up to 60 of the 100 declared: 30, 10 and 10 here, plus 10
				// inside addTableDetectResult. monitor.done() completes the bar.
				monitor.worked(30);
				generateDimensionList();
				if (monitor.isCanceled())
					return Status.CANCEL_STATUS;

				monitor.worked(10);
				generateOutriggerList();
				if (monitor.isCanceled())
					return Status.CANCEL_STATUS;

				monitor.worked(10);
				try {
				
					// A false result means the user cancelled after the commands were composed but
					// before they ran, so the model is untouched.
					boolean result = addTableDetectResult(monitor);
					if(!result){
						return Status.CANCEL_STATUS;
					}
			
				} catch (ExecutionException e) {
					monitor.done();
					// A failure while executing the composite command becomes an error status on
					// the job. The decorator refresh is skipped in that case.
					return new Status(IStatus.ERROR, EntityDetectHelper.class.getName(), e.getMessage(), e);
				}
				monitor.done();

				// refresh decorator
				DimensionalDecorator.getDecorator().refresh();

				return Status.OK_STATUS;
			}
		};

		// Marks the job as user-initiated, so the platform shows its progress to the user.
		job.setUser(true);
		job.schedule();
	}

	/**
	 * Performs the same stages synchronously with no progress monitor, and also runs the bridge
	 * stage.
	 */
	public void detectAll() {

		generateFactsList();
		generateDimensionList();
		generateOutriggerList();
		generateBridgeList();

		try {
			addTableDetectResult(null);
		} catch (ExecutionException e) {
			// does nothing
		}

	}

	public void setMinFKNumber(int minFKNumber) {
		this.minFKNumber = minFKNumber;
	}

	public void setMinNumericalNumber(int minNumericalNumber) {
		this.minNumericalNumber = minNumericalNumber;
	}

	/**
	 * Replaces any earlier facts and dimensions with the given facts and derives dimensions from
	 * them only. Outriggers are not regenerated. An empty or null input returns an immutable empty
	 * list but still leaves both lists cleared.
	 */
	public List<Entity> generateDimensionListfromExistingFacts(List<Entity> factsList) {

		if (factsEntityList.size() > 0) {
			factsEntityList.clear();
		}

		if (dimensionEntityList.size() > 0) {
			dimensionEntityList.clear();
		}

		if (factsList != null && factsList.size() > 0) {
			// generate the dimension around exisitng facts
			factsEntityList.addAll(factsList);
			generateDimensionList();
		} else {
			return Collections.emptyList();
		}

		// Returns the live internal list, not a copy.
		return dimensionEntityList;
	}

	private void generateFactsList() {

		// The package list must be filled before the loop below, or entities in subpackages would
		// never be examined.
		findAllSubPackage(allPKGList, this.pkg);

		for (Iterator<Package> pkgIt = allPKGList.iterator(); pkgIt.hasNext();) {
			Package pkg_temp = pkgIt.next();

			for (Iterator it = pkg_temp.getContents().iterator(); it.hasNext();) {
				Object obj = it.next();

				if (!(obj instanceof Entity)) {
					continue;
				}

				Entity entity = (Entity) obj;

				// ignore the fact entity
				if (factsEntityList.contains(entity)) {
					continue;
				}

				// getInstance reuses the adapter already attached to the entity. When
				// detectAsFacts succeeds, it caches the filtered relationship list that
				// generateDimensionList reads next.
				EntityAdapter entityAdapter = EntityAdapter.getInstance(entity);

				if (entityAdapter.detectAsFacts(minFKNumber, minNumericalNumber)) {
					factsEntityList.add(entity);
				}
			}
		}
	}

	private void generateDimensionList() {

		// Candidates come only from relationship parent ends. For a fact F that holds
		// relationships to parents A and B, each of A and B is tested with detectAsDimension
		// against that relationship.
		for (Iterator<Entity> factsIt = factsEntityList.iterator(); factsIt.hasNext();) {

			Entity factsEntity = factsIt.next();
			EntityAdapter factsEntityAdapter = EntityAdapter.getInstance(factsEntity);
			// For an entity that passed fact detection this is the cached list. Otherwise the
			// adapter recomputes it on every call.
			List<Relationship> rsList = factsEntityAdapter.getRelationshipList();

			if (rsList != null) {
				for (Iterator<Relationship> rsIt = rsList.iterator(); rsIt.hasNext();) {
					Relationship rs = rsIt.next();
					RelationshipEnd rsParentEnd = rs.getParentEnd();

					if (rsParentEnd == null) {
						continue;
					}

					Entity dimCandidate = rsParentEnd.getEntity();

					// ignore entities already classified
					if (factsEntityList.contains(dimCandidate) || dimensionEntityList.contains(dimCandidate)) {
						continue;
					}

					EntityAdapter dimAdapter = EntityAdapter.getInstance(dimCandidate);
					if (dimAdapter.detectAsDimension(factsEntity, rs)) {
						dimensionEntityList.add(dimCandidate);
					}
				}
			}
		}
	}

	public void generateOutriggerList() {
		// Iterates the dimension list, which this method does not modify, so the iterator stays
		// valid while outriggers are added.
		for (Iterator<Entity> dimIt = dimensionEntityList.iterator(); dimIt.hasNext();) {
			
			Entity dimEntity = dimIt.next();
			EntityAdapter dimEntityAdapter = EntityAdapter.getInstance(dimEntity);
			List<Relationship> rsList = dimEntityAdapter.getRelationshipList();

			if (rsList != null) {
				for (Iterator<Relationship> rsIt = rsList.iterator(); rsIt.hasNext();) {
					Relationship rs = rsIt.next();
					RelationshipEnd rsParentEnd = rs.getParentEnd();

					if (rsParentEnd == null) {
						continue;
					}

					Entity outtriggerCandidate = rsParentEnd.getEntity();

					// ignore entities already classified
					if (factsEntityList.contains(outtriggerCandidate) || dimensionEntityList.contains(outtriggerCandidate)
							|| outriggerEntityList.contains(outtriggerCandidate)) {
						continue;
					}

					EntityAdapter outtriggerAdapter = EntityAdapter.getInstance(outtriggerCandidate);
					if (outtriggerAdapter.detectAsOuttrigger(dimEntity, rs)) {
						outriggerEntityList.add(outtriggerCandidate);
						
						//Now check recursively if the outrigger entity has more outrigger entities
						List<Entity> newOutriggerList = generateOutriggerListRecursion(outtriggerCandidate);
						// Expands the outrigger chain breadth-first without real recursion. Each
						// pass adds the current level to the list, then gathers the next level
						// from their parents. Candidates already in the list are filtered out, so
						// the loop stops once a level yields no new entity.
						while(newOutriggerList.size()>0){
							List<Entity> tempList = new ArrayList();
							for(Entity entity:newOutriggerList){
								outriggerEntityList.add(entity);
								tempList.addAll(generateOutriggerListRecursion(entity));
							}
							
							newOutriggerList.clear();
							newOutriggerList.addAll(tempList);
							
						}
					}
				}
			}

		}
	}
	
	public List<Entity> getDimensionEntityList(){
		return dimensionEntityList;
	}
	
	public List<Entity> getOutriggerEntityList(){
		return outriggerEntityList;
	}
	
	/**
	 * Despite its name, this returns only the direct outrigger parents of one entity. The temp
	 * check prevents the same parent being collected twice when several relationships lead to it.
	 */
	private List<Entity> generateOutriggerListRecursion(Entity outtriggerEntity){
		List<Entity> temp = new ArrayList();
		
		EntityAdapter outriggerAdapter = EntityAdapter.getInstance(outtriggerEntity);
		List<Relationship> rsList = outriggerAdapter.getRelationshipList();
		
		if (rsList != null) {
			for (Iterator<Relationship> rsIt = rsList.iterator(); rsIt.hasNext();) {
				Relationship rs = rsIt.next();
				RelationshipEnd rsParentEnd = rs.getParentEnd();

				if (rsParentEnd == null) {
					continue;
				}

				Entity outtriggerCandidate = rsParentEnd.getEntity();

				// ignore entities already classified
				if (factsEntityList.contains(outtriggerCandidate) || dimensionEntityList.contains(outtriggerCandidate)
						|| outriggerEntityList.contains(outtriggerCandidate)
						|| temp.contains(outtriggerCandidate)) {
					continue;
				}

				EntityAdapter newOuttriggerAdapter = EntityAdapter.getInstance(outtriggerCandidate);
				if (newOuttriggerAdapter.detectAsOuttrigger(outtriggerEntity,rs)) {
					temp.add(outtriggerCandidate);
				}
				
			}

 		}

		
		return temp;
	}

	private void generateBridgeList() {

	}

    /**
     * Depth-first walk that appends every descendant package to subPKGList. Non-package children
     * are skipped. Recursion happens only when a subpackage has children.
     */
    private void findAllSubPackage(List<Package> subPKGList,Package currentPkg){

        for (Iterator it = currentPkg.getChildren().iterator(); it.hasNext();) {
               Object obj = it.next();
               if(!(obj instanceof Package)){
                      continue;
               }
               Package subPKG = (Package) obj;
               subPKGList.add(subPKG);
               if(subPKG.getChildren() != null && subPKG.getChildren().size() > 0){
                      //that means there are sub pkg existing in the current pkg
                      findAllSubPackage(subPKGList,subPKG);
               }
        }
    }

	/**
	 * Builds one composite command so that every classification change is applied in a single
	 * execution. A null monitor skips the cancellation check and the progress report.
	 */
	private boolean addTableDetectResult(IProgressMonitor monitor) throws ExecutionException {

		DimensionalCommandFactory factory = DimensionalCommandFactory.INSTANCE;

		DataToolsCompositeTransactionalCommand composedCmd = new DataToolsCompositeTransactionalCommand(
				ResourceLoader.DETECT_ENTITY);

		// usage kinds: 0 dimension, 1 fact, 2 outrigger, 3 bridge
		for (Entity facts : factsEntityList) {
			// we check user defined facts
			if (isUserDefined(facts) && (!isUserDefined(facts) || !isOverwrite)) {
				continue;
			}

			IDataToolsCommand cmd = factory.createSetDimensionalUsageCommand("", facts, 1, false);
			composedCmd.compose(cmd);

			EntityAdapter factsAdapter = EntityAdapter.getInstance(facts);
			// Measures are the fact's attributes that are numeric and not foreign-key, derived,
			// primary-key or surrogate-key columns. Each one is set as additive.
			List<Attribute> measureList = factsAdapter.getMeasureList();
			for (Attribute attri : measureList) {
				// we check user defined attribute
				if (isUserDefined(attri) && (!isUserDefined(attri) || !isOverwrite)) {
					continue;
				}

				IDataToolsCommand mrcmd = factory.createSetMeasureTypeCommand(ResourceLoader.SET_MEASURE, attri,
						MeasureType.ADDITIVE, false);

				composedCmd.compose(mrcmd);
			}

		}

		for (Entity dimension : dimensionEntityList) {
			// here we need to check user defined dimension
			if (isUserDefined(dimension) && (!isUserDefined(dimension) || !isOverwrite)) {
				continue;
			}

			IDataToolsCommand cmd = factory.createSetDimensionalUsageCommand("", dimension, 0,
					false);
			composedCmd.compose(cmd);
		}
		
		for (Entity outrigger : outriggerEntityList) {
			// here we need to check user defined outrigger
			if (isUserDefined(outrigger) && (!isUserDefined(outrigger) || !isOverwrite)) {
				continue;
			}

			IDataToolsCommand cmd = factory.createSetDimensionalUsageCommand("", outrigger, 2,
					false);
			composedCmd.compose(cmd);
		}	

		for (Entity bridge : bridgeEntityList) {
			// here we need to check user defined bridge
			if (isUserDefined(bridge) && (!isUserDefined(bridge) || !isOverwrite)) {
				continue;
			}

			IDataToolsCommand cmd = factory.createSetDimensionalUsageCommand("", bridge, 3, false);
			composedCmd.compose(cmd);
		}

		//we also need to check the existing entity, which may need to be removed
	    for (Iterator<Package> pkgIt = allPKGList.iterator(); pkgIt.hasNext();) {
	           Package pkg_temp = pkgIt.next();

	           for (Iterator it = pkg_temp.getContents().iterator(); it.hasNext();) {
	        	   Object obj = it.next();
	        	   
	        	   if(!(obj instanceof Entity)){
	        		   continue;
	        	   }
	        	   
	        	   Entity entity = (Entity)obj;
	        	   //	we only check the entity which is not in fact/dimension/brige/outtrigger entity list
	        		if(!factsEntityList.contains(entity) && !dimensionEntityList.contains(entity) && !outriggerEntityList.contains(entity)&& !bridgeEntityList.contains(entity)){
	        			//check where the entity is user defined
	        			if(!isUserDefined(entity) || (isUserDefined(entity) && isOverwrite)){
	        				
	        				IDataToolsCommand cmd = factory.createRemoveDimensionalUsageCommand("", entity);
	        				composedCmd.compose(cmd);
	        				
	        			}
	        		}
	        		
	        	   }
	        }
	   
		
		if (monitor != null && monitor.isCanceled())
			return false;
		if (monitor != null)
			monitor.worked(10);

		// Both arguments are passed as null, so the command runs without a progress monitor or
		// adaptable info.
		composedCmd.execute(null, null);
		
		return true;

	}

	/**
	 * Only the first usage that is a fact, dimension, bridge or outrigger decides the result. An
	 * entity with no such usage counts as not user defined.
	 */
	private boolean isUserDefined(Entity entity) {
		List<ObjectExtension> dimObjs = DimensionalHelper.getDimensionalUsages(entity);

		for (ObjectExtension ext : dimObjs) {
			if ((ext instanceof Fact) || (ext instanceof Dimension) || (ext instanceof Bridge)
					|| (ext instanceof Outrigger)) {
				return ((Classification) ext).getUserDefined();
			}
		}

		return false;
	}

	/**
	 * An attribute with no measure counts as not user defined, so it can always receive a measure
	 * type.
	 */
	private boolean isUserDefined(Attribute attribute) {
		Measure measure = DimensionalHelper.getMeasure(attribute);
		if (measure != null) {
			return measure.getUserDefined();
		}

		return false;
	}

}
