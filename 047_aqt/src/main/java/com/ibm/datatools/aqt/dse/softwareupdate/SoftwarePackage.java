/*
 * Wraps a deployable package model object together with a deployment state, which starts as
 * DEPLOYABLE and can be changed through setState; the details view reads that state to choose a
 * heading. The nested comparator orders wrappers by the target's NLS string and breaks ties with
 * SourceOrTargetVersionComparator on the package information.
 */
package com.ibm.datatools.aqt.dse.softwareupdate;

import com.ibm.datatools.aqt.isaomodel2.SDeployablePackage;
import com.ibm.datatools.aqt.isaomodel2.SourceOrTargetVersionComparator;

import java.util.Comparator;

/**
 * This class represents a package to deploy or installed in the installation
 * area or elsewhere or already deployed.
 * 
 */
public class SoftwarePackage {
	private final SDeployablePackage mDeployablePackage;
	private State mState = State.DEPLOYABLE;

	public SoftwarePackage(final SDeployablePackage mDeployablePackage) {
		this.mDeployablePackage = mDeployablePackage;
	}

	public State getState() {
		return mState;
	}

	public void setState(final State mState) {
		this.mState = mState;
	}

	public SDeployablePackage getDeployablePackage() {
		return mDeployablePackage;
	}

	public enum State {
		DEPLOYABLE, ALREADY_DEPLOYED, OLDER_THAN_ACTIVE;

		/**
		 * Compares with equals against each argument; an empty argument list gives false.
		 */
		public boolean isOneOf(final State... states) {
			for (final State state : states) {
				if (this.equals(state)) {
					return true;
				}
			}
			return false;
		}
	}

	public static class SoftwarePackageComparator implements Comparator<SoftwarePackage> {
		private final SourceOrTargetVersionComparator vc = new SourceOrTargetVersionComparator();

		public int compare(final SoftwarePackage o1, final SoftwarePackage o2) {
			// Text order of the component name comes first, so versions are compared only within
			// one component.
			int result = o1.getDeployablePackage().getTarget().getNlsString().compareTo(
					o2.getDeployablePackage().getTarget().getNlsString());
			if (result == 0) {
				result = vc.compare(o1.getDeployablePackage().getInformation(), o2.getDeployablePackage()
						.getInformation());
			}
			return result;
		}

	}

}
