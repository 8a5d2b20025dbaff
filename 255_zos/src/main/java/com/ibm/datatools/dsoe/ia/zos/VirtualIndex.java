package com.ibm.datatools.dsoe.ia.zos;

import com.ibm.datatools.dsoe.common.exception.InvalidConfigurationException;

/**
 * An index the user asks the what-if analysis to assume (a virtual index): its table, creator and
 * name, its key columns in order, whether it is unique or clustering, and the figures the
 * optimizer is to take for it (page size, leaf pages, levels, cluster ratio, first and full key
 * cardinalities; 0 or less where not known).
 */
public class VirtualIndex
{
	private String creator;
	private String name;
	private String tableCreator;
	private String tableName;
	private VirtualIndexKey[] keys = new VirtualIndexKey[0];
	private boolean unique;
	private boolean clustering;
	private int pageSize;
	private int leafPages;
	private int levels;
	private int clusterRatio;
	private double firstKeyCard;
	private double fullKeyCard;

	/**
	 * Checks that the index names its table, its own name and at least one key column; throws
	 * otherwise.
	 */
	public void validateInput() throws InvalidConfigurationException
	{
		boolean valid = !isBlank(tableCreator) && !isBlank(tableName) && !isBlank(name) && keys != null && keys.length > 0;
		for (int i = 0; valid && i < keys.length; i++)
			valid = keys[i] != null && !isBlank(keys[i].getColumnName());
		if (!valid)
			throw new InvalidConfigurationException(new IllegalArgumentException("virtual index " + creator + "."
					+ name + " on " + tableCreator + "." + tableName + " needs its table, name and key columns"), null);
	}

	private static boolean isBlank(String s)
	{
		return s == null || s.trim().length() == 0;
	}

	public String getCreator()
	{
		return creator;
	}

	public void setCreator(String creator)
	{
		this.creator = creator;
	}

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public String getTableCreator()
	{
		return tableCreator;
	}

	public void setTableCreator(String tableCreator)
	{
		this.tableCreator = tableCreator;
	}

	public String getTableName()
	{
		return tableName;
	}

	public void setTableName(String tableName)
	{
		this.tableName = tableName;
	}

	public VirtualIndexKey[] getKeys()
	{
		return keys;
	}

	public void setKeys(VirtualIndexKey[] keys)
	{
		this.keys = keys;
	}

	public boolean isUnique()
	{
		return unique;
	}

	public void setUnique(boolean unique)
	{
		this.unique = unique;
	}

	public boolean isClustering()
	{
		return clustering;
	}

	public void setClustering(boolean clustering)
	{
		this.clustering = clustering;
	}

	public int getPageSize()
	{
		return pageSize;
	}

	public void setPageSize(int pageSize)
	{
		this.pageSize = pageSize;
	}

	public int getLeafPages()
	{
		return leafPages;
	}

	public void setLeafPages(int leafPages)
	{
		this.leafPages = leafPages;
	}

	public int getLevels()
	{
		return levels;
	}

	public void setLevels(int levels)
	{
		this.levels = levels;
	}

	public int getClusterRatio()
	{
		return clusterRatio;
	}

	public void setClusterRatio(int clusterRatio)
	{
		this.clusterRatio = clusterRatio;
	}

	public double getFirstKeyCard()
	{
		return firstKeyCard;
	}

	public void setFirstKeyCard(double firstKeyCard)
	{
		this.firstKeyCard = firstKeyCard;
	}

	public double getFullKeyCard()
	{
		return fullKeyCard;
	}

	public void setFullKeyCard(double fullKeyCard)
	{
		this.fullKeyCard = fullKeyCard;
	}
}
