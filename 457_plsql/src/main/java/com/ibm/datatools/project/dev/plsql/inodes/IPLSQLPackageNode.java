package com.ibm.datatools.project.dev.plsql.inodes;

import com.ibm.datatools.project.dev.plsql.folders.PLSQLPackagesFolder;
import com.ibm.datatools.project.dev.plsql.nodes.PLSQLPackageNode;
import com.ibm.db.models.oracle.OraclePackage;

/** A PL/SQL package in a data development project's PL/SQL packages folder. */
public interface IPLSQLPackageNode extends IPLSQLRoutineNode {

	OraclePackage getPackage();

	void setPackage(OraclePackage oraclePackage);

	/** The packages folder that holds the node. */
	PLSQLPackagesFolder getParentPackagesFolder(PLSQLPackageNode pkgNode);
}
