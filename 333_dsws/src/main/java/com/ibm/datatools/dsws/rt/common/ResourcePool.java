/*
 * Pools reusable XML, JSON and XSLT processing objects and background worker threads for one
 * service provider. Each pool is a pair of parallel arrays holding objects and in-use flags.
 * Per-template XSL transformers instead live in a Hashtable of two-column Object arrays. A get
 * method locks the pool array, takes the first free slot and flags it, or builds a fresh object
 * outside the pool when the pool is null or full. Release methods find the slot by identity and
 * clear its flag. destroy stops the pooled worker threads and drops every pool; BackgroundWorker
 * is a thread that writes an operation's default result into a writer and then closes it.
 */
package com.ibm.datatools.dsws.rt.common;

import com.ibm.datatools.dsws.rt.json.JSONParser;
import com.ibm.datatools.dsws.shared.DSWSErrorListener;
import com.ibm.datatools.dsws.shared.DSWSException;
import com.ibm.datatools.dsws.shared.LogMsgFormatter;

import java.io.IOException;
import java.io.Writer;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.Templates;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;

import org.xml.sax.XMLReader;
import org.xml.sax.helpers.XMLReaderFactory;

/**
 *  A manager class that provides pooling of various expensive resources, thus
 *  allowing for many concurrent requests.
 */
public class ResourcePool
{
    // contains Transformer objects to be reused
    private boolean[]                _transformerInUse          = null;
    /**
     * Slot i may be handed out only while _transformerInUse[i] is false; this array also serves as
     * the lock guarding both arrays, and its length is the pool size.
     */
    private Transformer[]            _transformerPool           = null;

    // contains SAX XMLReader objects to be reused
    private boolean[]                _xmlReaderInUse            = null;
    /**
     * Parallel to _xmlReaderInUse and locked through this array; index i pairs a reader with its
     * flag.
     */
    private XMLReader[]              _xmlReaderPool             = null;

    // contains DocumentBuilder objects to be reused
    private boolean[]                _documentBuilderInUse      = null;
    /**
     * Parallel to _documentBuilderInUse and locked through this array.
     */
    private DocumentBuilder[]        _documentBuilderPool       = null;

    // contains background worker objects to be reused
    private boolean[]                _workerInUse               = null;
    /**
     * A worker slot counts as free only when its flag is false and the worker itself reports
     * isInitialized false, meaning it has no job assigned.
     */
    private BackgroundWorker[]       _workerPool                = null;

    // contains JSONParser objects to be reused
    private boolean[]                _jsonParserInUse           = null;
    /**
     * Filled together with the handler pool by initializeJSONParserPool, but parsers and handlers
     * are borrowed and released independently, each pool under its own array lock.
     */
    private JSONParser[]             _jsonParserPool            = null;
    private boolean[]                _jsonDefaultHandlerInUse   = null;
    private JSONXMLDefaultHandler[]        _jsonDefaultHandlerPool    = null;

    // contains generic XSL-T Transformer objects for all configured XSLT templates
    private Hashtable                _xslTransformerPools       = null;

    // a Boolean wrapper object for 'true'
    private Boolean                  _booleanTrue               = new Boolean(true);

    // a Boolean wrapper object for 'false'
    private Boolean                  _booleanFalse              = new Boolean(false);

    /**
     * Taken from the provider once in the constructor; the error paths and a few trace checks ask
     * _sp.getLogger() again instead.
     */
    private Logger                   _logger                    = null;

    private ServiceProvider          _sp                        = null;

    /**
     * Starts false and turns true the first time Utils.optimizeXalanTransformerFactory returns
     * true; after that no later TransformerFactory is passed to it. Shared by
     * initializeTransformerPool and getTransformerFromPool.
     */
    private boolean                  _apacheXalanIncrementalAtrributeUnknown = false;

    /**
     *  Constructor.
     *  @param  sp  a service provider
     */
    public ResourcePool(ServiceProvider sp) throws DSWSException
    {

        // Only the provider and its logger are stored; no initialize method runs here, so every
        // pool field starts null and each get method takes its create-new branch.
        _sp = sp;
        _logger = sp.getLogger();
        sp.getServiceMetadata();

        if (_logger.isLoggable(Level.FINE))
            _logger.log(Level.FINE, "Resource Pools are disabled");

    }


    //
    // SAX XMLReader objects pooling
    //

