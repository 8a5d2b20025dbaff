/*
 * Suggests whether a logical entity should be treated as a fact, dimension, outrigger or bridge.
 * It uses any user-defined dimensional flag first and otherwise the shape of the entity's
 * foreign-key graph. The fact test is the base: an entity is a dimension when some entity
 * referencing it passes the fact test, and an outrigger when a referencing entity is a dimension
 * or, recursively, an outrigger. Adapters for related entities come from the shared factory and
 * receive their entity through setTarget when EMF attaches them, so a classification method can
 * only run on an adapter that is already attached. Visited sets stop the recursions from looping
 * on cycles.
 */
package com.ibm.datatools.dimensional.ui.discovery;

import com.ibm.datatools.logical.util.DataTypeHelper;
import com.ibm.db.models.dimensional.Bridge;
import com.ibm.db.models.dimensional.Dimension;
import com.ibm.db.models.dimensional.DimensionalPackage;
import com.ibm.db.models.dimensional.Fact;
import com.ibm.db.models.dimensional.Outrigger;
import com.ibm.db.models.dimensional.util.DimensionalHelper;
import com.ibm.db.models.dimensional.util.EntityUtil;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.ForeignKey;
import com.ibm.db.models.logical.PrimaryKey;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.ecore.EClass;

/**
 * An adapter that indicates how an entity might be classified in a dimensional model. Facts,
 * dimensions, outriggers, and bridges are suggested.
 */
public class EntityAdapter implements IDimensionalEntity, Adapter {
    /**
     * The entity being classified, set only by setTarget; every test reads its keys and
     * attributes.
     */
    private Entity entity;
    /**
     * Shared factory that fetches or creates the adapter of a related entity; the casts to
     * EntityAdapter rely on its switch returning this class for entities.
     */
    private EntityAdapterFactory adapterFactory = EntityAdapterFactory.INSTANCE;

    /*
     * (non-Javadoc)
     * @see com.ibm.datatools.dimensional.ui.discovery.IDimensionalEntity#suggestClassification
     */
    public EClass suggestClassification(boolean overrideUser) {
        // The first test that passes wins, so an entity passing both the fact and dimension tests
        // is reported as a fact, and a dimension is never reported as an outrigger; null means no
        // test passed.
        if (isFact(overrideUser)) {
            return DimensionalPackage.Literals.FACT;
        } else if (isDimension(overrideUser)) {
            return DimensionalPackage.Literals.DIMENSION;
        } else if (isOutrigger(overrideUser)) {
            return DimensionalPackage.Literals.OUTRIGGER;
        } else if (isBridge(overrideUser)) {
            return DimensionalPackage.Literals.BRIDGE;
        }
        return null;
    }

    protected boolean isFact(boolean overrideUser) {
        return isFact(overrideUser, new HashSet<Entity>());
    }

