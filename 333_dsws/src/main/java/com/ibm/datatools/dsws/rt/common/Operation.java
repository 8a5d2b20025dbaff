/*
 * Handles one operation of a data service, using its metadata together with a ServiceProvider that
 * supplies pooled parsers and transformers, loggers, a data tagger and a thread policy. The
 * prepare methods take request input as JSON text, XML text or a DOM Element, reject an invalid
 * operation, optionally apply the input XSLT, turn the input into a parameter Map and pass it to
 * DataHandler.prepare. The retrieveResult methods send the handler's output either through a
 * pooled transformer into a Result or through DataHandler.formatResult into a Writer. Every pooled
 * object borrowed in a method is returned to the provider's pool in a finally block.
 */
package com.ibm.datatools.dsws.rt.common;

import com.ibm.datatools.dsws.rt.DSWSRuntimeMessages;
import com.ibm.datatools.dsws.rt.json.JSONParser;
import com.ibm.datatools.dsws.shared.DSWSErrorListener;
import com.ibm.datatools.dsws.shared.DSWSException;
import com.ibm.datatools.dsws.shared.LogBufferReader;
import com.ibm.datatools.dsws.shared.LogBufferWriter;
import com.ibm.datatools.dsws.shared.LogMsgFormatter;
import com.ibm.datatools.dsws.shared.OperationMetadata;

import java.io.BufferedWriter;
import java.io.PipedReader;
import java.io.PipedWriter;
import java.io.Reader;
import java.io.Writer;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.dom.DOMResult;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.sax.SAXSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

/**
 * The <code>Operation</code> class encapsulates the processing for an operation contained in
 * a specific Data Service.
 */

public class Operation
{
    /**
     * Metadata consulted on every call for validity, the operation name used in messages, and the
     * input and output XSLT file names.
     */
    private OperationMetadata _om = null;
    /**
     * Source of the resource pool, data tagger and thread-creation flag, and of both loggers
     * below.
     */
    private ServiceProvider _sp = null;
    /**
     * Trace and error logger; FINE logs method entry and exit, and FINEST also captures the full
     * request and response data.
     */
    private Logger _logger = null;
    /**
     * Separate logger for timing; at FINE each method logs its start time and elapsed time.
     */
    private Logger _perfMon = null;

    /**
     * Loggers are read from sp once here, so a null sp fails at construction, while a null om only
     * fails later when a method reads metadata.
     */
    public Operation(OperationMetadata om, ServiceProvider sp)
    throws DSWSException
    {
        _om = om;
        _sp = sp;

       _logger = sp.getLogger();
       _perfMon = sp.getPerformanceMonitor();
    }

    /**
     * Returns the metadata <code>OperationMetadata</code> object for this <code>Operation</code> object
     */
    public OperationMetadata getMetadata()
    {
        return _om;
    }

    /**
     * Returns the name for this <code>Operation</code> object
     */
    public String getName()
    {
        return _om.getName();
    }

    public ServiceProvider getServiceProvider()
    {
        return _sp;
    }

