package com.ibm.datatools.dsoe.ia.zos.cie;

import com.ibm.datatools.dsoe.ia.zos.util.MathUtil;

import java.util.ArrayList;
import java.util.HashMap;

class CIEIndex
{
	private int stmtID;
	private int tableID;
	private String creator;
	private String name;
	private ArrayList keys;
	private String keyColNos;
	private String keyColNosOrder;
	private String uniqueRule;
	private int tabRefID;
	private HashMap colNoKeyMap;
	private String trimmed;
	private String tbCreator;
	private String tbName;
	private int oldIndexID;
	private int colCount;

	/**
	 * Gets index name.
	 * 
	 * @return Index name.
	 */
	String getName()
	{
		return name;
	}

	/**
	 * Sets index name.
	 * 
	 * @param name Index name.
	 */
	void setName(String name)
	{
		this.name = name;
	}

	/**
	 * Gets index creator.
	 * 
	 * @return Index creator.
	 */
	String getCreator()
	{
		return creator;
	}

	/**
	 * Sets index creator.
	 * 
	 * @param creator Index Creator.
	 */
	void setCreator(String creator)
	{
		this.creator = creator;
	}

	/**
	 * Gets table ID of the index is associated with.
	 * 
	 * @return Table ID.
	 */
	int getTableID()
	{
		return tableID;
	}

	/**
	 * Sets table ID this index is associated with.
	 * 
	 * @param tableID Table ID.
	 */
	void setTableID(int tableID)
	{
		this.tableID = tableID;

	}

	/**
	 * Gets key columns of the index.
	 * 
	 * @return Key columns of the index.
	 */
	ArrayList getKeys()
	{
		return keys;
	}

	/**
	 * Sets key columns of the index.
	 * 
	 * @param keys Key columns of the index.
	 */
	void setKeys(ArrayList keys)
	{
		this.keys = keys;
	}

	/**
	 * Gets ordinal string of columns that consist the index keys.
	 * 
	 * @return Ordinal string of the keys.
	 */
	String getKeyColNos()
	{
		return keyColNos;
	}

	/**
	 * Sets ordinal string of columns that consist the index keys.
	 * 
	 * @param keyColNos Ordinal string of the keys.
	 */
	void setKeyColNos(String keyColNos)
	{
		this.keyColNos = keyColNos;
	}

	/**
	 * Gets unique rule of the index.
	 * 
	 * @return Unique rule.
	 */
	String getUniqueRule()
	{
		return uniqueRule;
	}

	/**
	 * Sets unique rule of the index.
	 * 
	 * @param uniqueRule Unique rule.
	 */
	void setUniqueRule(String uniqueRule)
	{
		this.uniqueRule = uniqueRule;
	}

	/**
	 * Gets the table reference ID which is not unique within the statement the index is associated with,
	 * since the table may be referenced in subselects or unions for one or more times.
	 * 
	 * @return Table Reference ID.
	 */
	int getTabRefID()
	{
		return tabRefID;
	}

	/**
	 * Sets the table reference ID which is not unique within the statement the index is associated with,
	 * since the table may be referenced in subselects or unions for one or more times.
	 * 
	 * @param tabRefID Table Reference ID.
	 */
	void setTabRefID(int tabRefID)
	{
		this.tabRefID = tabRefID;
	}

	/**
	 * Rebuilds the lookup from column number to key, keyed by the decimal string of the number.
	 * Does nothing when keys is null, so an earlier map is left as it was.
	 */
	void buildColNOKeyMap()
	{
		if (keys != null) {
			if (colNoKeyMap == null)
				colNoKeyMap = new HashMap(keys.size());
			else
				colNoKeyMap.clear();

			for (int i = 0; i < keys.size(); i++)
				colNoKeyMap.put(String.valueOf(((CIEKey) keys.get(i)).getColNo()), keys.get(i));
		}
	}