    /**
     *  Initialize a pool of SAX XMLReader objects.
     *  @param  numOfObjects  the number of SAX XMLReader objects to initialize the pool with
     */
    private void initializeXMLReaderPool(int numOfObjects) throws DSWSException
    {
        // Both arrays get the same length so index i pairs a reader with its flag; with
        // numOfObjects 0 the pool is empty and every get creates a new reader. Reassigning the
        // fields replaces any earlier pool.
        _xmlReaderInUse = new boolean[numOfObjects];
        _xmlReaderPool = new XMLReader[numOfObjects];
        XMLReader xr = null;

        try {

            for (int i = 0; i < _xmlReaderPool.length; i++) {
                _xmlReaderInUse[i] = false;
                xr = XMLReaderFactory.createXMLReader();
                // Both SAX features are on, so events carry namespace URIs and xmlns attributes
                // are reported as well; the create-new branch of getXMLReaderFromPool sets the
                // same pair so pooled and fresh readers behave alike.
                xr.setFeature("http://xml.org/sax/features/namespace-prefixes", true);
                xr.setFeature("http://xml.org/sax/features/namespaces", true);
                _xmlReaderPool[i] = xr;
            }

        } catch (Exception e) {

            // Any factory or feature failure aborts the whole initialization; slots already filled
            // stay in the arrays.
            _sp.getLogger().log(Level.SEVERE, "", e);
            throw new DSWSException(e);

        }

    }

    /**
     *  Get an available SAX XMLReader object from the pool.
     *  @return an available SAX XMLReader object, or a newly created one if none is available
     */
    public XMLReader getXMLReaderFromPool() throws DSWSException
    {
        // First fit: with flags {true, false, false} slot 1 is taken and flagged. The lock covers
        // only the scan, so building a fallback reader does not block other threads. A pooled
        // reader is returned as is, with whatever settings its last user left.
        XMLReader r = null;

        // The null test runs before locking; destroy nulls this field while holding the old
        // array's lock.
        if (_xmlReaderPool != null) {

            synchronized (_xmlReaderPool) {

                for (int i = 0; i < _xmlReaderPool.length; i++) {

                    if (!_xmlReaderInUse[i]) {
                        r = _xmlReaderPool[i];
                        _xmlReaderInUse[i] = true;
                        break;
                    }

                }

            }

        }

        // Reached when the pool is null or every slot is in use; the new reader belongs to no
        // slot, so releasing it later changes nothing.
        if (r == null) {

            if (_logger.isLoggable(Level.FINE))
                _logger.log(Level.FINE, "create new XMLReader (not from pool)");

            try {

                r = XMLReaderFactory.createXMLReader();
                r.setFeature("http://xml.org/sax/features/namespace-prefixes", true);
                r.setFeature("http://xml.org/sax/features/namespaces", true);

            } catch (Exception e) {

                _sp.getLogger().log(Level.SEVERE, "", e);
                throw new DSWSException(e);

            }

        } else {

            if (_logger.isLoggable(Level.FINE))
                _logger.log(Level.FINE, LogMsgFormatter.traceData("getting XMLReader from pool  {0}", r.toString()));

        }

        return r;
    }

    /**
     *  Release an in use SAX XMLReader object back into the pool.
     *  @param  r  a reference to a SAX XMLReader object.
     */
    public void releaseXMLReaderToPool(XMLReader r)
    {

        // The slot is found by reference equality; a null reader or one not in the pool is
        // ignored, and releasing twice just clears an already cleared flag.
        if (r != null && _xmlReaderPool != null) {

            synchronized (_xmlReaderPool) {

                for (int i = 0; i < _xmlReaderPool.length; i++) {

                    if (_xmlReaderPool[i] == r) {

                        _xmlReaderInUse[i] = false;

                        if (_logger.isLoggable(Level.FINE))
                            _logger.log(Level.FINE, LogMsgFormatter.traceData("release XMLReader into pool  {0}", r.toString()));

                        break;
                    }

                }

            }

        }

    }



    /**
     * Builds the parser pool and the handler pool at the same size in one call, giving each
     * handler the provider's logger. Unlike the other initializers it has no try block, so a
     * constructor exception propagates unchanged.
     */
    private void initializeJSONParserPool(int numOfObjects) throws DSWSException
    {

        _jsonParserInUse = new boolean[numOfObjects];
        _jsonParserPool = new JSONParser[numOfObjects];
        JSONParser jp = null;

        for (int i = 0; i < _jsonParserPool.length; i++) {
            _jsonParserInUse[i] = false;
            jp = new JSONParser();
            _jsonParserPool[i] = jp;
        }

        _jsonDefaultHandlerInUse = new boolean[numOfObjects];
        _jsonDefaultHandlerPool = new JSONXMLDefaultHandler[numOfObjects];
        JSONXMLDefaultHandler dh = null;

        for (int i = 0; i < _jsonDefaultHandlerPool.length; i++) {
            _jsonDefaultHandlerInUse[i] = false;
            dh = new JSONXMLDefaultHandler(_sp.getLogger());
            _jsonDefaultHandlerPool[i] = dh;
        }
    }

