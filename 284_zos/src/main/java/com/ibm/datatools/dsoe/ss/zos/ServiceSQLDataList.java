package com.ibm.datatools.dsoe.ss.zos;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The object keeps all the information of Objects including the name of object , definition of
 * Objects and statistics of the objects which is extract from Catalog .
 * 
 * @see com.ibm.datatools.dsoe.ss.zos.ServiceData
 * @see com.ibm.datatools.dsoe.ss.zos.Table
 * @see com.ibm.datatools.dsoe.ss.zos.View
 * @see com.ibm.datatools.dsoe.ss.zos.Database
 * @see com.ibm.datatools.dsoe.ss.zos.Tablespace
 * @see com.ibm.datatools.dsoe.ss.zos.Stogroup
 */
class ServiceSQLDataList {
    /**
     * List of Service SQL Object
     */
    private List listOfBaseTable, listOfView, listOfMQT, listOfAuxTable, listOfDatabase,
            listOfTablespace, listOfStogroup, listOfPlantableRecord, listOfStatement,
            listOfServiceData, listOfNonExistTable;

    /**
     * These are sets, unlike the lists above, so adding the same element twice keeps one copy.
     */
    private Set listOfBufferpool, listOfAlias, listOfSynonym, listOfCloneTables;

    /**
     * Flag to indicate if the VP size is valid.
     */
    private boolean isValidVPSize;

    /**
     * The runtime class name is used, so a subclass traces under its own name.
     */
    private String className = this.getClass().getName();

    /**
     * Every collection starts empty so the getters never return null unless a setter is given
     * null.
     */
    ServiceSQLDataList() {
        listOfBaseTable = new ArrayList();
        listOfView = new ArrayList();
        listOfMQT = new ArrayList();

        listOfDatabase = new ArrayList();
        listOfTablespace = new ArrayList();
        listOfAuxTable = new ArrayList();
        listOfStogroup = new ArrayList();
        listOfPlantableRecord = new ArrayList();
        listOfStatement = new ArrayList();
        listOfServiceData = new ArrayList();
        listOfNonExistTable = new ArrayList();

        listOfBufferpool = new HashSet();
        listOfAlias = new HashSet();
        listOfSynonym = new HashSet();
        listOfCloneTables = new HashSet();
    }

    /**
     * <pre>
     * Gets the auxiliary table list of length 0 if none.
     * 
     * @return
     * @see com.ibm.datatools.dsoe.ss.zos.Table
     */
    List getListOfAuxTable() {
        // The live list is returned, and callers fill it in place.
        return listOfAuxTable;
    }

    /**
     * <pre>
     * To set the auxiliary table list.
     * 
     * @param listOfAuxTable
     * @see com.ibm.datatools.dsoe.ss.zos.Table
     */

    void setListOfAuxTable(List listOfAuxTable) {
        // The given list replaces the current one and is kept by reference, not copied; a null
        // argument makes clearAllData fail.
        this.listOfAuxTable = listOfAuxTable;
    }

    /**
     * <pre>
     * To get the base table list, list's length is 0 if none.
     * 
     * @return
     * @see com.ibm.datatools.dsoe.ss.zos.Table
     */
    List getListOfBaseTable() {
        return listOfBaseTable;
    }

    /**
     * <pre>
     * To set the base table list.
     * 
     * @param listOfBaseTable
     * @see com.ibm.datatools.dsoe.ss.zos.Table
     */
    void setListOfBaseTable(List listOfBaseTable) {
        this.listOfBaseTable = listOfBaseTable;
    }

    /**
     * <pre>
     * To get the database list, list's length is 0 if none.
     * 
     * @return
     * @see com.ibm.datatools.dsoe.ss.zos.Database
     */
    List getListOfDatabase() {
        return listOfDatabase;
    }

    /**
     * <pre>
     * To set the database list.
     * 
     * @param listOfDatabase
     * @see com.ibm.datatools.dsoe.ss.zos.Database
     */
    void setListOfDatabase(List listOfDatabase) {
        this.listOfDatabase = listOfDatabase;
    }

    /**
     * <pre>
     * To get the MQT list, list's length is 0 if none.
     * 
     * @return
     * @see com.ibm.datatools.dsoe.ss.zos.MQT
     */
    List getListOfMQT() {
        return listOfMQT;
    }

    /**
     * <pre>
     * To set the MQT list.
     * 
     * @param listOfMQT
     * @see com.ibm.datatools.dsoe.ss.zos.MQT
     */
    void setListOfMQT(List listOfMQT) {
        this.listOfMQT = listOfMQT;
    }

    /**
     * <pre>
     * To get the non-existent table list, list's length is 0 if none.
     * 
     * @return
     */
    List getListOfNonExistTable() {
        return listOfNonExistTable;
    }

    /**
     * <pre>
     * To set the non-existent table list.
     * 
     * @param listOfTable
     * @see com.ibm.datatools.dsoe.ss.zos.Table
     */
    void setListOfNonExistTable(List listOfTable) {
        this.listOfNonExistTable = listOfTable;
    }