	/**
	 * Returns null when the map was never built or no key has that column number. appendKeys
	 * empties the map, so buildColNOKeyMap must run again before lookups see any keys.
	 */
	CIEKey getKey(int colNO)
	{
		if (colNoKeyMap != null)
			return (CIEKey) (colNoKeyMap.get(String.valueOf(colNO)));
		else
			return null;
	}
	String getTrimmed()
	{
		return trimmed;
	}
	void setTrimmed(String trimmed)
	{
		this.trimmed = trimmed;
	}
	/**
	 * Appends copies of the given keys while the running key length stays within every limit. A
	 * key that would break a limit is dropped, the index is marked trimmed, and later keys are
	 * still tried. Example: with existing length 100, a 1000-byte page and a new 450-byte key,
	 * 550*2 exceeds 1000, so the key is dropped.
	 */
	void appendKeys(CIEKey[] keys, int maxKeysPerTable, int maxUsablePgSize, boolean isV8cm)
	{
		int keyLength = 0;

		if (this.keys == null)
			this.keys = new ArrayList();

		// Existing keys count toward the length and toward the nullable and varying-length counts,
		// so the limits apply to the whole index.
		for (int i = 0; i < this.keys.size(); i++)
			keyLength += ((CIEKey) this.keys.get(i)).getColLength();
		int m = 0;
		int n = 0;
		for (int j = 0; j < this.keys.size(); j++) {
			CIEKey key = (CIEKey) this.keys.get(j);
			if (key.getNullable().equals("Y")) {
				n++;
			}
			if (key.getIsVaryLength().equals("Y")) {
				m++;
			}
		}

		// The sequence uses the loop index, so a dropped key leaves a gap. With two existing keys,
		// new keys get 3, 4, 5..., and dropping the second gives 3, 5.
		int startSequence = this.keys.size() + 1;
		for (int i = 0; i < keys.length; i++) {
			CIEKey newKey = null;
			CIEKey key = keys[i];
			keyLength += key.getColLength();
			if (key.getNullable().equals("Y")) {
				n++;
			}
			if (key.getIsVaryLength().equals("Y")) {
				m++;
			}
			// A negative maxKeysPerTable means no key count limit. The length limit is 2000 minus
			// one per nullable key and two per varying-length key. When isV8cm is true, the length
			// must also be at most 255 minus the nullable count.
			if ((keyLength * 2 <= maxUsablePgSize) && ((maxKeysPerTable < 0) || this.keys.size() < maxKeysPerTable)
					&& (keyLength <= (2000 - n - 2 * m)) && ((isV8cm == false) || (keyLength <= (255 - n)))) {
				newKey = (CIEKey) CIEFactory.generate(CIEKey.class.getName());
				newKey.setColLength(key.getColLength());
				newKey.setColumnID(key.getColumnID());
				newKey.setOrder(key.getOrder());
				newKey.setColNo(key.getColNo());
				newKey.setNullable(key.getNullable());
				newKey.setIsVaryLength(key.getIsVaryLength());
				newKey.setSequence(startSequence + i);

				this.keys.add(newKey);

				// If keyColNos or keyColNosOrder is still null here, string concatenation begins
				// the value with "null", so both should be set before keys are appended.
				keyColNos += MathUtil.toHexStringWithLeadingZeros(newKey.getColNo());
				keyColNosOrder += newKey.getOrder();
			} else {
				// The key would exceed the index limits: mark the index as trimmed and drop the key
				trimmed = "Y";
				// The rejected key's length and its nullable and varying-length counts are taken
				// back out of the running totals, so later keys face the same limit.
				keyLength -= key.getColLength();
				if (key.getNullable().equals("Y")) {
					n--;
				}
				if (key.getIsVaryLength().equals("Y")) {
					m--;
				}
				// The caller's key object is handed back to the factory, so it must not be used
				// after this call.
				CIEFactory.drop(key);
			}
		}
		// The map no longer matches the key list, so it is emptied rather than updated.
		if (colNoKeyMap != null)
			colNoKeyMap.clear();
	}

	int getStmtID()
	{
		return stmtID;
	}
	void setStmtID(int stmtID)
	{
		this.stmtID = stmtID;
	}
	String getKeyColNosOrder()
	{
		return keyColNosOrder;
	}
	void setKeyColNosOrder(String keyColNosOrder)
	{
		this.keyColNosOrder = keyColNosOrder;
	}
	int getOldIndexID()
	{
		return oldIndexID;
	}
	void setOldIndexID(int oldIndexID)
	{
		this.oldIndexID = oldIndexID;
	}
	String getTbCreator()
	{
		return tbCreator;
	}
	void setTbCreator(String tbCreator)
	{
		this.tbCreator = tbCreator;
	}
	String getTbName()
	{
		return tbName;
	}
	void setTbName(String tbName)
	{
		this.tbName = tbName;
	}

	public int getColCount() {
		return colCount;
	}

	public void setColCount(int colCount) {
		this.colCount = colCount;
	}

}