    /**
     *  Get an available JSON parser object from the pool.
     *  @return an available JSON parser object, or a newly created one if none is available
     */
    public JSONParser getJSONParserFromPool() throws DSWSException
    {
        // Same first-fit scan as the other pools, locking the parser array.
        JSONParser r = null;

        if (_jsonParserPool != null) {

            synchronized (_jsonParserPool) {

                for (int i = 0; i < _jsonParserPool.length; i++) {

                    if (!_jsonParserInUse[i]) {
                        r = _jsonParserPool[i];
                        _jsonParserInUse[i] = true;
                        break;
                    }

                }

            }

        }

        if (r == null) {

            if (_logger.isLoggable(Level.FINE))
                _logger.log(Level.FINE, "create new JSONParser (not from pool)");

            r = new JSONParser();

        } else {

            if (_logger.isLoggable(Level.FINE))
                _logger.log(Level.FINE, LogMsgFormatter.traceData("getting JSONParser from pool  {0}", r.toString()));

            // Only a pooled parser is reset, clearing state left by its previous user; a newly
            // constructed parser needs no reset.
            r.reset();
        }

        return r;
    }

    /**
     *  Release an in use JSON parser object back into the pool.
     *  @param  r  a reference to a JSON parser object.
     */
    public void releaseJSONParserToPool(JSONParser r)
    {

        // Identity match as in the other release methods; parsers from the create-new branch are
        // ignored.
        if (r != null && _jsonParserPool != null) {

            synchronized (_jsonParserPool) {

                for (int i = 0; i < _jsonParserPool.length; i++) {

                    if (_jsonParserPool[i] == r) {

                        _jsonParserInUse[i] = false;

                        if (_logger.isLoggable(Level.FINE))
                            _logger.log(Level.FINE, LogMsgFormatter.traceData("release JSONParser into pool  {0}", r.toString()));

                        break;
                    }

                }

            }

        }

    }


    /**
     *  Get an available JSON default handler object from the pool.
     *  @return an available default handler object, or a newly created one if none is available
     */
    public JSONXMLDefaultHandler getJSONDefaultHandlerFromPool() throws DSWSException
    {
        // Pooled handlers are handed out without any reset, unlike pooled JSON parsers.
        JSONXMLDefaultHandler r = null;

        if (_jsonDefaultHandlerPool != null) {

            synchronized (_jsonDefaultHandlerPool) {

                for (int i = 0; i < _jsonDefaultHandlerPool.length; i++) {

                    if (!_jsonDefaultHandlerInUse[i]) {
                        r = _jsonDefaultHandlerPool[i];
                        _jsonDefaultHandlerInUse[i] = true;
                        break;
                    }

                }

            }

        }

        if (r == null) {

            if (_logger.isLoggable(Level.FINE))
                _logger.log(Level.FINE, "create new JSONDefaultHandler (not from pool)");

            // Built with the cached _logger, whereas pooled handlers received _sp.getLogger() at
            // initialization.
            r = new JSONXMLDefaultHandler(_logger);

        } else {

            if (_logger.isLoggable(Level.FINE))
                _logger.log(Level.FINE, LogMsgFormatter.traceData("getting JSONDefaultHanlder from pool  {0}", r.toString()));

        }

        return r;
    }

    /**
     *   Release an in use JSON default handler object back into the pool.
     *  @param  r  a reference to a JSON default handler object.
     */
    public void releaseJSONDefaultHandlerToPool(JSONXMLDefaultHandler r)
    {

        // Clears only the flag of the matching slot; an unknown handler is ignored.
        if (r != null && _jsonDefaultHandlerPool != null) {

            synchronized (_jsonDefaultHandlerPool) {

                for (int i = 0; i < _jsonDefaultHandlerPool.length; i++) {

                    if (_jsonDefaultHandlerPool[i] == r) {

                        _jsonDefaultHandlerInUse[i] = false;

                        if (_logger.isLoggable(Level.FINE))
                            _logger.log(Level.FINE, LogMsgFormatter.traceData("release JSONDefaultHandler into pool  {0}", r.toString()));

                        break;
                    }

                }

            }

        }

    }

    //
    // DocumentBuilder objects pooling
    //

