/*
 * Lazily builds the model of an IMS-backed catalog table from the SYSCAC system tables over the
 * owning database's JDBC connection. Each part (table properties and segment path, columns,
 * indexes, constraints, privileges) has its own loaded flag. Overridden getters check that flag
 * and call a synchronized loader, which switches off EMF notification, queries, fills the
 * inherited lists and then restores notification. refresh clears every flag, so the next getter
 * reads the catalog again. When the database reports no IMS system tables, columns and indexes
 * come from the generic loaders in CACCatalogSchema instead.
 */
package com.ibm.datatools.db2.cac.catalog;

import com.ibm.db.models.db2.cac.CACChangeCapture;
import com.ibm.db.models.db2.cac.CACDatabase;
import java.util.ArrayList;
import java.util.List;
import org.eclipse.emf.common.util.BasicEList;
import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.db.models.db2.DataCaptureType;
import com.ibm.db.models.db2.cac.CACIMSIndex;
import com.ibm.db.models.db2.cac.CACIMSSegment;
import com.ibm.db.models.db2.cac.CACIMSTable;
import com.ibm.db.models.db2.cac.CACModelPackage;
import com.ibm.db.models.db2.cac.CACPCBName;
import com.ibm.db.models.db2.cac.CACPCBNumber;
import com.ibm.db.models.db2.cac.CACTable;
import com.ibm.db.models.db2.cac.IMSDBDType;
import com.ibm.db.models.db2.cac.SelectionMethodType;
import com.ibm.db.models.db2.cac.impl.CACIMSTableImpl;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Hashtable;
import java.util.Iterator;

import org.eclipse.datatools.connectivity.sqm.core.definition.DataModelElementFactory;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.rte.RefreshManager;
import org.eclipse.datatools.modelbase.sql.constraints.Constraint;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.ui.IActionFilter;

/**
 * Catalog-backed variant of the IMS table model; it also answers the workbench's action-filter
 * test on change capture.
 */
public class CACCatalogIMSTable extends CACIMSTableImpl implements ICatalogObject,IActionFilter {
	/**
	 * Clears all five loaded flags before handing the object to the RefreshManager singleton, so
	 * any later getter reloads its part from the catalog instead of returning the cached lists.
	 */
	public void refresh() {
		tableLoaded = false;
		columnsLoaded = false;
		indexLoaded = false;
		constraintLoaded = false;
		privilegesLoaded = false;
		RefreshManager.getInstance().referesh(this);
	}
	public boolean isSystemObject() {
		return false;
	}

	/**
	 * Borrows the owning database's connection; the cast assumes the schema sits in a
	 * CACCatalogDatabase and throws ClassCastException otherwise.
	 */
	public Connection getConnection() {
		Database d = getCatalogDatabase();		
		return ((CACCatalogDatabase)d).getConnection();
	}

	public Database getCatalogDatabase() {
		return getSchema().getDatabase();
	}
	/**
	 * The first call fills the inherited columns list through loadColumns; if that load throws
	 * before finishing, the flag stays false and the next call queries again.
	 */
	public EList getColumns() {
		if (!columnsLoaded)
			loadColumns();

		return columns;
	}
	public EList getPrivileges() {
		if (!privilegesLoaded)
			loadPrivileges();
		return privileges;
	}
	/**
	 * Unlike the other lazy getters, this one is synchronized itself; loadConstraints is too, so a
	 * second thread waits and then finds the flag set.
	 */
	public synchronized EList getConstraints() {
		if (!constraintLoaded) {
			loadConstraints();
		}
		return constraints;
	}
	public EList getIndex() {
		if (!indexLoaded)
			loadIndexes();
		return index;
	}
	/**
	 * Forces the lazy list for the requested feature to load before the superclass checks whether
	 * it is set; without this, an unloaded list would report as unset. This code pairs ids 8, 18,
	 * 14 and 7 with columns, constraints, index and privileges; any other id goes straight to the
	 * superclass.
	 */
	public boolean eIsSet(EStructuralFeature eFeature) {
		int id = eDerivedStructuralFeatureID(eFeature);
		if(id == 8)
			getColumns();
		else if (id == 18)
			getConstraints();
		else if (id == 14)
			getIndex();
		else if (id == 7)
			getPrivileges();
		return super.eIsSet(eFeature);
	}
	
