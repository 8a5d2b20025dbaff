/*
 * Validates database model files in the workspace by parsing them again with a SAX parser and a
 * model-specific handler. The IResource passed to validate is stored first, because the
 * stream-based validate reads it. If the file is open as a model, the user is asked to close it,
 * and validation runs only when it is closed or was never open. A fresh EMF resource is then
 * created for the file. The file extension picks either the physical or the logical handler, and
 * that handler writes its findings into the returned ValidationInfo. The temporary resource is
 * removed from its resource set at the end.
 */
package com.ibm.datatools.wst.validation.internal;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.util.EMFUtilities;
import com.ibm.datatools.core.ui.modelexplorer.services.IEditorService;
import com.ibm.datatools.core.ui.services.IDataToolsUIServiceManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.StringTokenizer;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.xmi.XMLHelper;
import org.eclipse.emf.ecore.xmi.XMLLoad;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.emf.ecore.xmi.impl.XMLHelperImpl;
import org.eclipse.emf.ecore.xmi.impl.XMLLoadImpl;
import org.eclipse.emf.validation.service.IBatchValidator;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.wst.validation.ValidationResult;
import org.eclipse.wst.validation.ValidationState;
import org.eclipse.wst.validation.internal.core.Message;
import org.eclipse.wst.validation.internal.provisional.core.IReporter;
import org.eclipse.wst.xml.core.internal.validation.core.AbstractNestedValidator;
import org.eclipse.wst.xml.core.internal.validation.core.NestedValidatorContext;
import org.eclipse.wst.xml.core.internal.validation.core.ValidationInfo;
import org.eclipse.wst.xml.core.internal.validation.core.ValidationMessage;
import org.eclipse.wst.xml.core.internal.validation.core.ValidationReport;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Validator for database model files.
 *
 */
public class DatatoolsValidator extends AbstractNestedValidator {
	
	private static final DataToolsPlugin corePlugin = DataToolsPlugin.getDefault();
	/**
	 * Used to close an open model before it is validated.
	 */
	private static final IEditorService editorService = IDataToolsUIServiceManager.INSTANCE.getEditorService();
	
	private static IBatchValidator validator;
	private IResource _resource;
	private Resource _fileResource;
	private String _uri;
	
	public DatatoolsValidator() {
	}
	
