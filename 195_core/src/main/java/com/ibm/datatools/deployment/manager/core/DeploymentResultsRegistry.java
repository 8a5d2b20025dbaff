package com.ibm.datatools.deployment.manager.core;

import com.ibm.datatools.deployment.manager.core.deploy.results.HTMLDeploymentReportGenerator;
import com.ibm.datatools.deployment.manager.core.model.IDeploymentGroup;
import com.ibm.datatools.deployment.manager.core.model.IDeploymentResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import org.eclipse.core.internal.utils.FileUtil;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;

/*
 * Model Singleton to manage deployment results in memory
 */
public class DeploymentResultsRegistry {

    /**
     * The single shared registry, created lazily by getInstance and assigned only inside init.
     */
    private static volatile DeploymentResultsRegistry INSTANCE;
    private HashMap<IDeploymentGroup, List<IDeploymentResult>> results;
    public static final String DEPLOYMENT_RESULT_FILE_EXTENSION	= ".deployresult"; //$NON-NLS-1$
    private final String HTML_FILE_EXTENSION	= ".html"; //$NON-NLS-1$
    private final String RESULTS_FOLDER_NAME_APPEND	= "_results"; //$NON-NLS-1$
    //location of store to read/write deployment results
    private File workingFolder = null;
    
    /**
     * The working folder must be non-null and already exist, or the Assert calls throw.
     */
    private DeploymentResultsRegistry(File workingFolder) {
	this.workingFolder = workingFolder;
	Assert.isNotNull(this.workingFolder);
	Assert.isTrue(this.workingFolder.exists());
    }
    
    /**
     * The state location is resolved before taking the class lock. Results are loaded before
     * the instance is assigned, inside that lock.
     */
    private static void init() {	
        // determine working folder from the plug-in state location
    	File workingFolder = DeploymentManagerActivator.getDefault().getStateLocation().toFile(); 
    	synchronized(DeploymentResultsRegistry.class){
    	    if (INSTANCE == null) {
    	        DeploymentResultsRegistry registry = new DeploymentResultsRegistry(workingFolder);
    	        registry.loadDeploymentResults();
    	        INSTANCE = registry;
    	    }
    	}
    }
    
    public static DeploymentResultsRegistry getInstance(){
	if (INSTANCE == null){
	    // not initialized yet, so initialize it
	    init();
	}
	return INSTANCE;
    }
    
    private HashMap<IDeploymentGroup, List<IDeploymentResult>> getResults(){
	return results;
    }
    
    /**
     * utility method to return the list of deployment results for a deployment group
     * @param group
     */
    public List<IDeploymentResult> getGroupDeploymentResults(IDeploymentGroup group){
	// An unknown group gets a new empty list that is stored in the map, so this never returns
	// null. Adding to the returned list changes the registry directly.
	if (getResults().containsKey(group)){
	    return getResults().get(group);
	}
	else{
	    List<IDeploymentResult> nlist = new ArrayList<IDeploymentResult>();
	    getResults().put(group, nlist);
	    return nlist;
	}
    }
    
    /**
     * Replaces the whole map. Results are kept only for groups the group manager currently
     * returns. For group "Sales" the folder read is "Sales_results" under the working folder.
     */
    private void loadDeploymentResults() {
        if( !workingFolder.isDirectory() ) {
            throw new IllegalStateException(workingFolder.getAbsolutePath()+DeploymentResourceLoader.DEPLOYMENT_PATH_IS_NOT_A_FOLDER);
        }
        // clear any old results
        results = new HashMap<IDeploymentGroup, List<IDeploymentResult>>();
        // load all of the deployment groups returned from the deployment group manager then look for any results models
        for (IDeploymentGroup group : DeploymentGroupManager.getInstance().getDeploymentGroups() ) {
            // check if this group export folder exists under the workspace and then if deployment results exist in that folder
            File folder = new File(workingFolder, group.getName()+RESULTS_FOLDER_NAME_APPEND);
            if (folder.exists()) {
        	   loadDeploymentResultsForGroup(group, folder);
            }
        }        
    }
    
    private void loadDeploymentResultsForGroup(IDeploymentGroup group, File folder) {
    	FilenameFilter filter = new FilenameFilter(){
    	    public boolean accept(File dir, String name) {
    	        return name.endsWith(DEPLOYMENT_RESULT_FILE_EXTENSION);
    	    }
    	};
    	
        // Loaded results are appended to the group's registry list. Files whose load returns null
        // are skipped.
        List<IDeploymentResult> results = getGroupDeploymentResults(group); 
        // Only names ending in ".deployresult" are read. Files are read newest first by
        // modification time.
        File[] files = folder.listFiles(filter);
        Arrays.sort(files, new Comparator<File>() {
            public int compare(File a, File b) {
                long la = a.lastModified();
                long lb = b.lastModified();
                return la > lb ? -1 : (la < lb ? 1 : 0);
            }
        });
        for (File file : files) {
            IDeploymentResult result = DeploymentManagerPersistence.loadDeploymentResultFromFile(file);
            if (result != null) {
            	results.add(result);
            }
        }
    }
	