    /**
     * @param visited
     *            an InfiniteLoop guard to ensure we don't run forever
     * @return true if the entity is indicative of fact, including being
     *         a user-defined fact
     */
    protected boolean isFact(boolean overrideUser, Collection<Entity> visited) {
        // An entity already in the visited set counts as not a fact, which ends cycles of
        // referencing keys; the entry is never removed here, so within one traversal each entity
        // is judged at most once.
        if (visited.contains(entity)) {
            return false;
        } else {
            visited.add(entity);
        }
        // A user-defined fact wins outright unless overrideUser asks to ignore user choices.
        if (!overrideUser) {
            final Fact f = DimensionalHelper.getFact(entity);
            if (f != null && f.getUserDefined()) {
                return true;
            }
        }

        // count the other entities whose foreign keys reference this entity's primary key
        int childCount = 0;
        // childCount counts referencing foreign keys, not distinct entities, so two keys from the
        // same child count twice; lastDimensionalTable keeps the adapter of the last counted
        // child.
        EntityAdapter lastDimensionalTable = null;
        Entity lastChild = null;
        final PrimaryKey pk = entity.getPrimaryKey();
        if (pk != null) {
            for (final Iterator i = pk.getReferencingForeignKeys().iterator(); i.hasNext();) {
                final Object o = i.next();
                final ForeignKey fk = ((ForeignKey) o);
                lastChild = fk.getEntity();
                // Keys with no owning entity and self-references are not counted.
                if (lastChild != null && lastChild != entity) {
                    childCount++;
                    lastDimensionalTable = (EntityAdapter) adapterFactory.adapt(lastChild,
                            IDimensionalEntity.class);
                }
            }
        }
        final Set<Entity> parents = getParents(entity);
        // With no children, two or more distinct parents suggest a fact: an entity with keys to a
        // customer and a product entity, and nothing referencing it, returns true. Two or more
        // children always return false.
        switch (childCount) {
        case 0:
            switch (parents.size()) {
            case 0:
            case 1:
                // no children, and zero or one parents, it ain't a fact
                return false;
            default:
                // no children, but more than one parent is highly suggestive
                return true;
            }
        case 1:
            assert lastDimensionalTable != null : "lastDimensionEntity should not be null here"; //$NON-NLS-1$
            assert lastChild != null;
            // With exactly one child, the entity is a fact only if that child also passes the fact
            // test on the shared visited set, it has more non-key numeric than non-key string
            // attributes, fewer than three such strings, and at least as many foreign keys as the
            // child. Example: 4 numeric and 1 string attribute, with 3 foreign keys against the
            // child's 2, gives true. Any failed condition falls through to the default case and
            // returns false.
            if (lastDimensionalTable.isFact(overrideUser, visited)) {
                final Set<Attribute> nknc = getNonKeyNumericalAttributes();
                final Set<Attribute> nkchsc = getNonKeyCharacterStringAttributes();
                if (nknc.size() > nkchsc.size()) {
                    if (nkchsc.size() < 3) {

                        /*
                         * The parent is more likely a fact table if it has at least as many
                         * foreign keys as its only child.
                         */
                        if (entity.getForeignKeys().size() >= lastChild.getForeignKeys().size()) {
                            return true;
                        }
                    }
                }
            }
        default:
            return false;
        }
    }

    /**
     * The set keeps parents distinct, so two keys to the same parent count once; self-references
     * and keys whose referenced entity is unresolved are skipped.
     */
    private Set<Entity> getParents(Entity e) {
        final Set<Entity> distinctEntities = new HashSet<Entity>();
        for (final Object fko : e.getForeignKeys()) {
            final ForeignKey fk = (ForeignKey) fko;
            final Entity parent = EntityUtil.getReferencedEntity(fk);
            /*
             * we'll disregard unreferenced foreign keys as being "real" foreign keys, i.e. logical
             * definition hasn't identified the referenced table yet
             */
            if (parent != null && parent != e) {
                distinctEntities.add(parent);
            }
        }
        return distinctEntities;
    }

    protected boolean isDimension(boolean overrideUser) {
        return isDimension(overrideUser, new HashSet<Entity>());
    }

    protected boolean isDimension(boolean overrideUser, Collection<Entity> visited) {
        if (visited.contains(entity)) {
            return false;
        }
        // The finally block removes the entity again, so the caller's set is left as it was on
        // every return path.
        try {
            visited.add(entity);
            if (!overrideUser) {
                final Dimension d = DimensionalHelper.getDimension(entity);
                if (d != null && d.getUserDefined()) {
                    return true;
                }
            }
            // An entity is a dimension as soon as one non-self entity referencing its primary key
            // passes the fact test, each child starting with its own fresh visited set; with no
            // primary key or only self-references the result is false.
            boolean hasFact = false;
            final PrimaryKey pk = entity.getPrimaryKey();
            if (pk != null) {
                for (final Iterator i = pk.getReferencingForeignKeys().iterator(); i.hasNext();) {
                    final Object o = i.next();
                    final ForeignKey fk = ((ForeignKey) o);

                    final Entity child = fk.getEntity();
                    if (child == entity) {
                        continue;
                    } else {
                        final EntityAdapter childAdapter = (EntityAdapter) adapterFactory.adapt(
                                child, IDimensionalEntity.class);
                        hasFact = childAdapter.isFact(overrideUser);
                        if (hasFact) {
                            break;
                        }
                    }
                }
            }
            return hasFact;
        } finally {
            visited.remove(entity);
        }
    }

    protected boolean isOutrigger(boolean overrideUser) {
        return isOutrigger(overrideUser, new HashSet<Entity>());
    }

