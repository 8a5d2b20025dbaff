package com.ibm.datatools.dimensional.ui.classification;

import com.ibm.datatools.logical.util.DataTypeHelper;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.CardinalityType;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.ForeignKey;
import com.ibm.db.models.logical.Relationship;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.UniqueEList;

/**
 * Caches classification data for one Entity and attaches itself to that entity's eAdapters list,
 * so getInstance returns the same helper for the entity until it is removed. The cached
 * relationship list is dropped when any notification arrives.
 */
public class EntityAdapter implements Adapter {

	private Entity targetEntity;

	private boolean valid = false;
	
	private List<Relationship> rsList = new ArrayList();
	
	boolean rsGenerated = false;

	/**
	 * Constructor of EntityAdapter
	 * 
	 * @param targetEntity
	 */
	public EntityAdapter(Entity targetEntity) {

		// setTarget ignores anything that is not an Entity, so targetEntity may stay null; valid
		// records that, and the detection methods then throw IllegalStateException.
		setTarget(targetEntity);
		rsGenerated = false;

		// set the validation to true
		valid = this.targetEntity != null;

	}

	/**
	 * Get the entity adapter
	 * 
	 * @param targetEntity
	 * @return the adapter
	 */
	public static EntityAdapter getInstance(Entity targetEntity) {

		EntityAdapter helper = null;

		// A null entity yields null rather than a fresh adapter; callers that dereference the
		// result must not pass null.
		if (targetEntity == null) {
			return helper;
		}

		// Reuses the adapter already attached to this entity. Without the match, a new adapter is
		// created, and its constructor attaches it to the entity.
		for (Adapter adapter : targetEntity.eAdapters()) {
			if ((adapter instanceof EntityAdapter)
					&& targetEntity.equals(((EntityAdapter) adapter).getTarget())) {
				helper = (EntityAdapter) adapter;
				break;
			}
		}

		if (helper == null) {
			helper = new EntityAdapter(targetEntity);
		}

		return helper;
	}