	// Loading load table information from IMS System tables
    private synchronized void loadTable(CACIMSTable table) {
        // The flag is checked again inside the synchronized method because a getter may have read
        // it as false while another thread was still loading.
        if (tableLoaded)
            return;
        
        // Notification stays off for the whole load so listeners get no event for each setter and
        // list add; the earlier delivery state is restored at the end rather than forced on.
        boolean deliver = eDeliver();
        eSetDeliver(false);     
        int i = 0;
        
        Schema s = table.getSchema();
        Database d = s.getDatabase();
        String schemaName = s.getName();
        // The factory from the database's registered definition creates the segment and PCB
        // objects as the model's own types.
        DatabaseDefinition databaseDefinition = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(d);
        DataModelElementFactory factory = databaseDefinition.getDataModelElementFactory();
    
        // Without the IMS system tables nothing is queried and tableLoaded stays false, so each
        // lazy getter calls loadTable again and returns the superclass values as they stand.
        if (((CACCatalogDatabase)getCatalogDatabase()).isImsSystemTablesExist()) {
            // Rows are ordered by SEGM_LEVEL so they arrive from the root downward; creator and
            // name are escaped before being embedded as literals.
            String query = "";
        	query = "SELECT DATA_CAPTURE, DBD_NAME, DBD_TYPE, PCBPREFIX, STANDARD_PSB, JOIN_PSB,  SUBSYSTEM_ID, SEGM_NAME, SEGM_LEVEL, SEGM_LENGTH, SEGM_SYSTEM_KEY,  SEGM_VARIABLE_LENGTH FROM SYSCAC.SYSIMSSEGMENTS " +
                    " WHERE CREATOR = '" + escapeLiteral(schemaName) +  "' AND NAME = '" +  escapeLiteral(getName())+ "'" + 
        			" ORDER BY SEGM_LEVEL";
        	
        	// Loading segments information
        	try {
            Statement st = getConnection().createStatement();
            try {
            ResultSet rs = st.executeQuery(query);
            CACIMSSegment segment = null;
            
                // Table-level columns are read from the first row only; later rows contribute just
                // their segment fields. An empty result leaves the table properties and segment
                // path untouched.
                if (rs.next()) {
                    //Set table properties of SYSIMSSEGMENTS
                    String dataCapture = rs.getString("DATA_CAPTURE");
                    // A null value, or "N" after trimming, means no capture; any other value, e.g.
                    // "Y", marks the table as capturing changes.
                    if (dataCapture != null && !dataCapture.trim().equals("N")) {
                        table.setDataCapture(DataCaptureType.CHANGES_LITERAL);
                    }
                    else
                        table.setDataCapture(DataCaptureType.NONE_LITERAL);
                        
                    table.setDbdName(rs.getString("DBD_NAME"));
                    String sDBDType = rs.getString("DBD_TYPE");
                    // A DBD_TYPE outside the seven known strings, or null, leaves the earlier DBD
                    // type in place.
                    if ("HDAM".equals(sDBDType))
                        table.setDbdType(IMSDBDType.HDAM_LITERAL);
                    else if ("HIDAM".equals(sDBDType))
                        table.setDbdType(IMSDBDType.HIDAM_LITERAL);
                    else if ("DEDB".equals(sDBDType))
                        table.setDbdType(IMSDBDType.DEDB_LITERAL);
                    else if ("HSAM".equals(sDBDType))
                        table.setDbdType(IMSDBDType.HSAM_LITERAL);
                    else if ("SHISAM".equals(sDBDType))
                        table.setDbdType(IMSDBDType.SHISAM_LITERAL);
                    else if ("LOGICAL".equals(sDBDType))
                        table.setDbdType(IMSDBDType.LOGICAL_LITERAL);
                    else if ("INDEX".equals(sDBDType))
                        table.setDbdType(IMSDBDType.INDEX_LITERAL);
                    
                    table.setPsbName(rs.getString("STANDARD_PSB"));
                    table.setJoinPsbName(rs.getString("JOIN_PSB"));
                    table.setImsSSID(rs.getString("SUBSYSTEM_ID"));
                    String pcbPrefix = rs.getString("PCBPREFIX");
                    // A non-blank prefix selects PCB-prefix selection; otherwise verification is
                    // the default. Either one may be replaced below by a NAME or NUMBER method
                    // read from SYSIMSTABLES.
                    if (pcbPrefix != null && pcbPrefix.trim().length() > 0 ) {
                        table.setPcbPrefix(pcbPrefix);
                        table.setSelectionMethod(SelectionMethodType.PCBPREFIX_LITERAL);
                    }
                    else
                        table.setSelectionMethod(SelectionMethodType.VERIFICATION_LITERAL);
                    
                    // set first segment
                    segment = (CACIMSSegment) factory.create(CACModelPackage.eINSTANCE.getCACIMSSegment());
                    segment.setName(rs.getString("SEGM_NAME"));
                    segment.setSegLength(rs.getInt("SEGM_LENGTH"));
                    // Only this first segment is flagged as the index root, and that flag is what
                    // getIndexRootSegment later looks for.
                    segment.setIndexRoot(true);
                    if ("Y".equals(rs.getString("SEGM_SYSTEM_KEY")))
                        segment.setSegSystemKey(true);
                    if ("Y".equals(rs.getString("SEGM_VARIABLE_LENGTH")))
                        segment.setSegVarLength(true);
                    table.setCACIMSSegment(segment);
                    
                    // set next segment if it exists

                    CACIMSSegment parentSegment = null;
                    // Each further row becomes the next link of a singly linked path. With levels
                    // 1, 2 and 3, the root points to the level-2 segment, which points to the
                    // level-3 one; the last segment created ends the path.
                    while (rs.next()) {
                        parentSegment = segment;
                    	segment = (CACIMSSegment) factory.create(CACModelPackage.eINSTANCE.getCACIMSSegment());
                        segment.setName(rs.getString("SEGM_NAME"));
                        segment.setSegLength(rs.getInt("SEGM_LENGTH"));
                        if ("Y".equals(rs.getString("SEGM_SYSTEM_KEY")))
                            segment.setSegSystemKey(true);
                        if ("Y".equals(rs.getString("SEGM_VARIABLE_LENGTH")))
                            segment.setSegVarLength(true);
                        parentSegment.setNextSegment(segment);
                    }
                }
                rs.close();
            } finally {
                st.close();
            }
        	} catch (Exception ex) {
    		}      
            // Set even when the segment query threw, so a failed load is not retried until
            // refresh.
            tableLoaded = true;
        
            // Loading IMS Selection method specification from SYSIMSTABLES
            if (((CACCatalogDatabase)getCatalogDatabase()).isImsSelectionColumnsExist()) {
                query = "SELECT PCB_SELECTION_METHOD, NUMBER_OF_ENTRIES, PCB_NAME1, PCB_NAME2, PCB_NAME3, PCB_NAME4, PCB_NAME5, PCB_NUMBER1_START, PCB_NUMBER1_COUNT, " +
                 " PCB_NUMBER2_START, PCB_NUMBER2_COUNT, PCB_NUMBER3_START, PCB_NUMBER3_COUNT, PCB_NUMBER4_START, PCB_NUMBER4_COUNT, PCB_NUMBER5_START, PCB_NUMBER5_COUNT, PCB_NUMBER6_START, PCB_NUMBER6_COUNT, PCB_NUMBER7_START, PCB_NUMBER7_COUNT, PCB_NUMBER8_START, PCB_NUMBER8_COUNT, PCB_NUMBER9_START, PCB_NUMBER9_COUNT, PCB_NUMBER10_START, PCB_NUMBER10_COUNT " +
                 " FROM SYSCAC.SYSIMSTABLES " +
                 " WHERE CREATOR = '" + escapeLiteral(schemaName) + "' AND NAME = '" +  escapeLiteral(getName()) + "'";
                 try {
                    Statement st = getConnection().createStatement();
                    try {
                    ResultSet rs = st.executeQuery(query);
                   
                    if (rs.next()) { 
                        String method = rs.getString("PCB_SELECTION_METHOD");
                        if (method == null)
                            method = "";
                        else
                            method = method.trim();

                        // Trimming lets padded values match; null becomes empty and, like any
                        // value other than NAME or NUMBER, keeps the method set from PCBPREFIX.
                        if (method.equals("NAME")) {
                            table.setSelectionMethod(SelectionMethodType.NAME_LITERAL);
                            // Cleared before refilling so that a reload after refresh does not
                            // append duplicate entries.
                            table.getPcbName().clear();
                            int num = rs.getInt("NUMBER_OF_ENTRIES");
                            // NUMBER_OF_ENTRIES sets how many numbered columns are read: 3 reads
                            // PCB_NAME1 to PCB_NAME3. The query has five name columns, so a count
                            // above five makes getString throw, which ends the load with the names
                            // added so far.
                            for (i = 1; i <= num; i++) {
                                CACPCBName pcbName = (CACPCBName)factory.create(
                                    CACModelPackage.eINSTANCE.getCACPCBName());
                                pcbName.setName(rs.getString("PCB_NAME" + i));
                                table.getPcbName().add(pcbName);
                            }
                        }
                        else if (method.equals("NUMBER")) {
                            table.setSelectionMethod(SelectionMethodType.NUMBER_LITERAL);
                            table.getPcbNumber().clear();
                            int num = rs.getInt("NUMBER_OF_ENTRIES");
                            // Each entry pairs a start ordinal with a count taken from
                            // PCB_NUMBERn_START and PCB_NUMBERn_COUNT; the query has ten such
                            // pairs, and num 2 reads pairs 1 and 2.
                            for (i = 1; i <= num; i++) {
                                CACPCBNumber pcbNum = (CACPCBNumber)factory.create(
                                    CACModelPackage.eINSTANCE.getCACPCBNumber());
                                pcbNum.setPcbOrdinal(rs.getInt("PCB_NUMBER" + i + "_START"));
                                pcbNum.setPcbCount(rs.getInt("PCB_NUMBER" + i + "_COUNT"));
                                table.getPcbNumber().add(pcbNum);
                            }
                        }
                    }
                    rs.close();
                    } finally {
                        st.close();
                    }
                }
                catch (Exception ex) {
                }      
            }
        }
        
        eSetDeliver(deliver);
    }
    
