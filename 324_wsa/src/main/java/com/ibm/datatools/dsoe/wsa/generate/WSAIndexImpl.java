/*
 * Holds the statistics state of one index: identity, key lists, cardinalities, DRF, STATCLUS
 * setting, version, and conflicting, obsolete and problematic flags. Package code fills it through
 * setters, and callers read it through WSAIndex. The value -1 marks a statistic that was not set.
 * getMissing combines the two checks that isCardMissing and isDRFMissing also offer on their own.
 * getKeyCount counts keys or key targets depending on the extension type, and dispose resets the
 * fields and disposes the three owned key collections.
 */
package com.ibm.datatools.dsoe.wsa.generate;

import com.ibm.datatools.dsoe.explain.zos.constants.IndexExtensionType;
import com.ibm.datatools.dsoe.wsa.WSAIndex;
import com.ibm.datatools.dsoe.wsa.WSAKeyTargetGroups;
import com.ibm.datatools.dsoe.wsa.WSATable;

import java.sql.Timestamp;

public class WSAIndexImpl implements WSAIndex
{
	private String creator;
	private String name;
	private  WSAKeys keys = new WSAKeys() ;
	private  WSAKeyTargets keyTargets = new WSAKeyTargets();
	private WSAKeyTargetGroupsImpl keyTargetGroups = new WSAKeyTargetGroupsImpl();
	private IndexExtensionType extensionType;
	private boolean unique = false;
	/**
	 * Every missing check compares with -1.0 exactly, so any other value, including 0, counts as
	 * present.
	 */
	private double firstKeyCard = -1;
	private double fullKeyCard = -1;
	private double DRF = -1;
	private String statclus;
	private int version;
	/**
	 * When false, DRF is never reported missing, whatever the version or STATCLUS.
	 */
	private boolean drfEnabled = true;
	private Timestamp statsTime;
	private boolean conflicting;
	private boolean obsolete;
	/**
	 * Starts true and can only be turned false by setConflicting; only dispose sets it back to
	 * true.
	 */
	private boolean tolerant=true;
	private boolean inconsistentDRFInParts;
	/**
	 * String returned by getKeys, separate from the keys collection returned by getTheKeys.
	 */
	private String keysName;
	private WSATableImpl table;
	private boolean problematic = false;
	private boolean excludeNullKeys = false;
	
	public String getCreator()
	{
		return creator;
	}

	public String getName()
	{
		return name;
	}

	public IndexExtensionType getExtensionType()
	{
		return extensionType;
	}	

	public String getKeys()
	{
		return keysName;
	}	
	
	public WSAKeys getTheKeys()
	{
		return keys;
	}	

	public WSAKeyTargets getKeyTargets()
	{
		return keyTargets;
	}
	
	public WSAKeyTargetGroups getKeyTargetGroups()
	{
		return keyTargetGroups;
	}	

	public double getFirstKeyCard()
	{
		return firstKeyCard;
	}

	public double getFullKeyCard()
	{
		return fullKeyCard;
	}

	public double getDRF()
	{
		return DRF;
	}

	public Timestamp getStatsTime()
	{
		return statsTime;
	}

	/**
	 * missing statistics
	 *     (CARDF, FULLKEYCARDF) or DRF (version 9 and later, ENHANCED STATCLUS only) are missing
	 */
	public boolean getMissing()
	{
		// Example: firstKeyCard 5, fullKeyCard 10, version 9, DRF -1, drfEnabled true and statclus
		// "ENHANCED" gives true; the same values with statclus null give false; firstKeyCard -1
		// gives true at any version.
		boolean missing = false;
		if (firstKeyCard == -1.0 || fullKeyCard == -1.0)
			missing = true;
		
		else if (9 <= version && DRF == -1.0 && drfEnabled)
		{
			// Case-sensitive match; a null statclus counts as not ENHANCED.
			if (statclus != null && statclus.equals("ENHANCED"))
			{
				missing = true;
			}
		}
		
		return missing;
	}

    /**
     * Check whether the first key card or the full key card is missing
     * @return true if either card is missing
     */
    public boolean isCardMissing() {
        if (firstKeyCard == -1.0 || fullKeyCard == -1.0)
            return true;
        else 
            return false;
    }
    
    /**
     * Check whether miss DRF 
     * @return true if DRF is missing
     */
    public boolean isDRFMissing() {
        // Version stays 0 until setVersion is called, so DRF is reported missing only after a
        // version of 9 or more has been set.
        if (9 <= version && DRF == -1.0 && drfEnabled)
        {
            if (statclus != null && statclus.equals("ENHANCED"))
            {
                return true;
            }
        }
        
        return false;
    }
    
