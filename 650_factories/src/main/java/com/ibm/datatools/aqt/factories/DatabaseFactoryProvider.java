package com.ibm.datatools.aqt.factories;

import com.ibm.datatools.aqt.utilities.DatabaseCache;

import java.util.Locale;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.modelbase.sql.schema.Database;

/**
 * Holds a factory of the accelerator tools for each database product they support, Informix and
 * DB2, and hands out the one for a connection profile, a database or a database cache: the Informix
 * factory where the database's vendor (or the profile's vendor property) names Informix, else the
 * DB2 one.
 */
public class DatabaseFactoryProvider<T> {

	/** The connection profile property of the database vendor (the data tools platform's). */
	public static final String VENDOR_PROPERTY = "org.eclipse.datatools.connectivity.db.vendor"; //$NON-NLS-1$

	private final T informixFactory;

	private final T db2Factory;

	public DatabaseFactoryProvider(T informixFactory, T db2Factory) {
		this.informixFactory = informixFactory;
		this.db2Factory = db2Factory;
	}

	/**
	 * @param source a connection profile, a database or a database cache
	 */
	public T getInstance(Object source) {
		return isInformix(vendorOf(source)) ? informixFactory : db2Factory;
	}

	private static String vendorOf(Object source) {
		if (source instanceof DatabaseCache) {
			DatabaseCache cache = (DatabaseCache) source;
			Database database = cache.getDatabase();
			return database != null ? database.getVendor() : vendorOf(cache.getIConnectionProfile());
		}
		if (source instanceof Database) {
			return ((Database) source).getVendor();
		}
		if (source instanceof IConnectionProfile) {
			return ((IConnectionProfile) source).getBaseProperties().getProperty(VENDOR_PROPERTY);
		}
		return null;
	}

	private static boolean isInformix(String vendor) {
		return vendor != null && vendor.toLowerCase(Locale.ENGLISH).contains("informix"); //$NON-NLS-1$
	}
}
