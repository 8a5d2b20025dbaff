/*
 * Provides shared XML plumbing for descriptor managers: locating the per-user settings and
 * DBDescriptors directories, parsing descriptor files into DOM documents, and writing documents
 * back as indented UTF-8. The parser factory, parser, transformer and .xml file filter are static
 * fields created lazily on first use and then shared by every instance and subclass. readDocument
 * swallows failures and returns null, while writeDocument raises them as CoreException.
 */
package com.ibm.datatools.dsoe.pc.dbdescriptor;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.FactoryConfigurationError;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.ErrorHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * Acts as the SAX error handler for the shared parser; these default handlers ignore all reported
 * problems.
 */
public class DescriptorManager implements ErrorHandler {
    /**
     * Static, so the first call to initDocumentBuilderFactory configures the factory for every
     * instance.
     */
    public static DocumentBuilderFactory documentBuilderFactory = null;
    /**
     * Created once and bound to the error handler of the instance that first created it.
     */
    public static DocumentBuilder documentBuilder = null;
    public static TransformerFactory transFactory = null;
    /**
     * Configured for indented output; stays null if creation failed, and getTransformer then tries
     * again on its next call.
     */
    public static Transformer transformer = null;
    /**
     * Created once by initXMLFileFilter and reused by every directory listing.
     */
    public static FileFilter xmlFilter = null;

    protected static final String XML_EXTENSION = ".xml";
    protected static final String XMLNS_TNS_ATTR = "xmlns:tns";
    protected static final String XMLNS_XSI_ATTR = "xmlns:xsi";
    protected static final String XMLNS_ATTR = "xmlns";
    protected static final String XMLNS_VALUE = "http://localhost";
    protected static final String XMLNS_XSI_VALUE = "http://www.w3.org/2001/XMLSchema-instance";
    protected static final String SCHEMA_LOCATION_ATTR = "xsi:schemaLocation";
    protected static final String SCHEMA_FOLDER = "xmlSchema";

    protected static final String APPLICATION_DATA_DIR = "Application Data";
    protected static final String IBM_DIR = "IBM";
    protected static final String DWB_DIR = "DataStudio";

    protected static final String UTF8 = "UTF-8";
    protected static final String YES_VALUE = "yes";
    protected static final String DB_DESCRIPTORS_DIR = "DBDescriptors";

    protected DescriptorManager() {}

    /**
     * Returns the document element, skipping any leading comment or processing instruction.
     */
    protected Element getRootElement(Document document) {
        Node node = document.getDocumentElement();

        if (node instanceof Element) {
            return (Element) node;
        }

        return null;
    }

    /**
     * Builds a per-user settings directory under user.home, creating it if absent, and returns its
     * path.
     */
    public static String getSettingsPath() {
        String osName = System.getProperty("os.name");
        StringBuffer sp = new StringBuffer(256);
        sp.append(System.getProperty("user.home"));

        // Every Windows branch ends in Application Data, IBM, DataStudio under the home directory,
        // except Windows Me or 98 with a known user name.
        if (osName.indexOf("Windows") >= 0) {
            if (osName.indexOf("Windows XP") >= 0 || osName.indexOf("Windows 2000") >= 0) {
                sp.append(File.separator).append(APPLICATION_DATA_DIR).append(File.separator)
                        .append(IBM_DIR).append(File.separator).append(DWB_DIR);
            } else if (osName.indexOf("Windows NT") >= 0) {
                sp.append(File.separator).append(APPLICATION_DATA_DIR).append(File.separator)
                        .append(IBM_DIR).append(File.separator).append(DWB_DIR);
            } else if (osName.indexOf("Windows Me") >= 0 || osName.indexOf("Windows 98") >= 0) {
                // On Windows Me or 98 a known user name adds profiles and that name before
                // Application Data; the value unknown keeps the plain layout.
                String userName = System.getProperty("user.name");

                if (userName.equals("unknown")) {
                    sp.append(File.separator).append(APPLICATION_DATA_DIR).append(File.separator)
                            .append(IBM_DIR).append(File.separator).append(DWB_DIR);
                } else {
                    sp.append(File.separator).append("profiles").append(File.separator)
                            .append(userName).append(File.separator).append(APPLICATION_DATA_DIR)
                            .append(File.separator).append(IBM_DIR).append(File.separator)
                            .append(DWB_DIR);
                }
            } else {
                sp.append(File.separator).append(APPLICATION_DATA_DIR).append(File.separator)
                        .append(IBM_DIR).append(File.separator).append(DWB_DIR);
            }
        } else {
            // Non-Windows systems use a hidden directory, so a home of /home/u gives
            // /home/u/.ibm/dwb.
            sp.append(File.separator).append(".ibm").append(File.separator).append("dwb");
        }

        File settingsPath = new File(sp.toString());

        // The result of mkdirs is not checked, so the path is returned even if the directory could
        // not be created.
        if (!settingsPath.exists()) {
            settingsPath.mkdirs();
        }

        return settingsPath.getPath();
    }

