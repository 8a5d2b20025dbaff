/*
 * Keeps the source and target connections of a move between databases, their vendor product names
 * and the user's selection in static fields that every caller shares, and decides whether a chosen
 * source and target may be used. A viewer selection is reduced to one SQLObject by getSQLObject,
 * and from that object the connection or schema is looked up. isValid reads the vendor fields and
 * the source connection. setVendorAndVersionInfo must therefore run before it, and so must
 * setSourceConnectionInfo whenever a target connection is set.
 */
package com.ibm.datatools.om.ui.util;

import com.ibm.datatools.db2.zseries.storage.catalog.ZSeriesCatalogDBInstance;
import com.ibm.datatools.om.common.util.OMUtil;

import java.util.Iterator;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.IManagedConnection;
import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.internal.core.util.ConnectionUtil;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.schema.impl.SchemaImpl;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;

public class OMConnectionUtil {

	/**
	 * Product names taken from each connection's database definition; isValid compares them to
	 * vendor strings without regard to case.
	 */
	private static String srcVendor;
	private static String trgtVendor;
	/**
	 * Stored and returned as the same array reference, with no copy.
	 */
	private static SQLObject[] usrSelObjects;
	private static IStructuredSelection usrStructuredSelection = null;
	private static ConnectionInfo sourceConnectionInfo;
	private static ConnectionInfo targetConnectionInfo;

	
	
	public static SQLObject[] getUsrSelObjects() {
		return usrSelObjects;
	}
	public static void setUsrSelObjects(SQLObject[] usrSelObjects) {
		OMConnectionUtil.usrSelObjects = usrSelObjects;
	}
	
	
	
	public static String getSrcVendor() {
		return srcVendor;
	}
	
	
	
	public static String getTrgtVendor() {
		return trgtVendor;
	}
	
	/**
	 * Both arguments must be non-null, because each one's database definition is read straight
	 * away.
	 */
	public static void setVendorAndVersionInfo(ConnectionInfo sourceConnectionInfo, ConnectionInfo targetConnectionInfo){
		setSourceVendorAndVersionInfo(sourceConnectionInfo);
		setTargetVendorAndVersionInfo(targetConnectionInfo);
	}
	public static void setSourceVendorAndVersionInfo(
			ConnectionInfo sourceConnectionInfo) {
		srcVendor = sourceConnectionInfo.getDatabaseDefinition().getProduct();
	
	}
	
	public static void setTargetVendorAndVersionInfo(
			ConnectionInfo targetConnectionInfo) {
		trgtVendor = targetConnectionInfo.getDatabaseDefinition().getProduct();
	}

	
	public static ConnectionInfo getConnectionInfoFromSQLObject(SQLObject sqlobj){
		return ConnectionUtil.getConnectionForEObject(sqlobj);
	}
	
	/**
	 * Gives the connection of the object that getSQLObject extracts, or null when the selection
	 * yields no object or no connection is found for it.
	 */
	public static ConnectionInfo getConnectionInfoFromSelection(ISelection sel) {
		String nameOfSelection = null;
		ConnectionInfo returnValue = null;
		SQLObject sqlobj = null;
		sqlobj = getSQLObject(sel);
			if (sqlobj != null) {
				ConnectionInfo con = ConnectionUtil
						.getConnectionForEObject(sqlobj);
				if (con != null) {
					if (nameOfSelection != null
							&& !nameOfSelection.equals(con.getName())) {
						nameOfSelection = null;
						return returnValue;
					}
					nameOfSelection = con.getName();
					returnValue = con;
				}
			}

		return returnValue;
	}
	
	/**
	 * Every item is visited and each recognised one overwrites o, so the last one wins: for
	 * [table, disconnected profile] the table is returned. An adaptable item with no SQLObject
	 * adapter resets o to null. A null or unstructured selection gives null.
	 */
	public static SQLObject getSQLObject(ISelection sel) {
		Object o = null;
		Object temp;
		boolean error = false;
		if (sel != null && sel instanceof IStructuredSelection) {
			IStructuredSelection s = (IStructuredSelection) sel;
			Iterator<?> it = s.iterator();
			while (!error && it.hasNext()) {
				Object item = it.next();
				if (item instanceof SQLObject) {
						o = (SQLObject) item;
				} else if (item instanceof IConnectionProfile) {
					IConnectionProfile connProfile = (IConnectionProfile) item;
					
					//For a connection profile, only a connected one yields its shared database
					if (connProfile.getConnectionState() == IConnectionProfile.CONNECTED_STATE) {
						// The managed connection is looked up by the ConnectionInfo class name,
						// and its raw connection is cast to ConnectionInfo.
						IManagedConnection managedConn = connProfile.getManagedConnection("org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo"); //$NON-NLS-1$
						ConnectionInfo connInfo = (ConnectionInfo) managedConn.getConnection().getRawConnection();
						o = connInfo.getSharedDatabase();
					}
				} else if (item instanceof IAdaptable) {
					temp = ((IAdaptable) item).getAdapter(SQLObject.class);
					o = (SQLObject) temp;
				}
			}
		}
		return (SQLObject) o;
	}
	
