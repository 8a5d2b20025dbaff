/*
 * Saves a workload built from query source definitions and records the resulting file name. It
 * also prepares a temporary copy of an existing workload XML file. run counts the SQL statements
 * across all source definitions. With more than 200 it calls doRun inside a cancellable progress
 * dialog whose worker registers its monitor with ProgressCenter; otherwise it calls doRun
 * directly. getFileName then returns the name the save produced, or null after a cancel.
 * copyToTempFolder copies a file byte for byte, then rewrites the copy: for DB2 LUW it strips
 * source details and explain information, and when a description is given it sets that on the root
 * element.
 */
package com.ibm.datatools.dsoe.ui.wf.capture;

import com.ibm.datatools.dsoe.common.DSOEConstants;
import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.common.exception.XMLParserFailException;
import com.ibm.datatools.dsoe.common.input.ProgressCenter;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.wcc.WorkloadControlCenterFacade;
import com.ibm.datatools.dsoe.wcc.constant.WCCConst;
import com.ibm.datatools.dsoe.wcc.util.Queries2WorkloadSourceDef;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.sql.Connection;
import java.util.Date;
import java.util.List;
import java.util.Properties;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.TransformerFactoryConfigurationError;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Saves a workload to a file
 *
 */
public class SaveWorkload {
    /**
     * Class Name
     */
    public static final String CLASS_NAME = SaveWorkload.class.getName();
    /**
     * Source definitions whose SQL lists are counted in run and handed unchanged to the save call.
     */
    private List<Queries2WorkloadSourceDef> sourceDefs;
    /**
     * Result of the last save; null until doRun finishes, and set back to null when the progress
     * dialog was cancelled.
     */
    private String fileName;
    /**
     * The connection and the workload attributes are only passed through to
     * WorkloadControlCenterFacade.saveAsWorkload.
     */
    private Connection conn;
    private Properties workloadAttrs;

    public String getFileName() {
        return fileName;
    }

    /**
     * Only stores the references; nothing is saved until run is called, so getFileName returns
     * null before that.
     */
    public SaveWorkload(Connection conn, List<Queries2WorkloadSourceDef> sourceDefs,
            Properties workloadAttrs) {

        this.conn = conn;
        this.sourceDefs = sourceDefs;
        this.workloadAttrs = workloadAttrs;

    }

    /**
     * save the workload, with a progress monitor for large workloads
     * 
     * 
     */
    public void run() {

        // Total statements across all source definitions; it decides between the plain path and
        // the progress-dialog path.
        int sqlCount = 0;

        // A definition whose getSqls is null adds nothing, e.g. lists of 150, null and 60 give a
        // total of 210.
        for (Queries2WorkloadSourceDef sd : this.sourceDefs)
            if (sd.getSqls() != null)
                sqlCount += sd.getSqls().size();

        // progressing
        if (sqlCount > 200) {

            // A total of 210 is over 200, so the save runs in BuildXMLFileProgress; totals of 200
            // or fewer go straight to doRun.
            BuildXMLFileProgress progress = new BuildXMLFileProgress();
            ProgressMonitorDialog dialog =
                    new ProgressMonitorDialog(com.ibm.datatools.dsoe.ui.util.GUIUtil.getShell());

            try {
                // The first true forks the runnable onto a non-UI thread and the second enables
                // the dialog's Cancel button; the call blocks until the runnable finishes.
                dialog.run(true, true, progress);
            } catch (InvocationTargetException e) {

                // Exceptions thrown by the save arrive wrapped here and are only printed, so
                // fileName keeps its earlier value, which is null on a first call.
                e.printStackTrace();
            } catch (InterruptedException e) {

                e.printStackTrace();
            }

        }
        // run directly
        else {
            doRun();
        }

    }

    /**
     * save the workload without progress monitor
     * 
     * 
     */
    private void doRun() {

        // Whatever saveAsWorkload returns is what getFileName reports; this runs on the calling
        // thread or on the dialog's worker thread.
        fileName =
                WorkloadControlCenterFacade.saveAsWorkload(this.conn, this.sourceDefs,
                        this.workloadAttrs);
    }

    /**
     * Save workload progress bar
     * 
     */
    class BuildXMLFileProgress implements IRunnableWithProgress {

        /**
         * Runs on the worker thread forked by ProgressMonitorDialog.
         */
        public void run(IProgressMonitor monitor) throws InvocationTargetException,
                InterruptedException {
            // Mark the thread as a progress center need monitor
            ProgressCenter.registerMonitor(Thread.currentThread(), monitor);
            // Both registrations happen before doRun, so the monitor and the job type are already
            // recorded when the save starts.
            ProgressCenter.registerJobInstanceType(ProgressCenter.SAVE_WORKLOAD_THREAD);
            doRun();
            // Cancellation is checked only after doRun returns, so a cancelled save still
            // completes but its file name is discarded.
            if (monitor.isCanceled()) {
                SaveWorkload.this.fileName = null;
            }
            // Ends the monitor's task whether or not the user cancelled.
            monitor.done();
        }
    }