    // Loading columns using system tables of IMS support
    private synchronized void loadColumns() {
        if (columnsLoaded)
            return;
        boolean deliver = eDeliver();
        eSetDeliver(false);
        try {
            // With the IMS system tables, the IMS-specific loader below fills the inherited list
            // with CACCatalogIMSColumn objects; otherwise the generic schema loader does.
            if (((CACCatalogDatabase)getCatalogDatabase()).isImsSystemTablesExist())
                loadColumns(getConnection(), super.getColumns(), this);
            else
                CACCatalogSchema.genericLoadColumns(getConnection(), super.getColumns(), this);
            // Reached only when nothing threw, so a failed load is tried again on the next
            // getColumns.
            columnsLoaded = true;
        }
        catch (Exception ex) {
        }
        
        eSetDeliver(deliver);
    }

    private synchronized void loadPrivileges() {
        if (privilegesLoaded)
            return;
        // The inherited list is cleared and refilled by the generic schema helper.
        EList privilegeList = super.getPrivileges();
        privilegeList.clear();
        boolean deliver = eDeliver();
        eSetDeliver(false);
        try {
            CACCatalogSchema.genericLoadTablePrivileges(privilegeList, this);
        }
        catch (Exception ex) {
        }
        // Set even if the helper threw, so a failure is not retried until refresh.
        privilegesLoaded = true;
        
        eSetDeliver(deliver);
    }
    /**
     * Adds the privileges that the generic helper selects by filter to the inherited list, without
     * clearing it or setting the flag; once a full load has run, it does nothing.
     */
    synchronized void getPrivilegesWithFilter(String filter) {
        if (privilegesLoaded)
            return;
        EList privilegeList = super.getPrivileges();
        try {
            CACCatalogSchema.genericGetPrivilegesWithFilter(privilegeList, this, filter);
        }
        catch (Exception ex) {
        }
    }
    private synchronized void loadIndexes() {
        if (indexLoaded)
            return;
        // The flag is set before loading, so a load that throws is not tried again until refresh.
        indexLoaded = true;
        boolean deliver = eDeliver();
        eSetDeliver(false);
        try {
            // There are three sources: detailed IMS indexes with PCB selection data when the
            // selection columns exist, plain IMS indexes when only the system tables exist, and
            // the generic loader otherwise.
            if (((CACCatalogDatabase)getCatalogDatabase()).isImsSystemTablesExist()) {
                if (((CACCatalogDatabase)getCatalogDatabase()).isImsSelectionColumnsExist()) {
                    loadDetailIndexes(getConnection(), super.getIndex(), this);
                }
                else                
                    loadIndexes(getConnection(), super.getIndex(), this);
            }
            else
                CACCatalogSchema.genericLoadIndexes(getConnection(), super.getIndex(), this);
        }
        catch (Exception ex) {
        }
        eSetDeliver(deliver);
    }
    