    /**
     *  Initialize a pool of DocumentBuilder objects.
     *  @param  numOfObjects  the number of DocumentBuilder objects to initialize the pool with
     */
    private void initializeDocumentBuilderPool(int numOfObjects) throws DSWSException
    {
        // One namespace-aware factory produces every builder in the pool.
        _documentBuilderInUse = new boolean[numOfObjects];
        _documentBuilderPool = new DocumentBuilder[numOfObjects];
        DocumentBuilderFactory dbf = null;

        try {

            dbf = DocumentBuilderFactory.newInstance();
            dbf.setNamespaceAware(true);

            for (int i = 0; i < _documentBuilderPool.length; i++) {
                _documentBuilderInUse[i] = false;
                _documentBuilderPool[i] = dbf.newDocumentBuilder();
            }

        } catch (Exception e) {

            _sp.getLogger().log(Level.SEVERE, "", e);
            throw new DSWSException(e);

        }

    }

    /**
     *  Get an available DocumentBuilder object from the pool.
     *  @return an available DocumentBuilder object, or a newly created one if none is available
     */
    public DocumentBuilder getDocumentBuilderFromPool() throws DSWSException
    {
        // First-fit scan under the builder array's lock.
        DocumentBuilder r = null;

        if (_documentBuilderPool != null) {

            synchronized (_documentBuilderPool) {

                for (int i = 0; i < _documentBuilderPool.length; i++) {

                    if (!_documentBuilderInUse[i]) {
                        r = _documentBuilderPool[i];
                        _documentBuilderInUse[i] = true;
                        break;
                    }

                }

            }

        }

        if (r == null) {

            if (_logger.isLoggable(Level.FINE))
                _logger.log(Level.FINE, "create new DocumentBuilder (not from pool)");

            try {

                // A fresh factory for each fallback call, set namespace-aware to match the pooled
                // builders.
                DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
                dbf.setNamespaceAware(true);
                r = dbf.newDocumentBuilder();

            } catch (Exception e) {

                _sp.getLogger().log(Level.SEVERE, "", e);
                throw new DSWSException(e);

            }

        } else {

            if (_logger.isLoggable(Level.FINE))
                _logger.log(Level.FINE, LogMsgFormatter.traceData("getting DocumentBuilder from pool  {0}", r.toString()));

        }

        return r;
    }

    /**
     *  Release an in use DocumentBuilder object back into the pool.
     *  @param  r  a reference to a DocumentBuilder object
     */
    public void releaseDocumentBuilderToPool(DocumentBuilder r)
    {

        // A builder is found by identity and only its flag is cleared; the builder itself is not
        // reset.
        if (r != null && _documentBuilderPool != null) {

            synchronized (_documentBuilderPool) {

                for (int i = 0; i < _documentBuilderPool.length; i++) {

                    if (_documentBuilderPool[i] == r) {

                        _documentBuilderInUse[i] = false;

                        if (_logger.isLoggable(Level.FINE))
                            _logger.log(Level.FINE, LogMsgFormatter.traceData("release DocumentBuilder into pool  {0}", r.toString()));

                        break;
                    }

                }

            }

        }

    }

    //
    // generic Transformer objects pooling
    //

    /**
     *  Initialize a pool of Transformer objects.
     *  @param  numOfObjects  the number of Transformer objects to initialize the pool with
     */
    private void initializeTransformerPool(int numOfObjects) throws DSWSException
    {
        // Arrays are sized first; a failure while creating a transformer leaves later slots null.
        _transformerInUse = new boolean[numOfObjects];
        _transformerPool = new Transformer[numOfObjects];
        TransformerFactory tf = null;

        try {

            tf = TransformerFactory.newInstance();

            // The toggle below amounts to assigning b: it runs only while the flag is false, so b
            // true sets the flag and b false leaves it unchanged.
            if (! _apacheXalanIncrementalAtrributeUnknown) {
                boolean b = Utils.optimizeXalanTransformerFactory(tf, _sp.isThreadCreationAllowed());

                if (b != _apacheXalanIncrementalAtrributeUnknown)
                    _apacheXalanIncrementalAtrributeUnknown = !_apacheXalanIncrementalAtrributeUnknown;
            }

            for (int i = 0; i < _transformerPool.length; i++) {
                _transformerInUse[i] = false;
                // newTransformer without a stylesheet gives the JAXP identity transformer, which
                // copies its source to its result unchanged; each one gets its own
                // DSWSErrorListener, which releaseTransformerToPool resets.
                _transformerPool[i] = tf.newTransformer();
                _transformerPool[i].setErrorListener(new DSWSErrorListener(_sp.getLogger()));
            }

        } catch (Exception e) {

            _sp.getLogger().log(Level.SEVERE, "", e);
            throw new DSWSException(e);

        }

    }

