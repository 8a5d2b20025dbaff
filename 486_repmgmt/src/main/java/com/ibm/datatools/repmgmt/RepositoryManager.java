/*
 * Keeps an in-memory array of repository connection profiles that is backed by an XML file in the
 * plugin's state location. The array is loaded lazily on first access, and the whole file is
 * rewritten after each successful add or delete. Loading turns each repositoryConnectionProfile
 * element's name and connectionProfile attributes into a profile. Saving builds a fresh DOM with
 * one such element per profile under a repositories root and serializes it as UTF-8. The
 * DocumentBuilder and Transformer are created once and reused, and calls on them are synchronized
 * on the object itself.
 */
package com.ibm.datatools.repmgmt;

import com.ibm.datatools.repmgmt.model.RepositoryConnectionProfile;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Manager class to get and update repositories.
 *
 */
public class RepositoryManager {

	/** Holds all repository definitions */
	private RepositoryConnectionProfile[] repositoryConProfiles = null;
	
	/** For loading/storing repository definitions */
	private DocumentBuilder documentBuilder = null;

	/** For loading/storing repository definitions */
	private DocumentBuilderFactory documentBuilderFactory = null;

   
	/** Name of root element in XML file */
	private static final String ROOTNAME = "repositories";

	/** Name of name attribute */
	private static final String NAME_ATTR = "name";

	/** Name of connection profile attribute */
	private static final String CONNECTIONPROFILE_ATTR = "connectionProfile";

	/** Name of repository element in XML file */
	private static final String REPOSITORY_ELEM = "repositoryConnectionProfile";

	/** Filename of repository definitions */
	private static final String REPOSITORY_FILENAME = "repositories.xml";
	
	/** For storing repository definitions */
	private static TransformerFactory transFactory = null;
	
	/** For storing repository definitions */
	private static Transformer transformer = null;
	
	/** only one instance allowed */
	private static RepositoryManager manager = null;
	
	
	/**
	 * Returns only instance.
	 * 
	 * @return
	 */
	public static RepositoryManager getInstance() {
		// The first check skips the lock once the instance exists; the second check, inside the
		// lock, makes two threads that both passed the first check create only one instance.
		if (manager == null) {
			synchronized (RepositoryManager.class) {
				if (manager == null) {
					manager = new RepositoryManager();
				}
			}
		}
		return manager;
	}

	/**
	 * Returns all defined repository connection profiles
	 * 
	 * @return
	 */
	public RepositoryConnectionProfile[] getRepositoryConnectionProfiles() {
		// A null array means nothing is loaded yet. On a load failure the caller gets an empty
		// array, but the field stays null, so the next call tries to load again.
		if (repositoryConProfiles == null) {
			try {
				loadRepositories();
			} catch (CoreException e) {
				return new RepositoryConnectionProfile[0];
			}
		}
		return repositoryConProfiles;
	}
	
	/**
	 * Returns the repository connection profile with the given name
	 * @param repositoryProfileName
	 * @return
	 */
	public RepositoryConnectionProfile getRepositoryConnectionProfile(String repositoryProfileName) {
		RepositoryConnectionProfile[] profiles = getRepositoryConnectionProfiles();
		// Linear scan that returns the first profile whose name equals the argument, or null when
		// none matches.
		for (int i=0; i < profiles.length; i++) {
			RepositoryConnectionProfile repositoryConnectionProfile = profiles[i];
			if (repositoryConnectionProfile.getName().equals(repositoryProfileName))
				return repositoryConnectionProfile;
		}
		return null;
	}
	
	 /**
	 * Adds a new repository
	 * @param repositoryConnectionProfile
	 */
	public void addRepository(RepositoryConnectionProfile repositoryConnectionProfile) {
		 try {
			 // This reads the file only when nothing is cached yet. If loading fails, the error is
			 // logged and nothing is added.
			 loadRepositories();
		 } catch (CoreException e) {
			 CommonRepMgmtPlugin.writeLog(e);
			 return;
		 }
		 RepositoryConnectionProfile[] cps = getRepositoryConnectionProfiles();
		 // Grows the array by one: with 2 existing profiles, a 3-slot array gets copies at indices
		 // 0 and 1 and the new profile at 2. Names are not checked for duplicates.
		 repositoryConProfiles = new RepositoryConnectionProfile[cps.length + 1];
		 if (cps.length != 0)
			 System.arraycopy(cps, 0, repositoryConProfiles, 0, cps.length);
		 repositoryConProfiles[cps.length] = repositoryConnectionProfile;
		try {
			// The cached array is replaced before saving, so if the save fails it is only logged
			// and memory keeps the addition.
			saveRepositories(repositoryConProfiles);
		} catch (CoreException e) {
			CommonRepMgmtPlugin.writeLog(e);
		}
	 }
	 
