package com.ibm.datatools.perf.repository.api.profile;

/**
 * The configuration of one monitoring feature of a managed database.
 */
public interface IFeatureConfiguration
{
}