    /**
     *  Get an available Transformer object from the pool.
     *  @return an available Transformer object, or a newly created one if none is available
     */
    public Transformer getTransformerFromPool() throws DSWSException
    {
        // First-fit scan under the transformer array's lock.
        Transformer t = null;

        if (_transformerPool != null) {

            synchronized (_transformerPool) {

                for (int i=0; i < _transformerPool.length; i++) {

                    if (!_transformerInUse[i]) {
                        t = _transformerPool[i];
                        _transformerInUse[i] = true;
                        break;
                    }

                }

            }

        }

        if (t == null) {

            if (_logger.isLoggable(Level.FINE))
                _logger.log(Level.FINE, "create new Transformer (not from pool)");

            try {

                // Repeats the optimization check from initializeTransformerPool, so the flag can
                // flip here as well when no pool exists.
                TransformerFactory tf = TransformerFactory.newInstance();

                if (! _apacheXalanIncrementalAtrributeUnknown) {
                    boolean b = Utils.optimizeXalanTransformerFactory(tf, _sp.isThreadCreationAllowed());

                    if (b != _apacheXalanIncrementalAtrributeUnknown)
                        _apacheXalanIncrementalAtrributeUnknown = !_apacheXalanIncrementalAtrributeUnknown;
                }

                t = tf.newTransformer();
                t.setErrorListener(new DSWSErrorListener(_sp.getLogger()));

            } catch (Exception e) {

                _sp.getLogger().log(Level.SEVERE, "", e);
                throw new DSWSException(e);

            }

        } else {

            if (_logger.isLoggable(Level.FINE))
                _logger.log(Level.FINE, LogMsgFormatter.traceData("getting Transformer from pool  {0}", t.toString()));

        }

        return t;
    }

    /**
     *  Release an in use Transformer object back into the pool.
     *  @param  r  a reference to a Transformer object
     */
    public void releaseTransformerToPool(Transformer r)
    {

        // Pooled transformers were given a DSWSErrorListener when created, and it is reset before
        // the slot is freed, under the lock, so the next borrower never sees the previous user's
        // listener state. A transformer not found in the pool is neither reset nor flagged.
        if (r != null && _transformerPool != null) {

            synchronized (_transformerPool) {

                for (int i = 0; i < _transformerPool.length; i++) {

                    if (_transformerPool[i] == r) {
                        ((DSWSErrorListener)r.getErrorListener()).reset();
                        _transformerInUse[i] = false;

                        if (_logger.isLoggable(Level.FINE))
                            _logger.log(Level.FINE, LogMsgFormatter.traceData("release Transformer into pool  {0}", r.toString()));

                        break;
                    }

                }

            }

        }

    }

    //
    // Template level Transformer objects pooling
    //

    /**
     *  Create pools of Transformer objects for every configured XSL template defined on the deployed service.
     *  @param  numOfObjectsInOnePool  the number of Transformer objects to create for one pool, i. e. for one XSL template
     */
    private void initializeXslTransformerPool(int numOfObjectsInOnePool) throws DSWSException
    {
        // One pool per key of the provider's template table, each a numOfObjectsInOnePool × 2
        // array of {Transformer, Boolean in-use}; with two templates and a size of 3 the map holds
        // two 3×2 arrays and six transformers.
        _xslTransformerPools = new Hashtable();
        Hashtable tmplts = _sp.getServiceMetadata().getXslTransformerTemplates();
        Enumeration keys = tmplts.keys();
        String key = null;
        Templates templates = null;
        Transformer t = null;

        while (keys.hasMoreElements()) {
            key = (String)keys.nextElement();

            if (_logger.isLoggable(Level.FINE))
                _logger.log(Level.FINE, "initialize Transformer pool for XSL template: " + key);

            templates = (Templates)tmplts.get(key);
            Object[][] xslt4OnePool = new Object[numOfObjectsInOnePool][2];
            // The pool is registered in the map before its rows are filled.
            _xslTransformerPools.put(key, xslt4OnePool);

            try {

                for (int i = 0; i < xslt4OnePool.length; i++) {
                    t = templates.newTransformer();
                    t.setErrorListener(new DSWSErrorListener(_sp.getLogger()));
                    xslt4OnePool[i][0] = t;
                    // Stores the shared _booleanFalse wrapper; the get method tests booleanValue,
                    // so which wrapper instance is stored does not matter.
                    xslt4OnePool[i][1] = _booleanFalse;
                }

            } catch (Exception e) {

                _sp.getLogger().log(Level.SEVERE, "", e);
                throw new DSWSException(e);

            }

        }

    }

