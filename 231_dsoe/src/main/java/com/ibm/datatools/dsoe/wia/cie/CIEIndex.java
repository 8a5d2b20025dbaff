package com.ibm.datatools.dsoe.wia.cie;

import java.util.Collection;
import java.util.Comparator;
import java.util.HashSet;
import java.util.TreeSet;

/**
 * Candidate index for expansion: its keys plus statement, table and tabref identity.
 */
public class CIEIndex
{
    private int stmtID;
    private int tableID;
    private String creator;
    private String name;
    /**
     * Iteration follows sequence, and getKeyColNos and getKeyColNosOrder depend on that order.
     * Every key added must therefore carry a distinct sequence.
     */
    private TreeSet<CIEKey> keys = new TreeSet<CIEKey>(new Comparator<CIEKey>()
    {

        public int compare(CIEKey object1, CIEKey object2)
        {
            /**
             * Keys are ordered by sequence only; a key with the same sequence as an existing one is not added to the TreeSet.
             */
            return object1.getSequence() - object2.getSequence();
        }
    });

    private String uniqueRule;
    private int tabRefID;
    private String trimmed;
    private String tbCreator;
    private String tbName;
    private int oldIndexID;
    private String originalType = "N";
    private String recommendedType;
    private String indexType = "2";

    String getOriginalType()
    {
        return originalType;
    }

    void setOriginalType(String originalType)
    {
        this.originalType = originalType;
    }

    String getRecommendedType()
    {
        return recommendedType;
    }

    void setRecommendedType(String recommendedType)
    {
        this.recommendedType = recommendedType;
    }

    String getName()
    {
        return name;
    }

    void setName(String name)
    {
        this.name = name;
    }

    String getCreator()
    {
        return creator;
    }

    void setCreator(String creator)
    {
        this.creator = creator;
    }

    int getTableID()
    {
        return tableID;
    }

    void setTableID(int tableID)
    {
        this.tableID = tableID;
    }

    /**
     * Returns the live set, so additions through it need a fresh sequence or they are dropped.
     */
    Collection<CIEKey> getKeys()
    {
        return keys;
    }

    /**
     * Each column number becomes four lowercase hex digits, so the string grows by four characters
     * per key and prefix comparison aligns per column. Example: columns 1 and 26 give "0001001a".
     */
    String getKeyColNos()
    {
        StringBuffer sb = new StringBuffer();
        for (CIEKey key : keys)
        {
            String keyStr = String.format("%04x", key.getColNo());
            sb.append(keyStr);
        }

        return sb.toString();
    }

    String getUniqueRule()
    {
        return uniqueRule;
    }

    void setUniqueRule(String uniqueRule)
    {
        this.uniqueRule = uniqueRule;
    }

    int getTabRefID()
    {
        return tabRefID;
    }

