package com.ibm.datatools.routines.dbservices;

import com.ibm.db.models.db2.DB2Jar;
import com.ibm.db.models.db2.zSeries.ZSeriesRoutineExtOptions;

/**
 * Options of dropping a routine from the server: whether the routine's package (on DB2 for z/OS,
 * the one its package options name) is dropped instead of the routine, and the jar of a Java
 * procedure.
 */
public class DropOptions extends ServiceOptions {
	protected boolean myDropPackage;
	protected ZSeriesRoutineExtOptions myPackageExtOptions;
	protected DB2Jar myProcJar;

	public boolean isDropPackage() {
		return myDropPackage;
	}

	public void setDropPackage(boolean dropPackage) {
		myDropPackage = dropPackage;
	}

	public ZSeriesRoutineExtOptions getPackageExtOptions() {
		return myPackageExtOptions;
	}

	public void setPackageExtOptions(ZSeriesRoutineExtOptions packageExtOptions) {
		myPackageExtOptions = packageExtOptions;
	}

	public DB2Jar getProcJar() {
		return myProcJar;
	}

	public void setProcJar(DB2Jar procJar) {
		myProcJar = procJar;
	}
}