    /**
     *  Get an available Transformer object from the pool designated for this XSL template.
     *  @param  xslName  the name of the XSL template
     *  @return an available or newly created Transformer object, or null if no such XSL template is configured
     */
    public Transformer getXslTransformerFromPool(String xslName) throws DSWSException
    {
        // Each template name has its own lock, so borrowing for one template never waits on
        // another.
        Transformer t = null;

        if (_xslTransformerPools != null) {

            // An unknown name yields null here and falls through to the create-new branch.
            Object[][] transformers = (Object[][])_xslTransformerPools.get(xslName);

            if (transformers!=null) {

                synchronized (transformers) {

                    for (int i=0; i < transformers.length; i++) {

                        if (! ((Boolean)transformers[i][1]).booleanValue() ) {
                            t = (Transformer)transformers[i][0];
                            transformers[i][1] = _booleanTrue;
                            break;
                        }

                    }

                }

            }

        }

        if (t == null) {

            if (_logger.isLoggable(Level.FINE))
                _logger.log(Level.FINE, "create new XSL Transformer (not from pool)");

            // The fallback reads the template table again; when xslName has no Templates the
            // method returns null rather than throwing.
            Templates templates = (Templates)_sp.getServiceMetadata().getXslTransformerTemplates().get(xslName);

            if (templates != null) {

                try {
                    t = templates.newTransformer();
                    t.setErrorListener(new DSWSErrorListener(_sp.getLogger()));
                } catch (Exception e) {
                    _sp.getLogger().log(Level.SEVERE, "", e);
                    throw new DSWSException(e);
                }

            }

        } else {

            if (_logger.isLoggable(Level.FINE))
                _logger.log(Level.FINE, LogMsgFormatter.traceData("getting XSL Transformer from pool  {0}", t.toString()));

        }

        return t;
    }

    /**
     *  Release an in use Transformer object designated for this XSL template back into the pool.
     *  @param  r  a reference to a Transformer object
     *  @param  xslName  the name of the XSL template
     */
    public void releaseXslTransformerToPool(Transformer r, String xslName)
    {

        // The same xslName used to borrow must be passed back; a different name searches a
        // different pool, and the transformer then stays flagged in its own.
        if (r != null && xslName != null && _xslTransformerPools != null) {

            Object[][] transformers = (Object[][])_xslTransformerPools.get(xslName);

            if (transformers!=null) {

                synchronized (transformers) {

                    for (int i=0; i < transformers.length; i++) {

                        if (transformers[i][0] == r) {
                            ((DSWSErrorListener)r.getErrorListener()).reset();
                            // The listener reset on the line above happens before the flag is
                            // cleared, under the pool's lock.
                            transformers[i][1] = _booleanFalse;

                            if (_logger.isLoggable(Level.FINE))
                                _logger.log(Level.FINE, LogMsgFormatter.traceData("release XSL Transformer into pool  {0}", r.toString()));

                            break;
                        }

                    }

                }

            }

        }

    }



    /**
     *  Initialize a pool of BackgroundWorker objects.
     *  @param  numOfWorkers  the number of worker objects
     */
    private void initializeBackgroundWorkerPool(int numOfWorkers) throws DSWSException
    {

        // Workers exist only when the provider allows thread creation; otherwise _workerPool stays
        // null and getBackgroundWorkerFromPool throws.
        if (_sp.isThreadCreationAllowed()) {

            _workerPool = new BackgroundWorker[numOfWorkers];
            _workerInUse = new boolean[numOfWorkers];

            try {

                for(int i = 0; i < _workerPool.length; i++) {
                    // Pooled workers loop forever (stayAlive true) and are started at once; each
                    // blocks in run until startExceution assigns a job.
                    _workerPool[i] = new BackgroundWorker(true);
                    _workerPool[i].start();
                    _workerInUse[i] = false;
                }

            } catch (Exception e) {

                _sp.getLogger().log(Level.SEVERE, "", e);
                throw new DSWSException(e);

            }

        } else {

            if (_sp.getLogger().isLoggable(Level.FINE))
                _sp.getLogger().log(Level.FINE, "worker pool not initialized because thread performance optimization is disabled");

        }

    }

    /**
     *  Get an available BackgroundWorker object from the pool.
     *  @return  an available BackgroundWorker object, or a newly started one if none is available
     */
    public BackgroundWorker getBackgroundWorkerFromPool() throws DSWSException
    {
        // A caller gets either an idle pooled worker or a freshly started single-use one, and then
        // hands it a job with startExceution.
        BackgroundWorker bw = null;

        if (_workerPool != null) {

            synchronized (_workerPool) {

                for (int i=0; i < _workerPool.length; i++) {

                    // Both tests are needed: a worker released by its caller while still writing
                    // keeps isInitialized true until run finishes the job, so it is skipped.
                    if (!_workerInUse[i] && !_workerPool[i].isInitialized()) {
                        bw = _workerPool[i];
                        _workerInUse[i] = true;
                        break;
                    }

                }

            }

        }

        if (bw == null) {

            if (_logger.isLoggable(Level.FINE))
                _logger.log(Level.FINE, "create new BackgroundWorker (not from pool)");

            if (_sp.isThreadCreationAllowed()) {
                // A non-pooled worker runs a single job; its run loop ends after the first pass
                // because stayAlive is false.
                bw = new BackgroundWorker(false);
                bw.start();
            } else {
                // Checked again because the pool may be exhausted even when thread creation was
                // allowed at initialization.
                throw new DSWSException("Creation of worker thread disallowed", 57);
            }

        } else {

            if (_logger.isLoggable(Level.FINE))
                _logger.log(Level.FINE, LogMsgFormatter.traceData("getting BackgroundWorker from pool {0}", bw.toString()));

        }

        return bw;
    }

