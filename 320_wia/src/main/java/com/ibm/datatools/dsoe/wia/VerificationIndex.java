package com.ibm.datatools.dsoe.wia;

import com.ibm.datatools.dsoe.common.exception.InvalidConfigurationException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

/**
 * Verification index class.
 */
public class VerificationIndex
{
	/** Owner of the index */
	private String creator;

	/** Name of the index */
	private String name;

	/** Free page for index */
	private int freepage = 0;

	/** Percentage free for the index */
	private int pctfree = 10;

	/** Buffer pool */
	private String bufferPool;
	
	/** Storage group */
	private String storageGroup;

	/** Index DDL */
	private String ddl;

	/** Runstats command  */
	private String runstatsCommand;

	/** WIA index recommendation */
	private WIAIndexRecommendation indexRecommendation;

	/**
	 * Constructor with WIA index recommendation.
	 * 
	 * @param indexRecommendation WIA index recommendation
	 */
	public VerificationIndex(WIAIndexRecommendation indexRecommendation)
	{
		// A null recommendation disables validateInput and the generated DDL and runstats text,
		// which then return only what was set explicitly.
		this.indexRecommendation = indexRecommendation;
	}

	/**
	 * Get owner of the index.
	 * 
	 * @return owner of the index
	 */
	public String getCreator()
	{
		// Always returns null
		return null;
	}

	/**
	 * Set owner of the index.
	 * 
	 * @param creator owner of the index
	 */
	public void setCreator(String creator)
	{
		this.creator = creator;
	}

	/**
	 * Get name of the index.
	 * 
	 * @return name of the index
	 */
	public String getName()
	{
		// An explicitly set name takes priority; with no name set, this needs a non-null
		// recommendation or it fails with a NullPointerException.
		return name != null ? name : indexRecommendation.getName();
	}

	/**
	 * Set name of the index. Name of the index will default to that of WIA recommendation if not set. 
	 * 
	 * @param name name of the index
	 */
	public void setName(String name)
	{
		this.name = name;
	}

	/**
	 * Get free page for index.
	 * 
	 * @return free page for index
	 */
	public int getFreepage()
	{
		return freepage;
	}

	/**
	 * Set free page for index
	 * 
	 * @param freepage free page for index
	 */
	public void setFreepage(int freepage)
	{
		this.freepage = freepage;
	}

	/**
	 * Get percentage free for the index.
	 * 
	 * @return percentage free for the index
	 */
	public int getPctfree()
	{
		return pctfree;
	}

	/**
	 * Set percentage free for the index.
	 * 
	 * @param pctfree percentage free for the index
	 */
	public void setPctfree(int pctfree)
	{
		this.pctfree = pctfree;
	}

	/**
	 * Get buffer pool for the index.
	 * 
	 * @return buffer pool for the index
	 */
	public String getBufferPool()
	{
		return bufferPool;
	}

	/**
	 * Set buffer pool for the index.
	 * 
	 * @param bufferPool buffer pool for the index
	 */
	public void setBufferPool(String bufferPool)
	{
		this.bufferPool = bufferPool;
	}

	/**
	 * Get WIA index recommendation.
	 * 
	 * @return WIA index recommendation
	 */
	public WIAIndexRecommendation getIndexRecommendation()
	{
		return indexRecommendation;
	}

	/**
	 * Set WIA index recommendation.
	 * 
	 * @param indexRecommendation WIA index recommendation
	 */
	public void setIndexRecommendation(WIAIndexRecommendation indexRecommendation)
	{
		this.indexRecommendation = indexRecommendation;
		// Clears any cached or user-set DDL so the next getDDL call rebuilds it from the new
		// recommendation; the cached runstats command is kept.
		ddl = null;
	}

	/**
	 * Get storage group for the index.
	 * 
	 * @return storage group for the index
	 */
	public String getStorageGroup()
	{
		return storageGroup;
	}

	/**
	 * Set storage group for the index.
	 * 
	 * @param group storage group for the index
	 */
	public void setStorageGroup(String group)
	{
		this.storageGroup = group;
	}