    /**
     * Parses a JSON formatted set of input parameters and passes them to the given DataHandler.
     * <br>
     * @param dataHandler the DataHandler that receives the parsed input parameters
     * @param inputData a Reader representing a JSON formatted set of input parameters
     * @exception DSWSException if the operation is not valid or the input could not be parsed;
     *            the error is logged.
     */
    public void prepareJSON(DataHandler dataHandler, Reader inputData)
    throws DSWSException
    {
        // Both stay 0 unless the performance logger is at FINE, in which case start is set at
        // entry and end just before the exit log.
        long start = 0;
        long end = 0;
        if (_logger.isLoggable(Level.FINE))
            _logger.log(Level.FINE, LogMsgFormatter.traceEntry(getClass(), "prepareJSON()"));

        if (_perfMon.isLoggable(Level.FINE))
        {
            start = System.currentTimeMillis();
            _perfMon.log(Level.FINE, LogMsgFormatter.performanceMethodEntry(getClass(), "prepareJSON()", start));
        }

        // At FINEST the reader is wrapped so the text consumed by the parser can be logged
        // afterwards from getData().
        Reader inputReader = inputData;
        if (_logger.isLoggable(Level.FINEST))
        {
            inputReader = new LogBufferReader(inputData);
        }
        String errMsg = null;

        // Validity is checked before anything is borrowed from the pool, so this failure leaves
        // nothing to release; error code 28.
        if (_om.isValid() == false)
        {
            errMsg = LogMsgFormatter.log(1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG007, getName());
            _logger.log(Level.SEVERE, errMsg);
            throw new DSWSException(errMsg, 28);
        }

        Map inputParms = null;
        // The parser and its event handler are borrowed as a pair, and the handler is attached so
        // that parse events build the parameter map inside it.
        JSONParser parser = _sp.getResourcePool().getJSONParserFromPool();
        JSONXMLDefaultHandler parserEventHandler = _sp.getResourcePool().getJSONDefaultHandlerFromPool();
        parser.setContentHandler(parserEventHandler);

        try
        {
            // Parsing pushes events into the handler, and getParameters then reads the map it
            // built; any exception is logged at SEVERE and wrapped in a DSWSException.
            parser.parse(new InputSource(inputReader));
            inputParms = parserEventHandler.getParameters();
        }
        catch (Exception excp)
        {
            _logger.log(Level.SEVERE, "", excp);
            throw new DSWSException(excp);

        }
        finally

        {
            // Both objects were obtained before the try, so they are returned to the pool whether
            // parsing succeeded or failed.
            if (parser != null)
            {
                _sp.getResourcePool().releaseJSONParserToPool(parser);
            }
            if (parserEventHandler != null)
            {
                _sp.getResourcePool().releaseJSONDefaultHandlerToPool(parserEventHandler);
            }

            // The data is traced only when inputReader was wrapped in a LogBufferReader under
            // the FINEST check above.
            if (inputReader instanceof LogBufferReader)
            {
                _logger.log(Level.FINEST, LogMsgFormatter.traceData("Request input document: {0}", ((LogBufferReader) inputReader).getData()));
            }

        }
        // The data handler is called only after the pooled parser and handler have been returned,
        // so a slow or failing prepare does not hold them.
        dataHandler.prepare(inputParms);

        if (_perfMon.isLoggable(Level.FINE))
        {
            end = System.currentTimeMillis();
            _perfMon.log(Level.FINE, LogMsgFormatter.performanceMethodExit(getClass(), "prepareJSON()", start, end));
        }
        if (_logger.isLoggable(Level.FINE))
            _logger.log(Level.FINE, LogMsgFormatter.traceExit(getClass(), "prepareJSON()"));
    }

