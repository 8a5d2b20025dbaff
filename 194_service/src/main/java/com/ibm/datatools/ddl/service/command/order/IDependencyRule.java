package com.ibm.datatools.ddl.service.command.order;

import com.ibm.datatools.ddl.service.command.ChangeCommand;
import com.ibm.dbtools.sql.pkey.PKey;

/**
 * A rule that one change command (or any command of a type, or of a type and key) runs after a
 * prerequisite command (or commands of a type, or of a type and key).
 */
public interface IDependencyRule {

	public void addToCache(RuleCache cache);

	public boolean appliesTo(ChangeCommand dep, ChangeCommand preq);

	public ChangeCommand getDependentCommand();

	public Class<? extends ChangeCommand> getDependentType();

	public PKey getDependentPKey();

	public ChangeCommand getPrereqisiteCommand();

	public Class<? extends ChangeCommand> getPrerequisiteType();

	public PKey getPrerequisitePKey();
}
