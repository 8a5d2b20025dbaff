/*
 * Runs a node search over the session's cached plan diagrams. Nodes matching the name pattern are
 * added first; then each advanced rule is run through the adaptor's search criteria, and its hits
 * are merged into the result. The total costs of all entries are fetched in one adaptor call and
 * normalized to numbers, using -1 and -2 as markers for costs that cannot be parsed. Entries are
 * sorted by cost from highest to lowest, and the markers are then turned back into display text.
 * Node labels and query-block indexes for rule hits come from maps built once from the diagrams.
 */
package com.ibm.datatools.dsoe.ape.web.handlers;

import com.ibm.datatools.dsoe.ape.web.adaptor.api.IAdaptor;
import com.ibm.datatools.dsoe.ape.web.adaptor.api.ISearchCriteria;
import com.ibm.datatools.dsoe.ape.web.adaptor.model.AccessPlanGraphSkeletonInfo;
import com.ibm.datatools.dsoe.ape.web.adaptor.model.Diagram;
import com.ibm.datatools.dsoe.ape.web.adaptor.model.Node;
import com.ibm.datatools.dsoe.ape.web.cache.CacheService;
import com.ibm.datatools.dsoe.ape.web.cache.CachedEntry;
import com.ibm.datatools.dsoe.ape.web.exception.ServerRuntimeException;
import com.ibm.datatools.dsoe.ape.web.jason.IJSONable;
import com.ibm.datatools.dsoe.ape.web.model.SearchRequest;
import com.ibm.datatools.dsoe.ape.web.model.SearchResult;
import com.ibm.datatools.dsoe.ape.web.services.IRequestHandler;
import com.ibm.datatools.dsoe.ape.web.util.Utility;
import com.ibm.datatools.dsoe.ape.web.util.WebLogger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class SearchHandler implements IRequestHandler {
    private static String CLASSNAME = SearchHandler.class.getName();

    public String getCommand() {
        return "SEARCH_SERVICE";
    }

    public IJSONable execute(IJSONable input, Locale locale)
            throws ServerRuntimeException {
        String METHODNAME = "execute(...)";
        try {
            SearchRequest request = (SearchRequest) input;
            SearchResult result = new SearchResult();

            CachedEntry entry = CacheService.getInstance().getEntry(
                    request.getSessionId());
            if (entry == null) {
                throw new ServerRuntimeException(
                        PropMessages.getMessage("NO_CACAHED_DATA_FOUND",
                                locale));
            }

            AccessPlanGraphSkeletonInfo model = (AccessPlanGraphSkeletonInfo) entry
                    .getValue("SKELETON_INFO");

            // Element 0 maps a node id to its label; element 1 maps a node id to its diagram
            // index, stored as a decimal string.
            Map[] ret = getNameMapping(model);
            Map<String, String> map = (Map<String, String>) ret[0];
            Map<String, String> qbMap = (Map<String, String>) ret[1];

            result.getEntries().addAll(
                    searchByNamePattern(model, request.getNamePattern(), locale));

            IAdaptor adaptor = Utility.getAdaptor(entry, locale);

            List<SearchRequest.AdvancedSearchRequest> rules = request
                    .getAdvanacedSearchRequests();

            // The request must carry a non-null rule list; an empty list goes straight on to
            // costing.
            for (SearchRequest.AdvancedSearchRequest rule : rules) {
                List<SearchResult.Entry> subset = new ArrayList<SearchResult.Entry>();
                List<SearchRequest.Parameter> parameters = rule.getParameters();
                // Hashtable rejects null keys and values, so a parameter with a null name or value
                // fails the whole request.
                Map<String, String> context = new Hashtable<String, String>();
                if (parameters != null) {
                    for (SearchRequest.Parameter p : parameters) {
                        context.put(p.getName(), p.getValue());
                    }
                }
                // The rule's type selects the criteria implementation, and that implementation
                // returns matching node ids for the session.
                ISearchCriteria instance = adaptor.getSearchCriteriaInstance(rule
                        .getType());
                List<String> nodes = instance.search(request.getSessionId(), context);

                if (nodes != null) {
                    for (String nodeid : nodes) {
                        SearchResult.Entry entry1 = new SearchResult.Entry();

                        entry1.setNodeId(nodeid);
                        entry1.setNodeName(map.get(nodeid));
                        // Each returned id must belong to a node in the cached diagrams; otherwise
                        // qbMap yields null, parseInt throws, and the request fails.
                        entry1.setQbIndex(Integer.parseInt(qbMap.get(nodeid)));
                        entry1.setQbName(model.getDiagrams().get(entry1.getQbIndex())
                                .getName());
                        entry1.setMessage(PropMessages.getMessage(
                                "SEARCH_CRITERIA_MATCHING", locale));

                        subset.add(entry1);
                    }
                }
                result.merge(subset);

            }

            // Any model that is neither APG nor LUW gets the z/OS cost label.
            if (entry.isAPGModelAvailable()) {
                result.setCostType(PropMessages.getMessage("APG_TOTAL_COST", locale));
            } else if (entry.isLUWAPEModelAvailable()) {
                result.setCostType(PropMessages.getMessage(
                        "LUW_INDIVIDUAL_TOTAL_COST", locale));
            } else {
                result.setCostType(PropMessages.getMessage("ZOS_TOTAL_COST", locale));
            }

            List<SearchResult.Entry> entries = result.getEntries();
            if (entries != null && entries.size() > 0) {
                List<String> nodeids = new ArrayList<String>();
                for (SearchResult.Entry item : entries) {
                    nodeids.add(item.getNodeId());
                }
                // The returned costs are read by position, so the list must be aligned with
                // nodeids and be at least as long.
                List<String> costs = adaptor.getTotalCostByNodeId(
                        request.getSessionId(), nodeids);
                int count = entries.size();
                // -1 stands for an approximate zero cost, -2 for a cost that cannot be determined
                for (int i = 0; i < count; i++) {
                    String value = costs.get(i);
                    SearchResult.Entry item = entries.get(i);
                    // Example: "1,234.5" is kept. "~0.00" cannot be parsed, so it becomes "-1".
                    // Null, any value containing "%", and any other unparseable text become "-2".
                    if (isValidCost(value)) {
                        item.setCost(value);
                    } else {
                        if (value != null && !value.contains("%")) {
                            if (value.equalsIgnoreCase("~0.00")) {
                                item.setCost("-1");
                            } else {
                                item.setCost("-2");
                            }
                        } else {
                            item.setCost("-2");
                        }
                    }
                }

                // Commas are removed before parsing. The sort is descending, so "1,200", "35",
                // "-1" and "-2" stay in that order, and the markers fall after every non-negative
                // cost.
                Collections.sort(entries, new Comparator<SearchResult.Entry>() {
                    public int compare(SearchResult.Entry e1, SearchResult.Entry e2) {
                        String cost1 = e1.getCost();
                        String cost2 = e2.getCost();
                        if (cost1.indexOf(",") > 0) {
                            cost1 = cost1.replaceAll(",", "");
                        }
                        if (cost2.indexOf(",") > 0) {
                            cost2 = cost2.replaceAll(",", "");
                        }
                        Double d1 = Double.parseDouble(cost1);
                        Double d2 = Double.parseDouble(cost2);
                        return -1 * d1.compareTo(d2);
                    }
                });

                // The markers are turned back into text: -1 becomes "~0.00" and -2 becomes the
                // localized "non-determinable" message. An adaptor cost that really equals -1 or
                // -2 is rewritten in the same way.
                for (SearchResult.Entry item : entries) {
                    String value = item.getCost();
                    if (value.indexOf(",") > 0) {
                        value = value.replaceAll(",", "");
                    }
                    if (Double.parseDouble(value) == -2) {
                        item.setCost(PropMessages.getMessage("NON_DETERMINABLE", locale));
                    } else if (Double.parseDouble(value) == -1) {
                        item.setCost("~0.00");
                    }
                }

            }
            return result;
        } catch (Throwable e) {
            e.printStackTrace();
            if (WebLogger.isTraceEnabled()) {
                WebLogger.exception(CLASSNAME, METHODNAME, e);
            }
            ServerRuntimeException ex = new ServerRuntimeException(e);
            throw ex;
        }
    }

    /**
     * A value counts as valid when it parses as a double after its commas are removed. The check
     * only removes commas when the first one is not at position 0.
     */
    private boolean isValidCost(String value) {
        if (value == null) {
            return false;
        }
        try {
            if (value.indexOf(",") > 0) {
                value = value.replaceAll(",", "");
            }
            Double.parseDouble(value);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * Each node is indexed by the position of its diagram in the list. If an id occurs in more
     * than one diagram, the last diagram wins in both maps.
     */
    private Map[] getNameMapping(AccessPlanGraphSkeletonInfo model) {
        Map<String, String> map = new HashMap<String, String>();
        Map<String, String> qbMap = new Hashtable<String, String>();
        List<Diagram> diagrams = model.getDiagrams();
        int count = diagrams.size();
        for (int i = 0; i < count; i++) {
            Diagram diagram = diagrams.get(i);
            List<Node> nodes = diagram.getAllNodes();
            for (Node node : nodes) {
                map.put(node.getIdentifier(), node.getNameLabel());
                qbMap.put(node.getIdentifier(), i + "");
            }
        }
        Map[] ret = new Map[2];
        ret[0] = map;
        ret[1] = qbMap;
        return ret;
    }

    /**
     * A null or blank pattern, or the literal "null" in any case, matches every node. Otherwise
     * the match is a case-insensitive substring test on the label, upper-cased with Locale.US, and
     * nodes without a label never match. Results follow diagram order, then node order.
     */
    private List<SearchResult.Entry> searchByNamePattern(
            AccessPlanGraphSkeletonInfo model, String name, Locale locale) {
        List<SearchResult.Entry> entries = new ArrayList<SearchResult.Entry>();
        List<Diagram> diagrams = model.getDiagrams();
        int count = diagrams.size();
        for (int i = 0; i < count; i++) {
            Diagram diagram = diagrams.get(i);
            List<Node> nodes = diagram.getAllNodes();
            for (Node node : nodes) {
                if (name == null || name.trim().length() == 0) {
                    SearchResult.Entry entry = new SearchResult.Entry();
                    entry.setNodeId(node.getIdentifier());
                    entry.setNodeName(node.getNameLabel());
                    entry.setQbIndex(i);
                    entry.setQbName(diagrams.get(entry.getQbIndex()).getName());
                    entry.setMessage(PropMessages.getMessage(
                            "SEARCH_CRITERIA_MATCHING", locale));
                    entries.add(entry);
                } else if (name != null && name.trim().equalsIgnoreCase("null")) {
                    SearchResult.Entry entry = new SearchResult.Entry();
                    entry.setNodeId(node.getIdentifier());
                    entry.setNodeName(node.getNameLabel());
                    entry.setQbIndex(i);
                    entry.setQbName(diagrams.get(entry.getQbIndex()).getName());
                    entry.setMessage(PropMessages.getMessage(
                            "SEARCH_CRITERIA_MATCHING", locale));
                    entries.add(entry);
                } else if (node.getNameLabel() != null
                        && node.getNameLabel()
                                .toUpperCase(Locale.US)
                                .contains(name.trim().toUpperCase(Locale.US))) {
                    SearchResult.Entry entry = new SearchResult.Entry();

                    entry.setNodeId(node.getIdentifier());
                    entry.setNodeName(node.getNameLabel());
                    entry.setQbIndex(i);
                    entry.setQbName(diagrams.get(entry.getQbIndex()).getName());
                    entry.setMessage(PropMessages.getMessage(
                            "SEARCH_CRITERIA_MATCHING", locale));
                    entries.add(entry);
                }
            }
        }
        return entries;
    }

}
