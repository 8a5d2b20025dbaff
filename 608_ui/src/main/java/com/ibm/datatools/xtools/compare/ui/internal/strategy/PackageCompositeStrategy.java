/*
 * Groups deltas by the package that contains the changed element. Each non-system delta is
 * searched for in a resource: the base for deletes, the contributor otherwise. Its containing
 * package is found and mapped to the matching package in the base resource. The delta is then
 * filed in a PackageDeltaContainer keyed by that package's matching id. One composite is then
 * created per container and recorded on it, and the id-sorted map is stored as
 * "PackageDeltaContainerMap" for HierarchicalPackageCompositeStrategy to read.
 */
package com.ibm.datatools.xtools.compare.ui.internal.strategy;

import com.ibm.xtools.comparemerge.emf.delta.CompositeDelta;
import com.ibm.xtools.comparemerge.emf.delta.DeleteDelta;
import com.ibm.xtools.comparemerge.emf.delta.Delta;
import com.ibm.xtools.comparemerge.emf.delta.DeltaType;
import com.ibm.xtools.comparemerge.emf.delta.Location;
import com.ibm.xtools.comparemerge.emf.delta.deltagenerator.hierarchicalcompositestrategy.AbstractHierarchicalCompositeStrategy;
import com.ibm.xtools.comparemerge.emf.delta.deltagenerator.hierarchicalcompositestrategy.CompositeCreator;
import com.ibm.xtools.comparemerge.emf.delta.deltagenerator.matcher.Matcher;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.osgi.util.NLS;

/**
 * Defines how meaningful composite deltas are created for package changes.
 */
public class PackageCompositeStrategy extends
        AbstractHierarchicalCompositeStrategy {

    public void generateComposites(List deltas, Matcher matcher,
            CompositeCreator creator) {
        // The TreeMap sorts containers by matching id, so composites are created in id order.
        SortedMap packageDeltaContainerMap = new TreeMap();

        for (Iterator iter = deltas.iterator(); iter.hasNext();) {
            Delta delta = (Delta) iter.next();

            if (delta.isSystemDelta()) {
                continue;
            }

            Resource resource = null;

            // A deleted element exists only in the base, so it is looked up there. Every other
            // delta is looked up in the contributor.
            if(delta instanceof DeleteDelta) {
                resource = delta.getBase();
            } else {
                resource = delta.getContributor();}

            EObject packagee = findContainmentPackage(delta, matcher, resource);
            if (packagee == null) {
                continue;
            }
            PackageDeltaContainer pdc = null;

            // Translating the package into the base resource lets deltas from both sides land
            // under the same id. If neither the package nor any ancestor matches in the base, the
            // delta is dropped.
            EObject packagee2 = convertToPackageInResource(resource, delta
                    .getBase(), matcher, packagee);
            if (packagee2 == null) {
                continue;
            }

            String packageId = matcher.getMatchingId(delta.getBase(), packagee2);
            pdc = (PackageDeltaContainer) packageDeltaContainerMap
            .get(packageId);

            // The first delta for a package creates its container and fixes that container's
            // parent, base and contributor.
            if (pdc == null) {
                pdc = new PackageDeltaContainer(packagee2);
                pdc.setParent(RDBCorePlugin.getDefault().getContainmentService()
                        .getContainer(packagee2));
                pdc.setBase(delta.getBase());
                pdc.setContributor(delta.getContributor());
                packageDeltaContainerMap.put(packageId, pdc);
            }

            pdc.addPackageDelta(delta);
        }

        // use packageDeltaContainerMap to generate composites.
        List compositedeltas = new ArrayList();
        for (Iterator iter = packageDeltaContainerMap.values().iterator(); iter
                .hasNext();) {
            PackageDeltaContainer pdc = (PackageDeltaContainer) iter.next();

            String packageename = getObjectName(pdc.getPackage());

            // The pattern "{0}" makes the short name just the package name.
            String shortname = "{0}";
            shortname = NLS.bind(shortname, new Object[] { packageename });

            String longname = "This group represents all changes associated with {0}. Individual change may be accepted or rejected.";
            longname = MessageFormat.format(longname,
                    new Object[] { packageename });

            // A copy is passed, so the composite does not share the container's own delta list.
            List alldeltas = new ArrayList(pdc.getPackageDeltas());
            if (alldeltas.size() > 0) {
                CompositeDelta compositedelta = creator.createComposite(
                        alldeltas, false, false, shortname, longname);
                compositedeltas.add(compositedelta);
                // This stored composite is what HierarchicalPackageCompositeStrategy reuses as a
                // tree node.
                pdc.setCompositeDelta(compositedelta);
            }
        }

        // Stored under the key that HierarchicalPackageCompositeStrategy.analyzeComposites reads.
        putExtendedContainer("PackageDeltaContainerMap", //$NON-NLS-1$
                packageDeltaContainerMap);
    }

    /**
     * When the resources differ, it walks up from the package, taking each level's matching id in
     * fromResource and looking it up in toResource. It stops at the first hit: if P has no
     * counterpart but its container S does, S's counterpart is returned. Returns null if no level
     * matches.
     */
    private EObject convertToPackageInResource(Resource fromResource,
            Resource toResource, Matcher matcher, EObject packagee) {
        EObject packagee1 = null;
        if (fromResource == toResource) {
            packagee1 = packagee;
        } else {
            while (packagee != null && packagee1 == null) {

                String packId = matcher.getMatchingId(fromResource, packagee);
                packagee1 = (EObject) matcher.find(toResource, packId);
                packagee = RDBCorePlugin.getDefault().getContainmentService()
                .getContainer(packagee);
            }
        }
        return packagee1;
    }

    /**
     * Returns the element the delta is grouped under. For deletes this is the object named by the
     * source location. For change and separation deltas it is the container of that source object.
     * For every other type it is the object named by the destination location. Returns null when
     * the location, the id or the lookup is missing.
     */
    private EObject findContainmentPackage(Delta delta, Matcher matcher,
            Resource resource) {
        String id = null;
        Location loc = null;

        if (delta.getType() == DeltaType.DELETE_DELTA_LITERAL) {
            loc = delta.getSourceLocation();

            if (loc != null) {
                id = loc.getObjectMatchingId();
            }

            if (id != null) {
                EObject obj = (EObject) matcher.find(resource, id);
                if (obj != null) {
                    return obj;
                }
            }

        } else if (delta.getType() == DeltaType.CHANGE_DELTA_LITERAL ||
                delta.getType() == DeltaType.SEPARATION_DELTA_LITERAL) {
            loc = delta.getSourceLocation();

            if (loc != null) {
                id = loc.getObjectMatchingId();
            }

            if (id != null) {
                EObject obj = (EObject) matcher.find(resource, id);
                if (obj != null) {
                    // For change and separation deltas, the found object's container is used, one
                    // level above the object itself.
                    obj = RDBCorePlugin.getDefault().getContainmentService()
                    .getContainer(obj);
                    return obj;
                }
            }
        } else {
            loc = delta.getDestinationLocation();

            if (loc != null) {
                id = loc.getObjectMatchingId();
            }

            if (id != null) {
                EObject obj = (EObject) matcher.find(resource, id);
                if (obj != null) {
                    return obj;
                }
            }
        }
        return null;
    }

}
