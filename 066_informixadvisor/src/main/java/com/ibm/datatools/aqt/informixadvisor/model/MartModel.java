package com.ibm.datatools.aqt.informixadvisor.model;

import com.ibm.datatools.aqt.martmodel.DataType;
import com.ibm.datatools.aqt.martmodel.IsFactTable;
import com.ibm.datatools.aqt.martmodel.Mart;
import com.ibm.datatools.aqt.martmodel.Reference;
import com.ibm.datatools.aqt.martmodel.diagram.utilities.CreateTablesAndReferencesUtility;
import com.ibm.datatools.aqt.martmodel.impl.MartFactoryImpl;
import com.ibm.datatools.aqt.utilities.DatabaseCache;
import com.ibm.datatools.aqt.utilities.StatisticsProvider;
import com.ibm.datatools.aqt.utilities.SupportedDatatypes;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * This class respresents the internal structure of a data mart model
 * where model objects can be added.
 * 
 */
public class MartModel {

    /** The current mart */
    protected Mart curMart;
    
    /** The backup mart */
    protected Mart backupMart;
    
    protected final DatabaseCache dbCache;
    protected final StatisticsProvider rcp;
    protected final int numberOfWorkerNodes;
    
    protected Set<Table> factTables = new HashSet<Table>();
    protected Set<Table> backupFactTables = new HashSet<Table>();
    
    /** All tables */
    protected Set<Table> tables = new HashSet<Table>();
    
    /** All backup tables */
    protected Set<Table> backupTables = new HashSet<Table>();
    
    /** All joins */
    protected Set<Join> joins = new HashSet<Join>();
    
    /** All backup joins */
    protected Set<Join> backupJoins = new HashSet<Join>();
    
    /**
     * dbCache must not be null. The row count provider is fetched once here and used for every
     * getSize call.
     */
    public MartModel(DatabaseCache dbCache, int numberOfWorkerNodes) {
        curMart = MartFactoryImpl.eINSTANCE.createMart();
        this.dbCache = dbCache;
        this.rcp = dbCache.getRowCountProvider(false);
        this.numberOfWorkerNodes = numberOfWorkerNodes;
    }
    
    /**
     * Returns the mart.
     */
    public Mart getMart() {
        return curMart;
    }
    
    /**
     * Sets a table as fact table.
     * @param factTable
     */
    public void setFactTable (Table factTable) {
        
        // Only marks tables already added to the mart. For any other table the call does nothing
        // and the table is not recorded as a fact table.
        com.ibm.datatools.aqt.martmodel.Table mmTable = getMMTable(factTable);
        if (mmTable != null) {
            mmTable.setIsFactTable(IsFactTable.TRUE);
            factTables.add(factTable);
        }
    }
    
    /**
     * Adds a table to a mart. If the table already exists it will not be
     * added to the mart again.
     * @param table the table that shall be added to the mart
     * @return True if the table was added, false otherwise (table already exists)
     */
    public boolean addTable(Table table){
        // check if the table already exists
        if (tables.contains(table)) {
            // The duplicate check uses Table.equals (database, owner, name), but the mart tables
            // themselves are matched only by name and schema in getMMTable.
            return false;
        }
        
        com.ibm.datatools.aqt.martmodel.Table mmTable = MartFactoryImpl.eINSTANCE.createTable();
        mmTable.setName(table.getTabname());
        mmTable.setSchema(table.getOwner());
        
        // add columns
        createColumns(table.getBaseTable(), mmTable);
        
        curMart.getTable().add(mmTable);		
        
        tables.add(table);
        return true;
    }
    
    /**
     * Adds a join to the mart.
     * @param join the join that shall be added
     * @return True if the join was added, false otherwise (exists already)
     */
    public boolean addJoin(Join join){
        // Join.equals compares table names case-insensitively and the column pair set, so the same
        // tables joined on other columns give a new reference.
        if (joins.contains(join)) {
            return false;
        }
        
        Reference ref = MartFactoryImpl.eINSTANCE.createReference();
        
        Table parent = join.getParent();
        Table child = join.getChild();
        
        // adds the tables if they are not already added
        addTable(parent);
        addTable(child);
        
        com.ibm.datatools.aqt.martmodel.Table mmTablePar = getMMTable(parent);
        com.ibm.datatools.aqt.martmodel.Table mmTableChi = getMMTable(child);
        
        ref.setParent(mmTablePar);
        ref.setParentTableName(mmTablePar.getName());
        ref.setParentTableSchema(mmTablePar.getSchema());
        
        ref.setDependent(mmTableChi);
        ref.setDependentTableName(mmTableChi.getName());
        ref.setDependentTableSchema(mmTableChi.getSchema());
        
        ref.setIsRuntimeJoin(true);
        
        // The reference is linked from both tables and from the mart. All three links are needed
        // for the mart to hold a consistent reference.
        mmTablePar.getReferencesParent().add(ref);
        mmTableChi.getReferencesDependent().add(ref);
        
        curMart.getReference().add(ref);
        
        joins.add(join);
        return true;
    }
    
