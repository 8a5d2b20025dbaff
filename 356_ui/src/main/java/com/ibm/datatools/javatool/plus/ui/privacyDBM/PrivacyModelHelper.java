package com.ibm.datatools.javatool.plus.ui.privacyDBM;

import com.ibm.datatools.appmgmt.metadata.finder.ColumnInfo;
import com.ibm.datatools.appmgmt.metadata.finder.MethodCall;
import com.ibm.datatools.appmgmt.metadata.finder.SQLFinderUtilities;
import com.ibm.datatools.appmgmt.metadata.finder.SQLInfo;
import com.ibm.datatools.javatool.core.util.ProjectHelper;
import com.ibm.datatools.javatool.plus.ui.PlusUIPlugin;
import com.ibm.datatools.server.pdm.extensions.util.ModelProvider;
import com.ibm.datatools.server.pdm.extensions.util.ModelUtility;
import com.ibm.datatools.server.pdm.extensions.util.PrivacyDescriptor;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.datatools.modelbase.sql.schema.Database;

/**
 * This class provides helper methods to assist modifying the Data model.
 *
 */
public class PrivacyModelHelper {
	/**
	 * Maps a connection profile name to the names of workspace projects using it; it is only
	 * filled for connections that have an associated model and is never cleared, so repeated calls
	 * accumulate entries.
	 */
	Hashtable<String, ArrayList<String>> connProjNameTable = new Hashtable<String, ArrayList<String>>();

	private ModelProvider privacyModelProvider;

	private ProfileManager profileManager;

	private ModelUtility modelUtility;

	private HashMap<String, Collection<MethodCall>> retHashtable;

	// Caching the Column information of the methodcalls (for optimizing/caching the lookup of column information)
	private List<ColumnInfo> columnInfoList = new ArrayList<ColumnInfo>();

	/**
	 * Helper class to deal with all DBM model related operations in Pure Query Plus
	 */
	public PrivacyModelHelper() {
		privacyModelProvider = ModelProvider.getInstance();
		profileManager = ProfileManager.getInstance();
		modelUtility = ModelUtility.getInstance();
	}

	/**
	 * Add privacy information to MethodCall data returns privacy information to
	 * return along with data
	 */
	public Collection<MethodCall> addPrivacyInfoToMethodCalls(
			List<IProject> wrkspaceProjectNames,
			Collection<MethodCall> methodCallList) {

		// Grouping must run first, because getSQLInfoWithPrivacyCol returns early while
		// retHashtable is null.
		arrangeCallsByProject(methodCallList);

		getConnectionsWithDBM(wrkspaceProjectNames);

		try {
			// A model that fails to open is logged and the calls are returned anyway, keeping
			// whatever privacy info was set before the failure.
			getSQLInfoWithPrivacyCol();
		} catch (ModelProvider.ModelOpenException e) {
			PlusUIPlugin.writeLog(IStatus.ERROR, 0, "###Error..PrivacyModelHelper(): " +
	                "problem determining privacy column" ,e);
		}

		// The same collection is returned; privacy info is written into its ColumnInfo objects in
		// place.
		return methodCallList;
	}

	/**
	 * Groups the input list of methodcalls by project
	 */
	private void arrangeCallsByProject(Collection<MethodCall> methodCallList)
	{
		retHashtable = SQLFinderUtilities.groupByProject(methodCallList);
	}

	/**
	 * Filters the list of connections to leave only the ones that have a model
	 * associated
	 * 
	 * @param projectNames
	 *            List of project names in the workspace
	 */
	private void getConnectionsWithDBM(List<IProject> projectNames) {
		Iterator<IProject> projectIterator = projectNames.iterator();

		while (projectIterator.hasNext()) {

			IProject project = projectIterator.next();
			IConnectionProfile conProfile = ProjectHelper
					.getConnectionProfile(project);

			if (conProfile != null) {
				// Projects whose connection has no associated model are skipped, so their calls
				// never get privacy info.
				if (privacyModelProvider.isModelAssociated(conProfile)) {

					String connName = conProfile.getName();

					ArrayList<String> projList = connProjNameTable
							.get(connName);

					// Both branches add the project; a project listed twice under one connection
					// is stored twice.
					if (projList == null) {
						projList = new ArrayList<String>();
						projList.add(project.getName());
						connProjNameTable.put(connName, projList);
					} else {
						projList.add(project.getName());
						connProjNameTable.put(connName, projList);
					}

				}
			}

		}

	}

