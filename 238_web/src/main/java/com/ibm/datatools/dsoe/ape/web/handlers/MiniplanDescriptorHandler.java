/*
 * Answers a request for one plan node's detail pods. It finds the session's cache entry, picks an
 * adaptor by which plan model that entry holds, and turns each pod the adaptor returns into a
 * widget-ready WPod. The first request loads an XML template descriptor and creates converter
 * instances into two static maps that every handler instance shares; later requests reuse them. A
 * pod is kept only when its trimmed template name matches a template type, and its data comes from
 * the converter that template names. Any failure is traced when tracing is on and rethrown as a
 * ServerRuntimeException.
 */
package com.ibm.datatools.dsoe.ape.web.handlers;

import com.ibm.datatools.dsoe.ape.web.adaptor.APEAdaptorFinder;
import com.ibm.datatools.dsoe.ape.web.adaptor.api.IAdaptor;
import com.ibm.datatools.dsoe.ape.web.adaptor.model.AccessPlanGraphSkeletonInfo;
import com.ibm.datatools.dsoe.ape.web.adaptor.model.PodInfo;
import com.ibm.datatools.dsoe.ape.web.cache.CacheService;
import com.ibm.datatools.dsoe.ape.web.cache.CachedEntry;
import com.ibm.datatools.dsoe.ape.web.exception.ServerRuntimeException;
import com.ibm.datatools.dsoe.ape.web.jason.IJSONable;
import com.ibm.datatools.dsoe.ape.web.model.NodeIdentifier;
import com.ibm.datatools.dsoe.ape.web.model.WPod;
import com.ibm.datatools.dsoe.ape.web.model.WPods;
import com.ibm.datatools.dsoe.ape.web.services.IRequestHandler;
import com.ibm.datatools.dsoe.ape.web.util.Utility;
import com.ibm.datatools.dsoe.ape.web.util.WebLogger;

