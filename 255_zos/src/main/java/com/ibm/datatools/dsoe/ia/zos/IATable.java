/*
 * Table identified by creator and name, exposing the index recommendations made for it.
 */
package com.ibm.datatools.dsoe.ia.zos;

public interface IATable {
	String getCreator(); 
	
	String getName();
	
	IAIndexRecommendations getIndexRecommendations();
}