    /**
     * Parses an XML formatted set of input parameters and passes them to the given DataHandler.
     * If an input XSLT file is configured, it is applied to the incoming XML first.
     * <br>
     * @param dataHandler the DataHandler that receives the parsed input parameters
     * @param inputData a Reader representing an XML formatted set of input parameters
     * @exception DSWSException if the operation is not valid or the input could not be
     *            transformed or parsed; the error is logged.
     */
    public void prepare(DataHandler dataHandler, Reader inputData)
    throws DSWSException
    {
        // As in prepareJSON, start and end are only filled in when performance logging is enabled
        // at FINE.
        long start = 0;
        long end = 0;
        String errMsg;
        Element result = null;
        if (_logger.isLoggable(Level.FINE))
            _logger.log(Level.FINE, LogMsgFormatter.traceEntry(getClass(), "prepare()"));

        if (_perfMon.isLoggable(Level.FINE))
        {
            start = System.currentTimeMillis();
            _perfMon.log(Level.FINE, LogMsgFormatter.performanceMethodEntry(getClass(), "prepare()", start));
        }

        if (_om.isValid() == false)
        {
            errMsg = LogMsgFormatter.log(1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG007, getName());
            _logger.log(Level.SEVERE, errMsg);
            throw new DSWSException(errMsg, 28);
        }

        // Each of these stays null unless its branch borrows it, and the finally block below
        // returns only those that are non-null.
        Transformer transform = null;
        XMLReader xmlReader = null;
        DocumentBuilder builder = null;
        String xsltFilename = null;
        Source inputSource;

        try
        {
            // The assignment inside the condition keeps the file name, because the same name is
            // needed to return the transformer to the pool under the right key.
            if ((xsltFilename = _om.getInputXsltFileName()) != null)
            {
                // Perform the Input XSLT transformation on the XML data into a DOM Document
                DOMResult transformResult = new DOMResult();

                if (_logger.isLoggable(Level.FINE))
                    _logger.log(Level.FINE, LogMsgFormatter.traceData("attempting transformation of request message - XSL file used: {0}", _om.getInputXsltFileName()));

                // A pooled XMLReader parses the raw text as the SAX source of the transformation,
                // so the XML is never built into a DOM before the stylesheet runs.
                xmlReader = _sp.getResourcePool().getXMLReaderFromPool();
                Reader inputReader = inputData;
                // The wrap happens only at FINEST. The finally below traces the data only when
                // this wrap took place.
                if (_logger.isLoggable(Level.FINEST))
                {
                    inputReader = new LogBufferReader(inputData);
                }

                inputSource = new SAXSource(xmlReader, new InputSource(inputReader));
                // Transformers are pooled per stylesheet file name and are released in the outer
                // finally with that same name.
                transform = _sp.getResourcePool().getXslTransformerFromPool(xsltFilename);

                try
                {
                    transform.transform(inputSource, transformResult);
                    // Stylesheet errors that the transformer reports to its listener instead of
                    // throwing are checked here and turned into error code 57; the cast expects
                    // the pooled transformer's listener to be a DSWSErrorListener.
                    DSWSErrorListener errorListener = (DSWSErrorListener) transform.getErrorListener();
                    if (errorListener != null && errorListener.hasErrors() == true)
                    {
                        throw new DSWSException(errorListener.getErrorSummary(), 57);

                    }

                }
                catch (TransformerException excp)
                {
                    // The error is logged here, and the wrapped DSWSException then passes through
                    // the outer catch for DSWSException, so it is not logged a second time.
                    errMsg = LogMsgFormatter.log(1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG009, getName());
                    _logger.log(Level.SEVERE, errMsg, excp);
                    throw new DSWSException(excp);
                }
                finally
                {
                    if (inputReader instanceof LogBufferReader)
                    {
                        _logger.log(Level.FINEST, LogMsgFormatter.traceData("Request input document: {0}", ((LogBufferReader) inputReader).getData()));
                    }

                }
                // A DOMResult created with no node receives a new Document from the transformer;
                // any other outcome, including a null node, is rejected with code 30.
                Node inputRootNode = transformResult.getNode();
                if (inputRootNode != null && inputRootNode.getNodeType() == Node.DOCUMENT_NODE)
                {
                    result = ((Document) inputRootNode).getDocumentElement();
                    if (_logger.isLoggable(Level.FINEST))
                    {

                        _logger.log(Level.FINEST, LogMsgFormatter.traceData("After inputXSLT transformation inputdata: {0}", LogMsgFormatter.getDomElementAsString(result)));

                    }

                }
                else
                {
                    errMsg = LogMsgFormatter.log(1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG008, getName());
                    _logger.log(Level.SEVERE, errMsg);
                    throw new DSWSException(errMsg, 30);
                }
                // Dropping these references lets the transformed Document and the reader be
                // garbage collected while the tagging step runs.
                inputRootNode = null;
                transformResult = null;
                inputSource = null;
                inputReader = null;
            }
            else
            {
                // Parse the XML data into a DOM Document
                InputSource parseSource = new InputSource(inputData) ;
                // Without an input XSLT a pooled DocumentBuilder parses the text directly; because
                // the reader is not wrapped here, FINEST tracing serialises the parsed root
                // element instead.
                builder = _sp.getResourcePool().getDocumentBuilderFromPool();
                result = builder.parse(parseSource).getDocumentElement();
                if (_logger.isLoggable(Level.FINEST))
                {
                    _logger.log(Level.FINEST, LogMsgFormatter.traceData("Request input document: {0}", LogMsgFormatter.getDomElementAsString(result)));
                }
            }

        }
        catch (DSWSException dswsExcp) {
            // Rethrown unchanged so that the generic catch below does not wrap an already-logged
            // DSWSException a second time.
            throw dswsExcp;
        }
        catch (Exception excp)
        {

            // Any other failure, such as a parse error, a pool error or a failed cast, is logged
            // with the operation name and wrapped.
            errMsg = LogMsgFormatter.log(1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG009, getName());
            _logger.log(Level.SEVERE, errMsg, excp);
            throw new DSWSException(excp);
        }

        finally

        {
            // Only the objects borrowed by the branch that ran are non-null; for example builder
            // is still null after the XSLT branch and is not released.
            if (transform != null)
            {
                _sp.getResourcePool().releaseXslTransformerToPool(transform, xsltFilename);

            }
            if (xmlReader != null)
            {
                _sp.getResourcePool().releaseXMLReaderToPool(xmlReader);
            }
            if (builder != null)
            {
                _sp.getResourcePool().releaseDocumentBuilderToPool(builder);
            }
        }

        // Reached with null when the parsed document has no root element, since getDocumentElement
        // then returns null; rejected with code 30.
        if (result == null)
        {

            errMsg = LogMsgFormatter.log(1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG010, getName());
            _logger.log(Level.SEVERE, errMsg);
            throw new DSWSException(errMsg, 30);
        }

        // The data tagger reads the element against this operation's metadata to produce the
        // name-to-value parameter map passed to the handler.
        Map inputParms = _sp.getDataTagger().parseXMLRequestDocument(result, getMetadata());

        dataHandler.prepare(inputParms);

        if (_perfMon.isLoggable(Level.FINE))
        {
            end = System.currentTimeMillis();
            _perfMon.log(Level.FINE, LogMsgFormatter.performanceMethodExit(getClass(), "prepare()", start, end));
        }
        if (_logger.isLoggable(Level.FINE))
            _logger.log(Level.FINE, LogMsgFormatter.traceExit(getClass(), "prepare()"));
    }