    private synchronized void loadConstraints() {
        if (constraintLoaded)
            return;
        // As with indexes, the flag is set first, so a failing load is not repeated until refresh.
        constraintLoaded = true;
        boolean deliver = eDeliver();
        eSetDeliver(false);
        try {
            loadPrimaryKey(getConnection(), super.getConstraints(), this);
        }
        catch (Exception ex) {
        }
        eSetDeliver(deliver);
    }

    /**
     * Clears columnList and adds one CACCatalogIMSColumn per SYSIMSCOLUMNS row in COLNO order,
     * then links the array control columns. Arrays are loaded first so setGenericColumnProperties
     * can match columns against them through arrayHash.
     */
    public void loadColumns(Connection connection, EList columnList, CACTable table) throws SQLException {
        Schema s = table.getSchema();
        Database d = s.getDatabase();
        DatabaseDefinition databaseDefinition = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(d);
        DataModelElementFactory factory = databaseDefinition.getDataModelElementFactory();
        CACCatalogIMSColumn column = null;

        Hashtable arrayHash = CACCatalogSchema.genericLoadArrays(connection, factory, s, table);
        EList arrayList = table.getArrays();
        columnList.clear();
        
        String query = "SELECT A.NAME, A.REMARKS,A.COLTYPE,A.LENGTH,A.SCALE,A.NULLS,A.DEFAULT,A.FOREIGNKEY,A.LABEL, A.COLNO, A.FIELD_OFFSET, A.FIELD_LENGTH, A.NATIVE_DATA_TYPE, A.SIGNED, " +
            " A.NULLABLE, A.NULL_DATA_LENGTH, HEX(A.NULL_VALUE) NULL_VALUE, A.USE_RECORD_LENGTH, A.FRAGMENT_LEVEL, " +
            " A.Fragment_ID, A.FIELD_PROCEDURE_NAME, A.IMS_FIELD_NAME, A.SEGMENT_NAME, A.FIELD_TYPE " +
            " FROM SYSCAC.SYSIMSCOLUMNS A WHERE A.TBCREATOR='" + escapeLiteral(s.getName()) + "' AND A.TBNAME='" + escapeLiteral(table.getName()) + "'" +
            " ORDER BY A.COLNO";
        
        // Created outside any try, so a failing query throws SQLException to the caller before any
        // row is read.
        Statement st = connection.createStatement();
        ResultSet rs = st.executeQuery(query);
        try {
            // The catch wraps the whole loop, so the first row that throws ends it; columns added
            // before that row stay in the list.
            while (rs.next()) {
                 column = new CACCatalogIMSColumn();
                
                 CACCatalogSchema.setGenericColumnProperties(factory, databaseDefinition,
                     table, column, arrayHash, rs);
                 
                 //setColunmProperties of specific IMSColumn;
                 column.setImsFieldName(rs.getString("IMS_FIELD_NAME"));
                 column.setImsFieldType(rs.getString("FIELD_TYPE"));
                 // findSegment walks the table's segment path through getCACIMSSegment, which runs
                 // loadTable first if it has not run yet.
                 column.setSegment(findSegment(rs.getString("SEGMENT_NAME")));
                 
                 columnList.add(column);
            }
           
        } catch (Exception ex) {
        	System.out.println(ex.toString());
        } 
        // Set here as well as in the private loader, so a direct caller of this method also marks
        // the columns as loaded.
        columnsLoaded = true;
        
        rs.close();
        st.close();
        // Runs only after the list is complete, so array control columns can point at any column
        // regardless of its position.
        CACCatalogSchema.setArrayControlColumns(arrayList, columnList);
    }
    
