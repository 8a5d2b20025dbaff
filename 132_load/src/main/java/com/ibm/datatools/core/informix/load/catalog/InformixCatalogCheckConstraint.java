package com.ibm.datatools.core.informix.load.catalog;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.db.models.informix.constraints.impl.InformixCheckConstraintImpl;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Iterator;

import org.eclipse.datatools.connectivity.sqm.core.definition.DataModelElementFactory;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.rte.RefreshManager;
import org.eclipse.datatools.modelbase.sql.constraints.CheckConstraint;
import org.eclipse.datatools.modelbase.sql.expressions.SQLExpressionsPackage;
import org.eclipse.datatools.modelbase.sql.expressions.SearchCondition;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Dependency;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EStructuralFeature;


public class InformixCatalogCheckConstraint extends InformixCheckConstraintImpl implements ICatalogObject{
   
    public void refresh() {
        loaded = false;
        if (dependencyLoaded) {
            dependencies.clear();
            dependencyLoaded = false;
        }
        RefreshManager.getInstance().referesh(this);
    }
    
    public boolean isSystemObject(){
        return false;
    }
    
    public Connection getConnection(){

        Database database = getCatalogDatabase();       
        return ((InformixCatalogDatabase)database).getConnection();
    }
    
    public Database getCatalogDatabase(){        
        return getBaseTable().getSchema().getDatabase();
    }
    
    
    public SearchCondition getSearchCondition(){
        
        if(!loaded){
            load();
        }
        return searchCondition;
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.datatools.modelbase.sql.schema.SQLObject#getDependencies()
     */
    public EList getDependencies() {
        if (!dependencyLoaded)
            loadDependencies();
        return dependencies;
    }
    
    public boolean eIsSet(EStructuralFeature eFeature) {
        switch (eDerivedStructuralFeatureID(eFeature)) {
        case 2: // dependencies
            getDependencies();
            break;
        case 13: // search condition
            getSearchCondition();
            break;            
        }
        return super.eIsSet(eFeature);
    }
    
    private synchronized void load(){
        
        if(loaded)
            return;
        loaded = true;

        String query = "";

        boolean oldDelivery = eDeliver();
        eSetDeliver(false);
        try{
            Connection con = getConnection();

            query = "SELECT c.checktext "
                + " FROM informix.syschecks c, informix.sysconstraints cons"
                + " WHERE c.constrid = cons.constrid"
                + " AND c.type ='T'"
                + " AND cons.constrname=?";   
            
            PreparedStatement stmt = con.prepareStatement(query, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY, ResultSet.HOLD_CURSORS_OVER_COMMIT);
            stmt.setString(1, getName());
            ResultSet rs = stmt.executeQuery();
            
            String searchConditionSQL = "";
            while(rs.next()){
                searchConditionSQL += rs.getString("checktext");
            }
            
            searchConditionSQL = searchConditionSQL.replaceAll("", " ");
          
            DatabaseDefinition definition = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(getCatalogDatabase());
            DataModelElementFactory factory = definition.getDataModelElementFactory();
            SearchCondition sc = (SearchCondition) factory.create(SQLExpressionsPackage.eINSTANCE.getSearchConditionDefault());

            sc.setSQL(searchConditionSQL);
            super.setSearchCondition(sc);

            rs.close();
            stmt.close();
        }catch (Exception e){
        }

        eSetDeliver(oldDelivery);
    }
    
    private synchronized void loadDependencies() {
        if (dependencyLoaded)
            return;

        boolean oldDelivery = eDeliver();
        eSetDeliver(false);
        try {
            Connection connection = getConnection();
            InformixCatalogCheckConstraint.loadDependencies(connection, super.getDependencies(), this);
        } catch (Exception e) {
            
        }
        dependencyLoaded = true;
        eSetDeliver(oldDelivery);
    }


    public static void loadDependencies(Connection con, EList dependencies, CheckConstraint cc) throws SQLException
    {                 
        
        PreparedStatement stmt = null;
        ResultSet rs = null;
        String query = null;

        BaseTable table = cc.getBaseTable();
        Database database = table.getSchema().getDatabase();
        DatabaseDefinition definition = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(database);
        DataModelElementFactory factory = definition.getDataModelElementFactory();

        query = "SELECT colname "
            +" FROM informix.syscoldepend d, informix.syscolumns c, "
            +" informix.sysconstraints const, informix.systables t"
            +" WHERE d.tabid=c.tabid"
            +" AND d.colno = c.colno"
            +"	AND d.constrid = const.constrid"
            +" AND const.tabid=c.tabid AND c.tabid = t. tabid"
            +" AND constrname=?"
            +" AND t.tabname=?";

        
        stmt = con.prepareStatement(query, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY, ResultSet.HOLD_CURSORS_OVER_COMMIT);
        stmt.setString(1, cc.getName());
        stmt.setString(2, table.getName());
        rs = stmt.executeQuery();
        
        Column column;
        Dependency dependency; 
        try{
            while (rs.next()) {

                String columnName = rs.getString("colname");
                column = null;
                Iterator iterator = table.getColumns().iterator();
                while (iterator.hasNext()) {
                    Column c = (Column) iterator.next();
                
                    if (c.getName().equals(columnName)){
                        column = c;
                    }                      
                }
                
                dependency = (Dependency) factory.create(SQLSchemaPackage.eINSTANCE.getDependency());
                dependency.setTargetEnd(column);          
                dependencies.add(dependency);
                
            }
        }catch(Exception e){};
        
        rs.close();
        stmt.close();

     }
    
    private boolean dependencyLoaded = false;
    private boolean loaded = false;

    
}