    /**
     * Parses the input parameters contained in a DOM Element and passes them to the given
     * DataHandler. If an input XSLT file is configured, it is applied to the Element first.
     * <br>
     * @param dataHandler the DataHandler that receives the parsed input parameters
     * @param inputData an Element containing the set of input parameters
     * @exception DSWSException if the operation is not valid or the input could not be
     *            transformed; the error is logged.
     */
    public void prepare(DataHandler dataHandler, Element inputData)
    throws DSWSException
    {
        // Same flow as the Reader overload, except that the input is already a DOM tree, so there
        // is no text parsing or input-text capture.
        long start = 0;
        long end = 0;
        String errMsg;
        Element result = null;
        if (_logger.isLoggable(Level.FINE))
            _logger.log(Level.FINE, LogMsgFormatter.traceEntry(getClass(), "prepare()"));

        if (_perfMon.isLoggable(Level.FINE))
        {
            start = System.currentTimeMillis();
            _perfMon.log(Level.FINE, LogMsgFormatter.performanceMethodEntry(getClass(), "prepare()", start));
        }

        if (_om.isValid() == false)
        {

            errMsg = LogMsgFormatter.log(1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG007, getName());
            _logger.log(Level.SEVERE, errMsg);
            throw new DSWSException(errMsg, 28);
        }

        // The incoming element is traced before any transformation, so FINEST shows both the
        // before and after forms when an input XSLT is configured.
        if (_logger.isLoggable(Level.FINEST))
        {
            _logger.log(Level.FINEST, LogMsgFormatter.traceData("request element: {0}", LogMsgFormatter.getDomElementAsString(inputData)));
        }

        Transformer transform = null;
        DocumentBuilder builder = null;
        String xsltFileName = null;

        // Only this branch borrows pooled objects; without an input XSLT the element goes straight
        // to the data tagger.
        if ((xsltFileName = _om.getInputXsltFileName()) != null)
        {

            // Perform the Input XSLT transformation on the input DOM Element into a DOM Document
            DOMResult transformResult = new DOMResult();
            DOMSource inputSource = new DOMSource();
            Node inputRootNode = null;

            if (_logger.isLoggable(Level.FINE))
                _logger.log(Level.FINE, LogMsgFormatter.traceData("attempting transformation of request message - XSL file used: {0}", _om.getInputXsltFileName()));

            try
            {
                // If the inputData Element's parent Node is NOT a Document, create a new
                // DOM Document, import the input Element into it and use that Document as
                // the DOMSource. Otherwise use the Element's owner Document directly.
                if (inputData.getParentNode() == null || inputData.getParentNode().getNodeType() != Node.DOCUMENT_NODE)
                {
                    // The builder is borrowed only for a detached or nested element; importNode
                    // with deep set to true copies the whole subtree into the new Document and
                    // leaves inputData in its own tree unchanged.
                    builder = _sp.getResourcePool().getDocumentBuilderFromPool();
                    Document document = builder.newDocument();
                    document.appendChild(document.importNode(inputData, true));
                    inputSource.setNode(document);
                }
                else
                {
                    // It is already part of a Document that can be set on the DOMSource.
                    inputSource.setNode(inputData.getOwnerDocument());
                }

                // The transformer is borrowed after the DOMSource is ready and is returned in the
                // finally block under the same file name.
                transform = _sp.getResourcePool().getXslTransformerFromPool(xsltFileName);
                transform.transform(inputSource, transformResult);
                DSWSErrorListener errorListener = (DSWSErrorListener) transform.getErrorListener();
                if (errorListener != null && errorListener.hasErrors() == true)
                {

                    // Errors collected by the listener are raised as code 57 even though transform
                    // returned normally.
                    throw new DSWSException(errorListener.getErrorSummary(), 57);
                }

                inputRootNode = transformResult.getNode();
                if (inputRootNode != null && inputRootNode.getNodeType() == Node.DOCUMENT_NODE)
                {
                    result = ((Document) inputRootNode).getDocumentElement();
                    if (_logger.isLoggable(Level.FINEST))
                    {
                        _logger.log(Level.FINEST, LogMsgFormatter.traceData("After inputXSLT transformation inputdata: {0}", LogMsgFormatter.getDomElementAsString(result)));
                    }

                }
                else
                {
                    // The transform did not yield a Document; this overload uses code 29 here,
                    // where the Reader overload uses 30.
                    errMsg = LogMsgFormatter.log(1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG008, getName());
                    _logger.log(Level.SEVERE, errMsg);
                    throw new DSWSException(errMsg, 29);
                }
                // Release ref to inputRootNode (which is a Document), so it can be garbage collected
                inputRootNode = null;
                transformResult = null;
                inputSource = null;
            }
            catch (DSWSException excp) {
                // Passed through unchanged so that the listener and no-Document errors are not
                // wrapped again by the generic catch.
                throw excp;
            }
            catch (Exception excp)
            {
                errMsg = LogMsgFormatter.log(1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG009, getName());
                _logger.log(Level.SEVERE, errMsg, excp);
                throw new DSWSException(excp);
            }
            finally
            {
                // Runs on success and failure alike; builder is non-null only if the element had
                // to be copied into a new Document.
                if (transform != null)
                {
                    _sp.getResourcePool().releaseXslTransformerToPool(transform, xsltFileName);
                }
                if (builder != null)
                {
                    _sp.getResourcePool().releaseDocumentBuilderToPool(builder);
                }
            }

            // A transformed Document with no root element leaves result null and is rejected with
            // code 30.
            if (result == null)
            {
                errMsg = LogMsgFormatter.log(1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG010, getName());
                _logger.log(Level.SEVERE, errMsg);
                throw new DSWSException(errMsg, 30);
            }
        }
        else
        {
            // Without an input XSLT the caller's own element is tagged as is, with no copy made
            // and no null check.
            result = inputData;
        }
        Map inputParms = _sp.getDataTagger().parseXMLRequestDocument(result, getMetadata());

        dataHandler.prepare(inputParms);

        if (_perfMon.isLoggable(Level.FINE))
        {
            end = System.currentTimeMillis();
            _perfMon.log(Level.FINE, LogMsgFormatter.performanceMethodExit(getClass(), "prepare()", start, end));
        }
        if (_logger.isLoggable(Level.FINE))
            _logger.log(Level.FINE, LogMsgFormatter.traceExit(getClass(), "prepare()"));
    }

