package com.ibm.datatools.internal.core.resource;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.ILog;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.enablement.ibm.util.ModelVersion;
import org.eclipse.datatools.enablement.ibm.util.ModelVersionUtil;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.XMLHelper;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.emf.ecore.xmi.impl.XMIHelperImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;

import com.ibm.datatools.core.forwardmigration.DataModelResourceHandler;

/**
 * The XMI resource of the data model files (physical .dbm, logical .ldm, naming .ndm ...).
 * Objects keep their XMI ids (UUIDs), so references between model files survive edits, and the
 * files are written in UTF-8.
 * <p>
 * A file carries the {@link ModelVersion} it was saved with, as the version's URI (the data tools
 * platform's model version URIs) in the processing instruction
 * <code>&lt;?dataModel version="URI"?&gt;</code> after the XML declaration. On load the version
 * is read, the listeners of <code>modelVersionListeners</code> are told it, and the handlers of
 * <code>com.ibm.datatools.core.forwardmigration.dataModelResourceHandlers</code> bring an older
 * model up to the current one. A save writes the current version.
 */
public class DataModelResource extends XMIResourceImpl {

	private static final String PLUGIN_ID = "com.ibm.datatools.internal.core.resource"; //$NON-NLS-1$

	private static final String LISTENERS_POINT = PLUGIN_ID + ".modelVersionListeners"; //$NON-NLS-1$

	private static final String HANDLERS_POINT = "com.ibm.datatools.core.forwardmigration.dataModelResourceHandlers"; //$NON-NLS-1$

	/** The first model version URI in a file's head. */
	private static final Pattern VERSION_MARK = Pattern.compile(Pattern.quote(ModelVersionUtil.PREFIX) + "[^\"'\\s<>]*"); //$NON-NLS-1$

	/** How far into a file its version is looked for. */
	private static final int PROLOGUE = 4096;

	/** A model not read from a file is of the current version. */
	private ModelVersion version = ModelVersion.CURRENT_VERSION;

	/** While loading: the features the file gave each object. */
	private Map<EObject, Set<EStructuralFeature>> loadedFeatures;

	/** After loading: the features the file gave, by the object's XMI id. */
	private Map<String, Set<EStructuralFeature>> explicitFeatures = new HashMap<String, Set<EStructuralFeature>>();

	public DataModelResource() {
		super();
		initOptions();
	}

	public DataModelResource(URI uri) {
		super(uri);
		initOptions();
	}

	private void initOptions() {
		getDefaultSaveOptions().put(XMLResource.OPTION_ENCODING, "UTF-8"); //$NON-NLS-1$
		// the file is written only once the whole model is saved: a save that fails leaves it as it was
		getDefaultSaveOptions().put(Resource.OPTION_SAVE_ONLY_IF_CHANGED, Resource.OPTION_SAVE_ONLY_IF_CHANGED_MEMORY_BUFFER);
		getDefaultLoadOptions().put(XMLResource.OPTION_DEFER_IDREF_RESOLUTION, Boolean.TRUE);
	}

	protected boolean useUUIDs() {
		return true;
	}

	/** The model version of the file this resource was loaded from or last saved to. */
	public ModelVersion getVersion() {
		return version;
	}

	/**
	 * Whether the file this resource was loaded from gave the object's feature a value of its own
	 * (a value equal to the default that the file left out is not explicitly set).
	 */
	public boolean isExplicitlySet(EObject object, EStructuralFeature feature) {
		String id = getID(object);
		Set<EStructuralFeature> features = id == null ? null : explicitFeatures.get(id);
		return features != null && features.contains(feature);
	}

	protected XMLHelper createXMLHelper() {
		return new XMIHelperImpl(this) {
			public void setValue(EObject object, EStructuralFeature feature, Object value, int position) {
				super.setValue(object, feature, value, position);
				if (loadedFeatures != null) {
					Set<EStructuralFeature> features = loadedFeatures.get(object);
					if (features == null) {
						features = new HashSet<EStructuralFeature>();
						loadedFeatures.put(object, features);
					}
					features.add(feature);
				}
			}
		};
	}

