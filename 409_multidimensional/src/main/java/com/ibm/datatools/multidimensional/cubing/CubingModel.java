package com.ibm.datatools.multidimensional.cubing;

import com.ibm.datamodels.multidimensional.Model;
import com.ibm.datamodels.multidimensional.cubing.DocumentRoot;
import com.ibm.datamodels.multidimensional.cubing.MetadataType;
import com.ibm.datamodels.multidimensional.cubing.impl.CubingModelPackageImpl;
import com.ibm.datatools.multidimensional.l10N.MultidimensionalMessages;
import com.ibm.datatools.multidimensional.util.EMFUtilXML;
import com.ibm.datatools.multidimensional.util.MDMException;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.xmi.XMLResource;

/**
 * Converts between the multidimensional model and the cubing XML metadata format.
 */
public class CubingModel {

    public static Model load(String modelFile) throws MDMException {
        // Registers the cubing package before parsing so elements map to their generated classes.
        CubingModelPackageImpl.init();

        Map<String, Serializable> option = new HashMap<String, Serializable>();
        option.put(XMLResource.OPTION_EXTENDED_META_DATA, Boolean.TRUE);
        option.put(XMLResource.OPTION_ENCODING, "UTF-8"); //$NON-NLS-1$

        EObject eObj = null;
        // Load EObject from cubing model file; If failed, throw MDMException
        try {
            // Any load failure, runtime exceptions included, is reported as the same invalid-file
            // MDMException.
            eObj = EMFUtilXML.loadEObjectFromAbsoluteFileLocation(modelFile, option);
        } catch (Exception e) {
            throw new MDMException(MultidimensionalMessages.CubingModel_InvalidFile + ": " + modelFile);
        }

        // If EObject is valid DocumentRoot object, transform it to MDM model
        if (eObj != null && eObj instanceof DocumentRoot) {
            DocumentRoot documentRoot = (DocumentRoot) eObj;
            // A parsed document without a metadata element is also rejected as an invalid file.
            MetadataType md = documentRoot.getMetadata();
            // If can't get MetadataType object, throw MDMException
            if (md == null) {
                throw new MDMException(MultidimensionalMessages.CubingModel_InvalidFile + ": " + modelFile);
            }

            // If everything goes well, transform MetadataType to Model
            return CubingToMdmTransform.transform(md);
        }

        // If not return valid EObject or cast to DocumentRoot, throw MDMException
        throw new MDMException(MultidimensionalMessages.CubingModel_InvalidFile + ": " + modelFile);
    }

    /**
     * Unlike load, save writes through the platform file location and adds a schema location to
     * the output.
     */
    public static void save(Model model, String modelFile) {
        DocumentRoot docRoot = MdmToCubingTransform.transform(model);

        Map<String, Serializable> options = new HashMap<String, Serializable>();
        options.put(XMLResource.OPTION_EXTENDED_META_DATA, Boolean.TRUE);
        options.put(XMLResource.OPTION_ENCODING, "UTF-8"); //$NON-NLS-1$
        // set flag to generate schema location
        options.put(XMLResource.OPTION_SCHEMA_LOCATION, Boolean.TRUE);

        EMFUtilXML.saveEObjectToPlatformFileLocation(modelFile, docRoot, options);
    }
}
