package com.ibm.datatools.databridge.core.execute;

import com.ibm.datatools.databridge.core.Activator;
import com.ibm.datatools.databridge.core.Messages;
import com.ibm.datatools.databridge.interfaces.IDataBridge;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.Platform;
import org.eclipse.osgi.util.NLS;

/**
 * Runs the data bridges that plug-ins contribute to the bridges extension point: a request names
 * a bridge by its id (did) and, optionally, its version (dversion); the bridge's answer is sent
 * back as XML, one entry element a key.
 */
public class ExecuteManager {

	public static final String EXTENSION_POINT_ID = "bridges"; //$NON-NLS-1$

	private final List<IConfigurationElement> bridges = new ArrayList<IConfigurationElement>();

	/**
	 * Reads the contributed bridges from the extension registry.
	 */
	public void init() {
		bridges.clear();
		IExtensionPoint point = Platform.getExtensionRegistry().getExtensionPoint(Activator.PLUGIN_ID, EXTENSION_POINT_ID);
		if (point == null) return;
		for (IConfigurationElement element : point.getConfigurationElements()) {
			if ("bridge".equals(element.getName())) { //$NON-NLS-1$
				bridges.add(element);
			}
		}
	}

	public String executes(String did, String dversion, Map<String, String[]> data) {
		IConfigurationElement element = find(did, dversion);
		if (element == null) {
			return error(NLS.bind(Messages.CDJDB0002E, did, dversion == null ? "" : dversion)); //$NON-NLS-1$
		}
		Map<String, String> answer;
		try {
			IDataBridge bridge = (IDataBridge) element.createExecutableExtension("class"); //$NON-NLS-1$
			answer = bridge.execute(data);
		} catch (Throwable e) {
			return error(NLS.bind(Messages.CDJDB0003E, did, e.getMessage() == null ? e.toString() : e.getMessage()));
		}
		StringBuilder xml = new StringBuilder("<?xml version=\"1.0\"?><result>"); //$NON-NLS-1$
		if (answer != null) {
			for (Map.Entry<String, String> entry : new TreeMap<String, String>(answer).entrySet()) {
				xml.append("<entry key=\"").append(escape(entry.getKey())).append("\">") //$NON-NLS-1$ //$NON-NLS-2$
						.append(escape(entry.getValue())).append("</entry>"); //$NON-NLS-1$
			}
		}
		return xml.append("</result>").toString(); //$NON-NLS-1$
	}

	/**
	 * The bridge of the given id; without a version the first one contributed under the id.
	 */
	private IConfigurationElement find(String did, String dversion) {
		for (IConfigurationElement element : bridges) {
			if (did.equals(element.getAttribute("id")) //$NON-NLS-1$
					&& (dversion == null || dversion.equals(element.getAttribute("version")))) { //$NON-NLS-1$
				return element;
			}
		}
		return null;
	}

	private static String error(String message) {
		return "<?xml version=\"1.0\"?><result><error>" + escape(message) + "</error></result>"; //$NON-NLS-1$ //$NON-NLS-2$
	}

	private static String escape(String text) {
		if (text == null) return ""; //$NON-NLS-1$
		StringBuilder b = new StringBuilder(text.length());
		for (char c : text.toCharArray()) {
			switch (c) {
			case '<': b.append("&lt;"); break; //$NON-NLS-1$
			case '>': b.append("&gt;"); break; //$NON-NLS-1$
			case '&': b.append("&amp;"); break; //$NON-NLS-1$
			case '"': b.append("&quot;"); break; //$NON-NLS-1$
			default: b.append(c);
			}
		}
		return b.toString();
	}
}
