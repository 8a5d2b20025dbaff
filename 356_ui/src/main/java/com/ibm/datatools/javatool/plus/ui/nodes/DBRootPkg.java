package com.ibm.datatools.javatool.plus.ui.nodes;

import com.ibm.datatools.appmgmt.metadata.finder.DatabaseInfo;
import com.ibm.datatools.appmgmt.metadata.finder.MethodCall;
import com.ibm.datatools.appmgmt.metadata.finder.SQLFinderUtilities;
import com.ibm.datatools.appmgmt.metadata.finder.SQLInfo;

import java.util.Collection;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

/**
 * Root holding database packages. Keys are either a bare package name or
 * collection+name+token+version joined together.
 */
public class DBRootPkg {
	private Hashtable<String, DBPackage> DBPackages = new Hashtable<String, DBPackage>();
	private String mSource;
	
	public DBRootPkg() {
		super();
	}

	public DBRootPkg(Collection<MethodCall> methodCalls) {
		if (methodCalls != null) {
			Collection<SQLInfo> colSqlInfo = SQLFinderUtilities.organizeBySQL(methodCalls);
			for (Iterator<SQLInfo> it = colSqlInfo.iterator(); it.hasNext();){
				SQLInfo sqlInfo = it.next();
				if(sqlInfo.isBindable()){
					// Keeps the metadata source of the last bindable SQL only.
					mSource = sqlInfo.getMetadataSource();
					addDBPackage(sqlInfo);
				}
			}
		}
	}

	public void setPackageNames(List<String> packageNames) {
		if (packageNames != null) {
			for (Iterator<String> it = packageNames.iterator(); it.hasNext();) {
				String packageName = it.next();
				if (packageName != null && !(packageName.equals(""))) {
					DBPackage pkg = new DBPackage(packageName);
					// A later duplicate name replaces the earlier package.
					DBPackages.put(packageName, pkg);
				}
			}
		}

	}

	public void addDBPackage(SQLInfo sqlInfo) {
		DatabaseInfo dbInfo;
		DBPackage dbpackage;
		if (sqlInfo.getDatabaseInfo() != null) {
			// Only the first DatabaseInfo decides the package.
			dbInfo = sqlInfo.getDatabaseInfo().iterator().next();
			if (dbInfo.isBindable()) {
				String key, packageName, pkgCollection, pkgToken, pkgVersion;
				packageName = " ";
				pkgCollection = " ";
				pkgToken = " ";
				pkgVersion = " ";

				packageName = dbInfo.getPackageNameRoot();
				pkgCollection = dbInfo.getCollectionId();
				pkgToken = dbInfo.getConToken();
				pkgVersion = dbInfo.getPackageVersion();

				// The parts are joined with a NUL character between them, so different parts never
				// give the same key, and a null part becomes the text "null". The key is never null,
				// so the check below always passes.
				key = (pkgCollection + '\u0000' + packageName + '\u0000' + pkgToken + '\u0000' + pkgVersion);

				if (key != null) {
					dbpackage = DBPackages.get(key);
					if (dbpackage == null) {						
						// The first SQL for a key creates the package. Later SQL with the same key
						// is added to that package.
						dbpackage = new DBPackage(sqlInfo);
						DBPackages.put(key, dbpackage);
					} else {
						dbpackage.addSQLNode(sqlInfo);
					}
				}
			}
		}
	}
	
	
	/**
	 * A null package or a null or empty root name is ignored. The key is the root name, which
	 * differs from the key used by addDBPackage.
	 */
	public void addPackage(DBPackage pkg) {
		String packageName = "";
		if(pkg != null)
		{
			packageName = pkg.getPackageNameRoot();
		}
		if (packageName != null && !(packageName.equals(""))) {
				this.DBPackages.put(packageName, pkg);
		}
	}

	public String getMetadataSource() {
		return mSource;
	}

	public Collection<DBPackage> getDBPackages() {
		return DBPackages.values();
	}

	public boolean isEmpty() {
		return DBPackages.isEmpty();
	}
	
	
}