	/**
	 * Retrieves Privacy information of the columns and associates it with the
	 * SQRInfo's for all the projects And inserts into the cache of methodcalls
	 */
	private void getSQLInfoWithPrivacyCol() throws ModelProvider.ModelOpenException {
		// Without any model-backed connection or grouped calls there is nothing to annotate.
		if (connProjNameTable.isEmpty() || retHashtable == null)
			return;

		Enumeration<String> connectionNamesEnum = connProjNameTable.keys();

		while (connectionNamesEnum.hasMoreElements()) {
			String conName = connectionNamesEnum.nextElement();
			IConnectionProfile conProfile = profileManager
					.getProfileByName(conName);

			Database db = privacyModelProvider.getModelRootDatabase(conProfile);

			// The key is the profile name looked up from conName, so it must match the name used
			// when the table was filled.
			List<String> projectNames = connProjNameTable.get(conProfile
					.getName());

			Iterator<String> itProjectNames = projectNames.iterator();

			while (itProjectNames.hasNext()) {

				// Calls are grouped by project name, so a project with no calls yields null and is
				// skipped.
				Collection<MethodCall> mCalls = retHashtable
						.get(itProjectNames.next());

				if (mCalls == null) {
					continue;
				}

				Collection<SQLInfo> colSqlInfo = SQLFinderUtilities
						.organizeBySQL(mCalls);

				if (colSqlInfo == null) {
					continue;
				}

				Iterator<SQLInfo> itSqlInfo = colSqlInfo.iterator();

				while (itSqlInfo.hasNext()) {

					SQLInfo sqlInfo = itSqlInfo.next();

					Collection<ColumnInfo> colColInfo = sqlInfo
							.getColumnDependencyInfo();

					if (colColInfo == null)
						continue;

					Iterator<ColumnInfo> itColInfo = colColInfo.iterator();

					while (itColInfo.hasNext()) {

						// sets the PrivacyDescriptor object for
						// the matching ColumnInfo object

						ColumnInfo colInfo = itColInfo.next();
						PrivacyDescriptor desc = null;

						// first check in the already present cached column
						// privacy list if not get it from the DB again and
						// insert it into the local cache
						if (isInPrivacyCacheList(colInfo)) {
							// A cache hit reuses the descriptor found for the same schema, table
							// and column, avoiding another model lookup; the descriptor may itself
							// be null.
							colInfo.setPrivacyInfo(getCachedPrivacyDescriptor(colInfo));
						} else {
							desc = modelUtility.getPrivacyDescriptor(db,
									colInfo.getSchemaName(), colInfo
											.getTableName(), colInfo
											.getColumnName());
							colInfo.setPrivacyInfo(desc);
						}
						// Hits are also added, so the cache can hold duplicates; lookups return
						// the first match, which gives the same descriptor.
						columnInfoList.add(colInfo);
					}
				}
			}
			// All the calls for this connection are complete - clear the
			// cached column list before the next connection
			columnInfoList.clear();

		}

		return;
	}

	/**
	 * Gets the privacydescriptor for the matching colinfo from cache
	 */
	private PrivacyDescriptor getCachedPrivacyDescriptor(ColumnInfo colInfo) {
		Iterator<ColumnInfo> itColInfo = columnInfoList.iterator();

		while (itColInfo.hasNext()) {
			ColumnInfo tmpColInfo = itColInfo.next();
			// A null schema, table or column name on either side never matches, so such columns
			// are always looked up in the model again.
			if ((colInfo.getSchemaName() != null)
					&& (tmpColInfo.getSchemaName() != null)) {
				if (colInfo.getSchemaName().equals(tmpColInfo.getSchemaName())) {
					if ((colInfo.getTableName() != null)
							&& (tmpColInfo.getTableName() != null)) {
						if (colInfo.getTableName().equals(tmpColInfo
								.getTableName())) {
							if ((colInfo.getColumnName() != null)
									&& (tmpColInfo.getColumnName() != null)) {
								if (colInfo.getColumnName().equals(
										tmpColInfo.getColumnName())) {
									return (PrivacyDescriptor) tmpColInfo.getPrivacyInfo();
								}
							}
						}
					}
				}
			}

		}

		return null;
	}

	/**
	 * Checks in the system cache whether the columninfo exists or not
	 */
	private boolean isInPrivacyCacheList(ColumnInfo colInfo) {
		// Uses the same matching rules as getCachedPrivacyDescriptor; the two must stay in step,
		// or a hit could return an unrelated descriptor.
		Iterator<ColumnInfo> itColInfo = columnInfoList.iterator();

		// if no cached colinfo matches return false
		while (itColInfo.hasNext()) {
			ColumnInfo tmpColInfo = itColInfo.next();
			if ((colInfo.getSchemaName() != null)
					&& (tmpColInfo.getSchemaName() != null)) {
				if (colInfo.getSchemaName().equals(tmpColInfo.getSchemaName())) {
					if ((colInfo.getTableName() != null)
							&& (tmpColInfo.getTableName() != null)) {
						if (colInfo.getTableName().equals(tmpColInfo
								.getTableName())) {
							if ((colInfo.getColumnName() != null)
									&& (tmpColInfo.getColumnName() != null)) {
								if (colInfo.getColumnName().equals(
										tmpColInfo.getColumnName())) {
									return true;
								}
							}
						}
					}
				}
			}

		}

		return false;
	}

	/**
	 * Removes a given list of methodCalls CollectionCache if they do not have
	 * any Privacy Information
	 * 
	 * @param collectionCache
	 *            Incoming Cache containing list of methodcalls
	 * @return Filtered set of MethodCalls which posses privacy Information
	 */
	public static Collection<MethodCall> removeStatementsWithoutPrivacy(
			Collection<MethodCall> collectionCache) {

		Collection<MethodCall> filteredCache = new ArrayList<MethodCall>();

		// Null or empty input gives a new empty list, never null.
		if (collectionCache == null || collectionCache.isEmpty()) {
			return filteredCache;
		}

		Iterator<MethodCall> itCache = collectionCache.iterator();

		nextMethodCall:
		while (itCache.hasNext()) {

			MethodCall methodCall = itCache.next();

			Collection<SQLInfo> sqlInfos = methodCall.getSql();

			if (sqlInfos == null) {
				continue;
			}
			Iterator<SQLInfo> itSQLInfos = sqlInfos.iterator();

			while (itSQLInfos.hasNext()) {
				SQLInfo sqlInfo = itSQLInfos.next();

				List<ColumnInfo> columnInfoList = sqlInfo
						.getColumnDependencyInfo();

				if (columnInfoList != null) {
					Iterator<ColumnInfo> itColumnInfo = columnInfoList
							.iterator();

					while (itColumnInfo.hasNext()) {
						ColumnInfo colInfo = itColumnInfo.next();

						if (colInfo.getPrivacyInfo() != null) {
							// this methodcall contains information - so just
							// add it -and continue checking with the next one
							filteredCache.add(methodCall);
							continue nextMethodCall;
						}
					}
				}

			}

		}

		return filteredCache;
	}

}
