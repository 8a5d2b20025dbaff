/*
 * Holds an application context id, application name, workstation name and auth id, and moves them
 * to and from XML. writeTo emits an app_value element whose children carry these fields.
 * InitParser registers setter calls on the same child paths, so reading that XML fills an instance
 * built with the no-argument constructor. Both methods take their element names from the same key
 * constants, so the written and parsed layouts stay in step.
 */
package com.ibm.datatools.appmgmt.profiler.opm;

import com.ibm.datatools.appmgmt.util.XMLParser;
import com.ibm.datatools.appmgmt.common.all.util.XMLTagger;

public class OPMApplicationValue {

    /**
     * Name of the enclosing element. It is used both when writing and when building parser paths,
     * so renaming it changes both the output and what InitParser expects to read.
     */
    protected final static String        ApplicationValueKey      = "app_value";
    
    private static final String        ApplicationContextIDKey     = "id";
    private static final String        ApplicationNameKey          = "app_name";
    private static final String        WorkstationNameKey          = "workstation";
    private static final String        AuthIdKey                   = "authId";
    
    /**
     * Keeps 0 when built without arguments and the parsed XML has no id element.
     */
    private int app_context_id = 0;
    private String applicationName = null;
    private String workstationName = null;
    private String authId = null;
    
    
    
    public OPMApplicationValue(int app_context_id, String applicationName, String workstationName, String authId) {
        super();
        this.app_context_id = app_context_id;
        this.applicationName = applicationName;
        this.workstationName = workstationName;
        this.authId = authId;
    }

    // used when parsing from XML
    public OPMApplicationValue() {  
    }

    
    public int getApp_context_id() {
        return app_context_id;
    }



    public String getApplicationName() {
        return applicationName;
    }



    public String getWorkstationName() {
        return workstationName;
    }



    public String getAuthId() {
        return authId;
    }



    /**
     * Takes an Integer because InitParser registers this setter with Integer.class; auto-unboxing
     * into the int field throws NullPointerException if null is passed.
     */
    public void setApp_context_id(Integer app_context_id) {
        this.app_context_id = app_context_id;
    }



    public void setApplicationName(String applicationName) {
        this.applicationName = applicationName;
    }



    public void setWorkstationName(String workstationName) {
        this.workstationName = workstationName;
    }



    public void setAuthId(String authId) {
        this.authId = authId;
    }



    /**
     * The id element is always written, even when it is 0. The three string elements are written
     * only when non-null, so a parsed copy leaves missing ones null. Children appear in the order
     * id, app_name, workstation, authId.
     */
    public void writeTo(XMLTagger tagger) {
        tagger.startElement(ApplicationValueKey);
        
        tagger.startElement(ApplicationContextIDKey);
        tagger.writeText(String.valueOf(this.app_context_id));
        tagger.endElement(ApplicationContextIDKey);
        
        if (applicationName!=null) {
            tagger.startElement(ApplicationNameKey);
            tagger.writeText(applicationName);
            tagger.endElement(ApplicationNameKey);
        }   

        if (workstationName!=null) {
            tagger.startElement(WorkstationNameKey);
            tagger.writeText(workstationName);
            tagger.endElement(WorkstationNameKey);
        }   
        
        if (authId!=null) {
            tagger.startElement(AuthIdKey);
            tagger.writeText(authId);
            tagger.endElement(AuthIdKey);
        }   
        
        tagger.endElement(ApplicationValueKey);

    }

    /**
     * Builds each path as parentPath/app_value/child, so parentPath must be the path of the
     * element that encloses app_value. Each child path is paired with the setter named beside it,
     * and only the id is given a type, Integer.
     */
    public static void InitParser(String parentPath, XMLParser xmlParser) {
        xmlParser.addCallMethod(parentPath + "/" + ApplicationValueKey + "/" + ApplicationContextIDKey, "setApp_context_id", Integer.class);
        xmlParser.addCallMethod(parentPath + "/" + ApplicationValueKey + "/" + ApplicationNameKey, "setApplicationName");
        xmlParser.addCallMethod(parentPath + "/" + ApplicationValueKey + "/" + WorkstationNameKey, "setWorkstationName");
        xmlParser.addCallMethod(parentPath + "/" + ApplicationValueKey + "/" + AuthIdKey, "setAuthId");
         
    }


    
}
