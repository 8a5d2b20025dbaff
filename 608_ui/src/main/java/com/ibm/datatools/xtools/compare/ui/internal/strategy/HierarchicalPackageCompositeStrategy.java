/*
 * Rearranges package composites into one tree that follows containment. It reads the
 * "PackageDeltaContainerMap" stored by the inherited generateComposites and finds the topmost
 * container of the first package. It then collects matching ids for every package and all its
 * ancestors, links each id to the ids it directly contains, and recursively turns that
 * parent-to-children map into nested composites. A package that has its own container reuses that
 * container's composite. An ancestor without one gets a new composite only when it has child
 * composites.
 */
package com.ibm.datatools.xtools.compare.ui.internal.strategy;

import com.ibm.xtools.comparemerge.emf.delta.CompositeDelta;
import com.ibm.xtools.comparemerge.emf.delta.Delta;
import com.ibm.xtools.comparemerge.emf.delta.deltagenerator.hierarchicalcompositestrategy.CompositeCreator;
import com.ibm.xtools.comparemerge.emf.delta.deltagenerator.matcher.Matcher;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.osgi.util.NLS;

public class HierarchicalPackageCompositeStrategy extends
PackageCompositeStrategy {
    public void analyzeComposites(java.util.List composites,
            Matcher theMatcher, CompositeCreator creator) {

        // The flat per-package composites are dropped, and the tree built below replaces them.
        composites.clear();
        CompositeDelta hierarchicalPackageComposite = null;
        // Assumes the inherited generateComposites has already stored this map under the same key.
        Map packagesMap = (Map) getExtendedContainer("PackageDeltaContainerMap"); //$NON-NLS-1$
        EObject root = null;
        Iterator iter = packagesMap.values().iterator();
        // Only the first container decides the root and the resource, so all packages are taken to
        // share that fragment root. With an empty map, no composite is added.
        if (iter.hasNext()) {
            PackageDeltaContainer pdc = (PackageDeltaContainer) iter.next();

            root = getFragmentRoot(pdc.getPackage());

            Resource resource = pdc.getBase();

            hierarchicalPackageComposite = buildHierarchicalPackageTree(
                    theMatcher.getMatchingId(resource, root), resource,
                    packagesMap, theMatcher, creator);

            composites.add(hierarchicalPackageComposite);
        }
    }

    /**
     * Climbs the containment service's container chain until it reaches an element with no
     * container, and returns that element. For a chain P, then S, then D, where D has no
     * container, D is returned.
     */
    private EObject getFragmentRoot(EObject packagee) {
        EObject element = packagee;

        while (RDBCorePlugin.getDefault().getContainmentService().getContainer(
                element) != null) {
            element = RDBCorePlugin.getDefault().getContainmentService()
            .getContainer(element);

        }
        return element;
    }

    private CompositeDelta buildHierarchicalPackageTree(String rootId,
            Resource resource, Map packagesMap, Matcher theMatcher,
            CompositeCreator creator) {
        CompositeDelta composite = null;
        // Keys are the matching ids of each changed package and of every ancestor. Values are the
        // sets of direct child ids, filled in the second pass.
        Map childrenToDeltasMap = new HashMap();
        Iterator iter = packagesMap.keySet().iterator();

        while (iter.hasNext()) {
            String packId = (String) iter.next();

            PackageDeltaContainer pdc = (PackageDeltaContainer) packagesMap
            .get(packId);

            EObject packagee = pdc.getPackage();
            // Walks up to the top so that unchanged intermediate ancestors still become nodes
            // linking the root to nested packages.
            while (packagee != null) {
                String id = theMatcher.getMatchingId(resource, packagee);

                // A shared ancestor is reached once per descendant, and this check keeps a single
                // set per id.
                if (childrenToDeltasMap.get(id) == null) {
                    childrenToDeltasMap.put(id, new HashSet());
                }
                packagee = RDBCorePlugin.getDefault().getContainmentService()
                .getContainer(packagee);

            }
        }

        Iterator containerIter = childrenToDeltasMap.keySet().iterator();

        // Every id is compared with every id, so the cost grows with the square of the number of
        // collected ids.
        while (containerIter.hasNext()) {
            String containerId = (String) containerIter.next();
            Iterator childIter = childrenToDeltasMap.keySet().iterator();

            while (childIter.hasNext()) {
                String childId = (String) childIter.next();

                if (isSubPackage(containerId, childId, theMatcher, resource)) {
                    ((Set) childrenToDeltasMap.get(containerId)).add(childId);
                }
            }

        }

        composite = buildCompositeTree(rootId, childrenToDeltasMap, resource,
                packagesMap, theMatcher, creator);
        return composite;
    }

    /**
     * Builds the tree post-order: child composites are built first, then either added to the
     * package's existing composite or wrapped in a new one. Returns null for an id with no deltas
     * anywhere below it, and callers drop nulls.
     */
    private CompositeDelta buildCompositeTree(String packId,
            Map childrenToDeltasMap, Resource resource, Map packagesMap,
            Matcher theMatcher, CompositeCreator creator) {

        CompositeDelta composite = null;
        Set childPackageSet = (Set) childrenToDeltasMap.get(packId);

        List composites = new ArrayList();
        Iterator iter = childPackageSet.iterator();
        while (iter.hasNext()) {
            String childPackId = (String) iter.next();

            CompositeDelta childComposite = buildCompositeTree(childPackId,
                    childrenToDeltasMap, resource, packagesMap, theMatcher,
                    creator);

            if (childComposite != null) {
                composites.add(childComposite);
            }
        }

        // Adding the children into the package's own composite nests each sub-package group inside
        // its parent package group.
        if (packagesMap.keySet().contains(packId)) {
            composite = ((PackageDeltaContainer) packagesMap.get(packId))
            .getCompositeDelta();
            Iterator deltaIter = composites.iterator();
            while (deltaIter.hasNext()) {
                composite.addDelta((Delta) deltaIter.next());
            }

        } else {

            // An ancestor with no changes of its own is looked up by id only to get a display name
            // for its new group.
            EObject packagee = (EObject) theMatcher.find(resource, packId);
            String packageename = getObjectName(packagee);

            String shortname = "{0}";
            shortname = NLS.bind(shortname, new Object[] { packageename });

            String longname = "This group represents all changes associated with {0}. Individual change may be accepted or rejected.";
            longname = MessageFormat.format(longname,
                    new Object[] { packageename });

            // A node with no child composites yields null, so branches without changes disappear
            // from the tree.
            if (!composites.isEmpty()) {
                composite = creator.createComposite(composites, false, false,
                        shortname, longname);
            }
        }
        return composite;
    }

    /**
     * True only when the child's direct container has the parent's matching id, so grandchildren
     * do not qualify and each id sits under one parent. An id not found in the resource, or one
     * with no container, is no one's child.
     */
    private boolean isSubPackage(String parentId, String childId,
            Matcher theMatcher, Resource resource) {

        EObject child = (EObject) theMatcher.find(resource, childId);
        if (child != null
                && (RDBCorePlugin.getDefault().getContainmentService()
                        .getContainer(child) != null)) {
            EObject parent = RDBCorePlugin.getDefault()
            .getContainmentService().getContainer(child);

            String packId = theMatcher.getMatchingId(resource, parent);
            if (packId.equals(parentId)) {
                return true;
            }
        }
        return false;
    }
}
