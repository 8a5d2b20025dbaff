/*
 * Builds an in-memory list of glossary words from the models that a project, or the workspace
 * preferences, name as glossary references, and serves that list through the glossary service
 * interface. updateGlossary resolves the reference paths, loads each existing file into the shared
 * data tools resource set, and passes the first root object to one of the populateGlossaryList
 * overloads. Those overloads wrap entities, domains and naming-standard words as GlossaryWord
 * values. The list is static, so an update on any instance replaces the words every instance
 * returns, and getWords gives null until an update gathers at least one word.
 */
package com.ibm.datatools.naming.ui.services;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.modelexplorer.providers.content.listeners.emf.IResourceListener;
import com.ibm.datatools.core.internal.ui.modelexplorer.providers.content.listeners.emf.impl.ResourceAdapterManager;
import com.ibm.datatools.core.preferences.PreferenceUtil;
import com.ibm.datatools.core.services.IGlossaryService;
import com.ibm.datatools.core.services.IWord;
import com.ibm.db.models.logical.Domain;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.naming.ClassType;
import com.ibm.db.models.naming.Glossary;
import com.ibm.db.models.naming.NamingStandard;
import com.ibm.db.models.naming.Word;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;

/**
 * This is the definition of the glossary service
 *
 */
public class ValidationUIGlossaryService implements IGlossaryService {

    /**
     * Static and so shared across instances; reset to null at the start of each update and created
     * lazily by the package or naming-standard populate call, so it stays null if no reference
     * yields either kind of model.
     */
    private static List m_words;
    /**
     * The project given to the most recent update, possibly null; it is only stored and returned,
     * not used to read words here.
     */
    private IProject m_project;

    /**
     * This method regenerates the internal word array. It should be called each
     * time a naming std is bound or the definition of the bound naming std
     * changes.
     *
     * @param project is the selected project
     * @return boolean if true - the glossary is updated
     */
    public boolean updateGlossary(IProject project) {
        // Clearing first means words from an earlier update never survive, even when this call
        // then returns false.
        m_words = null;
        m_project = project;
        Object[] refs = null;
        if (project != null) {
        	boolean hasDataDesignNature = false;
        	try {
        		// A project with the database design nature keeps its own glossary references; any
        		// failure while checking the nature is swallowed and treated as the nature being
        		// absent, falling back to the workspace preference.
        		hasDataDesignNature = project.hasNature("com.ibm.datatools.core.ui.DatabaseDesignNature");
        	} catch (Exception e) {}
        	if (hasDataDesignNature) {
        		refs = PreferenceUtil.getGlossaryModelStrings(project);
        	} else {
        		// Projects without the nature read the reference list from the workspace-wide
        		// preference, with an empty string as the default.
        		refs = PreferenceUtil.getGlossaryModelStrings(
        				PreferenceUtil.ps.getString("com.ibm.datatools.core.ui",
        						"refs_naming_std_key", "", null));
        	}
        } else {
            // A null project takes the same workspace-wide preference path as a project without
            // the nature.
            refs = PreferenceUtil.getGlossaryModelStrings(PreferenceUtil.ps
                    .getString("com.ibm.datatools.core.ui",
                            "refs_naming_std_key", "", null));
        }
        int count = refs.length;
        // With no references, false is returned and the word list stays null; true only says
        // references were found, since files that don't exist are skipped without notice.
        if (count == 0) {
            return false;
        } else {
            for (int i = 0; i < count; i++) {
                String ref = (String) refs[i];
                IFile theFile = ResourcesPlugin.getWorkspace().getRoot()
                        .getFile(new Path(ref));
                if (theFile.exists()) {
                    ResourceSet rs = null;
                    rs = DataToolsPlugin.getDefault().getResourceSet();
                    URI uri = URI.createPlatformResourceURI(ref);
                    // Reuse a resource already in the shared set without loading it, otherwise
                    // create an empty one for the URI; loading is left to the listener below.
                    Resource r = rs.getResource(uri, false);
                    if (r != null || (r = rs.createResource(uri)) != null) {
                        IResourceListener listener = null;
                        try {
                            // Adapting may fail; then no listener is used and the resource is read
                            // as it stands.
                            listener = ResourceAdapterManager.getManager().adapt(r);
                        } catch (Exception e) {
                            // do nothing
                        }
                        // Load only when the resource isn't already open, so an open model is not
                        // loaded a second time.
                        if (listener != null && !listener.isAlreadyOpen()) {
                            listener.load(false);
                        }

                        // Only the first root object decides the kind of model: a logical package
                        // gives entity and domain words, a naming standard gives its glossary
                        // words, and anything else adds nothing.
                        Object obj = r.getContents().get(0);
                        if (obj instanceof com.ibm.db.models.logical.Package) {
                            populateGlossaryList((com.ibm.db.models.logical.Package) obj);
                        } else if (obj instanceof NamingStandard) {
                            populateGlossaryList((NamingStandard) obj);
                        }

                    }
                }
            }
        }
        return true;
    }

    public IProject getProject() {
        return m_project;
    }

    /**
     * Only direct contents of the package are examined; entities become prime words, domains
     * become class words, and other elements are ignored.
     */
    private void populateGlossaryList(com.ibm.db.models.logical.Package logicalPkg) {
        if (m_words == null) {
            m_words = new ArrayList();
        }

        Iterator itor = logicalPkg.getContents().iterator();
        while (itor.hasNext()) {
            Object obj = itor.next();
            if (obj instanceof Entity) {
                Entity e = (Entity) obj;
                m_words.add(new GlossaryWord(e));
            } else if (obj instanceof Domain) {
                Domain d = (Domain) obj;
                m_words.add(new GlossaryWord(d));
            }
        }
    }

