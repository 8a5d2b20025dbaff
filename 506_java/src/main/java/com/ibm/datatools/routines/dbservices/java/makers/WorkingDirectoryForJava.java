/*
 * Copies Java or SQLJ source for a routine build into a build directory laid out by package. It
 * records each copied path in javaFiles and each package directory once in pkgPaths. The
 * constructors that take a build object run setupWorkDirectory at once, and createSourceFiles then
 * takes one of three paths. It skips copying for a jar build without source deploy or for a
 * non-DB2Routine, gathers a whole project and its required projects when the compile options
 * contain -XDmultisource, or else copies the routine's single DB2Source file. Every copy goes
 * through createSourceFile, which resolves relative names against the project location and creates
 * package folders.
 */
package com.ibm.datatools.routines.dbservices.java.makers;

import com.ibm.datatools.routines.core.util.JavaSPHelper;
import com.ibm.datatools.routines.core.util.Utility;
import com.ibm.datatools.routines.dbservices.DbServicesMessages;
import com.ibm.datatools.routines.dbservices.DbservicesPlugin;
import com.ibm.datatools.routines.dbservices.makers.Builder;
import com.ibm.datatools.routines.dbservices.makers.WorkingDirectory;
import com.ibm.datatools.routines.dbservices.util.BuildUtilities;
import com.ibm.db.models.db2.DB2ExtendedOptions;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.DB2Source;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.jdt.core.ICompilationUnit;
import org.eclipse.jdt.core.IJavaProject;
import org.eclipse.jdt.core.IPackageFragment;
import org.eclipse.jdt.core.JavaCore;
import org.eclipse.jdt.core.JavaModelException;
import org.eclipse.osgi.util.NLS;

/**
 * Class for maintaining generated files and source files for Java builds.
 */
