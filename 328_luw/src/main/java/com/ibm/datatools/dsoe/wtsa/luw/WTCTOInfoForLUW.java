/*
 * Adds no members to WorkloadWTSAAnalysisInfo, so the WTCTO result shares its whole contract.
 */
package com.ibm.datatools.dsoe.wtsa.luw;

public interface WTCTOInfoForLUW extends WorkloadWTSAAnalysisInfo
{
}
