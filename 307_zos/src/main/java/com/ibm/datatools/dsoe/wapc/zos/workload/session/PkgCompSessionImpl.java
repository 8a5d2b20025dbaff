/*
 * Keeps the state of a package comparison session: the package owners already done, those still
 * pending, and a done ratio. It hands itself to a package comparison processor. Owner lists can be
 * set from a single string or read back as one through the inherited conversion helpers, or set
 * directly as lists. The processor gets the session itself and reaches this state through it.
 */
package com.ibm.datatools.dsoe.wapc.zos.workload.session;

import com.ibm.datatools.dsoe.wapc.common.api.pkg.PkgCompSession;
import com.ibm.datatools.dsoe.wapc.common.workload.AbstractSession;
import com.ibm.datatools.dsoe.wapc.zos.analyze.PackageComparisonProcessor;
import com.ibm.datatools.dsoe.wapc.zos.workload.ComparisonWorkloadImpl;
import com.ibm.datatools.dsoe.wcc.Notifiable;
import com.ibm.datatools.dsoe.wcc.WorkloadProcessor;

import java.util.ArrayList;
import java.util.List;

/**
 * Package Comparison session implementation
 */
public class PkgCompSessionImpl extends AbstractSession implements PkgCompSession
{

	/**
	 * The getter returns this list as-is, so a caller that changes it changes the session's state.
	 */
	protected ArrayList<String> finishedPkgOwners = new ArrayList<String>();
	
	protected ArrayList<String> unfinishedPkgOwners = new ArrayList<String>();
	protected double packageDoneRatio;

	
	public void setPackageDoneRatio(double packageDoneRatio)
	{
		this.packageDoneRatio = packageDoneRatio;
	}
	
	public ArrayList<String> getFinishedPkgOwners()
	{
		return this.finishedPkgOwners;
	}
	
	public double getDoneRatio()
	{
		return this.packageDoneRatio;
	}
	
	public List<String> getUnFinishedPkgOwners()
	{
		return this.unfinishedPkgOwners;
	}
	
	/**
	 * A null workload leaves the existing workload ID unchanged, and only the ID is kept, not the
	 * workload.
	 */
	public void setWorkload(ComparisonWorkloadImpl workload)
	{
		if (workload != null)
		{
			this.workloadID = workload.getID();
		}
	}
	
	/**
	 * Set finished owner list (string)
	 * @param pkgOwners
	 */
	public void setFinishedPkgOwners(String pkgOwners)
	{
		// Replaces the whole list rather than adding to it.
		this.finishedPkgOwners = transStringToList(pkgOwners);
	}
	
	/**
	 * Set unfinished owner list (string)
	 * @param pkgOwners
	 */
	public void setUnfinishedPkgOwners(String pkgOwners)
	{
		this.unfinishedPkgOwners = transStringToList(pkgOwners);
	}
	
	
	/**
	 * Set unfinished owner list (owner list)
	 * @param unfinishedPkgOwners
	 */
	public void setUnfinishedPkgOwners(ArrayList<String> unfinishedPkgOwners)
	{
		// Stores the caller's list itself, so later changes the caller makes to it show through
		// here.
		this.unfinishedPkgOwners = unfinishedPkgOwners;
	}
	
	/**
	 * Get finished owner string
	 * @return
	 */
	public String getFinishedOwnerList()
	{
		return this.transListToString(this.finishedPkgOwners);
	}
	
	/**
	 * Get unfinished owner string
	 * @return
	 */
	public String getUnFinishedOwnerList()
	{
		return this.transListToString(this.unfinishedPkgOwners);
	}
	
	public String toString()
	{
		StringBuilder sb = new StringBuilder();
		sb.append("id=").append(this.sessionID).append(";wlid=").append(this.workloadID).append(";start_time=").append(this.startTime).append(";endTime=").append(this.endTime)
			.append(";userid=").append(this.userID).append(";clientID=").append(this.getClientID())
			.append(";status=").append(this.status.name())
			.append(";owner_list=").append(this.unfinishedPkgOwners)
			.append(";package_done_ratio=").append(this.packageDoneRatio);
			return sb.toString();
	}
	
	public WorkloadProcessor getBackGroundProcessor() 
	{
		return new PackageComparisonProcessor(this);
	}

	public WorkloadProcessor getForegroundProcessor(Notifiable notifiable) 
	{
		// The notifiable is unused; both factory methods build the same processor from this
		// session.
		return new PackageComparisonProcessor(this);
	}

}