	/**
	 * Export the deployment results of a deployment group into HTML format
	 * @param group
	 * @param folder
	 */
    public void exportHTMLDeploymentReports(IDeploymentGroup group, File folder)
    {    
        exportHTMLDeploymentReports(folder, getGroupDeploymentResults(group));
    }
    
    /*
     * generates the HTML files for a list of deployment results without needing a deployment group
     */
    public void exportHTMLDeploymentReports(File folder, List< IDeploymentResult> results)
    {    
        //copy the general CSS and banner files to the HTML export location
        try{
            // An existing report.css or banner.gif is left as is. Only missing files are copied
            // from the bundle's /html folder.
            File tempCssFile	= new File(folder, "report.css"); //$NON-NLS-1$
            File tempBannerFile	= new File(folder, "banner.gif"); //$NON-NLS-1$
            if (!tempCssFile.exists()){
        	FileUtil.transferStreams(FileLocator.openStream(DeploymentManagerActivator.getDefault().getBundle(), new Path("/html/report.css"), false),  //$NON-NLS-1$
        		new FileOutputStream(tempCssFile),tempCssFile.getAbsolutePath(), null); 
            }
            if(!tempBannerFile.exists()){
        	FileUtil.transferStreams(FileLocator.openStream(DeploymentManagerActivator.getDefault().getBundle(), new Path("/html/banner.gif"), false),  //$NON-NLS-1$
        		new FileOutputStream(tempBannerFile),tempBannerFile.getAbsolutePath(), null);
            }
            
        }
        catch (Exception ex){
            //won't affect process so don't croak, just log it
            DeploymentManagerActivator.writeLog(IStatus.ERROR, 0, DeploymentResourceLoader.DeploymentResultsRegistry_ERROR_GENERATING_HTML_REPORT, ex);
        }
        
        //now generate each HTML file
        HTMLDeploymentReportGenerator gen	= new HTMLDeploymentReportGenerator();
        for (IDeploymentResult result : results ) {
            // The result must belong to a resource, because its URI names the file. For group
            // "Sales" and a resource named "r1.deployresult", this gives
            // "<folder>/Sales_r1.deployresult.html".
            String filename  	= folder.getAbsolutePath().concat(File.separator).concat(result.getGroupName()).concat("_")//$NON-NLS-1$
                    		 	.concat(result.eResource().getURI().lastSegment()).concat(HTML_FILE_EXTENSION);
            File tempFile		= new File(filename);
            gen.generateReport(result, tempFile);
        }
    }
    
    /**
     * utility method to return the latest deployment result for a deployment group
     * @param group
     */
    public IDeploymentResult getGroupLatestDeploymentResult(IDeploymentGroup group){
	// Index 0 holds the result most recently passed to addResultToRegistry. Returns null when the
	// group has no results.
	List<IDeploymentResult> rs = getGroupDeploymentResults(group);
	if (rs.isEmpty()){
	    return null;
	}
	else{
	    return rs.get(0);
	}
    }
    
    //utility method to add a deployment result to the current registry and save to disk
    public void addResultToRegistry(IDeploymentGroup group, IDeploymentResult deploymentResult) {
   	// Inserting at the front keeps the latest result at index 0. The in-memory registry is updated
   	// before the result is saved to disk.
   	getGroupDeploymentResults(group).add(0, deploymentResult);
        DeploymentManagerPersistence.saveGroupDeploymentResultToDisk(deploymentResult);    
    }
	
	/**
	 * Delete a deployment result from the registry and repository
	 * @param depResult
	 */
	public void deleteDeploymentResult(IDeploymentResult depResult) {
	    // Removes the result from the first list that holds it, then stops searching. A failed
	    // resource delete is logged, not thrown, and the entry stays removed from memory.
	    for (List<IDeploymentResult> l : getResults().values()){
		if (l.contains(depResult)){
		    l.remove(depResult);
		    try {
			depResult.eResource().delete(null);
		    } catch (IOException e) {
			DeploymentManagerActivator.writeLog(IStatus.ERROR, 0, DeploymentResourceLoader.DeploymentResultsRegistry_ERROR_DELETING_DEPLOYMENT_RESULTS, e);
		    }
		    break;
		}
	    }
	}
}