    /**
     *  Release an in use BackgroundWorker object back into the pool.
     *  @param  r  a reference to a BackgroundWorker object
     */
    public void releaseBackgroundWorkerToPool(BackgroundWorker r)
    {

        // Only clears the borrower's flag; the worker is not stopped or waited for, and it becomes
        // eligible again once run marks it idle.
        if (r != null && _workerPool != null) {

            synchronized (_workerPool) {

                for (int i = 0; i < _workerPool.length; i++) {

                    if (_workerPool[i] == r) {
                        _workerInUse[i] = false;

                        if (_logger.isLoggable(Level.FINE))
                            _logger.log(Level.FINE, LogMsgFormatter.traceData("release BackgroundWorker into pool  {0}", r.toString()));

                        break;
                    }

                }

            }

        }

    }


    /**
     *  Clean up pools and free resources.
     */
    public void destroy()
    {

        // Each pool is emptied under its old array's lock, so a get or release already scanning
        // that array finishes first; afterwards the get methods only build new objects.
        if (_sp.getLogger().isLoggable(Level.FINE))
            _sp.getLogger().log(Level.FINE, "cleaning-up resource pool ...");

        // stop and destroy background workers
        if (_workerPool != null) {

            // stopMe interrupts each worker and the reference is dropped; the threads are not
            // joined, so they may still be finishing as destroy continues.
            synchronized (_workerPool) {

                for (int i = 0; i < _workerPool.length; i++) {
                    _workerPool[i].stopMe();
                    _workerPool[i] = null;
                }

                _workerPool = null;
                _workerInUse = null;

            }

        }

        // destroy DocumentBuilders
        if (_documentBuilderPool != null) {

            // Builders are simply dropped; no close call applies to them.
            synchronized (_documentBuilderPool) {

                for (int i = 0; i < _documentBuilderPool.length; i++) {
                    _documentBuilderPool[i] = null;
                }

                _documentBuilderPool = null;
                _documentBuilderInUse = null;

            }

        }

        // destroy SAX XML readers
        if (_xmlReaderPool != null) {

            synchronized (_xmlReaderPool) {

                for (int i = 0; i < _xmlReaderPool.length; i++) {
                    _xmlReaderPool[i] = null;
                }

                _xmlReaderPool = null;
                _xmlReaderInUse = null;

            }

        }

        // destroy JSON parsers
        if (_jsonParserPool != null) {

            synchronized (_jsonParserPool) {

                for (int i = 0; i < _jsonParserPool.length; i++) {
                    _jsonParserPool[i] = null;
                }

                _jsonParserPool = null;
                _jsonParserInUse = null;

            }

        }

        // destroy JSON handlers
        if (_jsonDefaultHandlerPool != null) {

            synchronized (_jsonDefaultHandlerPool) {

                for (int i = 0; i < _jsonDefaultHandlerPool.length; i++) {
                    _jsonDefaultHandlerPool[i] = null;
                }

                _jsonDefaultHandlerPool = null;
                _jsonDefaultHandlerInUse = null;

            }

        }

        // destroy existing Transformer objects
        if (_transformerPool != null) {

            synchronized (_transformerPool) {

                for (int i = 0; i < _transformerPool.length; i++) {
                    _transformerPool[i] = null;
                }

                _transformerPool = null;
                _transformerInUse = null;

            }

        }

        // destroy existing XSL Transformer pools
        if (_xslTransformerPools != null) {
            // Each per-template array is cleared under its own lock before the map is emptied and
            // dropped.
            Enumeration retrieveTransformers = _xslTransformerPools.keys();
            Object pool = null;

            while (retrieveTransformers.hasMoreElements()) {
                pool = _xslTransformerPools.get(retrieveTransformers.nextElement());

                synchronized (pool) {

                    for (int i = 0; i < ((Object[][])pool).length; i++) {
                        ((Object[][])pool)[i][0] = null;
                        ((Object[][])pool)[i][1] = null;
                    }

                }

            }

            _xslTransformerPools.clear();
            _xslTransformerPools = null;
        }

    }

