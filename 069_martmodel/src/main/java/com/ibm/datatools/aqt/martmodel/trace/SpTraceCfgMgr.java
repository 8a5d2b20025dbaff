package com.ibm.datatools.aqt.martmodel.trace;

import com.ibm.datatools.aqt.martmodel.Activator;
import com.ibm.datatools.aqt.martmodel.CControlCommand;
import com.ibm.datatools.aqt.martmodel.CTraceConfig;
import com.ibm.datatools.aqt.martmodel.DocumentRoot;
import com.ibm.datatools.aqt.martmodel.MartFactory;
import com.ibm.datatools.aqt.martmodel.util.MartResourceImpl;
import com.ibm.datatools.aqt.martmodel.util.MartXMLProcessor;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

import org.eclipse.core.runtime.IPath;

/**
 * This class manages the trace config objects.<br>
 * The trace configs are read from files in the plugin's state location
 * (see {@link Activator}).
 * Each file name is composed of a prefix (see {@link #FILE_NAME_PREFIX}), followed by
 * the ID of the catalog, a '-', the name of the artifact (mart, resource
 * group), and a suffix (see {@link #FILE_NAME_SUFFIX}).
 */
@Deprecated
public class SpTraceCfgMgr {

    /**
     * Created lazily in getMgr, which is synchronized so only one instance is ever built.
     */
    private static SpTraceCfgMgr cSingleton;

    private static final String FILE_NAME_PREFIX = "sp-trace-cfg-"; //$NON-NLS-1$

    private static final String FILE_NAME_SUFFIX = ".xml"; //$NON-NLS-1$

    /**
     * Map: for a given catalog, the keys are the mart/group names, the values are the config
     */
    private final Map<String, Map<String, CTraceConfig>> mCache =
            new HashMap<String, Map<String, CTraceConfig>>();

    /**
     * Keys are held weakly, so a cached parameter string disappears once its trace config is no
     * longer referenced elsewhere.
     */
    private final Map<CTraceConfig, String> mMsgInMap = new WeakHashMap<CTraceConfig, String>();

    /**
     * constructor
     */
    private SpTraceCfgMgr() {
        //Empty constructor
    }

    /**
     * @return the singleton instance
     * 
     */
    public static synchronized SpTraceCfgMgr getMgr() {
        if (cSingleton == null) {
            cSingleton = new SpTraceCfgMgr();
        }
        return cSingleton;
    }

    /**
     * Gets the trace config for a catalog and an artifact (mart/group).<br>
     * If the config does not already exist in this manager, the method will try to
     * read it from a file.<br>
     * If no file corresponds to this catalog/artifact, then the method returns null.
     * @param iCatalogId the ID of the catalog
     * @param iArtifactName the name of the artifact (mart or resource group)
     * @return the trace config for this catalog/artifact, or null if it does not exist.
     * @throws IOException 
     */
    public synchronized CTraceConfig getTraceCfg(String iCatalogId, String iArtifactName)
            throws IOException {
        // try to get from cache
        CTraceConfig res = null;
        // Only successful loads are cached; a missing file is looked up again on every call.
        Map<String, CTraceConfig> cfgByCat = mCache.get(iCatalogId);
        if (cfgByCat != null) {
            res = cfgByCat.get(iArtifactName);
        }
        if (res == null) {
            // try to load the config from a file
            res = loadTraceCfg(iCatalogId, iArtifactName);
            if (res != null) {
                // store result
                if (cfgByCat == null) {
                    cfgByCat = new HashMap<String, CTraceConfig>();
                    // The per-catalog map is created only once a config exists, so empty catalog
                    // maps are never added here.
                    mCache.put(iCatalogId, cfgByCat);
                }
                cfgByCat.put(iArtifactName, res);
            }
        }
        return res;
    }