	/**
	 * Validate input parameters. Currently the following are validated:
	 * <ul>
	 *   <li>free page - must be within [0, 255]</li>
	 *   <li>percentage free - must be within [0, 99]</li>
	 * </ul>
	 * 
	 * @throws InvalidConfigurationException invalid configuration for verification index
	 */
	public void validateInput() throws InvalidConfigurationException
	{
		// Validation happens only when a recommendation is present, so values out of range pass
		// silently without one.
		if (indexRecommendation != null)
		{
			// For example, a freepage of 256 or -1 is rejected here with message 24020207.
			if (freepage < 0 || freepage > 255)
			{
				OSCMessage msg = new OSCMessage("24020207", new String[]
				{ String.valueOf(freepage) });
				throw new InvalidConfigurationException(null, msg);
			}

			// For example, a pctfree of 100 is rejected here with message 24020208.
			if (pctfree < 0 || pctfree > 99)
			{
				OSCMessage msg = new OSCMessage("24020208", new String[]
				{ String.valueOf(pctfree) });
				throw new InvalidConfigurationException(null, msg);
			}
		}
	}

	/**
	 * Set index DDL. It will be auto-generated from WIA recommendation if not specified.
	 * 
	 * @param ddl index DDL
	 */
	public void setDDL(String ddl)
	{
		this.ddl = ddl;
	}

	/**
	 * Get index DDL.
	 * 
	 * @return index DDL
	 * @throws InvalidConfigurationException invalid configuration for verification index
	 */
	public String getDDL() throws InvalidConfigurationException
	{
		if (this.ddl == null && indexRecommendation != null)
		{
			// Runs before building so that DDL with out-of-range FREEPAGE or PCTFREE values is
			// never cached.
			validateInput();

			StringBuffer ddl = new StringBuffer();
			ddl.append("CREATE INDEX ");
			// getCreator always returns null here, so the qualifier in the generated text is the
			// quoted string "null".
			ddl.append("\"" + getCreator() + "\"");
			ddl.append(".");
			ddl.append("\"" + getName() + "\"");
			ddl.append(" ON ");
			ddl.append("\"" + indexRecommendation.getTable().getCreator()
					+ "\"");
			ddl.append(".");
			ddl.append("\"" + indexRecommendation.getTable().getName() + "\"");
			ddl.append(" ( ");

			WIAKeys keys = indexRecommendation.getKeys();
			WIAKeyIterator keyItr = keys.iterator();
			// Keys appear in iterator order; a comma goes only between keys, so an empty key list
			// yields "( )".
			while (keyItr.hasNext())
			{
				WIAKey key = keyItr.next();
				ddl.append("\"" + key.getName() + "\"");
				ddl.append(" ");
				ddl.append(key.getOrdering().toString());
				if (keyItr.hasNext())
				{
					ddl.append(", ");
				}
			}

			ddl.append(")");
			
			//storage group
			if(storageGroup != null){
				ddl.append(" USING ");
				ddl.append(" STOGROUP ");
				ddl.append(storageGroup);
			}
			
			//buffer pool
			if(bufferPool != null)
			{
				ddl.append(" BUFFERPOOL ");
				ddl.append(bufferPool);
			}
			
			ddl.append(" FREEPAGE ");
			ddl.append(freepage);
			
			ddl.append(" PCTFREE ");
			ddl.append(pctfree);

			// The result is cached, so later changes to freepage, pctfree, buffer pool or storage
			// group do not show up until setIndexRecommendation clears it.
			this.ddl = ddl.toString();
		}
		return this.ddl;
	}

	/**
	 * Set runstats command.
	 * 
	 * @param runstatsCommand runstats command
	 */
	public void setRunstatsCommand(String runstatsCommand)
	{
		this.runstatsCommand = runstatsCommand;
	}

	/**
	 * Get runstats command.
	 * 
	 * @return runstats command
	 * @throws InvalidConfigurationException invalid configuration for verification index
	 */
	public String getRunstatsCommand() throws InvalidConfigurationException
	{
		if (this.runstatsCommand == null && indexRecommendation != null)
		{
			validateInput();

			StringBuffer runstatsCommand = new StringBuffer();
			// Reads the raw creator field rather than the getter, so an unset creator is printed
			// as "null"; the name falls back to the recommendation's name through getName.
			runstatsCommand.append("RUNSTATS INDEX(").append(creator).append(
					".").append(getName()).append(")");

			// Cached like the DDL, and setIndexRecommendation does not clear it.
			this.runstatsCommand = runstatsCommand.toString();
		}
		return this.runstatsCommand;
	}
}
