/*
 * Resolves the database models on each side of a source and clone pair of connection profiles,
 * where the clone's profile name is the source's name plus "_CLONE" and a profile that the
 * ProfileManager cannot find by instance ID is taken to be the clone (target) side. It also maps
 * objects between the two models, either through a PKey lookup or through an LUW change plan. It
 * decides whether a user change is important using built-in drop, rename and column type checks
 * placed between two static lists of registered analyses. Both lists are shared by all callers, so
 * an analysis only takes part in isImportImpact after it has been registered.
 */
package com.ibm.datatools.uom.internal.util;

import com.ibm.datatools.changeplan.model.ChangePlan;
import com.ibm.datatools.changeplan.model.GenericChangePlan;
import com.ibm.datatools.changeplan.model.db2.luw.LUWChangePlan;
import com.ibm.datatools.changeplan.util.ObjectConverterServices;
import com.ibm.datatools.ddl.service.changeplan.UserChange;
import com.ibm.dbtools.pkey.Activator;
import com.ibm.dbtools.sql.pkey.PKey;
import com.ibm.dbtools.sql.pkey.PKeyProvider;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.internal.core.util.ConnectionUtil;
import org.eclipse.datatools.modelbase.sql.datatypes.SQLDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.impl.ApproximateNumericDataTypeImpl;
import org.eclipse.datatools.modelbase.sql.datatypes.impl.BinaryStringDataTypeImpl;
import org.eclipse.datatools.modelbase.sql.datatypes.impl.BooleanDataTypeImpl;
import org.eclipse.datatools.modelbase.sql.datatypes.impl.CharacterStringDataTypeImpl;
import org.eclipse.datatools.modelbase.sql.datatypes.impl.DataLinkDataTypeImpl;
import org.eclipse.datatools.modelbase.sql.datatypes.impl.DateDataTypeImpl;
import org.eclipse.datatools.modelbase.sql.datatypes.impl.ExactNumericDataTypeImpl;
import org.eclipse.datatools.modelbase.sql.datatypes.impl.IntervalDataTypeImpl;
import org.eclipse.datatools.modelbase.sql.datatypes.impl.TimeDataTypeImpl;
import org.eclipse.datatools.modelbase.sql.datatypes.impl.XMLDataTypeImpl;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Column;

/**
 * ChangePlan utility class 
 */
public class ChangePlanUtility {
	
	/**
	 * Analyses asked after the built-in checks; registration skips an entry that the list already
	 * contains by equals.
	 */
	private static List<UserChangeImportanceAnalysis> userChangeImportanceAnalysises = new ArrayList<UserChangeImportanceAnalysis>();
	/**
	 * Analyses asked before any built-in check, so a true answer here decides the result on its
	 * own.
	 */
	private static List<UserChangeImportanceAnalysis> userChangeImportanceAnalysisesHighPriorty = new ArrayList<UserChangeImportanceAnalysis>();

	
	/**
	 * Returns the shared database of the connection that owns the object, or null when no
	 * connection is found for it.
	 */
	public static Database getRootDataBase(SQLObject sqlObj)
	{
		Database db = null;
		ConnectionInfo conInfo = ConnectionUtil.getConnectionForEObject(sqlObj);
		if (conInfo != null) {
			db = conInfo.getSharedDatabase();
		}
		return db;
	} 
	
	/**
	 * Falls back to ObjectConverterServices.getRootDatabase whenever the connection route gives
	 * null, which includes an object with no connection.
	 */
	public static Database getSourceDB(SQLObject sqlObj)
	{
		Database db = null;
		ConnectionInfo conInfo = ConnectionUtil.getConnectionForEObject(sqlObj);
		db = getSourceDB(conInfo);
		if (db != null) return db;
		return ObjectConverterServices.getRootDatabase(sqlObj);
	}
	
	
	/**
	 * Gives null when conInfo is null or its source connection cannot be resolved to a
	 * ConnectionInfo.
	 */
	public static Database getSourceDB(ConnectionInfo conInfo)
	{
		Database db = null;
		if (conInfo != null) {
			ConnectionInfo sourceConInfo = getSourceDBConnectionInfo(conInfo);
			if (sourceConInfo != null) {
				db = sourceConInfo.getSharedDatabase();
			}
		}
		return db;				
	}
	
