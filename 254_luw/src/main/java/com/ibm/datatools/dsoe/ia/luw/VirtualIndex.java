package com.ibm.datatools.dsoe.ia.luw;

import com.ibm.datatools.dsoe.common.exception.InvalidConfigurationException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

/**
 * This class holds information of a virtual index defined on an existing
 * table.
 * 
 * 
 */
public class VirtualIndex {

	private String tableCreator;

	private String tableName;

	private String creator;

	private String name;
	
	private double firstKeyCard;
	
	private double fullKeyCard;
	
	private VirtualIndexKey[] keys;
	
	/**
	 * These static fields are not final. They act as the defaults that inintialize restores, so
	 * changing one changes the defaults for every later instance.
	 */
	private static int DEFAULT_FREEPAGE = 0;
	
	private static int DEFAULT_FCPTFREE = 10;
	

	private int freepage = DEFAULT_FREEPAGE;
	
	private int pctfree = DEFAULT_FCPTFREE;
	
	private static boolean DEFAULT_ISUNIQUE  = false;
	
	private boolean isUnique = DEFAULT_ISUNIQUE;
	
	/* CLUSTERRATIO used for all recommended indexes */
	private static double DEFAULT_CLUSTERRATIO = 0.5;
	
	private double clusterRatio= DEFAULT_CLUSTERRATIO;
	

	/**
	 * -1 means the value has not been set. It is what validateInput accepts as the lowest value
	 * for leaf pages and levels.
	 */
	private int leafPages = -1 ;
	
	private int levels = -1;
	
	private int pageSize = -1;
	
	private static boolean DEFAULT_ISCLUSTERING  = false;
	
	private boolean isClustering = DEFAULT_ISCLUSTERING;
	

	/**
	 * Gets the first key card of the index.
	 * 
	 * @return first key card of the index
	 */
	public double getFirstKeyCard() {
		return firstKeyCard;
	}

	/**
	 * Sets the first key card of the index.
	 * 
	 * @param firstKeyCard
	 *            first key card of the index
	 */
	public void setFirstKeyCard(double firstKeyCard) {
		this.firstKeyCard = firstKeyCard;
	}
	
	
	/**
	 * Gets the FULLKEYCARDF of the index.
	 * 
	 * @return full key CARDF of the index
	 */
	public double getFullKeyCard() {
		return fullKeyCard;
	}

	/**
	 * Sets the FULLKEYCARDF column of the index.
	 * 
	 * @param fullKeyCard
	 *            FULLKEYCARDF of the index
	 */
	public void setFullKeyCard(double fullKeyCard) {
		this.fullKeyCard = fullKeyCard;
	}

	/**
	 * Gets the creator of the index.
	 * 
	 * @return creator of the index
	 */
	public String getCreator() {
		return creator;
	}

	/**
	 * Sets the creator of the index.
	 * 
	 * @param creator
	 *            of the index
	 */
	public void setCreator(String creator) {
		this.creator = creator;
	}

	/**
	 * Gets the name of the index.
	 * 
	 * @return name of the index
	 */
	public String getName() {
		return name;
	}

	/**
	 * Sets the name of the index.
	 * 
	 * @param name
	 *            of the index
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Gets the TableCreator.
	 * 
	 * @return creator of the base table
	 */
	public String getTableCreator() {
		return tableCreator;
	}

	/**
	 * Sets the TableCreator.
	 * 
	 * @param tableCreator
	 */
	public void setTableCreator(String tableCreator) {
		this.tableCreator = tableCreator;
	}

	/**
	 * Gets the name of the base table.
	 * 
	 * @return table name
	 */
	public String getTableName() {
		return tableName;
	}

	/**
	 * Set the name of the base table.
	 * 
	 * @param tableName
	 */
	public void setTableName(String tableName) {
		this.tableName = tableName;
	}

	/**
	 * Get all the keys information of the index
	 * 
	 * @return keys
	 */
	public VirtualIndexKey[] getKeys() {
		return keys;
	}

	/**
	 * Set all key's information of the index.
	 * 
	 * @param keys
	 */
	public void setKeys(VirtualIndexKey[] keys) {
		this.keys = keys;
	}

	/**
	 * Get the FREEPAGE.
	 * 
	 * @return FREEPAGE
	 */
	public int getFreepage() {
		return freepage;
	}

	/**
	 * Set the FREEPAGE.
	 * 
	 * @param freepage
	 */
	public void setFreepage(int freepage) {
		this.freepage = freepage;
	}