    void setTabRefID(int tabRefID)
    {
        this.tabRefID = tabRefID;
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
     * Append the keys to the index. Return whether append any column or not And set the trimmed to "Y" if any column is not appended.
     * 
     * @param appendKeys
     * @param maxUsablePgSize - If twice the index key length exceeds the size defined here, the index is trimmed.
     * @param isV8cm - whether the current DB2 version is V8 Conversion Mode.
     * @return
     */
    boolean appendKeys(Collection<CIEKey> appendKeys, int maxUsablePgSize, boolean isV8cm)
    {
        // Length and column set start from the existing keys, so existing columns are never
        // appended twice.
        int keyLength = 0;
        HashSet<Integer> colNoSet = new HashSet<Integer>();
        for (CIEKey key : this.keys)
        {
            keyLength += key.getColLength();
            colNoSet.add(key.getColNo());
        }

        // get the nullable and vary length count for the exist key.
        int varyLengthCount = 0;
        int nullableCount = 0;
        for (CIEKey key : this.keys)
        {
            if (key.getNullable().equals("Y"))
            {
                nullableCount += 1;
            }

            if (key.getIsVaryLength().equals("Y"))
            {
                varyLengthCount += 1;
            }
        }

        boolean change = false;
        // A key whose column is already present is skipped before length and counts grow, so it
        // does not tighten the limits for the keys after it.
        for (CIEKey key : appendKeys)
        {
            if (colNoSet.contains(key.getColNo()))
            {
                continue;
            }

            // if current key is nullabe, add the count
            if (key.getNullable().equals("Y"))
            {
                nullableCount += 1;
            }

            // if current key is vary length, add the count
            if (key.getIsVaryLength().equals("Y"))
            {
                varyLengthCount += 1;
            }
            keyLength += key.getColLength();

            /*
             * The key is not appended, and the index is marked as trimmed, if twice the key length exceeds maxUsablePgSize,
             * if keyLength > 2000 - nullableCount - 2 * varyLengthCount, or, in V8 Conversion Mode, if keyLength > 255 - nullableCount.
             */
            if (keyLength * 2 > maxUsablePgSize || (keyLength > 2000 - nullableCount - 2 * varyLengthCount) || (isV8cm && keyLength > 255 - nullableCount))
            {
                // Example: maxUsablePgSize 4000 allows keyLength up to 2000. With one nullable and
                // two varying-length keys, the second bound is 2000 - 1 - 4 = 1995.
                this.trimmed = "Y";
                // The rejected key's length and its nullable and varying-length counts are removed
                // so shorter keys later in the collection can still fit.
                keyLength -= key.getColLength();
                if (key.getNullable().equals("Y"))
                {
                    nullableCount -= 1;
                }
                if (key.getIsVaryLength().equals("Y"))
                {
                    varyLengthCount -= 1;
                }
                continue;
            }

            colNoSet.add(key.getColNo());

            // Copies the key so the caller's key keeps its own sequence. Example: with three keys
            // present, the new key gets sequence 4 and sorts last.
            CIEKey newKey = new CIEKey(key);
            newKey.setSequence(keys.size() + 1);
            this.keys.add(newKey);
            change = true;
        }
        return change;
    }

    int getStmtID()
    {
        return stmtID;
    }

    void setStmtID(int stmtID)
    {
        this.stmtID = stmtID;
    }

    /**
     * Key orders concatenated in sequence order, aligned with getKeyColNos.
     */
    String getKeyColNosOrder()
    {
        StringBuffer sb = new StringBuffer();
        for (CIEKey key : keys)
        {
            sb.append(key.getOrder());
        }

        return sb.toString();
    }

    int getOldIndexID()
    {
        return oldIndexID;
    }

    void setOldIndexID(int oldIndexID)
    {
        this.oldIndexID = oldIndexID;
    }

    /**
     * return table creator.
     * 
     * @return
     */
    String getTbCreator()
    {
        return tbCreator;
    }

    /**
     * set table creator.
     * 
     * @param tbCreator
     */
    void setTbCreator(String tbCreator)
    {
        this.tbCreator = tbCreator;
    }

    /**
     * return table name
     * 
     * @return
     */
    String getTbName()
    {
        return tbName;
    }

    /**
     * set table name
     * 
     * @param tbName
     */
    void setTbName(String tbName)
    {
        this.tbName = tbName;
    }

    String getIndexType()
    {
        return indexType;
    }

    void setIndexType(String indexType)
    {
        this.indexType = indexType;
    }

    /**
     * Keys are copied with the copy constructor, so changing the clone's keys leaves this index
     * unchanged.
     */
    @Override
    public CIEIndex clone()
    {
        CIEIndex newIndex = new CIEIndex();
        newIndex.setStmtID(this.stmtID);
        newIndex.setTableID(this.tableID);
        newIndex.setCreator(this.creator);
        newIndex.setName(this.name);
        newIndex.setUniqueRule(uniqueRule);
        newIndex.setTabRefID(this.tabRefID);
        newIndex.setTrimmed(this.trimmed);
        newIndex.setTbCreator(this.tbCreator);
        newIndex.setTbName(this.tbName);
        newIndex.setOldIndexID(this.oldIndexID);
        newIndex.setOriginalType(this.originalType);
        newIndex.setRecommendedType(this.recommendedType);
        newIndex.setIndexType(this.indexType);

        CIEKey newKey = null;
        for (CIEKey key : this.keys)
        {
            newKey = new CIEKey(key);

            newIndex.keys.add(newKey);
        }

        return newIndex;
    }
}
