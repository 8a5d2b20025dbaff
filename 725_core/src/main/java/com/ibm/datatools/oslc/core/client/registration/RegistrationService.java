package com.ibm.datatools.oslc.core.client.registration;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

import com.ibm.datatools.oslc.core.client.content.IOSLCContainerProvider;
import com.ibm.datatools.oslc.core.client.content.IOSLCContentProvider;
import com.ibm.datatools.oslc.core.client.event.EventListener;
import com.ibm.datatools.oslc.core.client.event.IEventProvider;
import com.ibm.datatools.oslc.core.client.model.Container;
import com.ibm.datatools.oslc.core.client.model.Item;
import com.ibm.datatools.oslc.core.client.model.Preferences;
import com.ibm.datatools.oslc.core.client.model.ServerStatus;
import com.ibm.datatools.oslc.core.client.util.OSLCLogger;

/**
 * Publishes the client's items to the server: the container, content and event providers are read
 * from this plug-in's extension points; each item an event provider reports is described by the
 * content provider it names and sent (HTTP PUT of its RDF/XML to
 * {base URI}/oslc/data/{content provider}/{item ID}, signed in as the preferences' user) while the
 * server is active and connected.
 */
public class RegistrationService implements EventListener {

	public static final String PLUGIN_ID = "com.ibm.datatools.oslc.core";

	private static final RegistrationService INSTANCE = new RegistrationService();
	private static final OSLCLogger logger = OSLCLogger.getInstance();

	private final List<IOSLCContainerProvider> containerProviders = new ArrayList<IOSLCContainerProvider>();
	private final Map<String, IOSLCContentProvider> contentProviders = new HashMap<String, IOSLCContentProvider>();
	private final List<IEventProvider> eventProviders = new ArrayList<IEventProvider>();
	private boolean started;

	public static RegistrationService getInstance() {
		return INSTANCE;
	}

	/** Reads the providers (once) and listens to the event providers. */
	public synchronized void startService() {
		if (started) {
			return;
		}
		started = true;
		IExtensionRegistry registry = Platform.getExtensionRegistry();
		if (registry != null) {
			for (IConfigurationElement e : registry.getConfigurationElementsFor(PLUGIN_ID, "containerProvider")) {
				Object o = create(e);
				if (o instanceof IOSLCContainerProvider) {
					containerProviders.add((IOSLCContainerProvider) o);
				}
			}
			for (IConfigurationElement e : registry.getConfigurationElementsFor(PLUGIN_ID, "contentProvider")) {
				Object o = create(e);
				if (o instanceof IOSLCContentProvider) {
					contentProviders.put(e.getAttribute("id"), (IOSLCContentProvider) o);
				}
			}
			for (IConfigurationElement e : registry.getConfigurationElementsFor(PLUGIN_ID, "eventProvider")) {
				Object o = create(e);
				if (o instanceof IEventProvider) {
					eventProviders.add((IEventProvider) o);
				}
			}
		}
		for (IEventProvider provider : eventProviders) {
			for (Item item : getItems()) {
				provider.addItem(item);
			}
			provider.addEventListener(this);
		}
	}

	private static Object create(IConfigurationElement e) {
		try {
			return e.createExecutableExtension("class");
		} catch (CoreException ex) {
			logger.severe(ex.getMessage());
			return null;
		}
	}

	/** Adds providers besides those of the extension points. */
	public synchronized void addProviders(IOSLCContainerProvider containerProvider, String contentProviderId,
			IOSLCContentProvider contentProvider) {
		if (containerProvider != null) {
			containerProviders.add(containerProvider);
		}
		if (contentProvider != null) {
			contentProviders.put(contentProviderId, contentProvider);
		}
	}

	/** The items of every container of every container provider. */
	public synchronized List<Item> getItems() {
		List<Item> items = new ArrayList<Item>();
		for (IOSLCContainerProvider provider : containerProviders) {
			for (Container container : provider.getContainers()) {
				for (Item item : provider.getItems(container)) {
					items.add(item);
				}
			}
		}
		return items;
	}

	/** The item's RDF/XML from its content provider, or null when none is registered. */
	public String getContent(Item item) {
		IOSLCContentProvider provider = contentProvider(item.getContentProviderId());
		return provider == null ? null : provider.getContent(item);
	}

	public String getStub(Item item) {
		IOSLCContentProvider provider = contentProvider(item.getContentProviderId());
		return provider == null ? null : provider.getStub(item);
	}

	private synchronized IOSLCContentProvider contentProvider(String id) {
		return contentProviders.get(id);
	}

	/** A changed item is published again. */
	public void update(Item item) {
		if (item != null) {
			publish(item);
		}
	}

	/**
	 * Sends the item's description to the server. Nothing is sent unless the server is active,
	 * connected and has a base URI, or when the item has no content.
	 * 
	 * @return the server's HTTP answer, or -1 when nothing was sent
	 */
	public int publish(Item item) {
		Preferences prefs = Preferences.getInstance();
		if (prefs.getServerStatus() != ServerStatus.ACTIVE || !prefs.isConnected() || prefs.getBaseURI().length() == 0) {
			return -1;
		}
		String rdf = getContent(item);
		if (rdf == null) {
			return -1;
		}
		String base = prefs.getBaseURI();
		if (base.endsWith("/")) {
			base = base.substring(0, base.length() - 1);
		}
		try {
			URL url = new URL(base + "/oslc/data/" + URLEncoder.encode(item.getContentProviderId(), "UTF-8").replace("+", "%20") + "/"
					+ URLEncoder.encode(item.getItemId(), "UTF-8").replace("+", "%20"));
			HttpURLConnection http = (HttpURLConnection) url.openConnection();
			http.setRequestMethod("PUT");
			http.setDoOutput(true);
			http.setRequestProperty("Content-Type", "application/rdf+xml; charset=UTF-8");
			String password = prefs.getPassword() == null ? "" : prefs.getPassword();
			http.setRequestProperty("Authorization", "Basic " + Base64.getEncoder()
					.encodeToString((prefs.getUserId() + ":" + password).getBytes(StandardCharsets.UTF_8)));
			OutputStream out = http.getOutputStream();
			try {
				out.write(rdf.getBytes(StandardCharsets.UTF_8));
			} finally {
				out.close();
			}
			int code = http.getResponseCode();
			http.disconnect();
			if (code >= 400) {
				logger.warning("[Publish] " + item + ": " + code);
			}
			return code;
		} catch (IOException e) {
			prefs.setServerStatus(ServerStatus.INACTIVE_UNREACHABLE);
			logger.severe("[Publish] " + item + ": " + e.getMessage());
			return -1;
		}
	}
}
