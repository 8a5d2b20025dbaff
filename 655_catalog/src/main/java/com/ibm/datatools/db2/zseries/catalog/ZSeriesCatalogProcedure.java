package com.ibm.datatools.db2.zseries.catalog;

import com.ibm.datatools.internal.core.util.CatalogLoadUtil;
import com.ibm.db.models.db2.impl.DB2ProcedureImpl;
import com.ibm.db.models.db2.zSeries.ZSeriesFactory;
import com.ibm.db.models.db2.zSeries.ZSeriesRoutineExtOptions;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.rte.RefreshManager;
import org.eclipse.datatools.modelbase.sql.routines.ParameterMode;
import org.eclipse.datatools.modelbase.sql.routines.SQLRoutinesPackage;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * A z/OS stored procedure read from the catalog: its parameters (SYSIBM.SYSPARMS) and its z/OS
 * options (SYSROUTINES: collection, WLM environment, ASU time, residence, security), which carry
 * the package of the procedure (SYSPACKAGE) in their annotation "zSeriesPackage" (packageId,
 * creator, bindtime).
 */
public class ZSeriesCatalogProcedure extends DB2ProcedureImpl implements ICatalogObject {

	static final String ZSERIES_PACKAGE = "zSeriesPackage"; //$NON-NLS-1$
	static final String PACKAGE_ID = "packageId"; //$NON-NLS-1$
	static final String PACKAGE_CREATOR = "creator"; //$NON-NLS-1$
	static final String PACKAGE_BINDTIME = "bindtime"; //$NON-NLS-1$

	private boolean parametersLoaded = false;
	private boolean optionsLoaded = false;
	private String collection;

