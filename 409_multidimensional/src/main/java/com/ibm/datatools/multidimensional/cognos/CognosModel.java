package com.ibm.datatools.multidimensional.cognos;

import com.ibm.datamodels.multidimensional.Model;
import com.ibm.datamodels.multidimensional.cognos.DocumentRoot;
import com.ibm.datamodels.multidimensional.cognos.ProjectType;
import com.ibm.datamodels.multidimensional.cognos.impl.CognosModelPackageImpl;
import com.ibm.datatools.multidimensional.l10N.MultidimensionalMessages;
import com.ibm.datatools.multidimensional.util.EMFUtilXML;
import com.ibm.datatools.multidimensional.util.MDMException;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.xmi.XMLResource;

/**
 * Converts between the multidimensional model and the Cognos XML project format.
 */
public class CognosModel {

    public static Model load(String modelFile) throws MDMException {
        // Registers the Cognos package before parsing so elements map to their generated classes.
        CognosModelPackageImpl.init();

        Map<String, Serializable> option = new HashMap<String, Serializable>();
        option.put(XMLResource.OPTION_EXTENDED_META_DATA, Boolean.TRUE);
        option.put(XMLResource.OPTION_ENCODING, "UTF-8"); //$NON-NLS-1$

        EObject eObj = null;
        // Load EObject from cognos model file; If failed, throw MDMException
        try {
            // Any load failure, runtime exceptions included, is reported as the same invalid-file
            // MDMException.
            eObj = EMFUtilXML.loadEObjectFromAbsoluteFileLocation(modelFile, option);
        } catch (Exception e) {
            throw new MDMException(MultidimensionalMessages.CognosModel_InvalidFile + ": " + modelFile);
        }

        // If EObject is valid DocumentRoot object, transform it to MDM model
        if (eObj != null && eObj instanceof DocumentRoot) {
            DocumentRoot documentRoot = (DocumentRoot) eObj;
            // A parsed document without a project element is also rejected as an invalid file.
            ProjectType project = documentRoot.getProject();
            // If can't get ProjectType object, throw MDMException
            if (project == null) {
                throw new MDMException(MultidimensionalMessages.CognosModel_InvalidFile + ": " + modelFile);
            }

            // If everything goes well, transform ProjectType to Model
            return CognosToMdmTransform.transform(project);
        }

        // If not return valid EObject or cast to DocumentRoot, throw MDMException
        throw new MDMException(MultidimensionalMessages.CognosModel_InvalidFile + ": " + modelFile);
    }

    /**
     * Unlike load, save writes through the platform file location and adds a schema location to
     * the output.
     */
    public static void save(Model model, String modelFile) {
        // Transformation happens before any option is built, so a failing transform writes
        // nothing.
        DocumentRoot docRoot = MdmToCognosTransform.transform(model);

        Map<String, Serializable> options = new HashMap<String, Serializable>();
        options.put(XMLResource.OPTION_EXTENDED_META_DATA, Boolean.TRUE);
        options.put(XMLResource.OPTION_ENCODING, "UTF-8"); //$NON-NLS-1$
        // set flag to generate schema location
        options.put(XMLResource.OPTION_SCHEMA_LOCATION, Boolean.TRUE);

        EMFUtilXML.saveEObjectToPlatformFileLocation(modelFile, docRoot, options);
    }
}
