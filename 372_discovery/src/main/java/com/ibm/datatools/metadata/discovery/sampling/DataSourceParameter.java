package com.ibm.datatools.metadata.discovery.sampling;

/**
 * Where the data of a model is sampled from: a data source, by type (1 for JDBC) and name.
 */
public interface DataSourceParameter {

	int getDataSourceType();

	String getName();
}