    /**
     * Runs destroy so pooled worker threads are told to stop when this pool is collected, then
     * defers to Object.finalize.
     */
    protected void finalize() throws Throwable
    {
        this.destroy();
        super.finalize();
    }

    // worker thread that retrieves an operation's default result into a writer
    public class BackgroundWorker extends Thread
    {

        /**
         * Job inputs set by startExceution and read by run; _dh and _pw are passed to
         * Operation.retrieveDefaultResult.
         */
        private Operation   _op = null;
        private Writer      _pw = null;
        /**
         * Error from the most recent job, cleared to null when the next job is assigned.
         */
        private DSWSException _lastEx = null;
        /**
         * True for pooled workers, which return to waiting after each job; false for single-use
         * workers; stopMe clears it so run exits.
         */
        private boolean     _stayAlive = false;
        /**
         * True from job assignment until run finishes a stay-alive job, and permanently once
         * stopped; a single-use worker keeps it true after its only job.
         */
        private boolean     _isInitialized = false;
        /**
         * Set only by stopMe; every wait loop and the job and close steps test it.
         */
        private boolean     _shutdown = false;
        private DataHandler _dh = null;

        /**
         * The thread is not started here; callers start it and then assign a job.
         */
        BackgroundWorker(boolean doRunForever)
        {
            _stayAlive = doRunForever;
        }

        /**
         * If a job is still running, blocks until run clears _isInitialized; an interrupt during
         * that wait is swallowed and the method goes on. Job fields are written first and then
         * published by setting the flag inside the lock and waking run.
         */
        public void startExceution(Operation op, Writer pw, DataHandler dh)
        {

            if (this._isInitialized && !this._shutdown) {
                synchronized (this) {

                    try {
                        while (this._isInitialized && !this._shutdown)
                        {
                            this.wait();
                        }

                    } catch (InterruptedException e) {}

                }

            }

            // After stopMe the job is silently dropped: this worker never writes to or closes the
            // given writer.
            if (!this._shutdown) {
                this._op = op;
                this._pw = pw;
                this._dh = dh;
                this._lastEx = null;

                synchronized (this) {
                    this._isInitialized = true;
                    this.notifyAll();
                }

            }

        }
        
 
        /**
         * Each pass waits for a job, runs it, closes the writer and, for a stay-alive worker,
         * marks itself idle and loops.
         */
        public void run()
        {
        	do {
        		try {
                    // The wait may end on interrupt, so the job step checks the flags again before
                    // running.
                    if (!_isInitialized && !_shutdown) {
                        synchronized (this) {
		        		    while (!this._isInitialized && !this._shutdown)
		        		        this.wait();
                        }
                    }		        
		        } catch (InterruptedException e) {}
		        
		        try {
		        	
		        	if (this._isInitialized && !this._shutdown) {         
 		        		
                        	 _op.retrieveDefaultResult(_dh, _pw, 0 );
                    		
                    }
                    
                } catch (DSWSException e) {
                    // Failures are stored for getLastException instead of thrown, since nothing on
                    // this thread would catch them.
                    this._lastEx = e;
                } catch (RuntimeException e) {
                    this._lastEx = new DSWSException(e);
                } finally {
                	
                	// The writer is closed after every job, successful or failed, unless stopMe
                	// ran meanwhile; a close failure replaces any exception stored from the
                	// retrieval.
                	if (this._isInitialized && !this._shutdown) {                	    
                  
                		try {
                    		this._pw.close();
                    	
                		} catch (IOException e) {
                    		this._op.getServiceProvider().getLogger().log(Level.SEVERE, "", e);
                    		this._lastEx = new DSWSException(e);
                		}
                	}
                                	
                    // Clearing the flag both lets a waiting startExceution proceed and makes the
                    // worker eligible again in getBackgroundWorkerFromPool.
                    if (this._stayAlive && !this._shutdown) {
                        synchronized (this) {
                            this._isInitialized = false;
                            this.notifyAll();
                        }                    	
                    }               
                    
                }
                
            } while (this._stayAlive);
        	
        }

        /**
         * Makes both wait loops exit and interrupts a blocked wait; run then skips the job and the
         * close step and ends, since _stayAlive is false.
         */
        protected synchronized void stopMe()
        {
            this._stayAlive = false;
            this._shutdown = true;
            this._isInitialized = true; // this ensures thread continues running until exit
            this.interrupt();
        }

        /**
         * Read without locking by getBackgroundWorkerFromPool while scanning for an idle worker.
         */
        public boolean isInitialized()
        {
            return this._isInitialized;
        }

        /**
         * Null when the last job finished and closed its writer without error.
         */
        public DSWSException getLastException()
        {
            return this._lastEx;
        }

    }

}