	/**
	 * A profile found by instance ID is the source, so conInfo itself is returned. Otherwise
	 * "_CLONE" is stripped from the name, e.g. "SAMPLE_CLONE" becomes "SAMPLE", and that profile's
	 * connection is returned. If no profile has the stripped name, conInfo comes back unchanged.
	 */
	public static ConnectionInfo getSourceDBConnectionInfo(ConnectionInfo conInfo)
	{
		if (conInfo == null) return null;
		
		IConnectionProfile profile = conInfo.getConnectionProfile();
		IConnectionProfile tmp = ProfileManager.getInstance().getProfileByInstanceID(profile.getInstanceID());
		if (tmp == null) {
			// get the source db profile
			tmp = ProfileManager.getInstance().getProfileByName(profile.getName().replace("_CLONE", ""));
			if (tmp != null) {
				ConnectionInfo sourceConInfo = ObjectConverterServices.getConnectionInfo(tmp);
				return sourceConInfo;
			}
		}
		return conInfo;
	}

	/**
	 * Get the target DB for current object
	 * @param sqlObj
	 * @return
	 */
	public static Database getTargetDB(SQLObject sqlObj)
	{
		// Mirror of the source lookup: an unknown profile is already the target, while a known
		// profile "SAMPLE" leads to "SAMPLE_CLONE". The result is null when the object has no
		// connection, or when the clone profile or its connection info is missing.
		ConnectionInfo conInfo = ConnectionUtil.getConnectionForEObject(sqlObj);
		if (conInfo != null) {
			IConnectionProfile profile = conInfo.getConnectionProfile();
			IConnectionProfile tmp = ProfileManager.getInstance().getProfileByInstanceID(profile.getInstanceID());
			if (tmp == null) {
				// profile is not registered, so this is already the target db
				return conInfo.getSharedDatabase();
			} else {
				// get the target db
				tmp = ProfileManager.getInstance().getProfileByName(profile.getName() + "_CLONE");
				if (tmp != null) {
					ConnectionInfo Info = ObjectConverterServices.getConnectionInfo(tmp);
					if (Info != null) {
						return Info.getSharedDatabase();
					}
				}
			}
		}	
		return null;
	}

	
	/**
	 * Check if current object is source DB object or not
	 * @param sqlObj
	 * @return
	 */
	public static boolean isSourceDBObject(SQLObject sqlObj)
	{
		// True only when the object's profile is found by instance ID; an object with no
		// connection is not a source object.
		ConnectionInfo conInfo = ConnectionUtil.getConnectionForEObject(sqlObj);
		if (conInfo != null) {
			IConnectionProfile profile = conInfo.getConnectionProfile();
			IConnectionProfile tmp = ProfileManager.getInstance().getProfileByInstanceID(profile.getInstanceID());
			if (tmp != null) {
				return true;
			}
		}	
		return false;
	}

	
	/**
	 * Get Target db object for changePlan(source db object)
	 * @param sqlObj
	 * @param target
	 * @return
	 */
	public static SQLObject getDBObject(SQLObject sqlObj, Database target) {
		Database db = getRootDataBase(sqlObj);
		// Objects in models with no root database, or whose vendor is not "DB2 UDB" (ignoring
		// case), are returned unchanged instead of being looked up.
		if (db == null || !"DB2 UDB".equalsIgnoreCase(db.getVendor())) return sqlObj;
		// For the object at same tree, it can use the PK to find object in another model.
		PKey key = getPKey(sqlObj, getRootDataBase(sqlObj));
		if (key != null) {
			// The key is identified against the object's own root database and then resolved in
			// the target model; null when no key could be identified.
			return (SQLObject) key.find(target);
		}
		return null;
	}
	
