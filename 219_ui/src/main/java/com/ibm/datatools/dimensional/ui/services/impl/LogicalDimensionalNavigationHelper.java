package com.ibm.datatools.dimensional.ui.services.impl;

import com.ibm.db.models.dimensional.Classification;
import com.ibm.db.models.dimensional.Dimension;
import com.ibm.db.models.dimensional.Fact;
import com.ibm.db.models.dimensional.Outrigger;
import com.ibm.db.models.dimensional.util.DimensionalHelper;
import com.ibm.db.models.dimensional.util.EntityUtil;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.ForeignKey;
import com.ibm.db.models.logical.PrimaryKey;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;

/**
 * This class abstract the dimensional navigation api inside the models, therefore, such api
 * could hide the detail of the logical / physical notation
 * 
 */
@Deprecated
public class LogicalDimensionalNavigationHelper {
	/**
	 * given a fact, this method returns a collection of Dimension that are connected with the fact.
	 * This only recursively looks for the classification attached to the transitive entities along
	 * the join to the first dimension. It will ignore all other dimensions from the second
	 * dimension
	 * 
	 * @param fact
	 * @return the connected dimensions
	 */
	public Collection<Dimension> getLogicalDimensions(Fact fact) {
		Collection<Dimension> dimensions = new HashSet<Dimension>();
		// A fresh visited set per call guards against cycles between facts linked by foreign keys.
		this.findDimensions(fact, dimensions, new HashSet<Entity>());
		return dimensions;
	}

	/**
	 * Given an dimension table, this method looks for all facts that are connected vertically from
	 * the dimension
	 * 
	 * @param dimension
	 * @return the referencing facts
	 */
	public Collection<Fact> getLogicalFacts(Dimension dimension) {
		// Assumes the dimension's SQL object is a logical Entity; any other type fails the cast.
		Entity entity = (Entity) dimension.getSQLObject();
		PrimaryKey pk = entity.getPrimaryKey();
		Collection<Fact> facts = null;
		if (pk != null) {
			for (Object o : pk.getReferencingForeignKeys()) {
				ForeignKey fk = (ForeignKey) o;
				Entity child = fk.getEntity();
				// Self-referencing foreign keys are skipped so an entity is never reported as its
				// own fact.
				if (child != null && child != entity) {
					Classification cl = DimensionalHelper.getClassification(child);
					// classifier 5 is a fact
					if (cl != null
							&& cl.eClass().getClassifierID() == 5) {
						if (facts == null) {
							facts = new HashSet<Fact>();
						}
						facts.add((Fact) cl);
					}
				}
			}
		}
		// Returns an immutable empty set when nothing is found, so callers must not add to the
		// result.
		if (facts == null) {
			facts = Collections.emptySet();
		}
		return facts;
	}

	/**
	 * Recursively finds all outriggers that are referenced via foreign keys from the specified
	 * dimension
	 * 
	 * @param dimension
	 * @return the referenced outriggers
	 */
	public Collection<Outrigger> getLogicalOutriggers(Dimension dimension) {
		Entity entity = (Entity) dimension.getSQLObject();
		Collection<Outrigger> outriggers = null;
		for (Object o : entity.getForeignKeys()) {
			ForeignKey fk = (ForeignKey) o;
			Entity parent = EntityUtil.getReferencedEntity(fk);
			if (parent != null && parent != entity) {
				Classification cl = DimensionalHelper.getClassification(parent);
				// classifier 6 is an outrigger
				if (cl != null
						&& cl.eClass().getClassifierID() == 6) {
					if (outriggers == null) {
						outriggers = new HashSet<Outrigger>(entity.getForeignKeys().size());
					}
					outriggers.add((Outrigger) cl);
					// The outrigger recursion tracks visited entities, so a foreign key cycle
					// through outriggers on different entities ends.
					outriggers.addAll(getLogicalOutriggers((Outrigger) cl));
				}
			}
		}
		if (outriggers == null) {
			outriggers = Collections.emptySet();
		}
		return outriggers;
	}

	/**
	 * Recursively finds all outriggers that are referenced via foreign keys from the specified
	 * outrigger
	 * 
	 * @param outrigger
	 * @return the referenced outriggers
	 */
	public Collection<Outrigger> getLogicalOutriggers(Outrigger outrigger) {
		return getLogicalOutriggers(outrigger, new HashSet<Entity>());
	}

	private Collection<Outrigger> getLogicalOutriggers(Outrigger outrigger,
			Collection<Entity> visited) {
		Entity entity = (Entity) outrigger.getSQLObject();
		if (!visited.add(entity)) {
			return Collections.emptySet();
		}
		Collection<Outrigger> outriggers = null;
		for (Object o : entity.getForeignKeys()) {
			ForeignKey fk = (ForeignKey) o;
			Entity parent = EntityUtil.getReferencedEntity(fk);
			if (parent != null && parent != entity) {
				Classification cl = DimensionalHelper.getClassification(parent);
				if (cl != null
						&& cl.eClass().getClassifierID() == 6) {
					if (outriggers == null) {
						outriggers = new HashSet<Outrigger>(entity.getForeignKeys().size());
					}
					outriggers.add((Outrigger) cl);
					outriggers.addAll(getLogicalOutriggers((Outrigger) cl, visited));
				}
			}
		}
		if (outriggers == null) {
			outriggers = Collections.emptySet();
		}
		return outriggers;
	}

	/**
	 * Enlist all dimensions connected to this fact, following references to other facts.
	 * 
	 * @param fact
	 *            the starting fact from which to enlist connected dimensions
	 */
	private void findDimensions(Fact fact, Collection<Dimension> dimensions,
			Collection<Entity> visited) {
		Entity entity = (Entity) fact.getSQLObject();
		if (visited.contains(entity)) {
			// possible loop, exclude
			return;
		}
		for (Object o : entity.getForeignKeys()) {
			ForeignKey fk = (ForeignKey) o;
			Entity parent = EntityUtil.getReferencedEntity(fk);
			if (parent != null && parent != entity) {
				Classification cl = DimensionalHelper.getClassification(parent);
				// classifier 4 is a dimension, 5 is a fact
				if (cl != null
						&& cl.eClass().getClassifierID() == 4) {
					// Dimension found directly; its own references are not followed.
					dimensions.add((Dimension) cl);
				} else if (cl != null
						&& cl.eClass().getClassifierID() == 5) {
					// if parent is a fact, then attempt to find its dimensions
					// as well to ensure transitive dimension are found
					visited.add(entity);
					this.findDimensions((Fact) cl, dimensions, visited);
				}
			}
		}
	}

}
