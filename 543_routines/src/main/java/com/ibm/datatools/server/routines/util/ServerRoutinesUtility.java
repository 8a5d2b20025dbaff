package com.ibm.datatools.server.routines.util;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.common.util.DB2Version;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2UserDefinedFunction;
import com.ibm.db.models.db2.zSeries.ZSeriesRoutineExtOptions;

import java.util.Vector;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.emf.ecore.EAnnotation;

/**
 * Provides utility methods
 *
 */
public class ServerRoutinesUtility {

	/**
	 * Checks whether the object is a Java or SQL procedure or an SQL function
	 * @param routine the routine
	 * @return true if the object is a supported routine
	 */
	public static boolean validateObjectType(Object routine) {
		// Only Java and SQL procedures and SQL functions are supported; anything else, including
		// null, returns false.
		if(routine instanceof DB2Procedure) {
			DB2Procedure sp = (DB2Procedure)routine;
			// getLanguage is dereferenced directly, so a procedure with no language throws
			// NullPointerException.
			if(!(sp.getLanguage().equalsIgnoreCase("java") || sp.getLanguage().equalsIgnoreCase("SQL")))
				return false;
			return true;
		} else if(routine instanceof DB2UserDefinedFunction) {
			DB2UserDefinedFunction udf = (DB2UserDefinedFunction)routine;
			// Functions are accepted only when their language is SQL, compared ignoring case.
			if(!(udf.getLanguage().equalsIgnoreCase("SQL")))
				return false;
			return true;
		}
		return false;
	}	
	
	/**
	 * 
	 * @param filterProduct
	 * @param filterVersion
	 * @param conInfoCurrentServer
	 * @return  the profiles
	 */
	public static IConnectionProfile[] getProfiles(String filterProduct, String filterVersion, ConnectionInfo conInfoCurrentServer) {
		// The requested product and version set the minimum level that other profiles must reach.
		DB2Version db2originalVersion = DB2Version.getSharedInstance(filterProduct, filterVersion);
		
		Vector filteredInfosCollection = new Vector();
		IConnectionProfile[] filteredInfos = null;
		IConnectionProfile[] profiles = ProfileManager.getInstance().getProfiles();
		ConnectionInfo conInfo;
		// Profiles without connection info are skipped.
		for(int index = 0, infoLength = profiles.length; index<infoLength; index++) {
			conInfo = ConnectionProfileUtility.getConnectionInfo(profiles[index],false);
			
			if(conInfo!=null) {
				
				// The current server's own connection is excluded; when conInfoCurrentServer is
				// null nothing is excluded.
				if(!(conInfoCurrentServer!=null && conInfoCurrentServer.equals(conInfo))) {
					String product = conInfo.getDatabaseDefinition().getProduct();
					String version = conInfo.getDatabaseDefinition().getVersion();
					// Product names compare ignoring case; the version must be at least the
					// requested version and release.
					if(product.equalsIgnoreCase(filterProduct)) {
						DB2Version db2Version = DB2Version.getSharedInstance(product, version);
						if(db2Version.isAtLeast(db2originalVersion.getVersion(), db2originalVersion.getRelease())) {
							filteredInfosCollection.add(profiles[index]);
						}
					}
				}
				
				// The result array is rebuilt after each profile with connection info, so it is
				// null if no profile has connection info, and otherwise an array that may be
				// empty.
				filteredInfos = new IConnectionProfile[filteredInfosCollection.size()];
				filteredInfosCollection.copyInto(filteredInfos);

			}
		}
		
		// May return null; see above.
		return filteredInfos;
	}
	
	/**
	 * 
	 * @param filterProduct
	 * @param filterVersion
	 * @param conInfoCurrentServer
	 * @return the connections
	 */
	public static ConnectionInfo[] getConnections(String filterProduct, String filterVersion, ConnectionInfo conInfoCurrentServer) {
		// Same filtering as getProfiles, but returns the connection info instead of the profile.
		DB2Version db2originalVersion = DB2Version.getSharedInstance(filterProduct, filterVersion);
		
		Vector filteredInfosCollection = new Vector();
		ConnectionInfo[] filteredInfos = null;
		IConnectionProfile[] profiles = ProfileManager.getInstance().getProfiles();
		ConnectionInfo conInfo;
		for(int index = 0, infoLength = profiles.length; index<infoLength; index++) {
			
			
			conInfo = ConnectionProfileUtility.getConnectionInfo(profiles[index],false);
			if(conInfo!=null) {
				
				// The current server's own connection is excluded; when conInfoCurrentServer is
				// null nothing is excluded.
				if(!(conInfoCurrentServer!=null && conInfoCurrentServer.equals(conInfo))) {
					String product = conInfo.getDatabaseDefinition().getProduct();
					String version = conInfo.getDatabaseDefinition().getVersion();
					if(product.equalsIgnoreCase(filterProduct)) {
						DB2Version db2Version = DB2Version.getSharedInstance(product, version);
						if(db2Version.isAtLeast(db2originalVersion.getVersion(), db2originalVersion.getRelease())) {
						filteredInfosCollection.add(conInfo);
						}
					}
				}
				
				// Rebuilt for each profile with connection info, so the result is null when no
				// profile has one.
				filteredInfos = new ConnectionInfo[filteredInfosCollection.size()];
				filteredInfosCollection.copyInto(filteredInfos);

			}
		}
		
		return filteredInfos;
	}
	/**
	 * helper method... sets the info on an EAnnotation 'zSeriesPackage' valueKey pair is 'creator'
	 * and value is aPackageCreator
	 * @param anExtOptions, the ZSeriesRoutineExtensionOptions object representing a DB2ZOS Routine
	 * @param aPackageCreator the creator of the package
	 */
	public static void setPackageCreator(ZSeriesRoutineExtOptions anExtOptions, String aPackageCreator) {
		// All package details share the single 'zSeriesPackage' annotation and differ only by
		// detail key.
		EAnnotation eAnnotation = anExtOptions.addEAnnotation(RoutineConstant.ZSERIES_PACKAGE);
		anExtOptions.addEAnnotationDetail(eAnnotation, RoutineConstant.ZSERIES_PACKAGE_CREATOR, aPackageCreator);
	}