    /**
     * To get the planTable list.
     * 
     * @return
     * @see com.ibm.datatools.dsoe.ss.zos.ServiceData
     */
    List getListOfPlantableRecord() {
        return listOfPlantableRecord;
    }

    /**
     * To set the planTable list
     * 
     * @param listOfPlantableRecord
     * @see com.ibm.datatools.dsoe.ss.zos.ServiceData
     */
    void setListOfPlantableRecord(List listOfPlantableRecord) {
        this.listOfPlantableRecord = listOfPlantableRecord;
    }

    /**
     * To get the serviceData list
     * 
     * @return length 0 if none
     * @see com.ibm.datatools.dsoe.ss.zos.ServiceData
     */
    List getListOfServiceData() {
        return listOfServiceData;
    }

    /**
     * To set the serviceData list
     * 
     * @param listOfServiceData
     * @see com.ibm.datatools.dsoe.ss.zos.ServiceData
     */
    void setListOfServiceData(List listOfServiceData) {
        this.listOfServiceData = listOfServiceData;
    }

    /**
     * To get the Service SQL statement list
     * 
     * @return length 0 if none
     */
    List getListOfStatement() {
        return listOfStatement;
    }

    /**
     * To set the Service SQL statement list
     * 
     * @param listOfStatement
     */
    void setListOfStatement(List listOfStatement) {
        this.listOfStatement = listOfStatement;
    }

    /**
     * To get the stogroup list
     * 
     * @return
     * @see Stogroup
     */
    List getListOfStogroup() {
        return listOfStogroup;
    }

    /**
     * To set the stogroup list
     * 
     * @param listOfStogroup
     * @see Stogroup
     */
    void setListOfStogroup(List listOfStogroup) {
        this.listOfStogroup = listOfStogroup;
    }

    /**
     * To get the tablespace list
     * 
     * @return
     * @see Tablespace
     */
    List getListOfTablespace() {
        return listOfTablespace;
    }

    /**
     * To set the tablespace list
     * 
     * @param listOfTablespace
     * @see Tablespace
     */
    void setListOfTablespace(List listOfTablespace) {
        this.listOfTablespace = listOfTablespace;
    }

    /**
     * To get the view list
     * 
     * @return
     * @see View
     */
    List getListOfView() {
        return listOfView;
    }

    /**
     * To set the view list
     * 
     * @param listOfView
     * @see View
     */
    void setListOfView(List listOfView) {
        this.listOfView = listOfView;
    }

    /**
     * clear all data
     */
    void clearAllData() {
        String methodName = "clearAllData"; //$NON-NLS-1$

        if (SSRoutine.isTraceEnabled())
            SSRoutine.entryTrace(className, methodName);

        // Every collection is cleared in place, so lists handed out earlier or passed in through
        // setters are emptied too.
        listOfBaseTable.clear();
        listOfView.clear();
        listOfMQT.clear();

        listOfAuxTable.clear();
        listOfDatabase.clear();
        listOfTablespace.clear();
        listOfStogroup.clear();
        listOfPlantableRecord.clear();
        listOfStatement.clear();
        listOfServiceData.clear();
        listOfNonExistTable.clear();
        listOfBufferpool.clear();
        listOfAlias.clear();
        listOfSynonym.clear();
        listOfCloneTables.clear();
        // The flag goes back to its default of false together with the data.
        isValidVPSize = false;

        if (SSRoutine.isTraceEnabled())
            SSRoutine.exitTrace(className, methodName);
    }

    /**
     * <pre>
     * To get the bufferpool list
     * 
     * @return
     */
    Set getListOfBufferpool() {
        return listOfBufferpool;
    }

    /**
     * Indicate if the VP size is valid
     * 
     * @return
     */
    boolean isValidVPSize() {
        return isValidVPSize;
    }

    /**
     * <pre>
     * Set the flag to indicate if the VP size is valid, which is false by default.
     * 
     * @param isValidVPSize
     */
    void setValidVPSize(boolean isValidVPSize) {
        this.isValidVPSize = isValidVPSize;
    }

    Set getListOfAlias() {
        return listOfAlias;
    }

    /**
     * Adds the given aliases to the current set, or takes the given set when there is none.
     * 
     * @param listOfAlias
     */
    void setListOfAlias(Set listOfAlias) {
        // Unlike the other setters, this merges into the current set; a null argument throws when
        // the current set exists, and the argument set is never kept itself in that case.
        if (this.listOfAlias != null) {
            this.listOfAlias.addAll(listOfAlias);
        } else {
            this.listOfAlias = listOfAlias;
        }
    }

    Set getListOfSynonym() {
        return listOfSynonym;
    }

    void setListOfSynonym(Set listOfSynonym) {
        // This replaces the set outright, so earlier synonyms are dropped, unlike setListOfAlias.
        this.listOfSynonym = listOfSynonym;
    }

    Set getListOfCloneTables() {
        return listOfCloneTables;
    }

    void setListOfCloneTables(Set listOfCloneTables) {
        this.listOfCloneTables = listOfCloneTables;
    }
}
