package com.ibm.datatools.core.informix.load.catalog;

import com.ibm.datatools.core.dependency.IDatabaseObject;
import com.ibm.datatools.core.informix.load.l10n.Messages;
import com.ibm.datatools.core.re.CatalogStatistics;

import java.math.BigInteger;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.rte.RefreshManager;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.impl.ColumnImpl;
import org.eclipse.emf.ecore.EStructuralFeature;


public class InformixCatalogColumn extends ColumnImpl implements ICatalogObject, IDatabaseObject {
   
	public InformixCatalogColumn() {
		super();
	}

    public void refresh() {
    	defaultValueLoaded = false;
        if(statisticsLoaded) {
        	statistics.clear();
        	statisticsLoaded = false;
        }
        RefreshManager.getInstance().referesh(this);
    }
    
    public boolean isSystemObject(){
        return false;
    }
    
    public Connection getConnection() {

        Database database = getCatalogDatabase();       
        return ((InformixCatalogDatabase)database).getConnection();
    }
    
    public Database getCatalogDatabase(){
        return getTable().getSchema().getDatabase();
    }
    
    public String getDefaultValue(){
    	if(!defaultValueLoaded)
    		loadDefaultValue();
    	
    	return defaultValue;
    }
 
    public boolean eIsSet(EStructuralFeature eFeature) {
    	switch (eDerivedStructuralFeatureID(eFeature)) {
    	case 15: // default value
    		getDefaultValue();
    		break;
    	}
    	return super.eIsSet(eFeature);
    }
    
    public static void loadDefaultValue(Connection con, Column column ) throws SQLException{
    	String query;   
    	try{
    		        
    		query = "SELECT d.type, d.default "
    			+ " FROM informix.sysdefaults d, informix.systables t, informix.syscolumns c"
    			+ " WHERE d.tabid = t.tabid"
    			+ " AND t.tabid = c.tabid"
    			+ " AND d. colno = c.colno"
    			+ " AND t.tabname=?"
    			+ " AND c.colname =?";
    	
    		
    		PreparedStatement stmt = con.prepareStatement(query, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY, ResultSet.HOLD_CURSORS_OVER_COMMIT);
    		stmt.setString(1, column.getTable().getName());
    		stmt.setString(2, column.getName());
    		ResultSet rs = stmt.executeQuery();
    		
    		String type = "";
    		String defaultValue = "";
    		while(rs.next()){
    			defaultValue = null;
    			type = rs.getString("type");
    			if(type.equals("")){            				
    				defaultValue = (rs.getString("default")).trim();
    				int index  = defaultValue.indexOf(" ");

    				if (index!= -1){
    					defaultValue = defaultValue.substring(index).trim();
    				}else{
    					defaultValue = "'"+defaultValue +"'";
    				}
    			}else if(type.equals("")){
    				defaultValue = "CURRENT";
    			}else if (type.equals("")){
    				defaultValue = "NULL";
    			}else if (type.equals("")){
    				defaultValue = "DBSERVERNAME";
    			}else if (type.equals("")){
    				defaultValue = "TODAY";
    			}else if (type.equals("")){
    				defaultValue = "USER";
    			}
    			if(defaultValue.trim().equals("")){
    				column.setDefaultValue(null);
    			}else{
    				column.setDefaultValue(defaultValue.trim());
    			}
    		}
    		rs.close();
    		stmt.close();
    		
    	}catch (Exception e) {
    	}
    }
    
    private synchronized void loadDefaultValue(){
    	if(defaultValueLoaded)
    		return;
    	
    	Connection connection = getConnection();
    	if (connection == null)
    		return;
    	
    	boolean oldDelivery = eDeliver();
    	eSetDeliver(false);
    	try {
    		
    		InformixCatalogColumn.loadDefaultValue(connection, this);
    	} catch (Exception e) {
    	
    	}
    	defaultValueLoaded = true;
    	eSetDeliver(oldDelivery);
    	
    }
    	    
	/* (non-Javadoc)
	 * @see com.ibm.datatools.core.dependency.IDatabaseObject#getImpacted()
	 */
	public ICatalogObject[] getImpacted() {
		return new ICatalogObject[0];
	}
	
