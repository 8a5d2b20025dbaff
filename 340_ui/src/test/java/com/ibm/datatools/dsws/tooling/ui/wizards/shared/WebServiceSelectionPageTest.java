package com.ibm.datatools.dsws.tooling.ui.wizards.shared;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.dsws.tooling.ui.folders.WebServiceFolder;

/** The web services checked on the page are known after its wizard closed (Add to Web Service deploys them then). */
class WebServiceSelectionPageTest {

	@Test
	void checkedServicesAfterThePageIsDisposed() {
		WebServiceFolder service = new WebServiceFolder() {
			public String getDisplayName() {
				return "ShopService"; //$NON-NLS-1$
			}
		};
		List<WebServiceFolder> services = new ArrayList<WebServiceFolder>(List.of(service));
		WebServiceSelectionPage page = new WebServiceSelectionPage(null, "services"); //$NON-NLS-1$
		page.setServices(services, new ArrayList<WebServiceFolder>(services));
		Shell shell = new Shell(Display.getDefault());
		page.createControl(shell);
		shell.dispose();
		assertEquals(List.of(service), page.getSelectedWebServices());
	}
}