    /**
     * Moves the data handler's result into outputResult through a pooled transformer, either the
     * output XSLT or a general transformer when no output XSLT is configured.
     */
    public void retrieveResult(DataHandler dataHandler, Result outputResult)
    throws DSWSException
    {
        long start = 0;
        long end = 0;

        // Both are borrowed only when the provider allows threads, and the finally block returns
        // them only under that same condition.
        ResourcePool.BackgroundWorker worker = null;
        XMLReader reader = null;

        if (_logger.isLoggable(Level.FINE))
            _logger.log(Level.FINE, LogMsgFormatter.traceEntry(getClass(), "retrieveResult()"));

        if (_perfMon.isLoggable(Level.FINE))
        {
            start = System.currentTimeMillis();
            _perfMon.log(Level.FINE, LogMsgFormatter.performanceMethodEntry(getClass(), "retrieveResult()", start));
        }
        try
        {
            Source inputSource;
            // The producer and the consumer of a pipe must run on different threads, so the worker
            // writes the handler's result into the pipe while this thread's transformer reads from
            // the other end.
            if (_sp.isThreadCreationAllowed() == true)
            {
                // A background worker writes the result into a pipe that is read as the transformation source
                PipedWriter pipeWriter = new PipedWriter();
                PipedReader pipeReader = new PipedReader(pipeWriter);
                BufferedWriter buffWriter = new BufferedWriter(pipeWriter);
                worker = _sp.getResourcePool().getBackgroundWorkerFromPool();
                // The worker is given this operation, the buffered pipe writer and the handler,
                // and must be started before the transform below begins reading the pipe.
                worker.startExceution(this, buffWriter, dataHandler);

                // A pooled XMLReader parses the piped text as it arrives, so the transform
                // consumes the result as a stream.
                reader = _sp.getResourcePool().getXMLReaderFromPool();
                inputSource = new SAXSource(reader, new InputSource(pipeReader));
            }
            else
            {
                // Without threads the handler supplies a complete Source itself, so no pipe or
                // worker is involved.
                inputSource = dataHandler.getResultSource();
            }

            Transformer transform = null;
            Transformer xslTransform = null;
            String xslFilename = null;
            try
            {
                // With an output XSLT the stylesheet's transformer is used; otherwise a general
                // pooled transformer with no file name writes the source into outputResult.
                if ((xslFilename = _om.getOutputXsltFileName()) != null)
                {

                    if (_logger.isLoggable(Level.FINE))
                        _logger.log(Level.FINE, LogMsgFormatter.traceData("attempting transformation of output - XSL file used: {0}", _om.getOutputXsltFileName()));

                    xslTransform = _sp.getResourcePool().getXslTransformerFromPool(xslFilename);
                    // The XSLT path checks the listener after transform returns, because
                    // stylesheet errors may be reported there rather than thrown; both paths raise
                    // them as code 57.
                    xslTransform.transform(inputSource, outputResult);
                    DSWSErrorListener errorListener = (DSWSErrorListener) xslTransform.getErrorListener();

                    if (errorListener != null && errorListener.hasErrors() == true)
                    {
                        throw new DSWSException(errorListener.getErrorSummary(), 57);
                    }

                }
                else
                {
                    transform = _sp.getResourcePool().getTransformerFromPool();
                    transform.transform(inputSource, outputResult);
                    DSWSErrorListener errorListener = (DSWSErrorListener) transform.getErrorListener();
                    if (errorListener != null && errorListener.hasErrors() == true)
                    {

                        throw new DSWSException(errorListener.getErrorSummary(), 57);
                    }
                }
            }
            finally {
                // At most one of these two transformers was borrowed, and each goes back to its
                // own pool.
                if (transform != null)
                {
                    _sp.getResourcePool().releaseTransformerToPool(transform);
                }
                if (xslTransform != null)
                {
                    _sp.getResourcePool().releaseXslTransformerToPool(xslTransform, xslFilename);
                }

                // The reader and worker are released only in threaded mode, matching how they were
                // borrowed above.
                if (_sp.isThreadCreationAllowed() == true)
                {
                    if (reader != null)
                    {
                        _sp.getResourcePool().releaseXMLReaderToPool(reader);
                    }

                    if (worker != null)
                    {
                        // The worker's error is read before the worker is handed back to the pool;
                        // throwing it from this finally block replaces any exception already
                        // propagating from the transform.
                        DSWSException dex = worker.getLastException();
                        _sp.getResourcePool().releaseBackgroundWorkerToPool(worker);
                        if (dex != null)
                        {
                            throw dex;
                        }
                    }
                }
                transform = null;
                xslTransform = null;
                inputSource = null;
                reader = null;
            }
        }
        catch (DSWSException excp) {
            // DSWSException passes through; any other exception is logged with message MSG011 and
            // the operation name, then wrapped.
            throw excp;
        }
        catch (Exception excp)
        {
            _logger.log(Level.SEVERE, LogMsgFormatter.log(1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG011, getName()), excp);
            throw new DSWSException(excp);
        }
        if (_perfMon.isLoggable(Level.FINE))
        {
            end = System.currentTimeMillis();
            _perfMon.log(Level.FINE, LogMsgFormatter.performanceMethodExit(getClass(), "retrieveResult()", start, end));
        }
        if (_logger.isLoggable(Level.FINE))
            _logger.log(Level.FINE, LogMsgFormatter.traceExit(getClass(), "retrieveResult()"));
    }

