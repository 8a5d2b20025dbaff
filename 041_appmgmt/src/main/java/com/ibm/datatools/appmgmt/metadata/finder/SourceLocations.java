package com.ibm.datatools.appmgmt.metadata.finder;

import com.ibm.datatools.appmgmt.common.all.metadata.Constants;
import com.ibm.datatools.appmgmt.common.all.metadata.PerformanceInfo;
import com.ibm.datatools.appmgmt.common.all.metadata.SourceInfo;
import com.ibm.datatools.appmgmt.common.all.metadata.SourceLocation;
import com.ibm.datatools.appmgmt.common.all.util.PerformanceInfoUtils;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * This class is intended to contain information as the details of sources locations in which the SQL
 * located in this class appears. This information is only valid in the context of where
 * SourceLocations are being used, rather than the static information in SourceLocation.
 */
public class SourceLocations {
    /**
     * Parallel lists: details.get(i) always belongs to locations.get(i). Both must be added to and
     * removed from together.
     */
    private List<SourceLocation> locations = null;

    private List<SQLInfoDetails> details = null;

    public SourceLocations() {
        this.locations = new ArrayList<SourceLocation>();
        this.details = new ArrayList<SQLInfoDetails>();
    }

    public List<SourceLocation> getLocations() {
        return this.locations;
    }

    public Set<Constants.SourceOpType> getUseOf(SourceLocation location) {
        Set<Constants.SourceOpType> use = EnumSet.noneOf(Constants.SourceOpType.class);
        // The location is looked up by equals; an unknown location yields an empty set.
        int index = locations.indexOf(location);
        if (index >= 0) {
            SQLInfoDetails detailsForThisLocation = details.get(index);
            use.addAll(detailsForThisLocation.getOpTypes());
        }
        return use;
    }

    public List<SourceLocation> getLocationsFor(Constants.SourceOpType opType) {
        List<SourceLocation> locs = new ArrayList<SourceLocation>();
        
        for (int i = 0; i < details.size(); i++) {
            SQLInfoDetails detailsForThisLocation = details.get(i);
            if (detailsForThisLocation.getOpTypes().contains(opType)) {
                locs.add(this.locations.get(i));
            }
        }
        return locs;
    }

    public List<PerformanceInfo> getPerformanceInfo() {
        List<PerformanceInfo> result = new ArrayList<PerformanceInfo>();
        for (SourceLocation location : locations) {
            for (SourceInfo sourceInfo : location) {
                if (sourceInfo.getPerformanceInfo() != null) {
                    result.addAll(sourceInfo.getPerformanceInfo());
                }
            }
        }
        // Returns null instead of an empty list when there is no performance info.
        if (result.size() == 0)
            return null;
        return result;
    }
    
    public Map<Object, List<PerformanceInfo>> getPerformanceInfoByRunId() {
        Map<Object, List<PerformanceInfo>> perfInfoByRunId = new HashMap<Object, List<PerformanceInfo>>();
        for (SourceLocation location : locations) {
            Map<Object, List<PerformanceInfo>> perfInfoAtLoc = location.getPerformanceInfoByRunId();      
            // Merges the per-location maps into one map keyed by run id.
            PerformanceInfoUtils.addMaps(perfInfoByRunId, perfInfoAtLoc);
        }
        return perfInfoByRunId;
    }

    /**
     * @return the alternate query text for available runIds, if any has been set. May return null if there is none attached at this source location.
     */
    public Map<Object, List<AlternateQueryText>> getAlternateQueryTextAt(SourceLocation location) {
        Map<Object, List<AlternateQueryText>> runIdsToAlternateQueryText = null;
        int index = locations.indexOf(location);
        if (index >= 0) {
            SQLInfoDetails detailsForThisLocation = details.get(index);
            runIdsToAlternateQueryText = detailsForThisLocation.getAlternateQueryTextMap();
        }
        return runIdsToAlternateQueryText;
    }
    
    public void addLocation(SourceLocation location, Constants.SourceOpType use) {
        addLocation(location, EnumSet.of(use));
    }

    public void addLocation(SourceLocation location, Set<Constants.SourceOpType> uses) {
        int index = locations.indexOf(location);
        // A new location gets fresh details appended at the same index, which keeps the two lists
        // aligned.
        if (index < 0) {
            locations.add(location);
            details.add(new SQLInfoDetails());
            index = locations.size() - 1;
        } else {
            // As a special case, merge performance info into the existing location if there
            // is some.
            if (location.hasPerformanceInfo()) {
                // The performance info is merged into the stored equal location, because the
                // incoming object itself is not kept.
                SourceLocation existingLoc = locations.get(index);
                existingLoc.addPerformanceInfoFrom(location);
            }
        }
        SQLInfoDetails detailsForThisLocation = details.get(index);
        // Op types accumulate across calls and are never removed.
        detailsForThisLocation.getOpTypes().addAll(uses);
    }

    /**
     * This adds the alternate query text information to the source location. That alternate
     * query text may be true alternates or pre- and postvendor query text.
     * There is at most one set of alternate query text for a given runId. This set of alternate
     * query text would be for all compilations of the query, but for the one given runId. Because of this
     * relationship, alternates are registered with both the runId and a source location.
     */
    public void addAlternateQueryTextFor( SourceLocation location, Object runId, List<AlternateQueryText> aqtList) {
        int index = locations.indexOf(location);
        // Ignored when the location has not already been added with addLocation.
        if (index >= 0) {
            SQLInfoDetails detailsForThisLocation = details.get(index);
            detailsForThisLocation.setAlternateQueryText(runId, aqtList);
        }
    }
    
    /**
     * Removes the run from the locations' performance info and from the alternate query text.
     */
    public void removePerformanceInfoFor(Object runId) {
        for (SourceLocation location : locations) {
            location.removePerformanceInfoFor(runId);
        }

        for (SQLInfoDetails d : details) {
            d.removeRunId(runId);
        }
    }

}
