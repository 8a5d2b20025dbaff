/*
 * Turns a routine's parameter list into a Vector of String[4] rows for the run results view:
 * parameter name, input text, output text, and a LOB flag of "1" for BLOB, LONGVARBINARY or
 * VARBINARY types and "0" otherwise. The variant taking a Select reads output values from that
 * call object, and the variant without it fills in inputs only and leaves outputs empty. Both
 * variants wrap any exception in a RuntimeException. getUniqueId builds string keys for a routine
 * on a connection or for a jar.
 */
package com.ibm.datatools.routines.core.util;

import com.ibm.datatools.project.dev.routines.util.DatabaseResolver;
import com.ibm.datatools.routines.core.model.ModelTracker;
import com.ibm.datatools.routines.core.model.ModelUtil;
import com.ibm.datatools.routines.core.model.ParameterValue;
import com.ibm.db.models.db2.DB2Jar;
import com.ibm.db.uibeans.Select;

import java.sql.Types;
import java.util.Iterator;
import java.util.Vector;

import org.eclipse.emf.common.util.EList;
import org.eclipse.wst.rdb.internal.core.connection.ConnectionInfo;
import org.eclipse.wst.rdb.internal.models.sql.routines.Parameter;
import org.eclipse.wst.rdb.internal.models.sql.routines.Routine;

/**
 * This is a class that just contains a few routines used to prepare data objects for the run results.
 */
public class OutputViewUtil {

	/**
	 * Builds a Vector of parameter information: name, input value, returned value and a LOB flag.
	 */
	public static Vector buildParameters(Select pc, EList parms) {
		
		Vector ovparms = new Vector(parms.size());
		// Marker shown for a missing value; for OUT non-binary parameters an empty string is also
		// shown this way.
		String aNull = "*NULL*";
		try {
			Iterator iter = parms.iterator();
			while (iter.hasNext()) {
				Parameter rlParameter = (Parameter) iter.next();
				// The JDBC type is resolved through the connection of the parameter's own routine,
				// and it decides both the hex path and the LOB flag.
				int type = ModelUtil.getJdbcEnumType(DatabaseResolver.determineConnectionInfo(rlParameter.getRoutine()), rlParameter.getDataType());
				String [] aParm = new String[4];
				aParm[0] = rlParameter.getName ();
				ParameterValue parameterValue = ModelTracker.getParmValue(rlParameter);
				// Mode values 0, 1 and 2 are treated as IN, OUT and INOUT; any other value leaves
				// slots 1 and 2 null but still sets the LOB flag.
				if (rlParameter.getMode().getValue() == 0) { // IN
					String inVal = parameterValue.getInString();
					if (inVal == null)
						aParm[1] = aNull;
					else
						aParm[1] = inVal;
					aParm[2] = "";
				}
				else if (rlParameter.getMode().getValue() == 1) { // OUT
					aParm[1] = "";
					if (type == Types.BLOB || type == Types.LONGVARBINARY || type == Types.VARBINARY) {
						String g;
						// LOB validation is switched on before the raw value is read, and a result
						// that is not a byte array is treated as null.
						pc.setValidateLOBs(true);
						Object blobOut = pc.getParameter(rlParameter.getName());
						byte[] myBlob = (byte[])null;
						if (blobOut == null) {
							myBlob = (byte[])null;
						} else if (blobOut instanceof byte[]) {
							myBlob = (byte[]) blobOut;
						}
						if (myBlob == null)
							aParm[2] = aNull;
						else {
							// For OUT binaries an empty array is shown as an empty string, unlike
							// the INOUT branch below.
							if (myBlob.length == 0 ) { // it is ""
								aParm[2] = "";
							} else { // it has a value
								int pLen = myBlob.length;
								g = RunUtility.convertByteToHexString(myBlob, pLen);
								aParm[2] = g;
							}
						}
					} else {
						// Both null and empty output text show as *NULL* here, while the INOUT
						// branch maps only null.
						String outVal = pc.getParameterToString(rlParameter.getName());
						if (outVal == null || outVal.length() == 0 )
							aParm[2] = aNull;
						else
						    aParm[2] = outVal;
					}	
				}
				else if (rlParameter.getMode().getValue() == 2) { // INOUT
					String inVal = parameterValue.getInString();
					String strParm = "";				
					if (inVal == null)
						aParm[1] = aNull;
					else
						aParm[1] = inVal;
		// for out
					if (type == Types.BLOB || type == Types.LONGVARBINARY || type == Types.VARBINARY) {
						String g;
						pc.setValidateLOBs(true);
						Object blobOut = pc.getParameter(rlParameter.getName());
						byte[] myBlob = (byte[])null;
						if (blobOut == null) {
							myBlob = (byte[])null;
						} else if (blobOut instanceof byte[]) {
							myBlob = (byte[]) blobOut;
						}
						// Unlike the OUT branch, an empty array here is shown as *NULL* rather
						// than an empty string.
						if (myBlob == null || myBlob.length == 0)
							aParm[2] = aNull;
						else {
							int pLen = myBlob.length;
							g = RunUtility.convertByteToHexString(myBlob, pLen);
							aParm[2] = g;
						}
					} else {
						strParm = pc.getParameterToString(rlParameter.getName());
						if (strParm == null)
							aParm[2] = aNull;
						else
						    aParm[2] = strParm;
					}
				}
				if (type == Types.BLOB || type == Types.LONGVARBINARY || type == Types.VARBINARY) {
					aParm[3] = "1";					
				} else {
					aParm[3] = "0";					
				}
				ovparms.add(aParm);
			}
		}	
		catch (Exception e) {e.printStackTrace(); throw new RuntimeException(e);}	
		return ovparms;
	}
	
	/**
	 * Used before any call results exist, so the output slot is always empty and the input slot
	 * keeps the raw input text, which may be null rather than *NULL*.
	 */
	public static Vector buildParameters(EList parms) {
		
		Vector ovparms = new Vector(parms.size());
		try {
			Iterator iter = parms.iterator();
			while (iter.hasNext()) {
		        Parameter rlParameter = (Parameter) iter.next();				
				ParameterValue parameterValue = ModelTracker.getParmValue(rlParameter);
				String [] aParm = new String[4];
				aParm[0] = rlParameter.getName ();
				aParm[1] = parameterValue.getInString();
				aParm[2] = "";
				int type = ModelUtil.getJdbcEnumType(DatabaseResolver.determineConnectionInfo(rlParameter.getRoutine()), rlParameter.getDataType());
				if (type == Types.BLOB || type == Types.LONGVARBINARY || type == Types.VARBINARY) {
					aParm[3] = "1";					
				} else {
					aParm[3] = "0";					
				}
				ovparms.add(aParm);
			}
		}	
		catch (Exception e) {throw new RuntimeException(e);}	
		return ovparms;
	}
	/*
	 * Unique id made of the title bar identifier and the parameter signature
	 */
	public static String getUniqueId(Routine routine, ConnectionInfo info) {
		// The key is the title-bar identifier followed by the parameter signature in parentheses;
		// for example, identifier X and signature S give X(S), so routines with the same name but
		// different parameters get different keys.
		return ModelUtil.getTitleBarUniqueIdentifier(routine, info)+"("+ModelUtil.getParameterSignature(routine, true, true)+")";
	}

	/*
	 * Unique id of a jar, the title bar identifier
	 */
	public static String getUniqueId(DB2Jar jar) {
		// A jar key is just its title-bar identifier, with no signature part.
		return ModelUtil.getTitleBarUniqueIdentifier(jar);
	}
}
