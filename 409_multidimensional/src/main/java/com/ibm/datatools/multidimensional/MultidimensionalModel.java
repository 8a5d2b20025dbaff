/*
 * Reads and writes the multidimensional model as an XMI file, using extended metadata and UTF-8
 * encoding in both directions. load registers the model package before parsing so its types can be
 * resolved. It then accepts the first root object only if it is a Model, and otherwise throws
 * MDMException naming the file. save hands the model to the shared XMI resource set.
 */
package com.ibm.datatools.multidimensional;

import com.ibm.datamodels.multidimensional.Model;
import com.ibm.datamodels.multidimensional.impl.MultidimensionalModelPackageImpl;
import com.ibm.datatools.multidimensional.l10N.MultidimensionalMessages;
import com.ibm.datatools.multidimensional.util.EMFUtilXMI;
import com.ibm.datatools.multidimensional.util.MDMException;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.xmi.XMLResource;

public class MultidimensionalModel {

    public static Model load(String modelFile) throws MDMException {
        MultidimensionalModelPackageImpl.init();

        Map<String, Serializable> option = new HashMap<String, Serializable>();
        option.put(XMLResource.OPTION_EXTENDED_META_DATA, Boolean.TRUE);
        option.put(XMLResource.OPTION_ENCODING, "UTF-8"); //$NON-NLS-1$

        // An I/O failure other than a missing class surfaces as IllegalStateException, not
        // MDMException; a file with no contents returns null and so reaches the throw below.
        EObject eObj = EMFUtilXMI.loadEObjectFromAbsoluteFileLocation(modelFile, option);

        if (eObj != null && eObj instanceof Model) {
            Model model = (Model) eObj;
            return model;
        }

        // If not return valid EObject or cast to Model fails, throw MDMException
        throw new MDMException(MultidimensionalMessages.MultidimensionalModel_InvalidFile + ": " + modelFile);
    }

    public static void save(Model model, String modelFile) {
        Map<String, Serializable> options = new HashMap<String, Serializable>();
        options.put(XMLResource.OPTION_EXTENDED_META_DATA, Boolean.TRUE);
        options.put(XMLResource.OPTION_ENCODING, "UTF-8"); //$NON-NLS-1$

        EMFUtilXMI.saveEObjectToAbsoluteFileLocation(modelFile, model, options);
    }
}