    /**
     * Walks the path from the first segment and compares names without regard to case; a name not
     * on the path, or null, gives null.
     */
    public CACIMSSegment findSegment(String segName) {
        CACIMSSegment segment  = getCACIMSSegment();
        while (segment != null) {
            if (segment.getName().equalsIgnoreCase(segName))
               return segment;
            segment = segment.getNextSegment();
        }
        
        return null;
    }
    
    /**
     * Plain index load used when the selection columns are absent; it clears indexList and adds
     * one CACCatalogIMSIndex per SYSIMSINDEXES row for the table.
     */
    private static void loadIndexes(Connection connection, EList indexList, Table table)
    throws SQLException {
		indexList.clear();
		Statement st = null;
		ResultSet rs = null;

		try {
            
			String query = "SELECT NAME,CREATOR, UNIQUERULE,CLUSTERING, REMARKS, PCBPREFIX " +
			               " FROM SYSCAC.SYSIMSINDEXES WHERE TBCREATOR='" +
                           escapeLiteral(table.getSchema().getName()) + "'" +
                           " AND TBNAME='" + escapeLiteral(table.getName()) + "'";
                                       
            
			st = connection.createStatement();
			rs = st.executeQuery(query);

			while (rs.next()) {
				CACIMSIndex i = new CACCatalogIMSIndex();

				String name =rs.getString("NAME");
				i.setName(name);
                // The description starts empty and is replaced only by a non-blank remark.
                i.setDescription("");
				String uniqueRule = rs.getString("UNIQUERULE");
                // Any unique rule other than "D", e.g. "U" or "P", marks the index as unique.
                if (!uniqueRule.equals("D"))
                        i.setUnique(true);

				String iSchema = rs.getString("CREATOR");
				// The index creator may differ from the table's schema; getSchema resolves it
				// within the same database or returns null.
				i.setSchema(getSchema(table, iSchema));
                
                String remark = rs.getString("REMARKS");
                if (remark != null && remark.trim().length() > 0)
                    i.setDescription(remark);
                    
                String pcbPrefix = rs.getString("PCBPREFIX");
                // Only a non-blank prefix sets PCB-prefix selection; otherwise the index keeps its
                // default selection method.
                if (pcbPrefix != null && pcbPrefix.trim().length() > 0) {
                    i.setPcbPrefix(pcbPrefix);
                    i.setSelectionMethod(SelectionMethodType.PCBPREFIX_LITERAL);
                }

                i.setFillFactor(0);
				indexList.add(i);

			}

			rs.close();
			st.close();
		} catch (Exception ex) {
			System.out.println(ex.toString());
		} finally {
			// Closing again in finally also covers the failure path; JDBC treats closing an
			// already closed result set or statement as a no-op.
			try {
				if (rs != null)
					rs.close();
				if (st != null)
					st.close();
			} catch (SQLException e) {
			}
		}
	}
    
