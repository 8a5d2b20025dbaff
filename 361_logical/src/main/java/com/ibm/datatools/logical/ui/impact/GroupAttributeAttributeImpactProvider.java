/*
 * Finds every attribute in the loaded logical models whose attribute reference resolves to a given
 * group attribute, and reports each one as a dependency impact. getImpacted walks the shared
 * resource set, then each root package, each entity that package yields and each of its
 * attributes. It resolves each attribute reference through LogicalUIPlugin and compares the result
 * with the input. Each match is wrapped by constructDependencyImpactDescription into a description
 * whose source is the group attribute and whose target is the attribute.
 */
package com.ibm.datatools.logical.ui.impact;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.dependency.DependencyImpactDescription;
import com.ibm.datatools.core.dependency.ImpactProvider;
import com.ibm.datatools.logical.containment.LogicalModelContainment;
import com.ibm.datatools.logical.ui.LogicalUIPlugin;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.AttributeReference;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.GroupAttribute;

import java.util.ArrayList;
import java.util.Iterator;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * The group attribute impact provider.
 * 
 */
public class GroupAttributeAttributeImpactProvider implements ImpactProvider {

    /*
     * (non-Javadoc)
     * @see com.ibm.datatools.core.dependency.ImpactProvider#getImpacted(org.eclipse.emf.ecore.EObject)
     */
    public DependencyImpactDescription[] getImpacted(EObject object) {
        // A null input yields an empty array rather than null, so callers can always loop over the
        // result.
        if (object == null) {
            return new DependencyImpactDescription[0];
        }
        // Any object that is not a GroupAttribute skips the scan and falls through to the empty
        // array at the end.
        if (object instanceof GroupAttribute) {
            GroupAttribute groupAttrbuite = (GroupAttribute) object;
            ArrayList<DependencyImpactDescription> dependencyImpacts = new ArrayList<DependencyImpactDescription>();

            // The scan covers every resource in the resource set shared through DataToolsPlugin,
            // not only the resource that holds the group attribute.
            EList resources = DataToolsPlugin.getDefault().getResourceSet().getResources();
            for (int i = 0; i < resources.size(); i++) {
                Resource currentResource = (Resource) resources.get(i);
                // Resources that are not loaded are skipped, so attributes they hold are never
                // reported.
                if (!currentResource.isLoaded()) {
                    continue;
                }
                Iterator objects = currentResource.getContents().iterator();
                while (objects.hasNext()) {
                    Object currentObject = objects.next();
                    if (currentObject instanceof com.ibm.db.models.logical.Package) {
                        com.ibm.db.models.logical.Package packge = (com.ibm.db.models.logical.Package) currentObject;
                        // Only packages with no parent are walked here. A nested package
                        // contributes only through what getEntitiesRecursively returns for its
                        // root.
                        if (packge.getParent() == null) {
                            Iterator entityIter = LogicalModelContainment.eINSTANCE.getEntitiesRecursively(packge).iterator();
                            while (entityIter.hasNext()) {
                                Entity entity = (Entity) entityIter.next();
                                Iterator attributeIterator = entity.getAttributes().iterator();
                                while (attributeIterator.hasNext()) {
                                    Attribute currentAttribute = (Attribute) attributeIterator.next();
                                    AttributeReference attributeRef = currentAttribute.getAttributeReference();
                                    if (attributeRef != null) {
                                        GroupAttribute targetGroupAttrb  = LogicalUIPlugin.getDefault().getGroupAttribute(attributeRef);
                                        // The check is reference identity, so the resolved group
                                        // attribute must be the very instance passed in, not just
                                        // an equal one.
                                        if (targetGroupAttrb != null && targetGroupAttrb == groupAttrbuite) {
                                            // Each match gets its own one-element source array.
                                            // The type is a fixed literal rather than a message
                                            // key.
                                            dependencyImpacts.add(constructDependencyImpactDescription(new EObject[] { groupAttrbuite }, "Group Attribute Impact",
                                                currentAttribute));
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // The list is copied in the order found. For example, two matching attributes in one
            // entity and one in another give an array of length 3.
            DependencyImpactDescription[] dependencyImpactDescriptions = new DependencyImpactDescription[dependencyImpacts.size()];
            dependencyImpacts.toArray(dependencyImpactDescriptions);
            return dependencyImpactDescriptions;
        }
        return new DependencyImpactDescription[0];
    }

    /**
     * The anonymous description keeps the final parameters. getSource hands back the same array
     * instance on every call rather than a copy.
     */
    private DependencyImpactDescription constructDependencyImpactDescription(final EObject[] source, final String type, final EObject target) {
        return new DependencyImpactDescription() {

            public EObject getTarget() {
                return target;
            }

            public EObject[] getSource() {
                return source;
            }

            public String getType() {
                return type;
            }
        };
    }

}
