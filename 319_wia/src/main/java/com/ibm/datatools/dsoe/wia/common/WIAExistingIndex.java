package com.ibm.datatools.dsoe.wia.common;

import java.sql.Date;
import java.sql.Timestamp;

/**
 * This interface provides information of an existing index.
 * 
 */
public interface WIAExistingIndex extends CommonIndex {

	/**	  
	  * This interface provides information of whether an existing index is disabled or not.
	  * 
	  * @return if the existing index is disabled or not
	  */
	public boolean isDisabled();

	/**	  
	 * 
	 * This interface provide the information of whether the index is a foreign key index or not
	 * 
	 * @return if the index is a foreign key index or not
	 */
	public boolean isForeignKeyIndex();

	/**	  
	 * This interface provides information of whether the indexed has been recommended by WIA.
	 * 
	 * @return if the index is recommended by WIA 
	 */
	public boolean isRecommended();

	/**	  
	 * This interface provides information of whether the indexed has been used by IA of original SQL.
	 * 
	 * @return if the index is used or not
	 */
	public boolean isOriginalUsed();

	/**	  
	 * This interface provides information of the creation time index.
	 * 
	 * @return the creation time of the index
	 */
	public Timestamp getCreationTime();

	/**	  
	 * This interface provides information of the last usage time of index.
	 * 
	 * @return the time the index was lastly used
	 */
	public Date getLastUsed();

	/**	  
	 * This interface provides information of If the existing index is clustering or not
	 * 
	 * @return if the index is clustering or not
	 */
	public boolean isClustering();

	/**	  
	 * This interface provides information of if the index has the NULL key indexed
	 * 
	 * @return if the index has the NULL key indexed
	 */
	public boolean isNullKeysIndexed();

	/**	  
	 * This interface provides information of if the index excludes the NULL key completely
	 * 
	 * @return if the index excludes the NULL key completely or not
	 */
	public boolean isExcludeNullKeys();
}
