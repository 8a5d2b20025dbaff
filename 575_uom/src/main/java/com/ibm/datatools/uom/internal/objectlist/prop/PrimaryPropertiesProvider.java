/*
 * Groups static providers that map a property ID to a value for one kind of model object.
 * SqlObjectPropertiesProvider answers name, label and description for any SQLObject. The column,
 * user, group and role providers ask it first and fall back to their own handling only when it
 * returns null. Connection profiles are served on their own. Unmatched IDs give null, while a
 * subclass provider returns an empty string for an object of another type once the base lookup
 * gives null.
 */
package com.ibm.datatools.uom.internal.objectlist.prop;

import com.ibm.datatools.dse.ui.internal.objectlist.prop.PropertyConstants;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.services.IColumnHelperService;
import org.eclipse.datatools.connectivity.sqm.core.ui.services.IDataToolsUIServiceManager;
import org.eclipse.datatools.modelbase.sql.accesscontrol.AuthorizationIdentifier;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;

/**
 * This class contains the property value providers for the "primary" properties of all known
 * model object types.
 */
public class PrimaryPropertiesProvider implements PropertyConstants
{
	/**
	 * Non-SQLObject items and any other ID give null.
	 */
	public static class SqlObjectPropertiesProvider implements IPropertyValueProvider
	{
		public Object getPropertyValue(Object obj, String propid)
		{
			if (!(obj instanceof SQLObject)) return null;
			SQLObject sqlobj = (SQLObject)obj;
			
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
		
	/**
	 * Serves name and description for a connection profile (the rows of the list of connections).
	 * Returns null for other objects or other IDs.
	 */
	public static class ConnectionProfilePropertiesProvider implements IPropertyValueProvider
	{
		public Object getPropertyValue(Object obj, String propid)
		{
			if (!(obj instanceof IConnectionProfile)) return null;
			IConnectionProfile profile = (IConnectionProfile)obj;
			
			if ("name".equals(propid))
				return profile.getName();
			else if ("description".equals(propid))
				return profile.getDescription();
			else 
				return null;
		}
	}

	public static class ColumnPropertiesProvider extends SqlObjectPropertiesProvider
	{
		@Override
		public Object getPropertyValue(Object obj, String propid)
		{
			// A null base result, including a null name, falls through to the column-specific IDs.
			Object value = super.getPropertyValue(obj, propid);
			if (value != null)
				return value;
			else if (!(obj instanceof Column))
				return "";					//$NON-NLS-1$
			
			Column col = (Column)obj;	
			Table tab = col.getTable();
			
			// A column without a table, or a table without a schema, gives null, while a column in
			// table T of schema S gives S here and T for "table".
			if ("schema".equals(propid))
				return ((tab != null && tab.getSchema() != null) ? tab.getSchema().getName() : null);
			else if ("table".equals(propid))
				return (tab != null) ? tab.getName() : null;
			else if ("data_type".equals(propid))
			{
				// The data type text comes from the shared column helper service, not from the
				// column itself.
				IColumnHelperService colHelper = IDataToolsUIServiceManager.INSTANCE.getColumnHelperService();
				return colHelper.getDataType(col);
			}
			else if ("default_value".equals(propid))
			{
				String s = col.getDefaultValue();
				// A missing default becomes an empty string, so this ID never gives null for a
				// column.
				return (s == null) ? "" : s;
			}
			else if ("nullable".equals(propid))
				return col.isNullable();
			else if ("pkey_part".equals(propid))
				return col.isPartOfPrimaryKey();
			else if ("unique_part".equals(propid))
				return col.isPartOfUniqueConstraint();
			else if ("fkey_part".equals(propid))
				return col.isPartOfForeignKey();
			else if ("scope_checked".equals(propid))
				return col.isScopeChecked();
			else 
				return null;
		}
	}

	/**
	 * Only the base IDs produce values. Any other ID on an AuthorizationIdentifier gives null, and
	 * any other object gives an empty string.
	 */
	public static class UserPropertiesProvider extends SqlObjectPropertiesProvider
	{
		@Override
		public Object getPropertyValue(Object obj, String propid)
		{
			Object value = super.getPropertyValue(obj, propid);
			if (value != null)
				return value;
			else if (!(obj instanceof AuthorizationIdentifier))
				return "";					//$NON-NLS-1$
			
			return null;
		}
	}

	/**
	 * Same lookup as UserPropertiesProvider.
	 */
	public static class GroupPropertiesProvider extends SqlObjectPropertiesProvider
	{
		@Override
		public Object getPropertyValue(Object obj, String propid)
		{
			Object value = super.getPropertyValue(obj, propid);
			if (value != null)
				return value;
			else if (!(obj instanceof AuthorizationIdentifier))
				return "";					//$NON-NLS-1$
			
			return null;
		}
	}

	/**
	 * Same lookup as UserPropertiesProvider.
	 */
	public static class RolePropertiesProvider extends SqlObjectPropertiesProvider
	{
		@Override
		public Object getPropertyValue(Object obj, String propid)
		{
			Object value = super.getPropertyValue(obj, propid);
			if (value != null)
				return value;
			else if (!(obj instanceof AuthorizationIdentifier))
				return "";					//$NON-NLS-1$
			
			return null;
		}
	}

	/**
     * Returns a string, which gives information about the copyright.
     */
	public static String copyright() 
	{
		return "Licensed Materials - Property of Sample Vendor 5724-X85 \ufffd Copyright Sample Vendor Inc. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor Inc.";
    }
}