    /**
     * Appends DBDescriptors to the settings path, creating the folder if needed; this is separate
     * from the path a DBDescriptorManager lists unless a caller passes it to setDBDescriptorPath.
     */
    public static String getDefaultDBDescriptorPath() {
        String dbDescriptorDir = null;
        StringBuffer sb = new StringBuffer(256);
        sb.append(getSettingsPath()).append(File.separator).append(DB_DESCRIPTORS_DIR);
        dbDescriptorDir = sb.toString();

        // if this folder does not exist we need to create it
        File sdir = new File(dbDescriptorDir);

        if (!sdir.exists()) {
            sdir.mkdirs();
        }

        return dbDescriptorDir;
    }

    /**
     * The filter matches names ending in .xml case-sensitively, so a file named DB.XML is not
     * listed.
     */
    protected void initXMLFileFilter() {
        if (xmlFilter == null) {
            xmlFilter = new FileFilter() {
                public boolean accept(File pathname) {
                    return pathname.getName().endsWith(XML_EXTENSION);
                }
            };
        }
    }

    /**
     * Makes the shared factory namespace-aware and turns off external entity and external DTD
     * loading before any parser is built.
     */
    protected void initDocumentBuilderFactory() throws FactoryConfigurationError {
        if (documentBuilderFactory == null) {
            documentBuilderFactory = DocumentBuilderFactory.newInstance();
            documentBuilderFactory.setNamespaceAware(true);
            // do not resolve external entities or DTDs from descriptor files
            try {
                // All three features are set inside one try, so if the parser rejects one, the
                // features after it are not set.
                documentBuilderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                documentBuilderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                documentBuilderFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            } catch (ParserConfigurationException e) {
                // parser does not support these features
            }
            documentBuilderFactory.setExpandEntityReferences(false);
        }
    }

    /**
     * Must run before documentBuilder is used, since it creates the factory that the parser is
     * built from.
     */
    protected void initDocumentBuilder() throws FactoryConfigurationError,
            ParserConfigurationException {
        this.initDocumentBuilderFactory();

        if (documentBuilder == null) {
            documentBuilder = documentBuilderFactory.newDocumentBuilder();
            // Routes parse errors to this instance's error, fatalError and warning methods.
            documentBuilder.setErrorHandler(this);
        }
    }

    /**
     * Creates a fresh TransformerFactory only while no transformer exists; returns null if
     * creation fails.
     */
    protected Transformer getTransformer() {
        if (transformer == null) {
            transFactory = TransformerFactory.newInstance();
            try {
                transformer = transFactory.newTransformer();
                transformer.setOutputProperty(OutputKeys.INDENT, YES_VALUE);
            } catch (TransformerConfigurationException e) {
                // Ignore
            } catch (IllegalArgumentException e) {
                // Ignore
            }
        }

        return transformer;
    }

    /**
     * Returns null on any configuration, I/O or parse failure, so callers cannot tell a missing
     * file from a malformed one. The file is passed as bytes, so the parser detects its
     * encoding from the XML declaration.
     */
    protected Document readDocument(File desc) {
        // The stream is closed in the finally block whether parsing returns a document or fails.
        InputStream reader = null;

        try {
            try {
                this.initDocumentBuilder();
                reader = new FileInputStream(desc);
                return documentBuilder.parse(new InputSource(reader));
            } catch (FactoryConfigurationError e) {

                return null;
            } catch (ParserConfigurationException e) {

                return null;
            } catch (FileNotFoundException e) {

                return null;
            } catch (IOException e) {

                return null;
            } catch (SAXException e) {

                return null;
            }
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (Exception e) {
                // ignore
            }
        }
    }

    /**
     * Writes the document as indented UTF-8, replacing the file's contents. I/O, transform and
     * parser configuration failures are raised as a CoreException.
     */
    protected void writeDocument(Document document, File file) throws CoreException {
        // Creates the shared parser first, so parser configuration errors surface here as a
        // CoreException.
        try {
            this.initDocumentBuilder();

            if (!file.exists()) {
                file.createNewFile();
            }

            OutputStream outs = new FileOutputStream(file);
            Writer writer = null;
            try {
                // The transform writes straight to the UTF-8 stream writer; closing the buffered
                // wrapper in finally also closes it and the file stream.
                OutputStreamWriter outw = new OutputStreamWriter(outs, UTF8);
                writer = new BufferedWriter(outw);
                DOMSource source = new DOMSource(document);
                StreamResult result = new StreamResult(outw);
                this.getTransformer().transform(source, result);
            } finally {
                if (writer != null) {
                    writer.close();
                }
            }
        } catch (IOException e) {
            // Each failure is wrapped in an ERROR status carrying the cause; String.valueOf turns
            // a null message into the text null.
            throw new CoreException(new Status(IStatus.ERROR, DescriptorManager.class.getName(), 0, String.valueOf(e.getMessage()), e));
        } catch (TransformerException e) {
            throw new CoreException(new Status(IStatus.ERROR, DescriptorManager.class.getName(), 0, String.valueOf(e.getMessage()), e));
        } catch (ParserConfigurationException e) {
            throw new CoreException(new Status(IStatus.ERROR, DescriptorManager.class.getName(), 0, String.valueOf(e.getMessage()), e));
        }
    }

    /**
     * Empty handlers let parsing report problems only by what the parser itself throws; subclasses
     * may override them.
     */
    public void error(SAXParseException exception) throws SAXException {
        // Ignore
    }

    public void fatalError(SAXParseException exception) throws SAXException {
        // Ignore
    }

    public void warning(SAXParseException exception) throws SAXException {
        // Ignore
    }
}