    /**
     * Creates the list if needed before the Glossary overload runs, because that overload adds to
     * it without checking for null.
     */
    private void populateGlossaryList(NamingStandard standard) {
        if (m_words == null) {
            m_words = new ArrayList();
        }

        Iterator glossaryItor = standard.getGlossaries().iterator();
        while (glossaryItor.hasNext()) {
            Glossary aGlossary = (Glossary) glossaryItor.next();
            populateGlossaryList(aGlossary);
        }
    }

    /**
     * Words of this glossary are added before those of its sub-glossaries, recursing depth-first,
     * so the list follows the tree in pre-order; duplicate names are kept.
     */
    private void populateGlossaryList(Glossary glossary) {

        Iterator wordItor = glossary.getWords().iterator();
        while (wordItor.hasNext()) {
            Word wd = (Word) wordItor.next();
            m_words.add(new GlossaryWord(wd));
        }

        // descend hierarchy
        Iterator glossaryItor = glossary.getSubGlossaries().iterator();
        while (glossaryItor.hasNext()) {
            Glossary aGlossary = (Glossary) glossaryItor.next();
            populateGlossaryList(aGlossary);
        }
    }

    /**
     * Returns the shared list itself rather than a copy, or null when no words were gathered.
     */
    public List getWords() {
        return m_words;
    }

    /**
     * Linear scan using GlossaryWord.equals, so a match is by name ignoring case.
     */
    private boolean contains(List gList, ValidationUIGlossaryService.GlossaryWord gWord) {
        Iterator itor = gList.iterator();
        while (itor.hasNext()) {
            ValidationUIGlossaryService.GlossaryWord aGWord = (ValidationUIGlossaryService.GlossaryWord) itor.next();
            if (aGWord.equals(gWord)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Prints one line per word to standard output: the name, then at most one of Prime, Class or
     * Business Term in that priority, then Modifier when set.
     */
    private void dumpWords() {
        Iterator itor = m_words.iterator();
        while (itor.hasNext()) {
            GlossaryWord aWord = (GlossaryWord) itor.next();
            String outputStr = aWord.getName();
            if (aWord.isPrime()) {
                outputStr += " Prime"; //$NON-NLS-1$
            } else if (aWord.isClass()) {
                outputStr += " Class"; //$NON-NLS-1$
            } else if (aWord.isBusinessTerm()) {
                outputStr += " Business Term"; //$NON-NLS-1$
            }
            if (aWord.isModifier()) {
                outputStr += " Modifier"; //$NON-NLS-1$
            }

            System.out.println(outputStr);
        }
    }

    /**
     * Copies a word's fields when constructed, so later edits to the source model object don't
     * show through these getters.
     */
    class GlossaryWord implements IWord {
        private String name;
        private String abbreviation;
        private String alternativeAbbreviation;
        private String type;
        private boolean isModifier;
        private String desc;

        GlossaryWord(Word theWord) {
            name = theWord.getName();
            abbreviation = theWord.getAbbreviation();
            alternativeAbbreviation = theWord.getAlternateAbbreviation();
            // The classification is stored as its literal string, which the is-methods below
            // compare against the ClassType literals.
            type = theWord.getClassification().getLiteral();
            isModifier = theWord.isModifier();
            desc = theWord.getDescription();
        }

        GlossaryWord(Entity theEntity) {
            name = theEntity.getName();
            abbreviation = theEntity.getAbbreviation();
            alternativeAbbreviation = ""; //$NON-NLS-1$
            // Entities get an empty alternative abbreviation, no modifier flag, and are typed as
            // prime words.
            type = ClassType.PRIME_LITERAL.getLiteral();
            isModifier = false;
            desc = theEntity.getDescription();
        }

        GlossaryWord(Domain theDomain) {
            name = theDomain.getName();
            abbreviation = theDomain.getAbbreviation();
            alternativeAbbreviation = ""; //$NON-NLS-1$
            // Domains are typed as class words, with the same empty alternative abbreviation and
            // no modifier flag.
            type = ClassType.CLASS_LITERAL.getLiteral();
            isModifier = false;
            desc = theDomain.getDescription();
        }

        public String getName() {
            return name;
        }

        public String getAbbreviation() {
            return abbreviation;
        }

        public String getAlternativeAbbreviation() {
            return alternativeAbbreviation;
        }

        public String getType() {
            return type;
        }

        public boolean isPrime() {
            // since we are using literals
            return type.equals(ClassType.PRIME_LITERAL.getLiteral());
        }

        public boolean isClass() {
            // since we are using literals
            return type.equals(ClassType.CLASS_LITERAL.getLiteral());
        }

        public boolean isBusinessTerm() {
            // since we are using literals
            return type.equals(ClassType.BUSINESS_TERM_LITERAL.getLiteral());
        }

        public boolean isModifier() {
            return isModifier;
        }

        public String getDescription() {
            return desc;
        }

        /**
         * Equal to any IWord whose name matches ignoring case, so Customer and CUSTOMER are equal;
         * no other field is compared.
         */
        public boolean equals(Object obj) {
            if (obj instanceof IWord
                    && ((IWord) obj).getName().equalsIgnoreCase(getName())) {
                return true;
            }
            return false;
        }

    }
}