	public boolean getConflicting()
	{
		return conflicting;
	}

	public boolean getObsolete()
	{
		return obsolete;
	}

	public boolean getConflictTolerant() {
		return tolerant;
	}
	

	public WSATable getTable()
	{
		return table;
	}

	public boolean isProblematic()
	{
		return problematic;
	}

	void setProblematic(boolean problematic)
	{
		this.problematic = problematic;
	}

	int getKeyCount()
	{
		int count = 0;

		// SIMPLE_INDEX counts keys; any other extension type, null included, counts key targets.
		if (IndexExtensionType.SIMPLE_INDEX == extensionType)
		{
			count = keys.size();
		}
		else
		{
			count = keyTargets.size();
		}

		return count;
	}

	/**
	 * conflicting is replaced on each call, while tolerant only moves to false: calls with (true,
	 * false) then (false, true) leave conflicting false and tolerant false.
	 */
	void setConflicting(boolean conflicting, boolean tolerant)
	{
		this.conflicting = conflicting;
		if (!tolerant) this.tolerant = false;
	}

	void setObsolete(boolean obsolete)
	{
		this.obsolete = obsolete;
	}

	void setCreator(String creator)
	{
		this.creator = creator;
	}

	void setExtensionType(IndexExtensionType extensionType)
	{
		this.extensionType = extensionType;
	}	

	void setFirstKeyCard(double firstKeyCard)
	{
		this.firstKeyCard = firstKeyCard;
	}

	void setFullKeyCard(double fullKeyCard)
	{
		this.fullKeyCard = fullKeyCard;
	}

	void setDRF(double DRF)
	{
		this.DRF = DRF;
	}

	void setKeys(String keys) {
		keysName=keys;
	}
	
	void setName(String name)
	{
		this.name = name;
	}

	void setStatsTime(Timestamp statsTime)
	{
		this.statsTime = statsTime;
	}

	void setTable(WSATableImpl table)
	{
		this.table = table;
	}	
	
	void addKey(WSAKey key)
	{
		keys.addKey(key);
	}
	
	void addKeyTarget(WSAKeyTarget keyTarget)
	{
		keyTargets.addKeyTarget(keyTarget);
	}
	
	void addKeyTargetGroup(WSAKeyTargetGroupImpl keyTargetGroup)
	{
		keyTargetGroups.addKeyTargetGroup(keyTargetGroup);
	}
	
	boolean isUnique()
	{
		return unique;
	}

	void setUnique(boolean unique)
	{
		this.unique = unique;
	}

	boolean isInconsistentDRFInParts()
	{
		return inconsistentDRFInParts;
	}
	
	void setInconsistentDRFInParts(boolean inconsistentDRFInParts)
	{
		this.inconsistentDRFInParts = inconsistentDRFInParts;
	}
	
	boolean isDrfEnabled() {
		return drfEnabled;
	}

	void setDrfEnabled(boolean drfEnabled) {
		this.drfEnabled = drfEnabled;
	}

	String getStatclus() {
		return statclus;
	}

	void setStatclus(String statclus) {
		this.statclus = statclus;
	}

	int getVersion() {
		return version;
	}

	void setVersion(int version) {
		this.version = version;
	}
	
	/**
	 * Restores the field initial values so the object reads as freshly built.
	 */
	void dispose() {   
        this.creator= null;
        this.name= null;
        this.extensionType= null;
        this.unique= false;
        this.firstKeyCard= -1;
   	 	this.fullKeyCard= -1;
   	 	this.DRF = -1;
        this.statclus= null;
        this.version= 0;
        this.drfEnabled = true;
   	 	this.statsTime = null;
        this.conflicting= false;
        this.obsolete= false;
        this.tolerant =true;
        this.inconsistentDRFInParts = false;
        this.keysName = null;
        this.table = null;
        this.problematic = false;
		// The owned collections are disposed, not replaced, so references obtained earlier from
		// getTheKeys, getKeyTargets or getKeyTargetGroups see them in their disposed state.
		this.keys.dispose();
		this.keyTargets.dispose();
		this.keyTargetGroups.dispose();
        WSAElementFactory.drop(this);
	}
	
	public boolean isExcludeNullKeys()
	{
		return excludeNullKeys;
	}
	
	void setExcludeNullKeys(boolean excludeNullKeys)
	{
		this.excludeNullKeys=excludeNullKeys;
	}
}
