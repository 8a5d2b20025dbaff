/*
 * Holds the shared statistics and descriptors of an index and moves them between objects and a
 * quoted comma-separated row. The setters fill the fields and the TAMIndex getters return them
 * unchanged. getMetaData4TAMString gives the header, toTAMString gives a row with the same twelve
 * fields in the same order, and loadData reads them back by those names from a Properties object.
 * The keys and the owning table are set only through setters and are not part of the row. dispose
 * cascades into both.
 */
package com.ibm.datatools.dsoe.tam.common.impl;

import com.ibm.datatools.dsoe.tam.common.TAMIndex;
import com.ibm.datatools.dsoe.tam.common.TAMKey;
import com.ibm.datatools.dsoe.tam.common.TAMTable;
import com.ibm.datatools.dsoe.tam.common.constants.TAMIndexExtensionType;
import com.ibm.datatools.dsoe.tam.common.constants.TAMIndexType;
import com.ibm.datatools.dsoe.tam.common.constants.TAMUniqueRuleType;
import com.ibm.datatools.dsoe.tam.common.util.TAMCommonUtil;

import java.util.Properties;

public abstract class TAMIndexCommon implements TAMIndex
{
	protected String name;
	protected String schema;
	protected double clusterRatio;
	protected double firstKeyCard;
	protected double fullKeyCard;
	protected long leafPages;
	protected int levels;
	protected TAMIndexType idxType;
	protected TAMUniqueRuleType uniqueRuleType;
	protected boolean isExcludeNullKeys;
	protected boolean isClustering;
	protected TAMIndexExtensionType extensionType;
	/**
	 * Returned as is by getTAMKeys, so callers share this array rather than a copy.
	 */
	protected TAMKey[] tamKeys;
	protected TAMTable tamTable;
	/**
	 * Makes dispose idempotent, so keys and table are disposed at most once through this object.
	 */
	protected boolean alreadyDisposed = false;
	
	public void setClusterRatio(double clusterRatio)
	{
		this.clusterRatio = clusterRatio;
	}
	
	public void setFirstKeyCard(double firstKeyCard)
	{
		this.firstKeyCard = firstKeyCard;
	}
	
	public void setFullKeyCard(double fullKeyCard)
	{
		this.fullKeyCard = fullKeyCard;
	}
	
	public void setLeafPages(long leafPages)
	{
		this.leafPages = leafPages;
	}
	
	public void setLevels(int levels)
	{
		this.levels = levels;
	}
	
	public void setName(String name)
	{
		this.name = name;
	}
	
	public void setSchema(String schema)
	{
		this.schema = schema;
	}
	
	public void setIdxType(TAMIndexType idxType)
	{
		this.idxType = idxType;
	}

	public void setUniqueRuleType(TAMUniqueRuleType uniqueRuleType)
	{
		this.uniqueRuleType = uniqueRuleType;
	}

	public void setTamKeys(TAMKey[] tamKeys)
	{
		this.tamKeys = tamKeys;
	}

	public void setTamTable(TAMTable tamTable)
	{
		this.tamTable = tamTable;
	}
	
	/**
	 * Sets the numeric statistics to -1 and disposes every key and the table, so they must not be
	 * used elsewhere afterwards; isClustering, isExcludeNullKeys and extensionType keep their
	 * values.
	 */
	@Override
	public void dispose() 
	{
		if (alreadyDisposed)
			return;
		alreadyDisposed = true;
		this.clusterRatio = -1.0;
		this.firstKeyCard = -1.0;
		this.fullKeyCard = -1.0;
		this.idxType = null;
		this.leafPages = -1;
		this.levels = -1;
		this.name = null;
		this.schema = null;
		// Each element must be non-null, since dispose is called on it directly.
		if (tamKeys != null)
		{
			for (int i = 0; i < tamKeys.length; i++)
				tamKeys[i].dispose();
			
			tamKeys = null;
		}
		if (tamTable != null)
		{
			tamTable.dispose();
			tamTable = null;
		}
		this.uniqueRuleType = null;
	}
	
	@Override
	public String getSchema() 
	{
		return schema;
	}

	@Override
	public String getName() 
	{
		return name;
	}

	@Override
	public TAMIndexType getType() 
	{
		return idxType;
	}

	@Override
	public TAMUniqueRuleType getUniqueRule() 
	{
		return uniqueRuleType;
	}

	@Override
	public long getLeafPages() 
	{
		return leafPages;
	}

	@Override
	public int getLevels() 
	{
		return levels;
	}

	@Override
	public double getClusterRatio() 
	{
		return clusterRatio;
	}

	@Override
	public double getFullKeyCard() 
	{
		return fullKeyCard;
	}

	@Override
	public double getFirstKeyCard() 
	{
		return firstKeyCard;
	}

