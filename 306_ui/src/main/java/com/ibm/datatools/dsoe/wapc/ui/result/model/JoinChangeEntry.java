package com.ibm.datatools.dsoe.wapc.ui.result.model;

/**
 * Join change entry related to a single table
 * 
 *
 */
public class JoinChangeEntry implements IAnnotation
{
    // change item
    private String item;

    // join key, filter factor difference
    private String keyDifference;

    // old access path
    private String oldAccessPath;

    // new access path
    private String newAccessPath;

    // is annotated
    private boolean annotated;

    /**
     * @return the item
     */
    public String getItem()
    {
        return item;
    }

    /**
     * @param item
     *            the item to set
     */
    public void setItem(String item)
    {
        this.item = item;
    }



    /**
     * @return the annotated
     */
    public boolean isAnnotated()
    {
        return annotated;
    }

    /**
     * @param annotated
     *            the annotated to set
     */
    public void setAnnotated(boolean annotated)
    {
        this.annotated = annotated;
    }

    /**
     * @return the keyDifference
     */
    public String getKeyDifference()
    {
        return keyDifference;
    }

    /**
     * @param keyDifference
     *            the keyDifference to set
     */
    public void setKeyDifference(String keyDifference)
    {
        this.keyDifference = keyDifference;
    }

    /**
     * @return the oldAccessPath
     */
    public String getOldAccessPath()
    {
        return oldAccessPath;
    }

    /**
     * @param oldAccessPath
     *            the oldAccessPath to set
     */
    public void setOldAccessPath(String oldAccessPath)
    {
        this.oldAccessPath = oldAccessPath;
    }

    /**
     * @return the newAccessPath
     */
    public String getNewAccessPath()
    {
        return newAccessPath;
    }

    /**
     * @param newAccessPath
     *            the newAccessPath to set
     */
    public void setNewAccessPath(String newAccessPath)
    {
        this.newAccessPath = newAccessPath;
    }
}
