/*
 * Lists the entities that depend on a given entity, as dependency impacts whose source is that
 * entity and whose target is the dependent one. getImpacted reads three collections of the entity
 * in turn: its referencing relationships, its referencing relationships without a primary key, and
 * its specializations. For each it takes the child end's entity or the subtype. Every entry
 * carries the same REFERENCE type from Messages, and the gathered list is copied into an array.
 */
package com.ibm.datatools.logical.ui.impact;

import com.ibm.datatools.core.dependency.DependencyImpactDescription;
import com.ibm.datatools.core.dependency.ImpactProvider;
import com.ibm.datatools.core.dependency.Messages;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.Generalization;
import com.ibm.db.models.logical.Relationship;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * The impact provider for the relationship.
 * 
 */
public class RelationshipImpactProvider implements ImpactProvider {

    public DependencyImpactDescription[] getImpacted(EObject object) {
        // A null input yields an empty array instead of null.
        if (object == null) {
            return new DependencyImpactDescription[0];
        }

        // The list is raw, which is why the copy at the end casts each element.
        List descs = new ArrayList();

        // For any object other than an Entity, descs stays empty and an empty array is returned.
        if (object instanceof Entity) {
            final Entity parent = (Entity) object;
            Iterator relItor = parent.getReferencingRelationships().iterator();
            while (relItor.hasNext()) {
                Relationship rel = (Relationship) relItor.next();
                final Entity child = rel.getChildEnd().getEntity();
                // A relationship whose child end has no entity is skipped instead of producing a
                // description with a null target.
                if (child != null) {
                    DependencyImpactDescription desc = new DependencyImpactDescription() {
                        public EObject getTarget() {
                            return child;
                        }

                        public EObject[] getSource() {
                            // Unlike the group attribute provider, a fresh source array is built
                            // on every call to getSource.
                            return new EObject[] { parent };
                        }

                        public String getType() {
                            return Messages.DependencyImpactAnalyst_REFERENCE;
                        }
                    };
                    descs.add(desc);
                }
            }

            // This second pass handles relationships listed separately as lacking a primary key. A
            // child reached through several relationships yields one entry per relationship, with
            // no de-duplication.
            relItor = parent.getReferencingRelationshipsWithoutPrimaryKey().iterator();
            while (relItor.hasNext()) {
                Relationship rel = (Relationship) relItor.next();
                final Entity child = rel.getChildEnd().getEntity();
                if (child != null) {
                    DependencyImpactDescription desc = new DependencyImpactDescription() {
                        public EObject getTarget() {
                            return child;
                        }

                        public EObject[] getSource() {
                            return new EObject[] { parent };
                        }

                        public String getType() {
                            return Messages.DependencyImpactAnalyst_REFERENCE;
                        }
                    };
                    descs.add(desc);
                }
            }

            // For specializations the dependent entity is the generalization's subtype, and a null
            // subtype is skipped.
            relItor = parent.getSpecializations().iterator();
            while (relItor.hasNext()) {
                Generalization genRel = (Generalization) relItor.next();
                final Entity child = genRel.getSubtype();
                if (child != null) {
                    DependencyImpactDescription desc = new DependencyImpactDescription() {
                        public EObject getTarget() {
                            return child;
                        }

                        public EObject[] getSource() {
                            return new EObject[] { parent };
                        }

                        public String getType() {
                            return Messages.DependencyImpactAnalyst_REFERENCE;
                        }
                    };
                    descs.add(desc);
                }
            }
        }

        // Order is kept: referencing relationships first, then those without a primary key, then
        // specializations. For example, two referencing relationships, one without a primary key
        // and one specialization with a null subtype give an array of length 3.
        final DependencyImpactDescription[] descArray = new DependencyImpactDescription[descs.size()];
        for (int i = 0; i < descs.size(); i++) {
            descArray[i] = (DependencyImpactDescription) descs.get(i);
        }

        return descArray;
    }
}