import java.io.InputStream;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class MiniplanDescriptorHandler implements IRequestHandler {
    private static String CLASSNAME = MiniplanDescriptorHandler.class.getName();

    /**
     * Templates are keyed by the Template element's type attribute, and converters by converter
     * class name. A non-null templates map means loading has already succeeded.
     */
    private static Map<String, TemplateInfo> templates = null;
    /**
     * A single transformer instance serves every template and every request that names the same
     * class.
     */
    private static Map<String, ITransformer> converters = null;

    /**
     * Command string this handler reports through IRequestHandler.
     */
    public String getCommand() {
        return "MINIPLAN_DESCRIPTOR_SERVICE";

    }

    /**
     * The input must be a NodeIdentifier; any other type fails the cast, and the
     * ClassCastException is wrapped by the catch below.
     */
    public IJSONable execute(IJSONable input, Locale locale)
            throws ServerRuntimeException {
        String METHODNAME = "execute(...)";
        try {
            // This runs first so that both static maps are filled before pods are matched against
            // them; a load failure surfaces here and is wrapped like any other error.
            ensureConfigurationLoaded();

            NodeIdentifier identifier = (NodeIdentifier) input;

            // The session id is the cache key; without an entry the request ends with a localized
            // message.
            CachedEntry entry = CacheService.getInstance().getEntry(
                    identifier.getSessionId());
            if (entry == null) {
                throw new ServerRuntimeException(
                        PropMessages.getMessage("NO_CACAHED_DATA_FOUND",
                                locale));
            }
            AccessPlanGraphSkeletonInfo value = (AccessPlanGraphSkeletonInfo) entry
                    .getValue("SKELETON_INFO");
            IAdaptor adaptor = null;

            // The qualifier stays empty for the APG model; the LUW and z/OS branches set it, and
            // MiniplanPropertiesTransformer uses it to qualify message keys.
            String database = "";

            // The checks run in a fixed order (APG, then LUW, then z/OS), so the first available
            // model decides the adaptor.
            if (entry.isAPGModelAvailable()) {
                adaptor = APEAdaptorFinder.getInstance().getApgAdaptor();
            } else if (entry.isLUWAPEModelAvailable()) {
                adaptor = APEAdaptorFinder.getInstance().getLuwAPEAdaptor();
                database = "db2luw";
            } else if (entry.isZOSAPEModelAvailable()) {
                adaptor = APEAdaptorFinder.getInstance().getZosAPEAdaptor();
                database = "db2zos";
            } else {
                throw new ServerRuntimeException(
                        PropMessages.getMessage("NO_CACAHED_DATA_FOUND",
                                locale));
            }
            WPods pods_ = new WPods();
            List<PodInfo> pods = adaptor.getPodByMiniplanID(
                    identifier.getSessionId(), identifier.getNodeId(), locale);

            pods_.setContainLegacyAPGPod(false);
            // A null pod list gives the same empty result as a list in which no pod matches a
            // template.
            if (pods != null) {
                for (PodInfo pod : pods) {
                    if (pod.getTemplateName() != null) {
                        // Only the pod's template name is trimmed, so the descriptor's type
                        // attributes must not carry surrounding spaces or they will never match.
                        TemplateInfo t = templates.get(pod.getTemplateName().trim());
                        if (t != null) {
                            WPod pod_ = new WPod();
                            // The pod name is used as a message key and replaced by its localized
                            // text.
                            pod_.setName(PropMessages.getMessage(pod.getName(), locale));
                            pod_.setJsWidget(t.getJsWidget());

                            // Every matched template needs a non-empty convertor, because the map
                            // holds entries only for those; any exception from the transform
                            // aborts the whole request, not just this pod.
                            pod_.setData(converters.get(t.getConvertor()).transform(
                                    Utility.getNodeConfigurationProvider(entry), pod,
                                    database, pod.getMessageProfix(), locale));

                            pods_.getPods().add(pod_);
                        }
                    }
                }
                return pods_;
            }
            return pods_;
        } catch (Throwable e) {
            e.printStackTrace();
            if (WebLogger.isTraceEnabled()) {
                WebLogger.exception(CLASSNAME, METHODNAME, e);
            }
            ServerRuntimeException ex = new ServerRuntimeException(e);
            throw ex;
        }
    }

    /**
     * Synchronizing on the class lets two concurrent first requests trigger only one load; the
     * null check inside the lock also sends a later request back to load() after a failed attempt.
     */
    private static synchronized void ensureConfigurationLoaded() {
        if (templates == null) {
            load();
        }
    }

    /**
     * Holds the attributes of one Template element; DOM getAttribute returns an empty string for
     * an absent attribute, which matches these defaults.
     */
    private static class TemplateInfo {
        private String type = "";
        private String name = "";
        private String jsWidget = "";
        private String convertor = "";

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getJsWidget() {
            return jsWidget;
        }

        public void setJsWidget(String jsWidget) {
            this.jsWidget = jsWidget;
        }

        public String getConvertor() {
            return convertor;
        }

        public void setConvertor(String convertor) {
            this.convertor = convertor;
        }

    }

    /**
     * Reads the template descriptor, resolved relative to this handler's package. It creates one
     * transformer per converter class named there.
     */
    private static void load() {
        // Both maps are created before parsing starts. After a failure, both maps are reset to
        // null and the error is rethrown, so a later request retries load().
        templates = new Hashtable<String, TemplateInfo>();
        converters = new Hashtable<String, ITransformer>();
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setValidating(false);
        try {

            // If the resource is absent the stream is null and parse rejects it with an
            // IllegalArgumentException, which is handled by the outer catch.
            InputStream in = MiniplanDescriptorHandler.class
                    .getResourceAsStream("miniplanPodTemplates.xml");
            Document doc;
            try {
                // The finally block closes the stream whether or not parsing succeeds.
                doc = factory.newDocumentBuilder().parse(in);
            } finally {
                if (in != null) {
                    in.close();
                }
            }
            Element root = doc.getDocumentElement();
            // Template elements are collected at any depth under the root, in document order.
            NodeList nodes = root.getElementsByTagName("Template");
            int count = nodes.getLength();

            for (int i = 0; i < count; i++) {
                Element element = (Element) nodes.item(i);

                TemplateInfo info = new TemplateInfo();
                info.setType(element.getAttribute("type"));
                info.setName(element.getAttribute("name"));
                info.setJsWidget(element.getAttribute("widget"));
                info.setConvertor(element.getAttribute("convertor"));

                // If two templates share a type, the later one replaces the earlier.
                templates.put(info.getType(), info);

                // one transformer instance per converter class name
                if (!Utility.isEmptyString(info.getConvertor())) {
                    // The named class must be loadable, must have an accessible no-argument
                    // constructor and must implement ITransformer; otherwise the whole load fails.
                    ITransformer instance = (ITransformer) Class.forName(
                            info.getConvertor()).newInstance();
                    converters.put(info.getConvertor(), instance);
                }
            }
        } catch (Throwable e) {
            // Load errors are traced when tracing is enabled and then passed to the caller.
            if (WebLogger.isTraceEnabled()) {
                WebLogger.exception(CLASSNAME, "static", e, "" + e.getMessage());
            }
            templates = null;
            converters = null;
            throw new RuntimeException(e);
        }
    }
}