    /**
     * Creates the columns of a table.
     * @param table the table to add columns to
     * @param mmTable the mart table representing that table
     */
    public void createColumns(BaseTable table, com.ibm.datatools.aqt.martmodel.Table mmTable ) { 
        for (Iterator iterator= table.getColumns().iterator(); iterator.hasNext();) {
            org.eclipse.datatools.modelbase.sql.tables.Column colDB = (org.eclipse.datatools.modelbase.sql.tables.Column)iterator.next();
            com.ibm.datatools.aqt.martmodel.Column mmColumn;			
            
            // A column that is in both the primary and a foreign key becomes a PK column, because
            // the primary key check comes first.
            if(colDB.isPartOfPrimaryKey()){
                mmColumn = MartFactoryImpl.eINSTANCE.createPKColumn();
            } else if (colDB.isPartOfForeignKey()) {
                mmColumn = MartFactoryImpl.eINSTANCE.createFKColumn();
            } else {
                mmColumn = MartFactoryImpl.eINSTANCE.createNonPKColumn();
            }
            mmColumn.setName(colDB.getName());

            // set data type
            String dataTypeName = colDB.getDataType().getName();
            mmColumn.setDataType(DataType.getByName(dataTypeName));
            
            mmColumn.setPrecision(CreateTablesAndReferencesUtility.getColumnPrecision(colDB));
            mmColumn.setScale(CreateTablesAndReferencesUtility.getColumnScale(colDB));
            mmColumn.setAccelerated(SupportedDatatypes.isSupportedDatatype(dataTypeName));
            mmColumn.setNullable(colDB.isNullable());

            mmTable.getColumn().add(mmColumn);
        }
    }
    
    
    /**
     * Calculates and returns the size of a mart.
     * @return the size of the mart
     */
    public double getSize () {
        // The size is recomputed on every call with the current worker node count, so it reflects
        // objects added since the last call.
        curMart.calculateTotalSize(rcp, numberOfWorkerNodes);
        return curMart.getTotalSize();
    }
    
    /**
     * Creates a backup copy of the mart. Using this function can be useful
     * if the user wants to add or remove a large number of objects and
     * then roll back the actions.
     */
    public void createBackup() {
        // The mart is deep-copied, but the new sets hold the same Table and Join objects as the
        // current sets.
        backupMart = (Mart) EcoreUtil.copy(curMart);
        backupJoins = new HashSet<Join>(joins);
        backupTables = new HashSet<Table>(tables);
        backupFactTables = new HashSet<Table>(factTables);
    }
    
    /**
     * Rolls back the mart to the state saved by the last call of
     * {@link #createBackup()}.
     */
    public void rollback() {
        // Precondition: createBackup has been called, otherwise the mart becomes null. After this
        // call the current state and the backup are the same objects, so further changes also
        // alter the backup until createBackup runs again.
        curMart = backupMart;
        tables = backupTables;
        joins = backupJoins;
        factTables = backupFactTables;
    }
    
    /**
     * Returns all joins completely set up.
     * @return the joins as a set of objects of the {@link Join} class
     */
    public Set<Join> getAllJoins(){
        // Returns the live set. Changes made through it bypass the mart and the duplicate checks.
        return joins;
    }
    
    /**
     * Returns all tables completely set up.
     * @return the tables as a set of objects of the {@link Table} class
     */
    public Set<Table> getAllTables(){
        return tables;
    }
    
    /**
     * Returns all fact tables completely set up.
     * @return the fact tables as a set of objects of the {@link Table} class
     */
    public Set<Table> getAllFactTables(){
        return factTables;
    }
    
    /**
     * Returns all database base tables.
     * @return the database base tables as a set of objects of the 
     * {@link BaseTable} class
     */
    public Set<BaseTable> getAllBaseTables() {
        Set<BaseTable> baseTables = new HashSet<BaseTable>();
        
        for (Table table : getAllTables()) {
            baseTables.add(table.getBaseTable());
        }
        return baseTables;
    }
    
    /**
     * Returns a mart table object corresponding to a
     * {@link Table}.
     * @param table
     * @return Mart table object corresponding to a  {@link Table}. null if
     * the mart does not contain such a table.
     */
    protected com.ibm.datatools.aqt.martmodel.Table getMMTable(Table table) {
        // Owner and table name are already lower case in Table, and addTable stores them as is, so
        // exact matching finds tables added by this model. The first match wins.
        for (com.ibm.datatools.aqt.martmodel.Table mmTable : curMart.getTable()) {
            if (mmTable.getName().equals(table.getTabname()) &&
                    mmTable.getSchema().equals(table.getOwner())) {
                return mmTable;
            }
        }
        return null;
    }
}
