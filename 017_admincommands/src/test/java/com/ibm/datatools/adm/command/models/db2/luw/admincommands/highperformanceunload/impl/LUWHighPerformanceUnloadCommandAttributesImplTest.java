/*
 * Records every notification an attributes object sends, through an EMF adapter added to its
 * adapter list. It then checks that setting the Windows server flag reports that flag's own
 * structural feature from the package.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommandPackage;

/** Change notifications of the high performance unload attributes. */
public class LUWHighPerformanceUnloadCommandAttributesImplTest {

	@Test
	public void settingAFlagNotifiesItsOwnFeature() {
		LUWHighPerformanceUnloadCommandAttributes attributes = LUWHighPerformanceUnloadCommandFactory.eINSTANCE.createLUWHighPerformanceUnloadCommandAttributes();
		final List<Notification> received = new ArrayList<Notification>();
		// The adapter must be attached before the setter runs, since EMF delivers notifications
		// only to the adapters in eAdapters at that moment.
		attributes.eAdapters().add(new AdapterImpl() {
			@Override
			public void notifyChanged(Notification notification) {
				received.add(notification);
			}
		});
		attributes.setDatabaseServerOSWindows(true);
		// Only the first notification received is checked, and get(0) throws if the setter sent
		// none.
		assertEquals(LUWHighPerformanceUnloadCommandPackage.eINSTANCE.getLUWHighPerformanceUnloadCommandAttributes_DatabaseServerOSWindows(),
				received.get(0).getFeature());
	}
}
