package com.ibm.datatools.teradata.util;

public class TeradataUtil {
    public static String getIdentifier(String name) {
        String identifier = name;
        identifier = identifier.replaceAll("\"", "\"\"");
        return identifier;
    }
    
    public static String [] merge(String s1[], String s2[]) {
    	String all[] = new  String[s1.length + s2.length];
    	int k = 0;
    	for (int i = 0; i < s1.length; i ++) {
    		all[k ++] = s1[i];
    	}
    	for (int i = 0; i < s2.length; i ++) {
    		all[k ++] = s2[i];
    	}
    	
    	return all;
    }

}
