package com.ibm.datatools.dsoe.preferences.ui;

import java.util.Properties;

/**
 * A page whose values can be shown either for a project or globally.
 */
public interface IPreferenceProjectPage{
	
	//restore the global properties if the ones being displayed are the project ones
	public Properties restoreGlobal();
	
	//save project properties as global
	public boolean saveAsGlobal(Properties props);

}