	 /**
	  * Deletes a repository.
	  * @param repository
	 * @throws CoreException 
	  */
	 public void deleteRepository(RepositoryConnectionProfile repository) throws CoreException {
			 // Unlike addRepository, load and save errors propagate to the caller here.
			 loadRepositories();
			 RepositoryConnectionProfile[] cps = getRepositoryConnectionProfiles();
			 ArrayList<RepositoryConnectionProfile> cpList = new ArrayList<RepositoryConnectionProfile>();
			 for (int i=0; i < cps.length; i++) {
				 // Matching is by name, so every profile sharing the given name is removed, not
				 // just one.
				 if (!cps[i].getName().equals(repository.getName()))
					 cpList.add(cps[i]);
			 }
			 repositoryConProfiles = cpList.toArray(new RepositoryConnectionProfile[0]);
			 saveRepositories(repositoryConProfiles);
	 }	

	/**
	 * Saves repositories
	 * 
	 * @param repositories
	 * @throws CoreException 
	 */
	protected void saveRepositories(
			RepositoryConnectionProfile[] repositories) throws CoreException {
		// The file lives in the plugin's state location, and loadRepositories reads the same path.
		File repositoryFile = CommonRepMgmtPlugin.getDefault().getStateLocation().append(REPOSITORY_FILENAME).toFile();
		try {

			DocumentBuilder builder = getDocumentBuilder();
			Document document = null;
			synchronized (builder) {
				// The builder is shared with loading, so creating the document holds its lock.
				document = builder.newDocument();
			}
						
			Element rootElement = document.createElement(ROOTNAME);
			document.appendChild(rootElement);
			
			if (!repositoryFile.exists())
				repositoryFile.createNewFile();
			OutputStream outs = new FileOutputStream(repositoryFile);

			Writer writer = null;
			try {
				// UTF-8 matches the encoding that loadRepositories sets on its input source.
				OutputStreamWriter outw = new OutputStreamWriter(outs, "UTF-8");
				writer = new BufferedWriter(outw);
				writeRepositoriesToXML(repositories, document, rootElement);				

				DOMSource source = new DOMSource(document);
				// The transform writes to the stream writer; closing the buffered writer that
				// wraps it flushes and closes it and the file stream too.
				StreamResult result = new StreamResult(outw);
				Transformer transformer = getTransformer();
				synchronized (transformer) {
					transformer.transform(source, result);
					try {
						writer.close();
						writer = null;
					}
					catch (IOException e) {
						// The writer is nulled before rethrowing so that the finally block does
						// not try to close it a second time.
						writer = null;
						throw e;
					}
				}
			} finally {
				if (writer != null)
					writer.close();
			}

		} catch (Exception e) {
			// Any failure, from I/O, parser setup or the transform, surfaces as one CoreException
			// with ERROR status.
			throw new CoreException(new Status(IStatus.ERROR,
					"com.ibm.datatools.repmgmt", -1,
					"Error saving repository definitions", e));
		}
	}

