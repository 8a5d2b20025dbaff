package com.ibm.datatools.perf.repository.api.config.impl.compatibilitymode;

import java.sql.Clob;
import java.sql.Connection;

import com.ibm.datatools.perf.repository.RsApiTracer;
import com.ibm.datatools.perf.repository.api.exceptions.RSConfigException;
import com.ibm.datatools.perf.repository.api.profile.Feature;

/**
 * Represents view CV5000_FEATURE_CONFIGURATION: the stored feature configurations, each with its feature and version,
 * the managed database (profile) and user it belongs to (none for either where it holds for all) and its serialized
 * data. Values are read typed as the caller takes them; the data comes as a string.
 */
public class FeatureConfigurationViewDAO {

	public static enum COLUMN_NAMES {PROFILE_ID, USER_NAME, FEATURE_ID, FEATURE_VERSION, FEATURE_RELEASE, FEATURE_FIXPACK,
		FEATURE_BUILDLEVEL, FEATURE_BUILDDATE, DATA, MODIFICATIONTS};

	public static final String COMPAT_VIEW_NAME = "DB2PM.CV5000_FEATURE_CONFIGURATION"; //$NON-NLS-1$
	private static final RsApiTracer tracer = RsApiTracer.getTracer(FeatureConfigurationViewDAO.class);

	private final AbstractCViewDAO view = new AbstractCViewDAO() {
		@Override
		protected String getCompatViewName() {
			return COMPAT_VIEW_NAME;
		}

		@Override
		protected RsApiTracer getTracer() {
			return tracer;
		}

		@Override
		public void setSchemaName(String schemaName) throws UnsupportedOperationException {
			throw new UnsupportedOperationException("For this view it is impossible to set schema name");
		}

		@Override
		public String getSchemaName() {
			return null;
		}
	};

	/**
	 * Reads the configurations of the feature stored for the database and user given; a null database or user reads
	 * those stored for none.
	 */
	public void readFeatureConfiguration(Connection conn, Feature feature, Integer databaseID, String userID) throws RSConfigException {
		StringBuilder where = new StringBuilder(COLUMN_NAMES.FEATURE_ID.name()).append("=? and "); //$NON-NLS-1$
		Object[] params;
		int[] types;
		if (databaseID == null && userID == null) {
			params = new Object[] { feature.getFeatureID() };
			types = new int[] { ICompatibilityViewDAO.PARAM_TYPE_STRING };
			where.append(COLUMN_NAMES.PROFILE_ID).append(" IS NULL and ").append(COLUMN_NAMES.USER_NAME).append(" IS NULL"); //$NON-NLS-1$ //$NON-NLS-2$
		} else if (userID == null) {
			params = new Object[] { feature.getFeatureID(), databaseID };
			types = new int[] { ICompatibilityViewDAO.PARAM_TYPE_STRING, ICompatibilityViewDAO.PARAM_TYPE_INTEGER };
			where.append(COLUMN_NAMES.PROFILE_ID).append("=? and ").append(COLUMN_NAMES.USER_NAME).append(" IS NULL"); //$NON-NLS-1$ //$NON-NLS-2$
		} else if (databaseID == null) {
			params = new Object[] { feature.getFeatureID(), userID };
			types = new int[] { ICompatibilityViewDAO.PARAM_TYPE_STRING, ICompatibilityViewDAO.PARAM_TYPE_STRING };
			where.append(COLUMN_NAMES.PROFILE_ID).append(" IS NULL and ").append(COLUMN_NAMES.USER_NAME).append("=?"); //$NON-NLS-1$ //$NON-NLS-2$
		} else {
			params = new Object[] { feature.getFeatureID(), databaseID, userID };
			types = new int[] { ICompatibilityViewDAO.PARAM_TYPE_STRING, ICompatibilityViewDAO.PARAM_TYPE_INTEGER,
					ICompatibilityViewDAO.PARAM_TYPE_STRING };
			where.append(COLUMN_NAMES.PROFILE_ID).append("=? and ").append(COLUMN_NAMES.USER_NAME).append("=?"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		this.view.readViewWithFilter(conn, where.toString(), params, types);
	}

	/**
	 * Reads the users that hold configurations (of the database given; of any database where it is null).
	 */
	public void readUsers(Connection conn, Integer databaseID) throws RSConfigException {
		StringBuilder query = new StringBuilder("select distinct ").append(COLUMN_NAMES.USER_NAME).append(" from ") //$NON-NLS-1$ //$NON-NLS-2$
				.append(COMPAT_VIEW_NAME).append(" where ").append(COLUMN_NAMES.USER_NAME).append(" IS NOT NULL"); //$NON-NLS-1$ //$NON-NLS-2$
		if (databaseID == null) {
			this.view.readWholeViewWithSpecialQuery(conn, query.toString(), null, null);
		} else {
			query.append(" and ").append(COLUMN_NAMES.PROFILE_ID).append("=?"); //$NON-NLS-1$ //$NON-NLS-2$
			this.view.readWholeViewWithSpecialQuery(conn, query.toString(), new Object[] { databaseID },
					new int[] { ICompatibilityViewDAO.PARAM_TYPE_INTEGER });
		}
	}

	/**
	 * Reads each feature (ID and version) that has configurations for the database given.
	 */
	public void readDistinctFeatureConfigsForProfileID(Connection conn, int databaseID) throws RSConfigException {
		String query = new StringBuilder("select distinct ").append(COLUMN_NAMES.FEATURE_ID).append(", ") //$NON-NLS-1$ //$NON-NLS-2$
				.append(COLUMN_NAMES.FEATURE_VERSION).append(", ").append(COLUMN_NAMES.FEATURE_RELEASE).append(", ") //$NON-NLS-1$ //$NON-NLS-2$
				.append(COLUMN_NAMES.FEATURE_FIXPACK).append(", ").append(COLUMN_NAMES.FEATURE_BUILDLEVEL).append(", ") //$NON-NLS-1$ //$NON-NLS-2$
				.append(COLUMN_NAMES.FEATURE_BUILDDATE).append(" from ").append(COMPAT_VIEW_NAME).append(" where ") //$NON-NLS-1$ //$NON-NLS-2$
				.append(COLUMN_NAMES.PROFILE_ID).append("=?").toString(); //$NON-NLS-1$
		this.view.readWholeViewWithSpecialQuery(conn, query, new Object[] { databaseID }, new int[] { ICompatibilityViewDAO.PARAM_TYPE_INTEGER });
	}

	public boolean nextEntry() throws RSConfigException {
		return this.view.nextEntry();
	}

	/**
	 * The value of a column of the current row, as the caller takes it (a character large object as its string).
	 */
	@SuppressWarnings("unchecked")
	public <T> T getValue(String column) throws RSConfigException {
		Object value = this.view.getValue(column);
		if (value instanceof Clob) {
			value = this.view.getClobValue(column);
		}
		return (T) value;
	}

	public void close() throws RSConfigException {
		this.view.close();
	}
}
