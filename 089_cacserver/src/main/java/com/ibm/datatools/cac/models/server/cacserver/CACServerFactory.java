package com.ibm.datatools.cac.models.server.cacserver;

import org.eclipse.emf.ecore.EFactory;

/**
 * The <b>Factory</b> for the model.
 * @see com.ibm.datatools.cac.models.server.cacserver.CACServerPackage
 * @generated
 */
public interface CACServerFactory extends EFactory {
	CACServerFactory eINSTANCE = com.ibm.datatools.cac.models.server.cacserver.impl.CACServerFactoryImpl.init();

	CACServer createCACServer();

	Task createTask();

	ConfigRecord createConfigRecord();

	ServiceRecord createServiceRecord();

	GlobalRecord createGlobalRecord();

	UserRecord createUserRecord();

	ConfigField createConfigField();

	ConfigSchema createConfigSchema();

	SchemaField createSchemaField();

	OperatorCommand createOperatorCommand();

	ListField createListField();

	ListValue createListValue();

	Service createService();

	SSub createSSub();

	SRO createSRO();

	SSub_CDC createSSub_CDC();

	TSub createTSub();

	SRM createSRM();

	TRM createTRM();

	TRO createTRO();

	TempSub createTempSub();

	TempRORM createTempRORM();

	TempSub_I2I createTempSub_I2I();

	TempRORM_I2I createTempRORM_I2I();

	SSub_I2I createSSub_I2I();

	SRO_I2I createSRO_I2I();

	SRM_I2I createSRM_I2I();

	TSub_I2I createTSub_I2I();

	TRO_I2I createTRO_I2I();

	TRM_I2I createTRM_I2I();

	SLogicalGroup createSLogicalGroup();

	Sub createSub();

	TempLogicalGroup createTempLogicalGroup();

	ReplProject createReplProject();

	Events createEvents();

	MetricSet createMetricSet();

	MetricElement createMetricElement();

	MetricInstance createMetricInstance();

	MetricData createMetricData();

	MetricCollection createMetricCollection();

	MetricSection createMetricSection();

	Product createProduct();

	Role createRole();

	Component createComponent();

	ProductGroup createProductGroup();

	TSubMetrics createTSubMetrics();

	SSubMetrics createSSubMetrics();

	TSubMetricLocations createTSubMetricLocations();

	SSubMetricLocations createSSubMetricLocations();

	UserQPMetricLocations createUserQPMetricLocations();

	UserQPMetric createUserQPMetric();

	UserStmtMetric createUserStmtMetric();

	DisplaySection createDisplaySection();

	DisplaySectionInstance createDisplaySectionInstance();

	DisplayInstances createDisplayInstances();

	DisplayData createDisplayData();

	LatencyThreshold createLatencyThreshold();

	LatencyThresholdMetricLocations createLatencyThresholdMetricLocations();

	LatencyThresholdMetrics createLatencyThresholdMetrics();

	CACServerPackage getCACServerPackage();

} //CACServerFactory