	// returns a schema when you select a schema or an "object"
		public static SchemaImpl getSchema(ISelection sel) {
			// The result is cast to SchemaImpl, so any other Schema type raises
			// ClassCastException.
			return (SchemaImpl) OMUtil.getSchema(getSQLObject(sel));
		}

		
		/**
		 * Checks the rules in order and returns false at the first one that fails. It returns true
		 * only if at least one selected item is an SQLObject accepted by OMUtil.isValidSrcObj, so
		 * an empty selection gives false.
		 */
		public static boolean isValid(IStructuredSelection srcStructSelection, SQLObject trgtSQLObject){
			
			// 1. both Source and Target are either "Oracle" or "DB2"; a zSeries catalog instance is no valid target
			if( (getSrcVendor().equalsIgnoreCase("Oracle") || getSrcVendor().equalsIgnoreCase("DB2 UDB") || getSrcVendor().equalsIgnoreCase("DB2 UDB zSeries")) && 
				(getTrgtVendor().equalsIgnoreCase("Oracle") || getTrgtVendor().equalsIgnoreCase("DB2 UDB") || (getTrgtVendor().equalsIgnoreCase("DB2 UDB zSeries") && (!(trgtSQLObject instanceof ZSeriesCatalogDBInstance))) )){
			} else {
				return false;
			}			
			
			// 2. On the same connection, source and target must not be the same schema
			if (targetConnectionInfo != null &&  
					sourceConnectionInfo.getName().equals(targetConnectionInfo.getName())) {
				Schema srcSchema = getSchema(srcStructSelection);
				Schema targetSchema = OMUtil.getSchema(trgtSQLObject);
				if ( srcSchema != null && targetSchema != null &&   srcSchema.getName().equals(targetSchema.getName())) {
					return false;				
				} 
			}
									
			// 3. No move between Oracle and DB2 zSeries, in either direction
			
			if( ("Oracle".equalsIgnoreCase(srcVendor) && "DB2 UDB zSeries".equalsIgnoreCase(trgtVendor)) || 
					("Oracle".equalsIgnoreCase(trgtVendor) && "DB2 UDB zSeries".equalsIgnoreCase(srcVendor))){
						return false;
					}
			
			
			// 4. check for some object conditions between source and target
			Iterator<?> it = srcStructSelection.iterator();
			SQLObject srcSQLObject = null;
			while(it.hasNext()) {
				Object item = it.next();
				// Items that are not SQLObjects are skipped rather than failing the check.
				srcSQLObject = item instanceof SQLObject ? (SQLObject)item : null;
				if(srcSQLObject != null && OMUtil.isValidSrcObj(srcSQLObject, srcVendor, trgtVendor)) {
					return true;
				}
			}
			
			
			return false;
		}

		
		
		
		public static void setUsrStructuredSelection(
				IStructuredSelection usrStructuredSelection) {
			OMConnectionUtil.usrStructuredSelection = usrStructuredSelection;
		}
		public static IStructuredSelection getUsrStructuredSelection() {
			return usrStructuredSelection;
		}
		/**
		 * When this is null, isValid skips the same-schema check.
		 */
		public static ConnectionInfo getTargetConnectionInfo() {
			return targetConnectionInfo;
		}
		public static void setTargetConnectionInfo(
				ConnectionInfo targetConnectionInfo) {
			OMConnectionUtil.targetConnectionInfo = targetConnectionInfo;
		}
		public static ConnectionInfo getSourceConnectionInfo() {
			return sourceConnectionInfo;
		}
		/**
		 * Must be set before isValid runs with a target connection present, because its name is
		 * read there without a null check.
		 */
		public static void setSourceConnectionInfo(
				ConnectionInfo sourceConnectionInfo) {
			OMConnectionUtil.sourceConnectionInfo = sourceConnectionInfo;
		}
	
}