	/**
	 * Get the PCTFREE.
	 * 
	 * @return PCTFREE
	 */
	public int getPctfree() {
		return pctfree;
	}

	/**
	 * Set the PCTFREE.
	 * 
	 * @param pctfree
	 */
	public void setPctfree(int pctfree) {
		this.pctfree = pctfree;
	}

	/**
	 * Identifies whether the index is unique or not.
	 * 
	 * @return true if the index is unique
	 */
	public boolean isUnique() {
		return isUnique;
	}

	/**
	 * Set the unique option of the index.
	 * 
	 * @param isUnique
	 */
	public void setUnique(boolean isUnique) {
		this.isUnique = isUnique;
	}

	/****
	 * Check whether all the input parameters users provided are valid: are not
	 * null; for some number type, check in range [min, max]
	 * 
	 * @throws InvalidConfigurationException
	 */
	public void validateInput() throws InvalidConfigurationException {
		if (tableCreator == null) {
			OSCMessage msg = new OSCMessage(
					"08010202", new String[] {
							tableCreator, "TableCreator" });
			throw new InvalidConfigurationException(null, msg);
		}

		if (tableName == null) {
			OSCMessage msg = new OSCMessage(
					"08010202", new String[] {
							tableName, "TableName" });
			throw new InvalidConfigurationException(null, msg);
		}

		if (creator == null) {
			OSCMessage msg = new OSCMessage(
					"08010202", new String[] {
							creator, "IndexCreator" });
			throw new InvalidConfigurationException(null, msg);
		}

		if (name == null) {
			OSCMessage msg = new OSCMessage(
					"08010202", new String[] {
							name, "IndexName" });
			throw new InvalidConfigurationException(null, msg);
		}

		if (keys == null) {
			OSCMessage msg = new OSCMessage(
					"08010202", new Object[] {
							keys, "Keys" });
			throw new InvalidConfigurationException(null, msg);
		}

		// FREEPAGE must be within 0 to 255 and PCTFREE within 0 to 99. These checks run on every
		// getDDL call, so values given to the setters are only rejected when the DDL is built.
		if (freepage < 0 || freepage > 255) {
			OSCMessage msg = new OSCMessage(
					"08010202",
					new String[] { String.valueOf(freepage), "FREEPAGE" });
			throw new InvalidConfigurationException(null, msg);
		}
		if (pctfree < 0 || pctfree > 99) {
			OSCMessage msg = new OSCMessage(
					"08010202",
					new String[] { String.valueOf(pctfree), "PCTFREE" });
			throw new InvalidConfigurationException(null, msg);
		}

		// CLUSTERRATIO is accepted anywhere in 0 to 100, while the default is 0.5, so both
		// fraction-style and percentage-style values pass this check.
		if (clusterRatio < 0 || clusterRatio > 100) {
			OSCMessage msg = new OSCMessage(
					"08010202",
					new String[] { String.valueOf(clusterRatio),
							"CLUSTERRATIO" });
			throw new InvalidConfigurationException(null, msg);
		}

		// -1 is the unset value for NLEAF and NLEVELS and is accepted. Only values below -1 are
		// rejected.
		if (leafPages < -1) {
			OSCMessage msg = new OSCMessage(
					"08010202",
					new String[] { String.valueOf(leafPages), "NLEAF" });
			throw new InvalidConfigurationException(null, msg);
		}

		if (levels < -1) {
			OSCMessage msg = new OSCMessage(
					"08010202",
					new String[] { String.valueOf(levels), "NLEVELS" });
			throw new InvalidConfigurationException(null, msg);
		}
	}

