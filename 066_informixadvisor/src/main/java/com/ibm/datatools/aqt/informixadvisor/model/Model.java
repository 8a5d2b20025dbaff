package com.ibm.datatools.aqt.informixadvisor.model;

import com.ibm.datatools.aqt.informixadvisor.model.logic.TableInfoUtility;
import com.ibm.datatools.aqt.utilities.DatabaseCache;

import java.util.ArrayList;
import java.util.List;

public class Model {
    private List<Query> gatheredQueries;
    private List<QueryGroup> analyzedQueries;
    private MartModel dataMartModel;
    private DatabaseCache dbCache;
    private int workerNodes;
    private double maxMemory;
    private TableInfoUtility tabInfoUtil;
    
    /**
     * Precondition: gatheredQueries has been set, otherwise iteration throws. The result keeps the
     * order of gatheredQueries.
     */
    public List<Query> getAcceleratedQueries () {
        List<Query> acceleratedQueries = new ArrayList<Query>();
        for (Query query : gatheredQueries) {
            if (query.isAccelerated()) {
                acceleratedQueries.add(query);
            }
        }
        return acceleratedQueries;
    }
    
    /**
     * A group is included once, in the order of analyzedQueries, if at least one query is both
     * selected and supported.
     */
    public List<QueryGroup> getSelectedGroups () {
        List<QueryGroup> selectedGroups = new ArrayList<QueryGroup>();
        for (QueryGroup group : analyzedQueries) {
            for (Query query : group.getQueries()) {
                // Reads the isSupported field directly, not isSupported(), so unsupported joins do
                // not exclude a query here.
                if (query.isSelected && query.isSupported) {
                    selectedGroups.add(group);
                    break;
                }
            }
        }
        return selectedGroups;
    }
    
    
    // getters and setters follow
    /**
     * @return the tabInfoUtil
     */
    public TableInfoUtility getTabInfoUtil() {
        return tabInfoUtil;
    }
    /**
     * @param tabInfoUtil the tabInfoUtil to set
     */
    public void setTabInfoUtil(TableInfoUtility tabInfoUtil) {
        this.tabInfoUtil = tabInfoUtil;
    }
    /**
     * @return the gatheredQueries
     */
    public List<Query> getGatheredQueries() {
        return gatheredQueries;
    }
    /**
     * @param gatheredQueries the gatheredQueries to set
     */
    public void setGatheredQueries(List<Query> gatheredQueries) {
        this.gatheredQueries = gatheredQueries;
    }
    /**
     * @return the analyzedQueries
     */
    public List<QueryGroup> getAnalyzedQueries() {
        return analyzedQueries;
    }
    /**
     * @param analyzedQueries the analyzedQueries to set
     */
    public void setAnalyzedQueries(List<QueryGroup> analyzedQueries) {
        this.analyzedQueries = analyzedQueries;
    }
    /**
     * @return the dataMartModel
     */
    public MartModel getDataMartModel() {
        return dataMartModel;
    }
    /**
     * @param dataMartModel the dataMartModel to set
     */
    public void setDataMartModel(MartModel dataMartModel) {
        this.dataMartModel = dataMartModel;
    }
    /**
     * @return the dbCache
     */
    public DatabaseCache getDbCache() {
        return dbCache;
    }
    /**
     * @param dbCache the dbCache to set
     */
    public void setDbCache(DatabaseCache dbCache) {
        this.dbCache = dbCache;
    }
    /**
     * @return the workerNodes
     */
    public int getWorkerNodes() {
        return workerNodes;
    }
    /**
     * @param workerNodes the workerNodes to set
     */
    public void setWorkerNodes(int workerNodes) {
        this.workerNodes = workerNodes;
    }
    /**
     * @return the maxMemory
     */
    public double getMaxMemory() {
        return maxMemory;
    }
    /**
     * @param maxMemory the maxMemory to set
     */
    public void setMaxMemory(double maxMemory) {
        this.maxMemory = maxMemory;
    }
}