    /*
     * Retrieve the results in the format requested for each result set / parameter
     */
    public void retrieveResult(DataHandler dataHandler, Writer outputWriter, int format)
    throws DSWSException
    {
        // Chooses between the XSLT result path and the default tagged output for a Writer
        // destination.
        if (_logger.isLoggable(Level.FINE))
            _logger.log(Level.FINE, LogMsgFormatter.traceEntry(getClass(), "retrieveResult()"));

        // When an output XSLT is configured, format is not used, and the writer is wrapped as a
        // StreamResult for the stylesheet path.
        if (_om.getOutputXsltFileName() != null)
        {
            retrieveResult(dataHandler, new StreamResult(outputWriter));
            outputWriter = null;
        }
        else
        {
            // Without an output XSLT the handler writes its own tagged output in the requested
            // format.
            retrieveDefaultResult(dataHandler, outputWriter, format);
        }

        if (_logger.isLoggable(Level.FINE))
            _logger.log(Level.FINE, LogMsgFormatter.traceExit(getClass(), "retrieveResult()"));
    }

    /*
     * Retrieve the results in the format requested for each result set / parameter
     */
    public void retrieveDefaultResult(DataHandler dataHandler, Writer outputWriter, int format)
    throws DSWSException
    {
        // Writes the handler's result directly to outputWriter in the given format, with no
        // transformer and no pooled objects.
        Writer taggedWriter = outputWriter;
        LogBufferWriter logWriter = null;
        long start = 0;
        long end = 0;
        if (_logger.isLoggable(Level.FINE))
            _logger.log(Level.FINE, LogMsgFormatter.traceEntry(getClass(), "retrieveDefaultResult()"));

        if (_perfMon.isLoggable(Level.FINE))
        {
            start = System.currentTimeMillis();
            _perfMon.log(Level.FINE, LogMsgFormatter.performanceMethodEntry(getClass(), "retrieveDefaultResult()", start));
        }

        // At FINEST the writer is wrapped so the tagged output can be logged after the handler has
        // written it.
        if (_logger.isLoggable(Level.FINEST))
        {
            logWriter = new LogBufferWriter(outputWriter);
            taggedWriter = logWriter;
        }

        // The handler writes the entire result through the possibly wrapped writer before this
        // method logs anything further.
        dataHandler.formatResult(taggedWriter, format);

        // logWriter is set only when FINEST was enabled at the start, so the trace matches the
        // wrapping decision made above.
        if (logWriter != null)
        {
            _logger.log(Level.FINEST, LogMsgFormatter.traceData("default tagged result {0}", logWriter.getData()));
        }

        if (_perfMon.isLoggable(Level.FINE))
        {
            end = System.currentTimeMillis();
            _perfMon.log(Level.FINE, LogMsgFormatter.performanceMethodExit(getClass(), "retrieveDefaultResult()", start, end));

        }
        if (_logger.isLoggable(Level.FINE))
            _logger.log(Level.FINE, LogMsgFormatter.traceExit(getClass(), "retrieveDefaultResult()"));

    }

} // end of Operation
