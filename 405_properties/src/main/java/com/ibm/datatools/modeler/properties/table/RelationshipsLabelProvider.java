/*
 * Supplies the column texts of the relationships table, one row per ForeignKey, seen from the
 * table that the owning RelationShipsTable shows. Child and parent tables come from the key's
 * Oracle derived-table features when its EClass has them, otherwise from the base, referenced or
 * unique-constraint tables. Rows that are not foreign keys and unknown columns get empty text, no
 * images are given, and listener calls are ignored.
 */
package com.ibm.datatools.modeler.properties.table;

import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;

import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.swt.graphics.Image;

public class RelationshipsLabelProvider implements ITableLabelProvider {

    private static final String IDENTIFYING_LABEL = ResourceLoader.IDENTIFYING_STRING;
    private static final String NON_IDENTIFYING_LABEL = ResourceLoader.NON_IDENTIFYING_STRING;
    private static final String CHILD = ResourceLoader.CHILD_STRING;
    private static final String PARENT = ResourceLoader.PARENT_STRING;
    
    /**
     * getSqlObj on this table gives the table whose relationships are listed, which decides the
     * child or parent role of each key.
     */
    protected RelationShipsTable table;
    
    public RelationshipsLabelProvider(RelationShipsTable table) {
        super();
        this.table = table;
    }
    
    public Image getColumnImage(Object element, int columnIndex) {
        return null;
    }

    public String getColumnText(Object element, int columnIndex) {
        
        if( element instanceof ForeignKey )
        {
            ForeignKey fk = (ForeignKey)element;
            switch( columnIndex )
            {
                case 0: //name
                    return fk.getName();
                case 1: //Identifying / Non-identifying;
                    return getType( fk );
                case 2: //Key Type
                    // The same table on both ends, as in a self-referencing key, gives parent and
                    // child joined by an ampersand; otherwise the shown table is the child when it
                    // is the key's child table, else the parent.
                    return getChildTable( fk ) == getParentTable( fk )? PARENT + " & " + CHILD : getChildTable( fk ) == table.getSqlObj()? CHILD : PARENT;
                case 3:
                    // Names the table at the other end: the parent when the shown table is the
                    // child, otherwise the child.
                    return getChildTable( fk ) == table.getSqlObj()?getQualifiedName( getParentTable( fk ) ):getQualifiedName(getChildTable( fk ));
                default:
                    return "";
            }
        }
        
        return "";
    }
 
    public void addListener(ILabelProviderListener listener) {

    }

    public void dispose() {

    }

    public boolean isLabelProperty(Object element, String property) {
        return false;
    }

    public void removeListener(ILabelProviderListener listener) {

    }

    /**
     * Gives schema name, a dot and the table name, e.g. SALES.ORDERS for table ORDERS in schema
     * SALES; a table without a schema gives just its name, and a null table gives an empty string.
     */
    protected String getQualifiedName(Table t) {
        if (t == null)
            return "";
        
        Schema schema = t.getSchema();
        if(schema!=null)
            return schema.getName()+"."+t.getName();

        // don't return NULL if t.getSchema() IS NULL! 
        return  t.getName();

    }

    protected Table getChildTable( ForeignKey fk )
    {
        // A non-null derived table takes precedence over the key's base table.
        Table derived = derivedTable( fk, "oracleDerivedTable" ); //$NON-NLS-1$
        if( derived != null )
        {
            return derived;
        }
        
        return fk.getBaseTable();
    }
    
    protected Table getParentTable( ForeignKey fk )
    {
        Table derived = derivedTable( fk, "referencedOracleDerivedTable" ); //$NON-NLS-1$
        if( derived != null )
        {
            return derived;
        }
        
        // reverse engineering gives a foreign key its unique constraint, not its referenced table
        if( fk.getReferencedTable() == null && fk.getUniqueConstraint() != null )
        {
            return fk.getUniqueConstraint().getBaseTable();
        }
        return fk.getReferencedTable();
    }

    /**
     * The foreign key's Oracle derived table by feature name: a feature of a model version the
     * served SQL model is not, so null here.
     */
    private static Table derivedTable( ForeignKey fk, String name )
    {
        org.eclipse.emf.ecore.EStructuralFeature feature = fk.eClass().getEStructuralFeature( name );
        // Looks the feature up on the key's own EClass, so a class without it yields null instead
        // of reaching eGet.
        return feature == null ? null : (Table) fk.eGet( feature );
    }
    
    protected String getType( ForeignKey fk )
    {
        EAnnotation annotation = fk.getEAnnotation( RDBCorePlugin.FK_MODELING_RELATIONSHIP);
        
        if( annotation == null ) return "-";
        
        // Boolean(String) is true only for the text true in any case, so a missing or other detail
        // value reads as non-identifying; only a missing annotation gives the dash.
        Boolean isIdentifying = new Boolean((String)annotation.getDetails().get(RDBCorePlugin.FK_IS_IDENTIFYING_RELATIONSHIP));
        
        return isIdentifying.booleanValue()?IDENTIFYING_LABEL:NON_IDENTIFYING_LABEL; 
    }
}
