package com.ibm.datatools.newlauncher.wizards;

import static org.junit.jupiter.api.Assertions.assertFalse;

import java.lang.reflect.Proxy;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.jface.wizard.IWizard;
import org.junit.jupiter.api.Test;

/** A launched wizard made to be handed its data still gets its pages added when the launcher turns to it. */
class NewLauncherElementTest {

	@Test
	void aWizardMadeWithoutItsPagesIsNotCreatedContent() {
		IWizard wizard = (IWizard) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] { IWizard.class },
				(proxy, method, args) -> method.getName().equals("getPageCount") ? Integer.valueOf(0) : null);
		IConfigurationElement config = (IConfigurationElement) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class[] { IConfigurationElement.class }, (proxy, method, args) -> wizard);
		NewLauncherElement element = new NewLauncherElement(config);
		element.getWizard();
		assertFalse(element.isContentCreated());
	}
}