	/**
	 * Loads repositories
	 * @throws CoreException
	 */
	private synchronized void loadRepositories() throws CoreException {
        // The method is synchronized on the manager, so threads making a first load at the same
        // time read the file only once.
        if (repositoryConProfiles != null) {
          return;  // repositories are already loaded
        }
		File repositoryFile = CommonRepMgmtPlugin.getDefault().getStateLocation().append(REPOSITORY_FILENAME).toFile();
		FileInputStream fis = null;
		try {
			// A missing file counts as an empty list and is cached, so later calls do not check
			// the file again.
			if (!repositoryFile.exists()) {
				repositoryConProfiles = new RepositoryConnectionProfile[0];
				return;
			}
			// Load document
			fis = new FileInputStream(repositoryFile);
			InputSource source = new InputSource(fis);
			source.setEncoding("UTF-8");
			Document document = null;
			try {
				DocumentBuilder builder = getDocumentBuilder();
				synchronized (builder) {
					document = builder.parse(source);
				}
			} catch (SAXException e) {
				// A second parse is tried on the same input source. If it also fails, the reported
				// cause is the first exception.
				try {
					DocumentBuilder builder = getDocumentBuilder();
					synchronized (builder) {
						document = builder.parse(source);
					}
				} catch (SAXException e1) {
					throw new CoreException(new Status(IStatus.ERROR,
							"com.ibm.datatools.repmgmt", -1, "Error parsing repository file", e));
				}
			}

			ArrayList<RepositoryConnectionProfile> repositories = new ArrayList<RepositoryConnectionProfile>();
			// create a profile for each repository element in the document
			NodeList nl = document.getElementsByTagName(REPOSITORY_ELEM);
			// getElementsByTagName finds matching elements at any depth in document order. A
			// missing attribute gives an empty string, not null.
			for (int i = 0; i < nl.getLength(); i++) {
				Node node = nl.item(i);
				if (node instanceof Element) {
					Element elem = (Element) node;
					RepositoryConnectionProfile r = new RepositoryConnectionProfile(
							elem.getAttribute(NAME_ATTR), 
							elem.getAttribute(CONNECTIONPROFILE_ATTR));
					repositories.add(r);
				}
			}
			// The field is assigned only after every element is read, so a failed parse never
			// leaves a partial list cached.
			repositoryConProfiles =
			       (RepositoryConnectionProfile[])repositories.toArray(
			    		   new RepositoryConnectionProfile[repositories.size()]);
		} catch (Exception e) {
			throw new CoreException(new Status(IStatus.ERROR,
					"com.ibm.datatools.repmgmt", -1,
					"Error loading repositories", e));
		} finally {
			if (fis != null){
				try {
					// A failure to close is also reported as a CoreException, and because it is
					// thrown from finally it replaces any exception raised in the try block.
					fis.close();
				} catch (IOException e) {
					throw new CoreException(new Status(IStatus.ERROR,
							"com.ibm.datatools.repmgmt", -1,
							"Error loading repositories", e));				
				}
			}
		}
	}


	/**
	 * Writes repositories to xml document
	 * 
	 * @param repositories
	 * @param document
	 * @param rootElement
	 */
	private void writeRepositoriesToXML(
			RepositoryConnectionProfile[] repositories, Document document,
			Element rootElement) {

		// Elements are appended in array order, so the file keeps the order that loading reads
		// back.
		for (int i = 0; i < repositories.length; i++) {
			RepositoryConnectionProfile repository = repositories[i];

			Element child = document.createElement(REPOSITORY_ELEM);
			child.setAttribute(NAME_ATTR, repository.getName());
			child.setAttribute(CONNECTIONPROFILE_ATTR, repository.getConnectionProfileName());
			rootElement.appendChild(child);
		}

	}
	
	/**
	 * Returns DocumentBuilder
	 * 
	 * @return
	 * @throws ParserConfigurationException
	 */
	private DocumentBuilder getDocumentBuilder() throws ParserConfigurationException {
		// Built once per manager and reused for both parsing and creating new documents.
		if (documentBuilder == null) {
			documentBuilderFactory = DocumentBuilderFactory.newInstance();
			documentBuilderFactory.setNamespaceAware(true);
			try {
				// repository files carry no DOCTYPE; refusing one keeps external entities out
				documentBuilderFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			} catch (ParserConfigurationException e) {
				// If the parser does not support the DOCTYPE feature, entity references are at
				// least left unexpanded.
				documentBuilderFactory.setExpandEntityReferences(false);
			}
			documentBuilder = documentBuilderFactory.newDocumentBuilder();
		}
		return documentBuilder;
	}
	

	/**
	 * Returns Transformer
	 * 
	 * @return
	 * @throws TransformerConfigurationException
	 */
	private Transformer getTransformer() throws TransformerConfigurationException {
		// The Transformer is static and shared across calls. newTransformer with no stylesheet
		// copies the DOM to the output unchanged.
		if (transformer == null) {
			transFactory = TransformerFactory.newInstance();
			transformer = transFactory.newTransformer();
		}
		return transformer;
	}

	/**
     * Returns TRUE if repositories are loaded.
     * 
     * @return
	 */
	public boolean areRepositoriesLoaded(){
		// True once a load has succeeded, including when the file was missing.
		if (repositoryConProfiles != null){
			return true;
		}
		return false;
	}

}