	/**
	 * Get Source object for target object
	 * @param sqlObj
	 * @param changePlan
	 * @return
	 */
	public static SQLObject getSourceObject(SQLObject sqlObj, ChangePlan changePlan)
	{
		return getDBObject(sqlObj, changePlan, true);
	}
	
	/**
	 * Get target object for source object.
	 * @param sqlObj
	 * @param changePlan
	 * @return
	 */
	public static SQLObject getTargetObject(SQLObject sqlObj, ChangePlan changePlan)
	{
		return getDBObject(sqlObj, changePlan, false);
	}
	
	public static SQLObject getDBObject(SQLObject sqlObj, ChangePlan changePlan, boolean toSource){
		// No plan, or a generic plan, means both sides share the object; any other plan is cast to
		// LUWChangePlan and asked for the matching object.
		if (changePlan == null || changePlan instanceof GenericChangePlan) {
			return sqlObj;
		}
		if (toSource) {
			return ((LUWChangePlan)changePlan).getSameObjectInSourceDatabase(sqlObj);
		} else {
			return ((LUWChangePlan)changePlan).getSameObjectInTargetDatabase(sqlObj);
		}
	}
	
	
	/**
	 * Get PKey of sqlObj by using db
	 * @param sqlObj
	 * @param target
	 * @return
	 */
	public static PKey getPKey(SQLObject sqlObj, Database target) {
		PKey key = null;
		// Gives null when either argument is null or when the pkey Activator has no provider for
		// the target's vendor and version.
		if (sqlObj == null || target == null) return key;
		
		// Accept the PKey request
		PKeyProvider provider = Activator.getDefault().getPKeyProvider(target.getVendor(), target.getVersion());

		if (provider != null) {
			key = provider.identify(sqlObj);
		}
		return key;
	}

	public static void registerUserImportanceAnalysis(UserChangeImportanceAnalysis userChangeImportanceAnalysis)
	{
		// Keeps each analysis at most once, so registering the same one twice does not make it run
		// twice.
		if (!userChangeImportanceAnalysises.contains(userChangeImportanceAnalysis)) {
			userChangeImportanceAnalysises.add(userChangeImportanceAnalysis);
		}		
	}

	public static void registerUserImportanceAnalysisHighPriorty(UserChangeImportanceAnalysis userChangeImportanceAnalysis)
	{
		if (!userChangeImportanceAnalysisesHighPriorty.contains(userChangeImportanceAnalysis)) {
			userChangeImportanceAnalysisesHighPriorty.add(userChangeImportanceAnalysis);
		}		
	}
	
	
	/**
	 * The first true answer wins, in this order: high priority analyses, drops, renames, column
	 * data type changes, then the other analyses. A null change is never important.
	 */
	public static boolean isImportImpact(UserChange userChange)
	{
		if (userChange == null) {
			return false;
		}

		// ask the high priority analyses first
		for (UserChangeImportanceAnalysis userChangeImportanceAnalysis : userChangeImportanceAnalysisesHighPriorty) {
			if (userChangeImportanceAnalysis.isImportImpact(userChange)) {
				return true;
			}
		}	
		
		if (userChange.isDrop()) {
			return true;
		}
		
		
		// An alter of a non-column object counts only if it renames; afterObj is cast to Column on
		// the assumption that it matches beforeObj's kind.
		if (userChange.isAlter()) {
			SQLObject beforeObj = userChange.getBeforeObject();
			SQLObject afterObj = userChange.getAfterObject();
			if (isRename(beforeObj, afterObj)) {
				return true;
			} else if (beforeObj instanceof Column) {
				SQLDataType beforeSQLDataType = ((Column)beforeObj).getContainedType();
				SQLDataType afterSQLDataType = ((Column)afterObj).getContainedType();
				if (! isSameDataType(beforeSQLDataType, afterSQLDataType)) {
					return true;
				}
			}
		}
		
		// then ask the other registered analyses
		for (UserChangeImportanceAnalysis userChangeImportanceAnalysis : userChangeImportanceAnalysises) {
			if (userChangeImportanceAnalysis.isImportImpact(userChange)) {
				return true;
			}
		}		
		return false;		
	}


