/*
 * Holds four independent strings: save, run-and-save and run recommendations, plus a stored
 * profile. Each is set and read on its own, and the class neither checks nor combines them.
 */
package com.ibm.datatools.dsoe.sa.luw.impl;

public class ConsolidatedRecommendation {
    private String saveRecommendation;
    private String runSaveRecommendation;
    private String runRecommendation;
    private String storedProfileInServer;
    
    /**
     * Package-private, so only classes in this package create instances; every field starts null,
     * and each getter returns null until its setter runs.
     */
    ConsolidatedRecommendation()
    {
    }
    
    public String getSaveRecommendation()
    {
        return saveRecommendation;
    }
    

    public String getRunSaveRecommendation()
    {
        return runSaveRecommendation;
    }
    
    public String getRunRecommendation()
    {
        return runRecommendation;
    }
    
    public String getStoredProfileInServer()
    {
        return storedProfileInServer;
    }
    
    public void setSaveRecommendation(String recommendation)
    {
        this.saveRecommendation = recommendation;
    }
    
    public void setRunSaveRecommendation(String recommendation)
    {
        this.runSaveRecommendation = recommendation;
    }

    public void setRunRecommendation(String recommendation)
    {
        this.runRecommendation = recommendation;
    }
    
    public void setStoredProfileInServer(String profile)
    {
        this.storedProfileInServer = profile;
    }
}
