/*
 * Carries one message through the workflow editor: a string type chosen from the constants below,
 * plus a mutable map of named payload values. A sender builds an Event, fills getData() and hands
 * it on, as OpenEditorAction does when it sends OPEN_EDITOR_FORM_PROJECT_NODE with the node stored
 * under "PROJECT_NODE".
 */
package com.ibm.datatools.dsoe.workflow.ui.api;

import java.util.HashMap;
import java.util.Map;

public class Event
{
    /**
     * Each type constant's value equals its own name, so the values can be compared by string.
     */
    public static final String TUNE_SELECTED_QUERY = "TUNE_SELECTED_QUERY";
    
    public static final String CAPTURE_SQL_FROM_IQE = "CAPTURE_SQL_FROM_IQE";
    
    public static final String SHOW_WORKLOAD_STATEMENT = "SHOW_WORKLOAD_STATEMENT";
    
    public static final String SHOW_WORKLOAD_TASK = "SHOW_WORKLOAD_TASK";
    
    public static final String SHOW_WORKLOAD_HISTORY = "SHOW_WORKLOAD_HISTORY";
    
    public static final String SCHEDULE_WORKLOAD_CAPTURE_TASK = "SCHEDULE_WORKLOAD_CAPTURE_TASK";
    
    public static final String TEST_CANDIDATE_INDEXES = "TEST_CANDIDATE_INDEXES";    

    public static final String REVIEW_TEST_CANDIDATE_INDEXES = "REVIEW_TEST_CANDIDATE_INDEXES";
    
    public static final String INVOKE_VISUAL_PLAN_HINT = "INVOKE_VISUAL_PLAN_HINT";
    
    public static final String REVIEW_VISUAL_PLAN_HINT = "REVIEW_VISUAL_PLAN_HINT";
    
    public static final String REVIEW_SINGLE_QUERY_RECOMMENDATIONS = "REVIEW_SINGLE_QUERY_RECOMMENDATIONS";
    
    public static final String REVIEW_WORKLOAD_RECOMMENDATIONS = "REVIEW_WORKLOAD_RECOMMENDATIONS";
    
    public static final String COMPAIR_APG = "COMPAIR_APG";
    
    /**
     * Sent to an already open editor when another project node is opened; the node travels in the
     * data map under "PROJECT_NODE".
     */
    public static final String OPEN_EDITOR_FORM_PROJECT_NODE = "OPEN_EDITOR_FORM_PROJECT_NODE";
    
    public static final String CLOSE_MENUITEM = "CLOSE_MENUITEM";
    
    public static final String DELETE_VERSION = "DELETE_VERSION";
    
    public static final String MENUITEM_SELECTED = "MENUITEM_SELECTED";
    
    public static final String OPEN_EDITOR = "OPEN_EDITOR";
    
    public static final String TUNE_SELECTED_WORKLOAD = "TUNE_SELECTED_WORKLOAD";
    
    public static final String OPEN_MONITOR = "OPEN_MONITOR";
    
    public static final String SAVE_OPM_WORKLOAD = "SAVE_OPM_WORKLOAD";
        
    /**
     * The constructor always overwrites this field; the type is not checked against the constants,
     * so any string, or null, is accepted.
     */
    private String type = "";
    
    private Map<String, Object> data = null;
    
    public Event(String type)
    {
        this.type = type;
        // Each event gets its own empty map, so payloads are never shared between events.
        this.data = new HashMap<String, Object>();
    }
    
    public String getType()
    {
        return type;
    }
    
    /**
     * Returns the live map, not a copy; payload is added by calling put on it, and every holder of
     * the event sees the change.
     */
    public Map<String, Object> getData()
    {
        return data;
    }
}
