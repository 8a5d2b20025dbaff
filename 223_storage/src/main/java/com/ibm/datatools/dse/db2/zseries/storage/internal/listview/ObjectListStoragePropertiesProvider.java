/*
 * Supplies list-view property values for storage objects through one nested provider per model
 * type. Each provider first asks the inherited SQL object provider and returns its answer if it is
 * non-null. Otherwise it casts the object and answers the property ids it knows, giving null for
 * the rest. Related objects are read through ClientStrategyResolver with a shared configuration,
 * falling back to the model's own getters. Connection descriptors are cached per profile name in a
 * static map shared by all providers.
 */
package com.ibm.datatools.dse.db2.zseries.storage.internal.listview;

import com.ibm.datatools.core.connection.information.IConnectionDescriptor;
import com.ibm.datatools.core.connection.information.IConnectionInformationService;
import com.ibm.datatools.core.strategy.ClientConfiguration;
import com.ibm.datatools.core.strategy.ClientStrategyResolver;
import org.eclipse.datatools.enablement.ibm.util.ClientStrategyResolverException;
import com.ibm.datatools.uom.internal.objectlist.prop.PrimaryPropertiesProvider;
import com.ibm.datatools.dse.ui.internal.objectlist.prop.PropertyConstants;
import com.ibm.db.models.db2.zSeries.ZSeriesAuxiliaryTable;
import com.ibm.db.models.db2.zSeries.ZSeriesDatabaseInstance;
import com.ibm.db.models.db2.zSeries.ZSeriesPackage;
import com.ibm.db.models.db2.zSeries.ZSeriesStorageGroup;
import com.ibm.db.models.db2.zSeries.ZSeriesTableSpace;
import com.ibm.db.models.db2.zSeries.ZSeriesVCAT;

import java.util.HashMap;
import java.util.List;
import java.util.Properties;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinitionRegistry;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.connectivity.sqm.internal.core.util.ConnectionUtil;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.emf.common.util.EList;

