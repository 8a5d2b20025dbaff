package com.ibm.datatools.dsoe.common.da;

/**
 * The kind of product licence found on a database: none, the base features, query tuning, query
 * workload tuning, a trial, or an expired trial.
 */
public enum ProductType
{
   NONE, BASE, QT, QWT, TRIAL, EXPIRED
}
