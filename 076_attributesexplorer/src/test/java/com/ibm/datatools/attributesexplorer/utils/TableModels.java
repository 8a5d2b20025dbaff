package com.ibm.datatools.attributesexplorer.utils;

import java.lang.reflect.Field;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;

import org.eclipse.swt.widgets.Display;

import com.ibm.datatools.attributesexplorer.AttributesExplorerPlugin;
import com.ibm.datatools.dwe.common.logging.internal.EclipseLogger;
import com.ibm.datatools.dwe.common.logging.internal.LoggerFactory;

/** The editor's model of a table's rows, read outside a running platform. */
final class TableModels {

	private static boolean pluginMade;

	private TableModels() {
	}

	/** The model of the rows a query gives, as the plug-in builds it for its editor. */
	static DataModel model(Connection c, String sql) throws SQLException {
		plugin();
		Query query = new Query(c);
		query.setSql(sql);
		query.execute();
		return new DataModel(query, sql);
	}

	/**
	 * The plug-in's loggers and the plug-in itself (whose resource bundle names the data points'
	 * tool tips); with no platform running the loggers find no plug-in bundle to take messages from.
	 */
	@SuppressWarnings("unchecked")
	private static synchronized void plugin() {
		if (pluginMade) {
			return;
		}
		try {
			Field global = LoggerFactory.class.getDeclaredField("globalLogger"); //$NON-NLS-1$
			global.setAccessible(true);
			global.set(null, new EclipseLogger());
			Field loggers = LoggerFactory.class.getDeclaredField("classLoggerMap"); //$NON-NLS-1$
			loggers.setAccessible(true);
			((Map<String, Object>) loggers.get(null)).put(AttributesExplorerPlugin.class.getName(), new EclipseLogger());
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		Display.getDefault();
		new AttributesExplorerPlugin();
		pluginMade = true;
	}
}