	/**
	 * Builds the CREATE INDEX statement of the virtual index, with the index,
	 * table and column names quoted, followed by FREEPAGE and PCTFREE.
	 * 
	 * @return virtual index ddl
	 * @throws InvalidConfigurationException
	 */
	public String getDDL() throws InvalidConfigurationException {
		// Validation runs before anything is appended, so a missing name, missing keys or an
		// out-of-range option throws InvalidConfigurationException instead of producing partial
		// DDL. The keys array may still be empty, which yields an empty column list "( )".
		this.validateInput();
		StringBuffer ddl = new StringBuffer();

		if (isUnique) {
			ddl.append("CREATE UNIQUE INDEX ");
		} else {
			ddl.append("CREATE INDEX ");
		}

		ddl.append(quoteIdentifier(creator));
		ddl.append(".");
		ddl.append(quoteIdentifier(name));
		ddl.append(" ON ");
		ddl.append(quoteIdentifier(tableCreator));
		ddl.append(".");
		ddl.append(quoteIdentifier(tableName));
		ddl.append(" ( ");
		// Each key is written as quoted column name, a space, then its ordering, with ", " only
		// between keys. For example, keys A ascending and B descending become ( "A" ASC, "B" DESC)
		// if the orderings print as ASC and DESC. A null element in keys, or a null ordering,
		// throws NullPointerException.
		for (int i = 0; i < keys.length; i++) {
			ddl.append(quoteIdentifier(keys[i].getColumnName()));
			ddl.append(" ");
			ddl.append(keys[i].getOrdering().toString());
			if ( i < (keys.length -1) ){
				ddl.append(", ");
			}
		}
		// Only FREEPAGE and PCTFREE are written after the column list. Cluster ratio, leaf pages,
		// levels, page size, clustering and the key cards are kept on the object but never appear
		// in the DDL.
		ddl.append(")");
		
		ddl.append(" FREEPAGE ");
		ddl.append(freepage);
		ddl.append(" PCTFREE ");
		ddl.append(pctfree);
		return ddl.toString();

	}

	/**
	 * Wraps an identifier in double quotes, doubling any embedded double quote.
	 */
	private static String quoteIdentifier(String identifier) {
		// Embedded double quotes are doubled so the value stays a single delimited identifier. For
		// example, a"b becomes "a""b". A null identifier turns into the text "null" inside quotes,
		// but validateInput rejects null names before getDDL reaches this method.
		return "\"" + (identifier == null ? null : identifier.replace("\"", "\"\"")) + "\"";
	}

	/**
	 * @return the clusterRatio
	 */
	public double getClusterRatio() {
		return clusterRatio;
	}

	/**
	 * @param clusterRatio the clusterRatio to set
	 */
	public void setClusterRatio(double clusterRatio) {
		this.clusterRatio = clusterRatio;
	}

	/**
	 * @return the leafPages
	 */
	public int getLeafPages() {
		return leafPages;
	}

	/**
	 * @param leafPages the leafPages to set
	 */
	public void setLeafPages(int leafPages) {
		this.leafPages = leafPages;
	}

	/**
	 * @return the levels
	 */
	public int getLevels() {
		return levels;
	}

	/**
	 * @param levels the levels to set
	 */
	public void setLevels(int levels) {
		this.levels = levels;
	}

	/**
	 * @return the isClustering
	 */
	public boolean isClustering() {
		return isClustering;
	}

	/**
	 * @param isClustering the isClustering to set
	 */
	public void setClustering(boolean isClustering) {
		this.isClustering = isClustering;
	}

	/**
	 * @return the pageSize
	 */
	public int getPageSize() {
		return pageSize;
	}

	/**
	 * @param pageSize the pageSize to set
	 */
	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}
	
	
	/**
	 * Copies a recommendation into this virtual index, replacing every field. FREEPAGE, PCTFREE,
	 * CLUSTERRATIO and clustering are reset to the class defaults and are not taken from the
	 * recommendation. A recommendation with a null table or null keys throws NullPointerException
	 * here.
	 */
	public void inintialize(IAIndexRecommendation indexRecommendation){
		tableCreator = indexRecommendation.getTable().getCreator();
		tableName = indexRecommendation.getTable().getName();
		creator = indexRecommendation.getCreator();
		name = indexRecommendation.getName();
		firstKeyCard = indexRecommendation.getFirstKeyCard();
		fullKeyCard = indexRecommendation.getFullKeyCard();

		// keys
		keys = new VirtualIndexKey[indexRecommendation.getKeys().size()];
		IAKeyIterator iaKeyIter = indexRecommendation.getKeys().iterator();
		for (int i = 0; i < keys.length; i++) {
			keys[i] = new VirtualIndexKey();
			keys[i].intialize(iaKeyIter.next());
		}

		freepage = DEFAULT_FREEPAGE;
		pctfree = DEFAULT_FCPTFREE;
		isUnique = indexRecommendation.isUnique();
		clusterRatio= DEFAULT_CLUSTERRATIO;
		leafPages = indexRecommendation.getLeafPages();
		levels = indexRecommendation.getLevels();
		pageSize = indexRecommendation.getPageSize();
		isClustering = DEFAULT_ISCLUSTERING;
	}
}