public class WorkingDirectoryForJava extends WorkingDirectory
   {
   /**
    * Project whose location resolves relative source names and whose Java nature drives
    * multisource collection; null unless the three-argument constructor is used.
    */
   protected IProject project;
   /**
    * Request for generation of working folders and source file.
    *
    * @param aRtn     RSD object.
    * @param aBuilder Builder object.
    */
   public WorkingDirectoryForJava(DB2Routine aRtn,
                 Builder    aBuilder)
      throws Exception
      {
      // This constructor does not call setupWorkDirectory, so no source is copied when it is
      // built.
      super(aRtn, aBuilder);      
      }
   /** Constructor
    *
    * @param aBuilder
    * @throws Exception
    */
   public WorkingDirectoryForJava(Object aBuildObj,
                 Builder    aBuilder)
      throws Exception
      {
      super(aBuildObj, aBuilder);
      setupWorkDirectory();      
      }

   /**
    * Constructor
    * @param aBuilder
    * @param project
    * @throws Exception
    */
   
   public WorkingDirectoryForJava(Object aBuildObj,
           Builder    aBuilder, IProject project)
      throws Exception
      {
      super(aBuildObj, aBuilder);
      // Assigned before setupWorkDirectory because the multisource path and createSourceFile read
      // it.
      this.project = project;
      setupWorkDirectory();      
      }


   /**
    * Copy the source file(s) into the build directory.
    * 
    * @return Always true.
    */
   
   private boolean setupWorkDirectory()
      throws Exception
      {
      
      createSourceFiles();
      return true;    
      } // setupWorkDirectory()

   /**
    * Create the working locale and copy in the source file.
    *
    */
   protected void createSourceFiles() 
            throws IOException, Exception
      {
       // If its a JAR build and caller stipulates JAR should not be redeployed
       // then we do not need to copy and compile source code.
       // So return now
       if ( myBuilder.getJarStream() != null && myBuilder.isSourceDeploy() == false )
          return;
       
       if (myRtn == null || !(myRtn instanceof DB2Routine)) {
          return;
       }
       
       // check multisource... if yes then we pull in more than one source files.
       DB2ExtendedOptions opts = (DB2ExtendedOptions) ((DB2Routine)myRtn).getExtendedOptions().get(0);      
       // Requires at least one extended options entry; only the first one is read.
       String compileOpts = opts.getCompileOpts();
       // A plain substring test, so compile options such as "-g -XDmultisource" select the
       // multi-file path.
       if(compileOpts!=null && (compileOpts.indexOf("-XDmultisource")!=-1)){
          createSourceFilesForContainingProject();
       } else {	          
	          javaFiles = new String[1];        
	          int nSource = 0;
	          Object obj = ((DB2Routine)myRtn).getSource();

		       // When the source is not a DB2Source, javaFiles ends as a single null entry and
		       // nothing is copied.
		       if (!(obj instanceof DB2Source)) {			 
					javaFiles[nSource] = null;		
					nSource++;
					return;
		       }
		       DB2Source rs = (DB2Source)obj;		 
		       String sourceFileName = rs.getFileName();
	
		       if (sourceFileName == null)
		          {
		          throw new Exception(DbServicesMessages.MSG_ERROR_200);
		          }   
		         
		       javaFiles[nSource] = createSourceFile(project,rs.getPackageName(),sourceFileName);
		       nSource++;      
       }       
       return;
      }


	/**
	 * @throws JavaModelException
	 * @throws IOException
	 * @throws Exception
	 */
	private void createSourceFilesForContainingProject()
			throws JavaModelException, IOException, Exception {
		// allsrc gathers copied paths across projects; processedProjects records visited projects.
		List<String> allsrc = new ArrayList<String>();
		List<IJavaProject> processedProjects = new ArrayList<IJavaProject>();
		 // Without a Java nature, javaFiles keeps its earlier value, which starts as an empty
		 // array.
		 if ( project.hasNature(JavaCore.NATURE_ID) )
	         {
	         IJavaProject ijp = (IJavaProject)project.getNature(JavaCore.NATURE_ID);
	         addSourceFilesForProject(allsrc, processedProjects, ijp);
	        
			javaFiles = new String[allsrc.size()];
			javaFiles = allsrc.toArray(javaFiles);		
	      }	      
	}


	/**
	 * @param allsrc
	 * @param processedProjects
	 * @param ijp
	 * @throws JavaModelException
	 * @throws IOException
	 * @throws Exception
	 */
	private void addSourceFilesForProject(List<String> allsrc,
			List<IJavaProject> processedProjects, IJavaProject ijp)
			throws JavaModelException, IOException, Exception {
		
		// Skipping visited projects stops cycles among required projects and keeps any project's
		// files from being added twice.
		if(processedProjects.contains(ijp)){
	         return;
		}
		
		IPackageFragment[] ipfs = ijp.getPackageFragments();
		        
        for(int j=0;j<ipfs.length;j++)             
        {       
            // The workspace root location joined with the fragment path, which starts with the
            // project name, gives the folder on disk.
            String fullpath = ResourcesPlugin.getWorkspace().getRoot().getLocation().toOSString()+ipfs[j].getPath().toOSString();
            File dir = new File(fullpath);
            if(dir.isDirectory()){
              String[] files = dir.list();
              // SQLJ files are copied first so the loop below can skip the Java files that match
              // them.
              for(int l=0;l<files.length;l++){
                if(files[l].endsWith(".sqlj")){
                  // removeFirstSegments(1) drops the project name, so /proj/src/pkg/A.sqlj becomes
                  // src/pkg/A.sqlj, which createSourceFile resolves against the project location.
                  allsrc.add( createSourceFile(ijp.getProject(),ipfs[j].getElementName(),ipfs[j].getPath().removeFirstSegments(1).toOSString()+File.separator+files[l]));   
                }
              }
            }
            ICompilationUnit[]  icus = ipfs[j].getCompilationUnits();
            for(int k=0;k<icus.length;k++){
              boolean found = false;
              for(int m=0;m<allsrc.size();m++){
                // For /proj/src/pkg/A.java this builds pkg/A.sqlj; if a copied SQLJ path ends with
                // it, A.java is not copied.
                if(allsrc.get(m).endsWith(icus[k].getPath().removeFirstSegments(2).removeFileExtension().addFileExtension("sqlj").toOSString())){
                  found=true;
                  break;
                }
              }
              if(!found)
                allsrc.add(createSourceFile(ijp.getProject(),ipfs[j].getElementName(),icus[k].getPath().removeFirstSegments(1).toOSString()));    
            }                      
        } 
        
        // Marked after its own files are added, before recursion, so a required project that leads
        // back here stops at once.
        processedProjects.add(ijp);

        // Required projects are walked depth-first; names with no matching Java project are
        // skipped.
        String[] requiredProjectNames = ijp.getRequiredProjectNames();

        if (requiredProjectNames != null) {
			for (String projectName : requiredProjectNames) {
				IJavaProject requiredJavaProject = findJavaProject(projectName);
				if (requiredJavaProject != null) {
					addSourceFilesForProject(allsrc, processedProjects,
							requiredJavaProject);
				}
			}
        }
	}
	
	
	/**
	 * Returns the first existing project with this name that has a Java nature, or null if none
	 * does.
	 */
	private IJavaProject findJavaProject(String projectName) {
		IProject[] projects = ResourcesPlugin.getWorkspace().getRoot().getProjects();
		if (projects != null) {			
			for (IProject project : projects) {				
				if (!project.exists()) {
					continue;				
				}
				
				if (project.getName().equals(projectName)) {
					try {	
						IJavaProject foundJavaProject = (IJavaProject)project.getNature(JavaCore.NATURE_ID);
						if (foundJavaProject == null) {
							continue;
						}
				                
						return foundJavaProject;
					} catch (CoreException e) {					
						// The exception is logged and the search moves on to the remaining
						// projects.
						DbservicesPlugin.getDefault().writeLog(4, 0, e.getMessage(), e);
					}
				}
			} 
		}
		
		return null;
	}
	
	
   /**
    * Copy the routine source file to the working directory.
    *
    */
   
   private String createSourceFile(IProject proj, String sourcePackageName, String sourceFileName) throws IOException, Exception   
      {
      // Absolute names are used as given; relative ones are joined to the project location.
      if ( sourceFileName != null && ! ( new File(sourceFileName)).isAbsolute() )
         {
         IPath projectLoc = Utility.getSUBuilderProjectLoc(proj,myRtn);
         sourceFileName = projectLoc.toOSString()+File.separator+sourceFileName;
         }
      File sourceFile = new File(sourceFileName);
      // A missing source file stops the build with its absolute path in the message.
      if ( ! sourceFile.exists() )
         {
         String[] subs = { sourceFile.getAbsolutePath()  };
         throw new Exception(NLS.bind(DbServicesMessages.MSG_ERROR_130,subs));
         }     
      // create locale in build directory

      String pkgPath = JavaSPHelper.convertPackageName(sourcePackageName); 
           
      StringBuffer filePath  = new StringBuffer(256);
      // Default package: the file goes straight into buildPath, e.g. buildPath/A.java; otherwise
      // it goes to buildPath/pkgPath/A.java and the package directory is recorded.
      if ( pkgPath == null || pkgPath.length() == 0 )
         {
         filePath.append(buildPath).append(File.separator).append(sourceFile.getName());
         }
      else
         {
         addToPackagePaths(pkgPath);
         filePath.append(buildPath).append(File.separator).append(pkgPath);
         String workPath = filePath.toString();
         File workDir = new File(workPath);
      
         if ( ! workDir.exists() )   
	      {
	      // mkdirs also makes missing parent folders; a failure reports the routine name and the
	      // path.
	      boolean madeit = workDir.mkdirs();
	      if ( ! madeit )
	         {
	         String[] subs = { myRtn.getName(), workPath  };
	         throw new Exception(NLS.bind(DbServicesMessages.MSG_INFO_47,subs));
	        } 
	      }
         filePath.append(File.separator).append(sourceFile.getName());
         }
      String fname = filePath.toString();
      BuildUtilities.copyFile(fname,sourceFileName);
      // The build-directory path is returned, and this is what javaFiles stores.
      return fname;
      } // createSourceFile() 
   /**
    * Distinct package directories, in the order they were first recorded.
    */
   protected Vector pkgPaths = new Vector(10);
   protected String[] javaFiles = new String[0];
    protected void addToPackagePaths(String pkgPath)
      {
      // Duplicates are ignored, so each package directory appears once.
      if ( ! pkgPaths.contains(pkgPath) )
         {
         pkgPaths.addElement(pkgPath);
         }
      }
      
    /**
    * List of java source paths (relative directories).
    */
   public String[] listPackagePaths()
      { 
      // A new array each call, so later additions do not change one already returned.
      String[] files = new String[pkgPaths.size()];
      for (int element=0;element<pkgPaths.size();element++)
         {
         files[element] = (String)pkgPaths.elementAt(element);
         }
      return files;
      } // listPackagePaths()
      
   } // class WorkingDirectoryForJava
