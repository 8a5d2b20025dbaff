/*
 * Project-level root that groups method calls into Java packages by source package name.
 * addJPackage keeps only calls with exactly one source location. It discards project-only
 * operations and query infos that have no class name. Each remaining call goes to a new JPackage
 * or is appended to the existing one for its package. The constructor sends its call through the
 * same filter, so a root can be empty right after construction.
 */
package com.ibm.datatools.javatool.plus.ui.nodes;

import com.ibm.datatools.appmgmt.metadata.finder.MethodCall;
import com.ibm.datatools.appmgmt.common.all.metadata.Constants;
import com.ibm.datatools.appmgmt.common.all.metadata.SourceInfo;
import com.ibm.datatools.appmgmt.common.all.metadata.SourceLocation;
import com.ibm.datatools.appmgmt.common.all.metadata.loader.dataAccess.SourceQueryInfo;

import java.util.Collection;
import java.util.Hashtable;

public class JRootPkg extends ProjectNode {

	private Hashtable<String, JPackage> jPackages = new Hashtable<String, JPackage>();
	private String mSource;

	public JRootPkg(String projectName, MethodCall methodCall) {
		super(projectName, true);
		addJPackage(methodCall);
	}

	public void addJPackage(MethodCall methodCall) {

		JPackage javaPackage = null;

		// A call with zero or several locations is ignored entirely.
		if (projectHasSourceCode(methodCall)) {

			SourceLocation sl = methodCall.getLocation();

			if (sl != null) {
				// projectHasSourceCode has checked that the location holds exactly one entry, so
				// index 0 is that entry.
				SourceInfo srcInfo = sl.get(0);

				if (srcInfo != null) {
					if (srcInfo instanceof SourceQueryInfo) {
						String sqlOperationName = ((SourceQueryInfo)srcInfo).getStatementOperation();						
						if (Constants.SourceOpType.ProjectOnly.getSqlValue().equals(sqlOperationName)) {
							return;	//there is no reason to store any more of these. Discarding.
						}
					}
					// The class name check applies only when srcInfo is a SourceQueryInfo.
					if (srcInfo instanceof SourceQueryInfo && ((SourceQueryInfo)srcInfo).getClassName() ==null) {
						return;	//there is no reason to store any more of these. Discarding.
					}
					String packageName = srcInfo.getPackageName();

					// A call whose source has no package name is dropped.
					if (packageName != null) {
						javaPackage = jPackages.get(packageName);
						if (javaPackage == null) {
							// The first call for a package creates it; later calls with the same
							// package name are added through addSourceNodes.
							javaPackage = new JPackage(packageName, methodCall);
							jPackages.put(packageName, javaPackage);
						} else {
							javaPackage.addSourceNodes(packageName, methodCall);
						}
					}
				}
			}
		}
	}

	private boolean projectHasSourceCode(MethodCall methodCall) {
		boolean hasSource = false;

		// Only a location with exactly one entry counts; a missing location or a size of 0 or 2
		// returns false.
		if (methodCall.getLocation() != null && methodCall.getLocation().size() == 1) {
			hasSource = true;
		}

		return hasSource;
	}

	public boolean hasJavaPackages() {

		return (jPackages.isEmpty() == false);

	}

	public Collection<JPackage> getJPackages() {
		return jPackages.values();
	}

	public String getMetadataSource() {
		return mSource;
	}

	@Override
	public boolean isEmpty() {
		// Gives the same answer as the negation of hasJavaPackages.
		return jPackages.isEmpty();
	}

}