    /**
     * Reads the trace config of the given catalog/artifact from its file.
     * @param iCatalogId the ID of the catalog
     * @param iArtifactName the name of the artifact
     * @return the trace config, or null if there is no file or no config in it
     * @throws IOException 
     */
    private CTraceConfig loadTraceCfg(String iCatalogId, String iArtifactName) throws IOException {
        CTraceConfig res = null;

        final MartXMLProcessor processor = new MartXMLProcessor();
        final File traceCfgFile = createFilePath(iCatalogId, iArtifactName).toFile();

        // load file content

        if (traceCfgFile.isFile()) {
            // Only the first root object of the file is read; a file that does not hold a control
            // command yields null.
            final FileInputStream in = new FileInputStream(traceCfgFile);
            final MartResourceImpl resource;
            try {
                resource = (MartResourceImpl) processor.load(in, Collections.EMPTY_MAP);
            } finally {
                in.close();
            }
            // Any later content objects are ignored.
            if (resource != null && resource.getContents() != null
                    && resource.getContents().size() > 0) {
                final DocumentRoot docRoot = (DocumentRoot) resource.getContents().get(0);
                final CControlCommand control = docRoot.getControlCommand();
                if (control != null) {
                    res = control.getSetTraceConfig();
                }
            }
        }

        return res;
    }

    /**
     * @param iCatalogId
     * @param iMartName
     * @return a path that identifies the MART config file
     */
    private static final IPath createFilePath(String iCatalogId, String iMartName) {
        // Example: catalog "C1" and artifact "M" give sp-trace-cfg-C1-M.xml in the state location.
        final StringBuilder sb = new StringBuilder(FILE_NAME_PREFIX);
        sb.append(iCatalogId).append('-');
        sb.append(iMartName);
        sb.append(FILE_NAME_SUFFIX);
        return Activator.getDefault().getStateLocation().append(sb.toString());
    }

    /**
     * Sets the trace config for a given catalog and mart name.<br>
     * Currently this does nothing.
     * @param iConfig the trace config
     * @param iCatalogId the ID of the catalog
     * @param iMartName the name of the mart
     */
    public synchronized void setTraceCfg(CTraceConfig iConfig, String iCatalogId, String iMartName)
            throws IOException {
    }

    /**
     * Gets the parameter string for the trace config of the given catalog and mart.
     * The string is cached per trace config.
     * @param iCatalogId the catalog name
     * @param iMartName the mart name
     * @return the parameter string, or null if there is no trace config
     * @throws IOException 
     */
    public synchronized String getMsgInParameter(String iCatalogId, String iMartName)
            throws IOException {
        String res = null;

        final CTraceConfig tcfg = getTraceCfg(iCatalogId, iMartName);
        if (tcfg != null) {
            // The string is cached per config instance, so a config that is removed and reloaded
            // gets a new entry.
            res = mMsgInMap.get(tcfg);
            if (res == null) {
                res = createMsgInParameter(tcfg);
                if (res != null) {
                    mMsgInMap.put(tcfg, res);
                }
            }
        }
        return res;
    }

    /**
     * Builds the parameter string for a trace config; currently always empty.
     * @param iTraceCfg the trace config used to create the parameter string
     * @return the parameter string
     */
    private static final String createMsgInParameter(CTraceConfig iTraceCfg) {
        return ""; //$NON-NLS-1$
    }

    /**
     * @return the default trace config
     */
    public CTraceConfig getDefaultTraceCfg() {
        return MartFactory.eINSTANCE.createCTraceConfig();
    }

    /**
     * Removes the trace config for the given mart and catalog.
     * @param iCatalogId the name of the catalog for which to remove the trace config
     * @param iMartName the name of the mart for which to remove the trace config
     */
    public synchronized void removeTraceCfg(String iCatalogId, String iMartName) {
        // remove from cache

        final Map<String, CTraceConfig> cfgByCat = mCache.get(iCatalogId);
        if (cfgByCat != null) {
            final CTraceConfig removed = cfgByCat.remove(iMartName);
            if (removed != null) {
                // The cached parameter string is dropped together with its config so the two maps
                // stay in step.
                mMsgInMap.remove(removed);
            }

            // The catalog entry is removed once its last config is gone, keeping mCache free of
            // empty maps.
            if (cfgByCat.isEmpty()) {
                mCache.remove(iCatalogId);
            }
        }

        // remove file

        final File file = createFilePath(iCatalogId, iMartName).toFile();
        // If the file cannot be deleted now, deletion is retried when the JVM exits.
        if (file.exists() && !file.delete()) {
            file.deleteOnExit();
        }
    }
}
