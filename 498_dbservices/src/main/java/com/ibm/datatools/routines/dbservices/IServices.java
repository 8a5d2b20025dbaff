package com.ibm.datatools.routines.dbservices;

import com.ibm.datatools.routines.dbservices.util.Connectable;
import org.eclipse.datatools.modelbase.sql.routines.Routine;

/**
 * What every database service offers its callers: the routine it works on, the connecter that
 * opens its connections, and the listeners that receive its action events and messages.
 */
public interface IServices {

	public void setConnecter(Connectable connecter);

	public Connectable getConnecter();

	public Routine getRoutine();

	public void setRoutine(Routine aRoutine);

	public void addListener(IActionListener listener);

	public void removeListener(IActionListener listener);

	public void putMessage(int status, String message);
}