	@Override
	public TAMKey[] getTAMKeys() 
	{
		return tamKeys;
	}

	@Override
	public TAMTable getTAMTable() 
	{
		return tamTable;
	}

	/**
	 * Computed on each call by passing this index to the shared utility; no result is stored.
	 */
	@Override
	public boolean isContainRandomKeys()
	{
		return 	TAMCommonUtil.isIndexContainRandomKeys(this);
	}
	
	@Override
	public boolean isExcludeNullKeys()
	{
		return this.isExcludeNullKeys;
	}
	
	public void setExcludeNullKeys(boolean isExcludeNullKeys)
	{
		this.isExcludeNullKeys = isExcludeNullKeys;
	}
	
	@Override
	public TAMIndexExtensionType getExtensionType()
	{
		return this.extensionType;
	}
	
	public void setExtensionType(TAMIndexExtensionType extensionType)
	{
		this.extensionType = extensionType;
	}
	
	@Override
	public boolean isClustering()
	{
		return this.isClustering;
	}
	
	public void setClustering(boolean isClustering)
	{
		this.isClustering = isClustering;
	}
	
	/**
	 * The names here are the property keys that loadData looks up, so renaming one means changing
	 * both places.
	 */
	public static StringBuffer getMetaData4TAMString()
	{
		StringBuffer sb = new StringBuffer();
		sb.append("\"name\"");
		sb.append(",\"schema\"");
		sb.append(",\"clusterRatio\"");
		sb.append(",\"firstKeyCard\"");
		sb.append(",\"fullKeyCard\"");
		sb.append(",\"leafPages\"");
		sb.append(",\"levels\"");
		sb.append(",\"idxType\"");
		sb.append(",\"uniqueRuleType\"");
		sb.append(",\"isExcludeNullKeys\"");
		sb.append(",\"isClustering\"");
		sb.append(",\"extensionType\"");
		return sb;
	}
	
	/**
	 * Numbers go through Java's default formatting, so a fullKeyCard of 10000000.0 is written as
	 * "1.0E7", which Double.valueOf in loadData parses back to the same value.
	 */
	public StringBuffer toTAMString()
	{
		StringBuffer sb = new StringBuffer();
		{
			sb.append("\"");
			sb.append(this.name);
			sb.append("\",");
			sb.append("\"");
			sb.append(this.schema);
			sb.append("\",");
			sb.append("\"");
			sb.append(this.clusterRatio);
			sb.append("\",");
			sb.append("\"");
			sb.append(this.firstKeyCard);
			sb.append("\",");
			sb.append("\"");
			sb.append(this.fullKeyCard);
			sb.append("\",");
			sb.append("\"");
			sb.append(this.leafPages);
			sb.append("\",");
			sb.append("\"");
			sb.append(this.levels);
			sb.append("\",");
			sb.append("\"");
			// idxType, uniqueRuleType and extensionType must all be set before this call, since
			// toString is invoked on each directly.
			sb.append(this.idxType.toString());
			sb.append("\",");
			sb.append("\"");
			sb.append(this.uniqueRuleType.toString());
			sb.append("\",");
			sb.append("\"");
			sb.append(this.isExcludeNullKeys);
			sb.append("\",");
			sb.append("\"");
			sb.append(this.isClustering);
			sb.append("\",");
			sb.append("\"");
			// The last field has no trailing comma, which keeps the row at twelve fields to match
			// the header.
			sb.append(this.extensionType.toString());
			sb.append("\"");
		}
		return sb;
	}
	
	/**
	 * Overwrites every field that the row carries but leaves tamKeys and tamTable untouched.
	 */
	public void loadData(Properties data)
	{
		this.name = data.getProperty("name");
		this.schema = data.getProperty("schema");
		// A missing or malformed numeric property throws here, and the fields after it stay as
		// they were.
		this.clusterRatio = Double.valueOf(data.getProperty("clusterRatio"));
		this.firstKeyCard = Double.valueOf(data.getProperty("firstKeyCard"));
		this.fullKeyCard = Double.valueOf(data.getProperty("fullKeyCard"));
		this.leafPages = Long.valueOf(data.getProperty("leafPages"));
		this.levels = Integer.valueOf(data.getProperty("levels"));
		this.idxType = TAMIndexType.getType(data.getProperty("idxType"));
		this.uniqueRuleType = TAMUniqueRuleType.getType(data.getProperty("uniqueRuleType"));
		// Boolean.valueOf yields true only for the text "true", ignoring case, so a missing
		// property reads as false.
		this.isExcludeNullKeys = Boolean.valueOf(data.getProperty("isExcludeNullKeys"));
		this.isClustering = Boolean.valueOf(data.getProperty("isClustering"));
		this.extensionType = TAMIndexExtensionType.getType(data.getProperty("extensionType"));
	}
	
}