	/**
	 * Remembers the resource being validated and delegates to the nested validator
	 */
	public ValidationResult validate(IResource resource, int kind, ValidationState state, IProgressMonitor monitor) {
		// Must be set before super.validate runs, since the stream-based validate below uses
		// _resource to find the model.
		_resource = resource;
		ValidationResult valResult = super.validate(resource, kind, state, monitor);
		return valResult;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.wst.xml.core.internal.validation.core.AbstractNestedValidator#validate(java.lang.String, java.io.InputStream, org.eclipse.wst.xml.core.internal.validation.core.NestedValidatorContext)
	 */
	public ValidationReport validate(String uri, InputStream inputStream, NestedValidatorContext contrext) {

		_uri = uri;
		ValidationInfo validationInfo = new ValidationInfo(uri);
		DefaultHandler handler = null;
		boolean modelClosed = false;
		try {
			InputSource inputSource = new InputSource(uri);
			// Returns false only when the model is open and the user declines to close it; in that
			// case the file is not parsed and the report stays empty.
			modelClosed = getFileResource(_resource);
			if (modelClosed) {
				// Turns off change notification on the freshly created resource while the handler
				// fills it.
				_fileResource.eSetDeliver(false);
				SAXParser parser = makeParser();
				handler = makeHandler(_resource, uri, validationInfo);
				if (handler != null)
					parser.parse(inputSource, handler);
			}
		} catch (IOException e2) {
			e2.printStackTrace();
			validationInfo.addError(e2.toString(), 0, 0, uri);
		} catch (ParserConfigurationException e2) {
			e2.printStackTrace();
		} catch (SAXException e2) {
			e2.printStackTrace();
		} catch (Exception e1) {
			e1.printStackTrace();
		} finally {
			// Only the resource this method created is cleaned up; an open model the user kept is
			// left untouched.
			if (modelClosed)
				EMFUtilities.cleanUpAndRemoveFromResourceSet(_fileResource);
		}
		return validationInfo;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.wst.xml.core.internal.validation.core.AbstractNestedValidator#createMarkers(org.eclipse.core.resources.IFile, org.eclipse.wst.xml.core.internal.validation.core.ValidationMessage[], org.eclipse.wst.validation.internal.provisional.core.IReporter)
	 */
	// Make the validation markers open in the default text editor
	public void createMarkers(IFile iFile, ValidationMessage[] valmessages, IReporter reporter) {
		super.createMarkers(iFile, valmessages, reporter);
		
		// Goes over every message the reporter holds, not only those made from valmessages.
		Iterator msgItor = reporter.getMessages().iterator();
		while (msgItor.hasNext()) {
			Message msg = (Message)msgItor.next();
			msg.setAttribute("org.eclipse.ui.editorID", "org.eclipse.ui.DefaultTextEditor");
		}
	}

	/**
	 * Creates new SAXParserFactory and returns new SAXParser.
	 * 
	 * @return new SAXParser
	 * @throws ParserConfigurationException
	 * @throws SAXException
	 */
	protected SAXParser makeParser() throws ParserConfigurationException,
			SAXException {
		SAXParserFactory f = SAXParserFactory.newInstance();
		// Do not resolve external entities
		f.setFeature("http://xml.org/sax/features/external-general-entities", false);
		f.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		return f.newSAXParser();
	}
	
	private boolean getFileResource(IResource res) {
		boolean modelClosed = false;
		// A non-null result means the file is already loaded as a model.
		_fileResource = EMFUtilities.getEMFResource(res);
		if (_fileResource != null) {
			Display display = Display.getDefault();
		    Runnable run = new Runnable () {
		        public void run(){

		        MessageDialog msgDialog = new MessageDialog(null,
						Messages.com_ibm_datatools_wst_validation_close_model_dialog_title,
						null,
						Messages.com_ibm_datatools_wst_validation_close_model_dialog_message,
						MessageDialog.QUESTION, 
						new String[]{IDialogConstants.YES_LABEL,IDialogConstants.NO_LABEL},
						0);

				int result = msgDialog.open();
				// Index 0 is the YES button. Clearing _fileResource signals to the code after
				// syncExec that the model was closed.
				if (result == 0) {
					editorService.closeFile(_fileResource, false);
					_fileResource = null;
				}
		        }
		    };
		    // Runs the dialog on the UI thread and blocks until the user answers, so the check
		    // below sees the answer.
		    display.syncExec(run);
			if (_fileResource == null)
				modelClosed = true;
		} else { 
			modelClosed = true;
		}
		// Still null only after a close or when no model was loaded, so a new resource is made for
		// the file's platform path.
		if (_fileResource == null) {
			ResourceSet set = corePlugin.getResourceSet();
			URI resourceURI = URI
					.createPlatformResourceURI(convertPath(res.getFullPath()
							.toOSString()));
			_fileResource = set.createResource(resourceURI);
		}
		return modelClosed;
	}
	
	protected DatatoolsValidationHandler makeHandler(IResource res, String uri, ValidationInfo validationInfo) {
		if (_fileResource != null && _fileResource instanceof XMLResource) {
			XMLHelper helper = createXMLHelper();
			Map options = new HashMap();
			options.put(XMLResource.OPTION_DECLARE_XML, Boolean.TRUE);
			options.put(XMLResource.OPTION_ENCODING, "UTF-8");
			// A dbm file gets the physical-model handler, and an ldm or ddm file gets the
			// logical-model handler; any other extension yields null and nothing is parsed.
			if (res.getFileExtension().equals("dbm"))
				return makePDMHandler((XMLResource)_fileResource, uri, helper, validationInfo, options);
			else if (res.getFileExtension().equals("ldm") || res.getFileExtension().equals("ddm"))
				return makeLDMHandler((XMLResource)_fileResource, uri, helper, validationInfo, options);
		}
		return null;
	}
	
	protected DatatoolsValidationHandler makePDMHandler (XMLResource resource, String uri, XMLHelper helper, ValidationInfo validationInfo, Map options) {
		return new DatatoolsPDMValidationHandler(resource, uri, helper, options, validationInfo);
	}
	
	protected DatatoolsValidationHandler makeLDMHandler (XMLResource resource, String uri, XMLHelper helper, ValidationInfo validationInfo, Map options) {
		return new DatatoolsLDMValidationHandler(resource, uri, helper, options, validationInfo);
	}
	
	protected XMLLoad createXMLLoad() {
		return new XMLLoadImpl(createXMLHelper());
	}

	protected XMLHelper createXMLHelper() {
		return new XMLHelperImpl();
	}

	private String convertPath(String filePath) {
		// Drops one leading backslash and joins the backslash-separated parts with "/", so
		// "\proj\m\a.dbm" becomes "proj/m/a.dbm". A path with no backslashes is returned
		// unchanged, and an empty path gives null.
		filePath = filePath.startsWith("\\") ? filePath.substring(1) : filePath;
		StringTokenizer t = new StringTokenizer(filePath, "\\"); //$NON-NLS-1$
		filePath = null;
		while (t.hasMoreElements()) {
			filePath = filePath == null ? t.nextToken() : filePath + "/"
					+ t.nextToken();
		}
		return filePath;
	}
	
}
