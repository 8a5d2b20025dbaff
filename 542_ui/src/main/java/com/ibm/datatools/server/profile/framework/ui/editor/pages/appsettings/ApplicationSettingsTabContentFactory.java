/*
 * Picks the platform-specific tab content from the product and version strings, both parsed by
 * DB2Version. Within each product family the versions are tested newest first, so the first
 * isAtLeast test that passes decides the class. For example, a UNO 9.5 profile fails isAtLeast(9,
 * 7), passes isAtLeast(9, 5) and gets Luw95. A family is matched only through the first product
 * check it passes, so later product branches are not tried. Each constructor builds its controls
 * under parent at once, because the base constructor calls createControls. Any product or version
 * left unmatched falls through to the default content, so a non-null object is always returned.
 */
package com.ibm.datatools.server.profile.framework.ui.editor.pages.appsettings;

import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.server.profile.framework.ui.editor.pages.appsettings.db2.I53ApplicationSettingsTabContent;
import com.ibm.datatools.server.profile.framework.ui.editor.pages.appsettings.db2.I54ApplicationSettingsTabContent;
import com.ibm.datatools.server.profile.framework.ui.editor.pages.appsettings.db2.Luw82ApplicationSettingsTabContent;
import com.ibm.datatools.server.profile.framework.ui.editor.pages.appsettings.db2.Luw91ApplicationSettingsTabContent;
import com.ibm.datatools.server.profile.framework.ui.editor.pages.appsettings.db2.Luw95ApplicationSettingsTabContent;
import com.ibm.datatools.server.profile.framework.ui.editor.pages.appsettings.db2.Luw97ApplicationSettingsTabContent;
import com.ibm.datatools.server.profile.framework.ui.editor.pages.appsettings.db2.Z81ApplicationSettingsTabContent;
import com.ibm.datatools.server.profile.framework.ui.editor.pages.appsettings.db2.Z91ApplicationSettingsTabContent;
import com.ibm.datatools.server.profile.framework.ui.editor.pages.appsettings.derby.DerbyApplicationSettingsTabContent;
import com.ibm.datatools.server.profile.framework.ui.editor.pages.appsettings.ids.IDSApplicationSettingsTabContent;
import com.ibm.datatools.server.profile.framework.ui.editor.pages.appsettings.oracle.OracleApplicationSettingsTabContent;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.widgets.FormToolkit;

public class ApplicationSettingsTabContentFactory {
	public static ApplicationSettingsTabContent createApplicationSettingsTabContent(
			String productString,
			String versionString,
			FormToolkit toolkit,
			IManagedForm managedForm,
			Composite parent,
			int style) {
		ApplicationSettingsTabContent tabContent = null;
		
		DB2Version version = new DB2Version(productString, versionString);
		
		if(version.isDB390()){
			// isAtLeast(9) takes version 9 and every later z version. 8.x falls to Z81, and
			// anything older matches neither branch and ends up with the default content.
			if(version.isAtLeast(9)){
			    tabContent = new Z91ApplicationSettingsTabContent(toolkit, managedForm, parent, style);
			}else if(version.isAtLeast(8)){
			    tabContent = new Z81ApplicationSettingsTabContent(toolkit, managedForm, parent, style);
			}
		}else if(version.isUNO()){
			// The thresholds go 9.7, 9.5, 9.1, 8.2. A 9.2 profile therefore takes Luw91, and 8.1
			// or lower takes none of them.
			if(version.isAtLeast(9, 7)){
			    tabContent = new Luw97ApplicationSettingsTabContent(toolkit, managedForm, parent, style);
			}else if(version.isAtLeast(9, 5)){
			    tabContent = new Luw95ApplicationSettingsTabContent(toolkit, managedForm, parent, style);
			}else if(version.isAtLeast(9, 1)){
			    tabContent = new Luw91ApplicationSettingsTabContent(toolkit, managedForm, parent, style);
			}
			else if(version.isAtLeast(8, 2)){
			    tabContent = new Luw82ApplicationSettingsTabContent(toolkit, managedForm, parent, style);
			}
		}else if(version.isOracle()){
			tabContent = new OracleApplicationSettingsTabContent(toolkit, managedForm, parent, style);
		}else if (version.isDB400()){
		    // iSeries needs at least 5.3. A 5.2 profile skips both branches and gets the default
		    // content.
		    if (version.isAtLeast(5, 4)){
		    	tabContent = new I54ApplicationSettingsTabContent(toolkit, managedForm, parent, style);
		    } else if (version.isAtLeast(5, 3)) {
		    	tabContent = new I53ApplicationSettingsTabContent(toolkit, managedForm, parent, style);
		    }
		} else if (version.isIDS()){
			tabContent = new IDSApplicationSettingsTabContent(toolkit, managedForm, parent, style);
		}else if (version.isDerby()){
			tabContent = new DerbyApplicationSettingsTabContent(toolkit, managedForm, parent, style);
		}
		
		// This null catches unmatched versions inside a known family as well as unknown products.
		if(tabContent == null){
			tabContent = new DefaultApplicationSettingsTabContent(toolkit, managedForm, parent, style);
		}
		return tabContent;
	}
}