	/**
	 * helper method... sets the info on an EAnnotation 'zSeriesPackage' valueKey pair is 'packageId'
	 * and value is aPackageID
	 * @param anExtOptions, the ZSeriesRoutineExtensionOptions object representing a DB2ZOS Routine
	 * @param aPackageID the id of the package
	 */
	public static void setPackageID(ZSeriesRoutineExtOptions anExtOptions, String aPackageID) {
		EAnnotation eAnnotation = anExtOptions.addEAnnotation(RoutineConstant.ZSERIES_PACKAGE);
		anExtOptions.addEAnnotationDetail(eAnnotation, RoutineConstant.ZSERIES_PACKAGE_ID, aPackageID);
	}
	
	/**
	 * helper method... sets the info on an EAnnotation 'zSeriesPackage' valueKey pair is 'bindtime'
	 * and value is aPackageBindTime
	 * @param anExtOptions, the ZSeriesRoutineExtensionOptions object representing a DB2ZOS Routine
	 * @param aPackageBindTime the bind time of the package
	 */
	public static void setPackageBindTime(ZSeriesRoutineExtOptions anExtOptions, String aPackageBindTime) {
		EAnnotation eAnnotation = anExtOptions.addEAnnotation(RoutineConstant.ZSERIES_PACKAGE);
		anExtOptions.addEAnnotationDetail(eAnnotation, RoutineConstant.ZSERIES_PACKAGE_BINDTIME, aPackageBindTime);
	}
	
	/**
	 * helper method... looks on an EAnnotation 'zSeriesPackage' valueKey pair is 'creator'
	 * @param anExtOptions, the ZSeriesRoutineExtensionOptions object representing a DB2ZOS Routine
	 * @return The creator of the Package associated with the Routine
	 */
	public static String getPackageCreator(ZSeriesRoutineExtOptions anExtOptions) {
		// getEAnnotation's result is dereferenced without a check, so a routine without the
		// 'zSeriesPackage' annotation would throw here.
		EAnnotation eAnnotation = anExtOptions.getEAnnotation(RoutineConstant.ZSERIES_PACKAGE);
		// A missing creator key returns an empty string rather than null.
		if(eAnnotation.getDetails().containsKey(RoutineConstant.ZSERIES_PACKAGE_CREATOR))
			return (String)eAnnotation.getDetails().get(RoutineConstant.ZSERIES_PACKAGE_CREATOR);
		return "";
	}

	/**
	 * helper method... looks on an EAnnotation 'zSeriesPackage' valueKey pair is 'packageId'
	 * @param anExtOptions, the ZSeriesRoutineExtensionOptions object representing a DB2ZOS Routine
	 * @return The packageId of the Package associated with the Routine
	 */
	public static String getPackageID(ZSeriesRoutineExtOptions anExtOptions) {
		EAnnotation eAnnotation = anExtOptions.getEAnnotation(RoutineConstant.ZSERIES_PACKAGE);
		// A missing packageId key returns an empty string rather than null.
		if(eAnnotation.getDetails().containsKey(RoutineConstant.ZSERIES_PACKAGE_ID))
			return (String)eAnnotation.getDetails().get(RoutineConstant.ZSERIES_PACKAGE_ID);
		return "";
	}
	
	/**
	 * helper method... looks on an EAnnotation 'zSeriesPackage' valueKey pair is 'bindtime'
	 * @param anExtOptions, the ZSeriesRoutineExtensionOptions object representing a DB2ZOS Routine
	 * @return The bindtime of the Package associated with the Routine
	 */
	public static String getPackageBindTime(ZSeriesRoutineExtOptions anExtOptions) {
		EAnnotation eAnnotation = anExtOptions.getEAnnotation(RoutineConstant.ZSERIES_PACKAGE);
		// A missing bindtime key returns an empty string rather than null.
		if(eAnnotation.getDetails().containsKey(RoutineConstant.ZSERIES_PACKAGE_BINDTIME))
			return (String)eAnnotation.getDetails().get(RoutineConstant.ZSERIES_PACKAGE_BINDTIME);
		return "";
	}
	
}
