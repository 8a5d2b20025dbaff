package com.ibm.datatools.db2.zseries.catalog;

import com.ibm.datatools.core.services.IRoutineService;
import com.ibm.datatools.internal.core.util.CatalogLoadUtil;
import com.ibm.db.models.db2.impl.DB2UserDefinedFunctionImpl;
import com.ibm.db.models.db2.zSeries.ZSeriesFactory;
import com.ibm.db.models.db2.zSeries.ZSeriesRoutineExtOptions;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.rte.RefreshManager;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EAnnotation;

/**
 * A z/OS user-defined function read from SYSIBM.SYSROUTINES (ROUTINETYPE 'F'). On version 9 and
 * later a native SQL function has versions (VERSION), one of them active (ACTIVE = 'Y'); its z/OS
 * options (collection, WLM environment, ASU time) carry the package of its version (SYSPACKAGE of
 * its collection, or its schema, by its specific name) in their annotation "zSeriesPackage", as a
 * procedure's do.
 */
public class ZSeriesCatalogUserDefinedFunction extends DB2UserDefinedFunctionImpl implements ICatalogObject, IRoutineService {

	private boolean allowParallel = true;
	private boolean active = true;
	private boolean optionsLoaded = false;

	public synchronized void refresh() {
		if (optionsLoaded) {
			optionsLoaded = false;
			super.getExtendedOptions().clear();
		}
		RefreshManager.getInstance().referesh(this);
	}

	public boolean isSystemObject() {
		return false;
	}

	public Connection getConnection() {
		return ((ZSeriesCatalogDatabase) getCatalogDatabase()).getConnection();
	}

	public Database getCatalogDatabase() {
		return getSchema().getDatabase();
	}

	/** Whether the function may run in parallel (PARALLEL is not 'N'). */
	public boolean isAllowParallel() {
		return allowParallel;
	}

	public void setAllowParallel(boolean allowParallel) {
		this.allowParallel = allowParallel;
	}

	/** The kind of function of the catalog (FUNCTION_TYPE): S scalar, C column, T table. */
	public String getZSeriesFunctionType() {
		return getFunctionType() == null ? "" : getFunctionType(); //$NON-NLS-1$
	}

	/** Whether this version of the function is the active one. */
	public boolean isActive() {
		return active;
	}

	void setActive(boolean active) {
		this.active = active;
	}

	/** Makes this version the active one (ALTER FUNCTION ... ACTIVATE VERSION). */
	public void setActive() {
		String sql = "ALTER FUNCTION " + quote(getSchema().getName()) + "." + quote(getName()) //$NON-NLS-1$ //$NON-NLS-2$
				+ " ACTIVATE VERSION " + quote(getVersion()); //$NON-NLS-1$
		try (Statement s = getConnection().createStatement()) {
			s.execute(sql);
			active = true;
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	public String getPackageBindTime() {
		return ZSeriesCatalogProcedure.getPackageBindTime(getOptions());
	}

	public String getPackageCreator() {
		return ZSeriesCatalogProcedure.getPackageCreator(getOptions());
	}

	public String getPackageID() {
		return ZSeriesCatalogProcedure.getPackageID(getOptions());
	}

	public EList getExtendedOptions() {
		if (!optionsLoaded)
			loadExtendedOptions();
		return super.getExtendedOptions();
	}

	private ZSeriesRoutineExtOptions getOptions() {
		EList options = getExtendedOptions();
		return options.isEmpty() ? null : (ZSeriesRoutineExtOptions) options.get(0);
	}

	private synchronized void loadExtendedOptions() {
		if (optionsLoaded)
			return;
		optionsLoaded = true;
		boolean deliver = eDeliver();
		eSetDeliver(false);
		String version = getVersion();
		try (PreparedStatement s = getConnection().prepareStatement(
					"SELECT COLLID, WLM_ENVIRONMENT, ASUTIME FROM SYSIBM.SYSROUTINES WHERE SCHEMA = ? AND SPECIFICNAME = ?" //$NON-NLS-1$
							+ (version == null ? "" : " AND VERSION = ?"))) { //$NON-NLS-1$ //$NON-NLS-2$
			s.setString(1, getSchema().getName());
			s.setString(2, getSpecificName());
			if (version != null)
				s.setString(3, version);
			ResultSet r = s.executeQuery();
			if (r.next()) {
				ZSeriesRoutineExtOptions options = ZSeriesFactory.eINSTANCE.createZSeriesRoutineExtOptions();
				String collection = ZSeriesCatalogDatabase.trim(r.getString("COLLID")); //$NON-NLS-1$
				options.setColid(collection);
				options.setWlm(ZSeriesCatalogDatabase.trim(r.getString("WLM_ENVIRONMENT"))); //$NON-NLS-1$
				options.setAsuTimeLimit(r.getInt("ASUTIME")); //$NON-NLS-1$
				super.getExtendedOptions().add(options);
				loadPackage(options, collection == null || collection.length() == 0 ? getSchema().getName() : collection, version);
			}
			CatalogLoadUtil.safeClose(s, r);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		eSetDeliver(deliver);
	}

	/** Puts the package of the function's version (by its specific name) in the options' annotation. */
	private void loadPackage(ZSeriesRoutineExtOptions options, String collection, String version) throws SQLException {
		try (PreparedStatement s = getConnection().prepareStatement(
				"SELECT NAME, CREATOR, BINDTIME FROM SYSIBM.SYSPACKAGE WHERE COLLID = ? AND NAME = ?" //$NON-NLS-1$
						+ (version == null ? "" : " AND VERSION = ?"))) { //$NON-NLS-1$ //$NON-NLS-2$
			s.setString(1, collection);
			s.setString(2, getSpecificName());
			if (version != null)
				s.setString(3, version);
			ResultSet r = s.executeQuery();
			if (r.next()) {
				EAnnotation annotation = options.addEAnnotation(ZSeriesCatalogProcedure.ZSERIES_PACKAGE);
				options.addEAnnotationDetail(annotation, ZSeriesCatalogProcedure.PACKAGE_ID, r.getString("NAME").trim()); //$NON-NLS-1$
				options.addEAnnotationDetail(annotation, ZSeriesCatalogProcedure.PACKAGE_CREATOR, ZSeriesCatalogDatabase.trim(r.getString("CREATOR"))); //$NON-NLS-1$
				options.addEAnnotationDetail(annotation, ZSeriesCatalogProcedure.PACKAGE_BINDTIME, String.valueOf(r.getTimestamp("BINDTIME"))); //$NON-NLS-1$
			}
			CatalogLoadUtil.safeClose(s, r);
		}
	}

	private static String quote(String identifier) {
		return '"' + (identifier == null ? "" : identifier.replace("\"", "\"\"")) + '"'; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}
}
