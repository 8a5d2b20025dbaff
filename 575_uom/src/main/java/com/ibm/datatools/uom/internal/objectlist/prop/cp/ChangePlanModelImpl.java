/*
 * Holds one change plan of a database together with display values copied out of it. setChangePlan
 * reads the plan's id, name, number of user changes, creation and deployment timestamps and status
 * into fields, and the getters return those copies. Each setter overwrites one copy without
 * touching the plan, so a later setChangePlan replaces them again. The modifier and ticket values
 * are filled only through their own setters.
 */
package com.ibm.datatools.uom.internal.objectlist.prop.cp;

import com.ibm.datatools.changeplan.model.ChangePlan;
import com.ibm.datatools.uom.modeler.properties.changeplan.IChangePlanModel;

import java.sql.Date;

import org.eclipse.datatools.modelbase.sql.schema.Database;

/**
 * A change plan of a database as the object list shows it (a row of the database's change plan folder): its
 * name, number of changes, creation and deployment dates and status come from the plan.
 */
public class ChangePlanModelImpl implements IChangePlanModel {

	private final Database parent;
	private ChangePlan changePlan;
	private String id;
	private String name;
	private String impact;
	private Date dateCreate;
	private Date daterun;
	private String status;
	private String modifier;
	private String ticket;

	public ChangePlanModelImpl(Database parent, ChangePlan changePlan) {
		this.parent = parent;
		// Going through setChangePlan fills the copied values at construction.
		setChangePlan(changePlan);
	}

	public void setChangePlan(ChangePlan cp) {
		this.changePlan = cp;
		// A null plan clears only the plan reference; values copied from an earlier plan stay in
		// place.
		if (cp == null)
			return;
		this.id = cp.getPlanId();
		this.name = cp.getName();
		// Impact is the change count as text, e.g. a plan with 3 user changes gives "3".
		this.impact = String.valueOf(cp.getUserChanges().size());
		this.dateCreate = cp.getCreatedTimestamp();
		this.daterun = cp.getDeployedTimestamp();
		// The status enum constant's name, or null when the plan has no status.
		this.status = cp.getStatus() == null ? null : cp.getStatus().name();
	}

	public ChangePlan getChangePlan() {
		return changePlan;
	}

	public Database getParent() {
		return parent;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getId() {
		return id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setImpact(String impact) {
		this.impact = impact;
	}

	public String getImpact() {
		return impact;
	}

	public void setDateCreate(Date create) {
		this.dateCreate = create;
	}

	public Date getDateCreate() {
		return dateCreate;
	}

	public Date getDaterun() {
		return daterun;
	}

	public void setDaterun(Date daterun) {
		this.daterun = daterun;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getModifier() {
		return modifier;
	}

	public void setModifier(String modifier) {
		this.modifier = modifier;
	}

	public String getTicket() {
		return ticket;
	}

	public void setTicket(String desc) {
		this.ticket = desc;
	}

	public String toString() {
		return name;
	}
}