    //Loading IMS index information, just like load table information
    private static void loadDetailIndexes(Connection connection, EList indexList, Table table)
        throws SQLException {
        // Works like loadIndexes but also maps each row's PCB selection method and its name or
        // number entries onto the index.
        indexList.clear();
        
        Schema s = table.getSchema();
        Database d = s.getDatabase();
        DatabaseDefinition databaseDefinition = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(d);
        DataModelElementFactory factory = databaseDefinition.getDataModelElementFactory();
        
        try {
            String query = "SELECT NAME,CREATOR, UNIQUERULE,CLUSTERING, REMARKS, PCBPREFIX, " +
                " PCB_SELECTION_METHOD, NUMBER_OF_ENTRIES, PCB_NAME1, PCB_NAME2, PCB_NAME3, PCB_NAME4, PCB_NAME5, PCB_NUMBER1_START, PCB_NUMBER1_COUNT, " +
                " PCB_NUMBER2_START, PCB_NUMBER2_COUNT, PCB_NUMBER3_START, PCB_NUMBER3_COUNT, PCB_NUMBER4_START, PCB_NUMBER4_COUNT, PCB_NUMBER5_START, PCB_NUMBER5_COUNT, PCB_NUMBER6_START, PCB_NUMBER6_COUNT, PCB_NUMBER7_START, PCB_NUMBER7_COUNT, PCB_NUMBER8_START, PCB_NUMBER8_COUNT, PCB_NUMBER9_START, PCB_NUMBER9_COUNT, PCB_NUMBER10_START, PCB_NUMBER10_COUNT " +     
                " FROM SYSCAC.SYSIMSINDEXES WHERE TBCREATOR='" +
                escapeLiteral(table.getSchema().getName()) + "'" +
                " AND TBNAME='" + escapeLiteral(table.getName()) + "'";
                
             
            Statement st = connection.createStatement();
            try {
            ResultSet rs = st.executeQuery(query);

            while (rs.next()) {
                CACIMSIndex i = new CACCatalogIMSIndex();
                
                String name = rs.getString("NAME");
                i.setName(name);
                String uniqueRule = rs.getString("UNIQUERULE");
                if (!uniqueRule.equals("D"))
                    i.setUnique(true);
                
                String iSchema = rs.getString("CREATOR");
                i.setSchema(getSchema(table, iSchema));
                String remark = rs.getString("REMARKS");
                if (remark != null && remark.trim().length() > 0)
                    i.setDescription(remark);

                String method = rs.getString("PCB_SELECTION_METHOD");
                if (method == null)
                    method = "";
                else
                    method = method.trim();
            
                // DLICALL maps to verification, and PREFIX maps to PCB-prefix using the PCBPREFIX
                // column; any other value, including empty, leaves the method at its default.
                if (method.equals("DLICALL"))
                    i.setSelectionMethod(SelectionMethodType.VERIFICATION_LITERAL);
                else if (method.equals("PREFIX")) {
                    i.setSelectionMethod(SelectionMethodType.PCBPREFIX_LITERAL);
                    i.setPcbPrefix(rs.getString("PCBPREFIX"));
                }
                else if (method.equals("NAME")) {
                    i.setSelectionMethod(SelectionMethodType.NAME_LITERAL);
                    int num = rs.getInt("NUMBER_OF_ENTRIES");
                    // As with the table, NUMBER_OF_ENTRIES counts name columns (five in the query)
                    // or start/count pairs (ten); e.g. NUMBER with 2 adds two CACPCBNumber entries
                    // from pairs 1 and 2.
                    for (int iCount = 1; iCount <= num; iCount++) {
                        CACPCBName pcbName = (CACPCBName)factory.create(
                            CACModelPackage.eINSTANCE.getCACPCBName());
                        pcbName.setName(rs.getString("PCB_NAME" + iCount));
                        i.getPcbName().add(pcbName);
                    }
                } 
                else if (method.equals("NUMBER")) {
                    i.setSelectionMethod(SelectionMethodType.NUMBER_LITERAL);
                    int num = rs.getInt("NUMBER_OF_ENTRIES");
                    for (int iCount = 1; iCount <= num; iCount++) {
                        CACPCBNumber pcbNum = (CACPCBNumber)factory.create(
                            CACModelPackage.eINSTANCE.getCACPCBNumber());
                        pcbNum.setPcbOrdinal(rs.getInt("PCB_NUMBER" + iCount + "_START"));
                        pcbNum.setPcbCount(rs.getInt("PCB_NUMBER" + iCount + "_COUNT"));
                        i.getPcbNumber().add(pcbNum);
                    }
                }
                i.setFillFactor(0);
                indexList.add(i);
            }
            
            rs.close();
            } finally {
                st.close();
            }
        } 
        catch (Exception ex) {
            System.out.println(ex.toString());
        }
        return;
    }