public class ObjectListStoragePropertiesProvider implements PropertyConstants,
		ZSeriesStoragePropertyConstants {

	/**
	 * Created once when the class loads and passed on every resolver call made by the nested
	 * providers.
	 */
	private static ClientConfiguration configuration = new ClientConfiguration(
			"OLE");
	/**
	 * Keyed by profile name, not by the profile object, so two profiles with the same name share
	 * one descriptor. Entries are never removed, and the HashMap has no synchronization.
	 */
	private static HashMap<String, IConnectionDescriptor> connDescriptors = new HashMap<String, IConnectionDescriptor>();

	public static class StorageGroupPropertiesProvider extends
			PrimaryPropertiesProvider.SqlObjectPropertiesProvider {
		@Override
		public Object getPropertyValue(Object obj, String propid) {

			// A non-null result from the inherited provider takes precedence over the
			// type-specific ids below.
			Object value = super.getPropertyValue(obj, propid);
			if (value != null)
				return value;

			// An element of any other type shows as an empty string instead of null.
			if (!(obj instanceof ZSeriesStorageGroup))
				return "";

			ZSeriesStorageGroup sg = (ZSeriesStorageGroup) obj;

			if (PROP_VCAT.equals(propid)) {
				// The resolver is asked first for the VCAT reference, and a null result falls back
				// to the reference already in the model.
				ZSeriesVCAT vcat = (ZSeriesVCAT)

				ClientStrategyResolver.getInstance().getObject(
						sg,
						ZSeriesPackage.eINSTANCE
								.getZSeriesStorageGroup_Vcat(), configuration);

				if (vcat == null)
					vcat = sg.getVcat();

				// Requires that one of the two sources gives a VCAT, because the name is read
				// without a null check.
				return vcat.getName();
			}

			if (PROP_VOLUMES.equals(propid)) {
				try {
					EList volumes = ClientStrategyResolver.getInstance()
							.getObjects(
									sg,
									ZSeriesPackage.eINSTANCE
											.getZSeriesStorageGroup_VolumeIds(),
									configuration);
					// The list's toString gives the display text; for example, volume ids a and b
					// show as [a, b].
					return volumes.toString();
				} catch (ClientStrategyResolverException e) {
					// If the resolver throws, the volume ids already loaded in the model are used.
					return sg.getVolumeIds().toString();
				}
			}

			return null;
		}
	}

	public static class InstancePropertiesProvider extends
			PrimaryPropertiesProvider.SqlObjectPropertiesProvider {
		@Override
		public Object getPropertyValue(Object obj, String propid) {
			Object value = super.getPropertyValue(obj, propid);
			if (value != null)
				return value;

			if (!(obj instanceof ZSeriesDatabaseInstance))
				return "";

			ZSeriesDatabaseInstance di = (ZSeriesDatabaseInstance) obj;

			if ("bufferpool".equals(propid))
				return di.getBufferPoolName();

			if (PROP_INDEX_BUFFER_POOL.equals(propid))
				return di.getIndexBufferPoolName();

			// A missing storage group does not fail here; the id falls through to the final null.
			if (PROP_STORAGE_GROUP.equals(propid)
					&& di.getStorageGroup() != null)
				return di.getStorageGroup().getName();

			// Requires an encoding scheme, because it is dereferenced without a null check.
			if (PROP_ENCODING.equals(propid))
				return di.getEncodingScheme().getName();

			return null;
		}
	}

	public static class TablespacePropertiesProvider extends
			PrimaryPropertiesProvider.SqlObjectPropertiesProvider {
		@Override
		public Object getPropertyValue(Object obj, String propid) {

			Object value = super.getPropertyValue(obj, propid);

			if (value != null)
				return value;

			if (!(obj instanceof ZSeriesTableSpace))
				return "";

			ZSeriesTableSpace tbs = (ZSeriesTableSpace) obj;

			if ("bufferpool".equals(propid))
				return tbs.getBufferPoolName();

			// The instance, storage group and index buffer pool values are all read through the
			// tablespace's database instance, which must be non-null.
			if (PROP_INSTANCE.equals(propid))
				return tbs.getDatabaseInstance().getName();

			if (PROP_STORAGE_GROUP.equals(propid)) {
				ZSeriesStorageGroup sgrp = tbs.getDatabaseInstance()
						.getStorageGroup();
				// Unlike the instance provider, a missing storage group shows here as an empty
				// string instead of null.
				return sgrp != null ? sgrp.getName() : "";
			}

			if (PROP_INDEX_BUFFER_POOL.equals(propid))
				return tbs.getDatabaseInstance().getIndexBufferPoolName();

			if ("type".equals(propid)) {
				// The name is trimmed only to test for emptiness. A blank type shows as REGULAR;
				// otherwise the untrimmed name is returned, so "LOB " stays "LOB ".
				String tbspacename = tbs.getTablespaceType().getName().trim();
				if (tbspacename.isEmpty())
					return "REGULAR";
				else
					return tbs.getTablespaceType().getName();
			}

			if (PROP_DS_SIZE.equals(propid))
				return new Integer(tbs.getDsSize());

			if (PROP_LOCK_MAX.equals(propid))
				return new Integer(tbs.getLockMax());

			if (PROP_MAX_ROWS.equals(propid))
				return new Integer(tbs.getMaximumRows());

			if (PROP_SEGMENT_SIZE.equals(propid))
				return new Integer(tbs.getSegSize());

			if (PROP_PARTITIONS.equals(propid)) {
				List<Object> partitions = null;
				try {
					partitions = ClientStrategyResolver.getInstance()
							.getObjects(
									tbs,
									ZSeriesPackage.eINSTANCE
											.getZSeriesTableSpace_Partitions(),
									configuration);
				} catch (ClientStrategyResolverException e) {
					partitions = tbs.getPartitions();
				}
				// A count of 0 or 1 shows as an empty string, so only tablespaces with two or more
				// partitions display a number; for example, 4 partitions show as 4.
				if (partitions.size() > 1)
					return partitions.size();
				else
					return "";
			}
			return null;
		}
	}

	public static class VCATPropertiesProvider extends
			PrimaryPropertiesProvider.SqlObjectPropertiesProvider {

		@Override
		public Object getPropertyValue(Object obj, String propid) {

			Object value = super.getPropertyValue(obj, propid);
			if (value != null)
				return value;

			if (!(obj instanceof ZSeriesVCAT))
				return "";

			ZSeriesVCAT vcats = (ZSeriesVCAT) obj;

			// Shows the name of the database that owns the VCAT.
			if (PROP_LOCATION.equals(propid))
				return vcats.getDatabase().getName();

			return null;
		}

	}

	public static class AuxTablePropertiesProvider extends
			PrimaryPropertiesProvider.SqlObjectPropertiesProvider {

		@Override
		public Object getPropertyValue(Object obj, String propid) {

			Object value = super.getPropertyValue(obj, propid);
			if (value != null)
				return value;

			if (!(obj instanceof ZSeriesAuxiliaryTable))
				return "";

			ZSeriesAuxiliaryTable auxTable = (ZSeriesAuxiliaryTable) obj;
			if ("schema".equals(propid))
				return auxTable.getSchema().getName();

			if ("lob_tablespace".equals(propid)) {
                ZSeriesTableSpace lobTableSpace = (ZSeriesTableSpace)
                        ClientStrategyResolver.getInstance().getObject(auxTable,
                                ZSeriesPackage.eINSTANCE.
                                    getZSeriesAuxiliaryTable_TableSpace(), configuration);
                // A null resolver result falls back to the model reference. If both are null, the
                // id falls through the partition check and ends in null.
                if(lobTableSpace == null)
                	lobTableSpace = auxTable.getTableSpace();
                if(lobTableSpace != null)
                    return lobTableSpace.getName();
			}

			if (PROP_PARTITION.equals(propid)) {
                // Joins the name and the number with a colon, so name P with number 3 gives P:3. A
                // missing partition or a missing name gives null.
                if (auxTable.getPartition() != null &&
                        auxTable.getPartition().getName() != null)
                    return auxTable.getPartition().getName() +
                                ":" + auxTable.getPartition().getNumber();
            }
			return null;
		}
	}

	public static class DatabasePropertiesProvider extends
			PrimaryPropertiesProvider.SqlObjectPropertiesProvider {

		@Override
		public Object getPropertyValue(Object obj, String propid) {

			Object value = super.getPropertyValue(obj, propid);
			if (value != null)
				return value;

			// Non-Database objects give null here, not the empty string that the other providers
			// return.
			if (!(obj instanceof Database))
				return null;

			Database database = (Database) obj;			
			if (PROP_HOSTNAME.equals(propid)) {
				// A missing link anywhere in the chain of connection info, profile and descriptor
				// shows as an empty host name.
				ConnectionInfo connectionInformation = ConnectionUtil
						.getConnectionForEObject(database);
				if (connectionInformation == null)
					return "";

				IConnectionProfile connectionProfile = connectionInformation
						.getConnectionProfile();
				if (connectionProfile == null)
					return "";

				IConnectionDescriptor connectionDescriptor = getConnectionDescriptor(connectionProfile);

				if (connectionDescriptor == null)
					return "";

				return connectionDescriptor.getHostName();
			}
			

			// Port follows the same chain as host name, but a missing link lets the id fall
			// through to the vendor and version checks and end in null.
			if (PROP_PORT.equals(propid)) {

				ConnectionInfo connectionInformation = ConnectionUtil
						.getConnectionForEObject(database);
				IConnectionProfile connectionProfile = null;

				if (connectionInformation != null)
					connectionProfile = connectionInformation
							.getConnectionProfile();

				if (connectionProfile != null) {

					IConnectionDescriptor connectionDescriptor = getConnectionDescriptor(connectionProfile);

					if (connectionDescriptor != null)
						return connectionDescriptor.getPortNumber()
								;
				}
			}

			if (PROP_USER_NAME.equals(propid)) {

				ConnectionInfo connectionInformation = ConnectionUtil
						.getConnectionForEObject(database);
				IConnectionProfile connectionProfile = null;

				if (connectionInformation != null)
					connectionProfile = connectionInformation
							.getConnectionProfile();

				if (connectionProfile != null) {

					Properties connectionProperties = connectionProfile
							.getBaseProperties();

					// Reads the user name from the profile's base properties under the
					// connectivity username key, not from the descriptor.
					return connectionProperties
							.getProperty("org.eclipse.datatools.connectivity.db.username");
				}
			}

			// The definition lookup runs for every id that reaches this point, not only for vendor
			// and version.
			RDBCorePlugin rdbCorePlugin = RDBCorePlugin.getDefault();
			DatabaseDefinition databaseDefinition = null;

			if (rdbCorePlugin != null) {
				DatabaseDefinitionRegistry definitionRegistry = RDBCorePlugin
						.getDefault().getDatabaseDefinitionRegistry();
				if (definitionRegistry != null) {
					databaseDefinition = definitionRegistry.getDefinition(
							database.getVendor(), database.getVersion());
				}
			}

			if ("vendor".equals(propid)) {
				String vendor = null;
				if (databaseDefinition != null) {
					// The definition's display string is preferred. Without a definition or
					// display string, the raw vendor from the model is shown.
					vendor = databaseDefinition.getProductDisplayString();
				}
				if (vendor == null)
					vendor = database.getVendor();
				return vendor;
			}

			if ("version".equals(propid)) {
				String version = null;
				if (databaseDefinition != null) {
					version = databaseDefinition.getVersionDisplayString();
				}
				if (version == null)
					version = database.getVersion();

				return version;
			}

			return null;

		}
	}

	/**
	 * Looks the profile name up in the cache and asks the connection information service only on a
	 * miss. A null answer is stored too, but because a stored null also reads as a miss, the
	 * service is asked again on the next call.
	 */
	public static IConnectionDescriptor getConnectionDescriptor(
			IConnectionProfile connectionProfile) {
		IConnectionDescriptor connectionDescriptor = connDescriptors.get(connectionProfile.getName());
		if(connectionDescriptor == null) {
			connectionDescriptor = IConnectionInformationService.INSTANCE
			.getConnectionInformation(connectionProfile);
			connDescriptors.put(connectionProfile.getName(),
					connectionDescriptor);
		}
		return connectionDescriptor;
	}

	/**
	 * Returns the copyright string.
	 * 
	 * @return The copyright string
	 */
	public static String copyright() {
		return "Licensed Materials - Property of Northwind Labs 5724-X85 \u00a9 Copyright Northwind Labs 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Labs.";
	}

}
