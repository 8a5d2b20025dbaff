package com.ibm.datatools.metadata.discovery.naming;

import com.ibm.datatools.metadata.discovery.thesaurus.GlossaryThesaurusLoaderInterface;
import com.ibm.datatools.metadata.discovery.thesaurus.ThesaurusInterface;

import java.util.ArrayList;
import java.util.Iterator;

import org.eclipse.core.resources.IFile;
import org.eclipse.emf.common.util.URI;

public class GlossaryThesaurusLoader implements GlossaryThesaurusLoaderInterface{
    
    /**
     * Each element of ndmFiles must be an IFile, or the cast throws ClassCastException. Each file
     * loads its own thesaurus immediately through the constructor.
     */
    public ArrayList createGlossaryThesaurusListFromNdmFileList(ArrayList ndmFiles){
        ArrayList ibmThesausList = new ArrayList();
        Iterator iter = ndmFiles.iterator();
        while (iter.hasNext()) {
            IFile ndmFile = (IFile) iter.next();
            // The workspace full path becomes a platform resource URI (a plain URI of that path
            // was read from the file system root, where the file is not).
            URI ndmUri = URI.createPlatformResourceURI(ndmFile.getFullPath().toString(), true);
            ThesaurusInterface ibmThesaurus = new ThesaurusImplGlossary(ndmUri);
            ibmThesausList.add(ibmThesaurus);
        }
        return ibmThesausList;
    }

}
