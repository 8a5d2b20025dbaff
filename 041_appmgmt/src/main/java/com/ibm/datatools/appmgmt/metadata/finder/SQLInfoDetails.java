/*
 * Holds per-location details for one SQL statement: the set of source operation types seen there
 * and, optionally, alternate query text keyed by run id.
 */
package com.ibm.datatools.appmgmt.metadata.finder;

import com.ibm.datatools.appmgmt.common.all.metadata.Constants;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This class is intended to contain information as part of the details of the sql
 * appearing at a given source location.
 */
public class SQLInfoDetails {
    private EnumSet<Constants.SourceOpType> opTypes = EnumSet.noneOf(Constants.SourceOpType.class);
    private Map<Object, List<AlternateQueryText>> alternateQueryTextMap = null;

    /**
     * Returns the live set, so callers such as SourceLocations.addLocation add to it in place.
     */
    public EnumSet<Constants.SourceOpType> getOpTypes() {
        return opTypes;
    }

    public void setOpTypes(EnumSet<Constants.SourceOpType> opTypes) {
        this.opTypes = opTypes;
    }

    public Map<Object, List<AlternateQueryText>> getAlternateQueryTextMap() {
        return alternateQueryTextMap;
    }
    
    public void setAlternateQueryText(Object runId, List<AlternateQueryText> alternateQueryText) {
        // The map is created on the first add; a later call with the same run id replaces that
        // id's list.
        if (alternateQueryTextMap == null) {
            alternateQueryTextMap = new HashMap<Object, List<AlternateQueryText>>();
        }
        alternateQueryTextMap.put(runId, alternateQueryText);
    }

    public void removeRunId(Object runId) {
        if (alternateQueryTextMap != null) {
            alternateQueryTextMap.remove(runId);
            // Resetting to null when the last run id is removed makes getAlternateQueryTextMap
            // return null rather than an empty map.
            if (alternateQueryTextMap.size() == 0) {
                alternateQueryTextMap = null;
            }
        }
    }

}
