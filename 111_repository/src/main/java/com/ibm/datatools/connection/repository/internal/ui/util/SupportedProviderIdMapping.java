/*
 * Maps four DB2 and Informix connection profile provider ids to short type codes through one
 * lazily created shared instance. map returns the code for a listed id and "db2_luw" for any other
 * id, so only isSupported tells a real match from the default. getSupportedTypes returns the
 * provider ids, not the codes.
 */
package com.ibm.datatools.connection.repository.internal.ui.util;

import java.util.Hashtable;

public class SupportedProviderIdMapping {
	
	Hashtable<String,String> supported = new Hashtable<String,String>();
	private static SupportedProviderIdMapping mapping = null;
	private static String DEFAULT = "db2_luw";
	
	public static SupportedProviderIdMapping getInstance(){
		if(mapping==null) mapping = new SupportedProviderIdMapping();
		return mapping;
	}

	private SupportedProviderIdMapping(){
		supported.put("org.eclipse.datatools.enablement.ibm.db2.iseries.connectionProfile", "db2_i");
		supported.put("org.eclipse.datatools.enablement.ibm.db2.luw.connectionProfile", "db2_luw");
		supported.put("org.eclipse.datatools.enablement.ibm.db2.zseries.connectionProfile", "db2_z");
		supported.put("org.eclipse.datatools.enablement.ibm.informix.connectionProfile", "ids");
	}
	
	public boolean isSupported(String providerId){
		return supported.containsKey(providerId);
	}
	
	public String[] getSupportedTypes(){
		return (String[])supported.keySet().toArray(new String[]{});
	}
	
	public String map(String providerId){
		String result = supported.get(providerId);
		if(result==null) result = DEFAULT;
		return result;
	}
	
}
