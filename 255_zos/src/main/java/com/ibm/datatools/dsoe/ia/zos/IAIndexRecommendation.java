/*
 * Read-only view of one index: its name, creator, DDL, estimated benefit, reasons, owning table
 * and keys. It also exposes the index's size statistics and key cardinalities, with flags for
 * derived cardinalities, uniqueness and whether the index already exists.
 */
package com.ibm.datatools.dsoe.ia.zos;

public interface IAIndexRecommendation {
	
	public String getName();
	
	public String getDDL();
	
	public double getBenefit();
	
	public IAIndexRecommendReasons getReasons();

	public IATable getTable();
	
	public IAKeys getKeys();

	public int getLeafPages();

	public int getLevels();

	public int getPageSize();

	public double getSize();

	public double getFirstKeyCard();
	
	public double getFullKeyCard();
	
	public boolean isFirstKeyCardDerived();
	
	public boolean isFullKeyCardDerived();
	
	public boolean isExistingIndex();

	public String getCreator();
	
	public boolean isUnique();
}