    /**
     * The visited set is shared down the outrigger recursion and entries stay in it, so a cycle of
     * outrigger candidates ends with false.
     */
    protected boolean isOutrigger(boolean overrideUser, Collection<Entity> visited) {
        if (visited.contains(entity)) {
            return false;
        } else {
            visited.add(entity);
        }
        if (!overrideUser) {
            final Outrigger outrigger = DimensionalHelper.getOutrigger(entity);
            if (outrigger != null && outrigger.getUserDefined()) {
                return true;
            }
        }
        boolean hasDimension = false;
        final PrimaryKey pk = entity.getPrimaryKey();
        if (pk != null) {
            for (final Iterator i = pk.getReferencingForeignKeys().iterator(); i.hasNext();) {
                final Object o = i.next();
                final ForeignKey fk = ((ForeignKey) o);

                final Entity child = fk.getEntity();
                if (child == entity) {
                    continue;
                } else {
                    final EntityAdapter childAdapter = (EntityAdapter) adapterFactory.adapt(child,
                            IDimensionalEntity.class);
                    hasDimension = childAdapter.isDimension(overrideUser);
                    // A child that is a dimension, or failing that an outrigger itself, makes this
                    // entity an outrigger; the assignment inside the condition keeps the outrigger
                    // result for the return.
                    if (hasDimension || (hasDimension = childAdapter.isOutrigger(overrideUser, visited))) {
                        break;
                    }
                }
            }
        }
        return hasDimension;
    }

    /**
     * Bridges are never inferred from structure: only a user-defined bridge counts, so with
     * overrideUser true the answer is always false.
     */
    protected boolean isBridge(boolean overrideUser) {
        if (!overrideUser) {
            final Bridge b = DimensionalHelper.getBridge(entity);
            if (b != null && b.getUserDefined()) {
                return true;
            }
        }
        return false;
    }

    /*
     * (non-Javadoc)
     * @see org.eclipse.emf.common.notify.Adapter#getTarget()
     */
    public Notifier getTarget() {
        return entity;
    }

    /*
     * (non-Javadoc)
     * @see
     * org.eclipse.emf.common.notify.Adapter#isAdapterForType(java.lang.Object)
     */
    public boolean isAdapterForType(Object type) {
        // Matching only the IDimensionalEntity class object lets the factory's adapt call find
        // this already attached adapter instead of creating another.
        if (IDimensionalEntity.class == type) {
            return true;
        } else {
            return false;
        }
    }

    /*
     * (non-Javadoc)
     * @see
     * org.eclipse.emf.common.notify.Adapter#notifyChanged(org.eclipse.emf.common
     * .notify.Notification)
     */
    public void notifyChanged(Notification notification) {
    }

    /*
     * (non-Javadoc)
     * @see
     * org.eclipse.emf.common.notify.Adapter#setTarget(org.eclipse.emf.common
     * .notify.Notifier)
     */
    public void setTarget(Notifier newTarget) {
        // Called when EMF attaches the adapter; a target that is not an Entity fails the cast with
        // ClassCastException.
        this.entity = (Entity) newTarget;
    }

    /**
     * Keeps numeric attributes that take no part in any primary, foreign or alternate key; the
     * fact test weighs their count against the string ones.
     */
    private Set<Attribute> getNonKeyNumericalAttributes() {
        final Set<Attribute> nonKeyNumericAttributes = new HashSet<Attribute>(entity
                .getAttributes().size());
        for (final Iterator i = entity.getAttributes().iterator(); i.hasNext();) {
            final Attribute a = (Attribute) i.next();
            if (DataTypeHelper.getInstance().isNumeric(a.getDataType()) && !a
                    .isPartOfAlternateKey() && !a.isPartOfForeignKey() && !a.isPartOfPrimaryKey()) {
                nonKeyNumericAttributes.add(a);
            }
        }
        return nonKeyNumericAttributes;
    }

    /**
     * Same key filter as the numeric version but for string data types; the fact test requires
     * fewer than three of these.
     */
    private Set<Attribute> getNonKeyCharacterStringAttributes() {
        final Set<Attribute> nonKeyCharacterStringAttributes = new HashSet<Attribute>(entity
                .getAttributes().size());
        for (final Iterator i = entity.getAttributes().iterator(); i.hasNext();) {
            final Attribute a = (Attribute) i.next();
            if (DataTypeHelper.getInstance().isString(a.getDataType()) && !a
                    .isPartOfAlternateKey() && !a.isPartOfForeignKey() && !a.isPartOfPrimaryKey()) {
                nonKeyCharacterStringAttributes.add(a);
            }
        }
        return nonKeyCharacterStringAttributes;
    }
}