	/**
	 * if the entity detected to facts entity
	 * 
	 * @param minFK
	 *            the min number of FK to detect the entity as facts
	 * @param minNumeric
	 *            the min number of Numeric key to detect the entity as facts
	 * @return true if the entity is a fact
	 */
	public boolean detectAsFacts(int minFK, int minNumeric) {

		boolean isFactsCandidate = false;
		boolean hasChild = false;

		// check number of relationship to see if it is facts candidate
		if (isFactsCandidate(minFK, minNumeric)) {
			isFactsCandidate = true;

			// Referencing relationships are those pointing at this entity. If this entity is the
			// parent end of any of them, it has a child and is rejected as a fact even when the
			// counts are met.
			List rfRSList = targetEntity.getReferencingRelationships();
			Iterator rfRSIt = rfRSList.iterator();

			// check if there are child to the current entity,if it has child,
			// then return false.
			while (rfRSIt.hasNext()) {
				Relationship rs = (Relationship) rfRSIt.next();
				if (targetEntity.equals(rs.getParentEnd().getEntity())) {
					hasChild = true;
				}

			}

		}

		// the table cannot be fact if it has child
		if (isFactsCandidate && !hasChild) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * if the entity detected to dimension entity
	 * 
	 * @return true if the entity is dimension
	 */
	public boolean detectAsDimension(Entity factsEntity, Relationship rs) {
		// Collects every attribute that belongs to any foreign key. UniqueEList drops duplicates
		// when a column sits in several foreign keys.
		EList attrList = targetEntity.getAttributes();
		EList fkAttrList = new UniqueEList();
		Iterator it = targetEntity.getForeignKeys().iterator();
		while (it.hasNext()) {
			ForeignKey fk = (ForeignKey) it.next();
			fkAttrList.addAll(fk.getAttributes());
		}
		// the entity must have at least one non-fk attribute, and
		// fact:dimension=n:1
		if (!(fkAttrList.containsAll(attrList))
				&& (isManyCardinality(rs.getChildEnd().getCardinality()))
				&& (isOneCardinality(rs.getParentEnd().getCardinality()))) {
			return true;
		}
		return false;
	}

	/**
	 * if the entity detected to outrigger entity
	 * 
	 * @return true if the entity is outrigger
	 */
	public boolean detectAsOuttrigger(Entity dimORoutriggerEntity, Relationship rs) {
		EList attrList = targetEntity.getAttributes();
		EList fkAttrList = new UniqueEList();
		Iterator it = targetEntity.getForeignKeys().iterator();
		while (it.hasNext()) {
			ForeignKey fk = (ForeignKey) it.next();
			fkAttrList.addAll(fk.getAttributes());
		}
		// the entity must have at least one non-fk attribute, and
		// child:outrigger=n:1
		if (!(fkAttrList.containsAll(attrList))
				&& (isManyCardinality(rs.getChildEnd().getCardinality()))
				&& (isOneCardinality(rs.getParentEnd().getCardinality()))) {
			return true;
		}
		return false;
	}
	

	/**
	 * if the entity detected to bridge entity
	 * 
	 * @return true if the entity is bridge
	 */
	public boolean detectAsBridge() {
		return false;
	}

	/**
	 * Get the relationships whose parent entities are distinct
	 * 
	 * @return the relationship list
	 */
	public List<Relationship> getRelationshipList() {
		// Returns the list cached by isFactsCandidate when present; otherwise recomputes it on
		// every call without setting rsGenerated.
		if(!rsGenerated)
			rsList = getGoodRelationShip();
		return rsList;
	}

	/**
	 * get the good measure column in facts table
	 * 
	 * @return the list of measure column candidates
	 */
	public List<Attribute> getMeasureList() {

		if (!valid) {
			throw new IllegalStateException();
		}

		EList attributeList = targetEntity.getAttributes();
		List<Attribute> measureCandidate = new ArrayList();
		for (Iterator it = attributeList.iterator(); it.hasNext();) {
			Attribute attri = (Attribute) it.next();
			// Key, derived and surrogate columns are excluded, so only plain numeric data columns
			// become measure candidates.
			if (!attri.isPartOfForeignKey() && !attri.isDerived() && !attri.isPartOfPrimaryKey() && !attri.isSurrogateKey()) {
				String type = attri.getDataType();
				if (DataTypeHelper.getInstance().isNumeric(type)) {
					measureCandidate.add(attri);
				}
			}
		}
		return measureCandidate;
	}

	/**
	 * if the entity detected to facts entity
	 * 
	 * @param minFK
	 *            the min number of FK to detect the entity as facts
	 * @param minNumeric
	 *            the min number of Numeric key to detect the entity as facts
	 * @return true if the entity is a fact
	 */
	private boolean isFactsCandidate(int minFK, int minNumeric) {

		if (!valid) {
			throw new IllegalStateException();
		}

		// check the number of numeric column
		EList attributeList = targetEntity.getAttributes();
		int numericNumber = 0;
		for (Iterator it = attributeList.iterator(); it.hasNext();) {
			Attribute attri = (Attribute) it.next();
			if (attri.isPartOfForeignKey()) {
				continue;
			}
			String type = attri.getDataType();
			if (DataTypeHelper.getInstance().isNumeric(type)) {

				// Counting stops once minNumeric is reached, so numericNumber is at most
				// minNumeric. With minNumeric of 0 the first numeric column still counts, and the
				// check below passes either way.
				if (++numericNumber >= minNumeric) {

					break;
				}
			}
		}
		if (numericNumber < minNumeric) {
			return false;
		} else {
			// if Numeric key number is good, then now check the relationship
			// distinct fk number
			List<Relationship> goodFKList = getGoodRelationShip();
			if (goodFKList.size() >= minFK) {
				// Caches the distinct-parent list so generateDimensionList can reuse it through
				// getRelationshipList until the entity changes.
				rsList = goodFKList;
				rsGenerated = true;
				return true;
			}

		}

		return false;
	}

	/**
	 * get the valid good relationship list in which the fk has different parent
	 * entity
	 * 
	 * @return the valid good relationship list
	 */
	private List<Relationship> getGoodRelationShip() {
		List<Relationship> rsList = targetEntity.getRelationships();
		Set<Entity> parentEntities = new HashSet();

		EList<Relationship> goodRS = new UniqueEList<Relationship>();
		for (Iterator<Relationship> rsIt = rsList.iterator(); rsIt.hasNext();) {
			Relationship rs = rsIt.next();
			Entity parentEntity = rs.getParentEnd().getEntity();
			// Self-references and second relationships to an already seen parent are skipped. For
			// example, two foreign keys to the same date entity count once toward minFK.
			if (targetEntity.equals(parentEntity) || parentEntities.contains(parentEntity)) {
				continue;
			} else {
				parentEntities.add(parentEntity);
				goodRS.add(rs);
			}
		}
		return goodRS;
	}

	/**
	 * check whether the cardinality is one or zero-to-one
	 * 
	 * @param type
	 *            cardinality type
	 * @return true if the cardinality is one
	 */
	private boolean isOneCardinality(CardinalityType type) {
		if (CardinalityType.ONE_LITERAL.equals(type) || CardinalityType.ZERO_TO_ONE_LITERAL.equals(type)) {
			return true;
		}
		return false;
	}
	
	/**
	 * check whether the cardinality is one-to-many or zero-to-many
	 * 
	 * @param type
	 *            cardinality type
	 * @return true if the cardinality is many
	 */
	private boolean isManyCardinality(CardinalityType type) {
		if (CardinalityType.ONE_TO_MANY_LITERAL.equals(type) || CardinalityType.ZERO_TO_MANY_LITERAL.equals(type)) {
			return true;
		}
		return false;
	}

	public Notifier getTarget() {
		return targetEntity;
	}

	public boolean isAdapterForType(Object type) {
		if (type != null && type instanceof Entity) {
			return true;
		} else {
			return false;
		}
	}

	public void notifyChanged(Notification notification) {
		// clear the rs list if is generated during detecting table
		if(rsGenerated){
			// Drops the cached list, so a list previously returned by
			// getRelationshipList is left as it was.
			rsList = new ArrayList();
			rsGenerated = false;
		}
		
	}

	public void setTarget(Notifier newTarget) {

		if (!isAdapterForType(newTarget)) {
			return;
		}

		targetEntity = (Entity) newTarget;

		if (!targetEntity.eAdapters().contains(this)) {
			targetEntity.eAdapters().add(this);
		}

	}
}