    /**
     * Every exit returns the temp path, including after a failed copy, parse or rewrite, which are
     * only traced; the copy's content then depends on how far the steps got.
     */
    public static String copyToTempFolder(String originalFile, String workloadDesc,
            DatabaseType dbType) {
        OutputStream out = null;
        InputStream in = null;
        // The name joins the temp path, "workload", the hash code of the current time and ".xml";
        // the hash can be negative, giving names such as workload-12345.xml.
        String fileName = DSOEConstants.TEMP_PATH + "workload" + (new Date()).hashCode() + ".xml";
        try {
            out = new BufferedOutputStream(new FileOutputStream(fileName));
            in = new BufferedInputStream(new FileInputStream(originalFile));
            // Copies in chunks of up to 1024 bytes, writing only the c bytes each read returned,
            // until read yields -1 at end of file.
            int c;
            byte[] buffer = new byte[1024];
            while ((c = in.read(buffer)) != -1) {
                out.write(buffer, 0, c);
            }
        } catch (FileNotFoundException e) {
            // A missing source or an unwritable target is traced, and the method goes on to the
            // later steps with the same temp name.
            GUIUtil.exceptionTraceOnly(e, CLASS_NAME, "copyToTempFolder(String originalFile)",
                    "Failed to copy file " + fileName);
        } catch (IOException e) {
            GUIUtil.exceptionTraceOnly(e, CLASS_NAME, "copyToTempFolder(String originalFile)",
                    "Failed to copy file " + fileName);
        } finally {
            // Each stream is closed in its own try, so a failure closing the input still lets the
            // output be flushed and closed; close errors are ignored.
            try {
                if (in != null) {
                    in.close();
                }
            } catch (IOException e) {
            }
            try {
                if (out != null) {
                    out.flush();
                    out.close();
                }
            } catch (IOException e) {
            }
        }
        /*
         * remove source details and explain information in file
         */
        if (dbType == DatabaseType.DB2LUW) {
            // Only DB2 LUW copies lose their source_detail and explain_info elements; for other
            // database types these elements stay in the copy.
            DocumentBuilderFactory dbf = createDocumentBuilderFactory();

            Document doc = null;
            try {
                // Parses the copy just written, not originalFile.
                doc = dbf.newDocumentBuilder().parse(fileName);
            } catch (Exception e) {

                // A parse failure is wrapped with message id 14010902 and the file name, traced
                // only when WCC tracing is on, and the unmodified copy is returned, skipping the
                // description step as well.
                String token[] = {fileName};
                XMLParserFailException xfe =
                        new XMLParserFailException(null, new OSCMessage("14010902", token));

                if (WCCConst.isTraceEnabled()) {
                    WCCConst.exceptionTraceOnly(xfe, CLASS_NAME,
                            "copyToTempFolder(String originalFile)",
                            "Failed to parse the file" + fileName);
                }
                return fileName;
            }

            // workload level
            Element workloadElement = doc.getDocumentElement();
            workloadElement.getAttributes();

            // source level
            NodeList srcList = workloadElement.getElementsByTagName("source");
            // getElementsByTagName searches all descendants, so source elements at any depth below
            // the root are visited.
            for (int index1 = 0; index1 < srcList.getLength(); index1++) {
                Element thisSrc = (Element) srcList.item(index1);

                NodeList srcDtls = thisSrc.getElementsByTagName("source_detail");
                int srcDtlLength = 0;
                // The null check leaves the count at zero, so the removal loop below does nothing.
                if (srcDtls != null) {
                    srcDtlLength = srcDtls.getLength();
                }
                // the node list is live, so remove from the end
                for (int index2 = srcDtlLength - 1; index2 >= 0; index2--) {
                    Element thisDtl = (Element) srcDtls.item(index2);
                    thisSrc.removeChild(thisDtl);
                }

                // statement level
                NodeList instList = thisSrc.getElementsByTagName("statement");
                // The count is read once; removing explain_info children does not change which
                // statement elements the list holds.
                int queryCountInSrc = instList.getLength();
                for (int index2 = 0; index2 < queryCountInSrc; index2++) {
                    Element thisInst = (Element) instList.item(index2);
                    // statement explain information
                    NodeList eioList = thisInst.getElementsByTagName("explain_info");

                    // Walks from the end for the same reason as the source_detail loop, so each
                    // removal leaves the lower indexes of the live list in place.
                    for (int index4 = eioList.getLength() - 1; index4 >= 0; index4--) {
                        thisInst.removeChild(eioList.item(index4));
                    }
                }
            }

            // write
            OutputStream regOutput = null;
            try {
                // Opening the stream truncates the copy, and the stripped document is then written
                // over it.
                regOutput = new FileOutputStream(fileName);
                TransformerFactory transFactory = TransformerFactory.newInstance();
                Transformer transFormer = transFactory.newTransformer();
                // The output is indented and declared as UTF-8.
                transFormer.setOutputProperty(OutputKeys.INDENT, "yes");
                transFormer.setOutputProperty(OutputKeys.ENCODING, "utf-8");
                DOMSource domSource = new DOMSource(doc);
                StreamResult xmlResult = new StreamResult(regOutput);
                transFormer.transform(domSource, xmlResult);

            } catch (FileNotFoundException e) {

                // Each write failure is traced and the method carries on; the finally block closes
                // the stream if it was opened.
                WCCConst.exceptionTraceOnly(e, CLASS_NAME, "writeDocument()",
                        "Failed to write document");
            } catch (TransformerConfigurationException e) {

                WCCConst.exceptionTraceOnly(e, CLASS_NAME, "writeDocument()",
                        "Failed to write document");
            } catch (TransformerFactoryConfigurationError e) {

                WCCConst.exceptionTraceOnly(e, CLASS_NAME, "writeDocument()",
                        "Failed to write document");
            } catch (TransformerException e) {

                WCCConst.exceptionTraceOnly(e, CLASS_NAME, "writeDocument()",
                        "Failed to write document");
            } finally {
                if (regOutput != null) {
                    try {
                        regOutput.close();
                    } catch (IOException e) {

                        e.printStackTrace();
                    }
                }

            }
        }

        /*
         * update description
         */
        if (workloadDesc != null && workloadDesc.length() > 0) {
            // A fresh parse picks up the stripped content written above for DB2 LUW; a null or
            // empty description skips this whole step.
            DocumentBuilderFactory dbf = createDocumentBuilderFactory();

            Document doc = null;
            try {
                doc = dbf.newDocumentBuilder().parse(fileName);
            } catch (Exception e) {

                String token[] = {fileName};
                XMLParserFailException xfe =
                        new XMLParserFailException(null, new OSCMessage("14010902", token));

                if (WCCConst.isTraceEnabled()) {
                    WCCConst.exceptionTraceOnly(xfe, CLASS_NAME,
                            "copyToTempFolder(String originalFile)",
                            "Failed to parse the file" + fileName);
                }
                // On a parse failure the copy is returned as it is, without the description.
                return fileName;
            }

            Element workloadElement = doc.getDocumentElement();
            // setAttribute replaces any description already on the root element.
            workloadElement.setAttribute("description", workloadDesc);
            OutputStream regOutput = null;
            try {
                // Rewrites the copy with the same indent and UTF-8 settings as the stripping step.
                regOutput = new FileOutputStream(fileName);
                TransformerFactory transFactory = TransformerFactory.newInstance();
                Transformer transFormer = transFactory.newTransformer();
                transFormer.setOutputProperty(OutputKeys.INDENT, "yes");
                transFormer.setOutputProperty(OutputKeys.ENCODING, "utf-8");
                DOMSource domSource = new DOMSource(doc);
                StreamResult xmlResult = new StreamResult(regOutput);
                transFormer.transform(domSource, xmlResult);

            } catch (FileNotFoundException e) {

                WCCConst.exceptionTraceOnly(e, CLASS_NAME, "writeDocument()",
                        "Failed to write document");
            } catch (TransformerConfigurationException e) {

                WCCConst.exceptionTraceOnly(e, CLASS_NAME, "writeDocument()",
                        "Failed to write document");
            } catch (TransformerFactoryConfigurationError e) {

                WCCConst.exceptionTraceOnly(e, CLASS_NAME, "writeDocument()",
                        "Failed to write document");
            } catch (TransformerException e) {

                WCCConst.exceptionTraceOnly(e, CLASS_NAME, "writeDocument()",
                        "Failed to write document");
            } finally {
                if (regOutput != null) {
                    try {
                        regOutput.close();
                    } catch (IOException e) {

                        e.printStackTrace();
                    }
                }

            }
        }

        return fileName;

    }

    /**
     * Builds a non-validating parser factory. It turns off external general entities, external
     * parameter entities and external DTD loading, and also disables XInclude and entity
     * expansion.
     */
    private static DocumentBuilderFactory createDocumentBuilderFactory() {
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        dbf.setValidating(false);
        try {
            dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
            dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            dbf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd",
                    false);
        } catch (ParserConfigurationException e) {
            // If the parser rejects one of these features, the features after it in the try block
            // are not set, but the failure is only traced and the factory is still returned.
            WCCConst.exceptionTraceOnly(e, CLASS_NAME, "createDocumentBuilderFactory()",
                    "Failed to configure document builder factory");
        }
        dbf.setXIncludeAware(false);
        dbf.setExpandEntityReferences(false);
        return dbf;
    }
}