	/**
	 * Clears constraintList and adds one constraint named "Primary" for each column with KEYSEQ 1
	 * in SYSIBM.SYSCOLUMNS; the selected column name is not attached to the constraint.
	 */
	public static void loadPrimaryKey(Connection connection,
			EList constraintList, Table table) throws SQLException {

		constraintList.clear();

		try {

			String query = "SELECT NAME FROM SYSIBM.SYSCOLUMNS " +
						   "WHERE KEYSEQ=1 AND TBCREATOR='" +
						   escapeLiteral(table.getSchema().getName()) + "'" +
						   " AND TBNAME='" + escapeLiteral(table.getName()) + "'";

			Statement st = connection.createStatement();
			try {

			ResultSet rs = st.executeQuery(query);

			while (rs.next()) {

				Constraint c = new CACCatalogPrimaryKey();

				c.setName("Primary");
           
				constraintList.add(c);

			}

			rs.close();
			} finally {
				st.close();
			}
		} catch (Exception ex) {
			System.out.println(ex.toString());
		}
	}

	/**
	 * Resolves a creator name to a Schema by checking the table's own schema first and then every
	 * schema of its database, comparing trimmed names, so "ABC  " matches "ABC"; it returns null
	 * when none match.
	 */
	private static Schema getSchema(Table table, String schemaName) {
		Schema s = table.getSchema();
		if (s.getName().trim().equals(schemaName.trim()) )
			return s;

		Database d = s.getDatabase();
		for (Iterator it = d.getSchemas().iterator(); it.hasNext();) {
			s = (Schema)it.next();
			if (s.getName().trim().equals(schemaName.trim()))
				return s;
		}

		return null;
	}

	// Doubles single quotes so a name can be embedded in a SQL string literal
	private static String escapeLiteral(String value) {
		// For example, AB'C becomes AB''C, which reads back as AB'C inside a quoted SQL literal.
		return value == null ? null : value.replace("'", "''");
	}

	
	/**
	 * Only the "isChangeCapture" attribute is recognized. Boolean.valueOf reads "true" in any case
	 * as true and anything else as false, and the result is true when that equals whether data
	 * capture is CHANGES; e.g. "false" on a table with NONE capture returns true.
	 */
	public boolean testAttribute(Object target, String name, String value) {
		if( name.equals("isChangeCapture") ){
			boolean testValue = Boolean.valueOf(value).booleanValue();
			boolean isChangeCapture = getDataCapture()==DataCaptureType.CHANGES_LITERAL ? true : false;
			if(testValue==isChangeCapture)
				return true;

		}
		
		return false;
	}