	public Collection getStatistics() {
		if(!statisticsLoaded) {
			statistics = InformixCatalogColumn.getStatistics(getConnection(), this);
			statisticsLoaded = true;
		}
		return statistics;
	}
	
	private static Collection getStatistics(Connection connection, InformixCatalogColumn column) {
		Collection statistics = new ArrayList();
		try {
			String query = "SELECT sc.colno, sc.coltype," +
					" sc.collength, sc.colmin," +
					" sc.colmax," +
					" sd.constr_time," +
					" sd.smplsize, sd.rowssmpld, sd.ustnrows" +
					" FROM informix.syscolumns sc," +
					" informix.sysdistrib sd," +
					" informix.systables st" +
					" WHERE sc.colname=?" +
					" AND sc.tabid=sd.tabid" +
					" AND sc.tabid=st.tabid" +
					" AND st.tabname=?" +
					" AND st.owner=?";
         	PreparedStatement stmt = connection.prepareStatement(query);
         	stmt.setString(1, column.getName());
         	stmt.setString(2, column.getTable().getName());
         	stmt.setString(3, column.getTable().getSchema().getName());
         	ResultSet rs = stmt.executeQuery();
         	rs.next();
         	CatalogStatistics stats = null;
            BigInteger colno = rs.getBigDecimal("colno").toBigInteger();
    		if (colno != null && !(colno.intValue() == -1)) {
    			stats = new CatalogStatistics(COLNO, Messages.IDS_COLUMN_COLNO_NAME, 
            			Messages.IDS_COLUMN_COLNO_DESCRIPTION, colno, INFORMIX_SYSCOLUMNS);
            	statistics.add(stats);
    		}
         	
            BigInteger collength = rs.getBigDecimal("collength").toBigInteger();
    		if (collength != null && !(collength.intValue() == -1)) {
    			stats = new CatalogStatistics(COLLENGTH, Messages.IDS_COLUMN_COLLENGTH_NAME, 
            			Messages.IDS_COLUMN_COLLENGTH_DESCRIPTION, collength, INFORMIX_SYSCOLUMNS);
            	statistics.add(stats);
    		}
         	
			try {
	            BigInteger colmin = rs.getBigDecimal("colmin").toBigInteger();
        		if (colmin != null && !(colmin.intValue() == -1)) {
            		stats = new CatalogStatistics(COLMIN, Messages.IDS_COLUMN_COLMIN_NAME, 
                			Messages.IDS_COLUMN_COLMIN_DESCRIPTION, colmin, INFORMIX_SYSCOLUMNS);
                	statistics.add(stats);
        		}
			} 
		    catch (Exception e) {
				// workaround other exception handling for empty statistics
				stats = new CatalogStatistics(COLMIN, Messages.IDS_COLUMN_COLMIN_NAME, 
        			Messages.IDS_COLUMN_COLMIN_DESCRIPTION, EMPTY_STRING, INFORMIX_SYSCOLUMNS);
            	statistics.add(stats);
			}

			try {
	            BigInteger colmax = rs.getBigDecimal("colmax").toBigInteger();
        		if (colmax != null && !(colmax.intValue() == -1)) {
            		stats = new CatalogStatistics(COLMAX, Messages.IDS_COLUMN_COLMAX_NAME, 
                			Messages.IDS_COLUMN_COLMAX_DESCRIPTION, colmax, INFORMIX_SYSCOLUMNS);
                	statistics.add(stats);
        		}
			} 
		    catch (Exception e) {
				// workaround other exception handling for empty statistics
				stats = new CatalogStatistics(COLMAX, Messages.IDS_COLUMN_COLMAX_NAME, 
        			Messages.IDS_COLUMN_COLMAX_DESCRIPTION, EMPTY_STRING, INFORMIX_SYSCOLUMNS);
            	statistics.add(stats);
			}

			try {
	            BigInteger smplsize = rs.getBigDecimal("smplsize").toBigInteger();
        		if (smplsize != null && !(smplsize.intValue() == -1)) {
            		stats = new CatalogStatistics(SMPLSIZE, Messages.IDS_MISC_SMPLSIZE_NAME, 
                			Messages.IDS_MISC_SMPLSIZE_DESCRIPTION, smplsize, INFORMIX_SYSDISTRIB);
            		statistics.add(stats);
        		}
			} 
		    catch (Exception e) {
				// workaround other exception handling for empty statistics
				stats = new CatalogStatistics(SMPLSIZE, Messages.IDS_MISC_SMPLSIZE_NAME, 
        			Messages.IDS_MISC_SMPLSIZE_DESCRIPTION, EMPTY_STRING, INFORMIX_SYSDISTRIB);
            	statistics.add(stats);
			}

			try {
	            BigInteger rowssmpld = rs.getBigDecimal("rowssmpld").toBigInteger();
        		if (rowssmpld != null && !(rowssmpld.intValue() == -1)) {
            		stats = new CatalogStatistics(ROWSSMPLD, Messages.IDS_MISC_ROWSSMPLD_NAME, 
                			Messages.IDS_MISC_ROWSSMPLD_DESCRIPTION, rowssmpld, INFORMIX_SYSDISTRIB);
            		statistics.add(stats);
        		}
			} 
		    catch (Exception e) {
				// workaround other exception handling for empty statistics
				stats = new CatalogStatistics(ROWSSMPLD, Messages.IDS_MISC_ROWSSMPLD_NAME, 
        			Messages.IDS_MISC_ROWSSMPLD_DESCRIPTION, EMPTY_STRING, INFORMIX_SYSDISTRIB);
            	statistics.add(stats);
			}

			try {
	            BigInteger ustnrows = rs.getBigDecimal("ustnrows").toBigInteger();
        		if (ustnrows != null && !(ustnrows.intValue() == -1)) {
            		stats = new CatalogStatistics(USTNROWS, Messages.IDS_MISC_USTNROWS_NAME, 
                			Messages.IDS_MISC_USTNROWS_DESCRIPTION, ustnrows, INFORMIX_SYSDISTRIB);
            		statistics.add(stats);
        		}
			} 
		    catch (Exception e) {
				// workaround other exception handling for empty statistics
				stats = new CatalogStatistics(USTNROWS, Messages.IDS_MISC_USTNROWS_NAME, 
        			Messages.IDS_MISC_USTNROWS_DESCRIPTION, EMPTY_STRING, INFORMIX_SYSDISTRIB);
            	statistics.add(stats);
			}

			String constr_time = rs.getString("constr_time");
        	if (constr_time != null && !constr_time.equals("")) {
            	stats = new CatalogStatistics(CONSTR_TIME, Messages.IDS_MISC_CONSTR_TIME_NAME, 
	            		Messages.IDS_MISC_CONSTR_TIME_DESCRIPTION, constr_time, INFORMIX_SYSDISTRIB);
            	statistics.add(stats);
        	}
        	
         	rs.close();
         	stmt.close();
		}catch (Exception e) {
			System.out.println(e.getMessage());
		}
         
        return statistics;
    }
	
	// bit 1 of refreshType requests a statistics refresh
	public void refresh(int refreshType) {
		if ((1 & refreshType) == 1) {
			statistics.clear();
			statisticsLoaded = false;
		}
	}
	
	boolean defaultValueLoaded = false;

	private boolean statisticsLoaded = false;
	private Collection statistics = new ArrayList();

	private static final String COLNO = "colno";
	private static final String COLLENGTH = "collength";
	private static final String COLMIN = "colmin";
	private static final String COLMAX = "colmax";
	private static final String CONSTR_TIME = "constr_time";
	private static final String SMPLSIZE = "smplsize";
	private static final String ROWSSMPLD = "rowssmpld";
	private static final String USTNROWS = "ustnrows";

	private static final String INFORMIX_SYSCOLUMNS = "informix.syscolumns";
	private static final String INFORMIX_SYSDISTRIB = "informix.sysdistrib";

	private static final String EMPTY_STRING = "";
}