	public synchronized void refresh() {
		if (parametersLoaded) {
			parametersLoaded = false;
			super.getParameters().clear();
		}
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

	/** The collection of the procedure's package (COLLID). */
	void setCollection(String collection) {
		this.collection = collection;
	}

	public EList getParameters() {
		if (!parametersLoaded)
			loadParameters();
		return super.getParameters();
	}

	public EList getExtendedOptions() {
		if (!optionsLoaded)
			loadExtendedOptions();
		return super.getExtendedOptions();
	}

	public boolean eIsSet(EStructuralFeature eFeature) {
		if (eFeature == SQLRoutinesPackage.eINSTANCE.getRoutine_Parameters())
			getParameters();
		return super.eIsSet(eFeature);
	}

	/**
	 * The name of the package of the procedure: the package id of its options for a Java
	 * procedure, else its load module (external name), else (a native SQL procedure) its name.
	 */
	public String getDb2Package() {
		if ("JAVA".equalsIgnoreCase(getLanguage())) { //$NON-NLS-1$
			EList options = getExtendedOptions();
			return options.isEmpty() ? null : getPackageID((ZSeriesRoutineExtOptions) options.get(0));
		}
		String externalName = getExternalName();
		return externalName != null && externalName.length() > 0 ? externalName : getName();
	}

	/** The package id of the options' "zSeriesPackage" annotation; null when there is none. */
	public static String getPackageID(ZSeriesRoutineExtOptions options) {
		return getPackageDetail(options, PACKAGE_ID);
	}

	/** The creator of the options' package; null when there is none. */
	public static String getPackageCreator(ZSeriesRoutineExtOptions options) {
		return getPackageDetail(options, PACKAGE_CREATOR);
	}

	/** The bind time of the options' package; null when there is none. */
	public static String getPackageBindTime(ZSeriesRoutineExtOptions options) {
		return getPackageDetail(options, PACKAGE_BINDTIME);
	}

	private static String getPackageDetail(ZSeriesRoutineExtOptions options, String key) {
		if (options == null)
			return null;
		EAnnotation annotation = options.getEAnnotation(ZSERIES_PACKAGE);
		return annotation == null ? null : (String) annotation.getDetails().get(key);
	}

	private synchronized void loadParameters() {
		if (parametersLoaded)
			return;
		parametersLoaded = true;
		boolean deliver = eDeliver();
		eSetDeliver(false);
		PreparedStatement s = null;
		ResultSet r = null;
		try {
			s = getConnection().prepareStatement(
					"SELECT PARMNAME, ROWTYPE, TYPENAME, LENGTH, SCALE FROM SYSIBM.SYSPARMS WHERE SCHEMA = ? AND SPECIFICNAME = ? AND ROWTYPE IN ('P', 'O', 'B') ORDER BY ORDINAL"); //$NON-NLS-1$
			s.setString(1, getSchema().getName());
			s.setString(2, getSpecificName());
			r = s.executeQuery();
			while (r.next()) {
				ZSeriesCatalogParameter parameter = new ZSeriesCatalogParameter();
				parameter.setName(ZSeriesCatalogDatabase.trim(r.getString("PARMNAME"))); //$NON-NLS-1$
				String rowType = r.getString("ROWTYPE").trim(); //$NON-NLS-1$
				parameter.setMode("O".equals(rowType) ? ParameterMode.OUT_LITERAL //$NON-NLS-1$
						: "B".equals(rowType) ? ParameterMode.INOUT_LITERAL : ParameterMode.IN_LITERAL); //$NON-NLS-1$
				parameter.setDescription(r.getString("TYPENAME").trim()); //$NON-NLS-1$
				super.getParameters().add(parameter);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			CatalogLoadUtil.safeClose(s, r);
		}
		eSetDeliver(deliver);
	}

	private synchronized void loadExtendedOptions() {
		if (optionsLoaded)
			return;
		optionsLoaded = true;
		boolean deliver = eDeliver();
		eSetDeliver(false);
		PreparedStatement s = null;
		ResultSet r = null;
		try {
			s = getConnection().prepareStatement(
					"SELECT COLLID, WLM_ENVIRONMENT, ASUTIME, STAYRESIDENT, EXTERNAL_SECURITY FROM SYSIBM.SYSROUTINES WHERE SCHEMA = ? AND SPECIFICNAME = ?"); //$NON-NLS-1$
			s.setString(1, getSchema().getName());
			s.setString(2, getSpecificName());
			r = s.executeQuery();
			if (r.next()) {
				ZSeriesRoutineExtOptions options = ZSeriesFactory.eINSTANCE.createZSeriesRoutineExtOptions();
				collection = ZSeriesCatalogDatabase.trim(r.getString("COLLID")); //$NON-NLS-1$
				options.setColid(collection);
				options.setWlm(ZSeriesCatalogDatabase.trim(r.getString("WLM_ENVIRONMENT"))); //$NON-NLS-1$
				options.setAsuTimeLimit(r.getInt("ASUTIME")); //$NON-NLS-1$
				options.setStayResident("Y".equals(ZSeriesCatalogDatabase.trim(r.getString("STAYRESIDENT")))); //$NON-NLS-1$ //$NON-NLS-2$
				String security = ZSeriesCatalogDatabase.trim(r.getString("EXTERNAL_SECURITY")); //$NON-NLS-1$
				// D (DB2), U (user), C (definer)
				options.setExternalSecurity("U".equals(security) ? 1 : "C".equals(security) ? 2 : 0); //$NON-NLS-1$ //$NON-NLS-2$
				super.getExtendedOptions().add(options);
				loadPackage(options);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			CatalogLoadUtil.safeClose(s, r);
		}
		eSetDeliver(deliver);
	}

	/**
	 * Puts the package of the procedure's collection and name (the load module, or the name of a
	 * native SQL procedure) in the options' annotation.
	 */
	private void loadPackage(ZSeriesRoutineExtOptions options) throws SQLException {
		String externalName = getExternalName();
		String packageName = externalName != null && externalName.length() > 0 && !"JAVA".equalsIgnoreCase(getLanguage()) ? externalName : getName(); //$NON-NLS-1$
		PreparedStatement s = getConnection().prepareStatement(
				"SELECT NAME, CREATOR, BINDTIME FROM SYSIBM.SYSPACKAGE WHERE COLLID = ? AND NAME = ?"); //$NON-NLS-1$
		ResultSet r = null;
		try {
			s.setString(1, collection == null ? getSchema().getName() : collection);
			s.setString(2, packageName);
			r = s.executeQuery();
			if (r.next()) {
				EAnnotation annotation = options.addEAnnotation(ZSERIES_PACKAGE);
				options.addEAnnotationDetail(annotation, PACKAGE_ID, r.getString("NAME").trim()); //$NON-NLS-1$
				options.addEAnnotationDetail(annotation, PACKAGE_CREATOR, ZSeriesCatalogDatabase.trim(r.getString("CREATOR"))); //$NON-NLS-1$
				options.addEAnnotationDetail(annotation, PACKAGE_BINDTIME, String.valueOf(r.getTimestamp("BINDTIME"))); //$NON-NLS-1$
			}
		} finally {
			CatalogLoadUtil.safeClose(s, r);
		}
	}
}
