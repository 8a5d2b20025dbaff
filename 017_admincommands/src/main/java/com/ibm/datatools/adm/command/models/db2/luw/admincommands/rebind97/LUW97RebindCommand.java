/*
 * Extends the rebind command model with one extra enumerated ApReuseType setting, read and written
 * through a getter and setter pair.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.rebind97;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.rebind.LUWRebindCommand;

public interface LUW97RebindCommand extends LUWRebindCommand {
	public LUWApReuseType getApReuseType();

	public void setApReuseType(LUWApReuseType newApReuseType);
}