	/**
	 * One flag per lazily loaded part; the getters check them, the loaders set them and refresh
	 * resets all of them.
	 */
	private boolean tableLoaded = false;
	private boolean columnsLoaded = false;
	private boolean privilegesLoaded = false;
	private boolean constraintLoaded = false;
	private boolean indexLoaded = false;


	/**
	 * Each table-level getter from here on follows this pattern: run loadTable on first use, then
	 * return the superclass value.
	 */
	public CACIMSSegment getCACIMSSegment() {
		if (!tableLoaded)
			loadTable(this);
		return super.getCACIMSSegment();
	}

	public String getDbdName() {
		if (!tableLoaded)
			loadTable(this);
		return super.getDbdName();
	}

	public IMSDBDType getDbdType() {
		if (!tableLoaded)
			loadTable(this);
		return super.getDbdType();
	}

	public String getImsSSID() {
		if (!tableLoaded)
			loadTable(this);
		return super.getImsSSID();
	}

	public CACIMSSegment getIndexRoot() {
		if (!tableLoaded)
			loadTable(this);
		return super.getIndexRoot();
	}

	public CACIMSSegment getIndexRootSegment() {
		if (!tableLoaded)
			loadTable(this);
		// the segment of the path marked as the index root (the model keeps no reference of this name)
		for (CACIMSSegment seg = super.getCACIMSSegment(); seg != null; seg = seg.getNextSegment())
			if (seg.isIndexRoot())
				return seg;
		// Reached when the path is empty or no segment is flagged, e.g. when the catalog returned
		// no segment rows.
		return null;
	}

	public String getJoinPsbName() {
		if (!tableLoaded)
			loadTable(this);
		return super.getJoinPsbName();
	}

	public CACIMSSegment getLeaf(CACIMSSegment segment) {
		if (!tableLoaded)
			loadTable(this);
		// the last segment of the path that starts at the given one
		CACIMSSegment leaf = segment;
		// Follows next links from the given segment to the last one; a null argument gives null,
		// and a segment without a next link is its own leaf.
		while (leaf != null && leaf.getNextSegment() != null)
			leaf = leaf.getNextSegment();
		return leaf;
	}

	public CACIMSSegment getLeafSegment() {
		if (!tableLoaded)
			loadTable(this);
		return super.getLeafSegment();
	}

	public EList getPcbName() {
		if (!tableLoaded)
			loadTable(this);
		return super.getPcbName();
	}

	public EList getPcbNumber() {
		if (!tableLoaded)
			loadTable(this);
		return super.getPcbNumber();
	}

	public String getPcbPrefix() {
		if (!tableLoaded)
			loadTable(this);
		return super.getPcbPrefix();
	}

	public String getPsbName() {
		if (!tableLoaded)
			loadTable(this);
		return super.getPsbName();
	}

	public SelectionMethodType getSelectionMethod() {
		if (!tableLoaded)
			loadTable(this);
		return super.getSelectionMethod();
	}

	/**
	 * False when no index root is set; otherwise the comparison is by reference against the first
	 * segment.
	 */
	public boolean isUsesSecondary() {
		if (!tableLoaded)
			loadTable(this);
		// reached through a secondary index: its index root is not the first segment of its path
		return super.getIndexRoot() != null && super.getIndexRoot() != super.getCACIMSSegment();
	}

	/**
	 * A new list is built on each call, so changes made to it do not reach the database's
	 * subscription or publication lists.
	 */
	public EList getCACChangeCapture() {
		if (!tableLoaded)
			loadTable(this);
		// the subscriptions and publications of the database whose source is this table
		EList captures = new BasicEList();
		if (getSchema() != null && getSchema().getDatabase() instanceof CACDatabase) {
			CACDatabase db = (CACDatabase) getSchema().getDatabase();
			List all = new ArrayList(db.getSubscriptions());
			all.addAll(db.getPublications());
			for (Object o : all) {
				CACChangeCapture c = (CACChangeCapture) o;
				// Source name and owner are trimmed so padded catalog values still match, and the
				// comparison is case-sensitive; a capture held in both lists is added once for
				// each list.
				if (getName().equals(trimmed(c.getSourceName())) && getSchema().getName().equals(trimmed(c.getSourceOwner())))
					captures.add(c);
			}
		}
		return captures;
	}

	public String getRemarks() {
		if (!tableLoaded)
			loadTable(this);
		// the catalog's remarks, which the table keeps as its description
		return super.getDescription();
	}


	/**
	 * A trim that accepts null, so a capture with a null source name or owner compares as unequal
	 * instead of throwing.
	 */
	private static String trimmed(String s) {
		return s == null ? null : s.trim();
	}
}
