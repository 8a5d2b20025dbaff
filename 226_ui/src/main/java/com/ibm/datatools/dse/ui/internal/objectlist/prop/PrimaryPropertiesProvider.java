/*
 * Maps a property id to a value read from a SQL model object. The base provider answers "name",
 * "label" and "description" for any SQLObject and returns null otherwise. Each subclass first
 * calls it and returns any non-null result, then returns an empty string for objects outside its
 * own type, and only then checks its own ids. The column provider reads table, schema, data-type,
 * default-value and key or constraint flags; the user, group and role providers add no ids of
 * their own.
 */
package com.ibm.datatools.dse.ui.internal.objectlist.prop;

import com.ibm.datatools.uom.internal.objectlist.prop.IPropertyValueProvider;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.services.IColumnHelperService;
import org.eclipse.datatools.connectivity.sqm.core.ui.services.IDataToolsUIServiceManager;
import org.eclipse.datatools.modelbase.sql.accesscontrol.AuthorizationIdentifier;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;

/**
 * Implementations of IPropertyValueProvider that fetch "primary" properties from the specified objects. Primary properties
 * are those that are expected to be specified on every object loadable by the implementing class and superclasses.
 *
 */
public class PrimaryPropertiesProvider implements PropertyConstants
{
    /**
     * Base class for all SQLObjects that will support the "primary" properties of name, label, and description.
     */
    static public class SqlObjectPropertiesProvider implements IPropertyValueProvider
    {
        /*
         * (non-Javadoc)
         * 
         * @see com.ibm.datatools.dse.ui.internal.objectlist.prop.IPropertyValueProvider#getPropertyValue(java.lang.Object, java.lang.String)
         */
        public Object getPropertyValue(Object obj, String propid)
        {
            // Objects that are not SQLObjects give null, which subclasses read as "not answered"
            // and move on to their own checks.
            if (!(obj instanceof SQLObject))
                return null;
            
            SQLObject sqlobj = (SQLObject)obj;
            
            // Ids are matched exactly and case-sensitively; any other id returns null so a
            // subclass can try it.
            if ("name".equals(propid))
                return sqlobj.getName();
            
            else if ("label".equals(propid))
                return sqlobj.getLabel();
            
            else if ("description".equals(propid))
                return sqlobj.getDescription();
            
            else
                return null;
        }
    }

    
    /*
     * Classes for getting the properties for supported model object types.
     */
    
    /**
     * Get properties for columns.
     */
    static public class ColumnPropertiesProvider extends SqlObjectPropertiesProvider
    {
        /*
         * (non-Javadoc)
         * 
         * @see com.ibm.datatools.dse.ui.internal.objectlist.prop.PrimaryPropertiesProvider.SqlObjectPropertiesProvider#getPropertyValue(java.lang.Object, java.lang.String)
         */
        public Object getPropertyValue(Object obj, String propid)
        {
            // A null here means either the id is not one of the three base ids or that value is
            // itself null; for example, a column whose label is null falls through every check
            // below and ends with null.
            Object value = super.getPropertyValue(obj, propid);
            if (value != null) 
                return value;

            // Objects that are not columns get an empty string, not null, for every id beyond the
            // base three.
            if (!(obj instanceof Column))
                return "";
            
            Column col = (Column)obj;
            // The owning table is fetched for every column id, even for ids that never use it.
            Table tab = col.getTable();
            
            // "nullable", "pkey_part" and "scope_checked" yield Boolean objects, while
            // "unique_part" and "fkey_part" yield the strings "true" or "false"; an unrecognised
            // id yields null.
            if ("schema".equals(propid))
                return tab.getSchema().getName();
            
            else if ("table".equals(propid))
                return tab.getName();
            
            else if ("data_type".equals(propid))
            {
                // The data-type text comes from the shared UI service manager's column helper, not
                // from a getter on the column.
                IColumnHelperService colHelper = IDataToolsUIServiceManager.INSTANCE.getColumnHelperService();
                return colHelper.getDataType(col);
            }
            
            else if ("default_value".equals(propid))
            {
                // A missing default value becomes an empty string, so "default_value" never yields
                // null for a column.
                String s = col.getDefaultValue();
                return (s == null) ? "" : s;
            }
            
            else if ("nullable".equals(propid))
                return new Boolean(col.isNullable());
            
            else if ("pkey_part".equals(propid))
                return new Boolean(col.isPartOfPrimaryKey());
            
            else if ("unique_part".equals(propid))
                return java.lang.Boolean.toString(col.isPartOfUniqueConstraint());
            
            else if ("fkey_part".equals(propid))
                return java.lang.Boolean.toString(col.isPartOfForeignKey());
            
            else if ("scope_checked".equals(propid))
                return new Boolean(col.isScopeChecked());
            
            else
            	return null;
        } 
    }
    
    
    /**
     * Get properties for user definitions.
     */
    static public class UserPropertiesProvider extends SqlObjectPropertiesProvider
    {
        /*
         * (non-Javadoc)
         * 
         * @see com.ibm.datatools.dse.ui.internal.objectlist.prop.PrimaryPropertiesProvider.SqlObjectPropertiesProvider#getPropertyValue(java.lang.Object, java.lang.String)
         */
        public Object getPropertyValue(Object obj, String propid)
        {
            // Base ids are tried first; objects that are not AuthorizationIdentifier then get an
            // empty string.
            Object value = super.getPropertyValue(obj, propid);
            if (value != null) 
                return value;

            if (!(obj instanceof AuthorizationIdentifier))
                return "";
            
            // No user-specific ids exist, so any other id on an AuthorizationIdentifier yields
            // null.
            return null;
        } 
    }
    
    /**
     * Get properties for group definitions.
     */
    static public class GroupPropertiesProvider extends SqlObjectPropertiesProvider
    {
        /*
         * (non-Javadoc)
         * 
         * @see com.ibm.datatools.dse.ui.internal.objectlist.prop.PrimaryPropertiesProvider.SqlObjectPropertiesProvider#getPropertyValue(java.lang.Object, java.lang.String)
         */
        public Object getPropertyValue(Object obj, String propid)
        {
            // Same order as the user provider: base ids, then a type check, then null.
            Object value = super.getPropertyValue(obj, propid);
            if (value != null) 
                return value;

            if (!(obj instanceof AuthorizationIdentifier))
                return "";
            
            // Groups define no extra ids, so every other id yields null.
            return null;
        } 
    }
    
    
    /**
     * Get properties for role definitions.
     */
    static public class RolePropertiesProvider extends SqlObjectPropertiesProvider
    {
        /*
         * (non-Javadoc)
         * 
         * @see com.ibm.datatools.dse.ui.internal.objectlist.prop.PrimaryPropertiesProvider.SqlObjectPropertiesProvider#getPropertyValue(java.lang.Object, java.lang.String)
         */
        public Object getPropertyValue(Object obj, String propid)
        {
            // Same order as the user provider: base ids, then a type check, then null.
            Object value = super.getPropertyValue(obj, propid);
            if (value != null) 
                return value;

            if (!(obj instanceof AuthorizationIdentifier))
                return "";
            
            // Roles define no extra ids, so every other id yields null.
            return null;
        } 
    }
    
    
    /**
     * Static and stateless; it reads nothing from the provider classes and they do not call it.
     */
    public static String copyright()
    {
        return "Licensed Materials - Property of Example Vendor 5724-X85 \u00a9 Copyright Example Vendor Inc. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Inc.";
    }

}