	public void doLoad(InputStream inputStream, Map<?, ?> options) throws IOException {
		byte[] bytes = inputStream.readAllBytes();
		String prologue = new String(bytes, 0, Math.min(bytes.length, PROLOGUE), StandardCharsets.ISO_8859_1);
		Matcher mark = VERSION_MARK.matcher(prologue);
		String versionText = mark.find() ? mark.group() : null;
		// a file without a version is older than versions: its version is unknown
		version = versionText == null ? ModelVersion.UNKNOWN : ModelVersionUtil.uriToModelVersion(versionText);

		loadedFeatures = new IdentityHashMap<EObject, Set<EStructuralFeature>>();
		explicitFeatures = new HashMap<String, Set<EStructuralFeature>>();
		try {
			super.doLoad(new ByteArrayInputStream(bytes), options);
			for (Map.Entry<EObject, Set<EStructuralFeature>> entry : loadedFeatures.entrySet()) {
				String id = getID(entry.getKey());
				if (id != null) {
					explicitFeatures.put(id, entry.getValue());
				}
			}
		} finally {
			loadedFeatures = null;
		}

		if (Platform.isRunning()) {
			for (Object listener : contributions(LISTENERS_POINT, "listener", null)) { //$NON-NLS-1$
				((IModelVersionListener) listener).loadedModelVersion(version, getURI(), versionText);
			}
			// a handler that names a vendor is for the models of that vendor's databases only
			for (Object handler : contributions(HANDLERS_POINT, "handler", vendor())) { //$NON-NLS-1$
				((DataModelResourceHandler) handler).postLoad(this);
			}
		}
	}

	/** Saves, telling the {@link SaveListener}'s listeners of this resource before and after. */
	public void save(Map<?, ?> options) throws IOException {
		SaveListener.INSTANCE.savingStart(this);
		try {
			super.save(options);
		} finally {
			SaveListener.INSTANCE.savingEnd(this);
		}
	}

	public void doSave(OutputStream outputStream, Map<?, ?> options) throws IOException {
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		super.doSave(buffer, options);
		byte[] bytes = buffer.toByteArray();
		// after the XML declaration, where there is one
		int start = 0;
		String head = new String(bytes, 0, Math.min(bytes.length, PROLOGUE), StandardCharsets.ISO_8859_1);
		if (head.startsWith("<?xml")) { //$NON-NLS-1$
			start = head.indexOf("?>") + 2; //$NON-NLS-1$
		}
		outputStream.write(bytes, 0, start);
		String lineSeparator = start > 0 ? "\n" : ""; //$NON-NLS-1$ //$NON-NLS-2$
		String mark = lineSeparator + "<?dataModel version=\"" + ModelVersion.CURRENT_VERSION.getURIString() + "\"?>" //$NON-NLS-1$ //$NON-NLS-2$
				+ (start > 0 ? "" : "\n"); //$NON-NLS-1$ //$NON-NLS-2$
		outputStream.write(mark.getBytes(StandardCharsets.US_ASCII));
		outputStream.write(bytes, start, bytes.length - start);
		version = ModelVersion.CURRENT_VERSION;
	}

	/** The vendor of the database the model holds ("" where it holds none). */
	private String vendor() {
		for (Object root : getContents()) {
			if (root instanceof Database && ((Database) root).getVendor() != null) {
				return ((Database) root).getVendor();
			}
		}
		return ""; //$NON-NLS-1$
	}

	/**
	 * The objects made from the class attribute of the extension point's elements of that name;
	 * where a vendor is given, of those only that name no vendor or that one.
	 */
	private static List<Object> contributions(String point, String element, String vendor) {
		List<Object> objects = new ArrayList<Object>();
		for (IConfigurationElement config : Platform.getExtensionRegistry().getConfigurationElementsFor(point)) {
			String forVendor = config.getAttribute("vendor"); //$NON-NLS-1$
			if (element.equals(config.getName()) && (vendor == null || forVendor == null || forVendor.equals(vendor))) {
				try {
					objects.add(config.createExecutableExtension("class")); //$NON-NLS-1$
				} catch (CoreException e) {
					ILog.of(DataModelResource.class).log(new Status(Status.ERROR, PLUGIN_ID, e.getMessage(), e));
				}
			}
		}
		return objects;
	}
}
