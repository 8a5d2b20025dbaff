package com.ibm.datatools.db2.containment;

/**
 * The groups of the DB2 model's objects that the explorers' folders and the object list's loaders
 * ask the containment service for.
 */
public interface DB2GroupID {
	String ALIAS = "core.db2.DB2Alias"; //$NON-NLS-1$
	String MQT = "core.db2.DB2MaterializedQueryTable"; //$NON-NLS-1$
	String JAR = "core.db2.DB2Jar"; //$NON-NLS-1$
	String DB2PACKAGE = "core.db2.DB2Package"; //$NON-NLS-1$
	String DB2PERMISSION = "core.db2.DB2Permission"; //$NON-NLS-1$
	String DB2MASK = "core.db2.DB2Mask"; //$NON-NLS-1$
	String XMLSCHEMA = "core.db2.DB2XMLSchema"; //$NON-NLS-1$
	String TEMPTABLE = "core.db2.TemporaryTable"; //$NON-NLS-1$
	String LUWNICKNAME = "core.db2.luw.LUWNickname"; //$NON-NLS-1$
	String LUWSERVER = "core.db2.luw.LUWServer"; //$NON-NLS-1$
	String LUWWRAPPER = "core.db2.luw.LUWWrapper"; //$NON-NLS-1$
	String LUWUSERMAPPING = "core.db2.luw.LUWUserMapping"; //$NON-NLS-1$
	String ZSERIESSYNONYM = "core.db2.zSeries.ZSeriesSynonym"; //$NON-NLS-1$
	String LUWTABLESPACE = "core.db2.luw.LUWTableSpace"; //$NON-NLS-1$
	String LUWBUFFERPOOL = "core.db2.luw.LUWBufferPool"; //$NON-NLS-1$
	String LUWPARTITIONGROUP = "core.db2.luw.LUWPartitionGroup"; //$NON-NLS-1$
	String ZSERIESSTORAGEGROUP = "core.db2.zSeries.ZSeriesStorageGroup"; //$NON-NLS-1$
	String ZSERIESVCAT = "core.db2.zSeries.ZSeriesVCAT"; //$NON-NLS-1$
}