	private static boolean isRename(SQLObject beforeObj, SQLObject afterObj) {
		// Compares names with case-sensitive equals, so "EMP" to "emp" counts as a rename.
		return !beforeObj.getName().equals(afterObj.getName());
	}


	
	/**
	 * Returns true when the type did not change. For example CHAR(10) to CHAR(10) yields true,
	 * while CHAR(10) to CHAR(20) yields false. The caller negates the result.
	 */
	private static boolean isSameDataType(SQLDataType beforeSQLDataType, SQLDataType afterSQLDataType) {
		// Holds true when the types match; it starts true so that any class not handled below,
		// like BooleanDataTypeImpl, counts as unchanged.
		boolean isDataTypeChanged = true;

		
		// Different implementation classes, such as a character type becoming an exact numeric,
		// always count as a change.
		if (! beforeSQLDataType.getClass().getName().equals(afterSQLDataType.getClass().getName())) {
			return false;
		}
		
		
		if (beforeSQLDataType instanceof CharacterStringDataTypeImpl) {
			// Only the length is compared, so CHAR(10) and CHAR(20) differ.
			isDataTypeChanged = ((CharacterStringDataTypeImpl)beforeSQLDataType).getLength() == ((CharacterStringDataTypeImpl)afterSQLDataType).getLength();
		}
		else if (beforeSQLDataType instanceof ExactNumericDataTypeImpl) {
			// Precision and scale must both match: DECIMAL(10,2) and DECIMAL(10,3) differ by scale
			// alone.
			isDataTypeChanged = ((ExactNumericDataTypeImpl)beforeSQLDataType).getPrecision() == ((ExactNumericDataTypeImpl)afterSQLDataType).getPrecision() &&
												   ((ExactNumericDataTypeImpl)beforeSQLDataType).getScale() == ((ExactNumericDataTypeImpl)afterSQLDataType).getScale();
		}
		else if (beforeSQLDataType instanceof ApproximateNumericDataTypeImpl) {
			// Approximate numerics of the same class are compared by primitive type and precision.
			isDataTypeChanged = ((ApproximateNumericDataTypeImpl)beforeSQLDataType).getPrimitiveType() == ((ApproximateNumericDataTypeImpl)afterSQLDataType).getPrimitiveType() &&
												   ((ApproximateNumericDataTypeImpl)beforeSQLDataType).getPrecision() == ((ApproximateNumericDataTypeImpl)afterSQLDataType).getPrecision();
		}
		else if (beforeSQLDataType instanceof DateDataTypeImpl || 
				 beforeSQLDataType instanceof IntervalDataTypeImpl ||
				 beforeSQLDataType instanceof DataLinkDataTypeImpl ||
				 beforeSQLDataType instanceof TimeDataTypeImpl||
				 beforeSQLDataType instanceof XMLDataTypeImpl) {
			// These types have no single size attribute checked here, so their string forms are
			// compared instead.
			isDataTypeChanged = beforeSQLDataType.toString().equals(afterSQLDataType.toString());
		}
		else if (beforeSQLDataType instanceof BinaryStringDataTypeImpl) {
			// Binary strings follow the same length rule as character strings.
			isDataTypeChanged = ((BinaryStringDataTypeImpl)beforeSQLDataType).getLength() == ((BinaryStringDataTypeImpl)afterSQLDataType).getLength();
		}
		else if (beforeSQLDataType instanceof BooleanDataTypeImpl) { // otherwise assume it is not changed
			isDataTypeChanged = true;
		}
		
		
		return isDataTypeChanged;
	}


	
	public static String copyright()			
	{
		// Returns a fixed legal notice string and touches no state.
		return "Licensed Materials - Property of Example Corp. 5724-X85 \ufffd Copyright Example Corp. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; 
	}		


}
