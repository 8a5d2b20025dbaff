/*
 * Read-only access to several groups of index IDs, plus a way to release them.
 */
package com.ibm.datatools.dsoe.wia.vic;

public interface VICResult {
    public int[] getMissingFirstKeyCardIndexIDs();

    public int[] getMissingFullKeyCardIndexIDs();

    public int[] getMissingTableCardIndexIDs();

    public void dispose();

    public int[] getProcessedIndexIDs();
}
